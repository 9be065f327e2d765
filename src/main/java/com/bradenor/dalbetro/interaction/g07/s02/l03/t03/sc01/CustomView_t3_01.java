/*
 * Plays a timed picture story with a moving marker, then lets the user revisit each step by
 * tapping. The constructor inflates the layout, gives each image view its bitmap, styles twelve
 * captions with size spans, and starts an audio clip. It then schedules a chain of animations and
 * delayed runnables on one timeline, measured from construction. At each step a navigator circle
 * slides 40 dp lower, and most steps fade in the next scene image and its caption. At the end,
 * enableClick hands the twelve tap views to onClick, which routes each tap to buttonTap; buttonTap
 * hides everything and then shows one image, marker and caption.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc01;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Serves as its own click listener. Only the twelve buttonNTap views are registered, and only once
 * enableClick has run near the end of the timeline.
 */
public class CustomView_t3_01 extends DisposableRelativeLayout implements View.OnClickListener
{
	public Context context;
	
	/**
	 * Full-screen scene images, one per story step. Each is sized with the shared 960x540 params
	 * and revealed in turn by the timeline.
	 */
	public ImageView worldMap, chinaMap, 
	girlImage, cocoonImage, handImage, charkhaImage, machineImage, clothImage, threadImage, worldmapImage;
	public int[] rootLocation = new int[2];
	
	public RelativeLayout rlHeaderLayout;
	
	/**
	 * Captions paired with the scene images. The hand image and the final world image each have
	 * two captions, which are shown at separate steps.
	 */
	public TextView worldMapText, chinaMapText, girlImageText, cocoonImageText, handImageText1, handImageText2, charkhaImageText, machineImageText, clothImageText, threadImageText, worldmapImageText1, worldmapImageText2;
	
	/**
	 * circle is the navigator marker that steps down during the timeline. buttonN are marker
	 * images that buttonTap shows one at a time. buttonNTap are the clickable views whose ids
	 * onClick switches on.
	 */
	public ImageView circle, blackCover1, blackCover2, blackCover3, blackCover4, blackCover5, blackCover6, blackCover7, blackCover8,
	button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12,
	button1Tap, button2Tap, button3Tap, button4Tap, button5Tap, button6Tap, button7Tap, button8Tap, button9Tap, button10Tap, button11Tap, button12Tap;
	
	/**
	 * The spotlights are only cleared and hidden in buttonTap; nothing here shows them.
	 */
	public SpotlightView spotlight1, spotlight2, spotlight3, spotlight4, spotlight5, spotlight6, spotlight7, spotlight8;
	public int gapWidth;

	public CustomView_t3_01(Context context) 
	{
		super(context);
		this.context = context;
		// Every findViewById below searches this inflated layout once it is added. An id missing
		// from that layout yields null, and the later calls on it would throw.
		LayoutInflater myInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout myLayout = (RelativeLayout) myInflater.inflate(R.layout.cbse_g07_s02_l03_t03_sc01_t3_01, null);
		addView(myLayout);
		
		// This single params object is handed to every scene image and to most covers, so changing
		// it later would resize all of them together.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(960), ResourceUtil.getPixelsForDpX(540));
		
		ImageView line = (ImageView) findViewById(R.id.line);

		circle = (ImageView) findViewById(R.id.navigator);
		
		rlHeaderLayout = (RelativeLayout) findViewById(R.id.rlHeaderLayout);
		
		// The header slides down 53 dp after 600 over 600. It slides back at 6000, the same moment
		// the first caption starts fading out, and the two animators do not overlap in time.
		transObject(rlHeaderLayout, 0, ResourceUtil.getPixelsForDpX(53), "translationY", 600, 600);
		transObject(rlHeaderLayout, ResourceUtil.getPixelsForDpX(53), 0, "translationY", 500, 6000);
		
		// The navigator gets fixed 38x38 params. Its vertical position then comes only from the
		// translationY animations on the timeline.
		RelativeLayout.LayoutParams circleParam = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(38), ResourceUtil.getPixelsForDpX(38));
		circle.setLayoutParams(circleParam);
		
		worldMap = (ImageView) findViewById(R.id.worldMap);
		chinaMap = (ImageView) findViewById(R.id.chinaMap);
		girlImage = (ImageView) findViewById(R.id.girlImage);
		cocoonImage = (ImageView) findViewById(R.id.cocoonImage);
		handImage = (ImageView) findViewById(R.id.handImage);
		charkhaImage = (ImageView) findViewById(R.id.charkhaImage);
		machineImage = (ImageView) findViewById(R.id.machineImage);
		clothImage = (ImageView) findViewById(R.id.clothImage);
		threadImage = (ImageView) findViewById(R.id.threadImage);
		worldmapImage = (ImageView) findViewById(R.id.worldImage);
		
