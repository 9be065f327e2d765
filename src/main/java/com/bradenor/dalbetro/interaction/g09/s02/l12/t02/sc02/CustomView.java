/*
 * Builds a screen that inflates a layout, fills one text view with an explanation of reverberation
 * versus echoes, and starts a narration clip through ResourceUtil. A screen-destroy listener
 * registered in the constructor later disposes the layout's resources and releases the media
 * player. createCircle pairs with the inner DrawComponents view: it builds one with a colour, dp
 * position and radius and adds it to a container, and the view then draws the circle in dp-scaled
 * pixels on each draw pass.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t02.sc02;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Context ctx;
	public TextView txtVw3;
	
	public CustomView(Context context) {
        super(context);
        
        ctx = context;
        
    	mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent returns the layout's root itself, which addView then
        // attaches to this view; without that addView the findViewById below would not find
        // txtVw3.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l12_t02_sc01a2, null);
        addView(rootContainer);
        
        txtVw3 = (TextView) findViewById(R.id.txtVw3);
        String label3 = "If distance < 17.2 metres, reflected sounds will reach us in less than 0.1 seconds. Our brain then interprets them as\n" + 
        				"long continuous sounds called REVERBERATION. Reverberation is the repeated reflection of sound waves which results in\n" + 
        				"persistence of sound.\n" + 
        				"If distance > 17.2 metres, reflected sounds will reach in more 0.1 seconds, thus our brain interprets them as separate\n" + 
        				"sounds called ECHOES. Echo is the same sound heard some time after the original sound, after it reflects from an object or surface.";
        
        txtVw3.setText(label3);
        
        ResourceUtil.playAudio("cbse_g09_s02_l12_t2_2");
        
        // When the screen is destroyed, disposeAll from DisposableRelativeLayout runs first and
        // only then is the media player released through ResourceUtil.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
			@Override
			public void onScreenDestroy(){
				disposeAll();
    			ResourceUtil.releaseMediaPlayer();
			}
		});
        
        ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * The rootContainer parameter shadows the field of the same name, so the circle goes into
	 * whichever container the caller passes; startPt holds x then y in dp, and alpha only takes
	 * effect when fillCircle is true.
	 */
	public DrawComponents createCircle(final Context con, RelativeLayout rootContainer, int colorCode, int[] startPt, int radius, int alpha, int strokeWidth, boolean fillCircle){
		DrawComponents c = new DrawComponents(con, colorCode, startPt, radius, alpha, strokeWidth, fillCircle, "circle");
		rootContainer.addView(c);
		return c;
	}
	
	/**
	 * The completion callback releases the MediaPlayer it is given once playback ends; audioRes is
	 * captured only so that callback can read it.
	 */
	public void playAudio(final int audioRes, String audioPath){
		ResourceUtil.playAudio(audioPath, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				switch(audioRes){}
			}
		});
	}
	
	/**
	 * A View that paints a single shape from its stored start point and radius, drawing only when
	 * its type is "circle".
	 */
	public class DrawComponents extends View{
		
		public int[] arcStartPt;
    	public Paint circlePaint = new Paint();
    	public int radius;
    	public String type;
    	
    	/**
    	 * Filled circles take the given alpha, while outlined ones take a stroke width converted
    	 * from dp to pixels, so alpha is ignored for outlines and strokeWidth is ignored for
    	 * fills.
    	 */
    	public DrawComponents(Context context, int colorCode, int[] start, int rad, int alpha, int strokeWidth, boolean fillCircle, String type) {
    		super(context);
    		circlePaint.setColor(colorCode);
    		circlePaint.setAntiAlias(true);
    		this.type = type;
    		arcStartPt = start;
    		radius = rad;
    		
    		if(fillCircle){
    			circlePaint.setStyle(Paint.Style.FILL);
    			circlePaint.setAlpha(alpha);
    		}
    		else{
    			circlePaint.setStyle(Paint.Style.STROKE);
    			circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeWidth));
    		}
    		
    		arcStartPt = start;
    		radius = rad;
    	}

    	@Override
    	public void onDraw(Canvas canvas) {
    		super.onDraw(canvas);
    		// Values are converted from dp at draw time, x and radius with the X factor and y with
    		// the Y factor; for example start {50, 80} and radius 20 become getDpAsPixelX(50),
    		// getDpAsPixelY(80) and getDpAsPixelX(20).
    		if(type.equals("circle"))
    		canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getDpAsPixelY(arcStartPt[1]), ResourceUtil.getDpAsPixelX(radius), circlePaint);
    	}
		
	}
	
}
