/*
 * Shows sample papers as cards, each with a title and an image, and opens PartnerContent for the
 * tapped paper. Each bind sets the card's click handler with that row's position, the paper title
 * and the adapter's subject id.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.activity.PartnerContent;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.SamplePaperModel;

import java.util.ArrayList;

public class SamplePaperAdapter extends RecyclerView.Adapter {
    /**
     * Sent unchanged as SUBJECT_ID with every card click.
     */
    public int subjectId;
    public Context context;
    public ArrayList<SamplePaperModel> papers;
    public SamplePaperAdapter(Context context, ArrayList<SamplePaperModel> papers, int subjectId) {
        this.context=context;
        context.getResources();
        this.papers=papers;
        this.subjectId=subjectId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, not the parent's, and leaves attaching to
        // RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.rowsamplepaperlist,parent,false);
        return new SamplePaperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SamplePaperViewHolder subviewHolder = (SamplePaperViewHolder)holder;
        subviewHolder.titleText.setText(papers.get(position).getTitle());
        // getPaperId is used directly as a drawable resource id, so it must name an image in the
        // app's resources.
        subviewHolder.image.setImageResource(papers.get(position).getPaperId());

        // The lambda captures the position from bind time, so it reads papers at that index when
        // tapped.
        subviewHolder.cardView.setOnClickListener(view -> {
            Intent in = new Intent(context, PartnerContent.class);
            in.putExtra("position",position);
            in.putExtra("PaperName",papers.get(position).getTitle());
            in.putExtra("SUBJECT_ID",subjectId);
            // Starts the activity through the context given to the constructor.
            context.startActivity(in);
        });
    }

    @Override
    public int getItemCount() {
        return papers.size();
    }

    /**
     * Looks up the card, image and title views once per holder.
     */
    class SamplePaperViewHolder extends RecyclerView.ViewHolder{

        public TextView titleText;
        public ImageView image;
        public CardView cardView;

        public SamplePaperViewHolder(View itemView) {
            super(itemView);
            image=(ImageView) itemView.findViewById(R.id.img_lessonwise);
            titleText=(TextView)itemView.findViewById(R.id.txt_lessonName);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }
}
