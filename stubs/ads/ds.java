package ads;

import android.content.Context;

/** Stand-in for the ad SDK's flag definitions; i3 turns the start-up fallback off. */
public class ds {
    public static final wr<Boolean> i3 = new wr<>("init_fallback_disabled", Boolean.FALSE);

    /** Loads the flags' overrides for this context; the stand-in has none, so defaults hold. */
    public static void a(Context context) {
    }
}
