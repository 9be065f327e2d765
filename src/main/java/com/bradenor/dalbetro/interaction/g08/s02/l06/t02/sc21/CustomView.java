/*
 * Shows four staggered boxes that scale in, then reveals each item's image, title and description
 * in turn. The first three items run on fixed offsets from construction; the fourth waits until
 * the first narration clip ends. Title and description views share one array, with titles at 0 to
 * 3 and descriptions at 4 to 7, so text[i] pairs with text[i + 4] and image[i].
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc21;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	public RelativeLayout rootContainer,relLay1,relLay2,relLay3,relLay4;
	public TextView[] text = new TextView[8];
	public int[] textId = {R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.desc1,R.id.desc2,R.id.desc3,R.id.desc4};
	public ImageView[] image = new ImageView[4];
	public int[] imageId = {R.id.image1,R.id.image2,R.id.image3,R.id.image4};
	/**
	 * Bitmap names for image1 to image4, read by the same index as imageId; both arrays must stay
	 * four long to match image.
	 */
	public String[] drawableString = {"t2_21_01","t2_21_02","t2_21_03","t2_21_04"};
	public ViewAnimation viewAnimation = new ViewAnimation();
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc21, null);
		this.addView(rootContainer);
		
		relLay1 = (RelativeLayout) findViewById(R.id.lay1);
		relLay2 = (RelativeLayout) findViewById(R.id.lay2);
		relLay3 = (RelativeLayout) findViewById(R.id.lay3);
		relLay4 = (RelativeLayout) findViewById(R.id.lay4);
		
		for(int i=0;i<text.length;i++){
			text[i] = (TextView) findViewById(textId[i]);
		}
		// Only the four titles are recoloured, and each title's background must be a
		// GradientDrawable or this cast throws.
		for(int i=0;i<4;i++)
			((GradientDrawable)(text[i].getBackground())).setColor(Color.parseColor("#00b285"));
		
		for(int i=0;i<image.length;i++){
			image[i] = (ImageView) findViewById(imageId[i]);
			image[i].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[i])));
		}
		
		// Boxes grow from their centres over 500 each, starting 400, 900, 1300 and 1700 after
		// construction.
		viewAnimation.scaleObject(relLay1, 0, 1, 0, 1, 0.5f, 0.5f, 500,400);
		viewAnimation.scaleObject(relLay2, 0, 1, 0, 1, 0.5f, 0.5f, 500,900);
		viewAnimation.scaleObject(relLay3, 0, 1, 0, 1, 0.5f, 0.5f, 500,1300);
		viewAnimation.scaleObject(relLay4, 0, 1, 0, 1, 0.5f, 0.5f, 500,1700);
		
		viewAnimation.alphaanimation(image[0], 500, 0, 1, 1, 3500);
		viewAnimation.alphaanimation(text[0], 500, 0, 1, 1, 3500);
		// The description fades in over 500 starting at 3700. It also slides down from 40 dp above
		// into place over 500, with 4000 handed to ViewHelper as the start delay.
		viewAnimation.alphaTrans(text[4], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-40), 0, 500,3700, 500, 4000);
		
		viewAnimation.alphaanimation(image[1], 500, 0, 1, 1, 5500);
		viewAnimation.alphaanimation(text[1], 500, 0, 1, 1, 5500);
		viewAnimation.alphaTrans(text[5], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-40), 0, 500,5700, 500, 6000);
		
		viewAnimation.alphaanimation(image[2], 500, 0, 1, 1, 9500);
		viewAnimation.alphaanimation(text[2], 500, 0, 1, 1, 9500);
		viewAnimation.alphaTrans(text[6], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-40), 0, 500,9700, 500, 10000);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		playAudio("cbse_g08_s02_l06_t02_sc21_a");
		ResourceUtil.forceGcAndNotify();
		
	}
	public int i=1;
	public void playAudio(String audioString){
		ResourceUtil.playAudio(audioString, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// only the first clip chains into the second one
				if(!first){
					first = true;
					playAudio("cbse_g08_s02_l06_t02_sc21_b");
					// Offsets here count from the end of the first clip, not from construction.
					viewAnimation.alphaanimation(image[3], 500, 0, 1, 1, 2000);
					viewAnimation.alphaanimation(text[3], 500, 0, 1, 1, 2000);
					viewAnimation.alphaTrans(text[7], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-40), 0, 500,2200, 500, 2500);
				}
				
				
			}
		});
		
	}
	/**
	 * Starts false and flips on the first clip's completion, so when the second clip ends the
	 * listener does nothing and playback stops.
	 */
	public boolean first = false;

}
