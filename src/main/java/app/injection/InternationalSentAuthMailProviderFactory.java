/*
 * Supplier that returns a new InternationalSentAuthMailSubcomponentFactory on every get, built
 * from the application component's component field.
 */
package app.injection;

import supply.Supplier;

public final class InternationalSentAuthMailProviderFactory implements Supplier<Object> {
    public final AppComponent appComponent;

    public InternationalSentAuthMailProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new InternationalSentAuthMailSubcomponentFactory(appComponent.component);
    }
}
