/*
 * Plays a three-step narrated animation. Each step resets the labels and panels, swaps the motor
 * image and fades in a caption. While buttonNotClicked stays true, each step chains to the next
 * one 6000 ms later. Two seconds into step 3 the chain stops, Prefs key "6" is saved, and three
 * thumbnails become clickable so a single step can be replayed. The step1 to step5 tabs replace
 * this layout's content with the view from the matching generator through callClass. Building the
 * view also saves key "66".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc11;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_02_01_f  extends DisposableRelativeLayout implements View.OnClickListener{

	public AnimationHelper viewAnimation = new AnimationHelper();

	/**
	 * Filled by position from textResource: 0-5 are the step tabs, 6-11 their shadows, 12 the
	 * caption, and 13-16 the shaft and rotor labels with their lines.
	 */
	public TextView[] text = new TextView[17];

	/**
	 * 0-2 are the step panels, 3 is the motor image that animation() restyles, and 4-6 are the
	 * thumbnails that replay steps 1-3.
	 */
	public ImageView[] image = new ImageView[7];

	public Context context;
	public ImageView centerImage;
	public ImageView fingerImage;
	public RelativeLayout rootContainer;
	public Prefs pref = null;
	/**
	 * Only the unlock in step 3 sets this false, and nothing sets it back. After that, a replayed
	 * step never schedules the one after it.
	 */
	public boolean buttonNotClicked = true;

	@SuppressWarnings("unused")
	public CustomView_T2_02_01_f(Context context) {
		super(context);

		this.context = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.cbse_g10_s02_l13_sc_t2_02_01_6, null);

		addView(rootContainer);
		
		pref = Prefs.getInstance(context);
		
		int[] textResource = {
				R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5, R.id.step6,
				R.id.step1Shadow, R.id.step2Shadow, R.id.step3Shadow, R.id.step4Shadow, R.id.step5Shadow, R.id.step6Shadow,
				R.id.bottomText, R.id.shaftText, R.id.shaftTextLine, R.id.rotorText, R.id.rotorTextLine
		};

		int[] imageResource = {
				R.id.animation1, R.id.animation2, R.id.animation3, R.id.electricMotorImage, 
				R.id.animation11, R.id.animation22, R.id.animation33
		};

		// Both arrays are read by position, so each id list must have at least 17 and 7 entries.
		for(int i=0; i<text.length; i++) {
			text[i] = (TextView) findViewById(textResource[i]);
		}

		for(int i=0; i<image.length; i++) {
			image[i] = (ImageView) findViewById(imageResource[i]);
		}

		{ //start -------------------------------------- For Text 1 to 6--------------------------------------------

			for (int i = 0; i < 6; i++) {
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
			}

			// Replaces the colour pair the loop gave step6, so that tab differs from the other
			// five.
			ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 180));

			for (int i = 6; i < 12; i++) {
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
			}

		} // end ------Text-------------------------

		// CustomView_T2_02_01_b reads this same key to wire and colour its step6 tab.
		pref.setSlideState("66", true);
		text[0].setOnClickListener(this);
		text[1].setOnClickListener(this);
		text[2].setOnClickListener(this);
		text[3].setOnClickListener(this);
		text[4].setOnClickListener(this);
		
		// Starts the timed chain: step 2 at 6000 ms, step 3 at 12000 ms, and the thumbnail unlock
		// at 14000 ms.
		animation1();
		
		//for enabling all click
		if(pref.isSlideState("6")) {
			for(int i =4;i<7; i++) {
				image[i].setOnClickListener(this);
			}
			text[3].setOnClickListener(this);
			image[4].setEnabled(false);
		}
		
		// When the screen is destroyed, this listener disposes the layout and releases the media
		// player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView_T2_02_01_f.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Puts the PNG named imageName behind image[3], hides the caption and runs its outgoing
	 * animation. After 1000 ms it sets the new text and animates it in with a 40 dp offset
	 * converted to pixels. Clearing the animation and hiding the caption first makes it start
	 * hidden even mid-animation.
	 */
	public void animation(final String textString, final String imageName) {
		ResourceUtil.setBackgroundCompat(image[3], new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(imageName)));
		text[12].clearAnimation();
		text[12].setVisibility(View.INVISIBLE);		
		viewAnimation.animateAlphaTranslate(text[12], 1, 0, 0, 0, 0, 0, 200, 0);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				text[12].setText(textString);
				viewAnimation.animateAlphaTranslate(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500, 0);
			}
		}, 1000);

	}

	public void animation1() {
		disposeAll();
		showHide();
		showHide(0);
		animation("Commercial motors have electromagnet instead of a permanent magnet", "t2_02_01_a30");
		
		if(buttonNotClicked) {
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					animation2();
				}
			}, 6000);
		}
	}

	/**
	 * Step 2 shows the second panel and brings in the rotor line and label. The shaft pair stays
	 * hidden by showHide().
	 */
	public void animation2() {
		disposeAll();
		showHide();
		showHide(1);
		viewAnimation.animateScaleFill(text[16], 1, 1, 0, 1, 1, 0, 500, 0);
		
		viewAnimation.animateAlphaTranslate(text[15], 0, 1, ResourceUtil.getDpAsPixelX(10), 0, 0, 0, 500, 500); 
		animation("Armature coils are wound around an iron core", "t2_02_01_a30");
		
		if(buttonNotClicked) {
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					animation3();
				}
			}, 6000);
		}
	}
	
	/**
	 * Step 3 shows all four labels and animates only the shaft pair, because the rotor pair was
	 * introduced in step 2. The 2000 ms unlock is scheduled whether this step came from the timer
	 * or from a thumbnail.
	 */
	public void animation3() {
		disposeAll();
		showHide();
		showHide(2);
		text[13].clearAnimation();
		text[14].clearAnimation();
		text[13].setVisibility(View.VISIBLE);
		text[14].setVisibility(View.VISIBLE);
		
		text[15].setVisibility(View.VISIBLE);
		text[16].setVisibility(View.VISIBLE);
		
		viewAnimation.animateScaleFill(text[14], 1, 1, 0, 1, 1, 0, 500, 0);
		
		//for shaft
		viewAnimation.animateAlphaTranslate(text[13], 0, 1, ResourceUtil.getDpAsPixelX(10), 0, 0, 0, 500, 500);
		animation("A shaft is attached to the commutator to help the parts rotate like the blades of the fan", "t2_02_01_a30");
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				buttonNotClicked = false;
				
				if (!buttonNotClicked) {
					pref.setSlideState("6", true);
					// for enabling clicks on image
					for(int i =4;i<7; i++) {
						image[i].setOnClickListener(CustomView_T2_02_01_f.this);
					}
					text[4].setOnClickListener(CustomView_T2_02_01_f.this);
					enableClick(6);
				}
			}
		}, 2000);
	}

	/**
	 * Enables image[4] to image[6], then disables image[a], so a must be 4-6. For example,
	 * enableClick(5) leaves the first and third thumbnails clickable.
	 */
	public void enableClick(int a) {
		for(int i = 4; i<7; i++){
			image[i].setEnabled(true);
		}
		image[a].setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			//------------------------------------step------------------------------
			case R.id.step1:{callClass(1);
				break;
			}
			case R.id.step2:{
				callClass(2);
				break;
			}
			case R.id.step3:{
				callClass(3);
				break;
			}
			case R.id.step4:{
				callClass(4);
				break;
			}
			case R.id.step5:{
				callClass(5);
				break;
			}

			//---------------------------------image 1 - 2 - 3---------------------

			case R.id.animation11:{
				enableClick(4);
				animation1();
				break;
			}
			case R.id.animation22:{
				enableClick(5);
				animation2();
				break;
			}
			case R.id.animation33:{
				enableClick(6);
				animation3();
				break;
			}
		}
	}

	/**
	 * Disposes and clears this layout, then adds the screen that was chosen. For example, a=3 adds
	 * the view that ViewGenerator_T2_02_01_c builds. Any a outside 1-6 returns with nothing
	 * changed. The context must be a ScreenBrowseActivity for the cast to work.
	 */
	public void callClass(int a) {
		View view = null;
		if(a==1) {
			disposeAll();
			this.removeAllViews(); //first remove all views
			//then add the view here
			view = new ViewGenerator().getView((ScreenBrowseActivity) context);
		}
		else if (a==2) {
			disposeAll();
			this.removeAllViews(); //first remove all views
			//then add the view here
			view = new ViewGenerator_T2_02_01_b().getView((ScreenBrowseActivity) context);
		}
		else if (a==3) {
			disposeAll();
			this.removeAllViews(); //first remove all views
			//then add the view here
			view = new ViewGenerator_T2_02_01_c().getView((ScreenBrowseActivity) context);
		}
		else if (a==4) {
			disposeAll();
			this.removeAllViews(); //first remove all views
			//then add the view here
			view = new ViewGenerator_T2_02_01_d().getView((ScreenBrowseActivity) context);
		}
		else if (a==5) {
			disposeAll();
			this.removeAllViews(); //first remove all views
			//then add the view here
			view = new ViewGenerator_T2_02_01_e().getView((ScreenBrowseActivity) context);
		}
		else if (a==6) {
			disposeAll();
			this.removeAllViews(); //first remove all views
			//then add the view here
			view = new ViewGenerator_T2_02_01_f().getView((ScreenBrowseActivity) context);
		}
		else {
			return;
		}
		addView(view); //at last add this view
	}
	
	public void showHide() {
		text[13].clearAnimation();
		text[14].clearAnimation();
		
		text[15].clearAnimation();
		text[16].clearAnimation();
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		
		text[15].setVisibility(View.INVISIBLE);
		text[16].setVisibility(View.INVISIBLE);
		
	}
	
	/**
	 * Hides the three step panels and shows panel i, so i is expected to be 0-2.
	 */
	public void showHide(int i) {
		for(int j=0; j<3; j++){
			image[j].setVisibility(View.INVISIBLE);
		}
		image[i].setVisibility(View.VISIBLE);
	}
}
