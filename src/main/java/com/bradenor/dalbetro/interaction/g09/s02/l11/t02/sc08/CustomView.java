/*
 * Builds the trampoline screen: inflates the layout, gathers its views into arrays by id, decodes
 * ten PNG drawables and gives the option tiles their default colours. It then builds two scaleY
 * step lists for the bars and hands everything to a ClickListener, which starts the animations and
 * handles taps on tiles 2 to 6. A screen-destroy listener disposes the views, releases the media
 * player and stops every sequence the listener started.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc08;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout
{
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public ArrayList<ArrayList<AnimationProperty []>> aims = null;
	
	public CustomView(final Context context)
	{
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g09_s02_l11_t01_sc09, null);
		addView(rootContainer);

		// ClickListener relies on these positions: 4 to 8 are the option images, 9 is the jumping
		// figure and 10 the blinking image; slots that repeat the same id share one view.
		int [] imgId = new int [] {R.id.jumpingtable,R.id.jumpingtable,R.id.jumpingtable,R.id.jumpingtable,R.id.TrampolineImage,R.id.parabolicImage,R.id.swingImage,R.id.slopeImage,R.id.seesawImage,R.id.jumpingMan,R.id.jumpingtable};
		int [] relative = new int [] {R.id.leftLay,R.id.rightLay,R.id.TrampolineClick,R.id.parabolicClick,R.id.swingClick,R.id.slopeClick,R.id.seesawClick,R.id.trampolineLay};
		int [] txtId = new int [] {R.id.kinetic,R.id.potential,R.id.TrampolineText,R.id.parabolicText,R.id.swingText,R.id.slopeText,R.id.seesawText,R.id.boyText};
     	boolean [] clickVal = new boolean[] {false,false,false,false,false,false,false};
    	// Drawable 0 is the selected trampoline image; drawables 5 to 9 are the default images for
    	// image slots 4 to 8.
    	String [] drawable = new String []{"t2_2_h","t2_2_f","t2_2_i","t2_2_g","t2_2_j","t2_2_c","t2_2_a","t2_2_d","t2_2_b","t2_2_e"};

     	final ImageView image[] = new ImageView[11];
		final TextView text [] = new TextView [8];
		final RelativeLayout relativeLayout [] = new RelativeLayout[8];
		final Drawable mdrawable [] = new Drawable[10];
		
		for (int j = 0; j < text.length; j++)
		{	
			text[j] = (TextView) findViewById(txtId[j]);
			
		}
		text[7].setVisibility(View.INVISIBLE);
		for (int j = 0; j < image.length; j++)
		{
			image[j] = (ImageView) findViewById(imgId[j]);
		}
		for (int j = 0; j < relativeLayout.length; j++)	
		{
			relativeLayout[j] = (RelativeLayout) findViewById(relative[j]);
		}
		for (int j = 0; j < mdrawable.length; j++)
		{
			Drawable draw = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawable[j]));
			mdrawable[j] = draw;
		}	
		for(int i = 2; i<7;i++) {
			 ResourceUtil.setBackgroundCompat(relativeLayout[i], ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0));
		}
		relativeLayout[7].setVisibility(View.VISIBLE);
		ArrayList<AnimationProperty []> kinetic = new ArrayList<AnimationProperty[]>();
		ArrayList<AnimationProperty []> speed = new ArrayList<AnimationProperty[]>();

		// Each step holds one scaleY property with interpType 0, so it runs linear; kinetic
		// shrinks from 8 to 1 over 800 ms and then grows back to 8 over 880 ms, while speed starts
		// the other way, growing from 1 to 8 over 800 ms.
		kinetic.add(new AnimationProperty [] {
						new AnimationProperty(8, 1, "scaleY", 800)
				});
		
		speed.add(new AnimationProperty [] {
				new AnimationProperty(1, 8, "scaleY", 800)
		});
		kinetic.add(new AnimationProperty [] {
				new AnimationProperty(1, 8, "scaleY", 880)
		});
		// ClickListener reads entries 0 and 1 of this list as its two tracks, so the order of
		// additions decides which bar gets which steps.
		aims = ViewHelper.addAndCreateList(speed, new AnimationProperty [] {
				new AnimationProperty(8, 1, "scaleY", 880)
		});
		
		aims.add(kinetic);
		aims.add(speed);


		final ClickListener clickListener = new ClickListener(context, this,text,image,relativeLayout,mdrawable,clickVal,aims);
		for(int i = 2; i<7;i++)
          	relativeLayout[i].setOnClickListener(clickListener);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy()
			{
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
				// This is CustomView's own ViewAnimation, separate from the instances the click
				// listener prepared.
				viewAnimation.cancelSeqAnim(0);
				// Both bars' loops run on the click listener's animators.
				for (ViewAnimation seqAnim : clickListener.seqAnims)
					seqAnim.cancelSeqAnim(0);
				// Stops any view animation on the jumping figure; its frame animation runs as a
				// background drawable.
				image[9].clearAnimation();
			}
		});
		ResourceUtil.forceGcAndNotify();


	}
	
	
}
