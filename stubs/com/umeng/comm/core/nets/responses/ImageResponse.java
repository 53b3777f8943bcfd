// Umeng community SDK replacement: an uploaded image.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.ImageItem;

import com.umeng.comm.core.nets.Response;

public class ImageResponse extends Response {
    public ImageItem result;
}
