/*
 * Supplies a new BooleanStateModule.BooleanValueAdapter on each get() call, backed by its own
 * MutableValue that starts at false. The module must be non-null but is not otherwise read.
 */
package app.personDetail.injection;

import java.util.Objects;

import app.webview.MutableValue;

public final class ToggleStateFactory implements dagger.internal.Factory {
    public final BooleanStateModule module;

    public ToggleStateFactory(BooleanStateModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        return new BooleanStateModule.BooleanValueAdapter(
                new MutableValue<>(Boolean.FALSE)
        );
    }
}
