// Stand-in for the Umeng push SDK: result of enabling push.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();
    void onFailure(String code, String message);
}
