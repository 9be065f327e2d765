/*
 * Builds a two-part narrated screen. The constructor inflates a layout, gives four fibre labels
 * and the scene images PNG backgrounds, draws two small circle bitmaps for the indicators and
 * attaches click handlers that call ViewHelper. It then calls secAnimation, which posts a fixed
 * timeline of runnables: firstView2 is shown with its man image and middle text and then faded
 * out, and secView2 is shown with the bed while the two rayon labels slide in with their lines.
 * Each audio cue goes through setAudioHandler, which releases the shared player and schedules
 * playAudio after a further delay, and a destroy listener registered here disposes the views and
 * releases the player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc04;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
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
	/**
	 * Label views from the layout; rayon, nylon, polyster and acrylic get PNG backgrounds in the
	 * constructor.
	 */
	public TextView rayon, nylon, polyster, acrylic, secText;
	public ImageView indicator1, indicator2;

	public Context context;
	public LayoutInflater mInflater;

	/**
	 * Runs every fade and slide in the timeline; it is created in the constructor before
	 * secAnimation posts any step.
	 */
	public ViewAnimation viewAnimation;
	/**
	 * The two containers of the timeline: firstView2 is shown first and later faded out, then
	 * secView2 is shown.
	 */
	public RelativeLayout firstView2, secView2;

	// animation
	public Drawable manImg, cloudImg1, cloudImg2, cloudImg3, bedImg;
	/**
	 * Scene views from the layout; cloud4 and cloud5 reuse the cloudImg2 and cloudImg3 drawables
	 * that also back cloud2 and cloud3.
	 */
	public ImageView cloud1, cloud2, cloud3, cloud4, cloud5, bed, manBack;
	public TextView midtext, rayonWood, rayonCotton;
	public RelativeLayout rayonWoodLine, rayonCottonLine;

	public RelativeLayout rootContainer;

	/**
	 * Inflates the layout, looks up every view it uses, loads bitmaps and only then starts the
	 * timeline, so all fields the posted runnables read are already assigned.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context)
	{
		super(context);

		this.context = context;
		mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null root, so the inflater drops the layout_ attributes of the inflated
		// root, and addView then gives it this layout's default params.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t01_sc04, null);
		addView(rootContainer);

		context.getResources().getDisplayMetrics();

		rayon = (TextView) rootContainer.findViewById(R.id.rayon);
		nylon = (TextView) rootContainer.findViewById(R.id.nylon);
		polyster = (TextView) rootContainer.findViewById(R.id.polyster);
		acrylic = (TextView) rootContainer.findViewById(R.id.acrylic);
		indicator1 = (ImageView) rootContainer.findViewById(R.id.indicator1);
		indicator2 = (ImageView) rootContainer.findViewById(R.id.indicator2);

		// set img
		Drawable img1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_04"));
		// rayon gets t1_02_04, nylon t1_02_03, polyster t1_02_02 and acrylic t1_02_01, each bitmap
		// read through ResourceUtil.getPngBitmap and wrapped with this view's resources.
		ResourceUtil.setBackgroundCompat(rayon, img1);

		Drawable img2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03"));
		ResourceUtil.setBackgroundCompat(nylon, img2);

		Drawable img3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02"));
		ResourceUtil.setBackgroundCompat(polyster, img3);

		Drawable img4 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_01"));
		ResourceUtil.setBackgroundCompat(acrylic, img4);

		// A 20 by 20 bitmap that takes its pixel config from a decoded drawable resource; the
		// decoded bitmap is used only for that config.
		Bitmap bmp = Bitmap.createBitmap(20, 20, BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02).getConfig());
		// Draw content
		Canvas mbmpcanvas = new Canvas(bmp);

		viewAnimation = new ViewAnimation();
		Paint mbmppaint = new Paint();
		mbmppaint.setColor(Color.WHITE);
		mbmppaint.setAntiAlias(true);
		mbmppaint.setDither(true);
		mbmppaint.setStyle(Paint.Style.STROKE);
		// Radius 10 at centre (10,10) spans the 20-pixel bitmap edge to edge; the STROKE paint
		// makes this a white ring for indicator1, while the FILL paint below makes a solid white
		// dot for indicator2.
		mbmpcanvas.drawCircle(10, 10, 10, mbmppaint);

		Bitmap bmp1 = Bitmap.createBitmap(20, 20, BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02).getConfig());
		// Draw content
		Canvas mbmpcanvas1 = new Canvas(bmp1);
		Paint mbmppaint1 = new Paint();
		mbmppaint1.setColor(Color.WHITE);
		mbmppaint1.setStyle(Paint.Style.FILL);

		// Each handler passes a fixed value to ViewHelper.resetAndShowValue: 1 for nylon, 5 for
		// polyster and 7 for acrylic.
		nylon.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ViewHelper.resetAndShowValue(1);
			}
		});
		polyster.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ViewHelper.resetAndShowValue(5);
			}
		});
		acrylic.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ViewHelper.resetAndShowValue(7);
			}
		});

		mbmpcanvas1.drawCircle(10, 10, 10, mbmppaint1);

		// Scene drawables are decoded up front, with System.gc requested between loads.
		manImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_16"));
		cloudImg1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_15"));
		System.gc();
		cloudImg2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_14"));
		cloudImg3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_13"));
		System.gc();
		bedImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_10"));

		indicator1.setImageBitmap(bmp);
		indicator2.setImageBitmap(bmp1);

		firstView2 = (RelativeLayout) rootContainer.findViewById(R.id.firstView2);
		secView2 = (RelativeLayout) rootContainer.findViewById(R.id.secondView2);

		// animation
		manBack = (ImageView) rootContainer.findViewById(R.id.manBackground);

		bed = (ImageView) rootContainer.findViewById(R.id.bed);
		System.gc();
		cloud1 = (ImageView) rootContainer.findViewById(R.id.cloud1);
		cloud2 = (ImageView) rootContainer.findViewById(R.id.cloud2);
		cloud3 = (ImageView) rootContainer.findViewById(R.id.cloud3);
		cloud4 = (ImageView) rootContainer.findViewById(R.id.cloud4);
		cloud5 = (ImageView) rootContainer.findViewById(R.id.cloud5);
		midtext = (TextView) rootContainer.findViewById(R.id.middleText);
		rayonWood = (TextView) rootContainer.findViewById(R.id.rayonWood);
		rayonCotton = (TextView) rootContainer.findViewById(R.id.rayonCotton);
		rayonWoodLine = (RelativeLayout) rootContainer.findViewById(R.id.rayonWoodLine1);
		rayonCottonLine = (RelativeLayout) rootContainer.findViewById(R.id.rayonCottonLine1);
		System.gc();

		ResourceUtil.setBackgroundCompat(manBack, manImg);
		ResourceUtil.setBackgroundCompat(cloud1, cloudImg1);
		ResourceUtil.setBackgroundCompat(cloud2, cloudImg2);
		ResourceUtil.setBackgroundCompat(cloud3, cloudImg3);
		ResourceUtil.setBackgroundCompat(cloud4, cloudImg2);
		ResourceUtil.setBackgroundCompat(cloud5, cloudImg3);
		ResourceUtil.setBackgroundCompat(bed, bedImg);

		// Starts the timeline only after every view has its background, so each step animates an
		// already skinned view.
		secAnimation();
		
		// When the screen is destroyed, the views are disposed first and then the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// Called last, after all bitmaps are loaded and the destroy listener is registered.
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Posts eight steps with these delays: at 700 the first audio is queued and firstView2 appears
	 * as manBack fades in over 1000 ms; at 4700 midtext fades in; at 7700 firstView2 fades out; at
	 * 8700 the second audio is queued and secView2 appears with the bed; at 12700 and 14700 the
	 * cotton and wood labels slide in, each followed 1000 later by its line fading in.
	 */
	private void secAnimation()
	{
		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				// setAudioHandler adds its own delay of 800, so this clip starts at 1500 on the
				// same timeline.
				setAudioHandler("cbse_g08_s02_l03_t01_f04a");

				firstView2.setVisibility(View.VISIBLE);
				viewAnimation.alphaanimation(manBack, 1000, 0, 1, 1);
			}
		}, 700);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				viewAnimation.alphaanimation(midtext, 1000, 0, 1, 1);
			}
		}, 4700);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				// visOp 2 marks firstView2 invisible before the 1-to-0 fade starts; the fade still
				// draws, and because AlphaAnimation does not keep its end value, the invisible
				// state is what keeps the container hidden afterwards.
				viewAnimation.alphaanimation(firstView2, 500, 1, 0, 2);
			}
		}, 7700);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				setAudioHandler("cbse_g08_s02_l03_t01_f04b");

				secView2.setVisibility(View.VISIBLE);
				viewAnimation.alphaanimation(bed, 1000, 0, 1, 1);
			}
		}, 8700);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				viewAnimation.leftanimation(rayonCotton, ResourceUtil.getDpAsPixelX(80) + 0, 0, 0, 0, 700);
			}
		}, 12700);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				viewAnimation.alphaanimation(rayonCottonLine, 500, 0, 1, 1);
			}
		}, 13700);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				viewAnimation.leftanimation(rayonWood, ResourceUtil.getDpAsPixelX(100) + 0, 0, 0, 0, 500);
			}
		}, 14700);

		postThreadDelayed(new Runnable()
		{
			public void run()
			{
				viewAnimation.alphaanimation(rayonWoodLine, 500, 0, 1, 1);
			}
		}, 15700);
	}

	public Thread thread = null;

	/**
	 * The player starts once it is prepared and releases itself on completion, so this class keeps
	 * no reference to it.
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
	 * Holds the most recently scheduled audio runnable; each setAudioHandler call replaces it.
	 */
	public Runnable audioThread = null;

	/**
	 * Releases the shared player at once, then posts playAudio with a delay of 800, so a cue
	 * started at 8700 plays at 9500.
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
