/*
 * Writes the owner's bitmap to cacheFile as JPEG at quality 100, then reloads the image from that
 * file through loadStream. Any exception while writing or reopening closes the stream, if it was
 * opened, and reports a failed load.
 */
package com.hc360.yellowpage.ximageview;

import android.graphics.Bitmap;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Class: SaveBitmapTask
 * Description: save bitmap of the current target-image
 */
class SaveBitmapTask implements Runnable {
    final TiledImageView owner;
    SaveBitmapTask(TiledImageView tiledImageView) {
        this.owner = tiledImageView;
    }

    @Override
    public void run() {
        FileOutputStream foutput = null;
        try {        //新建输出流对象 并写入bitmap文件
            foutput = new FileOutputStream(owner.cacheFile);
            owner.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, foutput);
            foutput.flush();
            // The stream is flushed and closed before reading, so the file is complete when
            // loadStream opens it.
            foutput.close();
            owner.loadStream(new FileInputStream(owner.cacheFile));
        } catch (Exception e) {
            e.printStackTrace();
            if (foutput != null) {
                try {
                    foutput.close();
                } catch (Exception ignored) {
                }
            }
            owner.onLoadFinished(false);
        }
    }
}
