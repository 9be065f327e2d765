/*
 * Builds an animated lesson screen. It inflates a layout, binds its views and bitmaps, runs an
 * intro animation and then a voice-over chain. When the first voice-over ends, its completion
 * callback plays the second one, hides the home icons and slides in a menu of five panels. Tapping
 * a panel resets every panel, highlights the tapped one and plays its video. The env panel first
 * runs a timed sense-icon sequence, and the end of its fade-out starts the video. The animation
 * helpers share and overwrite the same animation fields, and ScreenDestroyHandler cancels whatever
 * those fields hold last.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen4 extends RelativeLayout
{
	public Context context;
	/**
	 * The inflated layout is added as a child, so every findViewById call in declareParams finds
	 * its views through this view.
	 */
	public final RelativeLayout rootContainer;
	
	// layouts
	public RelativeLayout homeScreenLayout, cellLayout, videoLayout, videoAnimLayout, respEnvLayout;
	
	// menu icons below
	public ImageView imgVwMovt, imgVwGrowth, imgVwEnv, imgVwEnergy, imgVwRepro;
	public ImageView imgVwMovtIcon, imgVwGrowthIcon, imgVwEnvIcon, imgVwEnergyIcon, imgVwReproIcon;
	public TextView txtVwMovt, txtVwGrowth, txtVwEnv, txtVwEnergy, txtVwRepro;
	public TextView txtVwMovtIcon, txtVwGrowthIcon, txtVwEnvIcon, txtVwEnergyIcon, txtVwReproIcon;
	/**
	 * menuIconsLayout holds the five tappable panels, and MyClickListener.onClick tells these
	 * panel layouts apart by reference.
	 */
	public LinearLayout menuIconsLayout, reproLayout, growthLayout, movtLayout, energyLayout, envLayout;
	
	// Video screen params
	public ImageView bottomShadow, imgVwCell1, imgVwCell2, imgVwCell3;
	/**
	 * These views make up the env panel's response layout: six sense icons with labels around the
	 * nerve cell, animated by the env branch of onClick.
	 */
	public ImageView imgVwSenseIcon1, imgVwSenseIcon2, imgVwSenseIcon3, imgVwSenseIcon4, imgVwSenseIcon5, imgVwSenseIcon6, imgVwNerveCell;
	public TextView    txtVwSenseIcon1, txtVwSenseIcon2, txtVwSenseIcon3, txtVwSenseIcon4, txtVwSenseIcon5, txtVwSenseIcon6, txtVwNerveCell;
	
	/**
	 * All panel videos play in this shared view through animateVideo, and resetMenuIcons stops it
	 * before each new choice.
	 */
	public VideoView screenVideoVw;
	
	// Animations
	public ScaleAnimation zoomInAnim, zoomInCellLayoutAnim;
	/**
	 * Every helper call overwrites these animation fields, so they reference only the latest
	 * instance, and ScreenDestroyHandler cancels whatever they hold.
	 */
	public Animation scaleAnim, transAnim, fadeAnim;
	public AlphaAnimation fadeInAnim, fadeOutAnim, fadeOutRespLayoutAnim;
	public TranslateAnimation slideIconsAnim, slideRight, slideIconInAnim;
	public AnimationSet zoomFadeSet, transFadeSet, fadeInOutSet, animateIconSet, transSet, scaleFadeSet;
	
	/**
	 * These are audio resource names for ResourceUtil.playAudio: mPlayer1 plays first, mPlayer2
	 * follows when it completes, and mPlayerOption5 starts the env panel sequence.
	 */
	public String mPlayer1, mPlayer2, mPlayerOption5;
	
	public CustomViewScreen4(Context context)
	{
		super(context);
		
		this.context = context;
		
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		// Because the parent is null, the XML root's layout_ attributes are not applied; the tree
		// is attached with addView just below.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l08_t01_sc04, null);	
		
		addView(rootContainer);
		
		// This must run before the animation and audio calls below, because they read the views
		// and audio names it assigns and would otherwise hit null fields.
		declareParams();
		
		animateHomeScreen();
		ResourceUtil.forceGcAndNotify();
		// This starts the voice-over chain; the menu appears only after the first clip completes.
		playAudio();
		
	}

	/**
	 * Intro timeline: the cell layout grows from half size and fades in between 500 and 1000 ms.
	 * The five icons then grow from zero between 1500 and 2000 ms, and their labels slide 30 px in
	 * and fade in between 2000 and 2500 ms. The left labels start at -30 and the right ones at
	 * +30. The pixel pivots chosen for each icon are reused when playAudio shrinks the icons away.
	 */
	private void animateHomeScreen() 
	{
		// zoom in cell layout
		zoomInCellLayoutAnim = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, 140, 50);
		// The pivot (140, 50) is in absolute pixels. The offset and duration place the zoom at 500
		// to 1000 ms, the same window as the fade-in.
		zoomInCellLayoutAnim.setDuration(500);
		zoomInCellLayoutAnim.setStartOffset(500);
				
		// fadein cell layout	
		fadeInAnim = new AlphaAnimation(0f, 1f);
		fadeInAnim.setStartOffset(500);
		fadeInAnim.setDuration(500);
				
		// play both animation sets	
		zoomFadeSet = new AnimationSet(false);
		
		zoomFadeSet.addAnimation(zoomInCellLayoutAnim);
		zoomFadeSet.addAnimation(fadeInAnim);
		zoomFadeSet.setFillAfter(true);
				
		// The zoomFadeSet field is replaced later by animateMenuHomeScreen, which starts a new set
		// on this same view.
		cellLayout.startAnimation(zoomFadeSet);
		
		// animate menu icons 
		// reproduction
		scaleView(imgVwRepro, 0f, 1f, 0f, 1f, 60, 150, 1500, 500);

		// growth and development
		scaleView(imgVwGrowth, 0f, 1f, 0f, 1f, -40, 90, 1500, 500);
		
		// movt
		scaleView(imgVwMovt, 0f, 1f, 0f, 1f, -30, -30, 1500, 500);
		
		// energy
		scaleView(imgVwEnergy, 0f, 1f, 0f, 1f, 145, -30, 1500, 500);
		
		// env 
		scaleView(imgVwEnv, 0f, 1f, 0f, 1f, 155, 90, 1500, 500);
		
		// Translate animate menu icon text
		// reproduction
		transFadeView(txtVwRepro, -30, 0, 0, 0, 0f, 1f, 2000, 500);
		
		// growth and development
		transFadeView(txtVwGrowth, -30, 0, 0, 0, 0f, 1f, 2000, 500);
				
		// movt
		transFadeView(txtVwMovt, -30, 0, 0, 0, 0f, 1f, 2000, 500);
						
		// energy
		transFadeView(txtVwEnergy, 30, 0, 0, 0, 0f, 1f, 2000, 500);

		// env 
		transFadeView(txtVwEnv, 30, 0, 0, 0, 0f, 1f, 2000, 500);
	}

	/**
	 * This runs when the first voice-over ends. The panel strip becomes visible and slides in from
	 * the left between 700 and 1200 ms. Meanwhile the cell layout fades to 0.2 alpha (800 to 1300
	 * ms) and then doubles in size (1500 to 2300 ms), and fill-after keeps it dimmed and enlarged
	 * behind the menu.
	 */
	private void animateMenuHomeScreen() 
	{	
		// zoom in cell layout
		zoomInAnim = new ScaleAnimation(1f, 2f, 1f, 2f, 80, (cellLayout.getMeasuredHeight() / 2));
		// The pivot y is half the height measured at call time, using integer division: 301 px
		// gives 150. The pivot x is a fixed 80 px.
		zoomInAnim.setDuration(800);
		zoomInAnim.setStartOffset(1500);
		
		// fade out cell layout	
		fadeOutAnim = new AlphaAnimation(1f, 0.2f);
		fadeOutAnim.setStartOffset(800);
		fadeOutAnim.setDuration(500);
		
		// start both animations together
		zoomFadeSet = new AnimationSet(false);
		
		zoomFadeSet.addAnimation(zoomInAnim);
		zoomFadeSet.addAnimation(fadeOutAnim);
		// The dimmed, enlarged state stays until resetMenuIcons hides the cell layout and calls
		// clearAnimation on it.
		zoomFadeSet.setFillAfter(true);
		
		cellLayout.startAnimation(zoomFadeSet);
		
		// set visibility of menu icons		
		menuIconsLayout.setVisibility(View.VISIBLE);
		
		// slide menu icons from the left
		slideRight = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-144), 0, 0, 0);
		// The start shift comes from ResourceUtil.getDpAsPixelX(-144). No fill-after is needed,
		// because the slide ends at the view's own place.
		slideRight.setDuration(500);
		slideRight.setStartOffset(700);
		menuIconsLayout.startAnimation(slideRight);
	}

	/**
	 * The nerve cell label's timeline sits in one set. It slides 50 px in from the right and fades
	 * in between 3500 and 4000 ms, holds, then slides 50 px right and fades out between 5500 and
	 * 6000 ms. The set multiplies the two alphas and adds the two translations. The later pair
	 * therefore stays at its start values (alpha 1, offset 0) until its own offset.
	 */
	private void animateNerveCellText()
	{
		transSet = new AnimationSet(false);
		
		// slide text in from right
		transAnim = new TranslateAnimation(50, 0, 0 , 0);
		transAnim.setDuration(500);
		transAnim.setStartOffset(3500);
		
		transSet.addAnimation(transAnim);
		
		//fade in
		fadeAnim = new AlphaAnimation(0f, 1f);
		fadeAnim.setDuration(500);
		fadeAnim.setStartOffset(3500);
		
		transSet.addAnimation(fadeAnim);
		
		//fade out
		fadeAnim = new AlphaAnimation(1f, 0f);
		fadeAnim.setDuration(500);
		fadeAnim.setStartOffset(5500);
		
		transSet.addAnimation(fadeAnim);
		
		transAnim = new TranslateAnimation(0, 50, 0 , 0);
		transAnim.setDuration(500);
		transAnim.setStartOffset(5500);
		
		transSet.addAnimation(transAnim);
		
		// Without fill-after, the label would reappear at full opacity after 6000 ms.
		transSet.setFillAfter(true);
		
		txtVwNerveCell.startAnimation(transSet);
	}
	
	/**
	 * Brings one sense icon in from the offset (x, yIcon) px while fading it in over 400 ms,
	 * starting at startOffset. Its label follows 100 ms later, from 50 px right when isFromRight
	 * is true and 50 px left otherwise. For example, startOffset 6500 runs the icon from 6500 to
	 * 6900 ms and the label from 6600 to 7000 ms. No fill-after is needed, because both end at the
	 * laid-out position at full opacity.
	 */
	private void animateTransAnim(ImageView imgVw, int x, int yIcon, int startOffset, TextView txtVw, boolean isFromRight)
	{
		// to check for the right x start(left or right) position of text
		int textTranX = isFromRight ? 50 : -50;
		
		slideIconInAnim = new TranslateAnimation(x, 0, yIcon, 0);
		slideIconInAnim.setStartOffset(startOffset);
		slideIconInAnim.setDuration(400);
		
		//fade in
		fadeInAnim = new AlphaAnimation(0f, 1f);
		fadeInAnim.setStartOffset(startOffset);
		fadeInAnim.setDuration(400);
		
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(slideIconInAnim);
		transFadeSet.addAnimation(fadeInAnim);
		
		imgVw.startAnimation(transFadeSet);
		
		// slide the text in from the right or left based on isFromRight
		slideIconInAnim = new TranslateAnimation(textTranX, 0, 0 , 0);
		// The fields are reassigned here, so after the call they refer to the label's animations,
		// not the icon's.
		slideIconInAnim.setStartOffset(startOffset + 100);
		slideIconInAnim.setDuration(400);
		
		//fade in
		fadeInAnim = new AlphaAnimation(0f, 1f);
		fadeInAnim.setStartOffset(startOffset + 100);
		fadeInAnim.setDuration(400);
		
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(slideIconInAnim);
		transFadeSet.addAnimation(fadeInAnim);
		
		txtVw.startAnimation(transFadeSet);
	}
	
	/**
	 * Highlights the chosen panel with a sky blue background, a dark grey label and the
	 * highlighted bitmap, then plays the panel's video in the shared VideoView. resetMenuIcons
	 * undoes the highlight before the next choice.
	 */
	private void animateVideo(View mportLayout, ImageView iconImgVw, TextView iconTextVw, String iconImgName, String videoFileName)
	{
		mportLayout.setBackgroundColor(Color.parseColor("#0099FF"));	// sky blue
		iconTextVw.setTextColor(Color.parseColor("#272121"));			// dark grey
		iconImgVw.setImageBitmap(ResourceUtil.getPngBitmap(iconImgName));
	
		ResourceUtil.playVideo(screenVideoVw, videoFileName);
	}

	private void clearScreen()
	{
	}
	
	// Assign resource id to views
	private void declareParams() 
	{	
		// layouts
		homeScreenLayout = (RelativeLayout) findViewById(R.id.homeScreen);
		cellLayout = (RelativeLayout) findViewById(R.id.cellLayout);
		
		videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
		videoAnimLayout = (RelativeLayout) findViewById(R.id.videoAnimLayout);
		respEnvLayout = (RelativeLayout) findViewById(R.id.respAnimLayout);
		
		imgVwMovt = (ImageView) findViewById(R.id.imageViewMovt);
		imgVwGrowth = (ImageView) findViewById(R.id.imageViewGrowth);
		imgVwEnv = (ImageView) findViewById(R.id.imageViewEnv);
		imgVwEnergy = (ImageView) findViewById(R.id.imageViewEnergy);
		imgVwRepro = (ImageView) findViewById(R.id.imageViewRepro);
		
		// Bitmaps are loaded by asset name through ResourceUtil.getPngBitmap and replace the
		// images declared in the layout.
		imgVwMovt.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01"));
		imgVwGrowth.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_02"));
		imgVwEnv.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_05"));
		imgVwEnergy.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_04"));
		
		imgVwMovtIcon = (ImageView) ViewHelper.setImageAndFindView("t1_04_03", imgVwRepro, this, R.id.imageViewMovtIcon);
		imgVwGrowthIcon = (ImageView) findViewById(R.id.imageViewGrowthIcon);
		imgVwEnvIcon = (ImageView) findViewById(R.id.imageViewEnvIcon);
		imgVwEnergyIcon = (ImageView) findViewById(R.id.imageViewEnergyIcon);
		imgVwReproIcon = (ImageView) findViewById(R.id.imageViewReproIcon);
		
		// These are the idle panel icon bitmaps. resetMenuIcons reapplies them, and the click
		// handling swaps in the highlighted names t1_04_11 to t1_04_15.
		imgVwMovtIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_08"));
		imgVwGrowthIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_07"));
		imgVwEnvIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_10"));
		imgVwEnergyIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_09"));
		
		txtVwMovt = (TextView) ViewHelper.setImageAndFindView("t1_04_06", imgVwReproIcon, this, R.id.textViewMovt);
		txtVwGrowth = (TextView) findViewById(R.id.textViewGrowth);
		txtVwEnv = (TextView) findViewById(R.id.textViewEnv);
		txtVwEnergy = (TextView) findViewById(R.id.textViewEnergy);
		txtVwRepro = (TextView) findViewById(R.id.textViewRepro);
		
		txtVwMovtIcon = (TextView) findViewById(R.id.textViewMovtIcon);
		txtVwGrowthIcon = (TextView) findViewById(R.id.textViewGrowthIcon);
		txtVwEnvIcon = (TextView) findViewById(R.id.textViewEnvIcon);
		txtVwEnergyIcon = (TextView) findViewById(R.id.textViewEnergyIcon);
		txtVwReproIcon = (TextView) findViewById(R.id.textViewReproIcon);
		
		menuIconsLayout = (LinearLayout) findViewById(R.id.menuIconsLayout);
		reproLayout = (LinearLayout) findViewById(R.id.reproMenuLayout);
		growthLayout = (LinearLayout) findViewById(R.id.growthMenuLayout);
		movtLayout = (LinearLayout) findViewById(R.id.movtMenuLayout);
		energyLayout = (LinearLayout) findViewById(R.id.energyMenuLayout);
		envLayout = (LinearLayout) findViewById(R.id.envMenuLayout);
		
		// Each panel gets its own listener instances. onClick identifies the panel by comparing
		// against these fields, so the fields must be assigned before any tap arrives.
		reproLayout.setOnClickListener(new MyClickListener());
		growthLayout.setOnClickListener(new MyClickListener());
		movtLayout.setOnClickListener(new MyClickListener());
		energyLayout.setOnClickListener(new MyClickListener());
		envLayout.setOnClickListener(new MyClickListener());
		
		// The touch listener only recolours the panel and returns false, so the click listener
		// still receives the tap.
		reproLayout.setOnTouchListener(new MyTouchListener());
		growthLayout.setOnTouchListener(new MyTouchListener());
		movtLayout.setOnTouchListener(new MyTouchListener());
		energyLayout.setOnTouchListener(new MyTouchListener());
		envLayout.setOnTouchListener(new MyTouchListener());
		
		// Video Screen assignments below
		screenVideoVw = (VideoView) findViewById(R.id.videoView);
		
		bottomShadow = (ImageView) findViewById(R.id.imageViewBottomShadow);
		imgVwCell1 = (ImageView) findViewById(R.id.imageView1);
		imgVwCell2 = (ImageView) findViewById(R.id.imageView2);
		imgVwCell3 = (ImageView) findViewById(R.id.imageView3);
		
		bottomShadow.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
		imgVwCell1.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_21"));
		imgVwCell2.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_22"));
		
		imgVwSenseIcon1 = (ImageView) ViewHelper.setImageAndFindView("t1_04_23", imgVwCell3, this, R.id.imageViewSenseIcon1);
		imgVwSenseIcon2 = (ImageView) findViewById(R.id.imageViewSenseIcon2);
		imgVwSenseIcon3 = (ImageView) findViewById(R.id.imageViewSenseIcon3);
		imgVwSenseIcon4 = (ImageView) findViewById(R.id.imageViewSenseIcon4);
		imgVwSenseIcon5 = (ImageView) findViewById(R.id.imageViewSenseIcon5);
		imgVwSenseIcon6 = (ImageView) findViewById(R.id.imageViewSenseIcon6);
		
		imgVwNerveCell = (ImageView) findViewById(R.id.imageViewNerveCell);
		imgVwSenseIcon1.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_35"));
		imgVwSenseIcon2.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_31"));
		imgVwSenseIcon3.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_32"));
		imgVwSenseIcon4.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_29"));
		imgVwSenseIcon5.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_30"));
		imgVwSenseIcon6.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_33"));
		
		txtVwSenseIcon1 = (TextView) ViewHelper.setImageAndFindView("t1_04_34", imgVwNerveCell, this, R.id.textViewSenseIcon1);
		txtVwSenseIcon2 = (TextView) findViewById(R.id.textViewSenseIcon2);
		txtVwSenseIcon3 = (TextView) findViewById(R.id.textViewSenseIcon3);
		txtVwSenseIcon4 = (TextView) findViewById(R.id.textViewSenseIcon4);
		txtVwSenseIcon5 = (TextView) findViewById(R.id.textViewSenseIcon5);
		txtVwSenseIcon6 = (TextView) findViewById(R.id.textViewSenseIcon6);
		
		txtVwNerveCell = (TextView) findViewById(R.id.textViewNerveCell);
		
		// The audio names are set here, which is why the constructor calls playAudio only after
		// this method.
		mPlayer1 = "cbse_g08_s02_l08_t01_f4_vo1";
		mPlayer2 = "cbse_g08_s02_l08_t01_f4_vo2";
		mPlayerOption5 = "cbse_g08_s02_l08_t01_f4_option_05"; 
	}
	
	/**
	 * Plays the first voice-over and registers a completion callback that starts the second clip
	 * and switches from the intro to the menu. The callback reverses the intro. Each label slides
	 * 30 px back the way it came and fades out over 0 to 500 ms. Each icon shrinks to zero around
	 * its intro pivot over 500 to 1000 ms. At the same time, animateMenuHomeScreen brings in the
	 * panel strip. Fill-after in both helpers keeps the labels and icons hidden afterwards.
	 */
	private void playAudio() 
	{
		MediaPlayer.OnCompletionListener onVoiceOverCompleteListener1 = new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				// The second clip plays without a listener, so nothing further is chained after
				// it.
				ResourceUtil.playAudio(mPlayer2);
				
				animateMenuHomeScreen();
				
				// animate menu icons text to disappear
				// reproduction
				transFadeView(txtVwRepro, 0, -30, 0, 0, 1f, 0f, 0, 500);

				// growth and development
				transFadeView(txtVwGrowth, 0, -30, 0, 0, 1f, 0f, 0, 500);

				// movt
				transFadeView(txtVwMovt, 0, -30, 0, 0, 1f, 0f, 0, 500);

				// energy
				transFadeView(txtVwEnergy, 0, 30, 0, 0, 1f, 0f, 0, 500);

				// env 
				transFadeView(txtVwEnv, 0, 30, 0, 0, 1f, 0f, 0, 500);
				
				// animate menu icons to disappear
				// reproduction
				scaleView(imgVwRepro, 1f, 0f, 1f, 0f, 60, 150, 500, 500);

				// growth and development
				scaleView(imgVwGrowth, 1f, 0f, 1f, 0f, -40, 90, 500, 500);
				
				// movt
				scaleView(imgVwMovt, 1f, 0f, 1f, 0f, -30, -30, 500, 500);
				
				// energy
				scaleView(imgVwEnergy, 1f, 0f, 1f, 0f, 145, -30, 500, 500);
				
				// env 
				scaleView(imgVwEnv, 1f, 0f, 1f, 0f, 155, 90, 500, 500);
			}
		};
		
		ResourceUtil.playAudio(mPlayer1, onVoiceOverCompleteListener1);
	}

	/**
	 * Returns every panel to its idle look: default icon bitmap, light grey label and grey
	 * background. It also shows the video area, hides the cell and response layouts, and stops the
	 * current video and media players. onClick calls this first on every tap, so each new choice
	 * starts from the idle state.
	 */
	private void resetMenuIcons() 
	{	
		// set initial menu icon bitmaps
		imgVwReproIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_06"));
		imgVwGrowthIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_07"));
		imgVwMovtIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_08"));
		imgVwEnergyIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_09"));
		imgVwEnvIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_10"));
		
		// revert menu icon text
		txtVwMovtIcon.setTextColor(Color.parseColor("#CCCCCC"));				// light grey
		txtVwGrowthIcon.setTextColor(Color.parseColor("#CCCCCC"));				// light grey
		txtVwEnvIcon.setTextColor(Color.parseColor("#CCCCCC"));					// light grey
		txtVwEnergyIcon.setTextColor(Color.parseColor("#CCCCCC"));				// light grey
		txtVwReproIcon.setTextColor(Color.parseColor("#CCCCCC"));				// light grey
		
		// revert menu icon panel color
		reproLayout.setBackgroundColor(Color.parseColor("#626060"));			// grey
		growthLayout.setBackgroundColor(Color.parseColor("#626060"));			// grey
		movtLayout.setBackgroundColor(Color.parseColor("#626060"));				// grey
		energyLayout.setBackgroundColor(Color.parseColor("#626060"));			// grey
		envLayout.setBackgroundColor(Color.parseColor("#626060"));				// grey
		
		// fade in videoLayout
		fadeInAnim = new AlphaAnimation(0f, 1f);
		fadeInAnim.setDuration(300);
		videoAnimLayout.startAnimation(fadeInAnim);
		
		respEnvLayout.setVisibility(View.INVISIBLE);
		videoLayout.setVisibility(View.VISIBLE);
		videoAnimLayout.setVisibility(View.VISIBLE);
		
		cellLayout.setVisibility(View.INVISIBLE);
		// Hiding and clearing the cell layout removes the zoom that fill-after kept from the menu
		// intro. Clearing respEnvLayout stops a running env fade-out.
		cellLayout.clearAnimation();
		respEnvLayout.clearAnimation();
		
		// Playback is stopped and both players are released before onClick starts any new audio or
		// video.
		screenVideoVw.stopPlayback();
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.releaseVideoPlayer();
		
		// A fresh fade-out is built on every reset. The env branch of onClick gives it an offset
		// and a listener, and onAnimationEnd identifies it by reference against this field.
		fadeOutRespLayoutAnim = new AlphaAnimation(1f, 0f);
		fadeOutRespLayoutAnim.setDuration(1000);
	}
	
	/**
	 * Starts a fill-after scale on the view from (fromX, fromY) to (toX, toY) around the pixel
	 * pivot (pivotX, pivotY). It begins after startTime ms and lasts duration ms. The scaleAnim
	 * field is assigned only here, so it always holds the latest scale.
	 */
	private void scaleView(View view, float fromX, float toX, float fromY, float toY, int pivotX, int pivotY, int startTime, int duration)
	{
		scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(startTime);
		scaleAnim.setFillAfter(true);
		
		view.startAnimation(scaleAnim);
	}
	
	/**
	 * Runs a translate from (fromX, fromY) to (toX, toY) and an alpha from fadeFrom to fadeTo,
	 * both lasting transDuration. The translate starts after startOffset, and the set comes from
	 * ViewHelper.offsetAndCreateSet, given the fade and that offset. Fill-after holds the end
	 * position and alpha, which keeps faded-out labels hidden.
	 */
	private void transFadeView(View view, int fromX, int toX, int fromY, int toY, float fadeFrom, float fadeTo, int startOffset, int transDuration)
	{
		transAnim = new TranslateAnimation(fromX, toX, fromY, toY);
		transAnim.setDuration(transDuration);
		transAnim.setStartOffset(startOffset);
		
		fadeAnim = new AlphaAnimation(fadeFrom, fadeTo);
		fadeAnim.setDuration(transDuration);
		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, startOffset, false);

		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);
		transFadeSet.setFillAfter(true);
		
		view.startAnimation(transFadeSet);
	}
	
	/**
	 * Gives press feedback on a panel: blue when the finger goes down, and grey plus a sound
	 * effect when it lifts. Masking with ACTION_MASK strips the pointer index bits, so multi-touch
	 * variants still match. Returning false leaves the event to the view, which still fires its
	 * click listener.
	 */
	class MyTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch ( event.getAction() & MotionEvent.ACTION_MASK ) 
			{
			case MotionEvent.ACTION_DOWN:
				v.setBackgroundColor(Color.parseColor("#00BFFF"));		// blue
				break;
			case MotionEvent.ACTION_UP:
	
				v.setBackgroundColor(Color.parseColor("#626060"));		// grey
				ResourceUtil.playSfxSound();
				
				break;
			}
			
			return false;
		}
	}
	
	/**
	 * Handles panel taps. As an animation listener, it also handles the end of the env response
	 * fade-out.
	 */
	class MyClickListener implements OnClickListener, Animation.AnimationListener
	{	
		@Override
		public void onClick(View v) 
		{	
			// reset menu icons and panels to initial state
			resetMenuIcons();
			
			ImageView imgVw;
			TextView txtVw;
			String imgVwName;
			String videoFileName;
			
			// Panels are matched by reference. Each non-env branch picks the icon and label to
			// highlight, the highlighted bitmap name and the video asset for animateVideo.
			if(v == reproLayout)
			{	
				imgVw = imgVwReproIcon;
				txtVw = txtVwReproIcon;
				imgVwName = "t1_04_11";
				videoFileName = "cbse_g08_s02_l08_t01_sc04_01";
			}
			
			else if(v == growthLayout)
			{
				imgVw = imgVwGrowthIcon;
				txtVw = txtVwGrowthIcon;
				imgVwName = "t1_04_12";
				videoFileName = "cbse_g08_s02_l08_t01_sc04_02";
			}
			
			else if(v == movtLayout)
			{
				imgVw = imgVwMovtIcon;
				txtVw = txtVwMovtIcon;
				imgVwName = "t1_04_13";
				videoFileName = "cbse_g08_s02_l08_t01_sc04_03";
			}
			
			else if(v == energyLayout)
			{
				imgVw = imgVwEnergyIcon;
				txtVw = txtVwEnergyIcon;
				imgVwName = "t1_04_14";
				videoFileName = "cbse_g08_s02_l08_t01_sc04_04";
			}
			
			else if(v == envLayout)
			{
				// show the response layout in place of the video
				ResourceUtil.playAudio(mPlayerOption5);
				// The env panel shows the response layout instead of the video area and highlights
				// its own panel here rather than through animateVideo.
				videoAnimLayout.setVisibility(View.INVISIBLE);
				respEnvLayout.setVisibility(View.VISIBLE);
				
				imgVwEnvIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_15"));
				txtVwEnvIcon.setTextColor(Color.parseColor("#272121"));			// dark grey
				envLayout.setBackgroundColor(Color.parseColor("#0099FF"));		// sky blue
				
				fadeInAnim = new AlphaAnimation(0f,1f );
				fadeInAnim.setDuration(500);
				imgVwNerveCell.startAnimation(fadeInAnim);
				
				// animate nerve cell text
				animateNerveCellText();
				
				// animate sense icons
				animateTransAnim(imgVwSenseIcon5, -80, 20, 6500, txtVwSenseIcon5, true);
				
				// The sense icons arrive one by one from 6500 ms. Icons 5, 6 and 1 come from the
				// left with their labels from the right. Icons 2, 3 and 4 come from the right with
				// their labels from the left. The last label finishes at 10100 + 400 = 10500 ms.
				animateTransAnim(imgVwSenseIcon6, -80, -40, 7000, txtVwSenseIcon6, true);
				
				animateTransAnim(imgVwSenseIcon1, -80, -80, 7700, txtVwSenseIcon1, true);
				
				animateTransAnim(imgVwSenseIcon2, 10, -80, 8600, txtVwSenseIcon2, false);
				
				animateTransAnim(imgVwSenseIcon3, 70, -20, 9300, txtVwSenseIcon3, false);
				
				animateTransAnim(imgVwSenseIcon4, 80, 30, 10000, txtVwSenseIcon4, false);

				// The response layout fades out from 11000 to 12000 ms, after the last label has
				// arrived. This listener then switches to the env video. The animation object was
				// created by resetMenuIcons earlier in this same click.
				fadeOutRespLayoutAnim.setStartOffset(11000);
				fadeOutRespLayoutAnim.setAnimationListener(this);
				respEnvLayout.startAnimation(fadeOutRespLayoutAnim);				
				
				// Returning here skips the shared animateVideo call; the env video is played from
				// onAnimationEnd instead.
				return;
			}	
			else
			{
				// Unknown views return without doing anything, which also keeps the locals
				// definitely assigned for the call below.
				return;
			}
			
			animateVideo(v, imgVw, txtVw, imgVwName, videoFileName);
		}
		
		@Override
		public void onAnimationEnd(Animation animation) 
		{
			// Only the env fade-out passes this reference check. The branch then hides the
			// response layout, fades the video area in over 500 ms, highlights the env panel and
			// plays its video.
			if(animation == fadeOutRespLayoutAnim)
			{
				respEnvLayout.setVisibility(View.INVISIBLE);
				videoAnimLayout.setVisibility(View.VISIBLE);
				
				fadeInAnim = new AlphaAnimation(0f, 1f);
				fadeInAnim.setDuration(500);
				videoAnimLayout.startAnimation(fadeInAnim);
				
				animateVideo(envLayout, imgVwEnvIcon, txtVwEnvIcon, "t1_04_15", "cbse_g08_s02_l08_t01_sc04_05");
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {}

		@Override
		public void onAnimationStart(Animation animation) {}
	}
}
