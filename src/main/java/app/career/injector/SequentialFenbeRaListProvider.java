/*
 * Supplies the sequential list activity from the same holder field used by the context provider,
 * so both give the same object.
 */
package app.career.injector;

import java.util.Objects;
import moduleholder.ActivityModuleHolder;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;
import supply.Supplier;

public final class SequentialFenbeRaListProvider implements Supplier {
    public final ActivityModuleHolder holder;

    public SequentialFenbeRaListProvider(ActivityModuleHolder activityModuleHolder) {
        this.holder = activityModuleHolder;
    }

    @Override // supply.Supplier
    public final Object get() {
        // A holder with a different activity type fails this cast, and a null activity fails the
        // non-null check with its message.
        SequentialFenbeRaListActivity sequentialFenbeRaListActivity = (SequentialFenbeRaListActivity) this.holder.activity;
        Objects.requireNonNull(sequentialFenbeRaListActivity, "Cannot return null from a non-@Nullable @Provides method");
        return sequentialFenbeRaListActivity;
    }
}
