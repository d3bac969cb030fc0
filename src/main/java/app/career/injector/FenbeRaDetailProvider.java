/*
 * Supplies the activity kept in the module holder, cast to the detail activity type.
 */
package app.career.injector;

import moduleholder.ActivityModuleHolder;
import java.util.Objects;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import supply.Supplier;

public final class FenbeRaDetailProvider implements Supplier {
    public final ActivityModuleHolder owner;

    public FenbeRaDetailProvider(ActivityModuleHolder activityHolder) {
        this.owner = activityHolder;
    }

    @Override // supply.Supplier
    public final Object get() {
        // The cast throws ClassCastException if the holder keeps a different activity type. A null
        // activity instead fails the check below with its message rather than being returned.
        FenbeRaDetailActivity fenbeRaDetailActivity = (FenbeRaDetailActivity) this.owner.activity;
        Objects.requireNonNull(fenbeRaDetailActivity, "Cannot return null from a non-@Nullable @Provides method");
        return fenbeRaDetailActivity;
    }
}
