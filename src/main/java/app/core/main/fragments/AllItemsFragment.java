/*
 * Fills a ListView from one of two sources, chosen by the host activity. For bookmarks it reads
 * the SUBJECT_ID argument's bookmarks through BookmarkNoteDao on an opened ActivityDbManager. For
 * the glossary it reads every item from GlossaryDao. The adapter and the glossary lists are static
 * fields that each load replaces, so hosts see the data of whichever instance loaded last.
 */
package app.core.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.assessment.model.BookmarkItem;
import app.assessment.model.GlossaryItem;
import app.dao.BookmarkNoteDao;
import app.database.ActivityDbManager;
import app.db.dao.GlossaryDao;
import app.ui.adapters.BookmarkListAdapter;
import app.ui.adapters.HtmlTextAdapter;

import com.bradenor.dalbetro.activity.BookmarkActivity;
import com.bradenor.dalbetro.activity.GlossaryOpen;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * First tab of the bookmark and glossary screens: every bookmark of the subject in
 * BookmarkActivity, every glossary term in GlossaryActivity. The hosts filter the list through the
 * static adapter and item lists.
 */
public class AllItemsFragment extends Fragment {

    public static String TAG = "AllItemsFragment";
    public static String tag = TAG;
    /**
     * Stays null until a load has run; after that it belongs to whichever load ran most recently.
     */
    public static BaseAdapter adapter;
    public static ArrayList<GlossaryItem> allItems = new ArrayList<>();
    public static ArrayList<GlossaryItem> filteredItems = new ArrayList<>();
    public ArrayList<BookmarkItem> bookmarks = new ArrayList<>();
    public ListView listView;
    public int subjectId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bookamrklist, container, false);
        if (getArguments() != null) {
            // Without arguments subjectId stays 0, and that 0 is what getBookmarksBySubject and
            // GlossaryOpen receive.
            subjectId = getArguments().getInt("SUBJECT_ID");
        }
        listView = (ListView) rootView.findViewById(android.R.id.list);
        listView.setEmptyView(rootView.findViewById(R.id.empty));
        rootView.findViewById(R.id.quickscroll).setVisibility(View.GONE);
        // Any host other than BookmarkActivity gets the glossary.
        if (getActivity() instanceof BookmarkActivity) {
            loadBookmarks();
        } else {
            loadGlossary();
        }
        return rootView;
    }

    public void loadBookmarks() {
        ActivityDbManager manager = new ActivityDbManager(getActivity());
        try {
            // close runs in finally, so the database is released even when the query throws; the
            // adapter is built only after a successful read.
            manager.open(false);
            bookmarks = new BookmarkNoteDao(manager.db).getBookmarksBySubject(subjectId);
        } finally {
            manager.close();
        }
        adapter = new BookmarkListAdapter(getActivity(), bookmarks);
        listView.setAdapter(adapter);
    }

    /**
     * filteredItems is the list the adapter shows; GlossaryActivity refills it from allItems.
     */
    public void loadGlossary() {
        final GlossaryDao dao = new GlossaryDao(getActivity());
        ArrayList<GlossaryItem> items = dao.getAllGlossaryItems();
        // A null result from the DAO becomes an empty list, so the adapter always has a list and
        // the empty view can show.
        allItems = items != null ? items : new ArrayList<GlossaryItem>();
        // filteredItems is a separate copy, so changing it while filtering leaves allItems whole.
        filteredItems = new ArrayList<>(allItems);
        adapter = new HtmlTextAdapter(filteredItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked item is taken from the row view's tag, not from filteredItems by
            // position.
            GlossaryItem item = (GlossaryItem) view.getTag();
            Intent intent = new Intent(getActivity(), GlossaryOpen.class);
            intent.putExtra("GLOSSARY_TITLE", item.title);
            intent.putExtra("GLOSSARY_DEF", item.definition);
            // The lesson id is looked up by word on each click, through the DAO captured when the
            // glossary was loaded.
            intent.putExtra("lessonId", dao.getLessonIdByWord(item.word));
            intent.putExtra("subjectId", subjectId);
            startActivity(intent);
        });
    }
}
