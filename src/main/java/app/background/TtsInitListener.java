/*
 * Speaks one pending text once the TextToSpeech engine finishes initialising. It registers a
 * TtsProgressListener that continues with queued texts.
 */
package app.background;

import android.speech.tts.TextToSpeech;

import com.bradenor.dalbetro.service.TextToSpeechInitialization;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TextToSpeechInitialization initialization;
    public final String text, utteranceId, lang;

    public TtsInitListener(TextToSpeechInitialization initialization, String text, String lang, String utteranceId) {
        this.initialization = initialization;
        this.text = text;
        this.lang = lang;
        this.utteranceId = utteranceId;
    }

    @Override
    public void onInit(int i) {
        // The status passed to onInit is not checked. The listener is attached before speak so
        // that this utterance's start and end callbacks reach it.
        TextToSpeechInitialization.getTts(initialization).setOnUtteranceProgressListener(new TtsProgressListener(this));
        initialization.speak(utteranceId, text, lang);
    }
}
