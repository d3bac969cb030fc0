/*
 * Supplies the quick list activity held by the component, failing instead of returning null.
 */
package app.career.injector;

import java.util.Objects;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;
import supply.Supplier;

public final class QuickFenbeRaListContextProvider implements Supplier {
    public final QuickFenbeRaListActivityHolder component;

    public QuickFenbeRaListContextProvider(QuickFenbeRaListActivityHolder quickFenbeRaListActivityHolder) {
        this.component = quickFenbeRaListActivityHolder;
    }

    @Override // supply.Supplier
    public final Object get() {
        // The field is already typed, so no cast is needed. A null field throws
        // NullPointerException carrying the non-@Nullable message.
        QuickFenbeRaListActivity quickFenbeRaListActivityProvideCalledActivity = this.component.activity;
        Objects.requireNonNull(quickFenbeRaListActivityProvideCalledActivity, "Cannot return null from a non-@Nullable @Provides method");
        return quickFenbeRaListActivityProvideCalledActivity;
    }
}
