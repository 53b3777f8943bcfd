package com.hc360.yellowpage.utils;

import de.greenrobot.event.EventBus;

/** Hands a web page's callback message to the screens that listen on the event bus. */
public class CallbackCenter {
    private static final CallbackCenter INSTANCE = new CallbackCenter();

    public static CallbackCenter getInstance() {
        return INSTANCE;
    }

    public void send(String message) {
        EventBus.getDefault().post(message);
    }
}
