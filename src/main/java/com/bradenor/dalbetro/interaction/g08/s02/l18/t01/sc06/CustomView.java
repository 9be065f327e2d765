/*
 * Builds an animated screen showing five pollution sources that reveals itself step by step and
 * then opens an information panel for whichever source is tapped. All timed sequences are
 * Runnables reposted on handlerLeft, each advancing a counter one step per run, so they run on
 * that handler's looper and the Thread objects are never started. The intro sequence sets Active,
 * which enables the five click listeners. A click dims the scene and reveals the panel, then locks
 * all clicks through the shared source flags. A touch on the panel reverses this and unlocks them
 * again.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc06;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Root view of the screen; it inflates its own layout and wires every listener and timed sequence
 * in its constructor.
 */
public class CustomView extends RelativeLayout {
	public Context context;
	public RelativeLayout parentLayout;
	public RelativeLayout background, lowerView, information;
	public ImageView shadow, industrialPart, cloudPart, polloutantPart, industry,
			automobile, acrefrgrtr, volcanoforestFire, cookingwood, divider;
	public TextView headingText, pollutantText, effectText, detailText,
			pollutantTextHeading, effectTextHeading, detailTextHeading,
			industryText, automobileText, cookingwoodText, acrefrgrtrText,
			volcanoforestFireText, heading2, heading1, prevalent, notprevalent;

	/**
	 * Per-source click locks; every source click sets all five to true and a panel touch clears
	 * all five, so only one panel can be opened at a time.
	 */
	public boolean cook, forvol, ind, auto, acrefaero;

	public Animation slidedown, slideleftright, zoomin, fadeout;
	public AnimationSet animationSet, animationSet2, animationSet3, animationSet5;
	public AlphaAnimation alphaAnim2, alphaAnim3, alphaAnim4;
	public TranslateAnimation transAnimLeft1, transAnimLeft2, transAnimLeft3,
			transAnimLeft4, transAnimLeft5, transAnimLeft6, transAnimLeft7;
	public LayoutInflater mInflater;
	public ScaleAnimation zoomin1, zoomin2;

	public RelativeLayout rootContainer;

	public Animation leftin1, leftin2, leftin3;
	/**
	 * Stays false until the intro sequence has shown all of its steps; the click listeners do
	 * nothing before that.
	 */
	public boolean Active;
	public boolean fadeAnimationFlag;

	/**
	 * Holds whichever step Runnable is currently scheduled (intro, panel reveal or panel close),
	 * so removeCallbacks on it cancels only the latest sequence.
	 */
	public Thread animationThread = null;
	/**
	 * Step counters for the intro (index), panel reveal (index1) and panel close (index2)
	 * sequences; each sequence resets or starts its own counter at 1.
	 */
	public int index = 1, index1 = 1, index2 = 1;
	/**
	 * animate allows fadeAnimation to run and animateBack allows fadeAnimationAnimate to run; each
	 * method re-arms the other, so opening and closing alternate.
	 */
	public boolean animate = true, animateBack = true;
    /**
     * Created on the constructing thread, so the delayed audio Runnable runs on that thread's
     * looper.
     */
    public Handler handler = new Handler();
    public Runnable audioThread = null;

