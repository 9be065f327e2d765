/*
 * Supplies this screen's view by building a CustomView with the browsing activity as context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mContext) {
        return new CustomView(mContext);
    }
}
