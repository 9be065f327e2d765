/*
 * Builds an interactive Android screen: it inflates a layout, loads bitmaps into its images, fades
 * two captioned figure groups in and out, then fades and moves four tile layouts into place while
 * an opening narration plays. When that narration completes, the four tiles get touch listeners.
 * Pressing a tile shrinks all four tiles, disables every tile's touch listener and expands that
 * tile's popup while a background sound and a narration play. Only after that narration completes
 * can the popup be clicked; the click collapses it, restores the tiles and re-enables touches. All
 * handlers share the tile and popup fields and the single animation helper.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc16;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The whole screen is set up in the constructor; the destroy hook registered there calls
 * disposeAll from DisposableRelativeLayout and releases both the narration and background media
 * players.
 */
public class CustomView15 extends DisposableRelativeLayout {
	public Context context;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	/**
	 * Single helper behind every fade, move and zoom below; it is created in the constructor
	 * before the first animation call.
	 */
	public MyAnimationFinal animAccess;

	/**
	 * The four pressable tiles; each has a matching popup in the next field line and its own touch
	 * listener further down.
	 */
	public RelativeLayout houseREL15, socialREL15, commercialIndustryREL15, transportationREL15;
	/**
	 * Popups start hidden, are made visible by their tile's touch handler and set to GONE again by
	 * their own click handler.
	 */
	public RelativeLayout housePOpUpREL15, socialPOpUpREL15, commercialPOpUpREL15, transportPOpUpREL15;
	public ImageView commercialsc15, socialEventsc15;
	public ImageView housesc15, houseTopsc15, grindersc15, mixturesc15;

	public ImageView topEventssc15, musicBandsc15, DJSC15;

	public ImageView transportationsc15, topCIndustrysc15, industry2sc15, constructionsc15;

	public ImageView toptanssc15, bottranssc15, transsc15;

	public ImageView musicPersonImgVw, musicBlurbImgVw;
	public ImageView noisePersonImgVw, noiseBlurbImgVw;
	public TextView musicTxtVw, noiseTxtVw;

	/**
	 * The first five ids are the narrations played by the constructor and by the four touch
	 * handlers, in that order; the last four are the background sounds those handlers pass to
	 * playBackgroundAudio.
	 */
	public static String[] audioFileIds = { "cbse_g08_s02_l13_t02_sc15_15a_01", "cbse_g08_s02_l13_t02_sc15_151",
												"cbse_g08_s02_l13_t02_sc15_152", "cbse_g08_s02_l13_t02_sc15_153", "cbse_g08_s02_l13_t02_sc15_154",
												"cbse_g08_s02_l13_t02_sc06_16a_sfx", "cbse_g08_s02_l13_t02_sc06_16b_sfx", "cbse_g08_s02_l13_t02_sc06_16c_sfx", "cbse_g08_s02_l13_t02_sc06_16d_sfx"};

	public Animation slidedown;

	public int currentTrack = 0;
	
	public TextView noiseSubjectiveTxtvw;
	
	// ////////////move////////////
	public TranslateAnimation transUp;
	
	public boolean transUpHOUSE = false;
	public boolean transUpSOCIAL = false;
	public boolean transUpTRANS = false;
	public boolean transUpCOMMER = false;

	/**
	 * Order matters here: views must be looked up before alpha and bitmaps are set, and touch
	 * listeners are attached only from the opening narration's completion callback.
	 */
	public CustomView15(Context context) {
		super(context);

		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added to this view explicitly by the next call.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l13_t02_sc15a, null);

		this.addView(rootContainer);

		noiseSubjectiveTxtvw = (TextView) rootContainer.findViewById(R.id.txtvnoiseSubjective);
		animAccess = new MyAnimationFinal();
		houseREL15 = (RelativeLayout) rootContainer.findViewById(R.id.relhouseholdsc15);
		socialREL15 = (RelativeLayout) rootContainer.findViewById(R.id.relsocialeventsc15);
		transportationREL15 = (RelativeLayout) rootContainer.findViewById(R.id.reltransportationsc15);
		commercialIndustryREL15 = (RelativeLayout) rootContainer.findViewById(R.id.relcommercialsc15);
		
