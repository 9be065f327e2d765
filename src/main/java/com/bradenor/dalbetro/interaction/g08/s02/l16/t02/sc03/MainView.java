/*
 * Draws an interactive plane-mirror scene on a SurfaceView: an eye, a vertical mirror and three
 * coloured dots. Each tapped dot gets a translucent image reflected across the mirror, and rays
 * are drawn from two eye points through the mirror. The view constructor builds a GameThread,
 * whose constructor lays out every sprite, point and line array and queues the narration through
 * setAudioHandler. surfaceCreated starts the render loop, which runs while frun is set. The
 * narration's callbacks set soundStart, which makes the dots visible about 6 s later, and Active,
 * which lets taps count. A tap selects one dot and uses Geometry.linesIntersect and
 * findIntersection to work out where each eye ray meets the mirror segment; the loop redraws those
 * stop points every frame.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc03;

import com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc03.Sprite;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01.Geometry;

public class MainView extends SurfaceView implements SurfaceHolder.Callback, View.OnFocusChangeListener {
	public SoundPool soundPoolClick ;
	public Handler handler;
	public int height, width;
	/**
	 * frun keeps the render loop alive. It is set in surfaceCreated and cleared by
	 * surfaceDestroyed, onDetachedFromWindow, the screen-destroy listener, or a null canvas. down
	 * is true from an accepted ACTION_DOWN until ACTION_UP. isSoundPlayed gates createClickSound.
	 */
	public boolean frun,down,isSoundPlayed,Two;
	public GameThread gamethread;
	public Handler handler1 = new Handler();
	/**
	 * Stays false until the narration's onCompletion runs. Until then ACTION_DOWN is still
	 * consumed but selects nothing.
	 */
	public boolean Active = false;
	/**
	 * The pending narration runnable posted on handler1, kept so setAudioHandler and the
	 * screen-destroy listener can cancel it.
	 */
	public Runnable audioThread = null;
	/**
	 * Time the narration actually started, or 0 before onPrepared. The render loop measures the
	 * dot reveal delay from it.
	 */
	public long soundStart = 0;

	// Resource Id's of Sound
	public int downSnd;
	/**
	 * Set by the constructor's timers 6.3 s, 7.3 s and 8.3 s after construction. Each dot is drawn
	 * only when its own flag and dotOn are both true.
	 */
	public boolean redDotDraw;
	public boolean blueDotDraw;
	public boolean yellowDotDraw;
   public boolean isPlaying;
	// Creating a SurfaceHolder holder
	public SurfaceHolder holder = getHolder();

	// Intialise WindowManager wm., a display variable display & a point
	public WindowManager wm;
	public Display display;
	public Point size;
	/**
	 * Set by the render loop once more than 6000 ms have passed since soundStart. It never turns
	 * back off.
	 */
	public boolean dotOn;

	public Context context;

	public Paint paint4, paint5, paint6, paint7, paint8, paint9,paint10,paint11;

	public boolean rays;

	/**
	 * Built only once, inside the GameThread constructor, and used only to draw the mirror sprite.
	 * onDetachedFromWindow clears it.
	 */
	public Matrix mirrorMat;

	public int w, h;

	public Bitmap bmp5, bmp6;
	/**
	 * Centres of the reflected images, copied into redPoint, bluePoint and yellowPoint as the far
	 * ends of the eye rays.
	 */
	public int terminalXRed;
	public int terminalYRed;
	public int terminalXBlue;
	public int terminalYBlue;
	public int  terminal2X;
	public int  terminal2Y;
	/**
	 * Point where the ray from eyePoint2 meets the mirror. It stays 0,0 until a tap finds a
	 * crossing for the second eye.
	 */
	public int  stop2X;
	public int stop2Y;
	/**
	 * Copy of the first terminalX/terminalY values, taken before the constructor replaces them.
	 */
	public int previousX;
	public int previousY;
   public int terminalXYellow;
	public int terminalYYellow;
	public int reflAngle2;
	public int reflAngleScr2;
	public int angleScr2;

	/**
	 * Translucent copies of the dots placed at their reflected positions. Each is drawn once its
	 * dot has been discovered.
	 */
	public Sprite blueDotMirror;
	public Sprite redDotMirror;
	public Sprite yellowDotMirror;

	/**
	 * Bounds of each dot sprite, captured once when the sprites are laid out.
	 */
	public int redLeft,redTop,redRight,redBottom;
	public Point eyePoint1,eyePoint2,redPoint,bluePoint,yellowPoint,mirrorPoint1,mirrorPoint2,p4;

	public boolean arrowStart;
	public int blueLeft,blueTop,blueRight,blueBottom,mirrorPoint1X,mirrorPoint1Y,mirrorPoint2X,mirrorPoint2Y;
	/**
	 * Centres of the real dots, used as the ends of the cyan rays and as the vertices of dotLine1.
	 */
	public Point redPointOrig,bluePointOrig,yellowPointOrig;
	public int yellowLeft,yellowTop,yellowRight,yellowBottom;
	/**
	 * Each flag is set the first time its dot is tapped and is never cleared. Once set, that dot's
	 * image is drawn; when all three are set, dotLine2 is drawn too.
	 */
	public boolean blueDotDiscover;
	public boolean redDotDiscover;
	public boolean yellowDotDiscover;

	public MainView(Context context)
	{
		super(context);
		// Registers this view for surface callbacks, so surfaceCreated starts the loop and
		// surfaceDestroyed stops it.
		holder.addCallback(this);
		wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		size = new Point(0, 0);
		display.getSize(size);
		// Full display size. The GameThread constructor overwrites both fields with the converted
		// 1024x552 design size.
		width = size.x;
		height = size.y;
		String t = "width height " + width + " " + height;
		density = getResources().getDisplayMetrics().densityDpi;
		loadClickSound();
		// Only builds the thread and its layout, and queues the narration. The thread is not
		// started until surfaceCreated.
		gamethread = new GameThread(holder, context);
		handler = new Handler();
		// Three timers, one second apart, each allow one dot to be drawn. The delays count from
		// construction, not from the narration.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				redDotDraw = true;
			}
		}, 6300);

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				blueDotDraw = true;
			}
		}, 7300);

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				yellowDotDraw = true;
			}
		}, 8300);

		// When the screen is torn down, this drops the thread, ends the loop, cancels a narration
		// not yet started and releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				gamethread = null;
				frun = false;
				handler1.removeCallbacks(audioThread);
                ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	public int density;

	/**
	 * Holds the scene layout and the render loop. run() can execute as this thread or through a
	 * wrapper Thread, as surfaceCreated decides.
	 */
	class GameThread extends Thread {
		public SurfaceHolder holder;
		public Context con;
		public Paint paint1, paint2, paint3;
		public Path path;

		public int terminalX;
		public int terminalY;
		public Point p1, p2,p3;
		public int stopX, stopY;
		/**
		 * Both arrays feed Canvas.drawLines, so their 8 floats form two separate segments:
		 * (x0,y0)-(x1,y1) and (x2,y2)-(x3,y3).
		 */
		public float[] dotLine1 = new float[8];
		public float[] dotLine2 = new float[8];
		public int startX, startY;
		public int mirrorY;
		public Bitmap bmp1, bmp2, bmp3, bmp4;
		public Sprite redDot,blueDot,yellowDot;
		public Sprite eye, mirror, arrow;
		public String storagePath;
       public Typeface typeface;
		/**
		 * Order matters here. Dots are placed from a first set of dotLine1 anchors, and images are
		 * reflected against the mirror's centred x. Only after that is the mirror moved and
		 * dotLine1 rewritten to join the dot centres.
		 */
		public GameThread(final SurfaceHolder holder, Context con) {
			super();
			this.holder = holder;
			this.con = con;

			paint1 = new Paint();
			paint1.setTextSize(20);
			paint1.setColor(Color.WHITE);
			paint1.setDither(true);
			paint1.setAntiAlias(true);
			// Setting the Style of Text.
			paint1.setTypeface(Typeface.SANS_SERIF);

			// Cyan stroke for the rays from each mirror hit point back to the real dot.
			paint2 = new Paint();
			paint2.setStrokeWidth(2);
			paint2.setARGB(255, 17, 209, 209);
			paint2.setDither(true);
			paint2.setAntiAlias(true);
			paint2.setFilterBitmap(true);



			// Solid green stroke for the rays from each eye point to the mirror.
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

			// Dashed green, 10 px on and 10 px off, for the lines from each mirror hit point to
			// the reflected image.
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
			paint6.setColor(Color.WHITE);
			paint6.setStrokeWidth(6);
			paint6.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.OUTER));

			paint7 = new Paint();
			paint7.setColor(Color.WHITE);
			paint7.setStrokeWidth(1);
			paint7.setDither(true);
			paint7.setAntiAlias(true);
			paint7.setFilterBitmap(true);
			paint7.setStyle(Paint.Style.STROKE);
			paint7.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0));

			// Thick grey stroke for dotLine1. The setColor call after setARGB sets the same grey
			// again.
			paint8 = new Paint();
			paint8.setStrokeWidth(20);
			paint8.setARGB(255, 204, 204, 204);
			paint8.setColor(Color.parseColor("#cccccc"));
			paint8.setDither(true);
			paint8.setAntiAlias(true);
			paint8.setFilterBitmap(true);
			paint8.setStyle(Paint.Style.FILL);

			paint9 = new Paint();
			paint9.setStrokeWidth(15);
			paint9.setARGB(255, 204, 204, 204);
			paint9.setDither(true);
			paint9.setAntiAlias(true);
			paint9.setFilterBitmap(true);
			paint9.setStyle(Paint.Style.FILL);

			// Stroke for dotLine2. The loop sets its alpha to 150 each frame once all dots are
			// discovered.
			paint10 = new Paint();
			paint10.setStrokeWidth(20);
			paint10.setARGB(255, 204, 204, 204);
			paint10.setDither(true);
			paint10.setAntiAlias(true);
			paint10.setFilterBitmap(true);
			paint10.setStyle(Paint.Style.FILL);

			paint11 = new Paint();
			paint11.setStrokeWidth(15);
			paint11.setARGB(55, 204, 204, 204);
			paint11.setDither(true);
			paint11.setAntiAlias(true);
			paint11.setFilterBitmap(true);
			paint11.setStyle(Paint.Style.FILL);

			

			// These first values only seed previousX/previousY; the eye points are assigned again
			// further down.
			terminalX = ResourceUtil.getDpAsPixelX(814);
			terminalY = ResourceUtil.getDpAsPixelX(458);
			previousX = terminalX;
			previousY = terminalY;
			String s = "evaD" + width + " " + height;

			// Anchor points from which the first dotLine1 values, and through them the dot sprite
			// positions, are derived.
			p1 = new Point();
			p1.x = ResourceUtil.getDpAsPixelX(256);
			p1.y = ResourceUtil.getPixelsForDpX(110);

			p2 = new Point();
			p2.x = ResourceUtil.getDpAsPixelX(102);
			p2.y = ResourceUtil.getPixelsForDpX(237);

			p3 = new Point();
			p3.x = ResourceUtil.getDpAsPixelX(204);
			p3.y = ResourceUtil.getPixelsForDpX(292 );

			p4 = new Point();
			p4.x = ResourceUtil.getDpAsPixelX(51);
			p4.y = ResourceUtil.getPixelsForDpX(237);

			
			// These values only position the dot sprites a few lines below. dotLine1 is rewritten
			// later to run between the dot centres.
			dotLine1[0] = p1.x;
			dotLine1[1] = p1.y - ResourceUtil.getDpAsPixelX(10);
			dotLine1[2] = p2.x + ResourceUtil.getDpAsPixelX(30);
			dotLine1[3] = p2.y + ResourceUtil.getDpAsPixelX(20);
			dotLine1[4] = p4.x - ResourceUtil.getDpAsPixelX(45);
			dotLine1[5] = p4.y + ResourceUtil.getDpAsPixelX(5);
            dotLine1[6] = p3.x;
			dotLine1[7] = p3.y + ResourceUtil.getDpAsPixelX(20);

			display = wm.getDefaultDisplay();
			size = new Point(0, 0);
			display.getSize(size);
			// Replaces the view-wide width and height with the design size. All layout below,
			// including mirror placement, uses these values.
			width = ResourceUtil.getDpAsPixelX(1024);
			height= ResourceUtil.getPixelsForDpX(552);

			path = new Path();

			// Queues the narration 800 ms from now. Its completion is what sets Active.
			setAudioHandler("cbse_g08_s02_l16_t02_f03");

			bmp1 = ResourceUtil.getPngBitmap("t2_03_img_05");
			bmp2 = ResourceUtil.getPngBitmap("t2_01_img_01");
			bmp3 = ResourceUtil.getPngBitmap("t2_03_img_02");
			bmp4 = ResourceUtil.getPngBitmap("t2_02_img_03");
			bmp5 = ResourceUtil.getPngBitmap("t2_03_img_04");
			bmp6 = ResourceUtil.getPngBitmap("t2_01_img_03");

			bmp3 = ResourceUtil.scaleBitmap(bmp3, 18, 399);
			bmp2 = ResourceUtil.scaleBitmap(bmp2, 99,99 );
			bmp1 = ResourceUtil.scaleBitmap(bmp1, 50, 44);
			bmp5 = ResourceUtil.scaleBitmap(bmp5, 43, 44);
			bmp6 = ResourceUtil.scaleBitmap(bmp6, 47, 47);


			// Initial sprite positions only; setX and setY replace them right after construction.
			int [] arr = ResourceUtil.getXYByDp(width/2-bmp1.getWidth()/2-250,height/2-bmp2.getHeight()/2+190);
			int [] arrBlue = ResourceUtil.getXYByDp(width/2-bmp1.getWidth()/2-250,height/2-bmp3.getHeight()/2-210);
			int [] arrYellow = ResourceUtil.getXYByDp(width/2-bmp1.getWidth()/2-250,height/2-bmp3.getHeight()/2-210);

			redDot = new Sprite(arr[0],arr[1],bmp1);
			blueDot = new Sprite(arrBlue[0],arrBlue[1],bmp5);
			yellowDot = new Sprite(arrYellow[0],arrYellow[1],bmp6);
			// Centres each dot on its dotLine1 anchor, then shifts it by a dp offset. For example,
			// red x = dotLine1[0] − half the red width + 10 dp.
			redDot.setX((int) dotLine1[0] - redDot.getWidth()/2 + ResourceUtil.getDpAsPixelX(10));
			redDot.setY((int) dotLine1[1] - redDot.getHeight()/2 + ResourceUtil.getDpAsPixelX(30));
            blueDot.setX((int) dotLine1[2] - blueDot.getWidth()/2 + ResourceUtil.getDpAsPixelX(30));
			blueDot.setY((int) dotLine1[3] - blueDot.getHeight()/2 - ResourceUtil.getDpAsPixelX(30));
			yellowDot.setX((int) dotLine1[6] - yellowDot.getWidth()/2 + ResourceUtil.getDpAsPixelX(20));
			yellowDot.setY((int) dotLine1[7] - yellowDot.getHeight()/2 - ResourceUtil.getDpAsPixelX(13));
			int [] arrEye = ResourceUtil.getXYByDp(40,400);

			eye = new Sprite(arrEye[0],arrEye[1], bmp2);
			eye.flip();
			// Centred on the design area at first. The images below are reflected against this x,
			// before the block further down moves the mirror.
			mirror = new Sprite((int) (0.5f * width - bmp3.getWidth() / 2),
					(int) (0.5f * height - bmp3.getHeight() / 2), bmp3);
			int [] arrS0 = ResourceUtil.getXYByDp(100,400);
			eye.setX(arrS0[0]);
			// Reflects across the vertical line at mirror.getX(): image x = 2·mirror.getX() − dot
			// x, with the same y. With the mirror at x 480 and a dot at x 180, the image lands at
			// 780. Alpha 150 makes it translucent.
			redDotMirror = new Sprite(mirror.getX() - redDot.getX() + mirror.getX(),
					redDot.getY(), bmp1);
			redDotMirror.getPaint().setAlpha(150);
			blueDotMirror = new Sprite(mirror.getX() - blueDot.getX() + mirror.getX(),
					blueDot.getY(), bmp5);
			blueDotMirror.getPaint().setAlpha(150);
			yellowDotMirror = new Sprite(mirror.getX() - yellowDot.getX() + mirror.getX(),
					yellowDot.getY(), bmp6);
			yellowDotMirror.getPaint().setAlpha(150);
			// Two segments: red image centre to blue image centre (+10, +5 dp), then blue image
			// centre (+10, −10 dp) to yellow image centre.
			dotLine2[0] = redDotMirror.getX()+(redDotMirror.getWidth()/2) ;
			dotLine2[1] = redDotMirror.getY()+(redDotMirror.getHeight()/2) ;
			dotLine2[2] = blueDotMirror.getX()+(blueDotMirror.getWidth()/2) + ResourceUtil.getDpAsPixelX(10);
            dotLine2[3] = blueDotMirror.getY()+(blueDotMirror.getHeight()/2) +ResourceUtil.getDpAsPixelX(5);
			dotLine2[4] = blueDotMirror.getX()+(blueDotMirror.getWidth()/2) + ResourceUtil.getDpAsPixelX(10);
			dotLine2[5] = blueDotMirror.getY()+(blueDotMirror.getHeight()/2) - ResourceUtil.getDpAsPixelX(10);
			dotLine2[6] = yellowDotMirror.getX()+(yellowDotMirror.getWidth()/2) ;
			dotLine2[7] = yellowDotMirror.getY()+(yellowDotMirror.getHeight()/2) ;


			arrow = new Sprite((int) (width*0.15f), (int) (height*0.2f), bmp4);

			// Seeds stopX/stopY at the red dot centre, so the first-eye rays have an endpoint
			// before any hit is computed.
			startX = (redDot.getX()+redDot.getWidth()/2) ;
			startY = (redDot.getY()+redDot.getHeight()/2) ;
			stopX = startX;
			stopY = startY;

			terminal2X = 826;
			terminal2Y = 440;

			mirrorY = mirror.getY() + mirror.getHeight();
			redLeft = redDot.getX();
			redTop = redDot.getY();
			redRight = redDot.getX()+ redDot.getWidth();
			redBottom = redDot.getY()+ redDot.getHeight();
			blueLeft = blueDot.getX();
			blueTop = blueDot.getY();
			blueRight = blueDot.getX()+ blueDot.getWidth();
			blueBottom = blueDot.getY()+ blueDot.getHeight();
			yellowLeft = yellowDot.getX();
			yellowTop = yellowDot.getY();
			yellowRight = yellowDot.getX()+ yellowDot.getWidth();
			yellowBottom = yellowDot.getY()+ yellowDot.getHeight();

			mirrorY = mirror.getY() + mirror.getHeight();
            // Final positions of the two eye points that every ray starts from.
            terminalX = ResourceUtil.getPixelsForDpX(154);
			terminalY = ResourceUtil.getPixelsForDpX(437);
            terminal2X = ResourceUtil.getPixelsForDpX(172);
			terminal2Y = ResourceUtil.getPixelsForDpX(455);
			terminalXRed =	(redDotMirror.getX()+redDotMirror.getWidth()/2) ;
			terminalYRed = (redDotMirror.getY()+redDotMirror.getHeight()/2);
			terminalXBlue =	(blueDotMirror.getX()+blueDotMirror.getWidth()/2) ;
			terminalYBlue = (blueDotMirror.getY()+blueDotMirror.getHeight()/2);
			terminalXYellow =	(yellowDotMirror.getX()+yellowDotMirror.getWidth()/2) ;
			terminalYYellow = (yellowDotMirror.getY()+yellowDotMirror.getHeight()/2);
			eyePoint1 = new Point(terminalX,terminalY);
			eyePoint2 = new Point(terminal2X,terminal2Y);
			redPoint = new Point(terminalXRed,terminalYRed);
			bluePoint = new Point(terminalXBlue,terminalYBlue);
			yellowPoint = new Point(terminalXYellow,terminalYYellow);

			

			// Runs only while mirrorMat is null, so the matrix and the mirror's moved position are
			// computed once per view.
			if (mirrorMat == null) {
				mirrorMat = new Matrix();
				// Scales by 0.85 about the origin, then post-translates so the offset itself is
				// not scaled. The mirror sprite is drawn through this matrix.
				mirrorMat.setScale(0.85f, 0.85f, 0, 0);

				mirrorMat.postTranslate(ResourceUtil.getDpAsPixelX(512),
						ResourceUtil.getDpAsPixelX((int) (0.5f * height - bmp3
								.getHeight() / 2)));

				// w is 90% of half the design width and h is 20% of half the design height, both
				// converted. The mirror's new y feeds the mirror segment ends below.
				w = ResourceUtil
						.getDpAsPixelX((int) (0.9f * (width / 2)));
				h = ResourceUtil
						.getPixelsForDpX((int) (0.2f * (height / 2)));
				mirror.setX(w + ResourceUtil.getDpAsPixelX(50));
				mirror.setY(h - ResourceUtil.getPixelsForDpX(10));
			}

            // Centres of the real dots. dotLine1 is now rebuilt as two segments: red to blue (−3
            // dp), then blue (−5, −10 dp) to yellow.
            redPointOrig = new Point((redDot.getX()+redDot.getWidth()/2),(redDot.getY()+redDot.getHeight()/2));
            bluePointOrig = new Point((blueDot.getX()+blueDot.getWidth()/2),(blueDot.getY()+blueDot.getHeight()/2));
            yellowPointOrig = new Point((yellowDot.getX()+yellowDot.getWidth()/2),(yellowDot.getY()+yellowDot.getHeight()/2));
			dotLine1[0] = redPointOrig.x;
			dotLine1[1] = redPointOrig.y ;
			dotLine1[2] = bluePointOrig.x - ResourceUtil.getDpAsPixelX(3);
			dotLine1[3] = bluePointOrig.y ;
			dotLine1[4] = bluePointOrig.x - ResourceUtil.getDpAsPixelX(5);
			dotLine1[5] = bluePointOrig.y - ResourceUtil.getPixelsForDpX(10);
			dotLine1[6] = yellowPointOrig.x ;
			dotLine1[7] = yellowPointOrig.y ;

    // Vertical mirror segment at x = 512 dp, running from the mirror's top to its top plus its
    // height. Every intersection test uses it.
    mirrorPoint1X = ResourceUtil.getDpAsPixelX(512);
			mirrorPoint1Y = mirror.getY();
			mirrorPoint2X = ResourceUtil.getDpAsPixelX(512);
			mirrorPoint2Y = mirror.getY() + (mirror.getHeight());
			mirrorPoint1 = new Point(mirrorPoint1X,mirrorPoint1Y);
			mirrorPoint2 = new Point(mirrorPoint2X,mirrorPoint2Y);

			String dee = "mirror position x"+mirror.getX()+"y "+mirror.getY()+ " width"+mirror.getWidth()+"height " +mirror.getHeight()+ "mirrorPoint1.x " + mirrorPoint1.x + "mirrorPoint1.y " + mirrorPoint1.y + "mirrorPoint2.x " + mirrorPoint2.x+ " mirrorPoint2.y " + mirrorPoint2.y+
			"redPoint.x "+redPoint.x+" redPoint.y "+redPoint.y +" width height "+(width/2-bmp3.getWidth()/2)+" "+(height/2-bmp3.getHeight()/2-100);
			 			 
		}

		
		public int angleScr;
		public int angleScr3;
		public boolean redDotMirrorOn,blueDotMirrorOn,yellowDotMirrorOn;
        public Object reflAngle3;
        public Object reflAngleScr3;
		public int terminal3X;
		public int terminal3Y;
		public int terminal4X;
		public int terminal4Y;
		public int reflAngle;
		public int reflAngleScr;
		public boolean Hit;
		@Override
		public void run() {
			// The listener is installed each time run() starts, so a restarted loop keeps the same
			// tap handling.
			setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent e) {

					int x = (int) e.getX();
					int y = (int) e.getY();
					
					// Hit boxes come from the current sprite bounds. nowRect is one pixel at the
					// touch point, so Rect.intersects acts as a point-in-box test.
					Rect baseRect2 = new Rect(redDot.getX(), redDot.getY(),
							redDot.getX() + redDot.getWidth(), redDot.getY()
									+ redDot.getHeight());

					Rect baseRect3 = new Rect(blueDot.getX(), blueDot.getY(),
							blueDot.getX() + blueDot.getWidth(), blueDot.getY()
									+ blueDot.getHeight());
					Rect baseRect4 = new Rect(yellowDot.getX(), yellowDot.getY(),
							yellowDot.getX() + yellowDot.getWidth(), yellowDot.getY()
									+ yellowDot.getHeight());

					Rect nowRect = new Rect(x, y, x + 1, y + 1);
					switch (e.getAction()) {

					case MotionEvent.ACTION_DOWN:
						if (Active) {
                            down = true;

						if (Rect.intersects(baseRect2, nowRect)) {
							// Selecting a dot clears the other two selections, so at most one set
							// of rays is drawn. Tapping the dot that is already selected skips the
							// recomputation.
							if (!redDotMirrorOn) {
                                redDotMirrorOn = true;
								blueDotMirrorOn = false;
								yellowDotMirrorOn = false;
								if(!redDotDiscover) {
									redDotDiscover = true;
								}
								Point redPoint1 = new Point();
                                // Only when segment eyePoint1→image crosses the mirror segment
                                // does findIntersection move stopX/stopY. Without a crossing, or
                                // on a null result, they keep their previous values, possibly from
                                // another dot.
                                boolean intersect1 = Geometry.linesIntersect(eyePoint1.x, eyePoint1.y, redPoint.x,redPoint.y, mirrorPoint1.x, mirrorPoint1.y, mirrorPoint2.x, mirrorPoint2.y);
								if(intersect1){
                                    Point terminlZero = new Point(terminalX, terminalY);
									Point terminalOne = new Point(terminal4X, terminal4Y);
									Point a = new Point(mirrorPoint1X,mirrorPoint1Y);
									Point b = new Point(mirrorPoint2X,mirrorPoint2Y);
									Point intersectPoint = findIntersection(eyePoint1,redPoint,mirrorPoint1,mirrorPoint2);
									if(intersectPoint != null){
										stopX = intersectPoint.x;
										stopY = intersectPoint.y;
									}

								}
								// Same test for the second eye point; the result goes into
								// stop2X/stop2Y.
								intersect1 = Geometry.linesIntersect(eyePoint2.x, eyePoint2.y, redPoint.x, redPoint.y, mirrorPoint1.x, mirrorPoint1.y, mirrorPoint2.x, mirrorPoint2.y);
								if(intersect1){
                                    Point terminlZero = new Point(terminalX, terminalY);
									Point terminalOne = new Point(terminal4X, terminal4Y);
									Point a = new Point(mirrorPoint1X,mirrorPoint1Y);
									Point b = new Point(mirrorPoint2X,mirrorPoint2Y);
									Point intersectPoint = findIntersection(eyePoint2,redPoint,mirrorPoint1,mirrorPoint2);
                                    if(intersectPoint != null){
                                        stop2X = intersectPoint.x;
                                        stop2Y = intersectPoint.y;
                                    }
                                    }

							}
						// The red and blue click sounds play on every tap inside their box, even
						// when the dot was already selected.
						isSoundPlayed = false;
						

                        ResourceUtil.playSfxSound();
						}

						if (Rect.intersects(baseRect3, nowRect)) {
							if (!blueDotMirrorOn) {
                                blueDotMirrorOn = true;
								redDotMirrorOn = false;
								yellowDotMirrorOn = false;
								if(!blueDotDiscover) {
									blueDotDiscover = true;
								}
								Point bluePoint1 = new Point();

								boolean intersect1 = Geometry.linesIntersect(eyePoint1.x, eyePoint1.y, bluePoint.x, bluePoint.y, mirrorPoint1.x, mirrorPoint1.y, mirrorPoint2.x, mirrorPoint2.y);
								if(intersect1){
                                    Point terminlZero = new Point(terminalX, terminalY);
									Point terminalOne = new Point(terminal4X, terminal4Y);
									Point a = new Point(mirrorPoint1X,mirrorPoint1Y);
									Point b = new Point(mirrorPoint2X,mirrorPoint2Y);
									
									Point intersectPoint = findIntersection(eyePoint1,bluePoint,mirrorPoint1,mirrorPoint2);
								
									if(intersectPoint != null){
										stopX = intersectPoint.x;
										stopY = intersectPoint.y;
									}
								}
								intersect1 = Geometry.linesIntersect(eyePoint2.x, eyePoint2.y, bluePoint.x, bluePoint.y, mirrorPoint1.x, mirrorPoint1.y, mirrorPoint2.x, mirrorPoint2.y);
								if(intersect1){
                                    Point terminlZero = new Point(terminalX, terminalY);
									Point terminalOne = new Point(terminal4X, terminal4Y);
									Point a = new Point(mirrorPoint1X,mirrorPoint1Y);
									Point b = new Point(mirrorPoint2X,mirrorPoint2Y);
									Point intersectPoint = findIntersection(eyePoint2,bluePoint,mirrorPoint1,mirrorPoint2);
                                    if(intersectPoint != null){
                                        stop2X = intersectPoint.x;
                                        stop2Y = intersectPoint.y;
                                    }
								}

							}
							isSoundPlayed = false;
							ResourceUtil.playSfxSound();
						}
							// Yellow's click sound is not played in this block; the separate check
							// after it handles that.
							if (Rect.intersects(baseRect4, nowRect)) {
								if (!yellowDotMirrorOn) {
                                    yellowDotMirrorOn = true;
									redDotMirrorOn = false;
									blueDotMirrorOn = false;
									if(!yellowDotDiscover) {
										yellowDotDiscover = true;
									}
									Point yellowPoint1 = new Point();

									boolean intersect1 = Geometry.linesIntersect(eyePoint1.x, eyePoint1.y, yellowPoint.x, yellowPoint.y, mirrorPoint1.x, mirrorPoint1.y, mirrorPoint2.x, mirrorPoint2.y);
									if(intersect1){
                                        Point terminlZero = new Point(terminalX, terminalY);
										Point terminalOne = new Point(terminal4X, terminal4Y);
										Point a = new Point(mirrorPoint1X,mirrorPoint1Y);
										Point b = new Point(mirrorPoint2X,mirrorPoint2Y);

                                        Point intersectPoint = findIntersection(eyePoint1, yellowPoint, mirrorPoint1, mirrorPoint2);
                                        if (intersectPoint != null) {
                                            stopX = intersectPoint.x;
                                            stopY = intersectPoint.y;
                                        }
									}
									intersect1 = Geometry.linesIntersect(eyePoint2.x, eyePoint2.y, yellowPoint.x, yellowPoint.y, mirrorPoint1.x, mirrorPoint1.y, mirrorPoint2.x, mirrorPoint2.y);
									if(intersect1){
                                        Point terminlZero = new Point(terminalX, terminalY);
										Point terminalOne = new Point(terminal4X, terminal4Y);
										Point a = new Point(mirrorPoint1X,mirrorPoint1Y);
										Point b = new Point(mirrorPoint2X,mirrorPoint2Y);
										Point intersectPoint = findIntersection(eyePoint2,yellowPoint,mirrorPoint1,mirrorPoint2);
                                        if(intersectPoint != null){
                                            stop2X = intersectPoint.x;
                                            stop2Y = intersectPoint.y;
                                        }
									}
								}
						 
						 
						}
					
							if (Rect.intersects(baseRect4, nowRect)) {
								isSoundPlayed = false;
								ResourceUtil.playSfxSound();
							}
					}
						break;

					// Moves are consumed without effect, and ACTION_UP clears down. Any other
					// action is reported as not handled.
					case MotionEvent.ACTION_MOVE:
						break;

					case MotionEvent.ACTION_UP:
						down = false;
						break;

					default:
						return false;
					}

					return true;

				}
			});
			// Looping while frun stays set
			while (frun) {

				Canvas c = null;

				c = holder.lockCanvas();

				// A null canvas means the surface is gone. Clearing frun and continuing re-tests
				// the loop condition, so the loop ends.
				if (c == null) {
					frun = false;
					continue;
				}
				try {
					// Every frame is drawn from scratch, in this order: background, dot line,
					// dots, image line, images, rays, eye, and the mirror last so it sits over the
					// rays.
					c.drawColor(Color.parseColor("#2F333B"));

					c.drawLines(dotLine1, paint8);
					if (dotOn) {
						if (redDotDraw) {
							redDot.draw(c);
						}
						if (blueDotDraw) {
							blueDot.draw(c);
						}
                        if (yellowDotDraw) {
                            yellowDot.draw(c);
                        }
					}
				
				 // Only raises isPlaying the first time all three dots are discovered; nothing
				 // here reads it.
				 if(redDotDiscover&&blueDotDiscover&&yellowDotDiscover) {
				 	 if (!isPlaying) {
							isPlaying = true;
						}
					paint10.setAlpha(150);
					paint11.setAlpha(150);
				 	c.drawLines(dotLine2,paint10);
				 }
				 if(redDotDiscover) {
					 redDotMirror.draw(c);
				 }
				 if(blueDotDiscover) {
					 blueDotMirror.draw(c);
				 }
				 if(yellowDotDiscover) {
					 yellowDotMirror.draw(c);
				 }

				 // For the selected dot: solid green from each eye point to its mirror hit, dashed
				 // green from each hit to the image, and cyan from each hit back to the real dot.
				 if(redDotMirrorOn){

					 c.drawLine(eyePoint1.x,eyePoint1.y,stopX,stopY,paint3);
					 c.drawLine(stopX,stopY,redPoint.x,redPoint.y,paint5);
					 c.drawLine(eyePoint2.x,eyePoint2.y,stop2X,stop2Y,paint3);
					 c.drawLine(stop2X,stop2Y,redPoint.x,redPoint.y,paint5);
					 c.drawLine(stopX,stopY,redPointOrig.x,redPointOrig.y,paint2);
					 c.drawLine(stop2X,stop2Y,redPointOrig.x,redPointOrig.y,paint2);


				 }
				if(blueDotMirrorOn){

					c.drawLine(eyePoint1.x,eyePoint1.y,stopX,stopY,paint3);
					c.drawLine(stopX,stopY,bluePoint.x,bluePoint.y,paint5);
					c.drawLine(eyePoint2.x,eyePoint2.y,stop2X,stop2Y,paint3);
					c.drawLine(stop2X,stop2Y,bluePoint.x,bluePoint.y,paint5);
					c.drawLine(stopX,stopY,bluePointOrig.x,bluePointOrig.y,paint2);
					c.drawLine(stop2X,stop2Y,bluePointOrig.x,bluePointOrig.y,paint2);


				}
				if(yellowDotMirrorOn){

					c.drawLine(eyePoint1.x,eyePoint1.y,stopX,stopY,paint3);
					c.drawLine(stopX,stopY,yellowPoint.x,yellowPoint.y,paint5);
					c.drawLine(eyePoint2.x,eyePoint2.y,stop2X,stop2Y,paint3);
					c.drawLine(stop2X,stop2Y,yellowPoint.x,yellowPoint.y,paint5);
					c.drawLine(stopX,stopY,yellowPointOrig.x,yellowPointOrig.y,paint2);
					c.drawLine(stop2X,stop2Y,yellowPointOrig.x,yellowPointOrig.y,paint2);


				}
				 eye.draw(c);
					
					 mirror.draw(c,mirrorMat);

					if (!dotOn) {
						// A soundStart of 0 means the narration has not started yet, so the dots
						// stay hidden.
						if(soundStart != 0 && System.currentTimeMillis()- soundStart > 6000) {
							dotOn = true;
						}
					}
				} catch (Exception e) {
					// An exception is printed and the frame skipped; the finally block still posts
					// the canvas.
					e.printStackTrace();
				} finally {

					try {
						// Posting in finally keeps the surface from staying locked when drawing
						// throws.
						holder.unlockCanvasAndPost(c);
						c = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}
	}
    /**
     * Zero counts as non-negative, so (0,0) gives 1, (−3,0) gives 2 and (0,−3) gives 4.
     */
    public static int getQuadrant(double dx, double dy) {
        if (dx >= 0) {
            return dy >= 0 ? 1 : 4;
        } else {
            return dy >= 0 ? 2 : 3;
        }
    }
	public void createClickSound(int soundId) {
		// Plays at most once until isSoundPlayed is cleared again. The call uses half volume on
		// both channels, priority 1, no loop and rate 2, which is double speed.
		if (!isSoundPlayed) {
                soundPoolClick.play(soundId,0.5f,0.5f,1,0,2);
			isSoundPlayed = true;
		}

	}
	/**
	 * Euclidean distance between the two points.
	 */
	public double distance(Point obj1, Point obj2){
		return Math.hypot(obj2.x - obj1.x, obj2.y - obj1.y);
	}
	/**
	 * Intersects segment p1-p2 with segment p3-p4, returning null for parallel lines or a crossing
	 * outside either segment. Example: p1 (0,0), p2 (10,10), p3 (5,0), p4 (5,20) gives t1 =
	 * 100/200 = 0.5 and point (5,5). The distances from (5,5) are 7.07+7.07 = 14.14 and 5+15 = 20,
	 * matching both lengths.
	 */
	public Point findIntersection(Point p1,Point p2,Point p3,Point p4) {        
        float x1 = p4.x - p3.x;
        float x2 = p2.x - p1.x;
        float y1 = p4.y - p3.y;
        float y2 = p2.y - p1.y;
        float x3 = p1.x - p3.x;
        float y3 = p1.y - p3.y;

        float denominator1 = (float) Math.sqrt(y1 * y1 + x1 * x1);
        float denominator2 = (float) Math.sqrt(y2*y2 + x2*x2);
        //special cases
        if(Math.abs((x2*x1+y2*y1)/(denominator1 * denominator2))==1) {
            return null;
        }
        Point point = new Point(0,0);
        // Parameter along p1→p2 of the infinite-line crossing; 0 is p1 and 1 is p2.
        float t1 = (x1*y3 - y1*x3) / (y1*x2 - x1*y2);

        point.x =(int) (p1.x + x2 * t1 );
        point.y =(int) (p1.y + y2 * t1 );
        double distance_p1_p2 = 0;
        double distance_p1 = 0;
        float distance_p1_point = 0;

        double distance_p1_p3 = 0;
        double distance_p3 = 0;
        float distance_p3_point = 0;

        // The first pair are the distances from the crossing to p1 and to p2, and the third is the
        // p1-p2 length. The next three repeat this for p3, p4 and the p3-p4 length.
        distance_p1_p2 = Math.sqrt( (float) (point.x - p1.x) * (point.x - p1.x)
                + (float) (point.y - p1.y) * (point.y - p1.y) );

        distance_p1 = Math.sqrt( (float) (point.x - p2.x) * (point.x - p2.x)
                + (float) (point.y - p2.y) * (point.y - p2.y) );

        distance_p1_point = (float) Math.sqrt(   (float) (p2.x - p1.x) * (p2.x - p1.x)
                + (float) (p2.y - p1.y) * (p2.y - p1.y) );

        distance_p1_p3 = Math.sqrt( (float) (point.x - p3.x) * (point.x - p3.x)
                + (float) (point.y - p3.y) * (point.y - p3.y) );


        distance_p3 = Math.sqrt( (float) (point.x - p4.x) * (point.x - p4.x)
                + (float) (point.y - p4.y) * (point.y - p4.y) );

        distance_p3_point = (float) Math.sqrt( (float) (p3.x - p4.x) * (p3.x - p4.x)
                + (float) (p3.y - p4.y) * (p3.y - p4.y) );

        // checking whether intersection point is with the given points or not.
        if (Math.abs(distance_p1_point - (float) (distance_p1_p2 + distance_p1)) > 0.01
                || Math.abs(distance_p3_point - (float) (distance_p1_p3 + distance_p3)) > 0.01)
            return null;
        return point;
	
	}
	/**
	 * Returns the direction from t to (x,y) in degrees. For dx −1, dy 1: quadrant 2 gives 180 − 45
	 * = 135. For dx 1, dy −1: quadrant 4 gives 360 − 45 = 315. When both differences are 0, 0/0
	 * gives NaN.
	 */
	public  double getAngle(double x, double y, Point t) {
        double dx = x - t.x;
        double dy = y - t.y;
        int quadrant = getQuadrant(dx, dy);
        switch (quadrant) {
            case 2:
            case 3: {	
                return  180 - Math.asin(dy / Math.hypot(dx, dy)) * 180 /Math.PI;
            }

            case 1: {


                 return Math.asin(dy / Math.hypot(dx, dy)) * 180 /Math.PI;
            }

            case 4: {

                 return 360 + Math.asin(dy / Math.hypot(dx, dy)) * 180 / Math.PI;
            }

            default:
                return 0;

        }

    }

		public void loadClickSound(){
			// The pool plays at most 10 streams at once on the music stream. downSnd is the sound
			// id that loadSfx returns.
			soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			downSnd = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t03_sc010_button_click",
					soundPoolClick);
		}

		@Override
		public void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			if (soundPoolClick != null) {
				soundPoolClick.release();
			}
			
			try {
				
					if (gamethread != null) {
						frun = false;
						gamethread = null;
					}
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			
			holder = null;
			context = null;
			display = null;
			wm = null;
			size = null;
			paint4 = null;
			paint5 = null;
			paint6 = null;
			paint7 = null;
			mirrorMat = null;
			bmp5 = null;
			bmp6 = null;
            paint8 = null;
			paint9 = null;
			redDotMirror = null;
            blueDotMirror = null;
            yellowDotMirror = null;
            eyePoint1 = null;
            eyePoint2 = null;
            redPoint = null;
            bluePoint = null;
            yellowPoint = null;
            mirrorPoint1 = null;
            mirrorPoint2 = null;
            redPointOrig = null;
            bluePointOrig = null;
            yellowPointOrig = null;
		}

		

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Waits for the previous loop to finish. surfaceDestroyed has already cleared frun, and
		// without the wait setting frun again here would keep the old loop alive.
		if (renderThread != null) {
			try {
				renderThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// frun must be true before the thread starts, or the loop exits at once.
		frun = true;
		try {
			// A Thread can be started only once. If the surface is created again, the same loop
			// runs on a new thread.
			if (gamethread.getState() == Thread.State.NEW) {
				renderThread = gamethread;
				gamethread.start();
			} else {
				renderThread = new Thread(gamethread);
				renderThread.start();
			}
		}
		catch(IllegalThreadStateException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The Thread currently running the loop, either gamethread itself or a wrapper around it.
	 * surfaceCreated joins it.
	 */
	private Thread renderThread;

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop finishes its current frame and then exits.
		frun = false;
		
	}
		
	/**
	 * onPrepared starts playback and records soundStart, which drives the dot reveal. onCompletion
	 * releases the player and sets Active, which enables taps.
	 */
	public void playAudio(final String name){
		ResourceUtil.playAudio(name
				,new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				soundStart = System.currentTimeMillis();
			}
		},new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				Active = true;	
			}
		});
	     }
	     
	     /**
	      * Releases any current player and cancels a narration still waiting. The new one starts
	      * 800 ms later, so repeated calls leave only the last request pending.
	      */
	     public void setAudioHandler(final String name){
					ResourceUtil.releaseMediaPlayer();		     			   
				
	    		handler1.removeCallbacks(audioThread);
	    		
	    		 audioThread = new Runnable(){
						@Override
					public void run() {
						playAudio(name);
						
					}
				};
				
				handler1.postDelayed(audioThread, 800);
	     }
}
