/*
 * Builds a timed screen that runs itself. It inflates a layout, fills its image views with PNG
 * bitmaps from ResourceUtil, then parks two text labels, two drop images and two grid panels out
 * of view. It then slides each of them into place on a fixed schedule of start delays. All of this
 * runs from the constructor, which also registers a screen-destroy listener that disposes the view
 * and releases the media player. Audio is chained: when the constructor's first clip completes, it
 * calls playAssociatedComponents(0), which plays the one entry of audioFileIds through the static
 * setAudioHandler.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * RelativeLayout subclass whose public fields expose the views of the inflated layout; the code
 * here assigns them only in the constructor.
 */
public class CustomView2a extends DisposableRelativeLayout {

	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	
	public ImageView airImgVw;
	public ImageView greenDropNMImgVw;
	public ImageView yellowDropNMImgVw;
	public ImageView sunImgVw;
	public TextView NmTextView,MMTextView;
	public RelativeLayout leftPanelNMaterial, rightpanelManMMaterial;
	
	public ImageView cloudImgvw;
	public ImageView cropImgVw;
	public ImageView coalImgVw;
	public ImageView oildropImgVw;
	public ImageView screwImgVw;
	public ImageView diamondImgVw;
	public ImageView treeImgvw;
	public ImageView dustbinImgVw;
	public ImageView specsImgvw;
	public ImageView umbrellaImgvw;
	public ImageView squareImgvw;
	public ImageView bottleImgvw;
	public ImageView teanetImgvw;
	public ImageView camerImgVw;
	public ImageView watchImgVw;
	public ImageView suitcaseimgVw;

