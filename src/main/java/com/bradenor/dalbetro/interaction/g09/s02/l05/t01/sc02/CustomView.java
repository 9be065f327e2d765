/*
 * Runs a timed, narrated screen: the constructor inflates the layout, gathers views into arrays by
 * id, starts the audio and schedules every animation at once with start offsets in ms. image[0],
 * text[0] and line[0] appear first, and a runnable posted for 9000 ms fades them away; from 10000
 * ms image[1] appears, then groups of labels and lines, then the bottom caption at 17000 ms.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public ViewAnimation viewAnimation=new ViewAnimation();
	public TextView[] line=new TextView[11];
	public TextView text[]=new TextView[7];
	public ImageView image[]=new ImageView[2];
	/**
	 * textid, imageid and lineid run parallel to text, image and line; the loops go by the view
	 * arrays' lengths, so a shorter id array throws.
	 */
	public int[] textid={R.id.plasmaText,R.id.headerTextCell,R.id.chainTextCell,R.id.proteinTextCell,R.id.proteinTextCell2,R.id.cellTextCell,R.id.lipidTextCell};
	public int[] imageid={R.id.plasmaCell,R.id.plasmaMembrane};
	public int lineid[]={R.id.textLine,R.id.textLine1,R.id.textLine2,R.id.textLine3,R.id.textLine4,R.id.textLine5,R.id.textLine6,R.id.textLine7,R.id.textLine8,R.id.textLine9,R.id.textLine10};
	public int k=0;
	public RelativeLayout rootContainer;
	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout)inflater.inflate(R.layout.cbse_g09_s02_l05_t01_sc02, null);
		addView(rootContainer);

		for (int i = 0; i < image.length; i++) {
			image[i]=(ImageView) findViewById(imageid[i]);
		}
		
		for (int i = 0; i < line.length; i++) {
			line[i]=(TextView)findViewById(lineid[i]);
			// Each line's background must be a GradientDrawable, or the cast throws.
			GradientDrawable gd = (GradientDrawable) line[i].getBackground();
			gd.setColor(Color.RED);
			gd.setStroke(1, Color.WHITE);
		}

		for(int i=0;i<text.length;i++)
			text[i] = (TextView)findViewById(textid[i]);
		ImageView headerShadow = (ImageView)findViewById(R.id.headerShadow);
		headerShadow.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout header=(RelativeLayout)findViewById(R.id.header);
		TextView bottomText=(TextView)findViewById(R.id.bottomTextCell);

		ResourceUtil.playAudio("cbse_g09_s02_l05_t01_sc02");
		// Only y moves, from getPixelsForDpX(-100) to 0 over 500 ms after a 400 ms delay; alpha
		// stays 1.
		viewAnimation.alphaTrans(header,1,1,0,0,ResourceUtil.getPixelsForDpX(-100),0,500,400,500,400);
		viewAnimation.alphaTrans(headerShadow, 0,1, 0, 0, 0, 0, 500, 900,500,900);
		viewAnimation.alphaTrans(image[0], 0,1, 0, 0, 0, 0, 500, 800,500,800);
		viewAnimation.alphaTrans(text[0],0,1, 0, 0, 0, 0, 800, 1300,800,1300);
		// Alpha stays 1 while x scales from 0 to 1 about the right edge (pivot 1, 1), so the line
		// grows leftward.
		viewAnimation.scaleObject(line[0], 1, 1,0,1, 1, 1, 1, 1,500,2100);
		postThreadDelayed(new Runnable() {
			public void run() {
				// Fades from 1 to 0 while growing to 1.5 times about the midpoint of the left edge
				// (pivot 0, 0.5), over 2000 ms.
				viewAnimation.scaleObject(image[0], 1,0, 1, 1.5f, 1, 1.5f, 0, 0.5f,2000,400);
				viewAnimation.alphaTrans(line[0], 1,0, 0, 0, 0, 0, 800, 0,800,0);
				line[0].setVisibility(View.INVISIBLE);
				viewAnimation.alphaTrans(text[0], 1,0, 0, 0, 0, 0, 800, 0,800,0);
				text[0].setVisibility(View.INVISIBLE);
				text[0].setAlpha(0.0f);
				line[0].setAlpha(0.0f);
			}
		}, 9000);



		// Each following group shows a label with its lines together, one second apart: text[5]
		// with line[6] to line[8], text[2] with line[1] to line[3], and text[6] with line[9] and
		// line[10].
		viewAnimation.alphaTrans(image[1], 0,1, 0, 0, 0, 0, 800, 10000,800,10000);
		viewAnimation.alphaTrans(text[5], 0,1, 0, 0, 0, 0, 500, 11500,500,11500);
		viewAnimation.alphaTrans(line[6], 0,1, 0, 0, 0, 0, 500, 11500,500,11500);
		viewAnimation.alphaTrans(line[7], 0,1, 0, 0, 0, 0, 500, 11500,500,11500);
		viewAnimation.alphaTrans(line[8], 0,1, 0, 0, 0, 0, 500, 11500,500,11500);
		
		viewAnimation.alphaTrans(text[2], 0,1, 0, 0, 0, 0, 500, 12500,500,12500);
		viewAnimation.alphaTrans(line[1], 0,1, 0, 0, 0, 0, 500, 12500,500,12500);
		viewAnimation.alphaTrans(line[2], 0,1, 0, 0, 0, 0, 500, 12500,500,12500);
		viewAnimation.alphaTrans(line[3], 0,1, 0, 0, 0, 0, 500, 12500,500,12500);
		
		
		viewAnimation.alphaTrans(text[6], 0,1, 0, 0, 0, 0, 500, 13500,500,13500);
		viewAnimation.alphaTrans(line[9], 0,1, 0, 0, 0, 0, 500, 13500,500,13500);
		viewAnimation.alphaTrans(line[10], 0,1, 0, 0, 0, 0, 500, 13500,500,13500);
		
		viewAnimation.alphaTrans(text[3], 0,1, 0, 0, 0, 0, 500, 14500,500,14500);
		// The height grows from 0 about the top edge here (pivot y 0) and about the bottom edge
		// for line[5] (pivot y 1).
		viewAnimation.scaleObject(line[4], 1,1, 1, 1, 0, 1,1,0, 400,16000);
		viewAnimation.alphaTrans(text[4], 0,1, 0, 0, 0, 0, 500, 14500,500,14500);
		viewAnimation.scaleObject(line[5], 1,1, 1, 1, 0, 1,0,1, 400,16000);
		
		
		bottomText.setText("Allows the cell to engulf nutrients from the external environment");
		viewAnimation.alphaTrans(bottomText, 0,1, 0, 0, ResourceUtil.getPixelsForDpX(200), 0, 500,17000,500,17000);
		// When the screen is destroyed, the views are disposed and ResourceUtil's media player is
		// released.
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
