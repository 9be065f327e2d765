package common.text;

import android.text.Html;
import android.text.Spanned;

/**
 * The question bank and the revision cards store their HTML entity-encoded ("&lt;b&gt;x&lt;/b&gt;").
 * These helpers decode it for Html.fromHtml or render it.
 */
public class HtmlUtils {

    /** Decodes one level of HTML entities: named (lt, gt, amp, quot, apos, nbsp) and numeric. */
    public static String unescapeHtml(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int end = c == '&' ? text.indexOf(';', i) : -1;
            if (end > i + 1 && end - i <= 10) {
                String entity = text.substring(i + 1, end);
                String decoded = decodeEntity(entity);
                if (decoded != null) {
                    out.append(decoded);
                    i = end + 1;
                    continue;
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    private static String decodeEntity(String entity) {
        switch (entity) {
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "amp":
                return "&";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            case "nbsp":
                return "\u00a0";
            default:
                break;
        }
        try {
            if (entity.startsWith("#x") || entity.startsWith("#X")) {
                return new String(Character.toChars(Integer.parseInt(entity.substring(2), 16)));
            }
            if (entity.startsWith("#")) {
                return new String(Character.toChars(Integer.parseInt(entity.substring(1))));
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    /** The stored text made ready for Html.fromHtml. */
    public static String formatHtml(String text) {
        return unescapeHtml(text);
    }

    /** A revision card's stored text made ready for display. */
    public static String processHtml(String text) {
        return unescapeHtml(text);
    }

    /** Stored text without line breaks, tabs or surrounding blanks; null gives "". */
    public static String sanitizeHtml(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r", "").replace("\n", "").replace("\t", " ").trim();
    }

    /** Renders HTML: tags become styling, entities their characters. */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The text of some HTML without its tags. */
    public static Spanned toPlainText(String html) {
        return fromHtml(html);
    }
}
