package com.bradenor.dalbetro.util;

import com.bradenor.dalbetro.models.StudentResultModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Constants, URLs and process-wide flags of the app.
 *
 * Content ids follow the ranges that ResourceUtil's delivery and quiz paths use: lessons 17-55
 * are grade 8 (science 17-39, maths 40-55), 101-115 and 301-315 grade 9 (maths from 301),
 * 201-216 and 501-515 grade 10 (maths from 501), any other lesson grade 7. A topic id is
 * lesson id * 100 + topic number and a screen id is topic id * 100 + screen number. Values 7 to 10
 * given where a lesson id is expected are taken as a grade.
 *
 * Every server URL is built on one base URL, a setting: the system property "dalbetro.baseUrl"
 * read at start, or {@link #setBaseUrl(String)}.
 */
public class MSConstants {

    public enum AssessmentType {
        PRE_TEST(0), POST_TEST(1), FORM_TEST(3);

        public final int code;
        public final int value;
        public final int id;
        public final int key;
        public final int assessmentType;

        AssessmentType(int code) {
            this.code = code;
            this.value = code;
            this.id = code;
            this.key = code;
            this.assessmentType = code;
        }
    }

    /** Web services queued in the wsqueue table; code is the service column. */
    public enum HttpServiceType {
        ASSESSMENT_SCORE(0, "/api/jsonws/assessment/save-score"),
        USER_PROFILE_UPDATE(3, "/api/jsonws/user/update-profile"),
        TIMESPENT_SAVE(7, "/api/jsonws/timespent/save"),
        PIWIK(8, "/piwik/track"),
        CHANGE_PROFILE_PICTURE(11, "/api/jsonws/user/change-profile-picture"),
        CLEAR_OTP_DATA(13, "/api/jsonws/user/clear-otp");

        public final int code;
        public final String path;

        HttpServiceType(int code, String path) {
            this.code = code;
            this.path = path;
        }

        /** The URL of the service with this code, or null for an unknown code. */
        public static String getUrl(int code) {
            for (HttpServiceType type : values()) {
                if (type.code == code) {
                    return baseUrl + type.path;
                }
            }
            return null;
        }
    }

    /** Service codes that the sync adapter sends, in order. */
    public static final int[] SERVICE_TYPES = {0, 3, 7, 8, 11, 13};

    public static final int LEVEL_COUNT = 3;
    public static final int ASSESSMENT_TYPE_POST_TEST = 1;
    public static final int ASSESSMENT_TYPE_FORM_TEST = 3;
    public static final int ASSESSMENT_MAX_SCORE = 100;
    public static final int SCIENCE_MAX_SCORE = 100;
    public static final int MATHS_MAX_SCORE = 100;
    /** A topic scores at most 12 units (three levels of four questions). */
    public static float scoreUnit = ASSESSMENT_MAX_SCORE / 12f;

    public static final int SUBJECT_ID_SCIENCE = 2;
    public static final int FILE_STATUS_DOWNLOADED_YES = 1;

    public static final String GRADE07_MATHS = "Grade 7 Maths";
    public static final String GRADE07_SCIENCE = "Grade 7 Science";
    public static final String GRADE08_MATHS = "Grade 8 Maths";
    public static final String GRADE08_SCIENCE = "Grade 8 Science";
    public static final String GRADE09_MATHS = "Grade 9 Maths";
    public static final String GRADE09_SCIENCE = "Grade 9 Science";
    public static final String GRADE10_MATHS = "Grade 10 Maths";
    public static final String GRADE10_SCIENCE = "Grade 10 Science";

    /** The grade of this app, two digits. */
    public static final String GRADE = "08";
    public static final String APP_DOMAIN = "in";
    public static final String ASSET_ID = "com.bradenor.dalbetro.cbse.g08.s02";
    public static final String PRODUCT_ASSET_ID = ASSET_ID;
    public static final String ASSET_DATA_FILE = "data.json";
    public static final String AUDIO_EXTENSION = ".mp3";
    public static String audioExtension = AUDIO_EXTENSION;
    public static final String FEEDBACK_FILE_PREFIX = "feedback_";
    public static final String INTEREST_FILE_PREFIX = "interest_";
    public static final String REQUEST_FILE_PREFIX = "request_";
    public static String feedbackFilePrefix = FEEDBACK_FILE_PREFIX;
    public static final String LAUNCHDATE = "24/01/2017 12:00";
    public static final String[] SECTION_LIST = {"Select Section", "A", "B", "C", "D", "E", "F"};
    public static String stateCityJson = "state_city.json";

    public static final String nameKey = "name";
    public static final String langKey = "lang";
    public static final String langInKey = "langIn";
    public static final String pitchKey = "pitch";

    public static final String ADMIN_USERNAME = "store-admin";
    public static final String ADMIN_PASSWORD = "store-admin-password";
    public static final String MIXPANEL_TOKEN = "mixpanel-token";
    public static final String MIXPANEL_AUTH_KEY = "mixpanel-auth-key";
    public static String analyticsToken = MIXPANEL_TOKEN;
    public static String mixpanelAuthKey = MIXPANEL_AUTH_KEY;
    public static String mixpanelProjectToken = MIXPANEL_TOKEN;
    public static String assetTypeLessonAsset = "lesson";
    public static String hostName;
    public static String basicAuth = "";

    // Server URLs, all on the base URL.
    public static String baseUrl;
    public static String BASE_URL;
    public static String SERVER_URL;
    public static String ANALYTICS_BASE_URL;
    public static String SMS_BASE_URL;
    public static String SEND_OTP_URL;
    public static String otpUrl;
    public static String OTP_SMS_URL;
    public static String WELCOME_MESSAGE_URL;
    public static String CRM_URL;
    public static String TRIAL_STATUS_URL;
    public static String PARTNER_ENROLL_URL;
    public static String REFERRAL_URL;
    public static String PROFILE_PIC_URL;
    public static String PORTRAIT_BASE_URL;
    public static String msDataUrl;
    public static String storageBaseUrl;
    public static String MASTER_DATA_URL;
    public static String IP_LOOKUP_URL;

    static {
        setBaseUrl(System.getProperty("dalbetro.baseUrl", "http://localhost:8080"));
    }

    // Process-wide state shared by the screens.
    public static boolean va;
    public static boolean gdxScreenActive;
    public static boolean isGdxScreen;
    public static boolean gdxViewActive;
    public static boolean isLibgdxScreen;
    public static boolean isGdxScreenActive;
    public static boolean gdxRunning;
    public static boolean gdxLoaded;
    public static boolean libgdxScreenActive;
    public static boolean isLibGdx;
    public static boolean isGdxViewActive;
    public static boolean isGdxView;
    public static boolean isTaskFired;
    public static boolean feedbackFlag;
    public static boolean feedbackPending;
    public static boolean feedbackShown;
    public static boolean feedbackEnabled = true;
    public static boolean showFeedback;
    public static boolean isFeedbackSubmitted;
    public static boolean isLessonFeedback;
    public static boolean isPostTestActive;
    public static boolean quizFullScreen;
    public static int selectedSubjectId = SUBJECT_ID_SCIENCE;
    public static int currentSubjectId = SUBJECT_ID_SCIENCE;
    public static int tabType = 1;
    public static int solvedScreenType;
    public static ArrayList<String> spinnerItems = new ArrayList<String>(java.util.Arrays.asList(SECTION_LIST));
    public static ArrayList<StudentResultModel> studentResultList = new ArrayList<StudentResultModel>();
    public static ArrayList<StudentResultModel> studentResults = studentResultList;

    /** Points every server URL at url (no trailing slash). */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        BASE_URL = baseUrl + "/";
        SERVER_URL = baseUrl;
        ANALYTICS_BASE_URL = baseUrl + "/analytics/";
        SMS_BASE_URL = baseUrl + "/sms/";
        SEND_OTP_URL = SMS_BASE_URL + "send-otp";
        otpUrl = SEND_OTP_URL;
        OTP_SMS_URL = SMS_BASE_URL + "reset-otp";
        WELCOME_MESSAGE_URL = SMS_BASE_URL + "message";
        CRM_URL = baseUrl + "/crm/lead";
        TRIAL_STATUS_URL = baseUrl + "/api/trial-status";
        PARTNER_ENROLL_URL = baseUrl + "/partner/enroll";
        REFERRAL_URL = baseUrl + "/referral";
        PROFILE_PIC_URL = baseUrl + "/profile/picture/";
        PORTRAIT_BASE_URL = baseUrl + "/profile/portrait/";
        msDataUrl = baseUrl + "/msdata/";
        storageBaseUrl = msDataUrl;
        MASTER_DATA_URL = baseUrl + "/app-delivery/single_source/master_updation_data_g" + GRADE + ".json";
        IP_LOOKUP_URL = baseUrl + "/ip-lookup";
    }

    /** The base URL of the store (catalogue, carts, orders). */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getStoreBaseUrl() {
        return baseUrl;
    }

    /** The grade of a lesson id (or of a grade, 7 to 10). */
    public static int getGrade(int lessonId) {
        if (lessonId >= 7 && lessonId <= 10) {
            return lessonId;
        }
        if (lessonId >= 17 && lessonId <= 55) {
            return 8;
        }
        if (lessonId >= 101 && lessonId <= 115 || lessonId >= 301 && lessonId <= 315) {
            return 9;
        }
        if (lessonId >= 201 && lessonId <= 216 || lessonId >= 501 && lessonId <= 515) {
            return 10;
        }
        return 7;
    }

    private static String twoDigits(int n) {
        return (n < 10 ? "0" : "") + n;
    }

    /** "07" … "10" for a lesson (or grade). */
    public static String getGradeCode(int lessonId) {
        return twoDigits(getGrade(lessonId));
    }

    public static String getLessonCode(int lessonId) {
        return getGradeCode(lessonId);
    }

    public static String getGradeFolder(int lessonId) {
        return getGradeCode(lessonId);
    }

    public static String getClassFolderName(int lessonId) {
        return getGradeCode(lessonId);
    }

    public static String getSubjectFolder(int lessonId) {
        return getGradeCode(lessonId);
    }

    /** The suffix of the screen table of a lesson's grade: "_7" … "_10". */
    public static String getTableSuffix(int lessonId) {
        return "_" + getGrade(lessonId);
    }

    public static String getLessonPrefix(int lessonId) {
        return getTableSuffix(lessonId);
    }

    public static String getGradeForLesson(int lessonId) {
        return String.valueOf(getGrade(lessonId));
    }

    /** The screen table suffix of a topic's grade. */
    public static String getGradeForTopic(int topicId) {
        return getTableSuffix(topicId / 100);
    }

    /**
     * The two-digit grade of the first screen in a JSON array of {"topic": n, "topicId": id, "screen": n}
     * (a revision item's screen links, as ScreenSwitchClickListener reads them),
     * or "" when there is none.
     */
    public static String extractIndex(String screens) {
        if (screens == null) {
            return "";
        }
        try {
            JSONArray array = new JSONArray(screens);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = new JSONObject(array.getString(i));
                int topicId = object.optInt("topicId");
                if (topicId > 0) {
                    return getGradeCode(topicId / 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Milliseconds since the epoch of a "dd/MM/yyyy HH:mm" date, or 0 if it does not parse. */
    public static long getMilliSecondPerDate(String date) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
