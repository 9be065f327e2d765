package app.assessment.quiz;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

public class SubmitPostTestListener implements View.OnClickListener {
  
  public final PostTestFragment owner;
  public final Dialog dialog;
  
  public SubmitPostTestListener(PostTestFragment fragment, Dialog dialog) {
    owner = fragment;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v) {
    PostTestFragment.advanceQuestion(owner);
    PostTestFragment.getPrefs(owner).update(PostTestFragment.getDetails(owner).getId());
    dialog.dismiss();
    PostTestFragment.getNextView(owner).setText("Next");
    PostTestFragment.updateScoreFor(owner, PostTestFragment.getCorrectCount(owner));
    // Replaces the stored start time with the elapsed milliseconds, and that elapsed value is what
    // gets submitted.
    PostTestFragment.setStartTime(owner, System.currentTimeMillis()
        - PostTestFragment.getStartTime(owner));
    int score = PostTestFragment.getScore(owner);
    int total = PostTestFragment.getTopicIds(owner).length;
    // This is a fraction, not a percentage. For example, 7 of 10 gives 0.7, which rounds to 1, and
    // anything under 0.5 rounds to 0. With zero topics, 0/0 is NaN and rounds to 0, while a
    // positive score over zero rounds to Integer.MAX_VALUE.
    float scorePercentage = (float) score / total;
    int finalScoreFormatted = Math.round(scorePercentage);
    // Type 1 submits getTopicIds; every other type submits getTopicsIds.
    if (PostTestFragment.getDetails(owner).getType() == 1) {
      (new ScoreSubmitTask(owner.getActivity(), PostTestFragment.getDetails(owner),
          finalScoreFormatted, PostTestFragment.getStartTime(owner),
          PostTestFragment.getTopicIds(owner), "posttest"))
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      (new ScoreSubmitTask(owner.getActivity(), PostTestFragment.getDetails(owner),
          finalScoreFormatted, PostTestFragment.getStartTime(owner),
          PostTestFragment.getTopicsIds(owner), "posttest"))
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    PostTestFragment.showResultDialogFor(owner, scorePercentage,
        String.valueOf(finalScoreFormatted));
  }
  
}
