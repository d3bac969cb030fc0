/*
 * Supplies the action handler taken from the wrapped supplier. It returns that handler unchanged
 * once both the holder and the handler have passed a null check.
 */
package app.career.injector;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import fenbera.ui.ZalmeVoActionHandler;
import supply.Supplier;

public final class ActionFactory implements Supplier {
    public final QuickFenbeRaListActivityHolder component;
    public final Supplier<ZalmeVoActionHandler> registryProvider;

    public ActionFactory(QuickFenbeRaListActivityHolder quickFenbeRaListActivityHolder, Supplier<ZalmeVoActionHandler> supplier) {
        this.component = quickFenbeRaListActivityHolder;
        this.registryProvider = supplier;
    }

    @Override // supply.Supplier
    public final Object get() {
        QuickFenbeRaListActivityHolder quickFenbeRaListActivityHolder = this.component;
        // The handler supplier runs before the holder is checked, so it is called even when the
        // holder is null; a null handler then fails the "action" check.
        ZalmeVoActionHandler zalmeVoActionHandler = this.registryProvider.get();
        Objects.requireNonNull(quickFenbeRaListActivityHolder);
        Intrinsics.checkNotNullParameter(zalmeVoActionHandler, "action");
        return zalmeVoActionHandler;
    }
}
