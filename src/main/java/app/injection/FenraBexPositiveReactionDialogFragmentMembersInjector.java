/*
 * Injects one dialog fragment with three fields. The injector and the reaction use case are both
 * produced by the activity-level subcomponent, and the action logger comes from the app component.
 */
package app.injection;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment;

/**
 * Fills the fields of one FenraBexPositiveReactionDialogFragment, using the
 * activity-level subcomponent that was passed in.
 */
public final class FenraBexPositiveReactionDialogFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;
    public final ActivityInjectorComponent subcomponent;

    public FenraBexPositiveReactionDialogFragmentMembersInjector(AppComponent appComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.component = appComponent;
        this.subcomponent = activityInjectorComponent;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        FenraBexPositiveReactionDialogFragment hiringrequirementpositivereactiondialogfragment = (FenraBexPositiveReactionDialogFragment) obj;
        hiringrequirementpositivereactiondialogfragment.androidInjector = this.subcomponent.buildDispatchingInjector();
        // The subcomponent is asked for the use case on every inject. This injector keeps no
        // instance of its own.
        hiringrequirementpositivereactiondialogfragment.fenraBexReactionUseCase = this.subcomponent.createReactionUseCase();
        hiringrequirementpositivereactiondialogfragment.actionLogger = AppComponent.actionLogger(this.component);
    }
}
