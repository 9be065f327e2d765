/*
 * Creates the screen view for this step by building a CustomViewScreen3_main from the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity context) {	
		return new CustomViewScreen3_main(context);
	}

}
