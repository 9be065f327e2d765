/*
 * Builds a narrated screen that reveals its parts on a timer while an audio clip plays. It
 * inflates a layout, hides three of its views, then schedules fades and a slide so they appear in
 * order. Each animator is started from the constructor with its own start delay, so all times
 * count from construction and not from the end of an earlier step. The screen-destroy callback
 * registered here disposes the view's contents and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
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

public class CustomView3 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public TranslateAnimation transCNPsc03;
	public AnimationSet animSetCNPsc03;
	public ScaleAnimation scaleCNPsc03;
	
	public TextView RichTxtVw;
	public TextView PartiallyTxtVw;
	public TextView MudTxtVw;
	
	public ImageView ArrowImgVwsc03;
	public ImageView backSc03;
	
	public CustomView3(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the XML root's own layout_ attributes are ignored,
		// and addView then gives it this layout's default params.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t02_sc02_two_a, null);
		addView(rootcontainer);
		
		RichTxtVw = (TextView)rootcontainer.findViewById(R.id.tvRichinT2sc02CnP);
		PartiallyTxtVw = (TextView)rootcontainer.findViewById(R.id.tvPartiallyT2sc03CnP);
		MudTxtVw = (TextView)rootcontainer.findViewById(R.id.tvmudsc03T2CnP);
		ArrowImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivarrowT2sc03CnP);
		// Bitmaps are loaded by name through ResourceUtil instead of coming from the layout.
		ArrowImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_04a"));
		backSc03 = (ImageView)rootcontainer.findViewById(R.id.ivBACKsc03T2CnP);
		backSc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_04"));
		
			// Start values are applied now because a delayed ObjectAnimator leaves its property
			// alone until the delay ends. Without these lines the views would show fully opaque
			// for seconds, then snap to 0 and fade in.
			RichTxtVw.setAlpha(0);
			// This y matches the slide's from value below, so the slide begins without a jump.
			PartiallyTxtVw.setY(ResourceUtil.getPixelsForDpX(1000));
			MudTxtVw.setAlpha(0);
			ArrowImgVwsc03.setAlpha(0);
		
			// Timeline in ms from construction: the mud text and the arrow fade in over 3000–3500,
			// the middle text slides to y 470 over 3200–3700, and the first text fades in over
			// 8900–9400.
			runAnimationFade(MudTxtVw,0,1,500,3000);
			runAnimationFade(ArrowImgVwsc03,0,1,500,3000);
			runAnimationTrans(PartiallyTxtVw,"y",500,3200,ResourceUtil.getPixelsForDpX(1000),ResourceUtil.getPixelsForDpX(470));
			runAnimationFade(RichTxtVw,0,1,500,8900);
			// The callback is registered before the audio starts, so the release of the media
			// player is in place once playback runs.
			ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				
				@Override
				public void onScreenDestroy() {
					
					CustomView3.this.disposeAll();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			ResourceUtil.forceGcAndNotify();
			ResourceUtil.playAudio("cbse_g08_s02_l05_t02_2b");
	
	}
	
	/**
	 * Fades alpha from start to end over duration ms after startTime ms. For example,
	 * (view,0,1,500,3000) keeps the current alpha until 3000 ms and reaches 1 at 3500. The method
	 * returns at once.
	 */
	public void runAnimationFade(View vw,float start,float end,int duration,int startTime){
        
        AnimatorSet setFadeEnd = new AnimatorSet();
        setFadeEnd.play(ObjectAnimator.ofFloat(vw, "alpha", start, end));
        setFadeEnd.setDuration(duration);
        setFadeEnd.setStartDelay(startTime);
        setFadeEnd.start();
    }
    
    /**
     * Works like the fade, but on the property named by axis. That name must be a float property
     * with a setter on the view, such as "y" for setY.
     */
    public void runAnimationTrans(View vw,String axis,int duration,int startTime,float from,float to){
        
        AnimatorSet setFadeEnd = new AnimatorSet();
        setFadeEnd.play(ObjectAnimator.ofFloat(vw, axis, from,to));
        setFadeEnd.setDuration(duration);
        setFadeEnd.setStartDelay(startTime);
        setFadeEnd.start();
    }
    
    
    /**
     * Plays a 300 ms scale-up combined with a slide, using view animation, which changes how the
     * view is drawn but not its real bounds. timelap goes to ViewHelper along with the scale.
     */
    public void runScaleCircle(View vw,final int timelap) {
        

        // Scales both axes from 0 to 1 around an absolute pixel pivot of left/2+10, top/2, using
        // integer division. For example, left 121 and top 80 give (70, 40). Before layout both
        // values are 0, which gives (10, 0).
        ScaleAnimation anim = new ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f,
                vw.getLeft()/2+10, vw.getTop()/2);
        
        // The view is first drawn 100 px right and 100 px down, then moves to its place.
        TranslateAnimation translate = new TranslateAnimation(100, 0, 100, 0);
        translate.setInterpolator(new AccelerateInterpolator());
        
        anim.setInterpolator(new AccelerateInterpolator());
        
        
        // Passing true makes the children use the set's interpolator, and the set's 300 ms
        // duration is pushed down to every child.
        AnimationSet set = new AnimationSet(true);
        set.setDuration(300);                   

        ViewHelper.addAnimationWithOffset(set, timelap, true, anim);

        set.addAnimation(translate);

        vw.startAnimation(set);
    }
}
