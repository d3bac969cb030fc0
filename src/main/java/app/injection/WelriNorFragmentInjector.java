/*
 * Fills a WelriNorFragment's fields from the parent AppComponent: push messaging service, action
 * logger, an initial view store and a view model factory. The view model factory takes six parts,
 * each built around its own UserSettings, and four of them also take a ScreenStateDispatcher. The
 * parts are created in the same order the factory takes them, and the factory is assigned last.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.main.welriNor.container.WelriNorFragment;
import net.dorviria.component.main.welriNor.container.WelriNorViewModel;
import app.view.PushMessagingService;
import app.welrinor.data.CareerInitialViewHolder;
import app.welrinor.WelriNorInitialViewStore;
import user.settings.UserSettings;
import app.holder.ActivityHolder;
import app.dispatch5.ScreenStateDispatcher;
import app.welrinor.usecase.WelriNorUseCase;
import app.welrinor.usecase.WelriNorQuery;
import app.component.ActivityComponent;
import app.welrinor.pager.WelriNorPager;
import app.chat2.PersonFlagUseCase;

/**
 * Injects WelriNorFragment. The child injector comes from componentBuilder, while all view model
 * parts are built fresh on each inject.
 */
public final class WelriNorFragmentInjector implements AndroidInjector {
    public final ComponentHolder componentBuilder;

    public final AppComponent parentComponent;

    public WelriNorFragmentInjector(AppComponent appComponent, ComponentHolder componentHolder) {
        this.parentComponent = appComponent;
        this.componentBuilder = componentHolder;
    }

    @Override
    public final void inject(Object instance) {
        WelriNorFragment injectee = (WelriNorFragment) instance;
        injectee.androidInjector = componentBuilder.androidInjector();
        PushMessagingService pushMessagingService = parentComponent.coreComponent.pushMessagingService();
        // A null push messaging service stops injection before the logger, view store and view
        // model factory are assigned.
        Objects.requireNonNull(pushMessagingService, "Cannot return null from a non-@Nullable component method");
        injectee.airshipUtil = pushMessagingService;
        injectee.actionLogger = AppComponent.createActionLogger(parentComponent);
        // The initial view store wraps the holder returned by the parent's
        // careerInitialViewHolderProvider.
        CareerInitialViewHolder careerInitialViewHolder = parentComponent.careerInitialViewHolderProvider.get();
        injectee.welriNorInitialViewStore = new WelriNorInitialViewStore(careerInitialViewHolder);
        UserSettings holderSettings = parentComponent.createWalletStore();
        // This ActivityHolder is built from UserSettings alone and is a new object, separate from
        // the fragment being injected.
        ActivityHolder activityHolder = new ActivityHolder(holderSettings);
        // screenStateDispatcher() and createWalletStore() are called once per part, so whether
        // parts share one dispatcher or settings object depends on what those methods return. Each
        // dispatcher is null-checked, but the settings are not.
        ScreenStateDispatcher useCaseDispatcher = parentComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        UserSettings useCaseSettings = parentComponent.createWalletStore();
        WelriNorUseCase welriNorUseCase = new WelriNorUseCase(useCaseDispatcher, useCaseSettings);
        UserSettings componentSettings = parentComponent.createWalletStore();
        // ActivityComponent, like the holder above, is built from UserSettings only, with no
        // dispatcher.
        ActivityComponent activityComponent = new ActivityComponent(componentSettings);
        ScreenStateDispatcher pagerDispatcher = parentComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(pagerDispatcher, "Cannot return null from a non-@Nullable component method");
        UserSettings pagerSettings = parentComponent.createWalletStore();
        // The pager, the flag use case and the query each take the same two argument types,
        // dispatcher then settings.
        WelriNorPager welriNorPager = new WelriNorPager(pagerDispatcher, pagerSettings);
        ScreenStateDispatcher flagDispatcher = parentComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(flagDispatcher, "Cannot return null from a non-@Nullable component method");
        UserSettings flagSettings = parentComponent.createWalletStore();
        PersonFlagUseCase personFlagUseCase = new PersonFlagUseCase(flagDispatcher, flagSettings);
        ScreenStateDispatcher queryDispatcher = parentComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(queryDispatcher, "Cannot return null from a non-@Nullable component method");
        UserSettings querySettings = parentComponent.createWalletStore();
        WelriNorQuery welriNorQuery = new WelriNorQuery(queryDispatcher, querySettings);
        // The factory argument order must match the WelriNorViewModel.Factory constructor.
        // Several of its arguments share parameter types, so a swap may still compile.
        injectee.viewModelFactory = new WelriNorViewModel.Factory(activityHolder, welriNorUseCase, activityComponent, welriNorPager, personFlagUseCase, welriNorQuery);
    }
}
