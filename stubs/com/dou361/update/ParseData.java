// Working replacement for dou361 update's parser hook: the app turns the server's reply into an Update.
package com.dou361.update;

public interface ParseData {
    Object parse(String response);
}
