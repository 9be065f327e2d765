/*
 * Shows the bookmarked notes for one subject in a list. onCreateView reads the subject id from the
 * arguments, loads the notes through BookmarkNoteDao over a database opened by ActivityDbManager,
 * and binds them to the list with a NotesListAdapter. onResume repeats the load and builds a new
 * adapter, so returning to the screen re-queries the database. The options menu adds a search view
 * whose query listener is GlossarySearchListener2.
 */
package app.feed.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.ListFragment;

import app.assessment.model.NoteItem;
import app.dao.BookmarkNoteDao;
import app.database.ActivityDbManager;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.libraries.lisviewIndexer.QuickScroll;

import app.ui.adapters.NotesListAdapter;

import java.util.ArrayList;

/**
 * Glossary Fragment
 */
public class GlossaryFragment2 extends ListFragment {

	public static String TAG = "S";
	public ListView listView;
	/**
	 * Static, so all instances share it; each onCreateView and onResume replaces it with a fresh
	 * adapter.
	 */
	public static NotesListAdapter glossaryAdapter;
	public QuickScroll quickScroll;
	/**
	 * loadGlossary replaces this list with the DAO's result instead of filling it. An adapter
	 * built earlier keeps the old list, so callers rebuild the adapter after every load.
	 */
	public ArrayList<NoteItem> glossaryItems = new ArrayList<NoteItem>();
	public int subjectId;

	/** Function to load bookmarks */
	public void loadGlossary() {
		// Bookmarks Table
		glossaryItems.clear();
		// Declared outside the try so the finally block can close the manager even when opening it
		// or the query throws.
		ActivityDbManager manager = null;
		try {
			manager = new ActivityDbManager(getActivity());
			manager.open(true);
			BookmarkNoteDao bookmarkNoteDao = new BookmarkNoteDao(
					manager.db);

			String message = "subjectId" + subjectId;
			// If any step throws, the list keeps the cleared state from above, and the screen
			// shows an empty list.
			glossaryItems = bookmarkNoteDao.getNotesBySubject(subjectId, getActivity().getPackageName());
		} catch (Exception e) {
			String message = "Error in database database--->"
					+ e;
		} finally {
			// Null only when the constructor itself failed, since the manager is assigned before
			// anything else can throw.
			if (manager != null)
				manager.close();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_bookamrklist, container, false);
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			// Bundle.getInt returns 0 when the key is absent; without arguments the field also
			// keeps its default of 0.
			subjectId = bundle.getInt("SUBJECT_ID");
		}

		listView = (ListView) rootView.findViewById(android.R.id.list);
		// Must run before the adapter is built, because loading replaces the list object the
		// adapter is given.
		loadGlossary();
		// initialize adapter
		glossaryAdapter = new NotesListAdapter(getActivity(), glossaryItems);

		// Set adapter to the listview
		listView.setAdapter(glossaryAdapter);

		quickScroll = (QuickScroll) rootView.findViewById(R.id.quickscroll);
		// The quick-scroll index from the shared layout is not used on this screen.
		quickScroll.setVisibility(View.GONE);

		return rootView;

	}

	@Override
	public void onPause() {
		super.onPause();
		String message = TAG + " on pause";
	}

	@Override
	public void onResume() {
		super.onResume();
		String message = TAG + " on resume";
		// On first display onResume also follows onCreateView, so the data is loaded a second
		// time; later resumes pick up notes changed elsewhere.
		loadGlossary();
		// initialize adapter
		glossaryAdapter = new NotesListAdapter(getActivity(), glossaryItems);

		// Set adapter to the listview
		listView.setAdapter(glossaryAdapter);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_main_glossary, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		SearchManager searchManager = (SearchManager) getActivity()
				.getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = null;
		// findItem returns null if the inflated menu has no item with this id. getActionView
		// returns null if the item has no action view; both cases skip the search setup.
		if (searchItem != null) {
			searchView = (SearchView) searchItem.getActionView();
		}
		if (searchView != null) {
			searchView.setSearchableInfo(searchManager
					.getSearchableInfo(getActivity().getComponentName()));
			// Both callbacks of the listener return true, so the SearchView treats each query as
			// handled.
			searchView.setOnQueryTextListener(new GlossarySearchListener2(this));
		}
	}
}
