/*
 * Builds an animated, narrated screen: it inflates a layout, wires up its labels, arrows, lines
 * and sperm images, and plays the steps on a fixed timeline. The constructor posts playAudio after
 * 200 ms and Animation plus AnimText after 3200 ms, all on handlerBtn. Animation fades in three
 * labels with their arrow pairs. When the last arrow finishes, it collapses greyLay and then calls
 * movtAnimation, which starts timer1 to flip image frames and later runs fadeOut. fadeOut fades
 * four images, brings in the label and line groups and cancels the timer. Every delayed step is
 * stored in a field so ScreenDestroyer can remove it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc07;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi") @TargetApi(11)
public class CustomViewScreen7 extends RelativeLayout{

	/**
	 * Tick interval of timer1 in milliseconds; each tick flips every image's frame, so an image
	 * changes bitmap every 350 ms.
	 */
	public static final int UPDATE_DELAY = 350;
	/**
	 * Counts down from Long.MAX_VALUE, so in practice it ends only when timerThread cancels it,
	 * and onFinish is left empty.
	 */
	public final CountDownTimer timer1;
	public final RelativeLayout rootContainer;
	public ImageView frontImg,SideImg;
	
	public TextView penisText,spermDuctText,testesText,leftArrow3,RightArrow3,leftArrow2,RightArrow2, leftArrow1,RightArrow1,txtMaleOrgan,txtSperm;
	public ImageView wLine1,bLine1,wLine2, bLine2,wLine3,bLine3;
	public TextView txHead,txtMiddle,txtTail;
	public TextView [] labelArray;
	public ImageView [] lineArray;
	
	public RelativeLayout greyLay;
	public Context context;
	/**
	 * One frame flag per sperm image, index 0 to 4 matching spermImage1 to spermImage5; true
	 * selects the first bitmap in onTick.
	 */
	public boolean[] viewImg1;
	public ImageView spermImage1,spermImage2,spermImage3,spermImage4,spermImage5;
	public ImageView[] imgArray;
	/**
	 * Played in array order by playAudio, with currentTrack as the index of the next one.
	 */
	public String[] audioFileIds = {"cbse_g08_s02_l09_t01_sc07_vo1","cbse_g08_s02_l09_t01_sc07_vo2"};
	public int currentTrack = 0;
	/**
	 * A single handler carries every delayed step, so removing callbacks from it is enough to stop
	 * the timeline.
	 */
	public Handler handlerBtn = new Handler();
	public Runnable  btnAnimation, btnAudio, animThread, timerThread, fadeThread;
	
	public CustomViewScreen7(Context context)
	{
		super(context);
		
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l09_t01_sc07, null);

		addView(rootContainer);
		
		//**************first flow**********************
		
		frontImg = (ImageView) findViewById(R.id.frontImg);
		// Each call gets the view found just before plus an asset name, so frontImg must be looked
		// up before SideImg, and SideImg before penisText.
		SideImg =(ImageView) ViewHelper.setImageAndFindView("t1_07_01",frontImg,this,R.id.SideImg);
		penisText =(TextView) ViewHelper.setImageAndFindView("t1_07_02",SideImg,this,R.id.txt_Penis);
		spermDuctText= (TextView)findViewById(R.id.txt_SpermDuct);
		testesText = (TextView)findViewById(R.id.txt_Testes);
		leftArrow3 = (TextView)findViewById(R.id.leftArrow3);
		RightArrow3 = (TextView)findViewById(R.id.RightArrow3);
		
		leftArrow2 = (TextView)findViewById(R.id.leftArrow2);
		RightArrow2 = (TextView)findViewById(R.id.RightArrow2);
		
		leftArrow1 = (TextView)findViewById(R.id.leftArrow1);
		RightArrow1 = (TextView)findViewById(R.id.RightArrow1);
		
		txtMaleOrgan =(TextView) findViewById(R.id.txtMaleOrgan);
		txtSperm =(TextView) findViewById(R.id.txtSperm);
		
		//**************second flow**********************************
		
		 wLine1 =(ImageView)findViewById(R.id.imageWLine1);
		 bLine1 =(ImageView)findViewById(R.id.imageBline1);
		 wLine2 =(ImageView)findViewById(R.id.imageWLine2);
		 bLine2 =(ImageView)findViewById(R.id.imageBline2);
		 wLine3 =(ImageView)findViewById(R.id.imageWLine3);
		 bLine3 =(ImageView)findViewById(R.id.imageBline3);
		
		 txHead = (TextView)findViewById(R.id.txtHead);
		 txtMiddle = (TextView)findViewById(R.id.txtMiddle);
		 txtTail = (TextView)findViewById(R.id.txtTail);
		 
		 // fadeOut fades both groups in with identical timing, so the order inside each array does
		 // not matter.
		 labelArray = new TextView[]{txHead,txtMiddle,txtTail};
		 lineArray = new ImageView[]{wLine1,bLine1,wLine2,bLine2,wLine3,bLine3};
		 
		 
		//********************fourth flow*********************************
		 
		greyLay = (RelativeLayout)findViewById(R.id.GreyLay);
		
		//********************5th flow**********************************
		
		viewImg1 = new boolean[5];
		
		spermImage1 =(ImageView) findViewById(R.id.ImageViewSperm1);
		spermImage2 =(ImageView) findViewById(R.id.ImageViewSperm2);
		spermImage3 =(ImageView) findViewById(R.id.ImageViewSperm3);
		spermImage4 =(ImageView) findViewById(R.id.ImageViewSperm4);
		spermImage5 =(ImageView) findViewById(R.id.ImageViewSperm5);
		
		//***************SETTING INITIAL POSITION************************
		
		spermImage1.setY(ResourceUtil.getPixelsForDpX(100));
		spermImage2.setY(ResourceUtil.getPixelsForDpX(210));
		spermImage3.setY(ResourceUtil.getPixelsForDpX(290));
		spermImage4.setY(ResourceUtil.getPixelsForDpX(290));
		spermImage5.setY(ResourceUtil.getPixelsForDpX(370));
		
		spermImage1.setX(ResourceUtil.getDpAsPixelX(20));
		spermImage2.setX(ResourceUtil.getDpAsPixelX(260));
		spermImage3.setX(ResourceUtil.getDpAsPixelX(270));
		spermImage4.setX(ResourceUtil.getDpAsPixelX(-20));
		spermImage5.setX(ResourceUtil.getDpAsPixelX(250));
		
		//SETTING InITIAL SCALING.
		spermImage1.setScaleX(0.5f);
		spermImage1.setScaleY(0.5f);
		spermImage1.setAlpha(0.4f);
		
		
		spermImage3.setScaleX(0.4f);
		spermImage3.setScaleY(0.4f);
		spermImage3.setAlpha(0.3f);
		
		spermImage4.setScaleX(0.6f);
		spermImage4.setScaleY(0.6f);
		
		
		spermImage5.setScaleX(0.8f);
		spermImage5.setScaleY(0.8f);
		
		
		btnAnimation = new Runnable() {
			
			@Override
			public void run() 
			{
				Animation();	
				AnimText();
			
			}
		};
		// The animations start 3000 ms after the voice-over, which is posted at 200 ms.
		handlerBtn.postDelayed(btnAnimation, 3200);
		ResourceUtil.forceGcAndNotify();
		//************VoiceOver***********
		
		btnAudio = new Runnable() {
			
			@Override
			public void run() 
			{
				playAudio();
			}
		};
		handlerBtn.postDelayed(btnAudio, 200);
		
		
		//***************************TIMER ******************************
		timer1 =  new CountDownTimer(Long.MAX_VALUE,UPDATE_DELAY) 
		{
			
			@Override
			public void onTick(long millisUntilFinished) 
			{
				// With every flag false right after movtAnimation's reset, the first tick shows
				// "t1_07_04" on all five images and then sets all flags true, so the next tick
				// shows the other frame; index 3 uses "sperm21" as its other frame.
				spermImage1.setImageBitmap(viewImg1[0] ? ResourceUtil.getPngBitmap("t1_07_03") : ResourceUtil.getPngBitmap("t1_07_04"));
				spermImage2.setImageBitmap(viewImg1[1] ? ResourceUtil.getPngBitmap("t1_07_03") : ResourceUtil.getPngBitmap("t1_07_04"));
				spermImage3.setImageBitmap(viewImg1[2] ? ResourceUtil.getPngBitmap("t1_07_03") : ResourceUtil.getPngBitmap("t1_07_04"));
				spermImage4.setImageBitmap(viewImg1[3] ? ResourceUtil.getPngBitmap("sperm21") : ResourceUtil.getPngBitmap("t1_07_04"));
				spermImage5.setImageBitmap(viewImg1[4] ? ResourceUtil.getPngBitmap("t1_07_03") : ResourceUtil.getPngBitmap("t1_07_04"));

                // alternate the frame of every sperm image on each tick
                for (int i = 0; i < viewImg1.length; i++) {
                    viewImg1[i] = !viewImg1[i];
                }
			}

			@Override
			public void onFinish() 
			{
				
			}
		};
			
			}
		
	/**
	 * Fades txtMaleOrgan from 1 to 0.2 over 7000 ms, then hides it and fades txtSperm from 0 to 1
	 * over 1000 ms. The listener is attached after start() but still works, because only the end
	 * callback does anything and it fires 7000 ms later.
	 */
	private void AnimText()
	{
		ObjectAnimator anim1  = ObjectAnimator.ofFloat(txtMaleOrgan, "alpha",1,0.2f);
	
		anim1.setDuration(7000);
		anim1.start();
		
		anim1.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@TargetApi(11) @Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@TargetApi(11) @Override
			public void onAnimationEnd(Animator animation) {
				txtMaleOrgan.setVisibility(View.GONE);
				
				txtSperm.setVisibility(View.VISIBLE);
				
				ViewHelper.playFloatWithDuration(txtSperm, "alpha", new float []{0,1.0f}, 1000);
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
	}
	    
	/**
	 * The labels appear at 300, 2000 and 4000 ms after this call, and each arrow pair grows at the
	 * same offset as its label.
	 */
	private void Animation()
	  {
		  
		//*****************FIRST FLOW*******************************
		  
		ViewHelper.playFloatWithDelay(testesText, "alpha", new float [] {0, 1.0f}, 300, 2000);
		ViewHelper.playFloatWithDelay(penisText, "alpha", new float [] {0, 1.0f}, 300, 300);	
		ObjectAnimator animText1 = ObjectAnimator.ofFloat(spermDuctText, "alpha", 0,1);
		animText1.setDuration(300);
		animText1.setStartDelay(4000);
		animText1.start();
		 
		
		// Each arrow's width grows from 0 to full over 200 ms while its height stays fixed. Left
		// arrows pivot on their right edge and right arrows on their left edge, so each pair
		// spreads outward. Offsets are 2000 ms for pair 3, 300 for pair 2 and 4000 for pair 1, and
		// fillAfter keeps them at full width.
		ScaleAnimation anim221 =new ScaleAnimation(0.0f,1.0f,1.0f,1.0f,
				Animation.RELATIVE_TO_SELF,1.0f, Animation.RELATIVE_TO_SELF,0.5f);
				anim221.setDuration(200);
				anim221.setStartOffset(2000);       
				anim221.setFillAfter(true);
				
				ScaleAnimation anim2211 =new ScaleAnimation(0.0f,1.0f,1.0f,1.0f,
						Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.5f);
						anim2211.setDuration(200);
						anim2211.setStartOffset(2000);     
						anim2211.setFillAfter(true);
						
						
						ScaleAnimation anim2instead =new ScaleAnimation(0.0f,1.0f,1.0f,1.0f,
								Animation.RELATIVE_TO_SELF,1.0f, Animation.RELATIVE_TO_SELF,0.5f);
								anim2instead.setDuration(200);
								anim2instead.setStartOffset(300);       
								anim2instead.setFillAfter(true);
								
								ScaleAnimation anim2111 =new ScaleAnimation(0.0f,1.0f,1.0f,1.0f,
										Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.5f);
								anim2111.setDuration(200);
								anim2111.setStartOffset(300);     
								anim2111.setFillAfter(true);
								
								
								ScaleAnimation anim2333 =new ScaleAnimation(0.0f,1.0f,1.0f,1.0f,
										Animation.RELATIVE_TO_SELF,1.0f, Animation.RELATIVE_TO_SELF,0.5f);
										anim2333.setDuration(200);
										anim2333.setStartOffset(4000);       
										anim2333.setFillAfter(true);
										
										ScaleAnimation anim23331 =new ScaleAnimation(0.0f,1.0f,1.0f,1.0f,
												Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.5f);
												anim23331.setDuration(200);
												anim23331.setStartOffset(4000);       
												anim23331.setFillAfter(true);
		
				
				
				// The arrows are made fully opaque right before the scale animations, so how they
				// look is driven only by the width scale.
				leftArrow3.setAlpha(1.0f);
				RightArrow3.setAlpha(1.0f);
				
				leftArrow2.setAlpha(1.0f);
				RightArrow2.setAlpha(1.0f);
				
				leftArrow1.setAlpha(1.0f);
				RightArrow1.setAlpha(1.0f);
			
				leftArrow3.startAnimation(anim221);
				leftArrow2.startAnimation(anim2instead);
				leftArrow1.startAnimation(anim2333);

				RightArrow3.startAnimation(anim2211);
				RightArrow2.startAnimation(anim2111);
				RightArrow1.startAnimation(anim23331);
				
				
				// The listener sits on leftArrow1's animation, which has the latest offset, so the
				// next step begins only after all arrows are out, about 4200 ms after this call.
				anim2333.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						
						// greyLay shrinks vertically to nothing around its centre over 1000 ms
						// after a 1500 ms offset, and fillAfter keeps it collapsed.
						ScaleAnimation anim1 =new ScaleAnimation(1.0f,1.0f,1.0f,0.0f,
								Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,.5f);
								anim1.setDuration(1000);
								anim1.setStartOffset(1500);
								anim1.setFillAfter(true);
								
						greyLay.startAnimation(anim1);
						
		   		  animThread = new Runnable() {
		   				
		   				@Override
		   				public void run()
		   				{
		   		  
		   					movtAnimation();
		   					
		   				}
		   			};
		   			// 2500 ms equals the 1500 ms offset plus the 1000 ms duration, so the movement
		   			// starts just as greyLay finishes collapsing.
		   			handlerBtn.postDelayed(animThread, 2500);
						
					}
				});
				
	  }
	
	
