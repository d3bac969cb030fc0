/*
 * Injects a LeadGenerationOptionApplyConfirmDialogFragment from its enclosing ActivityInjector2.
 * The fragment's child injector comes from that injector, and its actions target is the
 * LeadGenerationOptionApplyActivity held by the parent component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyConfirmDialogFragment;

public final class LeadGenerationConfirmInjector implements AndroidInjector {

    public LeadGenerationConfirmInjector(ActivityInjector2 activityInjector2) {
        this.component = activityInjector2;
    }

    @Override
    public void inject(Object obj) {
        LeadGenerationOptionApplyConfirmDialogFragment leadGenerationOptionApplyConfirmDialogFragment = (LeadGenerationOptionApplyConfirmDialogFragment) obj;
        leadGenerationOptionApplyConfirmDialogFragment.androidInjector = this.component.createInjector();
        // A parent holding another activity type throws ClassCastException here; a null activity
        // throws NullPointerException with the @Provides message, so actions is never set to null.
        LeadGenerationOptionApplyActivity leadGenerationOptionApplyActivity = (LeadGenerationOptionApplyActivity) this.component.parentComponent.activity;
        Objects.requireNonNull(leadGenerationOptionApplyActivity, "Cannot return null from a non-@Nullable @Provides method");
        leadGenerationOptionApplyConfirmDialogFragment.actions = leadGenerationOptionApplyActivity;
    }

    public final ActivityInjector2 component;
}
