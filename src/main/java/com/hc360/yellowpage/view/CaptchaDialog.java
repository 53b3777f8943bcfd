/*
 * Shows a dialog in which the user reads an image captcha and types its code. onCreate sizes the
 * window, wires OK, cancel and refresh to small listener classes, and starts LoadCaptchaTask. That
 * task fetches a ticket holding a seed and a key off the main thread, downloads the image for that
 * seed, and shows it on the main thread. The key of the shown image is kept in captchaKey, which
 * the OK listener passes with the typed text to CaptchaListener.onConfirm. Refresh reruns the same
 * load.
 */
package com.hc360.yellowpage.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.HttpUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.UrlConfig;

import org.json.JSONObject;

import java.io.InputStream;

public class CaptchaDialog extends Dialog {
    /**
     * The click listeners call this without a null check, so setListener must be called before any
     * button is tapped.
     */
    CaptchaListener listener;
    private String messageText;
    ClearEditText captchaInput;
    private ImageView captchaImage;
    /**
     * Read by CaptchaOkClickListener. It stays null until the first image has loaded.
     */
    String captchaKey;
    private String captchaSeed;
    private String captchaUrl;
    private TextView cancelButton;
    private Context context;
    private EditText codeEdit;
    private WindowManager.LayoutParams layoutParams;
    private TextView messageView;
    private TextView okButton;
    private String previewUrl;
    private ImageView refreshButton;
    private TextView titleView;
    private String titleText;

    public interface CaptchaListener {
        void onCancel();

        void onConfirm(String captchaId, String captchaCode);
    }

    /**
     * The Integer parameter passed to execute is not read by doInBackground.
     */
    class LoadCaptchaTask extends AsyncTask<Integer, Integer, Bitmap> {
        LoadCaptchaTask() {
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            Bitmap bitmap = null;
            try {
                String openUrl;
                // The test and live servers use different ticket endpoints, and the test flag is
                // read on each load.
                String remoteUrl = ServerConfig.isTestEnvironment ? UrlConfig.HOST_URL + "/mobileaccount/account/getLoginTicket" : UrlConfig.HOST_URL + "/LoginTicket.jsp";
                new HttpUtils();
                // For example, a response of cb({"key":"k1","value":"s1"}) is cut below to the
                // JSON between the first "(" and the first ")". A response with no ")" throws, is
                // caught, and shows no new image.
                String ticket = HttpUtils.requestText(remoteUrl, null);
                // the ticket response wraps its JSON in parentheses
                JSONObject seedObject = new JSONObject(ticket.substring(ticket.indexOf("(") + 1, ticket.indexOf(")")));
                // The seed is stored before the image is fetched, so it changes even when the
                // image fails to load.
                CaptchaDialog.this.captchaSeed = seedObject.getString("value");
                // The key is replaced only once the image for the new seed has loaded, so a failed
                // image fetch leaves the shown image and its key together.
                String newKey = seedObject.getString("key");
                // The seed's query parameter is named value on the test server and seed on the
                // live one.
                if (ServerConfig.isTestEnvironment) {
                    openUrl = UrlConfig.HOST_URL + "/mobileaccount/account/getImageValidCode?value=" + CaptchaDialog.this.captchaSeed;
                } else {
                    openUrl = UrlConfig.HOST_URL + "/ValidImage.jsp?seed=" + CaptchaDialog.this.captchaSeed;
                }
                InputStream in = HttpUtils.openStream(openUrl);
                // The stream is closed in finally, so it is closed even when decoding throws.
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
                if (bitmap != null) {
                    CaptchaDialog.this.captchaKey = newKey;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            showCaptcha(result);
        }

        protected void showCaptcha(Bitmap bitmap) {
            // A null result leaves the previous image on screen.
            if (bitmap != null) {
                CaptchaDialog.this.captchaImage.setImageBitmap(bitmap);
            }
            super.onPostExecute(bitmap);
        }
    }

    public CaptchaDialog(Context context) {
        super(context, R.style.mycustom_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_layout);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The dialog is 50 pixels narrower than the display width.
        layoutParams.width = d.getWidth() - 50;
        getWindow().setAttributes(layoutParams);
        this.okButton = (TextView) findViewById(R.id.dialog_custombutton_ok);
        this.cancelButton = (TextView) findViewById(R.id.dialog_custombutton_cancel);
        this.captchaImage = (ImageView) findViewById(R.id.iv_yzm);
        this.refreshButton = (ImageView) findViewById(R.id.iv_yzm_refresh);
        this.captchaInput = (ClearEditText) findViewById(R.id.ctv_yzm);
        setCanceledOnTouchOutside(true);
        // The first captcha load starts as soon as the dialog is created.
        loadCaptcha();
        this.okButton.setOnClickListener(new CaptchaOkClickListener(this));
        this.cancelButton.setOnClickListener(new CaptchaCancelClickListener(this));
        this.refreshButton.setOnClickListener(new CaptchaRefreshClickListener(this));
    }

    public void setListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /**
     * Each call starts a new background task.
     */
    public void loadCaptcha() {
        new LoadCaptchaTask().execute(new Integer[]{Integer.valueOf(100)});
    }
}
