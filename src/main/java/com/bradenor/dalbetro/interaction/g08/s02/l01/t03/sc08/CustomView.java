/*
 * Shows a scrolling picture screen. The constructor fills pairs of image slots from a fixed list,
 * sets backgrounds, locks manual scrolling, queues a narration and starts an automatic scroll.
 * Scrolling is unlocked when the narration finishes or the frame sequence ends. Navigation works
 * in sets indexed by currIndex: flings or timed steps move the index by one and animate the
 * ScrollView's scrollY with ObjectAnimator. Two helpers build blurred black halo bitmaps from a
 * source bitmap's size.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc08;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc02.CustomScrollView;

public class CustomView extends RelativeLayout {
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public CustomScrollView scrollView;
	public Handler handler = new Handler();
	public Handler frameHandler = new Handler();
	/**
	 * Shared field: setAudioHandler and setFrameHandler both store their runnable here, and
	 * onDetachedFromWindow removes whatever it holds from handler.
	 */
	public Runnable audioThread = null,frameThread=null;
	public int currIndex = 0,prevIndex = 0;
	/**
	 * currIndex moves within 0 to noOfSets - 1; lengthPerSet is the scroll distance per set that
	 * calculateDuration uses.
	 */
	public int noOfSets = 4;
	public int lengthPerSet = 550;
	public int lengthOfScrollView;
	public int count=0;
	/**
	 * Delays before each automatic step; setFrameHandler reads indexes 0 to noOfSets - 2, so the
	 * array needs at least noOfSets - 1 entries.
	 */
	public long[] sleepTime = {5900,5000,3000};
	
	@SuppressWarnings("deprecation")
	public CustomView(Context context) {		
		super(context);		
		
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l01_t03_sc08, null);
		this.addView(rootContainer);		
		
		scrollView = (CustomScrollView)rootContainer.findViewById(R.id.scrollView);
		scrollView.setScrollingEnabled(false);
		ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.s2l1t3s8header1),
				new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t3_07_img_02")));
		
		// Ten names are used two per child of the layout, so more than five children would push
		// img[j++] past the end of the array.
		String[] img = new String[]{"t3_07_img_03","t3_07_img_04","t3_07_img_05","t3_07_img_06","t3_07_img_07","t3_07_img_08","t3_07_img_09","t3_07_img_10","t3_07_img_11","t3_07_img_12"};
		LinearLayout layout = (LinearLayout)rootContainer.findViewById(R.id.s2l1t3s8Layout);
		int j = 0;
		
		for(int i=0; i<layout.getChildCount(); i++) {
			RelativeLayout container = (RelativeLayout) layout.getChildAt(i);
			// Children 1 and 2 of each container get images in list order; child 0 keeps what was
			// inflated.
			for(int k=1; k<3; k++) {
				ImageView img1 = (ImageView) container.getChildAt(k);
				img1.setImageBitmap(ResourceUtil.getPngBitmap(img[j++]));
			}
		}
		
		ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.s2l1t3s8tilesLayout),
				new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t3_07_img_01")));
		
		ResourceUtil.forceGcAndNotify();
		setAudioHandler("cbse_g08_s02_l01_t3sc8_audio");
		
		scrollAnimation();
	}
	
	public void playAudio(String name) {
		ResourceUtil.playAudio(name,new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(final MediaPlayer mp) {
						mp.release();
						scrollView.setScrollingEnabled(true);
					}
				});
	}
	
	public void setAudioHandler(final String audioName) {		
		// Stops current playback and cancels any pending narration before queuing this one 800 ms
		// later, so repeated calls start only the newest.
		ResourceUtil.releaseMediaPlayer();
		
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread, 800);
		
	}
	
	/**
	 * Chains the automatic steps: each run advances one set and calls this method again. With
	 * count at 0, 1 and 2 it posts after 5900, 5000 and 3000 ms; at count 3 (noOfSets - 1) the
	 * chain ends and scrolling is enabled.
	 */
	public void setFrameHandler() {
		if(count<noOfSets-1) {
		// With no braces the count == 0 test guards only the assignment, so the runnable is built
		// on the first call and reused by later posts.
		if(count==0)
		audioThread = new Runnable() {
			@Override
			public void run() {
				manageTransitionFlingFromBottom(3000);
				setFrameHandler();
			}
		};
		
		frameHandler.postDelayed(audioThread, sleepTime[count]);
		count++;
		}
		else
		{
			scrollView.setScrollingEnabled(true);
		}
	}
	
	
	/**
	 * diffX is positive for rightward movement and diffAbsX for leftward. Over 100 px right goes
	 * back a set and over 100 px left goes forward; 10 to 100 px snaps back to the current
	 * position in 500 ms. Example: x from 300 to 450 gives diffX 150, a step back.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            
            try {
                float diffAbsX = e1.getX() - e2.getX();
                float diffX = e2.getX() - e1.getX();
                float SWIPE_MIN_DISTANCE = 100;
                if (diffX > SWIPE_MIN_DISTANCE) {
                    // right
                	manageTransitionFlingFromTop(velocityX);
                	return true;
                } else if(diffAbsX > SWIPE_MIN_DISTANCE) {
                    // left
                	manageTransitionFlingFromBottom(velocityX);
                	return true;
                }
                else if(diffX <=SWIPE_MIN_DISTANCE && diffX>=10) {
                	fromBottom(scrollView,calculateCurrentPosition(currIndex),500);
                	return true;
                }
                else if(diffAbsX <=SWIPE_MIN_DISTANCE && diffAbsX>=10){
                	fromTop(scrollView,calculateCurrentPosition(currIndex),500);
                	return true;
                }
                
            } catch (Exception e) {
            }
            return false;
        }
    }
	
	/**
	 * From index 0, 1 or 2 it moves to the next index and scrolls there in 900 ms; at the last
	 * index nothing moves. prevIndex keeps the index from before the move.
	 */
	public void manageTransitionFlingFromBottom(float velocity) {
                if(currIndex < noOfSets) {
                    if(currIndex!=noOfSets-1) {
                        prevIndex = currIndex;
                    }
                    if(currIndex+1 < noOfSets) {                       
                        ++currIndex;
                        fromBottom(scrollView,calculateCurrentPosition(currIndex),900);
                    }                   
                }
    }
	
	/**
	 * Steps back one set only when currIndex > 0, taking its scroll time from calculateDuration
	 * with the fling velocity.
	 */
	public void manageTransitionFlingFromTop(float velocity) {
        if (currIndex > 0) {
            if(currIndex!=0) {
                prevIndex = currIndex;
            }               
           
            
            if(currIndex - 1>-1) {
            	
            	--currIndex;
                fromTop(scrollView,calculateCurrentPosition(currIndex),calculateDuration(velocity, currIndex));
            }
        }
    }
	
	/**
	 * Returns lengthOfScrollView whatever index is passed, so every step and snap-back aims at
	 * that same offset.
	 */
	public int calculateCurrentPosition(int pos   ) {
		return lengthOfScrollView;
	}
	
	/**
	 * Returns |scrollY - 550*pos| / (velocity / 1000) as milliseconds, with velocity in pixels per
	 * second. Example: scrollY 1100, pos 1, velocity 2000 gives 550 / 2 = 275 ms. A zero velocity
	 * makes the float quotient infinite or NaN before the cast.
	 */
	public long calculateDuration(float velocity, int pos) {
		float remainleng = (scrollView.getScrollY() - (lengthPerSet*pos));
		remainleng = remainleng / ((velocity/1000f));
		long dur = (long)(remainleng);
		if (dur < 0) {
			dur *= -1;
		}
		return dur;
	}

	@SuppressLint("NewApi")
	public void fromBottom(ScrollView s, int to, long duration) {
		ObjectAnimator animation = ObjectAnimator.ofInt(s, "scrollY", new int[] { 
				to});
				animation.setDuration(duration);
				animation.setInterpolator(new DecelerateInterpolator(0.8f));
				animation.start();
	}
	
	@SuppressLint("NewApi")
	public void fromTop(ScrollView s, int to, long duration) {
		ObjectAnimator animation = ObjectAnimator.ofInt(s, "scrollY", new int[] { 
				to });
		animation.setDuration(duration);
		animation.setInterpolator(new DecelerateInterpolator(0.8f));
		animation.start();
	}
	
	@SuppressLint("NewApi")
	public void scrollAnimation() {
		ObjectAnimator animation = ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{1000});
		animation.setDuration(5000);
		animation.setStartDelay(3000);
		animation.setInterpolator(new DecelerateInterpolator(0.8f));
		animation.start();
	}
	
	/**
	 * Cancels the pending narration and releases the player, so audio neither starts nor keeps
	 * playing once the view leaves the window.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(audioThread);
		ResourceUtil.releaseMediaPlayer();
	}
	
	/**
	 * Uses only src's width and height, never its pixels. It draws a black circle with radius
	 * width / 2.2 on a canvas 40 px larger and extracts its alpha with a 25 px outer blur. It then
	 * clears the canvas and draws the mask in black three times at offsets 18 and 10. Example: a
	 * 100x100 src gives a 140x140 halo around a circle of radius about 45.5 at (50, 50).
	 */
	public Bitmap highlightImage(Bitmap src) {
        // create new bitmap, which will be painted and becomes result image
    		Bitmap bmOut = Bitmap.createBitmap(src.getWidth() + 40, src.getHeight() + 40, Bitmap.Config.ARGB_8888);
        
    		
        // setup canvas for painting
        Canvas canvas = new Canvas(bmOut);
        Paint  paint = new Paint();
        // Draw image to the output bitmap
        paint.setColor(0xff000000);
        canvas.drawCircle(src.getWidth()/2, src.getHeight()/2, src.getWidth()/2.2f, paint);
        
        src = Bitmap.createScaledBitmap(bmOut, src.getWidth() + 40, src.getHeight() + 40, false);
        int strokeWidth = 25;

        // extractAlpha stores here where the blurred mask lies relative to the source, since the
        // outer blur spreads past its edges.
        int[] offset = new int[2];
        // prepare the size of the shadow
        Paint ptBlur = new Paint();
        ptBlur.setMaskFilter(new BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.OUTER));
        // create a mask from the scaled image
        Bitmap alpha = src.extractAlpha(ptBlur, offset);
         ptBlur = new Paint();
        ptBlur.setColor(Color.BLACK);

        ptBlur.setAntiAlias(true);
        ptBlur.setFilterBitmap(true);
        ptBlur.setDither(true);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        int iterations = 3;
        for (int i = 0 ; i < iterations ; i++) {
            canvas.drawBitmap(alpha, offset[0]+18, offset[1]+10, ptBlur);
        }
        return bmOut;

    }
	
	/**
	 * Builds the same halo as highlightImage at a smaller size, with 20 px of padding, a 12 px
	 * blur and a draw offset of 10 on both axes.
	 */
	public Bitmap highlightImage1(Bitmap src) {
        // create new bitmap, which will be painted and becomes result image
    		Bitmap bmOut = Bitmap.createBitmap(src.getWidth() + 20, src.getHeight() + 20, Bitmap.Config.ARGB_8888);
        
    		
        // setup canvas for painting
        Canvas canvas = new Canvas(bmOut);
        Paint  paint = new Paint();
        // Draw image to the output bitmap
        paint.setColor(0xff000000);
        canvas.drawCircle(src.getWidth()/2, src.getHeight()/2, src.getWidth()/2.2f, paint);
        
        src = Bitmap.createScaledBitmap(bmOut, src.getWidth() + 20, src.getHeight() + 20, false);
        int strokeWidth = 12;

        int[] offset = new int[2];
        // prepare the size of the shadow
        Paint ptBlur = new Paint();
        ptBlur.setMaskFilter(new BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.OUTER));
        // create a mask from the scaled image
        Bitmap alpha = src.extractAlpha(ptBlur, offset);
         ptBlur = new Paint();
        ptBlur.setColor(Color.BLACK);

        ptBlur.setAntiAlias(true);
        ptBlur.setFilterBitmap(true);
        ptBlur.setDither(true);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        int iterations = 3;
        for (int i = 0 ; i < iterations ; i++) {
            canvas.drawBitmap(alpha, offset[0]+10, offset[1]+10, ptBlur);
        }
        return bmOut;

    }
	
}
