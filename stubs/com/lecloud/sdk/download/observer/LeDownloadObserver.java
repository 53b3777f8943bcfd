package com.lecloud.sdk.download.observer;

public interface LeDownloadObserver {
}
