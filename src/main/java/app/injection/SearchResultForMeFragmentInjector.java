/*
 * Injects SearchResultForMeFragment with a MeSearchResultDelegate that links search navigation, a
 * result adapter, search history and user status. Two helpers build shared pieces:
 * createSearchDependencies makes an ImageLoader2 from core services, and createSearchPresenter
 * wraps such loaders in a UserItemRenderer. Neither helper caches its result, so every call yields
 * new objects. One inject call builds two renderers and five ImageLoader2 instances in total: two
 * per renderer and one for the company logo binder. The activity component supplies the view
 * provider, the search activity module, the child injector and the search action and history use
 * case providers.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import delegate.ViewDelegate;
import holder.ActivityHolder;
import itemmodule.ActivityModule;
import newsmodule.NewsFragmentModule;
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter;
import net.dorviria.component.search.ui.fragment.SearchResultForMeFragment;
import app.company2.CompanyItemBinder;
import app.company2.CompanyNavigatorImpl;
import app.factory.CompanyLogoBinder;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.di.providers.ViewProvider;
import app.search.badge.CallbackHolder;
import app.search.badge.MeSearchResultDelegate;
import app.ui3.ActivityTapListener;
import app.ui3.UserItemRenderer;
import app.view.CardImageLoader;
import ui.navigation2.MyNetworkSearchNavigator;
import ui.navigation2.NetworkSearchNavigator;

public final class SearchResultForMeFragmentInjector implements AndroidInjector {

	public final AppComponent component;

	public final ActivityComponent activityComponent;

	public final ActivityHolder activityHolder;

	public SearchResultForMeFragmentInjector(AppComponent component, ActivityComponent activityComponent, ActivityHolder activityHolder) {
		this.component = component;
		this.activityComponent = activityComponent;
		this.activityHolder = activityHolder;
	}

	/**
	 * The loader gets nine core services plus a new prefs store. Each core getter is required
	 * non-null, so one missing service fails the whole injection with NullPointerException.
	 */
	public final ImageLoader2 createSearchDependencies() {
		return new ImageLoader2(
				Objects.requireNonNull(component.coreComponent.getAccountProvider(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getImageCache(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
				component.createPrefsStore(),
				Objects.requireNonNull(component.coreComponent.getPersonDao(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getCallback(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getApiHeaders(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getNetworkClient(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getBitmapCache(), "Cannot return null from a non-@Nullable component method")
		);
	}

	/**
	 * Builds the renderer for user rows. Taps go through an ActivityTapListener over the
	 * activity's view provider and intent resolver, images through a CardImageLoader, department
	 * titles through a DepartmentTitleBinder, and icons through a UserIconBinder with the bitmap
	 * stream. createSearchDependencies runs twice here, so the card loader and the icon binder
	 * hold separate ImageLoader2 objects.
	 */
	public final UserItemRenderer createSearchPresenter() {
		ActivityTapListener tapListener = new ActivityTapListener(
				this.activityComponent.viewProvider,
				Objects.requireNonNull(component.coreComponent.getIntentResolver(), "Cannot return null from a non-@Nullable component method")
		);
		return new UserItemRenderer(
				tapListener,
				new CardImageLoader(
						Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
						createSearchDependencies(),
						Objects.requireNonNull(component.coreComponent.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method")
				),
				new DepartmentTitleBinder(Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method")),
				AppComponent.provideActionLogger(component),
				new UserIconBinder(createSearchDependencies(), component.bitmapStream.get())
		);
	}

	@Override
	public void inject(Object object) {
		// Any object other than a SearchResultForMeFragment makes this cast throw
		// ClassCastException.
		final SearchResultForMeFragment instance = (SearchResultForMeFragment) object;
		instance.androidInjector = activityComponent.activityInjector();
		// Both the delegate's NetworkSearchNavigator and the MyNetworkSearchNavigator inside the
		// CallbackHolder take the search activity from the activity component's module and the
		// core intent resolver. The adapter receives the search action use case, two separately
		// built renderers, one wrapped in a ViewDelegate and one in a NewsFragmentModule, and a
		// CompanyItemBinder. That binder navigates with the view provider, intent resolver and a
		// new wallet store.
		instance.binder = new MeSearchResultDelegate(
				new NetworkSearchNavigator(
						ViewProvider.provideSearchActivity(activityComponent.module),
						Objects.requireNonNull(component.coreComponent.getIntentResolver(), "Cannot return null from a non-@Nullable component method")
				),
				new SearchResultForMeAdapter(
						activityComponent.searchActionUseCaseProvider.get(),
						new ViewDelegate(createSearchPresenter()),
						new NewsFragmentModule(createSearchPresenter()),
						new ActivityModule(
								new CompanyItemBinder(
										new CompanyNavigatorImpl(
												this.activityComponent.viewProvider,
												Objects.requireNonNull(component.coreComponent.getIntentResolver(), "Cannot return null from a non-@Nullable component method"),
												component.createWalletStore()
										),
										new CompanyLogoBinder(createSearchDependencies()),
										AppComponent.provideActionLogger(component)
								)
						),
						new CallbackHolder(
								new MyNetworkSearchNavigator(
										ViewProvider.provideSearchActivity(activityComponent.module),
										Objects.requireNonNull(component.coreComponent.getIntentResolver(), "Cannot return null from a non-@Nullable component method")
								)
						)
				),
				activityComponent.searchHistoryUseCaseProvider.get(),
				Objects.requireNonNull(component.coreComponent.getUserStatusRepository(), "Cannot return null from a non-@Nullable component method")
		);
	}

}
