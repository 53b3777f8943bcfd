// Umeng community SDK replacement: where an uploaded portrait is kept.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

public class PortraitUploadResponse extends Response {
    public String mIconUrl;
}
