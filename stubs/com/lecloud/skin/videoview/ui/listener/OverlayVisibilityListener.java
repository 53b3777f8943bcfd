package com.lecloud.skin.videoview.ui.listener;

public interface OverlayVisibilityListener {
}
