/*
 * Builds this screen's view with this package's own CustomView class, using only the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc18;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
   public View getView(ScreenBrowseActivity screenBrowserActivity){

		// This call passes no number, unlike the sc12, sc15 and sc16 generators, so it uses the
		// one-argument constructor.
		return new CustomView(screenBrowserActivity);
   }

}
