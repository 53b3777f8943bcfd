/*
 * Opens CustomerManDetail for a tapped row, passing that followUpEntities entry's id, name and
 * cmid with isdelet false, and starts it for a result so the reply reaches the fragment's
 * onActivityResult with request code 200. The position is used as a direct list index, so the rows
 * must line up with followUpEntities.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.ui.CustomerManDetail;

class CustomerItemClickListener
  implements AdapterView.OnItemClickListener
{

	final CustomerFollowUpFragment2 fragment;

	CustomerItemClickListener(CustomerFollowUpFragment2 customerfollowupfragment)
	{
		fragment = customerfollowupfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		Intent intent = new Intent(fragment.getActivity(), CustomerManDetail.class);
		intent.putExtra("id", fragment.followUpEntities.get(i).getCropid());
		intent.putExtra("title", fragment.followUpEntities.get(i).getCropName());
		intent.putExtra("isdelet", false);
		intent.putExtra("cmid", fragment.followUpEntities.get(i).getCmid());
		fragment.startActivityForResult(intent, 200);
		
	}

}
