/*
 * Lets the user pick a loan amount of 5, 10, 20, 30 or 100 and returns it to the calling activity
 * as the int extra "amount". The amount labels and the back button share one click handler;
 * picking an amount sets the result and finishes, while back or any other view finishes without
 * setting a result.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hc360.yellowpage.R;

public class AmountChoiceActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Passed as the result code instead of RESULT_OK, so the caller must compare against 2 (0x002)
     * to read the amount.
     */
    private static final int RESULT_AMOUNT = 0x002;

    private TextView amount5View;
    private TextView amount10View;
    private TextView amount20View;
    private TextView amount30View;
    private TextView amount100View;


    private ImageButton backButton;
    private TextView titleView;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_amount_choice);
    }

    @Override
    void initViews() {
        amount5View = (TextView) findViewById(R.id.loan_amount_5);
        amount10View = (TextView) findViewById(R.id.loan_amount_10);
        amount20View = (TextView) findViewById(R.id.loan_amount_20);
        amount30View = (TextView) findViewById(R.id.loan_amount_30);
        amount100View = (TextView) findViewById(R.id.loan_amount_100);

        backButton = (ImageButton) findViewById(R.id.ib_funcbar_back_btn);
        titleView = (TextView) findViewById(R.id.tv_funcbar_title_text);
        titleView.setText("选择金额");
    }

    @Override
    void bindListeners() {
        amount5View.setOnClickListener(this);
        amount10View.setOnClickListener(this);
        amount20View.setOnClickListener(this);
        amount30View.setOnClickListener(this);
        amount100View.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    void loadData() {

    }

    @Override
    public void onClick(View v) {
        // A fresh Intent per click carries only the one "amount" extra; e.g. tapping the 20 label
        // returns result code 2 with amount=20.
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.loan_amount_5:
                i.putExtra("amount", 5);
                setResult(RESULT_AMOUNT, i);
                finish();
                break;
            case R.id.loan_amount_10:
                i.putExtra("amount", 10);
                setResult(RESULT_AMOUNT, i);
                finish();
                break;
            case R.id.loan_amount_20:
                i.putExtra("amount", 20);
                setResult(RESULT_AMOUNT, i);
                finish();
                break;
            case R.id.loan_amount_30:
                i.putExtra("amount", 30);
                setResult(RESULT_AMOUNT, i);
                finish();
                break;
            case R.id.loan_amount_100:
                i.putExtra("amount", 100);
                setResult(RESULT_AMOUNT, i);
                finish();
                break;
            // No setResult here, so the caller receives RESULT_CANCELED with no data.
            case R.id.ib_funcbar_back_btn:
                finish();
                break;
            // Any other view id closes the screen the same way as back, without a result.
            default:
                finish();
                break;
        }
    }
}
