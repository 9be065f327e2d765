/*
 * Plays a timed reveal. The layout is inflated under this view and its heading animated.
 * loadContainer then finds the views, fills the arrow images with PNG bitmaps, fades in three
 * boxes one after another and jumps the scroll view sideways. Touch scrolling stays off until the
 * third box finishes fading, through the isEnabledScrollView flag shared by the touch listener and
 * the animation listener. A screen-destroy listener disposes the view and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc09;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public Context ctx;
	public RelativeLayout rlAnnelida;
	public RelativeLayout rlArthoropoda;
	public RelativeLayout rlMolluska;
	public ImageView arrTissueImgVw;
	public ImageView arrBilateralImgVw;
	public ImageView arrPseudImgVw;
	public ImageView arrTrueImgVw;
	public ImageView arrJointedImgVw;
	public ImageView arrLegsImgVw;
	public ImageView arrPresenceImgVw;
    public HorizontalScrollView horizontalScrollView;
    /**
     * Read by the touch listener and set only when the third box's fade ends; nothing here sets it
     * back to false.
     */
    public boolean isEnabledScrollView = false;


	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g09_s02_l07_t3_03_a, null);
		addView(rootContainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0,
				ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0,
				ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);

		ctx = context;
		// loadContainer must run after addView, since initView looks some views up through this
		// view rather than through rootContainer.
		loadContainer();
		// By now loadContainer has already started its own clip with a completion listener.
		ResourceUtil.playAudio("cbse_g09_s02_l07_87");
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
	 * Every field filled here is dereferenced in setImageFromMsdataFolder and loadContainer, so
	 * this has to run first.
	 */
	private void initView() {

		horizontalScrollView = (HorizontalScrollView) rootContainer.findViewById(R.id.scrollt3_03_b);
		rlAnnelida = (RelativeLayout) findViewById(R.id.relboxorange2first);
		rlArthoropoda = (RelativeLayout) findViewById(R.id.relboxorange2second);
		rlMolluska = (RelativeLayout) findViewById(R.id.relboxorange2third);
		arrTissueImgVw = (ImageView) rootContainer.findViewById(R.id.ivarrTissue);
		arrBilateralImgVw = (ImageView) rootContainer.findViewById(R.id.ivarrBilaterally);
		arrPseudImgVw = (ImageView) rootContainer.findViewById(R.id.ivarrPseudocoelom);
		arrTrueImgVw = (ImageView) rootContainer.findViewById(R.id.ivarrTrue);
		arrJointedImgVw = (ImageView) rootContainer.findViewById(R.id.ivarrJointed);
		arrLegsImgVw = (ImageView) rootContainer.findViewById(R.id.ivarrLegs);
		arrPresenceImgVw = (ImageView) rootContainer.findViewById(R.id.ivarrPresenceof);

	}

	/** Loads the containers, starts their animations and scrolls the view **/
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void loadContainer() {
		initView();
		setImageFromMsdataFolder();


		// Offsets of 5500, 6800 and 7900 ms with 1500 ms each make the fades from 20% to full
		// opacity end near 7000, 8300 and 9400 ms.
		alphaAnimation(rlAnnelida, 5500, 1500, 0.2f, 1.0f);
		alphaAnimation(rlArthoropoda, 6800, 1500, 0.2f, 1.0f);
		alphaAnimation(rlMolluska, 7900, 1500, 0.2f, 1.0f);
		
		// Touch scrolling is blocked until the last box has faded in
		horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes each touch so the scroll view's own handling never runs;
				// false passes the event on.
				if(!isEnabledScrollView)
				return true;
				else
					return false;
			}
		});
		
		// Scrolling from code is not affected by the touch block; a 1 ms duration makes this in
		// effect a jump to 574 dp.
		translateScrollView(horizontalScrollView, 574, 1);
		ResourceUtil.playAudio("cbse_g09_s02_l07_t3_03_a_67", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/*** Set image from the msdata folder *****/
	private void setImageFromMsdataFolder() {
		arrTissueImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_03_b_05"));
		arrBilateralImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_03_b_02"));
		arrPseudImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_03_b_02"));
		arrTrueImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_03_b_02"));
		arrJointedImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_03_b_03"));
		arrLegsImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_03_b_03"));
		arrPresenceImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_03_b_04"));
	}

	/*** Alpha animation on particular view ****/
	public void alphaAnimation(final View view, int startOffset,
			int millisecond, float fromAlpha, float toAlpha) {
		final AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha,
				toAlpha);
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setDuration(millisecond);
		// setAnimation only attaches the animation, which begins on the view's next drawn frame,
		// and the start offset counts from then.
		view.setAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// This sets the view's own alpha; once the animation ends its transformation drops
				// away and this full alpha is what remains.
				view.setVisibility(VISIBLE);
				view.setAlpha(1.0f);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only the third box unlocks touch scrolling, because its fade is timed to end
				// last.
				if(view.getId() == R.id.relboxorange2third) {
					isEnabledScrollView = true;
				}

			}
		});
	}

	public void translateScrollView(HorizontalScrollView view, int scrollVal, int duration) {
		// Given one value, ObjectAnimator reads the current scrollX as its start; the target is
		// converted from dp to pixels.
		ObjectAnimator.ofInt(view, "scrollX", new int[]{ResourceUtil.getDpAsPixelX(scrollVal)}).setDuration(duration).start();
	}
}
