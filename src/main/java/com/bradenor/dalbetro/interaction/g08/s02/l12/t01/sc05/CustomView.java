/*
 * Builds an animated lesson screen from an inflated layout. It gives each labelled box a rounded
 * two-state background and runs a timed series of fades, scale-ins and downward slides that reveal
 * carpet and ice boxes column by column. The constructor does all the setup: it looks up views,
 * styles them, starts the timeline, plays two audio clips back to back and registers teardown.
 * Start offsets count from the moment the timeline starts. Two handlers post the later second
 * slide of each column, and the destroy listener must cancel them before the views are disposed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc05;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds every child view and both handlers as fields, so the constructor, the animation helpers
 * and the destroy listener all share them; creating an instance immediately starts audio and
 * animation.
 */
public class CustomView extends DisposableRelativeLayout{

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    public RelativeLayout firstGraphLayout;
    public ImageView carpet2RLayout;

    public ImageView firstGrImageView;
    public ImageView secongGrImageView;
    /**
     * One handler per column, so each delayed second step can be posted and cancelled
     * independently of the other.
     */
    public Handler handlerLeft, handlerRight;
    public TextView sppedTView, carpet1TView1, ice1TView1;
    public RelativeLayout tiltingTxtLayout, tilting_carpetLayout, tilting_iceLayout, appliedforcTxtLayout,moreForce_carpetLayout, lessForce_iceLayout,
                    slidingFricTxtLayout, lessSlidingfric_iceLayout, moreSlidingfric_carpetLayout,smoother_iceLayout,rougher_carpetLayout,
                    textBox_layout;

    public CustomView(Context context) {
        super(context);

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then attached to this layout; every findViewById below
        // searches rootContainer, so those lookups must follow this step.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l12_t01_sc05, null);
        this.addView(rootContainer);
        
        firstGraphLayout = (RelativeLayout) rootContainer.findViewById(R.id.first_graph);
        firstGrImageView = (ImageView) rootContainer.findViewById(R.id.firstBar);
        secongGrImageView = (ImageView) rootContainer.findViewById(R.id.secondBar);
        
        handlerLeft = new Handler();
        handlerRight = new Handler();
        
        secongGrImageView.setImageBitmap(ResourceUtil.getPngBitmap("bar2"));
        
        sppedTView = (TextView) rootContainer.findViewById(R.id.speed);
        carpet1TView1 = (TextView) rootContainer.findViewById(R.id.carpetText11);
        ice1TView1 = (TextView) rootContainer.findViewById(R.id.iceText11);
        
        tiltingTxtLayout = (RelativeLayout) rootContainer.findViewById(R.id.tiltingTxtLayout);
        // First colour is the pressed state and second the default, with a corner radius of 4;
        // boxes in the same group share a border colour.
        tiltingTxtLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#117b66",4));
        tilting_carpetLayout = (RelativeLayout) rootContainer.findViewById(R.id.tilting_carpetLayout);
        tilting_carpetLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#117b66",4));
        tilting_iceLayout = (RelativeLayout) rootContainer.findViewById(R.id.tilting_iceLayout);
        tilting_iceLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#117b66",4));
        
        appliedforcTxtLayout = (RelativeLayout) rootContainer.findViewById(R.id.appliedforcTxtLayout);
        appliedforcTxtLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#B24A7D",4));
        moreForce_carpetLayout = (RelativeLayout) rootContainer.findViewById(R.id.moreForce_carpetLayout);
        moreForce_carpetLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#B24A7D",4));
        lessForce_iceLayout = (RelativeLayout) rootContainer.findViewById(R.id.lessForce_iceLayout);
        lessForce_iceLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#B24A7D",4));
        
        slidingFricTxtLayout = (RelativeLayout) rootContainer.findViewById(R.id.slidingFricTxtLayout);
        slidingFricTxtLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#E94C3D",4));
        lessSlidingfric_iceLayout = (RelativeLayout) rootContainer.findViewById(R.id.lessSlidingfric_iceLayout);
        lessSlidingfric_iceLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#E94C3D",4));
        moreSlidingfric_carpetLayout = (RelativeLayout) rootContainer.findViewById(R.id.moreSlidingfric_carpetLayout);
        moreSlidingfric_carpetLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#E94C3D",4));
        
        smoother_iceLayout = (RelativeLayout) rootContainer.findViewById(R.id.smoother_iceLayout);
        smoother_iceLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#F1C40F",4));
        rougher_carpetLayout = (RelativeLayout) rootContainer.findViewById(R.id.rougher_carpetLayout);
        rougher_carpetLayout.setBackground(convertColorIntoBitmap ("#ffffff", "#F1C40F",4));
        
        textBox_layout = (RelativeLayout) rootContainer.findViewById(R.id.textBox_layout);
        // Both states are white with a larger radius of 8, so pressing this box shows no visible
        // change.
        textBox_layout.setBackground(convertColorIntoBitmap ("#ffffff", "#ffffff",8));
        
        // Started before the audio, so every animation offset is measured from this call.
        startSecondGraphAnimation();

        
        // The second clip is started only from the first clip's completion callback, so the two
        // play in sequence.
        ResourceUtil.playAudio("cbse_g08_s02_l12_t01_sc05",new MediaPlayer.OnCompletionListener() {
            
            @Override
            public void onCompletion(MediaPlayer arg0) {
                ResourceUtil.playAudio("cbse_g08_s02_l12_t01_sc05a"); 
            }
        });


        // Pending posts are cleared before disposeAll so that a delayed Runnable cannot start an
        // animation on a disposed view; the media player is released last.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                handlerLeft.removeCallbacksAndMessages(null);
                handlerRight.removeCallbacksAndMessages(null);
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
        
    }
    
