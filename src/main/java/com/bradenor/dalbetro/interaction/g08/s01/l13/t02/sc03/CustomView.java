/*
 * Runs a graph-plotting exercise. The learner taps cells of a scrollable grid of 480 image views,
 * named r0–r59 by c0–c7, to plot four points. The points are joined by lines in tap order and then
 * marked right or wrong. Setup inflates the layout and wires the views in loadContainer, then
 * plays two narration clips one after the other. When the second clip ends, the overlay fades, the
 * graph becomes tappable and the buttons are enabled. Taps go through CheckPointTouchListener to
 * getClickedPoint, which keeps several lists aligned by index; checkBtnClicked compares the
 * recorded point numbers with correctPointNo. Alpha and scroll animations chain through step
 * numbers passed to fadeInAnim and scroolToTop.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t02.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.l13.t01.sc03.CustomDialogClass;
import com.bradenor.dalbetro.interaction.g08.s01.l13.t01.sc03.DrawImage;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Is its own click listener for the reset and show-answer buttons only. The check button never
 * gets a click listener: its ACTION_UP touch event runs checkBtnClicked directly.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Set once in loadContainer by dividing the grid's 2989 dp pixel height into 60 equal parts,
	 * one per row.
	 */
	public int cellSize = 0;
	public RelativeLayout upperlayout, dotlayout, linelayout, graphlay,
			rootContainer;
	/**
	 * Number of points currently plotted, from 0 to 4. getClickedPoint refuses a fifth point,
	 * increments on add, decrements on removal, and the reset button returns it to 0.
	 */
	public int pointcount = 0;
	/**
	 * The literal pairs are placeholders. loadContainer overwrites every entry with {speed,
	 * totalDistance / speed} for the four sorted speeds before any text is shown.
	 */
	public float[][] correctAnsPoints = { { 15, 15 }, { 20, 20 }, { 30, 30 },
			{ 45, 45 } };
	/**
	 * Numerator for every time value: each t label shows totalDistance divided by its speed, so a
	 * speed of 40 gives 7.5.
	 */
	public final int totalDistance = 300;
	/**
	 * One flag per plotted point, in plot order, filled by checkBtnClicked. It decides whether
	 * that point gets the green or the red marker.
	 */
	public boolean[] checkans = { false, false, false, false };
	/**
	 * Pixel position of the most recently plotted point, used as the start of the next joining
	 * line. The pair 0,0 means there is no previous point, so the first point draws no line.
	 */
	public int preX = 0, preY = 0;
	/**
	 * Set when the top instruction has finished fading in. The first touch down on a checkpoint
	 * cell then fades the instruction out and clears this flag so that happens only once.
	 */
	public boolean isInstructionShowing = false;
	/**
	 * While true, the first touch on the scroll view fades the scroll instruction out and clears
	 * the flag.
	 */
	public boolean isScrollinstructionswing = false;
	/**
	 * When true, buttonTouchListener leaves the show-answer button's border alone on press and
	 * release. Reset sets it back to false.
	 */
	public boolean isAnsShowing = false;

	/**
	 * The Context must be an Activity, because showAlert and the show-answer dialog cast
	 * getContext() to one.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent and then added explicitly, so the whole screen lives inside this
		// layout and findViewById on this view finds its children.
		rootContainer = (RelativeLayout) li.inflate(
				R.layout.cbse_g08_s01_l13_t02_sc03, null);
		this.addView(rootContainer);
		// Must run before the fade calls below, since it is what assigns the image and text view
		// fields they animate.
		loadContainer();

		// Starts the first narration immediately (delay 0). Its completion listener chains the
		// second clip and, at the end, unlocks the graph and buttons.
		playMyAudio(1, "cbse_g08_s01_l13_02_sc03_3a", 0);
		ResourceUtil.forceGcAndNotify();
		// Two timed pairs start here. grow62 and the speed label fade in at 2 s; when the speed
		// label's step 1 finishes (about 3 s), grow62 fades out again. The step 2 fade on the
		// y-axis image, starting at 4 s, likewise hides that image once it has appeared.
		fadeInAnim(-1, grow62heighimgview, 0, 1, 1000, 2000);
		fadeInAnim(1, speedxtxtview, 0, 1, 1000, 2000);
		// Step -2 has no branch in the fade listener, so the distance label simply fades in and
		// stays visible because of fillAfter.
		fadeInAnim(-2, distancetxtview, 0, 1, 1000, 4000);
		fadeInAnim(2, gyaxisheighimgview, 0, 1, 1000, 4000);

		// When the hosting screen is destroyed, the views held by this layout are disposed and any
		// playing narration's media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Highlight images. The grow62 and y-axis ones flash once during the intro; the row and column
	 * ones blink during the instruction sequence driven by fade steps 3 to 7.
	 */
	public ImageView row0heighimgview, col1heighimgview, col4heighimgview,
			row6heighimgview, gyaxisheighimgview, grow62heighimgview;

	/**
	 * The scrolling container for the grid. It is scrolled programmatically by scroolToTop and
	 * watched for the first touch so the scroll hint can be hidden.
	 */
	public CustomScrollView horizontalScrollView1;
	/**
	 * Reset and show-answer start disabled and get bordered backgrounds; check uses bitmap
	 * backgrounds. All three are enabled only when the second narration clip completes.
	 */
	public Button resetbtn, showansbtn, checkbtn;

	/**
	 * The s1–s4 and t1–t4 labels show the four sorted speeds and their times, built as HTML with
	 * subscripts.
	 */
	public TextView topinstructtxtview, scrollinstructtxtview,
			distancetxtview, speedxtxtview, s1txtview, s2txtview, s3txtview,
			s4txtview, t1txtview, t2txtview, t3txtview, t4txtview;

	/**
	 * One field per grid cell, found in row-major order by loadContainer. Each cell's position is
	 * what getClickedPoint reads when it is tapped.
	 */
	public ImageView r0c0bimgview, r0c1bimgview, r0c2bimgview, r0c3bimgview,
			r0c4bimgview, r0c5bimgview, r0c6bimgview, r0c7bimgview,
			r1c0bimgview, r1c1bimgview, r1c2bimgview, r1c3bimgview,
			r1c4bimgview, r1c5bimgview, r1c6bimgview, r1c7bimgview,
			r2c0bimgview, r2c1bimgview, r2c2bimgview, r2c3bimgview,
			r2c4bimgview, r2c5bimgview, r2c6bimgview, r2c7bimgview,
			r3c0bimgview, r3c1bimgview, r3c2bimgview, r3c3bimgview,
			r3c4bimgview, r3c5bimgview, r3c6bimgview, r3c7bimgview,
			r4c0bimgview, r4c1bimgview, r4c2bimgview, r4c3bimgview,
			r4c4bimgview, r4c5bimgview, r4c6bimgview, r4c7bimgview,
			r5c0bimgview, r5c1bimgview, r5c2bimgview, r5c3bimgview,
			r5c4bimgview, r5c5bimgview, r5c6bimgview, r5c7bimgview,
			r6c0bimgview, r6c1bimgview, r6c2bimgview, r6c3bimgview,
			r6c4bimgview, r6c5bimgview, r6c6bimgview, r6c7bimgview,
			r7c0bimgview, r7c1bimgview, r7c2bimgview, r7c3bimgview,
			r7c4bimgview, r7c5bimgview, r7c6bimgview, r7c7bimgview,
			r8c0bimgview, r8c1bimgview, r8c2bimgview, r8c3bimgview,
			r8c4bimgview, r8c5bimgview, r8c6bimgview, r8c7bimgview,
			r9c0bimgview, r9c1bimgview, r9c2bimgview, r9c3bimgview,
			r9c4bimgview, r9c5bimgview, r9c6bimgview, r9c7bimgview,
			r10c0bimgview, r10c1bimgview, r10c2bimgview, r10c3bimgview,
			r10c4bimgview, r10c5bimgview, r10c6bimgview, r10c7bimgview,
			r11c0bimgview, r11c1bimgview, r11c2bimgview, r11c3bimgview,
			r11c4bimgview, r11c5bimgview, r11c6bimgview, r11c7bimgview,
			r12c0bimgview, r12c1bimgview, r12c2bimgview, r12c3bimgview,
			r12c4bimgview, r12c5bimgview, r12c6bimgview, r12c7bimgview,
			r13c0bimgview, r13c1bimgview, r13c2bimgview, r13c3bimgview,
			r13c4bimgview, r13c5bimgview, r13c6bimgview, r13c7bimgview,
			r14c0bimgview, r14c1bimgview, r14c2bimgview, r14c3bimgview,
			r14c4bimgview, r14c5bimgview, r14c6bimgview, r14c7bimgview,
			r15c0bimgview, r15c1bimgview, r15c2bimgview, r15c3bimgview,
			r15c4bimgview, r15c5bimgview, r15c6bimgview, r15c7bimgview,
			r16c0bimgview, r16c1bimgview, r16c2bimgview, r16c3bimgview,
			r16c4bimgview, r16c5bimgview, r16c6bimgview, r16c7bimgview,
			r17c0bimgview, r17c1bimgview, r17c2bimgview, r17c3bimgview,
			r17c4bimgview, r17c5bimgview, r17c6bimgview, r17c7bimgview,
			r18c0bimgview, r18c1bimgview, r18c2bimgview, r18c3bimgview,
			r18c4bimgview, r18c5bimgview, r18c6bimgview, r18c7bimgview,
			r19c0bimgview, r19c1bimgview, r19c2bimgview, r19c3bimgview,
			r19c4bimgview, r19c5bimgview, r19c6bimgview, r19c7bimgview,
			r20c0bimgview, r20c1bimgview, r20c2bimgview, r20c3bimgview,
			r20c4bimgview, r20c5bimgview, r20c6bimgview, r20c7bimgview,
			r21c0bimgview, r21c1bimgview, r21c2bimgview, r21c3bimgview,
			r21c4bimgview, r21c5bimgview, r21c6bimgview, r21c7bimgview,
			r22c0bimgview, r22c1bimgview, r22c2bimgview, r22c3bimgview,
			r22c4bimgview, r22c5bimgview, r22c6bimgview, r22c7bimgview,
			r23c0bimgview, r23c1bimgview, r23c2bimgview, r23c3bimgview,
			r23c4bimgview, r23c5bimgview, r23c6bimgview, r23c7bimgview,
			r24c0bimgview, r24c1bimgview, r24c2bimgview, r24c3bimgview,
			r24c4bimgview, r24c5bimgview, r24c6bimgview, r24c7bimgview,
			r25c0bimgview, r25c1bimgview, r25c2bimgview, r25c3bimgview,
			r25c4bimgview, r25c5bimgview, r25c6bimgview, r25c7bimgview,
			r26c0bimgview, r26c1bimgview, r26c2bimgview, r26c3bimgview,
			r26c4bimgview, r26c5bimgview, r26c6bimgview, r26c7bimgview,
			r27c0bimgview, r27c1bimgview, r27c2bimgview, r27c3bimgview,
			r27c4bimgview, r27c5bimgview, r27c6bimgview, r27c7bimgview,
			r28c0bimgview, r28c1bimgview, r28c2bimgview, r28c3bimgview,
			r28c4bimgview, r28c5bimgview, r28c6bimgview, r28c7bimgview,
			r29c0bimgview, r29c1bimgview, r29c2bimgview, r29c3bimgview,
			r29c4bimgview, r29c5bimgview, r29c6bimgview, r29c7bimgview,
			r30c0bimgview, r30c1bimgview, r30c2bimgview, r30c3bimgview,
			r30c4bimgview, r30c5bimgview, r30c6bimgview, r30c7bimgview,
			r31c0bimgview, r31c1bimgview, r31c2bimgview, r31c3bimgview,
			r31c4bimgview, r31c5bimgview, r31c6bimgview, r31c7bimgview,
			r32c0bimgview, r32c1bimgview, r32c2bimgview, r32c3bimgview,
			r32c4bimgview, r32c5bimgview, r32c6bimgview, r32c7bimgview,
			r33c0bimgview, r33c1bimgview, r33c2bimgview, r33c3bimgview,
			r33c4bimgview, r33c5bimgview, r33c6bimgview, r33c7bimgview,
			r34c0bimgview, r34c1bimgview, r34c2bimgview, r34c3bimgview,
			r34c4bimgview, r34c5bimgview, r34c6bimgview, r34c7bimgview,
			r35c0bimgview, r35c1bimgview, r35c2bimgview, r35c3bimgview,
			r35c4bimgview, r35c5bimgview, r35c6bimgview, r35c7bimgview,
			r36c0bimgview, r36c1bimgview, r36c2bimgview, r36c3bimgview,
			r36c4bimgview, r36c5bimgview, r36c6bimgview, r36c7bimgview,
			r37c0bimgview, r37c1bimgview, r37c2bimgview, r37c3bimgview,
			r37c4bimgview, r37c5bimgview, r37c6bimgview, r37c7bimgview,
			r38c0bimgview, r38c1bimgview, r38c2bimgview, r38c3bimgview,
			r38c4bimgview, r38c5bimgview, r38c6bimgview, r38c7bimgview,
			r39c0bimgview, r39c1bimgview, r39c2bimgview, r39c3bimgview,
			r39c4bimgview, r39c5bimgview, r39c6bimgview, r39c7bimgview,
			r40c0bimgview, r40c1bimgview, r40c2bimgview, r40c3bimgview,
			r40c4bimgview, r40c5bimgview, r40c6bimgview, r40c7bimgview,
			r41c0bimgview, r41c1bimgview, r41c2bimgview, r41c3bimgview,
			r41c4bimgview, r41c5bimgview, r41c6bimgview, r41c7bimgview,
			r42c0bimgview, r42c1bimgview, r42c2bimgview, r42c3bimgview,
			r42c4bimgview, r42c5bimgview, r42c6bimgview, r42c7bimgview,
			r43c0bimgview, r43c1bimgview, r43c2bimgview, r43c3bimgview,
			r43c4bimgview, r43c5bimgview, r43c6bimgview, r43c7bimgview,
			r44c0bimgview, r44c1bimgview, r44c2bimgview, r44c3bimgview,
			r44c4bimgview, r44c5bimgview, r44c6bimgview, r44c7bimgview,
			r45c0bimgview, r45c1bimgview, r45c2bimgview, r45c3bimgview,
			r45c4bimgview, r45c5bimgview, r45c6bimgview, r45c7bimgview,
			r46c0bimgview, r46c1bimgview, r46c2bimgview, r46c3bimgview,
			r46c4bimgview, r46c5bimgview, r46c6bimgview, r46c7bimgview,
			r47c0bimgview, r47c1bimgview, r47c2bimgview, r47c3bimgview,
			r47c4bimgview, r47c5bimgview, r47c6bimgview, r47c7bimgview,
			r48c0bimgview, r48c1bimgview, r48c2bimgview, r48c3bimgview,
			r48c4bimgview, r48c5bimgview, r48c6bimgview, r48c7bimgview,
			r49c0bimgview, r49c1bimgview, r49c2bimgview, r49c3bimgview,
			r49c4bimgview, r49c5bimgview, r49c6bimgview, r49c7bimgview,
			r50c0bimgview, r50c1bimgview, r50c2bimgview, r50c3bimgview,
			r50c4bimgview, r50c5bimgview, r50c6bimgview, r50c7bimgview,
			r51c0bimgview, r51c1bimgview, r51c2bimgview, r51c3bimgview,
			r51c4bimgview, r51c5bimgview, r51c6bimgview, r51c7bimgview,
			r52c0bimgview, r52c1bimgview, r52c2bimgview, r52c3bimgview,
			r52c4bimgview, r52c5bimgview, r52c6bimgview, r52c7bimgview,
			r53c0bimgview, r53c1bimgview, r53c2bimgview, r53c3bimgview,
			r53c4bimgview, r53c5bimgview, r53c6bimgview, r53c7bimgview,
			r54c0bimgview, r54c1bimgview, r54c2bimgview, r54c3bimgview,
			r54c4bimgview, r54c5bimgview, r54c6bimgview, r54c7bimgview,
			r55c0bimgview, r55c1bimgview, r55c2bimgview, r55c3bimgview,
			r55c4bimgview, r55c5bimgview, r55c6bimgview, r55c7bimgview,
			r56c0bimgview, r56c1bimgview, r56c2bimgview, r56c3bimgview,
			r56c4bimgview, r56c5bimgview, r56c6bimgview, r56c7bimgview,
			r57c0bimgview, r57c1bimgview, r57c2bimgview, r57c3bimgview,
			r57c4bimgview, r57c5bimgview, r57c6bimgview, r57c7bimgview,
			r58c0bimgview, r58c1bimgview, r58c2bimgview, r58c3bimgview,
			r58c4bimgview, r58c5bimgview, r58c6bimgview, r58c7bimgview,
			r59c0bimgview, r59c1bimgview, r59c2bimgview, r59c3bimgview,
			r59c4bimgview, r59c5bimgview, r59c6bimgview, r59c7bimgview;
	/**
	 * Corner radius for the reset and show-answer borders, converted from 16 dp so it scales with
	 * the screen.
	 */
	public int buttonRadius = ResourceUtil.getDpAsPixelX(16);
	public int TextColorId = Color.parseColor("#383838");
	public int pointTextSize = ResourceUtil.getTextSizeForResolution(18);
	/**
	 * lineviewList entry i is the line joining plotted points i and i+1. checkIconList and
	 * checkRoundList hold the right/wrong markers from the last check, in plot order.
	 * checkPointList holds the blue dot of each plotted point.
	 */
	public ArrayList<View> lineviewList, checkIconList, checkRoundList, checkPointList;
	/**
	 * Filled with four speeds and sorted ascending in loadContainer. Its order fixes which speed
	 * goes to s1 through s4 and to each row of correctAnsPoints.
	 */
	public ArrayList<Integer> selSpeedList;
	/**
	 * Becomes true after a completed check. From then on, removing a plotted point also removes
	 * that point's check markers; reset clears it.
	 */
	public boolean checkButClick = false;
	/**
	 * The four point numbers counted as correct. checkBtnClicked accepts a plotted point if its
	 * number appears here, in any order.
	 */
	public ArrayList<Integer> correctPointNo;
	/**
	 * Gate for all plotting and checking. It stays false until the second narration clip ends, or
	 * until reset is pressed.
	 */
	public boolean graphTappable = false;
	/**
	 * The tapped cells in plot order. A cell already in this list is treated as a removal tap. Its
	 * index matches the index in selPoint, selPointValue and checkPointList.
	 */
	public ArrayList<ImageView> selectedImgview;
	/**
	 * Each entry is the pixel [x, y] of a plotted point after getClickedPoint's offset. These
	 * values are used to draw dots, lines and check markers.
	 */
	public ArrayList<ArrayList<Integer>> selPoint;
	/**
	 * The point number carried by the listener of each plotted cell, in plot order; this is what
	 * checkBtnClicked compares against correctPointNo.
	 */
	public ArrayList<Integer> selPointValue;
	/**
	 * Only created here and emptied on reset.
	 */
	public ArrayList<Integer> userTouchPoint;

	/**
	 * Looks up and configures the views, computes the speed and time values shown to the learner,
	 * and starts the first scroll. It must run after rootContainer has been added, since every
	 * findViewById here searches this layout.
	 */
	private void loadContainer() {
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// While clickable, the overlay consumes touches that land on it. The second clip's
		// completion makes it non-clickable when it fades it out.
		upperlayout.setClickable(true);

		row0heighimgview = (ImageView) findViewById(R.id.row0heighimgview);

		col1heighimgview = (ImageView) findViewById(R.id.col1heighimgview);

		col4heighimgview = (ImageView) findViewById(R.id.col4heighimgview);

		row6heighimgview = (ImageView) findViewById(R.id.row6heighimgview);

		gyaxisheighimgview = (ImageView) findViewById(R.id.gyaxisheighimgview);

		grow62heighimgview = (ImageView) findViewById(R.id.grow62heighimgview);

		horizontalScrollView1 = (CustomScrollView) findViewById(R.id.horizontalScrollView1);
		// Hides the scroll hint on the first touch after it has been shown, without taking over
		// scrolling.
		horizontalScrollView1.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isScrollinstructionswing) {
					fadeInAnim(-11, scrollinstructtxtview, 1, 0, 10, 0);
					isScrollinstructionswing = false;
				}
				// Returning false leaves the touch unconsumed, so the scroll view still scrolls
				// normally.
				return false;
			}
		});

		// Reset gets a transparent fill with a 1 px blue border. buttonTouchListener thickens the
		// border to 2 px while the button is pressed.
		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, "#00000000", buttonRadius, 1, "#42A5F5");
		resetbtn.setOnTouchListener(new buttonTouchListener());
		resetbtn.setOnClickListener(this);
		resetbtn.setEnabled(false);

		showansbtn = (Button) findViewById(R.id.showansbtn);
		drawRoundcornerRect(showansbtn, "#00000000", buttonRadius, 1, "#42A5F5");
		showansbtn.setOnTouchListener(new buttonTouchListener());
		showansbtn.setOnClickListener(this);
		showansbtn.setEnabled(false);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		// The check button's idle image. CheckBtnTouchListener swaps it for the pressed image on
		// touch down and back on touch up.
		ResourceUtil.setBackgroundCompat(
				checkbtn,
				new BitmapDrawable(getResources(), ResourceUtil

				.getPngBitmap("t1_03_03")));
		// Touch, not click, drives the check button. ACTION_UP in CheckBtnTouchListener both
		// restores the image and calls checkBtnClicked.
		checkbtn.setOnTouchListener(new CheckBtnTouchListener());
		checkbtn.setOnTouchListener(new CheckBtnTouchListener());
		checkbtn.setEnabled(false);

		topinstructtxtview = (TextView) findViewById(R.id.topinstructtxtview);
		// Width and height are given in dp and converted inside drawRoundRect. The corner radius
		// is passed in pixels, so this call converts 4 dp first.
		drawRoundRect(topinstructtxtview, "#0D47A1", 348,
				80, ResourceUtil.getDpAsPixelX(4), "#A6A6A6");

		scrollinstructtxtview = (TextView) findViewById(R.id.scrollinstructtxtview);
		drawRoundRect(scrollinstructtxtview, "#0D47A1", 348, 80, 4, "#0D47A1");

		distancetxtview = (TextView) findViewById(R.id.distancetxtview);

		speedxtxtview = (TextView) findViewById(R.id.speedxtxtview);

		// Speeds are added unsorted and sorted next. That yields 20, 30, 40, 60 as s1 to s4.
		selSpeedList = new ArrayList<>();
		selSpeedList = new ArrayList<>();
		selSpeedList.add(new Integer(60));
		selSpeedList.add(new Integer(30));
		selSpeedList.add(new Integer(20));
		selSpeedList.add(new Integer(40));

		// Natural Integer order, ascending. Every index-based lookup below depends on this order.
		Collections.sort(selSpeedList);
		// Worked values: with distance 300, speeds 20, 30, 40 and 60 give times 15.0, 10.0, 7.5
		// and 5.0. The float cast keeps 7.5 from being truncated to 7.
		for (int i = 0; i < 4; i++) {
			correctAnsPoints[i][0] = selSpeedList.get(i);
			correctAnsPoints[i][1] = (float) totalDistance / selSpeedList.get(i);
		}
		// Each label is HTML parsed by Html.fromHtml, so the small sub tags render the index as a
		// subscript next to s or t.
		s1txtview = (TextView) findViewById(R.id.s1txtview);
		int s0 = selSpeedList.get(0);
		s1txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString(
				"s<small><sub>1</sub></small> = ")
				.append(s0)
				.toString()));

		// The t labels are found through the d1–d4 view ids, not t ids. The value appended is the
		// float time, such as 15.0 for the first speed.
		t1txtview = (TextView) findViewById(R.id.d1txtview);
		t1txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString(
				"t<small><sub>1</small></sub> = ")
				.append(correctAnsPoints[0][1])
				.toString()));

		s2txtview = (TextView) findViewById(R.id.s2txtview);
		int s2 = selSpeedList.get(1);
		s2txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString(
				"s<small><sub>2</small></sub> = ")
				.append(s2).toString()));

		t2txtview = (TextView) findViewById(R.id.d2txtview);
		t2txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString(
				"t<small><sub>2</small></sub> = ").append(correctAnsPoints[1][1]).toString()));

		s3txtview = (TextView) findViewById(R.id.s3txtview);
		int s3 = selSpeedList.get(2);
		s3txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("s<small><sub>3</small></sub> = ").append(s3).toString()));

		t3txtview = (TextView) findViewById(R.id.d3txtview);
		t3txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("t<small><sub>3</small></sub> = ").append(correctAnsPoints[2][1]).toString()));

		s4txtview = (TextView) findViewById(R.id.s4txtview);
		int s4 = selSpeedList.get(3);
		s4txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("s<small><sub>4</small></sub> = ").append(s4).toString()));

		t4txtview = (TextView) findViewById(R.id.d4txtview);
		t4txtview.setText(Html.fromHtml(ViewHelper.newBuilderWithString("t<small><sub>4</small></sub> = ").append(correctAnsPoints[3][1]).toString()));

		// Only the first cell is found by id directly. Every later cell is found by
		// ViewHelper.findNextImageView, which is given this layout, a running number, the previous
		// cell and the next cell's id.
		r0c0bimgview = (ImageView) findViewById(R.id.r0c0bimgview);
		// The running number rises by one per column within a row. Here r0c0 to r0c7 receive 0 to
		// 6.
		r0c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 0, r0c0bimgview,
				R.id.r0c1bimgview);
		r0c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 1, r0c1bimgview,
				R.id.r0c2bimgview);
		r0c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 2, r0c2bimgview,
				R.id.r0c3bimgview);
		r0c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 3, r0c3bimgview,
				R.id.r0c4bimgview);
		r0c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 4, r0c4bimgview,
				R.id.r0c5bimgview);
		r0c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 5, r0c5bimgview,
				R.id.r0c6bimgview);
		r0c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 6, r0c6bimgview,
				R.id.r0c7bimgview);
		// Each row's c0 cell continues the count from the previous c7: r0c7 is 6, so r1c0 is 7.
		r1c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 7, r0c7bimgview,
				R.id.r1c0bimgview);

		// After every c0 the number jumps by three, so each row's c1 cell starts at the row number
		// times ten. Here r1c1 is 10, r2c1 is 20, and so on up to r59c1 at 590.
		r1c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 10, r1c0bimgview,
				R.id.r1c1bimgview);

		r1c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 11, r1c1bimgview,
				R.id.r1c2bimgview);
		r1c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 12, r1c2bimgview,
				R.id.r1c3bimgview);
		r1c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 13, r1c3bimgview,
				R.id.r1c4bimgview);
		r1c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 14, r1c4bimgview,
				R.id.r1c5bimgview);
		r1c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 15, r1c5bimgview,
				R.id.r1c6bimgview);
		r1c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 16, r1c6bimgview,
				R.id.r1c7bimgview);
		r2c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 17, r1c7bimgview,
				R.id.r2c0bimgview);

		r2c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 20, r2c0bimgview,
				R.id.r2c1bimgview);

		r2c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 21, r2c1bimgview,
				R.id.r2c2bimgview);
		r2c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 22, r2c2bimgview,
				R.id.r2c3bimgview);
		r2c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 23, r2c3bimgview,
				R.id.r2c4bimgview);
		r2c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 24, r2c4bimgview,
				R.id.r2c5bimgview);
		r2c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 25, r2c5bimgview,
				R.id.r2c6bimgview);
		r2c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 26, r2c6bimgview,
				R.id.r2c7bimgview);
		r3c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 27, r2c7bimgview,
				R.id.r3c0bimgview);

		r3c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 30, r3c0bimgview,
				R.id.r3c1bimgview);

		r3c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 31, r3c1bimgview,
				R.id.r3c2bimgview);
		r3c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 32, r3c2bimgview,
				R.id.r3c3bimgview);

		r3c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 33, r3c3bimgview,
				R.id.r3c4bimgview);

		r3c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 34, r3c4bimgview,
				R.id.r3c5bimgview);

		r3c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 35, r3c5bimgview,
				R.id.r3c6bimgview);

		r3c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 36, r3c6bimgview,
				R.id.r3c7bimgview);

		r4c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 37, r3c7bimgview,
				R.id.r4c0bimgview);

		r4c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 40, r4c0bimgview,
				R.id.r4c1bimgview);
		r4c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 41, r4c1bimgview,
				R.id.r4c2bimgview);
		r4c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 42, r4c2bimgview,
				R.id.r4c3bimgview);
		r4c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 43, r4c3bimgview,
				R.id.r4c4bimgview);
		r4c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 44, r4c4bimgview,
				R.id.r4c5bimgview);
		r4c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 45, r4c5bimgview,
				R.id.r4c6bimgview);
		r4c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 46, r4c6bimgview,
				R.id.r4c7bimgview);
		r5c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 47, r4c7bimgview,
				R.id.r5c0bimgview);

		r5c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 50, r5c0bimgview,
				R.id.r5c1bimgview);
		r5c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 51, r5c1bimgview,
				R.id.r5c2bimgview);
		r5c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 52, r5c2bimgview,
				R.id.r5c3bimgview);
		r5c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 53, r5c3bimgview,
				R.id.r5c4bimgview);
		r5c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 54, r5c4bimgview,
				R.id.r5c5bimgview);

		r5c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 55, r5c5bimgview,
				R.id.r5c6bimgview);

		r5c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 56, r5c6bimgview,
				R.id.r5c7bimgview);

		r6c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 57, r5c7bimgview,
				R.id.r6c0bimgview);

		r6c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 60, r6c0bimgview,
				R.id.r6c1bimgview);

		r6c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 61, r6c1bimgview,
				R.id.r6c2bimgview);

		r6c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 62, r6c2bimgview,
				R.id.r6c3bimgview);

		r6c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 63, r6c3bimgview,
				R.id.r6c4bimgview);

		r6c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 64, r6c4bimgview,
				R.id.r6c5bimgview);

		r6c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 65, r6c5bimgview,
				R.id.r6c6bimgview);

		r6c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 66, r6c6bimgview,
				R.id.r6c7bimgview);

		r7c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 67, r6c7bimgview,
				R.id.r7c0bimgview);

		r7c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 70, r7c0bimgview,
				R.id.r7c1bimgview);
		r7c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 71, r7c1bimgview,
				R.id.r7c2bimgview);
		r7c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 72, r7c2bimgview,
				R.id.r7c3bimgview);
		r7c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 73, r7c3bimgview,
				R.id.r7c4bimgview);
		r7c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 74, r7c4bimgview,
				R.id.r7c5bimgview);
		r7c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 75, r7c5bimgview,
				R.id.r7c6bimgview);
		r7c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 76, r7c6bimgview,
				R.id.r7c7bimgview);

		r8c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 77, r7c7bimgview,
				R.id.r8c0bimgview);

		r8c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 80, r8c0bimgview,
				R.id.r8c1bimgview);

		r8c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 81, r8c1bimgview,
				R.id.r8c2bimgview);
		r8c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 82, r8c2bimgview,
				R.id.r8c3bimgview);
		r8c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 83, r8c3bimgview,
				R.id.r8c4bimgview);
		r8c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 84, r8c4bimgview,
				R.id.r8c5bimgview);
		r8c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 85, r8c5bimgview,
				R.id.r8c6bimgview);
		r8c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 86, r8c6bimgview,
				R.id.r8c7bimgview);

		r9c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 87, r8c7bimgview,
				R.id.r9c0bimgview);

		r9c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 90, r9c0bimgview,
				R.id.r9c1bimgview);
		r9c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 91, r9c1bimgview,
				R.id.r9c2bimgview);
		r9c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 92, r9c2bimgview,
				R.id.r9c3bimgview);
		r9c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 93, r9c3bimgview,
				R.id.r9c4bimgview);
		r9c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 94, r9c4bimgview,
				R.id.r9c5bimgview);
		r9c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 95, r9c5bimgview,
				R.id.r9c6bimgview);
		r9c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 96, r9c6bimgview,
				R.id.r9c7bimgview);

		r10c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 97, r9c7bimgview,
				R.id.r10c0bimgview);

		r10c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 100, r10c0bimgview,
				R.id.r10c1bimgview);
		r10c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 101, r10c1bimgview,
				R.id.r10c2bimgview);
		r10c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 102, r10c2bimgview,
				R.id.r10c3bimgview);
		r10c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 103, r10c3bimgview,
				R.id.r10c4bimgview);
		r10c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 104, r10c4bimgview,
				R.id.r10c5bimgview);
		r10c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 105, r10c5bimgview,
				R.id.r10c6bimgview);
		r10c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 106, r10c6bimgview,
				R.id.r10c7bimgview);

		r11c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 107, r10c7bimgview,
				R.id.r11c0bimgview);

		r11c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 110, r11c0bimgview,
				R.id.r11c1bimgview);

		r11c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 111, r11c1bimgview,
				R.id.r11c2bimgview);

		r11c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 112, r11c2bimgview,
				R.id.r11c3bimgview);

		r11c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 113, r11c3bimgview,
				R.id.r11c4bimgview);

		r11c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 114, r11c4bimgview,
				R.id.r11c5bimgview);

		r11c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 115, r11c5bimgview,
				R.id.r11c6bimgview);

		r11c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 116, r11c6bimgview,
				R.id.r11c7bimgview);

		r12c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 117, r11c7bimgview,
				R.id.r12c0bimgview);

		r12c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 120, r12c0bimgview,
				R.id.r12c1bimgview);

		r12c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 121, r12c1bimgview,
				R.id.r12c2bimgview);

		r12c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 122, r12c2bimgview,
				R.id.r12c3bimgview);

		r12c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 123, r12c3bimgview,
				R.id.r12c4bimgview);

		r12c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 124, r12c4bimgview,
				R.id.r12c5bimgview);

		r12c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 125, r12c5bimgview,
				R.id.r12c6bimgview);

		r12c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 126, r12c6bimgview,
				R.id.r12c7bimgview);

		r13c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 127, r12c7bimgview,
				R.id.r13c0bimgview);

		r13c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 130, r13c0bimgview,
				R.id.r13c1bimgview);

		r13c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 131, r13c1bimgview,
				R.id.r13c2bimgview);

		r13c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 132, r13c2bimgview,
				R.id.r13c3bimgview);

		r13c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 133, r13c3bimgview,
				R.id.r13c4bimgview);

		r13c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 134, r13c4bimgview,
				R.id.r13c5bimgview);

		r13c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 135, r13c5bimgview,
				R.id.r13c6bimgview);

		r13c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 136, r13c6bimgview,
				R.id.r13c7bimgview);

		r14c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 137, r13c7bimgview,
				R.id.r14c0bimgview);

		r14c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 140, r14c0bimgview,
				R.id.r14c1bimgview);

		r14c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 141, r14c1bimgview,
				R.id.r14c2bimgview);

		r14c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 142, r14c2bimgview,
				R.id.r14c3bimgview);

		r14c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 143, r14c3bimgview,
				R.id.r14c4bimgview);

		r14c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 144, r14c4bimgview,
				R.id.r14c5bimgview);

		r14c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 145, r14c5bimgview,
				R.id.r14c6bimgview);

		r14c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 146, r14c6bimgview,
				R.id.r14c7bimgview);

		r15c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 147, r14c7bimgview,
				R.id.r15c0bimgview);

		r15c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 150, r15c0bimgview,
				R.id.r15c1bimgview);

		r15c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 151, r15c1bimgview,
				R.id.r15c2bimgview);

		r15c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 152, r15c2bimgview,
				R.id.r15c3bimgview);

		r15c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 153, r15c3bimgview,
				R.id.r15c4bimgview);

		r15c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 154, r15c4bimgview,
				R.id.r15c5bimgview);

		r15c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 155, r15c5bimgview,
				R.id.r15c6bimgview);

		r15c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 156, r15c6bimgview,
				R.id.r15c7bimgview);

		r16c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 157, r15c7bimgview,
				R.id.r16c0bimgview);

		r16c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 160, r16c0bimgview,
				R.id.r16c1bimgview);

		r16c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 161, r16c1bimgview,
				R.id.r16c2bimgview);

		r16c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 162, r16c2bimgview,
				R.id.r16c3bimgview);

		r16c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 163, r16c3bimgview,
				R.id.r16c4bimgview);

		r16c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 164, r16c4bimgview,
				R.id.r16c5bimgview);

		r16c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 165, r16c5bimgview,
				R.id.r16c6bimgview);

		r16c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 166, r16c6bimgview,
				R.id.r16c7bimgview);

		r17c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 167, r16c7bimgview,
				R.id.r17c0bimgview);

		r17c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 170, r17c0bimgview,
				R.id.r17c1bimgview);

		r17c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 171, r17c1bimgview,
				R.id.r17c2bimgview);

		r17c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 172, r17c2bimgview,
				R.id.r17c3bimgview);

		r17c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 173, r17c3bimgview,
				R.id.r17c4bimgview);

		r17c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 174, r17c4bimgview,
				R.id.r17c5bimgview);

		r17c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 175, r17c5bimgview,
				R.id.r17c6bimgview);

		r17c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 176, r17c6bimgview,
				R.id.r17c7bimgview);

		r18c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 177, r17c7bimgview,
				R.id.r18c0bimgview);

		r18c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 180, r18c0bimgview,
				R.id.r18c1bimgview);

		r18c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 181, r18c1bimgview,
				R.id.r18c2bimgview);

		r18c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 182, r18c2bimgview,
				R.id.r18c3bimgview);

		r18c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 183, r18c3bimgview,
				R.id.r18c4bimgview);

		r18c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 184, r18c4bimgview,
				R.id.r18c5bimgview);

		r18c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 185, r18c5bimgview,
				R.id.r18c6bimgview);

		r18c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 186, r18c6bimgview,
				R.id.r18c7bimgview);

		r19c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 187, r18c7bimgview,
				R.id.r19c0bimgview);

		r19c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 190, r19c0bimgview,
				R.id.r19c1bimgview);

		r19c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 191, r19c1bimgview,
				R.id.r19c2bimgview);

		r19c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 192, r19c2bimgview,
				R.id.r19c3bimgview);

		r19c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 193, r19c3bimgview,
				R.id.r19c4bimgview);

		r19c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 194, r19c4bimgview,
				R.id.r19c5bimgview);

		r19c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 195, r19c5bimgview,
				R.id.r19c6bimgview);

		r19c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 196, r19c6bimgview,
				R.id.r19c7bimgview);

		r20c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 197, r19c7bimgview,
				R.id.r20c0bimgview);

		r20c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 200, r20c0bimgview,
				R.id.r20c1bimgview);

		r20c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 201, r20c1bimgview,
				R.id.r20c2bimgview);

		r20c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 202, r20c2bimgview,
				R.id.r20c3bimgview);

		r20c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 203, r20c3bimgview,
				R.id.r20c4bimgview);

		r20c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 204, r20c4bimgview,
				R.id.r20c5bimgview);

		r20c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 205, r20c5bimgview,
				R.id.r20c6bimgview);

		r20c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 206, r20c6bimgview,
				R.id.r20c7bimgview);

		r21c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 207, r20c7bimgview,
				R.id.r21c0bimgview);

		r21c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 210, r21c0bimgview,
				R.id.r21c1bimgview);

		r21c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 211, r21c1bimgview,
				R.id.r21c2bimgview);

		r21c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 212, r21c2bimgview,
				R.id.r21c3bimgview);

		r21c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 213, r21c3bimgview,
				R.id.r21c4bimgview);

		r21c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 214, r21c4bimgview,
				R.id.r21c5bimgview);

		r21c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 215, r21c5bimgview,
				R.id.r21c6bimgview);

		r21c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 216, r21c6bimgview,
				R.id.r21c7bimgview);

		r22c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 217, r21c7bimgview,
				R.id.r22c0bimgview);

		r22c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 220, r22c0bimgview,
				R.id.r22c1bimgview);

		r22c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 221, r22c1bimgview,
				R.id.r22c2bimgview);

		r22c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 222, r22c2bimgview,
				R.id.r22c3bimgview);

		r22c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 223, r22c3bimgview,
				R.id.r22c4bimgview);

		r22c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 224, r22c4bimgview,
				R.id.r22c5bimgview);

		r22c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 225, r22c5bimgview,
				R.id.r22c6bimgview);

		r22c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 226, r22c6bimgview,
				R.id.r22c7bimgview);

		r23c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 227, r22c7bimgview,
				R.id.r23c0bimgview);

		r23c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 230, r23c0bimgview,
				R.id.r23c1bimgview);

		r23c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 231, r23c1bimgview,
				R.id.r23c2bimgview);

		r23c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 232, r23c2bimgview,
				R.id.r23c3bimgview);

		r23c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 233, r23c3bimgview,
				R.id.r23c4bimgview);

		r23c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 234, r23c4bimgview,
				R.id.r23c5bimgview);

		r23c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 235, r23c5bimgview,
				R.id.r23c6bimgview);

		r23c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 236, r23c6bimgview,
				R.id.r23c7bimgview);

		r24c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 237, r23c7bimgview,
				R.id.r24c0bimgview);

		r24c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 240, r24c0bimgview,
				R.id.r24c1bimgview);

		r24c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 241, r24c1bimgview,
				R.id.r24c2bimgview);

		r24c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 242, r24c2bimgview,
				R.id.r24c3bimgview);

		r24c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 243, r24c3bimgview,
				R.id.r24c4bimgview);

		r24c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 244, r24c4bimgview,
				R.id.r24c5bimgview);

		r24c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 245, r24c5bimgview,
				R.id.r24c6bimgview);

		r24c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 246, r24c6bimgview,
				R.id.r24c7bimgview);

		r25c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 247, r24c7bimgview,
				R.id.r25c0bimgview);

		r25c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 250, r25c0bimgview,
				R.id.r25c1bimgview);

		r25c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 251, r25c1bimgview,
				R.id.r25c2bimgview);

		r25c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 252, r25c2bimgview,
				R.id.r25c3bimgview);

		r25c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 253, r25c3bimgview,
				R.id.r25c4bimgview);

		r25c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 254, r25c4bimgview,
				R.id.r25c5bimgview);

		r25c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 255, r25c5bimgview,
				R.id.r25c6bimgview);

		r25c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 256, r25c6bimgview,
				R.id.r25c7bimgview);

		r26c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 257, r25c7bimgview,
				R.id.r26c0bimgview);

		r26c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 260, r26c0bimgview,
				R.id.r26c1bimgview);

		r26c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 261, r26c1bimgview,
				R.id.r26c2bimgview);

		r26c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 262, r26c2bimgview,
				R.id.r26c3bimgview);

		r26c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 263, r26c3bimgview,
				R.id.r26c4bimgview);

		r26c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 264, r26c4bimgview,
				R.id.r26c5bimgview);

		r26c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 265, r26c5bimgview,
				R.id.r26c6bimgview);

		r26c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 266, r26c6bimgview,
				R.id.r26c7bimgview);

		r27c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 267, r26c7bimgview,
				R.id.r27c0bimgview);

		r27c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 270, r27c0bimgview,
				R.id.r27c1bimgview);

		r27c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 271, r27c1bimgview,
				R.id.r27c2bimgview);

		r27c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 272, r27c2bimgview,
				R.id.r27c3bimgview);

		r27c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 273, r27c3bimgview,
				R.id.r27c4bimgview);

		r27c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 274, r27c4bimgview,
				R.id.r27c5bimgview);

		r27c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 275, r27c5bimgview,
				R.id.r27c6bimgview);

		r27c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 276, r27c6bimgview,
				R.id.r27c7bimgview);

		r28c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 277, r27c7bimgview,
				R.id.r28c0bimgview);

		r28c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 280, r28c0bimgview,
				R.id.r28c1bimgview);

		r28c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 281, r28c1bimgview,
				R.id.r28c2bimgview);

		r28c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 282, r28c2bimgview,
				R.id.r28c3bimgview);

		r28c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 283, r28c3bimgview,
				R.id.r28c4bimgview);

		r28c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 284, r28c4bimgview,
				R.id.r28c5bimgview);

		r28c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 285, r28c5bimgview,
				R.id.r28c6bimgview);

		r28c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 286, r28c6bimgview,
				R.id.r28c7bimgview);

		r29c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 287, r28c7bimgview,
				R.id.r29c0bimgview);

		r29c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 290, r29c0bimgview,
				R.id.r29c1bimgview);

		r29c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 291, r29c1bimgview,
				R.id.r29c2bimgview);

		r29c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 292, r29c2bimgview,
				R.id.r29c3bimgview);

		r29c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 293, r29c3bimgview,
				R.id.r29c4bimgview);

		r29c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 294, r29c4bimgview,
				R.id.r29c5bimgview);

		r29c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 295, r29c5bimgview,
				R.id.r29c6bimgview);

		r29c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 296, r29c6bimgview,
				R.id.r29c7bimgview);

		r30c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 297, r29c7bimgview,
				R.id.r30c0bimgview);

		r30c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 300, r30c0bimgview,
				R.id.r30c1bimgview);

		r30c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 301, r30c1bimgview,
				R.id.r30c2bimgview);

		r30c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 302, r30c2bimgview,
				R.id.r30c3bimgview);

		r30c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 303, r30c3bimgview,
				R.id.r30c4bimgview);

		r30c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 304, r30c4bimgview,
				R.id.r30c5bimgview);

		r30c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 305, r30c5bimgview,
				R.id.r30c6bimgview);

		r30c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 306, r30c6bimgview,
				R.id.r30c7bimgview);

		r31c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 307, r30c7bimgview,
				R.id.r31c0bimgview);

		r31c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 310, r31c0bimgview,
				R.id.r31c1bimgview);

		r31c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 311, r31c1bimgview,
				R.id.r31c2bimgview);

		r31c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 312, r31c2bimgview,
				R.id.r31c3bimgview);

		r31c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 313, r31c3bimgview,
				R.id.r31c4bimgview);

		r31c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 314, r31c4bimgview,
				R.id.r31c5bimgview);

		r31c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 315, r31c5bimgview,
				R.id.r31c6bimgview);

		r31c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 316, r31c6bimgview,
				R.id.r31c7bimgview);

		r32c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 317, r31c7bimgview,
				R.id.r32c0bimgview);

		r32c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 320, r32c0bimgview,
				R.id.r32c1bimgview);

		r32c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 321, r32c1bimgview,
				R.id.r32c2bimgview);

		r32c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 322, r32c2bimgview,
				R.id.r32c3bimgview);

		r32c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 323, r32c3bimgview,
				R.id.r32c4bimgview);

		r32c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 324, r32c4bimgview,
				R.id.r32c5bimgview);

		r32c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 325, r32c5bimgview,
				R.id.r32c6bimgview);

		r32c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 326, r32c6bimgview,
				R.id.r32c7bimgview);

		r33c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 327, r32c7bimgview,
				R.id.r33c0bimgview);

		r33c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 330, r33c0bimgview,
				R.id.r33c1bimgview);

		r33c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 331, r33c1bimgview,
				R.id.r33c2bimgview);

		r33c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 332, r33c2bimgview,
				R.id.r33c3bimgview);

		r33c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 333, r33c3bimgview,
				R.id.r33c4bimgview);

		r33c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 334, r33c4bimgview,
				R.id.r33c5bimgview);

		r33c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 335, r33c5bimgview,
				R.id.r33c6bimgview);

		r33c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 336, r33c6bimgview,
				R.id.r33c7bimgview);

		r34c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 337, r33c7bimgview,
				R.id.r34c0bimgview);

		r34c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 340, r34c0bimgview,
				R.id.r34c1bimgview);

		r34c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 341, r34c1bimgview,
				R.id.r34c2bimgview);

		r34c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 342, r34c2bimgview,
				R.id.r34c3bimgview);

		r34c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 343, r34c3bimgview,
				R.id.r34c4bimgview);

		r34c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 344, r34c4bimgview,
				R.id.r34c5bimgview);

		r34c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 345, r34c5bimgview,
				R.id.r34c6bimgview);

		r34c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 346, r34c6bimgview,
				R.id.r34c7bimgview);

		r35c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 347, r34c7bimgview,
				R.id.r35c0bimgview);

		r35c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 350, r35c0bimgview,
				R.id.r35c1bimgview);

		r35c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 351, r35c1bimgview,
				R.id.r35c2bimgview);

		r35c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 352, r35c2bimgview,
				R.id.r35c3bimgview);

		r35c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 353, r35c3bimgview,
				R.id.r35c4bimgview);

		r35c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 354, r35c4bimgview,
				R.id.r35c5bimgview);

		r35c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 355, r35c5bimgview,
				R.id.r35c6bimgview);

		r35c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 356, r35c6bimgview,
				R.id.r35c7bimgview);

		r36c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 357, r35c7bimgview,
				R.id.r36c0bimgview);

		r36c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 360, r36c0bimgview,
				R.id.r36c1bimgview);

		r36c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 361, r36c1bimgview,
				R.id.r36c2bimgview);

		r36c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 362, r36c2bimgview,
				R.id.r36c3bimgview);

		r36c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 363, r36c3bimgview,
				R.id.r36c4bimgview);

		r36c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 364, r36c4bimgview,
				R.id.r36c5bimgview);

		r36c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 365, r36c5bimgview,
				R.id.r36c6bimgview);

		r36c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 366, r36c6bimgview,
				R.id.r36c7bimgview);

		r37c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 367, r36c7bimgview,
				R.id.r37c0bimgview);

		r37c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 370, r37c0bimgview,
				R.id.r37c1bimgview);

		r37c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 371, r37c1bimgview,
				R.id.r37c2bimgview);

		r37c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 372, r37c2bimgview,
				R.id.r37c3bimgview);

		r37c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 373, r37c3bimgview,
				R.id.r37c4bimgview);

		r37c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 374, r37c4bimgview,
				R.id.r37c5bimgview);

		r37c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 375, r37c5bimgview,
				R.id.r37c6bimgview);

		r37c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 376, r37c6bimgview,
				R.id.r37c7bimgview);

		r38c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 377, r37c7bimgview,
				R.id.r38c0bimgview);

		r38c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 380, r38c0bimgview,
				R.id.r38c1bimgview);

		r38c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 381, r38c1bimgview,
				R.id.r38c2bimgview);

		r38c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 382, r38c2bimgview,
				R.id.r38c3bimgview);

		r38c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 383, r38c3bimgview,
				R.id.r38c4bimgview);

		r38c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 384, r38c4bimgview,
				R.id.r38c5bimgview);

		r38c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 385, r38c5bimgview,
				R.id.r38c6bimgview);

		r38c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 386, r38c6bimgview,
				R.id.r38c7bimgview);

		r39c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 387, r38c7bimgview,
				R.id.r39c0bimgview);

		r39c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 390, r39c0bimgview,
				R.id.r39c1bimgview);

		r39c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 391, r39c1bimgview,
				R.id.r39c2bimgview);

		r39c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 392, r39c2bimgview,
				R.id.r39c3bimgview);

		r39c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 393, r39c3bimgview,
				R.id.r39c4bimgview);

		r39c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 394, r39c4bimgview,
				R.id.r39c5bimgview);

		r39c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 395, r39c5bimgview,
				R.id.r39c6bimgview);

		r39c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 396, r39c6bimgview,
				R.id.r39c7bimgview);

		r40c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 397, r39c7bimgview,
				R.id.r40c0bimgview);

		r40c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 400, r40c0bimgview,
				R.id.r40c1bimgview);

		r40c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 401, r40c1bimgview,
				R.id.r40c2bimgview);
		// r40c2 is also marked clickable, unlike its neighbours. Its running number is 401.
		r40c2bimgview.setClickable(true);

		r40c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 402, r40c2bimgview,
				R.id.r40c3bimgview);

		r40c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 403, r40c3bimgview,
				R.id.r40c4bimgview);

		r40c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 404, r40c4bimgview,
				R.id.r40c5bimgview);

		r40c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 405, r40c5bimgview,
				R.id.r40c6bimgview);

		r40c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 406, r40c6bimgview,
				R.id.r40c7bimgview);

		r41c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 407, r40c7bimgview,
				R.id.r41c0bimgview);

		r41c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 410, r41c0bimgview,
				R.id.r41c1bimgview);

		r41c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 411, r41c1bimgview,
				R.id.r41c2bimgview);

		r41c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 412, r41c2bimgview,
				R.id.r41c3bimgview);

		r41c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 413, r41c3bimgview,
				R.id.r41c4bimgview);

		r41c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 414, r41c4bimgview,
				R.id.r41c5bimgview);

		r41c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 415, r41c5bimgview,
				R.id.r41c6bimgview);

		r41c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 416, r41c6bimgview,
				R.id.r41c7bimgview);

		r42c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 417, r41c7bimgview,
				R.id.r42c0bimgview);

		r42c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 420, r42c0bimgview,
				R.id.r42c1bimgview);

		r42c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 421, r42c1bimgview,
				R.id.r42c2bimgview);

		r42c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 422, r42c2bimgview,
				R.id.r42c3bimgview);

		r42c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 423, r42c3bimgview,
				R.id.r42c4bimgview);

		r42c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 424, r42c4bimgview,
				R.id.r42c5bimgview);

		r42c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 425, r42c5bimgview,
				R.id.r42c6bimgview);

		r42c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 426, r42c6bimgview,
				R.id.r42c7bimgview);

		r43c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 427, r42c7bimgview,
				R.id.r43c0bimgview);

		r43c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 430, r43c0bimgview,
				R.id.r43c1bimgview);

		r43c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 431, r43c1bimgview,
				R.id.r43c2bimgview);

		r43c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 432, r43c2bimgview,
				R.id.r43c3bimgview);

		r43c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 433, r43c3bimgview,
				R.id.r43c4bimgview);

		r43c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 434, r43c4bimgview,
				R.id.r43c5bimgview);

		r43c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 435, r43c5bimgview,
				R.id.r43c6bimgview);

		r43c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 436, r43c6bimgview,
				R.id.r43c7bimgview);

		r44c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 437, r43c7bimgview,
				R.id.r44c0bimgview);

		r44c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 440, r44c0bimgview,
				R.id.r44c1bimgview);

		r44c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 441, r44c1bimgview,
				R.id.r44c2bimgview);

		r44c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 442, r44c2bimgview,
				R.id.r44c3bimgview);

		r44c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 443, r44c3bimgview,
				R.id.r44c4bimgview);

		r44c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 444, r44c4bimgview,
				R.id.r44c5bimgview);

		r44c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 445, r44c5bimgview,
				R.id.r44c6bimgview);

		r44c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 446, r44c6bimgview,
				R.id.r44c7bimgview);

		r45c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 447, r44c7bimgview,
				R.id.r45c0bimgview);

		r45c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 450, r45c0bimgview,
				R.id.r45c1bimgview);

		r45c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 451, r45c1bimgview,
				R.id.r45c2bimgview);

		r45c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 452, r45c2bimgview,
				R.id.r45c3bimgview);

		r45c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 453, r45c3bimgview,
				R.id.r45c4bimgview);

		r45c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 454, r45c4bimgview,
				R.id.r45c5bimgview);

		r45c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 455, r45c5bimgview,
				R.id.r45c6bimgview);

		r45c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 456, r45c6bimgview,
				R.id.r45c7bimgview);

		r46c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 457, r45c7bimgview,
				R.id.r46c0bimgview);

		r46c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 460, r46c0bimgview,
				R.id.r46c1bimgview);

		r46c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 461, r46c1bimgview,
				R.id.r46c2bimgview);

		r46c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 462, r46c2bimgview,
				R.id.r46c3bimgview);

		r46c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 463, r46c3bimgview,
				R.id.r46c4bimgview);

		r46c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 464, r46c4bimgview,
				R.id.r46c5bimgview);

		r46c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 465, r46c5bimgview,
				R.id.r46c6bimgview);

		r46c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 466, r46c6bimgview,
				R.id.r46c7bimgview);

		r47c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 467, r46c7bimgview,
				R.id.r47c0bimgview);

		r47c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 470, r47c0bimgview,
				R.id.r47c1bimgview);

		r47c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 471, r47c1bimgview,
				R.id.r47c2bimgview);

		r47c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 472, r47c2bimgview,
				R.id.r47c3bimgview);

		r47c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 473, r47c3bimgview,
				R.id.r47c4bimgview);

		r47c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 474, r47c4bimgview,
				R.id.r47c5bimgview);

		r47c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 475, r47c5bimgview,
				R.id.r47c6bimgview);

		r47c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 476, r47c6bimgview,
				R.id.r47c7bimgview);

		r48c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 477, r47c7bimgview,
				R.id.r48c0bimgview);

		r48c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 480, r48c0bimgview,
				R.id.r48c1bimgview);

		r48c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 481, r48c1bimgview,
				R.id.r48c2bimgview);

		r48c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 482, r48c2bimgview,
				R.id.r48c3bimgview);

		r48c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 483, r48c3bimgview,
				R.id.r48c4bimgview);

		r48c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 484, r48c4bimgview,
				R.id.r48c5bimgview);

		r48c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 485, r48c5bimgview,
				R.id.r48c6bimgview);

		r48c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 486, r48c6bimgview,
				R.id.r48c7bimgview);

		r49c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 487, r48c7bimgview,
				R.id.r49c0bimgview);

		r49c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 490, r49c0bimgview,
				R.id.r49c1bimgview);

		r49c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 491, r49c1bimgview,
				R.id.r49c2bimgview);

		r49c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 492, r49c2bimgview,
				R.id.r49c3bimgview);

		r49c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 493, r49c3bimgview,
				R.id.r49c4bimgview);

		r49c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 494, r49c4bimgview,
				R.id.r49c5bimgview);

		r49c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 495, r49c5bimgview,
				R.id.r49c6bimgview);

		r49c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 496, r49c6bimgview,
				R.id.r49c7bimgview);

		r50c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 497, r49c7bimgview,
				R.id.r50c0bimgview);

		r50c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 500, r50c0bimgview,
				R.id.r50c1bimgview);

		r50c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 501, r50c1bimgview,
				R.id.r50c2bimgview);

		r50c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 502, r50c2bimgview,
				R.id.r50c3bimgview);

		r50c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 503, r50c3bimgview,
				R.id.r50c4bimgview);

		r50c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 504, r50c4bimgview,
				R.id.r50c5bimgview);

		r50c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 505, r50c5bimgview,
				R.id.r50c6bimgview);

		r50c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 506, r50c6bimgview,
				R.id.r50c7bimgview);

		r51c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 507, r50c7bimgview,
				R.id.r51c0bimgview);

		r51c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 510, r51c0bimgview,
				R.id.r51c1bimgview);

		r51c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 511, r51c1bimgview,
				R.id.r51c2bimgview);

		r51c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 512, r51c2bimgview,
				R.id.r51c3bimgview);

		r51c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 513, r51c3bimgview,
				R.id.r51c4bimgview);

		r51c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 514, r51c4bimgview,
				R.id.r51c5bimgview);

		r51c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 515, r51c5bimgview,
				R.id.r51c6bimgview);

		r51c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 516, r51c6bimgview,
				R.id.r51c7bimgview);

		r52c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 517, r51c7bimgview,
				R.id.r52c0bimgview);

		r52c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 520, r52c0bimgview,
				R.id.r52c1bimgview);

		r52c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 521, r52c1bimgview,
				R.id.r52c2bimgview);

		r52c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 522, r52c2bimgview,
				R.id.r52c3bimgview);

		r52c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 523, r52c3bimgview,
				R.id.r52c4bimgview);

		r52c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 524, r52c4bimgview,
				R.id.r52c5bimgview);

		r52c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 525, r52c5bimgview,
				R.id.r52c6bimgview);

		r52c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 526, r52c6bimgview,
				R.id.r52c7bimgview);

		r53c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 527, r52c7bimgview,
				R.id.r53c0bimgview);

		r53c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 530, r53c0bimgview,
				R.id.r53c1bimgview);

		r53c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 531, r53c1bimgview,
				R.id.r53c2bimgview);

		r53c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 532, r53c2bimgview,
				R.id.r53c3bimgview);

		r53c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 533, r53c3bimgview,
				R.id.r53c4bimgview);

		r53c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 534, r53c4bimgview,
				R.id.r53c5bimgview);

		r53c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 535, r53c5bimgview,
				R.id.r53c6bimgview);

		r53c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 536, r53c6bimgview,
				R.id.r53c7bimgview);

		r54c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 537, r53c7bimgview,
				R.id.r54c0bimgview);

		r54c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 540, r54c0bimgview,
				R.id.r54c1bimgview);

		r54c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 541, r54c1bimgview,
				R.id.r54c2bimgview);

		r54c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 542, r54c2bimgview,
				R.id.r54c3bimgview);

		r54c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 543, r54c3bimgview,
				R.id.r54c4bimgview);

		r54c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 544, r54c4bimgview,
				R.id.r54c5bimgview);

		r54c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 545, r54c5bimgview,
				R.id.r54c6bimgview);

		r54c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 546, r54c6bimgview,
				R.id.r54c7bimgview);

		r55c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 547, r54c7bimgview,
				R.id.r55c0bimgview);

		r55c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 550, r55c0bimgview,
				R.id.r55c1bimgview);

		r55c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 551, r55c1bimgview,
				R.id.r55c2bimgview);

		r55c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 552, r55c2bimgview,
				R.id.r55c3bimgview);

		r55c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 553, r55c3bimgview,
				R.id.r55c4bimgview);

		r55c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 554, r55c4bimgview,
				R.id.r55c5bimgview);

		r55c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 555, r55c5bimgview,
				R.id.r55c6bimgview);

		r55c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 556, r55c6bimgview,
				R.id.r55c7bimgview);

		r56c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 557, r55c7bimgview,
				R.id.r56c0bimgview);

		r56c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 560, r56c0bimgview,
				R.id.r56c1bimgview);

		r56c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 561, r56c1bimgview,
				R.id.r56c2bimgview);

		r56c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 562, r56c2bimgview,
				R.id.r56c3bimgview);

		r56c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 563, r56c3bimgview,
				R.id.r56c4bimgview);

		r56c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 564, r56c4bimgview,
				R.id.r56c5bimgview);

		r56c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 565, r56c5bimgview,
				R.id.r56c6bimgview);

		r56c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 566, r56c6bimgview,
				R.id.r56c7bimgview);

		r57c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 567, r56c7bimgview,
				R.id.r57c0bimgview);

		r57c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 570, r57c0bimgview,
				R.id.r57c1bimgview);

		r57c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 571, r57c1bimgview,
				R.id.r57c2bimgview);

		r57c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 572, r57c2bimgview,
				R.id.r57c3bimgview);

		r57c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 573, r57c3bimgview,
				R.id.r57c4bimgview);

		r57c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 574, r57c4bimgview,
				R.id.r57c5bimgview);

		r57c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 575, r57c5bimgview,
				R.id.r57c6bimgview);

		r57c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 576, r57c6bimgview,
				R.id.r57c7bimgview);

		r58c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 577, r57c7bimgview,
				R.id.r58c0bimgview);

		r58c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 580, r58c0bimgview,
				R.id.r58c1bimgview);

		r58c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 581, r58c1bimgview,
				R.id.r58c2bimgview);

		r58c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 582, r58c2bimgview,
				R.id.r58c3bimgview);

		r58c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 583, r58c3bimgview,
				R.id.r58c4bimgview);

		r58c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 584, r58c4bimgview,
				R.id.r58c5bimgview);

		r58c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 585, r58c5bimgview,
				R.id.r58c6bimgview);

		r58c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 586, r58c6bimgview,
				R.id.r58c7bimgview);

		r59c0bimgview = (ImageView) ViewHelper.findNextImageView(this, 587, r58c7bimgview,
				R.id.r59c0bimgview);

		r59c1bimgview = (ImageView) ViewHelper.findNextImageView(this, 590, r59c0bimgview,
				R.id.r59c1bimgview);

		r59c2bimgview = (ImageView) ViewHelper.findNextImageView(this, 591, r59c1bimgview,
				R.id.r59c2bimgview);

		r59c3bimgview = (ImageView) ViewHelper.findNextImageView(this, 592, r59c2bimgview,
				R.id.r59c3bimgview);

		r59c4bimgview = (ImageView) ViewHelper.findNextImageView(this, 593, r59c3bimgview,
				R.id.r59c4bimgview);

		r59c5bimgview = (ImageView) ViewHelper.findNextImageView(this, 594, r59c4bimgview,
				R.id.r59c5bimgview);

		r59c6bimgview = (ImageView) ViewHelper.findNextImageView(this, 595, r59c5bimgview,
				R.id.r59c6bimgview);

		r59c7bimgview = (ImageView) ViewHelper.findNextImageView(this, 596, r59c6bimgview,
				R.id.r59c7bimgview);
		// The CheckPointTouchListener is given 597, one above the 596 passed for the same cell.
		// getClickedPoint records that 597 as the point number checked against correctPointNo.
		r59c7bimgview
				.setOnTouchListener(new CheckPointTouchListener(597));

		// These lists start empty and must exist before any tap. getClickedPoint and
		// checkBtnClicked index them without null checks.
		selectedImgview = new ArrayList<>();
		linelayout = (RelativeLayout) findViewById(R.id.linelayout);
		dotlayout = (RelativeLayout) findViewById(R.id.dotlayout);

		graphlay = (RelativeLayout) findViewById(R.id.graphlay);

		lineviewList = new ArrayList<>();
		checkIconList = new ArrayList<View>();
		checkRoundList = new ArrayList<View>();
		checkPointList = new ArrayList<>();
		selPoint = new ArrayList<ArrayList<Integer>>();

		userTouchPoint = new ArrayList<Integer>();

		// Queued with post so the first scroll animation starts after this setup has finished on
		// the UI thread. It runs scroll step 1 to 2991 dp, which chains into steps 2 and 3.
		horizontalScrollView1.post(new Runnable() {

			@Override
			public void run() {
				scroolToTop(1, 0, ResourceUtil.getDpAsPixelX(2991), 6000);
			}
		});
		// Integer division. For example, if 2989 dp came to 5978 px, each of the 60 cells would be
		// 99 px, with the remainder dropped.
		cellSize = ResourceUtil.getDpAsPixelX(2989) / 60;

		// Point numbers are compared as Integer objects through contains, so equality is by value.
		// 301, 402, 453 and 505 are the accepted set.
		selPointValue = new ArrayList<>();
		correctPointNo = new ArrayList<>();
		correctPointNo.add(301);
		correctPointNo.add(402);
		correctPointNo.add(453);
		correctPointNo.add(505);
	}

	/**
	 * Marks each plotted point right or wrong. It first drops the markers of any earlier check so
	 * repeated checks don't stack. Then, for each of the four points, it draws a 7 dp circle plus
	 * an icon offset 30 dp up and left of the point.
	 */
	private void checkBtnClicked() {

		// Does nothing while the graph is locked. That covers the narration period, before
		// graphTappable is set true.
		if (graphTappable) {
			// getClickedPoint never lets pointcount exceed 4, so this passes only at exactly four
			// points. The four get(i) calls below are then in range.
			if (pointcount >= 4) {
				checkButClick = true;
				// Clears the previous result first, so a point judged right last time isn't
				// carried over.
				for (int i = 0; i < 4; i++) {
					checkans[i] = false;
				}

				// The order of plotting doesn't matter. For example, plotting 402 first sets
				// checkans[0] true because 402 is somewhere in correctPointNo.
				for (int i = 0; i < 4; i++) {
					if (correctPointNo.contains(selPointValue.get(i))) {
						checkans[i] = true;
					} else {
						checkans[i] = false;
					}
				}

				// Removes the markers from the last check. The size guard on checkIconList covers
				// an icon list shorter than the circle list.
				for (int i = 0; i < checkRoundList.size(); i++) {
					dotlayout.removeView(checkRoundList.get(i));
					if (i < checkIconList.size())
						dotlayout.removeView(checkIconList.get(i));
				}
				checkRoundList.clear();
				checkIconList.clear();

				// selPoint holds one [x, y] per plotted point in plot order, so index i lines up
				// with checkans[i].
				for (int i = 0; i < 4; i++) {
					ArrayList<Integer> point = selPoint.get(i);
					int x = point.get(0);
					int y = point.get(1);
					// A point with a zero coordinate is skipped and gets no marker. Without one,
					// checkRoundList and checkIconList hold fewer than four entries.
					if (x != 0 && y != 0) {
						int[] pointImage = { x, y };
						DrawCircle checkRound;
						if (checkans[i]) {
							checkRound = new DrawCircle(getContext(),
									Color.parseColor("#00FF00"), pointImage,
									ResourceUtil.getDpAsPixelX(7), 255, 0, true);
							dotlayout.addView(checkRound);
							checkRoundList.add(checkRound);

							// The icon's top-left corner is placed 30 dp above and left of the
							// point, so the icon sits around the 7 dp circle.
							DrawImage checkIcon = new DrawImage(getContext(),
									"t1_03_02", x - ResourceUtil.getDpAsPixelX(30), y
											- ResourceUtil.getDpAsPixelX(30));
							dotlayout.addView(checkIcon);
							checkIconList.add(checkIcon);
						} else {
							checkRound = new DrawCircle(getContext(),
									Color.parseColor("#ff0000"), pointImage,
									ResourceUtil.getDpAsPixelX(7), 255, 0, true);
							dotlayout.addView(checkRound);
							checkRoundList.add(checkRound);

							DrawImage checkIcon = new DrawImage(getContext(),
									"t1_03_01", x - ResourceUtil.getDpAsPixelX(30), y
											- ResourceUtil.getDpAsPixelX(30));
							dotlayout.addView(checkIcon);
							checkIconList.add(checkIcon);

						}
					}
				}

			} else {
				// Shown when check is pressed with fewer than four points plotted; nothing else
				// changes.
				showAlert("You have not plotted all 4 points.");
			}

		}

	}

	/**
	 * Builds a filled rectangle background with a 1 px border. strWidth is converted with
	 * getDpAsPixelX and strHeight with getPixelsForDpX. The radius is used as given, in pixels.
	 */
	private void drawRoundRect(View view, String strColor, int strWidth,
			int strHeight, int radius, String bordercolor) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(strColor));
		shape.setShape(GradientDrawable.RECTANGLE);
		// setSize sets the drawable's intrinsic size. Whether it changes the view's size depends
		// on how the view's layout params treat its background.
		shape.setSize(ResourceUtil.getDpAsPixelX(strWidth),
				ResourceUtil.getPixelsForDpX(strHeight));
		// The stroke width is 1 raw pixel, not converted from dp.
		shape.setStroke(1, Color.parseColor(bordercolor));
		shape.setCornerRadius(radius);
		ResourceUtil.setBackgroundCompat(view, shape);
	}

	/**
	 * Same rectangle background as drawRoundRect but with no intrinsic size, so it stretches to
	 * the view. The border width is a parameter, and buttonTouchListener toggles it between 1 and
	 * 2 px to show presses.
	 */
	private void drawRoundcornerRect(View view, String strColor, int radius,
			int borderwidth, String bordercolor) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(strColor));
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadius(radius);
		shape.setStroke(borderwidth, Color.parseColor(bordercolor));
		ResourceUtil.setBackgroundCompat(view, shape);
	}

	/**
	 * Gives press feedback to reset and show-answer by redrawing their border, 2 px on press and 1
	 * px on release. Other views passed in are ignored.
	 */
	class buttonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			// A thicker border while the finger is down. Reset is always updated; show-answer is
			// skipped while isAnsShowing is true.
			case MotionEvent.ACTION_DOWN:
				if (v == resetbtn) {
					drawRoundcornerRect(resetbtn, "#00000000", buttonRadius, 2,
							"#42A5F5");
				} else if (v == showansbtn) {

					// Returns early without consuming, leaving the current background as is. The
					// click still reaches onClick.
					if (isAnsShowing) {
						return false;
					}

					drawRoundcornerRect(showansbtn, "#00000000", buttonRadius,
							2, "#42A5F5");
				}
				break;
			// Restores the 1 px border on release, again leaving show-answer untouched while its
			// answer is showing.
			case MotionEvent.ACTION_UP:
				if (v == resetbtn) {
					drawRoundcornerRect(resetbtn, "#00000000", buttonRadius, 1,
							"#42A5F5");
				} else if (v == showansbtn) {

					if (isAnsShowing) {
						return false;
					}

					drawRoundcornerRect(showansbtn, "#00000000", buttonRadius,
							1, "#42A5F5");
				}
				break;
			}
			// Not consuming the touch is what lets the button's normal click handling fire onClick
			// afterwards.
			return false;
		}

	}

	/**
	 * Swaps the check button's bitmap on press and release. Release is also the moment
	 * checkBtnClicked runs, whether or not the button is enabled.
	 */
	class CheckBtnTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A new BitmapDrawable is built from the pressed image each time the button goes
				// down.
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t1_03_04")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t1_03_03")));
				// Runs on every release. A cancelled gesture sends ACTION_CANCEL, not ACTION_UP,
				// so it neither restores the image nor checks.
				checkBtnClicked();
				break;
			}
			// Returning false lets the button's own touch handling continue after this listener.
			return false;
		}

	}

	/**
	 * Attached to a grid cell with that cell's point number. Touch down only dismisses the top
	 * instruction; touch up plots or removes the point.
	 */
	public class CheckPointTouchListener implements OnTouchListener {

		/**
		 * The value stored in selPointValue when this cell is plotted, and compared with
		 * correctPointNo on check.
		 */
		public int pointNo = 0;

		public CheckPointTouchListener(int pointNo) {
			this.pointNo = pointNo;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Fades the top instruction out over 50 ms on the first touch after it appeared.
				// Step -10 has no follow-up in fadeInAnim.
				if (isInstructionShowing) {
					fadeInAnim(-10, topinstructtxtview, 1, 0, 50, 0);
					isInstructionShowing = false;
				}
				break;
			case MotionEvent.ACTION_UP:
				// Plotting waits for the finger to lift, so a drag that starts on a cell and ends
				// elsewhere still plots that cell.
				getClickedPoint((ImageView) v, pointNo);

				break;
			}
			return false;
		}

	}

	/**
	 * Toggles a cell. A cell not yet plotted is added as the next point and joined to the previous
	 * one. A plotted cell is removed, and its dot, lines and markers are cleaned up so the
	 * remaining points stay joined in order. The lists involved all share the same index per
	 * point.
	 */
	private void getClickedPoint(ImageView selectedPoints, int pointno) {

		// Taps are ignored while the graph is locked.
		if (graphTappable) {
			// Membership decides add versus remove, so tapping the same cell twice plots and then
			// unplots it.
			if (!selectedImgview.contains(selectedPoints)) {
				// With four points already plotted, a new cell is refused with an alert. The count
				// is not changed.
				if (pointcount > 3) {
					showAlert("Only 4 points have to be plotted.");

				} else {
					selectedImgview.add(selectedPoints);

					// getX and getY are the cell's position in its parent. The point is shifted 39
					// dp left and 15 dp down from the cell's top-left to place the dot.
					int x = (int) selectedPoints.getX()
							+ ResourceUtil.getDpAsPixelX(-39);
					int y = (int) selectedPoints.getY()
							+ ResourceUtil.getDpAsPixelX(15);

					// Stores the pixel position and the point number at the same index as the cell
					// in selectedImgview.
					ArrayList<Integer> selPointList = new ArrayList<>();
					selPointList.add(x);
					selPointList.add(y);
					selPoint.add(selPointList);
					selPointValue.add(pointno);

					int[] pointImage = { x, y };
					// A 7 dp blue dot in dotlayout, kept in checkPointList so it can be removed
					// when the point is unplotted or the graph reset.
					DrawCircle dot = new DrawCircle(getContext(), Color
							.parseColor("#0085B0"), pointImage,
							ResourceUtil.getDpAsPixelX(7), 255, 0, true);
					dotlayout.addView(dot);
					checkPointList.add(dot);

					dot.requestLayout();

					// Joins this point to the previous one. For the first point, preX and preY are
					// 0, so no line is added and lineviewList stays one shorter than the number of
					// points.
					if (preX != 0 && preY != 0) {
						DrawLine drawline = new DrawLine(getContext(), preX,
								preY, x, y, Color.parseColor("#0085B0"), 2);

						lineviewList.add(drawline);
						linelayout.addView(drawline);

					}
					// This point becomes the start of the next line.
					preX = x;
					preY = y;

					pointcount++;
				}
			} else {
				// Position of the tapped point in plot order. All the lists below are edited at
				// this index or at a neighbouring one.
				int index = selectedImgview.indexOf(selectedPoints);

				// After a check, the removed point's markers sit at the same index in the marker
				// lists. The size guards skip lists shorter than index + 1.
				if (checkButClick) {
					if (checkIconList.size() > index) {
						dotlayout.removeView(checkIconList.get(index));
						checkIconList.remove(index);
					}
					if (checkRoundList.size() > index) {
						dotlayout.removeView(checkRoundList.get(index));
						checkRoundList.remove(index);
					}
				}

				// the only plotted point is removed
				if (index == 0 && pointcount == 1) {
					// remove check round
					dotlayout.removeView(checkPointList.get(index));
					// Single-point case: there is no line to remove. The previous point is cleared
					// so the next plotted point starts without a line.
					checkPointList.remove(index);

					// Always true inside this branch, since pointcount is 1 here.
					if (pointcount == 1) {
						preX = 0;
						preY = 0;
					}

					// Empties the remaining per-point lists, which each held only this point.
					selectedImgview.remove(0);
					selPoint.remove(0);
					selPointValue.remove(0);
				} else if (index == 0 && pointcount > 1) {
					// remove check round
					dotlayout.removeView(checkPointList.get(index));
					// First of several points. Only the first line, which joined point 0 to point
					// 1, is removed. preX and preY stay on the last point.
					checkPointList.remove(index);

					// removeline
					View removeViewLine = lineviewList.get(index);
					// lineviewList entry 0 connects the removed first point to the second, so it
					// goes and the second point becomes the start of the chain.
					linelayout.removeView(removeViewLine);
					lineviewList.remove(index);

					// After these removals every list shifts down by one, keeping indexes aligned.
					selectedImgview.remove(index);
					selPoint.remove(index);
					selPointValue.remove(index);

				} else if (index == pointcount - 1) {
					// remove check round
					dotlayout.removeView(checkPointList.get(index));
					// Last point with others before it. Only line index-1, which joined the
					// previous point to this one, is removed.
					checkPointList.remove(index);

					// removeline
					View removeViewLine = lineviewList.get(index - 1);
					linelayout.removeView(removeViewLine);
					lineviewList.remove(index - 1);

					selectedImgview.remove(index);
					selPoint.remove(index);
					selPointValue.remove(index);

					// After removal, entry index-1 is the new last point, so the next plotted
					// point will join from it.
					ArrayList<Integer> selPointxy = selPoint.get(index - 1);
					preX = selPointxy.get(0);
					preY = selPointxy.get(1);

				} else {

					// remove check round
					dotlayout.removeView(checkPointList.get(index));
					// A middle point: both lines touching it are removed, and its two neighbours
					// are joined directly.
					checkPointList.remove(index);

					// Neighbour positions are read before selPoint.remove(index) below. After that
					// removal, index + 1 would point past the following point.
					ArrayList<Integer> removePoint1 = selPoint.get(index - 1);
					int removePoint1x = removePoint1.get(0);
					int removePoint1y = removePoint1.get(1);

					ArrayList<Integer> removePoint2 = selPoint.get(index + 1);
					int removePoint2x = removePoint2.get(0);
					int removePoint2y = removePoint2.get(1);

					// removeLine between two point
					View removeViewLine = lineviewList.get(index - 1);
					// Line index-1 joins the previous point to the removed one. Once it is
					// removed, the line from the removed point to the next one shifts down into
					// index-1.
					linelayout.removeView(removeViewLine);
					lineviewList.remove(index - 1);

					// Example: points A, B, C with lines AB, BC; removing B (index 1) first
					// removes AB, then BC, which has shifted to index 0.
					View removeViewLine2 = lineviewList.get(index - 1);
					linelayout.removeView(removeViewLine2);
					lineviewList.remove(index - 1);

					// remove selpoint and redraw the joining line
					selectedImgview.remove(index);
					// The replacement line joins the two neighbours. Its width is converted from 2
					// dp.
					DrawLine drawline = new DrawLine(getContext(),
							removePoint1x, removePoint1y, removePoint2x,
							removePoint2y, Color.parseColor("#0085B0"),
							ResourceUtil.getDpAsPixelX(2));

					linelayout.addView(drawline);
					// Inserted at index-1 so lineviewList entry i still joins points i and i+1. In
					// the example it becomes entry 0, A to C.
					lineviewList.add(index - 1, drawline);

					// Removed only after the neighbour coordinates were read above.
					selPoint.remove(index);
					selPointValue.remove(index);

					// A middle point at index 2 is possible only with four points, so removePoint2
					// is the last point. The next line starts from it.
					if (index == 2) {
						preX = removePoint2x;
						preY = removePoint2y;
					}

				}

				// Shared by every removal branch, after the lists have each lost one entry.
				pointcount--;
			}
		}

	}

	/**
	 * Fades a view's alpha from one value to another after a delay, keeping the end value. When it
	 * ends, the step number picks a follow-up animation. Steps with no branch end the chain; a few
	 * are listed: -1 to -7, -10, -11 and 7.
	 */
	private void fadeInAnim(final int stepno, View view, int from, int to,
			int duration, int delay) {
		// Cancels any running animation on the view, so starting a new fade replaces the old one
		// rather than running alongside it.
		view.clearAnimation();
		AlphaAnimation anim = new AlphaAnimation(from, to);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		// Without fillAfter, the view would jump back to full opacity when the fade ends, undoing
		// fade-outs.
		anim.setFillAfter(true);
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Ends the speed label's fade-in by fading the grow62 highlight back out over 500
				// ms.
				if (stepno == 1) {
					fadeInAnim(-1, grow62heighimgview, 1, 0, 500, 100);

				} else if (stepno == 2) {
					// The y-axis highlight that just appeared fades out again after 100 ms.
					fadeInAnim(-2, gyaxisheighimgview, 1, 0, 500, 100);
				} else if (stepno == 3) {
					// Steps 3, 4 and 5 each restart a 0-to-1 fade on the four row and column
					// highlights. Only the row 6 view carries the next step number, so the chain
					// advances once per group and the highlights blink three times.
					fadeInAnim(-4, row0heighimgview, 0, 1, 500, 10);
					fadeInAnim(-4, col1heighimgview, 0, 1, 500, 10);
					fadeInAnim(-4, col4heighimgview, 0, 1, 500, 10);
					fadeInAnim(4, row6heighimgview, 0, 1, 500, 10);
				} else if (stepno == 4) {
					fadeInAnim(-5, row0heighimgview, 0, 1, 500, 10);
					fadeInAnim(-5, col1heighimgview, 0, 1, 500, 10);
					fadeInAnim(-5, col4heighimgview, 0, 1, 500, 10);
					fadeInAnim(5, row6heighimgview, 0, 1, 500, 10);
				} else if (stepno == 5) {
					fadeInAnim(-6, row0heighimgview, 0, 1, 500, 10);
					fadeInAnim(-6, col1heighimgview, 0, 1, 500, 10);
					fadeInAnim(-6, col4heighimgview, 0, 1, 500, 10);
					fadeInAnim(6, row6heighimgview, 0, 1, 500, 10);
				} else if (stepno == 6) {
					// Hides the four highlights instantly, with zero duration. Step 7 has no
					// branch, so the blinking sequence stops here.
					fadeInAnim(-7, row0heighimgview, 1, 0, 0, 0);
					fadeInAnim(-7, col1heighimgview, 1, 0, 0, 0);
					fadeInAnim(-7, col4heighimgview, 1, 0, 0, 0);
					fadeInAnim(7, row6heighimgview, 1, 0, 0, 0);
				} else if (stepno == 10) {
					// Step 10 ends the top instruction's fade-in. From now on, the next touch down
					// on a checkpoint cell hides the instruction, and the highlight blinking
					// starts with step 3.
					isInstructionShowing = true;
					fadeInAnim(-3, row0heighimgview, 0, 1, 500, 100);
					fadeInAnim(-3, col1heighimgview, 0, 1, 500, 100);
					fadeInAnim(-3, col4heighimgview, 0, 1, 500, 100);
					fadeInAnim(3, row6heighimgview, 0, 1, 500, 100);
				} else if (stepno == 1001) {
					// Posting defers the scroll to the UI thread queue, so it starts after this
					// animation callback returns.
					horizontalScrollView1.post(new Runnable() {

						@Override
						public void run() {
							scroolToTop(3, 0,
									ResourceUtil.getDpAsPixelX(2991), 3000);
						}
					});
				}

			}
		});
	}

	/**
	 * Animates the scroll view's scrollX and scrollY to the given targets together over duration
	 * milliseconds. When it ends, step 1 chains to step 2 and step 2 to step 3; other steps stop.
	 * With a target x of 0, only vertical movement shows.
	 */
	public void scroolToTop(final int step, final int x, int y, int duration) {
		ObjectAnimator animX = ObjectAnimator.ofInt(horizontalScrollView1,
				"scrollX", x);
		ObjectAnimator animY = ObjectAnimator.ofInt(horizontalScrollView1,
				"scrollY", y);
		AnimatorSet animSetXY = new AnimatorSet();
		animSetXY.setDuration(duration);
		// Both property animators share the set's duration, so x and y arrive at the same moment.
		animSetXY.playTogether(animX, animY);
		animSetXY.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Step 1 ends at 2991 dp, so step 2 scrolls back to 2000 dp over 3 s.
				if (step == 1) {
					horizontalScrollView1.post(new Runnable() {

						@Override
						public void run() {
							scroolToTop(2, 0,
									ResourceUtil.getDpAsPixelX(2000), 3000);
						}
					});

				}
				else if (step == 2) {
					String string = step + "";
					// Step 2 returns to 2991 dp as step 3, which has no follow-up, so the intro
					// scroll ends there.
					horizontalScrollView1.post(new Runnable() {

						@Override
						public void run() {
							scroolToTop(3, 0,
									ResourceUtil.getDpAsPixelX(2991), 3000);
						}
					});
				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		// The animators start from the current scroll position, so a scroll made by the learner
		// mid-sequence is overridden.
		animSetXY.start();
	}

	/**
	 * Shows a message in a CustomDialogClass, used for the point-limit and missing-points alerts.
	 */
	private void showAlert(String message) {
		// Throws ClassCastException if this view was created with a Context that is not an
		// Activity.
		CustomDialogClass ccd = new CustomDialogClass((Activity) getContext(),
				message);
		ccd.show();
	}

	@Override
	public void onClick(View v) {
		// Only opens the answer dialog; the plotted points and check markers stay as they are.
		if (v == showansbtn) {

			ShowAnsCusDialogT2_03 showAnsDialog = new ShowAnsCusDialogT2_03(
					(Activity) getContext());
			showAnsDialog.show();

		} else if (v == resetbtn) {
			// Also unlocks the graph, so pressing reset during narration lets plotting start
			// before the second clip ends.
			graphTappable = true;

			// Removes every line and every dot and marker at once, so the view lists are just
			// cleared below.
			linelayout.removeAllViews();
			dotlayout.removeAllViews();

			checkPointList.clear();
			lineviewList.clear();
			selectedImgview.clear();
			checkIconList.clear();
			checkRoundList.clear();
			selPoint.clear();
			selPointValue.clear();
			userTouchPoint.clear();

			checkButClick = false;

			// Zeroing preX and preY makes the next plotted point start a fresh chain with no line.
			pointcount = 0;
			preX = 0;

			preY = 0;
			isAnsShowing = false;

			// The check button is not touched here, so its enabled state is whatever the narration
			// left it.
			showansbtn.setEnabled(true);
		}
	}

	/**
	 * Plays a narration clip after delay milliseconds. When it completes, step 1 starts clip 2 and
	 * fades in the top instruction. Step 2 hides the overlay, unlocks the graph and enables the
	 * three buttons.
	 */
	private void playMyAudio(final int step, String audioname, int delay) {

		// The clip is started from a Runnable scheduled with the inherited postThreadDelayed.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Each clip's player is released as soon as it finishes, before the next
						// clip is requested.
						mp.release();
						if (step == 1) {
							// Clip 2 and the instruction fade start together. The fade's step 10
							// then sets isInstructionShowing and starts the highlight blinks.
							playMyAudio(2, "cbse_g08_s01_l13_02_sc03_3b", 0);
							fadeInAnim(10, topinstructtxtview, 0, 1, 500, 100);
						} else if (step == 2) {

							// The overlay fades from opaque to clear in 100 ms and stays clear
							// because of fillAfter.
							AlphaAnimation alphaAnimation = ViewHelper
									.createAlphaAnimation(1f, 0f, 100L);
							alphaAnimation.setStartOffset(0);
							alphaAnimation.setFillAfter(true);
							upperlayout.startAnimation(alphaAnimation);
							// Alpha animation only changes drawing, so the overlay is made
							// non-clickable as well, letting touches through to the views under
							// it.
							upperlayout.setClickable(false);
							// From here the learner can plot points; all three buttons are enabled
							// at the same moment.
							graphTappable = true;
							showansbtn.setEnabled(true);
							checkbtn.setEnabled(true);
							resetbtn.setEnabled(true);

						}
					}
				};
				// ResourceUtil.playAudio plays the named clip and calls this listener on
				// completion. The listener is what drives the next narration step.
				ResourceUtil.playAudio(audioname, onCompletionListener);
			}
		}, delay);

	}

}
