/*
 * Runs the experiment screen's taps once CustomView hands over its view arrays: the three
 * experiment buttons, the follow-up target relative[15] and the close image. Each tap cancels
 * pending work through msView.disposeAll(), plays a click sound, sets the mode field first, starts
 * narration and runs one timed animation routine. The completion callback of this class's
 * playAudio reads first to pick the next step. Mode 1 arms relative[15] so the second part of
 * experiment 1 can be started, and mode 2 chains one more clip. The buttons stay disabled while an
 * experiment runs and are enabled again only when the close image is released.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc06;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
    /**
     * Indexed in CustomView.relativeId order: 3 is the shared experiment container, 4 to 6 the
     * per-experiment layouts, 7 and 8 the two views of experiment 1, and 15 the follow-up tap
     * target.
     */
    public RelativeLayout[] relative;
    public Context mContext;
    public TextView[] text;
    /**
     * Mode read by the narration completion callback when the clip ends, not when it starts: 1
     * arms relative[15], 2 plays a further clip, and any other value does nothing.
     */
    public int first;
    public DisposableRelativeLayout msView;
    /**
     * Indexed in CustomView.imageId order, where index 0 is the close control and index 1 is its
     * pressed cover.
     */
    public ImageView[] image,arrow;
    public ViewAnimation viewAnimation = new ViewAnimation();

    public ClickListener(final DisposableRelativeLayout msView,
                         RelativeLayout[] relative,
                         TextView[] text, ImageView[] image,
                         Context context) {
        mContext = context;
        this.msView=msView;
        this.relative = relative;
        this.image=image;
        this.text = text;
        // A touch listener rather than a click listener, so the cover can show on press and the
        // reset can run on release.
        image[0].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        image[1].setVisibility(View.VISIBLE);
                        break;

                    // Release resets the screen: it stops pending work and audio, hides the
                    // experiment layouts and enables the three buttons again.
                    case MotionEvent.ACTION_UP:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();
                        ResourceUtil.playSfxSound();
                        clearAnimation();
                        disableButtons(2);

                        image[1].setVisibility(View.INVISIBLE);
                        break;
                }
                // Returning true for every event, ACTION_DOWN included, is what makes the view
                // keep receiving the gesture through to ACTION_UP.
                return true;
            }

        });

    }
    /**
     * n of 1 disables the three experiment buttons (text[0] to text[2]) so no second experiment
     * starts mid-run; n of 2 enables them; any other value changes nothing.
     */
    private void disableButtons(int n) {

        if (n==1) {
            text[0].setEnabled(false);
            text[1].setEnabled(false);
            text[2].setEnabled(false);
        }
        else if(n==2)
        {
            text[0].setEnabled(true);
            text[2].setEnabled(true);
            text[1].setEnabled(true);

        }
    }
    /**
     * Shows the container and view1 and hides view2, then schedules the visuals as offsets from
     * this call. Balloons slide in at 0, 200 and 400 ms, images fade in at 1 s, 8.5 s and 13 s,
     * and captions slide in at 4.3 s, 9 s and 13.5 s. The tap target arrives at 15.5 s.
     */
    private void experiment1()
    {
        relative[7].setVisibility(View.VISIBLE);
        relative[3].setVisibility(View.VISIBLE);
        relative[4].setVisibility(View.VISIBLE);
        relative[8].setVisibility(View.INVISIBLE);
        // Alpha stays at 1 and X does not move, so only the Y slide shows: from 500 dp above to
        // its place, over 500 ms.
        viewAnimation.alphaTrans(relative[9], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 0, 500, 0);
        viewAnimation.alphaTrans(relative[10], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 200, 500, 200);
        viewAnimation.alphaTrans(relative[11], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 400, 500, 400);
        viewAnimation.alphaanimation(image[2], 500, 0.0f, 1.0f, 1,1000);
        text[4].setText("Experiment 1");
        viewAnimation.alphaanimation(image[3], 500, 0.0f, 1.0f, 1,8500);
        viewAnimation.alphaanimation(image[4], 500, 0.0f, 1.0f, 1,13000);

        // With alpha fixed at 1, the 1400 ms alpha offset has no visible effect; the caption rises
        // 500 dp into place over 1000 ms, starting 4300 ms in.
        viewAnimation.alphaTrans(text[5], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000, 4300);
        viewAnimation.alphaTrans(text[6], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000, 9000);
        viewAnimation.alphaTrans(text[7], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000, 13500);
        viewAnimation.alphaTrans(relative[15], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000, 15500);

    }
    private void experiment1_2()
    {
        // Mode 2 makes the end of the next clip chain the third clip.
        first = 2;

        // Detaches the listener first, so the target cannot restart this sequence while it runs.
        relative[15].setOnClickListener(null);
        relative[8].setVisibility(View.VISIBLE);
        relative[7].setVisibility(View.INVISIBLE);
        playAudio("cbse_g08_s02_l15_t02_f06a2");
        viewAnimation.alphaTrans(relative[12], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 0, 500, 0);
        viewAnimation.alphaTrans(relative[13], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 200, 500, 200);
        viewAnimation.alphaTrans(relative[14], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 400, 500, 400);
        viewAnimation.alphaanimation(image[5], 500, 0.0f, 1.0f, 1,1000);
        text[4].setText("Experiment 1");
        viewAnimation.alphaanimation(image[6], 500, 0.0f, 1.0f, 1,5000);
        viewAnimation.alphaanimation(image[7], 500, 0.0f, 1.0f, 1,11100);

        viewAnimation.alphaTrans(text[8], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000, 2000);
        viewAnimation.alphaTrans(text[9], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000, 7000);
        viewAnimation.alphaTrans(text[10], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000, 11600);
        // Unlike the other calls, Y runs from 0 to +500 dp over 100 ms, so the tap target moves
        // down by 500 dp from its place.
        viewAnimation.alphaTrans(relative[15], 1f, 1f, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(500), 500, 1400, 100, 0);

    }
    /**
     * Opens the container and the experiment 2 layout, fades in the image at 1 s and the title at
     * 2 s, and slides the caption up at 3.6 s.
     */
    private void experiment2()
    {
        relative[3].setVisibility(View.VISIBLE);
        relative[5].setVisibility(View.VISIBLE);
        viewAnimation.alphaanimation(image[8], 500, 0.0f, 1.0f, 1,1000);
        viewAnimation.alphaanimation(text[11], 500, 0.0f, 1.0f, 1,2000);
        viewAnimation.alphaTrans(text[12], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000, 3600);

    }
    /**
     * Same pattern as experiment 2, using the experiment 3 layout and views, with the caption
     * arriving at 4 s.
     */
    private void experiment3()
    {
        relative[3].setVisibility(View.VISIBLE);
        relative[6].setVisibility(View.VISIBLE);
        viewAnimation.alphaanimation(image[9], 500, 0.0f, 1.0f, 1,1000);
        viewAnimation.alphaanimation(text[13], 500, 0.0f, 1.0f, 1,2000);
        viewAnimation.alphaTrans(text[14], 1f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000, 4000);

    }
    /**
     * Hides only the container and the three experiment layouts; view1, view2 and the views
     * already animated keep their current state.
     */
    public void clearAnimation()
    {
        relative[3].setVisibility(View.INVISIBLE);
        relative[4].setVisibility(View.INVISIBLE);
        relative[5].setVisibility(View.INVISIBLE);
        relative[6].setVisibility(View.INVISIBLE);
    }

    /**
     * Arms the follow-up target; experiment1_2 detaches it again.
     */
    public void click()
    {
        relative[15].setOnClickListener(this);

    }

    @Override
    public void onClick(View v)
    {
        // This listener is attached only to text[0] to text[2] and relative[15], so these four ids
        // are the only ones it sees; any other id does nothing.
        switch (v.getId()) {
            case R.id.experiment1Click:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                first=1;
                // Uses this class's playAudio, so with first set to 1 the end of this clip arms
                // relative[15].
                msView.postThreadDelayed(new Runnable() {
                    public void run() {
                        playAudio("cbse_g08_s02_l15_t02_f06a1");
                    }
                }, 800);
                text[4].setText("Experiment 1");
                experiment1();
                disableButtons(1);
                break;
            case R.id.experiment2Click:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                first=2;
                // Goes straight to ResourceUtil without a completion callback, so nothing follows
                // this clip, whatever first holds.
                msView.postThreadDelayed(new Runnable() {
                    public void run() {
                        ResourceUtil.playAudio("cbse_g08_s02_l15_t02_f06b");
                    }
                }, 800);
                text[4].setText("Experiment 2");
                experiment2();
                disableButtons(1);
                break;
            case R.id.experiment3Click:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // Mode 0 makes a completion callback from an earlier clip of this class do
                // nothing.
                first=0;
                msView.postThreadDelayed(new Runnable() {
                    public void run() {
                        ResourceUtil.playAudio("cbse_g08_s02_l15_t02_f06c");

                    }
                }, 800);
                text[4].setText("Experiment 3");
                disableButtons(1);

                experiment3();
                break;
            case R.id.combTap:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // experiment1_2 sets first to 2 straight away, so the effective mode after this
                // tap is 2.
                first=0;
                experiment1_2();
                break;

        }

    }
    /**
     * The callback reads first when the clip ends. For example, tapping experiment 1 sets first to
     * 1, so when clip a1 finishes, click() arms relative[15]. If another tap has changed first in
     * the meantime, the new value decides the step.
     */
    public void playAudio(String audioFile)
    {
        ResourceUtil.playAudio(audioFile, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(first==1)
                {
                    click();
                }
                else if(first==2)
                {
                    // Played without a callback, so the chain ends with this clip.
                    ResourceUtil.playAudio("cbse_g08_s02_l15_t02_f06a3");
                }
            }
        });
    }
}
