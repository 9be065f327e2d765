/*
 * Builds an animated, narrated screen. It inflates a layout, looks up its views into arrays
 * through parallel id arrays, and styles a few of them. It then plays an audio clip whose
 * completion listener schedules a long timeline of fades, slides and scales, while one caption
 * view is rewritten between scenes. Posted runnables move a ten-dot progress indicator forward
 * through indicator(int), which fills one dot and draws the others as rings. A screen-destroy
 * listener calls disposeAll() and then releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public ImageView periodic;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * No code in this file ever fills these three slots.
	 */
	public LinearLayout[] linear = new LinearLayout[3];
	/**
	 * Each view array is filled by index from the id array of the same role, so the lengths must
	 * match: 9 text ids, 26 image ids, 8 relative ids and 10 indicator ids. A shorter id array
	 * makes the lookup loop throw ArrayIndexOutOfBoundsException.
	 */
	public TextView[] text = new TextView[9];
	public TextView[] indicator = new TextView[10];	
	public ImageView[] image = new ImageView[26];
	public RelativeLayout[] relative = new RelativeLayout[8];
	

	/**
	 * text[4] is not given a fixed caption here. The timeline rewrites it for each scene, and
	 * text[8] receives the spanned closing sentence.
	 */
	public int[] textid = { R.id.oxygenText, R.id.ozoneText,
			R.id.ozoneLayerText, R.id.ultraText, R.id.bottomText,
			R.id.refrigeratorText, R.id.tvText, R.id.nasaText, R.id.nasabottomText };
	
	public int[] imageid = { R.id.cfcShadow, R.id.cfcCircle, R.id.oxygen,
			R.id.ozone, R.id.earth, R.id.ozoneLayer, R.id.ozoneLine,
			R.id.ultraLine, R.id.arrow1, R.id.rayReflected1, R.id.arrow2,
			R.id.rayReflected2, R.id.refrigerator,  R.id.tv,
			R.id.chlorine1, R.id.chlorine2, R.id.chlorine3,
			R.id.chlorine4, R.id.chlorine5, R.id.ray1, R.id.ray2,
			R.id.ray11, R.id.ray22, R.id.ray33, R.id.arrow01, R.id.arrow02 };
	
	public int[] relativeid = { R.id.oxygenLayer, R.id.earthLayer,
			R.id.ray, R.id.tvLayer, R.id.cfcLayer, R.id.rayCFC,
			R.id.chlorineLayer, R.id.nasaLayer };
	
	public int[] id = { R.id.indicator1, R.id.indicator2,
			R.id.indicator3, R.id.indicator4, R.id.indicator5,
			R.id.indicator6, R.id.indicator7, R.id.indicator8,
			R.id.indicator9, R.id.indicator10 };
	
	/**
	 * Root of the inflated layout. It is added as the only child here, so findViewById on this
	 * view searches the inflated tree.
	 */
	public RelativeLayout rootContainer;

	public CustomView(final Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means any layout_* attributes on the layout's root element
		// are not applied by this call.
		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g09_s02_l14_t01_sc05, null);
		addView(rootContainer);
	
		GradientDrawable mGradientDrawable;
		// Each indicator background must already be a GradientDrawable, or the cast throws
		// ClassCastException. These black fills are replaced almost at once when indicator(0) runs
		// below.
		for(int i=0;i<indicator.length;i++){
			indicator[i] = (TextView)findViewById(id[i]);
			mGradientDrawable = (GradientDrawable)indicator[i].getBackground();
			mGradientDrawable.setColor(Color.BLACK);
		}
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);		
		}
		for(int i=0;i<relative.length;i++){
			relative[i] = (RelativeLayout)findViewById(relativeid[i]);		
		}
		for (int i = 0; i < linear.length; i++) {
			
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageid[i]);
			
		}
		// The grey and white fills both pass 180 as the third argument, and it is passed through
		// unchanged.
		ResourceUtil.setBackgroundCompat(image[0], ResourceUtil.createColorStateDrawable("#aab2b4", "#aab2b4", 180));
		ResourceUtil.setBackgroundCompat(image[1], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 180));
		// The span offsets are character indexes into this exact string, and their ends are
		// exclusive. For example, 17–25 covers "created " at 1.33x, 27–32 covers "hole " at 2x,
		// 32–35 covers "in " at 1.7x, 40–51 covers "ozone layer" at 2x and 57–68 covers "
		// Antarctica" at 1.33x. Any edit to the text shifts these ranges.
		SpannableString span = new SpannableString("This process has created a hole in \nthe ozone layer above Antarctica.");
		span.setSpan(new RelativeSizeSpan(1.33f), 17, 25,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new RelativeSizeSpan(2f), 27, 32,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new RelativeSizeSpan(1.7f), 32, 35,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new RelativeSizeSpan(2f), 40, 51,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new RelativeSizeSpan(1.33f), 57, 68,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text[8].setText(span);
		
		// GradientDrawable.setStroke(width, color, dashWidth, dashGap) gives each view a dashed
		// outline 6 px wide, with 24 px dashes and 8 px gaps.
		mGradientDrawable = (GradientDrawable)image[9].getBackground();
		mGradientDrawable.setStroke(3*2, Color.parseColor("#8e24aa"), 8*3, 8);
		mGradientDrawable = (GradientDrawable)image[11].getBackground();
		mGradientDrawable.setStroke(3*2, Color.parseColor("#8e24aa"), 8*3, 8);
		// j runs from 19 to 23, so the same dashed stroke goes on image[19] to image[23].
		for(int j=19; j<24; j++){
			mGradientDrawable =(GradientDrawable)image[j].getBackground();
			mGradientDrawable.setStroke(3*2, Color.parseColor("#8e24aa"), 8*3, 8);
		}
		

		// The first dot is marked before the narration starts. Every later step is scheduled from
		// the completion listener.
		indicator(0);
		viewAnimation.alphaTrans(image[2],  0f, 1f, 0, 0, 0, 0, 500, 200);
		viewAnimation.alphaTrans(image[3],  0f, 1f, 0, 0, 0, 0, 500, 200);
		viewAnimation.alphaTrans(text[0],  0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(20), 0, 500, 700);
		viewAnimation.alphaTrans(text[1],  0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(20), 0, 500, 700);
		

		// When the narration ends, run the timed sequence of scenes
		ResourceUtil.playAudio("cbse_g09_s02_l14_sc1_04_04", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Every delay below is counted from the moment the narration finishes, not from
				// when the view was built. Times are written as 250*N ms; for example, 250*64 =
				// 16000 ms.
				viewAnimation.alphaTrans(relative[0],  1f, 0f, 0, 0, 0, 0, 1000, 1000);
				viewAnimation.alphaTrans(relative[1],  0f, 1f, 0, 0, 0, 0, 1000, 1000);
				
				// 100*20 = 2000 ms, which advances the indicator to step 1 while the first
				// cross-fade is running.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(1);
					}
				}, 100*20);
				
				viewAnimation.alphaTrans(image[4],  0f, 1f, ResourceUtil.getDpAsPixelX(10), 0, 0, 0, 500, 2000);
				viewAnimation.alphaTrans(image[5],  0f, 1f, ResourceUtil.getDpAsPixelX(10), 0, 0, 0, 500, 2000);
				// The offset of -650 dp passed here is converted to pixels for the X axis.
				viewAnimation.alphaTrans(relative[2],  0f, 1f, ResourceUtil.getDpAsPixelX(-650), 0, 0, 0, 1000, 2500);
				
				// Two arrows fade out and the other arrows and dashed rays fade in, all with the
				// same 4000 passed as the last argument.
				viewAnimation.alphaTrans(image[24],  1f, 0f, 0, 0, 0, 0, 200, 4000);
				viewAnimation.alphaTrans(image[25],  1f, 0f, 0, 0, 0, 0, 200, 4000);
				viewAnimation.alphaTrans(image[8],  0f, 1f, 0, 0, 0, 0, 1000, 4000);
				viewAnimation.alphaTrans(image[9],  0f, 1f, 0, 0, 0, 0, 1000, 4000);
				
				viewAnimation.alphaTrans(image[10],  0f, 1f, 0, 0, 0, 0, 1000, 4000);
				viewAnimation.alphaTrans(image[11],  0f, 1f, 0, 0, 0, 0, 1000, 4000);
				
				
				viewAnimation.alphaTrans(text[2],  0f, 1f, 0, 0, 0, 0, 500, 5000);
				viewAnimation.alphaTrans(text[3],  0f, 1f, 0, 0, 0, 0, 500, 6000);
				viewAnimation.scaleObject(image[6],  0f, 1f, 1f, 1f, 0f, 0f, 500, 5500);
				
				viewAnimation.alphaTrans(image[7],  0f, 1f, 0, 0, 0, 0, 500, 6500);
				
				// text[4] is given its first caption before it fades in. The calls below then take
				// turns fading it out and setting new text at set times.
				text[4].setText("A layer of ozone covers the Earth and protects \nus from harmful  ultraviolet radiation.");
				viewAnimation.alphaTrans(text[4],  0f, 1f, 0, 0, 0, 0, 500, 7000);
				
				
				// At 250*64 = 16000 ms this runnable fades out relative[1] and the caption. The
				// next call passes the same 16000 to relative[3], so both changes are keyed to the
				// same moment.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						viewAnimation.alphaTrans(relative[1], 1f, 0f, 0, 0, 0, 0, 1000, 0);
						viewAnimation.alphaTrans(text[4],  1f, 0f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*64);
				
				viewAnimation.alphaTrans(relative[3],  0f, 1f, 0, 0, 0, 0, 1000, 250*64);
				
				// 250*68 = 17000 ms, which puts the indicator at step 2 shortly after the new
				// scene appears.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(2);
					}
				}, 250*68);
								
				viewAnimation.alphaTrans(image[12],  0f, 1f, 0, 0, 0, 0, 500, 250*64);
				viewAnimation.alphaTrans(image[13],  0f, 1f, 0, 0, 0, 0, 500, 250*64);
				
				viewAnimation.alphaTrans(text[5],  0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(20), 0, 500, 250*64);
				// This call passes 250*66 = 16500 ms, compared with 250*64 for text[5], so the
				// second label follows the first by 500 ms.
				viewAnimation.alphaTrans(text[6],  0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(20), 0, 500, 250*66);
				
				// The caption text is replaced at 18000 ms, after the earlier fade-out at 16000 ms
				// has hidden it.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						text[4].setText("CFC gas is manufactured for refrigerators and air conditioners. \nWhen released in air, it reaches the ozone layer.");
						viewAnimation.alphaTrans(text[4],  0f, 1f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*72);
	
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						viewAnimation.alphaTrans(relative[3],  1f, 0f, 0, 0, 0, 0, 1000, 0);
					}
				}, 250*104);
				
								
				// relative[4] scales from 0 to 1.2 around its centre (pivots 0.5, 0.5) while
				// fading from 0 to 1. It starts at 26000 ms, the same time the runnable above
				// hides relative[3].
				viewAnimation.alphaScaleanimation(relative[4], 0f, 1.2f, 0f, 1.2f, 0.5f, 0.5f, 0, 1f,  1000, 250*104);
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(3);
					}
				}, 250*108);
				
				
				// This runnable is posted with the same 26000 ms as the relative[3] fade-out, so
				// the caption leaves together with that scene.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						
						viewAnimation.alphaTrans(text[4],  1f, 0f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*104);
				
				
				viewAnimation.alphaTrans(image[0],  1f, 0f, 0, 0, 0, 0, 500, 250*116);
				viewAnimation.alphaTrans(image[1],  1f, 0f, 0, 0, 0, 0, 500, 250*116);
				// The slide-in at 250*136 = 34000 ms comes after image[0] and image[1] are faded
				// out at 29000 ms.
				viewAnimation.alphaTrans(relative[5],  0f, 1f, ResourceUtil.getDpAsPixelX(-500), 0, 0, 0, 1000, 250*136);
				
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(4);
					}
				}, 250*140);
				
				// The indicator change and the new caption are posted with the same 35000 ms
				// delay, so they happen together.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						text[4].setText("When exposed to ultraviolet radiation,\na chlorine atom in the CFC breaks away.");
						viewAnimation.alphaTrans(text[4],  0f, 1f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*140);

				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						
						viewAnimation.alphaTrans(relative[4],  1f, 0f, 0, 0, 0, 0, 1000, 0);
						viewAnimation.alphaTrans(text[4],  1f, 0f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*164);
		
				// The chlorine scene starts at 250*164 = 41000 ms, the same time the runnable
				// above hides relative[4] and the caption.
				viewAnimation.alphaTrans(relative[6],  0f, 1f, 0, 0, 0, 0, 1000, 250*164);
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(5);
					}
				}, 250*168);
				
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						text[4].setText("The free chlorine atom takes away an oxygen atom from an ozone \nmolecule leaving behind an oxygen molecule with two oxygen atoms.");
						viewAnimation.alphaTrans(text[4],  0f, 1f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*168);
				
				// image[14] to image[18] are shown one after another, each new one fading in as
				// the previous one fades out. The handovers are at 56000, 61000, 68000 and 81000
				// ms.
				viewAnimation.alphaTrans(image[14],  1f, 0f, 0, 0, 0, 0, 1000, 250*224);
				viewAnimation.alphaTrans(image[15],  0f, 1f, 0, 0, 0, 0, 1000, 250*224);

				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						text[4].setText("This new molecule comes closer to a similar molecule.");
						viewAnimation.alphaTrans(text[4],  0f, 1f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*228);
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(6);
					}
				}, 250*228);
				
				// image[15] fades out at 61000 ms, the same time image[16] fades in on the next
				// call.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						viewAnimation.alphaTrans(image[15],  1f, 0f, 0, 0, 0, 0, 1000, 0);

					}
				}, 250*244);
				
				viewAnimation.alphaTrans(image[16],  0f, 1f, 0, 0, 0, 0, 1000, 250*244);

				
				// At 68000 ms image[16] and the caption fade out while image[17] fades in.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						viewAnimation.alphaTrans(image[16],  1f, 0f, 0, 0, 0, 0, 1000, 0);
						viewAnimation.alphaTrans(text[4],  1f, 0f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*272);
				
				viewAnimation.alphaTrans(image[17],  0f, 1f, 0, 0, 0, 0, 1000, 250*272);
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(7);
					}
				}, 250*276);
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						text[4].setText("The oxygen atom pulled away by the chlorine atom binds with another free \noxygen atom to form an oxygen molecule of two oxygen atoms.\nThe chlorine atom is free again to break another ozone molecule.");
						viewAnimation.alphaTrans(text[4],  0f, 1f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*276);
				
				// At 81000 ms image[17] hands over to image[18], and the last chemistry caption is
				// cleared before the 82000 ms text.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						viewAnimation.alphaTrans(image[17],  1f, 0f, 0, 0, 0, 0, 1000, 0);
						viewAnimation.alphaTrans(text[4],  1f, 0f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*324);
				
				viewAnimation.alphaTrans(image[18],  0f, 1f, 0, 0, 0, 0, 1000, 250*324);
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						text[4].setText("One free chlorine molecule can break 100,000 ozone molecules.");
						viewAnimation.alphaTrans(text[4],  0f, 1f, 0, 0, 0, 0, 500, 0);
					}
				}, 250*328);
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(8);
					}
				}, 250*328);
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						viewAnimation.alphaTrans(relative[6],  1f, 0f, 0, 0, 0, 0, 1000, 0);
						viewAnimation.alphaTrans(text[4],  1f, 0f, 0, 0, 0, 0, 500, 0);
						
					}
				}, 250*376);
				
				// The final scene starts at 250*376 = 94000 ms. The indicator reaches its tenth
				// dot at 95000 ms, when the spanned text[8] also fades in.
				viewAnimation.alphaTrans(relative[7],  0f, 1f, 0, 0, 0, 0, 1000, 250*376);
				
				
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(9);
						
					}
				}, 250*380);
				
				viewAnimation.alphaTrans(text[8],  0f, 1f, 0, 0, 0, 0, 500, 250*380);
				
			}
		});

		// disposeAll() is called before the media player is released when the screen is destroyed.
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
	 * Highlights the indicator at the given position and shows the others as rings.
	 * @param id position of the active indicator
	 */
	public void indicator(int id){
		Drawable drawable;
		// The loop bound of 10 matches the length of indicator. With an id outside 0–9 no dot is
		// filled and all ten become rings. For example, indicator(3) fills index 3 and gives
		// indices 0–2 and 4–9 the ring drawable.
		for(int i=0;i<10;i++){
			if(i == id){
				// A new drawable is built for each call rather than reused, so no two indicators
				// share a background instance.
				drawable = (Drawable)ResourceUtil.createColorStateDrawable("#000000","#000000", 180);
				ResourceUtil.setBackgroundCompat(indicator[i], drawable);
							}
			else{
				// getDrawable is called once for each ring on every call, so each unselected
				// indicator is assigned its own call's result.
				drawable = getResources().getDrawable(R.drawable.ring);
				ResourceUtil.setBackgroundCompat(indicator[i], drawable);
				
			}
		}
		
		
	}

}
