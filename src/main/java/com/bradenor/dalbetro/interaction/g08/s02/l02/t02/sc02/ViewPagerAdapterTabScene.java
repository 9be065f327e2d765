/*
 * Builds the three pages of a ViewPager lesson screen and drives their timed animations, touch
 * highlighting and narration cues. The constructor draws one indicator dot per imageArray entry,
 * decodes every bitmap the pages use and replaces the static AnimatorSets with empty ones.
 * instantiateItem then inflates one layout per position and paints its children with those
 * bitmaps. Position 0 gets touch listeners, while positions 1 and 2 get animators added to the
 * static sets. The sets play only when startAnimation is called with the matching phase, so the
 * page must be built first. Delayed work for position 2 is posted on the static handler and
 * recorded in RunnableList, which destroyItem clears when that page leaves the pager.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t02.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Pages are chosen by position alone. imageArray supplies only the page count and the number of
 * indicator dots; its strings are never read.
 */
public class ViewPagerAdapterTabScene extends PagerAdapter {
    /**
     * Static so the static startAnimation can reach them. The constructor replaces every set, so
     * the most recently built adapter owns them. anim2, animA to animD, animPLANT and animSec
     * belong to position 1. anim, animBone, animFruit, animPlastic, animLeaf, animGlass and
     * animfade belong to position 2.
     */
    public static AnimatorSet anim, anim2, animA, animB, animC, animD,
	    animLeaf, animGlass, animPlastic, animSec, animFruit, animBone,
	    animPLANT, animfade;
    /**
     * Shared by all instances; building position 2 resets it to 10.
     */
    public static int counter;
    public String pathname = "cbse_g08_s02_l02";
    public int startX = 0, startY = 0, startXBONE = 0, startYBONE = 0, startXNAIL = 0,
	    startYNAIL = 0, startXFRUIT = 0, startYFRUIT = 0, startXPLASTIC = 0,
	    startYPLASTIC = 0, startXLEAF = 0, startYLEAF = 0;
    public boolean val, check, checkBONE, checkNAIL, checkFRUIT, checkPLASTIC,
	    checkLEAF, checkEnable;
    /**
     * Callbacks posted on the static handler by position 2, kept so removeRunnable can cancel
     * them. They are posted as Runnables, so their run methods execute on the handler's looper
     * thread, not on threads of their own.
     */
    public static ArrayList<Thread> RunnableList = new ArrayList<Thread>();
    /**
     * Built with the no-argument constructor during class initialization, so it binds to the
     * Looper of whichever thread first loads the class. That thread must have a Looper, or
     * construction throws.
     */
    public static Handler handler = new Handler();
    public boolean done = false, welldone = false, lastSound = true, leafB = false,
	    fruitB = false, boneB = false, nailB = false, plasticB = false,
	    glassB = false;
    /**
     * handlerBtn carries page 0's delayed re-enabling. Its callbacks are not recorded in
     * RunnableList, so removeRunnable leaves them pending.
     */
    public Handler handlerBtn = new Handler(), handlerFade = new Handler();
    public Runnable audioThread = null;
    public Handler audioHandler = new Handler();
    /**
     * Filled in the constructor. one to eight are drawn on position 1, the sc2 group on position
     * 2, and the SC1 group, including the shad copies, on position 0.
     */
    public Bitmap one, two, three, four, five, six, seven, eight, onesc2,
	    twosc2, threesc2, foursc2, fivesc2, sixsc2, sevensc2, eightsc2,
	    oneSC1, twoSC1, threeSC1, fourSC1, fiveSC1, sixSC1, sevenSC1,
	    eightSC1, nineSC1, tenSC1, shadoneSC1, shadtwoSC1, shadthreeSC1,
	    shadfourSC1, shadfiveSC1, shadsixSC1, shadsevenSC1;
    public MediaController media_Controller;

    /**
     * Recycling frees the pixel data at once, so any view still drawing this bitmap can no longer
     * render it. The gc call is only a request to the runtime.
     */
    public static void clearBitmap(Bitmap bitmap) {
	bitmap.recycle();
	System.gc();
    }

    /**
     * Cancels each callback in RunnableList that is still queued on the static handler, then
     * empties the list so later posts start a fresh record. interrupt only sets the flag on each
     * Thread object; the queued work is dropped by removeCallbacks. Callbacks posted through
     * handlerBtn or handlerFade are not touched.
     */
    public static void removeRunnable() {
	for (Thread thread : RunnableList) {
	    handler.removeCallbacks(thread);
	    thread.interrupt();
	    System.gc();
	}
	RunnableList.clear();
    }

    /**
     * Phase 1 starts position 1's crossfades and phase 2 starts position 2's moves and fade; any
     * other value starts nothing. Each set's start delay counts from this call, not from when the
     * page was built. With phase 2, for example, the last move begins at 7500 ms and ends at 8000
     * ms. The sets hold animators only if instantiateItem has already built the matching position.
     */
    public static void startAnimation(int Phase) {
	if (Phase == 1) {
	    animSec.start();
	    animPLANT.start();
	    animD.start();
	    animC.start();
	    animB.start();
	    animA.start();
	    anim2.start();

	}
	if (Phase == 2) {
	    animBone.start();
	    anim.start();
	    animFruit.start();
	    animPlastic.start();
	    animLeaf.start();
	    animGlass.start();
	    animfade.start();

	}
    }

    /**
     * Constructor arguments kept for the pages: context for inflating and for resources, and
     * indicators for the dot row.
     */
    public Context context;
    public RelativeLayout rootContainer;
    public ViewPager vTabScene;
    public LinearLayout indicators;
    public String[] imageArray;
    public int soundclickId, Phase;
    public SoundPool soundPoolClick;

