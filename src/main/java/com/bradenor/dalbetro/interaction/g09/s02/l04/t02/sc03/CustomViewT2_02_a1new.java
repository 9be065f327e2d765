/*
 * Builds one lesson screen by inflating its layout into this view, fading in two bottom panels at
 * 2.0 s and 2.2 s, and laying a row of seven indicator dots over the layout with the first dot
 * filled. All of this happens in the constructor, step by step, using the createCircle and
 * runAnimationFade helpers. It then starts narration audio and registers a screen-destroy listener
 * that disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02_a1new extends DisposableRelativeLayout {
	

	/**
	 * Centres of the seven dots, each an {x, y} pair that DrawCircle.onDraw reads directly. The x
	 * value steps by 26 dp from 432 to 588, and y is 530 for every dot; both pass through a
	 * ResourceUtil conversion.
	 */
	public int inidicatorInitPt1[]={ResourceUtil.getDpAsPixelX(432),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt2[]={ResourceUtil.getDpAsPixelX(458),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt3[]={ResourceUtil.getDpAsPixelX(484),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt4[]={ResourceUtil.getDpAsPixelX(510),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt5[]={ResourceUtil.getDpAsPixelX(536),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt6[]={ResourceUtil.getDpAsPixelX(562),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt7[]={ResourceUtil.getDpAsPixelX(588),ResourceUtil.getPixelsForDpX(530)};
	
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout relbot1T02_02_a1,relbot2T02_02_a1;
	
	public CustomViewT2_02_a1new(Context ctx) {
		super(ctx);
		inflator=(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t02_02_a1new, null);
        this.addView(rootcontainer);
        
       relbot1T02_02_a1=(RelativeLayout)rootcontainer.findViewById(R.id.relbot1T02_02_a1);
       relbot2T02_02_a1=(RelativeLayout)rootcontainer.findViewById(R.id.relbot2T02_02_a1);
       
       // Each panel is made visible at alpha 0 and then fades to full opacity over 100 ms, the
       // first after 2000 ms and the second after 2200 ms.
       runAnimationFade(relbot1T02_02_a1,0f, 1f, 100,2000, 1);
       runAnimationFade(relbot2T02_02_a1,0f, 1f, 100,2200, 1);
       
       
       relbot1T02_02_a1.setBackground(ResourceUtil.createCornerStateDrawable("#890d4e", "#890d4e", 5 ,5, 0, 0));
       relbot2T02_02_a1.setBackground(ResourceUtil.createCornerStateDrawable("#77909c", "#77909c", 0, 0, 5, 5));

   
       // These dots are added after the inflated layout, so they draw on top of it. The first is
       // filled with radius 8; the other six are outlines of radius 7 with a 2-pixel stroke, all
       // at alpha 255.
       createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt1, 8, 255, 2, true);
       createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt2, 7, 255, 2, false);
       createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt3, 7, 255, 2, false);
       createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt4, 7, 255, 2, false);
       createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt5, 7, 255, 2, false);
       createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt6, 7, 255, 2, false);
       createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt7, 7, 255, 2, false);
       
       
       playAudio(1,"cbse_g09_s02_l04_t2_02_a");
       
       
       // On teardown the views are disposed first and the shared media player is released after.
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
	 * Adds a new DrawCircle to the container and then sets its id. The dot keeps the centre array
	 * it is given rather than a copy, so changing that array moves the dot on its next redraw.
	 */
	public static DrawCircle createCircle(Context context, RelativeLayout container, int id, int iColour, int icentrt[], float fradius, int ialpha, float fstroketh, boolean fillable){
		DrawCircle myDraw=new DrawCircle(context, iColour, icentrt, fradius, ialpha, fstroketh, fillable);
		container.addView(myDraw);
		myDraw.setId(id);		
		return myDraw;
		 
	}
	
	
    /**
     * Once playback ends, the listener releases the MediaPlayer it receives. audioId is final so
     * the anonymous listener can read it.
     */
    public void playAudio(final int audioId,String audioPath){
    	
    	ResourceUtil.playAudio(audioPath,  new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				switch (audioId) {
				case 1:
	
					break;
				case 2:

					break;
				}

			}
		});
    }
	
	/**
	 * fromX and toX are alpha values, not positions. When haveToVisible is 1, the view is shown at
	 * alpha 0 straight away, so it stays invisible during startDelay. For example, a duration of
	 * 100 with a delay of 2000 fades the view from 2.0 s to 2.1 s after the call.
	 */
	public void runAnimationFade(View view,float fromX,float toX,int duration,int startDelay,final int haveToVisible){
		if (haveToVisible==1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0f);
		}
		AnimatorSet animaSet=new AnimatorSet();
		animaSet.play(ObjectAnimator.ofFloat(view, "alpha",fromX, toX));
		animaSet.setDuration(duration);
		animaSet.setStartDelay(startDelay);
		animaSet.start();		
	}

}
