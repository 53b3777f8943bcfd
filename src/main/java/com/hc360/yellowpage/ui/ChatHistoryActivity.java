/*
 * Private-message thread with one other user. It fetches the conversation page by page from
 * ServerConfig.msgGetChatUrl, merges each page into the messages list shown by TalkHistoryAdapter
 * in an XRecyclerView, and sends new text through ConnectUtils. The input box shares the bottom
 * area with an emoji panel; onClick, dispatchTouchEvent and the emoji callbacks switch between the
 * soft keyboard and the panel and keep the isEmojiShown flag. Network results come back through
 * listener and callback objects that receive this activity and can reach its package-private
 * methods. initData depends on initViews having run first, since it configures listView and
 * titleText.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.TalkHistoryAdapter;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.fragment.FragmentActivityBase;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryActivity extends FragmentActivityBase implements View.OnClickListener,
        EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    boolean isEmojiShown = false;
    EmojiconEditText inputEdit;
    FrameLayout emojiconLayout;
    private ImageView emojiButton;
    TextView sendButton;
    private TextView titleText;
    private TextView rightText;
    private LinearLayout backLayout;
    XRecyclerView listView;
    String tempContent;
    /**
     * Handler bound to this activity; initData posts message 1 to it after 3 seconds, and
     * onDestroy drops anything still pending.
     */
    Handler handler = new EmojiPanelHandler(this);
    TalkHistoryAdapter messageAdapter;
    List<MessageEntity.MsgBodyBean> messages;
    /**
     * Upper limit checked in sendMessage; longer text is refused with a toast and not sent.
     */
    int maxLength = 300;
    /**
     * Page index sent as the "page" query parameter in every loadComments request.
     */
    int page = 0;
    private String toUsername;
    int unusedCount;
    private String toUserid;
    private int chatType;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_chat_history);
    }

    @Override
    public void initViews() {
        inputEdit = (EmojiconEditText) this.findViewById(R.id.aty_comment_et_content);
        emojiconLayout = (FrameLayout) this.findViewById(R.id.aty_comment_emojicons);
        emojiButton = (ImageView) this.findViewById(R.id.aty_comment_iv_emojiicon);
        sendButton = (TextView) this.findViewById(R.id.comment_send);
        backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
        titleText = (TextView) findViewById(R.id.ll_title);
        rightText = (TextView) findViewById(R.id.title_right_tv);
        listView = (XRecyclerView) findViewById(R.id.question_listview);
    }

    @Override
    public void initListeners() {
        emojiButton.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        rightText.setOnClickListener(this);
        inputEdit.addTextChangedListener(new CommentInputWatcher(this));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        toUsername = intent.getStringExtra("toUsername");
        toUserid = intent.getStringExtra("toUserid");
        // The chat type defaults to 2 when the intent has no "type" extra and is sent as the
        // "type" query parameter.
        chatType = intent.getIntExtra("type", 2);
        titleText.setText(toUsername);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(17);
        listView.setLoadingMoreProgressStyle(7);
        listView.setArrowImageView(R.drawable.iconfont_downgrey);

        // The list starts empty and is handed to the adapter; appendMessages later either fills it
        // or replaces it and passes the result to the adapter again.
        messages = new ArrayList<MessageEntity.MsgBodyBean>();
        messageAdapter = new TalkHistoryAdapter(this, messages);
        listView.setAdapter(messageAdapter);

        // The first load uses loadType 0, which finishRefreshOrLoad treats as neither load-more
        // nor refresh.
        loadComments(0);

        handler.sendEmptyMessageDelayed(1, 3000);
        bindLoadingListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.aty_comment_iv_emojiicon:
                // The keyboard is hidden first in both branches. The branch then either brings the
                // keyboard back and hides the panel, or hands the showing step to ShowEmojiHandler
                // after 200 ms.
                InputMethodManager imm0 = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm0.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                if (isEmojiShown) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(
                            0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    emojiconLayout.setVisibility(View.GONE);
                    isEmojiShown = false;
                } else {
                    Handler h = new ShowEmojiHandler(this);
                    h.sendEmptyMessageDelayed(0, 200);
                }
                break;
            case R.id.aty_comment_et_content:
                // Tapping the input closes the emoji panel and jumps to the last message, if there
                // is one.
                isEmojiShown = false;
                emojiconLayout.setVisibility(View.GONE);
                if (messages.size() > 0) {
                    listView.scrollToPosition(messages.size() - 1);
                }
                break;
            case R.id.comment_send:
                sendMessage();
                break;
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEdit);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEdit, emojicon);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested for a tap outside the focused EditText; in that case the
        // keyboard is hidden, focus returns to the input and the emoji panel closes before normal
        // dispatch. Other actions go to the window first and fall back to onTouchEvent when
        // nothing there consumes them.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    inputEdit.requestFocus();
                    emojiconLayout.setVisibility(View.GONE);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Reports outside only when the focused view is an EditText and the touch lies above its top
     * edge in window coordinates. For example, with the box's top at 1200 px, a touch at y 800
     * gives true and one at y 1300 gives false. Any other focused view, or none, gives false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean outside = true;
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (((event.getY() >= top))) {
                outside = false;
            }
        } else {
            outside = false;
        }
        return outside;
    }

    /**
     * Appends the query parameters to the base URL and issues a GET with medium timeout under the
     * tag "getCommentData". loadType travels with the response listener; finishRefreshOrLoad shows
     * what the values 1 and 2 mean.
     */
    void loadComments(int loadType) {
        String url = ServerConfig.msgGetChatUrl;

        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("toUserid", AppInfo.osVersion);
        builder.appendQueryParameter("fromUserid", toUserid + "");
        builder.appendQueryParameter("type", chatType + "");
        builder.appendQueryParameter("page", page + "");

        String newUrl = builder.toString();
        RequestHelper.getWithMediumTimeout(newUrl, "getCommentData",
                new HistoryResponseListener(this, loadType),
                new HistoryErrorListener(this));
    }

    /**
     * Merges one fetched page into messages by message id. An empty or null page changes nothing,
     * and with no current messages the page itself becomes the list.
     */
    void appendMessages(List<MessageEntity.MsgBodyBean> newMessages) {
        if (newMessages == null || newMessages.size() < 1) {
            return;
        }
        boolean b = false;
        if (messages == null || messages.size() < 1) {
            messages = newMessages;
            b = true;
        } else {
            // 判断加载下来的数据最后一条是否已经存在
            if (newMessages.get(newMessages.size() - 1).getMsgid() != messages
                    .get(messages.size() - 1).getMsgid()) {
                b = true;
            } else {
                b = false;
            }

            // 只收集在已经存在的 最后一条记录 之后的 记录
            MessageEntity.MsgBodyBean m = messages.get(messages.size() - 1);
            // Appends every page entry that follows the one matching the current last id. Example:
            // current ids 5,6,7 with page 6,7,8,9 give 5 to 9; page 1,2,3 has no 7 and is put in
            // front, giving 1,2,3,5,6,7; page 6,7 adds nothing.
            boolean b1 = false;
            for (MessageEntity.MsgBodyBean nm : newMessages) {
                if (b1) {
                    messages.add(nm);
                }
                if (m.getMsgid() == nm.getMsgid()) {
                    b1 = true;
                }
            }
            // 没找到
            if (!b1) {
                // 放到前面
                messages.addAll(0, newMessages);
            }
        }

        // The adapter is refreshed and scrolled to the end only when b is set, that is when the
        // list was empty or the page's last id differs from the previous last id.
        if (b && messages != null && messages.size() > 0) {
            // 设置显示内容
            messageAdapter.setMessages(messages);
            listView.smoothScrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Ends the list's loading indicator for the given type: 1 for load-more, 2 for
     * pull-to-refresh. Any other value, such as the 0 used on the first load, does nothing.
     */
    final void finishRefreshOrLoad(int loadType) {
        switch (loadType) {
            case 1:
                listView.loadMoreComplete();
                break;
            case 2:
                listView.refreshComplete();
                break;
        }
    }

    private void bindLoadingListener() {
        listView.setLoadingListener(new HistoryRefreshListener(this));
    }

    private void sendMessage() {
        // The length check uses the raw text. Text within maxLength is sent to toUserid through
        // ConnectUtils with fixed title and type arguments, and the result goes to
        // HistoryJsonCallback.
        if (inputEdit.getText().toString().length() > maxLength) {
            Toast.makeText(this, "字数超过" + maxLength + "字！", Toast.LENGTH_SHORT)
                    .show();
        } else {

            ConnectUtils.sendMarchingWithCallback("" + toUserid, null, "私信信息", "企业114私信信息",
                    inputEdit.getText().toString(), "", "2", "10",
                    new HistoryJsonCallback(this));

        }
    }

    final void noopInit() {

    }

    /**
     * Appends the typed text as a local message stamped with the current time in milliseconds,
     * then clears the box, so it has to run while the sent text is still in the input. new Long
     * throws NumberFormatException when toUserid or AppInfo.osVersion is null or not a number.
     */
    final void addLocalMessage() {
        MessageEntity.MsgBodyBean message = new MessageEntity.MsgBodyBean();
        message.setCreatetime("" + System.currentTimeMillis());
        message.setContent(inputEdit.getText().toString());

        message.setFromUserid(new Long(AppInfo.osVersion));
        message.setToUserid(new Long(toUserid));

        messages.add(message);
        messageAdapter.setMessages(messages);
        // 清空输入框
        inputEdit.setText("");
        if (messages != null && messages.size() > 0) {
            listView.smoothScrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every pending message of handler, including the delayed one posted in initData,
        // so none is delivered after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
