/*
 * Builds a timed reveal screen that fades in six fish images with their labels, two group headings
 * and two closing lines, one after another, while narration plays. The constructor runs in a fixed
 * order. It attaches the inflated layout, resolves the views in initView, schedules every fade
 * with animateView, starts the audio and then registers cleanup. All fades are scheduled at
 * construction, so the sequence depends only on start offsets, not on callbacks between items. On
 * screen destroy the listener calls disposeAll and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc04;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout rootContainer;
    /**
     * These are filled in by initView and stay null until it runs, so animateView must not be
     * called on them earlier.
     */
    public ImageView ivRohu,ivCatla,ivCarp,ivTuna,ivSardine,ivPrawn;
    public TextView tvProductionInland,tvProductionMarine;
    public TextView tvRohu,tvCatla,tvCarp,tvTuna,tvSardine,tvPrawn,tvEtcInland,tvEtcMarine;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l15_t03_sc04, null);
		// The inflated root must be added before initView, because findViewById searches this
		// view's children and would return null otherwise.
		addView(rootContainer);

         //init
        initView();

        // Each item's delay is the previous item's delay plus that item's duration, so the fades
        // run back to back. The heading runs from 3000 to 4000, when ivRohu starts, and ivRohu
        // ends at 5000, when tvRohu starts.
        animateView(tvProductionInland,1000,3000);
        animateView(ivRohu,1000,4000);
        animateView(tvRohu,500,5000);
        animateView(ivCatla,1000,5500);
        animateView(tvCatla,500,6500);
        animateView(ivCarp,1000,7000);
        animateView(tvCarp,500,8000);
        animateView(tvEtcInland,500,8500);

        // The marine group starts at 11000 ms, which is 2000 ms after tvEtcInland ends its 500 ms
        // fade at 9000 ms.
        animateView(tvProductionMarine,500,11000);
        animateView(ivTuna,1000,11500);
        animateView(tvTuna,500,12500);
        animateView(ivSardine,1000,13000);
        animateView(tvSardine,500,14000);
        animateView(ivPrawn,1000,14500);
        animateView(tvPrawn,500,15500);
        animateView(tvEtcMarine,500,16000);

        ResourceUtil.playAudio("cbse_g09_s02_l15_t03_4");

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
     * Fades a view from transparent to opaque once, over duration milliseconds, after an offset of
     * delay milliseconds.
     */
    private void animateView(final View view, final int duration, int delay) {

        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        animation.setStartOffset(delay);
        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                // The view is made visible when the animation reports its start, so a view hidden
                // in the layout appears together with its fade.
                view.setVisibility(View.VISIBLE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {}
        });
    }

    private void initView() {
        ivRohu=(ImageView) findViewById(R.id.iv_rohu);
        ivCatla=(ImageView) findViewById(R.id.iv_catla);
        ivCarp=(ImageView) findViewById(R.id.iv_carp);
        ivTuna=(ImageView) findViewById(R.id.iv_tuna);
        ivSardine=(ImageView) findViewById(R.id.iv_sardine);
        ivPrawn=(ImageView) findViewById(R.id.iv_prawn);
        tvRohu=(TextView) findViewById(R.id.tv_rohu);
        tvCatla=(TextView) findViewById(R.id.tv_catla);
        tvCarp=(TextView) findViewById(R.id.tv_carp);
        tvTuna=(TextView) findViewById(R.id.tv_tuna);
        tvSardine=(TextView) findViewById(R.id.tv_sardine);
        tvPrawn=(TextView) findViewById(R.id.tv_prawn);
        tvProductionMarine=(TextView) findViewById(R.id.tv_production_marine);
        tvProductionInland=(TextView) findViewById(R.id.tv_production_inland);
        tvEtcInland=(TextView) findViewById(R.id.tv_etc_inland);
        tvEtcMarine=(TextView) findViewById(R.id.tv_etc_marine);
        ImageView ivShadowLine =(ImageView) findViewById(R.id.img_shadow_line);

        gradientStartToEndColorForShadow("#4c4c4c","#1a000000",ivShadowLine, GradientDrawable.Orientation.TOP_BOTTOM);

    }
    /**
     * Parses both strings with Color.parseColor, which accepts forms such as #RRGGBB and #AARRGGBB
     * and throws IllegalArgumentException on anything else. It then hands the pair, start color
     * first, to ViewHelper as the view's gradient background in the given orientation.
     */
    @TargetApi(16)
    public void gradientStartToEndColorForShadow(String startColor, String endColor, View view, GradientDrawable.Orientation orientation)
    {
        int startColor2 = Color.parseColor(startColor);
        int endColor2 = Color.parseColor(endColor);

        int[] colors = { startColor2, endColor2 };

        ViewHelper.setGradientBackground(orientation, colors, view);
    }

}
