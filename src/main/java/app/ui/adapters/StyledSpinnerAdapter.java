/*
 * Drop-down adapter for an option's spinner that renders each entry as HTML and colors up to two
 * rows. getDropDownView cleans the entry's markup and parses it with Html.fromHtml and
 * HtmlListTagHandler. It then marks the selectedIndex row and, when it differs, the highlightIndex
 * row.
 */
package app.ui.adapters;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.HtmlListTagHandler;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class StyledSpinnerAdapter extends HtmlSpinnerAdapter {
    public final OptionsAdapter host;
    public final int selectedIndex;
    public final int highlightIndex;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        String str = getItem(position);
        // A fresh row is inflated on each call and convertView is not reused, so a color set for
        // one position never shows on another.
        View view = LayoutInflater.from(getContext()).inflate(dropDownLayoutRes, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.txt_itemdd);
        // Order matters here: the underline pattern expects "&#58;", which the first replace
        // produces from "%3A".
        textView.setText(Html.fromHtml(
                StringEscapeUtils.unescapeHtml4(
                        str.replace("%3A", "&#58;")
                                .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                                .replaceAll("u2126", "&#937;")
                                .replaceAll("&amp;nbsp;", "")),
                null, new HtmlListTagHandler()));

        // With selectedIndex 2 and highlightIndex 0, row 2 gets the green shade and row 0 the
        // other shade. If both are 2, only row 2 is colored.
        if (selectedIndex == position) {
            view.setBackgroundColor(ContextCompat.getColor(host.context, R.color.green_dark_primary_color_light));
        } else if (highlightIndex != selectedIndex && highlightIndex == position) {
            view.setBackgroundColor(ContextCompat.getColor(host.context, R.color.rainbow_1_light));
        }
        return view;
    }

    /**
     * correctIndex is stored as selectedIndex, and currentIndex as highlightIndex.
     */
    public StyledSpinnerAdapter(OptionsAdapter optionsAdapter, Context context, int i, int i2, List list, int correctIndex, int currentIndex) {
        super(context, i, i2, list);
        host = optionsAdapter;
        selectedIndex = correctIndex;
        highlightIndex = currentIndex;
    }
}
