/*
 * Inflates a fixed layout, fills six drop image views and six drag image views with PNG bitmaps
 * from ResourceUtil, and queues a timed series of translation, zoom and fade calls on three
 * grouped layouts, a bottom layout and a text view, all from the constructor with start delays in
 * milliseconds. One second after construction a Handler runs audioRunnable, which plays the single
 * clip in audioFileIds. A screen-destroy listener releases the media player and cancels that
 * pending runnable. The view sets no touch or click listeners.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc03;

import com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc16.MyAnimationFinal;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewsc3 extends RelativeLayout {

	public LayoutInflater mInflator;
	public RelativeLayout rootContainer;

	/**
	 * Static, so every instance shares it. Only index 0 exists, so setAudioHandler accepts
	 * position 0 alone and any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] audioFileIds = { "cbse_g08_s02_l13_t01_sc03_3b" };
	public ImageView drumImgVwDrop3, tablaImgVwDrop3, guitarImgVwDrop3,
			voilinImgVwDrop3, fluteImgVwDrop3, saxophnImgVwDrop3,
			dragguitarImgVw3, dragvoilinImgVw3, dragfluteImgVw3,
			dragsaxophnImgVw3, dragtablaImgVw3, dragdrumImgVw3;
	public MyAnimationFinal animAccess;
	public LinearLayout stretchedmemLIN, stretchedstringLIN, aircoloumnLIN,
			dropGreenLIN;
	public TextView soundend;
	/**
	 * Bound to the looper of the thread that constructs the view. The destroy listener sets it to
	 * null, so it must not be used after that callback.
	 */
	public Handler audioHandle;
	/**
	 * Posted once, 1000 ms after construction. It is kept as a field so the destroy listener can
	 * remove it if the screen closes before it fires.
	 */
	public Runnable audioRunnable;

	public CustomViewsc3(Context context) {
		super(context);
		this.mInflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) this.mInflator.inflate(
				R.layout.cbse_g08_s02_l13_t01_sc03, null);
		this.addView(rootContainer);
		this.drumImgVwDrop3 = (ImageView) rootContainer
				.findViewById(R.id.ivdrumsc03);
		this.tablaImgVwDrop3 = (ImageView) rootContainer
				.findViewById(R.id.ivtablasc03);
		this.guitarImgVwDrop3 = (ImageView) rootContainer
				.findViewById(R.id.ivguitarsc03);
		this.voilinImgVwDrop3 = (ImageView) rootContainer
				.findViewById(R.id.ivvoilinsc03);
		this.fluteImgVwDrop3 = (ImageView) rootContainer
				.findViewById(R.id.ivflutesc03);
		this.saxophnImgVwDrop3 = (ImageView) rootContainer
				.findViewById(R.id.ivsaxophonesc03);
		this.drumImgVwDrop3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_01"));
		this.guitarImgVwDrop3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_02"));
		this.tablaImgVwDrop3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_04"));
		this.voilinImgVwDrop3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_05"));
		this.fluteImgVwDrop3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_03"));
		this.saxophnImgVwDrop3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_06"));

		this.dragguitarImgVw3 = (ImageView) rootContainer
				.findViewById(R.id.iv111guitarsc03);
		this.dragvoilinImgVw3 = (ImageView) rootContainer
				.findViewById(R.id.iv111voilinsc03);
		this.dragfluteImgVw3 = (ImageView) rootContainer
				.findViewById(R.id.iv111flutesc03);
		this.dragsaxophnImgVw3 = (ImageView) rootContainer
				.findViewById(R.id.iv111saxophn);
		this.dragtablaImgVw3 = (ImageView) rootContainer
				.findViewById(R.id.iv111tablasc03);
		this.dragdrumImgVw3 = (ImageView) rootContainer
				.findViewById(R.id.iv111drumsc03);
		this.dragguitarImgVw3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_17"));
		this.dragvoilinImgVw3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_18"));
		this.dragfluteImgVw3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_08"));
		this.dragsaxophnImgVw3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_07"));
		this.dragtablaImgVw3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_09"));
		this.dragdrumImgVw3.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_010203_10"));

		animAccess = new MyAnimationFinal();
		stretchedmemLIN = (LinearLayout) rootContainer
				.findViewById(R.id.linStretchedMebrane);
		stretchedstringLIN = (LinearLayout) rootContainer
				.findViewById(R.id.linStretchedstring);
		aircoloumnLIN = (LinearLayout) rootContainer
				.findViewById(R.id.linAirColumn);

		dropGreenLIN = (LinearLayout) rootContainer
				.findViewById(R.id.linbotGREEN);

		audioHandle = new Handler();

		soundend = (TextView) rootContainer.findViewById(R.id.txtsoundend);

		// Made visible but fully transparent, so the later 0-to-1 fade call reveals it instead of
		// the text showing from the start.
		soundend.setVisibility(VISIBLE);
		soundend.setAlpha(0f);
		// Membrane, Strings,Air column
		String str1 = "Y";
		// These are the shared arguments for the first four calls: a 500 ms duration, a 1500 ms
		// start delay, and a Y range from 20 dp to 50 dp converted to pixels.
		int duration1 = 500;
		int startt1 = 1500;
		float y1 = ResourceUtil.getPixelsForDpX(20);
		float y2 = ResourceUtil.getPixelsForDpX(50);

		animAccess.runAnimationTrans(stretchedmemLIN, str1, duration1, startt1,
				y1, y2);
		animAccess.runAnimationTrans(stretchedstringLIN, str1, duration1,
				startt1, y1, y2);
		animAccess.runAnimationTrans(aircoloumnLIN, str1, duration1, startt1,
				y1, y2);
		// The bottom layout gets the same timing as the other three but its own Y range, 480 dp to
		// 540 dp.
		animAccess
				.runAnimationTrans(dropGreenLIN, str1, duration1, startt1, ResourceUtil.getPixelsForDpX(480), ResourceUtil.getPixelsForDpX(540));
		
		// From here, each highlight zooms one layout while the other two are shifted sideways and
		// later shifted back. Every pair of X calls repeats the same two dp positions in swapped
		// order, 800 or 1000 ms apart. For example, the strings layout goes from 360 to 384 dp at
		// 2000 ms and from 384 back to 360 dp at 2800 ms. The calls are not in time order: by
		// delay, the membrane layout is highlighted at 2000 ms, the air column at 3600 ms and the
		// strings layout at 4800 ms.
		animAccess.ZoomInOutAnimation(stretchedmemLIN, 2000);

		animAccess.runAnimationTrans(stretchedstringLIN, "X", 300, 2000, ResourceUtil.getDpAsPixelX(360), ResourceUtil.getDpAsPixelX(384));
		animAccess.runAnimationTrans(aircoloumnLIN, "X", 300, 2000, ResourceUtil.getDpAsPixelX(616), ResourceUtil.getDpAsPixelX(642));

		animAccess.runAnimationTrans(stretchedstringLIN, "X", 300, 2800, ResourceUtil.getDpAsPixelX(384), ResourceUtil.getDpAsPixelX(360));
		animAccess.runAnimationTrans(aircoloumnLIN, "X", 300, 2800, ResourceUtil.getDpAsPixelX(642), ResourceUtil.getDpAsPixelX(616));
		animAccess.ZoomInOutAnimation(stretchedstringLIN, 4800);

		animAccess.runAnimationTrans(stretchedmemLIN, "X", 300, 4800, ResourceUtil.getDpAsPixelX(104), ResourceUtil.getDpAsPixelX(80));
		animAccess.runAnimationTrans(aircoloumnLIN, "X", 300, 4800, ResourceUtil.getDpAsPixelX(616), ResourceUtil.getDpAsPixelX(640));

		animAccess.runAnimationTrans(stretchedmemLIN, "X", 300, 5600, ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(104));
		animAccess.runAnimationTrans(aircoloumnLIN, "X", 300, 5600, ResourceUtil.getDpAsPixelX(640), ResourceUtil.getDpAsPixelX(616));
		animAccess.ZoomInOutAnimation(aircoloumnLIN, 3600);
		animAccess.runAnimationTrans(stretchedmemLIN, "X", 300, 3600, ResourceUtil.getDpAsPixelX(104), ResourceUtil.getDpAsPixelX(78));
		animAccess.runAnimationTrans(stretchedstringLIN, "X", 300, 3600, ResourceUtil.getDpAsPixelX(360), ResourceUtil.getDpAsPixelX(336));

		animAccess.runAnimationTrans(stretchedmemLIN, "X", 300, 4600, ResourceUtil.getDpAsPixelX(78), ResourceUtil.getDpAsPixelX(104));
		animAccess.runAnimationTrans(stretchedstringLIN, "X", 300, 4600, ResourceUtil.getDpAsPixelX(336), ResourceUtil.getDpAsPixelX(360));

		// This text fade has the longest start delay in the sequence, 10000 ms, well after the
		// last shift begins at 5600 ms.
		animAccess.runAnimationFade(soundend, 0f, 1f, 500, 10000);

		// The listener reads audioRunnable only when the screen is destroyed. It therefore sees
		// the runnable assigned below, even though it is registered first.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				// Removing the callback keeps the clip from starting if the screen closes within
				// the first second.
				audioHandle.removeCallbacks(audioRunnable);
				new Thread(audioRunnable).interrupt();
				// Nulling both fields drops this view's references to the runnable and the handler
				// once the screen is gone.
				audioRunnable = null;
				audioHandle = null;
			}
		});

		ResourceUtil.forceGcAndNotify();

		audioRunnable = new Runnable() {

			@Override
			public void run() {
				playAssociatedComponents(0);
			}

		};
		// Playback is delayed by 1000 ms. run calls playAssociatedComponents(0), which calls
		// setAudioHandler(0), which plays audioFileIds[0].
		audioHandle.postDelayed(audioRunnable, 1000);
	}

	/**
	 * Plays the clip at the given index through ResourceUtil. Because the method is static, it
	 * needs no instance.
	 */
	public static void setAudioHandler(int position) {
		ResourceUtil.playAudio(audioFileIds[position]);
	}

	/**
	 * Maps a position to its audio. Only 0 is handled, and any other value does nothing.
	 */
	public void playAssociatedComponents(int position) {
		switch (position) {
		case 0:
			setAudioHandler(0);
			break;
		}
	}
}
