/*
 * Builds the interactive screen. It inflates the layout into itself, fades the heading and its
 * shadow out, and gathers 35 TextViews in the order of textid. It hands those views and the
 * background image to one ClickListener. Narration starts at once, and the listener is attached
 * only when the narration completes. When the screen is destroyed, it disposes its content and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	

	public ViewAnimation viewAnimation = new ViewAnimation();
	public RelativeLayout rootContainer;
	public TextView[] text = new TextView[35];
	/**
	 * Order matters because ClickListener addresses views by position: 0–8 are the buttons, 9–15
	 * the seven arrows, 16–24 captions, 25–33 shadows and 34 the last view. Inserting or moving an
	 * id shifts every later group.
	 */
	public int[] textid = new int[]{ 
		
		        R.id.snowFall,
		        R.id.snowMelt,
		        R.id.infiltration,
		        R.id.precipitation,
		        R.id.transpiration,
		        R.id.plantuptake,
		        R.id.respiration,
		        R.id.evaporation,
		        R.id.condensation,
		        R.id.snowFallArrow,
		        R.id.snowMeltArrow,
		        R.id.precipitationArrow,
		        R.id.transpirationArrow,
		        R.id.respirationArrow,
		        R.id.evaporationArrow,
		        R.id.condensationArrow,
		        R.id.snowFallText,
		        R.id.snowMeltText,
		        R.id.infiltrationText,
		        R.id.precipitationText,
		        R.id.transpirationText,
		        R.id.plantuptakeText,
		        R.id.respirationText,
		        R.id.evaporationText,
		        R.id.condensationText,
		        R.id.snowFallTextShadow,
		        R.id.snowMeltTextShadow,
		        R.id.infiltrationTextShadow,
		        R.id.precipitationShadow,
		        R.id.transpirationShadow,
		        R.id.plantuptakeShadow,
		        R.id.respirationShadow,
		        R.id.evaporationShadow,
		        R.id.condensationShadow,
		        R.id.text};
	public ClickListener click;
	public ImageView background;

	
	public CustomView(Context context) {
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s02_l14_t01_sc08, null);
		this.addView(rootContainer);
		// findViewById searches this layout, so these lookups only succeed after rootContainer has
		// been added. The heading stays for 5000 ms and then fades out over 500 ms.
		viewAnimation.alphaAnimation(findViewById(R.id.heading), 1f, 0f, 500,5000);
		viewAnimation.alphaAnimation(findViewById(R.id.headingshadow), 1f, 0f, 500,5000);
		
		// Relies on textid having at least as many entries as text; both hold 35.
		for (int i = 0; i <text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);
			
		}
		background=(ImageView)findViewById(R.id.background);
		click = new ClickListener(CustomView.this,text,background);
		for (int a = 0; a < 9; )
			a = ViewHelper.setBackgroundStateSum("#a689f7", "#7c4dff", 4, text[a], a, 1);
		for (int a = 9; a < 16; )
			a = ViewHelper.setBackgroundStateSum("#a689f7", "#7c4dff", 0, text[a], a, 1);
		for (int a = 16; a < 25; )
			a = ViewHelper.setBackgroundStateSum("#880e4f", "#880e4f", 6, text[a], a, 1);
		
		playAudio("cbse_g09_s02_l14_3_01_51");
		// Html.fromHtml is needed so the sup and small tags render as a raised digit instead of
		// literal markup.
		text[16].setText(Html.fromHtml("As the temperature on the mountains is below 0<sup><small>0</small></sup>C, the water droplets freeze and fall as snow."));
		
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
	 * The name is passed straight to ResourceUtil.playAudio. click must already be built, because
	 * the completion callback attaches it.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName,new MediaPlayer.OnCompletionListener() 
		{
			
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				// Buttons only respond once the narration has finished
			  for (int i = 0; i < 9; i++) {
				text[i].setOnClickListener(click);
			}
			background.setOnClickListener(click);	
			}
		});
	}
}
