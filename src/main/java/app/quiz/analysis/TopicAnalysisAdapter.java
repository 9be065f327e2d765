/*
 * Lists one card per topic for a single attempt, reading the per-topic results that
 * AttemptedQuizSetAdapter builds. Rows are fetched from the map by the key "Topic " plus position
 * plus one, so the map must hold exactly those keys from 1 up to its size. Each card is coloured
 * by the share of right answers and wires two links to the hosting context, which must implement
 * AnalysisActionListener: one to review the topic's questions, one to open a review by topic id.
 */
package app.quiz.analysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AttemptedQuizSetModel;

import java.util.HashMap;

public class TopicAnalysisAdapter extends RecyclerView.Adapter {

    /**
     * Set from the context cast in the constructor; receives both kinds of review request.
     */
    public AnalysisActionListener listener;
    public HashMap<String, AttemptedQuizSetModel> topicResults;
    public Context context;

    public TopicAnalysisAdapter(HashMap<String, AttemptedQuizSetModel> topicResults, Context context) {
        this.topicResults = topicResults;
        listener = (AnalysisActionListener) context;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflateLayout(parent, R.layout.row_topicwiseanalysis, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        try {
            // The model fields are read in the shifted layout that AttemptedQuizSetAdapter writes:
            // getRightCount is the total and getSkippedCount the right count.
            AttemptedQuizSetModel model = topicResults.get("Topic " + (position + 1));
            int totalQuestions = model.getRightCount();
            int rightCount = model.getSkippedCount();
            // Bands: above 80 is mastered, 60 to 80 inclusive is mediocre, below 60 is dull. For
            // example 4 right of 5 gives 80 and lands in the middle band, while 5 of 5 gives 100.
            // A topic with no questions gives 0 divided by 0, which is NaN, so no branch runs and
            // the card keeps its prior look.
            float percentage = ((float) (rightCount*100))/totalQuestions;
            if (percentage > 80) {
                getStartCard(topicViewHolder).setCardBackgroundColor(ContextCompat.getColor(context, R.color.master_report));
                getGotoLearnText(topicViewHolder).setVisibility(View.GONE);
                getResultText(topicViewHolder).setText("Nice work, you have mastered this topic!");
            } else if(percentage <= 80 && percentage >= 60) {
                getStartCard(topicViewHolder).setCardBackgroundColor(ContextCompat.getColor(context, R.color.mediocre_report));
                getGotoLearnText(topicViewHolder).setVisibility(View.VISIBLE);
                getResultText(topicViewHolder).setText("Good one, you have to spend more time with this topic");
            } else if(percentage < 60) {
                getStartCard(topicViewHolder).setCardBackgroundColor(ContextCompat.getColor(context, R.color.dull_report));
                getGotoLearnText(topicViewHolder).setVisibility(View.VISIBLE);
                getResultText(topicViewHolder).setText("It looks like you need to go back and review this topic");
            }

            // getDuration carries the topic id and getQuizName the topic title.
            getGotoLearnText(topicViewHolder).setOnClickListener(v -> listener.openAttemptReview(model.getDuration(), model.getQuizName()));

            getTotalQuestionsText(topicViewHolder).setText(model.getRightCount() + "");
            getCorrectText(topicViewHolder).setText(model.getSkippedCount() + "");
            // getTotalQuestions holds the wrong count and getWrongCount the skipped count.
            getIncorrectText(topicViewHolder).setText(model.getTotalQuestions() + "");
            getSkippedText(topicViewHolder).setText(model.getWrongCount() + "");

            // Numbering follows position, so it matches the order of topicIds.
            getTopicNameText(topicViewHolder).setText((position+1)+". " +model.getQuizName());
            getReviewTopicLayout(topicViewHolder).setOnClickListener(v -> listener.openTopicReview(model.getQuestions(), model.getQuizName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the map size, so keys must run from Topic 1 to Topic N for every row to
        // find a model.
        return topicResults.size();
    }

    /**
     * Caches the topic card's views; the fields are public for the static getters below.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder
    {
        public TextView totalQuestionsText;
        public TextView correctText;
        public TextView incorrectText;
        public TextView skippedText;
        public TextView topicNameText;
        public TextView resultText;
        public TextView gotoLearnText;
        public CardView startCard;
        public LinearLayout reviewTopicLayout;

        public TopicViewHolder(View itemView)
        {
            super(itemView);

            totalQuestionsText = (TextView) itemView.findViewById(R.id.txt_totalquestions);
            resultText = (TextView) itemView.findViewById(R.id.txt_resulttext);
            correctText = (TextView) itemView.findViewById(R.id.txt_correct);
            gotoLearnText = (TextView) itemView.findViewById(R.id.txt_gotolearn);
            incorrectText = (TextView) itemView.findViewById(R.id.txt_incorrect);
            skippedText = (TextView) itemView.findViewById(R.id.txt_skipped);
            topicNameText = (TextView) itemView.findViewById(R.id.txt_topicname);
            reviewTopicLayout = (LinearLayout) itemView.findViewById(R.id.ll_reviewtopic);
            startCard = itemView.findViewById(R.id.cv_startposttest);
        }
    }

    /**
     * Static accessors over the holder's fields.
     */
    static CardView getStartCard(TopicViewHolder holder) {
        return holder.startCard;
    }

    static TextView getGotoLearnText(TopicViewHolder holder) {
        return holder.gotoLearnText;
    }

    static TextView getResultText(TopicViewHolder holder) {
        return holder.resultText;
    }

    static TextView getTotalQuestionsText(TopicViewHolder holder) {
        return holder.totalQuestionsText;
    }

    static TextView getCorrectText(TopicViewHolder holder) {
        return holder.correctText;
    }

    static TextView getIncorrectText(TopicViewHolder holder) {
        return holder.incorrectText;
    }

    static TextView getSkippedText(TopicViewHolder holder) {
        return holder.skippedText;
    }

    static TextView getTopicNameText(TopicViewHolder holder) {
        return holder.topicNameText;
    }

    static LinearLayout getReviewTopicLayout(TopicViewHolder holder) {
        return holder.reviewTopicLayout;
    }
}
