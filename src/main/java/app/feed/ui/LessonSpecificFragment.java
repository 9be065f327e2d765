/*
 * Bookmarks tab listing a subject's lessons. onCreateView reads SUBJECT_ID from the arguments,
 * loads that subject's lessons and binds them to a BookmarkLessonAdapter, which also gets the
 * activity and the subject id.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.BookmarkLessonAdapter;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;

import java.util.ArrayList;

/**
 * Lesson-specific tab of the bookmark screen: the subject's lessons; a lesson opens its bookmarks.
 */
public class LessonSpecificFragment extends Fragment {

    public ArrayList<Lesson> lessons;
    public BookmarkLessonAdapter adapter;
    public int subjectId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_specific_grossarylist, container, false);
        if (getArguments() != null) {
            // With no arguments, subjectId keeps its default of 0, and lessons are loaded for that
            // value.
            subjectId = getArguments().getInt("SUBJECT_ID");
        }
        // Loaded again each time the view is created, not kept across view re-creation.
        lessons = LessonHomeItem.loadLessons(getContext(), subjectId);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookmarkLessonAdapter(getActivity(), lessons, subjectId);
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
