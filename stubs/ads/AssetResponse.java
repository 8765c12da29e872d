package ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the ad SDK's asset response. */
public final class AssetResponse {
    public AssetResponse(int statusCode, byte[] data, Map<String, String> headers, List<Map.Entry<String, String>> headerList,
            boolean notModified) {
    }

    public static List<Map.Entry<String, String>> toHeaderList(Map<String, String> headers) {
        return new ArrayList<>(headers.entrySet());
    }
}
