/*
 * Opens QuizQuestionaireActivity for one attempted quiz. The quiz's name, date and id are read
 * from the adapter's list when the card is tapped, not when the row was bound. If the captured
 * position no longer exists, the exception is printed and nothing opens.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class StartQuizClickListener implements View.OnClickListener  {
    public final AttemptedQuizAdapter adapter;
    public final int position;
    
    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(adapter.context, QuizQuestionaireActivity.class);
            intent.putExtra("QUIZ_FORMAT", 3);
            intent.putExtra("QUIZ_SET_ID", 0);
            intent.putExtra("QUIZ_SET_NAME", adapter.quizSets.get(position).getQuizName());
            // The date goes into the description extra, which matches the row showing the date in
            // its description field.
            intent.putExtra("QUIZ_SET_DESCRIPTION", adapter.quizSets.get(position).getDate());
            intent.putExtra("USER_QUIZ_SET_DETAIL_ID", adapter.quizSets.get(position).getQuizId());
            intent.putExtra("QUIZ_SET_DURATION", 0);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StartQuizClickListener(AttemptedQuizAdapter attemptedQuizAdapter, int i) {
        adapter = attemptedQuizAdapter;
        position = i;
    }
}
