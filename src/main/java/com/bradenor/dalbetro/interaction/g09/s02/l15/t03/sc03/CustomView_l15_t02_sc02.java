/*
 * Builds a screen with three tab buttons, each of which reveals its own group of views through
 * timed animations. A click first hides every content view and disables all three buttons, then
 * marks the clicked button as selected. It then runs staggered fades, with slides or scales, for
 * that tab's views. After a delay that covers the sequence, the other two buttons are enabled
 * again. The buttons stay disabled until the opening audio finishes, and on screen destroy the
 * view disposes itself and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc03;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l15_t02_sc02 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public TextView food_btn;
	public TextView health_btn;
	public TextView shelter_btn;
	
	public LinearLayout food_con; 
	/**
	 * Header and two rows of the table that the food button reveals, each fading and sliding in
	 * one after another.
	 */
	public LinearLayout tab_header,
	                     tab_row_1,
	                     tab_row_2;

	/**
	 * Text boxes that the health button reveals, joined by the connector views line_1 to line_6.
	 */
	public TextView reasons;
	public TextView nutritional;
	public TextView infection;
	public TextView prevent;
	
	public RelativeLayout line_1;
	public RelativeLayout line_2;
	public RelativeLayout line_3;
	public RelativeLayout line_4;
	public RelativeLayout line_5;
	public RelativeLayout line_6;

	/**
	 * Image and bullet text that the shelter button reveals.
	 */
	public ImageView shelter_img;
	public TextView shelter_txt; 
		
	public CustomView_l15_t02_sc02(Context context) {
		super(context);
		inflator=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer= (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l15_t02_sc02, null);
	
		addView(rootContainer);
		
		// findViewById searches this layout's children, so these lookups only find views after
		// rootContainer has been added above.
		food_btn = (TextView) findViewById(R.id.food_btn);
		health_btn = (TextView) findViewById(R.id.health_btn);
		shelter_btn = (TextView) findViewById(R.id.shelter_btn);
		
		food_con = (LinearLayout) findViewById(R.id.food_con);
		tab_header = (LinearLayout) findViewById(R.id.tab_header);
		tab_row_1 = (LinearLayout) findViewById(R.id.tab_row_1);
		tab_row_2 = (LinearLayout) findViewById(R.id.tab_row_2);

		reasons = (TextView) findViewById(R.id.reasons);
		nutritional = (TextView) findViewById(R.id.nutritional);
		infection = (TextView) findViewById(R.id.infection);
		prevent = (TextView) findViewById(R.id.prevent);
		
		String inFectGridString =new String("<strong>Infection due to</strong><br/><ul><li>Bacteria</li><li>Virus</li><li>Fungi</li></ul>");
		
		// Tags that fromHtml does not handle itself go to ListTagHandler.
		infection.setText(Html.fromHtml(inFectGridString, null,new ListTagHandler()));

		line_1 = (RelativeLayout) findViewById(R.id.line_1);
		line_2 = (RelativeLayout) findViewById(R.id.line_2);
		line_3 = (RelativeLayout) findViewById(R.id.line_3);
		line_4 = (RelativeLayout) findViewById(R.id.line_4);
		line_5 = (RelativeLayout) findViewById(R.id.line_5);
		line_6 = (RelativeLayout) findViewById(R.id.line_6);

		shelter_img = (ImageView) findViewById(R.id.shelter_img);
		shelter_txt = (TextView) findViewById(R.id.shelter_txt);
		
		String gridString = new String("<ul><li>Maintenance of temperature</li><br/><li>Sanitation</li><br/><li>Spraying of disinfectant</li></ul>");
		
		// The <br/> between list items puts a blank line between the bullets.
		shelter_txt.setText(Html.fromHtml(gridString, null, new ListTagHandler()));
		
		// Content starts fully transparent, so nothing is shown until a tab is chosen.
		hide_all_content();
		
		food_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			   hide_all_content();
			   // All buttons are disabled so a second tap cannot restart the sequence midway. The
			   // 2000 ms re-enable delay matches the last row's end: 1400 ms start plus 600 ms
			   // duration.
			   food_btn.setEnabled(false);
			   health_btn.setEnabled(false);
			   shelter_btn.setEnabled(false);
			   
			   enable_all_not_this(v, 2000);
			   
			   food_btn.setBackgroundColor(Color.parseColor("#f26522"));
			   food_btn.setTextColor(Color.parseColor("#ffffff"));
			   health_btn.setBackgroundColor(Color.parseColor("#ffffff"));
			   shelter_btn.setBackgroundColor(Color.parseColor("#ffffff"));
			   health_btn.setTextColor(Color.parseColor("#3f3e3e"));
			   shelter_btn.setTextColor(Color.parseColor("#3f3e3e"));
			   
			   
			   runAnimationFade(tab_header, 0.0f, 1.0f, 600, 0);
			   // Moves the header from y 0 dp to 0 dp, pinning it at the top before the rows slide
			   // in.
			   runAnimationTrans(tab_header, "y", 0, 0, 0, 0);

			   runAnimationFade(tab_row_1, 0.0f, 1.0f, 600, 700);
			   // Each row drops 50 dp while it fades, from 3 to 53 dp and from 165 to 215 dp.
			   runAnimationTrans(tab_row_1, "y", 600, 700, 3, 53);
			   
			   runAnimationFade(tab_row_2, 0.0f, 1.0f, 600, 1400);
			   runAnimationTrans(tab_row_2, "y", 600, 1400, 165, 215);

			   
			}
		});
		
		health_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			   hide_all_content();
			   food_btn.setEnabled(false);
			   health_btn.setEnabled(false);
			   shelter_btn.setEnabled(false);

			   // The last animation here ends at 4600 ms (prevent starts at 4000 ms and runs 600
			   // ms), so buttons return 300 ms after the sequence.
			   enable_all_not_this(v, 4900);

				health_btn.setBackgroundColor(Color.parseColor("#f26522"));
				health_btn.setTextColor(Color.parseColor("#ffffff"));
				food_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				shelter_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				food_btn.setTextColor(Color.parseColor("#3f3e3e"));
				shelter_btn.setTextColor(Color.parseColor("#3f3e3e"));
			   
			   runAnimationFade(reasons, 0.0f, 1.0f, 600, 0);
			   // Fade and scale share the same offset and duration, so the box grows from nothing
			   // about its centre as it appears.
			   alfaScaleAnimation(reasons, 0, 0.0f, 1f, 0.0f, 1f, 0.5f, 0.5f, 600);
			   
			   runAnimationFade(line_1, 0.0f, 1.0f, 600, 700);
			   // A pivot of (0.5, 0) makes the line grow downward from its top edge.
			   alfaScaleAnimation(line_1, 700, 0.0f, 1f, 0.0f, 1f, 0.5f, 0.0f, 600);
			   
			   runAnimationFade(line_2, 0.0f, 1.0f, 600, 1300);
			   // fromX is 1, so line_2 keeps its width and only grows vertically from its centre.
			   alfaScaleAnimation(line_2, 1300, 1f, 1f, 0.0f, 1f, 0.5f, 0.5f, 600);

			   runAnimationFade(line_3, 0.0f, 1.0f, 600, 1900);
			   alfaScaleAnimation(line_3, 1900, 0.0f, 1f, 0.0f, 1f, 0.5f, 0.0f, 600);

			   // line_3 and line_4 share the same timing, so both branches appear together.
			   runAnimationFade(line_4, 0.0f, 1.0f, 600, 1900);
			   alfaScaleAnimation(line_4, 1900, 0.0f, 1f, 0.0f, 1f, 0.5f, 0.0f, 600);
			   
			   runAnimationFade(nutritional, 0.0f, 1.0f, 600, 2500);
			   alfaScaleAnimation(nutritional, 2500, 0.0f, 1f, 0.0f, 1f, 0.5f, 0.5f, 600);
			   
			   runAnimationFade(infection, 0.0f, 1.0f, 600, 2500);
			   alfaScaleAnimation(infection, 2500, 0.0f, 1f, 0.0f, 1f, 0.5f, 0.5f, 600);
			   
			   runAnimationFade(line_5, 0.0f, 1.0f, 300, 3400);
			   alfaScaleAnimation(line_5, 3400, 0.0f, 1f, 0.0f, 1f, 0.5f, 0.0f, 300);
			   
			   runAnimationFade(line_6, 0.0f, 1.0f, 300, 3700);
			   // A pivot x of 1 anchors the growth at the line's right edge.
			   alfaScaleAnimation(line_6, 3700, 0.0f, 1f, 0.0f, 1f, 1f, 0.0f, 300);
			   
			   runAnimationFade(prevent, 0.0f, 1.0f, 600, 4000);
			   alfaScaleAnimation(prevent, 4000, 0.0f, 1f, 0.0f, 1f, 0.5f, 0.5f, 600);
			   
			}
		});
		
		shelter_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			   hide_all_content();
			   food_btn.setEnabled(false);
			   health_btn.setEnabled(false);
			   shelter_btn.setEnabled(false);

			   // The text fade starts at 600 ms and lasts 600 ms, ending at 1200 ms, just before
			   // the 1300 ms re-enable.
			   enable_all_not_this(v, 1300);
			   
				shelter_btn.setBackgroundColor(Color.parseColor("#f26522"));
				shelter_btn.setTextColor(Color.parseColor("#ffffff"));
				health_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				food_btn.setBackgroundColor(Color.parseColor("#ffffff"));

				health_btn.setTextColor(Color.parseColor("#3f3e3e"));
				food_btn.setTextColor(Color.parseColor("#3f3e3e"));
								
			   runAnimationFade(shelter_img, 0.0f, 1.0f, 600, 0);
			   runAnimationFade(shelter_txt, 0.0f, 1.0f, 600, 600);
			   // Slides the text from x 600 dp to 653 dp while it fades in.
			   runAnimationTrans(shelter_txt, "x", 600, 600, 600, 653);
			   
			}
		});

		// starting code
		
		change_State_all_btns(false);
		
		// The completion listener in playAudio enables the buttons, so they stay disabled until
		// this narration ends.
		playAudio("cbse_g09_s02_l15_2_02_93");
		
		// When the screen is destroyed, the views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	   
	}
	
	// Alpha scale animation 
	
    private void alfaScaleAnimation(View view, int startOffset,float fromX, float toX,float fromY, float toY,
            float pivotXValue, float pivotYValue, int duration) {

        // The view is made visible because the scale animation does not change visibility; alpha
        // is handled separately by runAnimationFade.
        view.setVisibility(View.VISIBLE);
        // RELATIVE_TO_SELF makes the pivot values fractions of the view's own size; for example,
        // 0.5 is the middle.
        ScaleAnimation scaleAnim = new ScaleAnimation(fromX, toX,
                fromY, toY, Animation.RELATIVE_TO_SELF,
                pivotXValue, Animation.RELATIVE_TO_SELF,
                pivotYValue);

        scaleAnim.setDuration(duration);
        
        AnimationSet animationSet = ViewHelper.scaleOffsetAnimationSet(scaleAnim, startOffset, true, false);
        ViewHelper.addFillAndStart(animationSet, scaleAnim, true, view, animationSet); 
        
        
    }
    
    
    /**
     * Called only with false at startup, so no tab can be chosen before the audio completes.
     */
    private void change_State_all_btns(boolean state){
    	
    	food_btn.setEnabled(state);
    	health_btn.setEnabled(state);
    	shelter_btn.setEnabled(state);
    	
    }
    
    /**
     * After the delay, all three buttons are enabled and then the clicked one is disabled again.
     * The open tab cannot be replayed until another is chosen.
     */
    private void enable_all_not_this(final View thisview,int delay){
    	
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
			   food_btn.setEnabled(true);
			   health_btn.setEnabled(true);
			   shelter_btn.setEnabled(true);
			   
			   thisview.setEnabled(false);
				
			}
		}, delay);
    	
    }
    
    /**
     * Only alpha is reset; the views keep their layout space. This clears the previous tab's
     * content at once before the new sequence starts.
     */
    private void hide_all_content(){
    	
		tab_header.setAlpha(0.0f);
		tab_row_1.setAlpha(0.0f);
		tab_row_2.setAlpha(0.0f);
    	
		reasons.setAlpha(0.0f);
		nutritional.setAlpha(0.0f);
		infection.setAlpha(0.0f);
		prevent.setAlpha(0.0f);
		
		line_1.setAlpha(0.0f);
		line_2.setAlpha(0.0f);
		line_3.setAlpha(0.0f);
		line_4.setAlpha(0.0f);
		line_5.setAlpha(0.0f);
		line_6.setAlpha(0.0f);

		shelter_img.setAlpha(0.0f);
		shelter_txt.setAlpha(0.0f); 
		   
    }
	/**
	 * The completion callback turns on all three buttons, including any already selected one.
	 */
	public void playAudio(String audioName) 
	{

		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() 
		{

			@Override
			public void onCompletion(MediaPlayer mp) 
			{
			   food_btn.setEnabled(true);
			   health_btn.setEnabled(true);
			   shelter_btn.setEnabled(true);
				
			}
		});
	}	
	
	 /**
	  * Animates the view's alpha property. The duration set on the AnimatorSet applies to its
	  * child animator, and startoffset delays the start in milliseconds.
	  */
	 public void runAnimationFade(View target,float fromAlpha,float toAlpha,int duration,int startoffset){
			
		   AnimatorSet animatorSet1=new AnimatorSet();
		   ObjectAnimator alpha_animator=ObjectAnimator.ofFloat(target,"alpha",fromAlpha,toAlpha);
		   animatorSet1.play(alpha_animator);
		   
		   animatorSet1.setDuration(duration);
		   animatorSet1.setStartDelay(startoffset);
		   animatorSet1.start();
		   
		}
	 /**
	  * animationType names the View property, "x" or "y" in this class, which sets an absolute
	  * position within the parent. Both end values are given in dp and converted with
	  * getDpAsPixelX, whatever the property.
	  */
	 public void runAnimationTrans(View target,String animationType,int duration,int startoffset,int fromvalue,int tovalue){
			  
		   int tv = ResourceUtil.getDpAsPixelX(tovalue);
		   int fv = ResourceUtil.getDpAsPixelX(fromvalue);
		   AnimatorSet animatorSet1=new AnimatorSet();
		   ObjectAnimator alpha_animator=ObjectAnimator.ofFloat(target,animationType,fv,tv);
		   animatorSet1.play(alpha_animator);
		   animatorSet1.setDuration(duration);
		   
		   ViewHelper.startDelayedWithInterpolator(animatorSet1, (long) startoffset);   
}
}
