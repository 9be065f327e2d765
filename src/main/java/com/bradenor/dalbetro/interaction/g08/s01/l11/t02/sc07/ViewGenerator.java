/*
 * Builds the view for this screen as a CustomView created with the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mContext){
		CustomView mView1 = new CustomView(mContext);
		return mView1;
	}
	
}
