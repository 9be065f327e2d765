/*
 * Builds the screen's view on request: each getView call constructs a new CustomView, which
 * inflates its layout and starts its narration at once.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator(){
		
	}
	
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView customRelativeLayoutExample = new CustomView(screenBrowseActivity);
		return customRelativeLayoutExample;
	}

}