		housePOpUpREL15 = (RelativeLayout) rootContainer.findViewById(R.id.relPopUpHH15);
		socialPOpUpREL15 = (RelativeLayout) rootContainer.findViewById(R.id.relPopUpSEvents15);
		commercialPOpUpREL15 = (RelativeLayout) rootContainer.findViewById(R.id.relPopUpCIndustry15);
		transportPOpUpREL15 = (RelativeLayout) rootContainer.findViewById(R.id.relPopUpTrans15);

		noiseTxtVw = (TextView) rootContainer.findViewById(R.id.txtvnoisesc15);
		musicTxtVw = (TextView) rootContainer.findViewById(R.id.txtvmusicsc15);
		// Both captions start half transparent, matching the figures and blurbs set to the same
		// alpha below.
		musicTxtVw.setAlpha(.5f);
		noiseTxtVw.setAlpha(.5f);

		socialEventsc15 = (ImageView) rootContainer.findViewById(R.id.ivsocialeventsc15);
		socialEventsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_05"));
		 commercialsc15 = (ImageView) rootContainer.findViewById(R.id.ivcommercialsc15);
		 commercialsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_07"));
		 transportationsc15 = (ImageView) rootContainer.findViewById(R.id.ivtransportationsc15);
		 transportationsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_11"));
		 
		 housesc15 = (ImageView) rootContainer.findViewById(R.id.ivhousesc15);
		 housesc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_04"));
		 
		 houseTopsc15 = (ImageView) rootContainer.findViewById(R.id.ivtophousesc15);
		 houseTopsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_04"));
		 
		 grindersc15 = (ImageView) rootContainer.findViewById(R.id.ivgrinder);
		 grindersc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_12"));
		 
		 mixturesc15 = (ImageView) rootContainer.findViewById(R.id.ivmixtureSC15);
		 mixturesc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_13"));

		 topEventssc15 = (ImageView) rootContainer.findViewById(R.id.ivtopSEventssc15);
		 topEventssc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_09"));
		 
		 DJSC15 = (ImageView) rootContainer.findViewById(R.id.ivDJ);
		 DJSC15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_14"));
		 
		 musicBandsc15 = (ImageView) rootContainer.findViewById(R.id.ivmusicbandSC15);
		 musicBandsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_15"));
		 
		 topCIndustrysc15 = (ImageView) rootContainer.findViewById(R.id.ivtopCIndustrysc15);
		 topCIndustrysc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_10"));
		 
		 industry2sc15 = (ImageView) rootContainer.findViewById(R.id.ivindustry);
		 industry2sc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_16"));
		 
		 constructionsc15 = (ImageView) rootContainer.findViewById(R.id.ivconstructionSC15);
		 constructionsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_17"));
		 
		 toptanssc15 = (ImageView) rootContainer.findViewById(R.id.ivtopCTranssc15);
		 toptanssc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_11"));
		 
		 bottranssc15 = (ImageView) rootContainer.findViewById(R.id.ivbotTranssc15);
		 bottranssc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_18"));
		 
		 transsc15 = (ImageView) rootContainer.findViewById(R.id.ivTransSC15);
		 transsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_19"));

		 musicPersonImgVw = (ImageView) rootContainer.findViewById(R.id.ivmusicpersonsc15);
		 musicPersonImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_01"));
		 
		 noisePersonImgVw = (ImageView) rootContainer.findViewById(R.id.ivnoisepersonsc15);
		 noisePersonImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_02"));
		 
		 noiseBlurbImgVw = (ImageView) rootContainer.findViewById(R.id.ivburbNoisesc15);
		 noiseBlurbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_03"));
		 
