/*
 * Runs a six-frame scrolling screen with glowing frames. The ScrollView in the layout, of the
 * sibling CustomScrollView type, starts with touch scrolling off. Each frame gets its picture and
 * a glow ring from highlightImage, and two dotted-curve views share one bitmap. Narration starts
 * straight from the constructor, and its completion enables touch scrolling. Meanwhile
 * scrollAnimation moves down one screen height three times on fixed delays, and alphaAnimation
 * flashes the frames' glows in order; detaching from the window releases the player and ends the
 * scroll chain.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc03;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc02.CustomScrollView;

public class CustomView extends DisposableRelativeLayout {

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public CustomScrollView scrollView;

    public Handler handler = new Handler();
    public Handler frameHandler = new Handler();
    public Runnable audioThread = null;
    public Runnable frameThread = null;

    public int count = 0;

    public double scale = 1;

    /**
     * Wait in ms before each glow flash, paired by index with animName and read through animCount,
     * so it needs at least six entries.
     */
    public long[] animStartOff = {1200, 3500, 100, 2000, 5000, 6000};
    /**
     * Waits in ms before the three scroll steps; the array's length sets how many steps run.
     */
    public long[] animStartOff1 = {5000, 4000, 9000};

    public int animCount = 0;
    /**
     * Frame containers whose glows flash in this order.
     */
    public int animName[] = {R.id.s2l1t5s2img2_2, R.id.s2l1t5s2img3_2,
            R.id.s2l1t5s2img4_2, R.id.s2l1t5s2img5_2, R.id.s2l1t5s2img6_2,
            R.id.s2l1t5s2img7_2};

    /**
     * Target scrollY of the latest step, the running total of the heights scrolled.
     */
    public int next = 0;

    /**
     * Overwritten in the constructor by the screen height in pixels.
     */
    public int step = 550;
    public boolean audioFlag;
    private ObjectAnimator scrollAnimator;

    public CustomView(final Context context) {
        super(context);

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g08_s02_l01_t02_sc03, null);
        addView(rootContainer);

        // Each scroll step now moves exactly one screen.
        step = context.getResources().getDisplayMetrics().heightPixels;

        scrollView = (CustomScrollView) rootContainer.findViewById(R.id.scrollView);
        // Touch scrolling stays off until the narration completes, while the animator still
        // scrolls by setting scrollY.
        scrollView.setScrollingEnabled(false);

        Bitmap img01 = ResourceUtil.getPngBitmap("t2_02a_img01");
        // Frames 2, 3, 4 and 7 share this glow, sized from the first picture's width minus 4 px.
        Bitmap bmp_2introFrame = highlightImage(img01.getWidth() - 4);

        Bitmap img06 = ResourceUtil.getPngBitmap("t2_02a_img06");
        // Frames 5 and 6 both show img06, so they share a second glow, sized from that picture's
        // width minus 6 px.
        Bitmap bmp_2introFrame6 = highlightImage(img06.getWidth() - 6);

        // This one bitmap is set on both the dottedCurved and dottedCurved1 views.
        Bitmap dottedCurved = ResourceUtil.getPngBitmap("t2_02a_img09");
        
        // Each frame keeps its picture in child 1 and its glow in the first child of the nested
        // layout at child 0; alphaAnimation flashes that glow view.
        RelativeLayout frame2 = (RelativeLayout) rootContainer.findViewById(R.id.s2l1t5s2img2_2);
        ((ImageView) frame2.getChildAt(1)).setImageBitmap(img01);
        ((ImageView) ((RelativeLayout) frame2.getChildAt(0)).getChildAt(0)).setImageBitmap(bmp_2introFrame);

        RelativeLayout frame3 = (RelativeLayout) rootContainer.findViewById(R.id.s2l1t5s2img3_2);
        ((ImageView) frame3.getChildAt(1)).setImageBitmap(ResourceUtil.getPngBitmap("t2_02a_img02"));
        ((ImageView) ((RelativeLayout) frame3.getChildAt(0)).getChildAt(0)).setImageBitmap(bmp_2introFrame);

        RelativeLayout frame4 = (RelativeLayout) rootContainer.findViewById(R.id.s2l1t5s2img4_2);
        ((ImageView) frame4.getChildAt(1)).setImageBitmap(ResourceUtil.getPngBitmap("t2_02a_img03"));
        ((ImageView) ((RelativeLayout) frame4.getChildAt(0)).getChildAt(0)).setImageBitmap(bmp_2introFrame);

        ((ImageView) rootContainer.findViewById(R.id.dottedCurved)).setImageBitmap(dottedCurved); 
        
        RelativeLayout frame5 = (RelativeLayout) rootContainer.findViewById(R.id.s2l1t5s2img5_2);
        ((ImageView) frame5.getChildAt(1)).setImageBitmap(img06);
        ((ImageView) ((RelativeLayout) frame5.getChildAt(0)).getChildAt(0)).setImageBitmap(bmp_2introFrame6);

        RelativeLayout frame6 = (RelativeLayout) rootContainer.findViewById(R.id.s2l1t5s2img6_2);
        ((ImageView) frame6.getChildAt(1)).setImageBitmap(img06);
        ((ImageView) ((RelativeLayout) frame6.getChildAt(0)).getChildAt(0)).setImageBitmap(bmp_2introFrame6);
        
        ((ImageView) rootContainer.findViewById(R.id.dottedCurved1)).setImageBitmap(dottedCurved);
       
        RelativeLayout frame7 = (RelativeLayout) rootContainer.findViewById(R.id.s2l1t5s2img7_2);
        ((ImageView) frame7.getChildAt(1)).setImageBitmap(ResourceUtil.getPngBitmap("t2_02a_img04"));
        ((ImageView) ((RelativeLayout) frame7.getChildAt(0)).getChildAt(0)).setImageBitmap(bmp_2introFrame);

        // The cast needs this background to be a GradientDrawable; its corners get a radius of 15
        // passed through ResourceUtil.getDpAsPixelX.
        GradientDrawable capsule2 = (GradientDrawable) ((ImageView) rootContainer.findViewById(R.id.roundcornerRectRed)).getBackground();
        capsule2.setCornerRadius(ResourceUtil.getDpAsPixelX(15));

        ResourceUtil.forceGcAndNotify();

        // Narration starts at once, with nothing posted to handler, so audioThread stays null in
        // this class.
        playAudio("cbse_g08_s02_l01_t2sc3");

        // Both chains start now: the first scroll waits 5000 ms and the first glow waits 1200 ms.
        scrollAnimation();
        alphaAnimation();
    }
    
    /**
     * Flashes one frame's glow, then starts the next from onAnimationEnd. animCount is raised
     * right after startAnimation, so the check sees the next index, and the chain ends after index
     * 5. Each flash waits its offset, fades in for 500 ms and fades out for 500 ms through one
     * reversed repeat. Example: the first glow shows from 1200 to 2200 ms, and the second waits
     * 3500 more, running from 5700 to 6700 ms.
     */
    public void alphaAnimation() {
        
        RelativeLayout plataue = (RelativeLayout) rootContainer.findViewById(animName[animCount]);
        final ImageView child = (ImageView) ((RelativeLayout) plataue.getChildAt(0)).getChildAt(0);
        
        final AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setStartOffset(animStartOff[animCount]);
        alpha.setRepeatMode(Animation.REVERSE);
        alpha.setRepeatCount(1);
        alpha.setDuration(500);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
                
                child.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                // With the offset cleared, the reversed pass runs right after the fade-in instead
                // of waiting again.
                alpha.setStartOffset(0);
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
            	// Hidden again so each glow is seen only during its own flash.
            	child.setVisibility(View.INVISIBLE);
                
                if (animCount < animName.length) {
                    alphaAnimation();
                }                
            }
        });
        child.startAnimation(alpha);        
        
        animCount++;
    }
    
    /**
     * Builds a white ring of glow around a circle of diameter size. It draws the solid circle,
     * extracts the alpha of its outer blur, clears the canvas and draws that halo back. Example:
     * size 120 gives r = 13 (13.5 truncated), radius 6, reSize 60 and a 133 by 133 bitmap, with
     * the circle's centre moved from 60 to 66.
     */
    public Bitmap highlightImage(float size) {
        int r = (int) (size * 0.1125);
        int radius = r / 2;

        float reSize = size / 2f;

        Bitmap mutableBitmap = Bitmap.createBitmap((int) (reSize * 2 + r), (int) (reSize * 2 + r), Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(mutableBitmap); 
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor("#ffffff"));
        cv.drawCircle(reSize, reSize, reSize, p);

        Bitmap src = mutableBitmap;
        Bitmap dest = Bitmap.createScaledBitmap(src, (int) (reSize * 2 + r), (int) (reSize * 2 + r), false);

        int[] offset = new int[2];

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));

        Paint blurPaint = new Paint();
        // OUTER limits the blur to the outside of the circle; its radius is half the margin r.
        BlurMaskFilter filter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER);
        blurPaint.setMaskFilter(filter);

        // offset is filled with the (negative) position that aligns the blurred alpha with the
        // original circle.
        Bitmap bitmap2 = dest.extractAlpha(blurPaint, offset);

        paint.setAntiAlias(true);

        // Replace the solid circle with its outer glow
        cv.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // The alpha-only bitmap takes this paint's white. The extra radius shifts the halo so the
        // circle sits about in the middle of the enlarged bitmap.
        cv.drawBitmap(bitmap2, radius + offset[0], radius + offset[1], paint);

        return mutableBitmap;

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(audioThread);
        ResourceUtil.releaseMediaPlayer();
        if (scrollAnimator != null) {
            // Ending the step count keeps onAnimationEnd from starting another scroll.
            count = animStartOff1.length;
            scrollAnimator.cancel();
        }
    }

    /**
     * Starts the clip through ResourceUtil; the completion listener turns on touch scrolling so
     * the user can scroll once the narration ends.
     */
    public void playAudio(String fileName) {

        
        ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {
            
            @Override
            public void onCompletion(MediaPlayer mp) {
                scrollView.setScrollingEnabled(true);
            }
        });
       
    }

    /**
     * Moves one screen height further down after the delay for count, and repeats from
     * onAnimationEnd until all three delays are used. Each delay runs from the end of the previous
     * step. Example: on a 1920 px tall screen it scrolls to 1920 after 5000 ms, to 3840 after 4000
     * more, then to 5760 after 9000; ScrollView clamps targets past its content.
     */
    @SuppressLint("NewApi")
    public void scrollAnimation() {

        next = next + step;

        // A single value makes the animator start from the current scrollY.
        final ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", next);
        // Stored so onDetachedFromWindow can cancel the running step.
        scrollAnimator = animator;
        animator.setDuration(500);
        animator.setStartDelay(animStartOff1[count++]);
        animator.setInterpolator(new DecelerateInterpolator(.8f));
        animator.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                if (count < animStartOff1.length) {
                    scrollAnimation();
                }
           }
            
            @Override
            public void onAnimationCancel(Animator animation) {
               
            }
        });
        animator.start();
    }

}
