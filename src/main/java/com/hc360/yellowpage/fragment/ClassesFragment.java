package com.hc360.yellowpage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hc360.yellowpage.R;

// 统计页签: 列表
public class ClassesFragment extends Fragment {
    private StringListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_classes, container, false);
        adapter = new StringListAdapter(this, getActivity(), R.layout.item_count_classes);
        ((ListView) view.findViewById(R.id.count_classes_list)).setAdapter(adapter);
        return view;
    }
}
