/*
 * Builds a camera screen as one view with three stages. First, a start button unlocks after an
 * intro audio clip. Second, a live preview offers capture and camera-switch buttons. Third, a
 * results screen shows the captured photo beside its left-right mirror image. Control cycles from
 * the start button through takepictureScreen, the capture callback mCall and startScreeen, then
 * back to takepictureScreen; each step after construction clears and rebuilds this layout's
 * children. onLayout stacks every child at the top-left, so positions come from one-time global
 * layout listeners that set translations after the next layout pass. The stages share the flags
 * Active and taken, the width/height fields and the bitmaps bmp and bmp2.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc05;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

@SuppressWarnings("deprecation")
public class MainCamera extends LinearLayout implements
		View.OnFocusChangeListener {

	public ImageView leftImage, rightImage;
	public ImageView thumbIv1, thumbIv2;
	public RelativeLayout.LayoutParams lpcamera, lp15, lp6, lp13;
	public Button camButton, camToggle;
	/**
	 * width and height start as the display size in pixels; takepictureScreen replaces them with
	 * 960x540 dp values, and later translation math uses whichever pair was set last.
	 */
	public int checkDeviceType  = 0, width, height;
	public TextView tv1, tv2, cameraText;
	public int soundlickID, negSnd, downSnd;
	public CameraPreview campreview;
	public Context context;
	public RelativeLayout rightLay;
	public BitmapDrawable camBack, holder, camBack2, back, rightBackDr, takePhotoDrDefault,
			takePhotoDrPressed, camPressed, camDefault;
	/**
	 * Active turns true only when the intro audio completes and gates the start button. taken is
	 * set when a capture is requested and blocks further shutter presses until a camToggle press
	 * or a new preview screen resets it.
	 */
	public boolean taken, Active, flash;
	/**
	 * bmp holds the latest decoded capture and bmp2 its mirror; both are recycled before the next
	 * capture. thumb is shown as-is on the left and flipped on the right.
	 */
	public Bitmap bmp, bmp2, thumb;
	public Handler handler;
	public ContentValues cv;
	public int density, code;
	public String absPath;
	public Uri imageUri;
	public BitmapDrawable bmd;
	/**
	 * Created during construction, so it posts to the looper of the thread that builds this view;
	 * the screen-destroy listener cancels its pending intro runnable.
	 */
	public Handler handler1 = new Handler();
	public Runnable audioThread = null;
	public Button takePhoto;
	public SoundPool snd , soundPoolClick;
	public MediaActionSound mas;
	public boolean loadedClick = false;
	public final String FILE_PATH = "cbse_g08_s02_l16";
	public RelativeLayout leftLay;
	public RelativeLayout centerLay;
	public PackageManager pm;
	/**
	 * Shared capture callback passed to every takePicture call; it decodes the photo and switches
	 * to the results screen.
	 */
	public Camera.PictureCallback mCall;

	/**
	 * Sound setup runs first, so the intro clip is already scheduled while the rest of the UI is
	 * built; camButton exists before the clip can finish and touch it.
	 */
	@SuppressLint("NewApi")
	public MainCamera(Context context) {
		super(context);
		this.context = context;
		setSoundEffectsEnabled(true);
		pm = context.getPackageManager();
		// Intro audio is posted with a delay; its completion listener sets Active and makes
		// camButton fully opaque.
		setAudioHandler("cbse_g08_s02_l16_t02_f05");
		loadClickSound();

		this.setWeightSum(6);
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setBackgroundColor(Color.argb(255, 47, 51, 59));

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);

		width = size.x;
		height = size.y;

		lp6 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp15 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lpcamera = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		tv1 = new TextView(context);
		tv2 = new TextView(context);
		tv1.setLayoutParams(lp6);
		tv1.setWidth(ResourceUtil.getDpAsPixelX(400));
		ResourceUtil.setScaledTextSize(tv1, 18);
		tv1.setGravity(Gravity.LEFT);
		tv1.setTextColor(Color.argb(200, 255, 255, 255));
		tv2.setLayoutParams(lp15);
		tv1.setText("Captured image");
		ResourceUtil.setScaledTextSize(tv2, 18);
		tv2.setWidth(ResourceUtil.getDpAsPixelX(400));
		tv2.setTextColor(Color.argb(200, 255, 255, 255));
		tv2.setText("Laterally inverted image");
		tv2.setTextColor(Color.argb(200, 255, 255, 255));
		cameraText = new TextView(context);
		cameraText.setTextColor(Color.argb(200, 255, 255, 255));
		cameraText.setGravity(Gravity.CENTER);
		cameraText.setText("This screen needs camera feature");
		cameraText.setLayoutParams(lpcamera);

		ResourceUtil.setScaledTextSize(cameraText, 34);

		// Both captions sit 102 dp from the top; the left one has a 60 dp left margin and the
		// right one 80 dp.
		lp6.setMargins(ResourceUtil.getDpAsPixelX(60), ResourceUtil.getDpAsPixelX(102), 0, 0);
		lp15.setMargins(ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(102), 0, 0);

		tv1.setPadding(ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(10), 0, 0);
		tv2.setPadding(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(10), 0, 0);

		camBack = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_05_img_02"));
		camBack2 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_05_img_03"));

		holder = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_05_img_17"));

		back = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_05_img_01"));
		thumb = ResourceUtil.getPngBitmap("t2_05_img_18");
		takePhotoDrDefault = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_05_img_04"));
		takePhotoDrPressed = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_05_img_05"));

		rightBackDr = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_05_img_16"));

		camDefault = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_05_img_06"));

		camPressed = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_05_img_07"));

		LinearLayout.LayoutParams lpbmp;

		lpbmp = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(180),
				ResourceUtil.getPixelsForDpX(130));

		ResourceUtil.setBackgroundCompat(this,back);

		camButton = new Button(context);

		camButton.setLayoutParams(lpbmp);

		ResourceUtil.setBackgroundCompat(camButton, camBack);

		centerLay = new RelativeLayout(context);

		setOnFocusChangeListener(this);

		addView(camButton);
		// onLayout puts camButton at the top-left, so it is centred here by translation once sizes
		// are known. For example, a 1280 px wide view and a 180 px button give a translationX of
		// 640 - 90 = 550.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				camButton.setTranslationX((getWidth()/2)-(camButton.getWidth()/2));
				camButton.setTranslationY((getHeight()/2)-(camButton.getHeight()/2));

				// Make sure we remove this listener since this is a one-time-only operation
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});

		// Dimmed to signal it is inactive until the intro audio finishes.
		camButton.setAlpha(0.2f);

		camButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// Touches before the intro audio ends are consumed but do nothing.
				if (Active) {

					int cameraCount = Camera.getNumberOfCameras();

					// With no camera at all, the whole screen is replaced by the message view and
					// no preview is built.
					if(cameraCount == 0)
					{

					 new StringBuilder("active called  ").append(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)).toString();
						removeAllViews();
						addView(cameraText);
				}else	if (event.getAction() == MotionEvent.ACTION_UP) {

						System.gc();

						taken = true;

						ResourceUtil.playSfxSound();

						// Views are detached so takepictureScreen can add fresh containers; the
						// null checks cover the first press, before leftLay and rightLay exist.
						removeAllViews();

						if (rightLay != null)
							rightLay.removeAllViews();
						if (leftLay != null)
							leftLay.removeAllViews();

						// This listener fires on the next layout pass, after takepictureScreen has
						// assigned new leftLay and rightLay, so it moves the new containers. The
						// listener registered inside takepictureScreen also sets rightLay's
						// translation on that pass.
						getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								// Make sure we remove this listener since this is a one-time-only operation

								leftLay.setTranslationX(ResourceUtil.getDpAsPixelX(36));
								leftLay.setTranslationY(0);


								rightLay.setTranslationX((int)(width*0.9f)-ResourceUtil.getDpAsPixelX(20));
								rightLay.setTranslationY(0);

								getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}
						});

						takepictureScreen(context);
					}


				}

				return true;
			}
		});

		// Runs after each capture and receives the encoded image bytes from the camera.
		mCall = new Camera.PictureCallback() {

			BitmapDrawable camBack;

			@Override
			public void onPictureTaken(byte[] data, Camera camera) {

				System.gc();

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				// RGB_565 uses two bytes per pixel instead of four, which halves memory for a full
				// camera frame.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inDither = true;

				// decodeByteArray returns null for data it cannot decode; bmp is then null and
				// startScreeen leaves the preview in place.
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
						data.length, options);

				bmp =bitmap;

				// Uses width as set by takepictureScreen. For example, with width 960, leftLay
				// moves to 38.4 and rightLay to 489.6 minus 30 dp.
				getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@TargetApi(Build.VERSION_CODES.HONEYCOMB)
					@SuppressLint("NewApi")
					@Override
					public void onGlobalLayout() {
						// Make sure we remove this listener since this is a one-time-only operation

						centerLay.setScaleX(1f);
						centerLay.setScaleY(1f);
						centerLay.setTranslationX((getWidth()/2)-(centerLay.getWidth()/2));
						// Places centerLay near the bottom. For example, a height of 540 and a
						// centerLay 97 high give 540 - 194 + 50 dp.
						centerLay.setTranslationY((getHeight()-(centerLay.getHeight()*2f))+ResourceUtil.getDpAsPixelX(50));

						leftLay.setTranslationX(width*(0.04f));
						leftLay.setTranslationY(0);


						rightLay.setTranslationX((width*(0.51f))-ResourceUtil.getDpAsPixelX(30));
						rightLay.setTranslationY(0);
						getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});




				// Builds the results views now; the listener above positions them once they have
				// been laid out.
				startScreeen(context);

			}
		};
		// Teardown cancels the pending intro runnable and releases the media player, the click
		// sound pool and the shutter sound if it was created.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				handler1.removeCallbacks(audioThread);
				ResourceUtil.releaseMediaPlayer();
				soundPoolClick.release();
				if (mas != null)
					mas.release();
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Builds the live preview stage: the preview fills leftLay, and rightLay holds the shutter and
	 * camera-toggle buttons.
	 */
	private void takepictureScreen(Context context) {

		System.gc();

		// Re-arms the shutter so the next press can capture.
		taken = false;

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);

		// Width and height switch to fixed 960x540 dp sizes, and every later position on this and
		// the results screen is computed from them.
		width = ResourceUtil.getDpAsPixelX(960);

		height = ResourceUtil.getDpAsPixelX(540);

		campreview = new CameraPreview(context);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams rightLayParams = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(107), ResourceUtil.getDpAsPixelX(600));
		RelativeLayout.LayoutParams takePhotoRPM = new RelativeLayout.LayoutParams(
				(int) (width * (0.18f)), (int) (height * (0.14f)));

		RelativeLayout.LayoutParams camRPM = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(75), ResourceUtil.getPixelsForDpX(75));

		camRPM.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		RelativeLayout.LayoutParams camTogglePM = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(48), ResourceUtil.getPixelsForDpX(48));

		camTogglePM.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		takePhotoRPM.addRule(RelativeLayout.CENTER_IN_PARENT);

		leftLay = new RelativeLayout(context);
		leftLay.setBackgroundColor(Color.parseColor("#2F333B"));
		leftLay.setLayoutParams(params);

		rightLay = new RelativeLayout(context);
		rightLay.setSoundEffectsEnabled(true);
		// Clears the drawable background left by the start or results screen before the flat
		// colour is set.
		ResourceUtil.setBackgroundCompat(this,null);
		setBackgroundColor(Color.argb(255, 47, 51, 59));
		rightLay.setBackgroundColor(Color.argb(255, 47, 51, 59));
		rightLay.setLayoutParams(rightLayParams);
		ResourceUtil.setBackgroundCompat(rightLay, rightBackDr);

		camToggle = new Button(context);

		camToggle.setLayoutParams(camTogglePM);

		ResourceUtil.setBackgroundCompat(camToggle, camDefault);

		// Touch-down shows the pressed image and clears taken, so a retake is possible; touch-up
		// restores the image and switches the camera.
		camToggle.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				System.gc();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					ResourceUtil.setBackgroundCompat(camToggle, camPressed);
					takePhoto.setEnabled(true);

					taken = false;
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {

					ResourceUtil.setBackgroundCompat(camToggle, camDefault);

					campreview.switchCamera();
					takePhoto.setEnabled(true);

					return true;
				}
				// Returning false on other events lets the Button's own touch handling run;
				// because a Button is clickable, it still receives the matching up event.
				return false;
			}
		});

		// Flash support is only recorded in a field.
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
			flash = true;

		new StringBuilder("flash ").append(flash).toString();

		takePhoto = new Button(context);

		takePhoto.setLayoutParams(camRPM);
		ResourceUtil.setBackgroundCompat(takePhoto, takePhotoDrDefault);
		takePhoto.setTextColor(Color.argb(200, 255, 255, 255));
		takePhoto.setSoundEffectsEnabled(true);
		takePhoto.setEnabled(true);

		rightLay.addView(takePhoto);
		rightLay.addView(camToggle);

		// The preview is the only child of leftLay, sized MATCH_PARENT.
		leftLay.addView(campreview);

		addView(leftLay);
		addView(rightLay);

		// Right-aligns rightLay 20 dp from the edge of width and places the buttons vertically.
		// For example, with rightLay 600 high and takePhoto 75 high, takePhoto sits at 300 - 37 +
		// 50 = 313.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onGlobalLayout() {
				// Make sure we remove this listener since this is a one-time-only operation

				rightLay.setTranslationX(width - rightLay.getWidth() - ResourceUtil.getDpAsPixelX(20));
				takePhoto.setTranslationY((rightLay.getHeight() / 2) - (takePhoto.getHeight() / 2)+50);
				// For example, a height of 540 places the toggle at 108 + 50 = 158.
				camToggle.setTranslationY(((height*0.2f))+50);
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});

		takePhoto.setOnTouchListener(new View.OnTouchListener() {
			public Camera cam;

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Acts only on release while no capture is pending; taken stays true until mCall
				// rebuilds the screen or camToggle is pressed, so repeated taps cannot queue a
				// second takePicture.
				if ((event.getAction() == MotionEvent.ACTION_UP) && !taken) {

					// Frees the previous capture and its mirror before a new full-size frame is
					// decoded.
					if (bmp != null)
						clearBitmap(bmp);
					if (bmp2 != null)
						clearBitmap(bmp2);

					cam = campreview.getCamera();
					cam.takePicture(null, null, null, mCall);
					// The shutter sound is created lazily once and reused; the screen-destroy
					// listener releases it.
					if (mas == null) {
						mas = new MediaActionSound();
						mas.load(MediaActionSound.SHUTTER_CLICK);
					}
					mas.play(MediaActionSound.SHUTTER_CLICK);
					taken = true;
				}
				return true;
			}

		});

	}

	/**
	 * Plays the sound ID at half volume on both channels, with no loop and at rate 2.0, the
	 * fastest rate SoundPool allows.
	 */
	public void createClickSound(int downSnd) {

		soundPoolClick.play(downSnd, 0.5f, 0.5f, 1, 0, 2.0f);

	}

	/**
	 * Draws the source through a matrix that mirrors horizontally and then shifts it back into
	 * view; the result is a new RGB_565 bitmap of the same size.
	 */
	public Bitmap flip(Bitmap d) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPurgeable = true;
		options.inInputShareable = true;
		System.gc();
		Bitmap src = d;
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(dst);
		Matrix matrix = new Matrix();
		// Scaling x by -1 maps a pixel at x to -x, and the translate by the width moves it to
		// width - x. For example, with a width of 100, x = 10 lands at 90.
		matrix.setScale(-1, 1);
		matrix.postTranslate(src.getWidth(), 0);
		canvas.drawBitmap(src, matrix, null);

		return dst;
	}

	/**
	 * After recycle the bitmap cannot be drawn, so callers must not still be showing it.
	 */
	public static void clearBitmap(Bitmap mBitmap) {
		mBitmap.recycle();
		System.gc();
	}

	/**
	 * The pool allows up to 10 simultaneous streams on the music stream; the click sample is
	 * loaded into it here.
	 */
	public void loadClickSound() {

		 soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		ResourceUtil.loadSfx(context,"cbse_g08_s02_l16_t03_sc010_camera_click",soundPoolClick);

}

	/**
	 * Drops the view's reference to the preview once it leaves the window.
	 */
	@Override
	public void onDetachedFromWindow() {

		super.onDetachedFromWindow();

		if (campreview != null)
			campreview = null;
	}

	/**
	 * When the view regains focus after a capture request, it decodes the file at absPath as
	 * RGB_565 and shows it as the background.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			if (taken) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inDither = true;
				Bitmap orImage = BitmapFactory.decodeFile(absPath, options);
				String message = " back " + orImage;

				bmd = new BitmapDrawable(context.getResources(), orImage);
				ResourceUtil.setBackgroundCompat(this, bmd);
				this.invalidate();

			}
	}

	/**
	 * Shrinks both sides by a factor of 1.3, truncating. For example, 1300x975 becomes 1000x750.
	 */
	public Bitmap resizeImage(Bitmap b) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPurgeable = true;
		options.inInputShareable = true;
		int mFixedHeight = (int) (b.getHeight() / (1.3f));
		int mFixedWidth = (int) (b.getWidth() / (1.3f));

		b = Bitmap.createScaledBitmap(b, mFixedWidth, mFixedHeight, true);
		return b;
	}

	/**
	 * Every visible child is placed at the padding corner with its measured size, ignoring
	 * horizontal stacking. Sizes still come from LinearLayout's measuring, but all offsets come
	 * from the translations set in the layout listeners.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = super.getChildCount();
		for (int i = 0; i < count; i++) {

			View childView = getChildAt(i);

			if (childView.getVisibility() != View.GONE) {
				int left = getPaddingLeft();
				int top = getPaddingTop();
				childView.layout(left, top, left + childView.getMeasuredWidth(),
						top + childView.getMeasuredHeight());
			}
		}
	}

	/**
	 * Builds the results stage only when a capture was decoded. leftLay shows the caption, the
	 * resized photo and a thumbnail; rightLay shows the mirrored photo and a flipped thumbnail;
	 * centerLay holds a button that returns to the preview.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void startScreeen(Context context) {

		if (bmp != null) {

			// tv1, tv2 and centerLay are reused across rounds. Clearing their old parents first
			// lets them be added again, because addView throws if a child still has a parent.
			removeAllViews();

			camBack = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_02"));
			holder = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_05_img_17"));

			if (leftLay != null)
				leftLay.removeAllViews();
			if (rightLay != null)
				rightLay.removeAllViews();

			ResourceUtil.setBackgroundCompat(this, back);

			leftLay = new RelativeLayout(context);
			rightLay = new RelativeLayout(context);
			leftLay.addView(tv1);
			rightLay.addView(tv2);
			RelativeLayout.LayoutParams camParam = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(80));
			 RelativeLayout.LayoutParams ca = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			ca.addRule(RelativeLayout.CENTER_IN_PARENT);

			camParam.addRule(RelativeLayout.CENTER_IN_PARENT);
			camButton = new Button(context);
			camButton.setLayoutParams(camParam);

			if (!taken) {
				ResourceUtil.setBackgroundCompat(camButton, camBack);
			}
			ResourceUtil.setBackgroundCompat(camButton, camBack);

			RelativeLayout.LayoutParams llLP = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(510), LayoutParams.MATCH_PARENT);

			RelativeLayout.LayoutParams ivLP = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(452), ResourceUtil.getPixelsForDpX(264));

			lp13 = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(42), ResourceUtil.getPixelsForDpX(36));
			lp13.setMargins(ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(108), 0, 0);

			ivLP.addRule(RelativeLayout.CENTER_IN_PARENT,
					RelativeLayout.TRUE);

			leftLay.setTranslationX(2);

			llLP.addRule(RelativeLayout.CENTER_IN_PARENT,
					RelativeLayout.TRUE);

			// The same params object serves both halves: 510 dp wide, full height, centred within
			// its parent.
			leftLay.setLayoutParams(llLP);
			rightLay.setLayoutParams(llLP);
			RelativeLayout.LayoutParams centerLayParam = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(142), ResourceUtil.getPixelsForDpX(97));
			centerLayParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			centerLay.setLayoutParams(centerLayParam);

			// centerLay keeps its previous button from the last round, so it is emptied before the
			// new camButton is added.
			centerLay.removeAllViews();
			centerLay.addView(camButton);

			leftImage = new ImageView(context);

			leftImage.setPadding(ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(5),
					ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(5));
			leftImage.setScaleType(ImageView.ScaleType.FIT_XY);

			rightImage = new ImageView(context);
			leftImage.setLayoutParams(ivLP);
			leftImage.setImageDrawable(holder);
			rightImage.setLayoutParams(ivLP);
			rightImage.setImageDrawable(holder);
			rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
			rightImage.setPadding(ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(5),
					ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(5));

			ResourceUtil.setBackgroundCompat(leftImage,holder);
			ResourceUtil.setBackgroundCompat(rightImage, holder);
			thumbIv1 = new ImageView(context);
			thumbIv1.setImageBitmap(thumb);
			thumbIv1.setLayoutParams(lp13);
			thumbIv1.setScaleType(ImageView.ScaleType.FIT_XY);
			thumbIv2 = new ImageView(context);
			// flip allocates a new mirrored copy of thumb on every visit to this screen.
			thumbIv2.setImageBitmap(flip(thumb));
			thumbIv2.setLayoutParams(lp13);
			thumbIv2.setScaleType(ImageView.ScaleType.FIT_XY);

			leftLay.addView(leftImage);
			leftLay.addView(thumbIv1);

			rightLay.addView(thumbIv2);
			rightLay.addView(rightImage);

			addView(leftLay);
			addView(rightLay);
			addView(centerLay);
			if (bmp != null) {

				// Any failure while resizing or mirroring is swallowed, and the holder placeholder
				// stays visible in its place.
				try {

					leftImage.setImageBitmap(resizeImage(bmp));
					bmp2 = flip(bmp);
					rightImage.setImageBitmap(bmp2);
				} catch (Throwable e) {

				}

			}

			// Touch-down plays the effect sound; touch-up plays the click, clears this screen and
			// rebuilds the preview stage.
			camButton.setOnTouchListener(new View.OnTouchListener() {
				@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						ResourceUtil.playSfxSound();
					}

					if (event.getAction() == MotionEvent.ACTION_UP) {
						createClickSound(downSnd);

						removeAllViews();

						rightLay.removeAllViews();
						leftLay.removeAllViews();

						// Fires after takepictureScreen has created new containers; for example,
						// with width 960, rightLay goes to 768 minus 20 dp.
						getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							@TargetApi(Build.VERSION_CODES.HONEYCOMB)
							@Override
							public void onGlobalLayout() {
								// Make sure we remove this listener since this is a one-time-only operation

								leftLay.setTranslationX(ResourceUtil.getDpAsPixelX(40));
								leftLay.setTranslationY(0);


								rightLay.setTranslationX((int)(width*0.8f)-ResourceUtil.getDpAsPixelX(20));
								rightLay.setTranslationY(0);


								getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}
						});
						takepictureScreen(context);
					}

					return true;
				}
			});

		}
	}

	/**
	 * Plays the sound once at full volume, priority 1 and normal rate.
	 */
	public void playSound(SoundPool soundPool, int negFile, Context context) {

		AudioManager mgr = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(negFile, 1f, 1f, 1, 0, 1f);

	}

	/**
	 * Replaces any current or pending clip, so only the most recent request plays, starting 800 ms
	 * later.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		handler1.removeCallbacks(audioThread);
		audioThread = new Runnable() {

			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		handler1.postDelayed(audioThread, 800);

	}

	/**
	 * Playback starts as soon as the player is prepared.
	 */
	public void playAudio(String audioName) {

		ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();

			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release(); // Release temporary MediaPlayer
				// The clip's completion is the only place that unlocks the start button.
				Active = true;
				camButton.setAlpha(1f);

			}
		});

	}


}
