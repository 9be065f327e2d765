/*
 * Returns a freshly built CustomViewT1_02L2 on every getView call, using the passed activity as
 * its context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
   public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		View v = new CustomViewT1_02L2(activity);
		return v;

	}
}
