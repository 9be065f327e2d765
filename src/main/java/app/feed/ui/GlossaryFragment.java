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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.GlossaryDbManager;
import app.ui.adapters.TopicAdapter;

import com.bradenor.dalbetro.activity.LessonGlossaryTerms;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

/**
 * Fragment to display the list of lessons whose glossary terms can be opened.
 * It also sets up a search view in the options menu.
 */
public class GlossaryFragment extends Fragment implements TopicAdapter.OnItemClickListener {
    /**
     * The tag is this class's name; GlossarySearchListener
     * reads it.
     */
    public static String TAG = GlossaryFragment.class.getSimpleName();

    public ArrayList<Lesson> lessons;
    public ArrayList<String> lessonNames;
    public ArrayList<Integer> lessonIds;

    public TopicAdapter adapter;
    /**
     * Stays 2 when the activity intent carries no extras.
     */
    public int subjectId = 2;

    @Override
    public void onItemClick(int position) {
        // When a lesson item is clicked, navigate to the LessonGlossaryTerms activity.
        Intent intent = new Intent(getActivity(), LessonGlossaryTerms.class);
        // lessonIds follows adapter row order, so the clicked position indexes it directly.
        intent.putExtra("lessonId", lessonIds.get(position));
        intent.putExtra("SUBJECT_ID", subjectId);
        String msg = "subjectId: lesson specific:" + subjectId;
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = ViewGroup.class.cast(inflater.inflate(R.layout.fragment_specific_grossarylist, container, false));

        // Initialize the GlossaryDbManager with the hosting activity.
        GlossaryDbManager dbManager = new GlossaryDbManager(getActivity());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        LinearLayoutManager layout = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(layout);

        // Retrieve the selected subjectId from the activity's Intent extras.
        Bundle b = getActivity().getIntent().getExtras();
        if (b != null){
            // If extras exist but lack SUBJECT_ID, getInt returns 0, which takes the non-2 branch
            // below.
            subjectId = b.getInt("SUBJECT_ID");
        }

        Prefs prefs = Prefs.getInstance(this.getContext());
        String selLessonIds;
        // Subject 2 reads the science lesson ids; every other subject reads the solved-question
        // ids. They are used only by the Indonesia filter.
        if (subjectId == 2) {
            selLessonIds = prefs.getGradeLessonIdsScience();
        } else {
            selLessonIds = prefs.getSolvedQuestion();
        }
        String msg = "Indo build > selLessonIds : " + selLessonIds;
        // Only Indonesia filters lessons by the stored ids; other countries list every lesson of
        // the subject.
        if(prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            lessons = LessonHomeItem.loadLessonsFiltered(getContext(), subjectId, selLessonIds);
        } else {
            lessons = LessonHomeItem.loadLessons(getContext(), subjectId);
        }

        lessonNames = new ArrayList<>();
        lessonIds = new ArrayList<>();

        // Extract lesson names and IDs from the list of lessons.
        for (Lesson l : lessons) {
            lessonNames.add(l.lessonName);
        }

        for (Lesson l : lessons) {
            lessonIds.add(l.lessonId);
        }

        // Initialize the TopicAdapter and set it on the RecyclerView.
        adapter = new TopicAdapter(getContext(), lessonNames, lessonIds, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_glossary, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        // Initialize SearchManager to handle search queries.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        SearchView mSearchView = null;
        if (searchMenuItem != null) {
            mSearchView = (SearchView) searchMenuItem.getActionView(); // Get the SearchView instance.
        }

        // Configure SearchView if it is not null.
        if (mSearchView != null) {
            // Search settings come from the hosting activity's component; query text then goes to
            // GlossarySearchListener.
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            GlossarySearchListener searchListener =
                    new GlossarySearchListener(this);
            mSearchView.setOnQueryTextListener(searchListener); // Set the search listener for query text changes.
        }
    }
}
