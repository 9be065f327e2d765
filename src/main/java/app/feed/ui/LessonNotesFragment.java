/*
 * Lists one subject's lessons in a RecyclerView and opens the revision-terms screen for a tapped
 * lesson. onCreateView reads the subject id, picks a stored lesson-id string by subject, and loads
 * either a filtered or the full lesson list depending on the stored country. It then fills
 * parallel name and id lists in lesson order. openLessonTerms indexes those lists, so it only
 * works after onCreateView has run. The options menu attaches a search box to a
 * NotesSearchListener.
 */
package app.feed.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.RevisionRepository;
import app.gdx.helpers.ViewHelper;
import app.ui.adapters.LessonListAdapter;

import com.bradenor.dalbetro.activity.LessonRevisionTerms;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;
import java.util.List;

public class LessonNotesFragment extends Fragment implements LessonListAdapter.OnLessonClickListener {

    /**
     * Static, so each onCreateView replaces the repository and adapter shared by every instance of
     * this fragment.
     */
    public static RevisionRepository lessonDb;
    public static LessonListAdapter lessonAdapter;
    public ArrayList<Lesson> lessons;

    public static String TAG = GlossaryFragment.class.getSimpleName();

    public List<String> lessonNames;
    public List<Integer> lessonIds;

    public int subjectId;

    /**
     * position indexes lessonIds, which has the same order as the adapter's lesson list; a
     * position outside it throws IndexOutOfBoundsException.
     */
    public void openLessonTerms(int position) {
        Intent i = new Intent(getActivity(), LessonRevisionTerms.class);
        i.putExtra("lessonId", lessonIds.get(position));
        i.putExtra("SUBJECT_ID", subjectId);
        startActivity(i, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_notes_lessons_specific, container, false);

        lessonDb = new RevisionRepository(getActivity());
        lessonDb.getRevisions();

        ListView lv_lessons = (ListView) rootView.findViewById(android.R.id.list);

        // Without arguments subjectId keeps its current value, which is 0 on a fresh instance and
        // so takes the else branch below.
        if (getArguments() != null) {
            subjectId = getArguments().getInt("SUBJECT_ID");
        }
        ViewHelper.newBuilderWithString("subjectId: ").append(subjectId).toString();

        Prefs prefs = Prefs.getInstance(getContext());
        String tempLessonIds, selLessonIds;

        // Subject 2 reads the science lesson-id preference; every other subject id reads the
        // solved-question string instead.
        if (subjectId == 2) {
            tempLessonIds = prefs.getGradeLessonIdsScience();
            selLessonIds = tempLessonIds;
        } else {
            tempLessonIds = prefs.getSolvedQuestion();
            selLessonIds = tempLessonIds;
        }

        String tempLessonIds11 = "Indo build > selLessonIds : " + selLessonIds;
        // Only the Indonesia country code, matched ignoring case, limits the lessons to the
        // selected ids; every other country loads the whole subject.
        if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            lessons = LessonHomeItem.loadLessonsFiltered(getContext(), subjectId, selLessonIds);

        } else {
            lessons = LessonHomeItem.loadLessons(getContext(), subjectId);

        }

        lessonNames = new ArrayList<>();
        lessonIds = new ArrayList<>();
        // Both lists are filled in the order of lessons, so index i refers to the same lesson in
        // names, ids and the adapter.
        for (Lesson lesson : lessons) {
            lessonNames.add(lesson.lessonName);
        }

        for (Lesson lesson : lessons) {
            lessonIds.add(lesson.lessonId);
        }

        final RecyclerView recyclerView =
                (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment passes itself as the click listener, so the adapter reports taps back to
        // it.
        lessonAdapter = new LessonListAdapter(getContext(), lessons, subjectId, LessonNotesFragment.this);
        recyclerView.setAdapter(lessonAdapter);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_main_glossary, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        // The search listener is attached only when the menu item and its action view both exist.
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            searchView.setOnQueryTextListener(new NotesSearchListener(this));
        }

    }

}
