/*
 * Runs a mirror-reflection exercise drawn on a SurfaceView: after an intro narration ends,
 * dragging from a fixed start point draws an incident ray, and when that ray crosses the mirror
 * sprite's bottom edge a reflected ray is computed and drawn. The SurfaceHolder callbacks create
 * and start GameThread and flip frun, which its loop checks every frame. The thread's touch
 * listener and draw loop share the ray endpoints and the Inter, Hit, insOn, down and Active flags
 * through fields. setAudioHandler schedules playAudio, and the narration's completion turns on the
 * instruction overlay and enables touch. A drag that lands in a narrow band on the mirror switches
 * the frame to a fixed two-ray picture with normals, an image dot, vibration and a click sound.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc01;

import com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc03.Sprite;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;

import app.tracking.DebugLog;
import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds state that the touch listener, the GameThread loop and the audio callbacks all read and
 * write, so a flag set in one place (for example insOn from audio completion) changes what the
 * others do next.
 */
public class MainView extends SurfaceView implements	SurfaceHolder.Callback, OnFocusChangeListener {
	public GameThread gamethread; //Game loop thread reference
	public SurfaceHolder holder;
	/**
	 * Set true in surfaceCreated and false in surfaceDestroyed or when lockCanvas returns null;
	 * the draw loop runs only while it is true.
	 */
	public boolean frun; //Boolean to track running state of the thread
	public Context context;
	public Typeface font;//Font for text display
	public Handler handler;
	public Runnable audioThread = null;
	public WindowManager wm;
	public Display display;
	public Point size;
	public int width;
	public int height;
	public int density;
	public Paint paint4;
	public Paint paint5;
	public Paint paint6;
	public Paint paint7;
	public Paint paint8;
	public Paint backpaint1;
	public Paint backpaint2;
	public Paint backpaint3;
	/**
	 * Stays false until the intro audio completes; while false, ACTION_DOWN is consumed without
	 * setting down, so drags do nothing.
	 */
	public boolean Active ;

	public Canvas c_5;
	/**
	 * True while the instruction overlay (dimmed background, grayed sprites, finger hints) is
	 * shown; set by audio completion and cleared by the next ACTION_UP, and MOVE events leave the
	 * rays alone while it is set.
	 */
	public boolean insOn;
	/**
	 * Set on an accepted ACTION_DOWN and cleared on ACTION_UP; MOVE updates the rays only while it
	 * is true.
	 */
	public boolean down;
	/**
	 * Background colour saved when the overlay first dims the screen; 0 means nothing is saved
	 * yet, which is what the draw loop tests.
	 */
	public int backupColor;
	public Sprite finger1Sprite, finger2Sprite;
	public Bitmap finger1, finger2;
	
	public boolean Two;
	/**
	 * Mirror point and reflection values of the second ray, computed only on a MOVE where Hit is
	 * true.
	 */
	public int stop2X;
	public int stop2Y;
	public int reflAngle2;
	public int reflAngleScr2;
	public int terminal2X;
	public int terminal2Y;
	public int angleScr2;
	
	public int soundclickId;
	public  int downSnd;
	public SoundPool soundPoolClick;
	
