// Stand-in for the taobao hotfix SDK: the patch callback (the stand-in never has a patch, so it is never called).
package com.taobao.hotfix;

public interface b {
    void a(int code);
}
