/*
 * Extends MainActivityInjectorFactory and adds nothing but the AppComponent passed to its
 * constructor, kept in a public final field.
 */
package app.injection;

import app.injection.builders.MainActivityInjectorFactory;

public final class AppSubcomponentBuilder2 extends MainActivityInjectorFactory {
    public final AppComponent component;

    public AppSubcomponentBuilder2(AppComponent component) {
        this.component = component;
    }
}
