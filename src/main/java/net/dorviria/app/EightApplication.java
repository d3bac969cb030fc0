/*
 * Application entry point that wires process-wide services: it fills ComponentHolder's static
 * slots, lets the base class run, then registers broadcast receivers, activity lifecycle callbacks
 * and process lifecycle observers built from its public fields. Android-only steps (database init,
 * user id lookup, attribution, messaging and WebView setup) run only when RuntimeChecks reports
 * Android. Several objects play more than one role, such as the receivers that also serve as
 * activity callbacks, and stay registered for the whole process. Memory and teardown hooks clear
 * the bitmap cache and dispose the card-update observer, and three getters hand out the injector
 * fields.
 */
package net.dorviria.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.ListenableWorker;
import androidx.work.Worker;

import app.di.ComponentHolder;
import app.di.AppComponent2;
import app.di.injectors.FragmentInjectorProvider;
import app.di.injectors.ListenableWorkerInjectorProvider;
import app.di.injectors.WorkerInjectorProvider;
import modules.BindingModule;
import app.deeplink.RuntimeChecks;
import injection.AppComponent;
import injection.SimpleRelayHandler;
import app.person2.PersonIdRawValueRepository;
import app.userstatus.UserStatusRepository;
import app.auth.reauth.ReAuthReceiver;
import app.sync.resume.AllSyncResumeReceiver;
import di.provider.ScopeKey;
import synchronizer.PeriodicUserStatusSynchronizer;

import app.view.AppComponentImpl;
import core.AppStartTracker;
import core.AppStartTrackerCallbacks;
import app.view.AppsFlyerAttributionListener;
import app.view.NotificationChannels;
import app.view.PremiumResourceProvider;
import app.view.PushMessagingService;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import scope.ActivityScopeModule;

import header.HeaderClickListener;

import base.BaseApplication;

import net.eightapp.R;
import net.dorviria.common.utils.BackgroundSyncSchedulerCallbacks;
import net.dorviria.domain.session.SessionManager;
import net.dorviria.domain.synchronizer.PeriodicUserStatusSynchronizerAsLifecycleObserverClosure;
import net.dorviria.net.account.EightNewAccountManager;
import net.dorviria.ui.common.dialogs.DelayedProgressDialog;
import net.dorviria.utils.airship.CustomLandingPageActionImpl;

import airship.AirshipUtilImpl;

import useroption.BitmapCache;
import app.cards3.CardUpdateSyncObserver;
import ui.ActivityLifecycleSubscriber;
import config.AppsFlyerConfig;
import sync.bridge.ContactsSyncGateway;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.realm.Realm;

import com.bumptech.glide.module.AppGlideModule;

