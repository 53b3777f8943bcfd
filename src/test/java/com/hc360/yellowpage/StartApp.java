package com.hc360.yellowpage;


import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.hc360.yellowpage.utils.ServerConfig;

import server.StandInServer;

/**
 * The start: runs the stand-in server, lets Robolectric create MyApplication, launches the manifest's launcher
 * activity and follows each activity that it starts until MainActivity shows; prints its texts and writes
 * target/screenshots/start.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StandInServer server = StandInServer.start(ServerConfig.fullAppId);
		try {
			Application app = RuntimeEnvironment.getApplication();
			Screens.grantManifestPermissions();
			Activity activity = Screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
			List<String> visited = new ArrayList<String>();
			activity = Screens.followTo(activity, MainActivity.class, 60, visited);
			for (String name : visited) {
				System.out.println("started: " + name);
			}
			Screens.settle(3000);
			View root = activity.getWindow().getDecorView();
			System.out.println("screen: " + activity.getClass().getSimpleName());
			for (String text : Screens.visibleTexts(root)) {
				System.out.println("  " + text);
			}
			File file = new File("target/screenshots/start.png");
			file.getParentFile().mkdirs();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("screenshot: " + file.getPath());
		} finally {
			server.stop();
		}
	}
}
