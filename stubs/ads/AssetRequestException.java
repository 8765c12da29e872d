package ads;

/** Stand-in for the ad SDK's failed asset request. */
public class AssetRequestException extends Exception {
    public AssetRequestException(String message) {
        super(message);
    }
}
