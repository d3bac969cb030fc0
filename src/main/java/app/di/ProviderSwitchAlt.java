/*
 * Supplies one of two dependencies picked by the id given at construction. Id 0 builds a new
 * SessionStore on each get(), which AppComponent wraps for its single store. Any other id returns
 * the ChatCallbacks from getServiceIntentResolver and throws NullPointerException if they are
 * null.
 */
package app.di;

public final class ProviderSwitchAlt implements supply.Supplier {
    public final int providerId;
    public final AppDependencies module;

    // Which dependency is supplied depends on providerId.
    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                {
                    java.util.Objects.requireNonNull(module);
                    return new app.session.SessionStore();
                }
            default:
                {
                    app.navigation3.ChatCallbacks chatCallbacks = module.getServiceIntentResolver();
                    java.util.Objects.requireNonNull(chatCallbacks, "Cannot return null from a non-@Nullable @Provides method");
                    return chatCallbacks;
                }
        }
    }

    public ProviderSwitchAlt(AppDependencies appDependencies, int providerId) {
        this.providerId = providerId;
        this.module = appDependencies;
    }
}
