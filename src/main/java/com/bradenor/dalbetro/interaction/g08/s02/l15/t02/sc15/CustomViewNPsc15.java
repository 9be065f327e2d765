/*
 * Builds one interactive screen: a layout with a flask, hand, arrows and small charge sprites on
 * each side, driven by two touch listeners. The constructor inflates the layout, binds the views,
 * loads bitmaps through setResources, and starts an intro narration whose completion first
 * attaches the left and right panel listeners. Pressing a panel resets that side's sprites.
 * Releasing it detaches both listeners, starts a narration and schedules a timed run of property
 * and view animations, and the narration's completion attaches both listeners again. The listeners
 * and the two sequence methods build their runs from runAnimationTrans, runAnimationFade and
 * SCaleAnimLine, and both listeners share the tapped flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc15;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Keeps the views as public fields so the listeners and animation helpers can reach them;
 * disposeAll is run from the screen-destroy hook registered in the constructor.
 */
public class CustomViewNPsc15 extends DisposableRelativeLayout {
	/**
	 * Each side has a flask, a hand, two arrows, and a bottom image with a "final" counterpart
	 * that the release sequence cross-fades to. There are three moving charge sprites on the left
	 * and five on the right.
	 */
	public ImageView flaskLeftImgVw, flaskRightImgVw, chargeMOve1ImgVw,
			chargeMOve2ImgVw, chargeMOve3ImgVw, chargeMOveRight1ImgVw,
			chargeMOveRight2ImgVw, chargeMOveRight3ImgVw, chargeMOveRight4ImgVw,
			chargeMOveRight5ImgVw, chargeBotleftImgVw, chargeBotleftfinalImgVw,
			rightHandImgVw, leftHandImgVw, chargeBotRightImgVw,
			chargeBotRightfinalImgVw, leftarrowOneImgVw, leftarrowTwoImgVw,
			rightarrowOneImgVw, rightarrowTwoImgVw, earthChargeImgVw;
	public LayoutInflater inflator;
	public RelativeLayout leftRel, rightRel;
	public TextView NegTapTxtVw, PosTapTxtVw, earthTxtVw, tapTextview;
	public RelativeLayout frameMain, rootcontainer;
	/**
	 * Replaced on every runAnimationFade call, so it refers only to the most recently created
	 * fade.
	 */
	public AlphaAnimation animIfade;
	/**
	 * Replaced on every runAnimationTrans call; earlier sets keep running on their own after the
	 * field moves on.
	 */
	public AnimatorSet animI;
	public ImageView earthImgVw;
	public MediaPlayer mp;
	/**
	 * One-shot flag shared by both listeners, so the tap hint fades only on the very first press
	 * of either panel.
	 */
	public boolean tapped;

