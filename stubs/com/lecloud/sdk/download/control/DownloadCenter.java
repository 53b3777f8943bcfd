package com.lecloud.sdk.download.control;

public class DownloadCenter {
}
