package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc02;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Sorting screen: nine rows start in the center list and are moved left or right with arrow taps.
 * Each move animates a floating label sideways, then down. The row is reparented only when the
 * second leg ends. Submit grades the placement, and Show answer / My answer switch between the
 * correct layout and the learner's layout.
 */
public class CustomView extends DisposableRelativeLayout implements
		Animation.AnimationListener {

	public final RelativeLayout rootContainer;
	public Context context;

	public int dropHeight;
	public int pCellCtr, aCellCtr;

	public LinearLayout nucleusLayout, cellMembLayout, cellWallLayout,
			smallVacLayout, riboLayout, largeVacLayout, chloroLayout,
			cytoplasmLayout, vesiclesLayout;
	/**
	 * Field initializers run before the constructor body, so every slot is null here until
	 * declareParams fills it. Index i must name the same item here, in organellesName and in
	 * statusImgVwArray.
	 */
	public LinearLayout[] orgsLayoutArray = { nucleusLayout, cellWallLayout,
			cellMembLayout, smallVacLayout, largeVacLayout, riboLayout,
			cytoplasmLayout, vesiclesLayout, chloroLayout };

	public ImageView nucleusStatusImg, cellWallStatusImg, cellMembStatusImg,
			smallVacStatusImg, riboStatusImg, largeVacStatusImg,
			chloroStatusImg, cytoplasmStatusImg, cytoskeletonStatusImg,
			vesiclesStatusImg, mitoStatusImg, golgiAppStatusImg,
			endoRetiStatusImg, lysoStatusImg;

	public boolean swipeLeft;
	public int transWidth, transHeight;

	public RelativeLayout plantCellOrgs, animalCellOrgs, commonOrgs;

	public RelativeLayout submitLayout, submitLayout2, showAnsLayout,
			instructionLayout, imageRespLayout, orgListLayout, orgsFlipLayout;

	public TextView myAnswerText, orgTxtVw;

	public ImageView imgVwSubmit1, imgVwSubmit2, imgVwSubmit3, imgVwSubmit4,
			imgVwShowAns1, imgVwShowAns2, imgVwShadow1, imgVwShadow2,
			imgVwArrow1, imgVwArrow2, orgListImgVw, orgFlipImgVw,
			correctPlantCell, correctAnimalCell, correctCommonCell;

	/**
	 * Every id here gets a MyFlingTouchListener, which parses the view's String tag as the
	 * direction passed to clickRightLeft.
	 */
	public int[] rightLeftArrow = { R.id.rightArrowNucleus,
			R.id.leftArrowNucleus, R.id.rightArrowChloro, R.id.leftArrowChloro,
			R.id.rightArrowVesicles, R.id.leftArrowVesicles,
			R.id.rightArrowRibo, R.id.leftArrowRibo, R.id.rightArrowSmallvac,
			R.id.leftArrowSmallvac, R.id.rightArrowVacuole,
			R.id.leftArrowVacuole, R.id.rightArrowCellM, R.id.leftArrowCellM,
			R.id.rightArrowCytoplasm, R.id.leftArrowCytoplasm,
			R.id.rightArrowCellW, R.id.leftArrowCellW };

	/**
	 * Filled by evaluateResponse and replayed by myAnswer. Rows left in the center list are
	 * recorded in neither list.
	 */
	public ArrayList<LinearLayout> animalTissueList = new ArrayList<LinearLayout>();
	public ArrayList<LinearLayout> plantTissueList = new ArrayList<LinearLayout>();

	public View swipeVw;

	public LinearLayout plantCellOrgsList, animalCellOrgsList, commonOrgsList;

	public ScrollView plantCellScrollVw, animalCellScrollVw, commonOrgScrollVw;

	public Animation transAnim, fadeAnim, submitFadeAnim;

	public AnimationSet transFadeSet;

	public boolean vertTrans, isShowImgLayout, correctResp, submitResp,
			isFlipOut, evaluateAns, isCenterEmpty;

	/**
	 * Entry i is the label shown on swipeTextView while orgsLayoutArray[i] is moving.
	 */
	public String[] organellesName = { "Growth is limited to certain regions",
			"Provides support", "Growth is seen in all regions",
			"Can change from one form to another",
			"Do not require a lot of energy",
			"Cannot change from one form to another",
			"Have a stationary phase", "Require a lot of energy",
			"Have a locomotive phase" };

	public TextView Header;
	public ImageView shadow;

	public TextView swipeTextView;
	public TextView txtVwShowAns;

	public boolean firstClick;
	public boolean isAns;
	public FlipAnimation flipAnimation;
	public RelativeLayout flipImgLayout;

	public GradientDrawable roundRect;
	public String mPlayer1, mPlayer2;
	public boolean flipView;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s02_l06_t01_sc01, null);
		// Must come before declareParams, because findViewById only finds views already attached
		// under this view.
		addView(rootContainer);

		declareParams();
		pCellCtr = aCellCtr = 0;
		dropHeight = -1;
		transWidth = transHeight = 0;
		vertTrans = correctResp = submitResp = isShowImgLayout = isFlipOut = evaluateAns = isCenterEmpty = false;

		// On completion the instruction overlay is enabled, so its tap can start the stack fall.
		playAudio("cbse_g09_s02_l06_t01_sc01");

		ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	class MyClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {

			ResourceUtil.playSfxSound();

			if (v == instructionLayout) {

				instructionLayout.setVisibility(View.INVISIBLE);

				animateStackFall();

				ViewHelper.animateFloatAndShow(findViewById(R.id.Header),
						"translationY", new float[] { 0,
								ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

				ViewHelper.animateFloatAndShow(findViewById(R.id.shadow),
						"translationY", new float[] { 0,
								ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

			} else if (v == submitLayout) {

				// Submit is accepted only once the center list is empty, that is, once every row
				// has been moved to a side.
				if (commonOrgsList.getChildCount() == 0) {

					submitLayout.setVisibility(View.INVISIBLE);
					imageRespLayout.setVisibility(View.VISIBLE);
					showAnsLayout.setVisibility(View.VISIBLE);
					animateSubmitClick();
					showAnsLayout.setEnabled(true);
					submitLayout.setEnabled(false);
					myAnswerText.setText("My answer");
				}
			} else if (v == showAnsLayout) {
				// Show answer rebuilds both side lists in the correct layout.
				submitLayout2.setVisibility(View.VISIBLE);
				showAnsLayout.setVisibility(View.INVISIBLE);
				showAnsLayout.setEnabled(false);
				submitLayout2.setEnabled(true);
				correctResponse();
			} else if (v == submitLayout2) {
				// My answer restores the learner's layout from the snapshot taken at submit.
				submitLayout2.setVisibility(View.INVISIBLE);
				showAnsLayout.setVisibility(View.VISIBLE);
				showAnsLayout.setEnabled(true);
				submitLayout2.setEnabled(false);
				myAnswer();

			}
		}
	}

	/**
	 * removeAllViews must come first, because a view can have only one parent and addView on an
	 * attached view throws IllegalStateException.
	 */
	private void myAnswer() {
		animalCellOrgsList.removeAllViews();
		plantCellOrgsList.removeAllViews();
		commonOrgsList.removeAllViews();

		for (int i = 0; i < animalTissueList.size(); i++) {
			animalCellOrgsList.addView(animalTissueList.get(i));

		}

		for (int i = 0; i < plantTissueList.size(); i++) {
			plantCellOrgsList.addView(plantTissueList.get(i));
		}

		for (int i = 0; i < orgsLayoutArray.length; i++) {

			// cellMemb, ribo, vesicles and chloro belong in plantCellOrgsList and the other five
			// in animalCellOrgsList. t2_06_03 marks a misplaced row and t2_06_04 a correctly
			// placed one.
			if (orgsLayoutArray[i] == cellMembLayout
					|| orgsLayoutArray[i] == riboLayout
					|| orgsLayoutArray[i] == vesiclesLayout
					|| orgsLayoutArray[i] == chloroLayout) {
				if (orgsLayoutArray[i].getParent() != plantCellOrgsList) {
					statusImgVwArray[i].setVisibility(View.VISIBLE);
					statusImgVwArray[i].setImageBitmap(ResourceUtil
							.getPngBitmap("t2_06_03"));

				} else {
					statusImgVwArray[i].setVisibility(View.VISIBLE);
					statusImgVwArray[i].setImageBitmap(ResourceUtil
							.getPngBitmap("t2_06_04"));
				}

			} else if (orgsLayoutArray[i] == cellWallLayout
					|| orgsLayoutArray[i] == largeVacLayout
					|| orgsLayoutArray[i] == smallVacLayout
					|| orgsLayoutArray[i] == cytoplasmLayout
					|| orgsLayoutArray[i] == nucleusLayout) {
				if (orgsLayoutArray[i].getParent() != animalCellOrgsList) {
					statusImgVwArray[i].setVisibility(View.VISIBLE);
					statusImgVwArray[i].setImageBitmap(ResourceUtil
							.getPngBitmap("t2_06_03"));

				} else {
					statusImgVwArray[i].setVisibility(View.VISIBLE);
					statusImgVwArray[i].setImageBitmap(ResourceUtil
							.getPngBitmap("t2_06_04"));

				}

			}
		}

	}

	/**
	 * Every row is marked t2_06_04 and added to its expected list. Order within each list follows
	 * the orgsLayoutArray index.
	 */
	private void correctResponse() {

		animalCellOrgsList.removeAllViews();
		plantCellOrgsList.removeAllViews();
		commonOrgsList.removeAllViews();

		for (int i = 0; i < orgsLayoutArray.length; i++) {
			statusImgVwArray[i].setVisibility(View.VISIBLE);
			statusImgVwArray[i].setImageBitmap(ResourceUtil.getPngBitmap("t2_06_04"));

			if (orgsLayoutArray[i] == cellMembLayout
					|| orgsLayoutArray[i] == riboLayout
					|| orgsLayoutArray[i] == vesiclesLayout
					|| orgsLayoutArray[i] == chloroLayout) {
				plantCellOrgsList.addView(orgsLayoutArray[i]);

			} else {

				animalCellOrgsList.addView(orgsLayoutArray[i]);
			}

		}
	}

	/**
	 * Records where each row ended up, locks every row, and marks it with the same rule as
	 * myAnswer.
	 */
	private void evaluateResponse(boolean compCorrect) {

		for (int i = 0; i < orgsLayoutArray.length; i++) {

			if (orgsLayoutArray[i].getParent() == plantCellOrgsList) {
				plantTissueList.add(orgsLayoutArray[i]);

			} else if (orgsLayoutArray[i].getParent() == animalCellOrgsList) {
				animalTissueList.add(orgsLayoutArray[i]);
			}

			orgsLayoutArray[i].setEnabled(false);

			if (orgsLayoutArray[i] == cellMembLayout
					|| orgsLayoutArray[i] == riboLayout
					|| orgsLayoutArray[i] == vesiclesLayout
					|| orgsLayoutArray[i] == chloroLayout) {
				if (orgsLayoutArray[i].getParent() != plantCellOrgsList) {
					statusImgVwArray[i].setVisibility(View.VISIBLE);
					statusImgVwArray[i].setImageBitmap(ResourceUtil
							.getPngBitmap("t2_06_03"));
				} else {
					statusImgVwArray[i].setVisibility(View.VISIBLE);
					statusImgVwArray[i].setImageBitmap(ResourceUtil
							.getPngBitmap("t2_06_04"));
				}

			} else if (orgsLayoutArray[i] == cellWallLayout
					|| orgsLayoutArray[i] == largeVacLayout
					|| orgsLayoutArray[i] == smallVacLayout
					|| orgsLayoutArray[i] == cytoplasmLayout
					|| orgsLayoutArray[i] == nucleusLayout) {
				if (orgsLayoutArray[i].getParent() != animalCellOrgsList) {
					statusImgVwArray[i].setVisibility(View.VISIBLE);
					statusImgVwArray[i].setImageBitmap(ResourceUtil
							.getPngBitmap("t2_06_03"));
				} else {
					statusImgVwArray[i].setVisibility(View.VISIBLE);
					statusImgVwArray[i].setImageBitmap(ResourceUtil
							.getPngBitmap("t2_06_04"));
				}

			}
		}
	}

	public ImageView[] statusImgVwArray = { nucleusStatusImg, cellWallStatusImg,
			cellMembStatusImg, smallVacStatusImg, largeVacStatusImg,
			riboStatusImg, cytoplasmStatusImg, vesiclesStatusImg,
			chloroStatusImg, cytoskeletonStatusImg, mitoStatusImg,
			golgiAppStatusImg, endoRetiStatusImg, lysoStatusImg };

	private void clearScreen() {

	}

	/**
	 * When the list sits at the top and holds more than 7 rows, the rows below the moved one slide
	 * up one row; otherwise the rows above it slide down. If swipeVw is not in layout, position is
	 * -1 and the first loop moves every child.
	 */
	private void animateOrgList(ScrollView scrollView, LinearLayout layout) {

		int position = layout.indexOfChild(swipeVw);
		if (scrollView.getScrollY() == 0 && layout.getChildCount() > 7) {
			// Ends when getChildAt returns null past the last child.
			for (int k = position + 1;; k++) {
				if (layout.getChildAt(k) == null)
					break;
				slideView(layout.getChildAt(k), 0, 0, 0, -SLIDE_VIEW_HEIGHT,
						470);
			}
		} else {
			for (int k = 0; k < position; k++) {
				slideView(layout.getChildAt(k), 0, 0, 0, SLIDE_VIEW_HEIGHT, 470);
			}
		}
	}

	/**
	 * Same as animateOrgList, but the direction depends on whether the center list can still
	 * scroll further.
	 */
	private void animateCommonList() {

		int position = commonOrgsList.indexOfChild(swipeVw);

		if (commonOrgScrollVw.getScrollY() < commonOrgScrollVw
				.getMaxScrollAmount()) {
			for (int k = position + 1;; k++) {
				if (commonOrgsList.getChildAt(k) == null)
					break;
				slideView(commonOrgsList.getChildAt(k), 0, 0, 0,
						-SLIDE_VIEW_HEIGHT, 470);
			}
		} else {
			for (int k = 0; k < position; k++) {
				slideView(commonOrgsList.getChildAt(k), 0, 0, 0,
						SLIDE_VIEW_HEIGHT, 470);
			}
		}
	}

	/**
	 * txtGrpId 1 moves a center row left and 2 moves it right. A row in a side list always goes
	 * back to the center. transWidth stays -1 when nothing should move.
	 */
	private void clickRightLeft(int txtGrpId) {

		// Screen coordinates read here are reused by onAnimationEnd for the drop leg.
		swipeVw.getLocationOnScreen(location);
		vertTrans = false;
		transWidth = -1;
		if (swipeVw.getParent() == plantCellOrgsList) {

			((LinearLayout) swipeVw).getChildAt(0).setVisibility(View.VISIBLE);
			((LinearLayout) swipeVw).getChildAt(0).setEnabled(true);

			((LinearLayout) swipeVw).getChildAt(3).setVisibility(View.VISIBLE);
			((LinearLayout) swipeVw).getChildAt(3).setEnabled(true);

			animateOrgList(plantCellScrollVw, plantCellOrgsList);
			initDropWidthHeight(false, location[0] + ResourceUtil.getDpAsPixelX(288));
			// pCellCtr and aCellCtr count the rows already moved into each side, so the drop lands
			// below the last one.
			--pCellCtr;
		} else if (swipeVw.getParent() == animalCellOrgsList) {

			((LinearLayout) swipeVw).getChildAt(0).setVisibility(View.VISIBLE);
			((LinearLayout) swipeVw).getChildAt(0).setEnabled(true);

			((LinearLayout) swipeVw).getChildAt(3).setVisibility(View.VISIBLE);
			((LinearLayout) swipeVw).getChildAt(3).setEnabled(true);

			animateOrgList(animalCellScrollVw, animalCellOrgsList);
			initDropWidthHeight(true, location[0] - ResourceUtil.getDpAsPixelX(352));
			--aCellCtr;
		} else {

			animateCommonList();
			if (txtGrpId == 1) {

				((LinearLayout) swipeVw).getChildAt(0).setVisibility(
						View.INVISIBLE);
				((LinearLayout) swipeVw).getChildAt(0).setEnabled(false);

				// left

				swipeLeft = true;
				transWidth = location[0] - ResourceUtil.getDpAsPixelX(352);
				// Worked example, taking getDpAsPixelX(n) as n: location[1] = 200 and pCellCtr = 2
				// give 438 - 200 - 75 - 150 - 1 = 12.
				dropHeight = ResourceUtil.getDpAsPixelX(438) - location[1]
						- ResourceUtil.getDpAsPixelX(SLIDE_VIEW_HEIGHT)
						- ResourceUtil.getDpAsPixelX(pCellCtr * SLIDE_VIEW_HEIGHT)
						- 1;
				++pCellCtr;
			} else if (txtGrpId == 2) {

				((LinearLayout) swipeVw).getChildAt(3).setVisibility(
						View.INVISIBLE);
				((LinearLayout) swipeVw).getChildAt(3).setEnabled(false);

				// right

				swipeLeft = false;
				transWidth = location[0] + ResourceUtil.getDpAsPixelX(288);
				dropHeight = ResourceUtil.getDpAsPixelX(438) - location[1]
						- ResourceUtil.getDpAsPixelX(SLIDE_VIEW_HEIGHT)
						- ResourceUtil.getDpAsPixelX(aCellCtr * SLIDE_VIEW_HEIGHT)
						- 1;
				++aCellCtr;
			}
		}

		if (transWidth != -1) {
			for (int i = 0; i < rightLeftArrow.length; i++) {
				// Android calls an OnTouchListener only while its view is enabled. Disabling every
				// arrow stops the later move and up events of the same touch from starting a
				// second move. They are re-enabled when the drop ends.
				findViewById(rightLeftArrow[i]).setEnabled(false);
			}

			commonOrgsList.setEnabled(false);
			plantCellOrgsList.setEnabled(false);
			animalCellOrgsList.setEnabled(false);

			swipeTextView.setAlpha(0.7f);
			swipeTextView.setBackgroundColor(Color.parseColor("#007FFF"));
			swipeTextView.setText(getOrganelleName(swipeVw));
			swipeVw.setVisibility(View.INVISIBLE);
			// This must be the last transAnim created here. slideView also overwrites transAnim,
			// and onAnimationEnd matches only the latest one.
			transView(swipeTextView, location[0], transWidth, location[1]
					- SLIDE_VIEW_HEIGHT, location[1] - SLIDE_VIEW_HEIGHT, 500,
					0, true);
		}
	}

	/**
	 * Precondition: vw is an entry of orgsLayoutArray. Otherwise position equals the length and
	 * the array index fails.
	 */
	private String getOrganelleName(View vw) {
		int position = orgsLayoutArray.length;
		for (int i = 0; i < orgsLayoutArray.length; i++) {
			if (vw == orgsLayoutArray[i]) {
				position = i;
				break;
			}
		}
		return organellesName[position];
	}

	public int[] location = new int[2];

	/**
	 * d counts down, so index 8 starts at 0 ms and index 0 at 800 ms. The last row lands at 2000
	 * ms. The submit fade runs from 2800 ms to 3000 ms, and its end enables submit.
	 */
	private void animateStackFall() {
		int startYOffset = ResourceUtil.getDpAsPixelX(1064);
		int d = orgsLayoutArray.length - 1;
		for (int i = 0; i < orgsLayoutArray.length; i++, d--) {
			transIconAnim = new TranslateAnimation(0, 0, -startYOffset, 0);
			transIconAnim.setDuration(1200);
			transIconAnim.setStartOffset(d * 100);
			orgsLayoutArray[i].startAnimation(transIconAnim);
		}
		submitFadeAnim = new AlphaAnimation(0.5f, 1f);
		submitFadeAnim.setDuration(200);
		submitFadeAnim.setStartOffset(2800);
		submitFadeAnim.setAnimationListener(this);
		submitLayout.startAnimation(submitFadeAnim);
	}

	/**
	 * Row height in dp. slideView converts it to pixels, while transView receives raw values.
	 */
	public final int SLIDE_VIEW_HEIGHT = 75;
	public final int SLIDE_VIEW_WIDTH = 300;
	public Animation transIconAnim;

	class MyFlingTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			swipeVw = (View) v.getParent();
			if (swipeVw != null) {
				swipeVw.setBackgroundColor(Color.parseColor("#F0F0E1"));
				// The tag must be a decimal String. Otherwise this throws ClassCastException or
				// NumberFormatException.
				int index = Integer.valueOf((String) v.getTag());
				clickRightLeft(index);
			}
			return true;
		}
	}

	/**
	 * Arguments are in dp. The fill only shifts drawing, not layout; onAnimationEnd clears it on
	 * every row after reparenting.
	 */
	private void slideView(View view, int fromX, int toX, int fromY, int toY,
			int duration) {
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(fromX),
			ResourceUtil.getDpAsPixelX(toX), ResourceUtil.getDpAsPixelX(fromY),
			ResourceUtil.getDpAsPixelX(toY));
		transAnim.setDuration(duration);
		transAnim.setFillAfter(true);
		view.startAnimation(transAnim);
	}

	/**
	 * Used for rows returning to the center. The drop target is below the center list's current
	 * rows.
	 */
	private void initDropWidthHeight(boolean directionLeft, int xPos) {
		swipeLeft = directionLeft;
		transWidth = xPos;
		dropHeight = ResourceUtil.getDpAsPixelX(commonOrgsList.getChildCount() * SLIDE_VIEW_HEIGHT)
				- location[1];
	}

	/**
	 * Arguments are in pixels and are not converted. With the listener on, the end arrives in
	 * onAnimationEnd, but only while this is still the latest transAnim.
	 */
	private void transView(View v, int fromX, int toX, int fromY, int toY,
			int duration, int startOffset, boolean isAnimationListenerOn) {
		transAnim = new TranslateAnimation(fromX, toX, fromY, toY);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);
		if (isAnimationListenerOn) {
			transAnim.setAnimationListener(this);
		}
		transAnim.setFillAfter(true);
		v.startAnimation(transAnim);
	}

	/**
	 * Translation arguments are in dp. Alpha runs between the two ints, for example 0 to 1.
	 */
	private void transFadeView(View v, int fromX, int toX, int fromY, int toY,
			int startOffset, int duration, int alphaFrom, int alphaTo) {
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(fromX),
			ResourceUtil.getDpAsPixelX(toX), ResourceUtil.getDpAsPixelX(fromY),
			ResourceUtil.getDpAsPixelX(toY));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);
		fadeAnim = new AlphaAnimation(alphaFrom, alphaTo);
		fadeAnim.setDuration(duration);
		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim,
				startOffset, false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);
		v.startAnimation(transFadeSet);
	}

	@Override
	public void onAnimationEnd(Animation anim) {

		// vertTrans splits a move into two legs: the end of the sideways leg starts the drop, and
		// the end of the drop commits the move.
		if (anim == transAnim) {

			if (!flipView) {

				if (vertTrans == false) {
					vertTrans = true;
					transView(swipeTextView, transWidth, transWidth, location[1]
							- SLIDE_VIEW_HEIGHT, location[1] + dropHeight, 400,
							0, true);

				} else {
					for (int i = 0; i < rightLeftArrow.length; i++) {
						findViewById(rightLeftArrow[i]).setEnabled(true);

					}

					swipeVw.setVisibility(View.VISIBLE);

					swipeTextView.setAlpha(0);
					commonOrgsList.setEnabled(true);
					plantCellOrgsList.setEnabled(true);
					animalCellOrgsList.setEnabled(true);

					// A side row leaves only in the direction of the center: plant rows when
					// moving right, animal rows when moving left. Arrivals from the center are
					// inserted at index 0.
					if (swipeVw.getParent() == plantCellOrgsList && !swipeLeft) {
						plantCellOrgsList.removeView(swipeVw);
						commonOrgsList.addView(swipeVw);
					} else if (swipeVw.getParent() == animalCellOrgsList
							&& swipeLeft) {
						animalCellOrgsList.removeView(swipeVw);
						commonOrgsList.addView(swipeVw);
					} else if (swipeVw.getParent() == commonOrgsList) {
						// removeView before addView, since the row may have only one parent.
						commonOrgsList
								.removeView(orgsLayoutArray[getOrganellePos(swipeVw)]);

						if (swipeLeft) {
							plantCellOrgsList
									.addView(
											orgsLayoutArray[getOrganellePos(swipeVw)],
											0);
						} else {
							animalCellOrgsList
									.addView(
											orgsLayoutArray[getOrganellePos(swipeVw)],
											0);
						}
					}

					for (int i = 0; i < orgsLayoutArray.length; i++) {
						orgsLayoutArray[i].clearAnimation();
					}
				}

			} else {
				
				// isFlipOut flips after the first end. That end grades and slides the side panels
				// in; the next end shows the list.
				if (!isFlipOut) {

					if (submitResp == true) {
						evaluateResponse(true);
						imageRespLayout.setVisibility(View.VISIBLE);
						transFadeView(imageRespLayout, 0, 0, 70, 0, 0, 500, 0,
								1);
					}
					if (correctResp == true) {
						correctResponse();

					}

					for (int i = 0; i < rightLeftArrow.length; i++) {
						findViewById(rightLeftArrow[i]).setEnabled(false);
					}

					// Only the second panel's slide has the listener, and it is created last, so
					// it is the one matched as transAnim.
					transView(plantCellOrgs, ResourceUtil.getDpAsPixelX(320), 0, 0, 0, 500, 800, false);
					transView(animalCellOrgs, ResourceUtil.getDpAsPixelX(-320), 0, 0, 0, 500, 800, true);

					isFlipOut = !isFlipOut;
				} else {

					orgFlipImgVw.setVisibility(View.INVISIBLE);

					orgListLayout.setVisibility(View.VISIBLE);

				}
			}
		} else if (anim == flipAnimation) {

			showAnsLayout.setEnabled(true);

		} else if (anim == submitFadeAnim) {
			// Undoes the disabled state and 0.5 alpha set in declareParams.
			submitLayout.setEnabled(true);
			submitLayout.setAlpha(1);

		}

	}

	/**
	 * Locks the board for grading. The arrows become GONE, so no row can move after submit.
	 */
	private void animateSubmitClick() {

		flipView = true;

		submitResp = true;
		correctResp = false;

		showAnsLayout.setVisibility(View.VISIBLE);

		for (int i = 0; i < rightLeftArrow.length; i++) {
			findViewById(rightLeftArrow[i]).setVisibility(View.GONE);
			findViewById(rightLeftArrow[i]).setEnabled(false);
		}

		commonOrgsList.setEnabled(false);
		plantCellOrgsList.setEnabled(false);
		animalCellOrgsList.setEnabled(false);

		if (commonOrgsList.getChildCount() > 0)
			isCenterEmpty = true;

		evaluateResponse(false);
		orgListLayout.setVisibility(View.INVISIBLE);
		firstClick = false;

	}

	/**
	 * Returns false so the click listener on the same button still fires.
	 */
	class MyTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (v == submitLayout || v == showAnsLayout
						|| v == submitLayout2) {
					animateButtonTouchEffect(v, 4);
				} else {
					swipeVw = (View) v.getParent();
					v.setBackgroundColor(Color.parseColor("#007FFF"));
				}
				break;

			case MotionEvent.ACTION_UP:
				if (v == submitLayout || v == showAnsLayout
						|| v == submitLayout2) {
					animateButtonTouchEffect(v, 0);
				} else {
					v.setBackgroundColor(Color.parseColor("#F0F0E1"));
				}
				break;
			}
			return false;
		}

	}

	/**
	 * pad is a y position in pixels. Both submit buttons move imgVwSubmit1.
	 */
	private void animateButtonTouchEffect(View v, int pad) {
		if (v == showAnsLayout) {
			imgVwShowAns1.setY(pad);
		} else {
			imgVwSubmit1.setY(pad);
		}
	}

	/**
	 * Rotates the view about its vertical center line and swaps fromView for toView at the halfway
	 * point. reverse swaps both the roles and the direction.
	 */
	class FlipAnimation extends Animation {
		public Camera camera;

		public float centerX;
		public float centerY;

		public boolean forward = true;

		public View fromView;
		public View toView;

		public void reverse() {
			forward = false;
			View switchView = toView;
			toView = fromView;
			fromView = switchView;
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// Integer division: a width of 301 gives a center of 150.
			centerX = width / 2;
			centerY = height / 2;
			camera = new Camera();
		}

		@Override
		public void applyTransformation(float interpolatedTime,
				Transformation t) {
			// Angle around the y-axis of the rotation at the given time, in
			// degrees.
			float degrees = (float) ViewHelper.proportionDouble(interpolatedTime,
					interpolatedTime, Math.PI, 180.0, Math.PI);

			if (interpolatedTime >= 0.5f) {
				degrees -= 180.f;
				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);
			}

			// The sign selects the direction of turn; reverse clears forward.
			if (forward)
				degrees = -degrees;

			// Once we reach the midpoint in the animation, we need to hide the
			// source view and show the destination view. We also need to change
			// the angle by 180 degrees so that the destination does not come in
			// flipped around.

			final Matrix matrix = t.getMatrix();

			// save and restore keep each frame's rotation from building on the previous one.
			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			// Moving to the origin and back makes the turn pivot on the view's center rather than
			// its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}

	private void declareParams() {

		plantCellOrgsList = (LinearLayout) findViewById(R.id.animalCellOrgsList);
		animalCellOrgsList = (LinearLayout) findViewById(R.id.plantCellOrgsList);
		commonOrgsList = (LinearLayout) findViewById(R.id.commomOrgsListLayout);
		plantCellOrgs = (RelativeLayout) findViewById(R.id.animalCellOrgs);
		animalCellOrgs = (RelativeLayout) findViewById(R.id.plantCellOrgs);
		commonOrgs = (RelativeLayout) findViewById(R.id.commonOrgs);
		orgListLayout = (RelativeLayout) findViewById(R.id.orgListLayout);
		orgsFlipLayout = (RelativeLayout) findViewById(R.id.orgFlipLayout);
		orgListImgVw = (ImageView) findViewById(R.id.orgListImageView);
		orgFlipImgVw = (ImageView) findViewById(R.id.orgFlipImageView);
		myAnswerText = (TextView) findViewById(R.id.TextView03);
		imgVwShadow1 = (ImageView) findViewById(R.id.ImageView10);
		imgVwShadow2 = (ImageView) findViewById(R.id.ImageView07);
		imgVwArrow1 = (ImageView) findViewById(R.id.imageView2);
		imgVwArrow2 = (ImageView) findViewById(R.id.imageView7);

		imgVwShadow1.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_05"));
		imgVwShadow2.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_05"));
		imgVwArrow1.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_02"));

		commonOrgScrollVw = (ScrollView) ViewHelper
				.setImageAndFindView("t2_06_02", imgVwArrow2, this,
						R.id.commonCellScrollView);
		plantCellScrollVw = (ScrollView) findViewById(R.id.plantCellScrollView);
		animalCellScrollVw = (ScrollView) findViewById(R.id.animalCellScrollView);

		// Slot order fixes the index shared with organellesName and statusImgVwArray.
		orgsLayoutArray[0] = nucleusLayout = (LinearLayout) findViewById(R.id.nucleusLayout);
		orgsLayoutArray[1] = cellWallLayout = (LinearLayout) findViewById(R.id.cellWallLayout);
		orgsLayoutArray[2] = cellMembLayout = (LinearLayout) findViewById(R.id.cellMembLayout);
		orgsLayoutArray[3] = smallVacLayout = (LinearLayout) findViewById(R.id.smallVacLayout);
		orgsLayoutArray[4] = largeVacLayout = (LinearLayout) findViewById(R.id.largeVacLayout);
		orgsLayoutArray[5] = riboLayout = (LinearLayout) findViewById(R.id.riboLayout);
		orgsLayoutArray[6] = cytoplasmLayout = (LinearLayout) findViewById(R.id.cytoplasmLayout);
		orgsLayoutArray[7] = vesiclesLayout = (LinearLayout) findViewById(R.id.vesiclesLayout);
		orgsLayoutArray[8] = chloroLayout = (LinearLayout) findViewById(R.id.chloroplastLayout);

		// Only the first nine of the fourteen slots are filled. Loops run to
		// orgsLayoutArray.length, so the rest are never read.
		statusImgVwArray[0] = nucleusStatusImg = (ImageView) findViewById(R.id.imgVwNucleusStatus);
		statusImgVwArray[1] = cellWallStatusImg = (ImageView) findViewById(R.id.imgVwCellWallStatus);
		statusImgVwArray[2] = cellMembStatusImg = (ImageView) findViewById(R.id.imgVwCellMembStatus);
		statusImgVwArray[3] = smallVacStatusImg = (ImageView) findViewById(R.id.imgVwSmallVacStatus);
		statusImgVwArray[4] = largeVacStatusImg = (ImageView) findViewById(R.id.imgVwLargeVacStatus);
		statusImgVwArray[5] = riboStatusImg = (ImageView) findViewById(R.id.imgVwRiboStatus);
		statusImgVwArray[6] = cytoplasmStatusImg = (ImageView) findViewById(R.id.imgVwCytoplasmStatus);
		statusImgVwArray[7] = vesiclesStatusImg = (ImageView) findViewById(R.id.imgVwVesiclesStatus);
		statusImgVwArray[8] = chloroStatusImg = (ImageView) findViewById(R.id.imgVwChloroplastStatus);

		submitLayout = (RelativeLayout) findViewById(R.id.submitRespLayout);
		submitLayout2 = (RelativeLayout) findViewById(R.id.submitRespLayout2);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		instructionLayout = (RelativeLayout) findViewById(R.id.instLayout);
		imageRespLayout = (RelativeLayout) findViewById(R.id.imageRespLayout);

		imgVwSubmit1 = (ImageView) findViewById(R.id.imageViewSubmit1);
		imgVwSubmit2 = (ImageView) findViewById(R.id.imageViewSubmit2);
		imgVwSubmit3 = (ImageView) findViewById(R.id.imageViewSubmit3);
		imgVwSubmit4 = (ImageView) findViewById(R.id.imageViewSubmit4);
		imgVwShowAns1 = (ImageView) findViewById(R.id.imageViewShowAns1);
		imgVwShowAns2 = (ImageView) findViewById(R.id.imageViewShowAns2);
		swipeTextView = (TextView) findViewById(R.id.swipeTextView);
		orgTxtVw = (TextView) findViewById(R.id.textViewCommonOrg);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		correctPlantCell = (ImageView) findViewById(R.id.correctPlantCell);
		correctAnimalCell = (ImageView) findViewById(R.id.correctAnimalCell);
		correctCommonCell = (ImageView) findViewById(R.id.correctCommonCell);

		instructionLayout.setOnClickListener(new MyClickListener());
		submitLayout.setOnTouchListener(new MyTouchListener());
		submitLayout2.setOnTouchListener(new MyTouchListener());
		showAnsLayout.setOnTouchListener(new MyTouchListener());

		submitLayout.setOnClickListener(new MyClickListener());
		submitLayout2.setOnClickListener(new MyClickListener());
		showAnsLayout.setOnClickListener(new MyClickListener());
		// Submit stays locked at half alpha until the stack-fall fade ends.
		submitLayout.setEnabled(false);
		submitLayout.setAlpha(0.5f);

		fillRoundRectBgColor(imgVwSubmit1, "#99CC00");
		fillRoundRectBgColor(imgVwSubmit2, "#669900");
		fillRoundRectBgColor(imgVwSubmit3, "#99CC00");
		fillRoundRectBgColor(imgVwSubmit4, "#669900");
		fillRoundRectBgColor(imgVwShowAns1, "#99CC00");
		fillRoundRectBgColor(imgVwShowAns2, "#669900");

		mPlayer1 = "cbse_g08_s02_l08_t02_f6a";
		mPlayer2 = "cbse_g08_s02_l08_t02_f6b";

		for (int i = 0; i < rightLeftArrow.length; i++) {
			findViewById(rightLeftArrow[i]).setOnTouchListener(
					new MyFlingTouchListener());
		}
	}

	/**
	 * Assumes the drawable resource is a GradientDrawable; the cast fails otherwise. The corner
	 * radius is 4 pixels.
	 */
	private void fillRoundRectBgColor(View view, String color) {
		view.setBackgroundResource(R.drawable.cell_round_rect);
		roundRect = (GradientDrawable) view.getBackground().mutate();
		roundRect.setColor(Color.parseColor(color));
		roundRect.setCornerRadius(4);
	}

	/**
	 * Returns orgsLayoutArray.length when vw is absent, so callers that index with the result need
	 * vw to be a row.
	 */
	private int getOrganellePos(View vw) {
		int position = orgsLayoutArray.length;
		for (int i = 0; i < orgsLayoutArray.length; i++) {
			if (vw == orgsLayoutArray[i]) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	public void playAudio(String file) {

		ResourceUtil.playAudio(file, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				instructionLayout.setEnabled(true);
			}
		});
	}
}
