/*
 * Builds a self-running lesson screen. The constructor inflates the layout, binds the views of two
 * frames, loads images and label backgrounds, and hides what should appear later. It then
 * schedules every fade and slide at once, with start delays in milliseconds counted from
 * construction. Frame 1 shows objects with their charge images and labels. At 9.5 s it cross-fades
 * to frame 2, whose centre children from index 18 on appear one at a time. A chain of three audio
 * clips plays on its own, with no link to the animation clock, and a screen-destroy listener
 * releases the audio and disposes the view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc07;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * All behaviour starts in the constructor, so each new instance replays the whole timeline, and
 * nothing here restarts it on an existing instance.
 */
public class CustomViewNPT2sc07 extends DisposableRelativeLayout {

	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	/**
	 * frame2Center is looked up from the root, not from frame2REl. Its child order matters because
	 * children from index 18 on are hidden and then revealed in index order.
	 */
	public RelativeLayout frame1REl, frame2REl, frame2Center;

	// text frame1
	public TextView RedNegBallonTxtVw, RedNegBallonbackTxtVw, GreenPosFaceTxtVw, RedNegCombTxtVw,
			RedNegCombbackTxtVw, RedNegPolyTxtVw, RedNegPolybackTxtVw, GreenPosPenTxtVw, GreenPosFacebackTxtVw,
			GreenPosPenbackTxtVw,whyTxVw;

	// Image frame1
	public ImageView faceImgVw, facechargeImgVw, ballonImgVw, ballonchargeImgVw, combImgVw, combchargeImgVw,
			polytheneImgVw, polythenechargeImgVw, penImgVw, penChargeImgVw;

