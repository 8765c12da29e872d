package ads;

import parcel.BaseParcelable;

/** Stand-in for the GASS request parcel: client version, package name and session id. */
public final class GassRequest extends BaseParcelable {
    public GassRequest(int clientVersion, String packageName, String sessionId) {
    }
}
