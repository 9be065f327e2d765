/*
 * Runs a timed, narrated screen. The constructor inflates the layout and collects ten row and cell
 * layouts. It then schedules slide-in animations at fixed offsets from construction, and a delayed
 * task starts a second batch at 28 s. Six narration clips play back to back, because each clip's
 * completion callback advances the shared index k and starts the next clip. Touches on the scroll
 * view are swallowed until the last clip ends, and destroying the screen disposes the view and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    /**
     * The constructor fills this in the same order as relativeId, so relative[i] holds the view
     * with id relativeId[i] and index 9 is the header.
     */
    public RelativeLayout[] relative = new RelativeLayout[10];
    public int k = 0;
    public int[] relativeId = new int[] { R.id.row1, R.id.row2, R.id.row3,
            R.id.row1Col1, R.id.row1Col2, R.id.row2Col1, R.id.row2Col2,
            R.id.row3Col1, R.id.row3Col2, R.id.header };
    public String audio[] = { "cbse_g08_s02_l15_t02_f04a",
            "cbse_g08_s02_l15_t02_f04b", "cbse_g08_s02_l15_t02_f04c",
            "cbse_g08_s02_l15_t02_f04d", "cbse_g08_s02_l15_t02_f04e",
            "cbse_g08_s02_l15_t02_f04f" };
    public ViewAnimation viewAnimation = new ViewAnimation();
    public RelativeLayout rootContainer;
    public ScrollView verticalScrollview;
    public boolean first;

    public CustomView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.cbse_g08_s02_l15_t02_sc04, null);
        addView(rootContainer);

        for (int i = 0; i < relative.length; i++)
            relative[i] = (RelativeLayout) findViewById(relativeId[i]);

        final LinearLayout parent = (LinearLayout) findViewById(R.id.parentRows);
        // Trans takes the X from/to values, then the Y from/to values, so the header drops from
        // -100 dp (converted by ResourceUtil.getPixelsForDpX) to its place over 700 ms, starting
        // 400 ms after construction.
        viewAnimation.Trans(relative[9], 0, 0,
                ResourceUtil.getPixelsForDpX(-100), 0, 700, 400);
        // Each cell rises from 600 dp below its place over one second, and the offsets 400, 2200,
        // 15000 and 22000 ms space the cells apart.
        viewAnimation.Trans(relative[3], 0, 0,
                ResourceUtil.getPixelsForDpX(600), 0, 1000, 400);
        viewAnimation.Trans(relative[4], 0, 0,
                ResourceUtil.getPixelsForDpX(600), 0, 1000, 2200);
        viewAnimation.Trans(relative[5], 0, 0,
                ResourceUtil.getPixelsForDpX(600), 0, 1000, 15000);
        viewAnimation.Trans(relative[6], 0, 0,
                ResourceUtil.getPixelsForDpX(600), 0, 1000, 22000);
        // At 27 s the whole row container slides up by 240 dp over one second, and because Trans
        // fills after, it stays shifted.
        viewAnimation.Trans(parent, 0, 0, 0,
                ResourceUtil.getPixelsForDpX(-240), 1000, 27000);
        // This task runs at 28 s, just after the container's upward move ends, and every offset
        // inside it counts from then, so the third row's cells rise at 28 s and 37 s.
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                viewAnimation.Trans(relative[7], 0, 0,
                        ResourceUtil.getPixelsForDpX(600), 0, 1000, 0);
                // Starting this animation from -240 dp, where the previous container animation
                // left off, avoids a jump when it replaces that animation; the slide back down
                // begins at 28 + 18 = 46 s.
                viewAnimation.Trans(parent, 0, 0,
                        ResourceUtil.getPixelsForDpX(-240), 0, 1000, 18000);

                viewAnimation.Trans(relative[8], 0, 0,
                        ResourceUtil.getPixelsForDpX(600), 0, 1000, 9000);
            }
        }, 28000);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
            }
        }, 44000);

        verticalScrollview = (ScrollView) findViewById(R.id.vertical_scrollview_id);
        // Block scrolling until all narration has played
        verticalScrollview.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                // Returning true consumes every touch, so the ScrollView never gets a drag to
                // scroll with.
                return true;
            }
        });
        playAudio(audio[k]);

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    public void playAudio(final String audioName) {
        ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // With six clips, k goes from 1 to 5 and each of those completions plays the next
                // clip; the sixth completion makes k 6, which equals audio.length, so the touch
                // blocker is removed exactly once.
                k++;
                if (k < audio.length) {
                    playAudio(audio[k]);
                } else if (k == audio.length) {
                    // Narration finished: allow scrolling again
                    verticalScrollview.setOnTouchListener(null);
                }
            }
        });
    }
}
