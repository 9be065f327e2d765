/*
 * Builds an interactive screen from an inflated layout. It plays an intro audio, and the touch
 * handlers ignore taps until that audio finishes. The user then taps one of three images. The tap
 * records a choice from 1 to 3 in selected, disables all three images and runs upAnimation.
 * upAnimation slides the panels, fades in the circuit and needle images, highlights the matching
 * panel and text, and schedules a follow-up audio and a call on the shared ClickListener. After
 * 2400 ms it attaches that listener to the three panels. The view, id and drawable arrays are
 * index-aligned and shared with the ClickListener.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc15;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	/**
	 * Each view array is filled in the constructor from the id array beside it at the same index,
	 * so reordering an id array changes what every later index refers to.
	 */
	public RelativeLayout relative[]=new RelativeLayout[5];
	public int relativeId[]={R.id.middleView,R.id.upperView,R.id.lemonClick,R.id.orangeClick,R.id.potatoClick};
	public TextView text[]=new TextView[4];
	public int textId[]={R.id.lemonText,R.id.orangeText,R.id.potatoText,R.id.bottomText};
	public ViewAnimation viewAnimation=new ViewAnimation();
	public ImageView image[]=new ImageView[12];
	public int imageId[]={R.id.lemon,R.id.orange,R.id.potato,R.id.lemonSmall,R.id.orangeSmall,R.id.potatoSmall,R.id.circuit,R.id.circuitImageLemon,R.id.circuitImageOrange,R.id.circuitImagePotato,R.id.compassNeedle,R.id.bluePotato};
	public ClickListener click;
	public Drawable drawable[]=new Drawable[6];
	/**
	 * Loaded in order into drawable and handed to the ClickListener; the names carry no meaning in
	 * this class.
	 */
	public String drawableString[]={"t1_15_06","t1_15_07","t1_15_08","t1_15_09","t1_15_10","t1_15_11"};
	// Set once the intro audio has finished; touches are ignored until then.
	public boolean active;
	/**
	 * Stays 0 until a tap, then 1, 2 or 3 for image[0], image[1] or image[2]; upAnimation runs
	 * only its shared steps when it is 0.
	 */
	public int selected=0;
	public CustomView(Context context) {
		super(context);
		// This local named playAudio does not clash with the playAudio method called below,
		// because Java keeps variable and method names apart.
		LayoutInflater playAudio=(LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout mainView=(RelativeLayout) playAudio.inflate(R.layout.cbse_g08_s02_l14_t01_sc15, null);
		addView(mainView);
		playAudio("cbse_g08_s02_l14_t01_f15");
		// The lookups must follow addView, since findViewById searches this view's children and
		// would return null before the layout is attached.
		for(int i=0;i<text.length;i++)
			text[i]=(TextView)findViewById(textId[i]);
		for(int i=0;i<drawable.length;i++)
			drawable[i]=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[i]));
		for(int i=0;i<image.length;i++)
			image[i]=(ImageView)findViewById(imageId[i]);
		for(int i=0;i<relative.length;i++)
			relative[i]=(RelativeLayout) findViewById(relativeId[i]);
		// Gives the three choice panels a state drawable; upAnimation later replaces the chosen
		// one with identical colours so it stays highlighted.
		relative[2].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5", "#f9f9f9", 0));
		relative[3].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5", "#f9f9f9", 0));
		relative[4].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5", "#f9f9f9", 0));
		// Both parts start 1600 ms in and last 500 ms: alpha rises 0 to 1 while the panel slides
		// up from 100 px below its place.
		viewAnimation.alphaTrans(relative[0], 0, 1, 0, 0, 100, 0, 500, 1600, 500, 1600);
		// Created only after all arrays are filled, because the listener receives them.
		click=new ClickListener(this,relative,text, image,drawable,context);
		image[0].setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Returning false before the audio ends leaves the event unconsumed, so a press
				// begun too early is not tracked through to ACTION_UP.
				if(active)
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_DOWN:
					image[0].setAlpha(.4f);
					break;
				case MotionEvent.ACTION_UP:
					ResourceUtil.playSfxSound();
					// selected must be set before upAnimation, which branches on it.
					selected=1;
					upAnimation();
					image[0].setAlpha(1);
					// Android skips an OnTouchListener on a disabled view, so disabling all three
					// images lets only one choice be taken.
					image[0].setEnabled(false);
					image[1].setEnabled(false);
					image[2].setEnabled(false);
					break;
				default:
					break;
				}
				else
					return false;
				return true;
			}
		});
		image[1].setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if(active)
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_DOWN:
					image[1].setAlpha(.4f);
					break;
				case MotionEvent.ACTION_UP:
					ResourceUtil.playSfxSound();
					image[1].setAlpha(1);
					image[0].setEnabled(false);
					image[1].setEnabled(false);
					image[2].setEnabled(false);
					selected=2;
					upAnimation();
					break;
				default:
					break;
				}
				else
					return false;
				return true;
			}
		});
		image[2].setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if(active)
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_DOWN:
					image[2].setAlpha(.4f);
					break;
				case MotionEvent.ACTION_UP:
					ResourceUtil.playSfxSound();
					selected=3;
					image[0].setEnabled(false);
					image[1].setEnabled(false);
					image[2].setEnabled(false);
					upAnimation();
					image[2].setAlpha(1);
					break;
				default:
					break;
				}
				else
					return false;
				return true;
			}
		});
		// On screen destroy, the views are disposed and the media player is released.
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
	 * Until this runs, 2400 ms after a choice, the three panels have no touch listener; all three
	 * share one listener instance.
	 */
	public void clickEnable()
	{
		relative[2].setOnTouchListener(click);
		relative[3].setOnTouchListener(click);
		relative[4].setOnTouchListener(click);
	}
	public void playAudio(String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				active = true;
			}

		});

	}
	public void upAnimation() {
		// relative[0] moves up by getDpAsPixelX(-500) over 1000 ms at full alpha. relative[1]
		// waits 600 ms, then slides down over 600 ms from that offset into place.
		viewAnimation.alphaTrans(relative[0],1,1,0,0,0,ResourceUtil.getDpAsPixelX(-500), 100, 0,  1000, 0);
		viewAnimation.alphaTrans(relative[1],1,1,0,0, ResourceUtil.getDpAsPixelX(-100), 0, 100, 0, 600, 600);
		// image[6] fades 0 to 1 over 1000 ms, starting 1400 ms after the tap.
		viewAnimation.alphaanimation(image[6], 1000, 0, 1, 1, 1400);
		// The branches differ only in indices. For choice n, they use image[n+6] and image[n+2],
		// text[n-1] and relative[n+1]. For example, choice 2 uses image[8], image[4], text[1] and
		// relative[3].
		if(selected==1)
		{
			image[10].setVisibility(View.VISIBLE);
			image[6].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_15_05")));
			text[3].setText(R.string.lemonTextChemical);
			relative[2].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5", "#05a8f5", 0));
			viewAnimation.alphaanimation(image[7], 1000, 0, 1, 1, 1400);
			viewAnimation.alphaanimation(image[10], 1000, 0, 1, 1, 1400);
			text[0].setTextColor(Color.WHITE);
			image[3].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_09")));
			// Timeline for choice 1: audio at 1700 ms, the ClickListener call at 4500 ms, and the
			// text[3] slide at 7000 ms.
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f15a");	
				}
			},1700);
			// text[3] is set to full alpha at once, while its 100 px upward slide starts 7000 ms
			// after the tap.
			viewAnimation.alphaTrans(text[3], 1, 1, 0, 0, 100, 0, 100, 0, 500, 7000);
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					click.arrowComapssRotation(0, 40, true);
				}
			},4500);
		}
		else if(selected==2)
		{
			image[10].setVisibility(View.VISIBLE);
			image[6].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_05")));
			text[3].setText(R.string.orangeTextChemical);
			relative[3].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5", "#05a8f5", 0));
			viewAnimation.alphaanimation(image[8], 1000, 0, 1, 1, 1400);
			viewAnimation.alphaanimation(image[10], 1000, 0, 1, 1, 1400);
			text[1].setTextColor(Color.WHITE);
			image[4].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_15_10")));
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f15b");	
				}
			},1700);
			viewAnimation.alphaTrans(text[3], 1, 1, 0, 0, 100, 0,100, 0, 500, 6000);
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					click.arrowComapssRotation(0, 40, true);
				}
			},3100);
		}
		else if(selected==3)
		{
			image[10].setVisibility(View.VISIBLE);
			text[3].setText(R.string.potatoTextChemical);
			image[6].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_15_05")));
			viewAnimation.alphaanimation(image[9], 1000, 0, 1, 1, 1400);
			viewAnimation.alphaanimation(image[10], 1000, 0, 1, 1, 1400);
			relative[4].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5", "#05a8f5", 0));
			text[2].setTextColor(Color.WHITE);
			image[5].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_11")));
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f15c");	
				}
			},1700);
			viewAnimation.alphaTrans(text[3], 1, 1, 0, 0,100, 0,100, 0, 500, 8000);
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					click.arrowComapssRotation(0, 20, true);
				}
			},6000);
			// Only the potato choice shows image[11]: it fades in over 1000 ms after 20000 ms,
			// with a zero-distance translate offset to 23000 ms.
			viewAnimation.alphaTrans(image[11], 0, 1, 0, 0, 0, 0, 1000, 20000, 500, 23000);
						
		}
		// Runs for every value of selected, including 0.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				clickEnable();
			}
		},2400);

	}
}