	/**
	 * Set by createClickSound, so the draw loop plays the click once per hit instead of every
	 * frame.
	 */
	public boolean isSoundPlayed;
	/**
	 * Set while narration plays and also used by the draw loop to vibrate only once per hit; audio
	 * completion clears it.
	 */
	public boolean isPlaying;
	public String storagePath;
	public Vibrator vibe;
	public int backColor=Color.parseColor("#2F333B");
	public MainView(Context context) {
		super(context);
		// The handler and font must exist before GameThread is built below: its constructor posts
		// the intro audio to this handler and gives the font to paint1.
		handler = new Handler();	
		this.context=context;

		font = Typeface.createFromAsset(context.getAssets(), "font/ROBOTO-REGULAR.TTF");
		holder = getHolder();
		holder.addCallback(this); 
		wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		size = new Point(0,0);
		// Fills size with the display dimensions; width and height are read later by the thread's
		// constructor.
		display.getSize(size);
		width  = size.x;
		height = size.y;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		density = dm.densityDpi;
		// Constructing the thread already builds every paint and sprite and schedules the intro
		// audio; the thread is only started in surfaceCreated.
		gamethread= new GameThread(holder,context);
		
		// On screen teardown, cancel a narration still waiting out its 800 ms delay and release
		// the current player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		loadClickSound();
		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Only drops references and releases the click SoundPool; the draw loop is stopped by frun
		// in surfaceDestroyed.
		try{
            if(gamethread !=null){
                gamethread=null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
		holder=null;
		context=null;
		gamethread=null;
		display=null;
		wm=null;
		size=null;
		paint4=null;
		paint5=null;
		paint6=null;
		paint7=null;
		storagePath=null;
		if (soundPoolClick != null) {
			soundPoolClick.release();
		}
				
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Set before start so the loop's first check of frun passes.
		this.frun = true; 
		try {	
			// surfaceDestroyed nulls the thread, so a recreated surface gets a fresh GameThread,
			// whose constructor also schedules the intro audio again; Thread.start on an already
			// started thread throws IllegalThreadStateException, caught below.
			if (gamethread == null) {
				gamethread = new GameThread(holder, context);
			}
			gamethread.start();
		} catch (IllegalThreadStateException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing frun lets the running loop exit after its current frame; nulling gamethread
		// makes the next surfaceCreated build a new thread, since a finished Thread cannot be
		// restarted.
		this.frun = false;
		try {
			gamethread = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
	 */
	public double distance(Point a,Point b) 
	{
		return Math.hypot(b.x-a.x,b.y-a.y);
	}
	/**
	 * Returns the direction from b to (x2,y2) in degrees within [0,360), in screen axes where y
	 * grows downward: asin of DY over the length gives -90..90, and the quadrant shifts it.
	 * Example: b=(100,400), point (200,300) gives DX=100, DY=-100, quadrant 4, so 360-45=315. If
	 * the point equals b the division is 0/0 and the result is NaN.
	 */
	public double getAngle(double x2,double y2,Point b) 
	{
		double DX=x2-b.x;
		double DY=y2-b.y;
		switch(getQuadrant(DX,DY))
		{
			case 1:return (Math.asin(DY/Math.hypot(DX,DY))*180/Math.PI);
			case 2:
			case 3:return(180-(Math.asin(DY/Math.hypot(DX,DY))*180/Math.PI));
			case 4:return(360+(Math.asin(DY/Math.hypot(DX,DY))*180/Math.PI));
		}
		return 0;
	}
	/**
	 * Zero dx counts as positive and so does zero dy, so every (dx,dy) maps to exactly one of
	 * 1..4.
	 */
	public static int getQuadrant(double dx,double dy) 
	{
		if (dx>=0)
			return dy>=0 ? 1 : 4;
		else
			return dy>=0 ? 2 : 3;
	}
	/**
	 * Determinant of the 2x2 matrix with rows (a,b) and (c,d).
	 */
	public static double det(double a,double b,double c,double d) 
	{
		return a*d - b*c;
	}
	/**
	 * Intersection of the two infinite lines through (x1,y1)-(x2,y2) and (x3,y3)-(x4,y4) by
	 * Cramer's rule, truncated to int. Example: (0,0)-(10,0) and (5,-5)-(5,5) give det1=0,
	 * det2=50, det3=100, so x=500/100=5 and y=0.
	 */
	public static Point getLineLineIntersection(double x1,double y1,double x2,double y2,double x3,double y3,double x4, double y4) 
	{
		double det1 = det(x1, y1, x2, y2);
		double det2 = det(x3, y3, x4, y4);
		double x1LessX2 = x1 - x2;
		double y1LessY2 = y1 - y2;
		double x3LessX4 = x3 - x4;
		double y3LessY4 = y3 - y4;
		double det3 = det (x1LessX2, y1LessY2, x3LessX4, y3LessY4);
		// Zero det3 means the lines are parallel or the same, with no single crossing point.
		if (det3 == 0) 
			return null;	
		double x = (det (det1, x1LessX2,	det2, x3LessX4) / det3);
		double y = (det (det1, y1LessY2,	det2, y3LessY4) / det3);
		return new Point((int)x, (int)y);
	}
	
    /**
     * Plays at half volume on both sides, once, at double rate; isSoundPlayed is set first so the
     * draw loop won't trigger it again.
     */
    public void createClickSound(int id){
    	isSoundPlayed=true;
		soundPoolClick.play(id,     //Sound ID
		        0.5f ,          //Left volume
		        0.5f ,          //Right volume
		        1,       //Sound priority
		        0,       //Loop(-1=infinity, 0=no loop)
		        2.f);     //Playback rate
    }
	public void loadClickSound(){
        // Up to 10 simultaneous streams on the music stream; the id returned by loadSfx is what
        // createClickSound later plays.
        soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        downSnd 	= ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t02_sc06_positive_sfx_02_01", soundPoolClick);
	}

	
	/**
	 * Segment test: alpha/denominator is the position along the first segment and beta/denominator
	 * along the second, and both must lie in [0,1]. Example: first (0,10)-(10,10), second
	 * (5,20)-(5,0) gives denominator -200 and alpha, beta both -100, so 0.5 along each and true.
	 * Zero-length segments return false.
	 */
	public static boolean linesIntersect(double x1,	double y1, double x2, double y2, 
			double x3, double y3, double x4, double y4) {
		if  (
				((x1 == x2) && (y1 == y2)) ||
				((x3 == x4) && (y3 == y4))
				)
			return false;
		// a is the first segment's direction, b the reversed direction of the second, c the offset
		// from the second start to the first.
		double ax = x2 - x1;
		double ay = y2 - y1;
		double bx = x3 - x4;
		double by = y3 - y4;
		double cx = x1 - x3;
		double cy = y1 - y3;
		// Both parameters must lie within [0, denominator] for the segments to meet
		double alphaNumerator = by * cx - bx * cy;
		double denominator = bx * ay - by * ax;
		if (denominator > 0) {
			if (alphaNumerator < 0 || alphaNumerator > denominator) return false;
		} else if (denominator < 0 && (alphaNumerator > 0 || alphaNumerator < denominator)) {
			return false;
		}
		double betaNumerator = ax * cy - ay * cx;
		if (denominator > 0) {
			if (betaNumerator < 0 || betaNumerator > denominator) return false;
		} else if (denominator < 0 && (betaNumerator > 0 || betaNumerator < denominator)) {
			return false;
		}
		// Parallel segments: they meet only when collinear and overlapping
		if (denominator == 0) {
			// The first term is twice the signed area of the triangle of (x1,y1), (x2,y2),
			// (x3,y3), so zero means collinear; the x and y range checks then require the segments
			// to overlap.
			return (y1 - y2) * x3 + ((y3 - y1) * x2 + (y2 - y3) * x1) == 0
					&& (x1 >= x3 && x1 <= x4 || x1 <= x3 && x1 >= x4 || x2 >= x3 && x2 <= x4 || x2 <= x3 && x2 >= x4
					|| x3 >= x1 && x3 <= x2 || x3 <= x1 && x3 >= x2)
					&& (y1 >= y3 && y1 <= y4 || y1 <= y3 && y1 >= y4 || y2 >= y3 && y2 <= y4 || y2 <= y3 && y2 >= y4
					|| y3 >= y1 && y3 <= y2 || y3 <= y1 && y3 >= y2);
		}
		return true;
	}
		/**
	 * The game loop thread
	 */
	class GameThread extends Thread {
		public Context con;		//Reference to context
		public SurfaceHolder holder;		//Reference to surface holder
		public Sprite mirror;
		/**
		 * True while the current drag segment crosses the mirror's bottom edge.
		 */
		public boolean Inter;
		/**
		 * True once that crossing lands in the target band; it freezes the drag, since the MOVE
		 * guard skips all updates while it is set.
		 */
		public boolean Hit;
		public Sprite eye;
		public Sprite dot2;
		public Sprite dot;
		public Paint paint1;
		public Paint paint2;
		public Paint paint3;
		public Typeface typeface;
		public Bitmap bmp1;
		public Bitmap bmp2;
		public Bitmap bmp3;
		/**
		 * Fixed start of the incident ray.
		 */
		public int startX;
		public int startY;
		/**
		 * End of the incident ray: the touch point, or the mirror crossing when Inter is true.
		 */
		public int stopX;
		public int stopY;
		public int angleScr;
		public int reflAngleScr;
		public int reflAngle;
		/**
		 * End of the reflected ray; terminal4 is the same distance in the opposite direction,
		 * behind the mirror.
		 */
		public int terminalX;
		public int terminalY;
		public int terminal3X;
		public int terminal3Y;
		public int terminal4X;
		public int terminal4Y;
		public int angleScr3;
		public Object reflAngle3;
		public Object reflAngleScr3;
		public int mirrorY;
		
		/**
		 * Builds every paint, bitmap and sprite; paint4 to paint8 are outer fields, so each new
		 * thread replaces them.
		 */
		public GameThread(SurfaceHolder surfaceholder, Context ocontext) {
			holder = surfaceholder;
			con = ocontext;
			paint1=new Paint(); 
			paint1.setTextSize(ResourceUtil.getTextSizeForResolution(20));
			paint1.setColor(Color.WHITE);
			paint1.setDither(true);
			paint1.setAntiAlias(true);
			paint1.setTypeface(font);
			// Cyan incident ray; paint3 below is the green reflected ray.
			paint2=new Paint();
			paint2.setStrokeWidth(2);
			paint2.setARGB(255,17,209,209);
			paint2.setDither(true);
			paint2.setAntiAlias(true);
			paint2.setFilterBitmap(true);
			
			paint3=new Paint();
			paint3.setStrokeWidth(2);
			paint3.setARGB(255,0,209,0);
			paint3.setDither(true);
			paint3.setAntiAlias(true);
			paint3.setFilterBitmap(true);
			
			paint4=new Paint();
			paint4.setStrokeWidth(1);
			paint4.setARGB(255,0,209,0);
			paint4.setDither(true);
			paint4.setAntiAlias(true);
			paint4.setFilterBitmap(true);
			
			// Dashed green lines to the image point; paint6 gives the blurred glow and paint7 the
			// dashed white normals.
			paint5=new Paint();
			paint5.setStrokeWidth(1);
			paint5.setARGB(255,0,209,0);
			paint5.setDither(true);
			paint5.setAntiAlias(true);
			paint5.setFilterBitmap(true);
			paint5.setStyle(Style.STROKE);			
			paint5.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
			
			paint6=new Paint();
			paint6.setAntiAlias(true);
			paint6.setColor(Color.argb(255,0, 209,0));
			paint6.setStrokeWidth(3);
			paint6.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
			
			paint7=new Paint();
			paint7.setColor(Color.WHITE);
			paint7.setStrokeWidth(1);
			paint7.setDither(true);
			paint7.setAntiAlias(true);
			paint7.setFilterBitmap(true);
			paint7.setStyle(Style.STROKE);		
			paint7.setPathEffect(new DashPathEffect(new float[] {7, 7},0));
			
			paint8=new Paint();
			paint8.setAntiAlias(true);
			paint8.setFilterBitmap(true);
			paint8.setDither(true);  	
			
			// Schedules the intro narration; its completion sets insOn and Active, which is what
			// enables touch.
			setAudioHandler("cbse_g08_s02_l16_t02_f01");
			
			bmp1=ResourceUtil.getPngBitmap("t2_01_img_03");
			bmp2=ResourceUtil.getPngBitmap("t2_01_img_01");
			bmp3=ResourceUtil.getPngBitmap("t1_03_img_05");
			
			finger1 = ResourceUtil.getPngBitmap("t2_01_img_04");
			finger2 = ResourceUtil.getPngBitmap("t2_01_img_05");
			
			bmp3=ResourceUtil.scaleBitmap(bmp3,590,21);
			bmp2=ResourceUtil.scaleBitmap(bmp2,99,99);
			bmp1=ResourceUtil.scaleBitmap(bmp1,47,47);
			
			int dot1Position[]=ResourceUtil.getDpAsPerResolutionXY(246, 410);
			int dot2Position[]=ResourceUtil.getDpAsPerResolutionXY(246, 100);
			int eye1Position[]=ResourceUtil.getDpAsPerResolutionXY(710, 410);
			int mirror2Position[]=ResourceUtil.getDpAsPerResolutionXY(232, 290);

			dot =    new Sprite(dot1Position[0]  ,dot1Position[1],   bmp1);
			eye =	new Sprite(eye1Position[0]  ,eye1Position[1],   bmp2);
			mirror=  new Sprite(mirror2Position[0]  ,mirror2Position[1],   bmp3);
			int finger1X = ResourceUtil.getDpAsPixelX(270);
			int finger1Y = ResourceUtil.getPixelsForDpX(426);

			finger1Sprite = new Sprite(finger1X, finger1Y, finger1);
			
			// Places the second hint finger under the mirror's bottom edge, centred on the mirror,
			// then shifted 56 px left.
			int finger2X = (mirror.getX() + (mirror.getWidth()/2) - (finger2.getWidth()/2)) - 56;
			int finger2Y = mirror.getY() + mirror.getHeight();
			finger2Sprite = new Sprite(finger2X, finger2Y, finger2);
			
			dot2 =	new Sprite(dot2Position[0]  ,dot2Position[1],   bmp1);			
			
			int[] touchXY=ResourceUtil.getDpAsPerResolutionXY(269,436);
			// Semi-transparent copy of the dot, drawn only in the hit picture as the image.
			dot2.getPaint().setAlpha(150);
			startX=touchXY[0];
			startY=touchXY[1];
			
			// Until the first drag the incident ray has zero length.
			stopX =    startX;
			stopY =    startY;
			
			mirrorY = ResourceUtil.getDpAsPixelX(290);
			ViewHelper
				.newBuilderWithString(" width height ")
				.append(width/2 - bmp3.getWidth()/2 )
				.append(" ")
				.append(height/2 - bmp3.getHeight()/2 - 100 )
				.toString();
		}
		@Override
		public void run() {
			// Each started GameThread installs its own listener, replacing the previous one, so
			// touches drive the current thread's fields.
			setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int touch_x_coord =(int)event.getX();
					int touch_y_coord =(int)event.getY();
					switch (event.getAction())
					{
						case MotionEvent.ACTION_MOVE:
							StringBuilder builder = ViewHelper.newBuilderWithString("terminalX terminalY ");
							builder.append(terminal2X).append(" ").append(terminal2Y).append(" ").append(terminalX)
									.append(" ").append(terminalY).append(" ").append(stopX).append(" ").append(stopY)
									.append(" ").append(stop2X).append(" ");
							ViewHelper.appendValues(builder, stop2Y, " ", touch_x_coord, " ");
							builder.append(touch_y_coord).append(" ").append(terminal3X).append(" ").append(terminal3Y)
									.append(" ").append(terminal4X).append(" ").append(terminal4Y)
								.toString();
							// No ray updates while the overlay shows, without an accepted DOWN, or
							// after a hit.
							if(!insOn && down && !Hit){
							// Tests the segment from the start point to the finger against the
							// mirror's bottom edge, so it only counts once the finger is past that
							// edge.
							if (linesIntersect(mirror.getX(),mirror.getY()+ mirror.getHeight(),
								mirror.getX()+mirror.getWidth(),mirror.getY()+ mirror.getHeight(),startX,startY,touch_x_coord,touch_y_coord)) {
									Inter=true;
									Point surfacePoint=getLineLineIntersection(mirror.getX(),mirror.getY()+ mirror.getHeight(),
										mirror.getX() + mirror.getWidth(), mirror.getY()+ mirror.getHeight(),startX,startY,touch_x_coord,touch_y_coord);
									stopX=surfacePoint.x;
									stopY=surfacePoint.y;

									// A hit needs the crossing x strictly between the pixel values
									// for 505 and 510, a band a few pixels wide.
									if(stopX>ResourceUtil.getDpAsPixelX(505) && stopX<ResourceUtil.getDpAsPixelX(510)) Hit=true;

									Point a = new Point(startX	,	startY	);
									Point b = new Point(stopX ,				stopY	);
									// Worked example: start (100,400), crossing (200,300) gives
									// angleIa=315, angleScr=495, reflAngleScr=180-630=-450 and
									// reflAngle=45; with distance 141, terminal=(300,400), the
									// incoming up-right ray mirrored downward, and
									// terminal4=(100,200).
									int angleIa =(int) getAngle(stopX,stopY,a);

									ViewHelper.newBuilderWithString("angle ").append(360-angleIa).toString();

									int distance=(int) distance(a,b);
									angleScr=(angleIa+180);
									reflAngleScr=180- (Math.abs(angleIa)*2);
									reflAngle=angleScr+reflAngleScr;
									terminalX = (int) (stopX+(distance*Math.cos(Math.toRadians(reflAngle))));
									terminalY = (int) (stopY+(distance*Math.sin(Math.toRadians(reflAngle))));
									terminal4X = (int) (stopX+(distance*Math.cos(Math.toRadians(reflAngle-180))));
									terminal4Y = (int) (stopY+(distance*Math.sin(Math.toRadians(reflAngle-180))));

								ViewHelper.logTouchValues("touchX y ",touch_x_coord," ",touch_y_coord);
									// Second ray meets the mirror at x for 526 on the same y, and
									// its reflection uses the first ray's length.
									if(Hit){
										stop2X = ResourceUtil.getDpAsPixelX(526);
										stop2Y = stopY;
										Point c = new Point(startX	,		startY	);
										Point d = new Point(stopX ,				stopY	);

										int angleIb =(int) getAngle(stop2X,stop2Y,c);
										ViewHelper.newBuilderWithString("angle ").append(360-angleIb).toString();
										int distance2=(int) distance(a,b);
										angleScr2=(angleScr);
										reflAngleScr2=180- (Math.abs(angleIb)*2);
										reflAngle2=angleScr2+reflAngleScr2;
										terminal2X = (int) (stop2X+(distance2*Math.cos(Math.toRadians(reflAngle2))));
										terminal2Y = (int) (stop2Y+(distance2*Math.sin(Math.toRadians(reflAngle2))));
										terminal3X=(int) (stop2X+(distance2*Math.cos(Math.toRadians(reflAngle2-180))));
										terminal3Y=(int) (stop2Y+(distance2*Math.sin(Math.toRadians(reflAngle2-180))));
									}
								}
								else {
									// No crossing: the ray follows the finger and any earlier
									// crossing is dropped.
									Inter=false;
									stopX = touch_x_coord;
									stopY = touch_y_coord;
									Hit = false;
								}
							}
						break;
						case MotionEvent.ACTION_DOWN:
						{
							// Returning true here still consumes the DOWN, but without setting
							// down no later MOVE updates anything.
							if(!Active) return true;
							down = true;
						}
						break;
						case MotionEvent.ACTION_UP:
						{
							// The first touch release after the narration dismisses the overlay:
							// restores the saved background and clears the gray filters.
							if(insOn){
								backColor=backupColor;

								Paint tempPaint	= dot.getPaint();
								tempPaint.setColorFilter(null);
								dot.setPaint(tempPaint);

								tempPaint	= eye.getPaint();
								tempPaint.setColorFilter(null);
								eye.setPaint(tempPaint);

								tempPaint	= mirror.getPaint();
								tempPaint.setColorFilter(null);
								mirror.setPaint(tempPaint);

								insOn = false;
							}
							down = false;
						}
						break;
						default:
							// Other actions are not consumed and fall through to the view.
							return false;
			
					}
					return true;
				}
			});

			while (frun)	{ c_5=null;
				c_5 = holder.lockCanvas();     
	            // A null canvas means the surface is gone, so the thread ends here.
	            if(c_5 == null) {
	                frun = false;   
	                return; 
	            } 
				try	{
					c_5.drawColor(backColor);
					dot.draw(c_5);
					eye.draw(c_5);
					mirror.draw(c_5);
					c_5.drawLine(startX,startY,stopX,stopY,paint2);
					if(insOn){
						//On First load show finger tracers
						if(backupColor==0){
							backupColor = backColor;
							backColor = Color.argb(55,47,51,59);
						}
						// Reapplies the gray MULTIPLY filter each overlay frame while the
						// backpaint fields stay null; ACTION_UP removes it.
						if(backpaint1==null){
							Paint tempPaint	= dot.getPaint();
							tempPaint.setColorFilter(new PorterDuffColorFilter(Color.rgb(123,123,123), Mode.MULTIPLY));
							dot.setPaint(tempPaint);
						}
						if(backpaint2==null){
							Paint tempPaint	= eye.getPaint();
							tempPaint.setColorFilter(new PorterDuffColorFilter(Color.rgb(123,123,123), Mode.MULTIPLY));
							eye.setPaint(tempPaint);
						}
						if(backpaint3==null){							
							Paint tempPaint	= mirror.getPaint();
							tempPaint.setColorFilter(new PorterDuffColorFilter(Color.rgb(123,123,123), Mode.MULTIPLY));
							mirror.setPaint(tempPaint);
						}
						finger1Sprite.draw(c_5);
						finger2Sprite.draw(c_5);
						// Hint texts placed beside the first finger and below the second, offset
						// in resolution-scaled units.
						c_5.drawText(getResources().getString(R.string.dragrays), finger1Sprite.getX() + finger1Sprite.getWidth() + ResourceUtil.getDpAsPixelX(50), finger1Sprite.getY() + finger1Sprite.getHeight()/2, paint1);
						c_5.drawText(getResources().getString(R.string.swipeleft), finger2Sprite.getX() - finger2Sprite.getWidth()/2 - ResourceUtil.getDpAsPixelX(50), finger2Sprite.getY() + finger2Sprite.getHeight() + ResourceUtil.getDpAsPixelX(10), paint1);
						
					}
					if(Inter) {
						if(!Hit) {
							// Before a hit, the reflected ray is drawn with a fixed offset on its
							// end point.
							c_5.drawLine(stopX,        stopY,        terminalX+20,       terminalY-40,  paint3);
						}else
						if(Hit) {							
							String hitMessage = " vibration allowed1 " + vibe;
							DebugLog.log();
							// Vibrates once per hit, since isPlaying stays true afterwards.
							if(!isPlaying){
									isPlaying=true;
									vibe =(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
								    if(vibe!=null){
								    	String vibrateMessage = " vibration allowed " + vibe;
								    	DebugLog.log();
										vibe.vibrate(1000);
								    }
								}
							String drawMessage = " vibration allowed1 " + vibe;
							DebugLog.log();
								// On a hit both reflected rays go to fixed points, drawn twice for
								// a solid line plus a glow.
								c_5.drawLine(stopX+3,        stopY-6,        ResourceUtil.getDpAsPixelX(735),      ResourceUtil.getDpAsPixelX(466),   paint3);
								c_5.drawLine(stopX+3,        stopY-6,        ResourceUtil.getDpAsPixelX(735),      ResourceUtil.getDpAsPixelX(466),   paint6);
								c_5.drawLine(startX,        startY,        stop2X+9,       stop2Y-6,  paint2);
								c_5.drawLine(stop2X+3,        stop2Y-6,        ResourceUtil.getDpAsPixelX(743),      ResourceUtil.getDpAsPixelX(450),   paint6);
								c_5.drawLine(stop2X+3,        stop2Y-6,        ResourceUtil.getDpAsPixelX(743),      ResourceUtil.getDpAsPixelX(450),   paint3);
								// Both dashed extensions meet at one fixed point near dot2,
								// overriding the values computed on MOVE.
								terminal3X = ResourceUtil.getDpAsPixelX(260);
								terminal3Y = ResourceUtil.getDpAsPixelX(120);
								terminal4X = ResourceUtil.getDpAsPixelX(260);
								terminal4Y = ResourceUtil.getDpAsPixelX(120);
								dot2.draw(c_5);
								c_5.drawLine(stop2X+5,       stop2Y-6,      terminal3X,        terminal3Y,    paint5);
								c_5.drawLine(stopX+5,       stopY-6,      terminal4X,        terminal4Y,    paint5);
								// Dashed vertical normals drop 175 px below each mirror point.
								c_5.drawLine(stopX,       stopY-6,      stopX,        stopY+175,    paint7);
								c_5.drawLine(stop2X+6,       stopY-6,      stop2X+6,        stopY+175,    paint7);
						
								// Click and a second vibration happen only before createClickSound
								// has set isSoundPlayed.
								if(!isSoundPlayed){
									createClickSound(downSnd);
									vibe =(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
									vibe.vibrate(1000);
								}
						}
						}
					}			
				catch (NullPointerException e){
				 // A null field in one frame is logged and the frame is still posted.
				 e.printStackTrace();
				}
				finally 
				{
					try {
	           	     	// Must run for every locked canvas, or the surface stays locked and later
	           	     	// lockCanvas calls fail.
	           	     	holder.unlockCanvasAndPost(c_5);
	           	     	} catch (Exception e) {
	           	     	e.printStackTrace();
	           	     	}
				}
			}
		}
	}  
	/**
	 * Starts the named clip once prepared; on completion it releases the player and turns on the
	 * overlay and touch input.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName,
				new OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
						isPlaying =	true;
					}
				},
				new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						insOn = true;
						Active = true;
						isPlaying=false;
					}
				});
	}
	
	/**
	 * Releases any current player and cancels a pending start before scheduling a new one, so only
	 * the latest request plays.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		// Starts the clip 800 ms later on the handler's thread.
		handler.postDelayed(audioThread, 800);
	}
}
