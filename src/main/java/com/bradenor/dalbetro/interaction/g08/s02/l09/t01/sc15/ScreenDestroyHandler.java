/*
 * Hooks CustomViewScreen15's teardown into ResourceUtil's destroy callback by reaching into the
 * screen's public handler and runnable fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc15;

import app.core.ResourceUtil;

// Stops audio and pending callbacks when the screen is destroyed.
public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener
{
	private final CustomViewScreen15 outer;

	public ScreenDestroyHandler(CustomViewScreen15 screen)
	{
		outer = screen;
	}

	@Override
	public void onScreenDestroy()
	{
		ResourceUtil.releaseMediaPlayer();
		outer.handlerBtn.removeCallbacks(outer.btnAudio);
		outer.handlerBtn.removeCallbacks(outer.btnThread);
		// Cleared only after both removeCallbacks calls, which still need the handler.
		outer.handlerBtn=null;
		new Thread(outer.btnAudio).interrupt();
		new Thread(outer.btnThread).interrupt();
		outer.btnThread=null;
		outer.btnAudio=null;
	}

}
