/*
 * Builds this screen's view by constructing the CustomView for the given browse activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t04.sc01;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
 public CustomView getView(ScreenBrowseActivity screenBrowseActivity) {
  return new CustomView(screenBrowseActivity);
 }
}
