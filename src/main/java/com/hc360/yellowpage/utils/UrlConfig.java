package com.hc360.yellowpage.utils;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;

/**
 * 测试地址：
 * TEST_114_INTERFACE_URL：测试接口地址
 * TEST_114_SEARCH_URL：测试搜索引擎地址
 * TEST_114_H5_URL：测试页面地址
 * IS_TEST：是否测试地址
 * <p/>
 * 正式地址与最终地址：
 * FINAL_114_INTERFACE_URL：正式接口地址
 * FINAL_114_SEARCH_URL：正式搜索引擎地址
 * FINAL_114_H5_URL：正式页面地址
 * INTERFACE_URL: 最终接口地址
 * SEARCH_URL: 最终搜索引擎地址
 * H5_URL: 最终页面地址
 */
public class UrlConfig {

    /**
     * All six base strings are read whichever set IS_TEST chooses, so every one of the resources
     * must exist.
     */
    public static final String TEST_114_INTERFACE_URL = MyApplication.application.getResources().getString(R.string.test_114_interface);
    public static final String TEST_114_SEARCH_URL = MyApplication.application.getResources().getString(R.string.test_114_search);
    public static final String TEST_114_H5_URL = MyApplication.application.getResources().getString(R.string.test_114_h5);

    public static final String FINAL_114_INTERFACE_URL = MyApplication.application.getResources().getString(R.string.final_114_interface);
    public static final String FINAL_114_SEARCH_URL = MyApplication.application.getResources().getString(R.string.final_114_search);
    public static final String FINAL_114_H5_URL = MyApplication.application.getResources().getString(R.string.final_114_h5);

    /**
     * True only for the exact lower-case text true; any other value, such as TRUE or an empty
     * string, selects the final addresses.
     */
    public static final boolean IS_TEST = MyApplication.application.getResources().getString(R.string.istest).equals("true");

    /**
     * Fixed once the class initializes, so the choice between test and final addresses cannot
     * change while the app runs.
     */
    public static final String INTERFACE_URL = IS_TEST ? TEST_114_INTERFACE_URL : FINAL_114_INTERFACE_URL;
    public static final String SEARCH_URL = IS_TEST ? TEST_114_SEARCH_URL : FINAL_114_SEARCH_URL;
    public static final String H5_URL = IS_TEST ? TEST_114_H5_URL : FINAL_114_H5_URL;
    // Scheme and host (with port) of INTERFACE_URL, for the pages and data asked at fixed paths of their own.
    public static final String HOST_URL = INTERFACE_URL.replaceFirst("(//[^/]*).*", "$1");

    // 58个人网址
    public static final String MOBILE_58_URL = "http://m.58.com/";

    // 《仓库》目录
    public static final String WAREHOUSE_PATH = "/cangkucf/";
    // 《律师咨询》目录
    public static final String LAWYER_PATH = "/lvshi/";
    // 《注册》目录
    public static final String REGISTER_PATH = "/zhuce/";
    // 《代驾公司列表》地址
    public static final String DRIVER_COMPANY_LIST_PATH = "/page/Yellow_Life/daijiagongsiliebiao.html";
    // 《出租车公司列表》地址
    public static final String TAXI_COMPANY_LIST_PATH = "/page/Yellow_Life/dachegongsiliebiao.html";
    // 《租车公司列表》地址
    public static final String RENTAL_COMPANY_LIST_PATH = "/page/Yellow_Life/zuchegongsiliebiao.html";
    // 《公司企业资质》目录
    public static final String COMPANY_QUALIFICATION_PATH = "/page/company/qiyezizhi-utf8.html?";
    // 《航空订票》地址
    public static final String AIRPORT_TICKETS_PATH = "/page/Yellow_Life/airportTiks.html";
    // 《物流快递》目录
    public static final String LOGISTICS_EXPRESS_PATH = "/page/Yellow_Life/wuliukuaidi.html";
    // 《提交上门测试》数据信息
    public static final String COMPANY_INFO_FREE_PATH = "/mobileProduct/order/getcompanyinfofree";
    // 确认用户名是否存在（账号唯一性校验）
    public static final String VALIDATE_CODE_PATH = "/mobileaccount/account/yzm_validate";
    // 验证验证码是否正确
    public static final String CHECK_CODE_PATH = "/mobileaccount/account/checkyzm";
    // 账号注册
    public static final String ACCOUNT_ADD_PATH = "/mobileaccount/account/add";
    // 账号登陆
    public static final String LOGIN_PATH = "/mobileaccount/account/login";
    // 可售产品列表
    public static final String PRODUCT_LIST_PATH = "/mobileProduct/order/getprodlist";
    // 获取用户积分信息
    public static final String GET_SCORE_PATH = "/mobileaccount/score/getscore";
    // 获取用户金额信息
    public static final String BALANCE_PATH = "/mobileaccount/gl/yue";
    // 修改密码
    public static final String MODIFY_PWD_PATH = "/mobileaccount/account/modifypwd";
    // 积分流水列表
    public static final String SCORE_LIST_PATH = "/mobileaccount/score/getlist";
    // 抽奖
    public static final String LUCKY_SCORE_PATH = "/mobileaccount/score/luckyscore";
    // 公司列表
    public static final String COMPANY_LIST_PATH = "/mobileProduct/order/getcompanylist?";
}
