/*
 * Hosts a nested screen: it inflates an outer layout, then places the view produced by
 * ViewGenerator1 inside that layout's relmain container, using the same activity as context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc26;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootContainer,container;
	public ViewGenerator1 vg1;
	public CustomView(ScreenBrowseActivity context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_01, null);
		addView(rootContainer);
		
		// The lookup runs on this view, so it finds relmain only because rootContainer was added
		// just before.
		container = (RelativeLayout) findViewById(R.id.relmain);
		
		

	vg1 = new ViewGenerator1();
	// A new ViewGenerator1 is created per construction, so each CustomView embeds its own freshly
	// built child view.
	container.addView(vg1.getView(context));
	
	}

}
