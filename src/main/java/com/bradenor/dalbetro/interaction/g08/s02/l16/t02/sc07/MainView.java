/*
 * Builds and runs an answer-entry screen with a left formula panel, three formula images along the
 * top, three single-digit input fields and a two-row on-screen keypad, all created in code by the
 * one-argument constructor. A Handler reveals these parts on a fixed timeline while an intro
 * voice-over plays, and touches are ignored until that clip completes and sets Active. Digit keys
 * write into Value1..Value3 for whichever field's tvNOn flag is set, Back deletes, and Calculate
 * repaints every field from those strings. Enter judges the selected field, plays a positive or
 * negative effect and moves the selection from tv1 to tv2 to tv3 and back to tv1. Once the fields
 * read 7, 3 and 3, the final voice-over is queued and input is shut off. onDetachedFromWindow
 * removes the pending reveal steps, cancels running animators and releases the sound pools.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc07;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import java.util.ArrayList;

/**
 * Subclass of LinearLayout whose onLayout override ignores orientation and pins each visible child
 * to the top-left padding corner at its measured size. The constructor adds one child, mainLayout,
 * which therefore fills the view. Nearly all state is in public fields shared by the constructor's
 * anonymous listeners, the Handler runnables and the audio callbacks. Both Handlers use the Looper
 * of the thread that constructs the view.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MainView extends LinearLayout implements View.OnFocusChangeListener {

    /*** Global fields 	 */
    public Context context;

	/*
	 * Width/height of the screen
	 */
	public int width;
	/**
	 * Display width and height in pixels, read once in the constructor before any layout math.
	 * Many sizes and offsets are fractions of these. For example, on a 1280-pixel-wide display
	 * each formula image is (int)(1280 * 0.23) = 294 pixels wide.
	 */
	public int height;
    /**
     * Master input gate. It is false until the intro voice-over finishes, when playAudio's
     * completion sets it true, and playAudio2 sets it false again when the final voice-over
     * starts. Every field, digit, Back and Enter listener tests it, so touches before the
     * narration ends change no field.
     */
    public boolean Active = false;
    /**
     * Second gate, checked only by the Enter listener. playAudio2 clears it when the final
     * voice-over starts, and the Back listener sets it true whenever it handles a touch while
     * Active is true.
     */
    public boolean Active1 = true;

    /**
     * Marks which field receives keypad digits and gets the selected background in Calculate.
     * Every assignment sets at most one of the three true. All three start false, and tv1 is first
     * selected by the 15.5-second step or by touching a field. They are all false again after
     * every answer is correct, and then digit keys and Back change no field.
     */
    public boolean tv1On,tv2On,tv3On;
    /**
     * Text of tv1..tv3 as last written by the keypad or Back. Calculate and the Enter checks parse
     * these strings instead of reading the views. An empty string means no digit, and the keypad
     * never lets one grow past one character. All three are set to null on detach.
     */
    public String Value1 = "",Value2 = "",Value3= "";

    /**
     * Expected value for each field, compared with the parsed Value strings in Calculate and in
     * the Enter listener. The all-correct checks in playWellDoneSound and Enter compare the field
     * text against the literals "7", "3" and "3" instead, so those literals and these fields have
     * to agree.
     */
    public int Ans1 = 7,Ans2 = 3,Ans3 = 3 ;

    /**
     * onTouchSound is set true by Enter and false by field touches. welldoneSound is true from the
     * start of the final voice-over until it completes, Enter also clears it, and
     * playWellDoneSound does nothing while it is true. backButton is set by Back and cleared by
     * Enter and by playWellDoneSound.
     */
    public boolean onTouchSound = false,welldoneSound = false,backButton = false;



    /*
     * bitmap images
     */
    public Bitmap bmp1;
    /**
     * Formula images, loaded and scaled in the constructor. bmp1 goes into the scrolling formula
     * panel and bmp2..bmp4 into formula1..formula3. All four are nulled on detach.
     */
    public Bitmap bmp2, bmp3, bmp4;

   /*
    * Drawables used for backgrounds
    */
    public Drawable back;public Drawable back1tv1,back2tv1,back1tv2,back2tv2,back1tv3,back2tv3,boxgreen,boxred;
    /**
     * Pool with up to three simultaneous streams on the music stream. It is created in the
     * constructor and released and nulled in onDetachedFromWindow. Click and answer effects play
     * from soundPoolClick instead.
     */
    public SoundPool snd;

    /**
     * The four answer-state backgrounds that Calculate chooses from. The blueBack pair marks the
     * selected field and the blackBack pair the others. The Green drawable is used when the value
     * equals the answer and the Red one for any other digit. One instance of each is shared by all
     * three fields.
     */
    public Drawable blueBackGreen,blueBackRed,blackBackGreen,blackBackRed;

    public Drawable blueBack,greenBack,redBack,whiteBack;
    public Drawable upButton,downButton,wideupButton,widedownButton;

    /*
     * Helper Variables
     */
    public int density;

	/*
	 * RelativeLayout declarations
	 */
    public RelativeLayout mainLayout, mainLayoutCenter, mainLayoutLeft,mainLayoutRight,mainLayoutRightTop,mainLayoutRightMiddle,mainLayoutRightBottom;
    /**
     * The keypad grid. Row 0 holds keys 0-4 and Enter, and row 1 holds keys 5-9 and Back. Enter
     * and Back each span columns 5 and 6.
     */
    public GridLayout buttons,buttons2;
    /**
     * Digit keys. Each has its own touch listener that appends its digit to the selected field.
     */
    public Button button0 ;public Button button1 ;public Button button2 ;public Button button3 ;public Button button4 ;public Button button5 ;public Button button6 ;
    public Button button7;public Button button8;public Button button9;
    /**
     * Enter judges the selected field and moves the selection. Back deletes the last digit of the
     * selected field.
     */
    public ImageButton buttonEnter,buttonBack;
    /**
     * Declared as TextView but created as EditText. The keypad listeners cast getText() to
     * Editable to move the cursor, which relies on that.
     */
    public TextView tv1,tv2,tv3;
    /**
     * Left formula panel holding the heading and the scrolling formula image. It starts shifted
     * 270 pixels left, and formulaAnim slides it into place.
     */
    public RelativeLayout scrollContainer;
    /**
     * Scrolling formula image inside scrollContainer, showing bmp1.
     */
    public ImageView formula;
    /**
     * Formula images along the top of the right side. Each starts 560 pixels above its place and
     * drops in through formulaAnim2..formulaAnim4.
     */
    public ImageView formula1 ;public ImageView formula2;public ImageView formula3;
    /**
     * formulaAnim slides scrollContainer horizontally, and formulaAnim2..4 move formula1..3
     * vertically. Anim2 and Anim3 both write the alpha of back, and Anim4 raises the keypad box.
     * All run for 500 ms with the interpolator that ViewHelper sets.
     */
    public ValueAnimator formulaAnim,formulaAnim2,formulaAnim3,formulaAnim4,Anim2,Anim3;
    /**
     * Start and end translationY of Anim4: the full display height, and 75% of it less 26 dp. On
     * an 800-pixel-high display the keypad moves from 800 pixels to 600 pixels minus the 26 dp.
     */
    public float val1Anim,val2Anim;
    public ValueAnimator Anim4 ;
  /**
   * Posts the timed reveal steps. Every runnable posted on it is also added to threadList, so
   * onDetachedFromWindow can remove it before it runs.
   */
  public Handler handler;
    /**
     * Prefix for every audio asset name. The voice-over and effect names append a suffix to it.
     */
    public final String FILE_PATH = "cbse_g08_s02_l16";

	/**
	 * Queues the final voice-over once all three fields read 7, 3 and 3 and it is not already
	 * playing. The Enter listener calls this on every touch event it handles, not only
	 * ACTION_DOWN, so it can run several times within one tap. setAudioHandler2 drops any request
	 * still pending, so only the last one within its 800 ms delay plays.
	 */
	private void playWellDoneSound() {
        // Cleared on every call, whether or not the answers are complete.
        backButton = false;
        if (ViewHelper.equalsTextViewString(tv1, "7")
                && ViewHelper.equalsTextViewString(tv2, "3")
                && ViewHelper.equalsTextViewString(tv3, "3") && !welldoneSound) {
            // Clearing all three flags deselects every field. The following Calculate then paints
            // all three with the non-selected correct background, and the keypad and Back stop
            // editing any field.
            tv1On = false;
            tv2On = false;
            tv3On = false;
            Calculate();
            // Clearing the flags does not affect the views, so the cursors are hidden here
            // separately.
            tv1.setCursorVisible(false);
            tv2.setCursorVisible(false);
            tv3.setCursorVisible(false);
            // Playback starts 800 ms later. When it starts, playAudio2 turns Active and Active1
            // off, which ends all input on the screen.
            setAudioHandler2(FILE_PATH+"_t02_f07_finalVO");
        }
    }

    /*
     * Sets the background of each text field depending on its value and focus
     */
    public void Calculate()
    {
        // For each field, the Value string is parsed to an int, which stays 0 when the string is
        // empty. One of three backgrounds is then picked: the Green pair when the value equals the
        // answer, the Red pair for any other digit, and otherwise the field's own neutral pair.
        // The selected field gets the blue or second variant. For example, Value1 "7" with tv1On
        // gives blueBackGreen, Value1 "4" with tv1On false gives blackBackRed, and Value1 "" with
        // tv1On gives back2tv1.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
       ViewHelper.newBuilderWithString("msgenter touchsound1").append(onTouchSound).toString();
        // An empty Value leaves its int at 0. With answers 7, 3 and 3 that never matches, so empty
        // fields fall through to the neutral branch. An answer of 0 would send an empty field into
        // the matching branch instead.
        int value1 = 0,value2 = 0,value3 = 0;

        if(!"".equals(Value1))
        {
            // The keypad keeps each Value to at most one digit, so this parse only sees 0 to 9.
            value1 = Integer.parseInt(Value1);
        }
        if(value1 == Ans1)
        {
            ViewHelper.newBuilderWithString("tv1On1").append(tv1On).toString();
            if(tv1On)
            {
                ViewHelper.newBuilderWithString("tv1On2").append(tv1On).toString();
                ResourceUtil.setBackgroundCompat(tv1,blueBackGreen);
            }
            else
            {
                ViewHelper.newBuilderWithString("tv1On3").append(tv1On).toString();
                ResourceUtil.setBackgroundCompat(tv1,blackBackGreen);
            }
        }
        else if (!"".equals(Value1))
        {
            // A digit that is not the answer gets blueBackRed when its field is selected and
            // blackBackRed otherwise.
            if(tv1On)
                ResourceUtil.setBackgroundCompat(tv1,blueBackRed);
            else
                ResourceUtil.setBackgroundCompat(tv1,blackBackRed);
        }
        else
        {
            // No digit yet: the second neutral drawable marks the selected field, and the first
            // one marks the others.
            if(tv1On)
                ResourceUtil.setBackgroundCompat(tv1, back2tv1);
            else
                ResourceUtil.setBackgroundCompat(tv1, back1tv1);
        }
        // Same three-way choice for tv2, against Ans2.
        if(!"".equals(Value2))
        {
            value2 = Integer.parseInt(Value2);
        }
        if(value2 == Ans2)
        {
            if(tv2On) {

                ViewHelper.newBuilderWithString("tv2On1").append(tv2On).toString();
                ResourceUtil.setBackgroundCompat(tv2, blueBackGreen);

            }
            else{
                ViewHelper.newBuilderWithString("tv2On1").append(tv2On).toString();
                ResourceUtil.setBackgroundCompat(tv2,blackBackGreen);
            }
        }
        else if (!"".equals(Value2))
        {
            if(tv2On)
                ResourceUtil.setBackgroundCompat(tv2,blueBackRed);
            else
                ResourceUtil.setBackgroundCompat(tv2,blackBackRed);
        }
        else
        {
            if(tv2On)
                ResourceUtil.setBackgroundCompat(tv2, back2tv2);
            else
                ResourceUtil.setBackgroundCompat(tv2, back1tv2);
        }
        // Same three-way choice for tv3, against Ans3.
        if(!"".equals(Value3))
        {
            value3 = Integer.parseInt(Value3);
        }
        if(value3 == Ans3)
        {
            if(tv3On)
                ResourceUtil.setBackgroundCompat(tv3, blueBackGreen);
            else
                ResourceUtil.setBackgroundCompat(tv3,blackBackGreen);
        }
        else if (!"".equals(Value3))
        {
            if(tv3On)
                ResourceUtil.setBackgroundCompat(tv3,blueBackRed);
            else
                ResourceUtil.setBackgroundCompat(tv3,blackBackRed);
        }
        else
        {
            if(tv3On)
                ResourceUtil.setBackgroundCompat(tv3, back2tv3);
            else
                ResourceUtil.setBackgroundCompat(tv3, back1tv3);
        }
    }

     /**
      * Builds the whole screen in a fixed order. It reads the display size that later layout math
      * multiplies, schedules the intro voice-over, loads the click sounds, and loads and scales
      * the images. It then creates the layouts, keypad and fields with their listeners, assembles
      * the view tree, creates the animators and finally posts the timed reveal steps.
      */
     @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public MainView(Context context) {
        super(context);
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // Fills size with the display's width and height in pixels. width and height must be set
        // before anything below multiplies them.
        wm.getDefaultDisplay().getSize(size);
        width = size.x;
        height = size.y;
        // The intro clip plays 800 ms from now. Active stays false until it completes, so all
        // touches are ignored until then.
        setAudioHandler(FILE_PATH+"_t02_f07");
        // Creates soundPoolClick and the effect ids that createClickSound plays from Enter and
        // Back.
        loadClickSound();

        /*
    * load all the images
    */
         bmp1 = ResourceUtil.getPngBitmap("t2_07_img_01");
         bmp2 = ResourceUtil.getPngBitmap("t2_07_img_02");
         bmp3 = ResourceUtil.getPngBitmap("t2_07_img_03");
         bmp4 = ResourceUtil.getPngBitmap("t2_07_img_04");
         back = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_13"));
        snd = new SoundPool(3,	AudioManager.STREAM_MUSIC , 0);

        /*
         * scale the bitmaps
         */
          bmp1 = ResourceUtil.scaleBitmap(bmp1, 215, 550);
          // Some target sizes match the view sizes used later: 215 x 550 for the scrolling formula
          // image and 102 x 205 for the first formula image's initial params.
          bmp2 = ResourceUtil.scaleBitmap(bmp2, 102, 205);
          bmp3 = ResourceUtil.scaleBitmap(bmp3, 166, 202);
          bmp4 = ResourceUtil.scaleBitmap(bmp4, 208, 202);
        // Alpha 1 out of 255 keeps back almost transparent until Anim2 or Anim3 ramps it from 1 to
        // 255.
        back.setAlpha(1);

        // Each field gets its own neutral pair built from the same two images. The four
        // answer-state drawables below are single instances shared by all fields.
        back1tv1 =  new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_05"));
        back2tv1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_06"));
        back1tv2 =  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_img_05"));
        back2tv2= new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_06"));
        back1tv3 =  new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_05"));
        back2tv3= new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_06"));
        boxgreen = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_06"));

        blueBackRed  = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_08"));
        blueBackGreen = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_10"));
        blackBackRed =  new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_img_07"));
        blackBackGreen =  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_img_09"));
        density = getResources().getDisplayMetrics().densityDpi;
		/*
		 * instantiate Relative Layout
		 */
        mainLayout = new RelativeLayout(context);


        /*
         *The whole layout size
         */
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // mainLayout fills this view, and every other view hangs off it.
        mainLayout.setLayoutParams(mainLayoutParams);

        /*
         * Centered container layout
         */
        RelativeLayout.LayoutParams mainLayoutParams2 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(540));
        // A fixed 960 x 540 dp box centred in mainLayout. The left panel's 215 dp plus the right
        // panel's 745 dp make up its 960 dp width.
        mainLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        mainLayoutCenter = new RelativeLayout(context);
        mainLayoutCenter.setLayoutParams(mainLayoutParams2);


        /*
         * The left box containing formulae
         */
        mainLayoutLeft = new RelativeLayout(context);
        mainLayoutLeft.setBackgroundColor(Color.parseColor("#2F333B"));
        // paramsRight's RIGHT_OF rule refers to id 1, which places the right panel after this one.
        // The id must stay unique among mainLayoutCenter's children.
        mainLayoutLeft.setId(1);
        /*
         * The right box
         */
        mainLayoutRight = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // These MATCH_PARENT params are replaced by paramsRight further down.
        mainLayoutRight.setLayoutParams(mainLayoutParams4);
        mainLayoutRight.setBackgroundColor(Color.parseColor("#2F333B"));

        /*
         * Top right box containing the formula images
         */
        mainLayoutRightTop = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams5 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainLayoutRightTop.setLayoutParams(mainLayoutParams5);
        mainLayoutRightTop.setId(6);
        mainLayoutRightTop.setPadding(0, 0, 0, 0);
        /*
         * The right box containing the textviews
         */
        mainLayoutRightMiddle = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams6 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mainLayoutRightMiddle.setLayoutParams(mainLayoutParams6 );
        mainLayoutRightMiddle.setBackgroundColor(Color.parseColor("#2F333B"));
        mainLayoutRightTop.setId(7);
        // The 20 dp top padding pushes the three fields down inside the middle box.
        mainLayoutRightMiddle.setPadding(0, ResourceUtil.getDpAsPixelX(20), 0, 0);
         /*
         * bottom right box containing the calculator
         */
        mainLayoutRightBottom = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams7 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainLayoutRightBottom.setLayoutParams(mainLayoutParams7);
        mainLayoutRightBottom.setBackgroundColor(Color.parseColor("#2F333B"));
        //grid view for holding buttons 0-9
        buttons = new GridLayout(context);
        // Seven columns: five digit columns plus the two that Enter and Back each span. The two
        // rows hold keys 0-4 and 5-9.
        buttons.setColumnCount(7);
        // Each key also sets explicit 1 dp margins in its own params.
        buttons.setUseDefaultMargins(true);
        buttons.setRowCount(2);

        //buttons 0-9
        button0 = new Button(context);button0.setGravity(Gravity.CENTER);  ResourceUtil.setScaledTextSize(button0, 26);
        button0.setText("0");
        // Each digit key has a centred label at scaled text size 26. Its position and size come
        // from the GridLayout params set below.
        button1 = new Button(context);button1.setGravity(Gravity.CENTER);button1.setText("1"); ResourceUtil.setScaledTextSize(button1, 26);
        button2 = new Button(context);button2.setGravity(Gravity.CENTER);button2.setText("2");  ResourceUtil.setScaledTextSize(button2, 26);
        button3 = new Button(context);button3.setGravity(Gravity.CENTER);button3.setText("3"); ResourceUtil.setScaledTextSize(button3, 26);
        button4 = new Button(context);button4.setGravity(Gravity.CENTER);button4.setText("4"); ResourceUtil.setScaledTextSize(button4, 26);
        button5 = new Button(context);button5.setGravity(Gravity.CENTER);button5.setText("5"); ResourceUtil.setScaledTextSize(button5, 26);
        button6 = new Button(context);button6.setGravity(Gravity.CENTER);button6.setText("6"); ResourceUtil.setScaledTextSize(button6, 26);
        button7 = new Button(context);button7.setGravity(Gravity.CENTER);button7.setText("7"); ResourceUtil.setScaledTextSize(button7, 26);
        button8 = new Button(context);button8.setGravity(Gravity.CENTER);button8.setText("8"); ResourceUtil.setScaledTextSize(button8, 26);
        button9 = new Button(context);button9.setGravity(Gravity.CENTER);button9.setText("9"); ResourceUtil.setScaledTextSize(button9, 26);
        // Enter and Back show bitmaps instead of text.
        buttonEnter = new ImageButton(context); Bitmap bmpEnt = ResourceUtil.getPngBitmap("t2_06_img_11");
        buttonEnter.setImageBitmap(bmpEnt );
        buttonBack = new ImageButton(context);
        Bitmap bmpbackt = ResourceUtil.getPngBitmap("t2_06_img_10");
        buttonBack.setImageBitmap(bmpbackt  );


         /* 0 Button
        */
        button0.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(0, 1, GridLayout.FILL),
                GridLayout.spec(0, 1, GridLayout.FILL)));
        // Key 0 sits in row 0, column 0. Each key's params are built from a row spec and a column
        // spec, then fetched back to set a 64 x 64 dp size and 1 dp margins. Keys 1-4 repeat this
        // in columns 1-4 of row 0.
        GridLayout.LayoutParams param0 = (GridLayout.LayoutParams) button0.getLayoutParams();
        param0.width = ResourceUtil.getDpAsPixelX(64);
        param0.height= ResourceUtil.getDpAsPixelX(64);
        param0.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button0.setLayoutParams(param0);
         /* 1 Button
        */
        button1.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(0, 1, GridLayout.FILL),
                GridLayout.spec(1, 1, GridLayout.FILL)));
        GridLayout.LayoutParams param1 = (GridLayout.LayoutParams) button1.getLayoutParams();
        param1.width = ResourceUtil.getDpAsPixelX(64);
        param1.height= ResourceUtil.getDpAsPixelX(64);
        param1.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button1.setLayoutParams(param1);

        /* 2 Button
        */
        button2.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(0, 1, GridLayout.FILL),
                GridLayout.spec(2, 1, GridLayout.FILL)));
        GridLayout.LayoutParams param2 = (GridLayout.LayoutParams) button2.getLayoutParams();
        param2.width = ResourceUtil.getDpAsPixelX(64);
        param2.height= ResourceUtil.getDpAsPixelX(64);
        param2.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button2.setLayoutParams(param2);

        /* 3 Button
        */
        button3.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(0, 1, GridLayout.FILL),
                GridLayout.spec(3, 1, GridLayout.FILL)));
        GridLayout.LayoutParams param3 = (GridLayout.LayoutParams) button3.getLayoutParams();
        param3.width = ResourceUtil.getDpAsPixelX(64);
        param3.height= ResourceUtil.getDpAsPixelX(64);
        param3.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button3.setLayoutParams(param3);

        /* 4 Button
        */
        button4.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(0, 1, GridLayout.FILL),
                GridLayout.spec(4, 1, GridLayout.FILL)));
        GridLayout.LayoutParams param4 = (GridLayout.LayoutParams) button4.getLayoutParams();
        param4.width = ResourceUtil.getDpAsPixelX(64);
        param4.height= ResourceUtil.getDpAsPixelX(64);
        param4.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button4.setLayoutParams(param4);

        /* Enter Button
        */
        buttonEnter.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(0, 1, GridLayout.FILL),
                GridLayout.spec(5, 2, GridLayout.FILL)));
        GridLayout.LayoutParams parame = (GridLayout.LayoutParams) buttonEnter.getLayoutParams();
        // Enter's width is 120 raw pixels rather than a getDpAsPixelX value. Unlike the 64 dp
        // digit keys, its width therefore does not follow the dp conversion, while its height
        // does.
        parame.width = 120;
        parame.height= ResourceUtil.getDpAsPixelX(64);
        parame.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        buttonEnter.setLayoutParams(parame);

         /* 5  Button
        */
        button5.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1, 1, GridLayout.FILL),
                GridLayout.spec(0, 1, GridLayout.FILL)));
        // Keys 5-9 fill columns 0-4 of row 1, under keys 0-4.
        GridLayout.LayoutParams param5 = (GridLayout.LayoutParams) button5.getLayoutParams();
        param5.width = ResourceUtil.getDpAsPixelX(64);
        param5.height= ResourceUtil.getDpAsPixelX(64);
        param5.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button5.setLayoutParams(param5);

         /* 6  Button
        */
        button6.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1, 1, GridLayout.FILL),
                GridLayout.spec(1, 1, GridLayout.FILL)));
        GridLayout.LayoutParams param6 = (GridLayout.LayoutParams) button6.getLayoutParams();
        param6.width = ResourceUtil.getDpAsPixelX(64);
        param6.height= ResourceUtil.getDpAsPixelX(64);
        param6.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button6.setLayoutParams(param6);

        /* 7  Button
        */
        button7.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1, 1, GridLayout.FILL),
                GridLayout.spec(2, 1, GridLayout.FILL)));
        GridLayout.LayoutParams param7 = (GridLayout.LayoutParams) button7.getLayoutParams();
        param7.width = ResourceUtil.getDpAsPixelX(64);
        param7.height= ResourceUtil.getDpAsPixelX(64);
        param7.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button7.setLayoutParams(param7);

        /* 8  Button
        */
        button8.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1, 1, GridLayout.FILL),
                GridLayout.spec(3, 1, GridLayout.FILL)));
        GridLayout.LayoutParams param8 = (GridLayout.LayoutParams) button8.getLayoutParams();
        param8.width = ResourceUtil.getDpAsPixelX(64);
        param8.height= ResourceUtil.getDpAsPixelX(64);
        param8.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button8.setLayoutParams(param8);

        /* 9  Button
        */
        button9.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1, 1, GridLayout.FILL),
                GridLayout.spec(4, 1, GridLayout.FILL)));
        GridLayout.LayoutParams param9 = (GridLayout.LayoutParams) button9.getLayoutParams();
        param9.width = ResourceUtil.getDpAsPixelX(64);
        param9.height= ResourceUtil.getDpAsPixelX(64);
        param9.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        button9.setLayoutParams(param9);

        /* Back Button
        */
        buttonBack.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1, 1, GridLayout.FILL),
                GridLayout.spec(5, 2, GridLayout.FILL)));
        GridLayout.LayoutParams paramb = (GridLayout.LayoutParams) buttonBack.getLayoutParams();
        // Back uses the same 120-pixel width and two-column span as Enter, in row 1.
        paramb.width = 120;
        paramb.height= ResourceUtil.getDpAsPixelX(64);
        paramb.setMargins(ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1),ResourceUtil.getDpAsPixelX(1) ,ResourceUtil.getDpAsPixelX(1));
        buttonBack.setLayoutParams(paramb);


         /* Textview 1
        */
        tv1 = new EditText(context);
        // The 30 dp top and bottom padding sets the fields' visual height around the digit.
        tv1.setPadding(0,ResourceUtil.getDpAsPixelX(30), 0, ResourceUtil.getDpAsPixelX(30));
        ResourceUtil.setBackgroundCompat(tv1, back1tv1);
        // Hidden until the 13, 13.5 and 14.5 second steps make tv1, tv2 and tv3 visible.
        tv1.setVisibility(View.INVISIBLE);
        // Selects a field, and is ignored until Active is set. On ACTION_DOWN it plays the effect,
        // makes tv1 the only selected field and repaints all three. It returns true for every
        // event, so the EditText's own touch handling never runs and all text entry goes through
        // the keypad.
        tv1.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Active) {
                    // Disarms createClickSound, which only plays while Enter has armed
                    // enterButton.
                    enterButton = false;
                    onTouchSound = false;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ResourceUtil.playSfxSound();
                        tv1.requestFocus();
                        tv1On = true;
                        tv2On = false;
                        tv3On = false;

                        // With tv1On now the only flag set, tv1 gets its selected background and
                        // tv2 and tv3 get their unselected ones.
                        Calculate();
                    }
                }
                return true;
            }
        });
        tv2= new EditText(context);
        tv2.setPadding(0, ResourceUtil.getDpAsPixelX(30), 0, ResourceUtil.getDpAsPixelX(30));
        ResourceUtil.setBackgroundCompat(tv2, back1tv2);
        tv2.setVisibility(View.INVISIBLE);
        // Same selection flow as tv1, making tv2 the selected field.
        tv2.setOnTouchListener(new OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Active) {
                    enterButton = false;
                    onTouchSound = false;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ResourceUtil.playSfxSound();
                        tv2.requestFocus();
                        tv1On = false;
                        tv2On = true;
                        tv3On = false;

                        Calculate();
                    }
                }
                return true;
            }
        });

        tv3= new EditText(context);
        tv3.setPadding(0, ResourceUtil.getDpAsPixelX(30), 0, ResourceUtil.getDpAsPixelX(30));
        ResourceUtil.setBackgroundCompat(tv3, back1tv3);
        tv3.setVisibility(View.INVISIBLE);
        // Same selection flow as tv1, making tv3 the selected field.
        tv3.setOnTouchListener(new OnTouchListener() {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Active) {
                    enterButton = false;
                    onTouchSound = false;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ResourceUtil.playSfxSound();
                        tv3.requestFocus();
                        tv1On = false;
                        tv2On = false;
                        tv3On = true;
                        Calculate();
                    }
                }
                return true;
            }
        });






		/*
		 * TextView and ScrollView for the formulae
		 */
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(215), LayoutParams.WRAP_CONTENT);
        // 215 dp wide, matching the left panel. The initial -270 pixel offset hides it to the left
        // until formulaAnim runs it from -290 to 0.
        scrollContainer = new RelativeLayout(context);
        scrollContainer.setLayoutParams(scrollParams);
        scrollContainer.setTranslationX(-270);
        scrollContainer.setTranslationY(0);



        // The heading is 215 dp wide and 100 dp high, computed via getPixelsForDpX, and pinned to
        // the top of the panel. Its 60 dp top padding pushes the centred label toward the bottom
        // of that strip.
        RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(215), ResourceUtil.getPixelsForDpX(100));
        headingParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headingParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        TextView heading = new TextView(context);
        heading.setLayoutParams(headingParams);
        ResourceUtil.setScaledTextSize(heading, 18);
        heading.setGravity(Gravity.CENTER);
        heading.setText("Formula");
        heading.setTextColor(Color.WHITE);
        heading.setBackgroundColor(Color.BLACK);
        heading.setPadding(0, ResourceUtil.getDpAsPixelX(60), 0, 0);
        scrollContainer.addView(heading);

        RelativeLayout.LayoutParams scrollParams2 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(215), LayoutParams.WRAP_CONTENT);
        scrollParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The 98 dp top margin starts the scroll view just below the heading.
        scrollParams2.setMargins(0, ResourceUtil.getDpAsPixelX(98), 0, 0);
        final ScrollView textScrollContainer = new ScrollView(context);
        textScrollContainer.setLayoutParams(scrollParams2);
        // Scrollbars are hidden, but the formula image can still be scrolled by touch.
        textScrollContainer.setVerticalScrollBarEnabled(false);
        textScrollContainer.setHorizontalScrollBarEnabled(false);
        scrollContainer.addView(textScrollContainer);



        // FrameLayout params, because ScrollView lays out its single child as a FrameLayout does.
        // The 215 x 550 size matches bmp1's scaled size.
        FrameLayout.LayoutParams txtParams =  new FrameLayout.LayoutParams(ResourceUtil.getDpAsPixelX(215), ResourceUtil.getPixelsForDpX(550));
        formula = new ImageView(context);
        formula.setLayoutParams(txtParams);
        formula.setImageBitmap(bmp1);
        textScrollContainer.addView(formula);
        // FIT_XY stretches the bitmap to exactly the view's box, ignoring aspect ratio.
        formula.setScaleType(ImageView.ScaleType.FIT_XY);

         /* image views for formula 1, 2 and 3
        */
        formula1 = new ImageView(context);
        // These initial params are replaced below by width-based ones, while the 60 dp top padding
        // stays.
        RelativeLayout.LayoutParams formulaPar1 = new RelativeLayout.LayoutParams( ResourceUtil.getDpAsPixelX(102),ResourceUtil.getPixelsForDpX(205));
        formula1.setLayoutParams(formulaPar1);
        formula1.setImageBitmap(bmp2);
        formula1.setPadding(0,ResourceUtil.getDpAsPixelX(60), 0,  0);
        formula1.setId(3);

        formula2 = new ImageView(context);
        RelativeLayout.LayoutParams formulaPar2 = new RelativeLayout.LayoutParams( ResourceUtil.getDpAsPixelX(102),ResourceUtil.getPixelsForDpX(205));
        formula2.setLayoutParams(formulaPar2);
        formula2.setImageBitmap(bmp3);
        formula2.setPadding(0,ResourceUtil.getDpAsPixelX(60), 0,  0);
        formula.setId(4);


        formula3 = new ImageView(context);
        RelativeLayout.LayoutParams formulaPar3 = new RelativeLayout.LayoutParams( ResourceUtil.getDpAsPixelX(102),ResourceUtil.getPixelsForDpX(205));
        formula3.setLayoutParams(formulaPar3);
        formula3.setImageBitmap(bmp4);

        formula3.setPadding(0, ResourceUtil.getDpAsPixelX(60), 0, 0);
        formula3.setId(5);

        /*
         * Layout parameters for the right and left layout
         */
        RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(215), LayoutParams.MATCH_PARENT);
        // Left panel: 215 dp wide, full height, against the left edge of the 960 dp box.
        paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(745), LayoutParams.MATCH_PARENT);
        // RIGHT_OF 1 anchors the right panel to mainLayoutLeft's id. Together with
        // ALIGN_PARENT_RIGHT, it makes the panel span the remaining 745 dp.
        paramsRight.addRule(RelativeLayout.RIGHT_OF, 1);
        paramsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);



        mainLayoutLeft.setLayoutParams(paramsLeft);
        mainLayoutRight.setLayoutParams(paramsRight);

		/*
		 * Layout parameters for the formulae, formula1
		 */

        RelativeLayout.LayoutParams fmlaa = new RelativeLayout.LayoutParams((int)(width * 0.23f), LayoutParams.WRAP_CONTENT);
        // Each formula image is 23% of the display width wide and wraps its height. Horizontal
        // spacing comes from translationX rather than from rules between the images. On a
        // 1280-pixel display formula1 is 294 pixels wide and shifted 25.6 pixels minus 10 dp.
        formula1.setLayoutParams(fmlaa);
        formula1.setTranslationX(width *0.02f - ResourceUtil.getDpAsPixelX(10));
        // -560 pixels puts the image above its place. formulaAnim2 later animates from -300 to
        // -0.5, so the image jumps to -300 on the first frame.
        formula1.setTranslationY(-560 );

        RelativeLayout.LayoutParams fmlab = new RelativeLayout.LayoutParams((int)(width * 0.23f), LayoutParams.WRAP_CONTENT);
        formula2.setLayoutParams(fmlab);
        // At 1280 pixels wide, formula2 sits 0.287 * 1280 = 367.36 pixels minus 36 dp to the
        // right.
        formula2.setTranslationX(width *0.287f - ResourceUtil.getDpAsPixelX(36) );
        formula2.setTranslationY(-560 );

        RelativeLayout.LayoutParams fmlac = new RelativeLayout.LayoutParams((int)(width * 0.23f), LayoutParams.WRAP_CONTENT);
        fmlac.addRule(RelativeLayout.ALIGN_RIGHT);
        formula3.setLayoutParams(fmlac);
        // formula3 sits 56% of the display width minus 60 dp across, for example 716.8 pixels
        // minus 60 dp at 1280 wide.
        formula3.setTranslationX(width *0.56f - ResourceUtil.getDpAsPixelX(60));
        formula3.setTranslationY(-560);

           /*
         * Layout parameters for the middle right box
         */
        RelativeLayout.LayoutParams toppar = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		   /*
         * Layout parameters for the textview in Right side
		 */
        RelativeLayout.LayoutParams rightTextParams = new RelativeLayout.LayoutParams((int)(width * 0.268f - ResourceUtil.getDpAsPixelX(15)), (int)(height * 0.17f));
        rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // alignWithParent lets the params fall back to the parent edge when a sibling anchor is
        // missing.
        rightTextParams.alignWithParent = true;

        tv1.setLayoutParams(rightTextParams);
        tv1.setTextColor(Color.BLACK);
        tv2.setTextColor(Color.BLACK);
        tv3.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.CENTER);
        ResourceUtil.setScaledTextSize(tv1, 30);
        ResourceUtil.setScaledTextSize(tv2, 30);
        ResourceUtil.setScaledTextSize(tv3, 30);

        // All three fields share rightTextParams, so they stack at the same top-left spot and are
        // spread out only by the translations set in the layout listener below. Changing this
        // object changes all three.
        tv2.setLayoutParams(rightTextParams);
        tv2.setGravity(Gravity.CENTER);
        tv3.setLayoutParams(rightTextParams);
        tv3.setGravity(Gravity.CENTER);

        		   /*
         * Layout parameters for middle Right side
		 */
        mainLayoutRightMiddle.setLayoutParams(toppar );

        // Runs after the first layout pass, because placing tv3 needs tv2's measured width. tv2
        // moves to 27.55% of the display width less 17 dp, and tv3 starts where tv2 ends. At 1280
        // wide, tv2 is at 352.64 pixels minus 17 dp.
        mainLayoutRightMiddle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv1.setTranslationX(0);
                tv2.setTranslationX(width * 0.2755f - ResourceUtil.getDpAsPixelX(17));
                // Stretches tv1 horizontally by 5.8% about its pivot, which defaults to the view
                // centre.
                tv1.setScaleX(1.058f);
                tv3.setTranslationX(tv2.getTranslationX() + tv2.getWidth());
                // Removing itself keeps later layout passes from setting these translations again.
                mainLayoutRightMiddle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        /*
         * Setting background of buttons
         */
        buttonEnter.setEnabled(true);
        // Idle key colour. The touch listeners switch to the pressed colour on ACTION_DOWN and
        // back to this one on ACTION_UP. Digit text is white at alpha 200.
        button0.setBackgroundColor(Color.argb(255, 82, 97, 110)); button0.setTextColor( Color.argb(200, 255, 255, 255));
        // Add order does not decide placement, since every key carries explicit row and column
        // specs.
        buttons.addView(button0);
        button1.setBackgroundColor(Color.argb(255, 82, 97, 110)); button1.setTextColor( Color.argb(200, 255, 255, 255));
        buttons.addView(button1);
        button2.setBackgroundColor(Color.argb(255, 82, 97, 110)); button2.setTextColor( Color.argb(200, 255, 255, 255));
        buttons.addView(button2);
        button3.setBackgroundColor(Color.argb(255, 82, 97, 110)); button3.setTextColor( Color.argb(200, 255, 255, 255));
        buttons.addView(button3);
        button4.setBackgroundColor(Color.argb(255, 82, 97, 110)); button4.setTextColor( Color.argb(200, 255, 255, 255));
        buttons.addView(button4);
        button5.setBackgroundColor(Color.argb(255, 82, 97, 110)); button5.setTextColor( Color.argb(200, 255, 255, 255));
        buttons.addView(button5);
        button6.setBackgroundColor(Color.argb(255, 82, 97, 110)); button6.setTextColor( Color.argb(200, 255, 255, 255));
        buttons.addView(button6);
        button7.setBackgroundColor(Color.argb(255, 82, 97, 110)); button7.setTextColor( Color.argb(200, 255, 255, 255));
        buttons.addView(button7);
        button8.setBackgroundColor(Color.argb(255, 82, 97, 110)); button8.setTextColor( Color.argb(200, 255, 255, 255));
        buttons.addView(button8);
        button9.setBackgroundColor(Color.argb(255, 82, 97, 110)); button9.setTextColor( Color.argb(200, 255, 255, 255));
        buttons.addView(button9);
        buttonEnter.setBackgroundColor(Color.argb(255,82,97,110));
        buttons.addView(buttonEnter);
        buttonBack.setBackgroundColor(Color.argb(255,82,97,110));
        buttons.addView(buttonBack);



        // Digit-key flow, repeated for every key. It clears enterButton and does nothing more
        // unless Active. ACTION_UP restores the idle colour. ACTION_DOWN plays the click effect
        // and highlights the key. If a field is selected and still empty, it writes the digit into
        // that field's Value and view and turns Enter blue. A field that already holds a digit
        // ignores the key, so each field holds at most one digit. Every event is consumed.
        button0.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if(Active) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        button0.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // playSoundEffect(0) requests the platform click sound for this view;
                        // SoundEffectConstants.CLICK is 0.
                        playSoundEffect(0);
                        button0.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        // Only the selected field is written. For example, with tv1On and Value1
                        // "", pressing 0 makes Value1 "0" and tv1 shows 0. A second press sees
                        // length 1 and returns without change.
                        if (tv1On) {
                            if (Value1.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value1).append("0");
                            Value1 = sb.toString();
                            tv1.setText(Value1);
                            // Moves the cursor after the new digit. The cast works because tv1 is
                            // an EditText whose text is Editable.
                            Selection.setSelection((Editable) tv1.getText(), Value1.length());
                            tv1.requestFocus();
                            // After appending to an empty Value the length is 1, so this does not
                            // return and Enter is highlighted below.
                            if (Value1.length() != 1)

                                return true;
                        } else if (tv2On) {
                            if (Value2.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value2).append("0");
                            Value2 = sb.toString();
                            tv2.setText(Value2);
                            Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if (Value2.length() != 1)

                                return true;
                        } else if (tv3On) {
                            if (Value3.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value3).append("0");
                            Value3 = sb.toString();
                            tv3.setText(Value3);
                            Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if (Value3.length() != 1)

                                return true;

                        } else
                        {

                            // No field is selected, for example before any selection has been made
                            // or after every answer is correct. The digit is dropped and Enter
                            // keeps its colour.
                            return true;
                        }
						        // A digit was entered, so Enter turns blue until its own ACTION_UP
						        // restores the idle colour.
						        buttonEnter.setEnabled(true);
                        buttonEnter.setBackgroundColor(Color.BLUE);
                    }
                }
                return true; //processed event
            }
        });

        // Same flow as key 0, appending 1.
        button1.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if(Active) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        button1.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        /*
                         *sound at button clicks
                         */
                        playSoundEffect(0);
                        button1.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        if (tv1On) {
                            if (Value1.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value1).append("1");
                            Value1 = sb.toString();
                            tv1.setText(Value1);
                            Selection.setSelection((Editable) tv1.getText(), Value1.length());
                            if (Value1.length() != 1)

                                return true;
                        } else if (tv2On) {
                            if (Value2.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value2).append("1");
                            Value2 = sb.toString();
                            tv2.setText(Value2);
                            Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if (Value2.length() != 1)

                                return true;


                        } else if (tv3On) {
                            if (Value3.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value3).append("1");
                            Value3 = sb.toString();
                            tv3.setText(Value3);
                            Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if (Value3.length() != 1)

                                return true;

                        } else
                        {
                            return true;
                        }
                        buttonEnter.setEnabled(true);
                        buttonEnter.setBackgroundColor(Color.BLUE);

                    }
                }
                return true; //processed event
            }
        });

        // Same flow as key 0, appending 2.
        button2.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if(Active) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        button2.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        playSoundEffect(0);
                        button2.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        if (tv1On) {
                            if (Value1.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value1).append("2");
                            Value1 = sb.toString();
                            tv1.setText(Value1);
                            Selection.setSelection((Editable) tv1.getText(), Value1.length());
                            if (Value1.length() != 1)

                                return true;
                        } else if (tv2On) {
                            if (Value2.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value2).append("2");
                            Value2 = sb.toString();
                            tv2.setText(Value2);
                            Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if (Value2.length() != 1)

                                return true;


                        } else if (tv3On) {
                            if (Value3.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value3).append("2");
                            Value3 = sb.toString();
                            tv3.setText(Value3);
                            Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if (Value3.length() != 1)

                                return true;

                        } else {
                            return true;
                        }

                        buttonEnter.setEnabled(true);
                        buttonEnter.setBackgroundColor(Color.BLUE);
                    }
                }
                return true; //processed event
            }
        });

        // Same flow as key 0, appending 3.
        button3.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if(Active) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        button3.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        playSoundEffect(0);
                        button3.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        if (tv1On) {
                            if (Value1.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value1).append("3");
                            Value1 = sb.toString();
                            tv1.setText(Value1);
                            Selection.setSelection((Editable) tv1.getText(), Value1.length());
                            if (Value1.length() != 1)

                                return true;
                        } else if (tv2On) {
                            if (Value2.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value2).append("3");
                            Value2 = sb.toString();
                            tv2.setText(Value2);
                            Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if (Value2.length() != 1)

                                return true;


                        } else if (tv3On) {
                            if (Value3.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value3).append("3");
                            Value3 = sb.toString();
                            tv3.setText(Value3);
                            Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if (Value3.length() != 1)

                                return true;

                        } else {
                            return true;
                        }

                        buttonEnter.setEnabled(true);
                        buttonEnter.setBackgroundColor(Color.BLUE);
                    }
                }
                return true; //processed event
            }
        });

        // Same flow as key 0, appending 4.
        button4.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if(Active) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        button4.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        playSoundEffect(0);
                        button4.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        if (tv1On) {

                            if (Value1.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value1).append("4");
                            Value1 = sb.toString();
                            tv1.setText(Value1);
                            Selection.setSelection((Editable) tv1.getText(), Value1.length());
                            if (Value1.length() != 1)

                                return true;
                        } else if (tv2On) {
                            if (Value2.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value2).append("4");
                            Value2 = sb.toString();
                            tv2.setText(Value2);
                            Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if (Value2.length() != 1)

                                return true;


                        } else if (tv3On) {
                            if (Value3.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value3).append("4");
                            Value3 = sb.toString();
                            tv3.setText(Value3);
                            Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if (Value3.length() != 1)

                                return true;

                        } else {
                            return true;
                        }

                        buttonEnter.setEnabled(true);
                        buttonEnter.setBackgroundColor(Color.BLUE);
                    }
                }
                return true; //processed event
            }
        });

        // Same flow as key 0, appending 5.
        button5.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if(Active) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        button5.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        playSoundEffect(0);
                        button5.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        if (tv1On) {

                            if (Value1.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value1).append("5");
                            Value1 = sb.toString();
                            tv1.setText(Value1);
                            Selection.setSelection((Editable) tv1.getText(), Value1.length());
                            if (Value1.length() != 1)

                                return true;
                        } else if (tv2On) {
                            if (Value2.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value2).append("5");
                            Value2 = sb.toString();
                            tv2.setText(Value2);
                            Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if (Value2.length() != 1)

                                return true;


                        } else if (tv3On) {
                            if (Value3.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value3).append("5");
                            Value3 = sb.toString();
                            tv3.setText(Value3);
                            Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if (Value3.length() != 1)

                                return true;

                        } else {
                            return true;
                        }

                        buttonEnter.setEnabled(true);
                        buttonEnter.setBackgroundColor(Color.BLUE);
                    }
                }
                return true; //processed event
            }
        });

        // Same flow as key 0, appending 6.
        button6.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if(Active) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        button6.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        playSoundEffect(0);
                        button6.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        if (tv1On) {

                            if (Value1.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value1).append("6");
                            Value1 = sb.toString();
                            tv1.setText(Value1);
                            Selection.setSelection((Editable) tv1.getText(), Value1.length());
                            if (Value1.length() != 1)

                                return true;
                        } else if (tv2On) {
                            if (Value2.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value2).append("6");
                            Value2 = sb.toString();
                            tv2.setText(Value2);
                            Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if (Value2.length() != 1)

                                return true;


                        } else if (tv3On) {
                            if (Value3.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value3).append("6");
                            Value3 = sb.toString();
                            tv3.setText(Value3);
                            Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if (Value3.length() != 1)

                                return true;

                        } else {
                            return true;
                        }

                        buttonEnter.setEnabled(true);
                        buttonEnter.setBackgroundColor(Color.BLUE);
                    }
                }
                return true; //processed event
            }
        });

        // Same flow as key 0, appending 7.
        button7.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if(Active) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        button7.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        playSoundEffect(0);
                        button7.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        if (tv1On) {

                            if (Value1.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value1).append("7");
                            Value1 = sb.toString();
                            tv1.setText(Value1);
                            Selection.setSelection((Editable) tv1.getText(), Value1.length());
                            if (Value1.length() != 1)
                                return true;
                        } else if (tv2On) {
                            if (Value2.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value2).append("7");
                            Value2 = sb.toString();
                            tv2.setText(Value2);
                            Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if (Value2.length() != 1)

                                return true;


                        } else if (tv3On) {
                            if (Value3.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value3).append("7");
                            Value3 = sb.toString();
                            tv3.setText(Value3);
                            Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if (Value3.length() != 1)

                                return true;

                        } else {
                            return true;
                        }

                        buttonEnter.setEnabled(true);
                        buttonEnter.setBackgroundColor(Color.BLUE);
                    }
                }
                return true; //processed event
            }
        });

        // Same flow as key 0, appending 8.
        button8.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if(Active) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        button8.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        playSoundEffect(0);
                        button8.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        if (tv1On) {

                            if (Value1.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value1).append("8");
                            Value1 = sb.toString();
                            tv1.setText(Value1);
                            Selection.setSelection((Editable) tv1.getText(), Value1.length());
                            if (Value1.length() != 1)

                                return true;
                        } else if (tv2On) {
                            if (Value2.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value2).append("8");
                            Value2 = sb.toString();
                            tv2.setText(Value2);
                            Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if (Value2.length() != 1)

                                return true;


                        } else if (tv3On) {
                            if (Value3.length() >= 1)
                                return true;
                            StringBuilder sb = new StringBuilder(Value3).append("8");
                            Value3 = sb.toString();
                            tv3.setText(Value3);
                            Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if (Value3.length() != 1)

                                return true;

                        } else {
                            return true;
                        }

                        buttonEnter.setEnabled(true);
                        buttonEnter.setBackgroundColor(Color.BLUE);
                    }
                }
                return true; //processed event
            }
        });

        // Same flow as the other keys, appending 9, with the Active check written as an early
        // return.
        button9.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enterButton = false;
                if (!Active)
                    return true;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    button9.setBackgroundColor(Color.argb(255,82,97,110));
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playSoundEffect(0);
                    button9.setBackgroundColor(Color.argb(255,51,181,229));
                    if(tv1On)
                    {
                        if(Value1.length() >= 1)
                            return true;
                        StringBuilder sb = new StringBuilder(Value1).append("9");
                        Value1 = sb.toString();
                        tv1.setText(Value1);
                        Selection.setSelection((Editable) tv1.getText(), Value1.length());
                        if(Value1.length() != 1)

                            return true;
                    }
                    else if(tv2On)
                    {
                        if(Value2.length() >= 1)
                            return true;
                        StringBuilder sb = new StringBuilder(Value2).append("9");
                        Value2 = sb.toString();
                        tv2.setText(Value2);
                        Selection.setSelection((Editable) tv2.getText(), Value2.length());
                            if(Value2.length()!=1)

                            return true;


                    }
                    else if(tv3On)
                    {
                        if(Value3.length() >= 1)
                            return true;
                        StringBuilder sb = new StringBuilder(Value3).append("9");
                        Value3 = sb.toString();
                        tv3.setText(Value3);
                        Selection.setSelection((Editable) tv3.getText(), Value3.length());
                            if(Value3.length()!=1)

                            return true;

                    }
                    else
                    {
                        return true;
                    }
                    buttonEnter.setEnabled(true);
                    buttonEnter.setBackgroundColor(Color.BLUE);
                }
                return true; //processed event
            }
        });

        // Back acts only while Active. It re-enables Enter through Active1 and marks backButton.
        // On ACTION_DOWN it highlights the key and removes the last character of the selected
        // field's Value, then refreshes that field's text and cursor. Nothing changes for an empty
        // field. Calculate runs after every event of the touch, whether down, move or up.
        buttonBack.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Active) {
                    Active1 = true;
                    enterButton = false;
                    backButton = true;

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        buttonBack.setBackgroundColor(Color.argb(255, 82, 97, 110));
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        createClickSound(downSnd);
                        buttonBack.setBackgroundColor(Color.argb(255, 51, 181, 229));
                        if (tv1On) {
                            if (Value1.length() > 0) {
                                StringBuilder sb = new StringBuilder(Value1);
                                // With single-digit fields this empties the Value, for example "7"
                                // becomes "". Calculate then gives the field its neutral
                                // background.
                                sb.deleteCharAt(Value1.length() - 1);
                                Value1 = sb.toString();
                                tv1.setText(Value1);
                                Selection.setSelection((Editable) tv1.getText(), Value1.length());
                                // The field is enabled and focused again so its cursor sits at the
                                // end of the shorter text.
                                tv1.setEnabled(true);
                                tv1.requestFocus();
                            }
                        } else if (tv2On) {
                            if (Value2.length() > 0) {
                                StringBuilder sb = new StringBuilder(Value2);
                                sb.deleteCharAt(Value2.length() - 1);
                                Value2 = sb.toString();
                                tv2.setText(Value2);
                                Selection.setSelection((Editable) tv2.getText(), Value2.length());
                                tv2.setEnabled(true);
                                tv2.requestFocus();
                            }


                        } else if (tv3On) {
                            if (Value3.length() > 0) {
                                StringBuilder sb = new StringBuilder(Value3);
                                sb.deleteCharAt(Value3.length() - 1);
                                Value3 = sb.toString();
                                tv3.setText(Value3);
                                Selection.setSelection((Editable) tv3.getText(), Value3.length());
                                tv3.setEnabled(true);
                                tv3.requestFocus();
                            }
                        }
                    }
                    Calculate();
                }
                return true; //processed event
            }
        });

        // Enter acts only while both Active and Active1 are true. Every event arms enterButton, so
        // the next createClickSound plays once. On ACTION_DOWN, if the fields read 7, 3 and 3, it
        // finishes the task. Otherwise it judges the selected field and moves the selection on,
        // from tv1 to tv2 to tv3 and back to tv1. playWellDoneSound is then called for every
        // event, whether down, move or up.
        buttonEnter.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Active) {
                    if(Active1) {
                        backButton = false;
                        welldoneSound = false;
                        onTouchSound = true;
                        enterButton = true;
                       ViewHelper.newBuilderWithString("msgenter touchsound").append(onTouchSound).toString();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
                        }
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // The click effect and pressed colour come first, and the colour is
                            // restored on ACTION_UP.
                            playSoundEffect(0);

                           buttonEnter.setBackgroundColor(Color.argb(255, 51, 181, 229));
                            enterButton = true;
                            // Repaints before any flags change, so the field being left shows its
                            // state while still selected. In the branches that move the selection,
                            // a second Calculate repaints after the move.
                            Calculate();

                            if (tv1On) {
                                // All three answers are correct: clear the selection, play the
                                // positive effect and drop focus from every field.
                                // playWellDoneSound then queues the final voice-over.
                                if (tv1.getText().toString().equals("7") &&
                                        ViewHelper.equalsTextViewString(tv2, "3") &&
                                        ViewHelper.equalsTextViewString(tv3, "3")) {
                                    tv1On = false;
                                    tv2On = false;
                                    tv3On = false;
                                    createClickSound(posSnd);
                                    tv1.clearFocus();
                                    tv2.clearFocus();
                                    tv3.clearFocus();
                                }
                                else
                                {
                                    // An empty field plays no effect but still passes the
                                    // selection on. A digit plays posSnd when it equals Ans1 and
                                    // negSnd2 otherwise. For example, tv1 holding 5 plays negSnd2
                                    // and selects tv2.
                                    if (!("".equals(tv1.getText().toString()))) {
                                       ViewHelper.newBuilderWithString("check1:").append(tv1.getText().toString() + "+h").toString();
                                        String abcd = "check1:" + tv1.getText().length();
                                        // Value1 mirrors tv1's text, so a non-empty field parses
                                        // to a single digit.
                                        int convertedVal1 = Integer.parseInt(Value1);
                                        if (convertedVal1 == Ans1) {
                                            createClickSound(posSnd);
                                        } else {
                                            createClickSound(negSnd2);
                                        }
                                    }
                                    tv1On = false;
                                    tv2On = true;
                                    tv3On = false;
                                    Calculate();
                                    // tv2 becomes the selected field and gets focus, so the next
                                    // digit key writes there.
                                    tv2.requestFocus();
                                }

                            }
                            else if (tv2On) {
                                if (tv1.getText().toString().equals("7") &&
                                        ViewHelper.equalsTextViewString(tv2, "3") &&
                                        ViewHelper.equalsTextViewString(tv3, "3")) {
                                    tv1On = false;
                                    tv2On = false;
                                    tv3On = false;
                                    createClickSound(posSnd);
                                    tv1.clearFocus();
                                    tv2.clearFocus();
                                    tv3.clearFocus();
                                }
                                else {
                                    // Same judgement for tv2 against Ans2, after which the
                                    // selection moves to tv3.
                                    if (!(ViewHelper.equalsTextViewString(tv2, ""))) {
                                        int convertedVal2 = Integer.parseInt(Value2);
                                        if (convertedVal2 == Ans2) {
                                            createClickSound(posSnd);
                                        } else {

                                            createClickSound(negSnd2);
                                        }
                                    }
                                    tv1On = false;
                                    tv2On = false;
                                    tv3On = true;
                                    Calculate();
                                    tv3.requestFocus();
                                }
                            } else if (tv3On) {
                                if (tv1.getText().toString().equals("7") &&
                                        ViewHelper.equalsTextViewString(tv2, "3") &&
                                        ViewHelper.equalsTextViewString(tv3, "3")) {
                                    tv1On = false;
                                    tv2On = false;
                                    tv3On = false;
                                    createClickSound(posSnd);
                                    tv1.clearFocus();
                                    tv2.clearFocus();
                                    tv3.clearFocus();
                                }
                                else {
                                    // Same judgement for tv3 against Ans3, after which the
                                    // selection wraps back to tv1.
                                    if (!(ViewHelper.equalsTextViewString(tv3, ""))) {
                                       ViewHelper.
                                                newBuilderWithString("check1 :").
                                                append(tv3.getText().toString()).toString();
                                        int convertedVal3 = Integer.parseInt(Value3);
                                        if (convertedVal3 == Ans3) {
                                            createClickSound(posSnd);
                                        } else {
                                            createClickSound(negSnd2);
                                        }
                                    }
                                    tv1On = true;
                                    tv2On = false;
                                    tv3On = false;
                                    Calculate();
                                    // Wrapping to tv1 makes the fields a cycle, so Enter keeps
                                    // moving the selection until all three answers are correct.
                                    tv1.requestFocus();
                                }
                            }
                        }
                        /*
                         * play the final voice-over once all answers are correct
                         */
                        playWellDoneSound();
                    }
                }
                return true; //processed event
            }
        });


        /**
         * Add the grouped buttons to the bottom layout
         */
        RelativeLayout.LayoutParams btnlp= new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the keypad grid within the bottom box.
        btnlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout.LayoutParams btnlp2= new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnlp2.addRule(RelativeLayout.CENTER_IN_PARENT, 1);


        buttons.setLayoutParams(btnlp);

            mainLayoutRightBottom.addView(buttons);
        // Starts the keypad box 60 dp below the bottom of the display. Anim4 later moves it from
        // the display height up to its resting place, so it jumps 60 dp on the first frame.
        mainLayoutRightBottom.setTranslationY(height*1.0f+ResourceUtil.getDpAsPixelX(60));
        /*
         * Adding items to RelativeLayout
         */
        mainLayout.addView(mainLayoutCenter);
        // mainLayoutCenter holds the two side panels, and the params set earlier place them.
        mainLayoutCenter.addView(mainLayoutLeft);
        mainLayoutCenter.addView(mainLayoutRight);

        /*
         * Adding sub layouts to the right layout
         */
        mainLayoutRight.addView(mainLayoutRightTop);
        // None of the three right-side boxes has a placement rule, so all three start at the top
        // of the right panel. The fields box and keypad box are moved down by translationY alone.
        mainLayoutRight.addView(mainLayoutRightMiddle);
        mainLayoutRight.addView(mainLayoutRightBottom);




        /*
         * Add text to the formula box
         */
        mainLayoutLeft.addView(scrollContainer);

        /*
         * Add formula images to the top box
         */
        mainLayoutRightTop.addView(formula1);
        mainLayoutRightTop.addView(formula2);
        // The three images share mainLayoutRightTop, and their translationX values keep them
        // apart.
        mainLayoutRightTop.addView(formula3);

        /*
         * Text fields
         */
        mainLayoutRightMiddle.addView(tv1);
        mainLayoutRightMiddle.addView(tv2);
        mainLayoutRightMiddle.addView(tv3);
         // Moves the fields box to half the display height less 17 dp, for example 400 pixels
         // minus 17 dp on an 800-pixel display.
         mainLayoutRightMiddle.setTranslationY(height * 0.50f - ResourceUtil.getDpAsPixelX(17));

        RelativeLayout.LayoutParams calcApart = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams calcBpart = new RelativeLayout.LayoutParams((int) (width * 0.15f), LayoutParams.WRAP_CONTENT);


        /*
         *  Now adding the main layout to the parent view
         */
        addView(mainLayout);
         /*
        * Animation for showing Formula
        */
        formulaAnim = ValueAnimator.ofFloat(-290.0f, 0.0f);
        ViewHelper.setInterpolatorValue(formulaAnim);
        formulaAnim.setDuration(500);
        // The animated value is read through toString and parsed back, which gives the same float.
        // It becomes the panel's X offset, ending at 0 where the panel sits in place.
        formulaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                scrollContainer.setTranslationX(Float.parseFloat(arg0.getAnimatedValue()
                        .toString()));
            }
        });

        // Moves formula1 from 300 pixels above its place to -0.5, which is practically its layout
        // position.
        formulaAnim2 = ValueAnimator.ofFloat(-300.0f, -0.5f);
        ViewHelper.setInterpolatorValue(formulaAnim2);
        formulaAnim2.setDuration(500);
        formulaAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                formula1.setTranslationY(Float.parseFloat(arg0.getAnimatedValue()
                        .toString()));

            }
        });

        formulaAnim3 = ValueAnimator.ofFloat(-300.0f, -0.5f);
        ViewHelper.setInterpolatorValue(formulaAnim3);
        formulaAnim3.setDuration(500);
        formulaAnim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                formula2.setTranslationY(Float.parseFloat(arg0.getAnimatedValue()
                        .toString()));
            }
        });

        formulaAnim4 = ValueAnimator.ofFloat(-300.0f, -0.5f);
        ViewHelper.setInterpolatorValue(formulaAnim4);
        formulaAnim4.setDuration(500);
        formulaAnim4.setRepeatCount(0);
        // All four callbacks are empty, so only the update listener below has an effect.
        formulaAnim4.addListener(new Animator.AnimatorListener(){

            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
            }

        });
        formulaAnim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                formula3.setTranslationY(Float.parseFloat(arg0.getAnimatedValue()
                        .toString()));
            }
        });

        /*
         * Fade-in animations for the background drawable
         */

        Anim2 = ValueAnimator.ofInt( 1,  255);
        // Fades back from alpha 1 to 255. Anim3 below does the same to the same drawable.
        ViewHelper.setInterpolatorValue(Anim2);
        Anim2.setDuration(500);
        Anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                back.setAlpha(Integer.parseInt(arg0.getAnimatedValue()
                        .toString()));
            }
        });
        Anim3 = ValueAnimator.ofInt( 1,  255);
        ViewHelper.setInterpolatorValue(Anim3);
        Anim3.setDuration(500);
        Anim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                back.setAlpha(Integer.parseInt(arg0.getAnimatedValue()
                        .toString()));
            }
        });
		/*
		 * Animation for the calculator and the buttons
		 */
        val1Anim = height*1.0f;
        val2Anim =  height * 0.75f - ResourceUtil.getDpAsPixelX(26);
         // Raises the keypad box from val1Anim to val2Anim.
         Anim4  = ValueAnimator.ofFloat(val1Anim, val2Anim);
        ViewHelper.setInterpolatorValue(Anim4);
        Anim4.setDuration(500);
        Anim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                mainLayoutRightBottom.setTranslationY( Float.parseFloat(arg0.getAnimatedValue()
                        .toString()));
            }
        });

		/*
		 * Handler for the delayed steps of the screen
		 */

        handler	= new Handler();

        // Reveal timeline, with every delay counted from construction. At 0.5 s the formula panel
        // slides in, and at 8, 9 and 10 s the formula images drop in. At 13, 13.5 and 14.5 s the
        // fields appear, at 15 s the keypad rises, and at 15.5 s tv1 is selected. These steps do
        // not wait for the intro voice-over, but input still waits for Active.
        Runnable runFormulaAnim = new Runnable() {
            public void run() {
               formulaAnim.start();
            }
        };
        handler.postDelayed(runFormulaAnim,500);
        // threadList has a field initialiser, which runs before this constructor body, so the list
        // exists here.
        threadList.add(runFormulaAnim);
        /*
       * Run the formula animation
       */
        Runnable run1 = new Runnable() {
            public void run() {
             formulaAnim2.start();
            }
        };
        handler.postDelayed(run1, 8000);
        threadList.add(run1);

        /*
       * Run the formula animation
       */
        Runnable run2 = new Runnable() {
            public void run() {
                formulaAnim3.start();
            }
        };

        handler.postDelayed(run2, 9000);
        threadList.add(run2);

        Runnable run3 = new Runnable() {
            public void run() {
                formulaAnim4.start();
            }
        };
        handler.postDelayed(run3,10000);
        threadList.add(run3);

       /*
       * Show the text fields
       */
        Runnable run5 = new Runnable() {
            public void run() {
                tv1.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(run5, 13000);
        threadList.add(run5);

        Runnable run6 = new Runnable() {
            public void run() {
                tv2.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(run6, 13500);
        threadList.add(run6);


        Runnable run7 = new Runnable() {
            public void run() {
                tv3.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(run7, 14500);
        threadList.add(run7);
        /*
       * Run the Anim4 animation
       */
        Runnable run9 = new Runnable() {
            public void run() {
                Anim4.start();
            }
        };
        handler.postDelayed(run9, 15000);
        threadList.add(run9);
       /*
        * Select the first text field
        */
        Runnable run8 = new Runnable() {
            // Selects tv1 while all fields are still empty, so Calculate lands on the same three
            // neutral backgrounds set just above. From here, digit keys write into tv1.
            public void run() {
                ResourceUtil.setBackgroundCompat(tv1, back2tv1);
                ResourceUtil.setBackgroundCompat(tv2, back1tv2);
                ResourceUtil.setBackgroundCompat(tv3, back1tv3);
                tv1On = true;
                tv2On = false;
                tv3On = false;
                Calculate();
            }
        };
        handler.postDelayed(run8, 15500);
        threadList.add(run8);

        // When ResourceUtil reports that the screen is being destroyed, this drops any pending
        // voice-over and releases the media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                handler1.removeCallbacks(audioThread);
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Every runnable posted on handler is added here. onDetachedFromWindow removes exactly these
     * from the queue, so a step posted without being added would still run after detach.
     */
    public ArrayList<Runnable> threadList = new ArrayList<Runnable>();
    /**
     * Teardown order: pending reveal steps are removed first, so none can start an animator after
     * the cancels below. Then any running animators are cancelled, both sound pools are released,
     * and all views, drawables, bitmaps and Value strings are nulled.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (Runnable runnable : threadList) {
            handler.removeCallbacks(runnable);
        }
		/*
		 * Clear animation
		 */

        if(formulaAnim != null)
        if (formulaAnim.isRunning())
        {
            // Only a running animator is cancelled here. A finished or never-started one is left
            // alone, and every animator reference is nulled at the end anyway.
            formulaAnim.cancel();
            formulaAnim = null;
        }
        if(Anim2 != null)

        if (Anim2.isRunning())
        {
            Anim2.cancel();
            Anim2 = null;
        }
        if(Anim3 != null)
        if (Anim3.isRunning())
        {
           Anim3.cancel();
            Anim3 = null;
        }
        if(Anim4 != null)
        if (Anim4.isRunning())
        {
            Anim4.cancel();
            Anim4 = null;
        }
        if(formulaAnim != null)
            if (formulaAnim.isRunning())
            {
                formulaAnim.cancel();
                formulaAnim = null;
            }
        if(formulaAnim2 != null)
            if (formulaAnim2.isRunning())
            {
                formulaAnim2.cancel();
                formulaAnim2 = null;
            }
        if(formulaAnim3 != null)
            if (formulaAnim3.isRunning())
            {
                formulaAnim3.cancel();
                formulaAnim3 = null;
            }
        if(formulaAnim4 != null)
            if (formulaAnim4.isRunning())
            {
                formulaAnim4.cancel();
                formulaAnim4 = null;
            }

	/*
	 * release sounds and clear drawables
	 */


        if(snd != null)
        {
            // Releasing frees the pool's native resources, and the field is nulled so the release
            // is not repeated.
            snd.release();
            snd = null;
        }
        // soundPoolClick holds the Enter and Back effects loaded in loadClickSound.
        if(soundPoolClick != null)
        {
            soundPoolClick.release();
            soundPoolClick = null;
        }
        bmp1 = null;

        bmp2= null;
        bmp3= null;
        bmp4 = null;
        back= null;
        back1tv1 = null;
        back2tv1 = null;
        back1tv2= null;
        back2tv2= null;
        back1tv3= null;
        back2tv3= null;
		/*
		 * null all layouts
		 */
        mainLayout = null;
        mainLayoutLeft= null;
        mainLayoutRight = null;
        mainLayoutRightTop= null;
        mainLayoutRightMiddle= null;
        mainLayoutRightBottom= null;
        buttons= null;
        buttons2 = null;
        button0= null;
        button1= null;
        button2= null;
        button3= null;
        button4= null;
        button5= null;
        button6= null;
        button7= null;
        button8= null;
        button9= null;
        buttonEnter= null;
        buttonBack= null;
        tv1= null;
        tv2= null;
        tv3= null;
        formula = null;
        formula1 = null;
        formula2= null;
        formula3= null;
        // The Value strings become null, not empty.
        Value1= null;
        Value2= null;
        Value3= null;
        formulaAnim = null;
        formulaAnim2 = null;
        formulaAnim3= null;
        formulaAnim4= null;
        Anim2 = null;
        Anim3 = null;
        Anim4= null;
    }

    /**
     * Replaces LinearLayout's layout. Each child that is not GONE is placed at the left and top
     * padding with its measured width and height, without stacking, so several children would
     * overlap. The constructor adds only mainLayout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int count = super.getChildCount();
        for(int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if(child.getVisibility() != GONE) {
                final int childLeft  = getPaddingLeft();
                final int childTop   = getPaddingTop();
                child.layout(childLeft, childTop, childLeft+child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    /**
     * Required by OnFocusChangeListener; the body is empty.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

     /**
      * Plays sndId only when enterButton is armed, then disarms it, so each arming gives at most
      * one sound. Both channel volumes come from ResourceUtil.streamVolume, with priority 1 and
      * loop 0, so it plays once. The rate of 2.0 is the fastest SoundPool allows and plays the
      * effect at double speed.
      */
     public void createClickSound(int sndId) {
        if(enterButton){
            soundPoolClick.play(sndId, ResourceUtil.streamVolume,ResourceUtil.streamVolume, 1, 0, 2.0f);
            enterButton = false;
        }
    }

    /**
     * Intro playback through ResourceUtil. The clip starts once prepared and its start time is
     * recorded. On completion the player is released and Active is set, which is what enables
     * every touch listener on the screen.
     */
    public void playAudio(String audioName) {
        ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                soundStart = System.currentTimeMillis();
            }
        }, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                Active = true;
            }

        });

    }
	/**
	 * Start time in milliseconds of the last intro clip, written in playAudio.
	 */
	public long soundStart =0;
    public void loadClickSound() {
        // Up to ten simultaneous effect streams on the music stream. The ids loaded below are what
        // createClickSound receives.
        soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        downSnd = ResourceUtil.loadSfx(context,FILE_PATH+"_t03_sc010_button_click",  soundPoolClick);
        negSnd = ResourceUtil.loadSfx(context,FILE_PATH+"_t03_sc010_negative_sfx_12_01", soundPoolClick);
        posSnd = ResourceUtil.loadSfx(context,FILE_PATH+"_t02_sc06_positive_sfx_02_01", soundPoolClick);
        negSnd2 = ResourceUtil.loadSfx(context,FILE_PATH+"_t02_sc06_negative_sfx_02_01", soundPoolClick);
    }
    public SoundPool soundPoolClick;
    public int downSnd;
    public int negSnd;
    public int negSnd2;
    public int posSnd;
    /**
     * One-shot arm for createClickSound. Each Enter event sets it true. Field, digit and Back
     * touches clear it, and so does any sound that plays.
     */
    public boolean enterButton = false;

    /**
     * Final voice-over. On start it turns off Active and Active1 and marks welldoneSound. On
     * completion it releases the player and clears welldoneSound but leaves Active off, so the
     * screen takes no further input.
     */
    public void playAudio2(String audioName) {
        ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                Active1 = false;
                Active = false;
                welldoneSound = true;
            }
        }, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                welldoneSound = false;
            }

        });

    }
    /**
     * Separate Handler for voice-over scheduling. Only the most recent audioThread is tracked, so
     * removeCallbacks cancels just that one.
     */
    public Handler handler1 = new Handler();
    public Runnable audioThread = null;

    /**
     * Stops current playback, drops any voice-over still waiting and schedules audioName 800 ms
     * later. Calling it again within the delay replaces the pending clip.
     */
    public void setAudioHandler(final String audioName) {
        ResourceUtil.releaseMediaPlayer();
        handler1.removeCallbacks(audioThread);
        audioThread = new Runnable() {
            @Override
            public void run() {
                playAudio(audioName);
            }
        };
        handler1.postDelayed(audioThread, 800);
    }
    /**
     * Same scheduling as setAudioHandler, but playback goes through playAudio2 and so locks input
     * when it starts.
     */
    public void setAudioHandler2(final String audioName) {
        ResourceUtil.releaseMediaPlayer();
        handler1.removeCallbacks(audioThread);
        audioThread = new Runnable() {
            @Override
            public void run() {
                playAudio2(audioName);
            }
        };
        handler1.postDelayed(audioThread, 800);
    }

    /**
     * Only forwards to LinearLayout. The screen content, sounds and timers are built by
     * MainView(Context) alone.
     */
    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same as the three-argument constructor: it forwards to LinearLayout and builds nothing.
     */
    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
