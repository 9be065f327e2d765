/*
 * Builds an interactive screen with a zooming background and a sliding panel of six buttons that
 * stay disabled until the intro narration ends. Each button shows a picture panel whose labels
 * fade in one by one, with matching narration. Index i of ids, textIds, layoutIds, labelSet,
 * animTime, audioNames and windowBg all describe the same button, so these arrays must stay
 * aligned. A touch restores the previous button, queues audio and calls scaleupAnimation, whose
 * fade-in ends by starting the alphaAnimation chain. currBtn, prevBtn, prevBtnId, prevLayoutId and
 * count carry state between these steps.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t04.sc02;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout{
	public Context context;
	public RelativeLayout layoutContianer;
	public LayoutInflater mInflater;
	public Bitmap img1,img2,img3,img4,img5;
	public Handler handler=new Handler();
	/**
	 * audioThread holds the pending per-button narration and audioThread1 the pending intro
	 * narration; each is kept so that a newer request or detaching can cancel it.
	 */
	public Runnable audioThread=null,audioThread1=null;
	
	public RelativeLayout rootContainer;
	/**
	 * Index of the next label to fade in within labelSet[currBtn]; reset to 0 on every new
	 * selection.
	 */
	public int count;
	public int currBtn;

	
	public CustomView(Context context) {
		super(context);
		this.context=context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l01_t04_sc02,
				null);
		addView(rootContainer);
		
		final View bg =  rootContainer.findViewById(R.id.bg);
		Bitmap dragBitmap = ResourceUtil.getPngBitmap("t4_02_01");
		BitmapDrawable dragDrawable = new BitmapDrawable(context.getResources(), dragBitmap);
		bg.setBackgroundDrawable(dragDrawable);
		
		// Zooms the background from 2x to 1x around its centre over 3s; setFillBefore keeps it
		// drawn at 2x during the 1s start offset.
		ScaleAnimation scale = new ScaleAnimation(2, 1, 2, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(3000);
		scale.setFillBefore(true);
		scale.setStartOffset(1000);
		bg.startAnimation(scale);
		
		
		final View btnPanelShade= rootContainer.findViewById(R.id.btnPanelShade);
		Bitmap btnbg = ResourceUtil.getPngBitmap("t4_02_04");
		BitmapDrawable btnbgDrawable = new BitmapDrawable(context.getResources(), btnbg);
		btnPanelShade.setBackgroundDrawable(btnbgDrawable);
		
		
		setAllButtons(ids,textIds);
		
		LinearLayout btnPanel=(LinearLayout) rootContainer.findViewById(R.id.btnPanel);
		// The panel starts 500px off to the left; the animator below moves translationX from -500
		// to 0 after a 1s delay.
		btnPanel.setX(-500);		
		
		ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(btnPanel, "translationX",-500,0);
		slideAnimation.setDuration(350);
		slideAnimation.addListener(new Animator.AnimatorListener() {		
			@Override
			public void onAnimationStart(Animator arg0) {
				
			}
			@Override
			public void onAnimationRepeat(Animator arg0) { }
			@Override
			public void onAnimationEnd(Animator arg0) {
				// The shade is shown only once the panel has arrived.
				btnPanelShade.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationCancel(Animator arg0) { }
		});
		
		ResourceUtil.forceGcAndNotify();
		slideAnimation.setStartDelay(1000);
		slideAnimation.setInterpolator(new AccelerateInterpolator(0.8f));		
		slideAnimation.start();
		
		// Intro narration; its completion listener in playAudio1 is what enables the buttons.
		setAudioHandler1("cbse_g08_s02_l01_t04_to2fr1vo1");		
	}
	
	public void createClickSound(){
		ResourceUtil.playSfxSound();
	}
	
	public int ids[]={R.id.btn1,R.id.btn2,R.id.btn3,R.id.btn4,R.id.btn5,R.id.btn6};
	public int textIds[]={R.id.txt1,R.id.txt2,R.id.txt3,R.id.txt4,R.id.txt5,R.id.txt6};
	/**
	 * Sentinels meaning no button chosen yet: prevBtn is compared with a button index, prevBtnId
	 * with a view id.
	 */
	public int prevBtn=99;
	public int prevBtnId=99999;
	
	public void setAllButtons(final int ids[],final int textIds[]){
		for(int i=0;i<ids.length;i++){
			final RelativeLayout btn=((RelativeLayout)rootContainer.findViewById(ids[i]));
			Bitmap dragBitmap = ResourceUtil.getPngBitmap("t4_02_03");
			BitmapDrawable dragDrawable = new BitmapDrawable(context.getResources(), dragBitmap);
			btn.setBackgroundDrawable(dragDrawable);
			
			final int btnId=ids[i];
			
			final int index=i;
			// A disabled view does not receive OnTouchListener callbacks, so the buttons stay
			// inert until setEnable runs.
			btn.setEnabled(false);
			
			btn.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Touching the button that is already selected only consumes the event.
					if(prevBtn==index)
						return true;
					
						// ACTION_DOWN has no break and falls into ACTION_UP's break, so both reach
						// the selection code; any other action returns here. The UP after a DOWN
						// then stops at the prevBtn check, because prevBtn already equals index.
						switch(event.getAction()){
							case MotionEvent.ACTION_DOWN:
								Bitmap clickBitmap = ResourceUtil.getPngBitmap("t4_02_05");
								BitmapDrawable clickDrawable=  new BitmapDrawable(context.getResources(),clickBitmap);
								btn.setBackgroundDrawable(clickDrawable);
								createClickSound();
								
								((TextView)btn.findViewById(textIds[index])).setTypeface(Typeface.DEFAULT_BOLD);
								
							case MotionEvent.ACTION_UP:
								break;
							default:
								return true;
						}
								
					
					// Restores the previous button: plain background, regular typeface on child 2,
					// and child 1 hidden.
					if(prevBtnId!=99999){
						final RelativeLayout prevBtnRef= (RelativeLayout)rootContainer.findViewById(prevBtnId);
						Bitmap dragBitmap1 = ResourceUtil.getPngBitmap("t4_02_03");
						BitmapDrawable dragDrawable1 = new BitmapDrawable(context.getResources(), dragBitmap1);
						prevBtnRef.setBackgroundDrawable(dragDrawable1);
						
						((TextView)prevBtnRef.getChildAt(2)).setTypeface(Typeface.DEFAULT);
						prevBtnRef.getChildAt(1).setVisibility(View.GONE);				
					}
					// currBtn must be set before scaleupAnimation, which reads windowBg[currBtn].
					// prevBtn is updated only afterwards, because scaleupAnimation still needs the
					// old value to redraw the previous panel.
					setAudioHandler(audioNames[index]);
					currBtn=index;
					prevBtnId=btnId;
					count=0;			
					scaleupAnimation(layoutIds[index]);
					prevBtn=index;
					return true;
				}
			});
		}
	}
	
	//set enable again all buttoons
	public void setEnable(){
		for (int i = 0; i < ids.length; i++) {
			View RelRef = rootContainer
					.findViewById(ids[i]);
			RelRef.setEnabled(true);
		}
	}
	
	/**
	 * Releases the current player, cancels any pending narration and schedules audioName 800ms
	 * later, so rapid taps play only the last chosen clip.
	 */
	public void setAudioHandler(final String audioName){
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread= new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		
		handler.postDelayed(audioThread, 800);
	}
	
	/**
	 * Same scheme for the intro clip, tracked separately in audioThread1 and played through
	 * playAudio1 so its completion enables the buttons.
	 */
	public void setAudioHandler1(final String audioName){
		ResourceUtil.releaseMediaPlayer();	
		handler.removeCallbacks(audioThread1);
		audioThread1= new Runnable() {
			@Override
			public void run() {
				playAudio1(audioName);
			}
		};
		
		handler.postDelayed(audioThread1, 800);
	}
	
	/**
	 * Layout resource now shown in dddframe2; 99999 until the first selection.
	 */
	public int prevLayoutId=99999;
	
	/**
	 * Shows layoutId in dddframe2. If a button was chosen before, it re-inflates that earlier
	 * layout with its background into dddframe1 so it stays on screen. It relies on currBtn
	 * already being the new index and prevBtn still being the old one.
	 */
	public void scaleupAnimation(int layoutId){
		if(prevBtn!=99){
			final RelativeLayout topFrame=(RelativeLayout)rootContainer.findViewById(R.id.dddframe1);
			topFrame.clearAnimation();
			topFrame.removeAllViews();
			topFrame.addView((RelativeLayout)mInflater.inflate(prevLayoutId, null));
			
			View mainContainer=topFrame.getChildAt(0);
			
			Bitmap dragBitmap = ResourceUtil.getPngBitmap(windowBg[prevBtn]);
			BitmapDrawable dragDrawable = new BitmapDrawable(context.getResources(), dragBitmap);
			ResourceUtil.setBackgroundCompat(mainContainer, dragDrawable);
		}
		
		
		final RelativeLayout topFrame=(RelativeLayout)rootContainer.findViewById(R.id.dddframe2);		
		topFrame.removeAllViews();
		// Stored before inflating so the next call can rebuild this panel in dddframe1.
		prevLayoutId=layoutId;
		topFrame.addView((RelativeLayout)mInflater.inflate(layoutId, null));
		
		View mainContainer=topFrame.getChildAt(0);
		
		Bitmap dragBitmap = ResourceUtil.getPngBitmap(windowBg[currBtn]);
		BitmapDrawable dragDrawable = new BitmapDrawable(context.getResources(), dragBitmap);
		ResourceUtil.setBackgroundCompat(mainContainer, dragDrawable);
		
		
		// A 500ms fade-in of the new panel; when it ends, alphaAnimation starts the label chain
		// with count at 0.
		AlphaAnimation anim=new AlphaAnimation(0, 1);			
		anim.setDuration(500);			
		anim.setAnimationListener(new Animation.AnimationListener() {@Override
			public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) {
				alphaAnimation();
			}
		});
		topFrame.startAnimation(anim);	
	}
	
	public int layoutIds[]={ 
			R.layout.g08_s02_l01_t04_sc02_rahat_layout,
			R.layout.g08_s02_l01_t04_sc02_moat_layout,
			R.layout.g08_s02_l01_t04_sc02_dekhli_layout,
			
			R.layout.g08_s02_l01_t04_sc02_chainpump_layout,
			R.layout.g08_s02_l01_t04_sc02_sprinkler_layout,
			R.layout.g08_s02_l01_t04_sc02_drip_layout};
	
	public int labelSet[][]={{R.id.rahatlabel2,R.id.rahatlabel1,R.id.rahatlabel3,R.id.rahatlabel4},
					{R.id.moatLabel2,R.id.moatLabel1},
					{R.id.dekhliLabel1,R.id.dekhliLabel2},
					
					{R.id.chainLabel2,R.id.chainLabel1,R.id.chainLabel5,R.id.chainLabel4,R.id.chainLabel3},
					{R.id.sprinklerLabel1,R.id.sprinklerLabel2},
					{R.id.dripLabel2,R.id.dripLabel1,R.id.dripLabel3,R.id.dripLabel4}};
	
	/**
	 * Start delays in ms for each label, shaped like labelSet (every row has the same length as
	 * its labelSet row); for example, row 0 waits 3300ms before its first label.
	 */
	public int animTime[][]={{33*100,1000,200,72*100},
					  {58*100,20*100},
					  {22*100, 100},
					  
					  {22*100,37*100,20*100,800,112*100},
					  {32*100,20*100},
					  {42*100,100,100,50*100}};
	
	/**
	 * Fades in labelSet[currBtn][count] inside dddframe2 after animTime[currBtn][count] and
	 * advances count. When each fade ends, it recurses until the row is used up. For button 3 the
	 * delays 2200, 3700, 2000, 800 and 11200 each precede a 500ms fade, so the fifth label starts
	 * at 21900ms and finishes at 22400ms.
	 */
	public void alphaAnimation(){
		String.valueOf(new StringBuilder().append("diff prevBtnId:").append(currBtn).append(" count:").append(count).append(" animTime:").append(animTime[currBtn][count]).append("  labelSet:").append(labelSet[currBtn][count]));
		final RelativeLayout rootLay=(RelativeLayout)((RelativeLayout)rootContainer.findViewById(R.id.dddframe2)).findViewById(labelSet[currBtn][count]);		
		rootLay.clearAnimation();
		AlphaAnimation anim=new AlphaAnimation(0, 1);
		anim.setStartOffset(animTime[currBtn][count]);
		// count is advanced before the listener runs, so the end check compares the next index
		// with the row length.
		count=count+1;
		anim.setDuration(500);			
		anim.setAnimationListener(new Animation.AnimationListener() {@Override
			public void onAnimationStart(Animation animation) {
				// The label is made visible as its fade starts, from alpha 0.
				rootLay.setVisibility(View.VISIBLE);
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) {
				if(count<labelSet[currBtn].length){
					alphaAnimation();
				}
			}
		});
		rootLay.startAnimation(anim);	
	}
	
	public String audioNames[]={"cbse_g08_s02_l01_t04_to4fr2voa",
						"cbse_g08_s02_l01_t04_to4fr2vob",
						"cbse_g08_s02_l01_t04_to4fr2voc",
						
						"cbse_g08_s02_l01_t04_to4fr2vod",
						"cbse_g08_s02_l01_t04_to4fr2voe",
						"cbse_g08_s02_l01_t04_to4fr2vof"};
	
	public String windowBg[]={ "t4_02_06",
						"t4_02_07",
						"t4_02_11",
						
						"t4_02_10",
						"t4_02_09",
						"t4_02_08"};	
	
	public void playAudio(String audioName){
		ResourceUtil.playAudio(audioName);
	}
	
	/**
	 * On completion, releases the finished player, then enables all six buttons.
	 */
	public void playAudio1(String audioName){
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				setEnable();
			}
		});
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancels both pending narrations so that neither starts after the view has left the
		// window.
		handler.removeCallbacks(audioThread);
		handler.removeCallbacks(audioThread1);
		ResourceUtil.releaseMediaPlayer();
	}
}
