/*
 * Feeds CallLogEntity records into a ListView, one CallLogView per row. setCallLogs must be called
 * before the list asks for its count, because getCount reads the list directly. getView reuses a
 * row through the holder kept in its tag, then gives the row its entry and rebinds the dial and
 * contact-info clicks on every call.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.view.CallLogView;

import java.util.List;

public class CallLogAdapter extends BaseAdapter {

	private Context context;
	private List<CallLogEntity> callLogs;
	private LayoutInflater inflater;
	
	public CallLogAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public void setCallLogs(List<CallLogEntity> callLogs) {
		this.callLogs = callLogs;
	}

	@Override
	public int getCount() {
		return callLogs.size();
	}

	@Override
	public Object getItem(int position) {
		return callLogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is stored as the tag of the CallLogView itself, so a recycled convertView's
		// tag returns the holder that wraps that same view.
		CallLogViewHolder callLogVH;
        if (convertView == null) {
        	callLogVH = new CallLogViewHolder();
        	callLogVH.callLogView = new CallLogView(context, position);
           callLogVH.callLogView.setTag(callLogVH);
        } else {
        	callLogVH = (CallLogViewHolder)convertView.getTag();
        }
        // The entry and click handlers are set again on every call, for new and recycled rows
        // alike, so a reused row shows the entry at the current position.
        callLogVH.callLogView.setContact(callLogs.get(position));
        callLogVH.callLogView.bindView();
        callLogVH.callLogView.bindDialClick();
        callLogVH.callLogView.bindContactInfoClick();
        convertView = callLogVH.callLogView;
        
        return convertView;
	}

	class CallLogViewHolder {
		CallLogView callLogView;
	}
	
}
