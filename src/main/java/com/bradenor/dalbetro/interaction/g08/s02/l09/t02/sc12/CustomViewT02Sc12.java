package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc16.MyAnimationFinal;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Hosts the whole screen as a RelativeLayout. The fields are public and shared by the inner
 * listener classes and the anonymous listeners below, so a changed view reference or flag is seen
 * by all of them at once.
 */
@SuppressLint("NewApi")
public class CustomViewT02Sc12 extends RelativeLayout {

	/**
	 * Taken from the Context in the constructor and used once, to build rootContainer.
	 */
	public LayoutInflater mInflater;
	/**
	 * rootContainer holds the inflated layout. grayLayout is emptied and hidden by the answer
	 * button, and correctAnsLayout is faded in after a round with a wrong answer. The four centre
	 * layouts hold the children that each panel timeline animates by index, and toblurRIGHTlAYOUT
	 * is the half-transparent overlay shown while a panel is open.
	 */
	public RelativeLayout rootContainer, grayLayout, correctAnsLayout,
	dolphinLayout, yeastLayout, seaurchinLayout,
	droplayoutTOP,paramoeciumLayout, toblurRIGHTlAYOUT;
	public RelativeLayout droplayout;

	/**
	 * The FULL layouts are the panels opened by the image click listeners. They start at alpha 0,
	 * and their close listeners shrink them to nothing and hide them again.
	 */
	public RelativeLayout DOLPHINLayoutFULL, DOLPHINLayouttab;
	public RelativeLayout YEASTLayoutFULL, YEASTLayouttab;
	public RelativeLayout PARAMOECIUMLayouttab;
	public RelativeLayout SEAURCHINLayoutFULL, SEAURCHINLayouttab, PARAMOECIUMLayoutFULL;

	/**
	 * The four drop targets: dolphindropA through D are R.id.iDROPAREA1 through 4, whose matching
	 * labels are the dolphin, sea urchin, paramoecium and yeast labels in that order. close is the
	 * text that fades in at the end of each panel timeline, and tvWLLDONE is shown only when all
	 * four drops match.
	 */
	public TextView dolphindropA, dolphindropB, dolphindropC, dolphindropD,close,tvWLLDONE,
	screenLOADtxt;
	/**
	 * Gray backings made visible in place of a label once that label has been dropped, so its slot
	 * in the tab row is not left empty.
	 */
	public TextView dolphintxtGRAY, yeasttxtGRAY,paramoeciomtxtGRAY, seaurchintxtGRAY; 
	/**
	 * Draggable labels. Each gets a MyLongTouchListener, and the label itself becomes the local
	 * state of the drag it starts.
	 */
	public TextView dolphintxt, yeasttxt,seaurchintxt, paramoeciomtxt;
	public TextView dragView;

	/**
	 * The organism images open the panels. RIGHTn and WRONGn mark the result on drop target n,
	 * where A is 1 and D is 4.
	 */
	public ImageView dolphin, yeast, seaurchin, paramoecium,
	RIGHT1, WRONG1,
	RIGHT2, WRONG2,
	RIGHT3, WRONG3,
	RIGHT4, WRONG4;
	/**
	 * Its click listener is attached straight away in the constructor, not after the 7000 ms delay
	 * used for the other listeners.
	 */
	public Button correctAns;
	public Button retry;
	public ImageView dolphinBLACK, yeastBLACK, seaurchinBLACK, paramoeciumBLACK;
	/**
	 * These Handlers are built with the no-argument constructor while the view is being
	 * constructed, so they post their Runnables to that thread's looper. The Runnable fields are
	 * reassigned on every image tap before being posted.
	 */
	public Handler lefttabdolphinHandler = new Handler();
	public Runnable lefttabdolphinThread; 
	public Runnable lefttabyeastThread;
	public Runnable firstTabsThread , lefttabparamociumThread ,lefttabseaurchinThread;
	public Runnable firstAudioThread;
	public Handler firstAudioHandler = new Handler();
	public Handler firstTabsHandler = new Handler();
	// TIMER
	public Handler lefttabyeastHandler = new Handler();
	public Handler lefttabparamociumHandler = new Handler();
	public Handler lefttabseaHandlerHandler = new Handler();
	public Handler lefttabseaurchinHandler = new Handler();

	/**
	 * The FULL Runnables attach each panel's close listener after a delay, so a tap on an opening
	 * panel is not handled by that listener until the delay has passed.
	 */
	public Runnable dolphinFULLThread;
	public Handler dolphinFULLHandler = new Handler();
	public Runnable yeastFULLThread;
	public Handler yeastFULLHandler = new Handler();
	public Runnable seaurchinFULLThread;
	public Handler seaurchinFULLHandler = new Handler();
	public Runnable paramoeciumFULLThread;
	public Handler paramoeciumFULLHandler = new Handler();
	/**
	 * Filled by getDimensionsofScreen from the display metrics, in pixels.
	 */
	public int screenHeight, screenWidth;
	/**
	 * Created in the constructor after the views are bound. The image click and close listeners
	 * use it for the tab-row and panel effects.
	 */
	public MyAnimationFinal animAccess;

	/**
	 * Static, so every instance of this class shares it. It is raised once for each
	 * ACTION_DRAG_STARTED that a target listener receives, so one drag can raise it by more than
	 * one.
	 */
	public static int count = 0;
	/**
	 * COUNTER counts drops onto targets and COUNTERALLCORRECT counts the drops that matched. Both
	 * only rise, and COUNTER reaching 4 ends the round. Example: right drops on targets 1 and 2,
	 * the paramoecium label on 4 and the yeast label on 3 leave COUNTER at 4 and COUNTERALLCORRECT
	 * at 2.
	 */
	public int COUNTER=0,COUNTERALLCORRECT=0;
	/**
	 * Set when COUNTER reaches 4. Together with COUNTERALLCORRECT it decides whether the
	 * correct-answer layout is revealed.
	 */
	public boolean allDONE = false;
	/**
	 * DROPPEDDOLPHIN means the dolphin label went onto a wrong target, and DROPPEDinDolphin that
	 * it went onto target 1. Either one makes checkdolphinTxtActiveState hide the label and return
	 * true.
	 */
	public boolean DROPPEDDOLPHIN, DROPPEDinDolphin;
	/**
	 * Cleared at the start of every drag and set when a target handles the drop. ACTION_DRAG_ENDED
	 * restores the label's alpha only while FLAG is still false, so a label released off the
	 * targets shows again.
	 */
	public boolean FLAG;
	/**
	 * Voice-clip names indexed 0 to 2 by setAudioHandler. Index 0 plays at construction, 1 after
	 * 1200 ms, and 2 when a round ends with at least one wrong drop.
	 */
	public static String[] audioFileIds = {
		"cbse_g08_s02_l09_t02_f12_vo1",
		"cbse_g08_s02_l09_t02_f12_vo2",
		"cbse_g08_s02_l09_t02_f12_vo3"

	};


	/**
	 * Plays the clip at the given index through ResourceUtil. An index outside 0..2 makes the
	 * array access throw; playAssociatedComponents passes only 0, 1 or 2.
	 */
	public static void setAudioHandler(int audHandler){
		ResourceUtil.playAudio(audioFileIds[audHandler]);
	}

	public MediaPlayer mp;