	/**
	 * Inflates the layout, starts the delayed audio, finds and skins the views, builds the
	 * animations, registers the listeners and schedules the first intro step 400 ms later.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l18_t01_sc06, null);
		addView(rootContainer);

        // Audio starts 800 ms after construction, via setAudioHandler below.
        setAudioHandler("cbse_g08_s02_l18_t01_f06");

		parentLayout = (RelativeLayout) rootContainer
				.findViewById(R.id.parentLayout);
		background = (RelativeLayout) rootContainer
				.findViewById(R.id.background);
		lowerView = (RelativeLayout) rootContainer
				.findViewById(R.id.lowerView);
		information = (RelativeLayout) rootContainer
				.findViewById(R.id.information);
		shadow = (ImageView) rootContainer.findViewById(R.id.backgroundShadow);
		industrialPart = (ImageView) rootContainer
				.findViewById(R.id.upperPart4);
		cloudPart = (ImageView) rootContainer.findViewById(R.id.upperPart1);
		polloutantPart = (ImageView) rootContainer.findViewById(R.id.lower);
		industry = (ImageView) rootContainer.findViewById(R.id.industry);
		automobile = (ImageView) rootContainer.findViewById(R.id.automobile);
		acrefrgrtr = (ImageView) rootContainer.findViewById(R.id.referigerator);
		volcanoforestFire = (ImageView) rootContainer
				.findViewById(R.id.forestvolcano);
		cookingwood = (ImageView) rootContainer.findViewById(R.id.cookingWood);
		divider = (ImageView) rootContainer.findViewById(R.id.divider);

		headingText = (TextView) rootContainer.findViewById(R.id.heading);
		pollutantText = (TextView) rootContainer.findViewById(R.id.pollutants);
		effectText = (TextView) rootContainer.findViewById(R.id.effects);
		detailText = (TextView) rootContainer.findViewById(R.id.details);
		pollutantTextHeading = (TextView) rootContainer
				.findViewById(R.id.pollutantsHeading);
		effectTextHeading = (TextView) rootContainer
				.findViewById(R.id.effectsHeading);
		detailTextHeading = (TextView) rootContainer
				.findViewById(R.id.detailsHeading);
		industryText = (TextView) rootContainer.findViewById(R.id.industryText);
		automobileText = (TextView) rootContainer
				.findViewById(R.id.automobileText);
		cookingwoodText = (TextView) rootContainer
				.findViewById(R.id.cookingWoodText);
		acrefrgrtrText = (TextView) rootContainer
				.findViewById(R.id.referigeratorText);
		volcanoforestFireText = (TextView) rootContainer
				.findViewById(R.id.forestvolcanoText);

		heading2 = (TextView) rootContainer.findViewById(R.id.heading2);
		heading1 = (TextView) rootContainer.findViewById(R.id.heading1);

		prevalent = (TextView) rootContainer.findViewById(R.id.preval);
		notprevalent = (TextView) rootContainer.findViewById(R.id.notPreval);

        // Each background is decoded by name from the app's PNG assets and wrapped as a
        // BitmapDrawable bound to this view's resources.
        ResourceUtil.setBackgroundCompat(information,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_08")));
        ResourceUtil.setBackgroundCompat(industrialPart, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_10")));
        ResourceUtil.setBackgroundCompat(cloudPart, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_02")));
        ResourceUtil.setBackgroundCompat(polloutantPart, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_01")));

        ResourceUtil.setBackgroundCompat(industry, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_03")));
        ResourceUtil.setBackgroundCompat(automobile, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_04")));
        ResourceUtil.setBackgroundCompat(acrefrgrtr, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_05")));
        ResourceUtil.setBackgroundCompat(volcanoforestFire, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_07")));
        ResourceUtil.setBackgroundCompat(cookingwood, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_06")));
        ResourceUtil.setBackgroundCompat(divider, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_09")));

		// These runtime ids are what the intro step looks up with findViewById(100 + index), so
		// changing any of them changes which view a step reveals.
		prevalent.setId(104);
		notprevalent.setId(105);

		// Images get odd ids 107 to 115 and their captions the following even id, matching the
		// odd/even branches of the intro step.
		industry.setId(107);
		industryText.setId(108);
		automobile.setId(109);
		automobileText.setId(110);
		acrefrgrtr.setId(111);
		acrefrgrtrText.setId(112);
		cookingwood.setId(113);
		cookingwoodText.setId(114);
		volcanoforestFire.setId(115);
		volcanoforestFireText.setId(116);

		// Pop-in used for the information panel: alpha 0.06 to 1 and scale 0 to 1 about the
		// parent's centre, both over 200 ms.
		animationSet = new AnimationSet(true);
		ScaleAnimation popIn = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_PARENT,
				(float) 0.5, Animation.RELATIVE_TO_PARENT, (float) 0.5);
		popIn.setDuration(200);
		alphaAnim2 = new AlphaAnimation(0.06f, 1);
		alphaAnim2.setDuration(200);

		animationSet.addAnimation(alphaAnim2);
		animationSet.addAnimation(popIn);

		// Pop-out used when the panel closes: alpha 1 to 0 and scale 1 to 0 about the parent's
		// centre over 500 ms.
		animationSet2 = new AnimationSet(true);
		ScaleAnimation popOut = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_PARENT,
				(float) 0.5, Animation.RELATIVE_TO_PARENT, (float) 0.5);
		popOut.setDuration(500);

		alphaAnim3 = new AlphaAnimation(1, 0);
		alphaAnim3.setDuration(500);

		animationSet2.addAnimation(alphaAnim3);
		animationSet2.addAnimation(popOut);

		slideleftright = AnimationUtils.loadAnimation(context,
				R.anim.slideinrigtleftright);

		// The five source listeners share one pattern: they act only after the intro is done and
		// while their own flag is false, then fill the panel texts and lock all five sources.
		industry.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// fadeAnimation runs before the texts are set, but its reveal steps start 300 ms
				// later, so the new texts are in place before they animate in.
				if (Active && (!ind)) {
					fadeAnimation();
					headingText.setText("Industry");
					pollutantText.setText(R.string.industryPollutant);
					effectText.setText(R.string.industryEffects);
					detailText.setText(R.string.industry);
					// Setting every flag blocks all other sources, and clearing touch lets the
					// next panel touch close this panel.
					ind = true;
					auto = true;
					acrefaero = true;
					cook = true;
					forvol = true;
					touch=false;
				}
			}
		});

		// Same as the industry listener, with the vehicle texts.
		automobile.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Active) {
					if (!auto) {
						fadeAnimation();
						headingText.setText("Cars and Buses");
						pollutantText.setText(R.string.automobilesPollutant);
						effectText.setText(R.string.automobilesEffects);
						detailText.setText(R.string.automobiles);
						ind = true;
						auto = true;
						acrefaero = true;
						cook = true;
						forvol = true;
						touch=false;
					}
				}
			}
		});

		// Same as the industry listener, with the texts for cooling appliances and sprays.
		acrefrgrtr.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Active) {
					if (!acrefaero) {
						fadeAnimation();
						headingText.setText("ACs, Refrigerators and Aerosol Sprays");
						pollutantText.setText(R.string.acaerorefrgrtrPollutant);
						effectText.setText(R.string.acaerorefrgrtrEffects);
						detailText.setText(R.string.acaerorefrgrtr);
						ind = true;
						auto = true;
						acrefaero = true;
						cook = true;
						forvol = true;
						touch=false;
					}
				}
			}
		});

		// Same as the industry listener, with the firewood texts.
		cookingwood.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Active) {
					if (!cook) {
						fadeAnimation();
						headingText.setText("Firewood");
						pollutantText.setText(R.string.cookingwoodPollutant);
						effectText.setText(R.string.cookingwoodEffects);
						detailText.setText(R.string.cookingwood);
						ind = true;
						auto = true;
						acrefaero = true;
						cook = true;
						forvol = true;
						touch=false;
					}
				}
			}
		});

		// Same as the industry listener, with the texts for forest fires and volcanoes.
		volcanoforestFire.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Active) {
					if (!forvol) {
						fadeAnimation();
						headingText.setText("Forest Fires and Volcanoes");
						pollutantText.setText(R.string.fireVolcanoPollutant);
						effectText.setText(R.string.fireVolcanoEffects);
						detailText.setText(R.string.fireVolcano);
						ind = true;
						auto = true;
						acrefaero = true;
						cook = true;
						forvol = true;
						touch=false;
					}
				}
			}
		});

		// Closes the open panel: the first touch after a source click stops the pending step,
		// starts the close sequence, unlocks all sources and blanks the panel texts.
		information.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// touch acts as a one-shot latch, so repeated touch events during one gesture
				// start the close sequence only once.
				if (!touch) {
					touch=true;
					// Removes whichever sequence animationThread points to at this moment, such as
					// an unfinished panel reveal.
					if (animationThread != null)
						handlerLeft.removeCallbacks(animationThread);
					fadeAnimationAnimate();
					ind = false;
					auto = false;
					acrefaero = false;
					cook = false;
					forvol = false;
					detailText.setText("");
					detailTextHeading.setText("");
					pollutantTextHeading.setText("");
					effectText.setText("");
					pollutantText.setText("");
					effectTextHeading.setText("");
					headingText.setText("");
				}
				// Returning false leaves the touch event unconsumed, so other handling of the
				// event still takes place.
				return false;
			}
		});

		// The constructor's local animations below are captured by the intro Runnable and reused
		// at its steps 1 to 4.
		AlphaAnimation fadeInShadow = new AlphaAnimation(0f, 1f);
		fadeInShadow.setDuration(3000);

		// Slides in from 500 px to the left and keeps its end position after finishing.
		TranslateAnimation translate = new TranslateAnimation(-500, 0, 0, 0);
		translate
				.setInterpolator(new AccelerateDecelerateInterpolator());
		translate.setFillAfter(true);
		translate.setDuration(900);

		// Starts one full parent width to the right and slides to its normal place.
		TranslateAnimation translate1 = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT,
				0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
				0f);
		translate1.setDuration(900);

		TranslateAnimation translate2 = new TranslateAnimation(0, 0, 0, 20);
		translate2.setDuration(500);

		ScaleAnimation scaleIn = new ScaleAnimation(0, 1, 0, 1);
		scaleIn.setDuration(500);

		scaleIn.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleIn.setFillAfter(true);

		ScaleAnimation headingZoom = new ScaleAnimation(0, 1, 0, 1);
		headingZoom.setDuration(1000);
		headingZoom.setInterpolator(new AccelerateDecelerateInterpolator());
		headingZoom.setFillAfter(true);
		AnimationUtils.loadAnimation(context,
				R.anim.slide_up);

		LayoutParams prams = (LayoutParams) divider.getLayoutParams();
		ScaleAnimation anim1 = new ScaleAnimation(0, 1, 0, 1);
		anim1.setDuration(500);
		TranslateAnimation anim2 = new TranslateAnimation(0, 0, -100, 0);
		// This sets translate1 again, so when intro step 4 runs, notprevalent slides in over 500
		// ms, not 900 ms.
		translate1.setDuration(500);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(anim2);
		set.addAnimation(anim1);
		int h = prams.height;

		// Created here, so every step posted to it runs on the constructing thread and can touch
		// the views directly.
		handlerLeft = new Handler();
		// Intro step: each run shows one element and reposts itself 400 ms later, so step n runs
		// about n × 400 ms after construction.
		animationThread = new Thread(new Runnable() {
			public void run() {
				AnimationSet set1 = new AnimationSet(true);
				// Both scales start together because neither has an offset, and they act about the
				// view's centre: 0 to 1.2 over 200 ms combined with 1.2 to 1 over 300 ms.
				zoomin1 = new ScaleAnimation(0, (float) 1.2, 0, (float) 1.2,
						Animation.RELATIVE_TO_SELF, (float) 0.5,
						Animation.RELATIVE_TO_SELF, (float) 0.5);
				zoomin1.setDuration(200);

				zoomin2 = new ScaleAnimation((float) 1.2, 1, (float) 1.2, 1,
						Animation.RELATIVE_TO_SELF, (float) 0.5,
						Animation.RELATIVE_TO_SELF, (float) 0.5);
				zoomin2.setDuration(300);

				set1.addAnimation(zoomin1);
				set1.addAnimation(zoomin2);

				// On the 17th run, about 6.8 s in, the intro ends without reposting, and Active
				// enables the source clicks; Thread.interrupted only clears the calling thread's
				// interrupt status.
				if (index > 16) {
					Active = true;
					fadeAnimationFlag = true;
					Thread.interrupted();
					return;
				}

				// Starts 100 of its own heights below its place and rises over 1 s.
				if (index == 1) {
					TranslateAnimation translate = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0f,
							Animation.RELATIVE_TO_SELF, 0f,
							Animation.RELATIVE_TO_SELF, 100f,
							Animation.RELATIVE_TO_SELF, 0f);
					translate.setDuration(1000);
					background.setVisibility(View.VISIBLE);

					background.startAnimation(translate);
				} else if (index == 4) {
					prevalent.setVisibility(View.VISIBLE);
					prevalent.startAnimation(translate);
					notprevalent.setVisibility(View.VISIBLE);
					notprevalent.startAnimation(translate1);
				} else if (index == 2) {
					cloudPart.setVisibility(View.VISIBLE);
					cloudPart.startAnimation(fadeInShadow);
				} else if (index == 3) {
					heading1.setVisibility(View.VISIBLE);
					heading2.setVisibility(View.VISIBLE);
					heading1.startAnimation(headingZoom);
					heading2.startAnimation(headingZoom);
				} else if (index == 5 || index == 6) {
				} else if (index == 7 || index == 9 || index == 11 || index == 13 || index == 15  || index == 17  ) {
					// Odd steps 7 to 15 reveal the source images, e.g. step 9 finds id 109, which
					// is automobile.
					ImageView tv = (ImageView) rootContainer
							.findViewById(100 + index);
					tv.setVisibility(View.VISIBLE);
					tv.startAnimation(set1);
				} else {
					// The remaining steps 8 to 16 reveal the captions, e.g. step 8 finds id 108,
					// which is industryText.
					TextView tv = (TextView) rootContainer
							.findViewById(100 + index);
					tv.setVisibility(View.VISIBLE);
					tv.startAnimation(set1);
				}
				// Advance and reschedule; the chain continues until the index > 16 check stops it.
				index++;
				handlerLeft.postDelayed(animationThread, 400);
			}
		});
		handlerLeft.postDelayed(animationThread, 400);

		leftin1 = AnimationUtils.loadAnimation(context, R.anim.anim1);
		leftin2 = AnimationUtils.loadAnimation(context, R.anim.anim2);
		leftin3 = AnimationUtils.loadAnimation(context, R.anim.anim3);

        // On screen teardown, pending audio and step posts are removed, the media player is
        // released and the animation references are dropped.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                handler.removeCallbacks(audioThread);
                handlerLeft.removeCallbacks(animationThread);
                handlerLeft = null;
                animationThread = null;
                ResourceUtil.releaseMediaPlayer();
                animationSet = null;
                if(zoomin1!=null)
                    zoomin1.cancel();
                zoomin = null;
                fadeout = null;
                slidedown = null;
                slideleftright = null;
                leftin1 = null;
                leftin2 = null;
                leftin3 = null;
                alphaAnim2 = null;
                alphaAnim3 = null;
                alphaAnim4 = null;
                animationSet = null;
                animationSet2 = null;
                animationSet3 = null;
                animationSet5 = null;
            }
        });

        // Called once setup is complete, after all bitmaps have been decoded.
        ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Moves the view to the back of its parent. Each loop sends the current first child to the
	 * end, e.g. for [A,B,V,C] two passes give [V,C,A,B], so V is drawn first and the others keep
	 * their order.
	 */
	private void moveToBack(View currentView) {
		ViewGroup viewGroup = ((ViewGroup) currentView.getParent());
		int index = viewGroup.indexOfChild(currentView);
		for (int i = 0; i < index; i++)
			viewGroup.bringChildToFront(viewGroup.getChildAt(0));
	}

