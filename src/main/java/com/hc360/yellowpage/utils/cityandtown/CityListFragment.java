/*
 * Shows every city in an alphabetic list with sticky headers and a letter side bar. setupViews
 * takes the current city from MyApplication, attaches the listeners and starts CityLoadTask. On a
 * worker thread, the task flattens the city groups from AssetDataLoader into cityItems, gives each
 * city a first-letter shortspell from its pinyin (or "#"), and sorts them with CityComparator. On
 * the UI thread it then builds the adapter, marks the province passed through setProvince as
 * selected, and restores the scroll position. Row taps go through CityItemClickListener to
 * onCityPicked, which reports to the hosting activity with page position 1.
 */
package com.hc360.yellowpage.utils.cityandtown;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CityListAdapter;
import com.hc360.yellowpage.entity.ChoiceCityEnity;
import com.hc360.yellowpage.entity.SortModel;
import com.hc360.yellowpage.utils.PinyinUtil;
import com.hc360.yellowpage.utils.AssetDataLoader;
import com.hc360.yellowpage.view.SideBar;
import com.hc360.yellowpage.view.StickyListHeadersListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 城市列表Fragment
 */

public class CityListFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
StickyListHeadersListView.OnHeaderClickListener {

	/**
	 * Stays null until CityLoadTask finishes, which is why SideBarTouchListener checks it first.
	 */
	CityListAdapter cityAdapter;
	private TextView dialogText;
	/**
	 * Filled on the worker thread and then handed to the adapter on the UI thread.
	 */
	private List<ChoiceCityEnity.citylistEnity> cityItems = new ArrayList<ChoiceCityEnity.citylistEnity>();
	/**
	 * First visible row, tracked by onScroll, written to the saved state, and used to position the
	 * list after loading.
	 */
	private int listPosition;
	private static final String LIST_POSITION_KEY = "KEY_LIST_POSITION";
	private SideBar sideBar;
	StickyListHeadersListView listView;
	private CityComparator cityComparator;
	private List<ChoiceCityEnity> cityGroups;
	String myCity;
	private View rootView;
	/**
	 * The current selection from the host; it is highlighted and, when tapped again, cleared by
	 * onCityPicked.
	 */
	private String province;
	
	public void setProvince(String province) {
		this.province = province;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(LIST_POSITION_KEY, listPosition);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = View.inflate(getActivity(), R.layout.fragment_citylist, null);
		setupViews();
		return rootView;

	}

	private void setupViews() {
		myCity = MyApplication.currentCity;
		cityComparator = new CityComparator();
		sideBar = (SideBar) rootView.findViewById(R.id.sidrbar);
		dialogText = (TextView) rootView.findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);

		sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));

		listView = (StickyListHeadersListView) rootView.findViewById(R.id.country_lvcountry);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnHeaderClickListener(this);
		listView.setOnItemClickListener(new CityItemClickListener(this));
		
		// Every view creation starts a new load; the task appends to cityItems without clearing it
		// first.
		new CityLoadTask().execute();
	}
	
	private class CityLoadTask extends AsyncTask<Boolean, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Boolean... params) {
			// Runs off the UI thread, so the asset read does not block the screen.
			cityGroups = AssetDataLoader.getChoiceCities();
			for(int i=0;i<cityGroups.size();i++){
				cityItems.addAll(cityGroups.get(i).getCitylist());
			}
			for (int i = 0; i < cityItems.size(); i++) {
				String pinyin = cityItems.get(i).getName();
				// Uppercases the first pinyin character; a result outside A-Z, such as a digit,
				// files the city under "#".
				String sortString = PinyinUtil.toPinyinList(Arrays.asList(pinyin)).get(0).substring(0, 1).toUpperCase();
				if (sortString.matches("[A-Z]")) {
					cityItems.get(i).setShortspell(sortString.toUpperCase());
				} else {
					cityItems.get(i).setShortspell("#");
				}
			}
			// Sorts by the shortspell just assigned; for example, shortspells B, #, A become A, B,
			// #.
			Collections.sort(cityItems, cityComparator);
			Collections.reverseOrder();
			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// onPostExecute runs on the UI thread, so creating the adapter and touching the list
			// here is allowed.
			cityAdapter = new CityListAdapter(getActivity(), cityItems, myCity);
			cityAdapter.setSelectedCity(province);
			listView.setAdapter(cityAdapter);
			listView.setSelection(listPosition);
			listView.setDrawingListUnderStickyHeader(true);

			super.onPostExecute(result);
		}


	}
	
	/**
	 * 将数据转换成集合,为了按照字母排序显示.
	 */
	private List<SortModel> toSortModels(String names[]){
		// Applies the same first-letter rule as CityLoadTask, storing the result as the sort
		// letters of a new SortModel for each name.
		List<SortModel> nsList = new ArrayList<SortModel>();
		for (int i = 0; i < names.length; i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(names[i]);
			//汉字转换成拼音
			String pinyin = PinyinUtil.toPinyinList(Arrays.asList(names[i])).get(0);
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			nsList.add(sortModel);
		}
		return nsList;
	}

	/**
	 * An empty query keeps every city. Otherwise a city is kept when the query occurs in its name
	 * or its pinyin starts with the query. The result is sorted and replaces the adapter's data.
	 */
	private void filterCities(String incomingText) {

		List<ChoiceCityEnity.citylistEnity> filteredList = new ArrayList<ChoiceCityEnity.citylistEnity>();
		if (TextUtils.isEmpty(incomingText)) {
			// Aliases the master list, so the sort below reorders cityItems itself.
			filteredList = cityItems;
		} else {
			filteredList.clear();
			for (ChoiceCityEnity.citylistEnity city : cityItems) {
				String cityName = city.getName();
				if (cityName.indexOf(incomingText.toString()) != -1 || PinyinUtil.toPinyinList(Arrays.asList(cityName)).get(0).startsWith(incomingText.toString())) {
					filteredList.add(city);
				}
			}
		}
		Collections.sort(filteredList, cityComparator);
		cityAdapter.setCities(filteredList);

	}

	/*
	 * 监听滚动指定城市位置
	 * 
	 */

	@Override
	public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		listPosition = firstVisibleItem;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
	/**
	 * A name equal to the current province is blanked, so the host reports a cleared choice while
	 * still passing keyName as the value. The analytics event logs the reported name, the key and
	 * the device id.
	 */
	final void onCityPicked(String keyName,String name) {
		if(!TextUtils.isEmpty(name) && name.equals(province)){
			name = "";
		}
		//选中某个城市
		((ActivitySearchTypeCityMain)getActivity()).setFragmentRusult(name,keyName,1);
		Map<String, String> map = new HashMap<String, String>();
		map.put("mcity", name);
		map.put("city", keyName);
		map.put("deviceId", MyApplication.deviceId);
		MobclickAgent.onEvent(getActivity(), "position", map);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
