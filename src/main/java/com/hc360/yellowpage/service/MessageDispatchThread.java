/*
 * Handles one parsed push message on its own thread, started once per message by the receiver's
 * dispatch step. Type "1" opens TipDailogActivity filled from the entity. Any other non-empty type
 * adds one to that type's counter in MyApplication.newsCounts and saves the whole list as JSON.
 * Both paths then ask the receiver to post a status-bar notification. The thread uses the
 * receiver's context and fills the receiver's shared preferences field if it is still null.
 */
package com.hc360.yellowpage.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.entity.ConnectMessageEntity;
import com.hc360.yellowpage.entity.NewsCountEneity;
import com.hc360.yellowpage.ui.TipDailogActivity;

/**
 * 消息分发
 */
class MessageDispatchThread extends Thread {

	final YTXUtilsReceiver receiver;
	final ConnectMessageEntity entity;

	MessageDispatchThread(YTXUtilsReceiver receiver, ConnectMessageEntity entity) {
		this.receiver = receiver;
		this.entity = entity;
	}

	@Override
	public void run() {
		try {
			// A null type throws here, and the outer catch logs it, so no notification is shown
			// for that message.
			if (entity.getType().equals("1")) {
				try {
					Intent tipIntent = new Intent(receiver.context, TipDailogActivity.class);
					// The context is the application context, not an Activity, so Android requires
					// NEW_TASK to start an activity from it.
					tipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					tipIntent.putExtra("ticker", entity.getTicker());
					tipIntent.putExtra("title", entity.getTitle());
					tipIntent.putExtra("text", entity.getText());
					tipIntent.putExtra("objectid", entity.getObjectid());
					tipIntent.putExtra("activity", entity.getActivity());
					receiver.context.startActivity(tipIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (!TextUtils.isEmpty(entity.getType()) && MyApplication.newsCounts != null) {
					boolean isHas = false;
					// The loop has no break, so every entry with a matching type is bumped. For
					// example, an entry {"7", 2} becomes 3 for a type "7" message, while an unseen
					// type "9" adds {"9", 1}.
					for (NewsCountEneity e : MyApplication.newsCounts) {
						if (e.getType().equals(entity.getType())) {
							e.setCount(e.getCount() + 1);
							isHas = true;
						}
					}
					if (!isHas) {
						NewsCountEneity eneity = new NewsCountEneity();
						eneity.setType(entity.getType());
						eneity.setCount(1);
						MyApplication.newsCounts.add(eneity);
					}
					Gson gson = new Gson();
					if (receiver.preferences == null)
						receiver.preferences = MyApplication.application.getSharedPreferences("first", Context.MODE_PRIVATE);
					// commit() writes synchronously, which is acceptable on this worker thread.
					receiver.preferences.edit()
							.putString("countlist", MyApplication.newsCounts == null ? "" : gson.toJson(MyApplication.newsCounts)).commit();
				}
			}
			// Notification errors are caught separately so they never undo the counter update
			// already saved.
			try {
				receiver.showNotification(entity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
