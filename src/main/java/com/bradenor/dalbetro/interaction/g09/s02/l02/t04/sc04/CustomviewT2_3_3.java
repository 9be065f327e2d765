/*
 * Plays a timed, narrated walkthrough of separating two liquids with a funnel, then unlocks two
 * buttons that open explanation panels. The constructor inflates the layout, looks up every view,
 * starts the first audio clip and a slide-in, and schedules nine delayed runnables. Each runnable
 * cross-fades images and labels and fills in the next numbered step row. The click listeners on
 * the two buttons and on the shadow overlay share the flag field to decide which panel to scale
 * out and which to scale in. When the screen is destroyed, the registered listener disposes the
 * views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc04;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomviewT2_3_3 extends DisposableRelativeLayout{
	
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public TextView t1,t2,t3,t4,t5,t6,t7;
	public TextView app_btn,princ_btn;
	/**
	 * Records which panel is showing: 0 means none, 1 means app_txt and 2 means princ_txt. Only
	 * the three click listeners write it, and each reads it to know which panel must be scaled
	 * out.
	 */
	public int flag=0;
	public TextView app_txt,princ_txt;
	public View shadow_all;
	public ImageView img1,img2,img3,img4,img5,img6, funnel_arrow, container;
	public RelativeLayout seperating_funnel_line ,oil_line , water_line, oil_line2,water_line2;
	public TextView seperating_funnel_txt,oil_txt,water_txt,open_txt,oil_txt2,water_txt2;
	
	public CustomviewT2_3_3(Context context) {
		super(context);
		
		this.inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent, so the XML root's layout_ attributes are ignored
		// and addView gives it default layout params.
		this.rootContainer = (RelativeLayout) this.inflator.inflate(R.layout.cbse_g09_s02_l02_t2_3_3, null);
		addView(this.rootContainer);

		t1 = (TextView) findViewById(R.id.l_1);
		t2 = (TextView) findViewById(R.id.l_2);
		t3 = (TextView) findViewById(R.id.l_3);
		t4 = (TextView) findViewById(R.id.l_4);
		t5 = (TextView) findViewById(R.id.l_5);
		t6 = (TextView) findViewById(R.id.l_6);
		t7 = (TextView) findViewById(R.id.l_7);

		/** color change for dummy text     */
		t1.setBackgroundColor(Color.parseColor("#135041"));
		t2.setBackgroundColor(Color.parseColor("#135041"));
		t3.setBackgroundColor(Color.parseColor("#135041"));
		t4.setBackgroundColor(Color.parseColor("#135041"));
		t5.setBackgroundColor(Color.parseColor("#135041"));
		t6.setBackgroundColor(Color.parseColor("#135041"));
		t7.setBackgroundColor(Color.parseColor("#135041"));
		
		app_btn = (TextView) findViewById(R.id.application);
		princ_btn = (TextView) findViewById(R.id.principle);
		// Both buttons stay disabled until the runnable at 40 s enables them, so neither panel can
		// open while the timed sequence runs.
		app_btn.setEnabled(false);
		princ_btn.setEnabled(false);
		
		app_txt = (TextView) findViewById(R.id.app_txt);
		princ_txt = (TextView) findViewById(R.id.princ_txt);
		String text= "<ul>"+
				"<li>To separate mixture of oil and water</br></li>"+
				"<li>In the extraction of iron from its ore</li>"+
				"</ul>";
		// Html hands tags it does not handle itself to ListTagHandler, so the list markup
		// depends on that handler.
		Spanned s= Html.fromHtml(text,null, new ListTagHandler());
		app_txt.setText(s);
		
		shadow_all = findViewById(R.id.shadow_all);
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		
		seperating_funnel_line =(RelativeLayout) findViewById(R.id.seperating_funnel_line);
		seperating_funnel_txt = (TextView) findViewById(R.id.seperating_funnel_txt); 
		oil_line = (RelativeLayout) findViewById(R.id.oil_line); 
		oil_txt = (TextView) findViewById(R.id.oil_txt); 
		water_line =(RelativeLayout) findViewById(R.id.water_line);
		water_txt = (TextView) findViewById(R.id.water_txt); 
		open_txt = (TextView) findViewById(R.id.open_txt); 
		funnel_arrow =(ImageView) findViewById(R.id.funnel_arrow);
		container = (ImageView) findViewById(R.id.container);
		
		//all invisible views for animation
		oil_line2 = (RelativeLayout) findViewById(R.id.oil_line2);
		oil_txt2 = (TextView) findViewById(R.id.oil_txt2);
		water_line2 = (RelativeLayout) findViewById(R.id.water_line2);
		water_txt2 = (TextView) findViewById(R.id.water_txt2);
		
		
		
		
		TextView bottom_txt = (TextView) findViewById(R.id.bottom_txt);
		ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc18a");
		// Slides bottom_txt from 100 dp below its place up to its place over 500 ms, after a 1000
		// ms delay.
		alphaTrans(bottom_txt, 0.0f, 0.0f, ResourceUtil.getPixelsForDpX(100), 0.0f, 500, 1000);
		
		// The buttons are dimmed to 10% opacity until the runnable at 36 s restores full opacity.
		app_btn.setAlpha(0.1f);
		princ_btn.setAlpha(0.1f);
		
		
		//timer for text btn
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				runAnimationFade(img1, 1.0f, 0.0f, 400, 0);
				runAnimationFade(seperating_funnel_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(seperating_funnel_line, 1.0f, 0.0f, 400, 0);
				// A view is set VISIBLE before its fade-in because an alpha animation on an
				// invisible view shows nothing. Fade-outs never reset visibility, so those views
				// stay VISIBLE at alpha 0.
				img2.setVisibility(View.VISIBLE);
				runAnimationFade(img2, 0.0f, 1.0f, 400, 0);
				oil_line.setVisibility(View.VISIBLE);
				runAnimationFade(oil_line, 0.0f, 1.0f, 400, 0);
				oil_txt.setVisibility(View.VISIBLE);
				runAnimationFade(oil_txt, 0.0f, 1.0f, 400, 0);
				water_line.setVisibility(View.VISIBLE);
				runAnimationFade(water_line, 0.0f, 1.0f, 400, 0);
				water_txt.setVisibility(View.VISIBLE);
				runAnimationFade(water_txt, 0.0f, 1.0f, 400, 0);
				t1.setText("1. Pour the mixture of two liquids such as oil in water, \n \u00a0 \u00a0 into the separating funnel.");
				// Switching a step row's background from the starting colour marks that step as
				// reached.
				t1.setBackgroundColor(Color.parseColor("#3cb878"));

			}
		}, 7 * 1000);
		
		
		
		
		//timer for text btn
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				// These four labels were faded in at 7 s. Here they go back to alpha 0 but stay
				// VISIBLE.
				runAnimationFade(oil_line, 1.0f, 0.0f, 400, 0);
				runAnimationFade(oil_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(water_line, 1.0f, 0.0f, 400, 0);
				runAnimationFade(water_txt, 1.0f, 0.0f, 400, 0);
				container.setVisibility(View.VISIBLE);
				runAnimationFade(container, 0.0f, 1.0f, 400, 0);
				t2.setText("2. Place a container underneath.");
				t2.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 11 * 1000);
		
		
		
		//timer for text btn
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				t3.setText("3. Keep the mixture undisturbed for sometime to "+"\n" +
						" \u00a0 \u00a0 separate the layers of oil and water.");
				t3.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 14 * 1000);
		
		
		
		//timer for text btn
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				runAnimationFade(img2, 1.0f, 0.0f, 400, 0);
				img3.setVisibility(View.VISIBLE);
				runAnimationFade(img3, 0.0f, 1.0f, 400, 0);
				t4.setText("4. Liquid with lower density (oil) will float on "+"\n" +
						" \u00a0 \u00a0 the liquid with higher density (water).");
				t4.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 19 * 1000);
		
		
		
		//timer for text btn
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				runAnimationFade(img3, 1.0f, 0.0f, 400, 0);
				img4.setVisibility(View.VISIBLE);
				runAnimationFade(img4, 0.0f, 1.0f, 400, 0);
				open_txt.setVisibility(View.VISIBLE);
				runAnimationFade(open_txt, 0.0f, 1.0f, 400, 0);
				funnel_arrow.setVisibility(View.VISIBLE);
				runAnimationFade(funnel_arrow, 0.0f, 1.0f, 400, 0);
                // Replaces the container's background with a PNG loaded by name, while the
                // container keeps its current alpha of 1 from the 11 s step.
                ResourceUtil.setBackgroundCompat(container, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_3_3_10")));

				t5.setText("5. Open the tap so that liquid at the bottom of the "+"\n" +
						" \u00a0 \u00a0 funnel starts flowing into the container.");
				t5.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 24 * 1000);
		
		
		//timer for text btn
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				runAnimationFade(img4, 1.0f, 0.0f, 400, 0);
				runAnimationFade(open_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(funnel_arrow, 1.0f, 0.0f, 400, 0);
				img5.setVisibility(View.VISIBLE);
				runAnimationFade(img5, 0.0f, 1.0f, 400, 0);
				// water_line is still VISIBLE at alpha 0 from the 11 s fade-out, so it can be
				// faded back in without a setVisibility call. water_txt is relabelled before it
				// fades in, so the old text never shows.
				runAnimationFade(water_line, 0.0f, 1.0f, 400, 0);
				water_txt.setText("Oil");
				runAnimationFade(water_txt, 0.0f, 1.0f, 400, 0);
				water_line2.setVisibility(View.VISIBLE);
				runAnimationFade(water_line2, 0.0f, 1.0f, 400, 0);
				water_txt2.setVisibility(View.VISIBLE);
				runAnimationFade(water_txt2, 0.0f, 1.0f, 400, 0);

                ResourceUtil.setBackgroundCompat(container, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_3_3_09")));

				t6.setText("6. Close the tap just before the oil starts to flow "+"\n" +
						" \u00a0 \u00a0 through the container.");
				t6.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 28 * 1000);
		
		
		//timer for text btn
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				runAnimationFade(img5, 1.0f, 0.0f, 400, 0);
				runAnimationFade(water_line, 1.0f, 0.0f, 400, 0);
				runAnimationFade(water_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(water_line2, 1.0f, 0.0f, 400, 0);
				runAnimationFade(water_txt2, 1.0f, 0.0f, 400, 0);
				
				runAnimationFade(container, 1.0f, 0.0f, 400, 0);
				img6.setVisibility(View.VISIBLE);
				runAnimationFade(img6, 0.0f, 1.0f, 400, 0);
				
				// These two views were faded to alpha 0 at 7 s and stayed VISIBLE, so fading alpha
				// back to 1 is enough to show them again.
				runAnimationFade(seperating_funnel_txt, 0.0f, 1.0f, 400, 0);
				runAnimationFade(seperating_funnel_line, 0.0f, 1.0f, 400, 0);
				oil_line2.setVisibility(View.VISIBLE);
				runAnimationFade(oil_line2, 0.0f, 1.0f, 400, 0);
				oil_txt2.setVisibility(View.VISIBLE);
				runAnimationFade(oil_txt2, 0.0f, 1.0f, 400, 0);
				
				t7.setText("7. Oil  in the funnel can now be drained out.");
				t7.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 32 * 1000);
		
		
		//timer for text btn
		postThreadDelayed(new Runnable() {

			@Override
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public void run() {
				// The second audio clip starts and the buttons get their colour-state backgrounds
				// here. They stay disabled for 4 more seconds, until the 40 s runnable.
				ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc18b");
				app_btn.setAlpha(1.0f);
				princ_btn.setAlpha(1.0f);
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
                        "#9933cc", 0.0f));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
                        "#9933cc", 0.0f));

			}
		}, 36 * 1000);
		
		//timer
		postThreadDelayed(new Runnable() {

			@Override
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public void run() {
				app_btn.setEnabled(true);
				princ_btn.setEnabled(true);

			}
		}, 40 * 1000);
		
		
		// Trace: if flag is 0, app_txt scales in. If flag is 2, princ_txt scales out and app_txt
		// scales in. Flag 1 cannot reach this listener, because the button is disabled while flag
		// is 1 and only the shadow listener or princ_btn enables it again.
		app_btn.setOnClickListener(new OnClickListener() {

			@Override
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public void onClick(View v) {
				shadow_all.setVisibility(View.VISIBLE);

				// The clicked button gets the second colour argument, which differs from the one
				// the other button and the shadow listener use. The pair marks which panel is
				// open.
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
                        "#4f186b", 0.0f));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
                        "#9933cc", 0.0f));
				princ_btn.setEnabled(true);
				app_btn.setEnabled(false);

				app_txt.setVisibility(View.VISIBLE);
				if(2==flag){
					// Scales princ_txt from 1 down to 0 around the absolute pixel pivot (300, 0).
					// This matches the pivot it scaled in around, so it shrinks back toward the
					// same point.
					alfaScaleAnimation(princ_txt, 0, 600, 1.0f, 0.0f, 1.0f, 0.0f, 300.0f, 0.0f);
				}
				if(0==flag || 2==flag){
					alfaScaleAnimation(app_txt, 0, 600, 0.0f, 1.0f, 0.0f, 1.0f, 0, 0);
				}
				flag=1;
			}
		});
		 
		
		// This mirrors the app_btn listener. Flag 1 scales app_txt out, flag 0 or 1 scales
		// princ_txt in, and the listener cannot fire while flag is already 2 because the button is
		// disabled.
		princ_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public void onClick(View v) {
				shadow_all.setVisibility(View.VISIBLE);
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
                        "#9933cc", 0.0f));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
                        "#4f186b", 0.0f));
				princ_btn.setEnabled(false);
				app_btn.setEnabled(true);

				princ_txt.setVisibility(View.VISIBLE);
				if(1==flag){
					alfaScaleAnimation(app_txt, 0, 600, 1.0f, 0.0f, 1.0f, 0.0f, 0, 0);
				}
				if(0==flag || 1==flag){
					alfaScaleAnimation(princ_txt, 0, 600, 0.0f, 1.0f, 0.0f, 1.0f, 300.0f, 0.0f);
				}
				flag=2;
			}
		});
		
		
		// Closing the overlay hides it, restores both buttons to the same colours, re-enables both
		// and scales out whichever panel flag names. With flag 0, no panel animates.
		shadow_all.setOnClickListener(new OnClickListener() {
			
			@Override
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public void onClick(View v) {
				shadow_all.setVisibility(View.INVISIBLE);
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
                        "#9933cc", 0.0f));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
                        "#9933cc", 0.0f));
				princ_btn.setEnabled(true);
				app_btn.setEnabled(true);

				if(2==flag){
					alfaScaleAnimation(princ_txt, 0, 600, 1.0f, 0.0f, 1.0f, 0.0f, 300.0f, 0.0f);
				}
				if(1==flag){
					alfaScaleAnimation(app_txt, 0, 600, 1.0f, 0.0f, 1.0f, 0.0f, 0, 0);
				}
				flag=0;
			}
		});
		
		
		
		// On screen destruction, views are disposed before the media player is released.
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
	 * Builds only a scale animation, from x1 to x2 horizontally and y1 to y2 vertically, around
	 * the pivot (b1, b2) in absolute pixels. The view is made VISIBLE first so the animation can
	 * be seen. The start offset and fill are applied through ViewHelper.
	 */
	private void alfaScaleAnimation(View obj, int offset, int duration, float x1, float x2, float y1, float y2, float b1, float b2){
		obj.setVisibility(View.VISIBLE);
		ScaleAnimation scale = new ScaleAnimation(x1, x2, y1, y2, b1, b2);
		scale.setDuration(duration);
		AnimationSet set=ViewHelper.scaleOffsetAnimationSet(scale, offset, true, false);
		ViewHelper.addFillAndStart(set, scale, true, obj, set);
	}
	
	/**
	 * Performs a translation only, moving from the pixel offset (x1, y1) to (x2, y2). For example,
	 * the constructor moves from (0, 100 dp) to (0, 0). setFillAfter keeps the view at the end
	 * offset after the animation, and the view is made VISIBLE before it starts.
	 */
	public void alphaTrans(View obj, float x1, float x2, float y1, float y2,
			int duration, int offset) {
		TranslateAnimation trans_show = new TranslateAnimation(x1, x2,
				y1, y2);
		trans_show.setDuration(duration);
		trans_show.setStartOffset(offset);
		trans_show.setFillAfter(true);
		obj.setVisibility(View.VISIBLE);
		obj.startAnimation(trans_show);
	}
	
	
	/**
	 * Animates the view's real alpha property with an ObjectAnimator, so the final alpha persists
	 * after the animation ends. speed is the duration and delay the start delay, both in ms.
	 * Visibility is never changed, so callers that fade in set VISIBLE themselves.
	 */
	public void runAnimationFade(View managementView, float alphaVal1,
			float alphaVal2, int speed, int delay) {
		AnimatorSet alpha = new AnimatorSet();
		alpha.play(ObjectAnimator.ofFloat(managementView, "alpha",
				new float[] { alphaVal1, alphaVal2 }));
		alpha.setDuration(speed);
		alpha.setStartDelay(delay);
		alpha.start();
	}

}
