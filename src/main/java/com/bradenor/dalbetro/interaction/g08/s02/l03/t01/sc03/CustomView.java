/*
 * Runs a scripted two-part screen: rayon compared with silk, then wood pulp and thread, all driven
 * by delayed posts queued from the constructor. The constructor inflates the layout, gives the
 * cards and pictures their PNG backgrounds, draws two small white circle indicators, and then
 * calls firstAnimation. firstAnimation queues narration through setAudioHandler plus a timeline of
 * ViewAnimation slides and fades, and swaps firstView1 out for secView1 at 9000. Card taps send
 * fixed values to ViewHelper at any time, with no gating flag. A screen-destroy listener disposes
 * the view and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc03;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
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
	public TextView rayon,nylon,polyster,acrylic,midtext;
	public TextView firstText, secText,rayonText,silkText,rayonCotton,rayonWood;
	public RelativeLayout firstView1,secView1,silkLine,rayonLine;
	/**
	 * indicator1 shows a filled white circle and indicator2 an outlined one; both are drawn in the
	 * constructor.
	 */
	public ImageView indicator1,indicator2,rayonDotted,silkdotted;
	public ImageView woodPulp,thread,rayonGirl,silkGirl;
	public Drawable rayonImg, silk, pulpImage, threadImg;
	public Runnable audioThread=null;
	/**
	 * Shared helper used by every animation step in firstAnimation.
	 */
	public ViewAnimation viewAnimation;
	public Thread workerThread=null;
	

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context) {
		super(context);
		
		this.context = context;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l03_t01_sc03, null);
		addView(rootContainer);
		context.getResources().getDisplayMetrics();
		
		rayon=(TextView)rootContainer.findViewById(R.id.rayon);
		nylon=(TextView)rootContainer.findViewById(R.id.nylon);
		polyster=(TextView)rootContainer.findViewById(R.id.polyster);
		acrylic=(TextView)rootContainer.findViewById(R.id.acrylic);
		indicator1=(ImageView)rootContainer.findViewById(R.id.indicator1);
		indicator2=(ImageView)rootContainer.findViewById(R.id.indicator2);
		ResourceUtil.setBackgroundCompat(rayon,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_04")));
		ResourceUtil.setBackgroundCompat(nylon,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_03")));
		ResourceUtil.setBackgroundCompat(polyster,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_02")));
		ResourceUtil.setBackgroundCompat(acrylic,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_01")));
		
		
		// Only nylon, polyster and acrylic get handlers here, sending 2, 6 and 8; unlike the sc02
		// screen, none of them waits for the audio to complete.
		nylon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ViewHelper.resetAndShowValue(2);
				
				
			}
		});
		
		polyster.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ViewHelper.resetAndShowValue(6);
			}
		});
		
		acrylic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ViewHelper.resetAndShowValue(8);
				
			}
		});
		
		// The decoded drawable is used only for its bitmap config. A blank bitmap sized from 20dp
		// is created with that config, and a white circle outline with centre (10,10) and radius
		// 10 in pixels is stroked onto it.
		Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.t2_01_img_02);
		Bitmap mBitmap2 = Bitmap.createBitmap(ResourceUtil.getDpAsPixelX(20), ResourceUtil.getPixelsForDpX(20),
				mBitmap.getConfig());
		Canvas cv2 = new Canvas(mBitmap2);
		viewAnimation=new ViewAnimation();
		
			Paint p1 = new Paint();
			p1.setColor(Color.WHITE);
			p1.setAntiAlias(true);
			p1.setDither(true);
			p1.setStyle(Style.STROKE);
			cv2.drawCircle(10, 10, 10, p1);
		
	
		// Same approach for indicator1's image, but the FILL paint makes the circle solid.
		Bitmap mBitmap1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.t2_01_img_02);
		Bitmap mBitmap3 = Bitmap.createBitmap(ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(20),
				mBitmap1.getConfig());
		Canvas cv3 = new Canvas(mBitmap3);
		
			Paint p2 = new Paint();
			p2.setColor(Color.WHITE);
			p2.setStyle(Style.FILL);
			cv3.drawCircle(10, 10, 10, p2);
			
		indicator1.setImageBitmap(mBitmap3);
		indicator2.setImageBitmap(mBitmap2);
		
		rayonImg=new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_05"));
		
		// System.gc() only requests a collection between the large PNG decodes; the runtime is
		// free to ignore it.
		System.gc();
		
		silk=new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_06"));
		pulpImage=new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_07"));
		
		System.gc();
		
		threadImg=new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_08"));
		
		firstView1=(RelativeLayout)rootContainer.findViewById(R.id.firstView1);
		secView1=(RelativeLayout)rootContainer.findViewById(R.id.secondView1);
		rayonText=(TextView)rootContainer.findViewById(R.id.rayonText);
		silkText=(TextView)rootContainer.findViewById(R.id.silkText);
		rayonGirl=(ImageView)rootContainer.findViewById(R.id.rayonGirl);
		silkLine=(RelativeLayout)rootContainer.findViewById(R.id.silkLine1);
		rayonLine=(RelativeLayout)rootContainer.findViewById(R.id.rayonLine1);
		silkGirl=(ImageView)rootContainer.findViewById(R.id.silkGirl);
		woodPulp=(ImageView)rootContainer.findViewById(R.id.woodPulp);
		thread=(ImageView)rootContainer.findViewById(R.id.thread);
		firstText=(TextView)rootContainer.findViewById(R.id.firstText);
		secText=(TextView)rootContainer.findViewById(R.id.secondText);
		
		System.gc();
		
		// Backgrounds are assigned only after every view has been looked up, using the drawables
		// loaded above.
		ResourceUtil.setBackgroundCompat(rayonGirl, rayonImg);
		ResourceUtil.setBackgroundCompat(silkGirl, silk);
		ResourceUtil.setBackgroundCompat(woodPulp, pulpImage);
		ResourceUtil.setBackgroundCompat(thread, threadImg);
		
		// Must run after all view fields are assigned, because the queued runnables dereference
		// those fields when they fire.
		firstAnimation();
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}
	
	/**
	 * Queues the whole timeline at once, and each delay counts from this call rather than from the
	 * previous step. Narration f03a is queued at 100 and plays after setAudioHandler's extra 800.
	 * The rayon picture and label then slide in from the left and the rayon line fades in. Next
	 * the silk picture and label slide in from the right and the silk line fades in, and firstText
	 * fades in at 5800.
	 */
	private void firstAnimation() {
		
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				setAudioHandler("cbse_g08_s02_l03_t01_f03a");
			}
		}, 100);
		
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			viewAnimation.leftanimation(rayonGirl, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 500);
		}
	}, 700);
	
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			viewAnimation.leftanimation(rayonText, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 500);
		}
	}, 1600);
	
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			viewAnimation.alphaanimation(rayonLine, 500, 0, 1, 1);
		}
	}, 2000);
	
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			viewAnimation.leftanimation(silkGirl, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 500);
		}
	}, 3600);
	
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			viewAnimation.leftanimation(silkText, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 500);
		}
	}, 4200);
	
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			viewAnimation.alphaanimation(silkLine, 500, 0, 1, 1);
		}
	}, 4800);
	
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			viewAnimation.alphaanimation(firstText, 500, 0, 1, 1);
		}
	}, 5800);
	
	// At 9000 the second narration is queued, the first panel slides 1000dp left out of view, and
	// the second panel slides in from 500dp on the right.
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			setAudioHandler("cbse_g08_s02_l03_t01_f03b");
			viewAnimation.leftanimation(firstView1, 0, ResourceUtil.getDpAsPixelX(-1000), 0, 0, 800);
			viewAnimation.leftanimation(secView1, ResourceUtil.getDpAsPixelX(500), 0, 0, 0, 700);
		}
	}, 9000);
	
	
	
	// Passing anim 1 makes both views visible before their one-second fades start.
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			viewAnimation.alphaanimation(woodPulp, 1000, 0, 1, 1);
			viewAnimation.alphaanimation(secText, 1000, 0, 1, 1);
		}
	}, 11000);
	
	// At 13600 the pulp image moves 200dp right and the thread 200dp left, while secText runs a
	// fade-out with anim 2 and is then set INVISIBLE.
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			viewAnimation.leftanimation(woodPulp, 0, ResourceUtil.getDpAsPixelX(200), 0, 0, 800);
			viewAnimation.leftanimation(thread, 0, ResourceUtil.getDpAsPixelX(-200), 0, 0, 700);
			viewAnimation.alphaanimation(secText, 500, 1, 0, 2);
			secText.setVisibility(View.INVISIBLE);
		}
	}, 13600);
	
		
	// One second later secText gets its new string and fades back in; anim 1 makes it VISIBLE
	// again.
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {
			secText.setText(R.string.secondText);
			viewAnimation.alphaanimation(secText, 1000, 0, 1, 1);
		}
	}, 14600);
		
}

	/**
	 * Starts the clip once it is prepared and releases the player on completion; unlike sc02, no
	 * flag is set here.
	 */
	public void playAudio(String Filename){
		ResourceUtil.playAudio(Filename, new MediaPlayer.OnPreparedListener() {
			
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
	
	/**
	 * Asks ResourceUtil to release the media player, then plays Filename after a further delay of
	 * 800 through the stored runnable; firstAnimation calls this twice.
	 */
	public void setAudioHandler(final String Filename) {
		ResourceUtil.releaseMediaPlayer();
		audioThread = new Runnable() {

			@Override
			public void run() {
				playAudio(Filename);
			}
		};

		postThreadDelayed(audioThread, 800);

	}
}