	/**
	 * Static, so every instance shares it; setAudioHandler indexes it, and only index 0 exists, so
	 * any other id throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] audioFileIds = new String[] { "cbse_g08_s02_l05_t01_2b"};
	
	public CustomView2a(Context context) {
		super(context);

		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the addView call below is what attaches the layout to this
		// view.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t01_sc02, null);
		addView(rootcontainer);

		airImgVw = (ImageView) rootcontainer.findViewById(R.id.ivairCNPsc02);
		greenDropNMImgVw = (ImageView) rootcontainer.findViewById(R.id.iv222greenCNPsc02);
		yellowDropNMImgVw = (ImageView) rootcontainer.findViewById(R.id.iv222yellowCNPsc02);
		sunImgVw = (ImageView) rootcontainer.findViewById(R.id.ivsunCNPsc02);
		NmTextView = (TextView) rootcontainer.findViewById(R.id.tvNaturalMaterialCNPsc02);
		MMTextView = (TextView) rootcontainer.findViewById(R.id.tvmanmadeMaterialCNPsc02);
		// These views and the two panels below start at the same
		// ResourceUtil.getPixelsForDpX(-500) and (1000) positions their slide animations begin
		// from, so they stay out of view through each start delay instead of first appearing at
		// their layout positions.
		NmTextView.setY(ResourceUtil.getPixelsForDpX(-500));
		greenDropNMImgVw.setY(ResourceUtil.getPixelsForDpX(-500));
		yellowDropNMImgVw.setY(ResourceUtil.getPixelsForDpX(-500));
		MMTextView.setY(ResourceUtil.getPixelsForDpX(-500));
		
		leftPanelNMaterial = (RelativeLayout) rootcontainer.findViewById(R.id.relGridNMCNPsc02);
		rightpanelManMMaterial = (RelativeLayout) rootcontainer.findViewById(R.id.relGridManMCNPsc02);
			
		leftPanelNMaterial.setY(ResourceUtil.getPixelsForDpX(1000));
		rightpanelManMMaterial.setY(ResourceUtil.getPixelsForDpX(1000));
		
		
		cloudImgvw = (ImageView) rootcontainer.findViewById(R.id.ivcloudCNPsc02);
		cropImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcropCNPsc02);
		coalImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcoalredCNPsc02);
		oildropImgVw = (ImageView) rootcontainer.findViewById(R.id.ivoilCNPsc02);
		screwImgVw = (ImageView) rootcontainer.findViewById(R.id.ivscreworangeCNPsc02);
		diamondImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdiamondCNPsc02);
		treeImgvw = (ImageView) rootcontainer.findViewById(R.id.ivtreeCNPsc02);
		dustbinImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdustbinCNPsc02);
		specsImgvw = (ImageView) rootcontainer.findViewById(R.id.ivspecsCNPsc02);
		umbrellaImgvw = (ImageView) rootcontainer.findViewById(R.id.ivumbrellaCNPsc02);
		squareImgvw = (ImageView) rootcontainer.findViewById(R.id.ivsquareCNPsc02);
		bottleImgvw = (ImageView) rootcontainer.findViewById(R.id.ivbottleCNPsc02);
		teanetImgvw = (ImageView) rootcontainer.findViewById(R.id.ivteanetCNPsc02);
		camerImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcameraCNPsc02);
		watchImgVw = (ImageView) rootcontainer.findViewById(R.id.ivwatchCNPsc02);
		suitcaseimgVw = (ImageView) rootcontainer.findViewById(R.id.ivsuitcaseCNPsc02);
		 
		
		// Each image view gets a fixed bitmap, looked up by asset name through
		// ResourceUtil.getPngBitmap.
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
		
		// Schedule in ms after construction: the left panel rises from 1000 to 110 during
		// 1000–1500, the natural label and green drop come down during 7000–7800, the right panel
		// rises during 10000–10500, and the man-made label and yellow drop arrive during
		// 11500–12000.
		runAnimationTrans(NmTextView, "y", 800,7000, ResourceUtil.getPixelsForDpX(-500), ResourceUtil.getPixelsForDpX(0)); 
		runAnimationTrans(greenDropNMImgVw, "y", 800,7000, ResourceUtil.getPixelsForDpX(-500), ResourceUtil.getPixelsForDpX(0));
		
		runAnimationTrans(MMTextView, "y", 500,11500, ResourceUtil.getPixelsForDpX(-500), ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans(yellowDropNMImgVw, "y", 500,11500, ResourceUtil.getPixelsForDpX(-500), ResourceUtil.getPixelsForDpX(0));
		
		runAnimationTrans(leftPanelNMaterial, "y", 500,1000, ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(110));
		runAnimationTrans(rightpanelManMMaterial, "y", 500,10000, ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(110));
		
		
		// When the screen is destroyed, disposes this view through the inherited disposeAll and
		// then releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		// The follow-up clip starts only from this completion callback, so it never begins before
		// the first clip ends.
		ResourceUtil.playAudio("cbse_g08_s02_l05_t01_2a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				playAssociatedComponents(0);
			}
		});
	}

	/**
	 * Plays audioFileIds[id] with no completion listener, so nothing is chained after it; being
	 * static, it needs no instance.
	 */
	public static void setAudioHandler(int id)
	{
		ResourceUtil.playAudio(audioFileIds[id]);
		
	}
	
	/**
	 * Only id 0 has an effect, playing the one queued clip; id 1 and every other value do nothing.
	 */
	public void playAssociatedComponents(int id) {
		switch (id) {
		case 0:
			setAudioHandler(0);
			break;
		case 1:
			break;
		default:
			

		}
		
	}
	/**
	 * Animates the named float property of v from from to dest over duration ms, after a delay of
	 * start ms; for example, "y" is applied through setY. Each call builds and starts its own
	 * AnimatorSet and keeps no reference to it, so calls run independently.
	 */
	public void runAnimationTrans(View v,String type,int duration,int start,float from,float dest)
	{	
		AnimatorSet set = new AnimatorSet();
		
		set.play(ObjectAnimator.ofFloat(v, type, from,dest));
		
		set.setDuration(duration);
		set.setStartDelay(start);
		set.start();
	}
	
	
}
