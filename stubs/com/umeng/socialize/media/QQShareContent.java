// Stand-in for the Umeng share SDK: a share content for QQ.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
