/*
 * Supplies this screen's view by constructing a CustomView1, which starts its animations and audio
 * at once.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity) {
		CustomView1 mView = new CustomView1(activity);
		return mView;
	}
}
