/*
 * Each get call returns a new SendFenraBexActionLogWorkerInjectorFactory. It is built from the app
 * component's componentHolder as read at that moment, and nothing is cached.
 */
package app.injection;

import supply.Supplier;

public final class SendFenraBexActionLogWorkerInjectorFactoryProvider implements Supplier<Object> {
    public final AppComponent appComponent;

    public SendFenraBexActionLogWorkerInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new SendFenraBexActionLogWorkerInjectorFactory(this.appComponent.componentHolder);
    }
}
