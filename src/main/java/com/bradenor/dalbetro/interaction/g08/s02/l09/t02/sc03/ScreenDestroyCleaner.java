/*
 * When ResourceUtil reports the screen destroyed, releases the shared media player and clears the
 * owner view's references to the frog pieces and to its delayed-stage handlers.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc03;

import app.core.ResourceUtil;

public class ScreenDestroyCleaner implements ResourceUtil.ScreenDestroyListener {
    private final CustomViewT2Sc03 owner;

    public ScreenDestroyCleaner(CustomViewT2Sc03 ownerView) {
		this.owner = ownerView;

	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();

		owner.frogA = null;
		owner.frogB = null;
        owner.frogAnimHandler = null;
        owner.frogEGGAnimHandler = null;
        owner.frogEGGAnimHandler = null;
        owner.finalfrogAnimHandler = null;
        owner.greenTADPOLECIRCLEAnimHandler = null;
        owner.finalfrogDispAnimHandler = null;
        owner.starthandler = null;
	}
}
