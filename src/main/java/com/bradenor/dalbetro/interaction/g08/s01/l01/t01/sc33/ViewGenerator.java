/*
 * Builds this screen by reusing CustomView from the sc32 package, passing the given activity and
 * the fixed number 233.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc33;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc32.CustomView;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act, 233);
	}

}
