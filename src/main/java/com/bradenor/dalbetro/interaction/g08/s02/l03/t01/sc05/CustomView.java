/*
 * Builds a narrated screen in which a cap image fades in and two nylon captions slide in one after
 * the other, above four fibre labels with PNG backgrounds. The constructor queues the narration
 * first, looks up the views, starts firstAnimation, and then gives the labels backgrounds, draws
 * the indicator circles and attaches click handlers. rayon plays a sound effect and requests state
 * 2 through ResourceUtil, while polyster and acrylic pass fixed values to
 * ViewHelper.resetAndShowValue. Audio is scheduled by setAudioHandler, and destroying the screen
 * disposes the views and releases the player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc05;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{
	public TextView rayon, nylon, polyster, acrylic, text;
	public ImageView indicator1, indicator2, indicator3, indicator4;

	// animation
	public RelativeLayout firstView1;
	public TextView nylonText1, nylonText2;
	public Drawable capImg;
	public ImageView cap;
	public ViewAnimation viewAnimation;

	public int index = 1;
	public int touch = 0;

	public Context context;
	public LayoutInflater mInflater;

	public RelativeLayout rootContainer;


	public CustomView(Context context)
	{
		super(context);

		this.context = context;
		mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t01_sc05, null);
		addView(rootContainer);

		// Queued before any view is looked up; setAudioHandler holds playback back by a delay of
		// 800.
		setAudioHandler("cbse_g08_s02_l03_t01_f05");

		context.getResources().getDisplayMetrics();

		viewAnimation = new ViewAnimation();
		capImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_16"));

		rayon = (TextView) rootContainer.findViewById(R.id.rayon);
		nylon = (TextView) rootContainer.findViewById(R.id.nylon);
		polyster = (TextView) rootContainer.findViewById(R.id.polyster);
		acrylic = (TextView) rootContainer.findViewById(R.id.acrylic);
		indicator1 = (ImageView) rootContainer.findViewById(R.id.indicator1);
		indicator2 = (ImageView) rootContainer.findViewById(R.id.indicator2);
		indicator3 = (ImageView) rootContainer.findViewById(R.id.indicator3);
		indicator4 = (ImageView) rootContainer.findViewById(R.id.indicator4);

		// animation
		firstView1 = (RelativeLayout) rootContainer.findViewById(R.id.firstView1);
		nylonText1 = (TextView) rootContainer.findViewById(R.id.nylonText1);
		nylonText2 = (TextView) rootContainer.findViewById(R.id.nylonText2);
		cap = (ImageView) rootContainer.findViewById(R.id.cap);

		System.gc();

		// The cap gets its background before firstAnimation posts its fade, so it fades in with
		// the image already set.
		ResourceUtil.setBackgroundCompat(cap, capImg);
		firstAnimation();

		// set img
		Drawable img1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_04"));
		ResourceUtil.setBackgroundCompat(rayon, img1);

		Drawable img2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03"));
		ResourceUtil.setBackgroundCompat(nylon, img2);

		Drawable img3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02"));
		ResourceUtil.setBackgroundCompat(polyster, img3);

		Drawable img4 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_01"));
		ResourceUtil.setBackgroundCompat(acrylic, img4);

		// The same 20 by 20 circle bitmaps as in sc04, but with the roles swapped: here bmp1 is
		// the white ring and bmp2 is the solid dot.
		Bitmap bmp1 = Bitmap.createBitmap(20, 20, BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02).getConfig());
		// Draw content
		Canvas mbmpcanvas1 = new Canvas(bmp1);
		Paint mbmppaint1 = new Paint();
		mbmppaint1.setColor(Color.WHITE);
		mbmppaint1.setAntiAlias(true);
		mbmppaint1.setDither(true);
		mbmppaint1.setStyle(Paint.Style.STROKE);
		mbmpcanvas1.drawCircle(10, 10, 10, mbmppaint1);

		Bitmap bmp2 = Bitmap.createBitmap(20, 20, BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02).getConfig());
		// Draw content
		Canvas mbmpcanvas2 = new Canvas(bmp2);
		Paint mbmppaint2 = new Paint();
		mbmppaint2.setColor(Color.WHITE);
		mbmppaint2.setStyle(Paint.Style.FILL);

		mbmpcanvas2.drawCircle(10, 10, 10, mbmppaint2);
		// indicator1 gets the solid dot, and indicators 2 to 4 share the single ring bitmap, so
		// any later drawing on bmp1 would change all three.
		indicator1.setImageBitmap(bmp2);
		indicator2.setImageBitmap(bmp1);
		indicator3.setImageBitmap(bmp1);
		indicator4.setImageBitmap(bmp1);
		// rayon does not go through ViewHelper: it plays the sound effect first and then requests
		// state 2 from ResourceUtil.
		rayon.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateX(2);

			}
		});
		// Fixed values for resetAndShowValue: 4 for polyster and 6 for acrylic.
		polyster.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ViewHelper.resetAndShowValue(4);
			}
		});
		acrylic.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ViewHelper.resetAndShowValue(6);
			}
		});
		
		// When the screen is destroyed, the views are disposed first and then the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Posts four steps: at 600 the cap fades in over 1000 ms; at 3400 nylonText1 slides in from 80
	 * dp to the right over 700 ms; at 7400 it fades out and is left invisible; at 9600 nylonText2
	 * slides in the same way.
	 */
	private void firstAnimation()
	{
		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				viewAnimation.alphaanimation(cap, 1000, 0, 1, 1);
			}
		}, 600);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				viewAnimation.leftanimation(nylonText1, ResourceUtil.getDpAsPixelX(80) + 0, 0, 0, 0, 700);
			}
		}, 3400);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				// visOp 2 hides nylonText1 before the fade plays, so the caption stays hidden once
				// the alpha, which is not kept, ends.
				viewAnimation.alphaanimation(nylonText1, 500, 1, 0, 2);
			}
		}, 7400);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				viewAnimation.leftanimation(nylonText2, ResourceUtil.getDpAsPixelX(80) + 0, 0, 0, 0, 700);
			}
		}, 9600);
	}

	public Thread thread = null;
	public Thread thread1 = null;

	/**
	 * The player starts once it is prepared and releases itself on completion.
	 */
	public void playAudio(final String strpath)
	{
		ResourceUtil.playAudio(strpath, new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				mediaPlayer.start();
			}
		}, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
			}
		});
	}

	/**
	 * Holds the latest scheduled audio runnable; each setAudioHandler call overwrites it.
	 */
	public Runnable audioThread = null;

	/**
	 * Releases the shared player at once, then posts playAudio with a delay of 800.
	 */
	public void setAudioHandler(final String strpath)
	{
		ResourceUtil.releaseMediaPlayer();
		audioThread = new Runnable()
		{

			@Override
			public void run()
			{
				playAudio(strpath);
			}
		};
		postThreadDelayed(audioThread, 800);
	}

}
