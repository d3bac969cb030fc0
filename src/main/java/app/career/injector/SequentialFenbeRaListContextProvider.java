/*
 * Supplies the activity in the module holder as a sequential list activity, rejecting null.
 */
package app.career.injector;

import java.util.Objects;
import moduleholder.ActivityModuleHolder;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;
import supply.Supplier;

public final class SequentialFenbeRaListContextProvider implements Supplier {
    public final ActivityModuleHolder holder;

    public SequentialFenbeRaListContextProvider(ActivityModuleHolder activityModuleHolder) {
        this.holder = activityModuleHolder;
    }

    @Override // supply.Supplier
    public final Object get() {
        // Throws ClassCastException if the holder keeps another activity type; null passes the
        // cast and is rejected on the next line instead.
        SequentialFenbeRaListActivity sequentialFenbeRaListActivity = (SequentialFenbeRaListActivity) this.holder.activity;
        Objects.requireNonNull(sequentialFenbeRaListActivity, "Cannot return null from a non-@Nullable @Provides method");
        return sequentialFenbeRaListActivity;
    }
}
