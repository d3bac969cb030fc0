/*
 * Returns the viewing URL string captured at construction each time get() is called, throwing
 * NullPointerException if that string is null.
 */
package app.di.factory;

import queue.ValueSupplier;
import kotlin.jvm.internal.Intrinsics;

public final class ViewingUrlSupplier implements ValueSupplier {
    public final String viewingUrl;

    public ViewingUrlSupplier(String viewingUrl) {
        this.viewingUrl = viewingUrl;
    }

    @Override
    public final Object get() {
        String viewingUrl = this.viewingUrl;
        Intrinsics.checkNotNullParameter(viewingUrl, "$viewingUrl");
        return viewingUrl;
    }
}
