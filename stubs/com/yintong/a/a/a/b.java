// Stand-in for the yintong (LianLian) secure pay service: the callback slot the caller hands over (unused).
package com.yintong.a.a.a;

public interface b {
}
