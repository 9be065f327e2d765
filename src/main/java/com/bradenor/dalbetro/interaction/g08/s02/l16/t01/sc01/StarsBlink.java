/*
 * Plays a looping 13-frame star animation on an Android Canvas. The constructor picks one of two
 * frame sequences by the falling flag and loads each frame by resource name into b. Each draw call
 * then moves the shared counter i on by one frame and paints that frame with its top-left corner
 * at (x, y). Construction must finish before draw is called, because draw indexes b directly.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

public class StarsBlink   {
	
	/**
	 * Pixel position on the canvas where the top-left corner of every frame is drawn.
	 */
	public int x,y;
	/**
	 * Frames in play order; its length of 13 sets the loop length that draw wraps on.
	 */
	public Bitmap[] b;
	public String storagePath;
	
	/**
	 * Index of the frame drawn last. Draw both reads and writes it, so each call moves the
	 * animation on by exactly one frame.
	 */
	public int i=0;  //Array Counter
	
	 public StarsBlink(int mX, int mY,boolean falling)   
	{
		this.x=mX;
		this.y=mY;
		b=new Bitmap[13];
		ViewHelper.newBuilderWithString(" ").append(Build.VERSION.SDK_INT).toString();
		
		if( !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ){
			Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		}
		ViewHelper.newBuilderWithString(" ").append(Build.VERSION.SDK_INT).toString();
		   
		   if( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ){
    			ViewHelper.newBuilderWithString("build version ").append(Build.VERSION.SDK_INT).toString();
    			storagePath = "/storage/sdcard1";
    		}else {
    			storagePath = "/storage/sdcard0";
		   }
		ViewHelper.newBuilderWithString("storage path ").append(storagePath).toString();
		 
		// When falling is false the blinking sequence is loaded, otherwise the falling-down
		// sequence. Both branches fill all 13 slots, so draw never meets an empty entry.
		if(!falling){
		
		b[0]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00087");
		b[1]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00088");
		b[2]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00089");
		b[3]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00090");
		 b[4]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00091");
		 b[5]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00092");
		 b[6]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00093");
		 b[7]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00094");
		 b[8]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00095");
		 b[9]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00096");
		 b[10]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00097");
		 b[11]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00098");
		 b[12]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsblinking_00099");
		}else{
			
			 b[0]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00001");
	  		 b[1]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00002");
	  		 b[2]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00003");
	  		 b[3]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00004");
	  		 b[4]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00005");
	  		 b[5]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00006");
	  		 b[6]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00007");
	  		 b[7]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00008");
	  		 b[8]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00009");
	  		 b[9]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00010");
	  		 b[10]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00011");
	  		 b[11]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00012");
	  		 b[12]=ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t01_sc01_starsfallingdown_00013");
		}
	}
	public void draw(Canvas canvas)
	{   
		
		ViewHelper.newBuilderWithString("array length ")
				.append(b.length)
				.append(" ")
				.append(i)
				.toString();
		
		// i starts at 0 and is advanced before drawing, so the first pass starts at frame 1. After
		// frame 12 it wraps to 0, so every later pass shows all frames 0, 1, …, 12.
		if(i==b.length-1)   
			i=0;
		else if(i<b.length-1)
		{  
			i=i+1;
	    	
	     }
		
		// A fresh default Paint is built on every frame.
		Paint paint = new Paint();
		canvas.drawBitmap(b[i], x, y,paint);
		try {
		    // This 5 ms pause runs on the caller's thread after the bitmap is drawn, so it adds to
		    // whatever frame pacing the caller already uses.
		    Thread.sleep ((long) (5));
		} catch (InterruptedException e) {
		    e.printStackTrace ();
		}
		
	}
	/**
	 * Accessors for the draw position; a new value takes effect on the next draw call.
	 */
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
}
