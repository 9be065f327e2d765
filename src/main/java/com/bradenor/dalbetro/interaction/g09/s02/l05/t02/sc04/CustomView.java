/*
 * Builds the screen. It inflates the layout and gathers its views into index-ordered arrays. It
 * styles the step buttons and connector lines, then starts the intro animation and narration. All
 * arrays go to a single ClickListener. The step buttons receive that listener only when the
 * narration completes. A screen-destroy hook calls disposeAll on this layout and releases the
 * shared media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressWarnings("deprecation")
public class CustomView extends DisposableRelativeLayout{

	
	public RelativeLayout rootContainer, header, lysosomeLay;
	public ImageView image[] = new ImageView[11];
	/**
	 * imageId, textId and textlineId run parallel to image, text and textLine. Each pair must keep
	 * the same length and order, because the loops index the id arrays by the view array's length
	 * and ClickListener depends on these positions.
	 */
	public int imageId[] = {R.id.cell, R.id.headerShadow, R.id.endoReticulum, R.id.endoReticulumZoom, R.id.erMito, 
			R.id.arrow, R.id.golgi,R.id.golgiZoom, R.id.lysosome, R.id.mitochondria, R.id.mitochondriaZoom};
	public TextView text[] = new TextView[20];
	public int textId[] = {R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5,R.id.bottomDescription, R.id.smoothText, R.id.smoothTextDesc,
			R.id.roughText, R.id.roughTextDesc, R.id.roughTextDesc2,R.id.ermitoText, R.id.golgiText, R.id.riboText, R.id.dnaText, R.id.matrixText,
			R.id.matrixTextBelow, R.id.membraneText, R.id.membraneTextBelow,R.id.headerlabel};
	public TextView textLine[] = new TextView[9];
	public int textlineId[] = {R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5,R.id.line6, R.id.line7, R.id.line8,
			R.id.line9};
	public ViewAnimation viewAnimation = new ViewAnimation();
	public boolean first;
	public ClickListener click;
	public String color[] = { "#d43131", "#1766c0", "#558b2f", "#e64a19" };

	@SuppressWarnings("deprecation")
	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent and then added here. The findViewById calls below
		// search this view's children, so they must run after addView.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l05_t01_sc09, null);

		addView(rootContainer);


		header = (RelativeLayout)findViewById(R.id.header);
		ImageView shadow = (ImageView)findViewById(R.id.headerShadow);
		shadow.setScaleType(ImageView.ScaleType.FIT_XY);



		lysosomeLay = (RelativeLayout)findViewById(R.id.lysosomeZoom);



		for(int i = 0; i < image.length; i++){
			image[i] = (ImageView)findViewById(imageId[i]);			
		}	

		for(int j = 0; j< text.length; j++){
			text[j] = (TextView)findViewById(textId[j]);
			// Only the first five entries are step buttons, and only they get the selectable
			// two-colour background.
			if(j<5)
			text[j].setBackground(ResourceUtil.createColorStateDrawable("#28b6f6", "#78909c", 0));
		
		}
		
		for(int k = 0; k< textLine.length; k++){
			textLine[k] = (TextView)findViewById(textlineId[k]);
			// The cast requires each line's background in the layout to be a GradientDrawable; any
			// other drawable type throws ClassCastException here. The stroke width of 1 is in
			// pixels.
			GradientDrawable d = (GradientDrawable) textLine[k].getBackground();
            d.setColor(Color.RED);
            d.setStroke(1, Color.WHITE);

		
		}
		LinearLayout right = (LinearLayout)findViewById(R.id.rightLay);
		viewAnimation.alphaTrans(header, 1f, 1f, 0, 0, ResourceUtil.getPixelsForDpX(-200), 0, 500, 1000, 500, 1000);
		viewAnimation.alphaTrans(image[1], 0, 1f, 0, 0, 0, 0, 100, 1500, 100, 1500);
		viewAnimation.scaleObject(image[0], 0f, 1f, 1.2f, 1f, 1.2f, 1f, 0.5f, 0.5f, 500, 500);
		viewAnimation.alphaTrans(right , 1f, 1f,ResourceUtil.getPixelsForDpX(300), 0, 0, 0, 500, 1600, 500, 1600);
		
		
		// Narration starts before click is assigned below. The completion listener reads the click
		// field only when it runs.
		playAudio("cbse_g09_s02_l05_t01_sc09");


		// lysosomeLay becomes ClickListener.relative, which only step4 reveals.
		click = new ClickListener(this, lysosomeLay, text, textLine, image, context);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {	
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}


	public void playAudio(String fileName) {
	ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {

		// step buttons become clickable once the narration has finished
		@Override
		public void onCompletion(MediaPlayer mp) {
			
			text[0].setOnClickListener(click);
			text[1].setOnClickListener(click);
			text[2].setOnClickListener(click);
			text[3].setOnClickListener(click);
			text[4].setOnClickListener(click);
		

		}
	});
}
}
