/*
 * Click listener that hands any tap on its view to the teacher homework activity's back-press
 * handling, so the view acts like the system back key.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.HomeWorkTeacherActivity;

public class BackClickListener2 implements View.OnClickListener {

	public final HomeWorkTeacherActivity activity;

	public BackClickListener2(HomeWorkTeacherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}
