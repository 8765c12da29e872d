/*
 * Small checks on an XmlPullParser's current event: whether it is a start or end tag with a given
 * name, and the value of the first attribute whose name matches, or null.
 */
package util;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

  public final class XmlParserUtils {

  public static boolean isEndTagNamed(XmlPullParser parser, String methodName) throws XmlPullParserException {
    // 3 is XmlPullParser.END_TAG, and 2 in isStartTagNamed is START_TAG.
    int i = 3;
    if(parser.getEventType() != i) {
      return false;
    } else {
        return parser.getName().equals(methodName);
    }
  }

  public static boolean isStartTagNamed(XmlPullParser parser, String methodName) throws XmlPullParserException {
    int i = 2;
    if(parser.getEventType() != i) {
      return false;
    } else {
      return parser.getName().equals(methodName);
    }
  }

  public static String getAttributeValueByName(XmlPullParser parser, String methodName) {
    int count = parser.getAttributeCount();
    for(int idx = 0; idx < count; ++idx) {
      if(parser.getAttributeName(idx).equals(methodName)) {
        return parser.getAttributeValue(idx);
      }
    }
    return null;
  }
}
