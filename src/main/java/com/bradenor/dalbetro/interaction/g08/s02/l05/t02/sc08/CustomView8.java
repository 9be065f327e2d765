/*
 * Builds a narrated, timed diagram screen. The constructor inflates a layout and looks up its
 * views, dims most of them to 30% alpha and loads their bitmaps. It then schedules fades, a slide
 * and zooms at fixed delays from construction, registers cleanup for screen destruction, and
 * starts narration audio. The seven product touch listeners are attached only when that audio
 * completes. Each listener reveals its statement text once, then removes itself. All seven share
 * the leftAnimation flag, so only the first release slides the centre panel in. runAnimationFade
 * and runAnimationTrans wrap ObjectAnimator, and ZoomInOutAnimation chains a scale-up into a
 * scale-down.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The onScreenDestroy listener registered in the constructor calls disposeAll, which this class
 * inherits from DisposableRelativeLayout.
 */
public class CustomView8 extends DisposableRelativeLayout
{
	/**
	 * Inflated root of the screen layout; every view lookup in the constructor goes through it.
	 */
	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public MediaPlayer mp;
	/**
	 * Circle containers that get the visual feedback: the 0.8 press scale, the fade-in at 6 s and
	 * the zoom at 21 s. Touches are received by the matching *REL1 views below, not by these.
	 */
	public RelativeLayout circleLPGREL;
	public RelativeLayout circlePETROLREL;
	public RelativeLayout circleKEROSENEREL;
	public RelativeLayout circleDIESELREL;
	public RelativeLayout circleLUBRICATINGOILREL;
	public RelativeLayout circlePARAFFINREL;
	public RelativeLayout circleBITUMENREL;
	
	/**
	 * Centre panel whose x is animated from getDpAsPixelX(150) to getDpAsPixelX(0) on the first
	 * button release of any product.
	 */
	public RelativeLayout relcenterSc04;
	
	/**
	 * Touch targets; they have no listener until the narration's completion callback sets one, and
	 * each clears its own listener after one release.
	 */
	public RelativeLayout circleLPGREL1;
	public RelativeLayout circlePETROLREL1;
	public RelativeLayout circleKEROSENEREL1;
	public RelativeLayout circleDIESELREL1;
	public RelativeLayout circleLUBRICATINGOILREL1;
	public RelativeLayout circlePARAFFINREL1;
	public RelativeLayout circleBITUMENREL1;
	
	/**
	 * The *stmt* views are the statements revealed on release; the others are labels faded in with
	 * the circles.
	 */
	public TextView petrochemicalTxtVw;
	public TextView LPGTxtVw;
	public TextView LPGstmtTxtVw;
	public TextView PETROLTxtVw;
	public TextView PETROLstmtTxtVw;
	public TextView KEROSENETxtvw;
	public TextView KEROSENEstmtTxtvw;
	public TextView DIESELTxtVw;
	public TextView DIESELstmtTxtVw;
	public TextView LubricatingTxtVw;
	public TextView LubricatingstmtTxtVw;
	
	public TextView PARAFFINTxtvw;
	public TextView PARAFFINstmtTxtvw;
	
	public TextView BITUMENTxtvw;
	public TextView BITUMENstmtTxtvw;
	
	public TextView boilerTxtVw;
	public TextView hotsteamTxtVw;
	public TextView crudeoilTxtvw;
	public TextView distillationTxtVw;
	public TextView ColumnTxtVw;
	public TextView RefiningTxtVw;
	
	public ImageView angleImgVw;
	public ImageView lpgImgVwsc04;
	public ImageView petrolImgvwsc04;
	public ImageView kerosceneImgVw;
	public ImageView dieselImgVw;
	public ImageView lubricatingImgVw;
	public ImageView paraffinImgVw;
	public ImageView BitumenImgVw;
	public ImageView refineryImgVw;
	public ImageView boilerImgVw;
	public ImageView crudeOilImgVw;
	public ImageView fireImgVw;
	
	public ScaleAnimation scaleCNPsc01;
	public AnimationSet animSetCNPsc01;
	public TranslateAnimation transCNPsc01;

