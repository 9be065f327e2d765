/*
 * Builds an interactive candle screen: the learner drags one candle along a slanted path while a
 * text readout shows a distance in centimetres and a second candle grows or shrinks to match. The
 * constructor inflates the layout, starts looping flame animations on both candles, plays a short
 * pop-in scale on the fixed candle, records the root's screen position and starts the narration
 * audio. Dragging is switched on only when that audio completes, by registering this view as the
 * candle's touch listener. From then on, onTouch turns each horizontal drag into a clamped
 * position, moves the candle, and updates the text and the scale using the shared interval.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc07;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t3_05a extends DisposableRelativeLayout implements View.OnTouchListener
{

	public Context context;

	/**
	 * root is the drag area that candle positions are measured from, moveCandle is the candle the
	 * learner drags, and scaleCandel is the candle whose scale reflects the distance.
	 */
	public RelativeLayout root, moveCandle, scaleCandel;

	/**
	 * Horizontal drag range in pixels, relative to root; the constructor replaces both starting
	 * values, setting maxX to 240 dp in pixels and minX to 0.
	 */
	public int maxX = 5;
	public int minX;

	/**
	 * Pixels of horizontal travel per centimetre step; onTouch divides by it for both the readout
	 * and the scale.
	 */
	public float interval;
	public String value = "5";


	/**
	 * Screen position of moveCandle captured at ACTION_DOWN; ACTION_MOVE measures from it, so a
	 * move with no earlier down uses zeros or the last captured value.
	 */
	public final int[] location = new int[2];
	/**
	 * Screen position of root, read in the constructor and read again after the first layout pass.
	 */
	public int[] rootLocation = new int[2];

	public TextView distanceText;

	/**
	 * Raw screen x of the finger at ACTION_DOWN; each move subtracts it to get the drag distance.
	 */
	public int touchDownX = 0;
	public float local = 0f;

	public ImageView scaleCandelLight, dragCandelLight;

	public int gapWidth;
	public int val2_factor;

	public CustomView_t3_05a(Context context)
	{
		super(context);

		this.context = context;

		// The layout is inflated without a parent and then added as a child, so the findViewById
		// calls below can find views inside it.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout l = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l15_t03_sc05_t3_05a, null);
		addView(l);

		moveCandle = (RelativeLayout) findViewById(R.id.dragCandelView);

		distanceText = (TextView) findViewById(R.id.distanceText);

		scaleCandel = (RelativeLayout) findViewById(R.id.scaleCandelLayout);

		scaleCandelLight = (ImageView) findViewById(R.id.scaleCandelLight);
		dragCandelLight = (ImageView)findViewById(R.id.dragCandelLight);

		maxX = ResourceUtil.getDpAsPixelX(240);
		minX = 0;

		float diameter = ResourceUtil.getDpAsPixelX(960);

		int setX = context.getResources().getDisplayMetrics().widthPixels;

		// Half of the amount by which 960 dp in pixels exceeds the screen width; the result is
		// negative on screens wider than that.
		gapWidth = (int)(diameter - setX)/2;



		// Default step: the pixel range divided by 45 dp in pixels, minus the candle's current
		// width converted as if it were dp. The first division is integer division, because both
		// of its operands are integers.
		interval = (maxX - minX) / ResourceUtil.getDpAsPixelX(45) - ResourceUtil.getDpAsPixelX(moveCandle.getWidth() );



		// Reads the screen size class; on extra-large screens the computed interval is replaced by
		// a fixed 6.2 pixels per step.
		int sizeRes = context.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;

		if(sizeRes == Configuration.SCREENLAYOUT_SIZE_XLARGE)  // TABLET ONLY
		{
			interval = 6.2f;
		}



		root = (RelativeLayout)findViewById(R.id.dragCandelLay);

		doBlinking(scaleCandelLight);
		doBlinking(dragCandelLight);
		// After 100 ms, grows the fixed candle from normal size to 1.325 times over 50 ms. It
		// keeps that scale until a drag sets a new one.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				String s = ViewHelper.newBuilderWithString("inside animation").append(1.2f+0.125f).toString();
				scaleObject(scaleCandel, 1.0f, (1.2f+0.125f), 50);
			}
		},100);


		ViewTreeObserver vto = root.getViewTreeObserver();

		// The read made during construction may happen before layout has placed root, so the
		// position is read again when the first global layout is reported, and the listener then
		// asks to be removed.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
				root.getLocationOnScreen(rootLocation);
			}
		});

		root.getLocationOnScreen(rootLocation);


		// When the screen is destroyed, this view's resources and the shared media player are
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});


		ResourceUtil.forceGcAndNotify();



		// The touch listener is attached only in the completion callback, so the candle cannot be
		// dragged while the narration is playing.
		ResourceUtil.playAudio("cbse_g07_s02_115_3_5a",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				moveCandle.setOnTouchListener(CustomView_t3_05a.this);
			}
		});



	}

	/**
	 * Gives a view a looping flame background of 32 frames shown for 50 ms each, so one cycle
	 * lasts 1.6 s. The view is made visible first, and each call decodes its own set of bitmaps.
	 */
	public void doBlinking(View v)
	{
		String flameImages[] = {
				"candle_flame_0001", "candle_flame_0002", "candle_flame_0003", "candle_flame_0004", "candle_flame_0005","candle_flame_0006","candle_flame_0007","candle_flame_0008",
				"candle_flame_0009", "candle_flame_0010", "candle_flame_0011", "candle_flame_0012", "candle_flame_0013","candle_flame_0014","candle_flame_0015","candle_flame_0016",
				"candle_flame_0017", "candle_flame_0018", "candle_flame_0019", "candle_flame_0020", "candle_flame_0021","candle_flame_0022","candle_flame_0023","candle_flame_0024",
				"candle_flame_0025", "candle_flame_0026", "candle_flame_0027", "candle_flame_0028", "candle_flame_0029","candle_flame_0030","candle_flame_0031","candle_flame_0032"};
		
		
		v.setVisibility(VISIBLE);
		AnimationDrawable mAnimation = new AnimationDrawable();
		for(int i=0;i<flameImages.length;i++)
		{
			mAnimation.addFrame(new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap(flameImages[i])), 50);
		}
		mAnimation.setOneShot(false);
		v.setBackground(mAnimation);
		mAnimation.start();
	}

	/**
	 * Always returns true, so the candle goes on receiving the move events that follow a down.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Vertical baseline of the candle's path, 80 dp in pixels.
		int yOffset = ResourceUtil.getPixelsForDpX(80);

		int x_cord = (int) event.getRawX();

		final int action = event.getAction();

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				moveCandle.getLocationOnScreen(location);
				String s = "location- "+location[0];
				touchDownX = x_cord;
				break;

			case MotionEvent.ACTION_UP:
				break;

			case MotionEvent.ACTION_MOVE:
				ViewHelper.newBuilderWithString("location bn ").append(location[0]);
				String loc = "locationdgfd   "+ x_cord + " " + touchDownX + " " + (x_cord - touchDownX) + "rootLocation "+ rootLocation[0] + " Location " + location[0];
				int diff = (x_cord - touchDownX);

				// The candle's x relative to root at touch-down, plus the finger's travel, clamped
				// to the range minX to maxX.
				int x_chord = location[0]-rootLocation[0] + diff;

				if (x_chord > maxX)
					x_chord = maxX;

				if (x_chord < minX) {
					x_chord = minX;
				}


				// Move the candle along a line at 160 degrees
				float val = minX-x_chord;
				final int y_cord;
				// val is zero or negative. Since cos 160° is about -0.94 and sin 160° is about
				// 0.34, x becomes about 0.94 of the clamped offset and y rises above yOffset by
				// about 0.34 of it. For example, an offset of 100 px gives x = 93 and y of about
				// yOffset - 34.
				x_chord = (int) (minX + val * Math.cos(Math.toRadians(160)));
				y_cord =  (int) (yOffset + val * Math.sin(Math.toRadians(160)));
				moveCandle.setX(x_chord);
				moveCandle.setY(y_cord);

				// The readout is 5 plus the moved x divided by interval, truncated. With interval
				// 6.2, an x of 93 gives 5 + 15 = 20, shown as "20 cm".
				int value1 = (int) (5 + ((float) (x_chord - minX) / (interval)));
				ViewHelper.createBuilderStringIntString("x_chord===", x_chord," minX").append(minX)
						.append(" interval ").append(interval)
						.append(" val2_factor").append(val2_factor)
						.append(" y_cord").append(y_cord);
				value = String.valueOf(value1 + " cm");
				distanceText.setText(value);

				// The scale input runs the other way: 5 plus the distance still left to maxX,
				// divided by interval. So the fixed candle grows as the dragged candle moves
				// toward minX.
				float value2 =  5 +((float)(maxX-x_chord)/(interval));

				String val2String = "scaleVal"+value2;

				// Setting the pivot to the centre keeps the candle in place while it resizes.
				scaleCandel.setPivotX(scaleCandel.getWidth()/2);
				scaleCandel.setPivotY(scaleCandel.getHeight()/2);
				// The scale is value2 divided by 40, so a value2 of 20 gives half size.
				float sf = value2/(float)40;
				scaleCandel.setScaleX(sf);
				scaleCandel.setScaleY(sf);
				break;
		}

		return true;
	}



	/**
	 * Animates the view's scaleX and scaleY together from min to max over the given number of
	 * milliseconds; the view keeps the max scale afterwards.
	 */
	public void scaleObject(View flame,float min, float max, int animation_moveDuration)
	{
		ObjectAnimator scaleXFlameOA = ObjectAnimator.ofFloat(flame, "scaleX",min,max);
		ObjectAnimator scaleYFlameOA = ObjectAnimator.ofFloat(flame, "scaleY",min,max);

		scaleXFlameOA.setDuration(animation_moveDuration);
		scaleYFlameOA.setDuration(animation_moveDuration);
		AnimatorSet flameShowAD = new AnimatorSet();
		flameShowAD.play(scaleYFlameOA).with(scaleXFlameOA);
		flameShowAD.start();
	}
}
