/*
 * Builds an animated lesson screen. The constructor inflates the layout, looks up its images and
 * captions, loads their bitmaps through ResourceUtil and hides every view. It then queues all
 * animations at once, each with a start delay in milliseconds, so they play as one timeline
 * counted from construction. Four animals show first and leave at 8500 ms, the dragon views then
 * appear and leave at 14000 ms, and the shark, snake and scorpion groups follow. The animation
 * helpers share no state; only playAudio keeps state, stepping currentTrack through audioFileIds
 * as each voice-over ends.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc10;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2Sc10 extends RelativeLayout 
{
	public RelativeLayout rootContainer , rootlayout;
	public LayoutInflater mInflater;
	public ImageView 	  img,zebraImgVw,tigerImgVw,cowImgVw,dragonImgVw,femaleDragonImgVw,maleDragonImgVw,hsharkImgVw,scorpianImgVw,snakesImgVw;
	public TextView 	  cansc10TxtVw,animalsTxtVw,reproduceTxtVw,femaleDragonTxtVw,hsharkTxtVw,scorpianTxtVw,snakesTxtVw,maleDragonTxtVw,femaleDragon111TxtVw;
	/**
	 * Index into audioFileIds of the track now playing; the completion listener advances it, so it
	 * ends at 3 after the last of the three tracks.
	 */
	public int currentTrack = 0;
	/**
	 * Audio names handed in this order to ResourceUtil.playAudio.
	 */
	public static String audioFileIds[] = {"cbse_g08_s02_l09_t02_f10_vo1","cbse_g08_s02_l09_t02_f10_vo2","cbse_g08_s02_l09_t02_f10_vo3"};
	
	public CustomViewT2Sc10(Context cntxt)
	{
		super(cntxt);
		
		mInflater = (LayoutInflater)cntxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootlayout=(RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc10, null);
		
		rootContainer = (RelativeLayout) findViewById(R.id.rlrootSCREEN10);
		addView(rootlayout);		
		// Created in code rather than found in the layout; it is passed to runAnimationText to
		// fill target slots that no caption uses.
		img=new ImageView(cntxt);
		// These lookups run after addView, so findViewById on this layout reaches the inflated
		// children.
		zebraImgVw=(ImageView)findViewById(R.id.izebra);
		tigerImgVw=(ImageView)findViewById(R.id.itiger);
		cowImgVw=(ImageView)findViewById(R.id.icow);
		dragonImgVw=(ImageView)findViewById(R.id.ikdragon);
		femaleDragonImgVw =(ImageView)findViewById(R.id.ifemaledragon);
		maleDragonImgVw =(ImageView)findViewById(R.id.imaleDragon);
		hsharkImgVw =(ImageView)findViewById(R.id.ihshark);
		scorpianImgVw =(ImageView)findViewById(R.id.iscorpion);
		snakesImgVw =(ImageView)findViewById(R.id.isnakes);

		
		cansc10TxtVw=(TextView)findViewById(R.id.ttopicscreen10textcan);
		animalsTxtVw=(TextView)findViewById(R.id.ttopic2screen10textanimals);
		reproduceTxtVw=(TextView)findViewById(R.id.ttopic2screen10textreproduce);
		femaleDragonTxtVw=(TextView)findViewById(R.id.textfemaledragonscreen10);	
		femaleDragon111TxtVw=(TextView)findViewById(R.id.textfemaleDragonTwosc10);	
		hsharkTxtVw=(TextView)findViewById(R.id.texthsharkscreen10);	
		scorpianTxtVw=(TextView)findViewById(R.id.textscorpionscreen10);
		snakesTxtVw=(TextView)findViewById(R.id.textsnakesscreen10);
		maleDragonTxtVw=(TextView)findViewById(R.id.textmaleDragonscreen10);	

		
		// Each image view gets its bitmap from ResourceUtil by asset name.
		zebraImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_01"));
		tigerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_02"));
		dragonImgVw.setImageBitmap( ResourceUtil.getPngBitmap("t2_10_03"));
		cowImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_04"));
		femaleDragonImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_06"));
		maleDragonImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_07"));
		hsharkImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_08"));
		scorpianImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_09"));
		snakesImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_10"));

		// Every image and caption starts fully transparent, so each stays hidden until its own
		// delayed fade-in runs from alpha 0.
		maleDragonImgVw.setAlpha(0f);
		zebraImgVw.setAlpha(0f);		
		tigerImgVw.setAlpha(0f);		
		cowImgVw.setAlpha(0f);		
		dragonImgVw.setAlpha(0f);
		femaleDragonImgVw.setAlpha(0f);
		cansc10TxtVw.setAlpha(0f);
		animalsTxtVw.setAlpha(0f);
		reproduceTxtVw.setAlpha(0f);
		femaleDragonTxtVw.setAlpha(0f);
		hsharkTxtVw.setAlpha(0f);
		scorpianTxtVw.setAlpha(0f);
		snakesTxtVw.setAlpha(0f);
		hsharkImgVw.setAlpha(0f);
		scorpianImgVw.setAlpha(0f);
		snakesImgVw.setAlpha(0f);
		maleDragonTxtVw.setAlpha(0f);
		femaleDragon111TxtVw.setAlpha(0f);		
		
		
		// Each animal fades in over 100 ms, and its zoom is offset to start as the fade ends. For
		// example, the zebra fades from 1400 to 1500 ms, grows from 1500 to 2000 ms and shrinks
		// back from 2000 to 3000 ms; each next animal follows 1000 ms later.
		runAnimationFade(zebraImgVw,0f,1f,100,1400);ZoomInOutAnimation(zebraImgVw, 1500);
		runAnimationFade(tigerImgVw,0f,1f,100,2400);ZoomInOutAnimation(tigerImgVw, 2500);
		runAnimationFade(dragonImgVw,0f,1f,100,3400);ZoomInOutAnimation(dragonImgVw, 3500);
		runAnimationFade(cowImgVw,0f,1f,100,4400);	ZoomInOutAnimation(cowImgVw, 4500);
		for (int i = 5; i <= 7; i++) 
		{
		runAnimationFade(cansc10TxtVw,0f,1f,100,1000);
		runAnimationFade(animalsTxtVw,0f,1f,100,1000);
		runAnimationFade(reproduceTxtVw,0f,1f,100,1000);	
		}
		// Drops the three title captions together with a bounce, starting at 1000 ms and lasting
		// 1000 ms. Each pair of dp values is converted to pixels and gives one view's start and
		// end Y; for example, the first caption moves from 195 dp to 222 dp.
		runAnimationText(cansc10TxtVw,animalsTxtVw,reproduceTxtVw,1000,1000,ResourceUtil.getDpAsPixelX(195),ResourceUtil.getDpAsPixelX(222),ResourceUtil.getDpAsPixelX(215),ResourceUtil.getDpAsPixelX(235),ResourceUtil.getDpAsPixelX(220),ResourceUtil.getDpAsPixelX(240));
		
		// At 8500 ms the first group fades out over 100 ms, clearing the area before the dragon
		// views start fading in at 8900 ms.
		runAnimationFadeOUT(zebraImgVw,100,8500);
		runAnimationFadeOUT(tigerImgVw,100,8500);
		runAnimationFadeOUT(dragonImgVw,100,8500);
		runAnimationFadeOUT(cowImgVw,100,8500);
		runAnimationFadeOUT(cansc10TxtVw,100,8500);
		runAnimationFadeOUT(animalsTxtVw,100,8500);
		runAnimationFadeOUT(reproduceTxtVw,100,8500);

		// Uses the same fade-then-zoom pairing as the animals, with the captions dropping in at
		// 9500 ms.
		runAnimationFade(femaleDragonImgVw,0f,1f,100,8900);ZoomInOutAnimation(femaleDragonImgVw, 9000);
		runAnimationFade(femaleDragonTxtVw,0f,1f,100,9500);
		runAnimationFade(femaleDragon111TxtVw,0f,1f,100,9500);
				
		// Only two captions move here, so img takes the third slot.
		runAnimationText(femaleDragonTxtVw,femaleDragon111TxtVw,img,1000,9500,ResourceUtil.getDpAsPixelX(390),ResourceUtil.getDpAsPixelX(380),ResourceUtil.getDpAsPixelX(415),ResourceUtil.getDpAsPixelX(405),ResourceUtil.getDpAsPixelX(390),ResourceUtil.getDpAsPixelX(380));

		
		// The male dragon follows at 10900 ms; its caption fades and drops from 12000 ms.
		runAnimationFade(maleDragonImgVw,0f,1f,100,10900);ZoomInOutAnimation(maleDragonImgVw, 11000);
		runAnimationFade(maleDragonTxtVw,0f,1f,100,12000);
		runAnimationText(maleDragonTxtVw,img,img,1000,12000,ResourceUtil.getDpAsPixelX(390),ResourceUtil.getDpAsPixelX(380),ResourceUtil.getDpAsPixelX(415),ResourceUtil.getDpAsPixelX(405),ResourceUtil.getDpAsPixelX(390),ResourceUtil.getDpAsPixelX(380));
		
		

		// All five dragon views fade out at 14000 ms, before the shark group appears at 14500 ms.
		runAnimationFadeOUT(femaleDragonImgVw,100,14000);
		runAnimationFadeOUT(femaleDragonTxtVw,100,14000);
		runAnimationFadeOUT(femaleDragon111TxtVw,100,14000);
		runAnimationFadeOUT(maleDragonImgVw,100,14000);
		runAnimationFadeOUT(maleDragonTxtVw,100,14000);
		
		// Here the fade, zoom and caption all start at the same delay, so the zoom runs while the
		// image is still fading in.
		runAnimationFade(hsharkImgVw,0f,1f,100,14500);ZoomInOutAnimation(hsharkImgVw, 14500);
		runAnimationFade(hsharkTxtVw,0f,1f,100,14500);	
		runAnimationText(hsharkTxtVw,img,img,1000,14500,ResourceUtil.getDpAsPixelX(450),ResourceUtil.getDpAsPixelX(430),ResourceUtil.getDpAsPixelX(450),ResourceUtil.getDpAsPixelX(405),ResourceUtil.getDpAsPixelX(390),ResourceUtil.getDpAsPixelX(380));

		runAnimationFade(scorpianImgVw,0f,1f,100,16500);ZoomInOutAnimation(scorpianImgVw, 16500);
		runAnimationFade(scorpianTxtVw,0f,1f,100,16500);
		runAnimationText(scorpianTxtVw,img,img,1000,16500,ResourceUtil.getDpAsPixelX(450),ResourceUtil.getDpAsPixelX(430),ResourceUtil.getDpAsPixelX(450),ResourceUtil.getDpAsPixelX(405),ResourceUtil.getDpAsPixelX(390),ResourceUtil.getDpAsPixelX(380));
		
		// The snakes start at 15000 ms, earlier than the scorpion at 16500 ms despite coming later
		// in the code; the order of calls does not matter because each animation is scheduled by
		// its own delay.
		runAnimationFade(snakesImgVw,0f,1f,100,15000);	ZoomInOutAnimation(snakesImgVw, 15000);
		runAnimationFade(snakesTxtVw,0f,1f,100,15000);
		runAnimationText(snakesTxtVw,img,img,1000,15000,ResourceUtil.getDpAsPixelX(450),ResourceUtil.getDpAsPixelX(430),ResourceUtil.getDpAsPixelX(450),ResourceUtil.getDpAsPixelX(405),ResourceUtil.getDpAsPixelX(390),ResourceUtil.getDpAsPixelX(380));
		
		// The voice-over starts at construction alongside the queued animations; nothing links the
		// two after this.
		playAudio();
		ResourceUtil.forceGcAndNotify();
	}


	// Plays the voice-over tracks one after another.
	private void playAudio() {
		 // The listener releases the finished player before starting the next track and stops
		 // chaining once currentTrack passes the last index: tracks 0, 1 and 2 play, then
		 // currentTrack becomes 3 and nothing more starts.
		 final MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer mp) {
		ResourceUtil.releaseMediaPlayer();
		currentTrack++;
		if(currentTrack < audioFileIds.length) {
		playAudio();
		}			
		}
		};
		
		// Plays the track at currentTrack; the next call comes only from the listener, so tracks
		// never overlap.
		ResourceUtil.playAudio(audioFileIds[currentTrack], onCompletionListener);
	}



	/**
	 * Pulses the view: after offset ms it grows to 1.2 times its size around its centre over 500
	 * ms. When that ends, a second animation shrinks it back to normal size over 1000 ms.
	 */
	public void ZoomInOutAnimation(final View view,int offset)
	{
		
		final ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		view.startAnimation(scaleAnimation);
		scaleAnimation.setDuration(500);
		scaleAnimation.setStartOffset(offset);
		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Starts from 1.2 so the shrink continues from where the grow left the view,
				// without a jump.
				ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.2f, 1, 1.2f, 1,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
				view.startAnimation(scaleAnimation1);
				scaleAnimation1.setDuration(1000);
			}
		});
	}
	/**
	 * Fades the view from alpha 0 to 1 over time ms, beginning after delay ms.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	  public void runAnimationFade(View view, float start,float end,int time,int delay)
	  {
	       
	          AnimatorSet set = new AnimatorSet();
	          set.play(ObjectAnimator.ofFloat(view, "alpha",0f,1f));
	          set.setDuration(time);
	          set.setStartDelay(delay);
	      
	        set.start();
	    }	
	/**
	 * Mirrors runAnimationFade, taking the view from alpha 1 to 0; the view is set to fully
	 * visible when the animation starts, whatever its alpha was.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	  public void runAnimationFadeOUT(View view,int time,int delay)
	  {
	       
	          AnimatorSet set = new AnimatorSet();
	          set.play(ObjectAnimator.ofFloat(view, "alpha",1f,0f));
	          set.setDuration(time);
	          set.setStartDelay(delay);
	      
	          set.start();
	    }			
/**
 * Animates the Y property of three views at once, each moving between its own start and end value.
 * The float pairs are start and end Y for view1, view2 and view3 in that order, and all three
 * share one duration, delay and bounce curve.
 */
public void runAnimationText(View view1,View view2,View view3,int time,int delay, float y16,float y26,float y17,float y27,float y18,float y28)
{

    AnimatorSet   set = new AnimatorSet();
    ObjectAnimator anim1 = ObjectAnimator.ofFloat(view1, "Y",y16, y26);
    ObjectAnimator anim2 = ObjectAnimator.ofFloat(view2, "Y",y17, y27);
    ObjectAnimator anim3 = ObjectAnimator.ofFloat(view3, "Y",y18, y28);

    set.play(anim1).with(anim2).with(anim3);
    set.setDuration(time);
    set.setStartDelay(delay);
    // BounceInterpolator makes each view land at its end Y and bounce there before resting.
    set.setInterpolator(new BounceInterpolator());
    set.start();
}

}
