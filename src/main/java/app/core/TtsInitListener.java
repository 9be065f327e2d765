/*
 * Text-to-speech init callback. On success, it checks whether the engine wanted for the current
 * language (the punjabi engine name for PUN, otherwise google_en) is installed and is the default.
 * If not, it shows an install or default-engine dialog and resets the language to EN. It then sets
 * a progress listener on ResourceUtil.tts and speaks the text. For PUN, when a separate voice
 * package is missing, it shows install dialog 3 instead of speaking.
 */
package app.core;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.bradenor.dalbetro.preference.Prefs;

import java.util.List;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final UtteranceProgressListener progressListener;
    public final String text;

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                List<TextToSpeech.EngineInfo> engines = ResourceUtil.tts.getEngines();

                String google_en = "com.google.android.tts";
                String punjabi = "org.hear2read.indic";
                String a = "";
                Prefs st_pref = Prefs.getInstance(ResourceUtil.appContext);
                // Each pass sets a to the target name and keeps it only on a match; a miss empties
                // it. So a ends as the matched engine name, or empty when no engine matches or the
                // list is empty.
                for (int i = 0; i < engines.size(); i++) {
                    if (st_pref.getLangIn(st_pref.getLanguage()).equalsIgnoreCase(
                            "PUN")) {
                        a = punjabi;
                    } else {
                        a = google_en;
                    }
                    if (engines.get(i).name.equalsIgnoreCase(a)) {
                        a = engines.get(i).name;
                        break;
                    } else {
                        a = "";
                    }
                }
                // The default engine's name, compared case-insensitively with the matched one.
                String b = ResourceUtil.tts.getDefaultEngine();
                if (st_pref.getLangIn(st_pref.getLanguage()).equalsIgnoreCase(
                        "PUN")) {
                    // Dialog code 2 is used for PUN and code 1 otherwise.
                    if (a.equalsIgnoreCase("")) {
                        ResourceUtil.showInstallTtsDialog(2);
                        // Switching to EN sends later checks, including the one below, down the
                        // non-PUN path.
                        Prefs.getInstance(ResourceUtil.appContext).setLanguage("EN");
                    } else {
                        if (!a.equalsIgnoreCase(b)) {
                            ResourceUtil.showDefaultTtsEngineDialog(2);
                            Prefs.getInstance(ResourceUtil.appContext).setLanguage("EN");
                        }
                    }
                } else {
                    if (a.equalsIgnoreCase("")) {
                        ResourceUtil.showInstallTtsDialog(1);
                        Prefs.getInstance(ResourceUtil.appContext).setLanguage("EN");
                    } else {
                        if (!a.equalsIgnoreCase(b)) {
                            ResourceUtil.showDefaultTtsEngineDialog(1);
                            Prefs.getInstance(ResourceUtil.appContext).setLanguage("EN");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Runs whatever the init status.
        if(progressListener!=null){
            ResourceUtil.tts.setOnUtteranceProgressListener(progressListener);
        }else {
            ResourceUtil.tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
        }

        // Re-reads the language, which may just have been reset to EN, in which case the text is
        // spoken directly.
        Prefs st_pref = Prefs.getInstance(ResourceUtil.appContext);
        if (st_pref.getLangIn(st_pref.getLanguage()).equalsIgnoreCase(
                "PUN")) {
            // Checks a package other than the engine searched above; code 3 is the type
            // StoreLinkClickListener and EngineDismissListener handle.
            if (!ResourceUtil.isPackageInstalled("org.hear2read.Punjabi",
                    ResourceUtil.appContext.getPackageManager())) {
                ResourceUtil.showInstallTtsDialog(3);
            } else {
                ResourceUtil.speakText(text);
            }
        } else {
            ResourceUtil.speakText(text);
        }


    }

    public TtsInitListener(UtteranceProgressListener progressListener, String text) {
        this.progressListener = progressListener;
        this.text = text;

    }
}
