package com.hc360.yellowpage.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Class: WXEntryActivity
 * Description:  auto deal with wechat callback
 */
public class WXEntryActivity extends WXCallbackActivity {

}