    /**
     * Stores the arguments, rebuilds the dot row, decodes the bitmaps and then installs fourteen
     * fresh static AnimatorSets. Because the sets are static, a second adapter discards whatever
     * animators an earlier one attached.
     */
    public ViewPagerAdapterTabScene(Context context, RelativeLayout rootContainer,
	    String[] imageArray, SoundPool soundPool, int soundClickId,
	    ViewPager vTabScene, LinearLayout indicators, int Phase) {
	this.imageArray = imageArray;
	this.context = context;
	this.rootContainer = rootContainer;
	this.soundPoolClick = soundPool;
	this.soundclickId = soundClickId;
	this.vTabScene = vTabScene;
	this.indicators = indicators;
	this.Phase = Phase;

	ViewHelper.newBuilderWithString("phase in tabScene").append(this.Phase)
		.toString();
	// Clearing first keeps the dot count equal to imageArray.length when an adapter is rebuilt on
	// the same row. With an empty array the row stays empty, the loop body never runs and every
	// bitmap field stays null; getCount is then 0, so no page is built.
	this.indicators.removeAllViews();
	for (int j = 0; j < imageArray.length; j++) {
	    final View view = new View(context);
	    // Dots start at half opacity; child 0 is raised to full opacity below to mark the opening
	    // page.
	    view.setAlpha(0.5f);
	    // Each dot is 10 dp square with 5 dp left and right margins. Width and horizontal margins
	    // are converted with getDpAsPixelX, height and vertical margins with getPixelsForDpX.
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		    ResourceUtil.getDpAsPixelX(10),
		    ResourceUtil.getPixelsForDpX(10));
	    params.setMargins(ResourceUtil.getDpAsPixelX(5),
		    ResourceUtil.getPixelsForDpX(0),
		    ResourceUtil.getDpAsPixelX(5),
		    ResourceUtil.getPixelsForDpX(0));
	    params.gravity = Gravity.CENTER;
	    view.setLayoutParams(params);
	    view.setBackgroundResource(R.drawable.g08_s02_l1_whitefilledcircle);
	    indicators.addView(view);
	    // Runs on every pass but always targets child 0, so only the first dot ends fully opaque.
	    indicators.getChildAt(0).setAlpha(1.0f);

	    // These loads sit inside the dot loop, so they run once per array entry and each pass
	    // reassigns the same fields. The values left afterwards come from the final pass.
	    one = ResourceUtil.getPngBitmap("t2_12_img_01");
	    two = ResourceUtil.getPngBitmap("t2_12_img_02");
	    three = ResourceUtil.getPngBitmap("t2_12_img_06");
	    four = ResourceUtil.getPngBitmap("t2_12_img_07");
	    five = ResourceUtil.getPngBitmap("t2_12_img_08");
	    six = ResourceUtil.getPngBitmap("t2_12_img_09");
	    seven = ResourceUtil.getPngBitmap("t2_12_img_10");
	    eight = ResourceUtil.getPngBitmap("t2_12_img_11");

	    onesc2 = ResourceUtil.getPngBitmap("t2_13_img_01");
	    twosc2 = ResourceUtil.getPngBitmap("t2_13_img_02");
	    threesc2 = ResourceUtil.getPngBitmap("t2_13_img_03");
	    foursc2 = ResourceUtil.getPngBitmap("t2_13_img_04");
	    fivesc2 = ResourceUtil.getPngBitmap("t2_13_img_05");
	    sixsc2 = ResourceUtil.getPngBitmap("t2_13_img_06");
	    sevensc2 = ResourceUtil.getPngBitmap("t2_13_img_07");
	    eightsc2 = ResourceUtil.getPngBitmap("t2_13_img_08");

	    oneSC1 = ResourceUtil.getPngBitmap("t2_10_img_02");
	    twoSC1 = ResourceUtil.getPngBitmap("t2_10_img_01");
	    threeSC1 = ResourceUtil.getPngBitmap("t2_10_img_03");

	    fourSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_02");
	    fiveSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_01");
	    sixSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_03");
	    sevenSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_05");
	    eightSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_06");
	    nineSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_07");
	    tenSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_04");

	    shadoneSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_02a");
	    shadtwoSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_01a");
	    shadthreeSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_03a");
	    shadfourSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_05a");
	    shadfiveSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_06a");
	    shadsixSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_07a");
	    shadsevenSC1 = ResourceUtil.getPngBitmap("t2_10_arrow_04a");
	}

	// Empty sets: instantiateItem adds animators to them, and startAnimation plays them.
	anim2 = new AnimatorSet();
	animA = new AnimatorSet();
	animB = new AnimatorSet();
	animC = new AnimatorSet();
	animD = new AnimatorSet();
	animPLANT = new AnimatorSet();
	animSec = new AnimatorSet();

