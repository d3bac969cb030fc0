/*
 * Makes an injector for each LeadGenerationOptionApplyConfirmDialogFragment, backed by the
 * ActivityInjector2 this factory was built with.
 */
package app.injection;

import java.util.Objects;

import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyConfirmDialogFragment;

public final class LeadGenerationOptionApplyConfirmInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public final ActivityInjector2 module;

    public LeadGenerationOptionApplyConfirmInjectorFactory(AppComponent appComponent, ActivityInjector2 activityInjector2) {
        this.component = appComponent;
        this.module = activityInjector2;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        // Null fails with NullPointerException and a different type with ClassCastException; after
        // that the fragment is unused, and only module, not component, reaches the new injector.
        Objects.requireNonNull((LeadGenerationOptionApplyConfirmDialogFragment) obj);
        return new LeadGenerationConfirmInjector(module);
    }
}
