package app.injection;

/**
 * Provider that returns a new PostEightAdImpressionWorkerInjectorFactory on every get.
 */
public final class PostEightAdImpressionWorkerInjectorFactoryProvider implements gd.a_2<Object> {
    public final AppComponent component;

    public PostEightAdImpressionWorkerInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new PostEightAdImpressionWorkerInjectorFactory(component.self);
    }
}
