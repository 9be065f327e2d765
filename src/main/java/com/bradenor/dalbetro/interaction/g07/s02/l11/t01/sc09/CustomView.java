/*
 * Builds an interactive heart-circulation screen with three step buttons that each play animated
 * arrows for either the oxygen-rich or the oxygen-deficient blood path, with a switch choosing the
 * path. Once an intro audio clip ends and the learner touches a hand hint, pressing a step button
 * calls runStep1, runStep2 or runStep3. That method cross-fades the previous step layout out and
 * its own layout in through animSet, and updates a caption. animSet's end listener reads an
 * integer stepId to fade in the next arrow, and the last link recolours two organ labels. The
 * touch listener, the switch listener and the step methods all read and write runningLayout,
 * runningButton, nextActiveButton and isSwitchBtnChecked. loadContainer must run after the
 * inflated layout is attached.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc09;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Random;

/**
 * disposeAll, which ScreenDestroyHandler calls at screen teardown, is inherited from
 * DisposableRelativeLayout, because this class does not define it.
 */
public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout	rootContainer,mainlayout;
	public Context			myCtx;
	public RelativeLayout	rightlayout;
	public TextView	aortaTxtView;
	public TextView	venacaveTxtView;
	public TextView	rightVentricleTxtView;
	public TextView	septumTxtView;
	public TextView	leftVentricleTxtView;
	public TextView	pulmonaryartTxtView;
	public TextView	leftAtriumTxtView;
	public TextView	pulmonaryvenisTxtView;
	public TextView rightAtriumTxtView;
	public Switch	switchBtn;
	/**
	 * Button backgrounds: dull for a locked step, next-to-run for an unlocked step or one being
	 * pressed, running for the step just played, and pre for the step played before it; each
	 * drawable is shared by several buttons.
	 */
	public BitmapDrawable	buttonDullImg,nexttoRunDownImg,nextToRunUpImg,runningUpImg,preUpImg;
	/**
	 * runningButton is the step played last, or null after a mode switch; nextActiveButton is the
	 * step unlocked after it, or null after step 3; preButton only holds the old runningButton
	 * during ACTION_UP.
	 */
	public Button nextActiveButton,runningButton,preButton,stepbutton1,stepbutton2,stepbutton3;
	public RelativeLayout richStep1layout,richStep2layout,richStep3layout;
	public ImageView richstep1ImgView,richstep1arrowImgView1,richstep1arrowImgView2,richstep1arrowImgView3;
	public ImageView richstep2ImgView,richstep2arrowImgView1,richstep2arrowImgView2;
	public ImageView richstep3ImgView,richstep3arrowImgView1,richstep3arrowImgView2,richstep3arrowImgView3,richstep3arrowImgView4,richstep3arrowImgView5,richstep3arrowImgView6;
	public String richStep1Ost,richStep2Ost,richStep3Ost;
	/**
	 * The step layout now on screen, or null when none is; each runStepN compares against it to
	 * choose between a cross-fade, a plain fade-in or no animation, and the switch listener fades
	 * it out and clears it.
	 */
	public RelativeLayout runningLayout;
	public RelativeLayout deficientStep1layout,deficientStep2layout,deficientStep3layout;
	public ImageView deficientstep1ImgView,deficientstep1arrowImgView1,deficientstep1arrowImgView2,deficientstep1arrowImgView3;
	public ImageView deficientstep2ImgView,deficientstep2arrowImgView1,deficientstep2arrowImgView2;
	public ImageView deficientstep3ImgView,deficientstep3arrowImgView1,deficientstep3arrowImgView2,deficientstep3arrowImgView3,deficientstep3arrowImgView4,deficientstep3arrowImgView5;
	public String deficientStep1Ost,deficientStep2Ost,deficientStep3Ost;
	
	@SuppressWarnings("deprecation")
	public CustomView(Context ctx) {
		super(ctx);
		this.myCtx = ctx;
		LayoutInflater inflater = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's own layout_ attributes are not applied; addView
		// then attaches it with default parameters.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l11_t01_sc08, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// The tree must already be added, because every findViewById in loadContainer searches
		// this view's children.
		loadContainer();
	}

	/**
	 * Mode flag read by the runStepN methods: true plays the oxygen-deficient layouts and
	 * captions, false the oxygen-rich ones; the switch listener keeps it equal to the switch
	 * state.
	 */
	public Boolean isSwitchBtnChecked=false;
	public TextView defincientTxtView,richTxtView;
	public RelativeLayout totalupperlayout;
	public TextView titletxtview;
	public ImageView handgesture,titleshwimgview;
	public RelativeLayout black_layout;
	/**
	 * Random number whose parity alone picks the starting mode.
	 */
	public int switchNo;
	public int activeTextColor,normalTextColor;
	private void loadContainer() {
		gradientStartToEndColorForShadow(findViewById(R.id.headshwimgview), Orientation.TOP_BOTTOM);
		titleshwimgview = (ImageView) findViewById(R.id.titleshwimgview);
		gradientStartToEndColorForShadow(titleshwimgview, Orientation.TOP_BOTTOM);
		titletxtview = (TextView) findViewById(R.id.titletxtview);

		black_layout = (RelativeLayout) findViewById(R.id.black_layout);
		handgesture = (ImageView) findViewById(R.id.handgesture);
		// Characters 0 to 1, the digit, are drawn 1.6 times larger than the word below it; 33 is
		// Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
		SpannableString span1 = new SpannableString( "1\nStep" );
		span1.setSpan(new RelativeSizeSpan(1.6f), 0, 1, 33);
		SpannableString span2 = new SpannableString( "2\nStep" );
		span2.setSpan(new RelativeSizeSpan(1.6f), 0, 1, 33);
		SpannableString span3 = new SpannableString( "3\nStep" );
		ViewHelper.setRelativeSizeSpan(1.6f, span3, 0, 1, 33);
		stepbutton1 = (Button) findViewById(R.id.stepbutton1);
		stepbutton1.setText(span1);
		stepbutton2 = (Button) findViewById(R.id.stepbutton2);
		stepbutton2.setText(span2);
		stepbutton3 = (Button) findViewById(R.id.stepbutton3);
		stepbutton3.setText(span3);
		
		stepbutton1.setOnTouchListener(new StepButtonTouchListener());
		stepbutton2.setOnTouchListener(new StepButtonTouchListener());
		stepbutton3.setOnTouchListener(new StepButtonTouchListener());
		 
		// A disabled view's OnTouchListener is not called, so this locks every step: step 1 opens
		// when the intro audio ends, and each later step opens when the step before it is tapped.
		stepbutton1.setEnabled(false);
		stepbutton2.setEnabled(false);
		stepbutton3.setEnabled(false);
		//buttons image
		buttonDullImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_18"));
		nextToRunUpImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_19"));
		nexttoRunDownImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_20"));
		runningUpImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_21"));
		preUpImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_22"));
		
		mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);
		aortaTxtView = (TextView) findViewById(R.id.aortaTxtView);
		venacaveTxtView = (TextView) findViewById(R.id.venacaveTxtView);
		rightAtriumTxtView = (TextView) findViewById(R.id.rightAtriumTxtView);
		pulmonaryartTxtView = (TextView) findViewById(R.id.pulmonaryartTxtView);
		pulmonaryvenisTxtView = (TextView) findViewById(R.id.pulmonaryvenisTxtView);
		leftAtriumTxtView = (TextView) findViewById(R.id.leftAtriumTxtView);
		leftVentricleTxtView = (TextView) findViewById(R.id.leftVentricleTxtView);
		
		septumTxtView = (TextView) findViewById(R.id.septumTxtView);
		rightVentricleTxtView = (TextView) findViewById(R.id.rightVentricleTxtView);
		
		rightlayout = (RelativeLayout) findViewById(R.id.rightlayout);
		switchBtn = (Switch) findViewById(R.id.switchBtn);

		switchBtn.setThumbDrawable(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_8_4")));
		switchBtn.setTrackDrawable(	new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_8_22")));
		
		 richStep1Ost = "Oxygen-rich blood from the lungs enters the "
				+ "left atrium of the heart through the pulmonary vein.";
		 richStep2Ost = "Left atrium expands when it receives the blood. "
				+ "It then contracts and pushes the blood to the left ventricle.";
		 richStep3Ost = "When the left ventricle contracts, it pushes the blood to the"
				+ " aorta, from where the oxygen-rich blood\nis transported to all parts of "
				+ "the body.";
				 
		 deficientStep1Ost = "Oxygen-deficient blood from the body enters the "
					+ "right atrium of the heart through the vena cava.";
		 deficientStep2Ost = "Right atrium expands when it receives the blood. "
					+ "Then it contracts and pushes the blood to the right ventricle.";
		 deficientStep3Ost = "When the right ventricle contracts, it pushes the blood to the "
					+ "pulmonary artery, from where the\noxygen-deficient blood goes to the lungs "
					+ "for oxygenation.";
		richStep1layout = (RelativeLayout) findViewById(R.id.richStep1layout);
		richstep1ImgView = (ImageView) findViewById(R.id.richstep1ImgView);
		
		richstep1arrowImgView1 = (ImageView) findViewById(R.id.richstep1arrowImgView1);
		richstep1arrowImgView2 = (ImageView) findViewById(R.id.richstep1arrowImgView2);
		richstep1arrowImgView3 = (ImageView) findViewById(R.id.richstep1arrowImgView3);
		
		richStep2layout = (RelativeLayout) findViewById(R.id.richStep2layout);
		richstep2ImgView = (ImageView) findViewById(R.id.richstep2ImgView);
		
		richstep2arrowImgView1 = (ImageView) findViewById(R.id.richstep2arrowImgView1);
		richstep2arrowImgView2 = (ImageView) findViewById(R.id.richstep2arrowImgView2);
		
		richStep3layout = (RelativeLayout) findViewById(R.id.richStep3layout);
		richstep3ImgView = (ImageView) findViewById(R.id.richstep3ImgView);
		
		richstep3arrowImgView1 = (ImageView) findViewById(R.id.richstep3arrowImgView1);
		richstep3arrowImgView2 = (ImageView) findViewById(R.id.richstep3arrowImgView2);
		richstep3arrowImgView3 = (ImageView) findViewById(R.id.richstep3arrowImgView3);
		richstep3arrowImgView4 = (ImageView) findViewById(R.id.richstep3arrowImgView4);
		richstep3arrowImgView5 = (ImageView) findViewById(R.id.richstep3arrowImgView5);
		richstep3arrowImgView6 = (ImageView) findViewById(R.id.richstep3arrowImgView6);
		
		deficientStep1layout = (RelativeLayout) findViewById(R.id.deficientStep1layout);
		deficientstep1ImgView = (ImageView) findViewById(R.id.deficientstep1ImgView);
		
		deficientstep1arrowImgView1 = (ImageView) findViewById(R.id.deficientstep1arrowImgView1);
		deficientstep1arrowImgView2 = (ImageView) findViewById(R.id.deficientstep1arrowImgView2);
		deficientstep1arrowImgView3 = (ImageView) findViewById(R.id.deficientstep1arrowImgView3);
		
		deficientStep2layout = (RelativeLayout) findViewById(R.id.deficientStep2layout);
		deficientstep2ImgView = (ImageView) findViewById(R.id.deficientstep2ImgView);
		
		deficientstep2arrowImgView1 = (ImageView) findViewById(R.id.deficientstep2arrowImgView1);
		deficientstep2arrowImgView2 = (ImageView) findViewById(R.id.deficientstep2arrowImgView2);
		
		deficientStep3layout = (RelativeLayout) findViewById(R.id.deficientStep3layout);
		deficientstep3ImgView = (ImageView) findViewById(R.id.deficientstep3ImgView);
		
		deficientstep3arrowImgView1 = (ImageView) findViewById(R.id.deficientstep3arrowImgView1);
		deficientstep3arrowImgView2 = (ImageView) findViewById(R.id.deficientstep3arrowImgView2);
		deficientstep3arrowImgView3 = (ImageView) findViewById(R.id.deficientstep3arrowImgView3);
		deficientstep3arrowImgView4 = (ImageView) findViewById(R.id.deficientstep3arrowImgView4);
		deficientstep3arrowImgView5 = (ImageView) findViewById(R.id.deficientstep3arrowImgView5);
		
		richTxtView = (TextView) findViewById(R.id.richTxtView);
		defincientTxtView = (TextView) findViewById(R.id.defincientTxtView);
		
		// Nine and a half seconds in, the main layout slides 110dp left while staying opaque, and
		// the right panel slides from 170dp to its place while fading in, both over one second.
		animSet(mainlayout, -1, 0, ResourceUtil.getDpAsPixelX(-110), 0, 0, 1.0f, 1.0f, 1000, 9500);
		animSet(rightlayout, 1, ResourceUtil.getDpAsPixelX(170), 0, 0, 0, 0f, 1.0f, 1000, 9500);
		activeTextColor = Color.parseColor("#f50057");
		normalTextColor = Color.parseColor("#37474f");
		// Any int plus one. Example: nextInt gives 6, so switchNo is 7, which is odd, so the
		// switch starts off and the rich path is used. A negative odd value gives a remainder of
		// -1, so it also takes the else branch.
		switchNo = new Random().nextInt() * 1 + 1;
		 // setChecked runs here before the change listener is registered, so that listener's reset
		 // does not run at start-up; the label for the active mode later fades in to full opacity
		 // and the other to 0.4.
		 if(switchNo%2==0){
			switchBtn.setChecked(true);
			isSwitchBtnChecked = true;
			ViewHelper.newStringBuilder("1").append(isSwitchBtnChecked).toString();
			animSet(richTxtView, 122, 0, 0, 0, 0, 0f, 0.4f, 500, 10000);
			animSet(defincientTxtView, 122, 0, 0, 0, 0, 0f, 1f, 500, 13000);
		 }else{
			switchBtn.setChecked(false);
			isSwitchBtnChecked = false;
			ViewHelper.newStringBuilder("1").append(isSwitchBtnChecked).toString();
			animSet(richTxtView, 122, 0, 0, 0, 0, 0f, 1f, 500, 10000);
			animSet(defincientTxtView, 122, 0, 0, 0, 0, 0f, 0.4f, 500, 13000);
		}
		
		// A mode change restarts the sequence. Step 1 shows as next to run, steps 2 and 3 are
		// locked with dull images, the labels reset, and a visible caption slides up 50dp while
		// fading out.
		switchBtn.setOnCheckedChangeListener( new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton arg0,
							final boolean check) {
						isSwitchBtnChecked = check;
						ResourceUtil.setBackgroundCompat(stepbutton1, nextToRunUpImg);
						ResourceUtil.setBackgroundCompat(stepbutton2, buttonDullImg);
						ResourceUtil.setBackgroundCompat(stepbutton3, buttonDullImg);
						stepbutton2.setEnabled(false);
						stepbutton3.setEnabled(false);
						makeAllTextNormal();
						if(titletxtview.getVisibility() == View.VISIBLE){
							animSet(titletxtview, -1, 0, 0, 0, ResourceUtil.getPixelsForDpX(-50), 1.0f, 0.0f, 500, 0);
							animSet(titleshwimgview, -1, 0, 0, 0, ResourceUtil.getPixelsForDpX(-50), 1.0f, 0.0f, 500, 0);
						}
						if(check){
							richTxtView.setAlpha(0.4f);
							defincientTxtView.setAlpha(1f);
							stepbutton2.setEnabled(false);
							stepbutton2.setEnabled(false);
						}else{
							richTxtView.setAlpha(1f);
							defincientTxtView.setAlpha(0.4f);
						}
						// Fading to 0 makes animSet hide the layout when it ends; with
						// runningLayout cleared, the next runStepN simply fades its own layout in.
						if(runningLayout!=null){
							animSet(runningLayout, -1, 0, 0, 0, 0, 1f, 0.0f, 1000, 0);
							runningLayout = null;
						}
						// With no running button, the next press gives no other button the pre
						// image.
						runningButton = null;
					}
				});
		
		totalupperlayout = (RelativeLayout) findViewById(R.id.totalupperlayout);
		// Kept disabled at start; animSet's stepId 1 branch is the only place that enables it
		// again.
		totalupperlayout.setEnabled(false);
		// When the intro clip ends, step 1 becomes touchable and the black overlay with the hand
		// hint appears. Touching the hint removes the overlay and the upper layer, and marks step
		// 1 as next to run.
		ResourceUtil.playAudio("cbse_g07_s02_l11_25",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				stepbutton1.setEnabled(true);
				stepbutton2.setEnabled(false);
				stepbutton3.setEnabled(false);
				black_layout.setVisibility(View.VISIBLE);
				postThreadDelayed(new Runnable() {
					
					
					@Override
					public void run() {
					}
				},1000);
				
				handgesture.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View arg0, MotionEvent arg1) {
						black_layout.setVisibility(View.INVISIBLE);
						black_layout.setEnabled(false);
						totalupperlayout.setVisibility(View.INVISIBLE);
						totalupperlayout.setClickable(false);
						nextActiveButton = stepbutton1;
						ResourceUtil.setBackgroundCompat(nextActiveButton, nextToRunUpImg);
						nextActiveButton.setEnabled(true);
						return false;
					}
				});
				
			}
		});
		
	}

	/**
	 * Drives all three step buttons. onTouch returns true for every event, so the Button's own
	 * onTouchEvent never runs and every background change happens here. Example: after steps 1
	 * then 2, step 1 shows pre, step 2 shows running and step 3 is unlocked; pressing 1 again
	 * replays step 1 and gives 2 the pre image, while 2 and 3 stay enabled.
	 */
	private class StepButtonTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			// Runs on every event, moves included, so labels lit by a finished step go back to
			// normal as soon as any step button is touched.
			makeAllTextNormal();
			switch (arg1.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(arg0, nexttoRunDownImg);
				break;
				case MotionEvent.ACTION_UP:
					ResourceUtil.setBackgroundCompat(arg0, runningUpImg);
					// Captures the last played step before runningButton is overwritten; that
					// button gets the pre image unless the same button was pressed again, in which
					// case it keeps the running image.
					preButton = runningButton;
					if(preButton!=null && preButton!=arg0){
						ResourceUtil.setBackgroundCompat(preButton, preUpImg);
					}
					switch(arg0.getId()){
					case R.id.stepbutton1:
						runStep1();
						runningButton = stepbutton1;
						nextActiveButton = stepbutton2;
					break;
				case R.id.stepbutton2:
					runStep2();
					runningButton = stepbutton2;
					nextActiveButton = stepbutton3;
				break;
					case R.id.stepbutton3:
						runStep3();
						runningButton = stepbutton3;
						nextActiveButton = null;
					break;
					}
					// Only a still locked button is unlocked and repainted; an enabled one keeps
					// whatever image it has.
					if(nextActiveButton!=null && !nextActiveButton.isEnabled()){
						nextActiveButton.setEnabled(true);
						ResourceUtil.setBackgroundCompat(nextActiveButton, nextToRunUpImg);
					}
			return true;
		default:
			return true;
		}
			return true;
		}
	}
	
	
	/**
	 * Undoes the label highlights set by the last link of each animSet chain.
	 */
	private void makeAllTextNormal() {
		aortaTxtView.setTextColor(normalTextColor);
		venacaveTxtView.setTextColor(normalTextColor);
		rightAtriumTxtView.setTextColor(normalTextColor);
		pulmonaryartTxtView.setTextColor(normalTextColor);
		pulmonaryvenisTxtView.setTextColor(normalTextColor);
		leftAtriumTxtView.setTextColor(normalTextColor);
		leftVentricleTxtView.setTextColor(normalTextColor);
		septumTxtView.setTextColor(normalTextColor);
		rightVentricleTxtView.setTextColor(normalTextColor);
	}

	/**
	 * Coming from another step, this step's arrows are first set transparent so the chain can
	 * reveal them one at a time; the old layout fades out as this one fades in. With nothing
	 * shown, this layout only fades in. Pressing the same step again replays no animation and only
	 * sets the caption text.
	 */
	private void runStep1() {
		if(isSwitchBtnChecked){
			if(runningLayout!=null && runningLayout!=deficientStep1layout){
				deficientstep1arrowImgView1.setAlpha(0.0f);
				deficientstep1arrowImgView2.setAlpha(0.0f);
				deficientstep1arrowImgView3.setAlpha(0.0f);
				animSet(runningLayout, -1, 0, 0, 0, 0, 1f, 0.0f, 1000, 0);
				// Id 5 starts the chain 5, 6, 7, 8: the three arrows fade in one after another,
				// then the vena cava and right atrium labels turn active.
				animSet(deficientStep1layout, 5, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}else if(runningLayout==null){
				animSet(deficientStep1layout, 5, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}
			// The caption is INVISIBLE only after a fade to 0 has ended in animSet; it then slides
			// down 50dp into place while fading in, and otherwise only its text changes.
			if(titletxtview.getVisibility() == View.INVISIBLE){
				titletxtview.setText(deficientStep1Ost);
				animSet(titletxtview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
				animSet(titleshwimgview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
			}else{
				titletxtview.setText(deficientStep1Ost);
			}
			runningLayout = deficientStep1layout;
		}else{
			if(runningLayout!=null && runningLayout!=richStep1layout){
				richstep1arrowImgView1.setAlpha(0.0f);
				richstep1arrowImgView2.setAlpha(0.0f);
				richstep1arrowImgView3.setAlpha(0.0f);
				animSet(runningLayout, -1, 0, 0, 0, 0, 1f, 0.0f, 1000, 0);
				// Id 2 fades in arrows 2 and 3 together, then arrow 1, then lights the pulmonary
				// vein and left atrium labels.
				animSet(richStep1layout, 2, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}else if(runningLayout==null){
				animSet(richStep1layout, 2, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}
			if(titletxtview.getVisibility() == View.INVISIBLE){
					titletxtview.setText(richStep1Ost);
					animSet(titletxtview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
					animSet(titleshwimgview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
				}else{
					titletxtview.setText(richStep1Ost);
					}
				// Recorded after the animations start, so the next step or a mode switch knows
				// which layout to fade out.
				runningLayout = richStep1layout;
		}
		
	}

	/**
	 * Same pattern as runStep1 with two arrows. The deficient chain 10, 11, 12 lights the right
	 * atrium and right ventricle labels, and the rich chain 13, 14, 15 lights the left atrium and
	 * left ventricle labels.
	 */
	private void runStep2() {
		if(isSwitchBtnChecked){
			if(runningLayout!=null && runningLayout!=deficientStep2layout){
				deficientstep2arrowImgView1.setAlpha(0.0f);
				deficientstep2arrowImgView2.setAlpha(0.0f);
				animSet(runningLayout, -1, 0, 0, 0, 0, 1f, 0.0f, 1000, 0);
				animSet(deficientStep2layout, 10, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}else if(runningLayout==null){
				animSet(deficientStep2layout, 10, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}
			
			if(titletxtview.getVisibility() == View.INVISIBLE){
				titletxtview.setText(deficientStep2Ost);
				animSet(titletxtview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
				animSet(titleshwimgview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
			}else{
				titletxtview.setText(deficientStep2Ost);
			}
			runningLayout = deficientStep2layout;
		}else{
			if(runningLayout!=null && runningLayout!=richStep2layout){
				richstep2arrowImgView1.setAlpha(0.0f);
				richstep2arrowImgView2.setAlpha(0.0f);
				animSet(runningLayout, -1, 0, 0, 0, 0, 1f, 0.0f, 1000, 0);
				animSet(richStep2layout, 13, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}else if(runningLayout==null){
				animSet(richStep2layout, 13, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}
			
			if(titletxtview.getVisibility() == View.INVISIBLE){
				titletxtview.setText(richStep2Ost);
				animSet(titletxtview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
				animSet(titleshwimgview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
			}else{
				titletxtview.setText(richStep2Ost);
			}
			runningLayout = richStep2layout;
		}
		
	}

	/**
	 * Same pattern with more arrows. The rich chain 18, 191, 19, 20 shows arrow 6, then arrows 4
	 * and 5, then arrows 1 to 3, and ends on the left ventricle and aorta labels. The deficient
	 * chain 23 to 27 shows arrows 2, 3 and 4, then arrows 1 and 5, and ends on the right ventricle
	 * and pulmonary artery labels.
	 */
	private void runStep3() {
		if(isSwitchBtnChecked){
			if(runningLayout!=null && runningLayout!=deficientStep3layout){
				deficientstep3arrowImgView1.setAlpha(0.0f);
				deficientstep3arrowImgView2.setAlpha(0.0f);
				deficientstep3arrowImgView3.setAlpha(0.0f);
				deficientstep3arrowImgView4.setAlpha(0.0f);
				deficientstep3arrowImgView5.setAlpha(0.0f);
				animSet(runningLayout, -1, 0, 0, 0, 0, 1f, 0.0f, 1000, 0);
				animSet(deficientStep3layout, 23, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}else if(runningLayout==null){
				animSet(deficientStep3layout, 23, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}
			
			if(titletxtview.getVisibility() == View.INVISIBLE){
				titletxtview.setText(deficientStep3Ost);
				animSet(titletxtview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
				animSet(titleshwimgview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
			}else{
				titletxtview.setText(deficientStep3Ost);
			}
			runningLayout = deficientStep3layout;
		}else{
			if(runningLayout!=null && runningLayout!=richStep3layout){
				richstep3arrowImgView1.setAlpha(0.0f);
				richstep3arrowImgView2.setAlpha(0.0f);
				richstep3arrowImgView3.setAlpha(0.0f);
				richstep3arrowImgView4.setAlpha(0.0f);
				richstep3arrowImgView5.setAlpha(0.0f);
				richstep3arrowImgView6.setAlpha(0.0f);
				animSet(runningLayout, -1, 0, 0, 0, 0, 1f, 0.0f, 1000, 0);
				animSet(richStep3layout, 18, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}else if(runningLayout==null){
				animSet(richStep3layout, 18, 0, 0, 0, 0, 0.0f, 1f, 1000, 0);
			}
			
			if(titletxtview.getVisibility() == View.INVISIBLE){
				titletxtview.setText(richStep3Ost);
				animSet(titletxtview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
				animSet(titleshwimgview, -1, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0, 0f, 1.0f, 500, 0);
			}else{
				titletxtview.setText(richStep3Ost);
			}
			runningLayout = richStep3layout;
		}
		
	}

	 /**
	  * Animates one view's alpha and its X and Y translation in pixels from start to end values,
	  * all with the same duration and start delay in milliseconds. Example: animSet(v, -1, 0, 0,
	  * 0, -50dp in px, 1f, 0f, 500, 0) slides v up while fading it out over half a second, then
	  * makes it INVISIBLE.
	  */
	 public void animSet(final View view, final int stepId,
				int translateXStartx, int translateXEndx, int translateYStartx,
				int translateYEndx, float alphastartx, float alphaEndx,
				int animationDuration, int animStartDelayx) {
				ObjectAnimator alphanimtion = ObjectAnimator.ofFloat(view, "alpha", alphastartx, alphaEndx);
				alphanimtion.setDuration(animationDuration);
				alphanimtion.setStartDelay(animStartDelayx);
				alphanimtion.start();
				final ObjectAnimator translateY = ViewHelper.playFloatReturn(view,"translationY",new float[]{translateYStartx,translateYEndx}, animationDuration, animStartDelayx);
				final ObjectAnimator translateX = ViewHelper.playFloatReturn(view,"translationX",new float[]{translateXStartx,translateXEndx}, animationDuration, animStartDelayx);
				// stepId chains the next animation or highlights labels once this one ends
				translateX.addListener(new AnimatorListener() {
					
					@Override
					public void onAnimationStart(Animator arg0) {
					}
					
					@Override
					public void onAnimationRepeat(Animator arg0) {
					}
					
					@Override
					public void onAnimationCancel(Animator arg0) {
					}
					
					@Override
					public void onAnimationEnd(Animator arg0) {
						// stepId picks what runs when this animation ends. Ids with no branch
						// below, such as -1, -3, -19, -20, -27 and 122, only fade or move.
						// When several arrows start together, only one of them carries the
						// continuing id, so the next link fires once.
						if (alphaEndx == 0.0f) {
							// The caption checks in the runStepN methods depend on this hiding to
							// decide whether to slide the caption back in.
							view.setVisibility(View.INVISIBLE);
						}
						if(stepId == 1){
							if(totalupperlayout!=null){
								totalupperlayout.setEnabled(true);
								
							}
							}else if(stepId == 2){
								animSet(richstep1arrowImgView2, -3, 0,0, 0, 0, 0f, 1f, 500, 0);
								animSet(richstep1arrowImgView3, 3, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 3){
								animSet(richstep1arrowImgView1, 4, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 4){
								// End of the rich step 1 chain; makeAllTextNormal clears these
								// colours on the next step-button touch or mode switch.
								pulmonaryvenisTxtView.setTextColor(activeTextColor);
								leftAtriumTxtView.setTextColor(activeTextColor);
							}
							else if(stepId == 5){
								animSet(deficientstep1arrowImgView1, 6, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 6){
								animSet(deficientstep1arrowImgView2, 7, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 7){
								animSet(deficientstep1arrowImgView3, 8, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 8){
								venacaveTxtView.setTextColor(activeTextColor);
								rightAtriumTxtView.setTextColor(activeTextColor);
							}
							else if(stepId == 10){
								animSet(deficientstep2arrowImgView1, 11, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 11){
								animSet(deficientstep2arrowImgView2, 12, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 12){
								rightAtriumTxtView.setTextColor(activeTextColor);
								rightVentricleTxtView.setTextColor(activeTextColor);
							}
							else if(stepId == 13){
								animSet(richstep2arrowImgView1, 14, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 14){
								animSet(richstep2arrowImgView2, 15, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 15){
								leftAtriumTxtView.setTextColor(activeTextColor);
								leftVentricleTxtView.setTextColor(activeTextColor);
							}
							else if(stepId == 18){
								animSet(richstep3arrowImgView6, 191, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 191){
								animSet(richstep3arrowImgView4, -19, 0,0, 0, 0, 0f, 1f, 500, 0);
								animSet(richstep3arrowImgView5, 19, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 19){
								animSet(richstep3arrowImgView1, -20, 0,0, 0, 0, 0f, 1f, 500, 0);
								animSet(richstep3arrowImgView2, -20, 0,0, 0, 0, 0f, 1f, 500, 0);
								animSet(richstep3arrowImgView3, 20, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 20){
								leftVentricleTxtView.setTextColor(activeTextColor);
								aortaTxtView.setTextColor(activeTextColor);
							}
							else if(stepId == 23){
								animSet(deficientstep3arrowImgView2, 24, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 24){
								animSet(deficientstep3arrowImgView3, 25, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 25){
								animSet(deficientstep3arrowImgView4, 26, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 26){
								animSet(deficientstep3arrowImgView1, -27, 0,0, 0, 0, 0f, 1f, 500, 0);
								animSet(deficientstep3arrowImgView5, 27, 0,0, 0, 0, 0f, 1f, 500, 0);
							}
							else if(stepId == 27){
								rightVentricleTxtView.setTextColor(activeTextColor);
								pulmonaryartTxtView.setTextColor(activeTextColor);
							}
							
					} 
						
				});
				ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[]{alphanimtion,translateY,translateX}, view,0);
	 }

		/**
		 * Replaces myView's background with a linear gradient in the given direction, from opaque
		 * dark grey to black at alpha 0x1a (about 10%); loadContainer uses it for the header and
		 * title shadows.
		 */
		public void gradientStartToEndColorForShadow(final View myView,
				Orientation backgroundDirection) {
			int color1 = Color.parseColor("#4c4c4c"); // end color should
														// always used with alpha
			int color2 = Color.parseColor("#1a000000");
			int[] colorsarray = { color1, color2 };
			GradientDrawable myGrad = new GradientDrawable(backgroundDirection,
					colorsarray);

			ResourceUtil.setBackgroundCompat(myView, myGrad);

		}

}
