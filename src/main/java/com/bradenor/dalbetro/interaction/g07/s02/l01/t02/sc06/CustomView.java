/*
 * Builds this screen. It inflates its layout into itself, sets the opening caption and plays
 * narration audio. When the audio completes, an instruction overlay appears, and tapping it
 * enables long-press dragging of the first pot plant. clickCount and dragCount start at 0 and are
 * handed to LongTouchListener by reference, so the whole stage shares one step counter.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc06;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout 
{
	public LayoutInflater inflator;
	public Context context;
	public RelativeLayout rootContainer;
	public LongTouchListener longTouch;
	/**
	 * A one-element array so that listeners given it can change the shared value in place.
	 */
	public int[] clickCount=new int[]{0};
	public int[] dragCount=new int[]{0};
	public AnimationHelper viewAnimation=new AnimationHelper();
	
    public CustomView(Context context) 
    {
        super(context);
        this.context = context;
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added as this layout's only child, so the lookups by id
		// below search the inflated tree.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g07_s02_l01_t02_sc06, null);
		addView(rootContainer);
		
		// This view itself is passed as the DisposableRelativeLayout that the listener uses for
		// delayed posts.
		longTouch = new LongTouchListener(context, CustomView.this, rootContainer, clickCount, dragCount);
		
		((TextView) findViewById(R.id.bottomText)).setText("Take two potted plants. Place one in sunlight and the other in the dark for 3 days.");

	      // The overlay and its tap handler are set up only in the completion callback, so nothing
	      // can be dragged while the narration is playing.
	      ResourceUtil.playAudio("cbse_g07_s02_l01_2_5a",new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
								
				viewAnimation.animateAlpha(findViewById(R.id.instructionOverlay), 0, 1, 500, 100);
				
				findViewById(R.id.instructionOverlay).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v)
					{
						 findViewById(R.id.instructionOverlay).clearAnimation();
		                 findViewById(R.id.instructionOverlay).setVisibility(View.GONE);
		                 findViewById(R.id.instructionOverlay).setClickable(false);
						 
		                 findViewById(R.id.dragTextRight).setVisibility(View.INVISIBLE);
		                 findViewById(R.id.dragTextRightImg).setVisibility(View.INVISIBLE);
		                 
		                 // The first plant accepts long-press only after the overlay is dismissed;
		                 // LongTouchListener takes over from there.
		                 findViewById(R.id.dragPotplant1).setOnLongClickListener(longTouch);
					}
				});
				
				}
			});
	      ResourceUtil.forceGcAndNotify();
    }
}
