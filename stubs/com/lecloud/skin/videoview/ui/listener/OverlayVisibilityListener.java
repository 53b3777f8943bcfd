// Stand-in for the LeCloud video SDK: the player skin's overlay shown/hidden callbacks.
package com.lecloud.skin.videoview.ui.listener;

public interface OverlayVisibilityListener {
    void showOverlay();
    void hideOverlay();
}
