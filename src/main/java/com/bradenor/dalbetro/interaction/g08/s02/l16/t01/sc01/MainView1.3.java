package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import app.core.lib.assets.AssetUtils;

public class MainView1 extends SurfaceView implements SurfaceHolder.Callback, View.OnFocusChangeListener {

	public boolean Wooden = false;

	/**
	 * Used to initialize the Paint brush
	 */
	public Paint paint;
	public Paint paint4 = null;
	public Paint paint6;

	public MediaPlayer mp;
	public boolean quadrantTouched[];

	public RectF rect1;
	public Mirror mirror1;
	public TreasureBox treasure1;
	public TreasureBox treasure2;
	public TreasureBox treasure3;
	public TreasureBox treasure4;
	public TreasureBox treasure5;

	public boolean mirror1Locked;
	public boolean mirror2Locked;
	public boolean mirror3Locked;
	public boolean mirror4Locked;

	public Frame01Thread f01;
	public Canvas canvas;

	public void start() {
	}

	/**
	 * Used to start the Audio in a fresh thread
	 * 
	 */
	public void startAudio() {
		// mp must already have a data source. start runs from the prepared callback, after
		// prepareAsync below finishes.
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();

			}
		});
		mp.prepareAsync();

	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// Signals the frame thread to start its execution
		f01.fRun = true;

		// A Thread can be started only once. A second surfaceCreated on the same f01 throws
		// IllegalThreadStateException, which is caught here.
		try {
			f01.start();

		} catch (java.lang.IllegalThreadStateException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		// audio release
		Canvas canvas = null;
		if (mp != null) {
			// The player is released but the field keeps its reference.
			mp.release();
		}

		// fRun is cleared before the interrupt, so a thread woken from a sleep or wait sees the
		// stop flag.
		f01.fRun = false;
		try {
			f01.interrupt();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, and only the player is stopped. Every other key
		// returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			mp.stop();

			return true;
		}
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// This checks the view's current focus through hasFocus(), not the hasFocus argument.
		if (!hasFocus()) {
			mp.release();
			// After this, mp is null for any later call that uses it.
			mp = null;
		}

	}

	class TreasureBox {

		public Bitmap bmp2;
		public Bitmap bmp;
		public boolean Filled = false;

		/**
		 * @return the filled
		 */
		public boolean isFilled() {
			return Filled;
		}

		/**
		 * @param filled
		 *            the filled to set
		 */
		public void setFilled(boolean filled) {
			Filled = filled;
		}

		/**
		 * The x and y coordinates of the corner of the Treasure Box
		 */
		public int x;
		public int y;

		/**
		 * Constructor Used to instantiate the Coordinates for the Treasure
		 * Boxes
		 * 
		 * @param x
		 * @param y
		 */
		public TreasureBox(int x, int y) {
			this.x = x;
			this.y = y;

		}

		public void draw(Canvas canvas) {

			// paint6 must be set before any box is drawn, even an empty one.
			paint6.setTextSize(80);

			if (Filled) {
				// The rounded image is built once on the first filled draw and then reused. Later
				// changes to bmp do not show, and bmp must be set before the box is filled.
				if (bmp2 == null) {
					bmp2 = Bitmap.createBitmap(80, 72, Bitmap.Config.ARGB_8888);

					RectF rectF = new RectF(0, 0, 80, 72);
					Rect src = new Rect(0, 0, bmp.getWidth(),
							bmp.getHeight());
					Rect dst = new Rect(0, 0, 80, 72);
					Paint paint = new Paint();
					paint.setAntiAlias(true);
					Canvas temp = new Canvas(bmp2);

					// rounded-corner mask, then the bitmap drawn only inside it
					temp.drawARGB(0, 0, 0, 0);
					temp.drawRoundRect(rectF, 5f, 5f, paint);
					// SRC_IN keeps bmp's pixels only where the 5-pixel rounded rectangle was
					// already painted. The rectangle must be drawn first.
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
					temp.drawColor(0);
					temp.drawBitmap(bmp, src, dst, paint);
				}
				Paint paint = new Paint();
				canvas.drawARGB(0, 0, 0, 0);

				// paint4 is used for this draw. The local paint above is not used.
				canvas.drawBitmap(bmp2, x, y, paint4);

			}
		}

		/**
		 * @return the x
		 */
		public int getX() {
			return x;
		}

		/**
		 * @return the y
		 */
		public int getY() {
			return y;
		}

		/**
		 * @param x
		 *            the x to set
		 */
		public void setX(int x) {
			this.x = x;
		}

		/**
		 * @param y
		 *            the y to set
		 */
		public void setY(int y) {
			this.y = y;
		}

	}

	/**
	 * The class to describe each Treasure which will be filled inside the
	 * Treasure box place holders
	 * 
	 */
	class Treasure {
		public Bitmap bmp;
		public boolean animCompleted, Fade;
		public Paint paint;
		public int i = 255;

		public Treasure(int flag) {
			paint = new Paint();
			paint.setAlpha(255);
			Fade = false;
			animCompleted = false;
			String treasureAsset = "";
			// Only flags 1 to 5 load a bitmap. Any other flag returns with bmp null.
			switch (flag) {
			case 1:
				treasureAsset = "cbse_g08_s02_l16_t01_sc01_Gold coins";
				break;
			case 2:
				treasureAsset = "cbse_g08_s02_l16_t01_sc01_treasurechest";
				break;
			case 3:
				treasureAsset = "cbse_g08_s02_l16_t01_sc01_diamond";
				break;
			case 4:
				treasureAsset = "cbse_g08_s02_l16_t01_sc01_lamp";
				break;
			case 5:
				treasureAsset = "cbse_g08_s02_l16_t01_sc01_statue";
				break;
			default:
				return;
			}
			bmp = AssetUtils.loadBitmapFromPath(treasureAsset);
		}

		/**
		 * @return the animCompleted
		 */
		public boolean isAnimCompleted() {
			return animCompleted;
		}

		/**
		 * @param animCompleted
		 *            the animCompleted to set
		 */
		public void setAnimCompleted(boolean animCompleted) {
			this.animCompleted = animCompleted;
		}

		public void draw(Canvas canvas, Matrix matrix) {
			if (!Fade) {
				canvas.drawBitmap(bmp, matrix, null);
			} else {
				// Alpha drops by 8 per draw from 255, so 255 - 8*31 = 7, then -1 is clamped to 1.
				// That gives 32 faded frames. The next call sets animCompleted and draws nothing.
				if (i > 1) {
					i -= 8;
					// The clamp keeps the value passed to setAlpha from going negative.
					if (i <= 2) {
						i = 1;
					}
				} else {
					animCompleted = true;
					i = 0;
					return;
				}
				paint.setAlpha(i);
				canvas.drawBitmap(bmp, matrix, paint);
			}
		}

		public Bitmap getBmp() {
			return bmp;
		}

		public void setBmp(Bitmap bmp) {
			this.bmp = bmp;
		}

	}

	class Gizmo {
		public int x, y;
		public boolean Selected = false;
		public Paint paint;
		public Bitmap bmp, bmpOrig;
		public Mirror mirror;
		public Matrix mt;

		public Gizmo(Mirror mirror) {

			this.mirror = mirror;
			bmpOrig = AssetUtils
					.loadBitmapFromPath("cbse_g08_s02_l16_t01_sc01_ghizmo");
			// Scaled once to 146 by 154. The offsets in draw depend on this size.
			bmp = Bitmap.createScaledBitmap(bmpOrig, 146, 154, false);
			x = mirror.x;
			y = mirror.y;
			paint = new Paint(Paint.FILTER_BITMAP_FLAG);
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(3f);
			mt = new Matrix();
			mt.preTranslate(this.mirror.x, this.mirror.y);
			mt.preScale(.16f, .16f);

		}

		public Mirror getMirror() {
			return mirror;
		}

		public boolean isSelected() {
			return Selected;
		}

		public void setMirror(Mirror mirror) {
			this.mirror = mirror;
		}

		public void setSelected(boolean selected) {
			this.Selected = selected;
		}

		public void draw(Canvas canvas) {
			canvas.save();
			// Resetting here discards the translate and scale set in the constructor. It writes
			// the mirror's gizmo matrix, which is the one drawn below only while mirror.gizmo is
			// this gizmo.
			mirror.gizmo.mt.reset();
			// 73 and 77 are half of the 146 by 154 scaled bitmap, so the gizmo is centred on the
			// mirror centre before it is rotated about that centre.
			mirror.gizmo.mt.setTranslate(mirror.center.x - 73,
					mirror.center.y - 77);
			mirror.gizmo.mt.postRotate((mirror.rotation), mirror.center.x,
					mirror.center.y);
			canvas.drawBitmap(bmp, mt, paint);

			canvas.restore();
		}

		public Paint getPaint() {
			return paint;
		}

		public void setPaint(Paint paint) {
			this.paint = paint;
		}

		/**
		 * @return the x
		 */
		public int getX() {
			return x;
		}

		/**
		 * @param x
		 *            the x to set
		 */
		public void setX(int x) {
			this.x = x;
		}

		/**
		 * @return the y
		 */
		public int getY() {
			return y;
		}

		/**
		 * @param y
		 *            the y to set
		 */
		public void setY(int y) {
			this.y = y;
		}

	}

	/**
	 * The class which holds the description of the Mirror
	 * 
	 */
	class Mirror {

		public boolean Selected = false, Up = false, Filled = false, isWood,
				isPaper, isPressed;
		public int rotation = 0, x, y, radius;
		public Point center;
		public Paint paint;
		public Bitmap bmp2, bmp;
		public Matrix mt;
		public Rect rect;
		public Gizmo gizmo;
		public Canvas canvas;

		// Constructor
		public Mirror(int x, int y, int woodPaperMirror) {
			this.x = x;
			this.y = y;
			radius = 70;
			// The centre is a fixed 55 pixels in from the top-left corner, whatever the bitmap
			// size.
			center = new Point(x + 55, y + 55);
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(10f);
			// Only values 1 to 3 load a bitmap. Any other value leaves bmp null for the lines
			// below.
			switch (woodPaperMirror) {
			case 1:
				bmp = AssetUtils
						.loadBitmapFromPath("cbse_g08_s02_l16_t01_sc01_woodenplank");
				break;
			case 2:
				bmp = AssetUtils
						.loadBitmapFromPath("cbse_g08_s02_l16_t01_sc01_paper");
				break;
			case 3:
				bmp = AssetUtils
						.loadBitmapFromPath("cbse_g08_s02_l16_t01_sc01_Mirror_Hdpi");
				break;

			}

			rect = new Rect(x, y, x + bmp.getWidth(), y + bmp.getHeight());
			bmp2 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
					Bitmap.Config.ARGB_8888);

			mt = new Matrix();

		}

		public Mirror(int x, int y) {
			this.x = x;
			this.y = y;
			radius = 70;
			center = new Point(x + 55, y + 55);
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(10f);

			bmp = AssetUtils
					.loadBitmapFromPath("cbse_g08_s02_l16_t01_sc01_Mirror_Hdpi");

			rect = new Rect(x, y, x + bmp.getWidth(), y + bmp.getHeight());
			bmp2 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
					Bitmap.Config.ARGB_8888);

			mt = new Matrix();

		}

		public void Update() {
		}

		public void draw(Canvas canvas) {

			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(10f);
			paint.setDither(true);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);

			// A new bitmap is allocated on every draw.
			bmp2 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
					Bitmap.Config.ARGB_8888);

			Canvas temp = new Canvas(bmp2);

			mt.reset();
			mt.setTranslate(0, 0);
			// The rotated image goes into a bitmap the size of the unrotated one, so corners that
			// turn outside those bounds are cut off.
			mt.postRotate(rotation, bmp2.getWidth() / 2, bmp2.getHeight() / 2);
			temp.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
			canvas.save();
			canvas.restore();

			paint.setMaskFilter(null);

			temp.drawBitmap(bmp, mt, paint);
			canvas.drawBitmap(bmp2, x, y, paint);

			// The gizmo shows only for a selected mirror that is not Up, and only while the outer
			// Wooden flag is false. gizmo must be set before the mirror is selected.
			if (!Up) {
				if (Selected) {
					if (Wooden) {

					} else {

						gizmo.draw(canvas);
					}
				}
			}
		}

		/**
		 * @return the center
		 */
		public Point getCenter() {
			return center;
		}

		/**
		 * @return the gizmo
		 */
		public Gizmo getGizmo() {
			return gizmo;
		}

		/**
		 * @return the rotation
		 */
		public int getRotation() {
			return rotation;
		}

		/**
		 * @return the x
		 */
		public int getX() {
			return x;
		}

		/**
		 * @return the y
		 */
		public int getY() {
			return y;
		}

		/**
		 * @param center
		 *            the center to set
		 */
		public void setCenter(Point center) {
			this.center = center;
		}

		/**
		 * @param gizmo
		 *            the gizmo to set
		 */
		public void setGizmo(Gizmo gizmo) {
			this.gizmo = gizmo;
		}

		/**
		 * @param rotation
		 *            the rotation to set
		 */
		public void setRotation(int rotation) {
			this.rotation = rotation;
		}

		/**
		 * @param x
		 *            the x to set
		 */
		public void setX(int x) {
			this.x = x;
		}

		/**
		 * @param y
		 *            the y to set
		 */
		public void setY(int y) {
			this.y = y;
		}

	}

	/**
	 * The intro screen
	 */
	class Intro {
		public Bitmap bmp;
		public int x, y;
		public int alpha;

		public Intro() {
			bmp = AssetUtils
					.loadBitmapFromPath("cbse_g08_s02_l16_t01_sc01_Treasure iland");
			x = 0;
			y = 0;
			alpha = 255;

		}

		/**
		 * @return the alpha
		 */
		public int getAlpha() {
			return alpha;
		}

		/**
		 * @return the bmp
		 */
		public Bitmap getBmp() {
			return bmp;
		}

		/**
		 * @return the x
		 */
		public int getX() {
			return x;
		}

		/**
		 * @return the y
		 */
		public int getY() {
			return y;
		}

		/**
		 * @param alpha
		 *            the alpha to set
		 */
		public void setAlpha(int alpha) {
			this.alpha = alpha;
		}

		/**
		 * @param x
		 *            the x to set
		 */
		public void setX(int x) {
			this.x = x;
		}

		/**
		 * @param y
		 *            the y to set
		 */
		public void setY(int y) {
			this.y = y;
		}

	}

	/**
	 * The frame thread
	 */

	class Frame01Thread extends Thread {
		public Context framecon;
		public SurfaceHolder frameholder;
		public long endAnim1 = 0;
		public ValueAnimator objAnim;
		public boolean Anim1 = false, Anim1On = false, AnimMove = true,
				AnimMoveOn = false, caveOn = false, TreasureOn = false,
				fRun = false;
		public boolean startFade;

		public Frame01Thread(SurfaceHolder holder, Context context) {
			// Every mirror starts locked until lockCal changes it.
			mirror1Locked = true;
			mirror2Locked = true;
			mirror3Locked = true;
			mirror4Locked = true;
			frameholder = holder;
			framecon = context;
			Anim1 = true;
			// Holds five flags, all starting false.
			quadrantTouched = new boolean[] { false, false, false, false, false };

		}

		// Sets which mirrors are locked depending on the filled treasure boxes
		public void lockCal() {

			if (treasure1 != null) {
				if (treasure1.Filled) {
					mirror1Locked = true;
					mirror2Locked = false;
					mirror3Locked = false;
					mirror4Locked = false;
				}
			}

			if (treasure1 != null) {
				if (treasure2 != null) {
					if (treasure1.Filled && treasure2.Filled) {
						mirror1Locked = true;
						mirror2Locked = false;
						mirror3Locked = false;
						mirror4Locked = false;
					}
				}
			}

			if (treasure2 != null) {
				if (treasure3 != null) {
					if (treasure2.Filled && treasure3.Filled) {
						mirror1Locked = false;
						mirror2Locked = false;
						mirror3Locked = false;
						mirror4Locked = false;
					}
				}
			}

			if (treasure1 != null) {
				if (treasure2 != null) {
					if (treasure3 != null) {
						if (treasure1.Filled && treasure2.Filled
								&& treasure3.Filled) {
							mirror1Locked = true;
							mirror2Locked = true;
							mirror3Locked = false;
							mirror4Locked = false;
						}
					}

				}
			}

			if (treasure1 != null) {
				if (treasure2 != null) {
					if (treasure3 != null) {
						if (treasure4 != null) {
							if (treasure1.Filled && treasure2.Filled
									&& treasure3.Filled && treasure4.Filled) {
								mirror1Locked = true;
								mirror2Locked = true;
								mirror3Locked = false;
								mirror4Locked = false;
							}
						}
					}
				}

			}

			if (treasure1 != null) {
				if (treasure2 != null) {
					if (treasure3 != null) {
						if (treasure4 != null) {
							if (treasure5 != null) {
								if (treasure1.Filled && treasure2.Filled
										&& treasure3.Filled && treasure4.Filled
										&& treasure5.Filled) {
									mirror1Locked = true;
									mirror2Locked = true;
									mirror3Locked = true;
									mirror4Locked = true;
								}
							}
						}
					}
				}
			}

		}

		public void mirror1Cal() {

		}

		public void mirror2Cal() {

		}

		public void mirror3Cal() {

		}

		public void mirror4Cal() {

		}

	}
}// ending MainView class
