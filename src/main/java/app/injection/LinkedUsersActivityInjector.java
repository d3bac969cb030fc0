/*
 * Injects a LinkedUsersActivity, whose main piece is a LinkedUserListAdapter. The constructor
 * creates a tap-listener supplier from the activity module, wrapped by DoubleCheck.provider, and
 * every inject reads it. inject builds the adapter from three parts: the context, a NewsItemList
 * keyed by the activity's news id, and a UserItemRenderer whose card loader and icon binder each
 * get their own ImageLoader2. The news id is read from the module's activity, so that activity
 * must be a LinkedUsersActivity with a non-null id when inject runs.
 */
package app.injection;

import android.content.Context;

import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.view.CardImageLoader;
import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjector;
import imaging.ImageLoader2;
import json.JsonConverter;
import app.actionlog.NotificationKindLogger;
import modules.ActivityModule;
import app.news.NewsItemList;
import newsui.TapListenerFactory;
import provision.DoubleCheck;
import app.ui3.UserItemRenderer;
import app.model5.RealmProvider;

import java.util.Objects;

import net.dorviria.component.main.news.LinkedUserListAdapter;
import net.dorviria.component.main.news.LinkedUsersActivity;
import net.dorviria.domain.news.NewsId;

public final class LinkedUsersActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public final ActivityModule module;

  /**
   * Set once in initialize and read by each inject when it builds a renderer.
   */
  public supply.Supplier<UserItemRenderer.TapListener> presenterProvider;

  public LinkedUsersActivityInjector(final AppComponent component, final ActivityModule module) {

    this.component = component;
    this.module = module;
    // initialize must run after the module is stored, because the TapListenerFactory it creates
    // receives this.module.
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.presenterProvider =
        DoubleCheck.provider(
            new TapListenerFactory(this.module));
  }

  /**
   * Returns a new ImageLoader2 on each call, built from nine component dependencies and the
   * preferences store. inject calls it twice, so the card loader and the icon binder hold separate
   * instances. Any null dependency throws NullPointerException with the component message.
   */
  public ImageLoader2 createLinkedUsersDependencies() {
    return new ImageLoader2(
        Objects.requireNonNull(component.dependencies.getAccountProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getImageCache(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
        component.createPrefsStore(),
        Objects.requireNonNull(component.dependencies.getPersonDao(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getCallback(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getApiHeaders(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getNetworkClient(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getBitmapCache(), "Cannot return null from a non-@Nullable component method")
    );
  }

  @Override
  public void inject(final Object instance) {
    final LinkedUsersActivity cast = (LinkedUsersActivity) instance;
    // The activity's injector is assigned first, so it stays set even if building the adapter
    // below fails.
    cast.androidInjector = AppComponent.injectorFactory(this.component);
    // Arguments are evaluated left to right: the context, then the news list (which reads the news
    // id from the module's activity), then the renderer. A failure in any step leaves the adapter
    // field unset.
    cast.linkedUserListAdapter = this.injectLinkedUserListAdapter(
        Objects.requireNonNull(component.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
        this.createLinkedUsersActivityDependencies(),
        new UserItemRenderer(
            this.presenterProvider.get(),
            new CardImageLoader(Objects.requireNonNull(component.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
              this.createLinkedUsersDependencies(),
              Objects.requireNonNull(component.dependencies.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method")),
            new DepartmentTitleBinder(Objects.requireNonNull(component.dependencies.getContext(), "Cannot return null from a non-@Nullable component method")),
            AppComponent.createActionLogger(component),
            new UserIconBinder(
              this.createLinkedUsersDependencies(),
              component.bitmapStreamProvider.get()
            )
        )
    );
    cast.activityIntentResolver = Objects.requireNonNull(component.dependencies.getNavigationIntents(), "Cannot return null from a non-@Nullable component method");
    // The notification logger wraps a new action logger from the component, separate from the one
    // given to the renderer.
    cast.notificationActionLogger = new NotificationKindLogger(AppComponent.createActionLogger(component));
    // The release feature gate is assigned last, after the adapter, intent resolver and
    // notification logger.
    cast.feature = Objects.requireNonNull(component.dependencies.getReleaseFeatureGate(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Builds the news list for the adapter. It fetches the intrinsics helper, the realm provider and
   * the JSON converter, then reads the news id from the activity the module holds. For example, if
   * that activity's getNewsId returns null, checkNotNull throws before any NewsItemList is made.
   */
  private NewsItemList createLinkedUsersActivityDependencies() {
    final Intrinsics intrinsics = component.intrinsics;
    final RealmProvider realmProvider = injectRealmProvider();
    final JsonConverter gson = Objects.requireNonNull(component.dependencies.getGson(), "Cannot return null from a non-@Nullable component method");
    // These checks run before the module's activity is read, so a null intrinsics or a null module
    // fails here instead of at the cast.
    Objects.requireNonNull(intrinsics);
    Objects.requireNonNull(module);
    // The news id comes from the activity held by the module.
    final NewsId newsId = ((LinkedUsersActivity) module.activity).getNewsId();
    Intrinsics.checkNotNull(newsId, "newsId");
    return new NewsItemList(newsId, realmProvider, gson);
  }

  /**
   * Fetches the realm provider from the component dependencies and fails with the component
   * message on null.
   */
  private RealmProvider injectRealmProvider() {
    return Objects.requireNonNull(component.dependencies.getRealmProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Constructs the adapter straight from its three arguments. No further members are set on it.
   */
  private LinkedUserListAdapter injectLinkedUserListAdapter(final Context context,
      final NewsItemList newsItemList, final UserItemRenderer userItemRenderer) {
    LinkedUserListAdapter instance = new LinkedUserListAdapter(context, newsItemList, userItemRenderer);
    return instance;
  }
}
