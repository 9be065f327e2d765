/*
 * Runs one quiz screen. It inflates its layout, binds and fills its views, then narrates and
 * animates a question followed by two answer options. Tapping an option recolors it, shakes or
 * pulses it, plays feedback audio and swaps the question text for the answer text. Tapping menu
 * options 2 or 3 requests another state and registers teardown. The animation fields are shared
 * and rebuilt on each call, and clicks stay disabled while narration plays until the completion
 * listener re-enables them.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

//CBSE_G08_S02_L08_T01_SC07
public class CustomViewScreen7 extends DisposableRelativeLayout implements AnimationListener 
{
	public Context context;
	public RelativeLayout menuLayout, menuOption1, menuOption2, menuOption3;
	public RelativeLayout numberScreenLayout1;
	public RelativeLayout elephantAnsOption1, elephantAnsOption2;
	public TextView txtVwOption1, txtVwOption2, txtVwOption3;
	public ImageView numberGrassImgVw, eleShadow1, eleShadow2, elephantImgVw1, elephantImgVw2, elephantImgVw12,
	elephantImgVw22;
	public TextView cellQuesTxtVw, cellAnsTxtVw, cellAnsTitleTxtVw;
	/**
	 * These animation fields are overwritten by each helper call, so after any call they hold only
	 * the most recent animation built.
	 */
	public AlphaAnimation fadeInAnim, fadeOutAnim;
	public AnimationSet transFadeSet, negativeEffectSet, positiveEffectSet;
	public ScaleAnimation zoomInAnim, zoomOutAnim;
	public TranslateAnimation transAnim, transCellResp;
	public GradientDrawable roundRect;
	/**
	 * Asset names assigned by declareAudio and handed to ResourceUtil.playAudio.
	 */
	public String mpNumberScreen1, mpPositiveNumberScreen1, mpNegativeNumberScreen1;
	public OnCompletionListener voCompListener, audioNumberScreen1;
	/**
	 * The inflated layout, added as this view's only child, so findViewById on this reaches its
	 * views.
	 */
	public final RelativeLayout rootContainer;
	
	public CustomViewScreen7(Context context)
	{
		super(context);
		this.context = context;
		
		rootContainer = (RelativeLayout) ((LayoutInflater)
		context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s02_l08_t01_sc07, null);
		addView(rootContainer);
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		
		// Views must be bound and asset names set before animateNumberScreen1, which reads both.
		declareParams();
		declareAudio();
		ResourceUtil.forceGcAndNotify();
		animateNumberScreen1();
	}
	
	/**
	 * Shared by menu and answer views. Returning false lets the view go on to its click handling.
	 */
	class MyTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			switch(event.getAction() & MotionEvent.ACTION_MASK)
			{
				case MotionEvent.ACTION_DOWN: // finger pressed
				{
					// Everything is disabled so a second finger cannot start another option. The
					// touched view is re-enabled because a disabled view would not deliver the
					// click.
					disableClicks();
					view.setEnabled(true);
					
					if(view == menuOption1 || view == menuOption2 || view == menuOption3)
					{
						resetMenuHeader();
					}
					view.setBackgroundColor(Color.parseColor("#00BFFF"));
					break;
				}
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP: // finger released
				{
					enableClicks();
					
					if(view == elephantAnsOption1 || view == elephantAnsOption2)
					{
						// Answer options get their rounded drawable back, since the press color
						// above replaced their background.
						fillRoundRectBgColor(view, "#32CD32");
					}
					else
					{
						view.setBackgroundColor(Color.TRANSPARENT);
					}
					break;
				}
				default:
				{
					break;
				}
			}
			return false;
		}
	}//end MyTouchListener
	
	/**
	 * Plays the answer reveal. The question slides up 50dp and fades over 200ms. The title drops
	 * in over 500ms, and its end triggers onAnimationEnd to remove the options. The answer text
	 * slides down from 30dp above, fading in between 2000ms and 2500ms.
	 */
	private void animateCellButtonResponse()
	{
		elephantAnsOption1.setEnabled(false);
		elephantAnsOption2.setEnabled(false);
		
		cellQuesTxtVw.setVisibility(INVISIBLE);
		cellAnsTxtVw.setVisibility(VISIBLE);
		cellAnsTitleTxtVw.setVisibility(VISIBLE);
		
		// Hidden first so the elephants stay gone once their fade-out ends. A view with a running
		// animation is still drawn.
		elephantImgVw1.setVisibility(INVISIBLE);
		elephantImgVw2.setVisibility(INVISIBLE);
		
		fadeOutAnim = new AlphaAnimation(1, 0);
		fadeOutAnim.setDuration(1000);
		fadeOutAnim.setStartOffset(1000);
		elephantImgVw1.startAnimation(fadeOutAnim);
		elephantImgVw2.startAnimation(fadeOutAnim);
		
		transFadeView(cellQuesTxtVw, 0, 0, 0, -50, 0, 200, true);
		
		transCellResp = new TranslateAnimation(0, 0, -50, 0);
		transCellResp.setDuration(500);
		transCellResp.setStartOffset(0);
		// The listener is attached only to this title animation, and onAnimationEnd matches
		// against this field.
		transCellResp.setAnimationListener(CustomViewScreen7.this);
		
		fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(500);
		fadeInAnim.setStartOffset(0);
		
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transCellResp);
		transFadeSet.addAnimation(fadeInAnim);
		
		cellAnsTitleTxtVw.startAnimation(transFadeSet);
		
		transFadeView(cellAnsTxtVw, 0, 0, -30, 0, 2000, 500, false);
	}
	
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// Only the latest transCellResp matches, because each reveal reassigns the field.
		if(animation == transCellResp)
		{
			elephantAnsOption1.setVisibility(INVISIBLE);
			elephantAnsOption2.setVisibility(INVISIBLE);
			
			// The options slide apart by 50dp each way while fading over 500ms. They were made
			// invisible beforehand, so they remain hidden afterward.
			transFadeView(elephantAnsOption1, 0, -50, 0, 0, 0, 500, true);
			transFadeView(elephantAnsOption2, 0, 50, 0, 0, 0, 500, true);
		}
	}
	
	/**
	 * Shakes the view: it moves 0 to -30dp over 150ms, then -30dp to +30dp over 300ms, then back
	 * to 0. The 450 passed to the helper equals the first two legs' 150+300ms.
	 */
	private void animateNegativeEffect(View view)
	{
		TranslateAnimation trans1 = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(-30), 0, 0);
		trans1.setDuration(150);
		// Fill-after holds each leg's end position until the next leg takes over.
		trans1.setFillAfter(true);
		
		TranslateAnimation trans2 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-30), ResourceUtil.getDpAsPixelX(30), 0, 0);
		trans2.setDuration(300);
		trans2.setStartOffset(150);
		trans2.setFillAfter(true);
		
		TranslateAnimation trans3 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(30), 0, 0, 0);
		trans3.setDuration(150);

		negativeEffectSet = ViewHelper.alphaOffsetAnimationSet(trans3, 450, true, false);
		negativeEffectSet.addAnimation(trans1);
		negativeEffectSet.addAnimation(trans2);
		negativeEffectSet.addAnimation(trans3);
		
		view.startAnimation(negativeEffectSet);
	}
	
	/**
	 * Three scales run back to back: 0–250ms, 250–750ms and 750–1000ms after offsetTime. In a set
	 * they multiply, so the view shrinks to 0.9, peaks at 0.9×1.3=1.17, and rests at
	 * 1.17×0.85≈0.99, held by fill-after.
	 */
	private void animatePostiveEffect(View view, int offsetTime, int pivotX, int pivotY)
	{
		ScaleAnimation zoomOut1 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 
				ResourceUtil.getDpAsPixelX(pivotX), 
				ResourceUtil.getDpAsPixelX(pivotY));
		zoomOut1.setDuration(250);
		zoomOut1.setStartOffset(offsetTime);
		
		ScaleAnimation zoomIn = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, 
				ResourceUtil.getDpAsPixelX(pivotX), 
				ResourceUtil.getDpAsPixelX(pivotY));
		zoomIn.setDuration(500);
		zoomIn.setStartOffset(offsetTime + 250);
		
		ScaleAnimation zoomOut2 = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f, 
				ResourceUtil.getDpAsPixelX(pivotX), 
				ResourceUtil.getDpAsPixelX(pivotY));
		zoomOut2.setDuration(250);
		zoomOut2.setStartOffset(offsetTime + 750);

		positiveEffectSet = new AnimationSet(false);
		positiveEffectSet.addAnimation(zoomOut1);
		positiveEffectSet.addAnimation(zoomIn); 
		positiveEffectSet.addAnimation(zoomOut2);
		positiveEffectSet.setFillAfter(true);
		
		view.startAnimation(positiveEffectSet);
	}

	/**
	 * Opening sequence. The question slides down from 50dp above, fading in at 2000ms. At 5000ms
	 * the two options slide inward from 50dp out on each side.
	 */
	private void animateNumberScreen1()
	{
		// This only builds voCompListener. It must run before the ResourceUtil.playAudio call
		// below, which passes that listener.
		playAudio();
		disableClicks();
		
		txtVwOption1.setTextColor(Color.parseColor("#039AFF"));
		ResourceUtil.playAudio(mpNumberScreen1, voCompListener);
		fillRoundRectBgColor(elephantAnsOption1, "#32CD32");
		fillRoundRectBgColor(elephantAnsOption2, "#32CD32");
		
		numberScreenLayout1.setVisibility(VISIBLE);
		
		transFadeView(cellQuesTxtVw, 0, 0, -50, 0, 2000, 500, false);
		
		transFadeView(elephantAnsOption1, -50, 0, 0, 0, 5000, 500, false);
		transFadeView(elephantAnsOption2, 50, 0, 0, 0, 5000, 500, false);
		
		// Answer listeners are attached here rather than in declareParams, together with the intro
		// that shows them.
		elephantAnsOption1.setOnClickListener(new MyClickListener());
		elephantAnsOption2.setOnClickListener(new MyClickListener());
		
		elephantAnsOption1.setOnTouchListener(new MyTouchListener());
		elephantAnsOption2.setOnTouchListener(new MyTouchListener());
	}
	
	class MyClickListener implements OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			ResourceUtil.playSfxSound();
			
			if(view == menuOption2)
			{
				txtVwOption2.setTextColor(Color.parseColor("#039AFF"));
				// Menu option 2 requests state 2 and option 3 requests state 4. Both then register
				// teardown through loadScreen.
				ResourceUtil.requestStateW(2);
				loadScreen();
			}
			else if(view == menuOption3)
			{
				txtVwOption3.setTextColor(Color.parseColor("#039AFF"));
				ResourceUtil.requestStateW(4);
				loadScreen();
			}
			else if(view == elephantAnsOption1)
			{
				// Per the title texts, option 1 is the wrong answer and option 2 the right one.
				// Each answer locks clicks until the feedback audio completes.
				disableClicks();
				fillRoundRectBgColor(elephantAnsOption1, "#B22222");
				cellAnsTitleTxtVw.setText("No! That's not correct!");
				animateNegativeEffect(elephantAnsOption1);
				ResourceUtil.playAudio(mpNegativeNumberScreen1, voCompListener);
				animateCellButtonResponse();
			}
			else if(view == elephantAnsOption2)
			{
				disableClicks();
				fillRoundRectBgColor(elephantAnsOption2, "#006400");
				cellAnsTitleTxtVw.setText("That's correct!");
				animatePostiveEffect(elephantAnsOption2, 0, 115, 23);
				ResourceUtil.playAudio(mpPositiveNumberScreen1, voCompListener);
				animateCellButtonResponse();
			}
		}
	}
	
	/**
	 * Required by AnimationListener. Only the animation end is acted on.
	 */
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
	
	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	private void declareAudio()
	{
		mpNumberScreen1 = "cbse_g08_s02_l08_t01_f6a_01a";
		mpPositiveNumberScreen1 = "cbse_g08_s02_l08_t01_f6a_01b";
		mpNegativeNumberScreen1 = "cbse_g08_s02_l08_t01_f6a_01c";
	}
	
	/**
	 * Lookups run on this view, which reaches rootContainer's children. Menu option 1 is bound but
	 * gets no listeners.
	 */
	private void declareParams()
	{
		menuLayout = (RelativeLayout) findViewById(R.id.menuLayout);
		menuOption1 = (RelativeLayout) findViewById(R.id.menuOption1);
		menuOption2 = (RelativeLayout) findViewById(R.id.menuOption2);
		menuOption3 = (RelativeLayout) findViewById(R.id.menuOption3);
		menuOption2.setOnClickListener(new MyClickListener());
		menuOption3.setOnClickListener(new MyClickListener());
		menuOption2.setOnTouchListener(new MyTouchListener());
		menuOption3.setOnTouchListener(new MyTouchListener());
		txtVwOption1 = (TextView) findViewById(R.id.textViewOption1);
		txtVwOption2 = (TextView) findViewById(R.id.textViewOption2);
		txtVwOption3 = (TextView) findViewById(R.id.textViewOption3);
		
		numberScreenLayout1 = (RelativeLayout) findViewById(R.id.numberScreenLayout1);
		
		elephantAnsOption1 = (RelativeLayout) findViewById(R.id.elephantAnsOption1);
		elephantAnsOption2 = (RelativeLayout) findViewById(R.id.elephantAnsOption2);
		numberGrassImgVw = (ImageView) findViewById(R.id.ImageView04);
		eleShadow1 = (ImageView) findViewById(R.id.imageViewElephantShadow1);
		eleShadow2 = (ImageView) findViewById(R.id.imageViewElephantShadow2);
		elephantImgVw1 = (ImageView) findViewById(R.id.imageViewElephant11);
		elephantImgVw2 = (ImageView) findViewById(R.id.imageViewElephant21);
		elephantImgVw12 = (ImageView) findViewById(R.id.imageViewElephant12);
		elephantImgVw22 = (ImageView) findViewById(R.id.imageViewElephant22);
		
		numberGrassImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_09"));
		eleShadow1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_49"));
		eleShadow2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_50"));
		elephantImgVw1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_05"));
		elephantImgVw2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_07"));
		elephantImgVw12.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_06"));
		
		// The helper receives elephantImgVw22 and an asset name. The view it returns is cast to
		// TextView.
		cellQuesTxtVw = (TextView) ViewHelper.setImageAndFindView("t1_06_08", elephantImgVw22, this, R.id.textViewCellQues);
		
		cellAnsTxtVw = (TextView) findViewById(R.id.textViewElephantAns);
		cellAnsTitleTxtVw = (TextView) findViewById(R.id.textViewAnsTitle);
	}
	
	/**
	 * Disables every option, then re-enables only the given view.
	 */
	private void disableClicks(boolean disableOption, View view)
	{
		disableClicks();
		view.setEnabled(true);
	}
	
	/**
	 * Both disableClicks and enableClicks cover the same five views: three menu options and two
	 * answers.
	 */
	private void disableClicks()
	{
		menuOption1.setEnabled(false);
		menuOption2.setEnabled(false);
		menuOption3.setEnabled(false);
		
		elephantAnsOption1.setEnabled(false);
		elephantAnsOption2.setEnabled(false);
	}
	
	private void enableClicks()
	{
		menuOption1.setEnabled(true);
		menuOption2.setEnabled(true);
		menuOption3.setEnabled(true);
		
		elephantAnsOption1.setEnabled(true);
		elephantAnsOption2.setEnabled(true);
	}
	
	/**
	 * append "#" before color code, for ex: "#ff00ff"
	 * **/
	private void fillRoundRectBgColor(View v, String colorString)
	{
		v.setBackgroundResource(R.drawable.cell_round_rect);
		// mutate() gives this view its own drawable, so the color set next does not leak into
		// other views using cell_round_rect. colorString must be something Color.parseColor
		// accepts, or it throws.
		roundRect = (GradientDrawable) v.getBackground().mutate();
		roundRect.setColor(Color.parseColor(colorString));
		roundRect.setCornerRadius(ResourceUtil.getDpAsPixelX(10));
	}

	/**
	 * No screen is loaded here. The listener is only registered, and its teardown runs when
	 * ResourceUtil reports the screen destroyed.
	 */
	private void loadScreen()
	{
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				clearAnimation();
				
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	private void playAudio()
	{
		// Called once per narration chain. Each audio end frees the player and unlocks all five
		// clickable views.
		voCompListener = new OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				ResourceUtil.releaseMediaPlayer();
				enableClicks();
			}
		};
	}
	
	/**
	 * Returns all three menu labels to the default color before a touched menu option is
	 * highlighted.
	 */
	private void resetMenuHeader()
	{
		txtVwOption1.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption2.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption3.setTextColor(Color.parseColor("#4C494E"));
	}
	
	/**
	 * view to apply
	 * fromXDelta = positive for right & negative for left
	 * toXDelta = positive for right & negative for left
	 * fromYDelta = negative for up & positive for down
	 * toYDelta = negative for up & positive for down
	 * startOffset = time to delay after starting animation
	 * duration = time to define total duration of animation
	 * isFadeOut = true to fade out, false to fade in
	 */
	private void transFadeView(View view, 
			int fromXDelta,	int toXDelta, int fromYDelta, int toYDelta,
			int startOffset, int duration, boolean isFadeOut)
	{
		// Deltas are in dp and converted to pixels. For example, the call (cellQuesTxtVw,
		// 0,0,-50,0, 2000,500, false) starts the view 50dp up and settles it between 2000ms and
		// 2500ms.
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(fromXDelta), 
				ResourceUtil.getDpAsPixelX(toXDelta), 
				ResourceUtil.getDpAsPixelX(fromYDelta), 
				ResourceUtil.getDpAsPixelX(toYDelta)
				);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);
		
		fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(duration);
		
		fadeOutAnim = ViewHelper.offsetAndCreateAlpha(fadeInAnim, startOffset, 1, 0);
		fadeOutAnim.setDuration(duration);
		// Only the fade chosen by isFadeOut is added to the set. Both are still built each call,
		// replacing the shared fields.
		fadeOutAnim.setStartOffset(startOffset);
		
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transAnim);
		if(isFadeOut)
		{
			transFadeSet.addAnimation(fadeOutAnim);
		}
		else
		{
			transFadeSet.addAnimation(fadeInAnim);
		}
		view.startAnimation(transFadeSet);
	}
}
