/*
 * Supplier returning a new RequestDelayer on every get(); Holder keeps one shared provider,
 * created on first access.
 */
package webview;

import app.webview.RequestDelayer;

public final class RequestDelayerProvider implements supply.Supplier {
    @Override
    public final Object get() {
        return new RequestDelayer();
    }

    public static final class Holder {
        public static final RequestDelayerProvider INSTANCE = new RequestDelayerProvider();
    }
}
