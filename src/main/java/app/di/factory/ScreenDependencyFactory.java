/*
 * One Provider class for seven different objects, where kind decides which constructor get calls
 * and how the four providers are read. Most branches resolve all four providers eagerly and build
 * a new instance on each call. Kind 3 instead passes one provider wrapped as a cached Lazy and
 * another one unresolved. The static helpers fix kind to 0, 4 or 5; the other kinds are reachable
 * only through the public constructor, and any kind outside 0 to 5 yields a PersonCardLoader.
 */
package app.di.factory;

import android.content.Context;

import app.ad.AdClickHandler;
import post.item.binding.AdsPostBinder;
import api.client.ApiProvider;
import card.view.CardRepository;
import card.PersonCardLoader;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import app.dispatch5.UseCaseDispatcher;
import app.requirement.company.EventRepository;
import app.image.glide.ImageLoader2;
import javax.inject.Provider;
import app.post.item.PostItemListener;
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListAdapter;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import app.person2.PersonIdRawValueRepository;
import postactions.CardPostItemActions;
import postactions.PostItemActions2;
import di.providers.CurrentSubCardPostBinder;
import di.providers.PostDetailPastCardAddPostItemBinder;
import app.provider2.PostDetailCardBinder;
import app.provider2.PostDetailDependencies;
import app.provider2.PostItemMessageBinder;
import app.post.item2.ImageBindingDisposables;
import app.post.item2.ImageLoaderDisposables;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemListAdapter;
import app.post.item2.PostItemPersonHeaderBinder;
import scan.QuickFenbeRaSource;

public final class ScreenDependencyFactory implements Provider {
    /**
     * Branch selector for get: 0 is the event loader, 1 and 2 are post binders, 3 is the list
     * adapter, 4 is the ad binder, 5 is the post list adapter, and anything else is the card
     * loader.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ScreenDependencyFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Fixes kind 0, so get builds an EventDetailByIdLoader from the dispatcher, API provider,
     * event repository and detail use case, in that provider order.
     */
    public static ScreenDependencyFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new ScreenDependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, 0);
    }

    @Override
    public final Object get() {
        // A ClassCastException in any branch means the providers were wired for a different kind.
        switch (this.kind) {
            case 0:
                UseCaseDispatcher dispatchUseCase = (UseCaseDispatcher) this.firstProvider.get();
                ApiProvider apiProvider = (ApiProvider) this.secondProvider.get();
                EventRepository eventRepository = (EventRepository) this.thirdProvider.get();
                LoadEventDetailUseCase newsDetailUseCase = (LoadEventDetailUseCase) this.fourthProvider.get();
                return new EventDetailByIdLoader(dispatchUseCase, apiProvider, eventRepository, newsDetailUseCase);
            case 1:
                PostItemPersonHeaderBinder postItemPersonHeaderBinder = (PostItemPersonHeaderBinder) this.firstProvider.get();
                PostItemBinder postItemBinder = (PostItemBinder) this.secondProvider.get();
                PostItemMessageBinder postItemMessageBinder = (PostItemMessageBinder) this.thirdProvider.get();
                PostDetailCardBinder adcardPostItemBinder = (PostDetailCardBinder) this.fourthProvider.get();
                // Kinds 1 and 2 expect the same types from their first three providers and differ
                // only in the fourth, which is a card binder here and post detail dependencies in
                // case 2.
                return new CurrentSubCardPostBinder(postItemPersonHeaderBinder, postItemBinder, postItemMessageBinder, adcardPostItemBinder);
            case 2:
                PostItemPersonHeaderBinder postItemPersonHeaderBinder2 = (PostItemPersonHeaderBinder) this.firstProvider.get();
                PostItemBinder postItemBinder2 = (PostItemBinder) this.secondProvider.get();
                PostItemMessageBinder postItemMessageBinder2 = (PostItemMessageBinder) this.thirdProvider.get();
                PostDetailDependencies cardAddPostItemBinderFactory = (PostDetailDependencies) this.fourthProvider.get();
                return new PostDetailPastCardAddPostItemBinder(postItemPersonHeaderBinder2, postItemBinder2, postItemMessageBinder2, cardAddPostItemBinderFactory);
            case 3:
                Context context = (Context) this.firstProvider.get();
                QuickFenbeRaSource dataSource = (QuickFenbeRaSource) this.secondProvider.get();
                // DoubleCheck.lazy holds off the third provider until the adapter first calls get
                // on the Lazy, then returns that same instance on every later call.
                Lazy realmProvider = DoubleCheck.lazy(this.thirdProvider);
                // The fourth provider is passed on unresolved, so the adapter requests each value
                // through it whenever it needs one.
                Provider addRequirementEditActionProvider = this.fourthProvider;
                return new QuickFenbeRaListAdapter(context, dataSource, realmProvider, addRequirementEditActionProvider);
            case 4:
                ImageBindingDisposables compositeImageBindingDisposables = (ImageBindingDisposables) this.firstProvider.get();
                ImageLoaderDisposables compositeImageLoaderDisposables = (ImageLoaderDisposables) this.secondProvider.get();
                PostItemListener postItemListener = (PostItemListener) this.thirdProvider.get();
                AdClickHandler adClickHandler = (AdClickHandler) this.fourthProvider.get();
                return new AdsPostBinder(compositeImageBindingDisposables, compositeImageLoaderDisposables, postItemListener, adClickHandler);
            case 5:
                Context context2 = (Context) this.firstProvider.get();
                PostItemActions2 postItemActions = (PostItemActions2) this.secondProvider.get();
                ImageLoader2 imageLoader = (ImageLoader2) this.thirdProvider.get();
                CardPostItemActions cardPostItemActions = (CardPostItemActions) this.fourthProvider.get();
                return new PostItemListAdapter(context2, postItemActions, imageLoader, cardPostItemActions);
            default:
                // Here the SQLite card data source comes first and the person DAO second;
                // supplying them the other way round fails with a ClassCastException.
                CardSqliteDataSource cardSqliteDataSource = (CardSqliteDataSource) this.firstProvider.get();
                PersonDao personDao = (PersonDao) this.secondProvider.get();
                CardRepository cardRepository = (CardRepository) this.thirdProvider.get();
                PersonIdRawValueRepository personIdRawValueRepository = (PersonIdRawValueRepository) this.fourthProvider.get();
                return new PersonCardLoader(cardSqliteDataSource, personDao, cardRepository, personIdRawValueRepository);
        }
    }

    /**
     * Fixes kind 4, the AdsPostBinder branch, so the providers must supply the image binding
     * disposables, the image loader disposables, the item listener and the ad click handler, in
     * that order.
     */
    public static ScreenDependencyFactory createSecondary(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new ScreenDependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, 4);
    }

    /**
     * Fixes kind 5, so get returns a new PostItemListAdapter built from the context, post actions,
     * image loader and card post actions.
     */
    public static ScreenDependencyFactory createTertiary(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new ScreenDependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, 5);
    }
}
