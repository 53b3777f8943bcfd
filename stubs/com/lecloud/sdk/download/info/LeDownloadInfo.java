package com.lecloud.sdk.download.info;

public class LeDownloadInfo {
}
