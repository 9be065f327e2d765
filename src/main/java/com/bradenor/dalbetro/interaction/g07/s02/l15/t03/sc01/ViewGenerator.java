/*
 * Hands the browsing activity a new CustomView_t301 built with that activity as its context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act)
	{
		CustomView_t301 bActivity=new CustomView_t301(act);
		return bActivity;
	}

}
