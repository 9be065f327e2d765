/*
 * Supplies this screen's view as a new CustomView, which starts its audio and animations while it
 * is constructed.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
  
        return new CustomView(context);
    }
}
