package app.di.component;

import app.di.module.ActivityModule;

import java.util.Objects;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;

import supply.Supplier;

public final class FenraBexActivityProvider implements Supplier {
    /**
     * ScreenFactoryProvider casts the same instance field to WelriNorContentsFragment, so each
     * provider works only with a module holding its own type.
     */
    public final ActivityModule activityHolder;

    public FenraBexActivityProvider(ActivityModule activityHolder) {
        this.activityHolder = activityHolder;
    }

    /**
     * Reads the module's instance on every call, so it returns whatever the module holds at that
     * moment.
     */
    @Override
    public final Object get() {
        // The instance must be a FenraBexActivity, or the cast fails before the null
        // check.
        FenraBexActivity activity = (FenraBexActivity)activityHolder.instance;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
