/*
 * Contract for building one choice row: from the adapter, inflater, position, all items and the
 * selected and correct choice data, it returns that row's view.
 */
package app.assessment.quiz;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

/**
 * Factory to create inflatable view from layouts
 *
 */
public interface ItemViewFactory{

	public View createView(ChoiceAdapter adapter, LayoutInflater inflater,
			int position, ArrayList<String> items, ArrayList<Integer> selectedChoiceIds
			, ArrayList<String> correctString, ArrayList<Integer> correctChoiceIds);
	
	
}
