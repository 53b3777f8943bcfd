/*
 * Shows areas as a two-level ExpandableListView built from a fixed group array and two parallel
 * child arrays: names for display, and values for reporting. The host calls locateSelection before
 * the view exists, which records the selected name and the indices of its first match.
 * onCreateView then inflates the layout, and setupExpandList opens that group and attaches the
 * listeners. The adapter marks every child row whose text equals selectedName with a check image.
 * The separate listener classes receive this fragment as owner, which is why selectedName,
 * childNames and childValues are package-private.
 */
package com.hc360.yellowpage.utils.cityandtown;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;

public class AreaExpandFragment extends Fragment implements View.OnClickListener {
    private Button okButton, resetButton;
	private TextView addressView;
	private ExpandableListView expandList;
	/**
	 * Stays 0 when no name matches, so the first group is the one expanded.
	 */
	private int selectedGroup;
	private int  selectedChild;
	private View rootView;
	String selectedName="";
	/**
	 * Holds seven groups, matching the seven rows of both child arrays.
	 */
	private String groupNames [] = new String []{"","","","","","",""} ;
	/**
	 * childNames and childValues must keep the same shape, because AreaChildClickListener indexes
	 * both with the same [group][child] pair.
	 */
	String childNames[][] = new String[][]{{""},{ "","","","",""},{"","",""},{"","","","","","",""},{"","","","","",""},{"","","","",""},{"","","","",""}};
	String[][] childValues = new String[][]{{""},{ "","","","",""},{"","",""},{"","","","","","",""},{"","","","","",""},{"","","","",""},{"","","","",""}};
	
