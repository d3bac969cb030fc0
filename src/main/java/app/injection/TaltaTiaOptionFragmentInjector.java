/*
 * Fills a TaltaTiaOptionFragment with a delete-career use case, an update-job-status use case, an
 * intent resolver and an action logger, and takes its android injector from the parent component.
 * All other dependencies come from the app component; dependencies getter results are
 * null-checked, while provide-method, static-helper and provider results are used as returned.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.MyCardApi;
import app.dispatch5.ScreenStateDispatcher;
import app.navigation.ActivityIntentResolver;
import career.delete.DeleteCareerUseCase;
import career.cards.TaltaTiaStore;
import dagger.android.AndroidInjector;
import jobstatus.UpdateJobStatusUseCase;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment;
import profile.data.MyProfileDao;
import profile.notify.ProfileChangeNotifier;
import profile.sync.ProfileSyncer;
import profile.usecase.JobStatusRepository;

/**
 * Members injector for TaltaTiaOptionFragment; every dependency is built fresh on each inject
 * call, so the fragment holds no objects shared with earlier injections unless a provider or
 * component method returns one.
 */
public final class TaltaTiaOptionFragmentInjector implements AndroidInjector {
  public final AppComponent component;
  /**
   * Supplies only the fragment's androidInjector; all other dependencies come from component.
   */
  public final TaltaTiaParentComponent parentComponent;

  public TaltaTiaOptionFragmentInjector(AppComponent component, TaltaTiaParentComponent parentComponent) {
    this.component = component;
    this.parentComponent = parentComponent;
  }

  @Override
  public final void inject(Object o) {
    TaltaTiaOptionFragment fragment = (TaltaTiaOptionFragment) o;
    // The fragment's own injector comes from the parent component, not from the app component.
    fragment.androidInjector = parentComponent.androidInjector();
    ScreenStateDispatcher dispatcher = component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
    ApiProvider<MyCardApi> myCardApi = component.provideMyCardApi();
    TaltaTiaStore taltaTiaStore = component.taltaTiaStoreProvider.get();
    // Delete use case inputs: dispatcher, MyCard API provider and the TaltaTia store from its
    // provider field.
    fragment.deleteCareerUseCase = new DeleteCareerUseCase(dispatcher, myCardApi, taltaTiaStore);
    ActivityIntentResolver activityIntentResolver = component.dependencies.getActivityIntentResolver();
    Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
    fragment.activityIntentResolver = activityIntentResolver;
    ScreenStateDispatcher dispatcher1 = component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher1, "Cannot return null from a non-@Nullable component method");
    // A second MyCard API lookup feeds the job status use case, separate from the delete use
    // case's.
    ApiProvider<MyCardApi> myCardApi1 = component.provideMyCardApi();
    ProfileChangeNotifier profileChangeNotifier = AppComponent.provideProfileChangeNotifier(component);
    MyProfileDao myProfileDao = component.dependencies.getMyProfileDao();
    Objects.requireNonNull(myProfileDao, "Cannot return null from a non-@Nullable component method");
    ProfileSyncer profileSyncer = AppComponent.provideProfileSyncer(component);
    ApiProvider jobStatusApi = AppComponent.provideJobStatusApi(component);
    // Repository inputs in order: profile DAO, profile syncer, job status API; only the DAO is
    // null-checked.
    JobStatusRepository jobStatusRepository = new JobStatusRepository(myProfileDao, profileSyncer, jobStatusApi);
    // The update use case takes dispatcher1, the second MyCard API, the change notifier and the
    // repository just built.
    fragment.updateJobStatusUseCase = new UpdateJobStatusUseCase(dispatcher1, myCardApi1, profileChangeNotifier, jobStatusRepository);
    fragment.actionLogger = AppComponent.provideActionLogger(component);
  }
}
