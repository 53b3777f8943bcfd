// Stand-in for the Umeng share SDK: a share content for Circle.
package com.umeng.socialize.weixin.media;

public class CircleShareContent extends com.umeng.socialize.media.BaseShareContent {
}
