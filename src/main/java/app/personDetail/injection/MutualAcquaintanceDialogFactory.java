/*
 * Supplies the MutualAcquaintanceListDialogFragment held by the ActivityModuleHolder, reading the
 * holder's fragment field on each get() call.
 */
package app.personDetail.injection;

import java.util.Objects;

import fragmentmodule.ActivityModuleHolder;
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment;

public final class MutualAcquaintanceDialogFactory implements dagger.internal.Factory {
    public final ActivityModuleHolder fragmentHolder;

    public MutualAcquaintanceDialogFactory(ActivityModuleHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final Object get() {
        // The fragment must be a MutualAcquaintanceListDialogFragment or this cast throws
        // ClassCastException. A null fragment passes the cast and then fails in requireNonNull.
        MutualAcquaintanceListDialogFragment fragment = (MutualAcquaintanceListDialogFragment) fragmentHolder.fragment;
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
