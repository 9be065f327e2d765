/*
 * Runs a timed demonstration: the constructor inflates the layout, binds 15 text views and 6 image
 * views through the parallel id arrays, writes the headings and starts the first narration clip.
 * When that clip finishes, startViewAnimation posts a fixed schedule of runnables that animate the
 * images, fill a six-row table (text[1] to text[6] with 20 to 70, text[7] to text[12] with the
 * paired values) and roll the two score text views to the next entry of timerTxtArray. ctrTimer1
 * is the only state carried between steps, holding the index of the value now shown.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements Animation.AnimationListener {
    public com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01.ViewAnimation viewAnimation = new com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01.ViewAnimation();
    /**
     * image[i] is bound to imageid[i] and text[i] to textid[i], so the arrays' lengths and order
     * must stay in step; the timeline addresses views only by these indexes.
     */
    public ImageView[]       image      = new ImageView[6];
    public int[]             imageid    = {
            R.id.saltMachine,
            R.id.beaker,
            R.id.stick,
            R.id.salt,
            R.id.button20Image,
            R.id.beaker2
    };
    public TextView[]        text       = new TextView[15];
    public int[]             textid     = {
            R.id.tempText,
            R.id.tempText20,
            R.id.tempText30,
            R.id.tempText40,
            R.id.tempText50,
            R.id.tempText60,
            R.id.tempText70,
            R.id.amountText20,
            R.id.amountText30,
            R.id.amountText40,
            R.id.amountText50,
            R.id.amountText60,
            R.id.amountText70,
            R.id.heading2,
            R.id.tempWater
    };
    /**
     * ctrTimer1 starts at 0 and is advanced only through animateUpTxtVw, which stores the next
     * index here.
     */
    public int               ctrTimer1  =0,ctrTimer2;
    public RelativeLayout    rootContainer, scoreLay;
    /**
     * Entries 1 to 6 equal the values the timeline writes into text[7] to text[12], so the rolling
     * score ends on the same number as the table's last row.
     */
    public String            timerTxtArray[] = {
            "20",
            "74.5",
            "100",
            "128",
            "132",
            "137",
            "147"
    };
    public TextView          score1, score2;
    public Animation         shake;
    public TranslateAnimation slideTimeUp, slideTimeUpCopy;

    public CustomView ( Context context ) {

        super( context );
        LayoutInflater inflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        rootContainer = ( RelativeLayout ) inflater.inflate( R.layout.cbse_g09_s02_l02_t01_sc12, null );
        // The findViewById calls below search this view's children, so the inflated layout has to
        // be added first.
        addView( rootContainer );
        for ( int i = 0; i < text.length; i++ ) {
            text[i] = ( TextView ) findViewById( textid[i] );

        }
        for ( int i = 0; i < image.length; i++ ) {
            image[i] = ( ImageView ) findViewById( imageid[i] );

        }
        shake = AnimationUtils.loadAnimation( context, R.anim.shake );
        scoreLay = ( RelativeLayout ) findViewById( R.id.scoreLayout );
        score1 = ( TextView ) findViewById( R.id.scoreVal1 );
        score2 = ( TextView ) findViewById( R.id.scoreVal2 );
        // Html.fromHtml renders the 0 as a small superscript before C; text[0] and text[14] carry
        // headings, not table values.
        Spanned spanned2 = Html.fromHtml( "Temperature (<sup><small><small>0</small></small></sup>C)" );
        text[0].setText( spanned2 );

        Spanned spanned3 = Html.fromHtml( "Temperature of water (<sup><small><small>0</small></small></sup>C)" );
        text[14].setText( spanned3 );

        text[13].setText( "Effect of Temperature in Calcium Chloride" );
        playAudio( "cbse_g09_s02_l02_t01_sc12a" );

        ResourceUtil.setScreenDestroyListener( new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        } );

        ResourceUtil.forceGcAndNotify();

    }

    public void animateTimeUp ( TextView txtView1, final TextView txtView2, RelativeLayout parent,
                                int duration, int txtctr ) {
        /********************
         * Animate up text view before moving
         */
        animateUpTxtVw( txtView1, txtView2, txtctr );

        /*************************
         * Animation moving textview up from below
         */
        int txtvwHgt = txtView1.getHeight();
        int parentHgt = parent.getHeight();
        // parentHgt / 2 is integer division done before the add; for example a 40 px text view in
        // a 200 px parent gives 40 + 100 = 140.
        int counter = txtvwHgt + parentHgt / 2;
        float toY =  counter  ;
        float fromY = 0;

        // TranslateAnimation takes the start Y before the end Y, so txtView1 starts counter pixels
        // below its place and slides up to 0.
        slideTimeUp = new TranslateAnimation( 0, 0, toY, fromY );
        slideTimeUp.setDuration( duration );
        slideTimeUp.setAnimationListener( this );
        txtView1.startAnimation( slideTimeUp );
        /*************************
         * Animation moving textview2 up and hiding it from top
         */
        int parentHgt1 = parent.getHeight();
        // Same example: -200 / 2 - 40 = -140, so txtView2 leaves upward by the distance txtView1
        // travels in. Heights are read at call time, so a view not yet laid out gives 0 and no
        // movement.
        float toY1 = -parentHgt1 / 2 - txtvwHgt;
        float fromY1 = 0;

        slideTimeUpCopy = new TranslateAnimation( 0, 0, fromY1, toY1 );
        slideTimeUpCopy.setDuration( duration );
        txtView2.startAnimation( slideTimeUpCopy );
    }

    /*****************
     * Sets the texts of the two timer text views and advances the counter,
     * wrapping back to the first value after the last one.
     * Called from animateTimeUp.
     */
    public void animateUpTxtVw ( TextView first, TextView seconde, int timer ) {
        // Java passes timer by value, so the advance only survives through ctrTimer1, and callers
        // must pass ctrTimer1 each time. Example: timer 6 puts "147" in seconde, wraps first to
        // "20" and stores 0.
        seconde.setText( timerTxtArray[timer] );
        if ( timer < timerTxtArray.length - 1 ) {
            timer = timer + 1;
            first.setText( timerTxtArray[timer] );
        }
        else {
            first.setText( timerTxtArray[0] );
            timer = 0;
        }
        ctrTimer1=timer;
    }

    public void seekBarListner () {

    }

    @Override
    public void onAnimationEnd ( Animation animation ) {
    }

    @Override
    public void onAnimationRepeat ( Animation animation ) {

    }

    @Override
    public void onAnimationStart ( Animation animation ) {

    }

    /**
     * The timeline starts only when this clip completes, so the animation waits for the narration.
     */
    public void playAudio ( String audioFile ) {
        ResourceUtil.playAudio( audioFile, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion ( MediaPlayer player ) {
                startViewAnimation();
            }
        } );
    }

    /**
     * Every step is posted in this one pass, each delay counted from this call, so retiming one
     * step leaves the others in place. The six animateTimeUp calls at 2000, 5500, 9000, 15500,
     * 16500 and 20000 ms move ctrTimer1 from 0 to 6, leaving "147" on score1.
     */
    public void startViewAnimation () {
        // Opening pair of image[0] and image[3] calls; the same two calls recur at 6500 and 18000
        // ms to start each later round.
        viewAnimation.alphaTrans( image[0], 1f, 1, 0, ResourceUtil.getDpAsPixelX( 250 ), 0, 0, 500, 500, 500, 500 );
        viewAnimation.alphaScaleanimation( image[3], 1f, 1f, 0, 1f, 0, 0, 1f, 1f, 800, 1100 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                animateTimeUp( score1, score2, scoreLay, 500, ctrTimer1 );

            }
        }, 2000 );

        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                // These image[3], image[0] and image[2] calls are repeated at 11000 and 22000 ms;
                // image[5] and image[1] are animated only in this round.
                viewAnimation.alphaScaleanimation( image[3], 1f, 0f, 1f, 1f, 1, 1, 1f, 1f, 400, 0 );
                viewAnimation.alphaTrans( image[0], 1f, 1, ResourceUtil.getDpAsPixelX( 250 ), 0, 0, 0, 500, 400, 500, 400 );
                viewAnimation.alphaTrans( image[2], 0f, 1f, 0, 0, 0, 0, 500, 900, 500, 900 );
                viewAnimation.alphaTrans( image[5], 0f, 1f, 0, 0, 0, 0, 500, 1200, 500, 1200 );
                viewAnimation.alphaTrans( image[1], 1f, 0.0f, 0, 0, 0, 0, 500, 1200, 500, 1200 );
            }
        }, 3000 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                // The shake animation loaded in the constructor is reused on image[2] at 4400,
                // 12300 and 23400 ms.
                image[2].startAnimation( shake );
            }
        }, 4400 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                // Each round writes one table row, a temperature into text[1] to text[6] and its
                // paired value into text[7] to text[12]; here 20 and 74.5.
                text[1].setText( "20" );
                text[7].setText( "74.5" );
            }
        }, 4500 );

        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaTrans( image[2], 1f, 0f, 0, 0, 0, 0, 500, 0, 500, 0 );
                animateTimeUp( score1, score2, scoreLay, 500, ctrTimer1 );
                text[2].setText( "30" );
                text[8].setText( "100" );
                // image[4]'s dp arguments chain from call to call: 0 to 100 here, then 100 to 190,
                // 190 to 290, 290 to 380 and 380 to 490, each call repeating the previous one's
                // last value.
                viewAnimation.alphaTrans( image[4], 1f, 1, 0, ResourceUtil.getDpAsPixelX( 100 ), 0, 0, 500, 0, 500, 0 );

            }
        }, 5500 );

        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaTrans( image[0], 1f, 1, 0, ResourceUtil.getDpAsPixelX( 250 ), 0, 0, 500, 500, 500, 500 );
                viewAnimation.alphaScaleanimation( image[3], 1f, 1f, 0, 1f, 0, 0, 1f, 1f, 800, 1100 );
                viewAnimation.alphaTrans( image[4], 1f, 1, ResourceUtil.getDpAsPixelX( 100 ), ResourceUtil.getDpAsPixelX( 190 ), 0, 0, 500, 0, 500, 0 );
            }
        }, 6500 );

        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                animateTimeUp( score1, score2, scoreLay, 500, ctrTimer1 );
            }
        }, 9000 );

        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaScaleanimation( image[3], 1f, 0f, 1f, 1f, 1, 1, 1f, 1f, 400, 0 );
                viewAnimation.alphaTrans( image[0], 1f, 1, ResourceUtil.getDpAsPixelX( 250 ), 0, 0, 0, 500, 400, 500, 400 );
                viewAnimation.alphaTrans( image[2], 0f, 1f, 0, 0, 0, 0, 500, 900, 500, 900 );
            }
        }, 11000 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                image[2].startAnimation( shake );
            }
        }, 12300 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                text[3].setText( "40" );
                text[9].setText( "128" );
            }
        }, 13000 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaTrans( image[4], 1f, 1, ResourceUtil.getDpAsPixelX( 190 ), ResourceUtil.getDpAsPixelX( 290 ), 0, 0, 500, 0, 500, 0 );
                viewAnimation.alphaTrans( image[2], 1f, 0f, 0, 0, 0, 0, 500, 0, 500, 0 );
                animateTimeUp( score1, score2, scoreLay, 500, ctrTimer1 );
                text[4].setText( "50" );
                text[10].setText( "132" );
            }
        }, 15500 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaTrans( image[4], 1f, 1, ResourceUtil.getDpAsPixelX( 290 ), ResourceUtil.getDpAsPixelX( 380 ), 0, 0, 500, 400, 500, 400 );
                animateTimeUp( score1, score2, scoreLay, 500, ctrTimer1 );
                text[5].setText( "60" );
                text[11].setText( "137" );
            }
        }, 16500 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaTrans( image[4], 1f, 1, ResourceUtil.getDpAsPixelX( 380 ), ResourceUtil.getDpAsPixelX( 490 ), 0, 0, 500, 0, 500, 0 );
                viewAnimation.alphaTrans( image[0], 1f, 1, 0, ResourceUtil.getDpAsPixelX( 250 ), 0, 0, 500, 500, 500, 500 );
                viewAnimation.alphaScaleanimation( image[3], 1f, 1f, 0, 1f, 0, 0, 1f, 1f, 800, 1100 );
            }
        }, 18000 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                animateTimeUp( score1, score2, scoreLay, 500, ctrTimer1 );
            }
        }, 20000 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaScaleanimation( image[3], 1f, 0f, 1f, 1f, 1, 1, 1f, 1f, 400, 0 );
                viewAnimation.alphaTrans( image[0], 1f, 1f, ResourceUtil.getDpAsPixelX( 250 ), 0, 0, 0, 500, 400, 500, 400 );
                viewAnimation.alphaTrans( image[2], 0f, 1f, 0, 0, 0, 0, 500, 900, 500, 900 );
            }
        }, 22000 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                image[2].startAnimation( shake );
            }
        }, 23400 );

        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaTrans( image[2], 1f, 0f, 0, 0, 0, 0, 500, 900, 500, 900 );
                // Last row, matching the final score value "147" left by the animateTimeUp call at
                // 20000 ms.
                text[6].setText( "70" );

                text[12].setText( "147" );

            }
        }, 24000 );
        postThreadDelayed( new Runnable() {
            @Override
            public void run() {
                // Posted after the final row at 24000 ms, and given no completion listener, unlike
                // the opening clip in playAudio.
                ResourceUtil.playAudio( "cbse_g09_s02_l02_t01_sc12b" );
            }
        }, 26400 );

    }

}
