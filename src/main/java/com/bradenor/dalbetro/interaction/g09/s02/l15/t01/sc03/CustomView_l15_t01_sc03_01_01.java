/*
 * Builds an interactive screen with two top-level buttons and two sub-buttons, each revealing its
 * own set of headings and boxes through staggered fade, slide and scale animations. The
 * constructor inflates the layout, looks up every child view, hides all content, disables all
 * buttons and starts an intro audio clip whose completion enables them. Each click stores its
 * choice in button_pressed, hides everything, disables every button and then animates its content.
 * It also schedules enable_all_not_this to re-enable the allowed buttons after the last animation
 * ends. When the screen is destroyed, the view disposes its resources and releases the shared
 * media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l15_t01_sc03_01_01 extends DisposableRelativeLayout {
    public LayoutInflater inflator;
    public RelativeLayout rootContainer;
    
    public TextView agronomic_btn;
    public TextView nutritional_btn;
    /**
     * Records the last choice, with 0 before any click, 1 nutritional, 2 agronomic, 3 fodder and 4
     * cereals; hide_all_content and the delayed re-enable rules read it.
     */
    public  Integer button_pressed = 0;
    
    public RelativeLayout sub_btn;
    public TextView fodder_btn;
    public TextView cereals_btn;
    
    
    public TextView baking_head;
    public TextView oil_head;
    public TextView protien_head;
    public TextView preserv_head;
	
	public RelativeLayout baking_box;
    public RelativeLayout oil_box;
	public RelativeLayout protien_box;
	public RelativeLayout preserv_box;
	
	public TextView tallness_head;
    public TextView profused_head;
	
	public RelativeLayout tallness_box;
	public RelativeLayout profused_box;
	
	public TextView dwarfness_head;
	public RelativeLayout dwarfness_box;
	
	
    public CustomView_l15_t01_sc03_01_01(Context context) {
        super(context);

        // Inflate the main layout
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent and then added to this view, so the findViewById
        // lookups below search the inflated tree.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l15_t01_sc03_01_01, null);
        this.addView(rootContainer);
        nutritional_btn    =  (TextView) findViewById(R.id.nutritional_btn);
        agronomic_btn    =  (TextView) findViewById(R.id.agronomic_btn);

        sub_btn       =  (RelativeLayout) findViewById(R.id.sub_btn);
        fodder_btn    =  (TextView) findViewById(R.id.fodder_btn);
        cereals_btn    =  (TextView) findViewById(R.id.cereals_btn);
        
        baking_head    =  (TextView) findViewById(R.id.baking_head);
        oil_head    =  (TextView) findViewById(R.id.oil_head);
        protien_head    =  (TextView) findViewById(R.id.protien_head);
        preserv_head    =  (TextView) findViewById(R.id.preserv_head);
		
		baking_box    =  (RelativeLayout) findViewById(R.id.baking_box);
		oil_box    =  (RelativeLayout) findViewById(R.id.oil_box);
		protien_box    =  (RelativeLayout) findViewById(R.id.protien_box);
		preserv_box    =  (RelativeLayout) findViewById(R.id.preserv_box);

		tallness_head    =  (TextView) findViewById(R.id.tallness_head);
		profused_head    =  (TextView) findViewById(R.id.profused_head);
		
		tallness_box    =  (RelativeLayout) findViewById(R.id.tallness_box);
		profused_box    =  (RelativeLayout) findViewById(R.id.profused_box);
		
		
		dwarfness_head    =  (TextView) findViewById(R.id.dwarfness_head);
		dwarfness_box    =  (RelativeLayout) findViewById(R.id.dwarfness_box);
		
		 
		
		// Content starts invisible and no button can be pressed until the intro audio completes.
		hide_all_content();
		set_all_btns_state(false);
		
		
		
        nutritional_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				button_pressed = 1;
				hide_all_content();
				set_all_btns_state(false);
				// The re-enable delay of 5600 ms is the last box's 5000 ms start plus its 600 ms
				// scale, so no button works mid-sequence.
				enable_all_not_this(v,5600);
				nutritional_btn.setBackgroundColor(Color.parseColor("#373D4B"));
				nutritional_btn.setTextColor(Color.parseColor("#ffffff"));
				
				
				agronomic_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				agronomic_btn.setTextColor(Color.parseColor("#3f3e3e"));
				
				// Each heading fades in and slides from 30 to 65 dp, and its box follows 600 ms
				// later; headings start at 0, 1400, 2800 and 4200 ms.
				runAnimationFade(baking_head, 0f, 1f,600,0);
                runAnimationTrans(baking_head,"y",600, 0, 30,65);
				
				runAnimationFade(baking_box, 0f, 1f,600,600);
				alfaScaleAnimation(baking_box,600, 0, 1, 0, 1,0.5f,0.5f,600);
			
				
				
				runAnimationFade(oil_head, 0f, 1f,600,1400);
                runAnimationTrans(oil_head,"y",600, 1400, 30,65);
				
				runAnimationFade(oil_box, 0f, 1f,600,2000);
				alfaScaleAnimation(oil_box,2000, 0, 1, 0, 1,0.5f,0.5f,600);
				
				
                
				runAnimationFade(protien_head, 0f, 1f,600,2800);
                runAnimationTrans(protien_head,"y",600, 2800, 30,65);
				
				runAnimationFade(protien_box, 0f, 1f,600,3400);
				alfaScaleAnimation(protien_box,3400, 0, 1, 0, 1,0.5f,0.5f,600);
				
				
				runAnimationFade(preserv_head, 0f, 1f,600,4200);
                runAnimationTrans(preserv_head,"y",600, 4200, 30,65);
				
				runAnimationFade(preserv_box, 0f, 1f,600,5000);
				alfaScaleAnimation(preserv_box,5000, 0, 1, 0, 1,0.5f,0.5f,600);
            }
        });
		
		agronomic_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				button_pressed = 2;
				hide_all_content();
				set_all_btns_state(false);
				// The 600 ms delay matches the sub-button row's fade and slide.
				enable_all_not_this(v,600);
				agronomic_btn.setBackgroundColor(Color.parseColor("#373D4B"));
				agronomic_btn.setTextColor(Color.parseColor("#ffffff"));
				
				
				nutritional_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				nutritional_btn.setTextColor(Color.parseColor("#3f3e3e"));
				
               // Shows the fodder and cereals row by fading it in while moving it from 50 to 100
               // dp.
               runAnimationFade(sub_btn, 0f, 1f,600,0);
               runAnimationTrans(sub_btn,"y",600, 0, 50,100);
				
				fodder_btn.setBackgroundColor(Color.parseColor("#BEBFC4"));
				cereals_btn.setBackgroundColor(Color.parseColor("#BEBFC4"));
            }
        });


        fodder_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				button_pressed = 3;
				hide_all_content();
				set_all_btns_state(false);
				// 2500 ms leaves the profused box, which starts at 1800 ms and runs 600 ms, time
				// to finish first.
				enable_all_not_this(v,2500);
                fodder_btn.setBackgroundColor(Color.parseColor("#F9AC06"));
				cereals_btn.setBackgroundColor(Color.parseColor("#BEBFC4"));
				
				runAnimationFade(tallness_head, 0f, 1f,400,0);
                runAnimationTrans(tallness_head,"y",400, 0, -20,10);
				
				runAnimationFade(tallness_box, 0f, 1f,600,400);
				alfaScaleAnimation(tallness_box,400, 0, 1, 0, 1,0.5f,0.5f,600);
				
				
				runAnimationFade(profused_head, 0f, 1f,400,1200);
                runAnimationTrans(profused_head,"y",400, 1200, -20,10);
				
				runAnimationFade(profused_box, 0f, 1f,600,1800);
				alfaScaleAnimation(profused_box,1800, 0, 1, 0, 1,0.5f,0.5f,600);
            }
        });
		
		
		cereals_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				button_pressed = 4;
				hide_all_content();
				set_all_btns_state(false);
				// 1100 ms covers the dwarfness box, which starts at 400 ms and scales for 600 ms.
				enable_all_not_this(v,1100);
                cereals_btn.setBackgroundColor(Color.parseColor("#F9AC06"));
				fodder_btn.setBackgroundColor(Color.parseColor("#BEBFC4"));
				
				runAnimationFade(dwarfness_head, 0f, 1f,400,0);
                runAnimationTrans(dwarfness_head,"y",400, 0, 0,30);
				
				runAnimationFade(dwarfness_box, 0f, 1f,600,400);
				alfaScaleAnimation(dwarfness_box,400, 0, 1, 0, 1,0.5f,0.5f,600);
            }
        });
		
		
		
		// The completion callback is the only place in the shown code where all buttons are first
		// enabled.
		playAudio("cbse_g09_s02_l15_1_03_01_01_24");
		
		
		// On screen destroy, the view disposes itself and then releases the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomView_l15_t01_sc03_01_01.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
    }
	
	/**
	 * Makes the view visible and scales it relative to its own size around the pivot fractions, so
	 * 0.5 and 0.5 grow it from its centre. Unlike the fade helper, the delay comes second and the
	 * duration last.
	 */
	private void alfaScaleAnimation(View view, int startDelay, float fromX, float ToX, float fromY, float ToY, float pivotX, float pivotY, int duration) {

        view.setVisibility(View.VISIBLE);
        ScaleAnimation anim = new ScaleAnimation(fromX, ToX,
                fromY, ToY, ScaleAnimation.RELATIVE_TO_SELF, pivotX,
                ScaleAnimation.RELATIVE_TO_SELF, pivotY);
        anim.setDuration(duration);

        AnimationSet animSet = ViewHelper.createAnimationSet(anim, startDelay, true, false);
        ViewHelper.addFillAndStart(animSet, anim, true, view, animSet);

    }
	
	private void enable_all_btns(){
		nutritional_btn.setEnabled(true);
		agronomic_btn.setEnabled(true);
		fodder_btn.setEnabled(true);
		cereals_btn.setEnabled(true);
	}

	// Re-enables the buttons once the animation has run, except the pressed one and those not valid in the current state
	private void enable_all_not_this(final View v,int time){
		
		// Runs after the given delay, so buttons stay disabled while the clicked sequence plays.
		postThreadDelayed(new Runnable() {
				public void run() {
					enable_all_btns();
					// Sub-button choices lock the agronomic button, and the nutritional choice
					// locks both sub-buttons. The agronomic choice unlocks the sub-buttons, so the
					// sub-buttons are only usable while the agronomic branch is active.
					if(button_pressed == 3 || button_pressed == 4){
						agronomic_btn.setEnabled(false);
					}else if(button_pressed == 1){
						fodder_btn.setEnabled(false);
						cereals_btn.setEnabled(false);
					}else if(button_pressed == 2){
						fodder_btn.setEnabled(true);
						cereals_btn.setEnabled(true);
					}
					
					// Runs last so that the clicked button stays disabled even after
					// enable_all_btns above.
					v.setEnabled(false);
				} 
		}, time);
		
	}
	
	
	
	
	private void hide_all_content(){
		
		sub_btn.setAlpha(0f);
		
		baking_head.setAlpha(0f);
		oil_head.setAlpha(0f);
		protien_head.setAlpha(0f); 
		preserv_head.setAlpha(0f); 
		
		
		baking_box.setAlpha(0f);
		oil_box.setAlpha(0f);
		protien_box.setAlpha(0f); 
		preserv_box.setAlpha(0f); 
		
		
		tallness_head.setAlpha(0f);
		profused_head.setAlpha(0f);
		
		
		tallness_box.setAlpha(0f);
		profused_box.setAlpha(0f);
		
		
		dwarfness_head.setAlpha(0f);
		dwarfness_box.setAlpha(0f);
		
		
		// While a sub-button choice is active, the sub-button row stays visible so the other
		// sub-button can still be reached.
		if(button_pressed == 3 || button_pressed == 4){
			sub_btn.setAlpha(1f);
		}
		
		
	}
	
	private void set_all_btns_state(boolean state){
		nutritional_btn.setEnabled(state);
		agronomic_btn.setEnabled(state);
		fodder_btn.setEnabled(state);
		cereals_btn.setEnabled(state);
	}
	
	public void playAudio(String audiofilename) {
        ResourceUtil.playAudio(audiofilename, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
				
                // Enables all four buttons once the intro audio finishes playing.
                set_all_btns_state(true);
            }
        });
    }
	
	/**
	 * Animates the view's alpha property between the two values, starting after the delay in
	 * milliseconds.
	 */
	public void runAnimationFade(final View layView,float from, float to, int dur,int delay){
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator y = ObjectAnimator.ofFloat(layView, "alpha",
            from, to);
        animSetXY.play(y);
        animSetXY.setDuration(dur);
        animSetXY.setStartDelay(delay);
        animSetXY.start();
    }
	
	
	public void runAnimationTrans(final View layView,final String coord, int dur,int delay, int from, int to){
      
        // Arguments are given in dp and converted to pixels. With the "y" property the view moves,
        // for example, from 30 dp to 65 dp within its parent.
        int to_dp =  ResourceUtil.getDpAsPixelX(to);   
        int from_dp =  ResourceUtil.getDpAsPixelX(from);
        
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator y = ObjectAnimator.ofFloat(layView, coord,
            from_dp,to_dp);
        animSetXY.play(y);
        animSetXY.setDuration(dur);
        ViewHelper.startDelayedWithInterpolator(animSetXY, delay);
    }
}
