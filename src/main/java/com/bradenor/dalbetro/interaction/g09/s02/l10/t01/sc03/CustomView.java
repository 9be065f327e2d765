/*
 * Builds an interactive screen from an inflated layout, binding eight text views and fourteen
 * images through parallel id arrays plus several container layouts. It creates one ClickListener
 * that shares the text, image and flag arrays, so both sides see the same state. The constructor
 * fades the controls in one group after another, then plays narration. When the narration
 * finishes, the listener is attached to near, far, the graph button and the graph panel, so taps
 * do nothing until then. A screen-destroy hook disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {
	public RelativeLayout tap,distance,graphLay,graphButtonLay, brickLay, ballLay, tapTextLay;
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation=new ViewAnimation();
	public TextView[] text= new TextView[8];
	public ImageView[] image=new ImageView[14];
	/**
	 * The starting state is graph hidden (flag[0]), no message shown (flag[1]) and objects at
	 * their starting place (flag[2]).
	 */
	public boolean[] flag=new boolean[]{true,false,false};
	public RelativeLayout scroll,header;
	public boolean first=true;
	/**
	 * The order defines the text[] indices that ClickListener relies on. For example, index 6 is
	 * the top message and index 7 is the graph tap hint.
	 */
	public int[] textId=new int[]{
			R.id.line,
			R.id.near,
			R.id.far,
			R.id.lineMid,
			R.id.nearSmall,
			R.id.farSmall,
			R.id.topText,
			R.id.graphTapText
	};
	public int[] imageId=new int[]{
			R.id.arrow1,
			R.id.arrow2,
			R.id.ball,
			R.id.graphButton,
			R.id.graph,
			R.id.topTextshadow,
			R.id.background,
			R.id.brick,
			R.id.graphButtonSh,
			R.id.graphButtonSV,
			R.id.arrowBrick,
			R.id.lineBrick,
			R.id.arrowBall,
			R.id.lineBall
	};
	public ClickListener click;
	public int k=0;
	public CustomView(final Context context) {
		super(context);
		
		LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l10_t01_sc03, null);
		
		addView(rootContainer);
		
		for (int i = 0; i < text.length; i++) {
			text[i]=(TextView) findViewById(textId[i]);
		}
		
		for (int i = 0; i < image.length; i++) {
			image[i]=(ImageView) findViewById(imageId[i]);
		}
		
		tap=(RelativeLayout) findViewById(R.id.tapLay);
		distance=(RelativeLayout) findViewById(R.id.distance);
		graphLay=(RelativeLayout) findViewById(R.id.graphLay);
		graphButtonLay=(RelativeLayout) findViewById(R.id.graphButtonLay);
		brickLay=(RelativeLayout) findViewById(R.id.brickLay);
		ballLay=(RelativeLayout) findViewById(R.id.ballLay);
		tapTextLay=(RelativeLayout) findViewById(R.id.tapTextLay);
		
		// near and far get pressable color-state backgrounds; the small near and far labels start
		// dark until moveLine highlights one.
		ResourceUtil.setBackgroundCompat(text[1],ResourceUtil.createColorStateDrawable("#93f1ff", "#556a7b", 180));
		ResourceUtil.setBackgroundCompat(text[2],ResourceUtil.createColorStateDrawable("#93f1ff", "#556a7b", 180));
		ResourceUtil.setBackgroundCompat(text[3],ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 180));
		ResourceUtil.setBackgroundCompat(text[4],ResourceUtil.createColorStateDrawable("#0d014d", "#000000", 180));
		ResourceUtil.setBackgroundCompat(text[5],ResourceUtil.createColorStateDrawable("#0d014d", "#000000", 180));
		ResourceUtil.setBackgroundCompat(graphButtonLay,ResourceUtil.createColorStateDrawable("#93f1ff", "#aa201d", 0));
		
		click=new ClickListener(this, image, text, flag, graphLay, graphButtonLay, brickLay, ballLay);
		// Because flag[0] starts true, the graph starts hidden, so its panel is disabled until the
		// graph button slides it in.
		graphLay.setEnabled(false);
		
		// The start delays are staggered at 1000, 1500, 2000 and 2500 ms, so the distance label,
		// tap area, graph button and graph hint appear one after another.
		viewAnimation.alphaTrans(distance, 0, 1, 500, 1000);
		viewAnimation.alphaTrans(tap, 0, 1, 500, 1500);
		viewAnimation.alphaTrans(tapTextLay, 0, 1, 500, 1500);
		viewAnimation.alphaTrans(graphButtonLay, 0, 1, 500, 2000);
		viewAnimation.alphaTrans(image[8], 0, 1, 500, 2000);
		viewAnimation.alphaTrans(image[9], 0, 1, 500, 2000);
		viewAnimation.alphaTrans(text[7], 0, 1, 500, 2500);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		playAudio("cbse_g09_s02_l10_sc03");
		ResourceUtil.forceGcAndNotify();
	}
	public void playAudio(String audio) {
			// The completion callback is the only place that calls callClick here.
			ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				callClick();
			}
		});
	}
	/**
	 * All four views share one listener, which branches on the id of the tapped view.
	 */
	public void callClick() {
		text[2].setOnClickListener(click);
		text[1].setOnClickListener(click);
		image[3].setOnClickListener(click);
		graphLay.setOnClickListener(click);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(v, ResourceUtil.createRoundedDrawable("#65b7e7", 6));
				break;
			case MotionEvent.ACTION_UP:
				v.setAlpha((float) 0.4);
				ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createRoundedDrawable("#0996f0", 6));
				ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createRoundedDrawable("#471b02", 6));
				ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createRoundedDrawable("#9a3306", 6));
				break;
		}
		
		return true;
	}
	
}
