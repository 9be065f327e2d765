/*
 * Supplies this screen's Android view as a new CustomView built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mContext) {
		return new CustomView(mContext);
	}


}
