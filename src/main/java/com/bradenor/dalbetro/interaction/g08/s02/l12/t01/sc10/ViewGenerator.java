package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Each getView call returns a new CustomView built with the given activity.
 */
public class ViewGenerator {

  public ViewGenerator() {}

  public View getView(ScreenBrowseActivity context) {
    return new CustomView(context);
  }
}
