/*
 * Runs the note editor for a customer. setLayout reads the insert and update flags, note id,
 * customer name and owner id from the intent. initViews fills in any passed content, shows a live
 * "n/500" count and attaches a watcher class, and bindListeners attaches separate close and save
 * listener classes. A save can run on a background RemarkSyncRunnable. uploadRemark wraps one
 * remark in a list, serializes it to JSON, URL-encodes and RC4-encrypts it, and posts it.
 */
package com.hc360.yellowpage.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerNoteActiivty extends ActivityBase {
	private LinearLayout backLayout;
	EditText contentEdit;
	private TextView countView, okView;
	boolean isInsert, isUpdate;
	String noteId, customerName, ownerId;
	ActionDao actionDao;
	List<CustomerManage> customers = new ArrayList<CustomerManage>();
	int selectedIndex = 0;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_menote_layout);

		isInsert = getIntent().getBooleanExtra("insert", false);
		isUpdate = getIntent().getBooleanExtra("updata", false);
		noteId = getIntent().getStringExtra("id");
		customerName = getIntent().getStringExtra("name");
		ownerId = getIntent().getStringExtra("myid");
		actionDao = new ActionDao(CustomerNoteActiivty.this);
	}

	@Override
	void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.ll_setingback_btn);
		contentEdit = (EditText) findViewById(R.id.user_info_content_edit);
		countView = (TextView) findViewById(R.id.user_info_content_count);
		okView = (TextView) findViewById(R.id.tv_ok);
		if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
			contentEdit.setText(getIntent().getStringExtra("content"));
		}
		// initPage reads contentEdit, so it must follow the findViewById calls and the prefill so
		// the first count includes the passed content.
		initPage();
		contentEdit.addTextChangedListener(textWatcher);
	}

	@Override
	void bindListeners() {
		backLayout.setOnClickListener(new CustomerNoteCloseListener(
				CustomerNoteActiivty.this));
		okView.setOnClickListener(new CustomerNoteSaveListener(
				CustomerNoteActiivty.this));
	}

	@Override
	void loadData() {

	}

	/**
	 * Returns at once and hands this activity and the remark to RemarkSyncRunnable on a new
	 * thread.
	 */
	final void saveRemarkAsync(final PersonTagRemark updatePerson,
			final String tag) {
		new Thread(new RemarkSyncRunnable(CustomerNoteActiivty.this,
				updatePerson)).start();
	}

	final void uploadRemark(final PersonTagRemark updatePerson,
			final String tag) {
		try {
			String url = ServerConfig.insertTagRemarkUrl;
			Uri.Builder builder = Uri.parse(url)
					.buildUpon();
			Gson gson = new Gson();
			List<PersonTagRemark> persons = new ArrayList<PersonTagRemark>();
			persons.add(updatePerson);
			// The token class supplies the generic list type, so Gson serializes the elements as
			// PersonTagRemark.
			Type typeOfSrc = new CustomerNoteRemarkTypeToken(
					CustomerNoteActiivty.this).getType();
			String conactjson = gson.toJson(persons, typeOfSrc);
			// Encoding happens before encryption, so the encrypted payload is percent-encoded
			// UTF-8 JSON.
			String updatedata = URLEncoder.encode(conactjson, "UTF-8");

			Map<String, String> params = new HashMap<String, String>();
			params.put("ptRemark", RC4Utils.encrypt(updatedata));
			params.put("tag", tag);
			CustomerNoteSyncSuccessListener cmResponseListener = new CustomerNoteSyncSuccessListener(
					CustomerNoteActiivty.this);
			CustomerNoteSyncErrorListener cmErrorListener = new CustomerNoteSyncErrorListener(
					CustomerNoteActiivty.this);
			RequestHelper.postWithParams(url, params, "customerupdata",
					cmResponseListener, cmErrorListener);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Built when the field initializes, with this activity, and attached in initViews.
	 */
	TextWatcher textWatcher = new CustomerNoteTextWatcher(
			CustomerNoteActiivty.this);

	final void initPage() {
		// For "ab中" the count is 0.5 + 0.5 + 1 = 2, shown as "2/500".
		countView.setText((currentLength()) + "/500");
	}

	private long currentLength() {
		CharSequence text = contentEdit.getText().toString();
		return countChars(text);
	}

	// ASCII characters count as half, all others as one
	final long countChars(CharSequence text) {
		double res = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only codes 1 to 126 count half; NUL, DEL and every code above 126 count as one.
			if (c > 0 && c < 127) {
				res += 0.5;
			} else {
				res++;
			}
		}
		// Rounds half up, so "a" gives 1, "abc" gives 2 and "ab" gives 1.
		return Math.round(res);
	}
}
