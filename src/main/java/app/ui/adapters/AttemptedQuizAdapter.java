/*
 * Shows past quiz attempts in a RecyclerView. Each row is inflated from row_attemptedquizsets and
 * shows the quiz name, the date in the description field, the total, right, wrong and skipped
 * counts, and a PASS or FAIL label derived from the share of right answers. Tapping a row's card
 * runs a StartQuizClickListener holding this adapter and the row's position. That listener reads
 * quizSets and context from here at click time to open the quiz screen.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AttemptedQuizSetModel;

import java.util.ArrayList;

public class AttemptedQuizAdapter extends RecyclerView.Adapter {


    public Context context;
    
    /**
     * StartQuizClickListener also reads this list when a card is tapped, so the position it
     * captured must still point at the same attempt.
     */
    public ArrayList<AttemptedQuizSetModel> quizSets;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttemptedQuizHolder attemptedQuizHolder =(AttemptedQuizHolder) holder;
        // Any exception while binding is printed and swallowed, so a recycled row keeps whatever
        // the failed steps did not overwrite.
        try {
            attemptedQuizHolder.quizSetNameText.setText(quizSets.get(position).getQuizName());
            attemptedQuizHolder.quizSetDescriptionText.setText(quizSets.get(position).getDate());


            // Counts are concatenated with "" to make strings, because setText with an int would
            // treat the number as a string resource id.
            attemptedQuizHolder.totalQuestionsText.setText(""+ quizSets.get(position).getTotalQuestions());
            attemptedQuizHolder.correctText.setText(""+ quizSets.get(position).getRightCount());
            attemptedQuizHolder.incorrectText.setText(""+ quizSets.get(position).getWrongCount());
            attemptedQuizHolder.skippedText.setText(""+ quizSets.get(position).getSkippedCount());

            // Worked out in float: 7 right of 20 gives 35.0 and so PASS, while 34 of 100 gives
            // exactly 34.0 and so FAIL, because the test below is strictly greater.
            float percent = ((Float.valueOf(quizSets.get(position).getRightCount())/Float.valueOf(quizSets.get(position).getTotalQuestions()))*100);

            if (percent > 34) {
                attemptedQuizHolder.resultText.setText("PASS");
                attemptedQuizHolder.resultText.setTextColor(context.getResources().getColor(R.color.green_dark_primary_color));
            } else {
                attemptedQuizHolder.resultText.setText("FAIL");
                attemptedQuizHolder.resultText.setTextColor(-65536);
            }

            // A new listener is created on every bind and captures the position being bound at
            // that moment.
            attemptedQuizHolder.quizSetCard.setOnClickListener(new StartQuizClickListener(this,position));

        }
        catch (Exception e){e.printStackTrace();}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attemptedquizsets, parent, false);
        return new AttemptedQuizHolder(view);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // An empty list yields 0 by either path.
        if(quizSets.size() > 0)
        {count = quizSets.size();}
        return count;
    }

    
    /**
     * Looks up each row's views by id once, when the row is inflated, so binding does not search
     * the layout again.
     */
    public class AttemptedQuizHolder extends RecyclerView.ViewHolder {

        
        public TextView quizSetNameText,quizSetDescriptionText,totalQuestionsText,correctText,incorrectText,skippedText,resultText;
        
        public CardView quizSetCard;

        public AttemptedQuizHolder(View itemView) {
            super(itemView);

            quizSetNameText = (TextView) itemView.findViewById(R.id.txt_quizsetname);
            quizSetDescriptionText = (TextView) itemView.findViewById(R.id.txt_quizsetdescription);
            totalQuestionsText = (TextView) itemView.findViewById(R.id.txt_totalquestions);
            correctText = (TextView) itemView.findViewById(R.id.txt_correct);
            incorrectText = (TextView) itemView.findViewById(R.id.txt_incorrect);
            skippedText = (TextView) itemView.findViewById(R.id.txt_skipped);
            resultText = (TextView) itemView.findViewById(R.id.txt_result);
            ImageView newImage = (ImageView) itemView.findViewById(R.id.img_new);
            quizSetCard = (CardView) itemView.findViewById(R.id.cv_quizset);
        }
    }

    public AttemptedQuizAdapter(Context context,ArrayList<AttemptedQuizSetModel> quizSets) {
        this.context = context;
        this.quizSets = new ArrayList<AttemptedQuizSetModel>();
        this.quizSets = quizSets;
    }
}
