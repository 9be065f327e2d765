/*
 * A ScrollView that keeps the standard scrolling behaviour of its base class and switches itself
 * to a software layer once it is attached to a window.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t02.sc03;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView{

	public CustomScrollView(Context context) {
		super(context);
	}
	
	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CustomScrollView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * Runs the base attach logic first, then sets the layer type again on every attach, with no
	 * custom Paint for the layer.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// Render this scroll view in software
		this.setLayerType (View.LAYER_TYPE_SOFTWARE, null);
		
		
		}
}
