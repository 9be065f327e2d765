/*
 * Builds this screen's view by constructing a CustomViewFITB with the browsing activity and the
 * fixed number 306, returning it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l03.commonclasses.CustomViewFITB;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		CustomViewFITB custView = new CustomViewFITB(context, 306);
		return custView;
	}

}
