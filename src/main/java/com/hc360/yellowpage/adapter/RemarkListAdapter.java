/*
 * Shows a customer's notes and actions as a grouped list: each map key becomes a header and its
 * list of Action objects becomes the rows beneath it. Rows of type 0 use a compact layout, while
 * other rows get a label, an icon and a down arrow whose click opens a popup to modify or delete
 * the action. The single popupWindow field is shared with the listener classes, which dismiss it.
 * Deleting removes the action locally, notifies the OnDataChangedListener and posts the delete to
 * one of two server URLs chosen by the row type.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ui.CustomerDetailFragment;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.GroupedListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemarkListAdapter extends GroupedListAdapter {

    public interface OnDataChangedListener {

        void onDataChanged();
    }

    /**
     * Called after a local delete with no null check, so it must be set through setListener before
     * any delete is clicked.
     */
    OnDataChangedListener listener;

    /**
     * Maps each group key to its rows; indexes into each list are the child positions used
     * throughout.
     */
    Map<String, List<Action>>
            actionsByGroup;
    /**
     * Holds the keys in the iteration order of the map given to the constructor, so group position
     * n means groupKeys.get(n). The order is fixed at construction, so keys added to the map later
     * get no header.
     */
    ArrayList<String> groupKeys = new ArrayList<>();

    Context context;
    CustomerDetailFragment fragment;

    /**
     * Null when no popup is open. showPopupMenu replaces it, and ActionItemClickListener and
     * PopupTouchDismissListener dismiss it and reset it to null.
     */
    PopupWindow popupWindow;

    public RemarkListAdapter(Context context, Map<String, List<Action>> actionMap,
            CustomerDetailFragment fragment) {
        super();
        this.context = context;
        this.actionsByGroup = actionMap;
        this.fragment = fragment;
        for (String key : actionMap.keySet()) {
            groupKeys.add(key);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return actionsByGroup.get(groupKeys.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The type string must parse as an integer, or NumberFormatException is thrown; "0" maps
        // to 0 and every other number, such as "1" or "2", maps to 1.
        return Integer.parseInt(actionsByGroup.get(groupKeys.get(groupPosition))
                .get(childPosition).getType()) == 0 ? 0 : 1;
    }

    @Override
    public int getGroupTypeCount() {
        // Returns 2; getChildType likewise yields only 0 or 1.
        return 2;
    }

    @Override
    public int getGroupCount() {
        return groupKeys.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return actionsByGroup.get(groupKeys.get(groupPosition)).size();
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, View convertView,
            ViewGroup parent) {
        NoteViewHolder noteViewHolder = null;
        ActionViewHolder actionViewHolder = null;
        String name = groupKeys.get(groupPosition);
        // Uses the same parse as getChildType but keeps the raw value: 0 picks the compact layout,
        // 1 an action row, and any other number a note row.
        final int item_type = Integer
                .parseInt(actionsByGroup.get(name).get(childPosition).getType());
        LayoutInflater li = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getChildType gives type 0 rows their own view type, so convertView always comes from
        // this same branch.
        if (item_type == 0) {
            if (convertView == null) {
                LinearLayout
                        mLinearLayout =
                        (LinearLayout) li.inflate(R.layout.list_item_two, null);
                convertView = mLinearLayout;
                actionViewHolder = new ActionViewHolder();
                actionViewHolder.arrowLayout = (RelativeLayout) convertView
                        .findViewById(R.id.down_arrow_action);
                actionViewHolder.actionText = (TextView) convertView
                        .findViewById(R.id.tv_action);
                actionViewHolder.timeText = (TextView) convertView
                        .findViewById(R.id.tv_action_time);
                convertView.setTag(actionViewHolder);
            } else {
                actionViewHolder = (ActionViewHolder) convertView.getTag();
            }
            actionViewHolder.actionText
                    .setText(actionsByGroup.get(groupKeys.get(groupPosition)).get(childPosition)
                            .getContent());
            /** 置时间 */
            String timeString = DateTimeUtil.formatTimestampChineseMinute(
                    actionsByGroup.get(groupKeys.get(groupPosition)).get(childPosition).getTime());
            // Only the text after the first "日" in the formatted time is shown; the string must
            // contain that character, or index 1 does not exist and the call throws.
            actionViewHolder.timeText.setText(timeString.split("日")[1]);
        } else {
            if (convertView == null) {
                LinearLayout
                        mLinearLayout =
                        (LinearLayout) li.inflate(R.layout.list_item, null);
                convertView = mLinearLayout;
                noteViewHolder = new NoteViewHolder();
                noteViewHolder.arrowLayout = (RelativeLayout) convertView
                        .findViewById(R.id.down_arrow);
                noteViewHolder.contentText = (TextView) convertView
                        .findViewById(R.id.tv_remark_content);
                noteViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_remrk_time);
                noteViewHolder.noteText = (TextView) convertView.findViewById(R.id.tv_note);
                convertView.setTag(noteViewHolder);
            } else {
                noteViewHolder = (NoteViewHolder) convertView.getTag();
            }
            if (item_type == 1) {
                noteViewHolder.noteText.setText("行动");
                // setBounds is needed because setCompoundDrawables draws with the drawable's own
                // bounds, which start empty.
                Drawable dableft = context.getResources().getDrawable(R.drawable.biaoji);
                dableft.setBounds(0, 0, dableft.getMinimumWidth(), dableft.getMinimumHeight());
                noteViewHolder.noteText.setCompoundDrawables(dableft, null, null, null);
                String alarmDate = actionsByGroup.get(groupKeys.get(groupPosition)).get(childPosition)
                        .getAlarmdate();
                // With an alarm date, the formatted alarm time is appended to the content, with
                // one space before it and one after.
                if (!TextUtils.isEmpty(alarmDate)) {
                    noteViewHolder.contentText.setText(
                            actionsByGroup.get(groupKeys.get(groupPosition)).get(childPosition)
                                    .getContent() + " "
                                    + DateTimeUtil.formatTimestampMinute(alarmDate) + " ");
                } else {
                    noteViewHolder.contentText.setText(
                            actionsByGroup.get(groupKeys.get(groupPosition)).get(childPosition)
                                    .getContent());
                }
            } else {
                noteViewHolder.noteText.setText("备注");
                Drawable dableft = context.getResources().getDrawable(R.drawable.note);
                dableft.setBounds(0, 0, dableft.getMinimumWidth(), dableft.getMinimumHeight());
                noteViewHolder.noteText.setCompoundDrawables(dableft, null, null, null);
                noteViewHolder.contentText
                        .setText(actionsByGroup.get(groupKeys.get(groupPosition)).get(childPosition)
                                .getContent());
            }
            // Only non-zero rows get an arrow handler here. A new listener is built on each bind,
            // capturing this bind's positions and type.
            noteViewHolder.arrowLayout.setOnClickListener(
                    new ActionItemClickListener(this, groupPosition, childPosition, item_type));
            /** 置时间 */
            String timeString = DateTimeUtil.formatTimestampChineseMinute(
                    actionsByGroup.get(groupKeys.get(groupPosition)).get(childPosition).getTime());
            // Follows the same "日" split rule as the compact row.
            noteViewHolder.timeText.setText(timeString.split("日")[1]);
        }
        return convertView;

    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        // Reuses the TitleViewHolder tagged on convertView when given one; a new header inflates
        // list_item_title once and tags its holder.
        TitleViewHolder titleViewHolder;
        if (convertView == null) {
            titleViewHolder = new TitleViewHolder();
            LayoutInflater li = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout
                    mLinearLayout =
                    (LinearLayout) li.inflate(R.layout.list_item_title, null);
            convertView = mLinearLayout;
            titleViewHolder.headerView = (TextView) convertView.findViewById(R.id.tv_remark_header);
            convertView.setTag(titleViewHolder);
        } else {
            titleViewHolder = (TitleViewHolder) convertView.getTag();
        }
        // The header text is the group key; the concatenation turns a null key into the text
        // "null".
        titleViewHolder.headerView.setText(groupKeys.get(groupPosition) + "");
        return convertView;
    }

    class NoteViewHolder {

        TextView contentText;
        TextView timeText;
        TextView noteText;

        RelativeLayout arrowLayout;
    }

    class TitleViewHolder {

        TextView headerView;
    }

    class ActionViewHolder {

        TextView actionText;
        TextView timeText;

        RelativeLayout arrowLayout;
    }

    /**
     * Builds a fresh popup anchored below v for one action. The new window overwrites popupWindow,
     * so the shared field points at the most recent menu.
     */
    void showPopupMenu(View v, final Action action, int item_type) {
        LinearLayout
                mLinearLayout =
                (LinearLayout) ((LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.pop_note_down, null);
        TextView modify = (TextView) mLinearLayout.findViewById(R.id.tv_remark_modify);
        TextView delete = (TextView) mLinearLayout.findViewById(R.id.tv_remark_delect);
        // Type 1 rows hide modify, leaving only delete; other types offer both.
        if (item_type == 1) {
            modify.setVisibility(View.GONE);
        } else {
            modify.setVisibility(View.VISIBLE);
        }
        // Width is 160 dp converted to pixels; height wraps the menu content.
        popupWindow = new PopupWindow(mLinearLayout, AppUtils.dpToPx(160.0F, context),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Lets the window receive touches that land outside it.
        popupWindow.setOutsideTouchable(true);
        mLinearLayout.setOnTouchListener(new PopupTouchDismissListener(this));
        popupWindow.showAsDropDown(v);
        // The delete listener gets item_type as its mode, which picks the server URL; the edit
        // listener needs only the action.
        delete.setOnClickListener(new DeleteActionClickListener(this, action, item_type));
        modify.setOnClickListener(new EditActionClickListener(this, action));
    }

    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Posts cmid and cid to the remark delete URL under the request tag "customerdel". Results are
     * only logged, and any exception thrown while building the request is printed and dropped.
     */
    void sendCustomerDelete(String cid, String cmid) {
        try {
            String url = ServerConfig.delTagRemarkUrl;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            Map<String, String> params = new HashMap<>();
            params.put("cmid", cmid);
            params.put("cid", cid);
            RequestHelper.postWithParams(url, params, "customerdel",
                    new SyncPrimaryResponseListener(this), new SyncPrimaryErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like sendCustomerDelete but posts to the action delete URL and reports through the
     * secondary listeners.
     */
    void sendCustomerDeleteBackup(String cid, String cmid) {
        try {
            String url = ServerConfig.delTagActionUrl;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            Map<String, String> params = new HashMap<>();
            params.put("cmid", cmid);
            params.put("cid", cid);
            RequestHelper.postWithParams(url, params, "customerdel",
                    new SyncSecondaryResponseListener(this), new SyncSecondaryErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
