/*
 * Click handler that only dismisses the dialog held by the given PostTestFragment and leaves its
 * activity running.
 */
package app.quiz.assessment;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener
{
	public final PostTestFragment dialog;
	
	public DismissDialogClickListener(PostTestFragment endDialogFragment)
	{
		dialog = endDialogFragment;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.dialog.dismiss();
	}
	
}
