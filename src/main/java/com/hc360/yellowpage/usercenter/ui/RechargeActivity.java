/*
 * Lets a signed-in user pick a phone-credit amount and start an order for it. Tapping the number
 * row opens SelectRechargeNumberActivity for a result. The chosen card comes back in the "Card"
 * extra, fills the label and is kept in selectedCard. The complete button stops while that label
 * is empty, and otherwise createOrder sends a GET carrying the card id and the session uid and
 * secret. loadWaterflow and loadUserSign build later requests from waterflowOrderId and waterId,
 * which nothing in this class assigns.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.usercenter.data.UserSession;
import com.hc360.yellowpage.usercenter.entity.RechargeCard;
import com.hc360.yellowpage.utils.CommonUtils;
import com.umeng.message.PushAgent;
import com.hc360.yellowpage.utils.UrlConfig;

public class RechargeActivity extends UserCenterBaseActivity implements
		View.OnClickListener {
	/**
	 * Shared by startActivityForResult and the check in onActivityResult, so both must use this
	 * same value.
	 */
	public static final int selectRequestCode = 2;
	/**
	 * Null until a card comes back. createOrder dereferences it and relies on the empty-label
	 * check in onClick to run only after a pick.
	 */
	private RechargeCard selectedCard;
	private LinearLayout backLayout;
	private TextView selectedCardText;

	String waterflowOrderId = null; //订单号
	String waterId = null; //流水号
	String unusedText = null;
	/**
	 * Built during field initialization and bound to this activity through RechargeHandler.
	 */
	Handler handler = createHandler();
	private com.android.volley.RequestQueue requestQueue3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		PushAgent.getInstance(this).onAppStart();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		// All three requests of this screen go through the application-wide Volley queue.
		requestQueue3 = MyApplication.volleyQueue;
		ImageButton imageButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		imageButton.setOnClickListener(this);
		imageButton.setVisibility(View.VISIBLE);

		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);

		TextView topTitle = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		topTitle.setText("话费充值");

		TableRow rechargeNumberRow = (TableRow) findViewById(R.id.select_recharge_number_row);
		rechargeNumberRow.setOnClickListener(this);

		Button completeRechargeButton = (Button) findViewById(R.id.complete_recharge_btn);
		completeRechargeButton.setOnClickListener(this);

		selectedCardText = (TextView) findViewById(R.id.selected_card_tv);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == selectRequestCode) {
			if (resultCode == RESULT_OK) {
				// Expects the returning activity to put a RechargeCard under "Card". A missing
				// extra would leave card null and fail on the next line.
				RechargeCard card = (RechargeCard) data
						.getSerializableExtra("Card");
				selectedCardText.setText(card.getName() + "("
						+ card.getDescription() + ")");
				selectedCard = card;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_common_back:
			finish();
			break;
		case R.id.yellow_page_back_btn:
			finish();
			break;
		case R.id.select_recharge_number_row:
			Intent forwardIntent = new Intent(this,
					SelectRechargeNumberActivity.class);
			startActivityForResult(forwardIntent, selectRequestCode);
			break;
		case R.id.complete_recharge_btn:
			// The label, not selectedCard, gates ordering. In this class the label is set only
			// here in onActivityResult, together with selectedCard.
			if (CommonUtils.isEmpty(selectedCardText.getText()
					.toString())) {
				showToast("请选择充值金额");
				return;
			}
			createOrder();
			break;
		default:
			break;
		}
	}
	
	
	
	public void createOrder(){
    	// The product list is the card id followed by ",1". For example, card id 7 gives
    	// prodlist=7,1. The seller id is fixed at 502.
    	String createOrderUrl = UrlConfig.INTERFACE_URL + "/mobileProduct/order/genorder?prodlist="
                + selectedCard.getId()
                + ",1&uid=" + UserSession.uid + "&sellerid=502&secret="
                + UserSession.secret;
    	JsonObjectRequest request = new JsonObjectRequest(createOrderUrl, null, new OrderCreateSuccessListener(this), new UserCenterErrorListener(this));
		requestQueue3.add(request);
    }
	
	public void loadWaterflow(){
		String waterFlowUrl = UrlConfig.INTERFACE_URL + "/mobileProduct/order/getwaterflow?uid=" 
				+ UserSession.uid + "&orderid=" + waterflowOrderId;
		JsonObjectRequest request = new JsonObjectRequest(waterFlowUrl, null, new WaterflowSuccessListener(this), new UserCenterErrorListener(this));
		requestQueue3.add(request);
	}
	
	public void loadUserSign(){
        String userSignUrl = UrlConfig.INTERFACE_URL + "/mobileProduct/order/getUserSign?uid=" 
        		+ UserSession.uid + "&waterid=" + waterId;
        
        JsonObjectRequest request = new JsonObjectRequest(userSignUrl, null, new UserSignSuccessListener(this), new UserCenterErrorListener(this));
        
		requestQueue3.add(request);
	}
	
	
	@SuppressLint("HandlerLeak")
	private Handler createHandler() {
		return new RechargeHandler(this);
    }
}
