/*
 * RecyclerView adapter that lists questions to be answered. Binding fills in avatar, name,
 * company, title, a signed audio player and a relative time, and attaches listeners for answering
 * and for opening the author's homepage. An answer flows from the dialog to uploadAudio, which
 * either uploads the recording on a background thread and submits once the upload returns the file
 * address, or submits right away without audio. submitAnswer then notifies the asker and posts the
 * answer, and a successful reply removes the question from the list.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.entity.QuestionEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewAdapter extends RecyclerView.Adapter {

    /**
     * Used as the context for inflation, dialogs, toasts and starting activities, and for posting
     * upload results to the UI thread.
     */
    Activity activity;

    /**
     * Backing list shared with the response listener, which removes entries from it after a
     * successful answer.
     */
    List<QuestionEntity.DataBean> questions;

    public ReviewAdapter(Activity activity, List<QuestionEntity.DataBean> question) {
        this.activity = activity;
        this.questions = question;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters from the root of the item layout are not
        // applied.
        View view = View.inflate(activity, R.layout.item_recording_review, null);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
        final QuestionEntity.DataBean question = questions.get(position);
        // A missing or empty avatar URL falls back to the bundled default head image.
        if (question.getHeaderimg() == null || TextUtils.isEmpty(question.getHeaderimg())) {
            reviewViewHolder.avatarImg.setImageResource(R.drawable.user_center_head_noborder);
        } else {
            ImageLoader.getInstance().displayImage(question.getHeaderimg(), reviewViewHolder.avatarImg);
        }
        // Without a nickname, the numeric user id is shown instead.
        reviewViewHolder.nameTv.setText(question.getNickname() == null ? "" + question.getUserid() : question.getNickname());
        // Only null hides the company line; an empty company name keeps it visible with blank
        // text.
        if (question.getCorpname() == null) {
            reviewViewHolder.companyTv.setVisibility(View.GONE);
        } else {
            reviewViewHolder.companyTv.setText(question.getCorpname());
            reviewViewHolder.companyTv.setVisibility(View.VISIBLE);
        }
        if (question.getTitle() == null || TextUtils.isEmpty(question.getTitle())) {
            reviewViewHolder.contentTv.setVisibility(View.GONE);
        } else {
            reviewViewHolder.contentTv.setVisibility(View.VISIBLE);
            reviewViewHolder.contentTv.setText(question.getTitle());
        }
        if (question.getAudioUrl() == null || TextUtils.isEmpty(question.getAudioUrl())) {
            reviewViewHolder.soundScoreLayout.setVisibility(View.GONE);
        } else {
            reviewViewHolder.soundScoreLayout.setVisibility(View.VISIBLE);
            // The signature is the MD5 of the same values sent in the query string (userid,
            // objectId and type 5) followed by the short app id, which is hashed but not sent.
            String signSource = AppInfo.osVersion + question.getId() + "5" + ServerConfig.shortAppId;
            String sign = MD5Utils.getMD5String(signSource);
            reviewViewHolder.soundPlayer.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + question.getId() + "&type=5&sign="
                    + sign
                    , question.getTimeLength());
        }
        if (question.getCreatetime() != null && !TextUtils.isEmpty(question.getCreatetime())) {
            String time = DateTimeUtil.formatTimeAgo(question.getCreatetime());
            reviewViewHolder.timeCenterTv.setText(time);
        } else {
            // Cleared explicitly because a recycled holder may still show a previous row's time.
            reviewViewHolder.timeCenterTv.setText("");
        }

        // Listeners are recreated on every bind so they capture this row's position and question.
        reviewViewHolder.selectButton.setOnClickListener(new AskClickListener(this, position, reviewViewHolder));
        reviewViewHolder.avatarImg.setOnClickListener(new OpenHomepageListener(this, question));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * 提交答案。
     *
     * @param index   试题位置
     * @param audio   音频信息
     * @param content 回答
     * @param url     音频地址
     */
    final void submitAnswer(int index, CourseChapterEntity.DataBean.AudioListBean audio, String content, String url) {
        // The asker is notified before the answer is posted, whether or not the post later
        // succeeds.
        ConnectUtils.sendMarchingMessage("" + questions.get(index).getUserid(), null, "老师问题回答", "老师对您的问题进行了回答",
                content, "" + questions.get(index).getId(), "3", "7");
        String requestURL = ServerConfig.doInvitedQuestionsUrl;
        Map<String, String> params = new HashMap<>();
        params.put("userID", AppInfo.osVersion);
        params.put("questionID", questions.get(index).getId() + "");
        try {
            // Content is URL-encoded as UTF-8, with null sent as empty; if encoding throws, the
            // content parameter is left out.
            params.put("content", URLEncoder.encode((content == null ? "" : content), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("audioUrl", url == null ? "" : url);
        params.put("userType", "1");
        // A missing recording sends a time length of 0.
        params.put("timeLength", (audio == null ? 0 : audio.getTimeLength()) + "");
        // Posted with the tag updateTalk. DeleteResponseListener removes the question at index on
        // code 200, and LogErrorListener only logs transport errors.
        RequestHelper.postWithParamsAndRetry(requestURL, params, "updateTalk", new DeleteResponseListener(this, index), new LogErrorListener(this));
    }

    /**
     * 提交答案。
     *
     * @param position 试题位置
     * @param audio    录音
     * @param content  回答
     */
    final void uploadAudio(final int position, final CourseChapterEntity.DataBean.AudioListBean audio, final String content) {
        // A recording with a non-empty local path is uploaded first on its own thread, and the
        // answer is then submitted from the UI thread with the returned address. Otherwise the
        // answer goes out at once with no audio and an empty address.
        if (audio != null && audio.getUrl() != null && !TextUtils.isEmpty(audio.getUrl())) {
            File file = new File(audio.getUrl());
            new AudioUploadThread(this, file, position, audio, content).start();
        } else {
            submitAnswer(position, null, content, "");
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<QuestionEntity.DataBean> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    class ReviewViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public CircleImageView avatarImg;
        public TextView nameTv;
        public TextView companyTv;
        public TextView contentTv;
        public TextView selectButton;
        public RelativeLayout evaluateLayout;
        public TextView timeBottomTv;
        public LinearLayout soundScoreLayout;
        public SoundPlayerView soundPlayer;
        public TextView timeCenterTv;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatarImg = (CircleImageView) itemView.findViewById(R.id.user_picture_img);
            nameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
            companyTv = (TextView) itemView.findViewById(R.id.user_company_tv);
            contentTv = (TextView) itemView.findViewById(R.id.content_text_tv);
            selectButton = (TextView) itemView.findViewById(R.id.select_button);
            evaluateLayout = (RelativeLayout) itemView.findViewById(R.id.evaluate_rl);
            timeBottomTv = (TextView) itemView.findViewById(R.id.time_bottom_tv);
            soundScoreLayout = (LinearLayout) itemView.findViewById(R.id.sound_score_ly);
            soundPlayer = (SoundPlayerView) itemView.findViewById(R.id.sound_player);
            timeCenterTv = (TextView) itemView.findViewById(R.id.time_center_tv);
            // The evaluate area and the initial button label are set once per holder, not on bind.
            evaluateLayout.setVisibility(View.VISIBLE);
            selectButton.setText("立即回答");
        }
    }
}
