/*
 * Fills the fields of a WelrerioVirtualCardReceivedAndReturnedActivity from the AppComponent.
 * inject() sets the fields in a fixed order, and createCardContext() builds the ImageLoader2 that
 * the icon binder and the card image loader both need. Each inject call builds new binders,
 * loaders and a new card image provider. The remaining values come from the component's accessors,
 * bitmapStreamProvider and AppComponent's static helpers.
 */
package app.injection;

import java.util.Objects;

import card.view.CardImageProvider;
import dagger.android.AndroidInjector;
import app.image.glide.ImageLoader2;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity;
import scope.ActivityScopeModule;
import app.factory.UserIconBinder;
import app.view.CardImageLoader;

public final class MeldeTraInjector implements AndroidInjector {
    public final AppComponent component;

    public MeldeTraInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Any other instance type throws ClassCastException here, before any field is set.
        WelrerioVirtualCardReceivedAndReturnedActivity welrerioVirtualCardReceivedAndReturnedActivity =
                ((WelrerioVirtualCardReceivedAndReturnedActivity) instance);
        welrerioVirtualCardReceivedAndReturnedActivity.androidInjector =
                AppComponent.injectorFactory(component);
        // createCardContext() runs here and again for cardImageLoader, so the two objects receive
        // separate ImageLoader2 instances.
        welrerioVirtualCardReceivedAndReturnedActivity.userIconImageBinder =
                new UserIconBinder(createCardContext(), this.component.bitmapStreamProvider.get());
        // getContext and getEnvironmentConfig are checked here and again inside
        // createCardContext(); a null from either aborts injection with the icon binder already
        // set.
        welrerioVirtualCardReceivedAndReturnedActivity.cardImageLoader =
                new CardImageLoader(
                        Objects.requireNonNull(
                                component.appComponent.getContext(),
                                "Cannot return null from a non-@Nullable component method"),
                        createCardContext(),
                        Objects.requireNonNull(
                                component.appComponent.getEnvironmentConfig(),
                                "Cannot return null from a non-@Nullable component method"));
        // The provider wraps a data store from createDataStore(), called again on every inject.
        ActivityScopeModule activityScopeModule = component.activityScopeModule;
        CardImageProvider cardImageProvider = new CardImageProvider(component.createDataStore());
        // The providing module must be present even though the store is built directly
        Objects.requireNonNull(activityScopeModule);
        // Assigned only after the module check passes, so a null activityScopeModule leaves this
        // field unset.
        welrerioVirtualCardReceivedAndReturnedActivity.myCardIdentificationInfoStore =
                cardImageProvider;
        welrerioVirtualCardReceivedAndReturnedActivity.actionLogger = AppComponent.actionLogger(component);
        // Set last; a null navigation-intents binding throws after every other field has been
        // filled.
        welrerioVirtualCardReceivedAndReturnedActivity.activityIntentResolver =
                Objects.requireNonNull(
                        component.appComponent.getNavigationIntents(),
                        "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Builds a new ImageLoader2 on each call from ten values: nine component accessors, each
     * null-checked, plus createPrefsStore(). Arguments are evaluated left to right, so the first
     * null accessor in that order throws NullPointerException with the shared message, and later
     * accessors are not called.
     */
    public final ImageLoader2 createCardContext() {
        return new ImageLoader2(
                Objects.requireNonNull(
                        component.appComponent.getAccountProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        component.appComponent.getImageCache(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                component.createPrefsStore(),
                Objects.requireNonNull(
                        component.appComponent.getPersonDao(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        component.appComponent.getEnvironmentConfig(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        component.appComponent.getCallback(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        component.appComponent.getApiHeaders(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        component.appComponent.getNetworkClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        component.appComponent.getBitmapCache(),
                        "Cannot return null from a non-@Nullable component method"));
    }
}
