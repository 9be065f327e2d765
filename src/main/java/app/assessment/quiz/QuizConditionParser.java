/*
 * Looks up a pair of strings for a level and score in the quiz_conditions_maths.xml asset. The
 * constructor only keeps the context; each findConditionValues call opens a new stream on the
 * asset, walks it with a non-namespace XmlPullParser and closes it in finally. The factory, parser
 * and stream are held in fields, so calls on one instance must not overlap.
 */
package app.assessment.quiz;

import android.content.Context;
import android.content.res.AssetManager;

import app.gdx.helpers.ViewHelper;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class QuizConditionParser {
    public final String tag = QuizConditionParser.class.getSimpleName();
    public InputStream assetStream = null;
    public XmlPullParserFactory parserFactory;
    public XmlPullParser parser;
    public Context _context;

    /**
     * findConditionValues calls getAssets on this context, so it must be non-null.
     */
    public QuizConditionParser(Context context) {
        try {

            _context = context;


        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns the first two attribute values of the tag right after the first matching IF, or null
     * when the document has no match or any read, parse or index error occurs.
     */
    public String[] findConditionValues(int level, int scoreFraction) {

        ViewHelper.formatStringIntPair("level:", level, " correct:", scoreFraction);
        try {
            int eventType;

            parserFactory = XmlPullParserFactory.newInstance();
            AssetManager assetManager = _context.getAssets();
            assetStream = assetManager.open("quiz_conditions_maths.xml");
            parser = parserFactory.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(assetStream, null);
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:

                        if (parser.getName().equals("IF")) {

                            int count = parser.getAttributeCount();

                            // An IF with no attributes makes getAttributeName(0) throw; the catch
                            // then ends the whole search with null.
                            String d0 = parser.getAttributeName(0);
                            if (d0.equals("level") && count == 2) {
                                // Attribute order matters: the first must be named level, the
                                // second's name is not checked, and both values are compared as
                                // exact decimal strings, e.g. level 2 and score 3 match values "2"
                                // and "3" but not "03".
                                if (parser.getAttributeValue(0).equals(level + "") && parser.getAttributeValue(1)
                                        .equals(scoreFraction + "")) {
                                    // the values are read from the tag that follows the matching IF
                                    parser.nextTag();
                                    String message =
                                            "parser.getAttributeValue(0):" + parser.getAttributeValue(0) + " parser.getAttributeValue(1):" + parser
                                                    .getAttributeValue(1);

                                    // nextTag must land on a start tag with at least two
                                    // attributes; an end tag, non-blank text or fewer attributes
                                    // throws, and the method returns null.
                                    return new String[]{parser.getAttributeValue(0), parser.getAttributeValue(1)};

                                }

                            }
                        }

                        break;

                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception ede) {
            ViewHelper.formatStringIntPair("level:", level, " correct:", scoreFraction);
            ede.getMessage();

        } finally {
            if (assetStream != null) {
                try {
                    assetStream.close();
                } catch (Exception closeError) {
                    closeError.getMessage();
                }
                // Clearing the field keeps a closed stream from lingering between calls.
                assetStream = null;
            }
        }

        return null;
    }
}
