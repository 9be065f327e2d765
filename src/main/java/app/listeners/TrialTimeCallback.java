/*
 * Turns the account's subscription list reply into stored access state. Entries are walked from
 * last to first, and each is handled as a subscription, a trial, or neither (logged as anonymous).
 * Remaining time, expiry, plan name and a type code go to prefs: 1 for trial, 2 for subscription,
 * 3 for neither, 4 for a not-yet-started choice. The activity's pendingFlag, lastStatus and
 * lastCode carry state across entries and into a final pass that rewrites values from the chosen
 * entry. Whatever the parse outcome, the finally block moves startup on to background setup or an
 * update check.
 */
package app.listeners;

import app.billing.model.OrderResponse2;
import app.core.ResourceUtil;
import app.tracking.DebugLog;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.StartActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrialTimeCallback implements Callback<ResponseBody>{

    public final StartActivity activity;

    public TrialTimeCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String result;
        StringBuilder output;
        if (response.isSuccessful()) {
            String response2;
            try {
                // If reading the body fails, the code falls back to empty text, which JSONArray
                // rejects, so the JSONException path runs and then the finally block.
                response2 = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                response2 = "";
            }
            String logMessage = "startWorking getTrialTimeResponse:" + response2;
            DebugLog.ActionTracker.log();
            try {
                JSONArray jsonArray = new JSONArray(response2);
                int arrLength = jsonArray.length();
                // totalSubscription is the entry count minus one and is written only when there
                // are at least two entries; for example, three entries store 2.
                if (arrLength > 1) activity.prefs.setTotalSubscription((jsonArray.length() - 1));
                // Walking backwards examines later entries first, and each break stops earlier
                // entries from overriding the one just chosen.
                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String subscriptionName = jsonObject.getString("SubscriptionPlanName");
                    long expiryDate = jsonObject.getLong("ExpiryDate");
                    long timeLeft;
                    if (jsonObject.has("Subscription")) {
                        if (expiryDate > System.currentTimeMillis()) {
                            if (jsonObject.has("StartDate")) {
                                if (jsonObject.getLong("StartDate") < System.currentTimeMillis()) {
                                    DebugLog.ActionTracker.log();
                                    timeLeft = jsonObject.getLong("Subscription");
                                    if (timeLeft < 0) {
                                        timeLeft = 0;
                                    }
                                    // Once an earlier lesson entry has raised pendingFlag, a
                                    // started subscription is taken only if it still has time
                                    // left; otherwise even zero time is accepted.
                                    if (timeLeft > 0 || !activity.pendingFlag) {
                                        logMessage = "startWorking subsc. subscriptionTimeLeft:" + timeLeft + " - isActiveSubscription : " + activity.pendingFlag;
                                        DebugLog.ActionTracker.log();
                                        activity.prefs.setTimeLeftV2(timeLeft);
                                        activity.prefs.setCurrentSubscriptionType(2);
                                        activity.prefs.setExpiryDate(expiryDate);
                                        activity.prefs.setSubscriptionNameV2(subscriptionName);
                                        logMessage = "startWorking getTrialTimeResponse timeLeft:" + timeLeft;
                                        DebugLog.ActionTracker.log();
                                        activity.lastStatus=i;
                                        activity.lastCode=0;
                                        // Lesson plans are cached under their StartDate text for
                                        // the purchased-lessons lookup and do not stop the loop,
                                        // so several can be recorded. Any other started plan sets
                                        // package 400 and ends the scan.
                                        if (subscriptionName.contains("Lesson")) {
                                            logMessage = "startWorking > subscriptionMap.put : " + jsonObject.getString("StartDate");
                                            DebugLog.ActionTracker.trace();
                                            StartActivity.getCache(activity).put(jsonObject.getString("StartDate"), new OrderResponse2(jsonObject.getInt("Id"), jsonObject.getInt("SubjectId"), jsonObject.getString("ExpiryDate"), jsonObject.getString("StartDate"), jsonObject.getString("SubscriptionPlanName"), jsonObject.getString("Subscription")));
                                            activity.prefs.setSubscriptionPackageType(401);
                                            // pendingFlag is raised only when time remains; from
                                            // then on, expired-subscription, trial and neither-key
                                            // entries are skipped for the rest of the scan.
                                            if (timeLeft > 0) activity.pendingFlag = true;
                                        } else {
                                            activity.prefs.setSubscriptionPackageType(400);
                                            break;
                                        }
                                    }
                                }else{
                                    DebugLog.ActionTracker.log();
                                    // For a subscription that has not started, timeLeft2 (now
                                    // minus StartDate) is zero or negative. The entry is recorded
                                    // with code 1 if nothing has been chosen yet (lastStatus -1).
                                    // Otherwise it replaces the current choice, even a code 0 one,
                                    // only when lastSyncTime exceeds timeLeft2.
                                    long timeLeft2 = System.currentTimeMillis() - jsonObject.getLong("StartDate");
                                    if(activity.lastStatus==-1) {
                                        activity.lastStatus=i;
                                        activity.lastCode=1;
                                    }else if(activity.lastSyncTime>timeLeft2){
                                        activity.lastStatus=i;
                                        activity.lastCode=1;
                                    }
                                }
                            } else {
                                // An unexpired subscription without StartDate is taken at once and
                                // ends the scan, whatever pendingFlag holds.
                                DebugLog.ActionTracker.log();
                                timeLeft = jsonObject.getLong("Subscription");
                                if (timeLeft < 0) {
                                    timeLeft = 0;
                                }
                                logMessage = "startWorking subsc. subscriptionTimeLeft:" + timeLeft;
                                DebugLog.ActionTracker.log();
                                activity.prefs.setTimeLeftV2(timeLeft);
                                activity.prefs.setCurrentSubscriptionType(2);
                                activity.prefs.setExpiryDate(expiryDate);
                                activity.prefs.setSubscriptionNameV2(subscriptionName);
                                logMessage = "startWorking getTrialTimeResponse timeLeft:" + timeLeft;
                                DebugLog.ActionTracker.log();
                                activity.lastStatus=i;
                                activity.lastCode=0;
                                break;
                            }
                        } else if(!activity.pendingFlag){
                            activity.prefs.setTimeLeftV2(jsonObject.getLong("Subscription"));
                            activity.prefs.setSubscriptionNameV2(subscriptionName);
                            activity.prefs.setExpiryDate(expiryDate);
                            activity.prefs.setSubscriptionNameV2(subscriptionName);
                            activity.lastCode=-1;
                            activity.lastStatus=i;
                        }
                    } else if (jsonObject.has("Trial") && !activity.pendingFlag) {
                        DebugLog.ActionTracker.log();
                        timeLeft = jsonObject.getLong("Trial");
                        if (timeLeft < 0){
                            timeLeft = 0;
                        }
                        logMessage = "startWorking trial. subscriptionTimeLeft:" + timeLeft;
                        DebugLog.ActionTracker.log();
                        activity.prefs.setTimeLeftV2(timeLeft);
                        activity.prefs.setCurrentSubscriptionType(1);
                        activity.prefs.setExpiryDate(expiryDate);
                        activity.prefs.setSubscriptionNameV2(subscriptionName);
                        logMessage = "startWorking getTrialTimeResponse trialTimeLeft:" + timeLeft;
                        DebugLog.ActionTracker.log();
                        StartActivity.fetchMasterDataStatic(activity);
                        if (timeLeft > 0) {
                            activity.lastCode=0;
                            activity.lastStatus=i;
                            break;
                        }
                    } else if (!activity.pendingFlag) {
                        DebugLog.ActionTracker.log();
                        timeLeft = expiryDate - System.currentTimeMillis();
                        logMessage = "Anonymous > expiryDate:" + expiryDate;
                        DebugLog.ActionTracker.log();
                        logMessage = "Anonymous > currentDate:" + System.currentTimeMillis();
                        DebugLog.ActionTracker.log();
                        if (timeLeft < 0) timeLeft = 0;
                        logMessage = "Anonymous > subscriptionTimeLeft:"+ timeLeft;
                        DebugLog.ActionTracker.log();
                        activity.prefs.setTimeLeftV2(timeLeft);
                        activity.prefs.setCurrentSubscriptionType(3);
                        activity.prefs.setExpiryDate(expiryDate);
                        activity.prefs.setSubscriptionNameV2(subscriptionName);
                        logMessage = "Anonymous > time left : " + timeLeft;
                        DebugLog.ActionTracker.log();
                        if (timeLeft > 0) {
                            activity.lastCode=0;
                            activity.lastStatus=i;
                            break;
                        }
                    }
                    // Every entry that did not break reaches this point, so expiry and name end up
                    // from the lowest index examined unless the final pass below overwrites them.
                    activity.prefs.setExpiryDate(expiryDate);
                    activity.prefs.setSubscriptionNameV2(subscriptionName);
                    logMessage = "startWorking getTrialTimeResponse getCurrentSubscriptionType:" + activity.prefs.getCurrentSubscriptionType();
                    DebugLog.ActionTracker.log();
                }
                // Package type 401 comes either from a started lesson plan in this scan or from a
                // value already stored in prefs; it triggers an order fetch for the stored email.
                if (activity.prefs.getSubscriptionPackageType() == 401) {
                    activity.fetchOrders(activity.prefs.getEmailId());
                }
                // The final pass re-reads the entry at lastStatus and restores its expiry, name
                // and start date. For example, with index 1 a started lesson plan with time left
                // and index 0 a trial, index 0 is skipped by pendingFlag but its expiry and name
                // are still written at the loop's end. lastStatus 1 then brings index 1's values
                // back here.
                if (activity.lastCode > -1) {
                    logMessage = "Checker tyope "+activity.lastCode+" Ex "+activity.lastStatus;
                    DebugLog.ActionTracker.log();
                    JSONObject jsonObject = jsonArray.getJSONObject(activity.lastStatus);
                    long expiryDate = jsonObject.getLong("ExpiryDate");
                    activity.prefs.setExpiryDate(expiryDate);

                    int subID=Integer.parseInt(jsonObject.getString("SubjectId"));
                    String subscName=jsonObject.getString("SubscriptionPlanName");
                    activity.prefs.setSubscriptionNameV2(subscName);
                    if(activity.lastCode==1)activity.prefs.setCurrentSubscriptionType(4);
                    // If the chosen entry has no StartDate, this getLong throws, and the catch
                    // below runs after expiry and name are already stored.
                    activity.prefs.setStartDate(jsonObject.getLong("StartDate"));
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
                logMessage = "startWorking getTrialTimeResponse exception:" + e3.getMessage();
                DebugLog.ActionTracker.log();
            } catch (NumberFormatException ee3) {
                ee3.printStackTrace();
            } finally {
                logMessage = "startWorking getTrialTimeResponse finally isNewUserSubscription:" + activity.prefs.isNewUserSubscription(activity.prefs.getUserId());
                DebugLog.ActionTracker.log();
                // This runs after success or a caught parse error. A new subscriber goes to
                // background setup when isIndoFirstInstall is false; everyone else goes to the
                // update check.
                if (activity.prefs.isNewUserSubscription(activity.prefs.getUserId()) && !activity.prefs.isIndoFirstInstall()) {
                    DebugLog.ActionTracker.log();
                    StartActivity.startBackgroundSetupStatic(activity);
                } else {
                    DebugLog.ActionTracker.log();
                    activity.checkUpdate();
                }
            }
            result = "success User:";
            output = ViewHelper.newLabelledBuilder(result, response2);
        } else {
            result = "failure";
            output = ViewHelper.newBuilderWithString(result);
            output.append(response.message());
            output.append(" error response, no access to resource?");
        }
        output.toString();
        DebugLog.ActionTracker.log();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        e.printStackTrace();
        // Transport failures are passed with the activity to ResourceUtil.handleNetworkError, and
        // no prefs are written.
        ResourceUtil.handleNetworkError(e,activity);
        String errStr = "onFailure" + e.getMessage() + " something went completely south (like no internet connection)";
    }

}