    /**
     * Created in the constructor; set to null at screen teardown.
     */
    public Handler handlerLeft;
	/**
	 * False while a panel is open and waiting for a close touch; true once the close sequence has
	 * been started.
	 */
	public boolean touch=false;
	/**
	 * Same Runnable as animationThread while a close sequence runs; fadeAnimation removes it, so a
	 * new panel is not dimmed back mid-reveal.
	 */
	private Thread closeThread;

    /**
     * Opens the panel: dims the scene to 0.06 alpha at once, then reveals the panel parts one step
     * every 300 ms (8 steps, the last about 2.4 s after the click).
     */
    public void fadeAnimation() {
		// Reset even when animate is false, so a skipped call still restarts the counter.
		index1 = 1;

		// animate is false while a panel is open, so a second call does nothing until
		// fadeAnimationAnimate runs.
		if (animate) {
			if (closeThread != null)
				handlerLeft.removeCallbacks(closeThread);

			// The shadow is shown directly, with no animation, and is hidden again by the close
			// sequence.
			shadow.setVisibility(View.VISIBLE);
			industry.setAlpha((float) 0.06);
			automobile.setAlpha((float) 0.06);
			acrefrgrtr.setAlpha((float) 0.06);
			cookingwood.setAlpha((float) 0.06);
			volcanoforestFire.setAlpha((float) 0.06);

			industryText.setAlpha((float) 0.06);
			automobileText.setAlpha((float) 0.06);
			acrefrgrtrText.setAlpha((float) 0.06);
			cookingwoodText.setAlpha((float) 0.06);
			volcanoforestFireText.setAlpha((float) 0.06);
			divider.setAlpha((float) 0.06);
			heading1.setAlpha((float) 0.06);
			heading2.setAlpha((float) 0.06);
			cloudPart.setAlpha((float) 0.06);
			industrialPart.setAlpha((float) 0.06);
			lowerView.setAlpha((float) 0.06);
			prevalent.setAlpha((float) 0.06);
			notprevalent.setAlpha((float) 0.06);
			// Re-arms fadeAnimationAnimate so the next panel touch can close this panel.
			animateBack = true;
			// Reveal step; the slide and fade animations are rebuilt on every run because the
			// close sequence cancels them and sets them to null.
			animationThread = new Thread(new Runnable() {
				public void run() {

					alphaAnim4 = new AlphaAnimation(0, 1f);
					alphaAnim4
							.setInterpolator(new AccelerateDecelerateInterpolator());
					alphaAnim4.setFillAfter(true);
					alphaAnim4.setDuration(500);

					transAnimLeft1 = new TranslateAnimation(120, 0, 0, 0);
					ViewHelper.setTranslateInterpolator(transAnimLeft1);
					transAnimLeft1.setFillAfter(true);
					transAnimLeft1.setDuration(300);

					// Together with the 120 px slide this gives each item a rightward start that
					// settles at its place, while alphaAnim4 fades it in over 500 ms.
					transAnimLeft4 = new TranslateAnimation(-40, 0, 0, 0);
					ViewHelper.setTranslateInterpolator(transAnimLeft4);
					transAnimLeft4.setFillAfter(true);
					transAnimLeft4.setDuration(400);

					animationSet5 = new AnimationSet(true);
					animationSet5.addAnimation(transAnimLeft1);
					animationSet5.addAnimation(alphaAnim4);
					animationSet5.addAnimation(transAnimLeft4);
					// After step 8 (detailText) the chain ends without reposting.
					if (index1 > 8) {
						Thread.interrupted();
						return;
					}

					// Step 1 pops the panel in with animationSet, and steps 2 to 8 bring in
					// heading, section titles and texts in reading order.
					if (index1 == 1) {
						information.setVisibility(View.VISIBLE);
						information.startAnimation(animationSet);
					} else if (index1 == 2) {
						headingText.setVisibility(View.VISIBLE);
						headingText.startAnimation(animationSet5);
					} else if (index1 == 3) {
						// The section titles are set here, not by the click listeners; the close
						// touch blanks them, so they are restored on each reveal.
						pollutantTextHeading.setText("POLLUTANTS");
						pollutantTextHeading.setVisibility(View.VISIBLE);
						pollutantTextHeading.startAnimation(animationSet5);
					} else if (index1 == 4) {
						pollutantText.setVisibility(View.VISIBLE);
                        pollutantText.startAnimation(animationSet5);
					} else if (index1 == 5) {
						effectTextHeading.setText("EFFECTS");
						effectTextHeading.setVisibility(View.VISIBLE);
						effectTextHeading.startAnimation(animationSet5);
					} else if (index1 == 6) {
						effectText.setVisibility(View.VISIBLE);
                        effectText.startAnimation(animationSet5);
					} else if (index1 == 7) {
						detailTextHeading.setText("DETAILS");
						detailTextHeading.setVisibility(View.VISIBLE);
                        detailTextHeading.startAnimation(animationSet5);
					} else if (index1 == 8) {
						detailText.setVisibility(View.VISIBLE);
                        detailText.startAnimation(animationSet5);
					}
					index1++;
					// Overwrites animationThread on each run, so a panel touch removes whichever
					// reveal step is pending.
					handlerLeft.postDelayed(animationThread, 300);
				}
			});
			handlerLeft.postDelayed(animationThread, 300);
		}
		// Cleared after the check, so only the first call after a close performs the reveal.
		animate = false;
	}

