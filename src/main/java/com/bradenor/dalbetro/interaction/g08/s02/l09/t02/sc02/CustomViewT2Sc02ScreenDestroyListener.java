/*
 * Stops the animations held by one CustomViewT2Sc02 and drops references to them when the screen
 * is destroyed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc02;

import app.core.ResourceUtil;

public class CustomViewT2Sc02ScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {

	public final CustomViewT2Sc02 owner;
	
	public CustomViewT2Sc02ScreenDestroyListener(CustomViewT2Sc02 t2Sc02) {
		owner = t2Sc02;
	}
	
	@Override
	public void onScreenDestroy() {
		// Audio is released first. Each animation is then stopped if it is still running, and its
		// field is set to null.
		ResourceUtil.releaseMediaPlayer();
		
		if(owner.animation.isRunning()) {
			owner.animation.stop();
		}
		
		owner.animation = null;
		
		if(owner.TRANS.isRunning()) {
			// end() moves every child animator to its final value instead of leaving it midway.
			owner.TRANS.end();
		}
		
		owner.TRANS = null;
		
		if (owner.animationTadpole1.isRunning()) {
			owner.animationTadpole1.stop();
		}
		
		owner.animationTadpole1 = null;
	}

}
