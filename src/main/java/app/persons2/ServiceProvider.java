/*
 * Wraps two upstream Suppliers and an integer kind, and works as a two-input factory. Each get()
 * call asks both upstream suppliers for a value, casts the pair to the types that kind expects,
 * and builds a new object from them. Several products take as input something another kind
 * produces: kind 4 takes a PersonDao, which kind 5 builds, and the default branch takes a
 * FeedItemMapper, which kind 15 builds. So instances can be chained, with one provider passed to
 * another as an upstream supplier.
 */
package app.persons2;

import android.content.Context;

import api.client.ApiProvider;

import post.item.binding.LoadNextPostsDependencies;
import card.CardDataSource;
import card.CardService;
import card.CardStore;
import career.EducationalRecordEditor;
import app.contacts.ContactMenuTypeStore;
import app.contacts.ContactsStatusStore;
import app.contacts.PersonTypeSource;
import app.database.DatabaseProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.dispatch5.ScreenUseCase;
import app.requirement.company.EventDetailDependencies;
import app.requirement.company.EventRepository;
import app.factory.UserIconBinder;
import app.feed.FeedItemMapper;
import app.feed.ads.FeedRepository;
import http.HttpClientFactory;
import http.RequestInterceptor;
import app.image.glide.ImageLoader2;
import supply.Supplier;
import app.mention.CommentInputStateStore;
import app.mention.ShowCommentInputUseCase;
import app.model5.RealmProvider;
import net.dorviria.datasource.sqlite.PersonDao;
import app.net.InterceptingClient;
import app.person2.PersonIdMatcher;
import app.post.item.PostItemListener;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import app.provider2.PostItemImageBinder;
import app.post.item2.PostActionsHolder;
import app.post.item2.PostItemViewHolder2;
import app.preferences.AppPreferences;
import app.result.PersonStoreFactory;
import user.settings.UserSettings;
import app.sqlite.PersonDaoHolder;
import store.KeyedStoreProvider;
import useroption.BitmapStream;

public final class ServiceProvider implements Supplier {

    /**
     * Supplies the first constructor argument. It is queried on every get() call, before
     * secondProvider, because Java evaluates arguments from left to right.
     */
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    /**
     * Chooses the product. Values 0 to 15 each have their own case; any other value, including
     * negative ones, falls through to the FeedRepository default.
     */
    public final int kind;

    /**
     * Nothing is checked here. A null supplier or an unlisted kind only shows up when get() runs.
     */
    public ServiceProvider(Supplier supplier, Supplier supplier2, int i11) {
        this.kind = i11;
        this.firstProvider = supplier;
        this.secondProvider = supplier2;
    }

    // Builds the dependency selected by kind from the two wrapped providers.
    @Override
    public final Object get() {
        // No branch caches its result, so each get() calls both suppliers again and returns a
        // fresh instance. The casts are checked only at run time: an upstream supplier that
        // returns the wrong type fails here with a ClassCastException.
        switch (this.kind) {
            case 0:
                return new ScreenApiLoader((ScreenStateDispatcher) this.firstProvider.get(), (ApiProvider) this.secondProvider.get());
            case 1:
                return new UserIconBinder((ImageLoader2) this.firstProvider.get(), (BitmapStream) this.secondProvider.get());
            case 2:
                return new ShowCommentInputUseCase((CommentInputStateStore) this.firstProvider.get(), (ScreenStateDispatcher) this.secondProvider.get());
            case 3:
                return new PostItemImageBinder((ImageLoader2) this.firstProvider.get(), (CardPostItemActions) this.secondProvider.get());
            case 4:
                return new PersonDaoHolder((DatabaseProvider) this.firstProvider.get(), (PersonDao) this.secondProvider.get());
            case 5:
                // Kind 5 builds a PersonDao, which is the second input that kind 4 expects. A
                // kind-5 provider can therefore serve as secondProvider of a kind-4 one.
                return new PersonDao((Context) this.firstProvider.get(), (DatabaseProvider) this.secondProvider.get());
            case 6:
                return new ContactsStatusStore((ContactMenuTypeStore) this.firstProvider.get(), (PersonTypeSource) this.secondProvider.get());
            case 7:
                return new EventDetailDependencies((EventRepository) this.firstProvider.get(), (UserSettings) this.secondProvider.get());
            case 8:
                return new InterceptingClient((HttpClientFactory) this.firstProvider.get(), (RequestInterceptor) this.secondProvider.get());
            case 9:
                return new LoadNextPostsDependencies((ScreenUseCase) this.firstProvider.get(), (PostItemListener) this.secondProvider.get());
            case 10:
                return new PostActionsHolder((ImageLoader2) this.firstProvider.get(), (CardPostItemActions) this.secondProvider.get());
            case 11:
                return new PostItemViewHolder2((PostItemActions) this.firstProvider.get(), (CardPostItemActions) this.secondProvider.get());
            case 12:
                return new EducationalRecordEditor((RealmProvider) this.firstProvider.get(), (AppPreferences) this.secondProvider.get());
            case 13:
                // Both inputs have the same declared type, so swapping the two suppliers still
                // compiles. Only their order decides which store fills which constructor
                // parameter.
                return new PersonStoreFactory((KeyedStoreProvider) this.firstProvider.get(), (KeyedStoreProvider) this.secondProvider.get());
            case 14:
                return new CardDataSource((CardStore) this.firstProvider.get(), (CardService) this.secondProvider.get());
            case 15:
                return new FeedItemMapper((Context) this.firstProvider.get(), (PersonIdMatcher) this.secondProvider.get());
            default:
                // Reached for kind 16 or any other value without a case. Its second input matches
                // what kind 15 produces.
                return new FeedRepository((RealmProvider) this.firstProvider.get(), (FeedItemMapper) this.secondProvider.get());
        }
    }

    /**
     * Fixes kind for the caller. Only kinds 1, 8, 9, 10 and 11 have such a helper; the other kinds
     * go through the constructor.
     */
    public static ServiceProvider forKind1(Supplier supplier, Supplier supplier2) {
        return new ServiceProvider(supplier, supplier2, 1);
    }

    public static ServiceProvider forKind10(Supplier supplier, Supplier supplier2) {
        return new ServiceProvider(supplier, supplier2, 10);
    }

    public static ServiceProvider forKind11(Supplier supplier, Supplier supplier2) {
        return new ServiceProvider(supplier, supplier2, 11);
    }

    public static ServiceProvider forKind8(Supplier supplier, Supplier supplier2) {
        return new ServiceProvider(supplier, supplier2, 8);
    }

    /**
     * For example, forKind9(a, b).get() builds a LoadNextPostsDependencies from a's ScreenUseCase
     * and b's PostItemListener.
     */
    public static ServiceProvider forKind9(Supplier supplier, Supplier supplier2) {
        return new ServiceProvider(supplier, supplier2, 9);
    }
}
