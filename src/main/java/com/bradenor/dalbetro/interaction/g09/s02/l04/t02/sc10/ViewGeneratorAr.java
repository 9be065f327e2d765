package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorAr.
 */
public class ViewGeneratorAr {

    /**
     * Construct a new View generator ar.
     */
    public ViewGeneratorAr() {
        super();
    }

    /**
     * Returns View object of custom Ar class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the argon tile, which sets screenCounter to 9 first. A new view is built on
        // every call.
        View childView = (View) new CustomViewAr(ctx);
        return childView;
    }
}
