/*
 * Destroy callback for screen 12 that releases the shared media player when the screen goes away,
 * and keeps a reference to its owning view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc12;

import app.core.ResourceUtil;

public class CustomViewScreen12Listener implements ResourceUtil.ScreenDestroyListener {
	public final CustomViewScreen12 owner;

	public CustomViewScreen12Listener(CustomViewScreen12 owner) {
		this.owner = owner;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
	}

}
