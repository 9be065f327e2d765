/*
 * Supplies the screen's view by building a CustomViewt3_03_03_a_01 around the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mContext) {
		return new CustomViewt3_03_03_a_01(mContext);
	}
}
