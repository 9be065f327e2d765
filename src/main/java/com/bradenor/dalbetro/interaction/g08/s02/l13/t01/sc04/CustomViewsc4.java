/*
 * Shows three instrument images and three layouts, fades and slides the layouts in, and plays a
 * narration clip; touch listeners are attached to the three layouts only when that clip completes.
 * Pressing a layout shrinks it to 0.9 scale, plays a sound effect and detaches the other two
 * listeners, so only one layout can be chosen at a time. Releasing it restores the scale, reveals
 * a video container and plays that layout's video. When the video completes, the container becomes
 * clickable; a click shrinks it away and reattaches all three touch listeners, which returns the
 * screen to the choice state.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc04;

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

public class CustomViewsc4 extends RelativeLayout{

	public LayoutInflater mInflator;
	public RelativeLayout rootContainer;
	public VideoView VVSC04;
	/**
	 * Container around the video view. It is shown on each selection, hidden again by
	 * ZoomtoSmallAnimation, and clickable only after a video completes.
	 */
	public RelativeLayout RELvvsc04;
	public TextView txt;
	public LinearLayout stretchedMemLIN,stretchedStringLIN,aircoulumnLIN;
	public ImageView drum4ImgVw,guitar4ImgVw,flute4ImgVw;
	public static String[] audioFileIds = {"cbse_g08_s02_l13_t01_sc04_4"};
	/**
	 * Animation helpers. The container click also uses them to shrink and hide the video.
	 */
	public MyAnimationsc04 animAcces;
	public Handler vidHandlevsc04;
	public Runnable audioRunnable;
	public MediaPlayer myMp = null;

	public CustomViewsc4(Context context) {
		super(context);
		this.mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    rootContainer= (RelativeLayout) this.mInflator.inflate(R.layout.cbse_g08_s02_l13_t01_sc04, null);
	    this.addView(rootContainer);
	    animAcces=new MyAnimationsc04();
	    VVSC04=(VideoView)rootContainer.findViewById(R.id.vvsc04);
	    RELvvsc04=(RelativeLayout)rootContainer.findViewById(R.id.RELvvsc04);
	    txt=(TextView)rootContainer.findViewById(R.id.txtsc4);
	    stretchedMemLIN=(LinearLayout)rootContainer.findViewById(R.id.linStretchedMebraneSC4);
	    stretchedStringLIN=(LinearLayout)rootContainer.findViewById(R.id.linStretchedstringSC4);
	    aircoulumnLIN=(LinearLayout)rootContainer.findViewById(R.id.linAirColumnSC4);
	    drum4ImgVw=(ImageView)rootContainer.findViewById(R.id.ivdrumsc04);
	    guitar4ImgVw=(ImageView)rootContainer.findViewById(R.id.ivguitarsc04);
	    flute4ImgVw=(ImageView)rootContainer.findViewById(R.id.ivflutesc04);

	    drum4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_01"));
	    guitar4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_02"));
	    flute4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_03"));

	    // The text and all three layouts start transparent, so they stay hidden until their fades
	    // begin 1200 or 2200 ms later.
	    txt.setAlpha(0f);

	    stretchedStringLIN.setAlpha(0f);

	    aircoulumnLIN.setAlpha(0f);

	    stretchedMemLIN.setAlpha(0f);

	    
	    vidHandlevsc04=new Handler();

	    // The text fades in over 500 ms starting at 1200 ms. It also moves in Y from 20 dp to 30
	    // dp with an overshoot, starting slightly earlier at 1000 ms.
	    animAcces.runAnimationFade(txt, 0f, 1f, 500, 1200);
	    animAcces.runAnimationTrans(txt, "y", 500, 1000, ResourceUtil.getPixelsForDpX(20), ResourceUtil.getPixelsForDpX(30));

	    // At 2200 ms the three layouts fade in and slide into place. The membrane layout moves in
	    // X from 14 to 96 dp with a 1000 ms fade. The strings layout rises in Y from 250 to 155
	    // dp. The air column layout moves in X from 716 to 624 dp.
	    animAcces.runAnimationFade(stretchedMemLIN, 0f, 1f, 1000, 2200);
	    animAcces.runAnimationTrans(stretchedMemLIN, "x", 500, 2200, ResourceUtil.getDpAsPixelX(14), ResourceUtil.getDpAsPixelX(96));
	    animAcces.runAnimationFade(stretchedStringLIN, 0f, 1f, 500, 2200);
	    animAcces.runAnimationTrans(stretchedStringLIN, "y", 500, 2200, ResourceUtil.getPixelsForDpX(250), ResourceUtil.getPixelsForDpX(155));
	    animAcces.runAnimationFade(aircoulumnLIN, 0f, 1f, 500, 2200);
	    animAcces.runAnimationTrans(aircoulumnLIN, "x", 500, 2200, ResourceUtil.getDpAsPixelX(716), ResourceUtil.getDpAsPixelX(624));

	    // On screen destroy, this view releases only ResourceUtil's media player.
	    ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
	    
	    ResourceUtil.forceGcAndNotify();
	    
		// Plays the same clip as audioFileIds[0]. Its completion callback is what enables
		// interaction, so the layouts cannot be touched while it plays and stay inert if it never
		// completes.
		ResourceUtil.playAudio("cbse_g08_s02_l13_t01_sc04_4", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				stretchedMemLIN.setOnTouchListener(STRECHEDMEMBRANEONCLICK);
				stretchedStringLIN.setOnTouchListener(STRECHEDSTRINGONCLICK);
				aircoulumnLIN.setOnTouchListener(AIRCOLUMNONCLICK);
			}
		});
	    
	}
	
	/**
	 * Plays the clip at the given index. Only index 0 exists, so any other position throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void setAudioHandler(int position){
		ResourceUtil.playAudio(audioFileIds[position]);
	}
	
	/**
	 * Only position 0 plays audio; other positions do nothing.
	 */
	public void playAssociatedComponents(int position) {
		switch (position) {
		case 0:
			setAudioHandler(0);
			break;
		}
	}


	/**
	 * Handles the membrane selection. DOWN presses the layout and locks out the other two, UP
	 * opens this layout's video, and CANCEL unlocks the others without playing anything. After UP
	 * the other two stay detached until the video container is clicked, while this layout keeps
	 * its own listener.
	 */
	public OnTouchListener STRECHEDMEMBRANEONCLICK=new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int eventn = event.getAction();

			switch (eventn) {
			case MotionEvent.ACTION_UP: 
				stretchedMemLIN.setScaleX(1f);
				stretchedMemLIN.setScaleY(1f);
				
				// The click listener is cleared before playback, so the container cannot be
				// dismissed until the video completes and its callback installs
				// VIDEOVIEWCLICKLISTENER.
				RELvvsc04.setVisibility(View.VISIBLE);
				RELvvsc04.setOnClickListener(null);

				ResourceUtil.playVideo(VVSC04, "cbse_g08_s02_l13_t01_sc04_4a1",
						new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								RELvvsc04.setOnClickListener(VIDEOVIEWCLICKLISTENER);
							}
						});
				
				stretchedMemLIN.setOnClickListener(null);
				stretchedStringLIN.setOnClickListener(null);
				aircoulumnLIN.setOnClickListener(null);
				
				break;

			case MotionEvent.ACTION_CANCEL:
				stretchedMemLIN.setScaleX(1f);
				stretchedMemLIN.setScaleY(1f);
				stretchedStringLIN.setOnTouchListener(STRECHEDSTRINGONCLICK);
				aircoulumnLIN.setOnTouchListener(AIRCOLUMNONCLICK);
				break;

			case MotionEvent.ACTION_DOWN:
				// 0.9 scale gives the pressed look; both UP and CANCEL return the layout to 1.
				stretchedMemLIN.setScaleX(0.9f);
				stretchedMemLIN.setScaleY(0.9f);
				stretchedStringLIN.setOnTouchListener(null);
				aircoulumnLIN.setOnTouchListener(null);
				ResourceUtil.playSfxSound();
			}
			// Returning true for every action, DOWN included, keeps the gesture's later UP or
			// CANCEL coming to this listener. MOVE and other actions are consumed with no effect.
			return true;

		}
	};
	/**
	 * Handles the strings selection with the same flow as the membrane listener, playing its own
	 * video.
	 */
	public OnTouchListener STRECHEDSTRINGONCLICK=new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int eventn = event.getAction();

			switch (eventn) {
			case MotionEvent.ACTION_UP: 

				stretchedStringLIN.setScaleX(1f);
				stretchedStringLIN.setScaleY(1f);
				RELvvsc04.setVisibility(View.VISIBLE);
				RELvvsc04.setOnClickListener(null);

				// Releases the current video player before this layout's video starts.
				ResourceUtil.releaseVideoPlayer();
				ResourceUtil.playVideo(VVSC04, "cbse_g08_s02_l13_t01_sc04_c",
						new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								RELvvsc04.setOnClickListener(VIDEOVIEWCLICKLISTENER);
							}
						});

				stretchedMemLIN.setOnClickListener(null);
				stretchedStringLIN.setOnClickListener(null);
				aircoulumnLIN.setOnClickListener(null);
				
			
				break;

			case MotionEvent.ACTION_CANCEL:
				stretchedStringLIN.setScaleX(1f);
				stretchedStringLIN.setScaleY(1f);
				stretchedMemLIN.setOnTouchListener(STRECHEDMEMBRANEONCLICK);
				aircoulumnLIN.setOnTouchListener(AIRCOLUMNONCLICK);
				break;

			case MotionEvent.ACTION_DOWN:
				stretchedStringLIN.setScaleX(0.9f);
				stretchedStringLIN.setScaleY(0.9f);
				stretchedMemLIN.setOnTouchListener(null);
				aircoulumnLIN.setOnTouchListener(null);
				ResourceUtil.playSfxSound();
			}
			return true;

		}
	};
	/**
	 * Handles the air column selection with the same flow, playing its own video.
	 */
	public OnTouchListener AIRCOLUMNONCLICK=new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int eventn = event.getAction();

			switch (eventn) {
			case MotionEvent.ACTION_UP: 

				aircoulumnLIN.setScaleX(1f);
				aircoulumnLIN.setScaleY(1f);
				

				RELvvsc04.setVisibility(View.VISIBLE);
				RELvvsc04.setOnClickListener(null);

				ResourceUtil.playVideo(VVSC04, "cbse_g08_s02_l13_t01_sc04_b",
						new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								RELvvsc04.setOnClickListener(VIDEOVIEWCLICKLISTENER);
							}
						});

				stretchedMemLIN.setOnClickListener(null);
				stretchedStringLIN.setOnClickListener(null);
				aircoulumnLIN.setOnClickListener(null);
				
				break;

			case MotionEvent.ACTION_CANCEL:
				aircoulumnLIN.setScaleX(1f);
				aircoulumnLIN.setScaleY(1f);
				stretchedMemLIN.setOnTouchListener(STRECHEDMEMBRANEONCLICK);
				stretchedStringLIN.setOnTouchListener(STRECHEDSTRINGONCLICK);
				break;

			case MotionEvent.ACTION_DOWN:
				aircoulumnLIN.setScaleX(0.9f);
				aircoulumnLIN.setScaleY(0.9f);
				stretchedMemLIN.setOnTouchListener(null);
				stretchedStringLIN.setOnTouchListener(null);
				ResourceUtil.playSfxSound();


			}
			return true;

		}
	};
	
	/**
	 * Dismisses the video. ZoomtoSmallAnimation uses its 500 as a start offset, so the container
	 * waits 500 ms, shrinks for 500 ms, then is set GONE and the video player is released. The
	 * touch listeners are reattached at once, before the shrink ends.
	 */
	public OnClickListener VIDEOVIEWCLICKLISTENER=new OnClickListener() {
		
		@Override
		public void onClick(View v) {

			ResourceUtil.playSfxSound();

			animAcces.ZoomtoSmallAnimation(RELvvsc04, 500);
			stretchedMemLIN.setOnTouchListener(STRECHEDMEMBRANEONCLICK);
			stretchedStringLIN.setOnTouchListener(STRECHEDSTRINGONCLICK);
			aircoulumnLIN.setOnTouchListener(AIRCOLUMNONCLICK);
			// Clearing its own click listener means a second tap during the shrink does nothing.
			RELvvsc04.setOnClickListener(null);
			
		}
	};
}
