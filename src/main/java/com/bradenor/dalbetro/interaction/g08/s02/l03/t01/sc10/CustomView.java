/*
 * Builds a timed, narrated animation screen. The constructor inflates the layout, looks up its
 * views into public fields, sets PNG backgrounds, draws two circle indicators and wires click
 * handlers, then calls secAnimation. secAnimation queues delayed steps that run ViewAnimation
 * effects on those fields and start two audio clips through playAudio, releasing the previous
 * player before each clip. The fields are shared by the constructor, the queued steps and the
 * screen-destroy callback, which disposes the screen, releases the player and nulls three
 * animation fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc10;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation;
	public TextView rayon, nylon, polyster, acrylic;
	public ImageView indicator1, indicator2;
	public Drawable backImg;
	public Drawable cycleImg;
	public RelativeLayout firstView2;
	public RelativeLayout fourthView2;
	public TextView cycleText1, cycleText2;
	public ImageView cycleBack, cycler;
	public TextView dotLine1, dotLine2;
	public TextView woolText,cotText,cotText2;
	public RelativeLayout polyTextBack11, polyTextBack22;
	public RelativeLayout polyTextBack33, polyTextBack44;
	public RelativeLayout polyTextBack1, polyTextBack2;
	public TextView polyText1, polyText2,polyText3,polyText4;
	public TextView polycot,polywool;
	public RelativeLayout cotTextBack,woolTextBack;
	
	/**
	 * Holds the most recently scheduled narration step; each narration step overwrites it before
	 * posting it.
	 */
	public Runnable audioThread = null;
	public Thread workerThread = null;
	public int index = 1;

	public int touch = 0;
	public Animation slidedown1;
	public TranslateAnimation transUp, transLeft;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context) {
		super(context);

		this.context = context;

		mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		// Inflated without a parent, so the root's own layout_ attributes are not applied; addView
		// below attaches it with this layout's default parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t01_sc10, null);

		this.addView(rootContainer);
		context.getResources().getDisplayMetrics();
		viewAnimation=new ViewAnimation();
		rayon = (TextView) rootContainer.findViewById(R.id.rayon);
		nylon = (TextView) rootContainer.findViewById(R.id.nylon);
		polyster = (TextView) rootContainer.findViewById(R.id.polyster);
		acrylic = (TextView) rootContainer.findViewById(R.id.acrylic);

		indicator1 = (ImageView) rootContainer.findViewById(R.id.indicator1);
		indicator2 = (ImageView) rootContainer.findViewById(R.id.indicator2);

		// Each of the four labels gets a PNG bitmap background, loaded by name through
		// ResourceUtil.
		ResourceUtil.setBackgroundCompat(this.rayon, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_04")));
		ResourceUtil.setBackgroundCompat(this.nylon, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_03")));
		ResourceUtil.setBackgroundCompat(this.polyster, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_02")));
		ResourceUtil.setBackgroundCompat(this.acrylic, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_01")));
		System.gc();
		// These drawables are built here but only assigned to cycleBack and cycler once those
		// views have been looked up further down.
		cycleImg=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_04_06"));
		backImg=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_04_03"));
		System.gc();

		// Both 20x20 bitmaps borrow the pixel config of a decoded drawable. A radius-10 circle
		// centred at (10,10) touches every edge, so the first is drawn as a white outline and the
		// second as a solid white disc.
		Bitmap bmp = Bitmap.createBitmap(20, 20,
				BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02).getConfig());
		Canvas canvas = new Canvas(bmp);
		Paint mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(10, 10, 10, mPaint);

		Bitmap bmp2 = Bitmap.createBitmap(20, 20,
				BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02).getConfig());
		Canvas canvas2 = new Canvas(bmp2);
		Paint mPaint2 = new Paint();
		mPaint2.setColor(Color.WHITE);
		mPaint2.setStyle(Paint.Style.FILL);
		canvas2.drawCircle(10, 10, 10, mPaint2);

		// indicator1 shows the outline circle and indicator2 the filled one.
		indicator1.setImageBitmap(bmp);
		indicator2.setImageBitmap(bmp2);
		
		firstView2 = (RelativeLayout) rootContainer.findViewById(R.id.firstView2);
		cycler=(ImageView) rootContainer.findViewById(R.id.cycler);
		System.gc();
		
	    cycleBack=(ImageView) rootContainer.findViewById(R.id.cycleBackground);
	    cycleText1=(TextView) rootContainer.findViewById(R.id.cycleText1);
	    cycleText2=(TextView) rootContainer.findViewById(R.id.cycleText2);
	    polyTextBack11=(RelativeLayout) rootContainer.findViewById(R.id.polyTextBack11);
	    polyTextBack22=(RelativeLayout) rootContainer.findViewById(R.id.polyTextBack22);
		polyTextBack33=(RelativeLayout) rootContainer.findViewById(R.id.polyTextBack33);
		polyTextBack44=(RelativeLayout) rootContainer.findViewById(R.id.polyTextBack44);
		polyTextBack1=(RelativeLayout) rootContainer.findViewById(R.id.polyTextBack1);
		polyTextBack2=(RelativeLayout) rootContainer.findViewById(R.id.polyTextBack2);
	    polycot=(TextView) rootContainer.findViewById(R.id.polycot);
	    polywool=(TextView) rootContainer.findViewById(R.id.polywool);
	    dotLine1=(TextView) rootContainer.findViewById(R.id.dotLine1);
	    dotLine2=(TextView) rootContainer.findViewById(R.id.dotLine2);
		woolText=(TextView) rootContainer.findViewById(R.id.woolText);
		cotText=(TextView) rootContainer.findViewById(R.id.cotText);
		cotText2=(TextView) rootContainer.findViewById(R.id.cotText2);
		polyText1=(TextView) rootContainer.findViewById(R.id.polyText1);
		polyText2=(TextView) rootContainer.findViewById(R.id.polyText2);
		polyText3=(TextView) rootContainer.findViewById(R.id.polyText3);
		polyText4=(TextView) rootContainer.findViewById(R.id.polyText4);
		firstView2 = (RelativeLayout) rootContainer.findViewById(R.id.firstView2);
		fourthView2 = (RelativeLayout) rootContainer.findViewById(R.id.fourthView2);
	    System.gc();
	    
	    ResourceUtil.setBackgroundCompat(cycleBack,backImg);
	    ResourceUtil.setBackgroundCompat(cycler, cycleImg);
	    
		// Tapping rayon plays the click sound and requests state 7, and nylon does the same with
		// 5. Acrylic only calls ViewHelper.resetAndShowValue(1) with no sound, and polyster gets
		// no handler.
		rayon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateX(7);

			}
		});
		nylon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateX(5);

			}
		});
		acrylic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ViewHelper.resetAndShowValue(1);
				
			}
		});

  // The sequence is queued only after every view is found, because each step reads these fields.
  secAnimation();
		
		// When the screen is destroyed, the layout is disposed and the media player released
		// before the animation fields are dropped.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				slidedown1=null;
				transUp=null; 
				transLeft=null;
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * The delay values set the order on screen, not the order of the calls; for example, the
	 * cotText step at 15800 is posted after the 16000 step but runs first. The rough timeline is:
	 * the intro appears at 400, the cycle images fade in at 1000, the captions run at 8400 and
	 * 10400, the intro fades out at 12000, the second part slides in at 13000, and the last pop
	 * comes at 20300.
	 */
	private void secAnimation()
	{


postThreadDelayed(new Runnable(){

	@Override
	public void run() {
	// The intro block appears at 400. Its narration is posted 800 later from inside this step, so
	// it starts at about 1200, after any clip that is playing has been released.
	firstView2.setVisibility(View.VISIBLE);
	ResourceUtil.releaseMediaPlayer();
	audioThread=new Runnable() {
		
		@Override
		public void run() {
			playAudio("cbse_g08_s02_l03_t01_f10b");
			
		}
	};
	postThreadDelayed(audioThread,800);

	}

},400);

postThreadDelayed(new Runnable(){

	@Override
	public void run() {

	// cycleBack and cycler fade in together over 1000ms; mode 1 makes them visible first.
	viewAnimation.alphaanimation(cycleBack,1000,0.0f,1.0f,1);
	viewAnimation.alphaanimation(cycler,1000,0.0f,1.0f,1);

	}

},1000);


postThreadDelayed(new Runnable() {

	@Override
	public void run() {
		
	}

},5000);

postThreadDelayed(new Runnable() {

	@Override
	public void run(){
		// cycleText1 slides in from 300dp left of its layout spot over 500ms and stays in place.
		viewAnimation.leftanimation(cycleText1,ResourceUtil.getDpAsPixelX(-300),0,0,0,500);
	}

},8400);

postThreadDelayed(new Runnable() {

	@Override
	public void run() {
		// Scale with n 0 grows cycleText2 downward from zero height over a fixed 500ms, with the
		// top edge anchored; the 500 passed here does not set the duration.
		viewAnimation.Scale(cycleText2,0,500);
		
	}

},10400);

postThreadDelayed(new Runnable(){

	@Override
	public void run() {

	// Mode 2 hides firstView2 before the 800ms fade, so it stays hidden once the fade ends.
	viewAnimation.alphaanimation(firstView2,800,1.0f,0.0f,2);


}

},12000);


postThreadDelayed(new Runnable(){

	@Override
	public void run() {
	// Second part: fourthView2 appears and polyTextBack1 slides in from 200dp left. The second
	// narration is posted for about 13800.
	fourthView2.setVisibility(View.VISIBLE);
	viewAnimation.leftanimation(polyTextBack1,ResourceUtil.getDpAsPixelX(-200),0,0,0,500);
	ResourceUtil.releaseMediaPlayer();
	audioThread=new Runnable() {
		
		@Override
		public void run() {
			playAudio("cbse_g08_s02_l03_t01_f10c");
			
		}
	};
	postThreadDelayed(audioThread,800);
	}

},13000);


postThreadDelayed(new Runnable(){

	@Override
	public void run() {

	viewAnimation.leftanimation(polyTextBack2,ResourceUtil.getDpAsPixelX(-200),0,0,0,500);

	}

},14000);


postThreadDelayed(new Runnable(){

	@Override
	public void run() {
	
		
	// polyText1 and polyText3 pop together; polyText2 and polyText4 follow a second later.
	viewAnimation.Scale(polyText1,1,200);
	viewAnimation.Scale(polyText3,1,200);
	
	}

},14000);

postThreadDelayed(new Runnable(){

	@Override
	public void run() {
	
		
	viewAnimation.Scale(polyText2,1,200);
	viewAnimation.Scale(polyText4,1,200);
	
	}

},15000);

postThreadDelayed(new Runnable(){

	@Override
	public void run() {

	// dotLine1 fades in just after cotText pops at 15800. dotLine2 and woolText then repeat the
	// same pattern one second later.
	viewAnimation.alphaanimation(dotLine1,600,0.0f,1.0f,1);
	
	}

},16000);



postThreadDelayed(new Runnable(){

	@Override
	public void run() {

	viewAnimation.Scale(cotText,1,200);
	viewAnimation.Scale(cotText2,1,200);
	
	}

},15800);

postThreadDelayed(new Runnable(){

	@Override
	public void run() {

	viewAnimation.alphaanimation(dotLine2,600,0.0f,1.0f,1);

	}

},17000);


postThreadDelayed(new Runnable(){

	@Override
	public void run() {

	viewAnimation.Scale(woolText,1,200);

	}

},17800);

postThreadDelayed(new Runnable(){

	@Override
	public void run() {
	// polyTextBack11 and polyTextBack22 pull apart by 50dp in opposite directions over 300ms and
	// hold there. At 19000 each moves from its layout spot 130dp the other way, so the pair
	// crosses.
	viewAnimation.leftanimation(polyTextBack11,0,ResourceUtil.getDpAsPixelX(-50),0,0,300);
	viewAnimation.leftanimation(polyTextBack22,0,ResourceUtil.getDpAsPixelX(50),0,0,300);


	}

},18600);

postThreadDelayed(new Runnable(){

	@Override
	public void run() {

	viewAnimation.leftanimation(polyTextBack11,0,ResourceUtil.getDpAsPixelX(130),0,0,500);
	viewAnimation.leftanimation(polyTextBack22,0,ResourceUtil.getDpAsPixelX(-130),0,0,500);
	// Once the pair has crossed, polyTextBack1 turns light and dotLine1, cotText2 and polyText3
	// fade out, which leaves polycot to pop with a bounce at 19400.
	polyTextBack1.setBackgroundColor(Color.parseColor("#e7eef4"));
	viewAnimation.alphaanimation(dotLine1,1000,1.0f,0.0f,2);
	viewAnimation.alphaanimation(cotText2,1000,1.0f,0.0f,2);
	viewAnimation.alphaanimation(polyText3,1000,1.0f,0.0f,2);
	cotText2.setVisibility(View.INVISIBLE);
	}

},19000);


postThreadDelayed(new Runnable(){

	@Override
	public void run() {
	viewAnimation.ScaleUp(polycot,1,200);

	}

},19400);


postThreadDelayed(new Runnable(){

	@Override
	public void run() {
	// polyTextBack33 and polyTextBack44 repeat the same swap 400ms later over polyTextBack2,
	// ending with polywool at 20300.
	viewAnimation.leftanimation(polyTextBack33,0,ResourceUtil.getDpAsPixelX(-50),0,0,300);
	viewAnimation.leftanimation(polyTextBack44,0,ResourceUtil.getDpAsPixelX(50),0,0,300);
 
	}

},19400);

postThreadDelayed(new Runnable(){

	@Override
	public void run() {

	viewAnimation.leftanimation(polyTextBack33,0,ResourceUtil.getDpAsPixelX(130),0,0,500);
	viewAnimation.leftanimation(polyTextBack44,0,ResourceUtil.getDpAsPixelX(-130),0,0,500);
	polyTextBack2.setBackgroundColor(Color.parseColor("#e7eef4"));
	
	viewAnimation.alphaanimation(dotLine2,1000,1.0f,0.0f,2);
	viewAnimation.alphaanimation(polyText4,1000,1.0f,0.0f,2);
	woolText.setVisibility(View.INVISIBLE);

	}

},19800);

postThreadDelayed(new Runnable(){

	@Override
	public void run() {
	viewAnimation.ScaleUp(polywool,1,200);
	
	}

},20300);


}

	/**
	 * Plays the named clip through ResourceUtil. The clip starts once its player is prepared, and
	 * that player is released when the clip finishes.
	 */
	public void playAudio(String file) {
		ResourceUtil.playAudio(file, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}

	

	
	
}
