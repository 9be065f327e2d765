/*
 * Plays a two-frame narrated sequence. In the first frame six arrows fade in while drifting 10
 * units, then the two frames cross-fade, and then the second frame's labels and arrow appear. One
 * inflated layout holds both frames. Views are hidden with alpha, or moved with y, before anything
 * is scheduled. Every animator starts from the constructor with a delay counted from construction.
 * The audio starts last, after registering a screen-destroy callback that disposes the view and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView04 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	public RelativeLayout frame1scREL;
	public RelativeLayout frame2scREL;
	
	public ImageView backframe1Imgvwsc03;
	public ImageView backframe2Imgvwsc03;
	
	public ImageView arrow1frame1ImgVwsc03;
	public ImageView arrow2frame1ImgVwsc03;
	public ImageView arrow3frame1ImgVwsc03;
	public ImageView arrow4frame1ImgVwsc03;
	public ImageView arrow5frame1ImgVwsc03;
	public ImageView arrow6frame1ImgVwsc03;
	public ImageView arrow1frame2ImgVwsc03;
	
	public TextView sourceRockTxtVwsc03;
	public TextView RockTxtVwsc03;
	public TextView organicTxtvwsc03;
	
	public CustomView04(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the XML root's layout_ attributes are ignored, and
		// addView applies this layout's default params.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t02_sc02_three_a, null);
		addView(rootcontainer);
		
		frame1scREL = (RelativeLayout)rootcontainer.findViewById(R.id.relframe1sc03T2CnP);
		frame2scREL = (RelativeLayout)rootcontainer.findViewById(R.id.relframe2sc03T2CnP);
		// The second frame starts fully transparent so the 8000 ms cross-fade can bring it in from
		// 0.
		frame2scREL.setAlpha(0);
		
		backframe1Imgvwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivbackframe1sc03T2CnP);
		backframe2Imgvwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivbackframe2sc03T2sCnP);
		
		arrow1frame1ImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivarrow1T2sc03CnP);
		arrow2frame1ImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivarrow2T2sc03CnP);
		arrow3frame1ImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivarrow3T2sc03CnP);
		arrow4frame1ImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivarrow4T2sc03CnP);
		arrow5frame1ImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivarrow5T2sc03CnP);
		arrow6frame1ImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivarrow6T2sc03CnP);
		// The arrows stay hidden until their 5500 ms fade. Their y is not preset, but they are
		// transparent until the animators start, so the jump to the from value below cannot be
		// seen.
		arrow1frame1ImgVwsc03.setAlpha(0);
		arrow2frame1ImgVwsc03.setAlpha(0);
		arrow3frame1ImgVwsc03.setAlpha(0);
		arrow4frame1ImgVwsc03.setAlpha(0);
		arrow5frame1ImgVwsc03.setAlpha(0);
		arrow6frame1ImgVwsc03.setAlpha(0);

		arrow1frame2ImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivarrow1frame2T2sc03CnP);
		
		// All six first-frame arrows load the same bitmap name through ResourceUtil.
		arrow1frame1ImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
		arrow2frame1ImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
		arrow3frame1ImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
		arrow4frame1ImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
		arrow5frame1ImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
		arrow6frame1ImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
		arrow1frame2ImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_06a"));

		backframe1Imgvwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05"));
		backframe2Imgvwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_06"));
		
		sourceRockTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvsourcerockc03T2CnP);
		RockTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvrocksc03T2CnP);
		organicTxtvwsc03 = (TextView)rootcontainer.findViewById(R.id.tvTheorganicT2sc03CnP);
		sourceRockTxtVwsc03.setAlpha(0);
		RockTxtVwsc03.setAlpha(0);
		arrow1frame2ImgVwsc03.setAlpha(0);
		// This is preset to the value its 11000 ms slide starts from, so it waits away from its
		// layout position and the slide begins without a jump.
		organicTxtvwsc03.setY(ResourceUtil.getPixelsForDpX(1000));
		
		// Each arrow gets a fade and a slide with the same 5500 ms delay and 500 ms duration. The
		// two animators drive different properties, alpha and y, so they run together without
		// conflict.
		runAnimationFade(arrow1frame1ImgVwsc03,0,1,500,5500);
		runAnimationFade(arrow2frame1ImgVwsc03,0,1,500,5500);
		runAnimationFade(arrow3frame1ImgVwsc03,0,1,500,5500);
		runAnimationFade(arrow4frame1ImgVwsc03,0,1,500,5500);
		runAnimationFade(arrow5frame1ImgVwsc03,0,1,500,5500);
		runAnimationFade(arrow6frame1ImgVwsc03,0,1,500,5500);
		
		
		// Arrows 1–3 move down 10 units (for example 300 to 310) and arrows 4–6 move up 10 (for
		// example 450 to 440). Both ends are converted through getPixelsForDpX.
		runAnimationTrans(arrow1frame1ImgVwsc03,"y",500,5500,ResourceUtil.getPixelsForDpX(300),ResourceUtil.getPixelsForDpX(310));
		runAnimationTrans(arrow2frame1ImgVwsc03,"y",500,5500,ResourceUtil.getPixelsForDpX(185),ResourceUtil.getPixelsForDpX(195));
		runAnimationTrans(arrow3frame1ImgVwsc03,"y",500,5500,ResourceUtil.getPixelsForDpX(235),ResourceUtil.getPixelsForDpX(245));
		runAnimationTrans(arrow4frame1ImgVwsc03,"y",500,5500,ResourceUtil.getPixelsForDpX(450),ResourceUtil.getPixelsForDpX(440));
		runAnimationTrans(arrow5frame1ImgVwsc03,"y",500,5500,ResourceUtil.getPixelsForDpX(450),ResourceUtil.getPixelsForDpX(440));
		runAnimationTrans(arrow6frame1ImgVwsc03,"y",500,5500,ResourceUtil.getPixelsForDpX(390),ResourceUtil.getPixelsForDpX(380));
		
		
		// Cross-fade over 8000–8500 ms. Both animators share the same delay, duration and default
		// interpolator, so at fraction f the first frame has alpha 1−f and the second has f, and
		// the two always sum to 1.
		runAnimationFade(frame1scREL,1,0,500,8000);
		runAnimationFade(frame2scREL,0,1,500,8000);
		
		// Over 11000–11500 ms two labels and the second-frame arrow fade in, while the organic
		// text slides from y 1000 to 460.
		runAnimationFade(sourceRockTxtVwsc03,0,1,500,11000);
		runAnimationFade(arrow1frame2ImgVwsc03,0,1,500,11000);
		runAnimationFade(RockTxtVwsc03,0,1,500,11000);
		runAnimationTrans(organicTxtvwsc03,"y",500,11000,ResourceUtil.getPixelsForDpX(1000),ResourceUtil.getPixelsForDpX(460));
		
		
		// The callback is registered before playAudio, so the release of the media player is in
		// place once playback starts.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView04.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l05_t02_2c");
	}
	/**
	 * Fades alpha from start to end over duration ms after startTime ms. For example,
	 * (frame,1,0,500,8000) leaves the frame untouched until 8000 ms and has it transparent at
	 * 8500.
	 */
	public void runAnimationFade(View vw,float start,float end,int duration,int startTime){
        
        AnimatorSet setFadeEnd = new AnimatorSet();
        setFadeEnd.play(ObjectAnimator.ofFloat(vw, "alpha", start, end));
        setFadeEnd.setDuration(duration);
        setFadeEnd.setStartDelay(startTime);
        setFadeEnd.start();
    }
    
    /**
     * Works like the fade, but drives the property named by axis. That name must be a float
     * property with a setter on the view, such as "y".
     */
    public void runAnimationTrans(View vw,String axis,int duration,int startTime,float from,float to){
        
        AnimatorSet setFadeEnd = new AnimatorSet();
        setFadeEnd.play(ObjectAnimator.ofFloat(vw, axis, from,to));
        setFadeEnd.setDuration(duration);
        setFadeEnd.setStartDelay(startTime);
        setFadeEnd.start();
    }
}
