/*
 * Builds an animated map screen. Two text views scale in, a map layer fades in, then a series of
 * concentric DrawCircle rings around one point fade in one by one, and finally country labels
 * appear. The constructor inflates the layout, and loadContainer creates the map image and the
 * label views. Every animation is then started at once, with start offsets setting the order.
 * After that the image and labels are added to maplayout after the rings, and audio starts.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewNP15One extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer, lastlayout,maplayout,alllayout;
	public DrawCircle circle;
	public Paint circlePaint = new Paint();
	public MediaPlayer mp;
	public ImageView mapimgview,lastimgVw,circleimgview;
	public TextView decemberTxtVw, yearTxtVw,IndianOceanTxtVw,indiaTxtVw,somaliaTxtVw,SrilankaTxtVw,thailandTxtVw,indonesiaTxtVw;
	/**
	 * This is the centre of every ring; the same array is handed to each DrawCircle.
	 */
	public int[] points1 = ResourceUtil.getXYByDp(600, 300);
    /**
     * It drops by 25 per ring, so ring 1 draws at 255 and ring 9 at 55.
     */
    public int alphaVal = 255;
    public float defStroke = ResourceUtil.getDpAsPixelX(4);


	public CustomViewNP15One(Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t01_sc01, null);
		addView(rootContainer);
		// The map layer fades in at 3000 ms and the ocean label at 3200 ms; the country labels
		// follow at 10000–10400 ms, 100 ms apart.
		alllayout = (RelativeLayout)rootContainer.findViewById(R.id.totallayout);
		maplayout = (RelativeLayout)rootContainer.findViewById(R.id.relmap);
		lastlayout = (RelativeLayout)rootContainer.findViewById(R.id.rellastimg);
		lastimgVw=(ImageView) rootContainer.findViewById(R.id.ivlastimg);
		loadContainer();
		runScaleText(decemberTxtVw, 1000, 20 , decemberTxtVw.getWidth()/2);
		runScaleText(yearTxtVw, 1000, 20 , yearTxtVw.getWidth()/2);
		
		runAnimationFade(maplayout, 0, 1, 500, 3000);
		
		runAnimationFade(indiaTxtVw, 0, 1, 1000, 10000);
		runAnimationFade(somaliaTxtVw, 0, 1, 1000, 10100);
		runAnimationFade(SrilankaTxtVw, 0, 1, 1000, 10200);
		runAnimationFade(thailandTxtVw, 0, 1, 1000, 10300);
		runAnimationFade(indonesiaTxtVw, 0, 1, 1000, 10400);
		runAnimationFade(IndianOceanTxtVw, 0, 1, 500, 3200);
	
		// This is the starting radius, 5 dp in pixels.
		float d=ResourceUtil.getDpAsPixelX(5);
		final float[] hu={ResourceUtil.getDpAsPixelX(90),ResourceUtil.getDpAsPixelX(125),ResourceUtil.getDpAsPixelX(170),ResourceUtil.getDpAsPixelX(235),ResourceUtil.getDpAsPixelX(270)};
		
		float sw=defStroke;
		int startTime = 1000;
		int startOfset = 3500;
		int clr=Color.parseColor("#a6dbff");
		// concentric rings: the first is filled, the rest are strokes that grow and fade out
		for(int i=1;i<10;i++)
		{
			// Ring i gets id i+111 (112 to 120), so findViewById can fetch it just below. Rings
			// after the first use radius d+i, adding i pixels.
			if(i==1)
			{
				createCircle(context, maplayout, i+111, clr, points1, d, alphaVal,sw, true);
			}
			else
			{
			createCircle(context, maplayout, i+111, clr, points1, d+i, alphaVal,sw, false);
			}
			// Ring 1 starts at 1000+3500 = 4500 ms, and each later ring 500 ms after it, so ring 9
			// starts at 8500 ms.
			runAnimationFade(findViewById(i+111), 0, 1, 500, startTime+startOfset);
			startTime=startTime+500;
			alphaVal=alphaVal-25;
			// The stroke grows by 25% each ring, and the radius grows by the new stroke plus 25%.
			// If 4 dp and 5 dp come out as 4 and 5 pixels, ring 2 gets radius 11.25+2 = 13.25 with
			// stroke 5, and ring 3 gets 20.3125+3 = 23.3125 with stroke 6.25.
			sw=(float)(sw+ (0.25*sw));
			d=d+sw+(float)(0.25*d);
		}
	
		// Later children draw over earlier ones, so the map image and labels sit above the rings
		// already in maplayout.
		maplayout.addView(mapimgview);
		maplayout.addView(IndianOceanTxtVw);
		maplayout.addView(indiaTxtVw);
		maplayout.addView(somaliaTxtVw);
		maplayout.addView(thailandTxtVw);
		maplayout.addView(indonesiaTxtVw);
		maplayout.addView(SrilankaTxtVw);
		
		ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc01_1_01");
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * The map image fills its parent, and each label is placed at a fixed dp position. The labels
	 * are created here but only attached by the constructor. This must run before the constructor
	 * reads decemberTxtVw and yearTxtVw.
	 */
	private void loadContainer() {
		mapimgview=new ImageView(getContext());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		mapimgview.setLayoutParams(lp);
		mapimgview.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_13"));
		lastimgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_14"));
		decemberTxtVw = (TextView) findViewById(R.id.tvdecember);
		yearTxtVw = (TextView) findViewById(R.id.tv2004);
		IndianOceanTxtVw=new TextView(getContext());
		ResourceUtil.setScaledTextSize(IndianOceanTxtVw, 32);
		IndianOceanTxtVw.setText("Indian Ocean");
		IndianOceanTxtVw.setX(ResourceUtil.getDpAsPixelX(450));
		IndianOceanTxtVw.setY(ResourceUtil.getPixelsForDpX(375));
		IndianOceanTxtVw.setTextColor(Color.WHITE);
		
		
		indiaTxtVw=new TextView(getContext());
		indiaTxtVw.setText("India ");
		indiaTxtVw.setPadding(7, 5, 5, 5);
		indiaTxtVw.setX(ResourceUtil.getDpAsPixelX(490));
		indiaTxtVw.setY(ResourceUtil.getPixelsForDpX(205));
		indiaTxtVw.setTextColor(Color.WHITE);
		indiaTxtVw.setGravity(Gravity.CENTER);
		
		ResourceUtil.setScaledTextSize(indiaTxtVw, 20);
		indiaTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 5f));
		
		somaliaTxtVw=new TextView(getContext());
		somaliaTxtVw.setText("Somalia ");
		somaliaTxtVw.setX(ResourceUtil.getDpAsPixelX(310));
		somaliaTxtVw.setY(ResourceUtil.getPixelsForDpX(250));
		somaliaTxtVw.setTextColor(Color.WHITE);
		ResourceUtil.setScaledTextSize(somaliaTxtVw, 20);
		somaliaTxtVw.setPadding(10, 7, 7, 7);
		somaliaTxtVw.setGravity(Gravity.CENTER);
		somaliaTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 5f));

		SrilankaTxtVw=new TextView(getContext());
		SrilankaTxtVw.setText("Sri Lanka ");
		SrilankaTxtVw.setX(ResourceUtil.getDpAsPixelX(435));
		SrilankaTxtVw.setY(ResourceUtil.getPixelsForDpX(285));
		SrilankaTxtVw.setTextColor(Color.WHITE);
		SrilankaTxtVw.setGravity(Gravity.CENTER);
		SrilankaTxtVw.setPadding(10, 7, 7, 7);
		ResourceUtil.setScaledTextSize(SrilankaTxtVw, 20);
		SrilankaTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 5f));
		
		thailandTxtVw=new TextView(getContext());
		thailandTxtVw.setText("Thailand ");
		thailandTxtVw.setGravity(Gravity.CENTER);
		thailandTxtVw.setX(ResourceUtil.getDpAsPixelX(610));
		thailandTxtVw.setY(ResourceUtil.getPixelsForDpX(245));
		thailandTxtVw.setTextColor(Color.WHITE);
		ResourceUtil.setScaledTextSize(thailandTxtVw, 20);
		thailandTxtVw.setPadding(10, 7, 7, 7);
		thailandTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 5f));
		
		indonesiaTxtVw=new TextView(getContext());
		indonesiaTxtVw.setText("Indonesia ");
		indonesiaTxtVw.setGravity(Gravity.CENTER);
		indonesiaTxtVw.setX(ResourceUtil.getDpAsPixelX(670));
		indonesiaTxtVw.setY(ResourceUtil.getPixelsForDpX(320));
		indonesiaTxtVw.setPadding(10, 7, 7, 7);
		indonesiaTxtVw.setTextColor(Color.WHITE);
		ResourceUtil.setScaledTextSize(indonesiaTxtVw, 20);
		indonesiaTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 5f));
		
	}

	/**
	 * The view is made visible first so the fade can show; fillAfter keeps the final alpha once
	 * the fade ends.
	 */
	public void runAnimationFade(View fadeViewId, float startVal,
			float stopVal, int speed, int offset) {
		fadeViewId.setVisibility(VISIBLE);
		Animation fadeTrans = new AlphaAnimation(startVal, stopVal);
		fadeTrans.setDuration(speed);
		fadeTrans.setStartOffset(offset);
		fadeTrans.setFillAfter(true);
		fadeViewId.startAnimation(fadeTrans);
	}

	/**
	 * This moves the view by the given deltas over speed ms, and ViewHelper sets the start offset.
	 */
	public void runAnimationTrans(View moveViewId, String animatetype,
			int speed, int offsetLength, float fromXDelta, float toXDelta,
			float fromYDelta, float toYDelta) {

		TranslateAnimation moveAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);

		moveAnim.setDuration(speed);
		ViewHelper.setTranslateAnimationOffset(moveAnim, offsetLength, true);
		moveViewId.startAnimation(moveAnim);

	}

	/**
	 * The view scales from nothing up to full size about the pixel point (varX, varY), while
	 * sliding from 100 px right and down back into place. setDuration on the set makes both parts
	 * last 200 ms.
	 */
	public void runScaleText(View fadeViewId, int speed, int varX, int varY) {
		ScaleAnimation scaleX = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, varX, varY);
		TranslateAnimation tr = new TranslateAnimation(100, 0, 100, 0);
		AnimationSet set = new AnimationSet(true);
		set.setDuration(200);
		ViewHelper.addAnimationWithOffset(set, speed, true, scaleX);
		set.addAnimation(tr);
		fadeViewId.startAnimation(set);

	}
	
	/**
	 * The id is set so callers can look the circle up again with findViewById.
	 */
	public static DrawCircle createCircle(Context ctx,RelativeLayout layout,int id,int color,int[] points,float radius,int alpha,float sw,boolean s){
		DrawCircle dcl=new DrawCircle(ctx, color, points,radius,alpha,sw,s);
	    layout.addView(dcl);
	    dcl.setId(id);
		return dcl;
	}

}
