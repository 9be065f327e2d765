/*
 * Supplies the screen's view by constructing CustomViewt3_03_04_a_02 with the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc19;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mContext) {
		return new CustomViewt3_03_04_a_02(mContext);
	}

}
