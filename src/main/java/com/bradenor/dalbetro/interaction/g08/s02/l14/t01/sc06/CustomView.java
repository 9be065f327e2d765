/*
 * Builds the screen for the Yes/No table activity by inflating its layout, collecting four panels,
 * two images, eight spinners and fifteen text views by id, and handing those arrays to a single
 * ClickListener. The constructor plays the intro audio, keeps the spinners and controls disabled
 * and starts staggered entrance animations. At 10200 ms alpha() flashes an overlay, and when its
 * fade-out ends onTouch attaches the listener and the spinners are unlocked. On screen destroy it
 * calls disposeAll and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc06;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout[] relative = new RelativeLayout[4];
	public int i = 0;
	/**
	 * This order fixes the panel indexes ClickListener uses: 0 sulphuric, 1 distilled, 2 sodium, 3
	 * copper.
	 */
	public int[] relativeId = { R.id.sulphuric, R.id.distilled, R.id.sodium,
			R.id.copper };
	public ArrayList<String> lesson = new ArrayList<String>();
	/**
	 * All eight spinners use these two items, so position 0 is Yes.
	 */
	public String[] select = { "Yes", "No" };
	;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public ImageView[] image = new ImageView[2];
	public int[] imageId = { R.id.circuitImage, R.id.compassNeedle };
	public Spinner[] spinner = new Spinner[8];
	/**
	 * Alternates deflection and conductor for each solution; ClickListener pairs spinner i with
	 * text[i+3], so this order must match textId from index 3 onward.
	 */
	public int[] spinnerId = { R.id.deflectionSulphuric,
			R.id.conductorSulphuric, R.id.deflectionWater,
			R.id.conductorWater, R.id.deflectionSodium,
			R.id.conductorSodium, R.id.deflectionCopper,
			R.id.conductorCopper };
	public Drawable[] drawable = new Drawable[5];
	/**
	 * Five bitmaps are loaded by these names, with entries 3 and 4 repeating names 1 and 2;
	 * ClickListener shows drawable[1] and drawable[2] on the circuit image.
	 */
	public String[] string = { "t1_06_01", "t1_06_02", "t1_06_03","t1_06_02","t1_06_03" };
	
	
	public TextView[] text = new TextView[15];
	/**
	 * bottomCorrect appears at both index 2 and index 11, so both entries hold the same view;
	 * ClickListener animates index 11 as the well-done banner. Index 1 is show-answer and index 14
	 * is the bordered rectangle.
	 */
	public int[] textId = { R.id.tryAgain, R.id.showAnswer,
			R.id.bottomCorrect, R.id.deflectionSulphuricText,
			R.id.conductorSulphuricText, R.id.deflectionWaterText,
			R.id.conductorWaterText, R.id.deflectionSodiumText,
			R.id.conductorSodiumText, R.id.deflectionCopperText,
			R.id.conductorCopperText, R.id.bottomCorrect, R.id.leftBack,
			R.id.rightBack, R.id.rectangle };
	public boolean firstTimeSelected;
	public boolean active;

	public int duration = 200;
	public int first = 1;
	public LinearLayout table;
	public RelativeLayout bottomIncorrect;
	public ClickListener click;
	public Button submit;
	public RelativeLayout overLay;
	public AdapterClass adapter;

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l14_t01_sc06, null);
		addView(layout);
		LinearLayout leftBottom = (LinearLayout) findViewById(R.id.leftBottom);
		LinearLayout headingRow=(LinearLayout) findViewById(R.id.headingRow);
		overLay = (RelativeLayout) findViewById(R.id.overlay);
		playAudio("cbse_g08_s02_l14_t01_f06");

		bottomIncorrect = (RelativeLayout) layout
				.findViewById(R.id.bottomIncorrect);
		
		lesson.add("Yes");
		lesson.add("No");

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) layout.findViewById(textId[i]);
		}

		for (int i = 0; i < spinner.length; i++) {
			spinner[i] = (Spinner) layout.findViewById(spinnerId[i]);
			// Each spinner gets its own adapter over select, built on the same row layout
			// AdapterClass inflates, and stays disabled until alpha() finishes.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,R.layout.cbse_g08_s02_l14_t01_sc06_spinner, select);
			spinner[i].setAdapter(adapter);
			spinner[i].setEnabled(false);

		}
		((GradientDrawable) text[14].getBackground()).setStroke(2, Color.WHITE);

		submit = (Button) findViewById(R.id.submit);

		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}

		for (int i = 0; i < drawable.length; i++) {
			drawable[i] = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap(string[i]));
		}
		submit.setBackground(ResourceUtil.createColorStateDrawable("#75b4ff", "#00bcd4", 8));
		submit.setAlpha(0.4f);
		table = (LinearLayout) findViewById(R.id.table);
			
		text[0].setBackground(ResourceUtil.createColorStateDrawable("#75b4ff", "#00bcd4", 6));
		text[0].setAlpha(0.4f);
		text[1].setBackground(ResourceUtil.createColorStateDrawable("#75b4ff", "#00bcd4", 8));
		text[1].setAlpha(0.4f);
		// The listener receives references to the arrays filled above, and bottomIncorrect becomes
		// its try-again banner.
		click = new ClickListener(this, text, image, relative, bottomIncorrect,
				drawable, spinner, submit, select, context);
		text[3].setVisibility(View.INVISIBLE);
		for (int i = 0; i < spinner.length; i++) {
		}
		viewAnimation.alphaTrans(text[12], 1.0f, 1.0f, 0f, 0f,
				ResourceUtil.getDpAsPixelX(-600), 0, 0, 0, 500, 400);
		viewAnimation.alphaTrans(text[13], 1.0f, 1.0f, 0f, 0f,
				ResourceUtil.getDpAsPixelX(600), 0, 0, 0, 500, 400);

		viewAnimation.alphaTrans(image[0], 0.0f, 1.0f, 0f, 0f, 0, 0, 500,
				1000, 0, 0);
		viewAnimation.alphaTrans(image[1], 0.0f, 1.0f, 0f, 0f, 0, 0, 500,
				1000, 0, 0);
		viewAnimation.alphaTrans(leftBottom, 0.0f, 1.0f, 0f, 0f, ResourceUtil.getDpAsPixelX(200), 0, 500,
				4400, 500, 4400);
		viewAnimation.alphaTrans(table, 0.0f, 1.0f, ResourceUtil.getDpAsPixelX(600), 0f, 0, 0, 500,
				9500, 500, 9500);
		text[0].setEnabled(false);
		text[1].setEnabled(false);
		
		
		// Until this fires and alpha() completes, the panels have no touch listener, and the
		// spinners, submit and show-answer stay disabled.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				alpha();
			}
		}, 10200);
		
		
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// disposeAll runs before the shared media player is released.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		submit.setAlpha(0.4f);
		ResourceUtil.forceGcAndNotify();
	}

	
	/**
	 * Posting defers setSelection(0) to the spinner's message queue, so this can be called before
	 * layout; position 0 is Yes.
	 */
	public void setValue( final int i) {
		spinner[i].post(new Runnable() {
			
			@Override
			public void run() {
				spinner[i].setSelection(0);
			}
		});
	
	}

	/**
	 * Fades the overlay in over 500 ms, and its end starts the fade-out, which waits 2000 ms and
	 * then fades for 500 ms, about 3 s in all. setFillAfter keeps each end alpha in place.
	 */
	public void alpha()
	{
		
		AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation1.setDuration(500);
		alphaAnimation1.setFillAfter(true);
		final AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation2.setDuration(500);
		alphaAnimation2.setStartOffset(2000);
		alphaAnimation2.setFillAfter(true);
		overLay.startAnimation(alphaAnimation1);
		alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				overLay.startAnimation(alphaAnimation2);
				overLay.setVisibility(View.INVISIBLE);
				
			}

		});
		alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
				// The ClickListener is attached and the spinners are unlocked only here, so the
				// table stays inert until the overlay has faded out.
				onTouch();
				for(int i=0;i<spinner.length;i++){
					spinner[i].setEnabled(true);
				}
			}
		});
		
	}
	
	public void	enableSubmit(){
	
		if(spinner[0].getSelectedItem().toString()!="Select" && spinner[1].getSelectedItem().toString()!="Select" 
				&& spinner[2].getSelectedItem().toString()!="Select"&& spinner[3].getSelectedItem().toString()!="Select" 
				&& spinner[4].getSelectedItem().toString()!="Select" && spinner[5].getSelectedItem().toString()!="Select" 
				&& spinner[6].getSelectedItem().toString()!="Select"&& spinner[7].getSelectedItem().toString()!="Select"){
		
		}
	}
	/**
	 * Attaches the shared listener only to the four panels and submit; show-answer gets it later
	 * from ClickListener's try-again path or refresh.
	 */
	public void onTouch() {
		// Listener
		relative[0].setOnTouchListener(click);
		relative[1].setOnTouchListener(click);
		relative[2].setOnTouchListener(click);
		relative[3].setOnTouchListener(click);
		submit.setOnTouchListener(click);
		submit.setEnabled(true);
		submit.setAlpha(1.0f);

	}
	

	/**
	 * The completion callback is empty, so nothing follows the end of a clip.
	 */
	public void playAudio(String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {

			}
		});
	}

}
