/*
 * Handles six mass buttons, three for a brick and three for a ball. Each click resets its group,
 * marks the chosen button in textFlag, then calls one of six animation methods. Those methods
 * rescale and shift the images starting from the level recorded in flag, and swap the explanation
 * shown in text[12]. textFlag picks the message, flag[0-5] holds the level last animated for each
 * group, and flag[6] records whether the first selection's intro animation has run. The
 * constructor keeps the caller's arrays rather than copies, so every flag change is visible to the
 * caller.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc02;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{
	
	/**
	 * onClick calls disposeAll at the start of every click, and the animation methods use
	 * postThreadDelayed to schedule the delayed text refresh.
	 */
	public DisposableRelativeLayout msView;
	/**
	 * The brick methods scale indices 0-1 and move 4 sideways. The ball methods scale 2-3 and move
	 * 5. Index 6 fades in on the first selection of either group.
	 */
	public ImageView[] image;
	/**
	 * Index 12 holds the explanation, and 13 and 14 show the chosen brick and ball level as "1" to
	 * "3". Indices 6-8 and 9-11 are the labels shown beside the selected brick and ball button.
	 */
	public TextView[] text;
	/**
	 * Indices 0-2 are brick low, mid and high; 3-5 are ball low, mid and high. The selected button
	 * is disabled so it cannot be clicked again until another in its group is chosen.
	 */
	public TextView[] clickButton;
	public RelativeLayout middleCircleLay;
	public RelativeLayout bottomTextLay;
	
	/**
	 * At most one flag is set within each group (0-2 brick, 3-5 ball), because onClick clears the
	 * group before setting one. Only setText reads these flags.
	 */
	public boolean[] textFlag;
	
	public int[] val;
	/**
	 * 0-2 and 3-5 record the level last animated for brick and ball, which picks the start values
	 * of the next transition. 6 becomes true after the first selection of either group.
	 */
	public boolean[] flag;
	
	public ViewAnimation viewAnimation = new ViewAnimation();
	
	/**
	 * The indices used below require image length at least 7, text at least 15, clickButton and
	 * textFlag at least 6, and flag at least 7.
	 */
	public ClickListener(DisposableRelativeLayout msView, ImageView[] image, TextView[] text, TextView[] clickButton, RelativeLayout middleCircleLay, RelativeLayout bottomTextLay, int[] val, boolean[] flag, boolean[] textFlag){
		
		this.msView = msView;
		this.text = text;
		this.image = image;
		this.clickButton = clickButton;
		this.val = val;
		this.flag = flag;
		this.middleCircleLay =  middleCircleLay;
		this.bottomTextLay = bottomTextLay;
		this.textFlag = textFlag;
		
	}
	
	@Override
	public void onClick(View v) {
		
		// Every case runs the same order: dispose, stop text[12], play the sound, reset the group,
		// disable and label the clicked button, set textFlag, then animate. textFlag must be set
		// before the animation method runs, because those methods call setText, which reads it.
		switch (v.getId()) {
		
		// Brick high maps to button 2, label text[8], textFlag[2] and level "3" in text[13]. Mid
		// and low follow the same pattern with indices 1 and 0.
		case R.id.brickHighClick:
			msView.disposeAll();
			text[12].clearAnimation();
			
			ResourceUtil.playSfxSound();
			// Re-enables all three brick buttons and hides their labels, so the chosen one can be
			// disabled and labelled alone just below.
			setToDefault(1);
			
			clickButton[2].setEnabled(false);
			text[8].setVisibility(View.VISIBLE);
			
			setTextFlagToDefault(1);
			textFlag[2] = true;
			
			brickHigh();
			text[13].setText("3");
			break;
			
		case R.id.brickMidClick:
			msView.disposeAll();
			text[12].clearAnimation();
			
			ResourceUtil.playSfxSound();
			setToDefault(1);
			
			clickButton[1].setEnabled(false);
			text[7].setVisibility(View.VISIBLE);
			
			setTextFlagToDefault(1);
			textFlag[1] = true;
			
			brickMid();
			text[13].setText("2");
			break;
			
		case R.id.brickLowClick:
			msView.disposeAll();
			text[12].clearAnimation();
			
			ResourceUtil.playSfxSound();
			setToDefault(1);
			
			clickButton[0].setEnabled(false);
			text[6].setVisibility(View.VISIBLE);
			
			setTextFlagToDefault(1);
			textFlag[0] = true;
			
			brickLow();
			text[13].setText("1");
			break;
			
		// The ball cases use the same pattern shifted by three: button 5, label text[11],
		// textFlag[5], with the level written to text[14].
		case R.id.ballHighClick:
			msView.disposeAll();
			text[12].clearAnimation();
			
			ResourceUtil.playSfxSound();
			setToDefault(2);
			
			clickButton[5].setEnabled(false);
			text[11].setVisibility(View.VISIBLE);
			
			setTextFlagToDefault(2);
			textFlag[5] = true;
			
			ballHigh();
			text[14].setText("3");
			break;
			
			
		case R.id.ballMidClick:
			msView.disposeAll();
			text[12].clearAnimation();
			
			ResourceUtil.playSfxSound();
			setToDefault(2);
			
			clickButton[4].setEnabled(false);
			text[10].setVisibility(View.VISIBLE);
			
			setTextFlagToDefault(2);
			textFlag[4] = true;
			
			ballMid();
			text[14].setText("2");
			break;
			
			
		case R.id.ballLowClick:
			msView.disposeAll();
			text[12].clearAnimation();
			
			ResourceUtil.playSfxSound();
			setToDefault(2);
			
			clickButton[3].setEnabled(false);
			text[9].setVisibility(View.VISIBLE);
			
			setTextFlagToDefault(2);
			textFlag[3] = true;
			
			ballLow();
			text[14].setText("1");
			break;
			
		default:
			break;
		}
		
	}
	
	// Shows the explanation matching the selected brick mass (flags 0-2) and ball mass (flags 3-5).
	private void setText() {
		
		// Brick flags are tested in order 0, 1, 2. If no ball flag is set, text[12] keeps its
		// previous message. Equal indices (0 with 3, 1 with 4, 2 with 5) give the equal-mass
		// message; for example, brick mid (1) with ball low (3) gives the brick-heavier message.
		if(textFlag[0]){
			
			if(textFlag[3]){
				text[12].setText("When the mass of the brick and the ball is same, the acceleration experienced by both the objects is same.");			
			}
			else if(textFlag[4]){
				text[12].setText("When the mass of the ball is greater than that of the brick, the acceleration experienced by the brick is comparatively larger than what is\u00a0experienced by the ball.");
			}
			else if(textFlag[5]){
				text[12].setText("When the mass of the ball is greater than that of the brick, the acceleration experienced by the brick is comparatively larger than what is\u00a0experienced by the ball.");
			}
			
		}
		else if(textFlag[1]){
			
			if(textFlag[3]){
				
				text[12].setText("Since the mass of the brick is greater than that of the ball, the acceleration experienced by the brick is comparatively smaller than what is\u00a0experienced by the ball.");
			
			}
			else if(textFlag[4]){
				
				text[12].setText("When the mass of the brick and the ball is same, the acceleration experienced by both the objects is same.");
			}
			else if(textFlag[5]){
				
				text[12].setText("Since the mass of the ball is greater than that of the brick, the acceleration experienced by the brick is comparatively larger than what is\u00a0experienced by the ball.");
			}
			
		}
		else if(textFlag[2]){
			
			if(textFlag[3]){
				
				text[12].setText("Since the mass of the brick is greater than that of the ball, the acceleration experienced by the brick is comparatively smaller than what is\u00a0experienced by the ball.");
			
			}
			else if(textFlag[4]){
				
				
				text[12].setText("Since the mass of the brick is greater than that of the ball, the acceleration experienced by the brick is comparatively smaller than what is\u00a0experienced by the ball.");
			}
			else if(textFlag[5]){
				
				text[12].setText("When the mass of the brick and the ball is same, the acceleration experienced by both the objects is same.");
			}
		}
		
		
	}
	
	/**
	 * 1 clears the brick flags 0-2 and 2 clears the ball flags 3-5; any other value changes
	 * nothing. The parameter hides the val field.
	 */
	private void setTextFlagToDefault(int val){
		
		if(val == 1){
			
			textFlag[0] = false;
			textFlag[1] = false;
			textFlag[2] = false;
		}
		else if(val == 2){
			
			textFlag[3] = false;
			textFlag[4] = false;
			textFlag[5] = false;
		}
		
		
	}

	/**
	 * Group 1 hides text[6..8] and enables buttons 0-2; group 2 hides text[9..11] and enables
	 * buttons 3-5; any other value does nothing.
	 */
	private void setToDefault(int val) {
		
		if(val == 1){
			
			for(int i = 6; i < 9; i++){
				bottomTextLay.clearAnimation();
				text[i].setVisibility(View.INVISIBLE);
			}
			
			for(int i = 0; i < 3; i++){
				
				clickButton[i].setEnabled(true);
			}
		}
		else if(val == 2){
			for(int i = 9; i < 12; i++){
				bottomTextLay.clearAnimation();
				text[i].setVisibility(View.INVISIBLE);
			}
			
			for(int i = 3; i < 6; i++){
				
				clickButton[i].setEnabled(true);
			}
		}
		
	}
	
	/**
	 * Offsets below are the values passed to getDpAsPixelX. On the first selection the method
	 * shows the text, brings in bottomTextLay and image[6], and moves middleCircleLay by -20. It
	 * then scales image[0] to 0.6 on both axes and image[1] to 0.6 on one axis, and moves image[4]
	 * to -20.
	 */
	public void brickLow() {
		
		if(!flag[6]){
			
			setText();
			
			viewAnimation.alphaTrans(bottomTextLay, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(200), 0, 500, 700, 500, 700);
			viewAnimation.alphaTrans(image[6], 0, 1, 0, 0, 0, 0, 500, 1000, 500, 1000);
			
			viewAnimation.transObject(middleCircleLay, 0, ResourceUtil.getDpAsPixelX(-20), "translationY", 500);
			viewAnimation.scaleObject(image[0], 1, 0.6f, 1, 0.6f, 0.5f, 0.5f, 500, 0);
			viewAnimation.scaleObject(image[1], 1, 0.6f, 1, 1, 0.5f, 0.5f, 500, 0);
			
			viewAnimation.transObject(image[4], 0, ResourceUtil.getDpAsPixelX(-20), "translationX", 500);
			
			// Records low as the drawn brick level, so the next brick method picks its from-low
			// branch.
			flag[0] = true;
			flag[1] = false;
			flag[2] = false;
			
			flag[6] = true;
			
		}
		else{
			
			// From mid, the factors go 1 to 0.6 and image[4] goes 0 to -20. From high, they go 1.8
			// and 1.4 down to 0.6 and image[4] goes 12 to -20. If no brick level was recorded,
			// only the text swap below runs.
			if(flag[1]){
				viewAnimation.scaleObject(image[0], 1, 0.6f, 1, 0.6f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[1], 1, 0.6f, 1, 1f, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[4], 0, ResourceUtil.getDpAsPixelX(-20), "translationX", 500);
				
				flag[0] = true;
				flag[1] = false;
				flag[2] = false;
			}
			else if(flag[2]){
				viewAnimation.scaleObject(image[0], 1.8f, 0.6f, 1.8f, 0.6f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[1], 1.4f, 0.6f, 1f, 1f, 0.5f, 0.5f, 500, 0);
				
				viewAnimation.transObject(image[4], ResourceUtil.getDpAsPixelX(12), ResourceUtil.getDpAsPixelX(-20), "translationX", 500);
				
				flag[0] = true;
				flag[1] = false;
				flag[2] = false;
			}
			
			// This branch has not called setText yet, so the old message fades out first. The
			// runnable then writes the new message and fades it back in after the 800 delay.
			viewAnimation.alphaTrans(text[12], 1, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(-6), 400, 400, 400, 400);
			
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					setText();
					
					viewAnimation.alphaTrans(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(6), 0, 400, 200, 400, 200);
				}
			}, 800);
			
		}
	}
	
	/**
	 * On first selection it cross-fades image[0] out and image[1] in instead of scaling, since mid
	 * uses factor 1 and offset 0.
	 */
	public void brickMid() {
		
		if(!flag[6]){
			
			viewAnimation.alphaTrans(image[1], 0, 1, 0, 0, 0, 0, 500, 100, 500, 100);
			viewAnimation.alphaTrans(image[0], 1, 0, 0, 0, 0, 0, 500, 100, 500, 100);
			
			flag[1] = true;
			flag[0] = false;
			flag[2] = false;
			
			setText();		
			
			viewAnimation.alphaTrans(bottomTextLay, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(200), 0, 500, 700, 500, 700);
			viewAnimation.alphaTrans(image[6], 0, 1, 0, 0, 0, 0, 500, 1000, 500, 1000);
			viewAnimation.transObject(middleCircleLay, 0, ResourceUtil.getDpAsPixelX(-20), "translationY", 500);
			
			flag[6] = true;
			
			// After this, clicks on text[0] go through onClick's switch; an id matching none of
			// the six cases falls to default and does nothing.
			text[0].setOnClickListener(this);
		}
		else{
			
			// From low, both factors go 0.6 back to 1 and image[4] goes -20 to 0, taking 600
			// rather than 500.
			if(flag[0]){
				
				viewAnimation.scaleObject(image[0], 0.6f, 1f, 0.6f, 1f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[1], 0.6f, 1f, 1f, 1f, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[4], ResourceUtil.getDpAsPixelX(-20), 0, "translationX", 600);
				
				flag[1] = true;
				flag[0] = false;
				flag[2] = false;
			}
			else if(flag[2]){
				
				// On this path the new message is written at once, before the fade-out below
				// starts, and written again in the delayed runnable.
				setText();		
				viewAnimation.scaleObject(image[0], 1.8f, 1f, 1.8f, 1f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[1], 1.4f, 1f, 1f, 1f, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[4], ResourceUtil.getDpAsPixelX(12), 0, "translationX", 500);
				
				flag[1] = true;
				flag[0] = false;
				flag[2] = false;
			}
			
			viewAnimation.alphaTrans(text[12], 1, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(-6), 400, 400, 400, 400);
			
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					setText();
					
					viewAnimation.alphaTrans(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(6), 0, 400, 200, 400, 200);
					
				}
			}, 800);			
		}
	}

	/**
	 * On first selection it also scales both brick images, moves image[4] from 0 to 12 and
	 * registers this listener on text[0].
	 */
	public void brickHigh() {
		
		if(!flag[6]){
			
			flag[2] = true;
			flag[1] = false;
			flag[0] = false;
			
			setText();
			
			viewAnimation.alphaTrans(bottomTextLay, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(200), 0, 500, 700, 500, 700);
			viewAnimation.alphaTrans(image[6], 0, 1, 0, 0, 0, 0, 500, 1000, 500, 1000);
			
			viewAnimation.scaleObject(image[0], 1.8f, 1f, 1.8f, 1f, 0.5f, 0.5f, 500, 0);
			viewAnimation.scaleObject(image[1], 1f, 1.4f, 1f, 1f, 0.5f, 0, 500, 0);
			viewAnimation.transObject(image[4], 0, ResourceUtil.getDpAsPixelX(12), "translationX", 500);		
			viewAnimation.transObject(middleCircleLay, 0, ResourceUtil.getDpAsPixelX(-20), "translationY", 500);
			
			flag[6] = true;
			
			text[0].setOnClickListener(this);
			
		}
		else{
			
			// From low, image[4] goes -20 to 12 and the brick images grow to 1.8 and 1.4.
			if(flag[0]){
				
				viewAnimation.scaleObject(image[0], 0.8f, 1.8f, 0.8f, 1.8f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[1], 0.6f, 1.4f, 1f, 1f, 0.5f, 0.5f, 500, 0);	
				viewAnimation.transObject(image[4], ResourceUtil.getDpAsPixelX(-20), ResourceUtil.getDpAsPixelX(12), "translationX", 500);
				
				flag[2] = true;
				flag[0] = false;
				flag[1] = false;
			}
			else if(flag[1]){
				
				// From mid, image[4] goes 0 to 12, and the factors grow from 1 to 1.8 and 1.4.
				viewAnimation.scaleObject(image[0], 1f, 1.8f, 1f, 1.8f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[1], 1f, 1.4f, 1f, 1f, 0.5f, 0.5f, 500, 0);	
				viewAnimation.transObject(image[4], 0, ResourceUtil.getDpAsPixelX(12), "translationX", 500);
				
				flag[2] = true;
				flag[0] = false;
				flag[1] = false;
			}
			
			// The same delayed fade-out, refresh and fade-in as in brickLow.
			viewAnimation.alphaTrans(text[12], 1, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(-6), 400, 400, 400, 400);
			
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					setText();
					
					viewAnimation.alphaTrans(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(6), 0, 400, 200, 400, 200);
					
				}
			}, 800);		
		}
	}
	
	/**
	 * Ball high grows image[2] to 1.4 on both axes and image[3] on one axis, and moves image[5] to
	 * -12, the opposite direction to image[4]'s 12 for brick high.
	 */
	public void ballHigh() {
		
		if(!flag[6]){
			viewAnimation.scaleObject(image[2], 1f, 1.4f, 1f, 1.4f, 0.5f, 0.5f, 500, 0);
			viewAnimation.scaleObject(image[3], 1f, 1.4f, 1f, 1f, 0.5f, 0.5f, 500, 0);
			
			viewAnimation.transObject(image[5], 0, ResourceUtil.getDpAsPixelX(-12), "translationX", 500);
			
			viewAnimation.transObject(middleCircleLay, 0, ResourceUtil.getDpAsPixelX(-20), "translationY", 200);
			
			flag[5] = true;
			flag[4] = false;
			flag[3] = false;
			
			setText();
			
			viewAnimation.alphaTrans(bottomTextLay, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(200), 0, 500, 700, 500, 700);
			viewAnimation.alphaTrans(image[6], 0, 1, 0, 0, 0, 0, 500, 1000, 500, 1000);
			
			flag[6] = true;
			
			// Clicks on text[3] now go through onClick as well.
			text[3].setOnClickListener(this);
		}
		else{
			
			// The from-low and from-mid branches share their targets. Only image[2]'s and
			// image[3]'s starting factor differs (0.6 versus 1), and image[5] starts at 0 in both.
			if(flag[3]){
				viewAnimation.scaleObject(image[2], 0.6f, 1.4f, 0.6f, 1.4f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[3], 1f, 1.4f, 1f, 1f, 0.5f, 0.5f, 500, 0);
				
				viewAnimation.transObject(image[5], 0, ResourceUtil.getDpAsPixelX(-12), "translationX", 500);
				
				flag[5] = true;
				flag[3] = false;
				flag[4] = false;
			}
			else if( flag[4]){
				viewAnimation.scaleObject(image[2], 1f, 1.4f, 1f, 1.4f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[3], 1f, 1.4f, 1f, 1f, 0.5f, 0.5f, 500, 0);
				
				viewAnimation.transObject(image[5], 0, ResourceUtil.getDpAsPixelX(-12), "translationX", 500);
				
				flag[5] = true;
				flag[3] = false;
				flag[4] = false;
			}
			
			viewAnimation.alphaTrans(text[12], 1, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(-6), 400, 400, 400, 400);
			
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					setText();
					
					viewAnimation.alphaTrans(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(6), 0, 400, 200, 400, 200);
					
				}
			}, 800);
			
		}
	}

	/**
	 * On first selection it only records the level and shows the text and intro, with no scaling.
	 * Unlike the other first selections, it leaves middleCircleLay where it is.
	 */
	public void ballMid() {
		
		if(!flag[6]){
			flag[4] = true;
			flag[3] = false;
			flag[5] = false;
			
			setText();
			
			viewAnimation.alphaTrans(bottomTextLay, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(200), 0, 500, 700, 500, 700);
			viewAnimation.alphaTrans(image[6], 0, 1, 0, 0, 0, 0, 500, 1000, 500, 1000);
			
			text[3].setOnClickListener(this);
			flag[6] = true;
		}
		else{
			
			// From low, the factors go 0.6 to 1 and image[5] goes 20 to 0. From high, they go 1.4
			// to 1 and image[5] goes -12 to 0.
			if(flag[3]){
				viewAnimation.scaleObject(image[2], 0.6f, 1f, 0.6f, 1f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[3], 0.6f, 1f, 1f, 1f, 0.5f, 0.5f, 500, 0);
				
				viewAnimation.transObject(image[5], ResourceUtil.getDpAsPixelX(20), 0, "translationX", 500);
				
				flag[4] = true;
				flag[3] = false;
				flag[5] = false;
			}
			else if(flag[5]){
				viewAnimation.scaleObject(image[2], 1.4f, 1f, 1.4f, 1f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[3], 1.4f, 1f, 1f, 1f, 0.5f, 0.5f, 500, 0);
				
				viewAnimation.transObject(image[5], ResourceUtil.getDpAsPixelX(-12), 0, "translationX", 500);
				
				flag[4] = true;
				flag[3] = false;
				flag[5] = false;
			}
			
			viewAnimation.alphaTrans(text[12], 1, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(-6), 400, 400, 400, 400);
			
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					setText();
					
					viewAnimation.alphaTrans(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(6), 0, 400, 200, 400, 200);
					
				}
			}, 800);
			
		}
	}
	
	/**
	 * On first selection it shrinks the ball images to 0.6 and moves image[5] from -12 to 22,
	 * while the later transitions end at 20.
	 */
	public void ballLow() {
		
			if(!flag[6]){
				
				viewAnimation.transObject(middleCircleLay, 0, ResourceUtil.getDpAsPixelX(-20), "translationY", 500);
				viewAnimation.scaleObject(image[2], 1, 0.6f, 1, 0.6f, 0.5f, 0.5f, 500, 0);
				viewAnimation.scaleObject(image[3], 1, 0.6f, 1, 1f, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[5], ResourceUtil.getDpAsPixelX(-12), ResourceUtil.getDpAsPixelX(22), "translationX", 480);
				
				setText();
				
				viewAnimation.alphaTrans(bottomTextLay, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(200), 0, 500, 700, 500, 700);
				viewAnimation.alphaTrans(image[6], 0, 1, 0, 0, 0, 0, 500, 1000, 500, 1000);
				
				flag[3] = true;
				flag[4] = false;
				flag[5] = false;
				
				flag[6] = true;
			}
			else{
				
				// From mid, image[5] goes 0 to 20; from high, it goes -12 to 20, with the factors
				// dropping from 1 or 1.4 to 0.6.
				if(flag[4]){
					viewAnimation.scaleObject(image[2], 1, 0.6f, 1, 0.6f, 0.5f, 0.5f, 500, 0);
					viewAnimation.scaleObject(image[3], 1, 0.6f, 1, 1f, 0.5f, 0.5f, 500, 0);	
					viewAnimation.transObject(image[5], 0, ResourceUtil.getDpAsPixelX(20), "translationX", 480);
					
					flag[3] = true;
					flag[4] = false;
					flag[5] = false;
				}
				else if(flag[5]){
					viewAnimation.scaleObject(image[2], 1.4f, 0.6f, 1.4f, 0.6f, 0.5f, 0.5f, 500, 0);
					viewAnimation.scaleObject(image[3], 1.4f, 0.6f, 1f, 1f, 0.5f, 0.5f, 500, 0);	
					viewAnimation.transObject(image[5], ResourceUtil.getDpAsPixelX(-12), ResourceUtil.getDpAsPixelX(20), "translationX", 480);
					
					flag[3] = true;
					flag[4] = false;
					flag[5] = false;
				}
				
			}
			
			// Unlike the other five methods, this fade-out and the delayed setText sit outside the
			// if/else. They therefore also run on the first selection, right after setText was
			// called directly above.
			viewAnimation.alphaTrans(text[12], 1, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(-6), 400, 400, 400, 400);
			
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					setText();
					
					viewAnimation.alphaTrans(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(6), 0, 400, 200, 400, 200);
					
				}
			}, 800);
	}

}
