/*
 * Builds an interactive screen from an inflated layout and hands its views, a click-flag array and
 * a two-step animation description to a ClickListener. Two audio clips play back to back. Click
 * handlers are attached only after the second clip finishes. A screen-destroy hook disposes the
 * views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public ViewAnimation viewAnimation = new ViewAnimation();
	
	/**
	 * Each view array is filled in the constructor from the id array beside it, index for index,
	 * so the two must keep the same length and order.
	 */
	public ImageView[] image = new ImageView[7];
	public int[] imageId = new int[] { 
			  R.id.mass1_weight_img, R.id.mass2_weight_img, R.id.mass3_weight_img,
			  R.id.hole1_weight_img, R.id.hole2_weight_img, R.id.hole3_weight_img,
			  R.id.goClick
	};

	public TextView[] text = new TextView[21];
	public int[] textId = new int[] {
				R.id.massThread, R.id.heightClick, R.id.massClick,
				R.id.mass1, R.id.mass2, R.id.mass3,
				R.id.height1, R.id.height2, R.id.height3,
				R.id.h1Dot, R.id.h2Dot, R.id.h3Dot,
				R.id.m1Dot, R.id.m2Dot, R.id.m3Dot,
				R.id.lineMass1, R.id.lineMass2, R.id.lineMass3, 
				R.id.lineHeight1, R.id.lineHeight2, R.id.lineHeight3
	};
		

	public RelativeLayout[] relative = new RelativeLayout[6];
	public int[] relativeId = new int[] {
			R.id.heightLay, R.id.massLay,R.id.massWeight, R.id.goClickLay, R.id.resetLay,
			R.id.massWeightLayout
	};

	public LinearLayout[] linear = new LinearLayout[2];
	public int[] linearId = new int[] {
			R.id.heightClickLay, R.id.massClickLay
		};

	
	public RelativeLayout rootContainer;
	/**
	 * ClickListener receives this same array, so both read and change the same flags; only index
	 * 10 starts true.
	 */
	public boolean[] clickVal = new boolean[]{false,  false, false,false,false, false,false,false,false,false,true,false,false };
	public ClickListener click;
	public ImageView skater;
	public boolean check = false;
	/**
	 * Counts completions in k: the first completion starts the second clip, and the second enables
	 * clicks. Since k is never reset, a later call plays its clip but its completion triggers
	 * nothing.
	 */
	public void playAudio(String string) {
		ResourceUtil.playAudio(string, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				k++;
				if(k==1){
					playAudio("cbse_g09_s02_l11_2_2_1a_2");
				}else if(k == 2){
					clickEnable();
				}
			}
		});
	}
	public int k = 0;
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l11_t01_sc07, null);
		addView(rootContainer);

	
		// Lookups must follow addView, because findViewById searches this view's children and the
		// inflated tree is attached only there.
		for(int i =0; i<text.length;i++){
			text[i] = (TextView)findViewById(textId[i]);
		}
		for(int i =0; i<image.length;i++){
			image[i] = (ImageView)findViewById(imageId[i]);
		}
		for(int i =0; i<relative.length;i++){
			relative[i] = (RelativeLayout)findViewById(relativeId[i]);
		}
		for(int i=0; i<linear.length;i++){
			linear[i] = (LinearLayout)findViewById(linearId[i]);
		}
		
		// These loops have no increment of their own: each helper call returns the next index, so
		// its return value both advances i and ends the loop.
		for(int i=1;i<9;i=ViewHelper.setBackgroundStateSum("#67defc", "#ffffff", 0.0f, text[i],  i,1)){}
		// Indices 9 to 11 get the #039be5 style and 12 to 14 the #00695c style.
		for(int i=9;i<15;i=i<12?ViewHelper.setBackgroundStateSum("#039be5", "#039be5", 180.0f, text[i],  i,1):ViewHelper.setBackgroundStateSum("#00695c", "#00695c", 180.0f, text[i],  i,1)){}
		
		ResourceUtil.setBackgroundCompat(relative[3], ResourceUtil.createColorStateDrawable( "#51caf3", "#ec407a", 180.0f));
		ResourceUtil.setBackgroundCompat(relative[4], ResourceUtil.createColorStateDrawable( "#51caf3", "#ec407a", 180.0f));
		
		// Both steps of the sequence go into one list, played one after another
		ArrayList<AnimationProperty[]> elementArr = new ArrayList<AnimationProperty[]>();
		elementArr.add(new AnimationProperty[] {new AnimationProperty(0.0f,ResourceUtil.getDpAsPixelX(-140),"translationX",500L)});

		// The second step runs three properties together. Its translationX starts at -140 dp,
		// where step one ends, so the view moves on without a jump while it rotates to -80 degrees
		// and moves down 280 dp.
		elementArr.add(new AnimationProperty[] { new AnimationProperty(0.0f,-80.0f,"rotation",500L), new AnimationProperty(ResourceUtil.getDpAsPixelX(-140),ResourceUtil.getDpAsPixelX(-280),"translationX", 500L),  new AnimationProperty(0.0f,ResourceUtil.getDpAsPixelX(280),"translationY",500L)});
		
		// The nesting matches ViewAnimation.animProps: the outer list picks a sequence, the inner
		// list a step, and each array holds the properties run together.
		ArrayList<ArrayList<AnimationProperty[]>> arr1 = new ArrayList<ArrayList<AnimationProperty[]>>();
		arr1.add(elementArr);
		
		click = new ClickListener(context, this, text, image, relative, linear, clickVal, arr1);
		
		playAudio("cbse_g09_s02_l11_2_2_1a_1");
		// These two layouts stay disabled even after clickEnable gives them listeners, so taps
		// reach them only once something enables them.
		relative[3].setEnabled(false);
		relative[4].setEnabled(false);
		
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	
	public void clickEnable(){
		for(int i = 1;i<9;i++)
			text[i].setOnClickListener(click);
		
		relative[3].setOnClickListener(click);
		relative[4].setOnClickListener(click);
		relative[0].setOnClickListener(click);
		relative[1].setOnClickListener(click);
	}

	@Override
	public void onClick(View v) {
		
	}
}
