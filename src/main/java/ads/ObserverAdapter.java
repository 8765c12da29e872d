/*
 * Holds one target and casts it per call: run() treats it as an AdController and notifies its
 * listener, while accept() treats it as an AdLoader and passes the LoadResult to its handler.
 */
package ads;

public final class ObserverAdapter implements AdAction, ResultConsumer, FutureListener {
    public final Object target;

    public ObserverAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void run() {
        ((AdController) this.target).listener.notifyEvent();
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onSuccess(Object obj) {
        AdPayload payload = (AdPayload) obj;
    }

    @Override
    public void accept(Object obj) {
        ((AdLoader) this.target).handler.handle((LoadResult) obj);
    }
}
