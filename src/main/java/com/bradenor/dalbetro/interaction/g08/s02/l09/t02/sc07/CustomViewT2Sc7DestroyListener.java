/*
 * Cleans up CustomViewT2Sc7 when its screen is destroyed: it releases the shared media player and
 * removes the owner's two pending Handler posts.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc07;

import app.core.ResourceUtil;

public class CustomViewT2Sc7DestroyListener implements ResourceUtil.ScreenDestroyListener
{
	public final CustomViewT2Sc7 owner;
	
	public CustomViewT2Sc7DestroyListener(CustomViewT2Sc7 owner) 
	{
		this.owner = owner;
	}
	
	@Override
	public void onScreenDestroy() 
	{
	    ResourceUtil.releaseMediaPlayer();	
	    // Removing both callbacks keeps the frame1 fade and the frame two start from running on a
	    // screen that is already gone, when destroy comes before 14000 ms.
	    owner.frame1Handler.removeCallbacks(owner.frame1Thread);
	    owner.frame1Handler.removeCallbacks(owner.media2Thread);
	    Thread disThread = new Thread(owner.frame1Thread);
	    disThread.interrupt();
	    new Thread(owner.media2Thread);
	    disThread.interrupt();		    
	    owner.media2Thread = null;
	    owner.frame1Thread = null;
	    owner.frame1Handler = null;
	}
	
}
