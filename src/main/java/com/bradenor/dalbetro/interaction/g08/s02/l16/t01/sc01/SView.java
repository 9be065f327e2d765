package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

public class SView extends SurfaceView implements SurfaceHolder.Callback{
	
	public SurfaceHolder holder=getHolder();
	public StarsBlink blink;
	public MyThread mythread;
	public WindowManager wm;
	public Display display;
	/**
	 * The star animation is placed with its top-left corner at the display centre.
	 */
	public SView(Context context)
	{
		super(context);
		holder.addCallback(this);
		wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		display=wm.getDefaultDisplay();
		blink=new StarsBlink(display.getWidth()/2,display.getHeight()/2,false);
		mythread=new MyThread();
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// MyThread is built in the constructor and rebuilt here once it has run, since a Java Thread can be started only once.
		if (mythread.getState() != Thread.State.NEW) {
			mythread = new MyThread();
		}
		mythread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mythread.running = false;
		try {
			mythread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
	class MyThread extends Thread{
		volatile boolean running = true;
		public MyThread() {}

		public void run()
		{
		// The loop runs until surfaceDestroyed clears running. Sleeping 100 ms while the canvas is locked limits it to about 10
		// frames per second.
		while(running)
		{
		Canvas canv=holder.lockCanvas();
		if (canv == null) {
			continue;
		}
		blink.draw(canv);
		
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		holder.unlockCanvasAndPost(canv);
		}
		}
	}
}
