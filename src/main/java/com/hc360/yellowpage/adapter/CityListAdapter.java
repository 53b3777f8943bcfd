/*
 * Feeds a city picker whose row 0 is a fixed header line and whose rows 1..n show cities[0..n-1],
 * so every position lookup subtracts one. Section headers come from the first letter of each
 * city's short spelling. getSectionId groups the rows, getHeaderView draws each header, and
 * getPositionForSection maps a letter back to the first matching row. setCities swaps the list and
 * refreshes, while setSelectedCity and setHeaderText only take effect on the next redraw.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChoiceCityEnity;
import com.hc360.yellowpage.view.SectionViewProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CityListAdapter extends BaseAdapter implements SectionIndexer, SectionViewProvider {

    private Context context;
    private List<ChoiceCityEnity.citylistEnity> cities = null;
    private List<String> shortSpells;
    private List<String> letterList;
    private String headerText;
    private String selectedCity;
    private Drawable checkIcon;

    public CityListAdapter(Context context, List<ChoiceCityEnity.citylistEnity> cities, String headText) {
        this.context = context;
        this.cities = cities;
        this.headerText = headText;
        // shortSpells is built once from the constructor's list. setCities does not rebuild it.
        shortSpells = new ArrayList<String>();
        for (int i = 0; i < cities.size(); i++) {
            shortSpells.add(cities.get(i).getShortspell());

        }


    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setCities(List<ChoiceCityEnity.citylistEnity> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row at position 0 for the current location
        return cities.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // City rows are shifted by one because of the row at position 0
        return cities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        if (convertView == null) {
            holder = new CityViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item, null);
            holder.itemTitle = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        if (position == 0) {
            holder.itemTitle.setText(headerText);
        } else {
            holder.itemTitle.setText(cities.get(position - 1).getName());
            // A recycled view may still carry a right-hand drawable from an earlier row. Any row
            // that is not the selected city, or every row when none is selected, has all four
            // compound drawables removed; the selected row keeps whatever its view already had.
            if (selectedCity == null || !selectedCity.equals(cities.get(position - 1).getName())) {
                if (holder.itemTitle.getCompoundDrawables()[2] != null) {
                    holder.itemTitle.setCompoundDrawables(null, null, null, null);
                }
            }
        }

        return convertView;
    }

    @Override
    public Object[] getSections() {
        // Holds one entry per city in list order, repeats included, so a letter shared by three
        // cities appears three times.
        String[] sections = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            sections[i] = cities.get(i).getShortspell();
        }
        return sections;
    }

    static final class CityViewHolder {
        TextView itemTitle;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The header view to be displayed. If convertview is null, then a new view should be inflated/created.
        SectionViewHolder holder = null;
        if (convertView == null) {
            holder = new SectionViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item, null);
            // Opaque light grey, so header rows stand apart from city rows built from the same
            // item layout.
            convertView.setBackgroundColor(0xFFEEEEEE);
            holder.sectionTitle = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }

        // Position 0 shows the current-location header
        String title = (position == 0 ? "当前定位城市" : cities.get(position - 1).getShortspell());
        holder.sectionTitle.setText(title);

        return convertView;
    }

    /**
     * The id is the char code of the uppercased first letter, e.g. "beijing" gives 'B', which is
     * 66. Every city starting with b or B therefore shares one header, and -1 keeps row 0 in a
     * group of its own.
     */
    @Override
    public long getSectionId(int position) {
        // The id of the header that should be shown at a given position. The rows following should all have this id returned.
        return (position == 0 ? -1 : (long) cities.get(position - 1).getShortspell().toUpperCase().charAt(0));
    }

    /**
     * Returns the raw char code of the short spelling's first character, e.g. "beijing" gives 98,
     * and -1 for the header row.
     */
    @Override
    public int getSectionForPosition(int position) {
        return (position == 0 ? -1 : (int) cities.get(position - 1).getShortspell().charAt(0));
    }

    /**
     * Scans the cities in order and returns the row of the first one whose uppercased first letter
     * equals sectionIndex as a char code. Example: sectionIndex 'B' (66) with cities [anshan,
     * beijing] matches at i = 1 and returns row 2. With no match, '#' returns 0 (the header row)
     * and any other letter returns -1.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        int position = 0;
        // getCount() - 1 equals cities.size(), so the loop covers every city and never reads the
        // header slot.
        for (int i = 0; i < getCount() - 1; i++) {
            String shortSpell = cities.get(i).getShortspell();
            char firstChar = shortSpell.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                    position = i + 1;
                return position;
            }
        }
        if (sectionIndex != "#".charAt(0)) {
            position = -1;
        }
        return position;
    }

    class SectionViewHolder {
        TextView subTitle, sectionTitle;
    }

    /**
     * Removes repeats from the given list in place and returns that same list, keeping each
     * string's first occurrence and the original order. For example, [A, B, A, C] becomes [A, B,
     * C], and an empty list stays empty. Because the caller's list is cleared and refilled, anyone
     * else holding it sees the new content.
     */
    public List<String> removeDuplicates(List<String> list) {
        Set<String> set = new HashSet<String>();
        List<String> newList = new ArrayList<String>();
        for (Iterator<String> iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add((String) element))
                newList.add((String) element);
        }
        list.clear();
        list.addAll(newList);
        return list;
    }
}
