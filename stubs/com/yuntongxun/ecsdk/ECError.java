package com.yuntongxun.ecsdk;

public class ECError {
}
