/*
 * PopularFenraBexDetailInjectorFactory subclass that only stores the AppComponent handed to its
 * constructor.
 */
package app.injection;

import app.news.injector.PopularFenraBexDetailInjectorFactory;

public final class ViewHolderModule
        extends PopularFenraBexDetailInjectorFactory {
    public final AppComponent component;

    public ViewHolderModule(AppComponent component) {
        this.component = component;
    }
}
