package com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc01;

import android.content.Context;

import app.quiz.assessment.DisposableRelativeLayout;

/**
 * Placeholder: the first commit holds no class for this screen, only its ViewGenerator's call, so the
 * screen is an empty view of the lesson (what ScreenFragment shows for a screen it can't build).
 */
public class CustomViewT2_02a extends DisposableRelativeLayout {

	public CustomViewT2_02a(Context context) {
		super(context);
	}
}
