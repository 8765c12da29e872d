package ads;

/** Stand-in for the ad SDK's handler of a user's confirmation. */
public class ConfirmationHandler {
    public void fail(String message) {
    }
}
