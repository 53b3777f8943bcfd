package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.os.Bundle;

import com.hc360.yellowpage.R;

public class PersonHomePageActivity extends Activity {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the layout only; no other setup is done here.
		setContentView(R.layout.activity_person_home_page);
	}

}
