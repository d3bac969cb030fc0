/*
 * Injects MemoDetailFragment with a memo store, image loader, intent resolver, memo deletion use
 * case, action logger and person id. Values come from three sources: the app component with its
 * core component; the ActivityInjectorComponent3, which supplies the child injector, image loader
 * and module; and an ActivityHolder, from which the memo id is read.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import holder.ActivityHolder;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import app.di.providers.ActivityDataProvider;
import app.injector2.MemoServiceFactory;
import app.person4.MemoDeleter;

public final class MemoDetailFragmentInjector implements AndroidInjector {

	public final AppComponent component;

	public final ActivityInjectorComponent3 fragmentModule;

	public final ActivityHolder providerHolder;

	public MemoDetailFragmentInjector(AppComponent component, ActivityInjectorComponent3 fragmentModule, ActivityHolder providerHolder) {
		this.component = component;
		this.fragmentModule = fragmentModule;
		this.providerHolder = providerHolder;
	}

	@Override
	public void inject(Object object) {
		final MemoDetailFragment instance = (MemoDetailFragment) object;
		instance.androidInjector = fragmentModule.androidInjector();
		// MemoServiceFactory resolves the store from the holder, the app's memo tag and the memo
		// id. If getMemoId returns null, injection stops with NullPointerException before the
		// store is looked up.
		instance.memoStore = MemoServiceFactory.resolveMemo(
				providerHolder,
				AppComponent.provideMemoTag(component),
				Objects.requireNonNull(((MemoDetailFragment) providerHolder.activity).getMemoId(), "Cannot return null from a non-@Nullable @Provides method")
		);
		instance.environmentConfiguration = Objects.requireNonNull(component.coreComponent.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method");
		instance.eightImageLoader = fragmentModule.createDataDeps();
		instance.activityIntentResolver = Objects.requireNonNull(component.coreComponent.getIntentResolver(), "Cannot return null from a non-@Nullable component method");
		// The deletion use case is new per inject call. It gets the people API provider plus the
		// core memo store, ZalmeVo DAO, database provider and card SQLite data source, each
		// required non-null.
		instance.deleteMemoUseCase = new MemoDeleter(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				component.getPeopleApiProvider(),
				Objects.requireNonNull(component.coreComponent.getMemoStore(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getZalmeVoDao(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getDatabaseProvider(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getCardSqliteDataSource(), "Cannot return null from a non-@Nullable component method")
		);
		instance.actionLogger = AppComponent.provideActionLogger(component);
		// The person id is read from the same appModule of the fragment component that supplies
		// the child injector.
		instance.personId = ActivityDataProvider.providePersonId(fragmentModule.appModule);
	}

}
