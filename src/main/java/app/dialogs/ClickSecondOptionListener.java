/*
 * Handles the second button of the download dialog: the fragment is dismissed and then
 * secondEventId with eventData goes to the hosting activity.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.overlay.EventCallback;

public class ClickSecondOptionListener implements DialogInterface.OnClickListener {
  public final DownloadDialogFragment dialogFragment;
  
  public ClickSecondOptionListener(DownloadDialogFragment dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int id) {
    dialogFragment.dismiss();
    // The host activity must implement EventCallback, or this cast throws ClassCastException.
    EventCallback eventHandler = (EventCallback) dialogFragment.getActivity();
    eventHandler.onEvent(dialogFragment.secondEventId, dialogFragment.eventData);
  }
}
