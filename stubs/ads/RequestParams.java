package ads;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's request parameters. */
public final class RequestParams {
    public final Map<String, String> values = new HashMap<>();
}
