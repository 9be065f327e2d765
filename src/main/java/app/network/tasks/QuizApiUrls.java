/*
 * Builds the quiz service endpoint URLs by joining a base URL, the "/api/" prefix, a resource name
 * and a path. All fields are public, static and mutable. Each complete URL is computed once, in
 * declaration order, when the class is first initialized.
 */
package app.network.tasks;

import com.bradenor.dalbetro.util.MSConstants;

public class QuizApiUrls
{
    public static String protocol = "http://";
    public static String secureProtocol = "https://";
    public static String host = "server.example";
    public static String port = ":4001";
    public static String storageHost = "storage.googleapis.com/lms-app";
    public static String apiPrefix = "/api/";
    public static String quizSetSchoolsResource = "quiz_set_schools";
    public static String quizSetsResource = "quiz_sets";
    public static String attemptedQuizSetsResource = "attempted_quiz_sets";
    public static String quizUsersResource = "quiz_users";
    public static String getQuizSetsPath = "/getquizsets";
    public static String getQuizSetDetailsPath = "/getquizsetdetails";
    public static String createPath = "/create";
    public static String getAttemptedQuizSetsPath = "/getattemptedquizsets";
    public static String updateUserPath = "/updateUser/";

    //Base Urls: the server of the base URL setting
    public static String baseUrl = MSConstants.getBaseUrl();
    /**
     * Does not use baseUrl; it joins the secure scheme with the storage host.
     */
    public static String storageUrl = secureProtocol + storageHost;

    //Complete Urls
    public static String getQuizSetsUrl = baseUrl + apiPrefix + quizSetSchoolsResource + getQuizSetsPath;
    /**
     * For example, this is baseUrl + "/api/" + "quiz_sets" + "/getquizsetdetails". Reassigning
     * baseUrl or a part later does not change these already-built strings.
     */
    public static String getQuizSetDetailsUrl = baseUrl + apiPrefix + quizSetsResource + getQuizSetDetailsPath;
    public static String createAttemptedUrl = baseUrl + apiPrefix + attemptedQuizSetsResource + createPath;
    public static String getAttemptedQuizSetsUrl = baseUrl + apiPrefix + attemptedQuizSetsResource + getAttemptedQuizSetsPath;
    /**
     * Reuses the details path under the attempted-sets resource.
     */
    public static String getAttemptedQuizSetDetailsUrl = baseUrl + apiPrefix + attemptedQuizSetsResource + getQuizSetDetailsPath;
    public static String updateUserUrl = baseUrl + apiPrefix + quizUsersResource + updateUserPath;
}
