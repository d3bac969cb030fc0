/*
 * Fills the dependency fields of an OnlineExchangedPersonViewActivity from the parent AppComponent
 * and its coreComponent. inject() reads the person id from the activity held in activityHolder, so
 * that holder must already carry an activity whose success status has a person id. Each
 * image-related field gets its own ImageLoader2 from buildDependencies(), which gathers ten values
 * and is called twice per inject. A core component method that returns null makes
 * Objects.requireNonNull throw a NullPointerException, which stops injection partway with the
 * fields set so far left in place.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity;
import net.dorviria.domain.person.PersonId;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;

import app.holder.ActivityHolder;
import com.android.volley.RequestQueue;
import app.preferences.AppPreferences;
import app.environment.EnvironmentConfig;
import callback2.Callback;
import app.net.ApiHeaders;
import app.deeplink.NetworkClient;
import useroption.BitmapCache;
import useroption.BitmapStream;
import app.navigation3.NavigationIntents;
import onair.eventsource.OnAirEventSource;
import app.image.glide.ImageLoader2;
import app.factory.UserIconBinder;
import app.view.CardImageLoader;

public final class OnlineExchangedPersonViewActivitySubcomponent implements AndroidInjector {
    public final AppComponent parentComponent;
    /**
     * Holds the activity whose success status supplies the person id; inject() casts its value to
     * OnlineExchangedPersonViewActivity, so a value of another type throws ClassCastException.
     */
    public final ActivityHolder activityHolder;

    public OnlineExchangedPersonViewActivitySubcomponent(
        AppComponent appComponent,
        ActivityHolder activityHolder) {
        this.parentComponent = appComponent;
        this.activityHolder = activityHolder;
    }

    /**
     * Fields are set in this order: child injector, intent resolver, person store, icon binder,
     * card image loader, action logger. A failed null check leaves every later field unset.
     */
    @Override public final void inject(Object instance) {
        OnlineExchangedPersonViewActivity injectee = (OnlineExchangedPersonViewActivity) instance;
        // The child injector comes from the static AppComponent.injectorFactory over the parent
        // component, not from this subcomponent.
        injectee.androidInjector = AppComponent.injectorFactory(parentComponent);
        NavigationIntents navigationIntents = parentComponent.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        injectee.activityIntentResolver = navigationIntents;
        sd.j_2 personModule = parentComponent.personModule;
        Context context = parentComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = parentComponent.coreComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        CardSqliteDataSource cardSqliteDataSource = parentComponent.coreComponent.cardSqliteDataSource();
        Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        // Both personModule and activityHolder must be non-null before the person id is read.
        Objects.requireNonNull(personModule);
        Objects.requireNonNull(activityHolder);
        // The id is read from the holder's activity, not from the instance argument being
        // injected.
        PersonId personId = ((OnlineExchangedPersonViewActivity) activityHolder.value).getSuccessStatus().getPersonId();
        sd.j_2.x(personId, "personId");
        // The person store is built for the single personId read above, together with the context
        // and both SQLite data sources.
        injectee.onlineExchangedPersonStore = new OnAirEventSource(context, personDao, cardSqliteDataSource, personId);
        // buildDependencies() is called twice per inject, here and again for the card loader, so
        // the icon binder and the card image loader each get a separate ImageLoader2.
        ImageLoader2 iconDependencies = buildDependencies();
        BitmapStream bitmapStream = parentComponent.bitmapStreamProvider.get();
        injectee.userIconImageBinder = new UserIconBinder(iconDependencies, bitmapStream);
        // The context is requested and checked again instead of reusing the earlier local.
        Context cardContext = parentComponent.coreComponent.getContext();
        Objects.requireNonNull(cardContext, "Cannot return null from a non-@Nullable component method");
        ImageLoader2 cardDependencies = buildDependencies();
        EnvironmentConfig environmentConfig = parentComponent.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        injectee.cardImageLoader = new CardImageLoader(cardContext, cardDependencies, environmentConfig);
        injectee.actionLogger = AppComponent.createActionLogger(parentComponent);
    }

    /**
     * Collects ten values and passes them by position to ImageLoader2. Nine of them go through
     * requireNonNull, so a null from any of those core component methods throws before
     * ImageLoader2 is constructed.
     */
    public final ImageLoader2 buildDependencies() {
        RequestQueue accountProvider = parentComponent.coreComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = parentComponent.coreComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = parentComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // createPrefsStore() is called on the parent component itself, and its result is the one
        // argument here with no null check.
        AppPreferences appPreferences = parentComponent.createPrefsStore();
        CardSqliteDataSource cardSqliteDataSource = parentComponent.coreComponent.cardSqliteDataSource();
        Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = parentComponent.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = parentComponent.coreComponent.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = parentComponent.coreComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = parentComponent.coreComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = parentComponent.coreComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, appPreferences, cardSqliteDataSource, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }
}
