/*
 * Turns a horizontal scroller into an 11-card carousel. setScreenCenterArea must run before any
 * scroll event: it looks up the card images, captions and indicator dots in a supplied container,
 * loads bitmaps and wires click handlers. Scrolling runs onScrollChanged, which highlights the
 * card whose centre enters a screen band and lights the matching dot. Clicking a card opens a
 * popup: scaleImg shrinks the card and grows the popup image, scrollTo slides the strip to that
 * card, and setDisable dims the rest and sets scrollFlag so touches are swallowed. Clicking the
 * popup image calls setEnable, which restores every card and runs actualImg to reverse the
 * animations and hide the popup.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc11;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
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

/**
 * The annotations let the class call level-11 View APIs such as setAlpha, setX and setY without
 * lint errors; all carousel state lives in public fields shared with its anonymous listeners.
 */
@SuppressLint("NewApi")
@TargetApi(11)
public class CustomScrollView extends HorizontalScrollView {
	/**
	 * Left and right edges, in screen pixels, of the band a card's centre must fall strictly
	 * inside to count as selected; only setScreenCenterArea sets them.
	 */
	public float screenCenterX1, screenCenterX2;
	public ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, 
	imageView9, imageView10, imageView11, popImage;
	public TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt10, txt11;
	public TextView[] textArray;
	public CustomScrollView scrollView;
	public DisplayMetrics displayMetrics;
	/**
	 * scrollFlag is true while a popup is open and makes the touch listener swallow every event;
	 * flag records that the current card was highlighted and has not yet been faded out.
	 */
	public boolean scrollFlag = false,scaleFlag = false, flag = true;
	public RelativeLayout layoutPopuop ;
	/**
	 * currItem is the index of the highlighted card, with 99 meaning none; indicatorItem is the
	 * dot index passed to resetIndicators and keeps the last card even after currItem resets.
	 */
	public int  screenCenter, currItem = 99, indicatorItem = 0; 
	/**
	 * moveto holds the last pixel target given to smoothScrollTo; slide is passed as the value
	 * argument of scrollTo for the middle cards.
	 */
	public int moveto =0, slide = 390;
	/**
	 * Stays null until setScreenCenterArea fills it with 11 cards; onScrollChanged, setDisable and
	 * setEnable index it directly.
	 */
	public ImageView[] imgViewArray = null;
	
	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	
	/**
	 * When false, onInterceptTouchEvent and ACTION_DOWN in onTouchEvent decline the gesture, so
	 * the strip does not scroll.
	 */
	public boolean mScrollable = true;
	public RelativeLayout rootContainer;

	public boolean isScrollable() {
		return mScrollable;
	}

	public void setScrollingEnabled(boolean enabled) {
		mScrollable = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false leaves the touch to the children, so taps still reach the cards while
		// scrolling is turned off.
		if (!mScrollable)
			return false;
		else
			return super.onInterceptTouchEvent(ev);
	}

	// Highlights the image whose centre lies inside the screen-centre band and updates the indicators.
	@Override
	public void onScrollChanged(int x, int y, int old_x, int old_y) {
		super.onScrollChanged(x, y, old_x, old_y);

		for (int i = 0; i < imgViewArray.length; i++) {
			int[] location = new int[2];
			// getLocationOnScreen gives the left edge in screen pixels, so the centre is compared
			// against a band that is also in screen pixels.
			imgViewArray[i].getLocationOnScreen(location);
			int xLoc = location[0];
			// The integer division happens before the float conversion: a card 301 px wide gives
			// 150, not 150.5.
			float halfImageWidth = imgViewArray[i].getMeasuredWidth() / 2;

			float actualImageCenter = xLoc + halfImageWidth;
			// A card is taken only on entering the band; the currItem != i test stops it being
			// re-highlighted on every scroll pixel while it stays inside.
			if (actualImageCenter > screenCenterX1
					&& actualImageCenter < screenCenterX2
					&& currItem != i) {

				imgViewArray[i].setAlpha(1f);

				flag = true;
				currItem = i;
				indicatorItem = currItem;
			} else if (actualImageCenter <= screenCenterX1 || actualImageCenter >= screenCenterX2) {

				// Only the highlighted card fades, and only once, since flag is cleared below
				// until another card enters the band.
				if (currItem == i && flag) {
					// The fade level depends on which band width was configured, matched by exact
					// float equality with the same expression. With widthPixels 1080, the 0.4 band
					// is 324 to 756 and gives alpha 0.8, and the 0.6 band is 216 to 864 and gives
					// 0.4. Any other band leaves alpha unchanged.
					if (screenCenterX1 == displayMetrics.widthPixels / 2 - (displayMetrics.widthPixels / 2) * 0.4f
							&& screenCenterX2 == displayMetrics.widthPixels / 2
									+ (displayMetrics.widthPixels / 2) * 0.4f) {
						imgViewArray[currItem].setAlpha(0.8f);
					}
					if (screenCenterX1 == displayMetrics.widthPixels / 2 - (displayMetrics.widthPixels / 2) * 0.6f
							&& screenCenterX2 == displayMetrics.widthPixels / 2
									+ (displayMetrics.widthPixels / 2) * 0.6f) {
						imgViewArray[currItem].setAlpha(0.4f);
					}
					// indicatorItem keeps the leaving card so its dot stays lit, and currItem
					// becomes the 99 sentinel so the same card can be taken again when it
					// re-enters.
					indicatorItem = currItem;
					currItem = 99;
					flag = false;
				}
			}
			// This runs once per card on every scroll callback and rewrites all dot alphas each
			// time, so the value of indicatorItem at the end of the pass wins.
			resetIndicators(indicatorItem, rootContainer);
		}
	}

