/*
 * Fills an UploadProfileCardSettingsSecondCurrentFragment's fields, taking fragment-scoped stores
 * and use cases from the CareerDateSettingsSubcomponent and app-wide services from the
 * AppComponent. The largest piece is a SendSettingsProfileCardUseCase wrapping a new
 * SendProfileCardUseCase, which in turn holds a new ImageLoader2, CardErrorMapping and
 * CaptureSettings. createUseCaseSet runs twice per injection, so SendProfileCardUseCase and
 * StatusLoader each get their own RemoteFetchUseCase. Core-component lookups are null-checked and
 * throw NullPointerException with the shown message when one returns null.
 */
package app.injection;

import java.util.Objects;

import app.domain.usecase.CardErrorMapping;
import app.image.glide.ImageLoader2;
import app.mapping2.RemoteFetchUseCase;
import app.webview.ValueSource;
import captureconfig.CaptureSettings;
import onboarding.settings.CardCheckListLoadTask;
import onboarding.settings.StateWrapper;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase;

public final class UploadProfileCardSettingsSecondInjector implements dagger.android.AndroidInjector {

    public final AppComponent component;

    public final CareerDateSettingsSubcomponent fragmentComponent;

    public UploadProfileCardSettingsSecondInjector(AppComponent appComponent, CareerDateSettingsSubcomponent fragmentComponent) {
        this.component = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    /**
     * Builds a new RemoteFetchUseCase from the null-checked realm provider plus the component's
     * taltaTiaStore and apiProvider accessors, which are passed without a check.
     */
    public RemoteFetchUseCase createUseCaseSet() {
        return new RemoteFetchUseCase(Objects.requireNonNull(component.coreComponent.realmProvider(), "Cannot return null from a non-@Nullable component method"), AppComponent.taltaTiaStore(component), AppComponent.apiProvider(component));
    }

    @Override
    public void inject(Object obj) {
        // Throws ClassCastException for anything that is not an
        // UploadProfileCardSettingsSecondCurrentFragment.
        UploadProfileCardSettingsSecondCurrentFragment injectionTarget = (UploadProfileCardSettingsSecondCurrentFragment) obj;
        injectionTarget.androidInjector = fragmentComponent.androidInjector();

        // The settings store comes from a static accessor on the subcomponent class that takes the
        // subcomponent as its argument; the three update use cases below come from its instance
        // methods.
        injectionTarget.uploadProfileCardSecondSettingsStore = CareerDateSettingsSubcomponent.provideUploadSettingsStore(fragmentComponent);
        injectionTarget.updateNoticeCommentUseCase = fragmentComponent.provideUpdateNoticeCommentUseCase();
        injectionTarget.updateIsEnableNotificationMail = fragmentComponent.provideUpdateIsEnableNotificationMail();
        injectionTarget.updateCareerFromUseCase = fragmentComponent.provideUpdateCareerFromUseCase();
        // Gets the subcomponent's uploadProfileCardStore, the same source later handed to
        // SendSettingsProfileCardUseCase; whether both calls return one instance is decided by the
        // subcomponent.
        injectionTarget.initializeUseCase = new CardCheckListLoadTask(
                Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
                fragmentComponent.uploadProfileCardStore());
        injectionTarget.actionLogger = AppComponent.actionLogger(component);
        injectionTarget.activityIntentResolver = Objects.requireNonNull(component.coreComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method");
        // Arguments go in this order: the send use case, the upload store, the selected-kind state
        // cast to StateWrapper, then a StatusLoader. The cast throws ClassCastException if the
        // provider yields another type. myCardApiProvider is called twice, once for
        // SendProfileCardUseCase and once for CardErrorMapping, and the ImageLoader2 is built
        // inline from ten dependencies rather than shared.
        injectionTarget.sendSettingsProfileCardUseCase = new SendSettingsProfileCardUseCase(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
                new SendProfileCardUseCase(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        component.myCardApiProvider(), Objects.requireNonNull(component.coreComponent.photoDataStore(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.personDao(), "Cannot return null from a non-@Nullable component method"), AppComponent.itemList(component),
                        new CardErrorMapping(component.myCardApiProvider(), Objects.requireNonNull(component.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method")), AppComponent.lifecycle(component),
                        createUseCaseSet(), Objects.requireNonNull(component.coreComponent.requestDelayer(), "Cannot return null from a non-@Nullable component method"), new ImageLoader2(Objects.requireNonNull(component.coreComponent.accountProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.imageCache(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), component.createPrefsStore(), Objects.requireNonNull(component.coreComponent.personDao(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(component.coreComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.callback(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(component.coreComponent.bitmapCache(), "Cannot return null from a non-@Nullable component method")), new CaptureSettings(Objects.requireNonNull(component.coreComponent.keyPackageSource(), "Cannot return null from a non-@Nullable component method")), AppComponent.cardStoreHolder(component)),
                fragmentComponent.uploadProfileCardStore(),
                (StateWrapper) fragmentComponent.selectedCardRegistrationKindStoreProvider.get(),
                new app.domain.usecase.StatusLoader(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), createUseCaseSet()));
        // The same state instance is handed to the fragment under the store type it expects.
        injectionTarget.selectedCardRegistrationKindStore = (ValueSource) (StateWrapper) fragmentComponent.selectedCardRegistrationKindStoreProvider.get();
        injectionTarget.userStatusStore = Objects.requireNonNull(component.coreComponent.userStatusRepository(), "Cannot return null from a non-@Nullable component method");
        // The action-bar title action is read from the subcomponent's provider at the moment of
        // injection.
        injectionTarget.setActionBarTitleActionAction = fragmentComponent.setActionBarTitleActionActionProvider.get();
    }

}
