/*
 * Copies voice-over language settings from the server into prefs. Every readable reply updates the
 * two sleave version numbers. Only when its vOVersion differs from the stored one does it save
 * each language entry (every top-level value that is a JSON object) as name, lang, langIn and
 * pitch prefs. In that case it also gathers their vo objects into vo.json in internal storage,
 * stores the comma-joined language ids, and finally records the new version. Errors are only
 * printed, leaving prefs as they were when the failure happened.
 */
package app.listeners;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for voice-over language fetch API response.
 */
public class VoLanguageCallback implements Callback<ResponseBody> {

    public final LessonListActivity activity;

    public VoLanguageCallback(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // A null body is skipped without any message.
                if (response.body() != null) {
                    String responseString = response.body().string();
                    JSONObject obj = new JSONObject(responseString);

                    LessonListActivity.getTag(activity);
                    String msg = "fetchVoLanguage > response string: " + responseString;

                    // optInt gives 0 when the key is absent, so a reply without vOVersion is
                    // compared as version 0.
                    int voVersion = obj.optInt("vOVersion");

                    LessonListActivity.getTag(activity);
                    String msg1 = "fetchVoLanguage > voVersion: " + voVersion;

                    LessonListActivity.getTag(activity);
                    String msg2 = "fetchVoLanguage > prefs.getVoVersion(): " + activity.prefs.getVoVersion();

                    // These two are stored before the version check, so they update on every
                    // parsed reply; absent keys store 0.
                    activity.prefs.setSleaveMathsVersion(obj.optInt("sleaveVersionMaths"));
                    activity.prefs.setSleaveScienceVersion(obj.optInt("sleaveVersionScience"));

                    // Any difference triggers a rewrite, whether the server version is higher or
                    // lower.
                    if (activity.prefs.getVoVersion() != voVersion) {
                        JSONObject jsonObject = new JSONObject(responseString.trim());
                        Iterator<String> iter = jsonObject.keys();
                        JSONObject voJson = new JSONObject();
                        StringBuilder voLanguages = new StringBuilder();

                        while (iter.hasNext()) {
                            String langId = iter.next();
                            // Values that are not objects, such as the version numbers, are
                            // skipped, so only language entries are processed.
                            if (jsonObject.get(langId) instanceof JSONObject) {
                                JSONObject lang = jsonObject.optJSONObject(langId);
                                activity.prefs.setConValue(langId, lang.optString(MSConstants.nameKey));
                                activity.prefs.setLang(langId, lang.optString(MSConstants.langKey));
                                activity.prefs.setLangIn(langId, lang.optString(MSConstants.langInKey));
                                // optDouble gives NaN when the pitch key is missing, and the cast
                                // keeps it as a float NaN.
                                float pitch = (float) lang.optDouble(MSConstants.pitchKey);
                                activity.prefs.setPitch(langId, pitch);

                                voJson.accumulate(langId, lang.optJSONObject("vo"));

                                // The first id starts the list and later ids are appended after a
                                // comma, so ids "1" then "3" give "1,3" in iteration order.
                                if (voLanguages.toString().equalsIgnoreCase("")) {
                                    voLanguages = new StringBuilder(langId);
                                } else {
                                    voLanguages.append(",").append(langId);
                                }
                            }
                        }

                        // save voiceover languages
                        activity.prefs.setVoLanguages(voLanguages.toString());

                        // write the json we have retrieved.
                        ResourceUtil.writeInternalFile(activity, "vo.json", voJson.toString());
                        // The version is saved last: if anything earlier throws, the old version
                        // remains and the next reply repeats the sync.
                        activity.prefs.setVoVersion(voVersion);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
    }
}