	/**
	 * Closes the panel in two steps 100 ms apart: first it hides and cancels the panel content,
	 * then it restores the scene to full alpha.
	 */
	public void fadeAnimationAnimate() {
		index2 = 1;
		// animateBack is set true only by fadeAnimation, so a close runs only once per opened
		// panel.
		if (animateBack) {
			animateBack = false;
			fadeout = AnimationUtils.loadAnimation(context,
					R.anim.fade_out);
			// Assigned to both fields so that removing either reference cancels the close
			// sequence.
			animationThread = closeThread = new Thread(new Runnable() {
				public void run() {
					// The third run, 200 ms after the first post, ends the chain.
					if (index2 > 2) {
						Thread.interrupted();
						return;
					}

					// Cancels any running reveal animations first, so the items stay hidden.
					if (index2 == 1) {
						if (zoomin1 != null)
							zoomin1.cancel();
						if (animationSet5 != null) {
							animationSet5.cancel();
							animationSet5 = null;
						}
						if (transAnimLeft1 != null) {
							transAnimLeft1.cancel();
							transAnimLeft1 = null;
						}
						if (transAnimLeft4 != null) {
							transAnimLeft4.cancel();
							transAnimLeft4 = null;
						}
						if (alphaAnim4 != null) {
							alphaAnim4.cancel();
							alphaAnim4 = null;
						}
						// The panel is marked invisible and then given the pop-out, which still
						// plays because an animation runs on a view that has just been hidden.
						information.setVisibility(View.INVISIBLE);
						information.startAnimation(animationSet2);
						detailText.clearAnimation();
						detailTextHeading.clearAnimation();
						pollutantTextHeading.clearAnimation();
						effectText.clearAnimation();
						pollutantText.clearAnimation();
						effectTextHeading.clearAnimation();
						headingText.clearAnimation();
						shadow.clearAnimation();
						detailText.setVisibility(View.INVISIBLE);
						detailTextHeading.setVisibility(View.INVISIBLE);
						pollutantTextHeading.setVisibility(View.INVISIBLE);
						effectText.setVisibility(View.INVISIBLE);
						pollutantText.setVisibility(View.INVISIBLE);
						effectTextHeading.setVisibility(View.INVISIBLE);
						headingText.setVisibility(View.INVISIBLE);
						shadow.setVisibility(View.INVISIBLE);
					} else if (index2 == 2) {
						industry.setAlpha((float) 1);
						automobile.setAlpha((float) 1);
						acrefrgrtr.setAlpha((float) 1);
						cookingwood.setAlpha((float) 1);
						volcanoforestFire.setAlpha((float) 1);

						industryText.setAlpha((float) 1);
						automobileText.setAlpha((float) 1);
						acrefrgrtrText.setAlpha((float) 1);
						cookingwoodText.setAlpha((float) 1);
						volcanoforestFireText.setAlpha((float) 1);

						heading1.setAlpha((float) 1);
						divider.setAlpha((float) 1);
						heading2.setAlpha((float) 1);
						cloudPart.setAlpha((float) 1);
						industrialPart.setAlpha((float) 1);
						lowerView.setAlpha((float) 1);
						prevalent.setAlpha((float) 1);
						notprevalent.setAlpha((float) 1);

					}
					index2++;
					// Reposts closeThread rather than animationThread; both point to the same
					// Runnable unless fadeAnimation has replaced animationThread in the meantime.
					handlerLeft.postDelayed(closeThread, 100);
				}
			});

			handlerLeft.postDelayed(animationThread, 100);

		}
		// Re-arms fadeAnimation so the next source click can open a panel.
		animate = true;
	}

    /**
     * Audio management
     */

    public void playAudio(String audioName) {
        // Starts playback once the player is prepared and releases that player when it completes.
        ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

    /**
     * Schedules audioName to play 800 ms from now, replacing any audio already playing or pending.
     */
    public void setAudioHandler(final String audioName) {

        // Releasing first stops any current clip, so two clips never overlap.
        ResourceUtil.releaseMediaPlayer();

        // Removing the old Runnable means calls made in quick succession leave only the last
        // request pending.
        handler.removeCallbacks(audioThread);

        audioThread = new Runnable() {

            @Override
            public void run() {
                playAudio(audioName);
            }
        };
        handler.postDelayed(audioThread, 800);
    }
}
