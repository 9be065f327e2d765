/*
 * Shows a screen with two tappable panels and a caption reading "Tap on each to learn more.", and
 * hides one caption box in the layout. It passes 3 to ResourceUtil.setPendingStateW; a tap then
 * plays a sound, recolours the tapped panel and requests state 1 for the left panel or state 2 for
 * the right. When the audio flag set by CustomViewScreen14 is on, click handlers are attached only
 * after the voice-over completes, and the caption fades out at that moment. Otherwise they are
 * attached at once and the caption stays.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc15;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen15 extends DisposableRelativeLayout implements View.OnClickListener{
    public RelativeLayout rootContainer,ostLay,leftLay,rightLay;
    public android.content.Context context;
    public LayoutInflater mInflater;
    public ImageView matchBoxImg,burnedSticksImg,candleBurnedImg;
    public TextView ostTxt;

    public CustomViewScreen15(android.content.Context context) {
        super(context);
        this.context = context;
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc15, null);
        addView(rootContainer);
        // Views must be looked up before declareAnimation and the click wiring below, which use
        // these fields.
        getComponentIds();
        declareAnimation();
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.setPendingStateW(3);
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        // With audio on, the taps only become active once the voice-over has finished
        if(((ScreenBrowseActivity) context).appPrefs.isMySwar()) {
            // Inside the anonymous listener, plain this would be the listener, so the outer view
            // is named to register it as the click handler.
            ResourceUtil.playAudio("cbse_g08_s02_l06_t01_sc15_vo", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    fade(ostLay, 1, 0, 300, 0);
                    leftLay.setOnClickListener(CustomViewScreen15.this);
                    rightLay.setOnClickListener(CustomViewScreen15.this);
                }
            });
        }else {
            // With audio off, taps work at once and the caption is never faded out.
            leftLay.setOnClickListener(this);
            rightLay.setOnClickListener(this);
        }
    }

    private void declareAnimation(){
        // The caption fades in over 300 ms after a 700 ms offset, so it is fully shown 1 s after
        // construction.
        fade(ostLay, 0, 1, 300, 700);
    }

    private void fade(final View vw, float fromAlpha, float toAlpha, int duration, int delay){
        vw.setVisibility(VISIBLE);
        vw.clearAnimation();
        AlphaAnimation fade = new AlphaAnimation(fromAlpha, toAlpha);
        fade.setDuration(duration);
        fade.setStartOffset(delay);
        fade.setFillAfter(true);
        vw.startAnimation(fade);
    }

    /**
     * get the id of the components used in the container
     */
    private void getComponentIds(){
        // Set to GONE so this box takes up no layout space; only the OstLay15 box is used as the
        // caption.
        RelativeLayout lay = (RelativeLayout)rootContainer.findViewById(R.id.OstLay18);
        lay.setVisibility(GONE);
        leftLay = (RelativeLayout)rootContainer.findViewById(R.id.leftLay);
        rightLay = (RelativeLayout)rootContainer.findViewById(R.id.rightLay);
        ostLay = (RelativeLayout)rootContainer.findViewById(R.id.OstLay15);
        ostLay.setBackground(convertColorIntoBitmap("#D74315", "#D74315"));
        matchBoxImg = (ImageView)rootContainer.findViewById(R.id.matchBoxImg);
        matchBoxImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_01"));
        burnedSticksImg = (ImageView)rootContainer.findViewById(R.id.burnedSticksImg);
        burnedSticksImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_07"));
        candleBurnedImg = (ImageView)rootContainer.findViewById(R.id.candleBurnedImg);
        candleBurnedImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_05"));
        // Relies on the caption box's first child being a TextView.
        ostTxt = (TextView)ostLay.getChildAt(0);
        ostTxt.setText("Tap on each to learn more.");
    }


    /**
     * Builds the caption background from two rounded gradient drawables: one shown while the view
     * is pressed, and one for every other state.
     */
    public StateListDrawable convertColorIntoBitmap(String pressedColor, String NormalColor) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{
                        Color.BLUE,
                        Color.rgb(255, 0, 0),
                        Color.BLUE});
        ViewHelper.configureGradient(gd, 1, 140, 0, 0.45f);
        gd.setColor(Color.parseColor(pressedColor));
        gd.setCornerRadii(new float[]{4, 4, 4, 4, 4, 4, 4, 4, 4});
        GradientDrawable gdNormal = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{
                        Color.BLUE,
                        Color.rgb(255, 0, 0),
                        Color.BLUE});
        ViewHelper.configureGradient(gdNormal, 1, 140, 0, 0.45f);
        gdNormal.setColor(Color.parseColor(NormalColor));

        StateListDrawable sd = ViewHelper.setCornerRadiiDrawable(gdNormal, new float[]{12, 12, 12, 12, 12, 12, 12, 12, 12});

        // StateListDrawable uses the first entry that matches, so the pressed entry must come
        // before the wildcard, which matches every state.
        sd.addState(new int[]{android.R.attr.state_pressed}, gd);
        sd.addState(StateSet.WILD_CARD, gdNormal);
        return sd;
    }

    @Override
    public void onClick(View v) {
        ResourceUtil.playSfxSound();
        // setBackgroundColor replaces the panel's background with a solid colour that stays after
        // the finger is lifted.
        v.setBackgroundColor(Color.parseColor("#147586"));
        // The two ids are checked separately; a view matches at most one, and any other id only
        // gets the sound and the colour change.
        if(v.getId()==R.id.leftLay){
            ResourceUtil.requestStateW(1);
        }
        if(v.getId()==R.id.rightLay){
            ResourceUtil.requestStateW(2);
        }
    }
}
