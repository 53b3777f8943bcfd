// Stand-in for the Umeng share SDK: a share content for WeiXin.
package com.umeng.socialize.weixin.media;

public class WeiXinShareContent extends com.umeng.socialize.media.BaseShareContent {
}
