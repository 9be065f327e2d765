/*
 * Builds a narration screen. The constructor inflates the layout and adds it, fills in the image,
 * panel background and text references, starts the audio clip, and fades in the image and text
 * together. When the text fade ends, its listener slides and fades in the purple panel
 * `ost1layout`, which ends the chain. A screen-destroy listener registered with `ResourceUtil`
 * disposes the views and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ImageView       fuelimgview;
	public TextView        fueltxtview;
    /**
     * Assigned in `loadContainer` and read later by the text fade's end listener, so it must be
     * set before that fade finishes.
     */
    public RelativeLayout ost1layout;
	public CustomView(Context context) 
	{
		super(context);
		mInflater	= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc07, null);
		addView(rootContainer);		
		// Must run before the fade calls below, which call `clearAnimation` on `fuelimgview` and
		// `fueltxtview` and would fail on null fields.
		loadContainer();
		playMyAudio(1,"cbse_g08_s02_l06_01_sc07_7");
		
		// Step -1 matches no follow-up in `fadeInAnim`, so the image only fades from 0 to 1 over
		// 1000 ms after a 10 ms offset.
		fadeInAnim(-1,fuelimgview,0,1,1000,10);
		// Step 1 chains the panel animation, so `ost1layout` starts about 1010 ms after this fade
		// begins, plus its own 500 ms offset.
		fadeInAnim(1,fueltxtview,0,1,1000,10);

		ResourceUtil.forceGcAndNotify();           
        // On screen destroy the views are disposed first, then the player shared through
        // `ResourceUtil` is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() 
        {

			@Override
			public void onScreenDestroy() 
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	
	/**
	 * Runs an alpha and a translate animation together, with the translate values in pixels
	 * relative to the view's laid-out place. For example, (0, 0, 100dp in px, 0) moves the view up
	 * from 100dp below to its place while it fades in.
	 */
	private void animSet(final int step , View animView , int initialAlpha , int finalAlpha , int duration , int startOffset ,
			float initialPosX ,float finalPosX ,float initialPosY ,float finalPosY)
	{
		// Cancels any running animation so the new set starts from its initial values.
		animView.clearAnimation();
		AlphaAnimation    alphaAnim		= new AlphaAnimation(initialAlpha, finalAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(startOffset);
		// Keeps the final alpha after the end; without it the view would return to its previous
		// look.
		alphaAnim.setFillAfter(true);

		TranslateAnimation translateAnim = new TranslateAnimation(initialPosX, finalPosX, initialPosY, finalPosY);
		translateAnim.setDuration(duration);
		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(translateAnim,startOffset,true,true);
		ViewHelper.fillAndAddTwo(animationSet,true,alphaAnim, translateAnim);

		animView.startAnimation(animationSet);
		
		animationSet.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationEnd(Animation animation) {

				// Step 101, passed from `fadeInAnim`, ends the chain with no further action.
				switch(step)
				{
				case 101:
					break;
					}

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
			
		});
	}
	
	/**
	 * Gives the view a solid rectangle with 8-pixel rounded corners; `Color.parseColor` throws
	 * `IllegalArgumentException` on a malformed code.
	 */
	private void drawRoundcornerRect(View view, String colorCode)
	{
		GradientDrawable soft_bg 		= new GradientDrawable();
		soft_bg.setColor(Color.parseColor(colorCode));
		soft_bg.setShape(GradientDrawable.RECTANGLE);
		soft_bg.setCornerRadius(8f);
		
		ResourceUtil.setBackgroundCompat(view, soft_bg);	
	}
	
	/**
	 * Fades one view in; the step value chooses what the end listener starts next.
	 */
	private void fadeInAnim(final int step, View animView, int initialAlpha,int finalAlpha, int duration, int startOffset)
	{
		animView.clearAnimation();
		AlphaAnimation    alphaAnim		= new AlphaAnimation(initialAlpha, finalAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(startOffset);
		alphaAnim.setFillAfter(true);
		
		animView.startAnimation(alphaAnim);
		alphaAnim.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationEnd(Animation animation) {
				
				// Only step 1 chains onward: the panel fades from 0 to 1 over 1000 ms after 500 ms
				// while rising to its place.
				if(step == 1)
				animSet(101,ost1layout,0,1,1000,500,	0,0	,ResourceUtil.getPixelsForDpX(100),0);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
			
		});
		
	}

	private void loadContainer()
	{

		// `findViewById` searches this view's children, which include the inflated `rootContainer`
		// added just before.
		ost1layout		=	(RelativeLayout) findViewById(R.id.ost1layout);

		drawRoundcornerRect(ost1layout, "#5f3485");

		fuelimgview    	= (ImageView) findViewById(R.id.fuelimgview);
		// Loads the named PNG as a bitmap and wraps it with this view's resources for display.
		ResourceUtil.setImageDrawable(fuelimgview, new BitmapDrawable(this.getResources(),ResourceUtil.getPngBitmap("t1_07_01")));
		fueltxtview 	= (TextView) findViewById(R.id.fueltxtview);

	}
	
	private void playMyAudio(int flag, String data)
	{
		// Releases any earlier player first so two clips never overlap.
		ResourceUtil.releaseMediaPlayer();
        ResourceUtil.playAudio(data, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Frees the player as soon as the clip completes.
				mp.release();
			}
		});    		
		}

}
