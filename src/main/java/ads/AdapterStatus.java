/*
 * Holds one adapter's initialization outcome in final fields and turns them into a JSONObject
 * whose keys are the field names.
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterStatus {

    public final String adapterClassName;
    public final int initializationLatencyMillis;
    public final String description;
    public final int status;
    public final String version;


    /**
     * The parameters are not in field order: version comes second and the latency comes last.
     */
    public AdapterStatus(String adapterClassName, String version, int status, String description, int initializationLatencyMillis) {
        this.adapterClassName = adapterClassName;
        this.version = version;
        this.status = status;
        this.description = description;
        this.initializationLatencyMillis = initializationLatencyMillis;
    }

    /**
     * Builds a new JSONObject on each call. In org.json, put with a null String value removes the
     * key, so a null class name, version or description is left out of the output.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("adapterClassName", this.adapterClassName);
        json.put("version", this.version);
        json.put("status", this.status);
        json.put("description", this.description);
        json.put("initializationLatencyMillis", this.initializationLatencyMillis);

        return json;
    }
}
