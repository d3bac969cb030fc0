/*
 * Acts as a single Supplier type that builds one of four objects from three inner suppliers,
 * chosen by the type field. Each get call creates a new instance and calls every inner supplier
 * once. The static helpers cover types 0 to 2, while a LabelNameProvider comes only from the
 * constructor with some other type value.
 */
package app.net;

import android.content.Context;

import api.client.ApiProvider;

import app.actionlog.ActionLogger;

import app.dispatch5.UseCaseDispatcher;

import app.environment.EnvironmentConfig;

import app.friendcard.LabelIdListStorage;

import app.friendcard.LabelNameProvider;

import app.model5.RealmProvider;

import app.post.action.PostDeleter;

import post.binder.NewsArticleBinder;

import post.binder.TrendNewsBinder;

import app.sqlite.LabelDao;

import postactions.PostItemActions;

import supply.Supplier;

public final class ProviderFactory implements Supplier {
    /**
     * 0 builds an ApiClient, 1 a TrendNewsBinder, 2 a PostDeleter, and any other value a
     * LabelNameProvider.
     */
    public final int type;
    public final Supplier first;
    public final Supplier second;
    public final Supplier third;

    /**
     * The inner results are cast to each constructor's parameter types, so suppliers given in the
     * wrong order fail with ClassCastException at the first get call.
     */
    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new ApiClient((Context) this.first.get(), (EnvironmentConfig) this.second.get(), (ApiHeaders) this.third.get());
            case 1:
                return new TrendNewsBinder((PostItemActions) this.first.get(), (NewsArticleBinder) this.second.get(), (ActionLogger) this.third.get());
            case 2:
                return new PostDeleter((UseCaseDispatcher) this.first.get(), (ApiProvider) this.second.get(), (RealmProvider) this.third.get());
            default:
                return new LabelNameProvider((Context) this.first.get(), (LabelDao) this.second.get(), (LabelIdListStorage) this.third.get());
        }
    }

    /**
     * The three suppliers come first and the type last.
     */
    public ProviderFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, int i) {
        this.type = i;
        this.first = supplier;
        this.second = supplier2;
        this.third = supplier3;
    }

    /**
     * The suppliers must produce a Context, an EnvironmentConfig and ApiHeaders, in that order.
     */
    public static ProviderFactory createApiClient(Supplier supplier, Supplier supplier2, Supplier supplier3) {
        return new ProviderFactory(supplier, supplier2, supplier3, 0);
    }

    /**
     * The suppliers must produce PostItemActions, a NewsArticleBinder and an ActionLogger, in that
     * order.
     */
    public static ProviderFactory createTrendNewsBinder(Supplier supplier, Supplier supplier2, Supplier supplier3) {
        return new ProviderFactory(supplier, supplier2, supplier3, 1);
    }

    /**
     * The suppliers must produce a UseCaseDispatcher, an ApiProvider and a RealmProvider, in that
     * order.
     */
    public static ProviderFactory createPostDeleter(Supplier supplier, Supplier supplier2, Supplier supplier3) {
        return new ProviderFactory(supplier, supplier2, supplier3, 2);
    }
}
