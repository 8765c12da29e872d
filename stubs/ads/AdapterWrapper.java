package ads;

/** Stand-in for the ad SDK's wrapper of a mediation adapter. */
public class AdapterWrapper {
    public final MediationAdapter delegate;

    public AdapterWrapper(MediationAdapter delegate) {
        this.delegate = delegate;
    }
}
