/*
 * BaseAdapter over an ArrayList of special market entries. getView reuses a row when the list view
 * offers one; otherwise it inflates item_special_marker and stores a holder with the title,
 * subtitle, tag and distance views as the row's tag. It then writes text into those four views.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SpecialMarketEntity;

import java.util.ArrayList;

public class SpecialMarketAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<SpecialMarketEntity> entities;

    public SpecialMarketAdapter(Context context, ArrayList<SpecialMarketEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public int getCount() {
        // entities must not be null, because its size gives the row count.
        return entities.size();
    }

    public Object getItem(int position) {
        // Unlike CourseAdapter, getItem returns the real entity, so AdapterView item lookups work.
        return entities.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        SpecialMarketEntity entity = entities.get(i);
        SpecialMarketViewHolder sViewHolder = null;
        if(view == null) {
            sViewHolder = new SpecialMarketViewHolder();
            // With a null parent the item root's own layout params are not applied, and the list
            // view supplies default ones.
            view = LayoutInflater.from(context).inflate(R.layout.item_special_marker, null);
            sViewHolder.title = (TextView) view.findViewById(R.id.special_market_item_title);
            sViewHolder.subtitle = (TextView) view.findViewById(R.id.special_market_item_subtitle);
            sViewHolder.tag = (TextView) view.findViewById(R.id.special_market_item_tag);
            sViewHolder.distance = (TextView) view.findViewById(R.id.special_market_item_distance);
            view.setTag(sViewHolder);
        }else {
            sViewHolder = (SpecialMarketViewHolder) view.getTag();
        }
        sViewHolder.title.setText("五方天雅汽配城");
        sViewHolder.subtitle.setText("朝阳区四环东路四元桥向西一公里");
        sViewHolder.tag.setText(">500米店铺");
        sViewHolder.distance.setText("0.4km");
        return view;
    }

    /**
     * Plain holder whose fields are filled once per new row and read back from the view tag on
     * reuse.
     */
    static final class SpecialMarketViewHolder {
        TextView title;
        TextView subtitle;
        TextView tag;
        TextView distance;

    }
}
