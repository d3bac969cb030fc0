/*
 * Builds the application's dependency graph by hand on top of the core component (coreComponent).
 * The entry point is inject(EightApplication): it turns the two factory maps into dispatching
 * injectors and fills the application's fields, partly from core getters and partly from objects
 * built here with new. Each map entry is a provider of a factory that ignores the instance it gets
 * and returns a member-injection function, usually one of this class's inject overloads or a
 * feature's Injection class. Those overloads write the target's fields from coreComponent. Values
 * that must not be null pass through provided(), so a missing core binding fails with a
 * NullPointerException at injection time.
 */
package injection;

import net.dorviria.component.onboarding.ui.InternationalFinishActivity;
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity;
import net.dorviria.component.onboarding.ui.InternationalMailAuthenticatedActivity;
import net.dorviria.component.onboarding.ui.InternationalOCRConfirmActivity;
import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity;
import net.dorviria.component.onboarding.ui.OnboardingInjection;
import net.dorviria.component.onboarding.ui.ProfileCardRemindActivity;
import net.dorviria.component.onboarding.ui.ProfileCardRemindNotificationReceiver;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.auth.reauth.ReAuthReceiver;
import app.di.AppComponent2;
import app.di.ScreenInjection;
import app.sync.resume.AllSyncResumeReceiver;
import app.view.AppsFlyerAttributionListener;
import app.preferences.AppPreferences;
import app.sync4.SyncStatusChecker;
import appreset.BackgroundSyncScheduler;
import config.AppsFlyerConfig;
import core.AppStartTracker;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import di.provider.ScopeKey;
import header.HeaderClickListener;
import modules.BindingModule;
import net.dorviria.app.EightApplication;
import net.dorviria.common.component.worker.AllSyncWorker;
import net.dorviria.common.component.worker.LoadUserStatusWorker;
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker;
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker;
import net.dorviria.common.component.worker.notification.ReceiveArticleMessageWorker;
import net.dorviria.common.utils.BackgroundSyncSchedulerCallbacks;
import net.dorviria.domain.session.SessionManager;
import net.dorviria.ui.splash.SplashActivity;
import net.eightapp.R;
import scope.ActivityScopeModule;
import synchronizer.PeriodicUserStatusSynchronizer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * The application component: built by EightApplication.buildActivityInjector() from its modules and
 * the core component (the app-wide object graph, ComponentHolder.getComponent()), it injects the
 * application and holds the injectors that activities, fragments, workers and Glide modules inject
 * themselves through (dagger-android). Everything it hands out comes from the core component.
 */
public final class AppComponent implements AndroidInjector<EightApplication> {
    public final BindingModule appModule;
    public final BindingModule contextModule;
    public final ScopeKey scopeKey;
    public final BindingModule sessionModule;
    public final BindingModule syncModule;
    public final BindingModule workerModule;
    public final HeaderClickListener headerModule;
    public final BindingModule receiverModule;
    public final ActivityScopeModule activityModule;
    public final BindingModule networkModule;
    public final BindingModule databaseModule;
    public final ActivityScopeModule mainModule;
    public final ActivityScopeModule myPageModule;
    public final ActivityScopeModule chatModule;
    public final BindingModule preferencesModule;
    public final BindingModule analyticsModule;
    public final BindingModule pushModule;
    public final HeaderClickListener feedModule;
    public final ActivityScopeModule personModule;
    public final BindingModule imageModule;
    public final ActivityScopeModule companyModule;
    public final BindingModule appsFlyerModule;
    public final HeaderClickListener eventModule;
    public final HeaderClickListener postModule;
    public final HeaderClickListener newsModule;
    public final ActivityScopeModule onboardingModule;
    public final ActivityScopeModule settingsModule;
    /**
     * Every injected value that is not built with new in this class comes from this component's
     * getters or factory methods.
     */
    public final AppComponent2 coreComponent;

