/*
 * Builds an interactive respiratory-system screen in which seven tappable parts each switch to an
 * active image and reveal an explanation panel through staged animations. After the layout is
 * inflated, loadContainer loads every image, draws the pointer circles and keeps the taps disabled
 * until the intro audio finishes. onClick relies on two shared fields, runningImageButton for the
 * current part and preExpandLayout for the panel on screen. It hides what the previous part
 * showed, slides the main layout left on the first tap only, and fades in the new panel. Nasal,
 * mouth, pharynx and trachea share one panel and one text view, while lungs, ribs and diaphragm
 * each have their own panel. Each reveal is a chain: the end listeners of fadeInAnim, moveViewX
 * and scaleViewX read an integer code, start the next step, and finish with a text slide done by
 * moveViewY.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t03.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	/**
	 * preExpandLayout holds the expand panel currently shown. It stays null until the first tap,
	 * and that null is what makes a click handler slide mainlayout left exactly once.
	 */
	public RelativeLayout rootContainer, preExpandLayout;
	public Context myCtx;
	/**
	 * The Top views are the touch targets: MakeAllButtonActive registers this view as their click
	 * listener, and onClick dispatches on their ids.
	 */
	public ImageView nasalTopimageView,mouthTopimageView,pharynxTopimageView,tracheaTopimageView,
	lungsTopimageView,ribsTopimageView,diaphragmTopimageView;
	
	/**
	 * These views only display each part's state image; they swap between the active and
	 * non-active drawables and never receive clicks.
	 */
	public ImageView nasalimageView,mouthimageView,pharynximageView,tracheaimageView,
	lungsimageView,ribsimageView,diaphragmimageView;

	/**
	 * Drawables are decoded once in loadContainer and reused by onClick (active) and
	 * showPreviousButton (non-active), so switching parts does not reload bitmaps.
	 */
	public BitmapDrawable nasalNonActiveImg,nasalActiveImg,mouthNonActiveImg,mouthActiveImg,
						   pharynxNonActiveImg,pharynxActiveImg,tracheaNonActiveImg,tracheaActiveImg,
						   lungsNonActiveImg,lungsActiveImg,ribsNonActiveImg,ribsActiveImg,
						   diaphragmNonActiveImg,diaphragmActiveImg;
	
	
	/**
	 * nasalexpandlayout is the one panel shared by the nasal, mouth, pharynx and trachea parts;
	 * the other three layouts each belong to a single part.
	 */
	public RelativeLayout nasalexpandlayout,lungsexpandlayout,ribsexpandlayout,diaphragmexpandlayout;
	
	/**
	 * Arrow and circle views are revealed by fadeInAnim, while the line views are grown
	 * horizontally by scaleViewX; all of them are hidden again by the hide methods.
	 */
	public ImageView nasalArrowmageView1,nasalArrowmageView2,nasalArrowmageView3,nasalArrowmageView4,nasalArrowmageView5,nasalArrowmageView6,
	 mouthArrowmageView1,mouthArrowmageView2,pharynxExpandcircleImgView,pharynxExpandlineImgView,
	 tracheaExpandcircleImgView,tracheaExpandlineImgView,lungsExpandlineImgView1,lungsExpandcircleImgView1,
	 lungsExpandlineImgView2,lungsExpandcircleImgView2,lungsExpandlineImgView3,ribsExpandlineImgView1,ribsExpandcircleImgView1,
	 ribsExpandlineImgView2,ribsExpandcircleImgView2,ribsExpandlineImgView3,diaphragmExpandlineImgView1,diaphragmExpandcircleImgView1
	 ;
	/**
	 * mainlayout is slid left on the first selection, and moveViewX skips its alpha fade so the
	 * whole screen moves without flickering.
	 */
	public RelativeLayout mainlayout,upperlayout;
	/**
	 * runningImageButton is the Top view of the part now selected, or null before any tap. It is
	 * compared by identity throughout, and the click handlers update it only after the hide
	 * helpers have read the old value.
	 */
	public ImageView preImagebutton,runningImageButton;
	/**
	 * nasalexpandtextView carries the text for all four shared-panel parts, so it is refilled with
	 * a different string on each of those selections; the Ost views hold the long texts of the
	 * other three parts.
	 */
	public TextView nasalexpandtextView,pharynxexpandtextView,tracheaexpandtextView,lungsexpandtextView,ribsexpandtextView,
	diaphragmexpandtextView,diaphragmOsttextView,lungsOsttextView,ribsOsttextView;
	/**
	 * Explanation texts that the animation chains write into the text views when their last step
	 * ends.
	 */
	public final  String nasalExpandOst="The nose allows the air to enter and exit from the body. It"+"\n"+"consists of mucus, which filters the air entering the body and"+"\n"+"warms it up to an appropriate temperature.";
	public final  String mouthExpandOst="Air enters the body from the mouth cavity.";
	public final  String pharynxExpandOst="Pharynx is the muscular tube that carries the air down into the windpipe.";
	public final  String tracheaExpandOst="Trachea is the windpipe that takes air from the vocal cords to the lungs.";
	public final  String lungsExpandOst="Lungs are spongy, air-filled organs located on both sides of the chest cavity. Lungs perform the major function of transferring oxygen to the blood stream and the release of carbon dioxide into the air.";
	public final  String ribsExpandOst="Rib cage surrounds the lungs from the sides and protects them. It is flexible and expands or contracts during the breathing process.";
	public final  String diaphragmExpandOst="The diaphragm controls breathing by contracting and relaxing. When the diaphragm contracts, oxygen is pulled into the lungs. When the diaphragm relaxes, carbon dioxide is pumped out of the lungs. It separates the chest cavity from the abdominal cavity.";
	
	/**
	 * Inflates the layout and adds it to this view before loadContainer runs, because the
	 * findViewById calls there only find views that are already attached under this layout.
	 */
	public CustomView(final Context ctx) {
		super(ctx);
		this.myCtx = ctx;

		rootContainer = (RelativeLayout) ((LayoutInflater) myCtx.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l10_t03_sc01a, null);
		this.addView(rootContainer);
		loadContainer();
		
		// When the hosting screen is destroyed, the inherited disposeAll runs and the shared media
		// player used for the intro audio is released.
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
	 * Registers this view as the click listener of all seven Top views and sets each state view to
	 * the same asset its non-active drawable uses. This replaces the first images set in
	 * loadContainer, so every part starts out looking unselected.
	 */
	private void MakeAllButtonActive() {
		ResourceUtil.setBackgroundCompat(nasalimageView,new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_8")));
		nasalTopimageView.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(mouthimageView,new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_11")));
		mouthTopimageView.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(pharynximageView,new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_14")));
		pharynxTopimageView.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(tracheaimageView,new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_16")));
		tracheaTopimageView.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(lungsimageView,new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_19")));
		lungsTopimageView.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(ribsimageView,new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_22")));
		ribsTopimageView.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(diaphragmimageView,new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_25")));
		diaphragmTopimageView.setOnClickListener(this);
		
		
	}
	/**
	 * Gives a view an oval GradientDrawable background with a solid fill and an outline of the
	 * given stroke width in pixels; loadContainer uses it to draw every pointer circle with a 2 px
	 * outline.
	 */
	private void drawCircleWithOutline(View v,int innerColor, int outLineColor,int width) {
	    GradientDrawable background = new GradientDrawable();
	    background.setColor(innerColor);
	    background.setShape(GradientDrawable.OVAL);
	    background.setStroke(width, outLineColor);
	    ResourceUtil.setBackgroundCompat(v, background);
	}
	/**
	 * Starts the diaphragm chain: code 16 at the end of the circle fade grows the pointer line,
	 * and code 306 then brings in the text.
	 */
	private void expandDiaphragmExpandLayout() {
		fadeInAnim(16, diaphragmExpandcircleImgView1, 0, 1, 500, 0);
		
	}
	/**
	 * The second circle starts 500 ms after the first. Only its code 12 continues the chain, so
	 * the pointer lines wait until both circles are visible.
	 */
	private void expandLungsExpandLayout() {
		fadeInAnim(-12, lungsExpandcircleImgView1, 0, 1, 500, 0);
		fadeInAnim(12, lungsExpandcircleImgView2, 0, 1, 500, 500);
	}
	/**
	 * The two mouth arrows appear 500 ms apart; code 4 on the second arrow puts the mouth text
	 * into the shared text view.
	 */
	private void expandMouthView() {
		fadeInAnim(-4, mouthArrowmageView1, 0, 1, 500, 0);
		fadeInAnim(4, mouthArrowmageView2, 0, 1, 500, 500);
	}
	/**
	 * Six arrows fade in one after another at 500 ms steps, from 0 to 2500 ms. Only the last one
	 * carries code 3, so the nasal text appears at about 3000 ms, once every arrow is shown.
	 */
	private void expandNasalView() {
		fadeInAnim(-2, nasalArrowmageView1, 0, 1, 500, 0);
		fadeInAnim(-2, nasalArrowmageView2, 0, 1, 500, 500);
		fadeInAnim(-2, nasalArrowmageView3, 0, 1, 500, 1000);
		fadeInAnim(-2, nasalArrowmageView4, 0, 1, 500, 1500);
		fadeInAnim(-2, nasalArrowmageView5, 0, 1, 500, 2000);
		fadeInAnim(3, nasalArrowmageView6, 0, 1, 500, 2500);
		
		
	}
	/**
	 * Code 6 at the end of the circle fade grows the pharynx pointer line, and that line's code
	 * 301 then shows the text.
	 */
	private void expandPharynxView() {
		fadeInAnim(6, pharynxExpandcircleImgView, 0, 1, 500, 0);
		
	}
	/**
	 * Mirrors the lungs reveal: the second circle's code 14 starts the pointer lines, and code 15
	 * then brings in the text.
	 */
	private void expandRibsExpandLayout() {
		fadeInAnim(-14, ribsExpandcircleImgView1, 0, 1, 500, 0);
		fadeInAnim(14, ribsExpandcircleImgView2, 0, 1, 500, 500);
	}
	/**
	 * Code 8 at the end of the circle fade grows the trachea pointer line, and that line's code
	 * 302 then shows the text.
	 */
	private void expandTracheaView() {
		fadeInAnim(8, tracheaExpandcircleImgView, 0, 1, 500, 0);
		
	}
	/**
	 * Fades a view between the two opacities after the delay, then runs the step chosen by code
	 * when the fade ends. Codes without a branch (all negative ones, and 7 and 9) only fade. For
	 * example, after a first lungs tap the panel fades in from 500 to 1000 ms, and code 105 fades
	 * the circles in. The second circle's code 12 grows two lines and fades a third line in 200 ms
	 * later, whose code 13 brings in the label and the long text.
	 */
	private void fadeInAnim(final int code, View view, int startOpacity,
			int finalOpacity, int duration, int delay) {
		final AlphaAnimation anim = new AlphaAnimation(startOpacity, finalOpacity);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		// Keeps the final opacity after the animation ends; without it, views faded to 0 would
		// reappear and views faded to 1 would return to the alpha they had before.
		anim.setFillAfter(Boolean.TRUE);
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// the code tells which step of the expand sequence has just finished
				if(code==3){
					nasalexpandtextView.setText(nasalExpandOst);
					moveViewY(201, nasalexpandtextView,ResourceUtil.getPixelsForDpX(100),0,500,0);
				}else if(code==4){
					nasalexpandtextView.setText(mouthExpandOst);
					moveViewY(202, nasalexpandtextView,ResourceUtil.getPixelsForDpX(100),0,500,0);
				}else if(code==6){
					scaleViewX(301, pharynxExpandlineImgView, 0, 1, 200, 0,0);
				}else if(code==8){
					scaleViewX(302, tracheaExpandlineImgView, 0, 1, 200, 0,0);
				}else if(code==101){
					showNextView(1);
				}else if(code==102){
					showNextView(2);
				}else if(code==103){
					showNextView(3);
				}else if(code==104){
					showNextView(4);
				}else if(code==12){
					scaleViewX(-302, lungsExpandlineImgView1, 0, 1, 200, 0,0);
					scaleViewX(-302, lungsExpandlineImgView2, 0, 1, 200, 0,0);
					fadeInAnim(13, lungsExpandlineImgView3, 0, 1, 200, 200);
				}else if(code==13){
					// The label slides in from an offset of ResourceUtil.getDpAsPixelX(40) to its
					// place. The long text rises from a 100-unit offset to -30, ending above its
					// layout position.
					moveViewX(-13, lungsexpandtextView,ResourceUtil.getDpAsPixelX(40),0,200,0);
					lungsOsttextView.setText(lungsExpandOst);
					moveViewY(-204, lungsOsttextView,ResourceUtil.getPixelsForDpX(100),ResourceUtil.getPixelsForDpX(-30),500,0);
					
				}else if(code==105){
					expandLungsExpandLayout();
				}else if(code==106){
					expandRibsExpandLayout();
				}else if(code==14){
					// Same staging as the lungs lines: the two lines grow together, and the third
					// line fades 200 ms later with code 15.
					scaleViewX(-302, ribsExpandlineImgView1, 0, 1, 200, 0,0);
					scaleViewX(-302, ribsExpandlineImgView2, 0, 1, 200, 0,0);
					fadeInAnim(15, ribsExpandlineImgView3, 0, 1, 200, 200);
				}else if(code==15){
					moveViewX(-13, ribsexpandtextView,ResourceUtil.getDpAsPixelX(40),0,200,0);
					ribsOsttextView.setText(ribsExpandOst);
					moveViewY(-204, ribsOsttextView,ResourceUtil.getPixelsForDpX(100),ResourceUtil.getPixelsForDpX(-30),500,0);
					
				}else if(code==107){
					expandDiaphragmExpandLayout();
				}else if(code==16){
					scaleViewX(306, diaphragmExpandlineImgView1, 0, 1, 200, 0,0);
				}
				}
		});
		
	}
	/**
	 * With zero duration these details vanish at once, while the click handler fades the parent
	 * panel over 500 ms. Because fillAfter holds them at 0, a later visit starts its fade-ins from
	 * hidden.
	 */
	private void hideDiaphragmExpandLayout() {
		fadeInAnim(-5, diaphragmExpandcircleImgView1, 1, 0, 0, 0);
		fadeInAnim(-5, diaphragmExpandlineImgView1, 1, 0, 0, 0);
		fadeInAnim(-5, diaphragmexpandtextView, 1, 0, 0, 0);
		fadeInAnim(-5, diaphragmOsttextView, 1, 0, 0, 0);
	}
	/**
	 * Clears every lungs detail instantly, so the next lungs visit replays its whole chain from
	 * invisible views.
	 */
	private void hideLungsExpandLayout() {
		fadeInAnim(-5, lungsExpandcircleImgView1, 1, 0, 0, 0);
		fadeInAnim(-5, lungsExpandcircleImgView2, 1, 0, 0, 0);
		fadeInAnim(-5, lungsExpandlineImgView1, 1, 0, 0, 0);
		fadeInAnim(-5, lungsExpandlineImgView2, 1, 0, 0, 0);
		fadeInAnim(-5, lungsExpandlineImgView3, 1, 0, 0, 0);
		fadeInAnim(-5, lungsexpandtextView, 1, 0, 0, 0);
		fadeInAnim(-5, lungsOsttextView, 1, 0, 0, 0);
	}
	/**
	 * The mouth text lives in the shared text view, so that view is faded out along with the mouth
	 * arrows.
	 */
	private void hideMouthView() {
		fadeInAnim(-5, mouthArrowmageView1, 1, 0, 500, 0);
		fadeInAnim(-5, mouthArrowmageView2, 1, 0, 500, 0);
		fadeInAnim(-5, nasalexpandtextView, 1, 0, 500, 0);
	}
	/**
	 * Chooses which of the four shared-panel parts to clear based on runningImageButton, so
	 * callers must run it before reassigning that field. For any other selection it does nothing.
	 */
	private void hideNasalExpandLayout() {
		if(runningImageButton==nasalTopimageView){
					hideNasalView();
		}else if(runningImageButton==mouthTopimageView){
					hideMouthView();
		}else if(runningImageButton==pharynxTopimageView){
					hidePharynxView();
		}else if(runningImageButton==tracheaTopimageView){
					hideTracheaView();
		}
		
	}
	/**
	 * Fades all six arrows and the shared text together over 500 ms; these fades do not stagger
	 * the way the reveal does.
	 */
	private void hideNasalView() {
		fadeInAnim(-2, nasalArrowmageView1, 1, 0, 500, 0);
		fadeInAnim(-2, nasalArrowmageView2, 1, 0, 500, 0);
		fadeInAnim(-2, nasalArrowmageView3, 1, 0, 500, 0);
		fadeInAnim(-2, nasalArrowmageView4, 1, 0, 500, 0);
		fadeInAnim(-2, nasalArrowmageView5, 1, 0, 500, 0);
		fadeInAnim(-2, nasalArrowmageView6, 1, 0, 500, 0);
		fadeInAnim(-2, nasalexpandtextView, 1, 0, 500, 0);
	}
	/**
	 * Clears the pharynx circle, line and label, plus the shared text view that holds the pharynx
	 * explanation. Code 7 has no branch, so the fade triggers nothing.
	 */
	private void hidePharynxView() {
		fadeInAnim(-7, pharynxExpandcircleImgView, 1, 0, 500, 0);
		fadeInAnim(-7, pharynxExpandlineImgView, 1, 0, 500, 0);
		fadeInAnim(-7, pharynxexpandtextView, 1, 0, 500, 0);
		fadeInAnim(7, nasalexpandtextView, 1, 0, 500, 0);
	}
	/**
	 * Counterpart of hideNasalExpandLayout for the three parts with their own panels; it also
	 * reads runningImageButton before it changes.
	 */
	private void hidePreLayout() {
		
		if (runningImageButton == lungsTopimageView)
			hideLungsExpandLayout();
		else if (runningImageButton == ribsTopimageView)
			hideRibsExpandLayout();
		else if (runningImageButton == diaphragmTopimageView)
			hideDiaphragmExpandLayout();
		
	}
	/**
	 * Instantly clears every ribs detail, so a later ribs visit starts from invisible views.
	 */
	private void hideRibsExpandLayout() {
		fadeInAnim(-5, ribsExpandcircleImgView1, 1, 0, 0, 0);
		fadeInAnim(-5, ribsExpandcircleImgView2, 1, 0, 0, 0);
		fadeInAnim(-5, ribsExpandlineImgView1, 1, 0, 0, 0);
		fadeInAnim(-5, ribsExpandlineImgView2, 1, 0, 0, 0);
		fadeInAnim(-5, ribsExpandlineImgView3, 1, 0, 0, 0);
		fadeInAnim(-5, ribsexpandtextView, 1, 0, 0, 0);
		fadeInAnim(-5, ribsOsttextView, 1, 0, 0, 0);
	}
	/**
	 * Clears the trachea circle, line and label together with the shared text view; code 9
	 * triggers nothing at the end of the fade.
	 */
	private void hideTracheaView() {
		fadeInAnim(-9, tracheaExpandcircleImgView, 1, 0, 500, 0);
		fadeInAnim(-9, tracheaExpandlineImgView, 1, 0, 500, 0);
		fadeInAnim(-7, tracheaexpandtextView, 1, 0, 500, 0);
		fadeInAnim(9, nasalexpandtextView, 1, 0, 500, 0);
	}
	/**
	 * Decodes every image, looks up every view, draws the pointer circles, registers the click
	 * listeners, and blocks taps until the intro audio completes.
	 */
	private void loadContainer() {
		
	ResourceUtil.setBackgroundCompat(findViewById(R.id.fullbodyimageView),new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_1")));
	
	// Each part gets a preloaded non-active and active drawable, and onClick and
	// showPreviousButton swap them on the state views.
	nasalNonActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_8"));
	nasalActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_9"));
	
	mouthNonActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_11"));
	mouthActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_12"));
	
	pharynxNonActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_14"));
	pharynxActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_15"));
	
	tracheaNonActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_16"));
	tracheaActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_18"));
	
	lungsNonActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_19"));
	lungsActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_21"));
	
	ribsNonActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_22"));
	ribsActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_24"));
	
	diaphragmNonActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_25"));
	diaphragmActiveImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_27"));
	
	// These ids must match the case labels in onClick, because onClick dispatches on v.getId().
	nasalTopimageView=(ImageView) findViewById(R.id.nasalTopimageView);
	mouthTopimageView=(ImageView) findViewById(R.id.mouthTopimageView);
	pharynxTopimageView=(ImageView) findViewById(R.id.pharynxTopimageView);
	tracheaTopimageView=(ImageView) findViewById(R.id.tracheaTopimageView);
	lungsTopimageView=(ImageView) findViewById(R.id.lungsTopimageView);
	ribsTopimageView=(ImageView) findViewById(R.id.ribsTopimageView);
	diaphragmTopimageView=(ImageView) findViewById(R.id.diaphragmTopimageView);
	
	// This first image is replaced by the non-active asset when MakeAllButtonActive runs at the
	// end of this method.
	nasalimageView=(ImageView) findViewById(R.id.nasalimageView);
	ResourceUtil.setBackgroundCompat(nasalimageView,new BitmapDrawable(
			getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_7")));
	
	mouthimageView=(ImageView) findViewById(R.id.mouthimageView);
	ResourceUtil.setBackgroundCompat(mouthimageView,new BitmapDrawable(
			getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_10")));
	
	pharynximageView=(ImageView) findViewById(R.id.pharynximageView);
	ResourceUtil.setBackgroundCompat(pharynximageView,new BitmapDrawable(
			getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_13")));
	
	tracheaimageView=(ImageView) findViewById(R.id.tracheaimageView);
	ResourceUtil.setBackgroundCompat(tracheaimageView,new BitmapDrawable(
			getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_17")));
	
	lungsimageView=(ImageView) findViewById(R.id.lungsimageView);
	ResourceUtil.setBackgroundCompat(lungsimageView,new BitmapDrawable(
			getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_20")));
	
	ribsimageView=(ImageView) findViewById(R.id.ribsimageView);
	ResourceUtil.setBackgroundCompat(ribsimageView,new BitmapDrawable(
			getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_23")));
	
	diaphragmimageView=(ImageView) findViewById(R.id.diaphragmimageView);
	ResourceUtil.setBackgroundCompat(diaphragmimageView,new BitmapDrawable(
			getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_26")));
	
		//NASAL EXPAND PART
		nasalexpandlayout=(RelativeLayout) findViewById(R.id.nasalexpandlayout);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.nasalbodyimageView),new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_4")));
		
		nasalexpandtextView=(TextView) findViewById(R.id.nasalexpandtextView);
		
		// One drawable instance is set as the background of all eight arrow views instead of
		// decoding the same asset eight times.
		BitmapDrawable ArrowBackground=new BitmapDrawable(
		getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_5"));
		
		nasalArrowmageView1=(ImageView) findViewById(R.id.nasalArrowmageView1);
		ResourceUtil.setBackgroundCompat(nasalArrowmageView1,ArrowBackground);
		
		nasalArrowmageView2=(ImageView) findViewById(R.id.nasalArrowmageView2);
		ResourceUtil.setBackgroundCompat(nasalArrowmageView2,ArrowBackground);
		
		nasalArrowmageView3=(ImageView) findViewById(R.id.nasalArrowmageView3);
		ResourceUtil.setBackgroundCompat(nasalArrowmageView3,ArrowBackground);
		
		nasalArrowmageView4=(ImageView) findViewById(R.id.nasalArrowmageView4);
		ResourceUtil.setBackgroundCompat(nasalArrowmageView4,ArrowBackground);
		
		nasalArrowmageView5=(ImageView) findViewById(R.id.nasalArrowmageView5);
		ResourceUtil.setBackgroundCompat(nasalArrowmageView5,ArrowBackground);
		
		nasalArrowmageView6=(ImageView) findViewById(R.id.nasalArrowmageView6);
		ResourceUtil.setBackgroundCompat(nasalArrowmageView6,ArrowBackground);
		
		mouthArrowmageView1=(ImageView) findViewById(R.id.mouthArrowmageView1);
		ResourceUtil.setBackgroundCompat(mouthArrowmageView1,ArrowBackground);
		
		mouthArrowmageView2=(ImageView) findViewById(R.id.mouthArrowmageView2);
		ResourceUtil.setBackgroundCompat(mouthArrowmageView2,ArrowBackground);
		
		//----------------PHARYNX EXPAND VIEW---------------------
		pharynxExpandlineImgView=(ImageView) findViewById(R.id.pharynxExpandlineImgView);
		pharynxExpandcircleImgView=(ImageView) findViewById(R.id.pharynxExpandcircleImgView);
		// The pharynx circle is drawn in code rather than loaded as an image; the same fill,
		// outline colours and 2 px stroke are used for every pointer circle.
		drawCircleWithOutline(pharynxExpandcircleImgView,Color.parseColor("#00aeef"),Color.parseColor("#2e3192"),2);
		pharynxexpandtextView=(TextView) findViewById(R.id.pharynxexpandtextView);

		
		//----------------TRACHEA EXPAND VIEW---------------------
		tracheaExpandlineImgView=(ImageView) findViewById(R.id.tracheaExpandlineImgView);
		tracheaExpandcircleImgView=(ImageView) findViewById(R.id.tracheaExpandcircleImgView);
		drawCircleWithOutline(tracheaExpandcircleImgView,Color.parseColor("#00aeef"),Color.parseColor("#2e3192"),2);
		tracheaexpandtextView=(TextView) findViewById(R.id.tracheaexpandtextView);
		
		
		//----------------LUNGS EXPAND VIEW---------------------
		lungsexpandlayout=(RelativeLayout) findViewById(R.id.lungsexpandlayout);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.lungsbodyimageView),new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_3")));
		
		lungsExpandlineImgView1=(ImageView) findViewById(R.id.lungsExpandlineImgView1);
		lungsExpandcircleImgView1=(ImageView) findViewById(R.id.lungsExpandcircleImgView1);
		drawCircleWithOutline(lungsExpandcircleImgView1,Color.parseColor("#00aeef"),Color.parseColor("#2e3192"),2);
		lungsexpandtextView=(TextView) findViewById(R.id.lungsexpandtextView);

		
		lungsExpandlineImgView2=(ImageView) findViewById(R.id.lungsExpandlineImgView2);
		lungsExpandcircleImgView2=(ImageView) findViewById(R.id.lungsExpandcircleImgView2);
		drawCircleWithOutline(lungsExpandcircleImgView2,Color.parseColor("#00aeef"),Color.parseColor("#2e3192"),2);
		lungsExpandlineImgView3=(ImageView) findViewById(R.id.lungsExpandlineImgView3);
		
		lungsOsttextView=(TextView) findViewById(R.id.lungsOsttextView);
		
		//-------------RIBS EXPAND VIEW----------------
		ribsexpandlayout=(RelativeLayout) findViewById(R.id.ribsexpandlayout);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ribsbodyimageView),new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_6")));
		
		ribsExpandlineImgView1=(ImageView) findViewById(R.id.ribsExpandlineImgView1);
		ribsExpandcircleImgView1=(ImageView) findViewById(R.id.ribsExpandcircleImgView1);
		drawCircleWithOutline(ribsExpandcircleImgView1,Color.parseColor("#00aeef"),Color.parseColor("#2e3192"),2);
		ribsexpandtextView=(TextView) findViewById(R.id.ribsexpandtextView);

		
		ribsExpandlineImgView2=(ImageView) findViewById(R.id.ribsExpandlineImgView2);
		ribsExpandcircleImgView2=(ImageView) findViewById(R.id.ribsExpandcircleImgView2);
		drawCircleWithOutline(ribsExpandcircleImgView2,Color.parseColor("#00aeef"),Color.parseColor("#2e3192"),2);
		ribsExpandlineImgView3=(ImageView) findViewById(R.id.ribsExpandlineImgView3);
		
		ribsOsttextView=(TextView) findViewById(R.id.ribsOsttextView);
		
		//---------Diaphragm EXPAND VIEW
		diaphragmexpandlayout=(RelativeLayout) findViewById(R.id.diaphragmexpandlayout);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.diaphragmbodyimageView),new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t3_1a_2")));
		
		diaphragmExpandlineImgView1=(ImageView) findViewById(R.id.diaphragmExpandlineImgView1);
		diaphragmExpandcircleImgView1=(ImageView) findViewById(R.id.diaphragmExpandcircleImgView1);
		drawCircleWithOutline(diaphragmExpandcircleImgView1,Color.parseColor("#00aeef"),Color.parseColor("#2e3192"),2);
		diaphragmexpandtextView=(TextView) findViewById(R.id.diaphragmexpandtextView);

		
		diaphragmOsttextView=(TextView) findViewById(R.id.diaphragmOsttextView);
		
		
		// Listeners are registered first and the views are then disabled, so taps made during the
		// intro audio are ignored until the completion callback re-enables all seven.
		MakeAllButtonActive();
		nasalTopimageView.setEnabled(false);
		mouthTopimageView.setEnabled(false);
		pharynxTopimageView.setEnabled(false);
		tracheaTopimageView.setEnabled(false);
		lungsTopimageView.setEnabled(false);
		ribsTopimageView.setEnabled(false);
		diaphragmTopimageView.setEnabled(false);
		mainlayout=(RelativeLayout) findViewById(R.id.mainlayout);
		// When the intro audio finishes, the completion callback enables the Top views, and only
		// then can onClick run.
		ResourceUtil.playAudio("cbse_g07_s02_l10_t3_01a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				nasalTopimageView.setEnabled(true);
				mouthTopimageView.setEnabled(true);
				pharynxTopimageView.setEnabled(true);
				tracheaTopimageView.setEnabled(true);
				lungsTopimageView.setEnabled(true);
				ribsTopimageView.setEnabled(true);
				diaphragmTopimageView.setEnabled(true);
			}
		});
	}
	/**
	 * Slides a view along X from startX to stopX. For any view other than mainlayout, it also
	 * plays an alpha animator built by ViewHelper.playFloatReturn with values 0 to 1. The end
	 * listener acts only on codes 101 to 104, starting the matching shared-panel expansion.
	 */
	private void moveViewX(final int code, final View v, int startX, int stopX,
			int duration, int delay) {
		ObjectAnimator translateX = ObjectAnimator.ofFloat((Object) v,
        "translationX", startX, stopX);
		translateX.setDuration(duration);
		translateX.setStartDelay(delay);
		translateX.start();
		translateX.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Codes 101 to 104 start the same four expansions that showNextView maps from 1 to
				// 4.
				if (code == 101) {
					expandNasalView();
				}
				else if (code == 102) {
					expandMouthView();
				}
				else if (code == 103) {
					expandPharynxView();
				}
				else if (code == 104) {
					expandTracheaView();
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
		
		final AnimatorSet animatorSet = new AnimatorSet();
		// mainlayout slides at full opacity; every other view, such as a label, also fades in
		// while it slides.
		if (v != mainlayout) {
			
			animatorSet.playTogether(ViewHelper.playFloatReturn(v,"alpha", new float[] { 0, 1 },duration, delay), translateX);
		}else
			animatorSet.playTogether(translateX);
		animatorSet.start();
		
		// Made visible so that views which were hidden appear while they animate.
		v.setVisibility(View.VISIBLE);
		
		
		
	
	}
	/**
	 * Slides a view along Y while fading it in over the same duration and delay. Text slides are
	 * the last step of each chain, and this end listener starts nothing further.
	 */
	private void moveViewY(final int code, final View v, int startY, int stopY,
			int duration, int delay) {
		
		// The fade runs alongside the Y slide so the text appears as it rises into place.
		ObjectAnimator oba = ObjectAnimator.ofFloat((Object) v, "alpha", 0,1);
		oba.setDuration(duration);
		oba.setStartDelay(delay);
		oba.start();
		
		
		ObjectAnimator translateY = ViewHelper.playFloatReturn(v,
		"translationY", new float[] { startY, stopY }, duration, delay);
		
		translateY.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				
				if (code == 201) {
				}
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
		
		AnimatorSet animatorSet = new AnimatorSet();
		// ViewHelper.playTogetherAndShow starts the fade and the slide as one set for this view.
		ViewHelper.playTogetherAndShow(animatorSet, new Animator[] {oba, translateY }, v, 0);
	
	}
	/**
	 * Stretches a view horizontally from startX to stopX while keeping its vertical scale at 1.
	 * The pivot is an absolute X in pixels, so a pivot of 0 makes a pointer line grow out from its
	 * left end. With fillAfter the full width stays after the end. The end listener brings in the
	 * label and text for codes 301, 302 and 306.
	 */
	private void scaleViewX(final int code, final View v, final int startX, final int stopX, int duration, int delay, int animationPivotPoint) {
		ScaleAnimation anim = new ScaleAnimation(startX, stopX, 1f, 1f, animationPivotPoint, 0f);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		anim.setFillAfter(Boolean.TRUE);
		v.startAnimation(anim);
		anim.setAnimationListener( new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The diaphragm line is drawn: its label slides in, and the long text rises from a
				// 100-unit offset to 0.
				if(code==306){
					moveViewX(-111, diaphragmexpandtextView,ResourceUtil.getDpAsPixelX(40),0,200,0);
					diaphragmOsttextView.setText(diaphragmExpandOst);
					moveViewY(-201, diaphragmOsttextView,ResourceUtil.getPixelsForDpX(100),0,500,0);
					
				}else if(code==301){
					moveViewX(-111, pharynxexpandtextView,ResourceUtil.getDpAsPixelX(40),0,200,0);
					nasalexpandtextView.setText(pharynxExpandOst);
					moveViewY(201, nasalexpandtextView,ResourceUtil.getPixelsForDpX(100),0,500,0);
				}else if(code==302){
					moveViewX(-111, tracheaexpandtextView,ResourceUtil.getDpAsPixelX(40),0,200,0);
					nasalexpandtextView.setText(tracheaExpandOst);
					moveViewY(201, nasalexpandtextView,ResourceUtil.getPixelsForDpX(100),0,500,0);
				}
				
			
			}
		});
	}
	
	/**
	 * Maps codes 1 to 4 to the nasal, mouth, pharynx and trachea expansions; any other value does
	 * nothing.
	 */
	private void showNextView(int code) {
		if(code==1){
		expandNasalView();	
		}else if(code==2){
		expandMouthView();	
		}else if(code==3){
		expandPharynxView();	
		}else if(code==4){
		expandTracheaView();	
		}
	}
	/**
	 * Puts the non-active image back on the state view of the part being left, so it must run
	 * before runningImageButton is reassigned. A null runningImageButton matches no branch.
	 */
	private void showPreviousButton() {
		if(runningImageButton==nasalTopimageView){
			ResourceUtil.setBackgroundCompat(nasalimageView,nasalNonActiveImg);
		}else if(runningImageButton==mouthTopimageView){
			ResourceUtil.setBackgroundCompat(mouthimageView,mouthNonActiveImg);
		}else if(runningImageButton==pharynxTopimageView){
			ResourceUtil.setBackgroundCompat(pharynximageView,pharynxNonActiveImg);
		}else if(runningImageButton==tracheaTopimageView){
			ResourceUtil.setBackgroundCompat(tracheaimageView,tracheaNonActiveImg);
		}else if(runningImageButton==lungsTopimageView){
			ResourceUtil.setBackgroundCompat(lungsimageView,lungsNonActiveImg);
		}else if(runningImageButton==ribsTopimageView){
			ResourceUtil.setBackgroundCompat(ribsimageView,ribsNonActiveImg);
		}else if(runningImageButton==diaphragmTopimageView){
			ResourceUtil.setBackgroundCompat(diaphragmimageView,diaphragmNonActiveImg);
		}
	}
	/**
	 * Switches the selection to the tapped part. It first restores the previous part's image and
	 * hides what that part showed, then fades in the new panel, and only then updates
	 * runningImageButton and preExpandLayout. Tapping the part that is already selected does
	 * nothing, which stops a chain from replaying on top of itself.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nasalTopimageView:
			if(runningImageButton!=nasalTopimageView){
				if(runningImageButton!=null)
					showPreviousButton();
				ResourceUtil.setBackgroundCompat(nasalimageView,nasalActiveImg);
				int delay, duration, fromScreenAlpha;
				// The previous part had its own panel, so its details are cleared and that panel
				// fades out over 500 ms starting 500 ms later.
				if(preExpandLayout!=null&&preExpandLayout!=nasalexpandlayout){
					//old selected button is not nasal . hide old button view 
					hidePreLayout();
					fadeInAnim(-2, preExpandLayout, 1, 0, 500, 500);
				}else if(preExpandLayout==null){
					//move the screen left side
					moveViewX(-101, mainlayout, 0, ResourceUtil.getDpAsPixelX(-200), 1000, 10);
				}
				
				// The shared panel is already visible, so only the previous part's arrows, circle,
				// line and text are cleared. The panel refades from 1 to 1, and 600 ms later code
				// 101 starts the nasal arrows.
				if(runningImageButton==mouthTopimageView||runningImageButton==pharynxTopimageView||runningImageButton==tracheaTopimageView){
					// the shared layout is already shown: only clear the previous part
					delay=0;
					duration=600;
					fromScreenAlpha=1;
					if(runningImageButton==mouthTopimageView){
						hideMouthView();
					}else if(runningImageButton==pharynxTopimageView){
						hidePharynxView();
					}else if(runningImageButton==tracheaTopimageView){
						hideTracheaView();
					}
				}else{
					// The panel starts hidden here. A 1000 ms delay lets the screen slide, or the
					// old panel fade out between 500 and 1000 ms, before the shared panel fades in
					// from 1000 to 1500 ms.
					delay=1000;
					duration=500;
					fromScreenAlpha=0;
				}
				// Code 101 at the end of this fade calls showNextView(1), which starts the
				// staggered nasal arrows.
				fadeInAnim(101, nasalexpandlayout, fromScreenAlpha, 1, duration, delay);
				
				runningImageButton=nasalTopimageView;
				preExpandLayout=nasalexpandlayout;
			}
			break;
		case R.id.mouthTopimageView:
			if(runningImageButton!=mouthTopimageView){
				if(runningImageButton!=null){
					showPreviousButton();
				}
				int delay, duration, fromScreenAlpha;
				// Same transition rules as the nasal case; mouth, pharynx and trachea differ only
				// in which shared-panel part they hide and which code they pass.
				if(preExpandLayout!=null&&preExpandLayout!=nasalexpandlayout){
					//old selected button is not nasal . hide old button view 
					hidePreLayout();
					fadeInAnim(-2, preExpandLayout, 1, 0, 500, 500);
				}else if(preExpandLayout==null){
					//move the screen left side
					moveViewX(-102, mainlayout, 0, ResourceUtil.getDpAsPixelX(-200), 1000, 10);
				}
				
				if(runningImageButton==nasalTopimageView||runningImageButton==pharynxTopimageView||runningImageButton==tracheaTopimageView){
					delay=0;
					duration=600;
					fromScreenAlpha=1;
					if(runningImageButton==nasalTopimageView){
						hideNasalView();
					}else if(runningImageButton==pharynxTopimageView){
						hidePharynxView();
					}else if(runningImageButton==tracheaTopimageView){
						hideTracheaView();
					}
				}else{
					delay=1000;
					duration=500;
					fromScreenAlpha=0;
				}
				
				// Code 102 at the end of this fade starts the mouth arrows.
				fadeInAnim(102, nasalexpandlayout, fromScreenAlpha, 1, duration, delay); 
				
				
				ResourceUtil.setBackgroundCompat(mouthimageView,mouthActiveImg);
				runningImageButton=mouthTopimageView;
				preExpandLayout=nasalexpandlayout;
			}
			
			break;
		case R.id.pharynxTopimageView:
			if(runningImageButton!=pharynxTopimageView){
				if(runningImageButton!=null)
					showPreviousButton();
				int delay, duration, fromScreenAlpha;
				if(preExpandLayout!=null&&preExpandLayout!=nasalexpandlayout){
					//old selected button is not nasal . hide old button view 
					hidePreLayout();
					fadeInAnim(-2, preExpandLayout, 1, 0, 500, 500);
				}else if(preExpandLayout==null){
					//move the screen left side
					moveViewX(-103, mainlayout, 0, ResourceUtil.getDpAsPixelX(-200), 1000, 10);
				}
				
				if(runningImageButton==nasalTopimageView||runningImageButton==mouthTopimageView||runningImageButton==tracheaTopimageView){
					delay=0;
					duration=600;
					fromScreenAlpha=1;
					if(runningImageButton==nasalTopimageView){
						hideNasalView();
					}else if(runningImageButton==mouthTopimageView){
						hideMouthView();
					}else if(runningImageButton==tracheaTopimageView){
						hideTracheaView();
					}
				}else{
					delay=1000;
					duration=500;
					fromScreenAlpha=0;
				}
				
				
				// Code 103 at the end of this fade starts the pharynx circle, line and text chain.
				fadeInAnim(103, nasalexpandlayout, fromScreenAlpha, 1, duration, delay); 
				
				
				ResourceUtil.setBackgroundCompat(pharynximageView,pharynxActiveImg);
				runningImageButton=pharynxTopimageView;
				preExpandLayout=nasalexpandlayout;
			}
			break;
		case R.id.tracheaTopimageView:
			if(runningImageButton!=tracheaTopimageView){
				if(runningImageButton!=null)
					showPreviousButton();
				int delay, duration, fromScreenAlpha;
				if(preExpandLayout!=null&&preExpandLayout!=nasalexpandlayout){
					//old selected button is not nasal . hide old button view 
					hidePreLayout();
					fadeInAnim(-2, preExpandLayout, 1, 0, 500, 500);
				}else if(preExpandLayout==null){
					//move the screen left side
					moveViewX(-104, mainlayout, 0, ResourceUtil.getDpAsPixelX(-200), 1000, 10);
				}
				
				if(runningImageButton==nasalTopimageView||runningImageButton==pharynxTopimageView||runningImageButton==mouthTopimageView){
					delay=0;
					duration=600;
					fromScreenAlpha=1;
					if(runningImageButton==nasalTopimageView){
						hideNasalView();
					}else if(runningImageButton==pharynxTopimageView){
						hidePharynxView();
					}else if(runningImageButton==mouthTopimageView){
						hideMouthView();
					}
				}else{
					delay=1000;
					duration=500;
					fromScreenAlpha=0;
				}
				
				// Code 104 at the end of this fade starts the trachea circle, line and text chain.
				fadeInAnim(104, nasalexpandlayout, fromScreenAlpha, 1, duration, delay); 
				
				
				ResourceUtil.setBackgroundCompat(tracheaimageView,tracheaActiveImg);
				runningImageButton=tracheaTopimageView;
				preExpandLayout=nasalexpandlayout;
			}
			break;
		case R.id.lungsTopimageView:
			if(runningImageButton!=lungsTopimageView){
				if(runningImageButton!=null)
					showPreviousButton();
				int delay;
				// When a panel is already on screen, its details are cleared and the old panel
				// fades out while the lungs panel fades in at the same time with no delay. On the
				// first tap, the screen slides instead and the panel waits 500 ms.
				if(preExpandLayout!=null){
					if(preExpandLayout==nasalexpandlayout){
						hideNasalExpandLayout();
					}else if(preExpandLayout==ribsexpandlayout){
						hideRibsExpandLayout();
					}else if(preExpandLayout==diaphragmexpandlayout){
						hideDiaphragmExpandLayout();
					}
					fadeInAnim(-2, preExpandLayout, 1, 0, 500, 0);
					delay=0;
				}else{
					//move the screen left side
					moveViewX(-105, mainlayout, 0, ResourceUtil.getDpAsPixelX(-200), 1000, 10);
					delay=500;
				}
				// Code 105 at the end of this fade starts the lungs circles; for example, on a
				// first tap the panel fades in from 500 to 1000 ms and the circles follow.
				fadeInAnim(105, lungsexpandlayout, 0, 1, 500, delay); 
				
				ResourceUtil.setBackgroundCompat(lungsimageView,lungsActiveImg);
				runningImageButton=lungsTopimageView;
				preExpandLayout=lungsexpandlayout;
			}
			break;
		case R.id.ribsTopimageView:
			if(runningImageButton!=ribsTopimageView){
				if(runningImageButton!=null)
					showPreviousButton();
				int delay;
				// Same transition as the lungs case, clearing whichever shared-panel part, lungs
				// or diaphragm panel was showing.
				if(preExpandLayout!=null){
					if(preExpandLayout==nasalexpandlayout){
						hideNasalExpandLayout();
					}else if(preExpandLayout==lungsexpandlayout){
						hideLungsExpandLayout();
					}else if(preExpandLayout==diaphragmexpandlayout){
						hideDiaphragmExpandLayout();
					}
					fadeInAnim(-2, preExpandLayout, 1, 0, 500, 0);
					delay=0;
				}else{
					//move the screen left side
					moveViewX(-105, mainlayout, 0, ResourceUtil.getDpAsPixelX(-200), 1000, 10);
					delay=500;
				}
				
				// Code 106 at the end of this fade starts the ribs circles.
				fadeInAnim(106, ribsexpandlayout, 0, 1, 500, delay); 
				
				
				ResourceUtil.setBackgroundCompat(ribsimageView,ribsActiveImg);
				runningImageButton=ribsTopimageView;
				preExpandLayout=ribsexpandlayout;
			}
			break;
		case R.id.diaphragmTopimageView:
			if(runningImageButton!=diaphragmTopimageView){
				if(runningImageButton!=null)
					showPreviousButton();
				int delay;
				// Same transition as the lungs case, clearing whichever shared-panel part, lungs
				// or ribs panel was showing.
				if(preExpandLayout!=null){
					if(preExpandLayout==nasalexpandlayout){
						hideNasalExpandLayout();
					}else if(preExpandLayout==lungsexpandlayout){
						hideLungsExpandLayout();
					}else if(preExpandLayout==ribsexpandlayout){
						hideRibsExpandLayout();
					}
					fadeInAnim(-2, preExpandLayout, 1, 0, 500, 0);
					delay=0;
				}else{
					//move the screen left side
					moveViewX(-105, mainlayout, 0, ResourceUtil.getDpAsPixelX(-200), 1000, 10);
					delay=500;
				}
				
				
				// Code 107 at the end of this fade starts the diaphragm circle, then its line and
				// text.
				fadeInAnim(107, diaphragmexpandlayout, 0, 1, 500, delay); 
				ResourceUtil.setBackgroundCompat(diaphragmimageView,diaphragmActiveImg);
				runningImageButton=diaphragmTopimageView;
				preExpandLayout=diaphragmexpandlayout;
			}
			break;
		}
	}

}
