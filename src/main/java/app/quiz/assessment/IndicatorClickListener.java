/*
 * On a tap, updates the parent PostTestFragment's indicator at this fixed position, moves to that
 * question and highlights the indicator, in that order.
 */
package app.quiz.assessment;

import android.view.View;

public class IndicatorClickListener implements View.OnClickListener
{
	public final PostTestFragment parent;
	public final int position;
	
	public IndicatorClickListener(PostTestFragment parent, int position)
	{
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void onClick(View p1)
	{
		parent.updateIndicator(position);
		parent.gotoQuestion(position);
		parent.highlightIndicator(position);
	}
}
