/*
 * Builds one lesson screen in its constructor: it inflates a layout, styles two captions, fills
 * four tab panels, and loads four images. A voice-over plays while a timed sequence fades images
 * in and out and replaces the first caption's text. Every id lookup runs only after the inflated
 * tree is attached. Tabs 0, 2 and 3 pass fixed numbers to ResourceUtil when clicked, while tab 1
 * only gets a background colour. A destroy listener calls disposeAll and releases the media player
 * through ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc09;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	public ImageView[] image = new ImageView[4];
	public RelativeLayout parent;
	public TextView[] text = new TextView[2];
	public int[] imageId = new int[] { R.id.frame1, R.id.frame2, R.id.arrow1, R.id.arrow2 };
	public int[] textId = new int[] { R.id.text1, R.id.text2 };
	/**
	 * drawable and imageId are parallel to image; the last two entries share one PNG name, so
	 * image[2] and image[3] show the same picture.
	 */
	public String[] drawable = new String[] { "t1_3b_09.fw", "t1_3b_10.fw", "t1_3b_11.fw","t1_3b_11.fw" };
	public boolean active;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public int[] topLayIds = { R.id.DropLay1, R.id.DropLay2, R.id.DropLay3, R.id.DropLay4 };
	public String[] topImgName = { "t1_3a_12", "t1_3a_13", "t1_3a_14", "t1_3a_15" };
	public int[] topImgTxt = { R.string.carbonEmmission, R.string.soilErosion, R.string.habitat, R.string.forestProduct };
	public RelativeLayout[] topRel;
	

	/* Constructor */
	public CustomView(Context context) {
		super(context);
		/* inflate xml file in RelativeLayout */
		RelativeLayout parent = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s02_l07_t01_sc03b3,null);
		addView(parent);

		/* find TextView reference from xml file */
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		/* Converting color into StateListDrawable for text Background */
		text[0].setBackground(convertColorIntoBitmap("#ffffff", "#ffffff"));
		// On this screen the second caption gets the coloured pressed and normal pair, while the
		// first stays white in both states.
		text[1].setBackground(convertColorIntoBitmap("#B22D00", "#8C2300"));
		
		

		/* Find reference of TopLayout|| Draw Images on TopLayout */
		topRel = new RelativeLayout[4];
		for (int i = 0; i < topRel.length; i++) {
			topRel[i] = (RelativeLayout) parent.findViewById(topLayIds[i]);
			drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);
		}

		topRel[1].setBackgroundColor(Color.parseColor("#00BFFF"));

		/* Set BitmapDrawable in ImageView */
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
			ResourceUtil.setBackgroundCompat(image[i],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawable[i])));
		}
		((ScreenBrowseActivity)context).appPrefs.setMySwar(false);

		/* Declare animation|| applied on ViewItem */
		declareAnimation();
		
		ResourceUtil.forceGcAndNotify();
		
		playAudio("cbse_g08_s02_l07_t01_sc03b3_vo");
		
		topRel[0].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateX(5);
			}
		});
		topRel[2].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(1);
			}
		});
		topRel[3].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(2);
			}
		});
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.setPendingStateW(-6);
	}

	/**
	 * {@link declareAnimation} to apply animation on ImageView
	 * */
	private void declareAnimation() {
		// image[0] fades in from 1 s to 2 s and text[0] from 2 s to 3 s after construction, and
		// both are made visible immediately.
		viewAnimation.alphaanimation(image[0], 1000, 0, 1, 1, 1000);
		viewAnimation.alphaanimation(text[0], 1000, 0, 1, 1, 2000);

		// At 5 s, image[0] fades out and is left INVISIBLE while image[1] fades in over 1 s;
		// text[0] fades from 1 to 0 between 5.5 s and 6 s but stays VISIBLE.
		postDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaanimation(image[0], 1000, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[1], 1000, 0, 1, 1, 0);
				viewAnimation.alphaanimation(text[0], 500, 1, 0, 1,500);
			}
		}, 5000);
		
		// At 6 s, as text[0]'s fade-out ends, its text is replaced and startAnimation swaps in a 1
		// s fade-in; image[2] and image[3] fade in alongside it, and text[1] fades in from 8 s to
		// 9 s.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				text[0].setText("Groundwater level decreases");	
				viewAnimation.alphaanimation(text[0], 1000, 0, 1, 1, 0);
				viewAnimation.alphaanimation(image[2], 1000, 0, 1, 1, 0);
				viewAnimation.alphaanimation(image[3], 1000, 0, 1, 1, 0);
				viewAnimation.alphaanimation(text[1], 1000,  0, 1, 1, 2000);

			}
		}, 6000);
	

	}

	private void drawTopLay(RelativeLayout parent, String drawable, int text) {
		// The result of setImageAndFindText is cast to TextView, so the Txt id must be a TextView
		// in every tab panel.
		TextView txtMessage = (TextView) ViewHelper.setImageAndFindText(drawable, (ImageView) parent.findViewById(R.id.Img),parent, R.id.Txt);
		txtMessage.setTextColor(Color.WHITE);
		txtMessage.setText(text);
	}

	/**
	 * Pressed shows colorName1 and every other state shows colorName2; setColor overrides the
	 * gradient colours, and Color.parseColor throws on a malformed string.
	 */
	public StateListDrawable convertColorIntoBitmap(String colorName1, String colorName2) {

		GradientDrawable gradientColored = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });

		ViewHelper.configureGradient(gradientColored, 1, 140f, 0f, 0.45f);

		gradientColored.setColor(Color.parseColor(colorName1));
		gradientColored.setCornerRadii(new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 });

		GradientDrawable gradientColored1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gradientColored1, 1, 140f, 0f, 0.45f);

		gradientColored1.setColor(Color.parseColor(colorName2));

		StateListDrawable drawable = ViewHelper.setCornerRadiiDrawable(gradientColored1,new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 });
		// The pressed entry is added ahead of the wildcard because the first matching entry wins.
		drawable.addState(new int[] { android.R.attr.state_pressed }, gradientColored);
		drawable.addState(StateSet.WILD_CARD, gradientColored1);
		return drawable;
	}

	

	@Override
	public void onClick(View v) {
		if (active) {
			v.getId();
			v.getId();
			v.getId();
			v.getId();
		}
	}
	


	/**
	 * {@link playAudio} to start audio and registers an
	 * OnCompletionListener to get notify when audio file has finished playing
	 * Allows active state to be true.
	 */
	public void playAudio(String audioName) {
		// active turns true only after the voice-over finishes and its player is released.
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				active = true;
			}
		});
	}
}
