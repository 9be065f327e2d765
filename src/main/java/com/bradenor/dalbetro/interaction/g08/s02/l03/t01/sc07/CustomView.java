/*
 * Builds an interactive lesson screen and schedules its timed intro. The constructor inflates the
 * layout, puts bitmaps on the label and picture views, draws two 20-pixel circle bitmaps for the
 * four indicators, wires the click listeners and registers cleanup for when the screen is
 * destroyed. Each timed step is a Runnable passed to postThreadDelayed with a delay in
 * milliseconds: the narration at 800, then the fade-in, the climbing figure's descent and the two
 * caption animations. The shared viewAnimation instance is created before firstAnimation posts any
 * runnable that uses it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc07;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public TextView rayon;
	public TextView nylon;
	public ImageView climbGirl;
	public TextView polyster;
	public TextView acrylic;
	public Drawable back1;
	public Drawable climb;
	public RelativeLayout firstView3;
	public ImageView background1;
	public TextView text;
	public ImageView indicator1;
	public ImageView indicator2;
	public ImageView indicator3;
	public ImageView indicator4;
	public TextView nylonClimbText1, nylonClimbText2;
	public ViewAnimation viewAnimation;
	public Context context;
	public Runnable audioThread = null;
	public Thread d = null;
	public Thread d1 = null;
	public int index = 1;
	public int touch = 0;
	/**
	 * Constructor order matters: the root layout must be inflated and added before any
	 * findViewById call, and viewAnimation must exist before firstAnimation schedules runnables
	 * that use it.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added as this layout's child, so every findViewById
		// lookup below searches this inflated tree.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t01_sc07, null);
		this.addView(rootContainer);
		// Narration starts 800 ms after construction, before the intro steps queued by
		// firstAnimation.
		setAudioHandler("cbse_g08_s02_l03_t01_f07");
		
		context.getResources().getDisplayMetrics();
		viewAnimation = new ViewAnimation();
		rayon = (TextView) rootContainer.findViewById(R.id.rayon);
		nylon = (TextView) rootContainer.findViewById(R.id.nylon);
		polyster = (TextView) rootContainer.findViewById(R.id.polyster);
		acrylic = (TextView) rootContainer.findViewById(R.id.acrylic);
		indicator1 = (ImageView) rootContainer.findViewById(R.id.indicator1);
		indicator2 = (ImageView) rootContainer.findViewById(R.id.indicator2);
		indicator3 = (ImageView) rootContainer.findViewById(R.id.indicator3);
		indicator4 = (ImageView) rootContainer.findViewById(R.id.indicator4);
		firstView3 = (RelativeLayout) rootContainer.findViewById(R.id.firstView3);
		nylonClimbText1 = (TextView) rootContainer.findViewById(R.id.nylonclimbText1);
		nylonClimbText2 = (TextView) rootContainer.findViewById(R.id.nylonclimbText2);
		climbGirl = (ImageView) rootContainer.findViewById(R.id.climbingman);
		// back1 and climb stay referenced as fields; they become the backgrounds of firstView3 and
		// the climbing figure.
		back1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_01"));
		climb = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_02"));
		ResourceUtil.setBackgroundCompat(climbGirl, climb);
		ResourceUtil.setBackgroundCompat(firstView3, back1);

		ResourceUtil.setBackgroundCompat(rayon, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_04")));
		ResourceUtil.setBackgroundCompat(nylon, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_03")));
		ResourceUtil.setBackgroundCompat(polyster, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_02")));
		ResourceUtil.setBackgroundCompat(acrylic, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_01")));

		// Both indicator bitmaps are 20x20 and take their pixel config from the decoded drawable;
		// only the size and config are taken from it.
		int size = 20;
		Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02);
		Bitmap output = Bitmap.createBitmap(size, //
				size, imageBitmap.getConfig());
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Style.STROKE);
		// Centre (10,10) with radius 10 makes the circle touch all four edges; STROKE draws only
		// its outline.
		canvas.drawCircle(size / 2, size / 2, size / 2, paint);
		Bitmap output1 = Bitmap.createBitmap(size, //
				size, BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02).getConfig());
		Canvas canvas1 = new Canvas(output1);
		Paint paint1 = new Paint();
		paint1.setColor(Color.WHITE);
		paint1.setStyle(Style.FILL);
		// firstAnimation only posts delayed runnables, so the filled circle below is still drawn
		// before indicator3 gets output1.
		firstAnimation();
		canvas1.drawCircle(size / 2, size / 2, size / 2, paint1);

		// A rayon tap plays the sound effect and then calls requestStateX with 4.
		rayon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateX(4);
			}
		});
		// polyster and acrylic taps pass 2 and 4 to ViewHelper.resetAndShowValue.
		polyster.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ViewHelper.resetAndShowValue(2);

			}
		});
		acrylic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ViewHelper.resetAndShowValue(4);

			}
		});

		// One outline bitmap instance is shared by indicators 1, 2 and 4; only indicator3 shows
		// the filled circle.
		indicator1.setImageBitmap(output);
		indicator2.setImageBitmap(output);
		indicator3.setImageBitmap(output1);
		indicator4.setImageBitmap(output);
		
		// When the screen is destroyed, the view's own resources are disposed first and the shared
		// media player is released after that.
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
	 * Intro timeline in ms after construction: 200 fade in firstView3, 2000 start the descent (its
	 * own steps run at 2100, 4400 and 6600), 6200 slide in the first caption, 7200 scale in the
	 * second.
	 */
	private void firstAnimation() {
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				firstView3.setVisibility(View.VISIBLE);
				viewAnimation.alphaanimation(firstView3, 2);
			}
		}, 200);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				downAnimation(climbGirl);
			}
		}, 2000);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				viewAnimation.rightanimation(nylonClimbText1, 3);
			}
		}, 6200);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.scaleAnim(nylonClimbText2, 3);
			}
		}, 7200);

	}

	/**
	 * Moves the figure down in three 2000 ms steps, in pixels. Each step starts at the Y where the
	 * previous one ended (-100 to 10, 10 to 100, 100 to 200), so the descent reads as one
	 * continuous motion.
	 */
	public void downAnimation(final ImageView climbGirl) {

		final TranslateAnimation transright1 = new TranslateAnimation(0, 0, -100, 10);
		// setFillAfter keeps the figure at the end of each step during the 300 ms and 200 ms gaps
		// before the next step replaces that animation.
		transright1.setFillAfter(true);
		transright1.setDuration(2000);

		// The middle step also drifts 3 pixels left, and the third step starts again from X 0.
		final TranslateAnimation transright2 = new TranslateAnimation(0, -3, 10, 100);
		transright2.setFillAfter(true);
		transright2.setDuration(2000);

		final TranslateAnimation transright3 = new TranslateAnimation(0, 0, 100, 200);
		transright3.setFillAfter(true);
		transright3.setDuration(2000);

		// Steps start at 100, 2400 and 4600 ms after the call, each just after the previous 2000
		// ms step has ended.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				climbGirl.startAnimation(transright1);
			}
		}, 100);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				climbGirl.startAnimation(transright2);
			}
		}, 2400);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				climbGirl.startAnimation(transright3);
			}
		}, 4600);

	}
	
	/**
	 * 
	 * @param filename without extension
	 */
	public void playAudio(String filename){ 
		// The player starts once it is prepared and is released on completion, so each call
		// manages the lifetime of its own player.
		ResourceUtil.playAudio(filename, new MediaPlayer.OnPreparedListener() {
			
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
	/** sets the audioHandler*/
	public void setAudioHandler(final String audioname){
		// Releases any current player before the new narration is queued.
		ResourceUtil.releaseMediaPlayer();
		
		audioThread  = new  Runnable() {
			
			@Override
			public void run() {
				playAudio(audioname);
			}
		};
		postThreadDelayed(audioThread, 800);
	};

}
