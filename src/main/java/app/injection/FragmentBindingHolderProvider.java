/*
 * Supplies a new FragmentBindingHolder per get call, built from the MainActivityComponent's
 * appComponent and self fields, in that order.
 */
package app.injection;

public final class FragmentBindingHolderProvider implements supply.Supplier {
    public final MainActivityComponent module;

    public FragmentBindingHolderProvider(MainActivityComponent mainActivityComponent) {
        this.module = mainActivityComponent;
    }

    @Override
    public Object get() {
        return new FragmentBindingHolder(module.appComponent, module.self);
    }
}
