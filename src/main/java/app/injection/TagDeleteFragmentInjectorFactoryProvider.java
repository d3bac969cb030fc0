/*
 * A supplier whose get builds a new TagDeleteFragmentInjectorFactory3 from the held
 * MainActivityComponent's application component and its self field, both read at call time.
 */
package app.injection;

import supply.Supplier;

public final class TagDeleteFragmentInjectorFactoryProvider implements Supplier<Object> {
    public final MainActivityComponent holder;

    @Override
    public final Object get() {
        MainActivityComponent mainActivityComponent = this.holder;
        return new TagDeleteFragmentInjectorFactory3(mainActivityComponent.appComponent, mainActivityComponent.self);
    }

    public TagDeleteFragmentInjectorFactoryProvider(MainActivityComponent mainActivityComponent) {
        this.holder = mainActivityComponent;
    }
}
