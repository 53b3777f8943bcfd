/*
 * Hosts a five-page ViewPager driven by a row of five bottom tabs, keeping the highlighted tab in
 * step with the page through onTabClick, updateTabs and a page-change listener. onCreate starts a
 * service, runs an update check, records a one-time first-launch analytics event, registers for
 * EventBus events and a new-message broadcast, and sends an init broadcast; onDestroy undoes both
 * registrations. Role and login events mark page 0 for rebuild, either at once or on the next
 * onResume. Two back presses within two seconds send the user to the home screen instead of
 * finishing, and touches outside a focused EditText hide the soft keyboard.
 */
package com.hc360.yellowpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dou361.update.UpdateHelper;
import com.hc360.yellowpage.adapter.MainPagerAdapter;
import com.hc360.yellowpage.entity.ChangeRoleEvent;
import com.hc360.yellowpage.entity.NewsCountEneity;
import com.hc360.yellowpage.fragment.FragmentActivityBase;
import com.hc360.yellowpage.service.ConnectionService;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.view.MyCycTargetViewPager;
import com.mcxiaoke.packer.helper.PackerNg;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends FragmentActivityBase implements
        View.OnClickListener {

    private ViewPager viewPager;
    private LinearLayout bottomTab1;
    private LinearLayout bottomTab2;
    private LinearLayout bottomTab3;
    private LinearLayout bottomTab4;
    private LinearLayout bottomTab5;
    private ImageView tabIcon1;
    private ImageView tabIcon2;
    private ImageView tabIcon3;
    private ImageView tabIcon4;
    private ImageView tabIcon5;
    private TextView tabLabel1;
    private TextView tabLabel2;
    private TextView tabLabel3;
    private TextView tabLabel4;
    private TextView tabLabel5;
    private ImageView newBadge;
    /**
     * Count of taps on tab 1, mirrored in the "clickcount" preference; the new badge stays visible
     * while it is 10 or less.
     */
    private int clickCount;
    private MainPagerAdapter pagerAdapter;
    /**
     * Analytics parameters holding the device ID, built once in initViews and sent with every
     * tab-click event.
     */
    private HashMap<String, String> eventParams;
    private String className = getClass().getCanonicalName();
    List<LinearLayout> bottomTabs = new ArrayList<LinearLayout>();
    public int currentTabIndex;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;

    private TextView redQuestionView;

    /**
     * Registered for NEW_MESSAGE_ACTION in onCreate and unregistered in onDestroy, so the two
     * calls must stay paired.
     */
    private BroadcastReceiver receiver = new CountUpdateReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, ConnectionService.class));
        //强制升级下载
        UpdateHelper.getInstance().setForceListener(new ForceUpdateListener(this));
        // 统计服务器端加密
        AnalyticsConfig.sEncrypt = true;
        PackerNg.getMarket(this);
        UpdateHelper.getInstance().check(this);
        //友盟(注册)统计
        SharedPreferences sp = getSharedPreferences("first", Context.MODE_PRIVATE);
        // The flag defaults to true when the key is absent, so only a launch with no stored flag
        // takes this branch.
        boolean isFrist = sp.getBoolean("isfrist", true);
        if (isFrist) {
        	MyApplication.firstLaunch = true;
            MyApplication.firstLaunchEvent = true;
            Map<String, String> eventParams = new HashMap<String, String>();
            eventParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));
            MobclickAgent.onEvent(this, "first_registerpage", eventParams);
        }
        // Written false on every launch, not only the first; commit writes synchronously, so the
        // flag is stored before the rest of onCreate runs.
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("isfrist", false);
        e.commit();
        EventBus.getDefault().register(this);
        sendInitBroadcast();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.NEW_MESSAGE_ACTION);
        registerReceiver(receiver,intentFilter);


    }

    /**
     * Set by a non-login ChangeRoleEvent and consumed in onResume, deferring the page-0 rebuild
     * until the activity is visible again.
     */
    private boolean roleChanged = false;

    /**
     * EventBus delivers ChangeRoleEvent here by method name. A "loginsucess" message rebuilds page
     * 0 at once; any other message only sets roleChanged. Both paths rely on pagerAdapter, which
     * is assigned in initData.
     */
    public void onEvent(ChangeRoleEvent event) {
        if (event.getMsg().equals("loginsucess")) {
            pagerAdapter.markPageDirty(0, true);
            pagerAdapter.notifyDataSetChanged();
        } else {
            roleChanged = true;
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume so that onStop resets the pager only after a double-back exit,
        // not after ordinary stops.
        MyApplication.exitToHome = false;
        MobclickAgent.onResume(this);
        if (roleChanged) {
            pagerAdapter.markPageDirty(0, true);
            pagerAdapter.notifyDataSetChanged();
            roleChanged = false;
        }

        // Set to 1 on each resume; the double-back exit in onKeyDown sets it back to 0.
        ConnectUtils.connectState = 1;
        if ("marketOnback".equals(ConnectUtils.getMarketType(this))) {
            ConnectUtils.setReady(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // After a double-back exit the pager returns to page 0, so the app reopens on the first
        // tab.
        if (MyApplication.exitToHome) {
            viewPager.setCurrentItem(0);
        }
        Log.e("TAG", "mainactivity onStop");
        super.onStop();
    }

    @Override
    public void initViews() {
        // The cast fails at runtime if the layout declares another view type for this id.
        viewPager = (MyCycTargetViewPager) findViewById(R.id.vp_pager);
        bottomTab1 = (LinearLayout) findViewById(R.id.ll_bottom_tab1);
        bottomTab2 = (LinearLayout) findViewById(R.id.ll_bottom_tab2);
        bottomTab3 = (LinearLayout) findViewById(R.id.ll_bottom_tab3);
        bottomTab4 = (LinearLayout) findViewById(R.id.ll_bottom_tab4);
        bottomTab5 = (LinearLayout) findViewById(R.id.ll_bottom_tab5);
        tabIcon1 = (ImageView) findViewById(R.id.im_tab1);
        tabIcon2 = (ImageView) findViewById(R.id.im_tab2);
        tabIcon3 = (ImageView) findViewById(R.id.im_tab3);
        tabIcon4 = (ImageView) findViewById(R.id.im_tab4);
        tabIcon5 = (ImageView) findViewById(R.id.im_tab5);
        tabLabel1 = (TextView) findViewById(R.id.tv_tab1);
        tabLabel2 = (TextView) findViewById(R.id.tv_tab2);
        tabLabel3 = (TextView) findViewById(R.id.tv_tab3);
        tabLabel4 = (TextView) findViewById(R.id.tv_tab4);
        tabLabel5 = (TextView) findViewById(R.id.tv_tab5);
        // A limit of 4 keeps up to four pages on each side of the current one, so all five pages
        // stay created while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        newBadge = (ImageView) findViewById(R.id.new_pao);

        // Restores the stored tap count so the badge rule survives restarts; with no stored value
        // it starts at 0 and the badge shows.
        clickCount = PreferenceStore.getInstance(getApplicationContext()).getInt("clickcount", 0);
        if (clickCount > 10) {
            newBadge.setVisibility(View.GONE);
        } else {
            newBadge.setVisibility(View.VISIBLE);
        }
        eventParams = new HashMap<String, String>();
        //用于友盟(点击触发)
        eventParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));
        redQuestionView = (TextView) findViewById(R.id.tv_red_question);
    }

    @Override
    public void initListeners() {
        bottomTab1.setOnClickListener(this);
        bottomTab2.setOnClickListener(this);
        bottomTab4.setOnClickListener(this);
        bottomTab5.setOnClickListener(this);
        bottomTab3.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Filled in order 1 to 5, so a list index matches its page index.
        addBottomTabs();

        // pagerAdapter is first set here; onEvent and onResume dereference it, so they depend on
        // initData having run.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        viewPager.setCurrentItem(0);
        updateTabs(0);

        new Thread(new CacheLoadTask(this)).start();
    }

    @Override
    public void onClick(View v) {
        // Only the five tab views reach onTabClick; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.ll_bottom_tab1:
            case R.id.ll_bottom_tab2:
            case R.id.ll_bottom_tab3:
            case R.id.ll_bottom_tab4:
            case R.id.ll_bottom_tab5:
                onTabClick(v);
                break;
        }
    }

    private void addBottomTabs() {
        bottomTabs.add(bottomTab1);
        bottomTabs.add(bottomTab2);
        bottomTabs.add(bottomTab3);
        bottomTabs.add(bottomTab4);
        bottomTabs.add(bottomTab5);
    }

    void onTabClick(View v) {
        // Stays -1 for an unknown view, so the guard below skips the page change.
        int newPageIndex = -1;
        switch (v.getId()) {
            case R.id.ll_bottom_tab1:
                newPageIndex = 0;
                // Tab 1 posts the "updateinfo" string on EventBus and then bumps the tap count.
                EventBus.getDefault().post("updateinfo");
                MobclickAgent.onEvent(this, "the_navigation_buttons_to_sales_community_home_page", eventParams);
                clickCount = clickCount + 1;
                // The count is written and then read back from the store, and the value read back
                // decides the badge. Example: stored 10, a tap gives 11, and 11 > 10 hides the
                // badge from then on.
                PreferenceStore.getInstance(getApplicationContext()).putInteger("clickcount", clickCount);
                clickCount = PreferenceStore.getInstance(getApplicationContext()).getInt("clickcount", 0);
                if (clickCount > 10) {
                    newBadge.setVisibility(View.GONE);
                } else {
                    newBadge.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_bottom_tab2:
                MobclickAgent.onEvent(this, "navigation_buttons_account_management_page", eventParams);
                newPageIndex = 1;
                break;
            case R.id.ll_bottom_tab3:
                MobclickAgent.onEvent(this, "bottom_tab3", eventParams);
                newPageIndex = 2;
                // Tab 3 posts the "enter" string on EventBus for any subscriber to String events.
                EventBus.getDefault().post("enter");
                break;
            case R.id.ll_bottom_tab4:
                MobclickAgent.onEvent(this, "bottom_tab4", eventParams);
                newPageIndex = 3;
                // Tab 4 sends a broadcast with a custom action instead of an EventBus post.
                sendBroadcast(new Intent("com.hc360.yellowpage.showOrHidekey"));
                break;
            case R.id.ll_bottom_tab5:
                MobclickAgent.onEvent(this, "bottom_tab5", eventParams);
                newPageIndex = 4;
                // Opening tab 5 hides the red question marker; refreshRedQuestion can show it
                // again.
                redQuestionView.setVisibility(View.GONE);
                break;
        }

        if (-1 != newPageIndex) {
            // Page and tab styling are updated together here, so the highlight does not wait for
            // the page-change listener.
            viewPager.setCurrentItem(newPageIndex);
            updateTabs(newPageIndex);
        }
    }

    public void onReady() {

    }

    /**
     * Resets all five tabs to the idle style (gray 0x7b7b7b, size 11, normal icon), then styles
     * only the selected index with its pressed icon, size 12 and blue 0x3877c4. Index 3 has no
     * case, so selecting it leaves every tab idle; tab 4's label text is reset on every call.
     */
    void updateTabs(int newPageIndex) {
        tabIcon1.setBackgroundResource(R.drawable.ioc_sale);
        tabIcon2.setBackgroundResource(R.drawable.ioc_contact);
        tabIcon3.setBackgroundResource(R.drawable.ioc_find);
        tabIcon4.setBackgroundResource(R.drawable.ioc_call);
        tabIcon5.setBackgroundResource(R.drawable.ioc_yellowpage);
        tabLabel1.setTextColor(Color.rgb(0x7b, 0x7b, 0x7b));
        tabLabel2.setTextColor(Color.rgb(0x7b, 0x7b, 0x7b));
        tabLabel3.setTextColor(Color.rgb(0x7b, 0x7b, 0x7b));
        tabLabel4.setTextColor(Color.rgb(0x7b, 0x7b, 0x7b));
        tabLabel5.setTextColor(Color.rgb(0x7b, 0x7b, 0x7b));

        tabLabel4.setText("拨号");
        tabLabel1.setTextSize(11);
        tabLabel2.setTextSize(11);
        tabLabel3.setTextSize(11);
        tabLabel4.setTextSize(11);
        tabLabel5.setTextSize(11);
        switch (newPageIndex) {
            case 0:
                tabIcon1.setBackgroundResource(R.drawable.ioc_salepress);
                tabLabel1.setTextSize(12);
                tabLabel1.setTextColor(Color.rgb(0x38, 0x77, 0xc4));
                break;
            case 1:
                tabIcon2.setBackgroundResource(R.drawable.ioc_contact_press);
                tabLabel2.setTextSize(12);
                tabLabel2.setTextColor(Color.rgb(0x38, 0x77, 0xc4));
                break;
            case 2:
                tabIcon3.setBackgroundResource(R.drawable.ioc_find_press);
                tabLabel3.setTextSize(12);
                tabLabel3.setTextColor(Color.rgb(0x38, 0x77, 0xc4));
                break;
            case 4:
                tabIcon5.setBackgroundResource(R.drawable.ioc_yellowpage_press);
                tabLabel5.setTextSize(12);
                tabLabel5.setTextColor(Color.rgb(0x38, 0x77, 0xc4));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        Log.e("MainActivity", "onDestroy!!");
        // Unregisters the receiver registered in onCreate and leaves EventBus before the base
        // teardown runs.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only back key-down events are handled here and return true; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last hint shows the hint and restarts the
            // window; a press inside it exits. Example: hint at t, a press at t+1500 exits, a
            // press at t+2500 shows the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(),
                        R.string.double_click_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Instead of finishing, the activity starts the home screen; exitToHome makes
                // onStop reset the pager to page 0.
                ConnectUtils.connectState = 0;
                ConnectUtils.outReady(this,false);
                MyApplication.exitToHome = true;
                Intent i = new Intent();
                i.setAction(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(i);
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /***
     * 把assets里面的数据拷贝到指定文件中
     *
     * @param context 上下文
     * @param file    目标文件
     * @return boolean 是否复制成功
     */
    boolean copyAssetToFile(Context context, File file) {

        // An existing file counts as already copied and returns true without being opened.
        if (file.exists()) {
            return true;
        }
        boolean flag = true;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // Copies the asset named by ServerConfig.dbFileName in 64 KB chunks until read returns
            // -1.
            bis = new BufferedInputStream(context.getAssets().open(
                    ServerConfig.dbFileName));
            bos = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[1024 * 64];
            int len = -1;
            while ((len = bis.read(buffer, 0, buffer.length)) > 0) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            flag = false;
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                flag = false;
            }
        }
        // On failure the partial file is deleted, so a later call's exists check does not take it
        // for a finished copy.
        if (!flag) {
            file.delete();
        }
        return flag;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the soft keyboard is hidden when the focused view is an EditText and the
        // touch lies outside it; dispatch then continues as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) { // 用于隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent when no view consumes
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds in the window;
     * a null or non-EditText view gives false. The bounds are strict: with left 100 and width 200,
     * x = 300 counts as outside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if ((ev.getX() > left && ev.getX() < right)
                    && (ev.getY() > top && ev.getY() < bottom)) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //向通信服务分发初始化广播
    private void sendInitBroadcast() {
        // Sent once from onCreate with a "type" extra of "init".
        Intent intent = new Intent("com.hc360.yellowpage.service.YTXUtilsReceiver");
        intent.putExtra("type","init");
        sendBroadcast(intent);
    }

    /**
     * Scans MyApplication.newsCounts for the first entry of type "7": notSee equal to 1 shows the
     * marker, any other value hides it, and the scan stops there. Each entry before it hides the
     * marker, so a list with no type "7" entry ends hidden, while a null list leaves the marker
     * unchanged.
     */
    final void refreshRedQuestion() {
        if (MyApplication.newsCounts != null) {
            for (int i = 0; i < MyApplication.newsCounts.size(); i++) {
                NewsCountEneity counts = MyApplication.newsCounts.get(i);
                if ("7".equals(counts.getType())) {
                    int notSee = counts.getNotSee();
                    if (notSee == 1) {
                        redQuestionView.setVisibility(View.VISIBLE);
                    } else {
                        redQuestionView.setVisibility(View.GONE);
                    }
                    break;
                } else {
                    redQuestionView.setVisibility(View.GONE);
                }
        }
    }
	}
    /**
     * Hides the red question marker without reading newsCounts.
     */
    public void hideRedQuestion () {
        redQuestionView.setVisibility(View.GONE);
    }
}
