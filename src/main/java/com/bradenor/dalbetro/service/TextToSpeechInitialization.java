/*
 * Started service that owns a TextToSpeech engine, with no binding because onBind returns null.
 * Each start intent carries text and locale extras; onStartCommand replaces any earlier engine
 * with a new one, passing TtsInitListener this service and those extras. speak picks the language
 * saved in Prefs, falls back to the intent's locale, and marks speech active in Prefs. onDestroy
 * stops the engine and clears that flag.
 */
package com.bradenor.dalbetro.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

import app.background.TtsInitListener;

import com.bradenor.dalbetro.preference.Prefs;

import java.util.HashMap;
import java.util.Locale;

public class TextToSpeechInitialization extends Service {

    public TextToSpeech tts ;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {

        System.gc();
        Runtime.getRuntime().gc();

        try {
            // The active flag is cleared only if an engine was ever created.
            if (tts != null) {
                tts.stop();
                tts.shutdown();
                Prefs prefs = Prefs.getInstance(getApplicationContext());
                prefs.setTextToSpeechActive(false);
            }
            System.gc();
        }catch(Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        String contextLog = "checking context---->" + this.getApplicationContext();
        // A sticky service restarted by the system receives a null intent; no engine is created
        // then.
        if (intent == null) {
            return START_STICKY;
        }
        String text= intent.getStringExtra("text");
        String localeCurrentLanguage=intent.getStringExtra("locale");
        String localeCurrentCountry =intent.getStringExtra("localeCountry");
        String textLog = "checking text---->"+ text;
        // The previous engine is shut down before a new one replaces it, so only one engine stays
        // alive and any speech still playing from the earlier request stops.
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(getApplicationContext(), new TtsInitListener
                (this,localeCurrentLanguage,localeCurrentCountry,text));
        return START_STICKY;
    }

    public static TextToSpeech getTts(TextToSpeechInitialization initialization) {
        return initialization.tts;
    }

    public void speak(String text,String localeCurrentLanguage,String localeCurrentCountry) {
        tts.setSpeechRate(1);
        Prefs prefs = Prefs.getInstance(getApplicationContext());

            // The user's selected language from Prefs is tried first; if its data is missing or
            // unsupported, the locale sent with the start intent is used instead.
            int result = tts.setLanguage(new Locale(prefs.getLanguageCode(prefs.getSelectedLanguage()), prefs.getCountryCode(prefs.getSelectedLanguage())));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                tts.setLanguage(new Locale(localeCurrentLanguage, localeCurrentCountry));
            }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "1");
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "270795");

        // QUEUE_FLUSH drops any utterance still queued, so only the newest text is spoken.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        Prefs prefs1 = Prefs.getInstance(getApplicationContext());
        prefs1.setTextToSpeechActive(true);
    }


    /**
     * Mutes or unmutes STREAM_MUSIC for the whole device, not only this engine's output.
     */
    public void setMuted(boolean mute) {
        AudioManager amanager=null;
        if(mute){
            amanager=(AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
        else{
            amanager=(AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);


        }
    }
}
