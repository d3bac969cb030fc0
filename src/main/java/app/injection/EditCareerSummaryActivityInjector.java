/*
 * Fills the injectable fields of an EditCareerSummaryActivity from the app component and the
 * activity module holder. inject first assigns the android injector, the action logger and the
 * intent resolver. It then builds a binder from a CurrentMeInfoJobs, which wraps a fresh card data
 * store, and the activity held by the module. Last, it builds a SummaryUpdater from the
 * dispatcher, the secondary API client and the person field setter. Every inject call builds new
 * helper objects, and none of them are kept on this injector.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import app.actionlog.ActionLogger;
import app.binding.ActivityScopeModule;
import card.view.CardRepository;
import app.career.CurrentMeInfoJobs;
import app.dispatch5.ScreenStateDispatcher;
import app.domain.usecase.SummaryUpdater;
import app.mypage.EditCareerSummaryBinder;
import app.navigation3.NavigationIntents;
import app.person2.PersonFieldSetter;
import app.scope.ActivityModuleHolder;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity;

public final class EditCareerSummaryActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityModuleHolder activityModule;

    public EditCareerSummaryActivityInjector(AppComponent appComponent, ActivityModuleHolder activityModuleHolder) {
        this.appComponent = appComponent;
        this.activityModule = activityModuleHolder;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object o) {
        // The cast throws ClassCastException for a different type before any field is assigned.
        EditCareerSummaryActivity editCareerSummaryActivity = (EditCareerSummaryActivity) o;
        editCareerSummaryActivity.androidInjector = AppComponent.injectorFactory(this.appComponent);
        ActionLogger actionLogger = AppComponent.createActionLogger(this.appComponent);
        editCareerSummaryActivity.actionLogger = actionLogger;

        NavigationIntents navigationIntents = this.appComponent.coreComponent.navigationIntents();
        // Every core component lookup in this method is checked the same way. A null result throws
        // NullPointerException with this message and stops injection part way, leaving earlier
        // fields already set.
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        editCareerSummaryActivity.activityIntentResolver = navigationIntents;

        ActivityScopeModule activityScopeModule = this.appComponent.activityScopeModule;
        CardRepository createDataStore = this.appComponent.createDataStore();
        CurrentMeInfoJobs currentMeInfoJobs = new CurrentMeInfoJobs(createDataStore);
        Objects.requireNonNull(activityScopeModule);
        // The binder is built with the activity held by the module holder, not with the object
        // being injected. A null there throws before binder and updateCareerSummaryUseCase are
        // assigned.
        EditCareerSummaryActivity activity = (EditCareerSummaryActivity) this.activityModule.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        EditCareerSummaryBinder editCareerSummaryBinder = new EditCareerSummaryBinder(currentMeInfoJobs, activity);
        editCareerSummaryActivity.binder = editCareerSummaryBinder;
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        // The updater combines the dispatcher just checked with the secondary API client and the
        // person field setter, in that constructor order.
        ApiProvider createSecondaryApiClient = AppComponent.createSecondaryApiClient(this.appComponent);
        PersonFieldSetter createPersonFieldSetter = AppComponent.createPersonFieldSetter(this.appComponent);
        SummaryUpdater summaryUpdater = new SummaryUpdater(screenStateDispatcher, createSecondaryApiClient, createPersonFieldSetter);
        editCareerSummaryActivity.updateCareerSummaryUseCase = summaryUpdater;
    }
}
