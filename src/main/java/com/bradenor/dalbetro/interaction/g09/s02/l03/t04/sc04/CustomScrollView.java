/*
 * Runs a horizontal carousel of thirteen tappable items, each with a caption, page indicators and
 * a pop-up detail panel, with a screen band that marks the focused item. setScreenCenterArea must
 * be called first: it resolves every view from the given root, fills the parallel image and
 * caption arrays and installs one click handler per item. As the user scrolls, onScrollChanged
 * finds which item's center lies inside the band, then moves the highlight and the indicator dot
 * to it. A click opens the panel through scaleImg, setDisable, scrollTo and runAnimationFade, and
 * sets a per-item flag. Tapping the panel calls setEnable, which uses those flags in
 * checkPopUpElectons and then actualImg to reverse the animations and let drags through again.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Touch scrolling can be switched off with setScrollingEnabled. Separately, whichever
 * OnTouchListener is on scrollView decides whether touches reach the scrolling logic at all.
 */
public class CustomScrollView extends HorizontalScrollView 
{
	/**
	 * Resolved in setScreenCenterArea. FwhiteT2_2_1rel is the panel that scales in and closes the
	 * popup when tapped. layoutPopuop is shown on each click and set GONE when the close animation
	 * ends. rootContainer is the root searched for the indicator strip.
	 */
	public RelativeLayout FwhiteT2_2_1rel, relcircleelectronF1t2_2_1,
			relcircleelectronF2t2_2_1, relcircleelectronF3t2_2_1,
			layoutPopuop,rootContainer;
	/**
	 * Filled in setScreenCenterArea. onScrollChanged compares the band against half of its
	 * widthPixels, and the indicator position uses both width and height.
	 */
	public DisplayMetrics displayMetrics;
	/**
	 * Open interval in screen pixels: an item counts as focused only while its center x is
	 * strictly between these two values.
	 */
	public float screenCenterX1, screenCenterX2;
	/**
	 * imageView1 to imageView13 are the carousel items, also held in imgViewArray. popImage gets
	 * the per-item bitmap as its background, and the two arrows are shown per item and faded out
	 * on close.
	 */
	public ImageView arrowdownT2_2_1, arrowupT2_2_1, popImage,imageView1,
	imageView2,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8,imageView9,imageView10,imageView11,imageView12,imageView13;

	/**
	 * Captions for the thirteen items, in imgViewArray order. They are looked up under this view
	 * rather than rootContainer, so they must be its descendants.
	 */
	public TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,txt11,
		txt12,txt13;
	/**
	 * scrollFlag is what the first touch listener on scrollView returns; true consumes touches.
	 * flag records that currItem was set and has not yet been released by leaving the band.
	 */
	public boolean scrollFlag = false, scaleFlag = false, flag = true;
	/**
	 * currItem is 99 when no item is inside the band. indicatorItem keeps the last focused index,
	 * so the dot stays lit after the item leaves. screenCenter is the dp step between scroll
	 * targets, set to 390 in setScreenCenterArea.
	 */
	public int currItem = 99, indicatorItem = 0, moveto = 0,slide = 390,screenCenter;
	/**
	 * One flag per item, in imgViewArray order (Fbool for index 0 up to Ibool for 12). A click
	 * sets its flag, and checkPopUpElectons reads them to know which caption and circles to fade,
	 * then clears them all.
	 */
	public boolean Fbool, Hbool, Obool, Bbool, Clbool, Libool, Febool, Nabool, Mgbool,
			Albool, Sbool, Cubool, Ibool;
	
	/**
	 * Null until setScreenCenterArea fills it, so that method must run before the first scroll
	 * callback, or onScrollChanged throws NullPointerException on the length read.
	 */
	public ImageView[] imgViewArray =null;
	/**
	 * Index i matches imgViewArray index i. setEnable and setDisable loop over exactly 13 entries
	 * of both.
	 */
	public TextView[] textArray;
	/**
	 * Read by the two touch overrides; false keeps this view from starting a drag.
	 */
	public boolean mScrollable = true;
	/**
	 * Found by id under rootContainer rather than assumed to be this instance. It receives
	 * smoothScrollTo and every OnTouchListener swap.
	 */
	public CustomScrollView scrollView;
	/**
	 * All three constructors only delegate; no field is prepared until setScreenCenterArea runs.
	 */
	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public boolean isScrollable() {
		return mScrollable;
	  }

	  public void setScrollingEnabled(boolean enabled) {
	    mScrollable = enabled;
	 }
	  
