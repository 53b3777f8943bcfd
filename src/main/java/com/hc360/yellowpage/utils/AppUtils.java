package com.hc360.yellowpage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.AddressEntity;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.CorpInfo;
import com.hc360.yellowpage.entity.LocalLibraryEntity;
import com.hc360.yellowpage.ui.LoginActivity;
import com.hc360.yellowpage.ui.QualificationCorpInfoActivity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: device id, checks and formatting, call-log bookkeeping in prefs
 * "hc360freecall", company lookups of numbers, the call-start and monitor uploads, and sharing.
 */
public class AppUtils {

    /** The number, company and search word of the last call started from a search, for T9Service. */
    public static String calledNumber;
    public static String corpId;
    public static String switchCode;
    public static String msgId;
    public static boolean isSyncPending;
    public static boolean isUploadPending;
    public static RequestQueue requestQueue;

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("hc360freecall", Context.MODE_PRIVATE);
    }

    public static String getImei(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    /** The IMEI, or the Android id where the device has none. */
    public static String getDeviceId(Context context) {
        String id = getImei(context);
        return TextUtils.isEmpty(id) ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : id;
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isMobileNumber(String s) {
        return s != null && s.matches("^1[3-9]\\d{9}$");
    }

    public static int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /** Length in words: a Chinese character counts one, an ASCII character half. */
    public static long getTextWidth(String s) {
        double len = 0;
        for (int i = 0; i < s.length(); i++) {
            len += s.charAt(i) < 128 ? 0.5 : 1;
        }
        return Math.round(len);
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576.0) + "MB";
        }
        return df.format(size / 1073741824.0) + "GB";
    }

    /** "yyyy年MM月dd日 HH:mm" of today or yesterday becomes "今天 HH:mm" or "昨天 HH:mm". */
    public static String formatCallTime(String time) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日");
        long now = System.currentTimeMillis();
        if (time.startsWith(day.format(new Date(now)))) {
            return "今天" + time.substring(11);
        } else if (time.startsWith(day.format(new Date(now - 86400000L)))) {
            return "昨天" + time.substring(11);
        }
        return time;
    }

    public static String formatPhoneForLookup(String number) {
        number = number.replace(" ", "").replace("-", "");
        return number.startsWith("+86") ? number.substring(3) : number;
    }

    public static String joinWithComma(List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return TextUtils.join(",", list);
    }

    public static String joinList(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static ArrayList<String> splitToList(String s) {
        ArrayList<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(s)) {
            list.addAll(Arrays.asList(s.split(",")));
        }
        return list;
    }

    public static List<String> extractImageUrls(String html) {
        List<String> urls = new ArrayList<String>();
        Matcher m = Pattern.compile("<img[^>]*?src=[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE).matcher(html);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls;
    }

    public static ArrayList<AddressEntity> parseAddressList(String text) {
        return QualificationCorpInfoActivity.parseAddresses(text);
    }

    public static CompanyInfoEntity corpInfoToEntity(CorpInfo corp) {
        CompanyInfoEntity entity = new CompanyInfoEntity();
        entity.setSearchResultfoId("" + corp.getCorpId());
        entity.setSearchResultfoProviderid("" + corp.getCorpId());
        entity.setSearchResultfoTitle(corp.getCorpName());
        entity.setSearchResultfoText(corp.getCorpLinkman() + ":" + corp.getCorpLinkmanPhone() + ";"
                + corp.getCorpLinkman() + ":" + corp.getMobilephone());
        entity.setSearchResultfoAddress(corp.getAddress());
        entity.setSearchResultfoUserName(corp.getLegalPeron());
        entity.setSearchResultfoCapital(corp.getRegistrationCapital());
        // the stored capital is the server's loginCapital, whose unit the search's rows give as 万元
        entity.setSearchResultfoCapitalUnit("万元");
        entity.setSearchResultfoTp(corp.getMainProduct());
        entity.setSearchResultfoMeasureUnit(corp.getMainArea());
        entity.setSearchResultfoPublicYearTime(corp.getRegistrationDate());
        entity.setYears(corp.getYears());
        return entity;
    }

    /** The customer id (cmid) of a company on this device. */
    public static String md5SignedPhone(Context context, String id) {
        return SignatureHelper.md5Hex(id + getDeviceId(context));
    }

    public static String md5SignedId(Context context, CompanyInfoEntity company) {
        return md5SignedPhone(context, company.getSearchResultfoId());
    }

    public static int getCallLogChangeDiff(Context context, int count) {
        return count - prefs(context).getInt("callLogChangeNum", 0);
    }

    public static void saveCallLogChangeNum(Context context, int count) {
        prefs(context).edit().putInt("callLogChangeNum", count).commit();
    }

    public static void saveContactChangeNum(Context context, int count) {
        prefs(context).edit().putInt("contactChangeNum", count).commit();
    }

    public static void saveFirstUpload(Context context, boolean first) {
        prefs(context).edit().putBoolean("firstUpload", first).commit();
    }

    /** The name of a number in the phone's contacts, "" when it has none. */
    public static String getContactNameByPhone(String phone) {
        String name = "";
        Cursor c = MyApplication.application.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone)),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                name = c.getString(0);
            }
            c.close();
        }
        return name;
    }

    public static String getLocalLibraryName(String number, Context context) {
        return new YellowPageDao(context).findLocalName(number);
    }

    /** The asset is a JSON array of {name, numbers, type}. */
    public static List<LocalLibraryEntity> readLocalLibrary(String fileName, Context context) {
        try {
            InputStream in = context.getAssets().open(fileName);
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            return new ArrayList<LocalLibraryEntity>(Arrays.asList(new Gson().fromJson(text, LocalLibraryEntity[].class)));
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<LocalLibraryEntity>();
        }
    }

    public static void showCallLogAddress(Context context, String number, TextView view, CallLogEntity callLog) {
        new TextViewAreaTask(number, context, view, callLog).execute();
    }

    /** The known area of a call log; an unknown one is looked up into callLog.calltype. */
    public static String getCallLogLocation(Context context, CallLogEntity callLog) {
        if (TextUtils.isEmpty(callLog.calltype)) {
            new CallLogAreaTask(callLog.Last_Contact_Number, context, callLog, null).execute();
        }
        return callLog.calltype;
    }

    /** Counts the similar companies of the main products in view (tagged with corpId). */
    public static void loadSearchResult(TextView view, String products, String corpId, ImageView icon) {
        Uri.Builder b = Uri.parse(UrlConfig.SEARCH_URL).buildUpon();
        b.appendQueryParameter("w", products);
        b.appendQueryParameter("fc", "0");
        b.appendQueryParameter("n", "0");
        b.appendQueryParameter("e", "20");
        b.appendQueryParameter("lon", MyApplication.longitude);
        b.appendQueryParameter("lat", MyApplication.latitude);
        b.appendQueryParameter("sign", SignatureHelperAlt.signParamsAltKey("n=0", "e=20", "fc=0"));
        MyApplication.volleyQueue.add(new JsonObjectRequest(b.toString(), null,
                new SearchResultListener(view, corpId, icon), new HideOnErrorListener(view)));
    }

    /** Asks the server for the company of a number; the reply is for YellowPageDao.importCorpJson. */
    public static void uploadEnterpriseInfo(Context context, String phone, Response.Listener listener,
                                            Response.ErrorListener errorListener) {
        RequestHelper.getWithMediumTimeout(ServerConfig.linkBaseInfoUrl + RC4Utils.encrypt(formatPhoneForLookup(phone)),
                "linkbaseinfo", listener, errorListener);
    }

    /**
     * Call logs of numbers that are neither contacts nor known companies are looked up on the
     * server when the call log has changed since the last lookup.
     */
    public static void markEnterpriseCallLogs(List<CallLogEntity> callLogs, Context context) {
        if (callLogs == null || getCallLogChangeDiff(context, callLogs.size()) == 0) {
            return;
        }
        YellowPageDao dao = new YellowPageDao(context);
        List<String> numbers = new ArrayList<String>();
        for (CallLogEntity callLog : callLogs) {
            if (!callLog.isMyContact && dao.findCorpByPhone(callLog.Last_Contact_Number) == null) {
                numbers.add(callLog.Last_Contact_Number);
            }
        }
        new Thread(new ContactNumberFetchTask(context, numbers.toArray(new String[numbers.size()]))).start();
    }

    public static void checkLoginState(Context context) {
        if (TextUtils.isEmpty(AppInfo.deviceId)) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("114", "114");
            context.startActivity(intent);
        }
    }

    /** Records a search or call point; a call's number is kept for the call-log upload. */
    public static void monitorPointsUpload(String keyword, String corpId, String deviceId, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            calledNumber = phone;
            AppUtils.corpId = corpId;
            switchCode = keyword;
        }
        Uri.Builder b = Uri.parse(ServerConfig.monitorPointsUrl).buildUpon();
        b.appendQueryParameter("sw", keyword);
        b.appendQueryParameter("corpid", corpId);
        b.appendQueryParameter("phone", RC4Utils.encrypt(deviceId));
        b.appendQueryParameter("called", RC4Utils.encrypt(phone));
        RequestHelper.getWithShortTimeout(b.toString(), "monitorpoints", new SilentJsonResponseListener(), new DropErrorListener());
    }

    public static void requestCallStart(String callId, String type, String deviceId, String phone) {
        calledNumber = phone;
        Uri.Builder b = Uri.parse(ServerConfig.callStartUrl).buildUpon();
        b.appendQueryParameter("phone", RC4Utils.encrypt(deviceId));
        b.appendQueryParameter("callid", RC4Utils.encrypt(callId));
        b.appendQueryParameter("calledid", RC4Utils.encrypt(phone));
        b.appendQueryParameter("type", type);
        b.appendQueryParameter("apptype", "114");
        RequestHelper.getWithMediumTimeout(b.toString(), "callstart", new StringResponseListener3(), new QuietErrorListener2());
    }

    public static void shareLink(String url, String title, String text, Activity activity, String imageUrl) {
        UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
        service.setShareContent(text);
        UMImage image = TextUtils.isEmpty(imageUrl) ? null : new UMImage(activity, imageUrl);
        WeiXinShareContent weixin = new WeiXinShareContent();
        weixin.setShareContent(text);
        weixin.setTitle(title);
        weixin.setTargetUrl(url);
        weixin.setShareImage(image);
        service.setShareMedia(weixin);
        CircleShareContent circle = new CircleShareContent();
        circle.setShareContent(text);
        circle.setTitle(title);
        circle.setTargetUrl(url);
        circle.setShareImage(image);
        service.setShareMedia(circle);
        service.openShare(activity, false);
    }

    public static void shareAppDownload(String url, String title, Activity activity) {
        shareLink(url, title, title, activity, null);
    }

    public static void shareCompanyCertificate(String providerId, String title, Activity activity) {
        Uri.Builder b = Uri.parse(UrlConfig.H5_URL + UrlConfig.COMPANY_QUALIFICATION_PATH).buildUpon();
        b.appendQueryParameter("entname", title);
        b.appendQueryParameter("providerid", providerId);
        shareLink(b.toString(), title, title, activity, null);
    }
}
