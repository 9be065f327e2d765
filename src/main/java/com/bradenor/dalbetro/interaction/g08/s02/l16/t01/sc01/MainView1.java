/*
 * Sets up a full-screen SurfaceView scene with four rotatable mirror sprites, five treasure boxes
 * along the top and four target rectangles in a right-hand column, placing most of them at
 * fractions of the display size. The one-argument constructor measures the display, gives a
 * MediaPlayer its source and calls initTreasure, which builds the paints, the background scaling
 * matrix, the mirrors with their gizmo overlays, and the boxes; the XML constructors skip that
 * step. Surface callbacks start and stop a Frame01Thread, whose lockCal sets the mirror lock flags
 * from which boxes are filled. Helper methods supply segment and line intersection, angles,
 * bounding boxes, and a pixel scan that finds where a vertical column from startX meets a mirror's
 * bitmap. Nearly all state lives in public fields shared with the inner classes, and
 * onDetachedFromWindow releases the player and nulls most of them.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.util.MSConstants;

import java.io.IOException;
import java.util.List;

/**
 * Fields are public and mutable, and the inner classes read and write them directly:
 * TreasureBox.draw uses paint4 and paint6, Mirror.draw reads Wooden, and the Frame01Thread
 * constructor and lockCal set the mirror lock flags and quadrantTouched. Before changing how a
 * field is set up, check those readers too.
 */
public class MainView1 extends SurfaceView implements SurfaceHolder.Callback,View.OnFocusChangeListener {

	public Point CollisionPoint;
	public int RectX,RectXEnd,RectY,RectY2,RectY2End,RectY3,RectY3End,RectY4,RectY4End,RectYEnd;
	public boolean Treasure1Anim,Treasure2,Treasure2Anim,Treasure3,Treasure3Anim,Treasure4,Treasure4Anim,
	Treasure5,Treasure5Anim,TreasureFade,TreasureFade2;
	public int angle1,angle2,angle3;
	public long animStart;
	public boolean backhit;
	public BitmapDrawable bmdrawable;
	public Canvas canvas;
	public Gizmo gizmo1,gizmo2,gizmo3,gizmo4,gizmo5,gizmo6;
	public long hintAnimLoopStart;
	public Bitmap img;
	public Handler mHandler;
	public Thread mThread;
	public Matrix mat;
	public boolean middle1,middle2,middle3,middle4;
	public Mirror mirror1;
	public boolean mirror1Locked;
	public int mirror1X;
	public int mirror1Y;
	public Point mirror1begin,mirror1begin2,mirror1end,mirror1end2;
	public Mirror mirror2;
	public Point mirror2Collision;
	public boolean mirror2Locked;
	public int mirror2PeakX,mirror2PeakY;
	public double mirror2TermEndX,mirror2TermEndY;
	public int mirror2TermX,mirror2TermXMiddle,mirror2TermY,mirror2TermYMiddle;
	public int mirror2TerminalX,mirror2TerminalY,mirror2Y;
	public Mirror mirror3;
	public Point mirror3Collision;
	public boolean mirror3Locked;
	public double mirror3PeakX,mirror3PeakY;
	public int mirror3TermX,mirror3TermY,mirror3TerminalX,mirror3TerminalY,mirror3Y;
	public Point mirror3begin,mirror3begin2,mirror3end,mirror3end2;
	public Mirror mirror4;
	public Point mirror4Collision;
	public boolean mirror4Locked;
	public int mirror4PeakX,mirror4PeakY,mirror4TerminalX,mirror4TerminalY,mirror4Y;
	public Point mirror4begin,mirror4begin2,mirror4end,mirror4end2;
	public Mirror mirror5;
	public boolean mirror5Hit;
	public int mirror5Y;
	public Mirror mirror6;
	public boolean mirror6Hit;
	public int mirrorTermX,mirrorTermXMiddle,mirrorTermY,mirrorTermYMiddle;
	public Point mirrorbegin,mirrorbegin2,mirrorend,mirrorend2;
	public View.OnTouchListener ontouch;
	public Paint paint,paint2,paint3,paint4,paint5,paint6,paint7,paint8,paint9;
	public int peakX,peakY;
	/**
	 * Built by the Frame01Thread constructor as five false entries; it stays null until a thread
	 * has been constructed.
	 */
	public boolean[] quadrantTouched;
	public Rect r,r1;
	public RectF rect1,rect2,rect3,rect4;
	public int rectOutX;
	public int rectOutXEnd;
	public Point startPoint;
	public int startpointy;
	public int terminalX,terminalY;
	public TreasureBox treasure1,treasure2,treasure3,treasure4,treasure5;
	public Treasure treasureObj1,treasureObj2,treasureObj3,treasureObj4,treasureObj5;
	/**
	 * Starting value only; initTreasure overwrites it with 69.5% of the display width. Together
	 * with startY and startpointy it bounds the one-pixel column that checkCollision scans.
	 */
	public int startX=845;
	public int startY=0;
	public boolean mirror1Hit=false;
	public boolean mirror2Hit=false;
	public boolean mirror3Hit=false;
	public boolean frontHit=false;
	public boolean backHit=false;
	public boolean mirror4Hit=false;
	public int prevRot=0;
	public boolean caveAfter=false;
	public long treasureFinished=0L;
	public int alphaFade=255;
	public boolean treasureHint1=false,treasureHint2=false,treasureHint3=false,treasureHint4=false,treasureHint5=false;
	public boolean treasureLoot1=false,treasureLoot2=false,treasureLoot3=false,treasureLoot4=false,treasureLoot5=false;
	public boolean animLoopComplete=false;
	public int hintNumber=0;
	public boolean touch2=false;
	public boolean Wooden=false;
	public boolean Treasure1=false;
	public float j=0.1F;
	public long initTime;
	public SurfaceHolder holder;
	/**
	 * Created in every constructor, started in surfaceCreated, and interrupted in surfaceDestroyed
	 * and onDetachedFromWindow. onDetachedFromWindow also sets it to null, so a later
	 * surfaceCreated builds a fresh thread.
	 */
	public Frame01Thread f01;
	/**
	 * Set true by the one-argument constructor. findIntersection sets it false on entry and back
	 * to true after computing a point, but leaves it false when it returns early for parallel
	 * lines.
	 */
	public boolean finished;
	public WindowManager wm;
	/**
	 * Holds the last mirror pixel found by checkCollision. checkInterSection reads it, so it must
	 * not be null there, and it is null after onDetachedFromWindow.
	 */
	public Point lastCollision;
	public Rect r4;
	public String storagePath;
	public Display display;
	public int width;
	public int height;
	public Point p2,p3,p4,p5,p6,p7,p8,p9,p10,p11,p12,p13,p14,p15,p16,p17,p18,p19,p20;
	public Point mirror5Collision,mirror6Collision;
	public MediaPlayer mp;
	public StarsBlink blink;
	public StarsBlink treasureloot;

