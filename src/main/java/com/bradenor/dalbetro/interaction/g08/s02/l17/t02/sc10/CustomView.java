/*
 * Builds an animated lesson screen with three topic tiles, three left-side tabs, and a shared
 * holder (adjustlayout) that shows one of three separately inflated content layouts at a time.
 * Playback runs on integer codes. Each fade, slide or zoom carries a step code, and its end
 * listener matches that code to start the next animation. Each audio clip carries a number, and
 * its completion listener matches that number to start the next clip or animation. The constructor
 * binds every view field before the intro clip and intro fade begin, because both chains use those
 * fields. The sellayout field holds the highlighted left tab and is shared by all six click
 * branches. Codes with no matching branch, including every negative one, end their chain.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Handles its own clicks: SetTaPable attaches this onClick to the three menu tiles and the three
 * left tabs.
 */
public class CustomView extends DisposableRelativeLayout  implements View.OnClickListener {

	/**
	 * Codes accepted by flip; any other value makes flip return null.
	 */
	public static final int FLIP_HORIZONTAL = 2;
	public static final int FLIP_VERTICAL = 1;

	public LayoutInflater mInflater;
	public ImageView solarsysimgview, astroidimgview, cometimgview,metroidimgview;
	public RelativeLayout astroidlayout, astroid2TotalLayout,centerastroidlayout,cometlayout,metroidlayout,metroidview,cometview,astroidview,metroidTotalLeyout,celebodieslayout,jupitertxtlayout,marstxtlayout,astroidtxtlayout,gravrellayout,comet1layout,comet2layout,comettoprellayout;
	public ImageView solarsys2imgview,centerastroidimgview,marstxtlineimgview,jupitertxtlineimgview,astroidtxtlineimgview,juparrowimgview1,juparrowimgview2,juparrowimgview3,meteorlineimgview,meteorshwrlineimgview,comet2imgview,comet2layoutimgview,cometheadtailimgview,metroidimgview1,metroidimgview2,metroidimgview3,metroidimgview4,metroidimgview5,comettailtxtimgview,cometheadtxtimgview,materoid2txtimgview,metroid3meteorimgview,leftmetroidimgview,metroidtotallayoutimgview,leftcometimgview,leftastroidimgview,metroid3shwrimgview;
	public TextView metroid2txtview, metroid4txtview,astroidtxtview,jupitertxtview,marstxtview,meteortxtview,meteorshwrtxtview,cometcomettxtview,cometearthtxtview,cometsuntxtview,cometheadtxtview,comettailtxtview,comettoptxtview;
	public RelativeLayout metroid2txtlayout,meteortxtlayout,meteorshwrtxtlayout,cometheadtxtlayout,comettailtxtlayout,metroid4txtlayout,adjustlayout,totallayout,astroidTotalLayout,cometTotalLeyout,leftcelebodieslayout,leftmetroidlayout,leftastroidlayout,leftcometlayout;