	// the centre panel slides in only on the first tap
	public boolean leftAnimation = false;
    public CustomView8(Context context) 
	{
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root's layout_* attributes are not applied;
		// addView gives it default layout params instead.
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g08_s02_l05_t02_sc04a,null);
		addView(rootcontainer);
		// findViewById returns null for an id missing from this layout, which would make the
		// setAlpha calls further down throw.
		circleLPGREL =(RelativeLayout) rootcontainer.findViewById(R.id.relCircleLPGSC04);
		circlePETROLREL =(RelativeLayout) rootcontainer.findViewById(R.id.relCirclePetrolSC04);
		circleKEROSENEREL =(RelativeLayout) rootcontainer.findViewById(R.id.relCircleKeroseneSC04);
		circleDIESELREL =(RelativeLayout) rootcontainer.findViewById(R.id.relCircleDieselSC04);
		circleLUBRICATINGOILREL =(RelativeLayout) rootcontainer.findViewById(R.id.relCircleLubricatingSC04);
		circlePARAFFINREL =(RelativeLayout) rootcontainer.findViewById(R.id.relCircleParaFfinSC04);
		circleBITUMENREL =(RelativeLayout) rootcontainer.findViewById(R.id.relCircleBitumenSC04);
		relcenterSc04 =(RelativeLayout) rootcontainer.findViewById(R.id.relcentersc04);
		
		
		circleLPGREL1 =(RelativeLayout) rootcontainer.findViewById(R.id.relButtonLPGSC04);
		circlePETROLREL1 =(RelativeLayout) rootcontainer.findViewById(R.id.relButtonPetrolSC04);
		circleKEROSENEREL1 =(RelativeLayout) rootcontainer.findViewById(R.id.relButtonKeroseneSC04);
		circleDIESELREL1 =(RelativeLayout) rootcontainer.findViewById(R.id.relButtonDieselSC04);
		circleLUBRICATINGOILREL1 =(RelativeLayout) rootcontainer.findViewById(R.id.relButtonLubricatingSC04);
		circlePARAFFINREL1 =(RelativeLayout) rootcontainer.findViewById(R.id.relButtonParaFfinSC04);
		circleBITUMENREL1 =(RelativeLayout) rootcontainer.findViewById(R.id.relButtonBitumenSC04);
		
		petrochemicalTxtVw =(TextView)rootcontainer.findViewById(R.id.tvpetrochemicalsc04);
		LPGTxtVw =(TextView)rootcontainer.findViewById(R.id.tvLPGsc04);
		LPGstmtTxtVw =(TextView)rootcontainer.findViewById(R.id.tvLPGtextsc04);
		PETROLTxtVw =(TextView)rootcontainer.findViewById(R.id.tvPetrolsc04);
		PETROLstmtTxtVw =(TextView)rootcontainer.findViewById(R.id.tvPetroltextsc04);
		KEROSENETxtvw =(TextView)rootcontainer.findViewById(R.id.tvKerosenesc04);
		KEROSENEstmtTxtvw =(TextView)rootcontainer.findViewById(R.id.tvKerosene111textsc04);
		DIESELTxtVw =(TextView)rootcontainer.findViewById(R.id.tvDieselsc04);
		DIESELstmtTxtVw =(TextView)rootcontainer.findViewById(R.id.tvDieseltextsc04);
		LubricatingTxtVw =(TextView)rootcontainer.findViewById(R.id.tvLubricatingsc04);
		LubricatingstmtTxtVw =(TextView)rootcontainer.findViewById(R.id.tvLubricatingtextsc04);
		
		PARAFFINTxtvw =(TextView)rootcontainer.findViewById(R.id.tvParaffinsc04);
		PARAFFINstmtTxtvw =(TextView)rootcontainer.findViewById(R.id.tvParaffintextsc04);
		
		BITUMENTxtvw =(TextView)rootcontainer.findViewById(R.id.tvBitumen);
		BITUMENstmtTxtvw =(TextView)rootcontainer.findViewById(R.id.tvBitumentextsc04);
		
		
		boilerTxtVw =(TextView)rootcontainer.findViewById(R.id.tvboilerlsc04);
		hotsteamTxtVw =(TextView)rootcontainer.findViewById(R.id.tvhotsc04);
		crudeoilTxtvw =(TextView)rootcontainer.findViewById(R.id.tvcrudeoilsc04);
		distillationTxtVw =(TextView)rootcontainer.findViewById(R.id.tvdistillationlsc04);
		ColumnTxtVw =(TextView)rootcontainer.findViewById(R.id.tvcolumnlsc04);
		RefiningTxtVw =(TextView)rootcontainer.findViewById(R.id.tvRefiningsc04e);
		
