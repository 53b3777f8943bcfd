/*
 * Resolves a dialed number to a place and carrier description off the UI thread and writes it into
 * the CallFragment's phoneNumDescription label. doInBackground opens the local number database and
 * then follows one of two paths. Numbers not starting with 0 are matched by an operator prefix and
 * a four-digit segment to an Area. Numbers starting with 0 are matched by area code. The resulting
 * string, or an empty one when nothing matches, reaches the label through onPostExecute and
 * displayResult.
 */
package com.hc360.yellowpage.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.mobiledb.Area;
import com.hc360.yellowpage.utils.mobiledb.Number;
import com.hc360.yellowpage.utils.mobiledb.Operators;
import com.hc360.yellowpage.utils.mobiledb.tool.DbUtils;
import com.hc360.yellowpage.utils.mobiledb.tool.WhereBuilder;

import java.util.List;

// Looks up the area and operator description for a phone number prefix
class AreaQueryTask extends AsyncTask<Void, Void, String> {
	final CallFragment fragment;
	 final String phone;
	final Context context;

	AreaQueryTask(CallFragment callFragment, String phone,Context context) {
		this.fragment = callFragment;
		this.phone=phone;
		this.context=context; 
	}

	@Override
	protected String doInBackground(Void[] params) {
		// Inputs shorter than three characters skip every query and fall through to the final
		// empty return.
		if ((!TextUtils.isEmpty(phone))&&(phone.length() >= 3)) {
		   DbUtils dbUtils = com.hc360.yellowpage.utils.mobiledb.tool.DbUtils.
				   create(context, context.getFilesDir().getAbsolutePath(), ServerConfig.dbFileName);
		 
			List areas = null;
			Operators operators =null;
			Area area=null;
			Number number=null;
		 if (!phone.startsWith("0")) {
			 // Mobile number: operator from the first three digits, area from digits four to seven
			 WhereBuilder builder = WhereBuilder.b();
			 builder.and("n1_3", "=", phone.substring(0, 3));
			 operators = dbUtils.queryFrist(Operators.class,builder);
			 if(operators!=null){
				  
		   
			     // The segment query needs digits four to seven. For 13812345678 it matches n4_7
			     // "1234" together with the id of the operator found for "138". Shorter input
			     // yields only the operator name.
			     if(phone.length()>=7){
		    	  builder = WhereBuilder.b();
		    	 builder.and("n4_7", "=", phone.substring(3, 7));
		    	 builder.and("operatorsId", "=", operators.getId());
		    	 number=dbUtils.queryFrist(Number.class,builder);
		     }else{
		    	 number=null;
		     }
		     if(number!=null){
		    	 area=dbUtils.load(Area.class, number.getAreaId());
		     }else{
		    	 area=null;
		     }
		     if(area!=null){
				String areaName = null;
				String description = null;
				// Spaces are ignored only for this comparison, so a province equal to its city is
				// shown once. The displayed text keeps its original spacing.
				if(!area.getProvinces().replace(" ", "").equals(area.getCity().replace(" ", "")))
				   areaName = area.getProvinces() + "  " + area.getCity();
				else
					areaName=area.getProvinces();
				description = areaName + "  " + operators.getName();
				
				return description;
		     }else{
		    	return operators.getName(); 
		     }
			 }
			 else
				 return "";


		}else{
		     // Landline number: area code of three digits, else of four
		     WhereBuilder builder = WhereBuilder.b();
			 builder.and("code", "=", phone.substring(0, 3));
		     areas = dbUtils.queryList(Area.class, builder);
	     // If the three-digit code finds no rows and the input is longer than three characters,
	     // the query is repeated with four digits, for example "0571" after "057". A
	     // three-character input keeps the empty result.
	     if((areas==null)||(areas.size()<=0))
	    	 if(phone.length()>3){
	    		   builder = WhereBuilder.b();
	    			 builder.and("code", "=", phone.substring(0, 4));
	    			 areas = dbUtils.queryList(Area.class, builder);
	    	 }				 
	    	
		    	 if(areas==null)
				  return "";
			 // Only the first matching row is used, and here province and city are compared as
			 // stored, spaces included.
			 if(areas.size()>0)
				if(!((Area)areas.get(0)).getProvinces().equals(((Area)areas.get(0)).getCity()))	{
					 return ((Area)areas.get(0)).getProvinces() + " " + ((Area)areas.get(0)).getCity();
				}	else
				    return  ((Area)areas.get(0)).getProvinces();
			else
			   return "";
		 }
	  }
		return "";  
		 }

	@Override
	protected void onPostExecute(String result) {
		displayResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	/**
	 * A null or empty result sets the label to an empty string, replacing any earlier description.
	 */
	protected void displayResult(String result) {
		super.onPostExecute(result);
		fragment. phoneNumDescription.setText(TextUtils.isEmpty(result)?"":result);
	}
	}
