/*
 * Runs an interactive graphing exercise in which the learner taps up to four cells of an 8 by 8
 * grid, each cell standing for an x and y value in steps of 10, and consecutive picks are joined
 * by drawn lines. The constructor inflates the layout, binds views in loadContainer and starts a
 * narration chain in playMyAudio, and the grid cells only get click listeners once the second clip
 * finishes. onClick routes each cell to getClickedPoint, which keeps several index-aligned lists
 * of points and lines in step as points are added and removed. The check button's touch listener
 * calls checkBtnClicked to mark each point right or wrong, while fadeInAnim chains highlight
 * animations through numeric ids.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t01.sc03;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as the click listener for every grid cell and for the reset and show-answer buttons; the
 * check button is driven by CheckBtnTouchListener instead of a click listener.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener
{
	/**
	 * The s1 to s4 and d1 to d4 labels are filled in loadContainer from the sorted selSpeedList,
	 * one value per pair.
	 */
	public TextView
	topinstructtxtview, distancetxtview, speedxtxtview, ost1txtview, s1txtview, d1txtview,
	s2txtview, d2txtview, s3txtview, d3txtview, s4txtview, d4txtview;
	/**
	 * pointcount stays between 0 and 4; preX and preY hold the pixel centre of the last plotted
	 * point, and 0,0 means there is no previous point, so no line is drawn to the next pick.
	 */
	public int pointcount = 0, preX = 0, preY = 0, buttonRadius = 0, TextColorId = 0,
	pointTextSize = 0;
	/**
	 * The first six are highlight images that fadeInAnim fades in and out; the rXcYb views are the
	 * tap targets whose clicks onClick maps to the matching rXcY dot view.
	 */
	public ImageView
	row0heighimgview, col1heighimgview, col4heighimgview, row6heighimgview,
	gyaxisheighimgview, grow10heighimgview, r0c0bimgview, r0c1bimgview,
	r0c2bimgview, r0c3bimgview, r0c4bimgview, r0c5bimgview, r0c6bimgview,
	r0c7bimgview, r1c0bimgview, r1c1bimgview, r1c2bimgview, r1c3bimgview,
	r1c4bimgview, r1c5bimgview, r1c6bimgview, r1c7bimgview, r2c0bimgview,
	r2c1bimgview, r2c2bimgview, r2c3bimgview, r2c4bimgview, r2c5bimgview,
	r2c6bimgview, r2c7bimgview, r3c0bimgview, r3c1bimgview, r3c2bimgview,
	r3c3bimgview, r3c4bimgview, r3c5bimgview, r3c6bimgview, r3c7bimgview,
	r4c0bimgview, r4c1bimgview, r4c2bimgview, r4c3bimgview, r4c4bimgview,
	r4c5bimgview, r4c6bimgview, r4c7bimgview, r5c0bimgview, r5c1bimgview,
	r5c2bimgview, r5c3bimgview, r5c4bimgview, r5c5bimgview, r5c6bimgview,
	r5c7bimgview, r6c0bimgview, r6c1bimgview, r6c2bimgview, r6c3bimgview,
	r6c4bimgview, r6c5bimgview, r6c6bimgview, r6c7bimgview, r7c0bimgview,
	r7c1bimgview, r7c2bimgview, r7c3bimgview, r7c4bimgview, r7c5bimgview,
	r7c6bimgview, r7c7bimgview;
	/**
	 * Dot views that receive the drawn circle background when picked and a transparent one when
	 * removed.
	 */
	public ImageView
	r0c0imgview, r0c1imgview, r0c2imgview, r0c3imgview, r0c4imgview,
	r0c5imgview, r0c6imgview, r0c7imgview, r1c0imgview, r1c1imgview,
	r1c2imgview, r1c3imgview, r1c4imgview, r1c5imgview, r1c6imgview,
	r1c7imgview, r2c0imgview, r2c1imgview, r2c2imgview, r2c3imgview,
	r2c4imgview, r2c5imgview, r2c6imgview, r2c7imgview, r3c0imgview,
	r3c1imgview, r3c2imgview, r3c3imgview, r3c4imgview, r3c5imgview,
	r3c6imgview, r3c7imgview, r4c0imgview, r4c1imgview, r4c2imgview,
	r4c3imgview, r4c4imgview, r4c5imgview, r4c6imgview, r4c7imgview,
	r5c0imgview, r5c1imgview, r5c2imgview, r5c3imgview, r5c4imgview,
	r5c5imgview, r5c6imgview, r5c7imgview, r6c0imgview, r6c1imgview,
	r6c2imgview, r6c3imgview, r6c4imgview, r6c5imgview, r6c6imgview,
	r6c7imgview, r7c0imgview, r7c1imgview, r7c2imgview, r7c3imgview,
	r7c4imgview, r7c5imgview, r7c6imgview, r7c7imgview;
	public Button checkbtn, resetbtn, showansbtn;
	public RelativeLayout linelayout, dotlayout, upperlayout;
	/**
	 * Element k of lineviewList is the line from point k to point k+1, so with n plotted points it
	 * holds n-1 lines; the check marker lists are filled by checkBtnClicked in point order.
	 */
	public ArrayList<View> lineviewList, checkRoundList, checkIconList;
	/**
	 * Both hold the picked dot views in plotting order; selectedImgview.indexOf gives the index
	 * used for every other per-point list.
	 */
	public ArrayList<ImageView> selectedImgview, selImgPoint;
	/**
	 * selPoint holds each point's pixel centre as [x, y]; selspeed holds a value list per point
	 * whose first two entries checkBtnClicked compares.
	 */
	public ArrayList<ArrayList<Integer>> selPoint, selspeed;
	/**
	 * selSpeedList becomes 10, 30, 40, 60 after sorting in loadContainer; userTouchPoint is only
	 * cleared, on reset.
	 */
	public ArrayList<Integer> selSpeedList, userTouchPoint;
	/**
	 * These starting values are overwritten in loadContainer, giving {10,10}, {30,30}, {40,40},
	 * {60,60}.
	 */
	public int correctAnsPoints[][] = { { 15, 15 }, { 20, 20 }, { 30, 30 }, { 45, 45 } };
	/**
	 * checkans holds one result per point for the latest check; vo3play ends a check true only
	 * when all four pass; isInstructionShowing turns true when the instruction fade-in ends, so
	 * the next click hides it.
	 */
	public boolean okbtnclickable = false, checkButClick = false, checkans[] = new boolean[4],
	vo3play = true, ostShowing = false, isInstructionShowing = false, isAnsShowing = false;
	public RelativeLayout rootContainer;
	public Context ctx;
	
	public CustomView(Context context)
	{
		super(context);
		
		// These metrics are computed before loadContainer because it uses buttonRadius to style
		// the reset and show-answer buttons.
		buttonRadius = ResourceUtil.getDpAsPixelX(16);
		TextColorId = Color.parseColor("#383838");
		pointTextSize = ResourceUtil.getTextSizeForResolution(18);
		
		
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent and then added as this view's only child, so
		// findViewById below searches it.
		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g08_s01_l13_t01_sc03, null);
		addView(rootContainer);
		
		loadContainer();
		
		// The first narration clip starts at once; its completion drives the rest of the sequence
		// inside playMyAudio.
		playMyAudio(1, "cbse_g08_s01_l13_01_sc03_3a", 0);
		ResourceUtil.forceGcAndNotify();
		
		// grow10 and speedx fade in together after 2 s, but only speedx carries the positive id 1,
		// so its end fades grow10 back out; the distance and y-axis pair repeats this 1.5 s later
		// with id 2.
		fadeInAnim(-1, grow10heighimgview, 0, 1, 1000, 2000);
		fadeInAnim(1, speedxtxtview, 0, 1, 1000, 2000);
		fadeInAnim(-2, distancetxtview, 0, 1, 1000, 3500);
		fadeInAnim(2, gyaxisheighimgview, 0, 1, 1000, 3500);
		
		// When the screen is destroyed, child views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	/**
	 * Registers this view as the listener on all 64 cells; it is called from the second narration
	 * clip's completion, so taps before that have no handler.
	 */
	private void pointTapable()
	{
		r0c0bimgview.setOnClickListener(this);
		r0c1bimgview.setOnClickListener(this);
		r0c2bimgview.setOnClickListener(this);
		r0c3bimgview.setOnClickListener(this);
		r0c4bimgview.setOnClickListener(this);
		r0c5bimgview.setOnClickListener(this);
		r0c6bimgview.setOnClickListener(this);
		r0c7bimgview.setOnClickListener(this);
		
		r1c0bimgview.setOnClickListener(this);
		r1c1bimgview.setOnClickListener(this);
		r1c2bimgview.setOnClickListener(this);
		r1c3bimgview.setOnClickListener(this);
		r1c4bimgview.setOnClickListener(this);
		r1c5bimgview.setOnClickListener(this);
		r1c6bimgview.setOnClickListener(this);
		r1c7bimgview.setOnClickListener(this);
		
		r2c0bimgview.setOnClickListener(this);
		r2c1bimgview.setOnClickListener(this);
		r2c2bimgview.setOnClickListener(this);
		r2c3bimgview.setOnClickListener(this);
		r2c4bimgview.setOnClickListener(this);
		r2c5bimgview.setOnClickListener(this);
		r2c6bimgview.setOnClickListener(this);
		r2c7bimgview.setOnClickListener(this);
		
		r3c0bimgview.setOnClickListener(this);
		r3c1bimgview.setOnClickListener(this);
		r3c2bimgview.setOnClickListener(this);
		r3c3bimgview.setOnClickListener(this);
		r3c4bimgview.setOnClickListener(this);
		r3c5bimgview.setOnClickListener(this);
		r3c6bimgview.setOnClickListener(this);
		r3c7bimgview.setOnClickListener(this);
		
		r4c0bimgview.setOnClickListener(this);
		r4c1bimgview.setOnClickListener(this);
		r4c2bimgview.setOnClickListener(this);
		r4c3bimgview.setOnClickListener(this);
		r4c4bimgview.setOnClickListener(this);
		r4c5bimgview.setOnClickListener(this);
		r4c6bimgview.setOnClickListener(this);
		r4c7bimgview.setOnClickListener(this);
		
		r5c0bimgview.setOnClickListener(this);
		r5c1bimgview.setOnClickListener(this);
		r5c2bimgview.setOnClickListener(this);
		r5c3bimgview.setOnClickListener(this);
		r5c4bimgview.setOnClickListener(this);
		r5c5bimgview.setOnClickListener(this);
		r5c6bimgview.setOnClickListener(this);
		r5c7bimgview.setOnClickListener(this);
		
		r6c0bimgview.setOnClickListener(this);
		r6c1bimgview.setOnClickListener(this);
		r6c2bimgview.setOnClickListener(this);
		r6c3bimgview.setOnClickListener(this);
		r6c4bimgview.setOnClickListener(this);
		r6c5bimgview.setOnClickListener(this);
		r6c6bimgview.setOnClickListener(this);
		r6c7bimgview.setOnClickListener(this);
		
		r7c0bimgview.setOnClickListener(this);
		r7c1bimgview.setOnClickListener(this);
		r7c2bimgview.setOnClickListener(this);
		r7c3bimgview.setOnClickListener(this);
		r7c4bimgview.setOnClickListener(this);
		r7c5bimgview.setOnClickListener(this);
		r7c6bimgview.setOnClickListener(this);
		r7c7bimgview.setOnClickListener(this);
		
	}
	
	/**
	 * Clears the clickable flag on every cell and on the check button while leaving listeners
	 * attached, so pointClickable can restore taps without re-registering.
	 */
	private void pointNotClickable()
	{
		
		r0c0bimgview.setClickable(false);
		r0c1bimgview.setClickable(false);
		r0c2bimgview.setClickable(false);
		r0c3bimgview.setClickable(false);
		r0c4bimgview.setClickable(false);
		r0c5bimgview.setClickable(false);
		r0c6bimgview.setClickable(false);
		r0c7bimgview.setClickable(false);
		
		r1c0bimgview.setClickable(false);
		r1c1bimgview.setClickable(false);
		r1c2bimgview.setClickable(false);
		r1c3bimgview.setClickable(false);
		r1c4bimgview.setClickable(false);
		r1c5bimgview.setClickable(false);
		r1c6bimgview.setClickable(false);
		r1c7bimgview.setClickable(false);
		
		r2c0bimgview.setClickable(false);
		r2c1bimgview.setClickable(false);
		r2c2bimgview.setClickable(false);
		r2c3bimgview.setClickable(false);
		r2c4bimgview.setClickable(false);
		r2c5bimgview.setClickable(false);
		r2c6bimgview.setClickable(false);
		r2c7bimgview.setClickable(false);
		
		r3c0bimgview.setClickable(false);
		r3c1bimgview.setClickable(false);
		r3c2bimgview.setClickable(false);
		r3c3bimgview.setClickable(false);
		r3c4bimgview.setClickable(false);
		r3c5bimgview.setClickable(false);
		r3c6bimgview.setClickable(false);
		r3c7bimgview.setClickable(false);
		
		r4c0bimgview.setClickable(false);
		r4c1bimgview.setClickable(false);
		r4c2bimgview.setClickable(false);
		r4c3bimgview.setClickable(false);
		r4c4bimgview.setClickable(false);
		r4c5bimgview.setClickable(false);
		r4c6bimgview.setClickable(false);
		r4c7bimgview.setClickable(false);
		
		r5c0bimgview.setClickable(false);
		r5c1bimgview.setClickable(false);
		r5c2bimgview.setClickable(false);
		r5c3bimgview.setClickable(false);
		r5c4bimgview.setClickable(false);
		r5c5bimgview.setClickable(false);
		r5c6bimgview.setClickable(false);
		r5c7bimgview.setClickable(false);
		
		r6c0bimgview.setClickable(false);
		r6c1bimgview.setClickable(false);
		r6c2bimgview.setClickable(false);
		r6c3bimgview.setClickable(false);
		r6c4bimgview.setClickable(false);
		r6c5bimgview.setClickable(false);
		r6c6bimgview.setClickable(false);
		r6c7bimgview.setClickable(false);
		
		r7c0bimgview.setClickable(false);
		r7c1bimgview.setClickable(false);
		r7c2bimgview.setClickable(false);
		r7c3bimgview.setClickable(false);
		r7c4bimgview.setClickable(false);
		r7c5bimgview.setClickable(false);
		r7c6bimgview.setClickable(false);
		r7c7bimgview.setClickable(false);
		
		checkbtn.setClickable(false);
	}
	
	/**
	 * Turns every cell and the check button clickable again; the reset button calls this.
	 */
	private void pointClickable()
	{
		
		r0c0bimgview.setClickable(true);
		r0c1bimgview.setClickable(true);
		r0c2bimgview.setClickable(true);
		r0c3bimgview.setClickable(true);
		r0c4bimgview.setClickable(true);
		r0c5bimgview.setClickable(true);
		r0c6bimgview.setClickable(true);
		r0c7bimgview.setClickable(true);
		
		r1c0bimgview.setClickable(true);
		r1c1bimgview.setClickable(true);
		r1c2bimgview.setClickable(true);
		r1c3bimgview.setClickable(true);
		r1c4bimgview.setClickable(true);
		r1c5bimgview.setClickable(true);
		r1c6bimgview.setClickable(true);
		r1c7bimgview.setClickable(true);
		
		r2c0bimgview.setClickable(true);
		r2c1bimgview.setClickable(true);
		r2c2bimgview.setClickable(true);
		r2c3bimgview.setClickable(true);
		r2c4bimgview.setClickable(true);
		r2c5bimgview.setClickable(true);
		r2c6bimgview.setClickable(true);
		r2c7bimgview.setClickable(true);
		
		r3c0bimgview.setClickable(true);
		r3c1bimgview.setClickable(true);
		r3c2bimgview.setClickable(true);
		r3c3bimgview.setClickable(true);
		r3c4bimgview.setClickable(true);
		r3c5bimgview.setClickable(true);
		r3c6bimgview.setClickable(true);
		r3c7bimgview.setClickable(true);
		
		r4c0bimgview.setClickable(true);
		r4c1bimgview.setClickable(true);
		r4c2bimgview.setClickable(true);
		r4c3bimgview.setClickable(true);
		r4c4bimgview.setClickable(true);
		r4c5bimgview.setClickable(true);
		r4c6bimgview.setClickable(true);
		r4c7bimgview.setClickable(true);
		
		r5c0bimgview.setClickable(true);
		r5c1bimgview.setClickable(true);
		r5c2bimgview.setClickable(true);
		r5c3bimgview.setClickable(true);
		r5c4bimgview.setClickable(true);
		r5c5bimgview.setClickable(true);
		r5c6bimgview.setClickable(true);
		r5c7bimgview.setClickable(true);
		
		r6c0bimgview.setClickable(true);
		r6c1bimgview.setClickable(true);
		r6c2bimgview.setClickable(true);
		r6c3bimgview.setClickable(true);
		r6c4bimgview.setClickable(true);
		r6c5bimgview.setClickable(true);
		r6c6bimgview.setClickable(true);
		r6c7bimgview.setClickable(true);
		
		r7c0bimgview.setClickable(true);
		r7c1bimgview.setClickable(true);
		r7c2bimgview.setClickable(true);
		r7c3bimgview.setClickable(true);
		r7c4bimgview.setClickable(true);
		r7c5bimgview.setClickable(true);
		r7c6bimgview.setClickable(true);
		r7c7bimgview.setClickable(true);
		
		checkbtn.setClickable(true);
	}
	
	/**
	 * Width and height are dp values converted by ResourceUtil and set as the drawable's intrinsic
	 * size; corner is used as given in pixels, so callers pass a raw 4 or an already converted
	 * dp(4); the stroke is 1 px.
	 */
	private void drawRoundRect(View img, String color, int width, int height, int corner, String bordercolor)
	{
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.parseColor(color));
		d.setShape(GradientDrawable.RECTANGLE);
		d.setSize(ResourceUtil.getDpAsPixelX(width), ResourceUtil.getPixelsForDpX(height));
		d.setStroke(1, Color.parseColor(bordercolor));
		d.setCornerRadius(corner);
		ResourceUtil.setBackgroundCompat(img, d);
	}
	
	/**
	 * Paints a filled oval of the given dp size behind the view; calling it again with a fully
	 * transparent colour is how a point is erased while the view stays in place.
	 */
	private void drawCircleForImgView(ImageView img, String color, int width)
	{
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.parseColor(color));
		d.setShape(GradientDrawable.OVAL);
		d.setSize(ResourceUtil.getDpAsPixelX(width), ResourceUtil.getPixelsForDpX(width));
		ResourceUtil.setBackgroundCompat(img, d);
	}
	
	/**
	 * Corner and stroke width are raw pixels; buttonTouchListener toggles the stroke between 1 and
	 * 2 to show a press.
	 */
	private void drawRoundcornerRect(View img, String color, int corner, int strokeWidth, String strokeColor)
	{
		GradientDrawable bck = new GradientDrawable();
		bck.setColor(Color.parseColor(color));
		bck.setShape(GradientDrawable.RECTANGLE);
		bck.setCornerRadius(corner);
		bck.setStroke(strokeWidth, Color.parseColor(strokeColor));
		ResourceUtil.setBackgroundCompat(img, bck);
	}
	
	/**
	 * Binds every view, builds the answer data and creates the empty per-point lists; it must run
	 * before any tap, since the click and check paths use all of these fields.
	 */
	private void loadContainer()
	{
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Clickable so it takes touches while the narration runs; the second clip's completion
		// turns this off.
		upperlayout.setClickable(true);
		
		row0heighimgview = (ImageView) findViewById(R.id.row0heighimgview);
		col1heighimgview = (ImageView) findViewById(R.id.col1heighimgview);
		col4heighimgview = (ImageView) findViewById(R.id.col4heighimgview);
		row6heighimgview = (ImageView) findViewById(R.id.row6heighimgview);
		gyaxisheighimgview = (ImageView) findViewById(R.id.gyaxisheighimgview);
		grow10heighimgview = (ImageView) findViewById(R.id.grow10heighimgview);
		
		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, "#00000000", buttonRadius, 1, "#42A5F5");
		resetbtn.setOnTouchListener(new buttonTouchListener());
		resetbtn.setOnClickListener(this);
		
		showansbtn = (Button) findViewById(R.id.showansbtn);
		drawRoundcornerRect(showansbtn, "#00000000", buttonRadius, 1, "#42A5F5");
		showansbtn.setOnTouchListener(new buttonTouchListener());
		showansbtn.setOnClickListener(this);
		
		checkbtn = (Button) findViewById(R.id.checkbtn);
		
		// The idle image is set here; CheckBtnTouchListener swaps it for the pressed image and
		// back.
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnTouchListener(new CheckBtnTouchListener());
		
		topinstructtxtview = (TextView) findViewById(R.id.topinstructtxtview);
		drawRoundRect(topinstructtxtview, "#0D47A1", 228, 50, 4, "#0D47A1");
		
		distancetxtview = (TextView) findViewById(R.id.distancetxtview);
		speedxtxtview = (TextView) findViewById(R.id.speedxtxtview);
		
		ost1txtview = (TextView) findViewById(R.id.ost1txtview);
		drawRoundRect(ost1txtview, "#0D47A1", 272, 48, ResourceUtil.getDpAsPixelX(4), "#0D47A1");
		
		// Sorting gives 10, 30, 40, 60 and the loop copies each into both coordinates, so every
		// correct point lies on y = x: (10,10), (30,30), (40,40), (60,60).
		selSpeedList = new ArrayList<Integer>();
		selSpeedList = new ArrayList<Integer>();
		selSpeedList.add(new Integer(30));
		selSpeedList.add(new Integer(60));
		selSpeedList.add(new Integer(10));
		selSpeedList.add(new Integer(40));
		Collections.sort(selSpeedList);
		
		for (int i = 0; i < 4; i++)
		{
			correctAnsPoints[i][0] = selSpeedList.get(i);
			correctAnsPoints[i][1] = selSpeedList.get(i);
		}
		
		s1txtview = (TextView) findViewById(R.id.s1txtview);
		// Html.fromHtml renders the subscript, so this label reads s1 = 10 with the sorted values.
		s1txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("s<sub><small>1</small></sub> = ").append(selSpeedList.get(0)).toString()));
		
		d1txtview = (TextView) findViewById(R.id.d1txtview);
		d1txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("d<sub><small>1</small></sub> = ").append(selSpeedList.get(0)).toString()));
		
		s2txtview = (TextView) findViewById(R.id.s2txtview);
		s2txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("s<sub><small>2</small></sub> = ").append(selSpeedList.get(1)).toString()));
		
		d2txtview = (TextView) findViewById(R.id.d2txtview);
		d2txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("d<sub><small>2</small></sub> = ").append(selSpeedList.get(1)).toString()));
		
		s3txtview = (TextView) findViewById(R.id.s3txtview);
		s3txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("s<sub><small>3</small></sub> = ").append(selSpeedList.get(2)).toString()));
		
		d3txtview = (TextView) findViewById(R.id.d3txtview);
		d3txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("d<sub><small>3</small></sub> = ").append(selSpeedList.get(2)).toString()));
		
		s4txtview = (TextView) findViewById(R.id.s4txtview);
		s4txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("s<sub><small>4</small></sub> = ").append(selSpeedList.get(3)).toString()));
		
		d4txtview = (TextView) findViewById(R.id.d4txtview);
		d4txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("d<sub><small>4</small></sub> = ").append(selSpeedList.get(3)).toString()));
		
		/* image views marking the points of the graph */
		r0c0imgview = (ImageView) findViewById(R.id.r0c0imgview);
		// Row r and column c of these dot views match the tap target of the same name, which
		// onClick pairs with grid values.
		r0c1imgview = (ImageView) findViewById(R.id.r0c1imgview);
		r0c2imgview = (ImageView) findViewById(R.id.r0c2imgview);
		r0c3imgview = (ImageView) findViewById(R.id.r0c3imgview);
		r0c4imgview = (ImageView) findViewById(R.id.r0c4imgview);
		r0c5imgview = (ImageView) findViewById(R.id.r0c5imgview);
		r0c6imgview = (ImageView) findViewById(R.id.r0c6imgview);
		r0c7imgview = (ImageView) findViewById(R.id.r0c7imgview);
		
		r1c0imgview = (ImageView) findViewById(R.id.r1c0imgview);
		r1c1imgview = (ImageView) findViewById(R.id.r1c1imgview);
		r1c2imgview = (ImageView) findViewById(R.id.r1c2imgview);
		r1c3imgview = (ImageView) findViewById(R.id.r1c3imgview);
		r1c4imgview = (ImageView) findViewById(R.id.r1c4imgview);
		r1c5imgview = (ImageView) findViewById(R.id.r1c5imgview);
		r1c6imgview = (ImageView) findViewById(R.id.r1c6imgview);
		r1c7imgview = (ImageView) findViewById(R.id.r1c7imgview);
		
		r2c0imgview = (ImageView) findViewById(R.id.r2c0imgview);
		r2c1imgview = (ImageView) findViewById(R.id.r2c1imgview);
		r2c2imgview = (ImageView) findViewById(R.id.r2c2imgview);
		r2c3imgview = (ImageView) findViewById(R.id.r2c3imgview);
		r2c4imgview = (ImageView) findViewById(R.id.r2c4imgview);
		r2c5imgview = (ImageView) findViewById(R.id.r2c5imgview);
		r2c6imgview = (ImageView) findViewById(R.id.r2c6imgview);
		r2c7imgview = (ImageView) findViewById(R.id.r2c7imgview);
		
		r3c0imgview = (ImageView) findViewById(R.id.r3c0imgview);
		r3c1imgview = (ImageView) findViewById(R.id.r3c1imgview);
		r3c2imgview = (ImageView) findViewById(R.id.r3c2imgview);
		r3c3imgview = (ImageView) findViewById(R.id.r3c3imgview);
		r3c4imgview = (ImageView) findViewById(R.id.r3c4imgview);
		r3c5imgview = (ImageView) findViewById(R.id.r3c5imgview);
		r3c6imgview = (ImageView) findViewById(R.id.r3c6imgview);
		r3c7imgview = (ImageView) findViewById(R.id.r3c7imgview);
		
		r4c0imgview = (ImageView) findViewById(R.id.r4c0imgview);
		r4c1imgview = (ImageView) findViewById(R.id.r4c1imgview);
		r4c2imgview = (ImageView) findViewById(R.id.r4c2imgview);
		r4c3imgview = (ImageView) findViewById(R.id.r4c3imgview);
		r4c4imgview = (ImageView) findViewById(R.id.r4c4imgview);
		r4c5imgview = (ImageView) findViewById(R.id.r4c5imgview);
		r4c6imgview = (ImageView) findViewById(R.id.r4c6imgview);
		r4c7imgview = (ImageView) findViewById(R.id.r4c7imgview);
		
		r5c0imgview = (ImageView) findViewById(R.id.r5c0imgview);
		r5c1imgview = (ImageView) findViewById(R.id.r5c1imgview);
		r5c2imgview = (ImageView) findViewById(R.id.r5c2imgview);
		r5c3imgview = (ImageView) findViewById(R.id.r5c3imgview);
		r5c4imgview = (ImageView) findViewById(R.id.r5c4imgview);
		r5c5imgview = (ImageView) findViewById(R.id.r5c5imgview);
		r5c6imgview = (ImageView) findViewById(R.id.r5c6imgview);
		r5c7imgview = (ImageView) findViewById(R.id.r5c7imgview);
		
		r6c0imgview = (ImageView) findViewById(R.id.r6c0imgview);
		r6c1imgview = (ImageView) findViewById(R.id.r6c1imgview);
		r6c2imgview = (ImageView) findViewById(R.id.r6c2imgview);
		r6c3imgview = (ImageView) findViewById(R.id.r6c3imgview);
		r6c4imgview = (ImageView) findViewById(R.id.r6c4imgview);
		r6c5imgview = (ImageView) findViewById(R.id.r6c5imgview);
		r6c6imgview = (ImageView) findViewById(R.id.r6c6imgview);
		r6c7imgview = (ImageView) findViewById(R.id.r6c7imgview);
		
		r7c0imgview = (ImageView) findViewById(R.id.r7c0imgview);
		r7c1imgview = (ImageView) findViewById(R.id.r7c1imgview);
		r7c2imgview = (ImageView) findViewById(R.id.r7c2imgview);
		r7c3imgview = (ImageView) findViewById(R.id.r7c3imgview);
		r7c4imgview = (ImageView) findViewById(R.id.r7c4imgview);
		r7c5imgview = (ImageView) findViewById(R.id.r7c5imgview);
		r7c6imgview = (ImageView) findViewById(R.id.r7c6imgview);
		r7c7imgview = (ImageView) findViewById(R.id.r7c7imgview);
		
		// Tap targets; a click on one is turned by onClick into a getClickedPoint call on the
		// same-named dot view.
		r0c0bimgview = (ImageView) findViewById(R.id.r0c0bimgview);
		r0c1bimgview = (ImageView) findViewById(R.id.r0c1bimgview);
		r0c2bimgview = (ImageView) findViewById(R.id.r0c2bimgview);
		r0c3bimgview = (ImageView) findViewById(R.id.r0c3bimgview);
		r0c4bimgview = (ImageView) findViewById(R.id.r0c4bimgview);
		r0c5bimgview = (ImageView) findViewById(R.id.r0c5bimgview);
		r0c6bimgview = (ImageView) findViewById(R.id.r0c6bimgview);
		r0c7bimgview = (ImageView) findViewById(R.id.r0c7bimgview);
		
		r1c0bimgview = (ImageView) findViewById(R.id.r1c0bimgview);
		r1c1bimgview = (ImageView) findViewById(R.id.r1c1bimgview);
		r1c2bimgview = (ImageView) findViewById(R.id.r1c2bimgview);
		r1c3bimgview = (ImageView) findViewById(R.id.r1c3bimgview);
		r1c4bimgview = (ImageView) findViewById(R.id.r1c4bimgview);
		r1c5bimgview = (ImageView) findViewById(R.id.r1c5bimgview);
		r1c6bimgview = (ImageView) findViewById(R.id.r1c6bimgview);
		r1c7bimgview = (ImageView) findViewById(R.id.r1c7bimgview);
		
		r2c0bimgview = (ImageView) findViewById(R.id.r2c0bimgview);
		r2c1bimgview = (ImageView) findViewById(R.id.r2c1bimgview);
		r2c2bimgview = (ImageView) findViewById(R.id.r2c2bimgview);
		r2c3bimgview = (ImageView) findViewById(R.id.r2c3bimgview);
		r2c4bimgview = (ImageView) findViewById(R.id.r2c4bimgview);
		r2c5bimgview = (ImageView) findViewById(R.id.r2c5bimgview);
		r2c6bimgview = (ImageView) findViewById(R.id.r2c6bimgview);
		r2c7bimgview = (ImageView) findViewById(R.id.r2c7bimgview);
		
		r3c0bimgview = (ImageView) findViewById(R.id.r3c0bimgview);
		r3c1bimgview = (ImageView) findViewById(R.id.r3c1bimgview);
		r3c2bimgview = (ImageView) findViewById(R.id.r3c2bimgview);
		r3c3bimgview = (ImageView) findViewById(R.id.r3c3bimgview);
		r3c4bimgview = (ImageView) findViewById(R.id.r3c4bimgview);
		r3c5bimgview = (ImageView) findViewById(R.id.r3c5bimgview);
		r3c6bimgview = (ImageView) findViewById(R.id.r3c6bimgview);
		r3c7bimgview = (ImageView) findViewById(R.id.r3c7bimgview);
		
		r4c0bimgview = (ImageView) findViewById(R.id.r4c0bimgview);
		r4c1bimgview = (ImageView) findViewById(R.id.r4c1bimgview);
		r4c2bimgview = (ImageView) findViewById(R.id.r4c2bimgview);
		r4c3bimgview = (ImageView) findViewById(R.id.r4c3bimgview);
		r4c4bimgview = (ImageView) findViewById(R.id.r4c4bimgview);
		r4c5bimgview = (ImageView) findViewById(R.id.r4c5bimgview);
		r4c6bimgview = (ImageView) findViewById(R.id.r4c6bimgview);
		r4c7bimgview = (ImageView) findViewById(R.id.r4c7bimgview);
		
		r5c0bimgview = (ImageView) findViewById(R.id.r5c0bimgview);
		r5c1bimgview = (ImageView) findViewById(R.id.r5c1bimgview);
		r5c2bimgview = (ImageView) findViewById(R.id.r5c2bimgview);
		r5c3bimgview = (ImageView) findViewById(R.id.r5c3bimgview);
		r5c4bimgview = (ImageView) findViewById(R.id.r5c4bimgview);
		r5c5bimgview = (ImageView) findViewById(R.id.r5c5bimgview);
		r5c6bimgview = (ImageView) findViewById(R.id.r5c6bimgview);
		r5c7bimgview = (ImageView) findViewById(R.id.r5c7bimgview);
		
		r6c0bimgview = (ImageView) findViewById(R.id.r6c0bimgview);
		r6c1bimgview = (ImageView) findViewById(R.id.r6c1bimgview);
		r6c2bimgview = (ImageView) findViewById(R.id.r6c2bimgview);
		r6c3bimgview = (ImageView) findViewById(R.id.r6c3bimgview);
		r6c4bimgview = (ImageView) findViewById(R.id.r6c4bimgview);
		r6c5bimgview = (ImageView) findViewById(R.id.r6c5bimgview);
		r6c6bimgview = (ImageView) findViewById(R.id.r6c6bimgview);
		r6c7bimgview = (ImageView) findViewById(R.id.r6c7bimgview);
		
		r7c0bimgview = (ImageView) findViewById(R.id.r7c0bimgview);
		r7c1bimgview = (ImageView) findViewById(R.id.r7c1bimgview);
		r7c2bimgview = (ImageView) findViewById(R.id.r7c2bimgview);
		r7c3bimgview = (ImageView) findViewById(R.id.r7c3bimgview);
		r7c4bimgview = (ImageView) findViewById(R.id.r7c4bimgview);
		r7c5bimgview = (ImageView) findViewById(R.id.r7c5bimgview);
		r7c6bimgview = (ImageView) findViewById(R.id.r7c6bimgview);
		r7c7bimgview = (ImageView) findViewById(R.id.r7c7bimgview);
		
		// The lists start empty here, before any listener can fire, because getClickedPoint, the
		// check and reset all read or clear them.
		selectedImgview = new ArrayList<ImageView>();
		linelayout = (RelativeLayout) findViewById(R.id.linelayout);
		dotlayout = (RelativeLayout) findViewById(R.id.dotlayout);
		
		lineviewList = new ArrayList<View>();
		checkIconList = new ArrayList<View>();
		checkRoundList = new ArrayList<View>();
		
		selPoint = new ArrayList<ArrayList<Integer>>();
		selspeed = new ArrayList<ArrayList<Integer>>();
		selImgPoint = new ArrayList<ImageView>();
		userTouchPoint = new ArrayList<Integer>();
	}
	
	/**
	 * Posts a task that plays the named clip after delay ms; on completion the player is released
	 * and step i decides what follows: 1 starts the second clip and fades in the instruction with
	 * id 10, 2 hides the upper panel and enables the grid, any other value just releases.
	 */
	private void playMyAudio(final int i, final String audioname, int delay)
	{
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run()
			{
				
				MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(final MediaPlayer mp)
					{
						// Each finished player is released before the next clip is started from
						// this same callback.
						mp.release();
						
						switch (i)
						{
						case 1:
							playMyAudio(2, "cbse_g08_s01_l13_01_sc03_3b", 0);
							fadeInAnim(10, topinstructtxtview, 0, 1, 500, 100);
							
							break;
						
						case 2:
							// Alpha 0 with fill after keeps the panel invisible, but an animation
							// does not change the view's clickable state, so setClickable(false)
							// is also needed for it to stop consuming touches.
							AlphaAnimation anim = ViewHelper.createAlphaAnimation(1f, 0f, 100);
							anim.setStartOffset(0);
							anim.setFillAfter(true);
							
							upperlayout.startAnimation(anim);
							upperlayout.setClickable(false);
							
							pointTapable();
							break;
						}
					}
				};
				ResourceUtil.playAudio(audioname, listener);
			}
		}, delay);
	}
	
	/**
	 * Runs an alpha change from dfrom to dto and a translation by the given pixel deltas together,
	 * both starting after offset ms; id 101 sets ostShowing when it ends, so the next click slides
	 * the panel away with id 102, which has no end action.
	 */
	private void animSet(final int animId, View img, int dfrom, int dto, int duration, int offset, float fromX,
			float toX, float fromY, float toY)
	{
		
		// Cancels whatever animation is running on the view so two sets do not stack.
		img.clearAnimation();
		AnimationSet animationSet;
		AlphaAnimation zoomAnim = null;
		
		zoomAnim = new AlphaAnimation(dfrom, dto);
		zoomAnim.setDuration(duration);
		zoomAnim.setStartOffset(offset);
		zoomAnim.setFillAfter(true);
		
		TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
		anim.setDuration(duration);
		animationSet = ViewHelper.createAnimationSet(anim, offset, true, true);
		ViewHelper.fillAndAddTwo(animationSet, true, zoomAnim, anim);
		
		img.startAnimation(animationSet);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				if (animId == 101)
				{
					ostShowing = true;
				}
			}
		});
		
	}
	
	/**
	 * Animates alpha from dfrom to dto over duration ms after offset ms, held after the end by
	 * fill after; when it ends, animId selects the next step of the highlight sequence.
	 */
	private void fadeInAnim(final int animId, final View img, int dfrom, int dto, int duration, int offset)
	{
		
		img.clearAnimation();
		AlphaAnimation zoomAnim = null;
		
		zoomAnim = new AlphaAnimation(dfrom, dto);
		zoomAnim.setDuration(duration);
		zoomAnim.setStartOffset(offset);
		zoomAnim.setFillAfter(true);
		
		img.startAnimation(zoomAnim);
		
		
		zoomAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// positive ids chain the next highlight step, negative ids end the chain
				switch (animId)
				{
				// Ends of the two intro fade-ins: each fades its partner highlight back out over
				// 500 ms.
				case 1:
					fadeInAnim(-1, grow10heighimgview, 1, 0, 500, 100);
					break;
				
				case 2:
					
					fadeInAnim(-2, gyaxisheighimgview, 1, 0, 500, 100);
					break;
				
				case 3:
					
					// Only the row6 call carries the positive id, so each step triggers the next
					// exactly once rather than four times; steps 10, 3, 4 and 5 each re-run the
					// fade-in, giving four flashes before step 6 hides them.
					fadeInAnim(-4, row0heighimgview, 0, 1, 500, 10);
					fadeInAnim(-4, col1heighimgview, 0, 1, 500, 10);
					fadeInAnim(-4, col4heighimgview, 0, 1, 500, 10);
					fadeInAnim(4, row6heighimgview, 0, 1, 500, 10);
					break;
				
				case 4:
					
					fadeInAnim(-5, row0heighimgview, 0, 1, 500, 10);
					fadeInAnim(-5, col1heighimgview, 0, 1, 500, 10);
					fadeInAnim(-5, col4heighimgview, 0, 1, 500, 10);
					fadeInAnim(5, row6heighimgview, 0, 1, 500, 10);
					break;
				
				case 5:
					
					fadeInAnim(-6, row0heighimgview, 0, 1, 500, 10);
					fadeInAnim(-6, col1heighimgview, 0, 1, 500, 10);
					fadeInAnim(-6, col4heighimgview, 0, 1, 500, 10);
					fadeInAnim(6, row6heighimgview, 0, 1, 500, 10);
					break;
				
				case 6:
					
					// Duration 0 hides the highlights at once; the next id 7 has no case, so the
					// sequence stops here.
					fadeInAnim(-7, row0heighimgview, 1, 0, 0, 0);
					fadeInAnim(-7, col1heighimgview, 1, 0, 0, 0);
					fadeInAnim(-7, col4heighimgview, 1, 0, 0, 0);
					fadeInAnim(7, row6heighimgview, 1, 0, 0, 0);
					break;
				
				case 10:
					// Marks the instruction as showing, so the next click in onClick fades it out
					// with id -10, which ends its chain.
					isInstructionShowing = true;
					
					fadeInAnim(-3, row0heighimgview, 0, 1, 500, 100);
					fadeInAnim(-3, col1heighimgview, 0, 1, 500, 100);
					fadeInAnim(-3, col4heighimgview, 0, 1, 500, 100);
					fadeInAnim(3, row6heighimgview, 0, 1, 500, 100);
					break;
				}
			}
		});
		
	}
	
	/**
	 * Toggles the point for one dot view: an unpicked view is added while fewer than four points
	 * exist, and a picked view is removed; either way selectedImgview, selPoint, selspeed,
	 * selImgPoint and lineviewList stay index-aligned.
	 */
	private void getClickedPoint(ImageView img, int xVal, int yVal)
	{
		
		int pX, pY, xlen = 0, ylen = 0;
		
		if (!selectedImgview.contains(img))
		// The image is not in the list
		{
			if (pointcount <= 3)
			{
				drawCircleForImgView(img, "#0085B0", 12);
				
				// Adding 6 dp to the view's position gives the centre of the 12 dp circle, which
				// is where lines start and end.
				pX = (int) img.getX() + ResourceUtil.getDpAsPixelX(6);
				pY = (int) img.getY() + ResourceUtil.getDpAsPixelX(6);
				
				ArrayList<Integer> templist = new ArrayList<Integer>();
				templist.add(new Integer(pX));
				templist.add(new Integer(pY));
				
				// The list returned by addAndCreateList gets the cell's grid values appended and
				// becomes this point's selspeed entry.
				templist = ViewHelper.addAndCreateList(selPoint, templist);
				templist.add(new Integer(xVal));
				templist.add(new Integer(yVal));
				
				selspeed.add(templist);
				selImgPoint.add(img);
				// A 0,0 anchor means this is the first point, so no line is drawn; otherwise a
				// line from the previous centre is appended, becoming the next entry of
				// lineviewList.
				if (preX != 0 && preY != 0)
				{
					xlen = pX;
					ylen = pY;
					
					DrawLine line = new DrawLine(getContext(), preX, preY, xlen, ylen, Color.parseColor("#0085B0"),
							ResourceUtil.getDpAsPixelX(2));
					lineviewList.add(line);
					
					linelayout.addView(line);
				}
				preX = pX;
				preY = pY;
				
				pointcount++;
				okbtnclickable = true;
				selectedImgview.add(img);
			}
			else
			{
				// A fifth distinct pick is refused with a dialog and leaves all state unchanged.
				showAlert("Only 4 points have to be plotted.");
			}
		}
		
		else
		{
			// This index is the point's position in every per-point list.
			int index = selectedImgview.indexOf(img);
			
			// After a check, the removed point's markers are dropped from the same index, so the
			// marker lists shift along with the points.
			if (checkButClick)
			{
				if (checkIconList.size() > index)
				{
					dotlayout.removeView(checkIconList.get(index));
					checkIconList.remove(index);
				}
				
				if (checkRoundList.size() > index)
				{
					dotlayout.removeView(checkRoundList.get(index));
					checkRoundList.remove(index);
				}
			}
			
			// Removing the only point also clears the anchor, so the next pick starts fresh
			// without a line.
			if (index == 0 && pointcount == 1)
			{
				drawCircleForImgView(img, "#000085B0", 12);
				if (pointcount == 1)
				{
					preX = 0;
					preY = 0;
				}
				selectedImgview.remove(0);
				selPoint.remove(index);
				selspeed.remove(index);
				selImgPoint.remove(index);
				
			}
			else
			{
				if (index == 0 && pointcount > 1)
				// Deleting the first point
				{
					// Deletion of point
					drawCircleForImgView(img, "#000085B0", 12);
					View tempview = lineviewList.get(index);
					linelayout.removeView(tempview);
					lineviewList.remove(index);
					selectedImgview.remove(index);
					
				}
				else if (index == pointcount - 1)
				// Deleting the last point
				{
					
					drawCircleForImgView(img, "#000085B0", 12);
					
					View tempview = lineviewList.get(index - 1);
					linelayout.removeView(tempview);
					lineviewList.remove(index - 1);
					selectedImgview.remove(index);
					
					ArrayList<Integer> templist = selPoint.get(index - 1);
					preX = templist.get(0).intValue();
					preY = templist.get(1).intValue();
					
				}
				else
				// Point in middle is removed
				{
					// A middle point has both neighbours, so lines index-1 and index are removed,
					// the second sitting at index-1 after the first removal, and a
					// neighbour-to-neighbour line is inserted at index-1; for A, B, C, removing B
					// replaces lines A-B and B-C with a single A-C at position 0.
					drawCircleForImgView(img, "#000085B0", 12);
					
					ArrayList<Integer> templist = selPoint.get(index - 1);
					
					int sx = templist.get(0);
					int sy = templist.get(1);
					
					templist = selPoint.get(index + 1);
					
					int ex = templist.get(0);
					int ey = templist.get(1);
					
					View tempview = lineviewList.get(index - 1);
					linelayout.removeView(tempview);
					lineviewList.remove(index - 1);
					
					tempview = lineviewList.get(index - 1);
					linelayout.removeView(tempview);
					lineviewList.remove(index - 1);
					
					selectedImgview.remove(index);
					
					DrawLine line = new DrawLine(getContext(), sx, sy, ex, ey, Color.parseColor("#0085B0"),
							ResourceUtil.getDpAsPixelX(2));
					linelayout.addView(line);
					lineviewList.add(index - 1, line);
					
					// A middle index of 2 means four points exist and the neighbour after it is
					// the last point, so the anchor is set to that neighbour's centre.
					if (index == 2)
					{
						preX = ex;
						preY = ey;
					}
				}
				
				// Shared tail for the three multi-point branches, keeping the per-point lists
				// aligned with selectedImgview.
				selPoint.remove(index);
				selspeed.remove(index);
				selImgPoint.remove(index);
			}
			
			// Applies to every removal path, including the single-point one.
			pointcount--;
			
		}
		
	}
	
	/**
	 * Requires four plotted points; a point passes when the first two values of its selspeed entry
	 * are equal and appear in selSpeedList, in any order, so 30 and 30 pass while 40 and 30 fail,
	 * and so do 20 and 20.
	 */
	private void checkBtnClicked()
	{
		ArrayList<Integer> tempusertemplist;
		
		int roundpX, roundpY;
		
		if (pointcount >= 4)
		{
			checkButClick = true;
			// Results from an earlier check are cleared first so a point that no longer matches
			// cannot keep a stale pass.
			for (int i = 0; i < 4; i++)
			{
				checkans[i] = false;
			}
			for (int i = 0; i < 4; i++)
			{
				tempusertemplist = selspeed.get(i);
				
				int val1 = tempusertemplist.get(0);
				int val2 = tempusertemplist.get(1);
				if (val1 == val2)
				{
					for (int j = 0; j < 4; j++)
					{
						// Comparing the Integer to an int unboxes it, so this is a value
						// comparison, not a reference comparison.
						if (selSpeedList.get(j) == val1)
						{
							checkans[i] = true;
						}
					}
				}
			}
			
			// Markers from a previous check are removed so repeated checks do not stack circles
			// and icons.
			for (int i = 0; i < checkRoundList.size(); i++)
			{
				dotlayout.removeView(checkRoundList.get(i));
				if (i < checkIconList.size())
				{
					dotlayout.removeView(checkIconList.get(i));
				}
			}
			
			checkRoundList.clear();
			checkIconList.clear();
			
			for (int i = 0; i < 4; i++)
			{
				tempusertemplist = selspeed.get(i);
				
				int val1 = tempusertemplist.get(0);
				int val2 = tempusertemplist.get(1);
				// Icon position: roundpX = val1 / 10 and roundpY = 9 - val2 / 10, each step 49 dp;
				// for 30 and 30 that gives 3 and 6, so 147 dp and 294 dp, and the icon is drawn 30
				// dp up and left of that point.
				if (val1 != 0 && val2 != 0)
				{
					roundpX = val1 / 10;
					roundpY = 9 - (val2 / 10);
					int x = ResourceUtil.getDpAsPixelX(49 * roundpX);
					int y = ResourceUtil.getPixelsForDpX(49 * roundpY);
					
					ImageView tempimg = selectedImgview.get(i);
					int[] centervalue = new int[2];
					// The circle is centred on the dot, its position plus half of the 12 dp
					// circle.
					centervalue[0] = (int) tempimg.getX() + (ResourceUtil.getDpAsPixelX(12) / 2);
					centervalue[1] = (int) tempimg.getY() + (ResourceUtil.getDpAsPixelX(12) / 2);
					
					// A passing point gets a green circle and icon t1_03_02, a failing one a red
					// circle and icon t1_03_01; both are recorded so a later check or point
					// removal can take them off.
					if (checkans[i])
					{
						// Green Circle
						DrawCircle circle = new DrawCircle(getContext(), Color.parseColor("#00FF00"), centervalue,
								ResourceUtil.getDpAsPixelX(7), 255, 0, true);
						dotlayout.addView(circle);
						checkRoundList.add(circle);
						DrawImage icon = new DrawImage(getContext(), "t1_03_02", x - ResourceUtil.getDpAsPixelX(30),
								y - ResourceUtil.getDpAsPixelX(30));
						dotlayout.addView(icon);
						checkIconList.add(icon);
					}
					
					else
					{
						// Red Circle
						DrawCircle circle = new DrawCircle(getContext(), Color.parseColor("#ff0000"), centervalue,
								ResourceUtil.getDpAsPixelX(7), 255, 0, true);
						dotlayout.addView(circle);
						checkRoundList.add(circle);
						
						DrawImage icon = new DrawImage(getContext(), "t1_03_01", x - ResourceUtil.getDpAsPixelX(30),
								y - ResourceUtil.getDpAsPixelX(30));
						dotlayout.addView(icon);
						checkIconList.add(icon);
					}
				}
			}
			
			// Stops at the first failure with vo3play false, so it ends true only when all four
			// points pass.
			for (int di = 0; di < 4; di++)
			{
				if (!checkans[di])
				{
					vo3play = false;
					break;
				}
				else
					vo3play = true;
			}
			
			// While disabled the button's touch listener is not called, so no further checks run
			// until reset re-enables it.
			if (vo3play)
				checkbtn.setEnabled(false);
		}
		else
		{
			// Shown when fewer than four points are plotted; nothing is marked.
			showAlert("You have not plotted all 4 points.");
			
		}
		
	}
	
	private void showAlert(String string)
	{
		// The cast requires this view's context to be an Activity, otherwise it throws
		// ClassCastException.
		CustomDialogClass cdd = new CustomDialogClass((Activity) getContext(), string);
		cdd.show();
	}
	
	
	/**
	 * Every click plays a sound, hides the instruction panel and slides away the on-screen text if
	 * either is showing, and then dispatches on the view id.
	 */
	@Override
	public void onClick(View v)
	{
		
		int id = v.getId();
		ResourceUtil.playSfxSound();
		if (isInstructionShowing)
		{
			isInstructionShowing = false;
			fadeInAnim(-10, topinstructtxtview, 1, 0, 200, 0);
		}
		if (ostShowing)
		{
			ostShowing = false;
			// Alpha stays at 1 while the panel moves from 40 dp to -100 dp on the Y axis over 500
			// ms.
			animSet(102, ost1txtview, 1, 1, 500, 0, 0f, 0f, ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(-100));
		}
		
		switch (id)
		{
		case R.id.r0c0bimgview:
			
			// Grid values follow the cell name: column c gives x = 10 * (c + 1) and row r gives y
			// = 80 - 10 * r, so top-left r0c0 is (10, 80) and r7c7 is (80, 10).
			getClickedPoint(r0c0imgview, 10, 80);
			break;
		
		
		case R.id.r0c1bimgview:
			
			getClickedPoint(r0c1imgview, 20, 80);
			break;
		
		
		case R.id.r0c2bimgview:
			
			getClickedPoint(r0c2imgview, 30, 80);
			break;
		
		
		case R.id.r0c3bimgview:
			
			getClickedPoint(r0c3imgview, 40, 80);
			break;
		
		
		case R.id.r0c4bimgview:
			
			getClickedPoint(r0c4imgview, 50, 80);
			break;
		
		
		case R.id.r0c5bimgview:
			
			getClickedPoint(r0c5imgview, 60, 80);
			break;
		
		
		case R.id.r0c6bimgview:
			
			getClickedPoint(r0c6imgview, 70, 80);
			break;
		
		
		case R.id.r0c7bimgview:
			getClickedPoint(r0c7imgview, 80, 80);
			break;
		
		
		// row 1
		
		case R.id.r1c0bimgview:
			
			getClickedPoint(r1c0imgview, 10, 70);
			break;
		
		
		case R.id.r1c1bimgview:
			
			getClickedPoint(r1c1imgview, 20, 70);
			break;
		
		
		case R.id.r1c2bimgview:
			
			getClickedPoint(r1c2imgview, 30, 70);
			break;
		
		
		case R.id.r1c3bimgview:
			
			getClickedPoint(r1c3imgview, 40, 70);
			break;
		
		
		case R.id.r1c4bimgview:
			
			getClickedPoint(r1c4imgview, 50, 70);
			break;
		
		
		case R.id.r1c5bimgview:
			
			getClickedPoint(r1c5imgview, 60, 70);
			break;
		
		
		case R.id.r1c6bimgview:
			
			getClickedPoint(r1c6imgview, 70, 70);
			break;
		
		
		case R.id.r1c7bimgview:
			
			getClickedPoint(r1c7imgview, 80, 70);
			break;
		
		
		// row 2
		
		case R.id.r2c0bimgview:
			
			getClickedPoint(r2c0imgview, 10, 60);
			break;
		
		
		case R.id.r2c1bimgview:
			
			getClickedPoint(r2c1imgview, 20, 60);
			break;
		
		
		case R.id.r2c2bimgview:
			
			getClickedPoint(r2c2imgview, 30, 60);
			break;
		
		
		case R.id.r2c3bimgview:
			
			getClickedPoint(r2c3imgview, 40, 60);
			break;
		
		
		case R.id.r2c4bimgview:
			
			getClickedPoint(r2c4imgview, 50, 60);
			break;
		
		
		case R.id.r2c5bimgview:
			
			getClickedPoint(r2c5imgview, 60, 60);
			break;
		
		
		case R.id.r2c6bimgview:
			
			getClickedPoint(r2c6imgview, 70, 60);
			break;
		
		
		case R.id.r2c7bimgview:
			
			getClickedPoint(r2c7imgview, 80, 60);
			break;
		
		
		// row 3
		
		case R.id.r3c0bimgview:
			
			getClickedPoint(r3c0imgview, 10, 50);
			break;
		
		
		case R.id.r3c1bimgview:
			
			getClickedPoint(r3c1imgview, 20, 50);
			break;
		
		
		case R.id.r3c2bimgview:
			
			getClickedPoint(r3c2imgview, 30, 50);
			break;
		
		
		case R.id.r3c3bimgview:
			
			getClickedPoint(r3c3imgview, 40, 50);
			break;
		
		
		case R.id.r3c4bimgview:
			
			getClickedPoint(r3c4imgview, 50, 50);
			break;
		
		
		case R.id.r3c5bimgview:
			
			getClickedPoint(r3c5imgview, 60, 50);
			break;
		
		
		case R.id.r3c6bimgview:
			
			getClickedPoint(r3c6imgview, 70, 50);
			break;
		
		
		case R.id.r3c7bimgview:
			
			getClickedPoint(r3c7imgview, 80, 50);
			break;
		
		
		// row 4
		
		case R.id.r4c0bimgview:
			
			getClickedPoint(r4c0imgview, 10, 40);
			break;
		
		case R.id.r4c1bimgview:
			
			getClickedPoint(r4c1imgview, 20, 40);
			break;
		
		case R.id.r4c2bimgview:
			
			getClickedPoint(r4c2imgview, 30, 40);
			break;
		
		case R.id.r4c3bimgview:
			
			getClickedPoint(r4c3imgview, 40, 40);
			break;
		
		case R.id.r4c4bimgview:
			
			getClickedPoint(r4c4imgview, 50, 40);
			break;
		
		case R.id.r4c5bimgview:
			
			getClickedPoint(r4c5imgview, 60, 40);
			break;
		
		case R.id.r4c6bimgview:
			
			getClickedPoint(r4c6imgview, 70, 40);
			break;
		
		case R.id.r4c7bimgview:
			
			getClickedPoint(r4c7imgview, 80, 40);
			break;
		
		
		// row 5
		
		case R.id.r5c0bimgview:
			
			getClickedPoint(r5c0imgview, 10, 30);
			break;
		
		case R.id.r5c1bimgview:
			
			getClickedPoint(r5c1imgview, 20, 30);
			break;
		
		case R.id.r5c2bimgview:
			
			getClickedPoint(r5c2imgview, 30, 30);
			break;
		
		case R.id.r5c3bimgview:
			
			getClickedPoint(r5c3imgview, 40, 30);
			break;
		
		case R.id.r5c4bimgview:
			
			getClickedPoint(r5c4imgview, 50, 30);
			break;
		
		case R.id.r5c5bimgview:
			
			getClickedPoint(r5c5imgview, 60, 30);
			break;
		
		case R.id.r5c6bimgview:
			
			getClickedPoint(r5c6imgview, 70, 30);
			break;
		
		case R.id.r5c7bimgview:
			
			getClickedPoint(r5c7imgview, 80, 30);
			break;
		
		
		// row 6
		
		case R.id.r6c0bimgview:
			
			getClickedPoint(r6c0imgview, 10, 20);
			break;
		
		case R.id.r6c1bimgview:
			
			getClickedPoint(r6c1imgview, 20, 20);
			break;
		
		case R.id.r6c2bimgview:
			
			getClickedPoint(r6c2imgview, 30, 20);
			break;
		
		case R.id.r6c3bimgview:
			
			getClickedPoint(r6c3imgview, 40, 20);
			break;
		
		case R.id.r6c4bimgview:
			
			getClickedPoint(r6c4imgview, 50, 20);
			break;
		
		case R.id.r6c5bimgview:
			
			getClickedPoint(r6c5imgview, 60, 20);
			break;
		
		case R.id.r6c6bimgview:
			
			getClickedPoint(r6c6imgview, 70, 20);
			break;
		
		case R.id.r6c7bimgview:
			
			getClickedPoint(r6c7imgview, 80, 20);
			break;
		
		
		// row 7
		
		case R.id.r7c0bimgview:
			
			// The bottom row carries the smallest y value, 10, so r7c0 passes (10, 10).
			getClickedPoint(r7c0imgview, 10, 10);
			break;
		
		case R.id.r7c1bimgview:
			
			getClickedPoint(r7c1imgview, 20, 10);
			break;
		
		case R.id.r7c2bimgview:
			
			getClickedPoint(r7c2imgview, 30, 10);
			break;
		
		case R.id.r7c3bimgview:
			
			getClickedPoint(r7c3imgview, 40, 10);
			break;
		
		case R.id.r7c4bimgview:
			
			getClickedPoint(r7c4imgview, 50, 10);
			break;
		
		case R.id.r7c5bimgview:
			
			getClickedPoint(r7c5imgview, 60, 10);
			break;
		
		case R.id.r7c6bimgview:
			
			getClickedPoint(r7c6imgview, 70, 10);
			break;
		
		case R.id.r7c7bimgview:
			
			getClickedPoint(r7c7imgview, 80, 10);
			break;
		
		
		case R.id.resetbtn:
			// Reset re-enables cells and the check button, removes every line and marker, paints
			// each picked dot transparent before the list that holds them is cleared, and then
			// zeroes the counters and anchor.
			pointClickable();
			linelayout.removeAllViews();
			dotlayout.removeAllViews();
			for (int i = 0; i < selectedImgview.size(); i++)
				drawCircleForImgView(selectedImgview.get(i), "#00ffffff", 12);
			lineviewList.clear();
			selectedImgview.clear();
			checkIconList.clear();
			checkRoundList.clear();
			selImgPoint.clear();
			selspeed.clear();
			selPoint.clear();
			userTouchPoint.clear();
			checkButClick = false;
			pointcount = 0;
			preX = 0;
			preY = 0;
			okbtnclickable = false;
			isAnsShowing = false;
			showansbtn.setEnabled(true);
			checkbtn.setEnabled(true);
			break;
		
		case R.id.showansbtn:
			
			// Opens the answer dialog with its image name; no plotting state changes.
			ShowAnsCusDialog ansdlg = new ShowAnsCusDialog((Activity) getContext(),
					"t1_03_09");
			ansdlg.show();
			break;
		
		default:
			break;
		}
	}
	
	
	/**
	 * Swaps to the pressed image on ACTION_DOWN, then restores the idle image and runs the check
	 * on ACTION_UP; returning false lets the Button's own touch handling take ACTION_DOWN, which
	 * keeps the following events coming to this listener.
	 */
	class CheckBtnTouchListener implements View.OnTouchListener
	{
		
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_04")));
				break;
			
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
				checkBtnClicked();
				break;
			}
			
			return false;
		}
		
	}
	
	/**
	 * Thickens the reset or show-answer border to 2 px on ACTION_DOWN and back to 1 px on
	 * ACTION_UP; returning false leaves the click to the view's own handling, so onClick still
	 * fires. While isAnsShowing is true, show-answer touches leave the border as it is.
	 */
	class buttonTouchListener implements View.OnTouchListener
	{
		
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				
				if (v == resetbtn)
				{
					drawRoundcornerRect(resetbtn, "#00000000", buttonRadius, 2, "#42A5F5");
				}
				else if (v == showansbtn)
				{
					if (!isAnsShowing)
						drawRoundcornerRect(showansbtn, "#00000000", buttonRadius, 2, "#42A5F5");
					else
						return false;
				}
				
				break;
			
			case MotionEvent.ACTION_UP:
				if (v == resetbtn)
				{
					drawRoundcornerRect(resetbtn, "#00000000", buttonRadius, 1, "#42A5F5");
				}
				else if (v == showansbtn)
				{
					if (!isAnsShowing)
						drawRoundcornerRect(showansbtn, "#00000000", buttonRadius, 1, "#42A5F5");
					else
						return false;
				}
				
				break;
			}
			
			return false;
		}
		
	}
}
