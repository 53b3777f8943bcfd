// Working replacement for dou361 update's listener: told when no update exists or the check fails.
package com.dou361.update.listener;

public abstract class UpdateListener {
    public void noUpdate() { }
    public void onCheckError(int code, String message) { }
}
