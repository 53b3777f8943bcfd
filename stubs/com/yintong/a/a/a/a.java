// Stand-in for the yintong (LianLian) secure pay service: the service's interface.
package com.yintong.a.a.a;

public interface a {
    void a(b callback);
    String b(String orderInfo);
    void b(b callback);
}
