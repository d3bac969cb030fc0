package app.flags;

import android.content.Context;

import app.net.ApiHeaders;
import supply.Supplier;

/**
 * Supplier keyed by id like the others; id 5 builds the API request headers from the application
 * context.
 */
public final class ApiHeadersFactory implements Supplier {
    public final Supplier contextProvider;
    public final int id;

    public ApiHeadersFactory(final Supplier contextProvider, final int id) {
        this.contextProvider = contextProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 5:
                return new ApiHeaders((Context) contextProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
