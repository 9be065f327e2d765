/*
 * Builds an interactive screen by inflating a layout, collecting its text, image and layout views
 * into arrays and loading four bitmaps into drawables. It assembles several lists of keyframed
 * animation steps and hands them, with the views and a flag array, to a ClickListener. Narration
 * starts as soon as the view is built. A completion callback counts the finished clips in k: after
 * the first clip it plays a second one, and only after the second does it attach the listener to
 * the interactive views. A screen-destroy callback disposes the views and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc01;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
	
	public RelativeLayout rootContainer;
	/**
	 * Each view array is filled index by index from its matching id array, so each pair must keep
	 * the same length and order.
	 */
	public RelativeLayout[] relative=new RelativeLayout[4];
	public ViewAnimation viewAnimation=new ViewAnimation();
	/**
	 * Indices 4 and 5 get the digital font; indices 0 to 3 get state backgrounds and click
	 * listeners.
	 */
	public TextView[] text=new TextView[6];
	public int[] textId={R.id.airOn,R.id.airOff,R.id.velocity,R.id.position,R.id.timer1,R.id.timer2};
	public int[] relativeId={R.id.roomLay,R.id.graphLay,R.id.graphLayout,R.id.graphLayDown};
	public ImageView[] image=new ImageView[5];
	public int[] imageId={R.id.playButton,R.id.feather1,R.id.stone1,R.id.graphImage,R.id.feather};
	/**
	 * drawable[m] is decoded from the PNG named by drawableId[m].
	 */
	public Drawable[] drawable=new Drawable[4];
	public String[] drawableId={"t4a1_8","t4a1_9","t4a1_10","t4a1_11"};
	/**
	 * Ten flags, of which only index 5 starts true; they are passed unchanged to the
	 * ClickListener.
	 */
	public boolean[] clickVal={false,false,false,false,false,true,false,false,false,false};
	/**
	 * Counts completed narration clips; the lookup loop in the constructor declares its own local
	 * k and does not touch this field.
	 */
	public int k=0;
	public LinearLayout bottomParent;
	public ClickListener click;

		
	public CustomView(Context context)
	{
		super(context);
		
		
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is added to this view before the lookups below, because findViewById searches
		// this view's own hierarchy.
		rootContainer=(RelativeLayout)inflater.inflate(R.layout.cbse_g09_s02_l10_t01_sc11, null);
		addView(rootContainer);
		
		for(int i=0;i<text.length;i++)
		{
			text[i]=(TextView)findViewById(textId[i]);
		}
		
		for(int j=0;j<image.length;j++)
		{
			image[j]=(ImageView)findViewById(imageId[j]);
		}
		
		for(int k=0;k<relative.length;k++)
		{
			relative[k]=(RelativeLayout)findViewById(relativeId[k]);
		}
		
		for(int m=0;m<drawable.length;m++)
		{
			drawable[m] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableId[m]));
		}
		
		
		Typeface digital = Typeface.createFromAsset(context.getAssets(),"font/digital_7_mono.ttf");
		text[4].setTypeface(digital);
		text[5].setTypeface(digital);
		
		// Each array is one animation step, built from start value, end value, property name and
		// duration in milliseconds, with an optional fifth integer. Each step starts where the
		// previous one ended, for example translationX goes 0 to -80 dp, then -80 to -120, then
		// back to -80. Translation distances pass through getDpAsPixelX even for Y, while rotation
		// degrees are used as given.
		ArrayList<AnimationProperty[]> list = new ArrayList<>();
		list.add(new AnimationProperty[]{
				new AnimationProperty(0, ResourceUtil.getDpAsPixelX(-80), "translationX", 1000,4),
				new AnimationProperty(0, ResourceUtil.getDpAsPixelX(30), "translationY", 1000),
				new AnimationProperty(0, -10, "rotation", 1000,4)});

		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-80), ResourceUtil.getDpAsPixelX(-120), "translationX", 1100,4),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(50), "translationY", 1100),
				new AnimationProperty(-10, 40, "rotation", 1100,4)});		
		
		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-120), ResourceUtil.getDpAsPixelX(-80), "translationX", 1200,4),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(60), "translationY", 1200),
				new AnimationProperty(40, 10, "rotation", 1200,4)});
		
		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-80), ResourceUtil.getDpAsPixelX(0), "translationX", 1000,4),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(60), ResourceUtil.getDpAsPixelX(80), "translationY", 1000),
				new AnimationProperty(10, -10, "rotation", 1000,4)});
		
		// From this step on, rotation is listed before translationY; each property still continues
		// from its previous end value, here -10 degrees.
		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(80), "translationX", 1200,4),
				new AnimationProperty(-10, 40, "rotation", 1200),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(100), "translationY", 1200,4)});
		
		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(120), "translationX", 1200,4),
				new AnimationProperty(40, -90, "rotation", 1200),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(100), "translationY", 1200,4)});
		
		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(120), ResourceUtil.getDpAsPixelX(0), "translationX", 1100,4),
				new AnimationProperty(-90, -10, "rotation", 1100),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(130), "translationY", 1100,4)});

		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(-120), "translationX", 1200,4),
				new AnimationProperty(-10, 10, "rotation", 1200),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(130), ResourceUtil.getDpAsPixelX(160), "translationY", 1200,4)});

		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-120), ResourceUtil.getDpAsPixelX(-50), "translationX", 1100,4),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(160), ResourceUtil.getDpAsPixelX(190), "translationY", 1100,4),
				new AnimationProperty(10, 60, "rotation", 1100,4)});

		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-50), ResourceUtil.getDpAsPixelX(50), "translationX", 1000,4),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(190), ResourceUtil.getDpAsPixelX(220), "translationY", 1000,4),
				new AnimationProperty(60, -60, "rotation", 1000,4)});

		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(120), "translationX", 1200,4),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(220), ResourceUtil.getDpAsPixelX(240), "translationY", 1200,4),
				new AnimationProperty(-60, 120, "rotation", 1200,4)});

		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(120), ResourceUtil.getDpAsPixelX(0), "translationX", 1100,4),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(240), ResourceUtil.getDpAsPixelX(260), "translationY", 1100),
				new AnimationProperty(120, 0, "rotation", 1100,4)});

		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(-120), "translationX", 1200,4),
				new AnimationProperty(0, 30, "rotation", 1200),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(260), ResourceUtil.getDpAsPixelX(300), "translationY", 1200,4)});

		// These three steps omit the fifth argument on every property.
		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-120), ResourceUtil.getDpAsPixelX(120), "translationX", 1100),
				new AnimationProperty(30, -100, "rotation", 1100),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(340), "translationY", 1100)});

		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(120), ResourceUtil.getDpAsPixelX(-120), "translationX", 1100),
				new AnimationProperty(-100, 30, "rotation", 1100),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(340), ResourceUtil.getDpAsPixelX(360), "translationY", 1100)});
		
		list.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-120), ResourceUtil.getDpAsPixelX(0), "translationX", 1200),
				new AnimationProperty(30, -90, "rotation", 1200),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(360), ResourceUtil.getDpAsPixelX(340), "translationY", 1200)});
		
		// list1 is the sixteen steps above plus a final 1400 ms step that brings rotation from -90
		// back to 0 and ends at 120 dp across and 360 dp down.
		ArrayList<AnimationProperty[]> list1 = ViewHelper.addAndCreateList(list, new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(120), "translationX", 1400),
				new AnimationProperty(-90,0, "rotation", 1400),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(340),ResourceUtil.getDpAsPixelX(360), "translationY", 1400)
		});
		
		// A single 6000 ms step that moves translationY from 0 to 580 dp, appended to list1.
		ArrayList<AnimationProperty[]> list2 = ViewHelper.addAndCreateList(list1, new AnimationProperty[]{
			new AnimationProperty(0,ResourceUtil.getDpAsPixelX(580), "translationY", 6000,300),
		});
		
		
		
		// list3 is built on list2 and adds a second step identical to the one in list2, so the
		// 6000 ms drop appears twice in a row.
		ArrayList<AnimationProperty[]> list3 = ViewHelper.addAndCreateList(list2, new AnimationProperty[]{
				new AnimationProperty(0,ResourceUtil.getDpAsPixelX(580), "translationY", 6000,300),
		});
		
		// Two 20 ms steps that pin the view at -20 dp vertically with no horizontal offset and no
		// rotation, first at full alpha and then at alpha 0.
		ArrayList<AnimationProperty[]> list4 = ViewHelper.addAndCreateList(list3, new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-20), ResourceUtil.getDpAsPixelX(-20), "translationY",20),
				new AnimationProperty(0, ResourceUtil.getDpAsPixelX(0), "translationX", 20),
				new AnimationProperty(0, 0, "rotation", 20),
				new AnimationProperty(1, 1, "alpha", 20)
		});
		// This step is added to list4 directly, so list4 ends with the alpha 0 step.
		list4.add(new AnimationProperty[]{
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-20), ResourceUtil.getDpAsPixelX(-20), "translationY",20),
				new AnimationProperty(0, ResourceUtil.getDpAsPixelX(0), "translationX", 20),
				new AnimationProperty(0, 0, "rotation", 20),
				new AnimationProperty(0, 0, "alpha", 20)
		});
		
		//animation sequences handed to the ClickListener, in this order
		ArrayList<ArrayList<AnimationProperty[]>> finalList =new ArrayList<>() ;
		
		// The lists are stored in the order list, list1, list3, list4, list2, which differs from
		// the order they were built in; list2 comes last.
		finalList.add(list);
		finalList.add(list1);
		finalList.add(list3);
		finalList.add(list4);
		finalList.add(list2);
		
		
		// Both text views at indices 0 and 1 share one pair of state colours.
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#66daf9", "#92c7f1", 0));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#66daf9", "#92c7f1", 0));
		
		// Indices 2 and 3 use the same first colour as above but a darker second colour.
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#66daf9", "#465a65", 0));
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#66daf9", "#465a65", 0));
		// Both colours are the same, so this layout looks the same in either state.
		ResourceUtil.setBackgroundCompat(relative[0], ResourceUtil.createColorStateDrawable("#558a2e", "#558a2e", 0));
		ResourceUtil.setBackgroundCompat(relative[1], ResourceUtil.createColorStateDrawable("#66daf9", "#464241", 0));
		
		// The listener is created here, after all the arrays are filled, but it is only attached
		// to views once the second narration clip finishes.
		click = new ClickListener(context,this,text,image,relative,drawable,clickVal,finalList);  //initialise the ClickListener for different views
		
		// When the screen is destroyed, this view's resources are disposed and the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		
		// Starts the narration chain; its completion callback drives the steps in playAudio.
		playAudio("cbse_g09_s02_l10_sc11a");
		
		ResourceUtil.forceGcAndNotify();
		
	}
	
	/**
	 * Plays a clip and raises k when it completes. When k reaches 1 it plays the second clip; when
	 * k reaches 2 it attaches the listener. Any later completion, such as another call to this
	 * method, raises k past 2 and does nothing more.
	 */
	public void playAudio(String audioFile)
	{		
		ResourceUtil.playAudio(audioFile, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				k++;
				
				if(k == 1){
					playAudio("cbse_g09_s02_l10_sc11b");
				}
				else if(k == 2){

                    // Taps during narration have no effect because no listener is attached until
                    // now. Of the image views, only image[0] receives the listener here.
                    image[0].setOnClickListener(click);
                    text[0].setOnClickListener(click);
                    text[1].setOnClickListener(click);
                    text[2].setOnClickListener(click);
                    text[3].setOnClickListener(click);
                    relative[0].setOnClickListener(click);
				}
				
			}
		});
	}

}
