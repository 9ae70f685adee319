package flowable.internal;

import nd.c_2;
import function.d_2;

public enum RequestMaxConsumer implements d_2<c_2> {
    INSTANCE;

    @Override
    public void accept(c_2 t) {
        // Asks for Long.MAX_VALUE items in one request, so no further requests are needed.
        t.request(Long.MAX_VALUE);
    }
}
