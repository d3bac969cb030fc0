/*
 * Wires a PersonDetailMemoFragment with its injector, a memo adapter, a backdrop state use case, a
 * memo count store and the person id. Most per-screen pieces come from the
 * FriendCardDetailComponent passed in: the android injector, the navigator, the image loader, the
 * backdrop use case, the memo count store and the person id read from its contextModule. The
 * adapter pairs a PersonDetailStore, made by PersonSearchFactory from the memo CommonModule, the
 * component's person search dependency and that person id, with a PersonDetailParams bundle of
 * context, navigator, image loader, environment config and action logger.
 */
package app.injection;

import android.content.Context;

import dagger.android.AndroidInjector;

import java.util.Objects;

import app.actionlog.ActionLogger;
import app.core.common.CommonModule;
import app.di.providers.SwitchingProvider;
import app.dispatch2.PersonDetailParams;
import app.environment.EnvironmentConfig;
import app.image.glide.ImageLoader2;
import app.injector2.PersonSearchFactory;
import app.person.detail2.PersonDetailStore;
import persondetail.PersonDetailNavigator;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoAdapter;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;

public final class PersonDetailMemoFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final FriendCardDetailComponent personDetailModule;
    public final CommonModule memoModule;

    public PersonDetailMemoFragmentInjector(AppComponent component, FriendCardDetailComponent personDetailModule, CommonModule memoModule) {
        this.component = component;
        this.personDetailModule = personDetailModule;
        this.memoModule = memoModule;
    }

    @Override
    public final void inject(Object obj) {
        PersonDetailMemoFragment personDetailMemoFragment = (PersonDetailMemoFragment) obj;
        personDetailMemoFragment.androidInjector = this.personDetailModule.activityInjector();
        PersonDetailStore personDetailStore = PersonSearchFactory.createPersonSearch(this.memoModule, AppComponent.providePersonSearchDependency(this.component), SwitchingProvider.providePersonId(this.personDetailModule.contextModule));
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Navigator and image loader come from the detail component, not the app component, so the
        // memo rows share that screen's providers.
        PersonDetailNavigator personDetailNavigator = this.personDetailModule.personRepositoryProvider.get();
        ImageLoader2 createWorkerDependencies = this.personDetailModule.createWorkerDependencies();
        EnvironmentConfig environmentConfig = this.component.baseComponent.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        ActionLogger provideActionLogger = AppComponent.provideActionLogger(this.component);
        PersonDetailParams personDetailParams = new PersonDetailParams(context, personDetailNavigator, createWorkerDependencies, environmentConfig, provideActionLogger);
        personDetailMemoFragment.personDetailMemoAdapter = new PersonDetailMemoAdapter(personDetailStore, personDetailParams);
        // The backdrop use case and the memo count store are assigned after the adapter; a failure
        // in the adapter's lookups leaves them unset.
        personDetailMemoFragment.saveBackdropStateUseCase = this.personDetailModule.createBackdropStateUseCase();
        personDetailMemoFragment.personDetailMemoCountStore = this.personDetailModule.memoCountStore.get();
        personDetailMemoFragment.personId = SwitchingProvider.providePersonId(this.personDetailModule.contextModule);
    }
}
