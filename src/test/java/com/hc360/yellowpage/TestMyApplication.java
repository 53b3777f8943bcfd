package com.hc360.yellowpage;

import com.hc360.yellowpage.utils.RequestHelper;

/**
 * The app as a fresh process starts it, for each test. RequestHelper keeps the queue of the first
 * application that its JVM created; under Robolectric, which makes one per test, a reply that a test
 * leaves undelivered keeps its address pending in that queue for good, and later requests to the same
 * address wait behind it. Each application's own queue is handed to it here, as a new process would.
 */
public class TestMyApplication extends MyApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			java.lang.reflect.Field queue = RequestHelper.class.getDeclaredField("requestQueue");
			queue.setAccessible(true);
			queue.set(null, volleyQueue);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
