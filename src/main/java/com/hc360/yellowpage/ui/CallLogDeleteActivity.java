/*
 * Lets the user tick entries of the shared call-log list in MyApplication.callLogs and delete
 * them. loadData hands that same list to CallLogAdapter2. The flags that onClick writes to each
 * entry's checktype are therefore what the rows show after notifyDataSetChanged. Deleting removes
 * each ticked entry both through ContactUtils, by phone number, and from the shared in-memory
 * list, then closes the screen.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CallLogAdapter2;
import com.hc360.yellowpage.utils.ContactUtils;

public class CallLogDeleteActivity extends ActivityBase implements View.OnClickListener {

    private ListView listView;
    private CallLogAdapter2 adapter;
    private ImageView backButton;
    /**
     * Values written to each call-log entry's checktype; the delete pass acts only on entries
     * equal to SELECTED.
     */
    public static final int UNSELECTED = 0;
    public static final int SELECTED = 1;
    private TextView selectAllView;
    private Button okButton;
    private Button cancelButton;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_calllog_delete);
    }

    @Override
    void initViews() {
        listView = (ListView) findViewById(R.id.lv_delectcalllog_list);
        selectAllView = (TextView) findViewById(R.id.tv_deletecalllog_selectall);
        okButton = (Button) findViewById(R.id.btn_delete_ok);
        cancelButton = (Button) findViewById(R.id.btn_delete_cancel);
        backButton = (ImageView) findViewById(R.id.ib_funcbar_deletecalllog_back);
    }

    @Override
    void bindListeners() {

        selectAllView.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    void loadData() {
        adapter = new CallLogAdapter2(this);
        // The adapter is given the shared list object itself, so flag changes and removals made in
        // onClick act on what it shows.
        adapter.setItems(MyApplication.callLogs);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int size = 0;
        int i = 0;
        switch (view.getId()) {
            case R.id.ib_funcbar_deletecalllog_back:
                finish();
                break;
            case R.id.tv_deletecalllog_selectall:
                // The label text picks the direction. Only an exact match with this literal marks
                // every entry selected; any other text clears every mark. The label is then
                // switched so the next tap goes the other way.
                if (selectAllView.getText().toString().equals("全选")) {
                    selectAllView.setText("全部取消");
                    for (int j = 0; j < MyApplication.callLogs.size(); j++) {
                        MyApplication.callLogs.get(j).checktype = SELECTED;
                    }
                } else {
                    selectAllView.setText("全选");
                    for (int j = 0; j < MyApplication.callLogs.size(); j++) {
                        MyApplication.callLogs.get(j).checktype = UNSELECTED;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete_ok:
                // Size before deleting, compared afterwards to tell whether anything was removed.
                size = MyApplication.callLogs.size();
                for (i = 0; i < MyApplication.callLogs.size(); i++) {
                    if (MyApplication.callLogs.get(i).checktype == SELECTED) {
                        ContactUtils.deleteCallLogsByNumber(MyApplication.callLogs
                                .get(i).getNumber());
                        // Removal shifts later entries down one place, so i is stepped back to
                        // check the same index again. Example: [A ticked, B ticked, C] removes A
                        // at 0, then B, which is now at 0, and keeps C.
                        MyApplication.callLogs.remove(i);
                        // the next entry has moved into this index
                        i--;
                    }
                }
                // The toast shows only if at least one entry went; the screen closes either way.
                if (MyApplication.callLogs.size() < size) {
                    Toast.makeText(getBaseContext(), "删除成功！", Toast.LENGTH_LONG)
                            .show();
                }
                finish();
                break;
            case R.id.btn_delete_cancel:
                finish();
                break;
            default:
                break;
        }
    }

}
