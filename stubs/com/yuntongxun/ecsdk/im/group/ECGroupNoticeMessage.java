// Stand-in for the Yuntongxun IM SDK: a group notice (none are sent).
package com.yuntongxun.ecsdk.im.group;

public class ECGroupNoticeMessage {
}
