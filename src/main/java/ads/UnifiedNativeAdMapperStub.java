/*
 * Binder stub that answers incoming transactions for a native ad mapper, chosen by transaction
 * code. Each handled code casts this to UnifiedNativeAdMapperAdapter, reads any arguments from
 * data, and writes a no-exception header followed by the result to reply. Ad fields mostly come
 * straight from the adapter's mapper. Codes outside 2 to 25 are left unhandled.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import java.util.List;
import java.util.Objects;

import mediation.MappedNativeAd;
import wrapper.ObjectWrapper;
import wrapper.WrappedObject;

/**
 * The basic implementation of a {@link UnifiedNativeAdMapperInterface}.
 */
public abstract class UnifiedNativeAdMapperStub extends BinderStub implements UnifiedNativeAdMapperInterface {
  /**
   * Creates a new {@link UnifiedNativeAdMapperStub} in the default state.
   */
  public UnifiedNativeAdMapperStub() {
    super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
  }

  /**
   * Returns true once a code is handled. A subclass that is not a UnifiedNativeAdMapperAdapter
   * fails with ClassCastException on every handled code.
   */
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // wrapped is set only in code 15, so codes 12, 13 and 14 always reply with a null interface.
    ObjectWrapper wrapped = null;
    IInterface ret;
    switch (code) {
      case 2:
        // The string codes (2, 4, 6, 7, 9 and 10) reply with the mapper field as it is, null
        // included.
        String headline = ((UnifiedNativeAdMapperAdapter) this).mapper.headline;
        reply.writeNoException();
        reply.writeString(headline);
        return true;
      case 3:
        List images = ((UnifiedNativeAdMapperAdapter) this).getImages();
        reply.writeNoException();
        reply.writeList(images);
        return true;
      case 4:
        String body = ((UnifiedNativeAdMapperAdapter) this).mapper.body;
        reply.writeNoException();
        reply.writeString(body);
        return true;

      case 5:
        // The icon and the controller (codes 5 and 11) are written as interfaces through
        // ParcelUtils.writeInterface.
        ret = ((UnifiedNativeAdMapperAdapter) this).getIcon();
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, ret);
        return true;
      case 6:
        String callToAction = ((UnifiedNativeAdMapperAdapter) this).mapper.callToAction;
        reply.writeNoException();
        reply.writeString(callToAction);
        return true;
      case 7:
        String advertiser = ((UnifiedNativeAdMapperAdapter) this).mapper.advertiser;
        reply.writeNoException();
        reply.writeString(advertiser);
        return true;
      case 8:
        Double starRating = ((UnifiedNativeAdMapperAdapter) this).mapper.starRating;
        // -1 stands for a missing rating: a null starRating replies -1.0, and a rating of 4.5
        // replies 4.5.
        double doubleStarRating = -1;
        if (starRating != null) {
          doubleStarRating = starRating;
        }
        reply.writeNoException();
        reply.writeDouble(doubleStarRating);
        return true;
      case 9:
        String store = ((UnifiedNativeAdMapperAdapter) this).mapper.store;
        reply.writeNoException();
        reply.writeString(store);
        return true;
      case 10:
        String price = ((UnifiedNativeAdMapperAdapter) this).mapper.price;
        reply.writeNoException();
        reply.writeString(price);
        return true;
      case 11:
        ret = ((UnifiedNativeAdMapperAdapter) this).getController();
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, ret);
        return true;
      case 12:
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, wrapped);
        return true;
      case 13:
        // Code 13 only requires a non-null mapper, throwing NullPointerException otherwise, before
        // replying with a null interface.
        Objects.requireNonNull(((UnifiedNativeAdMapperAdapter) this).mapper);
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, wrapped);
        return true;
      // Code 14 calls prepareContent only for its effect; the reply carries a null interface.
      case 14:
        ((UnifiedNativeAdMapperAdapter) this).prepareContent();
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, wrapped);
        return true;
      case 15:
        Object content = ((UnifiedNativeAdMapperAdapter) this).mapper.wrappedContent;
        // Content is wrapped only when present, so missing content replies with a null interface.
        if (content != null) {
          wrapped = new ObjectWrapper<>(content);
        }
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, wrapped);
        return true;
      case 16:
        Bundle extras = ((UnifiedNativeAdMapperAdapter) this).mapper.extras;
        reply.writeNoException();
        ParcelUtils.writeBundle(reply, extras);
        return true;
      case 17: {
        // Booleans are sent as ints: true is 1 and false is 0.
        int overrideImpressionRecording = ((UnifiedNativeAdMapperAdapter) this).mapper.overrideImpressionRecording ? 1 : 0;
        reply.writeNoException();
        ClassLoader classLoader = ParcelUtils.classLoader;
        reply.writeInt(overrideImpressionRecording);
        return true;
      }
      case 18: {
        int overrideClickHandling = ((UnifiedNativeAdMapperAdapter) this).mapper.overrideClickHandling ? 1 : 0;
        reply.writeNoException();
        ClassLoader classLoader = ParcelUtils.classLoader;
        reply.writeInt(overrideClickHandling);
        return true;
      }
      case 19:
        Objects.requireNonNull(((UnifiedNativeAdMapperAdapter) this).mapper);
        reply.writeNoException();
        return true;
      case 20: {
        // Codes 20 and 22 read one strong binder, unwrap it as a View and require a non-null
        // mapper, then reply with no payload.
        WrappedObject wrapView = WrappedObject.Stub.asInterface(data.readStrongBinder());
        MappedNativeAd mapper = ((UnifiedNativeAdMapperAdapter) this).mapper;
        View view = (View) ObjectWrapper.unwrap(wrapView);
        Objects.requireNonNull(mapper);
        reply.writeNoException();
        return true;
      }
      case 21:
        // The three binders are read in a fixed order (view, click bounding box, other click
        // bounding box), and the sender must write them in that order.
        WrappedObject adUnderlyingViewView = WrappedObject.Stub.asInterface(data.readStrongBinder());
        WrappedObject adUnderlyingViewClickBoundingBox = WrappedObject.Stub.asInterface(data.readStrongBinder());
        WrappedObject adUnderlyingViewOtherClickBoundingBox = WrappedObject.Stub.asInterface(data.readStrongBinder());
        ((UnifiedNativeAdMapperAdapter) this).trackViews(adUnderlyingViewView, adUnderlyingViewClickBoundingBox, adUnderlyingViewOtherClickBoundingBox);
        reply.writeNoException();
        return true;
      case 22: {
        WrappedObject wrapView = WrappedObject.Stub.asInterface(data.readStrongBinder());
        MappedNativeAd mapper = ((UnifiedNativeAdMapperAdapter) this).mapper;
        View view = (View) ObjectWrapper.unwrap(wrapView);
        Objects.requireNonNull(mapper);
        reply.writeNoException();
        return true;
      }
      // Codes 23, 24 and 25 share one reply: after the mapper null check, a float of 0.0.
      case 23:
      case 24:
      case 25:
        Objects.requireNonNull(((UnifiedNativeAdMapperAdapter) this).mapper);
        reply.writeNoException();
        reply.writeFloat(0.0F);
        return true;
    }
    // Unknown codes return false with nothing written to reply.
    return false;
  }
}
