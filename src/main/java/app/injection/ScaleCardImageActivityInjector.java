/*
 * Injects a ScaleCardImageActivity with its android injector and a CardImageLoader. inject reads
 * each dependency from the app component, null-checks every dependencies getter result, builds an
 * ImageLoader2 from ten of them and passes it to CardImageLoader along with a context and an
 * environment config.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import app.view.CardImageLoader;
import app.environment.EnvironmentConfig;
import app.image.glide.ImageLoader2;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import app.session.SessionStore;
import dagger.android.AndroidInjector;
import useroption.BitmapCache;
import image.tracking.ImageLoadTracker;
import net.dorviria.common.ui.activities.ScaleCardImageActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import app.deeplink.NetworkClient;

public final class ScaleCardImageActivityInjector implements AndroidInjector {
  /**
   * App graph queried for every dependency; this injector needs nothing else.
   */
  public final AppComponent component;

  public ScaleCardImageActivityInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object o) {
    // Any other type throws ClassCastException; null passes the cast and then fails on the next
    // field write.
    ScaleCardImageActivity activity = (ScaleCardImageActivity) o;
    activity.androidInjector = AppComponent.provideAndroidInjector(component);
    // Two separate context lookups are made: this one goes to CardImageLoader, the second to
    // ImageLoader2.
    Context context = component.dependencies.getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    NetworkClient networkClient = component.dependencies.getNetworkClient();
    Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
    ImageLoader.ImageCache cache = component.dependencies.getImageCache();
    Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
    Context context1 = component.dependencies.getContext();
    Objects.requireNonNull(context1, "Cannot return null from a non-@Nullable component method");
    // API headers come from a component method and, unlike the dependencies getters, are not
    // null-checked here.
    ApiHeaders apiHeaders = component.provideApiHeaders();
    PersonDao personDao = component.dependencies.getPersonDao();
    Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
    EnvironmentConfig environmentConfig = component.dependencies.getEnvironmentConfig();
    Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
    AppPreferences appPreferences = component.dependencies.getAppPreferences();
    Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
    BitmapCache bitmapCache = component.dependencies.getBitmapCache();
    Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
    SessionStore sessionStore = component.dependencies.getSessionStore();
    Objects.requireNonNull(sessionStore, "Cannot return null from a non-@Nullable component method");
    ImageLoadTracker imageLoadTracker = component.dependencies.getImageLoadTracker();
    Objects.requireNonNull(imageLoadTracker, "Cannot return null from a non-@Nullable component method");
    // Ten inputs in positional order: network client, image cache, second context, headers, person
    // DAO, environment config, preferences, bitmap cache, session store and load tracker.
    ImageLoader2 imageLoader = new ImageLoader2(networkClient, cache, context1, apiHeaders, personDao, environmentConfig, appPreferences, bitmapCache, sessionStore, imageLoadTracker);
    // The environment config is looked up again for CardImageLoader instead of reusing the one
    // given to ImageLoader2.
    EnvironmentConfig environmentConfig1 = component.dependencies.getEnvironmentConfig();
    Objects.requireNonNull(environmentConfig1, "Cannot return null from a non-@Nullable component method");
    // Only androidInjector and cardImageLoader are written, so a failed check earlier leaves
    // androidInjector set and cardImageLoader unassigned.
    activity.cardImageLoader = new CardImageLoader(context, imageLoader, environmentConfig1);
  }
}
