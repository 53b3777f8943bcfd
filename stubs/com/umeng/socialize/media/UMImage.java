// Stand-in for the Umeng share SDK: a share image from a URL/path or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private String url;
    private Bitmap bitmap;

    public UMImage(Context c, String url) { this.url = url; }
    public UMImage(Context c, Bitmap b) { bitmap = b; }
}
