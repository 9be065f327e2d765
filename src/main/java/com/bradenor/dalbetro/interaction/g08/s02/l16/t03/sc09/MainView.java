/*
 * Builds one interactive screen: a row of five tappable picture icons that slides in from the
 * left, a caption under each icon that unrolls when its icon is picked, and a header that fades
 * in. The constructor creates every view, animator and sound up front. It then schedules a
 * narration clip at 800 ms, the header fade at 1 s and the row slide at 2 s. Touches do nothing
 * until the narration's completion callback sets Active. After that, lifting a finger on an icon
 * lowers whichever icon was raised, folds its caption, then raises the tapped icon and unrolls its
 * caption. Detaching from the window cancels pending posts and animators, releases both sound
 * pools and drops view references.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc09;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The annotations only silence lint API-level warnings; the one runtime version check is in the
 * global layout listener below.
 */
@SuppressLint("NewApi")
@TargetApi(16)
public class MainView extends LinearLayout implements View.OnFocusChangeListener {

	/**
	 * Sample ids returned by ResourceUtil.loadSfx into soundPoolClick: downSnd plays on every
	 * press while Active, blip only when a press selects an icon that was not already selected.
	 */
	public int blip,downSnd;
	/**
	 * Active gates all five touch listeners and starts false until playAudio's completion callback
	 * sets it. The other five flags record which icon is raised; lightOn belongs to the drop icon.
	 * Every ACTION_UP clears the other four flags and sets its own, so at most one is ever true.
	 */
	public boolean Active,bookOn,handOn,lightOn=false,sunOn,glassesOn;
	/**
	 * handler1 and audioThread are kept as fields so setAudioHandler and the screen destroy
	 * listener can both cancel a narration start that has not run yet.
	 */
	public Handler handler1=new Handler();
	public Runnable audioThread = null;
	/* ---------VARIABLE NAMES----------- */

	public int width, height;

	public Context context;

	public SoundPool snd;

	public String storagePath;
	public WindowManager wm;
	public Typeface font;

	public BitmapDrawable stripText,specsText;
	public Drawable glassesdr, sundr, handdr, dropdr, bookdr;
	public BitmapDrawable glassesText,sunText,handText,lightText,booksText;
	public RelativeLayout rellay,rellay2,rellay3;
	public ImageView ivCentre,glasses,sun,hand,drop,book;
	public AnimatorSet s1,s2,s3,s4,s5,s6,s7,s8,s9,s10;
	public TextView tv1,tv2,tv3,tv4,tv5,tv6;

	/**
	 * anim and anim3 to anim11 scale the captions tv1 to tv5 vertically, in show and hide pairs.
	 * anim12 to anim21 move the icons glasses, sun, hand, drop and book between translationY 53
	 * and 0 px, also in pairs. anim2 slides the icon row and anim22 fades the header.
	 */
	public ValueAnimator anim,anim2,anim3,anim4,anim5,anim6,anim7,anim8,anim9,anim10,anim11,anim12,anim13,anim14,anim15,anim16,anim17,anim18,anim19,anim20,anim21,anim22;
	/**
	 * Height of the icon row, captured on the first global layout pass and used to centre the
	 * icons vertically.
	 */
	public int relHeight;
	// Handler
	public Handler handler;
	public SoundPool soundPoolClick;
	public int soundclickId;
	/**
	 * Wall-clock time at which narration playback actually began, recorded in the prepared
	 * callback.
	 */
	public long soundStart;
	
