/*
 * Shows a RecyclerView list of followed questions, each row showing either the title text or, when
 * the title is empty, an audio player, plus praise, follow and answer counts. Tapping a row's
 * cancel button goes through FocusItemClickListener to sendPraise, which issues a GET request; on
 * success, PraiseSuccessListener removes the item and refreshes the list. Whole-row taps go to the
 * FocusItemClickCallback that each view holder receives at creation.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ConcernListModel;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;

import java.util.ArrayList;
import java.util.List;

public class FocusListAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private FocusItemClickCallback itemClickListener;
    /**
     * True shows the cancel button and limits the text to one line; false hides the button and
     * allows two lines.
     */
    private boolean compactMode = false;

    public interface FocusItemClickCallback {
        public void onItemClick(View view, int position);
    }

    /**
     * Held by reference: the constructor keeps the caller's list, and PraiseSuccessListener
     * removes entries from it directly.
     */
    List<ConcernListModel.MsgBodyEntity> items = new ArrayList<>();
    private int selectedIndex = 0;
    private Context context;
    private List<String> tags;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((FocusViewHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createFocusViewHolder(viewGroup, i);
    }

    public FocusListAdapter(List<ConcernListModel.MsgBodyEntity> items, Context context, boolean isCompactMode) {
        this.items = items;
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity)context;
        this.compactMode = isCompactMode;
    }


    public FocusViewHolder createFocusViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.focus_recycle_item, parent, false);
        // The callback is copied into the holder here, so setItemClickListener must run before
        // holders are created for them to receive it.
        FocusViewHolder vh = new FocusViewHolder(v, this.itemClickListener);
        return vh;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void bindItem(FocusViewHolder holder,final int position) {

        // A null or empty list leaves the holder as it was.
        if (null != items && items.size() > 0) {
            if (compactMode) {
                holder.cancelFocus.setVisibility(View.VISIBLE);
                holder.focusContent.setMaxLines(1);
            } else {
                holder.cancelFocus.setVisibility(View.GONE);
                holder.focusContent.setMaxLines(2);
            }

            // The listener captures this bind-time position; after a removal, notifyDataSetChanged
            // rebinds the rows, so captured positions are refreshed.
            holder.cancelFocus.setOnClickListener(new FocusItemClickListener(this,position));

            if(!TextUtils.isEmpty(items.get(position).getTitle())){
                holder.focusContent.setText(items.get(position).getTitle());
                holder.focusContent.setVisibility(View.VISIBLE);
                holder.soundView.setVisibility(View.GONE);
            }else{
                holder.focusContent.setVisibility(View.GONE);
                holder.soundView.setVisibility(View.VISIBLE);
                // The signature is the MD5 of AppInfo.osVersion, the item id, "5" and
                // ServerConfig.shortAppId concatenated in that order, and it is sent as the sign
                // parameter of the audio URL.
                String md5Str = MD5Utils.getMD5String(AppInfo.osVersion + items.get(position).getId()
                        + "5" + ServerConfig.shortAppId);
                String tag = (String)holder.soundView.getTag();
                // 签名变化时才重新设置音频
                if(tag == null || TextUtils.isEmpty(tag) || !tag.equals(md5Str)){
                    holder.soundView.setTag(md5Str);
                    holder.soundView.setAudio(ServerConfig.audioFileUrl + "?userid="
                                    + AppInfo.osVersion + "&objectId=" + items.get(position).getId() + "&type=5" +
                                    "&sign=" + md5Str,
                            items.get(position).getTimeLength());
                }
            }
            holder.praiseNum.setText(items.get(position).getPraiseCnt()+ "个赞");
            holder.focusNum.setText(items.get(position).getConcernCnt()+"人关注");
            holder.totalAnswerNum.setText(items.get(position).getReplyCnt() + "个回答");
            // The my-answers line appears only when that count is positive.
            if(items.get(position).getMyReplyCnt()>0) {
                holder.myAnswerNum.setVisibility(View.VISIBLE);
                holder.myAnswerNum.setText(items.get(position).getMyReplyCnt() + "个我的回答");
            }
            else
                holder.myAnswerNum.setVisibility(View.GONE);
        }
    }

    public void setItemClickListener(FocusItemClickCallback listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class FocusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView myAnswerNum;
        private TextView totalAnswerNum;
        private TextView focusNum;
        private TextView praiseNum;
        private TextView cancelFocus;
        private TextView focusContent;
        private SoundPlayerView soundView;

        public View itemView;
        private FocusItemClickCallback callback;

        public FocusViewHolder(View itemView, FocusItemClickCallback callback) {
            super(itemView);
            this.itemView = itemView;
            this.callback = callback;
            myAnswerNum = (TextView)itemView.findViewById(R.id.myanswer_num);
            totalAnswerNum = (TextView)itemView.findViewById(R.id.totalanswer_num);
            focusNum = (TextView)itemView.findViewById(R.id.focus_num);
            praiseNum = (TextView)itemView.findViewById(R.id.praise_num);
            cancelFocus = (TextView)itemView.findViewById(R.id.cancel_focus);
            focusContent = (TextView)itemView.findViewById(R.id.focus_content);
            soundView = (SoundPlayerView)itemView.findViewById(R.id.answer_soundview);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != callback) {
                // getAdapterPosition reports the holder's current position, which is
                // RecyclerView.NO_POSITION while an update is waiting for layout.
                callback.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Builds the request URL from ServerConfig.unconcernObjectUrl, with objectid set to the item
     * id, userid set to AppInfo.osVersion and type set to "2", then sends it with the "initPrasie"
     * tag. The success listener captures the item now, before the response arrives.
     */
    final void sendPraise(int position) {
        Uri.Builder builder = Uri.parse(ServerConfig.unconcernObjectUrl).buildUpon();
        builder.appendQueryParameter("objectid", "" + items.get(position).getId());
        builder.appendQueryParameter("userid", "" + AppInfo.osVersion);
        builder.appendQueryParameter("type", "2");

        RequestHelper.getWithMediumTimeout(builder.toString(), "initPrasie",
                new PraiseSuccessListener(this, position),
                new PraiseErrorListener(this));
    }
}
