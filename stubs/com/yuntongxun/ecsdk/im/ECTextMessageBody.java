package com.yuntongxun.ecsdk.im;

public class ECTextMessageBody {
}
