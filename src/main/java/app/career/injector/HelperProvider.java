/*
 * Builds a new UserListItemTapHandler on every get call and keeps no cached instance.
 */
package app.career.injector;

import java.util.Objects;
import supply.Supplier;

public final class HelperProvider implements Supplier {
    public final QuickFenbeRaListActivityHolder component;

    public HelperProvider(QuickFenbeRaListActivityHolder quickFenbeRaListActivityHolder) {
        this.component = quickFenbeRaListActivityHolder;
    }

    @Override // supply.Supplier
    public final Object get() {
        // Only confirms that the holder is set; nothing from it is used.
        Objects.requireNonNull(this.component);
        return new UserListItemTapHandler();
    }
}
