/*
 * Builds the screen by inflating its layout and looking up views into arrays by id. It then gives
 * the menu items their backgrounds and hands the arrays to a ClickListener that handles every tap.
 * Views must be found before the ClickListener is created, since it keeps these same arrays. The
 * top-level items text[1] to text[3] receive that listener only when the opening narration
 * completes. On screen destroy the view disposes its contents and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public ViewAnimation  viewAnimation=new ViewAnimation();
    /**
     * Each view array is filled by indexing its id array with the view array's length. The sizes
     * 11, 4, 3 and 14 must not exceed the id array lengths, and the order of the ids fixes the
     * indexes ClickListener uses.
     */
    public RelativeLayout[] relative = new RelativeLayout[11];

    public boolean firstClick;

    public LinearLayout[] linear = new LinearLayout[4];

    public int[] linearid = {
            R.id.crossGraft,
            R.id.crossExpand,
            R.id.crosshowExpand,
            R.id.graftingExpand,
    };

    public ImageView[] shadow = new ImageView[3];

    public int[] shadowid = {
            R.id.shadow1,
            R.id.shadow2,
            R.id.rightLayShadow
    };

    public TextView[] text = new TextView[14];
    public int[] textid = {
            R.id.hybridization,
            R.id.what,
            R.id.how,
            R.id.types,
            R.id.crossWhat,
            R.id.crossHow,
            R.id.crossExample,
            R.id.naturally,
            R.id.artificially,
            R.id.graftingWhat,
            R.id.graftingHow,
            R.id.graftingExample,
            R.id.cross,
            R.id.grafting
    };
    public int[] relativeid = {
            R.id.leftLay,
            R.id.rightLay,
            R.id.whatLay,
            R.id.crossWhatLay,
            R.id.naturallyLay,
            R.id.artificiallyLay,
            R.id.crossExampleLay,
            R.id.graftingWhatLay,
            R.id.graftingHowLay,
            R.id.graftingExampleLay,
            R.id.graftingTypesLay,


    };

    public RelativeLayout rootContainer;
    public ClickListener click;

    public CustomView(Context context) {

        super(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added by addView, so this view becomes its container.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l15_t01_sc05, null);

        addView(rootContainer);
        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0,ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0,ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);



        // Items 1 to 11 get one two-state drawable, 12 and 13 get another just below, and 0 gets
        // its own later.
        for (int k = 0; k < text.length; k++) {
            text[k] = (TextView) findViewById(textid[k]);
            if (k > 0 && k < 12) {
                ResourceUtil.setBackgroundCompat(text[k], ResourceUtil.createColorStateDrawable("#4ec4f1", "#9ccc65", 0));
            }
        }
        ResourceUtil.setBackgroundCompat(text[12], ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783", 0));
        ResourceUtil.setBackgroundCompat(text[13], ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783", 0));
        for (int k = 0; k < relative.length; k++) {
            relative[k] = (RelativeLayout) findViewById(relativeid[k]);
        }


        for (int k = 0; k < shadow.length; k++) {
            shadow[k] = (ImageView) findViewById(shadowid[k]);
        }
        for (int k = 0; k < linear.length; k++) {
            linear[k] = (LinearLayout) findViewById(linearid[k]);
        }

        ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 180));



        // firstClick still holds its default false here, so the listener starts in the
        // before-first-click state.
        click = new ClickListener(this, relative, linear, shadow, text, firstClick);
        // On destroy, disposes this layout and releases the media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });



        // Plays the narration; the menu stays without listeners until it completes.
        playAudio("cbse_g09_s02_l15_1_03_02_33");
        ResourceUtil.forceGcAndNotify();
    }
    /**
     * Passes an audio name to ResourceUtil.playAudio together with a completion callback that
     * wires up the menu.
     */
    public void playAudio(String audio){
        ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The menu items become clickable once the narration has finished
                        text[1].setOnClickListener(click);
                        text[2].setOnClickListener(click);
                        text[3].setOnClickListener(click);

                    }
                }
        );
    }
}
