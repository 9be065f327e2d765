/*
 * Builds an animated, narrated screen by inflating its layout, collecting seven text views and one
 * linear layout, and recolouring three badge backgrounds. It then schedules every entrance
 * animation in the constructor, using start offsets so that all of them run on one timeline
 * counted from construction. scaleObject and alphaTrans both set the view visible just before
 * starting, so views can stay hidden in the layout until their turn. Narration is two clips
 * chained through the completion callback. A screen-destroy listener disposes the views and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc09;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{
	/**
	 * Filled in the constructor from textId, index for index, so both arrays must keep the same
	 * length and order.
	 */
	public TextView text[]=new TextView[7];
	public LinearLayout electroLayout;
	public int[] textId = {
			R.id.electrolysis,
			R.id.oneText,
			R.id.bubbleText,
			R.id.twoText,
			R.id.colourText,
			R.id.threeText,
			R.id.metalText,
			
	};
	public int first=1;
	public boolean active;
	public CustomView(Context context)
	{
		super(context);
		LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout rl = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l14_t01_sc09, null);
		addView(rl);
		
		playAudio("cbse_g08_s02_l14_t01_f09a");
		
		for(int i=0;i<text.length;i++)
		{
			text[i]=(TextView) findViewById(textId[i]);
		}
	
		electroLayout=(LinearLayout) findViewById(R.id.electroLay);
		
		// Each cast needs the layout to give this view a GradientDrawable background, or it throws
		// ClassCastException; setColor then replaces its fill.
		GradientDrawable mGradientDrawable = (GradientDrawable) text[1].getBackground();
		mGradientDrawable.setColor(Color.parseColor("#f9a825"));
		GradientDrawable mGradientDrawable_3 = (GradientDrawable) text[3].getBackground();
		mGradientDrawable_3.setColor(Color.parseColor("#66ba6c"));
		GradientDrawable mGradientDrawable_5 = (GradientDrawable) text[5].getBackground();
		mGradientDrawable_5.setColor(Color.parseColor("#9675ce"));
		
		
		electroLayout.setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#3399ff",6));
		
		//animation
		
		alphaTrans(text[0],1,1,0,0, ResourceUtil.getDpAsPixelX(-100), 0,500,800,1000,800);
		
		// Before this, the heading keeps alpha at 1 and only drops in from the -100 offset over
		// 1000 ms, starting at 800 ms. After it come three badge and text pairs: each badge scales
		// from 0 to 1 about its centre over 400 ms, and its text fades in and slides up from the
		// 40 offset 200 ms later. The badges start at 9000, 12400 and 15500 ms, and their texts at
		// 9200, 12600 and 15700 ms.
		scaleObject(text[1],0,1,0,1,0.5f,0.5f,400,9000);
		alphaTrans(text[2],0,1,0, 0, ResourceUtil.getDpAsPixelX(40), 0,600,9200,600,9200);
		
		scaleObject(text[3],0,1,0,1,0.5f,0.5f,400,12400);
		alphaTrans(text[4],0,1,0, 0, ResourceUtil.getDpAsPixelX(40), 0,600,12600,600,12600);
		
		
		
		scaleObject(text[5],0,1,0,1,0.5f,0.5f,400, 15500);
		alphaTrans(text[6],0,1,0, 0, ResourceUtil.getDpAsPixelX(40), 0,600,15700,600,15700);
		
		
		// The panel comes last, rising from the 100 offset below it at 19000 ms, after the third
		// pair.
		alphaTrans(electroLayout,0,1,0, 0, ResourceUtil.getDpAsPixelX(100),0,500,19000,500,19000);
		
		// Frees the views and the shared media player when the screen is torn down.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy()
            {
            	disposeAll();
            	ResourceUtil.releaseMediaPlayer();
            }
        });
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Scales from x to y horizontally and from z to k vertically, about a pivot at (a, b) given as
	 * fractions of the view's own size. There is no fillAfter, so the view draws at normal scale
	 * once the animation ends, which matches the end scale of 1 used here.
	 */
	public void scaleObject(View v,float x,float y,float z,float k,float a,float b, int duration,int delay)
	{
		
        ScaleAnimation scale = new ScaleAnimation(x, y, z, k, ScaleAnimation.RELATIVE_TO_SELF, a,ScaleAnimation.RELATIVE_TO_SELF,b);
        scale.setDuration(duration);
        scale.setStartOffset(delay);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);   
	}
	public void alphaTrans(View v,float a,float b,float c,float d,float e,float f, int tim1,int delay1, int tim2,int delay2)
	{
		AlphaAnimation alpha1 = new AlphaAnimation(a, b);
		alpha1.setDuration(tim1);
		alpha1.setStartOffset(delay1);
		
		// The arguments are fromX, toX, fromY and toY, so callers that pass (0, 0, offset, 0) move
		// the view only vertically.
		TranslateAnimation translate = new TranslateAnimation( c ,d ,e ,f);
		translate.setDuration(tim2);
		// delay2 goes to the ViewHelper helper along with the translate, while alpha1 keeps its
		// own offset delay1; every caller here passes equal delays.
		AnimationSet set = ViewHelper.translateAnimationSet(translate,delay2,true,alpha1);
		set.addAnimation(translate);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(set);
		}
	public void playAudio(String audio)
	{
				
				ResourceUtil.playAudio(audio,
				        new MediaPlayer.OnCompletionListener() {

				            @Override
				            public void onCompletion(MediaPlayer mp)
				            {

				                // first becomes 2 before the second clip starts, so that clip's
				                // own completion does nothing and narration stops after two clips.
				                if(first==1)
				                {
				                	first=2;
				                	playAudio("cbse_g08_s02_l14_t01_f09b");
				                }
				                
				            }
				        });
		}

		}
