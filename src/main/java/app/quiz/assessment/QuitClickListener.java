/*
 * Quit button handler for FormativeTestFragment. It refreshes the host's preference instance, then
 * saves the current question's attempt from ResourceUtil.attemptQuestion. After that it builds and
 * shows a confirmation QuizDialog. The dialog's right button gets CloseQuizClickListener and its
 * left button gets DismissClickListener2.
 */
package app.quiz.assessment;

import android.view.View;

import app.core.ResourceUtil;
import app.dialogs.QuizDialog;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import common.util.OutlineHelper;

public class QuitClickListener implements View.OnClickListener {
    public final FormativeTestFragment host;


    public QuitClickListener(FormativeTestFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        host.mPrefs = Prefs.getInstance(host.getActivity());
        OutlineHelper.newBuilderWithString("").append(host.mPrefs.getFormativeQuestionCount()).append(" ").append(host.questionCount).toString();

        // The attempt is saved before the dialog opens, so the save happens whichever button is
        // chosen afterwards.
        host.saveAttempt(host.currentIndex, ResourceUtil.attemptQuestion);

        String[] dialogContent = new String[]{"Quit", "Do you really want to quit?", "", "BACK TO THE TEST", "YES, QUIT"};
        host.sessionDialog = new QuizDialog(host.getActivity(), null,
                R.layout.quiz_box_dialog_layout_normal, 700, 360,
                R.drawable.sad, R.drawable.neg_button, R.drawable.pos_button, dialogContent);

        host.sessionDialog.findViewById(R.id.quitDialogRightBtn).setOnClickListener(new CloseQuizClickListener(host));
        host.sessionDialog.findViewById(R.id.quizDialogLeftBtn).setOnClickListener(new DismissClickListener2(host));

        host.sessionDialog.show();
    }

}
