/*
 * Plays a narrated, timed reveal of a small diagram. After inflating the layout, it looks up
 * lines, circles and text labels by id, colours some of them, and schedules each one to fade or
 * grow in at a fixed delay. The id arrays and view arrays are paired by index, so the loops fill
 * each view slot from the matching id. One label is revealed only by a runnable delayed to 12.5 s,
 * and the screen-destroy callback disposes the views and frees the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	 public Context context;
	 public LayoutInflater mInflater;
	
	 public RelativeLayout parent,midText;
	 public RelativeLayout rootContainer;

	 /**
	  * The constructor fills these slots from the id arrays below by matching index (text[i] comes
	  * from textId[i], and likewise for the others), so each pair must keep the same length and
	  * order.
	  */
	 public TextView[] text= new TextView[10],circle=new TextView[2],line=new TextView[5];
	 public int[] lineId={R.id.substanceLine,R.id.metalLineHor,R.id.metalLineVer,R.id.nonmetalLineHor,R.id.nonmetalLineVer},
			 textId={R.id.substance,R.id.demonstrateText,R.id.physicalText,R.id.andText,
					 R.id.chemicalText,R.id.propertiesText,R.id.properties,R.id.chemicalBack,R.id.yes,R.id.no},
			 circleId={R.id.metalCircle,R.id.nonmetalCircle};
	 public boolean[] flag={true,true,true,true,true,true};
	 public boolean  active;
	 public ViewAnimation viewAnimation= new ViewAnimation();
	 public CustomView(Context context) {
		super(context);
		this.context=context;
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l04_t01_sc01, null);
		addView(rootContainer);
		parent=(RelativeLayout)findViewById(R.id.parentLayout);
		midText=(RelativeLayout)findViewById(R.id.midLayout);
		for(int i=0;i<line.length;i++){
			line[i]=(TextView)findViewById(lineId[i]);
		}
		for(int i=0;i<circle.length;i++){
			circle[i]=(TextView)findViewById(circleId[i]);
		}
		for(int i=0;i<text.length;i++){
			text[i]=(TextView)findViewById(textId[i]);
		}
		// Both state colours are the same here, so each label keeps one colour whether pressed or
		// not.
		text[0].setBackground(convertColorIntoBitmap("#775647", "#775647"));
		text[7].setBackground(convertColorIntoBitmap("#dc2632", "#dc2632"));
		((GradientDrawable)circle[0].getBackground()).setColor(Color.parseColor("#f67b02"));
		((GradientDrawable)circle[1].getBackground()).setColor(Color.parseColor("#00796a"));
		// Narration starts at once while the animations below run on their own delays: parent at
		// 400 ms, circles at 1400 ms, text[0] at 2400 ms, its line at 2900 ms, the side lines from
		// 3900 to 4400 ms, midText at 5500 ms, and text[8] and text[9] at 6500 ms.
		playAudio("cbse_g08_s02_l04_t02_sc01");
		viewAnimation.alphaanimation(parent, 400, 0.0f, 1.0f, 1, 400);
		viewAnimation.alphaanimation(text[0], 500, 0.0f, 1.0f, 1, 2400);
		// The pivot (1, 0), relative to the view, fixes the top edge, so as Y scales from 0 to 1
		// the line grows downward while its width stays full.
		viewAnimation.scaleanimation(line[0], 1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 500, 2900);
		viewAnimation.alphaanimation(text[6], 500, 0.0f, 1.0f, 1, 3400);
		// Both horizontal lines scale X from 0 to 1 at the same moment. line[3] pivots on its left
		// edge and grows rightward; line[1] pivots on its right edge and grows leftward.
		viewAnimation.scaleanimation(line[3], 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 500, 3900);
		viewAnimation.scaleanimation(line[1], 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 500, 3900);
		viewAnimation.scaleanimation(line[2], 1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 500, 4400);
		viewAnimation.scaleanimation(line[4], 1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 500, 4400);
		viewAnimation.alphaanimation(midText, 500, 0.0f, 1.0f, 1, 5500);
		viewAnimation.alphaanimation(text[8], 500, 0.0f, 1.0f, 1, 6500);
		viewAnimation.alphaanimation(text[9], 500, 0.0f, 1.0f, 1, 6500);
		viewAnimation.alphaanimation(circle[0], 500, 0.0f, 1.0f, 1,1400);
		viewAnimation.alphaanimation(circle[1], 500, 0.0f, 1.0f, 1,1400);
		
		// Posted with a 12500 ms delay, well after the last 6500 ms step above, to fade in text[7]
		// and turn text[4] white.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(text[7], 500, 0.0f, 1.0f, 1, 0);
				text[4].setTextColor(Color.WHITE);
			}
		}, 12500);
		// When the screen is torn down, disposeAll runs before the player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Builds a state list whose pressed entry uses the first colour and whose default entry uses
	 * the second. setColor replaces the TL_BR gradient with a solid fill, and both drawables share
	 * the same corner radii. The pressed entry is added before the wildcard because a state list
	 * uses the first entry that matches.
	 */
	@SuppressWarnings("deprecation")
	public StateListDrawable convertColorIntoBitmap(String string,String string2) {
			int[] gradientColor={Color.BLUE,Color.rgb(255, 0, 0), Color.BLUE};
			/********************************************************************************************/
			GradientDrawable gD = null;
			// configure the gradient
			gD = new GradientDrawable(GradientDrawable.Orientation.TL_BR,gradientColor);
			ViewHelper.configureGradient(gD, 1, 140.0f, 0.0f, 0.45f);
			/********************************************************************************************/
			gD.setColor(Color.parseColor(string));
			float[] cornerRadius=new float[]{4.0f,4.0f,4.0f,4.0f,4.0f,4.0f,4.0f,4.0f,4.0f};
			gD.setCornerRadii(cornerRadius);
			/********************************************************************************************/
			GradientDrawable disableDrawable = null;
			// configure the gradient
			disableDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,gradientColor);
			ViewHelper.configureGradient(disableDrawable, 1, 140.0f, 0.0f, 0.45f);
			/********************************************************************************************/
			disableDrawable.setColor(Color.parseColor(string2));
			StateListDrawable states = ViewHelper.setCornerRadiiDrawable(disableDrawable, cornerRadius);
			states.addState(new int[] {android.R.attr.state_pressed}, gD);
			states.addState(StateSet.WILD_CARD, disableDrawable);
			return states;
	}

	/**
	 * Playback starts once the player is prepared. On completion, the player is released and
	 * active is set to true.
	 */
	public void playAudio(String nameFile) {

		ResourceUtil.playAudio(nameFile, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();

			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				active=true;
			}
		});
	}
}
