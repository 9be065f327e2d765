/*
 * Declares a plain View subclass that has only the context constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc02;

import android.content.Context;
import android.view.View;

public class CustomViewSc02 extends View {
	public CustomViewSc02(Context context) {
		super(context);
	}
}
