/*
 * Supplies a new JobDescriptionSuggestDialogFragmentInjectorFactory on each get call, from the
 * ComponentHolder's appComponent and self fields in that order.
 */
package app.injection;

import supply.Supplier;

public final class JobDescriptionSuggestDialogFragmentInjectorFactoryProvider implements Supplier<Object> {
    public final ComponentHolder componentHolder;

    public JobDescriptionSuggestDialogFragmentInjectorFactoryProvider(ComponentHolder componentHolder) {
        this.componentHolder = componentHolder;
    }

    @Override
    public final Object get() {
        return new JobDescriptionSuggestDialogFragmentInjectorFactory(this.componentHolder.appComponent, this.componentHolder.self);
    }
}
