package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/** Opens the detail screen for the tapped contact. */
class FragmentContactItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentContact fragment;

    FragmentContactItemClickListener(FragmentContact fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), ContactInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Contact", (Serializable) fragment.contacts.get(position));
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
