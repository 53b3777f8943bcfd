// Umeng community SDK replacement: the callbacks of the community calls (onStart at the call, onComplete on the main thread).
package com.umeng.comm.core.listeners;

public class Listeners {
    public interface CommListener<T> {
        void onStart();

        void onComplete(T t);
    }

    public interface FetchListener<T> extends CommListener<T> {
    }

    public abstract static class SimpleFetchListener<T> implements FetchListener<T> {
        public void onStart() {
        }
    }
}