	/**
	 * Builds the screen in a fixed order: inflate and attach the layout, start clip 0, bind the
	 * views, paint the bitmaps, hide the panels, then schedule clip 1 and the listener hookup. The
	 * binding must come before the bitmap and alpha calls, because those calls dereference the
	 * bound fields.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CustomViewT02Sc12(Context context){
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root and then added through addView, so layout parameters declared
		// on the inflated root are not applied against this parent.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc12_main, null);
		addView(rootContainer);
		// Clip 0 starts before any view lookup, as soon as the layout is attached.
		playAssociatedComponents(0);
		ResourceUtil.forceGcAndNotify();
		// Some lookups go through rootContainer and others through this view. Both search a tree
		// that holds the inflated layout, because rootContainer is this view's child.
		grayLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlgraylayout);
		correctAnsLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcorrectansSC10);
		dolphinLayout= (RelativeLayout)rootContainer.findViewById(R.id.rlcenterDOLPHIN);
		yeastLayout= (RelativeLayout)rootContainer.findViewById(R.id.rlcenterYEAST);
		seaurchinLayout= (RelativeLayout)rootContainer.findViewById(R.id.rlcenterURCHIN);
		droplayoutTOP = (RelativeLayout)findViewById(R.id.llrightTop);
		paramoeciumLayout= (RelativeLayout)rootContainer.findViewById(R.id.rlcenterParameocium);
		toblurRIGHTlAYOUT = (RelativeLayout)rootContainer.findViewById(R.id.rlcoverblack);
		// Drawable alpha runs from 0 to 255, so 128 leaves the overlay's background about half
		// opaque.
		toblurRIGHTlAYOUT.getBackground().setAlpha(128);


		dolphin = (ImageView)findViewById(R.id.idolphin);
		dolphindropA = (TextView)findViewById(R.id.iDROPAREA1);
		dolphindropB = (TextView)findViewById(R.id.iDROPAREA2);
		dolphindropC = (TextView)findViewById(R.id.iDROPAREA3);
		dolphindropD = (TextView)findViewById(R.id.iDROPAREA4);
		close =(TextView)findViewById(R.id.ttextclose);
		// close starts invisible and is faded in only near the end of a panel timeline.
		close.setAlpha((float) 0);
		yeast = (ImageView)findViewById(R.id.iyeast);
		seaurchin = (ImageView)findViewById(R.id.iSeaurchin);
		paramoecium = (ImageView)findViewById(R.id.iParamoecium);
		tvWLLDONE = (TextView)findViewById(R.id.twelldone);
		screenLOADtxt= (TextView)findViewById(R.id.tscreenload);
		correctAns= (Button)findViewById(R.id.bcorrectans);
		animAccess = new MyAnimationFinal();

		dolphintxt = (TextView)findViewById(R.id.tvtextdolphin);
		dolphintxtGRAY = (TextView)findViewById(R.id.textdolphinGRAYBACK);
		dolphintxtGRAY.setGravity(Gravity.CENTER);
		yeasttxt = (TextView)findViewById(R.id.tyeast);
		yeasttxtGRAY = (TextView)findViewById(R.id.tyeastGRAY);
		yeasttxtGRAY.setGravity(Gravity.CENTER);
		paramoeciomtxt = (TextView)findViewById(R.id.tParamoecium);
		paramoeciomtxtGRAY = (TextView)findViewById(R.id.tParamoeciumGRAY);
		paramoeciomtxtGRAY.setGravity(Gravity.CENTER);
		seaurchintxt = (TextView)findViewById(R.id.tSeaurchin);
		seaurchintxt.setGravity(Gravity.CENTER);
		seaurchintxtGRAY = (TextView)findViewById(R.id.tSeaurchinGRAY);
		seaurchintxtGRAY.setGravity(Gravity.CENTER);

		DOLPHINLayoutFULL= (RelativeLayout)findViewById(R.id.rlDOLPHINfull);
		DOLPHINLayouttab= (RelativeLayout)findViewById(R.id.rlDOLPHIN);
		YEASTLayoutFULL= (RelativeLayout)findViewById(R.id.rlYEASTFULL);
		YEASTLayouttab= (RelativeLayout)findViewById(R.id.rlYEAST);
		PARAMOECIUMLayouttab= (RelativeLayout)findViewById(R.id.rlPARAMOECIUM);
		SEAURCHINLayoutFULL = (RelativeLayout)findViewById(R.id.rLSEAURCHINFULL);
		SEAURCHINLayouttab= (RelativeLayout)findViewById(R.id.rlSEARURCHIN);
		PARAMOECIUMLayoutFULL = (RelativeLayout)findViewById(R.id.rLPARAMOECIUMFULL);

		RIGHT4 = (ImageView)findViewById(R.id.rightD);
		WRONG4  = (ImageView)findViewById(R.id.wrongD);
		RIGHT3 = (ImageView)findViewById(R.id.rightC);
		WRONG3  = (ImageView)findViewById(R.id.wrongC);
		RIGHT2 = (ImageView)findViewById(R.id.rightB);
		WRONG2 = (ImageView)findViewById(R.id.wrongB);
		RIGHT1  = (ImageView)findViewById(R.id.rightA);
		WRONG1  = (ImageView)findViewById(R.id.wrongA);



		// Backgrounds are set by child index, so the children of each centre layout must keep this
		// order; the panel timelines later animate the same indices. The resource names are passed
		// unchanged to ResourceUtil.getPngBitmap.
		dolphin.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_40"));
		dolphinLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_13")));
		dolphinLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
		dolphinLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_14")));
		dolphinLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		dolphinLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_16")));
		dolphinLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_15")));
		dolphinLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		dolphinLayout.getChildAt(7).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_17")));
		dolphinLayout.getChildAt(8).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
		dolphinLayout.getChildAt(9).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_13")));

		// yeastLayout and paramoeciumLayout get seven painted children (0..6) and seaurchinLayout
		// gets five (0..4). Their timelines also animate higher indices, which keep the
		// backgrounds given in the layout.
		yeast.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_41"));
		yeastLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_20")));
		yeastLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_24")));
		yeastLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_23")));
		yeastLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_26")));
		yeastLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_22")));
		yeastLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		yeastLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_21")));

		seaurchin.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_42"));
		seaurchinLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_27")));
		seaurchinLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		seaurchinLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_29")));
		seaurchinLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		seaurchinLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_28")));

		paramoecium.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_43"));
		paramoeciumLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_33")));
		paramoeciumLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_24")));
		paramoeciumLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_32")));
		paramoeciumLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_26")));
		paramoeciumLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_31")));
		paramoeciumLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		paramoeciumLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_30")));

		RIGHT1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
		RIGHT1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
		RIGHT1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
		RIGHT1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
		WRONG1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
		WRONG2.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
		WRONG3.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
		WRONG4.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));

		// Answer children 0..3 get bitmaps here. The answer button's listener also fades children
		// 4..7, so the layout needs at least eight children.
		correctAnsLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_36")));
		correctAnsLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_37")));
		correctAnsLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_38")));
		correctAnsLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_39")));


		// Panels start transparent. Each image click listener makes its panel visible at alpha 0
		// before the fade-in, and each close listener scales the panel to zero and sets it GONE.
		DOLPHINLayoutFULL.setAlpha((float) 0);
		YEASTLayoutFULL.setAlpha((float) 0);
		SEAURCHINLayoutFULL.setAlpha((float) 0);
		PARAMOECIUMLayoutFULL.setAlpha((float) 0);

		// Clip 1 is posted to play 1200 ms after construction.
		firstAudioThread = new Runnable() {
			@Override
			public void run() {
				playAssociatedComponents(1);
			}
		};
		firstAudioHandler.postDelayed(firstAudioThread,1200);
		dolphintxt.setGravity(Gravity.CENTER);
		yeasttxt.setGravity(Gravity.CENTER);
		seaurchintxt.setGravity(Gravity.CENTER);
		paramoeciomtxt.setGravity(Gravity.CENTER);		
		// Built now but posted for 7000 ms, so no label can be dragged and no image opened before
		// then. Each target gets its own MyDragListener, and all of them share this view's fields.
		firstTabsThread = new Runnable() {
			@Override
			public void run() {
				dolphintxt.setOnLongClickListener(new MyLongTouchListener());
				yeasttxt.setOnLongClickListener(new MyLongTouchListener());
				seaurchintxt.setOnLongClickListener(new MyLongTouchListener());
				paramoeciomtxt.setOnLongClickListener(new MyLongTouchListener());

				dolphindropA.setOnDragListener(new MyDragListener(context));
				dolphindropB.setOnDragListener(new MyDragListener(context));
				dolphindropC.setOnDragListener(new MyDragListener(context));
				dolphindropD.setOnDragListener(new MyDragListener(context));

				seaurchin.setOnClickListener(seaurchinClickListener);
				paramoecium.setOnClickListener(paramoeciumClickListener);
				yeast.setOnClickListener(yeastClickListener);
				dolphin.setOnClickListener(dolphinClickListener);
			}
		};

		firstTabsHandler.postDelayed(firstTabsThread, 7000 );


		// At construction every DROPPED flag is still false, so these calls return false and hide
		// nothing.
		checkyeastTxtActiveState();
		checkyeastTxtActiveState();
		checkpramoeciumTxtActiveState();

		checkseaurchinTxtActiveState();

		// The load text's fade goes through MyAnimationFinal. Any long press or image tap later
		// hides the text outright if it is still visible.
		animAccess.runAnimationFade(screenLOADtxt, 1, 0, 1000, 3000);

		// The answer button is wired here rather than inside firstTabsThread.
		correctAns.setOnClickListener(correctAnsClicklistener);
	}

	/**
	 * The yeast, sea urchin and paramoecium flags follow the same pattern as the dolphin flags.
	 * All start false and are only ever set to true.
	 */
	public boolean DROPPEDYEAST=false,
			DROPPEDsEAURCHIN=false,
			DROPPEDPARAMOECIUM=false,

			DROPPEDinSeaUrchin=false,
			DROPPEDinParamoecium=false,
			DROPPEDinYeast=false;

	/**
	 * Returns true once the dolphin label has been dropped on any target, and hides the label as a
	 * side effect. The panel listeners use the result to choose between restoring the live label
	 * and showing only its gray backing. Repeated calls give the same answer.
	 */
	public boolean checkdolphinTxtActiveState(){
		if (DROPPEDDOLPHIN||DROPPEDinDolphin) {
			dolphintxt.setVisibility(View.GONE);
			return true;		
		}
		return false;
	}
	/**
	 * Paramoecium form of the same test: true after any drop of that label, and the label is
	 * hidden.
	 */
	public boolean checkpramoeciumTxtActiveState(){
		if (	DROPPEDPARAMOECIUM||DROPPEDinParamoecium) {
			paramoeciomtxt.setVisibility(View.GONE);
			return true;
		}
		return false;
	}
	/**
	 * Sea urchin form of the same test: true after any drop of that label, and the label is
	 * hidden.
	 */
	public boolean checkseaurchinTxtActiveState(){
		if (DROPPEDsEAURCHIN||DROPPEDinSeaUrchin) {
			seaurchintxt.setVisibility(View.GONE);
			return true;
		}

		return false;
	}
	/**
	 * Yeast form of the same test: true after any drop of that label, and the label is hidden.
	 */
	public boolean checkyeastTxtActiveState(){
		if (DROPPEDYEAST||DROPPEDinYeast) {
			yeasttxt.setVisibility(View.GONE);
			return true;
		}

		return false;
	}

	/**
	 * Returns [widthPixels, heightPixels] in that order, so index 0 is the width. It also stores
	 * the same two values in screenWidth and screenHeight.
	 */
	@TargetApi(11)
	public ArrayList<Integer> getDimensionsofScreen(){
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		ArrayList<Integer> rect=new ArrayList<Integer>();
		rect.add(displayMetrics.widthPixels);
		rect.add(displayMetrics.heightPixels);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
		return rect;

	}

	/**
	 * One instance is attached to each of the four drop targets. It grades a drop by comparing the
	 * dragged label's id with the target's id, and all its grading state lives in the enclosing
	 * view's fields.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public class MyDragListener implements OnDragListener  {

		public Context context;
		public RelativeLayout rootContainer;
		public LayoutInflater mInflater;
		public RelativeLayout leftContainer;
		public RelativeLayout layout;

		public MyDragListener(Context _context) {
			context = _context;			
		}

		public MyAnimationFinal animAccess;

		/**
		 * When true, every ACTION_DRAG_LOCATION passes the pointer position to
		 * ViewHelper.appendDragPosition.
		 */
		public boolean DEBUG = true;

