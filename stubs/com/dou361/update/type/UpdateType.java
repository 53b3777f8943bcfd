// Working replacement for dou361 update's check type: a user-started check reports "no update" too.
package com.dou361.update.type;

public enum UpdateType { autoupdate, checkupdate }
