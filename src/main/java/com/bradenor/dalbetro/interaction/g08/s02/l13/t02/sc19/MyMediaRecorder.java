/*
 * Wraps a MediaRecorder that captures the microphone into a temporary file and turns its peak
 * amplitude into a decibel-style value for the meter. startRecording creates the recorder only
 * once, and stopRecording releases it and deletes the file, so each recording is discarded.
 * getFilename has to run before deleteFile, because it sets the path that deleteFile removes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc19;

import android.app.Activity;
import android.media.MediaRecorder;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.preference.Prefs;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class MyMediaRecorder {

    public MediaRecorder mRecorder = null;

    public File dir;

    public String file;

    public Activity activity;

    public Timer timer;

    public double mEMA = 0;

    public static final double EMA_FILTER = 0.6;

    public MyMediaRecorder() {
        timer = new Timer();
    }

    /**
     * Returns the peak amplitude since the previous call, or 0 when no recorder is running.
     */
    private double getAmplitude() {
        if (mRecorder != null)
            return (mRecorder.getMaxAmplitude());
        else
            return 0;
    }

    /**
     * Creates the folder under the preference path when it is missing, and the millisecond
     * timestamp gives each recording its own name.
     */
    private String getFilename() {

        Prefs prefs = Prefs.getInstance(activity);
        dir = new File(prefs.getPrefPath()+"/tmp", "AUDIO_RECORDERING");//Creates app specific folder

        if (!dir.exists()) {
            dir.mkdirs();
        }

        file = dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp3";

        return file;
    }

    public void deleteFile() {
        boolean isFile = new File(file).delete();
        String fileDeleted = String.valueOf(isFile);
    }

    /**
     * This matches getAmplitude but falls back to 44 instead of 0 when there is no recorder.
     */
    public double getAmplitude1() {
        if (mRecorder != null)
            return (mRecorder.getMaxAmplitude());
        else
            return 44;

    }

    /**
     * Converts peak amplitude to decibels relative to 200. An amplitude of 2000 gives 20 *
     * log10(10) = 20, and an amplitude of 0 gives negative infinity, which setMaskTarget clamps to
     * 0.
     */
    public double getAmplitudeEMA() {
        double amp = 20 * Math.log10(getAmplitude() / 200);
        return amp;
    }


    public double getAmplitudeEMA1(double amp) {
        // Blends the new value with the previous one at weight 0.6, then divides by ten. For
        // example, amp 50 with mEMA 0 gives (30 + 0) / 10 = 3.
        mEMA = (EMA_FILTER * amp + (1.0 - EMA_FILTER) * mEMA)/10;
        String mEMAToString = ViewHelper.newBuilderWithString("mEMA").append(mEMA).toString();
        return mEMA;
    }

    /**
     * Does nothing if a recorder already exists. On any setup failure the recorder is released and
     * nulled, so a later call starts from scratch.
     */
    public void startRecording() {
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(getFilename());
            try {
                mRecorder.prepare();
                mRecorder.start();

            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                mRecorder.release();
                mRecorder = null;
                deleteFile();
            }
        }
    }


    public void stopRecording() {
        if (null != mRecorder) {
            try {
                // stop can throw a RuntimeException. Catching it lets the release and the file
                // deletion below still run.
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            timer.cancel();
            timer.purge();
            mRecorder.release();
            mRecorder = null;
            deleteFile();

        }
    }
}
