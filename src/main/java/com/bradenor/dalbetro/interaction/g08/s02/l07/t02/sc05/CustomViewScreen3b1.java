/*
 * Builds the second tab's lesson screen from the same inflated layout as CustomViewScreen3a,
 * showing the second screen panel with the images in animalName and its captions instead of the
 * first. The middle tab is highlighted, and tapping the first or third tab asks ResourceUtil for a
 * state change. Beyond the steps it shares with that screen, it relabels three captions, loads
 * extra icons, hides the crops, law and red grazing views, and resizes the hunting and habitation
 * icons. The heading and text boxes fade and slide in on their own delays while narration plays,
 * and a teardown callback releases resources.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc05;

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

public class CustomViewScreen3b1 extends DisposableRelativeLayout{
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public TextView OstTop;
	public RelativeLayout textLay1,textLay2,belowLay,cropsLay,textLaySingle,txtLayBird;
	public ImageView huntingIcon, habitationIcon, agriIcon,grazingIconRed,grazingIcon, poachingIcon,lawIcon;
	/**
	 * txtChange, txtChangeId and changedTxt are parallel: getComponentIds finds the view for
	 * txtChangeId[i] and gives it changedTxt[i], so all three need the same length.
	 */
	public TextView[] txtChange=new TextView[3];
	public int[]txtChangeId={R.id.poachingTxt,R.id.habitationTxt, R.id.agriTxt};
	public String[]changedTxt={"Poaching", "     Human\ninhabitation", "Agriculture"};
	public TextView grazingText,grazingTxtRed, lawTxt;
	public RelativeLayout[]topRel;
	public RelativeLayout[]screenLay=new RelativeLayout[3];
	public int[]screenIds={R.id.screen3a,R.id.screen3b1,R.id.screen3b3};
	
	public RelativeLayout[]screenLayOst=new RelativeLayout[2];
	public int[]screenIdsOst={R.id.ostForScreen3a,R.id.ostForScreen3b1};
	
	public RelativeLayout[]screenOstTxtLay1=new RelativeLayout[2];
	public int[]screenIdsOstTxtLay1={R.id.ostForScreen3a,R.id.ostForScreen3b1};
	
	public RelativeLayout[]screenOstTxtLay2=new RelativeLayout[2];
	public int[]screenIdsOstTxtLay2={R.id.ostLay2Screen3a,R.id.ostLay2Screen3b1};
	//Top Layout//
	public int[]topLayIds={ R.id.biosphereLay, R.id.wildLifeLay, R.id.nationalLay };
	public String[]topImgName={ "t2_03_35", "t2_03_37", "t2_03_38" };
	public String[]topImgTxt={"Biosphere Reserves", "Wildlife Sanctuaries", "National Parks"};
	/**
	 * Index 1 carries the highlight color here, marking the middle tab as current; the matching
	 * image names at index 0 and 1 differ from the first screen's.
	 */
	public String[]topColor={"#9F9F98","#00BFFF","#9F9F98"};
	
	//Animals
	public String[]animalName={"t2_03_26", "t2_03_25", "t2_03_27"};


	public CustomViewScreen3b1(Context context){
		super(context);
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc03a, null);
		addView(rootContainer);
		// setAsset and declareAnimation read the views found here, and the listeners below need
		// topRel from topLay, so this order must hold.
		getComponentIds();
		topLay();
		setAsset();
		declareAnimation();
		
		// The highlighted middle tab gets no handler; tab 0 goes through requestStateX and tab 2
		// through requestStateW.
		topRel[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ResourceUtil.requestStateX(1);
			}
		});
		topRel[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ResourceUtil.requestStateW(4);
			}
		});
		
		ResourceUtil.setPendingStateX(2);
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc03_vob1",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				
			}
		});
		// On teardown this view runs disposeAll, clears its own animation and releases the shared
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomViewScreen3b1.this.disposeAll();
				CustomViewScreen3b1.this.clearAnimation();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
	}
	/**
	 * Each view array is filled from its id array at the same index, so their lengths must match;
	 * a missing id gives a null view and the next setVisibility or setText call fails.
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
		cropsLay=(RelativeLayout)rootContainer.findViewById(R.id.cropsLay);
		huntingIcon=(ImageView)rootContainer.findViewById(R.id.huntingIcon);
		txtLayBird=(RelativeLayout)rootContainer.findViewById(R.id.txtLayBird);
		txtLayBird.setVisibility(View.GONE);
		habitationIcon=(ImageView)rootContainer.findViewById(R.id.habitationIcon);
		for(int i=0;i<txtChangeId.length;i++){
			txtChange[i]=(TextView)rootContainer.findViewById(txtChangeId[i]);
			txtChange[i].setText(changedTxt[i]);
		}
		lawTxt=(TextView)rootContainer.findViewById(R.id.lawTxt);
		lawTxt.setVisibility(View.GONE);
		lawIcon=(ImageView)rootContainer.findViewById(R.id.lawIcon);
		lawIcon.setVisibility(View.GONE);
		poachingIcon=(ImageView)rootContainer.findViewById(R.id.poachingIcon);
		grazingIcon=(ImageView)rootContainer.findViewById(R.id.grazingIcon);
		// Exactly one of the normal and red grazing icon and text pairs is visible: the normal
		// pair is shown and the red pair is hidden.
		grazingIcon.setVisibility(View.VISIBLE);
		grazingIconRed=(ImageView)rootContainer.findViewById(R.id.grazingIconRed);
		grazingIconRed.setVisibility(View.GONE);
		grazingText=(TextView)rootContainer.findViewById(R.id.grazingTxt);
		grazingText.setVisibility(View.VISIBLE);
		grazingTxtRed=(TextView)rootContainer.findViewById(R.id.grazingTxtRed);
		grazingTxtRed.setVisibility(View.GONE);
		agriIcon=(ImageView)rootContainer.findViewById(R.id.agriIcon);
		// The agriculture image is loaded here rather than in setAsset, so it is set before topLay
		// runs.
		agriIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_11"));
		
	}
	private void topLay(){
		topRel=new RelativeLayout[3];
		for(int i=0;i<topRel.length;i++){
			topRel[i]=(RelativeLayout)rootContainer.findViewById(topLayIds[i]);
			topRel[i].setBackgroundColor(Color.parseColor(topColor[i]));
			drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);
		}
	}
	private void drawTopLay(RelativeLayout rel,String name, String name2) {
		ImageView Img=(ImageView)rel.findViewById(R.id.Img);
		TextView Txt=(TextView)ViewHelper.setImageAndFindText(name,Img, rel, R.id.Txt);
	
		Txt.setText(name2);
		Txt.setTextColor(Color.WHITE);
	}
	/**
	 * Only screen panel 1 and caption set 1 are shown; getComponentIds has already hidden every
	 * panel, so the first screen's content stays out of view.
	 */
	private void setAsset() {
		grazingIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_12"));
		poachingIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_09"));
		cropsLay.setVisibility(View.GONE);
		screenLay[1].setVisibility(View.VISIBLE);
		
		// the helper sets the image and returns the next index
		for(int i=0;i<animalName.length;){
			ImageView img=(ImageView)screenLay[1].getChildAt(i);
			int changed=ViewHelper.setImageFromAssetSum(animalName[i], img, i, 1);
			i=changed;
		}
		screenOstTxtLay1[1].setVisibility(View.VISIBLE);
		screenOstTxtLay2[1].setVisibility(View.VISIBLE);
		
		textLay1.setVisibility(View.VISIBLE);
		textLay2.setVisibility(View.VISIBLE);
		// New params replace the XML rules: both boxes get a fixed 400 by 166 size, with textLay2
		// placed below textLay1 by id and textLay1 given no position rule.
		RelativeLayout.LayoutParams layPar1=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(166));
		textLay1.setLayoutParams(layPar1);
		
		RelativeLayout.LayoutParams layPar2=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(166));
		layPar2.addRule(RelativeLayout.BELOW, textLay1.getId());
		textLay2.setLayoutParams(layPar2);
		
		// Both arguments are the same color, so the pressed and normal backgrounds share one fill.
		textLay1.setBackground(convertColorIntoBitmap( "#A79998", "#A79998"));
		textLay2.setBackground(convertColorIntoBitmap( "#A79998", "#A79998"));
		
		OstTop.setText("Provide protection and suitable living conditions for wild animals, in their natural habitat");
		belowLay.setBackgroundColor(Color.parseColor("#4e342e"));
		//poaching and hunting
		RelativeLayout.LayoutParams huntIconPar=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(140), ResourceUtil.getPixelsForDpX(99));
		huntIconPar.addRule(RelativeLayout.CENTER_HORIZONTAL);
		huntingIcon.setLayoutParams(huntIconPar);
		huntingIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_13"));
		//habitation
		RelativeLayout.LayoutParams habitationPar=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(79), ResourceUtil.getPixelsForDpX(65));
		habitationIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_10"));
		habitationIcon.setLayoutParams(habitationPar);
		
	}
	
	private void declareAnimation() {
		// The heading drops 20 into place over 500 ms after 2000 ms; the text boxes slide in from
		// the right at 7000 and 15000 ms, earlier than on the first screen.
		transFade(OstTop, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 500, 2000);

		transFade(textLay1, 0, 1, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 600, 7000);
		transFade(textLay2, 0, 1, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 600,  15000);
		
	}
	/**
	 * GradientDrawable.setColor switches each drawable to a single solid fill, so the blue and red
	 * constructor colors do not show; the pressed entry must come before the WILD_CARD entry,
	 * because the first matching entry wins and the wildcard matches every state.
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
		newstateListDrawable.addState(new int[]{android.R.attr.state_pressed},shapeDrawable1);
		newstateListDrawable.addState( StateSet.WILD_CARD, shapeDrawable);
	return newstateListDrawable;
	}
	
	/**
	 * Alpha runs from alphaF to alphaT while the view moves from (starting, fromY) to (ending,
	 * toY) in pixels over dur ms after an offset ms delay, and setFillAfter keeps the end state
	 * once the set finishes.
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
