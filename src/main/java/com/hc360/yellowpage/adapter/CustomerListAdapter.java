/*
 * Shows customers grouped under pinyin headers and narrows them by typed text through
 * CustomerFilter. The filter copies the full list into originalItems on first use and searches
 * that copy on the filter's worker thread. publishResults then swaps the visible items list for
 * the matches. setItems replaces the visible list and, once a snapshot exists, the snapshot as
 * well, so later searches see new data. getView decides each row's header and divider by comparing
 * its pinyin with its neighbours in whichever list is shown at the moment.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CustomerFollowUpEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomerListAdapter extends BaseAdapter implements Filterable {

    private CustomerFilter filter;
    private List<CustomerFollowUpEntity> items = new ArrayList<CustomerFollowUpEntity>();
    private Context context;
    /**
     * A snapshot of the full list is taken on the first filter. Every later filter searches this
     * snapshot, which setItems refreshes with each new list.
     */
    private ArrayList<CustomerFollowUpEntity> originalItems;
    /**
     * Guards writes to originalItems, which setItems on the UI thread and performFiltering on the
     * worker thread both touch.
     */
    private final Object lock = new Object();

    public CustomerListAdapter(Context context, List<CustomerFollowUpEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty one.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomerListViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new CustomerListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_fragment_alllist, null);
            viewHolder.cropNameView = (TextView) convertView.findViewById(R.id.tv_customer_list_cropName);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_customer_list_name);
            viewHolder.pinyinView = (TextView) convertView.findViewById(R.id.tv_customer_alllist_pinyin);
            viewHolder.dividerView = (TextView) convertView.findViewById(R.id.tv_customer_list_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CustomerListViewHolder) convertView.getTag();
        }
        viewHolder.cropNameView.setText(items.get(position).getCropName());
        viewHolder.nameView.setText(items.get(position).getName());
        // A header shows only where the pinyin changes from the row above. For pinyins A, A, B,
        // rows 0 and 2 show a header and row 1 does not.
        if (position != 0) {
            if (items.get(position).getPinYin().equals(items.get(position - 1).getPinYin())) {
                viewHolder.pinyinView.setVisibility(View.GONE);
            } else {
                viewHolder.pinyinView.setVisibility(View.VISIBLE);
            }
        } else {
            // the first item always starts a pinyin group
            viewHolder.pinyinView.setVisibility(View.VISIBLE);
        }
        // A divider separates rows inside one group. For A, A, B, only row 0 gets one, because row
        // 1 is followed by B and row 2 is last.
        if (position != items.size() - 1) {
            if (items.get(position).getPinYin().equals(items.get(position + 1).getPinYin())) {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dividerView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.dividerView.setVisibility(View.GONE);
        }
        viewHolder.pinyinView.setText(items.get(position).getPinYin());
        return convertView;
    }

    class CustomerListViewHolder {
        public TextView cropNameView;
        public TextView nameView;
        public TextView pinyinView;
        public TextView dividerView;
    }

    public List<CustomerFollowUpEntity> getItems() {
        return items;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomerFilter();
        }
        return filter;
    }

    /**
     * When no filter has run yet, nothing is copied here, and the first filter later copies
     * whatever items holds at that time.
     */
    public void setItems(List<CustomerFollowUpEntity> items) {
        this.items = items;
        synchronized (lock) {
            if (originalItems != null) {
                originalItems = new ArrayList<CustomerFollowUpEntity>(items);
            }
        }
        notifyDataSetChanged();
    }

    class CustomerFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (originalItems == null) {
                synchronized (lock) {
                    originalItems = new ArrayList<CustomerFollowUpEntity>(items);
                }
            }

            // An empty or null text restores a full copy of the snapshot, so the snapshot itself
            // is never handed to the view.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<CustomerFollowUpEntity> list = new ArrayList<CustomerFollowUpEntity>(
                        originalItems);
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString();
                final ArrayList<CustomerFollowUpEntity> originalValues = originalItems;

                // newValues gathers company-name matches and oldValues gathers person-name
                // matches, so appending oldValues puts every company match first. Matching is a
                // case-sensitive substring test, and the else-if adds each entry at most once. For
                // "an", a row with company "Dan Co" comes before a row named "Joan" whatever their
                // order in the list.
                List<CustomerFollowUpEntity> newValues = new ArrayList<CustomerFollowUpEntity>();

                List<CustomerFollowUpEntity> oldValues = new ArrayList<CustomerFollowUpEntity>();
                try {
                    for (int i = 0; i < originalItems.size(); i++) {
                        // Entries match by company name first, then by person name.
                        if (originalValues.get(i).getCropName() != null
                                || originalValues.get(i).getName() != null) {
                            if (!TextUtils.isEmpty(originalValues.get(i).getCropName()) &&
                                    originalValues.get(i).getCropName().indexOf(prefixString) != -1) {
                                newValues.add(originalValues.get(i));
                            } else if (!TextUtils.isEmpty(originalValues.get(i).getName()) &&
                                    originalValues.get(i).getName().indexOf(prefixString) != -1) {
                                oldValues.add(originalValues.get(i));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                newValues.addAll(oldValues);
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The visible list becomes the match list; a zero count invalidates the view instead
            // of only refreshing it.
            items = (List<CustomerFollowUpEntity>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
