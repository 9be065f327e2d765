/*
 * Click handler for a slot box in DndOptionFragment. It stores the box's row position as the
 * answer adapter's selectedIndex, then calls showFloatingList to place and show the floating list
 * next to that box.
 */
package app.quiz.assessment;

import android.view.View;

public class OptionBoxClickListener implements View.OnClickListener
{
	public final DndOptionFragment fragment;
	public final int optionIndex;
	public final View optionView;
	
	public OptionBoxClickListener(DndOptionFragment dndFragment,int position,View optionBox)
	{
		fragment = dndFragment;
		optionIndex = position;
		optionView = optionBox;
	}
	
	@Override
	public void onClick(View v)
	{
		fragment.answerAdapter.selectedIndex = optionIndex;
		
		fragment.showFloatingList(optionView,optionView.getMeasuredWidth());
	}
}
