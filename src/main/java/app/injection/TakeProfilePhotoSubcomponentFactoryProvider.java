/*
 * Supplies a new TakeProfilePhotoSubcomponentFactory on each get call, from the
 * AndroidInjectorImpl's appComponent and self fields in that order.
 */
package app.injection;

import supply.Supplier;

public final class TakeProfilePhotoSubcomponentFactoryProvider implements Supplier {
    public final AndroidInjectorImpl androidInjectorImpl;

    public TakeProfilePhotoSubcomponentFactoryProvider(AndroidInjectorImpl androidInjectorImpl) {
        this.androidInjectorImpl = androidInjectorImpl;
    }

    @Override
    public final Object get() {
        return new TakeProfilePhotoSubcomponentFactory(this.androidInjectorImpl.appComponent, this.androidInjectorImpl.self);
    }
}
