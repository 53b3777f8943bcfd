package com.hc360.yellowpage.view;

/**
 * An image put into an HtmlEditText: its local path and its uploaded URL.
 */
public class ImageUploadItem {
    public final String path;
    public final String url;

    public ImageUploadItem(String path, String url) {
        this.path = path;
        this.url = url;
    }
}
