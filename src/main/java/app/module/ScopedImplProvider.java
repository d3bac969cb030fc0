/*
 * Supplies one of two bindings for a CoreUtils module, chosen by id: id 0 yields the delegate's
 * BackdropStateReaderFactory and every other id its GalriLiaRepository. The module is only
 * null-checked, and the delegate's value is checked the same way and returned without wrapping.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.GalriLiaRepository;
import backdrop.BackdropStateReaderFactory;

import java.util.Objects;

import supply.Supplier;

public final class ScopedImplProvider implements Supplier {
    // Selects which implementation get() returns.
    public final int id;
    public final CoreUtils module;
    public final Supplier delegate;

    @Override // supply.Supplier
    public final Object get() {
        // Only 0 is matched explicitly, so a negative id or any id above 1 behaves like 1.
        switch (this.id) {
            case 0:
                CoreUtils activityScopeModule = this.module;
                // The delegate is called on every get(), so repeated calls return whatever it
                // yields each time.
                BackdropStateReaderFactory backdropStateReaderFactory = (BackdropStateReaderFactory) this.delegate.get();
                Objects.requireNonNull(activityScopeModule);
                Intrinsics.checkNotNullParameter(backdropStateReaderFactory, "impl");
                return backdropStateReaderFactory;
            default:
                CoreUtils activityScopeModule2 = this.module;
                GalriLiaRepository galriLiaRepository = (GalriLiaRepository) this.delegate.get();
                Objects.requireNonNull(activityScopeModule2);
                Intrinsics.checkNotNullParameter(galriLiaRepository, "impl");
                return galriLiaRepository;
        }
    }

    public ScopedImplProvider(CoreUtils activityScopeModule, Supplier supplier, int id) {
        this.id = id;
        this.module = activityScopeModule;
        this.delegate = supplier;
    }
}
