package com.yuntongxun.ecsdk;

public class ECMessage {
}
