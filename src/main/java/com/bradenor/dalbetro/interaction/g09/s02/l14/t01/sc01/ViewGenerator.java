/*
 * Returns a new CustomView_t401 built on the given activity, which serves as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public  View getView (ScreenBrowseActivity act) {
	  	return new CustomView_t401(act);
		}
}