		/**
		 * Returns true for every action except ACTION_DRAG_ENDED. Returning true to
		 * ACTION_DRAG_STARTED keeps this target receiving the rest of the drag's events.
		 */
		@Override
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public boolean onDrag(View v, DragEvent event) {

			switch (event.getAction()) {
			// Every target listener gets this start event, so the label stored by
			// MyLongTouchListener in currBoxDragged is hidden and count is raised once per target.
			case DragEvent.ACTION_DRAG_STARTED:
				ViewHelper.newBuilderWithString("dropppp8888888888888:")
				.append(grayLayout.getChildCount()).append(" count:").append(count).toString();

				currBoxDragged.setVisibility(View.GONE);
				currBoxDragged.setAlpha((float) 0);

				count++;
				TextView tShaded = (TextView) event.getLocalState();
				// A new drag starts unhandled. Only a drop on one of the targets sets FLAG again.
				FLAG=false;
				break;

			case DragEvent.ACTION_DRAG_EXITED:

				break;

			// The drop is graded by target id. The dragged label is hidden and disabled and its
			// text is copied into the target. Exactly one of the four id blocks below then runs,
			// since a target has only one id.
			case DragEvent.ACTION_DROP:

				// The local state is the label view that MyLongTouchListener passed to startDrag.
				TextView tDragged = (TextView) event.getLocalState();
				tDragged.setVisibility(View.GONE);
				TextView tDropped = (TextView) v;
				// Disabling the hidden label keeps it from being long-pressed into a second drag.
				tDragged.setEnabled(false);
				// The target shows the label's text, centred, whether the match is right or wrong.
				tDropped.setText(tDragged.getText());
				tDropped.setGravity(Gravity.CENTER);

				// Target 4 matches only the yeast label. Any drop here raises COUNTER.
				if(tDropped.getId() == R.id.iDROPAREA4){
					currBoxDragged.setAlpha((float) 0);

					COUNTER++;

					// The test on tDropped repeats the outer one, so only the dragged label
					// decides the result. A match paints the green rectangle, raises
					// COUNTERALLCORRECT, swaps the label for its gray backing, locks the yeast
					// image and shows RIGHT4.
					if(tDragged.getId() == R.id.tyeast && tDropped.getId() == R.id.iDROPAREA4){
						FLAG=true;
						tDropped.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenrectangle));			
						DROPPEDinYeast = true;

						COUNTERALLCORRECT++;
						yeasttxt.setVisibility(View.GONE);
						yeasttxtGRAY.setVisibility(View.VISIBLE);
						tDropped.setEnabled(false);
						yeast.setClickable(false);

						RIGHT4.setVisibility(View.VISIBLE);
						new StringBuilder().append("DROPPEDinYeast").append(DROPPEDinYeast).toString();						
					}else{
						new StringBuilder().append("\tCOUNTER ").append(COUNTER).toString();
						// On a mismatch the target gets the wrong drawable and WRONG4 is shown.
						// Whichever of the other three labels was dragged gets its DROPPED flag
						// set, its gray backing shown and its image made unclickable.
						tDropped.setBackgroundDrawable(getResources().getDrawable(R.drawable.wrong));			

						if(tDragged.getId() == R.id.tParamoecium){
							paramoeciomtxt.setVisibility(View.GONE);
							paramoeciomtxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDPARAMOECIUM = true;
							new StringBuilder().append("").append(DROPPEDPARAMOECIUM).toString();

							paramoecium.setClickable(false);
							FLAG=true;
						}


						if(tDragged.getId() == R.id.tSeaurchin){
							seaurchintxt.setVisibility(View.GONE);
							seaurchintxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDsEAURCHIN = true;
							new StringBuilder().append("").append(DROPPEDsEAURCHIN).toString();

							seaurchin.setClickable(false);
							FLAG=true;
						}


						if(tDragged.getId() == R.id.tvtextdolphin){

							dolphintxt.setVisibility(View.GONE);
							dolphintxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDDOLPHIN = true;
							new StringBuilder().append("").append(DROPPEDDOLPHIN).toString();

							dolphin.setClickable(false);
							FLAG=true;
						}
						tDropped.setEnabled(false);
						WRONG4.setVisibility(View.VISIBLE);

					}
					currBoxDragged.setAlpha((float) 0);

				}

				// Target 3 matches only the paramoecium label. It follows the same flow as target
				// 4, marked with RIGHT3 or WRONG3.
				if(tDropped.getId() == R.id.iDROPAREA3){
					currBoxDragged.setAlpha((float) 0);

					COUNTER++;
					currBoxDragged.setAlpha((float) 0);

					if(tDragged.getId() == R.id.tParamoecium && tDropped.getId() == R.id.iDROPAREA3){
						COUNTERALLCORRECT++;
						DROPPEDinParamoecium = true;
						paramoeciomtxt.setVisibility(View.GONE);
						paramoeciomtxtGRAY.setVisibility(View.VISIBLE);

						tDropped.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenrectangle));		
						paramoecium.setClickable(false);
						new StringBuilder().append("").append(DROPPEDinParamoecium).toString();						

