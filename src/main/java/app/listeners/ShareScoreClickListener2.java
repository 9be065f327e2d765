/*
 * Opens ShareScoreActivity from the quiz screen, passing the shown result text, the quiz set
 * description and lesson ID read from the quiz activity, and "quiz" as the source activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;
import com.bradenor.dalbetro.activity.ShareScoreActivity;

public class ShareScoreClickListener2 implements View.OnClickListener {
  public final QuizQuestionaireActivity activity;
  public final TextView resultView;

  public ShareScoreClickListener2(QuizQuestionaireActivity activity, TextView resultView) {
    this.activity = activity;
    this.resultView = resultView;
  }

  @Override
  public void onClick(View v) {
    Intent shareScoreAct = new Intent(activity, ShareScoreActivity.class);
    // Read at click time, so it carries whatever the result view shows at that moment.
    shareScoreAct.putExtra("txt_result", resultView.getText().toString());
    shareScoreAct.putExtra("quizset_description",
        QuizQuestionaireActivity.getQuizsetDescription(activity)
    );
    shareScoreAct.putExtra("lessonId",
        QuizQuestionaireActivity.getLessonId(activity)
    );
    shareScoreAct.putExtra("activity", "quiz");
    activity.startActivity(shareScoreAct);
  }
}
