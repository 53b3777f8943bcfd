// Working replacement for dou361 update's force hook: told when the user declines a forced update.
package com.dou361.update.listener;

public interface ForceListener {
    void onUserCancel(boolean force);
}
