// Working replacement for the emojicon library's EmojiconTextView: a TextView (emoji are drawn by the system font).
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {
    public EmojiconTextView(Context c) { super(c); }
    public EmojiconTextView(Context c, AttributeSet a) { super(c, a); }
    public EmojiconTextView(Context c, AttributeSet a, int s) { super(c, a, s); }
}
