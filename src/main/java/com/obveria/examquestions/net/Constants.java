/*
 * Holds the choice of API base URL, the JSON keys and status values checked on responses, and the
 * endpoint paths that MyOkGo joins to the base URL.
 */
package com.obveria.examquestions.net;

public class Constants {
    /**
     * Read on every call to appUrl without the system property examquestions.apiUrl (which
     * overrides both URLs), so changing it at runtime affects only requests built afterwards.
     */
    public static boolean isDebug = false;  // true为测试环境--false为正式环境

    /**
     * Picks the base URL in this order: the system property when set, then the test URL if isDebug
     * is true, else the release URL; an empty property string still wins, because only null falls
     * through.
     */
    public static String appUrl() {
        String url = System.getProperty("examquestions.apiUrl");
        if (url != null) {
            return url;
        } else if (isDebug) {
            // 用于测试
            return DEBUG_URL;
        } else {
            // 用于正式
            return RELEASE_URL;
        }
    }

    // 用于测试
    private static final String DEBUG_URL = "https://test-api.example";

    // 用于正式发布
    private static final String RELEASE_URL = "https://api.example";

    /**
     * Keys read from the response body by MyOkGo, not HTTP header names.
     */
    public static final String CODE = "code";
    public static final String MEASSAGE = "message";
    /**
     * Compared as strings against the body's code value: "200" leads to parsing into the result
     * type, "400" to a possible forced logout, and any other value goes straight to onError.
     */
    public static final String STATUS_ERROR = "400";
    public static final String STATUS_SUCCESS = "200";

    public static final String WEBURL = "WEBURL";

    /**
     * Paths appended to appUrl() by plain string concatenation in MyOkGo.getPostRequest, so each
     * carries its own leading slash.
     */
    public static final String BINDINGWX = "/api/student/bindingWx";
    public static final String EDITHEADERIMG = "/api/student/editHeaderImg";
    public static final String EDITNICKNAME = "/api/student/editNickname";
    public static final String EDITPASSWORD = "/api/login/editPassword";
    public static final String GETSTUDENTPAYS = "/api/student/getStudentPays";
    public static final String GETCERTIFICATEDATA = "/api/certificate/getCertificateData";
    public static final String GETEXAMLISTINDEX = "/api/base/getExamListIndex";
    public static final String GETEXAMLIST = "/api/exam/getExamList";
    public static final String SUBMITFEEDBACK = "/api/base/submitFeedback";
    public static final String INDEX = "/api/base/index";
    public static final String MINE = "/api/base/mine";
    public static final String USERINFO = "/api/base/userInfo";
    public static final String LOGIN_ON = "/api/login/login_on";
    public static final String REGISTER = "/api/login/register";
    public static final String MY_WRONG_EXAMINATIONS = "/api/exam/my_wrong_examinations";
    public static final String MY_MOCK_GRADES = "/api/exam/my_mock_grades";
    public static final String MY_FORMAL_GRADES = "/api/exam/my_formal_grades";
    public static final String MY_TEST_GRADESS = "/api/exam/my_test_grades";
    public static final String MY_SIGN_EXAMINATIONS = "/api/exam/my_sign_examinations";
    public static final String INVIGILATOR = "/api/exam/invigilator";
    public static final String UPLOADIMAGE = "/api/upload/uploadImage";
}
