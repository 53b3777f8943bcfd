/*
 * Binds recorded sound entries to RecyclerView rows inflated from item_sound_history. Each bind
 * fills in the course name, a relative creation time and an audio source. It then shows either the
 * partner's role, name, avatar and company, or blank values when there is no partner. Clicks on
 * the person area and on the avatar open CommunityHomepageActivity through two listener classes,
 * while a click anywhere on the row goes through the holder to the OnItemClickListener.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketingSoundEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.comm.core.CommunitySDK;

import java.util.List;

public class MarketingSoundAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports 0, so bindItem is never asked for an index
     * beyond the list.
     */
    public List<MarketingSoundEntity.MsgBodyBean> items = null;
    public Context context;
    private OnItemClickListener itemClickListener;
    private CommunitySDK sdk;

    public MarketingSoundAdapter(Context context, List<MarketingSoundEntity.MsgBodyBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        bindItem((MarketingSoundViewHolder) holder, listPosition);
    }

    public MarketingSoundViewHolder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound_history, parent, false);
        // The holder keeps this listener reference for its lifetime, so a listener set after rows
        // exist reaches only holders created afterwards.
        return new MarketingSoundViewHolder(view, itemClickListener);
    }

    public void bindItem(MarketingSoundViewHolder h, int listPosition) {
        final MarketingSoundEntity.MsgBodyBean data = items.get(listPosition);
        h.contentText.setText(data.getCourseName());
        h.timeText.setText(DateTimeUtil.formatTimeAgo(data.getCreatetime()));

        // An isDown value of 1 streams the audio from audioFileUrl with signed query parameters;
        // any other value plays getAudioUrl directly.
        if (data.getIsDown() == 1) {
            // The MD5 input is the userid value, the roomid, the literal type 2 and shortAppId
            // joined with no separators, so it must use the same values in the same order as the
            // query string below.
            String signature = MD5Utils.getMD5String(AppInfo.osVersion + data.getRoomid() + "2" + ServerConfig.shortAppId);
            String path = ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + data.getRoomid() + "&type=2&sign=" + signature;
            // The length is multiplied by 1000 before it reaches the player, so an entry of 45
            // becomes 45000.
            h.soundPlayer.setAudio(path, data.getTimeLength() * 1000);
        } else {
            h.soundPlayer.setSoundPath(data.getAudioUrl());
        }

        MarketingSoundEntity.MsgBodyBean.PartnerBean partner = data.getPartner();
        // Both branches set every partner view because holders are recycled. Otherwise a row
        // without a partner would keep the previous row's name, avatar and company.
        if (partner != null) {
            // A role type of 1 labels the partner as customer (客户); any other value, including 0,
            // labels it as sales (销售).
            if (data.getRoleType() == 1) {
                h.recruitText.setText("客户");
            } else {
                h.recruitText.setText("销售");
            }
            h.nameText.setText(data.getPartner().getNickname());
            ImageLoader.getInstance().displayImage(data.getPartner().getHeaderimg(), h.avatarImage);
            // The company line is hidden when the name is null or empty, so the row closes up
            // instead of leaving a blank line.
            if (partner.getCorpname() != null && !TextUtils.isEmpty(partner.getCorpname())) {
                h.companyText.setText(partner.getCorpname());
                h.companyText.setVisibility(View.VISIBLE);
            } else {
                h.companyText.setVisibility(View.GONE);
            }
        } else {
            h.recruitText.setText("");
            h.nameText.setText("");
            ImageLoader.getInstance().displayImage(null, h.avatarImage);
            h.companyText.setVisibility(View.GONE);
        }

        // New listeners are made on every bind, so each click uses the entry most recently bound
        // to this holder.
        h.personLayout.setOnClickListener(new OpenHomepageListener2(this, data));

        h.avatarImage.setOnClickListener(new OpenAccountHomepageListener(this, data));

        h.itemView.setOnClickListener(h);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<MarketingSoundEntity.MsgBodyBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class MarketingSoundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemView;
        public TextView contentText;
        public TextView timeText;
        public SoundPlayerView soundPlayer;
        public TextView recruitText;
        public CircleImageView avatarImage;
        public TextView nameText;
        public TextView companyText;
        public LinearLayout scoreLayout;
        public LinearLayout talkControlLayout;
        public RelativeLayout personLayout;
        private OnItemClickListener clickListener;

        public MarketingSoundViewHolder(View v, OnItemClickListener clickListener) {
            super(v);
            this.itemView = v;
            this.clickListener = clickListener;

            this.contentText = (TextView) v.findViewById(R.id.content_text_tv);
            this.timeText = (TextView) v.findViewById(R.id.time_top_tv);
            this.soundPlayer = (SoundPlayerView) v.findViewById(R.id.sound_player);
            this.scoreLayout = (LinearLayout) v.findViewById(R.id.sound_score_ly);
            this.recruitText = (TextView) v.findViewById(R.id.recruit_tv);
            this.talkControlLayout = (LinearLayout) v.findViewById(R.id.talk_control_ly);
            this.avatarImage = (CircleImageView) v.findViewById(R.id.user_picture_img);
            this.nameText = (TextView) v.findViewById(R.id.user_name_tv);
            this.companyText = (TextView) v.findViewById(R.id.user_company_tv);
            this.personLayout = (RelativeLayout) v.findViewById(R.id.person_rl);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1), for example while the row
            // is being removed, and that value is passed on unchanged.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int listPosition);
    }


}
