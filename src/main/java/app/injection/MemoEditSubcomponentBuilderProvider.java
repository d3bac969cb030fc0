/*
 * Supplies a new MemoEditSubcomponentBuilder on each get() call, built over the sharedComponent of
 * the held AppComponent.
 */
package app.injection;

import supply.Supplier;

public final class MemoEditSubcomponentBuilderProvider implements Supplier {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new MemoEditSubcomponentBuilder(appComponent.sharedComponent);
    }

    public MemoEditSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
