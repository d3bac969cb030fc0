/*
 * Builds one of fourteen objects, each from exactly two dependencies pulled from firstProvider and
 * secondProvider. The index fixed at construction selects both the class and the casts. Indexes 0
 * to 12 map to specific constructors, and every other value, 13 or negative alike, builds a
 * FeedItemsWithAds. Every get constructs a new instance and queries both providers, first and then
 * second.
 */
package app.di.provider;

import android.content.Context;

import app.actionlog.ActionLogger;
import app.welrinor.data.WelriNorApi;
import app.contacts.list.ContactListRepository;
import app.contacts.list.SharedContactsHelper;
import app.contacts.sort.ContactSortOrderStore;
import app.contacts2.ImageLoader2;
import app.database.DatabaseProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.feed.FeedItemMapper;
import app.feed.RealmPostItemListFactory;
import app.feed.ads.FeedItemsWithAds;
import app.feed.ads.RealmFeedList;
import app.invitation.CheckAllInvitationPersonUseCase;
import app.invitation.candidates.InvitationCandidatePersonsStore;
import app.model5.RealmProvider;
import app.person.datasource.PersonSqliteRepository;
import app.post.item2.CommentItemBinder;
import app.post.item2.CompanyTagsBinder;
import app.post.item2.MentionSpanBinder;
import app.post.item2.PostMessageBinder;
import app.post.paging.PostPageFetcher;
import app.preferences.AppPreferences;
import app.provider2.ArticleActionsBinder;
import app.sqlite.PhotoDataStore;
import feed2.FeedLoader;
import net.dorviria.datasource.sqlite.PersonDao;
import postactions.PostItemActions;
import supply.Supplier;
import user.settings.UserSettings;

public final class ProviderFactory implements Supplier {
    /**
     * A mismatch between the index and the suppliers' types is not detected at construction; it
     * surfaces as ClassCastException on the first get.
     */
    public final int index;
    public final Supplier firstProvider;
    public final Supplier secondProvider;

    /**
     * Providers come first and the index last. Swapping the two providers still compiles, but it
     * fails at get wherever their casts differ.
     */
    public ProviderFactory(Supplier firstProvider, Supplier secondProvider, int index) {

        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Shorthand for index 4. Only indexes 4 to 6 have named helpers, and other indexes go through
     * the constructor directly.
     */
    public static ProviderFactory createKindFour(Supplier firstProvider, Supplier secondProvider) {
        return new ProviderFactory(firstProvider, secondProvider, 4);
    }

    /**
     * Index 5 pairs post item actions with a mention span binder to build a PostMessageBinder.
     */
    public static ProviderFactory createKindFive(Supplier firstProvider, Supplier secondProvider) {
        return new ProviderFactory(firstProvider, secondProvider, 5);
    }

    /**
     * Index 6 takes the Context from firstProvider and the post item actions from secondProvider.
     */
    public static ProviderFactory createKindSix(Supplier firstProvider, Supplier secondProvider) {
        return new ProviderFactory(firstProvider, secondProvider, 6);
    }

    // The index selects which object is built from the two provided dependencies.
    @Override
    public final Object get() {
        switch(this.index) {
        case 0:
            return new WelriNorContentsLoader((ScreenStateDispatcher)this.firstProvider.get(), (WelriNorApi)this.secondProvider.get());
        case 1:
            // Indexes 1 and 4 take the same types in the same order, PostItemActions then
            // ActionLogger, so the index alone decides between ArticleActionsBinder and
            // CommentItemBinder.
            return new ArticleActionsBinder((PostItemActions)this.firstProvider.get(), (ActionLogger)this.secondProvider.get());
        case 2:
            return new FeedLoader((PersonDao)this.firstProvider.get(), (AppPreferences)this.secondProvider.get());
        case 3:
            // Indexes 3, 6, 8 and 11 all take a Context from firstProvider.
            return new PersonSqliteRepository((Context)this.firstProvider.get(), (DatabaseProvider)this.secondProvider.get());
        case 4:
            return new CommentItemBinder((PostItemActions)this.firstProvider.get(), (ActionLogger)this.secondProvider.get());
        case 5:
            return new PostMessageBinder((PostItemActions)this.firstProvider.get(), (MentionSpanBinder)this.secondProvider.get());
        case 6:
            return new CompanyTagsBinder((Context)this.firstProvider.get(), (PostItemActions)this.secondProvider.get());
        case 7:
            // Indexes 7 and 10 both take AppPreferences first and differ only in their second
            // dependency.
            return new ContactListRepository((AppPreferences)this.firstProvider.get(), (SharedContactsHelper)this.secondProvider.get());
        case 8:
            return new CheckAllInvitationPersonUseCase((Context)this.firstProvider.get(), (UserSettings)this.secondProvider.get());
        case 9:
            return new InvitationCandidatePersonsStore((PersonDao)this.firstProvider.get(), (RealmProvider)this.secondProvider.get());
        case 10:
            return new ContactSortOrderStore((AppPreferences)this.firstProvider.get(), (UserSettings)this.secondProvider.get());
        case 11:
            return new ImageLoader2((Context)this.firstProvider.get(), (PhotoDataStore)this.secondProvider.get());
        case 12:
            return new RealmPostItemListFactory((RealmProvider)this.firstProvider.get(), (FeedItemMapper)this.secondProvider.get());
        // The catch-all for 13 and any out-of-range index, negatives included; the suppliers must
        // yield a RealmFeedList and a PostPageFetcher.
        default:
            return new FeedItemsWithAds((RealmFeedList)this.firstProvider.get(), (PostPageFetcher)this.secondProvider.get());
        }
    }
}
