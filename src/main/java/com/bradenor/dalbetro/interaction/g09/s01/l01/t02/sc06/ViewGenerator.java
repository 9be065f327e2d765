/*
 * Supplies the view by building the CustomView imported from the sc03 package with the given
 * activity and the integer 205.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc03.CustomView;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity baseScreen) {
		return new CustomView(baseScreen,205);
	}

}