		 musicBlurbImgVw = (ImageView) rootContainer.findViewById(R.id.ivburbMusicsc15);
		 // Both blurbs show the same bitmap, "t2_15_03".
		 musicBlurbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_03")); 
		 
		 // Setting alpha to .5 first means the .5-to-1 fades that follow start from the value
		 // already on screen, so nothing jumps when they begin.
		 musicBlurbImgVw.setAlpha(.5f);
		 noiseBlurbImgVw.setAlpha(.5f);
		 musicPersonImgVw.setAlpha(.5f);
		 noisePersonImgVw.setAlpha(.5f);
		 
		 // Fade calls are staged by their last argument: the music group brightens at 3000, the
		 // noise group at 5000, all six views fade to 0 at 11500, and the tiles appear at 12000.
		 animAccess.runAnimationFade(musicPersonImgVw, .5f, 1f, 1000, 3000);
		 animAccess.runAnimationFade(musicTxtVw, .5f, 1f, 1000, 3000);
		 animAccess.runAnimationFade(musicBlurbImgVw, .5f, 1f, 1000, 3000);
		 
		 animAccess.runAnimationFade(noisePersonImgVw, .5f, 1f, 1000, 5000);
		 animAccess.runAnimationFade(noiseBlurbImgVw, .5f, 1f, 1000, 5000);
		 animAccess.runAnimationFade(noiseTxtVw, .5f, 1f, 1000, 5000);
		 
		 animAccess.runAnimationFade(musicPersonImgVw, 1f, 0f, 1000, 11500);
		 animAccess.runAnimationFade(noisePersonImgVw, 1f, 0f, 1000, 11500);
		 animAccess.runAnimationFade(noiseBlurbImgVw, 1f, 0f, 1000, 11500);
		 animAccess.runAnimationFade(musicBlurbImgVw, 1f, 0f, 1000, 11500);
		 animAccess.runAnimationFade(noiseTxtVw, 1f, 0f, 1000, 11500);
		 animAccess.runAnimationFade(musicTxtVw, 1f, 0f, 1000, 11500);
		 
		 
		 // Tiles are made visible but fully transparent, so they hold their place in the layout
		 // and only show through the 0-to-1 fades started below.
		 houseREL15.setVisibility(View.VISIBLE);
		 socialREL15.setVisibility(View.VISIBLE);
		 commercialIndustryREL15.setVisibility(View.VISIBLE);
		 transportationREL15.setVisibility(View.VISIBLE);
		 
		 houseREL15.setAlpha(0);
		 socialREL15.setAlpha(0);
		 commercialIndustryREL15.setAlpha(0);
		 transportationREL15.setAlpha(0);
		 
		 animAccess.runAnimationFade(houseREL15, 0f, 1f, 1000, 12000);
		 // House and transportation move on x, while commercial and social move on y; each pair of
		 // dp values is converted to pixels, for example -500 and 105 for the house tile, and 1500
		 // and 500 for transportation.
		 animAccess.runAnimationTrans(houseREL15, "x", 1000, 12000, ResourceUtil.getDpAsPixelX(-500), ResourceUtil.getDpAsPixelX(105));
		 
		 animAccess.runAnimationFade(commercialIndustryREL15, 0f, 1f, 1000, 12000);
		 animAccess.runAnimationTrans(commercialIndustryREL15, "y", 1000, 12000, ResourceUtil.getPixelsForDpX(1500), ResourceUtil.getPixelsForDpX(280));
		 
		 animAccess.runAnimationFade(transportationREL15, 0f, 1f, 1000, 12000);
		 animAccess.runAnimationTrans(transportationREL15, "x", 1000, 12000, ResourceUtil.getDpAsPixelX(1500), ResourceUtil.getDpAsPixelX(500));
		 
		 animAccess.runAnimationFade(socialREL15, 0f, 1f, 1000, 12000);
		 animAccess.runAnimationTrans(socialREL15, "y", 1000, 12000, ResourceUtil.getPixelsForDpX(-1000), ResourceUtil.getPixelsForDpX(40));
		
