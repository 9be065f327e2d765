/*
 * Shows revision entries as HTML-rendered rows in a fast-scroll list. Each description is
 * unescaped and parsed as HTML, using the legacy mode where the platform offers it. A
 * RevisionClickListener carrying the bound position forwards taps to listener, and getSectionName
 * supplies the scroll label.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Revision;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class RevisionAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {
    public ArrayList<Revision> revisions;
    public TopicAdapter.OnItemClickListener listener;

    /**
     * The context argument is not kept; only the list and the listener are stored.
     */
    public RevisionAdapter(Context context, ArrayList<Revision> revisions, TopicAdapter.OnItemClickListener listener) {
        this.revisions = revisions;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RevisionViewHolder(ViewHelper.inflateLayout(parent, R.layout.item, parent, false));
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RevisionViewHolder textViewHolder = (RevisionViewHolder) holder;
        // The description goes through StringEscapeUtils.a before HTML parsing.
        String result = StringEscapeUtils.unescapeHtml4(revisions.get(position).getDescription());
        // From Android N the two-argument fromHtml is used with FROM_HTML_MODE_LEGACY; older
        // versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewHolder.titleView.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textViewHolder.titleView.setText(Html.fromHtml(result));
        }

        // Set the on click listener
        textViewHolder.titleView.setOnClickListener(new RevisionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return revisions.size();
    }

    /**
     * The label is the first character of the raw description, before unescaping, so a leading tag
     * or entity shows its first symbol. An empty description throws
     * StringIndexOutOfBoundsException.
     */
    @Override
    public String getSectionName(int position) {
        return revisions.get(position).getDescription().substring(0, 1);
    }

    static class RevisionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public RevisionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
