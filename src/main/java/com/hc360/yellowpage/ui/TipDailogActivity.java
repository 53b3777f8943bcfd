/*
 * Shows a notification message as a centred, full-width dialog window. An outside touch closes it,
 * and so does the cancel button. showData reads the intent extras and shows the "text" extra; it
 * keeps the "activity" class name and the "objectid" int for the manage button. onNewIntent
 * replaces the intent before calling showData again, so a reused instance shows the latest
 * message. The manage button opens the named activity with the object id and then closes this one
 * with a fade-out.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hc360.yellowpage.R;

public class TipDailogActivity extends Activity implements View.OnClickListener
{

	private TextView messageView, manageButton, cancelButton;

	private String targetClass;

	/**
	 * Defaults to -1 when the intent has no "objectid" int extra.
	 */
	private int objectId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tipdialog_layout);

		getWindow().setGravity(Gravity.CENTER);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		// Touching outside the window calls finish, so the fade-out in finish applies here too.
		setFinishOnTouchOutside(true);

		initViews();

		showData();

	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Without setIntent, getIntent in showData and onClick would keep returning the first
		// intent.
		setIntent(intent);
		showData();
	}

	void initViews()
	{
		messageView = (TextView) findViewById(R.id.show_text_tv);
		manageButton = (TextView) findViewById(R.id.tip_manage_tv);
		cancelButton = (TextView) findViewById(R.id.tip_cancle_tv);

		manageButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	void showData()
	{

		try
		{
			Intent intent = getIntent();
			String ticker = intent.getStringExtra("ticker");
			String title = intent.getStringExtra("title");
			String text = intent.getStringExtra("text");
			targetClass = intent.getStringExtra("activity");

			objectId = intent.getIntExtra("objectid", -1);

			messageView.setText(text);

		}
		catch (Exception ex)
		{
			ex.printStackTrace();

		}
	}

	@Override
	public void finish()
	{
		super.finish();
		// No enter animation (0) and a fade_out exit, applied to every way this screen closes.
		overridePendingTransition(0, R.anim.fade_out);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.tip_manage_tv:

			try
			{
				// targetClass must be a fully qualified class name; if it can't be found, the
				// stack trace is printed and the dialog stays open.
				Intent intent = new Intent(this, Class.forName(targetClass));

				int id = intent.getIntExtra("objectid", objectId);

				intent.putExtra("objectid", objectId);
				// Passes the stored int as "objectid" and, as "id", the "objectid" extra read
				// again as a String.
				intent.putExtra("id", getIntent().getStringExtra("objectid"));

				startActivity(intent);

				finish();
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			}

			break;

		case R.id.tip_cancle_tv:
			finish();
			break;

		default:
			break;
		}

	}

}
