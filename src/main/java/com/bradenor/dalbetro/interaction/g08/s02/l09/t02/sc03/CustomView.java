/*
 * An empty RelativeLayout whose only work is asking ResourceUtil to run garbage collection.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc03;

import android.content.Context;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

public class CustomView extends RelativeLayout {

	public CustomView(Context context) {
		super(context);
		ResourceUtil.forceGcAndNotify();
	}
}