//******************FADE ANIMATIONS***************	
	
	private void fadeInImg(ImageView[] fadeOut, int anDuration, int anStartOffset)
	{
		 	for(int i=0; i< fadeOut.length; i++)
		 	{
		 		fadeOut[i].setVisibility(View.VISIBLE);
		 		ObjectAnimator anim = ObjectAnimator.ofFloat(fadeOut[i], "alpha", 0, 1);
				anim.setDuration(anDuration);
				anim.setStartDelay(anStartOffset);
		 		anim.start();
				
		 	}
		
	}
	
	
	
	/**
	 * Same as fadeInImg, but for TextViews.
	 */
	private void fadeInTxt(TextView[] fadeOut, int anDuration, int anStartOffset)
	{
		 	for(int i=0; i< fadeOut.length; i++)
		 	{
		 		fadeOut[i].setVisibility(View.VISIBLE);
		 		ObjectAnimator anim = ObjectAnimator.ofFloat(fadeOut[i], "alpha", 0, 1);
				anim.setDuration(anDuration);
				anim.setStartDelay(anStartOffset);
		 		anim.start();
				
		 	}
		
	}
	
	
	
	/**
	 * Fades each image from alpha 1 to 0. The label and line groups start fading in 200 ms after
	 * the images reach 0, for example at 1500 + 2500 + 200 = 4200 ms.
	 */
	private void fadeOut(ImageView[] fadeOut, int anDuration, int anStartOffset)
	{
		 for(int i=0; i<fadeOut.length; i++)
		 {
			
			 ObjectAnimator anim = ObjectAnimator.ofFloat(fadeOut[i], "alpha", 1, 0);
			 anim.setDuration(anDuration);
			 anim.setStartDelay(anStartOffset);
			 anim.start();
			 
			 fadeInTxt(labelArray, 1000, (anStartOffset + anDuration +200));
			 fadeInImg(lineArray, 1000, (anStartOffset + anDuration + 200));
			 
			 timerThread = new Runnable() {
	 				
	 				@Override
	 				public void run() 
	 				{
						timer1.cancel();
	 					
	 				}
	 			};
	 		// The timer stops exactly when the images reach alpha 0, so frames keep flipping for
	 		// the whole fade.
	 		handlerBtn.postDelayed(timerThread, (anStartOffset + anDuration));
		 }
	}

	/*******************************************************
	 * Function: playAudio
	 * Return_Parameters: void
	 * param: void
	 * Description: call all the audio files and runs them accordingly.
	 *******************************************************/
	 private void playAudio(){
			
			// Chains tracks through completion: when one finishes, the player is released,
			// currentTrack advances, and the next track plays while the index is in range. With
			// two ids it plays vo1, then vo2, and stops at currentTrack 2. The precondition is
			// that currentTrack is below the array length when this is called.
			MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					ResourceUtil.releaseMediaPlayer();
					currentTrack++;
					if(currentTrack < audioFileIds.length)
						playAudio();
				}
			};
			ResourceUtil.playAudio(audioFileIds[currentTrack], listener);
		}
	 
	 //*******************MOVE ANIMATIONS**********************************************************************

				public void movtAnimation()
	    {
		              


		              //*****************RESET IMAGE FLAGS TO FALSE****************

	                  for(int i=0; i<5; i++)
	                         viewImg1[i] =false;
	                 
	                  
	                    // The flags were just reset, so all five images flip in step. spermImage2
	                    // is left out here, so it keeps its frame animation during the fade and
	                    // alone stays visible afterwards.
	                    imgArray = new ImageView[]{spermImage1,spermImage3,spermImage4,spermImage5};

	    timer1.start();

	    fadeThread = new Runnable() {
				
				@Override
				public void run() 
				{
					fadeOut(imgArray, 2500, 1500);
					
				}
			};
		
		// Measured from this call, the images fade out from 2700 to 5200 ms, timer1 is cancelled
		// at 5200 ms, and the labels and lines fade in from 5400 to 6400 ms.
		handlerBtn.postDelayed(fadeThread, 1200);

				}

	

}
