/*
 * Tied to one screen view at construction. When the screen is destroyed, it calls that view's
 * disposeAll and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc02;

import app.core.ResourceUtil;

public class CustomViewNP15TwoScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {

	public final CustomViewNP15Two owner;

	public CustomViewNP15TwoScreenDestroyListener(CustomViewNP15Two owner){
		this.owner = owner;
	}

	@Override
	public void onScreenDestroy() {
		owner.disposeAll();

		ResourceUtil.releaseMediaPlayer();
	}
}
