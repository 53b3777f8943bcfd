/*
 * Hosts a two-page picker: page 0 is an expandable area list (AreaExpandFragment) and page 1 is an
 * alphabetic city list (CityListFragment), switched by two tab labels or by swiping. The optional
 * "state" extra carries the current selection, whose name is handed to both fragments before their
 * views exist and whose position picks the opening page. A fragment reports a pick through
 * setFragmentRusult. That call either returns the entity to the caller as the activity result and
 * finishes, or, when the "isComeYP" extra is true, starts FindCorpActivity with it. Umeng
 * analytics sessions follow onResume and onPause.
 */
package com.hc360.yellowpage.utils.cityandtown;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SearchTypeSubItemEntity;
import com.hc360.yellowpage.ui.FindCorpActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivitySearchTypeCityMain extends FragmentActivity implements View.OnClickListener,Serializable{
	private boolean isComeYP;
	private TextView btn_city;
    private TextView btn_town;
    private ViewPager pager;
    private String name="";
    private int num=0;
    private SearchTypeSubItemEntity item;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isComeYP = getIntent().getBooleanExtra("isComeYP",false);
		// The title feature must be requested before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.city_list_search_type_main);
		item = (SearchTypeSubItemEntity) getIntent().getSerializableExtra("state");
		if(item != null){
			name=item.name;
		}
		findViewById(R.id.backbtn).setOnClickListener(this);
		btn_city = (TextView) findViewById(R.id.btn_city);
        btn_town = (TextView) findViewById(R.id.btn_town);
        pager = (ViewPager) findViewById(R.id.pager);
        btn_city.setOnClickListener(this);
        btn_town.setOnClickListener(this);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        AreaExpandFragment areaFm = new AreaExpandFragment();
		CityListFragment cityFm = new CityListFragment();
		// One Bundle instance is shared as the arguments of both fragments.
		Bundle bundle=new Bundle();
		areaFm.setArguments(bundle);
		cityFm.setArguments(bundle);
		// The fragments only store the name here; they use it once the pager later creates their
		// views.
		areaFm.locateSelection(name);
		cityFm.setProvince(name);
		fragments.add(areaFm);
		fragments.add(cityFm);
        CityFragmentPagerAdapter adapter = new CityFragmentPagerAdapter(
				getSupportFragmentManager(), fragments);
		pager.setAdapter(adapter);
		// With a selection present, an empty name or position "0" opens the area page and "1"
		// opens the city page. Any other text is parsed as a page index, and non-numeric text
		// throws NumberFormatException. A null position leaves the pager on its first page with
		// the tabs unstyled.
		if(item!=null){
			if(name.equals("")){
				setCity();
			}else{
				if(item.position!=null){
					if(item.position.equals("0")){
						setCity();
					}else if(item.position.equals("1")){
						setTown();
					}else{
						pager.setCurrentItem(Integer.parseInt(item.position));
					}
				}
				
			}
			
		}
		
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbtn:
			finish();
			break;
		case R.id.btn_town:
            setTown();
			break;
			
		case R.id.btn_city:
			
			setCity();
			break;
		default:
			break;
		}
		
		
	}
	/**
	 * 设置区域
	 */
	private void setCity(){
	  // Jumps to page 0 without animation and gives the city tab the active background and the
	  // darker text colour. setTown mirrors this for page 1.
	  if(pager!=null){
		pager.setCurrentItem(0,false);
        btn_city.setBackgroundResource(R.drawable.all_edittext_bgtranst);
        btn_town.setBackgroundResource(R.drawable.all_edittext_bgtranstpress);
        btn_town.setTextColor(Color.parseColor("#999999"));
	    btn_city.setTextColor(Color.parseColor("#333333"));
	   }
	}
	private void setTown(){
	  if(pager!=null){
		pager.setCurrentItem(1,false);
	    btn_town.setBackgroundResource(R.drawable.all_edittext_bgtranst);
	    btn_city.setBackgroundResource(R.drawable.all_edittext_bgtranstpress);
	    btn_city.setTextColor(Color.parseColor("#999999"));
	    btn_town.setTextColor(Color.parseColor("#333333"));
	  }		
	}
	/**
	 * 设置数据
	 * @param name  名称
	 * @param value 值
	 */
	protected void setFragmentRusult(String name,String value,int position){
		 // Builds a new entity that replaces the one read from the intent. The position is 0 from
		 // the area list and 1 from the city list, so a later launch with this entity opens the
		 // same page. An empty name means the user cleared the current choice.
		 item = new SearchTypeSubItemEntity();
    	 item.value=value;
    	 item.name=name;
    	 item.position=position+"";
    	 // Only the result path calls finish; when launched with isComeYP, this screen stays in
    	 // the back stack under FindCorpActivity.
    	 if(!isComeYP){
    	   Intent intent=new Intent();
    	   intent.putExtra("resultName",item);
    	   setResult(RESULT_OK, intent); 
    	   finish();
		 } else {
			Intent intent = new Intent(this,FindCorpActivity.class);
			intent.putExtra("findType", "");
			intent.putExtra("resultName", item);
			startActivity(intent);
		}
	}
    @Override
  	protected void onPause() {
  		super.onPause();
  		MobclickAgent.onPause(this);
  	}
}
