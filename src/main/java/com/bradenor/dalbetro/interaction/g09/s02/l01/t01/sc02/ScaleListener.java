/*
 * Turns pinch gestures on the parent image into a stepped walk through eight images and their size
 * captions. onScale writes each clamped per-event scale factor into a matrix on the parent and
 * keeps it in finalScaleVal. onScaleBegin and onScaleEnd compare the factor read at gesture start
 * with that stored value to tell an outward pinch from an inward one. Each outward gesture end
 * advances count from 0 to 6, revealing the next image and caption. After step 6 a delayed task
 * switches to contraction, where decount 1 to 7 walks the steps back and then resets count so the
 * cycle can repeat.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t01.sc02;

import android.graphics.Matrix;
import android.text.Html;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import analytics.tracking.events.ActionTracker;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {


	public ImageView image[],parent;
	/**
	 * Last clamped factor from onScale. It stays 0 until the first onScale call, and both gesture
	 * callbacks compare against it.
	 */
	public float finalScaleVal;
	public AnimationHelper viewAnimation= new AnimationHelper();
	/**
	 * Must be true for an expansion step to run and false for a contraction step. onScaleBegin
	 * sets it for each gesture, and it is forced false when expansion finishes.
	 */
	public boolean countBegin=true;
	public float endScale;
	public boolean eggFirst;
	public  boolean henFirst=true;
	/**
	 * count holds the next expansion step (0 to 6) and decount the next contraction step (1 to 7).
	 * Each branch increments only its own counter, and only after a step actually runs.
	 */
	public int count=0,decount=0;
	public TextView size,text2;
	
	public DisposableRelativeLayout msView;
	/**
	 * Reused for every onScale event; setScale replaces its contents rather than accumulating.
	 */
	public Matrix matrix= new  Matrix();
	public float scale=1f;
	public float startScale;
	/**
	 * Selects which counter onScaleEnd advances: false walks count outward, true walks decount
	 * back. Only the two delayed tasks flip it.
	 */
	public boolean startContraction=false;
	/**
	 * msView is used only to post the delayed mode switches. The image array must hold at least
	 * eight views, since indexes 0 to 7 are animated.
	 */
	public ScaleListener(DisposableRelativeLayout msView,ImageView parent,ImageView[] image,TextView size,TextView text2){
		this.image = image;
		this.parent = parent;
		this.size = size;
		this.text2 = text2;
		this.msView = msView;

	}
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		detector.getScaleFactor();
		scale= detector.getScaleFactor();
		// getScaleFactor is the ratio since the previous event, not a running total, so the matrix
		// shows only the latest movement: factors 1.04 then 0.98 leave the image at 0.98. The
		// clamp turns 20 into 15 and 0 into 0.001.
		scale=Math.max(0.001f, Math.min(scale, 15f));
		finalScaleVal=scale;
		matrix.setScale(finalScaleVal, finalScaleVal);
		String strScaleFactor= "scale factor"+finalScaleVal;
		parent.setImageMatrix(matrix);
		
		if( countBegin && !startContraction ){
			
		}
		if(startContraction){
			if(!countBegin){
			
				
			}
		}
		return true;
	}
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// finalScaleVal still holds the last factor of the previous gesture here. If the two
		// values are equal, neither branch runs and countBegin keeps its old value.
		startScale=detector.getScaleFactor();
		String strScale=ViewHelper.newBuilderWithString("scale begin").append(startScale).toString();
			
		if(startScale>finalScaleVal){
			countBegin=false;
		}else if(startScale<finalScaleVal){
			countBegin=true;
		}
		return true;
	}
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		// The direction test below uses startScale and finalScaleVal, not endScale. With a start
		// factor of 1.0 and a last onScale factor of 0.97 the gesture counts as contraction; with
		// 1.03 it counts as expansion. Equal values run neither branch.
		endScale=detector.getScaleFactor();
		ViewHelper.appendFloat( ViewHelper.newBuilderWithString("scale end"),endScale);
		// pinch in: step back down the size scale, pinch out: step up it
		if(startScale>finalScaleVal){
			
			String strStartOne=ViewHelper.newBuilderWithString("strt contraction if  ").append(startScale).append(" end: ").append(finalScaleVal).append("      ").append(count).append("bnmnvn ").append(countBegin).toString();
		
			// Tracking happens on every inward gesture end, even when no step runs below.
			ActionTracker.track();
			
			// Inward pinches do nothing until expansion has reached its last step and the delayed
			// task has set startContraction.
			if(startContraction){
				ViewHelper.appendFloat( ViewHelper.newBuilderWithString("strt contraction").append(startScale).append(" "),finalScaleVal);
				
				if(decount==1 && !countBegin){
					// Step 1 largely mirrors expansion step 6 with start and end arguments
					// swapped. For example, image[5] goes from getDpAsPixelX(70) to
					// getDpAsPixelX(10), where step 6 went from 10 to 70.
					viewAnimation.animateCombined(image[7], 0, 0, 0,0, 1f,0f, 1f, 0f,0.5f,0.5f, 1f, 0f, 500, 0);
					
					viewAnimation.animateCombined(image[5],ResourceUtil.getDpAsPixelX( 70),ResourceUtil.getDpAsPixelX( 10),ResourceUtil.getDpAsPixelX( -50),ResourceUtil.getDpAsPixelX( -10), 8f, 8f, 8f, 8f,0.5f,0.5f, .2f, .2f, 500, 0);
					viewAnimation.animateCombined(image[6],ResourceUtil.getDpAsPixelX( -20),0, ResourceUtil.getDpAsPixelX( -20),0, 12f,1f, 12f, 1f,0.5f,0.5f, .2f, 1f, 500, 0);
					size.setText("Water molecule\n(1nm - 2nm)");
				viewAnimation.animateAlphaTranslateDelayed(size,0f,1f,0,0, 0f,ResourceUtil.getDpAsPixelX( -30), 500,0,200,0);
					
				}
				else if (decount==2&& !countBegin){
					// Each later contraction step mirrors the expansion step one lower in the same
					// way: decount 2 reverses count 5, and so on down to decount 6 reversing count
					// 1.
					viewAnimation.animateCombined(image[6], 0, 0, 0,0, 1f,0f, 1f, 0f,0.5f,0.5f, 1f, 1f, 500, 0);
					
					viewAnimation.animateCombined(image[5],ResourceUtil.getDpAsPixelX( 10),0,ResourceUtil.getDpAsPixelX( -50),0, 8f, 1f, 8f, 1f,0.5f,0.5f, .2f, 1f, 500, 0);
					viewAnimation.animateCombined(image[4],ResourceUtil.getDpAsPixelX( -180),ResourceUtil.getDpAsPixelX( -50), ResourceUtil.getDpAsPixelX( -60),ResourceUtil.getDpAsPixelX( -20), 7f,7f, 7f, 7f,0.5f,0.5f,.2f, .2f, 500, 0);
					size.setText("Virus\n(70nm - 100nm)");
					viewAnimation.animateAlphaTranslateDelayed(size,0f,1f,0,ResourceUtil.getDpAsPixelX( 70), 0f,0, 500,0,200,0);
				}
				else if (decount==3&& !countBegin){
					viewAnimation.animateCombined(image[5], 0, 0,0, 0, 1f, 0f, 1f, 0f,0.5f,0.5f, 1f, 1f, 500, 0);

					viewAnimation.animateCombined(image[3],ResourceUtil.getDpAsPixelX( 340),ResourceUtil.getDpAsPixelX( 60), ResourceUtil.getDpAsPixelX( 10),ResourceUtil.getDpAsPixelX( 30), 5f,5f, 5f, 5f,0.5f,0.5f,.2f,.2f, 500, 0);
					viewAnimation.animateCombined(image[4],ResourceUtil.getDpAsPixelX( -50),0, ResourceUtil.getDpAsPixelX( -20),0, 7f, 1f, 7f, 1f,0.5f,0.5f,.2f, 1f, 500, 0);
					// Html.fromHtml turns the entity into a character, and string concatenation
					// then converts that result to plain text.
					size.setText("Bacteria\n(1"+(Html.fromHtml("&#181;"))+ "m - 2"+(Html.fromHtml("&#181;"))+ "m)");
					viewAnimation.animateAlphaTranslateDelayed(size,0f,1f,0,ResourceUtil.getDpAsPixelX( -80), 0f, 0, 500,0,200,0);

				}else if (decount==4 && !countBegin){
					viewAnimation.animateCombined(image[4], 0, 0,0, 0, 1f, 0f, 1f, 0f,0.5f,0.5f, 1f, 1f, 500, 0);

						viewAnimation.animateCombined(image[2],ResourceUtil.getDpAsPixelX( -90),ResourceUtil.getDpAsPixelX( -14), ResourceUtil.getDpAsPixelX( 50),ResourceUtil.getDpAsPixelX( 20), 6f,6f, 6f, 6f,0.5f,0.5f,.2f,.2f, 500, 0);
			 	viewAnimation.animateCombined(image[3],ResourceUtil.getDpAsPixelX( 60),0,ResourceUtil.getDpAsPixelX( 30),0, 5f, 1f, 5f, 1f,0.5f,0.5f,.2f, 1f, 500, 0);
						size.setText("Animal cell\n(30"+(Html.fromHtml("&#181;m"))+   " - 50"+(Html.fromHtml("&#181;"))+ "m)");
						viewAnimation.animateAlphaTranslateDelayed(size,0f,1f,0,ResourceUtil.getDpAsPixelX( 60), 0f, 0, 500,0,200,0);

				}
				else if (decount==5 && !countBegin){
					viewAnimation.animateCombined(image[3], 0, 0, 0,0, 1f, 0f, 1f, 0f,0.5f,0.5f, 1f, 1f, 500, 0);
					viewAnimation.animateCombined(image[1],ResourceUtil.getDpAsPixelX( 100),ResourceUtil.getDpAsPixelX( -130), ResourceUtil.getDpAsPixelX( 15),ResourceUtil.getDpAsPixelX( -50), 20f, 10f, 20f, 10f,0.5f,0.5f,.2f,.2f, 500, 0);
					viewAnimation.animateCombined(image[2],ResourceUtil.getDpAsPixelX( -14),0,ResourceUtil.getDpAsPixelX( 20),0, 6f, 1f, 6f, 1f,0.5f,0.5f,.2f, 1f, 500, 0);
					size.setText("Human egg\n(0.1mm - 0.2mm)");
					viewAnimation.animateAlphaTranslateDelayed(size,0f,1f,0,ResourceUtil.getDpAsPixelX( -60), 0f, 0, 500,0,200,0);

				}else if (decount==6 && !countBegin){
					viewAnimation.animateCombined(image[2], 0, 0,0, 0, 1f, 0f, 1f, 0f,0.5f,0.5f, 1f, 1f, 500, 0);
					viewAnimation.animateCombined(image[0],ResourceUtil.getDpAsPixelX( -400),ResourceUtil.getDpAsPixelX( -160),ResourceUtil.getDpAsPixelX( -10),ResourceUtil.getDpAsPixelX( -10), 10f, 5f, 10f, 5f,0.5f,0.5f,.2f,.2f, 500, 0);
					viewAnimation.animateCombined(image[1],ResourceUtil.getDpAsPixelX( -130),ResourceUtil.getDpAsPixelX( -200), ResourceUtil.getDpAsPixelX( -50),ResourceUtil.getDpAsPixelX( -80), 10f, 2f, 10f, 2f,0.5f,0.5f,1f,1f, 500, 0);
					size.setText("Chicken egg\n(50mm - 70mm)");
					viewAnimation.animateAlphaTranslateDelayed(size,0f,1f,0,ResourceUtil.getDpAsPixelX( 30), 0f, ResourceUtil.getDpAsPixelX( 40), 500,0,200,0);

				}else if(decount==7 && !countBegin){
					// Final step: images 0 and 1 go back to the values that expansion step 0
					// started from, and the caption fades out. text2, which step 0 hid, is shown
					// again.
					viewAnimation.animateCombined(image[0], ResourceUtil.getDpAsPixelX( -160),0, ResourceUtil.getDpAsPixelX( -10),0, 5f, 1f, 5f, 1f,0.5f,0.5f,.2f, 1f, 500, 0);
					viewAnimation.animateCombined(image[1], ResourceUtil.getDpAsPixelX( -200),0,  ResourceUtil.getDpAsPixelX( -80),0, 2f, 1f, 2f, 1f,0.5f,0.5f,1f,1f, 500, 0);
					viewAnimation.animateAlphaTranslateDelayed(size, 1f, 0f, 0, 0, 0f, 0, 500, 0, 200, 0);
					text2.setVisibility(View.VISIBLE);
					// After the delay the walk switches back to expansion from count 0. decount is
					// not reset here; it is set to 1 again when expansion step 6 runs. countBegin
					// is left to the next onScaleBegin.
					msView.postThreadDelayed(new Runnable(){

						@Override
						public void run() {
							startContraction=false;
							
							count=0;
						}

					}, 1000);
					// Returns without incrementing, so inward pinches made before the delayed task
					// runs repeat this step.
					return;
				}else{
					// Reached when countBegin is true or decount is outside 1 to 7. Nothing
					// changes in that case.
					return;
				}
				// Reached only after steps 1 to 6, so the next inward gesture moves one image
				// further back.
				decount++;
			}
			
			}else if(startScale<finalScaleVal){
				String strStatSec=ViewHelper.newBuilderWithString("strt contraction  else").append(startScale).append(" end: ").append(finalScaleVal).append("      ").append(count).append("bnmnvn ").append(countBegin).toString();
				ActionTracker.track();
			
			// Outward pinches only step while expansion mode is active.
			if(!startContraction){
				ViewHelper.appendFloat( ViewHelper.newBuilderWithString("strt expansion").append(startScale).append(" "),finalScaleVal);
				
				// Step 0 also hides text2, which the last contraction step shows.
				if(count==0 && countBegin){
					text2.setVisibility(View.INVISIBLE);
					viewAnimation.animateCombined(image[0], 0, ResourceUtil.getDpAsPixelX( -160), 0, ResourceUtil.getDpAsPixelX( -10), 1f, 5f, 1f, 5f,0.5f,0.5f, 1f,.2f, 500, 0);
					viewAnimation.animateCombined(image[1], 0, ResourceUtil.getDpAsPixelX( -200), 0, ResourceUtil.getDpAsPixelX( -80), 1f, 2f, 1f, 2f,0.5f,0.5f, 1f,1f, 500, 0);
					size.setText("Chicken egg\n(50mm - 70mm)");
					viewAnimation.animateAlphaTranslateDelayed(size, 0, 1f, 0, ResourceUtil.getDpAsPixelX( 30),0, 0, 500, 0, 200,0);
				}else if(count==1 && countBegin){
				viewAnimation.animateCombined(image[2], 0, 0, 0,0, 0f,1f, 0f, 1f,0.5f,0.5f, 1f, 1f, 500, 0);
					viewAnimation.animateCombined(image[0], ResourceUtil.getDpAsPixelX( -160),ResourceUtil.getDpAsPixelX( -400), ResourceUtil.getDpAsPixelX( -10),ResourceUtil.getDpAsPixelX( -10), 5f,10f, 5f, 10f,0.5f,0.5f, .2f, .2f, 500, 0);
					viewAnimation.animateCombined(image[1],ResourceUtil.getDpAsPixelX( -200), ResourceUtil.getDpAsPixelX( -130), ResourceUtil.getDpAsPixelX( -80), ResourceUtil.getDpAsPixelX( -50), 2f, 10f, 2f, 10f,0.5f, 0.5f, 1f, 1f, 500, 0);
					size.setText("Human egg\n(0.1mm - 0.2mm)");
					viewAnimation.animateAlphaTranslateDelayed(size, 0, 1f, 0, ResourceUtil.getDpAsPixelX (-60),0, 0, 500, 0, 200,0);
				}else if(count==2 && countBegin){
					viewAnimation.animateCombined(image[3], 0, 0,0, 0, 0f,1f, 0f, 1f,0.5f,0.5f, 1f, 1f, 500, 0);
					viewAnimation.animateCombined(image[1], ResourceUtil.getDpAsPixelX(-130), ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX( -50),ResourceUtil.getDpAsPixelX( 15), 10f, 20f, 10f, 20f,0.5f,0.5f, .2f,.2f, 500, 0);
						   
					viewAnimation.animateCombined(image[2],0, ResourceUtil.getDpAsPixelX( -14),0, ResourceUtil.getDpAsPixelX( 20), 1f, 6f, 1f, 6f,0.5f,0.5f, 1f,.2f, 500, 0);
					size.setText("Animal cell\n(30"+(Html.fromHtml("&#181;"))+ "m - 50"+(Html.fromHtml("&#181;"))+ "m)");
					
					
					viewAnimation.animateAlphaTranslateDelayed( size, 0, 1f, 0,ResourceUtil.getDpAsPixelX( 60), 0, 0, 500, 0, 200,0);

				}
				else if (count==3 && countBegin){
					viewAnimation.animateCombined(image[4], 0, 0,0, 0, 0f,1f, 0f, 1f,0.5f,0.5f, 1f, 1f, 500, 0);
					
					viewAnimation.animateCombined(image[2],ResourceUtil.getDpAsPixelX( -14),ResourceUtil.getDpAsPixelX( -90), ResourceUtil.getDpAsPixelX( 20),ResourceUtil.getDpAsPixelX( 50), 6f,6f, 6f, 6f,0.5f,0.5f, .2f, .2f, 500, 0);
					viewAnimation.animateCombined(image[3], 0,ResourceUtil.getDpAsPixelX( 60), 0,ResourceUtil.getDpAsPixelX( 30), 1f, 5f, 1f, 5f,0.5f,0.5f, 1f,.2f, 500, 0);
					size.setText("Bacteria\n(1"+(Html.fromHtml("&#181;"))+ "m - 2"+(Html.fromHtml("&#181;"))+ "m)");
					
					
					viewAnimation.animateAlphaTranslateDelayed(size, 0, 1f, 0, ResourceUtil.getDpAsPixelX(-80),0, 0, 500, 0, 200,0);


				
				
				}else if (count==4 && countBegin){
					viewAnimation.animateCombined(image[5], 0, 0,0, 0, 0f,1f, 0f, 1f,0.5f,0.5f, 1f, 1f, 500, 0);
					viewAnimation.animateCombined(image[3], ResourceUtil.getDpAsPixelX( 60), ResourceUtil.getDpAsPixelX( 340), ResourceUtil.getDpAsPixelX( 30), ResourceUtil.getDpAsPixelX( 10),5f, 5f, 5f, 5f,0.5f, 0.5f, .2f,.2f, 500, 0);
					viewAnimation.animateCombined(image[4], 0,ResourceUtil.getDpAsPixelX( -50), 0,ResourceUtil.getDpAsPixelX( -20), 1f, 7f, 1f, 7f,0.5f, 0.5f,1f, .2f, 500, 0);
					size.setText("Virus\n(70nm - 100nm)");
					
					viewAnimation.animateAlphaTranslateDelayed(size, 0, 1f, 0,ResourceUtil.getDpAsPixelX( 70),0, 0, 500, 0, 200,0);


				}else if (count==5 && countBegin){
					viewAnimation.animateCombined(image[6], 0, 0, 0,0, 0f,1f, 0f, 1f,0.5f,0.5f, 1f, 1f, 500, 0);
					
						viewAnimation.animateCombined(image[5],0, ResourceUtil.getDpAsPixelX( 10),0, ResourceUtil.getDpAsPixelX (-10), 1f,8f, 1f, 8f,0.5f, 0.5f, 1f,.2f, 500, 0);
						viewAnimation.animateCombined(image[4],ResourceUtil.getDpAsPixelX( -50), ResourceUtil.getDpAsPixelX( -180), ResourceUtil.getDpAsPixelX( -20),ResourceUtil.getDpAsPixelX( -60), 7f,7f, 7f, 7f,0.5f, 0.5f, .2f, .2f, 500, 0);
						size.setText("Water molecule\n(1nm - 2nm)");
						
						viewAnimation.animateAlphaTranslateDelayed(size, 0, 1f, 0,0, 0,ResourceUtil.getDpAsPixelX( -30), 500, 0, 200,0);

				}else if(count==6 && countBegin ){
					// The last expansion step reveals image[7] and then hands over to contraction.
					viewAnimation.animateCombined(image[7], 0, 0,0, 0, 0f,1f, 0f, 1f, 0.5f,0.5f, 1f, 1f, 500, 0);
					
					viewAnimation.animateCombined(image[5],  ResourceUtil.getDpAsPixelX( 10),  ResourceUtil.getDpAsPixelX( 70), ResourceUtil.getDpAsPixelX( -10), ResourceUtil.getDpAsPixelX( -50), 8f, 8f, 8f, 8f,0.5f,0.5f, .2f,.2f, 500, 0);
					viewAnimation.animateCombined(image[6], 0,ResourceUtil.getDpAsPixelX( -20),0, ResourceUtil.getDpAsPixelX( -20),1f, 12f, 1f,12f,0.5f,0.5f, 1f,.2f, 500, 0);
					size.setText("Atom\n(0.1nm - 0.5nm)");
					
					viewAnimation.animateAlphaTranslateDelayed(size,0f,1f,0,ResourceUtil.getDpAsPixelX( -30), 0f,0, 500,0,200,0);
					
					// The delayed task starts contraction at decount 1 and forces countBegin
					// false, which contraction steps require. Until it runs, count stays 6, and an
					// outward pinch with countBegin true replays this step.
					msView.postThreadDelayed(new Runnable(){

						@Override
						public void run() {
							decount=1;
							startContraction=true;
							countBegin=false;
							
							
						}}, 800);
					return;
				
				}else{
					// Reached when count is above 6 or countBegin is false. Nothing runs and count
					// is not incremented.
					return;
				}
				// Reached only after steps 0 to 5, so the next outward gesture reveals one more
				// image.
				count++;
			
			}
		}
	}
		
	

}
