/*
 * Handles the click on a quiz result dialog. It first sets the quiz status to 4 and closes the
 * dialog, then picks the next screen. After a pre-test it opens the post-test screen, built from
 * the current quiz's format, description, topics, lesson and subject. Otherwise, if review is
 * enabled, it restarts the quiz activity with the answer list for review and finishes the current
 * one. If neither holds, only the status change and the dialog close take effect.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;
import com.bradenor.dalbetro.posttestReport.PostTestActivity;

import java.util.ArrayList;

public class QuizResultClickListener implements View.OnClickListener {

    public final QuizQuestionaireActivity activity;
    public final Dialog dialog;
    /**
     * Answer list for the review screen. It is stored in a Bundle as a Serializable, so its
     * elements must themselves be serializable for the intent to carry them.
     */
    public final ArrayList list;

    public QuizResultClickListener(QuizQuestionaireActivity activity, Dialog dialog, ArrayList list) {
        this.activity = activity;
        this.dialog = dialog;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        QuizQuestionaireActivity.setQuizStatus(activity, 4);
        dialog.dismiss();

        if(QuizQuestionaireActivity.isPreTest(activity)) {
            Intent intent = new Intent(activity, PostTestActivity.class);
            intent.putExtra("QUIZ_FORMAT", QuizQuestionaireActivity.getQuizFormat(activity));
            // For the post-test, the set id and duration are sent as 0 and the name is fixed to
            // "Post-Test" rather than copied from the current quiz.
            intent.putExtra("QUIZ_SET_ID", 0);
            intent.putExtra("QUIZ_SET_NAME", "Post-Test");
            intent.putExtra("QUIZ_SET_DESCRIPTION", QuizQuestionaireActivity.getQuizSetDescription(activity));
            intent.putExtra("QUIZ_SET_DURATION", 0);
            intent.putExtra("QUIZ_TOPICS", QuizQuestionaireActivity.getQuizTopics(activity));
            intent.putExtra("QUIZ_LESSON_NUM", QuizQuestionaireActivity.getLessonNum(activity));
            intent.putExtra("QUIZ_SUBJECT_ID", QuizQuestionaireActivity.getSubjectId(activity));
            intent.putExtra("QUIZ_LESSON_ID", QuizQuestionaireActivity.getLessonId(activity));
            // Position is the lesson number minus one, so lesson 3 maps to position 2.
            intent.putExtra("QUIZ_LESSON_POSITION",QuizQuestionaireActivity.getLessonNum(activity)-1);
            activity.startActivity(intent);
        } else if(QuizQuestionaireActivity.isReviewEnabled(activity)){
            Intent intent = new Intent(activity, QuizQuestionaireActivity.class);
            intent.putExtra("QUIZ_FORMAT", QuizQuestionaireActivity.getQuizFormat(activity));
            intent.putExtra("QUIZ_SET_ID", 0);
            intent.putExtra("QUIZ_SET_NAME", QuizQuestionaireActivity.getQuizSetName(activity));
            intent.putExtra("QUIZ_SET_DESCRIPTION", QuizQuestionaireActivity.getQuizSetDescription(activity));
            intent.putExtra("QUIZ_LESSON_NUM", QuizQuestionaireActivity.getLessonNum(activity));
            intent.putExtra("QUIZ_LESSON_ID", QuizQuestionaireActivity.getLessonId(activity));
            intent.putExtra("QUIZ_LESSON_POSITION", QuizQuestionaireActivity.getLessonNum(activity)-1);
            intent.putExtra("QUIZ_SUBJECT_ID", QuizQuestionaireActivity.getSubjectId(activity));
            intent.putExtra("QUIZ_TOPICS", QuizQuestionaireActivity.getQuizTopics(activity));
            // The review list travels inside a nested Bundle stored under "BUNDLE", not as a
            // direct extra, so the receiving screen has to read that Bundle first.
            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("QUIZ_REVIEW_LIST", list);
            intent.putExtra("BUNDLE", bundleObject);
            activity.startActivity(intent);
            // Only the review path calls finish here; the post-test path starts the new screen
            // without finishing this one.
            activity.finish();
        }
    }
}
