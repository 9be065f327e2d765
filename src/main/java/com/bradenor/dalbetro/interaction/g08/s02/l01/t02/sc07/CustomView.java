/*
 * Runs an interactive screen with three buttons that slide in from the right and, when tapped,
 * open a matching content window whose labels fade in one after another while narration plays. The
 * constructor loads bitmaps, starts the slide-in, queues the intro narration and enables the
 * buttons after 5000 ms. A button's ACTION_UP dims the scene, records prevBtn and calls
 * scaleupAnimation, which grows the window background from the button, fades in the content, then
 * starts the window's audio and alphaAnimation. A tap on the full-screen layer stops audio, clears
 * the labels, hides the window and re-enables the buttons.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc07;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	public Handler				handler				= new Handler();
	public Runnable				audioThread			= null;
	public Runnable				audioThread1		= null;

	/**
	 * handler1 runs audioThread1 and btnThread while handler runs audioThread, so each Runnable
	 * must be removed from the same handler that posted it.
	 */
	public Handler				handler1			= new Handler();
	public Runnable				btnThread			= null;
	/**
	 * Checked by both queued audio runnables when they fire: cleared on a layer tap so narration
	 * queued before it stays silent, set again on the next button touch-down.
	 */
	public boolean				Audio_Flag			= true;

	public LayoutInflater		mInflater;
	public RelativeLayout		rootContainer;

	/**
	 * Index i here lines up with btnImgs[i], contentIds[i], audios[i], labelSet[i] and
	 * animTime[i], and prevBtn stores i + 1.
	 */
	public int[]				layoutIds			= { R.id.btn1Layout, R.id.btn2Layout, R.id.btn3Layout };
	/**
	 * Maps each button index to its current child position in grantParent; setAllButtons starts it
	 * as the identity and reorderChild swaps entries.
	 */
	public int[]				indexArr			= new int[3];
	public String[]				btnImgs				= { "t2_04_img_02", "t2_04_img_03", "t2_04_img_04" };
	/**
	 * Holds the open window's button index plus one (1..3), is 0 before any tap, and 99 once
	 * clearAllLabels has closed the window; a button whose index + 1 equals this value ignores
	 * touches.
	 */
	public int					prevBtn;
	public float[]				posX				= new float[3];
	public boolean				check;
	public RelativeLayout unpressBtn		= null;
	public RelativeLayout pressBtn			= null;
	public RelativeLayout currLayout;
	public RelativeLayout grantParent;
	public int					currIndex;

	public int[]				contentIds			= { R.id.heoWindow, R.id.cultivatorWindow, R.id.ploughWindow };
	public String[]				audios				= { "cbse_g08_s02_l01_t02_sc07_hoe", "cbse_g08_s02_l01_t02_sc07_attacher", "cbse_g08_s02_l01_t02_sc07_plough" };

	// label ids for each content window
	public int[][]				labelSet			= { { R.id.hoeLabel1, R.id.hoeLabel2 }, { R.id.cultrLabel1, R.id.cultrLabel2 },
			{ R.id.ploughLabel2, R.id.ploughLabel1, R.id.ploughLabel4, R.id.ploughLabel3 } };
	/**
	 * Start offset in ms of each label's fade, parallel to labelSet; each offset counts from the
	 * end of the previous label's fade, so the plough window's second label waits 1800 ms after
	 * the first.
	 */
	public int[][]				animTime	= { { 1000, 1000 }, { 1500, 4000 }, { 800, 1800, 4000, 500 } };

	/**
	 * Position of the next label to fade within labelSet[prevBtn - 1]; reset to 0 when a window's
	 * content fade starts and advanced by alphaAnimation.
	 */
	public int	count;
	
	public CustomView(final Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l01_t02_sc07, null);

		{// window
			View bgView = rootContainer.findViewById(R.id.windowBg);
			Bitmap bgimg = ResourceUtil.getPngBitmap("t2_06_img_10");
			ResourceUtil.setBackgroundCompat(bgView, new BitmapDrawable(context.getResources(), bgimg));

			RelativeLayout cont = (RelativeLayout) rootContainer.findViewById(R.id.heoWindow);
			// Child 1 of each content window is the ImageView that receives its picture; the
			// cultivator window also fills child 2.
			ImageView cImg = (ImageView) cont.getChildAt(1);
			Bitmap bmp = ResourceUtil.getPngBitmap("t2_06_img_05");
			cImg.setImageBitmap(bmp);

			cont = (RelativeLayout) rootContainer.findViewById(R.id.cultivatorWindow);
			cImg = (ImageView) cont.getChildAt(1);
			bmp = ResourceUtil.getPngBitmap("t2_06_img_06");
			cImg.setImageBitmap(bmp);

			cImg = (ImageView) cont.getChildAt(2);
			bmp = ResourceUtil.getPngBitmap("t2_06_img_08");
			cImg.setImageBitmap(bmp);

			cont = (RelativeLayout) rootContainer.findViewById(R.id.ploughWindow);
			cImg = (ImageView) cont.getChildAt(1);
			bmp = ResourceUtil.getPngBitmap("t2_06_img_07");
			cImg.setImageBitmap(bmp);
		}

		addView(rootContainer);

		// With a 1000 px wide display, base is 940 and block about 313.3, giving posX of about
		// 595.3, 626.7 and 940.
		float base = context.getResources().getDisplayMetrics().widthPixels * 0.94f;
		float block = base / 3.0f;

		posX[0] = (base * 0.3f) + block;
		posX[1] = block + block;
		posX[2] = block + block + block;

		// Audio_Flag starts true, so the intro clip plays 800 ms after construction unless a layer
		// tap clears it first.
		setAudioHandler("cbse_g08_s02_l01_t02_sc07_aud1",800);

		// Buttons are wired and disabled first, then slid in; btnThread enables them at 5000 ms,
		// after the last slide (600 ms delay plus 1000 ms) has ended.
		setAllButtons(layoutIds);
		setAnimations(layoutIds);
		// The layer is made visible once a window's content has faded in, and a tap on it closes
		// that window.
		rootContainer.findViewById(R.id.layer).setOnTouchListener(new OnTouchListener() {
			
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					
					// Clearing Audio_Flag silences any runnable that still fires, while both
					// pending audio runnables are also removed and the player released.
					Audio_Flag = false;
					clearAllLabels();
					currLayout.clearAnimation();
					handler.removeCallbacks(audioThread);
					handler1.removeCallbacks(audioThread1);
					ResourceUtil.releaseMediaPlayer();
					createClickSound();
					
					return true;
				// Restores the idle scene: all three windows and their background hidden, button
				// and background alpha back to 1, the layer hidden and the buttons enabled.
				case MotionEvent.ACTION_UP:
					rootContainer.findViewById(R.id.cultivatorWindow).setVisibility(View.GONE);
					rootContainer.findViewById(R.id.ploughWindow).setVisibility(View.GONE);
					rootContainer.findViewById(R.id.windowBg).setVisibility(View.GONE);
					rootContainer.findViewById(R.id.btn1Layout).setAlpha(1f);
					rootContainer.findViewById(R.id.btn2Layout).setAlpha(1f);
					rootContainer.findViewById(R.id.btn3Layout).setAlpha(1f);
					rootContainer.findViewById(R.id.heoWindow).setVisibility(View.GONE);
					rootContainer.findViewById(R.id.bg).setAlpha(1.0f); 
					rootContainer.findViewById(R.id.layer).setVisibility(View.GONE);
					setEnable(true);
					return true;
				// These actions fall through to return false, so the layer does not consume them.
				case MotionEvent.ACTION_OUTSIDE:
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_MOVE:
					break;
				}
				return false;
			}
		});
		
		btnThread = new Runnable() {
			
			@Override
			public void run() {
				enableAllButtons();
			}
		};
		handler1.postDelayed(btnThread, 5000);
		
		loadClickSound();
		
		ResourceUtil.forceGcAndNotify();
	}

	public void setAllButtons(final int[] layouts) {
		for (int i = 0; i < layouts.length; i++) {
			// Each button starts at its own child position, so indexArr becomes {0, 1, 2}.
			indexArr[i] = i;
			final int index = i;
			final RelativeLayout btn = (RelativeLayout) rootContainer.findViewById(layouts[i]);

			Bitmap bmp = ResourceUtil.getPngBitmap(btnImgs[index]);
			ImageView img = (ImageView) btn.getChildAt(1);
			img.setImageBitmap(bmp);

			// Android delivers touches to an OnTouchListener only while the view is enabled, so
			// this keeps the buttons inert until btnThread runs.
			btn.setEnabled(false);

			btn.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					try {
						
						
						// The button whose window is open (prevBtn == index + 1) has its touches
						// consumed and ignored; after a layer tap prevBtn is 99, so every button
						// responds again.
						if(prevBtn != index+1){
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								ResourceUtil.releaseMediaPlayer();
								createClickSound();
								// Re-arms Audio_Flag so the window's narration can play after a
								// layer tap cleared it.
								Audio_Flag=true;
								
								return true;
	
							case MotionEvent.ACTION_UP:
								// Cancels the intro clip and disables all buttons so no second
								// window opens while this one animates; the layer's ACTION_UP
								// enables them again.
								handler.removeCallbacks(audioThread);
								setEnable(false);
								rootContainer.findViewById(R.id.btn1Layout).setAlpha(0.7f);
								rootContainer.findViewById(R.id.btn2Layout).setAlpha(0.7f);
								rootContainer.findViewById(R.id.btn3Layout).setAlpha(0.7f);
								rootContainer.findViewById(R.id.bg).setAlpha(0.7f);
								// Screen positions of the button and of the window background feed
								// getXYPivot, so the window grows out of the pressed button.
								int[] location = new int[2];
								btn.getLocationOnScreen(location);
								View bgView = rootContainer.findViewById(R.id.windowBg);
								int[] location1 = new int[2];
								bgView.getLocationOnScreen(location1);
	
								rootContainer.getChildAt(2).setEnabled(false);
								rootContainer.getChildAt(2).setAlpha(0.5f);
	
								float[] pivot = getXYPivot(location, location1);
								// Set before the animation starts, so further touches on this
								// button are ignored and alphaAnimation and clearAllLabels pick
								// this button's labelSet row.
								prevBtn = index + 1;
								scaleupAnimation(index, pivot);
	
								return true;
							}
						}
					} catch(Exception e) {
						
					}
					
					// Every event reaching here is consumed, so the button never passes a touch
					// on.
					return true;
				}
			});
		}
	}

	@SuppressLint("NewApi")
	public void setAnimations(final int[] layouts) {
		for (int i = 0; i < 3; i++) {
			RelativeLayout btn = (RelativeLayout) rootContainer.findViewById(layouts[i]);
			// The ObjectAnimator then drives translationX from 1300 to 0, so each button ends at
			// its laid-out position, with start delays of 200, 400 and 600 ms.
			btn.setX(1300);

			ObjectAnimator translateX = ObjectAnimator.ofFloat(btn, "translationX", 1300, 0);
			translateX.setDuration(1000);
			translateX.setStartDelay((i + 1) * 200);
			translateX.setInterpolator(new AccelerateInterpolator(0.8f));
			translateX.start();
		}

	}

	/**
	 * Sets alpha 0.8 on child 1 of the first child of each grantParent child other than index;
	 * when check is true it also restores the middle one to full alpha, disables btn2Layout and
	 * dims the index one.
	 */
	public void setOthersDimmed(final int index) {
		for (int i = 0; i < 3; i++) {
			if (index != i) {
				RelativeLayout btn = (RelativeLayout) grantParent.getChildAt(i);
				RelativeLayout cont = (RelativeLayout) btn.getChildAt(0);
				cont.getChildAt(1).setAlpha(0.8f);
			}

			if (check) {
				RelativeLayout btn = (RelativeLayout) grantParent.getChildAt(1);
				RelativeLayout cont = (RelativeLayout) btn.getChildAt(0);
				cont.getChildAt(1).setAlpha(1f);
				rootContainer.findViewById(R.id.btn2Layout).setEnabled(false);

				btn = (RelativeLayout) grantParent.getChildAt(index);
				cont = (RelativeLayout) btn.getChildAt(0);
				cont.getChildAt(1).setAlpha(0.8f);
			}
		}
	}

	public void btnTouchDown(final RelativeLayout layout) {
		layout.setScaleX(0.75f);
		layout.setScaleY(0.75f);
		layout.getChildAt(1).setAlpha(0.6f);
	}

	/**
	 * Enlarges the layout to 110%, hides its child 2 and shows the parent's children 2 and 3;
	 * btnTouchRelease reverses those visibility changes and resets the scale to 1.
	 */
	public void btnTouchUp(final RelativeLayout layout) {
		layout.setScaleX(1.1f);
		layout.setScaleY(1.1f);
		layout.getChildAt(1).setAlpha(1f);

		RelativeLayout parent = (RelativeLayout) layout.getParent();
		layout.getChildAt(2).setVisibility(View.GONE);
		parent.getChildAt(2).setVisibility(View.VISIBLE);
		parent.getChildAt(3).setVisibility(View.VISIBLE);
	}

	public void btnTouchRelease(final RelativeLayout layout) {
		RelativeLayout parent = (RelativeLayout) layout.getParent();
		parent.getChildAt(2).setVisibility(View.GONE);
		parent.getChildAt(3).setVisibility(View.GONE);
		layout.getChildAt(2).setVisibility(View.VISIBLE);

		layout.setScaleX(1.0f);
		layout.setScaleY(1.0f);
	}

	public void btnTouchUpNormal(final RelativeLayout layout) {
		layout.setScaleX(1.0f);
		layout.setScaleY(1.0f);
		layout.getChildAt(1).setAlpha(8f);
	}

	/**
	 * Turns the button's centre into a fraction of the window background's measured size, measured
	 * from the window's top-left, for a RELATIVE_TO_SELF pivot; btn1Layout's size stands for every
	 * button. Example: a 200x100 button at (500, 300) with the window at (100, 100) and 800x600
	 * gives centre (600, 350), offsets (500, 250) and pivot (0.625, 0.4167).
	 */
	public float[] getXYPivot(final int[] location, final int[] windowLoc) {
		View bg = rootContainer.findViewById(R.id.windowBg);
		float bgW = bg.getMeasuredWidth();
		float bgH = bg.getMeasuredHeight();

		RelativeLayout btn = (RelativeLayout) rootContainer.findViewById(R.id.btn1Layout);
		float bWidth = btn.getMeasuredWidth();
		float bHeight = btn.getMeasuredHeight();

		float[] xyMid = new float[2];
		float ematX = ((bWidth) / 2.0f) + location[0];
		float ematY = ((bHeight) / 2.0f) + location[1];

		float namP = (ematX - windowLoc[0]);
		float denP = (ematY - windowLoc[1]);

		// Multiplying by 100 and then by 0.01 leaves the plain ratio of offset to size.
		xyMid[0] = ((namP * 100.0f) / bgW) * 0.01f;
		xyMid[1] = ((denP * 100.0f) / bgH) * 0.01f;
		return xyMid;
	}

	/**
	 * Grows the window background from zero to full size over 500 ms about the pivot; its end
	 * fades in the content window for index over 500 ms, whose end makes the layer visible, queues
	 * the window's clip at 500 ms, and starts the label fades.
	 */
	public void scaleupAnimation(final int index, final float[] pivot) {
		final View bgView = rootContainer.findViewById(R.id.windowBg);
		ScaleAnimation scale = new ScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, pivot[0], Animation.RELATIVE_TO_SELF, pivot[1]);
		scale.setDuration(500);

		Animation.AnimationListener listner = new AnimationListener() {
			public void onAnimationStart(final Animation animation) {
				bgView.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(final Animation animation) {
			}

			public void onAnimationEnd(final Animation animation) {
				final RelativeLayout content = (RelativeLayout) rootContainer.findViewById(contentIds[index]);
				// currLayout is the window that clearAllLabels later searches for labels.
				currLayout = content;
				Animation.AnimationListener listner = new AnimationListener() {
					public void onAnimationStart(final Animation animation) {
						content.setVisibility(View.VISIBLE);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationEnd(Animation animation) {
						rootContainer.findViewById(R.id.layer).setVisibility(View.VISIBLE);
						setAudioHandler(audios[index],500);
						// The cultivator window (index 1) also queues a second clip on handler1 at
						// 5000 ms, which the first clip's queueing does not cancel.
						if(index == 1){
							setAudioHandler1("cbse_g08_s02_l01_t02_sc07_ironTips", 5000);
						}
						alphaAnimation(content);
					}
				};

				Animation contAni = ViewHelper.createAlphaAnimation(0.0f, 1.0f, 500);
				contAni.setAnimationListener(listner);

				content.startAnimation(contAni);
				// count resets as the content fade starts, so alphaAnimation begins with the first
				// label.
				count = 0;
			}

		};

		scale.setAnimationListener(listner);
		bgView.startAnimation(scale);
	}

	public void reorderChild(final int index) {
		int dest = grantParent.getChildCount() - 1;
		RelativeLayout selLay = (RelativeLayout) grantParent.getChildAt(indexArr[index]);
		RelativeLayout destLay = (RelativeLayout) grantParent.getChildAt(dest);

		grantParent.removeViewAt(indexArr[index]);
		grantParent.removeViewAt(grantParent.getChildCount() - 1);

		grantParent.addView(destLay, indexArr[index]);
		grantParent.addView(selLay, dest);

		for (int i = 0; i < indexArr.length; i++) {
			if (dest == indexArr[i])
				indexArr[i] = indexArr[index];
		}
		indexArr[index] = dest;
	}

	/**
	 * Returns mBitmap padded by 40 px on each axis (20 px per side) with glow layers beneath it:
	 * one wide pass with a 20 px SOLID blur and two identical 4 px passes, each filling the
	 * extracted alpha mask with a fixed colour. extractAlpha reports in offsetXY how far the
	 * blurred mask extends past the source, so adding 20 keeps each glow centred under the image
	 * drawn last at (20, 20).
	 */
	public Bitmap ImagesMerge(final Bitmap mBitmap) {
		int mBlurSize = 10;
		Bitmap result = Bitmap.createBitmap(mBitmap.getWidth() + (mBlurSize * 4), mBitmap.getHeight() + (mBlurSize * 4), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		// Mode.CLEAR makes the new bitmap fully transparent so only the glow and the image show.
		canvas.drawColor(0x00000000, Mode.CLEAR);

		{
			Bitmap sbmp = Bitmap.createScaledBitmap(mBitmap, mBitmap.getWidth(), mBitmap.getHeight(), false);
			int solidColor = Color.parseColor("#00d9cf");
			int[] offsetXY = new int[2];
			Paint paintSolidColor = new Paint(); // color
			paintSolidColor.setColor(solidColor);
			Paint paintBlur = new Paint(); // blur
			paintBlur.setMaskFilter(new BlurMaskFilter(2.0f * mBlurSize, Blur.SOLID));
			sbmp = sbmp.extractAlpha(paintBlur, offsetXY);
			paintSolidColor.setAntiAlias(true);
			paintSolidColor.setFilterBitmap(true);
			paintSolidColor.setDither(true);
			canvas.drawBitmap(sbmp, offsetXY[0] + (mBlurSize * 2), offsetXY[1] + (mBlurSize * 2), paintSolidColor);
		}

		// shared by the two narrow glow passes
		Bitmap scaledBmp = Bitmap.createScaledBitmap(mBitmap, mBitmap.getWidth(), mBitmap.getHeight(), false);

		{

			Bitmap sbmp = scaledBmp;
			int solidColor = Color.parseColor("#00d9cf");
			int[] offsetXY = new int[2];
			Paint paintSolidColor = new Paint(); // color
			paintSolidColor.setColor(solidColor);
			Paint paintBlur = new Paint(); // blur
			paintBlur.setMaskFilter(new BlurMaskFilter(4.0f, Blur.SOLID));
			sbmp = sbmp.extractAlpha(paintBlur, offsetXY);
			paintSolidColor.setAntiAlias(true);
			paintSolidColor.setFilterBitmap(true);
			paintSolidColor.setDither(true);
			canvas.drawBitmap(sbmp, offsetXY[0] + (mBlurSize * 2), offsetXY[1] + (mBlurSize * 2), paintSolidColor);
		}

		{

			Bitmap sbmp = scaledBmp;
			int solidColor = Color.parseColor("#00d9cf");
			int[] offsetXY = new int[2];
			Paint paintSolidColor = new Paint(); // color
			paintSolidColor.setColor(solidColor);
			Paint paintBlur = new Paint(); // blur
			paintBlur.setMaskFilter(new BlurMaskFilter(4.0f, Blur.SOLID));
			sbmp = sbmp.extractAlpha(paintBlur, offsetXY);
			paintSolidColor.setAntiAlias(true);
			paintSolidColor.setFilterBitmap(true);
			paintSolidColor.setDither(true);
			canvas.drawBitmap(sbmp, offsetXY[0] + (mBlurSize * 2), offsetXY[1] + (mBlurSize * 2), paintSolidColor);
		}

		{ // actual
			
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);
			canvas.drawBitmap(mBitmap, mBlurSize * 2.0f, mBlurSize * 2.0f, paint);
		}

		return result;
	}

	/**
	 * Same idea with a single pass: the source enlarged by 4 px each way is blurred by 5 px and
	 * drawn at its offset plus 18, then the original goes on top at (20, 20) in a canvas 36 px
	 * larger than the source.
	 */
	public Bitmap highlightImage1(final Bitmap src) {
		int blurSize = 5;

		Bitmap result = Bitmap.createBitmap((int) (src.getWidth() + 36.0f), (int) (src.getHeight() + 36.0f),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(0x00000000, Mode.CLEAR);

		{
			Bitmap sbmp = Bitmap.createScaledBitmap(src, src.getWidth() + blurSize - 1, src.getHeight() + blurSize - 1, false);
			int solidColor = Color.parseColor("#00d9cf");
			int[] offsetXY = new int[2];
			Paint paintSolidColor = new Paint(); // color
			paintSolidColor.setColor(solidColor);
			Paint paintBlur = new Paint(); // blur
			paintBlur.setMaskFilter(new BlurMaskFilter(1.0f * blurSize, Blur.SOLID));
			sbmp = sbmp.extractAlpha(paintBlur, offsetXY);
			paintSolidColor.setAntiAlias(true);
			paintSolidColor.setFilterBitmap(true);
			paintSolidColor.setDither(true);
			canvas.drawBitmap(sbmp, offsetXY[0] + 18, offsetXY[1] + 18, paintSolidColor);
		}

		{ // actual
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);
			canvas.drawBitmap(src, 20.0f, 20.0f, paint);
		}

		return result;
	}

	/**
	 * Fades in one label of the open window and chains itself from onAnimationEnd until count
	 * reaches that window's label count. Example for the hoe window (prevBtn 1): label 0 waits
	 * 1000 ms and fades over 500 ms, then label 1 waits another 1000 ms, after which count is 2
	 * and the chain stops. A prevBtn of 99 means the window was closed, so nothing starts.
	 */
	public void alphaAnimation(final RelativeLayout content) {
		final int prevIndex = prevBtn;
		if (prevIndex != 99) {
			try{
				final RelativeLayout view = (RelativeLayout) content.findViewById(labelSet[prevIndex - 1][count]);
				view.clearAnimation();
				Animation aniFadeIn = new AlphaAnimation(0, 1);
				aniFadeIn.setStartOffset(animTime[prevIndex - 1][count]);
				// count is advanced before the fade starts, so the end listener compares the
				// already incremented value against the row length.
				count += 1;
				aniFadeIn.setDuration(500);
	
				Animation.AnimationListener listner = new AnimationListener() {
					public void onAnimationStart(final Animation animation) {
						view.setVisibility(View.VISIBLE);
					}
	
					public void onAnimationRepeat(Animation animation) {
					}
	
					public void onAnimationEnd(Animation animation) {
						if (count < labelSet[prevIndex - 1].length)
							alphaAnimation(content);
					}
				};
	
				aniFadeIn.setAnimationListener(listner);
	
				view.startAnimation(aniFadeIn);
			}catch(Exception e){
				
			}
		}
	}

	/**
	 * Applies one enabled state to the three buttons through layoutIds.
	 */
	public void setEnable(boolean enable) {
		for (int i = 0; i < layoutIds.length; i++)
			rootContainer.findViewById(layoutIds[i]).setEnabled(enable);
	}

	/**
	 * Needs prevBtn in 1..3 and currLayout set. A second call before another window opens does
	 * nothing.
	 */
	public void clearAllLabels() {
		if (prevBtn == 99)
			return;
		int index = prevBtn - 1;
		for (int i = 0; i < labelSet[index].length; i++) {
			currLayout.findViewById(labelSet[index][i]).clearAnimation();
			currLayout.findViewById(labelSet[index][i]).setVisibility(GONE);
		}
		// 99 marks that no window is open and lets every button pass its prevBtn guard again.
		prevBtn = 99;
	}
	
	public void disableAllButtons() {
		rootContainer.findViewById(R.id.btn1Layout).setEnabled(false);
		rootContainer.findViewById(R.id.btn2Layout).setEnabled(false);
		rootContainer.findViewById(R.id.btn3Layout).setEnabled(false);
	}
	
	/**
	 * Run by btnThread 5000 ms after construction.
	 */
	public void enableAllButtons() {
		rootContainer.findViewById(R.id.btn1Layout).setEnabled(true);
		rootContainer.findViewById(R.id.btn2Layout).setEnabled(true);
		rootContainer.findViewById(R.id.btn3Layout).setEnabled(true);
	}
	
	/**
	 * Releases the current player and replaces any pending clip on handler, so at most one such
	 * clip waits at a time; it plays only if Audio_Flag is still true when the delay expires.
	 */
	public void setAudioHandler(final String audioName,final int delay) {
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			public void run() {
				if(Audio_Flag){
				playAudio(audioName);
				}
			}
		};
		handler.postDelayed(audioThread, delay);
	}
	
	/**
	 * Same scheme on handler1 with its own runnable, so a clip queued here and one from
	 * setAudioHandler do not cancel each other.
	 */
	public void setAudioHandler1(final String audioName,final int delay) {
		ResourceUtil.releaseMediaPlayer();
		handler1.removeCallbacks(audioThread1);
		audioThread1 = new Runnable() {
			public void run() {
				if(Audio_Flag){
				playAudio(audioName);
				}
			}
		};
		handler1.postDelayed(audioThread1, delay);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Every pending runnable is removed before the player is released, so none fires on a
		// detached view.
		handler.removeCallbacks(audioThread);
		handler1.removeCallbacks(audioThread1);
		// Cancels the button enabling still waiting out its 5000 ms delay.
		handler1.removeCallbacks(btnThread);
		ResourceUtil.releaseMediaPlayer();
	}

	public void playAudio(final String audio_name) {
		ResourceUtil.playAudio(audio_name);
	}

	/**
	 * Played on touch-down of a button or of the layer.
	 */
	public void createClickSound(){
		ResourceUtil.playSfxSound();
	}
	
	public void loadClickSound(){
	}


}
