package com.hc360.yellowpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.ui.ADActivity;
import com.hc360.yellowpage.ui.PerfectModelActivity;
import com.hc360.yellowpage.ui.WelcomeActivity;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The start: launcher, ad, first-launch profile, main screen; and the ad screen's routing. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Activity launcher() throws Exception {
		return Screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	@Test
	public void firstLaunchChoosesALabelFromTheServerThenShowsTheFiveTabs() throws Exception {
		List<String> visited = new ArrayList<String>();
		Activity activity = Screens.followTo(launcher(), PerfectModelActivity.class, 30, visited);
		assertTrue(visited.toString(), activity instanceof PerfectModelActivity);
		assertTrue(visited.contains(WelcomeActivity.class.getName()));
		ViewGroup labels = (ViewGroup) activity.findViewById(R.id.model_flowlayout);
		Screens.settle(2000);
		assertTrue("labels from the server", labels.getChildCount() > 0);
		String firstLabel = Screens.visibleTexts(labels.getChildAt(0)).get(0);

		activity = Screens.followTo(activity, MainActivity.class, 30, visited);
		assertTrue(visited.toString(), activity instanceof MainActivity);
		assertEquals(firstLabel, app.getSharedPreferences("User", Context.MODE_PRIVATE).getString("prefrences_model_name", null));
		assertFalse(app.getSharedPreferences("first", Context.MODE_PRIVATE).getBoolean("isfrist", true));
		assertEquals(5, ((ViewPager) activity.findViewById(R.id.vp_pager)).getAdapter().getCount());
	}

	@Test
	public void aReturningUserGoesStraightToTheMainScreen() throws Exception {
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("prefrences_model_id", "1").commit();
		List<String> visited = new ArrayList<String>();
		Activity activity = Screens.followTo(launcher(), MainActivity.class, 30, visited);
		assertTrue(visited.toString(), activity instanceof MainActivity);
		assertFalse(visited.contains(WelcomeActivity.class.getName()));
	}

	private Intent routeWithoutAd(boolean firstLaunch, String modelId) throws Exception {
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", firstLaunch)
				.putString("imgUrl", "").commit();
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("prefrences_model_id", modelId).commit();
		Activity ad = Screens.launch(new Intent(app, ADActivity.class));
		assertTrue(ad.isFinishing());
		return Screens.nextStarted();
	}

	@Test
	public void theAdScreenWithoutAnImageRoutesByFirstLaunchAndStoredLabels() throws Exception {
		assertEquals(WelcomeActivity.class.getName(), routeWithoutAd(true, "1").getComponent().getClassName());
		assertEquals(WelcomeActivity.class.getName(), routeWithoutAd(false, null).getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), routeWithoutAd(false, "1").getComponent().getClassName());
	}

	@Test
	public void theAdCountdownShowsTheSecondsLeftThenOpensTheMainScreen() throws Exception {
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false)
				.putString("imgUrl", "http://127.0.0.1:18114/h5/img/ad1.png").putString("mytime", "3").commit();
		Activity ad = Screens.launch(new Intent(app, ADActivity.class));
		Screens.settle(1200);
		assertEquals("2秒后关闭", ((TextView) ad.findViewById(R.id.time_show)).getText().toString());
		assertNull(Screens.nextStarted());
		Screens.settle(2500);
		assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
		assertTrue(ad.isFinishing());
	}
}
