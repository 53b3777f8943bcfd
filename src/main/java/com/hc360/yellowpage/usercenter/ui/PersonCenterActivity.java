/*
 * Defers entirely to UserCenterBaseActivity.onCreate and sets no layout of its own.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.os.Bundle;

/**
 * 个人中心Activity
 */
public class PersonCenterActivity extends UserCenterBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
