/*
 * A horizontal scroller showing thirteen tappable images with captions. While it scrolls, it dims
 * the image leaving a central band and highlights the matching indicator dot. setScreenCenterArea
 * must run first: it binds the child views from a root container, fills imgViewArray and textArray
 * in item order and, when active, installs one click handler per image. A click opens a popup: the
 * image shrinks, the white panel pops in, the caption and electron circles fade in, the other
 * items are disabled, the view scrolls to the item and touches are consumed. Tapping the panel
 * calls setEnable, which re-enables every item, fades out whatever the per-item flags recorded,
 * clears them and plays actualImg to reverse the animations and hide the popup.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc07;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomScrollView extends HorizontalScrollView {

	/**
	 * Holds the thirteen images in item order once setScreenCenterArea has run; onScrollChanged
	 * reads its length, so it must be filled before any scroll event.
	 */
	public ImageView[] imgViewArray = null;
	public ImageView imageView1, imageView2, imageView3, imageView4,
			imageView5, imageView6, imageView7, imageView8, imageView9,
			imageView10, imageView11, imageView12, imageView13, popImage,
			arrowupT2_2_1, arrowdownT2_2_1;

	public RelativeLayout layoutPopuop, FwhiteT2_2_1rel,
			relcircleelectronF2t2_2_1, relcircleelectronF3t2_2_1,
			relcircleelectronF1t2_2_1;

	public TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9,
			txt10, txt11, txt12, txt13;

	/**
	 * One flag per item, set by that item's click handler and read, then cleared, by
	 * checkPopUpElectons to choose which caption and circles to fade out on close.
	 */
	public boolean Fbool, Hbool, Obool, Bbool, Clbool, Libool, Febool, Nabool,
			Mgbool, Albool, Sbool, Cubool, Ibool;
	
	/**
	 * Set by click handlers when they make an arrow visible; actualImg fades out each arrow whose
	 * flag is set.
	 */
	public boolean arrowUp, arrowDown;

	/**
	 * Left and right screen x of the central band; an image counts as current when its center lies
	 * strictly between them.
	 */
	public float screenCenterX1;
	public float screenCenterX2;
	public RelativeLayout rootContainer;

	/**
	 * currItem is the index of the image inside the band, with 99 meaning none; indicatorItem is
	 * the dot to highlight; moveto is the last scroll target; slide is passed by click handlers as
	 * scrollTo's second argument.
	 */
	public int currItem = 99, indicatorItem = 0, moveto = 0, slide = 390;

	public DisplayMetrics displayMetrics;

	/**
	 * The scroll view looked up by id in rootContainer; touch listeners and smoothScrollTo go
	 * through this reference.
	 */
	public CustomScrollView scrollView;

	/**
	 * Step multiplied by the item index in scrollTo; setScreenCenterArea sets it to 390.
	 */
	public int screenCenter;

	/**
	 * scrollFlag is set true by setDisable and false by setEnable, and is returned by the first
	 * touch listener that setScreenCenterArea installs.
	 */
	public boolean scaleFlag = false, scrollFlag = false;

	/**
	 * Lets onScrollChanged dim the item leaving the band just once; it is cleared after dimming
	 * and set again when an item enters the band.
	 */
	public boolean flag = true;

	public boolean activestate;

	public TextView[] textArray;

	/**
	 * When false, onInterceptTouchEvent and the down event in onTouchEvent return false, so no
	 * scroll gesture starts.
	 */
	public boolean mScrollable = true;

	/**
	 * The three standard view constructors only call the superclass; all other state is set later
	 * by setScreenCenterArea.
	 */
	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomScrollView(Context context) {
		super(context);
	}

	/**
	 * Plays the inverse of scaleImg. img goes from 0.6 scale and the shifted position back to full
	 * size at its own place over 300 ms, while panel v shrinks from full size to nothing about its
	 * center, starting 200 ms in. Fill-after keeps both end states.
	 */
	private void actualImg(final ImageView img,final View v) {

		img.setEnabled(true);
		img.setAlpha(1.0f);
		
		ScaleAnimation scale1 = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1f);
		TranslateAnimation anim2 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(29), 0, ResourceUtil.getPixelsForDpX(130), 0);

		AnimationSet aniSet = new AnimationSet(true);
		aniSet.setFillAfter(true);
		aniSet.setDuration(300);
		aniSet.setStartOffset(20);
		aniSet.addAnimation(scale1);
		aniSet.addAnimation(anim2);
		img.startAnimation(aniSet);
		
		ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setFillAfter(true);
		scale.setDuration(300);    
		scale.setStartOffset(200);
		v.startAnimation(scale);
		
		// When the panel has shrunk, the popup layout is hidden and the scroll view gets a
		// listener returning false, so touches reach scrolling again after scrollTo had consumed
		// them.
		scale.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				layoutPopuop.setVisibility(View.GONE);
				scrollView.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
			}
		});
		
		// Mode 3 hides the arrow when the fade ends, then restores both arrows' alpha to 1 without
		// showing them, so the next click that makes one visible shows it opaque.
		if(arrowUp){
			runAnimationFade(arrowupT2_2_1, 1.0f, 0.0f, 100, 100, 3);
		}
		
		
		if(arrowDown){
			runAnimationFade(arrowdownT2_2_1, 1.0f, 0.0f, 100, 100, 3);
		}

	}

	/**
	 * Gives the dot at index current full alpha and dims all others to half. For example, current
	 * 2 with 13 dots leaves child 2 at 1 and the other twelve at 0.5. The container must hold a
	 * LinearLayout with id indicators.
	 */
	public static void resetIndicators(int current, RelativeLayout container) {
		LinearLayout indicator = (LinearLayout) container
				.findViewById(R.id.indicators);

		for (int i = 0; i < indicator.getChildCount(); i++) {
			// Check for the current view
			if (i != current) {
				indicator.getChildAt(i).setAlpha(0.5f);

			} else {
				indicator.getChildAt(i).setAlpha(1);
			}
		}
	}

	

	/**
	 * For each image it finds the on-screen center x as the left edge plus half the measured width
	 * (integer halving). An image at x 500 with width 200 has center 600; with a band of 400 to
	 * 800 and currItem not 600's index, it becomes current at full alpha. An image already current
	 * and inside the band is left alone. The current image once outside the band is dimmed.
	 */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		for (int i = 0; i < imgViewArray.length; i++) {
			float imgCenterX;
			int[] location1 = new int[2];
			imgViewArray[i].getLocationOnScreen(location1);
			int imgX1 = location1[0];
			imgCenterX = imgX1 + (imgViewArray[i].getMeasuredWidth() / 2);

			// An image entering the band becomes current, and its index is also the dot to
			// highlight.
			if (imgCenterX > screenCenterX1
					&& imgCenterX < screenCenterX2
					&& currItem != i) {
				imgViewArray[i].setAlpha(1f);
				flag = true;

				currItem = i;
				indicatorItem = currItem;
			} else if (imgCenterX > screenCenterX1
					&& imgCenterX < screenCenterX2) {

			} else if (currItem == i
					&& flag) {

				// The dim level for the leaving image depends on which band was configured. On a
				// 1080 px screen, half is 540 and 540 × 0.40 is 216, so a band of 324 to 756 gives
				// alpha 0.8. With 0.60 the band is 216 to 864, which gives 0.4. Any other band
				// leaves the alpha unchanged; this relies on exact float equality with the X1 and
				// X2 passed in.
				if (screenCenterX1 == (displayMetrics.widthPixels / 2 - (displayMetrics.widthPixels / 2 * 0.40f))
						&& screenCenterX2 == (displayMetrics.widthPixels
								/ 2 + (displayMetrics.widthPixels / 2 * 0.40f))) {
					imgViewArray[currItem]
							.setAlpha(0.80f);
				}

				if (screenCenterX1 == (displayMetrics.widthPixels / 2 - (displayMetrics.widthPixels / 2 * 0.60f))
						&& screenCenterX2 == (displayMetrics.widthPixels
								/ 2 + (displayMetrics.widthPixels / 2 * 0.60f))) {
					imgViewArray[currItem]
							.setAlpha(0.40f);
				}

				// The dot stays on the leaving item, while currItem goes back to 99 and flag to
				// false, so this branch does not repeat until another item enters.
				indicatorItem = currItem;
				currItem = 99;
				flag = false;

			}
			// Runs inside the loop, so the dots are refreshed once per image on every scroll
			// event.
			resetIndicators(indicatorItem, rootContainer);
		}

	}

	
	/**
	 * With scrolling off, the view never intercepts, so child views keep receiving their touches.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!mScrollable) return false;
		else return super.onInterceptTouchEvent(ev); 
	}

	/**
	 * Only the down event is gated. Returning false on down tells the framework this view does not
	 * want the rest of the gesture, so later events are not delivered here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// if we can scroll pass the event to the superclass
			if (mScrollable) return super.onTouchEvent(ev);
			// only continue to handle the touch event if scrolling enabled
			return mScrollable; // mScrollable is always false at this point
		default:
			return super.onTouchEvent(ev);
		}
	}
	  
    /**
     * Animates alpha from from to to over duration ms after delay ms. visVal selects visibility
     * handling: 1 shows the view before starting, 2 makes it GONE at the end, 3 makes it INVISIBLE
     * at the end and restores both arrows, and 0 changes no visibility.
     */
    public void runAnimationFade(final View img, float from, float to, int duration, int delay, final int visVal) {
 		
 		// The alpha is zeroed before the delayed start, so a fade-in from 0 does not flash the
 		// view at its old opacity while waiting.
 		if(visVal == 1){
 			img.setVisibility(View.VISIBLE);
 			img.setAlpha(0.0f);
   		 }
    							
 		AnimatorSet set = new AnimatorSet();

 		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(img, "alpha", from, to);
 		set.play(alphaAnim);
 		set.setDuration(duration);
 		set.setStartDelay(delay);
 		set.start();
 		set.addListener(new Animator.AnimatorListener() {
 			
 			@Override
 			public void onAnimationStart(Animator animation) {
 				
 			}
 			
 			@Override
 			public void onAnimationRepeat(Animator animation) {
 				
 			}
 			
 			@Override
 			public void onAnimationEnd(Animator animation) {
 				
 				
 				if(visVal == 2){
 					img.setVisibility(View.GONE);
 				}
 				
 				// INVISIBLE keeps the arrow's layout space. The two 10 ms fades in mode 0 bring
 				// alpha back to 1 without changing visibility.
 				if(visVal == 3){
 					img.setVisibility(View.INVISIBLE);
 					
 					runAnimationFade(arrowupT2_2_1,0, 1f, 10, 10, 0);
 					runAnimationFade(arrowdownT2_2_1,0, 1f, 10, 10, 0);
 				}
 			}
 			
 			@Override
 			public void onAnimationCancel(Animator animation) {
 				
 			}
 		});
 		
 	
 	}
    
    /**
     * For each flag that is set, the matching caption gets a 500 ms fade-out after 500 ms and is
     * set INVISIBLE. The circles that item showed fade over 100 ms in mode 2, which leaves them
     * GONE.
     */
    public void checkPopUpElectons(){
    	
    	if(Fbool){
    		runAnimationFade(txt1, 1.0f, 0.0f, 500, 500, 0);
    		txt1.setVisibility(View.INVISIBLE);
    	}
    	
		if(Hbool){
			runAnimationFade(txt2, 1.0f, 0.0f, 500, 500, 0);
			txt2.setVisibility(View.INVISIBLE);
		}
		
		if(Obool){
			runAnimationFade(relcircleelectronF2t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(txt3, 1.0f, 0.0f, 500, 500, 0);
			txt3.setVisibility(View.INVISIBLE);
		}
		
		if(Bbool){
			runAnimationFade(relcircleelectronF2t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(relcircleelectronF3t2_2_1, 1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(txt4, 1.0f, 0.0f, 500, 500, 0);
			
			txt4.setVisibility(View.INVISIBLE);
		}
		
		if(Clbool){
			runAnimationFade(relcircleelectronF2t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(relcircleelectronF3t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(txt5, 1.0f, 0.0f, 500, 500, 0);
			txt5.setVisibility(View.INVISIBLE);
		}
			
		if(Libool){
			runAnimationFade(txt6, 1.0f, 0.0f, 500, 500, 0);
			txt6.setVisibility(View.INVISIBLE);
		}
		
		if(Febool){
			runAnimationFade(relcircleelectronF2t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(relcircleelectronF3t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(txt7, 1.0f, 0.0f, 500, 500, 0);
			txt7.setVisibility(View.INVISIBLE);
		}
		
		if(Nabool){
			runAnimationFade(txt8, 1.0f, 0.0f, 500, 500, 0);
			txt8.setVisibility(View.INVISIBLE);
		}
		
		if(Mgbool){
			runAnimationFade(relcircleelectronF2t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(txt9, 1.0f, 0.0f, 500, 500, 0);
			txt9.setVisibility(View.INVISIBLE);
		}
		
		if(Albool){
			runAnimationFade(relcircleelectronF2t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(relcircleelectronF3t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(txt10, 1.0f, 0.0f, 500, 500, 0);
			txt10.setVisibility(View.INVISIBLE);
		}
		
		if(Sbool){
			runAnimationFade(relcircleelectronF2t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(txt11, 1.0f, 0.0f, 500, 500, 0);
			txt11.setVisibility(View.INVISIBLE);
		}
		
		if(Cubool){
			runAnimationFade(relcircleelectronF2t2_2_1,1.0f, 0.0f, 100, 100, 2);
			runAnimationFade(txt12, 1.0f, 0.0f, 500, 500, 0);
			txt12.setVisibility(View.INVISIBLE);
		}
		
		if(Ibool){
			runAnimationFade(txt13, 1.0f, 0.0f, 500, 500, 0);
			txt13.setVisibility(View.INVISIBLE);
		}
		
		// All thirteen flags are cleared, with Mgbool on its own line, so the next popup starts
		// from none set.
		Fbool = Hbool = Obool = Bbool = Clbool = Libool = Febool = Nabool = Albool = Sbool = Cubool = Ibool  = false;
			Mgbool = false;
    
    }

	/**
	 * Shows panel v, then shrinks img to 60% and shifts it by the offsets ResourceUtil derives
	 * from 29 and 130. The shift uses a bounce over 500 ms after 200 ms and is held by fill-after;
	 * actualImg plays the exact reverse.
	 */
	public void scaleImg(final View img,final View v) {
	
		v.setVisibility(View.VISIBLE);
		ScaleAnimation scale1 = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f);
		
		
		TranslateAnimation anim1 = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(29), 0, ResourceUtil.getPixelsForDpX(130));

		AnimationSet aniSet = new AnimationSet(true);
		aniSet.setInterpolator(new BounceInterpolator());
		aniSet.setFillAfter(true);
		aniSet.setDuration(500);
		aniSet.setStartOffset(200);
		aniSet.addAnimation(scale1);
		aniSet.addAnimation(anim1);
		img.startAnimation(aniSet);
		
		
		// The panel first grows from 0 to 1.1 about its center in 300 ms. Its end listener then
		// settles it from 1.1 to 1.0 over 1000 ms with a bounce, and that second animation holds
		// the final state.
		ScaleAnimation scale = new ScaleAnimation(0, 1.1f, 0, 1.1f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		scale.setDuration(300);
		scale.setStartOffset(20);
		scale.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				ScaleAnimation scale2;
				scale2 = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scale2.setFillAfter(true);
				scale2.setDuration(1000);
				scale2.setInterpolator(new BounceInterpolator());
				v.startAnimation(scale2);
			}
		});
		v.startAnimation(scale);
	}

	

	/**
	 * Overloads rather than overrides View.scrollTo, since the parameter list differs. The target
	 * is ResourceUtil.getDpAsPixelX(screenCenter × item): with screenCenter 390 and item 2, the
	 * input is 780. The listener returning true then consumes every touch, so the user cannot
	 * scroll away while the popup is open; actualImg's end listener lifts this.
	 */
	public void scrollTo(final ImageView img, int slide, int item) {
		this.moveto = ResourceUtil.getDpAsPixelX(this.screenCenter * item);
		this.scrollView.smoothScrollTo(moveto, 0);
		
		this.scrollView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	/**
	 * curr is 1-based. Each of the other twelve items is disabled and its image and caption dimmed
	 * to half; curr 3, for example, leaves index 2 untouched. Both arrays must hold 13 entries.
	 */
	public void setDisable( int curr) {
		this.scrollFlag = true;

		for (int i = 0; i < 13; i++) {
			if (i != curr-1) {
				imgViewArray[i].setEnabled(false);
                imgViewArray[i].setAlpha(0.5f);
                textArray[i].setAlpha(0.5f);
			}
		}
	}

	/**
	 * Order matters. All items are re-enabled first, then checkPopUpElectons fades the popup parts
	 * and clears the flags, and finally actualImg returns img and collapses panel v.
	 */
	public void setEnable(final View v, final ImageView img) {
	
		this.scrollFlag = false;
		for (int i = 0; i < 13; i++) {
				imgViewArray[i].setEnabled(true);
                imgViewArray[i].setAlpha(1.0f);
                textArray[i].setAlpha(1.0f);
		}
		checkPopUpElectons();
		actualImg(img,v);
	}

	/**
	 * Must be called before any scroll or tap: it stores the band bounds and the root, then finds
	 * every child view by id inside rootContainer.
	 */
	@SuppressWarnings("static-access")
	public void setScreenCenterArea(float X1, float X2, Context context,
			RelativeLayout rootContainer, boolean active) {
		this.screenCenterX1 = X1;
		this.screenCenterX2 = X2;
		this.rootContainer = rootContainer;
		this.activestate = active;

		this.layoutPopuop = (RelativeLayout) this.rootContainer.findViewById(R.id.popupLay);
		this.FwhiteT2_2_1rel = (RelativeLayout) this.rootContainer.findViewById(R.id.relFwhiteT2_2_1final);
		// The panel's background must be a GradientDrawable for this cast; it is colored white.
		GradientDrawable shape = (GradientDrawable)FwhiteT2_2_1rel.getBackground();
		 shape.setColor(Color.parseColor("#ffffff"));
		this.imageView1 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image);
		this.imageView2 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image2);
		this.imageView3 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image3);
		this.imageView4 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image4);
		this.imageView5 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image5);
		this.imageView6 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image6);
		this.imageView7 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image7);
		this.imageView8 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image8);
		this.imageView9 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image9);
		this.imageView10 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image10);
		this.imageView11 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image11);
		this.imageView12 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image12);
		this.imageView13 = (ImageView) this.rootContainer.findViewById(R.id.transparent_image13);
		this.relcircleelectronF1t2_2_1 = (RelativeLayout) this.rootContainer.findViewById(R.id.relcircleelectronF1t2_2_1final);
		this.relcircleelectronF2t2_2_1 = (RelativeLayout) this.rootContainer.findViewById(R.id.relcircleelectronF2t2_2_1final);
		this.relcircleelectronF3t2_2_1 = (RelativeLayout) this.rootContainer.findViewById(R.id.relcircleelectronF3t2_2_1final);
		this.arrowdownT2_2_1 = (ImageView)this.rootContainer.findViewById(R.id.ivarrowFdownT2_2_1final);
		this.arrowupT2_2_1 = (ImageView)this.rootContainer.findViewById(R.id.ivarrowFupT2_2_1final);
		
		// Images 2 to 10 get their bitmaps here by name through ResourceUtil.
		imageView2.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_h"));
		imageView3.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_o"));
		imageView4.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_b"));
		imageView5.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_cl"));
		imageView6.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_li"));
		imageView7.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_fe"));
		imageView8.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_na"));
		imageView9.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_mg"));
		imageView10.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_al"));
		
		// popImage is the view ViewHelper returns for id img_detail; each click handler swaps its
		// bitmap for the tapped item.
		popImage = (ImageView) ViewHelper.setImageAndFindView("t2_2_1a_s", imageView11, rootContainer, R.id.img_detail);
		
		this.scrollView = (CustomScrollView) this.rootContainer.findViewById(R.id.ScrollView01);
		LinearLayout indicator = (LinearLayout) this.rootContainer.findViewById(R.id.indicators);

		// The array order defines the item index used by onScrollChanged, by setDisable (as curr −
		// 1) and by scrollTo's item argument.
		this.imgViewArray = new ImageView[13];
		this.imgViewArray[0] = this.imageView1;
		this.imgViewArray[1] = this.imageView2;
		this.imgViewArray[2] = this.imageView3;
		this.imgViewArray[3] = this.imageView4;
		this.imgViewArray[4] = this.imageView5;
		this.imgViewArray[5] = this.imageView6;
		this.imgViewArray[6] = this.imageView7;
		this.imgViewArray[7] = this.imageView8;
		this.imgViewArray[8] = this.imageView9;
		this.imgViewArray[9] = this.imageView10;
		this.imgViewArray[10] = this.imageView11;
		this.imgViewArray[11] = this.imageView12;
		this.imgViewArray[12] = this.imageView13;
		
		
		

		this.displayMetrics = context.getResources().getDisplayMetrics();
		// Sets the per-item step scrollTo multiplies by the index; it matches the field slide's
		// initial value.
		this.screenCenter = 390;

		// A view holds only one OnTouchListener, so the listener set further down in this method,
		// which returns false, is the one in effect afterwards.
		scrollView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return scrollFlag;
			}
		});

		// Places the dots from the display size. On 1080 by 1920, x is 540 − 90 = 450 and y is 640
		// + 960 = 1600.
		indicator.setX(displayMetrics.widthPixels / 2
				- (displayMetrics.widthPixels / 12));
		indicator.setY((displayMetrics.heightPixels / 3)
				+ (displayMetrics.heightPixels / 2));

		// Each ViewHelper call passes the previously found caption and the id of the next one, and
		// its result is stored as that next caption, so the chain must run in this order.
		txt1 = (TextView)this.rootContainer.findViewById(R.id.txt1);
		txt2 = (TextView) ViewHelper.setHtmlTextAndFindView("F attracts 1 electron <br/>and becomes F<sup><small>-</small></sup>", txt1, rootContainer, R.id.txt2);
		txt3 = (TextView) ViewHelper.setHtmlTextAndFindView("H loses 1 electron <br/>and becomes H<sup><small>+</small></sup> ", txt2, rootContainer, R.id.txt3);
		txt4 = (TextView) ViewHelper.setHtmlTextAndFindView("O attracts 2 electrons <br/>and becomes O<sup><small>2-</small></sup> ", txt3, rootContainer, R.id.txt4);
		txt5 = (TextView) ViewHelper.setHtmlTextAndFindView("B loses 3 electrons <br/>and becomes B<sup><small>3+</small></sup> ", txt4, rootContainer, R.id.txt5);
		txt6 = (TextView) ViewHelper.setHtmlTextAndFindView("Cl attracts 1 electron <br/>and becomes Cl<sup><small>-</small></sup> ", txt5, rootContainer, R.id.txt6);
		txt7 = (TextView) ViewHelper.setHtmlTextAndFindView("Li loses 1 electron <br/>and becomes Li<sup><small>+</small></sup> ", txt6, rootContainer, R.id.txt7);
		txt8 = (TextView) ViewHelper.setHtmlTextAndFindView("Fe loses 3 electrons <br/>and becomes Fe<sup><small>3+</small></sup> ", txt7, rootContainer, R.id.txt8);
		txt9 = (TextView) ViewHelper.setHtmlTextAndFindView("Na loses 1 electron <br/>and becomes Na<sup><small>+</small></sup> ", txt8, rootContainer, R.id.txt9);
		txt10 = (TextView) ViewHelper.setHtmlTextAndFindView("Mg loses 2 electrons <br/>and becomes Mg<sup><small>2+</small></sup> ", txt9, rootContainer, R.id.txt10);
		txt11 = (TextView) ViewHelper.setHtmlTextAndFindView("Al loses 3 electrons <br/>and becomes Al<sup><small>3+</small></sup> ", txt10, rootContainer, R.id.txt11);
		txt12 = (TextView) ViewHelper.setHtmlTextAndFindView("S attracts 2 electrons <br/>and becomes S <sup><small>2-</small></sup> ", txt11, rootContainer, R.id.txt12);
		txt13 = (TextView) ViewHelper.setHtmlTextAndFindView("Cu loses 2 electrons <br/>and becomes Cu<sup><small>2+</small></sup>", txt12, rootContainer, R.id.txt13);
		// txt13's text is set directly from HTML after the chain, with the superscript markup
		// rendered by Html.fromHtml.
		txt13.setText(Html.fromHtml("I attracts 1 electron <br/>and becomes I<sup><small>-</small></sup> "));
		 
		 // Same order as imgViewArray, so setDisable and setEnable dim and restore each item's
		 // caption together with its image.
		 textArray = new TextView[13];
		 textArray[0] = this.txt1;
		 textArray[1] = this.txt2;
		 textArray[2] = this.txt3;
		 textArray[3] = this.txt4;
		 textArray[4] = this.txt5;
		 textArray[5] = this.txt6;
		 textArray[6] = this.txt7;
		 textArray[7] = this.txt8;
		 textArray[8] = this.txt9;
		 textArray[9] = this.txt10;
		 textArray[10] = this.txt11;
		 textArray[11] = this.txt12;
		 textArray[12] = this.txt13;
		 
		 
		 
		 
		 
		 
		scrollView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});
		
		

		// Handlers are installed only when active is true; otherwise the images still scroll and
		// dim but taps do nothing.
		if (this.activestate) {
			// Every item handler follows this pattern: show the popup, fade the caption in with
			// mode 1 (200 ms after 300 ms), run scaleImg on the panel, disable the others, scroll
			// to the item's index, bind the panel's click to setEnable, set the item's flag and
			// show one arrow. For item 1 the index is 0, so the scroll target is 0.
			imageView1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Animating Fluorine
					popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_f"));
					layoutPopuop.setVisibility(View.VISIBLE);
					
					runAnimationFade(txt1, 0.0f, 1.0f, 200, 300, 1);

					scaleFlag = true;
					
					scaleImg(imageView1, FwhiteT2_2_1rel);

					setDisable(1);

					scrollTo(imageView1, 0, 0);

					// The panel's listener is replaced on every open, so closing always reverses
					// the image opened last.
					FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							setEnable(FwhiteT2_2_1rel, imageView1);
							
						}
					});
					
					
					
					// Tells checkPopUpElectons which caption to fade when the panel is tapped.
					Fbool = true;
					
					// arrowDown records that actualImg must fade this arrow on close.
					arrowdownT2_2_1.setVisibility(View.VISIBLE);
					arrowDown=true;
					
				}

			});
			
			

			imageView2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Animating Hydrogen
					layoutPopuop.setVisibility(View.VISIBLE);
				
					runAnimationFade(txt2, 0.0f, 1.0f, 200, 300, 1);
					
					scaleImg(imageView2, FwhiteT2_2_1rel);
				
					
					// Index 1 gives a scroll input of 390 × 1 = 390.
					scrollTo(imageView2, slide, 1);
					
				
					
					setDisable( 2);

					popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_h"));
					
					FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							setEnable(FwhiteT2_2_1rel, imageView2);
							
						}
					});
				
					
					
					Hbool = true;
					
					arrowupT2_2_1.setVisibility(View.VISIBLE);
					arrowUp=true;

				}

			});

			imageView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Animating Oxygen
					layoutPopuop.setVisibility(View.VISIBLE);
					
					scrollTo(imageView3, slide, 2);

					scaleImg(imageView3, FwhiteT2_2_1rel);

					
					
					runAnimationFade(txt3, 0.0f, 1.0f, 200, 300, 1);
					
					setDisable(3);

					// Oxygen also fades in the second circle; Obool makes checkPopUpElectons fade
					// it out again with mode 2.
					runAnimationFade(relcircleelectronF2t2_2_1, 0.0f, 1.0f, 100, 100, 1);
					
					popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_o"));
					
					FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

						
							setEnable(FwhiteT2_2_1rel, imageView3);
							
						}
					});
					
					
					Obool = true;
					arrowdownT2_2_1.setVisibility(View.VISIBLE);
					arrowDown = true;
					
				}
			});

			imageView4.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Animating Boron
					layoutPopuop.setVisibility(View.VISIBLE);

					scrollTo(imageView4, slide, 3);

					scaleImg(imageView4, FwhiteT2_2_1rel);

					runAnimationFade(txt4, 0.0f, 1.0f, 200, 300, 1);

					setDisable( 4);
					
					// Boron shows both the second and third circles, and Bbool makes
					// checkPopUpElectons fade both on close.
					runAnimationFade(relcircleelectronF2t2_2_1,0.0f, 1.0f, 100, 100, 1);
					
					runAnimationFade(relcircleelectronF3t2_2_1,0.0f, 1.0f, 100, 100, 1);
				
					layoutPopuop.setVisibility(View.VISIBLE);
					
					popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_b"));
					
					FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							setEnable(FwhiteT2_2_1rel,imageView4);
							
						}
					});
					
					
					
					Bbool = true;
					
					arrowupT2_2_1.setVisibility(View.VISIBLE);
					arrowUp = true;

				}
			});

			imageView5.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Animating Chlorine
					layoutPopuop.setVisibility(View.VISIBLE);

					// Chlorine scrolls to index 4, an input of 390 × 4 = 1560.
					scrollTo(imageView5, slide, 4);

					scaleImg(imageView5, FwhiteT2_2_1rel);

					runAnimationFade(txt5, 0.0f, 1.0f, 200, 300, 1);
					
					setDisable(5);

					layoutPopuop.setVisibility(View.VISIBLE);
					
					popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_cl"));

					FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							setEnable(FwhiteT2_2_1rel, imageView5);
						}
					});
				
						
					
					
					Clbool= true;
					
					arrowdownT2_2_1.setVisibility(View.VISIBLE);
					arrowDown=true;
				}
			});

			imageView6.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Animating Lithium
					layoutPopuop.setVisibility(View.VISIBLE);
					
					runAnimationFade(txt6, 0.0f, 1.0f, 200, 300, 1);
					
					scrollTo(imageView6, slide, 5);

					scaleImg(imageView6, FwhiteT2_2_1rel);

					setDisable(6);
					
					popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_li"));
					
					FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							setEnable(FwhiteT2_2_1rel, imageView6);
							
						}
					});
					
					
					
					Libool = true;
					
					arrowupT2_2_1.setVisibility(View.VISIBLE);
					arrowUp  = true;
				}
			});

			imageView7.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Animating Iron
					layoutPopuop.setVisibility(View.VISIBLE);
					
					runAnimationFade(txt7, 0.0f, 1.0f, 200, 300, 1);
					scaleImg(imageView7, FwhiteT2_2_1rel);

					setDisable( 7);

					scrollTo(imageView7, slide, 6);

					// Iron shows the second and third circles, and Febool fades both on close.
					runAnimationFade(relcircleelectronF2t2_2_1,0.0f, 1.0f, 100, 100, 1);
					
					runAnimationFade(relcircleelectronF3t2_2_1, 0.0f, 1.0f, 100, 100, 1);
					
					popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_fe"));
					
					FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							setEnable(FwhiteT2_2_1rel, imageView7);
						}
					});
					
					
					
					Febool = true;
					
					arrowupT2_2_1.setVisibility(View.VISIBLE);
					arrowUp  = true;
				}
			});
			
			 // Sodium follows the same sequence but shows no circles, so checkPopUpElectons only
			 // fades its caption.
			 imageView8.setOnClickListener(new OnClickListener() {
				    
			    	@Override
					public void onClick(View v) {
			    		layoutPopuop.setVisibility(View.VISIBLE);
			    		
			    		runAnimationFade(txt8, 0.0f, 1.0f, 200, 300, 1);
			    		scaleImg(imageView8, FwhiteT2_2_1rel);

						setDisable(8);
			    		
						scrollTo(imageView8, slide, 7);
						
						popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_na"));
						
						FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {
			    			
			    			@Override
			    			public void onClick(View v) {
			    				setEnable( FwhiteT2_2_1rel, imageView8);
			    			}
			    		});
						
						Nabool = true;
						
						arrowupT2_2_1.setVisibility(View.VISIBLE);
						arrowUp  = true;
			    		}
			    });


			 imageView9.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						
						layoutPopuop.setVisibility(View.VISIBLE);
						
						runAnimationFade(txt9, 0.0f, 1.0f, 200, 300, 1);
						
						scaleImg(imageView9, FwhiteT2_2_1rel);

						setDisable( 9);

						scrollTo(imageView9, slide, 8);

						// Magnesium shows only the second circle, which Mgbool fades on close.
						runAnimationFade(relcircleelectronF2t2_2_1,0.0f, 1.0f, 100, 100, 1);
						
						popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_mg"));
						
						FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								setEnable(FwhiteT2_2_1rel, imageView9);
								
							}
						});
						
						
						
						Mgbool = true;
						
						arrowupT2_2_1.setVisibility(View.VISIBLE);
						arrowUp  = true;

					}
					});
			 
			 
			 imageView10.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						layoutPopuop.setVisibility(View.VISIBLE);
						
						runAnimationFade(txt10, 0.0f, 1.0f, 200, 300, 1);
						
						scaleImg(imageView10, FwhiteT2_2_1rel);

						scrollTo(imageView10, slide, 9);

						setDisable( 10);

						runAnimationFade(relcircleelectronF2t2_2_1, 0.0f, 1.0f, 100, 100, 1);
						
						runAnimationFade(relcircleelectronF3t2_2_1, 0.0f, 1.0f, 100, 100, 1);
						
						popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_al"));
						
						FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								setEnable(FwhiteT2_2_1rel, imageView10);
								
							}
						});
						
						Albool = true;
						
						arrowupT2_2_1.setVisibility(View.VISIBLE);
						arrowUp  = true;
					}
					});
			 
			 // Passes 0 as slide; the scroll target still comes from the index, 390 × 10 = 3900.
			 imageView11.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						layoutPopuop.setVisibility(View.VISIBLE);
						
						runAnimationFade(txt11, 0.0f, 1.0f, 200, 300, 1);
						
						scaleImg(imageView11, FwhiteT2_2_1rel);

						scrollTo(imageView11, 0, 10);
						setDisable( 11);

						runAnimationFade(relcircleelectronF2t2_2_1, 0.0f, 1.0f, 100, 100, 1);
						
						popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_s"));
						
						FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								setEnable(FwhiteT2_2_1rel, imageView11);
							}
						});
						
						
						Sbool = true;
						
					arrowdownT2_2_1.setVisibility(View.VISIBLE);
					arrowDown = true;
					}
			 });
			 
			 imageView12.setOnClickListener(new OnClickListener() {
				    
			    	@Override
					public void onClick(View v) {
			    		layoutPopuop.setVisibility(View.VISIBLE);
			    		
			    		runAnimationFade(txt12, 0.0f, 1.0f, 200, 300, 1);
			    		
			    		scaleImg(imageView12, FwhiteT2_2_1rel);
			    		
						scrollTo(imageView12, 0, 11);

						setDisable(12);

						runAnimationFade(relcircleelectronF2t2_2_1, 0.0f, 1.0f, 100, 100, 1);
						
						// Copper's popup bitmap is chosen here by name.
						popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_cu"));
						
						FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {
			    			
			    			@Override
			    			public void onClick(View v) {
			    				setEnable(FwhiteT2_2_1rel, imageView12);
			    			}
			    		});
						
					
						Cubool = true;
						
						arrowupT2_2_1.setVisibility(View.VISIBLE);
						arrowUp  = true;

			    		}
			    });
			 
			 // The last item shows its caption before the popup layout; both start in the same
			 // frame.
			 imageView13.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						runAnimationFade(txt13, 0.0f, 1.0f, 200, 300, 1);
						
						layoutPopuop.setVisibility(View.VISIBLE);
						
						scaleImg(imageView13, FwhiteT2_2_1rel);

						// Index 12 gives an input of 390 × 12 = 4680; smoothScrollTo limits the
						// result to the view's scroll range.
						scrollTo(imageView13, 0, 12);

						setDisable(13);
						
						popImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1a_i"));
						
						FwhiteT2_2_1rel.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								setEnable(FwhiteT2_2_1rel, imageView13);
								
							}
						});
						
						
						// Ibool makes checkPopUpElectons fade txt13 when the panel is tapped.
						Ibool = true;
						
						arrowdownT2_2_1.setVisibility(View.VISIBLE);
						arrowDown = true;
					}
					});

		}

	}


}
