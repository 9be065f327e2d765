/*
 * Builds one lesson screen: it inflates a layout into this container, styles two captions, loads
 * two images, and fills four tab panels. It then runs a timed fade-and-slide sequence through
 * ViewAnimation while a voice-over plays. All setup happens in the constructor, in an order that
 * puts every id lookup after the inflated tree is attached. Tabs 0, 2 and 3 pass fixed numbers to
 * ResourceUtil when clicked, and tab 1 only gets a background colour. A destroy listener calls
 * disposeAll and releases the media player through ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc08;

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

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	public ImageView[] image = new ImageView[2];
	public  RelativeLayout parent;
	public TextView[] text = new TextView[2];
	public int[] imageId = new int[] { R.id.floodImage, R.id.landscapeImg };
	public int[] textId = new int[] { R.id.text1, R.id.text2 };
	public String[] drawable = new String[] { "t1_3b_08.fw", "t1_3b_07.fw" };
	public boolean active;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * topLayIds, topImgName and topImgTxt are parallel, one entry per tab; the loop below runs
	 * over topRel's fixed length of 4, so each needs at least four entries.
	 */
	public int[] topLayIds = { R.id.DropLay1, R.id.DropLay2, R.id.DropLay3,R.id.DropLay4 };
	public String[] topImgName = {"t1_3a_12","t1_3a_13","t1_3a_14","t1_3a_15"};
	public int[] topImgTxt = {R.string.carbonEmmission,R.string.soilErosion,R.string.habitat,R.string.forestProduct};
	public RelativeLayout[] topRel;

	/* Constructor */
	public CustomView(Context context) {
		super(context);
		
		/*inflate xml file in RelativeLayout*/
		RelativeLayout parent = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s02_l07_t01_sc03b2,null);
		// Attaching the inflated tree first is required, because the findViewById calls below
		// search down from this container and would find nothing before addView.
		addView(parent);

		/*find TextView reference from xml file*/
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);

		}


		/*Converting color into StateListDrawable for text Background*/
		text[0].setBackground(convertColorIntoBitmap("#B22D00", "#8C2300"));
		text[1].setBackground(convertColorIntoBitmap("#ffffff", "#ffffff"));

		/*Find reference of TopLayout|| Draw Images on TopLayout*/
		topRel = new RelativeLayout[4];
		for (int i = 0; i < topRel.length; i++) {
			topRel[i] = (RelativeLayout) findViewById(topLayIds[i]);
			drawTopLay(topRel[i], topImgName[i],topImgTxt[i]);

		}
		
		topRel[1].setBackgroundColor(Color.parseColor("#00BFFF"));

		/*Set BitmapDrawable in ImageView*/
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
			ResourceUtil.setBackgroundCompat(image[i], new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawable[i])));

		}
		
		

		/*Declare animation|| applied on ViewItem*/
		declareAnimation();
		 topRel[0].setOnClickListener(new OnClickListener() {
	            
	            @Override
	            public void onClick(View v) {
	            	ResourceUtil.requestStateX(4);

	            }
	        });
		 topRel[2].setOnClickListener(new OnClickListener() {
	            
	            @Override
	            public void onClick(View v) {
	            	ResourceUtil.requestStateW(2);
	            }
	        });
		 topRel[3].setOnClickListener(new OnClickListener() {
	            
	            @Override
	            public void onClick(View v) {
	            	ResourceUtil.requestStateW(3);

	            }
	        });

		ResourceUtil.forceGcAndNotify();
		playAudio("cbse_g08_s02_l07_t01_sc03b2_vo");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				
				ResourceUtil.releaseMediaPlayer();

			}
		});
	}
	
	
	
	/**
	 * {@link declareAnimation} to apply animation on ImageView
	 * */
	private void declareAnimation() {
		// Both views are made visible now and fade from 0 to 1 over 1000 ms after a 1000 ms
		// offset, so they are fully shown about 2 s after construction.
		viewAnimation.alphaanimation(image[0], 1000, 0, 1, 1, 1000);
		viewAnimation.alphaanimation(text[0], 1000, 0, 1, 1, 1000);


		// At 5 s, image[0] slides up by 105 dp (converted to pixels) over 5 s; text[0] fades out
		// from 6.5 s to 7 s, and text[1] fades in from 8 s to 8.5 s.
		postDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.transanimation(image[0], 0f, 0f, 0f, ResourceUtil.getPixelsForDpX(-105), 5000, 0);
				// getst 2 marks text[0] INVISIBLE before its fade starts, so once the fade ends it
				// stays hidden instead of showing again.
				viewAnimation.alphaanimation(text[0], 500, 1, 0, 2,1500);
				viewAnimation.alphaanimation(text[1], 500, 0, 1, 1,3000);
			}
		},5000);

	}
	
	private void drawTopLay(RelativeLayout parent, String drawable, int text) {
		TextView txtMessage = (TextView) ViewHelper.setImageAndFindText(drawable, (ImageView)parent.findViewById(R.id.Img), parent,R.id.Txt);
		txtMessage.setTextColor(Color.WHITE);
		txtMessage.setText(text);
	}
	
	

	/**
	 * Returns a two-state background that shows colorName1 while pressed and colorName2 in every
	 * other state. setColor replaces the blue and red gradient colours with one solid colour, so
	 * only the parsed colours appear. Color.parseColor throws IllegalArgumentException on a
	 * malformed string.
	 */
	public StateListDrawable convertColorIntoBitmap(String colorName1, String colorName2) {

		GradientDrawable gradientColored = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });

		ViewHelper.configureGradient(gradientColored, 1, 140f, 0f, 0.45f);

		gradientColored.setColor(Color.parseColor(colorName1));
		gradientColored.setCornerRadii(new float[] { 8, 8, 8, 8, 8, 8, 8, 8,8 });

		GradientDrawable gradientColored1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gradientColored1, 1, 140f, 0f, 0.45f);

		gradientColored1.setColor(Color.parseColor(colorName2));

		StateListDrawable drawable = ViewHelper.setCornerRadiiDrawable(gradientColored1, new float[] { 8, 8, 8, 8, 8,8, 8, 8, 8 });
		// The pressed entry has to come before the wildcard, because a StateListDrawable uses the
		// first entry that matches and the wildcard matches every state.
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
		// Playback starts once the player is prepared; on completion that player is released and
		// active becomes true, which is the only place it is set.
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
