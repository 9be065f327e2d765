/*
 * Runs a two-question multiple-choice quiz with four option views per question and one Submit
 * view. The constructor inflates the layout, wires each option and Submit to onClick, and disables
 * them all. They start drawn as white boxes with a teal border, and the options are enabled only
 * when the narration audio completes. Each click stores the choice in touch or touch1 and restyles
 * through defaultStr, which enables Submit once both questions have a choice. Submit then locks
 * the options and colors the answers red or green.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	public RelativeLayout rootContainer;
	public TextView Option_1_Ques1;
	public TextView Option_2_Ques1;
	public TextView Option_3_Ques1;
	public TextView Option_4_Ques1;
	public TextView Option_1_Ques2;
	public TextView Option_2_Ques2;
	public TextView Option_3_Ques2;
	public TextView Option_4_Ques2;
	public TextView Submit;
	/**
	 * Current choice for question 1, set in onClick before defaultStr runs; null until the first
	 * question-1 click.
	 */
	public TextView touch = null;
	/**
	 * a1 and a2 become 1 once question 1 or question 2 has a choice, and are never set back to 0.
	 */
	public int a1 = 0;
	public int a2 = 0;
	/**
	 * Current choice for question 2; null until the first question-2 click.
	 */
	public TextView touch1 = null;
	public Context ctx;
	public CustomView(Context context) {
		super(context);
		this.ctx=context;
		LayoutInflater mInflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g07_s02_l07_t2_01_b, null );
		// The layout is inflated without a parent and added here, so findViewById on this view can
		// reach its children in loadContainer.
		addView(rootContainer);
		loadContainer();
		 // When the screen is destroyed, disposes this view's resources and releases the shared
		 // media player.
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
	private void loadContainer(){
		
		Option_1_Ques1 = (TextView) findViewById(R.id.Option_1_Ques1);
		Option_2_Ques1 = (TextView) findViewById(R.id.Option_2_Ques1);
		Option_3_Ques1 = (TextView) findViewById(R.id.Option_3_Ques1);
		Option_4_Ques1 = (TextView) findViewById(R.id.Option_4_Ques1);
		
		Option_1_Ques2 = (TextView) findViewById(R.id.Option_1_Ques2);
		Option_2_Ques2 = (TextView) findViewById(R.id.Option_2_Ques2);
		Option_3_Ques2 = (TextView) findViewById(R.id.Option_3_Ques2);
		Option_4_Ques2 = (TextView) findViewById(R.id.Option_4_Ques2);
		
		Submit = (TextView) findViewById(R.id.Submit);
		
		
		 Option_1_Ques1.setOnClickListener(this);
		 Option_2_Ques1.setOnClickListener(this);
		 Option_3_Ques1.setOnClickListener(this);
		 Option_4_Ques1.setOnClickListener(this);
		 
		 Option_1_Ques2.setOnClickListener(this);
		 Option_2_Ques2.setOnClickListener(this);
		 Option_3_Ques2.setOnClickListener(this);
		 Option_4_Ques2.setOnClickListener(this);
		 
		 Submit.setOnClickListener(this);
		 
		 // Everything starts disabled: the options open when the audio ends, and Submit opens only
		 // through defaultStr.
		 Option_1_Ques1.setEnabled(false);
		 Option_2_Ques1.setEnabled(false);
		 Option_3_Ques1.setEnabled(false);
		 Option_4_Ques1.setEnabled(false);
		 
		 Option_1_Ques2.setEnabled(false);
		 Option_2_Ques2.setEnabled(false);
		 Option_3_Ques2.setEnabled(false);
		 Option_4_Ques2.setEnabled(false);
		 
		 Submit.setEnabled(false);
		 drawRectangle(Option_1_Ques1, "#ffffff", 4, 2, "#00bfa5");
			drawRectangle(Option_2_Ques1, "#ffffff", 4, 2, "#00bfa5");
			drawRectangle(Option_3_Ques1, "#ffffff", 4, 2, "#00bfa5");
			drawRectangle(Option_4_Ques1, "#ffffff", 4, 2, "#00bfa5");
			
			drawRectangle(Option_1_Ques2, "#ffffff", 4, 2, "#00bfa5");
			drawRectangle(Option_2_Ques2, "#ffffff", 4, 2, "#00bfa5");
			drawRectangle(Option_3_Ques2, "#ffffff", 4, 2, "#00bfa5");
			drawRectangle(Option_4_Ques2, "#ffffff", 4, 2, "#00bfa5");
			
			
			
			
			// The completion callback enables the eight options but not Submit.
			ResourceUtil.playAudio("cbse_g07_s02_l08_15", new MediaPlayer.OnCompletionListener()  {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					 Option_1_Ques1.setEnabled(true);
					 Option_2_Ques1.setEnabled(true);
					 Option_3_Ques1.setEnabled(true);
					 Option_4_Ques1.setEnabled(true);
					 
					 Option_1_Ques2.setEnabled(true);
					 Option_2_Ques2.setEnabled(true);
					 Option_3_Ques2.setEnabled(true);
					 Option_4_Ques2.setEnabled(true);
					
				}
			});
			
		
		
	}
	/**
	 * Restyles after a click, where v is the clicked view and selected is the option just stored.
	 * It resets the boxes of the answered question and repaints the other question's choice. It
	 * then paints selected and sets the answered flags.
	 */
	public void defaultStr(View v,TextView selected){
			// This tests touch, not v, so it also runs on question-2 clicks once question 1 has a
			// choice. Example: after Option_2_Ques1 and then Option_3_Ques2, the question-1 boxes
			// are reset and touch1 is repainted with the light fill.
			if(touch==Option_1_Ques1||touch==Option_2_Ques1||touch==Option_3_Ques1||touch== Option_4_Ques1){
				drawRectangle(Option_1_Ques1, "#ffffff", 4, 2, "#00bfa5");
				drawRectangle(Option_2_Ques1, "#ffffff", 4, 2, "#00bfa5");
				drawRectangle(Option_3_Ques1, "#ffffff", 4, 2, "#00bfa5");
				drawRectangle(Option_4_Ques1, "#ffffff", 4, 2, "#00bfa5");
				
				if(touch1!=null){
					 ResourceUtil.setBackgroundCompat(touch1,
							 ResourceUtil.createColorStateDrawable("#c0efe9", "#c0efe9", 4.0f));
					drawRectangle(touch1, "#c0efe9", 4, 2, "#00bfa5");
				
				}
				a1=1;
			}
			
			
			
			// Runs only for question-2 clicks; touch1 is then always a question-2 option, because
			// onClick set it first.
			if(v==Option_1_Ques2||v==Option_2_Ques2||v==Option_3_Ques2||v==Option_4_Ques2){
			
			if(touch1==Option_1_Ques2||touch1==Option_2_Ques2||touch1==Option_3_Ques2||touch1==Option_4_Ques2){
				drawRectangle(Option_1_Ques2, "#ffffff", 4, 2, "#00bfa5");
				drawRectangle(Option_2_Ques2, "#ffffff", 4, 2, "#00bfa5");
				drawRectangle(Option_3_Ques2, "#ffffff", 4, 2, "#00bfa5");
				drawRectangle(Option_4_Ques2, "#ffffff", 4, 2, "#00bfa5");
				
				
				if(touch!=null){
					 ResourceUtil.setBackgroundCompat(touch,
							 ResourceUtil.createColorStateDrawable("#c0efe9", "#c0efe9", 4.0f));
					drawRectangle(touch, "#c0efe9", 4, 2, "#00bfa5");
				
				}
				a2=1;
			}
			}
		
		 // drawRectangle then replaces this background with its own GradientDrawable, so selected
		 // ends with the light fill and teal border.
		 ResourceUtil.setBackgroundCompat(selected,
				  ResourceUtil.createColorStateDrawable("#3669FF", "#c0efe9", 4.0f));
		drawRectangle(selected, "#c0efe9", 4, 2, "#00bfa5");
		
		
		// Example: any question-1 choice sets a1 = 1, and then any question-2 choice sets a2 = 1,
		// so Submit becomes clickable with its active bitmap.
		if(a1==1&&a2==1){
			Submit.setEnabled(true);
			BitmapDrawable backOpt=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_bc"));
			ResourceUtil.setBackgroundCompat(Submit, backOpt);
	
		}
			
		
	}
	
	/**
	 * Builds a rectangle background with radius as the corner radius and width as the stroke
	 * width, in pixels. Color.parseColor throws IllegalArgumentException for a color string it
	 * cannot parse.
	 */
	public void drawRectangle(View view,String bgColor,int radius,int width,String borderColor){
		GradientDrawable shape=new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		
		
		 shape.setColor(Color.parseColor(bgColor));
		 shape.setCornerRadius(radius);
		
		
		
		shape.setStroke(width, Color.parseColor(borderColor));
		 view.setBackgroundDrawable(shape);
		
	}
	
	@Override
	public void onClick(View v) {
		// Option clicks store the choice before calling defaultStr, because it reads touch and
		// touch1.
		int id=v.getId();
		switch(id){
		case R.id.Option_1_Ques1:
			touch=Option_1_Ques1;
			defaultStr(v,Option_1_Ques1);
				
			break;
		case R.id.Option_2_Ques1:
			touch=Option_2_Ques1;
			defaultStr(v,Option_2_Ques1);
				
			break;
		case R.id.Option_3_Ques1:
			touch=Option_3_Ques1;
			defaultStr(v,Option_3_Ques1);
				
			break;
		case R.id.Option_4_Ques1:
			touch=Option_4_Ques1;
			defaultStr(v,Option_4_Ques1);
				
			break;
		case R.id.Option_1_Ques2:
			touch1=Option_1_Ques2;
			defaultStr(v,Option_1_Ques2);
				
			break;
	case R.id.Option_2_Ques2:
		touch1=Option_2_Ques2;
		defaultStr(v,Option_2_Ques2);
			
		break;
	case R.id.Option_3_Ques2:
		touch1=Option_3_Ques2;
		defaultStr(v,Option_3_Ques2);
			
		break;
	case R.id.Option_4_Ques2:
		touch1=Option_4_Ques2;
		defaultStr(v,Option_4_Ques2);
			
		break;
		// Submit is enabled only after a1 and a2 are both set, so touch and touch1 are non-null
		// here.
		case R.id.Submit:
			Option_1_Ques1.setEnabled(false);
			Option_2_Ques1.setEnabled(false);
			Option_3_Ques1.setEnabled(false);
			Option_4_Ques1.setEnabled(false);
			
			Option_1_Ques2.setEnabled(false);
			Option_2_Ques2.setEnabled(false);
			Option_3_Ques2.setEnabled(false);
			Option_4_Ques2.setEnabled(false);
			
			BitmapDrawable solveBt=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_ba"));
			ResourceUtil.setBackgroundCompat(Submit,solveBt);
			
			// A question-1 choice other than Option_4_Ques1 turns red with white text.
			// Option_4_Ques1 is painted green below, so a matching choice ends green.
			if(touch!=Option_4_Ques1){
				 ResourceUtil.setBackgroundCompat(touch,
						 ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 4.0f));
				touch.setTextColor(Color.parseColor("#ffffff"));
			}
			
			// Likewise for question 2: any choice other than Option_1_Ques2 turns red, and
			// Option_1_Ques2 is painted green below.
			if(touch1!=Option_1_Ques2){
				 ResourceUtil.setBackgroundCompat(touch1,
						 ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 4.0f));
				touch1.setTextColor(Color.parseColor("#ffffff"));
				
			}
			
			
			 ResourceUtil.setBackgroundCompat(Option_4_Ques1,
					 ResourceUtil.createColorStateDrawable("#02c753","#02c753", 4.0f));
			
			
			 ResourceUtil.setBackgroundCompat(Option_1_Ques2,
					 ResourceUtil.createColorStateDrawable("#02c753", "#02c753", 4.0f));
			
			Option_4_Ques1.setTextColor(Color.parseColor("#ffffff"));
			Option_1_Ques2.setTextColor(Color.parseColor("#ffffff"));
			
			break;
		}
		
		
	}
	
}
