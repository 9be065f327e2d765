/*
 * Bottom sheet with notes, feedback, bookmark and help entries. Each tap dismisses the sheet and
 * reports a fixed index to listener: notes 0, feedback 1, bookmark 2, help 3. The notes and
 * bookmark icons show their selected variants from the flags passed to the constructor, and the
 * help entry can be dimmed and disabled.
 */
package app.notes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.callbacks.IndexCallback;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class BrowseBottomSheet extends BottomSheetDialogFragment {

    public boolean notesSelected;
    public boolean bookmarkSelected;
    public boolean helpEnabled;
    public Prefs prefs;
    /**
     * Must be assigned before any entry is tapped, since the click handlers call it without a null
     * check.
     */
    public IndexCallback listener;

    public BrowseBottomSheet(Context context, boolean notesSelected, boolean bookmarkSelected, boolean helpEnabled) {
        this.notesSelected = notesSelected;
        this.bookmarkSelected = bookmarkSelected;
        this.helpEnabled = helpEnabled;
        prefs = Prefs.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_screen_browse, container, false);
        ImageView notesImg = v.findViewById(R.id.imgVwNotes);
        notesImg.setImageResource(notesSelected ? R.mipmap.ic_notes_selected : R.mipmap.ic_notes);
        ImageView bookImg = v.findViewById(R.id.imgVwBookmark);
        bookImg.setImageResource(bookmarkSelected ? R.mipmap.ic_bookmark_selected : R.mipmap.ic_bookmark);
        v.findViewById(R.id.notesLayout).setOnClickListener(view -> {
            dismiss();
            listener.onIndexSelected(0);
        });

        v.findViewById(R.id.bookMarkLayout).setOnClickListener(view -> {
            dismiss();
            listener.onIndexSelected(2);
        });
        v.findViewById(R.id.feedbackLayout).setOnClickListener(view -> {
            dismiss();
            listener.onIndexSelected(1);
        });

        // The help row's alpha and enabled state change only when the help-video preference is on;
        // otherwise it keeps its layout state. At 0.3 alpha it looks dimmed, and a disabled view
        // does not fire its click listener on touch.
        if (prefs.isShowHelpVideo()) {
            v.findViewById(R.id.helpLayout).setAlpha(helpEnabled ? 1.0f : 0.3f);
            v.findViewById(R.id.helpLayout).setEnabled(helpEnabled);
        }
        // dismiss runs before the callback, so the listener acts while the sheet is already
        // closing.
        v.findViewById(R.id.helpLayout).setOnClickListener(view -> {
            dismiss();
            listener.onIndexSelected(3);
        });

        return v;
    }
}
