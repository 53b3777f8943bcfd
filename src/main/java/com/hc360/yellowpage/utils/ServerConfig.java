package com.hc360.yellowpage.utils;

import com.hc360.yellowpage.entity.PersonTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器地址、密钥、广播action与全局标记
 */
public class ServerConfig {

    // RC4 key and MD5 salts (placeholders)
    public static String fullAppId = "YOUR_FULL_APP_ID";
    public static String shortAppId = "YOUR_SHORT_APP_ID";
    public static String signKey = "YOUR_SIGN_KEY";
    // LeCloud uu
    public static String signSecret = "YOUR_LECLOUD_UU";

    public static final String dbFileName = "mobile_location.db";
    public static final String videoFolderName = "/114Video";
    public static boolean isTestEnvironment = UrlConfig.IS_TEST;

    public static final String allContactChangedAction = "com.hc360.yellowpage.allContactChanged";
    public static final String callLogChangedAction = "com.hc360.yellowpage.callLogChanged";
    public static final String clearInputAction = "com.hc360.yellowpage.clearInput";
    public static final String haveInfoAction = "com.hc360.yellowpage.haveInfo";
    public static final String weixinChangeAction = "com.hc360.yellowpage.weixinChange";

    public static final String[] customerStatusLabels = {"待回访客户", "潜在客户", "普通客户", "VIP客户", "流失客户"};
    public static final String[] industryNames = {"食品行业", "机械行业", "化工行业", "电子行业", "安防行业",
            "五金行业", "建筑行业", "塑料行业", "家具行业", "服装行业", "汽车行业", "酒店行业", "采暖行业",
            "矿产行业", "热泵行业", "IT行业", "涂料行业", "环保行业"};

    // 同步失败待重传的客户标签
    public static List<List<PersonTag>> personTagGroups = new ArrayList<List<PersonTag>>();
    public static List<String> cachedStrings = new ArrayList<String>();
    public static boolean enabledFlagTwo;
    public static boolean pendingSync;
    public static String pendingText;
    public static String tempValue;

    // 页面地址
    public static final String baseUrl = UrlConfig.H5_URL;

    private static final String API = UrlConfig.INTERFACE_URL;

