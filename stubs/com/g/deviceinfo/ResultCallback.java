// Callback of the device-info requests (sdkcore ServiceLocator.requestAsync): gets the request's result.
package com.g.deviceinfo;

public interface ResultCallback {
    void onResult(String result);
}