public class EightApplication extends BaseApplication
    implements WorkerInjectorProvider, FragmentInjectorProvider, ListenableWorkerInjectorProvider {
    public static final int INITIAL_VALUE = 0;

    public EightApplication() {
    }

    @Override
    public final void attachBaseContext(final Context base) {
        // A failure in the base attach is rethrown only when running on Android; elsewhere it is
        // swallowed and startup continues.
        try {
            super.attachBaseContext(base);
        } catch (final Exception e) {
            if (RuntimeChecks.INSTANCE.isAndroid()) {
                throw e;
            }
        }
    }

    @Override
    public final AndroidInjector<? extends BaseApplication> buildActivityInjector() {
        // The held component goes in as the last constructor argument; every other argument is a
        // new module instance, and their order has to match the AppComponent constructor.
        final AppComponent2 appComponent = ComponentHolder.INSTANCE.getComponent();

        return new AppComponent(new BindingModule(), new BindingModule(), new ScopeKey(), new BindingModule(), new BindingModule(), new BindingModule(), new HeaderClickListener(), new BindingModule(), new ActivityScopeModule(), new BindingModule(), new BindingModule(), new ActivityScopeModule(), new ActivityScopeModule(), new ActivityScopeModule(), new BindingModule(), new BindingModule(), new BindingModule(), new HeaderClickListener(), new ActivityScopeModule(), new BindingModule(), new ActivityScopeModule(), new BindingModule(), new HeaderClickListener(), new HeaderClickListener(), new HeaderClickListener(), new ActivityScopeModule(), new ActivityScopeModule(), appComponent);
    }


    //region Properties
    public ReAuthReceiver reAuthReceiver;
    public AllSyncResumeReceiver realSyncReceiver;
    public PersonIdRawValueRepository userIdSource;
    public PeriodicUserStatusSynchronizer periodicSynchronizer;
    public SessionManager sessionManager;
    public DispatchingAndroidInjector<Worker> workerInjector;
    public DispatchingAndroidInjector<AppGlideModule> receiverInjector;
    public DispatchingAndroidInjector<ListenableWorker> listenableWorkerInjector;
    public ActivityLifecycleSubscriber analyticsLifecycle;
    public BackgroundSyncSchedulerCallbacks backgroundSyncCallbacks;
    public UserStatusRepository trackingHelper;
    public PushMessagingService loggerHelper;
    public CardUpdateSyncObserver disposables;
    public BitmapCache memoryCache;
    public AppsFlyerConfig appsFlyerConfig;
    public AppStartTracker appStartTracker;
    //endregion

    @Override
    public final void onCreate() {
        NotificationChannels.register(this);
        if (RuntimeChecks.INSTANCE.isAndroid()) {
            // Realm.init must run before any Realm instance is opened, so it comes before
            // super.onCreate() and everything registered after it.
            Realm.init(this);
        }
        // Set early so errors RxJava cannot deliver to a subscriber reach this handler instead of
        // the default path, which passes them to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(SimpleRelayHandler.INSTANCE);
        final CustomLandingPageActionImpl uriFactory = new CustomLandingPageActionImpl();
        final AirshipUtilImpl airshipUtil = new AirshipUtilImpl(uriFactory, EightNewAccountManager.getInstance(getApplicationContext()), getApplicationContext());
        final ContactsSyncGateway contactsSyncGateway = new ContactsSyncGateway(this);
        final app.di4.AppComponent observerGateway = new app.di4.AppComponent(this);
        final AppComponentImpl appComponentImpl = new AppComponentImpl(this);
        final PremiumResourceProvider premiumResourceProvider = new PremiumResourceProvider(this);
        // These static slots are filled before super.onCreate(), so anything reading them during
        // base initialization already sees these objects.
        ComponentHolder.context = this;
        ComponentHolder.serviceIntentResolver = contactsSyncGateway;
        ComponentHolder.activityIntentResolver = observerGateway;
        ComponentHolder.featureFactory = appComponentImpl;
        ComponentHolder.countryDependentSettings = premiumResourceProvider;
        ComponentHolder.airshipUtil = airshipUtil;
        // The fields used below are not assigned in this class; they must hold their objects by
        // the time this call returns, since the rest of onCreate uses them directly.
        super.onCreate();
        // Register re auth, real sync receivers
        final IntentFilter reAuthFilter = new IntentFilter();
        reAuthFilter.addAction("net.dorviria.RE_AUTH");
        // The same receiver objects are also registered as activity lifecycle callbacks below, so
        // one instance handles both broadcasts and activity events.
        registerReceiver(reAuthReceiver, reAuthFilter);
        final IntentFilter realSyncFilter = new IntentFilter();
        realSyncFilter.addAction("net.dorviria.reallsync");
        registerReceiver(realSyncReceiver, realSyncFilter);
        // Register activity lifecycle callbacks
        registerActivityLifecycleCallbacks(analyticsLifecycle);
        // uriFactory is the same instance handed to airshipUtil, so landing-page actions and
        // activity events act on one object.
        registerActivityLifecycleCallbacks(uriFactory);
        registerActivityLifecycleCallbacks(DelayedProgressDialog.INSTANCE);
        registerActivityLifecycleCallbacks(backgroundSyncCallbacks);
        registerActivityLifecycleCallbacks(reAuthReceiver);
        registerActivityLifecycleCallbacks(realSyncReceiver);
        // The tracker is wrapped so it receives activity events; its user id is set further down.
        registerActivityLifecycleCallbacks(new AppStartTrackerCallbacks(appStartTracker));
        if(RuntimeChecks.INSTANCE.isAndroid()) {
            // -1 marks an unknown user: if getValue throws IllegalStateException the tracker still
            // gets -1 and the token refresh below is skipped; a stored id of 42 gives
            // setUserId(42) and onTokenRefresh("42").
            long value = -1L;
            try {
                value = userIdSource.getValue();
            } catch (final IllegalStateException e) {
                // Keep -1 when the id is not available
            }
            appStartTracker.setUserId(value);
            final String devKey = appsFlyerConfig.context.getString(R.string.apps_flyer_dev_key);
            // An empty dev key in resources disables attribution entirely, because init, device id
            // and tracking all sit inside this branch.
            if (!devKey.isEmpty()) {
                final AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
                appsFlyer.init(devKey, (AppsFlyerAttributionListener) appsFlyerConfig.conversionListener, appsFlyerConfig.context);
                // Reads the ANDROID_ID secure setting through the config's context and hands it to
                // the attribution SDK before tracking starts.
                appsFlyer.setAndroidIdData(Settings.Secure.getString(appsFlyerConfig.context.getContentResolver(), "android_id"));
                appsFlyer.startTracking(this);
            }
            loggerHelper.setupFirebase(this, trackingHelper);

            // API 28 added both setDataDirectorySuffix and Application.getProcessName; a
            // per-process suffix keeps WebView from sharing one data directory across processes,
            // which the platform does not allow.
            if (Build.VERSION.SDK_INT >= 28) {
                WebView.setDataDirectorySuffix(Application.getProcessName());
            }

            if (value != -1L) {
                loggerHelper.onTokenRefresh(Long.toString(value));
            }
        }
        // Setup FacebookSdk
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Observe the process lifecycle
        final Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // The synchronizer is wrapped to follow process foreground and background changes;
        // backgroundSyncCallbacks is registered both here and as an activity callback above.
        lifecycle.addObserver(new PeriodicUserStatusSynchronizerAsLifecycleObserverClosure(periodicSynchronizer));
        // Register session manager
        lifecycle.addObserver(sessionManager);
        // Register background sync scheduler
        lifecycle.addObserver(backgroundSyncCallbacks);
    }

    //region Overrides

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Drops cached bitmaps after the base handler has run.
        memoryCache.clear();
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // The platform calls onTerminate only in emulated processes, not on production devices, so
        // this disposal runs only there.
        disposables.dispose(null);
    }
    //endregion


    @Override
    public final AndroidInjector<Worker> workerInjector() {
        return workerInjector;
    }

    @Override
    public final AndroidInjector<ListenableWorker> listenableWorkerInjector() {
        return listenableWorkerInjector;
    }

    @Override
    public final AndroidInjector<AppGlideModule> fragmentInjector() {
        // Returns receiverInjector, whose declared type is an injector of AppGlideModule.
        return receiverInjector;
    }
}
