/*
 * Listener that starts the video once prepared. For any language other than EN, it first mutes the
 * video and looks up a voice-over text keyed by video name in the voice-over JSON. A non-empty
 * text is passed to ResourceUtil.initSpeech to be spoken over the muted video; otherwise the
 * volume is restored.
 */
package app.core;

import android.media.MediaPlayer;

import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoSurfaceCallback surfaceCallback;

    @Override
    public void onPrepared(MediaPlayer mp) {

        if (!(Prefs.getInstance(ResourceUtil.appContext).getLanguage().equalsIgnoreCase("EN"))) {
            mp.setVolume(0f, 0f);
            String jsonKey = "";
            // These two names are looked up with a v_ prefix, e.g. v_cbse_g08_s02_l12_t02_sc01;
            // all other names are looked up as they stand.
            if(surfaceCallback.videoName.equalsIgnoreCase("cbse_g08_s02_l12_t02_sc01") || surfaceCallback.videoName.equalsIgnoreCase("cbse_g08_s02_l13_t01_sc08_8a"))
            {
                jsonKey = new StringBuilder("v_").append(surfaceCallback.videoName).toString();
            } else{
                jsonKey = surfaceCallback.videoName;
            }
            String jString = "";
            JSONObject jobj;
            jString = ResourceUtil.readVoiceOverJson();
            jobj = null;
            try {
                jobj = new JSONObject(jString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A parse failure leaves jobj null and gives an empty value; optString also gives an
            // empty string for a missing key. Either way the video plays unmuted.
            String value = jobj == null ? "" : jobj.optString(jsonKey);

            if (value == null || value.equalsIgnoreCase("")) {
                mp.setVolume(1f, 1f);
            } else {
                ResourceUtil.initSpeech(ResourceUtil.appContext, value, null, surfaceCallback.videoName);
            }
        } else {
            mp.setVolume(1f, 1f);
        }
        mp.start();
    }

    public VideoPreparedListener(final VideoSurfaceCallback videoSurfaceCallback) {
        surfaceCallback = videoSurfaceCallback;
    }
}
