package app.background;

import android.speech.tts.UtteranceProgressListener;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.TextToSpeechInitialization;

public class TtsProgressListener extends UtteranceProgressListener {
    public final TtsInitListener owner;

    public TtsProgressListener(TtsInitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(String s) {
        owner.initialization.setMuted(false);
    }

    @Override
    public void onDone(String utteranceId) {
        Prefs prefs = Prefs.getInstance(owner.initialization.getApplicationContext());
        prefs.setSpeechActivated(false);

        // Play the rest of the buffered texts
        if (ResourceUtil.pendingTexts.size() != 0) {
            // The head of ResourceUtil.pendingTexts is spoken before it is removed, so texts play
            // in queue order. An empty queue stops the service.
            TextToSpeechInitialization initialization = owner.initialization;
            initialization.speak(ResourceUtil.pendingTexts.get(0), owner.text, owner.lang);
            ResourceUtil.pendingTexts.remove(0);
        } else owner.initialization.stopSelf();
    }

    @Override
    public void onError(String s) {
        // An error clears the flag and, like a finished utterance, advances the queue or stops the service.
        onDone(s);
    }
}
