/*
 * Runs a tap-to-reveal screen with three cards (air, water, animal), each of which flips once to
 * show staged images, dots and captions. The constructor inflates the layout, binds the views,
 * plays an intro that reveals the heading and the three cards in turn, and starts the narration.
 * Taps are ignored until the first narration finishes and sets Active. After that, each tap flips
 * one card, starts its timed reveal and its own narration, and dims and locks the other unflipped
 * cards. The flags airClick, waterClick and animalClick are shared by onClick, the reveal timers
 * and the narration callback, so later dimming and unlocking skip any card already flipped.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc13;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Each card is a pair of faces, a front xWhite and a back xWhite1, inside an xOuter container that
 * the flip rotates as one.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener
{
	public Context context;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ImageView air1,air,air2,water,water1,water2,animal,animal1,waterDot1,waterDot2,airDot1,airDot2,animalDot;
	public TextView airText1,airText2,waterText1,waterText2,animalText1,airHeading,heading,waterHeading,animalHeading,tap;
	public RelativeLayout airWhite,airWhite1,waterWhite,waterWhite1,animalWhite,animalWhite1;
	public RelativeLayout airOuter,animalOuter,waterOuter;
	public Drawable airImg1,airImg2,airImg3,waterImg1,waterImg2,waterImg3,animalImg1,animalImg2,animalImg3;
	/**
	 * Set once a card has been flipped. After that, onClick returns early for that card, and the
	 * dim and unlock code leaves it alone.
	 */
	public boolean airClick,waterClick,animalClick;
	public ViewAnimation viewAnimation;
	public Runnable audioThread = null;
	public Thread sequenceThread = null;
	/**
	 * index drives the intro loop: values 1 to 4 each start one animation, 5 to 7 only re-post the
	 * loop, and any value above 7 ends it.
	 */
	public int index = 1, touch = 0, flagvalue = 0, dragValue = 0;
	/**
	 * Stays false until the first narration completes, and onClick ignores every tap until then.
	 * Nothing here sets it back to false.
	 */
	public boolean Active;
	/**
	 * Is 1 until the first card tap, which hides the tap hint and fades in the three headings. It
	 * then becomes 2, so this happens only once.
	 */
	public int press = 1;
	public CustomView(Context context)
	{
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t02_sc13, null);
		this.addView(rootContainer);
		context.getResources().getDisplayMetrics();
		
		air1 = (ImageView) rootContainer.findViewById(R.id.air1);
		air = (ImageView) rootContainer.findViewById(R.id.air);
		air2 = (ImageView) rootContainer.findViewById(R.id.air2);
		water = (ImageView) rootContainer.findViewById(R.id.water);
		water1 = (ImageView) rootContainer.findViewById(R.id.water1);
		water2 = (ImageView) rootContainer.findViewById(R.id.water2);
		animal = (ImageView) rootContainer.findViewById(R.id.animal);
		animal1 = (ImageView) rootContainer.findViewById(R.id.animal1);
		waterDot1 = (ImageView) rootContainer.findViewById(R.id.waterdot1);
		waterDot2 = (ImageView) rootContainer.findViewById(R.id.waterdot2);
		airDot1 = (ImageView) rootContainer.findViewById(R.id.airdot1);
		airDot2 = (ImageView) rootContainer.findViewById(R.id.airdot2);
		animalDot = (ImageView) rootContainer.findViewById(R.id.animaldot1);

		airText1 = (TextView) rootContainer.findViewById(R.id.airText1);
		airText2 = (TextView) rootContainer.findViewById(R.id.airText2);
		waterText1 = (TextView) rootContainer.findViewById(R.id.waterText1);
		waterText2 = (TextView) rootContainer.findViewById(R.id.waterText2);
		// Places the second water caption at 462 dp, converted with the X-axis helper, which
		// overrides its layout position.
		waterText2.setY(ResourceUtil.getPixelsForDpX(462)); 
		animalText1 = (TextView) rootContainer.findViewById(R.id.animalText1);
		airHeading = (TextView) rootContainer.findViewById(R.id.airHeading);
		waterHeading = (TextView) rootContainer.findViewById(R.id.waterHeading);
		animalHeading = (TextView) rootContainer.findViewById(R.id.animalHeading);
		heading = (TextView) rootContainer.findViewById(R.id.heading);
		tap = (TextView) rootContainer.findViewById(R.id.tap);

		airWhite = (RelativeLayout) rootContainer.findViewById(R.id.airwhite);
		airWhite1 = (RelativeLayout) rootContainer.findViewById(R.id.airwhite1);
		waterWhite = (RelativeLayout) rootContainer.findViewById(R.id.waterwhite);
		waterWhite1 = (RelativeLayout) rootContainer.findViewById(R.id.waterwhite1);
		animalWhite = (RelativeLayout) rootContainer.findViewById(R.id.animalwhite);
		animalWhite1 = (RelativeLayout) rootContainer.findViewById(R.id.animalwhite1);
		airOuter = (RelativeLayout) rootContainer.findViewById(R.id.airOuter);
		animalOuter = (RelativeLayout) rootContainer.findViewById(R.id.animalOuter);
		waterOuter = (RelativeLayout) rootContainer.findViewById(R.id.waterOuter);
		
		airImg1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_12_01"));
		airImg2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_12_02"));
		airImg3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_12_03"));
		waterImg1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_12_04"));
		waterImg2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_12_05"));
		waterImg3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_12_06"));
		animalImg1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_12_07"));
		animalImg2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_12_08"));
		animalImg3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_12_10"));
		// Front faces get image 1. air1 and water1 hold image 2 and fade out mid-reveal, while
		// air2 and water2 fade in with image 3.
		ResourceUtil.setBackgroundCompat(air, airImg1);
		ResourceUtil.setBackgroundCompat(air1, airImg2);
		ResourceUtil.setBackgroundCompat(air2, airImg3);
		ResourceUtil.setBackgroundCompat(water, waterImg1);
		ResourceUtil.setBackgroundCompat(water1, waterImg2);
		ResourceUtil.setBackgroundCompat(water2, waterImg3);
		ResourceUtil.setBackgroundCompat(animal, animalImg1);
		ResourceUtil.setBackgroundCompat(animal1, animalImg2);
		
		viewAnimation = new ViewAnimation();
				
		// Intro sequence: heading first, then the three cards one after another
		sequenceThread = new Thread(new Runnable() {	
			public void run() {
				// The same Runnable re-posts itself every 800 ms. The heading shows at 800 ms, the
				// air card at 1600, water at 2400 and animal at 3200. Three idle ticks follow
				// until index reaches 8 at 6400 ms and the loop ends.
				if(index>7)
				{
					Thread.interrupted();
					return;
				}
				
				if(index==1)
					viewAnimation.downAnimation(heading, 1);					
				
				if(index==2)
					viewAnimation.scaleAnimation(airWhite,1);	
				
				if(index==3)
					viewAnimation.scaleAnimation(waterWhite,1);	
				
				if(index==4)
					viewAnimation.scaleAnimation(animalWhite,1);						
				index++;
				postThreadDelayed(sequenceThread, 800L);
			}
		});
		this.postThreadDelayed(sequenceThread, 800L);

		// The tap hint fades in at 7 s, after the intro loop has finished. The first card tap
		// fades it out again.
		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.alphaAnimation(tap,1);
			}
		},7000L);
		
		// Only the front faces are registered for clicks, and those clicks still do nothing until
		// Active is set.
		airWhite.setOnClickListener(this);
		animalWhite.setOnClickListener(this);
		waterWhite.setOnClickListener(this);
		ResourceUtil.forceGcAndNotify();
		// Starts the intro narration; when it completes, it sets Active and enables the cards.
		setAudioHandler("cbse_g08_s02_l03_t02_f13");
	}
	/**
	 * Schedules the air reveal, with times measured from the tap. The first dot and caption appear
	 * at 5.7 s, the front image fades out at 8 s and the next fades in at 8.5 s, and the second
	 * dot and caption appear at 9.5 s. At 12 s the other cards are unlocked unless they have
	 * already been flipped.
	 */
	private void airAnimation()
	{
		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.fadeView(air1,1f,0f,500);
			}
		},8000);
		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.fadeView(air2,0f,1f,500);
			}
		},8500);
		postThreadDelayed(new Runnable() {
			public void run() {
				airDot1.setVisibility(View.VISIBLE);
				viewAnimation.fadeView(airText1,0f,1f,500);
			}
		},5700);
		postThreadDelayed(new Runnable() {
			public void run() {
				airDot2.setVisibility(View.VISIBLE);
				viewAnimation.fadeView(airText2,0f,1f,500);
			}
		},9500);
		postThreadDelayed(new Runnable() {
			public void run() {
				if(!animalClick)
				animalWhite.setClickable(true);
				if(!waterClick)
				waterWhite.setClickable(true);
			}
		},12000);		
	}
	/**
	 * Follows the air pattern with later times: first caption at 6.5 s, image swap at 8 and 8.5 s,
	 * second caption at 11.5 s, and the other cards unlocked at 14 s.
	 */
	private void waterAnimation()
	{
		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.fadeView(water1,1f,0f,500);
			}
		},8000);
		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.fadeView(water2,0f,1f,500);
			}
		},8500);
		postThreadDelayed(new Runnable() {
			public void run() {
				waterDot1.setVisibility(View.VISIBLE);
				viewAnimation.fadeView(waterText1,0f,1f,500);
			}
		},6500);
		postThreadDelayed(new Runnable() {
			public void run() {
				waterDot2.setVisibility(View.VISIBLE);
				viewAnimation.fadeView(waterText2,0f,1f,500);
			}
		},11500);
		postThreadDelayed(new Runnable() {
			public void run() {
				if(!animalClick)
				animalWhite.setClickable(true);
				if(!airClick)
				airWhite.setClickable(true);
			}
		},14000);		
	}
	/**
	 * Shows the single caption at 5 s and unlocks the other cards only at 50.5 s. The narration's
	 * completion callback can unlock them sooner.
	 */
	private void animalAnimation()
	{
		postThreadDelayed(new Runnable() {
			public void run() {
				animalDot.setVisibility(View.VISIBLE);
				viewAnimation.fadeView(animalText1,0f,1f,500);
			}
		},5000);
		postThreadDelayed(new Runnable() {
			public void run() {
				if(!waterClick)
				waterWhite.setClickable(true);
				if(!airClick)
				airWhite.setClickable(true);
			}
		},50500);		
	}
	
	/**
	 * Stops any view animations still running on the faces, captions and dots before another card
	 * starts. The property animators started by fadeView are not affected by clearAnimation.
	 */
	private void clearAllAnimation()
	{
		airWhite1.clearAnimation();
		airWhite.clearAnimation();
		animalWhite1.clearAnimation();
		animalWhite.clearAnimation();
		waterWhite1.clearAnimation();
		waterWhite.clearAnimation();
		airText1.clearAnimation();
		airText2.clearAnimation();
		animalText1.clearAnimation();
		waterText1.clearAnimation();
		waterText2.clearAnimation();
		airDot1.clearAnimation();
		airDot2.clearAnimation();
		animalDot.clearAnimation();
		waterDot1.clearAnimation();
		waterDot2.clearAnimation();
	}
	
	/**
	 * Runs a 700 ms flip on the outer container so both faces turn together. FlipAnimation hides
	 * view1 and shows view2 at the halfway point.
	 */
	private void flipCard(View view1, View view2 , View view) {
		FlipAnimation flipAnim = new FlipAnimation(view1, view2);
		flipAnim.setDuration(700);
		view.startAnimation(flipAnim);
	}

	@Override
	public void onClick(View view) {
		if(Active)
		{
			switch (view.getId()) {
				// Each case follows the same steps: ignore a repeat tap, restore this card's full
				// alpha, play the tap sound, stop pending work, flip, and start the reveal and the
				// card's narration. It then marks the card flipped and dims and locks the others
				// that are still unflipped.
				case R.id.airwhite:{
					if(airClick)
						return;
					
					ResourceUtil.playSfxSound();
					airWhite1.setAlpha(1f);
					airWhite.setAlpha(1f);
					airWhite.setClickable(true);
					disposeAll();
					clearAllAnimation();
					if(press==1)
					{
						press =2;
						viewAnimation.alphaAnimation(tap,2);
						viewAnimation.alphaAnimation(airHeading,1);
						viewAnimation.alphaAnimation(animalHeading,1);
						viewAnimation.alphaAnimation(waterHeading,1);
					}
					airAnimation();
					flipCard(airWhite,airWhite1,airOuter);
					// The card's narration id is the base id with the card name appended, here
					// "air".
					setAudioHandler("cbse_g08_s02_l03_t02_f13"+"air");
					// From here on, taps on this card return early, and the dim and unlock code
					// skips it.
					airClick = true;
					if(!animalClick)
					{
					// A dimmed card is also locked. It is unlocked by this card's reveal timer or
					// when the narration completes.
					animalWhite1.setAlpha(0.3f);
					animalWhite.setAlpha(0.3f);
					animalWhite.setClickable(false);
					}					
					if(!waterClick)
					{
						waterWhite1.setAlpha(0.3f);
						waterWhite.setAlpha(0.3f);
						waterWhite.setClickable(false);	
					}
					break;
				}
				case R.id.waterwhite:{
					if(waterClick)
						return;
					
					waterWhite1.setAlpha(1f);
					waterWhite.setAlpha(1f);
					waterWhite.setClickable(true);
					ResourceUtil.playSfxSound();
					disposeAll();
					clearAllAnimation();
					if(press==1)
					{
						press =2;
						viewAnimation.alphaAnimation(tap,2);
						viewAnimation.alphaAnimation(airHeading,1);
						viewAnimation.alphaAnimation(animalHeading,1);
						viewAnimation.alphaAnimation(waterHeading,1);
					}
					flipCard(waterWhite,waterWhite1,waterOuter);
					waterAnimation();
					setAudioHandler("cbse_g08_s02_l03_t02_f13"+"water");
					waterClick = true;
					if(!animalClick)
					{
					animalWhite1.setAlpha(0.3f);
					animalWhite.setAlpha(0.3f);
					animalWhite.setClickable(false);
					}					
					if(!airClick)
					{
						airWhite1.setAlpha(0.3f);
						airWhite.setAlpha(0.3f);
						airWhite.setClickable(false);	
					}
					break;
				}
				case R.id.animalwhite:{
					if(animalClick)
						return;
					ResourceUtil.playSfxSound();
					animalWhite1.setAlpha(1f);
					animalWhite.setAlpha(1f);
					animalWhite.setClickable(true);
					disposeAll();
					clearAllAnimation();
					if(press==1)
					{
						press =2;
						viewAnimation.alphaAnimation(tap,2);
						viewAnimation.alphaAnimation(airHeading,1);
						viewAnimation.alphaAnimation(animalHeading,1);
						viewAnimation.alphaAnimation(waterHeading,1);
					}
					flipCard(animalWhite,animalWhite1,animalOuter);
					setAudioHandler("cbse_g08_s02_l03_t02_f13"+"animal");
					animalAnimation();
					animalClick = true;
					if(!waterClick)
					{
					waterWhite1.setAlpha(0.3f);
					waterWhite.setAlpha(0.3f);
					waterWhite.setClickable(false);
					}					
					if(!airClick)
					{
						airWhite1.setAlpha(0.3f);
						airWhite.setAlpha(0.3f);
						airWhite.setClickable(false);	
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Starts the clip once it is prepared. On completion, it enables input, restores full alpha
	 * and clickability on both faces of each unflipped card, and then releases the player.
	 */
	public void playAudio(String id)
	{
		ResourceUtil.playAudio(id, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		},new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			// Cards become tappable once the narration has finished
			Active = true;
			if(!animalClick)
			{
				animalWhite1.setAlpha(1f);
				animalWhite.setAlpha(1f);
				animalWhite1.setClickable(true);
				animalWhite.setClickable(true);
			}
			if(!airClick)
			{
				airWhite1.setAlpha(1f);
				airWhite.setAlpha(1f);
				airWhite1.setClickable(true);
				airWhite.setClickable(true);
			}			
			if(!waterClick)
			{
				waterWhite1.setAlpha(1f);
				waterWhite.setAlpha(1f);
				waterWhite1.setClickable(true);
				waterWhite.setClickable(true);
			}
			mp.release();
		}
	});
	}
	/**
	 * Releases the current media player through ResourceUtil first, then plays the new clip after
	 * 150 ms. A tap during the narration therefore switches straight to the card's own clip.
	 */
	public void setAudioHandler(final String id)
	{
		ResourceUtil.releaseMediaPlayer();
		postThreadDelayed(new Runnable() {
		public void run() {
			playAudio(id);
		}
	},150L);
	}
}
