/*
 * Builds the phloem screen. It inflates a layout, collects its views into index-addressed arrays,
 * styles them, and schedules a staggered entry animation for the diagram, headings and four
 * options. The same arrays are passed to a ClickListener, whose fixed indices rely on the order of
 * textId, imageId and relativeId. The options get their listener only when the narration started
 * by playAudio completes, so taps made earlier do nothing. A screen-destroy callback disposes the
 * view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout 
{
	/**
	 * Entry i is looked up by textId[i], so the array and id list must keep the same length (27)
	 * and order. Indices 0–3 are options, 4–7 their lines, 8–12 headers and caption, 13–19 part
	 * labels, and 20–26 the labels' lines.
	 */
	public TextView[] text = new TextView[27];
	public int[] textId = { R.id.vesselClick, R.id.tubeClick, R.id.cellClick,
			R.id.parenchymaClick, 
			R.id.vesselClickLine, R.id.tubeClickLine, R.id.cellClickLine,
			R.id.parenchymaClickLine,
			R.id.headerTexts,R.id.headerTextShadow, R.id.headerTextShadow2, 
			R.id.headerText2, R.id.bottomText, R.id.vesselText1, R.id.vesselText2, R.id.vesselText3,
			R.id.vesselText4, R.id.cellText,R.id.parenchymaText1, R.id.parenchymaText2, 
			R.id.vesselText1Line, R.id.vesselText2Line, R.id.vesselText3Line,R.id.vesselText4Line,
			R.id.cellTextLine, R.id.parenchymaText1Line, R.id.parenchymaText2Line };

	public ImageView[] image = new ImageView[9];
	public int[] imageId = { R.id.phloem,R.id.vesselClickShadow, 
			R.id.tubeClickShadow, R.id.cellClickShadow, R.id.parenchymaClickShadow, 
			R.id.vesselBig, R.id.sievetubeBig, R.id.cellBig, 
			R.id.parenchymaBig };
	
	public RelativeLayout[] relative = new RelativeLayout[3];
	/**
	 * relative[0] is the close view, relative[1] the description panel, and relative[2] the
	 * headerClick layout.
	 */
	public int[] relativeId = { R.id.cross, R.id.descriptionLayout,
			R.id.headerClick };
	public ViewAnimation viewAnimation = new ViewAnimation();
	public RelativeLayout header, scroll;
	public ClickListener click;
	public RelativeLayout rootContainer;

	public CustomView(Context context) 
	{
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The layout is inflated without a parent and then added. The findViewById lookups below
		// search this view's children, so they only succeed after addView.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l06_t01_sc04, null);
		addView(rootContainer);
	   
		for (int i = 0; i < text.length; i++) 
		{
			text[i] = (TextView) findViewById(textId[i]);
			
			// Indices 4–7 get a blue fill and a 1 px white stroke. The cast requires these
			// backgrounds to be GradientDrawable, otherwise a ClassCastException is thrown.
			if(i > 3 && i < 8)
			{
				GradientDrawable drawable = (GradientDrawable) text[i].getBackground();
				drawable.setColor(Color.parseColor("#2d3192"));
				drawable.setStroke(1, Color.WHITE);
			}
			// The lines behind the part labels, indices 20–26, get a red fill with the same white
			// stroke.
			if(i > 19 && i < 27)
			{
				GradientDrawable drawable = (GradientDrawable) text[i].getBackground();
				drawable.setColor(Color.RED);
				drawable.setStroke(1, Color.WHITE);
			}
		}
		// l1 and l2 are only faded in below and are not kept in fields.
		LinearLayout l1,l2;
		l1 = (LinearLayout)findViewById(R.id.arrowLay1);
		l2 = (LinearLayout)findViewById(R.id.arrowLay2);
		
		for (int i = 0; i < image.length; i++) 
		{
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		for (int i = 0; i < relative.length; i++) 
		{
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}

		text[0].setBackground(ResourceUtil.createColorStateDrawable("#140e58",
				"#3a31a8", 6));
		text[1].setBackground(ResourceUtil.createColorStateDrawable("#140e58",
				"#3a31a8", 6));
		text[2].setBackground(ResourceUtil.createColorStateDrawable("#140e58",
				"#3a31a8", 6));
		text[3].setBackground(ResourceUtil.createColorStateDrawable("#140e58",
				"#3a31a8", 6));
		relative[0].setBackground(ResourceUtil.createColorStateDrawable("#63b5e6", "#000000", 0));
		
		// Entry timing in ms: the diagram and the arrow layouts fade in at 600. Header text[8]
		// follows at 1200, dropping 80 px into place, and text[9] appears at 1600.
		viewAnimation.alphaTrans(image[0], 0, 1, 0, 0, 0, 0, 500, 600, 500, 600);
		viewAnimation.alphaTrans(l1, 0, 1, 0, 0, 0, 0, 500, 600, 500, 600);
		viewAnimation.alphaTrans(l2, 0, 1, 0, 0, 0, 0, 500, 600, 500, 600);
		
		viewAnimation.alphaTrans(text[8], 0, 1, 0, 0, -80, 0, 500, 1200, 500, 1200);
		viewAnimation.alphaTrans(text[9], 0, 1, 0, 0, 0, 0, 500, 1600, 500, 1600);
		
		
		// Options appear out of index order: tube at 6000, cell at 7500, vessel at 9000,
		// parenchyma at 10000. Each option's shadow image and line follow 500 ms later. Vessel
		// slides in from 80 px left, the others from 80 px right.
		viewAnimation.alphaTrans(text[0], 0, 1, -80, 0, 0, 0, 500, 9000, 500, 9000);
		viewAnimation.alphaTrans(image[1], 0, 1, 0, 0, 0, 0, 500, 9500, 500, 9500);
		// Width scales 0→1 with pivot x 0, so the vessel line grows out from its left edge while
		// its height stays at full size.
		viewAnimation.scaleObject(text[4], 0, 1, 1, 1, 0, 1, 500, 9500);
		
		
		viewAnimation.alphaTrans(text[1], 0, 1, 80, 0, 0, 0, 500, 6000, 500, 6000);
		viewAnimation.alphaTrans(image[2], 0, 1, 0, 0, 0, 0, 500, 6500, 500, 6500);
		// With pivot x 1, these lines grow from their right edge, matching the options that slide
		// in from the right.
		viewAnimation.scaleObject(text[5], 0, 1, 1, 1, 1, 1, 500, 6500);
		
		viewAnimation.alphaTrans(text[2], 0, 1, 80, 0, 0, 0, 500, 7500, 500, 7500);
		viewAnimation.alphaTrans(image[3], 0, 1, 0, 0, 0, 0, 500, 8000, 500, 8000);
		viewAnimation.scaleObject(text[6], 0, 1, 1, 1, 1, 1, 500, 8000);
		
		viewAnimation.alphaTrans(text[3], 0, 1, 80, 0, 0, 0, 500, 10000, 500, 10000);
		viewAnimation.alphaTrans(image[4], 0, 1, 0, 0, 0, 0, 500, 10500, 500, 10500);
		viewAnimation.scaleObject(text[7], 0, 1, 1, 1, 1, 1, 500, 10500);
		
		// Created only after all three arrays are filled, because the listener indexes them
		// directly.
		click = new ClickListener(this, relative, text, image, context);

		playAudio("cbse_g09_s02_l06_t01_sc04");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }

        }
                );
		ResourceUtil.forceGcAndNotify();
	}

	// The four options become tappable once the narration has finished
	public void playAudio(String soundID) 
	{
		ResourceUtil.playAudio(soundID, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) 
			{
				// Attaching the listener happens only inside this completion callback, so the
				// options stay untappable until the narration ends.
				for (int i = 0; i < 4; i++) 
				{
					text[i].setOnClickListener(click);
				}
			}

		});
	}

}
