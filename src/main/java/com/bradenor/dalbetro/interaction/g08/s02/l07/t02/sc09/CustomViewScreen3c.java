/*
 * Builds a second screen on the same layout as CustomViewScreen3b4, with the third header tab
 * highlighted. getComponentIds caches the views, hides the sub-screens and the habitation, crops,
 * grazing and bird items, and rewrites three labels. setAsset then shows the third sub-screen with
 * sized icons, a title and two stacked text boxes, which declareAnimation reveals at staggered
 * times. Taps on tabs 0 and 1 become ResourceUtil state requests, pending X and W states are set,
 * narration audio starts, and a destroy listener frees views, animation and the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc09;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3c extends DisposableRelativeLayout {
	public Context context;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public int[] screenIds = {R.id.screen3a, R.id.screen3b1, R.id.screen3b3};
	public RelativeLayout[] screenLay = new RelativeLayout[3];
	public int[] screenIdsOst = {R.id.ostForScreen3a, R.id.ostForScreen3b1};
	public RelativeLayout[] screenLayOst = new RelativeLayout[2];
	public int[] screenIdsOstTxtLay1 = {R.id.ostForScreen3a, R.id.ostForScreen3b1};
	public RelativeLayout[] screenOstTxtLay1 = new RelativeLayout[2];
	public int[] screenIdsOstTxtLay2 = {R.id.ostLay2Screen3a, R.id.ostLay2Screen3b1};
	public RelativeLayout[] screenOstTxtLay2 = new RelativeLayout[2];
	public RelativeLayout textLay1, textLay2, textLaySingle, belowLay, txtLayBird;
	public TextView OstTop, habitaionTxt, grazingTxt;
	public int[] topLayIds = {R.id.biosphereLay, R.id.wildLifeLay, R.id.nationalLay};
	public String[] topImgName = {"t2_03_35", "t2_03_36", "t2_03_39"};
	public String[] topImgTxt = {"Biosphere Reserves", "Wildlife Sanctuaries", "National Parks"};
	/**
	 * Blue at index 2 marks the current tab, which gets no click listener; tabs 0 and 1 do.
	 */
	public String[] topColor = {"#9F9F98", "#9F9F98", "#00BFFF"};
	public RelativeLayout[] topRel;
	/**
	 * txtChange, txtChangeId and changedTxt are parallel. getComponentIds writes changedTxt[j]
	 * into the view with ID txtChangeId[j], so all three need the same length. The leading spaces
	 * and line breaks pad each label onto two lines.
	 */
	public TextView[] txtChange = new TextView[3];
	public int[] txtChangeId = {R.id.poachingTxt, R.id.lawTxt, R.id.agriTxt};
	public String[] changedTxt = {"   Hunting\nof animals", "  Collection of\nforest produce", "  Agriculture and\nlivestock grazing"}; 
	public ImageView huntingIcon, lawIcon, habitaionIcon, agriIcon, cropsIcon, poachingIcon, huntTigerIcon, grazingIcon, houseIcon, arrowIcon;
	public RelativeLayout cropsLay;
	
	/**
	 * context must be a ScreenBrowseActivity, since it is cast to one to reach appPrefs; otherwise
	 * a ClassCastException is thrown.
	 */
	public CustomViewScreen3c(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t02_sc03a, null);
		addView(rootContainer);
		// getComponentIds must come first because topLay, setAsset and declareAnimation all use
		// the views it caches. topLay must run before the listeners below, which index topRel.
		getComponentIds();
		topLay();
		setAsset();
		declareAnimation();
		
		// Tab 0 requests X state 5 and tab 1 requests X state 4.
		topRel[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ResourceUtil.requestStateX(5);
			}
		});
		
		topRel[1].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ResourceUtil.requestStateX(4);
			}
		});
		
		// Sets pending X to 6 and W to -6 before narration starts.
		ResourceUtil.setPendingStateX(6);
		ResourceUtil.setPendingStateW(-6);
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc03_voc",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
					}
				});
		// Runs only when ResourceUtil fires it; clearAnimation acts on this layout itself, then
		// the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	private void declareAnimation() {
		// Staggered reveals: the title after 1.5 s, textLay1 after 10 s and textLay2 after 22 s.
		// Each box slides in over 600 ms from the X offset returned for 300. Until its offset
		// passes, a box is not yet animating, so it shows at full opacity.
		transFade(OstTop, 0f, 1f, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 500, 1500);
		transFade(textLay1, 0f, 1f, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 600, 10000);
		transFade(textLay2, 0f, 1f, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 600, 22000);
	}
	
	/**
	 * Loads the tab icon into R.id.Img through ViewHelper, which returns the tab's R.id.Txt view
	 * for the white label; rel must contain both IDs.
	 */
	private void drawTopLay(RelativeLayout rel, String imgName, String Txt) {
		ImageView img = (ImageView) rel.findViewById(R.id.Img);
		TextView txt = (TextView) ViewHelper.setImageAndFindView(imgName,
				img, rel, R.id.Txt);
		txt.setText(Txt);
		txt.setTextColor(Color.WHITE);
	}
	
	/**
	 * Fade plus absolute-pixel slide in one set. The set's duration covers both animations,
	 * startOffset delays the whole set, and fillAfter holds the end state so the view stays
	 * visible once faded in.
	 */
	public void transFade(View img, float startAlpha, float endAlpha, int before,
			int after, int Ybefore, int Yafter, int duration, int startOffset) {
		AlphaAnimation alphaAn = new AlphaAnimation(startAlpha, endAlpha);
		TranslateAnimation tranAnimation = new TranslateAnimation(before, after, Ybefore,
				Yafter);
		AnimationSet animSet = ViewHelper.createAnimationSet(true, alphaAn,
				tranAnimation);
		animSet.setStartOffset(startOffset);
		animSet.setDuration(duration);
		animSet.setFillAfter(true);
		img.startAnimation(animSet);
	}
	
	/**
	 * Any ID missing from the layout gives null, and the next setVisibility or setText throws.
	 * Views not hidden here are only cached for setAsset to style.
	 */
	private void getComponentIds() {
		for (int i = 0; i < screenIds.length; i++) {
			screenLay[i] = (RelativeLayout) rootContainer
					.findViewById(screenIds[i]);
			screenLay[i].setVisibility(View.GONE);
		}
		for (int i = 0; i < screenIdsOstTxtLay1.length; i++) {
			screenOstTxtLay1[i] = (RelativeLayout) rootContainer
					.findViewById(screenIdsOstTxtLay1[i]);
			screenOstTxtLay1[i].setVisibility(View.GONE);
		}
		for (int i = 0; i < screenIdsOstTxtLay2.length; i++) {
			screenOstTxtLay2[i] = (RelativeLayout) rootContainer
					.findViewById(screenIdsOstTxtLay2[i]);
			screenOstTxtLay2[i].setVisibility(View.GONE);
		}
		// Overwrites the layout's label text for the poaching, law and agriculture views with
		// changedTxt.
		for(int j=0; j<txtChangeId.length; j++){
			txtChange[j] = (TextView)rootContainer.findViewById(txtChangeId[j]);
			txtChange[j].setText(changedTxt[j]);
		}
		textLay1 = (RelativeLayout) rootContainer.findViewById(R.id.txtLay1);
		textLay2 = (RelativeLayout) rootContainer.findViewById(R.id.txtLay2);
		OstTop = (TextView) rootContainer.findViewById(R.id.OstTop);
		belowLay = (RelativeLayout) rootContainer.findViewById(R.id.belowLay);
		textLaySingle = (RelativeLayout) rootContainer.findViewById(R.id.txtLaySingle);
		textLaySingle.setVisibility(View.GONE);
		cropsLay = (RelativeLayout)rootContainer.findViewById(R.id.cropsLay);
		huntingIcon = (ImageView)rootContainer.findViewById(R.id.huntingIcon);
		txtLayBird = (RelativeLayout)rootContainer.findViewById(R.id.txtLayBird);
		txtLayBird.setVisibility(View.GONE);
		lawIcon = (ImageView)rootContainer.findViewById(R.id.lawIcon);
		habitaionTxt = (TextView)rootContainer.findViewById(R.id.habitationTxt);
		habitaionTxt.setVisibility(View.GONE);
		habitaionIcon = (ImageView)rootContainer.findViewById(R.id.habitationIcon);
		habitaionIcon.setVisibility(View.GONE);
		huntTigerIcon = (ImageView)rootContainer.findViewById(R.id.huntTigerIcon);
		cropsIcon = (ImageView)rootContainer.findViewById(R.id.cropsIcon);
		cropsIcon.setVisibility(View.GONE);
		grazingIcon = (ImageView)rootContainer.findViewById(R.id.grazingIcon);
		grazingIcon.setVisibility(View.GONE);
		houseIcon = (ImageView)rootContainer.findViewById(R.id.houseIcon);
		grazingTxt = (TextView)rootContainer.findViewById(R.id.grazingTxt);
		grazingTxt.setVisibility(View.GONE);
		poachingIcon = (ImageView)rootContainer.findViewById(R.id.poachingIcon);
		agriIcon = (ImageView)rootContainer.findViewById(R.id.agriIcon);
		arrowIcon = (ImageView)rootContainer.findViewById(R.id.ArrowIcon);
	}
	private void setAsset() {
		arrowIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_22"));
		poachingIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_09"));
		agriIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_11"));
		// Hides the third child of cropsLay, so that layout needs at least three children.
		cropsLay.getChildAt(2).setVisibility(View.GONE);
		screenLay[2].setVisibility(View.VISIBLE);
		// New LayoutParams drop any XML rules, so houseIcon keeps no positioning rule and sits at
		// its parent's top-left.
		RelativeLayout.LayoutParams houseParams = new LayoutParams(ResourceUtil.getDpAsPixelX(96), ResourceUtil.getPixelsForDpX(18));
		houseIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_21"));
		houseIcon.setLayoutParams(houseParams);
		
		RelativeLayout.LayoutParams birdGroupParams = new LayoutParams(
				ResourceUtil.getDpAsPixelX(513),
				ResourceUtil.getPixelsForDpX(342));
		birdGroupParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Child 0 of screenLay[2] must be an ImageView for the cast below; ALIGN_PARENT_BOTTOM is
		// its only layout rule after this.
		screenLay[2].getChildAt(0).setLayoutParams(birdGroupParams);
		((ImageView)screenLay[2].getChildAt(0)).setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_20"));
		// Of the OST containers hidden in getComponentIds, only index 1 of each set comes back.
		screenOstTxtLay1[1].setVisibility(View.VISIBLE);
		screenOstTxtLay2[1].setVisibility(View.VISIBLE);
		textLay1.setVisibility(View.VISIBLE);
		textLay2.setVisibility(View.VISIBLE);
		((TextView)screenOstTxtLay2[1].getChildAt(0)).setText("No human settlement allowed");
		screenOstTxtLay2[1].setVisibility(View.VISIBLE);
		screenOstTxtLay2[1].getChildAt(1).setVisibility(View.GONE);
		RelativeLayout.LayoutParams huntTigerIconParams = new LayoutParams(
				ResourceUtil.getDpAsPixelX(124),
				ResourceUtil.getPixelsForDpX(64));
		// CENTER_HORIZONTAL with TRUE centres the icon in its parent, and the top margin moves it
		// down by the pixel value returned for 30.
		huntTigerIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		huntTigerIconParams.setMargins(0, ResourceUtil.getPixelsForDpX(30), 0, 0);
		huntTigerIcon.setLayoutParams(huntTigerIconParams);
		huntTigerIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_23"));
		RelativeLayout.LayoutParams lawIconParams = new LayoutParams(
				ResourceUtil.getDpAsPixelX(65),
				ResourceUtil.getPixelsForDpX(65));
		lawIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_19"));
		lawIcon.setLayoutParams(lawIconParams);
		RelativeLayout.LayoutParams textLayParams = new LayoutParams(
				ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(166));
		textLay1.setLayoutParams(textLayParams);
		RelativeLayout.LayoutParams textLayPar = new LayoutParams(
				ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(130));
		// BELOW needs textLay1's ID, which exists because it was found by R.id.txtLay1. Both boxes
		// must share a RelativeLayout parent, or textLay2 would sit at the top-left and overlap
		// textLay1.
		textLayPar.addRule(RelativeLayout.BELOW, textLay1.getId());
		textLay2.setLayoutParams(textLayPar);
		// Pressed and normal colours are equal, so on press only the corner radii built inside
		// convertColorIntoBitmap differ.
		textLay1.setBackground(convertColorIntoBitmap("#96BE99", "#96BE99"));
		textLay2.setBackground(convertColorIntoBitmap("#96BE99", "#96BE99"));
		OstTop.setText("Areas designated for the protection and conservation\n    of natural fauna, flora and geological formations");
		belowLay.setBackgroundColor(Color.parseColor("#827717"));
		RelativeLayout.LayoutParams huntingIconParams = new LayoutParams(
				ResourceUtil.getDpAsPixelX(140),
				ResourceUtil.getPixelsForDpX(99));
		huntingIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		huntingIcon.setLayoutParams(huntingIconParams);
		huntingIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_13"));
	}
	/**
	 * Fills topRel for indexes 0 to 2 from the four parallel tab arrays, styling each tab before
	 * the constructor attaches listeners.
	 */
	private void topLay() {
		topRel = new RelativeLayout[3];
		for (int i = 0; i < 3; i++) {
			topRel[i] = (RelativeLayout) rootContainer
					.findViewById(topLayIds[i]);
			topRel[i].setBackgroundColor(Color.parseColor(topColor[i]));
			drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);
		}

	}
	
	/**
	 * Builds pressed and normal GradientDrawables; setColor replaces the gradient with a solid
	 * fill, and Color.parseColor throws on a malformed hex string. The normal drawable comes back
	 * from ViewHelper inside a StateListDrawable. The pressed state must be added before
	 * WILD_CARD, which matches every state, because states are matched in the order added.
	 */
	public StateListDrawable convertColorIntoBitmap(String pressedCol,
			String normalCol) {
		GradientDrawable enterDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255, 0, 0),
						Color.BLUE });
		ViewHelper.configureGradient(enterDrawable,
				1, 140f, 0f, 0.45f);
		enterDrawable.setColor(Color.parseColor(pressedCol));
		enterDrawable.setCornerRadii(new float[] { 4, 4, 4, 4, 4, 4, 4, 4, 4 });
		GradientDrawable normalDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255, 0, 0),
						Color.BLUE });
		ViewHelper.configureGradient(normalDrawable,
				1, 140f, 0f, 0.45f);
		normalDrawable.setColor(Color.parseColor(normalCol));

		float[] radii = new float[] { 10, 10, 10, 10, 10, 10, 10, 10, 10 };
		StateListDrawable gDraw = ViewHelper.setCornerRadiiDrawable(
				normalDrawable, radii);

		StateListDrawable sld = gDraw;
		sld.addState(new int[] { android.R.attr.state_pressed }, enterDrawable);
		sld.addState(StateSet.WILD_CARD, normalDrawable);

		return sld;
	}

}
