/*
 * Supplies this screen's view by building a new CustomViewScreen12 with the browsing activity as
 * context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
		public View getView(ScreenBrowseActivity mActivity) {
		return new CustomViewScreen12(mActivity); 
	}
}