	animGlass = new AnimatorSet();
	animfade = new AnimatorSet();
	animLeaf = new AnimatorSet();
	animPlastic = new AnimatorSet();
	animFruit = new AnimatorSet();
	anim = new AnimatorSet();
	animBone = new AnimatorSet();
    }

    @Override
    public int getCount() {
	// The count follows the array length, while instantiateItem builds pages only for positions 0,
	// 1 and 2.
	return imageArray.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
	// instantiateItem returns each page view itself as the key, so an identity comparison is
	// enough.
	return view == (View) object;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
	// Forwards to the View-typed overload of the base class, matching the View-typed
	// instantiateItem and destroyItem used here.
	super.finishUpdate((View) container);
    }

    @Override
    @SuppressLint("NewApi")
    public Object instantiateItem(View container, int position) {
	RelativeLayout frame = null;
	LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	ViewHelper
		.newBuilderWithString("value of ").append(this.val).toString();
	switch (position) {
	case 0: {
	    CustomView.resetMediaPlayer();
	    CustomView.resetVideoPlayer();
	    // Inflated without a parent, so the root's layout_ attributes are not applied; the
	    // ViewPager supplies its own params when the frame is added.
	    frame = (RelativeLayout) inflater.inflate(R.layout.tabscenesc1,
		    null);
	    final RelativeLayout tabFrame = frame;
	    // Children are addressed by index, so the order of views in the layout is part of the
	    // contract. Children 0 to 2 take the t2_10 img bitmaps, 3 to 9 the t2_10 arrow bitmaps,
	    // and 10 to 16 the matching bitmaps with the a suffix.
	    frame.getChildAt(0).setEnabled(true);
	    // A disabled view does not have its OnTouchListener called, so children 3 to 9 ignore
	    // touches until the runnable below re-enables them.
	    for (int index = 3; index <= 9; index++) {
		frame.getChildAt(index).setEnabled(false);
	    }
	    Runnable btnFadeIn = new Runnable() {
		public void run() {
		    for (int index = 3; index <= 9; index++) {
			tabFrame.getChildAt(index).setEnabled(true);
		    }
		}
	    };
	    // Fires 26000 ms after the page is built. It is posted on handlerBtn, not the static
	    // handler, so destroyItem does not cancel it; it holds this frame and runs even after the
	    // page is removed.
	    handlerBtn.postDelayed(btnFadeIn, 26000);
	    // setChildAlpha returns the next index
	    for (int index = 10; index < 31; index = ViewHelper.setChildAlpha(frame, index, 0f, index, 1)) {
	    }

	    final ImageView arrDnLeft = (ImageView) frame
		    .findViewById(R.id.iarrow1);

	    // Seven arrows, then their seven blur twins, then a label pair per arrow. The touch
	    // listeners below switch these groups between alpha 0 and 1.
	    final ImageView arrUP = (ImageView) frame.findViewById(R.id.iarrow2);
	    final ImageView arrbelowN = (ImageView) frame
		    .findViewById(R.id.iarrow3);
	    final ImageView afromNtoLight = (ImageView) frame
		    .findViewById(R.id.iarrow4);
	    final ImageView doubleafromN = (ImageView) frame
		    .findViewById(R.id.iarrow5);
	    final ImageView afromGroundToRoot = (ImageView) frame
		    .findViewById(R.id.iarrow6);
	    final ImageView afromRabbitToPlant = (ImageView) frame
		    .findViewById(R.id.iarrow7);

	    final ImageView arrDnLeftB = (ImageView) frame
		    .findViewById(R.id.iarrow1blur);
	    final ImageView arrUPB = (ImageView) frame
		    .findViewById(R.id.iarrow2blur);
	    final ImageView arrbelowNB = (ImageView) frame
		    .findViewById(R.id.iarrow3blur);
	    final ImageView afromNtoLightB = (ImageView) frame
		    .findViewById(R.id.iarrow4blur);
	    final ImageView doubleafromNB = (ImageView) frame
		    .findViewById(R.id.iarrow5blur);
	    final ImageView afromGroundToRootB = (ImageView) frame
		    .findViewById(R.id.iarrow6blur);
	    final ImageView afromRabbitToPlantB = (ImageView) frame
		    .findViewById(R.id.iarrow7blur);
	    final TextView arrUPBText = (TextView) frame
		    .findViewById(R.id.tvarrTonitogen);
	    final TextView arrUPBTextA = (TextView) frame
		    .findViewById(R.id.textviewarrTonitogenA);
	    final TextView arrDnLeftText = (TextView) frame
		    .findViewById(R.id.tvarrfromdead);
	    final TextView arrDnLeftTextA = (TextView) frame
		    .findViewById(R.id.tvarrfromdeadangle);
	    final TextView arrbelowNText = (TextView) frame
		    .findViewById(R.id.textviewarrfromNitro);
	    final TextView arrbelowNTextA = (TextView) frame
		    .findViewById(R.id.textviewarrfromNitroangle);
	    final TextView afromNtoLightBText = (TextView) frame
		    .findViewById(R.id.textviewarrtolight);
	    final TextView afromNtoLightBTextA = (TextView) frame
		    .findViewById(R.id.textviewarrtolightangle);
	    final TextView doubleafromNText = (TextView) frame
		    .findViewById(R.id.tvdoublearr);
	    final TextView doubleafromNTextA = (TextView) frame
		    .findViewById(R.id.tvdoublearrangle);
	    final TextView afromGroundToRootBText = (TextView) frame
		    .findViewById(R.id.tvarrtoroot);
	    final TextView afromGroundToRootBTextA = (TextView) frame
		    .findViewById(R.id.tvarrtorootangle);
	    final TextView afromRabbitToPlantText = (TextView) frame
		    .findViewById(R.id.tvarrtoplant);
	    final TextView afromRabbitToPlantTextA = (TextView) frame
		    .findViewById(R.id.tvarrtoplantangle);
	    // Only the first label of each pair gets the rounded white background; the second, rotated
	    // label keeps whatever the layout gives it.
	    arrUPBText.setBackgroundResource(R.drawable.roundcorner_rect_white);
	    arrDnLeftText
		    .setBackgroundResource(R.drawable.roundcorner_rect_white);
	    arrbelowNText
		    .setBackgroundResource(R.drawable.roundcorner_rect_white);
	    afromNtoLightBText
		    .setBackgroundResource(R.drawable.roundcorner_rect_white);
	    doubleafromNText
		    .setBackgroundResource(R.drawable.roundcorner_rect_white);
	    afromGroundToRootBText
		    .setBackgroundResource(R.drawable.roundcorner_rect_white);
	    afromRabbitToPlantText
		    .setBackgroundResource(R.drawable.roundcorner_rect_white);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(0),
		    new BitmapDrawable(context.getResources(), oneSC1));
	    // Scales are set per child to fit its image. Blur copies 11 and 14 repeat the 0.68 by 0.76
	    // and 0.7 by 0.78 scales of children 4 and 7. Child 12 uses 0.88 by 0.6 against 0.88 by
	    // 0.7 on child 5.
	    frame.getChildAt(1).setScaleX(0.88f);
	    frame.getChildAt(1).setScaleY(0.98f);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(1),
		    new BitmapDrawable(context.getResources(), twoSC1));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(2),
		    new BitmapDrawable(context.getResources(), threeSC1));
	    frame.getChildAt(2).setScaleX(0.7f);
	    frame.getChildAt(2).setScaleY(0.7f);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(3),
		    new BitmapDrawable(context.getResources(), fourSC1));
	    frame.getChildAt(4).setScaleX(0.68f);
	    frame.getChildAt(4).setScaleY(0.76f);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(4),
		    new BitmapDrawable(context.getResources(), fiveSC1));
	    frame.getChildAt(5).setScaleX(0.88f);
	    frame.getChildAt(5).setScaleY(0.7f);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(5),
		    new BitmapDrawable(context.getResources(), sixSC1));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(6),
		    new BitmapDrawable(context.getResources(), sevenSC1));
	    frame.getChildAt(7).setScaleX(0.7f);
	    frame.getChildAt(7).setScaleY(0.78f);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(7),
		    new BitmapDrawable(context.getResources(), eightSC1));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(8),
		    new BitmapDrawable(context.getResources(), nineSC1));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(9),
		    new BitmapDrawable(context.getResources(), tenSC1));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(10),
		    new BitmapDrawable(context.getResources(), shadoneSC1));
	    frame.getChildAt(11).setScaleX(0.68f);
	    frame.getChildAt(11).setScaleY(0.76f);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(11),
		    new BitmapDrawable(context.getResources(), shadtwoSC1));
	    frame.getChildAt(12).setScaleX(0.88f);
	    frame.getChildAt(12).setScaleY(0.6f);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(12),
		    new BitmapDrawable(context.getResources(), shadthreeSC1));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(13),
		    new BitmapDrawable(context.getResources(), shadfourSC1));
	    frame.getChildAt(14).setScaleX(0.7f);
	    frame.getChildAt(14).setScaleY(0.78f);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(14),
		    new BitmapDrawable(context.getResources(), shadfiveSC1));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(15),
		    new BitmapDrawable(context.getResources(), shadsixSC1));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(16),
		    new BitmapDrawable(context.getResources(), shadsevenSC1));
	    if (oneSC1 == null) {
		clearBitmap(oneSC1);
	    }
	    if (twoSC1 == null) {
		clearBitmap(twoSC1);
	    }
	    if (threeSC1 == null) {
		clearBitmap(threeSC1);
	    }
	    if (fourSC1 == null) {
		clearBitmap(fourSC1);
	    }

	    if (sixSC1 == null) {
		clearBitmap(sixSC1);
	    }
	    if (sevenSC1 == null) {
		clearBitmap(sevenSC1);
	    }
	    if (eightSC1 == null) {
		clearBitmap(eightSC1);
	    }
	    if (shadoneSC1 == null) {
		clearBitmap(shadoneSC1);
	    }
	    if (shadtwoSC1 == null) {
		clearBitmap(shadtwoSC1);
	    }
	    if (shadthreeSC1 == null) {
		clearBitmap(shadthreeSC1);
	    }
	    if (shadfourSC1 == null) {
		clearBitmap(shadfourSC1);
	    }
	    if (shadsixSC1 == null) {
		clearBitmap(shadsixSC1);
	    }
	    if (shadsevenSC1 == null) {
		clearBitmap(shadsevenSC1);
	    }

	    // The second label of each pair is turned 45 degrees clockwise.
	    arrDnLeftTextA.setRotation(45);
	    arrUPBTextA.setRotation(45);
	    arrbelowNTextA.setRotation(45);
	    afromNtoLightBTextA.setRotation(45);
	    doubleafromNTextA.setRotation(45);
	    afromGroundToRootBTextA.setRotation(45);
	    afromRabbitToPlantTextA.setRotation(45);

	    // A press on the frame that no child consumes resets the diagram: all seven arrows opaque,
	    // and every blur copy and label hidden. A press on an arrow is consumed by that arrow's
	    // own listener and never reaches this one.
	    OnTouchListener frameListener = new OnTouchListener() {

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

		    // Returning true for DOWN keeps the gesture so the matching UP is delivered here too.
		    // Any other action, including moves and extra pointers, returns false.
		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:

			arrDnLeft.setAlpha(1f);
			arrUP.setAlpha(1f);

			arrbelowN.setAlpha(1f);
			afromNtoLight.setAlpha(1f);
			doubleafromN.setAlpha(1f);
			afromGroundToRoot.setAlpha(1f);
			afromRabbitToPlant.setAlpha(1f);

			arrDnLeftB.setAlpha(0f);
			arrUPB.setAlpha(0f);

			arrbelowNB.setAlpha(0f);
			afromNtoLightB.setAlpha(0f);
			doubleafromNB.setAlpha(0f);
			afromGroundToRootB.setAlpha(0f);
			afromRabbitToPlantB.setAlpha(0f);

			arrDnLeftText.setAlpha(0f);
			arrDnLeftTextA.setAlpha(0f);

			arrUPBText.setAlpha(0f);
			arrUPBTextA.setAlpha(0f);

			arrbelowNText.setAlpha(0f);
			arrbelowNTextA.setAlpha(0f);
			afromNtoLightBText.setAlpha(0f);
			afromNtoLightBTextA.setAlpha(0f);
			doubleafromNText.setAlpha(0f);
			doubleafromNTextA.setAlpha(0f);
			afromGroundToRootBText.setAlpha(0f);
			afromGroundToRootBTextA.setAlpha(0f);
			afromRabbitToPlantText.setAlpha(0f);
			afromRabbitToPlantTextA.setAlpha(0f);

			break;

		    // UP is consumed without change, so the state chosen on DOWN stays after the finger
		    // lifts.
		    case MotionEvent.ACTION_UP:

			break;
		    default:
			return false;
		    }
		    return true;
		}
	    };
	    frame.setOnTouchListener(frameListener);
	    // Touching an arrow spotlights it: that arrow turns opaque and its blur copy hides, the
	    // other six arrows hide and their blur copies show, and only its two labels become
	    // visible. All seven arrow listeners follow this pattern, so adding an arrow means
	    // updating all eight listeners, the frame's included.
	    OnTouchListener arrDnLeftListener = new OnTouchListener() {

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
			arrDnLeft.setAlpha(1f);
			arrUP.setAlpha(0f);
			arrbelowN.setAlpha(0f);
			afromNtoLight.setAlpha(0f);
			doubleafromN.setAlpha(0f);
			afromGroundToRoot.setAlpha(0f);
			afromRabbitToPlant.setAlpha(0f);

			arrDnLeftB.setAlpha(0f);
			arrUPB.setAlpha(1f);
			arrbelowNB.setAlpha(1f);
			afromNtoLightB.setAlpha(1f);
			doubleafromNB.setAlpha(1f);
			afromGroundToRootB.setAlpha(1f);
			afromRabbitToPlantB.setAlpha(1f);

			arrDnLeftText.setAlpha(1f);
			arrDnLeftTextA.setAlpha(1f);
			arrUPBText.setAlpha(0f);
			arrUPBTextA.setAlpha(0f);

			arrbelowNText.setAlpha(0f);
			arrbelowNTextA.setAlpha(0f);
			afromNtoLightBText.setAlpha(0f);
			afromNtoLightBTextA.setAlpha(0f);
			doubleafromNText.setAlpha(0f);
			doubleafromNTextA.setAlpha(0f);
			afromGroundToRootBText.setAlpha(0f);
			afromGroundToRootBTextA.setAlpha(0f);
			afromRabbitToPlantText.setAlpha(0f);
			afromRabbitToPlantTextA.setAlpha(0f);
			break;
		    case MotionEvent.ACTION_UP:

			break;
		    default:
			return false;
		    }
		    return true;
		}
	    };
	    arrDnLeft.setOnTouchListener(arrDnLeftListener);
	    // Same spotlight for arrUP, showing arrUPBText and arrUPBTextA.
	    OnTouchListener arrUPListener = new OnTouchListener() {

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
			arrDnLeft.setAlpha(0f);
			arrUP.setAlpha(1f);
			arrbelowN.setAlpha(0f);
			afromNtoLight.setAlpha(0f);
			doubleafromN.setAlpha(0f);
			afromGroundToRoot.setAlpha(0f);
			afromRabbitToPlant.setAlpha(0f);

			arrDnLeftB.setAlpha(1f);
			arrUPB.setAlpha(0f);
			arrbelowNB.setAlpha(1f);
			afromNtoLightB.setAlpha(1f);
			doubleafromNB.setAlpha(1f);
			afromGroundToRootB.setAlpha(1f);
			afromRabbitToPlantB.setAlpha(1f);

			arrDnLeftText.setAlpha(0f);
			arrDnLeftTextA.setAlpha(0f);
			arrUPBText.setAlpha(1f);
			arrUPBTextA.setAlpha(1f);
			arrbelowNText.setAlpha(0f);
			arrbelowNTextA.setAlpha(0f);
			afromNtoLightBText.setAlpha(0f);
			afromNtoLightBTextA.setAlpha(0f);
			doubleafromNText.setAlpha(0f);
			doubleafromNTextA.setAlpha(0f);
			afromGroundToRootBText.setAlpha(0f);
			afromGroundToRootBTextA.setAlpha(0f);
			afromRabbitToPlantText.setAlpha(0f);
			afromRabbitToPlantTextA.setAlpha(0f);
			break;

		    case MotionEvent.ACTION_UP:

			break;
		    default:
			return false;
		    }
		    return true;
		}
	    };
	    arrUP.setOnTouchListener(arrUPListener);
	    // Same spotlight for arrbelowN and its label pair.
	    OnTouchListener arrbelowNListener = new OnTouchListener() {

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
			arrDnLeft.setAlpha(0f);
			arrUP.setAlpha(0f);
			arrbelowN.setAlpha(1f);
			afromNtoLight.setAlpha(0f);
			doubleafromN.setAlpha(0f);
			afromGroundToRoot.setAlpha(0f);
			afromRabbitToPlant.setAlpha(0f);

			arrDnLeftB.setAlpha(1f);
			arrUPB.setAlpha(1f);
			arrbelowNB.setAlpha(0f);
			afromNtoLightB.setAlpha(1f);
			doubleafromNB.setAlpha(1f);
			afromGroundToRootB.setAlpha(1f);
			afromRabbitToPlantB.setAlpha(1f);

			arrDnLeftText.setAlpha(0f);
			arrDnLeftTextA.setAlpha(0f);
			arrUPBText.setAlpha(0f);
			arrUPBTextA.setAlpha(0f);
			arrbelowNText.setAlpha(1f);
			arrbelowNTextA.setAlpha(1f);
			afromNtoLightBText.setAlpha(0f);
			afromNtoLightBTextA.setAlpha(0f);
			doubleafromNText.setAlpha(0f);
			doubleafromNTextA.setAlpha(0f);
			afromGroundToRootBText.setAlpha(0f);
			afromGroundToRootBTextA.setAlpha(0f);
			afromRabbitToPlantText.setAlpha(0f);
			afromRabbitToPlantTextA.setAlpha(0f);
			break;
		    case MotionEvent.ACTION_UP:

			break;
		    default:
			return false;
		    }
		    return true;
		}
	    };
	    arrbelowN.setOnTouchListener(arrbelowNListener);
	    // Same spotlight for afromNtoLight and its label pair.
	    OnTouchListener afromNtoLightListener = new OnTouchListener() {
		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
			arrDnLeft.setAlpha(0f);
			arrUP.setAlpha(0f);
			arrbelowN.setAlpha(0f);
			afromNtoLight.setAlpha(1f);
			doubleafromN.setAlpha(0f);
			afromGroundToRoot.setAlpha(0f);
			afromRabbitToPlant.setAlpha(0f);

			arrDnLeftB.setAlpha(1f);
			arrUPB.setAlpha(1f);
			arrbelowNB.setAlpha(1f);
			afromNtoLightB.setAlpha(0f);
			doubleafromNB.setAlpha(1f);
			afromGroundToRootB.setAlpha(1f);
			afromRabbitToPlantB.setAlpha(1f);

			arrDnLeftText.setAlpha(0f);
			arrDnLeftTextA.setAlpha(0f);
			arrUPBText.setAlpha(0f);
			arrUPBTextA.setAlpha(0f);
			arrbelowNText.setAlpha(0f);
			arrbelowNTextA.setAlpha(0f);
			afromNtoLightBText.setAlpha(1f);
			afromNtoLightBTextA.setAlpha(1f);
			doubleafromNText.setAlpha(0f);
			doubleafromNTextA.setAlpha(0f);
			afromGroundToRootBText.setAlpha(0f);
			afromGroundToRootBTextA.setAlpha(0f);
			afromRabbitToPlantText.setAlpha(0f);
			afromRabbitToPlantTextA.setAlpha(0f);
			break;
		    case MotionEvent.ACTION_UP:

			break;
		    default:
			return false;
		    }
		    return true;
		}
	    };
	    afromNtoLight.setOnTouchListener(afromNtoLightListener);
	    // Same spotlight for doubleafromN and its label pair.
	    OnTouchListener doubleafromNListener = new OnTouchListener() {

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
			arrDnLeft.setAlpha(0f);
			arrUP.setAlpha(0f);
			arrbelowN.setAlpha(0f);
			afromNtoLight.setAlpha(0f);
			doubleafromN.setAlpha(1f);
			afromGroundToRoot.setAlpha(0f);
			afromRabbitToPlant.setAlpha(0f);

			arrDnLeftB.setAlpha(1f);
			arrUPB.setAlpha(1f);
			arrbelowNB.setAlpha(1f);
			afromNtoLightB.setAlpha(1f);
			doubleafromNB.setAlpha(0f);
			afromGroundToRootB.setAlpha(1f);
			afromRabbitToPlantB.setAlpha(1f);

			arrDnLeftText.setAlpha(0f);
			arrDnLeftTextA.setAlpha(0f);
			arrUPBText.setAlpha(0f);
			arrUPBTextA.setAlpha(0f);
			arrbelowNText.setAlpha(0f);
			arrbelowNTextA.setAlpha(0f);
			afromNtoLightBText.setAlpha(0f);
			afromNtoLightBTextA.setAlpha(0f);
			doubleafromNText.setAlpha(1f);
			doubleafromNTextA.setAlpha(1f);
			afromGroundToRootBText.setAlpha(0f);
			afromGroundToRootBTextA.setAlpha(0f);
			afromRabbitToPlantText.setAlpha(0f);
			afromRabbitToPlantTextA.setAlpha(0f);
			break;

		    case MotionEvent.ACTION_UP:

			break;
		    default:
			return false;
		    }
		    return true;
		}
	    };
	    doubleafromN.setOnTouchListener(doubleafromNListener);
	    // Same spotlight for afromGroundToRoot and its label pair.
	    OnTouchListener afromGroundToRootListener = new OnTouchListener() {

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
			arrDnLeft.setAlpha(0f);
			arrUP.setAlpha(0f);
			arrbelowN.setAlpha(0f);
			afromNtoLight.setAlpha(0f);
			doubleafromN.setAlpha(0f);
			afromGroundToRoot.setAlpha(1f);
			afromRabbitToPlant.setAlpha(0f);

			arrDnLeftB.setAlpha(1f);
			arrUPB.setAlpha(1f);
			arrbelowNB.setAlpha(1f);
			afromNtoLightB.setAlpha(1f);
			doubleafromNB.setAlpha(1f);
			afromGroundToRootB.setAlpha(0f);
			afromRabbitToPlantB.setAlpha(1f);

			arrDnLeftText.setAlpha(0f);
			arrDnLeftTextA.setAlpha(0f);
			arrUPBText.setAlpha(0f);
			arrUPBTextA.setAlpha(0f);
			arrbelowNText.setAlpha(0f);
			arrbelowNTextA.setAlpha(0f);
			afromNtoLightBText.setAlpha(0f);
			afromNtoLightBTextA.setAlpha(0f);
			doubleafromNText.setAlpha(0f);
			doubleafromNTextA.setAlpha(0f);
			afromGroundToRootBText.setAlpha(1f);
			afromGroundToRootBTextA.setAlpha(1f);
			afromRabbitToPlantText.setAlpha(0f);
			afromRabbitToPlantTextA.setAlpha(0f);
			break;

		    case MotionEvent.ACTION_UP:

			break;
		    default:
			return false;
		    }
		    return true;
		}
	    };
	    afromGroundToRoot.setOnTouchListener(afromGroundToRootListener);
	    // Same spotlight for afromRabbitToPlant and its label pair.
	    OnTouchListener plantListener = new OnTouchListener() {

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:

			arrDnLeft.setAlpha(0f);
			arrUP.setAlpha(0f);
			arrbelowN.setAlpha(0f);
			afromNtoLight.setAlpha(0f);
			doubleafromN.setAlpha(0f);
			afromGroundToRoot.setAlpha(0f);
			afromRabbitToPlant.setAlpha(1f);

			arrDnLeftB.setAlpha(1f);
			arrUPB.setAlpha(1f);
			arrbelowNB.setAlpha(1f);
			afromNtoLightB.setAlpha(1f);
			doubleafromNB.setAlpha(1f);
			afromGroundToRootB.setAlpha(1f);
			afromRabbitToPlantB.setAlpha(0f);
			arrDnLeftText.setAlpha(0f);
			arrDnLeftTextA.setAlpha(0f);
			arrUPBText.setAlpha(0f);
			arrUPBTextA.setAlpha(0f);
			arrbelowNText.setAlpha(0f);
			arrbelowNTextA.setAlpha(0f);
			afromNtoLightBText.setAlpha(0f);
			afromNtoLightBTextA.setAlpha(0f);
			doubleafromNText.setAlpha(0f);
			doubleafromNTextA.setAlpha(0f);
			afromGroundToRootBText.setAlpha(0f);
			afromGroundToRootBTextA.setAlpha(0f);

			afromRabbitToPlantText.setAlpha(1f);
			afromRabbitToPlantTextA.setAlpha(1f);
			break;
		    case MotionEvent.ACTION_UP:
			break;
		    default:
			return false;
		    }
		    return true;
		}
	    };
	    afromRabbitToPlant.setOnTouchListener(plantListener);

	}
	    break;

	// Position 1 stacks ten children whose crossfades are configured here but played only by
	// startAnimation(1).
	case 1: {
	    frame = (RelativeLayout) inflater.inflate(R.layout.tabscenesc2,
		    null);
	    for (int index = 0; index <= 6; index++) {
		if (frame.getChildAt(index) == null) {
		    System.gc();
		}
	    }
	    // setChildAlpha returns the next index
	    for (int index = 1; index < 11; index = ViewHelper.setChildAlpha(frame, index, 0f, index, 1)) {
	    }
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(0),
		    new BitmapDrawable(context.getResources(), one));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(1),
		    new BitmapDrawable(context.getResources(), two));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(2),
		    new BitmapDrawable(context.getResources(), three));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(3),
		    new BitmapDrawable(context.getResources(), four));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(4),
		    new BitmapDrawable(context.getResources(), five));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(5),
		    new BitmapDrawable(context.getResources(), six));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(6),
		    new BitmapDrawable(context.getResources(), seven));
	    // Children 7 and 8 reuse the five and seven bitmaps of children 4 and 6 through separate
	    // drawables.
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(7),
		    new BitmapDrawable(context.getResources(), five));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(8),
		    new BitmapDrawable(context.getResources(), seven));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(9),
		    new BitmapDrawable(context.getResources(), eight));

	    if (one == null) {
		clearBitmap(one);
	    }
	    if (two == null) {

		clearBitmap(two);
	    }
	    if (three == null) {

		clearBitmap(three);
	    }
	    if (four == null) {

		clearBitmap(four);
	    }

	    if (six == null) {
		clearBitmap(six);
	    }
	    if (seven == null) {
		clearBitmap(seven);
	    }
	    if (eight == null) {
		clearBitmap(eight);
	    }

	    // anim2 fades child 0 out and child 1 in over 2000 ms, starting 3500 ms after
	    // startAnimation(1), so child 1 is fully shown at 5500 ms.
	    ObjectAnimator alfaFrame1 = ObjectAnimator.ofFloat(
		    frame.getChildAt(0), "alpha", 1f, 0f);
	    ObjectAnimator alfaFrame2 = ObjectAnimator.ofFloat(
		    frame.getChildAt(1), "alpha", 0f, 1f);
	    anim2.play(alfaFrame1).with(alfaFrame2);
	    anim2.setDuration(2000);
	    anim2.setStartDelay(3500);

	    // animA hands child 1 to child 2 from 6000 to 9000 ms, and animB hands child 2 to child 3
	    // from 9000 to 12000 ms, so each step starts as the previous one ends.
	    ObjectAnimator alfaFrame2A = ObjectAnimator.ofFloat(
		    frame.getChildAt(1), "alpha", 1f, 0f);
	    ObjectAnimator alfaFrame3 = ObjectAnimator.ofFloat(
		    frame.getChildAt(2), "alpha", 0f, 1f);
	    animA.play(alfaFrame2A).with(alfaFrame3);
	    animA.setDuration(3000);
	    animA.setStartDelay(6000);

	    ObjectAnimator alfaFrame3B = ObjectAnimator.ofFloat(
		    frame.getChildAt(2), "alpha", 1f, 0f);
	    ObjectAnimator alfaFrame4 = ObjectAnimator.ofFloat(
		    frame.getChildAt(3), "alpha", 0f, 1f);
	    animB.play(alfaFrame3B).with(alfaFrame4);
	    animB.setDuration(3000);
	    animB.setStartDelay(9000);

	    ObjectAnimator alfaFrame7 = ObjectAnimator.ofFloat(
		    frame.getChildAt(7), "alpha", 0f, 1f);
	    ObjectAnimator alfaFrame7A = ObjectAnimator.ofFloat(
		    frame.getChildAt(7), "alpha", 1f, 0f);
	    animC.play(alfaFrame7).with(alfaFrame7A);
	    animC.setDuration(800);
	    animC.setStartDelay(14500);

	    // animD plays child 8 in first, then fades child 8 out while child 9 fades in. setDuration
	    // on a set gives every animator in it 800 ms, so with the 15000 ms delay child 8 peaks at
	    // 15800 ms and child 9 is fully shown at 16600 ms.
	    ObjectAnimator alfaFrame8 = ObjectAnimator.ofFloat(
		    frame.getChildAt(8), "alpha", 0f, 1f);
	    ObjectAnimator alfaFrame8A = ObjectAnimator.ofFloat(
		    frame.getChildAt(8), "alpha", 1f, 0f);
	    ObjectAnimator alfaFrame9 = ObjectAnimator.ofFloat(
		    frame.getChildAt(9), "alpha", 0f, 1f);
	    animD.play(alfaFrame8A).with(alfaFrame9).after(alfaFrame8);
	    animD.setDuration(800);
	    animD.setStartDelay(15000);

	    ObjectAnimator alfaFrame5 = ObjectAnimator.ofFloat(
		    frame.getChildAt(4), "alpha", 0f, 1f);
	    ObjectAnimator alfaFrame5A = ObjectAnimator.ofFloat(
		    frame.getChildAt(4), "alpha", 1f, 0f);
	    animPLANT.play(alfaFrame5).with(alfaFrame5A);
	    animPLANT.setDuration(1000);
	    animPLANT.setStartDelay(16500);

	    // animSec repeats animD's chain with 1000 ms steps. Child 5 appears from 17000 to 18000
	    // ms, then fades out while child 6 appears until 19000 ms, the end of the phase 1
	    // sequence.
	    ObjectAnimator alfaFrame6 = ObjectAnimator.ofFloat(
		    frame.getChildAt(5), "alpha", 0f, 1f);
	    ObjectAnimator alfaFrame6A = ObjectAnimator.ofFloat(
		    frame.getChildAt(5), "alpha", 1f, 0f);
	    ObjectAnimator alfaFrame6G = ObjectAnimator.ofFloat(
		    frame.getChildAt(6), "alpha", 0f, 1f);
	    animSec.play(alfaFrame6A).with(alfaFrame6G).after(alfaFrame6);
	    animSec.setDuration(1000);
	    animSec.setStartDelay(17000);

	}
	    break;
	case 2: {
	    // Static, and reset to 10 every time this page is built.
	    counter = 10;
	    frame = (RelativeLayout) inflater.inflate(R.layout.tabscenesc3,
		    null);
	    // The six moving children 2 to 7 start disabled, so their touch listeners are not called;
	    // nothing in this class enables them again.
	    for (int i = 2; i <= 7; i++) {
		frame.getChildAt(i).setEnabled(false);
	    }
	    if (onesc2 == null) {
		clearBitmap(onesc2);
	    }
	    if (twosc2 == null) {
		clearBitmap(twosc2);
	    }
	    if (threesc2 == null) {
		clearBitmap(threesc2);
	    }
	    if (foursc2 == null) {
		clearBitmap(foursc2);
	    }
	    if (sixsc2 == null) {
		clearBitmap(sixsc2);
	    }
	    if (sevensc2 == null) {
		clearBitmap(sevensc2);
	    }
	    if (eightsc2 == null) {
		clearBitmap(eightsc2);
	    }
	    // Child 0 is scaled through the helper and child 1 directly, both to 0.88 by 0.98.
	    ViewHelper.setChildScaleXY(frame, 0, 0.88F, 0, 0.98F);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(0),
		    new BitmapDrawable(context.getResources(), onesc2));
	    frame.getChildAt(1).setScaleX(0.88f);
	    frame.getChildAt(1).setScaleY(0.98f);
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(1),
		    new BitmapDrawable(context.getResources(), twosc2));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(2),
		    new BitmapDrawable(context.getResources(), threesc2));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(3),
		    new BitmapDrawable(context.getResources(), foursc2));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(4),
		    new BitmapDrawable(context.getResources(), fivesc2));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(5),
		    new BitmapDrawable(context.getResources(), sixsc2));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(6),
		    new BitmapDrawable(context.getResources(), sevensc2));
	    ResourceUtil.setBackgroundCompat(frame.getChildAt(7),
		    new BitmapDrawable(context.getResources(), eightsc2));
	    // bone
	    ObjectAnimator dartAlfa1X = ObjectAnimator.ofFloat(
		    frame.getChildAt(2), "X", ResourceUtil.getDpAsPixelX(110),
		    ResourceUtil.getDpAsPixelX(250));
	    ObjectAnimator dartAlfa1Y = ObjectAnimator.ofFloat(
		    frame.getChildAt(2), "y",
		    ResourceUtil.getPixelsForDpX(105),
		    ResourceUtil.getPixelsForDpX(235));
	    // Each item moves on X and y together for 500 ms. ObjectAnimator capitalises the property
	    // name to find its setter, so both "X" and "y" resolve to setX and setY. Start delays of
	    // 2000, 3000, 4000, 5000, 6200 and 7500 ms after startAnimation(2) keep the six moves from
	    // overlapping. For example, child 2 goes from 110 to 250 dp across and from 105 to 235 dp
	    // down between 2000 and 2500 ms.
	    animBone.play(dartAlfa1X).with(dartAlfa1Y);
	    animBone.setDuration(500);
	    animBone.setStartDelay(2000);

	    // nail
	    ObjectAnimator dartAlfa2X = ObjectAnimator.ofFloat(
		    frame.getChildAt(3), "X", ResourceUtil.getDpAsPixelX(315),
		    ResourceUtil.getDpAsPixelX(470));
	    ObjectAnimator dartAlfa2Y = ObjectAnimator.ofFloat(
		    frame.getChildAt(3), "y",
		    ResourceUtil.getPixelsForDpX(105),
		    ResourceUtil.getPixelsForDpX(230));
	    anim.play(dartAlfa2X).with(dartAlfa2Y);
	    anim.setDuration(500);
	    anim.setStartDelay(3000);

	    // fruit
	    ObjectAnimator dartAlfa4X = ObjectAnimator.ofFloat(
		    frame.getChildAt(4), "X", ResourceUtil.getDpAsPixelX(295),
		    ResourceUtil.getDpAsPixelX(240));
	    ObjectAnimator dartAlfa4Y = ObjectAnimator.ofFloat(
		    frame.getChildAt(4), "y",
		    ResourceUtil.getPixelsForDpX(105),
		    ResourceUtil.getPixelsForDpX(255));
	    animFruit.play(dartAlfa4X).with(dartAlfa4Y);
	    animFruit.setDuration(500);
	    animFruit.setStartDelay(4000);

	    // plastic
	    ObjectAnimator dartAlfa5X = ObjectAnimator.ofFloat(
		    frame.getChildAt(5), "X", ResourceUtil.getDpAsPixelX(370),
		    ResourceUtil.getDpAsPixelX(485));
	    ObjectAnimator dartAlfa5Y = ObjectAnimator.ofFloat(
		    frame.getChildAt(5), "y",
		    ResourceUtil.getPixelsForDpX(105),
		    ResourceUtil.getPixelsForDpX(285));
	    animPlastic.play(dartAlfa5X).with(dartAlfa5Y);
	    animPlastic.setDuration(500);
	    animPlastic.setStartDelay(5000);

	    // leaf
	    ObjectAnimator dartAlfa6X = ObjectAnimator.ofFloat(
		    frame.getChildAt(6), "X", ResourceUtil.getDpAsPixelX(480),
		    ResourceUtil.getDpAsPixelX(200));
	    ObjectAnimator dartAlfa6Y = ObjectAnimator.ofFloat(
		    frame.getChildAt(6), "y",
		    ResourceUtil.getPixelsForDpX(105),
		    ResourceUtil.getDpAsPixelX(300));

	    animLeaf.play(dartAlfa6X).with(dartAlfa6Y);
	    animLeaf.setDuration(500);
	    animLeaf.setStartDelay(6200);

	    // glass
	    ObjectAnimator dartAlfa7X = ObjectAnimator.ofFloat(
		    frame.getChildAt(7), "X", ResourceUtil.getDpAsPixelX(580),
		    ResourceUtil.getDpAsPixelX(400));
	    // The last item starts higher than the rest, at 70 dp instead of 105, and ends the phase 2
	    // moves at 8000 ms.
	    ObjectAnimator dartAlfa7Y = ObjectAnimator.ofFloat(
		    frame.getChildAt(7), "y",
		    ResourceUtil.getPixelsForDpX(70),
		    ResourceUtil.getPixelsForDpX(290));
	    animGlass.play(dartAlfa7X).with(dartAlfa7Y);
	    animGlass.setDuration(500);
	    animGlass.setStartDelay(7500);

	    final RelativeLayout tabFrame = frame;
	    // Runs 25000 ms after the page is built, whether or not startAnimation was called. It
	    // first queues narration through playWellDone, then fills animfade with simultaneous fades
	    // of children 4, 6 and 2 lasting 500 ms after a 1000 ms delay. animfade receives animators
	    // only here, so an earlier startAnimation(2) starts it empty.
	    final Thread fade = new Thread(new Runnable() {

		@Override
		public void run() {

		    playWellDone();
		    final ObjectAnimator alfaFrame1 = ObjectAnimator.ofFloat(
			    tabFrame.getChildAt(4), "alpha", 1f, 0f);
		    final ObjectAnimator alfaFrame2 = ObjectAnimator.ofFloat(
			    tabFrame.getChildAt(6), "alpha", 1f, 0f);
		    final ObjectAnimator alfaFrame3 = ObjectAnimator.ofFloat(
			    tabFrame.getChildAt(2), "alpha", 1f, 0f);
		    animfade.play(alfaFrame1).with(alfaFrame2).with(alfaFrame3);
		    animfade.setDuration(500);
		    animfade.setStartDelay(1000);

		}
	    });
	    handler.postDelayed(fade, 25000);
	    // Recorded so removeRunnable, via destroyItem(2), can cancel it if the page goes away
	    // within the 25 seconds.
	    RunnableList.add(fade);

	}
	    break;

	default:
	    // Positions beyond 2 produce no page and nothing is added to the pager.
	    return null;
	}

	((ViewPager) container).addView(frame, 0);

	// The frame was inserted at index 0 of the pager, and the same view is returned as the key
	// that isViewFromObject compares against.
	return frame;
    }

    /**
     * Removes the page's view. Leaving position 2 also cancels its pending fade and narration
     * callbacks. Positions 0 and 1 cancel nothing here, so page 0's handlerBtn runnable and any
     * AnimatorSets already running carry on.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
	((ViewPager) container).removeView((View) object);
	if (position == 2) {
	    removeRunnable();
	}
    }

    @Override
    public int getItemPosition(Object object) {
	// POSITION_NONE for every page makes each notifyDataSetChanged destroy and re-instantiate all
	// current pages. That re-inflates layouts, posts delayed work again and adds further animators
	// to the static sets.
	return POSITION_NONE;
    }

    /**
     * Rebuilds every live page, because getItemPosition reports POSITION_NONE.
     */
    public void refresh() {
	notifyDataSetChanged();
    }

    /**
     * Maps a cue id to one narration clip name and hands it to CustomView.setAudioHandler. Ids 9
     * to 14 each pick a clip; any other id does nothing.
     */
    public void playAssociatedComponents(int id) {

	switch (id) {
	case 9:
	    CustomView.setAudioHandler("cbse_g08_s02_l02_t02_sc06_welldone");
	    break;
	case 10:
	    CustomView.setAudioHandler("cbse_g08_s02_l02_t02_sc06_tryagain");
	    break;
	case 11:
	    CustomView.setAudioHandler("cbse_g08_s02_l02_t02_sc13_welldone");
	    break;
	case 12:
	    CustomView.setAudioHandler("cbse_g08_s02_l02_t02_sc13_guess");
	    break;
	case 13:
	    CustomView.setAudioHandler("cbse_g08_s02_l02_t02_sc13_audio23c");
	    break;
	case 14:
	    CustomView.setAudioHandler("cbse_g08_s02_l02_t02_sc12_22");
	    break;
	}
    }

    /**
     * Plays cue 12 at once and cue 13 6000 ms later through the static handler. Called from the
     * position 2 fade at 25000 ms, so cue 13 plays about 31000 ms after the page is built. The
     * delayed cue is recorded so removeRunnable can drop it.
     */
    public void playWellDone() {

	playAssociatedComponents(12);
	Thread welldone = new Thread(new Runnable() {
	    @Override
	    public void run() {
		playAssociatedComponents(13);
	    }
	});
	handler.postDelayed(welldone, 6000);
	RunnableList.add(welldone);

    }

    @Override
    public Parcelable saveState() {
	// No pager state is saved, so after recreation pages are rebuilt from position alone and their
	// delayed work is posted again.
	return null;
    }

}
