/*
 * Drives the trampoline option screen. On construction it paints the five option tiles in their
 * default colours, marks the trampoline tile as selected, and starts the jumping figure's frame
 * animation, a repeating fade and the two bar sequences. Clicking another tile clears the layout's
 * views and requests a numbered state from ResourceUtil; the already selected trampoline tile is
 * only disabled. Each bar sequence gets its own ViewAnimation, stored in seqAnims so the screen's
 * destroy listener can cancel it, while the viewAnimation field points only at the most recent
 * one.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc08;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener
{
	public DisposableRelativeLayout msView = null;
	public Context context = null;
	public boolean clickVal[] = null;
	public TextView text[] = null;
	public RelativeLayout relative[] = null;
	public ImageView image[] = null;
	public Drawable drawable[] = null;
	/**
	 * A list of steps of property arrays for each bar; entries 0 and 1 feed the kinetic and
	 * potential bars.
	 */
	public ArrayList<ArrayList<AnimationProperty []>>  aims = null;
	/**
	 * Frame names loaded in order; 21 frames at 80 ms each give a 1680 ms repeating jump.
	 */
	public String jumpingImage[] ={"boy_jump0001","boy_jump0002","boy_jump0003","boy_jump0004","boy_jump0005",
			                  "boy_jump0006","boy_jump0007","boy_jump0008","boy_jump0009","boy_jump0010",
			                  "boy_jump0011","boy_jump0012","boy_jump0013","boy_jump0014","boy_jump0015",
			                  "boy_jump0016","boy_jump0017","boy_jump0018","boy_jump0019","boy_jump0020",
			                  "boy_jump0021",};
	
	public ViewAnimation viewAnimation = null;
	/** Every sequence animator the prepare methods made, for the screen's destroy listener to cancel. */
	public ArrayList<ViewAnimation> seqAnims = new ArrayList<ViewAnimation>();

	
	public ClickListener (Context context,DisposableRelativeLayout msView,TextView text[],ImageView image[],RelativeLayout relative[],Drawable[]drawable, boolean clickVal[],ArrayList<ArrayList<AnimationProperty []>> aims)
	{
		this.msView = msView;
		this.context = context;
		this.text = text;
		this.image = image;
		this.clickVal = clickVal;
		this.relative = relative;
		this.drawable = drawable;
		this.aims = aims;
		
		viewAnimation = new ViewAnimation();
		defaultColor();
		// Must run after defaultColor, which would otherwise overwrite the highlight: tile 2, text
		// 2 and image 4 take the selected look, and image 4 shows drawable 0.
		setCheckedState(2, 2, 4, 0);
		Trampoline();
	}

	private void defaultColor()
	{
		// Tiles 2 to 6 get the default colour pair and are re-enabled; images 4 to 8 get drawables
		// 5 to 9, so image 4 shows drawable 5 until setCheckedState swaps in drawable 0.
		for(int i = 2; i<7;i++)
		{
			ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0));
		    relative[i].setEnabled(true);
		   
		}
		
		for(int i = 4; i<9;i++)
		{
			ResourceUtil.setBackgroundCompat(image[i], drawable[i+1]);
			
	    }
		for(int i = 2; i<7;i++)
		{
			text[i].setTextColor(Color.BLACK);	
	    }
	}
	public void Trampoline()
	{
		jumpingAnimation(image[9]);
	    // Each prepare method replaces viewAnimation, so it must run just before the
	    // prepareSeqAnimation call that uses it; track index 0 is correct both times because each
	    // instance holds a single track.
	    prepareKineticAnim();//kinetic
	    viewAnimation.prepareSeqAnimation(text[0],0);
	    preparePotentialAnim();//speed
	    viewAnimation.prepareSeqAnimation(text[1],0);
	    
	    
	}
	
	/**
	 * Blinks v repeatedly: t1 fades from x to x1 after a 1440 ms start offset, its end starts t2,
	 * which fades back to x over 100 ms, and t2's end restarts t1 with its offset again.
	 */
	public void alpha(final View v,float x,float x1, int duration,int delay){
		
		AlphaAnimation t1 = ViewHelper.createAlphaAnimation(x, x1, 100);
		t1.setStartOffset(1440);
		t1.setFillAfter(true);
		final AlphaAnimation t2 = new AlphaAnimation(x1, x);
		t2.setDuration(100);
		t2.setFillAfter(true);
		
		v.setVisibility(View.VISIBLE);
		v.startAnimation(t1);
		
		t1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				v.startAnimation(t2);
				
			}
		});
	    t2.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				v.startAnimation(t1);
				
			}
		});
	}
	public void  jumpingAnimation(final View jumpingScore)
	{
		jumpingScore.setVisibility(View.VISIBLE);
		AnimationDrawable animation = new AnimationDrawable();
		for (int i = 0; i < jumpingImage.length; i++)
		{
			Bitmap bm = ResourceUtil.getPngBitmap(jumpingImage[i]);
			Drawable d = new BitmapDrawable(context.getResources(), bm);
			animation.addFrame(d, 80);
		}
		animation.setOneShot(false);
		
		ResourceUtil.setBackgroundCompat(jumpingScore, animation);
		animation.start();
		alpha(image[10],0,1,100,2100); 
		
		
	}
	@Override
	public void onClick(View view)
	{
		// Every branch first disposes the layout's views and plays the click sound; the other
		// options then pass 1 (parabolic), 2 (swing), 3 (seesaw) or 4 (slope) to requestStateW.
		switch(view.getId())
		{
			case R.id.TrampolineClick:
			{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				relative[2].setEnabled(false);
				break;
			}
			case R.id.parabolicClick:
			{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateW(1);
				break;
			}
			case R.id.seesawClick:
			{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateW(3);
				break;
			}
			case R.id.slopeClick:
			{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateW(4);
				break;
			}
			case R.id.swingClick:
			{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateW(2);
				break;
			}
		}
	}
	
	
	public void prepareKineticAnim ()
	{
		
		// Wraps entry 0 as the only track of a fresh instance; loadNoOfAnimComp(1) must come
		// before prepareSeqAnimation, which adds to that track's lists.
		ArrayList<ArrayList<AnimationProperty []>> temps = new ArrayList<ArrayList<AnimationProperty []>> ();
		temps.add(aims.get(0));
		viewAnimation = new ViewAnimation(temps);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);

	}
	
	public void preparePotentialAnim ()
	{

		ArrayList<ArrayList<AnimationProperty []>> temps = new ArrayList<ArrayList<AnimationProperty []>> ();
		temps.add(aims.get(1));
		viewAnimation = new ViewAnimation(temps);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);

	}

	/**
	 * Highlights one option with an orange tile, white text and the given image drawable, and
	 * disables the tile so it cannot be clicked again.
	 */
	public void setCheckedState (int relativeIndex, int textIndex, int imageIndex, int imgIndex)
	{
		ResourceUtil.setBackgroundCompat(relative[relativeIndex], ResourceUtil.createColorStateDrawable("#ff3d00", "#ff3d00", 0));
		text[textIndex].setTextColor(Color.WHITE);
	    ResourceUtil.setBackgroundCompat(image[imageIndex], drawable[imgIndex]);
	    relative[relativeIndex].setEnabled(false);
		   
	}
	
	
}
