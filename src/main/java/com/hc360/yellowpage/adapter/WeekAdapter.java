/*
 * Supplies up to seven day cells for a grid. Each cell shows part of its label, and selected days
 * are marked with a visible circle and white text. The selection comes from a comma-separated
 * string of 1-based positions passed to the constructor.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;

import java.util.ArrayList;

public class WeekAdapter extends BaseAdapter {
    private ArrayList<String> weekLabels = new ArrayList<>();
    private Context context;
    private String selectedDays;

    public WeekAdapter(ArrayList<String> weekDays, String selectedDays, Activity activity) {
        this.weekLabels = weekDays;
        this.context = activity;
        this.selectedDays = selectedDays;
    }

    @Override
    public int getCount() {
        // Caps the grid at seven cells even when more labels are given.
        return weekLabels.size() <= 7 ? weekLabels.size() : 7;
    }

    @Override
    public Object getItem(int i) {
        return weekLabels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        WeekViewHolder weekViewHolder = null;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_week, null);
            weekViewHolder = new WeekViewHolder();
            weekViewHolder.title = (TextView) contentView.findViewById(R.id.title);
            weekViewHolder.circle = (ImageView) contentView.findViewById(R.id.cicle_img);
            contentView.setTag(weekViewHolder);
        } else {
            weekViewHolder = (WeekViewHolder) contentView.getTag();
        }
        // The selection string is split again on every getView call, and position i is selected
        // only when the list holds i + 1 exactly. So "1,3" marks positions 0 and 2, while "1, 3"
        // marks only 0, because " 3" does not match.
        ArrayList<String> selectedItems = new ArrayList<>();
        if (!TextUtils.isEmpty(selectedDays)) {
            String[] dayIndexes = selectedDays.split(",");
            for (int j = 0; j < dayIndexes.length; j++) {
                selectedItems.add(dayIndexes[j]);
            }
        }
        if (selectedItems.contains(String.valueOf(i + 1))) {
            weekViewHolder.circle.setVisibility(View.VISIBLE);
            weekViewHolder.title.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // INVISIBLE rather than GONE keeps the circle's space, so the cell's layout is the
            // same whether or not the day is selected.
            weekViewHolder.circle.setVisibility(View.INVISIBLE);
            weekViewHolder.title.setTextColor(Color.parseColor("#999999"));
        }
        // Shows the segment after the first "月" up to any next one, so "a月b" shows "b"; a label
        // with no "月" throws ArrayIndexOutOfBoundsException.
        weekViewHolder.title.setText(weekLabels.get(i).split("月")[1]);
        return contentView;
    }

    private class WeekViewHolder {
        private TextView title;
        public TextView subtitle;
        public ImageView circle;
    }

}
