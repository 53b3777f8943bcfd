/*
 * Receives send-completion and progress callbacks from the ECChatManager SDK; both handlers have
 * empty bodies, so neither a finished send, its error nor its progress has any effect.
 */
package com.hc360.yellowpage.service;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

class SendMessageListener implements ECChatManager.OnSendMessageListener {

    final YTXUtilsReceiver utils;

    SendMessageListener(YTXUtilsReceiver ytxUtilsReceiver) {
        this.utils = ytxUtilsReceiver;
    }

    @Override
    public void onSendMessageComplete(ECError ecError, ECMessage ecMessage) {
    }

    @Override
    public void onProgress(String s, int i, int i1) {
    }
}
