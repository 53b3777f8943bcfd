/*
 * Fills each row of a question's reply list from one reply bean: author badge, avatar and name,
 * URL-decoded HTML text, a signed voice URL, the delete button, tags, reply and like counts, and a
 * panel quoting the reply it answers. Each bind builds every click listener anew with this adapter
 * and the bound bean, so a recycled row acts on its current item. The host screen's question
 * supplies the full reply list that is searched for the quoted parent, and AppInfo.osVersion both
 * decides where the delete button shows and signs the voice URL.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.view.HtmlTextView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import com.hc360.yellowpage.utils.ServerConfig;

class UserReplyAdapter extends QuickAdapter<ShowMessageEntity.MsgBodyBean.UserNreplysBean> {
    /**
     * Host screen: listeners use it as the Context for their intents, and each bind scans its
     * question.getUserNreplys() for the parent reply.
     */
    final SolveQuestionDetail questionDetail;

    UserReplyAdapter(final SolveQuestionDetail questionDetail, Context context, int lyt) {
        super(context, lyt);
        this.questionDetail = questionDetail;
    }

    @Override
    protected void convert(BaseAdapterHelper java, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        final ImageView questionitem_title_img = (ImageView) java.getView(R.id.questionitem_title_img);
        final TextView questionitem_title_tv = (TextView) java.getView(R.id.questionitem_title_tv);
        final TextView questionitem_reply_tv = (TextView) java.getView(R.id.questionitem_reply_tv);
        // 删除按钮
        final TextView deletebutton = (TextView) java.getView(R.id.del_tv);

        // Only 0 selects the student badge and label; every other value, not just 1, gets the
        // teacher ones.
        if (userNreplysBean.getUserType() == 0) { // 学生头像
            questionitem_title_img.setImageResource(R.drawable.studentanswer);
            questionitem_title_tv.setText("其他回答");
        } else {
            questionitem_title_img.setImageResource(R.drawable.teacheranswer); // 老师头像
            questionitem_title_tv.setText("讲师回答");
        }

        ImageView header_img = (ImageView) java.getView(R.id.questionitem_header_img);//回复者头像
        final HtmlTextView content_tv = (HtmlTextView) java.getView(R.id.questionitem_content_tv);//内容

        // 点击回复下面的头像, 进入对应的个人中心
        header_img.setOnClickListener(new UserHeaderClickListener(this, userNreplysBean));

        if (!TextUtils.isEmpty(userNreplysBean.getHeaderimg())) {
            ImageLoader.getInstance().displayImage(userNreplysBean.getHeaderimg(), header_img);
        } else {
            header_img.setImageResource(R.drawable.user_center_head_noborder);
        }

        // 回复者名称
        if (!TextUtils.isEmpty(userNreplysBean.getNickname())) {
            java.setText(R.id.questionitem_name_tv, userNreplysBean.getNickname());
        } else {
            // Fallback name, e.g. userid 57 shows 用户57.
            java.setText(R.id.questionitem_name_tv, "用户" + userNreplysBean.getUserid());
        }

        // 回复者文字内容
        if (!TextUtils.isEmpty(userNreplysBean.getContent())) {
            try {
                content_tv.setVisibility(View.VISIBLE);
                // Content arrives URL-encoded, so "+" decodes to a space. Content that fails to
                // decode (e.g. a raw "%") is shown as it is.
                content_tv.setHtml(URLDecoder.decode(userNreplysBean.getContent(), "UTF-8"), false);
            } catch (Exception e) {
                e.printStackTrace();
                content_tv.setHtml(userNreplysBean.getContent(), false);
            }
            // The content click listener is attached only when there is text; an empty reply
            // leaves the view hidden instead.
            content_tv.setOnClickListener(new ReplyCommentClickListener(this, userNreplysBean));
        } else {
            content_tv.setVisibility(View.GONE);
        }

        // 语音回复内容
        final SoundPlayerView soundview = (SoundPlayerView) java.getView(R.id.soundview);

        // AppInfo.osVersion must hold a decimal integer here. Integer.parseInt throws on null or any
        // other text, which ends this bind.
        if (userNreplysBean.getUserid() == Integer.parseInt(AppInfo.osVersion)) {
            // The button shows only on rows whose userid equals that parsed number, e.g. osVersion
            // "57" and userid 57; every other row hides it.
            deletebutton.setVisibility(View.VISIBLE);
        } else {
            deletebutton.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden, and it also receives the row
        // helper.
        deletebutton.setOnClickListener(new DeleteReplyClickListener(this, userNreplysBean, java));

        // 语音回复内容
        if (!TextUtils.isEmpty(userNreplysBean.getAudioUrl())) {
            // Only the presence of audioUrl is checked; the address actually played is built from
            // the reply id, not from audioUrl.
            soundview.setVisibility(View.VISIBLE);
            // 获取回复语音
            String userId = AppInfo.osVersion;
            String objectId = userNreplysBean.getReplyid() + "";
            String type = "3";
            // The sign is the MD5 of userid, objectId and type joined with no separators, followed
            // by ServerConfig.shortAppId. For example, user "12" and reply 34 hash "12" + "34" + "3" +
            // key. The query must carry the same three values.
            String sign = MD5Utils.getMD5String(userId + objectId + type + ServerConfig.shortAppId);
            String url = ServerConfig.audioFileUrl + "?userid=" + userId + "&objectId=" + objectId + "&type=" + type + "&sign=" + sign;
            soundview.setAudio(url, userNreplysBean.getTimeLength());
        } else {
            soundview.setVisibility(View.GONE);
        }

        // 回复时间
        if (!TextUtils.isEmpty(userNreplysBean.getCreatetime())) {
            // formatTimeAgo turns the raw createtime string into relative text; nothing is set
            // when it is empty.
            java.setText(R.id.questionitem_time_tv, DateTimeUtil.formatTimeAgo(userNreplysBean.getCreatetime()));
        }

        // 发布者标签
        TextView questionitem_lesson_tag1 = (TextView) java.getView(R.id.questionitem_lesson_tag1);
        TextView questionitem_lesson_tag2 = (TextView) java.getView(R.id.questionitem_lesson_tag2);

        // 标签以逗号隔开，填入后两个 textview 都不显示
        String tags = userNreplysBean.getLabelnames();
        if (!TextUtils.isEmpty(tags)) {
            // Split on commas, e.g. "math,english,art" gives three entries of which only math and
            // english are used; a single entry fills only the first view.
            String[] tagArr = tags.split(",");
            if (tagArr.length == 1) {
                questionitem_lesson_tag1.setText(tagArr[0]);
                questionitem_lesson_tag1.setVisibility(View.GONE);
                questionitem_lesson_tag2.setVisibility(View.GONE);
            } else if (tagArr.length >= 2) {
                questionitem_lesson_tag1.setText(tagArr[0]);
                questionitem_lesson_tag2.setText(tagArr[1]);
                questionitem_lesson_tag1.setVisibility(View.GONE);
                questionitem_lesson_tag2.setVisibility(View.GONE);
            }
        }

        // 有回复数的时候显示回复数，否则显示“回复”
        if (userNreplysBean.getReplyCnt() > 0) {
            // E.g. replyCnt 3 shows 3条回复; zero or a negative count shows the plain label.
            questionitem_reply_tv.setText(userNreplysBean.getReplyCnt() + "条回复");
        } else {
            questionitem_reply_tv.setText("回复");
        }

        ShowMessageEntity.MsgBodyBean.UserNreplysBean parent = null; //父节点

        // Linear scan of the whole reply list on every bind; when several replies share the
        // linkid, the last match wins.
        for (ShowMessageEntity.MsgBodyBean.UserNreplysBean i : questionDetail.question.getUserNreplys()) {
            // 获取某个唯一 ID 跟 Link_ID 对应的实体
            if (i.getReplyid() == userNreplysBean.getLinkid()) {
                parent = i;
            }
        }

        LinearLayout replay_ly = (LinearLayout) java.getView(R.id.replay_ly);
        // 这个地方有时 parent 为空
        if (userNreplysBean.getLinkid() > 0 && parent != null) {
            // The quote panel needs both a positive linkid and a match found above; a linkid of 0,
            // or an id absent from the list, hides it.
            replay_ly.setVisibility(View.VISIBLE);
            ImageView reply_header_img = (ImageView) java.getView(R.id.reply_header_img);//回复者头像

            if (!TextUtils.isEmpty(parent.getHeaderimg())) {
                ImageLoader.getInstance().displayImage(parent.getHeaderimg(),
                        reply_header_img);
            } else {
                reply_header_img.setImageResource(R.drawable.user_center_head_noborder);
            }

            // 点击回复下面的头像, 进入对应的个人中心
            reply_header_img.setOnClickListener(new UserProfileClickListener(this, parent));

            // Like the row's own name, an empty nickname falls back to "用户" plus the numeric id.
            if (!TextUtils.isEmpty(parent.getNickname())) {
                java.setText(R.id.reply_name_tv, parent.getNickname());
            } else {
                java.setText(R.id.reply_name_tv, "用户" + parent.getUserid());
            }

            // 回复内容
            TextView reply_content_tv = (TextView) java.getView(R.id.reply_content_tv); //内容
            if (!TextUtils.isEmpty(parent.getContent())) {
                try {
                    reply_content_tv.setVisibility(View.VISIBLE);
                    // The parent's text goes through setText as plain text, not setHtml like the
                    // row's own content; a decode failure shows it undecoded.
                    java.setText(R.id.reply_content_tv, URLDecoder.decode(parent.getContent(), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    java.setText(R.id.reply_content_tv, parent.getContent());
                }
            } else {
                reply_content_tv.setVisibility(View.GONE);
            }

            final SoundPlayerView reply_soundview = (SoundPlayerView) java.getView(R.id.reply_soundview);
            // 语音回复内容

            if (!TextUtils.isEmpty(parent.getAudioUrl())) {
                reply_soundview.setVisibility(View.VISIBLE);
                // 获取回复语音
                String userId = AppInfo.osVersion;
                String objectId = parent.getReplyid() + "";
                String type = "3";
                // Same signing rule as the row's own audio, with the parent's replyid as objectId
                // and the same AppInfo.osVersion as userid.
                String sign = MD5Utils.getMD5String(userId + objectId + type + ServerConfig.shortAppId);
                String url = ServerConfig.audioFileUrl + "?userid=" + userId + "&objectId=" + objectId + "&type=" + type + "&sign=" + sign;
                reply_soundview.setAudio(url, parent.getTimeLength());
            } else {
                reply_soundview.setVisibility(View.GONE);
            }

        } else {
            replay_ly.setVisibility(View.GONE);
        }

        LinearLayout talk_ly = (LinearLayout) java.getView(R.id.talk_ly);//点击回复按钮
        // Tapping the reply control hands this bean to CommentReplyClickListener.
        talk_ly.setOnClickListener(new CommentReplyClickListener(this, userNreplysBean));

        // 显示是否支持，以及、显示支持点赞个数
        int isPraise = userNreplysBean.getIsPraise();//1为已点赞

        //点赞的数量
        String likeCount = userNreplysBean.getPraiseCnt() + "";
        TextView like_nub_tv = (TextView) java.getView(R.id.like_nub_tv);//点赞的数量
        like_nub_tv.setText(likeCount);
        final ImageView like_img = (ImageView) java.getView(R.id.like_img);

        // Only isPraise 1 shows the filled icon; any other value shows the empty one.
        if (isPraise == 1) {
            like_img.setImageResource(R.drawable.haspraise);
        } else {
            like_img.setImageResource(R.drawable.praise);
        }

        LinearLayout like_ly = (LinearLayout) java.getView(R.id.like_ly);//点赞的按钮
        // PraiseClickListener is given the count view along with the bean.
        like_ly.setOnClickListener(new PraiseClickListener(this, userNreplysBean, like_nub_tv));

        // 进入回复的点击页面
        LinearLayout item_ly = (LinearLayout) java.getView(R.id.item_ly);
        // The whole row opens ReplyReviewClickListener with this bean, separate from the avatar,
        // content and reply controls.
        item_ly.setOnClickListener(new ReplyReviewClickListener(this, userNreplysBean));
    }
}
