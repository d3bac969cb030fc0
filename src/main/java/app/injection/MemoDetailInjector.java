/*
 * Fills a MemoDetailFragment's fields from three sources: the AppComponent for app-wide services,
 * the FriendCardDetailComponent for the fragment-level injector, image loader and person id, and
 * the ActivityHolder for the memo lookup. Each call builds a new MemoDeleter; the other values are
 * whatever the component and holders return at that moment.
 */
package app.injection;

import java.util.Objects;

import app.person4.MemoDeleter;
import app.di.providers.SwitchingProvider;
import holder.ActivityHolder;
import app.injector2.MemoServiceFactory;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;

public final class MemoDetailInjector implements dagger.android.AndroidInjector {

    public final AppComponent component;

    public final FriendCardDetailComponent fragmentComponent;

    public final ActivityHolder module;

    public MemoDetailInjector(AppComponent appComponent, FriendCardDetailComponent fragmentComponent, ActivityHolder module) {
        this.component = appComponent;
        this.fragmentComponent = fragmentComponent;
        this.module = module;
    }

    @Override
    public void inject(Object obj) {
        // Throws ClassCastException for anything that is not a MemoDetailFragment.
        MemoDetailFragment injectionTarget = (MemoDetailFragment) obj;
        injectionTarget.androidInjector = fragmentComponent.androidInjector();

        // The memo id is read from module.target cast to MemoDetailFragment, not from the fragment
        // being injected. That target must be a MemoDetailFragment whose getMemoId returns
        // non-null, or this line throws ClassCastException or NullPointerException.
        injectionTarget.memoStore = MemoServiceFactory.resolveMemo(module, AppComponent.memoTag(component), Objects.requireNonNull(((MemoDetailFragment) module.target).getMemoId(), "Cannot return null from a non-@Nullable @Provides method"));
        injectionTarget.environmentConfiguration = Objects.requireNonNull(component.coreComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method");
        injectionTarget.eightImageLoader = fragmentComponent.createWorkerDependencies();
        injectionTarget.activityIntentResolver = Objects.requireNonNull(component.coreComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method");
        // A fresh MemoDeleter per injection; peopleApiProvider is the only argument to it that is
        // not checked for null.
        injectionTarget.deleteMemoUseCase = new MemoDeleter(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
                component.peopleApiProvider(), Objects.requireNonNull(component.coreComponent.memoStore(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.zalmeVoDao(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.databaseProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.cardSqliteDataSource(), "Cannot return null from a non-@Nullable component method"));
        injectionTarget.actionLogger = AppComponent.actionLogger(component);
        // The person id comes from the fragment component's contextModule, so it follows that
        // component rather than the ActivityHolder used for the memo.
        injectionTarget.personId = SwitchingProvider.providePersonId(fragmentComponent.contextModule);
    }

}
