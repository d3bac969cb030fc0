/*
 * Subclass of TagSearchActivityInjector that only keeps the app component passed to its
 * constructor.
 */
package app.injection;

import app.di.label.TagSearchActivityInjector;

public final class TagSearchActivityInjectorImpl extends TagSearchActivityInjector {

    public TagSearchActivityInjectorImpl(AppComponent appComponent) {
        this.component = appComponent;
    }

    public final AppComponent component;
}
