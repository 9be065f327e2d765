/*
 * On dismissal, shows the install dialog with code 3 only when slot 0 of the one-element flag
 * array is 1 and the engine type is 2.
 */
package app.core;

import android.content.DialogInterface;

public final class EngineDismissListener implements DialogInterface.OnDismissListener {
    /**
     * StoreLinkClickListener writes 1 into slot 0 of such an array when a store link is tapped.
     */
    public final int[] dismissedFlag;
    public final int engineType;

    public EngineDismissListener(int[] dismissedFlag, int engineType) {
        this.dismissedFlag = dismissedFlag;
        this.engineType = engineType;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dismissedFlag[0] != 1) {
            return;
        }
        if (engineType != 2) {
            return;
        }
        ResourceUtil.showInstallTtsDialog(3);
    }
}
