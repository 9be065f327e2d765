/*
 * Builds a tap-to-reveal screen with ten tap targets; each tap highlights one target and plays a
 * timed reveal of its panel, images and text labels. The constructor inflates the layout and looks
 * up every view into public fields. It also loads the image bitmaps and starts an audio clip, and
 * only when that clip completes are click listeners attached for the first time. MyClickListener
 * handles each tap: it fades out the previously shown panel through checkLastAnimationStatus,
 * recolours all targets, schedules the reveal animations and then detaches every listener.
 * Listeners come back only when the translation tagged with nextAnim 3 ends, so one reveal must
 * finish before the next tap is taken. Between taps, the only state kept is firstClickBool and the
 * ten tapdone flags, which record which panel is currently shown.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t03.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout; disposeAll, inherited from it, is called from the
 * screen-destroy callback registered in the constructor.
 */
public class CustomViewT3_1_a extends DisposableRelativeLayout {
	/**
	 * System inflater, fetched once in the constructor and used only to inflate the screen layout.
	 */
	public LayoutInflater inflator;
	/**
	 * Root of the inflated layout; every view lookup in the constructor goes through it.
	 */
	public RelativeLayout rootcontainer;

	/**
	 * The ten tap targets (HRel through HeRel) receive click listeners and background colours;
	 * MyClickListener's switch tells them apart by view id. tappableT3_1_aRel is the container
	 * moved down on the first tap.
	 */
	public RelativeLayout HRel, LiRel, BeRel, BRel, CRel, NRel, ORel, FRel, NeRel, HeRel, mainRel, tappableT3_1_aRel;
	/**
	 * One panel per tap target, faded in when its target is tapped and faded out by
	 * checkLastAnimationStatus on the next tap.
	 */
	public RelativeLayout HonTapRel, LionTapRel,BeonTapRel,BonTapRel,ConTapRel,NonTapRel,OonTapRel,FonTapRel,NeonTapRel,HeonTapRel;

	/**
	 * Image views that each get a bitmap in the constructor and are scaled in from zero by
	 * scaleView during a reveal.
	 */
	public ImageView Bisotope1ImgVw,Bisotope2ImgVw,Cisotope1ImgVw,Cisotope2ImgVw,Cisotope3ImgVw;
	public ImageView Beisotope1ImgVw,Heisotope1ImgVw,Heisotope2ImgVw, Lisotope1ImgVw, Lisotope2ImgVw,Nisotope1ImgVw,Nisotope2ImgVw,Oisotope1ImgVw,Oisotope2ImgVw,Oisotope3ImgVw;
	public ImageView Neisotope1ImgVw,Neisotope2ImgVw,Neisotope3ImgVw,Fisotope1ImgVw,Hisotope1ImgVw, Hisotope2ImgVw, Hisotope3ImgVw;
	
	/**
	 * Wrappers around the image views; each one fades in and slides on its y property at the same
	 * delay as its image's scale-in.
	 */
	public RelativeLayout HIsotope1Rel, HIsotope2Rel, HIsotope3Rel;
	public RelativeLayout Lisotope1Rel, Lisotope2Rel, Beisotope1Rel, Heisotope1Rel, Heisotope2Rel;
	public RelativeLayout Bisotope1Rel, Bisotope2Rel;
	public RelativeLayout Cisotope1Rel, Cisotope2Rel, Cisotope3Rel;
	public RelativeLayout Nisotope1Rel, Nisotope2Rel, Oisotope1Rel, Oisotope2Rel, Oisotope3Rel, Neisotope1Rel, Neisotope2Rel,Neisotope3Rel;
	public RelativeLayout Fisotope1Rel;

	/**
	 * Labels faded in during a reveal, on the same start times as the matching wrapper layouts.
	 */
	public TextView H1IsotopeTxtVw, H2IsotopeTxtVw, H3IsotopeTxtVw,H0neutronTxtVw,H1neutronTxtVw,H2neutronTxtVw;
	public TextView Li1IsotopeTxtVw, Li2IsotopeTxtVw,Li3neutronsTxtVw,Li4neutronsTxtVw;
	public TextView B1IsotopeTxtVw, B2IsotopeTxtVw,Boron5neutronsTxtVw,Boron6neutronsTxtVw;
	public TextView C1IsotopeTxtVw, C2IsotopeTxtVw, C3IsotopeTxtVw,C6neutronsTxtVw,C7neutronsTxtVw,C8neutronsTxtVw;
	public TextView N1IsotopeTxtVw, N2IsotopeTxtVw,N7neutronsTxtVw,N8neutronsTxtVw;
	public TextView O1IsotopeTxtVw, O2IsotopeTxtVw, O3IsotopeTxtVw,O8neutronsTxtVw,O9neutronsTxtVw,O10neutronsTxtVw;
	public TextView Ne1IsotopeTxtVw, Ne2IsotopeTxtVw, Ne3IsotopeTxtVw,Ne10neutronsTxtVw,Ne11neutronsTxtVw,Ne12neutronsTxtVw;
	public TextView He1IsotopeTxtVw, He2IsotopeTxtVw, He1neutronTxtVw,He2neutronTxtVw;
	/**
	 * One heading per panel, faded in 800 ms after its tap, 300 ms after the panel itself starts
	 * fading in.
	 */
	public TextView HtopTxtVw, LitopTxtVw,BetopTxtVw,BorontopTxtVw, CtopTxtVw, NtopTxtVw,NetopTxtVw,OtopTxtVw,FtopTxtvw,HetopTxtVw;
	public TextView F10neutronsTxtVw, Be5neutronsTxtVw;
	
