/*
 * Extends EditCardInfoActivityInjector and keeps the given AppComponent in a final field, adding
 * no behavior of its own.
 */
package app.injection;

import app.personDetail.injection.EditCardInfoActivityInjector;

public final class ComponentHolder extends EditCardInfoActivityInjector {
    public final AppComponent component;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
