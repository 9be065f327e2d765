/*
 * Lists student results, each row with a button that reports the row to the hosting
 * LessonListActivity through StudentResultsCallback. setResults swaps the list and redraws, and
 * ResultClickListener reads the adapter's current list at click time.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StudentResultsCallback;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.StudentResultModel;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter
{

    public StudentResultsCallback host;
    public LessonListActivity activity;
    public ArrayList<StudentResultModel> results;


    public ResultAdapter(LessonListActivity activity, ArrayList<StudentResultModel> results)
    {
        this.activity = activity;
        this.results = new ArrayList<>();
        this.results = results;
        // This assignment compiles only because LessonListActivity implements
        // StudentResultsCallback.
        host = this.activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_resultitems, parent, false);

        ResultViewHolder resultViewHolder = new ResultViewHolder(itemView);

        return resultViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;

        try
        {
            // The rows show the number and roll number, then percentage + ", Section - " +
            // remarks, then "Roll No. - " + exam name. E.g. row 0 with roll number "A1" shows "1.
            // A1".
            resultViewHolder.studentNameView.setText((position + 1) + ". " + results.get(position).getRollNumber());
            resultViewHolder.schoolDetailView1.setText(results.get(position).getPercentage() + ", Section - " + results.get(position).getRemarks());
            resultViewHolder.schoolDetailView2.setText("Roll No. - " + results.get(position).getExamName() );

            resultViewHolder.resultButton.setOnClickListener(new ResultClickListener(this, position ));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount()
    {
        // Returns the size in either case, so an empty list gives zero rows.
        return results.size() > 0 ? results.size() : 0;
    }

    /**
     * Stores the given list reference and redraws every row; any exception is printed.
     */
    public void setResults(ArrayList<StudentResultModel> results)
    {
        try
        {
            this.results = results;
            notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder
    {

        public TextView studentNameView, schoolDetailView1, schoolDetailView2, resultButton;


        public ResultViewHolder(View itemView)
        {
            super(itemView);

            studentNameView = (TextView) itemView.findViewById(R.id.txt_studentname);
            resultButton = (TextView) itemView.findViewById(R.id.txt_getresult);
            schoolDetailView1 = (TextView) itemView.findViewById(R.id.txt_schooldetail_1);
            schoolDetailView2 = (TextView) itemView.findViewById(R.id.txt_schooldetail_2);
        }


    }
}
