/*
 * Holds the REST endpoint URLs used by the homework screens as public static strings. Each URL
 * field joins the base URL from MSConstants, the "api/" prefix, a resource path segment and a
 * method name. Java runs static initializers top to bottom, so every path and method piece must be
 * declared above the URL fields that concatenate it. Any piece declared below would still be null
 * and would appear as the text "null". Each URL is fixed once at class initialization. Reassigning
 * a piece afterwards does not rebuild URLs that were already concatenated from it.
 */
package app.homework.ui;

public class ApiEndpoints {
    public static String getHwDetailsMethod = "getHWDetails";
    public static String editHomeWorkMethod  = "editHomeWork";
    public static String getHomeWorkByIdMethod  = "getHomeWorkById";
    public static String homeWorkSubmitMethod = "homeWorkSubmit";
    public static String teacherRemarkMethod ="teacherRemark";
    public static String deleteHomeworkMethod ="deleteHomework";
    public static String activeHomeworkMethod ="activeHomework";
    public static String homeWorkUsersMethod ="homeWorkUsers";
    public static String uploadMethod ="upload";
    public static String editHomeworkSubmitMethod ="edithomeWorkSubmit";
    public static String editTeacherRemarkMethod ="editTeacherRemark";
        /**
         * Read by scheduleTeacherUrl at the bottom of the class. It is declared up here so it is
         * already set when that URL is built.
         */
        public static String getScheduleTeacherMethod = "getScheduleTeacher";

    public static String httpScheme = "http://";
    public static String serverHost = "homework-api.example";
    public static String serverPort = ":4001/";
    public static String apiPrefix = "api/";
    public static String usersPath = "users/";
        public static String quizUsersPath = "quiz_users/";
        public static String attendancesPath = "attendances/";
    public static String zoomClassMeetingsPath = "zoom_class_meetings/";
    public static String schoolUserClassesPath = "school_user_classes/";
    public static String schoolsPath = "schools/";
    public static String onlineSchedulesPath = "online_schedules/";
    public static String homeworksPath = "homeworks/";
    public static String userDataPath = "user_data/";
    public static String homeworkRemarksPath = "homework_remarks/";
    public static String homeworkSubmissionsPath = "homework_submissions/";
    public static String chkUserMethod = "chkUser";
    public static String getUserDetailsMethod = "getuserdetails";
    public static String getAttendanceMethod = "getAttendance";
    public static String getZoomMeetingMethod = "getZoomMeeting";
    public static String getStudentAttendanceMethod = "getStudentAttendance";
    public static String chkUserEntryMethod = "chkUseryEntry";
    public static String getSchoolsMethod = "getschools";
    public static String getSchedulesMethod = "getSchedules";
    public static String addHomeworkMethod = "addHomeWork";
    public static String getHwTeacherMethod = "getHWTeacher";
    public static String getHwStudentMethod = "getHWStudent";
    /**
     * Calls MSConstants.getBaseUrl() once, at class load, and appends a slash. For example,
     * addHomeworkUrl becomes base + "/" + "api/" + "homeworks/" + "addHomeWork", which gives
     * "<base>/api/homeworks/addHomeWork".
     */
    public static String baseUrl = com.bradenor.dalbetro.util.MSConstants.getBaseUrl() + "/";
    public static String userStatusUrl = baseUrl+apiPrefix+usersPath+chkUserMethod;
    /**
     * User details come from the quiz_users/ resource, not users/, even though userStatusUrl just
     * above uses users/.
     */
    public static String userDetailsUrl = baseUrl+apiPrefix+quizUsersPath+getUserDetailsMethod;
    public static String attendanceUrl = baseUrl+apiPrefix+attendancesPath+getAttendanceMethod;
    public static String zoomMeetingUrl = baseUrl+apiPrefix+zoomClassMeetingsPath+getZoomMeetingMethod;
    /**
     * Shares attendancesPath with attendanceUrl and differs from it only in the final method
     * segment.
     */
    public static String studentAttendanceUrl =baseUrl+apiPrefix+attendancesPath+getStudentAttendanceMethod;
    public static String chkUserEntryUrl = baseUrl+apiPrefix+schoolUserClassesPath+chkUserEntryMethod;
    public static String schoolsUrl = baseUrl+apiPrefix+schoolsPath+getSchoolsMethod;
    public static String scheduleUrl = baseUrl+apiPrefix+onlineSchedulesPath+getSchedulesMethod;
    public static String addHomeworkUrl = baseUrl+apiPrefix+homeworksPath+addHomeworkMethod;
    public static String teacherHomeworkUrl = baseUrl+apiPrefix+homeworksPath+getHwTeacherMethod;
    public static String studentHomeworkUrl = baseUrl+apiPrefix+homeworksPath+getHwStudentMethod;
    public static String hwDetailsUrl =baseUrl+apiPrefix+homeworksPath+getHwDetailsMethod;
    public static String editHomeworkUrl  =baseUrl+apiPrefix+homeworksPath+editHomeWorkMethod;
    public static String homeworkByIdUrl  =baseUrl+apiPrefix+homeworksPath+getHomeWorkByIdMethod;
    /**
     * Submitting and editing a submission both go under homework_submissions/, while remarks go
     * under homework_remarks/. Only the method name tells the paired URLs apart.
     */
    public static String homeworkSubmitUrl =baseUrl+apiPrefix+homeworkSubmissionsPath+homeWorkSubmitMethod;
    public static String teacherRemarkUrl  =baseUrl+apiPrefix+homeworkRemarksPath+teacherRemarkMethod;
    public static String deleteHomeworkUrl =baseUrl+apiPrefix+homeworksPath+deleteHomeworkMethod;
    public static String activeHomeworkUrl =baseUrl+apiPrefix+homeworksPath+activeHomeworkMethod;
    public static String homeworkUsersUrl  =baseUrl+apiPrefix+userDataPath+homeWorkUsersMethod;
    static {
        String uploadHomeworkUrl =baseUrl+apiPrefix+homeworksPath+uploadMethod;
    }
    public static String editHomeworkSubmitUrl =baseUrl+apiPrefix+homeworkSubmissionsPath+editHomeworkSubmitMethod;
    public static String editTeacherRemarkUrl  =baseUrl+apiPrefix+homeworkRemarksPath+editTeacherRemarkMethod;
        /**
         * Uses the same online_schedules/ segment as scheduleUrl, with getScheduleTeacher as its
         * method segment.
         */
        public static String scheduleTeacherUrl = baseUrl+apiPrefix+onlineSchedulesPath+getScheduleTeacherMethod;




}
