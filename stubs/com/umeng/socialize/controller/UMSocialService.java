// Stand-in for the Umeng share SDK: keeps what is set; opening the share panel does nothing.
package com.umeng.socialize.controller;

import android.app.Activity;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {
    private String content, webSite;
    private UMImage image;
    private BaseShareContent media;

    public void setShareContent(String s) { content = s; }
    public void setShareImage(UMImage i) { image = i; }
    public void setAppWebSite(String url) { webSite = url; }
    public void setShareMedia(BaseShareContent m) { media = m; }
    public void openShare(Activity a, boolean forceLogin) { }
}
