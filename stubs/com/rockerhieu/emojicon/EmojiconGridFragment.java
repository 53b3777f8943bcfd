// Working replacement for the emojicon library's grid fragment: a grid of emoji; a tap goes to the activity's listener.
package com.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import com.rockerhieu.emojicon.emoji.Emojicon;
import java.util.ArrayList;
import java.util.List;

public class EmojiconGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    public interface OnEmojiconClickedListener { void onEmojiconClicked(Emojicon emojicon); }

    private final List<String> emojis = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        emojis.clear();
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) emojis.add(new String(Character.toChars(cp)));
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() instanceof OnEmojiconClickedListener)
            ((OnEmojiconClickedListener) getActivity()).onEmojiconClicked(new Emojicon(emojis.get(position)));
    }
}
