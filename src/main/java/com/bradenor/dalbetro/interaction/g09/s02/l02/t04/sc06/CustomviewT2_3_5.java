/*
 * Builds a timed, narrated walkthrough of a six-step procedure for separating a dye on filter
 * paper, followed by two buttons that open either an application panel or a principle panel. The
 * constructor inflates the layout, looks up the views and starts the first audio clip. It then
 * posts delayed runnables that crossfade the pictures img1 to img5, fade marker labels in and out,
 * and turn each step label from dark to bright green. Later runnables show and enable the buttons.
 * Their clicks and the shadow overlay's click share the flag field to decide which panel to shrink
 * and which to grow.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc06;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomviewT2_3_5 extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;
	public TextView app_btn,princ_btn;
	public TextView app_txt,princ_txt;
	public View shadow_all;
	/**
	 * Tracks which panel is open: 0 for none, 1 for the application text, 2 for the principle
	 * text. Each click handler reads it to pick its animations, then overwrites it.
	 */
	public int flag=0;
	/**
	 * Pictures of the procedure. Each timed step fades one out and the next in, and img1 returns
	 * at the 33000 ms step.
	 */
	public ImageView img1,img2,img3,img4,img5;
	public RelativeLayout filter_p_line,water_line;
	public TextView filter_p_txt,water_txt;
	/**
	 * Step labels, each given its text and bright green background only when its timed step runs.
	 */
	public TextView t1,t2,t3,t4,t5,t6;

	public CustomviewT2_3_5(final Context context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent and then added as a child of this layout, so
		// the findViewById calls below on this view find its widgets.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l02_t2_3_5, null);
		addView(rootContainer);
		
		t1= (TextView) findViewById(R.id.l_1);
		t2= (TextView) findViewById(R.id.l_2);
		t3= (TextView) findViewById(R.id.l_3);
		t4= (TextView) findViewById(R.id.l_4);
		t5= (TextView) findViewById(R.id.l_5);
		t6= (TextView) findViewById(R.id.l_6);
		
		// Dark green marks a step not reached yet; each timed step below switches its own label to
		// #3cb878.
		t1.setBackgroundColor(Color.parseColor("#135041"));
		t2.setBackgroundColor(Color.parseColor("#135041"));
		t3.setBackgroundColor(Color.parseColor("#135041"));
		t4.setBackgroundColor(Color.parseColor("#135041"));
		t5.setBackgroundColor(Color.parseColor("#135041"));
		t6.setBackgroundColor(Color.parseColor("#135041"));
		
		
		
		shadow_all=findViewById(R.id.shadow_all);
		app_btn=(TextView)findViewById(R.id.application);
		princ_btn=(TextView)findViewById(R.id.principle);
		
		// Both buttons start disabled and at alpha 0.1, and stay so until the 39000 ms and 43000
		// ms steps, so no panel can open during the steps.
		app_btn.setEnabled(false);
		princ_btn.setEnabled(false);
		
		app_txt = (TextView) findViewById(R.id.app_txt);
		princ_txt = (TextView) findViewById(R.id.princ_txt);
		
		String data1c = new String(
				"<ul>"
				+"<li>To separate colours in a dye.</li>"
				+"<li>To separate pigments from natural colours.</li>"
				+"<li>To separate drugs from blood.</li>"
				+"</ul>"
				);
		// Html.fromHtml passes the ul and li tags to ListTagHandler to render the list of uses.
		app_txt.setText(Html.fromHtml(data1c, null,new ListTagHandler()));
		
		img1=(ImageView)findViewById(R.id.img1);
		img2=(ImageView)findViewById(R.id.img2);
		img3=(ImageView)findViewById(R.id.img3);
		img4=(ImageView)findViewById(R.id.img4);
		img5=(ImageView)findViewById(R.id.img5);
		
		filter_p_line=(RelativeLayout)findViewById(R.id.filter_p_line);
		filter_p_txt=(TextView)findViewById(R.id.filter_p_txt);
		
		water_line=(RelativeLayout)findViewById(R.id.water_line);
		water_txt=(TextView)findViewById(R.id.water_txt);
		
		ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc20a");
		
		app_btn.setAlpha(0.1f);
		princ_btn.setAlpha(0.1f);

		TextView bottom = (TextView) findViewById(R.id.bottom_txt);
		// Slides the bottom text up from 100 dp below its place over 500 ms, starting after 1400
		// ms; only the Y offset changes.
		alphaTrans(bottom,0f,0f,ResourceUtil.getPixelsForDpX(100),0f, 500, 1400);
		// All timed steps are posted here with their own delays in ms: 8000, 12000, 17000, 22000,
		// 26000 and 33000 for the six steps, then 39000 and 43000 for the buttons.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				// Views being faded in are first set VISIBLE, because runAnimationFade changes
				// only alpha.
				runAnimationFade(img1, 1, 0, 400, 0);
				
				img2.setVisibility(View.VISIBLE);
				runAnimationFade(img2, 0, 1, 400, 0);
				
				filter_p_line.setVisibility(View.VISIBLE);
				runAnimationFade(filter_p_line, 0, 1, 400, 0);
				
				filter_p_txt.setVisibility(View.VISIBLE);
				runAnimationFade(filter_p_txt, 0, 1, 400, 0);
				
				t1.setText("1. Draw a pencil line on a piece of filter \n \u00a0 \u00a0 paper.");
				t1.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 8000);
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				runAnimationFade(img2, 1, 0, 400, 0);
				
				img3.setVisibility(View.VISIBLE);
				runAnimationFade(img3, 0, 1, 400, 0);
				
				
				t2.setText("2. Place a drop of black dye  on the pencil \n \u00a0 \u00a0 line and let it dry.");
				t2.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 12000);
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				// Step 3 swaps the filter paper marker for the water line marker while img3 gives
				// way to img4.
				runAnimationFade(img3, 1, 0, 400, 0);
				
				runAnimationFade(filter_p_txt, 1, 0, 400, 0);
				
				runAnimationFade(filter_p_line, 1, 0, 400, 0);
				img4.setVisibility(View.VISIBLE);
				runAnimationFade(img4, 0, 1, 400, 0);
				
				water_line.setVisibility(View.VISIBLE);
				runAnimationFade(water_line, 0, 1, 400, 0);
				
				water_txt.setVisibility(View.VISIBLE);
				runAnimationFade(water_txt, 0, 1, 400, 0);
				
				t3.setText("3. Place the paper in a beaker which \n \u00a0 contains water.");
				t3.setBackgroundColor(Color.parseColor("#3cb878"));
				
			}
		}, 17000);
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				// Step 4 only updates its label; the picture from step 3 stays.
				t4.setText("4. Ink drop should be just above the water \n \u00a0 \u00a0 level.");
				t4.setBackgroundColor(Color.parseColor("#3cb878"));
				
			}
		}, 22000);
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				// Faded-out views stay VISIBLE at alpha 0, so these markers keep their place in
				// the layout, just transparent.
				runAnimationFade(img4, 1, 0, 400, 0);
				
				runAnimationFade(water_txt, 1, 0, 400, 0);
				
				runAnimationFade(water_line, 1, 0, 400, 0);
				img5.setVisibility(View.VISIBLE);
				runAnimationFade(img5, 0, 1, 400, 0);
				
				t5.setText("5. Water rises above the filter paper and \n \u00a0 \u00a0 takes the dye particles along with it.");
				t5.setBackgroundColor(Color.parseColor("#3cb878"));
				
			}
		}, 26000);
		
		
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				runAnimationFade(img5, 1, 0, 400, 0);
				
				// img1 was faded to alpha 0 at step 1 but never hidden, so fading from 0 to 1
				// brings it back.
				img1.setVisibility(View.VISIBLE);
				runAnimationFade(img1, 0, 1, 400, 0);
				
				t6.setText("6. Since dye consists of two or more \n \u00a0 \u00a0 colours, more soluble coloured \n \u00a0 \u00a0 component rises faster and gets \n \u00a0 \u00a0 separated.");
				t6.setBackgroundColor(Color.parseColor("#3cb878"));
				
			}
		}, 33000);
		
		
		postThreadDelayed(new Runnable() {
			
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void run() {
				
				ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc20b");
				// The buttons look active from here but stay disabled until the 43000 ms step.
				app_btn.setAlpha(1.0f);
				princ_btn.setAlpha(1.0f);
				
				// first-time background for both buttons
				app_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0f));
				
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0f));
				
			}
		}, 39000);
		
		postThreadDelayed(new Runnable() {
			
			@SuppressLint("NewApi")
			@Override
			public void run() {
				
				app_btn.setEnabled(true);
				princ_btn.setEnabled(true);
				
				
			}
		}, 43000);
		
		
		app_btn.setOnClickListener(new OnClickListener() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {
				// The overlay shown here is what the shadow_all listener below uses to close the
				// open panel.
				shadow_all.setVisibility(View.VISIBLE);
				
				// The pressed button gets #4f186b as its second colour and the other button gets
				// #9933cc.
				app_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#4f186b", 0f));
				
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0f));
				
				
				// Disabling the pressed button stops a repeat click from replaying its grow
				// animation, while the other button stays usable to switch panels.
				princ_btn.setEnabled(true);
				app_btn.setEnabled(false);
				 
				 app_txt.setVisibility(View.VISIBLE);
				 
				 // When switching from the principle panel (flag 2), princ_txt shrinks from scale
				 // 1 to 0 about the pivot (300, 0).
				 if(2==flag)
				 alfaScaleAnimation(princ_txt, View.VISIBLE,
							600, 1, 0, 1, 0,
							300f,0f);
					 
				 // From flag 0 or 2, app_txt grows from scale 0 to 1 out of its top-left corner.
				 // Flag 1 can't occur here because app_btn is disabled while its panel is open.
				 if(0==flag || 2==flag)	
					 alfaScaleAnimation( app_txt, View.VISIBLE,
								600, 0f, 1.0f,0f, 1.0f,0f,0f);
				 
				flag=1;


			}
		});
		
		princ_btn.setOnClickListener(new OnClickListener() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {
				shadow_all.setVisibility(View.VISIBLE);
				
				app_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0f));
				
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#4f186b", 0f));
				
				princ_btn.setEnabled(false);
				app_btn.setEnabled(true);

				 princ_txt.setVisibility(View.VISIBLE);
				 
				 // Mirrors the application handler: from flag 1, app_txt shrinks about (0, 0), and
				 // from flag 0 or 1, princ_txt grows about (300, 0).
				 if(1==flag)
				 alfaScaleAnimation(app_txt, View.VISIBLE,
							600, 1, 0, 1, 0,
							0f,0f);
					 
				 if( 0==flag || 1==flag)
					 alfaScaleAnimation( princ_txt, View.VISIBLE,
								600, 0f, 1.0f,0f, 1.0f,300f,0f);
				 
				 flag=2;


			}
		});
		
		shadow_all.setOnClickListener(new OnClickListener() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {
				// Tapping the overlay closes whichever panel flag names, re-enables both buttons
				// and resets flag to 0. With flag 0 no animation runs.
				shadow_all.setVisibility(View.INVISIBLE);
				
				app_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0f));
				
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0f));
				
				
				princ_btn.setEnabled(true);
				app_btn.setEnabled(true);
				
				 
				 if(2==flag)
				 alfaScaleAnimation(princ_txt, View.VISIBLE,
							600, 1, 0, 1, 0,
							300f,0f);
					 
				if(1==flag)
				 alfaScaleAnimation(app_txt, View.VISIBLE,
							600, 1, 0, 1, 0,
							0f,0f);
				
				 flag=0;


			}
		});
		

		
		// When the screen is destroyed, this view's disposeAll and the media player release run.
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
	 * Despite their names, fromAlpha and toAlpha are the X scale range, scaleXFrom and scaleXTo
	 * the Y scale range, and toX and toY the pivot in pixels. For example, (0, 1, 0, 1, 0, 0)
	 * grows a view out of its top-left corner, and (1, 0, 1, 0, 300, 0) shrinks one toward (300,
	 * 0). The view is set VISIBLE regardless of the visibility argument, which is only handed to
	 * ViewHelper.
	 */
	private void alfaScaleAnimation(View img_, final int visibility,
			int durationMillis, float fromAlpha, float toAlpha,
			float scaleXFrom, float scaleXTo, float toX, float toY) {
		img_.setVisibility(View.VISIBLE);

		ScaleAnimation scaleAnimation = new ScaleAnimation(fromAlpha, toAlpha,
				scaleXFrom, scaleXTo, toX, toY);
		scaleAnimation.setDuration(durationMillis);

		AnimationSet set = ViewHelper.createAnimationSet(scaleAnimation,
				visibility, true, false);
		ViewHelper.addFillAndStart(set, scaleAnimation, true, img_, set);

	}
	
	/**
	 * Offsets are in pixels. setFillAfter keeps the view drawn at the end offset, and delay is the
	 * start offset in ms.
	 */
	public void alphaTrans(View myimg, float fromX, float toX,float fromY, float toY, int duration,int delay) {
		
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);  
		trans.setDuration(duration);  
		trans.setStartOffset(delay);
		trans.setFillAfter(true);  
		myimg.setVisibility(View.VISIBLE);
		myimg.startAnimation(trans);  
		
	}
	
	/**
	 * Only the alpha property is animated, from from to to. Visibility is left as is, so callers
	 * set VISIBLE before fading in.
	 */
	public void runAnimationFade(View v,float from,float to,
			int duration,int timedelay) {
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", from, to);
		animatorSet.play(alpha);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(timedelay);
		animatorSet.start();
	}
	

}
