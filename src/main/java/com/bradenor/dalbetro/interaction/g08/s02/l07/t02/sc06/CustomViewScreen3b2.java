/*
 * Builds a screen from an inflated layout: three header tabs, three popup panels that fade in one
 * after another, three images, and narration audio. The constructor runs getComponentIds before
 * declareAnimation because horizontalL9, the view that declareAnimation fades, is only looked up
 * in getComponentIds. It also runs topLay before attaching the click listeners, because topLay
 * creates the topRel array. The first and third tabs ask ResourceUtil for a screen change; the
 * middle tab, which has its own colour in topColor, gets no listener. When the screen is
 * destroyed, the registered listener disposes the views, clears the animation and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc06;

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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3b2 extends DisposableRelativeLayout{

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	/**
	 * topLayIds, topImgName, topImgTxt and topColor line up by index, and topLay reads indexes 0
	 * to 2 of each, so all four need at least three entries.
	 */
	public int[] topLayIds = { R.id.biosphereLay,
			R.id.wildLifeLay,R.id.nationalLay};
	public String[] topImgName={"t2_03_35","t2_03_37","t2_03_38"};
	public String[] topImgTxt={"Biosphere Reserves","Wildlife Sanctuaries","National Parks"};
	public String[] topColor={"#9F9F98","#00BFFF","#9F9F98"};

	public RelativeLayout[] topRel;
	public ImageView[] animalImg=new ImageView[3];
	/**
	 * animalId and imgName pair with animalImg by index; getComponentIds reads all three at the
	 * same i.
	 */
	public int[] animalId={R.id.wildlifeImg,R.id.reserveImg,R.id.santuaryImg};
	public ImageView horizontalL9;
	public RelativeLayout[] popup=new RelativeLayout[3];
	public String[] imgName={"t2_03_28","t2_03_29","t2_03_30"};
	/**
	 * The fade loop in getComponentIds runs once per entry here, while popup has room for only
	 * three.
	 */
	public int[] popupId={R.id.wildlifeLay,R.id.reserveLay,R.id.santuaryLay};
	public CustomViewScreen3b2(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc03b2, null);
		addView(rootContainer);
		getComponentIds();
		topLay();
		declareAnimation();
		
		topRel[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateX(2);
				
			}
		});
		
		topRel[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(3);
				
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc03_vob2", new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				
				
			}});
		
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
		// Starts at 2500 ms, between the first popup fade at 1500 ms and the second at 3800 ms.
		fade(horizontalL9,0,1.0f,300,2500);
		
	}

	private void drawTopLay(RelativeLayout topRel, String topImage, String topTxt) {

		TextView txt = (TextView) ViewHelper.setImageAndFindView(topImage, (ImageView) topRel.findViewById(R.id.Img), topRel, R.id.Txt);

		txt.setText(topTxt);
		txt.setTextColor(Color.WHITE);
	
	}

	private void fade(View view, int from, float to, int time,int off) {

		AlphaAnimation anim = new AlphaAnimation(from, to);
		anim.setDuration(time);
		anim.setStartOffset(off);
		// Fill-after keeps the view at the end alpha once the animation stops, instead of letting
		// it return to its own alpha.
		anim.setFillAfter(true);

		view.startAnimation(anim);
	}

	private void getComponentIds() {
		for(int i=0;i<popupId.length;i++){
			popup[i]=(RelativeLayout)rootContainer.findViewById(popupId[i]);
			// The first popup fades in at 1500 ms; later ones start at 3000 + i*800, which gives
			// 3800 ms and 4600 ms. Each fade lasts 500 ms.
			if(i!=0)
				fade(popup[i],0,1.0f,500,3000+i*800);
			else
				fade(popup[i],0,1.0f,500,1500);
		}
		horizontalL9=(ImageView)rootContainer.findViewById(R.id.horizontalL9);
		// the helper returns the next index, which advances the loop
		for(int i=0;i<animalImg.length;){
			// The cast assumes every id in animalId refers to an ImageView in the inflated layout.
			animalImg[i]=(ImageView)rootContainer.findViewById(animalId[i]);
			i=ViewHelper.setImageFromAssetSum(imgName[i], animalImg[i], i, 1);
		}
		
	}

	private void setAsset() {
		
	}
	private void topLay() {
		topRel=new RelativeLayout[3];
		for(int i=0;i<3;i++){
			topRel[i]=(RelativeLayout)rootContainer.findViewById(topLayIds[i]);
			topRel[i].setBackgroundColor(Color.parseColor(topColor[i]));
			drawTopLay(topRel[i],topImgName[i],topImgTxt[i]);
		}
	}
	
	/**
	 * Builds a two-state background: the pressed state uses press with radius-4 corners, and every
	 * other state uses normal as returned through the helper.
	 */
	public StateListDrawable convertColorIntoBitmap(String pressColor,
			String normalColor) {
		GradientDrawable press = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(press, 1, 140, 0,0.45f);
		// setColor gives a solid fill, which replaces the blue-red-blue gradient colours passed to
		// the constructor.
		press.setColor(Color.parseColor(pressColor));
		float[] rounded = { 4, 4, 4, 4, 4, 4, 4, 4, 4 };

		press.setCornerRadii(rounded);
		GradientDrawable normal = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(normal, 1, 140, 0,0.45f);
		normal.setColor(Color.parseColor(normalColor));
		StateListDrawable finalstate = ViewHelper.setCornerRadiiDrawable(normal,
				new float[] { 10, 10, 10, 10, 10, 10, 10, 10, 10 });
		// The order matters: a StateListDrawable uses the first entry that matches, and WILD_CARD
		// matches every state, so adding it first would hide the pressed entry.
		finalstate.addState(new int[] { android.R.attr.state_pressed }, press);
		finalstate.addState(StateSet.WILD_CARD, normal);
		return finalstate;
	}
	
	public void transFade(View view, float from, float to, int fromX, int toX,
			int fromY, int toY, int time, int off) {

		TranslateAnimation anim1 = new TranslateAnimation(fromX, toX, fromY, toY);

		AlphaAnimation anim2 = new AlphaAnimation(from, to);
		AnimationSet anim = ViewHelper.createAnimationSet(true, anim2, anim1);
		// The offset and duration are set on the set itself, so the slide and the fade start and
		// run together.
		anim.setStartOffset(off);
		anim.setDuration(time);
		anim.setFillAfter(true);
		
		view.startAnimation(anim);
	}

}
