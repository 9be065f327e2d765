/*
 * Horizontal scroll view that highlights one child of its inner layout and scrolls smoothly until
 * that child sits centred on the display. setCenter keeps the last highlighted position in
 * prevIndex, so each call first undoes the previous highlight. The context passed to the
 * constructor must be an Activity, because setCenter casts it to read the display width.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc05;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class CenterLockHorizontalScrollview extends HorizontalScrollView  {
    public int prevIndex = 0 ;
    public Context context ;

    public CenterLockHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        setSmoothScrollingEnabled(true);
    }

    /**
     * The first child must be a ViewGroup, and both prevIndex and index must be valid positions in
     * it; otherwise getChildAt returns null and the colour calls fail.
     */
    public void setCenter(int index){
        ViewGroup scrollParent = (ViewGroup)getChildAt(0);
        View prev = scrollParent.getChildAt(prevIndex);
        // Restores the previous child to the teal background and resets it to wrap-content size
        // with 5px margins before the new one is marked.
        prev.setBackgroundColor(Color.parseColor("#64CBD8"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(5,5,5,5);
        prev.setLayoutParams(lp);


        View b = scrollParent.getChildAt(index);
        b.setBackgroundColor(Color.RED);
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        // Places the child's centre at half the display width, e.g. left 700, child width 100,
        // display 800 gives 700 - 400 + 50 = 350.
        int delta =(b.getLeft()-width/2)+b.getWidth()/2;
        smoothScrollTo(delta, 0);
        prevIndex = index ;
    }
}
