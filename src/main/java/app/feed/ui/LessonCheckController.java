/*
 * Notes tab that lists a subject's lessons, each with a checkbox. onCreateView reads SUBJECT_ID,
 * loads the lessons, fills checkedStates in the same order and hands both lists to the adapter.
 * onResume refills that same checkedStates list and notifies the adapter. Checking a lesson opens
 * NotesLessonSpecificActivity for it; unchecking does nothing.
 */
package app.feed.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.BookmarkNoteDao;
import app.database.ActivityDbManager;
import app.ui.adapters.LessonNotesAdapter;

import com.bradenor.dalbetro.activity.NotesLessonSpecificActivity;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;

import java.util.ArrayList;

/**
 * Lesson-specific tab of the notes screen: the subject's lessons, those with notes checked. A
 * checked lesson opens its notes.
 */
public class LessonCheckController extends Fragment implements LessonNotesAdapter.OnLessonCheckedListener {

    public static String TAG = LessonCheckController.class.getSimpleName();
    public ArrayList<Lesson> lessons = new ArrayList<>();
    public ArrayList<Boolean> checkedStates = new ArrayList<>();
    public LessonNotesAdapter adapter;
    public int subjectId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notes_lessons_specific, container, false);
        if (getArguments() != null) {
            // Without arguments, subjectId stays 0.
            subjectId = getArguments().getInt("SUBJECT_ID");
        }
        lessons = LessonHomeItem.loadLessons(getContext(), subjectId);
        // Must come after loadLessons: one state is added per lesson, so index i of checkedStates
        // belongs to index i of lessons.
        loadCheckedStates();
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LessonNotesAdapter(getContext(), lessons, checkedStates, 0, this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notes may have been written or deleted meanwhile.
        loadCheckedStates();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A lesson is checked when table_notes holds at least one note of it.
     */
    public void loadCheckedStates() {
        // Cleared and refilled rather than replaced, so the list object given to the adapter is
        // the one that changes.
        checkedStates.clear();
        ActivityDbManager manager = new ActivityDbManager(getActivity());
        // close runs in finally even when open or a query throws.
        try {
            manager.open(false);
            BookmarkNoteDao dao = new BookmarkNoteDao(manager.db);
            for (Lesson lesson : lessons) {
                // The DAO takes the lesson id as a string. Any non-null result counts as the
                // lesson having notes.
                checkedStates.add(dao.getNotesByLesson(lesson.lessonId + "", subjectId, getActivity().getPackageName()) != null);
            }
        } finally {
            manager.close();
        }
    }

    public void onLessonChecked(int position, Boolean checked) {
        // Only a check opens the notes; an uncheck is ignored.
        if (!checked) {
            return;
        }
        Intent intent = new Intent(getActivity(), NotesLessonSpecificActivity.class);
        intent.putExtra("lessonId", lessons.get(position).lessonId);
        intent.putExtra("lessonName", lessons.get(position).lessonName);
        intent.putExtra("SUBJECT_ID", subjectId);
        startActivity(intent);
    }
}
