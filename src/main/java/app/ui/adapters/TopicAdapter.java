/*
 * Lists topic titles in a RecyclerView, one text row per label, and reports a tapped row's
 * position to the OnItemClickListener through ItemClickListener. labels and lessonIds are parallel
 * lists read by the same index, and the row count comes from labels alone. Each bind decodes HTML
 * entities and markup in the title and prefixes a number. For Indonesia the number comes from the
 * stored domain lesson number, and for other countries from the position.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

public class TopicAdapter extends RecyclerView.Adapter {
    public OnItemClickListener listener;
    public ArrayList<String> labels;
    public Context context;
    public ArrayList<Integer> lessonIds;

    /**
     * Receives the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public TopicAdapter(Context context, ArrayList<String> labels, ArrayList<Integer> lessonIds, OnItemClickListener listener)
    {
        this.labels = labels;
        this.context = context;
        this.listener = listener;
        this.lessonIds = lessonIds;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TopicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item, viewGroup ,false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TopicViewHolder holder = (TopicViewHolder)viewHolder;
        // Entities are unescaped first, and the result is then parsed as HTML below.
        String title = org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(labels.get(i));
        if(Prefs.getInstance(context).getCountryCode().equalsIgnoreCase("Indonesia")) {
            String lessonNumber = Prefs.getInstance(context).getDomainLessonNumber(lessonIds.get(i).intValue());
            // If no number is stored, the row shows the title without a number prefix.
            if(lessonNumber !=null) {
                // A stored value such as Lesson 8.3 splits to 8.3, so the row reads 8.3. followed
                // by the title.
                String[] tm = lessonNumber.split("Lesson ");
                // Below API 24 the one-argument fromHtml is used; 24 and later pass the legacy
                // mode flag.
                if (Build.VERSION.SDK_INT < 24)
                    holder.titleView.setText(tm[1] + ". " + Html.fromHtml(title));
                else
                    holder.titleView.setText(tm[1] + ". " + Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            } else if (Build.VERSION.SDK_INT < 24) {
                holder.titleView.setText(Html.fromHtml(title));
            } else {
                holder.titleView.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            }
        }else{
            // Other countries number rows from the position, so index 0 reads 1. followed by the
            // title.
            if (Build.VERSION.SDK_INT < 24)
                holder.titleView.setText((i + 1) + ". " + Html.fromHtml(title));
            else
                holder.titleView.setText((i + 1) + ". " + Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        }
        // A new listener per bind fixes this row's current position for the click.
        holder.titleView.setOnClickListener(new ItemClickListener(TopicAdapter.this, i));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }


    static class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
