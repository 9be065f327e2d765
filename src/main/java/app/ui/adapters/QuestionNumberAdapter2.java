/*
 * Shows a row of numbered circles, one for each AdaptiveAttemptedQuestion, used to move between
 * the questions of a quiz screen. Each bind highlights the circle whose position equals
 * selectedIndex and colours the number blue, green or red from the question's recorded options and
 * answered flag. Tapping any other circle makes the QuizScreen held in callback slide its question
 * layout out. Twenty milliseconds later, a SlideInRunnable runs for the tapped position.
 * selectedIndex is assigned only in the constructor here, so the highlight moves only when other
 * code changes it and rebinds.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assessment.quiz.QuizScreen;
import app.assessment.quiz.SlideInRunnable;
import app.overlay.StateMarker;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AdaptiveAttemptedQuestion;

import java.util.ArrayList;

public class QuestionNumberAdapter2 extends RecyclerView.Adapter {

    
    /**
     * Held by reference; each circle's colour is read from this list when the circle is bound.
     */
    public ArrayList<AdaptiveAttemptedQuestion> questions;

    
    public class QuestionNumberHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        
        public TextView numberText;
        
        public RelativeLayout container;

        public QuestionNumberHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.txt_qusno);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_qno);
            itemView.setOnClickListener(this);
        }

        
        @Override
        public void onClick(View v) {
            // Clicking the circle that is already selected does nothing, so the current question
            // is not slid out and back in; nor does a tap that comes before the rebind of the last
            // one has laid the circles out again (no position).
            if(selectedIndex != getAdapterPosition() && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int clickedPosition = getAdapterPosition();
                // The callback given to the constructor must be a QuizScreen, or this cast
                // throws ClassCastException on click.
                QuizScreen fragment = (QuizScreen) callback;
                // slide the current question out, then show the clicked one
                fragment.animateView(R.anim.slide_out, 8, fragment.questionLayout);
                // The position is captured before posting, so the runnable uses the circle that
                // was tapped even if positions change during the delay.
                new Handler().postDelayed(new SlideInRunnable(fragment, clickedPosition), 20L);
            }
        }
    }

    
    /**
     * Declared as StateMarker, but the click handler uses it as a QuizScreen.
     */
    public StateMarker callback;
    
    public Context context;
    
    /**
     * Position of the highlighted circle; it starts at 0, so the first question is highlighted.
     */
    public int selectedIndex;

    public QuestionNumberAdapter2(ArrayList<AdaptiveAttemptedQuestion> questions, Context context, StateMarker callback) {
        this.questions = questions;
        this.callback = callback;
        this.context = context;
        this.selectedIndex = 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches set a background, so a recycled circle never keeps the highlight from its
        // previous position.
        if(selectedIndex == position) {
            ((QuestionNumberHolder) holder).container.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.circular_yellow_qnoheighlight));
        }
        else {
            ((QuestionNumberHolder) holder).container.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.circular_transparent_qnoheighlight));
        }
        // Null and empty option lists are treated alike. If either list has entries, the circle is
        // green when the question is answered and red otherwise. The circles are numbered from 1.
        AdaptiveAttemptedQuestion adaptiveAttemptedQuestion = questions.get(position);

        // questions without any recorded option stay blue
        if((adaptiveAttemptedQuestion.getOptionIds() == null ||  adaptiveAttemptedQuestion.getOptionIds().size() == 0) && (adaptiveAttemptedQuestion.getOptionLabels() == null ||  adaptiveAttemptedQuestion.getOptionLabels().size() == 0)) {
            ((QuestionNumberHolder) holder).numberText.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.circular_blue_qno));
        }
        else {
            ((QuestionNumberHolder) holder).numberText.setBackground(androidx.core.content.ContextCompat.getDrawable(context, adaptiveAttemptedQuestion.isAnswered() ? R.drawable.circular_green_qno : R.drawable.circular_red_qno));
        }
        ((QuestionNumberHolder) holder).numberText.setText(""+(position + 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_questionno, parent, false);
        return new QuestionNumberHolder(view);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
