/*
 * Builds a screen that puts HTML text with a superscript into two labels, slides the header and
 * its shadow up by 100 dp, and fades in the bottom text. It also plays a narration clip. The
 * example button stays dimmed and ignores taps until the clip completes. Completion then attaches
 * a tap handler that slides an example panel in and out. A screen-destroy listener frees
 * animations and the shared media player when the screen is left.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc06;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01.ViewAnimation;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
	public RelativeLayout rootContainer,exampleLay,mainLay;
	public ImageView exampleClick;
	public TextView Header,bottomText,temp,temp2;
	/**
	 * True while the example panel is slid in; each tap on the example button flips it.
	 */
	public boolean check;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public ImageView shadow;
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer =  (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc14, null);
		addView(rootContainer);
		exampleClick=(ImageView)findViewById(R.id.example);
		exampleLay=(RelativeLayout)findViewById(R.id.exampleLay);
		mainLay=(RelativeLayout)findViewById(R.id.mainLay);
		bottomText=(TextView)findViewById(R.id.bottomText);
		temp = (TextView)findViewById(R.id.tempText);
		temp2 = (TextView)findViewById(R.id.temp2);
		// Html.fromHtml renders the doubly shrunk superscript 0 before the C, which plain setText
		// would show as raw tags.
		String str = "Temperature (<sup><small><small>0</small></small></sup>C)";
		temp.setText(Html.fromHtml(str));
		// The helper's returned view is animated on translationY from 0 to -100 dp. It uses the
		// same arguments as the shadow on the next line, so the two rise together.
		ViewHelper.animateFloatAndShow(ViewHelper.setHtmlTextAndFindView(str, temp2, this, R.id.Header), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)},0,500L,4000L);
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)},0,500L,4000L);
		playAudio("cbse_g09_s02_l02_t01_sc14");
		// The button stays at 0.2 alpha with no listener until playAudio's completion callback
		// runs.
		exampleClick.setAlpha(0.2f);
	    viewAnimation.alphaTrans(bottomText, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(100), 0, 500, 500, 500, 500);
	    
	    // Runs when the screen is torn down, so animations and the media player do not outlive
	    // this view.
	    ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Only the completion callback calls clickButton, so the example cannot be opened before the
	 * narration ends.
	 */
	public void playAudio(String str){
	    
	    ResourceUtil.playAudio(str, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				clickButton();
				exampleClick.setAlpha(1f);
			}
		});
	}
	/**
	 * Passes both positions in pixels to playFloatReturn, with 400 and 50 as its timing arguments.
	 */
	public void transObject(final View view, float startValue, float endValue) {
	    ViewHelper.playFloatReturn(view,
	            "translationX", new float[] { startValue,endValue },400L,50L);
	}
	/**
	 * Each call installs a new anonymous listener, replacing any previous one on the button.
	 */
	public void clickButton(){
exampleClick.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The first tap dims the main layout and moves the panel from 0 to -700 dp. The
				// next tap reverses both, and the check flag alternates between the two branches.
				if(!check){
					mainLay.setAlpha(0.2f);
					transObject(exampleLay, 0, ResourceUtil.getDpAsPixelX(-700));
					check=true;
				}else{
					mainLay.setAlpha(1f);
				    transObject(exampleLay, ResourceUtil.getDpAsPixelX(-700), 0);
				    check=false;
				}
			}
		});
}
	@Override
	public void onClick(View v) {
	}
}
