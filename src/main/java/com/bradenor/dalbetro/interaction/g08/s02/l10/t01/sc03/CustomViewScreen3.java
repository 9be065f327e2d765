/*
 * Builds a narrated screen: it inflates a layout, looks up its views, styles the boxes and arrows,
 * and hides a set of text views. The constructor then schedules fades and slides, each with its
 * own start offset reaching 42 seconds, plus a recolouring posted at 45 seconds, and starts the
 * voice-over audio. The animation helpers and the delayed recolouring all work on fields the
 * constructor fills, so `amiations` must run only after every lookup. A destroy listener disposes
 * resources, releases the media player and clears the shared static context only if it still
 * belongs to this screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3 extends DisposableRelativeLayout{
	public final RelativeLayout rootContainer;
	
	/**
	 * Filled from `textIds` and set invisible in the constructor; nothing in this class makes them
	 * visible again.
	 */
	public TextView[] ostDetais;
	public RelativeLayout orangeLayout, greyLayout,physicalLay,mentalLay;
	public ImageView leftHorizontal,leftVertical,rightHorizontal,rightVertical;
	public ImageView leftArrow,rightArrow,primaryArrow,secondaryArrow,mentalArrow;
	public RelativeLayout primaryLayout , secondaryLayout,mentalLayout;
	public TextView primaryTxts , secondaryTxts,mentalTxts,mentalTxts1;
	public TextView primaryBracketTxts , secondaryBracketTxts;
	public RelativeLayout[] roundedRectangleArray;
	/**
	 * Six boxes, in the order used by `roundedRectangleArray`. Indices 0–1 are the boxes
	 * recoloured teal at 45 s, and 2–5 are the ones turned grey.
	 */
	public int[] layoutIds = {R.id.ppLay1,R.id.ppLay2,R.id.ppLay3,R.id.ppLay4,R.id.ppLay5,R.id.ppLay6};
	/**
	 * Twenty-two ids, which must match the fixed size of `ostDetais`. Adding an id without
	 * enlarging that array throws `ArrayIndexOutOfBoundsException` in the constructor.
	 */
	public int[] textIds = {R.id.primaryLeftOSTa, R.id.primaryLeftOSTb,R.id.primaryLeftOSTc,R.id.primaryRightOSTa, R.id.primaryRightOSTb, R.id.primaryRightOSTc, R.id.secondaryLeftOSTa, R.id.secondaryLeftOSTb, R.id.secondaryLeftOSTc, R.id.secondaryMiddleOSTa, R.id.secondaryMiddleOSTb, R.id.secondaryMiddleOSTc, R.id.secondaryRightOSTa, R.id.secondaryRightOSTb, R.id.secondaryRightOSTc,R.id.secondaryRightOSTd,
			R.id.mentalOSTa, R.id.mentalOSTb, R.id.mentalOSTc,R.id.mentalOSTd,R.id.mentalOSTe, R.id.mentalOSTf};
	/**
	 * Static and overwritten by every new instance, so it refers to the most recently built
	 * screen's context until that screen is destroyed.
	 */
	public static Context context;

	public CustomViewScreen3(Context _context) {
		super(_context);
		CustomViewScreen3.context = _context;

		/* Inflate Root XML */
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating with a null parent drops the root XML's layout_ parameters, so `addView` gives
		// the root default parameters.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l10_t01_sc03, null);
		// Must come before the `findViewById` calls below, which search only this view's children.
		addView(rootContainer);
		
		/* Find Views */
		orangeLayout = (RelativeLayout)findViewById(R.id.OrangeLayout);
		greyLayout = (RelativeLayout)findViewById(R.id.greyLayout);
		physicalLay = (RelativeLayout)findViewById(R.id.physicalLay);
		mentalLay = (RelativeLayout)findViewById(R.id.mentalLay);
		
		leftHorizontal = (ImageView)findViewById(R.id.LeftHorizontalLine);
		leftVertical= (ImageView)findViewById(R.id.LeftVerticalLine);
		leftArrow = (ImageView)findViewById(R.id.leftArrow);
		primaryLayout = (RelativeLayout)findViewById(R.id.primaryLayout);
		
		rightHorizontal = (ImageView)findViewById(R.id.rightHorizontalLine);
		rightVertical= (ImageView)findViewById(R.id.rightVerticalLine);
		rightArrow = (ImageView)findViewById(R.id.rightArrow);
		secondaryLayout = (RelativeLayout)findViewById(R.id.secondaryLayout);
		
		primaryArrow = (ImageView)findViewById(R.id.primaryArrow);
		primaryBracketTxts = (TextView)findViewById(R.id.primaryBracketTxts);
		primaryTxts = (TextView)findViewById(R.id.primaryTxts);
		
		secondaryArrow = (ImageView)findViewById(R.id.secondaryArrow);
		secondaryBracketTxts = (TextView)findViewById(R.id.secondaryBracketTxts);
		secondaryTxts = (TextView)findViewById(R.id.secondaryTxts);
		
		mentalLayout = (RelativeLayout)findViewById(R.id.mentalLayout);
		mentalArrow = (ImageView)findViewById(R.id.mentalArrow);
		mentalTxts = (TextView)findViewById(R.id.mentalTxts);
		mentalTxts1 = (TextView)findViewById(R.id.mentalTxts1);
		
		/* Arrow images and positions */
		leftArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
		rightArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
		// Places the two gray arrows horizontally at 114 dp and 569 dp, converted to pixels.
		leftArrow.setX(ResourceUtil.getDpAsPixelX(114));
		rightArrow.setX(ResourceUtil.getDpAsPixelX(569));
		primaryArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
		secondaryArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
		mentalArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
		
		// Size 6 is fixed and must equal `layoutIds.length`.
		roundedRectangleArray=new  RelativeLayout[6];
		for(int i=0;i<layoutIds.length;i++){
			roundedRectangleArray[i]=(RelativeLayout)findViewById(layoutIds[i]);
			// Both the pressed and normal states start with the same light grey, so pressing the
			// box shows no change.
			roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#EEEEEE", "#EEEEEE"));
		}
		ostDetais = new TextView[22];
		for(int i=0;i<textIds.length;i++)
		{
			ostDetais[i] = (TextView)findViewById(textIds[i]);
			ostDetais[i].setVisibility(View.INVISIBLE);
		}	
		
		// Fires 45 000 ms after construction, 2.5 s after the last fade ends (42 000 + 500). It
		// highlights the first two boxes and the primary arrow and texts, and greys the other four
		// boxes.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				for(int i=0;i<2;i++){
					roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#1DE9B6", "#1DE9B6"));
				}
		for(int i=2;i<layoutIds.length;i++){
			roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#898989", "#898989"));
		}
				primaryArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_orange"));
				primaryTxts.setTextColor(Color.parseColor("#1DE9B6"));
				primaryBracketTxts.setTextColor(Color.parseColor("#1DE9B6"));
			}
		}, 45000);
		// Scheduled only after every view is found and styled, because the animations read those
		// fields.
		amiations();
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l10_t01_sc03_vo");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
			// The context is static and shared, so it is cleared only if no newer screen has
			// replaced it. That way a destroyed screen cannot wipe a live screen's context.
			if (CustomViewScreen3.context == getContext()) {
				CustomViewScreen3.context = null;
			}
			String pendingScreen = "upcoming screen"+ResourceUtil.getPendingStateW();
			}
		});
	}
	private void amiations() {
		
		// Offsets are in ms from construction. For example, `orangeLayout` slides vertically from
		// −500 (converted by the X dp helper) to 0 over 1000 ms, starting at 500 ms.
		transFadeView(orangeLayout, ResourceUtil.getPixelsForDpX(-500), 0, 0, 1, 1000, 500);		
		transFadeView(greyLayout, ResourceUtil.getPixelsForDpX(-5), 0, 0, 1, 500, 3000);
		
		fade(physicalLay, 0, 1, 500, 5400);
		fade(mentalLay, 0, 1, 500, 6000);
		fade(primaryLayout, 0, 1, 200, 6500);
		fade(secondaryLayout, 0, 1, 500, 6500);
		fade(mentalLayout, 0, 1, 500, 6500);
		
		fade(leftHorizontal, 0, 1, 200, 8500);
		fade(leftVertical, 0, 1, 200, 8700);
		fade(leftArrow, 0, 1, 200, 8900);
		
		fade(primaryTxts, 0, 1, 400, 10100);
		
		fade(rightHorizontal, 0, 1, 200, 11100);
		fade(rightVertical, 0, 1, 200, 11300);
		fade(rightArrow, 0, 1, 200, 11500);
		
		fade(secondaryTxts, 0, 1, 500, 11700);
		
		// The bracket texts, primary arrow and first two boxes appear between 16.5 s and 24.2 s,
		// well after the main labels at about 10–12 s.
		fade(primaryBracketTxts, 0, 1, 500, 16500);
		
		transFadeView(primaryArrow, ResourceUtil.getPixelsForDpX(-20), 0, 0, 1, 500, 22500);

		fade(roundedRectangleArray[0], 0, 1, 500, 23200);
		fade(roundedRectangleArray[1], 0, 1, 500, 23700);
		
		fade(secondaryBracketTxts, 0, 1, 500, 32000);		
		transFadeView(secondaryArrow, ResourceUtil.getPixelsForDpX(-20), 0, 0, 1, 500, 36000);
		
		// Boxes 2–4 appear 500 ms apart, after the secondary arrow at 36 s.
		fade(roundedRectangleArray[2], 0, 1, 500, 37000);
		fade(roundedRectangleArray[3], 0, 1, 500, 37500);
		fade(roundedRectangleArray[4], 0, 1, 500, 38000);
		
		fade(mentalTxts, 0, 1, 500, 38500);
		fade(mentalTxts1, 0, 1, 500, 39000);
		transFadeView(mentalArrow, ResourceUtil.getPixelsForDpX(-20), 0, 0, 1, 500, 39500);
		fade(roundedRectangleArray[5], 0, 1, 500, 42000);
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Nothing runs at the end of the timeline
			}
		}, 48000);

	}
	/**
	 * The int values are widened to float alpha, so callers pass 0 and 1. Because `fillBefore`
	 * defaults to true, the view shows the from alpha during the offset. With no `fillAfter`, it
	 * returns to its own alpha when the animation ends.
	 */
	private void fade(View view, int from, int to, int dur, int delay) {
		AlphaAnimation alpha = new AlphaAnimation(from, to);
		alpha.setDuration(dur);
		alpha.setStartOffset(delay);
		
		view.startAnimation(alpha);
	}
	/**
	 * `f` and `t` are absolute vertical offsets in pixels, and the X position stays 0. `fillAfter`
	 * holds the end position. The alpha part always lasts 200 ms whatever `animTime` is, and it is
	 * passed with `delay` to `ViewHelper.alphaOffsetAnimationSet` before both parts go to
	 * `addTwoAndStart`.
	 */
	private void transFadeView(final View v, int f, int t, int f1, int t1, int animTime, int delay)
	{
		TranslateAnimation t_anim = new TranslateAnimation(Animation.ABSOLUTE,0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,f, Animation.ABSOLUTE,t);
		t_anim.setDuration( animTime );
		t_anim.setStartOffset(delay);
		t_anim.setFillAfter( true );
		
		AlphaAnimation fadeInAnimation = new AlphaAnimation( f1,t1 );
		fadeInAnimation.setDuration(200);
		final AnimationSet fadeInOutAnimation = ViewHelper.alphaOffsetAnimationSet(fadeInAnimation, delay, true, false);
		
		ViewHelper.addTwoAndStart(fadeInOutAnimation,t_anim, fadeInAnimation, v, fadeInOutAnimation);
	}
	
	/**
	 * Returns a drawable that shows `color1` while pressed and `color2` in every other state.
	 * Because `setColor` gives each shape a solid fill, the blue-red-blue gradient array is
	 * replaced.
	 */
	public StateListDrawable convertColorIntoBitmap(String color1, String color2)
	{
		int[] col = { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE};
		GradientDrawable _gd1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,col);

		ViewHelper.configureGradient(_gd1, 1, 140f, 0.0f, 0.45f);

		_gd1.setColor(Color.parseColor(color1));
		// Gives every corner a radius of 4 px.
		_gd1.setCornerRadii(new float[] { 4, 4, 4, 4, 4, 4, 4, 4 ,4 });
		
		
		GradientDrawable _gd2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,col);
        ViewHelper.configureGradient(_gd2, 1, 140f, 0.0f, 0.45f);
		_gd2.setColor(Color.parseColor(color2));
		
		StateListDrawable sld = ViewHelper.setCornerRadiiDrawable(_gd2,new float[] { 4, 4, 4, 4, 4, 4, 4, 4 ,4 });
		// Pressed is added before the wildcard because a `StateListDrawable` uses the first state
		// that matches, and `WILD_CARD` matches every state.
		sld.addState(new int[]{android.R.attr.state_pressed},_gd1);  
		sld.addState(StateSet.WILD_CARD,_gd2);  

		
		return sld;

	}
	
	
}
