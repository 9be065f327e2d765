/*
 * Plays a timed, narrated slide that reveals a chart and its labels, then swaps to a second panel
 * with a portrait and captions. Animations chain through integer step codes: each end listener in
 * fadeInAnim or animSet checks its step and starts the next animation. The first audio clip's
 * completion swaps the panels and starts a second chain. Negative step codes match no branch, so
 * when two views animate together only one of them continues the chain. loadContainer binds the
 * views before any animation runs.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc10;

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

public class CustomView extends DisposableRelativeLayout
{
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer,toptxtlayout,bottxtlayout,layout1,layout2;
	public ImageView chartimgview,antoineimgview;
	public TextView nitronumtxtview,nitropertxtview,nitrotxtview,oxynumtxtview,oxypertxtview,oxytxtview,organtxtview,carbontxtview;
	public TextView othernumtxtview,otherpertxtview,othertxtview,botothertxtview,antoinetxtview,centurytxtview,provedtxtview;

	public CustomView(Context context)
	{
		super(context);
		// loadContainer must run after rootContainer is added, because its findViewById lookups
		// search this view's children.
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc10, null);
		addView(rootContainer);
		loadContainer();
		// The audio and the chart fade start together, and the audio's completion drives the panel
		// swap apart from the animation chain.
		playMyAudio(1,"cbse_g08_s02_l06_01_sc10_10a");
		fadeInAnim(1, chartimgview, 0, 1, 1000, 10);
		ResourceUtil.forceGcAndNotify();	
		// On screen destroy, views are disposed and the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){public void onScreenDestroy(){		      
			disposeAll();ResourceUtil.releaseMediaPlayer();			      	 
		}});
	}
	//fade in animation-----------------------------------------------------------
	private void fadeInAnim(final int step,final View view,int from,final int to,int time,int delay)	  
	{
		// Clearing first drops any running or filled animation so the new one starts from its own
		// from value; only 0 and 1 are passed here, giving fully hidden or fully shown.
		view.clearAnimation();
		final AlphaAnimation anim = new AlphaAnimation(from, to);
		anim.setDuration(time);
		anim.setStartOffset(delay);
		// Fill-after keeps the final alpha once the animation ends; without it the view would
		// return to its layout alpha.
		anim.setFillAfter(true);			  
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation animation) 
			{}
            @Override
            public void onAnimationRepeat(Animation animation) 
            {}
            @Override
            public void onAnimationEnd(Animation animation) 
            {	
            	// Steps 1 to 3 slide each heading in from 50 dp to the left, steps 4 to 6 fade the
            	// lower labels in one after another, and step 7 slides the bottom box up from 100
            	// dp below.
            	if(step==1)
            	{
            		animSet(101,nitrotxtview, 0, 1, 500, 100, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0);
            	}
            	else if(step==2)
            	{
            		animSet(102,oxytxtview, 0, 1, 500, 100, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0);
            	}
            	else if(step==3)
            	{
            		animSet(103,othertxtview, 0, 1, 500, 100, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0);
            	}
            	else if(step==4)
            	{
            		fadeInAnim(5,organtxtview, 0, 1, 100, 0);
            	}
            	else if(step==5)
            	{
            		fadeInAnim(6,carbontxtview, 0, 1, 100, 0);
            	}
            	else if(step==6)
            	{
            		fadeInAnim(7,botothertxtview, 0, 1, 100, 0);
            	}
            	else if(step==7)
            	{
            		// -104 matches no branch in animSet, so the first chain ends here.
            		animSet(-104,bottxtlayout, 0, 1, 1000, 10, 0, 0, ResourceUtil.getPixelsForDpX(100), 0);
            	}
            	else if(step==8)
            	{
            		// Step 8 comes from the panel swap after the first clip and starts the second
            		// panel's chain together with its narration.
            		fadeInAnim(9,antoineimgview, 0, 1, 1000, 0);
            		playMyAudio(2,"cbse_g08_s02_l06_01_sc10_10b");
            		
            	}
            	else if(step==9)
            	{
            		// Starts 3000 ms after the portrait shows and slides down from 50 dp above.
            		animSet(104,antoinetxtview, 0, 1, 500, 3000, 0, 0, ResourceUtil.getPixelsForDpX(-50), 0);

            	}
            	else if(step==10)
            	{
            		// Step 11 has no branch, so this caption, delayed 5000 ms, ends the chain.
            		fadeInAnim(11,provedtxtview, 0, 1, 500, 5000);

            	}
            	
            }
        });
    }
	private void loadContainer()
	{	
		toptxtlayout = (RelativeLayout)findViewById(R.id.toptxtlayout);
		layout1 = (RelativeLayout)findViewById(R.id.layout1);
		bottxtlayout = (RelativeLayout)findViewById(R.id.bottxtlayout);
		// The colour string must parse, or Color.parseColor throws IllegalArgumentException.
		drawRoundcornerRect(bottxtlayout, "#5f3485");
		chartimgview = (ImageView)findViewById(R.id.chartimgview);
		ResourceUtil.setBackgroundCompat(chartimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_10_01")));
		nitropertxtview = (TextView)findViewById(R.id.nitropertxtview);
		nitronumtxtview = (TextView)findViewById(R.id.nitronumtxtview);
		nitrotxtview = (TextView)findViewById(R.id.nitrotxtview);
		oxypertxtview = (TextView)findViewById(R.id.oxypertxtview);
		oxynumtxtview = (TextView)findViewById(R.id.oxynumtxtview);
		oxytxtview = (TextView)findViewById(R.id.oxytxtview);
		otherpertxtview = (TextView)findViewById(R.id.otherpertxtview);
		othernumtxtview = (TextView)findViewById(R.id.othernumtxtview);
		othertxtview = (TextView)findViewById(R.id.othertxtview);
		organtxtview = (TextView)findViewById(R.id.organtxtview);
		carbontxtview = (TextView)findViewById(R.id.carbontxtview);
		botothertxtview = (TextView)findViewById(R.id.botothertxtview);
		layout2 = (RelativeLayout)findViewById(R.id.layout2);
		antoineimgview = (ImageView)findViewById(R.id.antoineimgview);
		ResourceUtil.setBackgroundCompat(antoineimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_10_02")));
		antoinetxtview = (TextView)findViewById(R.id.antoinetxtview);
		centurytxtview = (TextView)findViewById(R.id.centurytxtview);
		provedtxtview = (TextView)findViewById(R.id.provedtxtview);
	}	

	//call audio-----------------------------------------------------------------------
	private void playMyAudio(final int step, String id)
	{
	  // Each completion releases its own player; only step 1 continues, so the second clip ends
	  // without further animation.
	  ResourceUtil.playAudio(id, new MediaPlayer.OnCompletionListener() 
	  {  
		 public void onCompletion(android.media.MediaPlayer player) 
		 {   
				player.release();
				if(step==1)
				{
					// layout1 fades from 1 to 0 while layout2 fades in over the same 1000 ms with
					// a 100 ms delay; only the positive step 8 continues.
					fadeInAnim(-8,layout1, 1, 0, 1000, 100);
					fadeInAnim(8,layout2, 0, 1, 1000, 100);
				}
				
		 }
	  });	   
	}
	//----------------------------draw Round Container--------------------------------------------------------------------------
	private void drawRoundcornerRect(View layout,String clr)
	{
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(clr));
		shape.setShape(GradientDrawable.RECTANGLE);
		// The radius is in pixels, not dp.
		shape.setCornerRadius(8);
		ResourceUtil.setBackgroundCompat(layout, shape);
	}
	/**
	 * Runs a fade and a translation for the same duration, combined through ViewHelper, and its
	 * end listener continues the chain for steps 101 to 104.
	 */
	private void animSet(final int step,final View view,int from,final int to,int time,int delay,float from_x,float to_x,float from_y,float to_y)
	{
		view.clearAnimation();
		final AlphaAnimation alphaAni = new AlphaAnimation(from, to);
		alphaAni.setDuration(time);		
		alphaAni.setStartOffset(delay);					
		alphaAni.setFillAfter(true);
		// Offsets are pixel values; for example, step 101 moves from -50 dp in x to 0 while y
		// stays at 0.
		final TranslateAnimation transAni = new TranslateAnimation(from_x, to_x, from_y, to_y);
		transAni.setDuration(time);
		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(transAni, delay, true, true);
		ViewHelper.fillAndAddTwo(animSet, true, alphaAni,transAni);		

		// The listener belongs to the set, so the chain advances once, when the combined animation
		// ends.
		view.startAnimation(animSet);
		animSet.setAnimationListener(new Animation.AnimationListener()
		{
            @Override
            public void onAnimationStart(Animation animation)
            {
            }
            @Override
            public void onAnimationRepeat(Animation animation)
            {	
            }
            @Override
            public void onAnimationEnd(Animation animation)
            {	
            	// Each pair fades in together and only the positive code moves on; for example,
            	// 101 gives -2 and 2, and step 2 then slides in oxytxtview.
            	if(step==101)
            	{
            		fadeInAnim(-2,nitronumtxtview, 0, 1, 500, 0);
            		fadeInAnim(2,nitropertxtview, 0, 1, 500, 0);
            	}
            	else if(step==102)
            	{
            		fadeInAnim(-3,oxynumtxtview, 0, 1, 500, 0);
            		fadeInAnim(3,oxypertxtview, 0, 1, 500, 0);
            	}
            	else if(step==103)
            	{
            		fadeInAnim(-4,othernumtxtview, 0, 1, 500, 0);
            		fadeInAnim(4,otherpertxtview, 0, 1, 500, 0);
            	}
            	else if(step==104)
            	{
            		fadeInAnim(10,centurytxtview, 0, 1, 100, 0);
            		
            	}
            	
            }
        });
	}
}
