package ads;

/** Stand-in for the ad SDK's event emitter. */
public class AdEventEmitter {
    public void dispatch(Object event) {
    }
}
