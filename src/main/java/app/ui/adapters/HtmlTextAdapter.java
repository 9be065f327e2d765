/*
 * Shows glossary items as TextViews whose titles are rendered as HTML and sized to the screen
 * class. It also hands out an AdapterFilter that narrows the shown list by title.
 */
package app.ui.adapters;

import android.content.res.Configuration;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.animation2.SizeResolver;
import app.assessment.model.GlossaryItem;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class HtmlTextAdapter extends BaseAdapter implements SizeResolver,Filterable {

    public List<GlossaryItem> items;
    public List<GlossaryItem> filteredItems;

    public HtmlTextAdapter(List<GlossaryItem> items) {
        this.items = items;
        String size = new StringBuilder("list size:- ").append(items.size()).toString();
        for (int i = 0; i < this.items.size(); i++) {
            String strBuilder=new StringBuilder("list content:- ").append(items.get(i)).toString();
        }
        // Both fields start as the same list. Filtering replaces only items, so filteredItems
        // stays the full set.
        filteredItems=this.items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current, possibly filtered list, so they change whenever a
        // filter runs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Titles are unescaped first, so entities such as &lt;b&gt; become real tags, which
        // Html.fromHtml then renders.
        String description = StringEscapeUtils.unescapeHtml4(items.get(position).title);

        final TextView view;

        if (null != convertView) {
            // Recycled views are cast to TextView, since this method only makes TextViews. Padding
            // is set only on creation and is kept on reuse.
            view = TextView.class.cast(convertView);
        } else {
            view = new TextView(parent.getContext());
            view.setPadding(10, 10, 10, 10);

        }
        view.setText(Html.fromHtml(description));

        // text size follows the screen size class
        switch(parent.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                view.setTextSize(18);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                view.setTextSize(16);
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                view.setTextSize(14);
                break;
            // Extra-large and undefined size classes fall through to here and get 18, the same as
            // large.
            default:
                view.setTextSize(18);
        }


        // The view carries its GlossaryItem, so code that holds the view can reach the item
        // without its position.
        view.setTag(items.get(position));
        return view;
    }

    @Override
    public int resolveWidth(int deviceWidth, int position) {
        // Every row takes the full device width, whatever its position.
        return deviceWidth;
    }

    @Override
    public String describeSize(int deviceWidth, int position) {
        return items.get(deviceWidth).getFirstLetterPair();
    }

    @Override
    public Filter getFilter()
    {
        return new AdapterFilter(this);
    }



}
