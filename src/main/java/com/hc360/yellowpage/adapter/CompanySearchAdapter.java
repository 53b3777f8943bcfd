/*
 * ListView adapter that shows one title line per CompanyInfoEntity. As each row is bound, it
 * stores on the entity the whole number of years since its publish time. Rows reuse inflated views
 * through a tag holder, and setList swaps the backing list and refreshes the view.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompanySearchAdapter extends BaseAdapter {
    private ArrayList<CompanyInfoEntity> entities;
    private Context context;

    public CompanySearchAdapter(Context context, ArrayList<CompanyInfoEntity> array) {
        this.entities = array;
        this.context = context;
    }

    /**
     * The list passed in must actually be an ArrayList, or the cast throws ClassCastException.
     */
    public void setList(List<CompanyInfoEntity> mList) {
        this.entities = (ArrayList<CompanyInfoEntity>) mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        final CompanyInfoEntity item = entities.get(position);
        SearchResultViewHolder viewholder = null;

        // The row is inflated and the title view looked up only for new rows; recycled rows get
        // their holder back from the view tag.
        if (convertView == null) {
            viewholder = new SearchResultViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_result, null);
            viewholder.titleTv = (TextView) convertView.findViewById(R.id.search_result_tv_1);
            convertView.setTag(viewholder);
        } else {
            viewholder = (SearchResultViewHolder) convertView.getTag();
        }
        // Recomputed on every bind, so the stored value follows the current clock.
        item.setYears(computeYears(item));
        viewholder.titleTv.setText(item.getSearchResultfoTitle());
        return convertView;
    }

    static final class SearchResultViewHolder {
        TextView titleTv;
        TextView secondTv;
        TextView thirdTv;
        TextView fourthTv;
        TextView fifthTv;
        TextView sixthTv;
        TextView seventhTv;
    }

    private String computeYears(CompanyInfoEntity item) {
        String result = null;
        if (!TextUtils.isEmpty(item.getSearchResultfoPublicYearTime())) {
            // The current time is formatted and reparsed with the same minute-level pattern, so
            // both sides drop seconds and milliseconds before subtraction.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String sysTime = format.format(new Date());
            try {
                Date date = format.parse(item.getSearchResultfoPublicYearTime());
                long time = format.parse(sysTime).getTime() - date.getTime();
                // Milliseconds become days, then years, truncating with a 365-day year: a gap of
                // 800 days gives 800 / 365 = 2.
                long times = time / (1000 * 60 * 60 * 24) / 365;
                result = times + "";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Null when the publish time is empty or fails to parse.
        return result;
    }
}
