/*
 * Shows a grid of lessons for one subject in a dialog that fills the screen width. The constructor
 * builds and shows a separate inner Dialog, not this instance, sets its title, attaches a
 * JsonLessonAdapter over the lessons, and then widens the inner window.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import app.callbacks.PositionCallback;
import app.ui.adapters.JsonLessonAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.JsonLessonDetails;

public class LessonSelectionDialog extends Dialog {
	public LessonSelectionDialog(Context context, int subject, SparseArray<JsonLessonDetails> lessons,
			PositionCallback listener) {
		super(context);
		final Dialog dialog = new Dialog(context);

		dialog.setContentView(R.layout.dialog_lesson_selection);

		((TextView) dialog.findViewById(R.id.txtVwTitle)).setText(subject == 1 ? "Maths" : "Science");

		GridView gridView = (GridView) dialog.findViewById(R.id.gridViewLessons);

		// The adapter gets the inner dialog and the callback, so a tap on a lesson can reach both.
		gridView.setAdapter(new JsonLessonAdapter(context, lessons, dialog, listener));
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		if (dialog.getWindow() != null)
			layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.show();
		// The width and height are applied after show so that they replace the window size set up
		// when the dialog was shown.
		dialog.getWindow().setAttributes(layoutParams);
	}
}
