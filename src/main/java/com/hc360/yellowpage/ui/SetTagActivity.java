/*
 * Lists the customer status labels from ServerConfig and highlights the one whose index arrives as
 * the intent extra "pos", which defaults to 0. initViews builds the checked-state array from
 * selectedPos, so it depends on setLayout having run first. Item clicks and the back row go to
 * listener classes that get this activity and share checkedStates and tagAdapter with it.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.ServerConfig;

public class SetTagActivity extends ActivityBase{

	private LinearLayout backLayout;
	private ListView tagListView;
	TagAdapter tagAdapter;
	private String[] tagNames;
	/**
	 * Runs parallel to tagNames; at start only the entry at selectedPos is true.
	 */
	Boolean[] checkedStates;
	int unusedIndex;
	private int selectedPos;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_settag_layout);
		selectedPos=this.getIntent().getIntExtra("pos", 0);
		// Starts equal to the incoming position.
		unusedIndex=selectedPos;
	}

	@Override
	void initViews() {
		backLayout=(LinearLayout) findViewById(R.id.ll_setingback_btn);
		backLayout.setOnClickListener(new SetTagConfirmListener(this));
		tagListView=(ListView) findViewById(R.id.calltag_listview);
		tagAdapter=new TagAdapter();
		tagNames=ServerConfig.customerStatusLabels;
	   // If "pos" is outside the label range, no row starts checked.
	   checkedStates=new Boolean[ServerConfig.customerStatusLabels.length];
	   for(int i=0;i<checkedStates.length;i++){
		   if(i==selectedPos){
			   checkedStates[i]=true;
		   }else{
			   checkedStates[i]=false;
		   }
	   }
		tagListView.setAdapter(tagAdapter);
	}

	@Override
	void bindListeners() {
		tagListView.setOnItemClickListener(new SetTagItemClickListener
				(this));
	}

	@Override
	void loadData() {

	}

	public   class TagAdapter extends  BaseAdapter{

		@Override
		public int getCount() {
			return tagNames.length;
		}

		@Override
		public Object getItem(int position) {
			return tagNames[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null){
				holder = new ViewHolder();
				convertView= LayoutInflater.from
						(SetTagActivity.this).inflate(R.layout.endcall_item,null);
				holder.nameText=(TextView)convertView.findViewById(R.id.endcall_name);
				holder.checkIcon=(TextView)convertView.findViewById(R.id.endcall_ischeck);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			holder.nameText.setText(tagNames[position]);
			// Both branches set the color and the icon, because recycled rows may carry the other
			// state over.
			if(checkedStates[position]){
				holder.nameText.setTextColor(Color.parseColor("#f37154"));
				holder.checkIcon.setVisibility(View.VISIBLE);

			}else{
				holder.nameText.setTextColor(Color.parseColor("#282725"));
				holder.checkIcon.setVisibility(View.GONE);
			}
			return convertView;
		}

		 class  ViewHolder{
			 TextView nameText;
			 TextView checkIcon;
		}

	}

}
