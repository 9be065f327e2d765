/*
 * Drives an interactive screen from taps: onClick dispatches on the tapped view's id and records
 * the chosen mode and options in the shared clickVal array, which later calls read back. Room or
 * graph mode is kept in clickVal[5]/[6], the air-on or air-off choice in [1]/[2], position or
 * velocity in [8]/[7], and a finished play in [9]. Most branches first reset the scene through
 * defaultLook or defaultLookvacuum, which stop the timers and rebuild viewAnimation from one entry
 * of aims. Play starts two timers that post counter updates to text[4] and text[5], and
 * showDifferentGraph picks the drawable for image[3] from the current flags.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc01;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ClickListener implements View.OnClickListener {
    public RelativeLayout relative[];
    /**
     * Shared by reference with the caller, so both sides see the same flags; indices 0 to 3 and 5
     * to 9 are read or written here.
     */
    public boolean[] clickVal;
    public TextView text[];
    public ImageView image[];
    public ViewAnimation viewAnimation;
    public DisposableRelativeLayout msView;
    public Context context;
    public Drawable []drawable;

    /**
     * Entry 0 feeds prepareWithairAnim, 1 prepareWithoutairAnimFeather, 2 the feather default and
     * 3 the stone default.
     */
    public ArrayList<ArrayList<AnimationProperty[]>> aims = null;
    /**
     * Replaced on each startMyTimer call and cancelled by both default-look methods.
     */
    public Timer timer1,timer2;
    /**
     * Counters shown in text[4] and text[5], incremented once per tick and reset to 0 only by
     * defaultLook and defaultLookvacuum.
     */
    public int timeVal1=0;
    public int timeVal2=0;

    /**
     * Stores the caller's arrays by reference and registers itself only on relative[1]. The
     * indices used in this class need text to hold at least 6 views, image 5, relative 4, drawable
     * 4 and clickVal 10.
     */
    public ClickListener(Context context, DisposableRelativeLayout msView, TextView []text,
                         ImageView[] image, RelativeLayout[] relative, Drawable[] drawable, boolean []clickVal, ArrayList<ArrayList<AnimationProperty[]>> aims)
    {
        this.msView=msView;
        this.context=context;
        this.text=text;
        this.image=image;
        this.clickVal=clickVal;
        this.relative=relative;

        this.aims=aims;
        this.drawable=drawable;
        // Built with the no-argument constructor; each prepare method later swaps in a new
        // instance.
        viewAnimation= new ViewAnimation();

        //for disable graph
        relative[1].setOnClickListener(this);
        // Stays disabled until playButton enables it and sets clickVal[9].
        relative[1].setEnabled(false);

        //for disable position option
        text[2].setEnabled(false);

        //for disable velocity option
        text[3].setEnabled(false);
    }
    /**
     * Cancels any running pair first, so two timers never write the same labels at once. The
     * counters are not reset here, so they continue from their current values unless a
     * default-look method ran first.
     */
    private void startMyTimer()
    {
        if(timer1!=null) timer1.cancel();
        if(timer2!=null) timer2.cancel();
        timer1 = new Timer();
        // Handler() binds to the calling thread's Looper, so the label updates run on the thread
        // that called startMyTimer, the UI thread when reached from onClick, not on the Timer
        // thread.
        final Handler handler1 = new Handler();
        timer2 = new Timer();
        final Handler handler2 = new Handler();

        TimerTask doAsynchronousTask1 = new TimerTask() {
            @Override
            public void run() {
                handler1.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the value before incrementing and pads single digits: 7 gives
                        // "00:07", 10 gives "00:10".
                        text[4].setText(((timeVal1 < 10) ? "00:0" : "00:") + timeVal1);

                        timeVal1++;
                        if(clickVal[1]) {
                            // With air on, the tick that shows 10 raises timeVal1 to 11, which
                            // exceeds 10, so the timer stops after eleven ticks 2 s apart.
                            if(timeVal1 > 10){
                                timer1.cancel();
                                timer1.purge();
                            }
                        }
                        else if(clickVal[2])
                        {
                            // Without air, the timer stops after showing 00:03. With neither flag
                            // set it keeps ticking.
                            if(timeVal1>3)
                            {
                                timer1.cancel();
                                timer1.purge();
                            }
                        }
                    }
                });
            }
        };
        // The first tick runs at once, then one every 2000 ms.
        timer1.schedule(doAsynchronousTask1, 0, 2000);

        TimerTask doAsynchronousTask2 = new TimerTask() {
            @Override
            public void run() {
                handler2.post(new Runnable() {
                    @Override
                    public void run() {
                        text[5].setText(((timeVal2 < 10) ? "00:0" : "00:") + timeVal2);
                        timeVal2++;
                        // Both branches use the same limit, so timer2 stops after showing 00:03
                        // whether air is on or off.
                        if(clickVal[1])
                        {
                            if(timeVal2>3)
                            {
                                timer2.cancel();
                                timer2.purge();
                            }


                        }
                        else if(clickVal[2])
                        {
                            if(timeVal2>3)
                            {
                                timer2.cancel();
                                timer2.purge();
                            }
                        }
                    }
                });
            }
        };
        timer2.schedule(doAsynchronousTask2, 0, 2000);
    }
    /**
     * Resets to the feather scene: clears the air flags and counters, stops both timers, hides
     * image[0] and image[4], shows image[1] and image[2], and restores the colours of text[0] and
     * text[1].
     */
    public void defaultLook()
    {
        // Runs on the instance in use before preparedefaultAnimFeather below replaces
        // viewAnimation with a new one.
        viewAnimation.cancelSeqAnim(0);
        clickVal[1]=false;
        clickVal[2]=false;
        timeVal1=0;
        timeVal2=0;
        // Null before the first play, since timers are only created in startMyTimer.
        if(timer1!=null)
        {
            timer1.cancel();
            timer1.purge();
        }
        if(timer2!=null)
        {
            timer2.cancel();
            timer2.purge();
        }
        text[4].setText("00:00");
        text[5].setText("00:00");
        image[4].clearAnimation();
        image[1].clearAnimation();
        image[2].clearAnimation();
        image[0].setVisibility(View.INVISIBLE);
        image[4].setVisibility(View.INVISIBLE);
        image[1].setVisibility(View.VISIBLE);
        image[2].setVisibility(View.VISIBLE);
        preparedefaultAnimFeather();
        viewAnimation.prepareSeqAnimation(image[1],0);
        ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#66daf9", "#92c7f1", 0));
        ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#66daf9", "#92c7f1", 0));
    }
    /**
     * Same reset as defaultLook for the air-off scene, except that image[4] stays visible and the
     * animation is built from aims entry 3 instead of 2.
     */
    public void defaultLookvacuum()
    {
        viewAnimation.cancelSeqAnim(0);
        clickVal[1]=false;
        clickVal[2]=false;
        timeVal1=0;
        timeVal2=0;
        if(timer1!=null)
        {
            timer1.cancel();
            timer1.purge();
        }
        if(timer2!=null)
        {
            timer2.cancel();
            timer2.purge();
        }
        text[4].setText("00:00");
        text[5].setText("00:00");
        image[1].clearAnimation();
        image[2].clearAnimation();
        image[4].clearAnimation();
        image[0].setVisibility(View.INVISIBLE);
        image[1].setVisibility(View.VISIBLE);
        image[2].setVisibility(View.VISIBLE);
        image[4].setVisibility(View.VISIBLE);
        preparedefaultAnimStone();
        viewAnimation.prepareSeqAnimation(image[1],0);
        ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#66daf9", "#92c7f1", 0));
        ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#66daf9", "#92c7f1", 0));
    }


    /**
     * Acts only after an air choice in room mode has set clickVal[3]. It then swaps the colours of
     * relative[0] and relative[1], disables relative[1], enables relative[0], shows relative[3]
     * and clears the play and air flags.
     */
    public void graph()
    {
        if(clickVal[3]) {

            ResourceUtil.setBackgroundCompat(relative[1], ResourceUtil.createColorStateDrawable("#558a2e", "#558a2e", 0));
            ResourceUtil.setBackgroundCompat(relative[0], ResourceUtil.createColorStateDrawable("#464241", "#464241", 0));
            clickVal[0]=false;
            relative[1].setEnabled(false);
            relative[0].setEnabled(true);
            relative[3].setVisibility(View.VISIBLE);
            clickVal[1]=false;
            clickVal[2]=false;
        }
    }
    @Override
    public void onClick(View v) {
        int id= v.getId();
        switch (id){
            case R.id.roomLay:
                msView.disposeAll();
               ResourceUtil.playSfxSound();
                // defaultLook clears the air flags, so after returning to room mode air on or off
                // must be chosen again.
                defaultLook();
                clickVal[0]=false;
                clickVal[5]=true;
                clickVal[6]=false;

                //for selecting room setting only
                ResourceUtil.setBackgroundCompat(relative[0], ResourceUtil.createColorStateDrawable("#558a2e", "#558a2e", 0));
                ResourceUtil.setBackgroundCompat(relative[1], ResourceUtil.createColorStateDrawable("#66daf9", "#464241", 0));
                relative[2].setVisibility(View.INVISIBLE);
                relative[0].setEnabled(false);
                // The graph button is re-enabled only if a play has already happened.
                if(clickVal[9]) relative[1].setEnabled(true);
                relative[3].setVisibility(View.INVISIBLE);
                text[3].setEnabled(false);
                text[2].setEnabled(false);

                break;
            case R.id.graphLay:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // graph() runs after defaultLook, which does not clear clickVal[3], so the switch
                // still applies if an air choice was made earlier in room mode.
                defaultLook();
                clickVal[6]=true;
                clickVal[5]=false;
                graph();
                break;
            case R.id.airOn:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                defaultLook();
                // In graph mode the choice enables the position and velocity options and redraws
                // the graph. In room mode it shows image[0] and sets clickVal[3] so that a later
                // graph tap switches modes. With neither mode set, only the reset happens.
                if(clickVal[6])
                {
                    text[2].setEnabled(true);
                    text[3].setEnabled(true);
                    clickVal[1]=true;
                    clickVal[2]=false;
                    ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#42a5f5", "#42a5f5", 0));

                    showDifferentGraph();

                }
                else if(clickVal[5])
                {
                    image[0].setVisibility(View.VISIBLE);
                    ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#42a5f5", "#42a5f5", 0));
                    clickVal[1]=true;
                    clickVal[2]=false;
                    clickVal[0]=false;
                    clickVal[3]=true;
                }
                break;
            case R.id.airOff:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // Uses the air-off reset, which keeps image[4] visible for the play animation.
                defaultLookvacuum();
                if(clickVal[6])
                {
                    text[2].setEnabled(true);
                    text[3].setEnabled(true);
                    clickVal[1]=false;
                    clickVal[2]=true;
                    ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#42a5f5", "#42a5f5", 0));
                    showDifferentGraph();
                }
                else if( clickVal[5])
                {
                    image[0].setVisibility(View.VISIBLE);
                    clickVal[2]=true;
                    clickVal[1]=false;
                    clickVal[3]=true;
                    ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#42a5f5", "#42a5f5", 0));
                    clickVal[0]=false;


                }
                break;
            case R.id.position:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // The position flag is recorded even before any air choice, so showDifferentGraph
                // uses it once air on or off is chosen in graph mode.
                clickVal[8]=true;
                clickVal[7]=false;
                if (clickVal[1] || clickVal[2]) {
                    //SelectedOption
                    clickVal[0]=false;
                    relative[2].setVisibility(View.VISIBLE);
                    text[3].setEnabled(false);
                    text[2].setEnabled(true);
                    ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#66daf9", "#465a65", 0));
                    ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#66daf9", "#36474f", 0));
                    showDifferentGraph();
                }
                break;
            case R.id.velocity:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                clickVal[7]=true;
                clickVal[8]=false;
                // Mirrors the position case, with flags 7 and 8 and the enabled and colour states
                // of text[2] and text[3] swapped.
                if (clickVal[1] || clickVal[2]) {
                //SelectedOption
                    clickVal[0]=false;
                    relative[2].setVisibility(View.VISIBLE);
                    text[2].setEnabled(false);
                    text[3].setEnabled(true);
                    ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#66daf9", "#36474f", 0));
                    ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#66daf9", "#465a65", 0));
                    showDifferentGraph();

                }
                break;
            case R.id.playButton:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // image[0] is shown and hidden in the same call, so it ends invisible.
                image[0].setVisibility(View.VISIBLE);
                clickVal[0]=true;
                image[0].setVisibility(View.INVISIBLE);
                image[1].setVisibility(View.VISIBLE);
                image[2].setVisibility(View.VISIBLE);

                // clickVal[0] was just set, so the branch depends only on the air flag. With
                // neither flag set, no animation or timer starts, but the graph button is still
                // enabled.
                if(clickVal[1] && clickVal[0] )
                {
                    //with air
                    prepareWithairAnim();
                    startMyTimer();
                    // prepareWithairAnim replaced viewAnimation just above, so this sequence uses
                    // the data from aims entry 0.
                    viewAnimation.prepareSeqAnimation(image[1],0);
                    // The air-on call passes 100 as the last argument, where the air-off calls
                    // below pass 0.
                    viewAnimation.alphaTrans(image[2], 0, 0, 0, ResourceUtil.getDpAsPixelX(360), 8000,100);
                }
                else if(clickVal[2] && clickVal[0] )
                {
                    //without air
                    startMyTimer();
                    viewAnimation.alphaTrans(image[4], 0, 0, 0, ResourceUtil.getDpAsPixelX(360), 8000,0);
                    viewAnimation.alphaTrans(image[2], 0, 0, 0, ResourceUtil.getDpAsPixelX(360), 8000,0);
                }
                relative[1].setEnabled(true);
                // Records that a play happened, which lets a later room-mode tap re-enable the
                // graph button.
                clickVal[9]=true;
                break;
        }
    }
    /**
     * Each prepare method wraps one aims entry in a new single-item list and replaces
     * viewAnimation, so the previous instance is no longer reachable from this class.
     */
    public void prepareWithairAnim()
    {
        ArrayList<ArrayList<AnimationProperty[]>> modifiedAimList = new ArrayList<>();
        modifiedAimList.add(aims.get(0));
        viewAnimation = new ViewAnimation(modifiedAimList);
        viewAnimation.loadNoOfAnimComp(1);

    }
    /**
     * Uses aims entry 1.
     */
    public void prepareWithoutairAnimFeather()
    {
        ArrayList<ArrayList<AnimationProperty[]>> modifiedAimList = new ArrayList<>();
        modifiedAimList.add(aims.get(1));
        viewAnimation = new ViewAnimation(modifiedAimList);
        viewAnimation.loadNoOfAnimComp(1);

    }
    /**
     * Uses aims entry 2 and is called from defaultLook.
     */
    public void preparedefaultAnimFeather()
    {
        ArrayList<ArrayList<AnimationProperty[]>> modifiedAimList = new ArrayList<>();
        modifiedAimList.add(aims.get(2));
        viewAnimation = new ViewAnimation(modifiedAimList);
        viewAnimation.loadNoOfAnimComp(1);

    }
    /**
     * Uses aims entry 3 and is called from defaultLookvacuum.
     */
    public void preparedefaultAnimStone()

    {
        ArrayList<ArrayList<AnimationProperty[]>> modifiedAimList = new ArrayList<>();
        modifiedAimList.add(aims.get(3));
        viewAnimation = new ViewAnimation(modifiedAimList);
        viewAnimation.loadNoOfAnimComp(1);

    }

    /**
     * Maps the air flag and graph kind to a drawable for image[3]: air on with velocity gives
     * drawable[3], air off with velocity drawable[2], air on with position drawable[0], and air
     * off with position drawable[1]. If no air choice or no graph kind is set, image[3] is left as
     * it is.
     */
    public void showDifferentGraph()
    {
        if(clickVal[1] && clickVal[7])
        {
            ResourceUtil.setBackgroundCompat(image[3],drawable[3]);
        }
        else if(clickVal[2] && clickVal[7])
        {
            ResourceUtil.setBackgroundCompat(image[3],drawable[2]);

        }
        else if(clickVal[1] && clickVal[8])
        {
            ResourceUtil.setBackgroundCompat(image[3],drawable[0]);
        }
        else if(clickVal[2] && clickVal[8])
        {
            ResourceUtil.setBackgroundCompat(image[3],drawable[1]);

        }

    }

}
