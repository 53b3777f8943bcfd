package com.yuntongxun.ecsdk;

public class ECDevice {
}
