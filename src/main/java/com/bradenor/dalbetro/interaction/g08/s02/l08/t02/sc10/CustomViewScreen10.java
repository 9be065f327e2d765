/*
 * Builds an interactive screen by inflating a layout, loading bitmaps into its images, colouring
 * eight rounded cells and starting staggered entry animations. An intro clip plays at the start,
 * and the four tappable layouts stay disabled until that clip's completion listener enables them.
 * Tapping a layout disables all four again, plays that layout's clip with the same listener,
 * darkens its first cell and reveals its bullet text. enableClicks then skips any layout whose
 * bullet is already visible. The animation fields keep only the latest animation of each kind, and
 * ScreenDestroyHandler cancels those.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import common.lib.app.util.ScreenUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen10 extends RelativeLayout 
{
	public ImageView bacteriaImgVw;
	/**
	 * Reassigned on every fillRoundRectBgColor call, so it holds only the last cell's drawable.
	 */
	public GradientDrawable roundRect;
	/**
	 * Every helper call overwrites these, so each field refers only to the most recently created
	 * animation of its kind.
	 */
	public Animation scaleAnim, fadeAnim, transAnim;
	public AnimationSet scaleFadeSet, transFadeSet;
	public TextView txtVwHeader;
	public RelativeLayout capsuleClickLayout, flagellumClickLayout, nucleodClickLayout, plasmidClickLayout, capsuleLayout, flagellumLayout, nucleodLayout, plasmidLayout,
	plasmidLayoutBullet1, nucLayoutBullet1, nucLayoutBullet2, capsuleLayoutBullet1, flagLayoutBullet1;
	public ImageView line1, line2, line3, line4, plasmidImgVw1, plasmidImgVw2, capsuleImgVw1, capsuleImgVw2, nucImgVw1, nucImgVw2, flagImgVw1, flagImgVw2;
	/**
	 * Clip names for ScreenUtils.playAudio: one intro clip and one clip for each tappable layout.
	 */
	public String mPlayer1, mPlayerCapsule, mPlayerFlag, mPlayerPlasmid, mPlayerNuc;

	public Context context;

	public final RelativeLayout rootContainer;
	/**
	 * Created in playAudio and shared by the intro clip and every tap clip, so the end of any clip
	 * enables the remaining layouts.
	 */
	public MediaPlayer.OnCompletionListener audioFinish;

	public CustomViewScreen10(Context context) 
	{
		super(context);

		this.context = context;

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflate the layout of this screen.
		rootContainer = (RelativeLayout) mInflater .inflate(R.layout.cbse_g08_s02_l08_t02_sc10, null);


		// addView must come before declareParams, because findViewById searches only this view's
		// children and the inflated root becomes a child only here.
		this.addView(rootContainer);
		declareParams();
		// clicks stay disabled until the intro audio has finished
		disableClicks();
		// animations are also here
		scaleFadeView(bacteriaImgVw, 1.8f, 1, 1.8f, 1, 205, 150, 0.1f, 1, 1000, 1000);
		// All four lines scale in from 0 after a 3000 ms delay and run for 500 ms. line3 starts
		// with a Y scale of 1, so it grows only horizontally. The pivots go through getDpAsPixelX,
		// both x and y.
		scaleView(line1, 0, 1, 0, 1, 278, 55, 3000, 500);
		scaleView(line2, 0, 1, 0, 1, 25, 70, 3000, 500);
		scaleView(line3, 0, 1, 1, 1, 120, 0, 3000, 500);
		scaleView(line4, 0, 1, 0, 1, 20, -42, 3000, 500);
		transFadeView(txtVwHeader, 0, 0, -40, 0, 1000, 500);
		// The labels start at 4000 ms, after the lines end at 3500 ms. Plasmid and capsule slide
		// in from 20 units right of their place (fromX 20 to 0), and nucleoid and flagellum from
		// 20 units left.
		transFadeView(plasmidLayout, 20, 0, 0, 0, 4000, 500);
		transFadeView(capsuleLayout, 20, 0, 0, 0, 4000, 500);
		transFadeView(nucleodLayout, -20, 0, 0, 0, 4000, 500);
		transFadeView(flagellumLayout, -20, 0, 0, 0, 4000, 500);
		ScreenUtils.forceGcAndNotify();
		// The intro clip starts last, so by the time its listener calls enableClicks the click and
		// bullet layouts have already been looked up.
		playAudio();
	}

	/**
	 * Every other method dereferences these fields, so this must run before any animation helper
	 * or click toggle is called.
	 */
	private void declareParams() {

		plasmidLayout = (RelativeLayout)findViewById(R.id.plasmidLayout);
		capsuleLayout = (RelativeLayout)findViewById(R.id.capsuleLayout);
		nucleodLayout = (RelativeLayout)findViewById(R.id.nucleoidLayout);
		flagellumLayout= (RelativeLayout)findViewById(R.id.flagLayout);
		txtVwHeader = (TextView)findViewById(R.id.textViewHeader);
		plasmidClickLayout = (RelativeLayout)findViewById(R.id.plasmidClickLayout);
		capsuleClickLayout = (RelativeLayout)findViewById(R.id.capsuleClickLayout);
		nucleodClickLayout = (RelativeLayout)findViewById(R.id.nucClickLayout);
		flagellumClickLayout = (RelativeLayout)findViewById(R.id.flagClickLayout);
		plasmidLayoutBullet1 = (RelativeLayout)findViewById(R.id.plasmidBullet1Layout);
		capsuleLayoutBullet1 = (RelativeLayout) findViewById(R.id.capsuleBullet1Layout);
		flagLayoutBullet1 =(RelativeLayout) findViewById(R.id.flagBullet1Layout);
		nucLayoutBullet1 = (RelativeLayout)findViewById(R.id.nucBullet1Layout);
		nucLayoutBullet2 = (RelativeLayout)findViewById(R.id.nucBullet2Layout);
		line1 = (ImageView)findViewById(R.id.imageViewLine1);
		line2 = (ImageView)findViewById(R.id.imageViewLine2);
		line3 = (ImageView)findViewById(R.id.imageViewLine3);
		line4 = (ImageView)findViewById(R.id.imageViewLine4);
		bacteriaImgVw = (ImageView)findViewById(R.id.imageViewBacteria);
		bacteriaImgVw.setImageBitmap(ScreenUtils.getPngBitmap("t2_10_01"));
		line1.setImageBitmap(ScreenUtils.getPngBitmap("t2_10_02"));
		line2.setImageBitmap(ScreenUtils.getPngBitmap("t2_10_02"));
		line3.setImageBitmap(ScreenUtils.getPngBitmap("t2_10_02"));
		// line4's image goes through ViewHelper with the same asset name as the other three lines,
		// and that same call also returns plasmidImgVw1.
		plasmidImgVw1 = (ImageView)ViewHelper.setImageAndFindView("t2_10_02", line4, this, R.id.imageViewPlasmid1);
		plasmidImgVw2= (ImageView)findViewById(R.id.imageViewPlasmid2);
		capsuleImgVw1 = (ImageView)findViewById(R.id.imageViewCapsule1);
		capsuleImgVw2 = (ImageView)findViewById(R.id.imageViewCapsule2);
		nucImgVw1 = (ImageView)findViewById(R.id.imageViewNuc1);
		nucImgVw2= (ImageView)findViewById(R.id.imageViewNuc2);
		flagImgVw1 = (ImageView)findViewById(R.id.imageViewFlag1);
		flagImgVw2= (ImageView)findViewById(R.id.imageViewFlag2);
		
		mPlayer1 = "cbse_g08_s02_l08_t02_f10a";
		mPlayerCapsule = "cbse_g08_s02_l08_t02_f10b";
		mPlayerFlag = "cbse_g08_s02_l08_t02_f10c";
		mPlayerPlasmid = "cbse_g08_s02_l08_t02_f10d";
		mPlayerNuc="cbse_g08_s02_l08_t02_f10e";

		// The first cell of each pair starts light and the second dark. A tap repaints the first
		// cell with the dark colour, so both cells then match.
		fillRoundRectBgColor(plasmidImgVw1, "#99CC00");
		fillRoundRectBgColor(plasmidImgVw2, "#669900");
		fillRoundRectBgColor(capsuleImgVw1, "#99CC00");
		fillRoundRectBgColor(capsuleImgVw2, "#669900");
		fillRoundRectBgColor(nucImgVw1, "#99CC00");
		fillRoundRectBgColor(nucImgVw2, "#669900");
		fillRoundRectBgColor(flagImgVw1, "#99CC00");
		fillRoundRectBgColor(flagImgVw2, "#669900");

		// Each layout gets its own listener instance. The listener keeps no state and tells the
		// layouts apart by the view passed to onTouch.
		plasmidClickLayout.setOnTouchListener(new MyTouchListener());
		capsuleClickLayout.setOnTouchListener(new MyTouchListener());
		nucleodClickLayout.setOnTouchListener(new MyTouchListener());
		flagellumClickLayout.setOnTouchListener(new MyTouchListener());

	}

	// methods of this screen after this

	class MyTouchListener implements OnTouchListener 
	{
		/**
		 * Returns true for every event so the layout consumes the gesture and still receives
		 * ACTION_UP. Touch listeners are not called on disabled views, which is why setEnabled
		 * blocks taps.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN:

				animateButtonTouchEffect(v, 4);

				break;
			case MotionEvent.ACTION_UP: 
			{								
				// All four layouts are disabled before the clip starts, so no other tap can start
				// a second clip while this one plays.
				disableClicks();

				ScreenUtils.playSfxSound();

				if(v == capsuleClickLayout){
					ScreenUtils.playAudio(mPlayerCapsule, audioFinish);
					fillRoundRectBgColor(capsuleImgVw1, "#669900");
					// Once this bullet is visible, enableClicks leaves capsuleClickLayout disabled
					// after the clip ends, so each item plays only once. The bullet then drops in
					// from 80 units above, with no delay.
					capsuleLayoutBullet1.setVisibility(View.VISIBLE);
					transFadeView(capsuleLayoutBullet1, 0, 0, -80, 0, 0, 500);
				}
				else if(v == flagellumClickLayout){
					ScreenUtils.playAudio(mPlayerFlag, audioFinish);
					fillRoundRectBgColor(flagImgVw1, "#669900");
					flagLayoutBullet1.setVisibility(View.VISIBLE);
					transFadeView(flagLayoutBullet1, 0, 0, -80, 0, 0, 500);
				}
				else if(v == plasmidClickLayout){
					ScreenUtils.playAudio(mPlayerPlasmid, audioFinish);
					fillRoundRectBgColor(plasmidImgVw1, "#669900");
					plasmidLayoutBullet1.setVisibility(View.VISIBLE);
					transFadeView(plasmidLayoutBullet1, 0, 0, -80, 0, 0, 500);
				}
				else if(v == nucleodClickLayout){
					ScreenUtils.playAudio(mPlayerNuc, audioFinish);
					fillRoundRectBgColor(nucImgVw1, "#669900");

					// enableClicks checks only nucLayoutBullet1 for this layout, while
					// nucLayoutBullet2 is only animated here.
					nucLayoutBullet1.setVisibility(View.VISIBLE);
					transFadeView(nucLayoutBullet1, 0, 0, -70, 0, 0, 500);
					transFadeView(nucLayoutBullet2, 0, 0, -100, 0, 0, 500);
				}
			}
			break;
			}

			return true;
		}
	}

	/**
	 * Any view other than the plasmid, capsule or nucleoid layout falls through to the flagellum
	 * cell.
	 */
	private void animateButtonTouchEffect(View v, int yOffset) 
	{
		ImageView tempImgVw;
		if(v == plasmidClickLayout)
			tempImgVw = plasmidImgVw1;
		else if(v == capsuleClickLayout)
			tempImgVw = capsuleImgVw1;
		else if(v == nucleodClickLayout)
			tempImgVw = nucImgVw1;
		else
			tempImgVw = flagImgVw1;

		// setY sets the cell's absolute position relative to its parent, so the cell's top goes to
		// 4 pixels below the parent's top, not 4 pixels below where it was.
		tempImgVw.setY(yOffset);	
	}

	/**
	 * For example, after the capsule tap, capsuleLayoutBullet1 is VISIBLE, so only the three other
	 * layouts are enabled again.
	 */
	private void enableClicks() {
		if(plasmidLayoutBullet1.getVisibility() != View.VISIBLE)
			plasmidClickLayout.setEnabled(true);

		if(capsuleLayoutBullet1.getVisibility() != View.VISIBLE)
			capsuleClickLayout.setEnabled(true);

		if(nucLayoutBullet1.getVisibility() != View.VISIBLE)
			nucleodClickLayout.setEnabled(true);

		if(flagLayoutBullet1.getVisibility() != View.VISIBLE)
			flagellumClickLayout.setEnabled(true);
	}

	private void disableClicks() {

		plasmidClickLayout.setEnabled(false);

		capsuleClickLayout.setEnabled(false);

		nucleodClickLayout.setEnabled(false);

		flagellumClickLayout.setEnabled(false);
	}

	private void fillRoundRectBgColor(View temp, String color) {
		temp.setBackgroundResource(R.drawable.cell_round_rect);
		// mutate gives this view its own drawable state, so changing its colour does not recolour
		// other cells that use the same resource. The radius is in pixels.
		roundRect = (GradientDrawable)temp.getBackground().mutate();
		roundRect.setColor(Color.parseColor(color));
		roundRect.setCornerRadius(10);
	}

	private void playAudio() {
		this.audioFinish = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ScreenUtils.releaseMediaPlayer();
				// The player is released before the layouts are enabled, and this runs at the end
				// of every clip, intro or tap.
				enableClicks();
			}
		};

		ScreenUtils.playAudio(mPlayer1, audioFinish);
	}

	private void clearScreen()
	{

	}

	/**
	 * The scale and the fade share the same delay and duration, and the fade gets its offset and
	 * its set through ViewHelper.offsetAndCreateSet. For the bacteria image, it shrinks from 1.8x
	 * to 1x while alpha rises from 0.1 to 1, over 1000 ms after a 1000 ms delay. That end state
	 * matches the view's normal look, so fill-after is not needed.
	 */
	private void scaleFadeView(View temp, float fromX, int toX, float fromY, int toY, int xPivot, int yPivot, float fromAlpha, float toAlpha, int delay, int duration){

		scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				ScreenUtils.getDpAsPixelX(xPivot), ScreenUtils.getDpAsPixelX(yPivot));
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(delay);
		
		fadeAnim = new AlphaAnimation(fromAlpha, toAlpha); 
		fadeAnim.setDuration(duration); 

		scaleFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, delay, false);
		scaleFadeSet.addAnimation(scaleAnim);
		scaleFadeSet.addAnimation(fadeAnim);
		
		temp.startAnimation(scaleFadeSet);
	}

	private void scaleView(View temp, int fromX, int toX, int fromY, int toY, int xPivot, int yPivot, int delay, int duration){
		scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				ScreenUtils.getDpAsPixelX(xPivot), ScreenUtils.getDpAsPixelX(yPivot));
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(delay);
		// Fill-after keeps each line at its final scale once the animation ends.
		scaleAnim.setFillAfter(true);
		temp.startAnimation(scaleAnim);
	}

	/**
	 * Moves from (fromX, fromY) to (toX, toY), with every value converted through getDpAsPixelX,
	 * while the alpha always goes from 0 to 1. Fill-after on the set keeps the view at its end
	 * position.
	 */
	private void transFadeView(View temp, int fromX, int toX, int fromY, int toY, int delay, int duration){
		transAnim = new TranslateAnimation(ScreenUtils.getDpAsPixelX(fromX), ScreenUtils.getDpAsPixelX(toX),
				ScreenUtils.getDpAsPixelX(fromY), ScreenUtils.getDpAsPixelX(toY));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(delay);
		fadeAnim = new AlphaAnimation(0, 1); 
		fadeAnim.setDuration(duration); 
		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, delay, false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);
		transFadeSet.setFillAfter(true);
		temp.startAnimation(transFadeSet);
	}

}
