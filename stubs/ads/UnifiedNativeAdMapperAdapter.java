package ads;

import android.os.IInterface;
import java.util.Collections;
import java.util.List;
import mediation.MappedNativeAd;
import wrapper.WrappedObject;

/** Stand-in for the ad SDK's unified native ad mapper over a mapped native ad; what it does with views and images is left out. */
public class UnifiedNativeAdMapperAdapter extends UnifiedNativeAdMapperStub {
    public final MappedNativeAd mapper;

    public UnifiedNativeAdMapperAdapter(MappedNativeAd mapper) {
        this.mapper = mapper;
    }

    public List getImages() {
        return Collections.emptyList();
    }

    public IInterface getIcon() {
        return null;
    }

    public IInterface getController() {
        return null;
    }

    public void prepareContent() {
    }

    public void trackViews(WrappedObject view, WrappedObject clickBoundingBox, WrappedObject otherClickBoundingBox) {
    }
}
