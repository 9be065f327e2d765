/*
 * Runs a step-by-step heating demonstration driven by two buttons and two seek bars that ignore
 * touch. The constructor inflates the layout, fills the image and text arrays and draws two guide
 * lines. It also starts narration whose completion arms the pressure button. The pressure button
 * enables the heat button. Each heat tap then raises the shared progress counter by one and sets
 * it on the heat seek bar, so onProgressChanged plays the animations for that step. Each of steps
 * 1 and 2 re-enables the heat button after its timed changes, and step 3 leaves it disabled, so
 * the sequence stops there.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc04;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements 
SeekBar.OnSeekBarChangeListener
{
	public RelativeLayout rootContainer;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * image[k] holds the view found with id[k], so reordering id changes which view each case in
	 * onProgressChanged animates.
	 */
	public ImageView[] image = new ImageView[7];
	public int[] id = {R.id.ice,R.id.water,R.id.pressureBar,R.id.boilingWater,R.id.heatCool,R.id.vapourBeaker,R.id.vapourPressure,R.id.beaker};
	public TextView textPressure[] = new TextView[9];
	/**
	 * textPressure[k] is looked up with textidP[k], so both arrays must keep the same order and at
	 * least as many ids as textPressure has slots.
	 */
	public int[] textidP = {R.id.graphLine1,R.id.graphLine2,R.id.graphLine3,R.id.graphLine4,R.id.graphLine5,R.id.meltingPoint,R.id.boilingPoint,R.id.textNo3,R.id.textNo2};
	public SeekBar seekBarHeat,seekBarPressure;
	public TextView heatClick,pressureClick;
	public boolean pressureCheck;
	public TextView textHeading;
	/**
	 * Step counter shared by the heat click handler and the pressure click handler; only values 1
	 * to 3 have a case in onProgressChanged.
	 */
	public int progress = 0;
	
	public CustomView(Context context) 
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l01_t01_sc05, null);
		this.addView(rootContainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		
		for(int k=0;k<textPressure.length;k++)
		{
			textPressure[k] = (TextView) findViewById(textidP[k]);
		}
		
		// The loop runs to image.length, seven, so it reads id[0] through id[6].
		for(int m=0;m<image.length;m++)
		{
			image[m] = (ImageView) findViewById(id[m]);
		}
		
		// Both containers get a DrawView with identical lines.
		DrawView vertical = new DrawView(context);
		DrawView horizontal = new DrawView(context);
		RelativeLayout line = (RelativeLayout) findViewById(R.id.lineback1);
		RelativeLayout line2 = (RelativeLayout) findViewById(R.id.lineback2);
		line.addView(vertical);
		line2.addView(horizontal);	
		
		seekBarHeat = (SeekBar) findViewById(R.id.seekLine);
		seekBarPressure = (SeekBar) findViewById(R.id.seekLine2);
		textHeading = (TextView) findViewById(R.id.headingText);
		RelativeLayout head = (RelativeLayout) findViewById(R.id.header);
		heatClick = (TextView) findViewById(R.id.heatText);
		pressureClick = (TextView) findViewById(R.id.pressureText);
		ResourceUtil.setBackgroundCompat(heatClick, ResourceUtil.createColorStateDrawable("#00adef","#9a33cc",0));
		ResourceUtil.setBackgroundCompat(pressureClick, ResourceUtil.createColorStateDrawable("#00adef","#9a33cc",0));
		// Only the heat bar reports changes, so setting the pressure bar's progress moves it
		// without running onProgressChanged.
		seekBarListner();
		// The pressure button gets its click handler only when this narration completes, so
		// tapping it earlier does nothing.
		playAudio("cbse_g09_s02_l01_t01_sc05");
		
		// The heat button stays disabled and dimmed until the pressure button enables it.
		heatClick.setEnabled(false);
		heatClick.setAlpha(0.2f);
		// The seek bars are moved only by the buttons, never by touch.
		seekBarHeat.setOnTouchListener(new OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		seekBarPressure.setOnTouchListener(new OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		heatClick.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v) {
				// Disabling at once stops a second tap from skipping a step; onProgressChanged
				// re-enables the button after the step's timed changes.
				heatClick.setEnabled(false);
				// Pre-increment: with progress at 0, the tap sets the bar to 1 and runs case 1;
				// the counter never goes past 6.
				if(progress<6)	
				seekBarHeat.setProgress(++progress);
			}
		});
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomView.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
		ResourceUtil.forceGcAndNotify();
		
	}

	/**
	 * Draws one horizontal line with a vertical tick at each end, in the colour and stroke width
	 * set on paint.
	 */
	class DrawView extends View
	{

		public Paint paint = new Paint();
		
		public DrawView(Context context) {
			super(context);
			paint.setColor(Color.parseColor("#4fe7ff"));
			paint.setStrokeWidth(2);
		}
		
		@Override
	    public void onDraw(Canvas canvas){
	         super.onDraw(canvas);
	         // The line runs at y = 17 dp from x = 14 dp to x = 282 dp.
	         canvas.drawLine(ResourceUtil.getDpAsPixelX(14), ResourceUtil.getDpAsPixelX(17), ResourceUtil.getDpAsPixelX(282), ResourceUtil.getDpAsPixelX(17), paint);
	         // Two vertical ticks at both ends of the horizontal line
	         float batch = ResourceUtil.getDpAsPixelX(15);
	         	for(int k=0;k<2;k++)
	         	{ 
		         // The tick x positions are converted from dp, 15 dp and then 15 + 268 = 283 dp,
		         // but the y values 58 and 2 are raw pixels.
		         canvas.drawLine(batch, 58, batch, 2, paint);
		         batch = batch + ResourceUtil.getDpAsPixelX(268);	
	         	}
	    }  
		
		
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) 
	{
		// Reads the bar's current value, which equals the progress argument, and plays the step
		// for that value.
		int check = seekBar.getProgress();
		switch(check)
		{
		// Step 1: the water image fades in and the ice image fades out. The first graph labels and
		// the melting point label appear, and the heat/cool image is swapped.
		case 1:
			viewAnimation.animateScaleAlpha(image[1], 1.0f, 1.0f, 0 ,1 ,1,1, 0f,1.0f, 3000,200);
			viewAnimation.animateScaleAlpha(image[0], 1.0f, 1.0f, 1 ,0, 1,	1, 1.0f,0, 3000,200);
			viewAnimation.animateScaleAlpha(textPressure[0], 1.0f, 1.0f, 0 ,1 ,0,1, 1f,1.0f, 2000,200);
			viewAnimation.animateScaleAlpha(textPressure[1], 0f, 1.0f, 1 ,1 ,0,1, 1f,1.0f, 1000,2200);
			viewAnimation.animateAlphaTranslateDelayed(textPressure[5], 0f, 1.0f, ResourceUtil.getDpAsPixelX(80),0f,0f,0f, 500,3400,500,3400);
			
			postThreadDelayed(new Runnable() 
			{

				@Override
				public void run() 
				{
					textPressure[7].setTextColor(Color.RED);
				}
			}, 4000);
			
			ResourceUtil.setBackgroundCompat(image[4], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("T1_1_g")));
			
			// The heat button returns at 4200 ms, after the red colour change posted at 4000 ms.
			postThreadDelayed(new Runnable() 
			{
				
				@Override
				public void run() 
				{
					heatClick.setEnabled(true);
				}
			}, 4200);
			
			break;
			
		// Step 2: the boiling water image and the next graph labels appear, followed by the
		// boiling point label.
		case 2:
				
			viewAnimation.animateScaleAlpha(textPressure[2], 1.0f, 1.0f, 0 ,1 ,0,1, 1f,1.0f, 1000,400);
			viewAnimation.animateAlphaTranslateDelayed(image[3], 0f, 1.0f, 0f ,0f, 0f,	0f, 1000,1000,1000,1000);
			viewAnimation.animateScaleAlpha(textPressure[3], 0f, 1.0f, 1 ,1 ,0,1, 1f,1.0f, 1000,1400);
			viewAnimation.animateAlphaTranslateDelayed(textPressure[6], 0f, 1.0f, 0f ,0f , ResourceUtil.getDpAsPixelX(-10),	0f, 500,2400,500,2400);
			
			postThreadDelayed(new Runnable() 
		       {
		           
		           @Override
		           public void run() 
		           {
		        	   textPressure[8].setTextColor(Color.RED);
		           }
		       }, 2400);
			
			postThreadDelayed(new Runnable() 
		       {
		           
		           @Override
		           public void run() 
		           {
		        	   textPressure[7].setTextColor(Color.RED);
		           }
		       }, 3000);
			
			// Re-enabled at 3500 ms, after the colour changes posted at 2400 and 3000 ms, so the
			// next tap comes once this step has finished.
			postThreadDelayed(new Runnable() 
		       {
		           
		           @Override
		           public void run() 
		           {
		        	   heatClick.setEnabled(true);
		           }
		       }, 3500);
			
			
			
			break;
		// Final step: the heat button is disabled and never re-enabled, and both of its colour
		// states are set to the same orange, so progress stays at 3.
		case 3:
			heatClick.setEnabled(false);
			ResourceUtil.setBackgroundCompat(heatClick,ResourceUtil.createColorStateDrawable("#f7941d","#f7941d", 0));
			viewAnimation.animateAlphaTranslateDelayed(textHeading, 0f, 1f, 0, 0f, ResourceUtil.getDpAsPixelX(80), 0f, 1000, 2500, 1000, 2500);
			viewAnimation.animateScaleAlpha(textPressure[4], 1.0f, 1.0f, 0 ,1 ,0,1, 1f,1.0f, 1000,600);
			// One second later the vapour beaker fades in while the boiling water and water images
			// fade out.
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() 
				{
					viewAnimation.animateAlphaTranslateDelayed(image[5], 0f, 1.0f, 0f ,0f ,0f,0f, 1000,0,1000,0);
					viewAnimation.animateAlphaTranslateDelayed(image[3], 1.0f, 0f, 0f,0f, 0f, 0f, 1000,0,1000,0);
					viewAnimation.animateAlphaTranslateDelayed(image[1], 1.0f, 0f, 0f ,0f, 0f,0f, 1000,0,1000,0);
					
				}
			}, 1000);
			break;
		}
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
	
	public void playAudio(String audioPath)
	{
		// The completion listener does not start playback again; it only attaches the pressure
		// button's click handler.
		ResourceUtil.playAudio(audioPath, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				pressureClick.setOnClickListener(new OnClickListener()
				{
					
					@Override
					public void onClick(View v) 
					{
						// One use only: the pressure button disables itself and hands control to
						// the heat button at full opacity with its blue and purple states
						// restored.
						pressureClick.setEnabled(false);
						heatClick.setEnabled(true);
						heatClick.setAlpha(1.0f);
						seekBarHeat.setProgress(progress);
						ResourceUtil.setBackgroundCompat(heatClick, ResourceUtil.createColorStateDrawable("#00adef","#9a33cc",0));
						viewAnimation.animateAlphaTranslateDelayed(image[2], 1.0f, 1.0f, 0f ,0f, 0f,	ResourceUtil.getDpAsPixelX(130), 500, 0,500,0);
						pressureCheck = true;
						// The pressure bar has no change listener, so this only moves the bar.
						seekBarPressure.setProgress(2);
						ResourceUtil.setBackgroundCompat(pressureClick, ResourceUtil.createColorStateDrawable("#f7941d","#f7941d",0));
						image[0].setVisibility(View.VISIBLE);
						// Resets the heat/cool image, which step 1 later changes.
						ResourceUtil.setBackgroundCompat(image[4], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("T1_1_e")));
						
						
					}
				});
			}
		});
		
	}
	
	/**
	 * Registers this view as the heat bar's change listener.
	 */
	public void seekBarListner()
	{
		seekBarHeat.setOnSeekBarChangeListener(this);
	}

	
	
	
}
