package com.yuntongxun.ecsdk.im.group;

public class ECGroupNoticeMessage {
}
