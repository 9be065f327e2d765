/*
 * Builds a screen from one inflated layout. The constructor looks up the layout's sub-screens and
 * hides them, paints a three-tab header, and shows only the third sub-screen with its bird images
 * and a text box. It then schedules two delayed fade-and-slide animations. getComponentIds must
 * run first because topLay, setAsset and declareAnimation all read the fields it fills. Two header
 * tabs pass taps on as ResourceUtil state requests, narration audio starts at once, and a
 * ResourceUtil destroy listener disposes views, clears animation and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc08;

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

public class CustomViewScreen3b4 extends DisposableRelativeLayout {
	public Context context;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public int[] screenIds = {R.id.screen3a, R.id.screen3b1, R.id.screen3b3};
	public RelativeLayout[] screenLay = new RelativeLayout[3];
	public int[] screenIdsOst = {R.id.ostForScreen3a, R.id.ostForScreen3b1};
	public RelativeLayout[] screenLayOst = new RelativeLayout[2];
	/**
	 * Holds the same two IDs as screenIdsOst, so screenOstTxtLay1 receives the very views those
	 * IDs name.
	 */
	public int[] screenIdsOstTxtLay1 = {R.id.ostForScreen3a, R.id.ostForScreen3b1};
	public RelativeLayout[] screenOstTxtLay1 = new RelativeLayout[2];
	public int[] screenIdsOstTxtLay2 = {R.id.ostLay2Screen3a, R.id.ostLay2Screen3b1};
	public RelativeLayout[] screenOstTxtLay2 = new RelativeLayout[2];
	public RelativeLayout textLay1, textLay2, textLaySingle, belowLay;
	public TextView OstTop;
	/**
	 * topLayIds, topImgName, topImgTxt and topColor are parallel arrays that topLay reads together
	 * for indexes 0 to 2, so each needs at least three entries.
	 */
	public int[] topLayIds = {R.id.biosphereLay, R.id.wildLifeLay, R.id.nationalLay};
	public String[] topImgName = {"t2_03_35", "t2_03_37", "t2_03_38"};
	public String[] topImgTxt = {"Biosphere Reserves", "Wildlife Sanctuaries", "National Parks"};
	/**
	 * The blue entry at index 1 marks the middle tab, the only tab the constructor gives no click
	 * listener; the grey tabs 0 and 2 get listeners.
	 */
	public String[] topColor = {"#9F9F98", "#00BFFF", "#9F9F98"};
	public RelativeLayout[] topRel;
	public ImageView birdGroup;
	
	public RelativeLayout txtLayBird;
	
	/**
	 * Expects a ScreenBrowseActivity, since context is cast to one to reach appPrefs; any other
	 * Context throws ClassCastException there.
	 */
	public CustomViewScreen3b4(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t02_sc03a, null);
		addView(rootContainer);
		// Order matters: the listeners below index topRel, which topLay fills, and topLay,
		// setAsset and declareAnimation use views found here. Reordering gives a
		// NullPointerException.
		getComponentIds();
		topLay();
		setAsset();
		declareAnimation();
		
		// Tab 0 requests X state 4 and tab 2 requests W state 1.
		topRel[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ResourceUtil.requestStateX(4);
			}
		});
		
		topRel[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ResourceUtil.requestStateW(1);
			}
		});
		
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		ResourceUtil.setPendingStateW(-5);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc03_vob4",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
					}
				});
		// Cleanup runs only when ResourceUtil fires this listener. clearAnimation acts on this
		// layout itself, and the media player is released through ResourceUtil.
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
		// OstTop fades in while moving from the Y offset ResourceUtil returns for -20 back to
		// zero, over 500 ms after a 2000 ms delay. txtLayBird does the same from the X offset for
		// 300, over 600 ms after 7000 ms.
		transFade(OstTop, 0f, 1f, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 500, 2000);
		transFade(txtLayBird, 0f, 1f, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 600, 7000);
	}
	
	/**
	 * ViewHelper loads the icon into R.id.Img and returns the tab's R.id.Txt view, which then gets
	 * the white label; rel must contain both IDs.
	 */
	private void drawTopLay(RelativeLayout rel, String imgName, String Txt) {
		ImageView img = (ImageView) rel.findViewById(R.id.Img);
		TextView txt = (TextView) ViewHelper.setImageAndFindView(imgName,
				img, rel, R.id.Txt);
		txt.setText(Txt);
		txt.setTextColor(Color.WHITE);
	}
	
	/**
	 * Translation values are absolute pixel deltas from the laid-out position. For example,
	 * before=300 and after=0 starts the view 300 px right and ends it in place. The set's duration
	 * applies to both child animations, startOffset delays the whole set, and fillAfter keeps the
	 * final alpha and position after it ends.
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
	 * Every ID must exist in the inflated layout: findViewById returns null for a missing one and
	 * the following setVisibility throws.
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
		
		textLay1 = (RelativeLayout) rootContainer.findViewById(R.id.txtLay1);
		textLay2 = (RelativeLayout) rootContainer.findViewById(R.id.txtLay2);
		textLaySingle = (RelativeLayout) rootContainer
				.findViewById(R.id.txtLaySingle);
		txtLayBird = (RelativeLayout) rootContainer.findViewById(R.id.txtLayBird);
		OstTop = (TextView) rootContainer.findViewById(R.id.OstTop);
		belowLay = (RelativeLayout) rootContainer.findViewById(R.id.belowLay);
		birdGroup = (ImageView) rootContainer.findViewById(R.id.birdGroup);
	}
	
	private void setAsset() {
		// Only screen3b3 becomes visible; the other two sub-screens stay GONE from
		// getComponentIds.
		screenLay[2].setVisibility(View.VISIBLE);
		
		textLaySingle.setVisibility(View.GONE);
		textLay1.setVisibility(View.GONE);
		textLay2.setVisibility(View.GONE);
		birdGroup.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_14"));
		// New LayoutParams replace any XML rules, so ALIGN_PARENT_BOTTOM is the only rule left.
		// Child 0 of screenLay[2] must be an ImageView for the cast below.
		RelativeLayout.LayoutParams birdGroupParams = new LayoutParams(
				ResourceUtil.getDpAsPixelX(390),
				ResourceUtil.getPixelsForDpX(390));
		birdGroupParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		screenLay[2].getChildAt(0).setLayoutParams(birdGroupParams);
		((ImageView)screenLay[2].getChildAt(0)).setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_40"));
		
		// With no rules added, txtLayBird sits at its parent's top-left corner.
		RelativeLayout.LayoutParams textLayParams = new LayoutParams(
				ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(190));
		txtLayBird.setLayoutParams(textLayParams);
		txtLayBird.setBackground(convertColorIntoBitmap("#A79998", "#A79998"));
		
		OstTop.setText("Bird Sanctuary");
		belowLay.setBackgroundColor(Color.parseColor("#4e342e"));

	}
	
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
	 * setColor replaces the blue-red-blue gradient with a solid fill, and Color.parseColor throws
	 * IllegalArgumentException on a malformed string. A StateListDrawable matches states in the
	 * order added, so the pressed entry must come before WILD_CARD, which matches every state.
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
