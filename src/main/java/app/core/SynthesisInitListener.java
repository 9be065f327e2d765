/*
 * Text-to-speech init callback that sets a progress listener on the shared ResourceUtil.tts and
 * then speaks the text at normal rate. Without a supplied listener, it uses a
 * WavSynthesisListener, which reads fileName and spokenText from this object.
 */
package app.core;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

public final class SynthesisInitListener implements TextToSpeech.OnInitListener {
    public final UtteranceProgressListener progressListener;
    public final String fileName;
    public final String spokenText;

    public SynthesisInitListener(UtteranceProgressListener progressListener,
                          String fileName,
                          String speakText) {
        this.progressListener = progressListener;
        this.fileName = fileName;
        this.spokenText = speakText;
    }

    @Override
    public void onInit(int status) {

        // Runs whatever the init status, so speaking is attempted even after a failed init.
        if (progressListener != null) {
            ResourceUtil.tts.setOnUtteranceProgressListener(progressListener);
        } else {
            ResourceUtil.tts.setOnUtteranceProgressListener(new WavSynthesisListener(this));
        }

        ResourceUtil.speakTextAtNormalRate(spokenText);

    }
}
