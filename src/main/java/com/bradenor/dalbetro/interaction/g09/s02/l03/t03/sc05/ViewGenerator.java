/*
 * Builds this screen's view by constructing Atom_Molecule_CustomViewT2Screen3a3 with the activity
 * as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity)
	{		 		return new Atom_Molecule_CustomViewT2Screen3a3(activity);
	}
}
