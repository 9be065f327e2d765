package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bradenor.dalbetro.activity.LessonListActivity;

/**
 * Asks the user to download a lesson first. The positive button opens the lesson list, where
 * lessons are downloaded; the negative button only closes the dialog.
 */
public class DownloadDialogFragment extends DialogFragment {
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final int iconRes;
    public final int requestCode;
    public final int lessonId;
    public final int topicId;

    public DownloadDialogFragment(String title, String message, String positiveText, String negativeText,
                                  int iconRes, int requestCode, int lessonId, int topicId) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.iconRes = iconRes;
        this.requestCode = requestCode;
        this.lessonId = lessonId;
        this.topicId = topicId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconRes)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(requireActivity(), LessonListActivity.class);
                        intent.putExtra("TOPIC_ID", topicId);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(negativeText, null)
                .create();
    }
}
