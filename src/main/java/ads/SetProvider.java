/*
 * Factory whose type picks what get() builds: 0 takes the set from the provider, which must be a
 * SetFactory, and wraps it in a ComponentSet; any other value reads a request id string and
 * returns RequestParams mapping "request_id" to it.
 */
package ads;

import java.util.Set;

public final class SetProvider implements Factory {
    public final int type;
    public final Provider provider;

    public SetProvider(Provider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                Set set = ((SetFactory) this.provider).get();
                return new ComponentSet(set);
            default:
                String requestId = (String) this.provider.get();
                RequestParams requestParams = new RequestParams();
                requestParams.values.put("request_id", requestId);
                return requestParams;
        }
    }
}
