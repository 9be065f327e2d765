/*
 * Builds an interactive nucleus screen: the learner picks helium or carbon, then presses plus and
 * minus images to add or remove neutron images in that element's outer shell. Two fields carry the
 * state, btnNo for the chosen element (1 helium, 2 carbon) and neutronNo for the neutrons added,
 * and every handler reads or updates them. A press down edits the shell and then calls
 * stabilityCases, which sets the abundance and stability labels and the inner shell's background.
 * The release restores the button images and writes the mass number. All controls start disabled
 * and are enabled only when the intro audio completes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t03.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Random;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener, View.OnTouchListener
{
	public LayoutInflater mInflater;
	
	public RelativeLayout rootContainer;
	/**
	 * The code never removes an outer shell's first two children; neutron images are added after
	 * them, from index 2.
	 */
	public RelativeLayout heliumInnerShell,carbonInnerShell,helium_outerShell,carbon_outerShell,innerShell,shell;
	public TextView abudanceLabel,stableLabel,symbolicTxt,elementName,massNo,atomicNo;
	public ImageView neutronMinus,neutronPlus;
	public TextView heliumBtn,carbonBtn;

	/**
	 * btnNo is 1 for helium and 2 for carbon, neutronNo counts added neutrons, and addChild is the
	 * child limit of the current outer shell, 5 for helium and 6 for carbon.
	 */
	public int btnNo=1,neutronNo=0,addChild=0;
	public Context ctx;
	
	// hold[x][y] -> x: Nucleus number   y: 0 for margin left; 1 for margin top
	public int [][]margin = new int[][]{{170,150},{190,198},{140,200},{220,150}};
	
	
    @SuppressWarnings("deprecation")
	public CustomView(Context context)
	{
        super(context);
        ctx = context;
        
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // Inflated with a null parent and then added, so the layout root's own layout parameters
        // are not applied.
        rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g09_s02_l04_t03_sc01b,null);
		addView(rootContainer);
		
		heliumInnerShell = (RelativeLayout)findViewById(R.id.innerHeliumShell);
		carbonInnerShell = (RelativeLayout)findViewById(R.id.innerCarbonShell);
		helium_outerShell = (RelativeLayout)findViewById(R.id.helium_outerShell);
		carbon_outerShell = (RelativeLayout)findViewById(R.id.carbon_outerShell);
		
		abudanceLabel = (TextView)findViewById(R.id.abudanceLabel);
		stableLabel = (TextView)findViewById(R.id.unstableLabel);
		
		symbolicTxt = (TextView)findViewById(R.id.symbolicTxt);
		elementName = (TextView)findViewById(R.id.elementName);
		massNo = (TextView)findViewById(R.id.massNo);
		atomicNo = (TextView)findViewById(R.id.atomicNo);
		
		heliumBtn = (TextView)findViewById(R.id.heliumBtn);
		carbonBtn = (TextView)findViewById(R.id.carbonBtn);
		
		neutronMinus = (ImageView)findViewById(R.id.neutronMinus);
		neutronPlus = (ImageView)findViewById(R.id.neutronPlus);
		
		// These are the idle bitmaps; onTouch swaps them on press and restores them on release.
		neutronMinus.setImageBitmap(ResourceUtil.getPngBitmap("l4e"));
		neutronPlus.setImageBitmap(ResourceUtil.getPngBitmap("l4d"));
		
		// Touch listeners let the neutron images react to press down and release separately.
		neutronMinus.setOnTouchListener(this);
		neutronPlus.setOnTouchListener(this);
		heliumBtn.setOnClickListener(this);
		carbonBtn.setOnClickListener(this);
		
		
		// header animation
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY", new float[]{0,ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY", new float[]{0,ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
				
		
		// Helium is the starting element, matching btnNo = 1, so its inner shell starts with the
		// fast blink.
		doBlinking(heliumInnerShell, 150);
		
		// Controls stay disabled until the intro audio finishes; the completion listener for audio
		// id 1 enables them again.
		neutronMinus.setEnabled(false);
		neutronPlus.setEnabled(false);
		heliumBtn.setEnabled(false);
		carbonBtn.setEnabled(false);

		playAudio(1,"cbse_g09_s02_l04_t3_01_b");
		
		
		
		
		// call when the screen is about to be destroyed
    	ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
    	
    	ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Returns a value from from to from + to: a random int is scaled by to / Integer.MAX_VALUE,
	 * made non-negative, truncated and shifted by from. For to = 10 and r = 1,500,000,000 the
	 * scaled value is about 6.98, which becomes 6, so the result is from + 6; a negative r of the
	 * same size gives the same result. For to = 10, from + 10 comes only from r equal to
	 * Integer.MAX_VALUE or Integer.MIN_VALUE.
	 */
	public int nextInt(Random rn,int from,int to)
	{
		
		 int r = rn.nextInt();
		   
		     double value = ((double) r)/((double)Integer.MAX_VALUE) *to; //reducing the range of output of the random number generator
		     
		     String s = "double value=="+value+"\n ran value===" +r;
		     if(value<0)
		     {
		    	 value=value*(-1);
		     }
		     
		  
		    value=(int)value + from; //adjusting the low end of the range 
		    
		    return (int) value;
		
	}
	
	
	/**
	 * Adds one neutron image to the current element's outer shell while it holds fewer than
	 * addChild children, placing it by the margin row for the current neutronNo and then
	 * incrementing neutronNo. Helium with no neutrons yet uses row 0, so the image sits 170 dp
	 * from the left and 150 dp from the top, and neutronNo becomes 1.
	 */
	private void addViews()
	{
		if(btnNo==1){shell = helium_outerShell;addChild = 5;}
		
		if(btnNo==2){shell = carbon_outerShell;addChild = 6;}
		
		
		ImageView customImg = new ImageView(ctx);
		LayoutParams params = new LayoutParams(ResourceUtil.getDpAsPixelX(29), ResourceUtil.getPixelsForDpX(29));
		
		if(shell.getChildCount()<addChild)
		{
			String s = "neutronn==";
			
			s=s+neutronNo;
			
			params.setMargins(ResourceUtil.getDpAsPixelX(margin[neutronNo][0]), ResourceUtil.getPixelsForDpX(margin[neutronNo][1]), 0, 0);
			customImg.setLayoutParams(params);
			shell.addView(customImg);
			
			if(neutronNo<addChild)
			{
				neutronNo+=1;
				
			}
		}
		
		 
		
		 customImg.setImageBitmap(ResourceUtil.getPngBitmap("l4i"));
		
		
	}
	
	/**
	 * Removes the last-added neutron image from the current outer shell, never the first two
	 * children, and lowers neutronNo with a floor of 0; neutronNo drops even when no image was
	 * removed.
	 */
	private void removeViews()
	{
		if(btnNo==1)
		{
			if(helium_outerShell.getChildCount()>2)
			{
				helium_outerShell.removeViewAt((helium_outerShell.getChildCount()-1));
			}
			
		}
		
		if(btnNo==2)
		{
			if(carbon_outerShell.getChildCount()>2)
			{
				carbon_outerShell.removeViewAt((carbon_outerShell.getChildCount()-1));
			}
		}
		
		if(neutronNo>0)
		{
			neutronNo-=1;
		}
		
	}
	
	/**
	 * Resets both labels, then picks the current inner shell and shows the matching case. Listed
	 * neutron counts get the l4k background and an abundance text. Carbon with three neutrons is
	 * also marked slightly unstable with a slow blink. Any other count shows the unstable text
	 * with a fast blink.
	 */
	private void stabilityCases()
	{
		stableLabel.setVisibility(View.INVISIBLE);
		stableLabel.setText("Unstable nucleus");
		abudanceLabel.setVisibility(View.INVISIBLE);
		
		if(btnNo==1){innerShell = heliumInnerShell;}
		
		if(btnNo==2){innerShell = carbonInnerShell;}
		
		// A plain bitmap background replaces the looping drawable that doBlinking installed, so
		// the shell stops blinking in these cases.
		if(btnNo==1 && neutronNo==1)
		{
			ResourceUtil.setBackgroundCompat(innerShell, new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("l4k")));
			
			abudanceLabel.setVisibility(View.VISIBLE);
			abudanceLabel.setText("abundance:0.0001%");
		}
		else if(btnNo==1 && neutronNo==2)
		{
			ResourceUtil.setBackgroundCompat(innerShell, new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("l4k")));

			abudanceLabel.setVisibility(View.VISIBLE);
			abudanceLabel.setText("abundance:99.9999%");
		}
		else if(btnNo==2 && neutronNo==1)
		{
			ResourceUtil.setBackgroundCompat(innerShell, new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("l4k")));

			abudanceLabel.setVisibility(View.VISIBLE);
			abudanceLabel.setText("abundance:98.83%");
		}
		else if(btnNo==2 && neutronNo==2)
		{
			ResourceUtil.setBackgroundCompat(innerShell, new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("l4k")));

			abudanceLabel.setVisibility(View.VISIBLE);
			abudanceLabel.setText("abundance:1.07%");
		}
		else if(btnNo==2 && neutronNo==3)
		{
			ResourceUtil.setBackgroundCompat(innerShell, new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("l4k")));

			abudanceLabel.setVisibility(View.VISIBLE);
			abudanceLabel.setText("abundance:very small");
			stableLabel.setVisibility(View.VISIBLE);
			stableLabel.setText("Slightly unstable");
			
			// 1500 ms per frame blinks ten times slower than the 150 ms used for an unstable
			// nucleus.
			doBlinking(innerShell, 1500);
		}
		else
		{
			// Reached for any count without a listed case, including zero neutrons; the label
			// shows the text set at the top of this method.
			stableLabel.setVisibility(View.VISIBLE);
			
			doBlinking(innerShell, 150);
		}
		
		return;
		
	}

	
	/**
	 * Switching element resets neutronNo to 0, removes every added neutron image after the first
	 * two children, highlights the chosen button, fills the element texts and shows only that
	 * element's outer shell. The mass texts set here, 2 and 11, are the same bases onTouch adds
	 * neutronNo to, so both agree at zero neutrons.
	 */
	@Override
	public void onClick(View v)
	{
		ResourceUtil.playSfxSound();
		
		// Any abundance shown was for the previous element's neutron count, so it is hidden before
		// switching.
		abudanceLabel.setVisibility(View.INVISIBLE);
		stableLabel.setText("Unstable nucleus");
		switch(v.getId())
		{
		
		case R.id.heliumBtn :
			doBlinking(heliumInnerShell, 150);
			
			neutronNo=0;
			btnNo=1;
			if(helium_outerShell.getChildCount()>2)
			{
				// removeViews(start, count) drops everything after index 1; with 5 children it
				// removes 3 starting at index 2.
				helium_outerShell.removeViews(2, helium_outerShell.getChildCount()-2);
			}
			
			heliumBtn.setBackgroundColor(Color.parseColor("#13e0b8"));
			carbonBtn.setBackgroundColor(Color.parseColor("#34495e"));
			
			symbolicTxt.setText("He");
			elementName.setText("Helium");
			atomicNo.setText("2");
			massNo.setText("2");
			
			findViewById(R.id.carbon_outerShell).setVisibility(View.GONE);
			findViewById(R.id.helium_outerShell).setVisibility(View.VISIBLE);
			
			break;
			
		case R.id.carbonBtn :
			doBlinking(carbonInnerShell, 150);
			
			neutronNo=0;
			btnNo=2;
			if(carbon_outerShell.getChildCount()>2)
			{
				carbon_outerShell.removeViews(2, carbon_outerShell.getChildCount()-2);
			}
			
			carbonBtn.setBackgroundColor(Color.parseColor("#13e0b8"));
			heliumBtn.setBackgroundColor(Color.parseColor("#34495e"));
			
			symbolicTxt.setText("C");
			elementName.setText("Carbon");
			atomicNo.setText("6");
			massNo.setText("11");
			
			findViewById(R.id.carbon_outerShell).setVisibility(View.VISIBLE);
			findViewById(R.id.helium_outerShell).setVisibility(View.GONE);
			
		default:
			break;
		}
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		
		// Down changes the neutrons and labels, up restores
		// button images and the mass text. Returning true keeps the up events coming.
		switch(event.getAction())
		{

		case MotionEvent.ACTION_DOWN:
			
			if(v==neutronMinus)
			{
				neutronMinus.setImageBitmap(ResourceUtil.getPngBitmap("l4g"));
				removeViews();
			}
			else if(v==neutronPlus)
			{
				neutronPlus.setImageBitmap(ResourceUtil.getPngBitmap("l4f"));
				addViews();
			}
			
			// Runs after the edit so the labels and background reflect the new neutronNo.
			stabilityCases();
			
			break;
			
		case MotionEvent.ACTION_UP :
			
			neutronMinus.setImageBitmap(ResourceUtil.getPngBitmap("l4e"));
			neutronPlus.setImageBitmap(ResourceUtil.getPngBitmap("l4d"));
			
			if(btnNo==1)
			{
				// Helium with 2 added neutrons shows 4; carbon with 2 shows 13.
				massNo.setText(String.valueOf((neutronNo+2)));
			}
			else if(btnNo==2)
			{
				massNo.setText(String.valueOf((neutronNo+11)));
			}
			else
			{
				return true;
			}
			
			break;
			
		default:
			
			// Other actions, such as a move, are consumed without any change.
			return true;
		}
		
		return true;
	}//ontouch end.
	
	/**
	 * Shows the view and gives it a looping two-frame background animation. param is how long each
	 * frame stays, in ms, so 150 gives a 300 ms cycle and 1500 gives a 3000 ms cycle. Each call
	 * builds a new drawable that replaces the previous background.
	 */
	private void doBlinking(View animatedVw,int param)
	{
		 animatedVw.setVisibility(View.VISIBLE);
		 
		  AnimationDrawable frameAnimation = new AnimationDrawable();
		  frameAnimation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l4p01")), param);
		  frameAnimation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l4p02")), param);
		  
		  frameAnimation.setOneShot(false);
		  animatedVw.setBackground(frameAnimation);
		  frameAnimation.start();
	}
	
	/**
	 * Plays the named audio and releases the player on completion; only audioId 1 then enables the
	 * four controls that the constructor disabled.
	 */
	public void playAudio(final int audioId, String string)
	{
		ResourceUtil.playAudio(string, new MediaPlayer.OnCompletionListener()
		{
			
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
				
				
				if(audioId==1)
				{
					neutronMinus.setEnabled(true);
					neutronPlus.setEnabled(true);
					heliumBtn.setEnabled(true);
					carbonBtn.setEnabled(true);
					
					
					
				}
			}
		});
		
		
	}
}
