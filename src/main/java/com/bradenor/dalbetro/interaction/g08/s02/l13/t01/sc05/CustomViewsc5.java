/*
 * Builds a timed animation screen of three instruments and plays two narration tracks in sequence.
 * The constructor inflates the layout, makes every view invisible, then schedules fades on a fixed
 * timeline through MyAnimationsc05. Each fade is started at once with its own start delay, so the
 * whole timeline is set the moment the view is built. runFrameAnimation always writes its result
 * into the shared frameAnimation field, so each caller copies it into its own field straight after
 * the call. A screen-destroy listener stops the loops and releases the audio player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc05;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewsc5  extends RelativeLayout {
	public LayoutInflater mInflator;
	public RelativeLayout rootContainer;
	
	/**
	 * Index into audioFileIds of the track now playing; the completion listener advances it.
	 */
	public int currentTrack = 0;
	
	// All required objects for interaction
	public AnimationDrawable drumAnimation,fluteAnimation,frameAnimation,guitarAnimation;
	/**
	 * Fade helper; every call builds its own animator, so repeated calls on the same view run
	 * independently.
	 */
	public MyAnimationsc05 animAccess;
	public ImageView drumimgVw,drumAnimimgVw,lineLEFTimgVw,lineCENTERimgVw,lineRIGHTimgVw;
	public ImageView fluteimgVw,fluteAnimimgVw;
	public ImageView guitarimgVw,guitarAnimimgVw;
	public TextView VibtxtVw,lastframetxtVw;

	public CustomViewsc5(final Context context) {
		super(context);

		// Inflating the layout. rootContainer is the parent layout view in xml
		mInflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then attached as the only child of this RelativeLayout.
		rootContainer = (RelativeLayout) mInflator.inflate(R.layout.cbse_g08_s02_l13_t01_sc05,null);
		addView(rootContainer);

		animAccess = new MyAnimationsc05();
		
		// Finding all views in the layout
		drumimgVw = (ImageView) rootContainer.findViewById(R.id.ivDRUMSC5);
		fluteimgVw = (ImageView) rootContainer.findViewById(R.id.ivFLUTESC5);
		guitarimgVw = (ImageView) rootContainer.findViewById(R.id.ivGUITARSC5);
		drumAnimimgVw = (ImageView) rootContainer.findViewById(R.id.ivDRUMSC5ANIM);
		fluteAnimimgVw = (ImageView) rootContainer.findViewById(R.id.ivFLUTESC5ANIM);
		guitarAnimimgVw = (ImageView) rootContainer.findViewById(R.id.ivGUITARSC5ANIM);
		lineLEFTimgVw = (ImageView) rootContainer.findViewById(R.id.ivLEFTLINESC5);
		lineCENTERimgVw = (ImageView) rootContainer.findViewById(R.id.ivCENTERLINESC5);
		lineRIGHTimgVw = (ImageView) rootContainer.findViewById(R.id.ivRIGHTLINESC5);
		VibtxtVw = (TextView) rootContainer.findViewById(R.id.tvVIBRATIONSC5);
		lastframetxtVw = (TextView) rootContainer.findViewById(R.id.tvlasttxtSC5);

		// Still images of the three instruments, shown before and after each one's frame loop.
		drumimgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_01"));
		fluteimgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
		guitarimgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));

		// Every view starts fully transparent so that only the scheduled fades reveal it.
		drumimgVw.setAlpha(0.0f);
		fluteimgVw.setAlpha(0.0f);
		guitarimgVw.setAlpha(0.0f);
		lineLEFTimgVw.setAlpha(0.0f);
		lineCENTERimgVw.setAlpha(0.0f);
		lineRIGHTimgVw.setAlpha(0.0f);
		VibtxtVw.setAlpha(0.0f);
		drumAnimimgVw.setAlpha(0.0f);
		fluteAnimimgVw.setAlpha(0.0f);
		guitarAnimimgVw.setAlpha(0.0f);
		lastframetxtVw.setAlpha(0.0f);

			//Setting the images for different drawables
			final Bitmap drumimg[] = {ResourceUtil.getPngBitmap("t1_05_01_01"),ResourceUtil.getPngBitmap("t1_05_01_02"),ResourceUtil.getPngBitmap("t1_05_01_03")};
			// Frame lists for the loops: the drum has 3 frames, the flute 4 and the guitar 10.
			final Bitmap fluteimg[] = {ResourceUtil.getPngBitmap("t1_05_02_01"),ResourceUtil.getPngBitmap("t1_05_02_02"),ResourceUtil.getPngBitmap("t1_05_02_03"),ResourceUtil.getPngBitmap("t1_05_02_04")};
			final Bitmap guitarimg[] = {
					ResourceUtil.getPngBitmap("t1_05_03_01"),ResourceUtil.getPngBitmap("t1_05_03_02"),ResourceUtil.getPngBitmap("t1_05_03_03"),ResourceUtil.getPngBitmap("t1_05_03_04"),
					ResourceUtil.getPngBitmap("t1_05_03_05"),ResourceUtil.getPngBitmap("t1_05_03_06"),ResourceUtil.getPngBitmap("t1_05_03_07"),ResourceUtil.getPngBitmap("t1_05_03_08"),
					ResourceUtil.getPngBitmap("t1_05_03_09"),ResourceUtil.getPngBitmap("t1_05_03_10")};

		//step wise animation methods assigned to all views

		//Drum Frame animation

		animAccess.runAnimationFade(drumimgVw, 0.0f, 1.0f,500,1000);
		// The instruments appear 200 ms apart: drum at 1000, flute at 1200, guitar at 1400 ms.
		animAccess.runAnimationFade(fluteimgVw, 0.0f, 1.0f,500,1200);
		animAccess.runAnimationFade(guitarimgVw, 0.0f, 1.0f,500,1400);

		// Both fades start at 3700 ms and last 500 ms, so the still drum cross-fades into its
		// animated view.
		animAccess.runAnimationFade(drumimgVw, 1.0f, 0.0f,500,3700);
		animAccess.runAnimationFade(drumAnimimgVw,0.0f,1.0f,500,3700);
		// The loop starts now, at construction, not at 3700 ms; it runs unseen until its view
		// fades in. At 100 ms per frame, the drum cycle takes 300 ms.
		runFrameAnimation(drumAnimimgVw,drumimg,100);
		// Must follow the call directly, because the next runFrameAnimation overwrites
		// frameAnimation.
		drumAnimation = frameAnimation;
		// At 4700 ms the swap reverses, so the animated drum shows for about one second.
		animAccess.runAnimationFade(drumAnimimgVw, 1.0f, 0.0f,500,4700);
		animAccess.runAnimationFade(drumimgVw,0.0f,1.0f,500,4700);

		//Flute Frame Animation
		animAccess.runAnimationFade(fluteimgVw, 1.0f, 0.0f,500,6000);
		animAccess.runAnimationFade(fluteAnimimgVw,0.0f,1.0f,500,6000);
		runFrameAnimation(fluteAnimimgVw,fluteimg,100);
		fluteAnimation = frameAnimation;
		animAccess.runAnimationFade(fluteAnimimgVw, 1.0f, 0.0f,500,7000);
		animAccess.runAnimationFade(fluteimgVw,0.0f,1.0f,500,7000);

		//Guitar Frame Animation

		animAccess.runAnimationFade(guitarimgVw, 1.0f, 0.0f,500,5000);
		// The guitar swap runs from 5000 to 6500 ms, overlapping the flute swap from 6000 to 7000
		// ms, though it is written after it.
		animAccess.runAnimationFade(guitarAnimimgVw,0.0f,1.0f,500,5000);
		runFrameAnimation(guitarAnimimgVw,guitarimg,100);
		guitarAnimation = frameAnimation;
		animAccess.runAnimationFade(guitarAnimimgVw, 1.0f, 0.0f,500,6500);
		animAccess.runAnimationFade(guitarimgVw,0.0f,1.0f,500,6500);

		//Vibration lines and text animation
		animAccess.runAnimationFade(lineLEFTimgVw, 0.0f, 1.0f,500,13000);
		// The vibration lines and their text all appear together at 13000 ms and fade out at 14500
		// ms.
		animAccess.runAnimationFade(lineCENTERimgVw, 0.0f, 1.0f,500,13000);
		animAccess.runAnimationFade(lineRIGHTimgVw, 0.0f, 1.0f,500,13000);
		animAccess.runAnimationFade(VibtxtVw, 0.0f, 1.0f,500,13000);

		animAccess.runAnimationFade(lineLEFTimgVw, 1.0f, 0.0f,500,14500);
		animAccess.runAnimationFade(lineCENTERimgVw, 1.0f, 0.0f,500,14500);
		animAccess.runAnimationFade(lineRIGHTimgVw, 1.0f, 0.0f,500,14500);
		animAccess.runAnimationFade(VibtxtVw, 1.0f, 0.0f,500,14500);

		// Starts at 15000 ms, just as the 500 ms fade-out begun at 14500 ms ends.
		animAccess.runAnimationFade(lastframetxtVw, 0.0f, 1.0f,500,15000);

		
		//Clearing up the resources when screen is destroyed
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			// Runs when the screen is torn down, ending the audio first and then the frame loops.
			@Override
			public void onScreenDestroy() {
				
				ResourceUtil.releaseMediaPlayer();
				
				// Stops the animation currently held in frameAnimation, then the drum and flute loops.
				if (frameAnimation.isRunning()) {
					frameAnimation.stop();
					frameAnimation = null;
				}
				if (drumAnimation != null) {
					drumAnimation.stop();
					drumAnimation = null;
				}
				if (fluteAnimation != null) {
					fluteAnimation.stop();
					fluteAnimation = null;
				}
				// This is the same object as the one in the first check, so here the reference is
				// only dropped.
				guitarAnimation = null;
			}
		});
		
		//Forcing gc to release unused memory
		ResourceUtil.forceGcAndNotify();
		// Starts the narration at track 0; later tracks are chained from the completion listener.
		playAudio();
	}
	// Sound part initiate
	public static String[] audioFileIds = new String[] {
		"cbse_g08_s02_l13_t01_sc05_5a",
		"cbse_g08_s02_l13_t01_sc05_5b"};
	
	//Plays the audio tracks one after another
	private void playAudio() {
        
		// Releases the finished player before playAudio can start the next track.
		OnCompletionListener completionListener = new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				ResourceUtil.releaseMediaPlayer();
				
				// Example: after track 0 ends, currentTrack becomes 1 and track 1 plays; after
				// that it becomes 2, equal to the length, so playback stops.
				currentTrack++;
				
				if (currentTrack < audioFileIds.length) {
					playAudio();
				}
			}
		};
		
		// Plays the track at currentTrack and passes the listener that chains to the next one.
		ResourceUtil.playAudio(audioFileIds[currentTrack], completionListener);
	}

	//Generic Methods for running different animations

	// Frame Animation ----------------------------------------------------
	//Generic Image animation method which runs the frame animation for images assigned
	public void runFrameAnimation(ImageView imageView,Bitmap[] image,int time) {
		// A new drawable replaces the shared field on every call.
		frameAnimation = new AnimationDrawable();

		for (int i = 0; i < image.length; i++) {
			// Every frame gets the same duration, so the cycle length is the frame count times
			// time, for example 10 × 100 = 1000 ms for the guitar.
			frameAnimation.addFrame(new BitmapDrawable(getResources(),image[i]),	time);
		}
		// Not one-shot, so the frames repeat until stop is called.
		frameAnimation.setOneShot(false);
		ResourceUtil.setBackgroundCompat(imageView,frameAnimation);
		frameAnimation.start();
	}

}
