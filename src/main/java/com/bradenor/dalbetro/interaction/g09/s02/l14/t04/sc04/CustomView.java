/*
 * Builds the screen by inflating its layout into this view and fading out the heading and its
 * shadow after a delay. It collects the twelve labels named in textid into text, styles them and
 * creates the shared ClickListener. Option taps are wired only when the narration from playAudio
 * completes. When the screen is destroyed, disposeAll and the media-player release are run.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer,photosynthesisCircleLay,respirationCircleLay,tapLay,relative;
    /**
     * The order matters: positions 0 to 9 are the options that ClickListener addresses by index,
     * 10 is the shadow and 11 is the label that receives explanations.
     */
    public int[] textid = {R.id.co2,R.id.respiration,R.id.organicPlants,R.id.combustion,
    		R.id.organicAnimals,R.id.inorganic,R.id.petroleum,R.id.coal,R.id.limestone,R.id.carbonates,R.id.shadow,R.id.rightText };
    public TextView[] text =new TextView[12];
    public ClickListener click;
    
    public CustomView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l14_t01_sc11, null);
        addView(rootContainer);
        
        View heading = this.findViewById(R.id.heading);
        // Fades from full opacity to none over 500 ms, starting 5000 ms later. The same setup is
        // repeated for the shadow so that both vanish together.
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setStartOffset(5000);
        ViewHelper.setAnimationFillAndStart(anim, true, heading, 0, anim);
        View headingshadow = this.findViewById(R.id.headingshadow);
        AlphaAnimation anim2 = new AlphaAnimation(1.0f, 0.0f);
        anim2.setDuration(500);
        anim2.setStartOffset(5000);
        ViewHelper.setAnimationFillAndStart(anim2, true, headingshadow, 0, anim2);
        
        for(int i=0;i<text.length;i++){
        	text[i] =(TextView)findViewById(textid[i]);
        	// Only the ten options get the purple drawable; the shadow gets a black one below, and
        	// the last label keeps its layout background.
        	if(i<10)
        	ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#9345fd", "#6200eb",6));
        	
        }
        tapLay =(RelativeLayout)findViewById(R.id.mainLay);
        relative =(RelativeLayout)findViewById(R.id.rightLay);
        ResourceUtil.setBackgroundCompat(text[10], ResourceUtil.createColorStateDrawable("#000000", "#000000",6));
        text[0].setText(Html.fromHtml("Carbon dioxide in atmosphere"));
        // Created only after text is filled and both layouts are found, because the listener keeps
        // these references.
        click = new ClickListener(this,relative,tapLay,text);
        
        playAudio("cbse_g09_s02_l14_3_02_60");
        
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
    }
    
    public void playAudio(String path){
    	ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
    		
    		@Override
    		public void onCompletion(MediaPlayer mp) {
    			// The options become clickable only once the audio has finished.
    			for(int i=0;i<10;i++)
    				text[i].setOnClickListener(click);
    		}
    	});
    }
}
