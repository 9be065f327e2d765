/*
 * Builds an animated scene in its constructor: it inflates a layout, paints fish, bubble and
 * background images onto the inflated views, starts looping horizontal translations on the fish,
 * and posts delayed runnables on handlerLeft that slide three text views in and start bubble
 * animations. A narration clip is queued through setAudioHandler, which keeps one pending runnable
 * in audioThread on handler and plays it through playAudio after 800 ms. flip mirrors a bitmap so
 * that some fish face the other way. A screen-destroy listener registered with ResourceUtil
 * cancels the pending audio and the delayed runnables, and drops the fish animation references.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc07;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressWarnings("deprecation")
public class CustomView extends RelativeLayout {
	public RelativeLayout rootContainer, backImage, textBack;
	public RelativeLayout fish4Back, fish5Back, fish6Back, fish7Back;
	public ImageView fish1, fish2, fish3, fish4, fish5, fish6;
	public ImageView fish7, fish8, fish9, fish10, fish11, fish12;
	public ImageView bubble1, bubble2, bubble3, bubble4, bubble5, bubble6, bubble7, bubble8, bubble9;
	public ImageView bubble10, bubble11, bubble12, bubble13, bubble14, bubble15, bubble16, bubble17, bubble18;
	public ImageView bubble01, bubble02, bubble03, bubble04; 
	public LayoutInflater mInflater;
	public TextView cleanText, waterText, bodyText;
	/**
	 * handler carries only the audio runnable and handlerLeft carries the text and bubble
	 * runnables, so the destroy listener cancels the two groups by different calls.
	 */
	public Handler handlerLeft, handler;
	/**
	 * fishImg1 is the source that flip mirrors for fish9 and fish10.
	 */
	public Bitmap fishImg1, fishImg2, fishImg3;
	/**
	 * Looping horizontal moves. The left-moving ones run from 50 px to -960 dp and the
	 * right-moving ones from -50 dp to 960 dp, each with its own duration so the fish drift apart.
	 */
	public TranslateAnimation fishAnim1, fishAnim2, fishAnim3, fishAnim4, fishAnim5, 
			fishAnim6, fishAnim7, fishAnim8, fishAnim9, fishAnim10;
	public Context context;
	public int index = 1;
	/**
	 * Last audio runnable posted on handler, kept so it can be removed before a new one is posted
	 * or when the screen is destroyed.
	 */
	public Runnable audioThread = null;

	@TargetApi(16) public CustomView(Context context) {
		super(context);
		// handler has to exist before setAudioHandler runs below, because that method removes and
		// posts runnables on it.
		handler = new Handler();
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root, so it is attached to this view only by the addView call that
		// follows.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l18_t02_sc07, null);
		addView(rootContainer);      
		// Queues the narration clip to start 800 ms from now.
		setAudioHandler("cbse_g08_s02_l18_t02_f07");		
		
		cleanText = (TextView) rootContainer.findViewById(R.id.ground);
		waterText = (TextView) rootContainer.findViewById(R.id.treatment);
		bodyText =(TextView) rootContainer.findViewById(R.id.waterpipe);
		
		backImage = (RelativeLayout) rootContainer.findViewById(R.id.backgroundImage);
		textBack = (RelativeLayout) rootContainer.findViewById(R.id.textBackground);
		fish4Back = (RelativeLayout) rootContainer.findViewById(R.id.fish4Back);
		fish5Back = (RelativeLayout) rootContainer.findViewById(R.id.fish5Back);
		fish6Back = (RelativeLayout) rootContainer.findViewById(R.id.fish6Back);
		fish7Back = (RelativeLayout) rootContainer.findViewById(R.id.fish7Back);
		
		ResourceUtil.setBackgroundCompat(backImage, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_01")));

		// These are the text views the delayed reveal runnables read, because these assignments
		// come after the earlier lookups into the same fields.
		cleanText=(TextView)rootContainer.findViewById(R.id.clean);
		waterText=(TextView)rootContainer.findViewById(R.id.water);
		bodyText =(TextView) rootContainer.findViewById(R.id.body);
		fish1 = (ImageView) rootContainer.findViewById(R.id.fish1);
		fish2 = (ImageView) rootContainer.findViewById(R.id.fish2);
		fish3 = (ImageView) rootContainer.findViewById(R.id.fish3);
		fish4 = (ImageView) rootContainer.findViewById(R.id.fish4);
		fish5 = (ImageView) rootContainer.findViewById(R.id.fish5);
		fish6 = (ImageView) rootContainer.findViewById(R.id.fish6);
		fish7 = (ImageView) rootContainer.findViewById(R.id.fish7);
		fish8 = (ImageView) rootContainer.findViewById(R.id.fish8);
		fish9 = (ImageView) rootContainer.findViewById(R.id.fish9);
		fish10 = (ImageView) rootContainer.findViewById(R.id.fish10);
		fish11 = (ImageView) rootContainer.findViewById(R.id.fish11);
		fish12 = (ImageView) rootContainer.findViewById(R.id.fish12);

		bubble01 = (ImageView) rootContainer.findViewById(R.id.bubble01);
		bubble02 = (ImageView) rootContainer.findViewById(R.id.bubble02);
		bubble03 = (ImageView) rootContainer.findViewById(R.id.bubble03);
		bubble04 = (ImageView) rootContainer.findViewById(R.id.bubble04);
		// Field numbers do not track id numbers: bubble1 to bubble7 use ids bubble11 to bubble17,
		// bubble8 to bubble12 use ids bubble5 down to bubble1, and bubble13 to bubble18 use ids
		// bubble18 to bubble23.
		bubble1 = (ImageView) rootContainer.findViewById(R.id.bubble11);
		bubble2 = (ImageView) rootContainer.findViewById(R.id.bubble12);
		bubble3 = (ImageView) rootContainer.findViewById(R.id.bubble13);
		bubble4 = (ImageView) rootContainer.findViewById(R.id.bubble14);
		bubble5 = (ImageView) rootContainer.findViewById(R.id.bubble15);
		bubble6 = (ImageView) rootContainer.findViewById(R.id.bubble16);
		bubble7 = (ImageView) rootContainer.findViewById(R.id.bubble17);
		bubble8 = (ImageView) rootContainer.findViewById(R.id.bubble5);
		bubble9 = (ImageView) rootContainer.findViewById(R.id.bubble4);
		bubble10 = (ImageView) rootContainer.findViewById(R.id.bubble3);
		bubble11 = (ImageView) rootContainer.findViewById(R.id.bubble2);
		bubble12 = (ImageView) rootContainer.findViewById(R.id.bubble1);
		bubble13 = (ImageView) rootContainer.findViewById(R.id.bubble18);
		bubble14 = (ImageView) rootContainer.findViewById(R.id.bubble19);
		bubble15 = (ImageView) rootContainer.findViewById(R.id.bubble20);
		bubble16 = (ImageView) rootContainer.findViewById(R.id.bubble21);
		bubble17 = (ImageView) rootContainer.findViewById(R.id.bubble22);
		bubble18 = (ImageView) rootContainer.findViewById(R.id.bubble23);

		// Each bubble gets its own BitmapDrawable, built from a fresh getPngBitmap call per view.
		ResourceUtil.setBackgroundCompat(bubble1, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble2, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble3, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble4, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble5, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble6, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble7, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble8, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_06")));
		ResourceUtil.setBackgroundCompat(bubble9, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_09")));
		ResourceUtil.setBackgroundCompat(bubble10, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_06")));
		ResourceUtil.setBackgroundCompat(bubble11, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble12, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_09")));
		ResourceUtil.setBackgroundCompat(bubble13, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble14, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_09")));
		ResourceUtil.setBackgroundCompat(bubble15, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_06")));
		ResourceUtil.setBackgroundCompat(bubble16, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_08")));
		ResourceUtil.setBackgroundCompat(bubble17, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble18, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_09")));

		//multiple usage of one image
		ResourceUtil.setBackgroundCompat(fish1, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(fish2, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(fish3, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(fish4, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(fish5, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(fish6, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_04")));
		ResourceUtil.setBackgroundCompat(fish7, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_04")));
		ResourceUtil.setBackgroundCompat(fish8, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_04")));

		fishImg1 = ResourceUtil.getPngBitmap("t2_07_03");
		fishImg2 = ResourceUtil.getPngBitmap("t2_07_03");
		fishImg3 = ResourceUtil.getPngBitmap("t2_07_03");
		ResourceUtil.setBackgroundCompat(bubble01, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_09")));
		ResourceUtil.setBackgroundCompat(bubble02, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_07")));
		ResourceUtil.setBackgroundCompat(bubble03, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_08")));
		ResourceUtil.setBackgroundCompat(bubble04, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_08")));
		
		/*************** Fish Animation(Left side***************/
		
		Bitmap result1= flip(fishImg1);
		BitmapDrawable ob = new BitmapDrawable(CustomView.this.getResources(),result1);
		ResourceUtil.setBackgroundCompat(fish9, ob);
		ResourceUtil.setBackgroundCompat(fish10, ob);

		ResourceUtil.setBackgroundCompat(fish11, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_03")));
		ResourceUtil.setBackgroundCompat(fish12, new BitmapDrawable(CustomView.this.getResources(),ResourceUtil.getPngBitmap("t2_07_03")));
		
		// Moves from 50 px right of the layout position to 960 dp left of it, with y fixed.
		// setRepeatCount(1000) gives 1001 passes, so at 9000 ms each pass this runs for about two
		// and a half hours.
		fishAnim1 = new TranslateAnimation(50f,ResourceUtil.getDpAsPixelX(-960),0f,0f);
		fishAnim1.setRepeatCount(1000);
		fishAnim1.setRepeatMode(Animation.INFINITE);
		fishAnim1.setDuration(9000);

		fishAnim2 = new TranslateAnimation(50f,ResourceUtil.getDpAsPixelX(-960),0f,0f);
		fishAnim2.setRepeatCount(1000); 
		fishAnim2.setRepeatMode(Animation.INFINITE);
		fishAnim2.setDuration(11000);
		
		fishAnim6 = new TranslateAnimation(50f,ResourceUtil.getDpAsPixelX(-960),0f,0f); 
		fishAnim6.setRepeatCount(1000);
		fishAnim6.setRepeatMode(Animation.INFINITE);
		fishAnim6.setDuration(7000);
		
		fishAnim7 = new TranslateAnimation(50f,ResourceUtil.getDpAsPixelX(-960),0f,0f);
		fishAnim7.setRepeatCount(1000); 
		fishAnim7.setRepeatMode(Animation.INFINITE);
		fishAnim7.setDuration(9000);
		
		fishAnim8 = new TranslateAnimation(50f,ResourceUtil.getDpAsPixelX(-960),0f,0f);
		fishAnim8.setRepeatCount(1000); 
		fishAnim8.setRepeatMode(Animation.INFINITE);
		fishAnim8.setDuration(8000);
		
		fishAnim3 = new TranslateAnimation(50f,ResourceUtil.getDpAsPixelX(-960),0f,0f);
		fishAnim3.setRepeatCount(1000); 
		fishAnim3.setRepeatMode(Animation.INFINITE);
		fishAnim3.setDuration(10000);

		/***************Right side Fish ***************/
		fishAnim4 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-50), ResourceUtil.getDpAsPixelX(960),0f,0f);
		fishAnim4.setRepeatCount(1000);
		fishAnim4.setRepeatMode(Animation.INFINITE);
		fishAnim4.setDuration(7500);
		
		fishAnim5 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-50),ResourceUtil.getDpAsPixelX(960),0f,0f);
		fishAnim5.setRepeatCount(1000);
		fishAnim5.setRepeatMode(Animation.INFINITE);
		// 85000 ms is over eleven times the 7500 ms of fishAnim4, so this fish crosses far more
		// slowly.
		fishAnim5.setDuration(85000);
		
		fishAnim9 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-50), ResourceUtil.getDpAsPixelX(960), 0f, 0f);
		fishAnim9.setRepeatCount(1000);
		fishAnim9.setRepeatMode(Animation.INFINITE);
		fishAnim9.setDuration(95000);

		fishAnim10 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-50), ResourceUtil.getDpAsPixelX(960), 0f, 0f);
		fishAnim10.setRepeatCount(1000);
		fishAnim10.setRepeatMode(Animation.INFINITE);
		fishAnim10.setDuration(88000);
		
		// Keeps the final translation applied after the last repeat ends instead of snapping back.
		// fishAnim2 is also started on fish10 below, so the setting holds there too.
		fishAnim2.setFillAfter(true); 
		fish1.startAnimation(fishAnim1);
		fish2.startAnimation(fishAnim2);
		fish3.startAnimation(fishAnim3);
		
		// Whole container layouts are animated here, so every child of each one moves along with
		// it.
		fish4Back.startAnimation(fishAnim6);
		fish5Back.startAnimation(fishAnim7);
		fish9.startAnimation(fishAnim8);
		// fishAnim2 is also on fish2, and fishAnim4 later goes to both fish6Back and fish12, so
		// each of these pairs shares one Animation object and its timing.
		fish10.startAnimation(fishAnim2);
		fish6Back.startAnimation(fishAnim4);
		fish7Back.startAnimation(fishAnim5);
		fish8.startAnimation(fishAnim9);
		fish11.startAnimation(fishAnim10);
		fish12.startAnimation(fishAnim4);

		/**************Animation of Text***************/
		Animation transAnimLeft = new TranslateAnimation(-1000, 0, 0, 0);
		TranslateAnimation transAnimUp = new TranslateAnimation(0, 0, -1000, 0);
		TranslateAnimation transAnimRight = new TranslateAnimation(1000, 0, 0, 0);

		transAnimLeft.setDuration(800);
		transAnimUp.setDuration(800);
		transAnimRight.setDuration(800);

		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setRepeatMode(1000);
		
		backImage.setVisibility(View.VISIBLE);
		handlerLeft = new Handler(); 
		// Texts are revealed one after another at 7500, 8000 and 8500 ms after construction, and
		// each is made visible just before its slide starts.
		handlerLeft.postDelayed(new Runnable() {
			public void run() {
				cleanText.setVisibility(View.VISIBLE);
				cleanText.startAnimation(transAnimUp);
			}
		}, 7500);

		handlerLeft.postDelayed(new Runnable() {
			public void run() {
				waterText.setVisibility(View.VISIBLE);
				waterText.startAnimation(transAnimLeft);
			}
		}, 8000); 
		handlerLeft.postDelayed(new Runnable() {
			public void run() {
				bodyText.setVisibility(View.VISIBLE);
				bodyText.startAnimation(transAnimRight);
			}
		}, 8500);

		// Declared final so the anonymous runnables below can capture it.
		final BubbleAnimation bubbleAnimation=new BubbleAnimation(context);
		// At 1000 ms the numbered bubbles start. Several BubbleAnimation methods are reused on
		// more than one view; for example, bubble7Animation drives bubble7, bubble8, bubble12 and
		// bubble18.
		handlerLeft.postDelayed(new Runnable() {
			public void run() {
				bubbleAnimation.bubble7Animation(bubble7);
				bubbleAnimation.bubble6Animation(bubble6);
				bubbleAnimation.bubble5Animation(bubble5);
				bubbleAnimation.bubble4Animation(bubble4);
				
				bubbleAnimation.bubble7Animation(bubble8);
				bubbleAnimation.bubble6Animation(bubble9);
				bubbleAnimation.bubble5Animation(bubble10);
				bubbleAnimation.bubble4Animation(bubble11);
				bubbleAnimation.bubble7Animation(bubble12);

				bubbleAnimation.bubble8Animation(bubble13);
				bubbleAnimation.bubble6Animation(bubble14);
				bubbleAnimation.bubble9Animation(bubble15);
				bubbleAnimation.bubble4Animation(bubble16);
				bubbleAnimation.bubble10Animation(bubble17);
				bubbleAnimation.bubble7Animation(bubble18);
			}
		}, 1000);

		// One second after the numbered bubbles, each of the four bubble0x views gets the same
		// bubbleAnimation call.
		handlerLeft.postDelayed(new Runnable() {
			public void run() {
				bubbleAnimation.bubbleAnimation(bubble04);
				bubbleAnimation.bubbleAnimation(bubble02);
				bubbleAnimation.bubbleAnimation(bubble01);
				bubbleAnimation.bubbleAnimation(bubble03);
            }
        }, 2000);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// Cancels the narration if its 800 ms delay has not yet run out.
				handler.removeCallbacks(audioThread);
				// A null token removes every pending runnable and message on handlerLeft, so no
				// text or bubble step fires after destruction. This call must come before
				// handlerLeft is set to null.
				handlerLeft.removeCallbacksAndMessages(null);
				handlerLeft = null;
				ResourceUtil.releaseMediaPlayer();
				fishAnim1 = null; 
				fishAnim2 = null; 
				fishAnim3 = null; 
				fishAnim4 = null; 
				fishAnim5 = null; 
				fishAnim6 = null; 
				fishAnim7 = null; 
				fishAnim8 = null; 
				fishAnim9 = null; 
				fishAnim10 = null; 
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
    /**
     * Hands the clip name to ResourceUtil with two listeners: playback starts once the player is
     * prepared, and the player is released when the clip completes.
     */
    public void playAudio(String audioRef){		
		ResourceUtil.playAudio(audioRef, 
		 new MediaPlayer.OnPreparedListener() {
		  @SuppressWarnings("deprecation")
		  @Override
		  public void onPrepared(MediaPlayer mp) {
		   mp.start();
		  }
		 }, new MediaPlayer.OnCompletionListener() {
		  @Override
		  public void onCompletion(MediaPlayer mp) {
		   mp.release();
		  }
		 });
	}
	
	/**
	 * Releases any current player and removes the runnable saved in audioThread before posting the
	 * new one, so a repeated call replaces the queued clip instead of adding a second. audioName
	 * is final so the runnable can capture it.
	 */
	public void setAudioHandler(final String audioName){ 
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread=new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread,800);
	}
    /**************Fish flipping**************/
	
	public Bitmap flip(Bitmap src) {
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dst);
		Matrix matrix = new Matrix();
		matrix.setScale(-1, 1);
		matrix.postTranslate(src.getWidth(), 0);
		canvas.drawBitmap(src, matrix, null);
		return dst;
	}
}
