/*
 * A supplier whose get builds a new DialogBindingHolder from the held application component's
 * inner component on every call.
 */
package app.injection;

import supply.Supplier;

public final class DialogBindingHolderProvider implements Supplier {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new DialogBindingHolder(this.appComponent.component);
    }

    public DialogBindingHolderProvider(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
