package app.callbacks3;

import api.client.ApiProvider;
import api.client.NewsApi;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.DispatchingCallback;

import transform.Mapper;

import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

/**
 * Chooses whether a mapped list first marks news as read on the server.
 */
public final class ConditionalMapper implements Mapper {
    public final boolean flag;
    public final NewsListSource owner;

    public ConditionalMapper(boolean flag, NewsListSource newsListSource) {
        this.flag = flag;
        this.owner = newsListSource;
    }

    @Override
    public final Object apply(Object obj) {
        boolean flag = this.flag;
        NewsListSource newsListSource = this.owner;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(newsListSource, "this$0");
        // When flag is false the list is ignored and an immediate Unit is returned, with no
        // network call. When true, the read time sent is the device clock at this moment.
        return flag ? ((NewsApi) ApiProvider.getApi(newsListSource.newsDatabaseProvider, null, 1, null)).markNewsRead(new Date().getTime()).toSingleDefault(Unit.INSTANCE).flatMap(new DispatchingCallback(newsListSource, 2)) : Single.just(Unit.INSTANCE);
    }
}
