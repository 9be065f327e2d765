/*
 * Builds the interactive screen. It inflates its layout, collects text, image and panel views and
 * ten decoded drawables into arrays whose positions ClickListener addresses by fixed index, and
 * defines three step lists: a rotation swing and two scaleY sequences. All of these go to a
 * ClickListener, whose constructor starts the animations and which handles taps on panels 2–6. A
 * callback registered through ResourceUtil.setScreenDestroyListener disposes the layout's content,
 * releases the media player, cancels the sequence animators and clears view animations.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc11;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout
{
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public ArrayList<ArrayList<AnimationProperty[]>> aims = null;
	
	public boolean check = false;
	
	public CustomView(Context context)
	{
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s02_l11_t01_sc12, null);
		// Added before the lookups below, since findViewById on this layout only searches its
		// children.
		addView(rootContainer);
	    
		// Slots 0–3 all resolve to the same seesaw id, so image[3], the view ClickListener
		// rotates, is that view. Slots 4–8 are the panel icons, in the same order as panels 2–6 of
		// relaAll.
		int imgAll[] = {
				R.id.seesaw,
				R.id.seesaw,
				R.id.seesaw,
				R.id.seesaw,
				R.id.TrampolineImage,
				R.id.parabolicImage,
				R.id.swingImage,
				R.id.slopeImage,
				R.id.seesawImage
		};
		
		// Entries 2–6 are panel labels in the same order as relaAll 2–6; 0 and 1 are the views
		// ClickListener scales, and 7 is shown just below.
		int textAll[] = {
				R.id.kinetic,
				R.id.potential,
				R.id.TrampolineText,
				R.id.parabolicText,
				R.id.swingText,
				R.id.slopeText,
				R.id.seesawText,
				R.id.boyText
		};
		
		int relaAll[] = {
				R.id.leftLay,
				R.id.rightLay,
				R.id.TrampolineClick,
				R.id.parabolicClick,
				R.id.swingClick,
				R.id.slopeClick,
				R.id.seesawClick,
				R.id.seesawLay
		};
		
		// Order matters: defaultColor gives icons 4–8 drawables 5–9, and setCheckedState puts
		// drawable 4 on the selected icon.
		String drawablePath[] = {
				"t2_2_h",
				"t2_2_f",
				"t2_2_i",
				"t2_2_g",
				"t2_2_j",
				"t2_2_c",
				"t2_2_a",
				"t2_2_d",
				"t2_2_b",
				"t2_2_e"
		};
		
		boolean clickVal[] = {
				false,
				false,
				false,
				false,
				false,
				false,
				false
		};
		
		final TextView text[] = new TextView[textAll.length];
		for (int i = 0; i < text.length; i++)
		{
			text[i] = (TextView) findViewById(textAll[i]);
		}
		text[7].setVisibility(View.VISIBLE);
		
		final ImageView image[] = new ImageView[imgAll.length];
		for (int i = 0; i < image.length; i++)
		{
			image[i] = (ImageView) findViewById(imgAll[i]);
		}
		
		final RelativeLayout layout[] = new RelativeLayout[relaAll.length];
		for (int i = 0; i < layout.length; i++)
		{
			layout[i] = (RelativeLayout) findViewById(relaAll[i]);
		}
		
		final Drawable drawable[] = new Drawable[drawablePath.length];
		for (int i = 0; i < drawable.length; i++)
		{
			drawable[i] = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap(drawablePath[i]));
		}
		
		for (int i = 2; i < 7; i++)
		{
			ResourceUtil.setBackgroundCompat(layout[i], ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0f));
		}
		
		layout[7].setVisibility(View.VISIBLE);
		
		// getXYByDp returns a pair from the two dp values; element 0 goes to pivotY and element 1
		// to pivotX, fixing the point image[3] rotates around.
		int point[] = ResourceUtil.getXYByDp(105, 220);
		image[3].setPivotY(point[0]);
		image[3].setPivotX(point[1]);
		
		// Twelve steps of 800 ms alternate between 10→-10 and -10→10 degrees of rotation. After
		// step 11, ViewAnimation wraps to step 0, so the seesaw rocks without end.
		final ArrayList<AnimationProperty[]> swing = new ArrayList<AnimationProperty[]>();
		swing.add(new AnimationProperty[] { new AnimationProperty(10, -10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(-10, 10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(10, -10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(-10, 10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(10, -10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(-10, 10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(10, -10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(-10, 10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(10, -10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(-10, 10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(10, -10, "rotation", 800) });
		swing.add(new AnimationProperty[] { new AnimationProperty(-10, 10, "rotation", 800) });
		final ArrayList<AnimationProperty[]> potential = new ArrayList<AnimationProperty[]>();
		
		final ArrayList<AnimationProperty[]> kinetic = new ArrayList<AnimationProperty[]>();
		// potential and kinetic each get ten scaleY steps of 800 ms, interleaved so that at every
		// step one goes 8→1 while the other goes 1→8, which keeps the two views moving in opposite
		// directions.
		potential.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		potential.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		potential.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		potential.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		potential.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		potential.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		potential.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		potential.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		potential.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		potential.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		kinetic.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		
		// The order sets the indices ClickListener reads: 0 is swing, 1 is potential and 2 is
		// kinetic.
		aims = new ArrayList<ArrayList<AnimationProperty[]>>();
		aims.add(swing);
		aims.add(potential);
		aims.add(kinetic);
		
		// Its constructor already starts the animations, so aims and all view arrays must be
		// filled before this line.
		final ClickListener click = new ClickListener(context, this, text, image, layout, drawable, clickVal, aims);
		for (int i = 2; i < 7; i++)
		{
			layout[i].setOnClickListener(click);
		}
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
				viewAnimation.cancelSeqAnim(0);
				// The seesaw's and both bars' loops run on the click listener's animators.
				for (ViewAnimation seqAnim : click.seqAnims)
					seqAnim.cancelSeqAnim(0);
				// clearAnimation removes view animations attached with startAnimation; property
				// animators are not affected by it, hence the cancel calls above.
				text[0].clearAnimation();
				text[1].clearAnimation();
				image[3].clearAnimation();
				System.gc();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Method to play audio file
	 * @param file
	 */
	public void playAudio(String file)
	{
		// The completion callback is empty, so nothing follows the end of playback.
		ResourceUtil.playAudio(file, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp)
			{				
			}
		});
	}
}
