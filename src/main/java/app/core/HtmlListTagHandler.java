/*
 * Writes list markers into the text being built as ul, ol and li tags arrive. Whether the list is
 * ordered, and the item count, are kept in fields across calls.
 */
package app.core;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Lets Html.fromHtml show lists: each <li> starts a new line with a bullet ("1." … in an <ol>).
 */
public class HtmlListTagHandler implements Html.TagHandler {
    private boolean ordered;
    private int index;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul")) {
            ordered = false;
        } else if (tag.equalsIgnoreCase("ol")) {
            ordered = true;
            // Numbering restarts at each ol tag, whether opening or closing; ul and ol tags add no
            // text.
            index = 0;
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                // A line break is added only when the text does not already end in one, since a
                // closing li has already written one.
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append('\n');
                }
                output.append(ordered ? (++index) + ". " : "\u2022 ");
            } else {
                output.append('\n');
            }
        }
    }
}
