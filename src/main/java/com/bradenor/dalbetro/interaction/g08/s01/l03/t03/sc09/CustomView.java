/*
 * Shows a seven-step diagram inside a horizontal scroller that builds itself up over time and then
 * unlocks for touch. The constructor inflates the layout and fills the view arrays through
 * declareParams. It then queues one transFadeView call per view with growing timing numbers,
 * starts the narration clip, and posts three timed scrolls through animateDiag. Finally it
 * schedules the fade of the touch-blocking overlay. Because everything is scheduled in the
 * constructor, the sequence runs from the moment the view is built, and disposeMediaPlayer ties
 * cleanup to the screen-destroy callback.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t03.sc09;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public HorizontalScrollView scrollView;
	public RelativeLayout shapesLayout;
	/**
	 * Index i of layoutShapes, txtVwTitles, txtVwDesc and imgVwArrows together forms one step of
	 * the sequence; declareParams fills all four arrays with NO_OF_VIEWS entries.
	 */
	public LinearLayout[] layoutShapes;
	public TextView[] txtVwTitles;
	public TextView[] txtVwDesc;
	public ImageView[] imgVwArrows;
	public ImageView imgVwOverlay;
	public String mPlayerVoice1;
	/**
	 * Sizes the four view arrays; the constructor, fromXY and fromArrowXY all hard-code indices 0
	 * to 6, so changing this value needs matching edits in each of those places.
	 */
	public final int NO_OF_VIEWS = 7;
	
	/**
	 * Each row holds the start offsets passed with one shape's call. fromArrowXY[i] equals
	 * fromXY[i + 1], so each arrow starts from the offset of the shape after it; for example,
	 * arrow 2 uses {-60, -30}, like shape 3.
	 */
	public int[][] fromXY = { {-30, 0}, {-30, 0}, {-30, 0}, {-60, -30}, {-60,  30}, {-30, 0}, {-60, -30}};
	public int[][] fromArrowXY = { {-30, 0}, {-30, 0}, {-60, -30}, {-60,  30}, {-30, 0}, {-60, -30}, {-60,  30}};

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's own layout attributes in the XML are not applied;
		// it must be added before declareParams because findViewById only searches this view's
		// children.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l03_t03_sc09, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// Must run before the calls below, which dereference every array slot and the overlay
		// field it fills.
		declareParams();

		/*
		 * title, desc and arrow for each shape
		 */
		AnimResourceUtil.transFadeView(layoutShapes[0], 0, 1, fromXY[0][0], fromXY[0][1], 0, 0, 300, 5000, false);
		// The title always follows its shape by 500, while the description and arrow come later.
		// Each next shape starts 500 after the previous arrow; for example, arrow 0 is at 8500 and
		// shape 1 at 9000.
		AnimResourceUtil.transFadeView(txtVwTitles[0], 0, 1, 0, 30, 0, 0, 200, 5500, false);
		AnimResourceUtil.transFadeView(txtVwDesc[0], 0, 1, 0, 30, 0, 0, 200, 6500, false);
		AnimResourceUtil.transFadeView(imgVwArrows[0], 0, 1, fromArrowXY[0][0], fromArrowXY[0][1], 0, 0, 300, 8500, false);
		
		AnimResourceUtil.transFadeView(layoutShapes[1], 0, 1, fromXY[1][0], fromXY[1][1], 0, 0, 300, 9000, false);
		AnimResourceUtil.transFadeView(txtVwTitles[1], 0, 1, 0, 30, 0, 0, 200, 9500, false);
		AnimResourceUtil.transFadeView(txtVwDesc[1], 0, 1, 0, 30, 0, 0, 200, 11500, false);
		AnimResourceUtil.transFadeView(imgVwArrows[1], 0, 1, fromArrowXY[1][0], fromArrowXY[1][1], 0, 0, 300, 14500, false);

		AnimResourceUtil.transFadeView(layoutShapes[2], 0, 1, fromXY[2][0], fromXY[2][1], 0, 0, 300, 15000, false);
		AnimResourceUtil.transFadeView(txtVwTitles[2], 0, 1, 0, 30, 0, 0, 200, 15500, false);
		AnimResourceUtil.transFadeView(txtVwDesc[2], 0, 1, 0, 30, 0, 0, 200, 18000, false);
		// This 24500 matches the first scroll posted by animateDiag, just as arrow 5's 45500 and
		// arrow 6's 53500 match the later two scrolls.
		AnimResourceUtil.transFadeView(imgVwArrows[2], 0, 1, fromArrowXY[2][0], fromArrowXY[2][1], 0, 0, 300, 24500, false);

		AnimResourceUtil.transFadeView(layoutShapes[3], 0, 1, fromXY[3][0], fromXY[3][1], 0, 0, 300, 25000, false);
		AnimResourceUtil.transFadeView(txtVwTitles[3], 0, 1, 0, 30, 0, 0, 200, 25500, false);
		AnimResourceUtil.transFadeView(txtVwDesc[3], 0, 1, 0, 30, 0, 0, 200, 27000, false);
		AnimResourceUtil.transFadeView(imgVwArrows[3], 0, 1, fromArrowXY[3][0], fromArrowXY[3][1], 0, 0, 300, 30500, false);
		
		AnimResourceUtil.transFadeView(layoutShapes[4], 0, 1, fromXY[4][0], fromXY[4][1], 0, 0, 300, 31000, false);
		AnimResourceUtil.transFadeView(txtVwTitles[4], 0, 1, 0, 30, 0, 0, 200, 31500, false);
		AnimResourceUtil.transFadeView(txtVwDesc[4], 0, 1, 0, 30, 0, 0, 200, 34000, false);
		AnimResourceUtil.transFadeView(imgVwArrows[4], 0, 1, fromArrowXY[4][0], fromArrowXY[4][1], 0, 0, 300, 37500, false);
		
		AnimResourceUtil.transFadeView(layoutShapes[5], 0, 1, fromXY[5][0], fromXY[5][1], 0, 0, 300, 38000, false);
		AnimResourceUtil.transFadeView(txtVwTitles[5], 0, 1, 0, 30, 0, 0, 200, 38500, false);
		AnimResourceUtil.transFadeView(txtVwDesc[5], 0, 1, 0, 30, 0, 0, 200, 43000, false);
		AnimResourceUtil.transFadeView(imgVwArrows[5], 0, 1, fromArrowXY[5][0], fromArrowXY[5][1], 0, 0, 300, 45500, false);

		AnimResourceUtil.transFadeView(layoutShapes[6], 0, 1, fromXY[6][0], fromXY[6][1], 0, 0, 300, 46000, false);
		AnimResourceUtil.transFadeView(txtVwTitles[6], 0, 1, 0, 30, 0, 0, 200, 46500, false);
		AnimResourceUtil.transFadeView(txtVwDesc[6], 0, 1, 0, 30, 0, 0, 200, 48000, false);
		AnimResourceUtil.transFadeView(imgVwArrows[6], 0, 1, fromArrowXY[6][0], fromArrowXY[6][1], 0, 0, 300, 53500, false);

		// Plays the clip named by mPlayerVoice1, which declareParams set just above, while the
		// queued view timings run.
		ResourceUtil.playAudio(mPlayerVoice1);
		animateDiag();
		
		// Scheduled at 58000, after the last arrow's 53500, so the overlay keeps blocking touches
		// until every step has been shown.
		AnimResourceUtil.transFadeView(imgVwOverlay, 1, 0, 0, 0, 0, 0, 200, 58000, false);
		// Only registers the cleanup here; nothing is released until the screen-destroy callback
		// fires.
		disposeMediaPlayer();

	}

	/**
	 * Moves the scroller along with the steps: to the right at 24500 ms, back to x = 80 at 45500,
	 * and right again at 53500. getWidth() is read inside each runnable after layout, not at
	 * construction when it is still 0. HorizontalScrollView clamps a target past its range to the
	 * far end.
	 */
	private void animateDiag() {
		postDelayed(new Runnable() {
			public void run() {
				scrollView.smoothScrollTo(scrollView.getWidth(), 0);
			}
		}, 24500);
		postDelayed(new Runnable() {
			public void run() {
				scrollView.smoothScrollTo(80, 0);
			}
		}, 45500);
		postDelayed(new Runnable() {
			public void run() {
				scrollView.smoothScrollTo(scrollView.getWidth(), 0);
			}
		}, 53500);
	}

	/**
	 * Creates the arrays and binds each slot to a layout id. Shape, title and description slots
	 * map to ids in the order 2, 3, 4, 7, 5, 1, 6, but arrows follow 2, 3, 6, 1, 7, 5, 4. The
	 * array index, not the id suffix, therefore decides when each view appears. Every id must
	 * exist in the inflated layout with the cast type.
	 */
	private void declareParams() {

		layoutShapes = new LinearLayout[NO_OF_VIEWS];
		txtVwTitles = new TextView[NO_OF_VIEWS];
		txtVwDesc = new TextView[NO_OF_VIEWS];
		imgVwArrows = new  ImageView[NO_OF_VIEWS];
		
		scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
		shapesLayout = (RelativeLayout) findViewById(R.id.shapesLayout);
		imgVwOverlay = (ImageView) findViewById(R.id.imageViewOverlay);

		layoutShapes[0] = (LinearLayout) findViewById(R.id.layoutShape2);
		layoutShapes[1] = (LinearLayout) findViewById(R.id.layoutShape3);
		layoutShapes[2] = (LinearLayout) findViewById(R.id.layoutShape4);
		
		layoutShapes[3] = (LinearLayout) findViewById(R.id.layoutShape7);
		layoutShapes[4] = (LinearLayout) findViewById(R.id.layoutShape5);
		layoutShapes[5] = (LinearLayout) findViewById(R.id.layoutShape1);
		layoutShapes[6] = (LinearLayout) findViewById(R.id.layoutShape6);

		txtVwTitles[0] = (TextView) findViewById(R.id.textViewTitle2);
		txtVwTitles[1] = (TextView) findViewById(R.id.textViewTitle3);
		txtVwTitles[2] = (TextView) findViewById(R.id.textViewTitle4);
		
		txtVwTitles[3] = (TextView) findViewById(R.id.textViewTitle7);
		txtVwTitles[4] = (TextView) findViewById(R.id.textViewTitle5);
		txtVwTitles[5] = (TextView) findViewById(R.id.textViewTitle1);
		txtVwTitles[6] = (TextView) findViewById(R.id.textViewTitle6);

		txtVwDesc[0] = (TextView) findViewById(R.id.textViewDesc2);
		txtVwDesc[1] = (TextView) findViewById(R.id.textViewDesc3);
		txtVwDesc[2] = (TextView) findViewById(R.id.textViewDesc4);
	
		txtVwDesc[3] = (TextView) findViewById(R.id.textViewDesc7);
		txtVwDesc[4] = (TextView) findViewById(R.id.textViewDesc5);
		txtVwDesc[5] = (TextView) findViewById(R.id.textViewDesc1);
		txtVwDesc[6] = (TextView) findViewById(R.id.textViewDesc6);

		imgVwArrows[0] = (ImageView) findViewById(R.id.imageViewArrow2);
		imgVwArrows[1] = (ImageView) findViewById(R.id.imageViewArrow3);
		imgVwArrows[2] = (ImageView) findViewById(R.id.imageViewArrow6);
		
		imgVwArrows[3] = (ImageView) findViewById(R.id.imageViewArrow1);
		imgVwArrows[4] = (ImageView) findViewById(R.id.imageViewArrow7);
		imgVwArrows[5] = (ImageView) findViewById(R.id.imageViewArrow5);
		imgVwArrows[6] = (ImageView) findViewById(R.id.imageViewArrow4);
		
		// Name of the narration clip handed to ResourceUtil.playAudio by the constructor.
		mPlayerVoice1 = "cbse_g08_s01_l03_t03_sc09";
		
		// the overlay swallows touches until it fades out
		imgVwOverlay.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	/**
	 * Defers cleanup to the screen-destroy callback, where disposeAll runs before
	 * ResourceUtil.releaseMediaPlayer.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
}
