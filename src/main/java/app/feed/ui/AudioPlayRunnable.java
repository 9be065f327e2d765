/*
 * Picks an audio command code for the fragment behind an AudioBridge and sends it. It then
 * restarts speech with audioPath, but only when the fragment's current audio differs, ignoring
 * case, from the utterance ResourceUtil last recorded. The code is 3 for a subject-1 lesson with
 * grade code 08, the default audio command pref for other subject-1 lessons, and the sleave
 * science version pref for every other subject.
 */
package app.feed.ui;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class AudioPlayRunnable implements Runnable {
    public final ScreenFragment.AudioBridge holder;
    public final String audioPath;

    public AudioPlayRunnable(ScreenFragment.AudioBridge audioBridge2, String text) {
        holder = audioBridge2;
        audioPath = text;
    }

    public void run() {
        int c;
        if (ScreenBrowseActivity.subjectId == 1 || ScreenBrowseActivity.subjectId == 1) {
            if (MSConstants.getGradeCode(ScreenFragment.getLessonId(holder.fragment)).equals("08")) {
                c = 3;
            }
            else {
                c = holder.fragment.prefs.getDefaultAudioCommand();
            }
        }
        else {
            c = holder.fragment.prefs.getSleaveScienceVersion();
        }

        ScreenFragment.sendAudioCommand(holder.fragment, c);
        try {
            // Because of this comparison, a repeated run for the same audio leaves the current
            // speech playing. Any exception, including one from a null recorded utterance, is only
            // printed.
            if (!ResourceUtil.currentUtterance.equalsIgnoreCase(ScreenFragment.getCurrentAudio(holder.fragment))) {
                ResourceUtil.stopSpeech();
                ResourceUtil.currentUtterance = ScreenFragment.getCurrentAudio(holder.fragment);
                ScreenFragment.setAudioReady(holder.fragment, holder.fragment.prefs.isSpeechActivated());
                if (ScreenFragment.isAudioReady(holder.fragment)) {
                    ScreenFragment.setAudioReady(holder.fragment, false);
                }
                ResourceUtil.initSpeech(holder.fragment.getActivity(), audioPath, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
