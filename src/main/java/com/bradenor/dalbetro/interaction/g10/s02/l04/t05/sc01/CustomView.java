package com.bradenor.dalbetro.interaction.g10.s02.l04.t05.sc01;

import android.content.Context;

import app.quiz.assessment.DisposableRelativeLayout;

/**
 * Placeholder: the first commit holds no class for this screen, only its ViewGenerator's call, so the
 * screen is an empty view of the lesson (what ScreenFragment shows for a screen it can't build).
 */
public class CustomView extends DisposableRelativeLayout {

	public CustomView(Context context) {
		super(context);
	}
}
