/*
 * Builds a narrated interactive screen with two on/off control pairs and a plus/minus pair that
 * switches between two line-and-circle drawings. Each step waits for its audio. The constructor
 * wires the views and runs the intro fades. It enables the first "on" control only after the
 * opening clip ends. Every tap goes through the one switch in MyClickListener, where each case
 * changes the shared flags and attaches or removes listeners, so the earlier taps and the audio
 * callbacks decide which controls respond. The screen-destroy hook disposes the views and releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout so that disposeAll, called from the screen-destroy listener,
 * can tear the screen down; all state is in fields that the inner listener reads and writes.
 */
public class CustomViewT1_02_a extends DisposableRelativeLayout{
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	/**
	 * Gates the first-press narration: it starts at 1, the first press of plus or minus plays
	 * clips 12 and 13 and sets it to 2, and since it only grows inside that check it stays at 2,
	 * so the pair plays once.
	 */
	public int counter=1;
	/**
	 * onTwo is set by the second "on" and cleared by its "off"; the four plus/minus cases do
	 * nothing while it is false, which matters because the Off2 case leaves their listeners
	 * attached. plusOne/minusOne let the first plus/minus pair switch the drawing,
	 * plusTwo/minusTwo the second pair.
	 */
	public boolean onTwo,
	offTwo,
	plusOne,
	minusOne,
	minusTwo,
	plusTwo,
	prevClick;
public RelativeLayout On1rel,Off1rel,On2rel,Off2rel,Plus1rel,Minus1rel,Plus2rel,Minus2rel;
public ImageView anodeImgVw,cathodeImgVw,curveImgVw,ringImgVw,expImgVw,LineFirstImgVw,LineAImgVw,Line1ImgVw,Line1part2ImgVw,Line2ImgVw,Line3ImgVw,
shadewhiteImgVW,shadow;
public TextView reverseTxtVw, cathodeTxtVw, anodeTxtVw, 
	cathodesignTxtVw, 
	anodesignTxtVw,
circle1TxtVw,
circle2TxtVw,
circle3TxtVw;
	public CustomViewT1_02_a(Context mContext) {
		super(mContext);
		inflator=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the inflated root takes no layout params from its XML; addView then
		// attaches it with default ones.
		rootcontainer=(RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t01_02_a, null);
		addView(rootcontainer);
		// The two colors mark which half of each on/off pair is active: the bright one on
		// Off1/Off2 means both switches start off, and the click cases swap the colors.
		On1rel=(RelativeLayout)rootcontainer.findViewById(R.id.relOn1T1_02_a);
		On1rel.setBackgroundColor(Color.parseColor("#451d1d"));
		Off1rel=(RelativeLayout)rootcontainer.findViewById(R.id.relOff1T1_02_a);
		Off1rel.setBackgroundColor(Color.parseColor("#e65000"));
		On2rel=(RelativeLayout)rootcontainer.findViewById(R.id.relOn2T1_02_a);
		On2rel.setBackgroundColor(Color.parseColor("#451d1d"));
		Off2rel=(RelativeLayout)rootcontainer.findViewById(R.id.relOff2T1_02_a);
		Off2rel.setBackgroundColor(Color.parseColor("#e65100"));
		Plus1rel=(RelativeLayout)rootcontainer.findViewById(R.id.relplusT1_02_a);
		Plus1rel.setBackgroundColor(Color.parseColor("#374745"));
		Minus1rel=(RelativeLayout)rootcontainer.findViewById(R.id.relminusT1_02_a);
		Minus1rel.setBackgroundColor(Color.parseColor("#374745"));
		Plus2rel=(RelativeLayout)rootcontainer.findViewById(R.id.relplus2T1_02_a);
		Plus2rel.setBackgroundColor(Color.parseColor("#de2a00"));
		
		Minus2rel=(RelativeLayout)rootcontainer.findViewById(R.id.relminus2T1_02_a);
		Minus2rel.setBackgroundColor(Color.parseColor("#01569a"));
		curveImgVw=(ImageView)rootcontainer.findViewById(R.id.ivcurveT1_02_a);
		ringImgVw=(ImageView)rootcontainer.findViewById(R.id.ivringT1_02_a);
		LineFirstImgVw=(ImageView)rootcontainer.findViewById(R.id.ivLineFirstT1_02_a);
		LineAImgVw=(ImageView)rootcontainer.findViewById(R.id.ivLineAT1_02_a);
		Line1ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivLine1T1_02_a);
		Line1part2ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivLine1part2T1_02_a);
		Line2ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivLine2T1_02_a);
		Line3ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivLine3T1_02_a);
		expImgVw=(ImageView)rootcontainer.findViewById(R.id.ivexpT1_02_a);
		reverseTxtVw=(TextView)rootcontainer.findViewById(R.id.tvtoggleT1_02_a);
		
		
		circle1TxtVw=(TextView)rootcontainer.findViewById(R.id.tvcircle1T1_02_a);
		circle2TxtVw=(TextView)rootcontainer.findViewById(R.id.tvcircle2T1_02_a);
		circle3TxtVw=(TextView)rootcontainer.findViewById(R.id.tvcircle3T1_02_a);
		
		
		cathodeImgVw=(ImageView)rootcontainer.findViewById(R.id.ivcathodelineT1_02_a);
		anodeImgVw=(ImageView)rootcontainer.findViewById(R.id.ivanodelineT1_02_a);

		cathodeTxtVw=(TextView)rootcontainer.findViewById(R.id.tvcathodetxtT1_02_a);
		anodeTxtVw=(TextView)rootcontainer.findViewById(R.id.tvanodetxtT1_02_a);

		cathodesignTxtVw=(TextView)rootcontainer.findViewById(R.id.tvcathodesignT1_02_a);
		anodesignTxtVw=(TextView)rootcontainer.findViewById(R.id.tvanodesignT1_02_a);
		
		// Bitmaps are loaded by asset name through ResourceUtil rather than set in the layout.
		curveImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_a2"));//curve
		ringImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_a3"));//ring
		expImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_a1"));//EXP
		
		((GradientDrawable)circle1TxtVw.getBackground()).setColor(Color.parseColor("#009d7e"));
		((GradientDrawable)circle2TxtVw.getBackground()).setColor(Color.parseColor("#009d7e"));
		((GradientDrawable)circle3TxtVw.getBackground()).setColor(Color.parseColor("#009d7e"));
		
			// Slides the Header and shadow views along translationY from 0 to -100 dp, converted
			// to pixels.
			ViewHelper.animateFloatAndShow(findViewById(R.id.Header),"translationY", new float[] { 0f, ResourceUtil.getDpAsPixelX(-100)},0, 500, 4000);
			ViewHelper.animateFloatAndShow(findViewById(R.id.shadow),"translationY", new float[] { 0f, ResourceUtil.getDpAsPixelX(-100)},0, 500, 4000);
					
			// The electrode lines and labels fade out over 500 ms after 2000 ms while the sign
			// labels fade in on the same timing; the last argument 1 shows the sign labels at
			// alpha 0 first, so they start hidden.
			runAnimationFade(cathodeImgVw, 1.0f, 0.0f, 500, 2000, 0);
			runAnimationFade(cathodeTxtVw, 1.0f, 0.0f, 500, 2000, 0);
			runAnimationFade(anodeImgVw, 1.0f, 0.0f, 500, 2000, 0);
			runAnimationFade(anodeTxtVw, 1.0f, 0.0f, 500, 2000, 0);
			runAnimationFade(cathodesignTxtVw, 0.0f, 1.0f, 500, 2000, 1);
			runAnimationFade(anodesignTxtVw, 0.0f, 1.0f, 500, 2000, 1);
			
			// On1 gets its listener only when this clip completes, so taps during the intro are
			// ignored; later controls are enabled the same way inside the click cases.
			ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_6",new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					On1rel.setOnClickListener(new MyClickListener());
							}
			});
			
	// Leaving the screen disposes the child views and releases the shared media player.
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
	   * Starts a scale-in animation on the given view.
	   *
	   * @param view
	   *            the desired View
	   * @param delay
	   *            time until the animation should start in ms
	   * @param pivotX
	   *            absolute coords, where the animation should start
	   * @param pivotY
	   *            absolute coords, where the animation should start
	   * @param vis 
	   *            1 to set view visible before start
	   * 
	   */
	  
	  public void  Scale(View view, int delay, int pivotX, int pivotY,int vis) {
	    if(vis==1)view.setVisibility(View.VISIBLE);
	    // Scales 0 to 1 on both axes about an absolute pixel pivot for 400 ms; for example
	    // Scale(LineFirstImgVw, 10, 148, 3, 1) shows the view and grows it out from (148, 3) after
	    // 10 ms.
	    ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,pivotX,pivotY);	    
	    scaleAnim.setDuration(400);
	    ViewHelper.setAnimationOffset(scaleAnim, delay, true);	    
	      view.startAnimation(scaleAnim);	      	    
	  }
	
	  /**
	   * Animates alpha from startVal to endVal over duration ms after startDelay ms. With visible
	   * == 1 the view is shown at alpha 0 first, so a fade-in starts transparent. With any other
	   * value its visibility is untouched, so only alpha changes. A duration of 0, used across the
	   * click cases, sets the end alpha at once.
	   */
	  public void runAnimationFade(View targetView, float startVal, float endVal, int duration, int startDelay, int visible){
			if(visible==1){
				targetView.setVisibility(View.VISIBLE);
				targetView.setAlpha(0);
			}
			AnimatorSet animatorSet = new AnimatorSet();
			   ObjectAnimator anim = ObjectAnimator.ofFloat(targetView,"alpha", startVal, endVal);
			   animatorSet.play(anim);
				   animatorSet.setDuration(duration);
				   animatorSet.setStartDelay(startDelay);
			   animatorSet.start();
	}
	  
	/**
	 * Holds no state of its own and uses the outer fields, so a fresh instance is attached each
	 * time and one can be created just to run a case directly, as the Off1 case does.
	 */
	public class MyClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Ids not listed here match no case, so the tap does nothing.
			switch (v.getId()) {
			case R.id.relOn1T1_02_a:
				On1rel.setBackgroundColor(Color.parseColor("#e65000"));
				Off1rel.setBackgroundColor(Color.parseColor("#451d1d"));
				// Removing its own listener makes the tap one-shot until the Off1 case re-attaches
				// it.
				On1rel.setOnClickListener(null);
				// While the second switch is off, the drawing builds up. LineFirst grows from
				// (148, 3) within 10 ms. LineA follows at 10000 ms from (618, 3), and circle2
				// fades in 300 ms after that, at 10300 ms.
				if(!onTwo){
					runAnimationFade(LineFirstImgVw, 0.0f, 1.0f, 10, 10,0);
					Scale(LineFirstImgVw, 10, 148, 3, 1);
					runAnimationFade(LineAImgVw, 0.0f, 1.0f, 10, 10000,0);
					Scale(LineAImgVw, 10000, 618, 3, 1);
					runAnimationFade(circle2TxtVw, 0.0f, 1.0f, 100, 10300,1);
				}
				// Four clips play in sequence through nested completion callbacks; On2 and Off1
				// become clickable only after the fourth, so neither can be used during the
				// narration.
				ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_7",new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_8",new OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_9",new OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_10_1a",new OnCompletionListener() {
											@Override
											public void onCompletion(MediaPlayer mp) {
												On2rel.setOnClickListener(new MyClickListener());
												Off1rel.setOnClickListener(new MyClickListener());
												runAnimationFade(LineFirstImgVw, 1.0f, 0.0f, 10, 10,0);
											}
										});
									}
								});
							}
						});
					}
				});
				break;
			case R.id.relOn2T1_02_a:
				On2rel.setBackgroundColor(Color.parseColor("#e65000"));
				Off2rel.setBackgroundColor(Color.parseColor("#451d1d"));
				// Plus1, Minus1 and Off2 get listeners only after clips 10_2 and 11 finish; Plus2
				// and Minus2 are then hidden, so the first plus/minus pair is the one shown.
				ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_10_2",new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_11",new OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								Plus1rel.setOnClickListener(new MyClickListener());
								Minus1rel.setOnClickListener(new MyClickListener());
								Off2rel.setOnClickListener(new MyClickListener());
								Plus1rel.setBackgroundColor(Color.parseColor("#dd2b00"));
								Minus1rel.setBackgroundColor(Color.parseColor("#01569a"));
								Plus1rel.setVisibility(View.VISIBLE);
								Minus1rel.setVisibility(View.VISIBLE);
								Plus2rel.setVisibility(View.GONE);
								Minus2rel.setVisibility(View.GONE);
							}
						});
					}
				});
				// Runs right after the audio starts, so more taps on On2 during the clips do
				// nothing.
				On2rel.setOnClickListener(null);
			 	
				Line2ImgVw.setVisibility(View.VISIBLE);
				circle1TxtVw.setVisibility(View.VISIBLE);
				Line1ImgVw.setVisibility(View.VISIBLE);
				
				// circle2 is hidden while Line1, Line2 and circle1 appear; the zero-length fades
				// set their alpha to 1 at once, since an earlier fade may have left it at 0.
				circle2TxtVw.setVisibility(View.INVISIBLE);
				runAnimationFade(Line2ImgVw, 0.0f, 1.0f, 0, 0,0);
				runAnimationFade(circle1TxtVw, 0.0f, 1.0f, 0, 0,0);
				runAnimationFade(Line1ImgVw, 0.0f, 1.0f, 0, 0,0);
				runAnimationFade(LineAImgVw, 1.0f, 0.0f, 0, 0,0);
				
			 	// onTwo opens the guard of the plus/minus cases, and plusOne/minusOne let the
			 	// first pair switch the drawing.
			 	plusOne=true;
			 	minusOne=true;
			 	onTwo=true;
			 	offTwo=false;
				break;
			case R.id.relOff1T1_02_a:
				// onTwo is true while the second switch is on, so it is turned off first.
				if(onTwo){
					// Runs the Off2 case through a fresh listener, which clears onTwo and
					// re-attaches On2's listener. The On2 removal at the end of this case must
					// stay after this call, or On2 would be clickable before the first switch is
					// on again.
					new MyClickListener().onClick(Off2rel);
					}
				Off1rel.setBackgroundColor(Color.parseColor("#e65000"));
				On1rel.setBackgroundColor(Color.parseColor("#451d1d"));
				Plus1rel.setBackgroundColor(Color.parseColor("#dd2b00"));
				Minus1rel.setBackgroundColor(Color.parseColor("#01569a"));
				Plus2rel.setBackgroundColor(Color.parseColor("#dd2b00"));
				Minus2rel.setBackgroundColor(Color.parseColor("#01569a"));
				// Only On1 keeps a listener; every other control loses its own, so the sequence
				// restarts from the first switch and its narration.
				On1rel.setOnClickListener(new MyClickListener());
			 	Off1rel.setOnClickListener(null);
			 	Off2rel.setOnClickListener(null);
			 	Minus1rel.setOnClickListener(null);
			 	Minus2rel.setOnClickListener(null);
			 	Plus1rel.setOnClickListener(null);
			 	Plus2rel.setOnClickListener(null);
			 	
			 	Line1ImgVw.setVisibility(View.INVISIBLE);
			 	Line2ImgVw.setVisibility(View.INVISIBLE);
			 	Line3ImgVw.setVisibility(View.INVISIBLE);
			 	LineAImgVw.setVisibility(View.INVISIBLE);

			 	circle1TxtVw.setVisibility(View.INVISIBLE);
			 	circle2TxtVw.setVisibility(View.VISIBLE);
			 	circle3TxtVw.setVisibility(View.INVISIBLE);

				// circle2 was just made visible and fades to 0 over 10 ms after 10 ms; a later On1
				// tap, with onTwo now false, fades it back in at 10300 ms.
				runAnimationFade(LineFirstImgVw, 1.0f, 0.0f, 10, 10,0);
				runAnimationFade(LineAImgVw, 1.0f, 0.0f, 10, 10,0);
				runAnimationFade(circle2TxtVw, 1.0f, 0.0f, 10, 10,0);
				
				// The second switch waits for the narration again before it can be turned on.
				On2rel.setOnClickListener(null);
				
	
				 break;
			case R.id.relOff2T1_02_a:
				Off2rel.setBackgroundColor(Color.parseColor("#e65000"));
				On2rel.setBackgroundColor(Color.parseColor("#451d1d"));
				// On2 is re-enabled at once, without waiting for audio; tapping it again replays
				// clips 10_2 and 11 before the plus/minus controls are re-attached.
				On2rel.setOnClickListener(new MyClickListener());
				Off2rel.setOnClickListener(null);
				Line1ImgVw.setVisibility(View.INVISIBLE);
				Line2ImgVw.setVisibility(View.INVISIBLE);
				Line3ImgVw.setVisibility(View.INVISIBLE);
				// Returns to the one-switch drawing: LineA and circle2 are shown at full alpha,
				// while Line1 to Line3, circle1 and circle3 are hidden.
				LineAImgVw.setVisibility(View.VISIBLE);

				circle1TxtVw.setVisibility(View.INVISIBLE);
			 	circle2TxtVw.setVisibility(View.VISIBLE);
			 	circle3TxtVw.setVisibility(View.INVISIBLE);
				runAnimationFade(Line1ImgVw, 1.0f, 0.0f, 0, 0,0);
				runAnimationFade(LineAImgVw, 0.f, 1.0f, 0, 0,0);
				runAnimationFade(circle2TxtVw, 0.f, 1.0f, 0, 0,0);
				// The plus/minus listeners stay attached, so clearing onTwo is what turns those
				// four cases into no-ops.
				offTwo=true;
				onTwo=false;
				break;
			case R.id.relplus2T1_02_a:
				// plus2 
				
				if(onTwo){
					// plusTwo is set only after a first-pair press showed Plus2. This tap swaps
					// back: Plus1 and Minus1 are shown, Line2 and circle1 fade in, and circle2,
					// circle3 and Line3 fade out. minusTwo stays set while Minus2 is GONE.
					if(plusTwo){
						Plus1rel.setVisibility(View.VISIBLE);
						Minus2rel.setVisibility(View.GONE);
						Minus1rel.setVisibility(View.VISIBLE);
						Plus2rel.setVisibility(View.GONE);
						minusOne=plusOne=true;
						plusTwo=false;
						
						runAnimationFade(circle2TxtVw, 1.f, 0.0f, 0, 0,0);
						runAnimationFade(circle3TxtVw, 1.f, 0.0f, 0, 0,0);
						runAnimationFade(Line3ImgVw, 1.f, 0.0f, 0, 0,0);
						runAnimationFade(Line2ImgVw, 0.f, 1.0f, 0, 0,1);
						runAnimationFade(circle1TxtVw, 0.f, 1.0f, 0, 0,1);
						
						Plus2rel.setOnClickListener(null);
						Plus1rel.setOnClickListener(new MyClickListener());
						Minus1rel.setOnClickListener(new MyClickListener());
						
						}	
				}
				break;
			case R.id.relplusT1_02_a:
				// counter is shared with the minus case, so whichever is pressed first plays clips
				// 12 then 13, once; the check comes before the onTwo guard, so it plays even with
				// the second switch off.
				if(counter==1){
					ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_12",new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_13");	
						}});
				counter=counter+1;	
				}
				// plus 1
				if(onTwo){
					// Example: after On2, plusOne is true. This tap hides Plus1 and Minus1, shows
					// Plus2 and Minus2, and swaps Line2 and circle1 for Line3 and circle3. It sets
					// plusTwo and minusTwo so either shown control switches back, and plusOne
					// stays false until that happens.
					if(plusOne){
						Plus1rel.setVisibility(View.GONE);
						Minus2rel.setVisibility(View.VISIBLE);
						Minus1rel.setVisibility(View.GONE);
						Plus2rel.setVisibility(View.VISIBLE);
						plusOne=false;
						plusTwo=minusTwo=true;
						
						runAnimationFade(circle2TxtVw, 1.0f, 0.0f, 0, 0,0);
						runAnimationFade(circle1TxtVw, 1.f, 0.0f, 0, 0,0);
						runAnimationFade(Line2ImgVw, 1.0f, 0.0f, 0, 0,0);
						runAnimationFade(Line3ImgVw, 0.f, 1.0f, 0, 0,1);
						runAnimationFade(circle3TxtVw, 0.f, 1.0f, 0, 0,1);

						
						
						Plus1rel.setOnClickListener(null);
						Plus2rel.setOnClickListener(new MyClickListener());
						Minus2rel.setOnClickListener(new MyClickListener());
						}
				}
				break;
				// minus 1
			case R.id.relminusT1_02_a:
				if(counter==1){
					ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_12",new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_13");	
						}});
				counter=counter+1;	
				}
				if(onTwo){
					// Same transition as the plus case, keyed on minusOne. plusOne stays true, but
					// Plus1 is GONE, so it cannot be tapped until Plus2 or Minus2 switches back.
					if(minusOne) {
						Plus1rel.setVisibility(View.GONE);
						Minus2rel.setVisibility(View.VISIBLE);
						Minus1rel.setVisibility(View.GONE);
						Plus2rel.setVisibility(View.VISIBLE);
						minusOne=false;
						minusTwo=plusTwo=true;
						
						runAnimationFade(circle1TxtVw, 1.0f, 0.0f, 0, 0,0);
						runAnimationFade(circle2TxtVw, 1.f, 0.0f, 0, 0,0);
						runAnimationFade(Line2ImgVw, 1.0f, 0.0f, 0, 0,0);
						runAnimationFade(Line3ImgVw, 0.f, 1.0f, 0, 0,1);
						runAnimationFade(circle3TxtVw, 0.f, 1.0f, 0, 0,1);

						Minus1rel.setOnClickListener(null);
						Plus2rel.setOnClickListener(new MyClickListener());
						Minus2rel.setOnClickListener(new MyClickListener());
					}
				}
				break;
			case R.id.relminus2T1_02_a:
				// minus2
					if(onTwo)
						if(minusTwo){
						// Mirror of the Plus2 case keyed on minusTwo. It sets both first-pair
						// flags and re-attaches Plus1 and Minus1. plusTwo stays set while Plus2 is
						// GONE.
						Plus1rel.setVisibility(View.VISIBLE);
						Minus2rel.setVisibility(View.GONE);
						Minus1rel.setVisibility(View.VISIBLE);
						Plus2rel.setVisibility(View.GONE);
						minusOne=plusOne=true;
						minusTwo=false;
						
						runAnimationFade(circle2TxtVw, 1.0f, 0.0f, 0, 0,0);
						runAnimationFade(circle3TxtVw, 1.f, 0.0f, 0, 0,0);
						runAnimationFade(Line3ImgVw, 1.0f, 0.0f, 0, 0,0);
						runAnimationFade(Line2ImgVw, 0.f, 1.0f, 0, 0,1);
						runAnimationFade(circle1TxtVw, 0.f, 1.0f, 0, 0,1);
						
						Minus2rel.setOnClickListener(null);
						Plus1rel.setOnClickListener(new MyClickListener());
						Minus1rel.setOnClickListener(new MyClickListener());
						}	
					break;
			}
		}
	}
}
