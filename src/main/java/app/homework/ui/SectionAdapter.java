/*
 * RecyclerView adapter that lists sections and highlights one of them. Binding reads the current
 * list and selectedIndex. A tap on a row's text or layout reports that row's sectionId to the
 * listener. It then calls updateSections with the same list and the tapped position, which stores
 * the new selection and redraws every row, so only the tapped row carries the selected background.
 * The click path works only when the listener is a ClassSessionDialog.
 */
package app.homework.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class SectionAdapter extends RecyclerView.Adapter {
    public class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView sectionText;
        public LinearLayout sectionLayout;

        public SectionViewHolder(View itemView, SectionHolderMarker marker) {
            super(itemView);
            this.sectionText = itemView.findViewById(R.id.txt_section);
            this.sectionLayout = itemView.findViewById(R.id.ll_section);
            this.sectionText.setOnClickListener(this);
            this.sectionLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The text and its enclosing layout both use this handler, so either tap takes the
            // same path; any other view id does nothing.
            switch(view.getId()) {
                case R.id.ll_section: 
                case R.id.txt_section: {
                    // The stored listener is cast to ClassSessionDialog on the next step; any
                    // other listener type makes that cast throw ClassCastException.
                    EmptyMarker clickListener = SectionAdapter.this.listener;
                    // getAdapterPosition is read at tap time, so the section looked up matches the
                    // row's current place in the list.
                    int sectionId = SectionAdapter.this.sections.get(this.getAdapterPosition()).sectionId;
                    ((ClassSessionDialog)clickListener).setSectionId(sectionId);
                    SectionAdapter adapter = SectionAdapter.this;
                    // Passing the same list back changes only the selection and triggers a full
                    // redraw.
                    adapter.updateSections(adapter.sections, this.getAdapterPosition());
                }
            }
        }
    }

    public Context context;
    public EmptyMarker listener;
    public int selectedIndex;
    public ArrayList<SectionItem> sections;

    /**
     * Keeps the given list by reference, so later changes to it show on the next rebind;
     * selectedIndex is the row first drawn as selected.
     */
    public SectionAdapter(Context context, ArrayList<SectionItem> sections, int selectedIndex, EmptyMarker listener) {
        super();
        this.selectedIndex = 0;
        this.sections = new ArrayList<>();
        this.context = context;
        this.sections = sections;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, and an empty list gives 0.
        int count = this.sections.size();
        if(count > 0) {
            count = this.sections.size();
        }
        else {
            count = 0;
        }

        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        try {
            viewHolder.sectionText.setText(this.sections.get(position).name);
            // Only the row at selectedIndex gets the selected drawable; an index outside the list,
            // such as -1, leaves every row unselected.
            if(this.selectedIndex == position) {
                viewHolder.sectionLayout.setBackground(this.context.getResources().getDrawable(R.drawable.circular_strokedsolid_selectedsection));
            }
            else {
                viewHolder.sectionLayout.setBackground(this.context.getResources().getDrawable(R.drawable.circular_strokedsolid_unselectedsection));
            }
        }
        catch(Exception e) {
            // A binding failure is printed and swallowed, so the row stays partly bound instead of
            // the list crashing.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflateLayout(parent, R.layout.row_section, parent, false);
        // The marker argument is passed as null; the holder constructor never reads it.
        return new SectionViewHolder(view, null);
    }

    public void updateSections(ArrayList<SectionItem> sections, int selectedIndex) {
        try {
            this.sections = new ArrayList<>();
            this.sections = sections;
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
