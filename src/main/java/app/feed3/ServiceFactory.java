/*
 * Builds one of five feed objects on each get(), chosen by variant: a PostComposer or one of four
 * post item binders. The six providers feed the chosen constructor in field order, so a provider's
 * slot decides which dependency it supplies, not its field name. Each static factory fixes the
 * variant, and most of them also pre-fill one slot with a shared binder provider, leaving callers
 * to pass the remaining suppliers.
 */
package app.feed3;

import android.content.Context;

import app.actionlog.ActionLogger;
import api.PostApiClient;
import app.factory.CompanyLogoBinder;
import app.ui.profile.EventSharePostContentUseCase;
import app.image.glide.ImageLoader2;
import inject.Provider;
import post.binder.NewsArticleAdapterBinder;
import post.binder.TrendNewsViewBinder;
import app.person.datasource.PersonSqliteRepository;
import app.post.item.PostItemListener;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import post.item.binding.CompetitorNewsPostItemBinder;
import post.item.binding.EventPostItemBinder2;
import post.item.binding.EventSharePostBinder;
import post.item.binding.FenraBexPostItemBinder;
import post.item.binding.TrendNewsPostItemBinder;
import app.postdraft.PostDraftStore;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemIconTitleBinder;
import postitem.PostItemIconTitleBinderProvider;
import app.post.item2.PostItemIconTitleTimeBinder;
import postitem.PostItemIconTitleTimeBinderProvider;
import app.post.item2.PostItemPersonHeaderBinder;
import app.post.item2.PostMessageBinder;
import session.SessionManager;

public final class ServiceFactory implements Provider {
    /**
     * Selects the get() branch: 0 builds PostComposer, 1 the competitor news binder, 2 the event
     * binder, 3 the FenraBex binder, and any other value the trend news binder.
     */
    public final int variant;
    /**
     * This name fits variant 0 only. In the other variants this first slot supplies the binder's
     * first constructor argument, for example the TrendNewsViewBinder in variant 4.
     */
    public final Provider contextProvider;
    public final Provider pageProvider;
    public final Provider repositoryProvider;
    public final Provider settingsProvider;
    public final Provider sessionProvider;
    public final Provider configProvider;

    /**
     * Calls get() on all six providers, left to right, on every invocation, and returns a new
     * instance each time; whether dependencies are shared is up to the providers. A provider that
     * yields the wrong type throws ClassCastException here.
     */
    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new PostComposer((Context) this.contextProvider.get(), (PostApiClient) this.pageProvider.get(), (SessionManager) this.repositoryProvider.get(), (FeedDataSources) this.settingsProvider.get(), (PostDraftStore) this.sessionProvider.get(), (PersonSqliteRepository) this.configProvider.get());
            case 1:
                return new CompetitorNewsPostItemBinder((PostItemIconTitleTimeBinder) this.contextProvider.get(), (PostMessageBinder) this.pageProvider.get(), (CardPostItemActions) this.repositoryProvider.get(), (PostItemListener) this.settingsProvider.get(), (ActionLogger) this.sessionProvider.get(), (NewsArticleAdapterBinder) this.configProvider.get());
            case 2:
                return new EventPostItemBinder2((PostDeliveredReasonBinder) this.contextProvider.get(), (PostItemPersonHeaderBinder) this.pageProvider.get(), (EventSharePostContentUseCase) this.repositoryProvider.get(), (CardPostItemActions) this.settingsProvider.get(), (ActionLogger) this.sessionProvider.get(), (EventSharePostBinder) this.configProvider.get());
            case 3:
                return new FenraBexPostItemBinder((PostItemIconTitleBinder) this.contextProvider.get(), (PostMessageBinder) this.pageProvider.get(), (ImageLoader2) this.repositoryProvider.get(), (PostItemActions) this.settingsProvider.get(), (PostItemListener) this.sessionProvider.get(), (CompanyLogoBinder) this.configProvider.get());
            default:
                return new TrendNewsPostItemBinder((TrendNewsViewBinder) this.contextProvider.get(), (PostItemIconTitleBinder) this.pageProvider.get(), (PostMessageBinder) this.repositoryProvider.get(), (CardPostItemActions) this.settingsProvider.get(), (PostItemListener) this.sessionProvider.get(), (ActionLogger) this.configProvider.get());
        }
    }

    /**
     * Variant 4: the shared PostItemIconTitleBinderProvider fills the second slot. supplier fills
     * the TrendNewsViewBinder slot, and supplier2 to supplier5 shift into slots three to six.
     */
    public static ServiceFactory forCacheSource(Provider supplier, Provider supplier2, Provider supplier3, Provider supplier4, Provider supplier5) {
        PostItemIconTitleBinderProvider providerS = PostItemIconTitleBinderProvider.Holder.INSTANCE;
        return new ServiceFactory(supplier, providerS, supplier2, supplier3, supplier4, supplier5, 4);
    }

    /**
     * Variant 2 has no pre-filled slot, so all six suppliers map straight onto
     * EventPostItemBinder2's arguments in order.
     */
    public static ServiceFactory forLocalSource(Provider supplier, Provider supplier2, Provider supplier3, Provider supplier4, Provider supplier5, Provider supplier6) {
        return new ServiceFactory(supplier, supplier2, supplier3, supplier4, supplier5, supplier6, 2);
    }

    /**
     * Variant 1: the shared PostItemIconTitleTimeBinderProvider takes the first slot, and the five
     * suppliers fill slots two to six.
     */
    public static ServiceFactory forNetworkSource(Provider supplier, Provider supplier2, Provider supplier3, Provider supplier4, Provider supplier5) {
        PostItemIconTitleTimeBinderProvider providerU = PostItemIconTitleTimeBinderProvider.Holder.INSTANCE;
        return new ServiceFactory(providerU, supplier, supplier2, supplier3, supplier4, supplier5, 1);
    }

    /**
     * Variant 3 uses the same layout as the network factory, but with the icon-title binder
     * provider first, for FenraBexPostItemBinder.
     */
    public static ServiceFactory forStorageSource(Provider supplier, Provider supplier2, Provider supplier3, Provider supplier4, Provider supplier5) {
        PostItemIconTitleBinderProvider providerS = PostItemIconTitleBinderProvider.Holder.INSTANCE;
        return new ServiceFactory(providerS, supplier, supplier2, supplier3, supplier4, supplier5, 3);
    }

    /**
     * Providers are stored by position and the int comes last. The int is not range-checked, so
     * any value outside 0 to 3 builds the trend news binder.
     */
    public ServiceFactory(Provider supplier, Provider supplier2, Provider supplier3, Provider supplier4, Provider supplier5, Provider supplier6, int i) {
        this.variant = i;
        this.contextProvider = supplier;
        this.pageProvider = supplier2;
        this.repositoryProvider = supplier3;
        this.settingsProvider = supplier4;
        this.sessionProvider = supplier5;
        this.configProvider = supplier6;
    }
}
