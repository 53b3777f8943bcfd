package com.hc360.yellowpage.view;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows HTML; its images are drawable resources (local) or loaded from their URLs.
 */
public class HtmlTextView extends TextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, boolean useLocalDrawables) {
        setText(Html.fromHtml(html, new TextImageHolder(this, useLocalDrawables), null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