		worldMapText = (TextView) findViewById(R.id.worldMapText);
		chinaMapText = (TextView) findViewById(R.id.chinaMapText);
		girlImageText = (TextView) findViewById(R.id.girlImageText);
		cocoonImageText = (TextView) findViewById(R.id.cocoonImageText);
		handImageText1 = (TextView) findViewById(R.id.handImageText1);
		handImageText2 = (TextView) findViewById(R.id.handImageText2);
		charkhaImageText = (TextView) findViewById(R.id.charkhaImageText);
		machineImageText = (TextView) findViewById(R.id.machineImageText);
		clothImageText = (TextView) findViewById(R.id.clothImageText);
		threadImageText = (TextView) findViewById(R.id.threadImageText);
		worldmapImageText1 = (TextView) findViewById(R.id.worldImageText1);
		worldmapImageText2 = (TextView) findViewById(R.id.worldImageText2);
		
		blackCover1 = (ImageView)findViewById(R.id.blackCover1);
		blackCover2 = (ImageView)findViewById(R.id.blackCover2);
		blackCover3 = (ImageView)findViewById(R.id.blackCover3);
		blackCover4 = (ImageView)findViewById(R.id.blackCover4);
		blackCover5 = (ImageView)findViewById(R.id.blackCover5);
		blackCover6 = (ImageView)findViewById(R.id.blackCover6);
		blackCover7 = (ImageView)findViewById(R.id.blackCover7);
		blackCover8 = (ImageView)findViewById(R.id.blackCover8);
		
		button1 = (ImageView)findViewById(R.id.button1);
		button2 = (ImageView)findViewById(R.id.button2);
		button3 = (ImageView)findViewById(R.id.button3);
		button4 = (ImageView)findViewById(R.id.button4);
		button5 = (ImageView)findViewById(R.id.button5);
		button6 = (ImageView)findViewById(R.id.button6);
		button7 = (ImageView)findViewById(R.id.button7);
		button8 = (ImageView)findViewById(R.id.button8);
		button9 = (ImageView)findViewById(R.id.button9);
		button10 = (ImageView)findViewById(R.id.button10);
		button11 = (ImageView)findViewById(R.id.button11);
		button12 = (ImageView)findViewById(R.id.button12);
		
		button1Tap = (ImageView)findViewById(R.id.button1Tap);
		button2Tap = (ImageView)findViewById(R.id.button2Tap);
		button3Tap = (ImageView)findViewById(R.id.button3Tap);
		button4Tap = (ImageView)findViewById(R.id.button4Tap);
		button5Tap = (ImageView)findViewById(R.id.button5Tap);
		button6Tap = (ImageView)findViewById(R.id.button6Tap);
		button7Tap = (ImageView)findViewById(R.id.button7Tap);
		button8Tap = (ImageView)findViewById(R.id.button8Tap);
		button9Tap = (ImageView)findViewById(R.id.button9Tap);
		button10Tap = (ImageView)findViewById(R.id.button10Tap);
		button11Tap = (ImageView)findViewById(R.id.button11Tap);
		button12Tap = (ImageView)findViewById(R.id.button12Tap);
		
