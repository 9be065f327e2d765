/*
 * Inflates a layout into this DisposableRelativeLayout, gives its boxes rounded coloured
 * backgrounds and images, blinks text2_layout once and plays a first narration clip. When that
 * clip ends, it plays a second clip and reveals the diagram on a fixed schedule: boxes and arrows
 * unroll downward from their top edge, and paired children inside the boxes fade in. Every reveal
 * starts in the same callback with its own start offset, so each offset is a time in milliseconds
 * from the end of the first clip, not a gap after the previous step.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc08;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public Context context;
	public final Handler handlerStart = new Handler();
	public RelativeLayout rolling_layout,text2_layout,wear_and_tear_box,consumed_box,lost_box,energy_box;
	public ImageView arrow_img,bellow_arrow_IV,top_arrow_IV,rolling_img;

	@SuppressWarnings("deprecation")
	public CustomView(Context context){
		super(context);
		
		int id = R.layout.cbse_g08_s02_l12_t02_sc08;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no root, so its root element's layout params are not
		// applied; it is then added as a child of this view.
		RelativeLayout mainLayout = (RelativeLayout) inflater.inflate(id, null);
		addView(mainLayout);
		rolling_layout = (RelativeLayout) mainLayout.findViewById(R.id.rolling_layout);
		rolling_layout.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_01")));
		text2_layout = (RelativeLayout) mainLayout.findViewById(R.id.text2_layout);
		text2_layout.setBackground(convertColorIntoBitmap("#ffffff", "#F60505"));
		arrow_img = (ImageView) mainLayout.findViewById(R.id.arrow_img);
		top_arrow_IV = (ImageView) ViewHelper.setImageAndFindView("t2_08_03",arrow_img,mainLayout,R.id.top_arrow);
		bellow_arrow_IV = (ImageView) ViewHelper.setImageAndFindView("t2_08_09",top_arrow_IV,mainLayout,R.id.bellow_arrow);
		rolling_img = (ImageView) ViewHelper.setImageAndFindView("t2_08_09",bellow_arrow_IV,mainLayout,R.id.rolling_img);
		
		
		energy_box = (RelativeLayout) mainLayout.findViewById(R.id.energy_box);
		energy_box.setBackground(convertColorIntoBitmap("#ffffff", "#FF6C39"));
		lost_box = (RelativeLayout) mainLayout.findViewById(R.id.lost_box);
		// lost_box and wear_and_tear_box are read by child index. The even-index children are cast
		// to ImageView and given images, and each one later fades in together with the odd-index
		// child that follows it, so lost_box needs at least eight children.
		lost_box.setBackground(convertColorIntoBitmap("#ffffff", "#B74D28"));
		((ImageView)lost_box.getChildAt(0)).setImageBitmap(ResourceUtil.getPngBitmap("t2_08_04"));
		((ImageView)lost_box.getChildAt(2)).setImageBitmap(ResourceUtil.getPngBitmap("t2_08_05"));
		((ImageView)lost_box.getChildAt(4)).setImageBitmap(ResourceUtil.getPngBitmap("t2_08_06"));
		ImageView imageView = (ImageView)lost_box.getChildAt(6);
		consumed_box = (RelativeLayout)ViewHelper.setImageAndFindView("t2_08_07", imageView,mainLayout, R.id.consumed_box);
		consumed_box.setBackground(convertColorIntoBitmap("#ffffff", "#FF6C39"));
		wear_and_tear_box = (RelativeLayout) mainLayout.findViewById(R.id.wear_and_tear_box);
		wear_and_tear_box.setBackground(convertColorIntoBitmap("#ffffff", "#B74D28"));
		((ImageView)wear_and_tear_box.getChildAt(0)).setImageBitmap(ResourceUtil.getPngBitmap("t2_08_08"));
		
		
		// Waits 1000 ms, fades text2_layout from full alpha to 0.1 over 500 ms, then brings it
		// back to full alpha.
		blinkAnimation(text2_layout, 1000, 1600,500, 1.0f, 0.1f);
	
		
	
		ResourceUtil.forceGcAndNotify();
		// The whole reveal sequence lives in this completion listener, so it starts only when
		// ResourceUtil reports that the first clip has finished.
		ResourceUtil.playAudio("cbse_g08_s02_l12_t02_sc08_a" ,  new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				rolling_img.setVisibility(View.VISIBLE);
				ResourceUtil.playAudio("cbse_g08_s02_l12_t02_sc08_b");
				
				// Schedule from the end of the clip: energy box at 0 ms, upper arrow at 500, lost
				// box at 1000; its child pairs at 1500, 2500, 3400 and 4200; consumed box at 8000,
				// lower arrow at 8600, wear-and-tear box at 9200 and its pair at 9500.
				animatePopOutEffect(energy_box, 0, 500);
				animatePopOutEffect(top_arrow_IV, 500, 300);
				animatePopOutEffect(lost_box, 1000, 300);
				
				
				// Children 0 and 1 share one timing so an image and its neighbour appear together;
				// the same pairing repeats for 2-3, 4-5 and 6-7.
				fadeInView(lost_box.getChildAt(0), 1500, 400, 1.0f);
				fadeInView(lost_box.getChildAt(1), 1500, 400, 1.0f);
				
				fadeInView(lost_box.getChildAt(2), 2500, 400, 1.0f);
				fadeInView(lost_box.getChildAt(3), 2500, 400, 1.0f);
				
				fadeInView(lost_box.getChildAt(4), 3400, 400, 1.0f);
				fadeInView(lost_box.getChildAt(5), 3400, 400, 1.0f);
				
				fadeInView(lost_box.getChildAt(6), 4200, 400, 1.0f);
				fadeInView(lost_box.getChildAt(7), 4200, 400, 1.0f);
				
				
				
				animatePopOutEffect(consumed_box, 8000, 500);
				
				animatePopOutEffect(bellow_arrow_IV, 8600, 300);
				animatePopOutEffect(wear_and_tear_box, 9200, 300);
				
				fadeInView(wear_and_tear_box.getChildAt(0), 9500, 400, 1.0f);
				fadeInView(wear_and_tear_box.getChildAt(1), 9500, 400, 1.0f);
				
				
			}
		});
		
	}

	@SuppressLint("NewApi")
	private void animatePopOutEffect(final View animView,int first, int seconds) {
		
		animView.setVisibility(View.VISIBLE);
		ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f,	0.0f, 1.0f, 0.0f, 0.0f);
		animation.setDuration(seconds);
		animation.setStartOffset(first);
		animation.setFillAfter(true);
		animView.startAnimation(animation);
		
	}
	
	@SuppressLint("NewApi")
	private void animatePopOutEffect(final View animView,int first, int seconds,float fromX, float toX,float fromy, float toY,float pivotX,float pivotY) {
		
		animView.setVisibility(View.VISIBLE);
		ScaleAnimation animation = new ScaleAnimation(fromX, toX,	fromy, toY, 
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		animation.setDuration(seconds);
		animation.setStartOffset(first);
		animation.setFillAfter(true);
		animView.startAnimation(animation);
		
	}

	@SuppressLint("NewApi")
	private void blinkAnimation(final View animView,int first,final int second, final int duration,final float fromAlfa,final float toAlfa) {
		
		animView.setVisibility(View.VISIBLE);
		AlphaAnimation animation = new AlphaAnimation(fromAlfa, toAlfa);
		
		animation.setDuration(duration);
		animation.setStartOffset(first);
		animation.setFillAfter(true);
		
		animView.startAnimation(animation);

		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				AlphaAnimation animation1 = new AlphaAnimation(toAlfa, fromAlfa);

				animation1.setDuration(duration);
				animation1.setFillAfter(true);
				animView.startAnimation(animation1);
			}
		});
	}

	
	@SuppressWarnings("deprecation")
	private void doBlinking(View view){
		final AnimationDrawable animation = new AnimationDrawable();
		final Handler animStopper = new Handler();
		animation.addFrame(new ColorDrawable(Color.parseColor("#F98181")), 400);
		animation.addFrame(new ColorDrawable(Color.parseColor("#EB5656")), 400);
		animation.addFrame(new ColorDrawable(Color.parseColor("#E53737")), 400);
		animation.addFrame(new ColorDrawable(Color.parseColor("#F60505")), 400);
		animation.setOneShot(false);
		view.setBackground(animation);
		animStopper.postDelayed(new Runnable() {

			@SuppressWarnings("deprecation")
			public void run() {
				animation.stop();
			}
		}, 1500);
		animation.start();
	}
	
	@SuppressLint("NewApi")
	private void fadeInView(final View animView,int first, int seconds,float toAlphaValue) {
		
		animView.setVisibility(View.VISIBLE);
		AlphaAnimation animation = new AlphaAnimation(0.0f, toAlphaValue);
		
		animation.setDuration(seconds);
		animation.setStartOffset(first);
		animation.setFillAfter(true);
		
		animView.startAnimation(animation);
		
	}

	
	/**
	 * Despite the name, returns a StateListDrawable of two rounded solid-colour shapes:
	 * backgroundColor while pressed, selectedColor otherwise. setColor replaces the gradient
	 * colours with a solid fill, so the blue and red arrays do not show. For example, (#ffffff,
	 * #F60505) gives text2_layout a red background that turns white while pressed.
	 */
	public  StateListDrawable convertColorIntoBitmap(String backgroundColor,String selectedColor) {
		
		int[] ucolors = new int[]{ Color.BLUE, Color.rgb(255, 0, 0),Color.BLUE};
		GradientDrawable unselected = new GradientDrawable(GradientDrawable.Orientation.TL_BR, ucolors);
		ViewHelper.configureGradient(unselected, GradientDrawable.RADIAL_GRADIENT, 140, 0, .45f);
		unselected.setColor(Color.parseColor(backgroundColor));
		unselected.setCornerRadii(new float[]{8,8,8,8,8,8,8,8,8});
		
		int[]scolors = new int[]{ Color.BLUE, Color.rgb(255, 0, 0),Color.BLUE};
		GradientDrawable selected = new GradientDrawable(GradientDrawable.Orientation.TL_BR, scolors);
		ViewHelper.configureGradient(selected, GradientDrawable.RADIAL_GRADIENT, 140, 0, .45f);
		selected.setColor(Color.parseColor(selectedColor));
				
		StateListDrawable states = ViewHelper.setCornerRadiiDrawable(selected, new float[]{8,8,8,8,8,8,8,8,8});
		// The pressed state is added before WILD_CARD because a StateListDrawable uses the first
		// state that matches, and WILD_CARD matches every state.
		states.addState(new int[] { android.R.attr.state_pressed }, unselected);
		states.addState(StateSet.WILD_CARD, selected);
		
		return states;
	}
}
