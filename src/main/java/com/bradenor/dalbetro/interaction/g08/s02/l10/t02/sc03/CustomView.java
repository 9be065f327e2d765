/*
 * Builds a screen that shows a body image with six markers, for pituitary, adrenal, ovary,
 * thyroid, pancreas and testes, and plays narration when it is constructed. Each marker is a
 * coloured circle, three connecting lines and a label, and all of them are animated one after
 * another on a single timeline of start offsets. The six labels become clickable only when the
 * narration finishes: the completion callback hands the shared text, flag and layout arrays to a
 * ClickListener. A screen-destroy listener disposes views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public ImageView manImage;
    public Runnable audioThread = null;
    public ClickListener click;

    public DrawCircle drawCircle;

    /**
     * Six description containers, one per organ, filled from relativeid in the same order.
     */
    public RelativeLayout[] textLayout = new RelativeLayout[6];
    /**
     * Three connector lines per organ: entries 3k to 3k+2 belong to organ k, in the order
     * pituitary, adrenal, ovary, thyroid, pancreas, testes.
     */
    public TextView[] line = new TextView[18];
    /**
     * Sized to match the 29 ids below. Each organ's group starts at index 0, 5, 9, 15, 20 or 23,
     * and that first entry is the clickable label.
     */
    public TextView[] text = new TextView[29];


    public ImageView pituitaryCircle, adrenalCircle, ovaryCircle, thyroidCircle, pancreasCircle, testeCircle;
    public Context context;

    public int[] ids = {R.id.pituitary, R.id.pituitaryHeading, R.id.pituitarydescription1,
            R.id.pituitarydescription2, R.id.pituitarydescription3, R.id.adrenal,
            R.id.adrenalHeading, R.id.adrenaldescription1, R.id.adrenaldescription2,
            R.id.ovary, R.id.ovaryHeading, R.id.ovarydescription1, R.id.ovarydescription2,
            R.id.ovarydescription3, R.id.ovarydescription4, R.id.thyroid,
            R.id.thyroidHeading, R.id.thyroiddescription1, R.id.thyroiddescription2,
            R.id.thyroiddescription3, R.id.pancreas, R.id.pancreasHeading,
            R.id.pancreasdescription1, R.id.testes, R.id.testesHeading,
            R.id.testesdescription1, R.id.testesdescription2, R.id.testesdescription3, R.id.testesdescription4};

    public int[] id = {R.id.pituitaryLine1, R.id.pituitaryLine2, R.id.pituitaryLine3,
            R.id.adrenalLine1, R.id.adrenalLine2, R.id.adrenalLine3
            , R.id.ovaryLine1, R.id.ovaryLine2, R.id.ovaryLine3
            , R.id.thyroidLine1, R.id.thyroidLine2, R.id.thyroidLine3
            , R.id.pancreasLine1, R.id.pancreasLine2, R.id.pancreasLine3
            , R.id.testesLine1, R.id.testesLine2, R.id.testesLine3
    };
    public int[] relativeid = {R.id.pituitarydescription, R.id.adrenaldescription, R.id.ovarydescription
            , R.id.thyroiddescription, R.id.pancreasdescription, R.id.testesdescription};
    /**
     * Entries 0 to 5 are the organ colours, in organ order. Entry 6 is an eight-digit #AARRGGBB
     * value with partial alpha, used only for the pressed state of the labels.
     */
    public String[] color = {"#1abc9c", "#745af3", "#e6567a", "#eac14d", "#00c0e4", "#cc6fd7", "#660099FF"};

    public ViewAnimation viewAnimation = new ViewAnimation();

    /**
     * One entry per organ, all true at first. The same array object is given to the ClickListener.
     */
    public boolean[] flag = {true, true, true, true, true, true};

    /**
     * Not assigned in this class, so it still holds false when the click listener is created.
     */
    public boolean active;

    public CustomView(Context context) {
        super(context);

        this.context = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g08_s02_l10_t02_sc03, null);

        // The layout must be attached before the findViewById calls below, because those lookups
        // search this view's children.
        addView(rootContainer);

        // Narration starts here, and the completion callback in playAudio wires up the label
        // clicks.
        playAudio("cbse_g08_s02_l10_t02_f03");
        postThreadDelayed(audioThread, 800);
        manImage = (ImageView) findViewById(R.id.manWoman);
        for (int i = 0; i < 6; i++) {
            textLayout[i] = (RelativeLayout) findViewById(relativeid[i]);
        }
        for (int i = 0; i < ids.length; i++) {
            text[i] = (TextView) findViewById(ids[i]);
        }
        for (int j = 0; j < id.length; j++) {
            line[j] = (TextView) findViewById(id[j]);
        }
        drawCircle = new DrawCircle(context);
        pituitaryCircle = (ImageView) findViewById(R.id.pituitaryCircle);
        adrenalCircle = (ImageView) findViewById(R.id.adrenalCircle);
        ovaryCircle = (ImageView) findViewById(R.id.ovaryCircle);
        thyroidCircle = (ImageView) findViewById(R.id.thyroidCircle);
        pancreasCircle = (ImageView) findViewById(R.id.pancreasCircle);
        testeCircle = (ImageView) findViewById(R.id.testesCircle);


        ResourceUtil.setBackgroundCompat(manImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_01")));
        ((GradientDrawable) pituitaryCircle.getBackground()).setColor(Color.parseColor(color[0]));
        ((GradientDrawable) adrenalCircle.getBackground()).setColor(Color.parseColor(color[1]));
        ((GradientDrawable) ovaryCircle.getBackground()).setColor(Color.parseColor(color[2]));
        ((GradientDrawable) thyroidCircle.getBackground()).setColor(Color.parseColor(color[3]));
        ((GradientDrawable) pancreasCircle.getBackground()).setColor(Color.parseColor(color[4]));
        ((GradientDrawable) testeCircle.getBackground()).setColor(Color.parseColor(color[5]));


        // Each label shows color[6] while pressed and its organ's colour otherwise, so label k
        // matches circle k.
        text[0].setBackground(convertColorIntoBitmap(color[6], color[0]));
        text[5].setBackground(convertColorIntoBitmap(color[6], color[1]));
        text[9].setBackground(convertColorIntoBitmap(color[6], color[2]));
        text[15].setBackground(convertColorIntoBitmap(color[6], color[3]));
        text[20].setBackground(convertColorIntoBitmap(color[6], color[4]));
        text[23].setBackground(convertColorIntoBitmap(color[6], color[5]));

        viewAnimation.alphaanimation(manImage, 1600, 0, 1, 1, 100);
        viewAnimation.alphaanimation(pituitaryCircle, 400, 0, 1, 1, 200);
        // The arguments (0, 1, 1, 1) scale only X from 0 to 1, and (1, 1, 0, 1) scale only Y.
        // scaleanimation pivots on the view's right and bottom edges, so these lines grow leftward
        // and upward.
        viewAnimation.scaleanimation(line[2], 0, 1, 1, 1, 400, 700);
        viewAnimation.scaleanimation(line[1], 1, 1, 0, 1, 200, 900);
        viewAnimation.scaleanimation(line[0], 0, 1, 1, 1, 400, 1000);
        // The label starts 500 dp to the left of its laid-out position and slides back to offset
        // 0.
        viewAnimation.transanimation(text[0], ResourceUtil.getDpAsPixelX(-500), 0, 0, 0, 400, 1000);


        viewAnimation.alphaanimation(adrenalCircle, 400, 0, 1, 1, 1400);
        viewAnimation.scaleanimation(line[5], 0, 1, 1, 1, 400, 1900);
        viewAnimation.scaleanimation(line[4], 1, 1, 0, 1, 400, 2200);
        viewAnimation.scaleanimation(line[3], 0, 1, 1, 1, 400, 2600);
        viewAnimation.transanimation(text[5], ResourceUtil.getDpAsPixelX(-500), 0, 0, 0, 400, 2600);


        viewAnimation.alphaanimation(ovaryCircle, 400, 0, 1, 1, 3000);
        viewAnimation.scaleanimation(line[8], 0, 1, 1, 1, 400, 3400);
        viewAnimation.scaleanimation(line[7], 1, 1, 0, 1, 200, 3800);
        viewAnimation.scaleanimation(line[6], 0, 1, 1, 1, 400, 3900);
        viewAnimation.transanimation(text[9], ResourceUtil.getDpAsPixelX(-500), 0, 0, 0, 400, 3900);


        viewAnimation.alphaanimation(thyroidCircle, 400, 0, 1, 1, 4300);
        viewAnimation.scaleObject(line[11], 0, 1, 1, 1, 400, 4700);
        viewAnimation.scaleanimation(line[10], 1, 1, 0, 1, 400, 5200);
        viewAnimation.scaleObject(line[9], 0, 1, 1, 1, 400, 5500);
        viewAnimation.transanimation(text[15], ResourceUtil.getDpAsPixelX(500), 0, 0, 0, 400, 5500);


        viewAnimation.alphaanimation(pancreasCircle, 400, 0, 1, 1, 5900);
        viewAnimation.scaleObject(line[14], 0, 1, 1, 1, 400, 6300);
        viewAnimation.scaleanimation(line[13], 1, 1, 0, 1, 400, 6700);
        viewAnimation.scaleObject(line[12], 0, 1, 1, 1, 400, 7100);
        viewAnimation.transanimation(text[20], ResourceUtil.getDpAsPixelX(500), 0, 0, 0, 400, 7100);

        viewAnimation.alphaanimation(testeCircle, 400, 0, 1, 1, 7500);

        viewAnimation.scaleObject(line[17], 0, 1, 1, 1, 400, 7900);
        viewAnimation.scaleanimation(line[16], 1, 1, 0, 1, 200, 8200);
        viewAnimation.scaleObject(line[15], 0, 1, 1, 1, 400, 8400);

        // This is the final step of the timeline, running from 8800 to 9200 ms.
        viewAnimation.transanimation(text[23], ResourceUtil.getDpAsPixelX(500), 0, 0, 0, 400, 8800);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
            }
        }, 9200);
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Returns a two-state background whose pressed state is filled with color1 and whose other
     * states are filled with color2. Calling setColor replaces the gradient colours passed to each
     * constructor with a solid fill. WILD_CARD matches every state, so it is added after the
     * pressed entry; if it came first, the pressed entry would never be chosen.
     */
    public StateListDrawable convertColorIntoBitmap(String color1, String color2) {
        GradientDrawable gd1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});
        ViewHelper.configureGradient(gd1, 1,
                140, 0, 0.45f);
        gd1.setColor(Color.parseColor(color1));
        gd1.setCornerRadii(new float[]{4, 4, 4, 4, 4, 4, 4, 4, 4});

        GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});
        ViewHelper.configureGradient(gd2, 1,
                140, 0, 0.45f);
        gd2.setColor(Color.parseColor(color2));

        StateListDrawable stateListDrawable = ViewHelper.setCornerRadiiDrawable(gd2, new float[]{4, 4, 4, 4, 4, 4, 4, 4, 4});
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, gd1);
        stateListDrawable.addState(StateSet.WILD_CARD, gd2);

        return stateListDrawable;
    }

    public void playAudio(String audioName) {

        // The player starts as soon as it is prepared.
        ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released here, on completion.
                mp.release();
                // Clicks are enabled only after the narration ends; if the completion callback
                // never runs, the labels never respond. The arrays are passed as references, while
                // active is a primitive, so only its current value is copied.
                click = new ClickListener(text, flag, active, textLayout);
                text[0].setOnClickListener(click);
                text[5].setOnClickListener(click);
                text[9].setOnClickListener(click);
                text[15].setOnClickListener(click);
                text[20].setOnClickListener(click);
                text[23].setOnClickListener(click);
            }
        });
    }
}
