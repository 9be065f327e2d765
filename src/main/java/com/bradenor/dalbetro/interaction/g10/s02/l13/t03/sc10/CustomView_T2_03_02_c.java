/*
 * An Android slide screen that plays eight captioned stages of a diagram animation, each showing a
 * set of diagram images and changing a caption. The constructor inflates a layout, fills three
 * view arrays from fixed id lists, styles the buttons and starts stage one. Each stage method
 * (animation1 to animation8) starts with disposeAll and showHide, draws its images and, while
 * buttonNotClicked is true, posts the next stage 6000 ms later. Stage eight writes slide state "9"
 * to Prefs and, after another 6000 ms, clears buttonNotClicked so the stages stop advancing on
 * their own. onClick maps the eight selector images to stages and the step and tap buttons to
 * callClass, which swaps in another screen's view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_03_02_c extends DisposableRelativeLayout implements View.OnClickListener{

	

	/**
	 * The inflated layout; it stays this view's only child until callClass removes all children.
	 */
	public RelativeLayout rootContainer;
	/**
	 * Filled from arrowIds by position, so index meanings follow that list's order; the loop runs
	 * to this array's length of 19.
	 */
	public ImageView[] animationImage =new ImageView[19];
	
	public Context context;
	public Prefs pref = null;
	
	public AnimationHelper	viewAnimation = new AnimationHelper();

	/**
	 * Filled from stepIds by position: index 8 is the caption that animation() changes, 9 to 12
	 * take letters in setText, and 13 and 14 are shown and hidden as a pair.
	 */
	public TextView[] text = new TextView[15];
	/**
	 * Entries 0 to 7 are stage markers, of which showHide leaves one visible; entries 8 to 15 are
	 * the selectors that onClick and enableClick handle.
	 */
	public ImageView[] image =new ImageView[16];

	/**
	 * Set true in stages one to three and false from stage six on.
	 */
	public boolean notclicked=true;
	public boolean anim4=true;
	public boolean notFirst=true;
	/**
	 * While true, each stage posts its successor; only stage eight's delayed runnable sets it
	 * false.
	 */
	public boolean buttonNotClicked=true;

	public CustomView_T2_03_02_c(Context context) {
		
		super(context);
		this.context  = context;
		// The layout is inflated without a parent and then added to this view by hand.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
	    rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l13_sc_t2_03_02_3, null);
	    this.addView(rootContainer);
	    pref = Prefs.getPrefs(context);
		
		// Each id list lines up by position with the array it fills, so reordering a list changes
		// what every index in the stage methods points to.
		int stepIds[] ={R.id.step1,R.id.step2,R.id.step1Shadow,R.id.step2Shadow,R.id.acTap,R.id.dcTap,R.id.acTapShadow,R.id.dcTapShadow,R.id.bottomText,R.id.aText,R.id.bText,R.id.cText,R.id.dText,R.id.plusText,R.id.minusText};
		int ids[] = {R.id.animation1,R.id.animation2,R.id.animation3,R.id.animation4,R.id.animation5,R.id.animation6,R.id.animation7,R.id.animation8,R.id.animation11,R.id.animation22,R.id.animation33,R.id.animation44,R.id.animation55,R.id.animation66,R.id.animation77,R.id.animation88};
		int arrowIds[] = {R.id.arrow,R.id.centerCircuit,R.id.centerCircuitReverse,R.id.centerRod,R.id.circularArrow,R.id.redArrow1,R.id.redArrow2,R.id.redArrow11,R.id.redArrow22,R.id.circularArrowR,R.id.redArrowR1,R.id.redArrowR2,R.id.redArrowR11,R.id.redArrowR22,R.id.bottomCircuitImage,R.id.indicatorV,R.id.indicatorH,R.id.indicatorH2,R.id.bottomCircuitImage2};
		
		for( int i=0; i<animationImage.length; i++){
			animationImage[i]=(ImageView) this.findViewById(arrowIds[i]);
			
		 }
		
		for(int i=0; i<text.length; i++){
			text[i] = (TextView) this.findViewById(stepIds[i]);
		}
		
		for(int i=0; i<image.length; i++){
			image[i] = (ImageView) this.findViewById(ids[i]);
		}
		
		// Entries 2, 3, 6 and 7 get solid black backgrounds and the buttons get coloured ones;
		// stage eight later swaps the colours of entries 4 and 5.
		Drawable d = ResourceUtil.createColorStateDrawable("#000000", "#000000", 180f);
		ResourceUtil.setBackgroundCompat(text[2], d);
		
		Drawable d0 = ResourceUtil.createColorStateDrawable("#000000", "#000000", 180f);
		ResourceUtil.setBackgroundCompat(text[3], d0);
		
		Drawable d1 = ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 6f);
		ResourceUtil.setBackgroundCompat(text[4], d1);
		
		Drawable d2 = ResourceUtil.createColorStateDrawable("#7fd4ff", "#f40cf6", 6f);
		ResourceUtil.setBackgroundCompat(text[5], d2);
		
		Drawable d3 = ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180f);
		ResourceUtil.setBackgroundCompat(text[0], d3);
		
		Drawable d4 = ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180f);
		ResourceUtil.setBackgroundCompat(text[1], d4);
		
		
		Drawable d5 = ResourceUtil.createColorStateDrawable("#000000", "#000000", 6f);
		ResourceUtil.setBackgroundCompat(text[6], d5);
		
		Drawable d6 = ResourceUtil.createColorStateDrawable("#000000", "#000000", 6f);
		ResourceUtil.setBackgroundCompat(text[7], d6);
		
		pref.setSlideState("99", true);
		// Starting stage one here sets off the timed chain through stage eight, because
		// buttonNotClicked starts out true.
		animation1();
		
		// Slide state "9" is the flag stage eight writes, so this branch runs when that stage has
		// already been reached.
		if(pref.isSlideState("9")){
			for(int i=8;i<16;i++)
				image[i].setOnClickListener(this);
		}
		
		text[5].setEnabled(true);
		text[5].setOnClickListener(this);	
	
		
		// This class never writes "111"; when it is set, text[5] gets the colours that stage eight
		// gives text[4].
		if(pref.isSlideState("111")){
			text[5].setOnClickListener(this);
			Drawable d1223 = ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6f);
			ResourceUtil.setBackgroundCompat(text[5], d1223);
			
		}
		
		text[0].setOnClickListener(this);
		text[1].setOnClickListener(this);
		// text[4] is disabled, and onClick has no case for its id.
		text[4].setEnabled(false);
		for(int i=8;i<16;i++)
			image[i].setOnClickListener(this);
		
		// When the screen is destroyed, the pending work is disposed of and the media player is
		// released.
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
	 * Animates the caption right away, then after 1000 ms sets the new text and animates it again
	 * with a 40 dp pixel offset, so the text changes only after the first animation. The audio and
	 * k arguments are not read.
	 */
	public void animation( String a, String audio, final int k) {
		
		// Copied into a final local so that the anonymous Runnable can read it.
		final String textString=a;
		
		viewAnimation.animateAlphaTranslate(text[8], 1, 0, 0, 0, 0, 0, 200, 0);
		postThreadDelayed(new Runnable() {
		
		@Override
		public void run() {
			
			text[8].setText(textString);
			viewAnimation.animateAlphaTranslate(text[8], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500, 0);

		}
	}, 1000);
		
		
	}


	public void animation1() {
		disposeAll();	
		// showHide must run before any image is made visible, because it hides all 19 diagram
		// images.
		showHide(0);
		setText(1);
		// setText just made entries 13 and 14 visible, and stages one and two hide them again.
		text[13].clearAnimation();
		text[14].clearAnimation();
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		animation("In case of an AC generator, each arm of the armature coil is attached to a slip ring.", "t2_03_02_a20", 1);
		animationImage[1].setVisibility(View.VISIBLE);
		notclicked=true;
		anim4 = true;
		// Only stage one sets this flag.
		notFirst=false;
		
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					animation2();
				}
			}, 6000);
		}
	}


	public void animation2() {
		disposeAll();
		setText(1);
		showHide(1);
		notclicked=true;
		anim4 = true;
		text[13].clearAnimation();
		text[14].clearAnimation();
		animationImage[1].setVisibility(View.VISIBLE);
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		// Stage two adds animationImage[0] with a fade to the base image at index 1.
		viewAnimation.animateAlphaTranslate(animationImage[0], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("Slip rings are insulated from each-other", "t2_03_02_a20", 1);
				
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					animation3();
				}
			}, 6000);
		}
	}


	public void animation3() {
		disposeAll();
		
		setText(1);
		showHide(2);
		notclicked=true;
		anim4 = true;
		
		animationImage[1].setVisibility(View.VISIBLE);
		// Stage three fades in entries 13 and 14 and diagram images 14 and 15, which later stages
		// show without animating.
		viewAnimation.animateAlphaTranslate(text[13], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(text[14], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[14], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[15], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("Slip-rings are connected to an external circuit through carbon brushes", "t2_03_02_a22", 2);
				
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					animation4();
				}
			}, 6000);
		}
	}


	public void animation4() {
		disposeAll();
		showHide(3);
		setText(1);
		
		anim4 = true;
		
		animationImage[1].setVisibility(View.VISIBLE);	
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[15].setVisibility(View.VISIBLE);
		// Stage four keeps the images from stage three and fades in index 3.
		viewAnimation.animateAlphaTranslate(animationImage[3], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("Slip-rings are connected to an axle", "t2_03_02_a23", 2);
		
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					animation5();
				}
			}, 6000);
		}
	}


	public void animation5() {
		disposeAll();		
		showHide(4);
		setText(1);
		animation("The axle is rotated mechanically to rotate the armature coil", "t2_03_02_a24", 2);
		animationImage[1].setVisibility(View.VISIBLE);			
		animationImage[3].setVisibility(View.VISIBLE);			
		animationImage[14].setVisibility(View.VISIBLE);			
		animationImage[15].setVisibility(View.VISIBLE);			
		// Stage five adds index 9 to stage four's images.
		viewAnimation.animateAlphaTranslate(animationImage[9], 0, 1, 0, 0, 0, 0, 500, 500);
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					animation6();
				}
			}, 6000);
		}
	}


	public void animation6() {
		disposeAll();			
		showHide(5);
		setText(1);
		
		animation("When AB is moving from north pole to south pole, galvanometer needle will point towards the negative direction", "t2_03_02_a25", 2);
		animationImage[1].setVisibility(View.VISIBLE);			
		animationImage[3].setVisibility(View.VISIBLE);			
		animationImage[14].setVisibility(View.VISIBLE);			
		// Stage six shows index 16 in place of 15 and fades in 10 and 11.
		animationImage[16].setVisibility(View.VISIBLE);			
		animationImage[9].setVisibility(View.VISIBLE);			
		viewAnimation.animateAlphaTranslate(animationImage[10], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[11], 0, 1, 0, 0, 0, 0, 500, 500);
		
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


	public void animation7() {
		disposeAll();
		
		showHide(6);
		// setText(2) rotates the letters: text[9] to [12] become C, D, A, B instead of A, B, C, D.
		setText(2);
		// Stage seven shows index 2 in place of 1 and fades in 12, 13, 5 and 6.
		animationImage[2].setVisibility(View.VISIBLE);			
		animationImage[4].setVisibility(View.VISIBLE);			
		animationImage[18].setVisibility(View.VISIBLE);			
		animationImage[17].setVisibility(View.VISIBLE);			
		animationImage[3].setVisibility(View.VISIBLE);			
		viewAnimation.animateAlphaTranslate(animationImage[12], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[13], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[6], 0, 1, 0, 0, 0, 0, 500, 500);
		
		animation("When AB is moving from south pole to north pole, galvanometer needle will point towards the positive direction", "t2_03_02_a26", 2);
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


	public void animation8() {
		disposeAll();
		
		showHide(7);
		setText(2);
		animation("Direction of induced current gets reversed after every half cycle, thus it is called Alternating Current (AC)", "t2_03_02_a26", 2);
		notclicked=false;
		
		
		// Stage eight shows stage seven's final images at once, without animation, and schedules
		// no further stage.
		animationImage[2].setVisibility(View.VISIBLE);			
		animationImage[4].setVisibility(View.VISIBLE);			
		animationImage[17].setVisibility(View.VISIBLE);			
		animationImage[18].setVisibility(View.VISIBLE);			
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[12].setVisibility(View.VISIBLE);
		animationImage[13].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		animationImage[6].setVisibility(View.VISIBLE);
	    pref.setSlideState("9", true);	    
	    
	    // 6000 ms later the AC and DC tap colours are swapped, automatic advancing stops and every
	    // selector gets the listener. image[15] is disabled because it selects this stage.
	    postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				Drawable d1 = ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6f);
				ResourceUtil.setBackgroundCompat(text[4], d1);
				
				Drawable d2 = ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 6f);
				ResourceUtil.setBackgroundCompat(text[5], d2);
				buttonNotClicked = false;
				if(!buttonNotClicked){
					for(int i=8;i<16;i++)
						image[i].setOnClickListener(CustomView_T2_03_02_c.this);
					image[15].setEnabled(false);
				}
				
			}
		}, 6000);
	    
	}


	// Replaces this screen's content with the view of the chosen step; other values leave it unchanged
	public void callClass(int i){
		
		View view;
		
		if(i==1){
			// The cast throws ClassCastException if this view was built with a context that is not
			// a ScreenBrowseActivity.
			view = new ViewGenerator().getView((ScreenBrowseActivity)context);
		}
		else if(i==2){
			view = new ViewGenerator_T2_03_02_b().getView((ScreenBrowseActivity)context);
		}
		else if(i==3){
			view = new ViewGenerator_T2_03_02_c().getView((ScreenBrowseActivity)context);
		}
		else if(i==4){
			view = new ViewGenerator_T2_03_02_d().getView((ScreenBrowseActivity)context);
		}
		else {
			return;
		}
			
		// The new view is built before the old content is torn down, so a value that matches no
		// case returns and leaves the screen as it was.
		disposeAll();
		this.removeAllViews();
		this.addView(view);
		
		
	}
	/**
	 * Enables all eight selectors and then disables the one at k, so the current stage's selector
	 * can't be tapped again. For example, k = 12 disables the selector for stage five (k - 7).
	 */
	public void enableClick(int k){
		for(int i=8;i<16;i++)
			image[i].setEnabled(true);
		image[k].setEnabled(false);
	}
	@Override
	public void onClick(View v) {
		
		// Tapping animation55 calls enableClick(12) and then animation5(). While buttonNotClicked
		// is still true, the chosen stage goes on posting its successors.
		switch(v.getId()){
		
		case R.id.animation11 : enableClick(8);
								animation1(); 
								break;
		
		case R.id.animation22 : enableClick(9);
		 						animation2();
		 						break;
		case R.id.animation33 : enableClick(10);
		 						animation3();
		 						break;
		case R.id.animation44 : enableClick(11);
		 						animation4();
		 						break;
		case R.id.animation55 : enableClick(12);
								animation5();
									break;
		case R.id.animation66 : enableClick(13);
									animation6();
										break;
		case R.id.animation77 : enableClick(14);
								animation7();
										break;
										
		case R.id.animation88 : enableClick(15);
								animation8();
										break;
		// step1, step2 and dcTap open steps 1, 2 and 4; no case here asks for step 3.
		case R.id.step1 : callClass(1);
		  					 
							break;	
		case R.id.step2 : callClass(2);
		
							break;
							
		
							
		case R.id.dcTap : callClass(4);
		
							break;	
		
		
		
		default : break;
	}
		
	}
	/**
	 * A num other than 1 or 2 leaves the letters as they are but still shows entries 13 and 14.
	 */
	public void setText(int num){
		
		switch(num){
		
		case 1 : 	text[9].setText("A");
					text[10].setText("B");
					text[11].setText("C");	
					text[12].setText("D");		
				    break;
		case 2	: 	text[11].setText("A");
					text[12].setText("B");
					text[9].setText("C");	
					text[10].setText("D");	
					break;
			
		}
		text[13].setVisibility(View.VISIBLE);
		text[14].setVisibility(View.VISIBLE);
}
	
	/**
	 * num must be 0 to 7; any other value throws ArrayIndexOutOfBoundsException from image.
	 */
	public void showHide(int num){
		
		for(int i=0; i<8;i++)
			image[i].setVisibility(View.INVISIBLE);
		image[num].setVisibility(View.VISIBLE);
		// Clearing the animations and hiding all 19 diagram images gives each stage a blank
		// diagram; the literal 19 matches animationImage's length.
		for( int i=0; i<19; i++){
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		 }
		
	}



}
