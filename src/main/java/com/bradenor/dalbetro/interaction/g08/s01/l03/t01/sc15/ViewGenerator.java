/*
 * Builds this screen's view with the CustomView class in this same package, which the sc16
 * generator imports too.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
   public View getView(ScreenBrowseActivity screenBrowserActivity){
		// CustomView has no import here, so it resolves to this package's class.
		return new CustomView(screenBrowserActivity,115);
   }

}
