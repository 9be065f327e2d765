/*
 * Returns a SleaveBrowserView for the given activity with key "module10:3", the next key after
 * sc01 and sc02.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t01.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
  
        return new SleaveBrowserView(context, "module10:3");
    }
}
