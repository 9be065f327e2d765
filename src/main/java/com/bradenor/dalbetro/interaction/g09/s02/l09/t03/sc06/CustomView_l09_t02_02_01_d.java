/*
 * Runs a single-answer question with three options. The constructor inflates the layout, hides the
 * explanation, paints the options in a neutral style, disables submit and starts narration. The
 * options become clickable only when that clip finishes, because the completion callback for
 * audioId 1 attaches their listeners. Tapping an option stores its number in selectedAns and
 * enables submit. Submitting locks the options, fades the explanation in, shows op_2 in green as
 * the correct answer, and shows a wrong choice in red.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l09_t02_02_01_d extends DisposableRelativeLayout {

	
	public Context mycontext;
	public Drawable line_bg_edittext;
	/**
	 * 0 until an option is tapped, then 1, 2 or 3 for op_1, op_2 or op_3; the submit handler reads
	 * it to decide which wrong option turns red.
	 */
	public int selectedAns=0;
	public int flag_option_state=0;
	
	public int current_question=1;
	
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	
	// submit button
	public TextView submit_btn;
	
	// layout items
	public TextView explanation;
	
	public LinearLayout option_list;
	public TextView op_1,op_2,op_3;
	
	public CustomView_l09_t02_02_01_d(Context context) {
		super(context);
		mycontext=context;
		inflator = (LayoutInflater)mycontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l09_t2_02_01_d, null);
        addView(rootContainer);
		
        explanation = (TextView)findViewById(R.id.explanation);
        // The explanation starts fully transparent and is revealed only by the 200 ms fade that
        // submit triggers.
        explanation.setAlpha(0);
		SpannableString ss = new SpannableString("Thus, a ∝ 1/m");
		// Span 6 to 13 covers "a ∝ 1/m", the part after "Thus, " through the end of the
		// 13-character string, and draws it 1.66 times larger.
		ViewHelper.setRelativeSizeSpan(1.66f, ss, 6, 13,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    explanation.setText(ss);
        
        // question container
        option_list = (LinearLayout)findViewById(R.id.option_list);
        
        op_1=(TextView)findViewById(R.id.op_1);
        op_2=(TextView)findViewById(R.id.op_2);
        op_3=(TextView)findViewById(R.id.op_3);
        
        // Gives all three options the neutral look before any of them has a listener.
        reset_others();
        // Until this clip completes, the options have no click listeners, so no answer can be
        // chosen during the narration.
        playAudio(1,"cbse_g09_s02_l09_t2_02_01_d");
        
        // submit button
        submit_btn = (TextView)findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hiding submit and removing every option listener freezes the answer, so
				// selectedAns cannot change after the result is shown.
				submit_btn.setVisibility(View.GONE);
				op_1.setOnClickListener(null);
				op_2.setOnClickListener(null);
				op_3.setOnClickListener(null);
				runAnimationFade(explanation,0,1f,200,0);
				// op_2 turns green whatever was picked; if selectedAns is 2, neither branch below
				// runs and no option turns red.
				op_2.setBackground(ResourceUtil.createColorStateDrawable("#30a935", "#30a935", 5f));
				op_2.setTextColor(Color.parseColor("#ffffff"));
				
				if(selectedAns==1){
					op_1.setBackground(ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 5f));
					op_1.setTextColor(Color.parseColor("#ffffff"));
				}else if(selectedAns==3){
					op_3.setBackground(ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 5f));
					op_3.setTextColor(Color.parseColor("#ffffff"));
				}
				
			}
		});
        
       
     	
        // Submit stays disabled until an option listener calls set_btn_enable, so the submit
        // handler never runs with selectedAns at 0.
        set_btn_disable();
        
        // When the screen is destroyed, this view's resources are disposed first and then the
        // shared media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
     	
     	
     	ResourceUtil.forceGcAndNotify();
		
	}

	/**
	 * Clears any earlier highlight before a tapped option is highlighted, so only one option looks
	 * selected at a time.
	 */
	private void reset_others() {
		op_1.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#b8a9bd", 5f));
		op_2.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#b8a9bd", 5f));
		op_3.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#b8a9bd", 5f));
		
		op_1.setTextColor(Color.parseColor("#37474f"));
		op_2.setTextColor(Color.parseColor("#37474f"));
		op_3.setTextColor(Color.parseColor("#37474f"));
	}
	
	/**
	 * The disabled look uses muted text on a dark fill.
	 */
	private void set_btn_disable(){
		submit_btn.setEnabled(false);
		submit_btn.setBackground(ResourceUtil.createColorStateDrawable("#7E386A", "#7E386A", 4f));
		submit_btn.setTextColor(Color.parseColor("#87658A"));
	}
	
	private void set_btn_enable(){
		submit_btn.setEnabled(true);
		submit_btn.setBackground(ResourceUtil.createColorStateDrawable("#d81b60", "#f06292", 4f));
		submit_btn.setTextColor(Color.parseColor("#ffffff"));
	}
  
    
	/**
	 * The completion callback releases the player it receives, and only audioId 1 goes on to
	 * attach the three option listeners.
	 */
	public void playAudio(final int audioId,String audioName){
	     ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					if(audioId==1){
					
						op_1.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								selectedAns=1;
								reset_others();
								v.setBackground(ResourceUtil.createColorStateDrawable("#1b0920", "#1b0920", 5f));
								((TextView)v).setTextColor(Color.parseColor("#ffffff"));
								set_btn_enable();
							}
						});
				
						op_2.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								selectedAns=2;
								reset_others();
								v.setBackground(ResourceUtil.createColorStateDrawable("#1b0920", "#1b0920", 5f));
								((TextView)v).setTextColor(Color.parseColor("#ffffff"));
								set_btn_enable();
								
							}
						});
						
						op_3.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								selectedAns=3;
								reset_others();
								v.setBackground(ResourceUtil.createColorStateDrawable("#1b0920", "#1b0920", 5f));
								((TextView)v).setTextColor(Color.parseColor("#ffffff"));
								set_btn_enable();
							}
						});
						
					}
					
				}
			});
	 }
	
	/**
	 * Animates the alpha of item from a to b over duration ms after delay ms; for example,
	 * (explanation, 0, 1f, 200, 0) fades it in at once over 200 ms.
	 */
	public void runAnimationFade(View item,float a,float b,int duration,int delay){
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(item, "alpha",a,b));
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}

	
	
}
