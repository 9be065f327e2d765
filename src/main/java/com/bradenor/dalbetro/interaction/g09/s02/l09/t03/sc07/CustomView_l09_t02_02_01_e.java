/*
 * Shows a worked derivation that rewrites a = F/m as F = (p2 - p1)/t. The constructor inflates the
 * layout and fills txt_3 with HTML in which nested small tags shrink the momentum subscripts
 * twice. It then reveals the three texts and the footer with staggered fades while the footer
 * slides upward, and plays narration. It also registers a destroy listener that disposes the view
 * and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc07;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l09_t02_02_01_e extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;

	
	public CustomView_l09_t02_02_01_e(Context context) {
		super(context);

		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l09_t2_02_01_e, null);
        addView(rootContainer);
		
        TextView txt_1 = (TextView)findViewById(R.id.txt_1);
        TextView txt_2 = (TextView)findViewById(R.id.txt_2);
        TextView txt_3 = (TextView)findViewById(R.id.txt_3);
        
        // The &nbsp; runs indent the continuation lines, and line breaks come only from <br/>; the
        // "\n" is treated as plain whitespace in HTML.
        txt_3.setText(
				Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;a = F/m<br/>⇒F = m × a<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+
						"= m × (v-u)/t\n<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;= (mv - mu)/t<br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;= (p<small>"+
						"<small>2</small>"+"</small>" + 
						" - p<small><small>1</small></small>"+
						")/t" ,null,new ListTagHandler()));
        
        // layout items
        RelativeLayout footer_con = (RelativeLayout)findViewById(R.id.footer_con);
        
        // All four views start transparent so that the delayed fades below are what reveal them.
        txt_1.setAlpha(0);
        txt_2.setAlpha(0);
        txt_3.setAlpha(0);
        footer_con.setAlpha(0);
        
        
        // With 600 ms fades at delays of 300, 900 and 1500 ms, txt_1 is fully visible at 900 ms,
        // just as txt_2 begins, and txt_3 finishes at 2100 ms.
        runAnimationFade(txt_1,0,1f,600,300);
        runAnimationFade(txt_2,0,1f,600,900);
        runAnimationFade(txt_3,0,1f,600,1500);
        runAnimationFade(footer_con,0,1f,600,2500);
        
        // The footer fade and slide share the same 600 ms duration and 2500 ms delay, so the
        // footer rises from 540 to 430 dp as it appears.
        runAnimationTrans(footer_con,"y",600,2500,540,430);
        
        playAudio(1,"cbse_g09_s02_l09_t2_02_01_e");
        
        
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
	 * When playback completes, the callback only releases the player; it attaches no listeners.
	 */
	public void playAudio(final int audioId,String audioName){
	     ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					
				}
			});
	 }
	
	public void runAnimationFade(View item,float a,float b,int duration,int delay){
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(item, "alpha",a,b));
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}

	
	/**
	 * from and to are given in dp and converted with getDpAsPixelX before animating the named
	 * property. For example, 540 to 430 on "y" moves the view upward. The start delay is handed to
	 * ViewHelper rather than set on the AnimatorSet.
	 */
	public void runAnimationTrans(View item,String motion,int duration,int delay,int from,int to){
        int toY = ResourceUtil.getDpAsPixelX(to);
        int fromY = ResourceUtil.getDpAsPixelX(from);
 
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, motion, fromY, toY);
        animatorSet.play(animator);
        animatorSet.setDuration(duration);
        ViewHelper.startDelayedWithInterpolator(animatorSet, delay);
 
    }
	
	
}
