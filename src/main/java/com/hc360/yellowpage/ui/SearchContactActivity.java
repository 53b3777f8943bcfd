/*
 * Filters the contact list held by MyApplication as the user types, matching name, first pinyin of
 * the name, phone number, full pinyin or pinyin initials. The text watcher passes the query to
 * filterContacts, which builds the matching list, sorts it with ContactsSortComparator, gives it
 * to the adapter and records it in shownContacts. An empty query shows every contact.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.ListView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ContactsAdapter;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.PinyinUtil;
import com.hc360.yellowpage.utils.ContactsSortComparator;
import com.hc360.yellowpage.view.ClearEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchContactActivity extends Activity {

    private ClearEditText filterEdit;
    private ListView resultList;
    private ArrayList<ContactsEntity> allContacts;
    private ContactsAdapter contactAdapter;
    private ImageButton closeButton;

    /**
     * The list last given to the adapter; it starts as allContacts itself and is replaced by each
     * filterContacts call.
     */
    ArrayList<ContactsEntity> shownContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contact);
        MyApplication app = (MyApplication)getApplication();
        resultList = (ListView)findViewById(R.id.search_contact_result_lv);
        // Shares the application's static contacts list rather than a copy.
        allContacts = MyApplication.contacts;
        shownContacts = allContacts;
        contactAdapter = new ContactsAdapter(this, allContacts);
        resultList.setAdapter(contactAdapter);
        filterEdit = (ClearEditText)findViewById(R.id.contact_filter_clear_edit);
        filterEdit.addTextChangedListener(new SearchContactTextWatcher(this));
        closeButton = (ImageButton) findViewById(R.id.contact_search_close_btn);
        closeButton.setOnClickListener(new SearchContactBackClickListener(this));
        resultList.setOnItemClickListener(new SearchContactItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_contact, menu);
        return true;
    }

    final void filterContacts(String search) {
        ContactsSortComparator contactsSortComparator = new ContactsSortComparator();
        List<ContactsEntity>filterDateList = new ArrayList<ContactsEntity>();
        if(TextUtils.isEmpty(search)){
            // For an empty query the list sorted and shown is allContacts itself, so the sort
            // below reorders that shared list in place.
            filterDateList = allContacts;
        }else {
            //符合条件的联系人添加到filterDateList
            filterDateList.clear();
            for(ContactsEntity contact : allContacts){
                String name = contact.getDisplayName();
                // The name test is case-sensitive: the first pinyin for the name must start with
                // the query exactly as typed, while the later pinyin tests lowercase the query.
                if(name.indexOf(search.toString()) != -1 || PinyinUtil.toPinyinList(Arrays.asList(name)).get(0).startsWith(search.toString())){
                    //是否是符合条件的值
                    filterDateList.add(contact);
                    continue;
                }
                // Dashes and spaces are removed before matching, so "138-0000 1234" becomes
                // "13800001234" and a query of "0001" matches it.
                String phoneNum = contact.getPhoneNum().replace("-", "").replace(" ", "");
                //是否是电话号码过滤出来的值
                if(phoneNum.indexOf(search.toString()) != -1){
                    // Each contact is added at most once; later checks are skipped after a match.
                    filterDateList.add(contact);
                    continue;
                }
                //是否是拼音过滤出来的值
                String pinyin = contact.getPinyin();
                if(pinyin.indexOf(search.toString().toLowerCase()) != -1){
                    filterDateList.add(contact);
                }else{
                    // Initials are tried only when the full pinyin misses; a query "zs" matches a
                    // contact whose initials contain "zs".
                    String pinyinInitial = contact.getPinyinInitial();
                    if(pinyinInitial.indexOf(search.toString().toLowerCase()) != -1){
                        filterDateList.add(contact);
                    }
                }
            }
        }
        Collections.sort(filterDateList, contactsSortComparator);
        contactAdapter.setContacts(filterDateList);
        // The cast holds because both branches produce an ArrayList: a new one, or allContacts.
        this.shownContacts = (ArrayList<ContactsEntity>) filterDateList;
    }
}
