/*
 * Runs an area exercise: an eight-corner polygon is drawn on canvas layers, the learner drags from
 * a corner to one of that corner's allowed target points to draw a measured line, and then types
 * the area on an on-screen keypad. The constructor calls loadContainer, which finds the views,
 * draws the shape and its letters, builds the per-corner target lists in createClicableForShape2
 * and builds the keypad, and then queues the intro audio. When that audio ends, upperlayout fades
 * and keypadtopLayout is hidden. PointTouchListener snaps a touch to a corner, shows that corner's
 * targets, previews the drag, and on release keeps a coloured line with a length label measured in
 * secsize grid cells. The keypad edits areaedittext through the shared modEditTxt, modStr and
 * cursorPos state, and both Enter and the check button call showAns, which accepts 16 within 0.3.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc22;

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
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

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
 * Layout for the whole exercise screen. Its fields are public and are read, changed and reset by
 * the inner listener classes from one gesture to the next.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public Context context;
	public RelativeLayout rootContainer;

	// layout variable
	public TextView textView1;
	public RelativeLayout toplayout, bottombarlayout, upperlayout,
			welldonealtmsglayout;
	public RelativeLayout canvasbacklayout, canvaslinelayout,
			canvascirclelayout, canvasnumberlayout;
	public RelativeLayout keypadLayout, keypadtopLayout;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;
	public EditText areaedittext;
	public Button hintbtn;
	public Button checkbtn, resetbtn, showAnsbtn;

	// binding value
	public View myGridView;

	// global variables
	public EditText modEditTxt;
	/**
	 * Copy of the current answer text; before each insertion the keypad checks its length and
	 * whether it already holds a dot.
	 */
	public String modStr = "";
	/**
	 * Insertion index in modEditTxt used by the keypad. It is static, so every CustomView instance
	 * shares one value.
	 */
	public static int cursorPos;

	/**
	 * Polygon corners in pixels as {x, y}. Corner hit-testing, the drawn outline and most target
	 * lists all refer to these same arrays, and the letters added in loadContainer name index 0 A,
	 * index 1 B and so on.
	 */
	public Integer shape4[][] = { { ResourceUtil.getDpAsPixelX(392), ResourceUtil.getDpAsPixelX(148) }, { ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(198) }, { ResourceUtil.getDpAsPixelX(686), ResourceUtil.getDpAsPixelX(198) }, { ResourceUtil.getDpAsPixelX(686), ResourceUtil.getDpAsPixelX(294) }, { ResourceUtil.getDpAsPixelX(686), ResourceUtil.getDpAsPixelX(393) }, { ResourceUtil.getDpAsPixelX(491), ResourceUtil.getDpAsPixelX(393) }, { ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(294) }, { ResourceUtil.getDpAsPixelX(392), ResourceUtil.getDpAsPixelX(247) } };
	public ArrayList<String> shape4Text = new ArrayList<String>();
	/**
	 * Letter anchor for each corner of shape4, in the same index order and set just off the
	 * vertex; corner 0 sits at (392, 148) dp and its label at (382, 138) dp, 10 dp left of and
	 * above it.
	 */
	public Integer shape4TextPos[][] = { { ResourceUtil.getDpAsPixelX(382), ResourceUtil.getDpAsPixelX(138) }, { ResourceUtil.getDpAsPixelX(535), ResourceUtil.getDpAsPixelX(182) }, { ResourceUtil.getDpAsPixelX(692), ResourceUtil.getDpAsPixelX(188) }, { ResourceUtil.getDpAsPixelX(696), ResourceUtil.getDpAsPixelX(300) }, { ResourceUtil.getDpAsPixelX(696), ResourceUtil.getDpAsPixelX(398) }, { ResourceUtil.getDpAsPixelX(471), ResourceUtil.getDpAsPixelX(398) }, { ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(312) }, { ResourceUtil.getDpAsPixelX(372), ResourceUtil.getDpAsPixelX(252) } };

	/**
	 * List forms of the corner and label data, built in loadContainer for DrawMyShape and
	 * DrawText.
	 */
	public ArrayList<Integer[]> shapePointList;
	public ArrayList<Integer[]> shapeTxtPointList;

	// TO LINE

	public ArrayList<Integer[]> shape4ToPointA;
	/**
	 * Together with shape4ToPointA above, these lists hold the points that a line from the corner
	 * at shape4 index 0 to 7 may end on. createClicableForShape2 fills them, and
	 * PointTouchListener both draws them as markers and hit-tests the release point against them.
	 */
	public ArrayList<Integer[]> shape4ToPointB;
	public ArrayList<Integer[]> shape4ToPointC;
	public ArrayList<Integer[]> shape4ToPointD;
	public ArrayList<Integer[]> shape4ToPointE;
	public ArrayList<Integer[]> shape4ToPointF;
	public ArrayList<Integer[]> shape4ToPointG;
	public ArrayList<Integer[]> shape4ToPointH;

	/**
	 * Flag lists that run parallel to the target lists and are read at the same index. A flag of 0
	 * gives a toLineColor line measured in whole grid cells. A flag of 1 gives a toperLineColor
	 * line and, for corners C, F, G and H, a primed letter and a length from unrounded
	 * coordinates.
	 */
	public ArrayList<Integer> shape4shapeNameA;
	public ArrayList<Integer> shape4shapeNameB;
	public ArrayList<Integer> shape4shapeNameC;
	public ArrayList<Integer> shape4shapeNameD;
	public ArrayList<Integer> shape4shapeNameE;
	public ArrayList<Integer> shape4shapeNameF;
	public ArrayList<Integer> shape4shapeNameG;
	public ArrayList<Integer> shape4shapeNameH;

	/**
	 * Expected area; showAns accepts any entry from about 15.7 to 16.3, the value plus or minus
	 * 0.3.
	 */
	public final float shape4Ans = 16f;

	/**
	 * Per-corner count of flagged lines. Only index 6, corner G, is read or incremented: it picks
	 * G' for the first flagged line and G'' for the second, and reset zeroes all nine entries.
	 */
	public int perpendicularLineNo[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	// related to press and move
	public final int sellSize = 49;
	/**
	 * Drag state for one gesture. The start is the corner snapped to on ACTION_DOWN, and the end
	 * is the clamped position from the last ACTION_MOVE.
	 */
	public int startX, startY, endX, endY;
	/**
	 * Index into shape4 of the corner the current drag began on, or -1 when ACTION_DOWN hit no
	 * corner; while it is -1 the rest of the gesture changes nothing on the canvas.
	 */
	public int modCornerVal;

	/**
	 * Half-width of the square hit box around a point, used to pick the start corner and to match
	 * the release point. A touch counts when it lies in [p - 24dp, p + 24dp) on each axis.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);
	/**
	 * True while the last child of canvaslinelayout belongs to the current gesture, so that child
	 * can be removed and replaced. ACTION_DOWN clears it, which keeps earlier finished lines from
	 * being removed.
	 */
	public boolean islineDraw = false;

	// msg alterlayout variable
	public TextView welldonemsgtxtview;
	public Button welldoneclosemsgbtn;

	// color variable
	public int textSize = (int) ResourceUtil.getScaledTextSize(16);
	public int textColorId = Color.parseColor("#D8195F");
	/**
	 * toperLineColor marks lines to targets flagged 1 and toLineColor lines to targets flagged 0,
	 * while defaultLineColor is used for the preview line during a drag.
	 */
	public int toperLineColor = Color.parseColor("#0097A7");
	public int toLineColor = Color.parseColor("#EC417A");
	public int defaultLineColor = Color.parseColor("#383838");
	/**
	 * Eight-digit #AARRGGBB colours with a low alpha, so the target markers drawn by drawToPoint
	 * are translucent.
	 */
	public int toPointCircleColorId = Color.parseColor("#30EF3C79");
	public int toPointRectColorId = Color.parseColor("#300AC2Dc");
	public int toRadius = ResourceUtil.getDpAsPixelX(24);

	public int msgCorrectColor = Color.parseColor("#0E9D58");
	public int msgWrongColor = Color.parseColor("#D8195F");
	public int corRadius = ResourceUtil.getDpAsPixelX(16);
	/**
	 * Fully transparent fill, so the hint, reset and show-answer buttons show only their rounded
	 * stroke.
	 */
	public int hintbgColor = Color.parseColor("#00000000");
	public int resetstrokeColor = Color.parseColor("#42A5F5");
	/**
	 * One-time flags for corner G's flagged targets: slot 0 is for target index 3 and slot 1 for
	 * any other flagged target. Each target therefore gets its primed letter only the first time a
	 * line reaches it.
	 */
	public int isPerDrawnOnG[] = { 0, 0 };

	/**
	 * Size of one grid cell in pixels; the line lengths shown to the learner are pixel distances
	 * divided by this, so a 100dp horizontal line reads as 2.
	 */
	public int secsize = ResourceUtil.getDpAsPixelX(50);

	/**
	 * Inflates the lesson layout into this view, sets everything up through loadContainer, queues
	 * the intro audio, and registers cleanup for when the screen is destroyed.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		// Static prefix on ResourceUtil, assigned before loadContainer and the audio call, which
		// both go through ResourceUtil.
		ResourceUtil.lessonPrefix = "cbse_g08_s01_l11";
		// load Container
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l11_t01_sc09, null);
		this.addView(rootContainer);

		loadContainer();
		
		// Intro audio with no delay; its completion handler in playMyAudio fades upperlayout and
		// hides keypadtopLayout, both of which loadContainer left clickable.
		playMyAudio(1,"cbse_g08_s01_l11_01_sc10_10", 0);

		ResourceUtil.forceGcAndNotify();

		// On screen teardown the views are disposed and the shared media player is released;
		// disposeAll comes from DisposableRelativeLayout.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
			
		});
	}

	/**
	 * Plays a fade and a slide together on view. x and y go to ViewHelper.clearAndCreateAlpha, and
	 * x1, y1, x2, y2 go to TranslateAnimation as fromX, toX, fromY and toY; both parts use
	 * durationD, with startD as the offset. showAns passes 0 and 1 for the fade and a fromY of
	 * 60dp, so the message rises 60dp into place over 200 ms.
	 */
	private void animSet(View view, float x, float y, int durationD, int startD, float x1, float y1, float x2, float y2) {
		AlphaAnimation animationA = ViewHelper.clearAndCreateAlpha(view, x, y);
		animationA.setDuration(durationD);
		animationA.setStartOffset(startD);
		animationA.setFillAfter(true);

		TranslateAnimation animationB = new TranslateAnimation(x1, y1, x2, y2);
		animationB.setDuration(durationD);

		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(animationB, startD, true, true);

		ViewHelper.fillAndAddTwo(animationSet, true, animationA, animationB);

		view.startAnimation(animationSet);
	}

	/**
	 * Adds one square key of scale pixels to a keypad column. The key is a TextView whose text,
	 * colour and Id go through ViewHelper.setTextBackgroundColorSum, and its presses go to
	 * KeypadTouchListener, which tells keys apart by that id.
	 */
	private void createKey(LinearLayout keypaddr, int Id, int scale,
			int btnColor, String text) {
		// Ids below 1003 are the keys 0, 1 and 2 that start each column; they get a 10dp top
		// margin and every later key gets 9dp.
		int Topvalue = ResourceUtil.getDpAsPixelX((Id < 1003) ? 10 : 9);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(scale,
				scale);
		params.setMargins(0, Topvalue, 0, 0);

		TextView btn = new TextView(context);
		ViewHelper.setTextBackgroundColorSum(btn, text, btnColor, Id);
		// The decimal key, id 1010, is sized from 36 and every digit from 22, both passed through
		// getTextSizeForResolution.
		ResourceUtil.setScaledTextSize(btn, ResourceUtil.getTextSizeForResolution((Id == 1010) ? 36 : 22));
		btn.setGravity(Gravity.CENTER);
		ResourceUtil.setBackgroundCompat(btn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));

		btn.setOnTouchListener(new KeypadTouchListener());

		keypaddr.addView(btn, params);

	}

	/**
	 * Gives view a rounded background in bgColor with a stroke. The touch listeners switch
	 * strokeWidth between 1 and 2 to show the pressed state.
	 */
	private void drawRoundcornerRect(View view, int bgColor, int radius,
			int strokeWidth, int strokeColor) {
		GradientDrawable gd = ViewHelper.createGradientDrawable(bgColor,
				Color.TRANSPARENT);
		gd.setCornerRadius(radius);
		gd.setStroke(strokeWidth, strokeColor);

		ResourceUtil.setBackgroundCompat(view, gd);
	}

	/**
	 * Builds the ten digit keys and the decimal key, moves the backspace image into place and
	 * styles Enter. It then points modEditTxt, modStr and cursorPos at areaedittext, so typing
	 * starts there.
	 */
	private void initKeyboard() {
		for (int z = 0; z < 10; z++) {
			LinearLayout keypaddr = keypadCol1;
			// z is spread over three columns: 0, 3, 6 and 9 stay in keypadCol1, 1, 4 and 7 go to
			// keypadCol2, and 2, 5 and 8 go to keypadCol3. This gives the rows 0-1-2, 3-4-5 and
			// 6-7-8, with 9 starting a fourth row.
			if ((z == 1) || (z == 4) || (z == 7)) {
				keypaddr = keypadCol2;
			} else if ((z == 2) || (z == 5) || (z == 8)) {
				keypaddr = keypadCol3;
			}

			createKey(keypaddr, 1000 + z, ResourceUtil.getDpAsPixelX(sellSize),
					Color.parseColor("#383838"), String.valueOf(z));

		}
		// Decimal key, added to keypadCol2 after 7 so it sits beside 9 in the fourth row;
		// KeypadTouchListener checks for its id 1010 to insert a dot.
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(sellSize),
				Color.parseColor("#383838"), ".");

		ImageView imgView = (ImageView) findViewById(R.id.imageViewBckSp);

		// Removing and re-adding the backspace image moves it to the end of keypadCol3, after the
		// 8 key.
		keypadCol3.removeView(imgView);
		keypadCol3.addView(imgView);

		imgView.setOnTouchListener(new KeypadTouchListener());

		// Enter is found and given its drawables through ViewHelper, and its background and image
		// are then set again below. Its id, R.id.imageViewEnter, is what the keypad listener
		// treats as submit.
		imgView = (ImageView) ViewHelper.setDrawableAndFindView(imgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")), "t1_11_08", this, R.id.imageViewEnter);
		imgView.setOnTouchListener(new KeypadTouchListener());

		ResourceUtil.setBackgroundCompat(imgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
		imgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

		// Focus and the shared edit state start on the answer box, with cursorPos taken from its
		// current selection.
		areaedittext.requestFocus();

		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();

	}

	
	/**
	 * Builds the eight target lists and their flag lists, one pair per corner of shape4. Most
	 * targets are existing corners, plus five extra points that appear only as targets.
	 * PointTouchListener reads a target and its flag by the same index, so each target list and
	 * its flag list must cover the same indices.
	 */
	private void createClicableForShape2() {

		// Extra target points that are not corners of shape4, each added to exactly one list:
		// newPointA and newPointE to corner G, newPointB to H, newPointC to C and newPointD to F.
		Integer newPointA[] = { ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(393) };
		Integer newPointB[] = { ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(245) };
		Integer newPointC[] = { ResourceUtil.getDpAsPixelX(642), ResourceUtil.getDpAsPixelX(266) };
		Integer newPointD[] = { ResourceUtil.getDpAsPixelX(597), ResourceUtil.getDpAsPixelX(236) };
		Integer newPointE[] = { ResourceUtil.getDpAsPixelX(586), ResourceUtil.getDpAsPixelX(229) };

		// PA
		shape4ToPointA = new ArrayList<Integer[]>();
		shape4shapeNameA = new ArrayList<Integer>();

		// Corner A's targets are corners 2 to 6, since the bound is length - 1; all of them are
		// flagged 0.
		for (int i = 2; i < shape4.length - 1; ++i) {
			shape4ToPointA.add(shape4[i]);
			shape4shapeNameA.add(0);
		}

		shape4ToPointB = new ArrayList<Integer[]>();
		shape4shapeNameB = new ArrayList<Integer>();

		// Corner B's targets are corners 4, 5 and 7; index 6 is skipped.
		for (int i = 4; i < shape4.length; ++i) {
			if (i != 6) {

				shape4ToPointB.add(shape4[i]);
				shape4shapeNameB.add(0);
			}
		}

		// PC
		shape4ToPointC = new ArrayList<Integer[]>();
		shape4shapeNameC = new ArrayList<Integer>();

		shape4ToPointC.add(shape4[0]);
		shape4shapeNameC.add(0);
		shape4ToPointC.add(shape4[5]);
		shape4shapeNameC.add(0);

		shape4ToPointC.add(shape4[6]);
		shape4shapeNameC.add(0);

		shape4ToPointC.add(shape4[7]);
		shape4shapeNameC.add(0);

		// shape4ToPointC now holds one more point than shape4shapeNameC has flags. The statement
		// below passes that flag list with 1 to ViewHelper.addAndCreateList and takes the list it
		// returns as shape4ToPointD.
		shape4ToPointC.add(newPointC);

		shape4ToPointD = ViewHelper.addAndCreateList(shape4shapeNameC, 1);
		shape4shapeNameD = new ArrayList<Integer>();

		shape4ToPointD.add(shape4[0]);
		shape4shapeNameD.add(0);
		shape4ToPointD.add(shape4[5]);
		shape4shapeNameD.add(0);
		// shape4ToPointD likewise ends one point ahead of its flags, and the next call passes
		// shape4shapeNameD with 0.
		shape4ToPointD.add(shape4[7]);

		// PE
		shape4ToPointE = ViewHelper.addAndCreateList(shape4shapeNameD, 0);
		shape4shapeNameE = new ArrayList<Integer>();

		shape4ToPointE.add(shape4[0]);
		shape4shapeNameE.add(0);
		shape4ToPointE.add(shape4[1]);
		shape4shapeNameE.add(0);
		shape4ToPointE.add(shape4[6]);
		shape4shapeNameE.add(0);
		shape4ToPointE.add(shape4[7]);

		// PF
		shape4ToPointF = ViewHelper.addAndCreateList(shape4shapeNameE, 0);
		shape4shapeNameF = new ArrayList<Integer>();

		shape4ToPointF.add(shape4[0]);
		shape4shapeNameF.add(0);
		shape4ToPointF.add(shape4[1]);
		shape4shapeNameF.add(0);

		shape4ToPointF.add(shape4[2]);
		shape4shapeNameF.add(0);
		shape4ToPointF.add(shape4[3]);
		shape4shapeNameF.add(0);

		shape4ToPointF.add(shape4[7]);
		shape4shapeNameF.add(0);
		shape4ToPointF.add(newPointD);

		// PG
		shape4ToPointG = ViewHelper.addAndCreateList(shape4shapeNameF, 1);

		shape4shapeNameG = new ArrayList<Integer>();

		shape4ToPointG.add(shape4[0]);
		shape4shapeNameG.add(0);
		shape4ToPointG.add(shape4[2]);
		shape4shapeNameG.add(0);
		shape4ToPointG.add(shape4[4]);
		shape4shapeNameG.add(0);

		// newPointA is index 3 of corner G's list and is flagged 1; PointTouchListener tracks it
		// with isPerDrawnOnG[0].
		shape4ToPointG.add(newPointA);
		shape4shapeNameG.add(1);

		// newPointE becomes index 4 of corner G's list without a flag on this line;
		// shape4shapeNameG goes to addAndCreateList with 1 next.
		shape4ToPointG.add(newPointE);

		// PH
		shape4ToPointH = ViewHelper.addAndCreateList(shape4shapeNameG, 1);
		shape4shapeNameH = new ArrayList<Integer>();

		shape4ToPointH.add(shape4[1]);
		shape4shapeNameH.add(0);
		shape4ToPointH.add(shape4[2]);
		shape4shapeNameH.add(0);
		shape4ToPointH.add(shape4[3]);
		shape4shapeNameH.add(0);
		shape4ToPointH.add(shape4[4]);
		shape4shapeNameH.add(0);
		shape4ToPointH.add(shape4[5]);
		shape4shapeNameH.add(0);
		// newPointB ends corner H's list and is its only target flagged 1, so it is the only one
		// that gets the H' letter.
		shape4ToPointH.add(newPointB);
		shape4shapeNameH.add(1);

	}
	
	/**
	 * Posts playback of fileName through postThreadDelayed after delay. When playback finishes,
	 * the player is released and the intro-time blocking on upperlayout and the keypad cover is
	 * lifted.
	 */
	private void playMyAudio(int lesson,String fileName,int delay) {
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener onCompletionListener =new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer player) {
						// The player passed to the callback is released first; nothing after this
						// touches it.
						player.release();
						
						AlphaAnimation anim =new AlphaAnimation(1, 0);
						anim.setDuration(100);
						anim.setStartOffset(0);
						anim.setFillAfter(true);
						
						// A 100 ms fade that setFillAfter holds at alpha 0; after it upperlayout
						// stops being clickable, so it no longer takes the touches that
						// loadContainer set it to take.
						upperlayout.startAnimation(anim);
						upperlayout.setClickable(false);
						// keypadtopLayout is hidden here too, and showAns shows it again once an
						// answer has been checked.
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
						
					}
				};
				
				ResourceUtil.playAudio(fileName, onCompletionListener);
				
			}
		}, delay);
		
	}
	
	
	
	
	/**
	 * Finds every view, sets backgrounds and listeners, and draws the polygon and its letters on
	 * canvasbacklayout. It then builds the target lists and the keypad; these last two steps use
	 * fields found above, such as keypadCol1 to keypadCol3 and areaedittext.
	 */
	private void loadContainer() {
		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));

		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));

		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText("Find the area of the coloured region.");

		// Four canvas layers. back holds the shape and corner letters, line holds the drawn lines,
		// circle holds the start ring and target markers, and number holds the lengths and primed
		// letters; reset clears all but back.
		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);

		// keypad layout
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));

		// keypad top layout
		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		// Clickable from the start. playMyAudio's completion hides it and makes it non-clickable,
		// and showAns shows it again after a check.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		// The check button has both listeners. buttonTouchListener only swaps the pressed image
		// and returns false, so the click still reaches onClick.
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		// Reset and show-answer do their work on ACTION_UP inside MyButtonTouchListener, not
		// through onClick.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());

		hintbtn = (Button) findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		// welldone msg layout
		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_12")));

		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_11")));
		welldoneclosemsgbtn.setOnClickListener(this);

		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Clickable until the intro audio ends; see playMyAudio.
		upperlayout.setClickable(true);

		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		// Taps on the answer box go to EditTextTouchListener, which keeps the system keyboard
		// hidden; long press is turned off as well.
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);

		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		// shapePointList is a list copy of shape4, but its elements are the same Integer[] arrays,
		// not copies.
		shapePointList = new ArrayList<Integer[]>();
		for (int i = 0; i < shape4.length; ++i) {
			shapePointList.add(shape4[i]);
		}

		myGridView = new DrawMyShape(context, shapePointList,Color.parseColor("#FFECB3"),Color.parseColor("#cacaca"), 130, 1);
		// ViewHelper.addViewToListLayout takes canvasbacklayout and the polygon view and returns a
		// list; corners 1, 3 and 6 are appended to it for DrawOnlyShape.
		ArrayList viewList = ViewHelper.addViewToListLayout(canvasbacklayout,myGridView);

		viewList.add(shape4[1]);
		viewList.add(shape4[3]);
		viewList.add(shape4[6]);

		// This second shape view receives the drag gestures. PointTouchListener compares its raw
		// event coordinates directly with shape4's pixel positions.
		myGridView = new DrawOnlyShape(context, viewList, Color.parseColor("#EEEEEE"), Color.parseColor("#cacaca"), 255, 1);
		canvasbacklayout.addView(myGridView);
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);

		// Text
		shape4Text.add("A");// 0
		shape4Text.add("B");// 1
		shape4Text.add("C");// 2
		shape4Text.add("D");// 3

		shape4Text.add("E");// 4
		shape4Text.add("F");// 5
		shape4Text.add("G");// 6
		// H is appended through ViewHelper.addAndCreateList, and the list it returns becomes
		// shapeTxtPointList, which is then filled with the eight label positions in corner order.
		shapeTxtPointList = ViewHelper.addAndCreateList(shape4Text, "H");

		for (int i = 0; i < shape4TextPos.length; ++i)
		{
			shapeTxtPointList.add(shape4TextPos[i]);
		}
		// Corner letters are drawn once on the back layer, so reset, which clears only the other
		// layers, leaves them in place.
		canvasbacklayout.addView(new DrawText(context, shapeTxtPointList, shape4Text,
				textColorId, textSize));

		// Target lists are built after the shape views and the keypad last; initKeyboard needs
		// keypadCol1 to keypadCol3 and areaedittext found above.
		createClicableForShape2();

		initKeyboard();

	}

	@Override
	public void onClick(View v) {
		// Handles clicks by view id; the check button runs the same showAns as the keypad's Enter
		// key.
		switch (v.getId()) {
		case R.id.hintbtn:
			// The hint dialog is opened on the host Activity, so the cast fails unless
			// getContext() is an Activity.
			new HintDialogClass((Activity) getContext(), "t1_02_01").show();
			break;
		case R.id.checkbtn:// showAns
			showAns();
			break;
		// Closing the message undoes what showAns locked: the keypad cover goes away, the answer
		// box is editable again and the check button returns. The close button is visible only
		// after a wrong answer, because showAns hides and disables it on a correct one.
		case R.id.welldoneclosemsgbtn:
			if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {
				ResourceUtil.animateScaleFade(welldonealtmsglayout,ResourceUtil.getDpAsPixelX(480),ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
			}
			if (keypadtopLayout.getVisibility() == View.VISIBLE) {
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			
			areaedittext.setEnabled(true);
			
			if (checkbtn.getVisibility() == View.INVISIBLE) {
				checkbtn.setVisibility(View.VISIBLE);
			}
			break;

		}
	}

	/**
	 * Turns a drag on the shape into a measured line. ACTION_DOWN snaps to a corner and shows its
	 * targets, and ACTION_MOVE redraws a single preview line. ACTION_UP then either replaces the
	 * preview with a coloured final line and its length label, or removes the preview when the
	 * release is off every target.
	 */
	class PointTouchListener implements View.OnTouchListener {
		/**
		 * Latest preview line view; the canvas removes previews by child index, not through this
		 * reference.
		 */
		public View linev;

		@Override
		public boolean onTouch(View arg0, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = (int) event.getX();
				startY = (int) event.getY();

				// Both are reset before the search, so a touch off every corner leaves
				// modCornerVal at -1 and no line from an earlier gesture is treated as the
				// preview.
				modCornerVal = -1;
				islineDraw = false;
				// Every corner is checked with no early exit, so when two corners lie within
				// tolerance the higher index wins; the start is then snapped exactly onto that
				// corner.
				for (int i = 0; i < shape4.length; ++i) {
					if (startX >= (shape4[i][0] - fingureTolelence)
							&& startX < (shape4[i][0] + fingureTolelence)) {
						if (startY >= (shape4[i][1] - fingureTolelence)
								&& startY < (shape4[i][1] + fingureTolelence)) {

							startX = shape4[i][0];
							startY = shape4[i][1];
							modCornerVal = i;
						}
					}
				}
				if (modCornerVal != -1) {
					ResourceUtil.playSfxSound();
					// Only the newest corner's markers are shown: the circle layer is cleared,
					// then the start ring and that corner's target markers are drawn.
					canvascirclelayout.removeAllViews();
					canvascirclelayout.addView(new drawFromPointCircle(context,
							new Point(shape4[modCornerVal][0], shape4[modCornerVal][1]), ResourceUtil.getDpAsPixelX(5),
							ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25), Color.parseColor("#607D8C"), Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));

					// modCornerVal picks the target list: 0 to 7 map to shape4ToPointA to
					// shape4ToPointH, each drawn with its own flag list.
					if (modCornerVal == 0) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape4ToPointA, shape4shapeNameA,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 1) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape4ToPointB, shape4shapeNameB,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 2) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape4ToPointC, shape4shapeNameC,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 3) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape4ToPointD, shape4shapeNameD,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 4) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape4ToPointE, shape4shapeNameE,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 5) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape4ToPointF, shape4shapeNameF,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 6) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape4ToPointG, shape4shapeNameG,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 7) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape4ToPointH, shape4shapeNameH,
								toPointCircleColorId, toPointRectColorId));
					}

				}
				break;
			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();
				// The end is clamped into the shape's box before drawing, so the preview cannot
				// leave it, and ACTION_UP matches against this clamped point.
				restrictMovement();
				if (modCornerVal != -1) {
					// The previous preview is always the last child of canvaslinelayout, so it is
					// removed by index before the new one is added; finished lines stay.
					if (islineDraw) {
						canvaslinelayout.removeViewAt(canvaslinelayout
								.getChildCount() - 1);
					}
					linev = new DrawShapeLine(context, startX, startY, endX,
							endY, defaultLineColor, 2, true);
					canvaslinelayout.addView(linev);
					islineDraw = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// the end point is the last restricted position from ACTION_MOVE
				int cornerVal = -1;
				// Only a gesture that started on a corner and then moved can finish a line.
				if (modCornerVal != -1) {
					if (islineDraw) {
						int lineColor = 0;

						// The eight corner branches follow one pattern. Each scans that corner's
						// targets; for a release inside a target's box it drops the preview, draws
						// the final line, computes the length in cells and places the label near
						// the midpoint.
						if (modCornerVal == 0) {
							for (int i = 0; i < shape4ToPointA.size(); ++i) {
								Integer currentpoint[] = shape4ToPointA.get(i);
								// The same half-open box test as ACTION_DOWN, applied to each
								// target in turn.
								if (endX >= currentpoint[0] - fingureTolelence
										&& endX < currentpoint[0]
												+ fingureTolelence) {
									if (endY >= currentpoint[1]
											- fingureTolelence
											&& endY < currentpoint[1]
													+ fingureTolelence) {
										cornerVal = i;
										// Drops the preview so only the final line of this gesture
										// remains on the layer.
										if (islineDraw) {
											canvaslinelayout.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
										}

										// Flag 0 gives toLineColor and any other flag
										// toperLineColor; every flag in corner A's list is 0.
										if (shape4shapeNameA.get(cornerVal) == 0) {
											lineColor = toLineColor;
										} else {
											lineColor = toperLineColor;
										}
										canvaslinelayout
												.addView(new DrawShapeLine(
														context, startX, startY,
														currentpoint[0],
														currentpoint[1],
														lineColor, 2, true));
										islineDraw = true;

										// Integer division happens before Math.round, so each
										// coordinate becomes a whole cell index: with a secsize of
										// 50, 149 / 50 is 2, not 3. Lengths on this path are
										// therefore distances between cell indices.
										int Fx = Math.round(startX / secsize);
										int Gx = Math.round(currentpoint[0]
												/ secsize);
										int Fy = Math.round(startY / secsize);
										int Gy = Math.round(currentpoint[1]
												/ secsize);

										// Length in cells: the y indices and the squared x
										// difference go to ViewHelper.addSquaredDifference, and
										// the square root of its result is shown.
										float unit = (float) Math.sqrt(ViewHelper.addSquaredDifference(Fy,Gy,(Fx - Gx) * (Fx - Gx)));
									    DecimalFormat formatter = ViewHelper.createDecimalFormat(2);
										
										int textX = 0, textY = 0;

										// The label goes at the line's midpoint. When the start
										// lies to the right, ViewHelper.differenceDivideAdd is
										// used; otherwise the plain start + (end - start) / 2
										// applies, so 400 to 501 gives 450, and y is handled the
										// same way.
										if (startX > currentpoint[0]) {
											textX = ViewHelper.differenceDivideAdd(currentpoint[0], startX, 2,startX);
										} else {
											textX = startX
													+ (currentpoint[0] - startX)
													/ 2;
										}
										if (startY > currentpoint[1]) {
											textY = ViewHelper.differenceDivideAdd(currentpoint[1], startY, 2, startY);
										} else {
											textY = startY
													+ (currentpoint[1] - startY)
													/ 2;
										}

										// The label is offset 10 px right of and 14 px below that
										// midpoint and is drawn in the line's colour.
										canvasnumberlayout
												.addView(new DrawSingleText(
														context, textX + 10,
														textY + 14,
														formatter.format(unit),
														lineColor, textSize));
										startX = startY = 0;
									}
								}
							}
						} else if (modCornerVal == 1) {
							// Corner B follows the same steps as corner A, using B's target list
							// and flags.
							for (int i = 0; i < shape4ToPointB.size(); ++i) {
								Integer currentpoint[] = shape4ToPointB.get(i);
								if (endX >= currentpoint[0] - fingureTolelence
										&& endX < currentpoint[0]
												+ fingureTolelence) {
									if (endY >= currentpoint[1]
											- fingureTolelence
											&& endY < currentpoint[1]
													+ fingureTolelence) {
										cornerVal = i;
										if (islineDraw) {
											canvaslinelayout.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
										}

										if (shape4shapeNameB.get(cornerVal) == 0) {
											lineColor = toLineColor;
										} else {
											lineColor = toperLineColor;
										}
										
										canvaslinelayout
												.addView(new DrawShapeLine(
														context, startX, startY,
														currentpoint[0],
														currentpoint[1],
														lineColor, 2, true));
										
										islineDraw = true;

										int Fx = Math.round(startX / secsize);
										int Gx = Math.round(currentpoint[0]
												/ secsize);
										int Fy = Math.round(startY / secsize);
										int Gy = Math.round(currentpoint[1]
												/ secsize);
										float unit = (float) Math
												.sqrt(ViewHelper.addSquaredDifference(
														Fy,
														Gy,
														(Fx - Gx)
																* (Fx - Gx)));
										DecimalFormat formatter = ViewHelper
												.createDecimalFormat(2);
										int textX = 0, textY = 0;

										if (startX > currentpoint[0]) {
											textX = ViewHelper
													.differenceDivideAdd(
															currentpoint[0],
															startX, 2, startX);
										} else {
											textX = startX
													+ (currentpoint[0] - startX)
													/ 2;
										}
										if (startY > currentpoint[1]) {
											textY = ViewHelper
													.differenceDivideAdd(
															currentpoint[1],
															startY, 2, startY);
										} else {
											textY = startY
													+ (currentpoint[1] - startY)
													/ 2;
										}

										canvasnumberlayout
												.addView(new DrawSingleText(
														context, textX + 10,
														textY + 14,
														formatter.format(unit),
														lineColor, textSize));
										startX = startY = 0;
									}
								}
							}
						} else if (modCornerVal == 2) {
							// Corner C: a flagged target also gets a C' letter and an unrounded
							// length, while targets flagged 0 use whole cell indices as in corner
							// A.
							for (int i = 0; i < shape4ToPointC.size(); ++i) {
								Integer currentpoint[] = shape4ToPointC.get(i);
								if (endX >= currentpoint[0] - fingureTolelence
										&& endX < currentpoint[0]
												+ fingureTolelence) {
									if (endY >= currentpoint[1]
											- fingureTolelence
											&& endY < currentpoint[1]
													+ fingureTolelence) {
										cornerVal = i;
										if (islineDraw) {
											canvaslinelayout.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
										}

										float unit;
										if (shape4shapeNameC.get(cornerVal) == 0) {
											lineColor = toLineColor;

											int Fx = Math.round(startX
													/ secsize);
											int Gx = Math.round(currentpoint[0]
													/ secsize);
											int Fy = Math.round(startY
													/ secsize);
											int Gy = Math.round(currentpoint[1]
													/ secsize);

											unit = (float) Math.sqrt(ViewHelper.addSquaredDifference(
													Fy, Gy,
													(Fx - Gx) * (Fx - Gx)));

										} else {
											lineColor = toperLineColor;

											// C' is placed 15 px to the left of the target point.
											canvasnumberlayout
													.addView(new DrawSingleText(
															context,
															currentpoint[0] - 15,
															currentpoint[1],
															"C\'", textColorId,
															textSize));

											// Flagged targets use float division, which keeps the
											// fraction of a cell: a 60 px horizontal line over 50
											// px cells is 1.2 here, where the integer path would
											// give 1.
											float Fx = ((float) startX / (float) secsize);
											float Gx = ((float) currentpoint[0] / (float) secsize);
											float Fy = ((float) startY / (float) secsize);
											float Gy = ((float) currentpoint[1] / (float) secsize);
											unit = (float) Math.sqrt(((Fx - Gx) * (Fx - Gx)) + (Fy - Gy) * (Fy - Gy));

										}

										canvaslinelayout
												.addView(new DrawShapeLine(
														context, startX, startY,
														currentpoint[0],
														currentpoint[1],
														lineColor, 2, true));
										islineDraw = true;

										// A plain DecimalFormat with at most two fraction digits
										// prints 1.2 as 1.2, 2.236 as 2.24 and 5.0 as 5.
										DecimalFormat formatter = new DecimalFormat();
										formatter.setMaximumFractionDigits(2);

										int textX = 0, textY = 0;

										if (startX > currentpoint[0]) {
											textX = ViewHelper.differenceDivideAdd(currentpoint[0],startX, 2, startX);
										} else {
											textX = startX
													+ (currentpoint[0] - startX)
													/ 2;
										}
										if (startY > currentpoint[1]) {
											textY = ViewHelper.differenceDivideAdd(currentpoint[1],startY, 2, startY);
										} else {
											textY = startY
													+ (currentpoint[1] - startY)
													/ 2;
										}

										canvasnumberlayout
												.addView(new DrawSingleText(
														context, textX + 10,
														textY + 14,
														formatter.format(unit),
														lineColor, textSize));
										startX = startY = 0;
									}
								}
							}
						} else if (modCornerVal == 3) {

							// Corner D: flags only choose the colour, and lengths always use whole
							// cell indices.
							for (int i = 0; i < shape4ToPointD.size(); ++i) {
								Integer currentpoint[] = shape4ToPointD.get(i);
								if (endX >= currentpoint[0] - fingureTolelence
										&& endX < currentpoint[0]
												+ fingureTolelence) {
									if (endY >= currentpoint[1]
											- fingureTolelence
											&& endY < currentpoint[1]
													+ fingureTolelence) {
										cornerVal = i;
										if (islineDraw) {
											canvaslinelayout.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
										}

										if (shape4shapeNameD.get(cornerVal) == 0) {
											lineColor = toLineColor;
										} else {
											lineColor = toperLineColor;

										}

										canvaslinelayout
												.addView(new DrawShapeLine(
														context, startX, startY,
														currentpoint[0],
														currentpoint[1],
														lineColor, 2, true));
										islineDraw = true;

										int Fx = Math.round(startX / secsize);
										int Gx = Math.round(currentpoint[0]
												/ secsize);
										int Fy = Math.round(startY / secsize);
										int Gy = Math.round(currentpoint[1]
												/ secsize);

										float unit = (float) Math
												.sqrt(ViewHelper.addSquaredDifference(
														Fy,
														Gy,
														(Fx - Gx)
																* (Fx - Gx)));
										DecimalFormat formatter = ViewHelper
												.createDecimalFormat(2);
										int textX = 0, textY = 0;

										if (startX > currentpoint[0]) {
											textX = ViewHelper
													.differenceDivideAdd(
															currentpoint[0],
															startX, 2, startX);
										} else {
											textX = startX
													+ (currentpoint[0] - startX)
													/ 2;
										}
										if (startY > currentpoint[1]) {
											textY = ViewHelper
													.differenceDivideAdd(
															currentpoint[1],
															startY, 2, startY);
										} else {
											textY = startY
													+ (currentpoint[1] - startY)
													/ 2;
										}

										canvasnumberlayout
												.addView(new DrawSingleText(
														context, textX + 10,
														textY + 14,
														formatter.format(unit),
														lineColor, textSize));
										startX = startY = 0;
									}
								}
							}
						} else if (modCornerVal == 4) {
							
							// Corner E is handled like corner D, using E's targets.
							for (int i = 0; i < shape4ToPointE.size(); ++i) {
								Integer currentpoint[] = shape4ToPointE.get(i);
								if (endX >= currentpoint[0] - fingureTolelence
										&& endX < currentpoint[0]
												+ fingureTolelence) {
									if (endY >= currentpoint[1]
											- fingureTolelence
											&& endY < currentpoint[1]
													+ fingureTolelence) {
										cornerVal = i;
										if (islineDraw) {
											canvaslinelayout.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
										}

										if (shape4shapeNameE.get(cornerVal) == 0) {
											lineColor = toLineColor;
										} else {
											lineColor = toperLineColor;
										}

										canvaslinelayout
												.addView(new DrawShapeLine(
														context, startX, startY,
														currentpoint[0],
														currentpoint[1],
														lineColor, 2, true));
										islineDraw = true;

										int Fx = Math.round(startX / secsize);
										int Gx = Math.round(currentpoint[0]
												/ secsize);
										int Fy = Math.round(startY / secsize);
										int Gy = Math.round(currentpoint[1]
												/ secsize);

										float unit = (float) Math
												.sqrt(ViewHelper.addSquaredDifference(
														Fy,
														Gy,
														(Fx - Gx)
																* (Fx - Gx)));
										DecimalFormat formatter = ViewHelper.createDecimalFormat(2);
										int textX = 0, textY = 0;

										if (startX > currentpoint[0]) {
											textX = ViewHelper.differenceDivideAdd(
																currentpoint[0],
																startX, 2, startX);
										} else {
											textX = startX
													+ (currentpoint[0] - startX)
													/ 2;
										}
										if (startY > currentpoint[1]) {
											textY = ViewHelper
													.differenceDivideAdd(
															currentpoint[1],
															startY, 2, startY);
										} else {
											textY = startY
													+ (currentpoint[1] - startY)
													/ 2;
										}

										canvasnumberlayout
												.addView(new DrawSingleText(
														context, textX + 10,
														textY + 14,
														formatter.format(unit),
														lineColor, textSize));
										startX = startY = 0;
									}
								}
							}
						} else if (modCornerVal == 5) 
						{
							// Corner F is like corner C: a flagged target gets an F' letter 15 px
							// to its right and a length from unrounded coordinates.
							for (int i = 0; i < shape4ToPointF.size(); ++i) {
								Integer currentpoint[] = shape4ToPointF.get(i);
								if (endX >= currentpoint[0] - fingureTolelence
										&& endX < currentpoint[0]
												+ fingureTolelence) {
									if (endY >= currentpoint[1]
											- fingureTolelence
											&& endY < currentpoint[1]
													+ fingureTolelence) {
										cornerVal = i;
										if (islineDraw) {
											canvaslinelayout.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
										}

										float unit;
										if (shape4shapeNameF.get(cornerVal) == 0) {
											lineColor = toLineColor;

											int Fx = Math.round(startX
													/ secsize);
											int Gx = Math.round(currentpoint[0]
													/ secsize);
											int Fy = Math.round(startY
													/ secsize);
											int Gy = Math.round(currentpoint[1]
													/ secsize);

											unit = (float) Math.sqrt( ViewHelper.addSquaredDifference(
															Fy,
															Gy,
															(Fx - Gx)
																	* (Fx - Gx)));

										} else {
											lineColor = toperLineColor;

											canvasnumberlayout
													.addView(new DrawSingleText(
															context,
															currentpoint[0] + 15,
															currentpoint[1],
															"F\'", textColorId,
															textSize));

											float Fx = ((float) startX / (float) secsize);
											float Gx = ((float) currentpoint[0] / (float) secsize);
											float Fy = ((float) startY / (float) secsize);
											float Gy = ((float) currentpoint[1] / (float) secsize);
											unit = (float) Math.sqrt(((Fx - Gx)
																	* (Fx - Gx))
																	+ (Fy - Gy)
																	* (Fy - Gy));

										}

										canvaslinelayout
												.addView(new DrawShapeLine(
														context, startX, startY,
														currentpoint[0],
														currentpoint[1],
														lineColor, 2, true));
										islineDraw = true;

										DecimalFormat formatter = new DecimalFormat();
										formatter.setMaximumFractionDigits(2);
										int textX = 0, textY = 0;

										if (startX > currentpoint[0]) {
											textX = ViewHelper.differenceDivideAdd(currentpoint[0],startX, 2, startX);
										} else {
											textX = startX
													+ (currentpoint[0] - startX)
													/ 2;
										}
										if (startY > currentpoint[1]) {
											textY = ViewHelper.differenceDivideAdd(currentpoint[1],startY, 2, startY);
										} else {
											textY = startY
													+ (currentpoint[1] - startY)
													/ 2;
										}

										canvasnumberlayout
												.addView(new DrawSingleText(
														context, textX + 10,
														textY + 14,
														formatter.format(unit),
														lineColor, textSize));
										startX = startY = 0;
									}
								}
							}
						} else if (modCornerVal == 6) {
							// Corner G: flagged targets get G' or G'' in the order they are first
							// reached, and a length less than 0.05 below a whole number is rounded
							// up.
							for (int i = 0; i < shape4ToPointG.size(); ++i) {
								Integer currentpoint[] = shape4ToPointG.get(i);
								if (endX >= currentpoint[0] - fingureTolelence
										&& endX < currentpoint[0]
												+ fingureTolelence) {
									if (endY >= currentpoint[1]
											- fingureTolelence
											&& endY < currentpoint[1]
													+ fingureTolelence) {
										cornerVal = i;
										if (islineDraw) {
											canvaslinelayout.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
										}

										float unit;
										if (shape4shapeNameG.get(cornerVal) == 0) {
											lineColor = toLineColor;
											int Fx = Math.round(startX
													/ secsize);
											int Gx = Math.round(currentpoint[0]
													/ secsize);
											int Fy = Math.round(startY
													/ secsize);
											int Gy = Math.round(currentpoint[1]
													/ secsize);

											unit = (float) Math.sqrt(ViewHelper.addSquaredDifference(
															Fy,
															Gy,
															(Fx - Gx)
																	* (Fx - Gx)));

										} else {
											lineColor = toperLineColor;

											// Stays empty when this target already has its letter,
											// so a repeat line to it still adds an empty text
											// view.
											String datastr = "";
											// Target index 3, newPointA, uses isPerDrawnOnG[0],
											// and any other flagged target uses isPerDrawnOnG[1].
											// perpendicularLineNo[6] counts both, so whichever is
											// reached first gets G' and the other gets G''.
											if (cornerVal == 3) {
												if (isPerDrawnOnG[0] == 0) {
													if (perpendicularLineNo[6] == 0) {
														datastr = "G\'";
													} else if (perpendicularLineNo[6] == 1) {
														datastr = "G\'\'";
													}
													isPerDrawnOnG[0]++;
													perpendicularLineNo[6]++;
												}
											} else {
												if (isPerDrawnOnG[1] == 0) {
													if (perpendicularLineNo[6] == 0) {
														datastr = "G\'";
													} else if (perpendicularLineNo[6] == 1) {
														datastr = "G\'\'";
													}
													isPerDrawnOnG[1]++;
													perpendicularLineNo[6]++;
												}
											}
											
											// The letter sits 5 px to the left of the target and
											// 20 px below it.
											canvasnumberlayout
													.addView(new DrawSingleText(
															context,
															currentpoint[0] - 5,
															currentpoint[1] + 20,
															datastr, textColorId,
															textSize));

											float Fx = ((float) startX / (float) secsize);
											float Gx = ((float) currentpoint[0] / (float) secsize);
											float Fy = ((float) startY / (float) secsize);
											float Gy = ((float) currentpoint[1] / (float) secsize);
											unit = (float) Math.sqrt(((Fx - Gx) * (Fx - Gx))
																	+ ((Fy - Gy) * (Fy - Gy)));
											// A fractional part above 0.95 is rounded up, so 3.97
											// shows as 4, while 3.5 is left as it is.
											if (unit - (int) unit > 0.95) {
												unit = Math.round(unit);
											}

										}

										canvaslinelayout
												.addView(new DrawShapeLine(
														context, startX, startY,
														currentpoint[0],
														currentpoint[1],
														lineColor, 2, true));
										islineDraw = true;

										DecimalFormat formatter = new DecimalFormat();
										formatter.setMaximumFractionDigits(2);
										int textX = 0, textY = 0;

										if (startX > currentpoint[0]) {
											textX = ViewHelper.differenceDivideAdd(currentpoint[0],startX, 2, startX);
										} else {
											textX = startX
													+ (currentpoint[0] - startX)
													/ 2;
										}
										if (startY > currentpoint[1]) {
											textY = ViewHelper.differenceDivideAdd(currentpoint[1],startY, 2, startY);
										} else {
											textY = startY
													+ (currentpoint[1] - startY)
													/ 2;
										}

										canvasnumberlayout
												.addView(new DrawSingleText(
														context, textX + 10,
														textY + 14,
														formatter.format(unit),
														lineColor, textSize));
										startX = startY = 0;
									}
								}
							}
						} else if (modCornerVal == 7) {
							// Corner H works like G's flagged case, with a single H' letter and
							// the same 0.95 round-up, but its scan stops at the first matching
							// target.
							for (int i = 0; i < shape4ToPointH.size(); ++i) {
								Integer currentpoint[] = shape4ToPointH.get(i);
								if (endX >= currentpoint[0] - fingureTolelence
										&& endX < currentpoint[0]
												+ fingureTolelence) {
									if (endY >= currentpoint[1]
											- fingureTolelence
											&& endY < currentpoint[1]
													+ fingureTolelence) {
										cornerVal = i;
										if (islineDraw) {
											canvaslinelayout.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
										}

										float unit;
										if (shape4shapeNameH.get(cornerVal) == 0) {
											lineColor = toLineColor;
											int Fx = Math.round(startX
													/ secsize);
											int Gx = Math.round(currentpoint[0]
													/ secsize);
											int Fy = Math.round(startY
													/ secsize);
											int Gy = Math.round(currentpoint[1]
													/ secsize);
											unit = (float) Math.sqrt( ViewHelper.addSquaredDifference(
															Fy,
															Gy,
															(Fx - Gx)
																	* (Fx - Gx)));

										} else {
											lineColor = toperLineColor;
											canvasnumberlayout
													.addView(new DrawSingleText(
															context,
															currentpoint[0] + 10,
															currentpoint[1] - 5,
															"H\'", textColorId,
															textSize));

											float Fx = ((float) startX / (float) secsize);
											float Gx = ((float) currentpoint[0] / (float) secsize);
											float Fy = ((float) startY / (float) secsize);
											float Gy = ((float) currentpoint[1] / (float) secsize);
											unit = (float) Math.sqrt(((Fx - Gx) * (Fx - Gx))
																	+ ((Fy - Gy) * (Fy - Gy)));

											if (unit - (int) unit > 0.95) {
												unit = Math.round(unit);
											}
										}

										canvaslinelayout
												.addView(new DrawShapeLine(
														context, startX, startY,
														currentpoint[0],
														currentpoint[1],
														lineColor, 2, true));
										islineDraw = true;

										DecimalFormat formatter = new DecimalFormat();
										formatter.setMaximumFractionDigits(2);
										int textX = 0, textY = 0;

										if (startX > currentpoint[0]) {
											textX = ViewHelper.differenceDivideAdd(currentpoint[0],startX, 2, startX);
										} else {
											textX = startX
													+ (currentpoint[0] - startX)
													/ 2;
										}
										if (startY > currentpoint[1]) {
											textY = ViewHelper.differenceDivideAdd(currentpoint[1],startY, 2, startY);
										} else {
											textY = startY
													+ (currentpoint[1] - startY)
													/ 2;
										}

										canvasnumberlayout
												.addView(new DrawSingleText(
														context, textX + 10,
														textY + 14,
														formatter.format(unit),
														lineColor, textSize));
										startX = startY = 0;
										// Stops after the first match, so overlapping targets
										// cannot add a second line for corner H.
										break;
									}
								}
							}
						}
					}
				}
				// When the release matched no target, any leftover preview is removed so only
				// finished lines remain.
				if (cornerVal == -1) {
					if (islineDraw) {
						canvaslinelayout.removeViewAt(canvaslinelayout
								.getChildCount() - 1);
						islineDraw = false;
					}
				}

				break;
			}
			// Consuming every event keeps the rest of the gesture coming to this listener and
			// keeps the view's own click handling from running.
			return true;
		}

	}

	/**
	 * Pressed-state styling: the hint button gets a thicker stroke while pressed, and any other
	 * view gets its images swapped.
	 */
	class buttonTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (v == hintbtn) {
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2, resetstrokeColor);
				} else {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_04")));
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (v == hintbtn) {
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
				} else {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
				}
			}
			// Returns false so the button's normal handling still runs and onClick receives the
			// click.
			return false;
		}

	}

	/**
	 * Handles reset and show-answer entirely on touch: stroke 2 while pressed, stroke 1 on
	 * release, and then the button's action.
	 */
	class MyButtonTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				drawRoundcornerRect(v, hintbgColor, corRadius, 2, resetstrokeColor);
				break;
			}
			case MotionEvent.ACTION_UP: {
				drawRoundcornerRect(v, hintbgColor, corRadius, 1, resetstrokeColor);
				// Reset Button
				if (v == resetbtn) {

					// Reset clears the lines, markers and length labels, the typed answer and both
					// G letter counters, then restores the input state that showAns locks.
					canvaslinelayout.removeAllViews();

					canvascirclelayout.removeAllViews();

					canvasnumberlayout.removeAllViews();

					areaedittext.setText("");

					for (int i = 0; i < perpendicularLineNo.length; ++i) {
						perpendicularLineNo[i] = 0;
					}
					isPerDrawnOnG[0] = isPerDrawnOnG[1] = 0;
					// cursorPos and modStr now match the emptied answer box.
					cursorPos = 0;
					modStr = "";

					if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {
						ResourceUtil.animateScaleFade(welldonealtmsglayout,ResourceUtil.getDpAsPixelX(480),ResourceUtil.getDpAsPixelX(54), 1, 0,200, 0);
					}

					if (checkbtn.getVisibility() == View.INVISIBLE) {
						checkbtn.setVisibility(View.VISIBLE);
					}

					// Restores the normal answer-box image, replacing the one showAns sets on a
					// correct answer.
					ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));

					areaedittext.setEnabled(true);
					if (keypadtopLayout.getVisibility() == View.VISIBLE) {
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}

					return true;
				}
				if (v == showAnsbtn) {
					// Show-answer opens a dialog with its own resource key; it does not fill in
					// the answer box.
					new HintDialogClass((Activity) getContext(), "t1_10_04").show();
				}
				break;
			}
			}
			// Every event is consumed, so these buttons never reach onClick; the work above is
			// their only action.
			return true;
		}
	}

	/**
	 * Takes over touches on the answer box. It focuses the box, keeps the system keyboard down and
	 * swaps the pressed image, then makes the box the keypad's target with the cursor at the end
	 * of its text.
	 */
	class EditTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Editbox
				v.requestFocus();
				// The soft keyboard is hidden on every touch, because text is entered through the
				// on-screen keypad.
				InputMethodManager imm = (InputMethodManager) CustomView.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_09")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
				if (keypadtopLayout.getVisibility() == View.VISIBLE) {
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}
				modEditTxt = (EditText) v;
				modStr = modEditTxt.getText().toString();
				// The cursor goes to the end of the text, for example 3 for "2.5", and that index
				// is what the next insertTextAt call receives.
				cursorPos = modStr.length();
				break;
			}
			// Returning true skips the EditText's own touch handling, so its usual cursor
			// placement does not run.
			return true;
		}
	}

	/**
	 * Clamps the drag end to roughly the box of shape4: 392 to 686 dp across and 147 to 392 dp
	 * down. The y bounds also go through getDpAsPixelX.
	 */
	private void restrictMovement() {
		if (endX < ResourceUtil.getDpAsPixelX(392)) {
			endX = ResourceUtil.getDpAsPixelX(392);
		} else if (endX > ResourceUtil.getDpAsPixelX(686)) {
			endX = ResourceUtil.getDpAsPixelX(686);
		}

		if (endY < ResourceUtil.getDpAsPixelX(147)) {
			endY = ResourceUtil.getDpAsPixelX(147);
		} else if (endY > ResourceUtil.getDpAsPixelX(392)) {
			endY = ResourceUtil.getDpAsPixelX(392);
		}
	}

	/**
	 * Handles the digit, decimal, backspace and Enter keys. ACTION_DOWN swaps in a pressed image,
	 * and ACTION_UP edits modEditTxt at cursorPos and then refreshes modStr from it.
	 */
	class KeypadTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				String filename;
				// Enter has its own pressed image, and every other key shares one.
				if (v.getId() == R.id.imageViewEnter) {
					filename = "t1_02_28";
				} else {
					filename = "t1_11_15";
				}
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(filename)));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				int value = v.getId();
				if (value != R.id.imageViewBckSp) {
					// Enter submits through showAns and returns before the length logic, so modStr
					// is not refreshed on this path.
					if (value == R.id.imageViewEnter) {
						ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
						showAns();
						return true;
					}
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					// two digits before a decimal point, five characters once it is used
					int max = 2;
					// Trace: with empty text the limit is 2, so "1" and then "12" are accepted and
					// a third digit is ignored. The decimal key on "12" raises the limit to 5 and
					// gives "12.", after which digits are accepted up to "12.34".
					if (!modStr.contains(".")) {
						if (value == 1010) {
							max = 5;
						}
					} else {
						max = 5;
					}
					if (modStr.length() < max) {
						if (value == 1010) {
							// A second dot is never inserted, though the key press is still
							// consumed.
							if (!modStr.contains(".")) {
								cursorPos = ResourceUtil.insertTextAt(modEditTxt,".", cursorPos);
							}
						} else {

							// Key ids are 1000 plus the digit, so value % 1000 gives the digit:
							// 1007 inserts 7. insertTextAt returns the new cursor position.
							cursorPos = ResourceUtil.insertTextAt(modEditTxt,String.valueOf((value % 1000)), cursorPos);
						}
					}
				} else {

					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					// Backspace removes the character at cursorPos and takes the new position from
					// ResourceUtil.deleteCharAt.
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt,cursorPos);
				}

				// modStr is read again from the edit text, so the length and dot checks on the
				// next key see the current text.
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
	}

	/**
	 * Validates and judges the typed area. Empty text or a lone dot shows only a toast. Otherwise
	 * the entry is compared with shape4Ans, a coloured message slides in, and the keypad cover is
	 * shown, the box disabled and the check button hidden until the message is closed or reset is
	 * pressed.
	 */
	private void showAns() {
		String valTxt = areaedittext.getText().toString();

		if (valTxt.length() > 0 && !valTxt.equalsIgnoreCase(".")) {
			// Keypad text is digits with at most one dot, and forms such as "3." or ".5" parse to
			// 3.0 and 0.5.
			double value = Float.parseFloat(valTxt);

			// A value in range still fails if it ends in a dot: "16" passes, "16." is judged
			// incorrect, "16.2" passes and "16.4" fails.
			if (value >= (shape4Ans - 0.3f) && value <= (shape4Ans + 0.3f)
					&& !valTxt.endsWith(".")) {
				ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_10")));
				// On a correct answer the close button is hidden and disabled, so the success
				// message has no close control.
				if (welldoneclosemsgbtn.getVisibility() == View.VISIBLE) {
					welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				{
					welldoneclosemsgbtn.setEnabled(false);
					welldonemsgtxtview
							.setText("Well Done! You have correctly calculated the area of this shape.");
					welldonemsgtxtview
							.setBackgroundColor(Color.parseColor("#0f9c59"));

					// The slide-in runs only when the message is not already visible, so a second
					// check just updates its text and colour.
					if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
						animSet(welldonealtmsglayout, 0f, 1f, 200, 0, 0f, 0f,
								ResourceUtil.getDpAsPixelX(60), 0f);
						welldonealtmsglayout.setVisibility(View.VISIBLE);
					}
				}

			} else {

				// A wrong answer shows an enabled close button, and closing it in onClick makes
				// the input usable again.
				if (welldoneclosemsgbtn.getVisibility() == View.INVISIBLE) {
					welldoneclosemsgbtn.setVisibility(View.VISIBLE);
				}

				welldoneclosemsgbtn.setEnabled(true);
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));

				if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
					animSet(welldonealtmsglayout, 0f, 1f, 200, 0, 0f, 0f,
							ResourceUtil.getDpAsPixelX(60), 0f);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}

			}
			// keypadtopLayout is shown and made clickable, the same state it has until the intro
			// audio ends.
			if (keypadtopLayout.getVisibility() == View.INVISIBLE) {
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			areaedittext.setEnabled(false);
			if (checkbtn.getVisibility() == View.VISIBLE) {
				checkbtn.setVisibility(View.INVISIBLE);
			}
		} else {
			// Shown for empty input or a lone dot; nothing else on screen changes.
			AppUtils.showToast(context, "Please enter a valid number!",
					2, true);
		}

	}

}
