/*
 * Feeds a lesson picker from a SparseArray of lesson details, where a row's position is the array
 * index, so rows follow ascending key order. Each getView inflates a fresh row showing the icon
 * (looked up by drawable name), a lesson label with the number, and the name; a tap on any of
 * those views calls selectLesson. That method reports the lesson number through the
 * PositionCallback and dismisses the dialog only when the lesson has content. Otherwise it shows a
 * toast and leaves the dialog open.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.PositionCallback;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.JsonLessonDetails;

public class JsonLessonAdapter extends BaseAdapter {
    public SparseArray<JsonLessonDetails> lessons;
    public Context context;
    public PositionCallback listener;
    public Dialog dialog;

    @Override
    public Object getItem(int position) {
        // Maps the row position to its entry through keyAt, as the rest of the class does.
        return lessons.valueAt(position);
    }

    public JsonLessonAdapter(Context context, SparseArray<JsonLessonDetails> lessons, Dialog dialog,
                             PositionCallback listener) {
        this.lessons = lessons;
        this.context = context;
        this.dialog = dialog;
        this.listener = listener;
    }

    public final void selectLesson(final JsonLessonDetails jsonLessonDtls) {
        // Null and empty contents both take the toast path, so a lesson without content can never
        // be selected.
        if (jsonLessonDtls.getContents() != null && jsonLessonDtls.getContents().size() > 0) {
            // The callback receives the lesson number, not the row position or the array key.
            listener.onPositionChanged(jsonLessonDtls.getLessonNumber());
            dialog.dismiss();
        } else {
            Toast.makeText(context, "Lesson content not found for this lesson!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getCount() {
        // A null array gives zero rows, but the other methods read lessons without this check.
        return lessons != null ? lessons.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's lesson number, not its SparseArray key, even though the entry is
        // found through that key.
        return lessons.get(lessons.keyAt(position)).getLessonNumber();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View gridView;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is not reused. Each call builds a new row, so its click listeners always
        // close over this position's lesson.
        gridView = inflater.inflate(R.layout.row_json_lessons, null);
        final JsonLessonDetails jsonLessonDtls = lessons.get(lessons.keyAt(position));
        int iconResID = context.getResources().getIdentifier(jsonLessonDtls.getIconName(), "drawable", context.getPackageName());
        ImageView icon = (ImageView) gridView.findViewById(R.id.lesson_icon);
        icon.setImageResource(iconResID);

        TextView lessonNum = (TextView) gridView.findViewById(R.id.lessonNum);
        // The label is the lesson string followed by a space and the number; for example, number 3
        // gives the lesson string plus " 3".
        lessonNum.setText(context.getString(R.string.lesson) + ViewHelper.newBuilder(" ").append(jsonLessonDtls.getLessonNumber()));

        TextView lessonName = (TextView) gridView.findViewById(R.id.lessonName);

        lessonName.setText(jsonLessonDtls.getName());
        // The card and its three child views all route to the same handler, so a tap anywhere on
        // the row selects the lesson.
        gridView.findViewById(R.id.cardView).setOnClickListener(v -> selectLesson(jsonLessonDtls));
        gridView.findViewById(R.id.lesson_icon).setOnClickListener(v -> selectLesson(jsonLessonDtls));
        gridView.findViewById(R.id.lessonNum).setOnClickListener(v -> selectLesson(jsonLessonDtls));
        gridView.findViewById(R.id.lessonName).setOnClickListener(v -> selectLesson(jsonLessonDtls));

        return gridView;
    }

}
