/*
 * Builds a fuel screen that inflates a layout with three coloured circles, each with a hidden
 * image, a label and an icon bitmap. From the constructor it slides the title in, scales the
 * circles in one after another from 13 s and fades and slides their labels in. It then plays
 * narration. Click listeners are attached only when the narration's completion callback runs. The
 * circles then work as a single choice. Three boolean flags record the selected circle. Each click
 * handler shows its own image and highlight, then clears the image, flag and background of any
 * other circle that was selected. A screen-destroy listener disposes the views and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc10;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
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

public class CustomView10 extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer,  COALRel,
			PETROLEUMRel, NATURALGASRel;
	public ImageView CoalImgVw, PetroleumImgVw, NaturalGasImgVw,
	CoalIconImgVwV, PetroleumIconImgVw, NaturalIconImgVw;
	public TextView consumptionTxtVw , coalTxtVw, petroleumTxtVw, naturalGasTxtVw;
	

	/**
	 * At most one of these is true: all start false, and each click handler sets its own flag and
	 * clears the other two.
	 */
	public boolean coal = false, petroleum = false, naturalGas = false;
	public TextView  paperTxtVw, plasticsTxtvw;
	public MediaPlayer mp;

	

	public CustomView10(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent, so the root's own layout attributes are not applied; it is
		// attached later by addView.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t02_sc06b, null);

		

		COALRel = (RelativeLayout) rootcontainer.findViewById(R.id.relrectyellowsc06);
		PETROLEUMRel = (RelativeLayout) rootcontainer.findViewById(R.id.relrectgreensc06);
		NATURALGASRel = (RelativeLayout) rootcontainer.findViewById(R.id.relrectbluesc06);
		
		CoalImgVw = (ImageView) rootcontainer.findViewById(R.id.ivCOALsc06);
		
		PetroleumImgVw = (ImageView) rootcontainer.findViewById(R.id.ivPETROLEUMsc06);
		NaturalGasImgVw = (ImageView) rootcontainer.findViewById(R.id.ivNATURALGASsc06);
		CoalIconImgVwV = (ImageView) rootcontainer.findViewById(R.id.ivrectyellowsc06);
		PetroleumIconImgVw = (ImageView) rootcontainer.findViewById(R.id.ivrectgreensc06);
		NaturalIconImgVw = (ImageView) rootcontainer.findViewById(R.id.ivrectbluesc06);
		
		consumptionTxtVw = (TextView) rootcontainer.findViewById(R.id.tvConsumptionsc06);
		
		coalTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcoalsc06);
		petroleumTxtVw = (TextView) rootcontainer.findViewById(R.id.tvPetroleumsc06);
		naturalGasTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNaturalgassc06);
		// Labels start fully transparent, the same value their fades begin from.
		coalTxtVw.setAlpha(0.0f);
		petroleumTxtVw.setAlpha(0.0f);
		naturalGasTxtVw.setAlpha(0.0f);
		consumptionTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
		CoalIconImgVwV.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_04"));
		PetroleumIconImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_06"));
		NaturalIconImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
		CoalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_01"));
		PetroleumImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_02"));
		NaturalGasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_03"));
		
	
		addView(rootcontainer);
		
		// Slides the title's y over 1000 ms after a 500 ms delay.
		runAnimationTrans(consumptionTxtVw, "y", 1000, 500,
				ResourceUtil.getPixelsForDpX(-100),
				ResourceUtil.getPixelsForDpX(5));
		
		// Circles are spaced 100 ms apart, and each label starts 100 ms after its circle; for
		// example, coal's circle starts at 13000 ms and its label at 13100 ms, the same moment
		// petroleum's circle starts.
		runScaleCircle(COALRel, 13000);
		runScaleCircle(PETROLEUMRel, 13100);
		runScaleCircle(NATURALGASRel, 13200);
		runAnimationFade(coalTxtVw, 0, 1, 500, 13100);
		// Moves the label's x from the 900 dp value to the 842 dp value, 58 dp to the left, over
		// 500 ms, at the same time as its fade.
		runAnimationTrans(coalTxtVw, "x", 500,
				13100, ResourceUtil.getDpAsPixelX(900),
				ResourceUtil.getDpAsPixelX(842));
		runAnimationFade(petroleumTxtVw, 0, 1, 500, 13200);
		runAnimationTrans(petroleumTxtVw, "x", 500,
				13200, ResourceUtil.getDpAsPixelX(900),
				ResourceUtil.getDpAsPixelX(842));
		runAnimationFade(naturalGasTxtVw, 0, 1, 500, 13300);
		runAnimationTrans(naturalGasTxtVw, "x", 500,
				13300, ResourceUtil.getDpAsPixelX(900),
				ResourceUtil.getDpAsPixelX(842));
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l05_t02_6a_01",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The fuel circles become selectable once the narration ends
				COALRel.setOnClickListener(coalClick);
				PETROLEUMRel.setOnClickListener(petroleumClick);
				NATURALGASRel.setOnClickListener(naturalgasClick);
				
			}
		});
		

	}
	
	
	public void runAnimationFade(View view, float begin, float end, int time,
			int wait) {

		AnimatorSet fadeanimatorSet = new AnimatorSet();

		ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha",
				begin, end);

		fadeanimatorSet.play(fadeAnimator);
		fadeanimatorSet.setDuration(time);
		fadeanimatorSet.setStartDelay(wait);
		fadeanimatorSet.start();
	}

	public void runAnimationTrans(View circle, String axis, int time, int wait,
			float from, float to) {
		AnimatorSet animatorCircle = new AnimatorSet();
		animatorCircle.play(ObjectAnimator.ofFloat(circle, axis, from,
				to));
		animatorCircle.setDuration(time);
		animatorCircle.setStartDelay(wait);
		animatorCircle.start();
	}

	/**
	 * The pivot comes from getLeft and getTop at call time; from the constructor the circles are
	 * not laid out yet, so the pivot is (0/2-50, 0/2-50) = (-50, -50).
	 */
	public void runScaleCircle(View circle, int wait) {
		ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
				circle.getLeft() / 2 - 50, circle.getTop() / 2-50);

		TranslateAnimation anim1 = new TranslateAnimation(100.0f, 0, 100.0f, 0);
		anim1.setInterpolator(new AccelerateInterpolator());
		animation.setInterpolator(new AccelerateInterpolator());
		AnimationSet set = new AnimationSet(true);
		set.setDuration(300);
		// Only the scale animation gets the wait value; the translate below is added without it.
		ViewHelper.addAnimationWithOffset(set, wait, true, animation);
		set.addAnimation(anim1);
		circle.startAnimation(set);
	}

	
	// Selecting one fuel shows its image and resets the other two circles
	public View.OnClickListener coalClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Its own flag is not checked, so tapping coal again only reapplies the selected
			// state.
			CoalImgVw.setVisibility(View.VISIBLE);
			
			coal = true;
			COALRel.setBackgroundResource(R.drawable.circle_border_onclick_cnpt2_sc06);
			
			if (petroleum) {
				PetroleumImgVw.setVisibility(View.INVISIBLE);
				petroleum = false;
				// Restores petroleum's unselected background; the same drawable is used in
				// naturalgasClick, so change both together.
				PETROLEUMRel
						.setBackgroundResource(R.drawable.circle_natural_material_green5_cnp_sc02);
			}
			if (naturalGas) {
				NaturalGasImgVw.setVisibility(View.INVISIBLE);
				naturalGas = false;
				// Restores natural gas's unselected background; the same drawable is used in
				// petroleumClick.
				NATURALGASRel
						.setBackgroundResource(R.drawable.circle_blue_water_cnp_sc01);
			}

		}
	};
	
	/**
	 * Same pattern as coalClick, with petroleum as the selected circle.
	 */
	public View.OnClickListener petroleumClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
				PETROLEUMRel
						.setBackgroundResource(R.drawable.circle_border_onclick_cnpt2_sc06);
				PetroleumImgVw.setVisibility(View.VISIBLE);
				petroleum = true;
			

			if (coal) {
				CoalImgVw.setVisibility(View.INVISIBLE);
				coal = false;
				// Restores coal's unselected background; the same drawable is used in
				// naturalgasClick.
				COALRel.setBackgroundResource(R.drawable.circle_yellow_cnpt2_sc06);
			}
			if (naturalGas) {
				NaturalGasImgVw.setVisibility(View.INVISIBLE);
				naturalGas = false;
				NATURALGASRel
						.setBackgroundResource(R.drawable.circle_blue_water_cnp_sc01);
			}

		}
	};
	
	/**
	 * Same pattern as coalClick, with natural gas as the selected circle; here each flag is
	 * cleared after its background reset, and nothing reads the flags in between.
	 */
	public View.OnClickListener naturalgasClick=new View.OnClickListener() { 
		
		@Override
		public void onClick(View v) {
			NATURALGASRel
			.setBackgroundResource(R.drawable.circle_border_onclick_cnpt2_sc06);
				NaturalGasImgVw.setVisibility(View.VISIBLE);
				naturalGas = true;
			

			if (coal) {
				CoalImgVw.setVisibility(View.INVISIBLE);
				COALRel
				.setBackgroundResource(R.drawable.circle_yellow_cnpt2_sc06);
				coal = false;
			}

			if (petroleum) {
				PetroleumImgVw.setVisibility(View.INVISIBLE);
				PETROLEUMRel
				.setBackgroundResource(R.drawable.circle_natural_material_green5_cnp_sc02);
				petroleum = false;
			}

		}
	};
	

}
