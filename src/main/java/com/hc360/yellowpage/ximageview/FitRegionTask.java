/*
 * Reports the image as ready with the stored animate flag and target rect, then signals an image
 * change. Before that signal, it moves to position (viewRect centre x, 0) when the image is taller
 * than the screen.
 */
package com.hc360.yellowpage.ximageview;

import android.graphics.Rect;

import com.hc360.yellowpage.utils.ScreenUtils;

/**
 * Class: FitRegionTask
 * Description: fit displaying bitmap in current screen
 */
class FitRegionTask implements Runnable {
    final TiledImageView owner;
    final boolean animate;
    final Rect target;
    FitRegionTask(TiledImageView tiledImageView, boolean b, Rect rect) {
        this.owner = tiledImageView;
        this.animate = b;
        this.target = rect;
    }

    @Override
    public void run() {
        owner.callback.onImageReady(owner,animate,target);
        // Raw image pixels are compared with screen pixels: a 4000-pixel-tall image on a
        // 1920-pixel screen triggers the move.
        if (owner.imageRect.height() > ScreenUtils.getScreenHeight(owner.context)){
            owner.moveToPosition(owner.viewRect.centerX(),0,false,0);
        }
        owner.callback.onImageChanged();
    }
}
