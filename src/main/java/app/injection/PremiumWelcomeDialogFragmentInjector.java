/*
 * Injects a PremiumWelcomeDialogFragment with an Android injector from its
 * ActivityInjectionComponent and an action logger from the AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.premiumPromote.PremiumWelcomeDialogFragment;

public final class PremiumWelcomeDialogFragmentInjector implements AndroidInjector<PremiumWelcomeDialogFragment> {

    public final AppComponent component;
    public final ActivityInjectionComponent module;

    public PremiumWelcomeDialogFragmentInjector(AppComponent appComponent, ActivityInjectionComponent activityInjectionComponent) {
        component = appComponent;
        module = activityInjectionComponent;
    }

    @Override
    public final void inject(PremiumWelcomeDialogFragment instance) {
        // The dispatching injector comes from the activity-level component, so the fragment's
        // children use that component's bindings.
        instance.androidInjector = module.buildDispatchingInjector();
        instance.actionLogger = AppComponent.actionLogger(component);
    }
}
