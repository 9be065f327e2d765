/*
 * Builds the xylem screen: it inflates the layout, binds text, image and container views into
 * arrays by id, styles them and schedules a staggered fade-and-slide intro. The arrays are then
 * handed to a ClickListener, which drives the description panel. The option buttons get that
 * listener only when the narration started in the constructor finishes, and the close button only
 * after an option opens the panel. A screen-destroy hook disposes the layout and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc04;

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

public class CustomView extends DisposableRelativeLayout{
	public RelativeLayout rootContainer;
	/**
	 * The order of imageId fixes each index's meaning: 0 is the main picture, 1 to 3 are option
	 * shadows and 4 to 6 are the large pictures the listener shows.
	 */
	public ImageView[] image=new ImageView[7];
	public int imageId[]={R.id.xylem,R.id.vesselClickShadow,R.id.tracheidClickShadow,R.id.parenchymaClickShadow,
			R.id.vesselBig,R.id.tracheid,R.id.parenchymaBig};

	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * The length 22 must match textId, because the loop indexes both arrays with the same i up to
	 * text.length.
	 */
	public TextView[] text= new TextView[22];
	public int textId[] = { R.id.vesselClick, R.id.tracheidClick,
			R.id.parenchymaClick,R.id.vesselClickLine,R.id.tracheidClickLine,R.id.parenchymaClickLine,
			R.id.headerTexts,R.id.headerTextShadow,R.id.headerTextShadow2,R.id.headerText2,R.id.bottomText,
			R.id.vesselText1,R.id.vesselText1Line,R.id.vesselText2,R.id.vesselText2Line,R.id.tracheidText,R.id.tracheidTextLine1,
			R.id.tracheidTextLine2,R.id.parenchymaText1,R.id.parenchymaText1Line,R.id.parenchymaText2,R.id.parenchymaText2Line
			};
	/**
	 * relativeId must likewise hold exactly three ids.
	 */
	public RelativeLayout[] relative = new RelativeLayout[3];
	public int[] relativeId = { R.id.cross, R.id.descriptionLayout,R.id.headerClick };
	public RelativeLayout header,scroll;
	public ClickListener click;

	public CustomView(Context context) {
		super(context);

		LayoutInflater linf = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) linf.inflate(
				R.layout.cbse_g09_s02_l06_t01_sc03, null);
		// The inflated tree must be attached before the findViewById calls below, which search
		// this layout's children.
		addView(rootContainer);
		for (int i = 0; i < text.length; i++) {
			
			text[i] = (TextView) findViewById(textId[i]);
			// Indices 3 to 5 are the option lines. Their layout backgrounds must be
			// GradientDrawable shapes or the cast throws. Each gets a fixed fill and a 1 px white
			// stroke.
			if (i>2 && i<6){
				GradientDrawable bgShapefull = (GradientDrawable) text[i]
						.getBackground();
				bgShapefull.setColor(Color.parseColor("#2d3192"));
				bgShapefull.setStroke(1, Color.WHITE);
				}
				// The item label lines are filled red with the same stroke.
				if (i==12|| i==14 || i==16 || i==17 || i==19 || i==21){
					GradientDrawable bgShapefull = (GradientDrawable) text[i].getBackground();
					bgShapefull.setColor(Color.RED);
					bgShapefull.setStroke(1,Color.WHITE);
					
				}
		}
		
		for(int p =0;p<image.length;p++){
			image[p]=(ImageView) findViewById(imageId[p]);
		}
		// Narration starts before click is assigned. The completion callback reads the click field
		// only when playback ends.
		playAudio("cbse_g09_s02_l06_t01_sc03");
		LinearLayout arrowlayout= (LinearLayout) findViewById(R.id.arrowLay);
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		text[0].setBackground(ResourceUtil.createColorStateDrawable("#140e58", "#3a31a8", 6.0f));
		text[1].setBackground(ResourceUtil.createColorStateDrawable("#140e58", "#3a31a8", 6.0f));
		text[2].setBackground(ResourceUtil.createColorStateDrawable("#140e58", "#3a31a8", 6.0f));
        relative[0].setBackground(ResourceUtil.createColorStateDrawable("#63b5e6", "#000000",0.0f));
	    
		// Intro timeline, each step fading for 500 ms: main picture and arrows at 600 ms, header
		// at 1200 ms sliding down from 80 px above, second header at 1600 ms.
		viewAnimation.alphaTrans(image[0], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 600, 500, 600);
		viewAnimation.alphaTrans(arrowlayout, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f,0.0f, 500, 600, 500, 600);
		
		viewAnimation.alphaTrans(text[6], 0.0f, 1.0f, 0.0f, 0.0f, -80.0f, 0.0f, 500, 1200, 500, 1200);
		viewAnimation.alphaTrans(text[7], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 1600, 500, 1600);
		
		// Buttons enter by time, not code order: vessel at 4000 ms from 80 px left, tracheid at
		// 5000 ms, parenchyma at 7000 ms from 80 px right, each with its shadow 500 ms later.
		viewAnimation.alphaTrans(text[1], 0.0f, 1.0f, -80.0f, 0.0f, 0.0f, 0.0f, 500, 5000, 500, 5000);
		viewAnimation.alphaTrans(image[2], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 5500, 500, 5500);
		// Lines grow only horizontally (y stays 1). Pivot x 0 widens them from the left edge,
		// while the parenchyma line uses pivot x 1 and grows from the right.
		viewAnimation.scaleObject(text[4], 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 500, 5500);

		viewAnimation.alphaTrans(text[0], 0.0f, 1.0f, -80.0f, 0.0f, 0.0f, 0.0f, 500, 4000, 500, 4000);
		viewAnimation.alphaTrans(image[1], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 4500, 500, 4500);
		viewAnimation.scaleObject(text[3], 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 500, 4500);
	
		viewAnimation.alphaTrans(text[2], 0.0f, 1.0f, 80.0f, 0.0f, 0.0f, 0.0f, 500, 7000, 500, 7000);
		viewAnimation.alphaTrans(image[3], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 7500, 500, 7500);
		viewAnimation.scaleObject(text[5], 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 7500);

		// Created after every array is filled, since the listener keeps these array references.
		click = new ClickListener(this, relative, text, image,context);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

		@Override
		public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
			});
	      ResourceUtil.forceGcAndNotify();
	}

	// The option buttons become tappable once the narration has finished.
	public void playAudio(String audioname) {
		// Registering the same click instance keeps these registrations consistent with the
		// listener's own disableTap calls.
		ResourceUtil.playAudio(audioname,
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						text[0].setOnClickListener(click);
						text[1].setOnClickListener(click);
						text[2].setOnClickListener(click);
					}
				});
	}

}
