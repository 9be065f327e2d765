/*
 * Builds one timed animation screen: it inflates a layout, fills five description rows with text
 * and images, and then schedules every fade, slide and scale from the constructor. All start
 * delays are counted from construction. The pan image slides in first. A pointer line, bullet and
 * text appear between 7.4 s and 7.9 s and fade out together at 12 s. The detail panel then rises
 * at 13 s and gives way to a label at 27 s. The helpers start their animators at once, so the
 * delays alone, not the order of the calls, set what happens on screen; narration follows 700 ms
 * after construction.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc08;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen8 extends DisposableRelativeLayout {
    public final RelativeLayout rootContainer;
    /**
     * relatedImg and bullets are reassigned by every detailLayout call, so after the constructor
     * they hold the views of layout5.
     */
    public ImageView imgPan, imgBullet, relatedImg, bullets;
    public RelativeLayout detail, layout1, layout2, layout3, layout4, layout5;
    public Context context;
    public TextView imgLine, txtTeflon, txtTeflonLabel;

    public CustomViewScreen8(Context context) {
        super(context);
        this.context = context;
        LayoutInflater factInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) factInflater.inflate(
                R.layout.cbse_g08_s02_l03_t02_sc08, null);
        addView(rootContainer);
        imgPan = (ImageView) findViewById(R.id.imgPan);
        // layout1 comes from ViewHelper.setImageAndFindView, given the name t2_07_01, imgPan and
        // this screen, with its result cast for the desciption1 row; the other four rows are plain
        // lookups.
        layout1 = (RelativeLayout) ViewHelper.setImageAndFindView("t2_07_01",
                imgPan, this, R.id.desciption1);
        layout2 = (RelativeLayout) findViewById(R.id.desciption2);
        layout3 = (RelativeLayout) findViewById(R.id.desciption3);
        layout4 = (RelativeLayout) findViewById(R.id.desciption4);
        layout5 = (RelativeLayout) findViewById(R.id.desciption5);
        detail = (RelativeLayout) findViewById(R.id.detail);

        imgBullet = (ImageView) findViewById(R.id.imgBullet);
        imgLine = (TextView) findViewById(R.id.imgLine);
        txtTeflon = (TextView) findViewById(R.id.txtTeflon);
        txtTeflonLabel = (TextView)findViewById(R.id.txtTeflonLabel);
        // Slides imgPan along x from -200 dp to 30 dp over 500 ms, starting at 100 ms, while
        // fading it in; the trailing 0 and 0.0 are the y pair, which the x branch ignores.
        transView(imgPan, "x", ResourceUtil.getDpAsPixelX(-200),
                ResourceUtil.getDpAsPixelX(30), 0, (float) 0.0, 500, 100);
        fadeView(imgBullet, (float) 0.0, (float) 1.0, 200, 7900);
        // The pointer line grows about its centre from 7.4 s to 7.9 s, then the bullet and the
        // text fade in; the text stops at alpha 0.7.
        scale(imgLine, 0, 1, 0, 1, 500, 7400);
        fadeView(txtTeflon, (float) 0.0, (float) 0.7, 700, 7700);
        // All three fade out together at 12 s over 300 ms, so each must start from the alpha it
        // reached earlier.
        fadeView(imgLine, (float) 1.0, (float) 0.0, 300, 12000);
        fadeView(imgBullet, (float) 1.0, (float) 0.0, 300, 12000);
        fadeView(txtTeflon, (float) 0.7, (float) 0.0, 300, 12000);
        // Y branch: only the last value pair is used, so detail moves from 540 to 390 over 700 ms
        // starting at 13 s, and fades in over the first 200 ms.
        transView(detail, "Y", 0, (float) 0.0, ResourceUtil.getPixelsForDpX(540),
                ResourceUtil.getPixelsForDpX(390), 700, 13000);
        // Detail finishes fading out at 27 s, the same moment the label begins to fade in.
        fadeView(detail, (float)1.0, (float)0.0, 500,26500);
        fadeView(txtTeflonLabel,(float)0.0, (float)0.7,500,27000);
        detailLayout(layout1, "Needs less oil", "t2_07_02");
        detailLayout(layout2, "Cooks faster", "t2_07_05");
        detailLayout(layout3, "Non-stick in nature", "t2_07_06");
        detailLayout(layout4, "Chemical resistant", "t2_07_03");
        detailLayout(layout5, "Can withstand high temperatures", "t2_07_04");

        ResourceUtil.forceGcAndNotify();
        // Narration is posted with a 700 ms delay rather than started at once.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc08_vo1");
            }
        }, 700);
    }

    /**
     * Mixes two animation systems: the alpha reaches 1 in 50 ms through an ObjectAnimator with no
     * delay, while the size uses a view ScaleAnimation that honours startOffset. The int factors
     * widen to float, so 0 to 1 grows the view from nothing to full size about its centre, pivot
     * 0.5 of its own width and height.
     */
    private void scale(View view, int fromX, int toX,
                       int fromY, int toY, int duration, int startOffset) {
        fadeView(view, (float) 0.0, (float) 1.0, 50, 0);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(fromX,
                toX, fromY, toY,
                ScaleAnimation.RELATIVE_TO_SELF, (float) .5,
                ScaleAnimation.RELATIVE_TO_SELF, (float) .5);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setStartOffset(startOffset);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Fades the view in over 200 ms from the same delay as the move. A case-insensitive y selects
     * valFrom1/valTo1 and any other direction selects valFrom/valTo, so callers fill both pairs
     * and the unused one is ignored; direction is passed on as the property name.
     */
    private void transView(View view, String direction, int valFrom,
                           float valTo, int valFrom1, float valTo1, int duration,
                           int startDelay) {
        ObjectAnimator animObj;
        fadeView(view, (float) 0.0, (float) 1.0, 200, startDelay);
        if (direction.equalsIgnoreCase("y")) {
            animObj = ObjectAnimator.ofFloat(view, direction, valFrom1, valTo1);
        } else {
            animObj = ObjectAnimator.ofFloat(view, direction, valFrom, valTo);
        }
        animObj.setStartDelay(startDelay);
        animObj.setDuration(duration);
        animObj.start();

    }

    /**
     * Looks up drawableImgs and bullets inside the given row, not this screen, so every row layout
     * must contain those ids; audioName goes with the image and row to
     * ViewHelper.setImageAndFindView, and the view returned for txtDetail receives the text.
     */
    private void detailLayout(RelativeLayout layout, String txt,
                              String audioName) {
        relatedImg = (ImageView) layout.findViewById(R.id.drawableImgs);
        TextView type = (TextView) ViewHelper.setImageAndFindView(
                audioName, relatedImg, layout, R.id.txtDetail);
        type.setText(txt);
        bullets = (ImageView) layout.findViewById(R.id.bullets);
        bullets.setColorFilter(Color.BLACK);
    }

    /**
     * Each call creates its own animator, so several fades on one view run independently and only
     * their delays order them in time.
     */
    private void fadeView(View view, float fromAlpha, float toAlpha,
                          int duration, int startDelay) {
        ObjectAnimator animObj = ObjectAnimator.ofFloat(view, "alpha",
                fromAlpha, toAlpha);
        animObj.setStartDelay(startDelay);
        animObj.setDuration(duration);
        animObj.start();
    }
}
