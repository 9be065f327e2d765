/*
 * Returns a new CustomView on each call, created with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mContext){
		View view=new CustomView(mContext);
		return view;
	}

}
