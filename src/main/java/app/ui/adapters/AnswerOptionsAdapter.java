/*
 * Builds the rows of a list of answer choices. Each string in the supplied list becomes a
 * fixed-height row whose white, vertically centred text is the HTML-unescaped choice rendered as
 * HTML, shown over a drawable background. Pixel sizes are computed once in the constructor through
 * ResourceUtil and reused by every getView call. getView ignores convertView and builds a new
 * layout on each call, so nothing from an earlier position carries over into a row.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class AnswerOptionsAdapter extends BaseAdapter {

    
    public Context context;
    
    /**
     * Held by reference, so later changes the caller makes to this list show up on the next
     * getCount or getView.
     */
    public ArrayList<String> items;
    
    public int leftMargin = 0;
    
    public int itemHeight = 0;
    
    public int textSize = 0;


    public AnswerOptionsAdapter(Context context, ArrayList<String> answerOptions) {
        this.items = answerOptions;
        // The left indent is 50 dp and the row height is 60 dp, both converted to pixels; the text
        // size is derived from 18 by ResourceUtil.
        this.leftMargin = ResourceUtil.getDpAsPixelX(50);
        this.itemHeight = ResourceUtil.getDpAsPixelX(60);
        this.textSize = ResourceUtil.getTextSizeForResolution(18);
        this.context = context;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem gives null and getItemId gives 0 for every position, so code that needs the
        // chosen answer must read items or the row's tag.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout mainLayout = new RelativeLayout(context);
        // AbsListView.LayoutParams is used because the row's parent is a list; the row fills the
        // list's width and has a fixed height of itemHeight.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight);
        mainLayout.setLayoutParams(layoutParams);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = leftMargin;
        // The text is centred within the fixed-height row and, with leftMargin, indented from its
        // left edge.
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(lp);
        String label = "" + StringEscapeUtils.unescapeHtml4(items.get(position));
        textView.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(items.get(position))));
        // The tag holds the same StringEscapeUtils.a result as plain text, while the shown text is that string
        // parsed as HTML.
        textView.setTag(StringEscapeUtils.unescapeHtml4(items.get(position)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The one-argument setTextSize takes its value in scaled pixels, so textSize is applied as
        // sp.
        textView.setTextSize(textSize);
        textView.setTextColor(Color.WHITE);

        // The background is set on the row layout rather than the text, so it covers the full row
        // height.
        mainLayout.setBackgroundResource(R.drawable.quiz_floating_answeritem_state);


        mainLayout.addView(textView);

        return mainLayout;
    }
}
