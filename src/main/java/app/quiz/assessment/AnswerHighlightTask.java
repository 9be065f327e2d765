/*
 * Posted by OptionsFragment in mode 2 for each correct option. It turns that option's answer text
 * white, then calls performClick on the card so the card's OptionToggleListener2 runs.
 */
package app.quiz.assessment;

import android.graphics.Color;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class AnswerHighlightTask implements Runnable {

    public final OptionsFragment host;
    public final int index;

    public AnswerHighlightTask(OptionsFragment host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void run() {
        TextView txtView = (TextView) OptionsFragment.getOptionViews(host)[index].findViewById(R.id.quizAnwerStr);
        txtView.setTextColor(Color.WHITE);
        OptionsFragment.getOptionViews(host)[index].performClick();
    }
}