						FLAG=true;
						RIGHT3.setVisibility(View.VISIBLE);
						tDropped.setEnabled(false);

					}else{

						new StringBuilder().append("\tCOUNTER ").append(COUNTER).toString();
						tDropped.setBackgroundDrawable(getResources().getDrawable(R.drawable.wrong));			
					

						if(tDragged.getId() == R.id.tyeast){
							yeasttxt.setVisibility(View.GONE);
							yeasttxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDYEAST = true;
							new StringBuilder().append("").append(DROPPEDYEAST).toString();							
							yeast.setClickable(false);
							FLAG=true;
						}


						if(tDragged.getId() == R.id.tSeaurchin){

							seaurchintxt.setVisibility(View.GONE);
							seaurchintxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDsEAURCHIN = true;
							new StringBuilder().append("").append(DROPPEDsEAURCHIN).toString();
							
							seaurchin.setClickable(false);
							FLAG=true;
						}


						if(tDragged.getId() == R.id.tvtextdolphin){
							dolphintxt.setVisibility(View.GONE);
							dolphintxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDDOLPHIN = true;
							new StringBuilder().append("").append(DROPPEDDOLPHIN).toString();
							
							dolphin.setClickable(false);
							FLAG=true;
						}
						WRONG3.setVisibility(View.VISIBLE);
						tDropped.setEnabled(false);
						
					}
					currBoxDragged.setAlpha((float) 0);


				}

				// Target 2 matches only the sea urchin label, marked with RIGHT2 or WRONG2.
				if(tDropped.getId() == R.id.iDROPAREA2){
					currBoxDragged.setAlpha((float) 0);

					COUNTER++;

					if(tDragged.getId() == R.id.tSeaurchin && tDropped.getId() == R.id.iDROPAREA2){
						tDropped.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenrectangle));			
						DROPPEDinSeaUrchin =true;
						new StringBuilder().append("").append(DROPPEDinSeaUrchin).toString();						

						COUNTERALLCORRECT++;
						FLAG=true;
						seaurchintxt.setVisibility(View.GONE);
						seaurchintxtGRAY.setVisibility(View.VISIBLE);

						tDropped.setEnabled(false);
						seaurchin.setClickable(false);
						RIGHT2.setVisibility(View.VISIBLE);


					}else{

						new StringBuilder().append("\tCOUNTER ").append(COUNTER).toString();
						tDropped.setBackgroundDrawable(getResources().getDrawable(R.drawable.wrong));			

						if(tDragged.getId() == R.id.tyeast){
							yeasttxt.setVisibility(View.GONE);
							yeasttxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDYEAST = true;
							new StringBuilder().append("").append(DROPPEDYEAST).toString();							
							yeast.setClickable(false);		
							FLAG=true;
						}


						if(tDragged.getId() == R.id.tParamoecium){
							paramoeciomtxt.setVisibility(View.GONE);
							paramoeciomtxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDPARAMOECIUM = true;
							new StringBuilder().append("").append(DROPPEDPARAMOECIUM).toString();							
							paramoecium.setClickable(false);
							FLAG=true;
						}


						if(tDragged.getId() == R.id.tvtextdolphin){
							dolphintxt.setVisibility(View.GONE);
							dolphintxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDDOLPHIN = true;
							new StringBuilder().append("").append(DROPPEDDOLPHIN).toString();							
							FLAG=true;
							dolphin.setClickable(false);
						}
						WRONG2.setVisibility(View.VISIBLE);
						tDropped.setEnabled(false);

					}
					currBoxDragged.setAlpha((float) 0);


				}

				// Target 1 matches only the dolphin label, marked with RIGHT1 or WRONG1.
				if(tDropped.getId() == R.id.iDROPAREA1){
					currBoxDragged.setAlpha((float) 0);
					COUNTER++;
					if(tDragged.getId() == R.id.tvtextdolphin && tDropped.getId() == R.id.iDROPAREA1){
						FLAG=true;
						COUNTERALLCORRECT++;
						tDropped.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenrectangle));			
						dolphintxt.setVisibility(View.GONE);
						dolphintxtGRAY.setVisibility(View.VISIBLE);
						DROPPEDinDolphin = true;
						new StringBuilder().append("").append(DROPPEDinDolphin).toString();						

						tDropped.setEnabled(false);
						RIGHT1.setVisibility(View.VISIBLE);

						dolphin.setClickable(false);

					}else{
						new StringBuilder().append("\tCOUNTER ").append(COUNTER).toString();
						tDropped.setBackgroundDrawable(getResources().getDrawable(R.drawable.wrong));			


						if(tDragged.getId() == R.id.tyeast){
							yeasttxt.setVisibility(View.GONE);
							yeasttxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDYEAST=true;
							new StringBuilder().append("").append(DROPPEDYEAST).toString();		
							yeast.setClickable(false);
							FLAG=true;
						}

						// Example: the paramoecium label released on target 1 sets
						// DROPPEDPARAMOECIUM. Later, checkpramoeciumTxtActiveState returns true,
						// so the panel close listeners bring back only the gray backing and keep
						// the image locked.
						if(tDragged.getId() == R.id.tParamoecium){
							paramoeciomtxt.setVisibility(View.GONE);
							paramoeciomtxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDPARAMOECIUM = true;
							new StringBuilder().append("").append(DROPPEDPARAMOECIUM).toString();		
							paramoecium.setClickable(false);
							FLAG=true;
						}


						if(tDragged.getId() == R.id.tSeaurchin){
							seaurchintxt.setVisibility(View.GONE);
							seaurchintxtGRAY.setVisibility(View.VISIBLE);
							DROPPEDsEAURCHIN = true;
							new StringBuilder().append("").append(DROPPEDsEAURCHIN).toString();		
							seaurchin.setClickable(false);
							FLAG=true;
						}
						WRONG1.setVisibility(View.VISIBLE);
						tDropped.setEnabled(false);

					}


					currBoxDragged.setAlpha((float) 0);
					
				}

				// After the fourth drop onto a target the round ends, and the centre layouts,
				// images, labels and gray backings are hidden. Example: drops on targets 1, 3, 2
				// and 4 raise COUNTER to 1, 2, 3 and 4, and only the last one enters here.
				if(COUNTER==4){
					allDONE=true;
					new StringBuilder().append("\tCOUNTER ").append(COUNTER).toString();		

					dolphinLayout.setVisibility(View.GONE);
					yeastLayout.setVisibility(View.GONE);
					paramoeciumLayout.setVisibility(View.GONE);
					seaurchinLayout.setVisibility(View.GONE);

					dolphin.setVisibility(View.GONE);
					yeast.setVisibility(View.GONE);
					paramoecium.setVisibility(View.GONE);
					seaurchin.setVisibility(View.GONE);
					dolphintxt.setVisibility(View.GONE);
					yeasttxt.setVisibility(View.GONE);
					paramoeciomtxt.setVisibility(View.GONE);
					seaurchintxt.setVisibility(View.GONE);
					dolphintxtGRAY.setVisibility(View.GONE);
					yeasttxtGRAY.setVisibility(View.GONE);
					paramoeciomtxtGRAY.setVisibility(View.GONE);
					seaurchintxtGRAY.setVisibility(View.GONE);


				}
				// COUNTERALLCORRECT rises only together with COUNTER, so a value of 4 here means
				// this drop also made COUNTER 4. Four matches show the well-done text.
				if(COUNTERALLCORRECT==4)
				{tvWLLDONE.setVisibility(View.VISIBLE);}

				// Otherwise, once the round is over, every mark is hidden and correctAnsLayout is
				// faded in while the top area and the four targets fade out.
				if(COUNTERALLCORRECT!=4&&allDONE){
					RIGHT1.setVisibility(View.GONE);
					RIGHT2.setVisibility(View.GONE);
					RIGHT3.setVisibility(View.GONE);
					RIGHT4.setVisibility(View.GONE);
					WRONG1.setVisibility(View.GONE);
					WRONG2.setVisibility(View.GONE);
					WRONG3.setVisibility(View.GONE);
					WRONG4.setVisibility(View.GONE);


					// Made visible at alpha 0 first, so the 0-to-1 animator below fades it in
					// instead of it appearing at full opacity.
					correctAnsLayout.setVisibility(View.VISIBLE);
					correctAnsLayout.setAlpha((float) 0);
					
					AnimatorSet quesToLeftSet=new AnimatorSet();
					final AlphaAnimation flip = new AlphaAnimation(1, 0);
					flip.setDuration(500);

					// Six alpha animators play together: droplayoutTOP and the four targets go
					// from 1 to 0 and correctAnsLayout from 0 to 1, all over 500 ms after a 100 ms
					// delay.
					AnimatorSet animatorSet = new AnimatorSet();
					ObjectAnimator h6AnimX1=ObjectAnimator.ofFloat(droplayoutTOP, "alpha", 1,0);						
					ObjectAnimator h6AnimX1a=ObjectAnimator.ofFloat(dolphindropB, "alpha", 1,0);	
					ObjectAnimator h6AnimX1b=ObjectAnimator.ofFloat(dolphindropA, "alpha", 1,0);						
					ObjectAnimator h6AnimX1c=ObjectAnimator.ofFloat(dolphindropD, "alpha", 1,0);						
					ObjectAnimator h6AnimX2=ObjectAnimator.ofFloat(dolphindropC, "alpha", 1,0);	
					ObjectAnimator anim11=ObjectAnimator.ofFloat(correctAnsLayout, "alpha", 0,1);					


					animatorSet.play(h6AnimX1)
					.with(h6AnimX1a)
					.with(h6AnimX1c)
					.with(h6AnimX1b)
					.with(h6AnimX2)
					.with(anim11)
					;

					animatorSet.setDuration(500);

					animatorSet.setStartDelay(100);
					animatorSet.start();
					// Clip 2 starts at once, without waiting for the 100 ms animator delay.
					playAssociatedComponents(2);
				}
				break;

			// Sent to each listener when the drag stops. If no target handled the drop, FLAG is
			// still false and the label's alpha goes back to 1. Its visibility is restored in this
			// view's onDragEvent.
			case DragEvent.ACTION_DRAG_ENDED:
				if(!FLAG){
					currBoxDragged.setAlpha((float) 1);
				}

				return false;

			// Coordinates are relative to this target and are only passed on for logging, when
			// DEBUG is true.
			case DragEvent.ACTION_DRAG_LOCATION:
				int x = (int) event.getX();
				int y = (int) event.getY();
				if(DEBUG){
					ViewHelper.appendDragPosition( " CLASSr here ::", x, ", ", y);
				}
				break;

			default :
				break;

			}
			return true;
		}
	}


	/**
	 * This container's own drag handler. On a drop or exit that reaches it, the dragged label is
	 * made visible again and slides from under the pointer back to its laid-out place.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean onDragEvent(DragEvent event) {
		// x and y are relative to this view. They are read for every action but used only inside
		// the branch.
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == DragEvent.ACTION_DROP || event.getAction() == DragEvent.ACTION_DRAG_EXITED)
		{			
			String s1 = "ONDRAGEVENT it is :: " + x + ", " + y ;
			// The local state is the label passed to startDrag, so this cast holds for drags
			// started by MyLongTouchListener.
			View v = (View) event.getLocalState();
			v.setVisibility(View.VISIBLE);

			int viewLocationToScreen[] = new int[2];
			v.getLocationOnScreen(viewLocationToScreen);
			int[] origin = new int[2];
			getLocationOnScreen(origin);
			// The start offset puts the label's centre under the release point, and the animation
			// ends at translation 0. Example: x = 400, width 100 and on-screen left 150 give 400 -
			// 50 - 150 = 200, so the label slides 200 px back. x and y are relative to this view,
			// so this view's screen position is added to match the location, which is on screen.
			ObjectAnimator anim1 = ObjectAnimator.ofFloat(v, "translationX", 
					x + origin[0] - (v.getWidth() / 2) - (viewLocationToScreen[0]), 0.00f - 0.00f);
			// Same offset for the vertical axis, which centres the label on the pointer, adds 10
			// px and then eases to translation 0.
			ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "translationY",	
					y + origin[1] - (v.getHeight() / 2) - viewLocationToScreen[1] + 10 , 0.0f - 0.0f);
			
			
			// Both axes run together over 500 ms. The method returns true for every action, so the
			// container keeps receiving this drag's events.
			AnimatorSet animSet = new AnimatorSet();
			animSet.setDuration(500);
			animSet.playTogether(anim1, anim2);
			animSet.start();
		}
		return true;
	}

	/**
	 * Relies on the platform's default shadow, which draws the view passed to super. The
	 * constructor also stores the view and puts a light-gray ColorDrawable in the static shadow
	 * field, which every new builder replaces.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {


		// The drag shadow image, defined as a drawable thing
		public static Drawable shadow;
		public View myView;

		// Defines the constructor for myDragShadowBuilder
		public MyDragShadowBuilder( View v) {

			// Stores the View parameter passed to myDragShadowBuilder.
			super(v);
			myView = v;

			shadow = new ColorDrawable(Color.LTGRAY);


		}


	}


	/**
	 * Maps 0, 1 and 2 to the clip with the same index. Any other value plays nothing, which keeps
	 * setAudioHandler within the array bounds.
	 */
	public void playAssociatedComponents(int i){
		switch (i) {
		case 0:
			setAudioHandler(0);
			break;
		case 1:
			setAudioHandler(1);
			break;
		case 2:
			setAudioHandler(2);
			break;
		default:
			break;
		}
	}

	/**
	 * A long press starts the drag. The label is the shadow source and the local state, and it is
	 * stored in currBoxDragged for the target listeners. Returning true consumes the long press.
	 */
	final class MyLongTouchListener implements OnLongClickListener {
		public MyLongTouchListener() {}

		@Override
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public boolean onLongClick(View v) {
			// The ClipData carries only an empty plain-text item. The targets read the local
			// state, not the clip.
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(v), v, 0);
			currBoxDragged = (TextView)v;
			if(screenLOADtxt.getVisibility()==View.VISIBLE)
				screenLOADtxt.setVisibility(View.GONE);
			return true;
		}

	}

	/**
	 * Label of the current drag. It is set on each long press and read by every target listener,
	 * and stays null until the first long press.
	 */
	public TextView currBoxDragged;


	/**
	 * Pulses a view to 110 % around its centre: a 500 ms growth after startDelay ms, then from
	 * onAnimationEnd a 1000 ms shrink back to 100 %. Example: a startDelay of 4000 ends the pulse
	 * about 5500 ms after the call.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void ZoomInOutAnimation(final View v, int startDelay) {
		ScaleAnimation anim1 = new ScaleAnimation(1.00f, 1.10f, 1.00f, 1.10f,
				Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
		v.startAnimation(anim1);
		anim1.setDuration(500);
		anim1.setStartOffset(startDelay);
		anim1.setAnimationListener(new AnimationListener() {

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onAnimationEnd(Animation arg0) {
				// The shrink starts at 1.10, the scale the growth ended on, so the hand-over has
				// no jump. This anim1 is a new local that shadows the outer one.
				ScaleAnimation anim1 = new ScaleAnimation(1.10f, 1.00f, 1.10f, 1.00f,
						Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF,
						(float) 0.5);
				v.startAnimation(anim1);
				anim1.setDuration(1000);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onAnimationStart(Animation arg0) {

			}
		});

	}

	/**
	 * Fades the view's alpha from 0 to 1 over dur ms after startoffset ms. The start value is
	 * given explicitly, so the fade begins from transparent whatever the view's alpha was before.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void runAnimationFade(View v, int dur, int startoffset) {
		AnimatorSet anim = new AnimatorSet();
		anim.play(ObjectAnimator.ofFloat(v, "alpha", 0, 1));
		anim.setDuration(dur);					
		anim.setStartDelay(startoffset);
		anim.start();
	}


	/**
	 * Animates the float property named by msg from from to to. The timelines pass "X" or "Y",
	 * which ObjectAnimator maps to setX and setY, so the values are absolute pixel positions in
	 * the parent, not offsets. Example: child 10 of dolphinLayout moves from x 1500 to x 225 over
	 * 500 ms, starting after 500 ms.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void runAnimationTransLate(View v, String msg, int from , int to, int dur, int startOffset) {		

		AnimatorSet anim = new AnimatorSet();
		anim.play(ObjectAnimator.ofFloat(v, msg, from, to));
		anim.setDuration(dur);
		anim.setStartDelay(startOffset);
		anim.start();
	}

	/**
	 * Opens the dolphin panel. All four images stop taking clicks, the tab row is shrunk through
	 * MyAnimationFinal, the overlay is shown and the sequence layouts are reset. Two Runnables are
	 * posted: the panel timeline at 2000 ms and the close-listener arming at 13500 ms.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public OnClickListener dolphinClickListener = new OnClickListener() {		
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public void onClick(View v) {
			DOLPHINLayoutFULL.setVisibility(View.VISIBLE);

			DOLPHINLayoutFULL.setAlpha((float) 0);
			// All four images stay locked while a panel is open. Only a panel's close listener
			// makes them clickable again, and only for organisms whose label is still live.
			dolphin.setClickable(false);
			yeast.setClickable(false);
			seaurchin.setClickable(false);
			paramoecium.setClickable(false);

			animAccess.ZoomtoSmallAnimation(dolphin, 500);
			animAccess.runAnimationFade(dolphin, 1, 0, 500, 500);

			animAccess.runAnimationFade(DOLPHINLayoutFULL, 0, 1, 500, 500);

			animAccess.runAnimationFade(dolphintxt, 1, 0, 500, 100);
			animAccess.runAnimationFade(dolphintxtGRAY, 1, 0, 500, 100);
			// The overlay stays visible until the close listener's shrink animation ends.
			toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);


			// These calls hide any labels already dropped, before the branches below read the same
			// flags again.
			checkyeastTxtActiveState();
			checkseaurchinTxtActiveState();
			checkpramoeciumTxtActiveState();
			// Both branches shrink the image. The label is shrunk too only when it has not been
			// dropped, because a dropped label is already hidden.
			if(checkyeastTxtActiveState()){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
			}else{		
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
				animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
			}
			animAccess.runAnimationFade(yeasttxtGRAY, 1, 0, 500, 100);

			if(checkseaurchinTxtActiveState()){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
			}else{
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
				animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
			}
			animAccess.runAnimationFade(seaurchintxtGRAY, 1, 0, 500, 100);

			if(checkpramoeciumTxtActiveState()){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.runAnimationFade(paramoeciomtxtGRAY, 1, 0, 500, 100);
			}else if(!checkpramoeciumTxtActiveState()){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
				animAccess.runAnimationFade(paramoeciomtxtGRAY, 1, 0, 500, 100);
			}	

			animAccess.ZoomInOutAnEXPAND(DOLPHINLayoutFULL, 0, 10, 0);
			// The panel's click listener is cleared at once and set again only by
			// dolphinFULLThread 13500 ms later, so taps on the panel during its timeline do not
			// close it.
			DOLPHINLayoutFULL.setOnClickListener(null);

			if(screenLOADtxt.getVisibility()==View.VISIBLE)
				screenLOADtxt.setVisibility(View.GONE);
			// each step also hides the current child and advances the index
			for (int i = 0; i < dolphinLayout.getChildCount(); i = ViewHelper.setChildAlpha(dolphinLayout, i, (float) 0, i, 1)) {
				dolphinLayout.getChildAt(i).clearAnimation();
				dolphinLayout.setVisibility(View.VISIBLE);
			}

			for (int j = 0; j < yeastLayout.getChildCount(); j = ViewHelper.setChildAlpha(yeastLayout, j, (float) 0, j, 1)) {
				dolphinLayout.getChildAt(j).clearAnimation();
				yeastLayout.setVisibility(View.VISIBLE);
			}

			for (int k = 0; k < paramoeciumLayout.getChildCount(); k = ViewHelper.setChildAlpha(paramoeciumLayout, k, (float) 0, k, 1)) {
				yeastLayout.setVisibility(View.VISIBLE);
			}

			for (int l = 0; l < seaurchinLayout.getChildCount(); l = ViewHelper.setChildAlpha(seaurchinLayout, l, (float) 0, l, 1)) {
				dolphinLayout.getChildAt(l).clearAnimation();
				yeastLayout.setVisibility(View.VISIBLE);
			}

			// Timeline measured from its 2000 ms post: pairs of children fade in at 500 ms, then
			// 1000 ms and on up to 9000 ms; some pulse through ZoomInOutAnimation and some slide
			// to absolute X or Y positions. It reads children up to index 17, so dolphinLayout
			// needs at least 18 children in this order.
			lefttabdolphinThread = new Runnable() {
					@Override
					public void run() {
					// Children 10 and 11 come first, each with a 100 ms fade and a horizontal
					// slide that start at 500 ms.
					runAnimationFade(dolphinLayout.getChildAt(10), 100, 500);
					runAnimationTransLate(dolphinLayout.getChildAt(10), "X", 1500, 225, 500, 500);
					
					runAnimationFade(dolphinLayout.getChildAt(11), 100, 500);
					runAnimationTransLate(dolphinLayout.getChildAt(11), "X", 200, 265, 500, 500);
					
					runAnimationFade(dolphinLayout.getChildAt(0), 1000, 1000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(0), 1000);
					
					runAnimationFade(dolphinLayout.getChildAt(9), 1000, 1000);					
					ZoomInOutAnimation(dolphinLayout.getChildAt(9), 1000);
					
					runAnimationFade(dolphinLayout.getChildAt(12), 1000, 2000);
					runAnimationTransLate(dolphinLayout.getChildAt(12), "X", 80, 100, 500, 2000);
					
					runAnimationFade(dolphinLayout.getChildAt(17), 1000, 2000);
					runAnimationTransLate(dolphinLayout.getChildAt(17), "X", 490, 470, 500, 2000);
					
					runAnimationFade(dolphinLayout.getChildAt(1), 1000, 3000);
					runAnimationFade(dolphinLayout.getChildAt(8), 1000, 3000);
					
					runAnimationFade(dolphinLayout.getChildAt(2), 1000, 4000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(2), 4000);
					
					runAnimationFade(dolphinLayout.getChildAt(7), 1000, 4000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(7), 4000);
					
					runAnimationFade(dolphinLayout.getChildAt(13), 1000, 5000);
					runAnimationTransLate(dolphinLayout.getChildAt(13), "X", 80, 100, 500, 5000);
					
					runAnimationFade(dolphinLayout.getChildAt(16), 1000, 5000);
					runAnimationTransLate(dolphinLayout.getChildAt(16), "X", 470, 450, 500, 5000);
					
					runAnimationFade(dolphinLayout.getChildAt(3), 1000, 6000);					
					runAnimationFade(dolphinLayout.getChildAt(6), 1000, 6000);
					
					runAnimationFade(dolphinLayout.getChildAt(4), 1000, 7000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(4), 7000);		
					
					runAnimationFade(dolphinLayout.getChildAt(14), 1000, 8000);
					runAnimationTransLate(dolphinLayout.getChildAt(14), "Y", 500, 480, 500, 8000);
					
					
					runAnimationFade(dolphinLayout.getChildAt(5), 1000, 9000);
					runAnimationTransLate(dolphinLayout.getChildAt(5), "Y", 320, 330, 500, 9000);
					
					
					runAnimationFade(dolphinLayout.getChildAt(15), 1000, 9000);
					runAnimationTransLate(dolphinLayout.getChildAt(15), "Y", 325, 335, 500, 9000);
					
					// close comes last, 9500 ms after the post and so 11500 ms after the tap,
					// sliding from x 600 to 590. That is 2000 ms before the close listener is
					// armed at 13500 ms.
					animAccess.runAnimationFade(close, 0, 1, 500, 9500);
					runAnimationTransLate(close, "X", 600, 590, 1000, 9500);
		}};
	lefttabdolphinHandler.postDelayed(lefttabdolphinThread, 2000);

	dolphinFULLThread = new Runnable() {
		@Override
		public void run() {
			DOLPHINLayoutFULL.setOnClickListener(DOLPHINLayoutFULLClickListener);

		}
	};
	dolphinFULLHandler.postDelayed(dolphinFULLThread, 13500);
	}



};

/**
 * Closes the dolphin panel. It fades close out, resets the dolphin children, scales the panel to
 * nothing and, when the scale ends, hides it along with the overlay. It then rebuilds the tab row
 * from the DROPPED flags.
 */