	public CustomViewNPsc15(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the layout's root layout_ attributes are not applied,
		// and addView gives it this layout's default params.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l15_t02_sc15, null);
		this.addView(rootcontainer);

		leftRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relLeftontapsc15NPT2);
		rightRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relRightontapsc15NPT2);
		earthChargeImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivearthchargesc15npt2);

		flaskLeftImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivflaskleftsc15npt2);
		flaskRightImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivflaskrightsc15npt2);
		chargeBotleftImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargebotsc15npt2);
		chargeBotleftfinalImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargefinalsc15npt2);
		chargeBotRightImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargeOneRightsc15npt2);
		chargeBotRightfinalImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargefinalRightsc15npt2);
		chargeMOve1ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargemovesc15npt2);
		chargeMOve2ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargemove2sc15npt2);
		chargeMOve3ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargemove3sc15npt2);
		chargeMOveRight1ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargemoveRightsc15npt2);
		chargeMOveRight2ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargemove2Rightsc15npt2);
		chargeMOveRight3ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargemove3Rightsc15npt2);
		chargeMOveRight4ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargemove4Rightsc15npt2);
		chargeMOveRight5ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivchargemove5Rightsc15npt2);

		leftHandImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivhandleftsc15npt2);
		rightHandImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivhandrightsc15npt2);

		leftarrowOneImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivarrowleftAsc15npt2);
		leftarrowTwoImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivarrowleftBsc15npt2);
		rightarrowOneImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivarrowrightAsc15npt2);
		rightarrowTwoImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivarrowrightBsc15npt2);

		NegTapTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvTabNegsc15npt2);
		PosTapTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvTabPossc15npt2);
		earthTxtVw = (TextView) rootcontainer.findViewById(R.id.tvearthsc15npt2);
		tapTextview = (TextView) rootcontainer.findViewById(R.id.tvtapsc15npt2);

		// Both panel labels start with the same base colour; a press switches its own label to a
		// lighter shade, and the other side's release restores it.
		NegTapTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#0056b3",	"#0056b3", 15));
		PosTapTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#0056b3",	"#0056b3", 15));
		earthTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#412723", "#412723", 5));

		// The panels get no touch listener until this intro clip completes, so touches made during
		// the intro are ignored.
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_14b",new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						leftRel.setOnTouchListener(NegTouch);
						rightRel.setOnTouchListener(PosTouch);
					}
				});

		// Must run after every findViewById above, because it sets bitmaps on those fields.
		setResources();

		// When the screen is destroyed, the shared media player is released before disposeAll
		// runs.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});

	    ResourceUtil.forceGcAndNotify();
		
	}

	private void setResources() {

		flaskLeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_18"));
		leftHandImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_04"));
		chargeBotleftImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_16"));
		chargeBotleftfinalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_15"));
		leftarrowOneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_19"));
		leftarrowTwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_20"));
		chargeMOve1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_05"));
		chargeMOve2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_05"));
		chargeMOve3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_05"));

		flaskRightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_18"));
		rightHandImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_04"));
		chargeBotRightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_15"));
		chargeBotRightfinalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_25"));
		rightarrowOneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_21"));
		rightarrowTwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_22"));
		chargeMOveRight1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_05"));
		chargeMOveRight2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_05"));
		chargeMOveRight3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_05"));
		chargeMOveRight4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_05"));
		chargeMOveRight5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_05"));
		
		earthChargeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_03"));
	}

	/**
	 * Left-panel handler: the press resets the three left charges, and the release plays the left
	 * narration and animation. Only ACTION_DOWN and ACTION_UP are handled; other actions fall
	 * through to return true.
	 */
	public OnTouchListener NegTouch = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.playSfxSound();
				NegTapTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#1e88e5", "#1e88e5", 15));
				// Clears any touch listener on the right label.
				PosTapTxtVw.setOnTouchListener(null);
				// Removes view animations still attached to the bottom images from an earlier run,
				// so the new cross-fade starts fresh.
				chargeBotleftImgVw.clearAnimation();
				chargeBotleftfinalImgVw.clearAnimation();
				// Puts the charges back at the first point of their paths, for example chargeMOve1
				// at (230, 365) dp, which matches the start of its first segment below.
				chargeMOve3ImgVw.setX(ResourceUtil.getDpAsPixelX(220)); 
				chargeMOve3ImgVw.setY(ResourceUtil.getPixelsForDpX(355)); 
				chargeMOve2ImgVw.setX(ResourceUtil.getDpAsPixelX(180));
				chargeMOve2ImgVw.setY(ResourceUtil.getPixelsForDpX(370)); 
				chargeMOve1ImgVw.setX(ResourceUtil.getDpAsPixelX(230));
				chargeMOve1ImgVw.setY(ResourceUtil.getPixelsForDpX(365));
				
				// Fades the tap hint from 1 to 0 over 500 ms after 100 ms, once only, because
				// tapped is never cleared.
				if(!tapped){runAnimationFade(tapTextview, 1, 0, 500, 100);tapped=true;}
				break;
			case MotionEvent.ACTION_UP:
				// Detaching both panels keeps a second tap from starting a new run while this
				// narration plays; the completion callback attaches them again.
				rightRel.setOnTouchListener(null);
				leftRel.setOnTouchListener(null);
				ResourceUtil.playAudio("cbse_g08_s02_l15_t02_14c",new MediaPlayer.OnCompletionListener() {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								leftRel.setOnTouchListener(NegTouch);
								rightRel.setOnTouchListener(PosTouch);
							}
						});
				
				// Restores the right label to its base colour in case it was highlighted by an
				// earlier right-side press.
				PosTapTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#0056b3", "#0056b3", 15));
				// Slides the hand left from 245 to 209 dp at a fixed 93 dp height, starting 100 ms
				// after release.
				runAnimationTrans(leftHandImgVw, 500, 100, 245, 209, 93, 93, 0);
				// Cross-fade at 5000 ms: the bottom image goes from 1 to 0 while its final version
				// goes from 0 to 1. With the default fill-before, the final image is drawn at
				// alpha 0 until its offset passes.
				runAnimationFade(chargeBotleftImgVw, 1, 0, 500, 5000);
				runAnimationFade(chargeBotleftfinalImgVw, 0, 1, 500, 5000);
				// Charge 1 follows chained segments whose start delays line up with the durations.
				// For example, 3000 + 500 = 3500 starts the climb to y 95, then comes the run
				// right along y 100, and the last 300 ms segment starts at 5200.
				runAnimationTrans(chargeMOve1ImgVw, 500, 3000, 230, 210, 365, 345, 0);
				runAnimationTrans(chargeMOve1ImgVw, 500, 3500, 210, 210, 345, 95, 0);
				runAnimationTrans(chargeMOve1ImgVw, 500, 4000, 210, 300, 100, 100, 0);
				runAnimationTrans(chargeMOve1ImgVw, 300, 4500, 300, 340, 100, 135, 0);
				runAnimationTrans(chargeMOve1ImgVw, 300, 4800, 340, 430, 135, 155, 0);
				// Code 5 hides the sprite when this descent ends at about 5500 ms, the same moment
				// its fade below is due to start.
				runAnimationTrans(chargeMOve1ImgVw, 300, 5200, 430, 430, 155, 420, 5);
				runAnimationFade(chargeMOve1ImgVw, 1, 0, 500, 5500);
				
				// Charge 2 follows the same kind of route 200 ms behind charge 1 (3200 vs 3000),
				// and charge 3 runs 100 ms behind, so the three sprites spread out along the path.
				runAnimationTrans(chargeMOve2ImgVw, 500, 3200, 180, 210, 370, 355, 0);
				runAnimationTrans(chargeMOve2ImgVw, 500, 3700, 210, 210, 355, 100, 0);
				runAnimationTrans(chargeMOve2ImgVw, 500, 4200, 210, 250, 100, 100, 0);
				runAnimationTrans(chargeMOve2ImgVw, 300, 4700, 250, 300, 100, 135, 0);
				runAnimationTrans(chargeMOve2ImgVw, 300, 5000, 300, 430, 135, 155, 0);
				runAnimationTrans(chargeMOve2ImgVw, 300, 5300, 430, 430, 155, 420, 5);
				runAnimationFade(chargeMOve2ImgVw, 1, 0, 500, 5600);
				
				runAnimationTrans(chargeMOve3ImgVw, 500, 3100, 220, 210, 355, 345, 0);
				runAnimationTrans(chargeMOve3ImgVw, 500, 3600, 210, 210, 345, 100, 0);
				runAnimationTrans(chargeMOve3ImgVw, 500, 4100, 210, 295, 100, 100, 0);
				runAnimationTrans(chargeMOve3ImgVw, 300, 4600, 295, 335, 100, 135, 0);
				runAnimationTrans(chargeMOve3ImgVw, 300, 4900, 335, 430, 135, 155, 0);
				runAnimationTrans(chargeMOve3ImgVw, 300, 5200, 430, 430, 155, 420, 5);
				runAnimationFade(chargeMOve3ImgVw, 1, 0, 500, 5500);
				
				// The arrow segments grow in turn: the first widens from its left edge at 4700 ms,
				// then the second drops from its top at 5000 ms, about when the charges reach the
				// right side.
				SCaleAnimLine(leftarrowOneImgVw, 4700, 0, 0, 0, 1, 1, 1);
				SCaleAnimLine(leftarrowTwoImgVw, 5000, 0, 0, 1, 1, 0, 1);

				break;
			}
			// Returning true consumes ACTION_DOWN, which is what lets this listener receive the
			// matching ACTION_UP.
			return true;
		}

	};

	/**
	 * Right-panel handler, mirroring NegTouch with five charges that travel up and left from the
	 * right side, starting sooner after release.
	 */
	public OnTouchListener PosTouch = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.playSfxSound();
				PosTapTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#1e88e5", "#1e88e5", 15));
				// Removes view animations left on the right bottom images by an earlier run, so
				// the cross-fade below starts fresh.
				chargeBotRightImgVw.clearAnimation();
				chargeBotRightfinalImgVw.clearAnimation();
				NegTapTxtVw.setOnTouchListener(null);
				// All five charges are stacked at (430, 440) dp, except charge 2 at y 445, which
				// is the first point of each of their paths.
				chargeMOveRight4ImgVw.setX(ResourceUtil.getDpAsPixelX(430)); 
				chargeMOveRight4ImgVw.setY(ResourceUtil.getPixelsForDpX(440));
				chargeMOveRight5ImgVw.setX(ResourceUtil.getDpAsPixelX(430)); 
				chargeMOveRight5ImgVw.setY(ResourceUtil.getPixelsForDpX(440));
				chargeMOveRight3ImgVw.setX(ResourceUtil.getDpAsPixelX(430)); 
				chargeMOveRight3ImgVw.setY(ResourceUtil.getPixelsForDpX(440));
				chargeMOveRight2ImgVw.setX(ResourceUtil.getDpAsPixelX(430));
				chargeMOveRight2ImgVw.setY(ResourceUtil.getPixelsForDpX(445));
				chargeMOveRight1ImgVw.setX(ResourceUtil.getDpAsPixelX(430));
				chargeMOveRight1ImgVw.setY(ResourceUtil.getPixelsForDpX(440));
				if(!tapped){runAnimationFade(tapTextview, 1, 0, 500, 100);tapped=true;}
				break;
			case MotionEvent.ACTION_UP:
				rightRel.setOnTouchListener(null);
				leftRel.setOnTouchListener(null);
				ResourceUtil.playAudio("cbse_g08_s02_l15_t02_14d",new MediaPlayer.OnCompletionListener() {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								leftRel.setOnTouchListener(NegTouch);
								rightRel.setOnTouchListener(PosTouch);
							}
						});
				
				NegTapTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#0056b3", "#0056b3", 15));
				// Moves the right hand from 245 to 210 dp at y 93, starting 100 ms after release.
				runAnimationTrans(rightHandImgVw, 500, 100, 245, 210, 93, 93, 0);
				// The second arrow grows upward from its bottom edge at 1500 ms (pivot y 1, scale
				// y 0 to 1). The first then widens leftward from its right edge at 1800 ms (pivot
				// x 1, scale x 0 to 1).
				SCaleAnimLine(rightarrowOneImgVw, 1800, 1, 0, 0, 1, 1, 1);
				SCaleAnimLine(rightarrowTwoImgVw, 1500, 0, 1, 1, 1, 0, 1);
				// Runs the opposite way from the left side: the bottom image fades in and its
				// final version fades out at 5100 ms.
				runAnimationFade(chargeBotRightImgVw, 0, 1, 500, 5100);
				runAnimationFade(chargeBotRightfinalImgVw, 1, 0, 500, 5100);
				// Charge 1 rises from y 440 to 155 at x 430, steps left to (335, 135) and (295,
				// 100), runs to x 210, and settles at (220, 126). It uses code 0, so it stays
				// visible.
				runAnimationTrans(chargeMOveRight1ImgVw, 300, 2300, 430, 430, 440, 155, 0);
				runAnimationTrans(chargeMOveRight1ImgVw, 300, 2500, 430, 335, 155, 135, 0);
				runAnimationTrans(chargeMOveRight1ImgVw, 500, 2800, 335, 295, 135, 100, 0);
				runAnimationTrans(chargeMOveRight1ImgVw, 500, 3300, 295, 210, 100, 100, 0);
				runAnimationTrans(chargeMOveRight1ImgVw, 500, 3800, 210, 220, 100, 126, 0);
			
				// Charge 2 starts first, at 2000 ms, ahead of charges 3 (2100), 1 (2300), 4 (2500)
				// and 5 (2600).
				runAnimationTrans(chargeMOveRight2ImgVw, 300, 2000, 430, 430, 445, 155, 0);
				runAnimationTrans(chargeMOveRight2ImgVw, 300, 2300, 430, 335, 155, 135, 0);
				runAnimationTrans(chargeMOveRight2ImgVw, 500, 2400, 335, 295, 135, 100, 0);
				runAnimationTrans(chargeMOveRight2ImgVw, 500, 2900, 295, 210, 100, 100, 0);
				runAnimationTrans(chargeMOveRight2ImgVw, 500, 3600, 210, 210, 100, 345, 0);
				// Only charges 2 and 3 go on down to y 345 and then near y 360; they vanish with a
				// 100 ms fade at 4900 ms.
				runAnimationTrans(chargeMOveRight2ImgVw, 500, 4100, 200, 185, 345, 360, 0);
				runAnimationFade(chargeMOveRight2ImgVw, 1, 0, 100, 4900);
				
				runAnimationTrans(chargeMOveRight3ImgVw, 300, 2100, 430, 430, 440, 155, 0);
				runAnimationTrans(chargeMOveRight3ImgVw, 300, 2400, 430, 335, 155, 135, 0);
				runAnimationTrans(chargeMOveRight3ImgVw, 500, 2700, 335, 295, 135, 100, 0);
				runAnimationTrans(chargeMOveRight3ImgVw, 500, 3000, 295, 210, 100, 100, 0);
				runAnimationTrans(chargeMOveRight3ImgVw, 500, 3500, 210, 210, 100, 345, 0);
				runAnimationTrans(chargeMOveRight3ImgVw, 500, 4000, 210, 220, 345, 360, 0);
				runAnimationFade(chargeMOveRight3ImgVw, 1, 0, 100, 4900);
				
				// Charges 4 and 5 stop at y 148 and y 170, under charge 1 at y 126, and are not
				// faded, so they stay on screen in a column.
				runAnimationTrans(chargeMOveRight4ImgVw, 300, 2500, 430, 430, 440, 155, 0);
				runAnimationTrans(chargeMOveRight4ImgVw, 300, 2700, 430, 335, 155, 135, 0);
				runAnimationTrans(chargeMOveRight4ImgVw, 500, 3000, 335, 295, 135, 100, 0);
				runAnimationTrans(chargeMOveRight4ImgVw, 500, 3500, 295, 210, 100, 100, 0);
				runAnimationTrans(chargeMOveRight4ImgVw, 500, 4000, 210, 220, 100, 148, 0);
				
				runAnimationTrans(chargeMOveRight5ImgVw, 300, 2600, 430, 430, 440, 155, 0);
				runAnimationTrans(chargeMOveRight5ImgVw, 300, 2800, 430, 335, 155, 135, 0);
				runAnimationTrans(chargeMOveRight5ImgVw, 500, 3100, 335, 295, 135, 100, 0);
				runAnimationTrans(chargeMOveRight5ImgVw, 500, 3600, 295, 210, 100, 100, 0);
				runAnimationTrans(chargeMOveRight5ImgVw, 500, 4100, 210, 220, 100, 170, 0);

				break;
			}
			// Returning true consumes ACTION_DOWN, so this listener also receives the ACTION_UP
			// that starts the sequence.
			return true;
		}

	};

	/**
	 * Grows an arrow segment over 300 ms after delay ms, and fillAfter keeps its final scale. ps
	 * to pe is the x scale, s to e is the y scale, and px1 and py1 are pivots as fractions of the
	 * view's own size. For example, (0, 0, 0, 1, 1, 1) widens from the left edge with full height.
	 */
	public void SCaleAnimLine(View vw,int delay, int px1, int py1, int ps, int pe, int s, int e){
	 vw.setVisibility(VISIBLE);
	 ScaleAnimation lineanim = new ScaleAnimation(ps, pe, s, e, Animation.RELATIVE_TO_SELF, px1, Animation.RELATIVE_TO_SELF, py1);
	 lineanim.setDuration(300);
	 lineanim.setFillAfter(true);
	 lineanim.setStartOffset(delay);
	 vw.startAnimation(lineanim);
	} 
	/**
	 * Scales the view from nothing to full size around the absolute pixel pivot (offpivot, pivot);
	 * timing and fill are set by ViewHelper.configureAnimation with 1000 and true.
	 */
	public void ZoomInOutAnEXPAND(View vw, int off,int offpivot,int pivot){  
		ScaleAnimation animacle = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, offpivot, pivot);
		ViewHelper.configureAnimation(animacle, 1000, true);
		vw.startAnimation(animacle);
		
	}

	/**
	 * Runs the same left charge route as NegTouch's release, but 1500 ms sooner (charges start at
	 * 1500 instead of 3000). It sets the right label to a flat colour and does not touch listeners
	 * or audio.
	 */
	public void negChargeAnimation() {
		PosTapTxtVw.setBackgroundColor(Color.parseColor("#dedebe"));
		runAnimationTrans(leftHandImgVw,500,100,245,210,93,93,0);
		runAnimationFade(chargeBotleftImgVw, 1, 0, 500, 2000);
		runAnimationFade(chargeBotleftfinalImgVw, 0, 1, 500, 2000);
		runAnimationTrans(chargeMOve1ImgVw, 500, 1500, 230, 210, 365, 345, 0);
		runAnimationTrans(chargeMOve1ImgVw, 500, 2000, 210, 210, 345, 95, 0);
		runAnimationTrans(chargeMOve1ImgVw, 500, 2500, 210, 300, 100, 100, 0);
		runAnimationTrans(chargeMOve1ImgVw, 300, 3000, 300, 340, 100, 135, 0);
		runAnimationTrans(chargeMOve1ImgVw, 300, 3300, 340, 430, 135, 155, 0);
		runAnimationTrans(chargeMOve1ImgVw, 300, 3600, 430, 430, 155, 420, 5);
		runAnimationFade(chargeMOve1ImgVw, 1, 0, 500, 3900);
		
		runAnimationTrans(chargeMOve2ImgVw, 500, 1700, 180, 210, 370, 355, 0);
		runAnimationTrans(chargeMOve2ImgVw, 500, 2200, 210, 210, 355, 100, 0);
		runAnimationTrans(chargeMOve2ImgVw, 500, 2700, 210, 250, 100, 100, 0);
		runAnimationTrans(chargeMOve2ImgVw, 300, 3200, 250, 300, 100, 135, 0);
		runAnimationTrans(chargeMOve2ImgVw, 300, 3500, 300, 430, 135, 155, 0);
		runAnimationTrans(chargeMOve2ImgVw, 300, 3800, 430, 430, 155, 420, 5);
		runAnimationFade(chargeMOve2ImgVw, 1, 0, 500, 4100);
		
		runAnimationTrans(chargeMOve3ImgVw, 500, 1600, 220, 210, 355, 345, 0);
		runAnimationTrans(chargeMOve3ImgVw, 500, 2100, 210, 210, 345, 100, 0);
		runAnimationTrans(chargeMOve3ImgVw, 500, 2600, 210, 295, 100, 100, 0);
		runAnimationTrans(chargeMOve3ImgVw, 300, 3100, 295, 335, 100, 135, 0);
		runAnimationTrans(chargeMOve3ImgVw, 300, 3400, 335, 430, 135, 155, 5);
		runAnimationTrans(chargeMOve3ImgVw, 300, 3700, 430, 430, 155, 420, 5);
		runAnimationFade(chargeMOve3ImgVw, 1, 0, 500, 4000);
		
		// The arrow segments are shifted back by 1500 ms too, matching the earlier charge timings.
		SCaleAnimLine(leftarrowOneImgVw, 3200, 0, 0, 0, 1, 1, 1);
		SCaleAnimLine(leftarrowTwoImgVw, 3500, 0, 0, 1, 1, 0, 1);
	}

	/**
	 * Plays the right-side route for charges 1 to 3 only. Here all three fade out, and the hand
	 * fades in from 0 at 1600 ms while it slides.
	 */
	public void posChargeAnimation() {
		NegTapTxtVw.setBackgroundColor(Color.parseColor("#dedebe"));
		// The fade and the slide share the 1600 ms offset and 500 ms duration, so the hand appears
		// as it moves.
		runAnimationFade(rightHandImgVw, 0, 1, 500, 1600);
		runAnimationTrans(rightHandImgVw, 500, 1600, 245, 210, 93, 93, 0);
		SCaleAnimLine(rightarrowOneImgVw, 1300, 1, 0, 0, 1, 1, 1);
		SCaleAnimLine(rightarrowTwoImgVw, 1000, 0, 1, 1, 1, 0, 1);
		runAnimationFade(chargeBotRightImgVw, 0, 1, 500, 4100);
		runAnimationFade(chargeBotRightfinalImgVw, 1, 0, 500, 4100);
		
		runAnimationTrans(chargeMOveRight1ImgVw, 300, 1700, 430, 430, 440, 155, 0);
		runAnimationTrans(chargeMOveRight1ImgVw, 300, 2000, 430, 335, 155, 135, 0);
		runAnimationTrans(chargeMOveRight1ImgVw, 500, 2300, 335, 295, 135, 100, 0);
		runAnimationTrans(chargeMOveRight1ImgVw, 500, 2800, 295, 210, 100, 100, 0);
		runAnimationTrans(chargeMOveRight1ImgVw, 500, 3300, 210, 210, 100, 345, 0);
		runAnimationTrans(chargeMOveRight1ImgVw, 500, 3800, 200, 180, 345, 355, 0);
		runAnimationFade(chargeMOveRight1ImgVw, 1, 0, 100, 4300);
		
		runAnimationTrans(chargeMOveRight2ImgVw, 300, 1500, 430, 430, 445, 155, 0);
		runAnimationTrans(chargeMOveRight2ImgVw, 300, 1800, 430, 335, 155, 135, 0);
		runAnimationTrans(chargeMOveRight2ImgVw, 500, 2100, 335, 295, 135, 100, 0);
		runAnimationTrans(chargeMOveRight2ImgVw, 500, 2600, 295, 210, 100, 100, 0);
		runAnimationTrans(chargeMOveRight2ImgVw, 500, 3100, 210, 210, 100, 345, 0);
		runAnimationTrans(chargeMOveRight2ImgVw, 500, 3600, 200, 220, 345, 350, 0);
		runAnimationFade(chargeMOveRight2ImgVw, 1, 0, 100, 4100);
		
		runAnimationTrans(chargeMOveRight3ImgVw, 300, 1600, 430, 430, 440, 155, 0);
		runAnimationTrans(chargeMOveRight3ImgVw, 300, 1900, 430, 335, 155, 135, 0);
		runAnimationTrans(chargeMOveRight3ImgVw, 500, 2200, 335, 295, 135, 100, 0);
		runAnimationTrans(chargeMOveRight3ImgVw, 500, 2700, 295, 210, 100, 100, 0);
		runAnimationTrans(chargeMOveRight3ImgVw, 500, 3200, 210, 210, 100, 345, 0);
		runAnimationTrans(chargeMOveRight3ImgVw, 500, 3700, 210, 220, 345, 355, 0);
		runAnimationFade(chargeMOveRight3ImgVw, 1, 0, 100, 4200);
		
	}

	
	
   /**
    * Fades the view from alpha f to f1 over dur ms after offset ms, and keeps f1 afterwards
    * because of fillAfter. For example, (tapTextview, 1, 0, 500, 100) leaves the hint transparent
    * after 600 ms.
    */
   public void runAnimationFade(View vw,final float f,final float f1,final int dur,final int offset){
	  
	   animIfade = new AlphaAnimation(f, f1);
	   animIfade.setDuration(dur);
	   animIfade.setStartOffset(offset);
	   animIfade.setFillAfter(true);
	   // Making the view visible first lets a sprite hidden by code 5 in an earlier run be drawn
	   // again.
	   vw.setVisibility(View.VISIBLE);
	   vw.startAnimation(animIfade);
   }
   /**
    * Moves the view's absolute x and y from the start point to the end point (given in dp) over
    * dur ms after offset ms. Because these are property animators, the view really stays at the
    * end point, so the next segment can start from there.
    */
   public void runAnimationTrans(final View image,final int dur,final int offset,final int pixsx,final int pixdx,final int pixsy,final int pixdy,final int codetohide){
	   image.setVisibility(View.VISIBLE);
	   // Resets the alpha property in case an earlier run left it below 1; fades done by
	   // runAnimationFade are separate view animations and are not affected by this.
	   image.setAlpha(1.0f);
	    animI = new AnimatorSet();
	   // The coordinates are given in dp and turned into pixels by ResourceUtil, with x and y going
	   // through different helpers.
	   ObjectAnimator animacle = ObjectAnimator.ofFloat(image, "x", ResourceUtil.getDpAsPixelX(pixsx), ResourceUtil.getDpAsPixelX(pixdx));
	   ObjectAnimator animacle1 = ObjectAnimator.ofFloat(image, "y", ResourceUtil.getPixelsForDpX(pixsy), ResourceUtil.getPixelsForDpX(pixdy));
	   // x and y are played together, so each segment is a straight diagonal from start to end.
	   animI.play(animacle).with(animacle1);
	   animI.setDuration(dur);
	   animI.setStartDelay(offset);
	   animI.start();
	   animI.addListener(new Animator.AnimatorListener() {
		
		@Override
		public void onAnimationStart(Animator animation) {
			
		}
		
		@Override
		public void onAnimationRepeat(Animator animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animator animation) {
			// code 5 hides the view once the move is done
			int k=codetohide;
			// Every call in this class passes 0 or 5; any value other than 5 leaves the view
			// visible.
			switch(k){
			case 5:
				image.setVisibility(View.INVISIBLE);
			break;
			}
			
		}
		
		@Override
		public void onAnimationCancel(Animator animation) {
			
		}
	});

   
   }
   
   /**
    * Shifts the view with a view animation using pixel deltas measured from its laid-out position,
    * so its real x and y never change. The start offset is set through
    * ViewHelper.setAnimationStartOffset.
    */
   public void runAnimationTransT(final View vw,final String tag,final int dur,final int offset,final float valsx,final float valdx,final float valsy,final float valdy){
	   TranslateAnimation animate = new TranslateAnimation(valsx, valdx, valsy, valdy);
	   animate.setDuration(dur);
	   ViewHelper.setAnimationStartOffset(animate, offset, true);
	   vw.startAnimation(animate);  
	   
	}

	
}
