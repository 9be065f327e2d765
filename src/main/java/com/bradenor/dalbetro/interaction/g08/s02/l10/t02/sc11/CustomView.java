/*
 * Builds a timed, animated screen. The constructor inflates a layout, looks up its circles, images
 * and fifteen text views, colors them and gives them bitmaps, then starts one animation schedule
 * and a chain of narration clips. Each animation is queued at once with a fixed start offset
 * counted from the startAnimation call, so the visual timeline does not wait on the audio.
 * playAudio steps through clips a to e using the first counter. A screen-destroy listener disposes
 * the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{
	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout bottomView,maleCircle,femaleCircle,circleBoy,circleGirl;
	public ImageView maleSperm,maleSpermX,maleSpermY,femaleEgg,boy,girl;
	/**
	 * Slots match textid by index, so both arrays must keep fifteen entries in the same order;
	 * startAnimation picks views by index, e.g. text[13] is the view with id rightChromosome and
	 * text[14] is leftChromosome.
	 */
	public TextView[] text=new TextView[15];
	public int[] textid={R.id.femaleEggX1, R.id.femaleEggX2, R.id.maleVerLine1, R.id.maleHorLine1, R.id.maleVerLine2, R.id.maleHorLine2, R.id.femaleVerLine1, R.id.femaleHorLine1, R.id.femaleVerLine2, R.id.femaleHorLine2, R.id.xText, R.id.yText, R.id.xxText, R.id.rightChromosome, R.id.leftChromosome};
	public ViewAnimation viewAnimation=new ViewAnimation ();
	/**
	 * Narration step counter for playAudio's completion listener: 1 while clip a plays, then 2, 3
	 * and 4 while clips b, c and d play, and 5 while clip e plays.
	 */
	public int first=1;
	public boolean active;		
	
	public CustomView (Context context)
	{
		super (context);
		this.context=context;
		mInflater=(LayoutInflater)context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout)mInflater.inflate (R.layout.cbse_g08_s02_l10_t02_sc11, null);
		// The inflated tree must be attached before the lookups below, since they search through
		// this view and not through rootContainer.
		this.addView (rootContainer);
		
		bottomView=(RelativeLayout) this.findViewById (R.id.bottomView);
		
		maleCircle=(RelativeLayout) this.findViewById (R.id.circleMale);
		femaleCircle=(RelativeLayout) this.findViewById (R.id.circleFemale);
		circleBoy=(RelativeLayout) this.findViewById (R.id.circleBoy);
		circleGirl=(RelativeLayout) this.findViewById (R.id.circleGirl);
		
		maleSperm=(ImageView) this.findViewById (R.id.maleSperm);
		maleSpermX=(ImageView) this.findViewById (R.id.maleSpermX);
		maleSpermY=(ImageView) this.findViewById (R.id.maleSpermY);
		femaleEgg=(ImageView) this.findViewById (R.id.femaleEgg);
		boy=(ImageView) this.findViewById (R.id.boy);
		girl=(ImageView) this.findViewById (R.id.girl);
		
		for(int i=0; i<15; i++){
			text[i]=(TextView) this.findViewById (textid[i]);
		}
		
		((GradientDrawable)maleCircle.getBackground ()).setColor (Color.parseColor ("#ffffff"));
		((GradientDrawable)femaleCircle.getBackground ()).setColor (Color.parseColor ("#ffffff"));
		((GradientDrawable)circleBoy.getBackground ()).setColor (Color.parseColor ("#ffffff"));
		((GradientDrawable)circleGirl.getBackground ()).setColor (Color.parseColor ("#ffffff"));
		
		((GradientDrawable)text[0].getBackground ()).setColor (Color.parseColor ("#b200b2"));
		((GradientDrawable)text[1].getBackground ()).setColor (Color.parseColor ("#b200b2"));
		
		// Each bitmap, loaded by name through ResourceUtil, becomes the view's background rather
		// than its image content.
		ResourceUtil.setBackgroundCompat(maleSperm, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_01")));
		ResourceUtil.setBackgroundCompat(femaleEgg, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_02")));
		ResourceUtil.setBackgroundCompat(maleSpermX, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_03")));
		ResourceUtil.setBackgroundCompat(maleSpermY, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_04")));
		ResourceUtil.setBackgroundCompat(boy, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_05")));
		ResourceUtil.setBackgroundCompat(girl, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_06")));
		
		
		startAnimation ();

		// On teardown the views are disposed first, then the media player is released.
		ResourceUtil.setScreenDestroyListener (new ResourceUtil.ScreenDestroyListener ()
		{

			@Override
			public void onScreenDestroy ()
			{
				disposeAll ();
				ResourceUtil.releaseMediaPlayer ();
			}
		});
		
		ResourceUtil.forceGcAndNotify();		
		
	}

	private void startAnimation ()
	{
		// The first clip goes through postThreadDelayed with a delay argument of 500, while the
		// animations below are queued immediately with their own offsets.
		postThreadDelayed (new Runnable ()
		{
			@Override
			public void run ()
			{
				playAudio ("cbse_g08_s02_l10_t02_f11a");
			}
		},500);
		
		// Offsets are in milliseconds. The circles fade in at 1000 over 2000. At 3000 the
		// chromosome labels slide in from opposite sides, text[14] from getDpAsPixelX(-400) to the
		// left and text[13] from getDpAsPixelX(400) to the right.
		viewAnimation.alphaanimation (maleCircle, 2000,0, 1, 1, 1000);
		viewAnimation.alphaanimation (femaleCircle, 2000,0, 1, 1, 1000);
		viewAnimation.transanimation (text[14], ResourceUtil.getDpAsPixelX (-400), 0, 0,0, 500, 3000);//(View tv, float fromX, float toX, float fromY, float toY, final int duration, final int startTime)
		viewAnimation.transanimation (text[13], ResourceUtil.getDpAsPixelX (400), 0, 0,0, 500, 3000);
		
		viewAnimation.alphaanimation (maleSperm, 2400, 0,1, 1, 4600);
		viewAnimation.alphaanimation (femaleEgg, 2400, 0,1, 1, 4600);
		
		viewAnimation.alphaanimation (maleSpermX, 1000, 0,1, 1, 13000);
		viewAnimation.alphaanimation (maleSpermY, 1000, 0,1, 1, 13500);
		
		viewAnimation.alphaanimation (text[0], 1000, 0,1, 1, 19000);
		viewAnimation.alphaanimation (text[1], 1000, 0,1, 1, 19400);
		
		// Line segments grow from one edge. With pivot 0,0 and Y going from 0, text[2] grows
		// downward from its top edge; with X going from 0, text[3] grows rightward from its left
		// edge. For text[7], pivotX 1 makes it grow leftward from its right edge.
		viewAnimation.scaleanimation (text[2], 1, 1, 0, 1, 0, 0, 400, 25800);//(View tv,float fromX, float toX, float fromY, float toY, float pivotX, float pivotY, final int duration, final int startTime)
		viewAnimation.scaleanimation (text[3], 0, 1, 1, 1, 0, 0, 400, 26300);
		
		viewAnimation.scaleanimation (text[6], 1, 1, 0, 1, 0, 0, 400, 27700);
		viewAnimation.scaleanimation (text[7], 0, 1, 1, 1, 1, 0, 400, 27900);
		
		// The girl circle and image appear at 30000, and the boy pair at 36000; each image starts
		// 200 after its circle begins fading in.
		viewAnimation.alphaanimation (circleGirl, 1400, 0,1, 1, 30000);
		viewAnimation.alphaanimation (girl, 800, 0,1, 1, 30200);
		
		viewAnimation.alphaanimation (text[12], 1000, 0,1, 1, 30800);
		
		viewAnimation.scaleanimation (text[4], 1, 1, 0, 1, 0, 0, 400, 33000);
		viewAnimation.scaleanimation (text[5], 0, 1, 1, 1, 0, 0, 400, 33400);
		
		viewAnimation.scaleanimation (text[8], 1, 1, 0, 1, 0, 0, 400, 34800);
		viewAnimation.scaleanimation (text[9], 0, 1, 1, 1, 1, 0, 400, 35000);
		
		viewAnimation.alphaanimation (circleBoy, 1400, 0,1, 1, 36000);
		viewAnimation.alphaanimation (boy, 800, 0,1, 1, 36200);
		
		viewAnimation.alphaanimation (text[11], 1000, 0,1, 1, 38000);
		viewAnimation.alphaanimation (text[10], 1000, 0,1, 1, 38000);
		
		// Final step at 41300: bottomView rises from 400 raw pixels below its place, unlike the
		// dp-converted slides at 3000.
		viewAnimation.transanimation (bottomView, 0, 0, 400,0, 500, 41300);
	}

	/**
	 * Each call plays one clip and registers a completion listener that recurses with the next
	 * clip's name, so the clips play one after another.
	 */
	public void playAudio (String audioName)
	{				
		ResourceUtil.playAudio(audioName, new OnCompletionListener()
		{				
			@Override
			public void onCompletion(MediaPlayer mp)
			{				
				// Each branch advances first and plays the next clip. After clip e, first is 5 and
				// matches no branch, so the chain stops.
				if(first==1)
				{										
					playAudio("cbse_g08_s02_l10_t02_f11b");
					first=2;
				}
				else if(first==2)
				{
					first=3;
					playAudio("cbse_g08_s02_l10_t02_f11c");
				}
				else if(first==3)
				{
					first=4;
					playAudio("cbse_g08_s02_l10_t02_f11d");
				}
				else if(first==4)
				{
					first=5;
					playAudio("cbse_g08_s02_l10_t02_f11e");
				}
			}
		});				
	}
}
