package com.hc360.yellowpage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose text may hold images: each shows its local file and stands for
 * an img tag with its uploaded URL.
 */
public class HtmlEditText extends EditText {
    public HtmlEditText(Context context) {
        super(context);
    }

    public HtmlEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
    }

    public EditText getEditText() {
        return this;
    }

    public void setUploadPath(ImageUploadItem item) {
        String tag = "<img src=\"" + item.url + "\"/>";
        SpannableString s = new SpannableString(tag);
        Bitmap b = BitmapFactory.decodeFile(item.path);
        if (b != null) {
            int w = getWidth() > 0 ? getWidth() / 3 : b.getWidth();
            if (b.getWidth() > w) b = Bitmap.createScaledBitmap(b, w, b.getHeight() * w / b.getWidth(), true);
            s.setSpan(new ImageSpan(getContext(), b), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getText().insert(Math.max(getSelectionStart(), 0), s);
    }
}
