/*
 * Builds an instrument-picker screen. Six instrument tiles slide in from both sides, an
 * introductory voice-over plays, and the tiles accept touches only once it has finished. Pressing
 * and releasing a tile does several things: it runs the shared animAccess animations on every
 * tile, fills the shared popup (RELPOPUP, popImG, popTxt) with that instrument's picture and
 * caption, detaches all tile listeners, and plays the instrument's clip. When the clip completes,
 * the popup gets a click listener. Clicking the popup hides it, reverses the tile animations and
 * re-attaches every tile listener. The flow therefore runs intro audio, tile release, clip
 * completion, popup click, and the tiles stay unhooked between release and popup click.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc01;

import com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc16.MyAnimationFinal;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView1 extends RelativeLayout {

	/**
	 * Index 0 is the introductory voice-over, which the constructor also plays by name; indices 1
	 * to 6 are the instrument clips. setAudioHandler indexes this array directly, so any id
	 * outside 0–6 throws ArrayIndexOutOfBoundsException. The touch handlers play their clips by
	 * literal name, not through this array, so editing an entry here does not change what a tile
	 * plays.
	 */
	public static String audioFileIds [] = {
		"cbse_g08_s02_l13_t02_f1_vo1",
		"cbse_g08_s02_l13_t01_sc01_native_drum_loop",					// DRUM
		"cbse_g08_s02_l13_t01_sc01_flute_alto_lick",					// FLUTE
		"cbse_g08_s02_l13_t01_sc01_guitar_classical_lick",				// GUITAR
		"cbse_g08_s02_l13_t01_sc01_musical_violin",						// VIOLIN
		"cbse_g08_s02_l13_t01_sc01_sax_tenor_lick",						// SAXOPHONE
		"cbse_g08_s02_l13_t01_sc01_Tabla"								// TABLA
	};

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Context context;
	

	/**
	 * Picture views inside the tiles; within this class each gets its bitmap once in the
	 * constructor.
	 */
	public ImageView imgVwDrum, imgVwGuitar, imgVwFlute, imgVwTabla, imgVwViolin, imgVwSaxoPhn;
	/**
	 * Popup picture and caption, overwritten by whichever tile was last released.
	 */
	public ImageView popImG;

	public TextView popTxt;

	/**
	 * Tile containers: these slide in, receive the touch listeners and are animated as a group.
	 * Each must hold at least two children, because the handlers fade getChildAt(0) and
	 * getChildAt(1), and getChildAt returns null past the last child.
	 */
	public RelativeLayout drumREL,guitorREL,fluteREL,tablaREL,voilinREL,saxophnREL;
	/**
	 * One popup shared by all six instruments; its content and click listener are swapped for each
	 * instrument.
	 */
	public RelativeLayout RELPOPUP;

	/**
	 * Helper whose fade and zoom methods drive every tile and popup animation after the slide-in.
	 */
	public MyAnimationFinal animAccess;


	public boolean  drumExp=false;

	/**
	 * Wires the screen in a fixed order: inflate and look up views, load bitmaps, park and slide
	 * in the tiles, create animAccess, register cleanup, then start the voice-over whose
	 * completion enables touch. Java initialises listener fields such as DRUMCLICK right after
	 * super and before this body runs, so they are already non-null when the completion callback
	 * attaches them.
	 */
	public CustomView1(Context context) {
		super(context);

		this.context = context;


		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent, so the layout_* attributes on the layout's root element are
		// dropped and addView gives it default RelativeLayout parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t01_scn01, null);

		addView(rootContainer);

		// Each cast assumes the element type in the layout; a missing id yields null, which fails
		// at the first use below.
		imgVwDrum= (ImageView)rootContainer.findViewById(R.id.ivdrum);
		imgVwGuitar= (ImageView)rootContainer.findViewById(R.id.ivguitar);
		imgVwFlute= (ImageView)rootContainer.findViewById(R.id.ivflute);
		imgVwTabla= (ImageView)rootContainer.findViewById(R.id.ivtabla);
		imgVwViolin= (ImageView)rootContainer.findViewById(R.id.ivvoilin);
		imgVwSaxoPhn= (ImageView)rootContainer.findViewById(R.id.ivsaxophone);

		popImG= (ImageView)rootContainer.findViewById(R.id.ivpopupIMG);

		popTxt=(TextView)rootContainer.findViewById(R.id.tvpopuptext);


		imgVwDrum.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_01"));
		imgVwGuitar.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_02"));
		imgVwFlute.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_03"));
		imgVwTabla.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_04"));
		imgVwViolin.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_05"));
		imgVwSaxoPhn.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_06"));

		drumREL=(RelativeLayout)rootContainer.findViewById(R.id.reldrum);
		guitorREL=(RelativeLayout)rootContainer.findViewById(R.id.relguitar);
		fluteREL=(RelativeLayout)rootContainer.findViewById(R.id.relflute);
		tablaREL=(RelativeLayout)rootContainer.findViewById(R.id.reltabla);
		voilinREL=(RelativeLayout)rootContainer.findViewById(R.id.relvoilin);
		saxophnREL=(RelativeLayout)rootContainer.findViewById(R.id.relsaxophone);

		RELPOPUP=(RelativeLayout)rootContainer.findViewById(R.id.relPOPUP);

		// Tiles are parked far off-screen before animating: the left column at -1500 dp, the right
		// column at +1500 dp. Setting x here keeps them out of view during the 1300–1500 ms start
		// delays, before the animator applies its own start value.
		drumREL.setX(ResourceUtil.getDpAsPixelX(-1500));
		guitorREL.setX(ResourceUtil.getDpAsPixelX(-1500));
		fluteREL.setX(ResourceUtil.getDpAsPixelX(-1500));

		tablaREL.setX(ResourceUtil.getDpAsPixelX(1500));
		voilinREL.setX(ResourceUtil.getDpAsPixelX(1500));
		saxophnREL.setX(ResourceUtil.getDpAsPixelX(1500));

		// Each tile moves only along x for 1000 ms. The delays stagger the entry: flute and
		// saxophone arrive first (done at 1300 + 1000 = 2300 ms), guitar and violin at 2400 ms,
		// drum and tabla last at 2500 ms. Paired tiles from opposite sides end on the same x (70,
		// 350 or 630 dp), so their vertical separation comes from the layout.
		runAnimationTrans(drumREL, "x", 1000, 1500, ResourceUtil.getDpAsPixelX(-1500), ResourceUtil.getDpAsPixelX(70));// delay1500
		runAnimationTrans(guitorREL, "x", 1000, 1400, ResourceUtil.getDpAsPixelX(-1500), ResourceUtil.getDpAsPixelX(350));// delay1400
		runAnimationTrans(fluteREL, "x", 1000, 1300, ResourceUtil.getDpAsPixelX(-1500), ResourceUtil.getDpAsPixelX(630));// delay1300

		runAnimationTrans(tablaREL, "x", 1000, 1500, ResourceUtil.getDpAsPixelX(1500), ResourceUtil.getDpAsPixelX(70));// delay1500
		runAnimationTrans(voilinREL, "x", 1000, 1400, ResourceUtil.getDpAsPixelX(1500), ResourceUtil.getDpAsPixelX(350));// delay1400
		runAnimationTrans(saxophnREL, "x", 1000, 1300, ResourceUtil.getDpAsPixelX(1500), ResourceUtil.getDpAsPixelX(630));// delay1300

		// Handlers are attached only after the voice-over completes, so creating the helper after
		// the slide-in calls still precedes any use by a touch handler.
		animAccess = new MyAnimationFinal();
        
        
        // When the surrounding screen is torn down, the shared media player is released so a
        // running clip does not outlive the view.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
            }
        });
        
        ResourceUtil.forceGcAndNotify();
        
		// instruments become tappable once the introduction audio has finished
		ResourceUtil.playAudio("cbse_g08_s02_l13_t02_f1_vo1", new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {

				drumREL.setOnTouchListener(DRUMCLICK);
				guitorREL.setOnTouchListener(GUITARCLICK);
				fluteREL.setOnTouchListener(FLUTECLICK);
				tablaREL.setOnTouchListener(TABLACLICK);
				voilinREL.setOnTouchListener(VOILINCLICK);
				saxophnREL.setOnTouchListener(SAXOPHNCLICK);

			}
		});

	}

    /**
     * Plays the clip at the given index of audioFileIds with no completion callback; being static,
     * it touches no view state.
     */
    public static void setAudioHandler(int id) 
    {
    	ResourceUtil.playAudio(audioFileIds[id]);
    }

    /**
     * Re-attaches each tile's own touch listener; every popup dismissal calls this so a new
     * instrument can be chosen.
     */
    public void ActivateAlllTabs()
    {
    	drumREL.setOnTouchListener(DRUMCLICK);
		guitorREL.setOnTouchListener(GUITARCLICK);
		fluteREL.setOnTouchListener(FLUTECLICK);
		tablaREL.setOnTouchListener(TABLACLICK);
		voilinREL.setOnTouchListener(VOILINCLICK);
		saxophnREL.setOnTouchListener(SAXOPHNCLICK);

    }

    /**
     * Passing null removes the listeners, so the tiles ignore touches while a clip plays and its
     * popup is open; a second tap can then neither start another clip nor overwrite the popup
     * content.
     */
    public void deActivateAllTabs()
    {
    	drumREL.setOnTouchListener(null);
		guitorREL.setOnTouchListener(null);
		fluteREL.setOnTouchListener(null);
		tablaREL.setOnTouchListener(null);
		voilinREL.setOnTouchListener(null);
		saxophnREL.setOnTouchListener(null);

    }

    /**
     * Acts only for audioID 0, replaying the voice-over through setAudioHandler; any other id does
     * nothing.
     */
    public void playAssociatedComponents(int audioID)
    {
    	if (audioID==0)
    	{
    		setAudioHandler(0);
    	}
    }

    /**
     * Touch handler for the drum tile; the other five follow the same pattern with their own tile,
     * picture, caption, clip and popup listener. ACTION_DOWN gives press feedback and ACTION_UP
     * opens the popup; other actions, such as ACTION_MOVE, fall to default and change nothing.
     */
    public View.OnTouchListener DRUMCLICK= new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					// The popup becomes visible but fully transparent on press, so the fade
					// started on release has a laid-out view to bring in.
					RELPOPUP.setVisibility(View.VISIBLE);
					RELPOPUP.setAlpha(0);
					// Pressed state: the tile drops to 80% scale and takes the highlight colour
					// until the finger lifts.
					drumREL.setScaleX(0.8f);
					drumREL.setScaleY(0.8f);
					drumREL.setBackgroundColor(Color.parseColor("#50feff"));
					ResourceUtil.playSfxSound();
				break;

				case MotionEvent.ACTION_UP:
					// Scale and resting background are restored before the group animations start.
					drumREL.setScaleX(1f);
					drumREL.setScaleY(1f);
					drumREL.setBackgroundColor(Color.parseColor("#fffece"));

					// Fades the tile's first two children, runs ZoomtoSmallAnimation on all six
					// tiles and fades the drum tile itself; POPUPDRUMCLICK later runs the opposite
					// calls on the same views.
					animAccess.runAnimationFade(drumREL.getChildAt(0), 1, 0, 100, 100);
					animAccess.runAnimationFade(drumREL.getChildAt(1), 1, 0, 100, 100);
					animAccess.ZoomtoSmallAnimation(drumREL,100);
					animAccess.ZoomtoSmallAnimation(guitorREL,100);
					animAccess.ZoomtoSmallAnimation(fluteREL,100);
					animAccess.ZoomtoSmallAnimation(tablaREL,100);
					animAccess.ZoomtoSmallAnimation(voilinREL,100);
					animAccess.ZoomtoSmallAnimation(saxophnREL,100);
					animAccess.runAnimationFade(drumREL, 1, 0, 100, 100);
					
					// Popup content is set on every release because the one popup is shared by all
					// instruments.
					popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_14"));
					popTxt.setText("Drum");
					animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
					animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
					
					// Tiles are detached only after every animation call has been started, and
					// stay detached until the popup is clicked.
					deActivateAllTabs();

					// The popup gets its click listener only when the clip completes, so it cannot
					// be dismissed while the drum loop is still playing.
					ResourceUtil.playAudio("cbse_g08_s02_l13_t01_sc01_native_drum_loop", new MediaPlayer.OnCompletionListener(){

						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							RELPOPUP.setOnClickListener(POPUPDRUMCLICK);
						}
					});

				break;
				default:
				break;
			}
			// Returning true consumes ACTION_DOWN; without it the view would not receive the
			// matching ACTION_UP, and the popup would never open.
			return true;
		}
	};

	/**
	 * Dismisses the drum popup and reverses DRUMCLICK's release. It hides the popup, fades the
	 * drum tile and its two children back in, and runs ZoomOutToBigAnimation on all six tiles.
	 */
	public View.OnClickListener POPUPDRUMCLICK= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
			// Hidden at once, so no further click reaches it while the tiles return.
			RELPOPUP.setVisibility(View.GONE);
			
			animAccess.runAnimationFade(drumREL, 0, 1, 100, 100);
			
			animAccess.ZoomOutToBigAnimation(drumREL,100);
			animAccess.ZoomOutToBigAnimation(guitorREL,100);
			animAccess.ZoomOutToBigAnimation(fluteREL,100);
			animAccess.ZoomOutToBigAnimation(tablaREL,100);
			animAccess.ZoomOutToBigAnimation(voilinREL,100);
			animAccess.ZoomOutToBigAnimation(saxophnREL,100);
			animAccess.runAnimationFade(drumREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(drumREL.getChildAt(1), 0, 1, 100, 100);
			// setOnClickListener makes a view clickable again, so this keeps the popup inert only
			// until the next clip completion registers a listener.
			RELPOPUP.setClickable(false);
			
			// Touch is restored last, after every reverse animation has been started.
			ActivateAlllTabs();
			ResourceUtil.playSfxSound();

		}
	};

	/**
	 * Same press and release sequence as DRUMCLICK, applied to the guitar tile with its own
	 * picture, caption and clip, and handing off to POPUPGUITARCLICK.
	 */
	public OnTouchListener GUITARCLICK = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					RELPOPUP.setVisibility(View.VISIBLE);
					RELPOPUP.setAlpha(0);
					guitorREL.setScaleX(0.8f);
					guitorREL.setScaleY(0.8f);
					guitorREL.setBackgroundColor(Color.parseColor("#50feff"));
					ResourceUtil.playSfxSound();
				break;

				case MotionEvent.ACTION_UP:
					guitorREL.setScaleX(1f);
					guitorREL.setScaleY(1f);
					guitorREL.setBackgroundColor(Color.parseColor("#fffece"));

					animAccess.runAnimationFade(guitorREL.getChildAt(0), 1, 0, 100, 100);
					animAccess.runAnimationFade(guitorREL.getChildAt(1), 1, 0, 100, 100);

					animAccess.ZoomtoSmallAnimation(guitorREL,100);
					animAccess.ZoomtoSmallAnimation(drumREL,100);
					animAccess.ZoomtoSmallAnimation(fluteREL,100);
					animAccess.ZoomtoSmallAnimation(tablaREL,100);
					animAccess.ZoomtoSmallAnimation(voilinREL,100);
					animAccess.ZoomtoSmallAnimation(saxophnREL,100);
					animAccess.runAnimationFade(guitorREL, 1, 0, 100, 100);
				

					popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_11"));
					popTxt.setText("Guitar");
					animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
					animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
					
					deActivateAllTabs();

					ResourceUtil.playAudio("cbse_g08_s02_l13_t01_sc01_guitar_classical_lick", new MediaPlayer.OnCompletionListener(){

						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							RELPOPUP.setOnClickListener(POPUPGUITARCLICK);
						}
					});
				break;
				default:
				break;
			}
			return true;
		}
	};

	/**
	 * Reverse of GUITARCLICK's release, mirroring POPUPDRUMCLICK for the guitar tile.
	 */
	public View.OnClickListener POPUPGUITARCLICK= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			
			animAccess.runAnimationFade(guitorREL, 0, 1, 100, 100);

			animAccess.ZoomOutToBigAnimation(drumREL,100);
			animAccess.ZoomOutToBigAnimation(guitorREL,100);
			animAccess.ZoomOutToBigAnimation(fluteREL,100);
			animAccess.ZoomOutToBigAnimation(tablaREL,100);
			animAccess.ZoomOutToBigAnimation(voilinREL,100);
			animAccess.ZoomOutToBigAnimation(saxophnREL,100);

			animAccess.runAnimationFade(guitorREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(guitorREL.getChildAt(1), 0, 1, 100, 100);
			RELPOPUP.setClickable(false);

			ActivateAlllTabs();
			ResourceUtil.playSfxSound();
		}
	};

	/**
	 * Flute version of the handler; here the flute tile's own fade starts after the popup content
	 * is set, not before it.
	 */
	public View.OnTouchListener FLUTECLICK=new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					RELPOPUP.setVisibility(View.VISIBLE);
					RELPOPUP.setAlpha(0);
					fluteREL.setScaleX(0.8f);
					fluteREL.setScaleY(0.8f);
					fluteREL.setBackgroundColor(Color.parseColor("#50feff"));
					ResourceUtil.playSfxSound();
				break;

				case MotionEvent.ACTION_UP:
					fluteREL.setScaleX(1f);
					fluteREL.setScaleY(1f);
					fluteREL.setBackgroundColor(Color.parseColor("#fffece"));	

					animAccess.runAnimationFade(fluteREL.getChildAt(0), 1, 0, 100, 100);
					animAccess.runAnimationFade(fluteREL.getChildAt(1), 1, 0, 100, 100);
					animAccess.ZoomtoSmallAnimation(fluteREL,100);
					animAccess.ZoomtoSmallAnimation(drumREL,100);
					animAccess.ZoomtoSmallAnimation(guitorREL,100);
					animAccess.ZoomtoSmallAnimation(tablaREL,100);
					animAccess.ZoomtoSmallAnimation(voilinREL,100);
					animAccess.ZoomtoSmallAnimation(saxophnREL,100);

					popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_12"));
					popTxt.setText("Flute");
					animAccess.runAnimationFade(fluteREL, 1, 0, 100, 100);
					animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
					animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getPixelsForDpX(400), ResourceUtil.getPixelsForDpX(240));
					
					deActivateAllTabs();

					ResourceUtil.playAudio("cbse_g08_s02_l13_t01_sc01_flute_alto_lick", new MediaPlayer.OnCompletionListener(){

						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							RELPOPUP.setOnClickListener(POPUPFLUTECLICK);
						}
					});


				break;
				default:
				break;
			}
			return true;
		}
	};

	/**
	 * Reverse of FLUTECLICK's release, mirroring POPUPDRUMCLICK for the flute tile.
	 */
	public View.OnClickListener POPUPFLUTECLICK= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			
			animAccess.runAnimationFade(fluteREL, 0, 1, 100, 100);

			animAccess.ZoomOutToBigAnimation(drumREL,100);
			animAccess.ZoomOutToBigAnimation(guitorREL,100);
			animAccess.ZoomOutToBigAnimation(fluteREL,100);
			animAccess.ZoomOutToBigAnimation(tablaREL,100);
			animAccess.ZoomOutToBigAnimation(voilinREL,100);
			animAccess.ZoomOutToBigAnimation(saxophnREL,100);

			animAccess.runAnimationFade(fluteREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(fluteREL.getChildAt(1), 0, 1, 100, 100);
			RELPOPUP.setClickable(false);

			ActivateAlllTabs();		
			ResourceUtil.playSfxSound();
		}
	};

	/**
	 * Tabla version of the handler; it passes 50 rather than 100 as the last argument of the popup
	 * fade.
	 */
	public View.OnTouchListener TABLACLICK=	new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					RELPOPUP.setVisibility(View.VISIBLE);
					RELPOPUP.setAlpha(0);
					tablaREL.setScaleX(0.8f);
					tablaREL.setScaleY(0.8f);
					tablaREL.setBackgroundColor(Color.parseColor("#50feff"));
					ResourceUtil.playSfxSound();
				break;

				case MotionEvent.ACTION_UP:

					tablaREL.setScaleX(1f);
					tablaREL.setScaleY(1f);
					tablaREL.setBackgroundColor(Color.parseColor("#fffece"));	

					animAccess.runAnimationFade(tablaREL.getChildAt(0), 1, 0, 100, 100);
					animAccess.runAnimationFade(tablaREL.getChildAt(1), 1, 0, 100, 100);

					animAccess.ZoomtoSmallAnimation(tablaREL,100);
					animAccess.ZoomtoSmallAnimation(drumREL,100);
					animAccess.ZoomtoSmallAnimation(guitorREL,100);
					animAccess.ZoomtoSmallAnimation(fluteREL,100);
					animAccess.ZoomtoSmallAnimation(voilinREL,100);
					animAccess.ZoomtoSmallAnimation(saxophnREL,100);

					animAccess.runAnimationFade(tablaREL, 1, 0, 100, 100);
					
					

					popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_15"));
					popTxt.setText("Tabla");
					animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 50);
					animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
					
					deActivateAllTabs();

					ResourceUtil.playAudio("cbse_g08_s02_l13_t01_sc01_Tabla", new MediaPlayer.OnCompletionListener(){

						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							RELPOPUP.setOnClickListener(POPUPTABLACLICK);
						}
					});



				break;
				default:
				break;
			}
			return true;
		}
	};

	/**
	 * Reverse of TABLACLICK's release, mirroring POPUPDRUMCLICK for the tabla tile.
	 */
	public View.OnClickListener POPUPTABLACLICK= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			
			animAccess.runAnimationFade(tablaREL, 0, 1, 100, 100);

			animAccess.ZoomOutToBigAnimation(drumREL,100);
			animAccess.ZoomOutToBigAnimation(guitorREL,100);
			animAccess.ZoomOutToBigAnimation(fluteREL,100);
			animAccess.ZoomOutToBigAnimation(tablaREL,100);
			animAccess.ZoomOutToBigAnimation(voilinREL,100);
			animAccess.ZoomOutToBigAnimation(saxophnREL,100);

			animAccess.runAnimationFade(tablaREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(tablaREL.getChildAt(1), 0, 1, 100, 100);

			RELPOPUP.setClickable(false);
			
			ActivateAlllTabs();

			ResourceUtil.playSfxSound();

		}
	};

	/**
	 * Violin version of the handler, handing off to POPUPVOILINCLICK once the violin clip
	 * completes.
	 */
	public View.OnTouchListener VOILINCLICK= new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					RELPOPUP.setVisibility(View.VISIBLE);
					RELPOPUP.setAlpha(0);
					voilinREL.setScaleX(0.8f);
					voilinREL.setScaleY(0.8f);
					voilinREL.setBackgroundColor(Color.parseColor("#50feff"));
					ResourceUtil.playSfxSound();
				break;
				case MotionEvent.ACTION_UP:
					voilinREL.setScaleX(1f);
					voilinREL.setScaleY(1f);
					voilinREL.setBackgroundColor(Color.parseColor("#fffece"));

					animAccess.runAnimationFade(voilinREL.getChildAt(0), 1, 0, 100, 100);
					animAccess.runAnimationFade(voilinREL.getChildAt(1), 1, 0, 100, 100);

					animAccess.ZoomtoSmallAnimation(voilinREL,100);
					animAccess.ZoomtoSmallAnimation(drumREL,100);
					animAccess.ZoomtoSmallAnimation(guitorREL,100);
					animAccess.ZoomtoSmallAnimation(fluteREL,100);
					animAccess.ZoomtoSmallAnimation(tablaREL,100);
					animAccess.ZoomtoSmallAnimation(saxophnREL,100);
					
					animAccess.runAnimationFade(voilinREL, 1, 0, 100, 100);

					popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_13"));
					popTxt.setText("Violin");
					animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
					animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
					
					deActivateAllTabs();

					ResourceUtil.playAudio("cbse_g08_s02_l13_t01_sc01_musical_violin", new MediaPlayer.OnCompletionListener(){

						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							RELPOPUP.setOnClickListener(POPUPVOILINCLICK);
						}
					});
				break;
				default:
				break;
			}
			return true;
		}
	};

	/**
	 * Reverse of VOILINCLICK's release; the tile fade-in passes 200 rather than 100 as its last
	 * argument.
	 */
	public View.OnClickListener POPUPVOILINCLICK= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			
			animAccess.runAnimationFade(voilinREL, 0, 1, 100, 200);

			animAccess.ZoomOutToBigAnimation(drumREL,100);
			animAccess.ZoomOutToBigAnimation(guitorREL,100);
			animAccess.ZoomOutToBigAnimation(fluteREL,100);
			animAccess.ZoomOutToBigAnimation(tablaREL,100);
			animAccess.ZoomOutToBigAnimation(voilinREL,100);
			animAccess.ZoomOutToBigAnimation(saxophnREL,100);

			animAccess.runAnimationFade(voilinREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(voilinREL.getChildAt(1), 0, 1, 100, 100);
			RELPOPUP.setClickable(false);
			ActivateAlllTabs();
			ResourceUtil.playSfxSound();
		}
	};

	/**
	 * Saxophone version of the handler, handing off to POPUPSAXOPHNCLICK once the saxophone clip
	 * completes.
	 */
	public View.OnTouchListener SAXOPHNCLICK= new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					RELPOPUP.setVisibility(View.VISIBLE);
					RELPOPUP.setAlpha(0);
					saxophnREL.setScaleX(0.8f);
					saxophnREL.setScaleY(0.8f);
					saxophnREL.setBackgroundColor(Color.parseColor("#50feff"));
					ResourceUtil.playSfxSound();
				break;

				case MotionEvent.ACTION_UP:

					saxophnREL.setScaleX(1f);
					saxophnREL.setScaleY(1f);
					saxophnREL.setBackgroundColor(Color.parseColor("#fffece"));

					animAccess.runAnimationFade(saxophnREL.getChildAt(0), 1, 0, 100, 100);
					animAccess.runAnimationFade(saxophnREL.getChildAt(1), 1, 0, 100, 100);

					animAccess.ZoomtoSmallAnimation(saxophnREL,100);
					animAccess.ZoomtoSmallAnimation(drumREL,100);
					animAccess.ZoomtoSmallAnimation(guitorREL,100);
					animAccess.ZoomtoSmallAnimation(fluteREL,100);
					animAccess.ZoomtoSmallAnimation(tablaREL,100);
					animAccess.ZoomtoSmallAnimation(voilinREL,100);
					
					animAccess.runAnimationFade(saxophnREL, 1, 0, 100, 100);

					popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_16"));
					popTxt.setText("Saxophone");
					animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
					animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
					
					deActivateAllTabs();

					ResourceUtil.playAudio("cbse_g08_s02_l13_t01_sc01_sax_tenor_lick", new MediaPlayer.OnCompletionListener(){

						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							RELPOPUP.setOnClickListener(POPUPSAXOPHNCLICK);
						}
					});

				break;
				default:
				break;
			}
			return true;
		}
	};

	/**
	 * Reverse of SAXOPHNCLICK's release, mirroring POPUPDRUMCLICK for the saxophone tile.
	 */
	public View.OnClickListener POPUPSAXOPHNCLICK = new OnClickListener() {

		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			
			animAccess.runAnimationFade(saxophnREL, 0, 1, 100, 100);

			animAccess.ZoomOutToBigAnimation(drumREL,100);
			animAccess.ZoomOutToBigAnimation(guitorREL,100);
			animAccess.ZoomOutToBigAnimation(fluteREL,100);
			animAccess.ZoomOutToBigAnimation(tablaREL,100);
			animAccess.ZoomOutToBigAnimation(voilinREL,100);
			animAccess.ZoomOutToBigAnimation(saxophnREL,100);

			animAccess.runAnimationFade(saxophnREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(saxophnREL.getChildAt(1), 0, 1, 100, 100);
			RELPOPUP.setClickable(false);
			
			ActivateAlllTabs();
			ResourceUtil.playSfxSound();

		}
	};
	
	/**
	 * Starts a one-off animation of the named float property from startPos to endPos. "x" resolves
	 * to setX by reflection, so type must name a float setter on v. The set holds one
	 * ObjectAnimator, so its duration and delay apply to that animation alone. No reference is
	 * kept, so nothing here can cancel it.
	 */
	public void runAnimationTrans(View v,final String type,int duration,int delay,float startPos ,float endPos)
	{
		AnimatorSet animatorSet=new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(v,type , startPos,endPos));		
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		// OvershootInterpolator carries the tile past endPos and settles it back, giving the
		// slide-in its bounce.
		animatorSet.setInterpolator(new OvershootInterpolator());
		animatorSet.start();
	}

}
