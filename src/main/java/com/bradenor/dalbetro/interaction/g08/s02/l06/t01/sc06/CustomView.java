package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc06;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Screen whose views are revealed by two chains that run side by side. One chain is driven by
 * audio completion and the other by animation-end callbacks. Each step ID selects the next
 * animation, and an ID with no matching case ends its branch.
 */
public class CustomView extends DisposableRelativeLayout{
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	
	public RelativeLayout flameslayout1,flametxtlayout,flameslayout2,ost2layout,charcollayout,candellayout,woodlayout,lamplayout;
	public ImageView flameimgview1,oximgview1,oximgview2,leftovalimgview,rightovalimgview,
	leftheatimgview1,leftheatimgview2,leftheatimgview3,leftheatimgview4,leftheatimgview5,rightheatimgview1,rightheatimgview2,rightheatimgview3,rightheatimgview4,rightheatimgview5,
	charcolimgview,candelimgview,woodimgview,lampimgview,leftlineimgview,rightlineimgview;
	public TextView flametxtview,leftheattxtview,rightheattxtview,charcoltxtview,candeltxtview,woodtxtview,lamptxtview,glowtxtview,flamebottxtview;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		/**
		*Inflating the XML layout of this screen
		*/
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc06, null);
		/*
		 * Here First Parameter Consists Of The Screen xml Name
		 * And Second Parameter Consists Of The Root View Or Container(if Any Else Null)
		 */

		addView(rootContainer);
		// Must run after addView: findViewById searches this layout's children, so before the
		// inflated root is attached every lookup returns null.
		loadContainer();
		
		// Calling Audio Function To Play On Screen Load
		playMyAudio(1,"cbse_g08_s02_l06_01_sc06_6a");//Argument 1  = StepID , Argument2 = Audio File Name
		// Starts the animation chain alongside the first track. Step 1 reveals oximgview1 and
		// oximgview2, then the ovals, the left heat images and their captions, ending at step 103.
		fadeInAnim(1, flameimgview1, 0, 1, 1000, 10);
	
		
		ResourceUtil.forceGcAndNotify();
		/**
		  * Turn on the screen listener. This will let us know when the parent is
		  * destroyed, so that we can call disposeAll.
		  * Usage: To be used whenever there is an animation or sound playing throughout the screen.
		*/
					ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
							@Override
							public void onScreenDestroy() {
							 /**
							    * Use this function in the class which extends {@link DisposableRelativeLayout} to
							    * dispose off any sound/ animation object used throughout the execution of screen.
							    */
							disposeAll();
							// Called after disposeAll, so both the running animations and the
							// shared player are stopped when the screen goes away.
							ResourceUtil.releaseMediaPlayer();
						}});
	
	}

	/**
	 * Animation Functions To Create View Animation Or Animation To Objects
	 * step = Step ID 
	 * view = View on which Animation is to be performed 
	 * fromalpha, toalpha = Float Values suggest from and to transparency 
	 * duration, startoffset = Animation time and start if any(int values) 
	 * fromx,tox,fromy,toy = Float Values suggest the direction and its value 
	 * and to which coordinates the animation should move.
	 * x = Denotes X-Axis 
	 * y = Denotes Y-Axis
	 * 
	 */
	private void animSet(final int step, final View view ,int fromalpha, int toalpha, int duration,int startoffset,float fromx, float tox, float fromy, float toy) {

		// Cancels any running animation on the view so a restart never leaves two animations
		// competing on it.
		view.clearAnimation();
	
		// Translate Animation
		float startx = 0;
		float starty = 0;
		float endx = 0;
		float endy = 0;
		// Alpha values are ints, so only 0 and 1 make sense here: each fade is fully hidden to
		// fully visible or the reverse.
		AlphaAnimation fade_in = new AlphaAnimation(fromalpha, toalpha);
		fade_in.setDuration(duration);
		fade_in.setStartOffset(startoffset);
		fade_in.setFillAfter(true);

		startx = fromx;
		starty = fromy;
		endx = tox;
		endy = toy;

		// Offsets are pixels relative to the laid-out position. For example, fromx=30dp and tox=0
		// slide the view 30dp leftward into place, while y stays at 1px.
		TranslateAnimation translateani = new TranslateAnimation(startx,
				endx, starty, endy);
		translateani.setDuration(duration);
		AnimationSet translateAnimationSet = ViewHelper
				.translateOffsetAnimationSet(translateani, startoffset, true,
						true);
		ViewHelper.fillAndAddTwo(translateAnimationSet, true, fade_in,
				translateani);
		view.startAnimation(translateAnimationSet);
		translateAnimationSet
		.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(
					Animation animation) {

				

				// Cases 103 and 110 are terminal. Any step not listed also stops here.
				switch (step) {
				case 101:
					// The -6 calls match no case in fadeInAnim, so only rightheatimgview5 (step 6)
					// advances. It ends at 10+500=510 ms, while rightheatimgview3 is still fading
					// until 100+1000=1100 ms.
					fadeInAnim(-6,rightheatimgview3,0,1,1000,100);
					fadeInAnim(-6,rightheatimgview2,0,1,500,10);
					fadeInAnim(-6,rightheatimgview4,0,1,500,10);
					fadeInAnim(-6,rightheatimgview1,0,1,500,10);
					fadeInAnim(6,rightheatimgview5,0,1,500,10);
										
					break;
				case 102:
					// flametxtlayout fades in while sliding down from 100dp above its place. Step
					// 103 ends the heat branch.
					animSet(103, flametxtlayout,0,1,1000,100,0,0,ResourceUtil.getDpAsPixelX(-100),0);
					break;
				case 103:
					break;
				case 104:
					zoomInOut(1002, woodlayout,0,1,0,1,ResourceUtil.getDpAsPixelX(86),ResourceUtil.getPixelsForDpX(86),500,0);
					break;
				case 105:
					zoomInOut(1003, lamplayout,0,1,0,1,ResourceUtil.getDpAsPixelX(86),ResourceUtil.getPixelsForDpX(86),500,0);
					break;
				case 106:
					zoomInOut(1004, candellayout,0,1,0,1,ResourceUtil.getDpAsPixelX(86),ResourceUtil.getPixelsForDpX(86),500,0);
					break;
				case 107:
					fadeInAnim(8, rightlineimgview,0,1,500,100);
					break;
				case 108:
					fadeInAnim(9, leftlineimgview,0,1,500,100);
					break;
				case 109:
					// ost2layout slides down from 100dp above. Step 110 is the last step of the
					// chain started by the audio.
					animSet(110, ost2layout,0,1,1000,500,1,1,ResourceUtil.getPixelsForDpX(-100),0);
					break;
				case 110:
					break;
					}
											
							}
							
					

					@Override
					public void onAnimationRepeat(
							Animation animation) {

					}

					@Override
					public void onAnimationStart(
							Animation animation) {

					}

				});

			}
			/**
			 * Scales a view from its pivot. Steps 1001-1004 each slide in a caption whose end
			 * zooms the next circle: charcollayout, woodlayout, lamplayout, candellayout, then
			 * step 107 moves on to the line images.
			 */
			private void zoomInOut(final int step, final View view, final float fromxscale,final float toxscale,
					final float fromyscale,final float toyscale,final float cenx,final float ceny,final long duration,final long startoffset)
			{
				view.clearAnimation();//View.clearAnimation() stop animating an object in android by calling this method .
				//ScaleAnimation Is Used To Create Scale Based Animation
				//Argument : fromxscale - Start Scale In X Direction 
				//toxscale - End Scale In X Direction
				//fromyscale - Start Scale In Y Direction 
				//toyscale - End Scale In Y Direction
				//cenx- Pivot Point In X Coordinate
				//ceny- Pivot Point In Y Coordinate
				ScaleAnimation scaleAnimation = new ScaleAnimation(fromxscale, toxscale, fromyscale, toyscale, cenx, ceny);
				scaleAnimation.setDuration(duration);//Animation Duration Time
				scaleAnimation.setStartOffset(startoffset);//Animation Start Time
				scaleAnimation.setFillAfter(true);//Animation End Property
				view.startAnimation(scaleAnimation);
				
				scaleAnimation.setAnimationListener(new Animation.AnimationListener()
				{
					@Override
					public void onAnimationEnd(Animation animation) {
						
						
						 if(step == 1001)
						{
							// The caption fades in while rising from 30dp below its place, with x
							// held at 1px.
							animSet(104,charcoltxtview, 0, 1, 500, 100, 1, 1, ResourceUtil.getPixelsForDpX(30),0);
						}
						 else if(step==1002)
						 {
							 animSet(105,woodtxtview, 0, 1, 500, 100, 1, 1, ResourceUtil.getPixelsForDpX(30),0);
						 }
						 else if(step==1003)
						 {
							 animSet(106,lamptxtview, 0, 1, 500, 100, 1, 1, ResourceUtil.getPixelsForDpX(30),0);
						 }
						 else if(step==1004)
						 {
							 animSet(107,candeltxtview, 0, 1, 500, 100, 1, 1, ResourceUtil.getPixelsForDpX(30),0);
						 }
						
						
					}
					@Override
					public void onAnimationRepeat(Animation animation) {					
					}
					@Override
					public void onAnimationStart(Animation animation) {			
					}});
					
			}

			/**
			 * Function to create Layout as Rectangle and Circle Shape with fill and bg colors and height/width/radius using code
			 * v is a View on which shape need to be designed
			 * hexcolor is Color Value Used As Layout Or Shape Background Color.
			 */
			private void drawRect(View v,String hexcolor)
			{
				GradientDrawable gd4 = new GradientDrawable(); 
	            // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
	            // so hexcolor must be a valid colour string.
	            gd4.setColor(Color.parseColor(hexcolor)); // Changes this drawbale to use a single color instead of a gradient
	            gd4.setShape(GradientDrawable.RECTANGLE);
	            // The radius is in pixels, not dp, so the visible rounding shrinks on denser
	            // screens.
	            gd4.setCornerRadius(8);
	            ResourceUtil.setBackgroundCompat(v, gd4);
			}
			private void drawCircle(View v)
			{
				GradientDrawable gd = new GradientDrawable(); 
		    	gd.setColor(Color.parseColor("#7e57c2"));
				gd.setShape(GradientDrawable.OVAL);
				// This only sets the intrinsic size. As a background the drawable is stretched to
				// the view's bounds, so the layout decides the drawn size.
				gd.setSize(ResourceUtil.getDpAsPixelX(173),ResourceUtil.getPixelsForDpX(173));
				ResourceUtil.setBackgroundCompat(v, gd);
			}
			
	public static final int FLIP_VERTICAL = 1;//Constants To Get Vertically Flip or Horizontally Flip
	public static final int FLIP_HORIZONTAL = 2;

	/**
	 * Used For The Flip Of A Bitmap Image
	 * @param bitmap The Bitmap to flip.
	 * @param type FLIP_VERTICAL, FLIP_HORIZONTAL
	 * @return the flipped Bitmap, or null for any other type
	 */
	public static Bitmap flip(Bitmap bitmap, int type) {
		Matrix matrix = new Matrix();

		// Scaling by -1 mirrors across an axis. createBitmap shifts the result back into positive
		// coordinates, so the output keeps the source width and height.
		switch (type) {
		case FLIP_VERTICAL://Flip Image Vertically
			matrix.preScale(1, -1);
			break;
		case FLIP_HORIZONTAL://Flip Image Horizontally
			matrix.preScale(-1, 1);
			break;
		default:
			// Any other type returns null and creates no bitmap, so callers must pass one of the
			// two constants.
			return null;
		}
		//If We Have To Flip Only View Dimension
		//we also can use this method through object object.setScaleX(-1) and object.setScaleY(-1)
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	private void loadContainer()
	{
		flameslayout1=(RelativeLayout)findViewById(R.id.flameslayout1);
		
		flametxtlayout=(RelativeLayout)findViewById(R.id.flametxtlayout);
		drawRect(flametxtlayout,"#5f3485");
		
		flametxtview=(TextView)findViewById(R.id.flametxtview);
		flameimgview1=(ImageView)ViewHelper.setHtmlTextAndFindView("<b>Flame</b> - Zone of combustion of gaseous substances<br>with the evolution of heat and light", flametxtview, CustomView.this, R.id.flameimgview1);
		ResourceUtil.setBackgroundCompat(flameimgview1, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_07")));
		
		
		
		oximgview1=(ImageView)findViewById(R.id.oximgview1);
		ResourceUtil.setBackgroundCompat(oximgview1, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_05")));
		
		
		oximgview2=(ImageView)findViewById(R.id.oximgview2);
		ResourceUtil.setBackgroundCompat(oximgview2, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_06")));
		
		
		leftovalimgview=(ImageView)findViewById(R.id.leftovalimgview);
		ResourceUtil.setBackgroundCompat(leftovalimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_03")));
		
		rightovalimgview=(ImageView)findViewById(R.id.rightovalimgview);
		ResourceUtil.setBackgroundCompat(rightovalimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_04")));
		
		// One bitmap backs all five left heat images. The rotations 30, 15, 0, -15 and -30 spread
		// them into a fan.
		Bitmap bm1=ResourceUtil.getPngBitmap("t1_06_01");
		leftheatimgview1=(ImageView)findViewById(R.id.leftheatimgview1);
		ResourceUtil.setBackgroundCompat(leftheatimgview1, new BitmapDrawable(getResources(),bm1));
		leftheatimgview1.setRotation(30);
		
		leftheatimgview2=(ImageView)findViewById(R.id.leftheatimgview2);
		ResourceUtil.setBackgroundCompat(leftheatimgview2, new BitmapDrawable(getResources(),bm1));
		leftheatimgview2.setRotation(15);
		
		leftheatimgview3=(ImageView)findViewById(R.id.leftheatimgview3);
		ResourceUtil.setBackgroundCompat(leftheatimgview3, new BitmapDrawable(getResources(),bm1));
		
		leftheatimgview4=(ImageView)findViewById(R.id.leftheatimgview4);
		ResourceUtil.setBackgroundCompat(leftheatimgview4, new BitmapDrawable(getResources(),bm1));
		leftheatimgview4.setRotation(-15);
		
		leftheatimgview5=(ImageView)findViewById(R.id.leftheatimgview5);
		ResourceUtil.setBackgroundCompat(leftheatimgview5, new BitmapDrawable(getResources(),bm1));
		leftheatimgview5.setRotation(-30);
		
		leftheattxtview=(TextView)findViewById(R.id.leftheattxtview);
		
		// The right fan uses a mirrored copy with each rotation negated (-30 to 30), so the two
		// fans are symmetric. FLIP_HORIZONTAL never yields null here.
		Bitmap bm1flip=flip(bm1, CustomView.FLIP_HORIZONTAL);
		
		rightheatimgview1=(ImageView)findViewById(R.id.rightheatimgview1);
		ResourceUtil.setBackgroundCompat(rightheatimgview1, new BitmapDrawable(getResources(),bm1flip));
		rightheatimgview1.setRotation(-30);
		
		rightheatimgview2=(ImageView)findViewById(R.id.rightheatimgview2);
		ResourceUtil.setBackgroundCompat(rightheatimgview2, new BitmapDrawable(getResources(),bm1flip));
		rightheatimgview2.setRotation(-15);
		
		rightheatimgview3=(ImageView)findViewById(R.id.rightheatimgview3);
		ResourceUtil.setBackgroundCompat(rightheatimgview3, new BitmapDrawable(getResources(),bm1flip));
		
		rightheatimgview4=(ImageView)findViewById(R.id.rightheatimgview4);
		ResourceUtil.setBackgroundCompat(rightheatimgview4, new BitmapDrawable(getResources(),bm1flip));
		rightheatimgview4.setRotation(15);
		
		rightheatimgview5=(ImageView)findViewById(R.id.rightheatimgview5);
		ResourceUtil.setBackgroundCompat(rightheatimgview5, new BitmapDrawable(getResources(),bm1flip));
		rightheatimgview5.setRotation(30);
		
		rightheattxtview=(TextView)findViewById(R.id.rightheattxtview);
		
		flameslayout2=(RelativeLayout)findViewById(R.id.flameslayout2);
		
		
		ost2layout=(RelativeLayout)findViewById(R.id.ost2layout);
		drawRect(ost2layout,"#5f3485");
		
		charcollayout=(RelativeLayout)findViewById(R.id.charcollayout);
		drawCircle(charcollayout);
		
		charcolimgview=(ImageView)findViewById(R.id.charcolimgview);
		ResourceUtil.setBackgroundCompat(charcolimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_11")));
		
		charcoltxtview=(TextView)findViewById(R.id.charcoltxtview);
		
		candellayout=(RelativeLayout)findViewById(R.id.candellayout);
		drawCircle(candellayout);
		
		candelimgview=(ImageView)findViewById(R.id.candelimgview);
		ResourceUtil.setBackgroundCompat(candelimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_10")));
		
		candeltxtview=(TextView)findViewById(R.id.candletxtview);
		
		woodlayout=(RelativeLayout)findViewById(R.id.woodlayout);
		drawCircle(woodlayout);
		
		woodimgview=(ImageView)findViewById(R.id.woodimgview);
		ResourceUtil.setBackgroundCompat(woodimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_08")));
		
		woodtxtview=(TextView)findViewById(R.id.woodtxtview);
		
		lamplayout=(RelativeLayout)findViewById(R.id.lamplayout);
		drawCircle(lamplayout);
		
		lampimgview=(ImageView)findViewById(R.id.lampimgview);
		ResourceUtil.setBackgroundCompat(lampimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_09")));
		
		lamptxtview=(TextView)findViewById(R.id.lamptxtview);
		
		leftlineimgview=(ImageView)findViewById(R.id.leftlineimgview);
		ResourceUtil.setBackgroundCompat(leftlineimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_12")));
		
		rightlineimgview=(ImageView)findViewById(R.id.rightlineimgview);
		ResourceUtil.setBackgroundCompat(rightlineimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_06_12")));
		
		glowtxtview=(TextView)findViewById(R.id.glowtxtview);
		flamebottxtview=(TextView)findViewById(R.id.flamebottxtview);
	}

	/**
	*To play Audio When Screen Loaded
	*Argument : step = Step ID
		   	   filename = Pass Audio File Name
	*/
	private void playMyAudio(final int step,String filename)
	{
		// Releases any earlier player first, so a new track never overlaps the previous one.
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(filename, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();//Releases the resources used by the MediaPlayer object.
				
				// Only step 1 chains. The completion of track 2 does nothing, so the audio
				// sequence is exactly two tracks.
				if(step == 1)
				{
					playMyAudio(2, "cbse_g08_s02_l06_01_sc06_6b");
					// Both fades wait 1000 ms. flameslayout1 (step -7) ends there, and only the
					// fade-in of flameslayout2 (step 7) continues, into the circle sequence.
					fadeInAnim(-7, flameslayout1, 1, 0, 1000, 1000);
					fadeInAnim(7, flameslayout2, 0, 1, 1000, 1000);
				}
			}
		});
	}
	/**
	 * fadeInAnim To Create/ Apply Alpha(Transparency) Animation 
	 * step = Step Id 
	 * view = View on which Animation is to be performed
	 * fromalpha, toalpha = Float Values suggest from and to transparency 
	 * duration, startoffset = Animation time and start if any(int values)
	 */
	private void fadeInAnim(final int step, final View view, int fromalpha,int toalpha, int duration, int startoffset) {

		view.clearAnimation();
		AlphaAnimation fade_in = new AlphaAnimation(fromalpha, toalpha);
		fade_in.setDuration(duration);
		fade_in.setStartOffset(startoffset);
		// Keeps the final alpha once finished. Without this the view would jump back to its layout
		// alpha.
		fade_in.setFillAfter(true);
		view.startAnimation(fade_in);
		
		fade_in.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation arg0) {

                switch (step) {
				case 1:
					// Step -2 has no case, so only oximgview2 (step 2) moves the chain on to the
					// ovals.
					fadeInAnim(-2, oximgview1, 0, 1, 500, 10);
					fadeInAnim(2, oximgview2, 0, 1, 500, 10);
					break;
				case 2:
					fadeInAnim(3, leftovalimgview, 0, 1, 1000, 10);
					break;
				case 3:
					fadeInAnim(4, rightovalimgview, 0, 1, 1000, 10);
					break;
				case 4:
					
					// Only leftheatimgview5 (step 5) advances. Its 100 ms offset matches the
					// others, so the caption starts as all five finish.
					fadeInAnim(-5, leftheatimgview3, 0, 1, 500, 100);
					fadeInAnim(-5, leftheatimgview2, 0, 1, 500, 100);
					fadeInAnim(-5, leftheatimgview4, 0, 1, 500, 100);
					fadeInAnim(-5, leftheatimgview1, 0, 1, 500, 100);
					fadeInAnim(5, leftheatimgview5, 0, 1, 500, 100);
					break;
				case 5:
					animSet(101, leftheattxtview,0,1,500,10,ResourceUtil.getDpAsPixelX(30),0,1,1);
					break;
				case 6:
					animSet(102, rightheattxtview,0,1,500,10,ResourceUtil.getDpAsPixelX(-30),0,1,1);
					break;
				case 7:
					// Starts the circle sequence, which ends with the line images and the two
					// bottom captions.
					zoomInOut(1001, charcollayout,0,1,0,1,ResourceUtil.getDpAsPixelX(86),ResourceUtil.getPixelsForDpX(86),500,0);
					break;
				case 8:
					animSet(108, flamebottxtview,0,1,500,100,1,1,ResourceUtil.getPixelsForDpX(30),0);
					break;
				case 9:
					animSet(109, glowtxtview,0,1,500,100,1,1,ResourceUtil.getPixelsForDpX(30),0);
					break;
				}
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}});
		}
}
