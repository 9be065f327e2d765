/*
 * Checks HtmlUtils on entity decoding, a null input and whitespace cleanup.
 */
package common.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlUtilsTest {

    @Test
    public void decodesOneLevelOfEntities() {
        // &amp;lt; decodes once to &lt; and is not decoded further, while the unknown &bogus; is
        // kept as written.
        assertEquals("<b>x &lt; y</b> \u00e9 \\ &bogus;",
                HtmlUtils.unescapeHtml("&lt;b&gt;x &amp;lt; y&lt;/b&gt; &#233; &#92; &bogus;"));
        assertEquals("", HtmlUtils.unescapeHtml(null));
        assertEquals("a b", HtmlUtils.sanitizeHtml(" a\tb\n"));
    }
}
