/*
 * Builds one of seven dependency objects from three suppliers, with kind choosing the product and
 * the cast that each supplier's value must pass. Each get call asks the first, second and third
 * supplier in that order and constructs a new object from their results, so callers that need one
 * shared instance must cache it themselves. A supplier that gives the wrong type fails with
 * ClassCastException only when get runs, not when the provider is constructed.
 */
package app.concurrent.tasks;

import android.content.Context;

import api.client.ApiProvider;

import app.post.action.CommentDeleter;

import app.post.action.PostCommentsFetchAction;

import postactions.PostItemActions;

import postactions.CardPostItemActions;

import app.mapping.SkillTaggingsStorage;

import app.person.tags.ProfileTagStoreFactory;

import store.KeyedStoreProvider;

import app.cards3.CardUpdateSyncObserver;

import app.dispatch5.ScreenStateDispatcher;
import app.dispatch5.UseCaseDispatcher;

import app.model5.RealmProvider;

import app.navigation3.ChatCallbacks;

import net.dorviria.datasource.sqlite.CardSqliteDataSource;

import net.dorviria.datasource.sqlite.PersonDao;

import app.post.item2.PostItemIconTitleTimeBinder;

import app.post.item2.PostItemActionsContext;

import app.provider2.ArticleBinder;

import app.provider2.UserIconBinder;

import app.provider2.PostItemMessageBinder;

import post.binder.TrendNewsBinder;

import di.providers.PostDetailListPostItemBinder;

import di.providers.PostDetailWeeklyUpdatedProfilesItemBinder;

public final class ServiceProvider implements supply.Supplier {

    /**
     * Chooses the product in get: kinds 1 to 6 have their own branches, and 0 or any value above 6
     * builds a CardUpdateSyncObserver.
     */
    public final int kind;
    /**
     * Supplies the first constructor argument of the chosen product; the second and third
     * suppliers follow the same order.
     */
    public final supply.Supplier firstProvider;
    public final supply.Supplier secondProvider;
    public final supply.Supplier thirdProvider;

    public ServiceProvider(supply.Supplier supplier, supply.Supplier supplier2, supply.Supplier supplier3, int i) {
        this.kind = i;
        this.firstProvider = supplier;
        this.secondProvider = supplier2;
        this.thirdProvider = supplier3;
    }

    /**
     * Kind 4 builds a PostCommentsFetchAction, so the providers must give a UseCaseDispatcher,
     * an ApiProvider and a RealmProvider in that order.
     */
    public static ServiceProvider createAlternateFactory(supply.Supplier supplier, supply.Supplier supplier2, supply.Supplier supplier3) {
        return new ServiceProvider(supplier, supplier2, supplier3, 4);
    }

    /**
     * Kind 3 builds a PostItemActionsContext, so the suppliers must give PostItemActions,
     * CardPostItemActions and app.factory.UserIconBinder, in that order.
     */
    public static ServiceProvider createServiceFactory(supply.Supplier supplier, supply.Supplier supplier2, supply.Supplier supplier3) {
        return new ServiceProvider(supplier, supplier2, supplier3, 3);
    }

    @Override
    public final Object get() {
        switch (kind) {
            // Combines an icon-title-time binder, a trend news binder and an article binder into
            // the post detail list binder.
            case 1: {
                PostItemIconTitleTimeBinder provide4 = (PostItemIconTitleTimeBinder) firstProvider.get();
                TrendNewsBinder provide5 = (TrendNewsBinder) secondProvider.get();
                ArticleBinder provide6 = (ArticleBinder) thirdProvider.get();
                return new PostDetailListPostItemBinder(provide4, provide5, provide6);
            }

            // Takes the same first supplier type as kind 1, then a message binder and the
            // app.provider2 UserIconBinder, to build the weekly updated profiles binder.
            case 2: {
                PostItemIconTitleTimeBinder provide7 = (PostItemIconTitleTimeBinder) firstProvider.get();
                PostItemMessageBinder provide8 = (PostItemMessageBinder) secondProvider.get();
                UserIconBinder provide9 = (UserIconBinder) thirdProvider.get();
                return new PostDetailWeeklyUpdatedProfilesItemBinder(provide7, provide8, provide9);
            }

            case 3: {
                PostItemActions provide10 = (PostItemActions) firstProvider.get();
                CardPostItemActions provide11 = (CardPostItemActions) secondProvider.get();
                // Fully qualified because the app.provider2 UserIconBinder import already holds
                // the simple name.
                app.factory.UserIconBinder provide12 = (app.factory.UserIconBinder) thirdProvider.get();
                return new PostItemActionsContext(provide10, provide11, provide12);
            }

            case 4: {
                UseCaseDispatcher provide13 = (UseCaseDispatcher) firstProvider.get();
                ApiProvider provide14 = (ApiProvider) secondProvider.get();
                RealmProvider provide15 = (RealmProvider) thirdProvider.get();
                return new PostCommentsFetchAction(provide13, provide14, provide15);
            }

            // Takes the same three supplier types as kind 4, so swapping kinds 4 and 5 still
            // passes every cast but yields a CommentDeleter instead of a fetch action.
            case 5: {
                UseCaseDispatcher provide16 = (UseCaseDispatcher) firstProvider.get();
                ApiProvider provide17 = (ApiProvider) secondProvider.get();
                RealmProvider provide18 = (RealmProvider) thirdProvider.get();
                return new CommentDeleter(provide16, provide17, provide18);
            }

            // Needs an Android Context first, then the skill taggings storage and a keyed store
            // provider.
            case 6: {
                Context provide19 = (Context) firstProvider.get();
                SkillTaggingsStorage provide20 = (SkillTaggingsStorage) secondProvider.get();
                KeyedStoreProvider provide21 = (KeyedStoreProvider) thirdProvider.get();
                return new ProfileTagStoreFactory(provide19, provide20, provide21);
            }

            // Also reached by kind 0, which neither factory method here creates.
            default: {
                Context provide22 = (Context) firstProvider.get();
                CardSqliteDataSource provide23 = (CardSqliteDataSource) secondProvider.get();
                ChatCallbacks provide24 = (ChatCallbacks) thirdProvider.get();
                return new CardUpdateSyncObserver(provide22, provide23, provide24);
            }
        }
    }
}
