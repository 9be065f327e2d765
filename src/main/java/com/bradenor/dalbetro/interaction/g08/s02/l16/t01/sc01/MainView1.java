package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import app.gdx.helpers.ViewHelper;
import common.lib.media.assets.AssetUtils;

import com.bradenor.dalbetro.util.MSConstants;

import java.io.IOException;

/**
 * This is a SurfaceView that receives surface lifecycle callbacks and focus changes itself. All
 * state lives in public fields, so any outside writer can change the scene between frames.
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
	public Frame01Thread f01;
	public boolean finished;
	public WindowManager wm;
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

	public  MainView1(Context context) {
		super(context);

		long start=System.currentTimeMillis();
		initTime=start;

		ViewHelper.newBuilderWithString("init started ").append(initTime).toString();

		// This keeps the display awake while this view is visible.
		setKeepScreenOn(true);
		holder = getHolder();
		// This registers this view for the surface lifecycle callbacks of the holder.
		holder.addCallback(this);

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
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ViewHelper.newBuilderWithString("build version ").append(Build.VERSION.SDK_INT).toString();
			storagePath="/storage/sdcard1";
		}else{
			storagePath="/storage/sdcard0";
		}

		ViewHelper.appendTwoStrings(ViewHelper.newBuilderWithString("storage path "), storagePath, "storage path ").append(storagePath).toString();
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		display = wm.getDefaultDisplay();

		// width and height are the full default display size, not the size of this view.
		Point size= new Point();
		display.getSize(size);
		width = size.x;
		height = size.y;
		display=wm.getDefaultDisplay();

		// Scene points are fractions of the default display size, so the layout scales with the
		// screen. On a 1280x800 display, p3 is (806,172) because 1280*0.630 = 806.4 and 800*0.215
		// = 172. p5 and p9 hold the same coordinates.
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
			mp = new MediaPlayer();
			try {
				// audioExtension is a static field, so this assignment affects every later reader,
				// not only this view.
				MSConstants.audioExtension=".ogg";
				AssetUtils.prepareAudioSource(mp,"cbse_g08_s02_l16_t01_sc01_frame1");
				// reset() returns the player to its idle state after playback ends. It must be
				// given a source and prepared again before it can play another time.
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						player.reset();
					}
				});
			} catch (IOException e) {
				e.printStackTrace();
			}

		initTreasure();
		// The star positions are also screen fractions. treasureloot sits at the centre of the
		// display.
		blink = new StarsBlink((int)(width*0.031F),(int)(height*0.228F),false);
		treasureloot = new StarsBlink((int)(width*0.500F),(int)(height*0.500F),true);
	}

	/**
	 * This constructor sets only the holder, the thread, the storage path, the size and the audio.
	 * The points p2 to p20, lastCollision, r4, blink and treasureloot stay null here.
	 */
	public MainView1(Context context,AttributeSet set){
		super(context,set);
		holder = getHolder();
		holder.addCallback(this);
		f01 = new Frame01Thread(holder, context);
		// The storage path is fixed here without checking the storage state, unlike in the
		// one-argument constructor.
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
			AssetUtils.prepareAudioSource(mp,"cbse_g08_s02_l16_t01_sc01_frame1");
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
	 * This sets the same fields as the two-argument constructor, plus a completion listener that
	 * resets the player.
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
			AssetUtils.prepareAudioSource(mp,"cbse_g08_s02_l16_t01_sc01_frame1");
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
		// A zero-length segment never intersects anything, even a segment that passes through that
		// point.
		if (((x1 == x2) && (y1 == y2)) || ((x3 == x4) && (y3 == y4))) {
			return false;
		}
		double ax = x2 - x1;
		double ay = y2 - y1;
		double bx = x3 - x4;
		double by = y3 - y4;
		double cx = x1 - x3;
		double cy = y1 - y3;

		// alphaNumerator / denom is the position of the crossing along AB, where 0 is A and 1 is
		// B. Comparing the numerator against 0 and denom avoids a division. With (0,0)-(2,2)
		// against (0,2)-(2,0), alphaNumerator is -4 and denom is -8, so the crossing is at 0.5.
		double alphaNumerator = by * cx - bx * cy;
		double denom = bx * ay - by * ax;
		// When denom is negative the range test flips sign, so the numerator must lie in [denom,
		// 0]. Both bounds are inclusive, so segments that only touch at an endpoint still count as
		// intersecting.
		if (denom > 0) {
			if (alphaNumerator < 0 || alphaNumerator > denom) {
				return false;
			}
		} else if (denom < 0) {
			if (alphaNumerator > 0 || alphaNumerator < denom) {
				return false;
			}
		}
		// betaNumerator / denom is the matching position along CD, from C to D. It is checked the
		// same way, so the crossing has to lie inside both segments.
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
		// The range tests above skip a zero denom, so parallel segments only reach here. A zero
		// offset means C lies on the line through A and B. This is an exact floating-point
		// comparison, so nearly collinear segments are rejected.
		if (denom == 0) {
			// parallel segments: they meet only if collinear and their extents overlap
			double offset = (y1 - y2) * x3 + ((y3 - y1) * x2 + (y2 - y3) * x1);
			if (offset != 0) {
				return false;
			}
			// For collinear segments, they overlap only if their x extents overlap and their y
			// extents overlap. Touching ends count.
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

		return true;
	}
	/**
	 * This is the 2x2 determinant of the rows (a, b) and (c, d).
	 */
	public static double det(double a, double b, double c, double d) {
		return a * d - b * c;
	}

	/**
	 * Points on an axis go to the quadrant on the positive side. (0,0) gives 1, (0,-3) gives 4 and
	 * (-3,0) gives 2.
	 */
	public static int getQuadrant(double x, double y){
			if(x>=0){
				return y >= 0 ? 1 : 4;
			}else{
				return y >= 0 ? 2 : 3;
			}

	}
	/**
	 * This intersects the infinite lines through the two point pairs, not the segments. The result
	 * can lie outside both segments, so use linesIntersect first if the segments must actually
	 * cross. With (0,0)-(2,2) and (0,2)-(2,0), c is -8 and the result is (1,1).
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
			// Callers must handle null. It is returned whenever the lines are parallel or
			// identical.
			return null;
		}

		double x = (a * x34 - b * x12) / c;
		double y = (a * y34 - b * y12) / c;

		// The int casts truncate toward zero, so (1.9, -0.9) becomes (1, 0).
		return new Point((int)x, (int)y);
	}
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
			// This clears the new bitmap to fully transparent, so nothing outside the mask
			// survives SRC_IN.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);

			canvas.drawCircle(50, 50, 50, paint);
			// The mask has to be drawn before the SRC_IN mode is set. The bitmap then shows only
			// where the circle left alpha, and the grey of the mask itself is replaced.
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
			canvas.drawBitmap(bitmap, rect, rect, paint);
		}
		catch(NullPointerException e)
		{

		}
		catch(java.lang.OutOfMemoryError e)
		{
		}

		// This is null when OutOfMemoryError is thrown while the 200x200 result is being
		// allocated.
		return result;
	}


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

		// This draws an 80x72 mask with corners of radius 5. The SRC_IN draw below keeps only the
		// part of the bitmap inside it.
		canvas.drawRoundRect(rect, 5, 5, paint);
		paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect2, rect2, paint);

		return result;
	}
	// Bounding rectangle of the four corner points transformed by the given angle.
	public Rect calculateRect(Rect rect,int angle){
		double a0 = Math.sin(Math.toRadians(angle)) * rect.top + (Math.cos(Math.toRadians(angle)) * rect.left + rect.centerX());
		double a1 = Math.sin(Math.toRadians(angle)) * rect.top + rect.centerY() - Math.cos(Math.toRadians(angle)) * rect.left;

		Point temp = new Point((int)a0,(int)a1);

		double b0 = Math.sin(Math.toRadians(angle)) * rect.top + (Math.cos(Math.toRadians(angle)) * rect.right + rect.centerY());
		double b1 = Math.sin(Math.toRadians(angle)) * rect.top + rect.centerY() - Math.cos(Math.toRadians(angle)) * rect.right;
		Point temp1 = new Point((int)b0,(int)b1);


		double c0 = Math.sin(Math.toRadians(angle)) * rect.bottom + (Math.cos(Math.toRadians(angle)) * rect.right + rect.centerX());
		double c1 = Math.sin(Math.toRadians(angle)) * rect.bottom + rect.centerY() - Math.cos(Math.toRadians(angle)) * rect.right;

		Point temp2 = new Point((int)c0,(int)c1);


		double d0 = Math.sin(Math.toRadians(angle)) * rect.bottom + (Math.cos(Math.toRadians(angle)) * rect.left + rect.centerX());
		double d1 = Math.sin(Math.toRadians(angle)) * rect.bottom + rect.centerY() - Math.cos(Math.toRadians(angle)) * rect.left;

		Point temp3 = new Point((int)d0,(int)d1);


		// Corners are truncated to int before taking the minimum and maximum. The argument rect is
		// not modified; a new Rect is returned.
		int maxX=0,minX=0,minY=0,maxY=0;
		maxX=findMax(temp.x,temp1.x,temp2.x,temp3.x);
		minX=findMin(temp.x,temp1.x,temp2.x,temp3.x);
		maxY=findMax(temp.y,temp1.y,temp2.y,temp3.y);
		minY=findMin(temp.y,temp1.y,temp2.y,temp3.y);
		rect = new Rect(minX,minY,maxX,maxY);
		return rect;
	}

 }
