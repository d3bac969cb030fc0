/*
 * Two-supplier factory whose kind decides which object get() builds. Each call resolves
 * firstProvider and then secondProvider, casts the results to the types the chosen case needs, and
 * passes them as the first and second constructor arguments. Nothing is cached, so every get()
 * builds a fresh object even when the suppliers return shared instances. Named static factories
 * fix the kind for four of the products; the other kinds are set through the constructor.
 */
package app.ui3;

import android.app.Activity;
import android.content.SharedPreferences;
import api.client.ApiProvider;
import app.actionlog.ActionLogger;
import app.career.CareerCardRepository;
import app.welrinor.data.WelriNorReportRepositoryImpl;
import app.contacts.ContactMenuStore;
import app.contacts.PersonTypeRepository;
import app.contacts2.ContactDisplayModeHolder;
import app.factory.UserIconBinder;
import app.feed.FeedItemMapper;
import app.feed.PostItemListFactory;
import app.image.glide.ImageLoader2;
import app.model5.RealmProvider;
import app.navigation3.NavigationIntents;
import app.person2.PersonIdRawValueRepository;
import post.item.binding.PostItemActionHolder;
import app.post.item2.CardImageBinder;
import app.preferences.AppPreferences;
import app.webview.ErrorToastNotifier;
import app.webview.RequestDelayer;
import card.view.CardRepository;
import app.post.item2.PostItemPersonHeaderBinder;
import post.binder.NewsArticleAdapterBinder;
import post.binder.NewsArticleBinder;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import com.google.gson.Gson;
import supply.Supplier;
import ui.ActivityLifecycleSubscriber;

public final class ProviderFactory implements Supplier {
    public final int kind;
    public final Supplier firstProvider;
    public final Supplier secondProvider;

    /**
     * The kind comes last, after the two suppliers. Their order matters: firstProvider always
     * supplies the first constructor argument of the built object.
     */
    public ProviderFactory(Supplier supplier, Supplier supplier2, int i) {
        this.kind = i;
        this.firstProvider = supplier;
        this.secondProvider = supplier2;
    }

    public final Object get() {
        // Kinds map to products as follows: 0 IntentTapListener, 1 PostItemPersonHeaderBinder, 2
        // AppPreferences, 3 PostItemActionHolder, 4 NewsArticleAdapterBinder, 5 CardImageBinder, 6
        // WelriNorReportRepositoryImpl, 7 CareerCardRepository, 8 ContactDisplayModeHolder, 9
        // PostItemListFactory. If a supplier yields a different type from the one its case
        // expects, get() throws ClassCastException.
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.firstProvider.get();
                NavigationIntents navigationIntents = (NavigationIntents) this.secondProvider.get();
                return new IntentTapListener(activity, navigationIntents);
            case 1:
                CardPostItemActions cardPostItemActions = (CardPostItemActions) this.firstProvider.get();
                UserIconBinder userIconBinder = (UserIconBinder) this.secondProvider.get();
                return new PostItemPersonHeaderBinder(cardPostItemActions, userIconBinder);
            case 2:
                SharedPreferences sharedPreferences = (SharedPreferences) this.firstProvider.get();
                Gson preferenceSerializer = (Gson) this.secondProvider.get();
                return new AppPreferences(sharedPreferences, preferenceSerializer);
            case 3:
                ActionLogger actionLogger = (ActionLogger) this.firstProvider.get();
                PostItemActions postItemActions = (PostItemActions) this.secondProvider.get();
                return new PostItemActionHolder(actionLogger, postItemActions);
            case 4:
                NewsArticleBinder newsArticleBinder = (NewsArticleBinder) this.firstProvider.get();
                PostItemActions postItemActions2 = (PostItemActions) this.secondProvider.get();
                return new NewsArticleAdapterBinder(newsArticleBinder, postItemActions2);
            case 5:
                ImageLoader2 imageLoader2 = (ImageLoader2) this.firstProvider.get();
                CardPostItemActions cardPostItemActions2 = (CardPostItemActions) this.secondProvider.get();
                return new CardImageBinder(imageLoader2, cardPostItemActions2);
            case 6:
                // Kinds 6 to 9 resolve both suppliers inline, still first before second, because
                // the argument list is evaluated left to right.
                return new WelriNorReportRepositoryImpl((ApiProvider) this.firstProvider.get(), (RealmProvider) this.secondProvider.get());
            case 7:
                return new CareerCardRepository((PersonIdRawValueRepository) this.firstProvider.get(), (CardRepository) this.secondProvider.get());
            case 8:
                return new ContactDisplayModeHolder((ContactMenuStore) this.firstProvider.get(), (PersonTypeRepository) this.secondProvider.get());
            case 9:
                return new PostItemListFactory((RealmProvider) this.firstProvider.get(), (FeedItemMapper) this.secondProvider.get());
            // Any kind outside 0 to 9, negative or larger, builds an ActivityLifecycleSubscriber
            // from a RequestDelayer and an ErrorToastNotifier.
            default:
                RequestDelayer requestDelayer = (RequestDelayer) this.firstProvider.get();
                ErrorToastNotifier errorToastNotifier = (ErrorToastNotifier) this.secondProvider.get();
                return new ActivityLifecycleSubscriber(requestDelayer, errorToastNotifier);
        }
    }

    /**
     * Fixes kind 2, so get() builds AppPreferences from the SharedPreferences given by supplier
     * and the Gson given by supplier2.
     */
    public static ProviderFactory forAppPreferences(Supplier supplier, Supplier supplier2) {
        return new ProviderFactory(supplier, supplier2, 2);
    }

    /**
     * Fixes kind 3, so get() builds PostItemActionHolder from an ActionLogger and then
     * PostItemActions.
     */
    public static ProviderFactory forPostItemActionHolder(Supplier supplier, Supplier supplier2) {
        return new ProviderFactory(supplier, supplier2, 3);
    }

    /**
     * Fixes kind 4, so get() builds NewsArticleAdapterBinder from a NewsArticleBinder and then
     * PostItemActions.
     */
    public static ProviderFactory forNewsArticleAdapterBinder(Supplier supplier, Supplier supplier2) {
        return new ProviderFactory(supplier, supplier2, 4);
    }

    /**
     * Fixes kind 5, so get() builds CardImageBinder from an ImageLoader2 and then
     * CardPostItemActions.
     */
    public static ProviderFactory forCardImageBinder(Supplier supplier, Supplier supplier2) {
        return new ProviderFactory(supplier, supplier2, 5);
    }
}
