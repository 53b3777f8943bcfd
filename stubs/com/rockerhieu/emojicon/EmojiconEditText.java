// Working replacement for the emojicon library's EmojiconEditText: an EditText (emoji are drawn by the system font).
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiconEditText extends EditText {
    public EmojiconEditText(Context c) { super(c); }
    public EmojiconEditText(Context c, AttributeSet a) { super(c, a); }
    public EmojiconEditText(Context c, AttributeSet a, int s) { super(c, a, s); }
}
