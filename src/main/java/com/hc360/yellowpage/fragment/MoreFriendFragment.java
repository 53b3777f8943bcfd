/*
 * A fragment offering three text entries, each opening AllSecondAty with a tag extra of 同事, 公司 or
 * 职位 that selects the list shown there. onCreateView inflates the layout and registers this
 * fragment as click listener on the three views. onClick maps the clicked view's id to its tag.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.ui.AllSecondAty;

/**
 * 更多页面：同事、职位、公司的入口，点击后打开对应的完整列表
 */
public class MoreFriendFragment extends Fragment implements View.OnClickListener {



    private TextView moreFriendView;
    private TextView moreJobView;
    private TextView moreCompanyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_layout, container, false);
        initViews(view);
        return view;
    }

    /**
     * Each id must exist in fragment_friend_layout, since setOnClickListener is called on the
     * lookup result with no null check.
     */
    private void initViews(View view) {
        moreFriendView = (TextView) view.findViewById(R.id.more_all_friend);
        moreFriendView.setOnClickListener(this);
        moreJobView = (TextView) view.findViewById(R.id.more_all_job);
        moreJobView.setOnClickListener(this);
        moreCompanyView = (TextView) view.findViewById(R.id.more_all_company) ;
        moreCompanyView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The intent is built before the switch; an id that matched no case would still start
        // AllSecondAty, just without a tag extra.
        Intent intent=new Intent(getActivity(), AllSecondAty.class);
        switch (v.getId()) {
            case R.id.more_all_friend:
                intent.putExtra("tag","同事");
                break;
            case R.id.more_all_company:
                intent.putExtra("tag","公司");
                break;
            case R.id.more_all_job:
                intent.putExtra("tag","职位");
                break;
        }
        // Each of the three views wired in initViews matches one case, so a click from them always
        // carries a tag.
        startActivity(intent);
    }


}
