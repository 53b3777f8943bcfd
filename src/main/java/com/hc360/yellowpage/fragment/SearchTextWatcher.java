/*
 * Drives the dialer screen from the text in funcBarInput. On each change it switches between the
 * call-log view and the filtered contact list, and at certain input lengths it starts a number
 * lookup on the fragment. searchType records the last length acted on and gates the lookups, so a
 * length reached by typing triggers one refresh. MessageHandler also checks searchType before
 * showing a company name.
 */
package com.hc360.yellowpage.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ContactsAdapter2;
import com.hc360.yellowpage.entity.ContactsEntity;

import java.util.ArrayList;

class SearchTextWatcher implements TextWatcher {
	final CallFragment fragment;

	SearchTextWatcher(CallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		this.fragment.contactListView.getVisibility();
		this.fragment.callLogListView.getVisibility();
		// An empty input restores the call-log layout and hides and clears the description.
		if (TextUtils.isEmpty(this.fragment.funcBarInput.getText())) {
			// This 0 does not last: length 0 falls through to the final else, which sets
			// searchType to -1.
			this.fragment.searchType = 0;
			this.fragment.bottomCallTabLayout.setVisibility(View.GONE);
			this.fragment.funcBarDefaultLayout.setVisibility(View.VISIBLE);
			this.fragment.bottomDefaultTabLayout.setVisibility(View.VISIBLE);
			this.fragment.contactListView.setVisibility(View.GONE);
			this.fragment.callLogListView.setVisibility(View.VISIBLE);
			this.fragment.talkModeLayout.setVisibility(View.VISIBLE);
			this.fragment.callLogDownLayout.setVisibility(View.VISIBLE);
			this.fragment.addContactIcon.setImageResource(R.drawable.personalcenter);
			this.fragment.phoneNumDescription.setVisibility(View.INVISIBLE);
			this.fragment.phoneNumDescription.setText("");
			this.fragment.searchYellowPageLayout
					.setVisibility(View.VISIBLE);
		} else {
			this.fragment.searchYellowPageLayout
					.setVisibility(View.GONE);
			this.fragment.bottomCallTabLayout.setVisibility(View.VISIBLE);
			this.fragment.funcBarDefaultLayout.setVisibility(View.GONE);
			this.fragment.bottomDefaultTabLayout.setVisibility(View.GONE);
			this.fragment.contactListView.setVisibility(View.VISIBLE);
			this.fragment.callLogListView.setVisibility(View.GONE);
			this.fragment.talkModeLayout.setVisibility(View.GONE);
			this.fragment.callLogDownLayout.setVisibility(View.GONE);
			this.fragment.addContactIcon.setImageResource(R.drawable.ioc_add_contact_normal);
			ArrayList<ContactsEntity> contacts = this.fragment.app.contacts;
			// The adapter is built lazily, and only once the app's contact list is non-null. Later
			// changes reuse it and filter by the current text.
			if (this.fragment.contactAdapter == null) {
				if (contacts != null) {
					this.fragment.contactAdapter = new ContactsAdapter2(this.fragment.getActivity());
					this.fragment.contactAdapter.setContacts(contacts);
					this.fragment.contactListView.setAdapter(this.fragment.contactAdapter);
				}
			} else {
				this.fragment.contactAdapter.setContacts(contacts);
				this.fragment.contactAdapter.getFilter().filter(
						this.fragment.funcBarInput.getText().toString());
			}
		}
		// Refresh the number description once the input reaches certain lengths
		if (this.fragment.funcBarInput.getText().length() == 3) {
			
			// The searchType check stops a lookup from repeating. After typing on to length 4,
			// deleting back to 3 finds 4 not below 3 and skips the refresh. Passing through length
			// 6 first sets -1, so a later 5 refreshes again.
			if(this.fragment.searchType<3){
				this.fragment.searchType = 3;
				this.fragment.phoneNumDescription.setVisibility(View.VISIBLE);
				this.fragment.refreshPhoneDescription();
			}
		} else if (this.fragment.funcBarInput.getText().length() == 4) {
			// Length 4 has no guard, so every change that leaves four characters queries company
			// info again.
			this.fragment.searchType = 4;
			this.fragment.phoneNumDescription.setVisibility(View.VISIBLE);
			this.fragment.queryCorpInfo(this.fragment.getActivity(),
					this.fragment.funcBarInput.getText().toString().trim());
		} else if (this.fragment.funcBarInput.getText().length() == 5) {
			if(this.fragment.searchType<5){
				this.fragment.searchType = 5;
				this.fragment.phoneNumDescription.setVisibility(View.VISIBLE);
				this.fragment.refreshPhoneDescription();
			}
		} else if (this.fragment.funcBarInput.getText().length() == 7) {
			if(this.fragment.searchType<7){
				this.fragment.searchType = 7;
				this.fragment.phoneNumDescription.setVisibility(View.VISIBLE);
				this.fragment.queryCorpInfo(this.fragment.getActivity(),
						this.fragment.funcBarInput.getText().toString().trim());
			}
		} else if (this.fragment.funcBarInput.getText().length() == 10) {
			
			if(this.fragment.searchType<10){
				 
				this.fragment.searchType = 10;
				this.fragment.phoneNumDescription.setVisibility(View.VISIBLE);
				this.fragment.refreshPhoneDescription();
			}
			
		} else if (this.fragment.funcBarInput.getText().length() == 11) {
			if(this.fragment.searchType<11){
				this.fragment.searchType = 11;
				this.fragment.phoneNumDescription.setVisibility(View.VISIBLE);
				this.fragment.refreshPhoneDescription();
			}
		} else if (this.fragment.funcBarInput.getText().length() == 12) {
			if(this.fragment.searchType<12){
				this.fragment.searchType = 12;
				this.fragment.phoneNumDescription.setVisibility(View.VISIBLE);
				this.fragment.refreshPhoneDescription();
			}
		} else if (this.fragment.funcBarInput.getText().length() > 12) {
			this.fragment.searchType = this.fragment.funcBarInput.getText()
					.length();
			this.fragment.phoneNumDescription.setVisibility(View.INVISIBLE);
			this.fragment.phoneNumDescription.setText("");
		}else{
			// Lengths 0, 1, 2, 6, 8 and 9 reset searchType to -1, which re-arms every guarded
			// length.
			this.fragment.searchType=-1;
		}
	}
}
