/*
 * Keeps the AppComponent in a VirtualCardReceivedActivityInjectorFactory subclass and adds no
 * behaviour of its own.
 */
package app.injection;

import builders.VirtualCardReceivedActivityInjectorFactory;

public final class VirtualCardReceivedSubcomponentBuilder extends VirtualCardReceivedActivityInjectorFactory {
    public final AppComponent component;

    public VirtualCardReceivedSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