    /** The argument order is EightApplication's; the core component goes last. */
    public AppComponent(BindingModule appModule, BindingModule contextModule, ScopeKey scopeKey, BindingModule sessionModule, BindingModule syncModule, BindingModule workerModule, HeaderClickListener headerModule, BindingModule receiverModule, ActivityScopeModule activityModule, BindingModule networkModule, BindingModule databaseModule, ActivityScopeModule mainModule, ActivityScopeModule myPageModule, ActivityScopeModule chatModule, BindingModule preferencesModule, BindingModule analyticsModule, BindingModule pushModule, HeaderClickListener feedModule, ActivityScopeModule personModule, BindingModule imageModule, ActivityScopeModule companyModule, BindingModule appsFlyerModule, HeaderClickListener eventModule, HeaderClickListener postModule, HeaderClickListener newsModule, ActivityScopeModule onboardingModule, ActivityScopeModule settingsModule, AppComponent2 coreComponent) {
        // Each argument is stored as given, with no null checks. A null coreComponent is only
        // noticed later, when an inject method or the application's injection first dereferences
        // it.
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.scopeKey = scopeKey;
        this.sessionModule = sessionModule;
        this.syncModule = syncModule;
        this.workerModule = workerModule;
        this.headerModule = headerModule;
        this.receiverModule = receiverModule;
        this.activityModule = activityModule;
        this.networkModule = networkModule;
        this.databaseModule = databaseModule;
        this.mainModule = mainModule;
        this.myPageModule = myPageModule;
        this.chatModule = chatModule;
        this.preferencesModule = preferencesModule;
        this.analyticsModule = analyticsModule;
        this.pushModule = pushModule;
        this.feedModule = feedModule;
        this.personModule = personModule;
        this.imageModule = imageModule;
        this.companyModule = companyModule;
        this.appsFlyerModule = appsFlyerModule;
        this.eventModule = eventModule;
        this.postModule = postModule;
        this.newsModule = newsModule;
        this.onboardingModule = onboardingModule;
        this.settingsModule = settingsModule;
        this.coreComponent = coreComponent;
    }

    /**
     * Wraps the core getters whose result must not be null. A null result throws a
     * NullPointerException carrying this message. Core calls assigned without this wrapper, such
     * as eightImageLoader(), api(...) and socialAccountApi(), hand their result through unchecked.
     */
    private static <T> T provided(final T value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable component method");
    }

