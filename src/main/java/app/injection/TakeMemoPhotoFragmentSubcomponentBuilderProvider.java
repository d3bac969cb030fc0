/*
 * Supplies a new TakeMemoPhotoFragmentSubcomponentBuilder on each get call, from the
 * FragmentComponent's appComponent and self fields in that order.
 */
package app.injection;

import supply.Supplier;

public final class TakeMemoPhotoFragmentSubcomponentBuilderProvider implements Supplier {
    public final FragmentComponent fragmentComponent;

    public TakeMemoPhotoFragmentSubcomponentBuilderProvider(FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final Object get() {
        return new TakeMemoPhotoFragmentSubcomponentBuilder(this.fragmentComponent.appComponent, this.fragmentComponent.self);
    }
}
