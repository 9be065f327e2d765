package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorS.
 */
public class ViewGeneratorS {

    /**
     * Construct a new View generator s.
     */
    public ViewGeneratorS() {
        super();
    }

    /**
     * Returns View object of custom S class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the sulphur tile, which sets screenCounter to 7 first. A new view is built
        // on every call.
        View childView = (View) new CustomViewS(ctx);
        return childView;
    }
}
