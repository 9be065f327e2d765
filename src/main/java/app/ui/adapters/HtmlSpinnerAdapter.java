/*
 * Both the closed spinner view and each drop-down row inflate a fresh layout on every call and
 * render the item string through Html.fromHtml with HtmlListTagHandler. Both paths first run the
 * same rewrite chain on the escaped text. It turns escaped underline spans into underline tags and
 * then unescapes the result.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.core.HtmlListTagHandler;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Spinner adapter that renders its option items as HTML.
 */
public class HtmlSpinnerAdapter extends ArrayAdapter<String> {

    public int layoutRes;
    public int dropDownLayoutRes;

    public HtmlSpinnerAdapter(Context context, int layoutRes, int dropDownLayoutRes, List<String> items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.dropDownLayoutRes = dropDownLayoutRes;
        new ArrayList<>();
    }

    @Override
    public View getDropDownView(int pos, View convertView, ViewGroup parent) {

        String item = getItem(pos);

        LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        // convertView is ignored, so each call inflates a new row. The layout must contain
        // txt_itemdd, or findViewById returns null and setText throws.
        View customView = mInflater.inflate(this.dropDownLayoutRes, parent, false);

        // Items arrive HTML-escaped. "%3A" must become &#58; first, or the underline-span pattern
        // cannot match. Underline spans become <u>, "u2126" becomes the omega entity, and escaped
        // nbsp is dropped, all before StringEscapeUtils.a runs.
        item = StringEscapeUtils.unescapeHtml4(item
                .replace("%3A", "&#58;")
                .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                .replaceAll("u2126", "&#937;")
                .replaceAll("&amp;nbsp;", "")
        );

        Spanned spannedHtml = Html.fromHtml(item, null, new HtmlListTagHandler());
        TextView item_text = (TextView) customView.findViewById(R.id.txt_itemdd);
        item_text.setText(spannedHtml);

        return customView;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        String item = getItem(pos);

        LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        View customView = mInflater.inflate(this.layoutRes, parent, false);

        // Same rewrite as getDropDownView. Example: an escaped span styled text-decoration%3A
        // underline around x gets &#58; in place of %3A, then matches the pattern and becomes an
        // escaped u tag around x. unescapeHtml4 turns that into a real u tag, which fromHtml
        // underlines. The non-greedy group handles each span on its own.
        item = StringEscapeUtils.unescapeHtml4(item
                .replace("%3A", "&#58;")
                .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                .replaceAll("u2126", "&#937;")
                .replaceAll("&amp;nbsp;", "")
        );

        Spanned spannedHtml = Html.fromHtml(item, null, new HtmlListTagHandler());
        // This layout must contain txt_item, while the drop-down layout uses txt_itemdd.
        TextView item_text = (TextView) customView.findViewById(R.id.txt_item);
        item_text.setText(spannedHtml);

        return customView;
    }
}
