/*
 * A destroy callback that keeps a CustomViewsc12 reference and, when the screen is destroyed, only
 * releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc12;

import app.core.ResourceUtil;

public class CustomViewsc12ScreenListener implements ResourceUtil.ScreenDestroyListener{

	public final CustomViewsc12 outer;
	
	public CustomViewsc12ScreenListener(CustomViewsc12 outer) {
		this.outer = outer;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
	}

}
