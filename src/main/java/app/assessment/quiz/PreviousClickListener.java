/*
 * Moves the PrePostTestFragment back one question. It saves the current index as the last index
 * before decrementing it, then calls onPrevClicked so the fragment can react.
 */
package app.assessment.quiz;

import android.view.View;

public class PreviousClickListener implements View.OnClickListener {

	public final PrePostTestFragment fragment;
	
	public PreviousClickListener(PrePostTestFragment context) {
		this.fragment = context;
	}

	@Override
	public void onClick(View v) {
		PrePostTestFragment.setLastIndex(fragment, PrePostTestFragment.getCurrentIndex(fragment));
		PrePostTestFragment.decrementCurrentIndex(fragment);
		fragment.onPrevClicked();
	}

}
