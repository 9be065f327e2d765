/*
 * Builds this screen's view by constructing a CustomView_l15_t02_sc01_01 from the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity mContext) {
		return new CustomView_l15_t02_sc01_01(mContext);
	}

}
