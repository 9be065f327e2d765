/*
 * Plays a narrated, timed intro of one sky scene. The constructor inflates the layout, starts the
 * narration clip, looks up nine labels and six images by id, and gives the first five images their
 * bitmaps. It then queues every fade, grow and slide at once, with start offsets between 3.4 s and
 * 15 s. The ViewAnimation helper runs each animation, so nothing here waits on timers or on the
 * audio. A screen-destroy listener disposes the views and releases the media player when the
 * screen goes away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc11;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	public ImageView image[] = new ImageView[6];
	public TextView text[];
	/**
	 * Nine ids matched by index to text[]; text[7] and text[8], the last two, get slide-ins
	 * instead of the plain fades used for text[0..6].
	 */
	public int textId[] = {R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.text5,R.id.text6,R.id.text7,R.id.siriusText,R.id.orionText};
	/**
	 * Only five names, so the bitmap loop stops at image[4] and image[5] gets no bitmap from here.
	 */
	public String drawable[] =  {"t1_11_01","t1_11_02","t1_11_03","t1_11_04","t1_11_05",};
	public int imageId[] = {R.id.back,R.id.oriondots,R.id.orionlines,R.id.arrowline,R.id.hunter,R.id.dottedLine};
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Start offset in ms for the staggered label fades; the loop adds 300 per label, so text[0]
	 * starts at 4000, text[6] at 5800, and the field ends at 6100.
	 */
	public int duration = 4000;
	public RelativeLayout univers1;
	public Context context;
	public RelativeLayout universe2;
	public ImageView universeImage1;
	public ImageView universeImage2;
	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);				
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l17_t01_sc11, null);
		// findViewById only finds the inflated children after this addView, so every lookup below
		// must come after it.
		addView(rootContainer);
		
		playAudio("cbse_g08_s02_l17_t01_f11");
		text = new TextView[9];
		for(int i = 0;i<9;i++)
		{
			text[i] =(TextView) findViewById(textId[i]);
		}
		for(int i = 0;i<6;i++)
		{
			image[i] =(ImageView) findViewById(imageId[i]);
		}
		for(int i = 0;i<5;i++)
		{
			ResourceUtil.setBackgroundCompat(image[i],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawable[i])));
		}
		viewAnimation.alphaanimation(image[2], 600, 0, 1, 1, 3400);
		viewAnimation.alphaanimation(image[3], 600, 0, 1, 1, 6000);
		// orionText fades in while sliding from 100 px right back to its place, the fade and the
		// slide each given 800 ms at 8000 ms.
		viewAnimation.alphaTrans(text[8], 0, 1, 100, 0, 0,0, 800, 8000, 800, 8000);
		viewAnimation.alphaanimation(image[4], 600, 0, 1, 1, 10400);
		for(int i = 0;i<7;i++)
		{
			viewAnimation.alphaanimation(text[i], 600, 0, 1, 1, duration);
			duration =duration+300;
		}
		// Grows the dotted line horizontally from zero width, pivoting on its right edge (pivot 1,
		// 0), over 2 s starting at 13.8 s.
		viewAnimation.scaleObject(image[5], 0, (float) 1.0, 1, 1, 1, 0, 2000,13800);
		// siriusText moves 60 px down into place while fading in, 0.8 s at 15 s, the last step of
		// the timeline.
		viewAnimation.alphaTrans(text[7], 0, 1, 0, 0, -60, 0, 800, 15000, 800, 15000);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// Runs when the screen is torn down, disposing the views and releasing the player
				// that playAudio started.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Plays the named clip through ResourceUtil; the completion callback is empty, so nothing on
	 * this screen waits for the narration to end.
	 */
	public void playAudio(String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {


			}
		});
		
	}
}
