/*
 * Shows two touchable panels, each of which plays its own video. The constructor inflates the
 * layout, hides the text and both panels, animates them in and then plays the narration clip. The
 * touch listeners are attached only when that clip completes. Pressing one panel locks out the
 * other, and releasing it shows the video container and plays that panel's clip. After the clip
 * ends, a tap on the container hides it and re-arms both panels.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc08;

import com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc16.MyAnimationFinal;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewsc8 extends RelativeLayout {

	public MediaPlayer			myMp			= null;
	public LayoutInflater		mInflator;
	public RelativeLayout		rootContainer, RELvvsc08;
	public LinearLayout			solidLIN, liquidLIN;
	public TextView				txt;
	public VideoView			VVSC08;
	public Runnable				audioRunnable, audioRunnable1;
	public MyAnimationFinal		animAcces;
	/**
	 * Narration clip names, indexed by setAudioHandler; the array holds one entry, so 0 is the
	 * only valid index.
	 */
	public static String[]		audioFileIds	= {
													"cbse_g08_s02_l13_t01_sc08_8a"
													};
	public ImageView			solidImgVw, liquidImgVw;
	public Handler 				vidHandlev;

	public static void setAudioHandler(int id) {
		ResourceUtil.playAudio(audioFileIds[id]);
		
	}

	public CustomViewsc8(final Context context) {
		super(context);
		mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflator.inflate(R.layout.cbse_g08_s02_l13_t01_sc08, null);
		addView(rootContainer);
		// init view
		RELvvsc08 = (RelativeLayout) rootContainer.findViewById(R.id.RELvvsc08);

		txt = (TextView) rootContainer.findViewById(R.id.txtsc8);
		VVSC08 = (VideoView) rootContainer.findViewById(R.id.vvsc08);
		animAcces = new MyAnimationFinal();
		solidLIN = (LinearLayout) rootContainer.findViewById(R.id.linSOLIDSC08);
		liquidLIN = (LinearLayout) rootContainer.findViewById(R.id.linLIQUIDSC08);
		// Alpha is zeroed up front so these views stay invisible during each fade's start delay
		// instead of showing at full opacity first.
		solidLIN.setAlpha(0);
		txt.setAlpha(0);
		solidImgVw = (ImageView) rootContainer.findViewById(R.id.ivsolidsc08);
		liquidImgVw = (ImageView) rootContainer.findViewById(R.id.ivliquidsc08);
		solidImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_01"));
		liquidImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
		liquidLIN.setAlpha(0);
		// txt animates first with delay 500, while solidLIN and liquidLIN get the same duration
		// and delay (500, 2500), so the two panels appear in step after the text.
		animAcces.runAnimationFade(txt, 0, 1, 500, 500);
		animAcces.runAnimationTrans(txt, "y", 500, 500, ResourceUtil.getPixelsForDpX(10), ResourceUtil.getPixelsForDpX(30));
		
		animAcces.runAnimationFade(solidLIN, 0, 1, 500, 2500);
		animAcces.runAnimationTrans(solidLIN, "x", 500, 2500, ResourceUtil.getDpAsPixelX(60),
				ResourceUtil.getDpAsPixelX(170));
		
		animAcces.runAnimationFade(liquidLIN, 0, 1, 500, 2500);
		animAcces.runAnimationTrans(liquidLIN, "x", 500, 2500, ResourceUtil.getDpAsPixelX(540),
				ResourceUtil.getDpAsPixelX(486));
		vidHandlev = new Handler();
		
		// On teardown, releases the media player, removes any audioRunnable or audioRunnable1
		// still queued on vidHandlev, and then drops those references.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				vidHandlev.removeCallbacks(audioRunnable);
				vidHandlev.removeCallbacks(audioRunnable1);
				new Thread(audioRunnable).interrupt();
				new Thread(audioRunnable1).interrupt();
				audioRunnable=null;
				audioRunnable1=null;
				vidHandlev = null;
			}});
		ResourceUtil.forceGcAndNotify();
		// The panels stay untouchable until the narration finishes, because this completion
		// callback is the only place in the constructor that attaches their touch listeners.
		ResourceUtil.playAudio(audioFileIds[0], new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				liquidLIN.setOnTouchListener(LIQUIDCLICKLISTENER);
				solidLIN.setOnTouchListener(SOLIDCLICKLISTENER);
			}});
	}

	/**
	 * Field initializers run after super() and before the constructor body, so all three listeners
	 * exist by the time the narration callback hands them out. This one dismisses the video. It
	 * hides RELvvsc08, re-attaches both touch listeners to undo the lockout set on ACTION_DOWN,
	 * and removes itself so further taps do nothing until another clip ends.
	 */
	public OnClickListener	VIDEOVIEWCLICKLISTENER	= new OnClickListener(){
												@Override
												public void onClick(View v) {
													ResourceUtil.playSfxSound();
													RELvvsc08.setVisibility(View.INVISIBLE);
													solidLIN.setOnTouchListener(SOLIDCLICKLISTENER);
													liquidLIN.setOnTouchListener(LIQUIDCLICKLISTENER);
													RELvvsc08.setOnClickListener(null);

												}															
											};
											
	/**
	 * On ACTION_DOWN, shrinks solidLIN to 90% as press feedback and detaches liquidLIN's listener,
	 * so only one panel can be chosen per round. On ACTION_UP, restores the scale and plays clip a
	 * in the video container.
	 */
	public OnTouchListener	SOLIDCLICKLISTENER	= new OnTouchListener(){
												@Override
												public boolean onTouch(View v, MotionEvent event) {
													switch (event.getAction()) {
														case MotionEvent.ACTION_DOWN :
															solidLIN.setScaleX(0.9f);
															solidLIN.setScaleY(0.9f);
															liquidLIN.setOnTouchListener(null);
															ResourceUtil.playSfxSound();
															break;
														case MotionEvent.ACTION_UP :
															solidLIN.setScaleX(1f);
															solidLIN.setScaleY(1f);
															RELvvsc08.setVisibility(View.VISIBLE);
															// The container has no click handler while the clip
															// plays; the completion callback below attaches
															// VIDEOVIEWCLICKLISTENER, so the container can only
															// be dismissed after the clip ends.
															RELvvsc08.setOnClickListener(null);
															ResourceUtil.releaseVideoPlayer();
															ResourceUtil.playVideo(VVSC08, "cbse_g08_s02_l13_t01_sc08_a",
																	new MediaPlayer.OnCompletionListener(){
																		@Override
																		public void onCompletion(MediaPlayer mp) {																			
																			RELvvsc08.setOnClickListener(VIDEOVIEWCLICKLISTENER);
																		}});
															liquidLIN.setOnClickListener(null);
															solidLIN.setOnClickListener(null);															
													}
													// Returning true for every action consumes the
													// gesture; a view that returns false on ACTION_DOWN
													// would not receive the matching ACTION_UP.
													return true;
												}
											};

	/**
	 * Mirror of SOLIDCLICKLISTENER for liquidLIN: the press locks out solidLIN and the release
	 * plays clip b.
	 */
	public OnTouchListener	LIQUIDCLICKLISTENER	= new OnTouchListener(){
												@Override
												public boolean onTouch(View v, MotionEvent event) {
													switch (event.getAction()) {
													case MotionEvent.ACTION_DOWN :
														liquidLIN.setScaleX(0.9f);
														liquidLIN.setScaleY(0.9f);
														liquidLIN.setOnTouchListener(LIQUIDCLICKLISTENER);
														solidLIN.setOnTouchListener(null);
														ResourceUtil.playSfxSound();
														break;
													case MotionEvent.ACTION_UP :
														liquidLIN.setScaleX(1f);
														liquidLIN.setScaleY(1f);
														RELvvsc08.setVisibility(View.VISIBLE);
														RELvvsc08.setOnClickListener(null);
														ResourceUtil.releaseVideoPlayer();
														ResourceUtil.playVideo(VVSC08, "cbse_g08_s02_l13_t01_sc08_b",
																new MediaPlayer.OnCompletionListener(){
																	@Override
																	public void onCompletion(MediaPlayer mp) {
																		RELvvsc08.setOnClickListener(VIDEOVIEWCLICKLISTENER);
																	}});																														
														solidLIN.setOnClickListener(null);
														liquidLIN.setOnClickListener(null);
																																							
													}
													return true;
												}
											};

	/**
	 * Maps component 0 or 1 to setAudioHandler with the same index; any other id matches no case
	 * and plays nothing.
	 */
	public void playAssociatedComponents(int lastCompID) {
		switch (lastCompID) {

			case 0 :
				this.setAudioHandler(0);
				break;
			case 1 :
				this.setAudioHandler(1);
				break;

		}
	}

}
