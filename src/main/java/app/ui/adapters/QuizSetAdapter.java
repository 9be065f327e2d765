/*
 * Shows quiz sets as cards with a name, a description and a "new" badge for sets not yet taken.
 * Taken ids come from the old-quiz string in Prefs, read again on every bind. A card click is
 * handled by QuizSetClickListener, which reads this adapter's quizSets and schoolName.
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
import com.bradenor.dalbetro.models.QuizSetModel;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

public class QuizSetAdapter extends RecyclerView.Adapter
{

    public Context context;
    public ArrayList<QuizSetModel> quizSets;
    public Prefs prefs;
    /**
     * Passed to the quiz screen as QUIZ_SET_SCHOOL when a card is clicked.
     */
    public String schoolName = "";

    public QuizSetAdapter(Context context, ArrayList<QuizSetModel> quizSets, String schoolName)
    {
        this.context = context;
        this.quizSets = new ArrayList<>();
        this.quizSets = quizSets;
        prefs = Prefs.getInstance(context);
        this.schoolName = schoolName;
    }

    @Override
    public int getItemCount()
    {
        return quizSets.size() > 0 ? quizSets.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quizsets, parent, false);

        QuizSetViewHolder quizSetViewHolder = new QuizSetViewHolder(itemView);

        return quizSetViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        QuizSetViewHolder quizSetViewHolder = (QuizSetViewHolder) holder;

        try
        {
            String oldQuizDetail = prefs.getOldQuizDetail();

            boolean taken = false;

            // The old-quiz string holds ids separated by '#'. For "3#7#12", set 7 counts as taken
            // and its badge is hidden, while set 4 does not. Without a '#', the whole string must
            // equal the id, and an empty string marks nothing as taken.
            if(oldQuizDetail.contains("#"))
            {
                String[] oldQuizes = prefs.getOldQuizDetail().split("#");

                for(int i = 0; i < oldQuizes.length; i++)
                {
                    if(oldQuizes[i].equals("" + quizSets.get(position).getId()))
                    {
                        taken = true;
                    }
                }
            }
            else
            {
                if(oldQuizDetail.length() > 0 && oldQuizDetail.equals("" + quizSets.get(position).getId()))
                {
                    taken = true;
                }
            }

            if(!taken)
                quizSetViewHolder.newBadge.setVisibility(View.VISIBLE);
            else
                quizSetViewHolder.newBadge.setVisibility(View.GONE);

            quizSetViewHolder.nameView.setText(quizSets.get(position).getName());
            quizSetViewHolder.descriptionView.setText(quizSets.get(position).getDescription());


            // The position is fixed when the row is bound, so it stays correct only until the list
            // changes and rows are bound again.
            quizSetViewHolder.cardView.setOnClickListener(new QuizSetClickListener(this, position ));
        }
        catch (Exception e)
        {
            // A failure is printed, and the card keeps its earlier content.
            e.printStackTrace();
        }
    }

    public class QuizSetViewHolder extends RecyclerView.ViewHolder
    {

        public TextView nameView, descriptionView;
        public ImageView newBadge;
        public CardView cardView;


        public QuizSetViewHolder(View itemView)
        {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.txt_quizsetname);
            descriptionView = (TextView) itemView.findViewById(R.id.txt_quizsetdescription);
            newBadge = (ImageView) itemView.findViewById(R.id.img_new);
            cardView = (CardView) itemView.findViewById(R.id.cv_quizset);

        }


    }
}