public OnClickListener DOLPHINLayoutFULLClickListener = new View.OnClickListener() {
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {

		animAccess.runAnimationFade(close, 1, 0, 500, 100);
		for (int i = 0; i < dolphinLayout.getChildCount(); i = ViewHelper.setChildAlpha(dolphinLayout, i, (float) 0, i, 1)) {
			dolphinLayout.setVisibility(View.VISIBLE);
		}

		checkdolphinTxtActiveState();
		checkyeastTxtActiveState();
		checkpramoeciumTxtActiveState();
		checkseaurchinTxtActiveState();

		// The pivot is absolute: the panel shrinks from full size to zero toward pixel (310, 250)
		// of its own coordinates, over 1000 ms after a 600 ms offset.
		ScaleAnimation transScale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				310, 250);
		DOLPHINLayoutFULL.startAnimation(transScale);
		transScale.setDuration(1000);
		transScale.setStartOffset(600);
		transScale.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			// Runs when the scale finishes, about 1600 ms after the tap. The overlay and panel are
			// hidden and the panel made unclickable. setOnClickListener in dolphinFULLThread makes
			// it clickable again the next time it opens.
			@Override
			public void onAnimationEnd(Animation arg0) {
				toblurRIGHTlAYOUT.setVisibility(View.GONE);
				DOLPHINLayoutFULL.setAlpha((float) 0);
				DOLPHINLayoutFULL.setClickable(false);
				DOLPHINLayoutFULL.setVisibility(View.GONE);
			}
		});

		// A dropped dolphin label comes back only as its gray backing, with the image locked.
		// Otherwise the image and label are re-enabled and restored with their effects after 500
		// ms.
		if(checkdolphinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			dolphin.setVisibility(View.VISIBLE);
			dolphin.setClickable(false);
			animAccess.runAnimationFade(dolphin, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
			animAccess.runAnimationFade(dolphintxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
		}else if(!checkdolphinTxtActiveState()){
			dolphin.setClickable(true);
			dolphintxt.setClickable(true);
			dolphin.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(dolphintxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			animAccess.runAnimationFade(dolphin, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
			animAccess.runAnimationFade(dolphintxt, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 500);
			animAccess.runAnimationFade(dolphintxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
		}

		// Yeast follows the same rule, decided by checkyeastTxtActiveState. Its image is clickable
		// again only while the label is live.
		if(checkyeastTxtActiveState()){
			yeast.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(yeasttxtGRAY, View.VISIBLE, "");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.runAnimationFade(yeast, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
			animAccess.runAnimationFade(yeasttxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
			yeast.setClickable(false);
		}else{
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			yeasttxt.setVisibility(View.VISIBLE);
			yeast.setVisibility(View.VISIBLE);
			animAccess.runAnimationFade(yeast, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
			animAccess.runAnimationFade(yeasttxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
			animAccess.runAnimationFade(yeasttxt, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 500);
			yeast.setClickable(true);
		}

		if(checkseaurchinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			seaurchin.setVisibility(View.VISIBLE);
			seaurchin.setClickable(false);
			animAccess.runAnimationFade(seaurchin, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
			animAccess.runAnimationFade(seaurchintxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
		}else if(!checkseaurchinTxtActiveState()){
			seaurchin.setClickable(true);
			seaurchintxt.setClickable(true);
			seaurchin.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(seaurchintxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			animAccess.runAnimationFade(seaurchin, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
			animAccess.runAnimationFade(seaurchintxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
			animAccess.runAnimationFade(seaurchintxt, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 500);
		}

		if(checkpramoeciumTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			paramoecium.setVisibility(View.VISIBLE);
			paramoecium.setClickable(false);
			animAccess.runAnimationFade(paramoecium, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
		}else if(!checkpramoeciumTxtActiveState()){
			paramoecium.setVisibility(View.VISIBLE);
			paramoeciomtxt.setVisibility(View.VISIBLE);
			paramoecium.setClickable(true);
			paramoeciomtxt.setClickable(true);
			StringBuilder builder = new StringBuilder().append("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			animAccess.runAnimationFade(paramoecium, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
			animAccess.runAnimationFade(paramoeciomtxt, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt, 500);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
		}

	}
};

/**
 * Opens the yeast panel in the same way as the dolphin listener. The timeline is posted at 2000 ms
 * and the close listener is armed 9000 ms after the tap.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public OnClickListener yeastClickListener = new View.OnClickListener() {
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {

		// Locked first, so a second tap on the yeast image during the opening effects is ignored.
		yeast.setClickable(false);

		if(screenLOADtxt.getVisibility()==View.VISIBLE)
			screenLOADtxt.setVisibility(View.GONE);
		// These loops advance through ViewHelper.setChildAlpha as in the dolphin listener. Empty
		// bodies leave all the work to that call.
		for (int i = 0; i < dolphinLayout.getChildCount(); i = ViewHelper.setChildAlpha(dolphinLayout, i, (float) 0, i, 1)) {
		}

		for (int j = 0; j < yeastLayout.getChildCount(); j = ViewHelper.setChildAlpha(yeastLayout, j, (float) 0, j, 1)) {
			yeastLayout.setVisibility(View.VISIBLE);
		}

		for (int k = 0; k < seaurchinLayout.getChildCount(); k = ViewHelper.setChildAlpha(seaurchinLayout, k, (float) 0, k, 1)) {
		}

		yeast.setClickable(false);
		dolphin.setClickable(false);
		seaurchin.setClickable(false);
		paramoecium.setClickable(false);

		YEASTLayoutFULL.setVisibility(View.VISIBLE);
		YEASTLayoutFULL.setAlpha((float) 0);

		animAccess.ZoomtoSmallAnimation(yeast, 500);
		animAccess.runAnimationFade(yeast, 1, 0, 500, 500);

		animAccess.runAnimationFade(YEASTLayoutFULL, 0, 1, 500, 500);

		animAccess.runAnimationFade(yeasttxt, 1, 0, 500, 100);
		// The yeast gray backing's effect starts from .10f rather than 1. The yeast close paths
		// use .10f as the end value when the label is still live.
		animAccess.runAnimationFade(yeasttxtGRAY, .10f, 0, 500, 100);
		animAccess.ZoomInOutAnEXPAND(YEASTLayoutFULL, 0, 10, 0);
		checkyeastTxtActiveState();
		checkseaurchinTxtActiveState();
		checkpramoeciumTxtActiveState();
		if(checkdolphinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(dolphin, 500);
		}else{		
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(dolphin, 500);
			animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
		}
		animAccess.runAnimationFade(dolphintxtGRAY, 1, 0, 500, 100);

		if(checkseaurchinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(seaurchin, 500);
		}else{
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(seaurchin, 500);
			animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
		}
		animAccess.runAnimationFade(seaurchintxtGRAY, 1, 0, 500, 100);
		
		if(checkpramoeciumTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(paramoecium, 500);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 1, 0, 500, 100);
		}else if(!checkpramoeciumTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(paramoecium, 500);
			animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 1, 0, 500, 100);
		}


		// Armed 9000 ms after the tap, after close has started to fade in at 2000 + 6200 = 8200
		// ms.
		yeastFULLThread = new Runnable() {
			@Override
			public void run() {
				YEASTLayoutFULL.setOnClickListener(YEASTLayoutFULLClickListener);

			}
		};
		yeastFULLHandler.postDelayed(yeastFULLThread, 9000);

		// Yeast timeline: children 7 and 8 slide in first, then children 6 down to 0 fade in one
		// or two per second, with the even-numbered ones pulsing. It reads up to child 8, so
		// yeastLayout needs at least nine children.
		lefttabyeastThread = new Runnable() {
			@Override
			public void run() {

				runAnimationFade(yeastLayout.getChildAt(7), 100, 500);
				runAnimationTransLate(yeastLayout.getChildAt(7), "X", 1500, 240, 500, 500);

				runAnimationFade(yeastLayout.getChildAt(8), 100, 500);
				runAnimationTransLate(yeastLayout.getChildAt(8), "X", 200, 290, 500, 500);

				runAnimationFade(yeastLayout.getChildAt(6), 1000, 1000);
				ZoomInOutAnimation(yeastLayout.getChildAt(6), 1000);

				runAnimationFade(yeastLayout.getChildAt(5), 1000, 2000);

				runAnimationFade(yeastLayout.getChildAt(4), 1000, 3000);				
				ZoomInOutAnimation(yeastLayout.getChildAt(4), 3000);


				runAnimationFade(yeastLayout.getChildAt(3), 1000, 4000);

				runAnimationFade(yeastLayout.getChildAt(2), 1000, 5000);
				ZoomInOutAnimation(yeastLayout.getChildAt(2), 5000);

				runAnimationFade(yeastLayout.getChildAt(1), 1000, 5000);			

				runAnimationFade(yeastLayout.getChildAt(0), 1000, 6000);				

				ZoomInOutAnimation(yeastLayout.getChildAt(0), 6000);


				animAccess.runAnimationFade(close, 0, 1, 500, 6200);				
				runAnimationTransLate(close, "X", 600, 590, 1000, 6200);

			}
		};
		lefttabyeastHandler.postDelayed(lefttabyeastThread, 2000);

	}

};


/**
 * Closes the yeast panel with the same steps as the dolphin close, but with an
 * accelerate-decelerate curve on the shrink. Restores wait 1000 ms for most views and 2000 ms for
 * the yeast image and labels.
 */
public OnClickListener YEASTLayoutFULLClickListener = new View.OnClickListener() {
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {

		animAccess.runAnimationFade(close, 1, 0, 500, 100);
		for (int i = 0; i < yeastLayout.getChildCount(); i = ViewHelper.setChildAlpha(yeastLayout, i, (float) 0, i, 1)) {
			yeastLayout.setVisibility(View.VISIBLE);
		}

		final ScaleAnimation transScale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				310, 250);
		transScale.setDuration(1000);
		transScale.setStartOffset(600);
		transScale.setInterpolator(new AccelerateDecelerateInterpolator());
		YEASTLayoutFULL.startAnimation(transScale);
		transScale.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onAnimationEnd(Animation arg0) {


				toblurRIGHTlAYOUT.setVisibility(View.GONE);
				YEASTLayoutFULL.setAlpha((float) 0);
				YEASTLayoutFULL.setClickable(false);
				YEASTLayoutFULL.setVisibility(View.GONE);

			}
		});


		checkdolphinTxtActiveState();
		checkyeastTxtActiveState();
		checkpramoeciumTxtActiveState();
		checkseaurchinTxtActiveState();
		if(checkdolphinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			dolphin.setVisibility(View.VISIBLE);
			dolphin.setClickable(false);
			animAccess.runAnimationFade(dolphin, 0, 1, 800,1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphin,1000);
			animAccess.runAnimationFade(dolphintxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY,1000);
		}else if(!checkdolphinTxtActiveState()){
			dolphin.setClickable(true);
			dolphintxt.setClickable(true);	

			dolphin.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(dolphintxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);

			animAccess.runAnimationFade(dolphin, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphin,1000);
			animAccess.runAnimationFade(dolphintxt, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxt,1000);
			animAccess.runAnimationFade(dolphintxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY,1000);
		}

		if(checkyeastTxtActiveState()){
			yeast.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(yeasttxtGRAY, View.VISIBLE, "");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.runAnimationFade(yeast, 0, 1, 1000, 2000);
			animAccess.ZoomInOutfromSmallAnimation(yeast,2000);
			animAccess.runAnimationFade(yeasttxtGRAY, 0, 1, 1000, 2000);					
			animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,2000);
			yeast.setClickable(false);
		}else if(!checkyeastTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			yeasttxt.setVisibility(View.VISIBLE);
			yeast.setVisibility(View.VISIBLE);
			animAccess.runAnimationFade(yeast, 0, 1, 1000, 2000);
			animAccess.ZoomInOutfromSmallAnimation(yeast,2000);

			animAccess.runAnimationFade(yeasttxt, 0, 1, 1000, 2000);					
			animAccess.ZoomInOutfromSmallAnimation(yeasttxt,2000);
			// A live yeast label brings its gray backing back only to .10f, matching the value
			// used when the panel opened.
			animAccess.runAnimationFade(yeasttxtGRAY, 0, .10f, 1000, 2000);					
			animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,2000);
			yeast.setClickable(true);
		}

		if(checkseaurchinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			seaurchin.setVisibility(View.VISIBLE);
			seaurchin.setClickable(false);
			animAccess.runAnimationFade(seaurchin, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);
			animAccess.runAnimationFade(seaurchintxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY,1000);

		}else if(!checkseaurchinTxtActiveState()){
			seaurchin.setClickable(true);
			seaurchintxt.setClickable(true);		
			seaurchin.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(seaurchintxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			
			animAccess.runAnimationFade(seaurchin, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);
			animAccess.runAnimationFade(seaurchintxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY,1000);
			animAccess.runAnimationFade(seaurchintxt, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxt,1000);
		}

		if(checkpramoeciumTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			paramoecium.setVisibility(View.VISIBLE);
			paramoecium.setClickable(false);
			animAccess.runAnimationFade(paramoecium, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoecium,1000);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY,1000);

		}else if(!checkpramoeciumTxtActiveState()){
			paramoecium.setClickable(true);
			paramoeciomtxt.setClickable(true);
			paramoecium.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(paramoeciomtxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);

			animAccess.runAnimationFade(paramoecium, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoecium,1000);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY,1000);
			animAccess.runAnimationFade(paramoeciomtxt, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt,1000);

		}

	}
};



/**
 * Opens the sea urchin panel. The overlay and panel are shown and the tab row shrunk; the timeline
 * is posted at 2000 ms and the close listener armed at 8000 ms.
 */
public OnClickListener seaurchinClickListener = new View.OnClickListener() {

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {

		// Locked before the reset loops run, so the opening sequence runs only once per tap.
		seaurchin.setClickable(false);
		if(screenLOADtxt.getVisibility()==View.VISIBLE)
			screenLOADtxt.setVisibility(View.GONE);
		for (int i = 0; i < dolphinLayout.getChildCount(); i = ViewHelper.setChildAlpha(dolphinLayout, i, (float) 0, i, 1)) {
		}

		for (int j = 0; j < yeastLayout.getChildCount(); j = ViewHelper.setChildAlpha(yeastLayout, j, (float) 0, j, 1)) {
			yeastLayout.setVisibility(View.VISIBLE);
		}

		for (int k = 0; k < paramoeciumLayout.getChildCount(); k = ViewHelper.setChildAlpha(paramoeciumLayout, k, (float) 0, k, 1)) {
			dolphinLayout.getChildAt(k).clearAnimation();
			paramoeciumLayout.setVisibility(View.VISIBLE);
		}

		for (int l = 0; l < seaurchinLayout.getChildCount(); l = ViewHelper.setChildAlpha(seaurchinLayout, l, (float) 0, l, 1)) {
			seaurchinLayout.setVisibility(View.VISIBLE);
		}


		yeast.setClickable(false);
		dolphin.setClickable(false);
		seaurchin.setClickable(false);
		paramoecium.setClickable(false);

		toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
		SEAURCHINLayoutFULL.setVisibility(View.VISIBLE);
		SEAURCHINLayoutFULL.setAlpha((float) 0);

		animAccess.ZoomtoSmallAnimation(seaurchin, 500);
		animAccess.runAnimationFade(seaurchin, 1, 0, 500, 500);

		animAccess.runAnimationFade(SEAURCHINLayoutFULL, 0, 1, 500, 500);

		animAccess.runAnimationFade(seaurchintxt, 1, 0, 500, 100);
		animAccess.runAnimationFade(seaurchintxtGRAY, 1, 0, 500, 100);
		
		animAccess.ZoomInOutAnEXPAND(SEAURCHINLayoutFULL, 0, 10, 0);
		checkyeastTxtActiveState();
		checkseaurchinTxtActiveState();
		checkpramoeciumTxtActiveState();
		if(checkyeastTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(yeast, 500);
		}else{
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(yeast, 500);
			animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
		}
		animAccess.runAnimationFade(yeasttxtGRAY, 1, 0, 500, 100);

		if(checkdolphinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(dolphin, 500);
		}else{
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(dolphin, 500);
			animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
		}
		animAccess.runAnimationFade(dolphintxtGRAY, 1, 0, 500, 100);

		if(checkpramoeciumTxtActiveState()){		
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(paramoecium, 500);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 1, 0, 500, 100);

		}else if(!checkpramoeciumTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(paramoecium, 500);
			animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);		
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 1, 0, 500, 100);

		}

		// Sea urchin timeline: children 5 and 6 slide in; 0 and 4 pulse at 2000 and 2200 ms; 7 and
		// 9 slide sideways; 1 and 3 fade in; 2 pulses at 4000 ms; 8 moves up at 6000 ms; close
		// follows at 6200 ms. It needs at least ten children.
		lefttabseaurchinThread = new Runnable() {
			@Override
			public void run() {
			
				runAnimationFade(seaurchinLayout.getChildAt(5), 100, 500);
				runAnimationTransLate(seaurchinLayout.getChildAt(5), "X", 1500, 220, 500, 500);
				
				runAnimationFade(seaurchinLayout.getChildAt(6), 100, 500);
				runAnimationTransLate(seaurchinLayout.getChildAt(6), "X", 200, 245, 500, 500);
				
				runAnimationFade(seaurchinLayout.getChildAt(0), 1000, 2000);
				ZoomInOutAnimation(seaurchinLayout.getChildAt(0), 2000);
				
				runAnimationFade(seaurchinLayout.getChildAt(4), 1000, 2200);
				ZoomInOutAnimation(seaurchinLayout.getChildAt(4), 2200);
				
				runAnimationFade(seaurchinLayout.getChildAt(7), 100, 2000);
				runAnimationTransLate(seaurchinLayout.getChildAt(7), "X", 80, 100, 1000, 2000);
				
				runAnimationFade(seaurchinLayout.getChildAt(9), 100, 2000);
				runAnimationTransLate(seaurchinLayout.getChildAt(9), "X", 490, 470, 1000, 2000);
				
				runAnimationFade(seaurchinLayout.getChildAt(1), 1000, 3000);
				runAnimationFade(seaurchinLayout.getChildAt(3), 1000, 3200);
				
				runAnimationFade(seaurchinLayout.getChildAt(2), 1000, 4000);
				ZoomInOutAnimation(seaurchinLayout.getChildAt(2), 4000);
				
				
				runAnimationFade(seaurchinLayout.getChildAt(8), 1000, 6000);
				runAnimationTransLate(seaurchinLayout.getChildAt(8), "Y", 500, 480, 1000, 6000);
				
				animAccess.runAnimationFade(close, 0, 1, 500, 6200);				
				runAnimationTransLate(close, "X", 600, 590, 1000, 6200);
		}};
	lefttabseaurchinHandler.postDelayed(lefttabseaurchinThread, 2000);
	
	seaurchinFULLThread = new Runnable() {
		@Override
		public void run() {
			SEAURCHINLayoutFULL.setOnClickListener(SEAURCHINLayoutFULLClickListener);

		}
	};
	// Armed 8000 ms after the tap, 200 ms before close starts its fade at 2000 + 6200 ms.
	seaurchinFULLHandler.postDelayed(seaurchinFULLThread, 8000);
	}

};


/**
 * Closes the sea urchin panel with the same 1000 ms shrink toward (310, 250) as the dolphin close,
 * then restores the tab row with 1000 ms delays.
 */
public OnClickListener SEAURCHINLayoutFULLClickListener = new View.OnClickListener() {
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {

		animAccess.runAnimationFade(close, 1, 0, 500, 100);
		for (int i = 0; i < seaurchinLayout.getChildCount(); i = ViewHelper.setChildAlpha(seaurchinLayout, i, (float) 0, i, 1)) {
			seaurchinLayout.setVisibility(View.VISIBLE);
		}

		ScaleAnimation transScale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				310, 250);
		transScale.setDuration(1000);
		transScale.setStartOffset(600);
		SEAURCHINLayoutFULL.startAnimation(transScale);
		transScale.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onAnimationEnd(Animation arg0) {

				toblurRIGHTlAYOUT.setVisibility(View.GONE);
				SEAURCHINLayoutFULL.setAlpha((float) 0);
				SEAURCHINLayoutFULL.setVisibility(View.GONE);


				SEAURCHINLayoutFULL.setClickable(false);
			}
		});

		checkdolphinTxtActiveState();
		checkyeastTxtActiveState();
		checkpramoeciumTxtActiveState();
		checkseaurchinTxtActiveState();
		// As in the other close listeners, a dropped label gets only its gray backing and a locked
		// image, and a live one is made clickable again.
		if(checkdolphinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			dolphin.setVisibility(View.VISIBLE);
			dolphin.setClickable(false);
			animAccess.runAnimationFade(dolphin, 0, 1, 800,1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphin,1000);
			animAccess.runAnimationFade(dolphintxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY,1000);
		}else if(!checkdolphinTxtActiveState()){
			dolphin.setClickable(true);
			dolphintxt.setClickable(true);	

			dolphin.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(dolphintxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);

			animAccess.runAnimationFade(dolphin, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphin,1000);
			animAccess.runAnimationFade(dolphintxt, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxt,1000);
			animAccess.runAnimationFade(dolphintxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY,1000);
		}

		if(checkyeastTxtActiveState()){

			yeast.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(yeasttxtGRAY, View.VISIBLE, "");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);

			animAccess.runAnimationFade(yeast, 0, 1, 1000, 1000);		
			animAccess.ZoomInOutfromSmallAnimation(yeast,1000);
			animAccess.runAnimationFade(yeasttxtGRAY, 0, 1, 1000, 1000);		
			animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,1000);

			yeast.setClickable(false);
		}else if(!checkyeastTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			yeasttxt.setVisibility(View.VISIBLE);
			yeast.setVisibility(View.VISIBLE);
			animAccess.runAnimationFade(yeast, 0, 1, 1000, 1000);		
			animAccess.ZoomInOutfromSmallAnimation(yeast,1000);			
			animAccess.runAnimationFade(yeasttxtGRAY, 0, .10f, 1000, 1000);		
			animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,1000);			
			animAccess.runAnimationFade(yeasttxt, 0, 1, 1000, 1000);		
			animAccess.ZoomInOutfromSmallAnimation(yeasttxt,1000);			
			yeast.setClickable(true);
		}

		if(	checkseaurchinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			seaurchin.setVisibility(View.VISIBLE);
			seaurchin.setClickable(false);
			animAccess.runAnimationFade(seaurchin, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);
			animAccess.runAnimationFade(seaurchintxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY,1000);

		}else if(!checkseaurchinTxtActiveState()){
			seaurchin.setClickable(true);
			seaurchintxt.setClickable(true);
			seaurchin.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(seaurchintxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);

			animAccess.runAnimationFade(seaurchin, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);
			animAccess.runAnimationFade(seaurchintxt, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxt,1000);
			animAccess.runAnimationFade(seaurchintxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY,1000);
		}
		
		if(	checkpramoeciumTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			paramoecium.setVisibility(View.VISIBLE);
			paramoecium.setClickable(false);
			animAccess.runAnimationFade(paramoecium, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoecium,1000);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY,1000);

		}else if(!checkpramoeciumTxtActiveState()){
			paramoecium.setClickable(true);
			paramoeciomtxt.setClickable(true);
			
			paramoecium.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(paramoeciomtxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			animAccess.runAnimationFade(paramoecium, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoecium,1000);
			animAccess.runAnimationFade(paramoeciomtxt, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt,1000);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0, 1, 800, 1000);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY,1000);

		}


	}


};


