/*
 * Extends EditTalneNixStatusActivityInjectorFactory and only holds the given app component in a
 * public final field.
 */
package app.injection;

import app.di3.EditTalneNixStatusActivityInjectorFactory;

public final class ReceiverComponentBuilder extends EditTalneNixStatusActivityInjectorFactory {
    public final AppComponent component;

    public ReceiverComponentBuilder(AppComponent component) {
        this.component = component;
    }
}
