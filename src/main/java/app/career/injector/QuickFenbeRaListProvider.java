/*
 * Supplies the quick list activity from the same component field read by the context provider, so
 * both return the same object for a given holder.
 */
package app.career.injector;

import java.util.Objects;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;
import supply.Supplier;

public final class QuickFenbeRaListProvider implements Supplier {
    public final QuickFenbeRaListActivityHolder component;

    public QuickFenbeRaListProvider(QuickFenbeRaListActivityHolder quickFenbeRaListActivityHolder) {
        this.component = quickFenbeRaListActivityHolder;
    }

    @Override // supply.Supplier
    public final Object get() {
        // A null activity throws NullPointerException with the non-@Nullable message rather than
        // reaching the caller.
        QuickFenbeRaListActivity quickFenbeRaListActivityProvideCalledActivity = this.component.activity;
        Objects.requireNonNull(quickFenbeRaListActivityProvideCalledActivity, "Cannot return null from a non-@Nullable @Provides method");
        return quickFenbeRaListActivityProvideCalledActivity;
    }
}