/**
 * Opens the paramoecium panel. Unlike the other three openers it also disables the paramoecium
 * image; its close listener re-enables it only while that label is live. The timeline is posted at
 * 2500 ms and the close listener armed at 9000 ms.
 */
public OnClickListener paramoeciumClickListener = new View.OnClickListener() {
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {

		paramoecium.setClickable(false);
		yeast.setClickable(false);
		dolphin.setClickable(false);
		seaurchin.setClickable(false);
		if(screenLOADtxt.getVisibility()==View.VISIBLE)
			screenLOADtxt.setVisibility(View.GONE);
		for (int i = 0; i < dolphinLayout.getChildCount(); i = ViewHelper.setChildAlpha(dolphinLayout, i, (float) 0, i, 1)) {
		}

		for (int j = 0; j < yeastLayout.getChildCount(); j = ViewHelper.setChildAlpha(yeastLayout, j, (float) 0, j, 1)) {
		}

		for (int k = 0; k < paramoeciumLayout.getChildCount(); k = ViewHelper.setChildAlpha(paramoeciumLayout, k, (float) 0, k, 1)) {
			paramoeciumLayout.setVisibility(View.VISIBLE);
		}

		for (int l = 0; l < seaurchinLayout.getChildCount(); l = ViewHelper.setChildAlpha(seaurchinLayout, l, (float) 0, l, 1)) {
		}

		toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
		PARAMOECIUMLayoutFULL.setVisibility(View.VISIBLE);
		PARAMOECIUMLayoutFULL.setAlpha((float) 0);

		// Disabled as well as unclickable, so the image cannot take the tap until the close
		// listener runs setEnabled(true).
		paramoecium.setEnabled(false);
		animAccess.ZoomtoSmallAnimation(paramoecium, 500);
		animAccess.runAnimationFade(paramoecium, 1, 0, 500, 500);

		animAccess.runAnimationFade(PARAMOECIUMLayoutFULL, 0, 1, 500, 500);

		animAccess.runAnimationFade(paramoeciomtxt, 1, 0, 500, 100);
		animAccess.runAnimationFade(paramoeciomtxtGRAY,.10f, 0, 500, 100);
		animAccess.ZoomInOutAnEXPAND(PARAMOECIUMLayoutFULL, 0, 5, 0);
		checkyeastTxtActiveState();
		checkseaurchinTxtActiveState();
		checkdolphinTxtActiveState();
		if(checkyeastTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(yeast, 500);
			animAccess.runAnimationFade(yeasttxtGRAY, 1, 0, 500, 100);
		}else{
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(yeast, 500);
			animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
			animAccess.ZoomtoSmallAnimation(yeasttxtGRAY,500);
		}

		if(checkseaurchinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(seaurchin, 500);
		}else{
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(seaurchin, 500);
			animAccess.ZoomtoSmallAnimation(seaurchintxt,500);
		}
		animAccess.runAnimationFade(seaurchintxtGRAY, 1, 0, 500, 100);

		if(checkdolphinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(dolphin, 500);
		}else{
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.ZoomtoSmallAnimation(dolphin, 500);
			animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
		}
		animAccess.runAnimationFade(dolphintxtGRAY, 1, 0, 500, 100);

	// Armed 9000 ms after the tap, 300 ms after close starts its fade at 2500 + 6200 ms.
	paramoeciumFULLThread = new Runnable() {
		@Override
		public void run() {
			PARAMOECIUMLayoutFULL.setOnClickListener(PARAMOECIUMLayoutFULLClickListener);

		}
	};
	paramoeciumFULLHandler.postDelayed(paramoeciumFULLThread, 9000);

		// The same child timeline as yeast's, played on paramoeciumLayout, so that layout also
		// needs at least nine children. close appears 8700 ms after the tap.
		lefttabparamociumThread = new Runnable() {
			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void run() {
			
				runAnimationFade(paramoeciumLayout.getChildAt(7), 100, 500);
				runAnimationTransLate(paramoeciumLayout.getChildAt(7), "X", 1500, 230, 500, 500);
				
				runAnimationFade(paramoeciumLayout.getChildAt(8), 100, 500);
				runAnimationTransLate(paramoeciumLayout.getChildAt(8), "X", 200, 242, 500, 500);
				
				runAnimationFade(paramoeciumLayout.getChildAt(6), 1000, 1000);
				ZoomInOutAnimation(paramoeciumLayout.getChildAt(6), 1000);
				
				runAnimationFade(paramoeciumLayout.getChildAt(5), 1000, 2000);

				runAnimationFade(paramoeciumLayout.getChildAt(4), 1000, 3000);				
				ZoomInOutAnimation(paramoeciumLayout.getChildAt(4), 3000);


				runAnimationFade(paramoeciumLayout.getChildAt(3), 1000, 4000);

				runAnimationFade(paramoeciumLayout.getChildAt(2), 1000, 5000);
				ZoomInOutAnimation(paramoeciumLayout.getChildAt(2), 5000);

				runAnimationFade(paramoeciumLayout.getChildAt(1), 1000, 5000);			

				runAnimationFade(paramoeciumLayout.getChildAt(0), 1000, 6000);				

				ZoomInOutAnimation(paramoeciumLayout.getChildAt(0), 6000);
				
				animAccess.runAnimationFade(close, 0, 1, 500, 6200);				
				runAnimationTransLate(close, "X", 600, 590, 1000, 6200);
		}};
	lefttabparamociumHandler.postDelayed(lefttabparamociumThread, 2500);
	}

};

