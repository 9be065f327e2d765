/*
 * Implements ResourceUtil's screen-destroy hook: it disposes the owning CustomView through
 * disposeAll and then releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc05;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {
	
	private final CustomView owner;
	
	public CustomViewScreenDestroyListener(CustomView customView){
		this.owner=customView;
	}

	@Override
	public void onScreenDestroy() {
		owner.disposeAll();
		ResourceUtil.releaseMediaPlayer();
	}

}
