/*
 * On click, dismisses the PreTestFragment's dialog first and then asks the fragment to show its
 * result again.
 */
package app.assessment.quiz;

import android.view.View;

/**
 * 
 * <p>ClickListener class for Result Dialog Retry Button</p>
 * 
 */
public class DialogRetryClickListener implements View.OnClickListener {

	public final PreTestFragment fragment;

	public DialogRetryClickListener(PreTestFragment frag){
		fragment = frag;
	}

	@Override
	public void onClick(View view) {
		fragment.dialog.dismiss();
		fragment.showResult();
	}
}