/**
 * Closes the paramoecium panel with a 500 ms shrink after the same 600 ms offset. The panel is
 * hidden about 1100 ms after the tap.
 */
public OnClickListener PARAMOECIUMLayoutFULLClickListener = new View.OnClickListener() {
	@Override
	public void onClick(View v) {

		animAccess.runAnimationFade(close, 1, 0, 500, 100);
		for (int i = 0; i < paramoeciumLayout.getChildCount(); i = ViewHelper.setChildAlpha(paramoeciumLayout, i, (float) 0, i, 1)) {
			paramoeciumLayout.setVisibility(View.VISIBLE);
		}

		ScaleAnimation transScale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				310, 250);
		transScale.setDuration(500);
		transScale.setStartOffset(600);
		PARAMOECIUMLayoutFULL.startAnimation(transScale);
		transScale.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onAnimationEnd(Animation arg0) {
				toblurRIGHTlAYOUT.setVisibility(View.GONE);
				PARAMOECIUMLayoutFULL.setAlpha((float) 0);
				PARAMOECIUMLayoutFULL.setVisibility(View.GONE);
				PARAMOECIUMLayoutFULL.setClickable(false);
			}
		});


		checkdolphinTxtActiveState();
		checkyeastTxtActiveState();
		checkpramoeciumTxtActiveState();
		checkseaurchinTxtActiveState();

		// Restores here wait 500 ms, except a dropped yeast label's image and backing, which wait
		// 2000 ms.
		if(checkdolphinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			dolphin.setVisibility(View.VISIBLE);
			dolphin.setClickable(false);
			animAccess.runAnimationFade(dolphin, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphin,500);
			
			
			animAccess.runAnimationFade(dolphintxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY,500);

		
		}else if(!checkdolphinTxtActiveState()){
			dolphin.setClickable(true);
			dolphintxt.setClickable(true);	

			dolphin.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(dolphintxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);


			animAccess.runAnimationFade(dolphin, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphin,500);
			animAccess.runAnimationFade(dolphintxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY,1000);
			animAccess.runAnimationFade(dolphintxt, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(dolphintxt,500);
			
		}

		if(checkyeastTxtActiveState()){
			yeast.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(yeasttxtGRAY, View.VISIBLE, "");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			animAccess.runAnimationFade(yeast, 0, 1, 1000, 2000);
			animAccess.ZoomInOutfromSmallAnimation(yeast,2000);					
			animAccess.runAnimationFade(yeasttxtGRAY, 0, 1, 1000, 2000);
			animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,2000);

			yeast.setClickable(false);
		}else if(!checkyeastTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendTabState(CustomViewT02Sc12.this, builder);
			yeasttxt.setVisibility(View.VISIBLE);
			yeast.setVisibility(View.VISIBLE);
			yeasttxtGRAY.setVisibility(View.VISIBLE);
			animAccess.runAnimationFade(yeast, 0, 1, 1000, 500);
			animAccess.ZoomInOutfromSmallAnimation(yeast,500);		
			animAccess.runAnimationFade(yeasttxtGRAY, 0, .10f, 1000, 500);
			animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,500);
		
			animAccess.runAnimationFade(yeasttxt, 0, 1, 1000, 500);
			animAccess.ZoomInOutfromSmallAnimation(yeasttxt,500);
			yeast.setClickable(true);
		}

		if(checkseaurchinTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			seaurchin.setVisibility(View.VISIBLE);
			seaurchintxtGRAY.setVisibility(View.VISIBLE);
			animAccess.runAnimationFade(seaurchin, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
			animAccess.runAnimationFade(seaurchintxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY,500);
			seaurchin.setClickable(false);

		}else if(!checkseaurchinTxtActiveState()){
			seaurchin.setClickable(true);
			seaurchintxt.setClickable(true);
			seaurchin.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(seaurchintxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);

			animAccess.runAnimationFade(seaurchin, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
			animAccess.runAnimationFade(seaurchintxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY,500);
			animAccess.runAnimationFade(seaurchintxt, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(seaurchintxt,500);
		}
		
		if(	checkpramoeciumTxtActiveState()){
			StringBuilder builder = ViewHelper.newBuilderWithString("");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			paramoecium.setVisibility(View.VISIBLE);
			paramoecium.setClickable(false);
			
			paramoeciomtxtGRAY.setVisibility(View.VISIBLE);
			animAccess.runAnimationFade(paramoecium, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(paramoecium,500);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY,500);

		}else if(!checkpramoeciumTxtActiveState()){
			paramoecium.setVisibility(View.VISIBLE);
			StringBuilder builder = ViewHelper.setVisibilityAndCreateBuilder(paramoeciomtxt, View.VISIBLE, "");
			ViewHelper.appendViewState(CustomViewT02Sc12.this, builder);
			
			animAccess.runAnimationFade(paramoecium, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(paramoecium,500);

			animAccess.runAnimationFade(paramoeciomtxt, 0, 1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt,500);
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0, 1, 800, 500);
			
			animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY,500);
			// A live paramoecium label also gets its image enabled again, undoing the opener's
			// setEnabled(false).
			paramoecium.setClickable(true);
			paramoecium.setEnabled(true);

		}

	}

};


