/*
 * Backs a list of string choices for an adapter view. The row count comes from the items list, and
 * every row view is built by the ItemViewFactory, which gets this adapter, the inflater, the
 * position, all items and the selected choice ids, with null for both correct-answer arguments.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

/**
 * Adapter whose item views are created by an {@link ItemViewFactory}.
 */
public class ChoiceAdapter extends BaseAdapter{
	
	public ArrayList<Integer> indexList;
	public ArrayList<String> items;
	public LayoutInflater inflater;
	public ItemViewFactory viewFactory;
	/**
	 * May stay null when nothing is selected; it is passed to the factory exactly as given.
	 */
	public ArrayList<Integer> selectedIds = null;

	public ChoiceAdapter(ArrayList<String> list, LayoutInflater inflater,
			int layout, ItemViewFactory viewFactory, ArrayList<Integer> selectedChoiceIds) {
		this.items = list;
		this.inflater = inflater;
		this.viewFactory = viewFactory;
		int count = items.size();
		selectedIds = selectedChoiceIds ;
		if(selectedIds!=null){
			StringBuilder b = ViewHelper.newBuilderWithString("");
			ViewHelper.addObjectToList(selectedIds, b);
		}
		indexList = new ArrayList<Integer>();
		for(int i = 0; i<count; i = ViewHelper.addAndAdvance(-1, indexList, i, 1)){
			ViewHelper.logIndex("", i);
		}
	}

	/**
	 * The count is the size of the items list; indexList is not consulted here.
	 */
	@Override
	public int getCount() {
		StringBuilder b = ViewHelper.newBuilderWithString("");
		ViewHelper.addObjectToList(items, b);
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed, and every id is 0, so rows are known only by their position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi") @Override
	public View getView(int pos, View oldView, ViewGroup parent){
		ViewHelper.logIndex("", pos);
		// Every row, fresh or recycled, is built by the factory for this position.
		return viewFactory.createView(this, inflater, pos, items, selectedIds, null, null);
	}	
}