	/**
	 * Full setup for a view built in code. It measures the display, chooses the storage path,
	 * places the layout points, gives the MediaPlayer its source, then builds the scene objects
	 * and the two star effects. The XML constructors do far less.
	 */
	public  MainView1(Context context) {
		super(context);

		long start=System.currentTimeMillis();
		initTime=start;

		ViewHelper.newBuilderWithString("init started ").append(initTime).toString();

		setKeepScreenOn(true);
		holder = getHolder();
		holder.addCallback(this);

		// The frame thread is only created here; surfaceCreated starts it once the surface exists.
		f01 = new Frame01Thread(holder, context);
		finished = true;
		requestFocus();
		wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		lastCollision=new Point();
		r4=new Rect();
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		}

		ViewHelper.newBuilderWithString(" ").append(Build.VERSION.SDK_INT).toString();
		// The path depends solely on whether external storage reports MEDIA_MOUNTED: mounted gives
		// the first path, anything else the second.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ViewHelper.newBuilderWithString("build version ").append(Build.VERSION.SDK_INT).toString();
			storagePath="/storage/sdcard1";
		}else{
			storagePath="/storage/sdcard0";
		}

		ViewHelper.appendPair(ViewHelper.newBuilderWithString("storage path "), storagePath, "storage path ").append(storagePath).toString();
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		// Kept in the display field, which initTreasure reads again to fill startPoint.
		display = wm.getDefaultDisplay();

		// getSize writes the display size in pixels into size; width and height are the base for
		// nearly every later position.
		Point size= new Point();
		display.getSize(size);
		width = size.x;
		height = size.y;
		display=wm.getDefaultDisplay();

		// Each point is a fraction of width and height, truncated toward zero. On a 1280x720
		// display, p2 is (int)76.8 by (int)154.8, that is (76, 154).
		p2=new Point((int)(width*0.060F),(int)(height*0.215F));
		p3=new Point((int)(width*0.630F),(int)(height*0.215F));
		p4=new Point((int)(width*0.630F),(int)(height*0.000F));
		p5=new Point((int)(width*0.060F),(int)(height*0.940F));
		p6=new Point((int)(width*0.758F),(int)(height*0.430F));
		p7=new Point((int)(width*0.180F),(int)(height*0.430F));
		p8=new Point((int)(width*0.758F),0);
		p9=new Point((int)(width*0.060F),(int)(height*0.940F));
		p10=new Point((int)(width*0.390F),(int)(height*0.940F));
		p11=new Point((int)(width*0.180F),(int)(height*0.530F));
		p12=new Point((int)(width*0.390F),(int)(height*0.690F));
		p13=new Point((int)(width*0.758F),(int)(height*0.530F));
		p14=new Point((int)(width*0.440F),(int)(height*0.690F));
		p15=new Point((int)(width*0.440F),(int)(height*0.940F));
		p16=new Point((int)(width*0.595F),(int)(height*0.940F));
		p17=new Point((int)(width*0.595F),(int)(height*0.800F));
		p18=new Point((int)(width*0.660F),(int)(height*0.800F));
		p19=new Point((int)(width*0.660F),(int)(height*0.685F));
		p20=new Point((int)(width*0.758F),(int)(height*0.685F));

		mirror5Collision=new Point();
		mirror6Collision=new Point();

			ViewHelper.newBuilderWithString("in mainview ").append(width).append(" ").append(height).toString();
			// The player gets a source and a completion listener here but is not prepared;
			// startAudio prepares and starts it.
			mp = new MediaPlayer();
			try {
				MSConstants.audioExtension=".ogg";
				ResourceUtil.setAudioSource(mp,"cbse_g08_s02_l16_t01_sc01_frame1");
				// reset puts the finished player back in the idle state, which drops its source.
				// It needs a source and preparation again before it can play.
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						player.reset();
					}
				});
			} catch (IOException e) {
				// An IOException is printed and construction carries on with the rest of the
				// setup.
				e.printStackTrace();
			}

		// Must run after width, height and the display field are set above, because it scales the
		// background and places the mirrors and boxes from them.
		initTreasure();
		// Star effects placed by fraction: on 1280x720 the first sits at (39, 164) and the second
		// at the centre, (640, 360).
		blink = new StarsBlink((int)(width*0.031F),(int)(height*0.228F),false);
		treasureloot = new StarsBlink((int)(width*0.500F),(int)(height*0.500F),true);
	}

	/**
	 * Constructor for inflation from layout XML. It sets the holder, frame thread, storage path,
	 * size and audio, but does not call initTreasure, so the paints, mirrors, gizmos, treasure
	 * boxes and layout points stay null.
	 */
	public MainView1(Context context,AttributeSet set){
		super(context,set);
		holder = getHolder();
		holder.addCallback(this);
		f01 = new Frame01Thread(holder, context);
		storagePath="/storage/sdcard1";
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		// This local display shadows the field, so the display field stays null with this
		// constructor.
		Display display = wm.getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);

		width = size.x;
		height = size.y;

		mp = new MediaPlayer();
		try {
			MSConstants.audioExtension=".ogg";
			ResourceUtil.setAudioSource(mp,"cbse_g08_s02_l16_t01_sc01_frame1");
			// prepare blocks until the source is ready. An IOException here or from setting the
			// source jumps to the catch and skips registering the listener below.
			mp.prepare();
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same setup as the two-argument constructor, plus a completion listener that resets the
	 * player after playback.
	 */
	public MainView1(Context context,AttributeSet set,int defValue){
		super(context,set,defValue);
		holder = getHolder();
		holder.addCallback(this);
		f01 = new Frame01Thread(holder, context);
		storagePath="/storage/sdcard1";
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);

		width = size.x;
		height = size.y;

		mp = new MediaPlayer();
		try {
			MSConstants.audioExtension=".ogg";
			ResourceUtil.setAudioSource(mp,"cbse_g08_s02_l16_t01_sc01_frame1");
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					player.reset();
				}
			});
			mp.prepare();
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finds whether two line segments intersect.
	 *
	 * @param x1
	 *            x coordinate of end point A of segment AB.
	 * @param y1
	 *            y coordinate of end point A of segment AB.
	 * @param x2
	 *            x coordinate of end point B of the segment AB.
	 * @param y2
	 *            y coordinate of end point B of the segment AB.
	 * @param x3
	 *            x coordinate of end point C of segment CD.
	 * @param y3
	 *            y coordinate of end point C of segment CD.
	 * @param x4
	 *            x coordinate of end point D of segment CD.
	 * @param y4
	 *            y coordinate of end point D of segment CD.
	 * @return true if the lines intersect, false otherwise.
	 */
	public static boolean linesIntersect(double x1, double y1, double x2,
			double y2, double x3, double y3, double x4, double y4) {
		// A zero-length segment, with both ends equal, never counts as intersecting, even when
		// that point lies on the other segment.
		if (((x1 == x2) && (y1 == y2)) || ((x3 == x4) && (y3 == y4))) {
			return false;
		}
		// a is the direction of AB, b runs from D back to C, and c runs from C to A; these set up
		// the two parameter numerators below.
		double ax = x2 - x1;
		double ay = y2 - y1;
		double bx = x3 - x4;
		double by = y3 - y4;
		double cx = x1 - x3;
		double cy = y1 - y3;

		// alphaNumerator / denom is where the crossing lies along AB, from 0 at A to 1 at B.
		// Comparing the numerator with 0 and with denom, by the sign of denom, checks that range
		// without dividing. Example: A(0,0), B(2,0), C(1,-1), D(1,1) give denom 4 and
		// alphaNumerator 2, so the crossing is halfway along AB.
		double alphaNumerator = by * cx - bx * cy;
		double denom = bx * ay - by * ax;
		if (denom > 0) {
			if (alphaNumerator < 0 || alphaNumerator > denom) {
				return false;
			}
		} else if (denom < 0) {
			if (alphaNumerator > 0 || alphaNumerator < denom) {
				return false;
			}
		}
		// Same range test for the position along CD. In the example above betaNumerator is also 2,
		// giving 0.5, so the method returns true.
		double betaNumerator = ax * cy - ay * cx;
		if (denom > 0) {
			if (betaNumerator < 0 || betaNumerator > denom) {
				return false;
			}
		} else if (denom < 0) {
			if (betaNumerator > 0 || betaNumerator < denom) {
				return false;
			}
		}
		// Both range checks above are skipped when denom is 0, so this branch decides on its own.
		if (denom == 0) {
			// parallel segments: they meet only if collinear and their extents overlap
			double offset = (y1 - y2) * x3 + ((y3 - y1) * x2 + (y2 - y3) * x1);
			// offset is the cross product of B-A with C-A. Any non-zero value means C is off the
			// line through A and B, so the parallel segments cannot touch.
			if (offset != 0) {
				return false;
			}
			// Collinear segments count as meeting when some endpoint falls inside the other
			// segment's x range and, separately, some endpoint falls inside its y range.
			if ((x1 >= x3 && x1 <= x4) || (x1 <= x3 && x1 >= x4)
					|| (x2 >= x3 && x2 <= x4) || (x2 <= x3 && x2 >= x4)
					|| (x3 >= x1 && x3 <= x2) || (x3 <= x1 && x3 >= x2)) {
				if ((y1 >= y3 && y1 <= y4) || (y1 <= y3 && y1 >= y4)
						|| (y2 >= y3 && y2 <= y4) || (y2 <= y3 && y2 >= y4)
						|| (y3 >= y1 && y3 <= y2) || (y3 <= y1 && y3 >= y2)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		// Here denom is non-zero and both positions lay within 0..1, so the segments cross.
		return true;
	}
	/**
	 * Determinant of the 2x2 matrix with rows (a, b) and (c, d); det(1, 2, 3, 4) is 4 - 6 = -2.
	 */
	public static double det(double a, double b, double c, double d) {
		return a * d - b * c;
	}

	/**
	 * Zero coordinates count as non-negative, so (0, -3) is quadrant 4, (-1, 0) is quadrant 2, and
	 * the origin is quadrant 1.
	 */
	public static int getQuadrant(double x, double y){
			if(x>=0){
				return y >= 0 ? 1 : 4;
			}else{
				return y >= 0 ? 2 : 3;
			}

	}
	/**
	 * Intersects the two infinite lines, not the segments, using the determinant form: a and b are
	 * each line's endpoint cross terms and c is the denominator. Example: lines (0,0)-(2,2) and
	 * (0,2)-(2,0) give c = -8, a = 0 and b = -4, so x = -8 / -8 = 1 and y = 1.
	 */
	public static Point getLineLineIntersection(double x1, double y1, double x2,
			double y2, double x3, double y3, double x4, double y4){
		double x12 = x1 - x2;
		double x34 = x3 - x4;
		double y12 = y1 - y2;
		double y34 = y3 - y4;

		double c = x12 * y34 - y12 * x34;

		double a = x1 * y2 - y1 * x2;
		double b = x3 * y4 - y3 * x4;

		// parallel lines have no single intersection point
		if (c == 0.0) {
			return null;
		}

		double x = (a * x34 - b * x12) / c;
		double y = (a * y34 - b * y12) / c;

		// The int cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
		return new Point((int)x, (int)y);
	}
	/**
	 * Builds a fixed 200x200 ARGB bitmap that shows the input only inside a circle of radius 50
	 * centred at (50, 50). The pixels argument does not affect the output.
	 */
	public  static Bitmap getRoundedRectBitmap(Bitmap bitmap,int pixels)
	{
		Bitmap result = null;
		try
		{
			result = Bitmap
					.createBitmap(200, 200,
							Config.ARGB_8888);
			Canvas canvas = new Canvas(result);


			int color = 0xFF424242;
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, 200, 200);
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);

			canvas.drawCircle(50, 50, 50, paint);
			// With SRC_IN, the bitmap drawn next keeps only the pixels that land where the circle
			// was drawn, and takes the circle's alpha there.
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
			canvas.drawBitmap(bitmap, rect, rect, paint);
		}
		catch(NullPointerException e)
		{

		}
		catch(java.lang.OutOfMemoryError e)
		{
		}

		// A NullPointerException while drawing leaves result holding the bare circle, which is
		// returned. An OutOfMemoryError from createBitmap leaves result null.
		return result;
	}


	/**
	 * Same masking as getRoundedRectBitmap, but 80x72 with corners of radius 5 and no exception
	 * handling. TreasureBox.draw builds the same shape inline.
	 */
	public  static Bitmap getRoundedRectBitmap2(Bitmap bitmap,int pixels)
	{

		Bitmap result = Bitmap
				.createBitmap(80, 72,
						Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		int color = 0xFF424242;
		Paint paint = new Paint();
		RectF rect = new RectF(0, 0, 80, 72);
		Rect rect2 = new Rect(0, 0, 80, 72);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);

		canvas.drawRoundRect(rect, 5, 5, paint);
		paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect2, rect2, paint);

		return result;
	}
	// Bounding rectangle of the four corner points transformed by the given angle.
	public Rect calculateRect(Rect rect,int angle){
		// Each corner is a sin term from a vertical edge plus a cos term from a horizontal edge,
		// offset by the centre. With angle 0 and rect (0,0,10,10), the corners land at x 5 or 15
		// and y 5 or -5, so the result is (5, -5, 15, 5).
		double a0 = Math.sin(Math.toRadians(angle)) * rect.top + (Math.cos(Math.toRadians(angle)) * rect.left + rect.centerX());
		double a1 = Math.sin(Math.toRadians(angle)) * rect.top + rect.centerY() - Math.cos(Math.toRadians(angle)) * rect.left;

		Point temp = new Point((int)a0,(int)a1);

		double b0 = Math.sin(Math.toRadians(angle)) * rect.top + (Math.cos(Math.toRadians(angle)) * rect.right + rect.centerX());
		double b1 = Math.sin(Math.toRadians(angle)) * rect.top + rect.centerY() - Math.cos(Math.toRadians(angle)) * rect.right;
		Point temp1 = new Point((int)b0,(int)b1);


		double c0 = Math.sin(Math.toRadians(angle)) * rect.bottom + (Math.cos(Math.toRadians(angle)) * rect.right + rect.centerX());
		double c1 = Math.sin(Math.toRadians(angle)) * rect.bottom + rect.centerY() - Math.cos(Math.toRadians(angle)) * rect.right;

		Point temp2 = new Point((int)c0,(int)c1);


		double d0 = Math.sin(Math.toRadians(angle)) * rect.bottom + (Math.cos(Math.toRadians(angle)) * rect.left + rect.centerX());
		double d1 = Math.sin(Math.toRadians(angle)) * rect.bottom + rect.centerY() - Math.cos(Math.toRadians(angle)) * rect.left;

		Point temp3 = new Point((int)d0,(int)d1);


		// The min and max over the four truncated corners give the axis-aligned box that contains
		// them.
		int maxX=0,minX=0,minY=0,maxY=0;
		maxX=findMax(temp.x,temp1.x,temp2.x,temp3.x);
		minX=findMin(temp.x,temp1.x,temp2.x,temp3.x);
		maxY=findMax(temp.y,temp1.y,temp2.y,temp3.y);
		minY=findMin(temp.y,temp1.y,temp2.y,temp3.y);
		rect = new Rect(minX,minY,maxX,maxY);
		return rect;
	}


	/**
	 * Scans for the first opaque pixel of a mirror's latest bitmap on the one-pixel-wide column at
	 * startX, running from startY down to startpointy. The mirror is taken as a 110x110 square at
	 * (mirror.x, mirror.y). On a hit it stores the point in lastCollision, stores the square in
	 * r4, sets mirror1Hit whichever mirror was passed, and returns the point; otherwise it returns
	 * null.
	 */
	public android.graphics.Point checkCollision(Mirror mirror) {
		Rect user2 = new Rect(startX, startY, startX + 1, startpointy + 1);
		Rect mirror_r = new Rect(mirror.x, mirror.y, mirror.x + 110, mirror.y + 110);
		Rect copyUserRect1 = new Rect(mirror_r);
		Rect copyUserRect2 = new Rect(user2);
		// intersect shrinks the copy to its overlap with the mirror square, so the loops below
		// visit only pixels inside both.
		if (copyUserRect2.intersect(mirror_r)) {
			// The outer variable walks columns and the inner one walks rows, so within the single
			// column the topmost opaque pixel is found first. bmp2 must cover the whole 110x110
			// square, because getPixel throws for coordinates outside the bitmap.
			for (int y = copyUserRect2.left; y < copyUserRect2.right; y++) {
				for (int x = copyUserRect2.top; x < copyUserRect2.bottom; x++) {
					int bitmapColor2 = mirror.bmp2.getPixel(y
							- mirror_r.left, x - mirror_r.top);
					// Any non-zero ARGB value counts as a hit, including nearly transparent
					// pixels; only a fully clear pixel is 0.
					if (bitmapColor2 != 0) {
						lastCollision = new android.graphics.Point(
								mirror.x + y - mirror_r.left,
								mirror.y + x - mirror_r.top);
						r4 = mirror_r;
						mirror1Hit = true;
						return lastCollision;
					}

				}

			}
		}


		return null;
	}

	/**
	 * Returns a new point at (0, 0) without reading the mirror.
	 */
	public android.graphics.Point checkCollision2(Mirror mirror) {
		android.graphics.Point point1 = new android.graphics.Point();

		return point1;

	}

	/**
	 * Like checkCollision2, returns a fresh (0, 0) point.
	 */
	public android.graphics.Point checkCollision3(Mirror mirror) {
		android.graphics.Point point3 = new android.graphics.Point();
		return point3;

	}


	/**
	 * Copies the bitmap's pixels into a local array, but returns false whatever they contain.
	 */
	public boolean checkImageIntersection(Bitmap bmp) {

		int width = bmp.getWidth();
		int height = bmp.getHeight();
		int[] pixels = new int[width * height];
		bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth() - 1, bmp.getHeight() - 1);

		return false;
	}


	/**
	 * Clamps pointNew only when rect1 lies wholly above and to the left of lastCollision. In that
	 * case x is raised to at least rect1.right and y to at least rect1.top. The same Point object
	 * is changed and returned.
	 */
	public android.graphics.Point checkInterSection(android.graphics.Point pointNew, Rect rect1) {
		if (rect1.right < lastCollision.x && rect1.left < lastCollision.x)
			if (rect1.bottom < lastCollision.y && rect1.top < lastCollision.y) {
				if (pointNew.x < rect1.right)
					pointNew.x = rect1.right;
				if (pointNew.y < rect1.top)
					pointNew.y = rect1.top;

			}
		rect1.contains(pointNew.x, pointNew.y);
		return pointNew;

	}

	public android.graphics.Point checkIntersection(Rect rect, android.graphics.Point point) {
		return point;
	}

	/**
	 * Reads the first bitmap's size but returns a new (0, 0) point regardless of either bitmap.
	 */
	public android.graphics.Point checkIntersectionBMP(Bitmap bitmap, Bitmap bitmap2) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		android.graphics.Point point = new android.graphics.Point(0, 0);

		return point;
	}

	/**
	 * Euclidean distance via hypot; (0,0) to (3,4) gives 5.0.
	 */
	public double distance(android.graphics.Point p1, android.graphics.Point p2) {
		double dist = Math.hypot(p2.x - p1.x, p2.y - p1.y);
		return dist;
	}

	/**
	 * Finds where segments AB and CD cross, or returns null when they are parallel or the crossing
	 * lies outside either segment. Example: A(0,0), B(4,0), C(2,-2), D(2,2) give r = 8 / 16 = 0.5,
	 * so P is (2, 0). Then |AP| + |PB| = 4 = |AB|, and likewise for CD, so (2, 0) is returned.
	 */
	public android.graphics.Point findIntersection(android.graphics.Point a, android.graphics.Point b,
			android.graphics.Point c, android.graphics.Point d) {
		finished = false;
		float ax = b.x - a.x;
		float cx = d.x - c.x;
		float ay = b.y - a.y;
		float cy = d.y - c.y;
		float dx = a.x - c.x;
		float dy = a.y - c.y;
		float dab = (float) Math.sqrt(ax * ax + ay * ay);
		float dcd =(float) Math.sqrt(cx * cx + cy * cy);
		float dot = (ax * cx+ ay * cy);
		// The cosine of the angle between the two directions is exactly ±1 only for parallel
		// lines; nearly parallel lines get past this test.
		if (Math.abs(dot/(dab * dcd)) == 1) {
			return null; // lines are parallel
		}
		android.graphics.Point intersection = new android.graphics.Point(0, 0);
		// r is the crossing's position along AB as a multiple of B - A, from solving A + r(B-A) =
		// C + s(D-C).
		float r = (cx * dy - cy * dx) / (cy * ax - cx * ay);
		float px = a.x + r * ax;
		float py = a.y + r * ay;
		intersection.x = (int) px; // point of intersection
		intersection.y = (int) py;
		float dap=px - a.x;
		float dbp=px - b.x;
		float decp=py - a.y;
		float ebp=py-b.y;
		// P lies on a segment exactly when its distances to both ends add up to the segment's
		// length, so these sums are compared with dab and dcd below.
		double abint= Math.sqrt(dap*dap+ decp*decp);
		float tempdistAB = (float) (abint+Math.sqrt(dbp * dbp + ebp * ebp));
		float dcp = px - c.x;
		float dep = px - d.x;
		float decpnew = py - c.y;
		float ebec = py - d.y;
		double cdInt = Math.sqrt(decpnew * decpnew + dcp * dcp);
		float tempdistCD =(float) (cdInt+Math.sqrt(dep * dep + ebec * ebec));
		finished = true;

		// The tolerance is 0.01 pixels of summed distance. The untruncated px and py are used, not
		// the int coordinates stored in intersection.
		if (Math.abs(dab - tempdistAB) > .01||Math.abs(dcd-tempdistCD)>0.01) {
			return null; // point of intersection lies outside specified line
		}
		return intersection;
	}

	/**
	 * Angle in degrees of (x, y) around point, from 0 to 360. It is built from asin of the y
	 * offset over the radius, adjusted by quadrant: 1 gives 0..90, 2 gives 90..180, 3 gives
	 * 180..270 and 4 gives 270..360. Example: an offset of (-1, 1) gives asin 45, so the result is
	 * 180 - 45 = 135.
	 */
	public double getAngle(double x, double y, android.graphics.Point point) {
		double angle = 0;
		int quadrant = 0;
		double anglefrompositive;
		x -= point.x;
		y -= point.y;
		// At the point itself hypot is 0, so asin gets 0/0 and the result is NaN.
		quadrant = getQuadrant(x, y);
		switch (quadrant) {
			case 1:

				anglefrompositive = Math.asin((y) / Math.hypot(x, y)) * 180 / Math.PI;
				angle = anglefrompositive;
				break;
			case 2:
			case 3:
				angle = 180 - (Math.asin((y) / Math.hypot(x, y)) * 180 / Math.PI);

				break;
			case 4:
				angle = 360 + (Math.asin((y) / Math.hypot(x, y)) * 180 / Math.PI);
				break;
		}
		return angle;
	}

	/**
	 * atan2 takes the x difference first, so the raw angle is measured from the +y axis.
	 * Subtracting 90 and adding 360 once to negatives gives whole degrees from 0 to 359. Example:
	 * a player 10 pixels below the target gives atan2(0, 10) = 0, then -90, then 270.
	 */
	public float getAngle2(android.graphics.Point target, android.graphics.Point player) {
		int angle = 0;
		angle = (int) Math.toDegrees(Math.atan2(player.x - target.x, player.y - target.y));

		// Fix angle
		angle = angle - 90;
		if (angle < 0) {
			angle += 360;
		}
		return (float) angle;
	}

	/**
	 * Each outer pass seeds minPoint with the next point in the list, wrapping at the end, then
	 * keeps the closest other point. minPoint is overwritten on each pass, so the result is the
	 * nearest neighbour of the last point; ties keep the earlier candidate. Example: [(0,0),
	 * (5,0), (1,0)] yields (0,0). An empty list leaves minPoint null and the println throws, while
	 * a single point returns itself.
	 */
	public android.graphics.Point getIntersectionPoint(List<android.graphics.Point> points) {
		android.graphics.Point minPoint = null;

		for (int i = 0; i < points.size(); i++) {
			android.graphics.Point p1 = points.get(i);
			int i1 = i + 1;
			i1 %= points.size();
			minPoint = points.get(i1);
			double minDist = Math.hypot(minPoint.x - p1.x, minPoint.y - p1.y);

			for (int j = 0; j < points.size(); j++) {
				if (i != j) {
					android.graphics.Point p3 = points.get(j);
					double distFrom1 = Math.hypot(p1.x - p3.x, p1.y - p3.y);

					if (distFrom1 < minDist) {
						minPoint = p3;
						minDist = distFrom1;
					}
				}
			}
		}
		System.out.println("minPoint:" + minPoint.x + "\t" + minPoint.y);

		return minPoint;
	}

	/**
	 * Seeding from values[0] on the first pass means the -1 start survives only for an empty
	 * argument list, so findMax() returns -1.
	 */
	public int findMax(int... values) {
		int largest = -1;
		// Loop to find largest
		for (int i = 0; i < values.length; i++) {
			if (i == 0 || values[i] > largest) {
				largest = values[i];
			}
		}
		return largest;
	}

	/**
	 * Same scheme for the minimum; findMin() with no arguments returns -1.
	 */
	public int findMin(int... values) {
		int smallest = -1;
		// Loop to find smallest
		for (int i = 0; i < values.length; i++) {
			if (i == 0 || values[i] < smallest) {
				smallest = values[i];
			}
		}
		return smallest;
	}


	/**
	 * Builds the scene objects from width, height and display, which must already be set. It
	 * creates the paints, the background image and its scaling matrix, the column start and end,
	 * four horizontal bands, four mirrors with their segment endpoints and gizmos, five treasure
	 * boxes and four target rectangles. Existing mirrors are kept, but their endpoints, the
	 * gizmos, the boxes and the rectangles are rebuilt on every call.
	 */
	public void initTreasure() {
		startPoint = new android.graphics.Point();
		// Soft white glow: a 10-pixel stroke blurred by a 15-pixel normal mask filter.
		paint2 = new Paint();
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeWidth(10f);
		paint2.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

		paint3 = new Paint();
		paint3.setColor(Color.YELLOW);
		paint3.setStyle(Paint.Style.STROKE);
		paint3.setStrokeWidth(3f);
		paint3.setAntiAlias(true);
		// Later setters win, so paint3 ends as a white 2-pixel stroke at alpha 160; setAlpha has
		// to come after setColor to survive. paint4, paint5 and paint6 follow the same pattern and
		// end white, blue and white.
		paint3.setColor(Color.WHITE);
		paint3.setStrokeWidth(2);
		paint3.setAlpha(160);
		paint3.setDither(true);

		paint4 = new Paint();
		paint4.setColor(Color.YELLOW);
		paint4.setStyle(Paint.Style.STROKE);
		paint4.setAntiAlias(true);
		paint4.setColor(Color.WHITE);
		paint4.setStrokeWidth(2);
		paint4.setDither(true);
		paint4.setTypeface(Typeface.SERIF);
		paint4.setTextSize(30);

		paint5 = new Paint();
		paint5.setColor(Color.YELLOW);
		paint5.setStyle(Paint.Style.STROKE);
		paint5.setAntiAlias(true);
		paint5.setColor(Color.BLUE);
		paint5.setStrokeWidth(2);
		paint5.setDither(true);

		paint6 = new Paint();
		paint6.setColor(Color.YELLOW);
		paint6.setStyle(Paint.Style.STROKE);
		paint6.setAntiAlias(true);
		paint6.setColor(Color.WHITE);
		paint6.setStrokeWidth(2);
		paint6.setDither(true);
		paint6.setTextSize(100);

		paint7 = new Paint();
		paint8 = new Paint();
		paint8.setColor(Color.WHITE);
		paint8.setStrokeWidth(40);
		paint9 = new Paint();
		paint9.setColor(Color.WHITE);
		paint9.setStrokeWidth(50);
		img = ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_maincave");
		float scalex = (float) (img.getWidth());
		float scaley = (float) (img.getHeight());


		// scalex and scaley are the image's pixel size, and the matrix stretches it onto the whole
		// view; a 1920x1080 image on a 1280x720 display scales by about 0.667 on both axes.
		mat = new Matrix();
		mat.setScale(width / scalex, height / scaley);

		// startPoint receives the display size again, so startPoint.x equals width. startX is
		// 69.5% of it, for example (int)889.6 = 889 on a 1280-pixel display.
		display.getSize(startPoint);
		startX = (int) (startPoint.x * .695f);
		startY = 0;
		startpointy = (int) (height * .426f);
		rectOutX = (int) (width * .8f);
		rectOutXEnd = (int) (width * .96f);
		// The right-hand column spans 79% to 94% of the width and is split into four bands, each
		// about a fifth of the height, with small gaps between them.
		RectX = (int) (width * .79f);
		RectXEnd = (int) (width * .94f);
		RectY = (int) (height * .03f);
		RectYEnd = (int) (height * .25f);
		RectY2 = (int) (height * .28f);
		RectY2End = (int) (height * .48f);
		RectY3 = (int) (height * .52f);
		RectY3End = (int) (height * .71f);
		RectY4 = (int) (height * .75f);
		RectY4End = (int) (height * .94f);
		mirror1X = (int) (width * .84f);
		// On a 720-pixel display RectY is 21, so mirror1 sits at y = (int)30.03 = 30.
		mirror1Y = (int) (RectY * 1.43f);

		// Offsets inside a mirror's 110x110 square. Each pair marks a diagonal from lower left to
		// upper right, and the second pair sits slightly up and left of the first. They are added
		// to each mirror's corner to give two segments per mirror.
		android.graphics.Point mirroralong = new android.graphics.Point(22, 96);
		android.graphics.Point mirroralong1 = new android.graphics.Point(96, 22);
		android.graphics.Point mirroralong2 = new android.graphics.Point(13, 86);
		android.graphics.Point mirroralong3 = new android.graphics.Point(86, 13);

		// The null checks keep existing mirrors, with their rotation, across repeated calls.
		if (mirror1 == null)
			mirror1 = new Mirror(mirror1X, mirror1Y);//creates mirror
		mirror1begin = new android.graphics.Point(mirror1.x + mirroralong.x, mirror1.y + mirroralong.y);
		mirror1end = new android.graphics.Point(mirror1.x + mirroralong1.x, mirror1.y + mirroralong1.y);
		mirror1begin2 = new android.graphics.Point(mirror1.x + mirroralong2.x, mirror1.y + mirroralong2.y);
		mirror1end2 = new android.graphics.Point(mirror1.x + mirroralong3.x, mirror1.y + mirroralong3.y);
		mirror2Y = (int) (RectY2 * 1.002f);
		mirror3Y = (int) (RectY3 * 1.003f);
		mirror4Y = (int) (RectY4 * 1.01f);
		mirror5Y = (int) (RectY4 * 1.053f);
		if (mirror2 == null)
			mirror2 = new Mirror(mirror1X, mirror2Y);
		if (mirror3 == null)
			mirror3 = new Mirror(mirror1X, mirror3Y);
		if (mirror4 == null)
			mirror4 = new Mirror(mirror1X, mirror4Y);
		mirrorbegin = new android.graphics.Point(mirror2.x + mirroralong.x, mirror2.y + mirroralong.y);
		mirrorend = new android.graphics.Point(mirror2.x + mirroralong1.x, mirror2.y + mirroralong1.y);
		mirrorbegin2 = new android.graphics.Point(mirror2.x + mirroralong2.x, mirror2.y + mirroralong2.y);
		mirrorend2 = new android.graphics.Point(mirror2.x + mirroralong3.x, mirror2.y + mirroralong3.y);

		mirror3begin = new android.graphics.Point(mirror3.x + mirroralong.x, mirror3.y + mirroralong.y);
		mirror3end = new android.graphics.Point(mirror3.x + mirroralong1.x, mirror3.y + mirroralong1.y);
		mirror3begin2 = new android.graphics.Point(mirror3.x + mirroralong2.x, mirror3.y + mirroralong2.y);
		mirror3end2 = new android.graphics.Point(mirror3.x + mirroralong3.x, mirror3.y + mirroralong3.y);

		mirror4begin = new android.graphics.Point(mirror4.x + mirroralong.x, mirror4.y + mirroralong.y);
		mirror4end = new android.graphics.Point(mirror4.x + mirroralong1.x, mirror4.y + mirroralong1.y);
		mirror4begin2 = new android.graphics.Point(mirror4.x + mirroralong2.x, mirror4.y + mirroralong2.y);
		mirror4end2 = new android.graphics.Point(mirror4.x + mirroralong3.x, mirror4.y + mirroralong3.y);

		// Each Gizmo reads its mirror's position, so the mirrors must exist first. The back-links
		// matter because Gizmo.draw reaches its matrix through mirror.gizmo.
		gizmo1 = new Gizmo(mirror1);
		gizmo2 = new Gizmo(mirror2);
		gizmo3 = new Gizmo(mirror3);
		gizmo4 = new Gizmo(mirror4);
		mirror1.gizmo = gizmo1;
		mirror2.gizmo = gizmo2;
		mirror3.gizmo = gizmo3;
		mirror4.gizmo = gizmo4;
		// Five boxes sit in a row at 8%, 16.8%, 25.4%, 34.2% and 43% of the width, all at 0.7% of
		// the height; on a 1280-pixel display the first is at x 102.
		int x = (int) (startPoint.x * .08f);
		int y = (int) (height * .007f);
		treasure1 = new TreasureBox(x, y);
		int x1 = (int) (startPoint.x * .168f);
		int y1 = (int) (height * .007f);
		treasure2 = new TreasureBox(x1, y1);
		int x2 = (int) (startPoint.x * .254f);
		int y2 = (int) (height * .007f);
		treasure3 = new TreasureBox(x2, y2);
		int x3 = (int) (startPoint.x * .342f);
		int y3 = (int) (height * .007f);
		treasure4 = new TreasureBox(x3, y3);
		int x4 = (int) (startPoint.x * .43f);
		int y4 = (int) (height * .007f);
		treasure5 = new TreasureBox(x4, y4);

		// Target rectangles are inset from the band edges by small factors. rect1's left is RectX
		// * 1.03, about 1041.3 on a 1280-pixel display, where RectX is 1011.
		rect1 = (new RectF(RectX * 1.03f, RectY * 1.2f, RectXEnd * 1.01f, RectYEnd));

		rect2 = (new RectF(RectX * 1.03f, RectY2 * .95f, RectXEnd * 1.01f, RectY2End * 1.02f));
		rect3 = (new RectF(RectX * 1.03f, RectY3 * 1f, RectXEnd * 1.01f, RectY3End * 1.02f));

		rect4 = (new RectF(RectX * 1.03f, RectY4 * 1.01f, RectXEnd * 1.01f, RectY4End * 1.02f));

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

	}

	/**
	 * Tears the view down. It posts the canvas field if it holds one, interrupts the frame thread,
	 * releases the MediaPlayer, sets most fields to null and asks for a garbage collection. Code
	 * that runs after this must cope with those nulls; surfaceCreated does so for the frame thread
	 * only.
	 */
	@Override
	public void onDetachedFromWindow() {
		try {
			if (canvas != null && holder != null)
				holder.unlockCanvasAndPost(canvas);
		} catch (IllegalMonitorStateException ie) {
			ie.printStackTrace();
		}
		try {
			f01.interrupt();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With f01 null, the next surfaceCreated creates a new thread instead of restarting this
		// one.
		f01 = null;
		holder = null;
		mHandler = null;
		wm = null;
		mat = null;
		paint2 = null;
		paint3 = null;
		paint4 = null;
		paint5 = null;
		paint6 = null;
		paint7 = null;
		paint8 = null;
		paint9 = null;
		paint = null;


		mirror1 = null;
		mirror2 = null;
		mirror3 = null;
		mirror4 = null;

		r = null;
		r1 = null;
		r4 = null;
		startPoint = null;
		lastCollision = null;
		bmdrawable = null;

		storagePath = null;
		mirrorbegin = null;
		mirrorend = null;
		mirrorbegin2 = null;
		mirrorend2 = null;
		mirror3begin = null;
		mirror3end = null;
		mirror3begin2 = null;
		mirror3end2 = null;
		frontHit = false;
		backHit = false;
		mirror2Collision = null;
		mirror3Collision = null;
		mirror4Collision = null;
		mirror4begin = null;
		mirror4end = null;
		mirror4begin2 = null;
		mirror4end2 = null;

		treasureObj2 = null;
		treasureObj3 = null;
		treasureObj4 = null;
		treasureObj5 = null;
		// finally clears mp even when release throws, so later null checks skip the player.
		try{
			if (mp != null)
				mp.release();
		}catch(IllegalStateException e){
			e.printStackTrace();
		}finally {
			mp = null;
		}





mirror5 = null;
mirror6 = null;
blink = null;
treasureloot=null;

ontouch = null;
CollisionPoint = null;
p2 = null;
p3 = null;
p4 = null;
p5 = null;
p6 = null;
p7 = null;
p8 = null;
p9 = null;
p10 = null;
p11 = null;
p12 = null;
p13 = null;
p14 = null;
p15 = null;
p16 = null;
p17 = null;
p18 = null;
p19 = null;
p20 = null;

	 mirror1begin = null;
	 mirror1end = null;
	 mirror1begin2 = null;
	 mirror1end2 = null;
mirror5Collision=null;
mirror6Collision=null;
		// System.gc only requests a collection; the runtime may ignore it.
		System.gc();
	}

	public void start() {
	}

	/**
	 * Used to start the Audio in a fresh thread
	 * 
	 */
	public void startAudio() {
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
		if (f01 == null)
			f01 = new Frame01Thread(holder, getContext());
		// fRun is set before start, so it is already true when the thread begins running.
		f01.fRun = true;

		try {
			// Starting a Thread that was already started throws IllegalThreadStateException. The
			// exception is printed and the existing thread object is left as it is.
			f01.start();

		} catch (java.lang.IllegalThreadStateException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Besides releasing the player, clears fRun and interrupts the frame thread. f01 must be
	 * non-null here, which is no longer true once onDetachedFromWindow has run.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		// audio release
		Canvas canvas = null;
		if (mp != null) {
			// The player is released and the field is cleared.
			mp.release();
			mp = null;
		}

		f01.fRun = false;
		try {
			f01.interrupt();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Back is consumed: the player is stopped if present, and true is returned so default back
	 * handling does not run from this view; other keys return false. A stopped MediaPlayer must be
	 * prepared again before it can restart.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (mp != null)
				mp.stop();

			return true;
		}
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Tests this view's own hasFocus() rather than the argument. When focus is gone the player
		// is released and mp cleared, so startAudio cannot be used afterwards.
		if (!hasFocus() && mp != null) {
			mp.release();
			mp = null;
		}

	}

	/**
	 * A box at (x, y) that is drawn only when Filled; the caller must set bmp before the first
	 * filled draw.
	 */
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

			// Changes the shared outer paint6 on every call.
			paint6.setTextSize(80);

			if (Filled) {
				// The rounded 80x72 copy is built once and cached in bmp2, so later changes to bmp
				// do not show. bmp is scaled from its full size into that 80x72 area.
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
					// The rounded rectangle is drawn first as the mask; SRC_IN then keeps the
					// bitmap only inside it.
					temp.drawRoundRect(rectF, 5f, 5f, paint);
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
					temp.drawColor(0);
					temp.drawBitmap(bmp, src, dst, paint);
				}
				Paint paint = new Paint();
				canvas.drawARGB(0, 0, 0, 0);

				// Drawn unscaled at the box corner using the shared paint4.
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

		/**
		 * flag 1 to 5 picks one of five images. Any other value returns early and leaves bmp null,
		 * which draw needs set.
		 */
		public Treasure(int flag) {
			paint = new Paint();
			paint.setAlpha(255);
			Fade = false;
			animCompleted = false;
			String treasureAsset = "";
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
			bmp = ResourceUtil.getPngBitmap(treasureAsset);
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

		/**
		 * Without Fade, the bitmap is drawn at full opacity through matrix. With Fade, each call
		 * lowers i by 8 and draws at that alpha; once i reaches 1, the next call sets
		 * animCompleted and i to 0 and draws nothing.
		 */
		public void draw(Canvas canvas, Matrix matrix) {
			if (!Fade) {
				canvas.drawBitmap(bmp, matrix, null);
			} else {
				// Starting from 255, 31 calls reach 7. The 32nd goes to -1 and is clamped to 1,
				// and the 33rd completes the fade.
				if (i > 1) {
					i -= 8;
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

	/**
	 * Overlay for a selected mirror: its bitmap is scaled once to 146x154, then drawn centred on
	 * the mirror and turned with it.
	 */
	class Gizmo {
		public int x, y;
		public boolean Selected = false;
		public Paint paint;
		public Bitmap bmp, bmpOrig;
		public Mirror mirror;
		public Matrix mt;

		public Gizmo(Mirror mirror) {

			this.mirror = mirror;
			bmpOrig = ResourceUtil
					.getPngBitmap("cbse_g08_s02_l16_t01_sc01_ghizmo");
			// 146x154 gives the half sizes 73 and 77 that draw subtracts to centre the bitmap.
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
			// draw rebuilds mirror.gizmo.mt, which is this matrix when the mirror links back to
			// this gizmo as initTreasure sets up. The translate and 0.16 scale set here are then
			// overwritten.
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

		/**
		 * mirror.gizmo must be non-null. The matrix puts the bitmap's centre on the mirror centre,
		 * then rotates about that centre by mirror.rotation degrees.
		 */
		public void draw(Canvas canvas) {
			canvas.save();
			mirror.gizmo.mt.reset();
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
		/**
		 * radius is fixed at 70, and center is the corner plus 55, the middle of the 110x110
		 * square that checkCollision uses.
		 */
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
			center = new Point(x + 55, y + 55);
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(10f);
			// woodPaperMirror 1, 2 or 3 picks one of three images by asset name. Any other value
			// leaves bmp null, and the rect line below then throws.
			switch (woodPaperMirror) {
			case 1:
				bmp = ResourceUtil
						.getPngBitmap("cbse_g08_s02_l16_t01_sc01_woodenplank");
				break;
			case 2:
				bmp = ResourceUtil
						.getPngBitmap("cbse_g08_s02_l16_t01_sc01_paper");
				break;
			case 3:
				bmp = ResourceUtil
						.getPngBitmap("cbse_g08_s02_l16_t01_sc01_Mirror_Hdpi");
				break;

			}

			// rect and bmp2 take the image's own pixel size.
			rect = new Rect(x, y, x + bmp.getWidth(), y + bmp.getHeight());
			bmp2 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
					Bitmap.Config.ARGB_8888);

			mt = new Matrix();

		}

		/**
		 * Same as the three-argument form, with the mirror image fixed.
		 */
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

			bmp = ResourceUtil
					.getPngBitmap("cbse_g08_s02_l16_t01_sc01_Mirror_Hdpi");

			rect = new Rect(x, y, x + bmp.getWidth(), y + bmp.getHeight());
			bmp2 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
					Bitmap.Config.ARGB_8888);

			mt = new Matrix();

		}

		public void Update() {
		}

		/**
		 * Each call allocates a new bmp2 the size of the image, draws the image into it rotated
		 * about its middle, and draws that at (x, y); checkCollision reads this latest bmp2.
		 * Corners that rotate past the image bounds are cut off.
		 */
		public void draw(Canvas canvas) {

			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(10f);
			paint.setDither(true);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);

			bmp2 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
					Bitmap.Config.ARGB_8888);

			Canvas temp = new Canvas(bmp2);

			mt.reset();
			mt.setTranslate(0, 0);
			mt.postRotate(rotation, bmp2.getWidth() / 2, bmp2.getHeight() / 2);
			temp.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
			canvas.save();
			canvas.restore();

			paint.setMaskFilter(null);

			temp.drawBitmap(bmp, mt, paint);
			canvas.drawBitmap(bmp2, x, y, paint);

			// The gizmo is drawn only when the mirror is not Up, is Selected and the outer Wooden
			// flag is false, and gizmo must be set in that case.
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
			// Changing x or y moves where draw places the bitmap but leaves center and rect where
			// they were; setY behaves the same.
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

		/**
		 * Loads the intro image at the origin with alpha 255; the class only stores these values
		 * for a caller to use.
		 */
		public Intro() {
			bmp = ResourceUtil
					.getPngBitmap("cbse_g08_s02_l16_t01_sc01_Treasure iland");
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

		/**
		 * Building the thread sets all four mirror lock flags to true and replaces quadrantTouched
		 * with five false entries. Every construction, including the one in surfaceCreated,
		 * therefore resets that shared state. fRun stays false until surfaceCreated sets it.
		 */
		public Frame01Thread(SurfaceHolder holder, Context context) {
			mirror1Locked = true;
			mirror2Locked = true;
			mirror3Locked = true;
			mirror4Locked = true;
			frameholder = holder;
			framecon = context;
			Anim1 = true;
			quadrantTouched = new boolean[] { false, false, false, false, false };

		}

		// Sets which mirrors are locked depending on the filled treasure boxes
		public void lockCal() {

			// The checks run in order and each match overwrites the flags, so the last matching
			// pattern decides. Example with boxes 1 to 3 filled: the box 1 check frees mirrors 2
			// to 4, the boxes 2 and 3 check frees all four, and the boxes 1 to 3 check locks 1 and
			// 2 again, which is the final state. With only boxes 2 and 3 filled all are free, with
			// all five filled all are locked, and with none filled the flags are unchanged.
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
}
