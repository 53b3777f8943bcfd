/*
 * Binds recording-review entries to RecyclerView rows and sends an invited answer back to the
 * server. onBindViewHolder fills each row and attaches SelectButtonListener and
 * HomepageClickListener. The select path runs through EvaluateDialog and EvaluateSubmitListener2
 * into uploadAudio, which either uploads a recorded file on AudioUploadThread2 or posts the text
 * directly through updateTalkContent. Those listener classes read the package-private activity and
 * dataList fields directly, so the fields are shared state within the package.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.entity.SoundEvaluateEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateAdapter extends RecyclerView.Adapter {
    Activity activity;
    List<SoundEvaluateEntity.DataBean> dataList;
    public EvaluateAdapter(Activity activity, List<SoundEvaluateEntity.DataBean> dataList){
        this.activity = activity;
        this.dataList = dataList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View convertView = View.inflate(activity, R.layout.item_recording_review, null);
        EvaluateViewHolder holder = new EvaluateViewHolder(convertView);
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
        final EvaluateViewHolder viewHolder = (EvaluateViewHolder) holder;
        final SoundEvaluateEntity.DataBean bean = dataList.get(position);
        if(bean != null){
            // Signed the same way as AudioListAdapter's URLs, but with type 1. The type in the
            // hash input and the type in the query string must stay equal.
            String md5 = MD5Utils.getMD5String(AppInfo.osVersion + bean.getId() + "1" + ServerConfig.shortAppId);
            String audioUrl = ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + bean.getId() + "&type=1&sign=" + md5;
            viewHolder.soundPlayer.setAudio(audioUrl, bean.getTimeLength());
            // Falls back to the bundled default head image when there is no avatar URL, so a
            // recycled row does not keep another user's picture.
            if(bean.getHeaderimg() != null && !TextUtils.isEmpty(bean.getHeaderimg())){
                ImageLoader.getInstance().displayImage(bean.getHeaderimg(), viewHolder.userPicture);
            }else{
                viewHolder.userPicture.setImageResource(R.drawable.user_center_head_noborder);
            }
            // When isShowName is 0, the row shows the anonymous label and clears the company.
            // HomepageClickListener applies the same test, so those rows open no profile.
            if(bean.getIsShowName() == 0){
                viewHolder.userName.setText("匿名用户");
                viewHolder.userCompany.setText("");
            }else{
                viewHolder.userName.setText(bean.getNickname());
                viewHolder.userCompany.setText(bean.getCorpname());
            }
            if(bean.getContent() == null || TextUtils.isEmpty(bean.getContent())){
                viewHolder.contentText.setVisibility(View.GONE);
            }else{
                viewHolder.contentText.setVisibility(View.VISIBLE);
                viewHolder.contentText.setText(bean.getContent());
            }
            viewHolder.timeCenter.setText(DateTimeUtil.formatTimeAgo(bean.getCreatetime()));
            // New listeners are created on every bind so that each one carries this row's
            // position, holder and bean.
            viewHolder.selectButton.setOnClickListener(new SelectButtonListener(this, position, viewHolder));
            viewHolder.userPicture.setOnClickListener(new HomepageClickListener(this, bean));
        }
    }
    @Override
    public int getItemCount(){
        return dataList.size();
    }

    /**
     * Called once the user submits the dialog. A non-empty audio URL is treated as a local file
     * path and uploaded on a new thread. With no audio, the text is posted at once with a null
     * bean and an empty audio URL, so timeLength is sent as "0".
     */
    final void uploadAudio(final int position, final CourseChapterEntity.DataBean.AudioListBean audioBean, final String text){
        if(audioBean != null && audioBean.getUrl() != null && !TextUtils.isEmpty(audioBean.getUrl())){
            final File file = new File(audioBean.getUrl());
            AudioUploadThread2 uploadThread = new AudioUploadThread2(this, file, position, audioBean, text);
            uploadThread.start();
        }else{
            updateTalkContent(position, null, text, "");
        }
    }



    /**
     * Posts userID, talkID, content, audioUrl and timeLength to doInvitedTalksUrl through the
     * retrying helper; talkID is the id of dataList[position]. EvaluateResponseListener and
     * EvaluateErrorListener receive the result. position must be a valid index into dataList.
     */
    final void updateTalkContent(final int position, final CourseChapterEntity.DataBean.AudioListBean audioBean, final String content, final String extened){
        String url = ServerConfig.doInvitedTalksUrl;
        Map param = new HashMap();
        param.put("userID", AppInfo.osVersion);
        param.put("talkID", "" + dataList.get(position).getId());
        try{
            // Content is URL-encoded as UTF-8 before it goes into the map, and null counts as
            // empty. Java always supports UTF-8, so this encode call does not throw in practice.
            param.put("content", URLEncoder.encode((content == null ? "" : content), "UTF-8"));
        }catch(Exception e){
            e.printStackTrace();
        }
        param.put("audioUrl", (extened == null ? "" : extened));
        param.put("timeLength", audioBean == null ? "0" : "" + audioBean.getTimeLength());
        RequestHelper.postWithParamsAndRetry(url, param, "updateTalk", new EvaluateResponseListener(this, position, content), new EvaluateErrorListener(this));
    }
    /**
     * Sends the same request without audioUrl and timeLength, once, through postWithParams. It
     * reports to CommentResponseListener and CommentErrorListener instead of the Evaluate
     * listeners.
     */
    private void updateTalkWithoutAudio(final int position, final CourseChapterEntity.DataBean.AudioListBean audioBean, final String content){
        String url = ServerConfig.doInvitedTalksUrl;
        Map param = new HashMap();
        param.put("userID", AppInfo.osVersion);
        param.put("talkID", "" + dataList.get(position).getId());
        try{
            param.put("content", URLEncoder.encode((content == null ? "" : content), "UTF-8"));
        }catch(Exception e){
            e.printStackTrace();
        }
        RequestHelper.postWithParams(url, param, "updateTalk", new CommentResponseListener(this, position), new CommentErrorListener(this));
    }
    /**
     * Replaces the backing list by reference and redraws every row.
     */
    public void setDataList(List<SoundEvaluateEntity.DataBean> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    public static class EvaluateViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public CircleImageView userPicture;
        public TextView userName;
        public TextView userCompany;
        public TextView timeTop;
        public TextView contentText;
        public TextView courseTopic;
        public LinearLayout courseTopicLayout;
        public SoundPlayerView soundPlayer;
        public TextView scoreText;
        public LinearLayout soundScoreLayout;
        public TextView timeCenter;
        public TextView selectButton;
        public RelativeLayout evaluateLayout;
        public TextView timeBottom;
        public TextView recruitText;
        public ImageView likeImage;
        public TextView likeCountText;
        public LinearLayout likeLayout;
        public ImageView commentImage;
        public TextView commentText;
        public LinearLayout commentLayout;
        public CustomListView talkList;
        public EvaluateViewHolder(View itemView){
            super(itemView);
            rootView = itemView;
            userPicture = (CircleImageView) itemView.findViewById(R.id.user_picture_img);
            userName = (TextView) itemView.findViewById(R.id.user_name_tv);
            userCompany = (TextView) itemView.findViewById(R.id.user_company_tv);
            timeTop = (TextView) itemView.findViewById(R.id.time_top_tv);
            contentText = (TextView) itemView.findViewById(R.id.content_text_tv);
            courseTopic = (TextView) itemView.findViewById(R.id.course_topic_tv);
            courseTopicLayout = (LinearLayout) itemView.findViewById(R.id.course_topic_ly);
            soundPlayer = (SoundPlayerView) itemView.findViewById(R.id.sound_player);
            scoreText = (TextView) itemView.findViewById(R.id.score_tv);
            soundScoreLayout = (LinearLayout) itemView.findViewById(R.id.sound_score_ly);
            timeCenter = (TextView) itemView.findViewById(R.id.time_center_tv);
            selectButton = (TextView) itemView.findViewById(R.id.select_button);
            evaluateLayout = (RelativeLayout) itemView.findViewById(R.id.evaluate_rl);
            timeBottom = (TextView) itemView.findViewById(R.id.time_bottom_tv);
            recruitText = (TextView) itemView.findViewById(R.id.recruit_tv);
            likeImage = (ImageView) itemView.findViewById(R.id.like_img);
            likeCountText = (TextView) itemView.findViewById(R.id.like_nub_tv);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.like_ly);
            commentImage = (ImageView) itemView.findViewById(R.id.comment_img);
            commentText = (TextView) itemView.findViewById(R.id.comment_tv);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.comment_ly);
            talkList = (CustomListView) itemView.findViewById(R.id.talk_list);
            // Puts every row into the same fixed state: score layout shown, score text hidden and
            // evaluate layout shown. onBindViewHolder never changes these views.
            soundScoreLayout.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.VISIBLE);
        }
    }
}
