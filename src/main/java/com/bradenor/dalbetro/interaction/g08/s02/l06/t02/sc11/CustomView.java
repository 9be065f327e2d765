/*
 * Builds an interactive screen with three tappable circles and a menu bar; each circle and its tab
 * opens one of three sub-layouts (production, vehicles, cooking) of coloured cards. Each step of
 * the animation starts the next: every animation carries an integer step code, and its end
 * listener switches on that code to start the next one. Narration clip 1 plays on open, and the
 * circles accept taps only after it finishes. A circle tap hides the intro, enables the menu tabs
 * and swaps a sub-layout into setlayout; a tab tap swaps in a sub-layout directly. The static
 * preselLayout tracks which menu tab is highlighted.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc11;

import android.content.Context;
import android.graphics.Color;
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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * prodlay, vehlay and cooklay are inflated with no parent and stay detached until one of them
	 * is placed inside setlayout; the other layouts and views are found inside rootContainer.
	 */
	public RelativeLayout rootContainer, toptxtlayout,menulayout,menuproductionlayout,menuvehicallayout,menucookinglayout,setlayout,itemlayout,
	proditemlayout,prodcirclelayout,prodbackimgview,vehitemlayout,vehicalcirclelayout,vehicalbackimgview,cookitemlayout,cookingcirclelayout,cookingbackimgview,
	prodlay,vehlay,cooklay, solarbackimgview, windmillbackimgview,hydrobackimgview,hydrogenbackimgview,biobackimgview,cngbackimgview,electricbackimgview,
	solarcookbackimgview,liquefiedbackimgview,biogasbackimgview;
	
	public TextView toptxtview, prodtxtview, vehicaltxtview, cooktxtview, solartxtview, windmilltxtview, hydrotxtview, hydrogentxtview, biotxtview, cngtxtview, electrictxtview,
	solarcooktxtview, liquefiedtxtview, biogastxtview;
	
	public ImageView topshwimgview, vehimgview, prodimgview,cookimgview,solarimgview, windmillimgview,hydroimgview, hydrogenimgview, bioimgview, 
	cngimgview, electricimgview, solarcookimgview, liquefiedimgview, biogasimgview, productionimgview, vehicalimgview, cookingimgview;
	public LayoutInflater mInflater;
	/**
	 * Holds the menu tab currently painted blue, so the next selection can repaint it black.
	 * Static, so it outlives this view; the screen destroy listener sets it back to null.
	 */
	public static RelativeLayout preselLayout;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and attached by addView below.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t02_sc11, null);
		// These three trees are not added here; fadeInAnim later moves one of them at a time into
		// setlayout.
		prodlay = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t02_sc11prod, null);
		vehlay = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t02_sc11vehical, null);
		cooklay = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t02_sc11cook, null);
		// Must come before loadContainer, which uses this view's own findViewById; those lookups
		// find the inner views only once rootContainer is a child.
		addView(rootContainer);
		
		loadContainer();
		// These loaders search their own inflated trees, so they work while the trees are still
		// detached.
		loadProd();
		loadVehical();
		loadCooking();
	
		// Clip 1 is the only one whose completion calls setMidTapable, so the circles cannot be
		// tapped until this narration ends.
		playMyAudio(1, "cbse_g08_s02_l06_02_sc11_11");
		// Step 100 slides the top text up by 50 scaled dp while fading it in over 500 ms, and its
		// end starts the circle intro chain.
		animSet(100, toptxtlayout, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(-50), 0f);
		
		ResourceUtil.forceGcAndNotify();
		// On screen teardown the views are disposed, the static selection is cleared and any media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				preselLayout = null;
				ResourceUtil.releaseMediaPlayer();
				
			}
		}); 

	}

	/**
	 * Finds the main-layout views and paints them: bitmap backgrounds for the images, a purple
	 * rounded box for the top text, and white circles behind the three tappable circle images.
	 */
	private void loadContainer() {
		toptxtlayout = (RelativeLayout) findViewById(R.id.toptxtlayout);
		topshwimgview = (ImageView)findViewById(R.id.topshwimgview);
		
		menulayout = (RelativeLayout) findViewById(R.id.menulayout);
		menuproductionlayout = (RelativeLayout) findViewById(R.id.menuproductionlayout);
		productionimgview = (ImageView)findViewById(R.id.productionimgview);
		ResourceUtil.setBackgroundCompat(productionimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_04")));
		
		menuvehicallayout = (RelativeLayout) findViewById(R.id.menuvehicallayout);
		vehicalimgview = (ImageView)findViewById(R.id.vehicalimgview);
		ResourceUtil.setBackgroundCompat(vehicalimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_05")));
		

		menucookinglayout = (RelativeLayout) findViewById(R.id.menucookinglayout);
		cookingimgview = (ImageView)findViewById(R.id.cookingimgview);
		ResourceUtil.setBackgroundCompat(cookingimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_06")));
		
		itemlayout = (RelativeLayout) findViewById(R.id.itemlayout);
		
		toptxtview = (TextView) findViewById(R.id.textView1);
		drawRoundRect(toptxtview, "#855fa8");
		
		
		prodcirclelayout = (RelativeLayout) findViewById(R.id.prodcirclelayout);
		prodbackimgview = (RelativeLayout) findViewById(R.id.prodbackimgview);
		drawCircle(prodbackimgview);
		prodimgview = (ImageView)findViewById(R.id.prodimgview);
		ResourceUtil.setBackgroundCompat(prodimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_01")));
		prodtxtview = (TextView)findViewById(R.id.prodtxtview);
		
		cookingcirclelayout = (RelativeLayout) findViewById(R.id.cookingcirclelayout);
		cookingbackimgview = (RelativeLayout) findViewById(R.id.cookingbackimgview);
		drawCircle(cookingbackimgview);
		cookimgview = (ImageView)findViewById(R.id.cookimgview);
		ResourceUtil.setBackgroundCompat(cookimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_03")));
		cooktxtview = (TextView)findViewById(R.id.cooktxtview);
		
		vehicalcirclelayout = (RelativeLayout) findViewById(R.id.vehicalcirclelayout);
		vehicalbackimgview = (RelativeLayout) findViewById(R.id.vehicalbackimgview);
		drawCircle(vehicalbackimgview);
		vehimgview = (ImageView)findViewById(R.id.vehimgview);
		ResourceUtil.setBackgroundCompat(vehimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_02")));
		vehicaltxtview = (TextView)findViewById(R.id.vehicaltxtview);
		
		setlayout = (RelativeLayout) findViewById(R.id.setlayout);
		
		
	}

	/**
	 * Looks up the cooking cards inside cooklay and paints each one as a coloured rounded box with
	 * its image.
	 */
	private void loadCooking() {
		
		cookitemlayout = (RelativeLayout) cooklay.findViewById(R.id.cookitemlayout);
		solarcookbackimgview = (RelativeLayout) cooklay.findViewById(R.id.solarcookbackimgview);
		drawRoundRect(solarcookbackimgview, "#287f0a");
		solarcookimgview = (ImageView)cooklay.findViewById(R.id.solarcookimgview);
		ResourceUtil.setBackgroundCompat(solarcookimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_14")));
		solarcooktxtview = (TextView)cooklay.findViewById(R.id.solarcooktxtview);
	
		liquefiedbackimgview = (RelativeLayout) cooklay.findViewById(R.id.liquefiedbackimgview);
		drawRoundRect(liquefiedbackimgview, "#0b86c1");
		liquefiedimgview = (ImageView)cooklay.findViewById(R.id.liquefiedimgview);
		ResourceUtil.setBackgroundCompat(liquefiedimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_16")));
		liquefiedtxtview = (TextView)cooklay.findViewById(R.id.liquefiedtxtview);
	
		biogasbackimgview = (RelativeLayout) cooklay.findViewById(R.id.biogasbackimgview);
		drawRoundRect(biogasbackimgview, "#ff6600");
		biogasimgview = (ImageView)cooklay.findViewById(R.id.biogasimgview);
		ResourceUtil.setBackgroundCompat(biogasimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_15")));
		biogastxtview = (TextView)cooklay.findViewById(R.id.biogastxtview);
	
	}

	/**
	 * Same pattern as loadCooking for the four vehicle cards inside vehlay.
	 */
	private void loadVehical() {
	
		vehitemlayout = (RelativeLayout) vehlay.findViewById(R.id.vehicalitemlayout);
		
		hydrogenbackimgview = (RelativeLayout) vehlay.findViewById(R.id.hydrogenbackimgview);
		drawRoundRect(hydrogenbackimgview, "#098bc5");
		hydrogenimgview = (ImageView)vehlay.findViewById(R.id.hydrogenimgview);
		ResourceUtil.setBackgroundCompat(hydrogenimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_10")));
		hydrogentxtview = (TextView)vehlay.findViewById(R.id.hydrogentxtview);
		
		biobackimgview = (RelativeLayout) vehlay.findViewById(R.id.biobackimgview);
		drawRoundRect(biobackimgview, "#ff6600");
		bioimgview = (ImageView)vehlay.findViewById(R.id.bioimgview);
		ResourceUtil.setBackgroundCompat(bioimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_11")));
		biotxtview = (TextView)vehlay.findViewById(R.id.biotxtview);
		
		electricbackimgview = (RelativeLayout) vehlay.findViewById(R.id.electricbackimgview);
		drawRoundRect(electricbackimgview, "#fe3434");
		electricimgview = (ImageView)vehlay.findViewById(R.id.electricimgview);
		ResourceUtil.setBackgroundCompat(electricimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_12")));
		electrictxtview = (TextView)vehlay.findViewById(R.id.electrictxtview);
		
		cngbackimgview = (RelativeLayout) vehlay.findViewById(R.id.cngbackimgview);
		drawRoundRect(cngbackimgview, "#27800a");
		cngimgview = (ImageView)vehlay.findViewById(R.id.cngimgview);
		ResourceUtil.setBackgroundCompat(cngimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_13")));
		cngtxtview = (TextView)vehlay.findViewById(R.id.cngtxtview);
	}

	/**
	 * Same pattern for the three production cards inside prodlay.
	 */
	private void loadProd() {
		
		proditemlayout = (RelativeLayout) prodlay.findViewById(R.id.proditemlayout);
		
		windmillbackimgview = (RelativeLayout) prodlay.findViewById(R.id.windmillbackimgview);
		drawRoundRect(windmillbackimgview, "#1DA6F3");
		windmillimgview = (ImageView)prodlay.findViewById(R.id.windmillimgview);
		ResourceUtil.setBackgroundCompat(windmillimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_08")));
		windmilltxtview = (TextView)prodlay.findViewById(R.id.windmilltxtview);
		
		solarbackimgview = (RelativeLayout) prodlay.findViewById(R.id.solarbackimgview);
		drawRoundRect(solarbackimgview, "#FF802C");
		solarimgview = (ImageView)prodlay.findViewById(R.id.solarimgview);
		ResourceUtil.setBackgroundCompat(solarimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_07")));
		solartxtview = (TextView)prodlay.findViewById(R.id.solartxtview);
		
		hydrobackimgview = (RelativeLayout) prodlay.findViewById(R.id.hydrobackimgview);
		drawRoundRect(hydrobackimgview, "#FF3333");
		hydroimgview = (ImageView)prodlay.findViewById(R.id.hydroimgview);
		ResourceUtil.setBackgroundCompat(hydroimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_09")));
		hydrotxtview = (TextView)prodlay.findViewById(R.id.hydrotxtview);

		
		
	}

	/**
	 * Handles both circle taps (set up by setMidTapable) and menu tab taps (set up by
	 * setTopTapable). Every tap first plays the sound effect.
	 */
	@Override
	public void onClick(View view) 
	{
		ResourceUtil.playSfxSound();
		switch(view.getId()) {
		case R.id.prodbackimgview:
			
			// On the first circle tap nothing has been highlighted yet, so the null check skips
			// the repaint.
			if(preselLayout!=null)
			drawRect(preselLayout, "#000000", 320, 60);
			
			drawRect(menuproductionlayout, "#2793ff", 320, 60);
			preselLayout = menuproductionlayout;
		
			// Step -1 has no branch in the end listener, so this is a plain fade-out; fillAfter
			// keeps the top text hidden afterwards.
			fadeInAnim(-1, toptxtview, 1, 0, 100, 0);
			// Step 1 continues once itemlayout has faded out: it enables the tabs, swaps prodlay
			// into setlayout and slides the menu in.
			fadeInAnim(1, itemlayout, 1, 0, 100, 0);
			
			break;
			
		case R.id.cookingbackimgview:
			if(preselLayout!=null)
			drawRect(preselLayout, "#000000", 320, 60);
			
			drawRect(menucookinglayout, "#2793ff", 320, 60);
			preselLayout = menucookinglayout;
		
			fadeInAnim(-1, toptxtview, 1, 0, 100, 0);
			// The cooking and vehicle circles use a 10 ms start offset, while production uses 0;
			// the step code (2 or 3) decides which sub-layout follows.
			fadeInAnim(2, itemlayout, 1, 0, 100, 10);
			
			break;
		case R.id.vehicalbackimgview:
			if(preselLayout!=null)
				drawRect(preselLayout, "#000000", 320, 60);
				
				drawRect(menuvehicallayout, "#2793ff", 320, 60);
				preselLayout = menuvehicallayout;
			
				fadeInAnim(-1, toptxtview, 1, 0, 100, 0);
				fadeInAnim(3, itemlayout, 1, 0, 100, 10);
			
			break;
		// Tabs become clickable only through setTopTapable, which runs after a circle tap has
		// already assigned preselLayout, so it is non-null when these cases run.
		case R.id.menuproductionlayout:
			drawRect(preselLayout, "#000000", 320, 60);
			drawRect(menuproductionlayout, "#2793ff", 320, 60);
			preselLayout = menuproductionlayout;
			
			// Steps 4 to 6 fade the current setlayout content out over 100 ms before their end
			// branch swaps in a new sub-layout.
			fadeInAnim(4, setlayout, 1, 0, 100, 10);
			break;
		case R.id.menucookinglayout:
			drawRect(preselLayout, "#000000", 320, 60);
			drawRect(menucookinglayout, "#2793ff", 320, 60);
			preselLayout = menucookinglayout;
			fadeInAnim(5, setlayout, 1, 0, 100, 10);
			break;
		case R.id.menuvehicallayout:
			drawRect(preselLayout, "#000000", 320, 60);
			drawRect(menuvehicallayout, "#2793ff", 320, 60);
			preselLayout = menuvehicallayout;
			
			fadeInAnim(6, setlayout, 1, 0, 100, 10);
			break;
		
		}// End of switch(view.getId)
	} // End of onCLick

	/**
	 * Enables the three white circles, called only when narration clip 1 completes.
	 */
	private void setMidTapable()
	{
		prodbackimgview.setOnClickListener(this);
		cookingbackimgview.setOnClickListener(this);
		vehicalbackimgview.setOnClickListener(this);
	}
	
	/**
	 * Enables the three menu tabs, called from the end branches of steps 1 to 3.
	 */
	private void setTopTapable()
	{
		menuproductionlayout.setOnClickListener(this);
		menuvehicallayout.setOnClickListener(this);
		menucookinglayout.setOnClickListener(this);
	}
	
	/**
	 * Fills the view's background with a solid rectangle in the given hex colour.
	 */
	private void drawRoundRect(View view, String color)
	{
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(color));
		gd.setShape(GradientDrawable.RECTANGLE);
		// The corner radius of 4 is not passed through ResourceUtil scaling, unlike the sizes
		// elsewhere.
		gd.setCornerRadius(4);
		ResourceUtil.setBackgroundCompat(view,gd);
	}
	
	/**
	 * Used only for the menu tabs: black for unselected and #2793ff for the selected one, always
	 * at 320 by 60.
	 */
	private void drawRect(View view, String color, int widt, int heig)
	{
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(color));
		gd.setShape(GradientDrawable.RECTANGLE);
		// The intrinsic size is 320 by 60, passed through ResourceUtil scaling like the other sizes
		// here.
		gd.setSize(ResourceUtil.getDpAsPixelX(widt), ResourceUtil.getPixelsForDpX(heig));
		ResourceUtil.setBackgroundCompat(view, gd);
	}//end of drawrect
	
	/**
	 * Gives the view a solid white oval background.
	 */
	private void drawCircle(View view)
	{
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor("#ffffff"));
		gd.setShape(GradientDrawable.OVAL);
		// This is a white 150 by 150 oval, scaled through ResourceUtil, drawn behind each circle
		// image.
		gd.setSize(ResourceUtil.getDpAsPixelX(150), ResourceUtil.getPixelsForDpX(150));
		ResourceUtil.setBackgroundCompat(view,gd);
	}//end of drawcircle
	
	/**
	 * Runs a scale animation, kept at its end state, after a start delay of inter ms, and chains
	 * on by step. Codes 1001 to 1013 each fade in the caption of the card that just grew.
	 */
	private void zoomInOut(final int step, final View view, float x0, float x1, float y0, float y1, float xval, float yval, long dur, long inter)
	{
		// The pivot values are absolute pixels within the view. For example, step 1001 grows
		// prodbackimgview from 0 to full size around (75, 75) scaled, the middle of the 150 by 150
		// circle.
		ScaleAnimation sa = new ScaleAnimation(x0, x1, y0, y1,xval, yval);
        sa.setDuration(dur);
		sa.setStartOffset(inter);
		sa.setFillAfter(true);
	    view.startAnimation(sa);
	    sa.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				// Intro chain: circle 1001 leads to caption 104, then circle 1002, caption 105,
				// circle 1003 and caption 106. After that the top text comes back as step 107.
				if(step==1001)//---------------------------------------------------------------------------------1001
				{   
					animSet(104, prodtxtview, 0, 1, 500, 100, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				}
				else if(step==1002)//---------------------------------------------------------------------------------1002
				{  
					animSet(105, vehicaltxtview, 0, 1, 500, 100, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				}
				else if(step==1003)//-------------------------------------------------------------------------------------1003
				{  		
					animSet(106, cooktxtview, 0, 1, 500, 100, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				
				}
				else if(step==1004)//-------------------------------------------------------------------------------------1004
				{  
					// Production captions (steps 108 to 110) fade in over 300 ms; vehicle and
					// cooking captions use 500 ms.
					animSet(108, solartxtview, 0, 1, 300, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				}
				else if(step==1005)//---------------------------------------------------------------------------------1005
				{
					animSet(109, windmilltxtview, 0, 1, 300, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				}
				else if(step==1006)//---------------------------------------------------------------------------------1006
				{
					animSet(110, hydrotxtview, 0, 1, 300, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				}
				else if(step==1007)//-------------------------------------------------------------------------------------1007
				{  
					// Vehicle chain: caption 111 leads to bio 1008, then 112, cng 1009, 113,
					// electric 1010 and 114. Step 114 has no branch, so the chain ends there.
					animSet(111, hydrogentxtview, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				}
				else if(step==1008)//---------------------------------------------------------------------------------1008
				{  
					animSet(112, biotxtview, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				}
				else if(step==1009)//---------------------------------------------------------------------------------1009
				{
					animSet(113, cngtxtview, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				}
				else if(step==1010)//---------------------------------------------------------------------------------1010
				{
					animSet(114, electrictxtview, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
				}
				else if(step==1011)//-------------------------------------------------------------------------------------1011
					{  
						// Cooking chain: caption 115 leads to biogas 1012, then 116, liquefied
						// 1013 and 117, where it ends.
						animSet(115, solarcooktxtview, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
						
					}
				else if(step==1012)//-------------------------------------------------------------------------------------1012
				{  
					animSet(116, biogastxtview, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
					
				}
				else if(step==1013)//-------------------------------------------------------------------------------------1013
				{  
					animSet(117, liquefiedtxtview, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(20), 0f);
					
				}
			}
		});
	}//end of zoominout;
	
	
	/**
	 * Runs an alpha animation from fr to tr over dur ms, with iterations used as the start offset.
	 * The step code chooses what happens at the end.
	 */
	private void fadeInAnim(final int step,final View view, int fr, int tr, int dur, int iterations)
	{
		// The int alpha values widen to float, so only fully opaque or fully transparent endpoints
		// can be passed.
		AlphaAnimation an = new AlphaAnimation(fr, tr);
		an.setDuration(dur);
		an.setStartOffset(iterations);
		an.setFillAfter(true);
	    view.startAnimation(an);
	    an.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) { 
				
				// Steps 1 to 3 handle a circle tap, and each opens the sub-layout for that circle.
				if(step==1)
				{
					setTopTapable();
					// itemlayout is emptied so the circles are gone for the rest of the screen.
					itemlayout.removeAllViews();
					// setlayout is emptied before addView. A view that still has a parent cannot
					// be added again, and the shared sub-layout trees move between these calls.
					setlayout.removeAllViews();
					setlayout.addView(prodlay);
										
					// Slides the menu bar down from 100 scaled dp above while fading it in. Step
					// 101 then starts the production card chain and clip 2.
					animSet(101, menulayout, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(-100), 0f);
				}
				else if(step==2)
				{
					setTopTapable();
					itemlayout.removeAllViews();
					setlayout.removeAllViews();
					setlayout.addView(cooklay);
					
					animSet(103, menulayout, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(-100), 0f);
				}
				 
				else if(step==3)
				{
					setTopTapable();
					itemlayout.removeAllViews();
					setlayout.removeAllViews();
					setlayout.addView(vehlay);

					animSet(102, menulayout, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(-100), 0f);
				} 
				else if(step==4)
				{
					// Steps 4 to 6 handle a menu tab tap, once setlayout has faded out.
					setlayout.removeAllViews();
					setlayout.addView(prodlay);
					// A zero-length 0-to-1 fade with fillAfter undoes the faded-out state of
					// setlayout left by the tab's fade-out.
					fadeInAnim(-1, setlayout, 0, 1, 0, 0);
					// Starts the same production sequence as step 101, beginning with a 400 ms
					// delay before the solar card grows.
					zoomInOut(1004, solarbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 400);
					
					playMyAudio(2, "cbse_g08_s02_l06_02_sc11_11a");
				}
				else if(step==5)
				{
					setlayout.removeAllViews();
					setlayout.addView(cooklay);
					fadeInAnim(-1, setlayout, 0, 1, 0, 0);
					// The cooking sequence waits 800 ms before solarcookbackimgview grows around
					// an x pivot of 150 scaled.
					zoomInOut(1011, solarcookbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(150), ResourceUtil.getPixelsForDpX(75), 700, 800);
						
					playMyAudio(4, "cbse_g08_s02_l06_02_sc11_11c");
				}
				else if(step==6)
				{
					setlayout.removeAllViews();
					setlayout.addView(vehlay);
					fadeInAnim(-1, setlayout, 0, 1, 0, 0);
					// The vehicle sequence waits 3000 ms before the first card grows, while clip 3
					// plays at once.
					zoomInOut(1007, hydrogenbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 3000);
					
					playMyAudio(3, "cbse_g08_s02_l06_02_sc11_11b");
				}
				 
								
				
			}
		});
	} // end of fadeinanim
	
	/**
	 * Fades the view from fadef to fadet while it moves from (ttf, titf) to (ttt, titt), both over
	 * dury ms. fadeintit is the start delay of both the alpha and the combined set.
	 */
	private void animSet(final int step, View view, int fadef, int fadet,  int dury, int fadeintit, float ttf, float ttt, float titf, float titt)
	{
		AlphaAnimation as = new AlphaAnimation(fadef, fadet);
		as.setDuration(dury);
		as.setStartOffset(fadeintit);
		as.setFillAfter(true);
		// set anim to animation set
		
		TranslateAnimation tr = new TranslateAnimation(ttf, ttt, titf, titt);
		tr.setDuration(dury);
		
		// The AnimationSet is built and filled through ViewHelper; the step listener goes on the
		// set, so it fires once the combined animation ends.
		AnimationSet s = ViewHelper.createAnimationSet(tr,fadeintit,true,true);
		ViewHelper.fillAndAddTwo(s, true, as, tr);
		view.startAnimation(s);
		
		// The listener is attached after startAnimation; the animation runs on later frames, so
		// its end callback still arrives.
		s.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
				// After the top text slides in, the header image unrolls and the first circle
				// grows, starting the intro chain.
				if(step==100)//---------------------------------------------------------------------------------100
				{
					// Scales only vertically from 0 to 1 with a pivot on the top edge, in 10 ms.
					// Code -1001 has no branch in zoomInOut, so nothing follows it.
					zoomInOut(-1001, topshwimgview, 1f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(480), 0f, 10, 0) ;
					zoomInOut(1001, prodbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(75), ResourceUtil.getPixelsForDpX(75), 700, 100);
				} //---------------------------------------------------------------------------------100
				else if(step==101)//---------------------------------------------------------------------------------101
				{
					// Steps 101 to 103 run after the menu bar has slid in; each grows the first
					// card of its sub-layout and plays that sub-layout's narration.
					zoomInOut(1004, solarbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 400);
					playMyAudio(2, "cbse_g08_s02_l06_02_sc11_11a");
				}
				else if(step==102)//---------------------------------------------------------------------------------102
				{
					zoomInOut(1007, hydrogenbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 3000);
					playMyAudio(3, "cbse_g08_s02_l06_02_sc11_11b");
				}
				else if(step==103)//--------------------------------------------------------------------------------103
				{
					zoomInOut(1011, solarcookbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(150), ResourceUtil.getPixelsForDpX(75), 700, 800);
					playMyAudio(4, "cbse_g08_s02_l06_02_sc11_11c");
				}
				else if(step==104)//--------------------------------------------------------------------------------104
				{
					zoomInOut(1002, vehicalbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
				}
				else if(step==105)//--------------------------------------------------------------------------------105
				{
					zoomInOut(1003, cookingbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
				}
				else if(step==106)//--------------------------------------------------------------------------------106
				{
					// The intro chain ends by sliding the top text in from 60 scaled dp below.
					// Step 107 has no branch, so nothing follows it.
					animSet(107, toptxtview, 0, 1, 500, 0, 0f, 0f, ResourceUtil.getPixelsForDpX(60), 0f);
				}
				
				else if(step==108)//--------------------------------------------------------------------------------108
				{
					// Production chain: windmill 1005 leads to caption 109, then hydro 1006 and
					// caption 110, where it ends.
					zoomInOut(1005, windmillbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
				}
				else if(step==109)//--------------------------------------------------------------------------------109
				{
					zoomInOut(1006, hydrobackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
				}
				else if(step==111)//--------------------------------------------------------------------------------111
				{
					zoomInOut(1008, biobackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
				}
				else if(step==112)//--------------------------------------------------------------------------------112
				{
					zoomInOut(1009, cngbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
				}
				else if(step==113)//--------------------------------------------------------------------------------113
				{
					zoomInOut(1010, electricbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
				}
				else if(step==115)//--------------------------------------------------------------------------------115
				{
					zoomInOut(1012, biogasbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
				}
				else if(step==116)//--------------------------------------------------------------------------------116
				{
					zoomInOut(1013, liquefiedbackimgview, 0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
				}
				 
				
			}
		});
	} // end of animSet
	
	/**
	 * Plays the named clip after releasing any player ResourceUtil is holding; ii picks the
	 * completion action.
	 */
	private void playMyAudio(final int ii, String audioname) 
	{
		
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(audioname, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				// Each player is released as soon as its clip finishes.
				mp.release();
				// Only clip 1 unlocks the circle taps; clips 2 to 4 just release their player.
				if(ii==1)
					setMidTapable();
				
			}
		});
	}//end of playmyaudio

}
