/*
 * Fills a spinner with ProgressState items and shows each item's message field as the row text,
 * both in the closed spinner and in its drop-down list. The base ArrayAdapter would otherwise show
 * the item's toString.
 */
package app.homework.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.view.Gravity;

import java.util.List;

/**
 * Spinner rows for the subjects of the chosen class: each row shows the subject name (message).
 */
public class SubjectSpinnerAdapter extends ArrayAdapter<ProgressState> {
    public final ClassSessionDialog host;

    public SubjectSpinnerAdapter(ClassSessionDialog host, Context context, int resourceId, List<ProgressState> items) {
        super(context, resourceId, items);
        this.host = host;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast holds only when resourceId is a layout whose root is a TextView, which
        // ArrayAdapter needs when it is given no field id.
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setGravity(Gravity.CENTER);
        // Set after the base call, so it replaces the toString text the base put there.
        textView.setText(getItem(position).message);
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // The closed row uses 13 sp text and keeps the layout's gravity, while the drop-down rows
        // are centred.
        textView.setTextSize(13.0F);
        textView.setText(getItem(position).message);
        return textView;
    }
}
