/*
 * Supplies the pages of a ViewPager lesson and keeps a row of page-indicator dots in a
 * LinearLayout handed in by the caller. The constructor builds one dot per page. The ViewPager
 * then calls instantiateItem for each position it needs, and that method inflates the page's
 * layout, loads its bitmaps by name and starts AnimatorSets whose delays count from the moment the
 * page is built. Pages 2 and 5 hold back user input with Handler.postDelayed and enable their
 * controls only after the intro has played; the page-2 labels call playAssociatedComponents to
 * pass an audio name to CustomView. Because getItemPosition always answers POSITION_NONE, refresh
 * makes the ViewPager throw away and rebuild every live page, which restarts all animations and
 * delayed enables.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t02.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import analytics.tracking.events.ActionTracker;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as both the PagerAdapter and an Animation.AnimationListener. Page content depends only on
 * position, and each page view is its own key object, which isViewFromObject relies on.
 */
public class ViewPagerAdapterTabIn extends PagerAdapter implements Animation.AnimationListener {
	public RelativeLayout rootContainer;

	public String pathname = "cbse_g08_s02_l02";

	/**
	 * Context used to get the inflater and the Resources behind each BitmapDrawable.
	 */
	public Context context;
	/**
	 * Number of pages that getCount reports and number of indicator dots built. instantiateItem
	 * has content only for positions 0 to 6, so any larger position gets a null from
	 * instantiateItem.
	 */
	public int imageArray;
	public SoundPool soundPoolClick;
	public int soundclickId;
	/**
	 * Dot row owned by the caller. The constructor clears and refills it, so any children placed
	 * there earlier are dropped.
	 */
	public LinearLayout indicators;
	/**
	 * Answer labels of page 2. They are reassigned each time page 2 is built, and the click
	 * handlers read these fields at tap time, so they act on the views from the latest page-2
	 * build.
	 */
	public TextView Potentuseful, Potentdisease, Weakuseful, Weakdisease;
	/**
	 * Page-2 image views looked up by id. potentUSE, potentDISEASE, weakUSE and weakDISEASE are
	 * hidden by the label click handlers; the others only receive a background.
	 */
	public ImageView potentUSE, potentUSERED, potentDISEASE, potentDISEASERED, weakUSE, weakUSERED, weakDISEASE,
			weakDISEASEGREEN;

	public Runnable audioThread = null;
	/**
	 * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
	 * the adapter. The delayed enable runnables of pages 2 and 5 run there, and because they touch
	 * views that thread needs to be the UI thread.
	 */
	public Handler handlerBtn = new Handler();
	public ImageButton gmBigBtn, gmSmallBtn, bmBigBtn, bmSmallBtn;

