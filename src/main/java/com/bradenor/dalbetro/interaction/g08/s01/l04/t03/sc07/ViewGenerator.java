/*
 * Returns a new CustomView from the t01.sc05 package on each getView call, built with the
 * activity, the value 307 and the prac_ques_t3screen7 string resource.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05.CustomView;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context, 307, R.string.prac_ques_t3screen7);
    }
}