    /** The injector factories of the classes that inject themselves through the application, by class. */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        // A fresh map is built on each call. Because HashMap.put replaces an existing key, an
        // entry added later in this method overrides an earlier one for the same class.
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        // The person detail, post, event, label, tag search and web view screens (DaggerScreens).
        DaggerScreens.putAll(factories);
        // AndroidInjector has a single inject method, so this::inject resolves by target type to
        // inject(SplashActivity). The factory's create argument is ignored, and each create call
        // returns a new method reference.
        factories.put(SplashActivity.class, () -> (AndroidInjector.Factory<SplashActivity>) activity -> this::inject);
        // More dagger screens fill their fields from the core graph: the rest of onboarding (OnboardingInjection),
        // company, chat, my page, card upload, starter pack and smart entry (their *Injection objects).
        factories.put(net.dorviria.component.onboarding.ui.PreLoginActivity.class, () -> (AndroidInjector.Factory<net.dorviria.component.onboarding.ui.PreLoginActivity>) activity -> OnboardingInjection::inject);
        // OnboardingInjection::inject compiles only if OnboardingInjection has an inject overload
        // for each class bound this way; the overload is chosen by the factory's type argument.
        factories.put(net.dorviria.component.onboarding.ui.InternationalProfileSetting1Activity.class, () -> (AndroidInjector.Factory<net.dorviria.component.onboarding.ui.InternationalProfileSetting1Activity>) activity -> OnboardingInjection::inject);
        factories.put(net.dorviria.component.onboarding.ui.InternationalProfileSetting2Activity.class, () -> (AndroidInjector.Factory<net.dorviria.component.onboarding.ui.InternationalProfileSetting2Activity>) activity -> OnboardingInjection::inject);
        factories.put(net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity.class, () -> (AndroidInjector.Factory<net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity>) activity -> OnboardingInjection::inject);
        // These feature classes add their own entries to the same map. Their order matters only
        // where two of them, or the puts above, use the same class key, and then the last writer
        // wins.
        net.dorviria.component.companyDetail.CompanyDetailInjection.putAll(factories);
        net.dorviria.component.chat.ChatInjection.putAll(factories);
        net.dorviria.component.myPage.MyPageInjection.putAll(factories);
        net.dorviria.component.upload_card.UploadCardInjection.putAll(factories);
        net.dorviria.component.starter_pack.StarterPackInjection.putAll(factories);
        net.dorviria.component_smart_entry.SmartEntryInjection.putAll(factories);
        // The onboarding screens fill their fields from the core graph (OnboardingInjection).
        factories.put(InternationalIntroduceActivity.class, () -> (AndroidInjector.Factory<InternationalIntroduceActivity>) activity -> OnboardingInjection::inject);
        factories.put(InternationalFinishActivity.class, () -> (AndroidInjector.Factory<InternationalFinishActivity>) activity -> OnboardingInjection::inject);
        factories.put(InternationalMailAuthenticatedActivity.class, () -> (AndroidInjector.Factory<InternationalMailAuthenticatedActivity>) activity -> OnboardingInjection::inject);
        factories.put(InternationalOCRConfirmActivity.class, () -> (AndroidInjector.Factory<InternationalOCRConfirmActivity>) activity -> OnboardingInjection::inject);
        factories.put(InternationalSentAuthMailActivity.class, () -> (AndroidInjector.Factory<InternationalSentAuthMailActivity>) activity -> OnboardingInjection::inject);
        factories.put(ProfileCardRemindActivity.class, () -> (AndroidInjector.Factory<ProfileCardRemindActivity>) activity -> OnboardingInjection::inject);
        factories.put(ProfileCardRemindNotificationReceiver.class, () -> (AndroidInjector.Factory<ProfileCardRemindNotificationReceiver>) receiver -> OnboardingInjection::inject);
        // Runs last, so any class key that MainInjection also puts replaces the entry added
        // earlier in this method.
        net.dorviria.component.main.MainInjection.putAll(factories);
        return factories;
    }

    /**
     * Fields are written in order. If the second getter returns null, accountManager is already
     * set when the exception is thrown.
     */
    public void inject(final SplashActivity activity) {
        activity.accountManager = provided(coreComponent.getAccountManager());
        activity.activityIntentResolver = provided(coreComponent.getActivityIntentResolver());
    }

    /**
     * The injector factories of the workers that inject themselves through the application
     * (DaggerWorker.doWork), by class. Workers whose graph the core component cannot build yet
     * (background sync, chat message send and load, ad impression, hiring action log) are not bound.
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> workerInjectorFactories() {
        // Built like androidInjectorFactories(): a new map on each call, with later puts replacing
        // earlier ones for the same class.
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        // Each entry resolves this::inject to the overload matching the worker class named in the
        // factory's type argument.
        factories.put(ReceiveArticleMessageWorker.class, () -> (AndroidInjector.Factory<ReceiveArticleMessageWorker>) worker -> this::inject);
        factories.put(LoadUserStatusWorker.class, () -> (AndroidInjector.Factory<LoadUserStatusWorker>) worker -> this::inject);
        factories.put(PostSmartDeviceWorker.class, () -> (AndroidInjector.Factory<PostSmartDeviceWorker>) worker -> this::inject);
        factories.put(SendActionLogWorker.class, () -> (AndroidInjector.Factory<SendActionLogWorker>) worker -> this::inject);
        // WorkerInjection.putWorkers runs after MainInjection.putWorkers, so it wins on any worker
        // class both of them bind.
        net.dorviria.component.main.MainInjection.putWorkers(factories);
        net.dorviria.common.component.worker.WorkerInjection.putWorkers(factories);
        return factories;
    }

    /** The article notification: a new image loader on each run, the graph's context and intents. */
    public void inject(final ReceiveArticleMessageWorker worker) {
        worker.context = provided(coreComponent.getContext());
        worker.eightImageLoader = coreComponent.eightImageLoader();
        worker.activityIntentResolver = provided(coreComponent.getActivityIntentResolver());
    }

    /** The full sync (ScreenInjection.allSync(), as the onboarding screens build it) and the graph's intents. */
    public void inject(final AllSyncWorker worker) {
        // The full sync comes from the static ScreenInjection.allSync(), not from coreComponent,
        // so each injected worker gets whatever that call returns.
        worker.allSync = ScreenInjection.allSync();
        worker.activityIntentResolver = provided(coreComponent.getActivityIntentResolver());
    }

    public void inject(final LoadUserStatusWorker worker) {
        worker.loadUserStatusUseCase = provided(coreComponent.getLoadUserStatusUseCase());
    }

    public void inject(final PostSmartDeviceWorker worker) {
        // The Class token picks the API interface; the provider the core hands back is stored
        // without a null check.
        worker.apiProvider = coreComponent.api(api.client.SmartDeviceApi.class);
        // A new AppPreferences wrapper is made for each injected worker, over the core's shared
        // preferences and sync manager.
        worker.sharedPreferences = new AppPreferences(provided(coreComponent.getSharedPreferences()), provided(coreComponent.getSyncManager()));
    }

    /** The graph's database holder is the action log DAO; the own person id comes from the session's repository. */
    public void inject(final SendActionLogWorker worker) {
        worker.context = provided(coreComponent.getContext());
        worker.actionLogDao = provided(coreComponent.getBuildConfig());
        worker.apiProvider = coreComponent.socialAccountApi();
        worker.myPersonIdRawValueRepository = provided(coreComponent.getPersonIdRawValueRepository());
    }

    /**
     * No string-keyed factories are given, so lookup is by class only. Under dagger-android,
     * injecting an instance whose class has no entry throws an IllegalArgumentException.
     */
    private static <T> DispatchingAndroidInjector<T> dispatching(final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        return DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
    }

    @Override
    public void inject(final EightApplication application) {
        // The context is read before any application field is written, so a null core context
        // fails before the application is partly filled.
        final Context context = provided(coreComponent.getContext());
        // The map is rebuilt here, so each call to inject(application) yields a new dispatching
        // injector.
        application.androidInjector = dispatching(androidInjectorFactories());
        // Receivers and Glide modules have no injectors in this component yet; the one listenable worker is the full sync.
        application.workerInjector = dispatching(workerInjectorFactories());
        // The listenable-worker injector knows exactly one class, AllSyncWorker. Any other
        // listenable worker that injects itself through the application fails the class lookup.
        application.listenableWorkerInjector = dispatching(Collections.singletonMap(AllSyncWorker.class, () -> (AndroidInjector.Factory<AllSyncWorker>) worker -> this::inject));
        // With an empty map, every receiver that tries to inject through the application is
        // rejected by the dispatching injector.
        application.receiverInjector = dispatching(Collections.emptyMap());
        application.reAuthReceiver = new ReAuthReceiver();
        application.realSyncReceiver = new AllSyncResumeReceiver();
        application.userIdSource = provided(coreComponent.getPersonIdRawValueRepository());
        // The sync interval comes from an integer resource and is passed to the synchronizer
        // unchanged; its unit is the synchronizer's to interpret.
        application.periodicSynchronizer = new PeriodicUserStatusSynchronizer(provided(coreComponent.getLoadUserStatusUseCase()), context.getResources().getInteger(R.integer.user_status_sync_interval));
        application.sessionManager = provided(coreComponent.getSessionManager());
        application.analyticsLifecycle = provided(coreComponent.getAnalytics());
        // Built from the inside out: the status checker uses the core chat callbacks, the
        // scheduler wraps it together with the account manager, and the callbacks object wraps the
        // scheduler. The core getters are called in that same order.
        application.backgroundSyncCallbacks = new BackgroundSyncSchedulerCallbacks(new BackgroundSyncScheduler(context, provided(coreComponent.getAccountManager()), new SyncStatusChecker(context, provided(coreComponent.getChatCallbacks()))));
        application.trackingHelper = provided(coreComponent.getFileStorage());
        application.loggerHelper = provided(coreComponent.getAirshipUtil());
        application.disposables = provided(coreComponent.getTokenStore());
        application.memoryCache = provided(coreComponent.getCacheStore());
        // A second AppPreferences, separate from the one given to PostSmartDeviceWorker, is made
        // over the same core preferences and sync manager.
        application.appsFlyerConfig = new AppsFlyerConfig(context, new AppsFlyerAttributionListener(context, new AppPreferences(provided(coreComponent.getSharedPreferences()), provided(coreComponent.getSyncManager()))));
        application.appStartTracker = new AppStartTracker();
        // Called only after every field above has been assigned. If any provided() check throws
        // first, this line is never reached.
        application.setInjected();
    }
}
