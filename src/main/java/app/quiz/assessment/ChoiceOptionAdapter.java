/*
 * Feeds a list widget with one row per option id in items, and each row is built by the
 * QuizViewFactory from this adapter, the ids and the optional positions list. The constructor
 * stores references to the caller's lists rather than copies, so later changes the caller makes to
 * them show up in the rows.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

public class ChoiceOptionAdapter extends BaseAdapter {

	public ArrayList<String> items;
	public LayoutInflater inflater;
	public ArrayList<Integer> counts;
	public QuizViewFactory renderer;
	public ArrayList<Integer> positions;

	/**
	 * correctPosition may be null; it is stored as positions and handed on unchanged to the
	 * factory for every row.
	 */
	public ChoiceOptionAdapter(ArrayList<String> randomizedOptionIds,
			LayoutInflater layoutInflater,
			int numberOfCharactersFittingPerLine, QuizViewFactory viewRenderer,ArrayList<Integer> correctPosition ) {
		positions=null;
		counts = new ArrayList<Integer>();
		items = randomizedOptionIds;
		
		inflater = layoutInflater;
		renderer = viewRenderer;
		int optionCount = items.size();
		
		positions=correctPosition;
		if(positions!=null) {
			StringBuilder button_id = ViewHelper.newBuilderWithString("");
			ViewHelper.addObjectToList(positions, button_id);
		}
		// The loop advances by the value ViewHelper.addIntToList returns rather than by a plain
		// increment, so the number of passes depends on that helper.
		for (int optionIndex = 0; optionIndex < optionCount; optionIndex = ViewHelper.addIntToList(
				-1, counts, optionIndex, 1)) {
			ViewHelper.concatInt("", optionIndex);
		}
		
	}
	
	
	@Override
	public int getCount() {
		StringBuilder button_id = ViewHelper.newBuilderWithString("");
		ViewHelper.addObjectToList(items, button_id);
		return items.size();
	}

	/**
	 * Rows carry no item object and no stable id, so the list knows them only by position.
	 */
	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {
		ViewHelper.concatInt("", index);
		// Every row, fresh or recycled, is built by the factory for this index.
		if(convertView==null) {
			// The text and extra-id lists are passed as null, so the factory has to accept nulls
			// for those two arguments.
			return renderer.createChoiceOptionView(this, inflater, index,
					items, positions,null,null);
		} else {
			return renderer.createChoiceOptionView(this, inflater, index,
					items, positions,null,null);
		}
	}
}
