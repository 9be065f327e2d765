/*
 * Builds the four-cover screen: it inflates the layout, collects views by id into arrays, loads
 * six bitmaps, styles the header and copper rows and hands everything to one ClickListener. The
 * covers get that listener only when the intro narration completes, through playAudio's completion
 * callback calling onTouch(), so no scenario can start during the intro. When the screen is
 * destroyed it calls disposeAll() and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc08;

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

	public int textId[] = {R.id.rightBack, R.id.leftBack};
	public TextView text[] = new TextView[2];

	public ViewAnimation viewAnimation = new ViewAnimation();

	/**
	 * This order fixes the indices ClickListener depends on; it needs 27 entries, because the
	 * lookup loop reads imageId by index up to image.length.
	 */
	public int imageId[] = {R.id.bubbleImage1, R.id.bubbleImage2, R.id.bubbleImage3, R.id.bubbleImage4, R.id.bubbleImage5, R.id.bubbleImage6, R.id.bubbleImage7, R.id.bubbleImage8, 
				R.id.circuitImage, R.id.compassNeedle, R.id.sulphuricCover, R.id.waterCover, R.id.sodiumCover, R.id.copperCover, 
				R.id.sulphuricCoverDown, R.id.waterCoverDown, R.id.sodiumCoverDown, R.id.copperCoverDown,
				R.id.circuitImage2, R.id.bubbleImage9, R.id.bubbleImage10, R.id.bubbleImage11, R.id.bubbleImage12, R.id.bubbleImage13, R.id.bubbleImage14, R.id.bubbleImage15, R.id.bubbleImage16};	
	
	public ImageView image[] = new ImageView[27];

	public int relativeId[] = {R.id.sulphuricVideo, R.id.waterVideo, R.id.sodiumVideo, R.id.copperVideo};
	public RelativeLayout relative[] = new RelativeLayout[4];

	public ClickListener click;

	public LinearLayout table;
	public boolean active;
	/**
	 * Bitmap names for drawable, paired by index; both arrays have six entries.
	 */
	public String[] string = {"t1_06_01", "t1_06_02", "t1_06_06", "t1_06_04", "t1_06_05", "t1_06_03"};
	public Drawable[] drawable = new Drawable[6];
	public int duration =200;
	
	public int first=1;

	public CustomView(Context context)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l14_t01_sc08, null);
		this.addView(rl);

		playAudio("cbse_g08_s02_l14_t01_f08");
	
		LinearLayout headingLayout = (LinearLayout) findViewById(R.id.headingRow);
		LinearLayout copperLayout = (LinearLayout) findViewById(R.id.copperRow);
		
		for (int i = 0; i < relative.length; i++) 
		{
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		for (int i = 0; i < text.length; i++) 
		{
			text[i] = (TextView) findViewById(textId[i]);
		}
		for (int i = 0; i < image.length; i++) 
		{
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		
		for (int i = 0; i < drawable.length; i++) 
		{
			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(string[i]));
		}
		
		// Each bubble view's background must be a GradientDrawable for this cast; setColor makes
		// it solid white.
		for (int i = 0; i < 8; i++) 
		{
			((GradientDrawable)image[i].getBackground()).setColor(Color.WHITE);
		}
		for (int i = 19; i < 27; i++) 
		{
			((GradientDrawable)image[i].getBackground()).setColor(Color.WHITE);
		}
		
		table = (LinearLayout)findViewById(R.id.table);
		
		// The listener gets these same arrays, so its changes act directly on this screen's views.
		click = new ClickListener(this, relative, text, image, table, drawable, context);
		
		// Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left: the header
		// gets 6 px rounded top corners, the copper row 6 px rounded bottom corners.
		headingLayout.setBackground(convertColorIntoBitmap("#311b92", "#311b92", 6, 6, 6, 6, 0, 0, 0, 0));
		copperLayout.setBackground(convertColorIntoBitmap("#ebeff2", "#ebeff2", 0, 0, 0, 0, 6, 6, 6, 6));
		
		// Covers start nearly transparent but VISIBLE, and have no touch listener until the intro
		// ends.
		image[10].setAlpha(0.002f);
		image[11].setAlpha(0.002f);
		image[12].setAlpha(0.002f);
		image[13].setAlpha(0.002f);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();				
			}
		});		
		ResourceUtil.forceGcAndNotify();
	}

	public void playAudio(String audioName) 
	{
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				onTouch();
			}
		});
	}

	/**
	 * Returns a state list whose pressed entry uses color and whose default uses color2, both with
	 * the eight corner radii. setColor replaces the gradient colours with a solid fill. Pressed is
	 * added before WILD_CARD because a state list picks the first matching entry; with the order
	 * reversed, the wildcard would always win.
	 */
	public static StateListDrawable convertColorIntoBitmap(String color,
			String color2, float px, float px1, float px2, float px3,
			float px4, float px5, float px6, float px7) {

			GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,new int[] {Color.BLUE,Color.rgb(255, 0, 0),Color.BLUE});
			ViewHelper.configureGradient(gradient, GradientDrawable.RADIAL_GRADIENT, 140, 0f, 0.45f);
			gradient.setColor(Color.parseColor(color));
			gradient.setCornerRadii(new float[] { px, px1, px2, px3, px4,
					px5, px6, px7 });
			
		 GradientDrawable gradient2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,new int[] {Color.BLUE,Color.rgb(255, 0, 0),Color.BLUE});
		 ViewHelper.configureGradient(gradient2, GradientDrawable.RADIAL_GRADIENT, 140, 0f, 0.45f);
		 gradient2.setColor(Color.parseColor(color2));

			StateListDrawable bg = ViewHelper.setCornerRadiiDrawable(gradient2, new float[] { px, px1, px2, px3, px4,
					px5, px6, px7 });
			
			bg.addState(new int[] { android.R.attr.state_pressed }, gradient);
			bg.addState(StateSet.WILD_CARD, gradient2);
			return bg;
	}

	/**
	 * Attaches the click listener to the four covers; reached when the intro audio completes.
	 */
	public void onTouch()
	{
		image[10].setOnTouchListener(click);
		image[11].setOnTouchListener(click);
		image[12].setOnTouchListener(click);
		image[13].setOnTouchListener(click);
	}
	
}
