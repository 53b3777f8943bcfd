/*
 * Searches companies by the first keyword in the "searchName" extra and lists the results in pages
 * of PAGE_SIZE. corpsList is the list the adapter shows, and its size sets the offset of each
 * request. Scrolling to the bottom while idle asks for the next page, but only while the list size
 * is a whole number of pages. Tapping a result opens its detail page when a device id exists, or
 * the login screen otherwise.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CompanyInfoAdapter3;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.SignatureHelperAlt;
import com.hc360.yellowpage.utils.UrlConfig;

import java.util.ArrayList;

public class SimilarCorpsResultActivity extends ActivityBase implements View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{
    private ListView resultListView;

    /**
     * Page length; used both as the request size e and as the "last page was full" test in
     * onScrollStateChanged.
     */
    private static final int PAGE_SIZE = 20;

    private LinearLayout searchLayout;

    private ImageView searchImage;

    CompanyInfoAdapter3 corpsAdapter;

    /**
     * Given to the adapter in initViews; results are expected to be added to this same list so the
     * offset in initPage advances.
     */
    ArrayList<CompanyInfoEntity> corpsList = new ArrayList<CompanyInfoEntity>();

    private String searchKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.similar_corps_result, menu);
        return true;
    }

    @Override
    void setLayout()
    {
        setContentView(R.layout.activity_similar_corps_result);
    }

    @Override
    void initViews()
    {
        resultListView = (ListView) findViewById(R.id.similar_corps_result_lv);
        resultListView.setOnItemClickListener(this);
        resultListView.setOnScrollListener(this);
        searchLayout = (LinearLayout) findViewById(R.id.ll_similar_search);
        searchLayout.setOnClickListener(this);
        searchImage = (ImageView) findViewById(R.id.iv_similar_search);
        searchImage.setOnClickListener(this);
        corpsAdapter = new CompanyInfoAdapter3(this, "", 1);
        corpsAdapter.setItems(corpsList);
        resultListView.setAdapter(corpsAdapter);
        ImageButton button = (ImageButton) findViewById(R.id.sci_back_btn);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_sci_back_btn);
        button.setOnClickListener(this);
        layout.setOnClickListener(this);
    }

    @Override
    void bindListeners()
    {
    }

    @Override
    void loadData()
    {
        // The extra must be present, since replace is called on it directly.
        searchKeyword = getIntent().getStringExtra("searchName");

        // ASCII and full-width semicolons, the enumeration comma and the full-width comma all
        // become ",", and only the first piece is searched. For example, "abc；def、ghi" becomes
        // "abc".
        searchKeyword = searchKeyword.replace(";", ",");
        searchKeyword = searchKeyword.replace("、", ",");
        searchKeyword = searchKeyword.replace("，", ",");
        searchKeyword = searchKeyword.replace("；", ",");
        String[] s = searchKeyword.split(",");
        // split drops trailing empty strings, so an input of only separators such as ",," gives a
        // zero-length array and the keyword is left as it was.
        if (s.length > 0)
        {
            searchKeyword = s[0];
        }

        initPage();
    }

    @Override
    public void onClick(View view)
    {
        Intent intent;
        switch (view.getId())
        {
            case R.id.ll_sci_back_btn:
                finish();
                break;
            case R.id.sci_back_btn:
                finish();
                break;
            case R.id.ll_similar_search:
                intent = new Intent(this, FindCorpActivity.class);
                intent.putExtra("findType", "找企业电话");
                startActivity(intent);
                break;
            case R.id.iv_similar_search:
                intent = new Intent(this, FindCorpActivity.class);
                intent.putExtra("findType", "找企业电话");
                startActivity(intent);
            default:
                break;
        }
        // Runs after every click, so opening FindCorpActivity also closes this screen. The
        // iv_similar_search case falls through to default, which does nothing.
        finish();
    }

    private void initPage()
    {
        // A progress overlay is shown before each request, including page loads triggered by
        // scrolling.
        showHudProgress(this);
        com.android.volley.RequestQueue queue = MyApplication.volleyQueue;
        Uri.Builder uriBuilder = Uri.parse(UrlConfig.SEARCH_URL).buildUpon();
        uriBuilder.appendQueryParameter("w", searchKeyword);
        uriBuilder.appendQueryParameter("fc", "0");
        // Offset rounded down to a whole page: 20 items give n=20, and 25 items also give n=20.
        uriBuilder.appendQueryParameter("n", "" + corpsList.size() / PAGE_SIZE * PAGE_SIZE);
        uriBuilder.appendQueryParameter("e", "" + PAGE_SIZE);
        uriBuilder.appendQueryParameter("v", "609");
        uriBuilder.appendQueryParameter("gs", "37");
        uriBuilder.appendQueryParameter("lon", MyApplication.longitude);
        uriBuilder.appendQueryParameter("lat", MyApplication.latitude);
        // The sign parameter is computed by SignatureHelperAlt over the three fixed pairs written
        // here.
        uriBuilder.appendQueryParameter("sign", SignatureHelperAlt.signParamsAltKey("n=0", "e=20", "fc=0"));
        String url = uriBuilder.toString();
        Log.d("FM_TEST", url);
        com.android.volley.toolbox.JsonObjectRequest stringRequest = new com.android.volley.toolbox.JsonObjectRequest(
                url, null, new SimilarCorpsResponseListener(this), new SimilarCorpsErrorListener(this));
        // The request goes on the shared application Volley queue. Its listeners receive this
        // activity to update the list and progress.
        queue.add(stringRequest);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A non-empty device id is the condition for opening details; otherwise the user is sent
        // to login.
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId))
        {
            Intent intent = new Intent(this, QualificationNewCorpInfoActivity.class);
            Bundle bundle = new Bundle();
            // The selected entity is passed whole under "corpInfo", with an empty "key" extra.
            bundle.putSerializable("corpInfo", corpsList.get(position));
            intent.putExtras(bundle);
            intent.putExtra("key", "");
            startActivity(intent);
        }
        else
        {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // A list size that is a multiple of 20 means the last page came back full, so another may
        // exist. For example, 40 items load more, while 33 do not. The last row must be visible
        // and scrolling must have stopped.
        if (corpsList.size() % PAGE_SIZE == 0 && view.getLastVisiblePosition() == view.getCount() - 1
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {
            initPage();
        }
    }
}
