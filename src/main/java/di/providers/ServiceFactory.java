/*
 * Builds one of six objects per get(), chosen by caseIndex, from three suppliers called in field
 * order and cast to the target constructor's parameter types. Cases 0-4 build a joined news
 * binder, session dependencies, a ranking article binder, post item dependencies or a status
 * factory, and any other index builds a CardImageLoader. Static helpers fix the index at 2, 3 or
 * 5.
 */
package di.providers;

import android.content.Context;

import app.actionlog.ActionLogBuffer;
import app.actionlog.ActionLogger;
import app.actionlog.FeedActionLogger;
import app.ad2.AdFeedStore;
import app.environment.EnvironmentConfig;
import app.friendcard.PersonCount;
import app.friendcard.FenbeRaStatusFactory;
import app.image.glide.ImageLoader2;
import app.model5.RealmProvider;
import app.post.item2.PostItemDependencies;
import app.post.item2.PostItemIconTitleTimeBinder;
import app.provider2.PostItemMessageBinder;
import app.session.SessionDependencies;
import app.sqlite.PhotoDataStore;
import app.view.CardImageLoader;
import post.binder.NewsArticleBinder;
import post.binder.RankingArticleBinder;
import postactions.PostItemActions;
import supply.Supplier;

public final class ServiceFactory implements Supplier {
    // Selects which dependency get() builds.
    public final int caseIndex;

    /**
     * Each field must yield a type set by caseIndex; contextProvider, for example, yields a
     * PostItemIconTitleTimeBinder for case 0, an AdFeedStore for case 1 and a Context for the
     * default.
     */
    public final Supplier contextProvider;
    public final Supplier helperProvider;
    public final Supplier configProvider;

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                // configProvider must yield a RankingArticleBinder, the type that case 2 of this
                // class builds.
                return new JoinedNewsPostItemBinder(((PostItemIconTitleTimeBinder) contextProvider.get()),
                        ((PostItemMessageBinder) helperProvider.get()), ((RankingArticleBinder) configProvider.get()));
            case 1:
                // Builds the SessionDependencies that SessionManagerFactory casts from
                // reporterProvider in its case 1; configProvider yields the ActionLogBuffer that
                // ServiceProviderFactory builds in its default branch.
                return new SessionDependencies(((AdFeedStore) contextProvider.get()),
                        ((FeedActionLogger) helperProvider.get()), ((ActionLogBuffer) configProvider.get()));
            case 2:
                return new RankingArticleBinder(((NewsArticleBinder) contextProvider.get()),
                        ((PostItemActions) helperProvider.get()), ((ActionLogger) configProvider.get()));
            case 3:
                return new PostItemDependencies(((PostItemActions) contextProvider.get()),
                        ((ImageLoader2) helperProvider.get()), ((ActionLogger) configProvider.get()));
            case 4:
                // Yields the FenbeRaStatusFactory that SessionManagerFactory's default branch
                // casts from prefsProvider.
                return new FenbeRaStatusFactory(((PersonCount) contextProvider.get()),
                        ((PhotoDataStore) helperProvider.get()), ((RealmProvider) configProvider.get()));
            default:
                return new CardImageLoader(((Context) contextProvider.get()),
                        ((ImageLoader2) helperProvider.get()), ((EnvironmentConfig) configProvider.get()));
        }
    }

    /**
     * caseIndex is stored without a range check, and any value other than 0-4 selects the
     * CardImageLoader branch.
     */
    public ServiceFactory(final Supplier contextProvider, final Supplier helperProvider,
                          final Supplier configProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
        this.configProvider = configProvider;
    }

    /**
     * Shorthand constructors for cases 2, 3 and 5 follow; the other cases go through the public
     * constructor.
     */
    public static ServiceFactory createVariant2(final Supplier contextProvider,
                                                      final Supplier helperProvider,
                                                      final Supplier configProvider) {
        return new ServiceFactory(contextProvider, helperProvider, configProvider, 2);
    }

    public static ServiceFactory createVariant3(final Supplier contextProvider,
                                                      final Supplier helperProvider,
                                                      final Supplier configProvider) {
        return new ServiceFactory(contextProvider, helperProvider, configProvider, 3);
    }

    public static ServiceFactory createVariant5(final Supplier contextProvider, final Supplier helperProvider,
                                               final Supplier configProvider) {
        return new ServiceFactory(contextProvider, helperProvider, configProvider, 5);
    }
}
