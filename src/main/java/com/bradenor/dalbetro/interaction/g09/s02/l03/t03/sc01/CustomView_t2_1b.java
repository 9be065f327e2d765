/*
 * Builds a self-running screen: the constructor inflates the layout, looks up two labels and four
 * images, and schedules their whole animation sequence and narration audio at once, with no later
 * start call needed. Some steps start at once with delay arguments up to 24000, and others are
 * wrapped in runnables passed to postThreadDelayed with 5000, 6000 and 15000. A screen-destroy
 * listener disposes the view's resources and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc01;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t2_1b extends DisposableRelativeLayout {
    public Context context;
	/**
	 * Each instance gets its own helper, which is used for every step of this screen.
	 */
	public AnimationHelper viewAnimation = new AnimationHelper();
	public ImageView hydrogenSingle1,hydrogenSingle2,hydrogenElement,compoundMolecule;
	public TextView element,compound;

    public CustomView_t2_1b(Context context) {
        super(context);
        this.context = context;
        addView(
        		(RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.cbse_g09_s02_l03_t02_sc_t2_1b,null)
        );
        // The lookups must follow addView, because findViewById searches only views already
        // attached beneath this layout.
        element = (TextView) findViewById(R.id.element);
        compound = (TextView) findViewById(R.id.compound);
        hydrogenSingle1 = (ImageView) findViewById(R.id.hydrogenSingle1);
        hydrogenSingle2 = (ImageView) findViewById(R.id.hydrogenSingle2);
        hydrogenElement = (ImageView) findViewById(R.id.hydrogenElement);
        compoundMolecule = (ImageView) findViewById(R.id.compoundMolecule);

        // Both hydrogenSingle images get identical calls, so they appear together.
        viewAnimation.animateAlphaScale(hydrogenSingle1, 0, 1, .5f, 1, .5f, 1, .5f, .5f, 1500, 1000);
        viewAnimation.animateAlphaScale(hydrogenSingle2, 0, 1, .5f, 1, .5f, 1, .5f, .5f, 1500, 1000);
        // At 5000 the two hydrogenSingle images move in opposite directions along translationX, by
        // 210 dp converted to pixels.
        postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.animateNamedProperty(hydrogenSingle1, 0, ResourceUtil.getDpAsPixelX(210), "translationX", 1000, 0);
				viewAnimation.animateNamedProperty(hydrogenSingle2, 0, ResourceUtil.getDpAsPixelX(-210), "translationX", 1000, 0);
			}
		}, 5000);
        viewAnimation.animateAlphaTranslate(hydrogenElement, 0, 1, 0, 0, 0, 0, 500, 6000);
        postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				// These fades are posted at 6000, the same value passed as hydrogenElement's
				// fade-in delay above, so the swap happens together.
				viewAnimation.animateAlphaTranslate(hydrogenSingle1, 1, 0, 0, 0, 0, 0, 500, 0);
				viewAnimation.animateAlphaTranslate(hydrogenSingle2, 1, 0, 0, 0, 0, 0, 500, 0);				
			}
		}, 6000);
        postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.animateAlphaTranslate(hydrogenElement, 1, 1, 0, ResourceUtil.getDpAsPixelX(-180), 0, 0, 1000, 0);
			}
		}, 15000);
        viewAnimation.animateAlphaTranslate(element, 0, 1, 0, 0, 0, ResourceUtil.getDpAsPixelX(-60), 500, 16000);
        viewAnimation.animateAlphaTranslate(compoundMolecule, 0, 1, 0, 0, 0, 0, 500, 22000);
        viewAnimation.animateAlphaTranslate(compound, 0, 1, 0, 0, 0, ResourceUtil.getDpAsPixelX(-60), 500, 24000);


        // The audio starts with the first animations, so the schedule above is timed against this
        // narration.
        ResourceUtil.playAudio("cbse_g09_s02_l03_sct2_1b");

        // The listener is registered last, after all posts and audio exist. Each destroy calls
        // disposeAll and then releases the media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

        ResourceUtil.forceGcAndNotify();


    }

}
