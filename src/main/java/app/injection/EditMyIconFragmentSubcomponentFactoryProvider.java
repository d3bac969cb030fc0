/*
 * Supplier that creates a new EditMyIconFragmentSubcomponentFactory on each get call, passing it
 * the holder's appComponent and its self reference.
 */
package app.injection;

import supply.Supplier;

public final class EditMyIconFragmentSubcomponentFactoryProvider implements Supplier {
    public final AndroidInjectorImpl holder;

    public EditMyIconFragmentSubcomponentFactoryProvider(AndroidInjectorImpl holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return new EditMyIconFragmentSubcomponentFactory(this.holder.appComponent, this.holder.self);
    }
}
