/*
 * Calls UnifiedNativeAdMapperAdapter.dispatchTransaction with raw codes and reads each reply as a
 * binder caller would. It checks that the fields of the MappedNativeAd come back in the reply.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import mediation.MappedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnifiedNativeAdMapperStubTest {

    private final MappedNativeAd ad = new MappedNativeAd();
    private final UnifiedNativeAdMapperAdapter mapper = new UnifiedNativeAdMapperAdapter(ad);
    private final Parcel data = Parcel.obtain();
    private final Parcel reply = Parcel.obtain();

    private Parcel dispatch(int code) throws Exception {
        // The reply parcel is reused across calls, so it is emptied first. readException then
        // expects the no-exception header before the value.
        reply.setDataSize(0);
        assertTrue(mapper.dispatchTransaction(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void repliesWithFieldsAndMinusOneForMissingStarRating() throws Exception {
        ad.headline = "Headline";
        ad.starRating = null;
        ad.overrideClickHandling = true;

        assertEquals("Headline", dispatch(2).readString());
        // A null star rating comes back as -1.0; once it is set, the real value comes back.
        assertEquals(-1.0, dispatch(8).readDouble(), 0.0);
        // The boolean overrideClickHandling comes back as the int 1.
        assertEquals(1, dispatch(18).readInt());
        ad.starRating = 4.5;
        assertEquals(4.5, dispatch(8).readDouble(), 0.0);
    }

    @Test
    public void unknownCodeIsNotHandled() throws Exception {
        // An unknown code returns false and leaves the reply empty.
        assertFalse(mapper.dispatchTransaction(99, data, reply, 0));
        assertEquals(0, reply.dataSize());
    }
}
