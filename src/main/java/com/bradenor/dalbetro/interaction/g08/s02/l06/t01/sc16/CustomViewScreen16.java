/*
 * Builds a timed reveal screen: it inflates one layout, binds its views to fields, loads their
 * bitmaps and the header font, then schedules fade-ins and automatic scrolls on one timeline while
 * a voice-over plays. The constructor's order matters, since setAssets and declareAnimation read
 * the fields that getComponentIds fills. Touch scrolling stays blocked until the voice-over's
 * completion callback swaps the ScrollView's touch listener, while the timed smoothScrollBy calls
 * move it regardless. Teardown runs from the screen-destroy listener registered at the end of the
 * constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc16;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen16 extends DisposableRelativeLayout{

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	/**
	 * Bound in getComponentIds and given bitmaps in setAssets; declareAnimation animates only
	 * scrollHeader and views it looks up itself, not these images.
	 */
	public ImageView
		fireImg1,fireImg2,
		plusImg1,plusImg2,
		fireStickImg1,matchStickImg,
		whitePolygon,redPolygon,
		purplePolygon,bluePolygonImg,
		oxygenPolygon,fuelPolygon,
		redArrow,blueArrow,
		arrow1, arrow2,
		heat1,heat2,heat3,
		heat4,heat5,heat6,
		heat7,heat8,heat9,
		heat10, heat11, heat12;
	public TextView scrollHeader;
	/**
	 * Its touch listener is replaced once: the first one returns true so the ScrollView never sees
	 * drags, the second returns false so they reach it.
	 */
	public ScrollView scrollview;
	
	@SuppressWarnings("deprecation")
	public CustomViewScreen16(Context context) {
		super(context);

		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the root's XML width and height are ignored, so addView gives it
		// RelativeLayout's default wrap_content params.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc16, null);//Returns the root container for the XML layout 
		addView(rootContainer);
		
		getComponentIds();
		setAssets();
		declareAnimation();
		
		ResourceUtil.setPendingStateW(-1);
		ResourceUtil.setPendingStateX(1);
		ResourceUtil.forceGcAndNotify();
		// If this completion callback never runs, the blocking touch listener stays in place and
		// the user cannot scroll by hand for the life of the screen.
		ResourceUtil.playAudio("cbse_g08_s02_l06_t01_sc16_vo", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// scrolling is unlocked once the voice-over has finished
				scrollview.setOnTouchListener(new OnTouchListener() {

					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Returning false leaves the event unconsumed, so the ScrollView's own
						// touch handling scrolls as usual.
						return false;
					}
				});
			}
		});
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	/**
	 * Every fade and scroll is scheduled here at once, each with its own fixed delay, so the
	 * values form one absolute timeline rather than a chain and changing one does not shift the
	 * others. For example, circle2 and title2 start fading at 23500 ms, just before the 280 dp
	 * scroll posted for 24000 ms.
	 */
	private void declareAnimation() {
		fade(scrollHeader, 0, 1, 400, 1200);
		
		// Looked up locally because they are only animated here and never used again.
		final RelativeLayout	circle1,box1;
		final TextView title1;
			circle1 = (RelativeLayout) rootContainer.findViewById(R.id.circle1);
			title1 = (TextView) rootContainer.findViewById(R.id.title1);
			box1 = (RelativeLayout) rootContainer.findViewById(R.id.box1);
			
		fade(circle1,0, 1, 300, 5000);
		fade(title1,0, 1, 300, 6000);
		fade(box1,0, 1, 300, 8000);
		
		final TextView title1a,burnTxt;
		final RelativeLayout box1a,box1b;
		title1a = (TextView)rootContainer.findViewById(R.id.title1a);
		box1a = (RelativeLayout)rootContainer.findViewById(R.id.box1a);
		burnTxt = (TextView)rootContainer.findViewById(R.id.burnTxt);
		box1b = (RelativeLayout)rootContainer.findViewById(R.id.box1b);
		
		fade(title1a, 0, 1, 300, 10000);
		fade(box1a, 0, 1, 300, 15000);
		fade(burnTxt, 0, 1, 300, 18000);
		fade(box1b, 0, 1, 300, 20000);
		
		// smoothScrollBy moves relative to the current position, so the three scrolls add up: 280,
		// then 265, then 130, 675 dp in total unless the scroll range clamps one of them.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				scrollview.smoothScrollBy(0, ResourceUtil.getPixelsForDpX(280));
				
			}
		},24000);
		
		final RelativeLayout circle2,box2,box2b;
		final TextView title2;
		circle2 = (RelativeLayout)rootContainer.findViewById(R.id.circle2);
		title2 = (TextView)rootContainer.findViewById(R.id.title2);
		box2 = (RelativeLayout)rootContainer.findViewById(R.id.box2);
		box2b = (RelativeLayout)rootContainer.findViewById(R.id.box2b);
		
		fade(circle2, 0, 1, 300, 23500);
		fade(title2, 0, 1, 300, 23500);
		fade(box2, 0, 1, 300, 26000);
		fade(box2b, 0, 1, 300, 27000);
		
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				scrollview.smoothScrollBy(0, ResourceUtil.getPixelsForDpX(265));
				
			}
		},30000);
		
		final RelativeLayout circle3,box3,box3b;
		final TextView title3;
		circle3 = (RelativeLayout)rootContainer.findViewById(R.id.circle3);
		title3 = (TextView)rootContainer.findViewById(R.id.title3);
		box3 = (RelativeLayout)rootContainer.findViewById(R.id.box3);
		box3b = (RelativeLayout)rootContainer.findViewById(R.id.box3b);
		
		fade(circle3, 0, 1, 300, 29500);
		fade(title3, 0, 1, 300, 29500);
		fade(box3, 0, 1, 300, 34000);
		fade(box3b, 0, 1, 300, 38000);
		
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				scrollview.smoothScrollBy(0, ResourceUtil.getPixelsForDpX(130));
				
			}
		},41000);
		
		final RelativeLayout circle4,box4;
		final TextView title4;
		circle4 = (RelativeLayout)rootContainer.findViewById(R.id.circle4);
		title4 = (TextView)rootContainer.findViewById(R.id.title4);
		box4 = (RelativeLayout)rootContainer.findViewById(R.id.box4);
		
		// circle4 and title4 start at 41000 ms, the same moment as the last scroll, and box4 at
		// 42000 ms is the final step of the timeline.
		fade(circle4, 0, 1, 300, 41000);
		fade(title4, 0, 1, 300, 41000);
		fade(box4, 0, 1, 300, 42000);
	}
	
	/**
	 * start and end are ints, so only alpha 0 or 1 can be passed; every caller fades from 0 to 1.
	 * Setting VISIBLE first lets the animation be drawn, and fill-after keeps the end alpha once
	 * the duration has run instead of the view reverting to its own alpha.
	 */
	private void fade(View v, int start, int end, int duration, int starttime) {
		v.setVisibility(View.VISIBLE);
		AlphaAnimation anim = new AlphaAnimation(start, end);
		anim.setDuration(duration);
		anim.setStartOffset(starttime);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}
	
	/**
	 * Each cast assumes the view type declared in the layout; a different type throws
	 * ClassCastException, and a missing id leaves a null field that fails in setAssets.
	 */
	private void getComponentIds() {
		matchStickImg=(ImageView)rootContainer.findViewById(R.id.matchStickImg);
		scrollHeader=(TextView)rootContainer.findViewById(R.id.scrollHeader);
		redArrow= (ImageView)rootContainer.findViewById(R.id.redArrow);
		blueArrow= (ImageView)rootContainer.findViewById(R.id.blueArrow);
		arrow1= (ImageView)rootContainer.findViewById(R.id.arrow1);
		heat1= (ImageView)rootContainer.findViewById(R.id.heat1);
		heat2= (ImageView)rootContainer.findViewById(R.id.heat2);
		heat3= (ImageView)rootContainer.findViewById(R.id.heat3);
		heat4= (ImageView)rootContainer.findViewById(R.id.heat4);
		heat5= (ImageView)rootContainer.findViewById(R.id.heat5);
		heat6= (ImageView)rootContainer.findViewById(R.id.heat6);
		heat7= (ImageView)rootContainer.findViewById(R.id.heat7);
		heat8= (ImageView)rootContainer.findViewById(R.id.heat8);
		heat9= (ImageView)rootContainer.findViewById(R.id.heat9);
		heat10= (ImageView)rootContainer.findViewById(R.id.heat10);
		heat11= (ImageView)rootContainer.findViewById(R.id.heat11);
		heat12= (ImageView)rootContainer.findViewById(R.id.heat12);
		arrow2= (ImageView)rootContainer.findViewById(R.id.arrow2);
		redPolygon= (ImageView)rootContainer.findViewById(R.id.redPolygon);
		whitePolygon= (ImageView)rootContainer.findViewById(R.id.whitePolygon);
		purplePolygon= (ImageView)rootContainer.findViewById(R.id.purplePolygon);
		bluePolygonImg= (ImageView)rootContainer.findViewById(R.id.bluePolygonImg);
		fireImg1= (ImageView)rootContainer.findViewById(R.id.fireImg1);
		fireImg2= (ImageView)rootContainer.findViewById(R.id.fireImg2);
		fireStickImg1= (ImageView)rootContainer.findViewById(R.id.fireStickImg1);
		plusImg1= (ImageView)rootContainer.findViewById(R.id.plusImg1);
		plusImg2= (ImageView)rootContainer.findViewById(R.id.plusImg2);
		oxygenPolygon= (ImageView)rootContainer.findViewById(R.id.oxygenPolygon);
		fuelPolygon= (ImageView)rootContainer.findViewById(R.id.fuelPolygon);
		scrollview = (ScrollView)rootContainer.findViewById(R.id.scrollview);
		
		// scrolling is blocked while the voice-over plays
		scrollview.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return true;				
			}
		});
	}
	
	/**
	 * Several views share one asset name: all twelve heat views use the same one, as do fireImg1
	 * and fireImg2, plusImg1 and plusImg2, and bluePolygonImg and oxygenPolygon. Each view still
	 * makes its own getPngBitmap call.
	 */
	private void setAssets(){
		matchStickImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_12"));
		Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf");
		scrollHeader.setTypeface(font);
		
		redArrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_05"));
		blueArrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_06"));
		arrow1.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));
		heat1.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07"));
		heat2.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07")); 
		heat3.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07")); 
		heat4.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07")); 
		heat5.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07")); 
		heat6.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07")); 
		heat7.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07")); 
		heat8.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07")); 
		heat9.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07")); 
		heat10.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07"));
		heat11.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07"));
		heat12.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07"));
		arrow2.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));
		
		redPolygon.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_03"));
		whitePolygon.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_08"));
		purplePolygon.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_09"));
		bluePolygonImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_10"));
		fireImg1.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_01"));
		fireImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_01"));
		fireStickImg1.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_02"));
		plusImg1.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_13"));
		plusImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_13"));
		oxygenPolygon.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_10"));
		fuelPolygon.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_11"));
		
	}
}
