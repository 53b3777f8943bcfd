package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.fragment.YellowPageFragment;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StandInServer;

/** Company and buy-request search from the yellow-page tab: results, paging, details, empty and no-result cases. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		AppInfo.setInfo(null, null, null, null, null, null, null, null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The yellow-page tab of the main screen, as a returning user sees it. */
	private View yellowPageTab() throws Exception {
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("prefrences_model_id", "1").commit();
		MainActivity main = (MainActivity) Screens.launch(new Intent(app, MainActivity.class));
		((ViewPager) main.findViewById(R.id.vp_pager)).setCurrentItem(2);
		Screens.settle(1500);
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof YellowPageFragment) {
				return f.getView();
			}
		}
		throw new AssertionError("no yellow-page tab");
	}

	/** Types the keyword on the find screen, taps search and opens the result screen it starts. */
	private Activity search(Activity find, String keyword) throws Exception {
		((EditText) find.findViewById(R.id.search_bar_edit_text)).setText(keyword);
		find.findViewById(R.id.tv_serach).performClick();
		Intent next = Screens.nextStarted();
		assertEquals(FindCorpResultActivity.class.getName(), next.getComponent().getClassName());
		Activity result = Screens.launch(next);
		Screens.settle(1500);
		return result;
	}

	private Activity findScreen(String findType) throws Exception {
		return Screens.launch(new Intent(app, FindCorpActivity.class).putExtra("findType", findType)
				.putExtra("current_position", "中国"));
	}

	@Test
	public void theTabsSearchListsTheServersCompaniesAndLoadsTheNextPage() throws Exception {
		List<Map<String, Object>> corps = server.store().t("corps");
		for (int i = 1; i <= 20; i++) {
			Map<String, Object> c = new HashMap<String, Object>(corps.get(1));
			c.put("corpid", 2100L + i);
			c.put("corpName", "包装配套厂" + i);
			corps.add(c);
		}
		app.getSharedPreferences("remember", 0).edit().putString("companys", "[\"2101\"]").commit(); // 包装配套厂1 was read
		View tab = yellowPageTab();
		tab.findViewById(R.id.yellow_page_searchbar_114).performClick();
		Intent find = Screens.nextStarted();
		assertEquals(FindCorpActivity.class.getName(), find.getComponent().getClassName());
		FindCorpResultActivity result = (FindCorpResultActivity) search(Screens.launch(find), "包装");

		ListView list = (ListView) result.findViewById(R.id.find_corp_result_lv);
		assertEquals(20, list.getAdapter().getCount());
		List<String> shown = Screens.visibleTexts(list);
		assertTrue(shown.toString(), shown.contains("华东机械有限公司"));
		assertTrue(shown.toString(), shown.contains("南方包装材料厂"));
		TextView name = (TextView) list.getChildAt(1).findViewById(R.id.search_result_corp_name_tv);
		Spanned marked = (Spanned) name.getText();
		ForegroundColorSpan red = marked.getSpans(0, marked.length(), ForegroundColorSpan.class)[0];
		assertEquals("包装", marked.subSequence(marked.getSpanStart(red), marked.getSpanEnd(red)).toString());

		list.setSelection(19);
		Screens.settle(300);
		result.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Screens.settle(1500);
		assertEquals(22, list.getAdapter().getCount());
		assertEquals("包装配套厂20", result.companies.get(21).getSearchResultfoTitle());

		// 隐藏已读: from the first page again, page after page, each unread company once
		result.findViewById(R.id.tab_have_call).performClick();
		Screens.settle(1500);
		assertEquals(19, result.companies.size());
		list.setSelection(18);
		Screens.settle(300);
		result.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Screens.settle(1500);
		Set<String> titles = new HashSet<String>();
		for (CompanyInfoEntity c : result.companies) {
			titles.add(c.getSearchResultfoTitle());
		}
		assertEquals(21, result.companies.size());
		assertEquals(21, titles.size());
		assertTrue(titles.toString(), !titles.contains("包装配套厂1") && titles.contains("包装配套厂20"));
	}

	@Test
	public void aBuyListScrolledToItsEndTwiceBeforeTheNextPageAnswersGetsThatPageOnce() throws Exception {
		List<Map<String, Object>> buys = server.store().t("buys");
		for (int i = 1; i <= 45; i++) {
			Map<String, Object> b = new HashMap<String, Object>(buys.get(1));
			b.put("bcid", 3100L + i);
			b.put("title", "求购纸箱" + i);
			buys.add(b);
		}
		FindQGResultActivity result = (FindQGResultActivity) Screens.launch(new Intent(app, FindQGResultActivity.class)
				.putExtra("key", "纸箱").putExtra("current_position", "中国"));
		Screens.settle(1500);
		ListView list = (ListView) result.findViewById(R.id.find_corp_result_lv);
		assertEquals(40, list.getAdapter().getCount());
		list.setSelection(39);
		Screens.settle(300);
		result.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		result.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Screens.settle(1500);
		assertEquals(45, list.getAdapter().getCount());
	}

	@Test
	public void aResultOpensTheCompanysDetailsWithItsPhonesForASignedInUser() throws Exception {
		FindCorpResultActivity result = (FindCorpResultActivity) search(findScreen("找企业电话"), "包装机");
		ListView list = (ListView) result.findViewById(R.id.find_corp_result_lv);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("phoneNumber", "13800000001").commit();
		AppInfo.setInfo("13800000001", null, null, null, null, null, null, null);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent open = Screens.nextStarted();
		assertEquals(QualificationNewCorpInfoActivity.class.getName(), open.getComponent().getClassName());
		Activity details = Screens.launch(open);
		Screens.settle(1500);
		assertEquals("华东机械有限公司", ((TextView) details.findViewById(R.id.ll_title)).getText().toString());
		List<String> shown = Screens.visibleTexts(details.findViewById(R.id.fragement_addview_ll));
		assertTrue(shown.toString(), shown.contains("02150000001"));
		assertTrue(shown.toString(), shown.contains("13900000001"));
	}

	@Test
	public void aHotInquiryWordListsTheServersBuyRequestsAndOneOpensItsDetails() throws Exception {
		ViewGroup hot = (ViewGroup) yellowPageTab().findViewById(R.id.show_hot_message);
		View row = null;
		for (int i = 0; i < hot.getChildCount(); i++) {
			if ("包装机".equals(hot.getChildAt(i).getTag())) {
				row = hot.getChildAt(i);
			}
		}
		assertEquals(4, hot.getChildCount());
		assertEquals("1", ((TextView) row.findViewById(R.id.item_total)).getText().toString());
		row.performClick();
		Activity found = Screens.launch(Screens.nextStarted());
		Screens.settle(1500);
		ListView list = (ListView) found.findViewById(R.id.find_corp_result_lv);
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains("求购全自动包装机"));

		Map<String, Object> buy = server.store().one("buys", "bcid", 3002);
		buy.put("pubtype", "8"); // posted for its buyer: the contact data give the number to call
		buy.put("phone_num", "13600000002");
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent open = Screens.nextStarted();
		assertEquals(QGinfoDetailPageActivity.class.getName(), open.getComponent().getClassName());
		Activity details = Screens.launch(open);
		Screens.settle(1500);
		assertEquals("求购全自动包装机", ((TextView) details.findViewById(R.id.tv_qgdetail_title)).getText().toString());
		assertEquals("沪上食品有限公司", ((TextView) details.findViewById(R.id.tv_qgdetail_crpname)).getText().toString());
		assertEquals("上海市闵行区", ((TextView) details.findViewById(R.id.tv_qgdetail_addr)).getText().toString());
		assertEquals("13600000002", ((QGinfoDetailPageActivity) details).calledNumber);
	}

	@Test
	public void theBuyRequestPanelAboveTheResultsHasItsHeight() throws Exception {
		FindCorpResultActivity result = (FindCorpResultActivity) search(findScreen("找企业电话"), "包装机");
		assertEquals(View.VISIBLE, result.qiugouLayout.getVisibility());
		View top = (View) result.qiugouLayout.getParent();
		assertTrue(top.getHeight() > 0);
		assertEquals(top.getBottom(), result.findViewById(R.id.find_corp_result_lv).getTop());
	}

	@Test
	public void anEmptyKeywordStartsNothingAndNoMatchShowsTheEmptyViews() throws Exception {
		Activity find = findScreen("找企业电话");
		find.findViewById(R.id.tv_serach).performClick();
		assertEquals("检索内容不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(Screens.nextStarted());

		FindCorpResultActivity none = (FindCorpResultActivity) search(find, "无此企业词");
		assertEquals(View.VISIBLE, none.noResultLayout.getVisibility());
		assertEquals(0, ((ListView) none.findViewById(R.id.find_corp_result_lv)).getAdapter().getCount());

		Activity noBuys = Screens.launch(new Intent(app, FindQGResultActivity.class).putExtra("key", "无此求购词")
				.putExtra("current_position", "中国"));
		Screens.settle(1500);
		assertEquals(View.VISIBLE, noBuys.findViewById(R.id.find_no_result_layout).getVisibility());
	}

	@Test
	public void theLegalPersonSearchFindsTheCompanyByItsLegalPerson() throws Exception {
		FindCorpResultActivity result = (FindCorpResultActivity) search(findScreen("查法人"), "赵建国");
		ListView list = (ListView) result.findViewById(R.id.find_corp_result_lv);
		assertEquals(1, list.getAdapter().getCount());
		List<String> shown = Screens.visibleTexts(list);
		assertTrue(shown.toString(), shown.contains("华东机械有限公司") && shown.contains("赵建国"));
	}
}
