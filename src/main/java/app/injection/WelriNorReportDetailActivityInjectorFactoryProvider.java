/*
 * Supplier typed to Object that returns a new WelriNorReportDetailActivityInjectorFactory on each
 * get(), built from the parent AppComponent's componentImpl, with nothing cached.
 */
package app.injection;

public final class WelriNorReportDetailActivityInjectorFactoryProvider implements supply.Supplier<Object> {
    public final AppComponent parentComponent;

    public WelriNorReportDetailActivityInjectorFactoryProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final Object get() {
        return new WelriNorReportDetailActivityInjectorFactory(parentComponent.componentImpl);
    }
}
