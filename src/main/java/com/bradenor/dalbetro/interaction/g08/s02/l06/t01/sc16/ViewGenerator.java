/*
 * Creates a new CustomViewScreen16 for the given activity on every getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc16;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context){
		View customView = new CustomViewScreen16(context);
		return customView;
	}
}