	/**
	 * Stores the arguments and rebuilds the indicator row with one dot per page. The first dot is
	 * left opaque and the rest at half alpha, so page 0 reads as current; with an imageCount of 0
	 * the row is just cleared.
	 */
	@SuppressLint("NewApi")
	public ViewPagerAdapterTabIn(Context con, RelativeLayout rt, int imageCount, SoundPool soundPool, int soundId,
			LinearLayout indic) {
		imageArray = imageCount;
		context = con;
		rootContainer = rt;
		soundPoolClick = soundPool;
		soundclickId = soundId;
		indicators = indic;

		// Clearing first keeps the dot count equal to imageCount even if an earlier adapter
		// already filled the same LinearLayout.
		indic.removeAllViews();

		for (int i = 0; i < imageCount; i++) {
			View v = new View(con);
			// Half alpha marks a dot as not the current page; only index 0 is raised to full alpha
			// below.
			v.setAlpha(0.5f);
			// Each dot is 10 by 10 dp, converted through ResourceUtil, with 5 dp of margin on each
			// side, so neighbouring dots sit 10 dp apart.
			LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(10));
			imgParams.setMargins(ResourceUtil.getDpAsPixelX(5), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(5),
					ResourceUtil.getPixelsForDpX(0));
			imgParams.gravity = Gravity.CENTER;
			v.setLayoutParams(imgParams);
			v.setBackgroundResource(R.drawable.g08_s02_l1_whitefilledcircle);
			indic.addView(v);
			// Runs on every pass but always targets child 0, which exists after the first addView.
			// The end state is the first dot at full alpha; with imageCount 3 the dots end as 1.0,
			// 0.5 and 0.5.
			indic.getChildAt(0).setAlpha(1f);
		}

	}

	/**
	 * Detaches the page that instantiateItem returned as its key. That object is the frame itself,
	 * so the cast to View holds for every page built here.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);

	}

	/**
	 * The page count is fixed at construction; refresh does not change it and only rebuilds the
	 * pages.
	 */
	@Override
	public int getCount() {
		return imageArray;
	}

	/**
	 * Reporting POSITION_NONE for every object tells the ViewPager that no existing page is still
	 * valid. Each notifyDataSetChanged (through refresh) therefore destroys and re-creates all
	 * live pages, restarting their animations and delayed enables.
	 */
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

	/**
	 * Builds the page for a position. It inflates the layout with no parent, assigns bitmaps to
	 * children by index, sets the starting alpha, scale and rotation, then starts AnimatorSets
	 * whose delays count from this call. The ViewPager can call this for a neighbouring page
	 * before it is on screen, so that page's timeline may already be running when the user swipes
	 * to it. Children are addressed by index, so the order of views in each layout file is part of
	 * the contract.
	 */
	@SuppressLint("NewApi")
	@Override
	public Object instantiateItem(final View container, final int position) {

		// Fetched on each call from the adapter's Context. Layouts are inflated with a null root,
		// so a frame gets no layout params until the pager's addView.
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Declared final and assigned exactly once in each case, which lets the anonymous
		// listeners and runnables below capture it directly.
		final RelativeLayout frame;

		switch (position) {

		// Page 0 is a single static image, slightly shrunk, with no animation or input.
		case 0:
			ActionTracker.track();
			frame = (RelativeLayout) inflater.inflate(R.layout.tabinjsc1, null);
			// Each page image is a fresh BitmapDrawable built from a PNG looked up by name through
			// ResourceUtil and the context's Resources. The same pattern repeats for every image
			// on every page.
			ResourceUtil.setBackgroundCompat(frame.getChildAt(0), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_04_img_01")));
			// Scaling by 0.95 and 0.90 shrinks child 0 around its pivot, which is the view centre
			// by default, so its laid-out bounds do not change.
			frame.getChildAt(0).setScaleX(0.95f);
			frame.getChildAt(0).setScaleY(0.90f);
			break;
		// Page 1: two background images fade in, then two groups of eight small sprites slide in
		// from opposite sides at the same moment.
		case 1:
			ActionTracker.track();

			frame = (RelativeLayout) inflater.inflate(R.layout.tabinjsc2, null);

			AnimatorSet animatorSetShrinkTree = new AnimatorSet();

			ResourceUtil.setBackgroundCompat(frame.getChildAt(0), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_02")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(1), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_03")));

			// Both backgrounds start transparent, so the fade-ins below rise from nothing instead
			// of popping in.
			frame.getChildAt(0).setAlpha(0f);
			frame.getChildAt(1).setAlpha(0f);

			// Children 2 to 17 are shrunk to 30 percent and given assorted X and Y rotations.
			// Below, indices 2 to 5 and 10 to 13 get the red bitmap, 6 to 9 get img_5, and 14 to
			// 17 get img_4.
			frame.getChildAt(2).setScaleX(.3f);
			frame.getChildAt(2).setScaleY(.3f);
			frame.getChildAt(2).setRotationX(50);
			frame.getChildAt(2).setRotationY(25);

			frame.getChildAt(3).setScaleX(.3f);
			frame.getChildAt(3).setScaleY(.3f);

			frame.getChildAt(4).setScaleX(.3f);
			frame.getChildAt(4).setScaleY(.3f);

			frame.getChildAt(5).setScaleX(.3f);
			frame.getChildAt(5).setScaleY(.3f);
			frame.getChildAt(5).setRotationX(50);

			frame.getChildAt(6).setScaleX(.3f);
			frame.getChildAt(6).setScaleY(.3f);
			frame.getChildAt(6).setRotationX(50);

			frame.getChildAt(7).setScaleX(.3f);
			frame.getChildAt(7).setScaleY(.3f);
			frame.getChildAt(7).setRotationX(150);

			frame.getChildAt(8).setScaleX(.3f);
			frame.getChildAt(8).setScaleY(.3f);
			frame.getChildAt(8).setRotationX(30);

			frame.getChildAt(9).setScaleX(.3f);
			frame.getChildAt(9).setScaleY(.3f);
			frame.getChildAt(9).setRotationX(180);

			frame.getChildAt(10).setScaleX(.3f);
			frame.getChildAt(10).setScaleY(.3f);
			frame.getChildAt(10).setRotationX(50);

			frame.getChildAt(11).setScaleX(.3f);
			frame.getChildAt(11).setScaleY(.3f);

			frame.getChildAt(12).setScaleX(.3f);
			frame.getChildAt(12).setScaleY(.3f);

			frame.getChildAt(13).setScaleX(.3f);
			frame.getChildAt(13).setScaleY(.3f);
			frame.getChildAt(13).setRotationX(50);

			frame.getChildAt(14).setScaleX(.3f);
			frame.getChildAt(14).setScaleY(.3f);
			frame.getChildAt(14).setRotationX(50);

			frame.getChildAt(15).setScaleX(.3f);
			frame.getChildAt(15).setScaleY(.3f);
			frame.getChildAt(15).setRotationX(150);

			frame.getChildAt(16).setScaleX(.3f);
			frame.getChildAt(16).setScaleY(.3f);
			frame.getChildAt(16).setRotationX(30);

			frame.getChildAt(17).setScaleX(.3f);
			frame.getChildAt(17).setScaleY(.3f);
			frame.getChildAt(17).setRotationX(360);

			ResourceUtil.setBackgroundCompat(frame.getChildAt(2), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(3), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(4), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(5), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));

			ResourceUtil.setBackgroundCompat(frame.getChildAt(10), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(11), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(12), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(13), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));

			ResourceUtil.setBackgroundCompat(frame.getChildAt(6), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_5")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(7), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_5")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(8), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_5")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(9), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_5")));

			ResourceUtil.setBackgroundCompat(frame.getChildAt(14), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_4")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(15), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_4")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(16), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_4")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(17), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_4")));

			// Child 0 is rescaled to 0.9, then fades in over 1000 ms after a 500 ms delay, so it
			// is fully visible 1500 ms after the page is built.
			AnimatorSet animatorSetFoodPup = new AnimatorSet();
			frame.getChildAt(0).setScaleX(0.9f);
			frame.getChildAt(0).setScaleY(0.9f);
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(0), "alpha", new float[] { 0, 1 }));
			animatorSetFoodPup.setDuration(1000);
			animatorSetFoodPup.setStartDelay(500);
			animatorSetFoodPup.start();

			// The variable is reused for a new set, and the previous set keeps running because
			// start() was already called on it. Child 1 fades over 2000 ms after a 1000 ms delay
			// and finishes at 3000 ms.
			animatorSetFoodPup = new AnimatorSet();
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(1), "alpha", new float[] { 0, 1 }));
			animatorSetFoodPup.setDuration(2000);
			animatorSetFoodPup.setStartDelay(1000);
			animatorSetFoodPup.start();

			// Repeated play() calls with no before, after or with ordering start every animator in
			// the set together. The "X" property resolves to setX, so children 2 to 9 move from 1
			// dp to targets between 140 and 228 dp, all within 500 ms starting at 3500 ms.
			animatorSetFoodPup = new AnimatorSet();
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(2), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(228) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(3), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(209) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(4), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(218) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(5), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(205) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(6), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(160) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(7), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(140) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(8), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(150) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(9), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(145) }));
			animatorSetFoodPup.setDuration(500);
			animatorSetFoodPup.setStartDelay(3500);
			animatorSetFoodPup.start();

			// The mirror group, children 10 to 17, starts at 800 dp and slides left to between 388
			// and 439 dp in the same 3500 to 4000 ms window, so both groups arrive together.
			animatorSetFoodPup = new AnimatorSet();
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(10), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(428) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(11), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(429) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(12), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(439) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(13), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(430) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(14), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(388) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(15), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(390) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(16), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(392) }));
			animatorSetFoodPup.play(ObjectAnimator.ofFloat(frame.getChildAt(17), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(395) }));

			animatorSetFoodPup.setDuration(500);
			animatorSetFoodPup.setStartDelay(3500);
			animatorSetFoodPup.start();

			break;
		// Page 2 is a labelled quiz. Images fade in in stages, the labels stay disabled until
		// 12000 ms, and tapping a label reveals a child and plays an audio clip.
		case 2:
			ActionTracker.track();
			frame = (RelativeLayout) inflater.inflate(R.layout.tabinjsc5final, null);

			// Unlike the other pages, which address children by index, these views are looked up
			// by id and stored in fields. The ids must exist in this layout, or the calls below
			// fail on null.
			Potentuseful = (TextView) frame.findViewById(R.id.textpotentuseful);
			Potentdisease = (TextView) frame.findViewById(R.id.textpodiseasecausing);
			Weakuseful = (TextView) frame.findViewById(R.id.textwealordeaduseful);
			Weakdisease = (TextView) frame.findViewById(R.id.textweakordeaddisease);

			// Disabled views do not deliver clicks, so the listeners set further down have no
			// effect until the delayed runnable enables these labels.
			Potentuseful.setEnabled(false);
			Potentdisease.setEnabled(false);
			Weakuseful.setEnabled(false);
			Weakdisease.setEnabled(false);

			potentUSE = (ImageView) frame.findViewById(R.id.potentusefulYELLOW);
			potentUSERED = (ImageView) frame.findViewById(R.id.potentusefulRED);
			potentDISEASE = (ImageView) frame.findViewById(R.id.potentdiseaseYELLOW);
			potentDISEASERED = (ImageView) frame.findViewById(R.id.potentdiseaseRED);
			weakUSE = (ImageView) frame.findViewById(R.id.weakordeadusefulYELLOW);
			weakUSERED = (ImageView) frame.findViewById(R.id.weakordeadusefulRED);
			weakDISEASE = (ImageView) frame.findViewById(R.id.weakordeadYELLOW);
			weakDISEASEGREEN = (ImageView) frame.findViewById(R.id.weakordeadGREEN);

			// Views found by the YELLOW ids share t2_06_img_01, those found by the RED ids share
			// t2_06_img_02, and the GREEN one gets t2_06_img_03. Child 8 gets t2_06_img_04 and is
			// the only view left visible from the start.
			ResourceUtil.setBackgroundCompat(potentUSE, new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_06_img_01")));
			ResourceUtil.setBackgroundCompat(potentUSERED, new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_06_img_02")));
			ResourceUtil.setBackgroundCompat(potentDISEASE, new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_06_img_01")));
			ResourceUtil.setBackgroundCompat(potentDISEASERED, new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_06_img_02")));
			ResourceUtil.setBackgroundCompat(weakUSE, new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_06_img_01")));
			ResourceUtil.setBackgroundCompat(weakUSERED, new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_06_img_02")));
			ResourceUtil.setBackgroundCompat(weakDISEASEGREEN, new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_06_img_03")));
			ResourceUtil.setBackgroundCompat(weakDISEASE, new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_06_img_01")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(8), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_06_img_04")));

			// Every child is made transparent, including the labels and images just set up. Only
			// child 8 is then restored, so it forms the backdrop while the staged fades run.
			for (int i = 0; i < frame.getChildCount(); i++) {
				frame.getChildAt(i).setAlpha(0f);
			}
			frame.getChildAt(8).setAlpha(1f);

			// The answer labels become clickable once the intro animation has played
			final TextView potentUsefulLabel = Potentuseful, potentDiseaseLabel = Potentdisease,
					weakUsefulLabel = Weakuseful, weakDiseaseLabel = Weakdisease;
			// Posts once, 12000 ms after the page is built. The runnable uses the local copies
			// declared above, so it enables this frame's labels even if a later build reassigns
			// the fields.
			handlerBtn.postDelayed(new Runnable() {

				@Override
				public void run() {
					potentUsefulLabel.setEnabled(true);
					potentDiseaseLabel.setEnabled(true);
					weakUsefulLabel.setEnabled(true);
					weakDiseaseLabel.setEnabled(true);
				}
			}, 12000);

			// Staged reveal, each fade lasting 1000 ms: child 17 at 1000 ms, children 0, 2 and 3
			// at 2000 ms, 4, 6 and 7 at 3000 ms, 9, 11 and 12 at 4000 ms, and 13, 15 and 16 at
			// 5000 ms. The last fade ends at 6000 ms, well before the labels unlock.
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(17), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(1000);
			animatorSet.start();

			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(0), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(2), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(3), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(2000);
			animatorSet.start();

			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(4), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(6), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(7), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(3000);
			animatorSet.start();

			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(9), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(11), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(12), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(4000);
			animatorSet.start();

			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(13), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(15), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(16), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(5000);
			animatorSet.start();

			// Each label handler hides its yellow image, sets one withheld child to full alpha (1,
			// 10, 5 or 14 for the four labels in order) and requests an audio clip. Those four
			// children are exactly the ones the staged fades skip, and a repeated tap repeats the
			// same steps and replays the clip.
			Potentuseful.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					potentUSE.setVisibility(View.INVISIBLE);
					frame.getChildAt(1).setAlpha(1f);
					// The value 10 selects the clip whose name ends in 13c.
					playAssociatedComponents(10);
				}
			});

			Potentdisease.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					potentDISEASE.setVisibility(View.INVISIBLE);
					frame.getChildAt(10).setAlpha(1f);
					playAssociatedComponents(10);
				}
			});

			Weakuseful.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					weakUSE.setVisibility(View.INVISIBLE);
					frame.getChildAt(5).setAlpha(1f);
					playAssociatedComponents(10);
				}
			});

			// This is the only label that plays clip 9. It also disables the other three labels,
			// so once it is tapped they can no longer be tapped, while this label stays enabled.
			Weakdisease.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					weakDISEASE.setVisibility(View.INVISIBLE);
					frame.getChildAt(14).setAlpha(1f);
					playAssociatedComponents(9);
					Potentuseful.setEnabled(false);
					Potentdisease.setEnabled(false);
					Weakuseful.setEnabled(false);
				}
			});

			break;
		// Page 3 runs a scripted sequence of about 15.5 s. The sprite set from page 1 slides in,
		// the scene cross-fades to child 1 with a moving child 18, then to children 19 and 20, and
		// finally the sprites return at new positions.
		case 3:
			ActionTracker.track();
			frame = (RelativeLayout) inflater.inflate(R.layout.tabinjsc4, null);

			animatorSetShrinkTree = new AnimatorSet();

			ResourceUtil.setBackgroundCompat(frame.getChildAt(0), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_09")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(1), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_10")));

			// Child 1 starts hidden and scaled to 0.9, ready for its cross-fade in at 11500 ms.
			frame.getChildAt(1).setAlpha(0f);
			frame.getChildAt(1).setScaleX(0.9f);
			frame.getChildAt(1).setScaleY(0.9f);

			frame.getChildAt(0).setAlpha(0f);
			frame.getChildAt(1).setAlpha(0f);

			// Same scale and rotation preset as page 1, except that child 17 gets no rotation
			// here. The bitmap assignments that follow use the same index groups as page 1.
			frame.getChildAt(2).setScaleX(.3f);
			frame.getChildAt(2).setScaleY(.3f);
			frame.getChildAt(2).setRotationX(50);
			frame.getChildAt(2).setRotationY(25);

			frame.getChildAt(3).setScaleX(.3f);
			frame.getChildAt(3).setScaleY(.3f);

			frame.getChildAt(4).setScaleX(.3f);
			frame.getChildAt(4).setScaleY(.3f);

			frame.getChildAt(5).setScaleX(.3f);
			frame.getChildAt(5).setScaleY(.3f);
			frame.getChildAt(5).setRotationX(50);

			frame.getChildAt(6).setScaleX(.3f);
			frame.getChildAt(6).setScaleY(.3f);
			frame.getChildAt(6).setRotationX(50);

			frame.getChildAt(7).setScaleX(.3f);
			frame.getChildAt(7).setScaleY(.3f);
			frame.getChildAt(7).setRotationX(150);

			frame.getChildAt(8).setScaleX(.3f);
			frame.getChildAt(8).setScaleY(.3f);
			frame.getChildAt(8).setRotationX(30);

			frame.getChildAt(9).setScaleX(.3f);
			frame.getChildAt(9).setScaleY(.3f);
			frame.getChildAt(9).setRotationX(180);

			frame.getChildAt(10).setScaleX(.3f);
			frame.getChildAt(10).setScaleY(.3f);
			frame.getChildAt(10).setRotationX(50);

			frame.getChildAt(11).setScaleX(.3f);
			frame.getChildAt(11).setScaleY(.3f);

			frame.getChildAt(12).setScaleX(.3f);
			frame.getChildAt(12).setScaleY(.3f);

			frame.getChildAt(13).setScaleX(.3f);
			frame.getChildAt(13).setScaleY(.3f);
			frame.getChildAt(13).setRotationX(50);

			frame.getChildAt(14).setScaleX(.3f);
			frame.getChildAt(14).setScaleY(.3f);
			frame.getChildAt(14).setRotationX(50);

			frame.getChildAt(15).setScaleX(.3f);
			frame.getChildAt(15).setScaleY(.3f);
			frame.getChildAt(15).setRotationX(150);

			frame.getChildAt(16).setScaleX(.3f);
			frame.getChildAt(16).setScaleY(.3f);
			frame.getChildAt(16).setRotationX(30);

			frame.getChildAt(17).setScaleX(.3f);
			frame.getChildAt(17).setScaleY(.3f);

			ResourceUtil.setBackgroundCompat(frame.getChildAt(2), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(3), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(4), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(5), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));

			ResourceUtil.setBackgroundCompat(frame.getChildAt(10), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(11), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(12), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(13), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_red")));

			ResourceUtil.setBackgroundCompat(frame.getChildAt(6), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_5")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(7), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_5")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(8), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_5")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(9), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_5")));

			ResourceUtil.setBackgroundCompat(frame.getChildAt(14), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_4")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(15), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_4")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(16), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_4")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(17), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_4")));

			// Child 18 starts hidden and is placed at 450, 120 through getDpAsPerResolutionXY,
			// which returns an x, y pair: index 0 becomes X and index 1 becomes Y.
			frame.getChildAt(18).setAlpha(0f);
			int[] startPosition = ResourceUtil.getDpAsPerResolutionXY(450, 120);
			frame.getChildAt(18).setX(startPosition[0]);
			frame.getChildAt(18).setY(startPosition[1]);
			ResourceUtil.setBackgroundCompat(frame.getChildAt(18), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_07")));

			frame.getChildAt(19).setAlpha(0f);
			ResourceUtil.setBackgroundCompat(frame.getChildAt(19), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_11")));

			frame.getChildAt(20).setAlpha(0f);
			ResourceUtil.setBackgroundCompat(frame.getChildAt(20), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_12")));

			// Child 0 fades in from 500 to 1500 ms. Nothing else moves until the sprite slide at
			// 9500 ms.
			animatorSet = new AnimatorSet();
			frame.getChildAt(0).setScaleX(0.9f);
			frame.getChildAt(0).setScaleY(0.9f);
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(0), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(500);
			animatorSet.start();

			// The left group, children 2 to 9, slides from 1 dp to between 221 and 320 dp, and the
			// right group below slides from 800 dp to between 300 and 355 dp. Both run from 9500
			// to 10000 ms.
			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(2), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(320) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(3), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(290) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(4), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(298) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(5), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(295) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(6), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(247) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(7), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(222) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(8), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(221) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(9), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(225) }));
			animatorSet.setDuration(500);
			animatorSet.setStartDelay(9500);
			animatorSet.start();

			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(10), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(352) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(11), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(347) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(12), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(349) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(13), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(355) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(14), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(300) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(15), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(309) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(16), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(302) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(17), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(305) }));
			animatorSet.setDuration(500);
			animatorSet.setStartDelay(9500);
			animatorSet.start();

			// Cross-fade from 11500 to 12500 ms: children 0 and 2 to 17 go from 1 to 0 while
			// children 1 and 18 go from 0 to 1. The explicit start values make each animator jump
			// to its first value when it starts, whatever the current alpha.
			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(0), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(2), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(3), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(4), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(5), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(6), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(7), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(8), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(9), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(10), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(11), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(12), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(13), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(14), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(15), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(16), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(17), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(1), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(18), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(11500);
			animatorSet.start();

			// Child 18 moves from the resolution-scaled x of 450 to that of 400 between 12000 and
			// 13000 ms, so it is still fading in during the first half of its slide. Only index 0
			// of each pair is read, so the Y arguments of 0 have no effect.
			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(18), "X",
					new float[] { ResourceUtil.getDpAsPerResolutionXY(450, 0)[0], ResourceUtil.getDpAsPerResolutionXY(400, 0)[0] }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(12000);
			animatorSet.start();

			// Child 19 is shrunk to 0.9 now, while still transparent, so the scale is in place
			// before it fades in at 14000 ms.
			frame.getChildAt(19).setScaleX(0.9f);
			frame.getChildAt(19).setScaleY(0.9f);

			// Second cross-fade from 14000 to 15000 ms: children 1 and 18 fade out while children
			// 19 and 20 fade in.
			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(1), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(18), "alpha", new float[] { 1, 0 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(19), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(20), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(14000);
			animatorSet.start();

			// From 15000 ms, children 2 to 9 fade in and slide from 1 dp to between 150 and 220 dp
			// within 500 ms. The next set does the same for children 10 to 17, from 800 dp to
			// between 385 and 459 dp, so the sprites end in a different layout from the one at
			// 9500 ms.
			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(2), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(3), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(4), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(5), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(6), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(7), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(8), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(9), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(2), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(214) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(3), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(215) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(4), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(217) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(5), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(220) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(6), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(150) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(7), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(152) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(8), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(151) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(9), "X",
					new float[] { ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(155) }));
			animatorSet.setDuration(500);
			animatorSet.setStartDelay(15000);
			animatorSet.start();

			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(10), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(11), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(12), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(13), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(14), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(15), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(16), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(17), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(10), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(452) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(11), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(457) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(12), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(459) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(13), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(455) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(14), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(398) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(15), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(385) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(16), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(395) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(17), "X",
					new float[] { ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(400) }));
			// Both final sets end at 15500 ms, which is the last animation on this page.
			animatorSet.setDuration(500);
			animatorSet.setStartDelay(15000);
			animatorSet.start();

			break;
		// Page 4: child 0 and child 13 fade in at 1000 ms and slide right at 12000 ms, then
		// children 1 to 12 appear together at 13000 ms.
		case 4:
			ActionTracker.track();
			frame = (RelativeLayout) inflater.inflate(R.layout.tabinjsc5, null);

			// Every child starts transparent, so any view in the layout that no animator below
			// targets stays invisible.
			for (int i = 0; i < frame.getChildCount(); i++) {
				frame.getChildAt(i).setAlpha(0f);
			}
			// Only the width is scaled to 0.8; the height stays at full size.
			frame.getChildAt(0).setScaleX(0.8f);

			ResourceUtil.setBackgroundCompat(frame.getChildAt(0), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_02")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(1), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_03")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(2), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_04")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(3), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_05")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(4), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_07_img_06")));

			// Children 9 and 10 are tilted by -20 degrees in the screen plane, using setRotation
			// rather than the X and Y rotations of pages 1 and 3.
			frame.getChildAt(9).setRotation(-20);
			frame.getChildAt(10).setRotation(-20);

			animatorSet = new AnimatorSet();

			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(0), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(13), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(1000);
			animatorSet.start();

			// Lowercase "x" also resolves to setX. Child 0 moves from 180 to 350 dp and child 13
			// from 280 to 465 dp, converted by getPixelsForDpX, between 12000 and 13000 ms, so the
			// gap between them grows from 100 to 115 dp.
			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(0), "x",
					new float[] { ResourceUtil.getPixelsForDpX(180), ResourceUtil.getPixelsForDpX(350) }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(13), "x",
					new float[] { ResourceUtil.getPixelsForDpX(280), ResourceUtil.getPixelsForDpX(465) }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(12000);
			animatorSet.start();

			// Children 1 to 12 fade in together from 13000 to 14000 ms, starting just as the slide
			// ends.
			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(1), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(2), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(3), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(4), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(5), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(6), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(7), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(8), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(9), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(5), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(10), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(11), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(12), "alpha", new float[] { 0, 1 }));

			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(13000);

			animatorSet.start();

			break;
		// Page 5 is an explorable diagram. Four images fade in one by one, and after 16000 ms
		// three touch targets (children 1, 3 and 5) switch which images and info panels are
		// visible.
		case 5:
			ActionTracker.track();
			frame = (RelativeLayout) inflater.inflate(R.layout.tabinjsc6, null);

			for (int i = 0; i < frame.getChildCount(); i++) {
				frame.getChildAt(i).setAlpha(0f);
			}

			// Children 1 to 6 are disabled. A View passes touches to its OnTouchListener only
			// while it is enabled, so the handlers below stay silent until the runnable re-enables
			// these children.
			for (int i = 1; i <= 6; i++) {
				frame.getChildAt(i).setEnabled(false);
			}

			final RelativeLayout frame1 = frame;
			// Re-enables children 1 to 6 at 16000 ms, 11 s after the last fade-in ends at 5000 ms.
			handlerBtn.postDelayed(new Runnable() {

				@Override
				public void run() {
					for (int i = 1; i <= 6; i++) {
						frame1.getChildAt(i).setEnabled(true);
					}
				}
			}, 16000);

			// Child 0 is drawn at 80 percent and children 3 to 6 at 90 percent; children 1 and 2
			// keep full scale.
			frame.getChildAt(0).setScaleX(0.80f);
			frame.getChildAt(0).setScaleY(0.80f);

			ResourceUtil.setBackgroundCompat(frame.getChildAt(0), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_08_img_03")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(1), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_08_img_05")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(2), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_08_img_06")));

			frame.getChildAt(3).setScaleX(0.9f);
			frame.getChildAt(3).setScaleY(0.9f);
			ResourceUtil.setBackgroundCompat(frame.getChildAt(3), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_08_img_07")));

			frame.getChildAt(4).setScaleX(0.9f);
			frame.getChildAt(4).setScaleY(0.9f);
			ResourceUtil.setBackgroundCompat(frame.getChildAt(4), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_08_img_08")));

			frame.getChildAt(5).setScaleX(0.9f);
			frame.getChildAt(5).setScaleY(0.9f);
			ResourceUtil.setBackgroundCompat(frame.getChildAt(5), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_08_img_09")));

			frame.getChildAt(6).setScaleX(0.9f);
			frame.getChildAt(6).setScaleY(0.9f);
			ResourceUtil.setBackgroundCompat(frame.getChildAt(6), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_08_img_10")));

			// Fades start at 1000, 2000, 3000 and 4000 ms for children 0, 1, 3 and 5, each lasting
			// 1000 ms. Children 2, 4, 6 and 7 to 12 stay transparent until a touch sets them.
			animatorSet = new AnimatorSet();

			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(0), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(1000);
			animatorSet.start();

			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(1), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(2000);
			animatorSet.start();

			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(3), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(3000);
			animatorSet.start();

			animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(5), "alpha", new float[] { 0, 1 }));

			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(4000);

			animatorSet.start();

			// Touching child 1 shows child 2 and panel 7, sets children 3 and 5 to full alpha, and
			// hides 4, 6 and 8 to 12. Each of the three handlers sets the same eleven children,
			// leaving out only its own touch view, so the most recent touch fully decides what is
			// shown.
			frame.getChildAt(1).setOnTouchListener(new View.OnTouchListener() {

				@SuppressLint("NewApi")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Only ACTION_DOWN changes alpha; the later events of the same gesture fall
					// through.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						frame.getChildAt(2).setAlpha(1f);
						frame.getChildAt(3).setAlpha(1f);
						frame.getChildAt(4).setAlpha(0f);
						frame.getChildAt(5).setAlpha(1f);
						frame.getChildAt(6).setAlpha(0f);

						frame.getChildAt(7).setAlpha(1f);
						frame.getChildAt(8).setAlpha(0f);
						frame.getChildAt(9).setAlpha(0f);
						frame.getChildAt(10).setAlpha(0f);
						frame.getChildAt(11).setAlpha(0f);
						frame.getChildAt(12).setAlpha(0f);
					}
					// Returning false leaves the event unconsumed, so the view's own touch
					// handling still runs after the alpha changes.
					return false;
				}
			});

			// Touching child 3 shows children 4, 8 and 9, restores 1 and 5, and hides 2, 6, 7, 10,
			// 11 and 12.
			frame.getChildAt(3).setOnTouchListener(new View.OnTouchListener() {

				@SuppressLint("NewApi")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						frame.getChildAt(1).setAlpha(1f);
						frame.getChildAt(2).setAlpha(0f);
						frame.getChildAt(4).setAlpha(1f);
						frame.getChildAt(5).setAlpha(1f);
						frame.getChildAt(6).setAlpha(0f);

						frame.getChildAt(7).setAlpha(0f);
						frame.getChildAt(8).setAlpha(1f);
						frame.getChildAt(9).setAlpha(1f);
						frame.getChildAt(10).setAlpha(0f);
						frame.getChildAt(11).setAlpha(0f);
						frame.getChildAt(12).setAlpha(0f);

					}
					return false;
				}
			});

			// Touching child 5 shows children 6, 10, 11 and 12, restores 1 and 3, and hides 2, 4,
			// 7, 8 and 9.
			frame.getChildAt(5).setOnTouchListener(new View.OnTouchListener() {

				@SuppressLint("NewApi")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						frame.getChildAt(1).setAlpha(1f);
						frame.getChildAt(2).setAlpha(0f);
						frame.getChildAt(3).setAlpha(1f);
						frame.getChildAt(4).setAlpha(0f);
						frame.getChildAt(6).setAlpha(1f);

						frame.getChildAt(7).setAlpha(0f);
						frame.getChildAt(8).setAlpha(0f);
						frame.getChildAt(9).setAlpha(0f);
						frame.getChildAt(10).setAlpha(1f);
						frame.getChildAt(11).setAlpha(1f);
						frame.getChildAt(12).setAlpha(1f);
					}
					return false;
				}
			});

			break;
		// Page 6 is a closing screen whose first seven children fade in together.
		case 6:
			ActionTracker.track();

			frame = (RelativeLayout) inflater.inflate(R.layout.tabinjsc7, null);

			// All children start transparent. Only indices 0 to 6 are faded in, from 2000 to 3000
			// ms, and only 0 and 1 get bitmaps here, so the others show whatever the layout
			// defines.
			for (int i = 0; i < frame.getChildCount(); i++) {
				frame.getChildAt(i).setAlpha(0f);
			}

			ResourceUtil.setBackgroundCompat(frame.getChildAt(0), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_08_img_11")));
			ResourceUtil.setBackgroundCompat(frame.getChildAt(1), new BitmapDrawable(context.getResources(),
					ResourceUtil.getPngBitmap("t2_08_img_12")));

			animatorSet = new AnimatorSet();

			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(0), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(1), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(2), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(3), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(4), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(5), "alpha", new float[] { 0, 1 }));
			animatorSet.play(ObjectAnimator.ofFloat(frame.getChildAt(6), "alpha", new float[] { 0, 1 }));
			animatorSet.setDuration(1000);
			animatorSet.setStartDelay(2000);
			animatorSet.start();

			break;

		// Positions outside 0 to 6 return null before the addView, so no view is attached for
		// them.
		default:
			return null;
		}

		((ViewPager) container).addView(frame, 0);
		// The frame has already been added to the pager at index 0 and is returned as the page's
		// key object. isViewFromObject and destroyItem both rely on the key and the view being the
		// same instance.
		return frame;
	}

	/**
	 * Identity check that works because instantiateItem returns the view itself as the key.
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (View) object;
	}

	/**
	 * The three Animation.AnimationListener callbacks do nothing. The animations in this class use
	 * AnimatorSet, which reports to a different listener interface.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Returning null means the pager has no adapter state to restore, so after re-creation the
	 * pages are rebuilt from position alone.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	/**
	 * Forwards to the View overload of finishUpdate inherited from PagerAdapter.
	 */
	@Override
	public void finishUpdate(ViewGroup container) {
		finishUpdate((View) container);
	}

	/**
	 * Together with the POSITION_NONE answer from getItemPosition, this makes the pager destroy
	 * and rebuild every live page, restarting its animations and delayed enables.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	// Plays the audio clip for step 9 or 10; other values are ignored
	public void playAssociatedComponents(int num) {
		// The suffix is appended to this base name: num 10 gives
		// cbse_g08_s02_l02_t02_sc06_audio13c and num 9 gives cbse_g08_s02_l02_t02_sc06_audio13b.
		String audioPath = "cbse_g08_s02_l02_t02_sc06_audio";
		switch (num) {
		case 9:
			audioPath += "13b";
			break;
		case 10:
			audioPath += "13c";
			break;

		default:
			return;
		}
		// Playback itself is left to CustomView.setAudioHandler, which is reached only with one of
		// those two names.
		CustomView.setAudioHandler(audioPath);
	}
}
