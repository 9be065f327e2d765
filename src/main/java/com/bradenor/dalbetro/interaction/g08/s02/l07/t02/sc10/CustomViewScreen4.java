/*
 * Builds a map screen: it inflates the layout, finds its views, loads the map image and hands the
 * tab buttons, prompt panel and detail panel to a Listener that handles every later click. The
 * prompt panel slides and fades in after a delay. The three tab buttons get the Listener only once
 * the voice-over finishes, so taps made before then do nothing. A screen-destroy callback disposes
 * the views, clears the animation and releases the media player. Static and instance helpers cover
 * the slide-fade animation, pressed-state backgrounds and bitmap flipping.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen4 extends DisposableRelativeLayout {
    public Context context;
    public RelativeLayout rootContainer;
    /**
     * These are the only values flipImage accepts for type; any other value makes it return null.
     */
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;
    public RelativeLayout TapOstLay, detailOstLay;
    /**
     * getComponentIds fills this in tabButtonId order, and the index is the tab number that
     * Listener maps to a range of places.
     */
    public RelativeLayout[] tabButtons = new RelativeLayout[3];
    public int[] tabButtonId = {R.id.leftTab1, R.id.leftTab2, R.id.leftTab3};
    public ImageView girSanLabel,mapScreen4;
    public LayoutInflater mInflater;
    public Listener  listener;
    public int counter =0;

    /**
     * The context is cast to ScreenBrowseActivity further down, so it must be that activity;
     * ViewGenerator passes one.
     */
    public CustomViewScreen4(final Context context) {
        super(context);
        this.context = context;

        mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g08_s02_l07_t02_sc04, null);

        addView(rootContainer);


        // getComponentIds must run before setAssets, because setAssets reads mapScreen4 and passes
        // the found views to the Listener.
        getComponentIds();
        setAssets();
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.setPendingStateX(7);


        ((ScreenBrowseActivity) context).appPrefs.setMySwar(true);

        // Listeners are attached inside the completion callback rather than here, so the tabs stay
        // inert while the voice-over plays. This relies on listener having been built earlier by
        // setAssets.
        ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc04_vo", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                for(int i=0;i<3;i++){
                    tabButtons[i].setOnClickListener(listener);
                }
            }
        });

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                CustomViewScreen4.this.clearAnimation();
                ResourceUtil.releaseMediaPlayer();
            }
        });

    }

    private void getComponentIds() {
        TapOstLay = (RelativeLayout) rootContainer.findViewById(R.id.TapOstLay);
        // Both colours are the same, so the pressed and normal states of this panel share one fill
        // colour.
        TapOstLay.setBackground(convertColorIntoBitmap("#b71c1c","#b71c1c"));
        // The panel starts invisible and 100 dp to the right, then slides into place while fading
        // in over 600 ms after a 1000 ms delay.
        transFade(TapOstLay,0,1,ResourceUtil.getDpAsPixelX(100),0,0,0,600,1000);
        for(int i=0;i<3;i++){
            tabButtons[i] = (RelativeLayout) rootContainer.findViewById(tabButtonId[i]);
        }
        detailOstLay = (RelativeLayout) rootContainer.findViewById(R.id.detailOstLay);
        mapScreen4 = (ImageView) rootContainer.findViewById(R.id.mapScreen4);
    }

    private void setAssets() {

        mapScreen4.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_05"));

        listener = new Listener(counter,TapOstLay,tabButtons,context,rootContainer,detailOstLay);

    }
    /**
     * Runs an alpha fade and a translation together, with X and Y as pixel offsets from the view's
     * laid-out position. Fill-after keeps the end state, so a fade to 1 leaves the view shown at
     * endX/endY. Listener reuses this static method when a tab is tapped.
     */
    public static void transFade(View view,float startAlpha,float endAlpha,int startX,int endX,int startY,
                                 int endY,int duration,int offset){




        TranslateAnimation transAnim = new TranslateAnimation(startX,endX,startY,endY);
        AnimationSet animSet = ViewHelper.createAnimationSet(true, new AlphaAnimation(startAlpha, endAlpha)
                , transAnim);

        animSet.setStartOffset(offset);
        animSet.setDuration(duration);
        animSet.setFillAfter(true);

        view.startAnimation(animSet);

    }
    /**
     * Builds a background that uses selectedColor when pressed and unSelectedColor in every other
     * state. setColor replaces the gradient colours given to the constructor with a solid fill.
     */
    public StateListDrawable convertColorIntoBitmap(String selectedColor, String unSelectedColor) {


        GradientDrawable selectedDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});

        ViewHelper.configureGradient(selectedDrawable, GradientDrawable.RADIAL_GRADIENT, 140f, 0f, 0.45f);
        selectedDrawable.setColor(Color.parseColor(selectedColor));
        selectedDrawable.setCornerRadii(new float[]{4, 4, 4, 4, 4, 4, 4, 4, 4});



        GradientDrawable unselectedDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});
        ViewHelper.configureGradient(unselectedDrawable, GradientDrawable.RADIAL_GRADIENT, 140f, 0f, 0.45f);

        unselectedDrawable.setColor(Color.parseColor(unSelectedColor));
        final StateListDrawable stateListDrawable = ViewHelper.setCornerRadiiDrawable(unselectedDrawable,
                new float[]{10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f});

        // A StateListDrawable uses the first entry that matches. The pressed entry must therefore
        // come before the wildcard, which matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
        stateListDrawable.addState(StateSet.WILD_CARD, unselectedDrawable);

        return stateListDrawable;
    }
    /**
     * Returns a new mirrored copy of src: FLIP_VERTICAL negates the Y scale and FLIP_HORIZONTAL
     * negates the X scale. The last createBitmap argument turns on filtering.
     */
    public Bitmap flipImage(Bitmap src, int type) {

        Matrix matrix = new Matrix();

        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

    }
}
