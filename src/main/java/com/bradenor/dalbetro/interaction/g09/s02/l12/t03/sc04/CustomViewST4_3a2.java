/*
 * Builds a two-frame sound-properties activity. The constructor inflates the layout, binds every
 * view to a public field and loads the bitmaps, then plays two intro clips one after the other
 * before the frame-1 options accept taps. A frame-1 tap records the choice in a flag and calls
 * changeFrames, which cross-fades to frame 2, moves the listeners to the four frame-2 tabs and
 * replays that choice there with performClick. Each frame-2 tab first calls checkLastAnim to fade
 * out the panel that the previous tab opened, then fades in its own panel and wires that panel's
 * option buttons. Option buttons swap a graph bitmap and caption, and the *Abool flags make the
 * graph and caption fade in only on the first pick of each visit. Every visual transition goes
 * through runAnimationFade, an alpha animation whose last argument controls visibility.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * One MyClickListener type handles every tappable view by its id. A control is enabled by giving
 * it a new listener and disabled by setting its listener to null, so a picked tab or option is
 * normally the one whose listener is null.
 */
public  class  CustomViewST4_3a2 extends DisposableRelativeLayout {

	public LayoutInflater  inflator  ;
	/**
	 * Root of the inflated layout. Every other view field is found inside it, and all of them are
	 * assigned only in the constructor.
	 */
	public RelativeLayout 	rootcontainer ;
	/**
	 * Frame 1 holds the four first-choice options. Frame 2 holds the same four as tabs, each with
	 * its own panel, and changeFrames fades from frame 1 to frame 2.
	 */
	public RelativeLayout frame1T4_3aRel ;
	public RelativeLayout frame2T4_3aRel ;
	/**
	 * The F1 views are the frame-1 options and the F2 views are the frame-2 tabs. The F2 views get
	 * listeners only when changeFrames runs.
	 */
	public TextView loudnessF1TxtVw , pitchF1TxtVw , qualityF1TxtVw ,intensityF1TxtVw  ;  
	public TextView loudnessF2TxtVw , pitchF2TxtVw , qualityF2TxtVw ,intensityF2TxtVw  ;
	public ImageView micSpeakLoudlyImgVw ,miclowpitcht4_3a,micloudlyt4_3a  ; 
	/**
	 * Panels shown one at a time under the frame-2 tabs. checkLastAnim fades out the open panel
	 * before a tab fades in its own.
	 */
	public RelativeLayout loudnessRel , PitchRel ,QualityRel , IntensityREl ;
	/**
	 * Instrument buttons inside the quality panel. Each one swaps the quality graph bitmap and
	 * plays its own clip.
	 */
	public RelativeLayout fluteRel , HarmoniumRel , SaxophnRel ;
	public TextView  ItisRateTxtVw , soundintensityTxtVw  ;
	public ImageView soundSrcImgVw ,graphQualityImgVw ,botshadqualityImgVw , micsoftlyt4_3a ;
	public TextView botQualityTxtVw ,QualityTxtVw ;
	/**
	 * Option buttons for the pitch and loudness panels, two per panel. They are highlighted and
	 * toggled the same way as the instrument buttons.
	 */
	public RelativeLayout micHighpitcht4_3aRel ,micLowpitcht4_3aRel ;
	public ImageView graphPitchImgVw , botshadPitchImgVw;
	public TextView botPitchTxtVw ;
	public RelativeLayout micSoftlyt4_3aRel , micLoudlyt4_3aRel ;
	public ImageView graphLoudnessImgVw  , botshadLoudnessImgVw ;
	public TextView botLoudnessTxtVw , startSpeakingTxtVw ;
	public ImageView micsoftlypitcht4_3a , Harmoniumt4_3a   ;
	
