/*
 * Lists phone entries as rows of name and number, each with a remove control that hands removal to
 * DeleteClickListener along with the row index. The list lives in a static field, so the most
 * recently constructed adapter decides what every instance and getPhoneNums see.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MyPhoneNum;

import java.util.List;

public class PhoneNumAdapter extends BaseAdapter {
    /**
     * Shared by all instances. Each constructor call overwrites it, and getPhoneNums returns this
     * same list object.
     */
    static List<MyPhoneNum> phoneNums;
    private Context context;

    public PhoneNumAdapter(Context context,List<MyPhoneNum> phoneNums){

        this.context=context;
        this.phoneNums=phoneNums;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no items or rows.
        return phoneNums==null?0:phoneNums.size();
    }

    @Override
    public Object getItem(int i) {

        return phoneNums.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static List<MyPhoneNum> getPhoneNums(){

        return phoneNums;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        MyPhoneNum phoneNum=phoneNums.get(i);
        PhoneViewHolder holder=null;
        if(convertView==null){

            holder=new PhoneViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.activity_changeitem_adapter,null);
            holder.addButton=(TextView)convertView.findViewById(R.id.item_addphone);
            holder.phoneNumText=(TextView)convertView.findViewById(R.id.item_phonenum);
            holder.removeButton=(TextView)convertView.findViewById(R.id.item_reducephone);
            convertView.setTag(holder);
        }else{
            holder=(PhoneViewHolder)convertView.getTag();
        }
        holder.addButton.setText(phoneNum.getName());
        holder.phoneNumText.setText(phoneNum.getPhone());
        // A fresh listener is set on every call, so a recycled row's remove control carries its
        // current index.
        holder.removeButton.setOnClickListener(new DeleteClickListener(this,i));



        return convertView;

    }

    static final class PhoneViewHolder{
        TextView addButton;
        TextView phoneNumText;
        TextView removeButton;



    }



}
