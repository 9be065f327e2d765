/*
 * Animates a plane-mirror ray diagram on a SurfaceView. A narration clip is scheduled at
 * construction, and its start time drives a render thread: it first draws one incident ray, then
 * after two seconds shows the incident, reflected and dashed extension rays, and after eight
 * seconds adds an arrow labelled "Virtual image". Once the clip finishes, the eye sprite can be
 * dragged. Each drag clamps the eye, moves two sight-line endpoints with it, and uses
 * findIntersection to find where lines from those endpoints toward the image point cross the
 * mirror's lower edge. The UI-thread touch handler and the render loop share these coordinates
 * through plain fields, and the frun flag stops the loop.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc02;

import com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc03.Sprite;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01.Geometry;

public class MainView extends SurfaceView implements SurfaceHolder.Callback,
		View.OnFocusChangeListener {
	/**
	 * These are created by the render thread's constructor, not here; paint5 is the dashed green
	 * line behind the mirror and paint6 the blurred green glow.
	 */
	public Paint paint4, paint5, paint6, paint7;
	public int width, height;
	public SurfaceHolder holder;
	public GameThread gamethread;
	public WindowManager wm;
	public Display display;
	public Point size;
	public Context context;
	public int density;
	/**
	 * Keeps the render loop running; it is cleared on surface destroy, detach or screen destroy,
	 * or when no canvas can be locked.
	 */
	public boolean frun;
	/**
	 * Stays false until two seconds after the narration starts; from then on the loop draws the
	 * reflected rays.
	 */
	public boolean rays = false;
	/**
	 * These hold the second incident ray's reflection point and the eye end of its reflected ray,
	 * and drags update them.
	 */
	public int stop2X, stop2Y, terminal2X, terminal2Y, previousX, previousY;

	/**
	 * The time the narration began playing, in epoch milliseconds; 0 means not yet started, which
	 * holds the diagram in its first stage.
	 */
	public long soundStart = 0;
	public Handler handler = new Handler();
	public Runnable audioThread = null;

	/**
	 * True while a drag that began on the eye is in progress.
	 */
	public boolean down;
	public boolean arrowStart;

	public int reflAngle2, reflAngleScr2, angleScr2;
	/**
	 * Set when the narration finishes; until then a touch cannot start a drag.
	 */
	public boolean Active;
	public boolean Two = false;

	public MainView(Context context) {
		super(context);
		holder = getHolder();
		holder.addCallback(this);
		wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		// The full display size is read once here and used to clamp the eye and to place the arrow
		// and label.
		display = wm.getDefaultDisplay();
		size = new Point(0, 0);
		display.getSize(size);
		width = size.x;
		height = size.y;

		new StringBuilder(" width height ")
				.append(width)
				.append(" ")
				.append(height).toString();
		density = getResources().getDisplayMetrics().densityDpi;

		gamethread = new GameThread(holder, context);
		// On screen teardown, cancel any pending audio start, end the render loop and release the
		// shared player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				frun = false;
				gamethread = null;
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		try {
			if (gamethread != null) {
				// Clearing the flag lets the loop exit on its next check; dropping the reference
				// alone would not stop the thread.
				frun = false;
				gamethread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder = null;
		this.context = null;
		display = null;
		wm = null;
		size = null;
		paint4 = null;
		paint5 = null;
		paint6 = null;
		paint7 = null;
	}

	/**
	 * Sizes come from the display at construction, so surface resizes are ignored.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int newWidth, int newHeight) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		frun = true;
		// surfaceDestroyed drops the thread, so a re-created surface gets a fresh one; a Thread
		// can be started only once, and starting the same object again lands in the catch below.
		if (gamethread == null) {
			gamethread = new GameThread(holder, getContext());
		}
		try {
			gamethread.start();
		} catch (IllegalThreadStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		frun = false;
		try {
			gamethread = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class GameThread extends Thread {
		public Paint paint1, paint2, paint3;
		public SurfaceHolder holder;
		public Context con;
		public int angleScr, angleScr3, reflAngle, reflAngleScr;
		public Object reflAngle3, reflAngleScr3;
		public String storagePath;
		public Typeface typeface;

		public Bitmap bmp1, bmp2, bmp3, bmp4;
		public Sprite dot, eye, mirror, dot2, arrow;
		/**
		 * terminalX/Y is the eye end of the first reflected ray, and terminal3 and terminal4 are
		 * where the dashed extensions end. startX/Y is the ray origin near the dot and stopX/Y its
		 * reflection point.
		 */
		public int terminal3X, terminalY, terminalX, terminal3Y, terminal4X,
				terminal4Y, startX, stopX, startY, stopY, mirrorY;

		public boolean Hit;

		public GameThread(SurfaceHolder holder, Context con) {
			this.holder = holder;
			this.con = con;
			paint1 = new Paint();
			paint1.setTextSize(ResourceUtil.getScaledTextSize(20));

			paint1.setColor(Color.WHITE);
			paint1.setDither(true);
			paint1.setAntiAlias(true);
			paint1.setTypeface(Typeface.SANS_SERIF);
			paint2 = new Paint();
			paint2.setStrokeWidth(2);
			// Cyan is used for incident rays; paint3 below is solid green for reflected rays.
			paint2.setARGB(255, 17, 209, 209);
			paint2.setDither(true);
			paint2.setAntiAlias(true);
			paint2.setFilterBitmap(true);

			paint3 = new Paint();
			paint3.setStrokeWidth(2);
			paint3.setARGB(255, 0, 209, 0);

			paint3.setDither(true);
			paint3.setAntiAlias(true);
			paint3.setFilterBitmap(true);

			paint4 = new Paint();
			paint4.setStrokeWidth(1);
			paint4.setARGB(255, 0, 209, 0);
			paint4.setDither(true);
			paint4.setAntiAlias(true);
			paint4.setFilterBitmap(true);

			paint5 = new Paint();
			paint5.setStrokeWidth(1);
			paint5.setARGB(255, 0, 209, 0);

			paint5.setDither(true);
			paint5.setAntiAlias(true);
			paint5.setFilterBitmap(true);
			paint5.setStyle(Paint.Style.STROKE);
			paint5.setPathEffect(new DashPathEffect(new float[] { 10, 10 }, 0));

			paint6 = new Paint();
			paint6.setAntiAlias(true);
			paint6.setColor(Color.argb(255, 0, 209, 0));
			paint6.setStrokeWidth(3);
			paint6.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));

			paint7 = new Paint();
			paint7.setColor(Color.WHITE);
			paint7.setStrokeWidth(1);
			paint7.setDither(true);
			paint7.setAntiAlias(true);
			paint7.setFilterBitmap(true);
			paint7.setStyle(Paint.Style.STROKE);
			paint7.setPathEffect(new DashPathEffect(new float[] { 10, 10 }, 0));

			// previousX/Y take these first values; terminalX/Y are set again further down.
			terminalX = ResourceUtil.getDpAsPixelX(814);
			terminalY = ResourceUtil.getDpAsPixelX(458);
			previousX = terminalX;
			previousY = terminalY;

			// Schedules the narration; its onPrepared callback sets soundStart, which drives the
			// timeline in run().
			setAudioHandler("cbse_g08_s02_l16_t02_f02");
			bmp1 = ResourceUtil.getPngBitmap("t2_01_img_03");// dot
			bmp2 = ResourceUtil.getPngBitmap("t2_01_img_01");// eye
			bmp3 = ResourceUtil.getPngBitmap("t1_03_img_05");// mirror
			bmp4 = ResourceUtil.getPngBitmap("t2_02_img_03");// arrow

			bmp3 = ResourceUtil.scaleBitmap(bmp3, 590, 21);
			bmp2 = ResourceUtil.scaleBitmap(bmp2, 99, 99);
			bmp1 = ResourceUtil.scaleBitmap(bmp1, 47, 47);
			dot = new Sprite(ResourceUtil.getDpAsPixelX(229),
					ResourceUtil.getPixelsForDpX(400), bmp1);
			eye = new Sprite(ResourceUtil.getDpAsPixelX(800),
					ResourceUtil.getDpAsPixelX(411), bmp2);
			mirror = new Sprite(ResourceUtil.getDpAsPixelX(258),
					ResourceUtil.getDpAsPixelX(260), bmp3);
			dot2 = new Sprite(ResourceUtil.getDpAsPixelX(229),
					ResourceUtil.getPixelsForDpX(77), bmp1);
			// A faded copy of the dot, drawn only once rays are on, marks the image behind the
			// mirror.
			dot2.getPaint().setAlpha(150);
			// Placed by screen fraction; on a 1280x800 display it lands at (192, 160).
			arrow = new Sprite((int) (width * 0.15f), (int) (height * 0.2f),
					bmp4);

			startX = ResourceUtil.getPixelsForDpX(254);
			startY = ResourceUtil.getPixelsForDpX(424);
			// Stop equals start, so the incident ray drawn before the rays stage has zero length.
			stopX = startX;
			stopY = startY;
			terminal2X = ResourceUtil.getPixelsForDpX(830);
			terminal2Y = ResourceUtil.getPixelsForDpX(446);
			stop2X = ResourceUtil.getPixelsForDpX(540);

			mirrorY = ResourceUtil.getPixelsForDpX(260);
			terminalX = ResourceUtil.getPixelsForDpX(822);
			terminalY = ResourceUtil.getPixelsForDpX(466);
			new StringBuilder(" width height ")
					.append((width / 2 - bmp3.getWidth() / 2))
					.append(" ")
					.append(((height / 2 - bmp3.getHeight() / 2) - 100)).toString();

		}

		@Override
		public void run() {

			// Registered from the render thread; the listener runs on the UI thread and writes the
			// same fields the loop reads.
			setOnTouchListener((new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int xTouch = (int) event.getX();
					int yTouch = (int) event.getY();
					int eyeLeft = eye.getX();
					int eyeTop = eye.getY();
					int eyeRight = eye.getX() + eye.getWidth();
					int eyeBottom = eye.getY() + eye.getHeight();
					Rect eyeRect = new Rect(eyeLeft, eyeTop, eyeRight,
							eyeBottom);
					// A 1x1 rectangle lets Rect.intersects test whether the touch falls on the
					// eye.
					Rect touchPoint = new Rect(xTouch, yTouch, xTouch + 1,
							yTouch + 1);

					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						down = false;
						break;
					case MotionEvent.ACTION_DOWN:
						if (Active) {
							if (Rect.intersects(eyeRect, touchPoint)) {
								down = true;
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:

						new StringBuilder("terminalX terminalY ")
								.append(terminal2X)
								.append(" ")
								.append(terminal2Y)
								.append(" ")
								.append(terminalX)
								.append(" ")
								.append(terminalY)
								.append(" ")
								.append(stopX)
								.append(" ")
								.append(stopY)
								.append(" ")
								.append(stop2X)
								.append(" ")
								.append(stop2Y)
								.append(" ")
								.append(xTouch)
								.append(" ")
								.append(yTouch)
								.append(" ")
								.append(startX)
								.append(" ")
								.append(terminal3X)
								.append(" ")
								.append(terminal3Y)
								.append(" ")
								.append(terminal4X)
								.append(" ")
								.append(terminal4Y).toString();

						// The clamps keep the eye center at or right of mirror.getX() + 100 and
						// the eye bottom at least 150 px below mirrorY, and keep the eye on
						// screen. Example: with mirror x 300 and eye width 100, a touch at x 350
						// gives 300 < 350, so eye.x becomes 350.
						if (outerView().down) {
							// Restrict on left side,with HardCoded values
							if (xTouch - eye.getWidth() / 2 < (mirror.getX() + 100)
									- eye.getWidth() / 2)
								eye.setX((mirror.getX() + 100)
										- eye.getWidth() / 2);
							else {
								// Restrict on right side
								if (xTouch - eye.getWidth() / 2 < outerView().width
										- eye.getWidth())
									eye.setX(xTouch - eye.getWidth() / 2);
								else
									eye.setX(outerView().width
											- eye.getWidth());
							}
							// Restrict on Top,with HardCoded values
							if ((yTouch - eye.getHeight() / 2) < (mirrorY + 150)
									- eye.getHeight())
								eye.setY((mirrorY + 150) - eye.getHeight());
							else {
								// Restrict on Bottom
								if (yTouch - eye.getHeight() / 2 < outerView().height
										- eye.getHeight())
									eye.setY(yTouch - eye.getHeight() / 2);
								else
									eye.setY(outerView().height
											- eye.getHeight());
							}

							// Fixed offsets from the eye's top-left give the two points where the
							// reflected rays end.
							terminalX = eye.getX() + 24;
							terminalY = eye.getY() + 57;
							outerView().terminal2X = eye.getX() + 33;
							outerView().terminal2Y = eye.getY() + 37;

							int mirrorLeft = mirror.getX();
							int mirrorRight = mirror.getX() + mirror.getWidth();
							int mirrorBottom = mirror.getY()
									+ mirror.getHeight() - 7;

							Point judgingPoint1 = new Point();

							// Move the reflection points along the mirror's lower edge
							if (Geometry.linesIntersect(terminalX, terminalY,
									terminal4X, terminal4Y, mirrorLeft,
									mirrorBottom, mirrorRight, mirrorBottom)) {
								// The sight line from the eye toward the image point meets the
								// mirror line at the reflection point; a null result leaves the
								// previous point in place.
								Point intersection1 = findIntersection(
										new Point(terminalX, terminalY),
										new Point(terminal4X, terminal4Y),
										new Point(mirrorLeft, mirrorBottom),
										new Point(mirrorRight, mirrorBottom));
								if (intersection1 != null) {
									stopX = intersection1.x;
									stopY = intersection1.y;
								}
							}

							if (Geometry.linesIntersect(outerView().terminal2X,
									outerView().terminal2Y, terminal4X,
									terminal4Y, mirrorLeft, mirrorBottom,
									mirrorRight, mirrorBottom)) {
								Point intersection = findIntersection(
										new Point(outerView().terminal2X,
												outerView().terminal2Y),
										new Point(terminal4X, terminal4Y),
										new Point(mirrorLeft, mirrorBottom),
										new Point(mirrorRight, mirrorBottom));
								if (intersection != null) {
									stop2X = intersection.x;
									stop2Y = intersection.y;
								}
								// Recorded only when the second sight line crosses the mirror.
								outerView().previousX = xTouch;
								outerView().previousY = yTouch;
							}
						}
						break;
					default:
						// Other actions are not consumed.
						return false;
					}
					return true;
				}
			}));

			// Each frame locks the canvas, draws and posts; a null canvas means the surface is
			// gone, so the loop ends.
			while (frun) {
				Canvas c = holder.lockCanvas();
				if (c != null) {
					try {
						c.drawColor(Color.parseColor("#2F333B"));
						dot.draw(c);
						eye.draw(c);
						mirror.draw(c);
						c.drawLine(startX, startY, stopX, stopY, paint2);

						if (rays) {

							// Each reflected ray is drawn twice, solid and blurred, to give it a
							// glow.
							c.drawLine(stopX, stopY, terminalX, terminalY,
									paint3);
							c.drawLine(stopX, stopY, terminalX, terminalY,
									paint6);
							c.drawLine(startX, startY, stop2X, stop2Y, paint2);

							// Both extension targets are the same image point, next to the faded
							// dot.
							terminal3X = ResourceUtil.getPixelsForDpX(250);
							terminal3Y = ResourceUtil.getPixelsForDpX(98);
							terminal4X = ResourceUtil.getPixelsForDpX(250);
							terminal4Y = ResourceUtil.getPixelsForDpX(98);

							c.drawLine(stop2X, stop2Y, terminal2X, terminal2Y,
									paint6);
							c.drawLine(stop2X, stop2Y, terminal2X, terminal2Y,
									paint3);
							dot2.draw(c);
							c.drawLine(stop2X, stop2Y, terminal3X, terminal3Y,
									paint5);
							c.drawLine(stopX, stopY, terminal4X, terminal4Y,
									paint5);
							if (arrowStart) {
								arrow.draw(c);
								c.drawText("Virtual image", width * 0.109f,
										height * 0.2f, paint1);
							}
						}

						if (!rays) {
							// Two seconds after the narration starts, the reflection points move
							// onto the mirror and the rays stage begins; stop2X keeps its
							// constructor value.
							if (soundStart != 0
									&& System.currentTimeMillis() - soundStart > 2000) {
								rays = true;

								stopX = ResourceUtil.getPixelsForDpX(522);
								stopY = ResourceUtil.getPixelsForDpX(276);

								stop2Y = ResourceUtil.getPixelsForDpX(276);

							}
						} else {
							// Eight seconds after the start, the arrow and label appear.
							if (System.currentTimeMillis() - soundStart > 8000) {
								if (!arrowStart) {
									arrowStart = true;
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							// Posting in finally releases the canvas lock even if drawing threw.
							holder.unlockCanvasAndPost(c);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				} else
					frun = false;
			}
		}

		/**
		 * Inside the anonymous listener, this refers to the listener, so the enclosing view's
		 * fields are reached through this method.
		 */
		private MainView outerView() {
			return MainView.this;
		}
	}

	/**
	 * Solves the parametric line equation for t along p0-p1, then checks that the point lies on
	 * both segments. Example: p0 (0,0), p1 (10,10), p2 (0,5) and p3 (10,5) give s1 (10,10), s2
	 * (10,0), t = -50 / -100 = 0.5 and point (5,5). Its end distances sum to 14.14 and 10,
	 * matching d1 and d2, so (5,5) is returned.
	 */
	public Point findIntersection(Point p0, Point p1, Point p2, Point p3) {
		float p0_x = p0.x;
		float p0_y = p0.y;
		float p1_x = p1.x;
		float p1_y = p1.y;
		float p2_x = p2.x;
		float p2_y = p2.y;
		float p3_x = p3.x;
		float p3_y = p3.y;

		float s1_x = p1_x - p0_x;
		float s1_y = p1_y - p0_y;
		float s2_x = p3_x - p2_x;
		float s2_y = p3_y - p2_y;

		float d1 = (float) Math.sqrt(s1_y * s1_y + s1_x * s1_x);
		float d2 = (float) Math.sqrt(s2_y * s2_y + s2_x * s2_x);

		// A cosine of ±1 means parallel directions, where the denominator of t below would be
		// zero.
		float cos = (s1_y * s2_y + s1_x * s2_x) / (d1 * d2);

		// Parallel segments have no single intersection
		if (Math.abs(cos) == 1)
			return null;

		Point intersection = new Point(0, 0);

		float t = (s2_x * (p0_y - p2_y) - s2_y * (p0_x - p2_x))
				/ (-s2_x * s1_y + s1_x * s2_y);

		intersection.x = (int) (p0_x + (t * s1_x));
		intersection.y = (int) (p0_y + (t * s1_y));
		// D1 calculation

		float f1 = intersection.x - p0_x;
		float f2 = intersection.x - p1_x;
		float f3 = intersection.y - p0_y;
		float f4 = intersection.y - p1_y;
		// For a point on a segment, the distances to the two ends sum to the segment's length; a
		// sum more than 0.01 away means the point lies outside.
		float D1 = (float) (Math.sqrt((f1) * (f1) + (f3) * (f3)) + Math
				.sqrt((f2) * (f2) + (f4) * (f4)));

		// D2 calculation

		float f5 = intersection.x - p2_x;
		float f6 = intersection.x - p3_x;
		float f7 = intersection.y - p2_y;
		float f8 = intersection.y - p3_y;
		float D2 = (float) (Math.sqrt((f5) * (f5) + (f7) * (f7)) + Math
				.sqrt((f6) * (f6) + (f8) * (f8)));

		// The point must lie on both segments
		if (Math.abs(d1 - D1) > 0.01 || Math.abs(d2 - D2) > 0.01)
			return null;

		return intersection;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	public void playAudio(String audioName) {
		// onPrepared starts playback and stamps soundStart; onCompletion releases the player and
		// lets the eye be dragged.
		ResourceUtil.playAudio(audioName,
				new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(android.media.MediaPlayer mp) {
						mp.start();
						soundStart = System.currentTimeMillis();
					}
				}, new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(android.media.MediaPlayer mp) {
						mp.release();
						Active = true;

					}
				});
	}

	public void setAudioHandler(final String audioName) {
		// Releasing the current player and removing the pending runnable means only the latest
		// request plays, 800 ms after it is posted.
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread, 800);
	}

}
