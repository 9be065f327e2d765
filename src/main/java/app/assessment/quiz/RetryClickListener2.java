/*
 * Acts like the previous button: it saves the current index as the last index, decrements the
 * current index and calls the fragment's onPrevClicked.
 */
package app.assessment.quiz;

import android.view.View;

public class RetryClickListener2 implements View.OnClickListener {

	public final PrePostTestFragment fragment;

	public RetryClickListener2(PrePostTestFragment container){
		fragment = container;
	}
	
	@Override
	public void onClick(View view) {
		PrePostTestFragment.setLastIndex(fragment,PrePostTestFragment.getCurrentIndex(fragment));
		PrePostTestFragment.decrementCurrentIndex(fragment);
		fragment.onPrevClicked();

	}

}