	/**
	 * The order of steps matters: sounds and narration are set up first, views are then built and
	 * positioned, animators are created next, and only after that are the delayed header and slide
	 * runnables posted.
	 */
	@SuppressLint("NewApi")
	@TargetApi(16)
	public MainView(Context context) {

		super(context);
		this.context = context;
		// The font is applied only to the header tv6.
		font =Typeface.createFromAsset(context.getAssets(),"font/ROBOTO-REGULAR.TTF");
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		// getSize fills the Point with the display's width and height in pixels.
		display.getSize(size);
		this.width = size.x;
		this.height = size.y;

		setBackgroundColor(Color.parseColor("#2F333B"));
		this.snd = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		ViewHelper.appendPair(ViewHelper.newBuilder("storage path "), storagePath, "storage Path ").append(storagePath).toString();
		// Narration starts 800 ms from now; its completion is what sets Active and enables touch.
		setAudioHandler("cbse_g08_s02_l16_t03_f09");
		// Creates soundPoolClick and loads the two click samples that every touch listener plays
		// through createClickSound.
		loadClickSound();
		
		/* ------------------------------- RELATIVE LAYOUT EVENT LISTENER ----------------------- */
		rellay = new RelativeLayout(context);
		// Runs after rellay has been measured, because icon heights and the row height are 0
		// before the first layout pass.
		rellay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@SuppressLint("NewApi")
					@Override
					public void onGlobalLayout() {

						// Centres each icon in the row. Example: a 320-unit row and a 172-unit
						// icon give 320/2 - 172/2 = 160 - 86 = 74. Integer division truncates odd
						// sizes.
						relHeight = rellay.getHeight();
						glasses.setTranslationY(relHeight / 2 - glasses.getHeight()/2);
						sun.setTranslationY(relHeight / 2 - sun.getHeight()/2);
						hand.setTranslationY(relHeight / 2 - hand.getHeight()/2);
						drop.setTranslationY(relHeight / 2 - drop.getHeight()/2);
						book.setTranslationY(relHeight / 2 - book.getHeight()/2);
						// The listener removes itself after one pass, so later layouts do not
						// overwrite the translationY values the tap animations set. Releases older
						// than Jelly Bean only have the deprecated method name.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							rellay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						} else {
							rellay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
						String debug = "y position";
						debug += " " + glasses.getTranslationY() + " " + rellay.getHeight();
					}
				});

		/* ------------------------------- LAYOUT PARAMS ------------------------------ */
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(960),
				ResourceUtil.getDpAsPixelX(320));
		// Pushes the icon row 80 dp down inside rellay3. The row itself is 960 by 320 dp.
		rl.setMargins(0,ResourceUtil.getDpAsPixelX(80), 0, 0);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;

		rellay.setLayoutParams(rl);

		rellay2 = new RelativeLayout(context);
	
	
		rellay3 = new RelativeLayout(context);
		// Same colour as the view's own background (0x2F, 0x33, 0x3B), so the outer container
		// looks seamless.
		rellay3.setBackgroundColor(Color.argb(255, 47, 51, 59));

		// Icon images use names 01 to 05. Caption backgrounds below use 06 to 10, in the same
		// glasses, sun, hand, drop, book order.
		glassesdr = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_01"));
		sundr = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_02"));
		handdr = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_03"));
		dropdr = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_04"));
		bookdr = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_05"));

		glassesText=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_06"));
		sunText=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_07"));
		handText=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_08"));
		lightText=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_09"));
		booksText=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_09_img_10"));

		
		
		ivCentre = new ImageView(context);
		// All five icons share this single LayoutParams object, so any later change to rlp affects
		// every icon at once.
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(172),
				ResourceUtil.getDpAsPixelX(172));
		rlp.addRule(RelativeLayout.CENTER_VERTICAL, 1);
		glasses=new ImageView(context);
		sun = new ImageView(context);
		hand = new ImageView(context);
		drop = new ImageView(context);
		book = new ImageView(context);
		
		glasses.setLayoutParams(rlp);
		sun.setLayoutParams(rlp);
		hand.setLayoutParams(rlp);
		drop.setLayoutParams(rlp);
		book.setLayoutParams(rlp);
		
		s1 = new AnimatorSet();
		s2 = new AnimatorSet();
		s3 = new AnimatorSet();
		s4 = new AnimatorSet();
		s5 = new AnimatorSet();
		s6 = new AnimatorSet();
		s7 = new AnimatorSet();
		s8 = new AnimatorSet();
		s9 = new AnimatorSet();
		s10=new AnimatorSet();
		
		
		// Every icon listener follows this pattern. It ends the running "show" animators of the
		// other four icons, starts "hide" animators for any icon still flagged on, then selects
		// its own icon if it was not already selected. Glasses uses anim12 and anim as show,
		// anim13 and anim3 as hide.
		glasses.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The listener returns true even when Active is false. It consumes ACTION_DOWN,
				// and consuming that is required for ACTION_UP to be delivered to it at all.
				if(Active){
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					{
						AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
						int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
						// A short click on press. The stream volume read just before does not
						// affect playback.
						createClickSound(downSnd);
					}
					if (Active && (event.getAction()==MotionEvent.ACTION_UP) ){
						
						// end() snaps a still-running show animation to its final value first.
						// Without it, the show animation and the hide animation started below
						// would both write the same translationY or scaleY on alternate frames.
						if(anim14.isRunning())
							anim14.end();
						if(anim4.isRunning()) 
							anim4.end();
						if(anim16.isRunning())
							anim16.end();
						if(anim6.isRunning()) 
							anim6.end();
						if(anim18.isRunning())
							anim18.end();
						if(anim8.isRunning()) 
							anim8.end();
						if(anim20.isRunning())
							anim20.end();
						if(anim10.isRunning())
							anim10.end();
						
						
						// Each previously selected icon is lowered by 0→53 px and its caption
						// folded by scale 1→0. The isRunning guards mean a hide already in
						// progress is not restarted.
						if(sunOn){
                           sunOn=false;
                           if(!anim5.isRunning())
                           anim5.start();
                           if(!anim15.isRunning())
                           anim15.start();
						}
						if(handOn){
							handOn=false;
							if(!anim17.isRunning())
							anim17.start();
							if(!anim7.isRunning())
							anim7.start();
						}
						if(lightOn){
							lightOn=false;
							if(!anim19.isRunning())
							anim19.start();
							if(!anim9.isRunning())
							anim9.start();
						}
						if(bookOn){
							bookOn=false;
							if(!anim21.isRunning())
								anim21.start();
							if(!anim11.isRunning())
								anim11.start();
							
						}
						// A second tap on an already selected icon skips this block, so apart from
						// the press click it changes nothing.
						if(!glassesOn){
							AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
							int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
							createClickSound(blip);
						glassesOn=true;
						if(!anim12.isRunning())
							anim12.start();
						if(!anim.isRunning())
							anim.start();
						}
						
					}
				
				}
				return true;
			}
		});
		// Same pattern as glasses, for sun: show is anim14 and anim4, hide is anim15 and anim5.
		// Example: with sun raised, tapping hand ends anim14 and anim4, clears sunOn, starts anim5
		// and anim15, then plays blip and starts anim16 and anim6.
		sun.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(Active){
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					{
						AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
						int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
						createClickSound(downSnd);
					}
					
					if ((event.getAction()==MotionEvent.ACTION_UP) && Active){
						if(anim12.isRunning())
							anim12.end();
						if(anim.isRunning()) 
							anim.end();
						if(anim16.isRunning())
							anim16.end();
						if(anim6.isRunning()) 
							anim6.end();
						if(anim18.isRunning())
							anim18.end();
						if(anim8.isRunning()) 
							anim8.end();
						if(anim20.isRunning())
							anim20.end();
						if(anim10.isRunning())
							anim10.end();
						
						if(glassesOn){
	                           glassesOn=false;
	                           if(!anim13.isRunning())
	                           anim13.start();
	                           if(!anim3.isRunning())
	                           anim3.start();	
							}
						
						if(handOn){
							handOn=false;
							if(!anim17.isRunning())
							anim17.start();
							if(!anim7.isRunning())
							anim7.start();
						}
						if(lightOn){
							lightOn=false;
							if(!anim19.isRunning())
							anim19.start();
							if(!anim9.isRunning())
							anim9.start();
						}
						if(bookOn){
							bookOn=false;
							if(!anim21.isRunning())
								anim21.start();
							if(!anim11.isRunning())
								anim11.start();
							
						}
						if(!sunOn){
							AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
							int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
							createClickSound(blip);
							
						sunOn=true;
						if(!anim14.isRunning())
							anim14.start();
						if(!anim4.isRunning())
							anim4.start();
						}
					}
				
				}
				return true;
			}
		});
		
		// Same pattern as glasses, for hand: show is anim16 and anim6, hide is anim17 and anim7.
		hand.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(Active){
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					{
						AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
						int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
						createClickSound(downSnd);
					}
					
					if ((event.getAction()==MotionEvent.ACTION_UP) && Active){
						if(anim12.isRunning())
							anim12.end();
						if(anim.isRunning()) 
							anim.end();
						if(anim14.isRunning())
							anim14.end();
						if(anim4.isRunning()) 
							anim4.end();
						if(anim18.isRunning())
							anim18.end();
						if(anim8.isRunning()) 
							anim8.end();
						if(anim20.isRunning())
							anim20.end();
						if(anim10.isRunning())
							anim10.end();
						
						if(glassesOn){
	                           glassesOn=false;
	                           if(!anim13.isRunning())
	                           anim13.start();
	                           if(!anim3.isRunning())
	                           anim3.start();	
							}
						
						if(sunOn){
							sunOn=false;
							if(!anim5.isRunning())
							anim5.start();
							if(!anim15.isRunning())
							anim15.start();
						}
						if(lightOn){
							lightOn=false;
							if(!anim19.isRunning())
							anim19.start();
							if(!anim9.isRunning())
							anim9.start();
						}
						if(bookOn){
							bookOn=false;
							if(!anim21.isRunning())
								anim21.start();
							if(!anim11.isRunning())
								anim11.start();
							
						}
						if(!handOn){
							AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
							int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
							createClickSound(blip);
						handOn=true;
						if(!anim16.isRunning())
							anim16.start();
						if(!anim6.isRunning())
							anim6.start();
						}
					}
				
				}
				return true;
			}
		});
		// Same pattern as glasses, for drop, whose flag is lightOn: show is anim18 and anim8, hide
		// is anim19 and anim9.
		drop.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(Active){
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					{
						AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
						int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
						createClickSound(downSnd);
					}
					
					if ((event.getAction()==MotionEvent.ACTION_UP) && Active){
                         //drop is clicked
						if(anim12.isRunning())
							anim12.end();
						if(anim.isRunning()) 
							anim.end();
						if(anim14.isRunning())
							anim14.end();
						if(anim4.isRunning()) 
							anim4.end();
						if(anim16.isRunning())
							anim16.end();
						if(anim6.isRunning()) 
							anim6.end();
						if(anim20.isRunning())
							anim20.end();
						if(anim10.isRunning())
							anim10.end();	
						
						if(glassesOn){
	                           glassesOn=false;
	                           if(!anim13.isRunning())
	                           anim13.start();
	                           if(!anim3.isRunning())
	                           anim3.start();	
							}
						
						if(sunOn){
							sunOn=false;
							if(!anim5.isRunning())
							anim5.start();
							if(!anim15.isRunning())
							anim15.start();
						}
						if(handOn){
							handOn=false;
							if(!anim17.isRunning())
							anim17.start();
							if(!anim7.isRunning())
							anim7.start();
						}
						if(bookOn){
							bookOn=false;
							if(!anim21.isRunning())
								anim21.start();
							if(!anim11.isRunning())
								anim11.start();
							
						}
						bookOn=false;
						if(!lightOn){
							AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
							int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
							createClickSound(blip);
						lightOn=true;
						if(!anim18.isRunning())
							anim18.start();
						if(!anim8.isRunning())
							anim8.start();
						}
					}
				
				}
				return true;
			}
		});
		// Same pattern as glasses, for book: show is anim20 and anim10, hide is anim21 and anim11.
		book.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(Active){
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					{
						AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
						int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
						createClickSound(downSnd);
					}
					
					if ((event.getAction()==MotionEvent.ACTION_UP) && Active){
						if(anim12.isRunning())
							anim12.end();
						if(anim.isRunning()) 
							anim.end();
						if(anim14.isRunning())
							anim14.end();
						if(anim4.isRunning()) 
							anim4.end();
						if(anim16.isRunning())
							anim16.end();
						if(anim6.isRunning()) 
							anim6.end();
						if(anim18.isRunning())
							anim18.end();
						if(anim8.isRunning()) 
							anim8.end();
						
						if(glassesOn){
	                           glassesOn=false;
	                           if(!anim13.isRunning())
	                           anim13.start();
	                           if(!anim3.isRunning())
	                           anim3.start();	
							}
						
						if(sunOn){
							sunOn=false;
							if(!anim5.isRunning())
							anim5.start();
							if(!anim15.isRunning())
							anim15.start();
						}
						if(handOn){
							handOn=false;
							if(!anim17.isRunning())
							anim17.start();
							if(!anim7.isRunning())
							anim7.start();
						}
						if(lightOn){
							lightOn=false;
							if(!anim19.isRunning())
							anim19.start();
							if(!anim9.isRunning())
							anim9.start();
						}
						
						if(!bookOn){
							AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
							int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
							createClickSound(blip);
						bookOn=true;
						if(!anim20.isRunning())
							anim20.start();
						if(!anim10.isRunning())
							anim10.start();
						}
					}
				
				}
				return true;
			}
		});
		

		
		/* ------------------ Background Drawables ----------------------- */
		ResourceUtil.setBackgroundCompat(glasses,glassesdr);
		ResourceUtil.setBackgroundCompat(sun,sundr);
		ResourceUtil.setBackgroundCompat(hand,handdr );
		ResourceUtil.setBackgroundCompat(drop,dropdr);
		ResourceUtil.setBackgroundCompat(book, bookdr);
		
		// Children added later draw on top, so the icons are stacked in this order. rellay itself
		// is added to rellay3 after the captions, so icons draw over the captions.
		rellay.addView(glasses);
		rellay.addView(sun);
		rellay.addView(hand);
		rellay.addView(drop);
		rellay.addView(book);
		
		tv1=new TextView(context);
		tv2=new TextView(context);
		tv3=new TextView(context);
		tv4=new TextView(context);
		tv5=new TextView(context);
		RelativeLayout.LayoutParams vlp22=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		vlp22.addRule(RelativeLayout.CENTER_HORIZONTAL,1);
		tv6=new TextView(context);
		// The header is centred horizontally at the top of rellay3, drawn in white at alpha 200 of
		// 255 with 80 dp of top padding.
		tv6.setLayoutParams(vlp22);
		tv6.setText(R.string.header);
		tv6.setTypeface(font);
		ResourceUtil.setScaledTextSize(tv6, 32);
		tv6.setPadding(0, ResourceUtil.getDpAsPixelX(80), 0, 0);
		tv6.setTextColor(Color.argb(200, 255, 255, 255));
		
		// Stays hidden until the 1 s post makes it visible and starts its fade.
		tv6.setVisibility(View.INVISIBLE);
		
		ResourceUtil.setBackgroundCompat(tv1,glassesText);
		ResourceUtil.setBackgroundCompat(tv2, sunText);
		ResourceUtil.setBackgroundCompat(tv3, handText);
		ResourceUtil.setBackgroundCompat(tv4, lightText);
		ResourceUtil.setBackgroundCompat(tv5, booksText);
		 // A negative starting offset derived from -1.796 times the screen width. It holds only
		 // until anim2's first frame replaces it with width times the animated value.
		 rellay.setTranslationX(ResourceUtil.getDpAsPixelX((int) ((-1.796f * width)+ResourceUtil.getDpAsPixelX(30))));
		 glasses.setTranslationX(ResourceUtil.getDpAsPixelX(40));
		 // Icons sit at fifths of the screen width with small dp nudges. Example for width 1280:
		 // glasses 40 dp, sun 256 px + 20 dp, hand 512 px, drop 768 px - 20 dp, book 1024 px - 40
		 // dp.
		 sun.setTranslationX((0.2f*width)+ResourceUtil.getDpAsPixelX(20));
		 hand.setTranslationX(0.4f*width);
		 drop.setTranslationX((0.60f*width)-ResourceUtil.getDpAsPixelX(20));
		 book.setTranslationX((0.8f*width)-ResourceUtil.getDpAsPixelX(40));
		 // One LayoutParams object is shared by all five captions. Its width comes from
		 // getDpAsPixelX and its height from getPixelsForDpX.
		 LayoutParams lvp=new  LayoutParams(ResourceUtil.getDpAsPixelX(185),ResourceUtil.getPixelsForDpX(195));
		 
		 tv1.setLayoutParams(lvp);
		 tv1.setGravity(Gravity.LEFT);
		 // The top padding differs per caption (80, 100, 60, 116 and 80 dp), so each caption's
		 // text starts at its own height over its bitmap background.
		 tv1.setPadding(ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(10));
		 tv1.setTextColor(Color.argb(200, 255, 255, 255));
		 ResourceUtil.setScaledTextSize(tv1,16);
		 tv1.setMaxWidth(ResourceUtil.getDpAsPixelX(50));
		 
		 tv2.setLayoutParams(lvp);
		 tv2.setGravity(Gravity.LEFT);
		 tv2.setPadding(ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(10));
		 ResourceUtil.setScaledTextSize(tv2,16);
		 tv2.setTextColor(Color.argb(200, 255, 255, 255));
		 tv2.setMaxWidth(ResourceUtil.getDpAsPixelX(50));
		 
		 tv3.setLayoutParams(lvp);
		 tv3.setGravity(Gravity.LEFT);
		 tv3.setPadding(ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(60), ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(10));
		 ResourceUtil.setScaledTextSize(tv3,16);
		 tv3.setTextColor(Color.argb(200, 255, 255, 255));
		 tv3.setMaxWidth(ResourceUtil.getDpAsPixelX(50));
		 

		 tv4.setLayoutParams(lvp);
		 tv4.setGravity(Gravity.LEFT);
		 ResourceUtil.setScaledTextSize(tv4,16);
		 tv4.setPadding(ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(116), ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(10));
		 tv4.setTextColor(Color.argb(200, 255, 255, 255));
		 tv4.setMaxWidth(ResourceUtil.getDpAsPixelX(50));
		 
		 tv5.setLayoutParams(lvp);
		 tv5.setGravity(Gravity.LEFT);
		 ResourceUtil.setScaledTextSize(tv5,16);
		 tv5.setPadding(ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(10));
		 tv5.setTextColor(Color.argb(200, 255, 255, 255));
		 tv5.setMaxWidth(ResourceUtil.getDpAsPixelX(50));
		 
		 // All captions share one vertical offset of 47% of the screen height. For example, a 720
		 // px height gives 338.4 px. Horizontal offsets roughly follow the icon fifths.
		 tv1.setTranslationY(0.47f*height);
		 tv1.setTranslationX((0.012f*width)+ResourceUtil.getDpAsPixelX(40));
		 tv2.setTranslationY(0.47f*height);
		 tv2.setTranslationX((0.210f*width)+ResourceUtil.getDpAsPixelX(21));
		 tv3.setTranslationY(0.47f*height);
		 tv3.setTranslationX(0.410f*width);
		 tv4.setTranslationY(0.47f*height);
		 tv4.setTranslationX((0.615f*width)-ResourceUtil.getDpAsPixelX(24));
		 tv5.setTranslationY(0.47f*height);
		 tv5.setTranslationX((0.815f*width)-ResourceUtil.getDpAsPixelX(43));
		 
		 tv1.setText(R.string.specs);
		 tv2.setText(R.string.sun);
		 tv3.setText(R.string.hand);
		 tv4.setText(R.string.light);
		 tv5.setText(R.string.book);
		 
		 tv1.setVisibility(View.INVISIBLE);
		 tv2.setVisibility(View.INVISIBLE);
		 tv3.setVisibility(View.INVISIBLE);
		 tv4.setVisibility(View.INVISIBLE);
		 tv5.setVisibility(View.INVISIBLE);
		 
		 tv1.setPivotX(tv1.getWidth()/2);
		 tv1.setPivotY(0);
		 // pivotY 0 anchors scaling at the top edge, so a caption unrolls downward as scaleY goes
		 // 0→1. A scaleY of 0 starts every caption collapsed.
		 tv1.setScaleY(0f);
		 
		 tv2.setPivotX(tv2.getWidth()/2);
		 tv2.setPivotY(0);
		 tv2.setScaleY(0f);
		 
		 tv3.setPivotX(tv3.getWidth()/2);
		 tv3.setPivotY(0);
		 tv3.setScaleY(0f);
		 
		 tv4.setPivotX(tv4.getWidth()/2);
		 tv4.setPivotY(0);
		 tv4.setScaleY(0f);
		 
		 tv5.setPivotX(tv5.getWidth()/2);
		 tv5.setPivotY(0);
		 tv5.setScaleY(0f);
	
		 // The captions are made visible again here, but they remain unseen because scaleY is
		 // still 0 until their show animator runs.
		 tv1.setVisibility(View.VISIBLE);
		 tv1.invalidate();
		 tv2.setVisibility(View.VISIBLE);
		 tv3.setVisibility(View.VISIBLE);
		 tv4.setVisibility(View.VISIBLE);
		 tv5.setVisibility(View.VISIBLE);
		 
		rellay3.addView(tv1);
		rellay3.addView(tv2);
		rellay3.addView(tv3);
		rellay3.addView(tv4);
		rellay3.addView(tv5);
		rellay3.addView(tv6);
		LayoutParams lvp1=new  LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
	

		/* ------ rellay ---- */
		rellay3.setLayoutParams(lvp1);
		// rellay3 holds the captions, the header and the icon row, and it is this view's only
		// child, which onLayout pins to the padding corner.
		rellay3.addView(rellay);
		addView(rellay3);
		
		/* ------------------- Animation ONE --------------------------- */
		anim = ValueAnimator.ofFloat(0f, 1f);
		// Caption animators run for 500 ms, twice the 250 ms of the icon raise and lower
		// animators. Each update converts the animated Float to a string and parses it back to the
		// same float.
		anim.setDuration(500);
		ViewHelper.setInterpolatorValue(anim);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				
				// ivCentre is never added to the screen. The check only stops updates once
				// onDetachedFromWindow has nulled it.
				if (ivCentre != null) {
					tv1.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
				}
			}
		});
		/* ---- animation 2 ----- */
		anim2 = ValueAnimator.ofFloat(-1, 0.017f);
		// Slides the row over 1 s. Each frame sets translationX to the value times width; for
		// width 1280 it goes from -1280 px to about 21.8 px.
		anim2.setDuration(1000);
		ViewHelper.setInterpolatorValue(anim2);
		anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (rellay != null) {
					rellay.setTranslationX(Float.parseFloat(animation.getAnimatedValue().toString())*width);
				}
			}
		});
		
		/* ----- animation3 ------- */
		anim3 = ValueAnimator.ofFloat(1, 0f);
		anim3.setDuration(500);
		ViewHelper.setInterpolatorValue(anim3);
		anim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				
					tv1.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
			
			}
		});
		
		
		/* ------------------- animation4 --------------------------- */
		anim4 = ValueAnimator.ofFloat(0, 1f);
		anim4.setDuration(500);
		ViewHelper.setInterpolatorValue(anim4);
		anim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				
					tv2.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
				
			}
		});
		
		/* ----- animation5 ------- */
		anim5 = ValueAnimator.ofFloat(1, 0f);
		anim5.setDuration(500);
		ViewHelper.setInterpolatorValue(anim5);
		anim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				

				tv2.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
			}
		});
		
		
		/* ------------------- Animation6 --------------------------- */
		anim6 = ValueAnimator.ofFloat(0, 1f);
		anim6.setDuration(500);
		ViewHelper.setInterpolatorValue(anim6);
		anim6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				
					tv3.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
				
			}
		});
		
		/* ----- animation 7 ------- */
		anim7 = ValueAnimator.ofFloat(1, 0f);
		anim7.setDuration(500);
		ViewHelper.setInterpolatorValue(anim7);
		anim7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				

				tv3.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
			}
		});
		
		
		/* ------------------- animation 8 --------------------------- */
		anim8 = ValueAnimator.ofFloat(0, 1f);
		anim8.setDuration(500);
		ViewHelper.setInterpolatorValue(anim8);
		anim8.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				
					tv4.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
			
			}
		});
		/* ---- animation 9 ----- */
		anim9 = ValueAnimator.ofFloat(1, 0f);
		anim9.setDuration(500);
		ViewHelper.setInterpolatorValue(anim9);
		anim9.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				

				tv4.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
			}
		});
		
		/* ------------------- animation 10 --------------------------- */
		anim10 = ValueAnimator.ofFloat(0, 1f);
		anim10.setDuration(500);
		ViewHelper.setInterpolatorValue(anim10);
		anim10.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				
					tv5.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
			
			}
		});
		/* ---- animation 11 ----- */
		anim11 = ValueAnimator.ofFloat(1, 0f);
		anim11.setDuration(500);
		ViewHelper.setInterpolatorValue(anim11);
		anim11.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				

				tv5.setScaleY(Float.parseFloat(animation.getAnimatedValue().toString()));
			}
		});
		
		// Raises glasses from translationY 53 px to 0. These values are absolute, so they replace
		// the centring offset set in onGlobalLayout.
		anim12 = ValueAnimator.ofFloat(53f, 0f);
		anim12.setDuration(250);
		ViewHelper.setInterpolatorValue(anim12);
		anim12.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				glasses.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		
		anim13 = ValueAnimator.ofFloat(0, 53f);
		anim13.setDuration(250);
		ViewHelper.setInterpolatorValue(anim13);
		anim13.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				glasses.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		anim14 = ValueAnimator.ofFloat(53f, 0f);
		anim14.setDuration(250);
		ViewHelper.setInterpolatorValue(anim14);
		anim14.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				sun.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		
		anim15 = ValueAnimator.ofFloat(0, 53f);
		anim15.setDuration(250);
		ViewHelper.setInterpolatorValue(anim15);
		anim15.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				sun.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		anim16 = ValueAnimator.ofFloat(53f, 0f);
		anim16.setDuration(250);
		ViewHelper.setInterpolatorValue(anim16);
		anim16.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				hand.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		
		anim17 = ValueAnimator.ofFloat(0, 53f);
		anim17.setDuration(250);
		ViewHelper.setInterpolatorValue(anim17);
		anim17.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				hand.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		anim18 = ValueAnimator.ofFloat(53f, 0f);
		anim18.setDuration(250);
		ViewHelper.setInterpolatorValue(anim18);
		anim18.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				drop.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		
		anim19 = ValueAnimator.ofFloat(0, 53f);
		anim19.setDuration(250);
		ViewHelper.setInterpolatorValue(anim19);
		anim19.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				drop.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		
		anim20 = ValueAnimator.ofFloat(53f, 0f);
		anim20.setDuration(250);
		ViewHelper.setInterpolatorValue(anim20);
		anim20.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				book.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		
		anim21 = ValueAnimator.ofFloat(0, 53f);
		anim21.setDuration(250);
		ViewHelper.setInterpolatorValue(anim21);
		anim21.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				book.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()));

			}
		});
		
		anim22 = ValueAnimator.ofFloat(0, 1f);
		// Fades the header alpha from 0 to 1 over 1 s. Its first frame sets alpha to 0 right after
		// tv6 becomes visible.
		anim22.setDuration(1000);
		ViewHelper.setInterpolatorValue(anim22);
		anim22.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (ivCentre != null) {
					tv6.setAlpha(Float.parseFloat(animation.getAnimatedValue().toString()));
				}
			}
		});
		
		
		
		handler=new Handler();
		
			
		// The header is shown at 1 s, while narration started at 800 ms.
		handler.postDelayed(new Runnable() {

			public void run() {
				tv6.setVisibility(View.VISIBLE);
				anim22.start();
			}
		}, 1000);
		
		// The row slide starts at 2 s, after the header fade has finished.
		handler.postDelayed(new Runnable() {

			public void run() {
				
				anim2.start();
			}
		}, 2000);
	

		/*------------------ Screen destroy instance listener ----------------------- */
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Cancels a narration start that is still pending before releasing the shared
				// player, so the runnable cannot start playback after teardown.
				handler1.removeCallbacks(audioThread);
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	/*------------------ Constructor End --------------------------- */
	
	public void createClickSound(int soundclickId) {
		// Plays at half volume on both channels, with priority 1, no loop and playback rate 2, the
		// top of SoundPool's 0.5 to 2 range.
		soundPoolClick.play(soundclickId, 0.5f, 0.5f, 1, 0, 2f);
	}

	/**
	 * Up to 10 click sounds can overlap. The returned sample ids are stored in downSnd and blip
	 * for the touch listeners.
	 */
	public void loadClickSound() {
		soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		downSnd = ResourceUtil.loadSfx(this.context, "cbse_g08_s02_l16_t03_sc010_button_click", soundPoolClick);
		blip = ResourceUtil.loadSfx(this.context, "cbse_g08_s02_l16_t03_sc010_blip_sfx_01", soundPoolClick);
	}
	/**
	 * Teardown order: pending posts are removed first, then animators are cancelled, because their
	 * update listeners read the view fields that are nulled at the end.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A null token removes every runnable and message on handler, including the header and
		// slide posts if they have not fired yet.
		handler.removeCallbacksAndMessages(null);
		if(anim!=null&&anim.isRunning()){
			anim.cancel();
	anim=null;
		}
		if(anim2!=null&&anim2.isRunning()){
			anim2.cancel();
			anim2=null;
		}
		// Cancelled but not nulled. anim and anim2 above are cancelled and nulled only when they
		// were running.
		for (ValueAnimator a : new ValueAnimator[]{anim3,anim4,anim5,anim6,anim7,anim8,anim9,anim10,anim11,anim12,anim13,anim14,anim15,anim16,anim17,anim18,anim19,anim20,anim21,anim22}) {
			if (a != null) a.cancel();
		}
		// Releases both sound pools; their sample ids become invalid after this.
		if (snd != null) snd.release();
		if (soundPoolClick != null) soundPoolClick.release();
		
		wm=null;
		context=null;
		storagePath=null;
		ivCentre=null;
		glassesdr=null;
		sundr=null;
		handdr=null;
		dropdr=null;
		bookdr=null;
		rellay=null;
		rellay2=null;
		rellay3=null;
	
		glasses=null;
		sun=null;
		hand=null;
		drop=null;
		book=null;
		handler=null;
		tv1=null;
		tv2=null;
		tv3=null;
		tv4=null;
		tv5=null;	
	}

	/**
	 * Lays out every non-GONE child at the top-left padding corner at its measured size, instead
	 * of stacking children the way LinearLayout does.
	 */
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		final int count = super.getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				final int childLeft = getPaddingLeft();
				final int childTop = getPaddingTop();
				child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}
	
	/**
	 * Playback is delegated to ResourceUtil.playAudio. Starting in the prepared callback means
	 * soundStart marks real audio start, not the request. On completion, touch is enabled and that
	 * player is released.
	 */
	public void playAudio(String fileName) {
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				soundStart = System.currentTimeMillis();
			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Active=true;
				mp.release();

			}
		});
	}
	/**
	 * Replaces any scheduled narration with audioName, starting 800 ms later on handler1.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		// The old runnable must be removed before audioThread is reassigned; otherwise its
		// reference is lost and two narrations could start.
		handler1.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		handler1.postDelayed(audioThread, 800);
	}
}
