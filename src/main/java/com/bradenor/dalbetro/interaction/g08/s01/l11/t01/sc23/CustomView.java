/*
 * Runs one interactive area exercise: a ten-corner figure built from shape5 is drawn, the learner
 * drags from a corner to one of that corner's allowed targets to lay down a coloured segment
 * labelled with its length, then types an answer on a custom keypad and checks it against
 * shape5Ans. The constructor inflates the layout and calls loadContainer, which wires every
 * widget, builds the per-corner target lists in createClicableForShape2 and the keypad in
 * initKeyboard; an intro clip then plays, and its completion callback lifts the overlays.
 * PointTouchListener shares startX/startY, endX/endY, modCornerVal and islineDraw across one
 * DOWN-MOVE-UP gesture, while the keypad and edit-box listeners share modEditTxt, modStr and the
 * static cursorPos. showAns, the popup close button and the reset button move the result popup,
 * the check button, the edit box and keypadtopLayout between the entry state and the answered
 * state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc23;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawMyShape;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawOnlyShape;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawShapeLine;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawSingleText;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawText;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.HintDialogClass;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.drawFromPointCircle;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.drawToPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Hosts the whole exercise as one view and is itself the click listener for the hint, check and
 * popup close buttons, while the inner touch listeners drive line drawing and keypad input.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public RelativeLayout toplayout;
	public RelativeLayout bottombarlayout;
	public TextView textView1;

	public RelativeLayout canvasbacklayout;
	public RelativeLayout canvaslinelayout;
	public RelativeLayout canvascirclelayout;
	public RelativeLayout canvasnumberlayout;
	public RelativeLayout keypadLayout;
	/**
	 * Toggled visible and clickable together: on during the intro clip and after each check, off
	 * when the clip ends, when the popup is closed, on reset and when the answer box is tapped.
	 */
	public RelativeLayout keypadtopLayout;
	public LinearLayout keypadCol1;
	public LinearLayout keypadCol2;
	public LinearLayout keypadCol3;
	public Button checkbtn;
	public Button resetbtn;
	public Button showAnsbtn;
	public Button hintbtn;
	/**
	 * Clickable from loadContainer until the intro clip finishes, when it is faded out with
	 * fillAfter and made non-clickable; nothing shown turns it back on.
	 */
	public RelativeLayout upperlayout;
	public EditText areaedittext;

	public RelativeLayout welldonealtmsglayout;
	public TextView welldonemsgtxtview;
	public Button welldoneclosemsgbtn;

	/**
	 * startX/startY hold the snapped corner of the current drag and are zeroed once a segment is
	 * kept; endX/endY hold the clamped finger position from the latest MOVE; modCornerVal is the
	 * shape5 index of the dragged corner, or -1 when the DOWN missed every corner.
	 */
	public int startX, endX, startY, endY, modCornerVal;
	public View myGridView;
	public Context context;
	public RelativeLayout rootContainer;
	public ArrayList<Integer[]> shapePointList, shapeTxtPointList;
	/**
	 * For corner k (A=0 up to J=9), shape5ToPointK lists the points a drag from that corner may
	 * end on; the touch handler picks the list by modCornerVal.
	 */
	public ArrayList<Integer[]> shape5ToPointA, shape5ToPointB, shape5ToPointC,
			shape5ToPointD, shape5ToPointE, shape5ToPointF, shape5ToPointG,
			shape5ToPointH, shape5ToPointI, shape5ToPointJ;
	public ArrayList<Integer> shape5shapeNameA, shape5shapeNameB, shape5shapeNameC,
			shape5shapeNameD, shape5shapeNameE, shape5shapeNameF,
			shape5shapeNameG, shape5shapeNameH, shape5shapeNameI,
			shape5shapeNameJ;
	/**
	 * Correct area; showAns accepts any parsed entry within 0.3 of it, about 8.18 to 8.78.
	 */
	public final float shape5Ans = 8.48f;
	/**
	 * Copy of modEditTxt's text as of the last keypad release or box tap; the keypad uses it to
	 * cap the entry length and to refuse a second dot.
	 */
	public String modStr = "";
	public EditText modEditTxt;
	/**
	 * Corner coordinates A to J in order, each converted from dp with getDpAsPixelX for both x and
	 * y: A(393,246), B(540,246), C(588,198), D(686,198), E(588,295), F(686,343), G(540,343),
	 * H(393,343), I(440,295), J(488,295). The touch handler, the target lists and the drawn figure
	 * all index into this array, so reordering it changes which corner each branch handles.
	 */
	public Integer shape5[][] = { { ResourceUtil.getDpAsPixelX(393), ResourceUtil.getDpAsPixelX(246) },
			{ ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(246) },
			{ ResourceUtil.getDpAsPixelX(588), ResourceUtil.getDpAsPixelX(198) },
			{ ResourceUtil.getDpAsPixelX(686), ResourceUtil.getDpAsPixelX(198) },
			{ ResourceUtil.getDpAsPixelX(588), ResourceUtil.getDpAsPixelX(295) },
			{ ResourceUtil.getDpAsPixelX(686), ResourceUtil.getDpAsPixelX(343) },
			{ ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(343) },
			{ ResourceUtil.getDpAsPixelX(393), ResourceUtil.getDpAsPixelX(343) },
			{ ResourceUtil.getDpAsPixelX(440), ResourceUtil.getDpAsPixelX(295) },
			{ ResourceUtil.getDpAsPixelX(488), ResourceUtil.getDpAsPixelX(295) } };
	/**
	 * Corner letters, filled in loadContainer in the same order as shape5.
	 */
	public ArrayList<String> shape5Text = new ArrayList<String>();
	/**
	 * Letter positions for DrawText, one per corner in shape5 order, each a few dp away from its
	 * corner.
	 */
	public Integer shape5TextPos[][] = { { ResourceUtil.getDpAsPixelX(378), ResourceUtil.getDpAsPixelX(236) },
			{ ResourceUtil.getDpAsPixelX(534), ResourceUtil.getDpAsPixelX(230) },
			{ ResourceUtil.getDpAsPixelX(580), ResourceUtil.getDpAsPixelX(188) },
			{ ResourceUtil.getDpAsPixelX(696), ResourceUtil.getDpAsPixelX(202) },
			{ ResourceUtil.getDpAsPixelX(606), ResourceUtil.getDpAsPixelX(302) },
			{ ResourceUtil.getDpAsPixelX(696), ResourceUtil.getDpAsPixelX(353) },
			{ ResourceUtil.getDpAsPixelX(536), ResourceUtil.getDpAsPixelX(369) },
			{ ResourceUtil.getDpAsPixelX(368), ResourceUtil.getDpAsPixelX(353) },
			{ ResourceUtil.getDpAsPixelX(424), ResourceUtil.getDpAsPixelX(302) },
			{ ResourceUtil.getDpAsPixelX(468), ResourceUtil.getDpAsPixelX(302) } };
	/**
	 * Per-corner count of prime labels already given out; only the entries for I (8) and J (9) are
	 * read, where 0 yields a single prime and 1 a double prime, and reset zeroes them all.
	 */
	public int perpendicularLineNo[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Insertion point used by the keypad; it is static, so every instance of this view shares it.
	 */
	public static int cursorPos;

	/**
	 * Keypad key side in dp; each key is a square of this size after conversion.
	 */
	public final int sellSize = 49;

	/**
	 * Half-width of the square hit window used for corners and targets: a touch counts for point p
	 * when p-24dp <= x < p+24dp and likewise for y, so for A at x=393dp it admits x from 369dp up
	 * to but not including 417dp.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);
	/**
	 * True while canvaslinelayout's last child is a line from the current drag that a later MOVE
	 * or a missed UP may remove; DOWN clears it so a line kept by the previous gesture is never
	 * removed.
	 */
	public boolean islineDraw = false;

	public int textSize = (int) ResourceUtil.getScaledTextSize(16);
	public int textColorId = Color.parseColor("#D8195F");
	/**
	 * toperLineColor draws segments whose target flag is non-zero, toLineColor those whose flag is
	 * 0, and defaultLineColor the live preview during MOVE.
	 */
	public int toperLineColor = Color.parseColor("#0097A7");
	public int toLineColor = Color.parseColor("#EC417A");
	public int defaultLineColor = Color.parseColor("#383838");
	public int toPointCircleColorId = Color.parseColor("#30EF3C79");
	public int toPointRectColorId = Color.parseColor("#300AC2Dc");
	/**
	 * Radius given to drawToPoint for the target markers, equal to the hit half-width.
	 */
	public int toRadius = ResourceUtil.getDpAsPixelX(24);

	public int msgCorrectColor = Color.parseColor("#0E9D58");
	public int msgWrongColor = Color.parseColor("#D8195F");

	public int corRadius = ResourceUtil.getDpAsPixelX(16);
	/**
	 * Fully transparent fill, so the outlined buttons show only their stroke.
	 */
	public int hintbgColor = Color.parseColor("#00000000");
	public int resetstrokeColor = Color.parseColor("#42A5F5");

	public int isPerDrawnOnI[] = { 0, 0 }, isPerDrawnOnJ[] = { 0, 0 };

	public float secsize = ResourceUtil.getDpAsPixelX(50);

	/**
	 * Builds the screen in a fixed order: lesson prefix, inflate, attach, wire widgets, start the
	 * intro clip, then register cleanup for leaving the screen.
	 */
	public CustomView(Context context) {
		super(context);
		// Set first, ahead of every ResourceUtil lookup in this constructor.
		ResourceUtil.lessonPrefix = "cbse_g08_s01_l11";
		this.context = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g08_s01_l11_t01_sc02, null);
		// Must precede loadContainer: findViewById searches this view's children, so the inflated
		// tree has to be attached before any lookup or the lookups return null.
		addView(rootContainer);
		loadContainer();
		// Delay 0 posts the clip at once; both overlays stay clickable until its completion
		// callback runs.
		playMyAudio(1, "cbse_g08_s01_l11_01_sc10_10", 0);

		ResourceUtil.forceGcAndNotify();
		// to call when leaving the page
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Fades and slides a view together: an alpha animation from start to end alpha and a
	 * translation from (myXfrom,myYfrom) to (myXto,myYto), sharing the duration and start offset,
	 * combined in one set. showAns calls it with alpha 0 to 1, 200 ms and y from 60dp to 0, so the
	 * popup rises 60dp into place as it appears.
	 */
	private void animSet(final View myView, float myViewStartAlpha,
			float myViewEndAlpha, int myAlphaDur, int myAlphaStartOffset,
			float myXfrom, float myXto, float myYfrom, float myYto) {
		AlphaAnimation ballMoveAnimFadeIn = ViewHelper
				.clearAndCreateAlpha(myView, myViewStartAlpha, myViewEndAlpha);
		ballMoveAnimFadeIn.setDuration(myAlphaDur);
		ballMoveAnimFadeIn.setStartOffset(myAlphaStartOffset);
		// fillAfter keeps the end alpha after the run, so a fade-in stays visible.
		ballMoveAnimFadeIn.setFillAfter(true);

		TranslateAnimation translateAnimTxt = new TranslateAnimation(myXfrom,
				myXto, myYfrom, myYto);
		translateAnimTxt.setDuration(myAlphaDur);
		AnimationSet fadeAnimSet = ViewHelper.alphaOffsetAnimationSet(
				translateAnimTxt, myAlphaStartOffset, true, true);

		ViewHelper.fillAndAddTwo(fadeAnimSet, true,
				ballMoveAnimFadeIn, translateAnimTxt);
		myView.startAnimation(fadeAnimSet);
	}

	/**
	 * Builds, for each corner A to J, the points a drag from it may end on and the parallel colour
	 * flags. Corners come from shape5 by index; six extra points lie off the corners: (637,248)
	 * for C, (589,343) on the bottom row for E, (442,248) and (442,343) for I, and (491,248) and
	 * (491,343) for J. Must run before any touch reaches PointTouchListener, which dereferences
	 * these lists.
	 */
	private void createClicableForShape2() {
		Integer shape5ToPointExtraC[] = { ResourceUtil.getDpAsPixelX(637),
				ResourceUtil.getDpAsPixelX(248) };
		Integer shape5ToPointExtraE[] = { ResourceUtil.getDpAsPixelX(589),
				ResourceUtil.getDpAsPixelX(343) };
		Integer shape5ToPointExtraI1[] = { ResourceUtil.getDpAsPixelX(442),
				ResourceUtil.getDpAsPixelX(248) };
		Integer shape5ToPointExtraI2[] = { ResourceUtil.getDpAsPixelX(442),
				ResourceUtil.getDpAsPixelX(343) };
		Integer shape5ToPointExtraJ1[] = { ResourceUtil.getDpAsPixelX(491),
				ResourceUtil.getDpAsPixelX(248) };
		Integer shape5ToPointExtraJ2[] = { ResourceUtil.getDpAsPixelX(491),
				ResourceUtil.getDpAsPixelX(343) };
		shape5ToPointA = new ArrayList<Integer[]>();
		shape5shapeNameA = new ArrayList<Integer>();
		// Targets from A: indices 2 to 9 except 8, giving C, D, E, F, G, H and J, each with flag
		// 0.
		for (int i = 2; i < shape5.length; i++) {
			if (i != 8) {
				shape5ToPointA.add(shape5[i]);
				shape5shapeNameA.add(0);
			}
		}
		shape5ToPointB = new ArrayList<Integer[]>();
		shape5shapeNameB = new ArrayList<Integer>();
		// Targets from B: indices 3 to 8 except 4, giving D, F, G, H and I.
		for (int i = 3; i < shape5.length - 1; i++) {
			if (i != 4) {
				shape5ToPointB.add(shape5[i]);
				shape5shapeNameB.add(0);
			}
		}

		shape5ToPointC = new ArrayList<Integer[]>();
		shape5shapeNameC = new ArrayList<Integer>();
		// Targets from C: A, then E to I (indices 4 to 8), then the extra point at (637,248).
		shape5ToPointC.add(shape5[0]);
		shape5shapeNameC.add(0);
		for (int i = 4; i < shape5.length - 1; i++) {

			shape5ToPointC.add(shape5[i]);
			shape5shapeNameC.add(0);

		}
		shape5ToPointC.add(shape5ToPointExtraC);

		shape5ToPointD = ViewHelper.addAndCreateList(shape5shapeNameC, 1);
		shape5shapeNameD = new ArrayList<Integer>();
		shape5ToPointD.add(shape5[0]);
		shape5shapeNameD.add(0);
		shape5ToPointD.add(shape5[1]);
		shape5shapeNameD.add(0);
		shape5ToPointD.add(shape5[5]);
		shape5shapeNameD.add(0);
		for (int i = 7; i < shape5.length; i++) {

			shape5ToPointD.add(shape5[i]);
			shape5shapeNameD.add(0);

		}

		shape5ToPointE = new ArrayList<Integer[]>();
		shape5shapeNameE = new ArrayList<Integer>();
		// Targets from E: A, C, H, J and the extra point at (589,343); four flags are added here
		// for five points.
		shape5ToPointE.add(shape5[0]);
		shape5shapeNameE.add(0);
		shape5ToPointE.add(shape5[2]);
		shape5shapeNameE.add(0);
		shape5ToPointE.add(shape5[7]);
		shape5shapeNameE.add(0);
		shape5ToPointE.add(shape5[9]);
		shape5shapeNameE.add(0);
		shape5ToPointE.add(shape5ToPointExtraE);

		shape5ToPointF = ViewHelper.addAndCreateList(shape5shapeNameE, 1);
		shape5shapeNameF = new ArrayList<Integer>();
		shape5ToPointF.add(shape5[0]);
		shape5shapeNameF.add(0);
		shape5ToPointF.add(shape5[1]);
		shape5shapeNameF.add(0);
		shape5ToPointF.add(shape5[2]);
		shape5shapeNameF.add(0);
		shape5ToPointF.add(shape5[3]);
		shape5shapeNameF.add(0);
		shape5ToPointF.add(shape5[4]);
		shape5shapeNameF.add(0);
		shape5ToPointF.add(shape5[8]);
		shape5shapeNameF.add(0);
		shape5ToPointF.add(shape5[9]);

		shape5ToPointG = ViewHelper.addAndCreateList(shape5shapeNameF, 0);
		shape5shapeNameG = new ArrayList<Integer>();
		// Targets from G: A, B, C and I.
		shape5ToPointG.add(shape5[0]);
		shape5shapeNameG.add(0);
		shape5ToPointG.add(shape5[1]);
		shape5shapeNameG.add(0);
		shape5ToPointG.add(shape5[2]);
		shape5shapeNameG.add(0);
		shape5ToPointG.add(shape5[8]);

		shape5ToPointH = ViewHelper.addAndCreateList(shape5shapeNameG, 0);
		shape5shapeNameH = new ArrayList<Integer>();
		// Targets from H: A, B, C, D, E and J.
		shape5ToPointH.add(shape5[0]);
		shape5shapeNameH.add(0);
		shape5ToPointH.add(shape5[1]);
		shape5shapeNameH.add(0);
		shape5ToPointH.add(shape5[2]);
		shape5shapeNameH.add(0);
		shape5ToPointH.add(shape5[3]);
		shape5shapeNameH.add(0);
		shape5ToPointH.add(shape5[4]);
		shape5shapeNameH.add(0);
		shape5ToPointH.add(shape5[9]);

		shape5ToPointI = ViewHelper.addAndCreateList(shape5shapeNameH, 0);
		shape5shapeNameI = new ArrayList<Integer>();
		// Targets from I: B, C, D, F, G, J, then the upper extra point with flag 1 and the lower
		// one last; the release handler tells the two apart by index, treating the last entry as
		// the lower point.
		shape5ToPointI.add(shape5[1]);
		shape5shapeNameI.add(0);
		shape5ToPointI.add(shape5[2]);
		shape5shapeNameI.add(0);
		shape5ToPointI.add(shape5[3]);
		shape5shapeNameI.add(0);
		shape5ToPointI.add(shape5[5]);
		shape5shapeNameI.add(0);
		shape5ToPointI.add(shape5[6]);
		shape5shapeNameI.add(0);
		shape5ToPointI.add(shape5[9]);
		shape5shapeNameI.add(0);
		shape5ToPointI.add(shape5ToPointExtraI1);
		shape5shapeNameI.add(1);
		shape5ToPointI.add(shape5ToPointExtraI2);

		shape5ToPointJ = ViewHelper.addAndCreateList(shape5shapeNameI, 1);
		shape5shapeNameJ = new ArrayList<Integer>();
		// Targets from J: A, then D, E, F, H and I (indices 3 to 8 skipping 6), then the upper
		// extra point with flag 1 and the lower one with flag 2, so both extras take
		// toperLineColor and a prime label.
		shape5ToPointJ.add(shape5[0]);
		shape5shapeNameJ.add(0);

		for (int i = 3; i < shape5.length - 1; i++) {
			if (i != 6 && i != 9) {
				shape5ToPointJ.add(shape5[i]);
				shape5shapeNameJ.add(0);
			}
		}

		shape5ToPointJ.add(shape5ToPointExtraJ1);
		shape5shapeNameJ.add(1);
		shape5ToPointJ.add(shape5ToPointExtraJ2);
		shape5shapeNameJ.add(2);
	}

	/**
	 * Adds one square key of side myrowHeight to a keypad column, tagged with mybuttonId, which
	 * KeypadTouchListener reads later: 1000 to 1009 are the digits and 1010 is the dot. Ids below
	 * 1003, the first row, get a 10dp top margin instead of 9dp, and the dot gets text size 36
	 * instead of 22.
	 */
	private void createKey(LinearLayout mylinearLayout, int mybuttonId,
			int myrowHeight, int btnTxtColor, String btnText) {
		int mybuttonTopMargin = ResourceUtil.getDpAsPixelX(9);
		if (mybuttonId < 1003) {
			mybuttonTopMargin = ResourceUtil.getDpAsPixelX(10);
		}
		android.widget.LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
				myrowHeight, myrowHeight);
		llparams.setMargins(0, mybuttonTopMargin, 0, 0);
		TextView myGridTxtview = new TextView(context);
		myGridTxtview.setText(btnText);

		myGridTxtview.setTextColor(btnTxtColor);

		myGridTxtview.setId(mybuttonId);
		myGridTxtview.setGravity(Gravity.CENTER);

		int myTxtSize = 22;
		if (mybuttonId == 1010) {
			myTxtSize = 36;
		}
		ResourceUtil.setScaledTextSize(myGridTxtview, ResourceUtil.getTextSizeForResolution(myTxtSize)
				);

		BitmapDrawable mmd = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_11_14"));

		ResourceUtil.setBackgroundCompat(myGridTxtview, mmd);
		// Each key gets its own KeypadTouchListener; input happens on ACTION_UP, not through a
		// click listener.
		myGridTxtview.setOnTouchListener(new KeypadTouchListener());
		mylinearLayout.addView(myGridTxtview, llparams);

	}

	/**
	 * Replaces the view's background with a new rounded rectangle of the given fill, corner radius
	 * and stroke; the button listeners call it with stroke 2 on press and 1 on release to show the
	 * pressed state.
	 */
	private void drawRoundcornerRect(View view, int fillColor, int cornerRadius,
			int strokeThickness, int strokeCol) {
		GradientDrawable ggd = ViewHelper.createGradientDrawable(
				fillColor, GradientDrawable.RECTANGLE);
		ggd.setCornerRadius(cornerRadius);
		ggd.setStroke(strokeThickness, strokeCol);
		ResourceUtil.setBackgroundCompat(view, ggd);
	}

	/**
	 * Lays out keys 0 to 9 round-robin over three columns, digit d going to column d mod 3 + 1 (0,
	 * 3, 6, 9 in the first, 1, 4, 7 in the second, 2, 5, 8 in the third), appends the dot to the
	 * second column and moves the backspace image to the end of the third. It then points the
	 * keypad at areaedittext, so it must run after that field has been found.
	 */
	private void initKeyboard() {

		for (int i = 0; i < 10; i++) {
			LinearLayout mylinearLayout = keypadCol1;
			switch (i) {
			case 0:
				mylinearLayout = keypadCol1;
				break;
			case 1:
				mylinearLayout = keypadCol2;
				break;
			case 2:
				mylinearLayout = keypadCol3;
				break;
			case 3:
				mylinearLayout = keypadCol1;
				break;
			case 4:
				mylinearLayout = keypadCol2;
				break;
			case 5:
				mylinearLayout = keypadCol3;
				break;
			case 6:
				mylinearLayout = keypadCol1;
				break;
			case 7:
				mylinearLayout = keypadCol2;
				break;
			case 8:
				mylinearLayout = keypadCol3;
				break;
			case 9:
				mylinearLayout = keypadCol1;
				break;
			default:
				break;
			}

			String mybText = i + "";
			// Id 1000+i lets the release handler recover the digit as id % 1000; for example 1007
			// gives 7.
			createKey(mylinearLayout, i + 1000, ResourceUtil.getDpAsPixelX(sellSize), Color
					.parseColor("#383838"), mybText);

		}

		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"), ".");

		ImageView myBckImg = (ImageView) findViewById(R.id.imageViewBckSp);
		// Removing and re-adding puts the backspace image after the digit keys just added to this
		// column.
		keypadCol3.removeView(myBckImg);
		keypadCol3.addView(myBckImg);
		myBckImg.setOnTouchListener(new KeypadTouchListener());

		BitmapDrawable mmd2 = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_11_14"));

		ImageView myEnterImg = (ImageView) ViewHelper.setDrawableAndFindView(
				myBckImg, mmd2, "t1_11_08", this, R.id.imageViewEnter);

		myEnterImg.setOnTouchListener(new KeypadTouchListener());

		ResourceUtil.setBackgroundCompat(myEnterImg, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
		myEnterImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));
		// Focus goes to the answer box, modStr is cleared and cursorPos taken from the box's
		// selection start, so the first key press inserts at the box's current cursor.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();

	}

	/**
	 * Finds and styles every widget, draws the figure and corner letters on canvasbacklayout, then
	 * builds the target lists and the keypad; the drawing layers canvaslinelayout,
	 * canvascirclelayout and canvasnumberlayout start empty and are filled by touches.
	 */
	private void loadContainer() {
		ArrayList<Integer[]> onClickListOrigone;

		// define all widgets
		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_02")));

		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_03")));

		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText("Find the area of the coloured region.");

		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);

		BitmapDrawable mmd = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_11_07"));

		ResourceUtil.setBackgroundCompat(keypadLayout, mmd);

		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);

		// Starts clickable; the intro clip's completion hides it.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);

		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		// checkbtn uses both listeners: buttonTouchListener swaps its image and returns false, so
		// onClick still runs showAns.
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1,
				resetstrokeColor);
		// Reset and show-answer act in MyButtonTouchListener on release; they have no click
		// listener.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1,
				resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());

		hintbtn = (Button) findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1,
				resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_02_12")));
		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_02_11")));
		welldoneclosemsgbtn.setOnClickListener(this);

		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		upperlayout.setClickable(true);

		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_02_18")));
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		// Long-press is disabled and touches go to EditTextTouchListener, which consumes them and
		// hides the soft keyboard, so text is entered through the keypad.
		areaedittext.setLongClickable(false);

		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		shapePointList = new ArrayList<Integer[]>();
		for (int i = 0; i < shape5.length - 1; i++) {
			shapePointList.add(shape5[i]);
		}

		myGridView = new DrawMyShape(context, shapePointList, Color
				.parseColor("#FFECB3"), Color.parseColor("#cacaca"), 130, 1);
		// A second layer is drawn by DrawOnlyShape from the list returned by addViewToListLayout
		// plus B, E, G and J; this top view is the one that receives corner touches.
		onClickListOrigone = ViewHelper.addViewToListLayout(canvasbacklayout,
				myGridView);
		onClickListOrigone.add(shape5[1]);
		onClickListOrigone.add(shape5[4]);
		onClickListOrigone.add(shape5[6]);
		onClickListOrigone.add(shape5[9]);
		myGridView = new DrawOnlyShape(context, onClickListOrigone, Color
				.parseColor("#EEEEEE"), Color.parseColor("#cacaca"), 255, 1);
		canvasbacklayout.addView(myGridView);

		// Attached to the topmost figure view, so MotionEvent coordinates are relative to that
		// view and are compared with shape5 points directly.
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);

		shape5Text.add("A");
		shape5Text.add("B");
		shape5Text.add("C");
		shape5Text.add("D");
		shape5Text.add("E");
		shape5Text.add("F");
		shape5Text.add("G");
		shape5Text.add("H");
		shape5Text.add("I");

		shapeTxtPointList = ViewHelper.addAndCreateList(shape5Text, "J");
		for (int i = 0; i < shape5TextPos.length; i++) {
			shapeTxtPointList.add(shape5TextPos[i]);
		}

		canvasbacklayout.addView(new DrawText(context, shapeTxtPointList, shape5Text,
				textColorId, textSize));

		// Target lists and keypad come last, after every field they use has been found.
		createClicableForShape2();

		initKeyboard();
	}

	/**
	 * Posts playback after myDelay ms; when the clip completes, the callback releases that player,
	 * fades upperlayout out in 100 ms and keeps it faded through fillAfter, makes it
	 * non-clickable, and hides keypadtopLayout and makes it non-clickable too.
	 */
	private void playMyAudio(final int myId, final String myAudioName,
			final int myDelay) {
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				ResourceUtil.playAudio(myAudioName,
						new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer arg0) {
								// The completed player is released here; the screen-destroy
								// listener separately calls releaseMediaPlayer.
								arg0.release();
								AlphaAnimation alphaAnim = new AlphaAnimation(
										1.0f, 0f);
								alphaAnim.setDuration(100);
								alphaAnim.setStartOffset(0);
								alphaAnim.setFillAfter(true);
								upperlayout.startAnimation(alphaAnim);
								upperlayout.setClickable(false);
								keypadtopLayout.setVisibility(View.INVISIBLE);
								keypadtopLayout.setClickable(false);
							}
						});
			}
		}, myDelay);
	}

	/**
	 * Clamps the drag end to the figure's bounding box, x from 392dp to 686dp and y from 196dp to
	 * 343dp, so a finger at x=700dp is drawn at x=686dp. Runs on every MOVE before the preview is
	 * built, and the release hit test uses the clamped values.
	 */
	private void restrictMovement() {
		if (endX < ResourceUtil.getDpAsPixelX(392)) {
			endX = ResourceUtil.getDpAsPixelX(392);
		} else if (endX > ResourceUtil.getDpAsPixelX(686)) {
			endX = ResourceUtil.getDpAsPixelX(686);
		}

		if (endY < ResourceUtil.getDpAsPixelX(196)) {
			endY = ResourceUtil.getDpAsPixelX(196);
		} else if (endY > ResourceUtil.getDpAsPixelX(343)) {
			endY = ResourceUtil.getDpAsPixelX(343);
		}

	}

	/**
	 * Grades areaedittext: an empty entry or a lone dot shows a toast and changes nothing.
	 * Otherwise a parsed value within 0.3 of shape5Ans gives the green well-done popup with its
	 * close button hidden and disabled, and any other value the red incorrect popup with the close
	 * button enabled. Either way the popup slides in if hidden, keypadtopLayout is shown and made
	 * clickable, the box is disabled and check is hidden; after a correct answer the close button
	 * cannot undo this, while reset re-enables the box and check.
	 */
	private void showAns() {
		String enteredAns = areaedittext.getText().toString();
		if (enteredAns.length() > 0 && !enteredAns.equalsIgnoreCase(".")) {
			// For example 8.5 parses to 8.5 and falls inside the window; 8.8 exceeds the upper
			// bound of about 8.78 and is marked incorrect.
			float myAns = Float.parseFloat(enteredAns);
			if (myAns >= (shape5Ans - .3f) && myAns <= (shape5Ans + .3f)
					&& !enteredAns.endsWith(".")) {
				BitmapDrawable mmd = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_10"));
				ResourceUtil.setBackgroundCompat(areaedittext, mmd);
				if (welldoneclosemsgbtn.getVisibility() == View.VISIBLE) {
					welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview
						.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color
						.parseColor("#0f9c59"));
				// The slide-in runs only when the popup is hidden, so checking again while it
				// shows just swaps its text and colour.
				if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
					animSet(welldonealtmsglayout, 0f, 1f, 200, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			} else {
				if (welldoneclosemsgbtn.getVisibility() == View.INVISIBLE) {
					welldoneclosemsgbtn.setVisibility(View.VISIBLE);
				}
				welldoneclosemsgbtn.setEnabled(true);
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color
						.parseColor("#f44639"));
				if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
					animSet(welldonealtmsglayout, 0f, 1f, 200, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			}
			// Showing keypadtopLayout marks the answered state; the close button and reset hide it
			// again.
			if (keypadtopLayout.getVisibility() == View.INVISIBLE) {
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			areaedittext.setEnabled(false);
			if (checkbtn.getVisibility() == View.VISIBLE) {
				checkbtn.setVisibility(View.INVISIBLE);
			}
		} else {
			AppUtils
					.showToast(context, "Please enter a valid number!", 2, true);
		}
	}

	/**
	 * Handles the views that set this as their click listener: the hint button opens the hint
	 * dialog, check grades through showAns, and the popup close button reverses showAns's answered
	 * state so the learner can edit and check again.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.hintbtn) {
			// Casting getContext() to Activity requires this view to have been created with an
			// Activity context.
			HintDialogClass hintDialog = new HintDialogClass((Activity) getContext(),
					"t1_02_01");
			hintDialog.show();
		} else if (id == R.id.checkbtn) {
			showAns();
		} else if (id == R.id.welldoneclosemsgbtn) {
			if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {
				ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480),
						ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
			}
			if (keypadtopLayout.getVisibility() == View.VISIBLE) {
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			// Re-enables the box and brings back check, reversing what showAns disabled.
			areaedittext.setEnabled(true);
			if (checkbtn.getVisibility() == View.INVISIBLE) {
				checkbtn.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Drives one drag per gesture on the figure: DOWN snaps to a corner whose hit window holds the
	 * touch and shows its target markers, MOVE redraws a grey preview to the clamped finger, and
	 * UP either swaps the preview for a coloured segment labelled with its length, if the finger
	 * ended on an allowed target, or removes it. Every path returns true, so the listener receives
	 * the whole gesture.
	 */
	class PointTouchListener implements OnTouchListener {
		/**
		 * The most recent line view added, whether preview or kept segment.
		 */
		public View linev;

		public PointTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent ev) {
			final int action = ev.getAction();
			switch (action) {

			case MotionEvent.ACTION_DOWN:
				// Raw touch position; replaced by the corner's exact coordinates when one matches,
				// so the line starts on the corner rather than where the finger landed.
				startX = (int) ev.getX();
				startY = (int) ev.getY();

				modCornerVal = -1;
				islineDraw = false;
				// Every corner whose window holds the touch overwrites the previous match,
				// so where windows overlap the highest index wins. If nothing matches,
				// modCornerVal stays -1, and MOVE and UP then only clean up.
				for (int i = 0; i < shape5.length; i++) {
					if (startX >= shape5[i][0] - fingureTolelence
							&& startX < (fingureTolelence + shape5[i][0])
							&& startY >= shape5[i][1] - fingureTolelence
							&& startY < (fingureTolelence + shape5[i][1])) {
						startX = shape5[i][0];
						startY = shape5[i][1];
						modCornerVal = i;
					}
				}
				if (modCornerVal != -1) {
					ResourceUtil.playSfxSound();
					// Markers from the previous drag are cleared before the highlight for this
					// corner and its targets are drawn.
					canvascirclelayout.removeAllViews();
					canvascirclelayout.addView(new drawFromPointCircle(context,
							new Point(shape5[modCornerVal][0],
									shape5[modCornerVal][1]), ResourceUtil.getDpAsPixelX(5),
							ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25),
							Color.parseColor("#607D8C"), Color
									.parseColor("#4087FF"), Color
									.parseColor("#3B84FF")));

					// Picks the corner's target list so drawToPoint marks each allowed end point;
					// indexes 0 to 9 cover every corner in shape5.
					if (modCornerVal == 0) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointA, shape5shapeNameA,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 1) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointB, shape5shapeNameB,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 2) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointC, shape5shapeNameC,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 3) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointD, shape5shapeNameD,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 4) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointE, shape5shapeNameE,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 5) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointF, shape5shapeNameF,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 6) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointG, shape5shapeNameG,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 7) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointH, shape5shapeNameH,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 8) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointI, shape5shapeNameI,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 9) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape5ToPointJ, shape5shapeNameJ,
								toPointCircleColorId, toPointRectColorId));
					} else {
						return true;
					}

				}

				break;
			case MotionEvent.ACTION_MOVE:
				// The end point is read and clamped on every move, but a line is drawn only when
				// DOWN found a corner.
				endX = (int) ev.getX();
				endY = (int) ev.getY();
				restrictMovement();
				if (modCornerVal != -1) {
					// Removes the previous preview, which is the last child while islineDraw is
					// true, so only one preview exists at a time.
					if (islineDraw) {
						canvaslinelayout.removeViewAt(canvaslinelayout
								.getChildCount() - 1);
					}
					// Preview in defaultLineColor from the snapped corner to the clamped finger.
					linev = new DrawShapeLine(context, startX, startY, endX,
							endY, defaultLineColor, 2, true);
					canvaslinelayout.addView(linev);

					islineDraw = true;

				}

				break;

			case MotionEvent.ACTION_UP:

				// Index of the target matched on release, or -1; decides below whether the preview
				// is discarded.
				int drawSignal = -1;
				// A DOWN on a corner followed by UP without any MOVE leaves islineDraw false, so
				// nothing is drawn or removed.
				if (modCornerVal != -1 && islineDraw) {

					if (modCornerVal == 0) {
						// Scans A's targets; a match replaces the preview with a permanent line
						// ending exactly on the target point and adds its length label.
						for (int i = 0; i < shape5ToPointA.size(); i++) {

							Integer toPoint[] = shape5ToPointA.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								// Removes the preview so the kept line replaces it rather than
								// lying on top of it.
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								// Flag 0 chooses toLineColor, any other value toperLineColor.
								if (shape5shapeNameA.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;

								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								// Both end points pass through ViewHelper.roundBySecSize with this
								// view; the x part is squared here and given to
								// ViewHelper.addSquaredDifference with the two y values, and the
								// square root of its result, formatted by the two-place
								// DecimalFormat, becomes the label.
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								// Label anchor at the segment's midpoint; in the ascending case it
								// is start + (to - start) / 2 with integer division, so 393 and
								// 588 give 393 + 97 = 490, while the descending case goes through
								// ViewHelper.differenceDivideAdd.
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								// The label is offset 10 px right and down from the midpoint so it
								// does not sit on the line.
								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 10, ymaxmin + 10,
										format2D.format(lineLength), lineColor, textSize));
								// Marks the drag as kept, so the cleanup after the branches leaves
								// the line in place.
								drawSignal = i;
								startX = 0;
								startY = 0;
							}
						}
					} else if (modCornerVal == 1) {
						// Same steps as for A, over B's targets.
						for (int i = 0; i < shape5ToPointB.size(); i++) {

							Integer toPoint[] = shape5ToPointB.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								if (shape5shapeNameB.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;

								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 10, ymaxmin + 10,
										format2D.format(lineLength), lineColor, textSize));
								drawSignal = i;
								startX = 0;
								startY = 0;
							}
						}
					} else if (modCornerVal == 2) {
						// Same steps for C, but the flagged extra point also gets a fixed "C'"
						// label beside it; no counter guards this label, so each kept drag to that
						// point adds another.
						for (int i = 0; i < shape5ToPointC.size(); i++) {

							Integer toPoint[] = shape5ToPointC.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								if (shape5shapeNameC.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;
									canvasnumberlayout.addView(new DrawSingleText(
											context, toPoint[0] + 10,
											toPoint[1] + 5, "C'", textColorId,
											textSize));
								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								// C's length label sits 14 px off the midpoint instead of 10.
								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 14, ymaxmin + 14,
										format2D.format(lineLength), lineColor, textSize));
								drawSignal = i;
								startX = 0;
								startY = 0;
							}
						}
					} else if (modCornerVal == 3) {
						// Same steps as for A, over D's targets.
						for (int i = 0; i < shape5ToPointD.size(); i++) {

							Integer toPoint[] = shape5ToPointD.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								if (shape5shapeNameD.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;

								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 10, ymaxmin + 10,
										format2D.format(lineLength), lineColor, textSize));
								drawSignal = i;
								startX = 0;
								startY = 0;
							}
						}
					} else if (modCornerVal == 4) {
						// Same steps for E; its flagged extra point also gets an "E'" label 20 px
						// below and 5 px left of the point, added on every kept drag.
						for (int i = 0; i < shape5ToPointE.size(); i++) {

							Integer toPoint[] = shape5ToPointE.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								if (shape5shapeNameE.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;
									canvasnumberlayout.addView(new DrawSingleText(
											context, toPoint[0] - 5,
											toPoint[1] + 20, "E'", textColorId,
											textSize));
								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 10, ymaxmin + 10,
										format2D.format(lineLength), lineColor, textSize));
								drawSignal = i;
								startX = 0;
								startY = 0;
							}
						}
					} else if (modCornerVal == 5) {
						// Same steps as for A, over F's targets.
						for (int i = 0; i < shape5ToPointF.size(); i++) {

							Integer toPoint[] = shape5ToPointF.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								if (shape5shapeNameF.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;

								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 10, ymaxmin + 10,
										format2D.format(lineLength), lineColor, textSize));
								drawSignal = i;
								startX = 0;
								startY = 0;
							}
						}
					} else if (modCornerVal == 6) {
						// Same steps as for A, over G's targets.
						for (int i = 0; i < shape5ToPointG.size(); i++) {

							Integer toPoint[] = shape5ToPointG.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								if (shape5shapeNameG.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;

								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 10, ymaxmin + 10,
										format2D.format(lineLength), lineColor, textSize));
								drawSignal = i;
								startX = 0;
								startY = 0;
							}
						}
					} else if (modCornerVal == 7) {
						// Same steps as for A, over H's targets.
						for (int i = 0; i < shape5ToPointH.size(); i++) {

							Integer toPoint[] = shape5ToPointH.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								if (shape5shapeNameH.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;

								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 10, ymaxmin + 10,
										format2D.format(lineLength), lineColor, textSize));
								drawSignal = i;
								startX = 0;
								startY = 0;
							}
						}
					} else if (modCornerVal == 8) {
						// Same steps for I, with prime labels for its two flagged extra points and
						// a break after the first match.
						for (int i = 0; i < shape5ToPointI.size(); i++) {

							Integer toPoint[] = shape5ToPointI.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								if (shape5shapeNameI.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;
									// The last entry is the lower extra point, labelled 20 px
									// below; the other flagged entry is the upper one, labelled 10
									// px above. Whichever is kept first is named I' and the second
									// I'', through perpendicularLineNo[8]; keeping the lower first
									// labels it "I'" and the upper later "I''".
									if (i == shape5ToPointI.size() - 1) {
										String perUpName = "";
										if (perpendicularLineNo[8] == 0) {
											perUpName = "I'";
										} else if (perpendicularLineNo[8] == 1) {
											perUpName = "I''";
										}
										// isPerDrawnOnI[0] lets only the first kept drag to this
										// point name it and advance the counter; repeats add an
										// empty label.
										if (isPerDrawnOnI[0] == 0) {
											isPerDrawnOnI[0]++;
											perpendicularLineNo[8]++;
										} else {
											perUpName = "";
										}
										canvasnumberlayout
												.addView(new DrawSingleText(
														context,
														toPoint[0] - 5,
														toPoint[1] + 20,
														perUpName, textColorId,
														textSize));
									} else {
										String perUpName = "";
										if (perpendicularLineNo[8] == 0) {
											perUpName = "I'";
										} else if (perpendicularLineNo[8] == 1) {
											perUpName = "I''";
										}
										if (isPerDrawnOnI[1] == 0) {
											isPerDrawnOnI[1]++;
											perpendicularLineNo[8]++;
										} else {
											perUpName = "";
										}
										canvasnumberlayout
												.addView(new DrawSingleText(
														context,
														toPoint[0] - 5,
														toPoint[1] - 10,
														perUpName, textColorId,
														textSize));
									}
								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 10, ymaxmin + 10,
										format2D.format(lineLength), lineColor, textSize));
								drawSignal = i;
								startX = 0;
								startY = 0;
								// Stops at the first matching target, so one release keeps at most
								// one line from I.
								break;
							}
						}
					} else if (modCornerVal == 9) {
						// Same steps for J's targets, including prime labels for its two flagged
						// extra points.
						for (int i = 0; i < shape5ToPointJ.size(); i++) {

							Integer toPoint[] = shape5ToPointJ.get(i);

							if (endX >= toPoint[0] - fingureTolelence
									&& endX < (fingureTolelence + toPoint[0])
									&& endY >= toPoint[1] - fingureTolelence
									&& endY < (fingureTolelence + toPoint[1])) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								}

								int lineColor;
								if (shape5shapeNameJ.get(i) == 0) {
									lineColor = toLineColor;
								} else {
									lineColor = toperLineColor;

									// Same scheme as I, using perpendicularLineNo[9] and
									// isPerDrawnOnJ: the last entry is the lower point labelled
									// below, the other the upper point labelled above, and the
									// first one kept is named J' and the second J''.
									if (i == shape5ToPointJ.size() - 1) {
										String perUpName = "";
										if (perpendicularLineNo[9] == 0) {
											perUpName = "J'";
										} else if (perpendicularLineNo[9] == 1) {
											perUpName = "J''";
										}
										if (isPerDrawnOnJ[0] == 0) {
											isPerDrawnOnJ[0]++;
											perpendicularLineNo[9]++;
										} else {
											perUpName = "";
										}
										canvasnumberlayout
												.addView(new DrawSingleText(
														context,
														toPoint[0] - 5,
														toPoint[1] + 20,
														perUpName, textColorId,
														textSize));
									} else {
										String perUpName = "";
										if (perpendicularLineNo[9] == 0) {
											perUpName = "J'";
										} else if (perpendicularLineNo[9] == 1) {
											perUpName = "J''";
										}
										if (isPerDrawnOnJ[1] == 0) {
											isPerDrawnOnJ[1]++;
											perpendicularLineNo[9]++;
										} else {
											perUpName = "";
										}
										canvasnumberlayout
												.addView(new DrawSingleText(
														context,
														toPoint[0] - 5,
														toPoint[1] - 10,
														perUpName, textColorId,
														textSize));
									}
								}
								linev = new DrawShapeLine(context, startX,
										startY, toPoint[0], toPoint[1],
										lineColor, 2, true);
								canvaslinelayout.addView(linev);

								islineDraw = true;
								int fx = ViewHelper.roundBySecSize(CustomView.this, startX);
								int fx1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[0]);
								int fy = ViewHelper.roundBySecSize(CustomView.this, startY);
								int fy1 = ViewHelper.roundBySecSize(CustomView.this, toPoint[1]);

								float lineLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(fy, fy1, (fx - fx1) * (fx - fx1)));
								DecimalFormat format2D = ViewHelper.createDecimalFormat(2);
								int xmaxmin;
								if (startX > toPoint[0]) {
									xmaxmin = ViewHelper.differenceDivideAdd(toPoint[0], startX, 2, startX);
								} else {
									xmaxmin = startX + ((toPoint[0] - startX) / 2);
								}
								int ymaxmin;
								if (startY > toPoint[1]) {
									ymaxmin = ViewHelper.differenceDivideAdd(toPoint[1], startY, 2, startY);
								} else {
									ymaxmin = startY + ((toPoint[1] - startY) / 2);
								}

								canvasnumberlayout.addView(new DrawSingleText(
										context, xmaxmin + 10, ymaxmin + 10,
										format2D.format(lineLength), lineColor, textSize));
								drawSignal = i;
								startX = 0;
								startY = 0;
							}
						}
					}

				}

				// Release off every target: the preview is removed and islineDraw cleared, so only
				// the corner highlight and target markers remain from this drag.
				if (drawSignal == -1 && islineDraw == true) {

					canvaslinelayout.removeViewAt(canvaslinelayout
							.getChildCount() - 1);

					islineDraw = false;
				}

				break;

			default:
				break;
			}

			// Consuming every event keeps DOWN, MOVE and UP coming to this listener.
			return true;
		}
	}

	/**
	 * Press feedback for check and hint: the hint button's outline thickens to 2 px on DOWN and
	 * returns to 1 on UP, while any other view swaps between its normal and pressed images.
	 * Returns false so the view's own click handling still delivers onClick.
	 */
	class buttonTouchListener implements OnTouchListener {

		public buttonTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			final int action = event.getAction();

			switch (action) {
			case MotionEvent.ACTION_UP:
				if (view == hintbtn) {
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1,
							resetstrokeColor);
				} else {
					BitmapDrawable mmd = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_03_03"));
					ResourceUtil.setBackgroundCompat(view, mmd);
				}
				break;
			case MotionEvent.ACTION_DOWN:

				if (view == hintbtn) {
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2,
							resetstrokeColor);
				} else {
					BitmapDrawable mmd = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_03_04"));
					ResourceUtil.setBackgroundCompat(view, mmd);
				}
				break;
			default:
				break;
			}
			return false;
		}

	}

	/**
	 * Shared by every key, backspace and enter: DOWN shows the pressed background, with a separate
	 * image for enter, and UP restores it and acts. Enter grades through showAns; backspace calls
	 * ResourceUtil.deleteCharAt at cursorPos and keeps the position it returns; digits and the dot
	 * are inserted at cursorPos, which insertTextAt returns updated.
	 */
	class KeypadTouchListener implements OnTouchListener {

		public KeypadTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			final int action = event.getAction();

			if (action == MotionEvent.ACTION_DOWN) {
				BitmapDrawable mmd = null;
				String imgName = "t1_11_15";
				if (view.getId() == R.id.imageViewEnter) {
					imgName = "t1_02_28";
				}

				mmd = new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap(imgName));

				ResourceUtil.setBackgroundCompat(view, mmd);

			} else if (action == MotionEvent.ACTION_UP) {
				BitmapDrawable mmd = null;
				int viewId = view.getId();
				if (viewId == R.id.imageViewEnter) {
					mmd = new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t1_02_27"));

					ResourceUtil.setBackgroundCompat(view, mmd);
					showAns();

					// Returns before refreshing modStr; showAns does not change the text.
					return true;
				} else if (viewId == R.id.imageViewBckSp) {
					mmd = new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t1_11_14"));

					ResourceUtil.setBackgroundCompat(view, mmd);
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
				} else {
					mmd = new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t1_11_14"));

					ResourceUtil.setBackgroundCompat(view, mmd);
					int isdot = view.getId();
					// Length cap: 2 characters while there is no dot, 5 once the text has a dot or
					// the dot key is pressed. So "12" refuses a third digit, but "12" then the dot
					// gives "12." and two more digits give "12.34".
					int totLen = 2;
					if (modStr.contains(".") || isdot == 1010) {
						totLen = 5;
					}
					if (modStr.length() < totLen) {
						if (isdot == 1010) {
							// A second dot is refused even when there is room.
							if (!modStr.contains(".")) {
								cursorPos = ResourceUtil.insertTextAt(modEditTxt,
										".", cursorPos);
							}
						} else {

							// The key id modulo 1000 gives the digit text.
							cursorPos = ResourceUtil.insertTextAt(modEditTxt,
									"" + view.getId() % 1000, cursorPos);
						}
					}
				}
				// Refreshed after each release so the next length check sees the new text.
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
	}

	/**
	 * Turns a tap on the answer box into keypad focus: DOWN requests focus, hides the soft
	 * keyboard and shows the pressed image; UP restores the image, hides keypadtopLayout, makes
	 * the tapped box the keypad target and puts cursorPos at the end of its text. Returns true, so
	 * the EditText's own touch handling, including cursor placement, does not run.
	 */
	class EditTextTouchListener implements OnTouchListener {

		public EditTextTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			final int action = event.getAction();

			switch (action) {
			case MotionEvent.ACTION_UP:
				BitmapDrawable mmd = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_18"));
				ResourceUtil.setBackgroundCompat(view, mmd);

				if (keypadtopLayout.getVisibility() == View.VISIBLE) {
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}
				modEditTxt = (EditText) view;
				modStr = modEditTxt.getText().toString();
				// End of the text, for example 3 for "8.4", so the next key appends.
				cursorPos = modStr.length();
				break;
			case MotionEvent.ACTION_DOWN:
				view.requestFocus();
				InputMethodManager imm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The soft keyboard is hidden on every press so only the keypad is used.
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

				mmd = new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_02_09"));
				ResourceUtil.setBackgroundCompat(view, mmd);
				break;
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Press feedback and actions for reset and show-answer, which act on UP here rather than
	 * through onClick; returning true consumes the events.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		public MyButtonTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			final int action = event.getAction();

			switch (action) {
			case MotionEvent.ACTION_UP:
				drawRoundcornerRect(view, hintbgColor, corRadius, 1,
						resetstrokeColor);

				// Reset clears the drawn lines, markers and labels, the answer text and every
				// prime-label counter and guard, so the next drags name I' and J' afresh; the
				// figure and corner letters on canvasbacklayout stay.
				if (view == resetbtn) {
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					areaedittext.setText("");
					modStr = "";
					for (int i = 0; i < perpendicularLineNo.length; i++) {
						perpendicularLineNo[i] = 0;
					}
					isPerDrawnOnI[0] = isPerDrawnOnI[1] = 0;
					isPerDrawnOnJ[0] = isPerDrawnOnJ[1] = 0;
					// cursorPos goes back to 0 to match the emptied text.
					cursorPos = 0;

					// Then reverses the answered state: the popup is closed if shown, check
					// returns, and the box gets its normal image and is re-enabled, with
					// keypadtopLayout hidden.
					if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {
						ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480),
								ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
					}
					if (checkbtn.getVisibility() == View.INVISIBLE) {
						checkbtn.setVisibility(View.VISIBLE);
					}
					BitmapDrawable mmd = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_02_18"));
					ResourceUtil.setBackgroundCompat(areaedittext, mmd);
					areaedittext.setEnabled(true);
					if (keypadtopLayout.getVisibility() == View.VISIBLE) {
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}

				} else if (view == showAnsbtn) {
					// Show-answer opens the same dialog class as hint, with its own image name.
					HintDialogClass hintDialog = new HintDialogClass((Activity) getContext(),
							"t1_10_05");
					hintDialog.show();
				}
				break;
			case MotionEvent.ACTION_DOWN:
				drawRoundcornerRect(view, hintbgColor, corRadius, 2,
						resetstrokeColor);

				break;
			default:
				break;
			}

			return true;
		}
	}
}
