package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorNa.
 */
public class ViewGeneratorNa {

    /**
     * Construct a new View generator na.
     */
    public ViewGeneratorNa() {
        super();
    }

    /**
     * Returns View object of custom Na class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the sodium tile, which sets screenCounter to 5 first. A new view is built
        // on every call.
        View childView = (View) new CustomViewNa(ctx);
        return childView;
    }
}
