/*
 * One Provider class for seven object types, where kind chooses the branch in get and three
 * providers supply the constructor arguments in a fixed order for each branch. Every branch
 * resolves all three providers eagerly and returns a new instance on each call, with no caching.
 * The static helpers fix kind to 0, 2 or 3; kinds 1, 4 and 5 are reachable only through the
 * constructor, and any other value builds a CardValueProviderFactory.
 */
package app.di.factory;

import android.content.Context;

import app.actionlog.ActionLogger;
import api.client.ApiProvider;
import app.view.CardImageLoader;
import home.CardValueProviderFactory;
import app.factory.DepartmentTitleBinder;
import app.dispatch5.UseCaseDispatcher;
import app.requirement.company.EventRepository;
import app.image.glide.ImageLoader2;
import javax.inject.Provider;
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import app.person2.PersonIdRawValueRepository;
import app.post.action.CommentFetchAction;
import app.post.action.PostMentionCreator;
import postactions.CardPostItemActions;
import postactions.PostItemActions2;
import app.provider2.CardBinder;
import app.post.item2.PostItemListDependencies;
import app.model5.RealmProvider;
import post.binder.TrendNewsViewBinder;

public final class UseCaseFactory2 implements Provider {
    /**
     * Branch selector: 0 is the detail use case, 1 the card binder, 2 the trend news binder, 3 the
     * post list dependencies, 4 the comment fetch, 5 the mention creator, and anything else the
     * card value factory.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public UseCaseFactory2(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Kind 0 wires the dispatcher, API provider and event repository into a
     * LoadEventDetailUseCase, the same use case type that the loader factories take as their
     * fourth dependency.
     */
    public static UseCaseFactory2 create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new UseCaseFactory2(firstProvider, secondProvider, thirdProvider, 0);
    }

    /**
     * Kind 2 builds a TrendNewsViewBinder from the context, post item actions and image loader.
     */
    public static UseCaseFactory2 createSecondary(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new UseCaseFactory2(firstProvider, secondProvider, thirdProvider, 2);
    }

    /**
     * Kind 3 builds PostItemListDependencies from the card post actions, card image loader and
     * action logger.
     */
    public static UseCaseFactory2 createTertiary(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new UseCaseFactory2(firstProvider, secondProvider, thirdProvider, 3);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                UseCaseDispatcher dispatchUseCase = (UseCaseDispatcher) this.firstProvider.get();
                ApiProvider apiProvider = (ApiProvider) this.secondProvider.get();
                EventRepository socialEventRepository = (EventRepository) this.thirdProvider.get();
                return new LoadEventDetailUseCase(dispatchUseCase, apiProvider, socialEventRepository);
            // Here Context comes from the third provider, while kind 2 expects it from the first,
            // so the two wirings are not interchangeable.
            case 1:
                CardImageLoader cardImageLoader = (CardImageLoader) this.firstProvider.get();
                DepartmentTitleBinder newDepartmentTitleBinder = (DepartmentTitleBinder) this.secondProvider.get();
                Context context = (Context) this.thirdProvider.get();
                return new CardBinder(cardImageLoader, newDepartmentTitleBinder, context);
            case 2:
                Context context2 = (Context) this.firstProvider.get();
                PostItemActions2 postItemActionsFactory = (PostItemActions2) this.secondProvider.get();
                ImageLoader2 imageLoaderFactory = (ImageLoader2) this.thirdProvider.get();
                return new TrendNewsViewBinder(context2, postItemActionsFactory, imageLoaderFactory);
            case 3:
                CardPostItemActions cardPostItemActions = (CardPostItemActions) this.firstProvider.get();
                CardImageLoader cardImageLoader2 = (CardImageLoader) this.secondProvider.get();
                ActionLogger actionLogger = (ActionLogger) this.thirdProvider.get();
                return new PostItemListDependencies(cardPostItemActions, cardImageLoader2, actionLogger);
            // Kinds 4 and 5 take the same provider types, namely the dispatcher, API provider and
            // realm provider. A wrong kind therefore still passes every cast but returns the other
            // action type.
            case 4:
                UseCaseDispatcher dispatchUseCase2 = (UseCaseDispatcher) this.firstProvider.get();
                ApiProvider apiProvider2 = (ApiProvider) this.secondProvider.get();
                RealmProvider realmProvider = (RealmProvider) this.thirdProvider.get();
                return new CommentFetchAction(dispatchUseCase2, apiProvider2, realmProvider);
            case 5:
                UseCaseDispatcher dispatchUseCase3 = (UseCaseDispatcher) this.firstProvider.get();
                ApiProvider apiProvider3 = (ApiProvider) this.secondProvider.get();
                RealmProvider realmProvider2 = (RealmProvider) this.thirdProvider.get();
                return new PostMentionCreator(dispatchUseCase3, apiProvider3, realmProvider2);
            default:
                // The person DAO is the first provider and the SQLite card data source the second,
                // which is the reverse of the card loader branch in ScreenDependencyFactory.
                PersonDao personDao = (PersonDao) this.firstProvider.get();
                CardSqliteDataSource cardSqliteDataSource = (CardSqliteDataSource) this.secondProvider.get();
                PersonIdRawValueRepository userRepository = (PersonIdRawValueRepository) this.thirdProvider.get();
                return new CardValueProviderFactory(personDao, cardSqliteDataSource, userRepository);
        }
    }
}
