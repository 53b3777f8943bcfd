/*
 * Binds a RecyclerView list of community questions. Each row shows a title, a relative time, up to
 * two tags, the author's avatar and nickname, optional question audio, reply and agree counts, and
 * a preview of one chosen reply with its text, audio, first image and a quality label. bindHolder
 * scans the replies once to total their praise and pick the preview reply, and the label, answer
 * views and image all derive from that pick. Row taps go through OnItemClickListener, while the
 * answer button and avatar get ReplyClickListener and ProfileClickListener, which start activities
 * from this adapter's context.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.hc360.yellowpage.entity.QuestionListModel;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionAdapter extends RecyclerView.Adapter{

    Context context;
    public ArrayList<QuestionListModel.MsgBodyEntity> msgList = null;
    Activity activity;
    /**
     * Copied into each holder when it is inflated, so set it through setItemClickListener before
     * the RecyclerView creates holders; later changes do not reach existing ones.
     */
    private OnItemClickListener itemClickListener;
    private int selectedIndex=0;
    /**
     * Overwritten on every bind with the image URLs of the row being bound; only the first entry
     * is displayed.
     */
    private List<String> imageUrls;


    public QuestionAdapter(ArrayList<QuestionListModel.MsgBodyEntity> _datalist, Context _context) {
        msgList = _datalist;
        context = _context;
        // Throws ClassCastException unless the context is an Activity; ReplyClickListener relies
        // on this reference for startActivityForResult.
        activity = (Activity)context;
    }

    public static class QuestionHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private OnItemClickListener itemClickListener;
        public View itemView;
        public TextView titleView;
        public TextView timeView;
        public TextView answerButton;
        public CircleImageView avatarView;
        public TextView nameView;
        private TextView answerNumView;
        public SoundPlayerView voiceView;

        public TextView answerView;
        public SoundPlayerView answerVoiceView;
        public TextView labelView;   //label
        public TextView tagView1;  //标签
        public TextView tagView2;
        public ImageView answerImageView;
        public TextView likeNumView;   //点赞


        public ImageView labelImage;

        public QuestionHolder(View _view, OnItemClickListener _listener) {
            super(_view);
            itemView = _view;
            titleView=(TextView)itemView.findViewById(R.id.teacherguideitem_content_tv);//问题标题
            timeView=(TextView)itemView.findViewById(R.id.teacherguideitem_time_tv);//评论时间

            avatarView =(CircleImageView)itemView.findViewById(R.id.teacherguideitem_headimg_iv);//头像
            nameView=(TextView)itemView.findViewById(R.id.teacherguideitem_name_tv);//昵称
            answerButton=(TextView)itemView.findViewById(R.id.teacherguideitem_answer_tv);//回复的button
            answerNumView=(TextView)itemView.findViewById(R.id.teacherguideitem_answernum_tv);//回复的数量
            voiceView =(SoundPlayerView)itemView.findViewById(R.id.soundview);
            answerView=(TextView)itemView.findViewById(R.id.answer_tv);//回复内容
            answerVoiceView =(SoundPlayerView)itemView.findViewById(R.id.answer_soundview);//回复的声音
            labelView=(TextView)itemView.findViewById(R.id.label_tv);  //label 的文字
            labelImage=(ImageView)itemView.findViewById(R.id.label_img);  //label的 图片
            likeNumView=(TextView)itemView.findViewById(R.id.teacherguideitem_likenum_tv);//点赞数目
            tagView1=(TextView)itemView.findViewById(R.id.item_lesson_tag1);//课程标签1
            tagView2=(TextView)itemView.findViewById(R.id.item_lesson_tag2);//课程标签2
            answerImageView=(ImageView)itemView.findViewById(R.id.teacherguideitem_answer_img);//回复的图片

            itemClickListener = _listener;
            _view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the current position, which can be RecyclerView.NO_POSITION
            // (-1) if the item was removed before layout; that value is passed on unchanged.
            if(itemClickListener != null){
				/* 通过接口回调来实现RecyclerView的点击监听 */
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }


    }

    public QuestionHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacherguide_recycle_item, parent, false);
        QuestionHolder holder = new QuestionHolder(view, itemClickListener);
        return holder;
    }

    public void setSelectedIndex(int _index){
        selectedIndex=_index;
    }

    public void bindHolder(QuestionHolder holder, final int position) {
        // A null or empty list binds nothing, leaving a recycled holder showing whatever it held
        // before.
        if(msgList != null && msgList.size() > 0){
            final QuestionListModel.MsgBodyEntity entity=msgList.get(position);//问题对象
            // A null or empty title hides the title view; any other value is shown as is.
            if(entity.getTitle()==null || TextUtils.isEmpty(entity.getTitle())||entity.getTitle().equals("")){  //title是空的 隐藏
                holder.titleView.setVisibility(View.GONE);
            }else{
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(entity.getTitle());
            }
            holder.timeView.setText(DateTimeUtil.formatTimeAgo(entity.getCreatetime()));
            //加载标签
            if(entity.getLabelnames()!=null && !TextUtils.isEmpty(entity.getLabelnames())){
                // Labels come comma separated and only the first two are shown, so "a,b,c" sets
                // tag1 to a and tag2 to b. A string of only commas splits to an empty array,
                // because split drops trailing empty strings, and falls to the else below that
                // hides both tags.
                String[] labelarray=entity.getLabelnames().split(",");
                if(labelarray!=null && labelarray.length>0){
                    if(labelarray.length==0){   //为空的 处理
                        holder.tagView1.setVisibility(View.GONE);
                        holder.tagView2.setVisibility(View.GONE);
                    }else if(labelarray.length==1){
                        holder.tagView1.setVisibility(View.VISIBLE);
                        holder.tagView2.setVisibility(View.GONE);
                        holder.tagView1.setText(labelarray[0]);
                    }else if(labelarray.length>=2){
                        holder.tagView1.setVisibility(View.VISIBLE);
                        holder.tagView2.setVisibility(View.VISIBLE);
                        holder.tagView1.setText(labelarray[0]);
                        holder.tagView2.setText(labelarray[1]);
                    }
                }else{
                    holder.tagView1.setVisibility(View.GONE);
                    holder.tagView2.setVisibility(View.GONE);
                }
            }else{
                holder.tagView1.setVisibility(View.GONE);
                holder.tagView2.setVisibility(View.GONE);
            }

            // The comment count text comes from getReplyCnt, not from the reply list's size, and
            // is set whenever that list is non-null; with a null list the view keeps its previous
            // text.
            if(entity.getUserNreplys()!=null && entity.getUserNreplys().size()>=0){
                holder.answerNumView.setText(entity.getReplyCnt()+"评论");
            }
            /**
             * 头像
             * */
           if(entity.getUser()!=null && entity.getUser().getHeaderimg()!=null && !TextUtils.isEmpty(entity.getUser().getHeaderimg())){
               ImageLoader.getInstance()
                       .displayImage(entity.getUser().getHeaderimg(), holder.avatarView);
           }else{
               // Falling back to the default head drawable keeps a recycled holder from showing
               // another user's avatar.
               holder.avatarView.setImageResource(R.drawable.user_center_head_noborder);
           }

            /**
             * 昵称
             * */
           if(entity.getUser()!=null && entity.getUser().getNickname()!=null && !TextUtils.isEmpty(entity.getUser().getNickname())){
               holder.nameView.setText(entity.getUser().getNickname());
           }else{
               // Clearing to the empty string keeps a recycled holder from showing the previous
               // row's nickname.
               holder.nameView.setText("");
           }

            // The audio request carries userid, objectId and type as query parameters plus a sign.
            // The sign is the MD5 of the same userid, id and type concatenated with
            // ServerConfig.shortAppId, so the type in the signed string must match the type
            // parameter.
            if(!TextUtils.isEmpty(entity.getAudioUrl())){ //问题语音
                holder.voiceView.setVisibility(View.VISIBLE);
                final String s = AppInfo.osVersion + entity.getId() + "5" + ServerConfig.shortAppId;
                String s2 = MD5Utils.getMD5String(s);
                holder.voiceView.setAudio(ServerConfig.audioFileUrl + "?userid="+AppInfo.osVersion+"&objectId="+entity.getId()+"&type=5"+"&sign="+s2, entity.getTimeLength());
            }else{
                holder.voiceView.setVisibility(View.GONE);
            }

            // likeSum totals praise over all replies, follow-ups included, while userNreplysBean
            // ends as the preview reply.
            int likeSum=0;
            CommentHistoryEntity.DataBean.UserNreplysBean userNreplysBean=null;
            /**
             * 评论信息
             */
            if(entity.getUserNreplys()!=null && entity.getUserNreplys().size()>0){

                // The first reply seeds the pick whatever its linkid. A later reply replaces it
                // only with strictly more praise and a linkid of zero or less. For praise counts 3
                // (linkid 0), 8 (linkid 5) and 6 (linkid 0), the pick goes 3, stays 3, then
                // becomes 6, and likeSum is 17.
                for (CommentHistoryEntity.DataBean.UserNreplysBean userNreplysBeansettop : entity.getUserNreplys()) {
                    if(userNreplysBean==null){
                        userNreplysBean=userNreplysBeansettop;
                    }else{
                        if(userNreplysBeansettop.getPraiseCnt()>userNreplysBean.getPraiseCnt()){
                            if(userNreplysBeansettop.getLinkid()<=0){  //评论的点赞数高于现在最高的点赞数 且 不是追问
                                userNreplysBean=userNreplysBeansettop;
                            }
                        }
                    }
                    likeSum+=userNreplysBeansettop.getPraiseCnt();
                }
            }
            holder.likeNumView.setText(likeSum+"赞同");  //参与的赞同
            /**
             * 评论的点赞数不少于20属于 精品   不少于10属于热门   没有评论属于新鲜
             * */
            if(userNreplysBean==null){
                // With no pick the reply list was null or empty, so both answer views hide and the
                // label_new label shows.
                holder.answerView.setVisibility(View.GONE);
                holder.answerVoiceView.setVisibility(View.GONE);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelImage.setVisibility(View.VISIBLE);
                holder.labelView.setText("新鲜");
                holder.labelImage.setImageResource(R.drawable.label_new);

            }else{
                CommentHistoryEntity.DataBean.UserNreplysBean bean=userNreplysBean;
                // The example pick of 6 praise meets neither threshold and hides both label views;
                // a pick of 12 shows label_hot and 25 shows label_good.
                if(bean.getPraiseCnt()>=20){  //精品

                    holder.labelView.setVisibility(View.VISIBLE);
                    holder.labelImage.setVisibility(View.VISIBLE);

                    holder.labelView.setText("精品");
                    holder.labelImage.setImageResource(R.drawable.label_good);

                }else if(bean.getPraiseCnt()>=10){  //热门

                    holder.labelView.setVisibility(View.VISIBLE);
                    holder.labelImage.setVisibility(View.VISIBLE);

                    holder.labelView.setText("热门");
                    holder.labelImage.setImageResource(R.drawable.label_hot);
                }else{
                    holder.labelView.setVisibility(View.GONE);
                    holder.labelImage.setVisibility(View.GONE);

                }

                // The preview text is the reply content after cleanContent URL-decodes it and
                // strips img tags and spaces; if nothing remains, the text view hides.
                String content="";
                if(!TextUtils.isEmpty(bean.getContent())){
                    content=cleanContent(bean.getContent());

                }
                if(content!=null&&!TextUtils.isEmpty(content)) {
                    holder.answerView.setVisibility(View.VISIBLE);
                    try{
                        holder.answerView.setText(content);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    holder.answerView.setVisibility(View.GONE);
                }
                holder.answerVoiceView.setVisibility(View.GONE);
                if(bean.getAudioUrl()!=null&&!TextUtils.isEmpty(bean.getAudioUrl())) {
                    holder.answerVoiceView.setVisibility(View.VISIBLE);
                    // Uses the same signing scheme as the question audio, keyed on the reply id
                    // with type 3.
                    final String audiosign = MD5Utils.getMD5String(AppInfo.osVersion + bean.getReplyid() + "3"+ServerConfig.shortAppId);
                    // The holder's tag remembers the sign of the audio last set on this view;
                    // setAudio runs only when the sign differs, so rebinding the same reply leaves
                    // the player as it is.
                    String audioUrls = (String) holder.answerVoiceView.getTag();
                    if(audioUrls==null || TextUtils.isEmpty(audioUrls) || !audioUrls.equals(audiosign)){
                        holder.answerVoiceView.setTag(audiosign);
                        holder.answerVoiceView.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + bean.getReplyid() + "&type=3"+"&sign="+audiosign,bean.getTimeLength());
                    }
                }else{
                    holder.answerVoiceView.setVisibility(View.GONE);
                }
            }

            // Both listeners capture this row's entity, and the reply listener also captures the
            // bind-time position, which it forwards to the reply screen.
            holder.answerButton.setOnClickListener(new ReplyClickListener(this, entity, position));
            holder.avatarView.setOnClickListener(new ProfileClickListener(this, entity));

            // 判断是否有评论时 判断配图是否有
            if(userNreplysBean!=null && userNreplysBean.getContent()!=null){

                // Image URLs come from the preview reply's raw content, before decoding or tag
                // stripping; the view hides when none are found.
                imageUrls = AppUtils.extractImageUrls(userNreplysBean.getContent());

                if(imageUrls!=null&&imageUrls.size()>0){
                    holder.answerImageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(imageUrls.get(0), holder.answerImageView);
                }else{
                    holder.answerImageView.setVisibility(View.GONE);
                }
            }else {
                holder.answerImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decodes the content as UTF-8 URL encoding, keeping it undecoded if decoding throws, then
     * removes every img tag and every ASCII space. For example, "Hi <img src=x/> there" becomes
     * "Hithere".
     */
    @NonNull
    private String cleanContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
               content= URLDecoder.decode(content, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /*  清除附带图片信息的方法  */
        Matcher m = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)").matcher(content);
        // The matcher scans the string as it was before any removal; each found tag text is
        // removed with replace, which also drops any repeats of that same text.
        boolean result = m.find();
        if (result) {
            while (result) {
                content = content.replace(m.group(0), "");
                result = m.find();
            }
        }

        // Only the ASCII space is removed; tabs and newlines stay.
        content = content.replaceAll(" ", "");
        return content;
    }

    /**
     * The screen hosting the list implements this to react to row taps, receiving the position
     * from getAdapterPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setItemClickListener(OnItemClickListener _listener){
        this.itemClickListener = _listener;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null msgList.
        return msgList.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return inflateHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((QuestionHolder) holder, position);
    }
}