		angleImgVw =(ImageView)rootcontainer.findViewById(R.id.ivanglesc04);
		lpgImgVwsc04 = (ImageView)rootcontainer.findViewById(R.id.ivCircleLPGSC04);
		petrolImgvwsc04 = (ImageView)rootcontainer.findViewById(R.id.ivCirclePetrolSC04);
		kerosceneImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCircleKeroseneSC04);
		dieselImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCircleDieselSC04);
		lubricatingImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCircleLubricatingSC04);
		paraffinImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCircleParaFfinSC04);
		BitumenImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCircleBitumenSC04);
		refineryImgVw = (ImageView)rootcontainer.findViewById(R.id.ivRefinerysc04);
		boilerImgVw =(ImageView)rootcontainer.findViewById(R.id.ivBoilersc04);
		crudeOilImgVw =(ImageView)rootcontainer.findViewById(R.id.ivCrudeOIlsc04);
		fireImgVw=(ImageView)rootcontainer.findViewById(R.id.ivFiresc04);
		
		// Starts the refining title at the same y the slide at 15.5 s animates from, so that slide
		// begins without a jump.
		RefiningTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
		
		// Dims the diagram until its part of the timeline comes. The fades scheduled at 6 s and 7
		// s start at 0.3, matching this value; the crude oil fade at 3 s starts at 0.5.
		crudeOilImgVw.setAlpha(0.3f);
		
		boilerImgVw.setAlpha(0.3f);
		boilerTxtVw.setAlpha(0.3f);
		hotsteamTxtVw.setAlpha(0.3f);
		fireImgVw.setAlpha(0.3f);
		refineryImgVw.setAlpha(0.3f);
		crudeoilTxtvw.setAlpha(0.3f);
		distillationTxtVw.setAlpha(0.3f);
		ColumnTxtVw.setAlpha(0.3f);
		
		circleLPGREL.setAlpha(0.3f);
		circlePETROLREL.setAlpha(0.3f);
		circleKEROSENEREL.setAlpha(0.3f);
		circleDIESELREL.setAlpha(0.3f);
		circleLUBRICATINGOILREL.setAlpha(0.3f);
		circlePARAFFINREL.setAlpha(0.3f);
		circleBITUMENREL.setAlpha(0.3f);
		
		LPGTxtVw.setAlpha(0.3f);
		KEROSENETxtvw.setAlpha(0.3f);
		PETROLTxtVw.setAlpha(0.3f);
		DIESELTxtVw.setAlpha(0.3f);
		LubricatingTxtVw.setAlpha(0.3f);
		BITUMENTxtvw.setAlpha(0.3f);
		PARAFFINTxtvw.setAlpha(0.3f);
		
		// The bracket and petrochemical text start fully transparent and are shown only between
		// the 20 s fade-in and the 24 s fade-out.
		petrochemicalTxtVw.setAlpha(0.0f);
		angleImgVw.setAlpha(0f);
		
		// Bitmaps are loaded by asset name through ResourceUtil rather than through drawable ids
		// in the layout.
		angleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("bracket"));
		
		lpgImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_05"));
		petrolImgvwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_06"));
		kerosceneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_07"));
		dieselImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_08"));
		lubricatingImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_09"));
		paraffinImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_10"));
		BitumenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_11"));
		
		refineryImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_01"));
		boilerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_03"));
		crudeOilImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_02"));
		fireImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_04"));
		
		// Each delay below is measured from construction, not from the previous step, so
		// reordering these blocks changes nothing; only the numbers set the timeline. At 3 s,
		// crude oil fades from 0.5 to 1.
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				runAnimationFade(crudeoilTxtvw,.5f, 1f, 500, 0);
				runAnimationFade(crudeOilImgVw,.5f, 1f, 500, 0);
			}
		}, 3000);
		
		// At 6 s, all seven product circles and their name labels brighten from 0.3 to 1 over 500
		// ms, together.
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				runAnimationFade(circleLPGREL,.3f, 1f, 500, 0);
				runAnimationFade(circlePETROLREL,.3f, 1f, 500, 0);
				runAnimationFade(circleKEROSENEREL,.3f, 1f, 500, 0);
				runAnimationFade(circleDIESELREL,.3f, 1f, 500, 0);
				runAnimationFade(circleLUBRICATINGOILREL,.3f, 1f, 500, 0);
				runAnimationFade(circlePARAFFINREL,.3f, 1f, 500, 0);
				runAnimationFade(circleBITUMENREL,.3f, 1f, 500, 0);
				runAnimationFade(LPGTxtVw,.3f, 1f, 500, 0);
				runAnimationFade(PETROLTxtVw,.3f, 1f, 500, 0);
				runAnimationFade(KEROSENETxtvw,.3f, 1f, 500, 0);
				runAnimationFade(DIESELTxtVw,.3f, 1f, 500, 0);
				runAnimationFade(LubricatingTxtVw,.3f, 1f, 500, 0);
				runAnimationFade(PARAFFINTxtvw,.3f, 1f, 500, 0);
				runAnimationFade(BITUMENTxtvw,.3f, 1f, 500, 0);
			}
		}, 6000);
		// At 7 s, the boiler, fire, steam and column group brightens, finishing at 7.5 s.
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{			
				runAnimationFade(boilerImgVw,.3f, 1f, 500, 0);
				runAnimationFade(boilerTxtVw,.3f, 1f, 500, 0);
				runAnimationFade(hotsteamTxtVw,.3f, 1f, 500, 0);
				runAnimationFade(fireImgVw,.3f, 1f, 500, 0);
				runAnimationFade(hotsteamTxtVw,.3f, 1f, 500, 0);
				runAnimationFade(refineryImgVw,.3f, 1f, 500, 0);
				runAnimationFade(distillationTxtVw,.3f, 1f, 500, 0);
				runAnimationFade(ColumnTxtVw,.3f, 1f, 500, 0);
				runAnimationFade(refineryImgVw,.3f, 1f, 500, 0);
			}
		}, 7000);
		
		// At 15.5 s, the title's y runs from getPixelsForDpX(-100) to getPixelsForDpX(5) over 500
		// ms, which brings it onto the screen.
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				runAnimationTrans(RefiningTxtVw, "y", 500, 0,ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(5));
			}
		}, 15500);
		
		// At 20 s, the bracket and petrochemical text fade in, reaching full opacity at 20.5 s.
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				runAnimationFade(petrochemicalTxtVw, 0.0f, 1f, 500, 0);
				runAnimationFade(angleImgVw, 0.0f, 1f, 500, 0);
			}
		}, 20000);
		
		// At 24 s, they fade back out, so they are fully visible from 20.5 s to 24 s.
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				runAnimationFade(petrochemicalTxtVw, 1f, 0.0f, 500, 0);
				runAnimationFade(angleImgVw, 1f, 0.0f, 500, 0);
			}
		}, 24000);
		
		// With offset 21000 every circle grows from 21.0 s to 21.5 s and shrinks back by 22.0 s,
		// while the bracket is still visible.
		ZoomInOutAnimation(circleLPGREL, 21000);
		ZoomInOutAnimation(circlePETROLREL, 21000);
		ZoomInOutAnimation(circleKEROSENEREL, 21000);
		ZoomInOutAnimation(circleDIESELREL, 21000);
		ZoomInOutAnimation(circleLUBRICATINGOILREL, 21000);
		ZoomInOutAnimation(circlePARAFFINREL, 21000);
		ZoomInOutAnimation(circleBITUMENREL, 21000);
		
		// On screen destruction, the inherited disposeAll runs, and then ResourceUtil releases the
		// shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() 
		{	
			@Override
			public void onScreenDestroy() 
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		}); 
		ResourceUtil.forceGcAndNotify();
		// The button listeners are set only inside this completion callback, so taps made while
		// the narration plays have no effect. If the audio never completes, the buttons stay
		// inert.
		ResourceUtil.playAudio("cbse_g08_s02_l05_t02_4a_01",
    			new MediaPlayer.OnCompletionListener() 
    	{
    		@Override
    		public void onCompletion(MediaPlayer mediaPlayer) 
    		{
    			circleLPGREL1.setOnTouchListener(LPGtouch);
    			circlePETROLREL1.setOnTouchListener(PETROLtouch);
    			circleKEROSENEREL1.setOnTouchListener(KEROSENEtouch);
    			circleDIESELREL1.setOnTouchListener(DIESELtouch);
    			circleLUBRICATINGOILREL1.setOnTouchListener(LUBRICATINGOILtouch);
    			circlePARAFFINREL1.setOnTouchListener(PARAFFINtouch);
    			circleBITUMENREL1.setOnTouchListener(BITUMENtouch);
    			
    		}
    	});
    	
	}
    
    /**
     * Runs a view-based ScaleAnimation from 1 to 1.2 around the view's centre, lasting 500 ms
     * after the startTime offset. When it ends, a 1.2-to-1 animation replaces it on the same view.
     * Neither step sets fillAfter, so the view is drawn at its normal size once the second
     * animation finishes. This animation only changes drawing and does not alter the view's
     * scaleX/scaleY properties.
     */
    public void ZoomInOutAnimation(final View circle,int startTime)
    {
    	ScaleAnimation zoomInAnimation  =new ScaleAnimation(1f, 1.2f, 1f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF,.5f, ScaleAnimation.RELATIVE_TO_SELF,.5f);
    	circle.startAnimation(zoomInAnimation);
    	zoomInAnimation.setDuration(500);
		zoomInAnimation.setStartOffset(startTime);
		zoomInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    	zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) 
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) 
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				// Starts at 1.2, where the zoom-in ended, so the hand-over shows no jump; it has
				// no start offset and the default interpolator.
				ScaleAnimation zoomOutAnimation  =new ScaleAnimation(1.2f, 1f, 1.2f, 1f,ScaleAnimation.RELATIVE_TO_SELF,.5f, ScaleAnimation.RELATIVE_TO_SELF,.5f);
				circle.startAnimation(zoomOutAnimation);
				zoomOutAnimation.setDuration(500);
			}
		});
    	
    }
    /**
     * Animates the view's real alpha property, so the end value stays after the animation
     * finishes. The set's duration is applied to the single child animator. The start delay on
     * that child holds the fade back. For example, duration 500 with delay 500 leaves the view at
     * start_value for 0.5 s and reaches end_value at 1.0 s.
     */
    public void runAnimationFade(final View view,float start_value,float end_value,int duration,int delay)
   	{
   		AnimatorSet animSetFade = new AnimatorSet();
       	ObjectAnimator opacityAnimation = ObjectAnimator.ofFloat(view, "alpha",start_value,end_value);
       	animSetFade.play(opacityAnimation);
       	animSetFade.setDuration(duration);
       	opacityAnimation.setStartDelay(delay);	
       	animSetFade.start(); 
       	
   	}
    
    /**
     * animationType names a float property set through reflection, "x" or "y" here, so start_value
     * and end_value are absolute positions (setX/setY), not offsets. Timing works as in
     * runAnimationFade.
     */
    public void runAnimationTrans(final View view,final String animationType,int duration,int delay,float start_value,float end_value)
   	{
   		AnimatorSet translationAnimationSet = new AnimatorSet();
       	ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(view, animationType,start_value,end_value);
       	translationAnimationSet.play(translationAnimation);
       	translationAnimationSet.setDuration(duration);
       	translationAnimation.setStartDelay(delay);	
       	translationAnimationSet.start();
   	}
   
     /**
      * Returning true for every event consumes ACTION_DOWN, which is what lets this listener
      * receive the later ACTION_UP. Press shrinks the LPG circle to 0.8 and plays the effect
      * sound. Release restores it and reveals the statement. Other actions fall through both cases
      * unchanged.
      */
     public View.OnTouchListener LPGtouch = new View.OnTouchListener(){
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					circleLPGREL.setScaleX(.8f);
					circleLPGREL.setScaleY(.8f);
					ResourceUtil.playSfxSound();
					break;
				case MotionEvent.ACTION_UP:
					circleLPGREL.setScaleX(1f);
					circleLPGREL.setScaleY(1f);
					
					// Setting alpha to 0 before making the view visible keeps the statement from
					// showing at full opacity during the 500 ms start delay of the fade.
					LPGstmtTxtVw.setAlpha(0.0f);
					LPGstmtTxtVw.setVisibility(View.VISIBLE);
					runAnimationFade(LPGstmtTxtVw, 0.0f, 1.0f, 500, 500);
					// Whichever of the seven buttons is released first does the slide: 500 ms,
					// starting 100 ms after release. After that the shared flag skips it for every
					// other button.
					if (!leftAnimation) {
						runAnimationTrans(relcenterSc04, "x", 500, 100,
								ResourceUtil.getDpAsPixelX(150), ResourceUtil
								.getDpAsPixelX(0));

						leftAnimation = true;
						
					}
					// Detaching the listener makes each button a one-shot: later touches do
					// nothing, and the statement stays visible.
					circleLPGREL1.setOnTouchListener(null);
					break;
			}
			return true;
		}
	};
	
	/**
	 * Same press-and-reveal sequence as LPGtouch, applied to the petrol circle and its statement.
	 * It shares the one-time panel slide through leftAnimation.
	 */
	public View.OnTouchListener PETROLtouch = new View.OnTouchListener(){
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					circlePETROLREL.setScaleX(.8f);
					circlePETROLREL.setScaleY(.8f);
					ResourceUtil.playSfxSound();
					break;
				case MotionEvent.ACTION_UP:
					circlePETROLREL.setScaleX(1f);
					circlePETROLREL.setScaleY(1f);
			
					// Hidden first, then faded in after 500 ms, so a repeated reveal always
					// restarts from transparent.
					PETROLstmtTxtVw.setAlpha(0.0f);
					PETROLstmtTxtVw.setVisibility(View.VISIBLE);
					runAnimationFade(PETROLstmtTxtVw, 0.0f, 1.0f, 500, 500);
					if (!leftAnimation) {
						runAnimationTrans(relcenterSc04, "x", 500, 100,
								ResourceUtil.getDpAsPixelX(150), ResourceUtil
								.getDpAsPixelX(0));

						leftAnimation = true;
					
					}
					
					circlePETROLREL1.setOnTouchListener(null);
					break;
			}
			return true;
		}
	};
	
	/**
	 * Kerosene variant of the same sequence. Its statement view is looked up by a different id
	 * pattern from the others, so a layout change must keep that id.
	 */
	public View.OnTouchListener KEROSENEtouch = new View.OnTouchListener(){
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					circleKEROSENEREL.setScaleX(.8f);
					circleKEROSENEREL.setScaleY(.8f);
					ResourceUtil.playSfxSound();
					break;
				case MotionEvent.ACTION_UP:
					circleKEROSENEREL.setScaleX(1f);
					circleKEROSENEREL.setScaleY(1f);
			
					KEROSENEstmtTxtvw.setAlpha(0.0f);
					KEROSENEstmtTxtvw.setVisibility(View.VISIBLE);
					runAnimationFade(KEROSENEstmtTxtvw, 0.0f, 1.0f, 500, 500);
					if (!leftAnimation) {
					
						runAnimationTrans(relcenterSc04, "x", 500, 100,
								ResourceUtil.getDpAsPixelX(150), ResourceUtil
								.getDpAsPixelX(0));

						leftAnimation = true;
						
					}
					circleKEROSENEREL1.setOnTouchListener(null);
					break;
			}
			return true;
		}
	};
	
	/**
	 * Diesel variant of the same sequence. The press scale is set directly on the circle and is
	 * undone only by ACTION_UP.
	 */
	public View.OnTouchListener DIESELtouch = new View.OnTouchListener(){
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					circleDIESELREL.setScaleX(.8f);
					circleDIESELREL.setScaleY(.8f);
					ResourceUtil.playSfxSound();
					break;
				case MotionEvent.ACTION_UP:
					circleDIESELREL.setScaleX(1f);
					circleDIESELREL.setScaleY(1f);
			
					DIESELstmtTxtVw.setAlpha(0.0f);
					DIESELstmtTxtVw.setVisibility(View.VISIBLE);
					runAnimationFade(DIESELstmtTxtVw, 0.0f, 1.0f, 500, 500);
					if (!leftAnimation) {
						runAnimationTrans(relcenterSc04, "x", 500, 100,
								ResourceUtil.getDpAsPixelX(150), ResourceUtil
								.getDpAsPixelX(0));

						leftAnimation = true;
						
					}
					circleDIESELREL1.setOnTouchListener(null);
					break;
			}
			return true;
		}
	};
	
	
	/**
	 * Lubricating oil variant. The touch target is circleLUBRICATINGOILREL1, while the scaling is
	 * applied to circleLUBRICATINGOILREL.
	 */
	public View.OnTouchListener LUBRICATINGOILtouch = new View.OnTouchListener(){
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					circleLUBRICATINGOILREL.setScaleX(.8f);
					circleLUBRICATINGOILREL.setScaleY(.8f);
					ResourceUtil.playSfxSound();
					break;
				case MotionEvent.ACTION_UP:
					circleLUBRICATINGOILREL.setScaleX(1f);
					circleLUBRICATINGOILREL.setScaleY(1f);
			
					LubricatingstmtTxtVw.setAlpha(0.0f);
					LubricatingstmtTxtVw.setVisibility(View.VISIBLE);
					runAnimationFade(LubricatingstmtTxtVw, 0.0f, 1.0f, 500, 500);
					if (!leftAnimation) {
						runAnimationTrans(relcenterSc04, "x", 500, 100,
								ResourceUtil.getDpAsPixelX(150), ResourceUtil
								.getDpAsPixelX(0));

						leftAnimation = true;
						
					}
					circleLUBRICATINGOILREL1.setOnTouchListener(null);
					break;
			}
			return true;
		}
	};
	
	/**
	 * Paraffin variant of the same sequence. Its statement fades in from 0.5 s to 1.0 s after
	 * release.
	 */
	public View.OnTouchListener PARAFFINtouch = new View.OnTouchListener(){
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					circlePARAFFINREL.setScaleX(.8f);
					circlePARAFFINREL.setScaleY(.8f);
					ResourceUtil.playSfxSound();
					break;
				case MotionEvent.ACTION_UP:
					circlePARAFFINREL.setScaleX(1f);
					circlePARAFFINREL.setScaleY(1f);
			
					PARAFFINstmtTxtvw.setAlpha(0.0f);
					PARAFFINstmtTxtvw.setVisibility(View.VISIBLE);
					runAnimationFade(PARAFFINstmtTxtvw, 0.0f, 1.0f, 500, 500);
					if (!leftAnimation) {
						runAnimationTrans(relcenterSc04, "x", 500, 100,
								ResourceUtil.getDpAsPixelX(150), ResourceUtil
								.getDpAsPixelX(0));

						leftAnimation = true;
						
					}
					circlePARAFFINREL1.setOnTouchListener(null);
					break;
			}
			return true;
		}
	};
	
	/**
	 * Bitumen variant, the last of the seven. Releasing all seven buttons reveals all seven
	 * statements, with the panel having slid only once.
	 */
	public View.OnTouchListener BITUMENtouch = new View.OnTouchListener(){
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					circleBITUMENREL.setScaleX(.8f);
					circleBITUMENREL.setScaleY(.8f);
					ResourceUtil.playSfxSound();
					break;
				case MotionEvent.ACTION_UP:
					circleBITUMENREL.setScaleX(1f);
					circleBITUMENREL.setScaleY(1f);
			
					BITUMENstmtTxtvw.setAlpha(0.0f);
					BITUMENstmtTxtvw.setVisibility(View.VISIBLE);
					runAnimationFade(BITUMENstmtTxtvw, 0.0f, 1.0f, 500, 500);
					if (!leftAnimation) {
						runAnimationTrans(relcenterSc04, "x", 500, 100,
								ResourceUtil.getDpAsPixelX(150), ResourceUtil
								.getDpAsPixelX(0));

						leftAnimation = true;
						
					}
					// Clears the bitumen button's listener after its first release, like the other
					// six.
					circleBITUMENREL1.setOnTouchListener(null);
					break;
			}
			return true;
		}
	};
    
   
	
}
