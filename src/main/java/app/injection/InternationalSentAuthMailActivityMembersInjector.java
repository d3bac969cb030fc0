/*
 * Injects the activity shown after an activation mail is sent. It wires a mail-auth check task, a
 * resend use case, an OCR result store, the onboarding status, a logger and two delete tasks. Each
 * task or use case gets its own dispatcher, fetched and null-checked from the core component, and
 * the activity also keeps one dispatcher directly. Fields are filled in order, so a null from any
 * checked getter throws before the later fields are set.
 */
package app.injection;

import java.util.Objects;

import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase;
import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity;
import app.action3.BooleanRetryTask;
import app.action3.LoadConfigTask;
import app.action3.LoadDataTask;
import app.dispatch5.ScreenStateDispatcher;
import app.persons2.PersonCardsUseCase;
import app.preferences.AppPreferences;
import app.sqlite.PhotoDataStore;
import api.client.ApiProvider;

public final class InternationalSentAuthMailActivityMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public InternationalSentAuthMailActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        InternationalSentAuthMailActivity internationalsentauthmailactivity = (InternationalSentAuthMailActivity) obj;
        internationalsentauthmailactivity.androidInjector = AppComponent.injectorFactory(this.component);
        // This dispatcher serves the mail-auth check. The person cards use case below gets a
        // separate fetch.
        ScreenStateDispatcher checkDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(checkDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider mailAuthApi = AppComponent.mailAuthApi(this.component);
        ScreenStateDispatcher personCardsDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(personCardsDispatcher, "Cannot return null from a non-@Nullable component method");
        PhotoDataStore photoDataStore = this.component.coreComponent.photoDataStore();
        Objects.requireNonNull(photoDataStore, "Cannot return null from a non-@Nullable component method");
        // The person cards use case is built only as an input to the check task and is never
        // stored on the activity.
        PersonCardsUseCase personCardsUseCase = new PersonCardsUseCase(personCardsDispatcher, photoDataStore);
        AppPreferences checkPreferences = this.component.createPrefsStore();
        // The check task combines the auth API, the person cards use case and a fresh preferences
        // store.
        internationalsentauthmailactivity.checkMailAuthUseCase = new BooleanRetryTask(checkDispatcher, mailAuthApi, personCardsUseCase, checkPreferences);
        ScreenStateDispatcher useCaseDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        // This dispatcher is kept on the activity itself rather than being passed into a use case.
        internationalsentauthmailactivity.useCaseDispatcher = useCaseDispatcher;
        internationalsentauthmailactivity.ocrResultStore = AppComponent.ocrResultStore(this.component);
        ScreenStateDispatcher sendDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(sendDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider activationMailApi = AppComponent.activationMailApi(this.component);
        internationalsentauthmailactivity.sendActivationMailUseCase = new SendActivationMailUseCase(sendDispatcher, activationMailApi);
        // The onboarding status is read once through its provider at inject time, so the activity
        // holds that value and not the provider.
        internationalsentauthmailactivity.onboadingStatus = this.component.onboardingStatusProvider.get();
        internationalsentauthmailactivity.actionLogger = AppComponent.actionLogger(this.component);
        // The two delete tasks each take a dispatcher and a storage fetched anew, separate from
        // those used by the check task.
        ScreenStateDispatcher deleteOcrDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(deleteOcrDispatcher, "Cannot return null from a non-@Nullable component method");
        AppPreferences deleteOcrPreferences = this.component.createPrefsStore();
        internationalsentauthmailactivity.deleteOCRResultUseCase = new LoadDataTask(deleteOcrDispatcher, deleteOcrPreferences);
        ScreenStateDispatcher deletePhotoDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(deletePhotoDispatcher, "Cannot return null from a non-@Nullable component method");
        PhotoDataStore deletePhotoStore = this.component.coreComponent.photoDataStore();
        Objects.requireNonNull(deletePhotoStore, "Cannot return null from a non-@Nullable component method");
        internationalsentauthmailactivity.deletePhotoUseCase = new LoadConfigTask(deletePhotoDispatcher, deletePhotoStore);
    }
}