/**
 * Replays the correct answers. The button locks itself, grayLayout is emptied and hidden, and the
 * eight answer children fade in pairs at 1, 8, 15 and 22 seconds.
 */
public OnClickListener correctAnsClicklistener = new View.OnClickListener() {
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {

		correctAns.setClickable(false);

		// removeAllViews detaches grayLayout's children, and no code in this class adds them back.
		grayLayout.removeAllViews();
		grayLayout.setVisibility(View.GONE);

		correctAnsLayout.setVisibility(View.VISIBLE);
		// Children 0..7 start at alpha 0. The fades pair them: 0 and 1 at 1000 ms, 2 and 3 at
		// 8000, 4 and 5 at 15000, 6 and 7 at 22000, each lasting 1000 ms.
		for (int i = 0; i <= 7; i++) {
			correctAnsLayout.getChildAt(i).setAlpha((float) 0);

			runAnimationFade(correctAnsLayout.getChildAt(0), 1000, 1000);
			runAnimationFade(correctAnsLayout.getChildAt(1), 1000, 1000);

			runAnimationFade(correctAnsLayout.getChildAt(2), 1000, 8000);
			runAnimationFade(correctAnsLayout.getChildAt(3), 1000, 8000);

			runAnimationFade(correctAnsLayout.getChildAt(4), 1000, 15000);
			runAnimationFade(correctAnsLayout.getChildAt(5), 1000, 15000);

			runAnimationFade(correctAnsLayout.getChildAt(6), 1000, 22000);		
			runAnimationFade(correctAnsLayout.getChildAt(7), 1000, 22000);


		}

	}
};

}
