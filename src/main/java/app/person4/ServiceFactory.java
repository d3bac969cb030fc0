/*
 * Builds one of six services or binders from three suppliers, with the kind picking which
 * constructor get() calls. No supplier is called until get() runs. Each get() then asks all three
 * suppliers for a value and constructs a new object from them. The static factories fix the kind
 * at 0, 1, 4 or 5, while kinds 2 and 3 are set through the public constructor. The meaning of each
 * provider depends on the kind: for kind 2, both the first and second must yield an ApiProvider.
 */
package app.person4;

import supply.Supplier;

import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;

import api.client.ApiProvider;
import app.actionlog.ActionLogger;
import app.dispatch5.ScreenStateDispatcher;
import app.domain.usecase.PersonDetailFetcher;
import app.feed3.FeedDataSources;
import app.image.glide.ImageLoader2;
import app.mention.PostCommentActions;
import app.model5.RealmProvider;
import app.person.detail2.PersonRepository;
import app.post.item2.SubContentImageBinder;
import app.provider2.PostSubContentBinder;
import career.cards.TaltaTiaStore;
import card.view.CardRepository;
import post.binder.NewsArticleBinder;
import postactions.PostItemActions;

public final class ServiceFactory implements Supplier {
    // selects which object get() builds
    public final int kind;
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    public final Supplier thirdProvider;

    public ServiceFactory(Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * createFirst and createSecond take the same three supplier types. Kind 0 yields a
     * PersonDetailLoader and kind 1 a PersonDetailFetcher.
     */
    public static ServiceFactory createFirst(Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider, 0);
    }

    public static ServiceFactory createSecond(Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider, 1);
    }

    public static ServiceFactory createFourth(Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider, 4);
    }

    public static ServiceFactory createFifth(Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider, 5);
    }

    @Override
    public final Object get() {
        // Provider types are not checked until here. A provider that yields the wrong type for the
        // chosen kind throws ClassCastException from get(), not at construction.
        switch (this.kind) {
            case 0: {
                return new PersonDetailLoader((ScreenStateDispatcher) this.firstProvider.get(), (ApiProvider) this.secondProvider.get(), (PersonRepository) this.thirdProvider.get());
            }
            case 1: {
                return new PersonDetailFetcher((ScreenStateDispatcher) this.firstProvider.get(), (ApiProvider) this.secondProvider.get(), (PersonRepository) this.thirdProvider.get());
            }
            case 2: {
                return new FeedDataSources((ApiProvider) this.firstProvider.get(), (ApiProvider) this.secondProvider.get(), (PersonDao) this.thirdProvider.get());
            }
            case 3: {
                return new PostSubContentBinder((SubContentImageBinder) this.firstProvider.get(), (PostCommentActions) this.secondProvider.get(), (ActionLogger) this.thirdProvider.get());
            }
            case 4: {
                return new NewsArticleBinder((ImageLoader2) this.firstProvider.get(), (PostItemActions) this.secondProvider.get(), (ActionLogger) this.thirdProvider.get());
            }
            // Every kind outside 0 to 4 lands here. For example, createFifth sets kind 5, which
            // builds a CardRepository from a card data source, a store and a realm provider.
            default: {
                return new CardRepository((CardSqliteDataSource) this.firstProvider.get(), (TaltaTiaStore) this.secondProvider.get(), (RealmProvider) this.thirdProvider.get());
            }
        }
    }
}
