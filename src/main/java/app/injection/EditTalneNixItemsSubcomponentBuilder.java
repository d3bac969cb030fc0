/*
 * Keeps a reference to the AppComponent inside an EditTalneNixItemsActivityInjectorFactory
 * subclass and adds no behaviour of its own.
 */
package app.injection;

import app.di3.EditTalneNixItemsActivityInjectorFactory;

public final class EditTalneNixItemsSubcomponentBuilder extends EditTalneNixItemsActivityInjectorFactory {
    public final AppComponent component;

    public EditTalneNixItemsSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