	// frame2
	public TextView humanskinTxtVw, humanhairTxtVw, rabbitfurTxtVw, nylonTxtVw, sheepowoolTxtVw, silkTxtVw,
			aluminiumTxtVw, paperTxtVw, cottonTxtVw, woodTxtVw, amberTxtVw, nickelTxtVw, acetateTxtVw, rubberTxtVw,
			polysterTxtVw, pvcTxtVw, teflonTxtVw, RedSubsTxtVw, RedSubsbackTxtVw, inthelistTxVw, thusTxtVw;
	public MediaPlayer mp;

	
	public CustomViewNPT2sc07(Context context) {
		super(context);

		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With no parent at inflation, the root's own layout_ attributes are not applied, and
		// addView gives it this view's default layout params instead.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l15_t02_sc07, null);
		addView(rootcontainer);

		frame1REl = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1sc07NPT2);
		frame2REl = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2sc07NPT2);
		frame2Center = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2centersc07NPT2);

		// text frame1
		RedNegBallonTxtVw = (TextView) frame1REl.findViewById(R.id.tvRedNegativeballonsc7);
		RedNegBallonbackTxtVw = (TextView) frame1REl.findViewById(R.id.tvRedNegativebackballonsc7);
		RedNegCombTxtVw = (TextView) frame1REl.findViewById(R.id.tvRedNegativeComb);
		RedNegCombbackTxtVw = (TextView) frame1REl.findViewById(R.id.tvRedNegativeCombback);
		RedNegPolyTxtVw = (TextView) frame1REl.findViewById(R.id.tvRedNegativepoly);
		RedNegPolybackTxtVw = (TextView) frame1REl.findViewById(R.id.tvRedNegativebackpoly);

		GreenPosFacebackTxtVw = (TextView) frame1REl.findViewById(R.id.tvGreenPositivebackface);
		GreenPosFaceTxtVw = (TextView) frame1REl.findViewById(R.id.tvGreenPositiveface);
		GreenPosPenbackTxtVw = (TextView) frame1REl.findViewById(R.id.tvGreenPositivebackpen);
		GreenPosPenTxtVw = (TextView) frame1REl.findViewById(R.id.tvGreenPositivepen);

		// image frame 1
		faceImgVw = (ImageView) frame1REl.findViewById(R.id.ivfacesc7npt2);
		facechargeImgVw = (ImageView) frame1REl.findViewById(R.id.ivfaceCharge);
		ballonImgVw = (ImageView) frame1REl.findViewById(R.id.ivballoonnpt2sc7);
		ballonchargeImgVw = (ImageView) frame1REl.findViewById(R.id.ivballoncharge);
		combImgVw = (ImageView) frame1REl.findViewById(R.id.ivcomb);
		combchargeImgVw = (ImageView) frame1REl.findViewById(R.id.ivcombcharge);
		polytheneImgVw = (ImageView) frame1REl.findViewById(R.id.ivpolybag);
		polythenechargeImgVw = (ImageView) frame1REl.findViewById(R.id.ivpolycharge);
		penImgVw = (ImageView) frame1REl.findViewById(R.id.ivpen);
		penChargeImgVw = (ImageView) frame1REl.findViewById(R.id.ivpencharge);

		//text frame2
		humanskinTxtVw = (TextView) frame2REl.findViewById(R.id.tvhumanskinsc7);
		humanhairTxtVw = (TextView) frame2REl.findViewById(R.id.tvhumanhairsc7);
		rabbitfurTxtVw = (TextView) frame2REl.findViewById(R.id.tvrabbitfursc7);
		nylonTxtVw = (TextView) frame2REl.findViewById(R.id.tvNylonsc7);
		sheepowoolTxtVw = (TextView) frame2REl.findViewById(R.id.tvsheepswoolsc7);
		silkTxtVw = (TextView) frame2REl.findViewById(R.id.tvSilksc7);
		aluminiumTxtVw = (TextView) frame2REl.findViewById(R.id.tvaluminiumsc7);
		paperTxtVw = (TextView) frame2REl.findViewById(R.id.tvPapersc7);
		cottonTxtVw = (TextView) frame2REl.findViewById(R.id.tvCottonsc7);
		woodTxtVw = (TextView) frame2REl.findViewById(R.id.tvwoodsc7);
		amberTxtVw = (TextView) frame2REl.findViewById(R.id.tvAmbersc7);
		nickelTxtVw = (TextView) frame2REl.findViewById(R.id.tvnickelsc7npt2);
		acetateTxtVw = (TextView) frame2REl.findViewById(R.id.tvAcetatesc7);
		rubberTxtVw = (TextView) frame2REl.findViewById(R.id.tvrubbersc7);
		polysterTxtVw = (TextView) frame2REl.findViewById(R.id.tvpolystersc7);
		pvcTxtVw = (TextView) frame2REl.findViewById(R.id.tvpvcsc7);
		teflonTxtVw = (TextView) frame2REl.findViewById(R.id.tvteflonsc7);

		RedSubsTxtVw = (TextView) frame2REl.findViewById(R.id.tvRedSubstancesc7);
		RedSubsbackTxtVw = (TextView) frame2REl.findViewById(R.id.tvRedSubstancebacksc7);
		inthelistTxVw = (TextView) frame2REl.findViewById(R.id.tvinthelist);
		thusTxtVw = (TextView) frame2REl.findViewById(R.id.tvthus);
		// whyTxVw is looked up in frame 1, so it fades out with frame1REl at 9.5 s even though its
		// own alpha stays at 1.
		whyTxVw = (TextView) frame1REl.findViewById(R.id.tvWhy);
		
		// initialising image frame 1
		faceImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_01"));
		facechargeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_10"));
		ballonImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_02"));
		ballonchargeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_11"));
		combImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_03"));
		combchargeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_13"));
		polytheneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_04"));
		polythenechargeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_08"));
		penImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_05"));
		penChargeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_15"));

		// Only the front labels get a colored background here. The matching "back" labels are
		// offset a few dp and keep whatever the layout gives them.
		RedNegBallonTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#c62827", "#c62827", 5.0f));
		RedNegCombTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#c62827", "#c62827", 5.0f));
		RedNegPolyTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#c62827", "#c62827", 5.0f));
		GreenPosFaceTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#398e3d", "#398e3d", 5.0f));
		GreenPosPenTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#398e3d", "#398e3d", 5.0f));
		RedSubsTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#c62827", "#c62827", 5.0f));

		// start the children of frame 1 transparent
		for (int i = 0; i < frame1REl.getChildCount(); i = ViewHelper.setChildAlpha(frame1REl, i, 0.0f, i, 1)) {}

		// start the children of the frame 2 centre from index 18 on transparent
		for (int i = 18; i < frame2Center.getChildCount(); i = ViewHelper.setChildAlpha(frame2Center, i, 0.0f, i, 1)) {}

		// frame2REl stays invisible until its fade-in at 9.5 s. The two substance labels are
		// zeroed separately because they fade in later, at 10.8 s.
		frame2REl.setAlpha(0.0f);
		RedSubsbackTxtVw.setAlpha(0.0f);
		RedSubsTxtVw.setAlpha(0.0f);

		// Parks both labels at x = 400 dp. Their slides then jump them to 40 dp and move them to
		// 10 dp, at 17.8 s and 28 s.
		inthelistTxVw.setX(ResourceUtil.getDpAsPixelX(400));
		thusTxtVw.setX(ResourceUtil.getDpAsPixelX(400));
		
		// image frame 1
		runAnimationFade(faceImgVw, 0.0f, 1.0f, 500, 1500);
		runAnimationFade(ballonImgVw, 0.0f, 1.0f, 500, 1500);
		runAnimationFade(combImgVw, 0.0f, 1.0f, 500, 1500);
		runAnimationFade(polytheneImgVw, 0.0f, 1.0f, 500, 1500);
		runAnimationFade(penImgVw, 0.0f, 1.0f, 500, 1500);
		// Charge images come after the objects, which all fade in at 1.5 s: balloon, comb and
		// polythene at 2 s, face and pen at 4 s, each over 500 ms.
		runAnimationFade(facechargeImgVw, 0.0f, 1.0f, 500, 4000);
		runAnimationFade(ballonchargeImgVw, 0.0f, 1.0f, 500, 2000);
		runAnimationFade(combchargeImgVw, 0.0f, 1.0f, 500, 2000);
		runAnimationFade(polythenechargeImgVw, 0.0f, 1.0f, 500, 2000);
		runAnimationFade(penChargeImgVw, 0.0f, 1.0f, 500, 4000);
		
		// The "y" and "x" property names resolve to View.setY and setX, so these are absolute
		// pixel positions. Here the label rises 20 dp, from 460 to 440, while it fades in.
		runAnimationFade(whyTxVw, 0.0f, 1.0f, 500, 1000);
		runAnimationTrans(whyTxVw, "y", 500, 1000,ResourceUtil.getPixelsForDpX(460), ResourceUtil.getPixelsForDpX(440));
		
		runAnimationFade(RedNegBallonTxtVw, 0.0f, 1.0f, 500, 2000);
		runAnimationTrans(RedNegBallonTxtVw, "y", 500, 2000,ResourceUtil.getPixelsForDpX(340), ResourceUtil.getPixelsForDpX(320));
	
		// Each back label starts 6 dp above its front label and moves by the same amount in the
		// same window. For example, 334→314 against 340→320 keeps the 6 dp gap for the whole rise.
		runAnimationFade(RedNegBallonbackTxtVw, 0.0f, 1.0f, 500, 2000);
		runAnimationTrans(RedNegBallonbackTxtVw, "y", 500, 2000,ResourceUtil.getPixelsForDpX(334), ResourceUtil.getPixelsForDpX(314));
	
		runAnimationFade(RedNegCombTxtVw, 0.0f, 1.0f, 500, 2000);
		runAnimationTrans(RedNegCombTxtVw, "y", 500, 2000,ResourceUtil.getPixelsForDpX(280), ResourceUtil.getPixelsForDpX(260));
	
		runAnimationFade(RedNegCombbackTxtVw, 0.0f, 1.0f, 500, 2000);
		runAnimationTrans(RedNegCombbackTxtVw, "y", 500, 2000,ResourceUtil.getPixelsForDpX(274), ResourceUtil.getPixelsForDpX(254));
	
		
		// The polythene pair rises 16 dp, not 20: 386→370 and 380→364.
		runAnimationFade(RedNegPolyTxtVw, 0.0f, 1.0f, 500, 2000);
		runAnimationTrans(RedNegPolyTxtVw, "y", 500, 2000,ResourceUtil.getPixelsForDpX(386), ResourceUtil.getPixelsForDpX(370));
		
		runAnimationFade(RedNegPolybackTxtVw, 0.0f, 1.0f, 500, 2000);
		runAnimationTrans(RedNegPolybackTxtVw, "y", 500, 2000,ResourceUtil.getPixelsForDpX(380), ResourceUtil.getPixelsForDpX(364));
		
		// Green labels start at 5 s, one second after the face and pen charge images they
		// accompany.
		runAnimationFade(GreenPosFaceTxtVw, 0.0f, 1.0f, 500, 5000);
		runAnimationTrans(GreenPosFaceTxtVw, "y", 500, 5000,ResourceUtil.getPixelsForDpX(390), ResourceUtil.getPixelsForDpX(370));
		
		runAnimationFade(GreenPosFacebackTxtVw, 0.0f, 1.0f, 500, 5000);
		runAnimationTrans(GreenPosFacebackTxtVw, "y", 500, 5000,ResourceUtil.getPixelsForDpX(384), ResourceUtil.getPixelsForDpX(364));
		
		runAnimationFade(GreenPosPenTxtVw, 0.0f, 1.0f, 500, 5000);
		runAnimationTrans(GreenPosPenTxtVw, "y", 500, 5000,ResourceUtil.getPixelsForDpX(390), ResourceUtil.getPixelsForDpX(370));
		
		runAnimationFade(GreenPosPenbackTxtVw, 0.0f, 1.0f, 500, 5000);
		runAnimationTrans(GreenPosPenbackTxtVw, "y", 500, 5000,ResourceUtil.getPixelsForDpX(384), ResourceUtil.getPixelsForDpX(364));
		
		// Both frames animate over the same 500 ms from 9.5 s, so they cross-fade. The parent
		// alpha multiplies the children's own alpha, so frame 1's contents vanish together.
		runAnimationFade(frame1REl, 1.0f, 0.0f, 500, 9500);

		runAnimationFade(frame2REl, 0.0f, 1.0f, 500, 9500);

		// Both substance labels slide right 20 dp at 10.8 s: the back label from 220 to 240 dp,
		// the front label from -10 to 10 dp.
		runAnimationFade(RedSubsbackTxtVw, 0.0f, 1.0f, 500, 10800);
		runAnimationTrans(RedSubsbackTxtVw, "x", 500, 10800,ResourceUtil.getDpAsPixelX(220), ResourceUtil.getDpAsPixelX(240));
		
		runAnimationFade(RedSubsTxtVw, 0.0f, 1.0f, 500, 10800);
		runAnimationTrans(RedSubsTxtVw, "x", 500, 10800,ResourceUtil.getDpAsPixelX(-10), ResourceUtil.getDpAsPixelX(10));
		
		// Child 18 + k starts its 300 ms fade at 9800 + 400·k ms. Child 18 starts at 9.8 s, child
		// 20 at 10.6 s, and child 30 at 14.6 s. If frame2Center has 18 children or fewer, the loop
		// does nothing.
		int time = 9800;
		for (int i = 18; i < frame2Center.getChildCount(); i++) {
			runAnimationFade(frame2Center.getChildAt(i), 0.0f, 1.0f, 300, time);
			time += 400;
		}
		
		// Slides left 30 dp, from 40 to 10 dp, while fading in at 17.8 s. thusTxtVw repeats the
		// same motion at 28 s.
		runAnimationFade(inthelistTxVw, 0.0f, 1.0f, 500, 17800);
		runAnimationTrans(inthelistTxVw, "x", 500, 17800,ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(10));
		
		runAnimationFade(thusTxtVw, 0.0f, 1.0f, 500, 28000);
		runAnimationTrans(thusTxtVw, "x", 500, 28000,ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(10));

		
		// Clip 7a plays first, 7b starts from 7a's completion callback, and 7c starts from 7b's.
		// Their timing depends on clip lengths, not on the animation delays above. The callback
		// parameter mp hides the field of the same name.
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_7a_01", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g08_s02_l15_t02_7b_01_01", new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						ResourceUtil.playAudio("cbse_g08_s02_l15_t02_7c_01");
					}
				});
			}
		});
		
		// Releases the media player used by playAudio, then runs the inherited disposeAll on this
		// layout when the screen is torn down.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				CustomViewNPT2sc07.this.disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Builds and starts one alpha animator per call and returns at once. The animator is not kept,
	 * so this class has no handle to cancel it. A duration of 500 with a delay of 2000 runs from
	 * 2.0 s to 2.5 s.
	 */
	public void runAnimationFade(View view, float startAlpha, float endAlpha, int duration, int delay) {
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, "alpha", new float[] { startAlpha, endAlpha }));
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
	}

	/**
	 * The view becomes VISIBLE at call time, not when the delay ends. dir names the float property
	 * to animate, so from and to must be in that property's units, pixels for "x" and "y".
	 */
	public void runAnimationTrans(View view, String dir, int duration, int delay, float from, float to) {
		view.setVisibility(View.VISIBLE);
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, dir, new float[] { from, to }));
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
	}
}
