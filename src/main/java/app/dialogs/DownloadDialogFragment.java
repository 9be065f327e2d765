/*
 * Builds an AlertDialog from the values held in its final fields. The first option is the positive
 * button and the second the negative one. Each button gets its own listener, which is handed this
 * fragment so that it can read the event ids and eventData from these fields.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


/**
 * Asks a question with two options. Each option dismisses the dialog and hands its event id with
 * eventData to the host activity, which implements app.overlay.EventCallback
 * (ClickFirstOptionListener, ClickSecondOptionListener).
 */
public class DownloadDialogFragment extends DialogFragment {
    public final String title;
    public final String message;
    public final String firstOptionText;
    public final String secondOptionText;
    public final int iconRes;
    public final int firstEventId;
    public final int secondEventId;
    public final Object eventData;

    /**
     * All state is in the final fields set here; nothing is stored in the fragment's arguments.
     */
    public DownloadDialogFragment(String title, String message, String firstOptionText, String secondOptionText,
                                  int iconRes, int firstEventId, int secondEventId, Object eventData) {
        this.title = title;
        this.message = message;
        this.firstOptionText = firstOptionText;
        this.secondOptionText = secondOptionText;
        this.iconRes = iconRes;
        this.firstEventId = firstEventId;
        this.secondEventId = secondEventId;
        this.eventData = eventData;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity. iconRes is shown beside the title.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconRes)
                .setPositiveButton(firstOptionText, new ClickFirstOptionListener(this))
                .setNegativeButton(secondOptionText, new ClickSecondOptionListener(this))
                .create();
    }
}
