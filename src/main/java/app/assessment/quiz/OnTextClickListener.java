/*
 * Callback that receives a clicked view together with its text.
 */
package app.assessment.quiz;

import android.view.View;

public interface OnTextClickListener {
	public void onTextClick(View v, String text);
}
