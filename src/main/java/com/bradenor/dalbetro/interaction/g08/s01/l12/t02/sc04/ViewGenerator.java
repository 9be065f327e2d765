/*
 * Creates the interactive scientific-notation screen as a CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public android.view.View getView( ScreenBrowseActivity context ){
		return new CustomView( context ) ;
	}
}
