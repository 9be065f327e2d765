/*
 * Builds and animates a full-size loading page. setPages adds a background page that holds a
 * spinning loading image with a smaller centered image on top. startTransForNext or
 * startTransForPrev then show the view and play an animation on that page. setPages must run
 * before either transition, since rightPage is only created there. loadBitmapFromView separately
 * renders any view into a fixed-size bitmap.
 */
package com.bradenor.dalbetro.interaction.common.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LoadingScreen extends RelativeLayout{
	
	/**
	 * Created by setPages and null until then, so the transition methods throw if called earlier.
	 */
	public RelativeLayout rightPage;
	public ScreenBrowseActivity activity;


	public LoadingScreen(Context context) {
		super(context);
	}
	
	
	public LoadingScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	public LoadingScreen(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Lays the view out at 1024x552 and draws it into an ARGB_8888 bitmap of the same size,
	 * whatever the view's own layout params say.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		ViewHelper.newBuilderWithString("v :").append(v.getLayoutParams()).toString();
		Bitmap b = Bitmap.createBitmap(1024, 552, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.layout(0, 0, 1024, 552);
		v.draw(c);
		
		
		
	    return b;
	}
	
	
	
	public ImageView getLoadingImage(){
		ImageView iv = new ImageView(getContext());
		iv.setImageResource(R.drawable.loading);
		LayoutParams layoutParams = new LayoutParams(ResourceUtil.getDpAsPixelX(100),
				ResourceUtil.getPixelsForDpX(100));
		layoutParams.addRule(CENTER_IN_PARENT);
		iv.setLayoutParams(layoutParams);
		return iv;	
	}
	
	/**
	 * Only stores the given activity in the activity field and returns nothing.
	 */
	public void getLocalActivity(ScreenBrowseActivity act){
		activity = act;
	}
	
	/**
	 * Starts the rotate animation on the given view and returns that same view, so it can be added
	 * in one expression.
	 */
	public ImageView setAnimation(ImageView v){
		
		
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.rotate_indefinite1);

		v.startAnimation(animation);
		return v;
	}
	
	
	
	public void setPages(){
		rightPage = new RelativeLayout(getContext());
		rightPage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		rightPage.setBackgroundResource(R.color.ms_background);
		addView(rightPage);
		// The spinning 100dp image is added first, so the 80dp image added below is drawn on top
		// of it; both are centered.
		rightPage.addView(setAnimation(getLoadingImage()));
		
		
		ImageView imgView = new ImageView(getContext());
		imgView.setImageResource(R.drawable.center_loadingimg);
		LayoutParams layoutParams = new LayoutParams(ResourceUtil.getDpAsPixelX(80),
				ResourceUtil.getPixelsForDpX(80));
		layoutParams.addRule(CENTER_IN_PARENT);
		imgView.setLayoutParams(layoutParams);
		
		rightPage.addView(imgView);
		
	}
	
	
	
	
	@SuppressLint("NewApi")
	public void startTransForNext(){
		// Makes the whole screen visible before the animation starts, so the page animation can be
		// seen.
		setVisibility(View.VISIBLE);
		Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.next_in_trans);
		rightPage.startAnimation(animation2);

	}
	
	
	@SuppressLint("NewApi")
	public void startTransForPrev(){
		setVisibility(View.VISIBLE);
		Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.prev_in_trans);
		rightPage.startAnimation(animation2);

	}
	
	
	
	
	
	
}
