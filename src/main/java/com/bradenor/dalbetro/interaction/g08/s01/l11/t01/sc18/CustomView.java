/*
 * Builds an interactive screen where a learner joins corners of a fixed eight-cornered figure with
 * diagonals and sees each diagonal's length in grid units. The learner then types an area through
 * an on-screen keypad, and the area is checked against 28. The constructor inflates the layout and
 * wires every view in loadContainer, which builds the diagonal target lists and then the keypad;
 * it then starts the intro audio, and until that audio completes upperlayout and keypadtopLayout
 * stay clickable. PointTouchListener shares startX/startY, endX/endY, modCornerVal and islineDraw
 * across down, move and up events to snap, stretch and commit a line. The keypad and field
 * listeners keep modEditTxt, modStr and cursorPos in step with the field, and showAns, reached
 * from the check button or the enter key, shows the feedback panel and locks input until reset or
 * the panel's close button.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc18;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawMyShape;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawShapeLine;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawSingleText;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawText;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.HintDialogClass;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.drawFromPointCircle;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.drawToPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The class is its own click listener for the check, close and hint buttons and for the figure
 * view, and the inner listener classes below read and write its public fields directly, so those
 * fields act as the screen's shared state.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Context passed to the constructor, reused to build every child view and drawing created
	 * later.
	 */
	public Context context;
	/**
	 * Expected area; showAns accepts any typed value within 0.3 of it, so 28.1 passes and 27.5
	 * does not.
	 */
	public final float shape2Ans = 28f;
	
	/**
	 * Half-width of the square snap window around a corner: a touch counts when it lies in [corner
	 * - tolerance, corner + tolerance) on both axes.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);
	/**
	 * Start of the current line: set to the touch point on down, snapped to the exact corner when
	 * one is hit, and zeroed once a diagonal is committed on up.
	 */
	public int startX,startY;
	/**
	 * Finger position of the latest move event, clamped by restrictMovement; the up handler tests
	 * this value, not the position carried by the up event.
	 */
	public int endX,endY;
	/**
	 * Index into shape5 of the corner the current gesture started from, or -1 when the touch
	 * missed every corner; it selects which target list is drawn and tested.
	 */
	public int modCornerVal;
	/**
	 * Size of one grid cell in pixels; line lengths are measured by dividing corner coordinates by
	 * it.
	 */
	public int secsize = ResourceUtil.getDpAsPixelX(50);
	public RelativeLayout rootContainer, toplayout, bottombarlayout;
	public RelativeLayout welldonealtmsglayout;
	/**
	 * Stacked drawing layers: the figure and its letters, the drawn lines, the start and target
	 * markers, and the length labels. Reset clears the last three, never canvasbacklayout.
	 */
	public RelativeLayout canvasbacklayout, canvaslinelayout, canvascirclelayout, canvasnumberlayout;
	public Button checkbtn, resetbtn, hintbtn, welldoneclosemsgbtn,showAnsbtn;
	public EditText areaedittext;
	/**
	 * True once the current gesture has added a line view to canvaslinelayout; while it holds,
	 * that view is the last child, which the move and up handlers remove before adding a new one.
	 */
	public boolean islineDraw = false;
	public int textSize = (int)ResourceUtil.getScaledTextSize(16);
	public TextView welldonemsgtxtview;
	
	public int textColorId = Color.parseColor("#D8195F");
	/**
	 * Line colors chosen on up: toperLineColor for a nonzero entry in the matching shape5shapeName
	 * list, toLineColor for a zero entry, and createClicableForShape2 stores only 0.
	 */
	public int toperLineColor = Color.parseColor("#0097A7");
	public int toLineColor = Color.parseColor("#EC417A");
	public int defaultLineColor = Color.parseColor("#383838");
	
	/**
	 * Partly transparent fill colors passed to drawToPoint for the target markers.
	 */
	public int toPointCircleColorId = Color.parseColor("#30EF3C79");
	public int toPointRectColorId = Color.parseColor("#300AC2Dc");
	/**
	 * Radius passed to drawToPoint for each target marker, the same 24dp as fingureTolelence.
	 */
	public int toRadius = ResourceUtil.getDpAsPixelX(24);

	public int msgCorrectColor = Color.parseColor("#0E9D58");
	public int msgWrongColor = Color.parseColor("#D8195F");
	public int corRadius = ResourceUtil.getDpAsPixelX(16);
	public int hintbgColor = Color.parseColor("#00000000");
	public int resetstrokeColor = Color.parseColor("#42A5F5");
	
	/**
	 * Per-start-corner target lists: shape5ToPointA holds the corners reachable from corner 0, B
	 * from corner 1, and so on to H for corner 7. Each holds the five corners that are neither the
	 * start nor its two index neighbors, as the same arrays shape5 holds.
	 */
	public ArrayList<Integer[]> shapePointList, shape5ToPointA, shape5ToPointB, shape5ToPointC,
									shape5ToPointD, shape5ToPointE, shape5ToPointF, shape5ToPointG,
									shape5ToPointH;
	
	/**
	 * Parallel to the target lists, one Integer per target; the up handler picks the line color
	 * from it.
	 */
	public ArrayList<Integer> shape5shapeNameA, shape5shapeNameB, shape5shapeNameC,
								shape5shapeNameD, shape5shapeNameE, shape5shapeNameF,
								shape5shapeNameG, shape5shapeNameH;
	
	/**
	 * Corner coordinates of the figure in pixels, labelled A to H by index. The target lists treat
	 * index i as adjacent to i-1 and i+1 modulo 8, and touch snapping, the target lists and
	 * DrawMyShape all read from this array.
	 */
	public Integer shape5[][] = new Integer[][] {
			{ ResourceUtil.getDpAsPixelX(345), ResourceUtil.getDpAsPixelX(246) },
			{ ResourceUtil.getDpAsPixelX(442), ResourceUtil.getDpAsPixelX(148) },
			{ ResourceUtil.getDpAsPixelX(539), ResourceUtil.getDpAsPixelX(148) },
			{ ResourceUtil.getDpAsPixelX(636), ResourceUtil.getDpAsPixelX(246) },
			{ ResourceUtil.getDpAsPixelX(636), ResourceUtil.getDpAsPixelX(342) },
			{ ResourceUtil.getDpAsPixelX(539), ResourceUtil.getDpAsPixelX(442) },
			{ ResourceUtil.getDpAsPixelX(440), ResourceUtil.getDpAsPixelX(442) },
			{ ResourceUtil.getDpAsPixelX(345), ResourceUtil.getDpAsPixelX(342) }};
	
	/**
	 * Label letters, matched by index with shape5 and shape5TextPos.
	 */
	public ArrayList<String> shape5Text = new ArrayList<String>();
	/**
	 * Where each letter is drawn, a little beside the matching shape5 corner.
	 */
	public Integer shape5TextPos[][] = new Integer[][] {
			{ ResourceUtil.getDpAsPixelX(320), ResourceUtil.getDpAsPixelX(250) },
			{ ResourceUtil.getDpAsPixelX(422), ResourceUtil.getDpAsPixelX(152) },
			{ ResourceUtil.getDpAsPixelX(558), ResourceUtil.getDpAsPixelX(152) },
			{ ResourceUtil.getDpAsPixelX(650), ResourceUtil.getDpAsPixelX(250) },
			{ ResourceUtil.getDpAsPixelX(650), ResourceUtil.getDpAsPixelX(350) },
			{ ResourceUtil.getDpAsPixelX(546), ResourceUtil.getDpAsPixelX(458) },
			{ ResourceUtil.getDpAsPixelX(446), ResourceUtil.getDpAsPixelX(458) },
			{ ResourceUtil.getDpAsPixelX(326), ResourceUtil.getDpAsPixelX(354) }
	};
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;
	public EditText modEditTxt;
	/**
	 * Insertion point inside modEditTxt, returned by the ResourceUtil insert and delete helpers
	 * after each key; it is static, so all instances share it.
	 */
	public static int cursorPos;
	/**
	 * Copy of the field's text, taken after each keypad edit and on tapping the field; the
	 * keypad's length limits are checked against it.
	 */
	public String modStr = "";
	/**
	 * keypadtopLayout is made visible and clickable while a result is shown and hidden otherwise;
	 * upperlayout stays clickable only until the intro audio ends.
	 */
	public RelativeLayout keypadtopLayout, keypadLayout, upperlayout;
   
	public ArrayList<Integer[]> shapeTxtPointList;
    public View myGridView;
	
	/**
	 * Side of each square keypad key, in dp.
	 */
	public final int sellSize = 49;
	
    /**
     * Inflates the screen layout into rootContainer, wires it up, starts the intro audio with no
     * delay, and registers a destroy listener. loadContainer must run after addView, because its
     * findViewById calls search this view's children.
     */
    public CustomView(Context context) {
        super(context);
        ResourceUtil.lessonPrefix = "cbse_g08_s01_l11";
        this.context = context;
        rootContainer = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.cbse_g08_s01_l11_t01_sc09, null);
        addView(rootContainer);

        loadContainer();

        // When this clip finishes, the completion listener in playMyAudio fades upperlayout and
        // stops it and keypadtopLayout from consuming touches.
        playMyAudio(1, "cbse_g08_s01_l11_01_sc02_2a", 0);
        
        ResourceUtil.forceGcAndNotify();
		// When the screen goes away, the listener disposes this layout's resources through
		// disposeAll and releases the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
					@Override
					public void onScreenDestroy() {
						disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
    }

    /** Extra Methods Starts **/
    
    private void playMyAudio(int val, final String str, int delay) {
		// Waits delay ms on this view's message queue, then plays the clip named by str. On
		// completion it releases the player, fades upperlayout to transparent in 100 ms, and makes
		// upperlayout and keypadtopLayout non-clickable with keypadtopLayout hidden, so they stop
		// consuming touches.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener onCompListener = new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
						anim.setDuration(100);
						anim.setStartOffset(0);
						anim.setFillAfter(true);
						// fillAfter keeps the layer at zero alpha after the animation ends; an
						// animation alone does not change the view's real alpha, so without it the
						// layer would show again.
						upperlayout.startAnimation(anim);
						upperlayout.setClickable(false);
						keypadtopLayout.setVisibility(INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				};
				ResourceUtil.playAudio(str, onCompListener);
			}
		},delay);
	}
    
    /**
     * Builds the eight target lists and their all-zero color lists. Corner k may join every corner
     * except k-1, k and k+1 modulo 8, giving five targets each; for example, corner 0 (A) gets
     * indices 2 to 6, and corner 7 (H) gets 1 to 5. The loops differ only in how they skip those
     * three indices.
     */
    private void createClicableForShape2(){
    	int i = 0;
		shape5ToPointA = new ArrayList<Integer[]>();
		shape5shapeNameA = new ArrayList<Integer>();
		// Indices 2 to 6: the loop bounds alone skip corner 0 and its neighbors 1 and 7.
		for (i = 2; i < shape5.length - 1; i++) {
			shape5ToPointA.add(shape5[i]);
			shape5shapeNameA.add(0);
		}
		shape5ToPointB = new ArrayList<Integer[]>();
		shape5shapeNameB = new ArrayList<Integer>();
		// Indices 3 to 7: the bounds skip 0, 1 and 2.
		for (i = 3; i < shape5.length; i++) {
			shape5ToPointB.add(shape5[i]);
			shape5shapeNameB.add(0);
		}
		shape5ToPointC = new ArrayList<Integer[]>();
		shape5shapeNameC = new ArrayList<Integer>();
		for (i = 0; i < shape5.length ; i++) {
			if(i!=1 && i!=2 && i!=3){
				shape5ToPointC.add(shape5[i]);
				shape5shapeNameC.add(0);
			}
		}
		shape5ToPointD = new ArrayList<Integer[]>();
		shape5shapeNameD = new ArrayList<Integer>();
		for (i = 0; i < shape5.length; i++) {
			if(i!=2 && i!=3 && i!=4){
				shape5ToPointD.add(shape5[i]);
				shape5shapeNameD.add(0);
			}
		}
		shape5ToPointE = new ArrayList<Integer[]>();
		shape5shapeNameE = new ArrayList<Integer>();
		for (i = 0; i < shape5.length; i++) {
			if(i!=3 && i!=4 && i!=5){
				shape5ToPointE.add(shape5[i]);
				shape5shapeNameE.add(0);
			}
		}
		shape5ToPointF = new ArrayList<Integer[]>();
		shape5shapeNameF = new ArrayList<Integer>();
		for (i = 0; i < shape5.length; i++) {
			if(i!=4 && i!=5 && i!=6){
				shape5ToPointF.add(shape5[i]);
				shape5shapeNameF.add(0);
			}
		}
		shape5ToPointG = new ArrayList<Integer[]>();
		shape5shapeNameG = new ArrayList<Integer>();
		for (i = 0; i < shape5.length; i++) {
			if(i!=5 && i!=6 && i!=7){
				shape5ToPointG.add(shape5[i]);
				shape5shapeNameG.add(0);
			}
		}

		shape5ToPointH = new ArrayList<Integer[]>();
		shape5shapeNameH = new ArrayList<Integer>();
		// Starts at 1 to skip corner 0, a neighbor of 7, and skips 6 and 7 inside the loop.
		for (i = 1; i < shape5.length; i++) {
			if(i!=6 && i!=7){
				shape5ToPointH.add(shape5[i]);
				shape5shapeNameH.add(0);
			}
		}
    }

    /** Extra Methods Ends **/

	/**Loading container Starts **/

	// 1st Container loading Starts Here
	private void loadContainer() {
		// top div. backGround image
		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		// Looks up every view, sets bitmap or rounded backgrounds, attaches listeners and draws
		// the figure and its letters, then builds the target lists and the keypad. The touch
		// handler reads the target lists without a null check, so they must exist before the
		// figure gets its first touch.
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));

		//bottom div. guide bar
		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));
		
		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);
		
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));
		
		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		// Starts clickable, so it consumes touches until playMyAudio's completion hides it and
		// clears this flag.
		keypadtopLayout.setClickable(true);
		
		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		// The check button's touch listener returns false, so the pressed image changes and the
		// click still reaches onClick.
		checkbtn.setOnTouchListener(new buttonTouchListener());
		
 		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1,resetstrokeColor);
		// Reset and show-answer act inside MyButtonTouchListener on release, not through onClick,
		// because that listener consumes the touch.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());
		
		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1,resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());
		
		hintbtn = (Button) findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnClickListener(this);
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_12")));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_11")));

		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Also consumes touches until the intro clip ends, when it is faded out and made
		// non-clickable.
		upperlayout.setClickable(true);
		
		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		// Long press is off, and EditTextTouchListener consumes the touch and hides the soft
		// keyboard, so entry goes through the on-screen keypad.
		areaedittext.setLongClickable(false);
		
		keypadCol1 = (LinearLayout)findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout)findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout)findViewById(R.id.keypadCol3);
		
		// DrawMyShape receives the same arrays as shape5, in the same order.
		shapePointList = new ArrayList<Integer[]>();
		for (int i = 0; i < shape5.length; i++) {
			shapePointList.add(shape5[i]);
		}

		myGridView = new DrawMyShape(context, shapePointList,
				Color.parseColor("#FFECB3"), Color.parseColor("#cacaca"), 130, 1);
		// PointTouchListener consumes every event it gets on the figure.
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);
		canvasbacklayout.addView(myGridView);

		int i = 0;
		shape5Text.add("A");
		shape5Text.add("B");
		shape5Text.add("C");
		shape5Text.add("D");
		shape5Text.add("E");
		shape5Text.add("F");
		shape5Text.add("G");
		// shapeTxtPointList is the list this call returns; the eight label positions are appended
		// to it before DrawText gets it.
		shapeTxtPointList = ViewHelper.addAndCreateList(shape5Text, "H");
		for (i = 0; i < shape5TextPos.length; i++) {
			shapeTxtPointList.add(shape5TextPos[i]);
		}
		canvasbacklayout.addView(new DrawText(context, shapeTxtPointList, shape5Text,
				textColorId, textSize));
		
		createClicableForShape2();
		
		// Runs last because it needs areaedittext and the keypad columns found above.
		initKeyboard();
	}
	
	/**
	 * Adds one square keypad key, a TextView of size pixels with the given id, which the keypad
	 * listener later switches on. The first digit key in each column (ids 1000 to 1002) gets a
	 * 10dp top margin instead of 9dp, and the decimal point key, id 1010, uses text size 36
	 * instead of 22.
	 */
	private void createKey(LinearLayout parent, int id, int size, int textColor,
			String keyValue) {
		
		int margin = ResourceUtil.getDpAsPixelX(9);
		if (id < 1003) {
			margin = ResourceUtil.getDpAsPixelX(10);
		}
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(size, size);
		param.setMargins(0, margin, 0, 0);
		TextView tv = new TextView(context);
		ViewHelper.setTextColorAndId(tv, keyValue, textColor, id);
		int textSize = 22;
		if (id == 1010) {
			textSize = 36;
		}
		ResourceUtil.setScaledTextSize(tv, ResourceUtil.getTextSizeForResolution(textSize));
		tv.setGravity(Gravity.CENTER);
		Drawable mydrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14"));
		ResourceUtil.setBackgroundCompat(tv, mydrawable);
		tv.setOnTouchListener(new KeypadTouchListener());
		parent.addView(tv, param);
	}
	
	/**
	 * Replaces the view's background with a new rectangle of the given fill, corner radius and
	 * stroke; the button listeners call it again with stroke 2 or 1 for the pressed and released
	 * states.
	 */
	private void drawRoundcornerRect(View rectbtn,int colorId, int curveRadius, int strokeWidth, int strokeColor) {
		GradientDrawable shape = ViewHelper.createGradientDrawable(colorId,GradientDrawable.RECTANGLE);
		shape.setCornerRadius(curveRadius);
		shape.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(rectbtn, shape);
	}
	 
	/**
	 * Places digits 0 to 9 round-robin over three columns: keypadCol1 gets 0, 3, 6, 9, keypadCol2
	 * gets 1, 4, 7 and keypadCol3 gets 2, 5, 8. Each key's id is 1000 plus its digit, which
	 * KeypadTouchListener turns back into the digit with id % 1000. The decimal point goes to the
	 * second column with id 1010, and backspace and enter use the same listener.
	 */
	private void initKeyboard() {
		int textColor = Color.parseColor("#383838");
		int id = 0;
				for (int i = 0; i < 10; i++) {
					LinearLayout currParent = keypadCol1;
					if (i == 1 || i == 4 || i == 7) {
						currParent = keypadCol2;
					}
					else if (i == 2 || i == 5 || i == 8) {
						currParent = keypadCol3;
					}
					id = 1000 + i;
					String keyVal = String.valueOf(i);
					createKey(currParent, id, ResourceUtil.getDpAsPixelX(sellSize), textColor, keyVal);
				}
				createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(sellSize), textColor, ".");
				ImageView backspace = (ImageView) findViewById(R.id.imageViewBckSp);
				// Removing and re-adding backspace places it after the digit keys just added to
				// keypadCol3.
				keypadCol3.removeView(backspace);
				keypadCol3.addView(backspace);
				
				backspace.setOnTouchListener(new KeypadTouchListener());
				
				ImageView enter = (ImageView) ViewHelper.setDrawableAndFindView(
						backspace,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")),
						"t1_11_08", this, R.id.imageViewEnter);
				enter.setOnTouchListener(new KeypadTouchListener());
				Drawable mydrawable1 = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_27"));
				ResourceUtil.setBackgroundCompat(enter, mydrawable1);
				enter.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

				// The keypad starts with areaedittext as its target field, empty text, and the
				// cursor at the field's current selection.
				areaedittext.requestFocus();
				modEditTxt = areaedittext;
				modStr = "";
				cursorPos = modEditTxt.getSelectionStart();
	}

    /** Listeners Starts Here **/
	class PointTouchListener implements OnTouchListener {
		
		/**
		 * Drag handler for the figure: down snaps to a corner and shows that corner's targets,
		 * move draws a stretching line to the clamped finger position, and up keeps the line only
		 * if it ends on a target. linev holds the most recently added line view.
		 */
		public View linev;
		
		public PointTouchListener() {
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			
            case MotionEvent.ACTION_DOWN:
            	
            	// Raw touch point; the loop below replaces it with the exact corner coordinates if
            	// it falls in a corner's window.
            	startX = (int) event.getX();
            	startY = (int) event.getY();
            	
    			// Reset for each gesture. Clearing islineDraw means the move handler never removes
    			// the line committed by an earlier gesture.
    			modCornerVal = -1;
    			islineDraw = false;
    			// The loop does not break, so if more than one corner window holds the touch
    			// point, the last match wins. modCornerVal stays -1 when the touch is not near any
    			// corner, and then nothing is drawn for the whole gesture.
    			for (int a = 0; a < shape5.length; a++) {
    				if (startX >= shape5[a][0] - fingureTolelence
    						&& startX < shape5[a][0] + fingureTolelence) {
    					if (startY >= shape5[a][1] - fingureTolelence
    							&& startY < shape5[a][1] + fingureTolelence) {
    						startX = shape5[a][0];
    						startY = shape5[a][1];
    						modCornerVal = a;
    					}
    				}
    			}
    			if (modCornerVal != -1) {
    				ResourceUtil.playSfxSound();
    				// Only one gesture's markers are shown at a time; a touch that misses every
    				// corner leaves the previous markers in place.
    				canvascirclelayout.removeAllViews();
    				canvascirclelayout.addView(new drawFromPointCircle(context,
    						new Point(shape5[modCornerVal][0],
    								shape5[modCornerVal][1]),
    						ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10),
    						ResourceUtil.getDpAsPixelX(25), Color.parseColor("#607D8C"),
    						Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
    				// Shows the five targets for the chosen start corner; for example, a start at
    				// corner 0 shows markers on corners 2 to 6.
    				if (modCornerVal == 0) {
    					canvascirclelayout.addView(new drawToPoint(context,
    							toRadius, shape5ToPointA,
    							shape5shapeNameA, toPointCircleColorId,
    							toPointRectColorId));
    				} else if (modCornerVal == 1) {
    					canvascirclelayout.addView(new drawToPoint(context,
    							toRadius, shape5ToPointB,
    							shape5shapeNameB, toPointCircleColorId,
    							toPointRectColorId));
    				} else if (modCornerVal == 2) {
    					canvascirclelayout.addView(new drawToPoint(context,
    							toRadius, shape5ToPointC,
    							shape5shapeNameC, toPointCircleColorId,
    							toPointRectColorId));
    				} else if (modCornerVal == 3) {
    					canvascirclelayout.addView(new drawToPoint(context,
    							toRadius, shape5ToPointD,
    							shape5shapeNameD, toPointCircleColorId,
    							toPointRectColorId));
    				} else if (modCornerVal == 4) {
    					canvascirclelayout.addView(new drawToPoint(context,
    							toRadius, shape5ToPointE,
    							shape5shapeNameE, toPointCircleColorId,
    							toPointRectColorId));
    				} else if (modCornerVal == 5) {
    					canvascirclelayout.addView(new drawToPoint(context,
    							toRadius, shape5ToPointF,
    							shape5shapeNameF, toPointCircleColorId,
    							toPointRectColorId));
    				} else if (modCornerVal == 6) {
    					canvascirclelayout.addView(new drawToPoint(context,
    							toRadius, shape5ToPointG,
    							shape5shapeNameG, toPointCircleColorId,
    							toPointRectColorId));
    				} else if (modCornerVal == 7) {
    					canvascirclelayout.addView(new drawToPoint(context,
    							toRadius, shape5ToPointH,
    							shape5shapeNameH, toPointCircleColorId,
    							toPointRectColorId));
    				} else {
    					return true;
    				}
    			}
                break;
                
            case MotionEvent.ACTION_MOVE:
    			endX = (int) event.getX();
    			endY = (int) event.getY();
    			// Clamping happens before drawing, so the stretching line stays inside the box set
    			// in restrictMovement.
    			restrictMovement();

    			if (modCornerVal != -1) {

    				// Replaces this gesture's previous line rather than stacking one line per move
    				// event.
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
			
		    // Index of the matched target, or -1 when the last clamped move position lies in no
		    // target's window, in which case the temporary line is removed below.
		    int foundPointInd = -1;
			// Every corner branch below runs the same steps on its own lists. A tap with no move
			// draws nothing here, because islineDraw is still false.
			if (modCornerVal != -1 && islineDraw) {
				if (modCornerVal == 0) {
					for (int ij = 0; ij < shape5ToPointA.size(); ij++) {
						Integer temp[] = shape5ToPointA.get(ij);
						// Same half-open window test as on down, here applied to the clamped end
						// point against each target corner.
						if (endX >= temp[0] - fingureTolelence
								&& endX < temp[0] + fingureTolelence) {
							if (endY >= temp[1] - fingureTolelence
									&& endY < temp[1] + fingureTolelence) {
								
								// Swaps the stretching line for one that ends exactly on the
								// target corner.
								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								// Every entry in the name lists is 0, so this always yields
								// toLineColor.
								int tolinecolor = toperLineColor;
								if (shape5shapeNameA.get(ij) == 0) {
									tolinecolor = toLineColor;
								}
								
								linev = new DrawShapeLine(context, startX,
										startY, temp[0], temp[1],
										tolinecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								foundPointInd = ij;
								
								// secsize is an int, so each division truncates before Math.round
								// sees it. With pixel values of 345 for startX, 636 for temp[0],
								// 246 for both y values and 50 for secsize, the cell indices are 6
								// and 12 across and 4 and 4 down, giving sqrt(36) = 6.
								int startXc = Math.round(startX / secsize);
								int endXc = Math.round(temp[0] / secsize);

								int startYc = Math.round(startY / secsize);
								int endYc = Math.round(temp[1] / secsize);
								float ans = (float) Math.sqrt((float) (((startXc - endXc) * (startXc - endXc)) + ((startYc - endYc) * (startYc - endYc))));

								DecimalFormat precision = ViewHelper.createDecimalFormat(2);
								int xFin, yFin;
								// Places the label at the segment's midpoint. On an axis where the
								// start lies right of or below the target, the ViewHelper call is
								// used instead of the inline half-difference; for example, the
								// inline branch with startX 345 and temp[0] 636 gives 345 + 291/2
								// = 490.
								if(startX > temp[0]){
									xFin = ViewHelper.differenceDivideAdd(temp[0], startX, 2, startX);
								} else {
									xFin = startX + (temp[0]-startX)/2;	
								}
								
								if(startY > temp[1]){
									yFin = ViewHelper.differenceDivideAdd(temp[1], startY, 2, startY);
								} else {
									yFin = startY + (temp[1]-startY)/2;
								}
								
								// The label sits 10 pixels right of and 14 pixels above the
								// midpoint; these offsets are raw pixels, not dp.
								DrawSingleText instaceTxt = new DrawSingleText(context, xFin + 10, yFin - 14, precision.format(ans), tolinecolor, textSize);
								// Lines and labels accumulate, so drawing the same diagonal twice
								// adds a second line and a second label; only reset clears them.
								canvasnumberlayout.addView(instaceTxt); 
								startX = 0;
								startY = 0;
							}
						}
					}
				} else if (modCornerVal == 1) {
					for (int ij = 0; ij < shape5ToPointB.size(); ij++) {
						Integer temp[] = shape5ToPointB.get(ij);
						if (endX >= temp[0] - fingureTolelence
								&& endX < temp[0] + fingureTolelence) {
							if (endY >= temp[1] - fingureTolelence
									&& endY < temp[1] + fingureTolelence) {
								
								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int tolinecolor = toperLineColor;
								if (shape5shapeNameB.get(ij) == 0) {
									tolinecolor = toLineColor;
								}
								
								linev = new DrawShapeLine(context, startX,
										startY, temp[0], temp[1],
										tolinecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								foundPointInd = ij;
								
								int startXc = Math.round(startX / secsize);
								int endXc = Math.round(temp[0] / secsize);

								int startYc = Math.round(startY / secsize);
								int endYc = Math.round(temp[1] / secsize);
								float ans = (float) Math.sqrt((float) (((startXc - endXc) * (startXc - endXc)) + ((startYc - endYc) * (startYc - endYc))));

								DecimalFormat precision = ViewHelper.createDecimalFormat(2);
								int xFin, yFin;
								if(startX > temp[0]){
									xFin = ViewHelper.differenceDivideAdd(temp[0], startX, 2, startX);
								} else {
									xFin = startX + (temp[0]-startX)/2;	
								}
								
								if(startY > temp[1]){
									yFin = ViewHelper.differenceDivideAdd(temp[1], startY, 2, startY);
								} else {
									yFin = startY + (temp[1]-startY)/2;
								}
								
								DrawSingleText instaceTxt = new DrawSingleText(context, xFin + 10, yFin - 14, precision.format(ans), tolinecolor, textSize);
								canvasnumberlayout.addView(instaceTxt); 
								startX = 0;
								startY = 0;
							}
						}
					}
				} else if (modCornerVal == 2) {
					for (int ij = 0; ij < shape5ToPointC.size(); ij++) {
						Integer temp[] = shape5ToPointC.get(ij);
						if (endX >= temp[0] - fingureTolelence
								&& endX < temp[0] + fingureTolelence) {
							if (endY >= temp[1] - fingureTolelence
									&& endY < temp[1] + fingureTolelence) {
								
								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int tolinecolor = toperLineColor;
								if (shape5shapeNameC.get(ij) == 0) {
									tolinecolor = toLineColor;
								}
								
								linev = new DrawShapeLine(context, startX,
										startY, temp[0], temp[1],
										tolinecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								foundPointInd = ij;
								
								int startXc = Math.round(startX / secsize);
								int endXc = Math.round(temp[0] / secsize);

								int startYc = Math.round(startY / secsize);
								int endYc = Math.round(temp[1] / secsize);
								float ans = (float) Math.sqrt((float) (((startXc - endXc) * (startXc - endXc)) + ((startYc - endYc) * (startYc - endYc))));

								DecimalFormat precision = ViewHelper.createDecimalFormat(2);
								int xFin, yFin;
								if(startX > temp[0]){
									xFin = ViewHelper.differenceDivideAdd(temp[0], startX, 2, startX);
								} else {
									xFin = startX + (temp[0]-startX)/2;	
								}
								
								if(startY > temp[1]){
									yFin = ViewHelper.differenceDivideAdd(temp[1], startY, 2, startY);
								} else {
									yFin = startY + (temp[1]-startY)/2;
								}
								
								DrawSingleText instaceTxt = new DrawSingleText(context, xFin + 10, yFin - 14, precision.format(ans), tolinecolor, textSize);
								canvasnumberlayout.addView(instaceTxt); 
								startX = 0;
								startY = 0;
							}
						}
					}
				} else if (modCornerVal == 3) {
					for (int ij = 0; ij < shape5ToPointD.size(); ij++) {
						Integer temp[] = shape5ToPointD.get(ij);
						if (endX >= temp[0] - fingureTolelence
								&& endX < temp[0] + fingureTolelence) {
							if (endY >= temp[1] - fingureTolelence
									&& endY < temp[1] + fingureTolelence) {
								
								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int tolinecolor = toperLineColor;
								if (shape5shapeNameD.get(ij) == 0) {
									tolinecolor = toLineColor;
								}
								
								linev = new DrawShapeLine(context, startX,
										startY, temp[0], temp[1],
										tolinecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								foundPointInd = ij;
								
								int startXc = Math.round(startX / secsize);
								int endXc = Math.round(temp[0] / secsize);

								int startYc = Math.round(startY / secsize);
								int endYc = Math.round(temp[1] / secsize);
								float ans = (float) Math.sqrt((float) (((startXc - endXc) * (startXc - endXc)) + ((startYc - endYc) * (startYc - endYc))));

								DecimalFormat precision = ViewHelper.createDecimalFormat(2);
								int xFin, yFin;
								if(startX > temp[0]){
									xFin = ViewHelper.differenceDivideAdd(temp[0], startX, 2, startX);
								} else {
									xFin = startX + (temp[0]-startX)/2;	
								}
								
								if(startY > temp[1]){
									yFin = ViewHelper.differenceDivideAdd(temp[1], startY, 2, startY);
								} else {
									yFin = startY + (temp[1]-startY)/2;
								}
								
								DrawSingleText instaceTxt = new DrawSingleText(context, xFin + 10, yFin - 14, precision.format(ans), tolinecolor, textSize);
								canvasnumberlayout.addView(instaceTxt); 
								startX = 0;
								startY = 0;
							}
						}
					}
				} else if (modCornerVal == 4) {
					for (int ij = 0; ij < shape5ToPointE.size(); ij++) {
						Integer temp[] = shape5ToPointE.get(ij);
						if (endX >= temp[0] - fingureTolelence
								&& endX < temp[0] + fingureTolelence) {
							if (endY >= temp[1] - fingureTolelence
									&& endY < temp[1] + fingureTolelence) {
								
								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int tolinecolor = toperLineColor;
								if (shape5shapeNameE.get(ij) == 0) {
									tolinecolor = toLineColor;
								}
								
								linev = new DrawShapeLine(context, startX,
										startY, temp[0], temp[1],
										tolinecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								foundPointInd = ij;
								
								int startXc = Math.round(startX / secsize);
								int endXc = Math.round(temp[0] / secsize);

								int startYc = Math.round(startY / secsize);
								int endYc = Math.round(temp[1] / secsize);
								float ans = (float) Math.sqrt((float) (((startXc - endXc) * (startXc - endXc)) + ((startYc - endYc) * (startYc - endYc))));

								DecimalFormat precision = ViewHelper.createDecimalFormat(2);
								int xFin, yFin;
								if(startX > temp[0]){
									xFin = ViewHelper.differenceDivideAdd(temp[0], startX, 2, startX);
								} else {
									xFin = startX + (temp[0]-startX)/2;	
								}
								
								if(startY > temp[1]){
									yFin = ViewHelper.differenceDivideAdd(temp[1], startY, 2, startY);
								} else {
									yFin = startY + (temp[1]-startY)/2;
								}
								
								DrawSingleText instaceTxt = new DrawSingleText(context, xFin + 10, yFin - 14, precision.format(ans), tolinecolor, textSize);
								canvasnumberlayout.addView(instaceTxt); 
								startX = 0;
								startY = 0;
							}
						}
					}
				} else if (modCornerVal == 5) {
					for (int ij = 0; ij < shape5ToPointF.size(); ij++) {
						Integer temp[] = shape5ToPointF.get(ij);
						if (endX >= temp[0] - fingureTolelence
								&& endX < temp[0] + fingureTolelence) {
							if (endY >= temp[1] - fingureTolelence
									&& endY < temp[1] + fingureTolelence) {
								
								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int tolinecolor = toperLineColor;
								if (shape5shapeNameF.get(ij) == 0) {
									tolinecolor = toLineColor;
								}
								
								linev = new DrawShapeLine(context, startX,
										startY, temp[0], temp[1],
										tolinecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								foundPointInd = ij;
								
								int startXc = Math.round(startX / secsize);
								int endXc = Math.round(temp[0] / secsize);

								int startYc = Math.round(startY / secsize);
								int endYc = Math.round(temp[1] / secsize);
								float ans = (float) Math.sqrt((float) (((startXc - endXc) * (startXc - endXc)) + ((startYc - endYc) * (startYc - endYc))));

								DecimalFormat precision = ViewHelper.createDecimalFormat(2);
								int xFin, yFin;
								if(startX > temp[0]){
									xFin = ViewHelper.differenceDivideAdd(temp[0], startX, 2, startX);
								} else {
									xFin = startX + (temp[0]-startX)/2;	
								}
								
								if(startY > temp[1]){
									yFin = ViewHelper.differenceDivideAdd(temp[1], startY, 2, startY);
								} else {
									yFin = startY + (temp[1]-startY)/2;
								}
								
								DrawSingleText instaceTxt = new DrawSingleText(context, xFin + 10, yFin - 14, precision.format(ans), tolinecolor, textSize);
								canvasnumberlayout.addView(instaceTxt); 
								startX = 0;
								startY = 0;
							}
						}
					}
				} else if (modCornerVal == 6) {
					for (int ij = 0; ij < shape5ToPointG.size(); ij++) {
						Integer temp[] = shape5ToPointG.get(ij);
						if (endX >= temp[0] - fingureTolelence
								&& endX < temp[0] + fingureTolelence) {
							if (endY >= temp[1] - fingureTolelence
									&& endY < temp[1] + fingureTolelence) {
								
								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int tolinecolor = toperLineColor;
								if (shape5shapeNameG.get(ij) == 0) {
									tolinecolor = toLineColor;
								}
								
								linev = new DrawShapeLine(context, startX,
										startY, temp[0], temp[1],
										tolinecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								foundPointInd = ij;
								
								int startXc = Math.round(startX / secsize);
								int endXc = Math.round(temp[0] / secsize);

								int startYc = Math.round(startY / secsize);
								int endYc = Math.round(temp[1] / secsize);
								float ans = (float) Math.sqrt((float) (((startXc - endXc) * (startXc - endXc)) + ((startYc - endYc) * (startYc - endYc))));

								DecimalFormat precision = ViewHelper.createDecimalFormat(2);
								int xFin, yFin;
								if(startX > temp[0]){
									xFin = ViewHelper.differenceDivideAdd(temp[0], startX, 2, startX);
								} else {
									xFin = startX + (temp[0]-startX)/2;	
								}
								
								if(startY > temp[1]){
									yFin = ViewHelper.differenceDivideAdd(temp[1], startY, 2, startY);
								} else {
									yFin = startY + (temp[1]-startY)/2;
								}
								
								DrawSingleText instaceTxt = new DrawSingleText(context, xFin + 10, yFin - 14, precision.format(ans), tolinecolor, textSize);
								canvasnumberlayout.addView(instaceTxt); 
								startX = 0;
								startY = 0;
							}
						}
					}
				} else if (modCornerVal == 7) {
					// Corner H branch; the same steps run on shape5ToPointH, whose targets are
					// corners 1 to 5.
					for (int ij = 0; ij < shape5ToPointH.size(); ij++) {
						Integer temp[] = shape5ToPointH.get(ij);
						if (endX >= temp[0] - fingureTolelence
								&& endX < temp[0] + fingureTolelence) {
							if (endY >= temp[1] - fingureTolelence
									&& endY < temp[1] + fingureTolelence) {
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
								}
								int tolinecolor = toperLineColor;
								if (shape5shapeNameH.get(ij) == 0) {
									tolinecolor = toLineColor;
								}
								
								linev = new DrawShapeLine(context, startX, startY, temp[0], temp[1], tolinecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								foundPointInd = ij;
								
								int startXc = Math.round(startX / secsize);
								int endXc = Math.round(temp[0] / secsize);

								int startYc = Math.round(startY / secsize);
								int endYc = Math.round(temp[1] / secsize);
								float ans = (float) Math.sqrt((float) (((startXc - endXc) * (startXc - endXc)) + ((startYc - endYc) * (startYc - endYc))));

								DecimalFormat precision = ViewHelper.createDecimalFormat(2);
								int xFin, yFin;
								if(startX > temp[0]){
									xFin = ViewHelper.differenceDivideAdd(temp[0], startX, 2, startX);
								} else {
									xFin = startX + (temp[0]-startX)/2;	
								}
								
								if(startY > temp[1]){
									yFin = ViewHelper.differenceDivideAdd(temp[1], startY, 2, startY);
								} else {
									yFin = startY + (temp[1]-startY)/2;
								}
								
								DrawSingleText instaceTxt = new DrawSingleText(context, xFin + 10, yFin - 14, precision.format(ans), tolinecolor, textSize);
								canvasnumberlayout.addView(instaceTxt); 
								startX = 0;
								startY = 0;
							}
						}
					}
				} 
			}
			// No target matched, so the temporary line is dropped and islineDraw cleared; a
			// gesture that never snapped to a corner added no line and skips this.
			if (foundPointInd == -1 && islineDraw) {
				canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
				islineDraw = false;
			}
			
                break;
                
            default:
                break;
            }
			
			// Consuming every event, down included, keeps the move and up events of the gesture
			// coming to this listener.
			return true;
		}

	}
	
	/**
	 * Clamps endX to [343dp, 637dp] and endY to [147dp, 441dp], roughly the box spanned by the
	 * corners; for example, an endX at 700dp becomes 637dp. Each else-if fires only for values
	 * above the upper bound, since its second test implies the first.
	 */
	private void restrictMovement() {
		if (endX < ResourceUtil.getDpAsPixelX(343)) {
			endX = ResourceUtil.getDpAsPixelX(343);
		}else if (endX > ResourceUtil.getDpAsPixelX(343) && endX > ResourceUtil.getDpAsPixelX(637)) {
			endX = ResourceUtil.getDpAsPixelX(637);
		}

		if (endY < ResourceUtil.getDpAsPixelX(147)) {
			endY = ResourceUtil.getDpAsPixelX(147);
		}else if (endY > ResourceUtil.getDpAsPixelX(147) && endY > ResourceUtil.getDpAsPixelX(441)) {
			endY = ResourceUtil.getDpAsPixelX(441);
		}
	}
	
	/**
	 * Pressed feedback for the hint and check buttons: the hint button thickens its stroke to 2
	 * while pressed, and any other button swaps between the t1_03_04 and t1_03_03 bitmaps.
	 */
	class buttonTouchListener implements OnTouchListener {

		public buttonTouchListener() {
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View chbox, MotionEvent event) {

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				if(chbox == hintbtn){
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2, resetstrokeColor);
				} else {
					Drawable mydrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_04"));
					ResourceUtil.setBackgroundCompat(chbox, mydrawable);
				}
				break;

			case MotionEvent.ACTION_UP:
				if(chbox == hintbtn){
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
				} else {
					Drawable mydrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03"));
					ResourceUtil.setBackgroundCompat(chbox, mydrawable);
				}
				break;
			}

			// Returns false, so the button's own touch handling still runs and onClick fires on
			// release.
			return false;
		}
	}

	/**
	 * Pressed feedback plus the actions of the reset and show-answer buttons, which run on
	 * ACTION_UP.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		public MyButtonTouchListener() {
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View chbox, MotionEvent event) {

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				drawRoundcornerRect(chbox, hintbgColor, corRadius, 2, resetstrokeColor);
				break;

			// The action runs wherever the finger is lifted, since no bounds check is made against
			// the button.
			case MotionEvent.ACTION_UP:
				drawRoundcornerRect(chbox, hintbgColor, corRadius, 1, resetstrokeColor);
				if(chbox == resetbtn){
					
					// Reset clears the drawn lines, markers and length labels but keeps the figure
					// and its letters in canvasbacklayout.
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					
					areaedittext.setText("");
					// cursorPos and modStr are cleared with the text, so the next key inserts at
					// position 0 and the length limits start from empty.
					cursorPos = 0;
					modStr = "";
					// Hides the feedback panel through the scale-fade animation only when it is
					// showing.
					if(welldonealtmsglayout.getVisibility() == View.VISIBLE){
						ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
					}
					
					if(checkbtn.getVisibility() == View.INVISIBLE){
						checkbtn.setVisibility(View.VISIBLE);
					}
					
					Drawable mydrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18"));
					ResourceUtil.setBackgroundCompat(areaedittext, mydrawable);
					// Re-enables the field that showAns disabled.
					areaedittext.setEnabled(true);
					
					if(keypadtopLayout.getVisibility() == View.VISIBLE){
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				} else if(chbox == showAnsbtn){
					// getContext() must be an Activity, or this cast throws ClassCastException.
					new HintDialogClass((Activity) getContext(), "t1_09_05")
					.show();
				}
				break;
			}

			return true;
		}
	}
  
	/**
	 * Makes the area field the keypad's target when tapped. Down focuses it, hides the soft
	 * keyboard and shows the pressed background. Up restores the background, hides keypadtopLayout
	 * and moves the cursor to the end of the existing text; for example, text "28" puts cursorPos
	 * at 2.
	 */
	class EditTextTouchListener implements OnTouchListener{

		public EditTextTouchListener() {
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            	v.requestFocus();
        		InputMethodManager iMgr = (InputMethodManager) getContext().getSystemService(
        				Context.INPUT_METHOD_SERVICE);
        		iMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
            	
        		Drawable mydrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_09"));
        		ResourceUtil.setBackgroundCompat(v, mydrawable);
        		
                break;
                
            case MotionEvent.ACTION_UP:
        		Drawable mydrawable1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18"));
        		ResourceUtil.setBackgroundCompat(v, mydrawable1);
                if(keypadtopLayout.getVisibility() == View.VISIBLE){
                    keypadtopLayout.setVisibility(View.INVISIBLE);
                    keypadtopLayout.setClickable(false);
                 }
                
                modEditTxt = (EditText) v;
                modStr = modEditTxt.getText().toString();
                cursorPos = modStr.length();
            	   
                break;
                
            default:
                break;
            }
			// Consuming the touch keeps the EditText from handling it itself, so cursorPos stays
			// the keypad's only insertion point.
			return true;
		}
	}
	
	/**
	 * Handles every keypad key, backspace and enter. Down shows the pressed bitmap, with a
	 * different one for enter; up restores the normal bitmap, edits modEditTxt at cursorPos, then
	 * re-reads modStr from the field.
	 */
	@SuppressWarnings("deprecation")
	class KeypadTouchListener implements OnTouchListener{

		public KeypadTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
		
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				String str1 = "t1_11_15";
				if(v.getId() == R.id.imageViewEnter){
					str1 = "t1_02_28";
				}
				Drawable mydrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(str1));
				ResourceUtil.setBackgroundCompat(v, mydrawable);
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				switch (v.getId()) {
				
			    case 1010:
		    		Drawable mydrawable1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14"));
		    		ResourceUtil.setBackgroundCompat(v, mydrawable1);
		    		// A point is inserted only while the text has none and is shorter than 5
		    		// characters; once a point is present nothing is inserted, whatever maxAns is.
		    		// For example, "28" with the cursor at 2 becomes "28.".
		    		int maxAns = 2;
		    		if((!modStr.contains("."))){
		    			maxAns = 5;
		    		}
		    		if(modStr.length()<maxAns){
			    		if(!modStr.contains(".")){
			    			cursorPos = ResourceUtil
									.insertTextAt(modEditTxt, ".", cursorPos);
			    		 }
		    		}
			    	 
					break;
					
			    case R.id.imageViewEnter:
					Drawable mydrawable4 = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_27"));
					ResourceUtil.setBackgroundCompat(v, mydrawable4);
					showAns();
					// Returns before modStr is re-read; enter does not change the text.
					return true;
	
				case R.id.imageViewBckSp:
		    		Drawable mydrawable2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14"));
		    		ResourceUtil.setBackgroundCompat(v, mydrawable2);
					// deleteCharAt returns the new cursor position, which is stored back into the
					// shared cursorPos.
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
					break;
				default:
					Drawable mydrawable3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14"));
		    		ResourceUtil.setBackgroundCompat(v, mydrawable3);
		    		// Digits are limited by total length: 2 characters without a point, 5 with
		    		// one. So "28" refuses a third digit, while "28." takes digits up to "28.12";
		    		// v.getId() % 1000 turns key id 1007 into "7".
		    		int maxDigits = 2;
		    		if(modStr.contains(".")){
		    			maxDigits = 5;
		    		}
					if(modStr.length()<maxDigits){
						cursorPos = ResourceUtil
								.insertTextAt(modEditTxt,
										String.valueOf(v.getId() % 1000),
										cursorPos);
					}
					break;
				}
				// Keeps modStr equal to the field text, since the limits above read it on the next
				// key.
				modStr = modEditTxt.getText().toString();
            	   
			}
			return true;
		}
		
	}
	
	/**
	 * Runs an alpha fade from a1 to a2 together with a translation from (x1, y1) to (x2, y2), both
	 * lasting dur ms, as one AnimationSet started on voobj. showAns passes y1 = 60dp and y2 = 0,
	 * so the panel rises 60dp while fading in over 200 ms.
	 */
	@SuppressWarnings("deprecation")
	private void animSet(View voobj, float a1, float a2, int dur, int offset, float x1, float x2, float y1, float y2){
		 
	 	  AlphaAnimation amim1 = ViewHelper.clearAndCreateAlpha(voobj, a1, a2);
	 	  amim1.setDuration(dur);
	 	  amim1.setStartOffset(offset);
	 	  amim1.setFillAfter(true);
	 	  TranslateAnimation tanimS1 = new TranslateAnimation(x1, x2, y1, y2);
	 	  tanimS1.setDuration(dur);
	 	  AnimationSet objAnimSet = ViewHelper.alphaOffsetAnimationSet(tanimS1, offset, true, true);
	 	  ViewHelper.fillAndAddTwo(objAnimSet, true, amim1, tanimS1);
	 	  voobj.startAnimation(objAnimSet);
	}

	 /**
	  * Checks the typed area against shape2Ans and shows the feedback panel; empty text or a lone
	  * point gets a toast instead. Both outcomes show keypadtopLayout, disable the field and hide
	  * the check button until reset or, after a wrong answer, the close button.
	  */
	 private void showAns() {
		String str = areaedittext.getText().toString();
		if(str.length()>0 && !str.equalsIgnoreCase(".")){
			// A trailing point still parses, for example "28." gives 28, so the test below rejects
			// it separately; "28" and "28.1" pass while "28." and "27.5" fail.
			double ans = Float.parseFloat(str);
			if(ans >= (shape2Ans - 0.3f) && ans <= (shape2Ans + 0.3f) && !str.endsWith(".")){
				
					Drawable mydrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_10"));
					ResourceUtil.setBackgroundCompat(areaedittext, mydrawable);
					
					// After a correct answer the close button is hidden and disabled, so only
					// reset clears the result.
					welldoneclosemsgbtn.setEnabled(false);
					if(welldoneclosemsgbtn.getVisibility() == View.VISIBLE){
						welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
						welldoneclosemsgbtn.setEnabled(false);
					}
						
					welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
					welldonemsgtxtview.setText("Well done! You have correctly calculated the area of this shape.");
					
					// The panel is animated in only when INVISIBLE; if it is already visible, only
					// its text and color change.
					if(welldonealtmsglayout.getVisibility() == View.INVISIBLE){
						animSet(welldonealtmsglayout, 0.0f, 1.0f, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
						welldonealtmsglayout.setVisibility(View.VISIBLE);
					}
			}else{
					if(welldoneclosemsgbtn.getVisibility() == View.INVISIBLE){
						welldoneclosemsgbtn.setVisibility(View.VISIBLE);
					}
					welldoneclosemsgbtn.setEnabled(true);
					welldonemsgtxtview.setText("That is incorrect.");
					welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));
					if(welldonealtmsglayout.getVisibility() == View.INVISIBLE){
						animSet(welldonealtmsglayout, 0.0f, 1.0f, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
						welldonealtmsglayout.setVisibility(View.VISIBLE);
					}
			}
				
			// keypadtopLayout is made visible and clickable, so it consumes touches while the
			// result is shown.
			if(keypadtopLayout.getVisibility() == View.INVISIBLE){
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
				
			areaedittext.setEnabled(false);
				
			if (checkbtn.getVisibility() == View.VISIBLE) {
				checkbtn.setVisibility(View.INVISIBLE);
			}
		} else {
			AppUtils.showToast(context, "Please enter a valid number!",
					2, true);
		}
	 }
	
	/**
	 * Handles the check, close and hint buttons; reset and show-answer are handled in
	 * MyButtonTouchListener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkbtn:
			
			showAns();
			break;

		case R.id.welldoneclosemsgbtn:	
			
			// Close undoes what showAns set after a wrong answer: it hides the panel and
			// keypadtopLayout, re-enables the field and shows the check button, but leaves the
			// typed text in place.
			if(welldonealtmsglayout.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
			}
			if(keypadtopLayout.getVisibility() == View.VISIBLE){
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			areaedittext.setEnabled(true);
			if(checkbtn.getVisibility() == View.INVISIBLE){
				checkbtn.setVisibility(View.VISIBLE);
			}
			break;
			
		case R.id.hintbtn:
			
			// Opens the hint dialog with a different image key from the show-answer dialog; the
			// same Activity cast applies.
			new HintDialogClass((Activity) this.getContext(), "t1_02_01")
							.show();
			break;
		}
	}
    /** Listeners Ends Here **/
}
