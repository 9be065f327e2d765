/*
 * Supplies this screen's Android view: getView returns a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

  public View getView(ScreenBrowseActivity activityContext) {
    return new CustomView(activityContext);
  }
}
