/*
 * Shows customer records with name, last call time, latest action note, a status tag and an alarm
 * icon, and supports name search and delete by long press. Each getView reads the customer's
 * numbers and actions from the local ORMLite DAOs. A long press goes through
 * CustomerLongClickListener and showDeleteDialog to DeleteDialogListener. That listener deletes
 * the record locally, removes it from both lists and calls syncCustomerTag, which posts the
 * customer with its contacts and actions to the server using the "del" operation. customers is the
 * list on screen, and allCustomers is the unfiltered snapshot that filtering searches.
 */
package com.hc360.yellowpage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.PersonTag;
import com.hc360.yellowpage.entity.PersonTagAction;
import com.hc360.yellowpage.entity.PersonTagContact;
import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerListAdapter2 extends BaseAdapter implements Filterable {

	/**
	 * This field is package-visible so the click, long-click and delete listeners can index and
	 * edit it. After a filter pass it holds the filter's result list.
	 */
	List<CustomerManage> customers;
	private List<Action> actionList;
	private ActionDao actionDao;
	private List<CustomerNum> customerNums;
	private List<Action> contentActions;//最新通话内容
	private CustomeChangeListener changeListener;//数据变化监听器

	/**
	 * This is the unfiltered snapshot from the first filter pass. setCustomers and updateCustomers
	 * reset it to null, and the delete dialog also removes from it, so an empty search does not
	 * bring a deleted customer back.
	 */
	ArrayList<CustomerManage> allCustomers;
	private CustomerFilter mFilter;
	private final Object mLock = new Object();
	
	Context context;

	public CustomerListAdapter2(Context context, List<CustomerManage> cusList) {
		this.context = context;
		customers = cusList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty here, but getItem and getView still need a non-null list.
		return customers == null ? 0 : customers.size();
	}

	@Override
	public Object getItem(int position) {
		return customers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View currentView, ViewGroup parent) {
		CustomerViewHolder viewHolder = null;
		if (currentView == null) {
			viewHolder = new CustomerViewHolder();
			currentView = LayoutInflater.from(context).inflate(R.layout.item_custumer_info, null);
			viewHolder.nameView = (TextView) currentView.findViewById(R.id.tv_customer_name);
			viewHolder.timeView = (TextView) currentView.findViewById(R.id.tv_customer_time);
			viewHolder.noteView = (TextView) currentView.findViewById(R.id.tv_customer_note);
			viewHolder.tagView = (TextView) currentView.findViewById(R.id.tv_customer_tag);
			viewHolder.alarmView = (ImageView) currentView.findViewById(R.id.iv_customer_alarm);

			currentView.setTag(viewHolder);
		} else {
			viewHolder = (CustomerViewHolder) currentView.getTag();
		}
		
		//通话时间和通话内容
		actionDao = new ActionDao(context);
		customerNums = new CustomerNumDao(context).getNumListByCmid(customers.get(position).getCmid());
		actionList = actionDao.GetActionByCmid(customers.get(position).getCmid());

		viewHolder.nameView.setText(customers.get(position).getName() + "");
		// A call time that is empty or the literal text "null" shows the no-contact-record text.
		// Any other value is formatted to a minute-level Chinese timestamp and then passed through
		// AppUtils.formatCallTime.
		if(!TextUtils.isEmpty(customers.get(position).getCallTime()) && !"null".equals(customers.get(position).getCallTime())){
			String callTime = customers.get(position).getCallTime();
			if(!TextUtils.isEmpty(callTime) && !"null".equals(callTime)){
				viewHolder.timeView.setText(AppUtils.formatCallTime(DateTimeUtil.formatTimestampChineseMinute(callTime)));
			}
		}else{
			viewHolder.timeView.setText("无联络记录");
		}
		
		// Only actions of type "1" are kept. The first one, in the order GetActionByCmid returns,
		// becomes the note, and a placeholder is shown when there are none.
		contentActions = new ArrayList<Action>();
		if(actionList!=null && actionList.size()>0){
			for (int i = 0; i < actionList.size(); i++) {
				if(actionList.get(i).getType().equals("1")){//只显示行动数据
					contentActions.add(actionList.get(i));					
				}
			}
		}
		if(contentActions!=null && contentActions.size()>0){				
			viewHolder.noteView.setText(contentActions.get(0).getContent());
		}else{
			viewHolder.noteView.setText("暂无行动");
		}
		
		//标记
		int tag = 0;
		// The tag text is parsed as an index into ServerConfig.customerStatusLabels and shown with
		// "客户" removed. Tags 0 and 3 get a red background, 1 and 2 get blue, and any other valid
		// index gets gray; for example, "2" shows label 2 on blue. A null or non-numeric tag, or
		// an index outside the array, ends in the catch.
		try {
			tag = Integer.parseInt(customers.get(position).getTag());
			String tagString = ServerConfig.customerStatusLabels[tag];
			viewHolder.tagView.setText(tagString.replace("客户", ""));
		
			if(tag==0 || tag==3){
				viewHolder.tagView.setBackgroundResource(R.drawable.shape_customer_tag_red);					
			}else if(tag==1 || tag==2){
				viewHolder.tagView.setBackgroundResource(R.drawable.shape_customer_tag_blue);
			}else{
				viewHolder.tagView.setBackgroundResource(R.drawable.shape_customer_tag_gray);
			}
			
		} catch (Exception e) {
			viewHolder.tagView.setText("未标记");
			// The reset makes the long-click listener receive 0 for a tag that could not be used.
			tag = 0; 
			viewHolder.tagView.setBackgroundResource(R.drawable.shape_customer_tag_gray);
		}

		//设置提醒的图标
		if(customers.get(position).getAlarm()!=null&&customers.get(position).getAlarm().equals("1")){
			viewHolder.alarmView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.alarmView.setVisibility(View.GONE);
		}
		
		// Listeners are created on every bind, so a recycled row carries this bind's position and
		// tag.
		final int tagType = tag;
		currentView.setOnLongClickListener(new CustomerLongClickListener(this,tagType,position));
		currentView.setOnClickListener(new CustomerClickListener(this,position));
		
		return currentView;
	}
	
	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new CustomerFilter();
		}
		return mFilter;
	}

	/**
	 * The dialog has one item, so picking it reports index 0, and DeleteDialogListener treats
	 * index 0 as delete.
	 */
	public void showDeleteDialog(int tagType, final CustomerManage customer) {
		String items[] = { "删除" };
		AlertDialog allert = new AlertDialog.Builder(context).setIcon(R.drawable.ic_launcher)
		.setItems(items, new DeleteDialogListener(this,customer)).create();
		allert.show();
	}
	    
	public void setChangeListener(CustomeChangeListener cuszhListener){
		changeListener=cuszhListener;
	}
	/**
	 * Unlike updateCustomers, this does not notify the list, so the caller must call
	 * notifyDataSetChanged itself.
	 */
	public void setCustomers(List<CustomerManage> customers){
		this.customers=customers;
		allCustomers = null;
	}
	class CustomerViewHolder {
		public TextView nameView;
		public TextView timeView;
		public TextView noteView;
		public TextView tagView;
		public ImageView alarmView;//提醒图标
	}
	

	public interface CustomeChangeListener{
		public void onChanged();
	}

	/**
	 * Builds one PersonTag from the customer and from its numbers and actions read through the
	 * DAOs. It serializes the one-element list with Gson, URL-encodes it as UTF-8, RC4-encrypts it
	 * and posts it with opt as the "tag" parameter. Any exception, from the DAOs, the encoding or
	 * the request setup, is caught and only printed. The server's answer is only logged by
	 * DeleteSuccessListener and DeleteErrorListener.
	 */
	void syncCustomerTag(CustomerManage chosenCustomer, String opt) {
		try {
			CustomerNumDao numDao = new CustomerNumDao(context);
			ActionDao actiondao = new ActionDao(context);
			List<PersonTag> tags = new ArrayList<PersonTag>();
			PersonTag personTag = new PersonTag();
			// The phone field carries this device's id from AppInfo, not a customer number.
			personTag.setPhone(AppInfo.deviceId);
			personTag.setCorpid(chosenCustomer.getCorpid());
			personTag.setName(chosenCustomer.getName());
			personTag.setTagdate(chosenCustomer.getTagdate() + "");
			personTag.setTagphone(chosenCustomer.getTagphone());
			personTag.setTag(chosenCustomer.getTag());
			personTag.setCmid(chosenCustomer.getCmid());
			personTag.setSelfdata1(chosenCustomer.getSelfdata1());
			personTag.setSelfdata2(chosenCustomer.getSelfdata2());
		
			// 新联系人
			List<CustomerNum> customerNums = new ArrayList<CustomerNum>();
			List<PersonTagContact> persontags = new ArrayList<PersonTagContact>();
			customerNums = numDao.getNumListByCmid(chosenCustomer.getCmid());
			for (int i = 0; i < customerNums.size(); i++) {
				PersonTagContact personTagCon = new PersonTagContact();
				personTagCon.setCmid(chosenCustomer.getCmid());
				personTagCon.setCreatetime(customerNums.get(i).getCreatetime());
				personTagCon.setCid(customerNums.get(i).getId());
				personTagCon.setName(customerNums.get(i).getName());
				personTagCon.setPhone(customerNums.get(i).getPhone());
				persontags.add(personTagCon);
			}
			personTag.setNewcontact(persontags);
			// 行动信息
			List<PersonTagAction> actions = new ArrayList<PersonTagAction>();

			// The remark list stays empty, so newremark is always sent as an empty list.
			List<PersonTagRemark> remarks = new ArrayList<PersonTagRemark>();
			List<Action> myActions = actiondao.GetActionByCmid(chosenCustomer
					.getCmid());
			for (int i = 0; i < myActions.size(); i++) {
				PersonTagAction personTagAct = new PersonTagAction();
				personTagAct.setCreatetime(myActions.get(i).getTime() + "");
				personTagAct.setCid(myActions.get(i).getId() + "");
				personTagAct.setCmid(chosenCustomer.getCmid());
				personTagAct.setName(myActions.get(i).getName());
				personTagAct.setAction(myActions.get(i).getContent());
				personTagAct.setAlarmdate(myActions.get(i).getAlarmdate());
				// Every action is sent with state "0".
				personTagAct.setState("0");
				actions.add(personTagAct);
			}
			personTag.setNewremark(remarks);
			personTag.setAction(actions);
			tags.add(personTag);
			Gson g = new Gson();
			
			// The TypeToken subclass gives Gson the generic List<PersonTag> type.
			java.lang.reflect.Type arrayToJsonArray = new PersonTagListType(this)
					.getType();
			String jsonArray = URLEncoder.encode(g.toJson(tags, arrayToJsonArray),
					"UTF-8");
			String url = ServerConfig.newPersonTagUrl;
			Uri uri = Uri.parse(url);
			uri.buildUpon()
					.appendQueryParameter("personTag", RC4Utils.encrypt(jsonArray));
			// 加密request
			Map<String, String> params = new HashMap<String, String>();
			params.put("personTag", RC4Utils.encrypt(jsonArray));
			params.put("tag", opt);

			RequestHelper.postWithParams(url, params, "customerupdata",
					new DeleteSuccessListener(this), new DeleteErrorListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the list, drops the snapshot so the next search copies the new list, and refreshes
	 * the view.
	 */
	public void updateCustomers(List<CustomerManage> customers) {
		this.customers = customers;
		allCustomers = null;
		notifyDataSetChanged();
	}
	class CustomerFilter extends Filter{

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			// The first pass after a list change copies customers, so later passes search the full
			// list and not an earlier result.
			if (allCustomers == null) {
	            synchronized (mLock) {
	            	allCustomers = new ArrayList<CustomerManage>(customers);
	            }
	        }
			
			// An empty or null prefix returns a copy of the whole snapshot, which restores the
			// full list.
			if (prefix == null || prefix.length() == 0) {
	            ArrayList<CustomerManage> list = new ArrayList<CustomerManage>(allCustomers);
	            results.values = list;
	            results.count = list.size();
	        } else {
	            String prefixString = prefix.toString();
	            
	            ArrayList<CustomerManage> values = allCustomers;
	            ArrayList<CustomerManage> newCustomers = new ArrayList<CustomerManage>();
	            // Matching is a case-sensitive substring test on the name, and a customer without
	            // a name never matches. For example, prefix "科技" keeps every name that contains it
	            // anywhere, not only at the start.
	            for (int i = 0; i < allCustomers.size(); i++) {
					if(values.get(i).getName()!=null && values.get(i).getName().indexOf(prefixString)!=-1){
						newCustomers.add(values.get(i));
					}
				}
                results.values = newCustomers;
                results.count = newCustomers.size();
	        }
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
            // customers becomes the result list. An empty result invalidates the view, and any
            // other result notifies a change.
            customers = (List<CustomerManage>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
		}
		
	}
}
