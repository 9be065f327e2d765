/*
 * Supplies a fresh instance of this screen's custom view for each getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc17;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {

		return new CustomViewt3_03_04_01_02(context);
	}
}
