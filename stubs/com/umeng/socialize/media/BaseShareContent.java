// Stand-in for the Umeng share SDK: the common part of the share contents (text, title, link, image).
package com.umeng.socialize.media;

public class BaseShareContent {
    private String content, title, targetUrl;
    private UMImage image;

    public void setShareContent(String s) { content = s; }
    public void setTitle(String s) { title = s; }
    public void setTargetUrl(String s) { targetUrl = s; }
    public void setShareImage(UMImage i) { image = i; }
}
