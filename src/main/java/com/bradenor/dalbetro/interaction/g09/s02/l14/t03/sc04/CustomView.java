/*
 * Shows one animated screen. It inflates its layout into itself, slides the heading and its shadow
 * by the same amount and sets a subscripted label. It then fades in five labels one after another
 * while an audio clip plays. initView puts the labels into fields, and the fade calls depend on
 * those fields. A screen-destroy listener disposes the view and releases the media player when the
 * screen goes away.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc04;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	public RelativeLayout rootContainer;
	public TextView tvContributors, tvIncreaseInCo, tvAcidRain, tvSuspended,
			tvOzone;

	@SuppressWarnings("deprecation")
	public CustomView(Context context) {
		super(context);

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g09_s02_l14_t03_sc04, null);
		addView(rootContainer);

		// Heading and shadow get identical arguments so the shadow stays under the heading while
		// both move by −100 dp converted to pixels.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		
		TextView increaseInCo = (TextView)findViewById(R.id.tv_increase_in_co);
		// Html.fromHtml turns the sub and small tags into spans, so the 2 is drawn lowered and
		// smaller; initView later fetches the same view by this id, so this text is kept.
		String str = "Increase in CO<sub><small>2</small></sub> level";
		
		increaseInCo.setText(Html.fromHtml(str));
		
		// Must run before the animateView calls below, since those read the label fields, which
		// stay null until initView fills them.
		initView();

		// Each fade lasts 800 ms and each offset is 800 ms later than the last, so the labels
		// appear back to back: the first fades from 800 to 1600 ms, the last from 4000 to 4800 ms.
		animateView(tvContributors, 800, 800);
		animateView(tvIncreaseInCo, 800, 1600);
		animateView(tvAcidRain, 800, 2400);
		animateView(tvSuspended, 800, 3200);
		animateView(tvOzone, 800, 4000);

		ResourceUtil.playAudio("cbse_g09_s02_l14_t03_4");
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
	 * Fades the view from transparent to opaque after startOffset ms; the listener makes it
	 * visible only when the fade actually starts, so a view that begins hidden stays hidden
	 * through its offset.
	 */
	private void animateView(final View view, int duration, int startOffset) {
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(duration);
		anim.setStartOffset(startOffset);
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

	}

	/**
	 * Caches the five labels; four of them get the same drawable built from one colour, while
	 * tvContributors keeps its layout background.
	 */
	private void initView() {
		tvContributors = (TextView) findViewById(R.id.tv_contributors);
		tvIncreaseInCo = (TextView) findViewById(R.id.tv_increase_in_co);
		tvAcidRain = (TextView) findViewById(R.id.tv_acid_rain);
		tvSuspended = (TextView) findViewById(R.id.tv_suspended);
		tvOzone = (TextView) findViewById(R.id.tv_ozone);

		tvIncreaseInCo.setBackground(ResourceUtil.createColorStateDrawable(
				"#f9a825", "#f9a825", 4.0f));
		tvAcidRain.setBackground(ResourceUtil.createColorStateDrawable("#f9a825",
				"#f9a825", 4.0f));
		tvSuspended.setBackground(ResourceUtil.createColorStateDrawable(
				"#f9a825", "#f9a825", 4.0f));
		tvOzone.setBackground(ResourceUtil.createColorStateDrawable("#f9a825",
				"#f9a825", 4.0f));

	}

}
