/*
 * Click listener that closes the given dialog and then finishes the activity hosting the
 * QuizScreen; the screen must still be attached when the click arrives.
 */
package app.assessment.quiz;

import android.app.Dialog;
import android.view.View;

public class DismissAndFinishClickListener implements View.OnClickListener {
    public final QuizScreen owner;
    public final Dialog dialogBox;

    public DismissAndFinishClickListener(QuizScreen postTest, Dialog _dialog) {
        owner = postTest;
        dialogBox = _dialog;
    }

    @Override
    public void onClick(View view) {
        dialogBox.dismiss();
        owner.getActivity().finish();
    }
}
