/*
 * Builds a screen that sorts pictured materials into two panels. The panels slide up from below,
 * and a heading with an icon drops in from above for each panel. The constructor inflates the
 * layout, loads the images and first moves the animated views off screen. It then schedules
 * accelerating slides on the "y" property: the left panel at 1000 ms, its heading at 7000 ms, the
 * right panel at 10000 ms and its heading at 11500 ms. Cleanup is registered, and an intro clip
 * plays whose completion starts the single follow-up clip through playAssociatedComponents(0).
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView2 extends DisposableRelativeLayout {
	/**
	 * Single follow-up clip; only index 0 is valid in setAudioHandler.
	 */
	public static String audioFileIds[] = { "cbse_g08_s02_l05_t01_2b"};
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView airImgVw,greenDropNMImgVw,yellowDropNMImgVw,sunImgVw;
	public TextView NmTextView,MMTextView;
	public RelativeLayout leftPanelNMaterial,rightpanelManMMaterial;
	
	public ImageView cloudImgvw,cropImgVw,coalImgVw,oildropImgVw,screwImgVw,diamondImgVw;
	public ImageView treeImgvw,dustbinImgVw,specsImgvw,umbrellaImgvw,squareImgvw,bottleImgvw;
	public ImageView teanetImgvw,camerImgVw,watchImgVw,suitcaseimgVw;
	
	public CustomView2(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t01_sc02, null);
		addView(rootcontainer);
		
		airImgVw=(ImageView)rootcontainer.findViewById(R.id.ivairCNPsc02);
		greenDropNMImgVw=(ImageView)rootcontainer.findViewById(R.id.iv222greenCNPsc02);
		yellowDropNMImgVw=(ImageView)rootcontainer.findViewById(R.id.iv222yellowCNPsc02);
		sunImgVw=(ImageView)rootcontainer.findViewById(R.id.ivsunCNPsc02);
		
		NmTextView=(TextView)rootcontainer.findViewById(R.id.tvNaturalMaterialCNPsc02);
		MMTextView=(TextView)rootcontainer.findViewById(R.id.tvmanmadeMaterialCNPsc02);
		
		// The headings and drop icons are placed at -500 dp before animating because an
		// ObjectAnimator with a start delay does not apply its from value until the delay ends;
		// without this they would appear in their layout position until then.
		NmTextView.setY(ResourceUtil.getPixelsForDpX(-500));
		greenDropNMImgVw.setY(ResourceUtil.getPixelsForDpX(-500));
		yellowDropNMImgVw.setY(ResourceUtil.getPixelsForDpX(-500));
		MMTextView.setY(ResourceUtil.getPixelsForDpX(-500));
		
		leftPanelNMaterial=(RelativeLayout)rootcontainer.findViewById(R.id.relGridNMCNPsc02);
		rightpanelManMMaterial=(RelativeLayout)rootcontainer.findViewById(R.id.relGridManMCNPsc02);
		
		// The panels likewise wait 1000 dp below their target until their slides begin.
		leftPanelNMaterial.setY(ResourceUtil.getPixelsForDpX(1000));
		rightpanelManMMaterial.setY(ResourceUtil.getPixelsForDpX(1000));
		
		cloudImgvw=(ImageView)rootcontainer.findViewById(R.id.ivcloudCNPsc02);
		cropImgVw=(ImageView)rootcontainer.findViewById(R.id.ivcropCNPsc02);
		coalImgVw=(ImageView)rootcontainer.findViewById(R.id.ivcoalredCNPsc02);
		oildropImgVw=(ImageView)rootcontainer.findViewById(R.id.ivoilCNPsc02);
		screwImgVw=(ImageView)rootcontainer.findViewById(R.id.ivscreworangeCNPsc02);
		diamondImgVw=(ImageView)rootcontainer.findViewById(R.id.ivdiamondCNPsc02);
				
		treeImgvw=(ImageView)rootcontainer.findViewById(R.id.ivtreeCNPsc02);
		dustbinImgVw=(ImageView)rootcontainer.findViewById(R.id.ivdustbinCNPsc02);
		specsImgvw=(ImageView)rootcontainer.findViewById(R.id.ivspecsCNPsc02);
		umbrellaImgvw=(ImageView)rootcontainer.findViewById(R.id.ivumbrellaCNPsc02);
		squareImgvw=(ImageView)rootcontainer.findViewById(R.id.ivsquareCNPsc02);
		bottleImgvw=(ImageView)rootcontainer.findViewById(R.id.ivbottleCNPsc02);
		teanetImgvw=(ImageView)rootcontainer.findViewById(R.id.ivteanetCNPsc02);
		camerImgVw=(ImageView)rootcontainer.findViewById(R.id.ivcameraCNPsc02);
		watchImgVw=(ImageView)rootcontainer.findViewById(R.id.ivwatchCNPsc02);
		suitcaseimgVw=(ImageView)rootcontainer.findViewById(R.id.ivsuitcaseCNPsc02);
		
		//Loading image in ImageView
		greenDropNMImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_19"));
		yellowDropNMImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_20"));
		airImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_01"));
		sunImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_02"));
		
		cloudImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_03"));
		cropImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_04"));
		coalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
		oildropImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_06"));
		screwImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_07"));
		diamondImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_08"));
		
		treeImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_09"));
		dustbinImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_10"));
		specsImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_11"));
		umbrellaImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_12"));
		squareImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_13"));
		bottleImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_14"));
		teanetImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_15"));
		camerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_16"));
		watchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_17"));
		suitcaseimgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_18"));
		
		
		// Each heading and its icon share a duration and delay so they land together. The
		// natural-material pair falls from -500 dp to 0 over 800 ms starting at 7000 ms; the
		// man-made pair falls over 500 ms starting at 11500 ms.
		runAnimationTrans(NmTextView, "y", 800, 7000, ResourceUtil.getPixelsForDpX(-500), ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans(greenDropNMImgVw, "y", 800, 7000, ResourceUtil.getPixelsForDpX(-500), ResourceUtil.getPixelsForDpX(0));
		
		runAnimationTrans(MMTextView, "y", 500, 11500, ResourceUtil.getPixelsForDpX(-500), ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans(yellowDropNMImgVw, "y", 500, 11500, ResourceUtil.getPixelsForDpX(-500), ResourceUtil.getPixelsForDpX(0));
		
		// Both panels rise from 1000 dp to 110 dp over 500 ms. The left panel starts at 1000 ms
		// and the right at 10000 ms, so the right panel arrives before its heading at 11500 ms.
		runAnimationTrans(leftPanelNMaterial, "y", 500, 1000, ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(110));
		runAnimationTrans(rightpanelManMMaterial, "y", 500, 10000, ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(110));
		
		// On screen destroy, disposeAll runs first, then the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		// Intro clip first; its completion triggers audioFileIds[0], chaining the two clips in
		// order.
		ResourceUtil.playAudio("cbse_g08_s02_l05_t01_2a",
		new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer arg0) {
			playAssociatedComponents(0);	
		}
		});
	}
	
	/**
	 * Static helper; an index other than 0 throws ArrayIndexOutOfBoundsException.
	 */
	public static void setAudioHandler(int index) {
		ResourceUtil.playAudio(audioFileIds[index]);
	}
	/**
	 * Only key 0 plays audio; other keys are ignored.
	 */
	public void playAssociatedComponents(int key) {
		if (key == 0) {
			setAudioHandler(0);
		}
	}
	
	/**
	 * Animates the named float property from from to to over duration ms after startOffset ms.
	 */
	public void runAnimationTrans(View v, String trans, int duration,
			int startOffset, float from, float to) {
		AnimatorSet anim = new AnimatorSet();
		ObjectAnimator o = ObjectAnimator.ofFloat(v, trans, from, to);
		anim.play(o);
		anim.setDuration(duration);
		anim.setStartDelay(startOffset);
		// The accelerate interpolator is set on the child animator, so each slide starts slowly
		// and speeds up toward its end position.
		o.setInterpolator(new AccelerateInterpolator());
		anim.start();
	}

	
}
