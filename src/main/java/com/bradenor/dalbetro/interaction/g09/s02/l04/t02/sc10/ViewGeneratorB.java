package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorB.
 */
public class ViewGeneratorB {

    /**
     * Construct a new View generator b.
     */
    public ViewGeneratorB() {
        super();
    }

    /**
     * Returns View object of custom B class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the boron tile, which sets screenCounter to 1 first. A new view is built on
        // every call.
        View childView = (View) new CustomViewB(ctx);
        return childView;
    }
}
