/*
 * A single shared, stateless long-click listener for quiz option views, which the private
 * constructor enforces. It forwards the view to QuizQuestionaireActivity.onOptionLongClick and
 * consumes the event.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public final class QuizLongClickListener implements View.OnLongClickListener {
  public static final QuizLongClickListener instance = new QuizLongClickListener();

  private QuizLongClickListener() {
  }

  @Override
  public final boolean onLongClick(View v) {
    QuizQuestionaireActivity.onOptionLongClick(v);
    return true;
  }
}
