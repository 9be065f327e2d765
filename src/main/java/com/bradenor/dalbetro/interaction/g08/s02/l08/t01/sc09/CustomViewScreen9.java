/*
 * Builds one narrated lesson screen: it inflates a layout, binds its image and text views, loads
 * their bitmaps, and then plays four voice clips in a chain. Each clip's completion listener
 * starts the next clip and the next animation phase. Animation-end callbacks in onAnimationEnd add
 * further timed steps, and they pick a branch by comparing the finished animation with fields, so
 * those fields work as shared state. The menu options stay disabled until the last clip ends.
 * Options 1 and 3 then hand control to ResourceUtil and register a destroy listener that tears the
 * screen down.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc09;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen9 extends DisposableRelativeLayout implements Animation.AnimationListener {
	public Context context;

	/**
	 * Completion listeners for the four voice clips, built in playAudio; each one plays the next
	 * clip, so together they form the narration chain.
	 */
	public MediaPlayer.OnCompletionListener audioShape11,audioShape12,audioShape13,audioShape14;

	public RelativeLayout menuLayout,shapeScreenLayout1a,shapeScreenLayout1b;

	public RelativeLayout menuOption1, menuOption2, menuOption3;

	public ImageView shapeMCellImgVw,shapeMCellShadowImgVw;

	public ImageView shapeNCellImgVw,shapeNCellShadowImgVw;

	public ImageView shapeSCellImgVw,shapeSCellShadowImgVw;

	public ImageView shapeBCellImgVw,shapeBCellShadowImgVw;

	public ImageView shapeBirdShadow, shapeFishShadow;

	/**
	 * Shared animation fields are reassigned by many methods (transFadeView overwrites transAnim,
	 * fadeInAnim, fadeOutAnim and transFadeSet on every call), so each holds only the most recent
	 * instance; onAnimationEnd relies on reference identity with them.
	 */
	public TranslateAnimation transAnim,transCellResp,transBCellAnim;

	public AlphaAnimation fadeAnim,fadeInAnim,fadeOutAnim,fadeOutShape1Anim,fadeOutShape2Anim,fadeShape2Anim,fadeShapeBgAnim;

	public AnimationSet fadeSet,transFadeSet;

	public ScaleAnimation zoomOutAnim,zoomInAnim;

	public AnimationSet scaleFadeSet,positiveEffectSet;

	public Handler handler;

	public String mp1ShapeScreen1, mp2ShapeScreen1, mp3ShapeScreen1, mp4ShapeScreen1;
	/**
	 * Starts as four nulls because the name fields are still unset here; declareAudio fills each
	 * slot together with its matching name field.
	 */
	public String mpList[] = { mp1ShapeScreen1, mp2ShapeScreen1, mp3ShapeScreen1, mp4ShapeScreen1 };

	public final RelativeLayout rootContainer;
	public TextView txtVwOption1, txtVwOption2, txtVwOption3,shapeTextTxtVw,shapeMCellTxtVw,shapeNCellTxtVw,shapeSCellTxtVw,shapeBCellTxtVw;

	public ImageView imgVwShapeBird1, imgVwShapeBird2, shapeBgImgVw,imgVwShapeFish1, imgVwShapeFish2, imageViewShapeBg;


	/**
	 * Only the constructor and the two screen phases set these flags; animateShapeScreen1 clears
	 * shapeLayout1BVisible and animateShapeScreen2 sets it.
	 */
	public boolean shapeScreen2Visible,shapeLayout1BVisible;

	/**
	 * The call order matters: views must be bound by declareParams and clip names set by
	 * declareAudio before animateShapeScreen1 touches views and plays the first clip.
	 */
	public CustomViewScreen9(Context context) {
		super(context);
		this.context = context;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l08_t01_sc09, null);
		addView(rootContainer);
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		ResourceUtil.setPendingStateX(3);
		shapeScreen2Visible = false;
		shapeLayout1BVisible = false;
		declareParams();
		declareAudio();
		ResourceUtil.forceGcAndNotify();
		animateShapeScreen1();
	}

	/**
	 * Pulses a view through three timed scale steps around a pivot given in dp. The set does not
	 * share one interpolator, so the child scales compose; with the set's fillAfter each child
	 * holds its end value. From startOffsetVal the view shrinks to 0.9 over 250 ms, grows to about
	 * 1.17 (0.9 × 1.3) over the next 500 ms, then settles near 0.99 (× 0.85) at 1000 ms and stays
	 * there.
	 */
	private void animatePostiveEffect(View targetView, int startOffsetVal,
                                      int scalePivotXVal, int scalePivotYVal) {
		ScaleAnimation sa = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,ResourceUtil.getDpAsPixelX(scalePivotXVal), ResourceUtil.getDpAsPixelX(scalePivotYVal));
		sa.setDuration(250);
		sa.setStartOffset(startOffsetVal);

		ScaleAnimation saA = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,ResourceUtil.getDpAsPixelX(scalePivotXVal), ResourceUtil.getDpAsPixelX(scalePivotYVal));
		saA.setDuration(500);
		saA.setStartOffset(startOffsetVal + 250);

		ScaleAnimation saB = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f,ResourceUtil.getDpAsPixelX(scalePivotXVal), ResourceUtil.getDpAsPixelX(scalePivotYVal));
		saB.setDuration(250);
		saB.setStartOffset(startOffsetVal + 750);

		positiveEffectSet=new AnimationSet(false);
		positiveEffectSet.addAnimation(sa);
		positiveEffectSet.addAnimation(saA);
		positiveEffectSet.addAnimation(saB);
		positiveEffectSet.setFillAfter(true);
		targetView.startAnimation(positiveEffectSet);
	}

	/**
	 * Runs after the first clip: the first bird and fish images fade out while the second pair
	 * fades in, both over 500 ms after a 500 ms delay. The listener on fadeOutShape1Anim lets
	 * onAnimationEnd swap the pairs back.
	 */
	private void animateShapeAudio() {
		fadeOutShape1Anim = new AlphaAnimation(1.0f, 0.0f);
		fadeOutShape1Anim.setDuration(500);
		fadeOutShape1Anim.setStartOffset(500);
		fadeOutShape1Anim.setAnimationListener(this);
		imgVwShapeBird1.startAnimation(fadeOutShape1Anim);
		imgVwShapeFish1.startAnimation(fadeOutShape1Anim);

		fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnim.setDuration(500);
		fadeInAnim.setStartOffset(500);
		imgVwShapeBird2.startAnimation(fadeInAnim);
		imgVwShapeFish2.startAnimation(fadeInAnim);
	}

	/**
	 * First phase, started from the constructor. playAudio must run first so that audioShape11
	 * exists before the first clip is started with it. The menu is disabled until audioShape14 or
	 * a touch re-enables it.
	 */
	private void animateShapeScreen1() {
		playAudio();
		shapeTextTxtVw.setVisibility(INVISIBLE);
		shapeLayout1BVisible = false;
		txtVwOption2.setTextColor(Color.parseColor("#039AFF"));
		disableClicks();
		ResourceUtil.playAudio(mp1ShapeScreen1,audioShape11);
		// The background is widened 1.5× and then panned from -240 dp to +240 dp over 15 s after a
		// 0.5 s delay; fillAfter keeps it at the +240 dp end.
		imageViewShapeBg.setScaleX(1.5f);
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-240), ResourceUtil.getDpAsPixelX(240), 0, 0);
		transAnim.setDuration(15000);
		transAnim.setStartOffset(500);
		transAnim.setFillAfter(true);
		imageViewShapeBg.startAnimation(transAnim);

		// The shadows fade in from 7.5 s to 8.5 s; a single instance drives both views.
		fadeAnim = new AlphaAnimation(0.0f,1.0f);
		fadeAnim.setDuration(1000);
		fadeAnim.setStartOffset(7500);
		fadeAnim.setFillAfter(true);
		shapeBirdShadow.startAnimation(fadeAnim);
		shapeFishShadow.startAnimation(fadeAnim);

		// The bird slides in from 100 dp to the right starting at 1400 ms and the fish starting at
		// 800 ms, each over 500 ms.
		transFadeView(imgVwShapeBird1,100,0,0,0,1400,500,false);
		transFadeView(imgVwShapeFish1,100,0,0,0,800,500,false);
	}

	/**
	 * Started by audioShape13 when the fourth clip begins. It swaps the first layout for the
	 * second, then brings the four cell images in diagonally from ±100 dp and ±70 dp.
	 */
	private void animateShapeScreen2() {
		shapeLayout1BVisible = true;
		crossFadeLayouts(shapeScreenLayout1a,shapeScreenLayout1b,800,200);
		transFadeView(shapeNCellImgVw,100,0,70,0,500,500,false);
		transFadeView(shapeSCellImgVw,-100,0,70,0,500,500,false);
		transFadeView(shapeMCellImgVw,-100,0,-70,0,500,500,false);
		transFadeView(shapeBCellImgVw,100,0,-70,0,500,500,false);

		// The labels slide 50 dp horizontally from 1500 ms; the last label is built by hand
		// instead of through transFadeView so that transBCellAnim stays a distinct instance with
		// this class as listener.
		transFadeView(shapeNCellTxtVw,-50,0,0,0,1500,500,false);
		transFadeView(shapeSCellTxtVw, 50,0,0,0,1500,500,false);
		transFadeView(shapeMCellTxtVw, 50,0,0,0,1500,500,false);
		transBCellAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-50), 0, 0, 0);
		transBCellAnim.setDuration(500);
		transBCellAnim.setStartOffset(1500);
		transBCellAnim.setAnimationListener(this);

		fadeInAnim = new AlphaAnimation(0.0f,1.0f);
		fadeInAnim.setDuration(500);
		fadeInAnim.setStartOffset(1500);

		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transBCellAnim);
		transFadeSet.addAnimation(fadeInAnim);
		// When transBCellAnim ends, onAnimationEnd starts the pulse sequence on the four cells.
		shapeBCellTxtVw.startAnimation(transFadeSet);
	}

	/**
	 * Setting visibility right after startAnimation still lets the fade render, because a parent
	 * draws a child that has an animation attached even when it is invisible. Once the fade ends,
	 * hideView stays hidden and showView stays shown.
	 */
	private void crossFadeLayouts(View hideView,View showView,int duration,int offsetVal) {
		fadeOutAnim = new AlphaAnimation(1.0f,0.0f);
		fadeOutAnim.setDuration(duration);
		fadeOutAnim.setStartOffset(offsetVal);
		hideView.startAnimation(fadeOutAnim);
		hideView.setVisibility(INVISIBLE);

		fadeInAnim = new AlphaAnimation(0.0f,1.0f);
		fadeInAnim.setDuration(duration);
		fadeInAnim.setStartOffset(offsetVal);
		showView.startAnimation(fadeInAnim);
		showView.setVisibility(VISIBLE);
	}

	/**
	 * Fills both the named fields and mpList, since the playAudio listeners read the named fields
	 * and the array only mirrors them.
	 */
	private void declareAudio() {
		// SCREEN1
		mpList[0] = mp1ShapeScreen1 = "cbse_g08_s02_l08_t01_f6b_01a";
		mpList[1] = mp2ShapeScreen1 = "cbse_g08_s02_l08_t01_f6b_01b";
		mpList[2] = mp3ShapeScreen1 = "cbse_g08_s02_l08_t01_f6b_01c";
		mpList[3] = mp4ShapeScreen1 = "cbse_g08_s02_l08_t01_f6b_01d";
	}

	/**
	 * Binds every view from the inflated layout and assigns its bitmap by resource name. Only
	 * options 1 and 3 get click and touch listeners.
	 */
	private void declareParams() {

		menuLayout = (RelativeLayout) findViewById(R.id.menuLayout);
		menuOption1 = (RelativeLayout) findViewById(R.id.menuOption1);
		menuOption2 = (RelativeLayout) findViewById(R.id.menuOption2);
		menuOption3 = (RelativeLayout) findViewById(R.id.menuOption3);

		menuOption1.setOnClickListener(new MyClickListener());
		menuOption3.setOnClickListener(new MyClickListener());

		menuOption1.setOnTouchListener(new MyTouchListener());
		menuOption3.setOnTouchListener(new MyTouchListener());

		txtVwOption1 = (TextView) findViewById(R.id.textViewOption1);
		txtVwOption2 = (TextView) findViewById(R.id.textViewOption2);
		txtVwOption3 = (TextView) findViewById(R.id.textViewOption3);


		shapeScreenLayout1a = (RelativeLayout)findViewById(R.id.shapeScreenLayout1a);
		shapeScreenLayout1b = (RelativeLayout)findViewById(R.id.shapeScreenLayout1b);

		imgVwShapeBird1 = (ImageView)findViewById(R.id.imageViewShapeBird1);
		imgVwShapeBird2 = (ImageView)findViewById(R.id.imageViewShapeBird2);
		imgVwShapeFish1 = (ImageView)findViewById(R.id.imageViewShapeFish1);
		imgVwShapeFish2 = (ImageView)findViewById(R.id.imageViewShapeFish2);
		imageViewShapeBg = (ImageView)findViewById(R.id.imageViewShapeIBg);
		shapeBirdShadow= (ImageView)findViewById(R.id.imageViewBirdShadow);
		shapeFishShadow = (ImageView)findViewById(R.id.imageViewFishShadow);
		shapeBgImgVw = (ImageView)findViewById(R.id.imageViewShapeBg);

		imgVwShapeBird1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_72"));
		imgVwShapeBird2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_73"));
		imgVwShapeFish1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_75"));
		imgVwShapeFish2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_76"));
		imageViewShapeBg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_61"));
		shapeBirdShadow.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_74"));

		shapeNCellTxtVw = (TextView) ViewHelper.setImageAndFindView("t1_06_77", shapeFishShadow, this, R.id.textViewShapeNerve);
		shapeSCellTxtVw = (TextView)findViewById(R.id.textViewShapeSkin);
		shapeMCellTxtVw = (TextView)findViewById(R.id.textViewShapeMuscle);
		shapeBCellTxtVw = (TextView)findViewById(R.id.textViewShapeBlood);

		shapeNCellImgVw = (ImageView)findViewById(R.id.imageViewShapeNerve);//t1_06_01
		shapeSCellImgVw = (ImageView)findViewById(R.id.imageViewShapeSkin);//t1_06_02
		shapeMCellImgVw = (ImageView)findViewById(R.id.imageViewShapeMuscle);//t1_06_04
		shapeBCellImgVw = (ImageView)findViewById(R.id.imageViewShapeBlood);//t1_06_03

		shapeNCellShadowImgVw = (ImageView)findViewById(R.id.imageViewShapeNerveShadow);//t1_06_54
		shapeSCellShadowImgVw = (ImageView)findViewById(R.id.imageViewShapeSkinShadow);//t1_06_55
		shapeMCellShadowImgVw = (ImageView)findViewById(R.id.imageViewShapeMuscleShadow);//t1_06_56
		shapeBCellShadowImgVw = (ImageView)findViewById(R.id.imageViewShapeBloodShadow);//t1_06_57

		shapeNCellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_01"));
		shapeSCellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02"));
		shapeMCellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_04"));
		shapeBCellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));

		shapeNCellShadowImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_54"));
		shapeSCellShadowImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_55"));
		shapeMCellShadowImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_56"));
		shapeBCellShadowImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_57"));

		// Shadows start invisible and are seen only while the fade animations in onAnimationEnd
		// run on them, because those animations have no fillAfter.
		shapeNCellShadowImgVw.setVisibility(INVISIBLE);
		shapeSCellShadowImgVw.setVisibility(INVISIBLE);
		shapeMCellShadowImgVw.setVisibility(INVISIBLE);
		shapeBCellShadowImgVw.setVisibility(INVISIBLE);


		shapeTextTxtVw = (TextView)findViewById(R.id.textViewShapeText);

		// The second bird and fish images stay hidden except while animateShapeAudio and its
		// follow-up animation draw them.
		imgVwShapeBird2.setVisibility(INVISIBLE);
		imgVwShapeFish2.setVisibility(INVISIBLE);
	}

	private void disableClicks() {
		menuOption1.setEnabled(false);
		menuOption2.setEnabled(false);
		menuOption3.setEnabled(false);
	}

	/**
	 * Leaves only the touched option enabled while a press is in progress, so that a second option
	 * cannot fire at the same time.
	 */
	private void disableClicks(View v) {
		disableClicks();
		v.setEnabled(true);
	}

	private void enableClicks() {
		menuOption1.setEnabled(true);
		menuOption2.setEnabled(true);
		menuOption3.setEnabled(true);
	}

	/**
	 * Called after a menu option is chosen. It registers a destroy callback that disposes the
	 * layout, clears any running animation and releases the media player when the screen goes
	 * away.
	 */
	private void loadScreen() {
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	public MediaPlayer.OnCompletionListener voCompListener;

	/**
	 * Builds the completion chain: clip 1 ends, then clip 2 plays with the image swap; clip 2
	 * ends, then clip 3 plays and the text slides in from -200 dp; clip 3 ends, then clip 4 plays
	 * with phase two; clip 4 ends, then the text hides and the menu is enabled. Each step releases
	 * the player before starting the next clip.
	 */
	private void playAudio() {
		voCompListener =(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				enableClicks();
			}
		});

		audioShape11 =(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mp2ShapeScreen1,audioShape12);
				animateShapeAudio();
			}
		});

		audioShape12 =(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mp3ShapeScreen1,audioShape13);
				// The text is made visible before its slide starts, since animateShapeScreen1 left
				// it invisible.
				shapeTextTxtVw.setVisibility(VISIBLE);
				transFadeView(shapeTextTxtVw,-200,0,0,0,1000,700,false);
			}
		});

		audioShape13 =(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mp4ShapeScreen1,audioShape14);
				animateShapeScreen2();
			}
		});

		audioShape14 =(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				shapeTextTxtVw.setVisibility(INVISIBLE);
				enableClicks();
			}
		});

	}

	private void resetMenuHeader() {
		txtVwOption1.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption2.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption3.setTextColor(Color.parseColor("#4C494E"));
	}

	/**
	 * Slides a view from an initial offset to a target offset, both in dp relative to its laid-out
	 * spot, over duration ms after startOffset. It adds either a fade-in or a fade-out, chosen by
	 * fadeOut. For example, (x 100→0, y 0→0, offset 1400, duration 500) moves the view in from 100
	 * dp to the right between 1.4 s and 1.9 s.
	 */
	private void transFadeView(View targetVw, int initialXPos, int targetXPos,
			int initialYPos, int targetYPos, int startOffset, int duration,
			boolean fadeOut) {
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(initialXPos), ResourceUtil.getDpAsPixelX(targetXPos), ResourceUtil.getDpAsPixelX(initialYPos), ResourceUtil.getDpAsPixelX(targetYPos));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);

		fadeInAnim = new AlphaAnimation(0.0f,1.0f);
		fadeInAnim.setDuration(duration);

		fadeOutAnim = ViewHelper.offsetAndCreateAlpha(fadeInAnim,startOffset,1.0f,0.0f);
		fadeOutAnim.setDuration(duration);
		fadeOutAnim.setStartOffset(startOffset);

		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transAnim);
		if(fadeOut){
			transFadeSet.addAnimation(fadeOutAnim);
		}
		else{
			transFadeSet.addAnimation(fadeInAnim);
		}

		targetVw.startAnimation(transFadeSet);
	}

	/**
	 * Option 1 and option 3 each highlight their label, make their ResourceUtil request and then
	 * call loadScreen; any other view only plays the click sound.
	 */
	class MyClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ResourceUtil.playSfxSound();
			if (v == menuOption1) {
				txtVwOption1.setTextColor(Color.parseColor("#039AFF"));
				ResourceUtil.requestStateX(2);
				loadScreen();
			} else if (v == menuOption3) {
				txtVwOption3.setTextColor(Color.parseColor("#039AFF"));
				ResourceUtil.requestStateW(2);
				loadScreen();
			}
		}
	}

	/**
	 * Returns false so the click listener still gets the tap. On press, all options except the
	 * pressed one are disabled and its background is highlighted; on release or cancel, all
	 * options are re-enabled and the background is cleared.
	 */
	class MyTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int eventaction = event.getAction();
			switch (eventaction & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				disableClicks(v);
				if (v == menuOption1 || v == menuOption2 || v == menuOption3) {
					resetMenuHeader();
				}
				v.setBackgroundColor(Color.parseColor("#00BFFF"));
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				enableClicks();
				v.setBackgroundColor(Color.TRANSPARENT);
				break;
			}
			return false;
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Branches by identity of the finished animation, so each branch fires only for the exact
	 * instance stored in its field at the time the animation ends.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if(animation==transBCellAnim){
			// Pulses the four cells in turn at 0.5 s, 2 s, 3 s and 4 s after the labels finish;
			// the pivots are dp positions inside each image.
			animatePostiveEffect(shapeBCellImgVw,500,156,81);
			animatePostiveEffect(shapeNCellImgVw,2000,191,122);
			animatePostiveEffect(shapeMCellImgVw,3000,222,45);
			animatePostiveEffect(shapeSCellImgVw,4000,76,136);

			// An alpha of 0 to 0 changes nothing on the already hidden shadow; it works only as a
			// 5.5 s timer whose end starts the cell-to-shadow swap.
			fadeShape2Anim = new AlphaAnimation(0.0f,0.0f);
			fadeShape2Anim.setDuration(500);
			fadeShape2Anim.setStartOffset(5000);
			fadeShape2Anim.setAnimationListener(this);
			shapeNCellShadowImgVw.startAnimation(fadeShape2Anim);
		}
		else if(animation==fadeOutShape1Anim){
			// Swaps the image pairs back after 1.5 s. These fades have no fillAfter, so each view
			// returns to its own visibility when its fade ends.
			fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
			fadeInAnim.setDuration(500);
			fadeInAnim.setStartOffset(1500);
			imgVwShapeBird1.startAnimation(fadeInAnim);
			imgVwShapeFish1.startAnimation(fadeInAnim);

			fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
			fadeOutAnim.setDuration(500);
			fadeOutAnim.setStartOffset(1500);
			imgVwShapeBird2.startAnimation(fadeOutAnim);
			imgVwShapeFish2.startAnimation(fadeOutAnim);
		}
		else if(animation==fadeShape2Anim){
			// Fades the four cells out while their shadows fade in; the listener on
			// fadeOutShape2Anim then starts the reverse swap.
			fadeOutShape2Anim = new AlphaAnimation(1.0f, 0.0f);
			fadeOutShape2Anim.setDuration(500);
			fadeOutShape2Anim.setStartOffset(500);
			fadeOutShape2Anim.setAnimationListener(this);
			shapeNCellImgVw.startAnimation(fadeOutShape2Anim);
			shapeSCellImgVw.startAnimation(fadeOutShape2Anim);
			shapeBCellImgVw.startAnimation(fadeOutShape2Anim);
			shapeMCellImgVw.startAnimation(fadeOutShape2Anim);

			fadeInAnim = new AlphaAnimation(0.0f,1.0f);
			fadeInAnim.setDuration(500);
			fadeInAnim.setStartOffset(500);
			shapeNCellShadowImgVw.startAnimation(fadeInAnim);
			shapeSCellShadowImgVw.startAnimation(fadeInAnim);
			shapeBCellShadowImgVw.startAnimation(fadeInAnim);
			shapeMCellShadowImgVw.startAnimation(fadeInAnim);
		}
		else if(animation==fadeOutShape2Anim){
			// Reverses the swap after 1.5 s. Without fillAfter the shadows end hidden again and
			// the cells end visible, which leaves the screen in its resting state.
			fadeInAnim = new AlphaAnimation(0.0f,1.0f);
			fadeInAnim.setDuration(500);
			fadeInAnim.setStartOffset(1500);
			shapeNCellImgVw.startAnimation(fadeInAnim);
			shapeSCellImgVw.startAnimation(fadeInAnim);
			shapeBCellImgVw.startAnimation(fadeInAnim);
			shapeMCellImgVw.startAnimation(fadeInAnim);

			fadeOutAnim = new AlphaAnimation(1.0f,0.0f);
			fadeOutAnim.setDuration(500);
			fadeOutAnim.setStartOffset(1500);
			shapeNCellShadowImgVw.startAnimation(fadeOutAnim);
			shapeSCellShadowImgVw.startAnimation(fadeOutAnim);
			shapeBCellShadowImgVw.startAnimation(fadeOutAnim);
			shapeMCellShadowImgVw.startAnimation(fadeOutAnim);
		}
		else if(animation==fadeShapeBgAnim){
			fadeOutAnim = new AlphaAnimation(1.0f,0.0f);
			fadeOutAnim.setDuration(500);
			fadeOutAnim.setStartOffset(4000);
			shapeBgImgVw.startAnimation(fadeOutAnim);
			shapeBgImgVw.setVisibility(INVISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
