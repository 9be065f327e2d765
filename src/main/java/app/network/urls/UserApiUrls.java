/*
 * Holds the user service paths and joins each one to a base URL from MSConstants, separated by
 * "/". All fields are public, static and mutable. The complete URLs are built once, in declaration
 * order, when the class is first initialized, so later changes to baseUrl or a path do not reach
 * them.
 */
package app.network.urls;

import com.bradenor.dalbetro.util.MSConstants;

public class UserApiUrls
{
    public static String protocol = "http://";
    public static String host = "server.example";
    public static String port = ":5002";
    public static String checkUserResultPath = "chkuserresult";
    public static String getSchoolsPath = "getschools";
    public static String getUserDataPath = "getuserdata";
    public static String registerPath = "register";
    public static String referralOfferPath = "referralOffer";
    public static String checkRefCodePath = "checkrefcode";
    public static String getUserDetailsPath = "getuserdetails";

    //Base Urls: the server of the base URL setting
    public static String baseUrl = MSConstants.getBaseUrl();

    //Complete Urls
    public static String getUserDataUrl = baseUrl + "/" + getUserDataPath;
    /**
     * For example, registerUrl is baseUrl + "/" + "register".
     */
    public static String registerUrl = baseUrl + "/" + registerPath;
    public static String referralOfferUrl = baseUrl + "/" + referralOfferPath;
    public static String checkRefCodeUrl = baseUrl + "/" + checkRefCodePath;
    public static String getUserDetailsUrl = baseUrl + "/" + getUserDetailsPath;

    static
    {
        String checkUserResultUrl = baseUrl + "/" + checkUserResultPath;
        String getSchoolsUrl = baseUrl + "/" + getSchoolsPath;
    }

}
