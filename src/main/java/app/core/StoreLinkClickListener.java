/*
 * Click handler that sets a shared one-element flag to 1 and opens a store page for engine type 1,
 * 2 or 3 through ResourceUtil.openUrl. It then dismisses the dialog.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final int[] owner;
    public final int engineType;
    public final Dialog myDialog;

    public StoreLinkClickListener(int[] owner, int myEngineType, Dialog myDialog) {
        this.owner = owner;
        this.engineType = myEngineType;
        this.myDialog = myDialog;
    }

    @Override
    public void onClick(View v) {
        String url = "";
        // Set before dismiss, so a dismiss listener such as EngineDismissListener reads 1.
        owner[0] = 1;
        // Any other engine type opens nothing but still sets the flag and dismisses.
        if (engineType == 1) {
            url = "https://play.google.com/store/apps/details?id=com.google.android.tts";
            ResourceUtil.openUrl(url);
        } else if (engineType == 2) {
            url = "https://play.google.com/store/apps/details?id=org.hear2read.indic";
            ResourceUtil.openUrl(url);
        } else if (engineType == 3) {
            url = "https://play.google.com/store/apps/details?id=org.hear2read.Punjabi";
            ResourceUtil.openUrl(url);
        }
        myDialog.dismiss();
    }
}
