/*
 * Hosts three customer tabs (follow-up, all customers, to-do) that share one fragment container. A
 * tab click replaces the container's fragment with a new instance under that tab's tag, recolours
 * the tab bar through selectTab and logs a MobclickAgent event carrying the device id. Each
 * onResume reloads the customer list from CustomerManageDao and shows a no-result layout instead
 * of the container when the list is null or empty. The add action opens CustomerManActivity with
 * request code 200.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.fragment.CustomerFollowUpFragment;
import com.hc360.yellowpage.fragment.CustomerFollowUpFragment2;
import com.hc360.yellowpage.fragment.CustomerFollowUpFragment3;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.view.MyTopbar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class CustomerFragmentActivity extends FragmentActivity  implements View.OnClickListener ,MyTopbar.TopBarClickListener{

    private LinearLayout followupTab;
    private LinearLayout allListTab;
    private LinearLayout todoTab;

    private TextView followupText;
    private ImageView followupIcon;

    private TextView allListText;
    private ImageView allListIcon;

    private TextView todoText;
    private ImageView todoIcon;
    
    private RelativeLayout noResultLayout;
    
    private TextView searchNewView;
    private TextView insertContactsView;

    private LinearLayout fragmentContainer;
    FragmentManager fragmentManager;

    private CustomerManageDao customerManageDao;

    private CustomerNumDao customerNumDao;

    private List<CustomerManage> customers;

    private HashMap<String,String> eventParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_fragment);
        fragmentManager=getSupportFragmentManager();
        // The first tab's fragment is added under the same tag that its tab click uses with
        // replace, and selectTab marks the tab of the shown fragment to match.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.ll_fragment_main, new CustomerFollowUpFragment2(), "flolowup");
            fragmentTransaction.commit();
        }
        initViews();
        selectTab(fragmentManager.findFragmentByTag("alllist") != null ? 2
                : fragmentManager.findFragmentByTag("todo") != null ? 3 : 1);
        bindListeners();

        // Filled before onCreate returns, so it is ready before any tab click can be dispatched
        // and logged.
        eventParams=new HashMap<String, String>();
        eventParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));
    }

    private void initViews(){
        followupTab = (LinearLayout) findViewById(R.id.ll_customer_followup);
        allListTab = (LinearLayout) findViewById(R.id.ll_customer_alllist);
        todoTab = (LinearLayout) findViewById(R.id.ll_customer_todo);
        fragmentContainer=(LinearLayout) findViewById(R.id.ll_fragment_main);


        followupText = (TextView) findViewById(R.id.tv_followup);
        followupIcon = (ImageView) findViewById(R.id.iv_followup);

        allListText = (TextView) findViewById(R.id.tv_atoz);
        allListIcon = (ImageView) findViewById(R.id.iv_atoz);

        todoText = (TextView) findViewById(R.id.tv_todo);
        todoIcon = (ImageView) findViewById(R.id.iv_todo);

        noResultLayout=(RelativeLayout) findViewById(R.id.rl_customer_noresult);
        
        searchNewView=(TextView) findViewById(R.id.customer_serach_new);
        insertContactsView=(TextView) findViewById(R.id.customer_insert_contacts);
    }
    private void bindListeners(){
        followupTab.setOnClickListener(this);
        allListTab.setOnClickListener(this);
        todoTab.setOnClickListener(this);

        searchNewView.setOnClickListener(new FindCorpClickListener(this));
    }

    private Fragment getFragment(String tag,String account_id) {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each tab click commits a replace, so the container only ever holds one of the three
        // fragments. Re-clicking the current tab builds a fresh fragment instance.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId()){
            case R.id.ll_customer_followup:
                fragmentTransaction.replace(R.id.ll_fragment_main, new CustomerFollowUpFragment2(),"flolowup");
                fragmentTransaction.commit();
                selectTab(1);
                MobclickAgent.onEvent(this, "my_customer_Import_Follow_up_click",eventParams);
                break;
            case R.id.ll_customer_alllist:
                fragmentTransaction.replace(R.id.ll_fragment_main, new CustomerFollowUpFragment(),"alllist");
                fragmentTransaction.commit();
                selectTab(2);
                MobclickAgent.onEvent(this, "my_customer_Import_All_customer_click",eventParams);
                break;
            case R.id.ll_customer_todo:
                fragmentTransaction.replace(R.id.ll_fragment_main, new CustomerFollowUpFragment3(),"todo");
                fragmentTransaction.commit();
                selectTab(3);
                MobclickAgent.onEvent(this, "my_customer_Import_todo_click",eventParams);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        CustomerManage c=new CustomerManage();
        customerManageDao=new CustomerManageDao(this);
        // Queried on every resume, so customers added in another screen change which of the two
        // layouts is visible when the user returns.
        customers=customerManageDao.getCustomerList();
        if(customers==null||customers.size()<=0){
            noResultLayout.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
        }else{
            noResultLayout.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackClick() {
       finish();
    }

    @Override
    public void onAddClick() {
        Intent addintent =new Intent(CustomerFragmentActivity.this,CustomerManActivity.class);
        addintent.putExtra("ishow",true);
        startActivityForResult(addintent, 200);
    }
    /**
     * The active tab gets white text, the blue-gray background and its "_w" icon; the other two
     * get gray text, the light background and their plain icons. For example, selectTab(2)
     * highlights the all-customers tab. Values other than 1, 2 or 3 leave the bar unchanged.
     */
    private void selectTab(int i) {
        int selected = 0xff666666;
        int normal = 0xffffffff;
        int selected_bg = 0xff8aaccc;
        int normal_bg = 0xfff4f4f4;

        switch (i) {
            case 1:
                followupText.setTextColor(normal);
                allListText.setTextColor(selected);
                todoText.setTextColor(selected);
                followupTab.setBackgroundColor(selected_bg);
                allListTab.setBackgroundColor(normal_bg);
                todoTab.setBackgroundColor(normal_bg);
                followupIcon.setImageResource(R.drawable.icon_followup_w);
                allListIcon.setImageResource(R.drawable.icon_atoz);
                todoIcon.setImageResource(R.drawable.icon_todo);
                break;
            case 2:
                followupText.setTextColor(selected);
                allListText.setTextColor(normal);
                todoText.setTextColor(selected);
                allListTab.setBackgroundColor(selected_bg);
                followupTab.setBackgroundColor(normal_bg);
                todoTab.setBackgroundColor(normal_bg);
                followupIcon.setImageResource(R.drawable.icon_followup);
                allListIcon.setImageResource(R.drawable.icon_atoz_w);
                todoIcon.setImageResource(R.drawable.icon_todo);
                break;
            case 3:
                followupText.setTextColor(selected);
                allListText.setTextColor(selected);
                todoText.setTextColor(normal);
                todoTab.setBackgroundColor(selected_bg);
                followupTab.setBackgroundColor(normal_bg);
                allListTab.setBackgroundColor(normal_bg);
                followupIcon.setImageResource(R.drawable.icon_followup);
                allListIcon.setImageResource(R.drawable.icon_atoz);
                todoIcon.setImageResource(R.drawable.icon_todo_w);
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
