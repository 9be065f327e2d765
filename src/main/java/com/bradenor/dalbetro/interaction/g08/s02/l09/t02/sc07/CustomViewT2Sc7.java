/*
 * Builds a two-part animated screen. It inflates a layout holding two frames, gives frame1's first
 * ten children and frame2's first seven a PNG background, runs the frame one timeline at once, and
 * posts two runnables on one Handler: at 11000 ms frame1 fades out, and at 14000 ms the frame two
 * timeline starts. Every per-view animation goes through a MyAnimation instance, and each call
 * schedules its own animator with a delay counted from that call. Narration runs as a two-clip
 * chain, and CustomViewT2Sc7DestroyListener removes the pending posts and releases the player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc07;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2Sc7 extends RelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer, frame1, frame2;
	public int j = 1, k = 1;
	public ImageView unicellularA[], unicellularArray[];
	public ImageView unicellular;
	/**
	 * Shared helper that every fade, move and zoom in this view goes through.
	 */
	public MyAnimation animAccess;
	/**
	 * The Handler and both runnables are public so the destroy listener can remove the pending
	 * posts.
	 */
	public Handler frame1Handler;
	public Runnable frame1Thread;
	public Runnable media2Thread;
	public static MediaPlayer mp;

	public static String[] audioFileIds = { "cbse_g08_s02_l09_t02_f7_vo1",
			"cbse_g08_s02_l09_t02_f7_vo2" };

	/**
	 * Index into audioFileIds of the clip now playing; playAudio advances it.
	 */
	public int currentTrack = 0;

	public CustomViewT2Sc7(Context context) {
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l09_t02_sc07_activity_main, null);
		// Frames are looked up in the inflated root instead of through this view, because addView
		// has not attached the root yet.
		frame1 = (RelativeLayout) rootContainer.findViewById(R.id.rlframe1);
		frame2 = (RelativeLayout) rootContainer.findViewById(R.id.rlframe2);

		animAccess = new MyAnimation();

		addView(rootContainer);

		frame1Handler = new Handler();
		// Backgrounds are set by child position, so the order of children in the layout decides
		// which picture each one gets, and reordering the XML would swap them.
		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(0),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_01"))
				);
		
		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(1),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_19"))
				);

		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(2),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_07"))
				);

		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(3),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_04"))
				);

		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(4),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_06"))
				);

		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(5),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_02"))
				);

		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(6),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_10"))
				);

		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(7),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_08"))
				);

		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(8),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_05"))
				);

		ResourceUtil.setBackgroundCompat(
				frame1.getChildAt(9),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_09"))
				);
		
		// frame2 children 0 to 6 get t2_07_12 to t2_07_18 in order; child 7 is animated later but
		// gets no background here.
		ResourceUtil.setBackgroundCompat(
				frame2.getChildAt(0),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_12"))
				);
		
		ResourceUtil.setBackgroundCompat(
				frame2.getChildAt(1),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_13"))
				);
		
		ResourceUtil.setBackgroundCompat(
				frame2.getChildAt(2),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_14"))
				);
		
		ResourceUtil.setBackgroundCompat(
				frame2.getChildAt(3),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_15"))
				);

		ResourceUtil.setBackgroundCompat(
				frame2.getChildAt(4),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_16"))
				);

		ResourceUtil.setBackgroundCompat(
				frame2.getChildAt(5),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_17"))
				);

		ResourceUtil.setBackgroundCompat(
				frame2.getChildAt(6),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_18"))
				);
		
		// Its delays of 1000 to 10000 ms all count from this call; the last fade (child 11, 10000
		// ms plus 1000 ms) ends at 11000 ms, when frame1Thread is posted to run.
		frameOneAnimtion();

		frame1Thread = new Runnable() {

			@Override
			public void run() {
				// Fades all of frame1 from 1 to 0 over 2000 ms after a further 1000 ms, so with
				// the 11000 ms post it runs from 12000 to 14000 ms and ends just as media2Thread
				// starts frame two.
				animAccess.runAnimationFade(frame1, 1f, 0f, 2000, 1000);
			}
		};
		// Both posts go to the same Handler, so both runnables run on its thread, with delays
		// measured from construction.
		frame1Handler.postDelayed(frame1Thread, 11000);

		media2Thread = new Runnable() {

			@Override
			public void run() {
				frameTwoAnimtion();
			}
		};

		frame1Handler.postDelayed(media2Thread, 14000);
		
		// The narration starts together with the animations and keeps its own pace, independent of
		// their delays.
		playAudio();

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Reveals frame1's children on a staggered schedule. Children 10 to 14 get no background
	 * above, yet they receive fades and Y moves, so this code relies on frame1 holding at least
	 * fifteen children.
	 */
	private void frameOneAnimtion() {
		frame1.setVisibility(View.VISIBLE);
		// The value returned by ViewHelper.setChildAlpha becomes the next index, so the loop ends only
		// once that value reaches getChildCount().
		for (int i = 0; i <frame1.getChildCount(); i=ViewHelper.setChildAlpha(frame1,i,0f,i,1));
		
		animAccess.runAnimationFade(frame1.getChildAt(0), 0f, 1.0f, 1000, 1000);
		animAccess.runAnimationFade(frame1.getChildAt(9), 0f, 1.0f, 1000, 1000);

		// Child 1 fades in at 3000 ms, and ZoomInOutAnimation pulses it from that same moment.
		animAccess.runAnimationFade(frame1.getChildAt(1), 0f, 1.0f, 1000, 3000);
		animAccess.ZoomInOutAnimation(frame1.getChildAt(1), 3000);

		animAccess.runAnimationFade(frame1.getChildAt(10), 0f, 1f, 1000, 3000);
		// Child 10 fades in while its Y goes from 485 to 475 dp over the same 1000 ms, so it rises
		// into place as it appears; child 14 below does the reverse, 465 to 475 dp.
		animAccess.runAnimationTrans(frame1.getChildAt(10), "Y", 1000, 3000, ResourceUtil.getDpAsPixelX(485), ResourceUtil.getDpAsPixelX(475));

		animAccess.runAnimationFade(frame1.getChildAt(8), 0f, 1f, 1000, 3000);
		
		animAccess.runAnimationFade(frame1.getChildAt(14), 0f, 1f, 1000, 3000);
		animAccess.runAnimationTrans(frame1.getChildAt(14), "Y", 1000, 3000, ResourceUtil.getDpAsPixelX(465), ResourceUtil.getDpAsPixelX(475));
		
		// Child 8 is pulsed at 2000 ms, a second before its own fade-in starts at 3000 ms.
		animAccess.ZoomInOutAnimation(frame1.getChildAt(8), 2000);

		animAccess.runAnimationFade(frame1.getChildAt(2), 0f, 1f, 1000, 4000);
		animAccess.runAnimationFade(frame1.getChildAt(7), 0f, 1f, 1000, 4000);

		animAccess.runAnimationFade(frame1.getChildAt(3), 0f, 1.0f, 1000, 5000);
		// Child 3 fades in at 5000 ms but is only pulsed at 6500 ms, together with the fades of
		// children 6 and 13.
		animAccess.ZoomInOutAnimation(frame1.getChildAt(3), 6500);
		animAccess.runAnimationFade(frame1.getChildAt(12), 0f, 1f, 1000, 7000);
		// Child 12 rises from 440 to 430 dp at 7000 ms, while child 11 at 10000 ms moves down from
		// 160 to 170 dp.
		animAccess.runAnimationTrans(frame1.getChildAt(12), "Y", 1000, 7000, ResourceUtil.getDpAsPixelX(440), ResourceUtil.getDpAsPixelX(430));

		animAccess.runAnimationFade(frame1.getChildAt(6), 0f, 1f, 1000, 6500);
		animAccess.runAnimationFade(frame1.getChildAt(13), 0f, 1f, 1000, 6500);

		animAccess.runAnimationFade(frame1.getChildAt(4), 0f, 1f, 1000, 7500);
		animAccess.runAnimationFade(frame1.getChildAt(5), 0f, 1.0f, 1000, 8500);
		animAccess.ZoomInOutAnimation(frame1.getChildAt(5), 8500);
		animAccess.runAnimationFade(frame1.getChildAt(11), 0f, 1f, 1000, 10000);
		animAccess.runAnimationTrans(frame1.getChildAt(11), "Y", 1000, 10000, ResourceUtil.getDpAsPixelX(160), ResourceUtil.getDpAsPixelX(170));
	}

	/**
	 * Plays a crossfade chain with delays counted from the 14000 ms post: children 0 and 7 appear
	 * at 1000 ms, then each second from 4000 ms child n fades in while child n-1 fades out. For
	 * example, at 6000 ms child 3 comes in and child 2 goes out; after 9000 ms, of the children
	 * animated here, only 6 and 7 remain at full alpha.
	 */
	private void frameTwoAnimtion() {
		frame2.setVisibility(View.VISIBLE);
		// Passes alpha 0f to ViewHelper.setChildAlpha and steps the index the same way as the loop
		// in frameOneAnimtion, before any fade below begins.
		for (int i = 0; i <frame2.getChildCount(); i=ViewHelper.setChildAlpha(frame2,i,0f,i,1));
		animAccess.runAnimationFade(frame2.getChildAt(7), 0f, 1.0f, 1000, 1000);
		animAccess.runAnimationFade(frame2.getChildAt(0), 0f, 1.0f, 1000, 1000);
		
		animAccess.runAnimationFade(frame2.getChildAt(1), 0f, 1.0f, 1000, 4000);
		// Child 0's fade-in at 1000 ms and fade-out at 4000 ms are separate animators; each
		// fade-out starts at 1f, the value the earlier fade-in ended on.
		animAccess.runAnimationFade(frame2.getChildAt(0), 1.0f, 0f, 1000, 4000);
		
		animAccess.runAnimationFade(frame2.getChildAt(2), 0f, 1.0f, 1000, 5000);
		animAccess.runAnimationFade(frame2.getChildAt(1), 1.0f, 0f, 1000, 5000);
		
		animAccess.runAnimationFade(frame2.getChildAt(3), 0f, 1.0f, 1000, 6000);
		animAccess.runAnimationFade(frame2.getChildAt(2), 1.0f, 0f, 1000, 6000);
		
		animAccess.runAnimationFade(frame2.getChildAt(4), 0f, 1.0f, 1000, 7000);
		animAccess.runAnimationFade(frame2.getChildAt(3), 1.0f, 0f, 1000, 7000);
		
		animAccess.runAnimationFade(frame2.getChildAt(5), 0f, 1.0f, 1000, 8000);
		animAccess.runAnimationFade(frame2.getChildAt(4), 1.0f, 0f, 1000, 8000);
		
		animAccess.runAnimationFade(frame2.getChildAt(6), 0f, 1.0f, 1000, 9000);
		animAccess.runAnimationFade(frame2.getChildAt(5), 1.0f, 0f, 1000, 9000);
	}
	
	/**
	 * Same two-clip chain as the narration on the other screens: currentTrack goes 0, 1, 2, and
	 * the chain stops once it equals audioFileIds.length.
	 */
	private void playAudio()
	{
		MediaPlayer.OnCompletionListener mcl = new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				
				if(currentTrack<audioFileIds.length)
				{
					playAudio();
				}
			}
		};
		
		ResourceUtil.playAudio(audioFileIds[currentTrack],mcl);
	}
}
