/*
 * Supplies the action handler from the wrapped supplier for the module holder and returns it
 * unchanged after null checks on the holder and the handler.
 */
package app.career.injector;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import moduleholder.ActivityModuleHolder;
import fenbera.ui.ZalmeVoActionHandler;
import supply.Supplier;

public final class SequentialActionProvider implements Supplier {
    public final ActivityModuleHolder holder;
    public final Supplier<ZalmeVoActionHandler> registryProvider;

    public SequentialActionProvider(ActivityModuleHolder activityModuleHolder, Supplier<ZalmeVoActionHandler> supplier) {
        this.holder = activityModuleHolder;
        this.registryProvider = supplier;
    }

    @Override // supply.Supplier
    public final Object get() {
        ActivityModuleHolder activityModuleHolder = this.holder;
        // The supplier is called before the holder check, so it runs even when the holder is null.
        // A null handler then fails the "action" parameter check.
        ZalmeVoActionHandler zalmeVoActionHandler = this.registryProvider.get();
        Objects.requireNonNull(activityModuleHolder);
        Intrinsics.checkNotNullParameter(zalmeVoActionHandler, "action");
        return zalmeVoActionHandler;
    }
}
