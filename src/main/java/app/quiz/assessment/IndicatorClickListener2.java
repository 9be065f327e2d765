/*
 * Jumps the quiz to the question whose indicator was tapped. It updates that indicator, switches
 * the page and then highlights it, in that order.
 */
package app.quiz.assessment;

import android.view.View;

public class IndicatorClickListener2 implements View.OnClickListener {
    public final PreTestFragment quiz;
    public final int index;

    public IndicatorClickListener2(PreTestFragment quizAssessment, int i) {
        this.quiz = quizAssessment;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        this.quiz.updateIndicator(this.index);
        this.quiz.onPageChanged(this.index);
        this.quiz.highlightIndicator(this.index);
    }
}
