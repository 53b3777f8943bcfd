/*
 * Lists followed-up customers with their company, name, a status label and the first action of
 * type "1", plus buttons to call or add an action. The row buttons get listeners that read this
 * adapter's package-visible context, items and fragment. FollowUpCallClickListener dials the
 * customer, and FollowUpActionClickListener opens the reminder screen for a result in the
 * fragment. FollowUpFilter searches a snapshot of the list, which it takes on the first filter and
 * which setItems drops; publishResults replaces items with the matches.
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
import com.hc360.yellowpage.fragment.CustomerFollowUpFragment2;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.utils.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public class FollowUpAdapter extends BaseAdapter implements Filterable {

    Context context;
    private FollowUpFilter filter;
    private ArrayList<CustomerFollowUpEntity> originalItems;
    /**
     * Package-visible so the click listeners can read the row entity at their stored position when
     * they fire.
     */
    List<CustomerFollowUpEntity> items = new ArrayList<CustomerFollowUpEntity>();
    private final Object lock = new Object();
    /**
     * The action listener starts the reminder screen from this fragment so that the result comes
     * back to it.
     */
    CustomerFollowUpFragment2 fragment;
    /**
     * tagIndex and actions are scratch values rewritten by every getView call; they carry nothing
     * from one row to the next.
     */
    private int tagIndex;
    private ArrayList<Action> actions;

    public FollowUpAdapter(Context context, List<CustomerFollowUpEntity> items, CustomerFollowUpFragment2 fragment) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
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
        FollowUpViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new FollowUpViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_followup, null);
            viewHolder.cropNameView = (TextView) convertView.findViewById(R.id.tv_customer_cropName);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_customer_name);
            viewHolder.memberView = (TextView) convertView.findViewById(R.id.customer_member);
            viewHolder.actionView = (TextView) convertView.findViewById(R.id.customer_action);
            viewHolder.actionTextView = (TextView) convertView.findViewById(R.id.tv_action_text);
            viewHolder.callView = (TextView) convertView.findViewById(R.id.tv_contact_call);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FollowUpViewHolder) convertView.getTag();
        }
        // A row with a company id shows the company name; otherwise it shows selfdata2, and if
        // that is empty too, a fixed label.
        if (!TextUtils.isEmpty(items.get(position).getManage().getCorpid())) {
            viewHolder.cropNameView.setText(items.get(position).getCropName());
        } else {
            if (!TextUtils.isEmpty(items.get(position).getManage().getSelfdata2())) {
                viewHolder.cropNameView.setText(items.get(position).getManage().getSelfdata2());
            } else {
                viewHolder.cropNameView.setText("来自通讯录");
            }
        }

        viewHolder.nameView.setText(items.get(position).getName());
        viewHolder.callView.setOnClickListener(new FollowUpCallClickListener(this, parent, position));
        // The tag string is parsed as an index into customerStatusLabels, and an empty tag picks
        // index 0; for example, tag "2" shows customerStatusLabels[2].
        if (!TextUtils.isEmpty(items.get(position).getManage().getTag())) {
            tagIndex = Integer.parseInt(items.get(position).getManage().getTag());
        } else {
            tagIndex = 0;
        }
        viewHolder.memberView.setText(ServerConfig.customerStatusLabels[tagIndex]);
        // Only actions whose type is "1" are kept, and the first of them in list order is shown;
        // with none, the action line is hidden.
        actions = new ArrayList<>();
        actions.clear();
        if (items != null && items.size() > 0) {
            if (items.get(position).getActions() != null && items.get(position).getActions().size() > 0) {
                for (int i = 0; i < items.get(position).getActions().size(); i++) {
                    if (items.get(position).getActions().get(i).getType().equals("1")) {
                        actions.add(items.get(position).getActions().get(i));
                    }
                }
            }
        }

        if (actions != null && actions.size() > 0) {
            viewHolder.actionView.setVisibility(View.VISIBLE);
            viewHolder.actionView.setText(actions.get(0).getContent());
        } else {
            viewHolder.actionView.setVisibility(View.GONE);
        }
        viewHolder.actionTextView.setText("+行动");

        // Both listeners are set anew on each bind so that they act on the row this view shows
        // now.
        viewHolder.actionTextView.setOnClickListener(new FollowUpActionClickListener(this, position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new FollowUpFilter();
        }
        return filter;
    }

    /**
     * Setting the snapshot to null makes the next filter copy this new list instead of searching
     * the previous one.
     */
    public void setItems(List<CustomerFollowUpEntity> items) {
        synchronized (lock) {
            originalItems = null;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    class FollowUpViewHolder {
        public TextView cropNameView;
        public TextView nameView;
        public TextView actionTextView;
        public TextView memberView;
        public TextView actionView;
        public TextView callView;
    }

    class FollowUpFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The snapshot is taken on the worker thread; later filters search it until setItems
            // supplies a new list.
            if (originalItems == null) {
                synchronized (lock) {
                    originalItems = new ArrayList<CustomerFollowUpEntity>(items);
                }
            }

            // An empty or null text returns a full copy of the snapshot.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<CustomerFollowUpEntity> list = new ArrayList<CustomerFollowUpEntity>(
                        originalItems);
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString();
                final ArrayList<CustomerFollowUpEntity> originalValues = originalItems;

                // A row with no cropid that matches on selfdata2, or any row matching on company
                // name, goes to newValues; a row matching only on person name goes to oldValues,
                // which is appended last. Each row lands in at most one list. For "Li", a contact
                // with selfdata2 "Li Shop" and a company "Lino" come before a person named "Bo
                // Li".
                List<CustomerFollowUpEntity> newValues = new ArrayList<CustomerFollowUpEntity>();

                List<CustomerFollowUpEntity> oldValues = new ArrayList<CustomerFollowUpEntity>();
                try {
                    for (int i = 0; i < originalItems.size(); i++) {
                        // Entries match by selfdata2 or company name first, then by person name.
                        if (originalValues.get(i).getCropName() != null
                                || originalValues.get(i).getName() != null
                                || originalValues.get(i).getManage().getSelfdata2() != null) {
                            if (TextUtils.isEmpty(originalValues.get(i).getCropid()) &&
                                    !TextUtils.isEmpty(originalValues.get(i).getManage().getSelfdata2()) &&
                                    originalValues.get(i).getManage().getSelfdata2().indexOf(prefixString) != -1) {
                                newValues.add(originalValues.get(i));
                            } else if (!TextUtils.isEmpty(originalValues.get(i).getCropName()) &&
                                    originalValues.get(i).getCropName().indexOf(prefixString) != -1) {
                                newValues.add(originalValues.get(i));
                            } else if (!TextUtils.isEmpty(originalValues.get(i).getName()) &&
                                    originalValues.get(i).getName().indexOf(prefixString) != -1) {
                                oldValues.add(originalValues.get(i));
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception partway through the scan ends it, but the matches already
                    // gathered are still returned.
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
            // A zero count invalidates the view instead of only refreshing it.
            items = (List<CustomerFollowUpEntity>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
