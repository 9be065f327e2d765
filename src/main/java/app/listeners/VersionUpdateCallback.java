/*
 * Reads the app config reply and stores it in prefs on the start activity. This covers the update
 * flags and message from buildUpdate, five content strings, and the trial settings from
 * TrialEnabledChapters, including per-lesson trial flags. A network failure or non-2xx reply
 * writes nothing. A missing key or wrong type stops parsing at that point, so fields before it
 * stay written and trial data is not marked loaded.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.StartActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionUpdateCallback implements Callback<ResponseBody> {
    /**
     * Version code this build compares against the versionCode of each buildUpdate entry.
     */
    private static final int CURRENT_VERSION_CODE = 162;

    public final StartActivity activity;

    public VersionUpdateCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failure only prints the error, and prefs keep their earlier values.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String responseString = null;
            try {
                if (response.body() != null) {
                    responseString = response.body().string();
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // The buildUpdate, TrialEnabledChapters and changes entries must all be present. A
                // null responseString or a missing object throws before any pref is written.
                JSONObject responseJSON = new JSONObject(responseString);
                JSONObject responseBuildUpdate = responseJSON.getJSONObject("buildUpdate");
                JSONObject trialEnabledChapters = responseJSON.getJSONObject("TrialEnabledChapters");
                String currentMessage = "";
                String versionForceUpdate = "";
                String value_VersionCode = "";
                ArrayList<String> changes = new ArrayList<String>();
                JSONArray buildUpdates = null;
                buildUpdates = responseBuildUpdate.getJSONArray("changes");
                activity.prefs.setUpdateForAllVersions(responseBuildUpdate.getBoolean("update_for_all_versions"));
                activity.prefs.setDisplayUpdateDialog(responseBuildUpdate.getBoolean("display_update_dialog"));
                // Entries are scanned only when display_update_dialog is true. The two flags above
                // are stored either way.
                if (responseBuildUpdate.getBoolean("display_update_dialog")) {
                    for (int i = 0; i < buildUpdates.length(); i++) {
                        JSONObject parValue = buildUpdates.getJSONObject(i);
                        JSONArray message = parValue.getJSONArray("releventChanges");
                        // The changes list is reused for each entry, so it holds only the current
                        // entry's releventChanges.
                        changes.clear();
                        for (int j = 0; j < message.length(); j++) {
                            changes.add((String) message.get(j));
                        }
                        int versionCode = parValue.getInt("versionCode");
                        boolean isForceUpdate = parValue.getBoolean("forceUpdate");
                        boolean isReleaseBuild = parValue.getBoolean("isRelease");
                        String updateLog = "update: " + versionCode + " currentVersionCode " + CURRENT_VERSION_CODE;
                        // Each entry takes one branch. An entry equal to 162 stores its lines as
                        // the message plus its force and release flags. Otherwise a force entry
                        // stores its message and force flag, and otherwise a newer code stores its
                        // message and the latest code. Older entries without force are skipped.
                        // All three branches write the same message pref, so the last entry that
                        // takes a branch, in array order, decides it.
                        if (versionCode == CURRENT_VERSION_CODE) {
                            for (String it2 : changes) {
                                // Each line is followed by two newlines. For example, ["Fix A",
                                // "Fix B"] becomes Fix A, two newlines, Fix B, two newlines.
                                currentMessage = currentMessage + it2 + "\n\n";
                            }
                            activity.prefs.setUpdateMessage(currentMessage);
                            String messageLog = "message: " + currentMessage;
                            activity.prefs.setForceUpdate(isForceUpdate);
                            activity.prefs.setReleaseBuild(isReleaseBuild);
                        } else if (isForceUpdate) {
                            for (String it2 : changes) {
                                // versionForceUpdate is declared outside the loop, so it gathers
                                // the lines of every force entry seen so far. With force entries
                                // ["a"] then ["b"], the stored message holds both lines.
                                versionForceUpdate += it2 + "\n\n";
                            }
                            String forceUpdateLog = "versionForceUpdate: " + versionForceUpdate;
                            activity.prefs.setUpdateMessage(versionForceUpdate);
                            activity.prefs.setForceUpdate(isForceUpdate);
                        } else if (versionCode > CURRENT_VERSION_CODE) {
                            for (String it2 : changes) {
                                value_VersionCode += it2 + "\n\n";
                            }
                            String newerVersionLog = "value_VersionCode>currentVersionCode: " + value_VersionCode;
                            activity.prefs.setUpdateMessage(value_VersionCode);
                            // value_VersionCode builds up the same way. The stored latest code is
                            // the last newer entry's code in array order, which is not necessarily
                            // the largest.
                            activity.prefs.setLatestVersionCode(versionCode);
                        }
                    }
                }
                // These five strings are required. A missing one throws and skips all the trial
                // settings below.
                activity.prefs.setOsVersionUpdate(responseJSON.getString("OsVersionUpdate"));
                activity.prefs.setSliderBanner(responseJSON.getString("SliderBanner"));
                activity.prefs.setSamplePaperRoot(responseJSON.getString("SamplePaperRoot"));
                activity.prefs.setTutorialVideoData(responseJSON.getString("eTutorVideo"));
                activity.prefs.setHelpVideoRoot(responseJSON.getString("HelpVideoRoot"));

                activity.prefs.setLessonSpecificSubscription(trialEnabledChapters.getBoolean("enable_lesson_specific_subscription"));
                activity.prefs.setRtTrialEnabled(trialEnabledChapters.getBoolean("enable_rt_trial"));
                activity.prefs.setGlTrialEnabled(trialEnabledChapters.getBoolean("enable_gl_trial"));
                activity.prefs.setSqTrialEnabled(trialEnabledChapters.getBoolean("enable_sq_trial"));
                activity.prefs.setTrialSamplePprCount(trialEnabledChapters.getInt("trial_enable_sample_ppr_count"));

                // Each TrialVersion entry sets the trial flag for its own lessonId. Lessons not
                // listed keep their previous flag.
                JSONArray trialVersionReader = trialEnabledChapters.getJSONArray("TrialVersion");

                for(int i = 0; i < trialVersionReader.length(); i++) {
                    JSONObject obj = trialVersionReader.getJSONObject(i);
                    activity.prefs.setLessonTrialEnabled(obj.getInt("lessonId"), obj.getBoolean("trialEnabled"));

                }

                // This is reached only after every read above succeeds, so it marks a complete
                // parse.
                activity.prefs.setTrialDataLoaded(true);

            } catch (Exception e) {

                // The error is printed, and whatever prefs were written before the failing key
                // stay in place.
                String errorLog = "version exception " + e;
                e.printStackTrace();
            }

        }
    }
}
