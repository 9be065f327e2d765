/*
 * Builds the interactive screen. It inflates the layout, collects four option rows, six images and
 * four bitmap drawables, and hands them to a ClickListener. Touch handling is attached only when
 * the intro narration finishes, so the rows ignore touches before that. convertColorIntoBitmap
 * builds rounded backgrounds with pressed and unpressed states. A screen-destroy listener disposes
 * the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Order follows imageId: ClickListener sets the selected drawable on image[0], rotates
	 * image[1], and toggles image[2] to image[5] as covers.
	 */
	public ImageView[] image = new ImageView[6];
	public int[] imageId =
	{
		R.id.circuitImage,
		R.id.compassNeedle,
		R.id.zeroCover,
		R.id.lowCover,
		R.id.medCover,
		R.id.highCover
	};
	/**
	 * PNG names loaded into drawable[0] to drawable[3] in the same order as relativeId, so
	 * drawable[i] belongs to option row i.
	 */
	public String[] string =
	{
		"t1_11_01",
		"t1_11_02",
		"t1_11_03",
		"t1_11_04"
	};
	public RelativeLayout[] relative = new RelativeLayout[4];
	public int[] relativeId =
	{
		R.id.zero,
		R.id.low,
		R.id.medium,
		R.id.high
	};
	public int duration=200;
	public int first=1;
	public Drawable[] drawable = new Drawable[4];
	public ClickListener click;

	public LinearLayout table; 
	public boolean active;
	public CustomView(Context context)
	{
		super(context);
		LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout rl = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l14_t01_sc11, null);
		addView(rl);
		
		playAudio("cbse_g08_s02_l14_t01_f11");
		
		TextView saltText = (TextView) findViewById(R.id.salt);
		
		for(int i=0;i<relative.length;i++)
			{
			  relative[i]=(RelativeLayout) findViewById(relativeId[i]);
			}
		
		for(int i=0;i<image.length;i++)
			{
			  image[i]=(ImageView) findViewById(imageId[i]);
			}
		
		for(int i=0;i<drawable.length;i++)
		{
			// The bitmaps are loaded once here, so each touch only swaps in an existing drawable.
			drawable[i]=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(string[i]));
		}
		// Corner radii go as x/y pairs in the order top-left, top-right, bottom-right,
		// bottom-left. saltText therefore rounds its top two corners by 6 px, and relative[3]
		// rounds its bottom two.
		saltText.setBackground(convertColorIntoBitmap("#301b92", "#301b92",6,6,6,6,0,0 ,0,0));
		relative[3].setBackground(convertColorIntoBitmap("#eceff1","#eceff1",0,0,0,0,6,6,6,6));
		
		// The listener gets these same arrays, so the changes it makes show on these views.
		click = new ClickListener(this,relative,image,drawable,context);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
	}
	
	/**
	 * Both GradientDrawables start with a blue-red-blue gradient, but setColor turns each into a
	 * single solid colour. The pressed state must be added before WILD_CARD, because
	 * StateListDrawable uses the first state that matches and WILD_CARD matches any state. The
	 * callers here pass the same colour twice, so pressing does not change the colour.
	 */
	public static StateListDrawable convertColorIntoBitmap(String pressedColor,String unPressedColor,  float x, float y, float c, float d, float e, float f,float g,float h)
	{
		GradientDrawable mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
				new int[] {Color.BLUE , Color.rgb(255, 0, 0), Color.BLUE });

		ViewHelper.configureGradient(mGradientDrawable, 1, 140.0f, 0.f, 0.45f);
		mGradientDrawable.setColor(Color.parseColor(pressedColor));
		
		mGradientDrawable.setCornerRadii(new float[] {  x, y, c, d, e, f,g,h });
		
		GradientDrawable mGradientDrawable_0 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
				new int[] {Color.BLUE , Color.rgb(255, 0, 0), Color.BLUE });
		
		ViewHelper.configureGradient(mGradientDrawable_0, 1, 140.0f, 0.f, 0.45f);
		mGradientDrawable_0.setColor(Color.parseColor(unPressedColor));

		StateListDrawable state = ViewHelper.setCornerRadiiDrawable(mGradientDrawable_0, new float[] {
		x, y, c, d, e, f,g,h });
		// Add states
		state.addState(new int[] { android.R.attr.state_pressed },
		mGradientDrawable);
		state.addState(StateSet.WILD_CARD,mGradientDrawable_0);

		return state;
	}

	public void playAudio(String audio)
	{
		
				
				ResourceUtil.playAudio(audio,
				        new MediaPlayer.OnCompletionListener() {

				            @Override
				            public void onCompletion(MediaPlayer mp)
				            {

				                  // These lines read the click field when the callback runs, not
				                  // when the listener object is created.
				                  relative[0].setOnTouchListener(click);
				                  relative[1].setOnTouchListener(click);
				                  relative[2].setOnTouchListener(click);
				                  relative[3].setOnTouchListener(click);
				                
				            }
				        });
		}

}
