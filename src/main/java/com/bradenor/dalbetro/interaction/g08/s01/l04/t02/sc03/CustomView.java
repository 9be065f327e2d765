/*
 * Plays a video inside an inflated layout and steps the viewer through five timed text callouts,
 * each of which pauses the video once it has slid in. The constructor inflates the layout,
 * declareParams looks up the views and schedules the first callout, and setVideoPlayerCallBack
 * builds the player once the video surface exists. Tapping the close label advances animPos,
 * resumes the video and, through animateCallout, setCalloutPos and animateCalloutIn, brings in the
 * next callout after a delay. animPos indexes every per-callout array, so each must have at least
 * as many entries as animOffsetArr.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t02.sc03;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public RelativeLayout calloutLayout;
	public TextView txtVwCallout, txtVwCloseCallout;
	public ImageView imgVwCalloutPtr;
	public VideoView screenVideoVw;
	/**
	 * Stays null until surfaceCreated runs, and is replaced each time the surface is created
	 * again.
	 */
	public MediaPlayer mPlayer;
	/**
	 * Index of the callout being shown, from 0 to 4; after the fifth close tap it reaches 5 and no
	 * callout is shown.
	 */
	public int animPos;
	public MathsResourceUtil mathUtilObj;
	/**
	 * Length in milliseconds of every fade and slide.
	 */
	public final int animDuration = 250;
	
	public String[] calloutTxtArr;

	/**
	 * Video times in milliseconds for each callout; after the first, only differences between
	 * neighbouring entries are used as delays.
	 */
	public int[] animOffsetArr;
	public int ptrDimen, ptrOffset;

	/**
	 * Inflation and addView must run before declareParams, whose findViewById calls search this
	 * view's children; declareParams also sets screenVideoVw, which setVideoPlayerCallBack needs.
	 */
	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l04_t01_sc04, null);

		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();

		declareParams();
		setVideoPlayerCallBack();
	}

	/**
	 * Hides the callout and fades it out; the text and position change only in the fade-out's end
	 * callback, and the slide-in then waits startOffset ms.
	 */
	private void animateCallout(final int startOffset,
			final int posX, final int posY,
			final int animPosX, final int animPosY,
			final int ptrPosX, final int ptrPosY,
			final int calloutHt) {
		calloutLayout.setVisibility(View.INVISIBLE);

		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(animDuration);
		fadeOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				txtVwCallout.setText(calloutTxtArr[animPos]);
				setCalloutPos(posX,posY,ptrPosX,ptrPosY,calloutHt);
				animateCalloutIn(startOffset,animPosX,animPosY);
			}
		});

		calloutLayout.startAnimation(fadeOut);
		
		
	}
	
	/**
	 * The slide and the fade-in share the same delay and duration. AnimationSet(false) lets each
	 * animation keep its own interpolator.
	 */
	private void animateCalloutIn(final int startOffset, final int fromXDelta, final int fromYDelta) {
		calloutLayout.setVisibility(View.VISIBLE);
		
		TranslateAnimation slideIn = new TranslateAnimation(fromXDelta, 0, fromYDelta, 0);
		slideIn.setStartOffset(startOffset);
		slideIn.setDuration(animDuration);
		
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setStartOffset(startOffset);
		fadeIn.setDuration(animDuration);

		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(slideIn);
		animSet.addAnimation(fadeIn);

		animSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
				// Errors are swallowed, for example when the video could not be set up and
				// mPlayer is null or unprepared.
				try {
					mPlayer.pause();
				} catch (Exception e) {
				}
			}
		});

		calloutLayout.startAnimation(animSet);
	}

	private void declareParams() {
		mathUtilObj = MathsResourceUtil.getInstance();
		animPos = 0;
		ptrDimen = ResourceUtil.getDpAsPixelX(20);

		ptrOffset = ResourceUtil.getDpAsPixelX(6);

		// animFromArr negates this distance for callouts that slide down from above or in from the
		// left.
		int animFromOffset = ResourceUtil.getDpAsPixelX(48);
		// Example: callout 1 appears 58200 − 28000 = 30200 ms after callout 0 is closed. The 250
		// ms fade-out runs before that delay begins.
		animOffsetArr = new int[]{28000,58200,62200,67800,171000};
		final int[][] calloutPosArr = mathUtilObj.returnIntArr(new int[][]{ {530,244},{72,409},{580,348},{536,75},{526,13}});
		// offsets (x, y) from which each callout slides into place
		final int[][] animFromArr = new int[][]{ {0,-animFromOffset},{animFromOffset,0},{animFromOffset,0},{animFromOffset,0},{-animFromOffset,0} };
		// Pointer left and top values for each callout; a top value of 0 pins the pointer to its
		// parent's bottom in setCalloutPos.
		final int[][] ptrPosArr = mathUtilObj.returnIntArr(new int[][]{ {164,0},{0,72},{0,36},{0,72},{354,24}});
	
		final int[] calloutHeightArr = mathUtilObj.returnIntArr(new int[]{122,142,182,142,182});




		calloutTxtArr = new String[]{
				"Angle common to given sides.",
				"Tap the protractor tool to begin drawing the angle.",
				"Place the pivot point of the protractor on a vertex and align its base to the side with respect to which the angle is to be drawn.",
				"Move the angle ray of the protractor to the required degree measure of the angle.",
				"Once you're done, tap this button to open a panel that contains the CHECK button. Press CHECK to validate your construction."
		};

		screenVideoVw = (VideoView) findViewById(R.id.videoView);
		imgVwCalloutPtr = (ImageView) findViewById(R.id.imageViewCalloutPtr);
		calloutLayout = (RelativeLayout) findViewById(R.id.calloutLayout);
		txtVwCallout = (TextView) findViewById(R.id.textViewCallout);
		txtVwCloseCallout = (TextView) findViewById(R.id.textViewCloseCallout);
		
		
		txtVwCloseCallout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Advance first, so that animPos − 1 below refers to the callout just closed.
				animPos++;

				try {
					// Resumes the video that was paused when the closed callout finished sliding
					// in.
					mPlayer.start(); //play
				} catch (Exception e) {
				}
				
				// Close taps 1 to 4 bring in callouts 1 to 4. From the fifth tap on, the box is
				// only hidden and the video keeps playing.
				if(animPos < animOffsetArr.length) {
					animateCallout((animOffsetArr[animPos] - animOffsetArr[animPos - 1]),
							calloutPosArr[animPos][0],
							calloutPosArr[animPos][1],
							animFromArr[animPos][0],
							animFromArr[animPos][1],
							ptrPosArr[animPos][0],
							ptrPosArr[animPos][1],
							calloutHeightArr[animPos]);						
				} else {
					calloutLayout.setVisibility(View.INVISIBLE);
					AlphaAnimation fadeOut = new AlphaAnimation(1.0f,0.0f);
					fadeOut.setDuration(animDuration);
					calloutLayout.startAnimation(fadeOut);						
				}
			}
		});

		mathUtilObj.fillRoundRectBgColor(findViewById(R.id.textViewCalloutBg), (Color.parseColor("#1565C0")),4);
		mathUtilObj.fillRoundRectBgColor(findViewById(R.id.textViewCloseCallout), (Color.parseColor("#EEEEEE")),4);
		
		// Callout 0 is positioned at once, but its slide-in waits the full 28000 ms measured from
		// construction.
		txtVwCallout.setText(calloutTxtArr[animPos]);
		setCalloutPos(
				calloutPosArr[animPos][0],
				calloutPosArr[animPos][1],
				ptrPosArr[animPos][0],
				ptrPosArr[animPos][1],
				calloutHeightArr[animPos]);
			
		int initialAnimOffsetVal = animOffsetArr[animPos];
		
		animateCalloutIn(initialAnimOffsetVal,
				animFromArr[animPos][0],
				animFromArr[animPos][1]);
	}

	/**
	 * Set the callout pos
	 * 
	 * @param calloutLeftMargin
	 * @param calloutTopMargin
	 * @param calloutPtrLeftMargin
	 * @param calloutPtrBottomMargin
	 * @param calloutHeight
	 */
	private void setCalloutPos(int calloutLeftMargin,int calloutTopMargin,
			int calloutPtrLeftMargin,int calloutPtrBottomMargin, int calloutHeight ){
		
		RelativeLayout.LayoutParams paramsCallout = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,calloutHeight);

		paramsCallout.setMargins(calloutLeftMargin, calloutTopMargin, 0, 0);
		calloutLayout.setLayoutParams(paramsCallout);

		RelativeLayout.LayoutParams paramsPointer = new RelativeLayout.LayoutParams(ptrDimen,ptrDimen);

		// With a top value of 0 the pointer sits against the parent's bottom edge instead of being
		// placed from the top.
		if (calloutPtrBottomMargin == 0)
			paramsPointer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// Example: if ptrOffset were 6 px, values (164, 0) would give a left margin of 170, a top
		// margin of −6 and a bottom margin of 6.
		paramsPointer.setMargins(calloutPtrLeftMargin + ptrOffset,calloutPtrBottomMargin - ptrOffset, 0,ptrOffset);
		imgVwCalloutPtr.setLayoutParams(paramsPointer);
	}

	private void setVideoPlayerCallBack() {
		SurfaceHolder.Callback vidCallback = new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder arg0) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				try {
					
					FileInputStream inputStream;
					
					// Because the player is rebuilt here each time the surface is created, the
					// video restarts from the beginning, while animPos keeps its current value.
					ResourceUtil.releaseVideoPlayer();
					
					mPlayer = ResourceUtil.createVideoPlayer();
					
					// If the file cannot be opened, the IOException catch leaves mPlayer created
					// but without data, so the later start and pause calls throw and are ignored.
					inputStream = new FileInputStream(ResourceUtil.buildMediaPath("cbse_g08_s01_l04_t02_03_01", 3));
					FileDescriptor fd = inputStream.getFD();
					mPlayer.setDataSource(fd);
					inputStream.close();
					mPlayer.setDisplay(holder);
					mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer arg0) {
							// Playback starts independently of the callout delays, which count
							// from construction rather than from the player's position.
							arg0.start(); //play the video right away
							
						}
					});
					mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
						}
					});
					
					// prepare() blocks the calling thread until the player is ready or throws.
					mPlayer.prepare();
								
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		};

		ResourceUtil.attachSurfaceCallback(screenVideoVw, vidCallback);

	}
}
