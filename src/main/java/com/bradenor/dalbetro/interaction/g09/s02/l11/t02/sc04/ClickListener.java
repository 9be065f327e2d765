/*
 * Handles clicks on a screen where the user picks a mass and a height from two option panels, then
 * presses go. Go moves the object view relative[5] down and fades in one of image[3..5], which
 * holeSize chooses from both picks; reset restores the starting state. State is kept in the
 * clickVal flag array, which the caller shares, and in imageFlag and heightFlag. Every handled
 * click first calls msView.disposeAll and plays a click sound. relative[3] is faded in and enabled
 * only once both a mass (clickVal[11]) and a height (clickVal[12]) have been picked.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc04;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener {

	public Context context;
	public TextView[] text;
	public RelativeLayout []relative;
	public ImageView[] image;
	public LinearLayout []linear;
	/**
	 * prepare2KgAnim replaces this instance, so every later transObject and alpha call goes
	 * through the new one.
	 */
	public ViewAnimation viewAnimation;

	/**
	 * imageFlag 1..3 is the picked mass and heightFlag 1..3 the picked height; 0 means nothing is
	 * picked, as after reset.
	 */
	public int imageFlag=0;
	public int heightFlag=0;
	public int holeIndex;
	public Drawable []drawable;
	public Animation rotateAnim;
	/**
	 * Flag layout: [0] and [1] record whether the last pick was a mass or a height. [2..7] mark
	 * the picked option button. [8..10] hold which of the three height positions relative[5] is
	 * at. [11] and [12] record that a mass and a height have been chosen.
	 */
	public boolean []clickVal;
	
	public ArrayList<ArrayList<AnimationProperty []>> aims=null;
	public DisposableRelativeLayout msView;
	
	public int height;
	
	/**
	 * The arrays are stored by reference, so clickVal is shared with the caller. onClick and its
	 * helpers index text up to 20, image and relative up to 5, linear up to 1 and clickVal up to
	 * 12, so shorter arrays throw ArrayIndexOutOfBoundsException.
	 */
	public ClickListener(Context context,DisposableRelativeLayout msv,TextView []text,
							ImageView []img,RelativeLayout []relative,LinearLayout []linear,
							boolean []check,ArrayList<ArrayList<AnimationProperty []>> aims) {
		msView=msv;
		this.context=context;
		this.text=text;
		this.image=img;
		clickVal=check;
		this.relative=relative;
		this.linear=linear;
		this.aims=aims;
		viewAnimation=new ViewAnimation();
	}

	/**
	 * Gives the six option buttons text[3..8] their default background, re-enables them and clears
	 * clickVal[2..7]; each option click calls this before highlighting its own button.
	 */
	private void defaultColor(){
		image[0].clearAnimation();
		image[1].clearAnimation();
		image[2].clearAnimation();
		for (int i = 3; i < 9; i++) {
			ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#67defc","#ffffff",0));
			text[i].setEnabled(true);
		}
		
		for (int i = 2; i <8; i++) {
			clickVal[i]=false;
		}
		
	}
	
	// Moves the object from its current height (clickVal 8/9/10) to the chosen one
	private void heightAnimation(int heightNo){
		
		// Target offsets are 120 for height 1, 60 for height 2 and 0 for height 3, and the start
		// offset comes from whichever of clickVal[8..10] is set. For example, at height 3
		// (clickVal[10]) picking height 1 runs translationY from 0 to 120 and leaves only
		// clickVal[8] set.
		if(heightNo==1){
			if(clickVal[9])
			{
				viewAnimation.transObject(
						relative[5],
						ResourceUtil.getDpAsPixelX(40),
						ResourceUtil.getDpAsPixelX(120), 
						"translationY", 
						400, 0);
				clickVal[8]=true;
				clickVal[9]=false;
				clickVal[10]=false;
			}else if(clickVal[10]){
				viewAnimation.transObject(
						relative[5],
						0.0f,
						ResourceUtil.getDpAsPixelX(120), 
						"translationY", 
						400, 0);
				clickVal[8]=true;
				clickVal[9]=false;
				clickVal[10]=false;
			}else{
				// Already at the target, or no position flag set: nothing moves and height keeps
				// its old value.
				return;
			}
			
			height=120;
			
			
		}else if(heightNo==2){
			if(clickVal[10]){
				viewAnimation.transObject(
						relative[5],
						0.0f,
						ResourceUtil.getDpAsPixelX(60), 
						"translationY", 
						400, 0);
				clickVal[8]=false;
				clickVal[9]=true;
				clickVal[10]=false;
				
			}else if(clickVal[8]){
				viewAnimation.transObject(
						relative[5],
						ResourceUtil.getDpAsPixelX(120),
						ResourceUtil.getDpAsPixelX(60), 
						"translationY", 
						400, 0);
				clickVal[8]=false;
				clickVal[9]=true;
				clickVal[10]=false;
			}else{
				return;
			}
			
			height=60;
			
		}else if(heightNo==3){
			if(clickVal[9])
			{
				viewAnimation.transObject(
						relative[5],
						ResourceUtil.getDpAsPixelX(60),
						0.0f, 
						"translationY", 
						400, 0);
				clickVal[8]=false;
				clickVal[9]=false;
				clickVal[10]=true;
			}else if(clickVal[8]){
				viewAnimation.transObject(
						relative[5],
						ResourceUtil.getDpAsPixelX(120),
						0.0f, 
						"translationY", 
						400, 0);
				clickVal[8]=false;
				clickVal[9]=false;
				clickVal[10]=true;
			}else{
				return;
			}
			
			height=0;
		}
		
		
	}

	/**
	 * The start offset comes from heightFlag (1 gives 120, 2 gives 60, 3 gives 0), and relative[5]
	 * moves from there to 190; with heightFlag 0 no move runs. The image from holeSize is then
	 * faded in and relative[3] is hidden and disabled.
	 */
	private void heightMovement(){
		
		if(heightFlag==1){
			viewAnimation.transObject(
					relative[5],
					ResourceUtil.getDpAsPixelX(120),
					ResourceUtil.getDpAsPixelX(190), 
					"translationY", 
					400, 0);
		}
		
		if(heightFlag==2){
			viewAnimation.transObject(
					relative[5],
					ResourceUtil.getDpAsPixelX(60),
					ResourceUtil.getDpAsPixelX(190), 
					"translationY", 
					400, 0);
		}
		
		if(heightFlag==3){
			viewAnimation.transObject(
					relative[5],
					0.0f,
					ResourceUtil.getDpAsPixelX(190), 
					"translationY", 
					400, 0);
		}
		
		int indexOfhole=holeSize();
		ViewHelper.logIndexValue("indexOfhole :  ", indexOfhole);
		viewAnimation.alpha(image[indexOfhole], 0,1, 200, 300);
		relative[3].clearAnimation();
		relative[3].setVisibility(View.INVISIBLE);
		relative[3].setEnabled(false);
		
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				// relative[4] becomes visible 1500 ms after go; the reset case hides it again.
				relative[4].setVisibility(View.VISIBLE);
				relative[4].setEnabled(true);
				
			}
		}, 1500);
		
	}
	
	
	// Index of the hole image for the chosen height and mass
	private int holeSize(){
		// Height 1 gives 3, 4 or 5 for mass 1, 2 or 3. Height 2 gives 4 for mass 1 or 2 and 5 for
		// mass 3. Height 3 gives 5 whatever the mass. Any other combination leaves 0, the first
		// mass image. For example, heightFlag 2 with imageFlag 1 returns 4.
		int x=0;
		ViewHelper.logIndexValue("imageIndex  :  ", x);
		
		if(heightFlag==1){
			if(imageFlag==3)
				x=5;
			else if(imageFlag==2)
				x=4;
			else if(imageFlag==1)
				x=3;
		}
		
		else if(heightFlag==2){
			if(imageFlag==3)
				x=5;
			else if(imageFlag==1||imageFlag==2)
				x=4;
		}
		
		else if(heightFlag==3){
				x=5;
		}
		ViewHelper.logIndexValue("imageIndex  :  ", x);
		
		return x;
	}
	/**
	 * Leaves clickVal[6], the height-2 option flag, false whatever it held before.
	 */
	public void enableGo()
	{
		if(clickVal[6]){
			clickVal[6]=false;
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.massClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultColor();
			
			text[2].setEnabled(false);
			text[1].setEnabled(true);
			linear[1].setVisibility(View.VISIBLE);
			linear[0].setVisibility(View.INVISIBLE);
			break;
		case R.id.mass1:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultColor();
			ResourceUtil.setBackgroundCompat(text[3],ResourceUtil.createColorStateDrawable("#e0f2f1","#e0f2f1",0));
			clickVal[0]=true;
			clickVal[1]=false;
			clickVal[2]=true;
			image[0].setVisibility(View.VISIBLE);
			clickVal[11]=true;
			imageFlag=1;
			
			// Both picks made: relative[3] is faded in and enabled, and the selectors text[1] and
			// text[2] are locked. The same check follows every mass and height pick.
			if(clickVal[11]&&clickVal[12]){
				relative[3].setEnabled(true);
				viewAnimation.alpha(relative[3],0,1,500,600);
				text[2].setEnabled(false);
				text[1].setEnabled(false);
			}
			
			image[1].setVisibility(View.INVISIBLE);
			image[2].setVisibility(View.INVISIBLE);
			text[2].setText("1kg");
			
			break;
		case R.id.mass2:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultColor();
			ResourceUtil.setBackgroundCompat(text[4],ResourceUtil.createColorStateDrawable("#e0f2f1","#e0f2f1",0));
			clickVal[0]=true;
			clickVal[1]=false;
			clickVal[3]=true;
			image[1].setVisibility(View.VISIBLE);
			image[0].setVisibility(View.INVISIBLE);
			image[2].setVisibility(View.INVISIBLE);
			clickVal[11]=true;
			imageFlag=2;
			
			if(clickVal[11]&&clickVal[12]){
				relative[3].setEnabled(true);
				viewAnimation.alpha(relative[3],0,1,500,600);
				text[2].setEnabled(false);
				text[1].setEnabled(false);
			}
			text[2].setText("2kg");
			break;
			
		
		case R.id.mass3:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultColor();
			ResourceUtil.setBackgroundCompat(text[5],ResourceUtil.createColorStateDrawable("#e0f2f1","#e0f2f1",0));
			clickVal[0]=true;
			clickVal[1]=false;
			clickVal[4]=true;
			imageFlag=3;
			image[2].setVisibility(View.VISIBLE);
			image[1].setVisibility(View.INVISIBLE);
			image[0].setVisibility(View.INVISIBLE);
			clickVal[11]=true;
			
			
			if(clickVal[11]&&clickVal[12]){
				relative[3].setEnabled(true);
				viewAnimation.alpha(relative[3],0,1,500,600);
				text[2].setEnabled(false);
				text[1].setEnabled(false);
			}
			text[2].setText("3kg");
			break;
			
		case R.id.heightClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultColor();
			text[1].setEnabled(false);
			text[2].setEnabled(true);
			linear[1].setVisibility(View.INVISIBLE);
			linear[0].setVisibility(View.VISIBLE);
			break;
		case R.id.height1:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultColor();
			ResourceUtil.setBackgroundCompat(text[6],ResourceUtil.createColorStateDrawable("#e0f2f1","#e0f2f1",0));
			clickVal[1]=true;
			clickVal[0]=false;
			clickVal[5]=true;
			// heightMovement later reads heightFlag for its start offset, so it has to match the
			// position heightAnimation leaves relative[5] at.
			heightFlag=1;
			  heightAnimation(1);
			
			text[1].setText("1m");
			clickVal[12]=true;
			if(clickVal[11]&&clickVal[12]){
				viewAnimation.alpha(relative[3],0,1,500,600);
				relative[3].setEnabled(true);
				text[2].setEnabled(false);
				text[1].setEnabled(false);
			}
			
			break;
		case R.id.height2:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultColor();
			ResourceUtil.setBackgroundCompat(text[7],ResourceUtil.createColorStateDrawable("#e0f2f1","#e0f2f1",0));
			clickVal[1]=true;
			clickVal[0]=false;
			clickVal[6]=true;
			heightFlag=2;
			  heightAnimation(2);
			
			text[1].setText("2m");
			clickVal[12]=true;
			if(clickVal[11]&&clickVal[12]){
				relative[3].setEnabled(true);	
				viewAnimation.alpha(relative[3],0,1,500,600);
				text[2].setEnabled(false);
				text[1].setEnabled(false);
			}
			break;
		case R.id.height3:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultColor();
			ResourceUtil.setBackgroundCompat(text[8],ResourceUtil.createColorStateDrawable("#e0f2f1","#e0f2f1",0));
			clickVal[1]=true;
			clickVal[0]=false;
			clickVal[7]=true;
			heightFlag=3;
			  heightAnimation(3);
			
			text[1].setText("3m");
			clickVal[12]=true;
			if(clickVal[11]&&clickVal[12]){
				viewAnimation.alpha(relative[3],0,1,500,600);
				relative[3].setEnabled(true);
				text[2].setEnabled(false);
				text[1].setEnabled(false);
			}
			break;
		case R.id.goClickLay:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			
			// Clearing both pick flags means a later single pick cannot show relative[3] again
			// until both a mass and a height have been picked.
			clickVal[11]=false;
			clickVal[12]=false;
			heightMovement();
			
			// clickVal[0] means a mass was picked last, so the open panel is the mass options
			// linear[1]; otherwise it is the height options linear[0].
			if(clickVal[0])
			{
				linear[1].setVisibility(View.INVISIBLE);
			}
			else if(clickVal[1])
			{
				linear[0].setVisibility(View.INVISIBLE);
			}
			
			// Locks both selectors and all six options while the move plays; reset enables them
			// again.
			for (int i = 1; i < 9; i++) {
				text[i].setEnabled(false);
			}
			break;
		case R.id.resetLay:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			
			relative[4].setVisibility(View.INVISIBLE);
			linear[0].setVisibility(View.INVISIBLE);
			linear[1].setVisibility(View.INVISIBLE);
			// With both flags at 0, holeSize returns 0 and heightMovement skips its move until new
			// picks are made.
			imageFlag=0;
			heightFlag=0;
			
			text[2].setEnabled(true);
			text[1].setEnabled(true);
			
			relative[0].setAlpha(1);
			relative[1].setAlpha(1);
			
			text[1].setText("Select");
			text[2].setText("Select");
			
			image[0].clearAnimation();
			image[1].clearAnimation();
			image[2].clearAnimation();
			image[3].clearAnimation();
			image[4].clearAnimation();
			image[5].clearAnimation();
			
			image[0].setVisibility(View.VISIBLE);
			image[1].setVisibility(View.INVISIBLE);
			image[2].setVisibility(View.INVISIBLE);
			image[3].setVisibility(View.INVISIBLE);
			image[4].setVisibility(View.INVISIBLE);
			image[5].setVisibility(View.INVISIBLE);
			
			// Brings relative[5] back from 190 to 0, the height-3 position, which is why
			// clickVal[10] is set below.
			viewAnimation.transObject(relative[5],ResourceUtil.getDpAsPixelX(190),
	 				  0.0f,"translationY", 
	 				  400, 0);  
			
			for (int i = 1; i < 9; i++) {
				text[i].setEnabled(true);
			}
			
			for (int i = 9; i <21; i++) {
				text[i].clearAnimation();
				text[i].setVisibility(View.INVISIBLE);
			}
			
			// Clears the option and position flags [2..9]; clickVal[0], [1], [11] and [12] keep
			// their values.
			for (int i = 2; i < 10; i++) {
				clickVal[i]=false;
			}
			clickVal[10]=true;
			
			break;
		}  
		
	}
	
	
	/**
	 * Takes entries 0 and 4 of aims and installs a new ViewAnimation built over them. aims must
	 * hold at least five entries, or get throws IndexOutOfBoundsException.
	 */
	public void prepare2KgAnim(){
		ArrayList<ArrayList<AnimationProperty []>> a2s=new ArrayList<ArrayList<AnimationProperty[]>>();
		a2s.add(aims.get(0));
		a2s.add(aims.get(4));
		
		viewAnimation=new ViewAnimation(a2s);
		viewAnimation.loadNoOfAnimComp(2);
		
	}

}
