package app.injection;

/**
 * Provider that builds a TaltaTiaOptionInjectorFactory on every get, bound to the activity
 * injector.
 */
public final class TaltaTiaOptionInjectorFactoryProvider implements supply.Supplier {
    public final ActivityInjectorImpl module;

    public TaltaTiaOptionInjectorFactoryProvider(ActivityInjectorImpl activityInjectorImpl) {
        module = activityInjectorImpl;
    }

    @Override
    public final Object get() {
        return new TaltaTiaOptionInjectorFactory(module.appComponent, module.self);
    }
}
