/*
 * Utterance callbacks for SynthesisInitListener. After a spoken utterance finishes, it also writes
 * the same text to a .wav file named after owner.fileName in external storage. It then waits,
 * clears the speech flag and speaks the next pending text at normal rate. The file request uses
 * its own utterance id, and onDone returns at once for that id, so finishing the file does not
 * start another write or dequeue.
 */
package app.core;

import android.os.Build;
import android.os.Environment;
import android.speech.tts.UtteranceProgressListener;

import com.bradenor.dalbetro.preference.Prefs;

import java.io.File;

public class WavSynthesisListener extends UtteranceProgressListener {

    public final SynthesisInitListener owner;

    public WavSynthesisListener(SynthesisInitListener synthesisInitListener) {
        this.owner=synthesisInitListener;
    }

    @Override
    public void onDone(String arg0) {
        // Matches the utterance id passed to synthesizeToFile below.
        if ("270794".equals(arg0)) {
            return;
        }
        // synthesizeToFile with a File argument exists only from API 21, so older devices skip the
        // file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            File file = new File(new StringBuilder(Environment
                    .getExternalStorageDirectory().toString()).append(File.separator).append(owner.fileName).append(".wav").toString());
            ResourceUtil.tts.synthesizeToFile(owner.spokenText, null, file, "270794");
        }
        try {
            // Waits 5 seconds on this callback thread before the flag is cleared and the queue
            // advances.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Prefs st_pref = Prefs.getInstance(ResourceUtil.appContext);
        st_pref.setSpeechActivated(false);
        if (ResourceUtil.pendingTexts.size() == 0) {
            return;
        }
        ResourceUtil.speakTextAtNormalRate(ResourceUtil.pendingTexts.get(0));
        ResourceUtil.pendingTexts.remove(0);


    }

    @Override
    public void onError(String arg0) {
        // Unlike onDone, an error only clears the flag and leaves pendingTexts untouched.
        Prefs st_pref = Prefs.getInstance(ResourceUtil.appContext);
        st_pref.setSpeechActivated(false);

    }

    @Override
    public void onStart(String arg0) {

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

    @Override
    public void onBeginSynthesis(String utteranceId, int sampleRateInHz,
                                 int audioFormat, int channelCount) {
        super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat,
                channelCount);

        new StringBuilder("sampleRate----")
                .append(sampleRateInHz).toString();
        new StringBuilder("audioFormat----")
                .append(audioFormat).toString();
        new StringBuilder("channelCount----")
                .append(channelCount).toString();


    }

    @Override
    public void onRangeStart(String utteranceId, int start, int end, int frame) {
        super.onRangeStart(utteranceId, start, end, frame);
        new StringBuilder("start----")
                .append(start).toString();
        new StringBuilder("end----")
                .append(end).toString();
        new StringBuilder("frame----")
                .append(frame).toString();

    }
}
