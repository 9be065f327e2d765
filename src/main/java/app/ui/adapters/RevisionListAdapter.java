/*
 * Shows each Revision's description as HTML text in a plain TextView row, with the text size
 * chosen by the screen size class. items is the shown list, and filteredItems holds the
 * constructor's list for RevisionFilter. getCount, getItem and getView all read items. Each row
 * view is tagged with its Revision object.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.animation2.SizeResolver;

import com.bradenor.dalbetro.db.bean.Revision;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class RevisionListAdapter extends BaseAdapter implements SizeResolver , Filterable{

    public List<Revision> items;
    public List<Revision> filteredItems;


	public RevisionListAdapter(List<Revision> items,int position) {
        super();
        this.items = items;
        this.filteredItems=items;
    }

    @Override
    public int getCount() {
        // There is no null check, so items must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int resolveWidth(int position, int height) {
        return position;
    }

    @Override
    public String describeSize(int position, int height) {
        // Returns the Revision's label for this position. height is ignored.
        return items.get(position).getLabel();
    }

    @Override
    public Filter getFilter() {
        return  new RevisionFilter(this);
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is cast straight to TextView, so it must be a row this method built.
        // Only new views get the 10-pixel padding; recycled ones keep what they already have.
        TextView tv = null;
        Context context = parent.getContext();
        if (view != null) {
            tv = (TextView)view;
        }
        else {
            tv = new TextView(context); 
            tv.setPadding(10, 10, 10, 10);
        }
        // Unescapes entities first, so escaped tags in the description are rendered as markup by
        // Html.fromHtml.
        String formatedText=StringEscapeUtils.unescapeHtml4(items.get(position).getDescription());
        tv.setText(Html.fromHtml(formatedText)); 
        // Masks the size class out of screenLayout. Large screens and any class not listed, such
        // as xlarge, get 18 sp; normal screens get 16 and small screens 14.
        int x = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (x){
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                tv.setTextSize(18);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                tv.setTextSize(16);
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                tv.setTextSize(14);
                break;
            default:
                tv.setTextSize(18);
                break;
        }

        // Stores the Revision on the row so code holding only the view can get it back.
        tv.setTag(items.get(position));
        return tv;
    }
}