	/**
	 * 根据已有的选择信息,在列表中选中相应的项.
	 * @param name
	 */
    public void locateSelection(String name){
    	selectedName = name;
    	
    	// The labelled break leaves both loops at the first match, so a name repeated in several
    	// groups resolves to the earliest one. An empty name skips the search and leaves the
    	// previous indices unchanged.
    	outerloop:
    	for(int i=0;!"".equals(selectedName) && i<childNames.length;i++){
    		for(int j=0;j<childNames[i].length;j++ ){
    			if(selectedName.equals(childNames[i][j])){
    				selectedGroup = i ;
    				selectedChild = j ;
    				break outerloop;
    			}
    		}
    	}
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 rootView = View.inflate(getActivity(), R.layout.search_type_city, null);
		 resetButton = (Button) rootView.findViewById(R.id.btn_reset);
	     resetButton.setOnClickListener(this);
	     okButton = (Button) rootView.findViewById(R.id.btn_ok);
		 okButton.setOnClickListener(this);
		 addressView =(TextView)rootView.findViewById(R.id.tv_address);
		 expandList =(ExpandableListView)rootView.findViewById(R.id.expandList);
		 // Must run after expandList is assigned, because it sets the adapter and expands a group
		 // on that view.
		 setupExpandList();
		 return rootView;

	}
    @Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
	 if(v==okButton){
	 }else if(v==resetButton){
	 }
	}
   public void setupExpandList(){ 
	   final ExpandableAreaAdapter adp=new ExpandableAreaAdapter(groupNames, childNames);
	    expandList.setAdapter(adp);
	    // Expansion needs the adapter set first so that selectedGroup refers to an existing group.
	    expandList.expandGroup(selectedGroup);
	    expandList.setOnGroupClickListener(new AreaGroupClickListener(this));
	    expandList.setOnGroupCollapseListener(new AreaGroupCollapseListener(this));
	    expandList.setOnGroupExpandListener(new AreaGroupExpandListener(this));
	    expandList.setOnChildClickListener(new AreaChildClickListener(this));
   }
   /**
    * Keeps references to the fragment's arrays rather than copies, and reads selectedName from the
    * fragment for each row.
    */
   class ExpandableAreaAdapter extends BaseExpandableListAdapter { 
		     public String groupNames[];  
		     public String childNames[][];
		     
	     public ExpandableAreaAdapter(String[] groupNames, String[][] childNames) {  
		       if(null!=groupNames&&null!=childNames){
		         this.groupNames = groupNames;
		         
		         this.childNames = childNames;
		       }
	}  
	     @Override
	     public Object getChild(int groupPosition, int childPosition) {  
	    	  return childNames[groupPosition][childPosition];  
	     }  
	     @Override
	     public long getChildId(int groupPosition, int childPosition) {  
	    	 // Ids are plain positions; hasStableIds reports true, which holds only while the
	    	 // arrays are not reordered.
	    	 return childPosition;  
	     }  
	     @Override
	     public View getChildView(int groupPosition, int childPosition,  
	       boolean isLastChild, View view, ViewGroup parent) {   
	    	  AreaViewHolder holder;  
	    	      // Recycled rows reuse the holder stored in the view tag, which avoids repeated
	    	      // findViewById calls.
	    	      if (view == null) {  
	    	    	    holder = new AreaViewHolder();  
	    	    	    view = View.inflate(getActivity(), R.layout.list_item_text, null);  
	    	    	    holder.label = (TextView) view.findViewById(R.id.text);  
	    	    	    holder.label.setGravity(Gravity.LEFT);
	    	    	    // Indents child labels by 30 pixels so they sit inside their group.
	    	    	    holder.label.setPadding(30, 0, 0, 0);
	    	    	    holder.checkImage = (ImageView) view.findViewById(R.id.image);  
	    	    	    view.setTag(holder);  
	    	      } else {  
	    	    	    holder = (AreaViewHolder) view.getTag();  
	    	      }  
	    	      holder.label.setText(getChild(groupPosition, childPosition).toString());  
	    	      // Visibility is set in both branches because a recycled row may still show the
	    	      // check from its previous item.
	    	      if(selectedName.equals(getChild(groupPosition, childPosition).toString())){
	    	    	  holder.checkImage.setVisibility(View.VISIBLE); 
	    	      }else{
	    	    	  holder.checkImage.setVisibility(View.GONE);
	    	      }
	    	      return view;  
	      }  
	     @Override
	     public int getChildrenCount(int groupPosition) {  
	      return childNames[groupPosition].length;  
	     }  
	     @Override
	     public Object getGroup(int groupPosition) {  
	      return groupNames[groupPosition];  
	     }  
	     @Override
	     public int getGroupCount() {  
	      return groupNames.length;  
	     }  
	     @Override
	     public long getGroupId(int groupPosition) {  
	       return groupPosition;  
	      }  
	      @Override
	      public View getGroupView(int groupPosition, boolean isExpanded,  
	    		                     View view, ViewGroup parent) {  
	      AreaViewHolder holder;  
	      if (view == null) {  
	       holder = new AreaViewHolder();  
	       view = View.inflate(getActivity(), R.layout.expand_list_item_text, null);  
	       holder.label = (TextView) view.findViewById(R.id.text);  
	       holder.label.setGravity(Gravity.LEFT);
	       holder.dotImage = (ImageView) view.findViewById(R.id.dot);  
	       view.setTag(holder);  
	      } else {  
	       holder = (AreaViewHolder) view.getTag();  
	      }  
	         // The arrow image follows the group's expanded state and is refreshed on every bind.
	         if (isExpanded){  
	              holder.dotImage.setImageResource(R.drawable.dot_city_up);
	          } else{  
	             holder.dotImage.setImageResource(R.drawable.dot_city_down);
	            
	         }
		       holder.label.setText(getGroup(groupPosition).toString());  
	         
	         return view; 
	      }   
	      @Override
	      public boolean hasStableIds() {  
	         return true;  
	      }  
	      @Override
	      public boolean isChildSelectable(int groupPosition, int childPosition) {  
	        return true;  
	      }  
	      /**
	       * Child rows fill label and checkImage; group rows fill label and dotImage.
	       */
	      class AreaViewHolder {
				TextView label;
				ImageView dotImage;
				ImageView checkImage;
			}
   }  
  
}
