/*
 * Shows a four-row table that sorts liquids into groups, with narration. The parallel arrays
 * liquidTxt, typeTxt and typeImg hold each row's text, label and image name. The constructor fills
 * each row and schedules start-offset fades: the table appears first, then the rows slide in one
 * by one, and each row's cells fade in later. Three audio clips play in sequence, driven by the
 * shared counter k in the completion callback. A screen-destroy listener disposes the views and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc10;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen10 extends DisposableRelativeLayout{

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public LinearLayout tableLayout,bgColorLay;
	
	public ImageView conductorValidity;
	/**
	 * These point at the cells of the row most recently passed to drawLayout; the constructor loop
	 * relies on this to fade the cells of the row it has just filled.
	 */
	public TextView column1Txt,propertyTxt;
	public int rowsId[];
	public LinearLayout rows[];
	public String liquidTxt[];
	public String typeTxt[];
	public String typeImg[];
	/**
	 * Index of the clip now playing; it only grows, and after the last clip it ends at
	 * audio.length (3).
	 */
	public int k=0;
	public String audio[]={"cbse_g08_s02_l14_t01_f10a","cbse_g08_s02_l14_t01_f10b","cbse_g08_s02_l14_t01_f10c"};
	public CustomViewScreen10(Context context) {
		super(context);
		// Entries at the same index in typeImg, liquidTxt, typeTxt and rowsId describe one row, so
		// all four arrays must stay four long.
		typeImg = new String[]{"t1_10_01","t1_10_01","t1_10_01","t1_10_02"};
		liquidTxt = new String[]{"Sulphuric acid,\nLime juice,\nVinegar","Sodium hydroxide","Copper sulphate solution","Distilled water,\nHoney,\nMilk,\nVegetable oil"};
		typeTxt = new String[]{"Acids","Base","Salt","Neither acids,\nnor bases,\nnor salts"};
		
		rows = new LinearLayout[4];
		rowsId = new int[]{
				R.id.row1,
				R.id.row2,
				R.id.row3,
				R.id.row4
		};
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l14_t01_sc10, null);
		this.addView(rootContainer);
		tableLayout = (LinearLayout)rootContainer.findViewById(R.id.tableLay);
		tableLayout.setBackground(ResourceUtil.createColorStateDrawable("#ffffff","#ffffff",10));
		bgColorLay = (LinearLayout)rootContainer.findViewById(R.id.bgColorLay);
		
		// The table and its background fade in together over 700 ms, starting at 1000 ms.
		fade(tableLayout, 0, 1, 700, 1000);
		fade(bgColorLay, 0, 1, 700, 1000);
		
		for (int i = 0;i<rowsId.length;i++)
		{
			rows[i]=(LinearLayout) rootContainer.findViewById(rowsId[i]);
			drawLayout(rows[i],liquidTxt[i],typeTxt[i],typeImg[i],i); // to draw the string and image	
			// Each row fades in while sliding up from 50 px below (fromY 50 to 0) over 300 ms,
			// with starts 300 ms apart: 4000, 4300, 4600 and 4900 ms.
			transFade(rows[i],0.f,1.0f,0,0,50,0,300,4000+i*300); // transalting and fading of the layout
			if(i<3) //the texts of the first rows have the same delays whereas the last row fades a bit later 
			{
				// For i = 0, 1 and 2 this gives 6750, 7750 and 8750 ms.
				fade(column1Txt, 0, 1, 300, 4000 + (i*1000) + 2750);
				fade(propertyTxt, 0, 1, 200, 4000 + (i*1000) + 2750);
				fade(conductorValidity, 0, 1, 200, 4000 + (i*1000) + 2750);
			}
			else
			{
				// 4000 + 3000 + 14000 gives 21000 ms for the last row.
				fade(column1Txt, 0, 1, 300, 4000 + (i*1000) + 14000);
				fade(propertyTxt, 0, 1, 200, 4000 + (i*1000) + 14000);
				fade(conductorValidity, 0, 1, 200, 4000 + (i*1000) + 14000);
				
			}
			
		}

		ResourceUtil.forceGcAndNotify();
		playAudio(audio[k]);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	/**
	 * from and to are alpha values between 0 and 1; fillAfter holds the end alpha after the fade
	 * finishes instead of letting it snap back.
	 */
	private void fade(View v,int from, int to,int duration, int delay)
	{ // simple fade function
		AlphaAnimation fade = new AlphaAnimation(from, to);
		fade.setStartOffset(delay);
		fade.setDuration(duration);
		fade.setFillAfter(true);
		v.startAnimation(fade);
	}
	/**
	 * Cells are looked up inside v rather than on the whole screen, because every row holds views
	 * with the same ids.
	 */
	private void drawLayout(View v,String a,String b,String c,int i)
	{  // drawing the string and image in the row
		column1Txt = (TextView)v.findViewById(R.id.liquidTxt);
		column1Txt.setText(a);
		conductorValidity = (ImageView) v.findViewById(R.id.typeImg);
		conductorValidity.setImageBitmap(ResourceUtil.getPngBitmap(c));
		propertyTxt = (TextView)v.findViewById(R.id.propertyTxt);
		propertyTxt.setText(b);
		// Loads the typeface from assets on every call, so it is loaded once per row.
		propertyTxt.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Medium.ttf"));
	}

	/**
	 * Plays audio[k]. The completion listener increments k and calls back in, so f10a, f10b and
	 * f10c play back to back and the chain stops once k reaches 3.
	 */
	private void playAudio(String fileName)
	{ // plays the audio clips one after another
		MediaPlayer.OnCompletionListener o = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				k++;
				if(k<audio.length)
				{
					playAudio(audio[k]);
				}
				
			}
		};
		ResourceUtil.playAudio(audio[k],o);
	}
	public void transFade(View view,float from,float to,int alphaDurection,int alphaDelay,int transDurection,int transDelay,int duration,int delay)
	{ // just to define how the layout animates(test) from one point to another
		AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
		// The parameters named alphaDurection, alphaDelay, transDurection and transDelay are
		// passed as fromX, toX, fromY and toY.
		TranslateAnimation translate = new TranslateAnimation(alphaDurection,alphaDelay,transDurection,transDelay);
		AnimationSet set = ViewHelper.createAnimationSet(true,alphaAnimation,translate);
		// Offset, duration and fillAfter are set on the whole set, so the alpha and the translate
		// run together.
		set.setStartOffset(delay);
		set.setDuration(duration);
		set.setFillAfter(true);
		view.startAnimation(set);
	}
}
