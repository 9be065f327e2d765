/*
 * Runs a three-choice question: answer buttons slide in from the right and stay disabled for 8000
 * ms while an intro clip is queued 800 ms out. After that, each button can be tapped once to hear
 * its clip and show its tick or cross. The constructor loads images and touch listeners via
 * setAllButtons, starts slide-ins via setAnimations and posts btnThread, which calls
 * enableAllButtons. The touch listeners share prevBtn, turns, audioTurns and the indicator
 * visibility, and choosing the middle button, the tick, locks the other two. Detaching cancels the
 * queued intro clip and the pending enabling.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc05;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout{

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public Runnable audioThread = null, btnThread = null;
	public Handler handler = new Handler(),handler1 = new Handler();
	/**
	 * ids are the button faces dimmed by setOtherBtnDim; layoutIds are the touchable containers,
	 * in the same button order.
	 */
	public int ids[] = { R.id.btn1, R.id.btn2, R.id.btn3 },
			layoutIds[] = { R.id.btn1Layout2, R.id.btn2Layout2,
		R.id.btn3Layout2 };
	public String audioNames[] = { "cbse_g08_s02_l01_t02_sc06_aud3",
			"cbse_g08_s02_l01_t02_sc06_aud2",
	"cbse_g08_s02_l01_t02_sc06_aud4" };
	public String imgNames[] = { "t2_04_img_02", "t2_04_img_03",
		"t2_04_img_04" };
	/**
	 * prevBtn is the 1-based number of the last button answered, 0 before any tap.
	 */
	public int indexArr[] = new int[3], prevBtn;
	public RelativeLayout grantParent;
	public Bitmap highlightedBitmap[] = new Bitmap [3];;

	public float posX[] = new float[3];
	public RelativeLayout unpressBtn = null,pressBtn = null;
	
	
	public boolean check;
	/**
	 * turns allows one answer per button and audioTurns its clip once; both are cleared for the
	 * tapped button and, after the right answer, for all three.
	 */
	public boolean turns[] = { true, true, true },
			audioTurns[] = { true, true, true };
	/**
	 * indicators line up with the buttons by index as cross, tick, cross, so the middle button is
	 * the right answer.
	 */
	public int  btnIds[] = { R.id.btn1part1, R.id.btn2part1,
		R.id.btn3part1 }, indicators[] = { R.id.cross1, R.id.tick1,
			R.id.cross2 };
	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l01_t02_sc05, null);
		this.addView(rootContainer);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Example: a 1000 px wide display gives width 940 and w1 about 313.3, so posX is about
		// 595.3, 626.7 and 940.
		float width = dm.widthPixels*0.94f;
		float w1 = width / 3;

		posX[0] = w1 + width * 0.3f;
		posX[1] = w1 * 2;
		posX[2] = w1 * 3;

		ResourceUtil.setBackgroundCompat(rootContainer, new BitmapDrawable(context
				.getResources(), ResourceUtil.getPngBitmap("t2_06_img_10")));

		setAudioHandler("cbse_g08_s02_l01_t02_sc06_aud1");
		// Buttons are set up disabled before they slide in; touch listeners of a disabled view
		// aren't called, so taps do nothing until btnThread enables them.
		setAllButtons(layoutIds, audioNames, imgNames);
		setAnimations(layoutIds);
		grantParent = (RelativeLayout) rootContainer
				.findViewById(R.id.grantParent);

		btnThread = new Runnable() {

			public void run() {
				enableAllButtons();
			}
		};
		
		Bitmap bitImagesCross =ResourceUtil.getPngBitmap("t2_04_img_06");
		ImageView crossImage =(ImageView)rootContainer.findViewById(R.id.cross1);
		crossImage.setImageBitmap(bitImagesCross);
		crossImage =(ImageView)rootContainer.findViewById(R.id.cross2);
		crossImage.setImageBitmap(bitImagesCross);
		
		Bitmap bitImagesTick =ResourceUtil.getPngBitmap("t2_04_img_05");
		ImageView tickImage =(ImageView)rootContainer.findViewById(R.id.tick1);
		tickImage.setImageBitmap(bitImagesTick);


		// Answers become possible 8000 ms after construction.
		handler1.postDelayed(btnThread, 8000);
		ResourceUtil.forceGcAndNotify();		
	}

	/**
	 * Surrounds the bitmap with a #00d9cf glow on a canvas 20 px larger on every side, e.g. a 100
	 * by 60 bitmap gives 140 by 100.
	 */
	public Bitmap ImagesMerge(Bitmap bitmap) {
		Bitmap mask = bitmap, mask1 = bitmap, tempBitmap = bitmap;
		int i = 20;

		Bitmap rectImage = Bitmap.createBitmap(mask.getWidth() + i * 2,
				mask.getHeight() + i * 2, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(rectImage);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		mask1 = Bitmap.createScaledBitmap(mask, mask.getWidth(),
				mask.getHeight(), false);
		int[] offsetXY = new int[2];
		Paint p = new Paint();
		p.setColor(Color.parseColor("#00d9cf"));
		Paint ptBlur = new Paint();
		// First layer: a wide SOLID blur of radius 20, which keeps the shape filled and adds a
		// halo reaching about as far as the padding.
		BlurMaskFilter ftBlur = new BlurMaskFilter(i, BlurMaskFilter.Blur.SOLID);
		ptBlur.setMaskFilter(ftBlur);

		mask = mask1.extractAlpha(ptBlur, offsetXY);

		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		// extractAlpha reports where the blurred mask starts relative to the source; adding i
		// shifts it to match the bitmap's padded position.
		canvas.drawBitmap(mask, offsetXY[0] + i, offsetXY[1] + i, p);

		tempBitmap = Bitmap.createScaledBitmap(tempBitmap,
				tempBitmap.getWidth(), tempBitmap.getHeight(), false);
		offsetXY = new int[2];
		p = new Paint();
		p.setColor(Color.parseColor("#00d9cf"));
		ptBlur = new Paint();
		// Two tighter radius-4 layers drawn over the wide one build up the colour close to the
		// edge.
		ftBlur = new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID);
		ptBlur.setMaskFilter(ftBlur);
		Bitmap glow = tempBitmap.extractAlpha(ptBlur, offsetXY);
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		canvas.drawBitmap(glow, offsetXY[0] + i, offsetXY[1] + i, p);

		offsetXY = new int[2];
		p = new Paint();
		p.setColor(Color.parseColor("#00d9cf"));
		ptBlur = new Paint();
		ftBlur = new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID);
		ptBlur.setMaskFilter(ftBlur);
		glow = tempBitmap.extractAlpha(ptBlur, offsetXY);
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		canvas.drawBitmap(glow, offsetXY[0] + i, offsetXY[1] + i, p);

		p = new Paint();
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);

		// The original is drawn last at (20, 20) so it sits on top of its glow, centred in the
		// padding.
		canvas.drawBitmap(bitmap, i, i, p);

		return rectImage;

	}

	/**
	 * Pressing fades the button's image (child 1) to 0.6; btnTouchUp restores it to 1.
	 */
	public void btnTouchDown(RelativeLayout btn) {
		btn.getChildAt(1).setAlpha(0.6f);
	}

	public void btnTouchRelease(RelativeLayout btn) {
		RelativeLayout parent = (RelativeLayout) btn.getParent();
		parent.getChildAt(3).setVisibility(View.GONE);
	}

	public void btnTouchUp(RelativeLayout btn) {
		btn.getChildAt(1).setAlpha(1f);
	}

	public void btnTouchUpNormal(RelativeLayout btn) {
		btn.setScaleX(1);
		btn.setScaleY(1);
		btn.getChildAt(1).setAlpha(8f);
	}

	public void createClickSound() {
		ResourceUtil.playSfxSound();
	}

	/**
	 * Re-enables the three containers setAllButtons disabled, letting their touch listeners
	 * receive events.
	 */
	public void enableAllButtons() {
		rootContainer.findViewById(R.id.btn1Layout2).setEnabled(true);
		rootContainer.findViewById(R.id.btn2Layout2).setEnabled(true);
		rootContainer.findViewById(R.id.btn3Layout2).setEnabled(true);
	}

	/**
	 * Draws a tight #00d9cf glow inside an 18 px margin, e.g. a 100 by 60 bitmap gives a 136 by 96
	 * result.
	 */
	public Bitmap highlightImage1(Bitmap bitmap) {
		float margin = 18;
		Bitmap rectImage = Bitmap.createBitmap((int) (bitmap.getWidth() + margin * 2f),
				(int) (bitmap.getHeight() + margin * 2f), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(rectImage);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		// The glow comes from a copy 4 px larger, so it reaches 2 px past each edge before
		// blurring.
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() + 4,
				bitmap.getHeight() + 4, false);
		int[] offsetXY = new int[2];
		Paint p = new Paint();
		p.setColor(Color.parseColor("#00d9cf"));
		Paint ptBlur = new Paint();
		BlurMaskFilter ftBlur = new BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID);
		ptBlur.setMaskFilter(ftBlur);
		Bitmap glow = scaled.extractAlpha(ptBlur, offsetXY);
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		canvas.drawBitmap(glow, offsetXY[0] + margin, offsetXY[1] + margin,
				p);

		p = new Paint();
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);

		// 20 is the 18 px margin plus half of the 4 px enlargement, which centres the original
		// inside its glow.
		canvas.drawBitmap(bitmap, 20, 20, p);
		return rectImage;

	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(audioThread);
		// Cancels the button enabling still waiting out its 8000 ms delay.
		handler1.removeCallbacks(btnThread);
	}

	public void playAudio(String audioId) {
		ResourceUtil.playAudio(audioId);
	}


	public void scaleUpAnimation(RelativeLayout imgLayout) {
		// Doubles the layout's size around its centre for 100 ms; without fill-after it returns to
		// normal size when the animation ends.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(100);
		imgLayout.startAnimation(scaleAnimation);
	}

	public void setAllButtons(int[] ArrayLayoutIds,final String audNames[],String img[]){
		for (int i = 0; i < ArrayLayoutIds.length; i++) {
			indexArr[i] = i;
			// index is captured per button so each listener knows which answer it belongs to.
			final int index = i;
			final RelativeLayout tempLayout = (RelativeLayout) rootContainer
					.findViewById(ArrayLayoutIds[i]);
			
			final RelativeLayout btnLayScale = (RelativeLayout) tempLayout
					.getChildAt(0);
			ImageView bitmapHolder=(ImageView)btnLayScale.getChildAt(1);
			Bitmap bitImages =ResourceUtil.getPngBitmap(img[i]);
			bitmapHolder.setImageBitmap(bitImages);
			
			// Stays disabled until btnThread runs.
			tempLayout.setEnabled(false);
			tempLayout.setOnTouchListener(new OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					// Ignores the button just answered and any whose turn is used up; the listener
					// still returns true, consuming the event either way.
					if (prevBtn != index + 1 && turns[index])
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							// Pressing drops the intro clip if it hasn't started and releases the
							// current player, so the button's own clip won't overlap it.
							handler.removeCallbacks(audioThread);
							ResourceUtil.releaseMediaPlayer();
							btnTouchDown(btnLayScale);
							createClickSound();
							break;
						case MotionEvent.ACTION_UP:
							handler.removeCallbacks(audioThread);
							btnTouchUp(btnLayScale);
							if(audioTurns[index])
								playAudio(audNames[index]);

							// Hides the previous answer's indicator when moving on, e.g. button 3
							// then button 1 hides cross2 and shows cross1; the tick (prevBtn 2) is
							// never hidden here.
							if (unpressBtn != null)
								if (prevBtn != 2)
									rootContainer
											.findViewById(indicators[prevBtn - 1])
											.setVisibility(View.GONE);
							rootContainer.findViewById(indicators[index])
							.setVisibility(View.VISIBLE);

							unpressBtn = btnLayScale;
							prevBtn = index + 1;

							turns[index] = false;
							audioTurns[index] = false;
							// Pressed face stays at full alpha; the other two drop to 0.7.
							setOtherBtnDim(index);

							// the correct answer locks the other two buttons
							if (index == 1) {
								audioTurns[0] = false;
								audioTurns[2] = false;

								turns[0] = false;
								turns[2] = false;
								// check records that the right answer was found; setOthersDimmed
								// reads it.
								check = true;
							}
							break;
						}
					return true;
				}
			});
		}
	}
	@SuppressLint("NewApi")
	public void setAnimations(int[] ArrayLayoutIds){
		// Always handles three containers, so the id array needs at least three entries.
		for (int i = 0; i < 3; i++) {
			final RelativeLayout container3 = (RelativeLayout) rootContainer
					.findViewById(ArrayLayoutIds[i]);
			// Parks each button at x 1300 while its start delay runs, so it isn't seen in its
			// final spot before sliding.
			container3.setX(1300f);
			ObjectAnimator animator = ObjectAnimator.ofFloat(container3,
					"translationX", 1300f, 0f);
			animator.setDuration(1000);
			// Starts are staggered at 200, 400 and 600 ms, each slide taking 1000 ms with
			// acceleration, so the last arrives at 1600 ms.
			animator.setStartDelay((i + 1) * 200);
			animator.setInterpolator(new AccelerateInterpolator(0.8f));
			animator.start();
		}

	}

	/**
	 * Releases the current player and drops any queued clip before posting this one 800 ms out, so
	 * only the latest request plays.
	 */
	public void setAudioHandler(final String audioName){
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {

			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread,800);
	}
	/**
	 * Enables the btnNLayout containers, which are separate from the btnNLayout2 ones that
	 * enableAllButtons handles.
	 */
	public void setEnbleOtherItems() {
		rootContainer.findViewById(R.id.btn1Layout).setEnabled(true);
		rootContainer.findViewById(R.id.btn2Layout).setEnabled(true);
		rootContainer.findViewById(R.id.btn3Layout).setEnabled(true);
	}
	/**
	 * Keeps the button at pos fully opaque and sets the rest to 0.7.
	 */
	public void setOtherBtnDim(final int pos) {
		for (int i = 0; i < ids.length; i++)
			if (i == pos)
				rootContainer.findViewById(ids[i]).setAlpha(1f);
			else
				rootContainer.findViewById(ids[i]).setAlpha(0.7f);
	}

	/**
	 * Dims each button's image except pos to 0.8; once check is set it also restores the middle
	 * button's inner image to full alpha, disables btn2Layout and dims every entry's child 1, pos
	 * included.
	 */
	public void setOthersDimmed(int pos) {
		for (int i = 0; i < btnIds.length; i++) {
			if (pos != i)
				((RelativeLayout) grantParent.findViewById(btnIds[i]))
						.getChildAt(1).setAlpha(0.8f);
			if (check) {
				((RelativeLayout) ((RelativeLayout) grantParent
						.findViewById(btnIds[1])).getChildAt(0)).getChildAt(1)
						.setAlpha(1);
				((RelativeLayout) rootContainer.findViewById(R.id.btn2Layout)).setEnabled(false);
				((RelativeLayout) grantParent.findViewById(btnIds[i])).getChildAt(1)
				.setAlpha(0.8f);
			}
		}
	}


}
