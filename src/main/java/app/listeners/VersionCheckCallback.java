/*
 * Applies a version-check response to app preferences. It stores update-dialog settings and
 * messages from buildUpdate, several content strings, and trial flags from TrialEnabledChapters,
 * including per-lesson switches. Entries in buildUpdate.changes are compared against the literal
 * 162, which the log text calls the current version code. All parsing sits in one try, so a
 * missing or mistyped key stops there, and the preferences written before it are kept.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.LoginActivity;
import com.bradenor.dalbetro.preference.Prefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionCheckCallback implements Callback<ResponseBody> {
    public final Prefs prefs;

    public VersionCheckCallback(LoginActivity activity, Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String responseBodyString = null;
            try {
                // A null or unreadable body leaves responseBodyString null. The JSONObject
                // constructor below then throws into the outer catch, and nothing from this
                // response reaches prefs.
                if (response.body() != null) {
                    responseBodyString = response.body().string();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONObject versionObj = new JSONObject(responseBodyString);
                JSONObject buildUpdate = versionObj.getJSONObject("buildUpdate");
                JSONObject trialChapters = versionObj.getJSONObject("TrialEnabledChapters");

                String message = "";
                String versionForceUpdate = "";
                String value_VersionCode_currentVersionCode = "";

                ArrayList<String> releventChanges = new ArrayList<String>();
                JSONArray changes = buildUpdate.getJSONArray("changes");
                prefs.setUpdateForAllVersion(buildUpdate.getBoolean("update_for_all_versions"));
                prefs.setUpdateDialog(buildUpdate.getBoolean("display_update_dialog"));

                // Change entries are examined only when the update dialog is enabled. The
                // preferences after this block are written either way.
                if (buildUpdate.getBoolean("display_update_dialog")) {
                    for (int j = 0; j < changes.length(); j++) {
                        JSONObject versionData = changes.getJSONObject(j);
                        JSONArray changesArray = versionData.getJSONArray("releventChanges");
                        // The list is reused and cleared for each entry, so each entry contributes
                        // only its own lines. A non-string element throws at the cast and skips
                        // the rest of the parsing.
                        releventChanges.clear();

                        for (int i = 0; i < changesArray.length(); i++) {
                            releventChanges.add((String) changesArray.get(i));
                        }

                        int update = versionData.getInt("versionCode");
                        boolean forceUpdate = versionData.getBoolean("forceUpdate");
                        boolean isRelease = versionData.getBoolean("isRelease");
                        String str5 = "update: " + update + " currentVersionCode 162";

                        // An entry for 162 sets the message and the force and release flags.
                        // Otherwise a forced entry of any version sets the message and a forced
                        // update. An unforced entry above 162 sets the message and the newer
                        // version code. Unforced entries below 162 are skipped.
                        if (update == 162) {
                            Iterator it = releventChanges.iterator();
                            while (it.hasNext()) {
                                message = message + ((String) it.next()) + "\n\n";
                            }
                            prefs.setUpdateMessage(message);
                            String str6 = "message: " + message;
                            prefs.setUpdateForCurrentVersion(forceUpdate);
                            prefs.setReleaseUpdate(isRelease);
                        } else if (forceUpdate) {
                            Iterator it2 = releventChanges.iterator();
                            while (it2.hasNext()) {
                                versionForceUpdate = versionForceUpdate + ((String) it2.next()) + "\n\n";
                            }
                            String str7 = "versionForceUpdate: " + versionForceUpdate;
                            prefs.setUpdateMessage(versionForceUpdate);
                            prefs.setUpdateForCurrentVersion(forceUpdate);
                        } else if (update > 162) {
                            // The message strings live outside the loop, so they grow across
                            // entries in the same branch. Unforced 163 with ["A"] then 164 with
                            // ["B"] store "A\n\nB\n\n" and version 164. Each matching entry
                            // overwrites the stored message, so the last processed wins.
                            Iterator it3 = releventChanges.iterator();
                            while (it3.hasNext()) {
                                value_VersionCode_currentVersionCode = value_VersionCode_currentVersionCode + ((String) it3.next()) + "\n\n";
                            }
                            String str8 = "value_VersionCode>currentVersionCode: " + value_VersionCode_currentVersionCode;
                            prefs.setUpdateMessage(value_VersionCode_currentVersionCode);
                            prefs.setUpdatedVersion(update);
                        }
                    }
                }

                prefs.setOsVersionData(versionObj.getString("OsVersionUpdate"));
                prefs.setBannerSlider(versionObj.getString("SliderBanner"));
                prefs.setSamplePaperContent(versionObj.getString("SamplePaperRoot"));
                prefs.setTutorialVideoData(versionObj.getString("eTutorVideo"));
                prefs.setScreenHelpVideo(versionObj.getString("HelpVideoRoot"));

                prefs.setLessonSubscriptionEnabled(trialChapters.getBoolean("enable_lesson_specific_subscription"));
                prefs.setTrialRTEnabled(trialChapters.getBoolean("enable_rt_trial"));
                prefs.setTrialGLEnabled(trialChapters.getBoolean("enable_gl_trial"));
                prefs.setTrialSQEnabled(trialChapters.getBoolean("enable_sq_trial"));
                prefs.setTrialEnabledSamplePprCount(trialChapters.getInt("trial_enable_sample_ppr_count"));

                // Each TrialVersion entry sets the trial flag for its lessonId. An empty array
                // writes none.
                JSONArray lessons = trialChapters.getJSONArray("TrialVersion");
                for (int i = 0; i < lessons.length(); i++) {
                    JSONObject lesson = lessons.getJSONObject(i);
                    prefs.setLessonTrialEnabled(lesson.getInt("lessonId"), lesson.getBoolean("trialEnabled"));
                }

            } catch (Exception e3) {
                String str4 = "version exception " + e3;
                e3.printStackTrace();
            }
        }
    }
}
