/*
 * Builds a timed, multi-stage animation screen entirely inside the constructor. It inflates a
 * layout, loads bitmaps into its image views and sets most views to alpha 0. It then schedules
 * fade, slide and scale animations that reveal the content in stages, from an immediate scale up
 * to a last fade that starts around 11.5 seconds in. Nothing is chained through listeners. Each
 * stage is ordered only by its start delay, counted from when it is started here, so changing one
 * delay can make stages overlap or swap order.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	/**
	 * The inflated layout; every findViewById in this class searches it, so it must be set before
	 * any lookup or before setImg runs.
	 */
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public Context context;

	public CustomView(Context context) {
		super(context);
		this.context=context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, then attached as this view's only child by the addView call
		// that follows.
		rootContainer =(RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l12_t01_sc02, null);
		this.addView(rootContainer);
		DisplayMetrics metrics =context.getResources().getDisplayMetrics();
		final int width=metrics.widthPixels;
		final int height=metrics.heightPixels;
		// setImg reads rootContainer, so it can only run after the inflation above.
		setImg();
		//img
		ImageView ipurplewitharrow=(ImageView) rootContainer.findViewById(R.id.ipurplewitharrow);
		ipurplewitharrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img04"));
		
		ImageView iarrowfromleft=(ImageView) rootContainer.findViewById(R.id.iarrowfromleft);
		// Views that start at alpha 0 stay invisible until one of the alpha animators below raises
		// them to 1.
		iarrowfromleft.setAlpha(0.0f);
		iarrowfromleft.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img05"));
		
		ImageView iarrowfromright=(ImageView) rootContainer.findViewById(R.id.iarrowfromright);
		iarrowfromright.setAlpha(0.0f);
		iarrowfromright.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img06"));
		
		TextView tfriction=(TextView) rootContainer.findViewById(R.id.tfriction);
		tfriction.setAlpha(0.0f);
		
		TextView tfrictionstmt=(TextView) rootContainer.findViewById(R.id.tfrictionstmt);
		tfrictionstmt.setAlpha(0.0f);
		
		//anim
		ipurplewitharrow.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_fric));
		
		ImageView iredStaticFriction=(ImageView) rootContainer.findViewById(R.id.iredStaticFriction);
		iredStaticFriction.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img10"));
		iredStaticFriction.setAlpha(0.0f);
		
		ImageView iorangeKineticFriction=(ImageView) rootContainer.findViewById(R.id.iorangeKineticFriction);
		iorangeKineticFriction.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img11"));
		iorangeKineticFriction.setAlpha(0.0f);
		
		TextView tredStaticFriction=(TextView) rootContainer.findViewById(R.id.tredStaticFriction);
		tredStaticFriction.setAlpha(0.0f);
		
		TextView torangeKineticFriction=(TextView) rootContainer.findViewById(R.id.torangeKineticFriction);
		torangeKineticFriction.setAlpha(0.0f);
		
		 // Positions go through ResourceUtil's dp conversion. The left arrow moves from 0 to 8 dp
		 // and the right arrow from 40 to 32 dp, so the two arrows close in on each other.
		 ObjectAnimator animator_iarrowfromleft = ObjectAnimator.ofFloat(iarrowfromleft, "X", ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(8));
		 
		 ObjectAnimator animator_iarrowfromleft4 = ObjectAnimator.ofFloat(iarrowfromleft, "alpha", 0.0f,1.0f);
		 
		 ObjectAnimator animator_iarrowfromright = ObjectAnimator.ofFloat(iarrowfromright, "X", ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(32));
		 
		 // Each play() call without with/after/before just adds its animator, so all three run
		 // together when the set starts.
		 AnimatorSet arrowSet = new AnimatorSet();
		 arrowSet.play(animator_iarrowfromleft);
		 arrowSet.play(animator_iarrowfromleft4);
		 arrowSet.play(animator_iarrowfromright);
		 
		 // The helper returns the set that the next animators are added to. It is built from
		 // arrowSet, with 400 and 700 passed as timings.
		 AnimatorSet nSet =ViewHelper.playFloatAnimator(iarrowfromright, "alpha", new float[] { 0.0f, 1.0f } , arrowSet, 400, 700);
		 
		 
		 nSet.play(ObjectAnimator.ofFloat(tfriction, "alpha", 0.0f, 1.0f));

		 // Each helper call takes the previous set and returns a new one, so the stages nest
		 // inside one another and are started only through the outermost set, nSet1.
		 AnimatorSet nSet1= ViewHelper.playFloatAnimator(tfriction, "Y", new float[] {ResourceUtil.getPixelsForDpX(180), ResourceUtil.getPixelsForDpX(120)} , nSet, 500, 1400);
		
		 
		
		 nSet1.play(ObjectAnimator.ofFloat(tfrictionstmt, "alpha", 0.0f, 1.0f));
		 nSet1.play(ObjectAnimator.ofFloat(tfrictionstmt, "Y", ResourceUtil.getPixelsForDpX(126),ResourceUtil.getPixelsForDpX(160)));
		 // setDuration on an AnimatorSet is pushed to every child animator when the set starts,
		 // nested sets included. This 1000 ms therefore replaces the durations already given
		 // inside nSet1, and the 2400 ms delay holds back everything nested in it.
		 nSet1.setDuration(1000);
		 nSet1.setStartDelay(2400);
		 nSet1.start();

		final RelativeLayout rl1 = (RelativeLayout) rootContainer.findViewById(R.id.relPurple);
		 
		 // These Y values are raw pixels rather than values converted through ResourceUtil.
		 ObjectAnimator rrpzd = ObjectAnimator.ofFloat(rl1, "Y", 200f,100f); 
		 
		 
		 // tfriction and tfrictionstmt are also moved by nSet1. This set lifts them, by 100 and
		 // 110 pixels, together with the purple container.
		 ObjectAnimator rrpzd1 = ObjectAnimator.ofFloat(tfriction, "Y", 120f,20f);
		 ObjectAnimator rrpzd2 = ObjectAnimator.ofFloat(tfrictionstmt, "Y", 160f,50f);
		 
		 AnimatorSet set1 = new AnimatorSet();
		 set1.playTogether(rrpzd,rrpzd1,rrpzd2);
		 set1.setDuration(300);
		 // Like every delay here, this is counted from when the set is started in the constructor.
		 set1.setStartDelay(5400);
		 set1.start();
		 
		 final RelativeLayout rr = (RelativeLayout) rootContainer.findViewById(R.id.grayrel);
        
        //Actual Scale Animation
        ScaleAnimation animation2 = new ScaleAnimation(1f, 1f, 0f, 1f);
        animation2.setDuration(500);
        // The start offset holds this view animation for 6000 ms. The panel is made VISIBLE first
        // so it can be drawn once the animation runs.
        animation2.setStartOffset(6000);
        rr.setVisibility(View.VISIBLE);
        rr.startAnimation(animation2);
        
        
        
        ImageView iredSlidingFriction=(ImageView) rootContainer.findViewById(R.id.iredSlidingFriction);
        iredSlidingFriction.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img01"));
        
        iredSlidingFriction.setAlpha(0.0f);
        
        ImageView ibrownRollingFriction=(ImageView) rootContainer.findViewById(R.id.ibrownRollingFriction);
        ibrownRollingFriction.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img02"));
        
        ibrownRollingFriction.setAlpha(0.0f);
        
        ImageView igreenFluidFriction=(ImageView) rootContainer.findViewById(R.id.igreenFluidFriction);
        igreenFluidFriction.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img03"));
        
        igreenFluidFriction.setAlpha(0.0f);
        
        
        TextView tSliding=(TextView) rootContainer.findViewById(R.id.tSliding);
        
        TextView tRolling=(TextView) rootContainer.findViewById(R.id.tRolling);
        
        TextView tFluid=(TextView) rootContainer.findViewById(R.id.tFluid);
        
        tSliding.setAlpha(0.0f);
        tRolling.setAlpha(0.0f);
        tFluid.setAlpha(0.0f);
        
        
        // Three sets reveal the sliding, rolling and fluid items 500 ms apart, at 7000, 7500 and
        // 8000 ms. In each set the image drops from -60 to 15 dp while its label rises from 160 to
        // 135 dp, and both fade in.
        AnimatorSet set11= new AnimatorSet();
        set11.play(ObjectAnimator.ofFloat(iredSlidingFriction, "alpha", 0.0f,1.0f));
        set11.play(ObjectAnimator.ofFloat(iredSlidingFriction, "Y", ResourceUtil.getPixelsForDpX(-60),ResourceUtil.getPixelsForDpX(15)));
        
        
        set11.play(ObjectAnimator.ofFloat(tSliding, "alpha", 0.0f,1.0f));
        set11.play(ObjectAnimator.ofFloat(tSliding, "Y", ResourceUtil.getPixelsForDpX(160),ResourceUtil.getPixelsForDpX(135)));
        
        set11.setDuration(500);
        set11.setStartDelay(7000);
        
        
        AnimatorSet set12= new AnimatorSet();
        set12.play(ObjectAnimator.ofFloat(ibrownRollingFriction, "alpha", 0.0f,1.0f));
        set12.play(ObjectAnimator.ofFloat(ibrownRollingFriction, "Y", ResourceUtil.getPixelsForDpX(-60), ResourceUtil.getPixelsForDpX(15)));
        
        
        
        
        set12.play(ObjectAnimator.ofFloat(tRolling, "alpha", 0.0f,1.0f));
        set12.play(ObjectAnimator.ofFloat(tRolling, "Y", ResourceUtil.getPixelsForDpX(160), ResourceUtil.getPixelsForDpX(135)));
        
        
        set12.setDuration(500);
        set12.setStartDelay(7500);
        
        AnimatorSet set13= new AnimatorSet();
        set13.play(ObjectAnimator.ofFloat(igreenFluidFriction, "alpha", 0.0f,1.0f));
        set13.play(ObjectAnimator.ofFloat(igreenFluidFriction, "Y", ResourceUtil.getPixelsForDpX(-60), ResourceUtil.getPixelsForDpX(15)));
        
        set13.play(ObjectAnimator.ofFloat(tFluid, "alpha", 0.0f,1.0f));
        set13.play(ObjectAnimator.ofFloat(tFluid, "Y", ResourceUtil.getPixelsForDpX(160), ResourceUtil.getPixelsForDpX(135)));
        
        set13.setDuration(500);
        set13.setStartDelay(8000);
        // All three sets start now; only their own delays stagger them.
        set11.start();
        set12.start();
        set13.start();
        
        final RelativeLayout rr1 = (RelativeLayout) rootContainer.findViewById(R.id.grayTWO111);
        
        //Actual Scale Animation
        ScaleAnimation animation21 = new ScaleAnimation(1f, 1f, 0f, 1f);
        animation21.setDuration(1000);
        animation21.setStartOffset(10000);
        rr1.setVisibility(View.VISIBLE);
        rr1.startAnimation(animation21);
        
        AnimatorSet nSet111 = new AnimatorSet();
		nSet111.play(ObjectAnimator.ofFloat(iredStaticFriction, "alpha", 0.0f,1.0f));


       // Built on nSet111, with 500 and 11000 passed as timings.
       AnimatorSet nSet1112= ViewHelper.playFloatAnimator(tredStaticFriction, "alpha", new float[] {0.0f, 1.0f} , nSet111, 500, 11000);
		
		 
		
		 nSet1112.play(ObjectAnimator.ofFloat(iorangeKineticFriction, "alpha", 0.0f,1.0f));
		 
		 nSet1112.play(ObjectAnimator.ofFloat(torangeKineticFriction, "alpha", 0.0f,1.0f));
	     nSet1112.setDuration(500);
	     // As with nSet1, this 500 ms duration and 11500 ms delay apply to every child, including
	     // the static-friction image and the animators the helper added.
	     nSet1112.setStartDelay(11500);

	     
	     nSet1112.start(); 
        
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Loads the top image bitmap; only valid once rootContainer has been inflated.
	 */
	private void setImg(){
		ImageView itopimg=(ImageView) rootContainer.findViewById(R.id.itopimg);
		itopimg.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img08"));
	}
}
