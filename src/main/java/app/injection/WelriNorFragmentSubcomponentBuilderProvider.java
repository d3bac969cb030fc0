/*
 * Supplies a new WelriNorFragmentSubcomponentBuilder on each get call, from the ComponentHolder's
 * appComponent and self fields in that order.
 */
package app.injection;

import supply.Supplier;

public final class WelriNorFragmentSubcomponentBuilderProvider implements Supplier<Object> {
    public final ComponentHolder componentHolder;

    public WelriNorFragmentSubcomponentBuilderProvider(ComponentHolder componentHolder) {
        this.componentHolder = componentHolder;
    }

    @Override
    public final Object get() {
        return new WelriNorFragmentSubcomponentBuilder(this.componentHolder.appComponent, this.componentHolder.self);
    }
}
