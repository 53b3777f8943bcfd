// Working replacement for the emojicon library's EmojiconsFragment: emoji grid plus backspace; input/backspace on an EditText.
package com.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconsFragment extends Fragment implements View.OnClickListener {
    public interface OnEmojiconBackspaceClickedListener { void onEmojiconBackspaceClicked(View v); }

    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment f = new EmojiconsFragment();
        Bundle b = new Bundle();
        b.putBoolean("useSystemDefaults", useSystemDefault);
        f.setArguments(b);
        return f;
    }

    public static void input(EditText edit, Emojicon emojicon) {
        if (edit == null || emojicon == null) return;
        int start = Math.max(edit.getSelectionStart(), 0), end = Math.max(edit.getSelectionEnd(), 0);
        edit.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    public static void backspace(EditText edit) {
        if (edit == null) return;
        android.text.Editable t = edit.getText();
        int start = Math.max(edit.getSelectionStart(), 0), end = Math.max(edit.getSelectionEnd(), 0);
        if (start != end) t.delete(Math.min(start, end), Math.max(start, end));
        else if (end > 0) t.delete(Character.offsetByCodePoints(t, end, -1), end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        Button del = new Button(getActivity());
        del.setText("\u232B");
        del.setOnClickListener(this);
        root.addView(del, new LinearLayout.LayoutParams(-2, -2));
        FrameLayout grid = new FrameLayout(getActivity());
        grid.setId(0x7e0e0001);
        root.addView(grid, new LinearLayout.LayoutParams(-1, -1));
        if (state == null) getChildFragmentManager().beginTransaction().add(grid.getId(), new EmojiconGridFragment()).commit();
        return root;
    }

    @Override
    public void onClick(View v) {
        if (getActivity() instanceof OnEmojiconBackspaceClickedListener)
            ((OnEmojiconBackspaceClickedListener) getActivity()).onEmojiconBackspaceClicked(v);
    }
}