	 @Override
	  public boolean onInterceptTouchEvent(MotionEvent ev) {

		 // Returning false leaves the events with the children, so taps on items still arrive
		 // while scrolling is off.
		 if(mScrollable == false) {
				return false;
			} else {
				return super.onInterceptTouchEvent(ev);
			}

	     
	  }
	 
	 @Override
	  public boolean onTouchEvent(MotionEvent ev) {
	    // Declining ACTION_DOWN tells the framework this view does not want the gesture, so the
	    // later moves of that gesture are not sent here and no drag starts.
	    if (ev.getAction() == MotionEvent.ACTION_DOWN &&
	        mScrollable == false)
	      return mScrollable;
	    else
			return super.onTouchEvent(ev);
	  }
	 
	public boolean arrowUp = false, arrowDown = false;
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		
		super.onScrollChanged(l, t, oldl, oldt);

		// Every item is checked on each scroll step. The first branch fires once when an item's
		// center enters the band, and the second fires once when the focused item leaves it.
		for (int i = 0; i < imgViewArray.length; i++) {

			int[] location = new int[2];

			// These are screen coordinates, so the band bounds must also be screen pixels, not
			// scroll offsets.
			imgViewArray[i].getLocationOnScreen(location);

			int x = location[0];

			// Example: an item at x = 300 with measured width 200 has center 400, which is inside
			// a band from 324 to 756. This float local shadows the int field of the same name.
			float screenCenter = x + (imgViewArray[i].getMeasuredWidth() / 2);

			// currItem != i stops the same item from being handled again on every step while it
			// stays in the band.
			if (screenCenter > screenCenterX1 && screenCenter < screenCenterX2
					&& currItem != i) {

				imgViewArray[i].setAlpha((float) 1);
				flag = true;
				currItem = i;

				indicatorItem = currItem;
			} else if (screenCenter <= screenCenterX1
					|| screenCenter >= screenCenterX2) {
				// Runs only for the item that was focused. currItem is then set to 99 and flag
				// cleared, so the release happens once.
				if (currItem == i && flag) {
					// The dimmed alpha depends on the band the caller set. With widthPixels 1080,
					// bounds 324 and 756 (40% of the half width on each side) give 0.8, and bounds
					// 216 and 864 (60%) give 0.4. Any other bounds leave the alpha at 1. The float
					// comparison matches only bounds computed the same way, with widthPixels / 2
					// as integer division.
					if (screenCenterX1 == displayMetrics.widthPixels / 2
							- (displayMetrics.widthPixels / 2) * (float) 0.40
							&& screenCenterX2 == (displayMetrics.widthPixels / 2)
									+ (displayMetrics.widthPixels / 2)
									* (float) 0.40)
						imgViewArray[currItem].setAlpha((float) 0.8);

					if (screenCenterX1 == displayMetrics.widthPixels / 2
							- (displayMetrics.widthPixels / 2) * (float) 0.60
							&& screenCenterX2 == (displayMetrics.widthPixels / 2)
									+ (displayMetrics.widthPixels / 2)
									* (float) 0.60)
						imgViewArray[currItem].setAlpha((float) 0.4);

					// Keeping the released index here leaves its indicator lit until another item
					// enters the band.
					indicatorItem = currItem;
					currItem = 99;
					flag = false;
				}
			}

			// Called inside the loop, so the dots are refreshed after each item; the state after
			// the last pass is what remains.
			resetIndicators(indicatorItem, rootContainer);
		}

	}
		
	/**
	 * Static, and looks the strip up by id on every call. An index at or past the child count
	 * matches no child, so every dot is left at 0.5.
	 */
	public static void resetIndicators(int currentIndex,RelativeLayout popup) {
		// The cast needs R.id.indicators to be a LinearLayout. Each child is one dot, matched by
		// position.
		LinearLayout indicators = (LinearLayout) popup.findViewById(R.id.indicators);
		for (int i = 0; i < indicators.getChildCount(); i++) {
			if (i != currentIndex) {
				indicators.getChildAt(i).setAlpha((float) 0.5);
			} else {
				indicators.getChildAt(i).setAlpha((float) 1);
			}
		}
	}
	
	/**
	 * Reverses scaleImg: the item animates from 0.6 scale at the offset scaleImg moved it to back
	 * to its own place, while the panel shrinks to nothing about its center. Only when that shrink
	 * ends is the popup hidden and scrollView given a listener that returns false, which lets
	 * drags through again after scrollTo blocked them.
	 */
	private void actualImg(final ImageView img,
			final View popimg) {
		img.setEnabled(true);
		img.setAlpha((float) 1);
		// Without pivot arguments the scale is about the top-left corner, the same as in scaleImg,
		// so the two movements mirror each other.
		ScaleAnimation anim = new ScaleAnimation(0.6f, 1, 0.6f, 1);
		TranslateAnimation move = new TranslateAnimation(
				ResourceUtil.getDpAsPixelX(29), 0, ResourceUtil.getPixelsForDpX(130), 0);

		final AnimationSet as = new AnimationSet(true);
		// fillAfter holds the end state, the untransformed item, in place of the shrunken state
		// scaleImg left held.
		as.setFillAfter(true);
		as.setDuration(300);
		as.setStartOffset(20);
		as.addAnimation(anim);
		as.addAnimation(move);
		img.startAnimation(as);

			ScaleAnimation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);

		// Starts 200 ms in, so the item is already moving back before the panel shrinks. fillAfter
		// keeps the panel at zero size until scaleImg starts a new animation on it.
		scale.setFillAfter(true);
		scale.setDuration(300);
		scale.setStartOffset(200);
		popimg.startAnimation(scale);
		scale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			layoutPopuop.setVisibility(View.GONE);	
			scrollView.setOnTouchListener(new OnTouchListener() {
				  @Override
				  public boolean onTouch(View view, MotionEvent event){
					  return false;
				  }
				 });

			}
		});
		// Mode 3 hides the arrow after a 100 ms fade that follows a 100 ms delay, then restores
		// full alpha on both arrows, so an arrow made VISIBLE later shows opaque.
		if (arrowUp)
			runAnimationFade(arrowupT2_2_1, 1, 0, 100, 100, 3);
		if (arrowDown)
			runAnimationFade(arrowdownT2_2_1, 1, 0, 100, 100, 3);
		

	}
	
	/**
	 * Each branch fades its caption's alpha to 0 and hides it at once, so the fade itself is not
	 * seen. The caption stays at alpha 0 until a click fades it in with mode 1, which first makes
	 * it visible from 0. Circle layouts fade over 500 ms after 500 ms and end GONE; which circles
	 * fade depends on the item, for example Obool fades relcircleelectronF2t2_2_1 only and Bbool
	 * fades both.
	 */
	public void checkPopUpElectons() {
		if (Fbool) {
			runAnimationFade(txt1, 1, 0, 500, 500, 0);
			txt1.setVisibility(View.INVISIBLE);
		}
		if (Hbool) {
			runAnimationFade(txt2, 1, 0, 500, 500, 0);
			txt2.setVisibility(View.INVISIBLE);
		}
		if (Obool) {
			runAnimationFade(relcircleelectronF2t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(txt3, 1, 0, 500, 500, 0);
			txt3.setVisibility(View.INVISIBLE);
		}
		if (Bbool) {
			runAnimationFade(relcircleelectronF2t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(relcircleelectronF3t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(txt4, 1, 0, 500, 500, 0);
			txt4.setVisibility(View.INVISIBLE);

		}
		if (Clbool) {
			runAnimationFade(relcircleelectronF2t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(relcircleelectronF3t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(txt5, 1, 0, 500, 500, 0);
			txt5.setVisibility(View.INVISIBLE);
		}
		if (Libool) {
			runAnimationFade(txt6, 1, 0, 500, 500, 0);
			txt6.setVisibility(View.INVISIBLE);
		}
		if (Febool) {
			runAnimationFade(relcircleelectronF2t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(relcircleelectronF3t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(txt7, 1, 0, 500, 500, 0);
			txt7.setVisibility(View.INVISIBLE);
		}
		if (Nabool) {
			runAnimationFade(txt8, 1, 0, 500, 500, 0);
			txt8.setVisibility(View.INVISIBLE);
		}
		if (Mgbool) {
			runAnimationFade(relcircleelectronF2t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(txt9, 1, 0, 500, 500, 0);
			txt9.setVisibility(View.INVISIBLE);
		}
		if (Albool) {
			runAnimationFade(relcircleelectronF2t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(relcircleelectronF3t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(txt10, 1, 0, 500, 500, 0);
			txt10.setVisibility(View.INVISIBLE);
		}
		if (Sbool) {
			runAnimationFade(relcircleelectronF2t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(txt11, 1, 0, 500, 500, 0);
			txt11.setVisibility(View.INVISIBLE);
		}
		if (Cubool) {
			runAnimationFade(relcircleelectronF2t2_2_1, 1, 0, 500, 500, 2);
			runAnimationFade(txt12, 1, 0, 500, 500, 0);
			txt12.setVisibility(View.INVISIBLE);
		}
		if (Ibool) {
			runAnimationFade(txt13, 1, 0, 500, 500, 0);
			txt13.setVisibility(View.INVISIBLE);
		}
		
		// Every flag is cleared, so the next close acts only on the item opened after this one.
		Ibool = false;
		Cubool = false;
		Sbool = false;
		Albool = false;
		Mgbool = false;
		Nabool = false;
		Libool = false;
		Febool = false;
		Clbool = false;
		Bbool = false;
		Obool = false;
		Hbool = false;
		Fbool = false;
		
	}
	
	/**
	 * Shrinks the clicked item to 0.6 and slides it by the dp offsets with a bounce, over 1300 ms
	 * after 200 ms, and holds it there. Meanwhile popimg grows from nothing to 1.1 about its
	 * center in 300 ms. Its end listener then bounces it from 1.1 down to 1.0 over 1000 ms and
	 * holds that size.
	 */
	public void scaleImg(final View scalable, final View popimg) {
		popimg.setVisibility(View.VISIBLE);
		ScaleAnimation anim = new ScaleAnimation(1, 0.6f, 1, 0.6f);
		TranslateAnimation move = new TranslateAnimation(0,
				ResourceUtil.getDpAsPixelX(29), 0, ResourceUtil.getPixelsForDpX(130));
		AnimationSet as = new AnimationSet(true);
		// BounceInterpolator makes the item overshoot and settle at its end position.
		as.setInterpolator(new BounceInterpolator());
		as.setFillAfter(true);
		as.setDuration(1300);
		as.setStartOffset(200);
		as.addAnimation(anim);
		as.addAnimation(move);
		scalable.startAnimation(as);
		
		ScaleAnimation scale = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale.setDuration(300);
		scale.setStartOffset(20);
		
		// Attached before startAnimation, so the end callback is in place when the grow phase
		// finishes.
		scale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {

				ScaleAnimation scale = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				// Held after it ends, so the panel stays at full size until actualImg shrinks it.
				scale.setFillAfter(true);
				scale.setDuration(1000);
				scale.setInterpolator(new BounceInterpolator());

				popimg.startAnimation(scale);
				
			}
		});
		
		// Runs alongside the item's animation, starting at 20 ms while the item waits until 200
		// ms.
		popimg.startAnimation(scale);

	}

	/**
	 * Ignores both x and slide: the target is index i times screenCenter dp, so i = 3 gives 1170
	 * dp, converted to pixels by ResourceUtil. The parameter list differs from View.scrollTo(int,
	 * int), so this overloads that method and does not override it.
	 */
	public void scrollTo(ImageView x, int slide, int i) {
		moveto = ResourceUtil.getDpAsPixelX(screenCenter * i);
		scrollView.smoothScrollTo(moveto, 0);
		
		 // A listener returning true consumes every touch before onTouchEvent sees it, so the user
		 // cannot drag while the popup is open. The programmatic smoothScrollTo above is
		 // unaffected. actualImg swaps in a listener returning false when the popup closes.
		 scrollView.setOnTouchListener(new View.OnTouchListener() {
			 @Override 
			 public boolean onTouch(View v, MotionEvent event) 
			 { return true; } });

	}

	// viArg: 1 shows the view before fading, 2 hides it (GONE) afterwards,
	// 3 hides it (INVISIBLE) afterwards and fades both arrows back in
	public void runAnimationFade(final View view, final float i,
			final float j, int duration1, int duration2, final int viArg) {

		// Alpha is set to 0 before showing, so the view does not appear at its old alpha during
		// the start delay.
		if (viArg == 1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}
		// Animates the view's alpha from i to j. duration1 is the length and duration2 the start
		// delay, both in milliseconds. Any viArg other than 1, 2 or 3, such as 0, only animates
		// alpha.
		ObjectAnimator anim = ObjectAnimator
				.ofFloat(view, "alpha", i, j);
		AnimatorSet set = new AnimatorSet();
		set.play(anim);
		set.setDuration(duration1);
		set.setStartDelay(duration2);
		set.start();
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				if (viArg == 2)

				{
					// GONE, unlike INVISIBLE, also stops the view taking space in its parent.
					view.setVisibility(View.GONE);
				}
				if (viArg == 3)

				{
					view.setVisibility(View.INVISIBLE);
					// Mode 0 does not touch visibility, so the arrow just hidden stays INVISIBLE
					// but regains full alpha in 10 ms.
					runAnimationFade(arrowupT2_2_1, 0, 1, 10, 10, 0);
					runAnimationFade(arrowdownT2_2_1, 0, 1, 10, 10, 0);

				}

			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}

		});
	}

	/**
	 * Must run once the layout is inflated and before any scrolling. x and y become the focus
	 * band, every view is looked up from root, and the click handlers are wired. Each handler
	 * installs a new close handler on FwhiteT2_2_1rel, replacing the one set by the previous
	 * click.
	 */
	public void setScreenCenterArea(float x, float y, final Context context,RelativeLayout root) {
		
		screenCenterX1 = x;
		screenCenterX2 = y;
		rootContainer = root;
		layoutPopuop = (RelativeLayout) rootContainer.findViewById(R.id.popupLay);	
		FwhiteT2_2_1rel = (RelativeLayout) rootContainer.findViewById(R.id.relFwhiteT2_2_1final);
		// The panel's background must be a GradientDrawable or this cast throws
		// ClassCastException; it is then painted white.
		GradientDrawable bgf = (GradientDrawable) FwhiteT2_2_1rel.getBackground();
		bgf.setColor(Color.parseColor("#ffffff"));
		
		imageView1 = (ImageView) rootContainer.findViewById(R.id.transparent_image);
		imageView2 = (ImageView) rootContainer.findViewById(R.id.transparent_image2);
		imageView3 = (ImageView) rootContainer.findViewById(R.id.transparent_image3);
		imageView4 = (ImageView) rootContainer.findViewById(R.id.transparent_image4);
		imageView5 = (ImageView) rootContainer.findViewById(R.id.transparent_image5);
		imageView6 = (ImageView) rootContainer.findViewById(R.id.transparent_image6);
		imageView7 = (ImageView) rootContainer.findViewById(R.id.transparent_image7);
		imageView8 = (ImageView) rootContainer.findViewById(R.id.transparent_image8);
		imageView9 = (ImageView) rootContainer.findViewById(R.id.transparent_image9);
		imageView10 = (ImageView) rootContainer.findViewById(R.id.transparent_image10);
		imageView11 = (ImageView) rootContainer.findViewById(R.id.transparent_image11);
		imageView12 = (ImageView) rootContainer.findViewById(R.id.transparent_image12);
		imageView13 = (ImageView) rootContainer.findViewById(R.id.transparent_image13);
		
		relcircleelectronF1t2_2_1 = (RelativeLayout) rootContainer.findViewById(R.id.relcircleelectronF1t2_2_1final);
		relcircleelectronF2t2_2_1 = (RelativeLayout) rootContainer.findViewById(R.id.relcircleelectronF2t2_2_1final);
		relcircleelectronF3t2_2_1 = (RelativeLayout) rootContainer.findViewById(R.id.relcircleelectronF3t2_2_1final);
		arrowdownT2_2_1 = (ImageView)  rootContainer.findViewById(R.id.ivarrowFdownT2_2_1final);
		arrowupT2_2_1 = (ImageView) rootContainer.findViewById(R.id.ivarrowFupT2_2_1final);
		 popImage = (ImageView) rootContainer.findViewById(R.id.img_detail);
		 scrollView = (CustomScrollView) rootContainer.findViewById(R.id.ScrollView01);
		
		
		final LinearLayout indicators =  (LinearLayout) rootContainer.findViewById(R.id.indicators);
		// This index order sets the item order everywhere: each handler's scroll index, its
		// setDisable index and its flag must agree with the slot here.
		this.imgViewArray = new ImageView[13];
		
		imgViewArray[0] = imageView1;
		imgViewArray[1] = imageView2;
		imgViewArray[2] = imageView3;
		imgViewArray[3] = imageView4;
		imgViewArray[4] = imageView5;
		imgViewArray[5] = imageView6;
		imgViewArray[6] = imageView7;
		imgViewArray[7] = imageView8;
		imgViewArray[8] = imageView9;
		imgViewArray[9] = imageView10;
		imgViewArray[10] = imageView11;
		imgViewArray[11] = imageView12;
		imgViewArray[12] = imageView13;
		
		displayMetrics = context.getResources().getDisplayMetrics();

		// Step between scroll targets in dp, used by scrollTo.
		screenCenter = 390;

		// First gate on touches: it returns scrollFlag, which is still false here, so drags pass
		// through. The first click's scrollTo replaces this listener.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return scrollFlag;
			}
		});
		
		// Uses integer division of the screen size: on a 1080 x 1920 screen, x = 540 - 90 = 450
		// and y = 960 + 640 = 1600 pixels.
		indicators.setX((displayMetrics.widthPixels / 2)
				- (displayMetrics.widthPixels / 12));
		indicators.setY((displayMetrics.heightPixels / 2)
				+ (displayMetrics.heightPixels / 3));

		txt1 = (TextView) findViewById(R.id.txt1);
		// Html.fromHtml renders the br tag as a line break and sup with small as a small raised
		// charge sign.
		txt1.setText(Html.fromHtml("F attracts 1 electron <br/>and becomes F<sup><small>-</small></sup>"));
		txt2 = (TextView) findViewById(R.id.txt2);
		txt2.setText(Html.fromHtml("H loses 1 electron <br/>and becomes H<sup><small>+</small></sup> "));
		txt3 = (TextView) findViewById(R.id.txt3);
		txt3.setText(Html.fromHtml("O attracts 2 electrons <br/>and becomes O<sup><small>2-</small></sup> "));
		txt4 = (TextView) findViewById(R.id.txt4);
		txt4.setText(Html.fromHtml("B loses 3 electrons <br/>and becomes B<sup><small>3+</small></sup> "));
		txt5 = (TextView) findViewById(R.id.txt5);
		txt5.setText(Html.fromHtml("Cl attracts 1 electron <br/>and becomes Cl<sup><small>-</small></sup> "));
		txt6 = (TextView) findViewById(R.id.txt6);
		txt6.setText(Html.fromHtml("Li loses 1 electron <br/>and becomes Li<sup><small>+</small></sup> "));
		txt7 = (TextView) findViewById(R.id.txt7);
		txt7.setText(Html.fromHtml("Fe loses 3 electrons <br/>and becomes Fe<sup><small>3+</small></sup> "));
		txt8 = (TextView) findViewById(R.id.txt8);
		txt8.setText(Html.fromHtml("Na loses 1 electron <br/>and becomes Na<sup><small>+</small></sup> "));
		txt9 = (TextView) findViewById(R.id.txt9);
		txt9.setText(Html.fromHtml("Mg loses 2 electrons <br/>and becomes Mg<sup><small>2+</small></sup> "));
		txt10 = (TextView) findViewById(R.id.txt10);
		txt10.setText(Html.fromHtml("Al loses 3 electrons <br/>and becomes Al<sup><small>3+</small></sup> "));
		txt11 = (TextView) findViewById(R.id.txt11);
		txt11.setText(Html.fromHtml("S attracts 2 electrons <br/>and becomes S <sup><small>2-</small></sup> "));
		txt12 = (TextView) findViewById(R.id.txt12);
		txt12.setText(Html.fromHtml("Cu loses 2 electrons <br/>and becomes Cu<sup><small>2+</small></sup>"));
		txt13 = (TextView) findViewById(R.id.txt13);
		txt13.setText(Html.fromHtml("I attracts 1 electron <br/>and becomes I<sup><small>-</small></sup> "));
		this.textArray = new TextView[13];
		
		textArray[0] = txt1;
		textArray[1] = txt2;
		textArray[2] = txt3;
		textArray[3] = txt4;
		textArray[4] = txt5;
		textArray[5] = txt6;
		textArray[6] = txt7;
		textArray[7] = txt8;
		textArray[8] = txt9;
		textArray[9] = txt10;
		textArray[10] = txt11;
		textArray[11] = txt12;
		textArray[12] = txt13;

		// Each handler shows layoutPopuop, sets the detail bitmap, fades in the caption, animates
		// the item and panel, disables the others, scrolls to the item's index, sets the close
		// handler and item flag, and shows one arrow. The order of these steps differs from one
		// handler to the next.
		imageView1.setOnClickListener(new View.OnClickListener() { // FCLICK

							@Override
							public void onClick(View arg0) {
								// ResourceUtil supplies the bitmap by name, and it becomes
								// popImage's background for this item.
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_f")));
								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								
								runAnimationFade(txt1, 0, 1, 200, 300, 1);

								scaleFlag = true;
								scaleImg(imageView1, FwhiteT2_2_1rel);
								setDisable(0);
								// Index 0 gives a target of 0, which scrolls back to the start.
								scrollTo(imageView1, 0, 0);
								
								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
	
												setEnable(FwhiteT2_2_1rel, imageView1);

											}

										});
								// Marks index 0 as open, so checkPopUpElectons fades txt1 on
								// close. arrowDown makes actualImg fade the down arrow.
								Fbool = true;
								arrowdownT2_2_1.setVisibility(View.VISIBLE);
								arrowDown = true;
		
							}
						});

		imageView2.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								runAnimationFade(txt2, 0, 1, 200, 300, 1);
								scaleImg(imageView2, FwhiteT2_2_1rel);
								scrollTo(imageView2, slide, 1);
								setDisable(1);
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_h")));
								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {

												setEnable(FwhiteT2_2_1rel, imageView2);

											}
										});
								Hbool = true;
								arrowupT2_2_1.setVisibility(View.VISIBLE);
								arrowUp = true;
							}
						});

		imageView3.setOnClickListener(new View.OnClickListener() { // OCLICK

							@Override
							public void onClick(View arg0) {
								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								scrollTo(imageView3, slide, 2);
								scaleImg(imageView3, FwhiteT2_2_1rel);
								runAnimationFade(txt3, 0, 1, 200, 300, 1);
								setDisable(2);

								// Mode 1 makes the circle layout visible from alpha 0;
								// checkPopUpElectons ends it GONE on close.
								runAnimationFade(relcircleelectronF2t2_2_1, 0, 1, 100, 100, 1);
								
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_o")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView3);

											}
										});
								Obool = true;
								arrowdownT2_2_1.setVisibility(View.VISIBLE);
								arrowDown = true;
							}
						});

		imageView4.setOnClickListener(new View.OnClickListener() { // BCLICK

							@Override
							public void onClick(View arg0) {
								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								scrollTo(imageView4, slide, 3);
								scaleImg(imageView4, FwhiteT2_2_1rel);
								runAnimationFade(txt4, 0, 1, 200, 300, 1);

								setDisable(3);

								runAnimationFade(relcircleelectronF2t2_2_1, 0, 1, 100, 100, 1);
								runAnimationFade(relcircleelectronF3t2_2_1, 0, 1, 100, 100, 1);
								
								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_b")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView4);

											}
										});
								Bbool = true;
								arrowupT2_2_1.setVisibility(View.VISIBLE);
								arrowUp = true;
							}
						});

		imageView5.setOnClickListener(new View.OnClickListener() { // CLCLICK

							@Override
							public void onClick(View arg0) {
								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								scrollTo(imageView5, slide, 4);
								scaleImg(imageView5, FwhiteT2_2_1rel);
								runAnimationFade(txt5, 0, 1, 200, 300, 1);
								setDisable(4);

								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_cl")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView5);
											}
										});
								Clbool = true;
								arrowdownT2_2_1.setVisibility(View.VISIBLE);
								arrowDown = true;
							}
						});

		imageView6.setOnClickListener(new View.OnClickListener() { // LICLICK

							@Override
							public void onClick(View arg0) {
								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								runAnimationFade(txt6, 0, 1, 200, 300, 1);
								scrollTo(imageView6, slide, 5);
								scaleImg(imageView6, FwhiteT2_2_1rel);
								setDisable(5);

								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_li")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView6);

											}
										});
								Libool = true;
								arrowupT2_2_1.setVisibility(View.VISIBLE);
								arrowUp = true;
							}
						});

		imageView7.setOnClickListener(new View.OnClickListener() { // FECLICK

							@Override
							public void onClick(View arg0) {
								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								runAnimationFade(txt7, 0, 1, 200, 300, 1);
								scaleImg(imageView7, FwhiteT2_2_1rel);
								setDisable(6);

								scrollTo(imageView7, slide, 6);

								runAnimationFade(relcircleelectronF2t2_2_1, 0, 1, 500, 500, 1);
								runAnimationFade(relcircleelectronF3t2_2_1, 0, 1, 500, 500, 1);
								
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_fe")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView7);

											}
										});
								Febool = true;
								arrowupT2_2_1.setVisibility(View.VISIBLE);
								arrowUp = true;
							}
						});

		imageView8.setOnClickListener(new View.OnClickListener() { // NACLICK

							@Override
							public void onClick(View arg0) {

								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);

								runAnimationFade(txt8, 0, 1, 200, 300, 1);
								scaleImg(imageView8, FwhiteT2_2_1rel);
								setDisable(7);
								scrollTo(imageView8, slide, 7);

								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_na")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView8);

											}
										});
								Nabool = true;
								arrowupT2_2_1.setVisibility(View.VISIBLE);
								arrowUp = true;
							}
						});

		imageView9.setOnClickListener(new View.OnClickListener() { // MgCLICK

							@Override
							public void onClick(View arg0) {

								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								runAnimationFade(txt9, 0, 1, 200, 300, 1);
								scaleImg(imageView9, FwhiteT2_2_1rel);
								setDisable(8);

								scrollTo(imageView9, slide, 8);

								runAnimationFade(relcircleelectronF2t2_2_1, 0, 1, 500, 500, 1);
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_mg")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView9);

											}
										});
								Mgbool = true;
								arrowupT2_2_1.setVisibility(View.VISIBLE);
								arrowUp = true;
							}
						});

		imageView10.setOnClickListener(new View.OnClickListener() { // ALCLICK

							@Override
							public void onClick(View arg0) {

								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								runAnimationFade(txt10, 0, 1, 200, 300, 1);
								scaleImg(imageView10, FwhiteT2_2_1rel);
								scrollTo(imageView10, slide, 9);
								setDisable(9);

								runAnimationFade(relcircleelectronF2t2_2_1, 0, 1, 500, 500, 1);
								runAnimationFade(relcircleelectronF3t2_2_1, 0, 1, 500, 500, 1);
								
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap(
														"t2_2_1a_al")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView10);

											}
										});
								Albool = true;
								arrowupT2_2_1.setVisibility(View.VISIBLE);
								arrowUp = true;
							}
						});

		imageView11.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								runAnimationFade(txt11, 0, 1, 200, 300, 1);
								scaleImg(imageView11, FwhiteT2_2_1rel);
								// Passes 0 for slide where earlier handlers pass slide, but
								// scrollTo reads neither.
								scrollTo(imageView11, 0, 10);
								setDisable(10);

								runAnimationFade(relcircleelectronF2t2_2_1, 0, 1, 500, 500, 1);
								
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap(
														"t2_2_1a_s")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView11);

											}
										});
								Sbool = true;
								arrowdownT2_2_1.setVisibility(View.VISIBLE);
								arrowDown = true;

							}
						});

		imageView12.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								runAnimationFade(txt12, 0, 1, 200, 300, 1);
								scaleImg(imageView12, FwhiteT2_2_1rel);
								scrollTo(imageView12, 0, 11);
								setDisable(11);

								runAnimationFade(relcircleelectronF2t2_2_1, 0, 1, 500, 500, 1);
								
								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap(
														"t2_2_1a_cu")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView12);

											}
										});
								Cubool = true;
								arrowupT2_2_1.setVisibility(View.VISIBLE);
								arrowUp = true;
							}
						});

		imageView13.setOnClickListener(new View.OnClickListener() { // IoCLICK

							@Override
							public void onClick(View arg0) {

								runAnimationFade(txt13, 0, 1, 200, 300, 1);
								layoutPopuop.setVisibility(RelativeLayout.VISIBLE);
								scaleImg(imageView13, FwhiteT2_2_1rel);
								scrollTo(imageView13, 0, 12);
								setDisable(12);

								ResourceUtil.setBackgroundCompat(popImage,
										new BitmapDrawable(getResources(),
												ResourceUtil.getPngBitmap("t2_2_1a_i")));

								FwhiteT2_2_1rel
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												setEnable(FwhiteT2_2_1rel, imageView13);

											}
										});
								Ibool = true;
								arrowdownT2_2_1.setVisibility(View.VISIBLE);
								arrowDown = true;
							}
						});

	}

	/**
	 * Runs when the panel is tapped. It clears scrollFlag and restores all 13 items and captions
	 * to enabled and full alpha. It then uses the flags to fade the open item's caption and
	 * circles, and reverses the item and panel animations. The open caption's alpha of 1 set here
	 * is overridden by checkPopUpElectons, which hides it.
	 */
	public void setEnable(View popupLay, ImageView imgview) {
		scrollFlag = false;
		for (int i = 0; i < 13; i++) {
			// This includes the item whose panel is closing; actualImg enables it again and sets
			// its alpha.
			imgViewArray[i].setEnabled(true);
			imgViewArray[i].setAlpha((float) 1);
			textArray[i].setAlpha((float) 1);
		}
		checkPopUpElectons();
		actualImg(imgview, popupLay);

	}

	// Dims and disables every item except the one at position j
	public void setDisable(int j) {
		// scrollFlag is read only by the listener from setScreenCenterArea, which scrollTo
		// replaces. Item j is left as it was, so it keeps its current alpha and enabled state.
		scrollFlag = true;
		for (int i = 0; i < 13; i++) {
			if (i != j) {
				imgViewArray[i].setEnabled(false);
				imgViewArray[i].setAlpha((float) 0.5);
				textArray[i].setAlpha((float) 0.5);
			}
		}
	}

}
