/*
 * Plays an eight-step slideshow in which animation1 to animation8 each call disposeAll, reset the
 * images with showHide, label the coil corners with setText and fade a caption into text[8]
 * through animation. While buttonNotClicked is true, each step except the last posts the next one
 * 6000 ms later. animation8 stores slide state "9" in Prefs and, 6000 ms later, clears
 * buttonNotClicked, so later steps come only from thumbnail taps routed through onClick and
 * enableClick. onClick also turns taps on step1, step2 and dcTap into ResourceUtil pending-state
 * calls, and a screen-destroy listener disposes the view and releases media.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc13;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_03_02_c extends DisposableRelativeLayout implements View.OnClickListener{

	/**
	 * Filled by position from animationImage_ids, so index i always means the i-th id there; the
	 * 19 ids must stay in step with this length because the fill loop runs over
	 * animationImage.length.
	 */
	public ImageView[] animationImage=new ImageView[19];
	public RelativeLayout rootContainer;
	public Prefs pref=null;
	public Context context;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Filled by position from text_ids: 8 is the caption (bottomText), 9 to 12 are the corner
	 * labels aText to dText, and 13 and 14 are plusText and minusText.
	 */
	public TextView []text=new TextView[15];
	/**
	 * Indexes 0 to 7 are the per-step indicators that showHide switches between; indexes 8 to 15
	 * are the thumbnails animation11 to animation88 that onClick maps to steps one to eight.
	 */
	public ImageView []image=new ImageView[16];
	public boolean notclicked=true,anim4=true,notFirst=true;
	/**
	 * True while steps advance on their own; only the delayed runnable in animation8 sets it
	 * false, and the shown code never sets it back.
	 */
	public boolean buttonNotClicked=true;
	public CustomView_T2_03_02_c(Context context) {
		super(context);
		this.context = context;
		
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g10_s02_l13_sc_t2_03_02_3, null);
		addView(rootContainer);
		pref=Prefs.getInstance(context);
		
		// The order of each id array fixes what every index in text, image and animationImage
		// means, so inserting an id shifts every later index used in the step methods.
		int[] text_ids={R.id.step1,R.id.step2,R.id.step1Shadow,R.id.step2Shadow,R.id.acTap,R.id.dcTap,R.id.acTapShadow,R.id.dcTapShadow,R.id.bottomText,R.id.aText,R.id.bText,R.id.cText,R.id.dText,R.id.plusText,R.id.minusText};
		int[] image_ids={R.id.animation1,R.id.animation2,R.id.animation3,R.id.animation4,R.id.animation5,R.id.animation6,R.id.animation7,R.id.animation8
				,R.id.animation11,R.id.animation22,R.id.animation33,R.id.animation44,R.id.animation55,R.id.animation66,R.id.animation77,R.id.animation88};
		int[] animationImage_ids={R.id.arrow,R.id.centerCircuit,R.id.centerCircuitReverse,R.id.centerRod,R.id.circularArrow,R.id.redArrow1,R.id.redArrow2,R.id.redArrow11,R.id.redArrow22
				,R.id.circularArrowR,R.id.redArrowR1,R.id.redArrowR2,R.id.redArrowR11,R.id.redArrowR22,R.id.bottomCircuitImage,R.id.indicatorV,R.id.indicatorH,R.id.indicatorH2,R.id.bottomCircuitImage2};
		
		for(int i=0;i<animationImage.length;i++){
			animationImage[i]=(ImageView)findViewById(animationImage_ids[i]);
		}
		
		for(int i=0;i<text.length;i++){
			text[i]=(TextView)findViewById(text_ids[i]);
		}
		
		for(int i=0;i<image.length;i++){
			image[i]=(ImageView)findViewById(image_ids[i]);
		}
		
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180f));
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180f));
		// acTap and dcTap start with different second colours; animation8 later recolours both.
		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 6f));
		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#f40cf6", 6f));
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180f));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180f));
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#000000", "#000000", 6f));
		ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#000000", "#000000", 6f));
		
		
		// Written on every construction, before the first step starts.
		pref.setSlideState("99", true);
		
		animation1();
		
		
		if(pref.isSlideState("9")){
			for(int i=8;i<16;i++){
				image[i].setOnClickListener(this);
			}
		}
		
		// dcTap stays tappable and reaches setPendingStateW(1) in onClick; acTap is disabled below
		// and has no case in onClick.
		text[5].setEnabled(true);
		text[5].setOnClickListener(this);
		
		// A stored "111" state only changes dcTap's colours here.
		if(pref.isSlideState("111")){
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6f));
		}
		text[0].setOnClickListener(this);
		text[1].setOnClickListener(this);
		text[4].setEnabled(false);
		for(int i=8;i<16;i++){
			image[i].setOnClickListener(this);
		}
		
		// When ResourceUtil reports the screen is destroyed, the view disposes itself and releases
		// the shared media player.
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
	 * Fades text[8] out, then 1000 ms later sets the new caption and fades it back in with a 40 dp
	 * offset, so the text never changes while visible; textString is final so the runnable can
	 * read it.
	 */
	public void animation(final String textString,String mediaString,int frame){
		
		viewAnimation.animateAlphaTranslate(text[8], 1f, 0f, 0f, 0f, 0f, 0f, 200, 0);
		
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
						text[8].setText(textString);
						viewAnimation.animateAlphaTranslate(text[8], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(40), 0f, 500, 0);	
						
				
			}
		}, 1000);
		
	}
	
	
	
	/**
	 * Step one; setText makes the plus and minus labels visible, so they are cleared and hidden
	 * again here until step three fades them in.
	 */
	public void animation1(){
		disposeAll();
		showHide(0);
		setText(1);
		text[13].clearAnimation();
		text[14].clearAnimation();
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		animation("In case of an AC generator, each arm of the armature coil is attached to a slip ring.","t2_03_02_a20",1);

		animationImage[1].setVisibility(View.VISIBLE);
		notclicked=true;
		anim4=true;
		notFirst=false;
		// The same guard appears in steps one to seven: the next step is posted only while
		// auto-play is on.
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation2();
				}
			}, 6000);
		}
	}
	
	/**
	 * Step two keeps the centre circuit and fades in the arrow (animationImage[0]).
	 */
	public void animation2(){
		disposeAll();
		setText(1);
		showHide(1);
		notclicked=true;
		anim4=true;
		text[13].clearAnimation();
		text[14].clearAnimation();

		animationImage[1].setVisibility(View.VISIBLE);
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);

		viewAnimation.animateAlphaTranslate(animationImage[0], 0f, 1f, 0f, 0f, 0f,0f, 500, 500);


		animation("Slip rings are insulated from each-other","t2_03_02_a20",1);
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation3();
				}
			}, 6000);
		}
	}
	
	
	/**
	 * Step three fades in the plus and minus labels together with bottomCircuitImage and
	 * indicatorV (animationImage[14] and [15]).
	 */
	public void animation3(){
		disposeAll();
		setText(1);
		showHide(2);
		notclicked=true;
		anim4=true;

		animationImage[1].setVisibility(View.VISIBLE);

		viewAnimation.animateAlphaTranslate(text[13], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(text[14], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[14], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[15], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);

		animation("Slip-rings are connected to an external circuit through carbon brushes","t2_03_02_a22",2);
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation4();
				}
			}, 6000);
		}
	}
	
	/**
	 * Because showHide hid every animation image, each step re-shows the ones earlier steps added
	 * before fading in its own, here centerRod.
	 */
	public void animation4(){
		disposeAll();
		showHide(3);
		setText(1);
		anim4=true;
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[15].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[3], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		animation("Slip-rings are connected to an axle","t2_03_02_a23",2);
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation5();
				}
			}, 6000);
		}
	}
	
	/**
	 * Step five adds circularArrowR (index 9) to the step-four picture.
	 */
	public void animation5(){
		disposeAll();
		showHide(4);
		setText(1);
		animation("The axle is rotated mechanically to rotate the armature coil","t2_03_02_a24",2);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[15].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[9], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation6();
				}
			}, 6000);
		}
	}
	
	/**
	 * Step six swaps indicatorV (15) for indicatorH (16) and fades in redArrowR1, redArrowR2,
	 * redArrow1 and redArrow2 (indexes 10, 11, 5, 6).
	 */
	public void animation6(){
		disposeAll();
		showHide(5);
		setText(1);
		animation("When AB is moving from north pole to south pole, galvanometer needle will point towards the negative direction","t2_03_02_a25",2);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[16].setVisibility(View.VISIBLE);
		animationImage[9].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[10], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[11], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[6], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		notclicked=false;
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation7();
				}
			}, 6000);
		}
	}
	
	
	/**
	 * Step seven uses setText(2) and replaces the centre circuit, arrow and indicator images with
	 * their reversed forms: indexes 2, 4, 17, 18, 12 and 13 stand in for 1, 9, 16, 14, 10 and 11.
	 */
	public void animation7(){
		disposeAll();
		showHide(6);
		setText(2);
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[4].setVisibility(View.VISIBLE);
		animationImage[18].setVisibility(View.VISIBLE);
		animationImage[17].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[12], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[13], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[6], 0f, 1f, 0f, 0f,0f, 0f, 500, 500);
		animation("When AB is moving from south pole to north pole, galvanometer needle will point towards the positive direction","t2_03_02_a26",2);
		notclicked=false;
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation8();
				}
			}, 6000);
		}
		
	}
	/**
	 * Last step: shows step seven's final images at once and posts no further step.
	 */
	public void animation8(){
		disposeAll();
		showHide(7);
		setText(2);
		animation("Direction of induced current gets reversed after every half cycle, thus it is called Alternating Current (AC)","t2_03_02_a26",2);
		notclicked=false;
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[4].setVisibility(View.VISIBLE);
		animationImage[17].setVisibility(View.VISIBLE);
		animationImage[18].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		
		animationImage[12].setVisibility(View.VISIBLE);
		animationImage[13].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		animationImage[6].setVisibility(View.VISIBLE);	
		
		// remember that the last step was reached
		pref.setSlideState("9", true);
		
		
		// Posted even when this step is reached by a tap, so tapping the eighth thumbnail during
		// auto-play also ends auto-play after 6000 ms; enableClick(15) then leaves every thumbnail
		// but this step's enabled.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6f));
				ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 6f));
				buttonNotClicked=false;
				if(!buttonNotClicked){
					for(int i=8;i<16;i++){
						image[i].setOnClickListener(CustomView_T2_03_02_c.this);
					}
					enableClick(15);
				}
			}
		}, 6000);
		
	}


	public void callClass(int position){
			
	}
	
	// labels the coil corners; mode 2 swaps the two sides
	public void setText(int h){
		// Any h other than 1 or 2 leaves the four corner labels as they were, but the plus and
		// minus labels are still made visible.
		if(h==1){
			text[9].setText("A");
			text[10].setText("B");
			text[11].setText("C");
			text[12].setText("D");
		}
		else if(h==2){
			text[11].setText("A");
			text[12].setText("B");
			text[9].setText("C");
			text[10].setText("D");
		}
		text[13].setVisibility(View.VISIBLE);
		text[14].setVisibility(View.VISIBLE);

	}
	
	
	/**
	 * w must be 0 to 7 to show a step indicator; 8 to 15 would show a thumbnail and anything else
	 * throws ArrayIndexOutOfBoundsException. Every animation image loses its animation and is
	 * hidden, so callers must re-show what they keep.
	 */
	public void showHide(int w){		
		for(int i=0;i<8;i++){
			image[i].setVisibility(View.INVISIBLE);
		}
		
		image[w].setVisibility(View.VISIBLE);
		
		
		for(int i=0;i<animationImage.length;i++){
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		}
		
		
	}
	
	
	/**
	 * Enables all eight thumbnails and then disables only b, so the current step cannot be
	 * re-tapped; for example enableClick(10) leaves image[10] (animation33) disabled. b outside 0
	 * to 15 throws.
	 */
	public void enableClick(int b){
	for(int i=8;i<16;i++){
	image[i].setEnabled(true);
	}
	image[b].setEnabled(false);
	}	
	
	

	/**
	 * Each thumbnail disables itself through enableClick and jumps to its step; step1 and step2
	 * only pass 3 and 1 to setPendingStateX.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.step1:
			ResourceUtil.setPendingStateX(3);
			break;
		case R.id.step2:
			ResourceUtil.setPendingStateX(1);
			break;
		case R.id.dcTap:			
			ResourceUtil.setPendingStateW(1);		
			break;
		case R.id.animation11:
			enableClick(8);
			animation1();			
			break;	
		case R.id.animation22:	
			enableClick(9);
			animation2();			
			break;
		case R.id.animation33:	
			enableClick(10);
			animation3();			
			break;	
		case R.id.animation44:	
			enableClick(11);
			animation4();			
			break;	
			
		case R.id.animation55:	
			enableClick(12);
			animation5();			
			break;	
			
		case R.id.animation66:	
			enableClick(13);
			animation6();			
			break;	
			
		case R.id.animation77:	
			enableClick(14);
			animation7();			
			break;	
		
		case R.id.animation88:	
			enableClick(15);
			animation8();			
			break;	
			
		}
	}
}
