/*
 * Lists academic-year labels in cards and reports taps. Each row shows one string from items; the
 * first card gets the highlight color and all others the primary dark color. A tap on a card
 * passes its current adapter position to the CountCallback.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CountCallback;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class TutorialYearAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> items;
    public CountCallback listener;

    public TutorialYearAdapter(Context context, ArrayList<String> ModelAcademicYears, CountCallback listener) {
        this.context = context;
        // The list is kept as given, so its size and order are what the RecyclerView shows.
        this.items = ModelAcademicYears;
        this.listener = listener;
        context.getResources();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tutorial_academic_session, parent, false);
        return new YearViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _h, int position) {
        YearViewHolder h = (YearViewHolder) _h;

        h.titleView.setText(items.get(position));
        // The color is set in both branches, so a recycled card never keeps the highlight from
        // position 0.
        if (position == 0)
            h.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.highlight_color));
        else
            h.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
    }


    @Override
    public int getItemCount() {
    // Builds a labeled StringBuilder and passes it with the list to ViewHelper.addObjectToList
    // before returning the size; the count itself comes only from items.size().
    StringBuilder sb = ViewHelper.newBuilder("length ");
    ViewHelper.addObjectToList(items,sb);
        return items.size();
    }

    class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public CardView cardView;

        public YearViewHolder(View itemView, Placeholder unused) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.txt_year_number);
            cardView = (CardView) itemView.findViewById(R.id.card_view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, not captured when the row was bound.
            listener.onCountChanged(getAdapterPosition());
        }
    }
}
