/*
 * Builds an animated screen. The constructor inflates a layout, binds text and image views by id,
 * styles a few of them, and schedules fades and slides on a fixed timeline. Narration runs
 * alongside as a chain of three clips, each started from the previous clip's completion callback.
 * Teardown hangs on a screen-destroy listener.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends  DisposableRelativeLayout {

	  public RelativeLayout rootContainer;
	  /**
	   * Filled from textId by index in the constructor, so both arrays must keep the same length
	   * and order. imageId and image pair up the same way.
	   */
	  public TextView[] text= new TextView[11];
	  public int[] textId = { R.id.ironText, R.id.bulbText1, R.id.cellMetalText,
			  R.id.metalText, R.id.rubberText, R.id.bulbText2, R.id.cellnonMetalText, R.id.nonmetalText,R.id.metalCircuit,R.id.nonmetalCircuit,R.id.liquidText};
	  public ImageView[] image= new ImageView[7];
	  public int[] imageId = { R.id.cellMetal,  R.id.ironPlate,
			  R.id.glowingBulb,R.id.cellnonMetal,R.id.rubber,R.id.nonglowingBulb,R.id.nonglowingBulbMetal};
	 public ViewAnimation viewAnimation=new ViewAnimation();
	 // Tracks which narration clip is playing: 1 -> f01a, 2 -> f01b, 3 -> f01c
	 public int first=1;
	
	public CustomView(Context context) {
	super(context);
	rootContainer=(RelativeLayout)((LayoutInflater) context.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
			inflate(R.layout.cbse_g08_s02_l14_t01_sc01, null);
	this.addView(rootContainer);
	playAudio("cbse_g08_s02_l14_t01_f01a");
	for(int i = 0; i < text.length; i++)
	{
		text[i] =(TextView)findViewById(textId[i]);
	}
	for(int i = 0; i < image.length; i++)
	{
		image[i] =(ImageView)findViewById(imageId[i]);
	}
	// These casts throw ClassCastException unless text[8] and text[9] have GradientDrawable
	// backgrounds; the stroke is 4 pixels wide.
	GradientDrawable gdDefault1 = (GradientDrawable) text[8].getBackground();
	gdDefault1.setStroke(4, Color.parseColor("#839f0f"));
	GradientDrawable gdDefault1a = (GradientDrawable) text[9].getBackground();
	gdDefault1a.setStroke(4, Color.parseColor("#839f0f"));
	text[3].setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff",4));
	text[7].setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff",4));
	text[10].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5", "#05a8f5",4));
	// The opening group fades in over 1000 ms after a 400 ms offset.
	viewAnimation.alphaanimation(text[8], 1000, 0.0f, 1.0f, 1, 400);
	viewAnimation.alphaanimation(text[9], 1000, 0.0f, 1.0f, 1, 400);
	viewAnimation.alphaanimation(image[6], 1000, 0.0f, 1.0f, 1, 400);
	viewAnimation.alphaanimation(image[5], 1000, 0.0f, 1.0f, 1, 400);
	// Slides text[3] up from 100 dp, converted to pixels, to its place while fading in. The rest
	// follows in offset order, up to 12500 ms.
	viewAnimation.alphaTrans(text[3], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500, 2000, 500, 2000);
	viewAnimation.alphaanimation(image[1], 500, 0.0f, 1.0f, 1, 6000);
	viewAnimation.alphaanimation(text[0], 500, 0.0f, 1.0f, 1, 6200);
	viewAnimation.alphaanimation(image[0], 500, 0.0f, 1.0f, 1, 8000);
	viewAnimation.alphaanimation(text[2], 500, 0.0f, 1.0f, 1, 8200);
	viewAnimation.alphaanimation(text[1], 500, 0.0f, 1.0f, 1, 9200);
	viewAnimation.alphaanimation(image[3], 500, 0.0f, 1.0f, 1, 12000);
	viewAnimation.alphaanimation(text[4], 500, 0.0f, 1.0f, 1, 12000);
	viewAnimation.alphaanimation(image[4], 500, 0.0f, 1.0f, 1, 12000);
	viewAnimation.alphaanimation(text[5], 500, 0.0f, 1.0f, 1, 12000);
	viewAnimation.alphaanimation(text[6], 500, 0.0f, 1.0f, 1, 12000);
	viewAnimation.alphaTrans(text[7], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500, 12500, 500, 12500);
	// At 9000 ms image[2] replaces image[6], between image[0] appearing at 8000 and text[1] at
	// 9200.
	postThreadDelayed(new Runnable() {
		
		@Override
		public void run() {
			image[6].setVisibility(View.INVISIBLE);
			image[2].setVisibility(View.VISIBLE);
		}
	}, 9000);

	// On screen teardown, calls disposeAll on this layout and releases the shared media player.
	ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
		@Override
		public void onScreenDestroy() {
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
		}
	});
	ResourceUtil.forceGcAndNotify();
	}
	public void playAudio(String fileName)
    {
		
		// On completion, first at 1 plays clip b, and first at 2 plays clip c and slides text[10]
		// in from 300 dp. At 3 no branch runs, so the chain stops after clip c.
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				if(first==1){
					playAudio("cbse_g08_s02_l14_t01_f01b");
					first=2;
				}
				else if(first==2)
				{
					playAudio("cbse_g08_s02_l14_t01_f01c");
					first=3;
					viewAnimation.alphaTrans(text[10], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(300), 0, 500, 3000, 500, 3000);
				}
			}
		});
	
	
    }
	}
