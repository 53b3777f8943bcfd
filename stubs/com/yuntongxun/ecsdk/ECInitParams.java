package com.yuntongxun.ecsdk;

public class ECInitParams {
}
