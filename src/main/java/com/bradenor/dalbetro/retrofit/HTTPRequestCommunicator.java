/*
 * Declares the app's backend calls as a Retrofit service: each method maps to one HTTP request and
 * returns an unexecuted Call, which the caller must execute or enqueue before parsing its raw
 * ResponseBody. Most paths are relative and resolve against the base URL of the Retrofit instance
 * that creates the service. The mail, upload and mailer methods carry absolute URLs, and the @Url
 * methods take the whole address as an argument. Form methods send their @Field parameters as
 * url-encoded body pairs, and multipart methods build parts from maps and prepared bodies.
 */
package com.bradenor.dalbetro.retrofit;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HTTPRequestCommunicator {

    @FormUrlEncoded  //@FormUrlEncoded must be used when there are fields annotated with @Field
    @POST("markshark-services-portlet.msuser/add-student3")
    Call<ResponseBody> registerUser(@Field("firstName") String firstName,
                                    @Field("lastName") String lastName,
                                    @Field("email") String email,
                                    @Field("password") String password,
                                    @Field("facebookId") Long facebookId,
                                    @Field("signUpType") String signUpType,
                                    @Field("gPlusId")String gPlusId,
                                    @Field("phoneNumber") String phoneNumber,
                                    @Field("deviceId") String deviceId,
                                    @Field("packageName") String packageName,
                                    @Field("referralCode")String refferalCode
    );

    /**
     * The single userId reaches the server as a url-encoded pair in the request body, not in the
     * URL.
     */
    @FormUrlEncoded
    @POST("markshark-services-portlet.msclientdevicev2/find")
    Call<ResponseBody> getActiveDevice(@Field("userId") String userId);


     /*
    Get Point Packages List
     */
    @POST("markshark-services-portlet.mspointpack/get-all-point-packs")
    Call<ResponseBody> getPointPackageList();

    /**
     * Both values are url-encoded as form fields, so a leading + in a phone number arrives intact
     * instead of turning into a space.
     */
    @FormUrlEncoded
    @POST("markshark-services-portlet.msuser/add-parent-phone")
    Call<ResponseBody> saveParentPhoneNumber(@Field("studentId") String studentId,
                                             @Field("parentPhone") String parentPhone);


    @FormUrlEncoded
    @POST("markshark-services-portlet.msuser/update-student-phone")
    Call<ResponseBody> updatePhoneNumber(   @Field("studentId") String studentId,
                                            @Field("studentPhone") String studentPhone);



    //Set Phone Verification Status
    @FormUrlEncoded
    @POST("markshark-services-portlet.msuser/set-phone-verification-info")
    Call<ResponseBody> setPhoneVerificationInfo(@Field("userId") String userId,
                                                @Field("isVerified") boolean isVerified);


    /* Passbook Details */
    @FormUrlEncoded
    @POST("markshark-services-portlet.mspointtransaction/find-all-transaction-for-user")
    Call<ResponseBody> getPassbookDetails(@Field("studentId") String studentId);

     /*
    Get Subscription Plan List
     */
    @POST("markshark-services-portlet.mssubscriptionplan/find-subscription-by-grade")
    Call<ResponseBody> getSubscriptionPlanResponse();


  /*
    Send Reward Points Service
     */

    @FormUrlEncoded
    @POST("markshark-services-portlet.mspointtransaction/gift-points")
    Call<ResponseBody> saveRewardPoints(@Field("studentId") String studentId,
                                        @Field("points") String pointsValue,
                                        @Field("noteMsg") String noteMsg);


    @FormUrlEncoded
    @POST("markshark-services-portlet.msproducttransaction/disable-ms-product-transaction")
    Call<ResponseBody> resetPurchaseState(@Field("studentId") String studentId,
                                          @Field("packageName") String packageName);


    /*
    User Points Amount Service
     */

    @FormUrlEncoded
    @POST("markshark-services-portlet.mspointsledger/get-current-points")
    Call<ResponseBody> getUserPointsResponse(@Field("studentId") String studentId);

    /*
    Get Profile pic details
    */
    @GET
    Call<ResponseBody> getProfilePicDetails(@Url String url);


    /**
     * The whole address comes from the url argument: a relative value is resolved against the base
     * URL, and a full one replaces it.
     */
    @GET
    Call<ResponseBody> getResponseGETRequest(@Url String url);

    /*
    resetPoints
    */
    @FormUrlEncoded
    @POST("markshark-services-portlet.mspointsledger/set-points")
    Call<ResponseBody> resetPoints(@Field("studentId") String studentId,
                                   @Field("points") String pointsValue);

    /*
  Get Global Score Service
   */

    @POST("markshark-services-portlet.msuserscore/find-by-current-user")
    Call<ResponseBody> getScoreOfUser();

    /*
  Get Global Time Spent Service
   */

    @POST("markshark-services-portlet.mstimespent/find-by-user")
    Call<ResponseBody> getTimeSpentOfUser();


    /*
    Get Order History for Single Purchases
     */
    @FormUrlEncoded
    @POST("markshark-services-portlet.mspgtransaction/find-by-student-id")
    Call<ResponseBody> getOrderHistoryOfUser(@Field("studentId") String studentId);


 /*
    Get Order History for Subscription Purchases
     */
    @FormUrlEncoded
    @POST("markshark-services-portlet.mspgtransaction/find-subscription-by-student-id")
    Call<ResponseBody> getSubscriptionOrderHistoryOfUser(@Field("studentId") String studentId);






    /**
     * Only the email field is sent, with no password; whatever the response body holds is left to
     * the caller to parse.
     */
    @FormUrlEncoded
    @POST("markshark-services-portlet.msuser/get-student-by-email2")
    Call<ResponseBody> getLoginDetails(@Field("email") String email);

    /*
    Send feedback mail
    */

    @Multipart //@Multipart must be used when there are fields annotated with @Part
    @POST("https://api.mailgun.net/v3/mg.example/messages")
    Call<ResponseBody> sendFeedbackMail(@Header("Authorization") String authorization,
                                        @PartMap Map<String, RequestBody> partMap,
                                        @Part("attachment\"; filename=\"feedback.png\" ") RequestBody filePartBody,
                                        @Part("attachment\"; filename=\"feedback.json\" ") RequestBody feedBackDetailsObjects);


    @Multipart
    @POST("https://api.mailgun.net/v3/mg.example/messages")
    Call<ResponseBody> sendHomeDemoCallbackMail(
                                        @Header("Authorization") String authorization,
                                        @PartMap Map<String, RequestBody> partMap,
                                        @Part("attachment\"; filename=\"homedemo_callback.json\" ") RequestBody callbackDetailsObjects);

    /*
      Send feedback mail for Ratings
      */

    @Multipart
    @POST("https://api.mailgun.net/v3/mg.example/messages")
    Call<ResponseBody> sendRatingMail(@Header("Authorization") String authorization,
                                      @PartMap Map<String, RequestBody> partMap,
                                      @Part("attachment\"; filename=\"ratings.json\" ") RequestBody ratingsDetailsObjects);

    /*
      Send feedback mail for Report Content
      */


    @Multipart
    @POST("https://api.mailgun.net/v3/mg.example/messages")
    Call<ResponseBody> sendReportMail(@Header("Authorization") String authorization,
                                      @PartMap Map<String, RequestBody> partMap);

    @Multipart
    @POST("http://203.0.113.11:4001/api/containers/upload")
    Call<ResponseBody> uploadFile(@Part MultipartBody.Part file);


    /**
     * Takes the same single-part form as the upload call but goes over https to a different path;
     * the caller must build the screenshot part.
     */
    @Multipart
    @POST("https://203.0.113.10:4001/api/question_issues/uploadScreenshot")
    Call<ResponseBody> apiSendFeedbackData(@Part MultipartBody.Part file);


    /**
     * studentId and packageName are appended as query parameters to the given url, and a null
     * value is left out of the query string.
     */
    @GET
    Call<ResponseBody> getTrialTimeResponse(@Url String url, @Query("studentId") String studentId, @Query("packageName") String packageName);

    /**
     * No query or header is added, so the url argument is the entire request.
     */
    @GET
    Call<ResponseBody> getResponseUAResponse(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /* Recover Password for Students */
    @FormUrlEncoded
    @POST("markshark-services-portlet.msuser/reset-password-check-signup-type")
    Call<ResponseBody> recoverPassword(@Field("email") String email);





    /**
     * Sends the grade as the only form field of the find-all-products request and returns the
     * response raw.
     */
    @FormUrlEncoded
    @POST("markshark-services-portlet.msproduct/find-all-ms-products")
    Call<ResponseBody> msdataUpdateCheckURL(@Field("grade") String grade);



    /*
    DeviceId registration and FCM registration ID
    */

    @FormUrlEncoded
    @POST("markshark-services-portlet.msnotificationregistration/register-device")
    Call<ResponseBody> registerDeviceandFcmId(@Field("deviceId") String deviceId,@Field("registrationId")String registrationID);

    /*
   Activate Device ID API call
     */

    @FormUrlEncoded
    @POST("markshark-services-portlet.msclientdevicev2/activate")
    Call<ResponseBody> activateDeviceId(@Field("userId") String userId,@Field("deviceId") String deviceID);


    /*
   Deactivate all device IDs and create a new one for the given package
     */

    @FormUrlEncoded
    @POST("markshark-services-portlet.msclientdevicev2/deactivate-all-and-create-new")
    Call<ResponseBody> deactivateDeviceIdAndCreateNew(@Field("userId") String userId,@Field("deviceId") String deviceId,@Field("remarks") String remarks,@Field("packageName") String packageName);


    /**
     * This overload and the next post to the same create path; this one sends only deviceId and
     * remarks, and the next adds userId and packageName. Java overloading lets both exist, and
     * Retrofit builds each from its own annotations.
     */
    @FormUrlEncoded
    @POST("markshark-services-portlet.msclientdevicev2/create")
    Call<ResponseBody> create(@Field("deviceId") String deviceId, @Field("remarks") String remarks);


    @FormUrlEncoded
    @POST("markshark-services-portlet.msclientdevicev2/create")
    Call<ResponseBody> create(@Field("userId") String userId, @Field("deviceId") String deviceId,@Field("packageName") String packageName,@Field("remarks") String remarks);


    /*
     MS Products Transaction Service
     */

    @FormUrlEncoded
    @POST("markshark-services-portlet.msproducttransaction/get-ms-product-transaction")
    Call<ResponseBody> isProductPurchased(@Field("studentId") String studentId,@Field("productId") String productId);


    @FormUrlEncoded
    @POST("markshark-services-portlet.msproduct/find-by-lesson-id")
    Call<ResponseBody> getProductDetails(@Field("lessonId") String lessonId);

    /* Send Password Change Service */
    @FormUrlEncoded
    @POST("markshark-services-portlet.msuser/change-password")
    Call<ResponseBody> changePassword(@Field("email") String email,
                                      @Field("password") String password,
                                      @Field("confirmPassword") String confirmPassword);

    /**
     * The absolute URL sets the base URL aside; email, subject and text go as plain url-encoded
     * fields.
     */
    @FormUrlEncoded
    @POST("http://crm.example/mix/mailer.php")
    Call<ResponseBody> sendMail(@Field("email") String email ,
                                @Field("subject") String subject,
                                @Field("text") String text);


    /* Get all single purchases made by a user */
    @FormUrlEncoded
    @POST("markshark-services-portlet.msproduct/find-all-products-purchased-by-user")
    Call<ResponseBody> getAllProductsPurchasedByUser(@Field("userId") String userId);

    /**
     * Uses the same path and field names as saveRewardPoints, so both send an identical request
     * for the same arguments.
     */
    @FormUrlEncoded
    @POST("markshark-services-portlet.mspointtransaction/gift-points")
    Call<ResponseBody> getGiftPoints(@Field("studentId") String studentId, @Field("points") String points, @Field("noteMsg") String msg);

    /*phone number verification request*/
    @GET
    Call<ResponseBody> requestPhoneNoVerification(@Url String baseUrl,@Query("phonenumber") String phoneNumber ,@Query("userid") String userId);


}
