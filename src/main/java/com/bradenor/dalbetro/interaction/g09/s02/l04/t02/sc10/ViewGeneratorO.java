package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorO.
 */
public class ViewGeneratorO {

    /**
     * Construct a new View generator o.
     */
    public ViewGeneratorO() {
        super();
    }

    /**
     * Returns View object of custom O class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the oxygen tile, which sets screenCounter to 4 first. A new view is built
        // on every call.
        View childView = (View) new CustomViewO(ctx);
        return childView;
    }
}
