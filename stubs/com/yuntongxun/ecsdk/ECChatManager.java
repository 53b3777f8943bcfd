package com.yuntongxun.ecsdk;

public class ECChatManager {
}
