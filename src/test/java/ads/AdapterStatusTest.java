/*
 * Checks that AdapterStatus.toJson writes all five constructor values under their keys.
 */
package ads;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class AdapterStatusTest {

    @Test
    public void toJsonHoldsEveryField() throws Exception {
        JSONObject json = new AdapterStatus("com.example.Adapter", "1.2", 1, "ready", 250).toJson();

        // The length check makes any extra key fail the test.
        assertEquals(5, json.length());
        assertEquals("com.example.Adapter", json.getString("adapterClassName"));
        assertEquals("1.2", json.getString("version"));
        assertEquals(1, json.getInt("status"));
        assertEquals("ready", json.getString("description"));
        assertEquals(250, json.getInt("initializationLatencyMillis"));
    }
}
