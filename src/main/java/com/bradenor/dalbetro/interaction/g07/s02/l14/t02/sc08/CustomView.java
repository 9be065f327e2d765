/*
 * Plays a timed four-step walkthrough on an inflated layout, then lets the user replay any step by
 * tapping one of four buttons. The constructor inflates and attaches the layout, and loadContainer
 * sets the colours before initView looks up the views, builds the looping fan animation and queues
 * the walkthrough on delayed runnables at 1, 5, 11 and 15 seconds, with a reset at 20 seconds.
 * Each step shows or hides the same shared text, wire, ray and blast views and recolours the
 * buttons, and its second half runs on another delayed runnable. Click listeners are attached only
 * in the reset, so onClick replays the same steps with shorter delays.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc08;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public Context context;
	public RelativeLayout rootContainer;
	/**
	 * Hex colour strings shared by every background call. They stay null until loadContainer
	 * assigns them, so it must run before any button is styled.
	 */
	public String disableColor, enableColor, tapColor, selectedColor, visitedColor;
	public RelativeLayout rlButton1, rlButton2, rlButton3, rlButton4;
	/**
	 * The four step buttons in order, so index i-1 holds button i, which is the 1-based numbering
	 * updateButtonBgColor expects.
	 */
	public ArrayList<RelativeLayout> btnList;
	public RelativeLayout rlInstruction;

	public TextView  tvText2,tvText1;
	public ImageView ivWire ,ivTableLampRays,ivBlastCloud,ivFan,ivTubeLightRays,ivBlastView;
	public Activity activity;
	/**
	 * Looping fan animation created by animateFan. Every step and every button case starts or
	 * stops it, so it must exist before the first timed step runs.
	 */
	public AnimationDrawable flyAnimationDrawable;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		// Inflated with a null parent and then added below, so this view becomes the parent of the
		// inflated tree.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g07_s02_l12_t2_06_sc01, null);
		addView(rootContainer);
		// Must follow addView, because initView finds its children with findViewById on this view
		// and gets null for views not yet attached to it.
		loadContainer();
		// The completion listener is empty, so nothing in the screen waits for the narration to
		// finish.
		ResourceUtil.playAudio("cbse_g07_s02_l14_t2_06", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {

			}
		});

		// Teardown is tied to the screen-destroy callback from ResourceUtil rather than to a view
		// lifecycle method of this class.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	private void initView() {
		rlInstruction = (RelativeLayout) findViewById(R.id.rl_instruction);
		ivFan = (ImageView) findViewById(R.id.iv_fan);
		ivBlastView = (ImageView) findViewById(R.id.iv_blast_view);
		ivBlastCloud = (ImageView) findViewById(R.id.iv_blast_cloud);
		tvText2 = (TextView) findViewById(R.id.tv_text2);
		tvText1 = (TextView) findViewById(R.id.tv_text1);
		ivTableLampRays = (ImageView) findViewById(R.id.iv_table_lamp_rays);
		ivWire = (ImageView) findViewById(R.id.iv_wire);
		ivTubeLightRays = (ImageView) findViewById(R.id.iv_tube_light_rays);
		// The shadow line gets a two-colour gradient running from top to bottom.
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", (ImageView) findViewById(R.id.iv_shadow_line),
				GradientDrawable.Orientation.TOP_BOTTOM);
		rlButton1 = (RelativeLayout) findViewById(R.id.rl_button1);
		rlButton2 = (RelativeLayout) findViewById(R.id.rl_button2);
		rlButton3 = (RelativeLayout) findViewById(R.id.rl_button3);
		rlButton4 = (RelativeLayout) findViewById(R.id.rl_button4);

		// Initial state: only button 1 has the enabled colour and the other three the disabled
		// one. Each step later marks itself selected, its predecessor visited and its successor
		// enabled, and every call passes the tap colour first.
		ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil
				.createColorStateDrawable(tapColor, enableColor, 360));
		ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil
				.createColorStateDrawable(tapColor, disableColor, 360));
		ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil
				.createColorStateDrawable(tapColor, disableColor, 360));
		ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil
				.createColorStateDrawable(tapColor, disableColor, 360));

		btnList = new ArrayList<RelativeLayout>();
		btnList.add(rlButton1);
		btnList.add(rlButton2);
		btnList.add(rlButton3);
		btnList.add(rlButton4);


        // Must run before the timers below are queued, since every step dereferences
        // flyAnimationDrawable.
        animateFan(ivFan);

		// Automatic walkthrough of the four steps
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// Every delay counts from this call, not from the previous step: step one at 1000
				// ms, two at 5000, three at 11000, four at 15000 and the reset at 20000. That
				// gives the steps 4000, 6000, 4000 and 5000 ms on screen.
				stepOneAnimation();
			}
		}, 1000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				stepTwoAnimation();

			}
		}, 5000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				stepThreeAnimation();
			}
		}, 11000);

			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					// Step four's own 4000 ms inner runnable fires at 19000 ms, one second before
					// the reset hides its blast views.
					stepFourAnimation();
				}
			}, 15000);

		// After the walkthrough, reset the scene and let the user pick steps
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// Stops the fan and hides the text and all effect views, so the scene starts empty
				// for manual replay.
				flyAnimationDrawable.stop();
				tvText1.setVisibility(INVISIBLE);
				tvText2.setVisibility(INVISIBLE);
				ivBlastCloud.setVisibility(INVISIBLE);
				ivBlastView.setVisibility(INVISIBLE);
				ivWire.setVisibility(INVISIBLE);
				ivTableLampRays.setVisibility(INVISIBLE);
				ivTubeLightRays.setVisibility(INVISIBLE);
				ivWire.setVisibility(INVISIBLE);
				ivTableLampRays.setVisibility(INVISIBLE);
				ivTubeLightRays.setVisibility(INVISIBLE);
				// All four buttons switch to the visited colour because the walkthrough has shown
				// every step.
				ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil
						.createColorStateDrawable(tapColor, visitedColor, 360));
				ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil
						.createColorStateDrawable(tapColor, visitedColor, 360));
				ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil
						.createColorStateDrawable(tapColor, visitedColor, 360));
				ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil
						.createColorStateDrawable(tapColor, visitedColor, 360));

				// Listeners are attached only here, so taps on the buttons during the first 20000
				// ms do nothing.
				rlButton1.setOnClickListener(CustomView.this);
				rlButton2.setOnClickListener(CustomView.this);
				rlButton3.setOnClickListener(CustomView.this);
				rlButton4.setOnClickListener(CustomView.this);
				rlInstruction.setOnClickListener(CustomView.this);
				// The instruction overlay appears only now, and a tap on it hides it through
				// onClick.
				rlInstruction.setVisibility(VISIBLE);
			}
		}, 20000);

	}

	/**
	 * Assigns the colours before initView because initView passes them straight into the button
	 * backgrounds. Reversing the order would hand null colours to createColorStateDrawable.
	 */
	private void loadContainer() {
		disableColor = "#e1e1e1";
		enableColor = "#324f5d";
		tapColor = "#3bb9ff";
		selectedColor = "#d500f9";
		visitedColor = "#2e7d32";
		// The cast throws ClassCastException if the view was created with a context that is not an
		// Activity.
		activity = (Activity) context;
		initView();
	}

	/**
	 * Fire step: the fan runs and the ray views show, and after 4000 ms the fan stops, the wire
	 * background becomes bitmap t2_06_g, the rays hide and both blast views appear.
	 */
	private void stepFourAnimation() {
		if (!flyAnimationDrawable.isRunning()) {
			flyAnimationDrawable.start();
		}
		tvText1.setVisibility(VISIBLE);
		tvText2.setVisibility(VISIBLE);
		tvText1.setText("Excess heating of circuit");
		tvText2.setText("Fire");
		// The text fade-ins are staggered. The first line fades in over 600 ms at once, while the
		// second waits 2000 ms and is fully shown at 2600 ms.
		alphaAnimation(tvText1, 0, 600);
		alphaAnimation(tvText2, 2000, 600);
		ivBlastCloud.setVisibility(INVISIBLE);
		ivBlastView.setVisibility(INVISIBLE);
		ivTableLampRays.setVisibility(VISIBLE);
		ivTubeLightRays.setVisibility(VISIBLE);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				if (flyAnimationDrawable.isRunning()) {
					flyAnimationDrawable.stop();
				}
				ivWire.setVisibility(VISIBLE);
				ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
										.getPngBitmap("t2_06_g")));
				ivTableLampRays.setVisibility(INVISIBLE);
				ivTubeLightRays.setVisibility(INVISIBLE);
				ivBlastCloud.setVisibility(VISIBLE);
				ivBlastView.setVisibility(VISIBLE);
			}
		}, 4000);

		 // Button 4 becomes selected and button 3 visited. No further button exists to enable.
		 ResourceUtil.setBackgroundCompat(rlButton4,
				ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));

		 ResourceUtil.setBackgroundCompat(rlButton3,
	                ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));



	}


	/**
	 * Starts from an empty scene with the fan stopped. After 2000 ms the fan starts, the wire
	 * appears with bitmap t2_06_e and both ray views show.
	 */
	private  void stepOneAnimation(){
		flyAnimationDrawable.stop();
		tvText2.setVisibility(VISIBLE);
		tvText1.setVisibility(VISIBLE);
		tvText1.setText("Several appliances");
		tvText2.setText("Single Point");
		alphaAnimation(tvText1, 0, 600);
		// Here the second line waits only 600 ms, so it is fully visible 1200 ms after the first
		// starts fading in.
		alphaAnimation(tvText2, 600, 600);
		ivBlastCloud.setVisibility(INVISIBLE);
		ivBlastView.setVisibility(INVISIBLE);
		ivWire.setVisibility(INVISIBLE);
		ivTableLampRays.setVisibility(INVISIBLE);
		ivTubeLightRays.setVisibility(INVISIBLE);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				flyAnimationDrawable.start();
				ivWire.setVisibility(VISIBLE);
				ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_06_e")));
				ivTableLampRays.setVisibility(VISIBLE);
				ivTubeLightRays.setVisibility(VISIBLE);
			}
		}, 2000);

		// Button 1 becomes selected and button 2, the next step, becomes enabled.
		ResourceUtil.setBackgroundCompat(rlButton1,
				ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
		ResourceUtil.setBackgroundCompat(rlButton2,
				ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));

	}

	/**
	 * Keeps the fan running from step two and hides the blast views. After 4000 ms it shows the
	 * wire with bitmap t2_06_f and both ray views.
	 */
	private void stepThreeAnimation(){

		if (!flyAnimationDrawable.isRunning()) {
			flyAnimationDrawable.start();
		}
		ivBlastCloud.setVisibility(INVISIBLE);
		ivBlastView.setVisibility(INVISIBLE);
		tvText1.setVisibility(VISIBLE);
		tvText2.setVisibility(VISIBLE);
		tvText1.setText("Many appliances");
		tvText2.setText("Connected to same point");

		alphaAnimation(tvText1, 0, 600);
		alphaAnimation(tvText2, 2000, 600);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				ivWire.setVisibility(VISIBLE);
				ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_06_f")));
				ivTableLampRays.setVisibility(VISIBLE);
				ivTubeLightRays.setVisibility(VISIBLE);
			}
		}, 4000);

		// Button 3 becomes selected, button 2 visited and button 4 enabled.
		ResourceUtil.setBackgroundCompat(rlButton3,
				ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));

		ResourceUtil.setBackgroundCompat(rlButton2,
				ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));

		ResourceUtil.setBackgroundCompat(rlButton4,
				ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));


	}

	/**
	 * Step two does not hide the wire, so the wire left visible by step one shows t2_06_e until
	 * the delayed runnable swaps in t2_06_f 4000 ms later, at 9000 ms in the walkthrough.
	 */
	private  void stepTwoAnimation(){

		if (!flyAnimationDrawable.isRunning()) {
			flyAnimationDrawable.start();
		}
		tvText2.setVisibility(VISIBLE);
		tvText1.setVisibility(VISIBLE);
		tvText1.setText("Heavy Current is drawn");
		tvText2.setText("Circuit overload");
		alphaAnimation(tvText1, 0, 600);
		alphaAnimation(tvText2, 2000, 600);
		ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t2_06_e")));
		ivBlastCloud.setVisibility(INVISIBLE);
		ivBlastView.setVisibility(INVISIBLE);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

                ivWire.setVisibility(VISIBLE);
				ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_06_f")));
                ivTableLampRays.setVisibility(VISIBLE);
                ivTubeLightRays.setVisibility(VISIBLE);
            }
		}, 4000);

		// Button 2 becomes selected, button 1 visited and button 3 enabled.
		ResourceUtil.setBackgroundCompat(rlButton2,
				ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));

		ResourceUtil.setBackgroundCompat(rlButton1,
				ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
		ResourceUtil.setBackgroundCompat(rlButton3,
				ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));

	}


	// Marks every button except the current one (1-based) as visited
	private void updateButtonBgColor(ArrayList<RelativeLayout> btnList,
			int currentIndex) {
		// The loop is 1-based to match currentIndex. For currentIndex 3 it recolours
		// btnList.get(0), get(1) and get(3) and leaves the current button alone, so the caller
		// sets that one to selected itself. An index outside 1 to size marks all four visited.
		for (int i = 1; i <= btnList.size(); i++) {
			if (i != currentIndex) {
				ResourceUtil.setBackgroundCompat(btnList.get(i - 1),
						ResourceUtil.createColorStateDrawable(tapColor,
								visitedColor, 360));
			}
		}
	}

	/**
	 * Attaches a fade from transparent to opaque with setAnimation rather than starting it
	 * directly. A view holds one such animation, so a new call replaces an earlier fade on the
	 * same view. Example: offset 600 and duration 600 leave the view fully opaque 1200 ms after
	 * the animation begins.
	 */
	public  void alphaAnimation(View view, int animOffset, int animDuration) {
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setStartOffset(animOffset);
		animation1.setDuration(animDuration);
		view.setAnimation(animation1);

	}

    public void animateFan(ImageView fan) {
        // Nine frames of 70 ms each make one 630 ms cycle, which repeats because one-shot is
        // turned off. Each frame is a PNG bitmap loaded through ResourceUtil.
        flyAnimationDrawable = new AnimationDrawable();

        flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_06_l_01")), 70);
        flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_06_l_02")), 70);
        flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_06_l_03")), 70);
        flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_06_l_04")), 70);
        flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_06_l_05")), 70);
        flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_06_l_06")), 70);
        flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_06_l_07")), 70);
        flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_06_l_08")), 70);
        flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_06_l_09")), 70);
        flyAnimationDrawable.setOneShot(false);
        fan.setImageDrawable(flyAnimationDrawable);

    }

	/**
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
	 * colour arguments must be valid hex colours.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(String startColor,
			String endColor, View view, GradientDrawable.Orientation orientation) {
		ViewHelper.setGradientBackground(orientation,
				new int[] { Color.parseColor(startColor),
						Color.parseColor(endColor) }, view);

	}

	@Override
	public void onClick(View v) {
		// Each button case replays its step with the second phase after 800 ms instead of 2000 or
		// 4000. The second text line also fades in after 600 ms instead of 2000. Every step case
		// calls disposeAll.
		switch (v.getId()) {
		case R.id.rl_button1:
			disposeAll();
			// Stops the fan as step one does, and the runnable restarts it 800 ms later.
			flyAnimationDrawable.stop();
			tvText2.setVisibility(VISIBLE);
			tvText1.setVisibility(VISIBLE);
			tvText1.setText("Several appliances");
			tvText2.setText("Single Point");
			alphaAnimation(tvText1, 0, 600);
			alphaAnimation(tvText2, 600, 600);
			ivBlastCloud.setVisibility(INVISIBLE);
			ivBlastView.setVisibility(INVISIBLE);
			ivWire.setVisibility(INVISIBLE);
			ivTableLampRays.setVisibility(INVISIBLE);
			ivTubeLightRays.setVisibility(INVISIBLE);

			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					flyAnimationDrawable.start();
					ivWire.setVisibility(VISIBLE);
					ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t2_06_e")));
					ivTableLampRays.setVisibility(VISIBLE);
					ivTubeLightRays.setVisibility(VISIBLE);
				}
			}, 800);

			ResourceUtil.setBackgroundCompat(rlButton1,
					ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
			// Selected is set first, and updateButtonBgColor skips index 1, so this button keeps
			// that colour while the other three turn visited.
			updateButtonBgColor(btnList,1);

			break;

		case R.id.rl_button2:
			disposeAll();
			if (!flyAnimationDrawable.isRunning()) {
				flyAnimationDrawable.start();
			}
			tvText2.setVisibility(VISIBLE);
			tvText1.setVisibility(VISIBLE);
			tvText1.setText("Heavy Current is drawn");
			tvText2.setText("Circuit overload");
			alphaAnimation(tvText1, 0, 600);
			alphaAnimation(tvText2, 600, 600);
			// The wire bitmap is reset to t2_06_e straight away and replaced with t2_06_f when the
			// 800 ms runnable runs.
			ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_06_e")));
			ivBlastCloud.setVisibility(INVISIBLE);
			ivBlastView.setVisibility(INVISIBLE);

			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

                    ivWire.setVisibility(VISIBLE);
					ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
                            .getPngBitmap("t2_06_f")));
                    ivTableLampRays.setVisibility(VISIBLE);
                    ivTubeLightRays.setVisibility(VISIBLE);
                }
			}, 800);

			ResourceUtil.setBackgroundCompat(rlButton2,
					ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
			updateButtonBgColor(btnList,2);

			break;

		case R.id.rl_button3:

			if (!flyAnimationDrawable.isRunning()) {
				flyAnimationDrawable.start();
			}
			disposeAll();
			ivBlastCloud.setVisibility(INVISIBLE);
		    ivBlastView.setVisibility(INVISIBLE);
		    tvText1.setVisibility(VISIBLE);
			tvText2.setVisibility(VISIBLE);
			tvText1.setText("Many appliances");
			tvText2.setText("Connected to same point");
			alphaAnimation(tvText1, 0, 600);
			alphaAnimation(tvText2, 600, 600);
			// After 800 ms the wire shows bitmap t2_06_f and both ray views appear.
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					ivWire.setVisibility(VISIBLE);
					ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t2_06_f")));
					ivTableLampRays.setVisibility(VISIBLE);
					ivTubeLightRays.setVisibility(VISIBLE);
				}
			}, 800);

			ResourceUtil.setBackgroundCompat(rlButton3,
					ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
			updateButtonBgColor(btnList,3);

			break;

		case R.id.rl_button4:
			disposeAll();
			if (!flyAnimationDrawable.isRunning()) {
				flyAnimationDrawable.start();
			}
			tvText1.setVisibility(VISIBLE);
			tvText2.setVisibility(VISIBLE);
			tvText1.setText("Excess heating of circuit");
			tvText2.setText("Fire");
			alphaAnimation(tvText1, 0, 600);
			alphaAnimation(tvText2, 600, 600);
			ivBlastCloud.setVisibility(INVISIBLE);
			ivBlastView.setVisibility(INVISIBLE);
			// The rays show at once and the blast views are hidden until the runnable 800 ms later
			// swaps them.
			ivTableLampRays.setVisibility(VISIBLE);
			ivTubeLightRays.setVisibility(VISIBLE);

			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					// Stops the fan 800 ms in, then shows the wire with bitmap t2_06_g and
					// replaces the rays with the blast views.
					if (flyAnimationDrawable.isRunning()) {
						flyAnimationDrawable.stop();
					}
					ivWire.setVisibility(VISIBLE);
					ResourceUtil.setBackgroundCompat(ivWire, new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t2_06_g")));
					ivTableLampRays.setVisibility(INVISIBLE);
					ivTubeLightRays.setVisibility(INVISIBLE);
					ivBlastCloud.setVisibility(VISIBLE);
					ivBlastView.setVisibility(VISIBLE);
				}
			}, 800);

			ResourceUtil.setBackgroundCompat(rlButton4,
					ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
			updateButtonBgColor(btnList,4);

			break;

		case R.id.rl_instruction:
			// Hides the overlay, and no other path in this class shows it again after the reset.
			this.rlInstruction.setVisibility(INVISIBLE);
			break;

		}
	}
}
