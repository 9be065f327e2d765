/*
 * Supplies the screen's view: each getView call wraps the given activity in a new CustomView.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
  public View getView(ScreenBrowseActivity activity)
  {
    return new CustomView(activity);
  }
}
