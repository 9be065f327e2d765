/*
 * Cleans up a CustomView1 when its screen is destroyed. It releases the shared media player, stops
 * the frame animations that are still running and drops them, then removes the view's six stored
 * runnables from frogAnimHandler before clearing the handler and runnable fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc03;

import app.core.ResourceUtil;

public class CustomView1ScreenListener implements ResourceUtil.ScreenDestroyListener {

	private final CustomView1 customView;

	public CustomView1ScreenListener(CustomView1 customView) {
		this.customView = customView;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();

		customView.frogA = null;
		customView.frogB = null;
		
		// The isRunning check guards stop, and the field is set to null either way. Fields for
		// stages never reached are already null and are skipped.
		if (customView.animationTADPOLE != null && customView.animationTADPOLE.isRunning())
			customView.animationTADPOLE.stop();
		customView.animationTADPOLE = null;

		if (customView.animationFROGLEGG != null && customView.animationFROGLEGG.isRunning())
			customView.animationFROGLEGG.stop();
		customView.animationFROGLEGG = null;

		if (customView.animationFROGLET != null && customView.animationFROGLET.isRunning())
			customView.animationFROGLET.stop();
		customView.animationFROGLET = null;

		if (customView.animationfrogANIM != null && customView.animationfrogANIM.isRunning())
			customView.animationfrogANIM.stop();
		customView.animationfrogANIM = null;

		if (customView.animationFROGTAIL != null && customView.animationFROGTAIL.isRunning())
			customView.animationFROGTAIL.stop();
		customView.animationFROGTAIL = null;

		if (customView.animationfrogFINAL != null && customView.animationfrogFINAL.isRunning())
			customView.animationfrogFINAL.stop();
		customView.animationfrogFINAL = null;
		
		
		// Callbacks are removed before frogAnimHandler is set to null below; in the other order
		// these calls would throw a NullPointerException. Only the runnable each field currently
		// holds is removed.
		customView.frogAnimHandler.removeCallbacks(customView.frogAnimRunnable);
		customView.frogAnimHandler.removeCallbacks(customView.frogEGGAnimRunnable);
		customView.frogAnimHandler.removeCallbacks(customView.finalfrogAnimRunnable);
		customView.frogAnimHandler.removeCallbacks(customView.greenTADPOLECIRCLEAnimRunnable);
		customView.frogAnimHandler.removeCallbacks(customView.finalfrogDispAnimRunnable);
		customView.frogAnimHandler.removeCallbacks(customView.starthandlerRunnable);
		new Thread(customView.frogAnimRunnable).interrupt();
		new Thread(customView.frogEGGAnimRunnable).interrupt();
		new Thread(customView.finalfrogAnimRunnable).interrupt();
		new Thread(customView.greenTADPOLECIRCLEAnimRunnable).interrupt();
		new Thread(customView.finalfrogDispAnimRunnable).interrupt();
		new Thread(customView.starthandlerRunnable).interrupt();
		// From here on the view's handler and runnable fields are null, so nothing may post to
		// frogAnimHandler after screen destruction.
		customView.frogAnimHandler=null;
		customView.frogANIM =null;
		customView.frogAnimRunnable =null;
		customView.frogEGGAnimRunnable =null;
		customView.finalfrogAnimRunnable =null;
		customView.greenTADPOLECIRCLEAnimRunnable=null;
		customView.finalfrogDispAnimRunnable=null;
		customView.starthandlerRunnable=null;
		
	}
}