	/**
	 * False until the first handled tap; while false, a tap also slides tappableT3_1_aRel down. It
	 * is never reset, so the slide happens once per instance.
	 */
	public boolean firstClickBool;
	/**
	 * Tapdone flags: set by the case that showed a panel and cleared by checkLastAnimationStatus
	 * on the next tap. After any handled tap exactly one flag is true; before the first tap none
	 * is.
	 */
	public boolean HtapdoneBool,LitapdoneBool;
	public boolean BtapdoneBool,CtapdoneBool,NtapdoneBool,OtapdoneBool,NetapdoneBool,FtapdoneBool;
	public boolean BetapdoneBool,HetapdoneBool;
	
	/**
	 * Sets up all views. Clicks stay inactive until the opening audio finishes, because this code
	 * attaches no listener before that point.
	 */
	public CustomViewT3_1_a(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent and then added with addView, so the layout_
		// attributes on the XML root get no parent to apply to at inflate time.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t03_t1_a, null);
		addView(rootcontainer);

		// Header and shadow are both driven along translationY between 0 and the value
		// ResourceUtil.getDpAsPixelX returns for -100, using the same timing arguments, so the two
		// move together.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY", new float[] { 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY", new float[] { 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

		// Look up the ten tap targets; their ids are the case labels in MyClickListener.onClick,
		// so an id change must be made in both places.
		HRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapHT3_1_a);
		LiRel= (RelativeLayout) rootcontainer.findViewById(R.id.reltapLiT3_1_a);
		BeRel= (RelativeLayout) rootcontainer.findViewById(R.id.reltapBeT3_1_a);
		BRel= (RelativeLayout) rootcontainer.findViewById(R.id.reltapBT3_1_a);
		CRel= (RelativeLayout) rootcontainer.findViewById(R.id.reltapCT3_1_a);
		NRel= (RelativeLayout) rootcontainer.findViewById(R.id.reltapNT3_1_a);
		ORel= (RelativeLayout) rootcontainer.findViewById(R.id.reltapOT3_1_a);
		FRel= (RelativeLayout) rootcontainer.findViewById(R.id.reltapFT3_1_a);
		NeRel= (RelativeLayout) rootcontainer.findViewById(R.id.reltapNeT3_1_a);
		HeRel= (RelativeLayout) rootcontainer.findViewById(R.id.reltapHeT3_1_a);
		
		
		// Each group that follows fetches one target's panel, its image views and their wrapper
		// layouts. It then loads a PNG into each image by resource name through
		// ResourceUtil.getPngBitmap.
		HonTapRel= (RelativeLayout) rootcontainer.findViewById(R.id.relonHtapT3_1_a);
		Hisotope1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivHisotope1T3_1_a);
		Hisotope2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivHisotope2T3_1_a);
		Hisotope3ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivHisotope3T3_1_a);
		
		HIsotope1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relHisotope1T3_1_a);
		HIsotope2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relHisotope2T3_1_a);
		HIsotope3Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relHisotope3T3_1_a);
		
		Hisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a01"));
		Hisotope2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a02"));
		Hisotope3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a03"));

		// mainRel is looked up here but is not used anywhere else in this file.
		mainRel = (RelativeLayout) rootcontainer.findViewById(R.id.relmainT3_1_a);
		// Container moved on the y property from getPixelsForDpX(196) to getPixelsForDpX(350) on
		// the first tap.
		tappableT3_1_aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltappableT3_1_a);
		LionTapRel = (RelativeLayout) rootcontainer.findViewById(R.id.relonLitapT3_1_a);
		Lisotope1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivLisotope1T3_1_a);
		Lisotope2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivLisotope2T3_1_a);
		Lisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a07"));
		Lisotope2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a06"));
		Lisotope1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relLisotope1T3_1_a);
		Lisotope2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relLisotope2T3_1_a);
		
		BeonTapRel = (RelativeLayout) rootcontainer.findViewById(R.id.relonBetapT3_1_a);
		Beisotope1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivBeisotope1T3_1_a);
		Beisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a08"));
		Be5neutronsTxtVw= (TextView) rootcontainer.findViewById(R.id.tvBe5neutronsT3_1_a);
		Beisotope1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relBeisotope1T3_1_a);
		BetopTxtVw = (TextView) rootcontainer.findViewById(R.id.tvBetopT3_1_a);
		
		HeonTapRel = (RelativeLayout) rootcontainer.findViewById(R.id.relonHetapT3_1_a);
		Heisotope1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivHeisotope1T3_1_a);
		Heisotope2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivHeisotope2T3_1_a);
		Heisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a05"));
		Heisotope2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a04"));
		Heisotope1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relHeisotope1T3_1_a);
		Heisotope2Rel= (RelativeLayout) rootcontainer.findViewById(R.id.relHeisotope2T3_1_a);
		

		BonTapRel = (RelativeLayout) rootcontainer.findViewById(R.id.relonBtapT3_1_a);
		Bisotope1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivBisotope1T3_1_a);
		Bisotope2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivBisotope2T3_1_a);
		Bisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a09"));
		Bisotope2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a10"));
		Bisotope1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relBisotope1T3_1_a);
		Bisotope2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relBisotope2T3_1_a);

		ConTapRel= (RelativeLayout) rootcontainer.findViewById(R.id.relonCtapT3_1_a);
		Cisotope1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivCisotope1T3_1_a);
		Cisotope2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivCisotope2T3_1_a);
		Cisotope3ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivCisotope3T3_1_a);
		Cisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a12"));
		Cisotope2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a13"));
		Cisotope3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a14"));
		Cisotope1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relCisotope1T3_1_a);
		Cisotope2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relCisotope2T3_1_a);
		Cisotope3Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relCisotope3T3_1_a);

		NonTapRel= (RelativeLayout) rootcontainer.findViewById(R.id.relonNtapT3_1_a);
		Nisotope1ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivNisotope1T3_1_a);
		Nisotope2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivNisotope2T3_1_a);
		Nisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a15"));
		Nisotope2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a16"));

		Nisotope1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relNisotope1T3_1_a);
		Nisotope2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relNisotope2T3_1_a);
		
		FonTapRel= (RelativeLayout) rootcontainer.findViewById(R.id.relonFtapT3_1_a);
		Fisotope1ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivFisotope1T3_1_a);
		Fisotope1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relFisotope1T3_1_a);
		Fisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a21fluorine"));
		
		OonTapRel= (RelativeLayout) rootcontainer.findViewById(R.id.relonOtapT3_1_a);
		Oisotope1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivOisotope1T3_1_a);
		Oisotope2ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivOisotope2T3_1_a);
		Oisotope3ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivOisotope3T3_1_a);
		Oisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a17"));
		Oisotope2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a18"));
		Oisotope3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a19"));
		
		Oisotope1Rel= (RelativeLayout) rootcontainer.findViewById(R.id.relOisotope1T3_1_a);
		Oisotope2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relOisotope2T3_1_a);
		Oisotope3Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relOisotope3T3_1_a);

		NeonTapRel = (RelativeLayout) rootcontainer.findViewById(R.id.relonNetapT3_1_a);
		Neisotope1ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivNeisotope1T3_1_a);
		Neisotope2ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivNeisotope2T3_1_a);
		Neisotope3ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivNeisotope3T3_1_a);
		Neisotope1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a22"));
		Neisotope2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a23"));
		Neisotope3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_a24"));
		Neisotope1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relNeisotope1T3_1_a);
		Neisotope2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relNeisotope2T3_1_a);
		Neisotope3Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relNeisotope3T3_1_a);


		// Labels are fetched by id only; their text comes from the layout, and this class only
		// fades them in.
		H1IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvProtiumT3_1_a);
		H2IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvDeuteriumT3_1_a);
		H3IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvTritiumT3_1_a);
		HtopTxtVw = (TextView) rootcontainer.findViewById(R.id.tvhydrogentopT3_1_a);
		H0neutronTxtVw= (TextView) rootcontainer.findViewById(R.id.tv0neutronT3_1_a);
		H1neutronTxtVw= (TextView) rootcontainer.findViewById(R.id.tv1neutronT3_1_a);
		H2neutronTxtVw= (TextView) rootcontainer.findViewById(R.id.tv2neutronT3_1_a);
		
		He1IsotopeTxtVw=(TextView) rootcontainer.findViewById(R.id.tvhelium3T3_1_a);
		He2IsotopeTxtVw=(TextView) rootcontainer.findViewById(R.id.tvhelium4T3_1_a);
		He1neutronTxtVw=(TextView) rootcontainer.findViewById(R.id.tvHe1neutronT3_1_a);
		He2neutronTxtVw=(TextView) rootcontainer.findViewById(R.id.tvHe2neutronsT3_1_a);
		HetopTxtVw= (TextView) rootcontainer.findViewById(R.id.tvhetopT3_1_a);
		
		Li1IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvLithium6T3_1_a);
		Li2IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvLithium7T3_1_a);
		Li3neutronsTxtVw= (TextView) rootcontainer.findViewById(R.id.tvLi3neutronsT3_1_a);
		Li4neutronsTxtVw= (TextView) rootcontainer.findViewById(R.id.tvLi4neutronsT3_1_a);
		LitopTxtVw = (TextView) rootcontainer.findViewById(R.id.tvLitopT3_1_a);

		B1IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvBoron10T3_1_a);
		Boron5neutronsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvBoron5neutronsT3_1_a);
		Boron6neutronsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvBoron6neutronsT3_1_a);
		BorontopTxtVw = (TextView) rootcontainer.findViewById(R.id.tvBorontopT3_1_a);
		B2IsotopeTxtVw= (TextView) rootcontainer.findViewById(R.id.tvBoron11T3_1_a);

		C1IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvCarbonT3_1_a);
		C2IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvCarbon13T3_1_a);
		C3IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvCarbon14T3_1_a);
		C6neutronsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvC6neutronsT3_1_a);
		C7neutronsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvC7neutronsT3_1_a);
		C8neutronsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvC8neutronsT3_1_a);
		CtopTxtVw = (TextView) rootcontainer.findViewById(R.id.tvCarbontopT3_1_a);

		N1IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNitrogen14T3_1_a);
		N2IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNitrogen15T3_1_a);
		N7neutronsTxtVw= (TextView) rootcontainer.findViewById(R.id.tvN7neutronsT3_1_a);
		N8neutronsTxtVw= (TextView) rootcontainer.findViewById(R.id.tvN8neutronsT3_1_a);
		NtopTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNtopT3_1_a);

		O1IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvoxygen16T3_1_a);
		O2IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvoxygen17T3_1_a);
		O3IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvoxygen18T3_1_a);
		O8neutronsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvO8neutronsT3_1_a);
		O9neutronsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvO9neutronsT3_1_a);
		O10neutronsTxtVw= (TextView) rootcontainer.findViewById(R.id.tvO10neutronsT3_1_a);
		OtopTxtVw = (TextView) rootcontainer.findViewById(R.id.tvOtopT3_1_a);
		
		FtopTxtvw = (TextView) rootcontainer.findViewById(R.id.tvFtopT3_1_a);
		F10neutronsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvF10neutronsT3_1_a);

		Ne1IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvneon20T3_1_a);
		Ne2IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvneon21T3_1_a);
		Ne3IsotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvneon22T3_1_a);
		Ne10neutronsTxtVw= (TextView) rootcontainer.findViewById(R.id.tvNe10neutronsT3_1_a);
		Ne11neutronsTxtVw= (TextView) rootcontainer.findViewById(R.id.tvNe11neutrons1T3_1_a);
		Ne12neutronsTxtVw= (TextView) rootcontainer.findViewById(R.id.tvNe12neutronsT3_1_a);
		NetopTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNetopT3_1_a);

		
		
		// Completion of this clip is the only place, apart from the nextAnim 3 translation end,
		// where listeners are attached. Taps during playback therefore do nothing.
		ResourceUtil.playAudio("cbse_g09_s02_l04_3_01_a_95", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				setAllclickableTrue();
			}
		});

		// On screen destruction, disposeAll runs first and then the shared media player is
		// released, which also stops the completion callback above from firing later.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// Called last, after all bitmaps have been loaded and the callbacks registered.
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Hides the panel shown by the previous tap, then clears all ten flags so the tap in progress
	 * can set its own. Each fade runs from alpha 1 to 0 over 500 ms after a 500 ms delay. The
	 * visibility argument is 0, so the view's visibility is left as it was and only its alpha
	 * drops. Each click case calls this before starting its own fade-in, so the old panel fades
	 * out during the same delay window the new one uses.
	 */
	private void checkLastAnimationStatus(){
		// At most one of these branches runs, because the previous tap cleared every flag before
		// setting one. Re-tapping the same target fades out that target's own panel and then fades
		// it in again.
		if(HtapdoneBool){
			runAnimationFade(HonTapRel, 1f, 0f, 500, 500,0);
		}
		if(LitapdoneBool){
			runAnimationFade(LionTapRel, 1f, 0f, 500, 500,0);
		}
		if(BetapdoneBool){
			runAnimationFade(BeonTapRel, 1f, 0f, 500, 500,0);
		}
		if(HetapdoneBool){
			runAnimationFade(HeonTapRel, 1f, 0f, 500, 500,0);
		}
		if(BtapdoneBool){
			runAnimationFade(BonTapRel, 1f, 0f, 500, 500,0);
		}
		if(CtapdoneBool){
			runAnimationFade(ConTapRel, 1f, 0f, 500, 500,0);
		}
		if(NtapdoneBool){
			runAnimationFade(NonTapRel, 1f, 0f, 500, 500,0);
		}
		if(FtapdoneBool){
			runAnimationFade(FonTapRel, 1f, 0f, 500, 500,0);
		}
		if(OtapdoneBool){
			runAnimationFade(OonTapRel, 1f, 0f, 500, 500,0);
		}
		if(NetapdoneBool){
			runAnimationFade(NeonTapRel, 1f, 0f, 500, 500,0);
		}
		// The flags are cleared even when no branch ran, for example on the very first tap.
		HtapdoneBool=false;
		LitapdoneBool=false;
		BetapdoneBool=false;
		HetapdoneBool=false;
		BtapdoneBool=false;
		CtapdoneBool=false;
		NtapdoneBool=false;
		FtapdoneBool=false;
		OtapdoneBool=false;
		NetapdoneBool=false;
	}
	
	/**
	 * Detaches the listener from all ten targets, so taps during a reveal are ignored until
	 * setAllclickableTrue runs again.
	 */
	private void setAllclickableFalse(){
		HRel.setOnClickListener(null);
		LiRel.setOnClickListener(null);
		BeRel.setOnClickListener(null);
		BRel.setOnClickListener(null);
		CRel.setOnClickListener(null);
		NRel.setOnClickListener(null);
		ORel.setOnClickListener(null);
		FRel.setOnClickListener(null);
		NeRel.setOnClickListener(null);
		HeRel.setOnClickListener(null);
	}
	/**
	 * Gives each target a fresh MyClickListener; the listener holds no per-instance state, so
	 * separate instances behave the same. Called from the audio completion and from the end of a
	 * translation tagged nextAnim 3.
	 */
	private void setAllclickableTrue(){
		HRel.setOnClickListener(new MyClickListener());
		LiRel.setOnClickListener(new MyClickListener());
		BeRel.setOnClickListener(new MyClickListener());
		BRel.setOnClickListener(new MyClickListener());
		CRel.setOnClickListener(new MyClickListener());
		NRel.setOnClickListener(new MyClickListener());
		ORel.setOnClickListener(new MyClickListener());
		FRel.setOnClickListener(new MyClickListener());
		NeRel.setOnClickListener(new MyClickListener());
		HeRel.setOnClickListener(new MyClickListener());
	}


	/**
	 * Handles a tap on any of the ten targets, choosing the reveal by the tapped view's id. Every
	 * case follows the same order. It slides the container down on the first tap only, calls
	 * checkLastAnimationStatus and recolours all ten targets. It then fades in the tapped target's
	 * panel and heading, and staggers the images, wrappers and labels. Last, it sets the target's
	 * flag, and after the switch all listeners are detached.
	 */
	public class MyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Only the ten target ids have cases; any other id reaches default, which returns
			// before listeners are detached.
			switch (v.getId()) {
			case R.id.reltapHT3_1_a:
				// Within a case, firstClickBool is read before it is set, so only the very first
				// handled tap runs this slide. It moves the container over 500 ms after a 500 ms
				// delay, ending at 1000 ms; its nextAnim is 0, so it does not re-enable clicks.
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				// Some cases set this flag before checkLastAnimationStatus and some after; the
				// order has no effect, because that method never reads firstClickBool.
				firstClickBool=true;
				checkLastAnimationStatus();
				// Every case paints the tapped target #ff2f00 and resets each other target to its
				// fixed base colour: #d872e9 for LiRel and BeRel, #f6a715 for BRel, and #0098a6
				// for the rest. For example, tapping C after H turns HRel back to #0098a6 and CRel
				// to #ff2f00, so only one highlight shows at a time.
				HRel.setBackgroundColor(Color.parseColor("#ff2f00"));
				LiRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BeRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BRel.setBackgroundColor(Color.parseColor("#f6a715"));
				CRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NRel.setBackgroundColor(Color.parseColor("#0098a6"));
				ORel.setBackgroundColor(Color.parseColor("#0098a6"));
				FRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				HeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				
				// Panel fade-in with visibility 1: it becomes VISIBLE at alpha 0 at once, then
				// fades in over 500 ms starting at 500 ms, in step with the old panel's fade-out.
				runAnimationFade(HonTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(HtopTxtVw, 0f, 1f, 500, 800,1);
				
				// Images are staggered about 800 ms apart (scale-ins at 1000, 1800 and 2800 ms).
				// Each wrapper fades and slides over 300 ms starting 200 ms after its image's
				// scale-in.
				scaleView(Hisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(HIsotope1Rel, 0f, 1f, 300, 1200,1);
				// The wrapper's y runs between getPixelsForDpX(227) and getPixelsForDpX(240);
				// nextAnim 0 means the end of this slide leaves clicks disabled.
				runAnimationTrans(HIsotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(227), ResourceUtil.getPixelsForDpX(240),0);
				scaleView(Hisotope2ImgVw, 1800, 80, 80);
				runAnimationFade(HIsotope2Rel, 0f, 1f, 300, 2000,1);
				runAnimationTrans(HIsotope2Rel, "y", 300, 2000, ResourceUtil.getPixelsForDpX(227), ResourceUtil.getPixelsForDpX(240),0);
				scaleView(Hisotope3ImgVw, 2800, 80, 80);
				runAnimationFade(HIsotope3Rel, 0f, 1f, 300, 3000,1);
				// This is the tap's only translation tagged 3, so its end at 3000 + 300 = 3300 ms
				// re-attaches all listeners.
				runAnimationTrans(HIsotope3Rel, "y", 300, 3000, ResourceUtil.getPixelsForDpX(227), ResourceUtil.getPixelsForDpX(240),3);
				
				// Labels share start times with their wrappers so each row appears together; these
				// calls pass no nextAnim and cannot re-enable clicks.
				runAnimationFade(H1IsotopeTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(H2IsotopeTxtVw, 0f, 1f, 300, 2200,1);
				runAnimationFade(H3IsotopeTxtVw, 0f, 1f, 300, 3200,1);
				runAnimationFade(H0neutronTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(H1neutronTxtVw, 0f, 1f, 300, 2200,1);
				runAnimationFade(H2neutronTxtVw, 0f, 1f, 300, 3200,1);
				// Recorded so the next tap's checkLastAnimationStatus fades this panel out.
				HtapdoneBool=true;
				break;

			// Same sequence with two images: the last slide, tagged 3, starts at 2000 ms and ends
			// at 2300 ms, re-enabling clicks.
			case R.id.reltapLiT3_1_a:
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				// For this and the remaining cases only the panel and the timings change; the
				// recolouring pattern is the one described at the first case.
				checkLastAnimationStatus();
				firstClickBool=true;
				HRel.setBackgroundColor(Color.parseColor("#0098a6"));
				LiRel.setBackgroundColor(Color.parseColor("#ff2f00"));
				BeRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BRel.setBackgroundColor(Color.parseColor("#f6a715"));
				CRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NRel.setBackgroundColor(Color.parseColor("#0098a6"));
				ORel.setBackgroundColor(Color.parseColor("#0098a6"));
				FRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				HeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				// LionTapRel fades in while the previous panel fades out, both over 500 to 1000
				// ms.
				runAnimationFade(LionTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(LitopTxtVw, 0f, 1f, 500, 800,1);
				scaleView(Lisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(Lisotope1Rel, 0f, 1f, 300, 1200,1);
				runAnimationTrans(Lisotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(257),0);
				scaleView(Lisotope2ImgVw, 1800, 80, 80);
				runAnimationFade(Lisotope2Rel, 0f, 1f, 300, 2000,1);
				// Tagged 3: clicks return when this slide ends at 2300 ms.
				runAnimationTrans(Lisotope2Rel, "y", 300, 2000, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(257),3);
				runAnimationFade(Li1IsotopeTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(Li2IsotopeTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(Li3neutronsTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(Li4neutronsTxtVw, 0f, 1f, 300, 2000,1);
				LitapdoneBool=true;
				break;

			// Single-image case. Its only slide is tagged 3, so clicks return at 1200 + 300 = 1500
			// ms, the shortest lock-out among the cases.
			case R.id.reltapBeT3_1_a:
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				checkLastAnimationStatus();
				firstClickBool=true;
				HRel.setBackgroundColor(Color.parseColor("#0098a6"));
				LiRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BeRel.setBackgroundColor(Color.parseColor("#ff2f00"));
				BRel.setBackgroundColor(Color.parseColor("#f6a715"));
				CRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NRel.setBackgroundColor(Color.parseColor("#0098a6"));
				ORel.setBackgroundColor(Color.parseColor("#0098a6"));
				FRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				HeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				runAnimationFade(BeonTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(BetopTxtVw, 0f, 1f, 500, 800,1);
				scaleView(Beisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(Beisotope1Rel, 0f, 1f, 300, 1200,1);
				// The slide runs between getPixelsForDpX(245) and getPixelsForDpX(255); because it
				// is tagged 3, its end re-enables clicks.
				runAnimationTrans(Beisotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(245), ResourceUtil.getPixelsForDpX(255),3);
				runAnimationFade(Be5neutronsTxtVw, 0f, 1f, 300, 1200,1);
				BetapdoneBool=true;
				break;

			// Two-image case; the slide tagged 3 ends at 2300 ms.
			case R.id.reltapBT3_1_a:
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				firstClickBool=true;
				checkLastAnimationStatus();
				HRel.setBackgroundColor(Color.parseColor("#0098a6"));
				LiRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BeRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BRel.setBackgroundColor(Color.parseColor("#ff2f00"));
				CRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NRel.setBackgroundColor(Color.parseColor("#0098a6"));
				ORel.setBackgroundColor(Color.parseColor("#0098a6"));
				FRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				HeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				runAnimationFade(BonTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(BorontopTxtVw, 0f, 1f, 500, 800,1);
				scaleView(Bisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(Bisotope1Rel, 0f, 1f, 300, 1200,1);
				runAnimationTrans(Bisotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(248),0);
				scaleView(Bisotope2ImgVw, 1800, 80, 80);
				runAnimationFade(Bisotope2Rel, 0f, 1f, 300, 2000,1);
				runAnimationTrans(Bisotope2Rel, "y", 300, 2000, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(248),3);
				runAnimationFade(B1IsotopeTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(B2IsotopeTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(Boron5neutronsTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(Boron6neutronsTxtVw, 0f, 1f, 300, 2000,1);
				BtapdoneBool=true;
				break;

			// Three-image case with the same 1000/1800/2800 ms scale-ins as the first case; clicks
			// return at 3300 ms.
			case R.id.reltapCT3_1_a:
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				checkLastAnimationStatus();
				firstClickBool=true;
				HRel.setBackgroundColor(Color.parseColor("#0098a6"));
				LiRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BeRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BRel.setBackgroundColor(Color.parseColor("#f6a715"));
				CRel.setBackgroundColor(Color.parseColor("#ff2f00"));
				NRel.setBackgroundColor(Color.parseColor("#0098a6"));
				ORel.setBackgroundColor(Color.parseColor("#0098a6"));
				FRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				HeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				runAnimationFade(ConTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(CtopTxtVw, 0f, 1f, 500, 800,1);
				scaleView(Cisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(Cisotope1Rel, 0f, 1f, 300, 1200,1);
				runAnimationTrans(Cisotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(247), ResourceUtil.getPixelsForDpX(254),0);
				scaleView(Cisotope2ImgVw, 1800, 80, 80);
				runAnimationFade(Cisotope2Rel, 0f, 1f, 300, 2000,1);
				runAnimationTrans(Cisotope2Rel, "y", 300, 2000, ResourceUtil.getPixelsForDpX(247), ResourceUtil.getPixelsForDpX(254),0);
				scaleView(Cisotope3ImgVw, 2800, 80, 80);
				runAnimationFade(Cisotope3Rel, 0f, 1f, 300, 3000,1);
				// Tagged 3 on the last of the three wrappers only; the first two pass 0.
				runAnimationTrans(Cisotope3Rel, "y", 300, 3000, ResourceUtil.getPixelsForDpX(247), ResourceUtil.getPixelsForDpX(254),3);
				runAnimationFade(C1IsotopeTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(C2IsotopeTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(C3IsotopeTxtVw, 0f, 1f, 300, 3000,1);
				runAnimationFade(C6neutronsTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(C7neutronsTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(C8neutronsTxtVw, 0f, 1f, 300, 3000,1);
				CtapdoneBool=true;
				break;

			// Two-image case; clicks return when the slide tagged 3 ends at 2300 ms.
			case R.id.reltapNT3_1_a:
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				checkLastAnimationStatus();
				firstClickBool=true;
				HRel.setBackgroundColor(Color.parseColor("#0098a6"));
				LiRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BeRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BRel.setBackgroundColor(Color.parseColor("#f6a715"));
				CRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NRel.setBackgroundColor(Color.parseColor("#ff2f00"));
				ORel.setBackgroundColor(Color.parseColor("#0098a6"));
				FRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				HeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				runAnimationFade(NonTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(NtopTxtVw, 0f, 1f, 500, 800,1);
				scaleView(Nisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(Nisotope1Rel, 0f, 1f, 300, 1200,1);
				runAnimationTrans(Nisotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(252),0);
				scaleView(Nisotope2ImgVw, 1800, 80, 80);
				runAnimationFade(Nisotope2Rel, 0f, 1f, 300, 2000,1);
				runAnimationTrans(Nisotope2Rel, "y", 300, 2000, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(252),3);
				runAnimationFade(N1IsotopeTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(N2IsotopeTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(N7neutronsTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(N8neutronsTxtVw, 0f, 1f, 300, 2000,1);
				NtapdoneBool=true;
				break;

			// Two-image case; the slides run between getPixelsForDpX(237) and
			// getPixelsForDpX(247), and clicks return at 2300 ms.
			case R.id.reltapHeT3_1_a:
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				firstClickBool=true;
				checkLastAnimationStatus();
				HRel.setBackgroundColor(Color.parseColor("#0098a6"));
				LiRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BeRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BRel.setBackgroundColor(Color.parseColor("#f6a715"));
				CRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NRel.setBackgroundColor(Color.parseColor("#0098a6"));
				ORel.setBackgroundColor(Color.parseColor("#0098a6"));
				FRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				HeRel.setBackgroundColor(Color.parseColor("#ff2f00"));
				runAnimationFade(HeonTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(HetopTxtVw, 0f, 1f, 500, 800,1);
				scaleView(Heisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(Heisotope1Rel, 0f, 1f, 300, 1200,1);
				runAnimationTrans(Heisotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(247),0);
				scaleView(Heisotope2ImgVw, 1800, 80, 80);
				runAnimationFade(Heisotope2Rel, 0f, 1f, 300, 2000,1);
				runAnimationTrans(Heisotope2Rel, "y", 300, 2000, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(247),3);
				runAnimationFade(He1IsotopeTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(He2IsotopeTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(He1neutronTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(He2neutronTxtVw, 0f, 1f, 300, 2000,1);
				HetapdoneBool=true;
				break;

			// Single-image case like the one above; its only slide ends, and re-enables clicks, at
			// 1500 ms.
			case R.id.reltapFT3_1_a:
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				checkLastAnimationStatus();
				firstClickBool=true;
				HRel.setBackgroundColor(Color.parseColor("#0098a6"));
				LiRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BeRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BRel.setBackgroundColor(Color.parseColor("#f6a715"));
				CRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NRel.setBackgroundColor(Color.parseColor("#0098a6"));
				ORel.setBackgroundColor(Color.parseColor("#0098a6"));
				FRel.setBackgroundColor(Color.parseColor("#ff2f00"));
				NeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				HeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				runAnimationFade(FonTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(FtopTxtvw, 0f, 1f, 500, 800,1);
				// The label fade is started before the wrapper fade, but both use a 1200 ms delay,
				// so they appear together.
				scaleView(Fisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(F10neutronsTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(Fisotope1Rel, 0f, 1f, 300, 1200,1);
				// Tagged 3 because this wrapper is the only one in this case.
				runAnimationTrans(Fisotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(250),3);
				FtapdoneBool=true;
				break;

			// Three-image case; clicks return at 3300 ms when the third wrapper's slide ends.
			case R.id.reltapOT3_1_a:
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				checkLastAnimationStatus();
				firstClickBool=true;
				HRel.setBackgroundColor(Color.parseColor("#0098a6"));
				LiRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BeRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BRel.setBackgroundColor(Color.parseColor("#f6a715"));
				CRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NRel.setBackgroundColor(Color.parseColor("#0098a6"));
				ORel.setBackgroundColor(Color.parseColor("#ff2f00"));
				FRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				HeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				runAnimationFade(OonTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(OtopTxtVw, 0f, 1f, 500, 800,1);
				scaleView(Oisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(Oisotope1Rel, 0f, 1f, 300, 1200,1);
				runAnimationTrans(Oisotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(247),0);
				scaleView(Oisotope2ImgVw, 1800, 80, 80);
				runAnimationFade(Oisotope2Rel, 0f, 1f, 300, 2000,1);
				runAnimationTrans(Oisotope2Rel, "y", 300, 2000, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(247),0);
				scaleView(Oisotope3ImgVw, 2800, 80, 80);
				runAnimationFade(Oisotope3Rel, 0f, 1f, 300, 3000,1);
				runAnimationTrans(Oisotope3Rel, "y", 300, 3000, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(247),3);
				runAnimationFade(O1IsotopeTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(O2IsotopeTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(O3IsotopeTxtVw, 0f, 1f, 300, 3000,1);
				runAnimationFade(O8neutronsTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(O9neutronsTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(O10neutronsTxtVw, 0f, 1f, 300, 3000,1);
				OtapdoneBool=true;
				break;

			// Three-image case; the slides run between getPixelsForDpX(237) and
			// getPixelsForDpX(251), and clicks return at 3300 ms.
			case R.id.reltapNeT3_1_a:
				if(!firstClickBool){
					runAnimationTrans(tappableT3_1_aRel, "y", 500, 500, ResourceUtil.getPixelsForDpX(196), ResourceUtil.getPixelsForDpX(350),0);
				}
				checkLastAnimationStatus();
				firstClickBool=true;
				
				HRel.setBackgroundColor(Color.parseColor("#0098a6"));
				LiRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BeRel.setBackgroundColor(Color.parseColor("#d872e9"));
				BRel.setBackgroundColor(Color.parseColor("#f6a715"));
				CRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NRel.setBackgroundColor(Color.parseColor("#0098a6"));
				ORel.setBackgroundColor(Color.parseColor("#0098a6"));
				FRel.setBackgroundColor(Color.parseColor("#0098a6"));
				NeRel.setBackgroundColor(Color.parseColor("#ff2f00"));
				HeRel.setBackgroundColor(Color.parseColor("#0098a6"));
				
				runAnimationFade(NeonTapRel, 0f, 1f, 500, 500,1);
				runAnimationFade(NetopTxtVw, 0f, 1f, 500, 800,1);
				scaleView(Neisotope1ImgVw, 1000, 80, 80);
				runAnimationFade(Neisotope1Rel, 0f, 1f, 300, 1200,1);
				runAnimationTrans(Neisotope1Rel, "y", 300, 1200, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(251),0);
				scaleView(Neisotope2ImgVw, 1800, 80, 80);
				runAnimationFade(Neisotope2Rel, 0f, 1f, 300, 2000,1);
				runAnimationTrans(Neisotope2Rel, "y", 300, 2000, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(251),0);
				scaleView(Neisotope3ImgVw, 2800, 80, 80);
				runAnimationFade(Neisotope3Rel, 0f, 1f, 300, 3000,1);
				runAnimationTrans(Neisotope3Rel, "y", 300, 3000, ResourceUtil.getPixelsForDpX(237), ResourceUtil.getPixelsForDpX(251),3);
				runAnimationFade(Ne1IsotopeTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(Ne2IsotopeTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(Ne3IsotopeTxtVw, 0f, 1f, 300, 3000,1);
				runAnimationFade(Ne10neutronsTxtVw, 0f, 1f, 300, 1200,1);
				runAnimationFade(Ne11neutronsTxtVw, 0f, 1f, 300, 2000,1);
				runAnimationFade(Ne12neutronsTxtVw, 0f, 1f, 300, 3000,1);
				
				
				// Recorded so the next tap fades NeonTapRel out.
				NetapdoneBool=true;
				break;

			// Taps on any other id leave all listeners attached and change no state.
			default:
				return;
			}
			// Reached only through a break, after every animation for the tap has been scheduled.
			// The slide tagged 3 starts at least 1200 ms later, so detaching here always comes
			// before the re-enable.
			setAllclickableFalse();

		}

	}


	/**
	 * Fades a view's alpha from _alpha to _alpha2 over _speed ms after _delay ms. A _visibility of
	 * 1 is a fade-in: the view is made VISIBLE at alpha 0 right away so it stays transparent until
	 * its delay elapses. Any other value leaves visibility unchanged. No end listener is added, so
	 * a fade never affects clickability.
	 */
	public void runAnimationFade(final View _view, float _alpha, float _alpha2, final int _speed, int _delay, final int _visibility) {
		// Without this reset, a panel that was shown before would appear at full alpha during the
		// delay and then jump to 0 when the animator starts.
		if (_visibility==1) {
			_view.setVisibility(View.VISIBLE);
			_view.setAlpha(0);
		}
		float alpha = _alpha, alpha2 = _alpha2;
		AnimatorSet animSetXY = new AnimatorSet();
		ObjectAnimator animator;
		// The property name is alpha, which ObjectAnimator drives through View.setAlpha.
		animator = ObjectAnimator.ofFloat(_view, "alpha", alpha, alpha2);
		animSetXY.play(animator);
		// The duration set on the AnimatorSet overrides the child animator's duration, so _speed
		// is the fade length.
		animSetXY.setDuration(_speed);
		animSetXY.setStartDelay(_delay);
		animSetXY.start();
	}

	/**
	 * Animates the named float property (every call here uses y) from _fv to _ev over _duration ms
	 * after _delay ms. The only use of nextAnim is in the end callback: 3 re-attaches click
	 * listeners on all ten targets, and any other value does nothing.
	 */
	public void runAnimationTrans(View _view, String _animString, final int _duration, final int _delay, final float _fv, final float _ev,final int nextAnim) {

		AnimatorSet animSet = new AnimatorSet();
		// ObjectAnimator resolves _animString to a setter on the view, so y maps to View.setY, an
		// absolute position in its parent rather than an offset.
		ObjectAnimator objAtr = ObjectAnimator.ofFloat(_view, _animString, _fv, _ev);
		animSet.play(objAtr);
		animSet.setDuration(_duration);
		animSet.setStartDelay(_delay);
		animSet.start();
		// The listener is attached to the set just after start(); with a nonzero start delay the
		// set has not ended by then, so onAnimationEnd is still delivered.
		animSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// the last isotope animation of a tap re-enables the element buttons
				if (nextAnim == 3) {	
					setAllclickableTrue();	
				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
	}
	/**
	 * Scales a view in from zero to full size on both axes over 500 ms. With this ScaleAnimation
	 * constructor, pivX and pivY are absolute pixel offsets from the view's left and top edges, so
	 * every call grows from the point 80 px in on each axis. The start delay and fill flag are
	 * handed to ViewHelper.scaleAnimationOffsetFill before the animation starts.
	 */
	public void scaleView(View v, int delay, int pivX, int pivY) {
		// ScaleAnimation is a view animation: it changes only how the view is drawn, not its
		// scaleX/scaleY properties, so it does not interfere with the alpha and y animators
		// running on the wrappers.
		ScaleAnimation anim = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, pivX, pivY);
		anim.setDuration(500);
		ViewHelper.scaleAnimationOffsetFill(anim, delay, true);
		// Starting an animation replaces any view animation already running on this image, so a
		// repeat tap restarts the scale-in from zero.
		v.startAnimation(anim);
	}

}
