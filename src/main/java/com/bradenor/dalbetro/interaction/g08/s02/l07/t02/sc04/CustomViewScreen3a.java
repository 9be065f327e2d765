/*
 * Builds one lesson screen as a RelativeLayout subclass. It inflates a layout that
 * CustomViewScreen3b1 also uses, hides its three screen panels and both sets of caption panels,
 * and then shows only the first panel and its captions. A row of three tabs gets images, white
 * labels and background colors, with the first tab highlighted; tapping either of the other two
 * asks ResourceUtil for a state change. The constructor then starts narration and staggered
 * fade-and-slide animations and registers a teardown callback, and its call order matters because
 * later steps read the views found by getComponentIds and topLay.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc04;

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

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3a extends DisposableRelativeLayout {
	public Context context;
	public LayoutInflater mInflater;
	
	public RelativeLayout rootContainer;
	public TextView OstTop;
	public RelativeLayout textLay1,textLay2,belowLay,textLaySingle,txtLayBird;
	public ImageView conservationIcon, researchIcon, educationIcon;
	
	/**
	 * Filled by topLay and null until then, so the tab click listeners in the constructor can only
	 * be attached after topLay runs.
	 */
	public RelativeLayout[]topRel;
	/**
	 * screenLay[i] holds the view found with screenIds[i]; getComponentIds hides all three and
	 * setAsset shows only index 0.
	 */
	public RelativeLayout[]screenLay=new RelativeLayout[3];
	public int[]screenIds={R.id.screen3a,R.id.screen3b1,R.id.screen3b3};
	
	public RelativeLayout[]screenOstTxtLay1=new RelativeLayout[2];
	public int[]screenIdsOstTxtLay1={R.id.ostForScreen3a,R.id.ostForScreen3b1};
	
	public RelativeLayout[]screenOstTxtLay2=new RelativeLayout[2];
	public int[]screenIdsOstTxtLay2={R.id.ostLay2Screen3a,R.id.ostLay2Screen3b1};
	
	//Top Layout//
	public int[]topLayIds={ R.id.biosphereLay, R.id.wildLifeLay, R.id.nationalLay };
	/**
	 * These three arrays and topLayIds are read together by index 0 to 2, so each must keep three
	 * entries in the same tab order.
	 */
	public String[]topImgName={ "t2_03_34", "t2_03_36", "t2_03_38" };
	public String[]topImgTxt={"Biosphere Reserves", "Wildlife Sanctuaries", "National Parks"};
	/**
	 * Index 0 carries the highlight color, marking the first tab as the current one; the other two
	 * share a grey tone.
	 */
	public String[]topColor={"#00BFFF","#9F9F98","#9F9F98"};
	
	public CustomViewScreen3a(Context context){
		super(context);
		this.context=context;
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc03a, null);
		addView(rootContainer);
		// getComponentIds must run first because setAsset and declareAnimation use the views it
		// finds, and because it hides every panel so that setAsset can show just one.
		getComponentIds();
		topLay();
		setAsset();
		declareAnimation();
		
		// Only tabs 1 and 2 get a click handler, so tapping the highlighted tab 0 does nothing.
		topRel[1].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ResourceUtil.requestStateW(1);
			}
		});
		
		topRel[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ResourceUtil.requestStateW(5);
			}
		});
		
		ResourceUtil.setPendingStateW(-1);
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc03_voa",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				
			}
		});
		// On teardown this view runs disposeAll, clears its own animation and releases the shared
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomViewScreen3a.this.disposeAll();
				CustomViewScreen3a.this.clearAnimation();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
	}
	/**
	 * Each loop reads its id array at the same index as its view array, so the two lengths must
	 * match; a missing id gives a null view and the setVisibility call then fails.
	 */
	private void getComponentIds() {
		for(int i=0;i<screenLay.length;i++){
			screenLay[i]=(RelativeLayout)rootContainer.findViewById(screenIds[i]);
			screenLay[i].setVisibility(View.GONE);
		}
		for(int i=0;i<screenOstTxtLay1.length;i++){
			screenOstTxtLay1[i]=(RelativeLayout)rootContainer.findViewById(screenIdsOstTxtLay1[i]);
			screenOstTxtLay1[i].setVisibility(View.GONE);
		}
		for(int i=0;i<screenOstTxtLay2.length;i++){
			screenOstTxtLay2[i]=(RelativeLayout)rootContainer.findViewById(screenIdsOstTxtLay2[i]);
			screenOstTxtLay2[i].setVisibility(View.GONE);
		}
		textLay1=(RelativeLayout)rootContainer.findViewById(R.id.txtLay1);
		textLay2=(RelativeLayout)rootContainer.findViewById(R.id.txtLay2);
		OstTop=(TextView)rootContainer.findViewById(R.id.OstTop);
		belowLay=(RelativeLayout)rootContainer.findViewById(R.id.belowLay);
		textLaySingle=(RelativeLayout)rootContainer.findViewById(R.id.txtLaySingle);
		textLaySingle.setVisibility(View.GONE);
		txtLayBird=(RelativeLayout)rootContainer.findViewById(R.id.txtLayBird);
		txtLayBird.setVisibility(View.GONE);
		
		conservationIcon=(ImageView)rootContainer.findViewById(R.id.conservationIcon);
		researchIcon=(ImageView)rootContainer.findViewById(R.id.researchIcon);
		educationIcon=(ImageView)rootContainer.findViewById(R.id.educationIcon);
		
	}
	private void topLay(){
		topRel=new RelativeLayout[3];
		for(int i=0;i<topRel.length;i++){
			topRel[i]=(RelativeLayout)rootContainer.findViewById(topLayIds[i]);
			topRel[i].setBackgroundColor(Color.parseColor(topColor[i]));
			drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);
		}
	}
	/**
	 * The lookup searches only inside rel, so each tab uses its own Img and Txt children; the
	 * helper takes the image name and returns the Txt view, which then gets the name2 label in
	 * white.
	 */
	private void drawTopLay(RelativeLayout rel,String name, String name2) {
		ImageView Img=(ImageView)rel.findViewById(R.id.Img);
		TextView Txt=(TextView)ViewHelper.setImageAndFindText(name,Img, rel, R.id.Txt);
	
		Txt.setText(name2);
		Txt.setTextColor(Color.WHITE);
	}
	private void setAsset() {
		conservationIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_06"));
		researchIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_07"));
		educationIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_08"));
		
		// Its first child must be an ImageView, or the cast fails.
		screenLay[0].setVisibility(View.VISIBLE);
		ImageView slider1=(ImageView)screenLay[0].getChildAt(0);
		slider1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_04"));
		
		screenOstTxtLay1[0].setVisibility(View.VISIBLE);
		screenOstTxtLay2[0].setVisibility(View.VISIBLE);
		
		textLay1.setVisibility(View.VISIBLE);
		textLay2.setVisibility(View.VISIBLE);
		// New params replace any rules set in XML, so textLay1 gets a fixed 400 by 82 size with no
		// position rule, while textLay2 is 400 by 223 and sits directly below textLay1 by id.
		RelativeLayout.LayoutParams layPar1=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(82));
		textLay1.setLayoutParams(layPar1);
		RelativeLayout.LayoutParams layPar2=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(223));
		layPar2.addRule(RelativeLayout.BELOW, textLay1.getId());
		textLay2.setLayoutParams(layPar2);
		
		// Both arguments are the same color, so the pressed and normal backgrounds share one fill.
		textLay1.setBackground(convertColorIntoBitmap("#96BE99", "#96BE99"));
		textLay2.setBackground(convertColorIntoBitmap("#96BE99", "#96BE99"));
		OstTop.setText("Large areas with a wide variety of plant and animal species");
		belowLay.setBackgroundColor(Color.parseColor("#2e7d32"));
	}
	
	private void declareAnimation() {
		// The heading fades in while moving from -20 to 0 in Y over 500 ms after a 1500 ms delay;
		// the text boxes slide in from the right 8 s apart, at 10000 and 18000 ms.
		transFade(OstTop, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 500, 1500);

		transFade(textLay1, 0, 1, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 600, 10000);
		transFade(textLay2, 0, 1, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 600, 18000);
		
		
	}
	/**
	 * GradientDrawable.setColor switches each drawable to a single solid fill, so the blue and red
	 * constructor colors do not show and color alone decides the look.
	 */
	public StateListDrawable convertColorIntoBitmap(String color, String color2) {
		GradientDrawable shapeDrawable1 = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] {
						Color.BLUE,
						Color.rgb(255, 0,0),
						Color.BLUE
				});
		ViewHelper.configureGradient(shapeDrawable1,
				GradientDrawable.RADIAL_GRADIENT, 140, 0, 0.45f);
		shapeDrawable1.setColor(Color.parseColor(color));
		shapeDrawable1.setCornerRadii(new float[]{4,4,4,4,4,4,4,4,4});
		
		GradientDrawable shapeDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] {
						Color.BLUE,
						Color.rgb(255, 0,0),
						Color.BLUE
				});
		ViewHelper.configureGradient(shapeDrawable,
				GradientDrawable.RADIAL_GRADIENT, 140, 0, 0.45f);
		shapeDrawable.setColor(Color.parseColor(color2));

		StateListDrawable newstateListDrawable =ViewHelper.setCornerRadiiDrawable(
				shapeDrawable,new float[]{10,10,10,10,10,10,10,10,10});
		// The pressed entry must be added before the WILD_CARD entry, because a StateListDrawable
		// uses the first matching entry and the wildcard matches every state.
		newstateListDrawable.addState(new int[]{android.R.attr.state_pressed},shapeDrawable1);
		newstateListDrawable.addState( StateSet.WILD_CARD, shapeDrawable);
	return newstateListDrawable;
	}
	
	/**
	 * Alpha runs from alphaF to alphaT while the view moves from (starting, fromY) to (ending,
	 * toY) in pixels, both over dur ms after an offset ms delay; setFillAfter keeps the final
	 * alpha and position applied once the set ends.
	 */
	public void transFade(View testAnimate, float alphaF, float alphaT,
			int starting, int ending, int fromY, int toY, int dur,int offset) {

		TranslateAnimation translateAnim = new TranslateAnimation(starting,
				ending, fromY, toY);
		AlphaAnimation animA = new AlphaAnimation(alphaF, alphaT);
		AnimationSet currentAnim = ViewHelper.createAnimationSet(true,
				animA, translateAnim);
		currentAnim.setStartOffset(offset);
		currentAnim.setDuration(dur);
		currentAnim.setFillAfter(true);
		testAnimate.startAnimation(currentAnim);
	}

}
