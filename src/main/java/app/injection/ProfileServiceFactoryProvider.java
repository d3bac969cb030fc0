/*
 * Supplier whose get builds a new ProfileServiceFactory on every call from the
 * ActivityInjectorImpl's appComponent and self fields.
 */
package app.injection;

public final class ProfileServiceFactoryProvider implements supply.Supplier {
    public final ActivityInjectorImpl module;

    public ProfileServiceFactoryProvider(ActivityInjectorImpl activityInjectorImpl) {
        module = activityInjectorImpl;
    }

    @Override
    public final Object get() {
        return new ProfileServiceFactory(module.appComponent, module.self);
    }
}
