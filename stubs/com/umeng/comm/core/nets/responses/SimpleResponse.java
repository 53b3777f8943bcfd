// Umeng community SDK replacement: answer that carries only errCode.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

public class SimpleResponse extends Response {
}
