/*
 * Robolectric tests for three AdUtils helpers. The first checks how callOmidBridge formats
 * arguments into a javascript: URL. The second checks how getQueryInfoType maps the
 * "query_info_type" extra through the nested request objects. The third checks that optStringList
 * turns only JSON arrays into read-only string lists.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ads.AdRequestParams;
import ads.AdRequestParcel;
import ads.gm1;

import android.os.Bundle;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    @Test
    public void callOmidBridgeQuotesStringsOnly() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());

        // As the expected URL shows, "a" is quoted, the JSON text and 3 go in as they are, and
        // null becomes "".
        AdUtils.callOmidBridge(webView, "setState", "a", "{\"k\":1}", 3, null);

        assertEquals("javascript: if(window.omidBridge!==undefined){omidBridge.setState(\"a\",{\"k\":1},3,\"\")}",
                shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * getQueryInfoType reaches the extras through gm1, then part.g, then params.parcel, then
     * parcel.extras.
     */
    private static gm1 requestWith(Bundle extras) {
        AdRequestParcel parcel = new AdRequestParcel();
        parcel.extras = extras;
        AdRequestParams params = new AdRequestParams();
        params.parcel = parcel;
        gm1.Part part = new gm1.Part();
        part.g = params;
        return new gm1(part);
    }

    private static Bundle queryInfoType(String value) {
        Bundle extras = new Bundle();
        extras.putString("query_info_type", value);
        return extras;
    }

    @Test
    public void getQueryInfoTypeMapsRequesterTypes() {
        // A "requester_type_" prefix is cut off, leaving "3"; other values pass through unchanged.
        assertEquals("3", AdUtils.getQueryInfoType(requestWith(queryInfoType("requester_type_3"))));
        assertEquals("banner", AdUtils.getQueryInfoType(requestWith(queryInfoType("banner"))));
        // An empty value, missing extras and a null request all give "unspecified".
        assertEquals("unspecified", AdUtils.getQueryInfoType(requestWith(queryInfoType(""))));
        assertEquals("unspecified", AdUtils.getQueryInfoType(requestWith(null)));
        assertEquals("unspecified", AdUtils.getQueryInfoType(null));
    }

    @Test
    public void optStringListReadsOnlyArrays() throws Exception {
        JSONObject object = new JSONObject("{\"list\":[\"a\",2],\"text\":\"a\"}");

        List list = AdUtils.optStringList(object, "list");
        // The number 2 in the array comes back as the string "2".
        assertEquals(Arrays.asList("a", "2"), list);
        try {
            list.add("c");
            throw new AssertionError("list is writable");
        } catch (UnsupportedOperationException expected) {
        }
        // A key holding a string, not an array, gives null.
        assertNull(AdUtils.optStringList(object, "text"));
    }
}
