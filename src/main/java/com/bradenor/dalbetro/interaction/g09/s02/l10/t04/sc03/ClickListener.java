/*
 * Reacts to taps on the two option layouts by restyling them and replaying one of two prepared
 * motion sequences. A tap disposes the owning view's pending work, plays a click sound and stops
 * any running sequence. It then resets both buttons to their default colors and enabled state,
 * colors and disables the tapped one, and tints relative[2]. The with-force path uses aims index 1
 * and the without-force path uses index 0; each builds a fresh ViewAnimation over just that list.
 * The arrays are the ones owned by the creating view, so changes made here, such as to
 * clickVal[0], are seen there too.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener{

	public DisposableRelativeLayout msView;
	public Context context;
	public ViewAnimation viewAnimation;
	public RelativeLayout relative[];
	public ImageView image[];
	public Drawable drawable[];
	public boolean clickVal[];
	public ArrayList<ArrayList<AnimationProperty[]>> aims=null;
	
	public ClickListener(Context context,final DisposableRelativeLayout msView,final ImageView image[],final RelativeLayout relative[],final Drawable drawable[],final boolean clickVal[],ArrayList<ArrayList<AnimationProperty[]>> aims) {
		this.msView = msView;
		this.context=context;
		this.image=image;
		this.drawable=drawable;
		this.clickVal=clickVal;
		this.relative=relative;
		this.aims=aims;
		viewAnimation = new ViewAnimation();
	}

	



	/**
	 * Restores both buttons to the colors the creating view first gave them and re-enables them,
	 * undoing the highlight and lock from an earlier tap.
	 */
	private void defaultColor(){

		Drawable drawable =  ResourceUtil.createColorStateDrawable("#67defc", "#2c2a2b", 0f);
		ResourceUtil.setBackgroundCompat(relative[0],drawable);

		Drawable drawable1 =  ResourceUtil.createColorStateDrawable("#67defc", "#424242", 0f);
		ResourceUtil.setBackgroundCompat(relative[1],drawable1);

		relative[0].setEnabled(true);
		relative[1].setEnabled(true);

	}	

	private void withForce() {
		ResourceUtil.setBackgroundCompat(image[2],drawable[1]);
		// This is parsed as (!clickVal[0]) == true, so the branch runs only on the first tap. On
		// that tap it also slides relative[2] in from getDpAsPixelX(540) to 0 while fading it in.
		if(!clickVal[0]==true){
			viewAnimation.alphaTrans(relative[2],0f , 1f ,ResourceUtil.getDpAsPixelX(540),0 , 0, 0, 500, 500);
			// The slide above uses the old ViewAnimation. preparewithAnim then replaces it, so
			// every sequence call after this line uses the new instance.
			preparewithAnim();
			viewAnimation.prepareSeqAnimation(image[0], 0); 
			ResourceUtil.setBackgroundCompat(image[3],new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("t41b01")));
			clickVal[0] = true;
			viewAnimation.alpha(image[2], 1, 0, 500, 500);
			viewAnimation.alpha(image[1], 0,1, 500, 500);
		}else{
			// Cancelling must come first, because once prepare replaces viewAnimation the previous
			// instance can no longer be reached to cancel its sequence.
			killAnim();
			preparewithAnim();
			viewAnimation.prepareSeqAnimation(image[0], 0);
			ResourceUtil.setBackgroundCompat(image[3],new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("t41b01")));
			viewAnimation.alpha(image[2], 1, 0, 500, 500);
			viewAnimation.alpha(image[1], 0,1, 500, 500);
		}


	}

	/**
	 * Stops sequence 0 on the current ViewAnimation and clears the tween animations on image[0]
	 * and image[1]. Hiding image[1] leaves it ready to be shown again by the next tap's fade.
	 */
	public void killAnim(){
		viewAnimation.cancelSeqAnim(0);
		image[0].clearAnimation();
		image[1].clearAnimation();
		image[1].setVisibility(View.INVISIBLE);
	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.withoutForce:
			msView.disposeAll();
			ResourceUtil.playSfxSound(); 
			killAnim();
			defaultColor();
			Drawable drawable =  ResourceUtil.createColorStateDrawable("#9574cd", "#9574cd", 0f);
			ResourceUtil.setBackgroundCompat(relative[0],drawable);
			relative[2].setBackgroundColor(Color.parseColor("#b39ddb"));
			// Disabling the tapped button makes a repeat tap do nothing until the other button is
			// tapped, since defaultColor re-enables both.
			relative[0].setEnabled(false);
			withoutForce();
			break;

		case R.id.withForce:
			msView.disposeAll();
			ResourceUtil.playSfxSound(); 
			killAnim();
			defaultColor();
			Drawable drawable1 =  ResourceUtil.createColorStateDrawable("#e14e22", "#e14e22", 0f);
			ResourceUtil.setBackgroundCompat(relative[1],drawable1);
			relative[2].setBackgroundColor(Color.parseColor("#efa975"));
			relative[1].setEnabled(false);
			withForce();
			break;

		default:
			break;
		}
	}

	/**
	 * Wraps aims index 1 in a one-element list so that it sits at position 0. This matches the 0
	 * passed to prepareSeqAnimation and cancelSeqAnim.
	 */
	public void preparewithAnim(){
		ArrayList<ArrayList<AnimationProperty[]>> list=new ArrayList<ArrayList<AnimationProperty[]>>();
		list.add(aims.get(1));
		viewAnimation = new ViewAnimation(list);
		viewAnimation.loadNoOfAnimComp(1);
	}
	public void preparewithoutAnim(){
		ArrayList<ArrayList<AnimationProperty[]>> list=new ArrayList<ArrayList<AnimationProperty[]>>();
		list.add(aims.get(0));
		viewAnimation = new ViewAnimation(list);
		viewAnimation.loadNoOfAnimComp(1);
	}

	public void withoutForce() {
		ResourceUtil.setBackgroundCompat(image[2],drawable[0]);
		if(!clickVal[0]==true){
			viewAnimation.alphaTrans(relative[2],0f , 1f ,ResourceUtil.getDpAsPixelX(540),0 , 0, 0, 500, 500);
			preparewithoutAnim();
			viewAnimation.prepareSeqAnimation(image[0], 0); 
			ResourceUtil.setBackgroundCompat(image[3],new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("t41b02")));
			viewAnimation.alpha(image[2], 1, 0, 500, 500);
			viewAnimation.alpha(image[1], 0,1, 500, 500);
			clickVal[0] = true;
		}else{
			killAnim();
			preparewithoutAnim();
			viewAnimation.prepareSeqAnimation(image[0], 0);
			ResourceUtil.setBackgroundCompat(image[3],new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("t41b02")));
			viewAnimation.alpha(image[2], 1, 0, 500, 500);
			viewAnimation.alpha(image[1], 0,1, 500, 500);
		}
	}
}
