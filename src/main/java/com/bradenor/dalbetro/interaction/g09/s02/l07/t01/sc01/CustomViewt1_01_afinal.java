/*
 * Runs a five-round picture-matching activity in which each round offers two tiles, and tapping
 * either one colours that round's left answer panel and fades in the tile's back text. Tiles that
 * appear in two rounds share one click listener, and the round flags decide which branch runs.
 * runAnimationFade drives the whole sequence: when a fade ends it may call a nextClick method,
 * which retires the finished pair and fades in the next tile, and that tile's fade then unlocks
 * the new pair through its numcord value. After round five the main layout gives way to a second
 * one, which scrolls down and back on a timer.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Every piece of state is a public field shared by the click listeners, the nextClick methods and
 * runAnimationFade's end callback; disposeAll, called from the screen-destroy listener, is not
 * defined in this class.
 */
public class CustomViewt1_01_afinal extends DisposableRelativeLayout {
	public RelativeLayout rootcontainer;
	/**
	 * The relright tiles are the answer choices, and leftanscorrect1 to leftanscorrect5 are the
	 * answer panels, one per round, coloured by whichever tile was tapped.
	 */
	public RelativeLayout mainREl, mainREl2, chimpanzeeRel, monkeyRel, bearRel, crowRel, butterflyRel, treeRel,
			leftquestionRel, leftansOneRel, leftansTwoRel, leftansThreeRel,
			leftansFourRel, leftansFiveRel;
	public LayoutInflater inflator;
	public Context context1;
	public TextView chimpanzeeBackTxtVw, monkeyBackTxtVw,
			bearBackTxtVw, crowBackTxtVw, treeBackTxtVw,
			butterflyBackTxtVw;
	public ImageView ChimpanzeeImgVw, BearImgVw, ButterflyImgVw, MonkeyImgVw,
			CrowImgVw, TreeImgVw,CrowImgVw22,
			ButterflyImgVw22, ButterflyImgVw221, TreeImgVw22, BearImgVw22, BearImgVw221, CrowImgVw221, MonkeyImgVw22, MonkeyImgVw221, ChimpanzeeImgVw22;

	public ScrollView scroll1;
	/**
	 * Holds the nextanim value of the fade that ended most recently; it is read only inside that
	 * same end callback.
	 */
	public int nextAnim1;
	public ImageView refbuttont1_01_a;
	/**
	 * Assigned only in nextClick5, so it stays null until the closing sequence begins, which is
	 * why the destroy listener checks it.
	 */
	public Handler scrollHandler;
	public Runnable scrollRunnable1, scrollRunnable2;
	/**
	 * Round flags: monkeyBool covers round one, and bearBool, crowBool, butterflyBool and treeBool
	 * are set in turn by numcord 11 to 14. Each nextClick method clears the current flag before
	 * the next one is set, so at most one is true at a time and a shared listener never runs both
	 * of its branches.
	 */
	public boolean bearBool = false;
	public boolean monkeyBool = true;
	public boolean crowBool = false;
	public boolean butterflyBool = false;
	public boolean treeBool = false;

