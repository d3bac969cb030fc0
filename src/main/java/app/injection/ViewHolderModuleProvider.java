/*
 * Each get call returns a new ViewHolderModule. It is built from the app component's
 * componentHolder as read at that moment, and nothing is cached.
 */
package app.injection;

import supply.Supplier;

public final class ViewHolderModuleProvider implements Supplier<Object> {
    public final AppComponent appComponent;

    public ViewHolderModuleProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ViewHolderModule(this.appComponent.componentHolder);
    }
}
