/*
 * Plays one step of a six-step animated lesson inside a disposable layout. The constructor
 * inflates the layout, collects its views into three arrays by position, styles the step buttons
 * and starts animation1. While buttonNotClicked is true, each scene posts the next one 6000 ms
 * later, so scenes 1 to 4 run without input. Two seconds into scene 4 the flag drops, key "4" is
 * saved in Prefs, and the replay buttons and step 5 become clickable. Step buttons replace the
 * whole content through callClass, and replay buttons rerun one scene through enableClick followed
 * by the matching animation method.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_02_01_d extends DisposableRelativeLayout implements
		View.OnClickListener{
	public Context context;
	public ImageView centerImage, fingerImage;
	public RelativeLayout rootContainer;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Slots follow the id table in the constructor: 0-5 are the step buttons, 6-11 their shadows,
	 * 12 the caption, and 13-15 the finger labels.
	 */
	public TextView text[] = new TextView[16];
	/**
	 * image holds the four scene frames at 0-3, the circuit image at 4, the finger image at 5 and
	 * the four replay buttons at 6-9. animationImage holds the arrow and circuit overlays, which
	 * scenes switch on by index.
	 */
	public ImageView image[] = new ImageView[10], animationImage[] = new ImageView[16];
	public Prefs pref = null;
	/**
	 * Stays true until two seconds into scene 4. While it is true, each scene schedules the next
	 * one.
	 */
	public boolean buttonNotClicked = true;

	public CustomView_T2_02_01_d(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l13_sc_t2_02_01_4, null);
		this.addView(rootContainer);
		
		pref = Prefs.getInstance(context);
		
		int id[] = { R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5,
				R.id.step6, R.id.step1Shadow, R.id.step2Shadow,
				R.id.step3Shadow, R.id.step4Shadow, R.id.step5Shadow,
				R.id.step6Shadow, R.id.bottomText, R.id.fingerText1,
				R.id.fingerText2, R.id.fingerText3 };

		int imageId[] = { R.id.animation1, R.id.animation2, R.id.animation3,
				R.id.animation4, R.id.centerCircuitImage, R.id.fingerImage,
				R.id.animation11, R.id.animation22, R.id.animation33, R.id.animation44 };
		
		int animationId[] = { R.id.yellowArrow1, R.id.yellowArrow2,
				R.id.greenArrow1, R.id.greenArrow2,
				R.id.redArrow1, R.id.redArrow2,
				R.id.yellowArrowThin, R.id.yellowArrowThick, 
				R.id.threeArrow, R.id.twoArrow, 
				R.id.threeArrowThick, R.id.twoArrowThick1, 
				R.id.centerCircuitGrey, R.id.centerCircuitThin, 
				R.id.centerCircuitThick, R.id.centerCircuitThick2 };

		// Each table is read by array index, so the order of ids decides which slot each view
		// lands in.
		for (int i = 0; i < animationImage.length; i++)
			animationImage[i] = (ImageView) findViewById(animationId[i]);
		
		for (int i = 0; i < text.length; i++)
			text[i] = (TextView) findViewById(id[i]);

		for (int i = 0; i < image.length; i++)
			image[i] = (ImageView) findViewById(imageId[i]);

		centerImage = (ImageView) findViewById(R.id.centerImage);
		fingerImage = (ImageView) findViewById(R.id.fingerImage);
		
		int s;
		// set style for step shape; the helper returns the next index
		s = 0;

		// The loop is driven by the helper's return value, so it ends only when the returned index
		// reaches 6.
		while (s < 6) {
			s = ViewHelper.setBackgroundStateSum("#7fd4ff", "#bedcc0", 180, text[s], s, 1);
		}
		

		// These calls run after the loop, so they replace its backgrounds. text[3], this screen's
		// own step, gets a colour of its own, and steps 1-3 share a second colour.
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil
				.createColorStateDrawable("#7fd4ff", "#3bb9ff", 180));
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil
				.createColorStateDrawable("#7fd4ff", "#007236", 180));
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil
				.createColorStateDrawable("#7fd4ff", "#007236", 180));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil
				.createColorStateDrawable("#7fd4ff", "#007236", 180));		

		// The six shadow views at 6-11 are styled with black for both colours, using the same
		// index-returning loop.
		int v = 6;
		while (v < 12) {
			v = ViewHelper.setBackgroundStateSum("#000000", "#000000", 180, text[v], v, 1);
		}
		
	
		// Only steps 1-3 are clickable at first. Step 4 gets no listener, and steps 5 and 6 are
		// wired below only when their keys are set.
		text[0].setOnClickListener(this);
		text[1].setOnClickListener(this);
		text[2].setOnClickListener(this);
		
		
		// Starts the automatic chain before the saved-state checks, which only attach listeners
		// and backgrounds.
		animation1();
		
		// Marks this screen as opened. The separate key "4" is set only once the scenes have
		// finished.
		pref.setSlideState("44", true);
		
		// If the scenes were finished on an earlier visit, the replay buttons go live while
		// buttonNotClicked is still true. A tap here therefore also continues the automatic chain
		// from the chosen scene.
		if (pref.isSlideState("4")) {
			for (int i = 6; i < 10; i++)
				image[i].setOnClickListener(this);
		}
		if(pref.isSlideState("55")) {
			text[4].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[4], ResourceUtil
					.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}
		if(pref.isSlideState("66")) {
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[5], ResourceUtil
					.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}		
		
		// When the screen is destroyed, the layout disposes its resources and releases the shared
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * text[12] is faded out over 200 ms, then cleared and hidden at once. 1000 ms later the new
	 * caption is set and animated in with alpha 0 to 1 and a 40 dp offset, so each caption appears
	 * about one second after its scene starts.
	 */
	public void animation(final String textString, final String file) {
		text[12].clearAnimation();
		viewAnimation.animateAlphaTranslate(text[12], 1.0f, 0.0f, 0.0f, 0.0f,
				0.0f, 0.0f, 200, 0);
		text[12].clearAnimation();
		text[12].setVisibility(View.INVISIBLE);

		this.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				text[12].setText(textString);
				viewAnimation.animateAlphaTranslate(text[12], 0.0f, 1.0f, 0.0f,
						0.0f, ResourceUtil.getDpAsPixelX(40), 0.0f, 500, 0);
			}
		}, 1000);

	}

	/**
	 * Scene 1 resets the layout to frame 0 and shows the six coloured arrows and the grey circuit
	 * overlay. After 6000 ms it runs scene 2, but only if the flag is still true.
	 */
	public void animation1() {
		disposeAll();
		showHide(true);
		showHide(0);
		
		// These calls must come after showHide(0), which hides every overlay.
		for(int i=0; i<6; i++) {
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.VISIBLE);		
		}
		
		animationImage[12].setVisibility(View.VISIBLE);

		animation("The force is maximum when the coil and the magnetic field are in the same plane", "t2_02_01_a24");

		if(buttonNotClicked) {
			this.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation2();
				}
			}, 6000);
		}
		
	}

	/**
	 * Scene 2 shows frame 1 with the thin circuit, the thin yellow arrow and the three- and
	 * two-arrow overlays, then chains to scene 3 after 6000 ms while the flag holds.
	 */
	public void animation2() {
		disposeAll();
		showHide(true);
		showHide(1);
		
		animationImage[13].setVisibility(View.VISIBLE);
		
		animationImage[6].setVisibility(View.VISIBLE);

		animationImage[8].setVisibility(View.VISIBLE);
		animationImage[9].setVisibility(View.VISIBLE);
		
		animation("Force is minimum when the planes of the coil and the magnetic field are perpendicular to each other ", "t2_02_01_a25");
	
		if(buttonNotClicked) {
			this.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation3();
				}
			}, 6000);
		}

	}

	/**
	 * Scene 3 shows frame 2 with the six coloured arrows plus the thick circuit, the thick yellow
	 * arrow and the thick arrow groups, then chains to scene 4.
	 */
	public void animation3() {
		disposeAll();
		showHide(true);
		showHide(2);

		for(int i=0; i<6; i++) {
			animationImage[i].setVisibility(View.VISIBLE);		
		}
		
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[7].setVisibility(View.VISIBLE);
		animationImage[10].setVisibility(View.VISIBLE);		
		animationImage[11].setVisibility(View.VISIBLE);
		
		animation("If other coil is added perpendicular to the first one", "t2_02_01_a26");
		
		if(buttonNotClicked) {
			this.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation4();
				}
			}, 6000);
		}
	}

	/**
	 * Scene 4 ends the chain and shows the thick overlays on frame 3. Without taps it starts 18 s
	 * after construction, so the unlock runnable fires at 20 s. The unlock saves key "4", wires
	 * the replay buttons and step 5, disables replay 4 because its scene is on screen, and
	 * recolours steps 4 and 5.
	 */
	public void animation4() {
		disposeAll();
		showHide(true);
		showHide(3);
		
		animation("Fluctuation in the speed of rotation reduces", "t2_02_01_a26");
		
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[7].setVisibility(View.VISIBLE);
		animationImage[10].setVisibility(View.VISIBLE);		
		animationImage[11].setVisibility(View.VISIBLE);
		
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				buttonNotClicked = false;

				if(!buttonNotClicked) {
					pref.setSlideState("4", true);

					for (int i = 6; i < 10; i++) 						
						image[i].setOnClickListener(CustomView_T2_02_01_d.this);
					
					text[4].setOnClickListener(CustomView_T2_02_01_d.this);			
					
					// Botton 4 disable
					image[9].setEnabled(false);
					
					// new button text color changed
					ResourceUtil.setBackgroundCompat(text[4],
							ResourceUtil.createColorStateDrawable("#7fd4ff",
									"#f10cf9", 180));
					ResourceUtil.setBackgroundCompat(text[3],
							ResourceUtil.createColorStateDrawable("#7fd4ff",
									"#007236", 180));
				}
			}
		}, 2000);
	}

	/**
	 * For i from 1 to 6, this disposes, removes every child including rootContainer, and adds the
	 * view built by that step's generator. Any other i leaves the screen untouched. context must
	 * be a ScreenBrowseActivity or the cast throws.
	 */
	public void callClass(int i) {
		View v;

		// first screen
		if (i == 1) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator().getView((ScreenBrowseActivity) context);
			addView(v);
		}

		// second screen
		else if (i == 2) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_b().getView((ScreenBrowseActivity) context);
			addView(v);

		}

		// third screen
		else if (i == 3) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_c().getView((ScreenBrowseActivity) context);
			addView(v);
		}

		// fourth screen
		else if (i == 4) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_d().getView((ScreenBrowseActivity) context);
			addView(v);

		}

		// fifth screen
		else if (i == 5) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_e().getView((ScreenBrowseActivity) context);
			addView(v);

		}
		
		// sixth screen
		else if (i == 6) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_f().getView((ScreenBrowseActivity) context);
			addView(v);

		}
	}
	
	/**
	 * Enables all four replay buttons, then disables the one at pos, which must be 6 to 9. For
	 * example, enableClick(7) leaves only the scene 2 button disabled while scene 2 plays.
	 */
	public void enableClick(int pos) {
		// Botton 1, 2, 3, 4 enable
		for (int i = 6; i < 10; i++)
			image[i].setEnabled(true);
		
		// Button at pos disable
		image[pos].setEnabled(false);
		
	}
	
	/**
	 * Step 4 returns at once because it is this screen. Each replay id first marks its own button,
	 * then plays its scene, which chains on only while buttonNotClicked is true.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.step1:
			callClass(1);
			break;
		case R.id.step2:
			callClass(2);
			break;
		case R.id.step3:
			callClass(3);
			break;
		case R.id.step4:
			return;
		case R.id.step5:
			callClass(5);
			break;
		case R.id.step6:
			callClass(6);
			break;
		
		case R.id.animation11:
			enableClick(6);
			animation1();
			break;
			
		case R.id.animation22:
			enableClick(7);
			animation2();
			break;
			
		case R.id.animation33:
			enableClick(8);
			animation3();
			break;
			
		case R.id.animation44:
			enableClick(9);
			animation4();
			break;
		default:
			break;
		}

	}
	
	/**
	 * Shows frame index (0 to 3) alone among image[0..3], and stops and hides every overlay.
	 * Callers must therefore switch overlays on after this call.
	 */
	public void showHide(int index) {
		for (int i = 0; i < 4; i++)
			image[i].setVisibility(View.INVISIBLE);

		image[index].setVisibility(View.VISIBLE);

		for (int i = 0; i < animationImage.length; i++) {
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		}		
	}

	/**
	 * Shows the three finger labels and the finger image again, clearing any animation running on
	 * them first. Passing false does nothing.
	 */
	public void showHide(boolean isShow) {

		if (isShow) {
			text[13].clearAnimation();
			text[14].clearAnimation();
			text[15].clearAnimation();
			image[5].clearAnimation();
			text[13].setVisibility(View.VISIBLE);
			text[14].setVisibility(View.VISIBLE);
			text[15].setVisibility(View.VISIBLE);
			image[5].setVisibility(View.VISIBLE);
		}		
	}
}
