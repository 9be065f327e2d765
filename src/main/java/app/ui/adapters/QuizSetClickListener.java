/*
 * Starts the quiz screen for one quiz-set card. It passes the set's id, name, description and
 * question count, plus the adapter's school name, all read at click time.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class QuizSetClickListener implements View.OnClickListener
{

    public final QuizSetAdapter adapter;
    public final int position;

    public QuizSetClickListener(final QuizSetAdapter adapter, final int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            Intent intent = new Intent(adapter.context, QuizQuestionaireActivity.class);
            // QUIZ_FORMAT is always 0. QUIZ_SET_DURATION carries the set's question count, not a
            // separate duration value.
            intent.putExtra("QUIZ_FORMAT", 0);
            intent.putExtra("QUIZ_SET_ID", adapter.quizSets.get(position).getId());
            intent.putExtra("QUIZ_SET_NAME", adapter.quizSets.get(position).getName());
            intent.putExtra("QUIZ_SET_DESCRIPTION", adapter.quizSets.get(position).getDescription());
            intent.putExtra("QUIZ_SET_DURATION", adapter.quizSets.get(position).getQuestionCount());
            intent.putExtra("QUIZ_SET_SCHOOL", adapter.schoolName);
            adapter.context.startActivity(intent);
        }
        catch (Exception exception)
        {
            // Exceptions, such as a position past the end of the list, are printed, and no screen
            // is started.
            exception.printStackTrace();
        }
    }

}
