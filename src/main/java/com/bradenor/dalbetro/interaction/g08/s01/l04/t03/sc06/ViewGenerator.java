/*
 * Supplies this screen's view by building a new CustomView from the t01.sc05 package with the
 * activity, the number 306 and a string resource id.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05.CustomView;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context, 306, R.string.g08_prac_ques_t3screen6);
    }
}
