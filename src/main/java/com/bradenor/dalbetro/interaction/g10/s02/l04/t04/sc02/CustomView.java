/*
 * Builds the quiz screen by inflating a layout, collecting its views into arrays by id, styling
 * the labels and setting the first question. It then hands those arrays to a ClickListener, which
 * changes them in place. Input stays off until the intro audio finishes. At that point the
 * listener is attached to the six tappable labels, and only the two first-question choices are
 * enabled. On screen teardown, the view is disposed and the media player released.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc02;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public TextView submit;
    public AnimationHelper viewAnimation = new AnimationHelper();
    public RelativeLayout rootContainer;
    /**
     * The order of textid fixes what each text index means to ClickListener: 0 and 1 are the
     * choices, 2 to 4 the gases, 5 the button, 6 the question, 7 and 8 the feedback, and 9 the
     * button's shadow. indexCheck holds the pick in slot 0 and the question counter in slot 1.
     */
    public int[] indexCheck = {0, 0, 0, 0}, textid = {R.id.clean, R.id.sooty, R.id.co, R.id.so, R.id.no, R.id.submit, R.id.questionText, R.id.feedbackText, R.id.feedbackText2, R.id.submitShadow}, imageid = {R.id.blueFlame, R.id.yellowFlame, R.id.candle};
    public TextView[] text = new TextView[10];
    public ClickListener click;
    public ImageView[] image = new ImageView[3];
    public LinearLayout[] linear = new LinearLayout[2];
    public int[] linearid = {R.id.cleanSootyLay, R.id.cosonoLay};
    public RelativeLayout[] relative = new RelativeLayout[2];
    public int[] relativeid = {R.id.firstlay, R.id.secondLay};
    public Drawable[] drawable = new Drawable[3];
    public String[] drawableString = {"t4_01_01_b_01", "t4_01_01_b_02", "t4_01_01_b_03"};
    public boolean[] clickEnable = {false, false, false, false, false, false};

    public CustomView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added, so the findViewById calls below search the
        // inflated tree through this view.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l04_t01_sc07, null);
        this.addView(rootContainer);
        for (int i = 0; i < linear.length; i++)
            this.linear[i] = (LinearLayout) findViewById(linearid[i]);
        for (int i = 0; i < this.relative.length; i++)
            this.relative[i] = (RelativeLayout) findViewById(this.relativeid[i]);
        for (int i = 0; i < text.length; i++)
            this.text[i] = (TextView) findViewById(this.textid[i]);
        for (int i = 0; i < image.length; i++)
            this.image[i] = (ImageView) findViewById(this.imageid[i]);

        for (int i = 0; i < drawable.length; i++)
            this.drawable[i] = new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap(drawableString[i]));

        // The options start in the same normal state the listener resets them to, and the button
        // starts dimmed at 0.4 alpha.
        ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
        ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
        ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
        ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
        ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
        ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3e42eb", 180));
        ResourceUtil.setBackgroundCompat(text[9], ResourceUtil.createColorStateDrawable("#7fd4ff", "#000000", 180));
        text[5].setAlpha(0.4f);

        text[2].setText(Html.fromHtml("CO<sub><small>2</small></sub>"));
        text[3].setText(Html.fromHtml("SO<sub><small>2</small></sub>"));
        text[4].setText(Html.fromHtml("NO<sub><small>2</small></sub>"));
        text[6].setText("Saturated hydrocarbons burn in the presence of sufficient oxygen and give a________ flame.");


        // Built after the arrays are filled. The listener keeps these same arrays, so its writes
        // to indexCheck and clickEnable are shared with this view.
        click = new ClickListener(this, text, linear, relative, image, indexCheck, clickEnable, drawable);
        // Listeners are attached only when the intro clip completes, so taps do nothing before
        // then. Every tappable label is disabled first and only text[0] and text[1] are
        // re-enabled, which leaves the gases and the button off until a pick.
        ResourceUtil.playAudio("cbse_g10_s02_l04_t4_01_01_b", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                mp.release();
                for (int i = 0; i < 6; i++) {
                    text[i].setOnClickListener(click);
                    text[i].setEnabled(false);
                }
                text[0].setEnabled(true);
                text[1].setEnabled(true);
                callClick();
            }
        });

        // When the screen is destroyed, disposeAll is called on this view and the shared media
        // player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });


        ResourceUtil.forceGcAndNotify();
    }

    public void callClick() {
        text[0].setOnClickListener(click);
        text[1].setOnClickListener(click);
    }

    /**
     * Counts audio completions across playAudio calls and only ever grows.
     */
    public int k = 0;

    /**
     * The first completion chains a second clip and the second completion attaches the choice
     * listeners. Later completions do nothing because k has passed 2.
     */
    public void playAudio(String audio) {
        ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                k++;
                if (k == 1) {
                    playAudio("cbse_g09_s02_l10_sc02b");
                } else if (k == 2) {
                    callClick();
                }
            }
        });


    }
}
