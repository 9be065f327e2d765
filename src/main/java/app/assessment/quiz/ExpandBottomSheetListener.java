package app.assessment.quiz;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ExpandBottomSheetListener implements DialogInterface.OnShowListener {

	public ExpandBottomSheetListener(final QuizScreen sheet) {
	}

	/**
	 * The dialog must be a BottomSheetDialog, or the cast fails. STATE_EXPANDED is passed to the behavior of its
	 * design_bottom_sheet frame. The sheet argument is never stored.
	 */
	@Override
    public void onShow(final DialogInterface dialogInterface) {
		final BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
		final FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
		BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
	}
}
