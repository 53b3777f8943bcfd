/*
 * Shows a bottom-anchored, dimmed input dialog and submits its text either as a course comment or
 * as a talk reply, depending on which constructor built the fragment. onCreateDialog wires up
 * three listeners. The text field goes to CommentDialogTextWatcher. The send button goes to
 * CommentSendClickListener, which calls submitCourseComment or submitTalkComment according to
 * commentType. Dismissal goes to CommentDismissListener, which hides the keyboard shortly
 * afterwards through hideKeyboard. Each submit builds a GET URL from the typed text and the ids
 * stored by the constructor, and passes it to RequestHelper with response listeners that dismiss
 * the dialog on code 200. Several fields are package-visible because those listener classes read
 * contentEdit, dialog, commentType, type, linkId and objectId directly.
 */
package com.hc360.yellowpage.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ToastHelper;

import java.net.URLEncoder;
import com.hc360.yellowpage.utils.ServerConfig;

public class CommentDialogFragment extends DialogFragment {

    EditText contentEdit;
    Dialog dialog;
    /**
     * Character limit checked only in submitTalkComment. For example, a 301-character reply shows
     * a toast and sends nothing, while course comments are sent at any length.
     */
    private int maxLength = 300;
    /**
     * Set only by the two argument constructors. With the no-argument constructor it stays null,
     * and CommentSendClickListener then matches neither branch, so pressing send does nothing.
     */
    String commentType = null;
    private int courseId;
    private int chapterId;
    int objectId;
    int linkId;
    int type;
    private int ownerId;

    public CommentDialogFragment() {
    }

    /**
     * Course-comment constructor; note the argument order is chapterId first, then courseId.
     */
    @SuppressLint("ValidFragment")
    public CommentDialogFragment(int chapterId, int courseId) {
        this.courseId = courseId;
        this.chapterId = chapterId;
        commentType = "courseComment";
    }

    /**
     * Talk-reply constructor; ownerId is used only as the first argument of
     * ConnectUtils.sendMarchingMessage in submitTalkComment.
     */
    @SuppressLint("ValidFragment")
    public CommentDialogFragment(int objectId, int linkId, int type, int ownerId) {
        commentType = "talkComment";
        this.objectId = objectId;
        this.linkId = linkId;
        this.type = type;
        this.ownerId = ownerId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = null;
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉Dialog的标题
        view = View.inflate(getActivity(), R.layout.comment_dialog_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The window attributes below anchor the dialog to the bottom edge at full width and dim
        // what is behind it by half. FLAG_DIM_BEHIND is what makes dimAmount take effect.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;    // 透明度
        params.dimAmount = 0.5f;   // 黑暗度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        contentEdit = (EditText) view.findViewById(R.id.dialog_comment_content);
        final TextView submit = (TextView) view.findViewById(R.id.dialog_comment_send);
        contentEdit.addTextChangedListener(new CommentDialogTextWatcher(this, submit));
        submit.setOnClickListener(new CommentSendClickListener(this));
        // Focus is requested up front so the field is ready for typing as soon as the dialog
        // opens.
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
        // The Handler is bound to the thread running onCreateDialog, which is the UI thread.
        // CommentDismissListener uses it to post the delayed keyboard hide there.
        final Handler handler = new Handler();
        dialog.setOnDismissListener(new CommentDismissListener(this, handler));
        return dialog;
    }

    /**
     * Any NullPointerException, for example when the fragment is detached so getActivity() is null
     * or no view has focus, is swallowed, and the keyboard is simply left as it is.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(getActivity()
                    .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException exception) {
        }
    }

    final void submitCourseComment() {
        Uri.Builder builder = Uri.parse(ServerConfig.saveUserCommentUrl).buildUpon();
        try {
            // If any step here throws, the remaining parameters are skipped but the request below
            // is still sent with whatever was appended so far.
            builder.appendQueryParameter("content", URLEncoder.encode(contentEdit.getText().toString(), "UTF-8"));
            builder.appendQueryParameter("userid", AppInfo.osVersion + "");
            builder.appendQueryParameter("courseid", courseId + "");
            builder.appendQueryParameter("chapterid", chapterId + "");
        } catch (Exception e) {
        }
        RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist", new CourseCommentResponseListener(this), new CourseCommentErrorListener(this));
    }

    final void submitTalkComment() {
        // Length is measured in Java chars of the current text; only text over maxLength is
        // rejected, so exactly 300 characters passes.
        if (contentEdit.getText().toString().length() > maxLength) {
            ToastHelper.getInstance().show("字数超过" + maxLength + "字！");
        } else {
            // The message is sent before the reply is saved and independently of it, so it goes
            // out even if the save request below fails.
            ConnectUtils.sendMarchingMessage("" + ownerId, null, "企业114消息", "销售问答回复", contentEdit.getText().toString(), objectId + "", "3", "7");
            Uri.Builder builder = Uri.parse(ServerConfig.saveUserReplyUrl).buildUpon();
            try {
                builder.appendQueryParameter("content", URLEncoder.encode(contentEdit.getText().toString(), "UTF-8"));
                builder.appendQueryParameter("userid", AppInfo.osVersion + "");
                builder.appendQueryParameter("objectid", objectId + "");
                builder.appendQueryParameter("linkid", linkId + "");
                builder.appendQueryParameter("type", type + "");
            } catch (Exception e) {
            }
            RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist", new TalkCommentResponseListener(this), new TalkCommentErrorListener(this));
        }
    }
}