		// Whenever the screen is destroyed, view resources and both media players are released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseBgMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		// No tile reacts to touch until this narration completes; the callback attaches the same
		// four listeners as activeAllTabs.
		ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc15_15a_01", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				houseREL15.setOnTouchListener(HOUSECLICK);
				socialREL15.setOnTouchListener(SOCIALCLICK);
				commercialIndustryREL15.setOnTouchListener(COMMERCIALCLICK);
				transportationREL15.setOnTouchListener(TRANSPORTCLICK);
			}
		});
	}
	/**
	 * Called by every popup's click handler to make all four tiles pressable again.
	 */
	public void activeAllTabs(){
		houseREL15.setOnTouchListener(HOUSECLICK);
		socialREL15.setOnTouchListener(SOCIALCLICK);
		commercialIndustryREL15.setOnTouchListener(COMMERCIALCLICK);
		transportationREL15.setOnTouchListener(TRANSPORTCLICK);
	}
	/**
	 * Clearing all four listeners keeps tiles inert while a popup is open, so only one popup can
	 * be open at a time.
	 */
	public void deactiveAllTabs(){
		houseREL15.setOnTouchListener(null);
		socialREL15.setOnTouchListener(null);
		commercialIndustryREL15.setOnTouchListener(null);
		transportationREL15.setOnTouchListener(null);
	}
	/**
	 * All four tiles zoom with the same 500 duration; each popup's click handler undoes this with
	 * ZoomOutToBigAnimation on the same four tiles.
	 */
	public void zoomINSIDEAllTabs(){
		animAccess.ZoomtoSmallAnimation(houseREL15, 500 );
		animAccess.ZoomtoSmallAnimation(socialREL15, 500 );
		animAccess.ZoomtoSmallAnimation(commercialIndustryREL15, 500 );
		animAccess.ZoomtoSmallAnimation(transportationREL15, 500 );
	}
	
	// HOUSE CLICK
	public OnTouchListener HOUSECLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// On ACTION_DOWN the tile shows a pressed look; on ACTION_UP it opens the popup. No
			// other action changes anything.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Scale 0.8 and the cyan color mark the pressed state; ACTION_UP sets scale back
				// to 1.
				houseREL15.setScaleX(.8f);
				houseREL15.setScaleY(.8f);
				houseREL15.setBackgroundColor(Color.parseColor("#50feff"));
				break;

			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();
				housePOpUpREL15.setVisibility(View.VISIBLE);// VIEW
				// The popup becomes visible at alpha 0 so that the 0-to-1 fade below, not the
				// visibility change, controls when it appears.
				housePOpUpREL15.setAlpha(0);
				houseREL15.setScaleX(1f);
				houseREL15.setScaleY(1f);
				// On release, each tile gets its own color; here the house tile's is "#e86022".
				houseREL15.setBackgroundColor(Color.parseColor("#e86022"));
				zoomINSIDEAllTabs();
				animAccess.runAnimationFade(housePOpUpREL15, 0, 1, 100, 100);
				// Every popup expands and later collapses with the same 410 and 245 dp values, so
				// the two animations mirror each other.
				animAccess.ZoomInOutAnEXPAND1(housePOpUpREL15, 500, ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(245));
				deactiveAllTabs();
				ResourceUtil.playBackgroundAudio("cbse_g08_s02_l13_t02_sc06_16a_sfx");
				// The popup's click listener is set only when this narration completes, so it
				// cannot be closed mid-narration; setting it also makes the popup clickable again
				// after the close handler's setClickable(false).
				ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc15_151", new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						housePOpUpREL15.setOnClickListener(POPUPHOUSEHOLDCLICK);
					}
				});
				break;
			}
			// Consuming every event keeps the gesture on this tile, so its ACTION_UP reaches this
			// handler.
			return true;
		}
	};
	// POP UP CLICK HH 
	public OnClickListener POPUPHOUSEHOLDCLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Collapses the popup, hides it and brings all four tiles back to full size.
			ResourceUtil.playSfxSound();
			animAccess.ZoomInAnTRIM1(housePOpUpREL15, 500, ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(245));
			housePOpUpREL15.setVisibility(View.GONE);// VIEW
			// Only the tile that was opened gets the extra fade from 0 to 1; the other three are
			// only zoomed back.
			animAccess.runAnimationFade(houseREL15, 0, 1, 100, 100);
			animAccess.ZoomOutToBigAnimation(houseREL15, 100);
			animAccess.ZoomOutToBigAnimation(commercialIndustryREL15, 100);
			animAccess.ZoomOutToBigAnimation(transportationREL15, 100);
			animAccess.ZoomOutToBigAnimation(socialREL15, 100);
			// With clickable false, a click on this popup does nothing until the listener is set
			// again after its next narration, which makes it clickable.
			housePOpUpREL15.setClickable(false);
			activeAllTabs();
		}
	};
	// SOCIAL CLICK
	public OnTouchListener SOCIALCLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Same press-and-open sequence as the house handler, using social colors and audio
			// ids.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				socialREL15.setScaleX(.8f);
				socialREL15.setScaleY(.8f);
				socialREL15.setBackgroundColor(Color.parseColor("#50feff"));
				break;

			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();
				socialPOpUpREL15.setVisibility(View.VISIBLE);// VIEW
				socialPOpUpREL15.setAlpha(0);
				socialREL15.setScaleX(1f);
				socialREL15.setScaleY(1f);
				// Social tile's own color on release.
				socialREL15.setBackgroundColor(Color.parseColor("#509e02"));
				zoomINSIDEAllTabs();
				// Touches are disabled before the popup animations start; because everything runs
				// on one thread, the result is the same as the house handler's later call.
				deactiveAllTabs();
				animAccess.runAnimationFade(socialPOpUpREL15, 0, 1, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(socialPOpUpREL15, 500, ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(245));
				ResourceUtil.playBackgroundAudio("cbse_g08_s02_l13_t02_sc06_16b_sfx");
				// As with the house popup, the close listener waits for this narration to finish.
				ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc15_152", new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						socialPOpUpREL15.setOnClickListener(POPUPSOCIALHOLDCLICK);
					}
				});
				break;
			}
			return true;
		}
	};
	// POP UP CLICK
	public OnClickListener POPUPSOCIALHOLDCLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Mirrors the household close handler, with the social tile receiving the extra fade.
			ResourceUtil.playSfxSound();
			animAccess.ZoomInAnTRIM1(socialPOpUpREL15, 500, ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(245));
			socialPOpUpREL15.setVisibility(View.GONE);// VIEW
			animAccess.runAnimationFade(socialREL15, 0, 1, 100, 100);
			animAccess.ZoomOutToBigAnimation(socialREL15, 100);
			animAccess.ZoomOutToBigAnimation(commercialIndustryREL15, 100);
			animAccess.ZoomOutToBigAnimation(transportationREL15, 100);
			animAccess.ZoomOutToBigAnimation(houseREL15, 100);
			// Keeps the popup from reacting to clicks until its listener is set again after its
			// next narration.
			socialPOpUpREL15.setClickable(false);
			activeAllTabs();
		}
	};
	// COMMERCIAL CLICK
	public OnTouchListener COMMERCIALCLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Same press-and-open sequence, for the commercial tile and its popup.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				commercialIndustryREL15.setScaleX(.8f);
				commercialIndustryREL15.setScaleY(.8f);
				commercialIndustryREL15.setBackgroundColor(Color.parseColor("#50feff"));
				break;

			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();
				commercialPOpUpREL15.setVisibility(View.VISIBLE);// VIEW
				commercialPOpUpREL15.setAlpha(0);
				commercialIndustryREL15.setScaleX(1f);
				commercialIndustryREL15.setScaleY(1f);
				// Commercial tile's own color on release.
				commercialIndustryREL15.setBackgroundColor(Color.parseColor("#ca2644"));
				zoomINSIDEAllTabs();
				deactiveAllTabs();
				animAccess.runAnimationFade(commercialPOpUpREL15, 0, 1, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(commercialPOpUpREL15, 500, ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(245));
				ResourceUtil.playBackgroundAudio("cbse_g08_s02_l13_t02_sc06_16c_sfx");
				// Closing is possible only after this narration completes.
				ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc15_153", new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						commercialPOpUpREL15.setOnClickListener(POPUPCOMMERCIALCLICK);
					}
				});
				break;
			}
			return true;
		}
	};
	// POP UP CLICK
	public OnClickListener POPUPCOMMERCIALCLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Mirrors the other close handlers, with the commercial tile receiving the extra fade.
			ResourceUtil.playSfxSound();
			animAccess.ZoomInAnTRIM1(commercialPOpUpREL15, 500, ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(245));
			commercialPOpUpREL15.setVisibility(View.GONE);// VIEW
			animAccess.runAnimationFade(commercialIndustryREL15, 0, 1, 100, 100);
			animAccess.ZoomOutToBigAnimation(commercialIndustryREL15, 100);
			animAccess.ZoomOutToBigAnimation(socialREL15, 100);
			animAccess.ZoomOutToBigAnimation(transportationREL15, 100);
			animAccess.ZoomOutToBigAnimation(houseREL15, 100);
			commercialPOpUpREL15.setClickable(false);
			activeAllTabs();
		}
	};
	// TRANSPORT CLICK
	public OnTouchListener TRANSPORTCLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Same press-and-open sequence, for the transportation tile.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				transportationREL15.setScaleX(.8f);
				transportationREL15.setScaleY(.8f);
				transportationREL15.setBackgroundColor(Color.parseColor("#50feff"));
				break;

			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();
				transportPOpUpREL15.setVisibility(View.VISIBLE);// VIEW
				transportPOpUpREL15.setAlpha(0);
				transportationREL15.setScaleX(1f);
				transportationREL15.setScaleY(1f);
				// Transportation tile's own color on release.
				transportationREL15.setBackgroundColor(Color.parseColor("#ad9309"));
				zoomINSIDEAllTabs();
				deactiveAllTabs();
				animAccess.runAnimationFade(transportPOpUpREL15, 0, 1, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(transportPOpUpREL15, 500, ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(245));
				ResourceUtil.playBackgroundAudio("cbse_g08_s02_l13_t02_sc06_16d_sfx");
				// The popup's close listener waits for this last narration to finish.
				ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc15_154", new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						transportPOpUpREL15.setOnClickListener(POPUPTRANSPORTCLICK);
					}
				});
				break;
			}
			return true;
		}
	};
	// POP UP CLICK
	public OnClickListener POPUPTRANSPORTCLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same close steps as the other popups, but the sound plays after the popup is hidden
			// rather than before.
			animAccess.ZoomInAnTRIM1(transportPOpUpREL15, 500, ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(245));
			transportPOpUpREL15.setVisibility(View.GONE);// VIEW
			ResourceUtil.playSfxSound();
			animAccess.runAnimationFade(transportationREL15, 0, 1, 100, 100);
			animAccess.ZoomOutToBigAnimation(transportationREL15, 100);
			animAccess.ZoomOutToBigAnimation(socialREL15, 100);
			animAccess.ZoomOutToBigAnimation(commercialIndustryREL15, 100);
			animAccess.ZoomOutToBigAnimation(houseREL15, 100);
			// Keeps the popup from reacting to clicks until its listener is set again after its
			// next narration; activeAllTabs then makes every tile pressable.
			transportPOpUpREL15.setClickable(false);
			activeAllTabs();
		}
	};

}
