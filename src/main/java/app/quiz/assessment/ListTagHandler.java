package app.quiz.assessment;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import app.gdx.helpers.ViewHelper;

import java.util.Stack;

import org.xml.sax.XMLReader;

/**
 * Handles ol, ul and li tags passed in by Html.fromHtml. tagStack gives the nesting depth.
 * listIndexStack holds one counter for each open ol.
 */
public class ListTagHandler implements Html.TagHandler {
    // List tags to handle
    private static final String OL_TAG = "ol";
    private static final String UL_TAG = "ul";
    private static final String LI_TAG = "li";
    // Bullet
    public static final BulletSpan bulletSpan = new BulletSpan(10);// offset
    // State variables
    public Stack<String> tagStack = new Stack<String>();// List of OL or UL tags to determine type and nesting
    public Stack<Integer> listIndexStack = new Stack<Integer>();// List item numbering

    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Make sure we are dealing with a list tag
        if (tag.equalsIgnoreCase(OL_TAG)) {
            Integer listIndex;
            if (opening) { // encountered the tag
                tagStack.push(tag);
                // Each ordered list starts at 1. Popping its counter when it closes lets an outer
                // list resume its own numbering.
                listIndex = listIndexStack.push(1);
            } else {
                tagStack.pop();
                listIndex = listIndexStack.pop();
            }
            listIndex.toString();
        } else if (tag.equalsIgnoreCase(UL_TAG)) {
            if (opening) { // encountered the tag
                tagStack.push(tag);
            } else {
                // ul pushes no counter, so listIndexStack only has entries for ol.
                tagStack.pop();
            }
        } else if (tag.equalsIgnoreCase(LI_TAG)) {
            if (opening) { // encountered the tag
                // Close this line
                if (output.length() > 0 && ViewHelper.charAtFromEnd(output,1) != '\n') {
                    output.append("\n");
                }
                // An li outside any ol or ul makes peek throw EmptyStackException.
                String parentListTag = tagStack.peek();
                if (parentListTag.equalsIgnoreCase(OL_TAG)) {
                    // Zero length marker for the ordered list item
                    StringBuilder sb = ViewHelper.setSpanAtEndAndCreateBuilder(output, new OrderedMarker(), Spannable.SPAN_MARK_MARK);
                    // Add the index number
                    ViewHelper.appendIntegerToEditable(listIndexStack.peek(), sb, ". ", output);
                    // Replaces the counter with itself plus one, so items read 1., 2., 3.
                    listIndexStack.push(ViewHelper.integerAddition(listIndexStack.pop(), 1));
                } else if (parentListTag.equalsIgnoreCase(UL_TAG)) {
                    // Add the zero length marker for the bullet
                    UnorderedMarker ul_new_marker = new UnorderedMarker();
                    int len = output.length();
                    // The zero-length MARK_MARK span keeps its start while the item text is
                    // appended after it. It marks where the item begins until the close tag swaps
                    // it for real spans.
                    output.setSpan(ul_new_marker, len, len, Spannable.SPAN_MARK_MARK);
                }
            } else {
                if (tagStack.peek().equalsIgnoreCase(UL_TAG)) {
                    // Closing the list item
                    // Close the line
                    if (ViewHelper.charAtFromEnd(output,1) != '\n') {
                        output.append("\n");
                    }
                    // Compute indent
                    int indentPerLevel = 20;
                    int indentBullet = 10;// offset
                    if (tagStack.size() > 1) {
                        indentBullet = 10 - bulletSpan.getLeadingMargin(true);
                        if (tagStack.size() > 2) {
                            indentBullet = ViewHelper.stackOffsetRemainder(tagStack, 2, indentPerLevel, indentBullet);
                        }
                    }
                    // Closing the bullet, put the span and the margin at the appropriate distance
                    // Set the new margin
                    int outerMargin = ViewHelper.stackOffsetProduct(tagStack, 1, indentPerLevel);
                    Class<UnorderedMarker> marker = UnorderedMarker.class;
                    // Replace the marker with a new span
                    replaceLastSpan(output, marker,
                            new LeadingMarginSpan.Standard(outerMargin),
                            new BulletSpan(indentBullet)
                    );
                } else if (tagStack.peek().equalsIgnoreCase(OL_TAG)) {
                    // Close the line
                    if (ViewHelper.charAtFromEnd(output,1) != '\n') {
                        output.append("\n");
                    }
                    // Set the new margin
                    int indentPerLevel = 20;
                    int outerMargin = ViewHelper.stackOffsetProduct(tagStack, 1, indentPerLevel);
                    int indentListNumber = outerMargin;
                    // Try an offset when deeper nesting is desired
                    if (tagStack.size() > 2) {
                        indentListNumber = ViewHelper.stackOffsetRemainder(tagStack, 2, indentPerLevel, indentListNumber);
                    }
                    Class<OrderedMarker> marker = OrderedMarker.class;
                    // Replace the marker with a new span
                    replaceLastSpan(output, marker,
                            new LeadingMarginSpan.Standard(indentListNumber)
                    );
                }
            }
        } else if (opening) {
            // Unknown tags are logged once, on their opening tag only.
            ViewHelper._logUnsupportedTag("Found an unsupported tag ", tag);
        }
    }

    /**
     * Removes the last span of a given class in a text and, unless that span
     * ends at the end of the text, puts the replacement spans over its range
     *
     * @param <T>          A generic T class
     * @param text         The text
     * @param kind         The kind of the spans to be replaced
     * @param replacements The spans that will replace the last span of the given
     *                     kind
     */
    // This is used for replacing the last list marker span after a list item
    public static <T> void replaceLastSpan(Editable text, Class<T> kind, Object... replacements) {
        int e = text.length();
        T[] objs = text.getSpans(0, e, kind);
        T obj = null;
        if (objs.length == 0) {
            obj = null;
        } else {
            int idx = objs.length - 1;
            obj = objs[idx];
        }
        int s = text.getSpanStart(obj);
        text.removeSpan(obj);
        if (s != e) {
            for (Object replacement : replacements) {
                // EXCLUSIVE_EXCLUSIVE keeps text appended later for following items out of this
                // span.
                text.setSpan(replacement, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    // Zero length markers for unordered and ordered list items
    private static class UnorderedMarker {
    }

    private static class OrderedMarker {
    }

}
