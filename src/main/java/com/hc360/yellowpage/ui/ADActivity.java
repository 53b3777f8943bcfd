/*
 * Shows a splash advertisement read from the "first" preferences: image URL, duration in seconds
 * and click URL. With an image URL it displays the image and runs a one-second countdown whose end
 * opens MainActivity or WelcomeActivity; without one it picks the next screen at once and
 * finishes. Taps on the image and on the countdown label go to separate listeners.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ADActivity extends ActivityBase {
    private ImageView adImage;
    private TextView timeView;
    AdCountdownTimer countDownTimer;
    private String imgUrl;
    private String countdownSeconds;
    String clickUrl;
    SharedPreferences prefs;
    boolean firstLaunch;
    private DisplayImageOptions imageOptions;
    private String adImageUrl;
    private String adTitle;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_adlayout);
    }

    @Override
    void initViews() {
        // "isfrist" defaults to true, so a device that never stored the flag is treated as a first
        // launch.
        prefs = getSharedPreferences("first", Context.MODE_PRIVATE);
        firstLaunch = prefs.getBoolean("isfrist", true);
        adImage = (ImageView) findViewById(R.id.ad_img);
        timeView = (TextView) findViewById(R.id.time_show);
        // Holds the URL stored by a previous run, because initViews runs before loadData
        // overwrites "adimgurl".
        adImageUrl = prefs.getString("adimgurl", null);
        imageOptions = new DisplayImageOptions.Builder()
                .considerExifParams(true)
                .showStubImage(R.drawable.defualt)
                .showImageForEmptyUri(R.drawable.defualt)
                .showImageOnFail(R.drawable.defualt)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                .build();
    }

    @Override
    void bindListeners() {
        adImage.setOnClickListener(new AdClickListener(this));
        timeView.setOnClickListener(new GuideClickListener(this));
    }

    @Override
    void loadData() {
        imgUrl = prefs.getString("imgUrl", "");
        countdownSeconds = prefs.getString("mytime", "");
        clickUrl = prefs.getString("clickUrl", "");
        if (!TextUtils.isEmpty(imgUrl)) {
            prefs.edit().putString("adimgurl", imgUrl).commit();
            ImageLoader.getInstance().displayImage(imgUrl, adImage, imageOptions);
            if (TextUtils.isEmpty(countdownSeconds)) {
                // A missing duration falls back to one second; a non-numeric stored value makes
                // parseInt throw NumberFormatException.
                countdownSeconds = "1";
            }
            // Seconds become milliseconds with a 1000 ms tick, e.g. "3" gives a 3000 ms timer that
            // ticks once a second.
            countDownTimer = new AdCountdownTimer(Integer
                    .parseInt(countdownSeconds) * 1000, 1000);
            countDownTimer.start();
        } else {
            // No ad: a repeat launch goes to MainActivity only when the "User" preferences hold
            // "prefrences_model_id", otherwise to WelcomeActivity, as a first launch always does.
            if (!firstLaunch) {
                SharedPreferences prefs2 = getSharedPreferences("User",
                        Context.MODE_PRIVATE);
                String modeLid = prefs2.getString(
                        "prefrences_model_id", null);
                if (modeLid == null) {
                    Intent intent = new Intent(ADActivity.this,
                            WelcomeActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ADActivity.this,
                            MainActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(ADActivity.this,
                        WelcomeActivity.class);
                startActivity(intent);
            }
            // finish() ends the ad screen in every no-ad case, so back does not return to it.
            finish();
        }
    }

    /**
     * 广告时间
     *
     */
    class AdCountdownTimer extends CountDownTimer {

        public AdCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //当完成多少时，会调用这个方法
        @Override
        public void onFinish() {
            timeView.setText("1秒后关闭");
            // Unlike the no-ad branch, this checks only the first-launch flag, not
            // "prefrences_model_id".
            if (!firstLaunch) {
                Intent intent = new Intent(ADActivity.this,
                        MainActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ADActivity.this,
                        WelcomeActivity.class);
                startActivity(intent);
            }
            finish();
        }

        //没多少时间做什么事
        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, truncating to whole seconds; adding one shows
            // e.g. 2500 ms as "3秒后关闭".
            int s = (int) millisUntilFinished / 1000;
            timeView.setText((s + 1) + "秒后关闭");
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from starting another activity after this one is destroyed;
        // the timer is null when no ad image was shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    com.android.volley.Response.ErrorListener responseListener = new AdErrorListener(this);

}
