package com.hc360.yellowpage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: runs the main looper while the stand-in server answers, follows started activities, reads screens. */
public final class Screens {
	private Screens() {
	}

	/** Lets handlers, timers and Volley replies from the server run for the given time, on the looper and in real time. */
	public static void settle(long millis) {
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Grants what the manifest asks for, as an install of an app that targets API 22 does. */
	public static void grantManifestPermissions() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(),
				android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
		shadowOf(app).grantPermissions(requested);
	}

	/** What a person does on the first-launch screens: starts, then picks the first label and goes on. */
	public static void actAsUser(Activity activity) {
		if (activity instanceof com.hc360.yellowpage.ui.WelcomeActivity) {
			activity.findViewById(R.id.aty_welcome_btnstart).performClick();
		} else if (activity instanceof com.hc360.yellowpage.ui.PerfectModelActivity) {
			ViewGroup labels = (ViewGroup) activity.findViewById(R.id.model_flowlayout);
			if (labels.getChildCount() > 0 && !labels.getChildAt(0).isSelected()) {
				labels.getChildAt(0).performClick();
			}
			activity.findViewById(R.id.to_next_activity).performClick();
		}
	}

	/** Leaves the user's prefs as LoginActivity writes them, then starts the application as a new process would. */
	public static void logIn(String phone, String uid, String nickname) {
		android.app.Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("User", android.content.Context.MODE_PRIVATE).edit().putString("phoneNumber", phone)
				.putString("password", "s").putString("clientId", "c").putString("clientPWD", "p")
				.putString("uid", uid).putString("nickname", nickname).putString("cropname", "").putString("headerimg", "")
				.commit();
		app.onCreate();
		settle(300);
	}

	/** Waits until the captcha dialog shows its image and gives the code drawn on it (the server's latest captcha). */
	public static String captchaCode(android.app.Dialog captcha, server.StandInServer server) {
		android.widget.ImageView image = (android.widget.ImageView) captcha.findViewById(R.id.iv_yzm);
		android.graphics.drawable.Drawable placeholder = image.getDrawable();
		for (int i = 0; i < 50 && image.getDrawable() == placeholder; i++) {
			settle(100);
		}
		List<java.util.Map<String, Object>> all = server.store().t("captchas");
		return String.valueOf(all.get(all.size() - 1).get("code"));
	}

	/** Logs in on the main login screen as a user does: phone, the captcha's code, then the SMS code that the server sent. */
	public static void logInBySmsCode(Activity login, String phone, server.StandInServer server) {
		((android.widget.EditText) login.findViewById(R.id.phone_number_edit_text)).setText(phone);
		login.findViewById(R.id.btn_getVerifyCode).performClick();
		android.app.Dialog captcha = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((android.widget.EditText) captcha.findViewById(R.id.ctv_yzm)).setText(captchaCode(captcha, server));
		captcha.findViewById(R.id.dialog_custombutton_ok).performClick();
		settle(1500);
		((android.widget.EditText) login.findViewById(R.id.password_edit_text)).setText(server.codeFor(phone));
		login.findViewById(R.id.btn_login).performClick();
		settle(3000);
	}

	/** The next activity that the app started, or null. */
	public static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Creates, starts and resumes the activity that an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static Activity launch(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Follows the activities that the app starts, acting as the user on the first-launch screens, until an
	 * activity of the target class shows or about the given number of seconds has passed; records each class.
	 */
	public static Activity followTo(Activity activity, Class<?> target, int seconds, List<String> visited)
			throws ClassNotFoundException {
		for (int step = 0; step < seconds && !target.isInstance(activity); step++) {
			settle(1000);
			Intent next = nextStarted();
			if (next != null && next.getComponent() != null) {
				visited.add(next.getComponent().getClassName());
				activity = launch(next);
			} else {
				actAsUser(activity);
			}
		}
		return activity;
	}

	/** Scrolls a list to its end and lets the load-more that its idle scroll starts be answered. */
	public static void scrollToTheEnd(android.support.v7.widget.RecyclerView rows) {
		rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
		settle(100);
		rows.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
		settle(1500);
	}

	/** The texts that the screen shows. */
	public static List<String> visibleTexts(View root) {
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
