package com.taobao.hotfix;

public interface b {
}
