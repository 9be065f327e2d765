/*
 * Builds the next lesson screen by inflating its layout, which holds a three-row table, a tinted
 * panel with an image, and two bottom panels. The image grows from nothing while the rows and
 * panels fade in one after another between 1.0 s and 2.2 s. A row of seven indicator dots is then
 * drawn over the layout with the second dot filled. Last, the constructor starts narration and
 * registers a destroy listener that disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02_a2  extends DisposableRelativeLayout{
	
	/**
	 * Dot centres as {x, y} pairs: x runs from 432 to 588 dp in steps of 26, and y is 530
	 * throughout.
	 */
	public int inidicatorInitPt1[]={ResourceUtil.getDpAsPixelX(432),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt2[]={ResourceUtil.getDpAsPixelX(458),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt3[]={ResourceUtil.getDpAsPixelX(484),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt4[]={ResourceUtil.getDpAsPixelX(510),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt5[]={ResourceUtil.getDpAsPixelX(536),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt6[]={ResourceUtil.getDpAsPixelX(562),ResourceUtil.getPixelsForDpX(530)};
	public int inidicatorInitPt7[]={ResourceUtil.getDpAsPixelX(588),ResourceUtil.getPixelsForDpX(530)};
	
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout relbot1T02_02_a2,relbot2T02_02_a2;
	public RelativeLayout relLiT02_02_a2;
	public LinearLayout linTableT02_02_a2;
	public LinearLayout linfirstrowT02_02_a2,linsecrowT02_02_a2,linthirdrowT02_02_a2;
	public ImageView lithiumImgVw;
	public CustomViewT2_02_a2(Context ctx) {
		super(ctx);
		inflator=(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each later findViewById searches inside this inflated root, so the root must be inflated
		// before any of them.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t02_02_a2, null);
		this.addView(rootcontainer);
		linTableT02_02_a2=(LinearLayout)rootcontainer.findViewById(R.id.lintableT02_02_a2);
		linfirstrowT02_02_a2=(LinearLayout)rootcontainer.findViewById(R.id.linfirstrowT02_02_a2);
		linsecrowT02_02_a2=(LinearLayout)rootcontainer.findViewById(R.id.linsecondrowT02_02_a2);
		linthirdrowT02_02_a2=(LinearLayout)rootcontainer.findViewById(R.id.linthirdrowT02_02_a2);
		lithiumImgVw=(ImageView)rootcontainer.findViewById(R.id.ivliT02_02_a2);
		Bitmap bmImg=ResourceUtil.getPngBitmap("t2_02a02");
		lithiumImgVw.setImageBitmap(bmImg);
		
		relLiT02_02_a2=(RelativeLayout)rootcontainer.findViewById(R.id.relLiT02_02_a2);
		
		relbot1T02_02_a2=(RelativeLayout)rootcontainer.findViewById(R.id.relbot1T02_02_a2);
        relbot2T02_02_a2=(RelativeLayout)rootcontainer.findViewById(R.id.relbot2T02_02_a2);
        
		// The image scales from zero to full size over 800 ms around the point (119, 119) in its
		// own pixels.
		Scale(lithiumImgVw,800, 119, 119);
		
		// The rows fade in at 1000, 1200 and 1400 ms. The image panel shares the 1200 ms slot with
		// the second row, and the bottom panels follow at 2000 and 2200 ms. Each fade lasts 100
		// ms.
		runAnimationFade(linfirstrowT02_02_a2,0f, 1f, 100,1000, 1);
		runAnimationFade(linsecrowT02_02_a2,0f, 1f, 100,1200, 1);
		runAnimationFade(linthirdrowT02_02_a2,0f, 1f, 100,1400, 1);
		runAnimationFade(relLiT02_02_a2,0f, 1f, 100,1200, 1);
		runAnimationFade(relbot1T02_02_a2,0f, 1f, 100,2000, 1);
        runAnimationFade(relbot2T02_02_a2,0f, 1f, 100,2200, 1);
        // Each drawable uses the same colour for both states. The bottom panels take the mirrored
        // number sets 5,5,0,0 and 0,0,5,5.
        relbot1T02_02_a2.setBackground(ResourceUtil.createCornerStateDrawable("#890d4e", "#890d4e", 5 ,5, 0, 0));
        relbot2T02_02_a2.setBackground(ResourceUtil.createCornerStateDrawable("#77909c", "#77909c", 0, 0, 5, 5));
        relLiT02_02_a2.setBackground(ResourceUtil.createColorStateDrawable("#d872e9", "#d872e9", 5));

      // Here the second dot is the filled one, with radius 8; the rest are 2-pixel outlines of
      // radius 7. All are added after the layout, so they draw over it.
      createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt1, 7, 255, 2, false);
      createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt2, 8, 255, 2, true);
      createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt3, 7, 255, 2, false);
      createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt4, 7, 255, 2, false);
      createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt5, 7, 255, 2, false);
      createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt6, 7, 255, 2, false);
      createCircle(ctx, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt7, 7, 255, 2, false);

      // Narration starts without a completion listener.
      ResourceUtil.playAudio("cbse_g09_s02_l04_t2_02_a2_1");
      // Disposes the views first, then releases the media player once the screen is destroyed.
      ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
          @Override
          public void onScreenDestroy() {
    	  disposeAll();
              ResourceUtil.releaseMediaPlayer();
              
          }
      });
     
      ResourceUtil.forceGcAndNotify();
    
	}
	
	/**
	 * Adds a DrawCircle to the container before setting its id; the dot holds on to the centre
	 * array it is passed.
	 */
	public static DrawCircle createCircle(Context context, RelativeLayout container, int id, int iColour, int icentrt[],float fradius, int ialpha, float fstroketh, boolean fill){
		DrawCircle myDraw=new DrawCircle(context, iColour, icentrt, fradius, ialpha, fstroketh,fill);
		container.addView(myDraw);
		myDraw.setId(id);
		return myDraw;
		
	}
    
	/** Scale animation **/
	public void Scale(View v, int duration, int pivotX, int pivotY)
    {
		// Both axes scale from 0 to 1. The int pivots are taken as absolute pixel offsets from the
		// view's top-left corner.
		ScaleAnimation animation= new ScaleAnimation(0, 1, 0, 1, pivotX, pivotY); 
    	ViewHelper.configureAnimation(animation, duration, true);
    	v.startAnimation(animation);
    }
	
	/**
	 * fromX and toX are alpha values. With haveToVisible set to 1, the view is shown at alpha 0
	 * first, so it stays hidden until the delayed fade begins.
	 */
	public void runAnimationFade(View view,float fromX,float toX,int duration,int startDelay,final int haveToVisible){
		if (haveToVisible==1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0f);
		}
		AnimatorSet animaSet=new AnimatorSet();
		animaSet.play(ObjectAnimator.ofFloat(view, "alpha",fromX, toX));
		animaSet.setDuration(duration);
		animaSet.setStartDelay(startDelay);
		animaSet.start();		
	}
}
