/*
 * Backs a filterable list of notes, with getView filling one row per NoteItem from the notes list.
 * NoteFilter swaps that list for the matching notes through setNotes while reading the unchanged
 * filteredNotes. The static getters and setter let NoteFilter and NoteClickListener reach the
 * adapter's activity and lists. Each bound row gets a NoteClickListener that opens its note.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.assessment.model.NoteItem;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.List;

public class NotesListAdapter extends BaseAdapter implements Filterable {

    public Activity activity;
    public LayoutInflater inflater;
    public List<NoteItem> notes;
    /**
     * Set to the constructor's list and not changed by setNotes, so it stays the full source that
     * NoteFilter searches.
     */
    public List<NoteItem> filteredNotes;

    public NotesListAdapter(Activity activity, List<NoteItem> notes) {
        this.activity = activity;
        this.notes = notes;
        filteredNotes = this.notes;
    }

    public static Activity getActivity(NotesListAdapter adapter) {
        return adapter.activity;
    }

    public static List setNotes(NotesListAdapter adapter, List notes) {
        adapter.notes = notes;
        return notes;
    }

    public static List getFilteredNotes(NotesListAdapter adapter) {
        return adapter.filteredNotes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return (notes != null) ? notes.size() : 0;
    }

    @Override
    public Object getItem(int location) {
        return notes.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoteItem note = notes.get(position);
        ViewHelper.newBuilder("note > screendId : ").append(note.screenId)
                .append(" - lastVisit ").append(note.lastVisited)
                .toString();

        // The inflater is looked up on the first call and reused after that.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row view is refilled as it is; only a missing one is inflated.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.notes_list_row, null);

        LinearLayout listItem = (LinearLayout) convertView.findViewById(R.id.item_con);
        TextView noteName = (TextView) convertView.findViewById(R.id.NoteName);
        TextView topicTitle = (TextView) convertView.findViewById(R.id.screen_n_topic);
        TextView topicName = (TextView) convertView.findViewById(R.id.lessonNameNumber);
        TextView dateAndTime = (TextView) convertView.findViewById(R.id.date_n_time);
        ImageView noteHeaderImage = (ImageView) convertView.findViewById(R.id.noteHeaderImage);

        // icon values outside 1–6 clear the image, so a recycled view shows no earlier
        // icon.
        if (note.icon == 1) {
            noteHeaderImage.setImageResource(R.drawable.notes_icon_1);
        } else if (note.icon == 2) {
            noteHeaderImage.setImageResource(R.drawable.notes_icon_2);
        } else if (note.icon == 3) {
            noteHeaderImage.setImageResource(R.drawable.notes_icon_3);
        } else if (note.icon == 4) {
            noteHeaderImage.setImageResource(R.drawable.notes_icon_4);
        } else if (note.icon == 5) {
            noteHeaderImage.setImageResource(R.drawable.notes_icon_5);
        } else if (note.icon == 6) {
            noteHeaderImage.setImageResource(R.drawable.notes_icon_6);
        } else {
            noteHeaderImage.setImageDrawable(null);
        }

        // lastVisited is shown one-based: a stored 0 displays as "Screen 1". Line breaks in
        // the topic become spaces.
        topicTitle.setText(ViewHelper.newBuilder(note.topicName.replace("\n", " ") + " - Screen ").append(note.lastVisited + 1).toString());

        // When the stored country code equals "Indonesia", the label is the domain lesson number
        // looked up by lessonId plus the lesson name. Otherwise it is the lesson string resource
        // followed by lesson and lessonName, each after a space; for example, lesson 3 and
        // "Fractions" give the resource text followed by " 3 Fractions".
        if(Prefs.getInstance(activity.getBaseContext()).getCountryCode().equals("Indonesia"))
            topicName.setText(Prefs.getInstance(activity.getBaseContext()).getDomainLessonNumber(note.lessonId) + " " + note.lessonName);
        else
            topicName.setText(activity.getString(R.string.lesson).concat(ViewHelper.newBuilder(" ").append(note.lesson).append(" ").append(note.lessonName).toString()));

        dateAndTime.setText(note.options);
        noteName.setText(note.content);

        // Listeners are set on every bind, so a recycled row opens the note it now shows. Because
        // the name view has its own listener, it handles taps on itself instead of passing them up
        // to the row.
        noteName.setOnClickListener(new NoteNameClickListener(this));
        listItem.setOnClickListener(new NoteClickListener(this, note));

        return convertView;
    }


    @Override
    public Filter getFilter() {
        // A new NoteFilter is made on each call; it keeps no state of its own beyond the adapter.
        return new NoteFilter(this);
    }

}
