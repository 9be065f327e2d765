/*
 * Submits a post-test from the confirmation dialog: records the answer, counts an attempt for the
 * lesson, closes the dialog, updates the score, turns startTime into elapsed milliseconds, starts
 * a background ScoreSubmitTask and shows the result dialog.
 */
package app.assessment.quiz;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

public class SubmitPostTestListener implements View.OnClickListener {
  
  public final QuizScreen owner;
  public final Dialog dialog;
  
  public SubmitPostTestListener(QuizScreen fragment, Dialog dialog) {
    owner = fragment;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v) {
    owner.recordAnswer();
    owner.prefs.incrementPstAttempted(owner.details.getLessonId());
    dialog.dismiss();
    owner.nextView.setText("Next");
    owner.updateScore(owner.correctCount);
    // From here on startTime holds the time spent since it was set, not a clock reading.
    owner.startTime = System.currentTimeMillis()
        - owner.startTime;
    int score = owner.score;
    int total = owner.topicIds.length;
    // The score is divided by the number of topic ids, so a score of 3 with 4 topic ids gives
    // 0.75, which Math.round makes 1.
    float scorePercentage = (float) score / total;
    int finalScoreFormatted = Math.round(scorePercentage);
    // Subject id 1 submits topicIds; every other subject submits topicsIds.
    if (owner.details.getSubjectId() == 1) {
      (new ScoreSubmitTask(owner.getActivity(), owner.details,
          finalScoreFormatted, owner.startTime,
          owner.topicIds, "posttest"))
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      (new ScoreSubmitTask(owner.getActivity(), owner.details,
          finalScoreFormatted, owner.startTime,
          owner.topicsIds, "posttest"))
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    owner.showResultDialog(scorePercentage,
        String.valueOf(finalScoreFormatted));
  }
  
}
