/*
 * Serves two bindings from one class, chosen by mode. Mode 0 returns the ProfileCardDetailActivity
 * held by the component. Any other mode wraps the activity's card id in a core.option.Option
 * inside a new MutableValue.
 */
package app.personDetail.injection;

import java.util.Objects;

import activitymodule.ActivityComponent;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import app.webview.MutableValue;

public final class ProfileCardSwitchFactory implements dagger.internal.Factory {
    public final ActivityComponent component;
    // 0: provides the activity, otherwise: a store holding the activity's card id
    public final int mode;

    /**
     * The mode is taken as given. Every value except 0 selects the card id store branch.
     */
    public ProfileCardSwitchFactory(ActivityComponent component, int mode) {
        this.component = component;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                ProfileCardDetailActivity activity = (ProfileCardDetailActivity) this.component.activity;
                Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                return activity;
            }
            default: {
                ProfileCardDetailActivity activity = (ProfileCardDetailActivity) this.component.activity;
                // Each call makes a new MutableValue, so each consumer gets its own store, seeded
                // with the card id at that moment. The getter is called directly on the activity,
                // so component.activity must be a non-null ProfileCardDetailActivity here.
                return new MutableValue<>(core.option.Option.of(activity.getCardId$component_person_detail_eightRelease()));
            }
        }
    }
}