	@TargetApi(11)
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// On ACTION_DOWN with scrolling off it returns false, so the view does not claim the
		// gesture and receives no further events from it; other actions go straight to the
		// superclass.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (mScrollable)
				return super.onTouchEvent(ev);
			else
				return mScrollable;
		} else
			return super.onTouchEvent(ev);
	}

	/**
	 * Lights the dot at index and dims all others to half alpha; an index outside the child range
	 * dims every dot. v must contain a LinearLayout with id indicators.
	 */
	public static void resetIndicators(int index, RelativeLayout v) {
		LinearLayout indicatorLayout = (LinearLayout) v
				.findViewById(R.id.indicators);

		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			if (i != index) {
				indicatorLayout.getChildAt(i).setAlpha(0.5f);

			} else {
				indicatorLayout.getChildAt(i).setAlpha(1f);
			}
		}
	}

	/**
	 * Must be called once, before the strip is scrolled, since it builds the imgViewArray that
	 * onScrollChanged reads. centerX1 and centerX2 set the selection band in screen pixels, and
	 * rootContainer must hold the cards, popup, scroll view and indicator layout by id.
	 */
	@SuppressLint("NewApi")
	@TargetApi(11)
	public void setScreenCenterArea(float centerX1, float centerX2,
			Context context, RelativeLayout rootContainer) {
		screenCenterX1 = centerX1;
		screenCenterX2 = centerX2;
		this.rootContainer = rootContainer;

		// Popup container, shown by each card click and hidden when actualImg finishes.
		layoutPopuop = (RelativeLayout) rootContainer.findViewById(R.id.popupLay);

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
		imageView1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_01"));
		imageView2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02"));
		imageView3.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		imageView4.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_04"));
		imageView5.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_05"));
		imageView6.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_06"));
		imageView7.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_07"));
		imageView8.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_08"));
		imageView9.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_09"));
		imageView10.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_10"));
		// The eleventh card gets its bitmap through ViewHelper, and the returned view is kept as
		// popImage, the large image that every card click loads and animates.
		popImage = (ImageView) ViewHelper.setImageAndFindView("t1_06_11", imageView11, rootContainer	,R.id.img_detail);

		// The scroll target is looked up by id rather than taken as this view, so smoothScrollTo
		// in scrollTo acts on whatever view ScrollView01 is.
		scrollView = (CustomScrollView) rootContainer
				.findViewById(R.id.ScrollView01);
		LinearLayout indicatorLayout = (LinearLayout) rootContainer
				.findViewById(R.id.indicators);

		// Order matters: the index here is the card index used by onScrollChanged, the dot index
		// in resetIndicators and, minus one, the argument to setDisable.
		imgViewArray = new ImageView[11];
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

		displayMetrics = context.getResources().getDisplayMetrics();
		// Scroll step per item, before ResourceUtil.scaleWidth. scrollTo multiplies it by the item's
		// 0-based index.
		screenCenter = 390;

		// While a popup is open, scrollFlag is true and returning true consumes every touch before
		// the view's own handling, freezing the strip; returning false lets normal scrolling run.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (scrollFlag) {
					return true;
				} else {
					return false;
				}
			}
		});
		
		// Integer pixel position: on a 1080x1920 screen, x is 540 - 90 = 450 and y is 960 + 640 =
		// 1600.
		indicatorLayout.setX(displayMetrics.widthPixels / 2 - displayMetrics.widthPixels / 12);
		indicatorLayout.setY(displayMetrics.heightPixels / 2 + displayMetrics.heightPixels / 3);

		// One dot per card, 10x10 px with 5 px side margins, so the dot count matches
		// imgViewArray.length.
		for (int i = 0; i < imgViewArray.length; i++) {
			View indicator = new View(context);
			indicator.setAlpha(0.5f);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
			layoutParams.setMargins(5, 0, 5, 0);
			layoutParams.gravity = Gravity.CENTER;

			indicator.setLayoutParams(layoutParams);
			indicator
					.setBackgroundResource(R.drawable.g08_s02_l1_blackfilledcircle);
			indicatorLayout.addView(indicator);
			// Running inside the loop reapplies the highlight after each new dot, leaving dot 0
			// lit and the rest dimmed once the loop ends.
			resetIndicators(0, rootContainer);
		}

		// Captions are found on this view, not on rootContainer, so txt1 to txt11 must be
		// descendants of the scroll view itself.
		txt1 = (TextView) findViewById(R.id.txt1);
		txt1.setText("Forces can stretch an object.");
		txt2 = (TextView) findViewById(R.id.txt2);
		txt2.setText("Forces can tear an object.");
		txt3 = (TextView) findViewById(R.id.txt3);
		txt3.setText("Forces can change the shape of an object.");
		txt4 = (TextView) findViewById(R.id.txt4);
		txt4.setText("Forces can bend an object.");
		txt5 = (TextView) findViewById(R.id.txt5);
		txt5.setText("Forces can turn or spin an object.");
		txt6 = (TextView) findViewById(R.id.txt6);
		txt6.setText("Forces can twist an object.");
		txt7 = (TextView) findViewById(R.id.txt7);
		txt7.setText("Forces can make an object move \nor make it go faster.");
		txt8 = (TextView) findViewById(R.id.txt8);
		txt8.setText("Forces can make an object sink or float.");
		txt9 = (TextView) findViewById(R.id.txt9);
		txt9.setText("Forces can stop a moving object \nor make it slow down.");
		txt10 = (TextView) findViewById(R.id.txt10);
		txt10.setText("Forces can make a moving \nobject change direction.");
		txt11 = (TextView) findViewById(R.id.txt11);
		txt11.setText("Forces can make an object bounce.");
		
		
		// Indexed like imgViewArray, so setDisable and setEnable can dim or restore a card and its
		// caption together.
		textArray = new TextView[11];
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

		

		// Each card handler shows the popup, animates, scrolls to the card's index, disables the
		// other cards and loads its detail bitmap; the order of these calls differs between cards,
		// but all run within the same click.
		imageView1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120001"));
				
				layoutPopuop.setVisibility(View.VISIBLE);
				scaleFlag = true;
				scaleImg(imageView1, popImage);
				setDisable(1);
				// Index 0 scrolls back to the start of the strip.
				scrollTo(imageView1,0,0);
				// The popup's click listener is replaced on every open, so closing always reverses
				// the card that opened it.
				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView1);
					}

				});
			}
		});

		imageView2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				layoutPopuop.setVisibility(View.VISIBLE);
				scaleImg(imageView2, popImage);

				scrollTo(imageView2,slide,1);
				setDisable(2);

				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120002"));
				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView2);
					}

				});

			}

		});

		imageView3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				layoutPopuop.setVisibility(View.VISIBLE);
				scrollTo(imageView3,slide,2);
				scaleImg(imageView3, popImage);
				setDisable(3);
				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120003"));
				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView3);
					}

				});

			}

		});

		imageView4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				scrollTo(imageView4,slide,3);
				scaleImg(imageView4, popImage);
				setDisable(4);
				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120004"));
				layoutPopuop.setVisibility(View.VISIBLE);
				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView4);
					}

				});

			}

		});

		imageView5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				scrollTo(imageView5,slide,4);
				scaleImg(imageView5, popImage);
				setDisable(5);
				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120005"));
				layoutPopuop.setVisibility(View.VISIBLE);
				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView5);
					}

				});

			}

		});

		imageView6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				layoutPopuop.setVisibility(View.VISIBLE);
				scrollTo(imageView6,slide,5);
				scaleImg(imageView6, popImage);
				setDisable(6);
				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120006"));
				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView6);
					}

				});

			}

		});

		imageView7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				layoutPopuop.setVisibility(View.VISIBLE);
				scaleImg(imageView7, popImage);
				setDisable(7);
				scrollTo(imageView7,slide,6);
				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120007"));
				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView7);
					}

				});

			}

		});

		imageView8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				layoutPopuop.setVisibility(View.VISIBLE);
				scaleImg(imageView8, popImage);
				setDisable(8);
				scrollTo(imageView8,slide,7);
				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120008"));
				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView8);
					}

				});

			}

		});

		imageView9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				layoutPopuop.setVisibility(View.VISIBLE);
				scaleImg(imageView9, popImage);
				setDisable(9);
				scrollTo(imageView9,slide,8);
				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120009"));

				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView9);
					}

				});

			}

		});

		imageView10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				layoutPopuop.setVisibility(View.VISIBLE);
				scaleImg(imageView10, popImage);
				scrollTo(imageView10,slide,9);
				setDisable(10);
				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120010"));

				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView10);
					}

				});

			}

		});

		imageView11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				layoutPopuop.setVisibility(View.VISIBLE);
				scaleImg(imageView11, popImage);
				// The last card passes index 10, so its target is ten steps of screenCenter.
				scrollTo(imageView11,0,10);
				setDisable(11);
				popImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_120011"));

				popImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setEnable(popImage, imageView11);
					}

				});

			}

		});

	}

	/**
	 * Runs two animations after the same 200 ms offset. The card shrinks to 60% from its top-left
	 * corner while moving by the dp-based offsets over 1300 ms with a bounce, and the popup image
	 * grows from nothing to 110% about its centre in 300 ms. setFillAfter keeps the card drawn in
	 * its moved state; as a view animation, this changes only drawing, not the card's layout or
	 * touch area.
	 */
	public void scaleImg(final ImageView switchImg, final ImageView popimg) {
		ScaleAnimation scale = new ScaleAnimation(1, 0.6f, 1, 0.6f);
		TranslateAnimation translate = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(29), 0, ResourceUtil.getPixelsForDpX(130));
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(new BounceInterpolator());
		set.setFillAfter(true);
		set.setDuration(1300);
		set.setStartOffset(200);
		set.addAnimation(scale);
		set.addAnimation(translate);
		switchImg.startAnimation(set);

		final ScaleAnimation popImgScale = new ScaleAnimation(0f, 1.1f, 0f,
				1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		
		popImgScale.setDuration(300);
		popImgScale.setStartOffset(200);
		// When the grow ends, a second 1000 ms bounce settles the popup from 110% back to 100%,
		// which gives the overshoot.
		popImgScale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation arg0) {
				ScaleAnimation scale1 = new ScaleAnimation(1.1f, 1f, 1.1f, 1f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scale1.setFillAfter(true);
				scale1.setDuration(1000);
				scale1.setInterpolator(new BounceInterpolator());
				popimg.startAnimation(scale1);

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationStart(Animation arg0) {

			}
		});
		popimg.startAnimation(popImgScale);

	}

	/**
	 * Reverses scaleImg in 300 ms: the card scales from 60% back to full size and returns to its
	 * place, while the popup image shrinks to zero about its centre.
	 */
	private void actualImg(final ImageView imageView, final ImageView popimg) {
		imageView.setEnabled(true);
		imageView.setAlpha(1f);
		ScaleAnimation scale = new ScaleAnimation(0.6f, 1f, 0.6f, 1f);
		TranslateAnimation translate = new TranslateAnimation(ResourceUtil.getDpAsPixelX(29), 0, ResourceUtil.getPixelsForDpX(130), 0);
		AnimationSet set = new AnimationSet(true);
		set.setFillAfter(true);
		set.setDuration(300);
		set.setStartOffset(200);
		set.addAnimation(scale);
		set.addAnimation(translate);
		imageView.startAnimation(set);

		final ScaleAnimation popImgScale = new ScaleAnimation(1f, 0f, 1f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		popImgScale.setFillAfter(true);
		popImgScale.setDuration(300);
		popImgScale.setStartOffset(200);
		
		popimg.startAnimation(popImgScale);
		
		// The listener is attached right after startAnimation, still before the first frame is
		// drawn, so onAnimationEnd fires and hides the popup once it has shrunk.
		popImgScale.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				layoutPopuop.setVisibility(View.GONE);
				
			}
		});

	}
	
	/**
	 * The target comes from currentVal only: index 3 gives 3 * 390 = 1170, which is passed through
	 * ResourceUtil.getDpAsPixelX and stored in moveto before the smooth scroll.
	 */
	public void scrollTo(final ImageView imageView,int value, int currentVal) {
		int val = currentVal*screenCenter;
		moveto = ResourceUtil.getDpAsPixelX(val);
		scrollView.smoothScrollTo(
				moveto,
				0);
	}
	
	

	/**
	 * val is 1-based: setDisable(4) leaves index 3 untouched and disables and half-dims the other
	 * ten cards and captions; scrollFlag then makes the touch listener block scrolling.
	 */
	public void setDisable(int val) {
		scrollFlag = true;
		for (int i = 0; i < 11; i++) {
			if (i != val - 1) {
				imgViewArray[i].setEnabled(false);
				imgViewArray[i].setAlpha(0.5f);
				textArray[i].setAlpha(0.5f);
			}
		}

	}

	/**
	 * Clears scrollFlag so touches scroll again, restores all 11 cards and captions to enabled and
	 * full alpha, then animates the given card back and closes popImage.
	 */
	public void setEnable(ImageView popImage, ImageView imageView) {
		scrollFlag = false;
		for (int i = 0; i < 11; i++) {
			
			imgViewArray[i].setEnabled(true);
			imgViewArray[i].setAlpha(1f);
			textArray[i].setAlpha(1f);
			
		}
		actualImg(imageView, popImage);

	}

}
