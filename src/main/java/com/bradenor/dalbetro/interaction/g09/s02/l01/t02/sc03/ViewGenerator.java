/*
 * Builds a new heating-lesson CustomView on each call, passing the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity){
        View contentView = new CustomView(activity);
        return contentView;
    }

}
