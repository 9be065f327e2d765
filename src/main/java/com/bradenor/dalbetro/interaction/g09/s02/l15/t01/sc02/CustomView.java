/*
 * Runs a timed sorting screen. The constructor inflates the layout, looks up 22 containers, 9 and
 * 10 drop slots and 5 texts, and loads 19 bitmaps. It passes these, with shared score and index
 * arrays, to a TouchListener. When the opening audio ends, the containers get touch listeners and
 * a once-a-second countdown starts. The countdown stops with a message when the score is exactly
 * 190 and dragRelative[19] is empty, or when time runs out. The retry text then calls
 * reinitialize, which puts the 19 items back into dragRelative[19] and restarts the countdown. A
 * screen-destroy listener cancels the timer and frees resources.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc02;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CustomView extends DisposableRelativeLayout
{
	/**
	 * Follows relativeId: 0 to 18 are the items, 19 holds them, 20 and 21 are the two group
	 * layouts.
	 */
	public RelativeLayout[] dragRelative = new RelativeLayout[22];
	public RelativeLayout []rabiRelative = new RelativeLayout[9];
	/**
	 * A one-element array, so TouchListener and the timer read and write the same score.
	 */
	public int []scoreVal ={0};
	public RelativeLayout []kharifRelative = new RelativeLayout[10];
	/**
	 * Three entries. reinitialize zeroes entries 1 and 2 and leaves entry 0 as it is.
	 */
	public int []index;
	public ViewAnimation viewAnimation = new ViewAnimation();

	public TextView []textTS = new TextView[5];
	public String []drawableString;
	
	public Drawable []drawable;	
	
	public RelativeLayout rootContainer;
	public ArrayList<String> kharifStored;
	public ArrayList<String> rabiStored;
	
	public int []relativeId = {
		R.id.dragLay1,
		R.id.dragLay2,
		R.id.dragLay3,
		R.id.dragLay4,
		R.id.dragLay5,
		R.id.dragLay6,
		R.id.dragLay7,
		R.id.dragLay8,
		R.id.dragLay9,
		R.id.dragLay10,
		R.id.dragLay11,
		R.id.dragLay12,
		R.id.dragLay13,
		R.id.dragLay14,
		R.id.dragLay15,
		R.id.dragLay16,
		R.id.dragLay17,
		R.id.dragLay18,		
		R.id.dragLay19,
		R.id.dragLay,	
		R.id.rabiLay,
		R.id.kharifLay,	
	};
	
	public int []rabiRelativeId = {
			R.id.rabiDrop1,
			R.id.rabiDrop2,
			R.id.rabiDrop3,
			R.id.rabiDrop4,
			R.id.rabiDrop5,
			R.id.rabiDrop6,
			R.id.rabiDrop7,
			R.id.rabiDrop8,
			R.id.rabiDrop9,
		};
	
	public int []kharifRelativeId = {
			R.id.kharifDrop1,
			R.id.kharifDrop2,
			R.id.kharifDrop3,
			R.id.kharifDrop4,
			R.id.kharifDrop5,
			R.id.kharifDrop6,
			R.id.kharifDrop7,
			R.id.kharifDrop8,
			R.id.kharifDrop9,
			R.id.kharifDrop10,
		};
	
	public int []imageid ={};
	
	public ImageView []image = new ImageView[18];
	/**
	 * The order sets the role of each textTS entry: 0 time, 1 score, 2 success message, 3 retry
	 * button, 4 time-out message.
	 */
	public int []textid = {
			R.id.time,
			R.id.score,
			R.id.welldoneText,
			R.id.tryAgainText,
			R.id.welldoneTextTry,
	};
	
	public TouchListener touchListener;
	public Context context;
	
	public CustomView(Context context) 
	{
		super(context);
		
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l15_t01_sc02, null);
		// The layout must be attached before the findViewById lookups below, because those
		// searches start from this view.
		addView(rootContainer);
		
		drawableString=new String[]{
		"t1_02_01","t1_02_02","t1_02_03","t1_02_04","t1_02_05",
		"t1_02_06","t1_02_07","t1_02_08","t1_02_09","t1_02_10",
		"t1_02_11","t1_02_12","t1_02_13","t1_02_14","t1_02_15",
		"t1_02_16","t1_02_17","t1_02_18","t1_02_19"};
        drawable=new Drawable[drawableString.length];
		
		index = new int[] {0,0,0};
		
		// The heading and its shadow wait 1500 ms, then fade out over 500 ms.
		viewAnimation.alphaAnimation(findViewById(R.id.heading), 1.0f, 0.0f, 500, 1500);
	    viewAnimation.alphaAnimation(findViewById(R.id.headingshadow), 1.0f, 0.0f, 500, 1500);
	    
	    for(int rel=0;rel< dragRelative.length;rel++)
		{
			dragRelative[rel] = (RelativeLayout) findViewById(relativeId[rel]);
			// Only the first 19 containers, one per bitmap, get the white background on child 1.
			// Entries 19 to 21 are skipped.
			if(rel<drawable.length)
				ResourceUtil.setBackgroundCompat(dragRelative[rel].getChildAt(1), 
						ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 6));
		}
	    
	    for(int rel=0;rel< rabiRelative.length;rel++)
	    {
	    	rabiRelative[rel] = (RelativeLayout) findViewById(rabiRelativeId[rel]);
	    	ViewHelper.setBackgroundStateSum("#ffffff", "#ffffff", 6, rabiRelative[rel].getChildAt(1), rel,1);
	    }
	    
	    for(int rel=0;rel< kharifRelative.length;rel++)
	    {
	    	kharifRelative[rel] = (RelativeLayout) findViewById(kharifRelativeId[rel]);
	    	ViewHelper.setBackgroundStateSum("#ffffff", "#ffffff", 6, kharifRelative[rel].getChildAt(1), rel,1);
	    }
	    
	    for(int d=0;d<drawable.length;d++)
        {
			// Each bitmap's index follows its name's position in drawableString.
			drawable[d] = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[d]));
        }
		
		for(int d=0;d<textTS.length;d++)
		{
			textTS[d] = (TextView) findViewById(textid[d]);
		}		
		
		kharifStored = new ArrayList<String>();
		rabiStored = new ArrayList<String>();
		
		// Created before playAudio so the listener exists when it is attached after the audio
		// ends.
		touchListener = new TouchListener(this,textTS,dragRelative,rabiRelative,kharifRelative,
				drawable,scoreVal,index,context,kharifStored,rabiStored);
				
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() 
		{
			@Override
			public void onScreenDestroy() 
			{
				// countdownTimer stays null until the first startMyTimer call.
				if(countdownTimer != null)
				{
					countdownTimer.cancel();
				}
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	    
		// The countdown starts only from this audio's completion callback.
		playAudio("cbse_g09_s02_l15_1_02_23");
		ResourceUtil.forceGcAndNotify();			
	}
	
	/**
	 * Counts seconds. The value is shown before it is decremented, so ticks display 300 down to 0.
	 * The tick that shows 0 leaves -1, which triggers the time-out branches roughly 300 s after
	 * the start.
	 */
	public int timeVal = 300;
	private Timer countdownTimer;
	private void reinitialize()
	{
		timeVal = 300;
		scoreVal[0] = 0;
		index[2]=0;
		index[1]=0;
		ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""), scoreVal[0], textTS[1]);
		// Read before the children are removed below.
		int childCount = dragRelative[19].getChildCount();
		for(int r=0;r<rabiRelative.length;r++)
		{
			rabiRelative[r].setVisibility(View.INVISIBLE);
		}
		for(int r=0;r<kharifRelative.length;r++)
		{
			kharifRelative[r].setVisibility(View.INVISIBLE);
		}		
		textTS[2].clearAnimation();
		textTS[2].setEnabled(false);	
		textTS[2].setVisibility(View.GONE);
		
		textTS[3].clearAnimation();
		textTS[3].setEnabled(false);
		textTS[3].setVisibility(View.GONE);	
		
		textTS[4].clearAnimation();
		textTS[4].setEnabled(false);
		textTS[4].setVisibility(View.GONE);	
		
		if(childCount>0)
		{
			// Empties the holder so the items can be re-added in their original order.
			dragRelative[19].removeAllViews();
		}
		
		// length-3 covers items 0 to 18. Passing d as the position puts each item back in its own
		// slot.
		for(int d=0;d<dragRelative.length-3;d++)
		{
			dragRelative[19].addView(dragRelative[d], d);
		}
		
		for(int v=0;v<dragRelative.length-3;v++)
		{
			dragRelative[19].getChildAt(v).setEnabled(true);
			dragRelative[v].setOnTouchListener(touchListener);
		}
		
		// The countdown restarts 1200 ms after the reset.
		postThreadDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				startMyTimer();	
			}
		}, 1200);
	}
	
	// Counts down once per second and shows the result when all items are placed or the time runs out
	private void startMyTimer() 
	{
		// Each call makes a new Timer. countdownTimer keeps only the latest one, for the destroy
		// listener.
		final Timer timer = new Timer();
		countdownTimer = timer;
		// Created on the calling thread. The Timer's background thread posts each tick through it,
		// so view updates run on that thread.
		final Handler handler = new Handler();
    	
    	timer.schedule(new TimerTask() 
		{			
			@Override
			public void run() 
			{
		    	handler.post(new Runnable() 
		    	{
					@Override
					public void run() 
					{		    			
						int childCount = dragRelative[19].getChildCount();
						ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""), timeVal,textTS[0]);
	    				timeVal--;
						
	    				// Checked before the time-out branches, so winning on the last tick still
	    				// shows success.
	    				if(scoreVal[0]==190 && childCount==0)
	    				{
	    					ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString("Good attempt !\nYour Score : "), scoreVal[0], textTS[2]);
	    					timer.cancel();
	    					timer.purge();	    					
	    					
	    					viewAnimation.alphaTrans(textTS[2], 0.0f, 1.0f, 0f, 0f, 0.0f, 0.0f, 500, 100, 500, 0);
	    				}
	    				else if(timeVal< 0 && scoreVal[0]==0 && childCount!=0)
	    				{
	    					// Reached only when time is up with no score and items left. A nonzero
	    					// score below 190 goes to the next branch, which adds a Good attempt
	    					// line.
	    					textTS[4].setVisibility(View.VISIBLE);
	    					ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString("Time out !\nYour Score : "), scoreVal[0], textTS[4]);
	    					timer.cancel();
	    					timer.purge();
	    					
	    					viewAnimation.alphaTrans(textTS[4], 0.0f, 1.0f, 0f, 0f, 0.0f, 0.0f, 500, 100, 500, 0);
	    					
	    					// Removing the listeners and disabling each remaining item stops any
	    					// further dragging after time-out.
	    					for(int v=0;v<childCount;v++)
	    					{
	    						dragRelative[19].getChildAt(v).setEnabled(false);
	    						dragRelative[19].getChildAt(v).setOnTouchListener(null);
	    					}
	    					// The hidden retry text is shown and armed to run reinitialize.
	    					textTS[3].setEnabled(true);
	    					textTS[3].setVisibility(View.VISIBLE);
	    					textTS[3].setOnClickListener(new OnClickListener() 
	    					{
	    						@Override
	    						public void onClick(View v) 
	    						{				
	    							reinitialize();				
	    						}
	    					});
	    				}
	    				else if(timeVal< 0 && scoreVal[0]<190 && childCount!=0) 
	    				{
	    					textTS[4].setVisibility(View.VISIBLE);
	    					ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString("Time out !\nGood attempt !\nYour Score : "), scoreVal[0], textTS[4]);
	    					timer.cancel();
	    					timer.purge();
	    					
	    					viewAnimation.alphaTrans(textTS[4], 0.0f, 1.0f, 0f, 0f, 0.0f, 0.0f, 500, 100, 500, 0);
	    					
	    					for(int v=0;v<childCount;v++)
	    					{
	    						dragRelative[19].getChildAt(v).setEnabled(false);
	    						dragRelative[19].getChildAt(v).setOnTouchListener(null);
	    					}
	    					textTS[3].setEnabled(true);
	    					textTS[3].setVisibility(View.VISIBLE);
	    					textTS[3].setOnClickListener(new OnClickListener() 
	    					{
	    						@Override
	    						public void onClick(View v) 
	    						{				
	    							reinitialize();				
	    						}
	    					});
	    				}
					}
				});
			}
		}, 0, 1000);
    }

	/**
	 * Half a second after the audio finishes, containers 0 to 20 get the touch listener and the
	 * countdown begins.
	 */
	public void playAudio(String audio)
	{
		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				postThreadDelayed(new Runnable()
				{
					@Override
					public void run() 
					{
						// length-1 includes the container at index 20 and leaves out index 21.
						for(int v=0;v<dragRelative.length-1;v++) 
						{
							dragRelative[v].setOnTouchListener(touchListener);
						}
						
						startMyTimer();	
					}
				}, 500);
			}
		});
	}	
}
