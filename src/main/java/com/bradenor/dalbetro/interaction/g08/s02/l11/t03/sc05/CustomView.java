/*
 * Shows a four-item menu screen. The constructor inflates the layout, binds views, loads images,
 * starts the narration and selects item 1. A menu click, accepted only while Active is true, plays
 * a click sound. resetBackGroundColor then darkens the chosen item, and rightAnimation shows its
 * right panel, sliding the picture in from the left and the text from the top. Both take a 1-based
 * position, and values outside 1 to 4 change nothing.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc05;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public LinearLayout menuLayout;
	public ImageView vertical1,vertical2,vertical3,vertical4,horizontal1,horizontal2,horizontal3,horizontal4,menuItem1,menuItem2,menuItem3,menuItem4,bgItem1,bgItem2,bgItem3,bgItem4;
	public RelativeLayout menuItemParent1,menuItemParent2,menuItemParent3,menuItemParent4,rightLayout1,rightLayout2,rightLayout3,rightLayout4;
	public TextView text1,text2,text3,text4;
	public TranslateAnimation slideFromLeft,slideFromTop,slideFromLeft2,slideFromTop2,slideFromLeft3,slideFromTop3,slideFromLeft1,slideFromLeft4,slideFromTop4;
    /**
     * Created while the view is constructed, so it posts to that thread's looper; setAudioHandler
     * schedules clips on it.
     */
    public Handler handler1= new Handler();
    /**
     * Holds the last posted clip so a later setAudioHandler call can cancel it before it runs.
     */
    public   Runnable audioThread=null;
    /**
     * Gates every menu click; playAudio's completion listener sets it back to true.
     */
    public boolean Active=true;
	public CustomView(Context context) {
		super(context);
		this.context=context;
		mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added, so the layout's root becomes this view's child
		// and every lookup in declareComponents goes through it.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l11_t03_sc05_main,null);
		addView(rootContainer);
		// Order matters: views must be bound before setImages and the initial selection use them,
		// or those calls hit null fields.
		declareComponents();
		setImages();
		slideFromLeft1 = new TranslateAnimation(-300,0,0, 0);
		slideFromLeft1.setDuration(500);
		
		ResourceUtil.playAudio("cbse_g08_s02_l11_t03_sc05");			
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, the shared media player started for the narration is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		 // Starts with item 1 selected, the same state a click on the first item produces, minus
		 // the click sound.
		 resetBackGroundColor(1);
		 rightAnimation(1);
	}
	
	public void declareComponents(){
		menuLayout = (LinearLayout) rootContainer.findViewById(R.id.menuLayout);
		vertical1 = (ImageView) rootContainer.findViewById(R.id.vertical1);
		vertical2 = (ImageView) rootContainer.findViewById(R.id.vertical2);
		vertical3 = (ImageView) rootContainer.findViewById(R.id.vertical3);
		vertical4 = (ImageView) rootContainer.findViewById(R.id.vertical4);
		horizontal1 = (ImageView) rootContainer.findViewById(R.id.horizontal1);
		horizontal2 = (ImageView) rootContainer.findViewById(R.id.horizontal2);
		horizontal3 = (ImageView) rootContainer.findViewById(R.id.horizontal3);
		horizontal4= (ImageView) rootContainer.findViewById(R.id.horizontal4);
		
		menuItem1 = (ImageView) rootContainer.findViewById(R.id.imageViewMenuItem1);
		menuItem2 = (ImageView) rootContainer.findViewById(R.id.imageViewMenuItem2);
		menuItem3 = (ImageView) rootContainer.findViewById(R.id.imageViewMenuItem3);
		menuItem4= (ImageView) rootContainer.findViewById(R.id.imageViewMenuItem4);
		
		menuItemParent1= (RelativeLayout) rootContainer.findViewById(R.id.MenuItemParent1);
		menuItemParent2= (RelativeLayout) rootContainer.findViewById(R.id.MenuItemParent2);
		menuItemParent3= (RelativeLayout) rootContainer.findViewById(R.id.MenuItemParent3);
		menuItemParent4= (RelativeLayout) rootContainer.findViewById(R.id.MenuItemParent4);
		
		rightLayout1= (RelativeLayout) rootContainer.findViewById(R.id.rightlayout1);
		rightLayout2= (RelativeLayout) rootContainer.findViewById(R.id.rightlayout2);
		rightLayout3= (RelativeLayout) rootContainer.findViewById(R.id.rightlayout3);
		rightLayout4= (RelativeLayout) rootContainer.findViewById(R.id.rightlayout4);
		
		bgItem1=(ImageView) rootContainer.findViewById(R.id.imageViewScreen1);
		bgItem2=(ImageView) rootContainer.findViewById(R.id.imageViewScreen2);
		bgItem3=(ImageView) rootContainer.findViewById(R.id.imageViewScreen3);
		bgItem4=(ImageView) rootContainer.findViewById(R.id.imageViewScreen4);
		
		text1= (TextView) rootContainer.findViewById(R.id.textViewScreen1);
		text2= (TextView) rootContainer.findViewById(R.id.textViewScreen2);
		text3= (TextView) rootContainer.findViewById(R.id.textViewScreen3);
		text4= (TextView) rootContainer.findViewById(R.id.textViewScreen4);
		
		// Each parent layout gets its own listener instance, but they all run the same onClick,
		// which picks the branch by view id.
		menuItemParent1.setOnClickListener(new MyClickListener());
		menuItemParent2.setOnClickListener(new MyClickListener());
		menuItemParent3.setOnClickListener(new MyClickListener());
		menuItemParent4.setOnClickListener(new MyClickListener());
		
	}

	private void setImages(){
		menuItem1.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_01"));
		menuItem2.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_02"));
		menuItem3.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_03"));
		menuItem4.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_08"));
		
		bgItem1.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_04"));
		bgItem2.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_05"));
		bgItem3.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_06"));
		bgItem4.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_09"));
		
		// The four vertical lines share one bitmap name and the four horizontal lines another;
		// FIT_XY below stretches each one to its view's bounds whatever the image size.
		vertical1.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
		vertical2.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
		vertical3.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
		vertical4.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
		horizontal1.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_20"));
		horizontal2.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_20"));
		horizontal3.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_20"));
		horizontal4.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_20"));
		// FIT_XY ignores aspect ratio; of the four item pictures only bgItem2 is stretched, and
		// the others keep the layout's scale type.
		bgItem2.setScaleType(ImageView.ScaleType.FIT_XY);
		vertical1.setScaleType(ImageView.ScaleType.FIT_XY);
		vertical2.setScaleType(ImageView.ScaleType.FIT_XY);
		vertical3.setScaleType(ImageView.ScaleType.FIT_XY);
		vertical4.setScaleType(ImageView.ScaleType.FIT_XY);
		horizontal1.setScaleType(ImageView.ScaleType.FIT_XY);
		horizontal2.setScaleType(ImageView.ScaleType.FIT_XY);
		horizontal3.setScaleType(ImageView.ScaleType.FIT_XY);
		horizontal4.setScaleType(ImageView.ScaleType.FIT_XY);
		
	}
	private class MyClickListener implements OnClickListener
	{
		public void onClick(View view) {
			// While Active is false, clicks are dropped with no sound and no change of selection.
			if(Active){
			switch (view.getId()) {
			case R.id.MenuItemParent1:
				// The click sound plays first, then the highlight and panel switch to the chosen
				// item.
				ResourceUtil.playSfxSound();
				resetBackGroundColor(1);
				rightAnimation(1);
				
				break;
			case R.id.MenuItemParent2:
				ResourceUtil.playSfxSound();
				resetBackGroundColor(2);
				rightAnimation(2);
				
				break;
			case R.id.MenuItemParent3:
				ResourceUtil.playSfxSound();
				resetBackGroundColor(3);
				rightAnimation(3);
				
				break;
			case R.id.MenuItemParent4:
				ResourceUtil.playSfxSound();
				resetBackGroundColor(4);
				rightAnimation(4);
				
				break;
			
			}
			}
		}
	}

	public void playAudio(String audioName){
		// Playback starts only after the player reports it is prepared; on completion the player
		// is released and clicks are enabled again.
		ResourceUtil.playAudio(audioName,
				new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();				
					}
				}, new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						Active=true;
					}
				});
	}
	public void resetBackGroundColor(int position){
		
		// #3F464C marks the selected item and #565D63 all the others; e.g. position 3 darkens only
		// menuItemParent3.
		switch (position) {
		case 1:
			menuItemParent1.setBackgroundColor(Color.parseColor("#3F464C"));
			menuItemParent2.setBackgroundColor(Color.parseColor("#565D63"));
			menuItemParent3.setBackgroundColor(Color.parseColor("#565D63"));
			menuItemParent4.setBackgroundColor(Color.parseColor("#565D63"));
			break;
		case 2:
			menuItemParent1.setBackgroundColor(Color.parseColor("#565D63"));
			menuItemParent2.setBackgroundColor(Color.parseColor("#3F464C"));
			menuItemParent3.setBackgroundColor(Color.parseColor("#565D63"));
			menuItemParent4.setBackgroundColor(Color.parseColor("#565D63"));
			break;
		case 3:
			menuItemParent1.setBackgroundColor(Color.parseColor("#565D63"));
			menuItemParent2.setBackgroundColor(Color.parseColor("#565D63"));
			menuItemParent3.setBackgroundColor(Color.parseColor("#3F464C"));
			menuItemParent4.setBackgroundColor(Color.parseColor("#565D63"));
			break;
		case 4:
			menuItemParent1.setBackgroundColor(Color.parseColor("#565D63"));
			menuItemParent2.setBackgroundColor(Color.parseColor("#565D63"));
			menuItemParent3.setBackgroundColor(Color.parseColor("#565D63"));
			menuItemParent4.setBackgroundColor(Color.parseColor("#3F464C"));
			break;
		}
	}
	
	public void rightAnimation(int position ){
		switch (position) {
		case 1:
			 // Every case builds fresh 500 ms animations: the picture starts 500 px left of its
			 // laid-out place and the text 500 px above it, and both end at their layout
			 // positions.
			 slideFromLeft = new TranslateAnimation(-500,0,0, 0);
			slideFromLeft.setDuration(500);
			slideFromTop = new TranslateAnimation(0,0,-500, 0);
			slideFromTop.setDuration(500);			
			// Exactly one right panel is VISIBLE; the other three become INVISIBLE, which keeps
			// their space in the layout.
			rightLayout1.setVisibility(View.VISIBLE);
			rightLayout2.setVisibility(View.INVISIBLE);
			rightLayout3.setVisibility(View.INVISIBLE);
			rightLayout4.setVisibility(View.INVISIBLE);
			bgItem1.setVisibility(View.VISIBLE);
			bgItem1.startAnimation(slideFromLeft);
			
			text1.setVisibility(View.VISIBLE);
			text1.startAnimation(slideFromTop);
			
			// Only case 1 marks the other three pictures and texts visible; the other cases set
			// visibility just on their own pair.
			bgItem2.setVisibility(View.VISIBLE);
			text2.setVisibility(View.VISIBLE);
			bgItem3.setVisibility(View.VISIBLE);
			text3.setVisibility(View.VISIBLE);
			bgItem4.setVisibility(View.VISIBLE);
			text4.setVisibility(View.VISIBLE);
			
			// Stops any slide still running on the items not chosen, so a quick switch leaves no
			// old panel mid-animation.
			bgItem2.clearAnimation();
			text2.clearAnimation();
			
			bgItem3.clearAnimation();
			text3.clearAnimation();
			
			bgItem4.clearAnimation();
			text4.clearAnimation();
			break;
		case 2:
			slideFromLeft2 = new TranslateAnimation(-500,0,0, 0);
			slideFromLeft2.setDuration(500);
			slideFromTop2 = new TranslateAnimation(0,0,-500, 0);
			slideFromTop2.setDuration(500);			
			rightLayout2.setVisibility(View.VISIBLE);
			rightLayout1.setVisibility(View.INVISIBLE);
			rightLayout3.setVisibility(View.INVISIBLE);
			rightLayout4.setVisibility(View.INVISIBLE);
			bgItem2.setVisibility(View.VISIBLE);
			bgItem2.startAnimation(slideFromLeft2);
			
			text2.setVisibility(View.VISIBLE);
			text2.startAnimation(slideFromTop2);
			
			
			bgItem1.clearAnimation();
			text1.clearAnimation();
			
			bgItem3.clearAnimation();
			text3.clearAnimation();
			
			bgItem4.clearAnimation();
			text4.clearAnimation();
			
			break;
		case 3:
			slideFromLeft3 = new TranslateAnimation(-500,0,0, 0);
			slideFromLeft3.setDuration(500);
			slideFromTop3 = new TranslateAnimation(0,0,-500, 0);
			slideFromTop3.setDuration(500);			
			rightLayout3.setVisibility(View.VISIBLE);
			rightLayout2.setVisibility(View.INVISIBLE);
			rightLayout1.setVisibility(View.INVISIBLE);
			rightLayout4.setVisibility(View.INVISIBLE);
			
			bgItem3.setVisibility(View.VISIBLE);
			bgItem3.startAnimation(slideFromLeft3);
		
			text3.setVisibility(View.VISIBLE);
			text3.startAnimation(slideFromTop3);
			
			
			
			bgItem2.clearAnimation();
			text2.clearAnimation();
			
			bgItem1.clearAnimation();
			text1.clearAnimation();
			
			bgItem4.clearAnimation();
			text4.clearAnimation();
			
			break;
		case 4:
			slideFromLeft4 = new TranslateAnimation(-500,0,0, 0);
			slideFromLeft4.setDuration(500);
			slideFromTop4 = new TranslateAnimation(0,0,-500, 0);
			slideFromTop4.setDuration(500);			
			rightLayout4.setVisibility(View.VISIBLE);
			rightLayout2.setVisibility(View.INVISIBLE);
			rightLayout3.setVisibility(View.INVISIBLE);
			rightLayout1.setVisibility(View.INVISIBLE);
			
			bgItem4.setVisibility(View.VISIBLE);
			bgItem4.startAnimation(slideFromLeft4);
		
			text4.setVisibility(View.VISIBLE);
			text4.startAnimation(slideFromTop4);
			
			bgItem2.clearAnimation();
			text2.clearAnimation();
			
			bgItem3.clearAnimation();
			text3.clearAnimation();
			
			bgItem1.clearAnimation();
			text1.clearAnimation();
		
			break;
		
		}
		
	}
	/**
	 * Releases the current player, cancels a clip still pending, and schedules audioName 800 ms
	 * later; when calls come less than 800 ms apart, only the last one plays.
	 */
	public void setAudioHandler(final String audioName){
		 ResourceUtil.releaseMediaPlayer();
    	 handler1.removeCallbacks(audioThread);

         audioThread = new Runnable() {
        	 
             @Override
             public void run() {
            	 
            	 playAudio(audioName);
             }
         };
         handler1.postDelayed(audioThread, 800);
    }
	
	
}
