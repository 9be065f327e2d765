/*
 * Runs a twelve-page quiz: each page shows a shape image with four name choices, and when the user
 * taps one, that choice is marked against the page's shape while the shape's voice clip plays. The
 * twelve-entry arrays shapeDimens, shapeVo, shapeNames and imgResourceId run in parallel and are
 * all indexed by pageNo - 1. Taps on page tabs and horizontal flings both go through switchScreen.
 * It clears the answer, snapshots the shape and starts the slide, draws the new shape, then fades
 * the choices out and back in with new names. The constructor must call declareParams before
 * animateScreen, because animateScreen reads the views and the pageNo that declareParams sets.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc09;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;
import java.util.Random;

//screen - 09
public class CustomView extends DisposableRelativeLayout 
{
	public Context ctx = null;
	public LinearLayout layoutRb1, layoutRb2, layoutRb3, layoutRb4;
	/**
	 * Index 0 to 3 of the tapped choice, or -1 when none is chosen; set by setImageButton and read
	 * by evaluateResponse.
	 */
	public int option;
	public ImageView imgVwSnapShot, imgVwShape;

	
	public RelativeLayout rootContainer, shapeLayout, shapeImgLayout;

	/**
	 * Each array holds four views, one per choice slot, created and filled in declareParams; the
	 * same index refers to a choice's selector image and to its feedback mark.
	 */
	public ImageView[] imgVwOptions, imgVwFeedBack;
	public TextView txtVwRb1, txtVwRb2, txtVwRb3, txtVwRb4;
	/**
	 * Twelve page tabs, where index i is page i + 1; its length is the upper bound for forward
	 * flings.
	 */
	public TextView[] pageNoArray;
			
	/**
	 * These arrays are built while the txtVwRb and layoutRb fields are still null, so their
	 * entries stay null until declareParams stores the found views into them.
	 */
	public TextView[] txtVwOptions = { txtVwRb1, txtVwRb2, txtVwRb3, txtVwRb4 };
	public LinearLayout[] rbLayout = {	layoutRb1, layoutRb2, layoutRb3,layoutRb4 };
	/**
	 * Width and height in dp of each page's shape image, indexed by pageNo - 1; page 1 gives 508
	 * by 217, and animateScreen converts both sides with getDpAsPixelX.
	 */
	public int[][] shapeDimens = { { 
			508, 217 
		}, { 
			274, 274 
		}, {
			358, 268 
		}, { 
			326, 355 
		}, { 
			487, 282
		}, { 
			100, 312 
		}, { 
			365, 281 
		}, { 
			292, 292 
		}, { 
			292, 292 
		}, { 
			315, 307 
		}, { 
			224, 333 
		}, { 
			330, 338 }
	};

	/**
	 * Voice clip for each page, played by evaluateResponse once an answer is graded.
	 */
	public String[] shapeVo = { "cbse_g08_s01_l03_t01_sc09_triangle", 
		"cbse_g08_s01_l03_t01_sc09_square", 
		"cbse_g08_s01_l03_t01_sc09_rectangle",
		"cbse_g08_s01_l03_t01_sc09_parallelogram",
		"cbse_g08_s01_l03_t01_sc09_rhombus",
		"cbse_g08_s01_l03_t01_sc09_kite",
		"cbse_g08_s01_l03_t01_sc09_trapezium",
		"cbse_g08_s01_l03_t01_sc09_pentagon", 
		"cbse_g08_s01_l03_t01_sc09_hexagon", 
		"cbse_g08_s01_l03_t01_sc09_heptagon", 
		"cbse_g08_s01_l03_t01_sc09_octagon", 
		"cbse_g08_s01_l03_t01_sc09_decagon" 
};
	
	/**
	 * Serves both as choice text and as the answer key: returnVw looks for the slot whose text
	 * equals shapeNames[pageNo - 1].
	 */
	public String[] shapeNames = { "Triangle", 
		"Square",
		"Rectangle",
		"Parallelogram", 
		"Rhombus",
		"Kite",
		"Trapezium", 
		"Pentagon", 
		"Hexagon", 
		"Heptagon", 
		"Octagon", 
		"Decagon" 
	};
	/**
	 * Bitmap names of each page's shape image, loaded by animateScreen.
	 */
	public String[] imgResourceId = {"t1_09_01", 
							"t1_09_02", 
							"t1_09_03", 
							"t1_09_04",
							"t1_09_05",
							"t1_09_06",
							"t1_09_07", 
							"t1_09_08",
							"t1_09_09",
							"t1_09_10", 
							"t1_09_11", 
							"t1_09_12"};
	
	public MathsResourceUtil mathUtilObj;
	/**
	 * Current page, counted from 1 to 12; it is static, so every instance shares it, and
	 * declareParams resets it to 1.
	 */
	public static int pageNo;
	public GestureDetector gestureDetector;
	
	/**
	 * Name of the intro clip, assigned in declareParams and played once by the constructor.
	 */
	public String mPlayerVoice1;

	public CustomView(Context ctx) {
		super(ctx);
		this.ctx = ctx;

		// The layout is inflated and added before any lookup, because declareParams finds every
		// child through rootContainer.
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l03_t01_sc09, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		
		declareParams();
		// Draws page 1's shape and, with true, fills the four choice labels at once instead of
		// after a fade.
		animateScreen(true);
		ResourceUtil.playAudio(mPlayerVoice1);
		
		// Only registers the teardown hook here; nothing is released until the screen-destroy
		// callback fires.
		disposeMediaPlayer();

	}

	
	/**
	 * Maps the four choice rows to slots 0 to 3 and the twelve tabs to pages 1 to 12; it keeps no
	 * state, so declareParams can give each view its own instance.
	 */
	class MyClickListener implements View.OnClickListener {
		
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.LayoutRB1:

				setImageButton(imgVwOptions[0], 0);
				break;

			case R.id.LayoutRB2:

				setImageButton(imgVwOptions[1], 1);
				break;

			case R.id.LayoutRB3:

				setImageButton(imgVwOptions[2], 2);
				break;

			case R.id.LayoutRB4:

				setImageButton(imgVwOptions[3], 3);
				break;
				
			case R.id.textViewPage1:
				switchScreen(pageNo, 1);
				break;

			case R.id.textViewPage2:
				switchScreen(pageNo, 2);
				break;

			case R.id.textViewPage3:
				switchScreen(pageNo, 3);
				break;
				
			case R.id.textViewPage4:
				switchScreen(pageNo, 4);
				break;

			case R.id.textViewPage5:
				switchScreen(pageNo, 5);
				break;

			case R.id.textViewPage6:
				switchScreen(pageNo, 6);
				break;
				
			case R.id.textViewPage7:
				switchScreen(pageNo, 7);
				break;

			case R.id.textViewPage8:
				switchScreen(pageNo, 8);
				break;

			case R.id.textViewPage9:
				switchScreen(pageNo, 9);
				break;
				
			case R.id.textViewPage10:
				switchScreen(pageNo, 10);
				break;

			case R.id.textViewPage11:
				switchScreen(pageNo, 11);
				break;
				
			case R.id.textViewPage12:
				switchScreen(pageNo, 12);
				break;
				
			}
		}
	}
	
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// Disposes this layout's contents first, then releases the media player.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		
		/**
		 * A fling counts only when the horizontal travel exceeds 150 dp. Moving left goes to the
		 * next page unless already on page 12, and moving right goes back unless on page 1.
		 * Vertical velocity is ignored, and true is returned even when no page changes.
		 */
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			if ((e1.getX() > e2.getX() + ResourceUtil.getDpAsPixelX(150)) && (pageNo < pageNoArray.length)) {
				switchScreen(pageNo, pageNo + 1);
			} else if (((e1.getX() + ResourceUtil.getDpAsPixelX(150) < e2.getX()) && (pageNo > 1))) {
				switchScreen(pageNo, pageNo - 1);
			}
			return true;
		}
	}

	class MyTouchListener implements View.OnTouchListener {
		public boolean onTouch(View view, MotionEvent event) {
			// Returns true so the view keeps receiving the rest of the gesture after the down
			// event, which the detector needs in order to report a fling.
			gestureDetector.onTouchEvent(event);
			return true;
		}
	}
	
	private void enableDisableView(boolean boolType) {
		// The snapshot view is enabled exactly when the choices are not, so answering locks the
		// choices until switchScreen enables them again.
		imgVwSnapShot.setEnabled(!boolType);

		// One loop bound covers both arrays, which holds because each has four entries.
		for (int i = 0; i < imgVwOptions.length; i++) {
			imgVwOptions[i].setEnabled(boolType);
			rbLayout[i].setEnabled(boolType);
		}
	}

	private void evaluateResponse() {

		// Finds the slot that holds the correct name; if no label matches, returnVw falls back to
		// slot 3.
		int posVw = returnVw(shapeNames[pageNo - 1]);
		ResourceUtil.playAudio(shapeVo[pageNo - 1]);
		
		// A right answer marks only the chosen slot. Otherwise the wrong choice gets the other
		// bitmap and the correct slot is still marked, so choosing slot 1 when the answer sits in
		// slot 2 marks both.
		if (posVw == option)
			imgVwFeedBack[option]
					.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_02"));
		else {
			// -1 means no choice is stored, and it cannot be used as an index.
			if (option != -1) {
				imgVwFeedBack[option].setImageBitmap(ResourceUtil.getPngBitmap("t2_09_01"));
			}

			imgVwFeedBack[posVw].setImageBitmap(ResourceUtil.getPngBitmap("t2_09_02"));
		}

	}

	private void insertText() {
		ArrayList<Integer> list = new ArrayList<Integer>();

		Random rnd;
		int start, end;

		// Candidate indices form a window of four names starting at the current shape, so the
		// right name is always offered; on page 3 the window is indices 2 to 5, Rectangle to Kite.
		start = pageNo - 1;
		end = pageNo + 3;

		// From page 10 on, the window would reach index 12 and run past the twelve names, so it is
		// pinned to the last four, indices 8 to 11; page 9's window already ends at 11.
		if (pageNo > 9) {
			start = 8;
			end = 12;
		}
		list.clear();

		// Keeps drawing until it has four distinct indices, leaving i unchanged on a repeat;
		// because the window holds exactly four indices, the result is a random order of all of
		// them.
		for (int i = 0; i < txtVwOptions.length;) {
			rnd = new Random();
			int posVw = rnd.nextInt(end - start) + start;
			if (list.contains(posVw) != true) {
				txtVwOptions[i].setText(shapeNames[posVw]);
				list.add(posVw);
				i++;
			}
		}
	}

	/**
	 * Sizes the shape image from shapeDimens and centers it. Pass true only when the labels should
	 * change at once; switchScreen passes false because its fade callback calls insertText.
	 */
	private void animateScreen(boolean isImg) {
		 imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap(imgResourceId[pageNo - 1]));
		 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
				 (ResourceUtil.getDpAsPixelX(shapeDimens[pageNo - 1][0]), 
				 ResourceUtil.getDpAsPixelX(shapeDimens[pageNo - 1][1]));
		 params.addRule(RelativeLayout.CENTER_IN_PARENT);
		 imgVwShape.setLayoutParams(params);
		 
		if(isImg == true)
			insertText();
	}

	/**
	 * Must run before animateScreen and before any listener fires, since it finds every view, sets
	 * pageNo to 1 and option to -1, and builds the gesture detector.
	 */
	private void declareParams() {

		mathUtilObj = MathsResourceUtil.getInstance();
		layoutRb1 = (LinearLayout) rootContainer.findViewById(R.id.LayoutRB1);
		layoutRb2 = (LinearLayout) rootContainer.findViewById(R.id.LayoutRB2);
		layoutRb3 = (LinearLayout) rootContainer.findViewById(R.id.LayoutRB3);
		layoutRb4 = (LinearLayout) rootContainer.findViewById(R.id.LayoutRB4);
		
		// Fills the arrays that were created at field initialization with the views just found.
		rbLayout[0] = layoutRb1;
		rbLayout[1] = layoutRb2;
		rbLayout[2] = layoutRb3;
		rbLayout[3] = layoutRb4;
		
		shapeLayout = (RelativeLayout) rootContainer.findViewById(R.id.shapeLayout);
		shapeImgLayout = (RelativeLayout) rootContainer.findViewById(R.id.shapeImgLayout);

		imgVwOptions = new ImageView[4];
		imgVwFeedBack = new ImageView[4];

		imgVwOptions[0] = (ImageView) rootContainer.findViewById(R.id.imageViewRB1);
		imgVwOptions[1] = (ImageView) rootContainer.findViewById(R.id.imageViewRB2);
		imgVwOptions[2] = (ImageView) rootContainer.findViewById(R.id.imageViewRB3);
		imgVwOptions[3] = (ImageView) rootContainer.findViewById(R.id.imageViewRB4);

		imgVwFeedBack[0] = (ImageView) rootContainer.findViewById(R.id.imageViewFB1);
		imgVwFeedBack[1] = (ImageView) rootContainer.findViewById(R.id.imageViewFB2);
		imgVwFeedBack[2] = (ImageView) rootContainer.findViewById(R.id.imageViewFB3);
		imgVwFeedBack[3] = (ImageView) rootContainer.findViewById(R.id.imageViewFB4);

		imgVwSnapShot = (ImageView) rootContainer.findViewById(R.id.imageViewSnapShot);
		imgVwShape = (ImageView) rootContainer.findViewById(R.id.imageViewShape);

		txtVwRb1 = (TextView) rootContainer.findViewById(R.id.textViewRB1);
		txtVwRb2 = (TextView) rootContainer.findViewById(R.id.textViewRB2);
		txtVwRb3 = (TextView) rootContainer.findViewById(R.id.textViewRB3);
		txtVwRb4 = (TextView) rootContainer.findViewById(R.id.textViewRB4);

		txtVwOptions[0] = txtVwRb1;
		txtVwOptions[1] = txtVwRb2;
		txtVwOptions[2] = txtVwRb3;
		txtVwOptions[3] = txtVwRb4;
		
		pageNoArray = new TextView[12];
		pageNoArray[0] = (TextView) rootContainer.findViewById(R.id.textViewPage1);
		pageNoArray[1] = (TextView) rootContainer.findViewById(R.id.textViewPage2);
		pageNoArray[2] = (TextView) rootContainer.findViewById(R.id.textViewPage3);
		pageNoArray[3] = (TextView) rootContainer.findViewById(R.id.textViewPage4);
		pageNoArray[4] = (TextView) rootContainer.findViewById(R.id.textViewPage5);
		pageNoArray[5] = (TextView) rootContainer.findViewById(R.id.textViewPage6);
		pageNoArray[6] = (TextView) rootContainer.findViewById(R.id.textViewPage7);
		pageNoArray[7] = (TextView) rootContainer.findViewById(R.id.textViewPage8);
		pageNoArray[8] = (TextView) rootContainer.findViewById(R.id.textViewPage9);
		pageNoArray[9] = (TextView) rootContainer.findViewById(R.id.textViewPage10);
		pageNoArray[10] = (TextView) rootContainer.findViewById(R.id.textViewPage11);
		pageNoArray[11] = (TextView) rootContainer.findViewById(R.id.textViewPage12);
		
		// Page 1 starts highlighted and disabled so it cannot switch to itself, and setAlpha(1)
		// keeps it fully opaque.
		pageNoArray[0].setTextColor(ctx.getResources().getColor(R.color.l03_highlight_color));
		pageNoArray[0].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_09_18")));
				
		for (int i = 0; i < pageNoArray.length; i++) {
			pageNoArray[i].setOnClickListener(new MyClickListener());
		} 
		
		for (int i = 0; i < rbLayout.length; i++) {
			rbLayout[i].setOnClickListener(new MyClickListener());
		} 
		
		pageNoArray[0].setEnabled(false);		
		pageNoArray[0].setAlpha(1);

		pageNo = 1;
		option = -1;

		shapeLayout.setOnTouchListener(new MyTouchListener());
        imgVwSnapShot.setOnTouchListener(new MyTouchListener());
		// The detector is created before any touch can arrive, because MyTouchListener calls it on
		// every event.
		gestureDetector = new GestureDetector(ctx, new MyGestureDetector());
		
		mPlayerVoice1 = "cbse_g08_s01_l03_t01_sc09";
	}

	/**
	 * Compares each label's text to the name in slot order and returns the first match, or 3 when
	 * slots 0 to 2 do not match.
	 */
	private int returnVw(String tvName) {

		if (txtVwRb1.getText().equals(tvName)) {
			return 0;
		} else if (txtVwRb2.getText().equals(tvName)) {
			return 1;
		} else if (txtVwRb3.getText().equals(tvName)) {
			return 2;
		} else {
			return 3;
		}
	}

	/**
	 * Resets every selector to the unselected bitmap, clears all feedback marks, then records
	 * optionNum. Given a view, it marks that choice, snapshots the shape, locks the choices and
	 * grades the answer; given null, as switchScreen passes, it only resets.
	 */
	private void setImageButton(ImageView interImgVw, int optionNum) {
		
		for (int i = 0; i < imgVwOptions.length; i++) {
			imgVwOptions[i].setImageBitmap(ResourceUtil.getPngBitmap("t1_09_16"));
			imgVwFeedBack[i].setImageBitmap(null);
		}
		option = optionNum;
		if (interImgVw != null) {
			interImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_09_17"));
			mathUtilObj.createSnapShot(shapeImgLayout, imgVwSnapShot);
			enableDisableView(false);
			evaluateResponse();
		}
		
	}

	/**
	 * Order matters here: the answer is reset and pageNo updated first, and the snapshot is taken
	 * before animateScreen replaces the shape image. The choices are enabled again only after the
	 * slide has started.
	 */
	private void switchScreen(int oldPosition, int newPosition) {
		
		// Slide distance of 960 dp, passed as a pair of opposite offsets.
		int distance = ResourceUtil.getDpAsPixelX(960);
		
		setImageButton(null, -1);
		CustomView.pageNo = newPosition;
		
		mathUtilObj.createSnapShot(shapeImgLayout, imgVwSnapShot);
		
		TextView currTxtVw = pageNoArray[oldPosition - 1];
		TextView newTxtVw = pageNoArray[newPosition - 1];
		
		// Going back, for example from page 5 to 4, passes +distance first; going forward or
		// staying on the same page passes -distance first.
		if (CustomView.pageNo < oldPosition) {
			AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, shapeImgLayout,
					distance, -distance, currTxtVw, newTxtVw);
		} else {
			AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, 
					shapeImgLayout, -distance, 
					distance, currTxtVw, newTxtVw);
		}

		// Updates only the shape, not the labels; the labels change when the fade-out ends.
		animateScreen(false);
		imgVwSnapShot.setVisibility(View.INVISIBLE);
		shapeImgLayout.setVisibility(View.VISIBLE);
		enableDisableView(true);
		// Each label slides 50 dp right while fading out over 250 ms; only the fourth carries the
		// listener, so the fade-in and the new labels happen once.
		for (int i = 0; i < txtVwOptions.length; i++) {
			boolean lastAnim = false;

			if (i == txtVwOptions.length - 1) {
				lastAnim = true;
			}
			transFadeView(txtVwOptions[i], 0,
					ResourceUtil.getDpAsPixelX(50),
					1.0f, 0.0f, 250, lastAnim);
		}
	}

	private void transFadeView(View view, int startX, int endX,
			float startAlpha, float endAlpha, int duration,
			boolean isLastAnim) {

		TranslateAnimation mTranslateAnimation = new TranslateAnimation(startX,
				endX, 0, 0);
		mTranslateAnimation.setDuration(duration);

		AlphaAnimation mAlphaAnimation = new AlphaAnimation(startAlpha,
				endAlpha);
		mAlphaAnimation.setDuration(duration);

		// With false, each child keeps its own interpolator; setFillAfter holds the faded, shifted
		// state until the fade-in replaces it.
		AnimationSet mAnimationSet = new AnimationSet(false);
		mAnimationSet.addAnimation(mTranslateAnimation);
		mAnimationSet.addAnimation(mAlphaAnimation);
		mAnimationSet.setFillAfter(true);

		if (isLastAnim) {
			// once the last option has faded out, fade all options back in with new text
			mAnimationSet.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					// Starting a new animation on each label replaces the held fade-out, sliding
					// the label back from 50 dp while it fades in.
					for (int i = 0; i < txtVwOptions.length; i++) {
						transFadeView(txtVwOptions[i],
								ResourceUtil.getDpAsPixelX(50), 0, 0.0f, 1.0f,
								250, false);
					}
					// The new labels are set just as the fade-in begins at zero alpha, so the swap
					// is not visible.
					insertText();
				}
			});
		}
		
		view.startAnimation(mAnimationSet);
	}

}
