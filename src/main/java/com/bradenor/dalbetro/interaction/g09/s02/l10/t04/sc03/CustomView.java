/*
 * Builds an interactive screen that contrasts two motions of the view with id ball. The
 * constructor inflates a layout and appends keyframe steps to two lists; each step is an array of
 * AnimationProperty values that run together. It then binds the image and layout arrays through
 * parallel id arrays and hands them all to a ClickListener. Buttons get their listener only when
 * the opening narration completes, so taps made during the narration do nothing.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc03;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	/**
	 * Shared with ClickListener as clickVal; index 0 turns true after the first button tap.
	 */
	public boolean firstClick[] = {false,false,false,false,false,false,false,false,false,false,false,false};
	public RelativeLayout relative[] = new RelativeLayout[3];
	/**
	 * The order fixes the indexes ClickListener relies on: relative[0] is the without-force
	 * button, relative[1] the with-force button, and relative[2] the panel that slides in.
	 */
	public int relativeId[]= {R.id.withoutForce,R.id.withForce,R.id.graphicsLay};

	public ImageView image[]= new ImageView[5];
	/**
	 * imageId[i] fills image[i], so image[0] is the ball that runs the sequences. image[2] takes
	 * the chosen drawable and image[3] the chosen graph bitmap.
	 */
	public int imageId[]= {R.id.ball,R.id.man,R.id.manBend,R.id.backgroundGraph, R.id.manStraight};

	public ClickListener click;
	public ViewAnimation viewAnimation;
	
	public Context context;
public Drawable drawable[] = new Drawable[2];
/**
 * drawable[0] is shown by the without-force path and drawable[1] by the with-force path.
 */
public String drawableString[] ={"t4b_15","t4b_12"};

public boolean first=true;
	public CustomView(Context context) {
		super(context);
		
		this.context=context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l10_t01_sc09, null);
		// The lookups below search inside this view, so rootContainer must be attached by this
		// point. Steps are appended to the returned list; the first drops translationY from 0 to
		// getPixelsForDpX(273) with x held at 0.
		ArrayList<AnimationProperty[]> list = ViewHelper.addViewToListLayout(this, rootContainer);
		// first animation with force
		list.add(new AnimationProperty[]{
				new AnimationProperty(0, 0, "translationX", 500,0),
				new AnimationProperty(0, ResourceUtil.getPixelsForDpX(273), "translationY", 500,0,0)
		});
		
		// Each step starts where the previous one ended. Here y rises from 273 to 180 and returns
		// to 273 in the next step, so peaks of 180, 220 and 240 shrink each bounce. Meanwhile x
		// advances through 40, 90, 120, 150, 170 and 190, with a half turn in every step.
		list.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(0, ResourceUtil.getDpAsPixelX(40), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(273), ResourceUtil.getPixelsForDpX(180), "translationY", 500,0,0)
		});
		
		list.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(90), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(180), ResourceUtil.getPixelsForDpX(273), "translationY", 500,0,0)
		});
		
		list.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(90), ResourceUtil.getDpAsPixelX(120), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(273),ResourceUtil.getPixelsForDpX(220), "translationY", 500,0,0)
		});
		
		list.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(120), ResourceUtil.getDpAsPixelX(150), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(220),ResourceUtil.getPixelsForDpX(273), "translationY", 500,0,0)
		});
		
		list.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(150), ResourceUtil.getDpAsPixelX(170), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(273),ResourceUtil.getPixelsForDpX(240), "translationY", 500,0,0)
		});
		list.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(170), ResourceUtil.getDpAsPixelX(190), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(240),ResourceUtil.getPixelsForDpX(273), "translationY", 500,0,0)
		});
		// The last with-force step holds y at 273, so the ball rolls from x 190 to 220 over 1500
		// ms while the rotation still takes only 500 ms. The returned list1 then receives the
		// without-force steps.
		ArrayList<AnimationProperty[]> list1 = ViewHelper.addAndCreateList(list,new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(190), ResourceUtil.getDpAsPixelX(220), "translationX", 1500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(273),ResourceUtil.getPixelsForDpX(273), "translationY", 1500,0,0)
		});
		
			//second animation without force
		
		list1.add(new AnimationProperty[]{
				new AnimationProperty(0, 0, "translationX", 500,0),
				new AnimationProperty(0, ResourceUtil.getPixelsForDpX(273), "translationY", 500,0)
		});
		
		// After the same first drop, the without-force bounces are lower and shorter: the peaks
		// are 220 and 240, and x advances in steps of 20 up to 80.
		list1.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(0, ResourceUtil.getDpAsPixelX(20), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(273), ResourceUtil.getPixelsForDpX(220), "translationY", 500,0,0)
		});
		
		list1.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(40), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(220), ResourceUtil.getPixelsForDpX(273), "translationY", 500,0,0)
		});
		
		list1.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(60), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(273),ResourceUtil.getPixelsForDpX(240), "translationY", 500,0,0)
		});
		
		list1.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(60), ResourceUtil.getDpAsPixelX(80), "translationX", 500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(240),ResourceUtil.getPixelsForDpX(273), "translationY", 500,0,0)
		});
		
		// Final roll from x 80 to 110 along y 273, with the rotation also stretched to 1500 ms.
		list1.add(new AnimationProperty[]{
				new AnimationProperty(0, 180, "rotation", 1500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(110), "translationX", 1500,0,0),
				new AnimationProperty(ResourceUtil.getPixelsForDpX(273),ResourceUtil.getPixelsForDpX(273), "translationY", 1500,0,0)
		});
		
		
		/* 
		 * initialize image array
		 */
		for(int i=0;i<image.length;i++){
			image[i]= (ImageView) findViewById(imageId[i]);

		}
		for(int i=0;i<drawable.length;i++){
			drawable[i]= new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[i]));

		}
		/* 
		 * initialize relative layout array
		 */
		for(int i=0;i<relative.length;i++){
			relative[i]= (RelativeLayout) findViewById(relativeId[i]);
		}

		// These colors must match ClickListener.defaultColor, which restores them after each tap.
		ResourceUtil.setBackgroundCompat(relative[0],ResourceUtil.createColorStateDrawable("#67defc", "#2c2a2b", 0f));

		ResourceUtil.setBackgroundCompat(relative[1],ResourceUtil.createColorStateDrawable("#67defc", "#424242", 0f));


		/*
		 * Initialize ClickListener
		 */
		ArrayList<ArrayList<AnimationProperty[]>> temp= new ArrayList<ArrayList<AnimationProperty[]>>();
		// Insertion order sets the aims indexes: 0 is list1 for without force and 1 is list for
		// with force. Swapping these two lines would swap the sequences.
		temp.add(list1);
		temp.add(list);
		click = new ClickListener( context,this, image, relative, drawable, firstClick,temp);


		playAudio("cbse_g09_s02_l10_sc09");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

	} 



	/**
	 * Plays the clip named by error and attaches the click listener to both buttons only when the
	 * clip completes.
	 */
	public void playAudio(String error) {
		ResourceUtil.playAudio(error,new OnCompletionListener() {
			public void onCompletion(MediaPlayer arg0) {
				relative[0].setOnClickListener(click);
				relative[1].setOnClickListener(click);
			}
		});
	}

}