    /**
     * Runs a one-shot fade that keeps its end alpha through fillAfter. At 163 it fades the text
     * box's second child from 0 to 1 over 300ms, starting 13800ms after the call.
     */
    private void alfaAnimation( View view, float from, float to, int duration, int offset){
        final AlphaAnimation alphaAnimation2 = new AlphaAnimation(from, to);
        alphaAnimation2.setDuration(duration);
        alphaAnimation2.setStartOffset(offset);
        alphaAnimation2.setFillAfter(true);
        view.startAnimation(alphaAnimation2);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Carpet label fades in at 6100ms and the ice label at 8000ms, each over 500ms. The first
     * graph then fades out at 9000ms over 600ms and stays hidden through fillAfter. The label
     * fades need no fillAfter because their end alpha of 1 matches the views' own alpha.
     */
    private void startFirstGraphAnimation(){
        AlphaAnimation carpetFadeIn = ViewHelper.createAlphaAnimation(0f, 1f, 500);
        carpetFadeIn.setStartOffset(6100);
        carpet1TView1.setVisibility(View.VISIBLE);
        carpet1TView1.startAnimation(carpetFadeIn);

        AlphaAnimation iceFadeIn = new AlphaAnimation(0f, 1f);
        iceFadeIn.setDuration(500);
        iceFadeIn.setStartOffset(8000);
        ice1TView1.setVisibility(View.VISIBLE);
        ice1TView1.startAnimation(iceFadeIn);

        AlphaAnimation graphFadeOut = new AlphaAnimation(1f, 0f);
        graphFadeOut.setDuration(600);
        graphFadeOut.setStartOffset(9000);
        graphFadeOut.setFillAfter(true);
        firstGraphLayout.startAnimation(graphFadeOut);
    }
    
    /**
     * Timeline: text box at 1200ms, friction label at about 4000ms, carpet column at 9800–10000ms,
     * ice column at 10400–10600ms, text at 13800ms. Then carpet steps down at 23800ms with the
     * rougher label at 24000ms, and ice steps down at 27400ms with the smoother label at 27600ms.
     */
    private void startSecondGraphAnimation() {
        // Grows the box vertically from 0 to full height over 200ms, starting at 1200ms; the
        // translation part has zero distance and zero duration.
        scaleTrans(textBox_layout, 1, 1, 0, 1, 200, 1200, 0, 0, 0, 0, 0,0);
        
        // Fades in from 4000ms over 200ms; the 10dp-to-0 upward slide runs from 4100ms over 200ms.
        transFadeView(slidingFricTxtLayout, 0 , 0, 10, 0, 200, 4100, 0, 1, 200, 4000);
        // Scales in at 10000ms, then slides 0 to 36dp down at 23800ms, the same moment handlerLeft
        // moves the other two carpet boxes from 36 to 72dp.
        scaleTrans(moreSlidingfric_carpetLayout, 1, 1, 0, 1, 200, 10000, 0, 0, 0, 36, 200, 23800);
        // These two carpet boxes move 0 to 36dp down at 9800ms, 200ms before the friction box
        // scales in.
        transView(moreForce_carpetLayout, 0, 0, 0, 36, 200, 9800);
        transView(tilting_carpetLayout, 0 , 0, 0, 36, 200, 9800);
        
        // Same pattern as the carpet column, shifted 600ms later, with the second slide at
        // 27400ms.
        scaleTrans(lessSlidingfric_iceLayout, 1f, 1f, 0f, 1f, 200, 10600, 0, 0, 0, 36, 200, 27400);
        transView(lessForce_iceLayout, 0, 0, 0, 36, 200, 10400);
        transView(tilting_iceLayout, 0 , 0, 0, 36, 200, 10400);

        // Assumes the text box has at least two children.
        alfaAnimation(textBox_layout.getChildAt(1), 0, 1, 300, 13800); 
        
        // Appears 200ms after the carpet column's second slide starts.
        scaleTrans(rougher_carpetLayout, 1, 1, 0, 1, 200, 24000, 0, 0, 0, 0, 0,0);
        scaleTrans(smoother_iceLayout, 1, 1, 0, 1, 200, 27600, 0, 0, 0, 0, 0,0);

        // Delay is counted from the post, which runs in the same constructor pass as the animation
        // starts, so it lines up with the 23800ms offset at 155.
        handlerLeft.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Starts from 36dp, where the earlier fillAfter left the view, so replacing that
                // animation causes no jump.
                transView(moreForce_carpetLayout, 0, 0, 36, 72, 200, 0);
                transView(tilting_carpetLayout, 0 , 0, 36, 72, 200, 0);
            }
        }, 23800);
        
        // Second 36dp step for the ice column, matched to lessSlidingfric_iceLayout moving down at 27400ms.
        handlerRight.postDelayed(new Runnable() {

            @Override
            public void run() {
                transView(lessForce_iceLayout, 0, 0, 36, 72, 200, 0);
                transView(tilting_iceLayout, 0 , 0, 36, 72, 200, 0);
            }
        }, 27400);

    }
    
    /**
     * Parameters come in pairs: X scale from/to, Y scale from/to, scale duration/offset, dp X
     * from/to, dp Y from/to, then translation duration/offset. The set does not share
     * interpolators and keeps both end states through fillAfter. The scale uses the default pivot
     * at the top-left, so a Y scale from 0 grows the view downward from its top edge.
     */
    private void scaleTrans(View view, float ffX, float tfX,float ffY, float tfY,
            int sdur, int soff, int fpdX, int tpdX,int fpdY, int tpdY,
            int tdur, int toff){
        int fromX = ResourceUtil.getDpAsPixelX(fpdX);
        int toX = ResourceUtil.getDpAsPixelX(tpdX);
        // Y distances are also converted with getDpAsPixelX, as in every helper in this class.
        int fromY = ResourceUtil.getDpAsPixelX(fpdY);
        int toY = ResourceUtil.getDpAsPixelX(tpdY);
        final ScaleAnimation pulseAnim = new ScaleAnimation(ffX, tfX, ffY, tfY);
        pulseAnim.setStartOffset(soff);
        pulseAnim.setDuration(sdur);
        final TranslateAnimation transAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        transAnimation.setStartOffset(toff);
        transAnimation.setDuration(tdur);
        view.setVisibility(View.VISIBLE);
        AnimationSet animSet = new AnimationSet(false);
        animSet.setFillAfter(true);
        animSet.addAnimation(pulseAnim);
        animSet.addAnimation(transAnimation);
        view.startAnimation(animSet);
    }
    
    /**
     * Starts at once with no offset and makes the view visible; the seven-argument overload below
     * leaves visibility unchanged, so a hidden view stays hidden there.
     */
    private void transView(View transView, int fromX, int toX, int fromY, int toY, int dur){
        int x0 = ResourceUtil.getDpAsPixelX(fromX);
        int x1 = ResourceUtil.getDpAsPixelX(toX);
        int y0 = ResourceUtil.getDpAsPixelX(fromY);
        int y1 = ResourceUtil.getDpAsPixelX(toY);
        transView.setVisibility(View.VISIBLE);
        final TranslateAnimation animMove = new TranslateAnimation(x0, x1, y0, y1);
        animMove.setDuration(dur);
        animMove.setFillAfter(true);
        transView.startAnimation(animMove);
    }
    
    private void transView(View transView, int fromX, int toX, int fromY, int toY, int dur, int offS){
        int x0 = ResourceUtil.getDpAsPixelX(fromX);
        int x1 = ResourceUtil.getDpAsPixelX(toX);
        int y0 = ResourceUtil.getDpAsPixelX(fromY);
        int y1 = ResourceUtil.getDpAsPixelX(toY);
        final TranslateAnimation animMove = new TranslateAnimation(x0, x1, y0, y1);
        animMove.setDuration(dur);
        animMove.setStartOffset(offS);
        animMove.setFillAfter(true);
        transView.startAnimation(animMove);
    }

    /**
     * After the first move ends, chains a 0-to-72dp Y move that starts idleTime ms later. The
     * chained move always begins at X 0 and Y 0, whatever toX and toY were.
     */
    private void transViewWithListner(final View animView, int fromX, int toX, int fromY, 
            int toY, int dur,final int offS, final int idleTime){
        int x0 = ResourceUtil.getDpAsPixelX(fromX);
        int x1 = ResourceUtil.getDpAsPixelX(toX);
        int y0 = ResourceUtil.getDpAsPixelX(fromY);
        int y1 = ResourceUtil.getDpAsPixelX(toY);
        final TranslateAnimation animMove = new TranslateAnimation(x0, x1, y0, y1);
        animMove.setDuration(dur);
        animMove.setStartOffset(offS);
        animMove.setFillAfter(true);
        animView.startAnimation(animMove);
        animMove.setAnimationListener(new Animation.AnimationListener() {
            
            public boolean doEnd = true;
            
            @Override
            public void onAnimationStart(Animation animation) {
                
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // Flag makes the chained move start at most once per listener.
                if(doEnd){
                    doEnd = false;
                    transView(animView, 0, 0, 0 , 72, 200, idleTime);
                }
            }
        });
    }
    
    /**
     * Translation and fade have separate durations and offsets; only the fade goes into the set
     * here, and the move, set and view are handed to ViewHelper.addFillAndStart.
     */
    private void transFadeView(View anenView, int anmfX, int anmtX, int anmfY, int anmtY, int anmdur,
            int ofS, float fa , float ta, int dur,  int offS){
        int x0 = ResourceUtil.getDpAsPixelX(anmfX);
        int x1 = ResourceUtil.getDpAsPixelX(anmtX);
        int y0 = ResourceUtil.getDpAsPixelX(anmfY);
        int y1 = ResourceUtil.getDpAsPixelX(anmtY);
        anenView.setVisibility(View.VISIBLE);
        final TranslateAnimation animMove = new TranslateAnimation(x0, x1, y0, y1);
        animMove.setDuration(anmdur);
        animMove.setStartOffset(ofS);
        animMove.setFillAfter(true);
        final AlphaAnimation alphaAnimation2 = new AlphaAnimation(fa, ta);
        alphaAnimation2.setDuration(dur);
        alphaAnimation2.setStartOffset(offS);
        final AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(alphaAnimation2);
        ViewHelper.addFillAndStart(animSet, animMove, true, anenView, animSet);
    }
    
    /**
     * This function will create the shape with required color
     * and its shape
     * @param color1 color used in the pressed state
     * @param color2 color used in the default state
     * @param corner corner radius
     * @return drawable with a pressed and a default state
     */
        public StateListDrawable convertColorIntoBitmap(String color1, String color2, int corner) {

            // setColor turns each drawable into a solid fill, so the three gradient colours passed
            // here do not show.
            GradientDrawable gradient = new GradientDrawable( GradientDrawable.Orientation.TL_BR, new int[] {
                    0xFF0000FF, Color.rgb(255, 0, 0), 0xFF0000FF });
            ViewHelper.configureGradient(gradient, 1, 140f, 0f, 0.45f);
            gradient.setColor(Color.parseColor(color1));
            // Radii are read as x/y pairs for the four corners, all set to corner.
            gradient.setCornerRadii(new float[] { corner, corner, corner, corner, corner, corner, corner, corner, corner });

            GradientDrawable gradient1 = new GradientDrawable( GradientDrawable.Orientation.TL_BR, new int[] {
                    0xFF0000FF, Color.rgb(255, 0, 0), 0xFF0000FF });
            ViewHelper.configureGradient(gradient1, 1, 140f, 0f, 0.45f);
            gradient1.setColor(Color.parseColor(color2));

            StateListDrawable stateListButton = ViewHelper.setCornerRadiiDrawable(gradient1, new float[] { corner, corner, corner, corner,
                            corner, corner, corner, corner, corner });
            // Pressed is added before the wildcard because a StateListDrawable uses the first
            // entry that matches; a wildcard placed first would match every state.
            stateListButton.addState(new int[] { android.R.attr.state_pressed },
                    gradient);
            stateListButton.addState(StateSet.WILD_CARD, gradient1);

            return stateListButton;
        } 
        
        /**
         * Grows a layout's height in dp. With offStHeight 0, it grows from 0 to height while child
         * 1 fades in, starts at 12000ms, and on end chains expand(v, 35, 35). Otherwise, child 2
         * slides down with the growth while child 0 fades in, sliding from -35dp toward 0.
         * Example: height 35 at interpolatedTime 0.5 gives tempHeight 17, layout height 52dp,
         * child 2 at 17dp, and child 0 at -18dp with alpha 0.5.
         */
        @SuppressLint("NewApi") 
        public static Animation expand(final RelativeLayout v, final int offStHeight, final int height) {

            final View child2 = v.getChildAt(1);
            final View child1 = v.getChildAt(0);
            if (offStHeight == 0){
                child2.setAlpha(0f);
            }else{
                child2.setAlpha(1f);
                child1.setAlpha(0f);
                child1.setY(ResourceUtil.getDpAsPixelX(-35)); 
            }
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation()
            {
                @SuppressLint("NewApi") @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    // Truncated to whole dp, so the height grows in 1dp steps.
                    int tempHeight = (int) (height * interpolatedTime);
                    v.getLayoutParams().height = ResourceUtil.getDpAsPixelX(offStHeight+tempHeight);
                    if (offStHeight != 0){
                        child2.setY(ResourceUtil.getDpAsPixelX(tempHeight)); 
                        child1.setAlpha((float)1 * interpolatedTime);
                        child1.setY(ResourceUtil.getDpAsPixelX((35-tempHeight)*-1)); 
                    }

                    if (offStHeight == 0){
                         child2.setAlpha((float)1 * interpolatedTime);
                    }
                    
                    // Setting the height through layout params does not relayout on its own, so a
                    // layout pass is requested every frame.
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            if (offStHeight == 0){
                // After the first expansion, expand a second time
                a.setAnimationListener(new Animation.AnimationListener() {
                    
                    @Override
                    public void onAnimationStart(Animation arg0) {
                        
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                        
                    }
                    
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        v.startAnimation(expand(v, 35, 35));
                        
                    }
                });
            }
            if (offStHeight == 0){
                a.setStartOffset(12000);
            }else{
                // The offset counts from when the chained animation starts, after the first one
                // ends: 12000 + 500 + 6800 puts it at 19300ms.
                a.setStartOffset(6800);
                // Tension 1 lets interpolatedTime dip below 0 and pass 1 briefly, so the height
                // and positions undershoot and overshoot around their targets.
                AnticipateOvershootInterpolator intrpltr = new AnticipateOvershootInterpolator(1);
                a.setInterpolator(intrpltr);
            }
            a.setDuration(500);
            return a;
        }

}
