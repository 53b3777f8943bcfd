package com.hc360.yellowpage.utils.cityandtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.entity.ChoiceCityEnity;
import com.hc360.yellowpage.entity.SearchTypeSubItemEntity;
import com.hc360.yellowpage.view.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city picker as the company search opens it: the asset cities, the letter bar (a custom view) and the pick. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

	@Test
	public void theLetterBarMovesTheAssetCitiesToTheLetterAndAPickedCityGoesBackToTheCaller() throws Exception {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivitySearchTypeCityMain.class)
				.putExtra("isComeYP", false);
		Activity picker = Screens.launch(start);
		TextView cityTab = (TextView) picker.findViewById(R.id.btn_town);
		assertEquals("城市", cityTab.getText().toString());
		cityTab.performClick();
		Screens.settle(500);
		assertEquals(1, ((ViewPager) picker.findViewById(R.id.pager)).getCurrentItem());
		assertEquals("the tapped tab is the one marked", Color.parseColor("#333333"), cityTab.getCurrentTextColor());

		View cityPage = ((ViewPager) picker.findViewById(R.id.pager)).getChildAt(1);
		ListView list = (ListView) ((ViewGroup) cityPage.findViewById(R.id.country_lvcountry)).getChildAt(0);
		assertEquals("the nine asset cities after the location row", 10, list.getAdapter().getCount());

		SideBar bar = (SideBar) cityPage.findViewById(R.id.sidrbar);
		float y = (6 + 0.5f) * bar.getHeight() / 27;  // "G"
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
		Screens.settle(100);
		ChoiceCityEnity.citylistEnity first = (ChoiceCityEnity.citylistEnity) list.getAdapter().getItem(list.getFirstVisiblePosition());
		assertEquals("广州", first.getName());

		shadowOf(list).performItemClick(list.getFirstVisiblePosition());
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		SearchTypeSubItemEntity picked = (SearchTypeSubItemEntity) shadowOf(picker).getResultIntent().getSerializableExtra("resultName");
		assertEquals("广州", picked.name);
		assertEquals("广东", picked.value);
		assertEquals("1", picked.position);
	}
}
