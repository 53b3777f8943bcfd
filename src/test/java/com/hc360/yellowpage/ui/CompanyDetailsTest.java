package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.fragment.BusinessArchivesFragment;
import com.hc360.yellowpage.fragment.IndustrialCreditFragment;
import com.hc360.yellowpage.fragment.ProductDisplayFragment;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import server.StandInServer;

/** A company's details: its tabs with the server's registration data, shareholders and products; similar companies; labels. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailsTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("phoneNumber", "13800000001").commit();
		AppInfo.setInfo("13800000001", null, null, null, null, null, null, null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The company as the server's search rows carry it. */
	private CompanyInfoEntity corp(long id) throws Exception {
		InputStream in = new URL(ServerConfig.corpInfoByIdUrl + "?corpid=" + id).openStream();
		try {
			return new Gson().fromJson(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), CompanyInfoEntity.class);
		} finally {
			in.close();
		}
	}

	/** Opens the details as a result of the company search does. */
	private QualificationNewCorpInfoActivity details(long id) throws Exception {
		Intent open = new Intent(app, QualificationNewCorpInfoActivity.class).putExtra("corpInfo", corp(id))
				.putExtra("key", "包装机").putExtra("type", 0);
		QualificationNewCorpInfoActivity details = (QualificationNewCorpInfoActivity) Screens.launch(open);
		Screens.settle(1500);
		return details;
	}

	@SuppressWarnings("unchecked")
	private <T extends Fragment> T tab(Activity details, Class<T> type) {
		for (Fragment f : ((QualificationNewCorpInfoActivity) details).getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return (T) f;
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	@Test
	public void theTabsShowTheServersRegistrationShareholdersAndProducts() throws Exception {
		QualificationNewCorpInfoActivity details = details(2001);
		ViewPager pager = (ViewPager) details.findViewById(R.id.corp_info_viewpaper);
		assertEquals(0, pager.getCurrentItem());
		List<String> archive = Screens.visibleTexts(tab(details, BusinessArchivesFragment.class).getView());
		assertTrue(archive.toString(), archive.contains("赵建国") && archive.contains("500万元")
				&& archive.contains("310115000000001") && archive.contains("2006-04-01") && archive.contains("02150000001"));

		details.findViewById(R.id.corp_info_Industrialcredit_rl).performClick();
		assertEquals(1, pager.getCurrentItem());
		View credit = tab(details, IndustrialCreditFragment.class).getView();
		assertEquals("2", ((TextView) credit.findViewById(R.id.tv_shareholder)).getText().toString());
		assertEquals("1", ((TextView) credit.findViewById(R.id.tv_change_record)).getText().toString());
		credit.findViewById(R.id.ll_shareholder).performClick();
		Intent holders = Screens.nextStarted();
		assertEquals(YellowPageShareholderActivity.class.getName(), holders.getComponent().getClassName());
		Activity list = Screens.launch(holders);
		List<String> shown = Screens.visibleTexts(list.findViewById(R.id.lv_change_records));
		assertTrue(shown.toString(), shown.contains("华东投资控股有限公司") && shown.contains("300万元")
				&& shown.contains("赵建国") && shown.contains("200万元"));

		details.findViewById(R.id.corp_info_productdisplay_rl).performClick();
		Screens.settle(300);
		assertEquals(2, pager.getCurrentItem());
		View products = tab(details, ProductDisplayFragment.class).getView();
		AdapterView<?> grid = (AdapterView<?>) products.findViewById(R.id.fragement_productdisplay_grid);
		assertEquals(2, grid.getAdapter().getCount());
		assertTrue(Screens.visibleTexts(grid).toString(), Screens.visibleTexts(grid).contains("全自动包装机"));
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent product = Screens.nextStarted();
		assertEquals(WebADActivity.class.getName(), product.getComponent().getClassName());
		assertTrue(product.getStringExtra("url"), product.getStringExtra("url").endsWith("productDetails.html?bcid=2"));
	}

	@Test
	public void similarCompaniesAreListedFromTheServerAndOneOpensItsDetails() throws Exception {
		List<Map<String, Object>> corps = server.store().t("corps");
		Map<String, Object> other = new HashMap<String, Object>(corps.get(0));
		other.put("corpid", 2101L);
		other.put("corpName", "苏州包装机械厂");
		other.put("main_products", "包装机");
		corps.add(other);
		Activity similar = Screens.launch(new Intent(app, SimilarCorpsResultActivity.class)
				.putExtra("searchName", "包装机、灌装机、封口机").putExtra("fromCallLog", "fromCallLog"));
		Screens.settle(1500);
		ListView list = (ListView) similar.findViewById(R.id.similar_corps_result_lv);
		assertEquals(2, list.getAdapter().getCount());
		List<String> shown = Screens.visibleTexts(list);
		assertTrue(shown.toString(), shown.contains("华东机械有限公司") && shown.contains("苏州包装机械厂"));

		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent open = Screens.nextStarted();
		assertEquals(QualificationNewCorpInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("苏州包装机械厂", ((CompanyInfoEntity) open.getSerializableExtra("corpInfo")).getSearchResultfoTitle());
	}

	@Test
	public void aLabelOfTheQualificationPageListsTheCompaniesWithThatProduct() throws Exception {
		CompanyInfoEntity corp = corp(2001);
		corp.setSearchResultfoAs("0"); // the order flag, set by the list that opens a company (StarCorpsItemListener)
		Activity page = Screens.launch(new Intent(app, QualificationCorpInfoActivity.class).putExtra("corpInfo", corp));
		Screens.settle(500);
		ViewGroup tags = (ViewGroup) page.findViewById(R.id.tagsLayout);
		View tag = null;
		for (int i = 0; i < tags.getChildCount(); i++) {
			if ("灌装机".equals(((TextView) tags.getChildAt(i)).getText().toString())) {
				tag = tags.getChildAt(i);
			}
		}
		tag.performClick();
		Intent search = Screens.nextStarted();
		assertEquals(YPSearchResultListActivity.class.getName(), search.getComponent().getClassName());
		Intent located = new Intent("have_location_sucess");
		int listening = shadowOf(app).getReceiversForIntent(located).size();
		ActivityController<YPSearchResultListActivity> screen = Robolectric.buildActivity(YPSearchResultListActivity.class, search).setup();
		YPSearchResultListActivity result = screen.get();
		Screens.settle(1500);
		assertEquals(1, result.ypList.size());
		assertEquals("华东机械有限公司", result.ypList.get(0).getSearchResultfoTitle());
		List<String> shown = Screens.visibleTexts(result.findViewById(R.id.viewpager));
		assertTrue(shown.toString(), shown.contains("华东机械有限公司"));
		screen.pause().resume().pause().stop().destroy();
		assertEquals("the closed screen listens no more", listening, shadowOf(app).getReceiversForIntent(located).size());
	}

	@Test
	public void manyLabelsExpandAndCollapseAndOneSearchesItsName() throws Exception {
		StringBuilder labels = new StringBuilder("包装机");
		for (int i = 1; i <= 40; i++) {
			labels.append("、全自动包装设备型号").append(i);
		}
		server.store().t("corps").get(0).put("main_products", labels.toString());
		View archive = tab(details(2001), BusinessArchivesFragment.class).getView();
		ViewGroup shortLabels = (ViewGroup) archive.findViewById(R.id.business_shop_fl);
		ViewGroup longLabels = (ViewGroup) archive.findViewById(R.id.business_shop_fl_long);
		TextView more = (TextView) archive.findViewById(R.id.business_shop_more);
		assertEquals(41, shortLabels.getChildCount());
		assertEquals(View.VISIBLE, more.getVisibility());

		more.performClick();
		assertEquals("收起展开", more.getText().toString());
		assertEquals(View.GONE, shortLabels.getVisibility());
		assertEquals(View.VISIBLE, longLabels.getVisibility());
		assertEquals(41, longLabels.getChildCount());
		more.performClick();
		assertEquals("展开全部>>", more.getText().toString());
		assertEquals(View.VISIBLE, shortLabels.getVisibility());
		assertEquals(View.GONE, longLabels.getVisibility());

		shortLabels.getChildAt(0).performClick();
		Intent search = Screens.nextStarted();
		assertEquals(FindCorpResultActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("包装机", search.getStringExtra("searchName"));
	}

	@Test
	public void aCompanyWithoutProductsOrRecordsShowsTheEmptyViewAndOpensNoRecordScreen() throws Exception {
		QualificationNewCorpInfoActivity details = details(2003);
		View products = tab(details, ProductDisplayFragment.class).getView();
		assertEquals(View.VISIBLE, products.findViewById(R.id.ll_no_product).getVisibility());
		View credit = tab(details, IndustrialCreditFragment.class).getView();
		assertEquals("0", ((TextView) credit.findViewById(R.id.tv_shareholder)).getText().toString());
		credit.findViewById(R.id.ll_shareholder).performClick();
		assertNull(Screens.nextStarted());
		View archive = tab(details, BusinessArchivesFragment.class).getView();
		assertEquals(View.GONE, archive.findViewById(R.id.business_shop_more).getVisibility());
	}
}
