package com.lecloud.sdk.videoview;

public interface VideoViewListener {
}
