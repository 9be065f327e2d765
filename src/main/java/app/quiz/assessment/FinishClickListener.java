/*
 * Click handler that finishes the post-test fragment's activity and then dismisses its dialog, in
 * that order.
 */
package app.quiz.assessment;

import android.view.View;

public class FinishClickListener implements View.OnClickListener
{
	public final PostTestFragment dialog;
	
	public FinishClickListener(PostTestFragment endDialogFragment)
	{
		dialog = endDialogFragment;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.getActivity().finish();
		dialog.dialog.dismiss();
	}
	
}