	/**
	 * Set once an option has been picked in the pitch, quality or loudness panel during the
	 * current visit. While a flag is false, the next pick also fades in that panel's graph, shadow
	 * and caption. checkLastAnim clears the flag when the panel closes.
	 */
	public boolean pitchAbool , qualityAbool , LoudnessAbool  ;
	/**
	 * Record which option was tapped in frame 1, and changeFrames reads them to replay that choice
	 * on frame 2. None of the shown code resets them.
	 */
	public boolean loud1bool , intensitybool , qualitybool , pitchbool  ;
	/**
	 * Record which frame-2 panel is open. checkLastAnim reads them to decide what to fade out,
	 * then clears all four, so at most one is true after any tab click.
	 */
	public boolean loud2bool ,intensity2bool  , quality2bool , pitch2bool  ;
	
	/**
	 * Of these, only loudlyAudCheck is written in the shown code, by runAnimationFade when visval
	 * is 4.
	 */
	public boolean softlyAudCheck  , lowAudCheck , highAudCheck  , loudlyAudCheck ;
	/**
	 * Sets up views, bitmaps and audio in one pass. No listener is attached except inside the
	 * second clip's completion callback, so the activity cannot begin until both clips have
	 * finished.
	 */
	public CustomViewST4_3a2(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent returns the root without attaching it. addView then
		// attaches it to this layout with default layout params.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l12_t04_3a, null);
		addView(rootcontainer);
		// Each cast assumes the id names a view of that type in this layout. A wrong type throws
		// ClassCastException here, and an id that is not found leaves the field null until its
		// first use.
		frame1T4_3aRel  = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1T4_3a);
		frame2T4_3aRel  = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2T4_3a);
		
		loudnessF1TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtapLoudness1t4_3a);
		pitchF1TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtapPitcht4_3a);
		qualityF1TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtapQuality1t4_3a);
		intensityF1TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtapIntensityt4_3a);
		loudnessF2TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtapLoudnessRtt4_3a);
		pitchF2TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtapPitchRtt4_3a);
		qualityF2TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtapQualityRt1t4_3a);
		intensityF2TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtapIntensityRtt4_3a);
		micSpeakLoudlyImgVw  = (ImageView) rootcontainer.findViewById(R.id.ivmicspeakt4_3a);
        
		miclowpitcht4_3a  = (ImageView) rootcontainer.findViewById(R.id.tvmiclowpitcht4_3a);
		micloudlyt4_3a  = (ImageView) rootcontainer.findViewById(R.id.tvmicloudlyt4_3a);
        
		loudnessRel = (RelativeLayout) rootcontainer.findViewById(R.id.relloudnessleftT4_3a);
		PitchRel = (RelativeLayout) rootcontainer.findViewById(R.id.relpitchleftT4_3a);
		QualityRel = (RelativeLayout) rootcontainer.findViewById(R.id.relqualityleftT4_3a);
		IntensityREl = (RelativeLayout) rootcontainer.findViewById(R.id.relintensityleftT4_3a);
		fluteRel  = (RelativeLayout) rootcontainer.findViewById(R.id.reltapflutet4_3a);
		HarmoniumRel  = (RelativeLayout) rootcontainer.findViewById(R.id.reltapHarmoniumt4_3a);
		SaxophnRel  = (RelativeLayout) rootcontainer.findViewById(R.id.reltapSaxophonet4_3a);
		ItisRateTxtVw =  (TextView) rootcontainer.findViewById(R.id.tvitisrateT4_3a);
		soundintensityTxtVw = (TextView) rootcontainer.findViewById(R.id.tvsoundintensityt4_3a);
		soundSrcImgVw  = (ImageView) rootcontainer.findViewById(R.id.ivsoundsrct4_3a);

		
		graphQualityImgVw  = (ImageView) rootcontainer.findViewById(R.id.ivgraphqualityt4_3a);
		botshadqualityImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbackqualityt3);
		
		micsoftlyt4_3a = (ImageView) rootcontainer.findViewById(R.id.tvmicsoftlyt4_3a);
		

		botQualityTxtVw =(TextView) rootcontainer.findViewById(R.id.tvtextbotqualityt4_3a);
		QualityTxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtextqualityt4_3a);

		micHighpitcht4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmicHighpitcht4_3a);
		micLowpitcht4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmiclowpitcht4_3a);
		graphPitchImgVw = (ImageView) rootcontainer.findViewById(R.id.ivgraphpitcht4_3a);
		botshadPitchImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbackpitcht4_3a);
		
		botPitchTxtVw =(TextView) rootcontainer.findViewById(R.id.tvtextbotpitcht4_3a);

		micSoftlyt4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmicsoftlyt4_3a);
		micLoudlyt4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmicloudlyt4_3a);
		graphLoudnessImgVw = (ImageView) rootcontainer.findViewById(R.id.ivgraphtLoudnesst4_3a);
		botshadLoudnessImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbackloudnesstextt4_3a);
		botLoudnessTxtVw =(TextView) rootcontainer.findViewById(R.id.tvtextbotloudnesst4_3a);

		
		micsoftlypitcht4_3a = (ImageView) rootcontainer.findViewById(R.id.tvmicsoftlypitcht4_3a);

		
		Harmoniumt4_3a  = (ImageView) rootcontainer.findViewById(R.id.ivHarmoniumt4_3a);


		// The pitch and loudness graphs start from the same bitmap, which the option buttons
		// replace later.
		graphPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));
			
		botshadPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));
		
		miclowpitcht4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
		
		micsoftlypitcht4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
		
		// loudness
		graphLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));
		botshadLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));
		
		micloudlyt4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
		
		micsoftlyt4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
		
		Harmoniumt4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_6"));
		
		graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));
		soundSrcImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_8"));

		micSpeakLoudlyImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
        
        // audio: the first-frame options become tappable once both intro clips have played
        
        ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a1" , new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// The second clip is started only from the first clip's completion callback, so
				// the two never overlap.
				ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a1n"  ,new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer arg0) {
						loudnessF1TxtVw.setOnClickListener(new MyClickListener());
				        pitchF1TxtVw.setOnClickListener(new MyClickListener());
				        qualityF1TxtVw.setOnClickListener(new MyClickListener());
				        intensityF1TxtVw.setOnClickListener(new MyClickListener());
					}
				});
				
			}
		});
        
        // Runs last in the constructor, after every bitmap above has been loaded and the first
        // clip has been started.
        ResourceUtil.forceGcAndNotify();
        
	}


	

	
	/**
	 * The listener keeps no state of its own and only reads and writes this view's fields, so a
	 * fresh instance per view behaves exactly like a shared one.
	 */
	class MyClickListener implements OnClickListener  {

		@Override
		public void onClick(View view) {
			// Only the loudness tab, intensity tab and instrument cases set this, which defers
			// their clip until after the switch. The pitch tab, quality tab and mic cases call
			// playAudio inside the case instead.
			String audioPath = null ;
			switch (view.getId())
			{
				// Every frame-1 case follows one pattern: highlight the tapped option, whiten the
				// other three, set its flag and call changeFrames. changeFrames nulls all four
				// frame-1 listeners, so no second frame-1 option can be picked.
				case R.id.tvtapLoudness1t4_3a:
					loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
					pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					loudnessF1TxtVw.setOnClickListener(null);
					loudnessF1TxtVw.setTextColor(Color.WHITE);
					// Must be set before changeFrames runs, because changeFrames reads it to
					// choose which frame-2 tab to click.
					loud1bool = true ;
					changeFrames();
				break;
				
				case R.id.tvtapPitcht4_3a:
					pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
					loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					pitchF1TxtVw.setTextColor(Color.WHITE);
					pitchbool = true ;
					pitchF1TxtVw.setOnClickListener(null);
					changeFrames();
				break;
				
				case R.id.tvtapQuality1t4_3a:
					qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
					pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					qualityF1TxtVw.setTextColor(Color.WHITE);
					qualitybool = true ;
					qualityF1TxtVw.setOnClickListener(null);
					changeFrames();
				break;
				
				case R.id.tvtapIntensityt4_3a:
					intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
					pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					intensityF1TxtVw.setTextColor(Color.WHITE);
					intensitybool = true ;
					// changeFrames has already nulled all four frame-1 listeners, so the line
					// after this call has no further effect.
					changeFrames();
					intensityF1TxtVw.setOnClickListener(null);
				break;
				
				// Frame-2 tab cases share a pattern. They close the previous panel with
				// checkLastAnim, set this tab's flag, restyle all four tabs, fade in this panel
				// and its buttons, and give the buttons listeners.
				case R.id.tvtapLoudnessRtt4_3a:
					// Runs before loud2bool is set, so it closes the previous tab's panel. If the
					// flag were set first, it would fade out the panel this case is about to show.
					checkLastAnim();
					loudnessF2TxtVw.setOnClickListener(null);
					// Re-enables the pitch and quality tabs, whose listeners an earlier click may
					// have nulled. The intensity tab's listener is left as it is.
					pitchF2TxtVw.setOnClickListener(new MyClickListener());
					qualityF2TxtVw.setOnClickListener(new MyClickListener());
					loud2bool = true ;
					loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
					pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					loudnessF2TxtVw.setOnClickListener(null);
					loudnessF2TxtVw.setTextColor(Color.WHITE);
					pitchF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					qualityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					intensityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					loudnessF2TxtVw.setTextColor(Color.WHITE);
					// Example with duration 100 and delay 500: visval 2 shows the panel at alpha 0
					// at once, and it becomes opaque at about 600 ms. That is when checkLastAnim's
					// fade-out of the old panel (100 ms delay plus 500 ms) also ends.
					runAnimationFade(loudnessRel, 0.0f, 1.0f, 100 , 500, 2);
					runAnimationFade(micLoudlyt4_3aRel, 0.0f, 1.0f, 100 , 500, 2);
					runAnimationFade(micSoftlyt4_3aRel, 0.0f, 1.0f, 100 , 500, 2);
					// Both buttons go back to the unpicked colour on entry, which matches
					// LoudnessAbool being false at this point.
					micLoudlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
					micSoftlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
					micLoudlyt4_3aRel.setOnClickListener(new MyClickListener());
					micSoftlyt4_3aRel.setOnClickListener(new MyClickListener());
					audioPath = "cbse_g09_s02_l12_4_3a2";
				break;
				case R.id.tvtapPitchRtt4_3a:
					pitchF2TxtVw.setOnClickListener(null);
					loudnessF2TxtVw.setOnClickListener(new MyClickListener());
					qualityF2TxtVw.setOnClickListener(new MyClickListener());
					checkLastAnim();
					pitch2bool = true ;
					pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
					loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					loudnessF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					qualityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					intensityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					pitchF2TxtVw.setTextColor(Color.WHITE);
					runAnimationFade(PitchRel, 0.0f, 1.0f, 100 , 500, 2);
					runAnimationFade(micLowpitcht4_3aRel, 0.0f, 1.0f, 100 , 500, 2);
					runAnimationFade(micHighpitcht4_3aRel, 0.0f, 1.0f, 100 , 500, 2);
					micLowpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
					micHighpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
					micLowpitcht4_3aRel.setOnClickListener(new MyClickListener());
					micHighpitcht4_3aRel.setOnClickListener(new MyClickListener());
					ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a3");
				break;
				// Opens the quality panel and its three instrument buttons. QualityTxtVw fades in
				// last, over 500 ms after a 400 ms delay, reaching full alpha at about 900 ms, and
				// the first instrument pick fades it out again.
				case R.id.tvtapQualityRt1t4_3a:
					qualityF2TxtVw.setOnClickListener(null);
					loudnessF2TxtVw.setOnClickListener(new MyClickListener());
					pitchF2TxtVw.setOnClickListener(new MyClickListener());
					checkLastAnim();
					quality2bool = true ;
					qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
					pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					loudnessF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					pitchF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					intensityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					qualityF2TxtVw.setTextColor(Color.WHITE);
					runAnimationFade(QualityRel, 0.0f, 1.0f, 100 , 500, 2);
					runAnimationFade(fluteRel, 0.0f, 1.0f, 100 , 500, 2);
					runAnimationFade(HarmoniumRel, 0.0f, 1.0f, 100 , 500, 2);
					runAnimationFade(SaxophnRel, 0.0f, 1.0f, 100 , 500, 2);
					runAnimationFade(QualityTxtVw, 0.0f, 1.0f, 500 , 400, 2);
					fluteRel.setOnClickListener(new MyClickListener());
					HarmoniumRel.setOnClickListener(new MyClickListener());
					SaxophnRel.setOnClickListener(new MyClickListener());
					HarmoniumRel.setBackgroundColor(Color.parseColor("#ff9944"));
					fluteRel.setBackgroundColor(Color.parseColor("#ff9944"));
					SaxophnRel.setBackgroundColor(Color.parseColor("#ff9944"));
					ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a4");
				break;
				// Re-enables the other three tabs and leaves this tab's own listener in place,
				// unlike the other tab cases.
				case R.id.tvtapIntensityRtt4_3a:
					loudnessF2TxtVw.setOnClickListener(new MyClickListener());
					pitchF2TxtVw.setOnClickListener(new MyClickListener());
					qualityF2TxtVw.setOnClickListener(new MyClickListener());
					checkLastAnim();
					intensity2bool = true ;
					intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
					pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
					loudnessF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					pitchF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					qualityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
					intensityF2TxtVw.setTextColor(Color.WHITE);
					// The fades are staggered. The panel is opaque at about 600 ms, the source
					// image and intensity label at about 1500 ms (a 500 ms fade after a 1000 ms
					// delay), and the rate label at about 1700 ms.
					runAnimationFade(IntensityREl, 0.0f, 1.0f, 100 , 500, 2);
					runAnimationFade(soundSrcImgVw, 0.0f, 1.0f, 500 , 1000, 2);
					runAnimationFade(soundintensityTxtVw, 0.0f, 1.0f, 500 , 1000, 2);
					runAnimationFade(ItisRateTxtVw, 0.0f, 1.0f, 500 , 1200, 2);
					audioPath = "cbse_g09_s02_l12_piano_1";
				break;
				// Instrument cases mark the tapped button with the picked colour and null its
				// listener, reset and re-enable the other two buttons, and swap the quality graph
				// bitmap.
				case R.id.reltapHarmoniumt4_3a:
					HarmoniumRel.setBackgroundColor(Color.parseColor("#008967"));
					fluteRel.setBackgroundColor(Color.parseColor("#ff9944"));
					SaxophnRel.setBackgroundColor(Color.parseColor("#ff9944"));
					HarmoniumRel.setOnClickListener(null);
					SaxophnRel.setOnClickListener(new MyClickListener());
					fluteRel.setOnClickListener(new MyClickListener());
					graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_14"));
					// Only the first pick of a visit fades in the graph, shadow and caption, and
					// fades out QualityTxtVw, which visval 1 then hides. Later picks only swap the
					// bitmap, and the change shows at once because the graph is already opaque.
					if(!qualityAbool)
					{
						runAnimationFade(graphQualityImgVw, 0.0f, 1.0f, 500 , 300, 2);
						runAnimationFade(botshadqualityImgVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(botQualityTxtVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(QualityTxtVw, 1.0f, 0.0f, 500 , 400, 1);
					}
					// Set after the check so the fades run once per visit. checkLastAnim clears it
					// when the quality panel closes.
					qualityAbool = true ;
					audioPath = "cbse_g09_s02_l12_harmonium";
				break;
				case R.id.reltapflutet4_3a:
					fluteRel.setOnClickListener(null);
					fluteRel.setBackgroundColor(Color.parseColor("#008967"));
					HarmoniumRel.setBackgroundColor(Color.parseColor("#ff9944"));
					SaxophnRel.setBackgroundColor(Color.parseColor("#ff9944"));
					HarmoniumRel.setOnClickListener(new MyClickListener());
					SaxophnRel.setOnClickListener(new MyClickListener());
					graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_12"));
					if(!qualityAbool)
					{
						runAnimationFade(graphQualityImgVw, 0.0f, 1.0f, 500 , 300, 2);
						runAnimationFade(botshadqualityImgVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(botQualityTxtVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(QualityTxtVw, 1.0f, 0.0f, 500 , 400, 1);
					}
					qualityAbool = true ;
					audioPath = "cbse_g09_s02_l12_flute";
				break;
				case R.id.reltapSaxophonet4_3a:
					SaxophnRel.setBackgroundColor(Color.parseColor("#008967"));
					fluteRel.setBackgroundColor(Color.parseColor("#ff9944"));
					HarmoniumRel.setBackgroundColor(Color.parseColor("#ff9944"));
					SaxophnRel.setOnClickListener(null);
					HarmoniumRel.setOnClickListener(new MyClickListener());
					fluteRel.setOnClickListener(new MyClickListener());
					graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_15"));
					if(!qualityAbool)
					{
						runAnimationFade(graphQualityImgVw, 0.0f, 1.0f, 500 , 300, 2);
						runAnimationFade(botshadqualityImgVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(botQualityTxtVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(QualityTxtVw, 1.0f, 0.0f, 500 , 400, 1);
					}
					qualityAbool = true ;
					audioPath = "cbse_g09_s02_l12_saxophone";
				break;
				// The mic cases mirror the instrument cases for the loudness panel. They also
				// replace the caption text, which Html.fromHtml renders with its bold part.
				case R.id.reltapmicloudlyt4_3a:
					micLoudlyt4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
					micSoftlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
					micLoudlyt4_3aRel.setOnClickListener(null);
					micSoftlyt4_3aRel.setOnClickListener(new MyClickListener());
					graphLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));
					botLoudnessTxtVw.setText(Html.fromHtml(" Louder sound leads to larger displacement of molecules, i.e. <b>large  amplitude</b>."));
					ResourceUtil.playAudio("cbse_g09_s02_l12_loud_sound1");

					// The same once-per-visit fade-in as the quality panel, keyed on
					// LoudnessAbool.
					if(!LoudnessAbool)
					{
						runAnimationFade(graphLoudnessImgVw, 0.0f, 1.0f, 500 , 300, 2);
						runAnimationFade(botshadLoudnessImgVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(botLoudnessTxtVw, 0.0f, 1.0f, 500 , 400, 2);
					}
					LoudnessAbool = true ;
					
				break;
				
				case R.id.reltapmicsoftlyt4_3a:
					micSoftlyt4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
					micLoudlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
					micSoftlyt4_3aRel.setOnClickListener(null);
					micLoudlyt4_3aRel.setOnClickListener(new MyClickListener());
					graphLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_10"));
					botLoudnessTxtVw.setText(Html.fromHtml("Softer sound leads to smaller displacement of molecules, i.e. <b>small amplitude</b>."));
					
					
					
					if(!LoudnessAbool)
					{
						runAnimationFade(graphLoudnessImgVw, 0.0f, 1.0f, 500 , 300, 2);
						runAnimationFade(botshadLoudnessImgVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(botLoudnessTxtVw, 0.0f, 1.0f, 500 , 400, 2);
					}
					
					ResourceUtil.playAudio("cbse_g09_s02_l12_soft_sound");
					LoudnessAbool = true ;
					
				break;
				
				
				// The pitch options follow the loudness pattern, with their own flag, graph
				// bitmaps, caption text and clips.
				case R.id.reltapmicHighpitcht4_3a:
					micHighpitcht4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
					micLowpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
					micHighpitcht4_3aRel.setOnClickListener(null);
					micLowpitcht4_3aRel.setOnClickListener(new MyClickListener());
					graphPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_12"));
					botPitchTxtVw.setText(Html.fromHtml("High pitched sound leads to more  oscillations per unit time, i.e. <b>high frequency.</b>"));
					
					if(!pitchAbool)
					{
						runAnimationFade(graphPitchImgVw, 0.0f, 1.0f, 500 , 300, 2);
						runAnimationFade(botshadPitchImgVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(botPitchTxtVw, 0.0f, 1.0f, 500 , 400, 2);
					}
					
					ResourceUtil.playAudio("cbse_g09_s02_l12_high_pitch");
					
					pitchAbool = true ;
					
				break;
				
				case R.id.reltapmiclowpitcht4_3a:
					micLowpitcht4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
					micHighpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
					micLowpitcht4_3aRel.setOnClickListener(null);
					micHighpitcht4_3aRel.setOnClickListener(new MyClickListener());
					graphPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_11"));
					botPitchTxtVw.setText(Html.fromHtml("Low pitched sound leads to fewer oscillations per unit time, i.e. <b>low frequency</b>."));
					
					
					if(!pitchAbool)
					{
						runAnimationFade(graphPitchImgVw, 0.0f, 1.0f, 500 , 300, 2);
						runAnimationFade(botshadPitchImgVw, 0.0f, 1.0f, 500 , 400, 2);
						runAnimationFade(botPitchTxtVw, 0.0f, 1.0f, 500 , 400, 2);
					}
					
					ResourceUtil.playAudio("cbse_g09_s02_l12_low_pitch");
					pitchAbool = true ;
					
				break;

			}
		
			// only the cases that picked a clip above play it here
			if (audioPath != null)
			{
				ResourceUtil.playAudio(audioPath);
			}
			
		}
		
	}
    
	/**
	 * Called from a frame-1 case. Frame 1 fades out and is set GONE at the end (visval 1), while
	 * frame 2 is made visible at alpha 0 and fades in. Both fades last 500 ms after a 500 ms
	 * delay.
	 */
	private void changeFrames()
	{
		runAnimationFade(frame1T4_3aRel, 1.0f, 0.0f, 500 , 500, 1);
		runAnimationFade(frame2T4_3aRel, 0.0f, 1.0f, 500 , 500, 2);
		
		// Nulling every frame-1 listener means no further frame-1 tap can run changeFrames again,
		// even while frame 1 is still fading.
		loudnessF1TxtVw.setOnClickListener(null);
		pitchF1TxtVw.setOnClickListener(null);
		qualityF1TxtVw.setOnClickListener(null);
		intensityF1TxtVw.setOnClickListener(null);
		
		// The frame-2 tabs need listeners before the performClick calls below, because
		// performClick runs only a listener that is set.
		loudnessF2TxtVw.setOnClickListener(new MyClickListener());
        pitchF2TxtVw.setOnClickListener(new MyClickListener());
        qualityF2TxtVw.setOnClickListener(new MyClickListener());
        intensityF2TxtVw.setOnClickListener(new MyClickListener());
        
        // Exactly one of these flags is true here, because the first frame-1 tap disables the
        // other options, so exactly one tab is clicked. Example: tapping pitch on frame 1 sets
        // pitchbool, and this clicks pitchF2TxtVw, which runs the tvtapPitchRtt4_3a case.
        if(loud1bool)
        {
        	loudnessF2TxtVw.performClick();
        	
        }
        if(intensitybool)
        {
        	intensityF2TxtVw.performClick();
        	
        }
        if(qualitybool)
        {
        	qualityF2TxtVw.performClick();
        	
        }
        if(pitchbool)
        {
        	pitchF2TxtVw.performClick();
        	
        }
        
        
		
	}
	
	/**
	 * Closes the panel the last tab opened, chosen by whichever *2bool flag is set, then clears
	 * all four flags. The calling case sets its own flag afterwards. With no flag set, as on the
	 * first tab click, it only clears them.
	 */
	private void checkLastAnim()
	{
		if(loud2bool)
		{
			if(LoudnessAbool)
			{
				// Fades children from index 1 onward to alpha 0 with visval 0, which leaves them
				// visible but transparent. The next first pick fades them back in, because visval
				// 2 resets alpha to 0 before fading up.
				for(int i = 1 ;i < loudnessRel.getChildCount() ;i++){
					runAnimationFade(loudnessRel.getChildAt(i), 1.0f, 0.0f, 500 , 100, 0);
				}
			}
			// With a 100 ms delay and a 500 ms duration, the panel reaches alpha 0 and is set GONE
			// at about 600 ms. That matches the new panel's 500 ms delay plus 100 ms fade-in.
			runAnimationFade(loudnessRel, 1.0f, 0.0f, 500 , 100, 1);
			runAnimationFade(micLoudlyt4_3aRel, 1.0f, 0.0f, 500 , 100, 1);
			runAnimationFade(micSoftlyt4_3aRel, 1.0f, 0.0f, 500 , 100, 1);
			// Cleared so that the next visit to this panel fades its graph and caption in again on
			// the first pick.
			LoudnessAbool = false ;
		}
		if(pitch2bool)
		{
			if(pitchAbool)
			{
				// Only the children at indexes 1 and 2 are faded, whatever the panel's child
				// count.
				for(int i = 1 ;i < 3 ;i++){
					runAnimationFade(PitchRel.getChildAt(i), 1.0f, 0.0f, 500 , 100, 0);
				}
			}
			runAnimationFade(PitchRel, 1.0f, 0.0f, 500 , 100, 1);
			runAnimationFade(micHighpitcht4_3aRel, 1.0f, 0.0f, 500 , 100, 1);
			runAnimationFade(micLowpitcht4_3aRel, 1.0f, 0.0f, 500 , 100, 1);
			pitchAbool = false ;
		}
		if(quality2bool)
		{
			if(qualityAbool)
			{
				// Indexes 0 to 2 are fixed, so the quality panel's layout must have at least three
				// children.
				for(int i = 0 ;i < 3 ;i++){
					runAnimationFade(QualityRel.getChildAt(i), 1.0f, 0.0f, 500 , 100, 0);
				}
			}
			runAnimationFade(QualityRel, 1.0f, 0.0f, 500 , 100, 1);
			runAnimationFade(fluteRel, 1.0f, 0.0f, 500 , 100, 1);
			runAnimationFade(HarmoniumRel, 1.0f, 0.0f, 500 , 100, 1);
			runAnimationFade(SaxophnRel, 1.0f, 0.0f, 500 , 100, 1);
			runAnimationFade(QualityTxtVw, 1.0f, 0.0f, 500 , 100, 1);
			qualityAbool = false ;
		}
		// The intensity panel has no pick flag, so all of its children are faded whenever it
		// closes.
		if(intensity2bool)
		{
			for(int i = 0 ;i < IntensityREl.getChildCount() ;i++){
				runAnimationFade(IntensityREl.getChildAt(i), 1.0f, 0.0f, 500 , 100, 0);
			}
			
			runAnimationFade(IntensityREl, 1.0f, 0.0f, 500 , 100, 1);
		}
		
		intensity2bool = false ;
		quality2bool = false ;
		pitch2bool =  false;
		loud2bool = false ;
		
	}
	
	// visval: 2 shows the view before fading, 1 hides it afterwards, 4 hides it and marks the loud clip as checked
	public  void runAnimationFade(final View myview,final float start ,final float end ,int mydur, int startDelay , final int visval)
	{
		// Animates the view's alpha from start to end over mydur ms, after startDelay ms. visval 2
		// forces alpha 0 before the animator starts, so a fade-in stays transparent through its
		// delay. visval 0 leaves visibility unchanged, so the view stays visible at its final
		// alpha.
		if(visval == 2)
		{
			myview.setVisibility(View.VISIBLE);
			myview.setAlpha(0.0f);
		}
		
		
		// Each call builds its own set and keeps no reference to it, so nothing here can cancel or
		// replace a fade already running on the same view.
		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(myview, "alpha", start, end ));
		
		set.setDuration(mydur);
		set.setStartDelay(startDelay);
		set.start();
		
		set.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
				// Hiding happens only in the end callback. Until then the view keeps its layout
				// space and is drawn for the whole delay and fade.
				if(visval == 1)
				{
					myview.setVisibility(View.GONE);
				}
				if(visval == 4)
				{
					myview.setVisibility(View.GONE);
					loudlyAudCheck = true ;
				}

			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
				
			}
		});
		
		
		
	}
	
	}
