/*
 * Builds the screen by inflating the layout and filling the relative, image and text arrays from
 * the matching id arrays. It styles the three experiment buttons and hands all arrays to one
 * ClickListener. Intro narration starts at once, and the buttons receive that listener only when
 * it completes. Entry animations scale in the three button containers and bring in the tap hint,
 * and a screen-destroy listener disposes the layout and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc02;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public RelativeLayout[] relative = new RelativeLayout[7];
	/**
	 * Order matters: ClickListener uses relative[3] as the shared experiment area and
	 * relative[4..6] as the three experiment layouts.
	 */
	public int[] relativeId = { R.id.experiment1, R.id.experiment2,
			R.id.experiment3, R.id.experimentLayout, R.id.experiment1Layout, 
			R.id.experiment2Layout, R.id.experiment3Layout};
	public ClickListener click;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView[] text = new TextView[10];
	public ImageView[] image = new ImageView[38];
	/**
	 * Position i gives the view stored in image[i]. The array must hold at least 38 ids, because
	 * the lookup loop runs over image.length, and every index ClickListener uses depends on this
	 * order.
	 */
	public int[] imageId = new int[] { R.id.cross, R.id.crossCover,
			R.id.balloonPink1, R.id.comb,
			        R.id.balloonPink2,R.id.arrow1, R.id.comb2, R.id.arrow2,
			                R.id.paper8, R.id.paper1, R.id.paper2, R.id.paper3, R.id.paper4, R.id.paper5, R.id.paper6, R.id.paper7,
			                        R.id.girlFaceUpper1,R.id.wall, R.id.girlFaceLower1,
			R.id.girlFaceUpperExp2,R.id.balloonBlueExp2,
			R.id.balloonPinkExp21,
			R.id.arrowExp21,  R.id.balloonBlueExp22,R.id.balloonPinkExp22,
			
			 R.id.polytheneExp2,  
			 R.id.penExp21,R.id.penExp22,
			 R.id.arrowExp22,R.id.penExp23,R.id.penExp24,R.id.girlFaceUpperExp3, R.id.polytheneExp3,
			R.id.balloonExp3,R.id.penExp3,R.id.arrowExp3, R.id.balloonExp32,R.id.penExp32,
			 
			};
	/**
	 * Indices 0 to 2 are the experiment buttons and index 9 is the header that onClick retitles.
	 */
	public int[] textId = new int[] {
			R.id.experiment1Click, R.id.experiment2Click,R.id.experiment3Click,
			R.id.textBalloon, R.id.textComb, R.id.textBalloonExp21,
			 R.id.textPenExp21,R.id.textExp33,R.id.tapText, R.id.headerText
			};
	
	public Drawable[] drawable = new Drawable[10];
    public String drawableString[] = new String[]{};
	
	public CustomView(Context context) {
		super(context);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l15_t02_sc02, null); 
		this.addView(rootContainer);
						
			// These lookups work only because the inflated root has already been added, since
			// findViewById searches this view's children.
			for (int i = 0; i < relative.length; i++) {
				relative[i] = (RelativeLayout) findViewById(relativeId[i]);
				
				 ResourceUtil.createColorStateDrawable("#1585c5", "#000000",0);
		
			}
			for (int i = 0; i < image.length; i++) {
				image[i] = (ImageView) findViewById(imageId[i]);
			
			}
			       for(int i=0;i<text.length;i++){
					text[i] = (TextView) findViewById(textId[i]);
					}
			       text[0].setBackground(ResourceUtil.createColorStateDrawable("#660099FF", "#00000000",0f));
			       text[1].setBackground(ResourceUtil.createColorStateDrawable("#660099FF", "#00000000",0f));
			       text[2].setBackground(ResourceUtil.createColorStateDrawable("#660099FF", "#00000000",0f));
			   
			// Created after the arrays are filled, because its constructor attaches a touch
			// listener to image[0]. It is also created before the intro audio starts, so the
			// completion callback never sets a null listener.
			click = new ClickListener(this, relative, text, image,  drawable,context);
			playAudio("cbse_g08_s02_l15_t02_f02");
			
			viewAnimation.scaleObject(relative[0], 0, 1,0, 1, 0.5f, 0.5f,400, 1000);
			viewAnimation.scaleObject(relative[1], 0, 1,0, 1, 0.5f, 0.5f,500, 1300);
			viewAnimation.scaleObject(relative[2], 0, 1,0, 1, 0.5f, 0.5f,500, 1500);
			viewAnimation.alphaTrans(text[8], 0, 1,0, 0, 100,0, 500, 2000, 500, 2000);
	
		   // On screen destroy, pending work is disposed and the media player is released.
		   ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
			   @Override
			   public void onScreenDestroy(){
		    		disposeAll();
	    			ResourceUtil.releaseMediaPlayer();
	    		}	   
		   });
		   
           ResourceUtil.forceGcAndNotify();
	}//end of constructor"CustomView".

	
	
	public void playAudio(final String audioName) {
		// The experiment buttons only react after the intro audio has finished
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				
				text[0].setOnClickListener(click);
				text[1].setOnClickListener(click);
				text[2].setOnClickListener(click);
				
			}
			
		});
		
	}
		
}//end of class"CustomView".