		// Each view's picture is set as a background drawable built from a bitmap that
		// ResourceUtil loads by name.
		ResourceUtil.setBackgroundCompat(worldMap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01a")));
		ResourceUtil.setBackgroundCompat(chinaMap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01b")));
		ResourceUtil.setBackgroundCompat(girlImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01c")));
		ResourceUtil.setBackgroundCompat(cocoonImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01d")));
		ResourceUtil.setBackgroundCompat(handImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01e")));
		ResourceUtil.setBackgroundCompat(charkhaImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01f")));
		ResourceUtil.setBackgroundCompat(machineImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01g")));
		ResourceUtil.setBackgroundCompat(clothImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01h")));
		ResourceUtil.setBackgroundCompat(threadImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01i")));
		ResourceUtil.setBackgroundCompat(worldmapImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01j")));
		
		ResourceUtil.setBackgroundCompat(line, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01l")));
		// The circle and all twelve buttons load the same bitmap name, so the marker and the
		// per-step buttons look alike. Each call still builds its own BitmapDrawable.
		ResourceUtil.setBackgroundCompat(circle, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button4, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button5, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button6, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button7, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button8, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button9, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button10, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button11, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		ResourceUtil.setBackgroundCompat(button12, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01k")));
		
		
		worldMap.setLayoutParams(lp);
		chinaMap.setLayoutParams(lp);
		girlImage.setLayoutParams(lp);
		cocoonImage.setLayoutParams(lp);
		handImage.setLayoutParams(lp);
		charkhaImage.setLayoutParams(lp);
		machineImage.setLayoutParams(lp);
		clothImage.setLayoutParams(lp);
		clothImage.setLayoutParams(lp);
		threadImage.setLayoutParams(lp);
		worldmapImage.setLayoutParams(lp);
		
		blackCover1.setLayoutParams(lp);
		blackCover2.setLayoutParams(lp);
		blackCover3.setLayoutParams(lp);
		blackCover4.setLayoutParams(lp);
		blackCover5.setLayoutParams(lp);
		blackCover6.setLayoutParams(lp);
		blackCover7.setLayoutParams(lp);
		
		spotlight1 = (SpotlightView) findViewById(R.id.spotlight1);
		spotlight2 = (SpotlightView) findViewById(R.id.spotlight2);
		spotlight3 = (SpotlightView) findViewById(R.id.spotlight3);
		spotlight4 = (SpotlightView) findViewById(R.id.spotlight4);
		spotlight5 = (SpotlightView) findViewById(R.id.spotlight5);
		spotlight6 = (SpotlightView) findViewById(R.id.spotlight6);
		spotlight7 = (SpotlightView) findViewById(R.id.spotlight7);
		spotlight8 = (SpotlightView) findViewById(R.id.spotlight8);
		
		// One typeface is shared by all captions. Typeface.createFromAsset throws a
		// RuntimeException if the font asset cannot be loaded, which would abort construction.
		Typeface t = Typeface.createFromAsset(context.getAssets(),"font/times.ttf");
		
		worldMapText.setTypeface(t);
		chinaMapText.setTypeface(t);
		girlImageText.setTypeface(t);
		cocoonImageText.setTypeface(t);
		handImageText1.setTypeface(t);
		handImageText2.setTypeface(t);
		charkhaImageText.setTypeface(t);
		machineImageText.setTypeface(t);
		clothImageText.setTypeface(t);
		threadImageText.setTypeface(t);
		worldmapImageText1.setTypeface(t);
		worldmapImageText2.setTypeface(t);
		
		worldMapText.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		chinaMapText.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		girlImageText.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		cocoonImageText.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		handImageText1.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		handImageText2.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		charkhaImageText.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		machineImageText.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		clothImageText.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		// The thread caption alone uses 40 instead of 36, on top of the span that enlarges its
		// last line.
		threadImageText.setTextSize(ResourceUtil.getTextSizeForResolution(40));
		worldmapImageText1.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		worldmapImageText2.setTextSize(ResourceUtil.getTextSizeForResolution(36));
		
		// Span ranges are character indices, with the start included and the end excluded. Flag 33
		// is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Any edit to a caption's text shifts these indices,
		// so they must be recounted. Example: 0 to 10 covers exactly "6000 years".
		SpannableString ss1 = new SpannableString("6000 years ago, \ni.e. in the fourth millennium BCE");
		ss1.setSpan(new RelativeSizeSpan(1.6f), 0, 10, 33);
		ss1.setSpan(new RelativeSizeSpan(1.6f), 29, 48, 33);
		ss1.setSpan(new RelativeSizeSpan(2f), 48, 50, 33);
		
		SpannableString ss2 = new SpannableString("in CHINA");
		// "in " takes indices 0 to 2, so 3 to 8 enlarges exactly "CHINA".
		ss2.setSpan(new RelativeSizeSpan(2f), 3, 8, 33);
		
		SpannableString ss3 = new SpannableString("Empress Si-lung-Chi was roaming\nin her Mulberry garden");
		// 8 to 19 covers the eleven characters of the name after "Empress ".
		ss3.setSpan(new RelativeSizeSpan(1.5f), 8, 19, 33); 
		ss3.setSpan(new RelativeSizeSpan(1.5f), 39, 48, 33);
		
		SpannableString ss4 = new SpannableString("A cocoon fell into her cup of tea");
		// 2 to 8 covers "cocoon", just after "A ".
		ss4.setSpan(new RelativeSizeSpan(1.7f), 2, 8, 33);
		
		SpannableString ss5 = new SpannableString("She tried to take it out");
		
		SpannableString ss6 = new SpannableString("and threads of the \ncocoon got untangled");
		// 4 to 11 is "threads". 31 to 40 is "untangled", counting the newline at index 19 as one
		// character.
		ss6.setSpan(new RelativeSizeSpan(1.6f), 4, 11, 33);
		ss6.setSpan(new RelativeSizeSpan(1.6f), 20, 27, 33);
		ss6.setSpan(new RelativeSizeSpan(1.6f), 31, 40, 33);
		
		SpannableString ss7 = new SpannableString("She had the \nthreads spun");
		SpannableString ss8 = new SpannableString("and woven ");
		ss8.setSpan(new RelativeSizeSpan(1.9f), 4, 9, 33);
		
		SpannableString ss9 = new SpannableString("and a soft, lustrous, luxury fabric called\n \'SILK' was the result");
		ss9.setSpan(new RelativeSizeSpan(1.5f), 44, 52, 33);
		
		SpannableString ss10 = new SpannableString("She did not realize that the fibre of silk that\nseems so soft and looks so delicate, is the\nStrongest of all natural fibres");
		// The first line runs from 0 to 46 and has its newline at 47. The second runs from 48 to
		// 90 and has its newline at 91. So 92 to 123 is the whole last line, "Strongest of all
		// natural fibres".
		ss10.setSpan(new RelativeSizeSpan(1.6f), 92, 123, 33);
		
		SpannableString ss12 = new SpannableString("Soon, silk was traded from China to \nKorea, Japan, India, Persia, Arabia,\nEgypt, Europe and Somalia");
		SpannableString ss13 = new SpannableString("The route through which silk was \ntraded  was known as the \'SILK ROUTE\'.");
		// Indices 55 to 71 fall on the text from "the" through the closing quote, just before the
		// final period.
		ViewHelper.setRelativeSizeSpan(1.4f,ss13,55,71,33);
		
		worldMapText.setText(ss1);
		chinaMapText.setText(ss2);
		girlImageText.setText(ss3);
		cocoonImageText.setText(ss4);
		handImageText1.setText(ss5);
		handImageText2.setText(ss6);
		charkhaImageText.setText(ss7);
		machineImageText.setText(ss8);
		clothImageText.setText(ss9);
		threadImageText.setText(ss10);
		worldmapImageText1.setText(ss12);
		worldmapImageText2.setText(ss13);
		
		// Nothing happens when the clip ends. Every later step runs on fixed delays counted from
		// construction, so a clip of a different length means re-timing the whole schedule below.
		ResourceUtil.playAudio("cbse_g07_s02_l03_32", new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				
			}
		});
		
		// Narration timeline: each step moves the navigator circle and shows the next image with its caption
		textAnimation(worldMapText, 0, 1, 500, 800);
		// Step one ends here. The world caption, which fades in from 500 to 1300, fades out, and
		// the world map zooms toward its lower right.
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(worldMapText, 1, 0, 100, 500);
				// The world map scales from 1x to 3x about a pivot at 70% of its width and height,
				// while shifting -100 dp in x and +380 dp in y over 500. Fill-after holds the
				// zoomed state until buttonTap clears it.
				scaleObject(worldMap, 1, 3.0f, 1, 3.0f, 0.7f, 0.7f, 0, ResourceUtil.getDpAsPixelX(-100), 0, ResourceUtil.getDpAsPixelX(380), 500,0);
			}
		}, 6000);
		
		// The first marker move, from 0 to 40 dp, starts at 6200, just after the zoom, and lines
		// up with the China map's fade-in on the next line. This call converts with getDpAsPixelX,
		// while the later moves use getPixelsForDpX.
		transObject(circle, 0, ResourceUtil.getDpAsPixelX(40), "translationY", 400, 6200);
		
		// All four translate values are zero, so this is only a 500 fade-in of the China map,
		// offset to 6200.
		alphaTrans(chinaMap, 0, 1, 0, 0.0f, 0, 0.0f, 500,6200);
		// Started directly from the constructor, so the offset 7000 is counted from construction.
		// The caption is fully shown by 7800 and removed by the runnable at 8500.
		textAnimation(chinaMapText, 0, 1, 7000, 800);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(chinaMapText, 1, 0, 0, 500);
			}
		}, 8500);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{			
				// Inside a runnable, every offset counts from when the runnable fires. This marker
				// move therefore starts 500 after 9000. Its from value of 40 dp must equal the
				// previous move's end, or the circle would jump.
				transObject(circle, ResourceUtil.getPixelsForDpX(40), ResourceUtil.getPixelsForDpX(80), "translationY", 400, 500);
				// textAnimation takes the offset before the duration. Here the caption waits 3500,
				// reaching about 12500, then fades in over 800.
				textAnimation(girlImageText, 0, 1, 3500, 800);
				// alphaAnimation takes the duration before the offset, the reverse of
				// textAnimation. So this is a 1000 fade of the image with no delay.
				alphaAnimation(girlImage, 0, 1, 1000,0);
			}
		}, 9000);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				// Each fade-out runnable fires shortly before the next step's runnable, about 500
				// earlier, so captions never overlap.
				textAnimation(girlImageText, 1, 0, 0, 500);
			}
		}, 16000);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				// Third marker move, from 80 to 120 dp. Each step adds exactly 40 dp, so step n
				// runs from 40(n-1) to 40n dp.
				transObject(circle, ResourceUtil.getPixelsForDpX(80), ResourceUtil.getPixelsForDpX(120), "translationY", 400, 500);
				textAnimation(cocoonImageText, 0, 1, 1500, 800);
				alphaAnimation(cocoonImage, 0, 1, 1000,0);
			}
		}, 16500);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(cocoonImageText, 1, 0, 0, 500);
			}
		}, 22000);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				// The hand image appears here. It stays on screen through the next step, which
				// only swaps its caption.
				transObject(circle, ResourceUtil.getPixelsForDpX(120), ResourceUtil.getPixelsForDpX(160), "translationY", 400, 500);
				textAnimation(handImageText1, 0, 1, 2000, 800);
				alphaAnimation(handImage, 0, 1, 1000,0);
			}
		}, 22500);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(handImageText1, 1, 0, 0, 500);
			}
		}, 27000);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				// This runnable has the same 27000 delay as the caption fade-out above. The marker
				// moves from 160 to 200 dp without a new image, because the hand image is reused.
				transObject(circle, ResourceUtil.getPixelsForDpX(160), ResourceUtil.getPixelsForDpX(200), "translationY", 400, 500);
			}
		}, 27000);
		
		// Called from the constructor, so 27500 is absolute. The second hand caption fades in 500
		// after the first one fades out, and leaves at 30500.
		textAnimation(handImageText2, 0, 1, 27500, 800);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(handImageText2, 1, 0, 0, 500);
			}
		}, 30500);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				// From here the steps share one pattern: move the marker 40 dp, fade in the
				// caption after 1500, and fade the image in over 1000.
				transObject(circle, ResourceUtil.getPixelsForDpX(200), ResourceUtil.getPixelsForDpX(240), "translationY", 400, 500);
				textAnimation(charkhaImageText, 0, 1, 1500, 800);
				alphaAnimation(charkhaImage, 0, 1, 1000,0);
			}
		}, 31000);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(charkhaImageText, 1, 0, 0, 500);
			}
		}, 35500);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				transObject(circle, ResourceUtil.getPixelsForDpX(240), ResourceUtil.getPixelsForDpX(280), "translationY", 400, 500);
				textAnimation(machineImageText, 0, 1, 1500, 800);
				alphaAnimation(machineImage, 0, 1, 1000,0);
			}
		}, 36000);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(machineImageText, 1, 0, 0, 500);
			}
		}, 39500);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				transObject(circle, ResourceUtil.getPixelsForDpX(280), ResourceUtil.getPixelsForDpX(320), "translationY", 400, 500);
				// The cloth caption stays up until 48000, longer than the neighbouring steps,
				// which fits its longer text.
				textAnimation(clothImageText, 0, 1, 1500, 800);
				alphaAnimation(clothImage, 0, 1, 1000,0);
			}
		}, 40000);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(clothImageText, 1, 0, 0, 500);
			}
		}, 48000);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				transObject(circle, ResourceUtil.getPixelsForDpX(320), ResourceUtil.getPixelsForDpX(360), "translationY", 400, 500);
				// The thread caption stays until 58000, the longest hold on the timeline, for the
				// three-line sentence.
				textAnimation(threadImageText, 0, 1, 1500, 800);
				alphaAnimation(threadImage, 0, 1, 1000,0);
			}
		}, 48500);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(threadImageText, 1, 0, 0, 500);
			}
		}, 58000);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				// Tenth marker move, from 360 to 400 dp, together with the final world image and
				// its first caption.
				transObject(circle, ResourceUtil.getPixelsForDpX(360), ResourceUtil.getPixelsForDpX(400), "translationY", 400, 500);
				textAnimation(worldmapImageText1, 0, 1, 1500, 800);
				alphaAnimation(worldmapImage, 0, 1, 1000,0);
			}
		}, 58500);
		
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				textAnimation(worldmapImageText1, 1, 0, 0, 500);
			}
		}, 64000);
		
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run() 
			{
				// Eleventh and last marker move, from 400 to 440 dp. Together with its start at 0,
				// the circle ends up with twelve rest positions, one per tap button.
				transObject(circle, ResourceUtil.getPixelsForDpX(400), ResourceUtil.getPixelsForDpX(440), "translationY", 400, 500);
			}
		}, 64000);
		
		// Absolute offset 64500. Like the hand captions, the second world caption shares its image
		// with the step before. It is never faded out by the timeline.
		textAnimation(worldmapImageText2, 0, 1, 64500, 800);
		
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run() 
			{
				// Taps are only wired after the last caption has appeared, so the timeline cannot
				// be interrupted by onClick before then.
				enableClick();
			}
		}, 66000);	
		
		// On screen teardown, the layout's resources are disposed and the audio player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		// Runs once every bitmap has been loaded and every animation scheduled.
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Animates the named float property, such as "translationY", from from to to. The view is made
	 * visible first, so hidden views show as soon as their animator is started. Each call makes an
	 * independent animator, so callers must chain the from and to values themselves.
	 */
	public void transObject(View view, float from, float to, String y, int duration, int delay)
	{
		ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, y, from, to);
		view.setVisibility(View.VISIBLE);
		oa1.setDuration(duration);
		oa1.setStartDelay(delay);
		oa1.start();
	}
	
	
	/**
	 * Builds a scale and a translate over the same duration and runs them as one set on the view,
	 * with start as the offset for the whole set.
	 */
	public void scaleObject(final View view, float scaleFromX, float scaleToX, float scaleFromY, float scaleToY, float pivotXLoc, float pivotYLoc, float transFromX, float transToX, float transFromY, float transToY, int duration, int start)
	{
		// The pivots are fractions of the view's own size; 0.7 means 70% across and 70% down.
		ScaleAnimation scale = new ScaleAnimation(scaleFromX, scaleToX, scaleFromY, scaleToY, Animation.RELATIVE_TO_SELF, pivotXLoc,Animation.RELATIVE_TO_SELF, pivotYLoc);
		scale.setDuration(duration);
		scale.setStartOffset(start);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		// Fill-after keeps the final scale once the animation ends, instead of snapping back to
		// 1x.
		scale.setFillAfter(true);
		
		// The translate values are pixel deltas from the view's layout position, not absolute
		// coordinates.
		TranslateAnimation trans = new TranslateAnimation(transFromX, transToX, transFromY, transToY);
		trans.setDuration(duration);
		final AnimationSet as = ViewHelper.createAnimationSet(trans, start, true, true);
		ViewHelper.addTwoAndFill(as, scale, trans, true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(as);
		
	}
	
	/**
	 * Combines a fade with a translate over the same duration and offset. Passing zero deltas, as
	 * the constructor does, reduces it to a delayed fade.
	 */
	public void alphaTrans(View view,float alphaFrom, float alphaTo,float translateFromX, float translateToX,float translateFromY, float translateToY,int duration, int fStart)
	{
		AlphaAnimation alpha = new AlphaAnimation(alphaFrom, alphaTo);
		alpha.setDuration(duration);
		alpha.setStartOffset(fStart);
		alpha.setFillAfter(true);
		
		TranslateAnimation trans = new TranslateAnimation(translateFromX, translateToX,translateFromY, translateToY);
		trans.setDuration(duration);
		
		final AnimationSet animSet = ViewHelper.createAnimationSet(trans, fStart, true, true);
		ViewHelper.addTwoAndFill(animSet, trans, alpha, true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animSet);
	}
	
	/**
	 * The argument order is (duration, start offset). Swapping it with textAnimation's order would
	 * silently change the timing.
	 */
	public void alphaAnimation(View view, float from, float to, int duration, int start)
	{	
		final AlphaAnimation alphaAnimaton = new AlphaAnimation(from, to);
		alphaAnimaton.setDuration(duration);
		alphaAnimaton.setStartOffset(start);
		ViewHelper.setAnimationFillAndStart(alphaAnimaton, true, view, 0, alphaAnimaton);
	}

	/**
	 * The argument order is (start offset, duration). The body matches alphaAnimation apart from
	 * this order.
	 */
	public void textAnimation(View view, float from, float to, int start, int duration)
	{
		AlphaAnimation alphaAnim = new AlphaAnimation(from, to);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(start);
		ViewHelper.setAnimationFillAndStart(alphaAnim, true, view, 0, alphaAnim);
	}
	
	/**
	 * Shows one step on demand. It resets every tap view, cover, spotlight, caption, image and
	 * marker, then reveals the chosen image, its marker button and its caption.
	 */
	public void buttonTap(final ImageView imageView, final ImageView button, TextView textView, ImageView buttonTap)
	{
		ViewHelper.newBuilderWithString("enabled call").append(button.getId()).toString();
		
		// Re-enabling every tap view undoes the disable from the previous tap, so exactly one tap
		// view, the current one, stays disabled.
		button1Tap.setEnabled(true);
		button2Tap.setEnabled(true);
		button3Tap.setEnabled(true);
		button4Tap.setEnabled(true);
		button5Tap.setEnabled(true);
		button6Tap.setEnabled(true);
		button7Tap.setEnabled(true);
		button8Tap.setEnabled(true);
		button9Tap.setEnabled(true);
		button10Tap.setEnabled(true);
		button11Tap.setEnabled(true);
		button12Tap.setEnabled(true);
		
		// A child that still has an animation attached is drawn by its parent even when invisible.
		// Each animation is therefore cleared before the view is hidden.
		blackCover1.clearAnimation();
		blackCover2.clearAnimation();
		blackCover3.clearAnimation();
		blackCover4.clearAnimation();
		blackCover5.clearAnimation();
		blackCover6.clearAnimation();
		blackCover7.clearAnimation();
		blackCover8.clearAnimation();
		
		blackCover1.setVisibility(View.INVISIBLE);
		blackCover2.setVisibility(View.INVISIBLE);
		blackCover3.setVisibility(View.INVISIBLE);
		blackCover4.setVisibility(View.INVISIBLE);
		blackCover5.setVisibility(View.INVISIBLE);
		blackCover6.setVisibility(View.INVISIBLE);
		blackCover7.setVisibility(View.INVISIBLE);
		blackCover8.setVisibility(View.INVISIBLE);
		
		spotlight1.clearAnimation();
		spotlight2.clearAnimation();
		spotlight3.clearAnimation();
		spotlight4.clearAnimation();
		spotlight5.clearAnimation();
		spotlight6.clearAnimation();
		spotlight7.clearAnimation();
		spotlight8.clearAnimation();
		
		spotlight1.setVisibility(View.INVISIBLE);
		spotlight2.setVisibility(View.INVISIBLE);
		spotlight3.setVisibility(View.INVISIBLE);
		spotlight4.setVisibility(View.INVISIBLE);
		spotlight5.setVisibility(View.INVISIBLE);
		spotlight6.setVisibility(View.INVISIBLE);
		spotlight7.setVisibility(View.INVISIBLE);
		spotlight8.setVisibility(View.INVISIBLE);
		
		// The navigator circle is hidden for good once the user starts tapping. The buttons then
		// stand in for it.
		circle.clearAnimation();
		circle.setVisibility(View.INVISIBLE);
		
		worldMapText.clearAnimation();
		chinaMapText.clearAnimation();
		girlImageText.clearAnimation();
		cocoonImageText.clearAnimation();
		handImageText1.clearAnimation();
		handImageText2.clearAnimation();
		charkhaImageText.clearAnimation();
		machineImageText.clearAnimation();
		clothImageText.clearAnimation();
		threadImageText.clearAnimation();
		worldmapImageText1.clearAnimation();
		worldmapImageText2.clearAnimation();
		
		worldMapText.setVisibility(View.INVISIBLE);
		chinaMapText.setVisibility(View.INVISIBLE);
		girlImageText.setVisibility(View.INVISIBLE);
		cocoonImageText.setVisibility(View.INVISIBLE);
		handImageText1.setVisibility(View.INVISIBLE);
		handImageText2.setVisibility(View.INVISIBLE);
		charkhaImageText.setVisibility(View.INVISIBLE);
		machineImageText.setVisibility(View.INVISIBLE);
		clothImageText.setVisibility(View.INVISIBLE);
		threadImageText.setVisibility(View.INVISIBLE);
		worldmapImageText1.setVisibility(View.INVISIBLE);
		worldmapImageText2.setVisibility(View.INVISIBLE);
		
		worldMap.clearAnimation();
		chinaMap.clearAnimation();
		girlImage.clearAnimation();
		cocoonImage.clearAnimation();
		handImage.clearAnimation();
		charkhaImage.clearAnimation();
		machineImage.clearAnimation();
		clothImage.clearAnimation();
		threadImage.clearAnimation();
		worldmapImage.clearAnimation();
		worldmapImage.clearAnimation();
		
		worldMap.setVisibility(View.INVISIBLE);
		chinaMap.setVisibility(View.INVISIBLE);
		girlImage.setVisibility(View.INVISIBLE);
		cocoonImage.setVisibility(View.INVISIBLE);
		handImage.setVisibility(View.INVISIBLE);
		charkhaImage.setVisibility(View.INVISIBLE);
		machineImage.setVisibility(View.INVISIBLE);
		clothImage.setVisibility(View.INVISIBLE);
		threadImage.setVisibility(View.INVISIBLE);
		worldmapImage.setVisibility(View.INVISIBLE);
		worldmapImage.setVisibility(View.INVISIBLE);
		
		button1.setVisibility(View.INVISIBLE);
		button2.setVisibility(View.INVISIBLE);
		button3.setVisibility(View.INVISIBLE);
		button4.setVisibility(View.INVISIBLE);
		button5.setVisibility(View.INVISIBLE);
		button6.setVisibility(View.INVISIBLE);
		button7.setVisibility(View.INVISIBLE);
		button8.setVisibility(View.INVISIBLE);
		button9.setVisibility(View.INVISIBLE);
		button10.setVisibility(View.INVISIBLE);
		button11.setVisibility(View.INVISIBLE);
		button12.setVisibility(View.INVISIBLE);
		
		// Clearing the chosen image's animation drops any fill-after state. For example, the world
		// map shows at 1x in its layout position, not at the 3x zoom from the timeline.
		imageView.clearAnimation();
		// Disabling the tapped view stops repeat taps on the step already shown until another step
		// is chosen.
		buttonTap.setEnabled(false);
		imageView.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		textView.clearAnimation();
		// The caption fades in 500 after the tap, over 800.
		textAnimation(textView, 0, 1, 500, 800);
	}
	
	/**
	 * Registers this view as the listener on all twelve tap views.
	 */
	public void enableClick() {
		button1Tap.setOnClickListener(this);
		button2Tap.setOnClickListener(this);
		button3Tap.setOnClickListener(this);
		button4Tap.setOnClickListener(this);
		button5Tap.setOnClickListener(this);
		button6Tap.setOnClickListener(this);
		button7Tap.setOnClickListener(this);
		button8Tap.setOnClickListener(this);
		button9Tap.setOnClickListener(this);
		button10Tap.setOnClickListener(this);
		button11Tap.setOnClickListener(this);
		button12Tap.setOnClickListener(this);
		// The timeline ends on the twelfth caption, so its tap view starts disabled, just as
		// buttonTap disables the tap view of the step on show.
		button12Tap.setEnabled(false);
	}

	/**
	 * Maps each tap view id to its step's image, marker button, caption and tap view. An id that
	 * matches no case is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1Tap:
			buttonTap(worldMap, button1, worldMapText, button1Tap);
			break;

		case R.id.button2Tap:
			buttonTap(chinaMap, button2, chinaMapText, button2Tap);
			break;

		case R.id.button3Tap:
			
			buttonTap(girlImage, button3, girlImageText, button3Tap);
			
			break;

		case R.id.button4Tap:
			buttonTap(cocoonImage, button4, cocoonImageText, button4Tap);
			break;

		case R.id.button5Tap:
			buttonTap(handImage, button5, handImageText1, button5Tap);
			break;

		// Steps five and six share handImage and differ only in caption and button.
		case R.id.button6Tap:
			buttonTap(handImage, button6, handImageText2, button6Tap);
			break;

		case R.id.button7Tap:
			buttonTap(charkhaImage, button7, charkhaImageText, button7Tap);
			break;

		case R.id.button8Tap:
			buttonTap(machineImage, button8, machineImageText, button8Tap);
			break;

		case R.id.button9Tap:
			buttonTap(clothImage, button9, clothImageText, button9Tap);
			break;

		case R.id.button10Tap:
			buttonTap(threadImage, button10, threadImageText, button10Tap);
			break;

		case R.id.button11Tap:
			buttonTap(worldmapImage, button11, worldmapImageText1, button11Tap);
			break;
		// Steps eleven and twelve share worldmapImage, showing its first or second caption.
		case R.id.button12Tap:
			buttonTap(worldmapImage, button12, worldmapImageText2, button12Tap);
			break;
		}
		
	}
}
