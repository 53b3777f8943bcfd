// Umeng community SDK replacement: an image of a feed (the uploaded file's URI at every size).
package com.umeng.comm.core.beans;

public class ImageItem {
    public String originImageUrl, middleImageUrl, thumbnail;
}
