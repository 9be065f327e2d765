/*
 * Jumps a formative test to a fixed question index on tap: it selects that index's indicator,
 * reports the index change, then shows the indicator as pressed.
 */
package app.quiz.assessment;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
	public final FormativeTestFragment resultFragment;
	public final int index;

	public RetryClickListener(FormativeTestFragment resultFragment, int index) {
		this.resultFragment = resultFragment;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
	
			resultFragment.selectIndicator(index);
			resultFragment.onIndexChanged(index);
			resultFragment.setIndicatorPressed(index);
	
		
	}
}