	public CustomViewt1_01_afinal(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t1_01_afinal, null);
		addView(rootcontainer);
		
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY",
				new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);

		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY",
				new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
		
		mainREl = (RelativeLayout) rootcontainer.findViewById(R.id.relmain);
		mainREl2 = (RelativeLayout) rootcontainer.findViewById(R.id.relmain2);
		chimpanzeeRel = (RelativeLayout) rootcontainer.findViewById(R.id.relrightChimpanzee);
		monkeyRel = (RelativeLayout) rootcontainer.findViewById(R.id.relrightMonkey);
		bearRel = (RelativeLayout) rootcontainer.findViewById(R.id.relrightBear);
		crowRel = (RelativeLayout) rootcontainer.findViewById(R.id.relrightCrow);
		butterflyRel = (RelativeLayout) rootcontainer.findViewById(R.id.relrightButterfly);
		treeRel = (RelativeLayout) rootcontainer.findViewById(R.id.relrightTree);
		leftquestionRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relleftquestion);

		leftansOneRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relleftanscorrect1);
		leftansTwoRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relleftanscorrect2);

		leftansThreeRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relleftanscorrect3);

		leftansFourRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relleftanscorrect4);

		leftansFiveRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relleftanscorrect5);

		chimpanzeeBackTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvChimpanzeeback);
		monkeyBackTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvMonkeyback);
		bearBackTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvBearback);
		crowBackTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvCrowback);
		treeBackTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvTreeback);
		butterflyBackTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvButterflyback);

		ChimpanzeeImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivChimpanzee);
		BearImgVw = (ImageView) rootcontainer.findViewById(R.id.ivBear);
		ButterflyImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivButterfly);
		MonkeyImgVw = (ImageView) rootcontainer.findViewById(R.id.ivMonkey);
		CrowImgVw = (ImageView) rootcontainer.findViewById(R.id.ivCrow);
		TreeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivTree);
		ChimpanzeeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_05"));
		BearImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_06"));
		ButterflyImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_03"));
		MonkeyImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_04"));
		CrowImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_08"));
		TreeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_01"));
		
		// These extra image views only receive bitmaps below and are not read again in this class.
		CrowImgVw22 = (ImageView) rootcontainer
				.findViewById(R.id.ivCrow22);
		ButterflyImgVw22 = (ImageView) rootcontainer
				.findViewById(R.id.ivButterfly22);
		ButterflyImgVw221 = (ImageView) rootcontainer
				.findViewById(R.id.ivButterfly221);
		TreeImgVw22 = (ImageView) rootcontainer
				.findViewById(R.id.ivtree22);
		BearImgVw22 = (ImageView) rootcontainer
				.findViewById(R.id.ivBear22);
		BearImgVw221 = (ImageView) rootcontainer
				.findViewById(R.id.ivBear221);
		CrowImgVw221 = (ImageView) rootcontainer
				.findViewById(R.id.ivcrow221);
		MonkeyImgVw22 = (ImageView) rootcontainer
				.findViewById(R.id.ivMonkey22);
		MonkeyImgVw221 = (ImageView) rootcontainer
				.findViewById(R.id.ivMonkey221);
		ChimpanzeeImgVw22 = (ImageView) rootcontainer
				.findViewById(R.id.ivChimpanzee22);
		
		scroll1 = (ScrollView) rootcontainer.findViewById(R.id.scrollt1_01_a);
		
		ButterflyImgVw22.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_09"));
		ButterflyImgVw221.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_09"));
		TreeImgVw22.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_07"));
		BearImgVw22.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_12"));
		CrowImgVw22.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_08"));
		CrowImgVw221.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_08"));
		MonkeyImgVw22.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_10"));
		MonkeyImgVw221.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_10"));
		BearImgVw221.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_12"));
		ChimpanzeeImgVw22.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_a_11"));
		
		// setOnClickListener makes a view clickable, so the setClickable(false) calls must come
		// after it; these four tiles stay locked until a numcord branch in runAnimationFade
		// unlocks them.
		bearRel.setOnClickListener(bearClick);

		crowRel.setOnClickListener(crowClick);

		butterflyRel.setOnClickListener(butterflyClick);

		treeRel.setOnClickListener(treeClick);

		bearRel.setClickable(false);

		crowRel.setClickable(false);

		butterflyRel.setClickable(false);

		treeRel.setClickable(false);

		// The first pair becomes clickable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g09_s02_l07_t1_01_a_2",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				chimpanzeeRel.setOnClickListener(chimpanzeeClick);
				monkeyRel.setOnClickListener(monkeyClick);
			}
		});

		// Pending scroll steps are removed first so that they do not fire after the views are
		// disposed and the media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				if (scrollHandler != null)
					scrollHandler.removeCallbacksAndMessages(null);
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Round one, first choice: colours panel one and the chimpanzee back text with the
	 * #378e3d/#038731 pair and disables both round-one tiles, so a second tap does nothing. Only
	 * the back-text fade carries nextanim 1, so nextClick1 runs exactly once, about 1000 ms after
	 * the tap (500 ms delay plus 500 ms fade).
	 */
	public View.OnClickListener chimpanzeeClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			leftansOneRel.setBackgroundColor(Color.parseColor("#378e3d"));
			chimpanzeeBackTxtVw.setBackgroundColor(Color
					.parseColor("#038731"));

			runAnimationFade(leftansOneRel, 0.0f, 1.0f, 500, 500, true, 0, 0,
					0);

			chimpanzeeRel.setClickable(false);
			monkeyRel.setClickable(false);

			runAnimationFade(chimpanzeeBackTxtVw, 0.0f, 1.0f, 500, 500, true, 0, 1,
					0);

		}

	};

	/**
	 * The monkey tile appears in rounds one and two. With monkeyBool it is round one's other
	 * choice and gets the #e60e73/#a80e30 pair on panel one; with bearBool it gets the
	 * #378e3d/#038731 pair on panel two. Both choices in a round use the same nextanim, so either
	 * one leads to the same next step.
	 */
	public View.OnClickListener monkeyClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (monkeyBool){
				leftansOneRel.setBackgroundColor(Color.parseColor("#e60e73"));
				monkeyBackTxtVw.setBackgroundColor(Color
						.parseColor("#a80e30"));

				runAnimationFade(leftansOneRel, 0.0f, 1.0f, 500, 500, true, 0,
						0, 0);

				chimpanzeeRel.setClickable(false);
				monkeyRel.setClickable(false);

				runAnimationFade(monkeyBackTxtVw, 0.0f, 1.0f, 500, 500, true, 0, 1,
						0);

			}
			if (bearBool){
				monkeyRel.setBackgroundColor(Color.parseColor("#ffffff"));
				
				leftansTwoRel.setBackgroundColor(Color.parseColor("#378e3d"));
				monkeyBackTxtVw.setBackgroundColor(Color
						.parseColor("#038731"));

				runAnimationFade(leftansTwoRel, 0.0f, 1.0f, 500, 500, true, 0,
						0, 0);

				// Removing the listener retires the monkey tile, because no later numcord branch
				// restores it.
				monkeyRel.setOnClickListener(null);
				bearRel.setClickable(false);

				runAnimationFade(monkeyBackTxtVw, 0.0f, 1.0f, 500, 500, true, 0, 2,
						0);
			} 

		}

	};
	
	/**
	 * Bear covers rounds two and three: under bearBool it takes the #e60e73 pair on panel two, and
	 * under crowBool it takes the #378e3d pair on panel three and passes nextanim 3.
	 */
	public View.OnClickListener bearClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (bearBool){
				leftansTwoRel.setBackgroundColor(Color.parseColor("#e60e73"));
				bearBackTxtVw.setBackgroundColor(Color
						.parseColor("#a80e30"));

				runAnimationFade(leftansTwoRel, 0.0f, 1.0f, 500, 500, true,
						0, 0, 0);

				runAnimationFade(bearBackTxtVw, 0.0f, 1.0f, 500, 500, true, 0,
						2, 0);

				monkeyRel.setOnClickListener(null);
				bearRel.setClickable(false);
			} 
			if (crowBool){
				leftansThreeRel.setBackgroundColor(Color.parseColor("#378e3d"));
				bearBackTxtVw.setBackgroundColor(Color.parseColor("#038731"));

				runAnimationFade(leftansThreeRel, 0.0f, 1.0f, 500, 500, true,
						0, 0, 0);

				crowRel.setClickable(false);
				bearRel.setOnClickListener(null);

				runAnimationFade(bearBackTxtVw, 0.0f, 1.0f, 500, 500, true, 0,
						3, 0);
			}
		}

	};

	/**
	 * Crow covers rounds three and four in the same way as bear, passing nextanim 3 in round three
	 * and nextanim 4 in round four.
	 */
	public View.OnClickListener crowClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (crowBool){
				leftansThreeRel.setBackgroundColor(Color.parseColor("#e60e73"));
				crowBackTxtVw.setBackgroundColor(Color
						.parseColor("#a80e30"));

				runAnimationFade(leftansThreeRel, 0.0f, 1.0f, 500, 500, true,
						0, 0, 0);

				runAnimationFade(crowBackTxtVw, 0.0f, 1.0f, 500, 500, true, 0,
						3, 0);

				crowRel.setClickable(false);
				bearRel.setOnClickListener(null);

			}
			if (butterflyBool){
				leftansFourRel.setBackgroundColor(Color.parseColor("#378e3d"));
				crowBackTxtVw.setBackgroundColor(Color.parseColor("#038731"));

				runAnimationFade(leftansFourRel, 0.0f, 1.0f, 500, 500, true, 0,
						0, 0);

				butterflyRel.setClickable(false);
				crowRel.setOnClickListener(null);

				runAnimationFade(crowBackTxtVw, 0.0f, 1.0f, 500, 500, true, 0,
						4, 0);
			}
		}

	};

	/**
	 * Butterfly covers rounds four and five. Its round-five branch uses #028730 for the back text
	 * and passes nextanim 5, which starts the closing sequence.
	 */
	public View.OnClickListener butterflyClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (butterflyBool){
				leftansFourRel.setBackgroundColor(Color.parseColor("#e60e73"));
				butterflyBackTxtVw.setBackgroundColor(Color
						.parseColor("#a80e30"));

				runAnimationFade(leftansFourRel, 0.0f, 1.0f, 500, 500, true, 0,
						0, 0);

				runAnimationFade(butterflyBackTxtVw, 0.0f, 1.0f, 500, 500, true,
						0, 4, 0);

				butterflyRel.setClickable(false);
				crowRel.setOnClickListener(null);

			}
			if (treeBool){
				leftansFiveRel.setBackgroundColor(Color.parseColor("#378e3d"));
				butterflyBackTxtVw.setBackgroundColor(Color
						.parseColor("#028730"));

				runAnimationFade(leftansFiveRel, 0.0f, 1.0f, 500, 500, true, 0,
						0, 0);

				runAnimationFade(butterflyBackTxtVw, 0.0f, 1.0f, 500, 500, true,
						0, 5, 0);

				butterflyRel.setOnClickListener(null);
				treeRel.setOnClickListener(null);

			}
		}

	};

	/**
	 * Tree appears only in round five, so only treeBool matters; both round-five tiles lose their
	 * listeners after a tap.
	 */
	public View.OnClickListener treeClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (treeBool){
				leftansFiveRel.setBackgroundColor(Color.parseColor("#e60e73"));
				treeBackTxtVw.setBackgroundColor(Color.parseColor("#a80e30"));

				runAnimationFade(leftansFiveRel, 0.0f, 1.0f, 500, 500, true, 0,
						0, 0);

				butterflyRel.setOnClickListener(null);
				treeRel.setOnClickListener(null);
				runAnimationFade(treeBackTxtVw, 0.0f, 1.0f, 500, 500, true, 0,
						5, 0);
			}
		}

	};

	/**
	 * Ends round one. The monkey back text fades to alpha 0 but stays VISIBLE because the monkey
	 * tile is reused, while panel one and the chimpanzee tile fade out and become GONE (instances
	 * 1). Bear fades in after 6000 ms, so round two unlocks about 6500 ms after this call.
	 */
	public void nextClick1() {

		runAnimationFade(monkeyBackTxtVw, 1.0f, 0.0f, 500, 6000, false, 0, 0, 0);

		runAnimationFade(leftansOneRel, 1.0f, 0.0f, 500, 6000, false, 1, 0, 0);

		runAnimationFade(chimpanzeeRel, 1.0f, 0.0f, 500, 6000, false, 1, 0, 0);

		runAnimationFade(bearRel, 0.0f, 1.0f, 500, 6000, true, 0, 0, 11);
		// Cleared immediately, long before numcord 11 sets bearBool, so monkeyClick's round-one
		// branch cannot run again.
		monkeyBool = false;

	}

	/**
	 * Same pattern for round two: the bear back text hides, panel two and the monkey tile go GONE,
	 * and crow fades in with numcord 12.
	 */
	public void nextClick2() {

		runAnimationFade(bearBackTxtVw, 1.0f, 0.0f, 500, 6000, false, 0, 0, 0);

		runAnimationFade(leftansTwoRel, 1.0f, 0.0f, 500, 6000, false, 1, 0, 0);

		runAnimationFade(monkeyRel, 1.0f, 0.0f, 500, 6000, false, 1, 0, 0);

		runAnimationFade(crowRel, 0.0f, 1.0f, 500, 6000, true, 0, 0, 12);
		bearBool = false;

	}

	/**
	 * Round three closes the same way: panel three and the bear tile go GONE, and butterfly fades
	 * in with numcord 13.
	 */
	public void nextClick3() {

		runAnimationFade(crowBackTxtVw, 1.0f, 0.0f, 500, 6000, false, 0, 0, 0);

		runAnimationFade(leftansThreeRel, 1.0f, 0.0f, 500, 6000, false, 1, 0,
				0);

		runAnimationFade(bearRel, 1.0f, 0.0f, 500, 6000, false, 1, 0, 0);

		runAnimationFade(butterflyRel, 0.0f, 1.0f, 500, 6000, true, 0, 0, 13);
		crowBool = false;

	}

	/**
	 * Round four closes: panel four and the crow tile go GONE, and tree fades in with numcord 14
	 * to open the final round.
	 */
	public void nextClick4() {

		runAnimationFade(butterflyBackTxtVw, 1.0f, 0.0f, 500, 6000, false, 0, 0,
				0);

		runAnimationFade(leftansFourRel, 1.0f, 0.0f, 500, 6000, false, 1, 0, 0);

		runAnimationFade(crowRel, 1.0f, 0.0f, 500, 6000, false, 1, 0, 0);

		runAnimationFade(treeRel, 0.0f, 1.0f, 500, 6000, true, 0, 0, 14);
		butterflyBool = false;
	}

	/**
	 * The layout swap ends 7000 ms after this call (6500 ms delay plus 500 ms fade). The scroll
	 * down at 8500 ms and back at 10500 ms therefore start after the second layout is fully shown,
	 * and the return starts one second after the first one-second scroll ends.
	 */
	public void nextClick5() {
		// new Handler() binds to the calling thread's Looper; this method runs from an animation
		// end callback, so the scroll steps run on the same thread as the views.
		scrollHandler=new Handler();
		runAnimationFade(mainREl, 1.0f, 0.0f, 500, 6500, false, 1, 0, 0);

		runAnimationFade(mainREl2, 0.0f, 1.0f, 500, 6500, true, 0, 0, 0);
		
		scrollRunnable1 = new Runnable() {
			
			@Override
			public void run() {
				// The scroll target is 1340 dp converted to pixels, animated through the
				// ScrollView's scrollY property.
				ObjectAnimator animSc = ObjectAnimator.ofInt(scroll1, "scrollY", ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(1340));
				animSc.setDuration(1000);
				animSc.start();
				ResourceUtil.playAudio("cbse_g09_s02_l07_t1_01_a_17");
			}
		};
		scrollHandler.postDelayed(scrollRunnable1, 8500);
		
		scrollRunnable2 = new Runnable() {
			@Override
			public void run() {
				ObjectAnimator animSc = ObjectAnimator.ofInt(scroll1, "scrollY", ResourceUtil.getDpAsPixelX(1340), ResourceUtil.getDpAsPixelX(0));
				animSc.setDuration(1000);
				animSc.start();
				// The listener returns false, so it consumes no events and the ScrollView still
				// handles touches itself.
				scroll1.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				
				});
			}
		};
		scrollHandler.postDelayed(scrollRunnable2, 10500);

	}

	/**
	 * Fades targ's alpha from alphafrom to alphato, starting after sd ms and lasting dur ms, then
	 * acts when the fade ends. nextanim 1 to 5 calls the matching nextClick method, instances 1
	 * sets the view to GONE, and numcord 11 to 14 sets a round flag and unlocks that round's two
	 * tiles; other values do nothing. Example: nextClick1's bear call (target true, numcord 11)
	 * shows bear at alpha 0, fades it in from 6000 ms to 6500 ms, and then sets bearBool and makes
	 * monkey and bear clickable.
	 */
	public void runAnimationFade(final View targ, float alphafrom,
			float alphato, int dur, int sd, final boolean target,
			final int instances, final int nextanim, final int numcord) {
		AnimatorSet anim = new AnimatorSet();
		anim.play(ObjectAnimator.ofFloat(targ, "alpha", alphafrom, alphato));
		anim.setDuration(dur);

		// The alpha is zeroed before the view is made VISIBLE, so a hidden view does not show at
		// full opacity while the start delay runs.
		if (target) {
			targ.setAlpha(0.0f);
			targ.setVisibility(View.VISIBLE);
		}
		anim.setStartDelay(sd);
		anim.start();
		// The listener is attached after start(), yet its end callback still arrives, because
		// every call here uses a nonzero delay and duration and so the set ends on a later frame.
		anim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				nextAnim1 = nextanim;

				String subAnimString = "nextAnim";
				subAnimString += nextAnim1;
				if (nextAnim1 == 1)
					nextClick1();

				if (nextAnim1 == 2)
					nextClick2();

				if (nextAnim1 == 3)
					nextClick3();

				if (nextAnim1 == 4)
					nextClick4();

				if (nextAnim1 == 5)
					nextClick5();

				// Runs after any nextClick dispatch, so a fade-out removes its view from layout
				// only after the next step has begun.
				if (instances == 1)
					targ.setVisibility(View.GONE);

				// numcord marks which pair of answers becomes clickable next
				if (numcord == 11){
					bearBool = true;
					monkeyRel.setClickable(true);
					bearRel.setClickable(true);
				}
				if (numcord == 12){
					crowBool = true;
					crowRel.setClickable(true);
					bearRel.setClickable(true);
				}
				if (numcord == 13){
					butterflyBool = true;
					crowRel.setClickable(true);
					butterflyRel.setClickable(true);
				}
				if (numcord == 14){
					treeBool = true;
					treeRel.setClickable(true);
					butterflyRel.setClickable(true);
				}

			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}
		});
	}

}
