/*
 * Plays a five-stage commutator animation with captions, then lets the user replay stages or
 * switch to other screens. The constructor inflates the layout, looks up its views into three
 * arrays, styles the buttons and starts animation1. Each stage first calls disposeAll, then uses
 * showHide to hide every picture, shows its own images and calls animation to swap the caption in
 * text[8]. While buttonNotClicked is true, each stage posts the next one 6000 ms later. When
 * animation5's task runs 3000 ms later, it saves preference "10", clears buttonNotClicked and
 * wires image[6..11] as step buttons, so later clicks run a single stage. If "10" is already
 * saved, the buttons are wired at construction but buttonNotClicked stays true, so a clicked stage
 * still chains onward.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10;

import android.content.Context;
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

public class CustomView_T2_03_02_d extends DisposableRelativeLayout implements View.OnClickListener {

	public Context context;
	/**
	 * Arrow, circuit, rod and indicator images, filled in animationId order; showHide hides all 18
	 * before each stage.
	 */
	public ImageView animationImage[] = new ImageView[18];
	public RelativeLayout rootContainer;
	public Prefs pref = null;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * By position in textId: 0–1 are step buttons, 4–5 tap buttons, 8 the caption, 9–12 the letter
	 * labels and 13–14 the sign labels.
	 */
	public TextView text[] = new TextView[15];
	/**
	 * Indexes 0–5 are stage pictures, and showHide shows exactly one of them; 6–11 act as step
	 * buttons once they have listeners.
	 */
	public ImageView image[] = new ImageView[12];	
	/**
	 * buttonNotClicked controls stage chaining and is set false only in animation5's delayed task.
	 */
	public boolean notclicked=true,anim4=true,notFirst=true,buttonNotClicked=true;
	public CustomView_T2_03_02_d(Context context) {
		super(context);
		this.context = context;
        rootContainer = (RelativeLayout) ((LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g10_s02_l13_sc_t2_03_02_4, null);

		// This must come before the findViewById loops, because they search this view's children,
		// which is where the inflated layout now sits.
		addView(rootContainer);
		
		pref = Prefs.getPrefs(context);
		int textId[]={R.id.step1,R.id.step2,R.id.step1Shadow,R.id.step2Shadow,R.id.acTap,R.id.dcTap,R.id.acTapShadow,R.id.dcTapShadow,R.id.bottomText,
				R.id.aText,R.id.bText,R.id.cText,R.id.dText,R.id.plusText,R.id.minusText};
		int imageId[]={R.id.animation1,R.id.animation2,R.id.animation3,R.id.animation4,R.id.animation5,R.id.animation5,R.id.animation11,R.id.animation22,R.id.animation33,
				R.id.animation44,R.id.animation55,R.id.animation55};
		int animationId[] = {R.id.redArrowR11,R.id.redArrowR22,R.id.redArrowUp1,R.id.redArrowUp2,R.id.redArrowBottom1,R.id.redArrowBottom2,R.id.redArrow22,R.id.redArrow11,
				R.id.redArrowUpR1,R.id.redArrowUpR2,R.id.redArrowBottomR1,R.id.redArrowBottomR2,R.id.centerCircuit,R.id.centerCircuitReverse,R.id.centerRod,R.id.indicatorH,R.id.bottomCircuitImage,R.id.centerRod2};
		// Each loop is bounded by its field array, so each id array needs at least that many
		// entries, or an ArrayIndexOutOfBoundsException is thrown.
		for(int i=0;i<animationImage.length;i++)
			animationImage[i] = (ImageView)findViewById(animationId[i]);
		for(int i=0;i<text.length;i++)
			text[i] = (TextView)findViewById(textId[i]);
		for(int i=0;i<image.length;i++)
			image[i] = (ImageView)findViewById(imageId[i]);
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180f));
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180f));
		
		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#f40cf6", 6f));
		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 6f));		
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180f));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180f));
		
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#000000", "#000000", 6f));
		ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#000000", "#000000", 6f));				
		
		pref.putBoolean("111", true);
		animation1();
		// step buttons become clickable once the full sequence has been seen
		if(pref.getBoolean("10")){
			for(int i=6;i<12;i++)
				image[i].setOnClickListener(this);		
			image[11].setEnabled(false);
		}
		// When preference "99" is set, acTap gets the same colours as the step1 and step2 buttons.
		if(pref.getBoolean("99"))
			ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6f));
		
		text[4].setOnClickListener(this);
		// dcTap is disabled and has no case in onClick.
		text[5].setEnabled(false);
		text[0].setOnClickListener(this);
		text[1].setOnClickListener(this);		
		// When the screen is destroyed, pending work is disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomView_T2_03_02_d.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Animates the caption at once (200 ms). After 1000 ms it sets the new string and animates it
	 * in from alpha 0 to 1 with a 40 dp offset over 500 ms.
	 */
	public void animation(final String string,String soundId,final int voice){		
		viewAnimation.animateAlphaTranslate(text[8], 1.0f, 0, 0, 0, 0, 0, 200, 0);
		postThreadDelayed(new Runnable() {
			public void run() {
				text[8].setText(string);
				viewAnimation.animateAlphaTranslate(text[8], 0f, 1, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500, 0);
			}
		}, 1000);
		
	}
	public void animation1() {
		disposeAll();
		setText(1);
		showHide(0);
		animation("In case of a DC generator, each arm of the armature coil is attached to one half of a split-ring commutator","t2_03_02_a27",1);
		animationImage[12].setVisibility(View.VISIBLE);
		// setText has just made the sign labels visible, and these lines hide them again, so only
		// stages 3–5 show them.
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		notclicked=true;
		anim4=true;
		notFirst= false;
		// If the chain runs uninterrupted, 4 × 6000 ms + 3000 ms = 27000 ms pass from here until
		// the step buttons are wired.
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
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
		anim4=true;
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		animationImage[12].setVisibility(View.VISIBLE);
		animation("The two halves of the commutator are insulated from each-other","t2_03_02_a27",1);
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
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
		anim4=true;
		animationImage[12].setVisibility(View.VISIBLE);
		// The rod, indicator and bottom circuit appear from stage 3 onward.
		animationImage[17].setVisibility(View.VISIBLE);
		animationImage[15].setVisibility(View.VISIBLE);
		animationImage[16].setVisibility(View.VISIBLE);
		// The first six animation images fade in after a 500 ms delay, over 500 ms.
		for(int i=0;i<6;i++)
			viewAnimation.animateAlphaTranslate(animationImage[i], 0,1,0,0,0,0,500, 500);
		animation("Split-ring commutator is connected to an external circuit through carbon brushes and an axle ","t2_03_02_a28",2);
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				public void run() {
					animation4();
				}
			}, 6000);
		}
	}
	public void animation4() {
		disposeAll();
		showHide(3);
		// Type 2 moves the letters around the circuit to show the coil after half a turn.
		setText(2);
		anim4=true;
		// The reversed centre circuit (index 13) replaces index 12 from here on.
		animationImage[13].setVisibility(View.VISIBLE);
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[15].setVisibility(View.VISIBLE);
		animationImage[16].setVisibility(View.VISIBLE);
		for(int i=0;i<6;i++)
			viewAnimation.animateAlphaTranslate(animationImage[i], 0,1,0,0,0,0,500, 500);
		animation("After half a rotation, the direction of current induced in the coil gets reversed","t2_03_02_a29",2);
		if(buttonNotClicked){
			postThreadDelayed(new Runnable() {
				public void run() {
					animation5();
				}
			}, 6000);
		}
	}
	public void animation5() {
		disposeAll();
		setText(2);
		showHide(4);
		animationImage[13].setVisibility(View.VISIBLE);
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[15].setVisibility(View.VISIBLE);
		animationImage[16].setVisibility(View.VISIBLE);
		// In the last stage, the arrows appear at once, without the fade used in stages 3 and 4.
		for(int i=0;i<6;i++)
			animationImage[i].setVisibility(View.VISIBLE);
		animation("But, thanks to the commutator, the direction of the current remains constant","t2_03_02_a29",2);
		// Saving "10" means any later construction wires the step buttons immediately.
		postThreadDelayed(new Runnable() {
			public void run() {
				pref.putBoolean("10", true);
				buttonNotClicked=false;
				if(!buttonNotClicked){
					for(int i=6;i<12;i++)
						image[i].setOnClickListener(CustomView_T2_03_02_d.this);
					image[11].setEnabled(false);
				}
			}
		}, 3000);
	}
	/**
	 * Values 1–4 pick a screen; any other value returns and leaves this view unchanged.
	 */
	public void callClass(int i){
		View view=null;
		if(i==1){
			ViewGenerator viewGenerator=new ViewGenerator();
			// The cast fails with ClassCastException if the context is not a ScreenBrowseActivity.
			view=viewGenerator.getView((ScreenBrowseActivity)context);
		}else if(i==2){
			ViewGenerator_T2_03_02_b viewGenerator=new ViewGenerator_T2_03_02_b();
			view=viewGenerator.getView((ScreenBrowseActivity)context);
		}else if(i==3){
			ViewGenerator_T2_03_02_c viewGenerator=new ViewGenerator_T2_03_02_c();
			view=viewGenerator.getView((ScreenBrowseActivity)context);
			
		}else if(i==4){
			// Option 4 builds a new instance of this same class, so acTap restarts this screen
			// from animation1.
			ViewGenerator_T2_03_02_d viewGenerator=new ViewGenerator_T2_03_02_d();
			view=viewGenerator.getView((ScreenBrowseActivity)context);
		}
		else
			return;
		// Pending work is disposed before the swap, and the new screen then becomes this layout's
		// only child.
		disposeAll();
		removeAllViews();
		addView(view);
	}
	/**
	 * Enables image[6..10] and disables the clicked one; image[11] is never enabled. For example,
	 * enableClick(8) leaves 6, 7, 9 and 10 enabled.
	 */
	public void enableClick(int position){
		for(int i=6;i<11;i++)
			image[i].setEnabled(true);
		image[position].setEnabled(false);
	}
	@Override
	public void onClick(View v) {
		// Each step case first updates which buttons are enabled, then runs its stage, which
		// chains onward only while buttonNotClicked is true.
		switch(v.getId()){
			case R.id.step1:
				callClass(1);
				break;
			case R.id.step2:
				callClass(2);
				break;			
			case R.id.acTap:
				callClass(4);
				break;
			case R.id.animation11:
				enableClick(6);
				animation1();
				break;
			case R.id.animation22:
				enableClick(7);
				animation2();
				break;
			case R.id.animation33:
				enableClick(8);
				animation3();
				break;
			case R.id.animation44:
				enableClick(9);
				animation4();
				break;
			case R.id.animation55:
				enableClick(10);
				animation5();
				break;
			default:
				break;
		}
	}
	/**
	 * Type 1 labels text[9..12] A–D in order. Type 2 puts A and B on text[11] and text[12], and C
	 * and D on text[9] and text[10]. Any other type keeps the current letters. Every call shows
	 * both sign labels.
	 */
	public void setText(int type) {
		if(type==1){
			text[9].setText("A");
			text[10].setText("B");
			text[11].setText("C");
			text[12].setText("D");
		}
		else if(type==2){
			text[11].setText("A");
			text[12].setText("B");
			text[9].setText("C");
			text[10].setText("D");
		}
		text[13].setVisibility(View.VISIBLE);
		text[14].setVisibility(View.VISIBLE);
	}

	public void showHide(int index) {
		// Stops the running caption animation so the next fade starts from a known state.
		text[8].clearAnimation();
		text[8].setVisibility(View.INVISIBLE);
		for(int i=0;i<6;i++)
			image[i].setVisibility(View.INVISIBLE);
		// index must be 0–11; stages pass 0–4.
		image[index].setVisibility(View.VISIBLE);
		for(int i=0;i<18;i++){
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		}
	}
}
