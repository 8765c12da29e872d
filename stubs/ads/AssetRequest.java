package ads;

import java.util.Map;

/** Stand-in for the ad SDK's asset request: its URL and headers. */
public abstract class AssetRequest<T> {
    public String url;

    public abstract Map<String, String> getHeaders();
}
