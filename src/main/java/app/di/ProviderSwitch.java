/*
 * Supplies one of two dependencies from the app dependencies, picked by the id given at
 * construction. Id 0 returns the dependencies' Context and throws NullPointerException if it is
 * null. Any other id builds a new RestoreStateHolder on each get(). AppComponent uses id 0 as its
 * Context source.
 */
package app.di;

import android.content.Context;

public final class ProviderSwitch implements supply.Supplier {
    public final int providerId;
    public final AppDependencies module;

    // Which dependency is supplied depends on providerId.
    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                {
                    Context context = module.getContext();
                    java.util.Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    return context;
                }
            default:
                {
                    java.util.Objects.requireNonNull(module);
                    return new app.storage.status.RestoreStateHolder();
                }
        }
    }

    public ProviderSwitch(AppDependencies appDependencies, int providerId) {
        this.providerId = providerId;
        this.module = appDependencies;
    }
}
