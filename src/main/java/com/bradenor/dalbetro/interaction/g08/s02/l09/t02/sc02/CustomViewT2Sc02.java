/*
 * A RelativeLayout screen that inflates its layout and sets a background bitmap. It loops a
 * six-frame frog animation and gives each of eight tadpole images its own looping frame animation.
 * All tadpoles drift across the screen together in one 15-second AnimatorSet, and then the
 * screen's narration starts. The frog drawable, the AnimatorSet and the last tadpole drawable are
 * kept in public fields. CustomViewT2Sc02ScreenDestroyListener reads those fields to stop the
 * animations when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2Sc02 extends RelativeLayout {

	/**
	 * These are audio ids indexed by position in setAudioHandler. Only index 0 exists, so any
	 * other position throws ArrayIndexOutOfBoundsException.
	 */
	public static String audioFileIds[] = {"cbse_g08_s02_l09_t02_f2_vo1"}; 
	
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public RelativeLayout mainlayout;
    public ImageView tadpol1;
    public AnimationDrawable animation;
    public AnimatorSet TRANS;
    public ImageView frog;
	
    public int currentTrack = 0;
    
	public CustomViewT2Sc02(Context context) {
		super(context);
		
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent and then added as this view's child. That is why
		// the findViewById calls on this view below can reach its ids.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l09_t02_sc02_activity_main, null);
		this.addView(rootContainer);
		ImageView backScreen=(ImageView)findViewById(R.id.ibackSCREEN2);
		Bitmap bg = ResourceUtil.getPngBitmap("t2_02_01");
		BitmapDrawable db=new BitmapDrawable(getResources(), bg);		
		ResourceUtil.setBackgroundCompat(backScreen, db);
		
		Bitmap bgmi0 = null;
		
		for(int i=0; i<20; i++) {
		}

		// frog frames
		bgmi0 = ResourceUtil.getPngBitmap("frog_1");
		Bitmap bgmi1 = ResourceUtil.getPngBitmap("frog_2");
		Bitmap bgmi2 = ResourceUtil.getPngBitmap("frog_3");
		Bitmap bgmi3 = ResourceUtil.getPngBitmap("frog_4");
		Bitmap bgmi4 = ResourceUtil.getPngBitmap("frog_5");
		Bitmap  bgmi5= ResourceUtil.getPngBitmap("frog_6");
		
		BitmapDrawable bdm0 = new BitmapDrawable(this.getResources(), bgmi0);
		BitmapDrawable bdm01 = new BitmapDrawable(this.getResources(), bgmi1);
		BitmapDrawable bdm02 = new BitmapDrawable(this.getResources(), bgmi2);
		BitmapDrawable bdm03 = new BitmapDrawable(this.getResources(), bgmi3);
		BitmapDrawable bdm04 = new BitmapDrawable(this.getResources(), bgmi4);
		BitmapDrawable bdm05 = new BitmapDrawable(this.getResources(), bgmi5);

		animation = new AnimationDrawable();
		// Six frames at 150 ms each give a 900 ms cycle.
		animation.addFrame(bdm0, 150);  
		animation.addFrame(bdm01, 150);
		animation.addFrame(bdm02, 150);
		animation.addFrame(bdm03, 150);
		animation.addFrame(bdm04, 150);
		animation.addFrame(bdm05, 150);

		// The frog animation repeats without end until it is stopped.
		animation.setOneShot(false);
		frog = (ImageView) findViewById(R.id.ifrog1);
		ResourceUtil.setBackgroundCompat(frog, animation);
		animation.start();
		
		
		//tadpole
		
		ImageView trans1=(ImageView)findViewById(R.id.tadpole1);
		ImageView trans2=(ImageView)findViewById(R.id.tadpole2);
		ImageView trans3=(ImageView)findViewById(R.id.tadpole3);
		ImageView trans4=(ImageView)findViewById(R.id.tadpole4);
		ImageView trans5=(ImageView)findViewById(R.id.tadpole5);
		ImageView trans6=(ImageView)findViewById(R.id.tadpole6);
		ImageView trans7=(ImageView)findViewById(R.id.tadpole7);
		ImageView trans8=(ImageView)findViewById(R.id.tadpole8);
		
		// Each tadpole image gets its own AnimationDrawable, so their frames cycle independently.
		ImageView[] imgVwListHead=new ImageView[]{trans1,trans2,trans3,trans4,trans5,trans6,trans7,trans8};
		for(int i=0;i<imgVwListHead.length;i++){
			runFrameAnimationTadpole(imgVwListHead[i]);
		}
		 
		 //set transition
		 
		 TRANS=new AnimatorSet();
		 // For example, trans1 moves from the value for 110 to the value for 610 over the full 15
		 // seconds. Each value is passed through ResourceUtil.getDpAsPixelX.
		 TRANS.play(ObjectAnimator.ofFloat(trans1, "x", ResourceUtil.getDpAsPixelX(110),ResourceUtil.getDpAsPixelX(610)));
		 TRANS.play(ObjectAnimator.ofFloat(trans2, "x", ResourceUtil.getDpAsPixelX(100),ResourceUtil.getDpAsPixelX(590)));
		 TRANS.play(ObjectAnimator.ofFloat(trans3, "x", ResourceUtil.getDpAsPixelX(220),ResourceUtil.getDpAsPixelX(610)));
		 TRANS.play(ObjectAnimator.ofFloat(trans4, "x", ResourceUtil.getDpAsPixelX(300),ResourceUtil.getDpAsPixelX(600)));
		 TRANS.play(ObjectAnimator.ofFloat(trans5, "x", ResourceUtil.getDpAsPixelX(90),ResourceUtil.getDpAsPixelX(580)));
		 TRANS.play(ObjectAnimator.ofFloat(trans6, "x", ResourceUtil.getDpAsPixelX(120),ResourceUtil.getDpAsPixelX(585)));
		 TRANS.play(ObjectAnimator.ofFloat(trans7, "x", ResourceUtil.getDpAsPixelX(240),ResourceUtil.getDpAsPixelX(570)));
		 TRANS.play(ObjectAnimator.ofFloat(trans8, "x", ResourceUtil.getDpAsPixelX(300),ResourceUtil.getDpAsPixelX(550)));
		 
		 TRANS.play(ObjectAnimator.ofFloat(trans1, "y", ResourceUtil.getDpAsPixelX(215),ResourceUtil.getDpAsPixelX(200)));
		 TRANS.play(ObjectAnimator.ofFloat(trans2, "y", ResourceUtil.getDpAsPixelX(210),ResourceUtil.getDpAsPixelX(260)));
		 TRANS.play(ObjectAnimator.ofFloat(trans3, "y", ResourceUtil.getDpAsPixelX(195),ResourceUtil.getDpAsPixelX(260)));
		 TRANS.play(ObjectAnimator.ofFloat(trans4, "y", ResourceUtil.getDpAsPixelX(200),ResourceUtil.getDpAsPixelX(230)));
		 TRANS.play(ObjectAnimator.ofFloat(trans5, "y", ResourceUtil.getDpAsPixelX(200),ResourceUtil.getDpAsPixelX(220)));
		 TRANS.play(ObjectAnimator.ofFloat(trans6, "y", ResourceUtil.getDpAsPixelX(200),ResourceUtil.getDpAsPixelX(240)));
		 TRANS.play(ObjectAnimator.ofFloat(trans7, "y", ResourceUtil.getDpAsPixelX(200),ResourceUtil.getDpAsPixelX(230)));
		 TRANS.play(ObjectAnimator.ofFloat(trans8, "y", ResourceUtil.getDpAsPixelX(200),ResourceUtil.getDpAsPixelX(230)));
		 // setDuration on the set applies 15000 ms to every child animator.
		 TRANS.setDuration(15000);
		 TRANS.start();
		 
		 ResourceUtil.forceGcAndNotify();
		
		// Starting at position 0 plays the screen's narration, audioFileIds[0].
		playAssociatedComponents(0);
	}
	
	/**
	 * Each runFrameAnimationTadpole call overwrites this field. After the constructor's loop it
	 * refers only to the eighth tadpole's drawable.
	 */
	public AnimationDrawable animationTadpole1;
	/**
	 * The six tadpole bitmaps are loaded again on every call. They play at 100 ms per frame, which
	 * gives a 600 ms loop.
	 */
	public void runFrameAnimationTadpole(ImageView img1) {
		 Bitmap bg = ResourceUtil.getPngBitmap("tad_1");
		 Bitmap bg1 = ResourceUtil.getPngBitmap("tad_2");
		 Bitmap bg2 = ResourceUtil.getPngBitmap("tad_3");
		 Bitmap bg3 = ResourceUtil.getPngBitmap("tad_4");
		 Bitmap bg4 = ResourceUtil.getPngBitmap("tad_5");
		 Bitmap bg5 = ResourceUtil.getPngBitmap("tad_6");
		

		BitmapDrawable bdm = new BitmapDrawable(this.getResources(), bg);
		BitmapDrawable bdm1 = new BitmapDrawable(this.getResources(), bg1);
		BitmapDrawable bdm2 = new BitmapDrawable(this.getResources(), bg2);
		BitmapDrawable bdm3 = new BitmapDrawable(this.getResources(), bg3);
		BitmapDrawable bdm4 = new BitmapDrawable(this.getResources(), bg4);
		BitmapDrawable bdm5 = new BitmapDrawable(this.getResources(), bg5);

		animationTadpole1 = new AnimationDrawable();
		animationTadpole1.addFrame(bdm, 100); 
		animationTadpole1.addFrame(bdm1, 100);
		animationTadpole1.addFrame(bdm2, 100);
		animationTadpole1.addFrame(bdm3, 100);
		animationTadpole1.addFrame(bdm4, 100);
		animationTadpole1.addFrame(bdm5, 100);

		animationTadpole1.setOneShot(false);
		ResourceUtil.setBackgroundCompat(img1, animationTadpole1);
		animationTadpole1.start();
	
	}
	
	/**
	 * Plays the audio id at this position through ResourceUtil. Valid positions are 0 up to
	 * audioFileIds.length - 1.
	 */
	public static void setAudioHandler(final int position) {
		ResourceUtil.playAudio(audioFileIds[position]);
	}
	
	public void playAssociatedComponents(int position) {
		// Positions other than 0 have no component and do nothing.
		if (0 == position) {
			setAudioHandler(0);
		}
	}
}
