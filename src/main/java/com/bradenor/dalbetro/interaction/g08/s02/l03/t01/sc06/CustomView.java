/*
 * Builds a screen from an inflated layout, gives its image and text views bitmap backgrounds, and
 * then plays a timed reveal: four text labels fade in, followed by four groups of image, label and
 * line that scale or fade in one after another. The constructor does all the wiring. It queues the
 * narration through setAudioHandler and the reveal through firstAnimation, and both only hand
 * delayed runnables to postThreadDelayed. Three of the fibre views react to clicks, four indicator
 * images show drawn circles, and a screen-destroy listener disposes the views and then releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc06;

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

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout firstView2;
	public TextView strong, light, elastic, lustre;
	public TextView rayon, nylon, polyster, acrylic;
	public ImageView indicator1, indicator2, indicator3, indicator4;

	public TextView campText, sleepingText, toothText, ropeText;
	public ImageView camp, sleepingBelt, toothBrush, nylonRope;
	public RelativeLayout campLine, sleepingLine, toothLine, ropeLine;
	public Drawable campImg, sleepImg, toothImg, ropeImg;

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	
	public Context context;
	public ViewAnimation viewAnimation;
	/**
	 * Holds the delayed narration runnable built by setAudioHandler; each call replaces it.
	 */
	public Runnable audioThread = null;
	public Thread workerThread = null, workerThread2 = null;
	public int index = 1, touch = 0;
	public TextView toothTex;
	public TextView text;

	@SuppressWarnings("deprecation")
	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root's layout parameters are not resolved against
		// a parent; the tree is then added as a child of this layout, and every lookup below
		// searches rootContainer.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l03_t01_sc06, null);
		addView(rootContainer);
		// Queued before firstAnimation, so the narration, at a delay of 800, is due just ahead of
		// the first label fade at 900.
		setAudioHandler("cbse_g08_s02_l03_t01_f06");
		context.getResources().getDisplayMetrics();
		viewAnimation = new ViewAnimation();

		lustre = (TextView) rootContainer.findViewById(R.id.lustTxt);

		rayon = (TextView) rootContainer.findViewById(R.id.rayon);
		nylon = (TextView) rootContainer.findViewById(R.id.nylon);
		polyster = (TextView) rootContainer.findViewById(R.id.polyster);
		acrylic = (TextView) rootContainer.findViewById(R.id.acrylic);

		indicator1 = (ImageView) rootContainer.findViewById(R.id.indicator1);
		indicator2 = (ImageView) rootContainer.findViewById(R.id.indicator2);
		indicator3 = (ImageView) rootContainer.findViewById(R.id.indicator3);
		indicator4 = (ImageView) rootContainer.findViewById(R.id.indicator4);

		firstView2 = (RelativeLayout) rootContainer
				.findViewById(R.id.firstView2);

		campLine = (RelativeLayout) rootContainer.findViewById(R.id.campLine);
		sleepingLine = (RelativeLayout) rootContainer
				.findViewById(R.id.sleepLine);
		toothLine = (RelativeLayout) rootContainer.findViewById(R.id.toothLine);
		ropeLine = (RelativeLayout) rootContainer.findViewById(R.id.nylonLine);

		campText = (TextView) rootContainer.findViewById(R.id.campText);
		sleepingText = (TextView) rootContainer
				.findViewById(R.id.sleepingBeltText);
		toothText = (TextView) rootContainer.findViewById(R.id.toothbrushText);
		ropeText = (TextView) rootContainer.findViewById(R.id.nylonropeText);

		strong = (TextView) rootContainer.findViewById(R.id.strongTxt);
		light = (TextView) rootContainer.findViewById(R.id.lightTxt);
		elastic = (TextView) rootContainer.findViewById(R.id.elasticTxt);
		
		System.gc();	

		camp = (ImageView) rootContainer.findViewById(R.id.camp);
		sleepingBelt = (ImageView) rootContainer
				.findViewById(R.id.sleepingBelt);
		toothBrush = (ImageView) rootContainer.findViewById(R.id.toothbrush);
		nylonRope = (ImageView) rootContainer.findViewById(R.id.nylonrope);

		// These four drawables are kept in fields, unlike the fibre backgrounds below, which are
		// built inline and handed straight to setBackgroundCompat.
		campImg = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_03_10"));
		sleepImg = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_03_11"));
		toothImg = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_03_13"));
		ropeImg = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_03_12"));
		
		ResourceUtil.setBackgroundCompat(camp , campImg);
		ResourceUtil.setBackgroundCompat(sleepingBelt , sleepImg);
		ResourceUtil.setBackgroundCompat(toothBrush , toothImg);
		ResourceUtil.setBackgroundCompat(nylonRope , ropeImg);
		ResourceUtil.setBackgroundCompat(rayon,new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_02_04")));
		ResourceUtil.setBackgroundCompat(nylon,new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_02_03")));
		ResourceUtil.setBackgroundCompat(polyster,new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_02_02")));
		ResourceUtil.setBackgroundCompat(acrylic,new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_02_01")));
		// The decoded drawable only supplies a pixel configuration: the 20 by 20 bitmap is created
		// empty in that configuration and gets its content from the circle drawn on blankCanvas.
		final Bitmap blankBitmap = Bitmap.createBitmap(20, 20, BitmapFactory
				.decodeResource(context.getResources(), R.drawable.t2_01_img_02)
				.getConfig());
		final Canvas blankCanvas = new Canvas(blankBitmap);

		// Of the fibre views, only rayon, polyster and acrylic get handlers. rayon plays the sound
		// effect before requesting state 3, while the other two pass 3 and 5 to resetAndShowValue.
		rayon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateX(3);
			}
		});
		polyster.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ViewHelper.resetAndShowValue(3);
			}
		});
		acrylic.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ViewHelper.resetAndShowValue(5);
			}
		});

		final Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		// Centre (10,10) with radius 10 spans the whole 20 by 20 bitmap, so the stroke paint draws
		// a ring touching its edges.
		blankCanvas.drawCircle(10, 10, 10, paint);

		final Bitmap blankBitmap1 = Bitmap.createBitmap(20, 20,
				BitmapFactory.decodeResource(context.getResources(),
						R.drawable.t2_01_img_02).getConfig());
		final Canvas blankCanvas1 = new Canvas(blankBitmap1);

		final Paint paint1 = new Paint();
		paint1.setColor(Color.WHITE);
		paint1.setStyle(Paint.Style.FILL);

		// Calling this before the filled circle is drawn does no harm, since it only queues
		// delayed work and touches no indicator.
		firstAnimation();
		blankCanvas1.drawCircle(10, 10, 10, paint1);
		// indicator1, 3 and 4 share the one ring bitmap, and indicator2 alone gets the filled
		// disc. Because the ring bitmap is shared, drawing on blankCanvas again would change all
		// three.
		indicator1.setImageBitmap(blankBitmap);
		indicator2.setImageBitmap(blankBitmap1);
		indicator3.setImageBitmap(blankBitmap);
		indicator4.setImageBitmap(blankBitmap);

		// On screen destroy, disposeAll runs before the media player is released.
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
	 * Each runnable gets its own delay rather than being chained, so run order follows the delay
	 * values, not code order. light at 900 comes before strong at 1800, then elastic at 2400 and
	 * lustre at 3400, and firstView2 becomes visible together with strong. Each later group shows
	 * its image first and its label and line later, for example toothBrush at 5400, then its text
	 * and line at 6400.
	 */
	private void firstAnimation() {
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				firstView2.setVisibility(View.VISIBLE);
				viewAnimation.alphaanimation(strong, 1000, 0f, 1f, 1);
			}
		}, 1800);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(light, 1000, 0f, 1f, 1);
			}
		}, 900);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(elastic, 1000, 0f, 1f, 1);
			}
		}, 2400);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(lustre, 1000, 0f, 1f, 1);
			}
		}, 3400);
		//second
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {			
				viewAnimation.scaleAnim(toothBrush, 1);
			}
		}, 5400);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.scaleAnim(toothText, 1);
				viewAnimation.alphaanimation(toothLine, 500, 0f, 1f, 1);
			}
		}, 6400);
		//third
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {			
				viewAnimation.scaleAnim(nylonRope, 1);
			}
		}, 7000);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.scaleAnim(ropeText, 1);
				viewAnimation.alphaanimation(ropeLine, 500, 0f, 1f, 1);
			}
		}, 7800);
		//fourth
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {			
				viewAnimation.scaleAnim(sleepingBelt, 1);
			}
		}, 8200);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.scaleAnim(sleepingText, 1);
				viewAnimation.alphaanimation(sleepingLine, 500, 0f, 1f, 1);
			}
		}, 8700);
		//first
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {			
				viewAnimation.scaleAnim(camp, 1);
			}
		}, 9100);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.scaleAnim(campText, 1);
				viewAnimation.alphaanimation(campLine, 500, 0f, 1f, 1);
			}
		}, 9600);
	}
	/**
	 * The clip starts once the player is prepared, and the completion listener releases that same
	 * player, so each call frees its own player.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName,
				new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer player) {
						player.start();
					}
				}, new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer player) {
						player.release();

					}
				});
	}
	/**
	 * Any current player is released first, so an earlier clip does not keep playing; playAudio is
	 * then queued after the 800 delay.
	 */
	public void setAudioHandler(final String audioName) {
		int MEDIA_PLAYER_START_DELAY = 800;
		ResourceUtil.releaseMediaPlayer();
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		postThreadDelayed(audioThread, MEDIA_PLAYER_START_DELAY);
	}
}
