/*
 * Supplier whose get builds a new PostEightAdImpressionWorkerInjectorFactory on every call from
 * component.self of the stored AppComponent.
 */
package app.injection;

public final class PostEightAdImpressionWorkerInjectorFactoryProvider implements supply.Supplier<Object> {
    public final AppComponent component;

    public PostEightAdImpressionWorkerInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new PostEightAdImpressionWorkerInjectorFactory(component.self);
    }
}