	/**
	 * The left tab currently painted with the highlight fill; it stays null until the first tile
	 * or tab click, and every click branch repaints it back to idle before replacing it.
	 */
	public RelativeLayout sellayout = null;
	/**
	 * The main layout; it is the only inflated layout added directly to this view.
	 */
	public RelativeLayout rootContainer;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// All four layouts are inflated with a null parent, so none is attached yet and the XML
		// root's layout_ attributes are not applied. The three content layouts stay detached until
		// a step swaps one into adjustlayout.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l17_t02_sc10, null);
		metroidview = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l17_t02_sc10metroid, null);
		cometview = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l17_t02_sc10comet, null);
		astroidview = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l17_t02_sc10astroid, null);


		// Must come before loadContainer, which looks up views through this layout's own
		// findViewById; the other three loaders search their own detached layouts, so they do not
		// depend on this.
		addView(rootContainer);
		loadContainer();
		loadAstroidContainer();
		loadCometContainer();
		loadMetroidContainer();
		// Starts the intro audio chain. Clip 1's completion plays clip 2, and clip 2's completion
		// calls SetTaPable, so tiles and tabs get their click listener only after both clips end.
		playMyAudio(1, "cbse_g08_s02_l17_02_sc09_9_1");

		// On screen destroy, the callback runs disposeAll and then
		// ResourceUtil.releaseMediaPlayer, the same pair each click branch runs before switching
		// topics.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// Code 100 starts the intro fade chain in fadeInAnim, which reveals the picture and then
		// the three tiles one after another.
		fadeInAnim(100,solarsysimgview, 0, 1, 2000, 0);
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Binds the main-screen views under rootContainer and gives each menu tile and left tab its
	 * idle fill. The views are the background, the large picture, the three tiles and their icons,
	 * the holder adjustlayout and the three left tabs.
	 */
	private void loadContainer() {
		//solarsysimgview totallayout
		totallayout = (RelativeLayout) findViewById(R.id.totallayout);
		gradientBack(totallayout);
		astroidTotalLayout = (RelativeLayout) findViewById(R.id.astroidtotallayout);
		solarsysimgview = (ImageView) findViewById(R.id.solarsysimgview);
		ResourceUtil.setBackgroundCompat(solarsysimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_01")));
		//solarsysimgview totallayout
		
		celebodieslayout = (RelativeLayout) findViewById(R.id.celebodieslayout);
		astroidlayout = (RelativeLayout) findViewById(R.id.astroidlayout);
		// Idle tile look is a translucent fill with a 2dp stroke; onClick repaints the chosen tile
		// with "#60fff200" and "#4000ffff".
		drawMidAstBackRect(astroidlayout,"#6000ffff","#7000ffff");
		astroidimgview = (ImageView) findViewById(R.id.astroidimgview);
		ResourceUtil.setBackgroundCompat(astroidimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_02"))); 
		cometlayout = (RelativeLayout) findViewById(R.id.cometlayout);
		drawMidAstBackRect(cometlayout,"#6000ffff","#7000ffff");
		cometimgview = (ImageView) findViewById(R.id.cometimgview);
		ResourceUtil.setBackgroundCompat(cometimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_03"))); 
		metroidlayout = (RelativeLayout) findViewById(R.id.metroidlayout);
		drawMidAstBackRect(metroidlayout,"#6000ffff","#7000ffff");
		metroidimgview = (ImageView) findViewById(R.id.metroidimgview);
		ResourceUtil.setBackgroundCompat(metroidimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_04"))); 
		adjustlayout = (RelativeLayout) findViewById(R.id.adjustlayout);
		leftcelebodieslayout = (RelativeLayout) findViewById(R.id.leftcelebodieslayout);
		leftmetroidlayout = (RelativeLayout) findViewById(R.id.leftmetroidlayout);
		// Left tabs start in the idle fill "#6000ffff"; onClick moves the "#60fff200" highlight
		// between tabs through sellayout.
		drawleftBackRect(leftmetroidlayout,"#6000ffff");
		leftmetroidimgview = (ImageView) findViewById(R.id.leftmetroidimgview);
		ResourceUtil.setBackgroundCompat(leftmetroidimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_08")));
		leftastroidlayout = (RelativeLayout) findViewById(R.id.leftastroidlayout);
		drawleftBackRect(leftastroidlayout,"#6000ffff");
		leftastroidimgview = (ImageView) findViewById(R.id.leftastroidimgview);
		ResourceUtil.setBackgroundCompat(leftastroidimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_06")));
		leftcometlayout = (RelativeLayout) findViewById(R.id.leftcometlayout);
		drawleftBackRect(leftcometlayout,"#6000ffff");
		leftcometimgview = (ImageView) findViewById(R.id.leftcometimgview);
		ResourceUtil.setBackgroundCompat(leftcometimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_07")));
	}

	


	/**
	 * Binds the meteor views inside the detached metroidview and sets their pictures. Each caption
	 * box gets a 2dp stroked frame, and its text gets a translucent fill. Their later reveal is
	 * driven by fade codes 116 to 121 and by the completions of clips 7 to 9.
	 */
	private void loadMetroidContainer() {

		metroidTotalLeyout = (RelativeLayout) metroidview.findViewById(R.id.metroidtotallayout);
		// The completion of clip 9 replaces this bitmap with a gradient, which is why steps 107
		// and 1007 set the bitmap again before showing this layout.
		ResourceUtil.setBackgroundCompat(metroidTotalLeyout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_13"))); //t2_09_13
		metroidtotallayoutimgview = (ImageView) metroidview.findViewById(R.id.metroidtotallayoutimgview);
		metroidimgview1 = (ImageView) metroidview.findViewById(R.id.metroidimgview1);
		ResourceUtil.setBackgroundCompat(metroidimgview1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_12"))); //t2_09_12
		metroidimgview2 = (ImageView) metroidview.findViewById(R.id.metroidimgview2);
		ResourceUtil.setBackgroundCompat(metroidimgview2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_14"))); //t2_09_14
		metroid2txtlayout = (RelativeLayout) metroidview.findViewById(R.id.meteroid2txtlayout);
		drawstrokRect(metroid2txtlayout,"#00ffff");
		metroid2txtview = (TextView) metroidview.findViewById(R.id.materoid2txtview);
		drawleftBackRect(metroid2txtview,"#31000000");
		materoid2txtimgview = (ImageView) metroidview.findViewById(R.id.materoid2txtimgview);
		metroidimgview3 = (ImageView) metroidview.findViewById(R.id.metroidimgview3);
		ResourceUtil.setBackgroundCompat(metroidimgview3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_15"))); //t2_09_15
		metroid3meteorimgview = (ImageView) metroidview.findViewById(R.id.metroid3meteorimgview);
		ResourceUtil.setBackgroundCompat(metroid3meteorimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_16"))); //t2_09_16
		meteortxtlayout = (RelativeLayout) metroidview.findViewById(R.id.meteortxtlayout);
		drawstrokRect(meteortxtlayout,"#00ffff");
		meteortxtview = (TextView) metroidview.findViewById(R.id.meteortxtview);
		drawleftBackRect(meteortxtview,"#40000000");
		meteorlineimgview = (ImageView) metroidview.findViewById(R.id.meteorlineimgview);
		metroid3shwrimgview = (ImageView) metroidview.findViewById(R.id.metroid3shwrimgview);
		ResourceUtil.setBackgroundCompat(metroid3shwrimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_17"))); //t2_09_17
		meteorshwrtxtlayout = (RelativeLayout) metroidview.findViewById(R.id.meteorshwrtxtlayout);
		drawstrokRect(meteorshwrtxtlayout,"#00ffff");
		meteorshwrtxtview = (TextView) metroidview.findViewById(R.id.meteorshwrtxtview);
		drawleftBackRect(meteorshwrtxtview,"#40000000");
		meteorshwrlineimgview = (ImageView) metroidview.findViewById(R.id.meteorshwrlineimgview);
		// The asset t2_09_23 also serves, unmirrored, as the background of the mars and asteroid
		// leader lines. Here it is mirrored top to bottom and set as image content instead of
		// background.
		Bitmap bitmap = ResourceUtil.getPngBitmap("t2_09_23");
		meteorshwrlineimgview.setImageBitmap(flip(bitmap,FLIP_VERTICAL));
		metroidimgview4 = (ImageView) metroidview.findViewById(R.id.metroidimgview4);
		ResourceUtil.setBackgroundCompat(metroidimgview4, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_18"))); //t2_09_18
		metroidimgview5 = (ImageView) metroidview.findViewById(R.id.metroidimgview5);
		ResourceUtil.setBackgroundCompat(metroidimgview5, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_19")));   //t2_09_19 
		metroid4txtlayout = (RelativeLayout) metroidview.findViewById(R.id.metroid4txtlayout);
		drawstrokRect(metroid4txtlayout,"#00ffff");
		metroid4txtview = (TextView) metroidview.findViewById(R.id.metroid4txtview);
		drawleftBackRect(metroid4txtview,"#20000000");

	}


	/**
	 * Binds the comet views inside the detached cometview. The comet sequence later cross-fades
	 * between comet1layout and comet2layout with its head-and-tail picture, and reveals the labels
	 * and caption boxes.
	 */
	private void loadCometContainer() {

		cometTotalLeyout = (RelativeLayout) cometview.findViewById(R.id.comettotallayout);
		comet1layout = (RelativeLayout) cometview.findViewById(R.id.comet1layout);
		ResourceUtil.setBackgroundCompat(comet1layout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_09"))); //t2_09_09
		comet2imgview = (ImageView) cometview.findViewById(R.id.comet2imgview);
		ResourceUtil.setBackgroundCompat(comet2imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_10")));//t2_09_10
		cometcomettxtview = (TextView) cometview.findViewById(R.id.cometcomettxtview);
		cometsuntxtview = (TextView) cometview.findViewById(R.id.cometsuntxtview);
		cometearthtxtview = (TextView) cometview.findViewById(R.id.cometearthtxtview);
		comet2layout = (RelativeLayout) cometview.findViewById(R.id.comet2layout);
		comet2layoutimgview = (ImageView) cometview.findViewById(R.id.comet2layoutimgview);
		// Gives the comet panel picture the same opaque bottom-to-top gradient that totallayout
		// gets.
		gradientBack(comet2layoutimgview);
		cometheadtailimgview = (ImageView) cometview.findViewById(R.id.cometheadtailimgview);
		ResourceUtil.setBackgroundCompat(cometheadtailimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_11"))); //t2_09_11
		comettailtxtlayout = (RelativeLayout) cometview.findViewById(R.id.comettailtxtlayout);
		drawstrokRect(comettailtxtlayout,"#00ffff");
		comettailtxtview = (TextView) cometview.findViewById(R.id.comettailtxtview);
		drawleftBackRect(comettailtxtview,"#26000000");
		comettailtxtimgview = (ImageView) cometview.findViewById(R.id.comettailtxtimgview);
		cometheadtxtlayout = (RelativeLayout) cometview.findViewById(R.id.cometheadtxtlayout);
		drawstrokRect(cometheadtxtlayout,"#00ffff");
		cometheadtxtview = (TextView) cometview.findViewById(R.id.cometheadtxtview);
		drawleftBackRect(cometheadtxtview,"#26000000");
		cometheadtxtimgview = (ImageView) cometview.findViewById(R.id.cometheadtxtimgview);
		comettoprellayout = (RelativeLayout) cometview.findViewById(R.id.comettoprellayout);
		drawstrokRect(comettoprellayout,"#00ffff");
		comettoptxtview = (TextView) cometview.findViewById(R.id.comettoptxtview);
		drawleftBackRect(comettoptxtview,"#31000000");

	}

	/**
	 * Binds the asteroid views inside the detached astroidview: a dimmed copy of the main picture,
	 * the central asteroid panel, three caption boxes with leader lines, three arrows and the
	 * gravity box.
	 */
	private void loadAstroidContainer() {
		astroid2TotalLayout = (RelativeLayout) astroidview.findViewById(R.id.astroid2totallayout);
		solarsys2imgview = (ImageView) astroidview.findViewById(R.id.solarsys2imgview);
		ResourceUtil.setBackgroundCompat(solarsys2imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_01")));//t2_09_01
	    centerastroidlayout = (RelativeLayout) astroidview.findViewById(R.id.triastroidlayout);
		// The central panel uses a darker fill with a solid stroke; step 108 zooms it in, and zoom
		// code 10004 fades it out again.
		drawMidAstBackRect(centerastroidlayout,"#90000101","#00ffff");
		centerastroidimgview = (ImageView) astroidview.findViewById(R.id.triastroidimgview);
		ResourceUtil.setBackgroundCompat(centerastroidimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_05")));//t2_09_05
		jupitertxtlayout = (RelativeLayout) astroidview.findViewById(R.id.jupitertxtlayout);
		drawstrokRect(jupitertxtlayout,"#00ffff");
		jupitertxtview = (TextView) astroidview.findViewById(R.id.jupitertxtview);
		drawleftBackRect(jupitertxtview,"#80000000");
		jupitertxtlineimgview = (ImageView) astroidview.findViewById(R.id.juptxtimgview);
		marstxtlayout = (RelativeLayout) astroidview.findViewById(R.id.marstxtlayout);
		drawstrokRect(marstxtlayout,"#00ffff");
		marstxtview = (TextView) astroidview.findViewById(R.id.marstxtview);
		drawleftBackRect(marstxtview,"#80000000");
		marstxtlineimgview = (ImageView) astroidview.findViewById(R.id.marstxtimgview);
		ResourceUtil.setBackgroundCompat(marstxtlineimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_23"))); //t2_09_23
		astroidtxtlayout = (RelativeLayout) astroidview.findViewById(R.id.astroidtxtlayout);
		drawstrokRect(astroidtxtlayout,"#00ffff");
		astroidtxtview = (TextView) astroidview.findViewById(R.id.astroidtxtview);
		drawleftBackRect(astroidtxtview,"#80000000");
		astroidtxtlineimgview = (ImageView) astroidview.findViewById(R.id.astroidtxtimgview);
		ResourceUtil.setBackgroundCompat(astroidtxtlineimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_23"))); //t2_09_23
		gravrellayout = (RelativeLayout) astroidview.findViewById(R.id.gravrellayout);
		// The gravity box is the last thing the asteroid sequence shows; zoom code 10001 slides it
		// in.
		drawMidAstBackRect(gravrellayout,"#80000000","#00ffff");
		juparrowimgview1 = (ImageView) astroidview.findViewById(R.id.juparrowimgview1);
		ResourceUtil.setBackgroundCompat(juparrowimgview1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_20"))); //t2_09_20
		juparrowimgview2 = (ImageView) astroidview.findViewById(R.id.juparrowimgview2);
		ResourceUtil.setBackgroundCompat(juparrowimgview2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_21")));//t2_09_21
		juparrowimgview3 = (ImageView) astroidview.findViewById(R.id.juparrowimgview3);
		ResourceUtil.setBackgroundCompat(juparrowimgview3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_22"))); //t2_09_22

	}


	/**
	 * Turns clicks back on for the left tabs. Every click branch calls this last, after turning
	 * them off at its start.
	 */
	private void SetleftTaPable() {
		{
			leftastroidlayout.setClickable(true);
			leftcometlayout.setClickable(true);
			leftmetroidlayout.setClickable(true);
		}
	}

	/**
	 * Turns off clicks on the three left tabs; each click branch calls this first.
	 */
	private void SetleftTabNotTaPable() {
		{
			leftastroidlayout.setClickable(false);
			leftcometlayout.setClickable(false);
			leftmetroidlayout.setClickable(false);
		}
	}

	/**
	 * Attaches onClick to all six tiles and tabs. setOnClickListener also makes a view clickable,
	 * so this undoes any earlier setClickable(false). Only clip 2's completion calls it.
	 */
	private void SetTaPable() {
		{
			astroidlayout.setOnClickListener(this);
			cometlayout.setOnClickListener(this);
			metroidlayout.setOnClickListener(this);
			leftastroidlayout.setOnClickListener(this);
			leftcometlayout.setOnClickListener(this);
			leftmetroidlayout.setOnClickListener(this);
		}
	}
	/**
	 * Turns off the three menu tiles. Nothing in this class makes them clickable again after
	 * SetTaPable's single call, so once a tile is chosen only the left tabs switch topics.
	 */
	private void SetNotTaPable() {
		{
			astroidlayout.setClickable(false);
			cometlayout.setClickable(false);
			metroidlayout.setClickable(false);
		}
	}

	/**
	 * Every click first plays the effect sound; the view id then picks a branch, and an id outside
	 * the six cases does nothing more.
	 */
	public void onClick(View v) {
		ResourceUtil.playSfxSound();
		switch (v.getId()) {		

		///////////////////////////////MAIN MENU LAYOUT////////////////////////

		case R.id.astroidlayout:
		{
			// Menu tile branch: highlights this tile, then stops what is playing. It locks the
			// menu, moves the highlight to the matching left tab, and fades out the menu layer.
			SetleftTabNotTaPable();
			drawMidAstBackRect(astroidlayout,"#60fff200","#4000ffff");
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
			SetNotTaPable();
			// sellayout is null before the first choice, so the reset of the previous tab is
			// skipped then.
			if(sellayout != null) {
				drawleftBackRect(sellayout,"#6000ffff");
			}
			sellayout = leftastroidlayout;
			drawleftBackRect(sellayout,"#60fff200");
			// A 10ms fade after a 10ms offset hides the menu layer almost at once, and its end
			// code 105 swaps in astroidview. The -105 fade on the picture has no follow-up.
			fadeInAnim(105,celebodieslayout, 1, 0, 10, 10);
			fadeInAnim(-105,solarsysimgview, 0.2f, 0, 10, 10);
			SetleftTaPable();
			break;
		}


		// Same as the asteroid tile, but code 106 swaps in cometview.
		case R.id.cometlayout:
		{
			SetleftTabNotTaPable();
			drawMidAstBackRect(cometlayout,"#60fff200","#4000ffff");
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
			SetNotTaPable();
			if(sellayout != null) {
				drawleftBackRect(sellayout,"#6000ffff");
			}
			sellayout = leftcometlayout;
			drawleftBackRect(sellayout,"#60fff200");
			fadeInAnim(106,celebodieslayout, 1, 0, 10, 10);
			fadeInAnim(-105,solarsysimgview, 0.2f, 0, 10, 10);
			SetleftTaPable();
			break;
		}
		// Same as the asteroid tile, but code 107 swaps in metroidview and starts the meteor
		// sequence.
		case R.id.metroidlayout:
		{
			SetleftTabNotTaPable();
			drawMidAstBackRect(metroidlayout,"#60fff200","#4000ffff");
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
			SetNotTaPable();
			if(sellayout != null) {
				drawleftBackRect(sellayout,"#6000ffff");
			}
			sellayout = leftmetroidlayout;
			drawleftBackRect(sellayout,"#60fff200");
			fadeInAnim(107,celebodieslayout, 1, 0, 10, 10);
			fadeInAnim(-105,solarsysimgview, 0.2f, 0, 10, 10);
			SetleftTaPable();
			break;
		}
		///////////////////////////////MAIN MENU LAYOUT////////////////////////

		//////// left container button///////////////////////
		//left astroid button clk
		case R.id.leftastroidlayout:
		{	
			// Left tab branch: it leaves the menu tiles alone and runs its code on adjustlayout
			// itself, so the swap happens when this 10ms fade ends.
			SetleftTabNotTaPable();
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
			if(sellayout != null) {
				drawleftBackRect(sellayout,"#6000ffff");
			}
			sellayout = leftastroidlayout;
			drawleftBackRect(sellayout,"#60fff200");
			// Fades adjustlayout from 0 to 1, while the comet and meteor tabs fade it from 1 to 0.
			// In all three, the end handler starts a fresh 0-to-1 fade on the holder.
			fadeInAnim(1005,adjustlayout, 0, 1, 10, 0);
			SetleftTaPable();
			break;
		}
		//left comet button clk
		case R.id.leftcometlayout:
		{
			SetleftTabNotTaPable();
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
			if(sellayout != null) {
				drawleftBackRect(sellayout,"#6000ffff");
			}
			sellayout = leftcometlayout;
			drawleftBackRect(sellayout,"#60fff200");
			fadeInAnim(1006,adjustlayout, 1, 0, 10, 0);
			SetleftTaPable();
			break;
		}
		//left metroid button clk
		case R.id.leftmetroidlayout:
		{
			SetleftTabNotTaPable();
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
			if(sellayout != null) {
				drawleftBackRect(sellayout,"#6000ffff");
			}
			sellayout = leftmetroidlayout;
			drawleftBackRect(sellayout,"#60fff200");
			fadeInAnim(1007,adjustlayout, 1, 0, 10, 0);
			SetleftTaPable();
			break;
		}
		
		}
	}


	
	
	// the step id picks the next animation or audio to start once this fade ends
	private void fadeInAnim(final int step,final View layout,float fromAlpha,float toAlpha,final int duration,final int offset){
		// Fades alpha from fromAlpha to toAlpha over duration ms after an offset ms wait.
		// fillAfter keeps the final alpha, so a view faded to 0 stays invisible until a later
		// animation replaces this one.
		final AlphaAnimation fadeInAnim = new AlphaAnimation(fromAlpha,toAlpha);
		fadeInAnim.setDuration(duration);
		fadeInAnim.setStartOffset(offset);
		fadeInAnim.setFillAfter(true);
		// Drops any animation still attached to the view, so the new fade replaces it instead of
		// the two competing.
		layout.clearAnimation();
		layout.startAnimation(fadeInAnim);
		// The listener is attached after startAnimation; this still works because the animation
		// only begins running on the next drawn frame.
		fadeInAnim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {  
				// Intro chain, timed from the constructor: 100 ends at 2000ms, and 101 holds
				// 4000ms before dimming the picture to 0.2, ending at 7000ms. Step 102 shows the
				// asteroid tile by 7800ms. Steps 103 and 104 each wait 600ms and fade for 800ms,
				// ending at 9200ms and 10600ms; 104 has no branch, so the chain stops there.
				if(step == 100){
					fadeInAnim(101,solarsysimgview, 1, 0.2f, 1000, 4000);
				}else if(step == 101){
					fadeInAnim(102,astroidlayout, 0, 1, 800, 0);
				}else if(step == 102){
					fadeInAnim(103,cometlayout, 0, 1, 800, 600);
				}else if(step == 103){
					fadeInAnim(104,metroidlayout, 0, 1, 800, 600);
				}else if(step == 105){
					// removeAllViews must come first: adding a layout that is still a child of
					// adjustlayout would throw, since a view can have only one parent.
					adjustlayout.removeAllViews();
				    adjustlayout.addView(astroidview);
			    	fadeInAnim(108,adjustlayout, 0, 1, 1000, 0);
				    fadeInAnim(-101,solarsys2imgview, 1, 0.4f,1000, 0);
			    	// Slides the left tab column in from 100dp to the left while fading it in over
			    	// 500ms; animSet code 1001 then plays clip 3.
			    	animSet(1001,leftcelebodieslayout, 0, 1, 500, 0, ResourceUtil.getPixelsForDpX(-100), 0, 0,0);
				}else if(step == 106){
			    	fadeInAnim(-1111,astroidTotalLayout, 1, 0, 1000, 0);
					adjustlayout.removeAllViews();
				    adjustlayout.addView(cometview);
				    fadeInAnim(111,adjustlayout, 0, 1, 1000, 0);
			    	animSet(1002,leftcelebodieslayout, 0, 1, 500, 0, ResourceUtil.getPixelsForDpX(-100), 0, 0,0);
				}else if(step == 107){
					// Restores the meteor background bitmap, which clip 9's completion replaced
					// with a gradient on any earlier visit.
					ResourceUtil.setBackgroundCompat(metroidTotalLeyout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_13")));
			    	fadeInAnim(-1111,astroidTotalLayout, 1, 0, 1000, 0);
			    	adjustlayout.removeAllViews();
				    adjustlayout.addView(metroidview);
				    fadeInAnim(-111,adjustlayout, 0, 1, 1000, 0);
			    	animSet(1003,leftcelebodieslayout, 0, 1, 500, 0, ResourceUtil.getPixelsForDpX(-100), 0, 0,0);
				}else if(step == 1005){
					adjustlayout.removeAllViews();
				    adjustlayout.addView(astroidview);
			    	fadeInAnim(108,adjustlayout, 0, 1, 1000, 0);
				    fadeInAnim(-101,solarsys2imgview, 1, 0.4f,1000, 0);
				    playMyAudio(3,"cbse_g08_s02_l17_02_sc09_9a1");
			    }else if(step == 1006){
					adjustlayout.removeAllViews();
					adjustlayout.addView(cometview);
			    	fadeInAnim(111,adjustlayout, 0, 1, 1000, 0);
			    	// The left tab's comet path also fades comet1layout in, which step 106 does
			    	// not; its -115 code ends there.
			    	fadeInAnim(-115,comet1layout, 0, 1,1000, 0);
			    }else if(step == 1007){
					ResourceUtil.setBackgroundCompat(metroidTotalLeyout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_13")));
				    playMyAudio(7,"cbse_g08_s02_l17_02_sc09_9c1");
					adjustlayout.removeAllViews();
				    adjustlayout.addView(metroidview);
			    	fadeInAnim(-111,adjustlayout, 0, 1, 1000, 0);
			    	// Shows the first meteor picture over 2000ms after a 1000ms wait; code 116
			    	// continues the meteor picture chain.
			    	fadeInAnim(116,metroidimgview1, 0, 1,2000, 1000);
			    }else if(step == 108)
			    {
			    	// Scales the central panel from 0 to 1 on both axes around the pixel point
			    	// (290dp, 280dp), measured from the view's top-left corner.
			    	zoomInOut(10004,centerastroidlayout, 0, 1,0, 1,ResourceUtil.getPixelsForDpX(290), ResourceUtil.getPixelsForDpX(280), 1000, 500);
			    }else if(step == 109)
			    {
			    	// Each leader line grows from scale 0 around a small fixed pixel pivot while
			    	// its caption slides 10dp down into place. The line's -10001 code ends there;
			    	// animSet code 1005 moves on to the mars caption.
			    	zoomInOut(-10001,astroidtxtlineimgview, 0, 1,0, 1,35, 50 , 1000, 10);
			    	animSet(1005,astroidtxtlayout, 0, 1, 500, 510, 0, 0, ResourceUtil.getPixelsForDpX(-10),0);
			    }else if(step == 110)
			    {
			    	// Reached once all six lines and captions fade out. Plays clip 4 and grows the
			    	// three arrows; only the third arrow carries 10001, which slides in the
			    	// gravity box.
			    	playMyAudio(4,"cbse_g08_s02_l17_02_sc09_9a2");
			    	zoomInOut(-10001,juparrowimgview1, 0, 1,0, 1,19, 38, 1000, 500);
			    	zoomInOut(-10001,juparrowimgview2, 0, 1,0, 1,19, 38, 1000, 500);
			    	zoomInOut(10001,juparrowimgview3, 0, 1,0, 1,19, 38, 1000, 500);
			    }else if(step == 111)
			    {
			    	// Shows the sun and earth labels in 10ms; only the earth label's fade carries
			    	// 112 onward.
			    	fadeInAnim(-112,cometsuntxtview, 0, 1, 10, 0);
			    	fadeInAnim(112,cometearthtxtview, 0, 1, 10, 0);
			    }else if(step == 112)
			    {
			    	// Clip 5's completion later starts the 115 branch and clip 6, apart from the
			    	// 113 and 114 animation chain.
			    	playMyAudio(5,"cbse_g08_s02_l17_02_sc09_9b1");
			    	fadeInAnim(113,comet2imgview, 0, 1, 1000, 2000);
			    }else if(step == 113)
			    {
			    	// Slides the comet label in from 10dp to the left while fading it in; animSet
			    	// code 1008 then cross-fades to the head-and-tail panel.
			    	animSet(1008,cometcomettxtview, 0, 1, 1000, 100, ResourceUtil.getPixelsForDpX(-10), 0, 0,0);
			    }else if(step == 114)
			    {
			    	// The head pointer grows from scale 0 around (0, 156dp) after 4500ms. The head
			    	// caption drops 10dp into place after 5000ms, so the pointer is already
			    	// growing when the caption appears.
			    	zoomInOut(-10002,cometheadtxtimgview, 0, 1,0, 1,0, ResourceUtil.getPixelsForDpX(156), 1000, 4500);
			    	animSet(1009,cometheadtxtlayout, 0, 1, 500, 5000, 0, 0, ResourceUtil.getPixelsForDpX(-10),0);
			    }else if(step == 115)
			    {
			    	// Drops the top caption box from 100dp above into place; 1011 has no branch in
			    	// animSet, so this part of the comet sequence ends here.
			    	animSet(1011,comettoprellayout, 0, 1, 1000, 100, 0, 0, ResourceUtil.getDpAsPixelX(-100),0);
			    }else if(step == 116)
			    {
			    	// Holds the first meteor picture 2000ms, then fades it out; code 117 fades the
			    	// second picture in.
			    	fadeInAnim(117,metroidimgview1, 1, 0, 1000, 2000);
			    }else if(step == 117)
			    {
			    	fadeInAnim(1117,metroidimgview2, 0, 1, 1000, 10);
			    }
			    else if(step == 1117)
			    {
			        // X scale goes from 0 to 1 while Y stays 1, so the pointer stretches sideways
			        // from the pixel pivot at 66dp. The caption box slides in from 20dp to the
			        // left after 600ms.
			        zoomInOut(-10002,materoid2txtimgview, 0, 1,1, 1,ResourceUtil.getPixelsForDpX(66), 0, 1000, 100);
			        animSet(1010,metroid2txtlayout, 0, 1, 500, 600, ResourceUtil.getPixelsForDpX(-20), 0, 0,0);
			    }
			    else if(step == 118)
			    {
			    	// Zooms the meteor picture from 0 around its top-left corner; zoom code 10002
			    	// then draws its pointer and caption.
			    	zoomInOut(10002,metroid3meteorimgview, 0, 1,0, 1, 0,0, 1000, 200);	
			    }
			    else if(step == 119)
			    {
			    	// Grows the shower picture from 0 around (147dp, 0); zoom code 10003 draws its
			    	// pointer and caption.
			    	zoomInOut(10003,metroid3shwrimgview, 0, 1,0, 1,ResourceUtil.getPixelsForDpX(147), 0, 1000, 100);	
			    }
			    else if(step == 120)
			    {
			    	// Final meteor stage: after 6000ms the fourth picture fades out as the fifth
			    	// fades in, and the inner picture gets the gradient. Code 121 then slides the
			    	// last caption up from 20dp below.
			    	playMyAudio(11,"cbse_g08_s02_l17_02_sc09_9c4");
			    	fadeInAnim(-121,metroidimgview4, 1, 0, 1000, 6000);
			    	gradientBack(metroidtotallayoutimgview);
			    	fadeInAnim(121,metroidimgview5, 0, 1, 1000, 6000);
			    }
				else if(step == 121)
			    {
			    	animSet(-1009,metroid4txtlayout, 0, 1, 1000, 100, 0,0 ,ResourceUtil.getPixelsForDpX(20),0);
			    }

			}
		});
		}
	


	/**
	 * Combines a fade and a slide on one view. The deltas are pixel offsets from the laid-out
	 * position, for example fromYDelta of -10dp with 0 elsewhere drops the view 10dp into place.
	 * The alpha arguments are ints, so callers pass 0 and 1.
	 */
	private void animSet(final int step,final View layout, int fromAlpha,int toAlpha,int duration,int offset,float fromXDelta,float toXDelta,float fromYDelta,float toYDelta)
	{
		final AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);
		final TranslateAnimation translateAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta,toYDelta);
		translateAnim.setDuration(duration);
		// The set comes from ViewHelper with the translation and offset; the alpha and translation
		// are then added, and fillAfter on the set keeps the final position and alpha.
		final AnimationSet animset = ViewHelper.alphaOffsetAnimationSet(translateAnim, offset, true, true);
		animset.setFillAfter(true);
		animset.addAnimation(alphaAnim);
		animset.addAnimation(translateAnim);
		layout.clearAnimation();
		layout.startAnimation(animset);
		animset.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// These codes are separate from fadeInAnim's: here 1005 to 1007 chain the asteroid
				// captions, while fadeInAnim's 1005 to 1007 are the left tab swaps.
				if(step == 1001){
					playMyAudio(3,"cbse_g08_s02_l17_02_sc09_9a1");
				}else if(step == 1003){
					playMyAudio(7,"cbse_g08_s02_l17_02_sc09_9c1");
					fadeInAnim(116,metroidimgview1, 0, 1, 2000, 0);
				 }else if(step == 1005){
				    // Mars caption, then at 1006 the Jupiter caption, each starting 510ms after
				    // the previous caption's slide ends.
				    zoomInOut(-10001,marstxtlineimgview, 0, 1,0, 1,35, 50 , 1000, 10);
					animSet(1006,marstxtlayout, 0, 1, 500, 510, 0, 0, ResourceUtil.getPixelsForDpX(-10),0);
			    }			      
			    else if(step == 1006){
			        zoomInOut(-10001,jupitertxtlineimgview, 0, 1,0, 1,45, 0 , 1000, 10);
			        animSet(1007,jupitertxtlayout, 0, 1, 500, 510, ResourceUtil.getPixelsForDpX(-10), 0, 0,0);
			    }
			    else if(step == 1007){
			    	// After a 2500ms hold, all three lines and captions vanish within 100ms. Only
			    	// the last fade carries 110, so the arrow stage starts once.
			    	fadeInAnim(-100,astroidtxtlineimgview, 1, 0,100,2500);
			    	fadeInAnim(-100,astroidtxtlayout, 1, 0,100,2500);
			    	fadeInAnim(-100,marstxtlineimgview, 1, 0,100,2500);
			    	fadeInAnim(-100,marstxtlayout, 1, 0,100,2500);
			    	fadeInAnim(-100,jupitertxtlineimgview, 1, 0,100,2500);
			    	fadeInAnim(110,jupitertxtlayout, 1, 0,100,2500);
			    } else if(step == 1008){
			    	// After 3000ms, cross-fades from the first comet picture to the head-and-tail
			    	// panel; code 114 on the head-tail image draws the head caption.
			    	fadeInAnim(-114,comet1layout, 1, 0, 1000, 3000);
			    	fadeInAnim(-114,comet2layout, 0, 1, 1000, 3000);
			    	fadeInAnim(114,cometheadtailimgview, 0, 1, 1000, 3000);
			    }
			    else if(step == 1009)
			    {
			    	// Grows the tail pointer from 0 around its top-left corner and slides the tail
			    	// caption up 10dp into place; both codes end there.
			    	zoomInOut(-10002,comettailtxtimgview, 0, 1,0, 1,0, 0,1000, 100);	
			    	animSet(-1010,comettailtxtlayout, 0, 1, 500, 600, 0, 0, ResourceUtil.getPixelsForDpX(10), 0);
			    }
			
			}
		});
	}

	/**
	 * Paints a rectangle with a fill and a 2dp stroke. Both colours are #AARRGGBB strings for
	 * Color.parseColor, which throws IllegalArgumentException on a malformed one. setSize only
	 * sets the intrinsic size; as a background, the drawable is drawn to the view's bounds.
	 */
	private void drawMidAstBackRect(View layout,String color,String strocolor) {
		GradientDrawable gradDrawable = new GradientDrawable();
		gradDrawable.setColor(Color.parseColor(color));
		gradDrawable.setShape(GradientDrawable.RECTANGLE);
		gradDrawable.setStroke((ResourceUtil.getDpAsPixelX(2)), Color.parseColor(strocolor));
		gradDrawable.setSize(ResourceUtil.getDpAsPixelX(200), ResourceUtil.getPixelsForDpX(200));
		ResourceUtil.setBackgroundCompat(layout, gradDrawable);
	}

	/**
	 * Same rectangle with a fill only and no stroke; used for the left tabs' idle and highlight
	 * states and for the translucent backgrounds behind caption text.
	 */
	private void drawleftBackRect(View layout,String color) {
		GradientDrawable gradDrawable = new GradientDrawable();
		gradDrawable.setColor(Color.parseColor(color));
		gradDrawable.setShape(GradientDrawable.RECTANGLE);
		gradDrawable.setSize(ResourceUtil.getDpAsPixelX(200), ResourceUtil.getPixelsForDpX(200));
		ResourceUtil.setBackgroundCompat(layout, gradDrawable);
	}

	/**
	 * Adds a 2dp stroke in strocolor to the drawable from ViewHelper.createGradientDrawable(0, 0),
	 * framing each caption box.
	 */
	private void drawstrokRect(View layout,String strocolor) {
		GradientDrawable gradDrawable = ViewHelper.createGradientDrawable(0, 0);
		gradDrawable.setStroke((ResourceUtil.getDpAsPixelX(2)), Color.parseColor(strocolor));
		gradDrawable.setSize(ResourceUtil.getDpAsPixelX(200), ResourceUtil.getPixelsForDpX(200));
		ResourceUtil.setBackgroundCompat(layout, gradDrawable);
	}




	/**
	 * Returns a mirrored copy with filtering on: preScale(1, -1) reverses rows and (-1, 1)
	 * reverses columns, so a 100x20 bitmap stays 100x20. Any other type returns null; src must be
	 * non-null, since its size is read.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		Matrix matrix = new Matrix();

		if(type == FLIP_VERTICAL) {
			matrix.preScale(1.0f, -1.0f);
		}
		else if(type == FLIP_HORIZONTAL) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return null;
		}
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

	}

	private void gradientBack(View layout){
		// An opaque gradient running bottom to top between the two colours; a zero corner radius
		// keeps the corners square.
		GradientDrawable gradDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[]{0xff15010e,0xff000000});
		gradDrawable.setCornerRadius(0.0f);
		ResourceUtil.setBackgroundCompat(layout, gradDrawable);
	}


	/**
	 * Calls ResourceUtil.releaseMediaPlayer before requesting each new clip. On completion, it
	 * releases that player and branches on audioNum; clips 3, 4, 6 and 11 have no branch, so they
	 * end the audio chain.
	 */
	private void playMyAudio(final int audioNum,String filePath)
	{
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(filePath, new MediaPlayer.OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				
				mp.release();
				// Clip 1 leads to clip 2, and clip 2 unlocks the tiles and tabs.
				if (audioNum == 1) {
					playMyAudio(2,"cbse_g08_s02_l17_02_sc09_9_2");
				} else if (audioNum == 2) {
					SetTaPable();
				} else if (audioNum == 5) {
					// After 3000ms, reverses step 1008's cross-fade and brings the first comet
					// picture back with code 115 for the top caption, while clip 6 starts.
					fadeInAnim(-115,comet2layout, 1, 0, 1000, 3000);
					fadeInAnim(-115,cometheadtailimgview, 1, 0, 1000, 3000);
					fadeInAnim(115,comet1layout, 0, 1, 1000, 3000);
					playMyAudio(6,"cbse_g08_s02_l17_02_sc09_9b2");
				} else if (audioNum == 7) {
					// For clips 7 to 9, each clip's end clears the current meteor stage and fades
					// in the next picture. That picture's code (118, 119, 120) draws the stage's
					// pointer and caption, and the next clip plays.
					fadeInAnim(-118,materoid2txtimgview, 1, 0, 1000, 1000);
					fadeInAnim(-118,metroid2txtlayout, 1, 0,1000, 1000);
					fadeInAnim(-118,metroidimgview2, 1, 0, 1000, 1000);
					fadeInAnim(118,metroidimgview3, 0, 1, 1000, 1000);
					playMyAudio(8,"cbse_g08_s02_l17_02_sc09_9c2");
				} else if (audioNum == 8) {
					fadeInAnim(-118,meteorlineimgview, 1, 0, 1000, 1000);
					fadeInAnim(-118,meteortxtlayout, 1, 0, 1000, 1000);
					fadeInAnim(119,metroid3meteorimgview, 1, 0,1000, 1000);
					playMyAudio(9,"cbse_g08_s02_l17_02_sc09_9c3");
				} else if (audioNum == 9) {
					fadeInAnim(-117,meteorshwrtxtlayout, 1, 0, 1000, 2500);
					fadeInAnim(-117,meteorshwrlineimgview, 1, 0, 1000, 2500);
					fadeInAnim(-117,metroid3shwrimgview, 1, 0,1000, 2500);
					fadeInAnim(-117,metroidimgview3, 1, 0, 1000, 2500);
					// Replaces the meteor layout's bitmap background with the gradient; steps 107
					// and 1007 restore the bitmap on the next visit.
					gradientBack(metroidTotalLeyout);
					fadeInAnim(120,metroidimgview4, 0, 1, 1000, 2500);
				}
			}
		});
	}

	
	
	/**
	 * Runs disposeAll and then ResourceUtil.releaseMediaPlayer, the pair that the click branches
	 * and the destroy listener call inline.
	 */
	private void releaseAudio() {
		disposeAll();
		ResourceUtil.releaseMediaPlayer();
	}
	
	/**
	 * The four delta parameters are scale factors (from X, to X, from Y, to Y). The pivots are
	 * absolute pixels from the view's top-left, as ScaleAnimation's six-float constructor takes
	 * them. For example, (0, 1, 1, 1) with pivot (66dp, 0) widens a pointer from x = 66dp while
	 * its height stays the same.
	 */
	private void zoomInOut(final int step,final View layout,float fromXDelta,float toXDelta,float fromYDelta,float toYDelta,float pivotXValue,float pivotYValue,final long duration,long offset)
	{
		final ScaleAnimation zoomAnim = new ScaleAnimation(fromXDelta, toXDelta, fromYDelta,toYDelta,pivotXValue,pivotYValue);
		zoomAnim.setDuration(duration);
		zoomAnim.setStartOffset(offset);
	    zoomAnim.setFillAfter(true);
	    layout.clearAnimation();
	    layout.startAnimation(zoomAnim);
	    zoomAnim.setAnimationListener(new Animation.AnimationListener() {
				
				public void onAnimationStart(Animation animation) {
				}
				
				public void onAnimationRepeat(Animation animation) {
				}
				public void onAnimationEnd(Animation animation) {
					// Slides the gravity box from 100dp below to 2 pixels below its place after
					// 2000ms; the 2 is a raw pixel value, unlike the converted dp values.
					if(step == 10001){
						animSet(-1008,gravrellayout, 0, 1, 1000, 2000, 0, 0, ResourceUtil.getDpAsPixelX(100), 2);
					}else if(step == 10002){
					    // Only the zoom of metroid3meteorimgview at step 118 passes positive
					    // 10002. It grows the meteor pointer sideways and slides the meteor
					    // caption in from 20dp to the left.
					    zoomInOut(-10002,meteorlineimgview, 0, 1, 1, 1, 0,ResourceUtil.getPixelsForDpX(62), 1000, 1000);
					    animSet(-1010,meteortxtlayout, 0, 1, 500, 1100, ResourceUtil.getPixelsForDpX(20), 0, 0,0);
					}
					else if(step == 10003){
					    // The shower pointer waits 5000ms and its caption 5500ms after the shower
					    // picture's zoom ends.
					    zoomInOut(-10002,meteorshwrlineimgview, 0, 1, 1, 1, 0,0, 1000, 5000);
					    animSet(-1011,meteorshwrtxtlayout, 0, 1, 500, 5500, ResourceUtil.getPixelsForDpX(20), 0, 0,0);
					}
					else if(step == 10004){
						// Holds the central panel 2000ms, then fades it out; code 109 starts the
						// caption sequence.
						fadeInAnim(109,centerastroidlayout, 1, 0, 500, 2000);
								}
				}
			});
	}
}
