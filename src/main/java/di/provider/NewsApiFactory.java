package di.provider;

import api.client.ErrorHandler;
import api.client.NewsApi;

import helper.ExceptionHelper;

import s00.w_2;

/**
 * Provider for the news API client, built inline in get() with no static create method.
 */
public final class NewsApiFactory implements supply.Supplier {
   public final ScopeKey scope;
   public final supply.Supplier<w_2.b_2> contextProvider;
   public final supply.Supplier<ErrorHandler> paramsProvider;

   public NewsApiFactory(ScopeKey scope, supply.Supplier<w_2.b_2> contextProvider, supply.Supplier<ErrorHandler> paramsProvider) {
      this.scope = scope;
      this.contextProvider = contextProvider;
      this.paramsProvider = paramsProvider;
   }

   @Override
   public final Object get() {
      return ExceptionHelper.createProvider(this.scope, this.contextProvider.get(), NewsApi.class, this.paramsProvider.get());
   }
}
