/*
 * Tests XmlParserUtils on a one-element document. Tags match only on the right event type and the
 * exact, case-sensitive name. Attributes are found by exact name.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.junit.Test;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParserUtilsTest {

    @Test
    public void matchesTagsByEventAndExactNameAndFindsAttributes() throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader("<Ad id=\"7\" type=\"video\"></Ad>"));
        // The first next() moves from the document start to the Ad start tag.
        parser.next();

        assertTrue(XmlParserUtils.isStartTagNamed(parser, "Ad"));
        assertFalse(XmlParserUtils.isStartTagNamed(parser, "ad"));
        assertFalse(XmlParserUtils.isEndTagNamed(parser, "Ad"));
        assertEquals("video", XmlParserUtils.getAttributeValueByName(parser, "type"));
        // Attribute lookup is case-sensitive too.
        assertNull(XmlParserUtils.getAttributeValueByName(parser, "Type"));

        // The element is empty, so the next event is its end tag.
        parser.next();
        assertTrue(XmlParserUtils.isEndTagNamed(parser, "Ad"));
        assertFalse(XmlParserUtils.isStartTagNamed(parser, "Ad"));
    }
}
