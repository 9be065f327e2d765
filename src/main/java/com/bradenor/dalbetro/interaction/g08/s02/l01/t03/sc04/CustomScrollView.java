package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc04;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose scrolling can be switched off while touches still reach its children.
 */
public class CustomScrollView extends ScrollView {

	/** Scrollable flag of the scroll view */
	public boolean mScrollable;
	
	/** Handler for the pressed condition of the user */
	public Handler handler=null;
	
	/** Runnable for the event of user being stops touching the screen */
	public Runnable removePressed=null;
	
    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
     // Allow the scrollview to be scrollable
        mScrollable = true;        
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
     // Allow the scrollview to be scrollable
        mScrollable = true;        
    }

    public CustomScrollView(Context context) {
        super(context);
        
     // Allow the scrollview to be scrollable
        mScrollable = true;        
    }
    
    /*
     * Method to set the handler for the scrollView
     */
    public void setHander(Handler handle, Runnable removePress)
    {
    	this.handler=handle;
    	removePressed=removePress;
    }
    
    /**
     * Returns the current state if the scroll view is mScrollable or not
     * @return if the view is mScrollable, the state of mScrollable. 
     */
    public boolean isScrollable() {
        return mScrollable;
    }

    /**
     * Sets the scroll view's mScrollable state.
     * Disabling scrolling can be useful in custom dialogs.
     */
    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    /**
     * When scrolling is disabled, touches are never intercepted, so child views keep receiving
     * drags.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Don't do anything with intercepted touch events if
        // we are not scrollable
    	if (!mScrollable) {
    		return false;
    	}
        else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Refusing ACTION_DOWN when disabled means no further events of that gesture arrive
            // here.
            case MotionEvent.ACTION_DOWN:
                // if we can scroll pass the event to the superclass
                if (mScrollable) return super.onTouchEvent(ev);
                return mScrollable; // mScrollable will always be false here
            // Other actions reach ScrollView even when scrolling is disabled.
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) 
    {
    	super.onScrollChanged(l, t, oldl, oldt);
    }
}
