/*
 * Runs a five-reaction quiz screen through one click handler that shares its int and boolean
 * arrays with whoever built it. Opening an example (example1 to example5) animates the second
 * layout in and then loads that reaction after 2000 ms. The example11 to example55 tiles switch
 * reactions from there. Picking one of the five answer tiles records a choice code and a tile
 * index and enables text[19]. Submitting then colors the choice against a fixed expected tile for
 * the current reaction and marks that reaction answered, so a later visit replays the stored
 * result. In text, slots 5 to 9 are reaction tiles, 10 to 14 answer tiles and 15 to 18 formula
 * labels.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc06;

import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{
	/**
	 * showSecondLay fades relative[0] out and relative[1] in. The reaction methods fade in
	 * relative[3] on the first reaction shown and relative[4] on every later one.
	 */
	public RelativeLayout[] relative;
	public LinearLayout[] linear;
	/**
	 * Slot n-1 holds the text index (10 to 14) of the tile submitted for reaction n, which
	 * myAnswer reads to replay that result.
	 */
	public int[] indexValue;
	public TextView[] text;
	/**
	 * Slot 1 is the current reaction (1 to 5). Slot 2 is the chosen answer code (1 to 5, or 0
	 * after a reset). Slot 3 is the chosen tile's text index, always code + 9, so combustion 1
	 * maps to 10 and oxidation 5 maps to 14.
	 */
	public int[] indexCheck;
	/**
	 * Slots 0 to 4 turn true once reaction 1 to 5 has been submitted. Slot 5 turns true once any
	 * reaction has been shown.
	 */
	public boolean[] clickEnable;
	public ImageView rightShadow;
	public DisposableRelativeLayout msView;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Stays 0 until voStr has started the intro audio, then is set to 1 so the audio never plays
	 * again from this listener.
	 */
	public int k = 0;
	public ClickListener(DisposableRelativeLayout msView,TextView[] text,LinearLayout[] linear,RelativeLayout[] relative,int[] indexCheck,boolean[] clickEnable, int[] indexValue,ImageView rightShadow) {
		this.msView		= msView;
		this.linear 	= linear;
		this.relative	= relative;
		this.indexCheck	= indexCheck;
		this.clickEnable = clickEnable;
		this.text       =text;
		this.indexValue = indexValue;
		this.rightShadow = rightShadow;
	}

	@Override
	public void onClick(View v) {
		// The five answer tiles first reset all answer tiles and then record their own code and
		// index. Their highlight color is "#00b0ff", and disabling the chosen tile stops it being
		// picked twice in a row.
		switch (v.getId()) {
		case R.id.combustion:
			defaultValueOfbuttons();
			indexCheck[2] = 1;
			indexCheck[3]  = 10;
			text[10].setEnabled(false);
			ResourceUtil.setBackgroundCompat(text[10], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
			break;
		case R.id.hydrogenation:
			defaultValueOfbuttons();
			indexCheck[2] = 2;
			indexCheck[3]  = 11;
			text[11].setEnabled(false);
			ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
			break;
		case R.id.substitution:
			defaultValueOfbuttons();
			indexCheck[2] = 3;
			indexCheck[3]  = 12;
			text[12].setEnabled(false);
			ResourceUtil.setBackgroundCompat(text[12], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
			break;
		case R.id.oxidation:
			defaultValueOfbuttons();
			indexCheck[2] = 5;
			indexCheck[3]  = 14;
			text[14].setEnabled(false);
			ResourceUtil.setBackgroundCompat(text[14], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
			break;
		case R.id.saponification:
			
			defaultValueOfbuttons();
			indexCheck[2] = 4;
			indexCheck[3]  = 13;
			text[13].setEnabled(false);
			ResourceUtil.setBackgroundCompat(text[13], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
			break;
		// Example buttons open the second layout. The double-digit example buttons call
		// defaultValue before the reaction method, so the reaction can re-lock tiles that
		// defaultValue has just enabled.
		case R.id.submit:
			submit();
			break;
			
		case R.id.example1:
			showSecondLay(1);
			voStr();
			break;
		case R.id.example2:
			showSecondLay(2);
			voStr();
			break;
		case R.id.example3:
			showSecondLay(3);
			voStr();
			break;
		case R.id.example4:
			showSecondLay(4);
			voStr();
			break;
		case R.id.example5:
			showSecondLay(5);
			voStr();
			break;
			
		case R.id.example11:
			defaultValue();
			reaction1();
			break;
		case R.id.example22:
			defaultValue();
			reaction2();
			break;
		case R.id.example33:
			defaultValue();
			reaction3();
			break;
		case R.id.example44:
			defaultValue();
			reaction4();
			break;
		case R.id.example55:
			defaultValue();
			reaction5();
			break;	
		default:break;	
		}
		
	}
	
	/**
	 * Replays a stored submission for the current reaction. It resets the answer tiles and paints
	 * the stored tile "#227b00" if it equals the expected tile, else "#ed145b". Then it paints the
	 * expected tile "#227b00", which overwrites the first paint when they match.
	 */
	private void myAnswer() 
	{
		for(int indexCount=10;indexCount<15;)
		{
			// The counter only advances through the value the helper returns, so the loop ends
			// only once that value reaches 15.
			indexCount = ViewHelper.setBackgroundStateSum("#7fd4ff", "#ba68c8", 0, text[indexCount], indexCount,1);
		}
		
		
		
		// Each reaction has a fixed expected tile: 1 → text[11], 2 → text[13], 3 → text[10], 4 →
		// text[14], 5 → text[12]. Any other value of indexCheck[1] paints nothing.
		if(indexCheck[1]==1)
		{
			// Debug message, built but not shown
			ViewHelper.newStringBuilder("indexCheck value 0").append(indexValue[0]).toString();
			if(indexValue[0]==11)
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[0]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[0]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		else if(indexCheck[1]==2)
		{
			if(indexValue[1]==13)
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[1]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[1]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[13], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		else if(indexCheck[1]==3)
		{
			
			if(indexValue[2]==10)
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[2]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[2]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[10], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
			
		}
		else if(indexCheck[1]==4)
		{
			
			if(indexValue[3]==14)
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[3]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[3]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[14], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		else if(indexCheck[1]==5)
		{
			if(indexValue[4]==12)
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[4]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexValue[4]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[12], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		
	}
	/**
	 * Shows reaction 1. If it has already been submitted, the stored answer is replayed and the
	 * answer tiles are locked. The reaction tiles are re-enabled except for its own tile, text[5],
	 * which is highlighted. Its formula and condition strings go into text[15] to text[18].
	 */
	private void reaction1()
	{
		indexCheck[1] = 1;  
		// clickEnable[0] is only set by submit for reaction 1, so an unanswered reaction keeps its
		// answer tiles as the caller left them.
		if(clickEnable[0])
		{
			myAnswer();
			for(int index=10;index<15;index++)
			{
				text[index].setEnabled(false);
			}
		}
		
		for(int index=5;index<10;index++)
		{
			text[index].setEnabled(true);
		}
		
		// The first reaction shown fades in relative[3]. After clickEnable[5] is set below, every
		// later call fades in relative[4] instead.
		if(!clickEnable[5])
		{
			
			viewAnimation.animateAlphaTranslateDelayed(relative[3], 0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		else
		{
			viewAnimation.animateAlphaTranslateDelayed(relative[4], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		
		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
		text[5].setEnabled(false);
		
		// Html.fromHtml renders the sub and small tags so the digits appear as subscripts.
		text[15].setText(Html.fromHtml("C<sub><small>2</small></sub>H<sub><small>4</small></sub> + H<sub><small>2</small></sub>"));
		text[16].setText(Html.fromHtml("C<sub><small>2</small></sub>H<sub><small>6</small></sub>"));
		text[17].setText("Nickel or");
		text[18].setText("Palladium");         
	
		
		clickEnable[5] = true;
		}
	
		
	/**
	 * Same steps as reaction1, for reaction 2. It uses clickEnable[1] and its own tile text[6],
	 * and its expected tile is text[13].
	 */
	private void reaction2()
	{
		indexCheck[1] = 2;  
		if(clickEnable[1])
		{
			myAnswer();
			for(int index=10;index<15;index++)
			{
				text[index].setEnabled(false);
			}
		}
		
		for(int index=5;index<10;index++)
		{
			text[index].setEnabled(true);
		}
		
		if(!clickEnable[5])
		{
			
			viewAnimation.animateAlphaTranslateDelayed(relative[3], 0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		else
		{
			viewAnimation.animateAlphaTranslateDelayed(relative[4], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
		text[6].setEnabled(false);
		text[15].setText(Html.fromHtml("CH<sub><small>3</small></sub>COOH + C<sub><small>2</small></sub>H<sub><small>5</small></sub>OH"));
		text[16].setText(Html.fromHtml("CH<sub><small>3</small></sub>COOC<sub><small>2</small></sub>H<sub><small>5</small></sub> + H<sub><small>2</small></sub>O"));
		text[17].setText("Conc.");
		text[18].setText("Sulphuric acid");         
	
		
		clickEnable[5] = true;
		}

	
	/**
	 * Same steps as reaction1, for reaction 3. It uses clickEnable[2] and tile text[7], its
	 * expected tile is text[10], and it blanks both condition labels.
	 */
	private void reaction3()
	{
		indexCheck[1] = 3;  
		if(clickEnable[2])
		{
			myAnswer();
			for(int index=10;index<15;index++)
			{
				text[index].setEnabled(false);
			}
		}
		
		for(int index=5;index<10;index++)
		{
			text[index].setEnabled(true);
		}
		
		if(!clickEnable[5])
		{
			
			viewAnimation.animateAlphaTranslateDelayed(relative[3], 0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		else
		{
			viewAnimation.animateAlphaTranslateDelayed(relative[4], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		
		ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
		text[7].setEnabled(false);
		text[15].setText(Html.fromHtml("2C<sub><small>12</small></sub>H<sub><small>26</small></sub> + 37O<sub><small>2</small></sub>(g)"));
		text[16].setText(Html.fromHtml("24CO<sub><small>2</small></sub>+ 26H<sub><small>2</small></sub>O + Heat and Light"));
		text[17].setText("");       
		text[18].setText("");
		
		clickEnable[5] = true;
		}
	
	/**
	 * Same steps as reaction1, for reaction 4. It uses clickEnable[3] and tile text[8], and its
	 * expected tile is text[14].
	 */
	private void reaction4()
	{
		indexCheck[1] = 4;  
		if(clickEnable[3])
		{
			myAnswer();
			for(int index=10;index<15;index++)
			{
				text[index].setEnabled(false);
			}
		}
		
		for(int index=5;index<10;index++)
		{
			text[index].setEnabled(true);
		}
		
		if(!clickEnable[5])
		{
			
			viewAnimation.animateAlphaTranslateDelayed(relative[3], 0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		else
		{
			viewAnimation.animateAlphaTranslateDelayed(relative[4], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		
		ResourceUtil.setBackgroundCompat(text[8], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
		text[8].setEnabled(false);
		
		text[15].setText(Html.fromHtml("3C<sub><small>2</small></sub>H<sub><small>5</small></sub>OH "));
		text[16].setText(Html.fromHtml("3CH<sub><small>3</small></sub>COOH + Heat and Light"));
		text[17].setText(Html.fromHtml("Alk. KMnO<sub><small>4</small></sub>"));
		text[18].setText(""); 
		
		
		clickEnable[5] = true;
		}
	
	/**
	 * Same steps as reaction1, for reaction 5. It uses clickEnable[4] and tile text[9], and its
	 * expected tile is text[12].
	 */
	public void reaction5()
	{
		indexCheck[1] = 5;  
		if(clickEnable[4])
		{
			myAnswer();
			for(int index=10;index<15;index++)
			{
				text[index].setEnabled(false);
			}
		}
		
		for(int index=5;index<10;index++)
		{
			text[index].setEnabled(true);
		}
		
		if(!clickEnable[5])
		{
			
			viewAnimation.animateAlphaTranslateDelayed(relative[3], 0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		else
		{
			viewAnimation.animateAlphaTranslateDelayed(relative[4], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
			
		}
		
		ResourceUtil.setBackgroundCompat(text[9], ResourceUtil.createColorStateDrawable("#00b0ff", "#00b0ff", 0));
		text[9].setEnabled(false);
		text[15].setText(Html.fromHtml("CH<sub><small>4</small></sub> + Cl<sub><small>2</small></sub>"));
		text[16].setText(Html.fromHtml("CH<sub><small>3</small></sub>Cl + HCl"));
		text[17].setText(Html.fromHtml(""));
		text[18].setText(""); 
		
		
		clickEnable[5] = true;
		}
	
	
	/**
	 * Labels text[19] and resets the answer tiles, then paints only the expected tile of the
	 * current reaction with "#227b00". No chosen tile is colored here.
	 */
	private void showAnswer()
	{
		text[19].setText("My Answer");
		clickEnable[1] = true;
		
		
		for(int indexCount=10;indexCount<15;)
		{
			indexCount = ViewHelper.setBackgroundStateSum("#7fd4ff", "#ba68c8", 0, text[indexCount], indexCount,1);
		}
		
		if(indexCheck[1]==1)
		{
			ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		else if(indexCheck[1]==2)
		{
			ResourceUtil.setBackgroundCompat(text[13], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		else if(indexCheck[1]==3)
		{
			ResourceUtil.setBackgroundCompat(text[10], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
			
		}
		else if(indexCheck[1]==4)
		{
			
			ResourceUtil.setBackgroundCompat(text[14], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		else if(indexCheck[1]==5)
		{
			
			 ResourceUtil.setBackgroundCompat(text[12], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		
	}

	
	
	/**
	 * Locks tiles 0 to 9 and swaps relative[0] for relative[1]. It then starts staggered
	 * animations, with timing values rising from 1500 to 4500, and linear[0] also starts 200 dp to
	 * the side. The chosen reaction i loads later on a delay.
	 */
	private void showSecondLay(final int i)
	{
		
		for (int index = 0; index < 10; index++) {
			text[index].setEnabled(false);
		}
		viewAnimation.animateAlphaTranslateDelayed(relative[0], 1, 0f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
		viewAnimation.animateAlphaTranslateDelayed(relative[1], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 500, 500, 500);
		
		
		viewAnimation.animateAlphaTranslateDelayed(linear[0], 0f, 1f, ResourceUtil.getDpAsPixelX(200), 0.0f, 0.0f, 0.0f, 500, 1500, 500, 1500);
		viewAnimation.animateAlphaTranslateDelayed(linear[1], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 3500, 500, 3500);
		viewAnimation.animateAlphaTranslateDelayed(linear[2], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 3800, 500, 3800);
		viewAnimation.animateAlphaTranslateDelayed(text[19], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 4000, 500, 4000);
		viewAnimation.animateAlphaTranslateDelayed(rightShadow, 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 2000, 500, 2000);
		viewAnimation.animateAlphaTranslateDelayed(text[20], 0f, 1f, 0.0f, 0.0f, 0.0f, 0.0f, 500, 4500, 500, 4500);
		
		
		// The reaction loads 2000 ms later on msView. Any i outside 1 to 5 loads nothing.
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(i==1)
				{
					reaction1();
				}
				else if(i==2)
				{
					reaction2();
				}
				else if(i==3)
				{
					reaction3();
				}
				else if(i==4)
				{
					reaction4();
				}
				else if(i==5)
				{
					reaction5();
				}
			}
		}, 2000);
		
		// The 6000 ms post re-enables all five reaction tiles, which includes the tile the delayed
		// reaction method disabled for itself.
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				text[5].setEnabled(true);
				text[6].setEnabled(true);
				text[7].setEnabled(true);
				text[8].setEnabled(true);
				text[9].setEnabled(true);
			}
		}, 6000);
	}
	
	/**
	 * Locks the answer tiles and, for the current reaction n, sets clickEnable[n-1] and stores the
	 * chosen index in indexValue[n-1]. It colors that tile by whether the choice code equals the
	 * reaction's expected code. For example, on reaction 1 picking combustion (code 1, tile 10)
	 * paints text[10] "#ed145b" and text[11] "#227b00".
	 */
	private void submit()
	{
		for(int index=10;index<15;index++)
		{
			text[index].setEnabled(false);
		}
		// Each branch's expected code is its expected tile minus 9, e.g. reaction 1 expects code
		// 2, which is tile 11.
		if(indexCheck[1]==1)
		{
			clickEnable[0]=true;
			
			indexValue[0] = indexCheck[3];
			
			if(indexCheck[2]==2)
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		else if(indexCheck[1]==2)
		{
			clickEnable[1]=true;
			indexValue[1] = indexCheck[3];
			if(indexCheck[2]==4)
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[13], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		else if(indexCheck[1]==3)
		{
			clickEnable[2]=true;
			
			indexValue[2] = indexCheck[3];
			
			if(indexCheck[2]==1)
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[10], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
			
		}
		else if(indexCheck[1]==4)
		{
			
			indexValue[3] = indexCheck[3];
			clickEnable[3]=true;
			
			if(indexCheck[2]==5)
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[14], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		else if(indexCheck[1]==5)
		{
			clickEnable[4]=true;
			
			indexValue[4] = indexCheck[3];
			if(indexCheck[2]==3)
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			}
			else
			{
				 ResourceUtil.setBackgroundCompat(text[indexCheck[3]], ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
				 
			}
			 ResourceUtil.setBackgroundCompat(text[12], ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			
		}
		
		// Submit is dimmed and disabled until the next answer choice calls defaultValueOfbuttons
		// again.
		text[19].setAlpha(0.4f);
		text[19].setEnabled(false);
		
	}
	
	/**
	 * Disables and dims text[19], then enables tiles 5 to 14 and restores their default
	 * backgrounds. It runs before each reaction switch.
	 */
	public void defaultValue()
	{
		text[19].setEnabled(false);
		text[19].setAlpha(0.4f);
	for (int index = 5; index < 15; index++) {
		text[index].setEnabled(true);
		if(index<10)
		{
			// A reaction tile's second color is "#896b9d" once clickEnable[index-5] marks that
			// reaction submitted, else "#ffffff". This keeps answered reactions visible.
			ResourceUtil.setBackgroundCompat(text[index], ResourceUtil.createColorStateDrawable("#7fd4ff",(clickEnable[index-5]) ? "#896b9d" : "#ffffff", 0));
		}
		if(index>9 && index<15)
		{
			ResourceUtil.setBackgroundCompat(text[index], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
		}
		
	}
}
	/**
	 * Clears the choice code to 0 while leaving indexCheck[3] alone, then re-enables and resets
	 * answer tiles 10 to 14. It also makes text[19] clickable at full opacity.
	 */
	public void defaultValueOfbuttons()
	{
		indexCheck[2] = 0;
		for (int index = 10; index < 15;) {
			text[index].setEnabled(true);
			index = ViewHelper.setBackgroundStateSum("#7fd4ff", "#ba68c8", 0, text[index], index,1);
			
		}
		text[19].setEnabled(true);
		text[19].setAlpha(1f);
		// Routing text[19] clicks to this listener is what lets the onClick switch act on them.
		text[19].setOnClickListener(this);
		
		
	}
	/**
	 * Starts the intro audio on the first call only. The player is released when playback
	 * completes.
	 */
	public void voStr(){
		/*
		 * Sound here
		 */
		
		if(k == 0)
		{
			
			ResourceUtil.playAudio("cbse_g10_s02_l04_t4_01_01_b", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                   mp.release();
                }
            });
			k = 1;
		}
		
		
	}
}
