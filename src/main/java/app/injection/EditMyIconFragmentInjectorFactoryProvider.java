/*
 * Supplier that builds a new EditMyIconFragmentInjectorFactory on each get(). It reads the held
 * MyIconActivityComponent's parentComponent and self fields at call time.
 */
package app.injection;

import supply.Supplier;

public final class EditMyIconFragmentInjectorFactoryProvider implements Supplier {
    public final MyIconActivityComponent module;

    @Override
    public final Object get() {
        MyIconActivityComponent component = this.module;
        return new EditMyIconFragmentInjectorFactory(component.parentComponent, component.self);
    }

    public EditMyIconFragmentInjectorFactoryProvider(MyIconActivityComponent component) {
        this.module = component;
    }
}
