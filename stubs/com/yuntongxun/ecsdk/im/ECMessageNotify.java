// Stand-in for the Yuntongxun IM SDK: a message notification (none are sent).
package com.yuntongxun.ecsdk.im;

public class ECMessageNotify {
}
