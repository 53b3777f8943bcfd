/*
 * Renders company search results as one recycled row per entity. Each optional text field is
 * hidden when its value is empty, so a recycled row never shows the previous company's value. The
 * distance is scaled into one of three unit suffixes. highlightKeyword colours a keyword, and
 * getYearsSincePublish turns a publish time into whole years.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.AppUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CompanyInfoAdapter extends BaseAdapter {
    private ArrayList<CompanyInfoEntity> companyList = new ArrayList<CompanyInfoEntity>();
    private Context context;

    public CompanyInfoAdapter(Context context,
                              ArrayList<CompanyInfoEntity> companyList) {
        super();
        this.context = context;
        this.companyList = companyList;
    }

    @Override
    public int getCount() {
        return companyList.size();
    }

    @Override
    public Object getItem(int position) {
        return companyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyViewHolder holder = null;
        if (convertView == null) {
            holder = new CompanyViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.similar_enterprise_item, null);
            holder.companyName = (TextView) convertView.findViewById(R.id.aty_item_companyname);
            holder.mainProducts = (TextView) convertView.findViewById(R.id.aty_item_mainproucts);
            holder.address = (TextView) convertView.findViewById(R.id.aty_item_address);
            holder.years = (TextView) convertView.findViewById(R.id.search_result_years_tv);
            holder.watchCount = (TextView) convertView.findViewById(R.id.aty_item_watchpeople);
            holder.callRate = (TextView) convertView.findViewById(R.id.aty_item_callrate);
            holder.distance = (TextView) convertView.findViewById(R.id.aty_item_distance);
            convertView.setTag(holder);
        } else {
            holder = (CompanyViewHolder) convertView.getTag();
        }
        CompanyInfoEntity company = companyList.get(position);
        holder.companyName.setText(company.getSearchResultfoTitle());
        // Main products take priority. The measure-unit text is shown only when there are no main
        // products, and the line is hidden when both are empty. Newlines are stripped from either
        // value before display.
        if (AppUtils.isEmptyOrNull(company.getSearchResultfoTp())) {
            if(AppUtils.isEmptyOrNull(company.getSearchResultfoMeasureUnit())){
                holder.mainProducts.setVisibility(View.GONE);
            }else{
                holder.mainProducts.setVisibility(View.VISIBLE);
                holder.mainProducts.setText("经营范围: " + company.getSearchResultfoMeasureUnit().replace("\n",""));
            }

        } else {
            holder.mainProducts.setVisibility(View.VISIBLE);
            holder.mainProducts.setText("主营产品: " + company.getSearchResultfoTp().replace("\n",""));
        }
        if(AppUtils.isEmptyOrNull(company.getSearchResultfoAddress())){
            holder.address.setVisibility(View.GONE);
        }else{
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText("地址: " + company.getSearchResultfoAddress());
        }
        // A non-empty years value must be an integer string, because Integer.parseInt throws
        // NumberFormatException otherwise. A value of 0 or below hides the label.
        if(!TextUtils.isEmpty(company.getYears()) && Integer.parseInt(company.getYears())>0){
            holder.years.setVisibility(View.VISIBLE);
            holder.years.setText("已经营" + company.getYears() + "年");
        }else{
            holder.years.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(company.getSearchResultfoAccessNum())){
            holder.watchCount.setVisibility(View.VISIBLE);
            holder.watchCount.setText(company.getSearchResultfoAccessNum() + "人查看");
        }else{
            holder.watchCount.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(company.getSearchResultfoCalledRate())){
            holder.callRate.setVisibility(View.VISIBLE);
            holder.callRate.setText("电话接通率" + company.getSearchResultfoCalledRate() + "%");
        }else{
            holder.callRate.setVisibility(View.GONE);
        }
        // The distance must be a numeric string, since parseDouble throws on null or non-numeric
        // text. Values in (0, 1000] are shown as they are, values in (1000, 10000] are divided by
        // 1000, and values above 10000 are divided by 10000; each range has its own suffix.
        Double distance = Double.parseDouble(company.getSearchResultfoDistance());
        if (distance > 0 && distance <= 1000){
            // Shows one decimal place below 100 and a whole number from 100 up: 56.27 gives "56.3"
            // and 250.4 gives "250", each followed by 公里.
            String distanceString = new DecimalFormat("0.0").format(distance);
            if (distance >= 100){
                distanceString = "" + Integer.parseInt(new DecimalFormat("0").format(distance));
            }
            distanceString += "公里";
            holder.distance.setText(distanceString);
        } else if (distance > 1000 && distance <= 10000){
            // Example: 5400 / 1000 = 5.4, shown as "5.4千公里".
            String distanceString = new DecimalFormat("0.0").format(distance / 1000);
            if (distance / 1000 >= 100){
                distanceString = "" + Integer.parseInt(new DecimalFormat("0").format(distance / 1000));
            }
            distanceString += "千公里";
            holder.distance.setText(distanceString);
        } else if (distance > 10000){
            // Example: 25000 / 10000 = 2.5 gives "2.5万公里", while 1500000 / 10000 = 150 reaches 100
            // and is shown whole as "150万公里".
            String distanceString = new DecimalFormat("0.0").format(distance / 10000);
            if (distance / 10000 >= 100){
                distanceString = "" + Integer.parseInt(new DecimalFormat("0").format(distance / 10000));
            }
            distanceString += "万公里";
            holder.distance.setText(distanceString);
        } else {
            // Zero or negative distances land here and get the 附近 label.
            if (Double.parseDouble(company.getSearchResultfoDistance()) <= 0){
                holder.distance.setText("附近");
            }
        }

        return convertView;
    }

    /**
     * Colours only the first occurrence of highlightKey red and then sets the text. When the key
     * is absent, the TextView is left untouched and is not even given the text.
     * SPAN_EXCLUSIVE_INCLUSIVE makes the span grow over text later inserted at its end.
     */
    private void highlightKeyword(TextView textView,String text, String highlightKey){
        int index = text.indexOf(highlightKey);
        if(index != -1){
            int highlightEndIndex = index + highlightKey.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(Color.RED), index, highlightEndIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(builder);
        }
    }

    /**
     * Returns the whole years between the publish time and now. It returns null when the time is
     * empty or cannot be parsed as yyyy-MM-dd HH:mm.
     */
    private String getYearsSincePublish(CompanyInfoEntity entity){
        String yearsString = null;
        if (!TextUtils.isEmpty(entity.getSearchResultfoPublicYearTime())){
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Now is formatted and parsed back so it is cut to the minute, the same precision as
            // the parsed publish time.
            String currentDate = format.format(new Date());
            try {
                Date pulbicYearDate = format.parse(entity.getSearchResultfoPublicYearTime());
                long mills = format.parse(currentDate).getTime() - pulbicYearDate.getTime();
                // Divides by 86,400,000 ms per day, then by 365, using integer division and
                // ignoring leap days: 800 days gives 2 years and 364 days gives 0.
                long days = mills / (60 * 60 * 1000 * 24);
                long years = days / 365;
                yearsString = years + "";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return yearsString;
    }

    static final class CompanyViewHolder {
        TextView companyName;
        TextView mainProducts;
        TextView address;
        TextView years;
        TextView watchCount, callRate, distance;
    }
}
