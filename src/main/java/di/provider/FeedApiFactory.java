package di.provider;

import api.client.ApiProvider;
import api.client.ErrorHandler;
import api.client.FeedApi;

import helper.ExceptionHelper;

import s00.w_2;

/**
 * Provider for the feed API client; get() resolves both dependencies fresh on every call.
 */
public final class FeedApiFactory implements gd.a_2 {
   public final ScopeKey scope;
   public final gd.a_2<w_2.b_2> contextProvider;
   public final gd.a_2<ErrorHandler> paramsProvider;

   public FeedApiFactory(ScopeKey scope, gd.a_2<w_2.b_2> contextProvider, gd.a_2<ErrorHandler> paramsProvider) {
      this.scope = scope;
      this.contextProvider = contextProvider;
      this.paramsProvider = paramsProvider;
   }

   @Override
   public final Object get() {
      return create(this.scope, this.contextProvider.get(), this.paramsProvider.get());
   }

   /**
    * Static form so callers can build the client without holding a factory instance.
    */
   public static ApiProvider<FeedApi> create(ScopeKey instance, w_2.b_2 host, ErrorHandler baseClient) {
      return ExceptionHelper.createProvider(instance, host, FeedApi.class, baseClient);
   }
}
