/*
 * Shows industry names as a single-choice list in which only the row at selectedPosition shows a
 * check image. Choosing another row goes through setSelectedPosition, which stores the index and
 * redraws the visible rows. The old check then disappears and the new one appears.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;

import java.util.List;

public class IndustryAdapter extends BaseAdapter {


    private Context context;
    private List<String> items;
    private int selectedPosition;

    public IndustryAdapter(Context context, List<String> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read names from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_perfect_industry, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.industry_text);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.select_iteam_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A selectedPosition outside 0 to size-1, such as -1, leaves every row unchecked.
        if (selectedPosition == position) {
            holder.checkImage.setVisibility(View.VISIBLE);
        } else {
            // GONE must be set explicitly so a recycled row that was checked before loses its
            // check.
            holder.checkImage.setVisibility(View.GONE);
        }
        holder.title.setText(items.get(position));
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView title;
        public ImageView checkImage;
    }
}
