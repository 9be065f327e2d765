/*
 * Builds a screen of two tappable pictures and a top label. All three stay dimmed and locked until
 * a narration clip finishes. After that, pressing a picture plays a short click. Releasing it
 * marks that picture as pressed, resets the other one, shows a caption and a matching result
 * picture, and clears the backgrounds. The constructor loads every bitmap, inflates the layout,
 * prepares the click sound, wires both touch listeners and schedules the narration 800 ms later.
 * It also registers a destroy listener that cancels pending narration and frees the audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc03;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

    public LinearLayout cont;
    /**
     * Gates both touch listeners; it is false until the narration clip completes, and nothing here
     * sets it back to false.
     */
    public boolean Active;
    public SoundPool soundPoolClik;
    public int soundlickID;
    /**
     * Set by the SoundPool load listener; until then touchClickSoundPlay plays nothing, so early
     * taps are silent.
     */
    public boolean loadedClick = false;
    public Handler handler = new Handler();
    /**
     * Kept so the pending narration can be cancelled, both by setAudioHandler and by the
     * screen-destroy listener.
     */
    public Runnable audioThread = null;
    public Context context;
    public final RelativeLayout rootContainer;
    public final ImageView disObj1IV;
    public final ImageView disObj3IV;
    public final TextView disObjUpper;
    /**
     * Each object has a normal and a pressed ("Presd") bitmap; the normal one is put back when the
     * other object is chosen.
     */
    public BitmapDrawable rainbow;
    public BitmapDrawable upper;
    public BitmapDrawable prism;
    public BitmapDrawable glass;
    public BitmapDrawable prismPresd;
    public BitmapDrawable glassPresd;
    public BitmapDrawable water;
    public BitmapDrawable waterPresd;
    @SuppressLint("NewApi")
    public CustomView(Context context) {
        super(context);
        // Must be assigned before loadClickSound runs, because that method hands this context to
        // ResourceUtil.loadSfx.
        this.context = context;
        rainbow = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_03_img_09"));
        upper = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_03_img_01"));
        prism = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_03_img_02"));
        glass = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_03_img_04"));
        water = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_03_img_06"));
        prismPresd = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_03_img_03"));
        glassPresd = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_03_img_05"));
        waterPresd = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_03_img_07"));
        // Inflated with a null parent, so the root element's layout attributes have no parent to
        // apply to; it is then added as a child of this view.
        rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s02_l16_t03_sc03_main,null);
        addView(rootContainer);
        loadClickSound();
        disObjUpper = (TextView) rootContainer.findViewById(R.id.dispe_objtupper);
        ResourceUtil.setBackgroundCompat(disObjUpper, upper);
        disObj1IV=(ImageView) rootContainer.findViewById(R.id.dispe_objt1);
        disObj3IV=(ImageView) rootContainer.findViewById(R.id.dispe_objt3);
        final ImageView disObjSelectedIV=(ImageView) rootContainer.findViewById(R.id.dispe_selected_obj);
        cont =(LinearLayout) rootContainer.findViewById(R.id.cont);
        // The result picture stays hidden until an object is released; until then it holds the
        // same rainbow bitmap as the background.
        disObjSelectedIV.setVisibility(View.INVISIBLE);
        disObjSelectedIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_img_09"));
        ResourceUtil.setBackgroundCompat(disObj1IV, prism);
        // All three items start at 20% opacity and reach full opacity only in playAudio's
        // completion callback, together with Active.
        disObj1IV.setAlpha(0.2f);
        disObj3IV.setAlpha(0.2f);
        disObjUpper.setAlpha(0.2f);
        ResourceUtil.setBackgroundCompat(disObj3IV, water);
        final TextView ostText =(TextView) rootContainer.findViewById(R.id.disp_ost);
        ostText.setVisibility(View.INVISIBLE);
        ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.bg),rainbow);
        disObj1IV.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                // Returning true even when inactive claims the gesture, so this view keeps
                // receiving the events that follow ACTION_DOWN; while locked, those events still
                // change nothing.
                if(Active) {
                    // Handle touch events here...
                    switch (arg1.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            touchClickSoundPlay();
                            break;
                        case MotionEvent.ACTION_UP:
                            disObj1IV.setBackgroundColor(Color.argb(255,51,181,229));
                            disObjSelectedIV.setVisibility(View.VISIBLE);
                            ostText.setVisibility(View.VISIBLE);
                            ResourceUtil.setBackgroundCompat(disObj1IV, prismPresd);
                            ostText.setText("A prism splits or disperses white light into its constituent colours.");
                            // Resetting the water picture keeps only one object shown as pressed;
                            // for example, tapping the prism after the water makes the water
                            // revert.
                            ResourceUtil.setBackgroundCompat(disObj3IV, water);
                            disObjSelectedIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_img_11"));
                            // Clearing cont and the rainbow background leaves the result picture
                            // on a plain background; nothing here restores them.
                            ResourceUtil.setBackgroundCompat(cont, (Drawable) null);
                            ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.bg), (Drawable) null);
                            break;
                    }
                }
                return true;
            }
        });

        disObj3IV.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                if(Active) {
                    // Handle touch events here...
                    switch (arg1.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            touchClickSoundPlay();
                            break;
                        case MotionEvent.ACTION_UP:
                            disObj3IV.setBackgroundColor(Color.argb(255,51,181,229));
                            disObjSelectedIV.setVisibility(View.VISIBLE);
                            ostText.setVisibility(View.VISIBLE);
                            ResourceUtil.setBackgroundCompat(disObj3IV, waterPresd);
                            ostText.setText("The water droplets in the fountain act like tiny prism dispersing the sunlight falling on them and  thus forming a rainbow. ");
                            // Mirrors the prism handler: the prism returns to its unpressed bitmap
                            // while the water shows its pressed one.
                            ResourceUtil.setBackgroundCompat(disObj1IV, prism);
                            disObjSelectedIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_img_13"));
                            ResourceUtil.setBackgroundCompat(cont, (Drawable) null);
                            ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.bg), (Drawable) null);
                            break;
                    }
                }
                return true;
            }
        });

        // Starts the narration 800 ms after construction; its completion is the only thing that
        // unlocks the screen.
        CustomView.this.setAudioHandler("cbse_g08_s02_l16_t03_f03");

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                // Cancels narration still waiting out its delay, then frees the media player and
                // the click pool.
                handler.removeCallbacks(audioThread);
                ResourceUtil.releaseMediaPlayer();
                soundPoolClik.release();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    private void touchClickSoundPlay() {
        // Plays at 0.5 volume on both channels, priority 1 and loop 0, which means a single play.
        // The rate of 2f is the top of SoundPool's 0.5 to 2.0 range, so the click plays at double
        // speed and higher pitch.
        if (loadedClick)
            soundPoolClik.play(soundlickID, 0.5f, 0.5f, 1, 0, 2f);
    }

    public void loadClickSound(){
        // Allows up to 10 simultaneous streams on the music stream, with a source quality of 0.
        soundPoolClik = new SoundPool(10, AudioManager.STREAM_MUSIC , 0);
        // The listener is attached before loadSfx starts the load, so even a fast completion is
        // caught.
        soundPoolClik.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
                loadedClick = true;
            }
        });
        // The returned sample ID is the one touchClickSoundPlay passes to play.
        soundlickID = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t03_sc03_button_click", soundPoolClik);
    }
    /*
     * Helper Methods
     */
    @Override
    public void onDetachedFromWindow(){
        super.onDetachedFromWindow();
    }

    /**
     * The prepared callback starts playback. The completion callback unlocks touches, restores
     * full opacity and releases the player it was given.
     */
    public void playAudio(final String fileName) {
        ResourceUtil.playAudio(fileName,
                new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                }, new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Active=true;
                        disObj1IV.setAlpha(1f);
                        disObj3IV.setAlpha(1f);
                        disObjUpper.setAlpha(1f);
                        mp.release();
                    }
                });
    }

    public void setAudioHandler(final String audioName){
        // Stops any clip already playing before the new one is scheduled.
        ResourceUtil.releaseMediaPlayer();
        // Removing the earlier runnable first means repeated calls leave only the latest clip
        // pending.
        handler.removeCallbacks(audioThread);
        audioThread = new Runnable() {
            @Override
            public void run() {
                playAudio(audioName);
            }
        };
        handler.postDelayed(audioThread, 800);
    }

}
