/*
 * Builds an interactive screen of seven side-by-side category tabs, each showing a pair of images
 * and three texts. The constructor inflates the layout and looks up its views. Through setAssets
 * it then creates the tab buttons with ids 1000 to 1006, shows the first tab's images and starts
 * the entry animations. Tab clicks are wired to a tabListener only once the voice-over finishes,
 * and that listener swaps images and texts by the tapped id. A screen-destroy callback disposes
 * views, clears animations and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc14;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen8 extends DisposableRelativeLayout {
    public Context context;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    public TextView Category_Ost, animalTxt, plantTxt;
    /**
     * Labels for the seven tabs, indexed by tab id minus 1000; the embedded newlines split long
     * labels over two lines.
     */
    public String btnTxt[] = {"Least \nConcern", "Near \nThreatened", "Vulnerable", "Endangered", "Critically Endangered", "Extinct in \nthe Wild", "Extinct"};
    /**
     * Normal background of each tab by index; tabListener keeps the same seven values to restore a
     * deselected tab, so the two lists must stay in step.
     */
    public String color[] = {"#04903f", "#7a9801", "#74b30f", "#ff9800", "#f4511e", "#c73406", "#a20202"};
    public int tappedIndex = 0;
    /**
     * Only the first entries are used here, for the starting tab; tabListener holds the same names
     * and picks them by the tapped index.
     */
    public String leftImages[] = {"t2_08_01", "t2_08_03", "t2_08_05", "t2_08_07", "t2_08_09", "t2_08_11", "t2_08_13"};
    public String rightImages[] = {"t2_08_02", "t2_08_04", "t2_08_06", "t2_08_08", "t2_08_10", "t2_08_12", "t2_08_14"};

    /**
     * Id of the first tab button; tab i gets id initialId + i, and both the click wiring and
     * tabListener assume the range 1000 to 1006.
     */
    public int initialId = 1000;
    public RelativeLayout iconLay, Category_OstLay;
    public ImageView leftImg, rightImg;
    public tabListener listener;

    public CustomViewScreen8(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc08, null);
        addView(rootContainer);
        // Must run after addView, because setAssets finds earlier buttons through this view's own
        // findViewById.
        getComponentIds();
        ResourceUtil.forceGcAndNotify();

        // Tabs become clickable only after the voice-over has finished
        ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc08_vo", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Ids 1000 to 1006 are the seven buttons made in setAssets; listener was assigned
                // there, so it is already set when this callback runs.
                for (int i = 1000; i < 1007; i++) {
                    findViewById(i).setOnClickListener(listener);
                }
            }
        });

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                clearAnimation();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    private void declareAnimation() {
        // Offsets are in ms. The tab row slides down from 100dp above over 1s after 700ms, the
        // images fade in at 1.7s, the texts at 2.7s and the category box rises from 50dp below at
        // 3.5s.
        transFade(iconLay, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0, 1000, 3400-2700);
        fade(leftImg, 0, 1, 1000, 1700);
        fade(rightImg, 0, 1, 1000, 1700);
        transFade(animalTxt, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 500, 2700);
        transFade(plantTxt, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 500, 2700);
        transFade((View) Category_Ost.getParent(), 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(50), 0, 600, 3500);
    }

    /**
     * Shows the view, then fades its alpha after offset ms; fillAfter keeps the end alpha once the
     * animation stops.
     */
    public static void fade(View view, int fromAlpha, float toAlpha, int dur, int offset) {
        view.setVisibility(VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(fromAlpha, toAlpha);
        fade.setDuration(dur);
        fade.setStartOffset(offset);
        fade.setFillAfter(true);
        view.startAnimation(fade);
    }

    private void getComponentIds() {
        iconLay = (RelativeLayout) rootContainer.findViewById(R.id.iconLay);
        leftImg = (ImageView) rootContainer.findViewById(R.id.animalVw);
        rightImg = (ImageView) rootContainer.findViewById(R.id.plantVw);
        Category_OstLay = (RelativeLayout) rootContainer.findViewById(R.id.Category_OstLay);
        Category_Ost = (TextView) rootContainer.findViewById(R.id.Category_Ost);
        animalTxt = (TextView) rootContainer.findViewById(R.id.animalTxt);
        plantTxt = (TextView) rootContainer.findViewById(R.id.plantTxt);
        setAssets();
    }

    /**
     * Makes the view's parent visible, not the view itself, then runs alpha and translate together
     * with the same offset and duration, holding the end state.
     */
    public static void transFade(View view, float initAlfa, float toAlfa, int fromX, int toX, int fromY, int toY, int dur, int offset) {
        ((View) view.getParent()).setVisibility(VISIBLE);
        TranslateAnimation translate = new TranslateAnimation(fromX, toX, fromY, toY);
        AnimationSet stuff = ViewHelper.createAnimationSet(true, new AlphaAnimation(initAlfa, toAlfa), translate);
        stuff.setStartOffset(offset);
        stuff.setDuration(dur);
        stuff.setFillAfter(true);
        view.startAnimation(stuff);
    }

    /**
     * Returns a drawable that uses the acolor fill while pressed and the bcolor fill otherwise;
     * setColor replaces the gradient colours with a solid fill in both.
     */
    public StateListDrawable convertColorIntoBitmap(String acolor, String bcolor) {
        int colors[] = {Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE};
        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        ViewHelper.configureGradient(grad, 1, 140f, 0f, 0.45f);
        grad.setColor(Color.parseColor(acolor));
        float[] radii = {4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f};
        grad.setCornerRadii(radii);

        GradientDrawable grad1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                colors);
        ViewHelper.configureGradient(grad1, 1, 140f, 0f, 0.45f);
        grad1.setColor(Color.parseColor(bcolor));
        float[] radii1 = {10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f};
        StateListDrawable stateStripDrawable = ViewHelper.setCornerRadiiDrawable(grad1, radii1);
        // The pressed state is added before the wildcard because a StateListDrawable picks the
        // first matching state, so the reverse order would never show the pressed fill.
        stateStripDrawable.addState(new int[]{android.R.attr.state_pressed}, grad);
        stateStripDrawable.addState(StateSet.WILD_CARD, grad1);
        return stateStripDrawable;
    }

    public void setAssets() {
        leftImg.setImageBitmap(ResourceUtil.getPngBitmap(leftImages[0]));
        rightImg.setImageBitmap(ResourceUtil.getPngBitmap(rightImages[0]));
        Category_OstLay.setBackground(convertColorIntoBitmap("#004D3F", "#004D3F"));
        for (int i = 0; i < 7; i++) {
            Button btn = new Button(context);
            btn.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(138), ResourceUtil.getPixelsForDpX(58)));
            btn.setBackgroundColor(Color.parseColor(color[i]));
            // Each button sits right after the one before. With 138dp per button, tab 2 starts at
            // tab 1's x plus 138dp, that is 276dp.
            int xValue = 0;
            if (i == 0) {
                xValue = 0;
            } else {
                View prevLayout = findViewById(initialId + i - 1);
                xValue = (int) (prevLayout.getX() + ResourceUtil.getDpAsPixelX(138));
            }
            btn.setX(xValue);
            btn.setId(initialId + i);
            btn.setText(btnTxt[i]);
            btn.setTextColor(Color.parseColor("#ffffff"));
            ResourceUtil.setScaledTextSize(btn, 16);
            btn.setTypeface(Typeface.DEFAULT_BOLD);
            tappedIndex = i;
            // Tab 0 starts selected, taller (66dp against 58dp) and blue, matching how tabListener
            // marks a tapped tab.
            if (tappedIndex == 0) {
                btn.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(138), ResourceUtil.getPixelsForDpX(66)));
                btn.setBackgroundColor(Color.parseColor("#0277bd"));
            }
            iconLay.addView(btn);
            // findViewById(1000) finds the first tab once it has been added, so the listener
            // starts with tab 0 as the selected button.
            listener = new tabListener((Button) findViewById(1000), rootContainer, leftImg, rightImg, Category_Ost, animalTxt, plantTxt);
        }
        declareAnimation();
    }
}
