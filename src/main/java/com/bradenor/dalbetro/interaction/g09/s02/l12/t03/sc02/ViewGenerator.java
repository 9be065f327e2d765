/*
 * Supplies an activity's screen by creating a new CustomView with that activity as context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

        public View getView(ScreenBrowseActivity context)	{
                return new CustomView(context);
        }
}
