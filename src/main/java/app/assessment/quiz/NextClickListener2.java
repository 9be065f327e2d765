/*
 * Advances the PrePostTestFragment one question. It saves the current index as the last index
 * before incrementing it, then calls onNextClicked so the fragment can react.
 */
package app.assessment.quiz;

import android.view.View;

public class NextClickListener2 implements View.OnClickListener {

	public final PrePostTestFragment fragment;

	public NextClickListener2(PrePostTestFragment container){
		fragment = container;
	}
	@Override
	public void onClick(View view) {
		PrePostTestFragment.setLastIndex(fragment,PrePostTestFragment.getCurrentIndex(fragment));
		PrePostTestFragment.incrementCurrentIndex(fragment);
		fragment.onNextClicked();
	}
}
