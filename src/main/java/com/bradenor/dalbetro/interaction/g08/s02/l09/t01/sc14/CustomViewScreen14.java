/*
 * Builds a screen that pops a raw egg up, then dims and fades out the hen with its caption, then
 * steps through six egg pictures one after another. Each stage fades in on eggStages. When that
 * fade ends, the same picture is copied to stage_next and faded out while eggStages() is called
 * again for the next index, so the two views cross-fade. The index i and the egg size are shared
 * between eggStages() and its end callback, and the sequence stops once i reaches the array
 * length. The constructor also posts a voice-over after 200 ms and registers a destroy listener
 * that cancels it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc14;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
public class CustomViewScreen14 extends DisposableRelativeLayout {

	public ImageView rawEgg, hen, eggStages, stage_next;

	public TextView henText;

	public final RelativeLayout rootContainer;

	/**
	 * i is the next entry of eggPics to show; width and height are in dp and become 393 by 234 for
	 * the last picture.
	 */
	public int i = 0, eggWidth = 262, eggHeight = 206;

	/**
	 * Order matters: index 1 hides the raw egg, and index 5, the last, gets the larger size and a
	 * fade from 0.
	 */
	public String[] eggPics = { "t1_14_03", "t1_14_04", "t1_14_05",
			"t1_14_06", "t1_14_02", "t1_14_07" };

	public String[] audioFileIds = { "cbse_g08_s02_l09_t01_sc14_vo" };
	public int currentTrack = 0;
	public Handler handlerBtn = new Handler();
	public Runnable btnAudio;

	public CustomViewScreen14(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l09_t01_sc14, null);
		this.addView(rootContainer);

		// -----------------------id declarations---------------------------


		rawEgg = (ImageView) findViewById(R.id.imgRawEgg);
		// Each lookup is handed the view found on the line before, with an image name and the
		// target id.
		hen = (ImageView) ViewHelper.setImageAndFindView("t1_14_02", rawEgg,
				this, R.id.imgHen);
		henText = (TextView) ViewHelper.setImageAndFindView("t1_13_03", hen,
				this, R.id.txtHen);
		eggStages = (ImageView) findViewById(R.id.imgEggStage1);
		stage_next = (ImageView) findViewById(R.id.imgEggStgeNext);

		ResourceUtil.forceGcAndNotify();

		Animation();
		
		btnAudio=new Runnable() {			
			@Override
			public void run() {
				playAudio();
			}
		};
		handlerBtn.postDelayed(btnAudio, 200);
		
		// On teardown, releases the media player and removes the voice-over from the handler if it
		// has not run yet.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				handlerBtn.removeCallbacks(btnAudio);
				handlerBtn =null;
				new Thread(btnAudio).interrupt();
				btnAudio=null;
			}
		});
		
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void Animation() {

		// The egg grows from nothing about its centre while moving 80 dp up, over 500 ms after a 1
		// s offset; fill-after keeps it at full size in its raised place.
		ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

		TranslateAnimation translateAnim = new TranslateAnimation(0, 0, 0,
				ResourceUtil.getPixelsForDpX(-80));

		AnimationSet animationSet = new AnimationSet(true);

		animationSet.setFillAfter(true);

		animationSet.setDuration(500);

		animationSet.setStartOffset(1000);

		animationSet.addAnimation(scaleAnim);

		animationSet.addAnimation(translateAnim);

		rawEgg.startAnimation(animationSet);

		// The hen drops to half alpha and the caption fades in; a second hen fade from 0.5 to 0
		// returns its animator so that its end can start the stages.
		ViewHelper.playFloatWithDelay(hen, "alpha", new float[] { 1, 0.5f },
				500, 1000);
		ViewHelper.playFloatWithDelay(henText, "alpha", new float[] { 0, 1 },
				2000, 500);
		Animator eggAlpha = ViewHelper.playFloatReturn(hen,
				"alpha", new float[] { 0.5f, 0 }, 450, 1750);

		eggAlpha.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// Begins the stage sequence at i, which is still 0 here.
				eggStages();

			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});

	}

	// Shows the current egg stage; when its fade-in ends, the next stage follows.
	private void eggStages() {

		// Ends the recursion: after the sixth picture, i is 6 and nothing more is started.
		if (i < eggPics.length) {

			// Applies to the last stage only; the enlarged size stays because i never goes back.
			if (i == eggPics.length - 1) {
				eggWidth = 393;
				eggHeight = 234;
			}

			// The params are rebuilt on every call because the size can change; the -250 dp top
			// margin pulls the picture up from its place below the hen.
			RelativeLayout.LayoutParams rprms = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(eggWidth),
					ResourceUtil.getPixelsForDpX(eggHeight));
			rprms.addRule(RelativeLayout.CENTER_HORIZONTAL);
			rprms.addRule(RelativeLayout.BELOW, R.id.imgHen);
			rprms.setMargins(0, ResourceUtil.getPixelsForDpX(-250), 0, 0);
			eggStages.setLayoutParams(rprms);
			eggStages
					.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap(eggPics[i])));
			eggStages.setVisibility(View.VISIBLE);
			stage_next.setVisibility(View.VISIBLE);

			AlphaAnimation alphaAnim2 = new AlphaAnimation(0.1f, 1f);
			alphaAnim2.setFillAfter(true);

			// The raw egg is hidden when the second picture is shown.
			if (i == 1) {
				rawEgg.setAlpha(0);
			}

			// Sets the delay before each fade: 350 ms for the first picture, 750 ms for the middle
			// ones and 1400 ms for the last. For example, i = 3 waits 750 ms, then fades from 0.1
			// to 1 over 1.5 s.
			long offSet = 750;

			if (i == 0) {
				offSet = 350;
			}

			if (i == 5) {
				offSet = 1400;
				// The last picture fades from fully transparent instead of from 0.1.
				alphaAnim2 = new AlphaAnimation(0f, 1f);
			}

			alphaAnim2.setStartOffset(offSet);

			alphaAnim2.setDuration(1500);
			eggStages.startAnimation(alphaAnim2);

			alphaAnim2.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {

					// Uses the picture that just faded in, then advances i, so stage_next shows
					// the old stage fading out while the call below fades in the next one. For
					// example, after i = 2 ends, stage_next gets eggPics[2] and the call shows
					// eggPics[3].
					stage_next.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap(eggPics[i++])));

					// Uses the same size and placement as eggStages so the two pictures line up
					// during the cross-fade.
					RelativeLayout.LayoutParams rprms = new RelativeLayout.LayoutParams(
							ResourceUtil.getDpAsPixelX(eggWidth),
							ResourceUtil.getPixelsForDpX(eggHeight));
					rprms.addRule(RelativeLayout.CENTER_HORIZONTAL);
					rprms.addRule(RelativeLayout.BELOW, R.id.imgHen);
					rprms.setMargins(0, ResourceUtil.getPixelsForDpX(-250), 0,
							0);
					stage_next.setLayoutParams(rprms);

					ViewHelper.playFloatWithDuration(stage_next, "alpha",
							new float[] { 1, 0 }, 1500);
					eggStages();
				}
			});

		}

	}
	
	/**
	 * Plays the entry of audioFileIds at currentTrack, which stays 0.
	 */
	private void playAudio() {
		ResourceUtil.playAudio(audioFileIds[currentTrack]);		
	}

}
