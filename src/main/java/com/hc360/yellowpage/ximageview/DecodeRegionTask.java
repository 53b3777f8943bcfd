/*
 * Builds a BitmapRegionDecoder for the owner's imageSource and records the full image size in
 * imageRect. It then either starts tile setup at the current view size or reports a failed load.
 */
package com.hc360.yellowpage.ximageview;

import android.annotation.TargetApi;
import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

/**
 * Class: DecodeRegionTask
 * Description: create the region decoder for the image
 */
class DecodeRegionTask implements Runnable {
    final TiledImageView owner;
    DecodeRegionTask(TiledImageView tiledImageView) {
        this.owner = tiledImageView;
    }

    @TargetApi(10)
    @Override
    public void run() {
        try {
            long e_time = System.currentTimeMillis();
            owner.regionDecoder = BitmapRegionDecoder.newInstance(owner.imageSource, false);
            owner.imageRect.set(0, 0, owner.regionDecoder.getWidth(), owner.regionDecoder.getHeight());
        } catch (IOException e) {
            e.printStackTrace();
            owner.regionDecoder = null;
        }
        // An IOException leaves regionDecoder null, which leads to onLoadFinished(false) instead
        // of initTiles.
        if (owner.regionDecoder != null){
            owner.initTiles(owner.viewRect.width(),owner.viewRect.height());
        }else {
            owner.onLoadFinished(false);
        }
    }
}
