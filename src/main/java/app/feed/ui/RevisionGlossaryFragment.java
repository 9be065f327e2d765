/*
 * Loads revision entries for one subject and shows them in a fast-scroll list; tapping an entry
 * opens a maths or science revision screen. The subject id comes from the arguments and defaults
 * to 2. The entries are either all revisions or only those matching stored lesson ids, depending
 * on the country code. onCreateView loads the revisions and onViewCreated attaches the adapter, so
 * the item click handler relies on both having run. The options menu hooks a search box to a
 * GlossarySearchListener3.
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

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.db.dao.RevisionRepository;
import app.gdx.helpers.ViewHelper;
import app.ui.adapters.RevisionAdapter;
import app.ui.adapters.TopicAdapter;

import com.bradenor.dalbetro.activity.MathsRevisionOpenedActivity;
import com.bradenor.dalbetro.activity.ScienceRevisionOpenedActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Revision;
import com.bradenor.dalbetro.preference.Prefs;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class RevisionGlossaryFragment extends androidx.fragment.app.Fragment implements TopicAdapter.OnItemClickListener {

    public ArrayList<Revision> revisions;
    public static RevisionRepository revisionDb;
    public static String TAG = "ea";
    /**
     * Refilled from revisions on each onCreateView; the adapter is given revisions itself, not
     * this copy.
     */
    public ArrayList<Revision> displayedRevisions = new ArrayList<>();
    public static RevisionAdapter revisionAdapter;
    /**
     * Kept as 2 when the fragment is created without arguments.
     */
    public int subjectId = 2;


    @Override
    public void onItemClick(int position) {

        Intent i;
        // Only subject 1 opens the maths screen; any other id, including the default 2, opens the
        // science screen.
        if (subjectId == 1) {
            i = new Intent(getActivity(), MathsRevisionOpenedActivity.class);
        } else {
            i = new Intent(getActivity(), ScienceRevisionOpenedActivity.class);
        }

        // position indexes revisions, the same list the adapter displays, so taps map to entries
        // in the same order.
        i.putExtra("revision", revisions.get(position));
        i.putExtra("SUBJECT_ID", subjectId);
        startActivity(i, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_grossarylist, container, false);

        if (getArguments() != null) {
            subjectId = getArguments().getInt("SUBJECT_ID");
        }
        String tag = TAG;
        new StringBuilder(ViewHelper.appendIntAndString(ViewHelper.newBuilderWithString("subjectId:"), subjectId, "subjectId--")).append(subjectId).toString();
        // Static, so each view creation replaces the repository and adapter shared by all
        // instances.
        revisionDb = new RevisionRepository(getActivity());

        Prefs prefs = Prefs.getInstance(getActivity());
        String tempLessonIds, selLessonIds;

        // Subject 2 uses the science id string; any other subject uses the solved-question string.
        if (subjectId == 2) {
            tempLessonIds = prefs.getGradeLessonIdsScience();
            selLessonIds = tempLessonIds;
        } else {
            tempLessonIds = prefs.getSolvedQuestion();
            selLessonIds = tempLessonIds;
        }

        String tempLessonIds11 = "Indo build > selLessonIds : " + selLessonIds;
        // Only the Indonesia country code, ignoring case, restricts revisions to the selected ids.
        if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            revisions = revisionDb.getRevisionsByIds(selLessonIds);
        } else {
            revisions = revisionDb.getRevisions();
        }

        // Clearing first stops a repeated onCreateView from appending duplicate entries.
        displayedRevisions.clear();
        for (Revision revision : revisions) {
            displayedRevisions.add(revision);
        }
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
        // The listener is attached only when both the menu item and its action view are present.
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            searchView.setOnQueryTextListener(new GlossarySearchListener3(this));
        }

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // revisions was set in onCreateView, which runs before this callback; a null result leaves
        // the list without an adapter.
        if (revisions != null) {
            revisionAdapter = new RevisionAdapter(getContext(), revisions, this);
            recyclerView.setAdapter(revisionAdapter);
        }

    }
}
