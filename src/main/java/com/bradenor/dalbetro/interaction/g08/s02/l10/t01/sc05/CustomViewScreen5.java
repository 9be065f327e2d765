/*
 * Runs a timed narration screen. It inflates a layout, colours six rounded panels and reveals
 * labels on fixed delays counted from construction. When the first audio clip finishes, it fades
 * that layout out, swaps in a second layout driven by a SeekBarClass and plays a second clip.
 * Every delay is posted on this view, so the whole schedule is relative to the constructor call.
 * convertColorIntoBitmap supplies the state-list background for every panel colour change.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc05;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen5 extends DisposableRelativeLayout
{

	/**
	 * Six panel ids; roundedRectangleArray is allocated with a fixed length of 6, so adding an id
	 * here also needs that size raised.
	 */
	public int						layoutIds[]	= {
		R.id.ppLay1, R.id.ppLay2, R.id.ppLay3, R.id.ppLay4, R.id.ppLay5, R.id.ppLay6
	};
	/**
	 * Twenty-two label ids, matching the fixed size of ostDetais. Indexes 0 to 5 are animated in,
	 * and every later index starts hidden.
	 */
	public int						textIds[]				= {
		R.id.primaryLeftOSTa, R.id.primaryLeftOSTb, R.id.primaryLeftOSTc,
		R.id.primaryRightOSTa, R.id.primaryRightOSTb, R.id.primaryRightOSTc,
		R.id.secondaryLeftOSTa, R.id.secondaryLeftOSTb, R.id.secondaryLeftOSTc,
		R.id.secondaryMiddleOSTa, R.id.secondaryMiddleOSTb, R.id.secondaryMiddleOSTc,
		R.id.secondaryRightOSTa, R.id.secondaryRightOSTb, R.id.secondaryRightOSTc, R.id.secondaryRightOSTd,
		R.id.mentalOSTa, R.id.mentalOSTb, R.id.mentalOSTc,
		R.id.mentalOSTd, R.id.mentalOSTe, R.id.mentalOSTf
	};
	public RelativeLayout[]		roundedRectangleArray;
	public TextView				secondaryTxts;
	public TextView				secondaryBracketTxts;
	public ImageView				secondaryArrow;
	public ImageView				leftArrow;
	public ImageView				rightArrow;
	public RelativeLayout			lineback1;
	public LayoutInflater			minflator;
	public RelativeLayout			rootContainer;
	public DisposableRelativeLayout	msView;
	public Context					context;
	public SeekBar					seekbar;
	public ImageView primaryArrow;
	public ImageView mentalArrow;
	public TextView[] ostDetais;
	public CustomViewScreen5(Context context)
	{
		super(context);
		this.context = context;
		msView = this;
		minflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) minflator.inflate(R.layout.cbse_g08_s02_l10_t01_sc03, null);

		addView(rootContainer);
		((RelativeLayout) rootContainer.findViewById(R.id.categoriesLayout)).setBackgroundColor(Color.parseColor("#383838"));
		
		secondaryArrow=(ImageView)findViewById(R.id.secondaryArrow);
		secondaryBracketTxts=(TextView)findViewById(R.id.secondaryBracketTxts);
		secondaryTxts=(TextView)findViewById(R.id.secondaryTxts);
		// Must have room for every layoutIds entry, or the loop below overflows.
		roundedRectangleArray=new RelativeLayout[6];
		for(int i=0;i<layoutIds.length;i++)
		{
			roundedRectangleArray[i]=(RelativeLayout)findViewById(layoutIds[i]);
			// Pressed and regular colours are the same, so the panels show no visible press
			// feedback.
			roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#EEEEEE","#EEEEEE"));
		}
		
		// At 4 s, panels 0 and 1 switch to their highlight background.
		postDelayed(new Runnable()
		{
			@Override
			public void run() {
				for(int i=0;i<2;i++)
				{
					roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#1C8268","#1C8268"));
				}
			}
		}, 4000);
		
		
		// The 11 s, 12 s and 13 s steps restyle the secondary text, then its bracket text, then
		// its arrow, one per second.
		postDelayed(new Runnable()
		{
			@Override
			public void run() {
				secondaryTxts.setTextColor(Color.parseColor("#1DE9B6"));
			}
		}, 11000);
		postDelayed(new Runnable()
		{
			@Override
			public void run() {
				secondaryBracketTxts.setTextColor(Color.parseColor("#1DE9B6"));
				
			}
		}, 12000);
		postDelayed(new Runnable()
		{
			@Override
			public void run() {
				secondaryArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_orange"));
				
			}
		}, 13000);
		// At 14 s, panels 2 to 5 change colour. Index 3 gets the same colour as the secondary text
		// from 11 s, and the others share another colour.
		postDelayed(new Runnable()
		{
			@Override
			public void run() {
				for(int i=2;i<layoutIds.length;i++)
				{
					
					if(i==3)
					{
						roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#1DE9B6","#1DE9B6"));
					}else
					{
						roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#898989","#898989"));
					}
				}
				
			}
		}, 14000);
		
		leftArrow=(ImageView)findViewById(R.id.leftArrow);
		rightArrow=(ImageView)findViewById(R.id.rightArrow);
		leftArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
		rightArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
		// Horizontal positions are given in dp and converted to pixels, so the arrows land in the
		// same place on any screen density.
		leftArrow.setX(ResourceUtil.getDpAsPixelX(114));
		rightArrow.setX(ResourceUtil.getDpAsPixelX(569));
		
		primaryArrow = (ImageView)findViewById(R.id.primaryArrow);
		mentalArrow = (ImageView)ViewHelper.setImageAndFindView("arrow_gray",primaryArrow,this,R.id.mentalArrow);
		mentalArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
		
		ostDetais = new TextView[22];
		for(int i=0;i<textIds.length;i++)
		{
			ostDetais[i] = (TextView)findViewById(textIds[i]);
			// Labels 0 to 5 slide down from -10 px while fading in, over 400 ms, starting 5000 ms
			// after construction; the rest are hidden.
			if(i>=6)
			{
				ostDetais[i].setVisibility(INVISIBLE);
			}else
			{
				transFadeView(ostDetais[i],-10, 0, 0, 1, 400, 5000);
			}
		}
		postThreadDelayed(new Runnable()
		{
			
			@Override
			public void run()
			{
			}
		}, 16000);
		
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l10_t01_sc05_vo", new MediaPlayer.OnCompletionListener()
		{
			
			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				// Fades out to 0.1 over 500 ms. The layout swap below is posted for when this fade
				// ends.
				fade(rootContainer, R.layout.cbse_g08_s02_l10_t01_sc03, 1.0f, 0.1f, 500, 0, false);
				postDelayed(new Runnable()
				{
					
					@Override
					public void run()
					{
						// The old layout is removed before the new one is added, so only one
						// layout is shown. Reassigning rootContainer makes the following fade and
						// SeekBarClass act on the new layout.
						removeView(rootContainer);
						rootContainer = (RelativeLayout) minflator.inflate(R.layout.cbse_g08_s02_l10_t01_sc05a, null);
						addView(rootContainer);
						fade(rootContainer, R.layout.cbse_g08_s02_l10_t01_sc03, 0.1f, 1.0f, 500, 0, true);
						// SeekBarClass attaches its own listeners and delays to the new layout and
						// to this view, so it needs no stored reference.
						new SeekBarClass(rootContainer, msView);
						ResourceUtil.playAudio("cbse_g08_s02_l10_t01_sc05_vo2");
					}
				}, 500);
				
			}
		});
		
	}
	
	/**
	 * Animates the layout's alpha from startAlpha to endAlpha over duration ms, beginning after
	 * delay ms.
	 */
	private void fade(RelativeLayout layout, final int scr, float startAlpha,
			float endAlpha, int duration, int delay, final boolean start) {
		ObjectAnimator fade = ObjectAnimator.ofFloat(layout, "alpha", startAlpha, endAlpha);
		fade.setStartDelay(delay);
		fade.setDuration(duration);
		fade.start();
		fade.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
				if (start) {
					
				}
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
				
				
			}
		});
	}

	/**
	 * Moves the view vertically from startY to endY pixels over duration ms. Both animations wait
	 * offset ms before starting, and fillAfter keeps the final position once the movement ends.
	 */
	private void transFadeView(View view, int startY, int endY, int startAlpha, int endAlpha, int duration, int offset)
	{
		TranslateAnimation translate = new TranslateAnimation(0, 0, startY, endY);
		translate.setDuration(duration);
		translate.setStartOffset(offset);
		translate.setFillAfter(true);
		
		AlphaAnimation fade = new AlphaAnimation(startAlpha, endAlpha);
		// The fade lasts a fixed 200 ms regardless of duration, so the view is fully opaque well
		// before it stops moving.
		fade.setDuration(200);
		
		
		AnimationSet as = ViewHelper.alphaOffsetAnimationSet(fade, offset, true, false);
		
		ViewHelper.addTwoAndStart(as, translate, fade, view, as);
	}

	/**
	 * Builds a two-state background: one drawable is filled with pressedColor for the pressed
	 * state and the other with regularColor for every other state.
	 */
	public StateListDrawable convertColorIntoBitmap(String pressedColor, String regularColor)
	{
		StateListDrawable gdlist = null;

		GradientDrawable gd = new GradientDrawable(
			GradientDrawable.Orientation.TL_BR,
			new int[] {
				Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE
			});

		ViewHelper.configureGradient(gd, GradientDrawable.RADIAL_GRADIENT, 140.0f, 0, 0.45f);
		
		// setColor switches a GradientDrawable to a single solid fill, so the blue and red
		// gradient colours given above do not show.
		gd.setColor(Color.parseColor(pressedColor));
		gd.setCornerRadii(new float[] {
			4, 4, 4, 4, 4, 4, 4, 4, 4
		});

		
		GradientDrawable gradientDrawable = new GradientDrawable(
			GradientDrawable.Orientation.TL_BR,
			new int[] {
				Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE
			});
		
		ViewHelper.configureGradient(gradientDrawable, GradientDrawable.RADIAL_GRADIENT, 140.0f, 0, 0.45f);
		
		gradientDrawable.setColor(Color.parseColor(regularColor));
		
		
		gdlist = ViewHelper.setCornerRadiiDrawable(gradientDrawable, new float[] {
			4, 4, 4, 4, 4, 4, 4, 4, 4
		});
		

		// The pressed entry must be added before the wildcard, because a StateListDrawable uses
		// the first state that matches and the wildcard matches every state.
		gdlist.addState(new int[] { android.R.attr.state_pressed }, gd);
		gdlist.addState(StateSet.WILD_CARD, gradientDrawable);
		return gdlist;
	}

}
