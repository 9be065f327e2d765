package app.quiz.assessment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Handles item clicks in the floating answer item list
 * of the DND question.
 */
public class DndOptionClickListener implements AdapterView.OnItemClickListener {
	public final DndOptionFragment dndFragment;			//fragment that hosts the option list
	
	public DndOptionClickListener(DndOptionFragment dndOptionFragment)
	{
		dndFragment = dndOptionFragment;
	}
	
	/**
	 * Marks the clicked item as selected, updates the answer adapter
	 * and hides the floating list.
	 * 
	 * @param position - the index of the clicked item.
	 */
	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id)
	{
		v.setSelected(true);
		
		RelativeLayout optionItemTemplate = (RelativeLayout)v;
		// The item view must be a RelativeLayout whose first child is the TextView holding the
		// option text, or the casts throw.
		TextView optionItemText = (TextView)optionItemTemplate.getChildAt(0);
		String answerText =  optionItemText.getText().toString();
		
		dndFragment.answerAdapter.updateOption(position, answerText);
		dndFragment.answerAdapter.notifyDataSetChanged();
		
		
		// Both views end INVISIBLE and keep their space; showFloatingList makes them VISIBLE
		// again.
		dndFragment.answerItemList.setVisibility(View.GONE);
		dndFragment.answerItemList.setVisibility(View.INVISIBLE);
		dndFragment.floatingContainer.setVisibility(View.INVISIBLE);
	}
}
