/*
 * Fills a smart capture confirm fragment for profile card upload settings, drawing everything from
 * the parent UploadCardActivityInjector. That covers its injector, the action and action bar title
 * suppliers' values, the photo data store from the static provideProfileCard helper, and the
 * update setting kind use case. Each inject call reads the suppliers anew through get(), so the
 * fragment receives whatever they return at that moment.
 */
package app.injection;

import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSmartCaptureConfirmFragment;

import dagger.android.AndroidInjector;

public final class UploadSmartCaptureConfirmFragmentInjector implements AndroidInjector {
    public final UploadCardActivityInjector component;

    public UploadSmartCaptureConfirmFragmentInjector(UploadCardActivityInjector uploadCardActivityInjector) {
        this.component = uploadCardActivityInjector;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        UploadProfileCardSettingsSmartCaptureConfirmFragment uploadProfileCardSettingsSmartCaptureConfirmFragment = (UploadProfileCardSettingsSmartCaptureConfirmFragment) obj;
        uploadProfileCardSettingsSmartCaptureConfirmFragment.androidInjector = this.component.activityInjector();
        uploadProfileCardSettingsSmartCaptureConfirmFragment.action = this.component.lazyStoreProvider.get();
        uploadProfileCardSettingsSmartCaptureConfirmFragment.photoDataStore = UploadCardActivityInjector.provideProfileCard(this.component);
        uploadProfileCardSettingsSmartCaptureConfirmFragment.setActionBarTitleActionAction = this.component.secondaryStoreProvider.get();
        uploadProfileCardSettingsSmartCaptureConfirmFragment.updateProfileCardSettingKindUseCase = this.component.profileCardSettingKindUseCase();
    }
}
