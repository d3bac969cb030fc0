/*
 * Supplier returning a new ErrorToastNotifier on every get(); Holder keeps one shared provider,
 * created on first access.
 */
package webview;

import app.webview.ErrorToastNotifier;

public final class ErrorToastNotifierProvider implements supply.Supplier {
    @Override
    public final Object get() {
        return new ErrorToastNotifier();
    }

    public static final class Holder {
        public static final ErrorToastNotifierProvider INSTANCE = new ErrorToastNotifierProvider();
    }
}
