/*
 * Extends VirtualCardReceivedAndReturnedActivityInjectorFactory and only stores the AppComponent
 * it is given in a public final field.
 */
package app.injection;

import app.injection.builders.VirtualCardReceivedAndReturnedActivityInjectorFactory;

public final class AppServiceBuilder extends VirtualCardReceivedAndReturnedActivityInjectorFactory {
    public final AppComponent component;

    public AppServiceBuilder(AppComponent component) {
        this.component = component;
    }
}
