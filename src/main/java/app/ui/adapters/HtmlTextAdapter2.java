package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assessment.model.GlossaryItem;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Shows glossary terms as HTML-rendered rows and supplies fast-scroll section labels.
 */
public class HtmlTextAdapter2 extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {
    public ArrayList<GlossaryItem> items;
    public TopicAdapter.OnItemClickListener listener;

    public HtmlTextAdapter2(Context context, ArrayList<GlossaryItem> items, TopicAdapter.OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(ViewHelper.inflateLayout(parent, R.layout.item, parent, false));
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        // The stored title is unescaped before being parsed as HTML.
        String result = StringEscapeUtils.unescapeHtml4(items.get(position).title);
        // From N on, the two-argument fromHtml is used with legacy mode. The one-argument form is
        // kept for older releases, where the mode flag does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewHolder.titleView.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textViewHolder.titleView.setText(Html.fromHtml(result));
        }

        // Set the on click listener
        textViewHolder.titleView.setOnClickListener(new PositionClickListener2(this, position));
    }

    @Override
    public int getItemCount() {
        // items must be non-null; there is no null guard here, unlike in PageNumberAdapter.
        return items.size();
    }

    @Override
    public String getSectionName(int position) {
        // The section label is the first character of the raw, unparsed text, so markup at the
        // start shows up as the label. An empty title throws StringIndexOutOfBoundsException.
        return items.get(position).title.substring(0, 1);
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TextViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
