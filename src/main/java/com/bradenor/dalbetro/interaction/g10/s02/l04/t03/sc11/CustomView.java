/*
 * Builds an interactive screen by inflating a layout and looking up its images, text views,
 * layouts and eight spinners through parallel id arrays, where each view lands at the same index
 * as its id. Each spinner lists the strings "0" to "10", and every selection calls
 * checkSpinnerItemSelection, which shows the submit text and its shadow once the spinner test
 * passes. Click handling for the first six text views goes to a ClickListener that shares this
 * view's arrays. All lookups must finish before that listener is built, since it gets the filled
 * arrays.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;

	public Context context;

	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Sized 29 to match textid, so index i holds the view for textid[i]; indices 0 to 4 are the
	 * five category texts, 5 is submit, 6 its shadow and 16 the question text.
	 */
	public TextView[] text = new TextView[29];
	public TextView[] textInSpinner = new TextView[8];
	public TextView submit;
	public RelativeLayout troofParent;

	// TextViews
	public int[] textid = { R.id.alkane, R.id.alkene, R.id.alkyne,
			R.id.alkanol, R.id.carboxylic, R.id.submit,R.id.submitShadow,R.id.methC,R.id.ethC,R.id.propC,R.id.butC,R.id.methH,R.id.ethH,R.id.propH,R.id.butH,
			R.id.textTap,R.id.questionText,R.id.feedbackText,R.id.methText,R.id.ethText,R.id.propText,R.id.butText,R.id.cover,R.id.methCH,R.id.ethCH,R.id.propCH,R.id.butCH,
			R.id.formulaText,R.id.ignoringText};

	//Spinner TextViews

	public int[] textSpinnerid={
			R.id.methCText,R.id.ethCText,R.id.propCText,R.id.butCText,
			R.id.methHText,R.id.ethHText,R.id.propHText,R.id.butHText};
	// Index values
	public int[] indexValue = { 0, 0, 0, 0, 0 };

	// ImageViews
	public ImageView[] image = new ImageView[28];
	/**
	 * Has 28 entries, the same as the image array, and the lookup loop relies on that match.
	 */
	public int[] imageid = { R.id.methImage, R.id.ethImage, R.id.propImage,
			R.id.butImage, R.id.methaneImage, R.id.ethaneImage,
			R.id.propaneImage, R.id.butaneImage, R.id.metheneImage,
			R.id.etheneImage, R.id.propeneImage, R.id.buteneImage,
			R.id.ethyneImage, R.id.propyneImage, R.id.butyneImage, R.id.pentyneImage,
			R.id.methanolImage, R.id.ethanolImage, R.id.propanolImage,
			R.id.butanolImage, R.id.methanoicImage,
			R.id.ethanoicImage, R.id.propanoicImage,
			R.id.butanoicImage, R.id.methCorrectImage, R.id.ethCorrectImage, R.id.propCorrectImage,
			R.id.butCorrectImage};

	// drawable
	public Drawable[] drawable = new Drawable[2];
	public String[] drawableString = { "t3_04_a_05", "t3_04_a_06"};

	//relative Layouts
	public RelativeLayout[] relative = new RelativeLayout[3];
	public int[] relativeid = { R.id.cross, R.id.imageLay,R.id.textTapLay};

	/**
	 * The entries of select double as the spinner items, so an item's position equals the number
	 * it shows, for example position 3 shows "3".
	 */
	public boolean[] clickEnable = { false, false, false, false, false,false,false,false,false,false,false };
	public String[] select = { "0", "1", "2","3","4","5","6","7","8","9","10" };
	/**
	 * Holds eight entries, one per spinner, and is handed to ClickListener.
	 */
	public String[] spinnerText={"0","0","0","0","0","0","0","0"};

	//Spinners
	public Spinner[] spinner = new Spinner[8];
	public int[] spinnerId = { R.id.spinnerMethC, R.id.spinnerethC,R.id.spinnerPropC,R.id.spinnerButC,  R.id.spinnerMethH, R.id.spinnerEthH, R.id.spinnerPropH, R.id.spinnerButH,};

	//Click Listener
	public ClickListener click;

	/**
	 * Set by checkSpinnerItemSelection and cleared again after the submit views are revealed.
	 */
	public boolean check=false;


	@SuppressWarnings("deprecation")
	public CustomView(final Context context){
		super(context);
		int i;
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent, so its root layout params are not applied.
		// Because it is added before any lookups, the findViewById calls on this view can reach
		// its children.
		rootContainer=(RelativeLayout)inflater.inflate(R.layout.cbse_g10_s02_l04_t01_sc08, null);
		addView(rootContainer);

		for (i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageid[i]);
		}

		for ( i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeid[i]);
		}

		for (i = 0; i < drawable.length; i++) {
			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[i]));
		}
		for(i=0;i<spinner.length;i++){
			spinner[i]=(Spinner)rootContainer.findViewById(spinnerId[i]);

			// A new drawable is built from the background's constant state and tinted black with
			// SRC_ATOP, so the tint is not applied to the original background object.
			Drawable mDrawable = spinner[i].getBackground().getConstantState().newDrawable();
			mDrawable.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
			spinner[i].setBackground(mDrawable);
			// Each spinner gets its own adapter over the shared select array.
			ArrayAdapter<String> adapter =
					new ArrayAdapter<String>(context, R.layout.cbse_g10_s02_l04_t01_sc08_spinner, select);
			spinner[i].setAdapter(adapter);

			spinner[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					// Runs on every selection, including the one a Spinner reports when it is
					// first laid out.
					checkSpinnerItemSelection();

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

		}

		for(i=0;i<textInSpinner.length;i++){
			textInSpinner[i]=(TextView)findViewById(textSpinnerid[i]);
		}

		StateListDrawable drawState;
		for (i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);
			ViewHelper.logValue("value of i", i);
			// Backgrounds are picked by index range. Categories 0 to 4 and submit (5) use
			// different colours, shadow 6 and the carbon texts 7 to 10 use black, and the hydrogen
			// texts 11 to 14 use grey. Indices 15 and up keep their layout backgrounds.
			if (i < 5) {
				drawState = ResourceUtil.createColorStateDrawable("#7fd4ff","#ffffff", 0);
				ResourceUtil.setBackgroundCompat(text[i], drawState);

			}
			else if (i == 5) {
				drawState = ResourceUtil.createColorStateDrawable("#7fd4ff","#ed008c", 180);
				ResourceUtil.setBackgroundCompat(text[i], drawState);
			}
			else if (i == 6) {
				drawState = ResourceUtil.createColorStateDrawable("#000000","#000000", 180);
				ResourceUtil.setBackgroundCompat(text[i], drawState);
			}
			else if (i >= 7 && i < 11) {
				drawState = ResourceUtil.createColorStateDrawable("#000000","#000000", 180);
				ResourceUtil.setBackgroundCompat(text[i], drawState);
			}
			else if (i >= 11 && i < 15) {
				drawState = ResourceUtil.createColorStateDrawable("#000000","#6a6869", 180);
				ResourceUtil.setBackgroundCompat(text[i], drawState);
			}
		}

		// Only relative[0], the cross layout, gets a state background.
		drawState=ResourceUtil.createColorStateDrawable("#7fd4ff", "#90a4ad",180);
		ResourceUtil.setBackgroundCompat(relative[0], drawState);

		// Java passes array references, so the listener and this view see each other's changes to
		// these arrays.
		click = new ClickListener(this, text, image, relative, spinner, clickEnable, indexValue, select,spinnerText,drawable,textInSpinner,context);

		// Wires only the five category texts and submit at index 5.
		for (i = 0; i < 6; i++) {
			text[i].setOnClickListener(click);
		}

		// When the screen is destroyed, this view's resources are disposed and the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	public void checkSpinnerItemSelection(){
		// The test covers the selected item string of all eight spinners, each checked against
		// "0", and sets check only when every one passes.
		if((spinner[0].getSelectedItem().toString()!= "0" && spinner[1].getSelectedItem().toString()!= "0" && spinner[2].getSelectedItem().toString()!= "0" && spinner[3].getSelectedItem().toString()!= "0" && spinner[4].getSelectedItem().toString()!= "0" && spinner[5].getSelectedItem().toString()!= "0" && spinner[6].getSelectedItem().toString()!= "0" && spinner[7].getSelectedItem().toString()!= "0")){
			check=true;
		}
		// Reveals submit at index 5 and its shadow at 6, and hides the question text at 16. All
		// three are animated with the same timing arguments.
		if (check) {
			text[5].setEnabled(true);
			text[5].setVisibility(View.VISIBLE);
			text[6].setVisibility(View.VISIBLE);
			text[16].setVisibility(View.INVISIBLE);
			viewAnimation.animateAlphaTranslateDelayed(
					text[16], 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 0, 500, 0);
			viewAnimation.animateAlphaTranslateDelayed(
					text[5], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 0, 500, 0);
			viewAnimation.animateAlphaTranslateDelayed(
					text[6], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 0, 500, 0);
			// Cleared so that the next selection tests the spinners again.
			check=false;
		}
	}
}
