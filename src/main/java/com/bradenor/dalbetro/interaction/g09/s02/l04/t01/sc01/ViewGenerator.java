/*
 * Factory that creates the CustomViewT1_01 lesson screen for the browsing activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mContext) {
		return new CustomViewT1_01(mContext);
	}
}
