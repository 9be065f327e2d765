/*
 * When a dialog is shown, looks up its bottom-sheet frame by the material design_bottom_sheet id
 * and sets that frame's BottomSheetBehavior to the expanded state. The sheet therefore opens at
 * full height rather than at its collapsed peek height.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bradenor.dalbetro.activity.AdaptivePostTestActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public BottomSheetShowListener(final AdaptivePostTestActivity activity) {

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast throws ClassCastException unless the dialog is a BottomSheetDialog.
        BottomSheetBehavior.from(
                (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(
                        R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
