/*
 * Utterance callbacks that drive a speech queue. On start, it unmutes and either sets the speech
 * flag or calls resetHook, depending on ResourceUtil.ttsLocked. On done or error, it clears the
 * flag and speaks the head of ResourceUtil.pendingTexts.
 */
package app.core;

import android.speech.tts.UtteranceProgressListener;

import com.bradenor.dalbetro.preference.Prefs;

public class TtsProgressListener extends UtteranceProgressListener {

    public TtsProgressListener(TtsInitListener initListener) {


    }

    @Override
    public void onDone(String arg0) {
        Prefs st_pref = Prefs.getInstance(ResourceUtil.appContext);
        st_pref.setSpeechActivated(false);
        // An empty queue just ends here with the flag cleared.
        if (ResourceUtil.pendingTexts.size() == 0) {
            return;
        }
        // The head is spoken and then removed, so pendingTexts drains in order, one entry per
        // finished utterance.
        ResourceUtil.speakText(ResourceUtil.pendingTexts.get(0));
        ResourceUtil.pendingTexts.remove(0);
    }

    @Override
    public void onError(String arg0) {
        // Like a finished utterance, an error clears the flag and plays the next queued text.
        onDone(arg0);
    }

    @Override
    public void onStart(String arg0) {
        new StringBuilder("Initialized TexttoSpeech--")
                .append(System.currentTimeMillis()).toString();
        // Both branches unmute; only the locked branch marks speech active in Prefs.
        if (ResourceUtil.ttsLocked) {
            ResourceUtil.setMuted(false);
            Prefs st_pref = Prefs.getInstance(ResourceUtil.appContext);
            st_pref.setSpeechActivated(true);
        } else {
            ResourceUtil.resetHook();
            ResourceUtil.setMuted(false);
        }


    }

}
