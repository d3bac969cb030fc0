/*
 * Extends DradeNorInjectorBuilder and only keeps the given app component in a public final field.
 */
package app.injection;

import injection.dradenor.DradeNorInjectorBuilder;

public final class ViewComponentBuilder extends DradeNorInjectorBuilder {
    public final AppComponent component;

    public ViewComponentBuilder(AppComponent component) {
        this.component = component;
    }
}
