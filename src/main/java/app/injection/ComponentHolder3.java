/*
 * Extends LabelEditActivityInjector and only keeps the given app component in a public final
 * field.
 */
package app.injection;

import app.di.label.LabelEditActivityInjector;

public final class ComponentHolder3 extends LabelEditActivityInjector {
    public final AppComponent component;

    public ComponentHolder3(AppComponent component) {
        this.component = component;
    }
}
