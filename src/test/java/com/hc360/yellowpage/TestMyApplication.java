package com.hc360.yellowpage;

import android.os.StrictMode;

import com.hc360.yellowpage.utils.RequestHelper;

/**
 * The app as a fresh process starts it, for each test. RequestHelper keeps the queue of the first
 * application that its JVM created; under Robolectric, which makes one per test, a reply that a test
 * leaves undelivered keeps its address pending in that queue for good, and later requests to the same
 * address wait behind it. Each application's own queue is handed to it here, as a new process would.
 * Closable objects are not tracked, as on a device whose app asks for no such check: the host tracks
 * them, and when one that a test dropped was collected after ConnectionService had set its
 * penalty-death policy, the whole test JVM exited.
 */
public class TestMyApplication extends MyApplication {
	@Override
	public void onCreate() {
		StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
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
