/*
 * Processes the server's subscription list after login and stores the chosen entry in the login
 * activity's preferences. On success the body is parsed as a JSON array and walked from the last
 * element to the first. Keys decide each entry's kind: one with "Subscription" is a subscription,
 * one with only "Trial" is a trial, and any other is anonymous. The first usable entry writes time
 * left, type, expiry and plan name, and may stop the loop. The activity's subscriptionIndex,
 * checkerType and isActiveSubscription fields carry state across iterations into the final step,
 * which applies lesson subscriptions or checks the subscription and continues login.
 */
package app.listeners;

import app.billing.model.OrderResponse2;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.LoginActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.tracking.DebugLog;

public class SubscriptionCallback implements Callback<ResponseBody> {
    public final LoginActivity activity;
    public SubscriptionCallback(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        // Called when no HTTP response was obtained at all, such as on a connection failure; the
        // throwable goes to ResourceUtil together with the activity.
        ResourceUtil.handleNetworkError(t, activity);
        String overAllError = "onFailure" + t.getMessage() + " something went completely south (like no internet connection)";
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Log messages are still built, but the logging calls take no arguments
        String logMessage;
        // Only 2xx responses are parsed; any other code just builds a failure message.
        if (response.isSuccessful()) {
            // Stays empty when the body is null or cannot be read. The JSONArray constructor then
            // throws, and the JSONException catch ends processing before any preference is
            // written.
            String getTrialTimeResponse = "";
            try {
                if(response.body()!=null)
                    getTrialTimeResponse = response.body().string();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (Exception ex){
                ex.printStackTrace();
            }

            logMessage = "startWorking getTrialTimeResponse:"+getTrialTimeResponse;
            DebugLog.Trace.log();

            try{
                long newStartDate = 0;
                JSONArray jsonArray = new JSONArray(getTrialTimeResponse);
                logMessage = "startWorking getTrialTimeResponse > jsonArray.length(): "+ jsonArray.length();
                DebugLog.Trace.log();

                // With N entries the stored count is N-1, so 3 entries store 2, and a single entry
                // leaves the earlier stored count as it was.
                if (jsonArray.length() > 1) {
                    LoginActivity.getPrefs(activity).setSubscriptionCount(jsonArray.length()-1);
                }

                // The walk goes backwards, so entries near the end of the array are tried first,
                // and each break keeps the latest usable one.
                for (int i = jsonArray.length()-1; i >= 0; i--) {
                    logMessage = "startWorking Loop no. i :"+i;
                    DebugLog.Trace.log();

                    JSONObject myJson = jsonArray.getJSONObject(i);

                    String subscriptionPlanName = myJson.getString("SubscriptionPlanName");

                    logMessage = "startWorking inside loop subscriptionPlanName: "+subscriptionPlanName+" -- prefs.getSubscriptionPackageType(): "+LoginActivity.getPrefs(activity).getSubscriptionPackageType();
                    DebugLog.Trace.log();

                    long expiryDate = myJson.getLong("ExpiryDate");
                    long subscriptionTimeLeft;

                    if (myJson.has("Subscription")) {
                        // An unexpired entry with a start date has either already started (active)
                        // or is scheduled to start later (pending, handled in the else branch).
                        if(expiryDate > System.currentTimeMillis() && myJson.has("StartDate")) {
                            if (myJson.getLong("StartDate") < System.currentTimeMillis()) {
                                DebugLog.Trace.log();

                                subscriptionTimeLeft = myJson.getLong("Subscription");
                                // Negative remaining time is clamped to 0.
                                if (subscriptionTimeLeft < 0) {
                                    subscriptionTimeLeft = 0;
                                }
                                // Prefs are written when time remains or when no active
                                // subscription has been recorded yet, so a zero-time entry cannot
                                // overwrite an active one found earlier in the walk.
                                if (subscriptionTimeLeft > 0 || !activity.isActiveSubscription) {
                                    logMessage = "startWorking subsc. subscriptionTimeLeft:"+subscriptionTimeLeft+" - isActiveSubscription : "+activity.isActiveSubscription;
                                    DebugLog.Trace.log();
                                    LoginActivity.getPrefs(activity).setSubscriptionTimeLeft(subscriptionTimeLeft);
                                    LoginActivity.getPrefs(activity).setCurrentSubscriptionType(2);
                                    LoginActivity.getPrefs(activity).setExpiryDate(expiryDate);
                                    LoginActivity.getPrefs(activity).setSubscriptionPlanName(subscriptionPlanName);

                                    logMessage = "startWorking getTrialTimeResponse timeLeft:"+subscriptionTimeLeft;
                                    DebugLog.Trace.log();

                                    activity.subscriptionIndex = i;
                                    activity.checkerType = 0;

                                    // 400: regular package, 401: lesson package
                                    if(!subscriptionPlanName.contains("Lesson")){
                                        // A plan name without "Lesson" ends the walk as a regular
                                        // package. Lesson plans fall through instead, so each
                                        // active lesson entry met before such a break is recorded.
                                        LoginActivity.getPrefs(activity).setSubscriptionPackageType(400);
                                        break;
                                    }

                                    logMessage = "startWorking > subscriptionMap.put : "+myJson.getString("StartDate");
                                    DebugLog.Trace.logInfo();
                                    // Records the lesson entry under its StartDate string,
                                    // together with its id, subject, dates, plan name and
                                    // subscription value; a missing key or non-numeric id throws
                                    // and ends processing.
                                    LoginActivity.getTrialTimes(activity).put(myJson.getString("StartDate"), new OrderResponse2(myJson.getInt("Id"), myJson.getInt("SubjectId"), myJson.getString("ExpiryDate"), myJson.getString("StartDate"), myJson.getString("SubscriptionPlanName"), myJson.getString("Subscription")));
                                    LoginActivity.getPrefs(activity).setSubscriptionPackageType(401);

                                    // Only a lesson entry with time left marks the activity as
                                    // active. From then on, later trial and anonymous entries are
                                    // skipped, and so are zero-time subscription writes.
                                    if(subscriptionTimeLeft > 0)
                                        activity.isActiveSubscription = true;
                                }
                            } else {
                                DebugLog.Trace.log();

                                // For a subscription that has not started, this is now minus
                                // start, which is negative; a start 5000 ms ahead gives -5000.
                                subscriptionTimeLeft = System.currentTimeMillis() - myJson.getLong("StartDate");

                                // While no entry is selected (index -1), the first pending entry
                                // is taken; a later one replaces it only when startOffset exceeds
                                // this value. checkerType 1 marks the pick as pending.
                                if(activity.subscriptionIndex == -1){
                                    activity.subscriptionIndex = i;
                                    activity.checkerType = 1;
                                }else if(activity.startOffset > subscriptionTimeLeft){
                                    activity.subscriptionIndex = i;
                                    activity.checkerType = 1;
                                }
                            }
                        }
                        else if (expiryDate > System.currentTimeMillis()) {
                            DebugLog.Trace.log();

                            // An unexpired subscription without a StartDate is taken at once and
                            // ends the loop, whatever isActiveSubscription holds.
                            subscriptionTimeLeft = myJson.getLong("Subscription");
                            if (subscriptionTimeLeft < 0) {
                                subscriptionTimeLeft = 0;
                            }
                            logMessage = "startWorking subsc. subscriptionTimeLeft:"+subscriptionTimeLeft;
                            DebugLog.Trace.log();

                            LoginActivity.getPrefs(activity).setSubscriptionTimeLeft(subscriptionTimeLeft);
                            LoginActivity.getPrefs(activity).setCurrentSubscriptionType(2);
                            LoginActivity.getPrefs(activity).setExpiryDate(expiryDate);
                            LoginActivity.getPrefs(activity).setSubscriptionPlanName(subscriptionPlanName);

                            logMessage = "startWorking getTrialTimeResponse timeLeft:"+subscriptionTimeLeft;
                            DebugLog.Trace.log();

                            activity.subscriptionIndex = i;
                            activity.checkerType = 0;
                            break;
                        }else if(!activity.isActiveSubscription){
                            // An expired subscription, while nothing active is known, stores its
                            // raw Subscription value without clamping and is selected with
                            // checkerType -1, which skips the final rewrite below. The walk
                            // continues, so an earlier entry may still replace it.
                            LoginActivity.getPrefs(activity).setSubscriptionTimeLeft(myJson.getLong("Subscription"));
                            LoginActivity.getPrefs(activity).setSubscriptionPlanName(subscriptionPlanName);
                            LoginActivity.getPrefs(activity).setExpiryDate(expiryDate);
                            LoginActivity.getPrefs(activity).setSubscriptionPlanName(subscriptionPlanName);

                            activity.checkerType = -1;
                            activity.subscriptionIndex = i;
                        }
                    }
                    else if (myJson.has("Trial")) {

                        // Trials count only if no active subscription was recorded. A trial with
                        // time left ends the loop, while an exhausted trial still leaves its
                        // values in prefs, for a later entry to overwrite.
                        if (!activity.isActiveSubscription) {
                            DebugLog.Trace.log();
                            subscriptionTimeLeft = myJson.getLong("Trial");
                            if (subscriptionTimeLeft < 0) {
                                subscriptionTimeLeft = 0;
                            }
                            logMessage = "startWorking trial. subscriptionTimeLeft:"+ subscriptionTimeLeft;
                            DebugLog.Trace.log();
                            LoginActivity.getPrefs(activity).setSubscriptionTimeLeft(subscriptionTimeLeft);
                            LoginActivity.getPrefs(activity).setCurrentSubscriptionType(1);
                            LoginActivity.getPrefs(activity).setExpiryDate(expiryDate);
                            LoginActivity.getPrefs(activity).setSubscriptionPlanName(subscriptionPlanName);

                            logMessage = "startWorking getTrialTimeResponse trialTimeLeft:"+subscriptionTimeLeft;
                            DebugLog.Trace.log();

                            if (subscriptionTimeLeft > 0) {
                                activity.checkerType = 0;
                                activity.subscriptionIndex = i;
                                break;
                            }
                        }
                    }
                    else if (!activity.isActiveSubscription) {
                        DebugLog.Trace.log();

                        // Anonymous time left is expiry minus now, clamped at 0. An expiry 1000 ms
                        // away gives 1000 and ends the loop; a past expiry gives 0 and the walk
                        // goes on.
                        subscriptionTimeLeft = expiryDate - System.currentTimeMillis();
                        logMessage = "Anonymous > expiryDate:"+expiryDate;
                        DebugLog.Trace.log();
                        logMessage = "Anonymous > currentDate:"+System.currentTimeMillis();
                        DebugLog.Trace.log();
                        if (subscriptionTimeLeft < 0) {
                            subscriptionTimeLeft = 0;
                        }
                        logMessage = "Anonymous > subscriptionTimeLeft:"+subscriptionTimeLeft;
                        DebugLog.Trace.log();

                        LoginActivity.getPrefs(activity).setSubscriptionTimeLeft(subscriptionTimeLeft);
                        LoginActivity.getPrefs(activity).setCurrentSubscriptionType(3);
                        LoginActivity.getPrefs(activity).setExpiryDate(expiryDate);
                        LoginActivity.getPrefs(activity).setSubscriptionPlanName(subscriptionPlanName);

                        logMessage = "Anonymous > time left : "+subscriptionTimeLeft;
                        DebugLog.Trace.log();

                        if (subscriptionTimeLeft > 0) {
                            activity.checkerType = 0;
                            activity.subscriptionIndex = i;
                            break;
                        }
                    }

                    logMessage = "startWorking getTrialTimeResponse getCurrentSubscriptionType:"+LoginActivity.getPrefs(activity).getCurrentSubscriptionType();
                    DebugLog.Trace.log();
                }

                // The package type is read from prefs, so if no active subscription entry set it
                // during this run, a value stored earlier decides. Either path runs before the
                // selected entry's expiry, plan name and start date are rewritten below.
                if(LoginActivity.getPrefs(activity).getSubscriptionPackageType() == 401){
                    activity.applyLessonSubscriptions(LoginActivity.getPrefs(activity).getSubscribedLessons());
                }
                else{
                    activity.checkSubscription();
                    activity.continueLogin();
                }

                // Runs only when an entry was selected with checkerType 0 or 1.
                // getLong("StartDate") throws for a selected entry without that key, such as a
                // trial, and the JSONException catch handles it after expiry and plan name are
                // already written.
                if(activity.checkerType > -1){

                    logMessage = "Checker type : "+activity.checkerType+" - Ex : "+activity.subscriptionIndex;
                    DebugLog.Trace.logInfo();

                    JSONObject myJson = jsonArray.getJSONObject(activity.subscriptionIndex);

                    LoginActivity.getPrefs(activity).setExpiryDate(myJson.getLong("ExpiryDate"));
                    String subscriptionPlanName = myJson.getString("SubscriptionPlanName");
                    LoginActivity.getPrefs(activity).setSubscriptionPlanName(subscriptionPlanName);

                    // checkerType 1, a subscription that has not started yet, is stored as
                    // subscription type 4.
                    if (activity.checkerType == 1)
                        LoginActivity.getPrefs(activity).setCurrentSubscriptionType(4);

                    // Set Prefs with new start date
                    newStartDate = myJson.getLong("StartDate");
                    LoginActivity.getPrefs(activity).setStartDate(newStartDate);
                    logMessage = "json object : "+myJson+" - startDate : "+myJson.getLong("StartDate")+" -- prefStartDate : "+LoginActivity.getPrefs(activity).getStartDate();
                    DebugLog.Trace.logInfo();
                }

            } catch (JSONException e) {
                // A parse or missing-key error stops processing at that point; prefs written by
                // earlier steps keep their new values.
                e.printStackTrace();
                logMessage = "startWorking getTrialTimeResponse exception:"+e.getMessage();
                DebugLog.Trace.log();
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                logMessage = "startWorking getTrialTimeResponse finally isNewUserSubscription:"+LoginActivity.getPrefs(activity).isNewUserSubscription(LoginActivity.getPrefs(activity).getUserId());
                DebugLog.Trace.log();
            }

            logMessage = "success User:"+getTrialTimeResponse;

        } else {
            // Non-2xx responses leave prefs and the activity fields untouched; only this message
            // is built.
            logMessage = "failure"+response.message()+ " error response, no access to resource?";
        }
        DebugLog.Trace.log();
    }


}