    // 接口地址 (the stand-in server answers each path)
    public static final String VIDEO_DOWNLOAD_URL = API + "/video/download";
    public static final String accessCorpInfoUrl = API + "/corp/access";
    public static final String accountPersonInfoUrl = API + "/account/personinfo";
    public static final String addAlbumsUrl = API + "/teacher/albums/add";
    public static final String addCourseChapterUrl = API + "/course/chapter/add";
    public static final String addCourseUrl = API + "/course/add";
    public static final String appConfigUrl = API + "/app/config";
    public static final String appStartUrl = API + "/app/start";
    public static final String allGradesUrl = API + "/course/grades";
    public static final String allLabelsUrl = API + "/label/all";
    public static final String applyLoanUrl = API + "/loan/apply";
    public static final String audioFileUrl = API + "/media/audio";
    public static final String autoMatchUrl = API + "/match/auto";
    public static final String balanceUrl = API + "/call/balance";
    public static final String bindPushUrl = API + "/push/bind";
    public static final String bindUmengIdUrl = API + "/user/bindumengid";
    public static final String callCountUrl = API + "/call/count";
    public static final String callFeedbackUrl = API + "/call/feedback";
    public static final String callLogUrl = API + "/call/log";
    public static final String callStartUrl = API + "/call/start";
    public static final String changeRoleUrl = API + "/match/changerole";
    public static final String chapterDetailsUrl = API + "/chapter/details";
    public static final String chapterListUrl = API + "/chapter/list";
    public static final String clickALikeUrl = API + "/like/click";
    public static final String commentListUrl = API + "/comment/list";
    public static final String companyOrgUrl = API + "/corp/org";
    public static final String concernObjectUrl = API + "/concern/add";
    public static final String corpInfoByIdUrl = API + "/corp/infobyid";
    public static final String corpInfoNoDataUrl = API + "/corp/nodata";
    public static final String corpInfoUrl = API + "/corp/info";
    public static final String courseByIdUrl = API + "/course/byid";
    public static final String courseChapterUrl = API + "/course/chapter";
    public static final String courseCommentsUrl = API + "/course/comments";
    public static final String courseListByLabelUrl = API + "/course/listbylabel";
    public static final String delAlbumsUrl = API + "/teacher/albums/del";
    public static final String delChapterUrl = API + "/chapter/del";
    public static final String delCourseUrl = API + "/course/del";
    public static final String delTagActionUrl = API + "/persontag/action/del";
    public static final String delTagRemarkUrl = API + "/persontag/remark/del";
    public static final String deleteMyQuestionUrl = API + "/question/delete";
    public static final String deleteUserInMatchUrl = API + "/match/deleteuser";
    public static final String deleteUserReplyUrl = API + "/reply/delete";
    public static final String doInvitedQuestionsUrl = API + "/question/invited/do";
    public static final String doInvitedTalksUrl = API + "/talk/invited/do";
    public static final String downPersonTagUrl = API + "/persontag/down";
    public static final String downloadYzxAudioUrl = API + "/match/audio";
    public static final String editCourseChapterUrl = API + "/course/chapter/edit";
    public static final String editCourseUrl = API + "/course/edit";
    public static final String exerciseCourseListUrl = API + "/exercise/courselist";
    public static final String exerciseCourseUrl = API + "/exercise/course";
    public static final String exerciseResultUrl = API + "/exercise/result";
    public static final String fansAltUrl = API + "/teacher/fans";
    public static final String feedbackUrl = API + "/user/feedback";
    public static final String getUmengIdUrl = API + "/user/umengid";
    public static final String glCallbackUrl = API + "/call/glcallback";
    public static final String hangupLogUrl = API + "/match/hanguplog";
    public static final String hotInquiryInfoUrl = API + "/inquiry/hot";
    public static final String indexDataUrl = API + "/index/data";
    public static final String insertTagActionUrl = API + "/persontag/action/insert";
    public static final String insertTagRemarkUrl = API + "/persontag/remark/insert";
    public static final String inviteUrl = API + "/match/invite";
    public static final String invitedQuestionsUrl = API + "/question/invited";
    public static final String inviterListUrl = API + "/match/inviters";
    public static final String leaveMsgUrl = API + "/msg/leave";
    public static final String linkBaseInfoUrl = API + "/corp/linkbaseinfo?phone=";
    public static final String loginByCodeUrl = API + "/user/loginbycode";
    public static final String monitorPointsUrl = API + "/monitor/points";
    public static final String mmtLastUrl = API + "/search/mmtlast";
    public static final String msgCountListUrl = API + "/msg/countlist";
    public static final String msgGetChatUrl = API + "/msg/chat";
    public static final String msgGetUrl = API + "/msg/get";
    public static final String msgInfoUrl = API + "/msg/info";
    public static final String msgSaveUrl = API + "/msg/save";
    public static final String myConcernListUrl = API + "/concern/mylist";
    public static final String myExerciseListUrl = API + "/exercise/mylist";
    public static final String myRelatedQuestionListUrl = API + "/question/myrelated";
    public static final String myTalkListUrl = API + "/talk/mylist";
    public static final String newAppVersionUrl = API + "/app/version";
    public static final String newPersonTagUrl = API + "/persontag/new";
    public static final String nextCourseUrl = API + "/exercise/nextcourse";
    public static final String offlineClassListUrl = API + "/class/offline";
    public static final String picByTypeUrl = API + "/search/picbytype";
    public static final String prepareMatchUrl = API + "/match/prepare";
    public static final String qgInfoUrl = API + "/qg/info";
    public static final String questionListUrl = API + "/question/list";
    public static final String questionUrl = API + "/question/detail";
    public static final String recommendCoursesUrl = API + "/course/recommend";
    public static final String repliedQuestionsUrl = API + "/question/replied";
    public static final String repliedTalksUrl = API + "/talk/replied";
    public static final String roomInfoUrl = API + "/match/room";
    public static final String saleUserIndexUrl = API + "/sale/index";
    public static final String saveLabelUrl = API + "/label/save";
    public static final String saveMyTalkUrl = API + "/talk/save";
    public static final String saveResultUrl = API + "/match/saveresult";
    public static final String saveStudyLogUrl = API + "/study/log";
    public static final String saveUserCommentUrl = API + "/comment/save";
    public static final String saveUserReplyUrl = API + "/reply/save";
    public static final String similarCorpInfoUrl = API + "/corp/similar";
    public static final String subscribeCourseUrl = API + "/teacher/subscribe";
    public static final String talkUrl = API + "/talk/detail";
    public static final String teacherAlbumsUrl = API + "/teacher/albums";
    public static final String teacherCourseCommentsUrl = API + "/teacher/coursecomments";
    public static final String teacherCourseListUrl = API + "/teacher/courses";
    public static final String teacherGuideIndexUrl = API + "/guide/index";
    public static final String teacherGuideUserQuestionUrl = API + "/guide/question";
    public static final String teacherIndexUrl = API + "/teacher/index";
    public static final String teacherInfoUrl = API + "/teacher/info";
    public static final String unbindPushUrl = API + "/push/unbind";
    public static final String unconcernObjectUrl = API + "/concern/del";
    public static final String updateCompanyNameUrl = API + "/persontag/companyname";
    public static final String updateMediaPlayCntUrl = API + "/media/playcount";
    public static final String updatePersonInfoUrl = API + "/user/update";
    public static final String updateRoomStateUrl = API + "/match/roomstate";
    public static final String updateTagContactUrl = API + "/persontag/contact/update";
    public static final String updateTagRemarkUrl = API + "/persontag/remark/update";
    public static final String uploadAudioUrl = API + "/upload/audio";
    public static final String uploadImageUrl = API + "/upload/image";
    public static final String userCenterUrl = API + "/user/center";
    public static final String userReplySonListUrl = API + "/reply/sons";
    public static final String userTalkIndexUrl = API + "/talk/index";
    public static final String userTalkListUrl = API + "/talk/list";
    public static final String userTalksAltUrl = API + "/talk/users";
}
