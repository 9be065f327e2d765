/*
 * Wires up an animated screen inside an already-inflated layout. The constructor looks up five
 * text options, seven relative layouts, a right button and 41 image views by id, gives each image
 * a bitmap loaded by name, and plays an intro of fades and slides through ViewAnimation. It also
 * gives each option a pressed/normal background. One ButtonTouchListener gets references to the
 * view arrays and is attached to the options 9.5 seconds after construction. playAudio flips the
 * shared active flag once a clip finishes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc09;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen7b {

	public TextView[] text = new TextView[6];
	public RelativeLayout[] relative = new RelativeLayout[10];
	/**
	 * Position i here is text[i]; the constructor reads exactly five ids, so text holds views at
	 * indices 0 to 4.
	 */
	public int[] textId = new int[] {R.id.sensitive,R.id.identity,
			R.id.uncertain,R.id.mood,R.id.feeling,};
	/**
	 * Index 0 is the dark upper layout that slides in during the intro; the constructor looks up
	 * all seven ids into relative[0..6].
	 */
	public int[] relativeId = new int[] {R.id.upperDarkLay,R.id.LayoutInitial,
			R.id.LayoutSensitive,R.id.LayoutIdentity,R.id.LayoutUncertain,R.id.LayoutMood,R.id.LayoutFeeling};
	public ImageView[] image = new ImageView[41];
	/**
	 * Paired by index with drawablestring: image[i] gets the bitmap named drawablestring[i], so
	 * reordering either list changes which picture each view shows. The thirteen heart views at
	 * indices 28 to 40 all load the same name.
	 */
	public int[] imageId = new int[] {R.id.male,R.id.female,R.id.maleChromo,R.id.femaleChromo,R.id.mirrorGirl,R.id.musclesBoy,R.id.mirrorBoy,
			R.id.boy1,R.id.girl1,R.id.girl2,R.id.boy2,R.id.girl3,R.id.herd1,R.id.herd2,
			R.id.question,R.id.footballer,R.id.barDiag,R.id.stethoscop,R.id.atom,R.id.dna,R.id.books,
			R.id.boyThinking,R.id.girlLaugh,R.id.girlCry,R.id.girlThinking,R.id.girlCouple,R.id.boycouple,R.id.jointHeart,
			R.id.heart1,R.id.heart2,R.id.heart3,R.id.heart4,R.id.heart5,R.id.heart6,R.id.heart7,R.id.heart8,R.id.heart9,R.id.heart10,
			R.id.heart11,R.id.heart12,R.id.heart13};
	public Drawable[] drawable = new Drawable[41];
	public String[] drawablestring = { "t1_06a_01_03", "t1_06a_01_04",
			"t1_06a_01_05", "t1_06a_01_06", "t1_07a_05", "t1_07a_06",
			"t1_07a_07", "t1_07b_02", "t1_07b_03", "t1_07b_04", "t1_07b_05",
			"t1_07b_01", "t1_07b_07", "t1_07b_06", "t1_07c_09", "t1_07c_02",
			"t1_07c_03", "t1_07c_04", "t1_07c_05", "t1_07c_06", "t1_07c_07",
			"t1_07c_01", "t1_07e_01", "t1_07e_02", "t1_07e_03", "t1_07f_01",
			"t1_07f_02", "t1_07f_04", "t1_07f_03", "t1_07f_03", "t1_07f_03",
			"t1_07f_03", "t1_07f_03", "t1_07f_03", "t1_07f_03", "t1_07f_03",
			"t1_07f_03", "t1_07f_03", "t1_07f_03", "t1_07f_03", "t1_07f_03",
			"t1_07f_03", "t1_07f_03" };
	public ViewAnimation viewAnimation = new ViewAnimation();
	
	public LinearLayout rightButton;
	public ButtonTouchListener clickListener;
	/**
	 * Stays false, the field default, until a clip started by playAudio finishes; nothing in this
	 * class sets it back.
	 */
	public boolean active;
	
	
	public CustomViewScreen7b(RelativeLayout relativeContainer, DisposableRelativeLayout disposableRelativeLayout) {
		
		Context context = relativeContainer.getContext();

		for (int i = 0; i < 5; i++) {
			text[i] = (TextView) relativeContainer.findViewById(textId[i]);
		}
		for (int i = 0; i < 7; i++) {
			relative[i] = (RelativeLayout) relativeContainer
					.findViewById(relativeId[i]);
		}
		
		rightButton = (LinearLayout) relativeContainer
				.findViewById(R.id.rightButton);
		
		// ------------image
		
		for (int i = 0; i < 41; i++) {
			image[i] = (ImageView) relativeContainer
					.findViewById(imageId[i]);
		}
		
		// Each index gets its own new BitmapDrawable, even where the name repeats.
		for (int i = 0; i < 41; i++) {
			drawable[i] = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap(drawablestring[i]));
		}
		for (int i = 0; i < 41; i++) {
			ResourceUtil.setBackgroundCompat(image[i], drawable[i]);
		}
		// Built after the lookups so the listener gets filled arrays; it reacts to nothing until
		// the delayed task below attaches it.
		clickListener = new ButtonTouchListener(image,text,relative);

		
		// The first four images fade from transparent to opaque over 600 ms after a 1000 ms delay;
		// check value 1 makes them visible before the fade starts.
		viewAnimation.alphaanimation(image[0], 600, 0f, 1.0f, 1, 1000);
		viewAnimation.alphaanimation(image[1], 600, 0f, 1.0f, 1, 1000);
		viewAnimation.alphaanimation(image[2], 600, 0f, 1.0f, 1, 1000);
		viewAnimation.alphaanimation(image[3], 600, 0f, 1.0f, 1, 1000);
		// Arguments are fromX, toX, fromY, toY, so relative[0] moves only vertically, from the
		// offset ResourceUtil derives from -50 back to its laid-out position, over 400 ms after
		// 500 ms. rightButton instead moves horizontally, from the offset derived from -200, 400
		// ms after 1000 ms.
		viewAnimation.transanimation(relative[0], 0, 0, ResourceUtil.getPixelsForDpX(-50),0, 400,500);
		viewAnimation.transanimation(rightButton, ResourceUtil.getDpAsPixelX(-200),0, 0,0, 400,1000);
		// Each option gets its own StateListDrawable: #007FFF while pressed, #333333 otherwise.
		text[0].setBackground(convertColorIntoBitmap("#007FFF","#333333"));
		text[1].setBackground(convertColorIntoBitmap("#007FFF","#333333"));
		text[2].setBackground(convertColorIntoBitmap("#007FFF","#333333"));
		text[3].setBackground(convertColorIntoBitmap("#007FFF","#333333"));
		text[4].setBackground(convertColorIntoBitmap("#007FFF","#333333"));
		// the options become clickable only after the intro animation has played
		disposableRelativeLayout.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				// All five options share the one listener instance built above.
				text[0].setOnClickListener(clickListener);
				text[1].setOnClickListener(clickListener);
				text[2].setOnClickListener(clickListener);
				text[3].setOnClickListener(clickListener);
				text[4].setOnClickListener(clickListener);
			}
		}, 9500L);
	}


	
	

	/**
	 * Builds a two-state background: string is the solid fill while the view is pressed, and
	 * string2 is the fill for every other state. Both go through Color.parseColor, so a malformed
	 * colour string throws IllegalArgumentException. setColor gives each GradientDrawable one
	 * solid colour in place of the blue-red-blue array passed to its constructor.
	 */
	public StateListDrawable convertColorIntoBitmap(String string, String string2) {
		
		GradientDrawable shapeDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] {
						Color.BLUE, Color.rgb(255, 0, 0),
						Color.BLUE });
		ViewHelper.configureGradient(shapeDrawable, 1, 140, 0, 0.45f);
		shapeDrawable.setColor(Color.parseColor(string));
		
		GradientDrawable normalColor = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR,
				new int[] { Color.BLUE, Color.rgb(255, 0, 0),
						Color.BLUE });
		ViewHelper.configureGradient(normalColor, 1, 140, 0, 0.45f);
		normalColor.setColor(Color.parseColor(string2));
		
		StateListDrawable drawable = new StateListDrawable();
		// The pressed entry must come before the wildcard because StateListDrawable uses the first
		// entry that matches. With WILD_CARD first it would match every state and the pressed
		// colour would never show.
		drawable.addState(new int[] { android.R.attr.state_pressed },
				shapeDrawable);
		drawable.addState(StateSet.WILD_CARD, normalColor);
		return drawable;
		
	}




	/**
	 * active becomes true only in the completion callback, so a clip that never completes leaves
	 * it false.
	 */
	public void playAudio(String string) {
		ResourceUtil.playAudio(string,  new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				active = true;
			}
			
			
		});
	}
}
