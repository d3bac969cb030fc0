/*
 * Each get call returns a new TakeMemoDraftPhotoFragmentSubcomponentBuilder. It is built from the
 * held EightActivityComponent's appComponent and selfComponent references, read at call time.
 */
package app.injection;

import supply.Supplier;

public final class TakeMemoDraftPhotoFragmentSubcomponentBuilderProvider implements Supplier<Object> {
    public final EightActivityComponent holder;

    public TakeMemoDraftPhotoFragmentSubcomponentBuilderProvider(EightActivityComponent eightActivityComponent) {
        this.holder = eightActivityComponent;
    }

    @Override
    public final Object get() {
        EightActivityComponent holder = this.holder;
        return new TakeMemoDraftPhotoFragmentSubcomponentBuilder(holder.appComponent, holder.selfComponent);
    }
}
