/*
 * Fills an UploadProfileCardSettingsFirstFragment mostly from the CareerDateSettingsSubcomponent.
 * That subcomponent supplies the nested injector, the setting-kind use case, the photo data store,
 * the first setting action, the action bar title action and the selected card registration kind
 * store. Only the action logger comes from the AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment;

public final class UploadProfileCardSettingsFirstFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final CareerDateSettingsSubcomponent careerDateSettingsSubcomponent;

    public UploadProfileCardSettingsFirstFragmentInjector(AppComponent appComponent, CareerDateSettingsSubcomponent careerDateSettingsSubcomponent) {
        this.appComponent = appComponent;
        this.careerDateSettingsSubcomponent = careerDateSettingsSubcomponent;
    }

    @Override
    public final void inject(Object o) {
        UploadProfileCardSettingsFirstFragment instance = (UploadProfileCardSettingsFirstFragment) o;
        instance.androidInjector = this.careerDateSettingsSubcomponent.activityInjector();
        instance.updateProfileCardSettingKindUseCase = this.careerDateSettingsSubcomponent.profileCardSettingKindUseCase();
        instance.photoDataStore = CareerDateSettingsSubcomponent.provideProfileCard(this.careerDateSettingsSubcomponent);
        // These three values come from the subcomponent's provider fields, so whether fragments
        // share them depends on those providers.
        instance.firstSettingAction = this.careerDateSettingsSubcomponent.lazyStoreProvider.get();
        instance.setActionBarTitleActionAction = this.careerDateSettingsSubcomponent.secondaryStoreProvider.get();
        instance.selectedCardRegistrationKindStore = this.careerDateSettingsSubcomponent.cardRegistrationKindStoreProvider.get();
        instance.actionLogger = AppComponent.createActionLogger(this.appComponent);
    }
}
