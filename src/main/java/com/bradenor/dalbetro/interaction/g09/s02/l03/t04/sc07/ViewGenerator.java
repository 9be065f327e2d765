/*
 * Builds this screen's content by creating a new CustomViewT3_3_2 from the browse activity on each
 * getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity mActivity) {

		return new CustomViewT3_3_2(mActivity);
	}

}
